/*
 * Keeps the rule list behind a lock on its vector and hands lists in and out as copies.
 * getParameter returns a new vector and setParameter copies the given elements, while the rule
 * objects themselves are shared.
 */
package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.abhaengigkeiten;

import de.aldenor.dav.daf.main.config.SystemObject;

import java.util.Vector;

/**
 * Das Objekt ListeMitRegeln verwaltet die einzelnen Regeln für Parameter der Abhängigkeiten
 */
public class ListeMitRegeln {

	private Vector<Abhaengigkeiten> m_parameter = new Vector<Abhaengigkeiten>();

	public ListeMitRegeln() {
		super();
	}	
	

	public Vector<Abhaengigkeiten> getParameter() {
		// Callers may change the returned vector freely; only setParameter or addRegel change this
		// list.
		Vector<Abhaengigkeiten> v = new Vector<Abhaengigkeiten>();
		synchronized (m_parameter) {
			for( Abhaengigkeiten r: m_parameter)
				v.add(r);
		}
		
		return v;
	}
	public void addRegel(SystemObject hauptAnzeige,
					SystemObject abhaengigeAnzeige) {
		synchronized (m_parameter) {
			Abhaengigkeiten r = new Abhaengigkeiten(hauptAnzeige, abhaengigeAnzeige);
			m_parameter.add(r);
		}
	}
	public String toString() {
		String s = "";
		synchronized (m_parameter) {
		s += "Regeln:\n";
			for( Abhaengigkeiten r: m_parameter)
				s += r.toString() + "\n";
		}
		return s;
	}


	public void setParameter(Vector<Abhaengigkeiten> parameter) {
		synchronized (m_parameter) {
			// Clears before copying; the passed vector is only read, not kept.
			m_parameter.clear();
			for( Abhaengigkeiten r: parameter)
				m_parameter.add(r);;;
		}
	}


}
