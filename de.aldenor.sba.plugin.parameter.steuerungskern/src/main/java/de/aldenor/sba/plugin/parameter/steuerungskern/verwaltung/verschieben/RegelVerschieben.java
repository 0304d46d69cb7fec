/*
 * Holds one move rule: its direction, switching reasons, level, display type, dependent-display
 * flag, display content and the reason the rule belongs to. The values are set through the full
 * constructor or the setters, or read by auswerteAttributgruppe from one item of a "Regeln" data
 * array. toString renders them as readable text using Tools for the names.
 */
package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.verschieben;

import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sba.plugin.parameter.steuerungskern.daten.Richtung;
import de.aldenor.sba.plugin.parameter.steuerungskern.daten.WVZInhalt;
import de.aldenor.sba.plugin.parameter.steuerungskern.tools.Tools;

import java.util.ArrayList;
import java.util.List;

public class RegelVerschieben {

	private Aspect m_schaltgrundRegel;

	/**
	 * Defaults to VORGAENGER, so a rule built with the no-argument constructor already has a
	 * direction.
	 */
	private Richtung.ArbeitsRichtungVN m_richtung = Richtung.ArbeitsRichtungVN.VORGAENGER;

	/**
	 * Starts as an empty list, so auswerteAttributgruppe can clear and refill it in place.
	 */
	private List<Aspect> m_schaltgruende = new ArrayList<Aspect>();

	private int m_ebene;

	private SystemObject m_anzeigeTyp;

	private boolean m_abhaengigeAnzeigenVerschieben;

	/**
	 * Starts as a fresh object, because auswerteAttributgruppe reads into this existing instance.
	 */
	private WVZInhalt m_anzeigenInhalt = new WVZInhalt();

	public RegelVerschieben() {
	}

	/**
	 * The list and content arguments are stored as references, not copied.
	 */
	public RegelVerschieben(final Richtung.ArbeitsRichtungVN richtung,
			final List<Aspect> schaltgruende, final int ebene,
			final SystemObject anzeigeTyp, final boolean abhaengigeAnzeigen,
			final WVZInhalt anzeigenInhalt, final Aspect schaltgrund) {
		super();
		m_richtung = richtung;
		m_schaltgruende = schaltgruende;
		m_ebene = ebene;
		m_anzeigeTyp = anzeigeTyp;
		m_abhaengigeAnzeigenVerschieben = abhaengigeAnzeigen;
		m_anzeigenInhalt = anzeigenInhalt;
		m_schaltgrundRegel = schaltgrund;
	}

	public boolean isRichtungVorgaenger() {
		if (m_richtung == Richtung.ArbeitsRichtungVN.VORGAENGER) {
			return true;
		}
		return false;
	}

	public void setRichtung(final Richtung.ArbeitsRichtungVN richtung) {
		m_richtung = richtung;
	}

	public WVZInhalt getAnzeigenInhalt() {
		return m_anzeigenInhalt;
	}

	public void setAnzeigenInhalt(final WVZInhalt anzeigenInhalt) {
		this.m_anzeigenInhalt = anzeigenInhalt;
	}

	public void auswerteAttributgruppe(final Data data,
			final Aspect schaltgrundAllgemein) {
		// A missing reference, where the system object is null, falls back to
		// schaltgrundAllgemein, so the rule has a reason unless the fallback is null too.
		m_schaltgrundRegel = (Aspect) data.getReferenceValue("SchaltgrundRegel")
				.getSystemObject();
		if (m_schaltgrundRegel == null) {
			m_schaltgrundRegel = schaltgrundAllgemein;
		}

		String vorgaengerNachfolger = data.getItem("VorgängerNachfolger")
				.asTextValue().getText();
		// Only the exact text "Vorgänger" selects VORGAENGER; any other text, including different
		// case, yields NACHFOLGER.
		if (vorgaengerNachfolger.equals("Vorgänger")) {
			setRichtung(Richtung.ArbeitsRichtungVN.VORGAENGER);
		} else {
			setRichtung(Richtung.ArbeitsRichtungVN.NACHFOLGER);
		}
		Data.ReferenceArray schaltgrundArray = data
				.getReferenceArray("Schaltgrund");
		int anzahl = schaltgrundArray.getLength();
		// Refills the existing list in place, dropping the previous entries; a list that was
		// handed in through setSchaltgruende or the constructor is changed as well.
		m_schaltgruende.clear();
		for (int x = 0; x < anzahl; x++) {
			m_schaltgruende.add((Aspect) schaltgrundArray.getReferenceValue(x)
					.getSystemObject());
		}
		// The unscaled long is narrowed to int, so a value outside the int range would wrap.
		m_ebene = (int) data.getUnscaledValue("Ebene").longValue();
		m_anzeigeTyp = data.getReferenceValue("AnzeigeTyp").getSystemObject();
		String jaNein = data.getItem("AbhängigeAnzeigenVerschieben")
				.asTextValue().getText();
		// Case-insensitive: "ja" or "JA" also give true, and any other text gives false.
		m_abhaengigeAnzeigenVerschieben = jaNein.equalsIgnoreCase("Ja");
		final Data anzeigenInhalt = data.getItem("Anzeigeinhalt");
		// The content is read into the existing WVZInhalt object rather than a new one, so holders
		// of getAnzeigenInhalt see the new values.
		m_anzeigenInhalt.auswerteAttributgruppe(anzeigenInhalt);
	}

	public Aspect getSchaltgrundRegel() {
		return m_schaltgrundRegel;
	}

	public void setSchaltgrundRegel(final Aspect schaltgrundRegel) {
		m_schaltgrundRegel = schaltgrundRegel;
	}

	@Override
	public String toString() {
		String s = "";
		s += "Richtung: " + m_richtung + "\n";
		s += "X = " + Tools.getWVZInhalt(m_anzeigenInhalt) + "\n";
		s += "Schaltgründe:" + "\n";
		for (Aspect a : m_schaltgruende) {
			s += "- " + Tools.getObjektName(a) + "\n";
		}
		s += "Ebene: " + m_ebene + "\n";
		s += "Anzeigetyp: " + Tools.getObjektName(m_anzeigeTyp) + "\n";
		s += "Abhängige Anzeigen verschieben: "
				+ m_abhaengigeAnzeigenVerschieben + "\n";
		return s;
	}

	public Richtung.ArbeitsRichtungVN getRichtung() {
		return m_richtung;
	}

	public List<Aspect> getSchaltgruende() {
		return m_schaltgruende;
	}

	public void setSchaltgruende(final List<Aspect> schaltgruende) {
		m_schaltgruende = schaltgruende;
	}

	public int getEbene() {
		return m_ebene;
	}

	public void setEbene(final int ebene) {
		m_ebene = ebene;
	}

	public SystemObject getAnzeigeTyp() {
		return m_anzeigeTyp;
	}

	public void setAnzeigeTyp(final SystemObject anzeigeTyp) {
		m_anzeigeTyp = anzeigeTyp;
	}

	public boolean isAbhaengigeAnzeigenVerschieben() {
		return m_abhaengigeAnzeigenVerschieben;
	}

	public void setAbhaengigeAnzeigenVerschieben(
			final boolean abhaengigeAnzeigenVerschieben) {
		m_abhaengigeAnzeigenVerschieben = abhaengigeAnzeigenVerschieben;
	}
}
