package de.aldenor.buv.plugin.bmvew;

import de.aldenor.sys.funclib.debug.Debug;

/**
 * 
 * speichert als Singleton() das D&D-Objekt Überbau für Objektbetrachter
 * 
 *
 */
public class SpeicherTransfer {
	/** Debugger	 */
	private Debug _debug = Debug.getLogger();

	/** Selbstinstanz*/
	private static SpeicherTransfer _instanz = null;

	/** Speicher für Meldung	*/
	private Meldung _speicherMeldung = null;

	/** Speicher für Position in einer Liste	 */
	private int _altePosition = -1;

	/** Neue Position bei Sortiervorgang	 */
	private int _neuePosition = -1;

	/**
	 * Singleton_instanz
	 * @return SelbstInstanz
	 */
	public static SpeicherTransfer getInstanz() {
		// Created lazily on the first call; every later call returns the same object, so all drag
		// sources and drop targets share one store.
		if (_instanz == null) {
			_instanz = new SpeicherTransfer();
		}
		return _instanz;
	}

	/** Konstruktor	 */
	private SpeicherTransfer() {
		
	}
	/**
	 * Setzt Meldung
	 * @param meldung Meldung
	 */
	public void setMeldung(Meldung meldung) {
		// Overwrites any earlier message; null clears it, and getPid then returns null.
		this._speicherMeldung = meldung;
	}

	/**
	 * Gibt Meldungen zurück
	 * @return Meldung
	 */
	public Meldung getMeldung() {
		return this._speicherMeldung;
	}

	/**
	 * Gibt PID der Meldung zurück
	 * @return PID der Meldung oder null
	 */
	public String getPid() {
		// Without a stored message there is no PID to return, so null stands for "nothing
		// dragged".
		if (this._speicherMeldung != null) {
			return this._speicherMeldung.getPid();
		}
		return null;
	}

	/**
	 * Setzt die alte Position in einer Liste
	 * @param altePosition Alte Position in der Liste
	 */
	public void setAltePosition(int altePosition) {
		// -1 means no known position, as after construction or zuruecksetzenSpeicher.
		this._altePosition = altePosition;
		this._debug.fine("ALTE POSITION: " + _altePosition);
	}

	/**
	 * gibt alte Position einer Liste zurück 
	 * @return Position in Liste
	 */
	public int getAltePosition() {
		return this._altePosition;
	}

	/**
	 * Setzt neue Position (nach Sortieren)
	 * @param neuePosition Neue Position
	 */
	public void setNeuePosition(int neuePosition) {
		// Like the old position, -1 means no value is set.
		this._neuePosition = neuePosition;
	}

	/**
	 * Gibt neue Position zurück
	 * @return Neue Position
	 */
	public int getNeuePosition() {
		return this._neuePosition;
	}

	/**
	 * Setzt alle speicherwerte zurück
	 */
	public void zuruecksetzenSpeicher() {
		// Returns all three fields to their start values, so the next drag does not see data from
		// the previous one.
		this._speicherMeldung = null;
		this._neuePosition = -1;
		this._altePosition = -1;

	}
}
