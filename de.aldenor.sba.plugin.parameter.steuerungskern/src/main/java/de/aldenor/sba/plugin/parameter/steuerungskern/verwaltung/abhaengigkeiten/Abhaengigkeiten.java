/*
 * Holds one dependency rule as a pair of system objects: a main display and a display that depends
 * on it. The pair can be set through the constructor, through the setters or by
 * auswerteAttributGruppe, which reads both from a data record; toString renders the pair as text.
 */
package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.abhaengigkeiten;

import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.SystemObject;

/**
 * Eine Regel der Abhängigkeiten: Hauptanzeige und davon abhängige Anzeige
 * 
 */
public class Abhaengigkeiten {

	private SystemObject m_hauptAnzeige;
	private SystemObject m_abhaengigeAnzeige;

	public Abhaengigkeiten() {
		super();
	}	
	public Abhaengigkeiten(SystemObject hauptAnzeige,
			SystemObject abhaengigeAnzeige) {
		super();
		m_hauptAnzeige = hauptAnzeige;
		m_abhaengigeAnzeige = abhaengigeAnzeige;
	}
	public SystemObject getHauptAnzeige() {
		return m_hauptAnzeige;
	}
	public void setHauptAnzeige(SystemObject hauptAnzeige) {
		this.m_hauptAnzeige = hauptAnzeige;
	}
	public SystemObject getAbhaengigeAnzeige() {
		return m_abhaengigeAnzeige;
	}
	public void setAbhaengigeAnzeige(SystemObject abhaengigeAnzeige) {
		this.m_abhaengigeAnzeige = abhaengigeAnzeige;
	}
	
	/**
	 * werte Attribut-Gruppe aus und lese Haupt- und abhängige Anzeige aus
	 * @param data
	 */
	public void auswerteAttributGruppe(Data data) {
		// Both values come from reference attributes of the record, so the record must carry
		// attributes named HauptAnzeige and AbhängigeAnzeige.
		m_hauptAnzeige = data.getReferenceValue("HauptAnzeige").getSystemObject();
		m_abhaengigeAnzeige = data.getReferenceValue("AbhängigeAnzeige").getSystemObject();

	}	
	
	
	public String toString() {
		// Either side may be null and is then printed as the word null, e.g. a rule with only a
		// main display named A gives "Hauptanzeige: A - abhängige Anzeige: null".
		String s = "";
		s += "Hauptanzeige: ";
		if( getHauptAnzeige() != null )
			s += getHauptAnzeige().getName();
		else
			s += "null";
		s += " - abh\u00e4ngige Anzeige: ";
		if( getAbhaengigeAnzeige() != null )
			s += getAbhaengigeAnzeige().getName();
		else
			s += "null";
		
		return s;
	}

}
