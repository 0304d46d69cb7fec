/*
 * Holds an ordered list of rules and guards every access by synchronizing on that list; readers
 * get a snapshot through getParameter, and setParameter replaces the contents with the given rules
 * in order.
 */
package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.vorgaengerNachfolger;

import de.aldenor.dav.daf.main.config.SystemObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class ListeMitRegeln {
	/**
	 * Never reassigned; setParameter clears and refills it, so the object used as lock stays the
	 * same.
	 */
	private List<RegelVorgaengerNachfolger> m_parameter = new ArrayList<RegelVorgaengerNachfolger>();

	/**
	 * @return eine kopie von m_parameter
	 */
	public Vector<RegelVorgaengerNachfolger> getParameter() {
		// Copying under the lock lets callers change the returned Vector without affecting this
		// list.
		Vector<RegelVorgaengerNachfolger> v = new Vector<RegelVorgaengerNachfolger>();
		
		synchronized (this.m_parameter) {
			for(RegelVorgaengerNachfolger r : m_parameter) {
				v.add(r);
			}
			return v;
		}
		
	}

	/**
	 * erzeugt und fuegt neue regeln hinzu
	 * @param anzeigeQuerschnitt
	 */
	public void addRegel(SystemObject anzeigeQuerschnitt) {
		synchronized (this.m_parameter) {
			// Each call adds a new rule object, even for an Anzeigequerschnitt already in the
			// list.
			RegelVorgaengerNachfolger r = new RegelVorgaengerNachfolger(anzeigeQuerschnitt);
			m_parameter.add(r);
		}		
	}
	
	@Override
	public String toString() {
		String s = "";
		synchronized (this.m_parameter) {
			s += "Regeln:\n";
			for(RegelVorgaengerNachfolger r : m_parameter) {
				s += r.toString() + "\n";				
			}		
			return s;
		}
		
	}

	/**
	 * setzt neue regeln
	 * @param parameter the m_parameter to set
	 */
	public void setParameter(Vector<RegelVorgaengerNachfolger> parameter) {
		synchronized (this.m_parameter) {
			m_parameter.clear();
			// Copies the references, so later changes to the given Vector don't reach this list.
			for(RegelVorgaengerNachfolger r : parameter) {
				m_parameter.add(r);
			}		
		}
	}

}
