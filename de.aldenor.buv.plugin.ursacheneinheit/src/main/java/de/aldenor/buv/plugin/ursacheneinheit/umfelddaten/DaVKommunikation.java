package de.aldenor.buv.plugin.ursacheneinheit.umfelddaten;

import de.aldenor.buv.plugin.ursacheneinheit.daVDataUpdateListener.DaVDataUpdateListener;
import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.buv.rw.rw.dav.DaVVerbindungEreignis;
import de.aldenor.buv.rw.rw.dav.IDaVVerbindungZuhoerer;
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
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sys.funclib.debug.Debug;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.widgets.Display;

/**
 * Diese Klasse verwaltet die Kommunikation mit dem Datenverteiler.
 */
public class DaVKommunikation implements ClientReceiverInterface {

    private Debug _debug = Debug.getLogger();

    /**
     * The lookup and subscription methods use this connection without checking it. It stays null
     * when no connection existed at construction, until a connection is built up or
     * setzeDaVVerbindung supplies one.
     */
    private ClientDavInterface _connection = null;

    /**
     * Lazily created single instance. The connection is fetched on first access and followed
     * afterwards.
     */
    public static DaVKommunikation getInstanz() {
        if (_instanz == null) {
            _instanz = new DaVKommunikation();
        }
        return _instanz;
    }

    private static DaVKommunikation _instanz = null;

    private DaVKommunikation() {
        this._connection = DaVVerbindung.getInstanz().getDaVVerbindung();
        DaVVerbindung.getInstanz().hinzufuegenZuhoerer(new IDaVVerbindungZuhoerer(){

        	public void verbindungAbgebaut(DaVVerbindungEreignis e) {
                _connection = null;
            }

        	public void verbindungAufgebaut(DaVVerbindungEreignis e){
                _connection = e.getDaVVerbindung();
            }
        });
        // This is only logged. The instance is still created, and takes the connection once it is
        // built up (or setzeDaVVerbindung supplies one).
        if (_connection == null){
            _debug.error("Plugin Automatikprogramme/Harmonisierung : Connection ist null!");
        }

    }

    public void setzeDaVVerbindung(ClientDavInterface connnection) {
    	_connection = connnection;
    }

    public ClientDavInterface holeDaVVerbindung(){
        return _connection;
    }

    /**
     * Abmelden des Lesens von Daten aus dem Datenverteiler für ein bestimmtes Datum.
     * 
     * @param objId
     *            ID des Objektes
     * @param atgPid
     *            PID der Attributgruppe
     * @param aspPid
     *            PID des Aspekts
     * @throws IllegalArgumentException
     *             falls null-Pointer übergeben wurden
     */
    private void abmeldeLeseDaV(Long objId, String atgPid, String aspPid) {

        if ((objId == null) || (atgPid == null) || (aspPid == null)) {
            throw new IllegalArgumentException();
        }

        SystemObject obj = _connection.getDataModel().getObject(objId.longValue());
        AttributeGroup atg = _connection.getDataModel().getAttributeGroup(atgPid);
        Aspect asp = _connection.getDataModel().getAspect(aspPid);
        DataDescription dd = new DataDescription(atg, asp);
        _connection.unsubscribeReceiver(this, obj, dd);
    }

    /**
     * Abmelden des Lesens von Daten aus dem Datenverteiler für mehrere Objekte.
     * 
     * @param objs
     *            ein <code>List</code> mit den zu deregistrierenden Objekten
     * @param atgPid
     *            PID der Attributgruppe
     * @param aspPid
     *            PID des Aspekts
     * @throws IllegalArgumentException
     *             falls null-Pointer übergeben wurden
     */
    private void abmeldeLeseDaV(List objs, String atgPid, String aspPid) {

        if ((objs == null) || (atgPid == null) || (aspPid == null)) {
            throw new IllegalArgumentException();
        }

        AttributeGroup atg = _connection.getDataModel().getAttributeGroup(atgPid);
        Aspect asp = _connection.getDataModel().getAspect(aspPid);
        DataDescription dd = new DataDescription(atg, asp);
        _connection.unsubscribeReceiver(this, objs, dd);
    }

    /**
     * Anmelden des Lesens von Daten aus dem Datenverteiler für ein Objekt
     * 
     * @param objPid
     *            PID des Objekts
     * @param atgPid
     *            PID der Attributgruppe
     * @param aspPid
     *            PID des Aspekts
     * @param role
     *            Rolle für die Systemanmeldung
     * @throws IllegalArgumentException
     *             falls null-Pointer übergeben wurden
     */
    private void anmeldeLeseDaV(String objPid, String atgPid, String aspPid, ReceiverRole role) {
        if ((objPid == null) || (atgPid == null) || (aspPid == null) || (role == null)) {
            throw new IllegalArgumentException();
        }

        SystemObject obj = _connection.getDataModel().getObject(objPid);
        AttributeGroup atg = _connection.getDataModel().getAttributeGroup(atgPid);
        Aspect asp = _connection.getDataModel().getAspect(aspPid);
        DataDescription dd = new DataDescription(atg, asp);

        _connection.subscribeReceiver(this, obj, dd, ReceiveOptions.normal(), role);
    }

    /**
     * Anmelden des Lesens von Daten aus dem Datenverteiler für mehrere Objekt.
     * 
     * @param objs
     *            ein <code>List</code> mit den zu registrierende Objekten
     * @param atgPid
     *            PID der Attributgruppe
     * @param aspPid
     *            PID des Aspekts
     * @param role
     *            Rolle für die Systemanmeldung
     * @throws IllegalArgumentException
     *             falls null-Pointer übergeben wurden
     */
    private void anmeldeLeseDaV(List objs, String atgPid, String aspPid, ReceiverRole role) {
        if ((objs == null) || (atgPid == null) || (aspPid == null) || (role == null)) {
            throw new IllegalArgumentException();
        }
        AttributeGroup atg = _connection.getDataModel().getAttributeGroup(atgPid);
        Aspect asp = _connection.getDataModel().getAspect(aspPid);
        DataDescription dd = new DataDescription(atg, asp);
        _connection.subscribeReceiver(this, objs, dd, ReceiveOptions.normal(), role);
    }

    /**
     * Anmelden des Lesens von Daten aus dem Datenverteiler für mehrere Objekte.
     * 
     * @param objs
     *            ein <code>List</code> mit den PIDs der zu registrierende Objekten
     * @param atgPid
     *            PID der Attributgruppe
     * @param aspPid
     *            PID des Aspekts
     * @param role
     *            Rolle für die Systemanmeldung
     * @throws IllegalArgumentException
     *             falls null-Pointer übergeben wurden
     */
    private void anmeldeStringsLeseDaV(List<String> objs, String atgPid, String aspPid, ReceiverRole role) {
        if ((objs == null) || (atgPid == null) || (aspPid == null) || (role == null)) {
            throw new IllegalArgumentException();
        }
        AttributeGroup atg = _connection.getDataModel().getAttributeGroup(atgPid);
        Aspect asp = _connection.getDataModel().getAspect(aspPid);
        DataDescription dd = new DataDescription(atg, asp);
        // PIDs unknown to the data model are skipped without notice, so only the objects it
        // resolves are subscribed.
        List<SystemObject> sos = new ArrayList<SystemObject>();
        for (String s:objs){
        	SystemObject so = _connection.getDataModel().getObject(s);
        	if (so != null) sos.add(so);
        }
        _connection.subscribeReceiver(this, sos, dd, ReceiveOptions.normal(), role);
    }

    /**
     * Empfangene Daten aus dem Datenverteiler
     */
    public void update(ResultData[] results) {
        // Each result is handed to the SWT UI thread with asyncExec so listeners may touch
        // widgets. This method returns without waiting, and the queued runnables run in the order
        // given.
        for (int i = 0; i < results.length; i++){
            // Copied to a final local so the runnable captures this element.
            final ResultData result = results[i];
            Display.getDefault().asyncExec(new Runnable() {

                @Override
                public void run() {
                    if (result != null){
                        DaVDataUpdateListener.getInstanz().notifyDaVDataUpdateListener(result);
                    }
                    else{
                        // Null entries are reported on stderr and not passed to listeners.
                        System.err
                                .println("DAVKommunikation:update: Ein Result ist leer!");
                    }

                }
            });

        }
    }

    /**
     * Uses the given connection, not the stored one. Returns null when the authority has no such
     * data or when defaultBereich does not hold exactly one entry.
     */
    public ConfigurationArea bestimmeDefaultBereich(ClientDavInterface connection) {

        Data data = connection.getDataModel().getConfigurationAuthority().getConfigurationData(
                connection.getDataModel().getAttributeGroup("atg.konfigurationsVerantwortlicherEigenschaften"));

        if (data != null){
            Data.TextArray array = data.getTextArray("defaultBereich");
            if (array.getLength() == 1){
                // The cast requires the PID to name a configuration area; any other object type
                // throws ClassCastException.
                return (ConfigurationArea)connection.getDataModel().getObject(array.getText(0));
            }
        }
        return null;
    }

    // /////////////////////////////////////////////////////////////////////////////////////
    // Zusatzfunktionen
    // ////////////////////////////////////////////////////////////////////////////////////

    /**
     * Überprüft, ob ein Objekt im Datenverteiler auf der konfigurierenden Verbindung eingetragen ist
     * 
     * @param objPid
     *            PID des Objekts
     * @return <code>TRUE</code> wenn Objekt bekannt ist, <code>FALSE</code> wenn das Objekt nicht bekannt ist
     */
    public boolean isObjektVorhanden(String objPid) {
        // True only if the data model resolves the PID to an object.
        SystemObject object = _connection.getDataModel().getObject(objPid);

        if (object != null) {
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * Anmelden des Lesens von Daten aus dem Datenverteiler für ein bestehendes Objekt.
     * 
     * @param objPid
     *            PID des Objekts
     * @param atgPid
     *            PID der Attributgruppe
     * @param aspPid
     *            PID des Aspekts
     */
    public void anmeldeDaten(String objPid, String atgPid, String aspPid) {
        // Subscribes as a plain receiver with normal receive options; the results arrive through
        // update.
        anmeldeLeseDaV(objPid, atgPid, aspPid, ReceiverRole.receiver());
    }

    /**
     * Anmelden des Lesens von Daten aus dem Datenverteiler für mehrere Objekte.
     * 
     * @param objs
     *            Liste von Objekten
     * @param atgPid
     *            PID der Attributgruppe
     * @param aspPid
     *            PID des Aspekts
     */
    public void anmeldeDaten(List objs, String atgPid, String aspPid) {
        anmeldeLeseDaV(objs, atgPid, aspPid, ReceiverRole.receiver());
    }

    /**
     * Liest direkt die Daten für ein bestehendes Objekt aus dem Datenverteiler mit timeout
     * 
     * @param objPid
     *            PID des Objekts
     * @param atgPid
     *            PID der Attributgruppe
     * @param aspPid
     *            PID des Aspekts
     */
    public ResultData leseDatenDirektVonDaV(String objPid, String atgPid, String aspPid) {
        // Read once, so every lookup below uses the same connection even if it is replaced
        // meanwhile.
        ClientDavInterface verb = _connection;
        AttributeGroup atg = verb.getDataModel().getAttributeGroup(atgPid);
        Aspect asp = verb.getDataModel().getAspect(aspPid);
        DataDescription dd = new DataDescription(atg, asp);
        SystemObject obj = verb.getDataModel().getObject(objPid);
        try {
            // es sollen die Daten innerhalb von 10sec gelesen sein
            ResultData data = verb.getData(obj, dd, 10000L);
            ResultData[] results = new ResultData[] {data};
            if (results.length != 1) {
                return null;
            }
            else {
                return results[0];
            }
        }
        catch (Exception e) {
            // Any exception is printed and turned into a null result.
            e.printStackTrace();
            return null;
        }
    }

}
