package de.aldenor.buv.plugin.pua.basis.protokolle;

/**
 * Containerklasse, worin die zu einer Protokollaktion passenden Parameter enthalten sind.
 * 
 */
public class VorbereiteteProtokolleDefinition {

  /**
   * Name der aktion.
   */
  private String m_aktion;

  /**
   * Skript.
   */
  private String m_skript;

  /**
   * Aspekt.
   */
  private String m_aspekt;

  /**
   * Objekttyp.
   */
  private String m_objektTyp;

  /**
   * Titel fuer das Protokoll.
   */
  private String m_titel;

  /**
   * Konstruktor.
   * 
   * @param aktion
   *          Die Aktion
   * @param skript
   *          Parameter des Skriptes
   * @param aspekt
   *          Parameter des Aspektes
   * @param objektTyp
   *          Parameter des Objekttyps
   * @param titel
   *          der Titel des Protokolls
   */
  public VorbereiteteProtokolleDefinition(String aktion, String skript, String aspekt,
                                          String objektTyp, String titel) {

    // Values are stored as given without checks, so nulls pass straight through to the getters.
    m_aktion = aktion;
    m_skript = skript;
    m_aspekt = aspekt;
    m_objektTyp = objektTyp;
    m_titel = titel;
  }

  /**
   * Liefert die Aktion.
   * 
   * @return die Aktion
   */
  public String getAktion() {

    return m_aktion;
  }

  /**
   * Ändert die Aktion.
   * 
   * @param aktion
   *          die Aktion
   */
  public void setAktion(final String aktion) {

    // The setters make a definition mutable. getProtokollDefinition hands out the stored object
    // itself, so changing it alters the entry for every later caller.
    m_aktion = aktion;
  }

  /**
   * Liefert das Skript.
   * 
   * @return das Skript
   */
  public String getSkript() {

    return m_skript;
  }

  /**
   * Ändert das Skript.
   * 
   * @param skript
   *          das Skript
   */
  public void setSkript(String skript) {

    m_skript = skript;
  }

  /**
   * Liefert den Aspekt.
   * 
   * @return der Aspekt
   */
  public String getAspekt() {

    return m_aspekt;
  }

  /**
   * Ändert den Aspekt.
   * 
   * @param aspekt
   *          der Aspekt
   */
  public void setAspekt(String aspekt) {

    m_aspekt = aspekt;
  }

  /**
   * Liefert den Objekttyp.
   * 
   * @return der Objekttyp
   */
  public String getObjektTyp() {

    return m_objektTyp;
  }

  /**
   * Ändert den Objekttyp.
   * 
   * @param objektTyp
   *          der Objekttyp
   */
  public void setObjektTyp(String objektTyp) {

    m_objektTyp = objektTyp;
  }

  /**
   * Liefert den Protokolltitel.
   * 
   * @return der Protokolltitel
   */
  public String getTitel() {

    return m_titel;
  }

  /**
   * Ändert Protokolltitel.
   * 
   * @param titel
   *          der Protokolltitel
   */
  public void setTitel(String titel) {

    m_titel = titel;
  }

}
