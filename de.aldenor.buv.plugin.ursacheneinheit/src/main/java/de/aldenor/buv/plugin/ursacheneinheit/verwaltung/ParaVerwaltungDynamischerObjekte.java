package de.aldenor.buv.plugin.ursacheneinheit.verwaltung;

import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.ClientReceiverInterface;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.DataDescription;
import de.aldenor.dav.daf.main.ReceiveOptions;
import de.aldenor.dav.daf.main.ReceiverRole;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.ConfigurationArea;
import de.aldenor.dav.daf.main.config.DataModel;
import de.aldenor.dav.daf.main.config.SystemObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Verwaltung der Konfigurationsbereiche für dynamische Objekte zur Hinterlegung
 * der Default Werte.
 */
public class ParaVerwaltungDynamischerObjekte implements ClientReceiverInterface {

  // Verbindung zum Datenverteiler
  private ClientDavInterface _connection;

  /** AOE für die die Parameter hinterlegt werden sollen */
  private String _pidAOE;

  /** Attributgruppe welche die Parameter enthält */
  private String _pidAtg = "atg.verwaltungDynamischerObjekte";

  /** Erzeugen des Singelton Objekts */
  private static ParaVerwaltungDynamischerObjekte _instance = null;

  /**
   * Speicher der bei dem DaV aufgesetzten Parameter. Der Key ist die Typ PID der
   * dynamischen Objekte. Die Value ist die KB PID.
   */
  private HashMap<String, String> _verwaltung = new HashMap<String, String>();

  /** PID des Default Konfigurationsbereichs */
  private String _pidDefaultBereich;

  /**
   * Erzeuge das Singeltonobjekt.
   */
  private ParaVerwaltungDynamischerObjekte() {
    // The connection must exist before the authority PID, the default area and the subscription
    // can be resolved.
    _connection = de.aldenor.buv.plugin.ursacheneinheit.harmobelastung.DaVKommunikation.getInstanz()
        .holeDaVVerbindung();
    bestimmeAOE();

    // Requires the authority to name exactly one default area; otherwise null comes back and
    // reading its PID fails.
    ConfigurationArea ca = bestimmeDefaultBereich(_connection);
    _pidDefaultBereich = ca.getPid();

    this.anmeldeDaV();
  }

  /**
   * Bereite alle Anmeldungen für DaV Verbindungen vor.
   */
  private void anmeldeDaV() {
    // The current value is read once before subscribing, so the map is filled even if no update
    // has arrived yet.
    ResultData result = this.leseDatenDirektVonDaV(_pidAOE, _pidAtg, "asp.parameterSoll");

    if (result != null) {
      // Wrapped in a one-element array so the same evaluation path as subscription updates is
      // used.
      this.update(new ResultData[] { result });
    }

    // Later changes of the target parameter arrive through update and replace the map.
    this.anmeldeLeseDaV(_pidAOE, _pidAtg, "asp.parameterSoll", ReceiverRole.receiver());

  }

  /**
   * Bestimme PID des Konfigurations-Verantwortlichen.
   */
  private void bestimmeAOE() {
    this._pidAOE = _connection.getDataModel().getConfigurationAuthorityPid();
  }

  /**
   * Rückgabe des Singelton Objekts.
   *
   * @return Erzeugte Objekt der Klasse
   */
  public static ParaVerwaltungDynamischerObjekte getInstance() {
    // Created on first use. The second check inside the lock stops a second construction when two
    // callers passed the first check together.
    if (_instance == null) {
      synchronized (ParaVerwaltungDynamischerObjekte.class) {
        if (_instance == null) {
          _instance = new ParaVerwaltungDynamischerObjekte();
        }
      }
    }

    return _instance;
  }

  /**
   * Melde ein Objekt zum Empfang der Parameterdaten an.
   *
   * @param objPid
   *          PID des Objekts (AOE)
   * @param atgPid
   *          PID der Attributgruppe, welche die Parameterdaten enthält
   * @param aspPid
   *          PID des Aspekts
   * @param role
   *          Rolle der Anmeldung (senke, quelle)
   */
  private void anmeldeLeseDaV(String objPid, String atgPid, String aspPid, ReceiverRole role) {

    // All four values are needed for the subscription; any null is rejected before the data model
    // is queried.
    if (objPid == null || atgPid == null || aspPid == null || role == null)
      throw new IllegalArgumentException();

    SystemObject obj = _connection.getDataModel().getObject(objPid);
    AttributeGroup atg = _connection.getDataModel().getAttributeGroup(atgPid);
    Aspect asp = _connection.getDataModel().getAspect(aspPid);
    DataDescription dd = new DataDescription(atg, asp);

    _connection.subscribeReceiver(this, obj, dd, ReceiveOptions.normal(), role);
  }

  /**
   * Lese die Hinterlegten Daten der Parameter die eventuell im DAV bereits
   * hinterlegt wurde.
   *
   * @param objPid
   *          PID des Objekts (AOE)
   * @param atgPid
   *          PID der Attributgruppe, welche die Parameterdaten enthält
   * @param aspPid
   *          PID des Aspekts
   */
  private ResultData leseDatenDirektVonDaV(String objPid, String atgPid, String aspPid) {

    ClientDavInterface verbindung = _connection;
    AttributeGroup atg = verbindung.getDataModel().getAttributeGroup(atgPid);
    Aspect asp = verbindung.getDataModel().getAspect(aspPid);
    DataDescription dd = new DataDescription(atg, asp);

    SystemObject obj = verbindung.getDataModel().getObject(objPid);
    ResultData data = null;

    try {
      // The last argument bounds how long the call waits for a value.
      data = verbindung.getData(obj, dd, 10000L);

      ResultData[] results = new ResultData[] { data };

      if (results.length != 1) {
        return null;
      }

      return results[0];

    } catch (Exception e) {

      e.printStackTrace();
    }

    return null;
  }

  /*
   * (non-Javadoc)
   *
   * @see
   * de.aldenor.dav.daf.main.ClientReceiverInterface#update(de.aldenor.dav.daf.main
   * .ResultData[])
   */
  @Override
  public void update(ResultData[] ergebnisse) {
    for (ResultData result : ergebnisse) {

      // Only records of the configured attribute group are evaluated; records without data leave
      // the current map unchanged.
      if (result.getDataDescription().getAttributeGroup().getPid().equals(_pidAtg)) {
        if (result.hasData()) {
          Data data = result.getData();
          this.auswertePara(data);
        }
      }
    }

  }

  /**
   * Werte Parameter aus. Im Speicher persistent müssen die <i>DynamischerTyp</i>
   * und der <i>KonfigurationsBereich</i> dauerhaft zugeordnet sein.
   *
   * @param data
   *          Daten der Parameter
   */
  private void auswertePara(Data data) {
    // Each array item maps one dynamic type PID to one configuration area PID.
    Data.Array zuordnung = data.getArray("ZuordnungDynamischerObjektTypZuKB");

    int anzahl = zuordnung.getLength();

    synchronized (_verwaltung) {
      // The map is rebuilt from scratch, so local additions made through
      // erzeugeZuordnungZuDefaultBereich are lost on every update. A type listed twice keeps its
      // last area.
      _verwaltung.clear();

      for (int i = 0; i < anzahl; ++i) {

        String typ = zuordnung.getItem(i).getReferenceValue("DynamischerTypReferenz").getSystemObjectPid();

        String kb = zuordnung.getItem(i).getReferenceValue("KonfigurationsBereichReferenz").getSystemObjectPid();

        synchronized (_verwaltung) {

          _verwaltung.put(typ, kb);
        }
      }
    }

  }

  /**
   * Überprüfe, ob für einen Typ eine Zuordnung zum Konfigurationsbereich
   * vorliegt.
   *
   * @param pidTyp
   *          PID des Typs
   * @return <code>true</code>, wenn der Typ zugeordnet ist
   */
  public boolean isKonfigurationsBereichDefiniert(String pidTyp) {
    synchronized (_verwaltung) {
      return _verwaltung.containsKey(pidTyp);
    }
  }

  /**
   * Erzeuge eine Zuordnung dynamischer Typ -> DefaultKB.
   * 
   * @param pidTyp
   *          Pid des Typs
   */
  public void erzeugeZuordnungZuDefaultBereich(String pidTyp) {
    synchronized (_verwaltung) {
      // Overwrites an existing mapping of the same type.
      _verwaltung.put(pidTyp, _pidDefaultBereich);
    }

  }

  /**
   * Lösche die Zuordung eines Typs zum Default Bereich.
   * 
   * @param pidTyp
   *          Typ PID des Standardbereichs
   */
  public void loescheZuordnungZuDefaultBereich(String pidTyp) {
    synchronized (_verwaltung) {
      _verwaltung.remove(pidTyp);
    }
  }

  /**
   * Bestimme den Default Bereich des Konfigurations-Verantwortlichen.
   *
   * @param connection
   *          connection Verbindung zum Datenverteiler
   */
  private ConfigurationArea bestimmeDefaultBereich(ClientDavInterface connection) {
    AttributeGroup atg = connection.getDataModel().getAttributeGroup("atg.konfigurationsVerantwortlicherEigenschaften");

    SystemObject configAuthority = connection.getDataModel().getConfigurationAuthority();
    Data data = configAuthority.getConfigurationData(atg);

    if (data != null) {
      Data.TextArray array = data.getTextArray("defaultBereich");

      // Zero or several default areas are not accepted and yield null.
      if (array.getLength() == 1) {

        ConfigurationArea ca = (ConfigurationArea) connection.getDataModel().getObject(array.getText(0));

        return ca;
      }
    }

    return null;
  }

  /**
   * Liefert den Wert des <code>_pidAOE</code> Attributs.
   *
   * @return Wert des <code>_pidAOE</code> Attributs.
   */
  public String getPidAOE() {
    return _pidAOE;
  }

  /**
   * Setzt den <code>_pidAOE</code> Attribut.
   *
   * @param pidAOE
   *          Wert, der dem Attribut <code>_pidAOE</code> zugewiesen wird.
   */
  public void setPidAOE(String pidAOE) {
    this._pidAOE = pidAOE;
  }

  /**
   * Liefert den Wert des <code>_pidAtg</code> Attributs.
   *
   * @return Wert des <code>_pidAtg</code> Attributs.
   */
  public String getPidAtg() {
    return _pidAtg;
  }

  /**
   * Setzt den <code>_pidAtg</code> Attribut.
   *
   * @param pidAtg
   *          Wert, der dem Attribut <code>_pidAtg</code> zugewiesen wird.
   */
  public void setPidAtg(String pidAtg) {
    this._pidAtg = pidAtg;
  }

  /**
   * Liefert den Wert des <code>_pidDefaultBereich</code> Attributs.
   *
   * @return Wert des <code>_pidDefaultBereich</code> Attributs.
   */
  public String getPidDefaultBereich() {
    return _pidDefaultBereich;
  }

  /**
   * Setzt den <code>_pidDefaultBereich</code> Attribut.
   *
   * @param pidDefaultBereich
   *          Wert, der dem Attribut <code>_pidDefaultBereich</code> zugewiesen
   *          wird.
   */
  public void setPidDefaultBereich(String pidDefaultBereich) {
    this._pidDefaultBereich = pidDefaultBereich;
  }

  /**
   * Hole die Daten, welche an den DaV übertragen werden sollen.
   *
   * @return Datensatz für DaV
   */
  public List<ResultData> getDatenFuerDaV() {

    List<ResultData> list = new ArrayList<ResultData>();

    DataModel dataModell = _connection.getDataModel();

    // Sent with the default aspect, while the class itself receives the target aspect.
    Aspect asp = dataModell.getAspect("asp.parameterVorgabe");
    AttributeGroup atg = dataModell.getAttributeGroup(_pidAtg);

    SystemObject so = dataModell.getObject(_pidAOE);

    // The record is stamped with the current time.
    ResultData rd = new ResultData(so, new DataDescription(atg, asp), new Date().getTime(),
        this.erzeugeAttributGruppe());

    list.add(rd);

    return list;
  }

  /**
   * Erzeuge die Daten mit dem Mapping TYP -> Bereich.
   *
   * @return Datensatz mit der Attributgruppe
   */
  private Data erzeugeAttributGruppe() {
    DataModel dataModel = _connection.getDataModel();

    AttributeGroup atg = dataModel.getAttributeGroup(_pidAtg);

    Data data = _connection.createData(atg);

    // Size and entries are read under the same lock, so the array length matches the number of
    // entries written.
    synchronized (_verwaltung) {
      Data.Array zuordnung = data.getArray("ZuordnungDynamischerObjektTypZuKB");

      zuordnung.setLength(_verwaltung.entrySet().size());

      int i = 0;

      // HashMap order is unspecified, so the item order in the data can differ between calls.
      for (Map.Entry<String, String> entry : _verwaltung.entrySet()) {

        zuordnung.getItem(i).getReferenceValue("DynamischerTypReferenz")
            .setSystemObject(dataModel.getObject(entry.getKey()));

        zuordnung.getItem(i).getReferenceValue("KonfigurationsBereichReferenz")
            .setSystemObject(dataModel.getObject(entry.getValue()));

        i++;
      }

      return data;
    }
  }

}
