/*
 * Keeps one shared registry of IStreckenProfilDataUpdateListener objects and passes each data
 * change on to them. Callers get the shared instance through getInstanz, register or remove
 * listeners, and call notifyStreckenProfilDataUpdateListener with the changed data. Each listener
 * then receives the same event object, whose source is this registry.
 */
package de.aldenor.buv.plugin.streckenprofil.sts.a8.daten;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Klasse über welche die Kommunikation von Datenänderungen an den konfigurierbaren Streckenprofildaten
 * innerhalb des Streckenprofil STS realisiert wird 
 * 
 *
 */
public class StreckenProfilDataUpdateListener {

	/**
	 * A CopyOnWriteArrayList iterator works on a snapshot, so a listener that adds or removes
	 * listeners while being notified does not disturb the running loop; the change only counts
	 * from the next notification.
	 */
	private CopyOnWriteArrayList<IStreckenProfilDataUpdateListener> _streckenProfilDataUpdateListener = new CopyOnWriteArrayList<IStreckenProfilDataUpdateListener>();

	private static StreckenProfilDataUpdateListener _instanz = null;

	/**
	 * Creates the instance on the first call and returns that same instance on every later call.
	 */
	public static StreckenProfilDataUpdateListener getInstanz()
	{
		if (_instanz == null)
		{
			_instanz  = new StreckenProfilDataUpdateListener();
		}
		
		return _instanz;
	}

	public void addDaVDataUpdateListener(IStreckenProfilDataUpdateListener listener) {
		// Duplicates are found via equals; they are only reported on stderr and not added a second
		// time.
		if(!_streckenProfilDataUpdateListener.contains(listener))
			_streckenProfilDataUpdateListener.add(listener);
		else
			System.err.println("Der Listener ist bereits in der Zuhörerliste vorhanden und wird nicht erneut hinzugefügt");
	}

	public void notifyStreckenProfilDataUpdateListener(IStreckenProfilDaten daten) {
		// One event object is built and handed to every listener in registration order.
		StreckenProfilDataUpdateEvent event = new StreckenProfilDataUpdateEvent(this, daten);

		for(Iterator<IStreckenProfilDataUpdateListener> it = _streckenProfilDataUpdateListener.iterator();it.hasNext();)
		{
			IStreckenProfilDataUpdateListener listener = it.next();
			
			// An exception thrown here leaves the loop, so listeners after this one do not get
			// this event.
			listener.streckenProfilDataUpdate(event);
		}
	}

	public void removeDaVDataUpdateListener(IStreckenProfilDataUpdateListener listener) {
		// Removal of an unregistered listener changes nothing and is only reported on stderr.
		if(_streckenProfilDataUpdateListener.contains(listener))
			_streckenProfilDataUpdateListener.remove(listener);
		else
			System.err.println("Der Listener ist in der Zuhörerliste nicht vorhanden und wird somit nicht entfernt.");
	}

}
