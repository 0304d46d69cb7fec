package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.allgemeineVerriegelungsMatrix;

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
 * Container für die Regeln sortiert nach verschiedenen Anzeigetypen
 */
class RegelnProAnzeigeTyp {
	/**
	 * Maps a display type to its rule list; one list per type, later puts replace earlier ones.
	 */
	private HashMap<SystemObject, ListeMitRegeln> m_parameter;

	public RegelnProAnzeigeTyp() {
		m_parameter = new HashMap<SystemObject, ListeMitRegeln>();
	}

	public void addRegel(SystemObject anzeigeTyp, ListeMitRegeln regeln) {
		// Unlike the other methods this put is not synchronized on the map.
		this.m_parameter.put(anzeigeTyp, regeln);
	}

	/**
	 * Holt sich die Regeln für einen Anzeigetyp. Wenn noch keine Regeln vorhanden sind, wird die Liste neu erzeugt.
	 * 
	 * @param anzeigeTyp Anzeigetyp
	 * @return Liste mit Regeln
	 */
	public ListeMitRegeln getParameter(SystemObject anzeigeTyp) {
		synchronized (m_parameter) {
			/**
			 * Existiert noch keine Liste zum genannten Anzeigetyp, wird diese neu erzeugt
			 */
			if (!m_parameter.containsKey(anzeigeTyp)) {
				ListeMitRegeln liste = new ListeMitRegeln();
				m_parameter.put(anzeigeTyp, liste);
			}
			if (m_parameter.get(anzeigeTyp) != null) {
				return m_parameter.get(anzeigeTyp);
			}
			else {
				return null;
			}
		}
	}

	public HashMap<SystemObject, ListeMitRegeln> getParameter() {
		// Returns a copy, taken under the same lock as the other methods.
		synchronized (m_parameter) {
			return new HashMap<SystemObject, ListeMitRegeln>(m_parameter);
		}
	}

	public void auswerteAttributgruppe(Data.Array array, Aspect schaltgrundAllgemein) {
		int anzahl = array.getLength();
		synchronized (m_parameter) {
			// Rebuilds the whole map; if two entries share a display type, the later one wins.
			m_parameter.clear();
			for (int x = 0; x < anzahl; x++) {
				Data d1 = array.getItem(x);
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
			return s;
		}
	}

	public void bereinigeParameter() {
		synchronized (m_parameter) {
			/**
			 * Sucht Listeneinträge ohne Regeln und merkt sich die Objekte zum Löschen
			 */
			List<SystemObject> zuLoeschen = new ArrayList<SystemObject>();
			// Keys are collected first and removed after the loop, because removing from the map
			// while iterating its entry set would throw ConcurrentModificationException.
			Iterator<Map.Entry<SystemObject, ListeMitRegeln>> it = m_parameter.entrySet().iterator();
			while (it.hasNext()) {
				Map.Entry<SystemObject, ListeMitRegeln> entry = it.next();
				// Removes only types whose list is empty, for example those created on demand by
				// getParameter but never filled.
				if (entry.getValue().getParameter().size() == 0) {
					zuLoeschen.add(entry.getKey());
				}
			}
			/**
			 * Löschen nun die gemerkten Einträge aus der Liste
			 */
			for (SystemObject so : zuLoeschen) {
				m_parameter.remove(so);
			}
		}
	}
}
