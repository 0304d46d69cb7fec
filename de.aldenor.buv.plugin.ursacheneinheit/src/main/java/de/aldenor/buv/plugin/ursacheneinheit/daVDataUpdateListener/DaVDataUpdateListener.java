/*
 * Keeps one shared registry of IDaVDataUpdateListener objects, reached through getInstanz.
 * Registered listeners get each ResultData passed to notifyDaVDataUpdateListener, wrapped in a
 * single event whose source is this registry, in registration order.
 */
package de.aldenor.buv.plugin.ursacheneinheit.daVDataUpdateListener;

import de.aldenor.dav.daf.main.ResultData;

import java.util.Iterator;
import java.util.LinkedList;

public class DaVDataUpdateListener {
	
	private LinkedList<IDaVDataUpdateListener> _daVDataUpdateListener = new LinkedList<IDaVDataUpdateListener>();
	private static DaVDataUpdateListener _instanz = null;

	/**
	 * Creates the instance on the first call; every later call returns that same object.
	 */
	public static DaVDataUpdateListener getInstanz() {
		
		if (_instanz == null) {
			_instanz = new DaVDataUpdateListener();
		}
		return _instanz;		
	}
	
	public void addDaVDataUpdateListener(final IDaVDataUpdateListener listener) {
		// contains compares with equals, so an equal listener is refused with a message on
		// standard error and is never called twice per notification.
		if (!_daVDataUpdateListener.contains(listener)) {
			_daVDataUpdateListener.add(listener);
		} else {
			System.err.println("Der Listener ist bereits in der Zuhörerliste vorhanden und wird nicht erneut hinzugefügt");
		}
	}
	
	/**
	 * All listeners receive the same event object. The loop runs over a copy of the list, so a
	 * listener may add or remove listeners from inside daVDataUpdate.
	 */
	public void notifyDaVDataUpdateListener(final ResultData result) {
		
		final DaVDataUpdateEvent event = new DaVDataUpdateEvent(this, result);
		
		for (final Iterator<IDaVDataUpdateListener> it = new LinkedList<IDaVDataUpdateListener>(_daVDataUpdateListener).iterator(); it.hasNext();) {
			final IDaVDataUpdateListener listener = it.next();
			listener.daVDataUpdate(event);
		}
	}
	
	public void removeDaVDataUpdateListener(final IDaVDataUpdateListener listener) {
		// Removing a listener that was never added does nothing.
		if (_daVDataUpdateListener.contains(listener)) {
			_daVDataUpdateListener.remove(listener);
		}
	}
	
	
}
