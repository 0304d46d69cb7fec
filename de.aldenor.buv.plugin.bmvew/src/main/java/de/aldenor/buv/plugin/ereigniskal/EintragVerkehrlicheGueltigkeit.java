package de.aldenor.buv.plugin.ereigniskal;

/**
 * Verkehrliche Gültigkeit eines Ereignisses: ein Intervall, dessen Anfang und Ende als Dauer
 * vor oder nach Anfang oder Ende des Ereignisses angegeben sind.
 */
public class EintragVerkehrlicheGueltigkeit {

	/**
	 * Bezugszeitpunkt einer Intervallgrenze.
	 */
	public enum _Bezugszeitpunkt {
		vorAnfang, nachAnfang, vorEnde, nachEnde;
	}

	/**
	 * All fields are final, so an instance can be shared between copies of an entry.
	 */
	private final long _von;
	private final _Bezugszeitpunkt _vonBezugszeitpunkt;
	private final long _bis;
	private final _Bezugszeitpunkt _bisBezugszeitpunkt;

	/**
	 * Konstruktor.
	 * 
	 * @param von                Dauer der Anfangsgrenze in ms
	 * @param vonBezugszeitpunkt Bezug der Anfangsgrenze
	 * @param bis                Dauer der Endgrenze in ms
	 * @param bisBezugszeitpunkt Bezug der Endgrenze
	 */
	public EintragVerkehrlicheGueltigkeit(final long von, final _Bezugszeitpunkt vonBezugszeitpunkt, final long bis,
			final _Bezugszeitpunkt bisBezugszeitpunkt) {
		// The values are stored as given, without any check of sign or order. Example: von =
		// 3600000 vorAnfang and bis = 1800000 nachEnde give one hour before the event starts to 30
		// minutes after it ends.
		_von = von;
		_vonBezugszeitpunkt = vonBezugszeitpunkt;
		_bis = bis;
		_bisBezugszeitpunkt = bisBezugszeitpunkt;
	}

	public long getVon() {
		return _von;
	}

	public _Bezugszeitpunkt getVonBezugszeitpunkt() {
		return _vonBezugszeitpunkt;
	}

	public long getBis() {
		return _bis;
	}

	public _Bezugszeitpunkt getBisBezugszeitpunkt() {
		return _bisBezugszeitpunkt;
	}
}
