package de.aldenor.buv.plugin.pua.basis.pua.daten;

/**
 * Kapselt die Informationen zu einem Skript.
 */
public class SkriptInformationen {
  
  /**
   * Pid des Skripts.
   */
  private String    m_pid			= "";
  
  /**
   * Name des Skripts zum Anzeigen.
   */
  private String    m_name			= "";
  
  /**
   * Beschreibung des Skripts zum Anzeigen.
   */
  private String    m_beschreibung	= "";
  
  /**
   * Autor des Skripts zum Anzeigen.
   */
  private String    m_autor			= "";
  
  /**
   * Status des Skripts zum Anzeigen.
   */
  private String    m_status		= "";
  
  /**
   * Datum des Skripts zum Anzeigen.
   */
  private String    m_datum			= "";
  
  /**
   * SkriptDatei des Skripts zum Anzeigen.
   */
  private String    m_skriptDatei	= "";

  /**
   * Kapselt alle Informationen, die zu einem bestimmten Skript vorliegen. Für
   * null-Werte bleibt jeweils der Leerstring erhalten.
   */
  public SkriptInformationen(String pid, String name, String beschreibung, String autor,
      String status, String datum, String skriptDatei) {
    super();

    // Each argument is checked on its own, so a single null, say for datum, still leaves "" while
    // the others are taken over.
    if (pid != null)
      m_pid = pid;

    if (name != null)
      m_name = name;

    if (beschreibung != null)
      m_beschreibung = beschreibung;

    if (autor != null)
      m_autor = autor;

    if (status != null)
      m_status = status;

    if (datum != null)
      m_datum = datum;

    if (skriptDatei != null)
      m_skriptDatei = skriptDatei;

  }

  @Override
  public String toString() {
    // Every entry, including the last one, is followed by ", ".
    StringBuffer sb = new StringBuffer();

    sb.append("Pid: " + getPid() + ", ");
    sb.append("Name: " + getName() + ", ");
    sb.append("Beschreibung: " + getBeschreibung() + ", ");
    sb.append("Autor: " + getAutor() + ", ");
    sb.append("Status: " + getStatus() + ", ");
    sb.append("Datum: " + getDatum() + ", ");
    sb.append("SkriptDatei: " + getSkriptDatei() + ", ");

    return sb.toString();
  }

  public String getPid() {
    return m_pid;
  }

  public String getName() {
    return m_name;
  }

  public String getBeschreibung() {
    return m_beschreibung;
  }

  public String getAutor() {
    return m_autor;
  }

  public String getStatus() {
    return m_status;
  }

  public String getDatum() {
    return m_datum;
  }

  public String getSkriptDatei() {
    return m_skriptDatei;
  }
}
