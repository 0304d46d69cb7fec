/*
 * Keeps the duplication ("Verdopplung") rules for display contents at three levels: one rule set
 * for the whole plant, one per display cross-section and one per display. It also keeps a general
 * switching reason. A single lazily created instance subscribes to a parameter attribute group
 * through DaVKommunikationSBA, loads the current data set once, and rebuilds all three levels
 * whenever a new data set arrives. After each rebuild it tells its own PropertyChangeListeners.
 * The opposite path, erzeugeAttributgruppe/getData, first removes empty entries and then writes
 * the held rules back into a Data object of the same attribute group.
 */
package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.verdopplung;

import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.ReceiverRole;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sba.plugin.parameter.steuerungskern.daten.Richtung;
import de.aldenor.sba.plugin.parameter.steuerungskern.daten.WVZInhalt;
import de.aldenor.sba.plugin.parameter.steuerungskern.dav.DaVKommunikationSBA;
import de.aldenor.sba.plugin.parameter.steuerungskern.konfig.Konfig;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Die Klasse verwaltet die Parameter fuer die Verdopplung von Anzeigeinhalten.
 * 
 */
public class VerwaltungParaVerdopplung {
    /**
     * The one shared instance, created on the first call to getInstance.
     */
    private static VerwaltungParaVerdopplung _instance = null;

    /**
     * When true, each listener notification also prints the full toString output to standard
     * output.
     */
    private boolean _debug = false;

    /**
     * PID of the parameter attribute group. It is both the event name the constructor listens for
     * and the group built in erzeugeAttributgruppe.
     */
    private String _pidAtg = "atg.sswSbaVerdopplung";

    /**
     * General switching reason. Each evaluated data set replaces it, and it falls back to the
     * aspect named by _pidDefaultAspekt whenever an evaluation leaves it null.
     */
    private Aspect m_schaltgrundAllgemein;

    // Parameter SBA pro Anlage
    private RegelnProAnzeigeTyp m_parameterAnlage = new RegelnProAnzeigeTyp();

    // Parameter pro Anzeigequerschnitt
    private HashMap<SystemObject, RegelnProAnzeigeTyp> m_parameterProAnzeigeQuerschnitt = new HashMap<SystemObject, RegelnProAnzeigeTyp>();

    // Parameter pro Anzeige
    private HashMap<SystemObject, RegelnProAnzeigeTyp> m_parameterProAnzeige = new HashMap<SystemObject, RegelnProAnzeigeTyp>();

    /**
     * Sends the "Aktualisierung" event to the listeners registered on this class.
     */
    private PropertyChangeSupport m_pcs = new PropertyChangeSupport(this);

    /**
     * Lock held while one complete data set is evaluated, so that the three levels are replaced
     * together.
     */
    private Object m_mutex = new Object();

    private String m_anlage;

    /**
     * PID of the aspect used as the default general switching reason.
     */
    private String _pidDefaultAspekt = "asp.sswSbaVerdopplung";

    /**
     * PID of the plant object. It is the subscription object, and it is the key under which
     * getParameter and setParameter address the plant-level rules.
     */
    private String _pidSBA = Konfig.getInstance().getPidSBA();

    /**
     * Konstruktor.
     */
    private VerwaltungParaVerdopplung() {
        // Loads the default reason, subscribes, then pulls the current data once. The listener is
        // added before that pull, so a data set arriving between the two steps still reaches
        // auswerteAttributgruppe.
        super();

        m_schaltgrundAllgemein = Konfig.getInstance().getAspekt(_pidDefaultAspekt);

        final DaVKommunikationSBA kom = DaVKommunikationSBA.getInstanz();

        // Registers receipt of the attribute group for the plant object under aspect
        // "asp.parameterSoll" in the receiver role.
        kom.addDatenArt(_pidSBA, _pidAtg, "asp.parameterSoll", ReceiverRole.receiver());
        // Reacts only to events named after the attribute group PID. It evaluates the data and
        // notifies this class's own listeners.
        kom.addPropertyChangeListener(new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                if (evt.getPropertyName().equals(_pidAtg)) {
                    ResultData resultData = kom.getData(_pidAtg);
                    if (resultData != null) {
                        auswerteAttributgruppe(resultData);
                        benachrichtigeListener();
                    }
                }
            }
        });
        // Initial load without a notification, so the instance already holds any data set that is
        // available at creation time.
        ResultData resultData = kom.getData(_pidAtg);
        if (resultData != null)
            auswerteAttributgruppe(resultData);
    }

    /**
     * Liefert die Singleton-Instanz.
     * 
     * @return eine Instanz auf diese Klasse.
     */
    public static VerwaltungParaVerdopplung getInstance() {
        // Checks twice: the outer check skips the lock once the instance exists, and the inner
        // check stops two threads that both passed the outer check from each creating an instance.
        if (_instance == null)
            synchronized (VerwaltungParaVerdopplung.class) {
                if (_instance == null)
                    _instance = new VerwaltungParaVerdopplung();
            }
        return _instance;
    }

    /**
     * Liefert den allgemeinen Schaltgrund als System-Objekt zurueck.
     * 
     * @return Aspekt des allgemeinen Schaltgrund
     */
    public Aspect getSchaltgrundAllgemein() {
        return m_schaltgrundAllgemein;
    }

    /**
     * Setzt den allgemeinen Schaltgrund.
     * 
     * @param schaltgrund
     *            Aspekt des allgemeinen Schaltgrunds.
     */
    public void setSchaltgrundAllgemein(final Aspect schaltgrund) {
        // The next evaluated data set overwrites a value set here.
        m_schaltgrundAllgemein = schaltgrund;
    }

    /**
     * Registriert einen Listener bei der Instanz.
     * 
     * @param pcl
     *            Ein Listener.
     */
    public void addPropertyChangeListener(PropertyChangeListener pcl) {
        // Listeners receive "Aktualisierung" after every evaluated data set and after every
        // setParameter call.
        m_pcs.addPropertyChangeListener(pcl);
    }

    /**
     * Entfernt den Listener von der Instanz.
     * 
     * @param pcl
     *            Ein Listener.
     */
    public void removePropertyChangeListener(PropertyChangeListener pcl) {
        m_pcs.removePropertyChangeListener(pcl);
    }

    /**
     * Benachrichtigt die Listener ueber aktualisierte Daten.
     */
    private void benachrichtigeListener() {
        // Old and new values are both null, and PropertyChangeSupport only suppresses an event
        // when they are equal and non-null. So this event is always delivered, and listeners must
        // re-read the state themselves.
        m_pcs.firePropertyChange("Aktualisierung", null, null);
        if (_debug) {
            System.out.println(this.toString());
        }
    }

    /**
     * Die Methode wertet die Daten von Attributgruppe aus.
     */
    public void auswerteAttributgruppen(ResultData[] results) {
        // Evaluates only the results whose attribute group PID is "atg.sswSbaVerdopplung" and
        // notifies once per match; an empty array does nothing.
        int anzahl = results.length;
        for (int i = 0; i < anzahl; i++) {
            ResultData dat = results[i];
            if (dat.getDataDescription().getAttributeGroup().getPid().equals("atg.sswSbaVerdopplung")) {
                auswerteAttributgruppe(dat);
                benachrichtigeListener();
            }
        }
    }

    /**
     * Wertet die Daten von Attributgruppe aus.
     */
    public void auswerteAttributgruppe(ResultData dat) {
        // The lock covers the whole replacement, so two data sets evaluated at the same time
        // cannot mix their levels.
        synchronized (m_mutex) {
            // A result without data clears all three levels and the reason; the default reason is
            // restored below.
            if (!dat.hasData()) {
                m_schaltgrundAllgemein = null;
                m_parameterAnlage.clear();
                m_parameterProAnzeigeQuerschnitt.clear();
                m_parameterProAnzeige.clear();
            } else {
                Data data = dat.getData();
                // The reason is read before the arrays because each rule evaluation below receives
                // the newly read value.
                m_schaltgrundAllgemein = (Aspect) data.getReferenceValue("SchaltgrundAllgemein").getSystemObject();

                Data.Array array = data.getArray("AnlageRegeln");
                auswerteAttributgruppeAnlage(array);

                array = data.getArray("AnzeigeQuerschnitt");
                auswerteAttributgruppeQuerschnitt(array);

                array = data.getArray("Anzeige");
                auswerteAttributgruppeAnzeige(array);
            }
        }
        // Runs after the lock is released, whenever the block above left the reason null.
        if (m_schaltgrundAllgemein == null) {
            m_schaltgrundAllgemein = Konfig.getInstance().getAspekt(_pidDefaultAspekt);
        }
    }

    /**
     * Wertet die Daten von Attributgruppe AnlageRegeln aus.
     * 
     * @param array
     */
    private void auswerteAttributgruppeAnlage(Data.Array array) {
        // The plant level is evaluated into the existing object. The cross-section and display
        // levels instead get a new object for each entry.
        m_parameterAnlage.auswerteAttributgruppe(array, m_schaltgrundAllgemein);
    }

    /**
     * Wertet die Daten von Attributgruppe AnzeigeQuerschnitt aus.
     * 
     * @param array
     */
    private void auswerteAttributgruppeQuerschnitt(Data.Array array) {
        // The map is cleared and rebuilt under its own lock. If two items name the same
        // cross-section, put keeps the rules of the later item.
        int anzahl = array.getLength();
        synchronized (m_parameterProAnzeigeQuerschnitt) {
            m_parameterProAnzeigeQuerschnitt.clear();

            for (int x = 0; x < anzahl; x++) {
                Data item = array.getItem(x);
                SystemObject anzeigeQuerschnitt = item.getReferenceValue("AnzeigeQuerschnitt").getSystemObject();
                Data.Array a = item.getArray("AnzeigeQuerschnittRegeln");
                RegelnProAnzeigeTyp regeln = new RegelnProAnzeigeTyp();
                regeln.auswerteAttributgruppe(a, m_schaltgrundAllgemein);

                m_parameterProAnzeigeQuerschnitt.put(anzeigeQuerschnitt, regeln);
            }
        }
    }

    /**
     * Wertet die Daten von Attributgruppe Anzeige aus.
     * 
     * @param array
     */
    private void auswerteAttributgruppeAnzeige(Data.Array array) {
        // Same rebuild as for cross-sections, keyed by the display object; for a duplicated
        // display the later item wins.
        int anzahl = array.getLength();
        synchronized (m_parameterProAnzeige) {
            m_parameterProAnzeige.clear();

            for (int x = 0; x < anzahl; x++) {
                Data item = array.getItem(x);
                SystemObject anzeige = item.getReferenceValue("Anzeige").getSystemObject();
                Data.Array a = item.getArray("AnzeigeRegeln");
                RegelnProAnzeigeTyp regeln = new RegelnProAnzeigeTyp();
                regeln.auswerteAttributgruppe(a, m_schaltgrundAllgemein);

                m_parameterProAnzeige.put(anzeige, regeln);
            }
        }
    }

    /**
     * Die Methode fuegt eine allgemeine Verdopplungsregel fuer einen Anzeigetyp hinzu.
     * 
     * @param wvzTyp
     * @param x
     * @param richtung
     * @param schaltgrund
     */
    public void addRegelAllgemein(SystemObject wvzTyp, WVZInhalt x, Richtung.ArbeitsRichtungVN richtung,
            Aspect schaltgrund) {
        // Changes only the plant-level rules of the given display type. It sends no notification
        // and writes nothing to the data source.
        ListeMitRegeln regeln = m_parameterAnlage.getParameter(wvzTyp);
        regeln.addRegel(x, richtung, schaltgrund);
    }

    /**
     * Liefert im Normalfall alle Attribute der Attributgruppe als String.
     */
    @Override
    public String toString() {
        // Builds a plain-text dump: the plant level, then each cross-section name with its rules,
        // then each display name with its rules.
        String s = "";
        s += "Parameter Verdopplung\n";
        s += "=====================\n";
        s += "Parameter Anlage:\n";
        s += "=================\n";
        s += m_parameterAnlage.toString();

        s += "Parameter pro Anzeigequerschnitt:\n";
        s += "=================================\n";
        Iterator<Map.Entry<SystemObject, RegelnProAnzeigeTyp>> it = m_parameterProAnzeigeQuerschnitt.entrySet()
                .iterator();
        while (it.hasNext()) {
            Map.Entry<SystemObject, RegelnProAnzeigeTyp> entry = it.next();
            SystemObject anzeigeQuerschnitt = entry.getKey();
            RegelnProAnzeigeTyp regeln = entry.getValue();
            s += anzeigeQuerschnitt.getName() + "\n";
            s += regeln.toString();
        }

        s += "Parameter pro Anzeige:\n";
        s += "======================\n";
        it = m_parameterProAnzeige.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<SystemObject, RegelnProAnzeigeTyp> entry = it.next();
            SystemObject anzeige = entry.getKey();
            RegelnProAnzeigeTyp regeln = entry.getValue();
            s += anzeige.getName() + "\n";
            s += regeln.toString();
        }

        return s;
    }

    /**
     * Erzeugt alle Attribute dieser Attributgruppe in einem Objekt vom Typ Data.
     * 
     * @return alle Attribute dieser Attributgruppe in einem Objekt vom Typ Data.
     */
    public Data erzeugeAttributgruppe() {
        // Without a connection there is no data model to create the Data object from, so null is
        // returned.
        ClientDavInterface connection = DaVVerbindung.getInstanz().getDaVVerbindung();
        if (connection == null)
            return null;

        // Cleaning runs before writing, so cross-sections and displays without rules produce no
        // array items. It also removes those entries from the held maps.
        bereinigeParameter();

        String pidAtg = _pidAtg;
        AttributeGroup atg = connection.getDataModel().getAttributeGroup(pidAtg);

        Data data = connection.createData(atg);
        // Writes the current general switching reason into the Data object.
        data.getReferenceValue("SchaltgrundAllgemein").setSystemObject(getSchaltgrundAllgemein());

        Data.Array anlageRegeln = data.getArray("AnlageRegeln");
        erzeugeAnlageRegeln(anlageRegeln);

        Data.Array anzeigeQuerschnitt = data.getArray("AnzeigeQuerschnitt");
        erzeugeAnzeigeQuerschnittRegeln(anzeigeQuerschnitt);

        Data.Array anzeige = data.getArray("Anzeige");
        erzeugeAnzeigeRegeln(anzeige);

        return data;
    }

    /**
     * Enfernt leere Parameter.
     */
    private void bereinigeParameter() {
        // Only the two maps are cleaned; the plant-level object is a single object and is not
        // removed.
        bereinigeRegelProAnzeigeTyp(getParameterProAnzeigeQuerschnitt());
        bereinigeRegelProAnzeigeTyp(getParameterProAnzeige());
    }

    /**
     * Entfernt jeweils leere Parameter aus den uebergebenen HashMaps.
     */
    private void bereinigeRegelProAnzeigeTyp(HashMap<SystemObject, RegelnProAnzeigeTyp> regelnProAnzeigeTyp) {
        // Keys are collected first and removed after the loop, because removing from a HashMap
        // while iterating its entrySet throws ConcurrentModificationException.
        List<SystemObject> zuLoeschen = new ArrayList<SystemObject>();
        Iterator<Map.Entry<SystemObject, RegelnProAnzeigeTyp>> it = regelnProAnzeigeTyp.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<SystemObject, RegelnProAnzeigeTyp> entry = it.next();
            SystemObject anzeigeQuerschnitt = entry.getKey();
            RegelnProAnzeigeTyp regeln = entry.getValue();

            // Each entry cleans its own rules first, so an entry whose rules all turn out empty is
            // caught by the size check below.
            regeln.bereinigeParameter();

            if (regeln.getParameter().size() == 0) {
                zuLoeschen.add(anzeigeQuerschnitt);
            }
        }

        for (SystemObject so : zuLoeschen) {
            regelnProAnzeigeTyp.remove(so);
        }
    }

    /**
     * Erzeugt das Attribut AnlageRegeln.
     * 
     * @param array
     */
    private void erzeugeAnlageRegeln(Data.Array array) {
        // Fills AnlageRegeln from the plant-level rules.
        RegelnProAnzeigeTyp rpat = getParameterAnlage();
        erzeugeRegeln(array, rpat);
    }

    /**
     * Erzeugt das Attribut AnzeigequerschnittRegeln.
     * 
     * @param array
     */
    private void erzeugeAnzeigeQuerschnittRegeln(Data.Array array) {
        HashMap<SystemObject, RegelnProAnzeigeTyp> paraAq = getParameterProAnzeigeQuerschnitt();
        int anzahlAQ = paraAq.size();
        // The length is set before getItem is called, so the indices 0 to size-1 exist. Items come
        // out in HashMap iteration order, not insertion order.
        array.setLength(anzahlAQ);

        int i = 0;
        Iterator<Map.Entry<SystemObject, RegelnProAnzeigeTyp>> it = paraAq.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<SystemObject, RegelnProAnzeigeTyp> entry = it.next();
            SystemObject anzeigeQuerschnitt = entry.getKey();
            RegelnProAnzeigeTyp rpat = entry.getValue();

            // The counter i advances once per map entry, so the entry count matches the length set
            // above.
            Data dataAQ = array.getItem(i++);
            dataAQ.getReferenceValue("AnzeigeQuerschnitt").setSystemObject(anzeigeQuerschnitt);
            Data.Array arrayRegeln = dataAQ.getArray("AnzeigeQuerschnittRegeln");

            erzeugeRegeln(arrayRegeln, rpat);
        }
    }

    /**
     * Erzeugt das Attribut AnzeigeRegeln.
     * 
     * @param array
     */
    private void erzeugeAnzeigeRegeln(Data.Array array) {
        // Same layout as for cross-sections, using the "Anzeige" reference and the "AnzeigeRegeln"
        // array.
        HashMap<SystemObject, RegelnProAnzeigeTyp> paraAnzeige = getParameterProAnzeige();
        int anzahlAnzeigen = paraAnzeige.size();
        array.setLength(anzahlAnzeigen);

        int i = 0;
        Iterator<Map.Entry<SystemObject, RegelnProAnzeigeTyp>> it = paraAnzeige.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<SystemObject, RegelnProAnzeigeTyp> entry = it.next();
            SystemObject anzeige = entry.getKey();
            RegelnProAnzeigeTyp rpat = entry.getValue();

            Data dataAQ = array.getItem(i++);
            dataAQ.getReferenceValue("Anzeige").setSystemObject(anzeige);
            Data.Array arrayRegeln = dataAQ.getArray("AnzeigeRegeln");

            erzeugeRegeln(arrayRegeln, rpat);
        }
    }

    /**
     * Traegt alle Regeln in das Array ein.
     * 
     * @param array
     *            Das Array in das die Regeln eingetragen werden.
     * @param rpat
     *            Regeln pro Anzeigetyp.
     */
    private void erzeugeRegeln(Data.Array array, RegelnProAnzeigeTyp rpat) {
        // Writes one item per display type, holding the type reference and its rule list. For
        // example, two types with three and one rules give an outer length of 2 and inner lengths
        // of 3 and 1.
        HashMap<SystemObject, ListeMitRegeln> p = rpat.getParameter();
        int anzahl = p.size();
        array.setLength(anzahl);

        int i = 0;

        Iterator<Map.Entry<SystemObject, ListeMitRegeln>> it = p.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<SystemObject, ListeMitRegeln> entry = it.next();
            SystemObject anzeigeTyp = entry.getKey();
            ListeMitRegeln regeln = entry.getValue();

            Data aktuell = array.getItem(i++);
            aktuell.getReferenceValue("AnzeigeTyp").setSystemObject(anzeigeTyp);

            Data.Array r = aktuell.getArray("Regeln");

            List<RegelVerdopplung> parameter = regeln.getParameter();
            r.setLength(parameter.size());
            for (int j = 0; j < parameter.size(); j++) {
                Data d = r.getItem(j);
                RegelVerdopplung rv = parameter.get(j);
                d.getReferenceValue("SchaltgrundRegel").setSystemObject(rv.getSchaltgrundRegel());
                // The direction is stored as its unscaled code from getKodierung.
                d.getUnscaledValue("Vorg\u00e4ngerNachfolger").set(rv.getRichtung().getKodierung());

                WVZInhalt x = rv.getAnzeigenInhalt();
                Data anzeigenInhalt = d.getItem("Anzeigeinhalt");
                // The display content writes its own attributes into the "Anzeigeinhalt" item.
                x.erzeugeAttributgruppe(anzeigenInhalt);
            }
        }
    }

    /**
     * Returns the held object itself, so changes a caller makes take effect here directly.
     */
    public RegelnProAnzeigeTyp getParameterAnlage() {
        return m_parameterAnlage;
    }

    /**
     * Returns the live map, not a copy; callers change the held state directly.
     */
    public HashMap<SystemObject, RegelnProAnzeigeTyp> getParameterProAnzeigeQuerschnitt() {
        return m_parameterProAnzeigeQuerschnitt;
    }

    /**
     * Returns the live map, not a copy; callers change the held state directly.
     */
    public HashMap<SystemObject, RegelnProAnzeigeTyp> getParameterProAnzeige() {
        return m_parameterProAnzeige;
    }

    /**
     * Looks up the plant PID first, then the cross-section keys, then the display keys, and
     * returns the first PID match. If nothing matches, it returns a new empty object that is not
     * stored, so changes to it are kept only if it is passed back through setParameter.
     */
    public RegelnProAnzeigeTyp getParameter(String pid) {
        if (pid.equals(_pidSBA)) {
            return getParameterAnlage();
        }

        Iterator iteratorQuerschnitt = m_parameterProAnzeigeQuerschnitt.keySet().iterator();
        SystemObject soQuerschnitt;
        while (iteratorQuerschnitt.hasNext()) {
            soQuerschnitt = (SystemObject) iteratorQuerschnitt.next();
            if (pid.equals(soQuerschnitt.getPid())) {
                return m_parameterProAnzeigeQuerschnitt.get(soQuerschnitt);
            }
        }

        Iterator iteratorAnzeige = m_parameterProAnzeige.keySet().iterator();
        SystemObject soAnzeige;
        while (iteratorAnzeige.hasNext()) {
            soAnzeige = (SystemObject) iteratorAnzeige.next();
            if (pid.equals(soAnzeige.getPid())) {
                return m_parameterProAnzeige.get(soAnzeige);
            }
        }

        return new RegelnProAnzeigeTyp();
    }

    /**
     * Same result as erzeugeAttributgruppe: null without a connection, and empty entries are
     * removed from the maps first.
     */
    public Data getData() {
        return erzeugeAttributgruppe();
    }

    /**
     * The plant PID replaces the plant-level object. Any other PID is resolved through the data
     * model and stored only if its type is "typ.anzeigeQuerschnitt" or "typ.anzeige". Listeners
     * are notified in every case, including when nothing was stored.
     */
    public void setParameter(String pid, RegelnProAnzeigeTyp regeln) {
        ClientDavInterface connection = DaVVerbindung.getInstanz().getDaVVerbindung();

        if (pid.equals(_pidSBA)) {
            m_parameterAnlage = regeln;
        } else if (connection != null) {
            SystemObject so = connection.getDataModel().getObject(pid);
            if (so != null) {
                if (so.getType().getPid().equals("typ.anzeigeQuerschnitt")) {
                    m_parameterProAnzeigeQuerschnitt.put(so, regeln);
                }
                if (so.getType().getPid().equals("typ.anzeige")) {
                    m_parameterProAnzeige.put(so, regeln);
                }
            }
        }
        benachrichtigeListener();
    }

}
