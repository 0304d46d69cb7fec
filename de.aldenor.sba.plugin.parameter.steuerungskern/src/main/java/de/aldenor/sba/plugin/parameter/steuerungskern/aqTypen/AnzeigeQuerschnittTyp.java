package de.aldenor.sba.plugin.parameter.steuerungskern.aqTypen;

/**
 * There is currently one type only, with Kodierung 0.
 */
public enum AnzeigeQuerschnittTyp {
  TYP1("Typ 1", 0);

  /**
   * Internes Kodierindex für Vergleiche
   */
  private int m_kodierung;

  /**
   * Anzeigetext des Typs
   */
  private String m_name;

  /**
   * Konstruktor
   */
  AnzeigeQuerschnittTyp(String name, int kodierung) {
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
  public AnzeigeQuerschnittTyp getRichtung(int kodierung) {
    // Called on an instance but searches all constants. An unknown Kodierung gives null.
    for (AnzeigeQuerschnittTyp r : values()) {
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
  public static AnzeigeQuerschnittTyp getRichtung(String nameRichtung) {
    // Exact, case-sensitive match on the display name. No match, including null, gives null.
    for (AnzeigeQuerschnittTyp r : values()) {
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
    // Enum constants are shared, so this changes the name for every user and for lookups by name.
    this.m_name = name;
  }

  public void setKodierung(int kodierung) {
    this.m_kodierung = kodierung;
  }

}
