package de.aldenor.buv.plugin.anlagendarstellung.programmtyp;

import de.aldenor.dav.daf.main.config.SystemObject;

import java.util.Iterator;
import java.util.Vector;

/**
 * Holds a label and a list of ParameterDaten; the list is guarded by its own monitor only in
 * lookup and add, not in the getter, setter or toString.
 */
public class SonderProgrammTypDaten {

	private String m_bezeichnung;
	private Vector<ParameterDaten> _daten = new Vector<ParameterDaten>(); 

	public SonderProgrammTypDaten(String bezeichnung) {
		m_bezeichnung = bezeichnung;
	}

	public SonderProgrammTypDaten() {
	}

	public String getBezeichnung() {
		return m_bezeichnung;
	}

	public void setBezeichnung(String bezeichnung) {
		m_bezeichnung = bezeichnung;
	}

	public Vector<ParameterDaten> getParameterDaten() {
		return _daten;
	}

	public void setParameterDaten(Vector<ParameterDaten> stufen) {
		// Replaces the list object itself, so later synchronized blocks lock the new list and not
		// the old one.
		this._daten = stufen;
	}
	/**
	 * Stringdarstellung des Objekts
	 */
	@Override
	public String toString(){
		// Numbering of parameters starts at 1.
		String s = "";
		
		s += "Bezeichnung: " + getBezeichnung() + "\n";
		s += "Daten:" + "\n";
		int x = 1;
		for (ParameterDaten st : getParameterDaten()) {
			s += "Parameter " + x + ": " + st.toString();
			x++;
		}
		
		return s;
	}
	/**
	 * sucht unter den Parameterdaten zu einem WVZInhalt die 
	 * passenden ParameterDaten (ParameterDaten != null, wenn gefunden)
	 * @param wvzInhalt - das gesuchte Attribut: Wirkungsbereich Inhalt
	 * @return ParameterDaten liefert die gewünschten Parameterdaten
	 */
	public ParameterDaten getParameterDaten(SystemObject wvzInhalt) {
		synchronized (_daten) {
			for (Iterator iterator = _daten.iterator(); iterator.hasNext();) {
				ParameterDaten st = (ParameterDaten) iterator.next();
				// Match is by reference identity, not equals, so only the very same SystemObject
				// instance finds an entry; the first match wins if duplicates exist.
				if(st.getWvzInhalt() == wvzInhalt){
					return st;
				}
			}

			return null;
		}
	}
	/**
	 * fügt dem Vector aus Parameterdaten ein neues Element hinzu
	 * @param anzeigeTyp - String des im Bildparameter definierten Anzeigetyps
	 * @param wvzInhalt - SystemObjekt WVZInhalt
	 */
	public void addParameterDaten(String anzeigeTyp, WVZInhalt wvzInhalt){
		ParameterDaten daten = new ParameterDaten();
		daten.setAnzeigeTyp(anzeigeTyp);
		daten.setWvzInhalt(wvzInhalt);	
		synchronized (_daten) {
			_daten.add(daten);
		}
	}
		
}
