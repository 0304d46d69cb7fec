/*
 * Holds one process-wide copy of the parameters of the attribute group named in _pidAtg: a rule
 * for the whole plant plus rules keyed by display cross-section objects and by display objects.
 * The constructor registers as receiver for that data through DaVKommunikationSBA and parses the
 * current dataset if one is there. Each later change event of that group is parsed again, and then
 * an "Aktualisierung" event goes to this class's own listeners. Callers can also change rules
 * through setParameter, which notifies as well. erzeugeAttributgruppe and getData turn the current
 * state back into a Data record whose layout mirrors the parsing field by field.
 */
package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.absolutNotwendigeSchaltung;

import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.Data.Array;
import de.aldenor.dav.daf.main.ReceiverRole;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sba.plugin.parameter.steuerungskern.dav.DaVKommunikationSBA;
import de.aldenor.sba.plugin.parameter.steuerungskern.konfig.Konfig;
import de.aldenor.sba.plugin.parameter.steuerungskern.tools.Tools;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map.Entry;

/**
 * Zentrale Verwaltung der Parameter der Attributgruppe "atg.sswSbaAbsolutNotwendigeSchaltung"
 * 
 */
public class VerwaltungParaAbsolutNotwendigeSchaltung {

  /**
   * Lazily created singleton, set only in getInstance.
   */
  private static VerwaltungParaAbsolutNotwendigeSchaltung _instance;

  /**
   * When true, benachrichtigeListener prints the full toString dump to standard output after each
   * notification.
   */
  private boolean _debug = false;

  private String _pidAtg = "atg.sswSbaAbsolutNotwendigeSchaltung";

  /**
   * General switching reason. It is passed to every rule parse as the default reason, and after
   * each parse it falls back to the aspect configured under _pidDefaultAspekt if it is null.
   */
  private Aspect m_schaltgrundAllgemein;

  /**
   * Rule for the whole plant. setParameter with _pidSBA replaces the object itself, while a
   * dataset without data only clears its apply flag.
   */
  private RegelAbsolutNotwendigeSchaltung m_parameterAnlage = new RegelAbsolutNotwendigeSchaltung();

  /**
   * Rules per display cross-section object, rebuilt from scratch on every parse of a dataset with
   * data.
   */
  private HashMap<SystemObject, RegelAbsolutNotwendigeSchaltung> m_parameterProAnzeigeQuerschnitt = new HashMap<SystemObject, RegelAbsolutNotwendigeSchaltung>();

  /**
   * Rules per display object, rebuilt from scratch on every parse of a dataset with data, like the
   * cross-section map.
   */
  private HashMap<SystemObject, RegelAbsolutNotwendigeSchaltung> m_parameterProAnzeige = new HashMap<SystemObject, RegelAbsolutNotwendigeSchaltung>();

  private PropertyChangeSupport m_pcs = new PropertyChangeSupport(this);

  /**
   * Held for the whole parse in auswerteAttributgruppe, so the reason, the plant rule and both
   * maps are replaced as one step against other parses.
   */
  private Object m_mutex = new Object();

  @SuppressWarnings("unused")
  private String m_anlage;

  private String _pidDefaultAspekt = "asp.sswSbaAbsolutNotwendigeSchaltung";

  /**
   * Pid of the plant object, read from Konfig; setParameter and getParameter compare their pid
   * argument with it to address the plant rule instead of a map entry.
   */
  private String _pidSBA;

  private VerwaltungParaAbsolutNotwendigeSchaltung() {
    _pidSBA = Konfig.getInstance().getPidSBA();
    m_schaltgrundAllgemein = Konfig.getInstance().getAspekt(_pidDefaultAspekt);
    DaVKommunikationSBA kom = DaVKommunikationSBA.getInstanz();
    // The data type must be registered before getData can return anything for _pidAtg, so this
    // precedes both the listener and the initial read.
    kom.addDatenArt(_pidSBA, _pidAtg, "asp.parameterSoll", ReceiverRole.receiver());
    kom.addPropertyChangeListener(new PropertyChangeListener() {
      public void propertyChange(final PropertyChangeEvent evt) {
        // The communication object is shared, so events of other attribute groups are ignored; a
        // null result leaves the last parsed state untouched.
        if (evt.getPropertyName().equals(_pidAtg)) {
          ResultData resultData = kom.getData(_pidAtg);
          if (resultData != null) {
            auswerteAttributgruppe(resultData);
            benachrichtigeListener();
          }
        }
      }
    });

    // The initial parse does not notify, because no outside listener can be registered before
    // getInstance has returned this object.
    ResultData resultData = kom.getData(_pidAtg);
    if (resultData != null) {
      auswerteAttributgruppe(resultData);
    }

  }

  /**
   * The first call builds the instance, which connects to the data source and parses; later calls
   * return the same object.
   */
  public static VerwaltungParaAbsolutNotwendigeSchaltung getInstance() {
    if (_instance == null) {
      synchronized (VerwaltungParaAbsolutNotwendigeSchaltung.class) {
        if (_instance == null) {
          _instance = new VerwaltungParaAbsolutNotwendigeSchaltung();
        }
      }
    }
    return _instance;
  }

  public Aspect getSchaltgrundAllgemein() {
    return m_schaltgrundAllgemein;
  }

  public void setSchaltgrundAllgemein(Aspect schaltgrund) {
    m_schaltgrundAllgemein = schaltgrund;
  }

  /**
   * Meldet einen Listener an einem internen Property-Change-Support an.
   * 
   * @param pcl
   *          Einen Listener, der bei Änderungen über das PropertyChange-Event benachrichtigt werden möchte
   */
  public void addPropertyChangeListener(final PropertyChangeListener pcl) {
    m_pcs.addPropertyChangeListener(pcl);
  }

  /**
   * Meldet einen Listener vom internen Property-Change-Support ab.
   * 
   * @param pcl
   *          Ein Listener
   */
  public void removePropertyChangeListener(final PropertyChangeListener pcl) {
    m_pcs.removePropertyChangeListener(pcl);
  }

  /**
   * Benachrichtigt alle subscribierten Listener des internen Property-Change-Supports.
   */
  private void benachrichtigeListener() {
    // With old and new value both null, PropertyChangeSupport does not treat them as equal and
    // always fires, so every call reaches all listeners.
    m_pcs.firePropertyChange("Aktualisierung", null, null);
    if (_debug) {
      System.out.println(this.toString());
    }
  }

  /**
   * Wertet neue Ergebnisse der DAV aus. Nur Datensätze der verwalteten Attributgruppe werden übernommen, danach werden die Listener
   * benachrichtigt.
   * 
   * @param results
   *          neue Ergebnisse von der DAV
   */
  public void auswerteAttributgruppen(ResultData[] results) {
    // Each matching record is parsed and notified separately, so an array holding two records of
    // this group produces two events.
    int anzahl = results.length;

    for (int i = 0; i < anzahl; i++) {
      final ResultData dat = results[i];
      // Only records whose attribute group pid equals _pidAtg are taken; all others are skipped
      // without notification.
      if (dat.getDataDescription().getAttributeGroup().getPid().equals(_pidAtg)) {
        auswerteAttributgruppe(dat);
        benachrichtigeListener();
      }
    }
  }

  private void auswerteAttributgruppe(ResultData dat) {
    synchronized (m_mutex) {
      // A dataset without data resets everything: the plant rule is switched off, both maps are
      // emptied, and the reason becomes null so the default aspect is set below.
      if (!dat.hasData()) {
        m_schaltgrundAllgemein = null;
        m_parameterAnlage.setRegelAnwenden(false);
        m_parameterProAnzeigeQuerschnitt.clear();
        m_parameterProAnzeige.clear();
      }
      else {
        Data data = dat.getData();
        // The reason is read before the rules, because each rule parse below receives
        // getSchaltgrundAllgemein() as its default and would otherwise see the previous value.
        m_schaltgrundAllgemein = (Aspect) data.getReferenceValue("SchaltgrundAllgemein").getSystemObject();
        Data d1 = data.getItem("AnlageRegeln");
        auswerteAttributgruppeAnlage(d1);
        Array a = data.getArray("AnzeigeQuerschnitt");
        auswerteAttributgruppeQuerschnitt(a);
        a = data.getArray("Anzeige");
        auswerteAttributgruppeAnzeige(a);
      }
      // Without a general switching reason, as after a dataset without data, the aspect
      // configured under _pidDefaultAspekt is used.
      if (m_schaltgrundAllgemein == null) {
        m_schaltgrundAllgemein = Konfig.getInstance().getAspekt(_pidDefaultAspekt);
      }
    }
  }

  private void auswerteAttributgruppeAnlage(Data data) {
    m_parameterAnlage.auswerteAttributgruppe(data, getSchaltgrundAllgemein());
  }

  /**
   * Erstellt die Ablagestruktur und hängt die Parameter der pro Querschnitt an
   * 
   * @param array
   */
  private void auswerteAttributgruppeQuerschnitt(Array array) {
    // The map is cleared, then refilled by put, so a cross-section listed twice keeps only its
    // last entry; for example, 3 items with object A twice give a map of size 2.
    int anzahl = array.getLength();
    synchronized (m_parameterProAnzeigeQuerschnitt) {
      m_parameterProAnzeigeQuerschnitt.clear();
      for (int x = 0; x < anzahl; x++) {
        Data d1 = array.getItem(x);
        SystemObject anzeigeQuerschnitt = d1.getReferenceValue("AnzeigeQuerschnitt").getSystemObject();
        Data d2 = d1.getItem("AnzeigeQuerschnittRegeln");
        RegelAbsolutNotwendigeSchaltung regel = new RegelAbsolutNotwendigeSchaltung();
        regel.auswerteAttributgruppe(d2, getSchaltgrundAllgemein());
        m_parameterProAnzeigeQuerschnitt.put(anzeigeQuerschnitt, regel);
      }
    }
  }

  /**
   * Erstellt die Ablagestruktur und hängt die Parameter der pro Anzeige an
   * 
   * @param array
   */
  private void auswerteAttributgruppeAnzeige(Array array) {
    // Same as for cross-sections: the map is cleared and refilled, and a repeated display keeps
    // its last entry.
    int anzahl = array.getLength();
    synchronized (m_parameterProAnzeige) {
      m_parameterProAnzeige.clear();
      for (int x = 0; x < anzahl; x++) {
        Data d1 = array.getItem(x);
        SystemObject anzeige = d1.getReferenceValue("Anzeige").getSystemObject();
        Data d2 = d1.getItem("AnzeigeRegeln");
        RegelAbsolutNotwendigeSchaltung regel = new RegelAbsolutNotwendigeSchaltung();
        regel.auswerteAttributgruppe(d2, getSchaltgrundAllgemein());
        m_parameterProAnzeige.put(anzeige, regel);
      }
    }
  }

  /**
   * Only the apply flag of the current plant rule is changed; no listeners are notified.
   */
  public void addRegelAllgemein(boolean regelAnwenden, Aspect schaltgrund) {
    m_parameterAnlage.setRegelAnwenden(regelAnwenden);
  }

  /**
   * Ruft die toString Methode eines jeden Eintrag auf und erzeugt so den Debug Ausgang
   * 
   * @return die Textdarstellung aller Parameter
   */
  public String toString() {
    // Entries of both maps appear in HashMap iteration order, which is not fixed.
    String s = "";
    s += "Parameter Notwendige Schaltung\n";
    s += "==============================\n";
    // Notwendige Schaltung
    s += "Parameter Anlage:\n";
    s += "=================\n";
    s += m_parameterAnlage.toString();
    // pro Anzeigequerschnitt
    s += "Parameter pro Anzeigequerschnitt:\n";
    s += "=================================\n";
    Iterator<Entry<SystemObject, RegelAbsolutNotwendigeSchaltung>> it = m_parameterProAnzeigeQuerschnitt.entrySet().iterator();
    while (it.hasNext()) {
      Entry<SystemObject, RegelAbsolutNotwendigeSchaltung> entry = it.next();
      SystemObject anzeigeQuerschnitt = entry.getKey();
      RegelAbsolutNotwendigeSchaltung regel = entry.getValue();
      s += Tools.getObjektName(anzeigeQuerschnitt) + "\n";
      s += regel.toString();
    }
    // pro Anzeige
    s += "Parameter pro Anzeige:\n";
    s += "======================\n";
    it = m_parameterProAnzeige.entrySet().iterator();
    while (it.hasNext()) {
      Entry<SystemObject, RegelAbsolutNotwendigeSchaltung> entry = it.next();
      SystemObject anzeige = entry.getKey();
      RegelAbsolutNotwendigeSchaltung regel = entry.getValue();
      s += Tools.getObjektName(anzeige) + "\n";
      s += regel.toString();
    }
    return s;
  }

  /**
   * Returns null when no connection exists; otherwise the record is filled in the same order and
   * field names that auswerteAttributgruppe reads.
   */
  public Data erzeugeAttributgruppe() {
    ClientDavInterface connection = DaVVerbindung.getInstanz().getDaVVerbindung();
    if (connection == null) {
      return null;
    }
    String pidAtg = _pidAtg;
    AttributeGroup atg = connection.getDataModel().getAttributeGroup(pidAtg);
    Data data = connection.createData(atg);
    data.getReferenceValue("SchaltgrundAllgemein").setSystemObject(getSchaltgrundAllgemein());
    Data anlageRegeln = data.getItem("AnlageRegeln");
    erzeugeAnlageRegeln(anlageRegeln);
    Array anzeigeQuerschnitt = data.getArray("AnzeigeQuerschnitt");
    erzeugeAnzeigeQuerschnittRegeln(anzeigeQuerschnitt);
    Array anzeige = data.getArray("Anzeige");
    erzeugeAnzeigeRegeln(anzeige);
    return data;
  }

  private void erzeugeAnlageRegeln(Data data) {
    RegelAbsolutNotwendigeSchaltung rpat = m_parameterAnlage;
    erzeugeRegeln(data, rpat);
  }

  private void erzeugeAnzeigeQuerschnittRegeln(Array array) {
    HashMap<SystemObject, RegelAbsolutNotwendigeSchaltung> paraAq = m_parameterProAnzeigeQuerschnitt;
    int anzahlAQ = paraAq.size();
    Data dataAQ;
    Data arrayRegeln;
    // The array length is set to the map size before filling, and i indexes items 0 to size-1 in
    // iteration order; for example, 2 entries fill items 0 and 1.
    array.setLength(anzahlAQ);
    int i = 0;
    Iterator<Entry<SystemObject, RegelAbsolutNotwendigeSchaltung>> it = paraAq.entrySet().iterator();
    while (it.hasNext()) {
      Entry<SystemObject, RegelAbsolutNotwendigeSchaltung> entry = it.next();
      SystemObject anzeigeQuerschnitt = entry.getKey();
      RegelAbsolutNotwendigeSchaltung rns = entry.getValue();
      dataAQ = array.getItem(i++);
      dataAQ.getReferenceValue("AnzeigeQuerschnitt").setSystemObject(anzeigeQuerschnitt);
      arrayRegeln = dataAQ.getItem("AnzeigeQuerschnittRegeln");
      erzeugeRegeln(arrayRegeln, rns);
    }
  }

  private void erzeugeAnzeigeRegeln(Array array) {
    HashMap<SystemObject, RegelAbsolutNotwendigeSchaltung> paraAnzeige = m_parameterProAnzeige;
    int anzahlAnzeigen = paraAnzeige.size();
    Data dataAQ;
    Data arrayRegeln;
    // As for cross-sections, the array is sized to the map first so every entry has an item.
    array.setLength(anzahlAnzeigen);
    int i = 0;
    Iterator<Entry<SystemObject, RegelAbsolutNotwendigeSchaltung>> it = paraAnzeige.entrySet().iterator();
    while (it.hasNext()) {
      Entry<SystemObject, RegelAbsolutNotwendigeSchaltung> entry = it.next();
      SystemObject anzeige = entry.getKey();
      RegelAbsolutNotwendigeSchaltung rns = entry.getValue();
      dataAQ = array.getItem(i++);
      dataAQ.getReferenceValue("Anzeige").setSystemObject(anzeige);
      arrayRegeln = dataAQ.getItem("AnzeigeRegeln");
      erzeugeRegeln(arrayRegeln, rns);
    }
  }

  private void erzeugeRegeln(Data data, RegelAbsolutNotwendigeSchaltung rns) {
    data.getReferenceValue("SchaltgrundRegel").setSystemObject(rns.getSchaltgrundRegel());
    // The apply flag is written as the text "Ja" or "Nein" instead of a boolean.
    data.getTextValue("RegelAnwenden").setText(rns.isRegelAnwenden() ? "Ja" : "Nein");
  }

  /**
   * Setzt die Regeln für die Anlage, einen Anzeigequerschnitt oder eine Anzeige und benachrichtigt die Listener.
   * 
   * @param pid
   *          Id der Anzeige oder der Anlage
   */
  public void setParameter(String pid, RegelAbsolutNotwendigeSchaltung regeln) {
    // The connection is needed only to resolve non-plant pids; without it only the plant pid has
    // any effect, but listeners are still notified.
    ClientDavInterface connection = DaVVerbindung.getInstanz().getDaVVerbindung();
    // Anlage
    if (pid.equals(_pidSBA)) {
      m_parameterAnlage = regeln;
    }
    else if (connection != null) {
      SystemObject so = connection.getDataModel().getObject(pid);
      if (so != null) {
        // The object's type pid selects the map, and null rules remove the entry; objects of any
        // other type leave both maps unchanged.
        if (so.getType().getPid().equals("typ.anzeigeQuerschnitt")) {
          if (regeln == null) {
            m_parameterProAnzeigeQuerschnitt.remove(so);
          }
          else {
            m_parameterProAnzeigeQuerschnitt.put(so, regeln);
          }
        }
        if (so.getType().getPid().equals("typ.anzeige")) {
          if (regeln == null) {
            m_parameterProAnzeige.remove(so);
          }
          else {
            m_parameterProAnzeige.put(so, regeln);
          }
        }
      }
    }
    // Listeners are notified in every case, even when the pid matched nothing.
    benachrichtigeListener();
  }

  /**
   * Erzeugt den Datensatz der Attributgruppe aus den aktuellen Parametern.
   * 
   */
  public Data getData() {
    return erzeugeAttributgruppe();
  }

  /**
   * Liefert die Parameter, die auf eine Anzeige bzw. Querschnitt bzw. Anlage angewendet werden.
   * 
   * @param pid
   *          Id der Anzeige oder der Anlage
   * @return der Parametersatz der Schaltung. Wenn pid nicht bekannt ist, wird <code>null</code> zurueckgegeben.
   */
  public RegelAbsolutNotwendigeSchaltung getParameter(String pid) {
    // Cross-sections are searched before displays by comparing each key's pid linearly; null means
    // the pid is neither the plant nor a key of either map.
    if (pid.equals(_pidSBA)) {
      return m_parameterAnlage;
    }
    else {
      for (SystemObject so : m_parameterProAnzeigeQuerschnitt.keySet()) {
        if (pid.equals(so.getPid())) {
          return (m_parameterProAnzeigeQuerschnitt.get(so));
        }
      }
      for (SystemObject so : m_parameterProAnzeige.keySet()) {
        if (pid.equals(so.getPid())) {
          return (m_parameterProAnzeige.get(so));
        }
      }
    }
    return null;
  }

  /**
   * Gibt die Regeln pro Querschnitt zurück
   * 
   * @return the parameterProAnzeigeQuerschnitt
   */
  public HashMap<SystemObject, RegelAbsolutNotwendigeSchaltung> getParameterProAnzeigeQuerschnitt() {
    // The live map is returned, so changes made through it alter the state directly and notify no
    // listener.
    return m_parameterProAnzeigeQuerschnitt;
  }

  /**
   * Gibt die Regeln pro Anzeige zurück
   * 
   * @return the parameterProAnzeige
   */
  public HashMap<SystemObject, RegelAbsolutNotwendigeSchaltung> getParameterProAnzeige() {
    // The live map is returned, with the same direct effect as the cross-section getter.
    return m_parameterProAnzeige;
  }

}
