package de.aldenor.buv.plugin.tkabasis.hierarchie;

/**
 * Information über ein Pflichtfeld (Array).
 */
public class PflichtArray extends AttributInfo {

	/**
	 * @param name Name des Attributs
	 */
	public PflichtArray(final String name) {
		this(name, Edit.FREI);
	}

	/**
	 * @param name Name des Attributs
	 * @param edit Bearbeitbarkeit
	 */
	public PflichtArray(final String name, final Edit edit) {
		// Mandatory and an array. The one-argument constructor uses Edit.FREI.
		super(name, true, true, edit);
	}
}
