/*
 * Keeps one ListeMitRegeln per display type object in a map and fills it from a data array that
 * has one item per type. Every method locks on the current map object. The type-keyed getter hands
 * out the stored list itself, while the no-argument getter returns a snapshot copy.
 */
package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.prio;

import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sba.plugin.parameter.steuerungskern.tools.Tools;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

class RegelnProAnzeigeTyp {
	/**
	 * Die Liste der Parameter
	 */
	private HashMap<SystemObject, ListeMitRegeln> m_parameter = new HashMap<SystemObject, ListeMitRegeln>();

	public RegelnProAnzeigeTyp() {
	}

	/**
	 * Liefert alle Steuerungskernparameter fuer einen Anzeigertyp
	 * 
	 * @param anzeigeTyp
	 *            der Anzeigertyp dessen WVZTypen gefordert sind
	 * @return alle Steuerungskernparameter fuer einen Anzeigertyp
	 */
	public ListeMitRegeln getParameter(SystemObject anzeigeTyp) {
		synchronized(m_parameter){
			// A type with no entry gets an empty list, which is stored before it is returned, so
			// later calls for the same type share that instance.
			if (!m_parameter.containsKey(anzeigeTyp)) {
				ListeMitRegeln liste = new ListeMitRegeln();
				m_parameter.put(anzeigeTyp, liste);
			}

			return m_parameter.get(anzeigeTyp);
		}
	}

	public void setParameter(HashMap<SystemObject, ListeMitRegeln> parameter) {
		synchronized(m_parameter){
			m_parameter = parameter;
		}
	}

	public void auswerteAttributgruppe(Data.Array array) {
		int anzahl = array.getLength();

		synchronized(m_parameter){
			// The old contents are dropped first, so types missing from the new array disappear;
			// if two items name the same type, the later item's list replaces the earlier one.
			m_parameter.clear();

			for (int x = 0; x < anzahl; x++) {
				// Liste: SKRegelnProWVZTyp
				Data d1 = array.getItem(x);				
				// Referenz: AnzeigeTyp
				SystemObject anzeigeTyp = d1.getReferenceValue("AnzeigeTyp").getSystemObject();
				ListeMitRegeln liste = new ListeMitRegeln();
				// Each item parses its own rule list, and the result is stored under the item's
				// referenced AnzeigeTyp.
				liste.auswerteAttributgruppe(d1);
				m_parameter.put(anzeigeTyp, liste);
			}
		}
	}

	public void clear() {
		synchronized(m_parameter){
			m_parameter.clear();
		}
	}

	public String toString() {
		String s = "";

		synchronized(m_parameter){
			Iterator<Map.Entry<SystemObject, ListeMitRegeln>> it = m_parameter.entrySet().iterator();
			while (it.hasNext()) {
				Map.Entry<SystemObject, ListeMitRegeln> entry = it.next();
				SystemObject wvzTyp = entry.getKey();
				ListeMitRegeln lmr = entry.getValue();
				
				// Each map key is printed by its object name, followed by its rule list on the
				// next line.
				s += "WVZTyp: " + Tools.getObjektName(wvzTyp) + "\n";
				s += lmr.toString() + "\n";
			}
		}
		return s;
	}

	/**
	 * Returns a copy of the map, taken while holding the same lock as the other methods.
	 */
	public HashMap<SystemObject, ListeMitRegeln> getParameter() {
		synchronized(m_parameter){
			return new HashMap<SystemObject, ListeMitRegeln>(m_parameter);
		}
	}

	public void addParameter(SystemObject anzeigeTyp, ListeMitRegeln regeln) {
		synchronized(m_parameter){
			// Replaces any list already stored for this type.
			m_parameter.put(anzeigeTyp, regeln);
		}
	}
}
