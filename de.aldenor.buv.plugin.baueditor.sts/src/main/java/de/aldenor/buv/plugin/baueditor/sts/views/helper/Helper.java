package de.aldenor.buv.plugin.baueditor.sts.views.helper;

/**
 * Basisklasse für alle Helper.
 * 
 */
public abstract class Helper {
	/**
	 * Vater-Elternotion.
	 */
	private final Object parent;

	/**
	 * Standardkonstruktor.
	 * 
	 * @param parent
	 *            Das Vater-Objekt (darf {@code null} sein).
	 */
	public Helper(final Object parent) {
		this.parent = parent;
	}

	/**
	 * Liefert das Vater-Objekt.
	 * 
	 * @return Vater-Objekt
	 */
	public Object getParent() {
		return parent;
	}

	/**
	 * Liefert den Anzeigetext des Helpers.
	 * 
	 * @return Anzeigetext
	 */
	public String getName() {
		// The display text comes from toString, so subclasses set it by overriding toString rather
		// than getName.
		return toString();
	}

	/**
	 * Liefert den Pfad zum Bild-Symbol.
	 * 
	 * @return Pfad, kann {@code null} sein.
	 */
	public abstract String getImagePath();
}
