/*
 * Keeps one application-wide registry of IWiedervorlage entries keyed by id and reports changes to
 * PropertyChangeListeners. Adding stores or replaces an entry, disposes a replaced
 * WiedervorlageTSFWorkflowAbschnitt and fires ADD; removing fires REMOVE only when an entry was
 * actually removed. Map access is synchronized on the map, while events are fired after the lock
 * is released. A new listener at once receives an INIT event with the current entries.
 */
package de.galvedex.buv.plugin.workflow.tsf.dlg;

import de.galvedex.buv.plugin.workflow.tsf.dav.WiedervorlageTSFWorkflowAbschnitt;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.TreeMap;

public class RegistryWiedervorlagen {

	private static RegistryWiedervorlagen _instance = null;
	/**
	 * A TreeMap, so getWiedervorlagen and toString list entries in ascending id order.
	 */
	private TreeMap<String, IWiedervorlage> _map;
	private PropertyChangeSupport _pcs;

	public final static String PROP_INIT = "INIT";
	public final static String PROP_ADD = "ADD";
	public final static String PROP_REMOVE = "REMOVE";

	private RegistryWiedervorlagen() {
		_map = new TreeMap<String, IWiedervorlage>();
		_pcs = new PropertyChangeSupport(this);
	}

	public static RegistryWiedervorlagen getInstance() {
		if (_instance == null) {
			synchronized (RegistryWiedervorlagen.class) {
				if (_instance == null) {
					_instance = new RegistryWiedervorlagen();
				}
			}
		}

		return _instance;
	}

	/**
	 * Entries without an id are ignored; for an id already present, the ADD event carries the
	 * previous entry as old value, and for a new id the old value is null.
	 */
	public void addWiedervorlage(IWiedervorlage wiedervorlage) {
		if (wiedervorlage != null && wiedervorlage.getId() != null) {
			IWiedervorlage oldValue = null;

			synchronized (_map) {
				if (_map.containsKey(wiedervorlage.getId())) {
					oldValue = _map.get(wiedervorlage.getId());
				}
				_map.put(wiedervorlage.getId(), wiedervorlage);
			}

			if (oldValue != null && oldValue instanceof WiedervorlageTSFWorkflowAbschnitt) {
				(((WiedervorlageTSFWorkflowAbschnitt) oldValue)).dispose();
			}

			_pcs.firePropertyChange(PROP_ADD, oldValue, wiedervorlage);
		}
	}

	/**
	 * Matches by id only, so any stored entry with the same id is removed, not just this instance.
	 */
	public void removeWiedervorlage(IWiedervorlage wiedervorlage) {
		if (wiedervorlage != null && wiedervorlage.getId() != null) {
			IWiedervorlage removed = null;
			synchronized (_map) {
				removed = _map.remove(wiedervorlage.getId());
			}
			if (removed != null) {
				_pcs.firePropertyChange(PROP_REMOVE, removed, null);
			}
		}
	}

	/**
	 * Copies the values into a new array under the lock, so callers iterate without holding it.
	 */
	public IWiedervorlage[] getWiedervorlagen() {
		LinkedList<IWiedervorlage> liste = new LinkedList<IWiedervorlage>();

		synchronized (_map) {
			Iterator<Map.Entry<String, IWiedervorlage>> it = _map.entrySet().iterator();
			while (it.hasNext()) {
				Map.Entry<String, IWiedervorlage> entry = it.next();
				liste.add(entry.getValue());
			}
		}

		return liste.toArray(new IWiedervorlage[liste.size()]);
	}

	public void addListener(PropertyChangeListener pcl) {
		if (pcl != null) {
			_pcs.addPropertyChangeListener(pcl);

			IWiedervorlage[] aWiedervorlagen = getWiedervorlagen();
			// falls wenigstens eine Wiedervorlage da ist, dann ein INIT-Event auslösen
			if (aWiedervorlagen.length > 0) {
				// Sent only to the new listener; an empty registry sends nothing.
				pcl.propertyChange(new PropertyChangeEvent(this, PROP_INIT, (Object) null, aWiedervorlagen));
			}
		}
	}

	public void removeListener(PropertyChangeListener pcl) {
		if (pcl != null) {
			_pcs.removePropertyChangeListener(pcl);
		}
	}

	@Override
	public String toString() {
		IWiedervorlage[] aWiedervorlagen = getWiedervorlagen();

		StringBuffer sb = new StringBuffer();
		sb.append("Anzahl registrierter Wiedervorlagen: ");
		sb.append(aWiedervorlagen.length);
		sb.append("\n");

		if (aWiedervorlagen.length > 0) {
			for (int i = 0; i < aWiedervorlagen.length; i++) {
				sb.append("\tWiedervorlage ID=");
				sb.append(aWiedervorlagen[i].getId());
				sb.append(", Beschreibung=");
				sb.append(aWiedervorlagen[i].getBeschreibung());
				// A line break goes between entries but not after the last one.
				if (i+1 < aWiedervorlagen.length) {
					sb.append("\n");
				}
			}
		}

		return sb.toString();
	}

}
