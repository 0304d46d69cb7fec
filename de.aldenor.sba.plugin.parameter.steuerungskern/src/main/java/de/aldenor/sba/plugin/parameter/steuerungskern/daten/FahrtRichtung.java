package de.aldenor.sba.plugin.parameter.steuerungskern.daten;

/**
 * Two directions with Kodierung 0 and 1 and a short Kuerzel each.
 */
public enum FahrtRichtung {
  DRESDEN("Dresden", "DD", 0),
  MAGDEBURG("Magdeburg", "MD", 1);

  /**
   * Internes Kodierindex für Vergleiche
   */
  private int m_kodierung;

  /**
   * Anzeigetext der Richtung
   */
  private String m_name;

  /**
   * Anzeigetext Kürzel
   */
  private String m_kuerzel;

  /**
   * Konstruktor
   */
  FahrtRichtung(String name, String kuerzel, int kodierung) {
    this.m_name = name;
    this.m_kuerzel = kuerzel;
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
  public FahrtRichtung getRichtung(int kodierung) {
    // Searches all constants even though it is called on an instance. Codes other than 0 and 1
    // give null.
    for (FahrtRichtung r : values()) {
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
  public static FahrtRichtung getRichtung(String nameRichtung) {
    // Matches the full display name only, never the Kuerzel. No match gives null.
    for (FahrtRichtung r : values()) {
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
    // Constants are shared, so this renames the direction everywhere and changes name lookups.
    this.m_name = name;
  }

  public void setKodierung(int kodierung) {
    this.m_kodierung = kodierung;
  }

  /**
   * @return the m_kuerzel
   */
  public String getKuerzel() {
    return m_kuerzel;
  }

  /**
   * @param kuerzel the kuerzel to set
   */
  public void setKuerzel(String kuerzel) {
    // Changes the Kuerzel of the shared constant for all users.
    this.m_kuerzel = kuerzel;
  }

}
