package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.aufhebung;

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
 * Liste mit allen Regeln pro Anzeigen-Typ
 * 
 */
class RegelnProAnzeigeTyp {
	/**
	 * Liste aller Anzeigen-Typen mit deren Regeln
	 */
	private HashMap<SystemObject, ListeMitRegeln> m_parameter = new HashMap<SystemObject, ListeMitRegeln>();

	/**
	 * Standard Konstruktor
	 */
	public RegelnProAnzeigeTyp() {
	}

	/**
	 * GET-Methode für die Einträge zu einem Anzeigen-Typ
	 * 
	 * @param anzeigeTyp
	 *            Anzeigen-Typ
	 * @return Liste aller einem Anzeigen-Typ zugeordnete Regeln
	 */
	public ListeMitRegeln getParameter(final SystemObject anzeigeTyp) {
		// Unknown types get an empty list stored for them, so this lookup changes the map and in
		// practice never returns null.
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

	/**
	 * Auswertung des Datensatzes
	 * 
	 * @param array
	 *            Arrays mit den Daten der Attributgruppe
	 * @param schaltgrundAllgemein
	 *            Schaltgrund
	 */
	public void auswerteAttributgruppe(final Data.Array array, final Aspect schaltgrundAllgemein) {
		int anzahl = array.getLength();
		synchronized (m_parameter) {
			// The whole map is replaced by the contents of the given record.
			m_parameter.clear();

			for (int x = 0; x < anzahl; x++) {
				Data d1 = array.getItem(x);

				SystemObject anzeigeTyp = d1.getReferenceValue("AnzeigeTyp").getSystemObject();

				ListeMitRegeln liste = new ListeMitRegeln();
				liste.auswerteAttributgruppe(d1, schaltgrundAllgemein);

				// If a type appears more than once, the later entry overwrites the earlier one.
				m_parameter.put(anzeigeTyp, liste);
			}
		}
	}

	/**
	 * Bereinigt / leert den Datensatz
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

				s += "WVZTyp: " + Tools.getObjektName(wvzTyp) + "\n";

				s += lmr.toString() + "\n";

			}

			return s;
		}

	}

	/**
	 * Erzeuge einen neuen Eintrag
	 * 
	 * @param anzeigeTyp
	 *            Typ der Anzeige
	 * @param regeln
	 *            Alle Regeln der Anzeige
	 */
	public void addParameter(final SystemObject anzeigeTyp, final ListeMitRegeln regeln) {
		synchronized (m_parameter) {
			m_parameter.put(anzeigeTyp, regeln);
		}
	}

	/**
	 * Bereinigt alle Einträge die leer sind
	 */
	public void bereinigeParameter() {
		synchronized (m_parameter) {
			List<SystemObject> zuLoeschen = new ArrayList<SystemObject>();
			// Alle Anzeigentypen die keine Regeln hinterlegt haben merken
			Iterator<Map.Entry<SystemObject, ListeMitRegeln>> it = m_parameter.entrySet().iterator();
			while (it.hasNext()) {
				Map.Entry<SystemObject, ListeMitRegeln> entry = it.next();
				// Each check copies the rule list through getParameter, just to test whether it is
				// empty.
				if (entry.getValue().getParameter().size() == 0) {
					zuLoeschen.add(entry.getKey());
				}
			}

			// Diese im Anschluss löschen
			for (SystemObject so : zuLoeschen) {
				m_parameter.remove(so);
			}
		}
	}

	/**
	 * Returns a copy of the map, taken while holding the same lock as the other methods.
	 */
	public HashMap<SystemObject, ListeMitRegeln> getParameter() {
		synchronized (m_parameter) {
			return new HashMap<SystemObject, ListeMitRegeln>(m_parameter);
		}
	}
}
