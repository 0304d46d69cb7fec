package de.galvedex.buv.plugin.workflow.tsf.dav;

import de.aldenor.dav.daf.main.config.SystemObject;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.TreeMap;

/**
 * Holds the forwarding requests of TSF section workflows keyed by their SystemObject and notifies
 * registered listeners of every insert and removal.
 */
public class GUIModelTSFWeiterSchalten
{
	/**
	 * TreeMap von TSF Abschnitt-Workflows,
	 * Key: SystemObject des TSF-Abschnitt-Workflows<br>
	 * Value: M_TSFWeiterSchalten-Instanz, die die Daten zum TSF-Weiterschalten
	 * enthaelt 
	 */
	private TreeMap<SystemObject,M_TSFWeiterSchalten> _tm = 
		new TreeMap<SystemObject,M_TSFWeiterSchalten>();
	
	private PropertyChangeSupport _pcs = new PropertyChangeSupport(this);
	
	public static final String PROP_INIT = "PROP_INIT";
	public static final String PROP_ADDED = "PROP_ADDED";
	public static final String PROP_REMOVED = "PROP_REMOVED";	
	
	
	/**
	 * Setzt die Daten fuer ein <b>WeiterschaltAnforderung</b> eines TSF-Abschnitt-
	 * Workflows, gegeben durch das zugehoerige SystemObject.<br>
	 * Falls fuer das gegebene SysteObject schon Daten vorhanden sind, werden
	 * diese ersetzt. 
	 * 
	 * @param tsfWeiterSchalten das neue Workflow-Objekt
	 */
	public void putTSFWeiterSchalten(M_TSFWeiterSchalten tsfWeiterSchalten)
	{
		if(tsfWeiterSchalten != null && tsfWeiterSchalten.getSo() != null)
		{
			M_TSFWeiterSchalten oldVal = null;
			M_TSFWeiterSchalten newVal = tsfWeiterSchalten;
			
			// The map is locked only for the lookup and put; the event is fired after the lock is
			// released so listeners never run while holding it.
			synchronized(_tm)
			{					
				if(_tm.containsKey(tsfWeiterSchalten.getSo()) == true)
				{
					oldVal = _tm.get(tsfWeiterSchalten.getSo());
				}

				_tm.put(tsfWeiterSchalten.getSo(), tsfWeiterSchalten);					
			}

			// oldVal is null for a new entry and the replaced instance otherwise.
			// PropertyChangeSupport drops the event when oldVal and newVal are equal and non-null,
			// so putting the same instance again notifies no one.
			_pcs.firePropertyChange(PROP_ADDED, oldVal, newVal);
		}
		else
		{
			System.err.println("TSFWeiterSchalten oder dessen SystemObject ist null.");
		}
	}			
	/**
	 * Entfernt die Daten eines Workflows, definiert durch das gegebene SystemObject.
	 * 
	 * @param so das SystemObject des Workflows, dessen Daten entfernt werden.
	 */
	protected M_TSFWeiterSchalten removeWeiterSchalten(SystemObject so)
	{
		M_TSFWeiterSchalten removedTSFWeiterSchalten = null;
		
		synchronized(_tm)
		{					
			if(_tm.containsKey(so) == true)
			{
				removedTSFWeiterSchalten = _tm.remove(so);
			}
		}		

		if(removedTSFWeiterSchalten != null)
		{
			// Fired only when an entry was actually removed, with the removed instance as old
			// value and null as new value.
			_pcs.firePropertyChange(PROP_REMOVED, removedTSFWeiterSchalten, null);
		}
				
		return removedTSFWeiterSchalten;	
	}		
	/**
	 * Gibt alle Workflows zurueck, die im Model vorhanden sind.<br>
	 * Falls keine Workflows vorhanden, ist das zurueckgegebene Array leer.
	 *  
	 * @return alle Workflows, die im Model vorhanden sind.
	 */
	protected M_TSFWeiterSchalten[] getWorkflows()
	{
		LinkedList<M_TSFWeiterSchalten> lWF = new LinkedList<M_TSFWeiterSchalten>();		

		synchronized(_tm)
		{  			
			Iterator<Map.Entry<SystemObject,M_TSFWeiterSchalten>> it = _tm.entrySet().iterator();
			while(it.hasNext())
			{
				Map.Entry<SystemObject,M_TSFWeiterSchalten> entry = it.next();
				
				if(entry.getValue() != null)
				{
					lWF.add(entry.getValue());
				}
			}			
		}
				
		// The copy is taken under the lock, so callers may iterate the returned array while other
		// threads change the map. The order follows the TreeMap key order.
		return lWF.toArray(new M_TSFWeiterSchalten[lWF.size()]);			
	}	
	/**
	 * Gibt das Workflow-Objekt zurueck, das in der Workflow-Liste unter dem uebergebenen
	 * SystemOBject gespeichert ist.<br>
	 * Falls der Workflow nicht vorhanden ist, wird <i>null</i> zurueckgegeben.
	 * 
	 * @param so das SystemObject, dessen Workflow zurueckgegeben wird.
	 * @return der Workflow des SystemObjects, oder <i>null</i>, falls der Workflow nicht vorhanden ist.
	 */
	public M_TSFWeiterSchalten getWorkflow(SystemObject so)
	{
		M_TSFWeiterSchalten re = null;
		if(so != null)
		{
			synchronized(_tm)
			{
				re = _tm.get(so);
			}
		}
		
		return re;
	}

	/**
	 * Registriert einen Listener, der bei Aenderungen benachrichtigt wird.<br> 
	 * Dem Aufrufer wird anschliessend der aktuelle Zustand mitgeteilt. Dies
	 * geschieht einmalig durch einen PCE vom Typ PROP_INIT.
	 * 
	 * @param pcl Listener, der ueber Aenderungen informiert werden soll.
	 */
	public void addListener(PropertyChangeListener pcl)
	{
		_pcs.addPropertyChangeListener(pcl);
		// The INIT event is built after registration, so a change arriving in between may reach
		// the listener before or after this snapshot.
		PropertyChangeEvent pce= new PropertyChangeEvent(this,PROP_INIT,null,getWorkflows());
		pcl.propertyChange(pce);				
	}
	
	/**
	 * Entfernt einen Workflow Listener.
	 * 
	 * @param pcl der zu entfernende Listener.
	 */
	public void removeListener(PropertyChangeListener pcl)
	{
		_pcs.removePropertyChangeListener(pcl);
	}		
	
}
