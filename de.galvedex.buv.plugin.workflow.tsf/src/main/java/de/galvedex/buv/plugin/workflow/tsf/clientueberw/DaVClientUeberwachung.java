/*
 * Keeps a registry of the dynamic objects of type "typ.applikation", each wrapped in an
 * ApplikationKapsel and keyed by its object id, and reports changes to PropertyChangeListeners.
 * The constructor first fetches the connection, then init registers a creation listener on the
 * type, attaches an invalidation listener to each object and loads the currently valid objects.
 * From then on, creation puts an entry and fires PROP_ADDED, and invalidation removes it and fires
 * PROP_REMOVED. Every access to the map is synchronized on it, and a newly added listener is
 * handed a PROP_INIT snapshot. Without a connection the registry stays empty.
 */
package de.galvedex.buv.plugin.workflow.tsf.clientueberw;

import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.config.DataModel;
import de.aldenor.dav.daf.main.config.DynamicObject;
import de.aldenor.dav.daf.main.config.DynamicObjectType;
import de.aldenor.dav.daf.main.config.InvalidationListener;
import de.aldenor.dav.daf.main.config.SystemObject;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class DaVClientUeberwachung {
	
	private static DaVClientUeberwachung _instance = null;

	private ClientDavInterface _connection = null;

	private DynamicObjectType _dot = null;

	private InvalidationListener _invalidationListener;

	private DynamicObjectType.DynamicObjectCreatedListener _dynamicObjectCreatedListener;

	private HashMap<Long,ApplikationKapsel> _map = new HashMap<Long, ApplikationKapsel>();

	private PropertyChangeSupport _pcs =  new PropertyChangeSupport( this );

	public static final String PROP_INIT = "PROP_INIT";

	public static final String PROP_ADDED = "PROP_ADDED";

	public static final String PROP_REMOVED = "PROP_REMOVED";

	/**
	 * The connection must be set before init runs, because init does nothing while _connection is
	 * null.
	 */
	private DaVClientUeberwachung(){
	    getDaVConnection();
	    
	    init();
	}
	
	/**
	 * Creates the single instance on first call; that construction already registers the listeners
	 * and loads the existing objects.
	 */
	public static DaVClientUeberwachung getInstance(){
		if (_instance == null){
			synchronized (DaVClientUeberwachung.class){
				if (_instance == null){
					_instance = new DaVClientUeberwachung();
				}
			}
		}
		return _instance;
	}
	
	/**
	 * Registriert sich fuer neu angelegte und ungueltig gewordene Applikationsobjekte
	 * und uebernimmt die bereits vorhandenen gueltigen Applikationen.
	 */
	private void init(){
		if (_connection != null){
			_invalidationListener = new InvalidationListener(){
				
				@Override
				public void invalidObject(final DynamicObject dynamicObject) {
					if (dynamicObject != null){
						removeApplikation(new ApplikationKapsel(dynamicObject));
					}
				}
			};
			_dynamicObjectCreatedListener = new DynamicObjectType.DynamicObjectCreatedListener(){
				@Override
				public void objectCreated(final DynamicObject createdObject) {
					// Attaching the invalidation listener here is what lets a later invalidation
					// of this object remove its entry again.
					createdObject.addListenerForInvalidation(_invalidationListener);
					ApplikationKapsel app = new ApplikationKapsel(createdObject);
					putApplikation(app);
				}
			};
			DataModel dataModel = _connection.getDataModel();
			_dot = (DynamicObjectType) dataModel.getType("typ.applikation");
			_dot.addObjectCreationListener(_dynamicObjectCreatedListener);
			List<SystemObject> objects = _dot.getObjects();
			Iterator<SystemObject> it = objects.iterator();
			
			while (it.hasNext()) {
				DynamicObject dynObj = 
					(DynamicObject)it.next();

				// Objects that are already invalid are skipped and get no listener, so they never
				// enter the map.
				if (dynObj.isValid()) {
					dynObj.addListenerForInvalidation(_invalidationListener);
					
					ApplikationKapsel app = new ApplikationKapsel(dynObj);
					putApplikation(app);
				}
			}
		}
	}
	
	public void putApplikation(final ApplikationKapsel app){
		// A wrapper without a DynamicObject reports id -1 and is ignored, so no event is fired for
		// it.
		if (app != null && app.getId() > -1){
			ApplikationKapsel oldValue = null;
			ApplikationKapsel newValue = app;
			synchronized (_map) {
				oldValue = _map.get(app.getId());
				_map.put(app.getId(), app);
			}
			// oldValue is non-null when an entry with the same id is replaced; each wrapper is a
			// new instance, so the event is fired in that case too.
			_pcs.firePropertyChange(PROP_ADDED, oldValue, newValue);
		}
	}
	
	/**
	 * Fires PROP_REMOVED only when an entry with the wrapper's id was actually present; an unknown
	 * id returns null and fires nothing.
	 */
	public ApplikationKapsel removeApplikation(final ApplikationKapsel app){
		ApplikationKapsel removed = null;
		if (app != null && app.getId() > -1){
			removed = removeApplikation(app.getId());
		}
		if (removed != null){
			_pcs.firePropertyChange(PROP_REMOVED, removed, null);	
		}
		return removed;
	}
	
	/**
	 * Removes by id without firing any event; only the wrapper overload notifies listeners.
	 */
	public ApplikationKapsel removeApplikation(final long id){
		ApplikationKapsel removed = null;
		synchronized (_map) {
			removed = _map.remove(Long.valueOf(id));
		}
		return removed;
	}
	
	/**
	 * Linear search by pid; returns null for a null pid or when no entry matches.
	 */
	public ApplikationKapsel getApplikation(final String pid){
		ApplikationKapsel app = null;
		synchronized (_map) {
			// The map is keyed by Long, so the entries are searched for a matching object pid.
			for (ApplikationKapsel kapsel : _map.values()) {
				if (kapsel != null && kapsel.getDynamicObject() != null && pid != null && pid.equals(kapsel.getDynamicObject().getPid())) {
					app = kapsel;
					break;
				}
			}
		}
		return app;
	}
	
	/**
	 * Copies the values into a new array under the lock, so callers can iterate it without holding
	 * the map.
	 */
	public ApplikationKapsel[] getApplikationen(){
		LinkedList<ApplikationKapsel> lApps = new LinkedList<ApplikationKapsel>();
		synchronized (_map) {
			Iterator<Map.Entry<Long, ApplikationKapsel>> it = _map.entrySet().iterator();
			while (it.hasNext()) {
				Map.Entry<Long, ApplikationKapsel> entry = it.next();
				if (entry.getValue() != null){
					lApps.add(entry.getValue());
				}
			}
		}
		return lApps.toArray(new ApplikationKapsel[lApps.size()]);
	}
	
	/**
	 * Compares against the object name, since getClientId returns getName; a null argument yields
	 * false.
	 */
	public boolean existiertApplikationClientId(final String ClientId) {
		boolean re = false;
		if (ClientId != null) {
			ApplikationKapsel[] aApplikationen = this.getApplikationen();
			for (ApplikationKapsel applikationKapsel : aApplikationen) {
				if (applikationKapsel.getClientId() != null && applikationKapsel.getClientId().equals(ClientId)) {
					re = true;
					break;
				}
			}
		}
		return re;
	}

	/**
	 * Wraps one DynamicObject; id, client id and text are all read live from that object.
	 */
	public class ApplikationKapsel {

		public DynamicObject _dynamicObject = null;
		
		public ApplikationKapsel(final DynamicObject dynamicObject){
			_dynamicObject = dynamicObject;
		}
		
		public DynamicObject getDynamicObject(){
			return _dynamicObject;
		}
		
		public long getId(){
			long id = -1;
			if (getDynamicObject() != null){
				return getDynamicObject().getId();
			}
			return id;
		}
		
		public String getClientId(){
			String re = null;
			if (getDynamicObject() != null){
				re = getDynamicObject().getName();
			}
			
			return re;
		}
		
		@Override
		public String toString(){
			final StringBuffer sb = new StringBuffer();
			if (getDynamicObject() != null){
				sb.append(getDynamicObject().getNameOrPidOrId());
			} else {
				sb.append("-");
			}
			return sb.toString();
		}
	}
	
	/**
	 * The listener is registered before the snapshot is taken, so an object added in between can
	 * show up both in the PROP_INIT array and as a PROP_ADDED event. The INIT event is called
	 * directly, so only the new listener receives it.
	 */
	public void addListener(final PropertyChangeListener pcl){
		if (pcl != null){
			_pcs.addPropertyChangeListener(pcl);
			final ApplikationKapsel[] aApps = getApplikationen();
			pcl.propertyChange(new PropertyChangeEvent(this, PROP_INIT, null, aApps));
		} else {
			System.err.println(getClass().getName() + "::" + "addListener => Angegebener Listener ist null!" );
		}
	}
	
	public void removeListener(final PropertyChangeListener pcl){
		_pcs.removePropertyChangeListener(pcl);
	}
	
	private ClientDavInterface getDaVConnection(){
	    if (_connection == null){
	    	_connection = DaVVerbindung.getInstanz().getDaVVerbindung();
	    }
		return _connection;
	}
	
	/**
	 * Builds a separate instance directly, not through getInstance.
	 */
	public static void main(final String[] args) {
		new DaVClientUeberwachung();
	}
	
	@Override
	public String toString(){
		final StringBuffer sb = new StringBuffer();
		final ApplikationKapsel[] aApps = getApplikationen();
		sb.append("Anzahl Applikationen: ");
		sb.append(aApps.length);
		sb.append("\n");
		// Applications are numbered from 0 in the order the map yields them, for example
		// "Applikation #0: " followed by the name, pid or id.
		int idx = 0;
		for (final ApplikationKapsel applikationKapsel : aApps) {
			sb.append("Applikation #");
			sb.append(idx);
			sb.append(": ");
			sb.append(applikationKapsel.toString());
			sb.append("\n");
			idx++;
		}
		return sb.toString();
	}
}
