/*
 * Maps each display type object to its ListeMitRegeln and guards all map access with the map's own
 * lock. auswerteAttributgruppe rebuilds the map from a data array, and getParameter(anzeigeTyp)
 * hands out a type's list or creates it on demand. bereinigeParameter later drops types whose
 * lists stayed empty.
 */
package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.trichterung;

import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.SystemObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class RegelnProAnzeigeTyp {

	private HashMap<SystemObject, ListeMitRegeln> m_parameter = new HashMap<>();

	/**
	 * Looking up an unknown type inserts an empty list, so even a read changes the map;
	 * bereinigeParameter removes such entries again if no rule was added.
	 */
	public ListeMitRegeln getParameter(SystemObject anzeigeTyp) {
		synchronized (m_parameter) {
			if (!m_parameter.containsKey(anzeigeTyp)) {
				ListeMitRegeln liste = new ListeMitRegeln();
				m_parameter.put(anzeigeTyp, liste);

			}
			if (m_parameter.get(anzeigeTyp) != null) {
				return m_parameter.get(anzeigeTyp);
			}

			return null;
		}
	}

	public void auswerteAttributgruppe(Data.Array array, Aspect schaltgrundAllgemein) {
		int anzahl = array.getLength();
		synchronized (m_parameter) {
			// Replaces the whole content; when a display type occurs in two items, the later
			// item's list overwrites the earlier one.
			m_parameter.clear();
			for (int x = 0; x < anzahl; x++) {
				Data d = array.getItem(x);

				Data d1 = d;
				// Each item carries both the type reference and the "Regeln" array that
				// ListeMitRegeln reads from the same record.
				SystemObject anzeigeTyp = d1.getReferenceValue("AnzeigeTyp").getSystemObject();

				ListeMitRegeln liste = new ListeMitRegeln();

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
				// Reads each key's name, so every key is expected to be non-null here.
				s += "WVZTyp: " + wvzTyp.getName() + "\n";
				s += lmr.toString() + "\n";
			}
			return s;
		}
	}

	/**
	 * Returns a copy of the map, taken while holding the same lock as the other methods.
	 */
	public HashMap<SystemObject, ListeMitRegeln> getParameter() {
		synchronized (m_parameter) {
			return new HashMap<>(m_parameter);
		}
	}

	/**
	 * Replaces any list already stored for the type.
	 */
	public void addParameter(SystemObject anzeigeTyp, ListeMitRegeln regeln) {
		synchronized (m_parameter) {
			m_parameter.put(anzeigeTyp, regeln);
		}
	}

	public void bereinigeParameter() {
		synchronized (m_parameter) {
			List<SystemObject> zuLoeschen = new ArrayList<>();
			// Keys are collected first and removed after the loop, because removing through the
			// map while iterating its entry set would throw ConcurrentModificationException.
			Iterator<Map.Entry<SystemObject, ListeMitRegeln>> it = m_parameter.entrySet().iterator();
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
}
