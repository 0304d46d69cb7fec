package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.verdopplung;

import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.sba.plugin.parameter.steuerungskern.daten.Richtung;
import de.aldenor.sba.plugin.parameter.steuerungskern.daten.WVZInhalt;
import de.aldenor.sba.plugin.parameter.steuerungskern.tools.Tools;

/**
 * Regel für eine Anzeige einer Parameterverdopplung
 */
public class RegelVerdopplung {

	/** Schaltgrund-Regel */
	private Aspect m_schaltgrundRegel;

	/** Richtung */
	private Richtung.ArbeitsRichtungVN m_richtung = Richtung.ArbeitsRichtungVN.VORGAENGER;

	/** Anzeigeninhalt zu dieser Richtung */
	private WVZInhalt m_anzeigenInhalt = new WVZInhalt();

	/**
	 * Standardkonstruktor
	 */
	public RegelVerdopplung() {
	}

	/**
	 * Konstruktor
	 * 
	 * @param a
	 *            Schaltgrundregel
	 * @param r
	 *            Richtung
	 * @param x
	 *            WVZInhalt
	 */
	public RegelVerdopplung(Aspect a, Richtung.ArbeitsRichtungVN r, WVZInhalt x) {
		super();
		setSchaltgrundRegel(a);
		setRichtung(r);
		setAnzeigenInhalt(x);
	}

	/**
	 * Bestimmt die Parameter dieser Regel aus einer bestimmten Attributgruppe
	 * 
	 * @param data
	 *            Daten einer Attgrguppe
	 * @param schaltgrundAllgemein
	 */
	public void auswerteAttributgruppe(Data data, Aspect schaltgrundAllgemein) {
		// Reads the reference first; when the attribute is unset it falls back to the general
		// reason passed in.
		m_schaltgrundRegel = (Aspect) data.getReferenceValue("SchaltgrundRegel").getSystemObject();

		// Falls die Schaltgrundregel nicht gesetzt wurde, wird die Default Regel gewählt
		if (m_schaltgrundRegel == null) {
			m_schaltgrundRegel = schaltgrundAllgemein;
		}

		String vorgaengerNachfolger = data.getItem("VorgängerNachfolger").asTextValue().getText();

		// Only the exact text "Vorgänger" gives VORGAENGER; any other text, including an empty
		// one, gives NACHFOLGER.
		if (vorgaengerNachfolger.equals("Vorgänger")) {
			setRichtung(Richtung.ArbeitsRichtungVN.VORGAENGER);
		}
		else {
			setRichtung(Richtung.ArbeitsRichtungVN.NACHFOLGER);
		}

		Data anzeigenInhalt = data.getItem("Anzeigeinhalt");
		// Fills the existing WVZInhalt in place, so a content object passed in earlier through
		// setAnzeigenInhalt is changed as well.
		m_anzeigenInhalt.auswerteAttributgruppe(anzeigenInhalt);

	}

	/**
	 * Getter für die Anzeigeninhalte
	 * 
	 * @return the m_anzeigenInhalt
	 */
	public WVZInhalt getAnzeigenInhalt() {
		return m_anzeigenInhalt;
	}

	/**
	 * Setter für die Anzeigeninhalte
	 * 
	 * @param anzeigenInhalt
	 *            the m_anzeigenInhalt to set
	 */
	public void setAnzeigenInhalt(WVZInhalt anzeigenInhalt) {
		// Stores the reference without copying it, so later changes to the argument show up in
		// this rule.
		m_anzeigenInhalt = anzeigenInhalt;
	}

	/**
	 * Getter für die Richtung
	 * 
	 * @return the m_richtung
	 */
	public Richtung.ArbeitsRichtungVN getRichtung() {
		return m_richtung;
	}

	/**
	 * Setter für die Richtung
	 * 
	 * @param richtung
	 *            the m_richtung to set
	 */
	public void setRichtung(Richtung.ArbeitsRichtungVN richtung) {
		m_richtung = richtung;
	}

	/**
	 * Getter für die Aspect-Regel
	 * 
	 * @return the m_schaltgrundRegel
	 */
	public Aspect getSchaltgrundRegel() {
		return m_schaltgrundRegel;
	}

	/**
	 * Setter für die Aspect-Regel
	 * 
	 * @param schaltgrundRegel
	 *            the m_schaltgrundRegel to set
	 */
	public void setSchaltgrundRegel(Aspect schaltgrundRegel) {
		m_schaltgrundRegel = schaltgrundRegel;
	}

	@Override
	public String toString() {
		// The switching reason is left out of the text, so two rules that differ only in it print
		// the same.
		String s = "";

		// Richtung
		s += "Richtung: " + m_richtung + "\n";

		// Anzeigeninhalt

		s += "X = " + Tools.getWVZInhalt(m_anzeigenInhalt) + "\n";

		return s;

	}
}
