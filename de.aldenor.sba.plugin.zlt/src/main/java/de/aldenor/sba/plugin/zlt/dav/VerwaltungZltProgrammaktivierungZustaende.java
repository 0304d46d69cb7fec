/*
 * Keeps the latest program-activation record per system object plus a grouped entry per object,
 * and announces each change to registered PropertyChangeListeners. A raw result goes through
 * putZltProgrammaktivierung(ResultData), which refreshes the existing record in place or creates
 * one, then hands it to the record overload. That overload fires an update or put event, attaches
 * the record to the object's grouped entry (creating and announcing it first if new) and fires a
 * grouped update. New listeners receive the current grouped entries and records at once as sorted
 * init events.
 */
package de.aldenor.sba.plugin.zlt.dav;

import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sba.plugin.zlt.Defs;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;
import java.util.concurrent.ConcurrentHashMap;

public class VerwaltungZltProgrammaktivierungZustaende {

	/**
	 * Möglichkeit über eine SO-Kombined Instanz zu erzielen.
	 */
	private ConcurrentHashMap<SystemObject, ZltGrouped> _mapCombined = new ConcurrentHashMap<SystemObject, ZltGrouped>();

	/**
	 * Latest record per system object; later results mutate the stored instance in place, so
	 * anyone holding a record sees its new fields.
	 */
	private ConcurrentHashMap<SystemObject, ZltProgrammaktivierung> _mapDatenProgrammaktivierung = new ConcurrentHashMap<SystemObject, ZltProgrammaktivierung>();

	/**
	 * Property names of the events; the old value is null in each fired event and the new value is
	 * the affected record, grouped entry or, for init events, a sorted array.
	 */
	public static final String PROP_PUT_ZLT_PROGRAMMAKTIVIERUNG = "PUT_ZLT_PROGRAMMAKTIVIERUNG";
	public static final String PROP_UPDATE_ZLT_PROGRAMMAKTIVIERUNG = "UPDATE_ZLT_PROGRAMMAKTIVIERUNG";
	public static final String PROP_ZLT_PROGRAMMAKTIVIERUNGEN_INIT = "ZLT_PROGRAMMAKTIVIERUNGEN_INIT";

	public static final String PROP_PUT_ZLT_PROGRAMMAKTIVIERUNG_ZUSTAND = "PUT_ZLT_PROGRAMMAKTIVIERUNG_ZUSTAND";
	public static final String PROP_UPDATE_ZLT_PROGRAMMAKTIVIERUNG_ZUSTAND = "UPDATE_ZLT_PROGRAMMAKTIVIERUNG_ZUSTAND";
	public static final String PROP_ZLT_PROGRAMMAKTIVIERUNGEN_ZUSTAENDE_INIT = "ZLT_PROGRAMMAKTIVIERUNGEN_ZUSTAENDE_INIT";

	public static final String PROP_ZLT_GROUPED_PUT = "ZLT_GROUPED_PUT";
	public static final String PROP_ZLT_GROUPED_UPDATE = "ZLT_GROUPED_UPDATE";
	public static final String PROP_ZLT_GROUPED_INIT = "ZLT_GROUPED_INIT";

	/**
	 * Wird ein Event ausgelöst kommt ein neues Object
	 */
	private PropertyChangeSupport _pcs = new PropertyChangeSupport(this);

	/**
	 * Ändert bzw. setzt die Programmaktivierung für eine Zentrale Logikeinheit
	 *
	 * @param result
	 */
	public void putZltProgrammaktivierung(final ResultData result) {
		if (result != null && result.getObject() != null) {
			final AttributeGroup atg = result.getDataDescription().getAttributeGroup();
			// Results for any other attribute group are ignored here, even if forwarded.
			if (atg.getPid().equals(Defs.ATG_TLS_ZLT_PROGRAMMAKTIVIERUNG)) {
				ZltProgrammaktivierung zltProgrammaktivierung = this.getZltProgrammaktivierung(result.getObject());
				// The first result for an object creates a record; later ones overwrite the same
				// instance, which the overload detects by identity to fire an update instead of a
				// put.
				if (zltProgrammaktivierung == null) {
					zltProgrammaktivierung = new ZltProgrammaktivierung(result);
				}
				else {
					zltProgrammaktivierung.initFromResult(result);
				}
				this.putZltProgrammaktivierung(zltProgrammaktivierung);
			}
		}
	}

	/**
	 * @param programmaktivierung
	 */
	public void putZltProgrammaktivierung(final ZltProgrammaktivierung programmaktivierung) {
		// Records without a system object are dropped, since the object is the map key.
		if (programmaktivierung != null && programmaktivierung.getSo() != null) {
// jetzt kann eine änderung passieren bzw. die Programmaktivierung hat sich bereits geändert.
			if (programmaktivierung == this._mapDatenProgrammaktivierung.get(programmaktivierung.getSo())) {
// die Instanz wurde bereits aktualisiert
				this._pcs.firePropertyChange(VerwaltungZltProgrammaktivierungZustaende.PROP_UPDATE_ZLT_PROGRAMMAKTIVIERUNG, null, programmaktivierung);
			}
			else {
				// Also taken when a different instance for the same object replaces the stored
				// one, which then counts as a put.
				this._mapDatenProgrammaktivierung.put(programmaktivierung.getSo(), programmaktivierung);
				this._pcs.firePropertyChange(VerwaltungZltProgrammaktivierungZustaende.PROP_PUT_ZLT_PROGRAMMAKTIVIERUNG, null, programmaktivierung);
			}

			// Not null here because the object was checked above; on first use this creates the
			// entry and fires a grouped put.
			final ZltGrouped zltGrouped = this.getZltGrouped(programmaktivierung.getSo());
			zltGrouped.setProgrammaktivierung(programmaktivierung);
			// Fired after every put or update; with a null old value and a non-null new value,
			// PropertyChangeSupport delivers it without an equality check suppressing it.
			this._pcs.firePropertyChange(VerwaltungZltProgrammaktivierungZustaende.PROP_ZLT_GROUPED_UPDATE, null, zltGrouped);
		}
	}

	public ZltProgrammaktivierung getZltProgrammaktivierung(final SystemObject so) {
		ZltProgrammaktivierung re = null;
		if (so != null) {
			re = this._mapDatenProgrammaktivierung.get(so);
		}
		return re;
	}

	public ZltProgrammaktivierung[] getZltProgrammaktivierungen() {

		final LinkedList<ZltProgrammaktivierung> list = new LinkedList<ZltProgrammaktivierung>();
		final Collection<ZltProgrammaktivierung> values = this._mapDatenProgrammaktivierung.values();
		for (final ZltProgrammaktivierung zltProgrammaktivierung : values) {
			list.add(zltProgrammaktivierung);
		}
		// Sorted by system object through CompAbstractAtgData; a list of zero or one entry is
		// returned as is.
		if (list.size() > 1) {
			Collections.sort(list, new CompAbstractAtgData());
		}
		return list.toArray(new ZltProgrammaktivierung[list.size()]);
	}

	private ZltGrouped getZltGrouped(final SystemObject so) {
		ZltGrouped re = null;
		if (so != null) {
			ZltGrouped zltGrouped = this._mapCombined.get(so);
			// The grouped entry is created the first time a record arrives for its object.
			if (zltGrouped == null) {
				zltGrouped = new ZltGrouped(so);
				this._mapCombined.put(so, zltGrouped);
				this._pcs.firePropertyChange(VerwaltungZltProgrammaktivierungZustaende.PROP_ZLT_GROUPED_PUT, null, zltGrouped);
			}
			re = zltGrouped;
		}
		return re;
	}


	public ZltGrouped[] getZltGroups() {
		final LinkedList<ZltGrouped> list = new LinkedList<ZltGrouped>();
		list.addAll(this._mapCombined.values());
		// Ordered by the objects' name, PID or ID text through ZltGrouped.compareTo.
		Collections.sort(list);
		return list.toArray(new ZltGrouped[list.size()]);
	}

	public void addListener(final PropertyChangeListener listener) {
		if (listener != null) {
			// The listener then gets the current state synchronously on the calling thread,
			// grouped entries first and records second, before this method returns.
			this._pcs.addPropertyChangeListener(listener);
			listener.propertyChange(new PropertyChangeEvent(this, VerwaltungZltProgrammaktivierungZustaende.PROP_ZLT_GROUPED_INIT, null, this.getZltGroups()));
			listener.propertyChange(new PropertyChangeEvent(this, VerwaltungZltProgrammaktivierungZustaende.PROP_ZLT_PROGRAMMAKTIVIERUNGEN_INIT, null, this.getZltProgrammaktivierungen()));
		}
	}

	public void removeListener(final PropertyChangeListener listener) {
		// PropertyChangeSupport ignores a null or unregistered listener here.
		this._pcs.removePropertyChangeListener(listener);
	}

}
