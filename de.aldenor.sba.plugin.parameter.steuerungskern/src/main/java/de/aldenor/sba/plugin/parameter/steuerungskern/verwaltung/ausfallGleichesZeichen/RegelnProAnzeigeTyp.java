/*
 * Maps each display-type system object to its rule list, with every access synchronized on the
 * map. The map is filled from a configuration array in auswerteAttributgruppe, or built entry by
 * entry with addParameter, as CompositeAnzeigeTypen.getParameter does. bereinigeParameter removes
 * types whose list holds no rules.
 */
package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.ausfallGleichesZeichen;

import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sba.plugin.parameter.steuerungskern.tools.Tools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Die Regeln pro Anzeigetyp.
 * 
 * 
 */

class RegelnProAnzeigeTyp {


	/**
	 * Die Parameter-Daten fuer die Steuerung.
	 */
	private HashMap<SystemObject, ListeMitRegeln> m_parameter = new HashMap<SystemObject, ListeMitRegeln>();

	/**
	 * Standardkonstruktor.
	 */
	public RegelnProAnzeigeTyp() {
		// nicht noetig
	}

	public ListeMitRegeln getParameter(SystemObject anzeigeTyp) {
		synchronized (m_parameter) {
			// An unknown type gets a new empty list that is stored in the map, so this method
			// never returns null, and a mere lookup adds an entry that bereinigeParameter can
			// remove again.
			if (!m_parameter.containsKey(anzeigeTyp)) {
				ListeMitRegeln liste = new ListeMitRegeln();
				m_parameter.put(anzeigeTyp, liste);
			}
			return m_parameter.get(anzeigeTyp);
		}
	}

	public void setParameter(HashMap<SystemObject, ListeMitRegeln> parameter) {
		synchronized (m_parameter) {
			// The caller's map is used directly, not copied, so later changes the caller makes to
			// it show up here.
			m_parameter = parameter;
		}
	}

	/**
	 * Werte die uebergebenen Daten aus.
	 * 
	 * @param array
	 *            Parameter in einer bestimmten Struktur
	 * @param schaltgrundAllgemein
	 *            allgemeiner Schaltgrund
	 */
	public void auswerteAttributgruppe(Data.Array array,
			Aspect schaltgrundAllgemein) {
		int anzahl = array.getLength();
		synchronized (m_parameter) {
			// One entry per array element, keyed by its AnzeigeTyp reference, with the element's
			// own "Regeln" array read by ListeMitRegeln; if two elements name the same type, the
			// later one replaces the earlier.
			m_parameter.clear();
			for (int x = 0; x < anzahl; x++) {
				Data d1 = array.getItem(x);
				SystemObject anzeigeTyp = d1.getReferenceValue("AnzeigeTyp")
						.getSystemObject();
				ListeMitRegeln liste = new ListeMitRegeln();
				liste.auswerteAttributgruppe(d1, schaltgrundAllgemein);
				m_parameter.put(anzeigeTyp, liste);
			}
		}
	}

	/**
	 * Lösche alle Parameter.
	 */
	public void clear() {
		synchronized (m_parameter) {
			m_parameter.clear();
		}
	}

	@Override
	public String toString() {
		String s = "";
		synchronized (m_parameter) {
			// One block per display type, in the unspecified iteration order of the HashMap.
			Iterator<Map.Entry<SystemObject, ListeMitRegeln>> it = m_parameter
					.entrySet().iterator();
			while (it.hasNext()) {
				Map.Entry<SystemObject, ListeMitRegeln> entry = it.next();
				SystemObject wvzTyp = entry.getKey();
				ListeMitRegeln lmr = entry.getValue();

				s += "WVZTyp: " + Tools.getObjektName(wvzTyp) + "\n";
				s += lmr.toString() + "\n";
			}

			return s;
		}
	}

	public HashMap<SystemObject, ListeMitRegeln> getParameter() {
		// Returns a copy, taken under the same lock as the other methods.
		synchronized (m_parameter) {
			// The map is new, but the ListeMitRegeln values are shared with this object.
			return new HashMap<SystemObject, ListeMitRegeln>(m_parameter);
		}
	}

	/**
	 * Bereinigen der Parameter-Daten, die Anzeigen ohne Regeln werden
	 * entfernt.
	 */
	public void bereinigeParameter() {
		synchronized (m_parameter) {
			// Keys are collected first and removed after the loop, because removing from the map
			// while iterating its entry set would throw ConcurrentModificationException.
			List<SystemObject> zuLoeschen = new ArrayList<SystemObject>();
			Iterator<Map.Entry<SystemObject, ListeMitRegeln>> it = m_parameter
					.entrySet().iterator();
			while (it.hasNext()) {
				Map.Entry<SystemObject, ListeMitRegeln> entry = it.next();

				if (entry.getValue().getParameter().size() == 0) {
					zuLoeschen.add(entry.getKey());
				}
			}
			for (SystemObject so : zuLoeschen) {
				m_parameter.remove(so);
			}
		}
	}

	/**
	 * Fuege weitere Parameter hinzu.
	 * 
	 * @param anzeigeTyp
	 *            SystemObject des Anzeigeninhaltes
	 * @param regeln
	 *            Regeln
	 */
	public void addParameter(SystemObject anzeigeTyp, ListeMitRegeln regeln) {
		synchronized (m_parameter) {
			// put replaces any list already stored for the same display type.
			m_parameter.put(anzeigeTyp, regeln);
		}
	}
}
