/*
 * Maps display type objects to their ListeMitRegeln. The map is filled either from a data array,
 * where each item names its type under "AnzeigeTyp", or entry by entry through addParameter. Every
 * method locks the map object, and bereinigeParameter drops types whose rule list is empty.
 */
package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.verschieben;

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
 * Verwalte die Regeln, wie Anzeigetypen verschoben werden sollen.
 */
class RegelnProAnzeigeTyp {

	private HashMap<SystemObject, ListeMitRegeln> m_parameter = new HashMap<SystemObject, ListeMitRegeln>();

	public RegelnProAnzeigeTyp() {

	}

	/**
	 * Creates and stores an empty list on the first request, so a lookup also adds the type; null
	 * comes back only if null was stored through addParameter.
	 */
	public ListeMitRegeln getParameter(final SystemObject anzeigeTyp) {
		synchronized (m_parameter) {
			if (m_parameter.containsKey(anzeigeTyp) == false) {
				ListeMitRegeln liste = new ListeMitRegeln();
				m_parameter.put(anzeigeTyp, liste);
			}
			if (m_parameter.get(anzeigeTyp) != null) {
				return m_parameter.get(anzeigeTyp);
			}
			return null;
		}
	}

	public void auswerteAttributgruppe(final Data.Array array,
			final Aspect schaltgrundAllgemein) {
		int anzahl = array.getLength();
		synchronized (m_parameter) {
			// Clears first, so the map reflects only this array; if two items name the same type,
			// the later one replaces the earlier.
			m_parameter.clear();

			for (int x = 0; x < anzahl; x++) {
				Data elementDaten = array.getItem(x);
				SystemObject anzeigeTyp = elementDaten
						.getReferenceValue("AnzeigeTyp").getSystemObject();

				ListeMitRegeln liste = new ListeMitRegeln();
				// Passes the whole item on; ListeMitRegeln reads its "Regeln" array.
				liste.auswerteAttributgruppe(elementDaten, schaltgrundAllgemein);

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
			return new HashMap<SystemObject, ListeMitRegeln>(m_parameter);
		}
	}

	public void bereinigeParameter() {
		synchronized (m_parameter) {
			
			// Keys are collected first and removed after the loop, because calling remove on the
			// map while iterating its entry set throws ConcurrentModificationException.
			List<SystemObject> zuLoeschen = new ArrayList<SystemObject>();
			
			Iterator<Map.Entry<SystemObject, ListeMitRegeln>> it = m_parameter
					.entrySet().iterator();
			while (it.hasNext()) {
				Map.Entry<SystemObject, ListeMitRegeln> entry = it.next();

				// getParameter copies each list only to read its size; a size of 0 marks the type
				// for removal.
				if (entry.getValue().getParameter().size() == 0) {
					zuLoeschen.add(entry.getKey());
				}
			}
			
			for(SystemObject so : zuLoeschen){
				m_parameter.remove(so);
			}
		}
	}

	public void addParameter(final SystemObject anzeigeTyp,
			final ListeMitRegeln regeln) {
		synchronized (m_parameter) {
			// Replaces any existing list for the type and stores the given list without copying
			// it.
			m_parameter.put(anzeigeTyp, regeln);
		}
	}
}
