/*
 * Maps each display type (a SystemObject) to its ListeMitRegeln, filled from a Data array with one
 * entry per type or built up by addParameter. Access goes through a lock on the map.
 * getParameter(type) creates empty lists on demand, and bereinigeParameter later drops every type
 * whose list is empty.
 */
package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.monotonie;

import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.SystemObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Enthält die Monotonieregeln je Anzeigetyp.
 */
class RegelnProAnzeigeTyp {

	private HashMap<SystemObject, ListeMitRegeln> m_parameter = new HashMap<SystemObject, ListeMitRegeln>();		
	
	public RegelnProAnzeigeTyp() {
		
	}

	/**
	 * For an unknown type an empty list is stored and returned, so the caller always gets a list
	 * and later edits to it land in this map.
	 */
	public ListeMitRegeln getParameter(final SystemObject anzeigeTyp) {
		synchronized (m_parameter) {
			if (!m_parameter.containsKey(anzeigeTyp)) {
				final ListeMitRegeln liste = new ListeMitRegeln();
				m_parameter.put(anzeigeTyp, liste) ;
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
	 * Clears the map, then reads for each array entry its "AnzeigeTyp" reference and that entry's
	 * rules; if two entries name the same type, the later one replaces the earlier.
	 */
	public void auswerteAttributgruppe(final Data.Array array, final Aspect schaltgrundAllgemein) {
		final int anzahl = array.getLength();
		synchronized (m_parameter) {
			m_parameter.clear();
			for (int x = 0; x < anzahl; x++){
				final Data d = array.getItem(x);
				final SystemObject anzeigeTyp = d.getReferenceValue("AnzeigeTyp").getSystemObject();			
				final ListeMitRegeln liste = new ListeMitRegeln();
				liste.auswerteAttributgruppe(d, schaltgrundAllgemein);				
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
			final Iterator<Map.Entry<SystemObject, ListeMitRegeln>> it = m_parameter.entrySet().iterator();
			while (it.hasNext()) {
				final Map.Entry<SystemObject, ListeMitRegeln> entry = it.next();
				final SystemObject wvzTyp = entry.getKey();
				final ListeMitRegeln lmr = entry.getValue();
				s += "WVZTyp: " + wvzTyp.getName() + "\n";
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
			// The copy is shallow: the map is new, but the ListeMitRegeln values are the same
			// objects as in this container.
			return new HashMap<SystemObject, ListeMitRegeln>(m_parameter);
		}
	}

	
	public void addParameter(final SystemObject anzeigeTyp, final ListeMitRegeln regeln) {
		synchronized (m_parameter) {
			m_parameter.put(anzeigeTyp, regeln);
		}
	}
	
	/**
	 * Collects the keys first and removes them after the loop, since removing from the map while
	 * iterating its entry set would throw ConcurrentModificationException. For example, a map with
	 * type A holding 2 rules and type B holding 0 rules keeps only A.
	 */
	public void bereinigeParameter() {
		synchronized (m_parameter) {
			final List<SystemObject> zuLoeschen = new ArrayList<SystemObject>();
			final Iterator<Map.Entry<SystemObject, ListeMitRegeln>> it = m_parameter.entrySet().iterator();
			while (it.hasNext()) {
				final Map.Entry<SystemObject, ListeMitRegeln> entry = it.next();
				if (entry.getValue().getParameter().size() == 0) {
					zuLoeschen.add(entry.getKey());
				}
			}
			for (final SystemObject so : zuLoeschen) {
				m_parameter.remove(so);
			}
		}
	}
	

}
