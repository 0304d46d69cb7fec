package de.galvedex.esptool.dlgs;

/**
 * Auswahl des Dialogs zum Laden/Speichern: Subjekt und Ort; beide <code>null</code>, wenn der
 * Dialog abgebrochen wurde.
 */
public class SpeicherInfo {

	private final EnumSubjekt _subjekt;

	private final EnumSpeicherOrt _speicherOrt;

	public SpeicherInfo(final EnumSubjekt subjekt, final EnumSpeicherOrt speicherOrt) {
		_subjekt = subjekt;
		_speicherOrt = speicherOrt;
	}

	public EnumSubjekt getSubjekt() {
		return _subjekt;
	}

	public EnumSpeicherOrt getSpeicherOrt() {
		return _speicherOrt;
	}
}
