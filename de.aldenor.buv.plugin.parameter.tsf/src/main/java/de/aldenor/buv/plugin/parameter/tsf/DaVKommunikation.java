/*
 * Wraps a data distributor connection as a lazily created shared object that subscribes and
 * unsubscribes receivers for object, attribute group and aspect combinations, and answers lookups
 * against the connection's data model. The connection is read from DaVVerbindung when the instance
 * is created. After that, a registered listener clears it on tear-down and replaces it on
 * build-up, and setzeDaVVerbindung can also set it. Every lookup and subscription resolves PIDs
 * through the current connection, so it needs a live connection at call time. Received ResultData
 * enters through update and is handed, one Runnable per result, to DaVDataUpdateListener on the
 * SWT UI thread.
 */
package de.aldenor.buv.plugin.parameter.tsf;

import de.aldenor.buv.plugin.parameter.tsf.daVDataUpdateListener.DaVDataUpdateListener;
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
import de.aldenor.dav.daf.main.config.ClientApplication;
import de.aldenor.dav.daf.main.config.ConfigurationArea;
import de.aldenor.dav.daf.main.config.ConfigurationObject;
import de.aldenor.dav.daf.main.config.DataModel;
import de.aldenor.dav.daf.main.config.MutableSet;
import de.aldenor.dav.daf.main.config.MutableSetChangeListener;
import de.aldenor.dav.daf.main.config.ObjectSet;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.dav.daf.main.config.SystemObjectType;
import de.aldenor.sys.funclib.debug.Debug;
import de.aldenor.sys.funclib.operatingMessage.MessageCauser;
import de.aldenor.sys.funclib.operatingMessage.MessageGrade;
import de.aldenor.sys.funclib.operatingMessage.MessageSender;
import de.aldenor.sys.funclib.operatingMessage.MessageState;
import de.aldenor.sys.funclib.operatingMessage.MessageType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.swt.widgets.Display;

/**
 * Serves both as receiver for subscribed data and as listener for mutable sets; subscribe and
 * unsubscribe pass this instance, so both must go through the same shared instance.
 */
public class DaVKommunikation
        implements ClientReceiverInterface, MutableSetChangeListener {

	private Debug _debug = Debug.getLogger();
	/**
	 * Null between a tear-down event and the next build-up, or when no connection existed at
	 * creation; methods that dereference it then throw NullPointerException.
	 */
	private ClientDavInterface _connection = null;


	private static DaVKommunikation _instanz = null;
	private static Object _syncObject = new Object();
	/**
	 * Holds the object last passed to abmelden, including null, and stays null until that method
	 * is first called.
	 */
	private ConfigurationObject _konfigObj = null;

	/**
	 * Creates the shared instance lazily on the first call. The connection is read from
	 * DaVVerbindung at that moment and follows its later tear-down and build-up.
	 */
	public static DaVKommunikation getInstanz() {
		if(_instanz==null) {
			_instanz = new DaVKommunikation();
		}
		return _instanz;
	}

  /**
   * Reads the connection once, then registers an anonymous listener that writes straight into this
   * instance's field, so later connection changes are seen by every method.
   */
  private DaVKommunikation(){
		_connection=DaVVerbindung.getInstanz().getDaVVerbindung();

		DaVVerbindung.getInstanz().hinzufuegenZuhoerer(new IDaVVerbindungZuhoerer() {
			public void verbindungAbgebaut(DaVVerbindungEreignis e) {
				_connection = null;
			}
			public void verbindungAufgebaut(DaVVerbindungEreignis e) {
				_connection = e.getDaVVerbindung();
			}
		});
		// A missing connection is only logged; the instance is still created and can receive a
		// connection later through the listener or setzeDaVVerbindung.
		if(_connection==null) {
			_debug.error("Plugin Automatikprogramme/Verwaltung : Connection ist null!");
		}
	}

	/**
	 * @param connnection the _connection to set
	 */
	public void setzeDaVVerbindung(ClientDavInterface connnection) {
		// Stays in effect only until the next build-up or tear-down event overwrites the field.
		_connection = connnection;
	}

	/**
	 * @return the _connection
	 */
	public ClientDavInterface holeDaVVerbindung() {
		return _connection;
	}




	/**
	 * Looks the object up by numeric id rather than PID; any null argument throws
	 * IllegalArgumentException before the data model is touched.
	 */
	private void abmeldeLeseDaV(final Long objId, final String atgPid, final String aspPid) {
		if(objId == null || atgPid == null || aspPid == null) {
			throw new IllegalArgumentException();
		}
		final SystemObject obj = _connection.getDataModel().getObject(objId);
		final AttributeGroup atg = _connection.getDataModel().getAttributeGroup(atgPid);
		final Aspect asp = _connection.getDataModel().getAspect(aspPid);
		final DataDescription dd = new DataDescription(atg, asp);
		_connection.unsubscribeReceiver(this, obj, dd);
	}
	private void abmeldeLeseDaV(final List objs, final String atgPid, final String aspPid) {
		if(objs == null || atgPid == null || aspPid == null) {
			throw new IllegalArgumentException();
		}
		final AttributeGroup atg = _connection.getDataModel().getAttributeGroup(atgPid);
		final Aspect asp = _connection.getDataModel().getAspect(aspPid);
		final DataDescription dd = new DataDescription(atg, asp);
		_connection.unsubscribeReceiver(this, objs, dd);
	}

	/**
	 * Removes this instance as change listener from the configuration object's mutable set
	 * UrsachenEinheiten; if that set is absent, it logs an error and sends an ERROR operating
	 * message instead.
	 */
	private void abmeldeLeseDaV(final ConfigurationObject konfigObj ) {
		if(null ==konfigObj ) {
			throw new IllegalArgumentException();
		}
		MutableSet ms = (MutableSet)konfigObj .getMutableSet("UrsachenEinheiten");
		if(ms!=null) {
			ms.removeChangeListener(this);
			_debug.fine("Listener Menge UrsachenEinheiten abgemeldet.");
		} else {
			_debug.error("DAVKommunikation/abmeldeLeseDaV: Menge UrsachenEinheiten ist null");
			// SendeMeldung an Dav
			ClientApplication app = _connection.getLocalApplicationObject();
			SystemObject user = _connection.getLocalUser();
			MessageCauser causer = new MessageCauser(user, "Fehler: Abmelden auf Menge", app.getName());
			MessageSender instance = MessageSender.getInstance();
			// The sender is initialised with the current connection and application name right
			// before each send.
			instance.init(_connection, "", app.getName());
			instance.setApplicationLabel(app.getName());
		  Long id = app.getId();
			instance.sendMessage(id.toString(),
			                     MessageType.SYSTEM_DOMAIN,"",
			                     MessageGrade.ERROR,
			                     _connection.getLocalConfigurationAuthority(), MessageState.NEW_MESSAGE,
			                     causer,	"Menge UrsachenEinheiten ist null!");
		}
	}

	/**
	 * Subscribes this instance with normal receive options for the object resolved from its PID;
	 * any null argument throws IllegalArgumentException.
	 */
	private void anmeldeLeseDaV(final String objPid, final String atgPid, final String aspPid, final ReceiverRole role) {
		if(objPid == null || atgPid == null || aspPid == null || role == null) {
			throw new IllegalArgumentException();
		}
		final SystemObject obj = _connection.getDataModel().getObject(objPid);
		final AttributeGroup atg = _connection.getDataModel().getAttributeGroup(atgPid);
		final Aspect asp = _connection.getDataModel().getAspect(aspPid);
		final DataDescription dd = new DataDescription(atg, asp);
		_connection.subscribeReceiver(this, obj, dd, ReceiveOptions.normal(), role);
	}

	private void anmeldeLeseDaV(final List<SystemObject> objs, final String atgPid, final String aspPid, final ReceiverRole role) {
		if(objs == null || atgPid == null || aspPid == null || role == null) {
			throw new IllegalArgumentException();
		}
		final AttributeGroup atg = _connection.getDataModel().getAttributeGroup(atgPid);
		final Aspect asp = _connection.getDataModel().getAspect(aspPid);
		final DataDescription dd = new DataDescription(atg, asp);
		_connection.subscribeReceiver(this, objs, dd, ReceiveOptions.normal(), role);
	}

	/**
	 * Returns without waiting: each result is captured in its own Runnable and queued with
	 * asyncExec, so listeners run later on the UI thread in array order, and a null entry only
	 * prints to standard error.
	 */
	public void update(final ResultData[] results) {
		for (int i = 0; i < results.length; i++) {
			final ResultData result = results[i];
			Display.getDefault().asyncExec(new Runnable(){
					public void run() {
						if(result != null) {
							DaVDataUpdateListener.getInstanz().notifyDaVDataUpdateListener(result);
						}
						else {
							System.err.println("DAVKommunikation:update: Ein Result ist leer!");
						}
					}
				});
		}
	}
	public void update(final MutableSet set, SystemObject[] addedObjects, SystemObject[] removedObjects) {
		// Logs the name of every changed set at fine level.
		_debug.fine("update Menge: " + set.getName());

		if(set.getName().equals("UrsachenEinheiten")) {
			if(removedObjects!=null) {

			}
		}
	}

	/**
	 * Stores the argument, returns at once on null, and otherwise unregisters the
	 * UrsachenEinheiten listener only if that set holds at least one valid element; for example,
	 * three elements that are all invalid leave the listener registered.
	 */
	public void abmelden(ConfigurationObject obj) {
		_konfigObj = obj;
		if(_konfigObj==null) return;
		ObjectSet set = _konfigObj.getObjectSet("UrsachenEinheiten");
		// Nur die gültigen Systemobjekte werden übernommen
		List<SystemObject> elements = set.getElements();
		List<SystemObject> listTmp = new ArrayList<SystemObject>();
		for (SystemObject systemObject : elements) {
			if(systemObject.isValid()) {
				listTmp.add(systemObject);
			}
		}
		if(listTmp!=null&&listTmp.size()>0) {
			abmeldeLeseDaV(_konfigObj);
		}
	}

	/**
	 * Reads the configuration authority's properties and resolves its defaultBereich text array;
	 * only exactly one entry yields an area, while zero or several entries or missing data give
	 * null.
	 */
	private ConfigurationArea bestimmeDefaultBereich(ClientDavInterface connection)	{
		ConfigurationArea defaultBereich = null;
		Data daten = connection
		                 .getDataModel()
		                 .getConfigurationAuthority()
		                 .getConfigurationData(connection.getDataModel().getAttributeGroup("atg.konfigurationsVerantwortlicherEigenschaften"));//$NON-NLS-1$
		if(daten != null) {
			Data.TextArray textData = daten.getTextArray("defaultBereich");//$NON-NLS-1$
			if(textData.getLength() == 1) {
				defaultBereich =
				        (ConfigurationArea)connection.getDataModel().getObject(textData.getText(0));
			}
		}
		return defaultBereich;
	}

	/**
	 * Resolves a fixed configuration area PID directly instead of asking the configuration
	 * authority.
	 */
	private ConfigurationArea getDefaultBereich(DataModel dataModel) {
		return (ConfigurationArea) dataModel.getConfigurationArea("kb.default.aoe.nw.uz.koeln");
	}

	/**
	 * The loop returns on its first pass, so the result is the first element cast to
	 * ConfigurationObject, or null when the type has no elements.
	 */
	private ConfigurationObject getFirstKonfigObjekt(DataModel dataModel){
		List<SystemObject> listStrecken = dataModel.getType("typ.streckenBeeinflussungsAnlageBereich").getElements();
		Iterator iterator = listStrecken.iterator();
		while(iterator.hasNext()){
			SystemObject systemObject = (SystemObject) iterator.next();
			return (ConfigurationObject)systemObject;
		}

		return null;
	}

	public List<SystemObject> getAllKonfigObjekte(){
		final DataModel dataModel = _connection.getDataModel();
		return dataModel.getType("typ.streckenBeeinflussungsAnlage").getElements();
	}

	/**
	 * True exactly when the data model resolves the PID to an object.
	 */
	public boolean isObjektVorhanden(String pid){
		final DataModel dataModel = _connection.getDataModel();
		SystemObject systemObject = dataModel.getObject(pid);
		if(systemObject != null)
			return true;
		return false;
	}

	/**
	 * Scans the type's attribute groups in order and returns the PID of the first one offering
	 * aspect asp.parameterIst; for groups A without and B with that aspect, B's PID is returned.
	 * It returns null if there is no object, no type or no such group.
	 */
	public String getParameterAttributgruppe(String pid){
		final DataModel dataModel = _connection.getDataModel();
		SystemObject systemObject = dataModel.getObject(pid);
		if(systemObject != null){
			SystemObjectType type = systemObject.getType();
			if(type != null){
				List<AttributeGroup> attributeGroups = type.getAttributeGroups();
				for (AttributeGroup attGroup: attributeGroups)
					if(attGroup.getAspects().contains(dataModel.getAspect("asp.parameterIst")))
						return attGroup.getPid();
			}
		}
		return null;
	}

	public ResultData leseDatenDirektVonDaV(String objPid, String atgPid, String aspPid){
		// Reads the field once into a local, so all steps of this read use the same connection
		// even if the listener replaces the field meanwhile.
		final ClientDavInterface verb = _connection;
		final AttributeGroup atg = verb.getDataModel().getAttributeGroup(atgPid);
		final Aspect asp = verb.getDataModel().getAspect(aspPid);
		final DataDescription dd = new DataDescription(atg, asp);

		final SystemObject obj = verb.getDataModel().getObject(objPid);
		try {
			// Passes 10000 as getData's time argument; any exception is printed and turned into a
			// null result.
			ResultData data = verb.getData(obj, dd, 10000);
			ResultData[] results = new ResultData[]{data};
			if(results.length != 1){
				return null;
			}
			return results[0];
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Subscribes in plain receiver role; received data then flows through update to
	 * DaVDataUpdateListener.
	 */
	public void anmeldeDaten(String objPid, String atgPid, String aspPid){
		anmeldeLeseDaV(objPid,atgPid,aspPid, ReceiverRole.receiver());
	}

	public void anmeldeDaten(List<SystemObject> objs, String atgPid, String aspPid){
		anmeldeLeseDaV(objs,atgPid,aspPid, ReceiverRole.receiver());
	}
}
