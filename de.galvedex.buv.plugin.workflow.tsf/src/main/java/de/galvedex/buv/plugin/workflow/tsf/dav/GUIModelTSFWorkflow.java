package de.galvedex.buv.plugin.workflow.tsf.dav;

import de.aldenor.dav.daf.main.config.SystemObject;
import de.galvedex.buv.plugin.workflow.tsf.Activator;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeMap;

import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.Status;

/**
 * Holds TSF section workflows keyed by the Pid of their SystemObject. A timer started in the
 * constructor periodically removes workflows whose states are all being processed.
 */
public class GUIModelTSFWorkflow
{
	/**
	 * TreeMap von TSF Abschnitt-Workflows,
	 * Key: Pid des SystemObjects des TSF-Abschnitt-Workflows<br>
	 * Value: M_TSFWorkflow-Instanzen
	 */
	private TreeMap<String,M_TSFWorkflow> _tm = new TreeMap<String,M_TSFWorkflow>();
	
	private PropertyChangeSupport _pcs = new PropertyChangeSupport(this);
	
	public static final String PROP_INIT = "PROP_INIT";
	public static final String PROP_ADDED = "PROP_ADDED";
	public static final String PROP_REMOVED = "PROP_REMOVED";	
	
	
	/**
	 * Timer, der periodisch die Workflows ueberprueft, ob sie aus dem
	 * Model entfernt werden sollen.
	 */
	private Timer _timer;
	
	public GUIModelTSFWorkflow()
	{
		// The timer starts even while the map is empty; the first put or remove stops it again if
		// nothing is stored.
		starteTimerGueltigkeitenPruefung();
	}
	
	/**
	 * Must be called to end the timer thread; otherwise the named Timer thread keeps running.
	 */
	public void dispose()
	{
		stoppeTimerGueltigkeitenPruefung();
	}
	
	/**
	 * Setzt die Daten des Workflows fuer das gegebene TSF Objekt.<br>
	 * Falls fuer das gegebene SysteObject schon Daten vorhanden sind, werden
	 * diese ersetzt. 
	 * 
	 * @param workflow das neue Workflow-Objekt
	 */
	protected void putWorkflow(M_TSFWorkflow workflow)
	{
		if(workflow != null && workflow.getSo() != null)
		{
			// A workflow whose states are all reached is never stored; instead any earlier entry
			// for the same Pid is removed.
			if(workflow.sindAlleZustaendeErreicht() == false)
			{						
				M_TSFWorkflow oldVal = null;
				M_TSFWorkflow newVal = workflow;
				
				synchronized(_tm)
				{					
					if(_tm.containsKey(workflow.getSo().getPid()) == true)
					{
						oldVal = _tm.get(workflow.getSo().getPid());
					}
	
					_tm.put(workflow.getSo().getPid(), workflow);					
				}
	
				_pcs.firePropertyChange(PROP_ADDED, oldVal, newVal);
			}
			else
			{
				// ein Workflow, bei dem alle Zustaende erreicht sind, wird nicht in das Model
				// aufgenommen; ein bereits gespeicherter Workflow zu diesem Objekt wird entfernt
				removeWorkflow(workflow.getSo());
			}
		}
		else
		{
			System.err.println("Workflow oder dessen SystemObject ist null.");
		}
		
		// Runs on every call, including rejected null input, so the timer follows the current map
		// size.
		pruefeTimerStartBedingung();
	}
	
	/**
	 * Prueft, ob der Timer zur Gueltigkeitspruefung gestartet oder gestoppt werden muss. Dieser Fall tritt ein, wenn 
	 * keine Workflow-Elemente vorhanden sind, oder wenn das erste hinzugefuegt wird.
	 */
	private void pruefeTimerStartBedingung()
	{
		boolean mindestensEinWorkflowVorhanden = false;
		
		synchronized(_tm)
		{
			if(_tm.size() > 0)
			{
				mindestensEinWorkflowVorhanden = true;
			}
		}
		
		if(mindestensEinWorkflowVorhanden == true)
		{
			starteTimerGueltigkeitenPruefung();
		}
		else
		{
			stoppeTimerGueltigkeitenPruefung();
		}
	}
	/**
	 * Entfernt die Daten eines Workflows, definiert durch das gegebene SystemObject.
	 * 
	 * @param so das SystemObject des Workflows, dessen Daten entfernt werden.
	 */
	protected M_TSFWorkflow removeWorkflow(SystemObject so)
	{
		M_TSFWorkflow removedWF = null;
		
		if( so != null)
		{
			// Two SystemObjects with the same Pid share one entry, so this removes whichever of
			// them was stored.
			removedWF = removeWorkflow(so.getPid());
		}
				
		return removedWF;	
	}
	/**
	 * Entfernt die Daten des Workflows, definiert durch die gegebe TSF Objekt-Pid.
	 * 
	 * @param pid die Pid des Objekts, dessen Workflow-Daten entfernt werden.
	 */
	protected M_TSFWorkflow removeWorkflow(String pid)
	{
		M_TSFWorkflow removedWF = null;
		
		if(pid != null)
		{
			synchronized(_tm)
			{					
				if(_tm.containsKey(pid) == true)
				{
					removedWF = _tm.remove(pid);
				}
			}		
	
			if(removedWF != null)
			{
				_pcs.firePropertyChange(PROP_REMOVED, removedWF, null);
			}
		}
		
		// Also runs for a null Pid or an unknown entry.
		pruefeTimerStartBedingung();
		
		return removedWF;	
	}		
	/**
	 * Gibt alle Workflows zurueck, die im Model vorhanden sind.<br>
	 * Falls keine Workflows vorhanden, ist das zurueckgegebene Array leer.
	 *  
	 * @return alle Workflows, die im Model vorhanden sind.
	 */
	protected M_TSFWorkflow[] getWorkflows()
	{
		LinkedList<M_TSFWorkflow> lWF = new LinkedList<M_TSFWorkflow>();		

		synchronized(_tm)
		{  			
			Iterator<Map.Entry<String,M_TSFWorkflow>> it = _tm.entrySet().iterator();
			while(it.hasNext())
			{
				Map.Entry<String,M_TSFWorkflow> entry = it.next();
				
				if(entry.getValue() != null)
				{
					lWF.add(entry.getValue());
				}
			}			
		}
				
		return lWF.toArray(new M_TSFWorkflow[lWF.size()]);
		
	}	
	/**
	 * Gibt das Workflow-Objekt zurueck, das in der Workflow-Liste unter dem uebergebenen
	 * SystemOBject gespeichert ist.<br>
	 * Falls der Workflow nicht vorhanden ist, wird <i>null</i> zurueckgegeben.
	 * 
	 * @param so das SystemObject, dessen Workflow zurueckgegeben wird.
	 * @return der Workflow des SystemObjects, oder <i>null</i>, falls der Workflow nicht vorhanden ist.
	 */
	protected M_TSFWorkflow getWorkflow(SystemObject so)
	{
		M_TSFWorkflow re = null;
		if(so != null)
		{
			synchronized(_tm)
			{
				re = _tm.get(so.getPid());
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
	
	/**
	 * Prueft die Gueltigkeit der Workflows. Sollte einer nicht mehr gueltig sein, wird
	 * ein Entfernen aus dem Model angestossen. Diese Methode wird vom Timer zyklisch periodisch 
	 * ausgefuehrt.
	 */
	private void pruefeWorflowGueltigkeiten()
	{
		// Works on a snapshot array, so removeWorkflow can change the map during the loop without
		// disturbing the iteration.
		M_TSFWorkflow[] aWF = getWorkflows();
		
		if(aWF != null && aWF.length > 0)
		{
			for(M_TSFWorkflow tsfWorkflow : aWF)
			{
				// Only workflows whose states are all in processing are removed here; the check
				// repeats every 5000 ms.
				if(tsfWorkflow != null && tsfWorkflow.sindAlleZustaendeInBearbeitung() == true)
				{
					System.out.println("DaVKomTSFWorkflow.update(REM5)");
					removeWorkflow(tsfWorkflow.getSo());
				}
			}
		}		
	}
	
	private void starteTimerGueltigkeitenPruefung()
	{
		// Guards against a second timer; a running timer is kept and not rescheduled.
		if(_timer == null)
		{
			TimerTask task = 
				new java.util.TimerTask()
				{
					public void run()
					{
						pruefeWorflowGueltigkeiten();
					}
				};
				
				_timer = new Timer("Pruefung WF Gueltigkeiten");
				// First run right away, then every 5000 ms.
				_timer.schedule(task,0,5000);			
		}
	}

	private void stoppeTimerGueltigkeitenPruefung()
	{
		if(_timer != null)
		{
			// A cancelled Timer cannot be reused, so the field is cleared and the next start
			// creates a new one.
			_timer.cancel();
			_timer = null;
		}
	}	
	
	
	private void logge(int sev, String msg)
	{
		ILog logger = Activator.getDefault().getLog();
		logger.log(new Status(sev, "de.galvedex.buv.plugin.workflow.tsf", msg));
	}	
}
