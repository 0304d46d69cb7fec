/*
 * Immutable result of the load/save dialog: the chosen bar kind, storage place and user.
 */
package de.aldenor.buv.rw.basislib.menu.editoren.dialoge;

/**
 * Ergebnis des {@link LadeSpeicherDialogMenu}: welche Leiste wo und für wen geladen bzw. gespeichert wird.
 */
public class SpeicherInfo {

	private final EnumLeistenArt _leistenArt;

	private final EnumSpeicherOrt _speicherOrt;

	private final EnumSubjekt _subjekt;

	public SpeicherInfo(EnumLeistenArt leistenArt, EnumSpeicherOrt speicherOrt, EnumSubjekt subjekt) {
		_leistenArt = leistenArt;
		_speicherOrt = speicherOrt;
		_subjekt = subjekt;
	}

	public EnumLeistenArt getLeistenArt() {
		return _leistenArt;
	}

	public EnumSpeicherOrt getSpeicherOrt() {
		return _speicherOrt;
	}

	public EnumSubjekt getSubjekt() {
		return _subjekt;
	}

	@Override
	public String toString() {
		// Joins the three enum names with " / ", for example "menuLeiste / benutzerNetzweit /
		// benutzerAngemeldet".
		return _leistenArt + " / " + _speicherOrt + " / " + _subjekt;
	}
}
