/*
 * Keeps the latest diagnosis data for each section object in a map and reports changes through a
 * PropertyChangeSupport. put and remove update the map under the map's own lock and fire ADD or
 * PROP_REMOVED only after that lock is released. A listener added through addListener is first
 * registered and then sent an INIT event that holds a snapshot array of all current entries.
 */
package de.galvedex.buv.plugin.workflow.tsf.dav;

import de.aldenor.dav.daf.main.config.SystemObject;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.HashMap;

public class GUIModelTSFAbschnittDiagnoseDaten
{
	public static final String PROP_INIT = "INIT";
	public static final String PROP_ADD = "ADD";
	public static final String PROP_REMOVED = "PROP_REMOVED";

	/**
	 * General listeners receive ADD and PROP_REMOVED events from here. The INIT event is sent
	 * directly to the new listener only.
	 */
	private PropertyChangeSupport _pcs = new PropertyChangeSupport(this);

	/**
	 * Keyed by the object returned from getSo(), so a second put for the same object replaces the
	 * first. Every access locks on this map.
	 */
	private HashMap<SystemObject, M_TSFAbschnittDiagnoseDaten> _map = new HashMap<SystemObject, M_TSFAbschnittDiagnoseDaten>();

	protected void put(M_TSFAbschnittDiagnoseDaten daten)
	{
		// Entries without a section object are silently dropped because they would have no key.
		if (daten != null && daten.getSo() != null)
		{
			M_TSFAbschnittDiagnoseDaten oldVal = null;
			synchronized (this._map)
			{
				oldVal = this._map.get(daten.getSo());
				this._map.put(daten.getSo(), daten);
			}
			// If the same instance is put twice, the old value equals the new one, so
			// PropertyChangeSupport suppresses the event.
			this._pcs.firePropertyChange(PROP_ADD, oldVal, daten);
		}
	}

	protected void remove(SystemObject soTsfAbschnitt)
	{
		if (soTsfAbschnitt != null)
		{
			M_TSFAbschnittDiagnoseDaten oldVal = null;
			synchronized (this._map)
			{
				oldVal = this._map.remove(soTsfAbschnitt);
			}
			// Removing an absent key still fires, with both old and new value null, since
			// PropertyChangeSupport only suppresses events whose old and new values are equal and
			// non-null.
			this._pcs.firePropertyChange(PROP_REMOVED, oldVal, null);
		}
	}

	protected M_TSFAbschnittDiagnoseDaten[] getAlleTsfAbschnittDiagnoseDaten()
	{
		M_TSFAbschnittDiagnoseDaten[] re;
		re = null;

		synchronized (this._map)
		{
			// The copy is taken inside the lock, so callers get an array that later puts and
			// removes do not change.
			re = this._map.values().toArray(new M_TSFAbschnittDiagnoseDaten[this._map.values().size()]);
		}

		return re;
	}

	public void addListener(PropertyChangeListener pcl)
	{
		if (pcl != null)
		{
			this._pcs.addPropertyChangeListener(pcl);

			// Registering before taking the snapshot means a put that lands in between can reach
			// this listener both as ADD and inside the INIT array.
			PropertyChangeEvent pce = new PropertyChangeEvent(this, PROP_INIT, null, getAlleTsfAbschnittDiagnoseDaten());
			pcl.propertyChange(pce);
		}
	}

	public void removeListener(PropertyChangeListener pcl)
	{
		if (pcl != null)
		{
			this._pcs.removePropertyChangeListener(pcl);
		}
	}
}
