package de.galvedex.buv.plugin.workflow.tsf.dav;

import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.ClientReceiverInterface;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.DataDescription;
import de.aldenor.dav.daf.main.ReceiveOptions;
import de.aldenor.dav.daf.main.ReceiverRole;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.DataModel;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.dav.daf.main.config.SystemObjectType;
import de.galvedex.buv.plugin.workflow.tsf.dlg.ViewWFEinfach;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchListener;
import org.eclipse.ui.PlatformUI;

/**
 * Singleton receiving workflow states of the release areas and mirroring them into a GUI model. As
 * a workbench listener it closes the workflow views before shutdown.
 */
public class DaVKomTSFWorkflow implements ClientReceiverInterface, IWorkbenchListener
{
	/**
	 * Gibt an, ob das Debuggen über die Console erfolgen soll oder nicht.
	 */
	private final static boolean DEBUG =
		false;
	
	/**
	 * Hält die Instanz der Klasse. Für die Realisierung als
	 * Singleton und deren Garantie.
	 */
	private static DaVKomTSFWorkflow _instance = null;
	
	/**
	 * Die Verbindung zum Datenverteiler
	 */
	private ClientDavInterface _connection = null;
	
	/**
	 * Di Datenbeschreibungen für die Leseanmeldung.
	 */
	private DataDescription _ddLeseAnmeldung = null;
	
	/**
	 * Die Liste der Systemobjekte für die Leseanmeldung. Hier sind die Objekte
	 * vom Typ typ.sswSbaUeSeitenstreifenFreigabe enthalten
	 */
	private LinkedList<SystemObject> _lSoLeseAnmeldung = new LinkedList<SystemObject>();
	
	private GUIModelTSFWorkflow _model = null;
	
	private GUIManager_WorkflowDialog _guiwfDialogManager = null;
	
	/**
	 * Per workflow object, every section ever reported in its data. Entries are only added, never
	 * removed, so a later "no data" result removes all of them.
	 */
	private HashMap<SystemObject, Vector<SystemObject>> _zuordnungen;
	
	/**
	 * Beihnhaltet alle Abschnitte zu den Bereichen
	 */
	private HashMap<SystemObject, LinkedList<SystemObject>> _mapBereichZuAbschnitten = new HashMap<SystemObject, LinkedList<SystemObject>>();
	
	/**
	 * Model and dialog manager are created even without a connection, so getModel never returns
	 * null after construction.
	 */
	private DaVKomTSFWorkflow()
	{
		_zuordnungen = new HashMap<SystemObject, Vector<SystemObject>>();
		initKommunikation();
		PlatformUI.getWorkbench().addWorkbenchListener(this);
	}
	
	private DaVKomTSFWorkflow(ClientDavInterface con)
	{
		_zuordnungen = new HashMap<SystemObject, Vector<SystemObject>>();
		_connection = con;
		initKommunikation();
		PlatformUI.getWorkbench().addWorkbenchListener(this);
	}
	
	/**
	 * Statische Methode zum Erzeugen der Instanz. Erzeugt die Singleton
	 * Instanz, sofern diese noch nicht vorhanden ist.
	 */
	public static DaVKomTSFWorkflow getInstance()
	{
		if (_instance == null)
		{
			synchronized (DaVKomTSFWorkflow.class)
			{
				if (_instance == null)
				{
					_instance = new DaVKomTSFWorkflow();
				}
			}
		}
		return _instance;
	}
	
	/**
	 * Statische Methode zum Erzeugen der Instanz. Erzeugt die Singleton
	 * Instanz, sofern diese noch nicht vorhanden ist.
	 */
	public static DaVKomTSFWorkflow getInstance(ClientDavInterface con)
	{
		if (_instance == null)
		{
			synchronized (DaVKomTSFWorkflow.class)
			{
				if (_instance == null)
				{
					_instance = new DaVKomTSFWorkflow(con);
				}
			}
		}
		return _instance;
	}
	
	/**
	 * The area-to-section map is built before subscribing, so it is complete before the first
	 * update can arrive.
	 */
	private void initKommunikation()
	{
		_model = new GUIModelTSFWorkflow();
		_guiwfDialogManager = new GUIManager_WorkflowDialog(_model);
		if (_connection == null)
		{
			_connection = DaVVerbindung.getInstanz().getDaVVerbindung();
		}
		if (_connection != null)
		{
			initBereichAbschnittZuordnung();
			anmeldenEmpfang();
		}
		else
		{
			System.err.println("Es ist keine Kommunikation möglich, dar keine Verbindung zum DaV existent ist.");
		}
	}
	
	/**
	 * Methode baut, die Zuordnung der Abschnitte zum Bereich auf.
	 */
	private void initBereichAbschnittZuordnung()
	{
		
		// Ersteinmal alle Bereiche bestimmen
		if (_connection != null)
		{
			DataModel dataModel = _connection.getDataModel();
			SystemObjectType sot = dataModel
				.getType("typ.sswSbaUeSeitenstreifenFreigabe");
			if (sot != null)
			{
				List<SystemObject> lSO = sot.getObjects();
				
				// Systemobjekte der Attributgruppe
				AttributeGroup atg = dataModel
					.getAttributeGroup("atg.sswSbaTsfAbschnitte");
				// ASP-Parameter
				Aspect asp = dataModel.getAspect("asp.eigenschaften");
				
				for (SystemObject soBereich : lSO)
				{
					// Die Konfigurationsdaten bestimmen für den Bereich
					Data data = soBereich.getConfigurationData(atg, asp);
					// *Referenz auf Array* vom System bestimmen
					Data.ReferenceArray referenceArray = data
						.getReferenceArray("Abschnitte");
					SystemObject[] aSoAbschnitte = referenceArray
						.getSystemObjectArray();
					// Jetzt muss das alles in die Methode zu dem Zeitpunkt,
					// zu dem ein Workflow-Objekt ankommt. Bisher wird alles
					// einmalig gesetzt.
					synchronized (_mapBereichZuAbschnitten)
					{
						if (!_mapBereichZuAbschnitten.containsKey(soBereich))
						{
							_mapBereichZuAbschnitten.put(soBereich,
								new LinkedList<SystemObject>());
						}
						// Die Liste holen
						LinkedList<SystemObject> lSoAbs = _mapBereichZuAbschnitten
							.get(soBereich);
						// Alle Abschnitte hinzufügen
						for (SystemObject soAbs : aSoAbschnitte)
						{
							lSoAbs.add(soAbs);
						}
					}
				}
			}
		}
	}
	
	/**
	 * Methode führt eine Leseanmeldung auf die WF-Objekte durch.
	 */
	private void anmeldenEmpfang()
	{
		// Subscribes at most once; the stored description marks an active subscription and is
		// cleared again by abmeldenEmpfang.
		if (_ddLeseAnmeldung == null)
		{
			DataModel dataModel = _connection.getDataModel();
			SystemObjectType sot = dataModel
				.getType("typ.sswSbaUeSeitenstreifenFreigabe");
			if (sot != null)
			{
				List<SystemObject> lSOTs = sot.getObjects();
				if (lSOTs.size() > 0)
				{
					AttributeGroup atg = dataModel
						.getAttributeGroup("atg.sswSbaTsfWorkflow");
					Aspect asp = dataModel
						.getAspect("asp.sswSbaTsfZustand");
					if ((atg != null) && (asp != null))
					{
						DataDescription dd = new DataDescription(atg, asp);
						_ddLeseAnmeldung = dd;
						_lSoLeseAnmeldung.addAll(lSOTs);
						_connection.subscribeReceiver(this, lSOTs, dd,
							ReceiveOptions.normal(), ReceiverRole.receiver());
					}
					else
					{
						System.err
							.println("ATG und ASP konnten nicht bestimmt werden.");
					}
				}
				else
				{
					System.err
						.println("Es muss mindestens ein "
							+ "Objekt vom Typ "
							+ "typ.sswSbaUeSeitenstreifenFreigabe"
							+ " existieren. Dies ist z.Zt. nicht der Fall!");
				}
			}
			else
			{
				System.err
					.println("Es konnten z.Zt. keine "
						+ "Objekte vom Typ "
						+ "typ.sswSbaUeSeitenstreifenFreigabe"
						+ " bestimmt werden. Es ist keine Empfangsanmeldung möglich.");
			}
		}
		else
		{
			System.err
				.println("Es wurde bereits eine Leseanmeldung durchgeführt.");
		}
	}
	
	/**
	 * Meldet sich hier von den Workflow-Objekten ab.
	 */
	private void abmeldenEmpfang()
	{
		if (_connection != null && _ddLeseAnmeldung != null
			&& _lSoLeseAnmeldung.size() > 0)
		{
			_connection.unsubscribeReceiver(this, _lSoLeseAnmeldung,
				_ddLeseAnmeldung);
			_lSoLeseAnmeldung.clear();
			_ddLeseAnmeldung = null;
		}
	}
	
	/**
	 * Handles each section separately: Keine or Abbrechen removes that section's workflow, every
	 * other action replaces it. A result without data removes all sections ever seen for the
	 * workflow object.
	 */
	@Override
	public void update(ResultData[] results)
	{
		if (results != null && results.length > 0)
		{
			for (ResultData resultData : results)
			{
				final SystemObject soWorkflow = resultData.getObject();				
				// Registers the object before checking for data, so the no-data branch always
				// finds a list, possibly empty.
				if(!_zuordnungen.containsKey(soWorkflow)) _zuordnungen.put(soWorkflow, new Vector<SystemObject>());
				// Wenn Daten vorhanden sind
				if (resultData.hasData())
				{
					// Die Daten für einen neuen Workflow
					final Data data = resultData.getData();
					if (data != null)
					{
						LinkedList<M_TSFWorkflowAbschnitt> lAbschnitte = new LinkedList<M_TSFWorkflowAbschnitt>();
						Data.Array arrayAbschnitte = data
							.getArray("Abschnitte");
						
						for (int i = 0; i < arrayAbschnitte.getLength(); i++)
						{
							Data abs = arrayAbschnitte.getItem(i);
							// Systemobjekt des Abschnitts bestimmen
							SystemObject soAbschnitt = abs.getReferenceValue(
								"Abschnitt")
								.getSystemObject();
							if(!_zuordnungen.get(soWorkflow).contains(soAbschnitt)) _zuordnungen.get(soWorkflow).add(soAbschnitt);
							// Die Aktion bestimmen
							int wertAktion = abs.getUnscaledValue(
								"Aktion")
								.intValue();
							E_TSFBefehl aktion = E_TSFBefehl
								.getBefehl(wertAktion);
							if (aktion != E_TSFBefehl.Keine && aktion != E_TSFBefehl.Abbrechen)
							{
								
								// Ursache bestimmen
								int wertUrsache = abs.getUnscaledValue(
									"Ursache")
									.intValue();
								E_TSFUrsache ursache = E_TSFUrsache
									.getBefehl(wertUrsache);
								M_TSFWorkflowAbschnitt tsfWorkflowAbschnitt = new M_TSFWorkflowAbschnitt(
									soAbschnitt, aktion, ursache,
									resultData.getDataTime());
								lAbschnitte.add(tsfWorkflowAbschnitt);
								// The workflow for each kept section carries only that section.
								M_TSFWorkflowAbschnitt[] aAbschnitte = new M_TSFWorkflowAbschnitt[] { tsfWorkflowAbschnitt };
								// Keyed by the section, not by the workflow object, so the model
								// holds one workflow per section.
								M_TSFWorkflow wf = new M_TSFWorkflow(soAbschnitt, aAbschnitte);
								// Die Daten werden ins Modell gegeben.
								getModel().putWorkflow(wf);
							}
							else
							{
								// Auf Keine oder Abbrechen muss der bestehende
								// WF gelöscht werden
								getModel().removeWorkflow(soAbschnitt);
							}
						}
						
					}
				}
				else
				{
					if (soWorkflow != null)
					{
						for (SystemObject so : _zuordnungen.get(soWorkflow))
						{
							System.out.println("DaVKomTSFWorkflow.update(REM1)");
							getModel().removeWorkflow(so);
						}
					}
				}
			}
		}
	}
	
	
	/**
	 * Für Massenobjekte.
	 */
	public void updateMO(ResultData[] results)
	{
		if (results != null && results.length > 0)
		{
			for (ResultData resultData : results)
			{
				final SystemObject soWorkflow = resultData.getObject();
				// Wenn Daten vorhanden sind
				if (resultData.hasData())
				{
					// Die Daten für einen neuen Workflow
					final Data data = resultData.getData();
					if (data != null)
					{
						LinkedList<M_TSFWorkflowAbschnitt> lAbschnitte = new LinkedList<M_TSFWorkflowAbschnitt>();
						Data.Array arrayAbschnitte = data
							.getArray("Abschnitte");
						for (int i = 0; i < arrayAbschnitte.getLength(); i++)
						{
							Data abs = arrayAbschnitte.getItem(i);
							// Systemobjekt des Abschnitts bestimmen
							SystemObject soAbschnitt = abs.getReferenceValue(
								"Abschnitt")
								.getSystemObject();
							// Die Aktion bestimmen
							int wertAktion = abs.getUnscaledValue(
								"Aktion")
								.intValue();
							E_TSFBefehl aktion = E_TSFBefehl
								.getBefehl(wertAktion);
							if (aktion != E_TSFBefehl.Keine)
							{
								// Ursache bestimmen
								int wertUrsache = abs.getUnscaledValue(
									"Ursache")
									.intValue();
								E_TSFUrsache ursache = E_TSFUrsache
									.getBefehl(wertUrsache);
								M_TSFWorkflowAbschnitt tsfWorkflowAbschnitt = new M_TSFWorkflowAbschnitt(
									soAbschnitt, aktion, ursache,
									resultData.getDataTime());
								lAbschnitte.add(tsfWorkflowAbschnitt);
							}
						}
						M_TSFWorkflowAbschnitt[] aAbschnitte = lAbschnitte
							.toArray(new M_TSFWorkflowAbschnitt[lAbschnitte
								.size()]);
						if (aAbschnitte.length > 0)
						{
							M_TSFWorkflow wf = new M_TSFWorkflow(soWorkflow, aAbschnitte);
							// Die Daten werden ins Modell gegeben.
							getModel().putWorkflow(wf);
						}
						else
						{
							// Ohne Abschnitte wird der WF gelöscht.
							if (soWorkflow != null)
							{
								System.out
									.println("DaVKomTSFWorkflow.update(REM3)");
								// An empty section array removes the workflow instead of storing
								// an empty one.
								getModel().removeWorkflow(soWorkflow);
							}
						}
					}
				}
				else
				{
					// Ohne Daten wird der WF gelöscht.
					if (soWorkflow != null)
					{
						System.out.println("DaVKomTSFWorkflow.update(REM4)");
						getModel().removeWorkflow(soWorkflow);
					}
				}
			}
		}
	}
	
	public GUIModelTSFWorkflow getModel()
	{
		return _model;
	}
	
	public GUIManager_WorkflowDialog getGuiwfDialogManager()
	{
		return _guiwfDialogManager;
	}
	
	/**
	 * Hier wird die Leseanmeldung wieder freigegeben.
	 */
	public void dispose()
	{
		abmeldenEmpfang();
		if (_model != null)
		{
			_model.dispose();
		}
	}
	
	// Workbench-Listener-Methoden
	// ############################
	@Override
	public void postShutdown(IWorkbench workbench)
	{
	}
	
	
	/**
	 * Lets every open ViewWFEinfach close itself before shutdown. Always returns true, so shutdown
	 * is never vetoed.
	 */
	@Override
	public boolean preShutdown(IWorkbench workbench, boolean forced)
	{
		// View-Referenzen bestimmen für alle Views
		IViewReference[] aRefs = PlatformUI.getWorkbench()
			.getActiveWorkbenchWindow().getActivePage().getViewReferences();
		for (IViewReference ref : aRefs)
		{
			// getView(false) does not create views that were never opened, so only existing views
			// are closed.
			if (ref != null && ref.getView(false) != null)
			{
				IViewPart view = ref.getView(false);
				if (view instanceof ViewWFEinfach)
				{
					ViewWFEinfach wfEinfach = (ViewWFEinfach) view;
					wfEinfach.schliesseViewMitErlaubnis();
				}
			}
		}
		return true;
	}
}
