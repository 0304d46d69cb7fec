package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.zusammenfassen;

import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.sba.plugin.parameter.steuerungskern.daten.WVZInhalt;

import java.util.Vector;

/**
 * Liste der Regeln zum Zusammenfassen für einen Anzeigetyp
 */
public class ListeMitRegeln {

    /**
     * Beinhaltet die Parameter für eine Anzeige (Fallunterscheidungen)
     */
    private Vector<RegelZusammenfassen> m_parameter = new Vector<RegelZusammenfassen>();
    
    /**
     * Standardkonstruktor
     */
    public ListeMitRegeln() {
    }

    /**
     * Gibt die Auflistung von Regeln zurück
     * @return Auflistung der Regeln
     */
    public Vector<RegelZusammenfassen> getParameter() {
        // Returns a copy of the list taken under the lock, so callers can iterate without holding
        // the lock. The rule objects themselves are still shared.
        Vector<RegelZusammenfassen> v = new Vector<RegelZusammenfassen>();
        synchronized(this.m_parameter) {
            for (RegelZusammenfassen r : this.m_parameter)
                v.add(r);
            return v;
        }
    }

    /**
     * Wertet die konfigurationsAnfrageAuswertungen_IAP aus (Regelliste)
     * @param data die Daten mit dem Array "Regeln"
     * @param schaltgrundAllgemein Objekte zum Bestimmen eines Default-Wertes 
     *     für den SchaltgrundAllgemein (kurz: für diesen WVZ-Typ)
     */
    public void auswerteAttributgruppe(Data data, Aspect schaltgrundAllgemein) {
        /*
         * Die Regeln auslesen
         */
        Data.Array regeln = data.getArray("Regeln");
        // Each element of the "Regeln" array becomes one rule. An empty array leaves the list
        // empty.
        int anzahl = regeln.getLength();
        
        synchronized(this.m_parameter) {
            // Existing rules are replaced, not merged. Clearing and refilling happen under one
            // lock, so other threads never see a half-filled list.
            this.m_parameter.clear();
            for (int x = 0; x < anzahl; x++) {
                RegelZusammenfassen r = new RegelZusammenfassen();
                // Rules without their own switching reason take schaltgrundAllgemein instead.
                r.auswerteAttributgruppe(regeln.getItem(x), schaltgrundAllgemein);
                this.m_parameter.add(r);
            }
        }
    }

    /**
     * Setzt eine Regel direkt über die Klasse WVZInhalt
     * @param x der Anzeigeinhalt der zu diskutierenden WVZ
     * @param y Inhalt der benachbarten WVZ
     * @param z Inhalt, welcher angefordert werden soll, zur Unterstützung der x. WVZ, oder keine Anforderungen (ungültig)
     * @param schaltgrund der Schaltgrund für die folgenden Parameter
     */
    public void addRegel(WVZInhalt x, WVZInhalt y, WVZInhalt z, Aspect schaltgrund) {
        synchronized(this.m_parameter) {
            // The rule keeps the passed WVZInhalt objects by reference; they are not copied.
            RegelZusammenfassen r = new RegelZusammenfassen();
            r.setSchaltgrundRegel(schaltgrund);
            r.setAnzeigenInhalt(x);
            r.setAnzeigenInhaltVorgaengerNachfolger(y);
            r.setAngeforderterAnzeigenInhalt(z);
            this.m_parameter.add(r);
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
            // The header is written even when the list is empty.
            s += "Regeln:\n";
            for (RegelZusammenfassen r : this.m_parameter)
                s += r.toString() + "\n";
        }
        return s;
    }

    /**
     * Methode um eine bestehende Parametermenge auf eine neue Parametermenge
     * umzuhängen.
     * @param parameter übergebene Parametermenge.
     */
	public void setParameter(Vector<RegelZusammenfassen> parameter) {
		// The passed vector is copied element by element, so later changes to that vector do not
		// affect this list.
		synchronized(this.m_parameter) {
			this.m_parameter.clear();
			for (RegelZusammenfassen r : parameter)
				this.m_parameter.add(r);
		}
	}

}
