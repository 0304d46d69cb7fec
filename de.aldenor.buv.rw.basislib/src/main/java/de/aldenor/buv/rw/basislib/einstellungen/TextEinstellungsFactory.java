package de.aldenor.buv.rw.basislib.einstellungen;

/**
 * Factory der Kategorie {@value #TYP}: Einstellungen, die schon Text sind, werden unverändert abgelegt.
 */
public class TextEinstellungsFactory implements EinstellungsFactory {

	/** die Kategorie der Texteinstellungen */
	public static final String TYP = "rw.text";

	@Override
	public String getTyp() {
		return TYP;
	}

	@Override
	public String serialisiere(Object p_einstellung) {
		// A value that is not a String fails with ClassCastException; null passes through as null.
		return (String) p_einstellung;
	}

	@Override
	public Object deserialisiere(String p_daten) {
		return p_daten;
	}
}
