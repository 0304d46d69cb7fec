/*
 * Holds an ordered list of monotony rules, filled either from the "Regeln" array of a Data record
 * or by adding single rules, and handed out as copies. Every access locks the list itself, so a
 * reader on another thread never sees a half-finished replacement.
 */
package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.monotonie;

import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.sba.plugin.parameter.steuerungskern.daten.Richtung;
import de.aldenor.sba.plugin.parameter.steuerungskern.daten.WVZInhalt;

import java.util.Vector;

/**
 * Enthält eine Liste von Monotonieregeln.
 */
public class ListeMitRegeln {

	private Vector<RegelMonotonie> m_parameter = new Vector<RegelMonotonie>();		
	
	public ListeMitRegeln() {
		
	}

	/**
	 * Returns a new Vector holding the same rule objects: changing the returned Vector leaves this
	 * list alone, but changing a rule in it changes the rule here too.
	 */
	public Vector<RegelMonotonie> getParameter() {
		final Vector<RegelMonotonie> v = new Vector<RegelMonotonie>();
		synchronized (m_parameter) {
			for (final RegelMonotonie r : m_parameter) {
				v.add(r);
			}
			return v;
		}
	}
	
	// "Regeln (Array)"
	public void auswerteAttributgruppe(final Data data, final Aspect schaltgrundAllgemein){
		final Data.Array array  = data.getArray("Regeln");
		final int anzahl = array.getLength();
		synchronized (m_parameter) {
			m_parameter.clear();
			for (int x = 0; x < anzahl; x++){
				final RegelMonotonie r = new RegelMonotonie();				
				r.auswerteAttributgruppe(array.getItem(x), schaltgrundAllgemein);
				m_parameter.add(r);
			}
		}
	}
	
	public void addRegel(final WVZInhalt x, 
							final WVZInhalt y,
							final WVZInhalt z,
							final Richtung.ArbeitsRichtungVN richtung,
							final Aspect schaltgrund) {
		synchronized (m_parameter) {
			final RegelMonotonie r = new RegelMonotonie();
			r.setSchaltgrundRegel(schaltgrund);
			r.setAnzeigenInhalt(x);
			r.setAnzeigenInhaltVorgaengerNachfolger(y);
			r.setAngeforderterAnzeigenInhalt(z);
			r.setRichtung(richtung);
			m_parameter.add(r);
		}
	}
	
	public String toString() {
		String s = "";
		synchronized (m_parameter) {
			s += "Regeln:\n";
			for (final RegelMonotonie r :  m_parameter) {
				s += r.toString() + "\n";
			}
			return s;
		}
	}

	/**
	 * Replaces the contents with the entries of parameter; the caller's Vector itself is not kept.
	 */
	public void setParameter(final Vector<RegelMonotonie> parameter) {
		synchronized (m_parameter) {
			m_parameter.clear();
			for (final RegelMonotonie r : parameter) {
				m_parameter.add(r);
			}
		}
	}
}
