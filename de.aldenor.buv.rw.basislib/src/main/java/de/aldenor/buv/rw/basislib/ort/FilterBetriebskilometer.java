/*
 * Immutable value for an operating-kilometre location: street pid, compass direction of the
 * carriageway, position in metres, and block numbers as entered text.
 */
package de.aldenor.buv.rw.basislib.ort;

/**
 * Ort als Betriebskilometer (m) einer Straße in einer Himmelsrichtung, mit den Blocknummern des Kilometrierungsblocks.
 */
public class FilterBetriebskilometer {

	/**
	 * Himmelsrichtung der Fahrbahn.
	 */
	public enum Richtung {
		/**
		 * OrtsangabeComposite maps combo entries to these constants by ordinal, so reordering them
		 * changes which entry means which direction.
		 */
		Nord, Ost, Sued, West;
	}

	private final String _pidSelektierteStrasse;

	private final Richtung _selektierteRichtung;

	private final long _betriebskilometer;

	/**
	 * Kept as the raw text from the field; it is not parsed into numbers.
	 */
	private final String _selektierteBlockNummern;

	public FilterBetriebskilometer(final String pidSelektierteStrasse, final Richtung selektierteRichtung,
			final long betriebskilometer, final String selektierteBlockNummern) {
		_pidSelektierteStrasse = pidSelektierteStrasse;
		_selektierteRichtung = selektierteRichtung;
		_betriebskilometer = betriebskilometer;
		_selektierteBlockNummern = selektierteBlockNummern;
	}

	public String getPidSelektierteStrasse() {
		return _pidSelektierteStrasse;
	}

	public Richtung getSelektierteRichtung() {
		return _selektierteRichtung;
	}

	public long getBetriebskilometer() {
		return _betriebskilometer;
	}

	public String getSelektierteBlockNummern() {
		return _selektierteBlockNummern;
	}
}
