/*
 * Keeps one process-wide registry of area switchings, keyed by the pid of each switching's section
 * system object, and tells listeners of changes through property change events. Every map access
 * locks the map itself. Events are fired outside that lock and carry no old or new value, so
 * listeners must re-read the registry to learn what changed.
 */
package de.galvedex.buv.plugin.workflow.tsf.dlg;

import de.aldenor.dav.daf.main.config.SystemObject;
import de.galvedex.buv.plugin.workflow.tsf.dav.M_TSFAbschnitte;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Collection;
import java.util.HashMap;

public class TSFBereichSchaltenVerwaltung
{
	private static TSFBereichSchaltenVerwaltung _instance = null;

	public static final String PROP_BEREICH_SCHALTEN_ADDED = "BEREICH_SCHALTEN_ADDED";
	public static final String PROP_BEREICH_SCHALTEN_REMOVED = "BEREICH_SCHALTEN_REMOVED";

	private PropertyChangeSupport _pcs = new PropertyChangeSupport(this);

	private HashMap<String, TSFBereichSchalten> _map = new HashMap<String, TSFBereichSchalten>();

	private TSFBereichSchaltenVerwaltung()
	{

	}

	/**
	 * Creates the instance lazily; the second null check inside the class lock stops two threads
	 * that both saw null from each creating one.
	 */
	public static TSFBereichSchaltenVerwaltung getInstance()
	{
		if (_instance == null)
		{
			synchronized (TSFBereichSchaltenVerwaltung.class)
			{
				if (_instance == null)
				{
					_instance = new TSFBereichSchaltenVerwaltung();
				}
			}
		}

		return _instance;
	}

	public void putTSFBereichSchalten(final TSFBereichSchalten bereichSchalten)
	{
		boolean bAdd = false;
		if ((bereichSchalten != null) && (bereichSchalten.getBereichAbschnitte() != null)
				&& (bereichSchalten.getBereichAbschnitte().getSo() != null))
		{
			synchronized (_map)
			{
				// A switching with the same pid replaces the earlier entry and still fires ADDED;
				// entries lacking a section group or system object are ignored without an event.
				_map.put(bereichSchalten.getBereichAbschnitte().getSo().getPid(), bereichSchalten);
				bAdd = true;
			}

			if (true == bAdd)
			{
				// Both values are null, so PropertyChangeSupport does not drop the event as an
				// unchanged value.
				_pcs.firePropertyChange(PROP_BEREICH_SCHALTEN_ADDED, null, null);
			}
		}
	}

	public void removeTSFBereichSchalten(final TSFBereichSchalten bereichSchalten)
	{
		if ((bereichSchalten != null) && (bereichSchalten.getBereichAbschnitte() != null)
				&& (bereichSchalten.getBereichAbschnitte().getSo() != null))
		{
			synchronized (_map)
			{
				_map.remove(bereichSchalten.getBereichAbschnitte().getSo().getPid());
			}
		}

		// Fires even for a null argument or an unknown pid, so listeners can receive REMOVED with
		// nothing removed.
		_pcs.firePropertyChange(PROP_BEREICH_SCHALTEN_REMOVED, null, null);
	}

	public TSFBereichSchalten[] getTSFAlleBereichSchalten()
	{
		TSFBereichSchalten[] result = (TSFBereichSchalten[]) null;

		synchronized (_map)
		{
			Collection<TSFBereichSchalten> values = _map.values();
			// Copies the values under the lock so callers can iterate without holding it; an empty
			// registry yields a zero-length array.
			result = values.toArray(new TSFBereichSchalten[values.size()]);
		}

		return result;
	}
	
	public TSFBereichSchalten getTsfBereichSchalten(final String pid)
	{
		TSFBereichSchalten result = null;
		synchronized (_map)
		{
			result = _map.get(pid);
		}
		return result;
	}
	
	public boolean isAbschnittInAktiverBereichsschaltung(final String pid)
	{
		boolean result = false;
		TSFBereichSchalten[] aktiveBereiche = getTSFAlleBereichSchalten();
		// Checks every registered switching whatever its job state; break leaves only the inner
		// loop, and a true result is never reset.
		for(TSFBereichSchalten tsfBereichSchalten : aktiveBereiche)
		{
			M_TSFAbschnitte bereichAbschnitte = tsfBereichSchalten.getBereichAbschnitte();
			SystemObject[] abschnitte = bereichAbschnitte.getAbschnitte();
			for(SystemObject soAbs : abschnitte)
			{
				if(soAbs.getPid().equals(pid))
				{
					result = true;
					break;
				}
			}
		}
		
		return result;
	}
	
	public boolean isBereichInAktiverSchaltung(final String pid)
	{
		boolean result = false;
		TSFBereichSchalten tsfBereichSchalten = getTsfBereichSchalten(pid);
		if(tsfBereichSchalten != null)
		{
			result = tsfBereichSchalten.istJobAktiv();
		}
		return result;
	}

	public void addListenerBereichschalten(PropertyChangeListener pcl)
	{
		_pcs.addPropertyChangeListener(pcl);
		
		// Inform the new listener about already registered area switchings
		TSFBereichSchalten[] alleBereichSchalten = getTSFAlleBereichSchalten();
		// The catch-up event reaches only the new listener and is skipped when the registry is
		// empty.
		if(alleBereichSchalten.length > 0)
		{
			PropertyChangeEvent pce = new PropertyChangeEvent(this, PROP_BEREICH_SCHALTEN_ADDED, null, null);
			pcl.propertyChange(pce);
		}
	}

	public void removeListenerBereichschalten(PropertyChangeListener pcl)
	{
		_pcs.removePropertyChangeListener(pcl);
	}
}
