package de.aldenor.buv.plugin.baueditor.sts.views.helper;

/**
 * Helper für den Unfall-Knoten im STS-Baum.
 * 
 */
public final class UnfallHelper extends Helper {
	/**
	 * Instanz.
	 */
	private static UnfallHelper instanz;

	/**
	 * Liefert die Instanz dieses Helpers (Singleton).
	 * 
	 * @param parent
	 *            die Elternoption
	 * @return Unfall-Helper
	 */
	public static UnfallHelper getInstanz(final Object parent) {
		// Only the first call's parent is kept; later calls return the same instance and ignore
		// their argument.
		if (instanz == null) {
			instanz = new UnfallHelper(parent);
		}
		return instanz;
	}

	/**
	 * Standard-Konstruktor.
	 * 
	 * @param parent
	 *            das Vater-Objekt
	 */
	private UnfallHelper(final Object parent) {
		super(parent);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getImagePath() {
		return "icons/unfall.gif";  //$NON-NLS-1$
	}


	@Override
	public String toString() {
		// The Unicode escape keeps the umlaut independent of the source file encoding; getName
		// returns this text too.
		return "Unf\u00e4lle"; //$NON-NLS-1$
	}

}
