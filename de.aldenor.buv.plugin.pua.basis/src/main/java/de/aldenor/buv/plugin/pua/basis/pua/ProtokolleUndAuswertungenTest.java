package de.aldenor.buv.plugin.pua.basis.pua;

import de.aldenor.buv.plugin.pua.basis.pua.daten.ProtokollInformationen;
import de.aldenor.buv.rw.rw.dav.BenutzerAngemeldet;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.config.DataModel;
import de.aldenor.pua.prot.client.ProtocolResultStream;
import de.aldenor.sys.funclib.application.StandardApplication;
import de.aldenor.sys.funclib.application.StandardApplicationRunner;
import de.aldenor.sys.funclib.commandLineArgs.ArgumentList;
import de.aldenor.sys.funclib.debug.Debug;

import java.text.SimpleDateFormat;
import java.util.Iterator;

/**
 * Hauptklasse (Konsolen-Version)
 */
public class ProtokolleUndAuswertungenTest implements StandardApplication {

  /**
   * Protokoll-Debugger
   */
  private static Debug m_debug;

  /**
   * Verbindung zum Datenverteiler
   */
  private ClientDavInterface m_connection = null;

  /**
   * Zugriff auf die Betriebssystemobjekte des Datenmodells
   */
  private DataModel m_dataModel;

  /**
   * Created in initialize from the connection and used for both queries below.
   */
  private ProtokolleUndAuswertungen m_protokolleUndAuswertungen;

  /**
   * Date and time run together with no separator between year and hour, and the milliseconds
   * follow a colon.
   */
  protected final static SimpleDateFormat m_sdf = new SimpleDateFormat(
      "dd.MM.yyyyHH:mm:ss:SSS");

  /**
   * Hauptmethode
   * 
   * @param args
   *          Kommandozeilen-Parameter
   */
  public static void main(final String[] args) {
    // The runner calls parseArguments first and initialize only after the connection to the data
    // distributor is up.
    StandardApplicationRunner.run(new ProtokolleUndAuswertungenTest(), args);
  }

  /**
   * Initialisiert den Logger und protokolliert die Kommandozeilen-Argumente. Wird von
   * {@link de.aldenor.sys.funclib.application.StandardApplicationRunner} am Beginn des
   * Programmes aufgerufen.
   * 
   * @param argumentList
   *          Kommandozeilen-Argumente
   * @throws Exception
   *           falls dabei ein Fehler aufgetreten ist
   */
  public void parseArguments(final ArgumentList argumentList) throws Exception {

    m_debug = Debug.getLogger();

    m_debug.fine("argumentList = " + argumentList);
  }

  /**
   * Führt die Analyse durch und zeigt das Ergebnis in der Konsole an Wird von
   * {@link de.aldenor.sys.funclib.application.StandardApplicationRunner} nach dem
   * erfolgreichen Verbindungsaufbau aufgerufen.
   * 
   * @param connection
   *          Verbindung zum Datenverteiler
   * @throws Exception
   *           falls dabei ein Fehler aufgetreten ist
   */
  public void initialize(ClientDavInterface connection) throws Exception {
    // Any exception from either query is printed and swallowed, so "Ende!!!" is always printed and
    // initialize never throws.
    try {
      m_connection = connection;
      m_dataModel = connection.getDataModel();
      m_protokolleUndAuswertungen = new ProtokolleUndAuswertungen(m_connection);
      System.out.println("Archiv verfügbar "
          + m_connection.getArchive().isArchiveAvailable());

      // Aktuelle Liste mit ungelesenen Referenzprotokollen
      {
        // The list is printed only when the update reports true; false skips the listing entirely.
        boolean ok = m_protokolleUndAuswertungen
            .aktualisiereListeUngeleseneProtokolle(BenutzerAngemeldet.getInstanz()
                .getName());
        if (ok) {
          System.out.println("Liste ungelesene Protokolle:");
          Iterator<ProtokollInformationen> protokolle = m_protokolleUndAuswertungen
              .getListeUngeleseneProtokolle().iterator();
          while (protokolle.hasNext()) {
            ProtokollInformationen protokoll = protokolle.next();
            System.out.println("- " + protokoll);
          }
        }
      }

      // Ausgewähltes Protokoll
      {
        System.out.println("Ungelesenes Protokoll:");
        // Requests a fixed id; a null result means nothing is stored under that id, and a message
        // is printed instead.
        ProtocolResultStream rueckgabe = m_protokolleUndAuswertungen
            .zugriffAufUngelesenesProtokoll(1249999944687L);
        if (rueckgabe != null) {
          m_protokolleUndAuswertungen.printStream(rueckgabe);
        } else {
          System.out.println("Protokoll nicht verfügbar !");
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    System.out.println("Ende!!!");
  }
}
