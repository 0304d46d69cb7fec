/*
 * One funnel rule: a switching reason, a working direction (predecessor or successor) and three
 * display contents, X the display content, Y the predecessor/successor content and Z the requested
 * content. Values arrive through the setters or are read from one item of a data record's rule
 * array by auswerteAttributgruppe, and toString prints them under the X, Y, Z labels.
 */
package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.trichterung;

import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.sba.plugin.parameter.steuerungskern.daten.Richtung;
import de.aldenor.sba.plugin.parameter.steuerungskern.daten.WVZInhalt;
import de.aldenor.sba.plugin.parameter.steuerungskern.tools.Tools;

public class RegelTrichterung {

	private Aspect m_schaltgrundRegel;
	/**
	 * Defaults to VORGAENGER, so a rule built with the empty constructor reports the predecessor
	 * direction.
	 */
	private Richtung.ArbeitsRichtungVN m_richtung = Richtung.ArbeitsRichtungVN.VORGAENGER;
	/**
	 * Non-null from the start because auswerteAttributgruppe fills these instances in place rather
	 * than replacing them.
	 */
	private WVZInhalt m_anzeigenInhalt = new WVZInhalt();
	private WVZInhalt m_anzeigenInhaltVorgaengerNachfolger = new WVZInhalt();
	private WVZInhalt m_angeforderterAnzeigenInhalt = new WVZInhalt();

	public RegelTrichterung() {

	}

	public RegelTrichterung(Aspect a, Richtung.ArbeitsRichtungVN r, WVZInhalt x, WVZInhalt y, WVZInhalt z) {
		this.setSchaltgrundRegel(a);
		this.setRichtung(r);
		this.setAnzeigenInhalt(x);
		this.setAnzeigenInhaltVorgaengerNachfolger(y);
		this.setAngeforderterAnzeigenInhalt(z);
	}

	/**
	 * True only for VORGAENGER; NACHFOLGER and null both give false.
	 */
	public boolean isRichtungVorgaenger() {
		if (m_richtung == Richtung.ArbeitsRichtungVN.VORGAENGER) {
			return true;
		}

		return false;
	}

	public void setRichtung(Richtung.ArbeitsRichtungVN richtung) {
		m_richtung = richtung;
	}

	public WVZInhalt getAnzeigenInhalt() {
		return m_anzeigenInhalt;
	}

	public void setAnzeigenInhalt(WVZInhalt anzeigenInhalt) {
		m_anzeigenInhalt = anzeigenInhalt;
	}

	public WVZInhalt getAnzeigenInhaltVorgaengerNachfolger() {
		return m_anzeigenInhaltVorgaengerNachfolger;
	}

	public void setAnzeigenInhaltVorgaengerNachfolger(WVZInhalt anzeigenInhaltVorgaengerNachfolger) {
		m_anzeigenInhaltVorgaengerNachfolger = anzeigenInhaltVorgaengerNachfolger;
	}

	public WVZInhalt getAngeforderterAnzeigenInhalt() {
		return m_angeforderterAnzeigenInhalt;
	}

	public void setAngeforderterAnzeigenInhalt(WVZInhalt angeforderterAnzeigenInhalt) {
		m_angeforderterAnzeigenInhalt = angeforderterAnzeigenInhalt;
	}

	public void auswerteAttributgruppe(Data data, Aspect schaltgrundAllgemein) {
		// An empty reference yields a null system object, in which case the general switching
		// reason passed in applies.
		m_schaltgrundRegel = (Aspect) data.getReferenceValue("SchaltgrundRegel").getSystemObject();
		if (m_schaltgrundRegel == null) {
			m_schaltgrundRegel = schaltgrundAllgemein;
		}

		String vorgaengerNachfolger = data.getItem("VorgängerNachfolger").asTextValue().getText();
		// Only the exact text "Vorgänger" selects VORGAENGER; any other text, including a
		// different spelling or case, selects NACHFOLGER.
		if (vorgaengerNachfolger.equals("Vorgänger")) {
			this.setRichtung(Richtung.ArbeitsRichtungVN.VORGAENGER);
		} else {
			this.setRichtung(Richtung.ArbeitsRichtungVN.NACHFOLGER);
		}

		Data anzeigenInhalt = data.getItem("Anzeigeinhalt");
		// Parses into the existing WVZInhalt object, so an instance handed in earlier through a
		// setter is overwritten for every holder of that reference.
		m_anzeigenInhalt.auswerteAttributgruppe(anzeigenInhalt);

		Data anzeigenInhaltVorgaengerNachfolger = data.getItem("AnzeigeinhaltVorgängerNachfolger");
		m_anzeigenInhaltVorgaengerNachfolger.auswerteAttributgruppe(anzeigenInhaltVorgaengerNachfolger);

		Data angeforderterAnzeigenInhalt = data.getItem("AngeforderterAnzeigeInhalt");
		m_angeforderterAnzeigenInhalt.auswerteAttributgruppe(angeforderterAnzeigenInhalt);
	}

	public Aspect getSchaltgrundRegel() {
		return m_schaltgrundRegel;
	}

	public void setSchaltgrundRegel(Aspect schaltgrundRegel) {
		m_schaltgrundRegel = schaltgrundRegel;
	}

	@Override
	public String toString() {
		String s = "";
		// String concatenation prints a missing switching reason or direction as "null".
		s += "Schaltgrund: " + m_schaltgrundRegel + "\n";
		s += "Richtung: " + m_richtung + "\n";
		s += "X = " + Tools.getWVZInhalt(m_anzeigenInhalt) + "\n";
		s += "Y = " + Tools.getWVZInhalt(m_anzeigenInhaltVorgaengerNachfolger) + "\n";
		s += "Z = " + Tools.getWVZInhalt(m_angeforderterAnzeigenInhalt) + "\n";

		return s;
	}

	public Richtung.ArbeitsRichtungVN getRichtung() {
		return m_richtung;
	}
}
