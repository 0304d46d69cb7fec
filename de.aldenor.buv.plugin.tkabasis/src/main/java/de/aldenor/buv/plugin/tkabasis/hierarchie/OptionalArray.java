package de.aldenor.buv.plugin.tkabasis.hierarchie;

/**
 * Information über ein optionales Feld (Array).
 */
public class OptionalArray extends AttributInfo {

	/**
	 * @param name Name des Attributs
	 */
	public OptionalArray(final String name) {
		this(name, Edit.FREI);
	}

	/**
	 * @param name Name des Attributs
	 * @param edit Bearbeitbarkeit
	 */
	public OptionalArray(final String name, final Edit edit) {
		// Not mandatory and an array. The one-argument constructor uses Edit.FREI.
		super(name, false, true, edit);
	}
}
