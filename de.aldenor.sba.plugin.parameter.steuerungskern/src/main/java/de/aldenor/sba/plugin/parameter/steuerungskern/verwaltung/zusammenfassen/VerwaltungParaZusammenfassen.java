/*
 * Holds the parameters for combining sign displays ("Zusammenfassen") as a lazily built singleton:
 * a general switching aspect, a rule set for the whole plant, and rule sets keyed by display
 * cross-section and by single display. On construction it registers to receive the parameter
 * attribute group from the data distributor and parses the current data set; later data sets
 * arrive through a property listener, are parsed under a mutex and then announced to this class's
 * own observers. Rules can be looked up or replaced by object pid, and erzeugeAttributgruppe turns
 * the stored state back into a Data record after removing empty per-object rule sets. The three
 * rule containers are shared between parsing, lookup, replacement and generation.
 */
package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.zusammenfassen;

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
import de.aldenor.sba.plugin.parameter.steuerungskern.tools.Tools;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * Verwaltung der Paramter f√ºr das Zusammenfassen
 */
public class VerwaltungParaZusammenfassen {
    /** Singleton */
    private static VerwaltungParaZusammenfassen _instance;

    /** debug-Ausgaben an/aus */
    private boolean _debug = false;

    /**
     * Pid of the attribute group; it filters property events, is the key for kom.getData, is
     * checked in auswerteAttributgruppen and is used to look up the attribute group when building
     * a Data record.
     */
    private String _pidAtg = "atg.sswSbaZusammenfassen";

    /**
     * Aspekt f√ºr den gilt, was hier alles gesagt wird. Kann der Default-Aspekt
     * sein oder ein bestimmter Aspekt
     */
    private Aspect m_schaltgrundAllgemein;
    /** Verwaltung der Parameter pro Anlage */
    private RegelnProAnzeigeTyp m_parameterAnlage = new RegelnProAnzeigeTyp();
    /** parameter pro AnzeigeQuerschnitt */
    private HashMap<SystemObject, RegelnProAnzeigeTyp> m_parameterProAnzeigeQuerschnitt = new HashMap<>();
    /**
     * Rule sets per single display, keyed by the display object; getParameter matches on the key's
     * pid, and keys come from the "Anzeige" array or from setParameter for objects of type
     * typ.anzeige.
     */
    private HashMap<SystemObject, RegelnProAnzeigeTyp> m_parameterProAnzeige = new HashMap<>();
    /**
     * Observers of this class; they receive the event "Aktualisierung" without old or new value
     * and must re-read the getters to see what changed.
     */
    private PropertyChangeSupport m_pcs = new PropertyChangeSupport(this);
    /**
     * Only auswerteAttributgruppe synchronizes on this object, so it serializes parsing of data
     * sets against each other.
     */
    private Object m_mutex = new Object();
    private String m_anlage;

    /**
     * Pid of the aspect used when no switching aspect is known, both at construction and after a
     * data set without one.
     */
    private String _pidDefaultAspekt = "asp.sswSbaZusammenfassen";
    /**
     * Pid of the plant object; it is the receiving object of the data registration, and in
     * getParameter and setParameter it selects the plant rule set instead of one of the maps. It
     * is read during field initialization, so Konfig must be ready before the first getInstance
     * call.
     */
    private String _pidSBA = Konfig.getInstance().getPidSBA();

    /**
     * Order matters here: the default aspect is set first so it holds even if no data exists yet,
     * then the registration and listener are added, and only then the current data set is read
     * once.
     */
    private VerwaltungParaZusammenfassen() {
        m_schaltgrundAllgemein = Konfig.getInstance().getAspekt(_pidDefaultAspekt);

        // Datenanmeldungen
        final DaVKommunikationSBA kom = DaVKommunikationSBA.getInstanz();
        // Registers reception of the attribute group under aspect asp.parameterSoll for the plant
        // object in receiver role.
        kom.addDatenArt(_pidSBA, _pidAtg, "asp.parameterSoll", ReceiverRole.receiver());

        // Only events whose property name equals the attribute group pid are handled. The latest
        // data is then fetched from kom, and null is skipped. This path then calls
        // benachrichtigeListener, so observers of this class are informed here.
        kom.addPropertyChangeListener(new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                if (evt.getPropertyName().equals(_pidAtg)) {
                    final ResultData resultData = kom.getData(_pidAtg);
                    if (resultData != null) {
                        auswerteAttributgruppe(resultData);
                        benachrichtigeListener();
                    }
                }
            }
        });

        // Picks up a data set that is already available; no observers are notified because none
        // can be registered before the constructor returns.
        final ResultData resultData = kom.getData(_pidAtg);
        if (resultData != null) {
            auswerteAttributgruppe(resultData);
        }
    }

    /**
     * Lazy singleton with double-checked locking; the first call performs the data registrations
     * and the initial parse shown in the constructor.
     */
    public static VerwaltungParaZusammenfassen getInstance() {
        if (_instance == null) {
            synchronized (VerwaltungParaZusammenfassen.class) {
                if (_instance == null) {
                    _instance = new VerwaltungParaZusammenfassen();
                }
            }
        }
        return _instance;
    }

    /**
     * liefert den Default-Aspekt
     *
     * @return Default-Aspekt
     */
    public Aspect getSchaltgrundAllgemein() {
        return m_schaltgrundAllgemein;
    }

    /**
     * setzt den Defaultaspekt
     *
     * @param schaltgrund
     */
    public void setSchaltgrundAllgemein(Aspect schaltgrund) {
        // A value set here is overwritten by the next data set parsed and is the aspect written by
        // erzeugeAttributgruppe.
        m_schaltgrundAllgemein = schaltgrund;
    }

    /**
     * üeber Aktualisierungen der Parameter informieren
     *
     * @param pcl
     *            einzutragender Beobachter
     */
    public void addPropertyChangeListener(PropertyChangeListener pcl) {
        m_pcs.addPropertyChangeListener(pcl);
    }

    /**
     * Austragen der Beobachter, die sich f√ºr Parameter√§nderungen
     * interessieren
     *
     * @param pcl
     *            auszutragener Beobachter
     */
    public void removePropertyChangeListener(PropertyChangeListener pcl) {
        m_pcs.removePropertyChangeListener(pcl);
    }

    // ------------------------------------------------------------------------
    // Interne Funktionen
    // ------------------------------------------------------------------------

    /**
     * Alle eingetragenen Beobachter √ºber eine Parameter√§nderung informieren
     */
    private void benachrichtigeListener() {
        // PropertyChangeSupport only suppresses events whose old and new values are non-null and
        // equal, so this event with two null values always reaches the observers.
        m_pcs.firePropertyChange("Aktualisierung", null, null);
        if (_debug) {
            System.out.println(toString());
        }
    }

    // ------------------------------------------------------------------------
    // Datenauswertung
    // ------------------------------------------------------------------------

    /**
     * Die Parameter aus dem Parameter Soll auspacken
     *
     * @param results
     *            Daten
     */
    public void auswerteAttributgruppen(ResultData[] results) {
        // A null array throws a NullPointerException here. Each matching entry is parsed and
        // announced on its own, so a batch holding two data sets of this attribute group notifies
        // observers twice, and the second set replaces the first.
        int anzahl = results.length;
        for (int i = 0; i < anzahl; i++) {
            ResultData dat = results[i];

            if (dat.getDataDescription().getAttributeGroup().getPid().equals(_pidAtg)) {
                auswerteAttributgruppe(dat);
                benachrichtigeListener();
            }
        }
    }

    /**
     * Die Parameter aus dem Parameter Soll auspacken
     *
     * @param dat
     *            Daten
     */
    public void auswerteAttributgruppe(ResultData dat) {
        synchronized (this.m_mutex) {
            // A data set without content resets every rule container and the aspect; the default
            // aspect is restored right after the lock is released.
            if (!dat.hasData()) {
                m_schaltgrundAllgemein = null;
                m_parameterAnlage.clear();
                m_parameterProAnzeigeQuerschnitt.clear();
                m_parameterProAnzeige.clear();
            } else {
                Data data = dat.getData();
                // The received aspect is stored before the three arrays are parsed because each
                // rule set below receives m_schaltgrundAllgemein as its default aspect.
                m_schaltgrundAllgemein = (Aspect) data.getReferenceValue("SchaltgrundAllgemein").getSystemObject();

                // Parameter Anlage
                Data.Array array = data.getArray("AnlageRegeln");
                // Parsing order is plant, cross-section, display, all reading the aspect that was
                // just stored.
                auswerteAttributgruppeAnlage(array);

                // Parameter pro Anzeigequerschnitt
                array = data.getArray("AnzeigeQuerschnitt");
                auswerteAttributgruppeQuerschnitt(array);

                // Parameter pro Anzeige
                array = data.getArray("Anzeige");
                auswerteAttributgruppeAnzeige(array);
            }
        }

        // Ohne Schaltgrund aus den Daten gilt der Defaultaspekt
        if (m_schaltgrundAllgemein == null) {
            // The rule sets parsed above have already been given the received value, so this
            // fallback only affects the general aspect itself.
            m_schaltgrundAllgemein = Konfig.getInstance().getAspekt(_pidDefaultAspekt);
        }
    }

    /**
     * The existing plant rule set is filled in place instead of being replaced, so a reference
     * obtained from getParameterAnlage before parsing is still the current object.
     */
    private void auswerteAttributgruppeAnlage(Data.Array array) {
        m_parameterAnlage.auswerteAttributgruppe(array, m_schaltgrundAllgemein);
    }

    private void auswerteAttributgruppeQuerschnitt(Data.Array array) {
        // Parameter pro Anzeigequerschnitt
        int anzahl = array.getLength();
        // The map is cleared and rebuilt on each data set. If one cross-section appears twice,
        // HashMap.put keeps the later entry: entries A, B, A give two keys, with A holding the
        // third entry's rules.
        synchronized (m_parameterProAnzeigeQuerschnitt) {
            m_parameterProAnzeigeQuerschnitt.clear();
            for (int x = 0; x < anzahl; x++) {
                Data eintrag = array.getItem(x);

                SystemObject anzeigeQuerschnitt = eintrag.getReferenceValue("AnzeigeQuerschnitt").getSystemObject();
                Data.Array arrayRegeln = eintrag.getArray("AnzeigeQuerschnittRegeln");

                RegelnProAnzeigeTyp regeln = new RegelnProAnzeigeTyp();
                regeln.auswerteAttributgruppe(arrayRegeln, m_schaltgrundAllgemein);

                m_parameterProAnzeigeQuerschnitt.put(anzeigeQuerschnitt, regeln);
            }
        }
    }

    /**
     * Same rebuild as for cross-sections, keyed by display; duplicate display references also keep
     * only the last entry.
     */
    private void auswerteAttributgruppeAnzeige(Data.Array array) {
        // Parameter pro Anzeige
        int anzahl = array.getLength();
        synchronized (m_parameterProAnzeige) {
            m_parameterProAnzeige.clear();
            for (int x = 0; x < anzahl; x++) {
                Data eintrag = array.getItem(x);

                SystemObject anzeige = eintrag.getReferenceValue("Anzeige").getSystemObject();
                Data.Array arrayRegeln = eintrag.getArray("AnzeigeRegeln");

                RegelnProAnzeigeTyp regeln = new RegelnProAnzeigeTyp();
                regeln.auswerteAttributgruppe(arrayRegeln, m_schaltgrundAllgemein);

                m_parameterProAnzeige.put(anzeige, regeln);
            }
        }
    }

    /**
     * neue Regel eintragen
     *
     * @param wvzTyp
     *            f√ºr diesen Typ von Wechselverkehrszeichen
     * @param x
     *            derzeitiger Anzeigeninhalt
     * @param y
     *            Anzeigeninhalt Vorg√§nger/Nachfolger
     * @param z
     *            Angeforderter Anzeigeninhalt
     * @param schaltgrund
     *            Schaltgrund
     */
    public void addRegelAllgemein(SystemObject wvzTyp, WVZInhalt x, WVZInhalt y, WVZInhalt z, Aspect schaltgrund) {
        // The rule goes only into the plant-level rules for this sign type, and observers are not
        // notified of the change.
        ListeMitRegeln regeln = m_parameterAnlage.getParameter(wvzTyp);
        regeln.addRegel(x, y, z, schaltgrund);
    }

    /**
     * Parameter als String liefern
     *
     * @return Parameter aus Sicht der Steuerung
     */
    @Override
    public String toString() {
        // Used by the debug output after each notification; it lists the plant rules, then each
        // cross-section and each display by object name followed by its rules.
        String s = "";
        s += "Parameter Zusammenfassen\n";
        s += "========================\n";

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
            s += Tools.getObjektName(anzeigeQuerschnitt) + "\n";
            s += regeln.toString();
        }

        s += "Parameter pro Anzeige:\n";
        s += "======================\n";
        it = m_parameterProAnzeige.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<SystemObject, RegelnProAnzeigeTyp> entry = it.next();
            SystemObject anzeige = entry.getKey();
            RegelnProAnzeigeTyp regeln = entry.getValue();
            s += Tools.getObjektName(anzeige) + "\n";
            s += regeln.toString();
        }
        return s;
    }

    /**
     * Parameter f√ºr eine Anzeige in der Controller-Datenbasis liefern, z.B. f√ºr
     * die Standardparameter oder f√ºr eine Anzeige
     *
     * @param pid
     *            Objekt
     * @return Parameter bzw. lehrer Parameter-Objekt, falls nicht vorhanden
     */
    public RegelnProAnzeigeTyp getParameter(String pid) {
        // Lookup order is plant pid, then cross-sections, then displays, each a linear scan
        // comparing key pids; a pid present in both maps returns the cross-section entry.
        if (pid.equals(_pidSBA)) {
            return m_parameterAnlage;
        }

        for (SystemObject so : m_parameterProAnzeigeQuerschnitt.keySet()) {
            if (pid.equals(so.getPid())) {
                return m_parameterProAnzeigeQuerschnitt.get(so);
            }
        }

        for (SystemObject anzeige : m_parameterProAnzeige.keySet()) {
            if (pid.equals(anzeige.getPid())) {
                return m_parameterProAnzeige.get(anzeige);
            }
        }

        // The empty rule set returned for an unknown pid is not stored, so changes to it take
        // effect only after it is passed to setParameter.
        return new RegelnProAnzeigeTyp();
    }

    /**
     * Generieren der Datenattributgruppe
     *
     * @return Attributgruppe
     */
    public Data getData() {
        // Has the same side effect as erzeugeAttributgruppe: empty per-object rule sets are
        // removed from the maps.
        return erzeugeAttributgruppe();
    }

    /**
     * Parameter eintragen
     *
     * @param pid
     *            Objekt
     * @param regeln
     *            die Regeln
     */
    public void setParameter(String pid, RegelnProAnzeigeTyp regeln) {
        // The connection is needed only to resolve pids of objects other than the plant.
        ClientDavInterface connection = DaVVerbindung.getInstanz().getDaVVerbindung();

        if (pid.equals(_pidSBA)) {
            // Replaces the plant rule set object, so getParameterAnlage returns the given instance
            // from now on.
            m_parameterAnlage = regeln;
        } else if (connection != null) {
            // The object type selects the map; a pid that resolves to no object, or to a type
            // other than the two checked, stores nothing.
            SystemObject so = connection.getDataModel().getObject(pid);
            if (so != null) {
                // Parameter pro Anzeigequerschnitt
                if (so.getType().getPid().equals("typ.anzeigeQuerschnitt")) {
                    m_parameterProAnzeigeQuerschnitt.put(so, regeln);
                }

                // Parameter pro Anzeige
                if (so.getType().getPid().equals("typ.anzeige")) {
                    m_parameterProAnzeige.put(so, regeln);
                }
            }
        }

        // Observers are notified in every case, including when nothing was stored because the
        // connection was null or the pid did not match.
        benachrichtigeListener();
    }

    public RegelnProAnzeigeTyp getParameterAnlage() {
        return m_parameterAnlage;
    }

    /**
     * 
     * @return Die Parameter pro Anzeigequerschnitt
     */
    public HashMap<SystemObject, RegelnProAnzeigeTyp> getParameterProAnzeigeQuerschnitt() {
        // Returns the map used internally, so changes by the caller alter the stored parameters
        // directly; the cleanup before generation works on this same map.
        return m_parameterProAnzeigeQuerschnitt;
    }

    /**
     * 
     * @return Die Parameter pro Anzeige
     */
    public HashMap<SystemObject, RegelnProAnzeigeTyp> getParameterProAnzeige() {
        // Like the cross-section map, this is the internal map itself.
        return m_parameterProAnzeige;
    }

    // --------------------------------------------------------------
    // Generierung der Attributgruppe
    // --------------------------------------------------------------

    /**
     * Attributgruppe f√ºr das Parametertelegramm erzeugen
     *
     * @return Attributegruppe
     */
    public Data erzeugeAttributgruppe() {
        // Without a connection the method returns null before any cleanup happens.
        ClientDavInterface connection = DaVVerbindung.getInstanz().getDaVVerbindung();

        if (connection == null) {
            return null;
        }

        // Parameter in den Parametern bereinigen
        bereinigeParameter();

        String pidAtg = _pidAtg;
        AttributeGroup atg = connection.getDataModel().getAttributeGroup(pidAtg);
        Data data = connection.createData(atg);

        // Aspekt
        data.getReferenceValue("SchaltgrundAllgemein").setSystemObject(getSchaltgrundAllgemein());

        // Parameter Anlage
        Data.Array anlageRegeln = data.getArray("AnlageRegeln");
        erzeugeAnlageRegeln(anlageRegeln);

        // Parameter pro Anzeigequerschnitt
        Data.Array anzeigeQuerschnitt = data.getArray("AnzeigeQuerschnitt");
        erzeugeAnzeigeQuerschnittRegeln(anzeigeQuerschnitt);

        // Parameter pro Anzeige
        Data.Array anzeige = data.getArray("Anzeige");
        erzeugeAnzeigeRegeln(anzeige);

        return data;
    }

    /**
     * Only the two per-object maps are cleaned; the plant rule set is written as it is.
     */
    private void bereinigeParameter() {
        bereinigeRegelProAnzeigeTyp(getParameterProAnzeigeQuerschnitt());
        bereinigeRegelProAnzeigeTyp(getParameterProAnzeige());
    }

    private void bereinigeRegelProAnzeigeTyp(HashMap<SystemObject, RegelnProAnzeigeTyp> regelnProAnzeigeTyp) {
        // Keys are collected first and removed after the loop, because removing from the HashMap
        // during the entrySet iteration would throw a ConcurrentModificationException.
        List<SystemObject> zuLoeschen = new ArrayList<SystemObject>();
        Iterator<Map.Entry<SystemObject, RegelnProAnzeigeTyp>> it = regelnProAnzeigeTyp.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<SystemObject, RegelnProAnzeigeTyp> entry = it.next();
            SystemObject anzeigeQuerschnitt = entry.getKey();
            RegelnProAnzeigeTyp regeln = entry.getValue();

            // The rule set is cleaned before its size is tested, so a set that becomes empty
            // through its own cleanup is removed in the same pass.
            regeln.bereinigeParameter();
            if (regeln.getParameter().size() == 0) {
                zuLoeschen.add(anzeigeQuerschnitt);
            }
        }

        for (SystemObject so : zuLoeschen) {
            regelnProAnzeigeTyp.remove(so);
        }
    }

    private void erzeugeAnlageRegeln(Data.Array array) {
        RegelnProAnzeigeTyp rpat = getParameterAnlage();

        erzeugeRegeln(array, rpat);
    }

    private void erzeugeAnzeigeQuerschnittRegeln(Data.Array array) {
        // Parameter pro Anzeigequerschnitt
        HashMap<SystemObject, RegelnProAnzeigeTyp> paraAq = getParameterProAnzeigeQuerschnitt();
        int anzahlAQ = paraAq.size();
        // The array length is fixed to the map size before the loop, and the index i follows the
        // HashMap iteration order, so entry order in the record is not tied to insertion order.
        array.setLength(anzahlAQ);
        int i = 0;

        Iterator<Map.Entry<SystemObject, RegelnProAnzeigeTyp>> it = paraAq.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<SystemObject, RegelnProAnzeigeTyp> entry = it.next();
            SystemObject anzeigeQuerschnitt = entry.getKey();
            RegelnProAnzeigeTyp rpat = entry.getValue();

            Data dataAQ = array.getItem(i++);
            dataAQ.getReferenceValue("AnzeigeQuerschnitt").setSystemObject(anzeigeQuerschnitt);
            Data.Array arrayRegeln = dataAQ.getArray("AnzeigeQuerschnittRegeln");
            erzeugeRegeln(arrayRegeln, rpat);
        }
    }

    private void erzeugeAnzeigeRegeln(Data.Array array) {
        // Parameter pro Anzeige
        HashMap<SystemObject, RegelnProAnzeigeTyp> paraAnzeige = getParameterProAnzeige();
        int anzahlAnzeigen = paraAnzeige.size();
        // Same pattern as for cross-sections: length first, then one array item per map entry in
        // iteration order.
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
     * For each sign type in the rule set, one array item gets the type reference and a nested
     * array with one item per rule.
     */
    private void erzeugeRegeln(Data.Array array, RegelnProAnzeigeTyp rpat) {
        HashMap<SystemObject, ListeMitRegeln> p = rpat.getParameter();
        int anzahl = p.size();
        array.setLength(anzahl);
        int i = 0;

        for (Map.Entry<SystemObject, ListeMitRegeln> entry : p.entrySet()) {
            SystemObject anzeigeTyp = entry.getKey();
            ListeMitRegeln regeln = entry.getValue();

            Data aktuell = array.getItem(i++);
            aktuell.getReferenceValue("AnzeigeTyp").setSystemObject(anzeigeTyp);
            Data.Array r = aktuell.getArray("Regeln");
            Vector<RegelZusammenfassen> parameter = regeln.getParameter();
            // The nested array is sized to the rule count before items are fetched, so three rules
            // give items 0 to 2.
            r.setLength(parameter.size());
            for (int j = 0; j < parameter.size(); j++) {
                Data d = r.getItem(j);
                RegelZusammenfassen rv = parameter.get(j);
                d.getReferenceValue("SchaltgrundRegel").setSystemObject(rv.getSchaltgrundRegel());
                // The direction attribute is set to the VORGAENGER coding for every rule,
                // independent of the rule object.
                d.getUnscaledValue("Vorg\u00e4ngerNachfolger")
                        .set(Richtung.ArbeitsRichtungVN.VORGAENGER.getKodierung());
                WVZInhalt x = rv.getAnzeigenInhalt();
                // Each display content writes itself into its own sub-item: current content,
                // content of predecessor or successor, and requested content.
                x.erzeugeAttributgruppe(d.getItem("Anzeigeinhalt"));

                WVZInhalt y = rv.getAnzeigenInhaltVorgaengerNachfolger();
                y.erzeugeAttributgruppe(d.getItem("AnzeigeinhaltVorg\u00e4ngerNachfolger"));

                WVZInhalt z = rv.getAngeforderterAnzeigenInhalt();
                z.erzeugeAttributgruppe(d.getItem("AngeforderterAnzeigeInhalt"));
            }
        }
    }
}
