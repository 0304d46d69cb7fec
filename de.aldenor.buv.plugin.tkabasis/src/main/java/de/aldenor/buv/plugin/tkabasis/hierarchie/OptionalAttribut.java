package de.aldenor.buv.plugin.tkabasis.hierarchie;

/**
 * Information über ein optionales Attribut.
 */
public class OptionalAttribut extends AttributInfo {

	/**
	 * @param name Name des Attributs
	 */
	public OptionalAttribut(final String name) {
		this(name, Edit.FREI);
	}

	/**
	 * @param name Name des Attributs
	 * @param edit Bearbeitbarkeit
	 */
	public OptionalAttribut(final String name, final Edit edit) {
		// Not mandatory and not an array. The one-argument constructor uses Edit.FREI.
		super(name, false, false, edit);
	}
}
