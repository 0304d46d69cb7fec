package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.zusammenfassen;

import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.sba.plugin.parameter.steuerungskern.daten.WVZInhalt;
import de.aldenor.sba.plugin.parameter.steuerungskern.tools.Tools;

/**
 * One rule: the display content X, the content Y of the preceding or following sign, the requested
 * content Z, and the switching reason the rule applies to.
 */
public class RegelZusammenfassen {

    /**
     * Schaltgrund für diese Regel
     */
    private Aspect m_schaltgrundRegel;
    
    /**
     * Inhalt für Anzeige
     */
    private WVZInhalt m_anzeigenInhalt = new WVZInhalt();

    /**
     * Inhalt für Anzeige des Vorgängers/Nachfolgers
     */
    private WVZInhalt m_anzeigenInhaltVorgaengerNachfolger = new WVZInhalt();

    /**
     * Inhalt für die zu unterstützende Anzeige
     */
    private WVZInhalt m_angeforderterAnzeigenInhalt = new WVZInhalt();

    /**
     * Standardkonstruktor
     */
    public RegelZusammenfassen() {
    }

    /**
     * Konstruktor
     * @param schaltgrund der Schaltgrund
     * @param x Inhalt für Anzeige
     * @param y Inhalt für Anzeige des Vorgängers/Nachfolgers
     * @param z Inhalt für die zu unterstützende Anzeige
     */
    public RegelZusammenfassen(Aspect schaltgrund, WVZInhalt x, WVZInhalt y, WVZInhalt z) {
        // Goes through the setters, so the passed objects are stored by reference.
        setSchaltgrundRegel(schaltgrund);
        setAnzeigenInhalt(x);
        setAnzeigenInhaltVorgaengerNachfolger(y);
        setAngeforderterAnzeigenInhalt(z);
    }

    /**
     * Gibt die Bits für die Anzeige zurück
     * @return Die Bits für die Anzeige
     */
    public WVZInhalt getAnzeigenInhalt() {
        // Returns the stored object itself, so changes made by the caller also change this rule.
        return this.m_anzeigenInhalt;
    }

    /**
     * Setzt die Bits für die Anzeige
     * @param anzeigenInhalt Die Bits für die Anzeige
     */
    public void setAnzeigenInhalt(WVZInhalt anzeigenInhalt) {
        this.m_anzeigenInhalt = anzeigenInhalt;
    }

    /**
     * Gibt die Bits für die Anzeige des Vorgängers/Nachfolgers zurück
     * @return Die Bits für die Anzeige des Vorgängers/Nachfolgers
     */
    public WVZInhalt getAnzeigenInhaltVorgaengerNachfolger() {
        return this.m_anzeigenInhaltVorgaengerNachfolger;
    }

    /**
     * Setzt die Bits für die Anzeige des Vorgängers/Nachfolgers
     * @param anzeigenInhaltVorgaengerNachfolger Die Bits für die Anzeige des Vorgängers/Nachfolgers
     */
    public void setAnzeigenInhaltVorgaengerNachfolger(
            WVZInhalt anzeigenInhaltVorgaengerNachfolger) {
        this.m_anzeigenInhaltVorgaengerNachfolger = anzeigenInhaltVorgaengerNachfolger;
    }

    /**
     * Gibt die Bits für die zu unterstützende Anzeige zurück
     * @return die Bits für die zu unterstützende Anzeige
     */
    public WVZInhalt getAngeforderterAnzeigenInhalt() {
        return this.m_angeforderterAnzeigenInhalt;
    }

    /**
     * Setzt die Bits für die zu unterstützende Anzeige
     * @param angeforderterAnzeigenInhalt Die Bits für die zu unterstützende Anzeige
     */
    public void setAngeforderterAnzeigenInhalt(WVZInhalt angeforderterAnzeigenInhalt) {
        this.m_angeforderterAnzeigenInhalt = angeforderterAnzeigenInhalt;
    }
    
    /**
     * Wertet die konfigurationsAnfrageAuswertungen_IAP aus (Regeln)
     * @param data die Daten einer Regel
     * @param schaltgrundAllgemein Objekte zum Bestimmen eines Default-Wertes 
     *     für den SchaltgrundAllgemein (kurz: für diesen WVZ-Typ)
     */
    public void auswerteAttributgruppe(Data data, Aspect schaltgrundAllgemein) {
    	// A reference that points to no object yields null here. In that case the general
    	// switching reason for this sign type is used.
    	this.m_schaltgrundRegel = (Aspect) data.getReferenceValue("SchaltgrundRegel").getSystemObject();
    	if (this.m_schaltgrundRegel == null)
    		this.m_schaltgrundRegel = schaltgrundAllgemein;
    		
        Data anzeigenInhalt = data.getItem("Anzeigeinhalt");
        // The contents are parsed into the existing WVZInhalt objects rather than into new ones,
        // so references handed out earlier see the new values.
        this.m_anzeigenInhalt.auswerteAttributgruppe(anzeigenInhalt);
        Data anzeigenInhaltVorgaengerNachfolger = data
                .getItem("AnzeigeinhaltVorg\u00e4ngerNachfolger");
        this.m_anzeigenInhaltVorgaengerNachfolger
                .auswerteAttributgruppe(anzeigenInhaltVorgaengerNachfolger);
        Data angeforderterAnzeigenInhalt = data.getItem("AngeforderterAnzeigeInhalt");
        this.m_angeforderterAnzeigenInhalt.auswerteAttributgruppe(angeforderterAnzeigenInhalt);
    }
    
    /*
     * SchaltgrundRegel
     */
    /**
     * Gibt den SchaltgrundRegel zurück
     * @return Der SchaltgrundRegel
     */
    public Aspect getSchaltgrundRegel() {
        return this.m_schaltgrundRegel;
    }
    /**
     * Setzt den SchaltgrundRegel
     * @param schaltgrundRegel Der SchaltgrundRegel
     */
    public void setSchaltgrundRegel(Aspect schaltgrundRegel) {
        this.m_schaltgrundRegel = schaltgrundRegel;
    }

    /**
     * Gibt diese Regel als String zurück
     * @return Diese Regel als String
     */
    @Override
    public String toString() {
        // The switching reason is not part of the text, so two rules that differ only in that
        // reason print the same.
        String s = "";
        s += "X = " + Tools.getWVZInhalt(this.m_anzeigenInhalt) + "\n";
        s += "Y = " + Tools.getWVZInhalt(this.m_anzeigenInhaltVorgaengerNachfolger) + "\n";
        s += "Z = " + Tools.getWVZInhalt(this.m_angeforderterAnzeigenInhalt) + "\n";
        return s;
    }
}
