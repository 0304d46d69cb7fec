/*
 * Runs a system test of OberflaechenBerechtigung against a DaV connection on the local host.
 * setUpBeforeClass sets credentials and command-line parameters, connects, waits for system-object
 * preloading, registers five OberflaechenFunktion objects and adds a listener to DaVKommunikation.
 * systemTest writes a permission table to kv.testKonfiguration and assigns permission classes to
 * two users, then runs the permission check for every registered function on the SWT UI thread.
 * The listener records each function it is told about as "true" or "false" in the shared
 * _resultMap, which the test compares against fixed expectations. tearDownAfterClass removes
 * functions and listener, disconnects and then stops _standIn.
 */
package de.aldenor.buv.rw.basislib.berechtigung;

import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.buv.rw.rw.dav.datenbasis.prelader.DaVPreLader;
import de.aldenor.buv.rw.rw.kommandozeilenparameter.KmdParameter;
import de.aldenor.buv.rw.rw.kommandozeilenparameter.Kommandozeilenparameter;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.dav.standin.DavStandIn;
import de.aldenor.sys.funclib.vewdynobj.VerwaltungDynObj;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.eclipse.swt.widgets.Display;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Funktionales System-Testen der OberflaechenBerechtigung. Berechtigungsparameter werden ueber die Kommandozeile realisiert
 */
public class OberflaechenBerechtigungTest {

  /**
   * Singleton connection handle, configured and connected once in setUpBeforeClass and
   * disconnected in tearDownAfterClass.
   */
  private static DaVVerbindung                  _daVVerbindung    = null;

  /**
   * Taken from DaVKommunikation after a successful connect; parametriere, parametriereObjekt and
   * systemTest use it for data-model lookups and to create Data.
   */
  private static ClientDavInterface             _connection       = null;

  /**
   * Added to DaVKommunikation in setUpBeforeClass and removed in tearDownAfterClass; its two
   * callbacks are the only code that writes _resultMap.
   */
  private static IOberflaechenBerechtigungZuhoerer _zuhoerer         = null;

  /**
   * Maps a function name to "true" when it appears in a Freigabe function list of freigabe, or
   * "false" when it appears in a Sperrung function list of sperrung; a later event overwrites an
   * earlier entry for the same name. Every access synchronizes on the map, because the listener
   * writes it while systemTest clears and reads it.
   */
  private static HashMap<String, String>        _resultMap        = new HashMap<String, String>();

  /**
   * f1 to f5 are registered with OberflaechenBerechtigung in setUpBeforeClass and removed in
   * tearDownAfterClass; their names are the five keys systemTest checks.
   */
  private static OberflaechenFunktion           f1;

  private static OberflaechenFunktion           f2;

  private static OberflaechenFunktion           f3;

  private static OberflaechenFunktion           f4;

  private static OberflaechenFunktion           f5;

  /**
   * Polled in setUpBeforeClass through istInitialesLadenAbgeschlossen until initial loading of
   * system objects ends.
   */
  private static DaVPreLader                    _preLader;

  /**
   * Started with port 0 so a free port is chosen; getPort then supplies the real port to the
   * connection.
   */
  private static DavStandIn                     _standIn;


  /**
   * Milliseconds slept after each of the three parameter writes in parametriere, so one
   * parametriere call takes at least 30 seconds.
   */
  private final static long                     _sleepTimeout     = 10000;

  /**
   * @throws java.lang.Exception
   */
  @BeforeClass
  public static void setUpBeforeClass() throws Exception {
    _daVVerbindung = DaVVerbindung.getInstanz();
    // Blocks this thread for about 3000 ms: warte starts a helper thread that sleeps and then
    // notifies the waiting caller.
    Warten warten = new Warten();
    warten.warte(3000);
    System.out.println("===OberflaechenBerechtigungTest1 - Start===");
    _daVVerbindung.setDaVBenutzer("Tester");
    _daVVerbindung.setDaVPasswort("geheim");
    // The DaV stand-in runs on 127.0.0.1 on a free port.
    _standIn = DavStandIn.start(0);
    _daVVerbindung.setDaVIp("127.0.0.1");
    // The port is read from _standIn only after start(0) has chosen it.
    _daVVerbindung.setDaVPort(_standIn.getPort());
    // The three parameters go into the Kommandozeilenparameter singleton before
    // baueVerbindungMitDaVAuf runs; the -oberflaechenObjekt value names the same object that
    // parametriere later writes the permission table to.
    KmdParameter kmdParameter1 = new KmdParameter("-berechtigungsKonzept", "true");
    Kommandozeilenparameter.getInstanz().setKommandoZeilenParameter(kmdParameter1);
    KmdParameter kmdParameter2 = new KmdParameter("-oberflaechenObjekt", "kv.testKonfiguration");
    Kommandozeilenparameter.getInstanz().setKommandoZeilenParameter(kmdParameter2);
    KmdParameter kmdParameter3 = new KmdParameter("-davSystemObjekteVorladen", "true");
    Kommandozeilenparameter.getInstanz().setKommandoZeilenParameter(kmdParameter3);

    // On false the else branch fails the whole class, so no test runs without a connection.
    boolean baueVerbindungMitDaVAuf = _daVVerbindung.baueVerbindungMitDaVAuf();
    if(baueVerbindungMitDaVAuf) {
      System.out.println("DaV-Verbindung aktiv: " + _daVVerbindung.istDaVVerbindungAktiv());
      _connection = DaVKommunikation.getInstanz().getConnection();
      System.out.println("Beginn Initiales Laden SystemObjekte");
      _preLader = DaVPreLader.getInstanz();
      // Spins without sleep or timeout; setup does not return until the preloader reports
      // completion.
      while(!_preLader.istInitialesLadenAbgeschlossen()) {
        // Warten bis Vorladen fertig ist...
      }
      System.out.println("Initiales Laden SystemObjekte abgeschlossen");

      // Funktionen anmelden
      f1 = new OberflaechenFunktion("SichtObjektzusammenstellungOk", _zuhoerer, "Aktionen", "Ok");
      f2 = new OberflaechenFunktion("SichtObjektzusammenstellungAbbrechen", _zuhoerer, "Aktionen", "Abbrechen");
      f3 = new OberflaechenFunktion("SichtObjektzusammenstellungHilfe", _zuhoerer, "Aktionen", "Hilfe");
      f4 = new OberflaechenFunktion("SichtObjektzusammenstellungHinzufuegen", _zuhoerer, "Aktionen", "Hinzufuegen");
      f5 = new OberflaechenFunktion("SichtObjektzusammenstellungLoeschen", _zuhoerer, "Aktionen", "Loeschen");
      OberflaechenBerechtigung.getInstanz().hinzufuegenOberflaechenFunktion(f1);
      OberflaechenBerechtigung.getInstanz().hinzufuegenOberflaechenFunktion(f2);
      OberflaechenBerechtigung.getInstanz().hinzufuegenOberflaechenFunktion(f3);
      OberflaechenBerechtigung.getInstanz().hinzufuegenOberflaechenFunktion(f4);
      OberflaechenBerechtigung.getInstanz().hinzufuegenOberflaechenFunktion(f5);

      // freigabe records only the Freigabe function list and sperrung only the Sperrung function
      // list; object lists and the opposite function list are just printed.
      _zuhoerer = new IOberflaechenBerechtigungZuhoerer() {

        @Override
        public void freigabe(OberflaechenBerechtigungEreignis e) {
          List<SystemObject> liste1 = e.getSystemObjekteFreigabe();
          List<SystemObject> liste2 = e.getSystemObjekteSperrung();

          for(SystemObject so : liste1)
            System.out.println("Objekte Freigabe: " + so);

          for(SystemObject so : liste2)
            System.out.println("Objekte Sperrung: " + so);

          List<OberflaechenFunktion> liste3 = e.getOberflaechenFunktionFreigabe();
          List<OberflaechenFunktion> liste4 = e.getOberflaechenFunktionSperrung();

          for(OberflaechenFunktion of : liste3) {
            System.out.println("Funktion Freigabe: " + of.getFunktionsName());
            // Same lock as the clear and the reads in systemTest.
            synchronized(_resultMap) {
              _resultMap.put(of.getFunktionsName(), "true");
            }
          }
          for(OberflaechenFunktion of : liste4) {
            System.out.println("Funktion Sperrung: " + of.getFunktionsName());
          }
        }

        @Override
        public void sperrung(OberflaechenBerechtigungEreignis e) {
          List<SystemObject> liste1 = e.getSystemObjekteFreigabe();
          List<SystemObject> liste2 = e.getSystemObjekteSperrung();

          for(SystemObject so : liste1)
            System.out.println("Objekte Freigabe: " + so);

          for(SystemObject so : liste2)
            System.out.println("Objekte Sperrung: " + so);

          List<OberflaechenFunktion> liste3 = e.getOberflaechenFunktionFreigabe();
          List<OberflaechenFunktion> liste4 = e.getOberflaechenFunktionSperrung();
          for(OberflaechenFunktion of : liste3) {
            System.out.println("Funktion Freigabe: " + of.getFunktionsName());
          }
          for(OberflaechenFunktion of : liste4) {
            System.out.println("Funktion Sperrung: " + of.getFunktionsName());
            // Writing "false" replaces a "true" left by an earlier freigabe call for the same
            // name.
            synchronized(_resultMap) {
              _resultMap.put(of.getFunktionsName(), "false");
            }
          }
        }
      };
      DaVKommunikation.getInstanz().hinzufuegenOberflaechenBenutzerZuhoerer(_zuhoerer);

    }
    else
      Assert.fail("Keine DaV-Verbindung");
  }

  /**
   * @throws java.lang.Exception
   */
  @AfterClass
  public static void tearDownAfterClass() throws Exception {
    // Undoes the five registrations from setUpBeforeClass in the same order.
    OberflaechenBerechtigung.getInstanz().entferneOberflaechenFunktion(f1);
    OberflaechenBerechtigung.getInstanz().entferneOberflaechenFunktion(f2);
    OberflaechenBerechtigung.getInstanz().entferneOberflaechenFunktion(f3);
    OberflaechenBerechtigung.getInstanz().entferneOberflaechenFunktion(f4);
    OberflaechenBerechtigung.getInstanz().entferneOberflaechenFunktion(f5);

    DaVKommunikation.getInstanz().entferneOberflaechenBenutzerZuhoerer(_zuhoerer);
    System.out.println("DaVVerbindung => " + _daVVerbindung);
    while(!_daVVerbindung.trenneDaVVerbindungSWTThreadsicher());
    // Reached only after the loop above reports a successful disconnect.
    _standIn.stop();

    System.out.println("===OberflaechenBerechtigungTest1 - Ende ===");
  }

  /**
   * @throws java.lang.Exception
   */
  @Before
  public void setUp() throws Exception {
  }

  /**
   * @throws java.lang.Exception
   */
  @After
  public void tearDown() throws Exception {
  }

  /**
   * Writes permission data in three steps, each followed by a _sleepTimeout pause: a six-row
   * atg.oberflächenBerechtigung table to kv.testKonfiguration, then an atg.benutzerParameter class
   * reference to each of two users.
   */
  private void parametriere() {
    AttributeGroup atg = _connection.getDataModel().getAttributeGroup("atg.oberflächenBerechtigung");
    Data data = _connection.createData(atg);

    Data.Array array = data.getItem("OberflächenBerechtigung").asArray();
    // Six rows, indices 0 to 5, each filled with Berechtigungsklasse, Funktion, Berechtigung,
    // ObjektMenge, AusnahmeDefinition and Ebene.
    array.setLength(6);

    // Row 0 uses "*" for class, function and object set with Sperrung at Ebene 0; rows 1 to 5 are
    // Ebene 1 and each names one function. Hinzufuegen and Loeschen appear in no row, so only this
    // wildcard row applies to them.
    Data d0 = array.getItem(0);
    Data.Array array2 = d0.getItem("Berechtigungsklasse").asArray();
    array2.setLength(1);
    array2.getItem(0).asTextValue().setText("*");
    Data.Array array3 = d0.getItem("Funktion").asArray();
    array3.setLength(1);
    array3.getItem(0).asTextValue().setText("*");

    d0.getItem("Berechtigung").asTextValue().setText("Sperrung");
    Data.Array array4 = d0.getItem("ObjektMenge").asArray();
    array4.setLength(1);
    array4.getItem(0).asTextValue().setText("*");

    d0.getItem("AusnahmeDefinition").asTextValue().setText("1");

    d0.getItem("Ebene").asTextValue().setText("0");


    // Row 1 is the only row with two classes: Ok gets Freigabe for both keinZugriff and operator.
    Data d1 = array.getItem(1);
    array2 = d1.getItem("Berechtigungsklasse").asArray();
    array2.setLength(2);
    array2.getItem(0).asTextValue().setText("berechtigungsklasse.keinZugriff");
    array2.getItem(1).asTextValue().setText("berechtigungsklasse.operator");
    array3 = d1.getItem("Funktion").asArray();
    array3.setLength(1);
    array3.getItem(0).asTextValue().setText("SichtObjektzusammenstellungOk");
    d1.getItem("Berechtigung").asTextValue().setText("Freigabe");
    array4 = d1.getItem("ObjektMenge").asArray();
    array4.setLength(1);
    array4.getItem(0).asTextValue().setText("*");
    d1.getItem("AusnahmeDefinition").asTextValue().setText("2");
    d1.getItem("Ebene").asTextValue().setText("1");

    // Rows 2 and 3 give Abbrechen opposite results: Freigabe for keinZugriff, Sperrung for
    // operator.
    Data d2 = array.getItem(2);
    array2 = d2.getItem("Berechtigungsklasse").asArray();
    array2.setLength(1);
    array2.getItem(0).asTextValue().setText("berechtigungsklasse.keinZugriff");
    array3 = d2.getItem("Funktion").asArray();
    array3.setLength(1);
    array3.getItem(0).asTextValue().setText("SichtObjektzusammenstellungAbbrechen");
    d2.getItem("Berechtigung").asTextValue().setText("Freigabe");
    array4 = d2.getItem("ObjektMenge").asArray();
    array4.setLength(1);
    array4.getItem(0).asTextValue().setText("*");
    d2.getItem("AusnahmeDefinition").asTextValue().setText("3");
    d2.getItem("Ebene").asTextValue().setText("1");

    Data d3 = array.getItem(3);
    array2 = d3.getItem("Berechtigungsklasse").asArray();
    array2.setLength(1);
    array2.getItem(0).asTextValue().setText("berechtigungsklasse.operator");
    array3 = d3.getItem("Funktion").asArray();
    array3.setLength(1);
    array3.getItem(0).asTextValue().setText("SichtObjektzusammenstellungAbbrechen");
    d3.getItem("Berechtigung").asTextValue().setText("Sperrung");
    array4 = d3.getItem("ObjektMenge").asArray();
    array4.setLength(1);
    array4.getItem(0).asTextValue().setText("*");
    d3.getItem("AusnahmeDefinition").asTextValue().setText("4");
    d3.getItem("Ebene").asTextValue().setText("1");

    // Rows 4 and 5 reverse that for Hilfe: Sperrung for keinZugriff, Freigabe for operator.
    Data d4 = array.getItem(4);
    array2 = d4.getItem("Berechtigungsklasse").asArray();
    array2.setLength(1);
    array2.getItem(0).asTextValue().setText("berechtigungsklasse.keinZugriff");
    array3 = d4.getItem("Funktion").asArray();
    array3.setLength(1);
    array3.getItem(0).asTextValue().setText("SichtObjektzusammenstellungHilfe");
    d4.getItem("Berechtigung").asTextValue().setText("Sperrung");
    array4 = d4.getItem("ObjektMenge").asArray();
    array4.setLength(1);
    array4.getItem(0).asTextValue().setText("*");
    d4.getItem("AusnahmeDefinition").asTextValue().setText("5");
    d4.getItem("Ebene").asTextValue().setText("1");

    Data d5 = array.getItem(5);
    array2 = d5.getItem("Berechtigungsklasse").asArray();
    array2.setLength(1);
    array2.getItem(0).asTextValue().setText("berechtigungsklasse.operator");
    array3 = d5.getItem("Funktion").asArray();
    array3.setLength(1);
    array3.getItem(0).asTextValue().setText("SichtObjektzusammenstellungHilfe");
    d5.getItem("Berechtigung").asTextValue().setText("Freigabe");
    array4 = d5.getItem("ObjektMenge").asArray();
    array4.setLength(1);
    array4.getItem(0).asTextValue().setText("*");
    d5.getItem("AusnahmeDefinition").asTextValue().setText("0");
    d5.getItem("Ebene").asTextValue().setText("1");


    // parametriere
    parametriereObjekt("kv.testKonfiguration", atg, data);
    // An interrupt during the pause is only printed; the method goes on with the next write.
    try {
      Thread.sleep(_sleepTimeout);
    }
    catch(InterruptedException e) {
      e.printStackTrace();
    }

    // atg Benutzer
    atg = _connection.getDataModel().getAttributeGroup("atg.benutzerParameter");
    data = _connection.createData(atg);

    // benutzer.tester gets keinZugriff. The expectations in systemTest match the keinZugriff rows:
    // Ok and Abbrechen true from rows 1 and 2, Hilfe false from row 4, Hinzufuegen and Loeschen
    // false from row 0.
    SystemObject so1 = _connection.getDataModel().getObject("berechtigungsklasse.keinZugriff");
    data.getItem("berechtigungsklasse").asReferenceValue().setSystemObject(so1);
    parametriereObjekt("benutzer.tester", atg, data);
    try {
      Thread.sleep(_sleepTimeout);
    }
    catch(InterruptedException e) {
      e.printStackTrace();
    }


    atg = _connection.getDataModel().getAttributeGroup("atg.benutzerParameter");
    data = _connection.createData(atg);
    // benutzer.testDatenverteiler gets operator, the class whose rows differ from keinZugriff for
    // Abbrechen and Hilfe.
    SystemObject so2 = _connection.getDataModel().getObject("berechtigungsklasse.operator");
    data.getItem("berechtigungsklasse").asReferenceValue().setSystemObject(so2);
    parametriereObjekt("benutzer.testDatenverteiler", atg, data);
    try {
      Thread.sleep(_sleepTimeout);
    }
    catch(InterruptedException e) {
      e.printStackTrace();
    }
  }

  /**
   * Sends one parameter record for the object with the given pid under the given attribute group
   * and aspect asp.parameterVorgabe through a fresh VerwaltungDynObj.
   */
  private void parametriereObjekt(String pid, AttributeGroup atg, Data parameter) {
    Aspect asp = _connection.getDataModel().getAspect("asp.parameterVorgabe");
    // The target object is not given here; setDynamicObject sets it below before parametriere is
    // called.
    VerwaltungDynObj vewParam = new VerwaltungDynObj(_connection, _connection.getDataModel(), null, null, null, atg, asp);
    // parametriere takes an array, so the single record is wrapped in a one-element array.
    Data[] datas = new Data[1];
    datas[0] = parameter;
    vewParam.setDynamicObject(_connection.getDataModel().getObject(pid));
    vewParam.parametriere(datas);
  }

  /**
   * Testet, ob der Zuhoerer ueber Freigaben und Sperrungen der angemeldeten Funktionen informiert wird
   */
  @Test
  public void systemTest() {
    // Runs before the clear below, so entries written by callbacks during parametrization are
    // discarded and only the checks in this method count.
    parametriere();

    synchronized(_resultMap) {
      _resultMap.clear();
    }

    // The DaV is set before getInstanz is used, so the instance works with DaVKommunikation.
    OberflaechenBerechtigung.setDaV(DaVKommunikation.getInstanz());
    final OberflaechenBerechtigung instanz = OberflaechenBerechtigung.getInstanz();
    final List<OberflaechenFunktion> funktionen = instanz.getFunktionen();
    final List<SystemObject> systemObjekte = new ArrayList<SystemObject>();
    // The same one-element object list is passed to every check.
    systemObjekte.add(_connection.getDataModel().getObject("fs.mq.a10.0000.1üfs"));

    // syncExec runs the Runnable on the SWT UI thread and blocks until it returns, so every check
    // has been called before the assertions start.
    Display.getDefault().syncExec(new Runnable() {

      @Override
      public void run() {
        // Iterates every function returned by getFunktionen, which includes f1 to f5 registered in
        // setup.
        for(OberflaechenFunktion of : funktionen) {
          instanz.pruefeBerechtigungElement(systemObjekte, of.getFunktionsName());
        }
      }
    });

    // A missing key fails with that test's label before any value is compared; for example
    // Loeschen is covered only by row 0 and must be present with "false".
    synchronized(_resultMap) {
      if(_resultMap.containsKey("SichtObjektzusammenstellungOk"))
        Assert.assertEquals("Test 1", "true", _resultMap.get("SichtObjektzusammenstellungOk"));
      else
        Assert.fail("Test 1");
      if(_resultMap.containsKey("SichtObjektzusammenstellungAbbrechen"))
        Assert.assertEquals("Test 2", "true", _resultMap.get("SichtObjektzusammenstellungAbbrechen"));
      else
        Assert.fail("Test 2");
      if(_resultMap.containsKey("SichtObjektzusammenstellungHilfe"))
        Assert.assertEquals("Test 3", "false", _resultMap.get("SichtObjektzusammenstellungHilfe"));
      else
        Assert.fail("Test 3");
      if(_resultMap.containsKey("SichtObjektzusammenstellungHinzufuegen"))
        Assert.assertEquals("Test 4", "false", _resultMap.get("SichtObjektzusammenstellungHinzufuegen"));
      else
        Assert.fail("Test 4");
      if(_resultMap.containsKey("SichtObjektzusammenstellungLoeschen"))
        Assert.assertEquals("Test 5", "false", _resultMap.get("SichtObjektzusammenstellungLoeschen"));
      else
        Assert.fail("Test 5");
    }
  }

  /**
   * Klasse für synchrones Warten
   * 
   */
  private static class Warten implements Runnable {

    /**
     * True from startThread until run ends; while set, startThread starts no second thread.
     */
    private boolean _laufeThread = false;

    /**
     * Sleep time in milliseconds used by run, 1000 until warte replaces it.
     */
    private Long    _warteZeit   = new Long(1000);

    /**
     * Standardkonstruktor
     */
    public Warten() {
    }

    /**
     * startet die Warte-Routine
     * 
     * @param warteZeit
     *            Zeit zum Warten
     */
    public void warte(long warteZeit) {
      synchronized(_warteZeit) {
        this._warteZeit = warteZeit;
      }

      // The caller then waits on this object's monitor until run calls notifyAll after its sleep.
      startThread();

      synchronized(this) {
        try {
          this.wait();
        }
        catch(InterruptedException e) {
          // An interrupt is only printed and warte returns early.
          e.printStackTrace();
        }
      }
    }

    /**
     * Sets the flag before start, so run sees true and performs the sleep.
     */
    private void startThread() {
      if(!_laufeThread) {
        Thread th = new Thread(this);
        th.setName("Warten...");
        _laufeThread = true;
        th.start();
      }
    }

    @Override
    public void run() {
      if(_laufeThread) {
        try {
          try {
            // The finally block calls notifyAll whether the sleep ends normally or by interrupt,
            // so the caller in warte is released.
            Thread.sleep(_warteZeit);
          }
          catch(InterruptedException e) {
            e.printStackTrace();
          }
        }
        finally {
          synchronized(this) {
            this.notifyAll();
          }
        }
      }
      // Reset so that a later warte call starts a new thread.
      _laufeThread = false;
    }

  }

}
