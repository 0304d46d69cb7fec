package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.verdopplung;

import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.SystemObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Regeln, die für einen bestimmten Anzeigetyp gültig sind
 */
class RegelnProAnzeigeTyp {
	/** Parameter der Parameterverdopplung */
	private HashMap<SystemObject, ListeMitRegeln> m_parameter;

	/**
	 * Standardkonstruktor
	 */
	public RegelnProAnzeigeTyp() {
		super();
		m_parameter = new HashMap<SystemObject, ListeMitRegeln>();
	}

	/**
	 * Liefert genau einen Parameter zum angebebene Anzeigetyp
	 * 
	 * @param anzeigeTyp
	 *            Anzeigetyp, für den die Regeln bestimmt werden sollen
	 * @return Regeln für angebebenen Anzeigetyp
	 */
	public ListeMitRegeln getParameter(SystemObject anzeigeTyp) {
		// Creates and stores an empty list on first access, so calling this never returns null and
		// grows the map as a side effect.
		synchronized (m_parameter) {
			if (!m_parameter.containsKey(anzeigeTyp)) {
				ListeMitRegeln liste = new ListeMitRegeln();
				m_parameter.put(anzeigeTyp, liste);
			}
			return m_parameter.get(anzeigeTyp);
		}
	}

	/**
	 * Getter für m_parameter
	 * 
	 * @return aktuelle Parameterverdopplungen
	 */
	public HashMap<SystemObject, ListeMitRegeln> getParameter() {
		// Returns a copy, taken under the same lock as the other methods.
		synchronized (m_parameter) {
			return new HashMap<SystemObject, ListeMitRegeln>(m_parameter);
		}
	}

	/**
	 * Setter für m_parameter
	 * 
	 * @param parameter
	 *            the m_parameter to set
	 */
	public void setParameter(HashMap<SystemObject, ListeMitRegeln> parameter) {
		// Replacing the map while another thread holds the lock on the old one means both can run
		// at the same time.
		m_parameter = parameter;
	}

	/**
	 * Auswertung der Datenattributgruppe
	 * 
	 * @param array
	 *            Array mit Daten
	 * @param schaltgrundAllgemein
	 */
	public void auswerteAttributgruppe(Data.Array array, Aspect schaltgrundAllgemein) {
		int anzahl = array.getLength();

		synchronized (m_parameter) {

			m_parameter.clear();

			for (int x = 0; x < anzahl; x++) {
				Data d1 = array.getItem(x);

				// A later entry with the same display type replaces an earlier one, so duplicates
				// in the array keep only the last one.
				SystemObject anzeigeTyp = d1.getReferenceValue("AnzeigeTyp").getSystemObject();

				ListeMitRegeln liste = new ListeMitRegeln();
				liste.auswerteAttributgruppe(d1, schaltgrundAllgemein);

				m_parameter.put(anzeigeTyp, liste);
			}
		}
	}

	/**
	 * Parameter löschen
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

			Iterator<Map.Entry<SystemObject, ListeMitRegeln>> it = m_parameter.entrySet().iterator();

			while (it.hasNext()) {
				Map.Entry<SystemObject, ListeMitRegeln> entry = it.next();
				SystemObject wvzTyp = entry.getKey();
				ListeMitRegeln lmr = entry.getValue();

				// Entries come out in HashMap order, which need not match the order they were
				// added in.
				s += "WVZTyp: " + wvzTyp.getName() + "\n";
				s += lmr.toString() + "\n";
			}
		}

		return s;
	}

	/**
	 * Regeln für den angebenen Anzeigetyp hinzufügen
	 * 
	 * @param anzeigeTyp
	 *            Anzeigetyp, für den die Regeln gültig sind
	 * @param regeln
	 *            Regeln, die für den Anzeigetyp gültig sind
	 */
	public void addParameter(SystemObject anzeigeTyp, ListeMitRegeln regeln) {
		synchronized (m_parameter) {
			m_parameter.put(anzeigeTyp, regeln);
		}
	}

	/**
	 * Bereinigt überschüssige Parameter
	 * Parameter, die keine Regel-Eintäge erhalten,
	 * werden entfernt.
	 * 
	 */
	public void bereinigeParameter() {

		synchronized (m_parameter) {
			// Keys are collected first and removed afterwards, because removing from the map while
			// iterating its entry set would throw ConcurrentModificationException.
			List<SystemObject> zuLoeschen = new ArrayList<SystemObject>();

			// Paramter entfernen, wenn leer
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
