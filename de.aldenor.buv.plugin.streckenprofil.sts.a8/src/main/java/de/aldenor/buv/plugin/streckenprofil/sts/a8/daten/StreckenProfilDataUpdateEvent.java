/*
 * Carries one IStreckenProfilDaten payload, together with the object that fired it, from
 * StreckenProfilDataUpdateListener to each registered IStreckenProfilDataUpdateListener.
 */
package de.aldenor.buv.plugin.streckenprofil.sts.a8.daten;

import java.util.EventObject;

public class StreckenProfilDataUpdateEvent extends EventObject {

	private static final long serialVersionUID = 1365256169927819792L;

	private IStreckenProfilDaten _daten;

	public StreckenProfilDataUpdateEvent(Object quelle, IStreckenProfilDaten daten)
	{
		super(quelle);
		
		_daten = daten;
	}

	/**
	 * Liefert die Daten des Updates
	 * 
	 * @return Geänderte Daten
	 */
	public IStreckenProfilDaten getStreckenProfilDaten() {
		// Returns exactly what the constructor received, so it may be null.
		return _daten;
	}
}
