package de.aldenor.buv.plugin.konfigeditor.daten;

import de.aldenor.dav.daf.main.Data;

/**
 * Eine Version eines Konfigurationsbereichs mit ihrem Kommentar.
 */
public class KbVersion {

	private final short version;

	private final String kommentar;

	/**
	 * @param version
	 *            die Versionsnummer
	 * @param kommentar
	 *            der Kommentar
	 */
	public KbVersion(final short version, final String kommentar) {
		this.version = version;
		this.kommentar = kommentar;
	}

	/**
	 * @param aenderung
	 *            ein Eintrag der atg.konfigurationsÄnderungen (Version, Grund)
	 */
	public KbVersion(final Data aenderung) {
		// The unscaled value is cast to short. Values beyond 32767 wrap, e.g. 40000 becomes
		// -25536.
		this((short) aenderung.getUnscaledValue("Version").intValue(), aenderung.getTextValue("Grund").getText());
	}

	public short getVersion() {
		return version;
	}

	public String getKommentar() {
		return kommentar;
	}

	@Override
	public String toString() {
		// E.g. version 3 with comment "Neue Typen" gives "3: Neue Typen".
		return version + ": " + kommentar;
	}
}
