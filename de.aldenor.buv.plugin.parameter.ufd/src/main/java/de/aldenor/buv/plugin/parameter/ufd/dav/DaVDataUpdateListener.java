/*
 * Keeps IDaVDataUpdateListener instances without duplicates and passes each notified ResultData to
 * all of them in registration order, wrapped in a single DaVDataUpdateEvent.
 */
package de.aldenor.buv.plugin.parameter.ufd.dav;

import de.aldenor.dav.daf.main.ResultData;

import java.util.Iterator;
import java.util.LinkedList;

public class DaVDataUpdateListener{
	private LinkedList<IDaVDataUpdateListener> _daVDataUpdateListener;
	private static DaVDataUpdateListener _instanz = null;

	/**
	 * Creates the shared instance on the first call. The constructor is public, so any other
	 * instance keeps a list of its own.
	 */
	public static DaVDataUpdateListener getInstanz(){
		if (_instanz == null){
			_instanz = new DaVDataUpdateListener();
		}
		return _instanz;
	}

	public DaVDataUpdateListener() {
		this._daVDataUpdateListener = new LinkedList<IDaVDataUpdateListener>();
	}


	public void addDaVDataUpdateListener(IDaVDataUpdateListener l) {
		if (!this._daVDataUpdateListener.contains(l)) {
			this._daVDataUpdateListener.add(l);
		}
		else {
			// A second registration of the same listener is only reported on stderr; the list
			// stays unchanged.
			System.err.println("Der Listener ist bereits in der Zuhörerliste vorhanden " +
					"und wird nicht erneut hinzugefügt");
		}
	}

	public void notifyDaVDataUpdateListener(ResultData result) {

		DaVDataUpdateEvent event = new DaVDataUpdateEvent(this, result);

		// Iterating over a copy lets a listener add or remove listeners during notification
		// without breaking the loop.
		Iterator<IDaVDataUpdateListener> iterator = new LinkedList<IDaVDataUpdateListener>(_daVDataUpdateListener)
				.iterator();
		while (iterator.hasNext()) {
			IDaVDataUpdateListener listener = iterator
					.next();

			listener.daVDataUpdate(event);
		}
	}

	public void removeDaVDataUpdateListener(IDaVDataUpdateListener l) {
		// Removing a listener that is not registered does nothing.
		if (this._daVDataUpdateListener.contains(l)) {
			this._daVDataUpdateListener.remove(l);
		}
	}
}
