package de.aldenor.buv.plugin.pua.basis.pua;

import de.aldenor.buv.plugin.pua.basis.pua.daten.ProtokollInformationen;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.config.DynamicObject;
import de.aldenor.pua.prot.client.ProtocolListener;
import de.aldenor.pua.prot.client.ProtocolResultStream;
import de.aldenor.pua.prot.util.ProcessingParameter;
import de.aldenor.pua.prot.util.ProtocolRequestResult;
import de.aldenor.sys.funclib.losb.datk.AtlMeta;
import de.aldenor.sys.funclib.losb.exceptions.FailureException;

import java.util.Vector;

/**
 * Sicht auf ProtokolleUndAuswertungen. Führt Synchronisationen und andere
 * zugriffsvereinfachende Funktionen durch.
 */
public class ZugriffPua {

  /**
   * Aktiviert bzw. deaktiviert die Debug-Ausgaben
   */
  private final boolean _debug = false;

  /**
   * Der Zugriff für diesen Plugin
   */
  private static ZugriffPua _instanz = null;

  /**
   * Enthält alle Methoden die auf die PUA zugreifen.
   */
  private ProtokolleUndAuswertungen m_pua = null;

  /**
   * Privater Konstruktor
   * 
   * @param connection
   *          Verbindung zum Datenverteiler
   */
  private ZugriffPua(ClientDavInterface connection) {
    // Exactly one ProtokolleUndAuswertungen exists per instance, and since _instanz is never
    // replaced, one per process.
    m_pua = new ProtokolleUndAuswertungen(connection);
  }

  /**
   * Liefert die gekapselte Instanz zurück.
   * 
   * @param connection
   *          Verbindung zum Datenverteiler
   * @return Die gekapselte Instanz
   */
  public static ZugriffPua getInstanz(ClientDavInterface connection) {
    // The connection only matters on the very first call; later calls return the existing instance
    // and ignore the argument.
    if (_instanz == null) {
      synchronized (ZugriffPua.class) {
        if (_instanz == null) {
          _instanz = new ZugriffPua(connection);
        }
      }
    }
    return _instanz;
  }

  /**
   * @param id
   *          Eindeutige Identifikationsnummer
   * @return Liefert das Ergebnis (success-code|fail-code) der PUA zurück.
   */
  public ProtocolRequestResult loescheGespeichertesProtokoll(long id) {
    // Every PUA call locks the ZugriffPua class object, the same monitor getInstanz uses, so only
    // one request runs at a time across all callers.
    synchronized (ZugriffPua.class) {
      return m_pua.loescheGespeichertesProtokoll(id);
    }
  }

  /**
   * @return Referenzprotokolle dessen Ergebnisse noch nicht vom Benutzer gelesen
   *         wurden
   */
  public Vector<ProtokollInformationen> getListeUngeleseneProtokolle() {
    // The lock is released on return, so a caller iterating the returned Vector is no longer
    // covered by it.
    synchronized (ZugriffPua.class) {
      return m_pua.getListeUngeleseneProtokolle();
    }
  }

  /**
   * @return Zwischenspeicher mit den gespeicherten Protokollen
   */
  public Vector<ProtokollInformationen> getListeGespeicherteProtokolle() {
    synchronized (ZugriffPua.class) {
      return m_pua.getListeGespeicherteProtokolle();
    }
  }

  /**
   * Aktualisiert bei Bedarf die Liste ungelesener Protokolle des übergebenen
   * Benutzers.
   * 
   * @param benutzer
   *          Benutzername für den die Liste geladen oder aktualisiert werden muss
   * @return TRUE: Aktualisierte Daten geladen FALSE: Daten nicht geladen
   */
  public boolean aktualisiereListeUngeleseneProtokolle(String benutzer) {
    synchronized (ZugriffPua.class) {
      return m_pua.aktualisiereListeUngeleseneProtokolle(benutzer);
    }
  }

  /**
   * Aktualisiert bei Bedarf die Liste der gespeicherten Protokolle.
   * 
   * @param benutzer
   *          Benutzername für den die Liste geladen oder aktualisiert werden muss
   * @return TRUE: Aktualisierte Daten geladen FALSE: Daten nicht geladen
   */
  public boolean aktualisiereListeGespeicherteProtokolle(String benutzer) {
    synchronized (ZugriffPua.class) {
      return m_pua.aktualisiereListeGespeicherteProtokolle(benutzer);
    }
  }

  /**
   * @param id
   *          Eindeutige Identifikationsnummer
   * @return Liefert den Ergebnis-Stream des gewählten Protokolls zurück; ohne die
   *         Protokolle fortlaufend zu scannen. null falls kein Protokoll unter
   *         angegebener id gefunden wurde.
   */
  public ProtocolResultStream zugriffAufUngelesenesProtokoll(long id) {
    synchronized (ZugriffPua.class) {
      return m_pua.zugriffAufUngelesenesProtokoll(id);
    }
  }

  /**
   * @param id
   *          Eindeutige Identifikationsnummer
   * @return Liefert den Ergebnis-Stream des gewählten Protokolls zurück; ohne die
   *         Protokolle fortlaufend zu scannen. null falls kein Protokoll unter
   *         angegebener id gefunden wurde.
   */
  public ProtocolResultStream zugriffAufGespeichertesProtokoll(long id) {
    synchronized (ZugriffPua.class) {
      return m_pua.zugriffAufGespeichertesProtokoll(id);
    }
  }

  /**
   * @param stream
   *          Ergebnisstream der PUA-Abfrage, kann Inhalte, Protokoll- und
   *          Strukturdaten liefern
   * @param protokolInformationen
   *          Weitere Informationen über die Protokolldaten
   * @param ausgabeAlsFrame
   *          wenn true, wird ein Frame mit dem Inhalt und einem
   *          Maximieren-Minimieren-Button erzeugt
   */
  public void printStream(ProtocolResultStream stream,
      ProtokollInformationen protokolInformationen, boolean ausgabeAlsFrame) {
    // The lock is held for the whole output, so every other synchronized call here waits until
    // printing ends.
    synchronized (ZugriffPua.class) {
      m_pua.printStream(stream, protokolInformationen, ausgabeAlsFrame);
    }
  }

  /**
   * @param processingParameter
   *          Parameter für die Protokollmethode
   * @return Ergebnis-Stream der Protokollabfrage
   * @throws FailureException
   *           falls die Protokollerstellung fehlschlägt
   */
  public ProtocolResultStream erstelleProtokollMitSofortigerAusgabe(
      ProcessingParameter processingParameter) throws FailureException {
    // Creation keeps the class lock until m_pua returns, blocking all other locked calls
    // meanwhile.
    synchronized (ZugriffPua.class) {
      return m_pua.erstelleProtokollMitSofortigerAusgabe(processingParameter);
    }
  }

  /**
   * @param processingParameter
   *          Parameter für die Protokollmethode
   * @return Ergebnis-Stream der Protokollabfrage
   * @throws FailureException
   *           falls die Protokollerstellung fehlschlägt
   */
  public ProtocolResultStream erstelleProtokollOhneAusgabe(
      ProcessingParameter processingParameter) throws FailureException {
    synchronized (ZugriffPua.class) {
      return m_pua.erstelleProtokollOhneAusgabe(processingParameter);
    }
  }

  /**
   * Bricht die Erstellung des Protokolls ab.
   * 
   * @param id
   *          Eindeutige Identifikationsnummer
   * @return Liefert das Ergebnis (success-code|fail-code) der PUA zurück.
   */
  public ProtocolRequestResult abbruchProtokollerstellung(long id) {
    synchronized (ZugriffPua.class) {
      return m_pua.abbruchProtokollerstellung(id);
    }
  }

  /**
   * @param skript
   *          In der Konfiguration vorhandenes Skript
   * @param beschreibung
   *          Beschreibung des Skripts
   * @param laengeArray
   *          Metainformationen des Skripts
   * @return Liefert das Ergebnis (success-code|fail-code) der PUA zurück.
   */
  public ProtocolRequestResult holeSkriptInformationen(DynamicObject skript,
      StringBuffer beschreibung, AtlMeta laengeArray) {
    synchronized (ZugriffPua.class) {
      return m_pua.holeSkriptInformationen(skript, beschreibung, laengeArray);
    }
  }

  /**
   * Protokoll-Listener registrieren
   * 
   * @param listener
   *          Listener vom Typ ProtocolListener
   * @return Ergebnis der PUA
   * @throws FailureException
   *           falls die Registrierung fehlschlägt
   */
  public ProtocolRequestResult addProtokollListener(ProtocolListener listener)
      throws FailureException {
    // Registration runs without the class lock, so it can overlap a locked call in progress.
    return m_pua.addProtokollListener(listener);
  }

  /**
   * Protokoll-Listener deregistrieren
   * 
   * @param listener
   *          Listener vom Typ ProtocolListener
   * @return Ergebnis der PUA
   * @throws FailureException
   *           falls die Deregistrierung fehlschlägt
   */
  public ProtocolRequestResult removeProtokollListener(ProtocolListener listener)
      throws FailureException {
    // Like registration, deregistration runs outside the class lock.
    return m_pua.removeProtokollListener(listener);
  }
}
