package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.LueckenFuellen;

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
 * listet alle Regeln zum WVZatus fuer einen WVZTp auf
 */

class RegelnProAnzeigeTyp {

	/**
	 * Maps each display type to its rules. All locking in this class is done on m_lock.
	 */
	private HashMap<SystemObject, ListeMitRegeln> m_parameter;

	private final Object m_lock = new Object();

	/**
	 * konstruktor. Legt eine leere Map für die Regeln an.
	 */
	public RegelnProAnzeigeTyp() {
		m_parameter = new HashMap<SystemObject, ListeMitRegeln>();
	}

	/**
	 * ließt den zum Übergebenen WVZTp der Map gehörenden eintrag aus.
	 * 
	 * @param anzeigeTyp
	 *            gesuchter WVZTp
	 * @return gesuchter eintrag als ListeMitRegeln
	 */
	public ListeMitRegeln getParameter(SystemObject anzeigeTyp) {
		// A type without an entry gets an empty list, which stays in the map. bereinigeParameter
		// removes such empty entries again.
		ListeMitRegeln regeln;
		synchronized (m_lock) {
			if (!m_parameter.containsKey(anzeigeTyp)){
				ListeMitRegeln liste = new ListeMitRegeln();
				m_parameter.put(anzeigeTyp, liste);
			}
			regeln = m_parameter.get(anzeigeTyp);
		}
		return regeln;
	}

	/**
	 * setzt die parameter
	 * 
	 * @param parameter
	 *            HashMap mit den parametern für jede WVZat pro WVZTyp
	 */
	public void setParameter(HashMap<SystemObject, ListeMitRegeln> parameter) {
		synchronized (m_lock) {
			// The given map is used directly, not copied.
			m_parameter = parameter;
		}
	}

	/**
	 * ließt die parameter aus der Attributgruppe. Ordnet diese Systemobjekten
	 * zu.
	 * 
	 * @param array
	 *            enthält die Attributgruppe als Array, da mehrere Einträge für
	 *            jede Zeile sein können
	 * @param schaltgrundAllgemein allgemiener Schaltgrund des SB (wird nur verwendet wenn in der Regel kein Schaltgrund eingetragen ist)
	 */
	public void auswerteAttributgruppe(Data.Array array, Aspect schaltgrundAllgemein) {
		int anzahl = array.getLength();
		synchronized (m_lock) {
			// Clearing first makes each read replace all entries. If the array names the same
			// AnzeigeTyp twice, the later item replaces the earlier one.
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
	 * löscht alle parameter
	 */
	public void clear() {
		synchronized (m_lock) {
			m_parameter.clear();
		}
	}

	/**
	 * gibt die enthaltenen parameter aus.
	 */
	@Override
	public String toString() {
		String s = "";
		synchronized (m_lock) {
			Iterator<Map.Entry<SystemObject, ListeMitRegeln>> it = m_parameter.entrySet()
					.iterator();
			// HashMap order is not defined, so the types may appear in any order.
			while (it.hasNext()) {
				Map.Entry<SystemObject, ListeMitRegeln> entry = it.next();
				SystemObject wvzTyp = entry.getKey();
				ListeMitRegeln lmr = entry.getValue();
				s = s + "WVZTyp: " + Tools.getObjektName(wvzTyp) + "\n" ;
				s = s + lmr.toString() + "\n";
			}
		}
		return s;
	}

	/**
	 * @return parameter
	 */
	public HashMap<SystemObject, ListeMitRegeln> getParameter() {
		// Returns a copy, taken under the same lock as the other methods.
		synchronized (m_lock) {
			return new HashMap<SystemObject, ListeMitRegeln>(m_parameter);
		}
	}

	/**
	 * Die Liste mit den Anzeigen wird durchsucht. Alle Einträge für die die
	 * Liste keine Regeln mehr beinhaltet werden gelöscht.
	 */
	public void bereinigeParameter() {
		synchronized (m_lock) {
			// Keys are collected first and removed afterwards, because removing through the map
			// while iterating its entry set throws ConcurrentModificationException.
			List<SystemObject> zuLoeschen = new ArrayList<SystemObject>();
			Iterator<Map.Entry<SystemObject, ListeMitRegeln>> it = m_parameter.entrySet()
					.iterator();
			while (it.hasNext()) {
				Map.Entry<SystemObject, ListeMitRegeln> entry = it.next();
				if(entry.getValue().getParameter().size()==0){
					zuLoeschen.add(entry.getKey());
				}
			}
			for(SystemObject so: zuLoeschen){
				m_parameter.remove(so);
			}
		}
	}

	/**
	 * fügt einen Eintrag zur Liste hinzu
	 * @param anzeigeTyp Anzeigetyp für den die Regeln gelten
	 * @param regeln	Liste mit allen Regeln
	 */
	public void addParameter(SystemObject anzeigeTyp, ListeMitRegeln regeln) {
		synchronized (m_lock) {
			m_parameter.put(anzeigeTyp, regeln);
		}
	}
}
