/*
 * Holds the gap-filling rules of one display type in a Vector, and every access synchronizes on
 * that Vector. The list is filled in one of three ways: parsed from the "Regeln" array of a data
 * record, extended rule by rule with addRegel, or replaced as a whole with setParameter. Readers
 * get a snapshot from getParameter, so they can iterate without holding the lock.
 */
package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.LueckenFuellen;

import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.sba.plugin.parameter.steuerungskern.daten.Richtung;
import de.aldenor.sba.plugin.parameter.steuerungskern.daten.WVZInhalt;

import java.util.List;
import java.util.Vector;

/**
 * Liste mit Parametern
 * 
 *
 */
public class ListeMitRegeln {
	
	/** Liste aller Parameter mit Auslöse-Schaltgruenden */
	private Vector<RegelLueckenFuellen> m_parameter = new Vector<RegelLueckenFuellen>();

	/**
	 * Bestimme alle Parameter
	 *
	 * @return alle Parameter
	 */
	public Vector<RegelLueckenFuellen> getParameter(){
		Vector<RegelLueckenFuellen> v = new Vector<RegelLueckenFuellen>();
		
		// The copy is built under the lock, so concurrent additions cannot disturb it; callers may
		// change the returned Vector freely, but they share the rule objects themselves.
		synchronized (m_parameter) {
			for(RegelLueckenFuellen r : m_parameter)
				v.add(r);
			
			return v;
		}
	}
	
	/**
	 * Werte Attributgruppe aus
	 *
	 * @param data
	 * @param schaltgrundAllgemein 
	 */
	public void auswerteAttributgruppe(Data data, Aspect schaltgrundAllgemein){
		// Each array entry becomes one new RegelLueckenFuellen, which receives the general
		// switching reason alongside its entry.
		Data.Array regeln =  data.getArray("Regeln");

		int anzahl = regeln.getLength();
		
		synchronized (m_parameter) {
			// Clearing first means the list reflects only this record; an empty "Regeln" array
			// leaves an empty list.
			m_parameter.clear();
			
			for(int i = 0;i<anzahl;i++){
				RegelLueckenFuellen r = new RegelLueckenFuellen();
				r.auswerteAttributgruppe(regeln.getItem(i), schaltgrundAllgemein);
				m_parameter.add(r);
			}
		}
	}
	
	/**
	 * f&uuml;ge neue Regel hinzu
	 *
	 * @param anzeigenInhalt Anzeigeninhalt
	 * @param anzeigenInhaltVorgaengerNachfolger Anzeigeninhalte Vorg&auml;nger/Nachfolger
	 * @param anzeigenInhaltVorVorgaengerNachNachfolger Anzeigeninhalte Vorvorg&auml;nger/Nachnachfolger
	 * @param angeforderterAnzeigenInhalt angeforderter Anzeigeninhalt
	 * @param richtung Richtung
	 * @param schaltgrund Schaltgrund der Regel
	 */
	public void addRegel(WVZInhalt anzeigenInhalt, List<WVZInhalt> anzeigenInhaltVorgaengerNachfolger, List<WVZInhalt> anzeigenInhaltVorVorgaengerNachNachfolger, WVZInhalt angeforderterAnzeigenInhalt, Richtung.ArbeitsRichtungVN richtung, Aspect schaltgrund){
		synchronized (m_parameter) {
			// The new rule is appended at the end, so rules keep the order in which they were
			// added.
			RegelLueckenFuellen r = new RegelLueckenFuellen();
			r.setSchaltgrundRegel(schaltgrund);
			r.setAnzeigenInhalt(anzeigenInhalt);
			r.setAnzeigenInhaltVorgaengerNachfolger(anzeigenInhaltVorgaengerNachfolger);
			r.setAnzeigenInhaltVorVorgaengerNachNachfolger(anzeigenInhaltVorVorgaengerNachNachfolger);
			r.setAngeforderterAnzeigenInhalt(angeforderterAnzeigenInhalt);
			r.setRichtung(richtung);
			m_parameter.add(r);
		}
	}
	
	@Override
	public String toString(){
		String s = "";
		synchronized (m_parameter) {
			s += "Regeln:\n";
			for(RegelLueckenFuellen r : m_parameter){
				s += r.toString() + "\n";
			}
		}
		
		return s;
	}

	/**
	 * Parameter setzen
	 * 
	 * @param parameter
	 */
	public void setParameter(Vector<RegelLueckenFuellen> parameter) {
		synchronized (m_parameter) {
			// Only references are copied, so later changes to the caller's Vector do not reach
			// this list; a null argument fails after the list has already been cleared.
			m_parameter.clear();
			
			for(RegelLueckenFuellen r : parameter){
				m_parameter.add(r);
			}
		}
	}
}
