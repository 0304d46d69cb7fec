/*
 * Keeps the rules per display type, mapping each referenced type object to its ListeMitRegeln, and
 * guards every access with a lock on the map field. auswerteAttributgruppe replaces the whole map
 * from a record array, getParameter(SystemObject) creates empty lists on demand, and
 * bereinigeParameter later removes the types whose list holds no rules.
 */
package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.ausfallAnderesZeichen;

import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sba.plugin.parameter.steuerungskern.tools.Tools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

class RegelnProAnzeigeTyp {

	private HashMap<SystemObject, ListeMitRegeln> m_parameter = new HashMap<SystemObject, ListeMitRegeln>();

	public RegelnProAnzeigeTyp() {
	}

	/**
	 * An unknown type gets a new empty list that is stored and returned, so callers can add rules
	 * to it directly; such entries stay until bereinigeParameter or clear removes them.
	 */
	public ListeMitRegeln getParameter(final SystemObject anzeigeTyp) {
		synchronized (m_parameter) {
			if (!m_parameter.containsKey(anzeigeTyp)) {
				ListeMitRegeln liste = new ListeMitRegeln();
				m_parameter.put(anzeigeTyp, liste);
			}
			return m_parameter.get(anzeigeTyp);
		}
	}

	public void setParameter(final HashMap<SystemObject, ListeMitRegeln> parameter) {
		synchronized (m_parameter) {
			m_parameter = parameter;
		}
	}

	/**
	 * Clears the map and adds one entry per array item, keyed by its AnzeigeTyp reference; when
	 * two items name the same type, the later item's list replaces the earlier one.
	 */
	public void auswerteAttributgruppe(final Data.Array array, final Aspect schaltgrundAllgemein) {
		int anzahl = array.getLength();
		synchronized (m_parameter) {
			m_parameter.clear();
			for(int x = 0; x < anzahl; x++){
				Data d1 = array.getItem(x);
				SystemObject anzeigeTyp = d1.getReferenceValue("AnzeigeTyp").getSystemObject();
				ListeMitRegeln liste = new ListeMitRegeln();
				// The whole item, not a sub-item, is parsed into the list together with the
				// general switching reason.
				liste.auswerteAttributgruppe(d1, schaltgrundAllgemein);
				m_parameter.put(anzeigeTyp, liste);
			}
		}
	}

	public void clear() {
		synchronized (m_parameter) {
			m_parameter.clear();
		}
	}

	@Override
	public String toString() {
		String s = "";
		synchronized (m_parameter) {
			Iterator<Map.Entry<SystemObject, ListeMitRegeln>> it = m_parameter.entrySet().iterator();
			while (it.hasNext()) {
				Map.Entry<SystemObject, ListeMitRegeln> entry = it.next();
				SystemObject wvzTyp = entry.getKey();
				ListeMitRegeln lmr = entry.getValue();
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
		synchronized (m_parameter) {
			// Shallow copy: the map is new but its ListeMitRegeln values are the same objects.
			return new HashMap<SystemObject, ListeMitRegeln>(m_parameter);
		}
	}

	public void bereinigeParameter() {
		synchronized (m_parameter) {
			// Keys are collected first and removed after the loop, because removing from the map
			// while iterating its entry set would make the iterator fail.
			List<SystemObject> zuLoeschen = new ArrayList<SystemObject>();
			Iterator<Map.Entry<SystemObject, ListeMitRegeln>> it = m_parameter.entrySet().iterator();
			while (it.hasNext()) {
				Map.Entry<SystemObject, ListeMitRegeln> entry = it.next();
				if (entry.getValue().getParameter().size() == 0){
					zuLoeschen.add(entry.getKey());
				}
			}
			for(SystemObject so : zuLoeschen){
				m_parameter.remove(so);
			}
		}
	}

	public void addParameter(SystemObject anzeigeTyp, ListeMitRegeln regeln) {
		synchronized (m_parameter) {
			m_parameter.put(anzeigeTyp, regeln);
		}
	}
}
