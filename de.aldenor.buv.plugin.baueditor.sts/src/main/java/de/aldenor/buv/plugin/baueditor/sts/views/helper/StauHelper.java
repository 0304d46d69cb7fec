package de.aldenor.buv.plugin.baueditor.sts.views.helper;

/**
 * Helper für den Stau-Knoten im STS-Baum.
 * 
 */
public final class StauHelper extends Helper {
	/**
	 * Instanz.
	 */
	private static StauHelper instanz;

	/**
	 * Liefert die Instanz dieses Helpers (Singleton).
	 * 
	 * @param parent
	 *            die Elternoption
	 * @return Stau-Helper
	 */
	public static StauHelper getInstanz(final Object parent) {
		// Only the first call's parent is kept; later calls ignore their argument and return the
		// same instance.
		if (instanz == null) {
			instanz = new StauHelper(parent);
		}
		return instanz;
	}

	/**
	 * Standard-Konstruktor.
	 * 
	 * @param parent
	 *            das Vater-Objekt
	 */
	private StauHelper(final Object parent) {
		super(parent);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getImagePath() {
		return "icons/stau.gif";  //$NON-NLS-1$
	}


	@Override
	public String toString() {
		// This is the display text, and getName returns it as well.
		return "Staus"; //$NON-NLS-1$
	}

}
