/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell.util.rdstmc;

import java.util.Date;

import de.aldenor.sys.funclib.bitctrl.modell.Aspekt;
import de.aldenor.sys.funclib.bitctrl.modell.att.Zeitstempel;
import de.aldenor.sys.funclib.bitctrl.modell.tmkexlmstglobal.attribute.AtlRdsNachrichtenDaten;
import de.aldenor.sys.funclib.bitctrl.modell.tmkexlmstglobal.attribute.AtlRdsVerkehrsInformationen;
import de.aldenor.sys.funclib.bitctrl.modell.tmkexlmstglobal.attribute.AtlRdsVerwaltungsInformationen;
import de.aldenor.sys.funclib.bitctrl.modell.tmkexlmstglobal.attribute.AttRdsNachrichtenKlasse;
import de.aldenor.sys.funclib.bitctrl.modell.tmkexlmstglobal.attribute.AttRdsQuelle;
import de.aldenor.sys.funclib.bitctrl.modell.tmkexlmstglobal.attribute.AttRdsStatus;
import de.aldenor.sys.funclib.bitctrl.modell.tmkexlmstglobal.attribute.AttRdsZustand;
import de.aldenor.sys.funclib.bitctrl.modell.tmkexlmstglobal.objekte.RdsMeldung;
import de.aldenor.sys.funclib.bitctrl.modell.tmkexlmstglobal.parameter.PdRdsMeldung;

/** One RDS message under one aspect with the values of its dataset, ready for display. */
public class RdsMeldungWrapper {

	private final RdsMeldung _meldung;
	private final Aspekt _aspekt;
	private final PdRdsMeldung.Daten _daten;

	/** A message that exists only in the editor yet. */
	public RdsMeldungWrapper(final PdRdsMeldung.Daten daten) {
		this(null, PdRdsMeldung.Aspekte.RdsGeneriert, daten);
	}

	public RdsMeldungWrapper(final RdsMeldung meldung, final Aspekt aspekt, final PdRdsMeldung.Daten daten) {
		_meldung = meldung;
		_aspekt = aspekt;
		_daten = daten;
	}

	public RdsMeldung getRdsMeldung() { return _meldung; }

	public Aspekt getAspekt() { return _aspekt; }

	public PdRdsMeldung.Daten getDaten() { return _daten; }

	/** @return whether the message has no object yet */
	public boolean isNeuesElement() { return _meldung == null; }

	/** @return whether the message may be edited: a new or generated one not yet sent */
	public boolean isEditierbar() {
		return isNeuesElement() || (_aspekt == PdRdsMeldung.Aspekte.RdsGeneriert && !AttRdsZustand.ZUSTAND_1_VERSANDT.equals(getZustand()));
	}

	private AtlRdsVerwaltungsInformationen verwaltung() { return _daten.getVersion().getVerwaltungsInformationen(); }

	private AtlRdsVerkehrsInformationen verkehr() { return _daten.getVersion().getVerkehrsInformationen(); }

	public int getVersionsNummer() {
		final Long n = verwaltung().getVersionsNummer();
		return n == null ? 0 : n.intValue();
	}

	public Date getAktivierungsZeit() { return datum(verwaltung().getAktivierungsZeit()); }

	public Date getAblaufZeit() { return datum(verwaltung().getAblaufZeit()); }

	private static Date datum(final Zeitstempel z) { return z == null ? new Date(0) : z.toDate(); }

	public AttRdsQuelle getQuelle() {
		final AttRdsQuelle q = verwaltung().getQuelle();
		return q == null ? AttRdsQuelle.ZUSTAND_0_NRW_LMS : q;
	}

	public AttRdsStatus getStatus() {
		final AttRdsStatus s = verwaltung().getStatus();
		return s == null ? AttRdsStatus.ZUSTAND_0_UNBEKANNT : s;
	}

	public AttRdsZustand getZustand() {
		final AttRdsZustand z = _daten.getZustand();
		return z == null ? AttRdsZustand.ZUSTAND_0_NICHT_VERSANDT : z;
	}

	/** @return the text of the message class INHALT */
	public String getMeldungsText() { return text(AttRdsNachrichtenKlasse.ZUSTAND_2_INHALT); }

	/** @return road number and segment, joined by a blank */
	public String getStrassenText() {
		return (text(AttRdsNachrichtenKlasse.ZUSTAND_0_STRASSENNUMMER) + " " + text(AttRdsNachrichtenKlasse.ZUSTAND_1_SEGMENT)).trim();
	}

	public String getPrimaereLokationText() { return nn(verkehr().getPrimaereLokation()); }

	public String getSekundaereLokationText() { return nn(verkehr().getSekundaereLokation()); }

	private String text(final AttRdsNachrichtenKlasse klasse) {
		final StringBuilder sb = new StringBuilder();
		for (final AtlRdsNachrichtenDaten n : verkehr().getNachrichten().getNachrichtenDaten()) {
			if (klasse.equals(n.getNachrichtenKlasse())) {
				sb.append(sb.length() > 0 ? " " : "").append(nn(n.getNachrichtenText()));
			}
		}
		return sb.toString();
	}

	private static String nn(final String s) { return s == null ? "" : s; }

	@Override
	public String toString() {
		return (_meldung != null ? _meldung.getName() : "neu") + " [" + _aspekt.getName() + "] " + getMeldungsText();
	}
}
