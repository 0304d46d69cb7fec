package de.aldenor.sba.plugin.parameter.steuerungskern.daten;

public class Richtung {

  /**
   * Arbeitsrichtung im Vorgaenger/Nachfolgerbaum
   */
  public enum ArbeitsRichtungVN {
    /**
     * Kodierung 0 is Nachfolger and 1 is Vorgänger.
     */
    NACHFOLGER("Nachfolger", 0),
    /**
     * The umlaut is written as an escape. Name lookups must match "Vorgänger" with the umlaut.
     */
    VORGAENGER("Vorg\u00E4nger", 1);

    /**
     * Internes Kodierindex für Vergleiche
     */
    private int m_kodierung;

    /**
     * Anzeigetext der Richtung
     */
    private String m_name;

    /**
     * Konstruktor
     */
    ArbeitsRichtungVN(String name, int kodierung) {
      this.m_name = name;
      this.m_kodierung = kodierung;
    }

    /**
     * Methode, um das Kodierindex zurückzugeben
     *
     * @return Kodierindex
     */
    public int getKodierung() {
      return this.m_kodierung;
    }

    /**
     * Methode, um die entsprechende Richtung
     * anhand ihres internen Indexes zu bekommen
     *
     * @param kodierung Kodierindex der Richtung
     * @return entsprechender Richtung
     */
    public ArbeitsRichtungVN getRichtung(int kodierung) {

      // Instance method that searches all constants. Codes other than 0 and 1 give null.
      for (ArbeitsRichtungVN r : values()) {
        if (r.getKodierung() == kodierung) {
          return r;
        }
      }

      return null;
    }

    /**
     * Methode, um die entsprechende Richtung
     * anhand des Namens zu bekommen
     *
     * @param nameRichtung Namen der Richtung
     * @return Richtung
     */
    public static ArbeitsRichtungVN getRichtung(String nameRichtung) {

      // Exact, case-sensitive match on the display name. No match gives null.
      for (ArbeitsRichtungVN r : values()) {
        if (r.getName().equals(nameRichtung)) {
          return r;
        }
      }

      return null;
    }

    /**
     * Methode, um den Namen der Richtung zurückzugeben
     *
     * @return Namen
     */
    public String getName() {
      return this.m_name;
    }

    /**
     * Methode, um den Namen zu setzen
     *
     * @param name Text
     */
    public void setName(String name) {
      // Changes the shared constant, so later name lookups need the new text.
      this.m_name = name;
    }

    public void setKodierung(int kodierung) {
      this.m_kodierung = kodierung;
    }

  }

  /**
   * Has no Kodierung; only the constant itself or its ordinal identifies it.
   */
  public enum ArbeitsRichtungQL {
    QUERRICHTUNG, LAENGSRICHTUNG;
  }
}
