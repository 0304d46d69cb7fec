/*
 * Describes one monotony rule: a switching reason (Aspect), a direction (predecessor or successor)
 * and three display contents X, Y and Z. A rule is set through the setters or the five-argument
 * constructor, or read from a Data record by auswerteAttributgruppe. toString prints the direction
 * and the three contents through Tools.getWVZInhalt.
 */
package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.monotonie;

import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.sba.plugin.parameter.steuerungskern.daten.Richtung;
import de.aldenor.sba.plugin.parameter.steuerungskern.daten.WVZInhalt;
import de.aldenor.sba.plugin.parameter.steuerungskern.tools.Tools;

/**
 * Enthaelt alle Inhalte zur Beschreibung eines Parameters fuer einen Anzeigentyp und Schaltgrund.
 */
public class RegelMonotonie {

	//Attribute
	private Aspect m_schaltgrundRegel = null;
	/**
	 * Defaults to VORGAENGER, so a rule built with the empty constructor counts as predecessor
	 * until set otherwise.
	 */
	private Richtung.ArbeitsRichtungVN m_richtung = Richtung.ArbeitsRichtungVN.VORGAENGER; 
	/**
	 * The three contents start as fresh WVZInhalt objects; auswerteAttributgruppe fills these
	 * objects in place rather than replacing them.
	 */
	private WVZInhalt m_anzeigenInhalt = new WVZInhalt(); 
	private WVZInhalt m_anzeigenInhaltVorgaengerNachfolger = new WVZInhalt(); 
	private WVZInhalt m_angeforderterAnzeigenInhalt = new WVZInhalt(); 
	
	/**
	 * Konstruktor
	 */
	public RegelMonotonie() {			
	}
	
	/**
	 * Sets all five values through the setters; the WVZInhalt arguments are stored as given, so
	 * the rule and the caller share them.
	 */
	public RegelMonotonie(final Aspect a,
							final Richtung.ArbeitsRichtungVN r,
							final WVZInhalt x,
							final WVZInhalt y,
							final WVZInhalt z) {
		
		setSchaltgrundRegel(a);
		setRichtung(r);
		setAnzeigenInhalt(x);
		setAnzeigenInhaltVorgaengerNachfolger(y);
		setAngeforderterAnzeigenInhalt(z);
		
	}
	
	/**
	 * True only for VORGAENGER; NACHFOLGER or a null direction gives false.
	 */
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

	public WVZInhalt getAnzeigenInhaltVorgaengerNachfolger() {
		return m_anzeigenInhaltVorgaengerNachfolger;
	}

	public void setAnzeigenInhaltVorgaengerNachfolger(final WVZInhalt anzeigenInhaltVorgaengerNachfolger) {
		this.m_anzeigenInhaltVorgaengerNachfolger = anzeigenInhaltVorgaengerNachfolger;
	}

	public WVZInhalt getAngeforderterAnzeigenInhalt() {
		return m_angeforderterAnzeigenInhalt;
	}

	public void setAngeforderterAnzeigenInhalt(final WVZInhalt angeforderterAnzeigenInhalt) {
		this.m_angeforderterAnzeigenInhalt = angeforderterAnzeigenInhalt;
	}

	//Kann bei Fehler eine NullpointerException werfen
	public void auswerteAttributgruppe(final Data data, final Aspect schaltgrundAllgemein) {
		// bestimme Schaltgrund
		m_schaltgrundRegel = (Aspect)data.getReferenceValue("SchaltgrundRegel").getSystemObject();
		// A record without its own reason falls back to the general reason passed in by the
		// caller.
		if (m_schaltgrundRegel == null) {
			//Schaltgrund muss dann der übergebene Aspekt sein
			m_schaltgrundRegel = schaltgrundAllgemein;
		} 
		
		// bestimme Richtung vorgänger oder nachfolger
		final String vorgaengerNachfolger = data.getItem("VorgängerNachfolger").asTextValue().getText();		
		// Only the exact text "Vorgänger" gives VORGAENGER; any other text, including another
		// spelling, gives NACHFOLGER.
		if (vorgaengerNachfolger.equals("Vorgänger")) {
			setRichtung(Richtung.ArbeitsRichtungVN.VORGAENGER);
		} else {
			setRichtung(Richtung.ArbeitsRichtungVN.NACHFOLGER);
		}
		
		//Anzeigeninhalt
		final Data anzeigenInhalt = data.getItem("Anzeigeinhalt");		
		// Fills the existing WVZInhalt object in place; if that object was set earlier from
		// outside, the shared object is changed as well.
		m_anzeigenInhalt.auswerteAttributgruppe(anzeigenInhalt);
		
		//AnzeigeinhaltVorgängerNachfolger
		final Data anzeigenInhaltVorgaengerNachfolger =  data.getItem("AnzeigeinhaltVorgängerNachfolger");
		m_anzeigenInhaltVorgaengerNachfolger.auswerteAttributgruppe(anzeigenInhaltVorgaengerNachfolger);

		//AngeforderterAnzeigeinhalt
		final Data angeforderterAnzeigenInhalt =  data.getItem("AngeforderterAnzeigeInhalt");
		// All three contents are read from their own item of the record, in the order X, Y, Z.
		m_angeforderterAnzeigenInhalt.auswerteAttributgruppe(angeforderterAnzeigenInhalt);
	}
	
	
	public Aspect getSchaltgrundRegel() {
		return m_schaltgrundRegel;
	}

	public void setSchaltgrundRegel(final Aspect schaltgrundRegel) {
		m_schaltgrundRegel = schaltgrundRegel;
	}	
	
	public String toString() {
		String s = "";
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
