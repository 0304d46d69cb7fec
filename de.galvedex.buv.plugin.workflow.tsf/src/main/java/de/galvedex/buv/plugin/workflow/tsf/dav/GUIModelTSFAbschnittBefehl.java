/*
 * Stores M_TSFAbschnittBefehl entries in two levels, by aspect PID and then by the PID of each
 * entry's system object, and reports changes through PropertyChangeSupport. put adds or replaces
 * an entry and fires PROP_ADDED. remove deletes an entry and fires PROP_REMOVED. Both events carry
 * a WrapperListenerBenachrichtigung pairing the entry with its aspect PID. addListener registers a
 * listener and then replays the current contents to that listener alone as one PROP_INIT event
 * holding an array. Map access is synchronized on _map, while events are fired after the lock is
 * released.
 */
package de.galvedex.buv.plugin.workflow.tsf.dav;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.LinkedList;
import java.util.Set;
import java.util.TreeMap;

public class GUIModelTSFAbschnittBefehl {

	public static final String PROP_INIT = "PROP_INIT";
	public static final String PROP_ADDED = "PROP_ADDED";
	public static final String PROP_REMOVED = "PROP_REMOVED";

	private PropertyChangeSupport _pcs = new PropertyChangeSupport(this);

	/**
	 * TreeMaps keep keys sorted, so snapshots list aspects and sections in ascending PID order.
	 */
	private TreeMap<String, TreeMap<String, M_TSFAbschnittBefehl>> _map = new TreeMap<String, TreeMap<String, M_TSFAbschnittBefehl>>();

	public void put(final String pidAsp, final M_TSFAbschnittBefehl abschnittBefehl) {
		// A null aspect PID, null entry or entry without a system object is only logged to stderr;
		// nothing is stored or fired.
		if ((pidAsp != null) && (abschnittBefehl != null)) {
			if (abschnittBefehl.getSo() != null) {
				M_TSFAbschnittBefehl oldValue = null;
				final M_TSFAbschnittBefehl newValue = abschnittBefehl;

				synchronized (_map) {
					if (!_map.containsKey(pidAsp)) {
						_map.put(pidAsp, new TreeMap<String, M_TSFAbschnittBefehl>());
					}
					final TreeMap<String, M_TSFAbschnittBefehl> map = _map.get(pidAsp);
					// An entry with the same section PID under the same aspect replaces the
					// previous one.
					map.put(abschnittBefehl.getSo().getPid(), abschnittBefehl);
				}

				WrapperListenerBenachrichtigung listenerBenachrichtigungOld = null;
				WrapperListenerBenachrichtigung listenerBenachrichtigungNew = null;
				if (oldValue != null) {
					listenerBenachrichtigungOld = new WrapperListenerBenachrichtigung(pidAsp, oldValue);
				}
				if (newValue != null) {
					listenerBenachrichtigungNew = new WrapperListenerBenachrichtigung(pidAsp, newValue);
				}

				// With a null old value, PropertyChangeSupport always delivers the event, so
				// listeners also get PROP_ADDED for replacements.
				_pcs.firePropertyChange(PROP_ADDED, listenerBenachrichtigungOld, listenerBenachrichtigungNew);
			} else {
				System.err.println("Das SystemObjekt des M_TSFAbschnittBefehl ist null.");
			}
		} else {
			System.err.println("Die PID des Aspekts oder der M_TSFAbschnittBefehl ist null.");
		}
	}

	public M_TSFAbschnittBefehl remove(final String pidAsp, final String pidAbschnitt) {
		M_TSFAbschnittBefehl removed = null;
		// A null section PID returns null and fires nothing.
		if (pidAbschnitt != null) {
			TreeMap<String, M_TSFAbschnittBefehl> subMap = null;
			synchronized (_map) {
				subMap = _map.get(pidAsp);
				if (subMap != null) {
					removed = subMap.remove(pidAbschnitt);
					// Empty inner maps are dropped, so getAspektPids lists only aspects that still
					// hold entries.
					if (subMap.isEmpty()) {
						_map.remove(pidAsp);
					}
				}
			}
		}
		if (removed != null) {
			final WrapperListenerBenachrichtigung listenerBenachrichtigungRemoved = new WrapperListenerBenachrichtigung(pidAsp, removed);
			// The removed entry travels as the old value and the new value is null.
			_pcs.firePropertyChange(PROP_REMOVED, listenerBenachrichtigungRemoved, null);
		}
		return removed;
	}

	/**
	 * Copies the keys under the lock, so callers iterate a snapshot unaffected by later puts or
	 * removes.
	 */
	private String[] getAspektPids() {
		final LinkedList<String> lPidsAsp = new LinkedList<String>();
		synchronized (_map) {
			final Set<String> keySet = _map.keySet();
			lPidsAsp.addAll(keySet);
		}
		return lPidsAsp.toArray(new String[lPidsAsp.size()]);
	}

	/**
	 * Returns a snapshot of the entries for one aspect; an unknown or null aspect gives an empty
	 * array.
	 */
	private M_TSFAbschnittBefehl[] getAbschnitte(final String pidAsp) {
		final LinkedList<M_TSFAbschnittBefehl> lAbsBef = new LinkedList<M_TSFAbschnittBefehl>();
		if (pidAsp != null) {
			synchronized (_map) {
				final TreeMap<String, M_TSFAbschnittBefehl> subMap = _map.get(pidAsp);
				if (subMap != null) {
					lAbsBef.addAll(subMap.values());
				}
			}
		}
		return lAbsBef.toArray(new M_TSFAbschnittBefehl[lAbsBef.size()]);
	}

	/**
	 * Event payload pairing an entry with its aspect PID; the setters are private, so values are
	 * fixed at construction.
	 */
	public class WrapperListenerBenachrichtigung {
		private String _pidAsp = null;
		private M_TSFAbschnittBefehl _abschnittBefehl = null;

		public WrapperListenerBenachrichtigung(final String pidAsp, final M_TSFAbschnittBefehl abschnittBefehl) {
			setPidAsp(pidAsp);
			setAbschnittBefehl(abschnittBefehl);
		}

		public String getPidAsp() {
			return _pidAsp;
		}

		private void setPidAsp(final String pidAsp) {
			this._pidAsp = pidAsp;
		}

		public M_TSFAbschnittBefehl getAbschnittBefehl() {
			return _abschnittBefehl;
		}

		private void setAbschnittBefehl(final M_TSFAbschnittBefehl abschnittBefehl) {
			this._abschnittBefehl = abschnittBefehl;
		}
	}

	/**
	 * The listener is registered before the snapshot is taken, so an entry put concurrently may
	 * reach it both as PROP_ADDED and inside PROP_INIT. The init event goes directly to this
	 * listener on the calling thread and is skipped when the store is empty. For example, two
	 * aspects with one entry each give a two-element array.
	 */
	public void addListener(final PropertyChangeListener pcl) {
		_pcs.addPropertyChangeListener(pcl);

		final LinkedList<WrapperListenerBenachrichtigung> lListenerBenachrichtigungen = new LinkedList<WrapperListenerBenachrichtigung>();
		for (final String pidAsp : getAspektPids()) {
			for (final M_TSFAbschnittBefehl abschnittBefehl : getAbschnitte(pidAsp)) {
				final WrapperListenerBenachrichtigung listenerBenachrichtigung = new WrapperListenerBenachrichtigung(pidAsp,
						abschnittBefehl);
				lListenerBenachrichtigungen.add(listenerBenachrichtigung);
			}
		}
		if (lListenerBenachrichtigungen.size() > 0) {
			final WrapperListenerBenachrichtigung[] aListenerBenachrichtigungen = lListenerBenachrichtigungen
					.toArray(new WrapperListenerBenachrichtigung[lListenerBenachrichtigungen.size()]);
			pcl.propertyChange(new PropertyChangeEvent(this, PROP_INIT, null, aListenerBenachrichtigungen));
		}
	}

	/**
	 * Only unregisters; no final event is sent.
	 */
	public void removeListener(final PropertyChangeListener pcl) {
		_pcs.removePropertyChangeListener(pcl);
	}

}
