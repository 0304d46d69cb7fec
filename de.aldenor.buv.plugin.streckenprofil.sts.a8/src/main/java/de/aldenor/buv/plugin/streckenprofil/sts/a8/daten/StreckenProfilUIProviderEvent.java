package de.aldenor.buv.plugin.streckenprofil.sts.a8.daten;

import de.aldenor.dav.daf.main.Dataset;

import java.util.EventObject;
import java.util.List;

/**
 * Carries the datasets by reference; the list is neither copied nor checked for null.
 */
public class StreckenProfilUIProviderEvent extends EventObject {

	/**
	 * serialVersionUID.
	 */
	private static final long serialVersionUID = 1365256169927819792L;

	/**
	 * UIProviderDaten.
	 */
	private List<Dataset> _daten;

	/**
	 * Standardkonstruktor.
	 * 
	 * @param quelle
	 *            Quelle
	 * @param daten
	 *            Daten
	 */
	public StreckenProfilUIProviderEvent(final Object quelle, final List<Dataset> daten) {
		super(quelle);
		// Listeners receive the caller's own list, so any changes they make to it are visible to
		// the caller.
		_daten = daten;
	}

	/**
	 * Liefert die Daten zurueck.
	 * 
	 * @return die Daten
	 */
	public List<Dataset> getStreckenProfilUIProviderDaten() {
		return _daten;
	}
}
