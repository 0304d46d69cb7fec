/*
 * Immutable value for an ASB location: street pid, start and end node text, station in metres and
 * traffic direction. OrtsangabeComposite builds it from its ASB fields.
 */
package de.aldenor.buv.rw.basislib.ort;

import de.aldenor.buv.rw.basislib.ort.hilfsklassen.EnumAsbVerkehrsRichtung;

/**
 * Ort als ASB-Angabe: Straße, Abschnitt zwischen Anfangs- und Endnetzknoten, Stationierung (m) und Verkehrsrichtung.
 */
public class FilterAsbOrtsangabe {

	private final String _pidSelektierteStrasse;

	/**
	 * Free text exactly as typed, not a pid; it is empty when the field is empty.
	 */
	private final String _anfangsKnoten;

	private final String _endKnoten;

	/**
	 * Whole metres; OrtsangabeComposite passes 0 when the field does not hold a valid integer.
	 */
	private final long _stationierung;

	private final EnumAsbVerkehrsRichtung _asbVerkehrsRichtung;

	public FilterAsbOrtsangabe(final String pidSelektierteStrasse, final String anfangsKnoten, final String endKnoten,
			final long stationierung, final EnumAsbVerkehrsRichtung asbVerkehrsRichtung) {
		_pidSelektierteStrasse = pidSelektierteStrasse;
		_anfangsKnoten = anfangsKnoten;
		_endKnoten = endKnoten;
		_stationierung = stationierung;
		_asbVerkehrsRichtung = asbVerkehrsRichtung;
	}

	public String getPidSelektierteStrasse() {
		return _pidSelektierteStrasse;
	}

	public String getAnfangsKnoten() {
		return _anfangsKnoten;
	}

	public String getEndKnoten() {
		return _endKnoten;
	}

	public long getStationierung() {
		return _stationierung;
	}

	public EnumAsbVerkehrsRichtung getAsbVerkehrsRichtung() {
		return _asbVerkehrsRichtung;
	}
}
