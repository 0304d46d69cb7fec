package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.zusammenfassen;

import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.SystemObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Maps each display type object to its rule list. All changes to the map lock on the map object
 * itself.
 */
class RegelnProAnzeigeTyp {
    /**
     * Beinhaltet die Parameter pro Anzeigetyp
     */
    private HashMap<SystemObject, ListeMitRegeln> m_parameter = new HashMap<SystemObject, ListeMitRegeln>();

    /**
     * Standardkonstruktor
     */
    public RegelnProAnzeigeTyp() {
    }
    
    /**
     * Gibt für einen bestimmten Anzeigetyp die aktuell verwalteten Regeln zurück,
     * legt bei Bedarf eine leere Regelliste an
     * @param anzeigeTyp Ein Anzeigetyp
     * @return die aktuell verwalteten Regeln des Anzeigetyps
     */
    public ListeMitRegeln getParameter(SystemObject anzeigeTyp) {
        // A missing entry is created as an empty list and stored, so this getter adds entries to
        // the map as a side effect.
        synchronized(m_parameter) {
            if (!this.m_parameter.containsKey(anzeigeTyp)) {
                ListeMitRegeln liste = new ListeMitRegeln();
                m_parameter.put(anzeigeTyp, liste);
            }
            return this.m_parameter.get(anzeigeTyp);
        }
    }
    
    /**
     * Setzt die Parameter pro Anzeigetyp
     * @param parameter Die HashMap der Parameter pro Anzeigetyp
     */
    public void setParameter(HashMap<SystemObject, ListeMitRegeln> parameter) {
        // The passed map is taken over as it is, not copied. After that, locking happens on the
        // new map, so a thread that still holds the old map's lock is not excluded.
        synchronized(this.m_parameter) {
            this.m_parameter = parameter;
        }
    }

    /**
     * Wertet die konfigurationsAnfrageAuswertungen_IAP aus (Regelliste)
     * @param array die Regelsätze pro Anzeigetyp
     * @param schaltgrundAllgemein Objekte zum Bestimmen eines Default-Wertes 
     *     für den SchaltgrundAllgemein (kurz: für diesen WVZ-Typ)
     */
    public void auswerteAttributgruppe(Data.Array array, Aspect schaltgrundAllgemein) {
        /*
         * Die Regeln auslesen
         */
        int anzahl = array.getLength();
        
        synchronized(this.m_parameter) {
            // All earlier entries are removed. If a display type appears twice in the array, the
            // later entry wins.
            this.m_parameter.clear();
            for (int x = 0; x < anzahl; x++) {
                Data d1 = array.getItem(x);
                SystemObject anzeigeTyp = d1.getReferenceValue("AnzeigeTyp")
                        .getSystemObject();
                ListeMitRegeln liste = new ListeMitRegeln();
                // The same array element holds both the "AnzeigeTyp" reference and the "Regeln"
                // array that ListeMitRegeln reads.
                liste.auswerteAttributgruppe(d1, schaltgrundAllgemein);
                this.m_parameter.put(anzeigeTyp, liste);
            }
        }
    }
    
    /**
     * Setzt das HashMap zurück
     */
    public void clear() {
        synchronized(this.m_parameter) {
            this.m_parameter.clear();
        }
    }
    
    /**
     * Gibt diese Liste als String zurück
     * @return Diese Liste als String
     */
    @Override
    public String toString() {
        String s = "";
        synchronized(this.m_parameter) {
            Iterator<Map.Entry<SystemObject, ListeMitRegeln>> it = this.m_parameter
                    .entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<SystemObject, ListeMitRegeln> entry = it.next();
                SystemObject wvzTyp = entry.getKey();
                ListeMitRegeln lmr = entry.getValue();
                // The order of the output follows the HashMap and is not fixed.
                s += "WVZTyp: " + wvzTyp.getName() + "\n";
                s += lmr.toString() + "\n";
            }
        }
        return s;
    }

    /**
     * Fügt ein Regel-Set an ein Objekt
     * @param anzeigeTyp Ein Anzeigetyp
     * @param regeln die aktuell verwalteten Parameter bzw. Regeln
     */
    public void addParameter(SystemObject anzeigeTyp, ListeMitRegeln regeln) {
        synchronized(m_parameter) {
            // Replaces any existing list for this display type.
            this.m_parameter.put(anzeigeTyp, regeln);
        }
    }

    /**
     * Gibt die aktuell bearbeiteten Parameter zurück
     * @return Die aktuell bearbeiteten Parameter
     */
    public HashMap<SystemObject, ListeMitRegeln> getParameter() {
        // Returns a copy, taken under the same lock as the other methods.
        synchronized(this.m_parameter) {
            return new HashMap<SystemObject, ListeMitRegeln>(this.m_parameter);
        }
    }
    
    /**
     * Entfernt alle Regelsets, welche keine Regeln enthalten, zum Speichern
     */
    public void bereinigeParameter() {
        synchronized(this.m_parameter) {
            // Keys are collected first and removed afterwards, so the map is not changed while it
            // is being iterated.
            List<SystemObject> zuLoeschen = new ArrayList<SystemObject>();
            Iterator<Map.Entry<SystemObject, ListeMitRegeln>> it = this.m_parameter.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<SystemObject, ListeMitRegeln> entry = it.next();
                ListeMitRegeln lmr = entry.getValue();
                // Display types with an empty rule list are left out, so only types that have
                // rules are saved.
                if (lmr.getParameter().size() == 0)
                    zuLoeschen.add(entry.getKey());
            }
            for (SystemObject so : zuLoeschen)
                m_parameter.remove(so);
        }
    }

}
