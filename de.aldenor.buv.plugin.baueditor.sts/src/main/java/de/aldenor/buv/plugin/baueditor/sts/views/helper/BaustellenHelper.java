package de.aldenor.buv.plugin.baueditor.sts.views.helper;

/**
 * Helper für den Baustellen-Knoten im STS-Baum.
 * 
 */
public final class BaustellenHelper extends Helper {
	/**
	 * Instanz.
	 */
	private static BaustellenHelper instanz;

	/**
	 * Liefert die Instanz dieses Helpers (Singleton).
	 * 
	 * @param parent
	 *            die Elternoption
	 * @return Baustellen-Helper
	 */
	public static BaustellenHelper getInstanz(final Object parent) {
		// The parent is used only on the first call; later calls return that first instance,
		// whatever parent they pass.
		if (instanz == null) {
			instanz = new BaustellenHelper(parent);
		}
		return instanz;
	}

	/**
	 * Standard-Konstruktor.
	 * 
	 * @param parent
	 *            das Vater-Objekt
	 */
	private BaustellenHelper(final Object parent) {
		super(parent);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getImagePath() {
		return "icons/baustelle.gif";  //$NON-NLS-1$
	}


	@Override
	public String toString() {
		// This is the node's display text; getName returns it as well.
		return "Baustellen"; //$NON-NLS-1$
	}

}
