package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.ausfallGleichesZeichen;

import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.sba.plugin.parameter.steuerungskern.daten.WVZInhalt;
import de.aldenor.sba.plugin.parameter.steuerungskern.tools.Tools;

/**
 * Die Parameter-Daten der Regelung 'Ausfall gleicher Zeichen'.
 * 
 * 
 */

public class RegelAusfallGleichesZeichen {
    /**
     * Schaltgrund, fuer den die Regel gueltig sein soll.
     */
    private Aspect m_schaltgrundRegel;
    /**
     * Aktuell angezeigter Inhalt.
     */
    private WVZInhalt m_anzeigenInhalt = new WVZInhalt();
    /**
     * Inhalt der aktuell vom Algorithmus angefordert wird.
     */
    private WVZInhalt m_angeforderterAnzeigenInhalt = new WVZInhalt();
    /**
     * Flag, ob Zeiten fuer andere Zeichen geprueft werden sollen.
     */
    private boolean m_pruefeAndereZeichen;

	/**
	 * Standardkonstruktor.
	 */
	public RegelAusfallGleichesZeichen() {
		// nicht notwendig
	}

    /**
     * Konstruktor, belegt die Attribute direkt.
     * 
     * @param schaltgrund
     *            Schaltgrund
     * @param x
     *            akt. Anzeigen-Inhalt
     * @param y
     *            angeforderter Anzeigen-Inhalt
     * @param pruefeAndereZeichen
     *            true, wenn Zeiten fuer andere Zeichen geprueft werden sollen
     */
    public RegelAusfallGleichesZeichen(Aspect schaltgrund, WVZInhalt x, WVZInhalt y,
            boolean pruefeAndereZeichen) {
        // The given objects are stored by reference, not copied. Later changes to x or y by the
        // caller appear in this rule, and auswerteAttributgruppe() would fill them in place.
        m_schaltgrundRegel = schaltgrund;
        m_anzeigenInhalt = x;
        m_angeforderterAnzeigenInhalt = y;
        m_pruefeAndereZeichen = pruefeAndereZeichen;
    }

    /**
     * Liefere dem Anzeigen-Inhalt.
     * 
     * @return Anzeigen-Inhalt.
     */
    public WVZInhalt getAnzeigenInhalt() {
        return m_anzeigenInhalt;
    }

    /**
     * Setzte den Anzeigen-Inhalt.
     * 
     * @param anzeigenInhalt
     *            der gesetzte Anzeigen-Inhalt.
     */
    public void setAnzeigenInhalt(WVZInhalt anzeigenInhalt) {
        // Stored by reference, like the constructor arguments.
        m_anzeigenInhalt = anzeigenInhalt;
    }

    /**
     * Liefere den Inhalt der aktuell vom Algorithmus angefordert wird.
     * 
     * @return Inhalt der aktuell vom Algorithmus angefordert wird.
     */
    public WVZInhalt getAngeforderterAnzeigenInhalt() {
        return m_angeforderterAnzeigenInhalt;
    }

    /**
     * Setze den angeforderten Anzeigen-Inhalt.
     * 
     * @param angeforderterAnzeigenInhalt
     *            der gesetzte angeforderte Anzeigen-Inhalt.
     */
    public void setAngeforderterAnzeigenInhalt(WVZInhalt angeforderterAnzeigenInhalt) {
        m_angeforderterAnzeigenInhalt = angeforderterAnzeigenInhalt;
    }

    /**
     * Es folgt die Auswertung der Attributgruppe "RegelnAusfallGleichesZeichen".<br>
     * Beispiel fuer den Parameter in der Konfiguration:<br>
     * <br>
     * Regeln<br>
     * . [6] RegelnAusfallGleichesZeichen
     * <ul>
     * <li>. SchaltgrundRegel=Bestimmung_Weiterbetrieb_WVZMOD_Parameter
     * <li>. PruefeAndereZeichen=Ja
     * <li>. Anzeigeinhalt.Zeichen=... Richtung=...
     * <li>. AngeforderterAnzeigeInhalt.Zeichen=... Richtung=...
     * </ul>
     * @param data
     *            Attributgruppe.
     * @param schaltgrundAllgemein
     *            allgemeinen Schaltgrund.
     */
    public void auswerteAttributgruppe(Data data, Aspect schaltgrundAllgemein) {
        // The referenced object must be an Aspect, otherwise the cast fails. An unset reference is
        // handled by the null check below.
        m_schaltgrundRegel = (Aspect) data.getReferenceValue("SchaltgrundRegel").getSystemObject();
        String jaNein = data.getItem("PruefeAndereZeichen").asTextValue().getText();
        // Only the text "Ja", in any letter case, counts as true. Any other text gives false.
        m_pruefeAndereZeichen = jaNein.equalsIgnoreCase("Ja");

        // The rule's own switching reason takes precedence. Only if it is missing is the general
        // one used, and that may itself be null.
        if (m_schaltgrundRegel == null) {
            m_schaltgrundRegel = schaltgrundAllgemein;
        }

        Data anzeigenInhalt = data.getItem("Anzeigeinhalt");
        // Both contents are filled in place into the objects already held by this rule, not
        // replaced by new ones.
        m_anzeigenInhalt.auswerteAttributgruppe(anzeigenInhalt);

        Data angeforderterAnzeigenInhalt = data.getItem("AngeforderterAnzeigeInhalt");
        m_angeforderterAnzeigenInhalt.auswerteAttributgruppe(angeforderterAnzeigenInhalt);
    }

    /**
     * Liefere den Schaltgrund {@link #m_schaltgrundRegel} Eines Zeichens,
     * bei dem die Parameter, die dort enthaltenenen Regeln gueltig sind.
     * 
     * @return Schaltgrund
     */
    public Aspect getSchaltgrundRegel() {
        return m_schaltgrundRegel;
    }

    /**
     * Setze den Schaltgrund {@link #m_schaltgrundRegel} eines Zeichens,
     * bei dem die Parameter, die dort enthaltenden Regeln gueltig sind.
     * 
     * @param schaltgrundRegel
     *            Schaltgrund
     */
    public void setSchaltgrundRegel(Aspect schaltgrundRegel) {
        m_schaltgrundRegel = schaltgrundRegel;
    }

	@Override
	public String toString() {
		String s = "";

		// The switching reason is not part of the text.
		s += "X = " + Tools.getWVZInhalt(m_anzeigenInhalt) + "\n";
		s += "Y = " + Tools.getWVZInhalt(m_angeforderterAnzeigenInhalt) + "\n";
		s += "Andere Zeichen prüfen: " + isPruefeAndereZeichen() + "\n";

		return s;
	}

	/**
	 * Flag, ob fuer andere Zeichen die Zeit geprueft werden soll.
	 * 
	 * @return the pruefeAndereZeichen
	 */
	public boolean isPruefeAndereZeichen() {
		return m_pruefeAndereZeichen;
	}

	/**
	 * Sets the flag, ob fuer andere Zeichen die Zeit geprueft werden soll.
	 * 
	 * @param pruefeAndereZeichen
	 *            the pruefeAndereZeichen to set
	 */
	public void setPruefeAndereZeichen(boolean pruefeAndereZeichen) {
		m_pruefeAndereZeichen = pruefeAndereZeichen;
	}

}
