package de.aldenor.buv.plugin.tkabasis.hierarchie;

/**
 * Information über ein Pflichtattribut.
 */
public class PflichtAttribut extends AttributInfo {

	/**
	 * @param name Name des Attributs
	 */
	public PflichtAttribut(final String name) {
		this(name, Edit.FREI);
	}

	/**
	 * @param name Name des Attributs
	 * @param edit Bearbeitbarkeit
	 */
	public PflichtAttribut(final String name, final Edit edit) {
		// Mandatory and not an array. The one-argument constructor uses Edit.FREI.
		super(name, true, false, edit);
	}
}
