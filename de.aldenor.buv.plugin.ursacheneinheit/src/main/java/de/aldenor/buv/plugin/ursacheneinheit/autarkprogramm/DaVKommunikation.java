/*
 * Holds the single DaV connection for this package and keeps it in step with the connection events
 * of DaVVerbindung. Callers subscribe objects as receivers through anmeldeDaten, which resolves
 * PIDs to a data description and registers this instance; the DaV then calls update, which hands
 * each result to the UI thread and on to DaVDataUpdateListener. leseDatenDirektVonDaV and
 * isObjektVorhanden work on the same _connection without any subscription, so every call depends
 * on a connection being present at that moment.
 */
package de.aldenor.buv.plugin.ursacheneinheit.autarkprogramm;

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
 * Stellt eine Verbindung zum DaV per ClientDavInterface her und verteilt die
 * empfangenen Daten.
 */
public class DaVKommunikation implements ClientReceiverInterface {
    
    /**
     * Referenz auf die Debug-Klasse
     */
    private Debug _debug = Debug.getLogger();
    
    /**
     * ClientDavInterface innerhalb des Gesamtsystems
     */
    private ClientDavInterface _connection = null;
        
    /**
     * Lazily created sole instance, returned by getInstanz.
     */
    private static DaVKommunikation _instanz = null;
    
	/**
	 * Created on the first call; the instance then follows the connection of DaVVerbindung, and
	 * setzeDaVVerbindung can replace it.
	 */
	public static DaVKommunikation getInstanz() {
		if (_instanz == null) {
			_instanz = new DaVKommunikation();
		}
		return _instanz;
	}
    
    /**
     * Der Konstruktor
     */
    private DaVKommunikation() {
        _connection = DaVVerbindung.getInstanz().getDaVVerbindung();
        IDaVVerbindungZuhoerer dav = new IDaVVerbindungZuhoerer() {
			// The listener keeps _connection current: it is cleared on disconnect and set to the
			// new connection on reconnect, so holeDaVVerbindung returns null in between.
			public void verbindungAbgebaut(DaVVerbindungEreignis e) {
				_connection = null;
			}
        	public void verbindungAufgebaut(DaVVerbindungEreignis e) {
        		_connection = e.getDaVVerbindung();
        	}
        };
        DaVVerbindung.getInstanz().hinzufuegenZuhoerer(dav);
        // Only logged; the instance is still created, and every later call that uses _connection
        // then throws NullPointerException until a connection is built up.
        if (_connection == null) {
        	_debug.error("Plugin Automatikprogramme/Harmonisierung : Connection ist null!");
        }
    }
    
    /**
     * Speichert das Connection-Objekt
     * @param connnection
     */
    public void setzeDaVVerbindung(ClientDavInterface connnection) {
        // A later connect or disconnect event from DaVVerbindung overwrites the connection set
        // here.
        this._connection = connnection;
    }
    
    /**
     * 
     * @return DaV-ClientConnection
     */
    public ClientDavInterface holeDaVVerbindung() {
        return _connection;
    }
    
    /**
     * Meldet sich vom leseDaV ab
     * @param objId Das System-Objekt, das abgemeldet wird.
     */
    private void abmeldeLeseDaV(Long objId, String atgPid, String aspPid) {
        // Any null argument is rejected before the DaV is touched; the object is looked up by its
        // numeric id.
        if (objId == null || atgPid == null || aspPid == null) {
            throw new IllegalArgumentException();
        } else {
            SystemObject obj = _connection.getDataModel().getObject(objId.longValue());
            AttributeGroup atg = _connection.getDataModel().getAttributeGroup(atgPid);
            Aspect asp = _connection.getDataModel().getAspect(aspPid);
            DataDescription dd = new DataDescription(atg, asp);
            _connection.unsubscribeReceiver(this, obj, dd);
        }
    }
    
    @SuppressWarnings("unused")
    private void abmeldeLeseDaV(List objs, String atgPid, String aspPid) {
        if (objs == null || atgPid == null || aspPid == null) {
            throw new IllegalArgumentException();
        }
        AttributeGroup atg = _connection.getDataModel().getAttributeGroup(atgPid);
        Aspect asp = _connection.getDataModel().getAspect(aspPid);
        DataDescription dd = new DataDescription(atg, asp);
        _connection.unsubscribeReceiver(this, objs, dd);
    }
    
    /**
     * Meldet sich lesend am DaV an
     * @param objPid Das System-Objekt, für das man sich anmelden will
     */
    private void anmeldeLeseDaV(String objPid, String atgPid, String aspPid, ReceiverRole role) {
        if (objPid == null || atgPid == null || aspPid == null || role == null) {
            throw new IllegalArgumentException();
        } else {
            // The object is looked up by PID; data for it then arrives in update of this instance.
            SystemObject obj = _connection.getDataModel().getObject(objPid);
            AttributeGroup atg = _connection.getDataModel().getAttributeGroup(atgPid);
            Aspect asp = _connection.getDataModel().getAspect(aspPid);
            DataDescription dd = new DataDescription(atg, asp);
            _connection.subscribeReceiver(this, obj, dd, ReceiveOptions.normal(), role);
        }
    }
    
    private void anmeldeLeseDaV(List objs, String atgPid, String aspPid, ReceiverRole role) {
        if (objs == null || atgPid == null || aspPid == null || role == null) {
            throw new IllegalArgumentException();
        } else {
            AttributeGroup atg = _connection.getDataModel().getAttributeGroup(atgPid);
            Aspect asp = _connection.getDataModel().getAspect(aspPid);
            DataDescription dd = new DataDescription(atg, asp);
            _connection.subscribeReceiver(this, objs, dd, ReceiveOptions.normal(), role);
        }
    }
    
    private void anmeldeStringsLeseDaV(List<String> objs, String atgPid, String aspPid, ReceiverRole role) {
        if (objs == null || atgPid == null || aspPid == null || role == null) {
            throw new IllegalArgumentException();
        } else {
            AttributeGroup atg = _connection.getDataModel().getAttributeGroup(atgPid);
            Aspect asp = _connection.getDataModel().getAspect(aspPid);
            DataDescription dd = new DataDescription(atg, asp);
            List<SystemObject> sos = new ArrayList<SystemObject>();
            // PIDs that resolve to no object are dropped without notice, so three PIDs of which
            // one is unknown subscribe two objects, and an empty list is passed on if none
            // resolve.
            for(String s: objs) {
                final SystemObject so = _connection.getDataModel().getObject(s);
                if (so != null) sos.add(so);
            }
            _connection.subscribeReceiver(this, sos, dd, ReceiveOptions.normal(), role);
        }
    }
    
    /**
     * Wird aufgerufen, wenn ein neues Datum eintrifft. Das Datum wird über einen Listener im DaVDataUpdateListener verteilt.
     */
    @SuppressWarnings("deprecation")
    public void update(ResultData[] results) {
        for (int i = 0; i < results.length; i++) {
        	
        	// Each result is captured in its own final local so every queued Runnable forwards its
        	// own result.
        	final ResultData result = results[i];
            // Da Datenaktualisierung nur im Hauptthread möglich ist, führen wir die Datenänderung über asyncExec durch
            Display.getDefault().asyncExec(new Runnable() {
				public void run() {
					if (result != null) {
			        	DaVDataUpdateListener.getInstanz().notifyDaVDataUpdateListener(result);
			        }
			        else {
			        	// A null entry in the array is only reported on standard error; the other
			        	// results are still forwarded.
			        	System.err.println("DAVKommunikation:update: Ein Result ist leer!");
			        }
				}
            });
        }
    }
    
    /**
     * Gibt den Default-Bereich als Konfigurationsbereichobjekt zurück
     * @param connection Connection zum DAV
     * @return ConfigurationArea
     */
	public ConfigurationArea bestimmeDefaultBereich(ClientDavInterface connection) {
		// Works on the connection passed in, not on _connection, and reads the configuration data
		// of the configuration authority.
		Data data = connection.getDataModel().getConfigurationAuthority().getConfigurationData(connection.getDataModel().getAttributeGroup("atg.konfigurationsVerantwortlicherEigenschaften"));
		if (data != null) {
			Data.TextArray array = data.getTextArray("defaultBereich");
			// A default area is returned only when exactly one entry is configured; zero or
			// several entries give null, and a PID naming an object of another type would make the
			// cast fail.
			if (array.getLength() == 1) {
				return (ConfigurationArea)connection.getDataModel().getObject(array.getText(0));
			}
		}
		return null;
	}
	
	/**
	 * True exactly when the PID resolves to an object in the current data model.
	 */
	public boolean isObjektVorhanden(String objPid) {
		SystemObject object = _connection.getDataModel().getObject(objPid);
		if (object != null) {
			return true;
		}
		return false;
	}
	
	public void anmeldeDaten(String objPid, String atgPid, String aspPid) {
		// Both variants subscribe in the plain receiver role with normal receive options.
		anmeldeLeseDaV(objPid, atgPid, aspPid, ReceiverRole.receiver());
	}
	
	public void anmeldeDaten(List objs, String atgPid, String aspPid) {
		anmeldeLeseDaV(objs, atgPid, aspPid, ReceiverRole.receiver());
	}
	
	public ResultData leseDatenDirektVonDaV(String objPid, String atgPid, String aspPid) {
		// _connection is read once, so a connection event during the call does not switch the
		// connection midway.
		ClientDavInterface verb = _connection;
		AttributeGroup atg = verb.getDataModel().getAttributeGroup(atgPid);
        Aspect asp = verb.getDataModel().getAspect(aspPid);
        DataDescription dd = new DataDescription(atg, asp);
        SystemObject obj = verb.getDataModel().getObject(objPid);
        // Only failures from the read itself are caught, printed and turned into null; the lookups
        // above run outside the try.
        try {
        	ResultData data = verb.getData(obj, dd, 10000);
            ResultData[] results = new ResultData[] { data };
            
	        if (results.length != 1) {
	            return null;
	        } else {
	            return results[0];
	        }
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        
	}

}
