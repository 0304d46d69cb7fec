/*
 * Edits the parameters of one or more data-model objects, one tab per object, inside an Eclipse
 * view. The secondary view id holds one pid or several pids joined by ";". Each tab's composite
 * gets a CompositeParameterGesamt, which is filled from data read directly with asp.parameterSoll.
 * Ok and Übernehmen collect the spinner values of every tab into ResultData with
 * asp.parameterVorgabe and pass them to UrlasserDialog. Alle setzen copies the selected tab's
 * values to all tabs without sending anything. The pid stored on each tab and two maps keyed by
 * pid are the shared state, so tabs must exist before data is processed.
 */
package de.aldenor.buv.plugin.ursacheneinheit.seitenstreifenfreigabebelastung;

import de.aldenor.buv.plugin.ursacheneinheit.defaultParameter.DefaultParameterHandler;
import de.aldenor.buv.plugin.ursacheneinheit.defaultParameter.IDefaultParameterVersorgung;
import de.aldenor.buv.plugin.ursacheneinheit.tools.Tools;
import de.aldenor.buv.plugin.ursacheneinheit.verwaltung.VersorgungsArt;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.DataDescription;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.DataModel;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sys.funclib.debug.Debug;
import de.galvedex.sba.plugin.login.urlasser.UrlasserDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.IViewSite;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.ViewPart;

public class ViewParameterSeitenStreifenFreigabeBelastung extends ViewPart implements IDefaultParameterVersorgung
{
	public static final String ID =
		"de.aldenor.buv.plugin.ursacheneinheit.parameter.typ.sswSbaUeSeitenstreifenFreigabeBelastung";
	
	private static final boolean _isDebug = false;
	
	/**
	 * Attribute group that is read and sent per object only when a single object is shown, i.e.
	 * when _auswahlMQ is true.
	 */
	public static final String _pidAtgMQ = "atg.sswSbaUeMqZuordnung"; 
	
	/**
	 * Attribute group edited on every tab; getParameterAtgPid also returns it for the
	 * default-parameter support.
	 */
	public static final String _pidAtgAlg = "atg.sswSbaUeSeitenstreifenFreigabeBelastung"; 

	private Debug _debug = Debug.getLogger();
	
	private Composite _parent;

	/**
	 * Compositefenster
	 */
	private CTabFolder _tabFolder = null;

	/**
	 * Compositefenster
	 */
	private Composite _composite = null;
	
	/**
	 * Compositefenster
	 */
	private Composite _compositeBottom;
	
	/**
	 * Schaltfläche
	 */
	private Button _buttonOk;

	/**
	 * Schaltfläche
	 */
	private Button _buttonUebernehemen;
	
	/**
	 * Schaltfläche
	 */
	private Button _buttonAbbrechen;

	/**
	 * Schaltfläche
	 */
	private Button _buttonHilfe;

	/**
	 * Schaltfläche
	 */
	private Button _buttonAlle;

	/**
	 * Saved state handed to init; restoreState reads the object pids back from it.
	 */
	private IMemento _memento = null;
	
	/**
	 * Pid of one object, or several pids joined by ';'; it decides both the tabs and _auswahlMQ.
	 */
	private String _secondViewId;

	private ClientDavInterface _connection;

	/**
	 * Latest result per object pid for _pidAtgAlg; it is filled from DaV, by aktionAlle and by
	 * setData, and read whenever a tab's composite is built or updated.
	 */
	private HashMap<String,ResultData> _resultDataAlg = new HashMap<String, ResultData>();

	/**
	 * Result per object pid for _pidAtgMQ; it is only filled when _auswahlMQ is true, so lookups
	 * otherwise give null.
	 */
	private HashMap<String,ResultData> _resultDataMq = new HashMap<String, ResultData>();

	/**
	 * Loaded on first use in verarbeiteDavDaten and then reused for every tab.
	 */
	private List<SystemObject> _listeMoeglicherObjekte = null;

	/**
	 * True when the secondary id holds a single pid: MQ data is then read and sent too, and Alle
	 * setzen is disabled.
	 */
	private boolean _auswahlMQ;

	
	/**
	 * Erzeugt das View. Wird von der SWT-Engine
	 * @param parent Übergeordnetes Composite
	 */
	public void createPartControl(Composite parent)
	{
		// Speichere Parent für spätere Verwendung
		_parent = parent;

		// Computed from the id given to init, before restoreState runs and before the buttons
		// exist, because createCompositeBottom enables Alle setzen from it. Example: "a;b" gives
		// false, "a" gives true.
		_auswahlMQ = !_secondViewId.contains(";");
		
		PlatformUI.getWorkbench().getHelpSystem().setHelp(_parent, "de.aldenor.buv.plugin.ursacheneinheit.parameterSeitenStreifenFreigabeBelastung");

		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessVerticalSpace = true;
		gridData.grabExcessHorizontalSpace = true;
		gridData.verticalAlignment = GridData.FILL;
		
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 1;
		
		_composite = new Composite(parent, SWT.NONE);
		_composite.setLayout(gridLayout);
		_composite.setLayoutData(gridData);

		// Erzeugt das Registerfenster
		createCompositeTab();

		// Schaltflächen
		createCompositeBottom();
		
		// With a memento, the id is replaced here by the stored pids before they are resolved
		// below.
		restoreState();
		
		_connection = DaVKommunikation.getInstanz().holeDaVVerbindung();
		
		List<SystemObject> list = new ArrayList<SystemObject>();
		// Each pid becomes one SystemObject in list order, and this order is also the tab order.
		if(_secondViewId.contains(";"))
		{
			// mehr als ein Objekt
			String[] split = _secondViewId.split(";");
			for(String s : split)
			{
				SystemObject so = _connection.getDataModel().getObject(s);
				list.add(so);
			}
		}
		else
		{
			// ein Objekt
			SystemObject so = _connection.getDataModel().getObject(_secondViewId);
			list.add(so);
		}
		// Tabs must exist before reading, because verarbeiteDavDaten finds the target tab by the
		// pid stored on it.
		erzeugeTabItems(list);
		leseDatenVonDav(list);
	}

	/**
	 * Fokus erhalten
	 */
	public void setFocus()
	{
		if(_parent != null)
		{
			_parent.setFocus();
		}
	}


	/**
	 * Erzeugt ein SBA Tabfolder
	 */
	private void createCompositeTab()
	{
		GridData gridData3 = new GridData();
		gridData3.horizontalAlignment = GridData.FILL;
		gridData3.grabExcessHorizontalSpace = true;
		gridData3.grabExcessVerticalSpace = true;
		gridData3.verticalAlignment = GridData.FILL;
		
		_tabFolder = new CTabFolder(_composite, SWT.NONE);
		_tabFolder.setLayout(new GridLayout());
		_tabFolder.setLayoutData(gridData3);
		_tabFolder.addSelectionListener(new SelectionListener()
		{

			public void widgetDefaultSelected(SelectionEvent e)
			{
			}

			public void widgetSelected(SelectionEvent e)
			{
				CTabFolder folder = (CTabFolder) e.getSource();
				CTabItem itemSel = folder.getSelection();
				Composite cSel = (Composite) itemSel.getControl();
				// Erneut auslegen, wenn der Reiter steht: sonst bleiben die Spalten einer verdeckt gefüllten Tabelle ohne Breite
				cSel.getDisplay().asyncExec(() -> { if (!cSel.isDisposed()) cSel.layout(true, true); });
				
				// A tab only gets its child once its data has been processed, so a tab with an
				// empty composite is skipped.
				if(cSel.getChildren().length > 0)
				{
					// The first child is the composite built in verarbeiteDavDaten. Its algorithm
					// tables are refreshed so the newly visible tab shows current values; null
					// slots are skipped.
					CompositeParameterGesamt compParSel = (CompositeParameterGesamt) cSel.getChildren()[0];
					
					CompositeParameterAlgorithmus[] algorithmen = compParSel.getCompositeAlg();
					for(CompositeParameterAlgorithmus c : algorithmen) 
					{ 
						if(c != null && c.getTvParameter() != null)
						{
							c.getTvParameter().refresh();;
						}
					}
					
				}
			}
		});
	}

	/**
	 * Erzeugt auszuwählende SBA anhand einer Liste von Objekten
	 * @param list Liste von Systemobjekten, je Objekt wird ein Reiter erzeugt
	 */
	public void erzeugeTabItems(List<SystemObject> list)
	{
		for(SystemObject so : list)
		{
			CTabItem tabItem = new CTabItem(_tabFolder, SWT.NONE);

			String tabName = Tools.getName(so);
			
			tabItem.setText(tabName);
			// The pid is stored with the tab's own text as key, and every lookup reads it back
			// with getData(getText()), so the tab text must not change afterwards.
			tabItem.setData(tabName, so.getPid());

			GridData gridData2 = new GridData();
			gridData2.horizontalAlignment = GridData.FILL;
			gridData2.grabExcessHorizontalSpace = true;
			gridData2.grabExcessVerticalSpace = true;
			gridData2.verticalAlignment = GridData.FILL;

			// Each tab starts with an empty composite; its parameter content is added later by
			// verarbeiteDavDaten.
			Composite c1 = new Composite(_tabFolder, SWT.NONE);
			c1.setLayout(new GridLayout());
			c1.setLayoutData(gridData2);
			tabItem.setControl(c1);
		}
		// The first tab is selected so that getSelection, used by setData, aktionAlle and
		// getRootObjektPid, returns a tab.
		_tabFolder.setSelection(0);
	}

	/**
	 * Erzeugt einen Reiter
	 * @param so Objekt
	 * @param ug Untergruppe
	 * @param pos Pos.
	 * @return neues Item
	 */
	public CTabItem erzeugeTabItems(SystemObject so, String ug, int pos)
	{
		// Same setup as the list variant, but the tab is inserted at pos and returned, and it is
		// not selected here.
		CTabItem tabItem = new CTabItem(_tabFolder, SWT.NONE, pos);

		String tabName = Tools.getName(so);
		
		tabItem.setText(tabName);
		tabItem.setData(tabName, so.getPid());

		GridData gridData2 = new GridData();
		gridData2.horizontalAlignment = GridData.FILL;
		gridData2.grabExcessHorizontalSpace = true;
		gridData2.grabExcessVerticalSpace = true;
		gridData2.verticalAlignment = GridData.FILL;

		Composite c1 = new Composite(_tabFolder, SWT.NONE);
		c1.setLayout(new GridLayout());
		c1.setLayoutData(gridData2);
		tabItem.setControl(c1);
		return tabItem;
	}

	/**
	 * Unterer Bereich
	 */
	private void createCompositeBottom()
	{
		RowLayout rowLayout = new RowLayout();
		rowLayout.pack = false;
		
		GridData gridData3 = new GridData();
		gridData3.horizontalAlignment = GridData.END;
		gridData3.grabExcessHorizontalSpace = true;
		gridData3.verticalAlignment = GridData.CENTER;

		_compositeBottom = new Composite(_composite, SWT.NONE);
		_compositeBottom.setLayoutData(gridData3);
		_compositeBottom.setLayout(rowLayout);
		
		// The default-parameter controls come first in the button row and call back into this view
		// through IDefaultParameterVersorgung.
		new DefaultParameterHandler(_compositeBottom, this);
		
		_buttonAlle = new Button(_compositeBottom, SWT.NONE);
		_buttonAlle.setText("Alle setzen");
		_buttonAlle.setToolTipText("Einstellungen bei allen ausgewählten gleichartigen AQs setzen");
		_buttonAlle.addMouseListener(new MouseAdapter()
		{
			public void mouseDown(MouseEvent e)
			{
				super.mouseDown(e);
				aktionAlle();
			}
		});
		// Copying values across tabs is only offered with several objects, i.e. when _auswahlMQ is
		// false.
		_buttonAlle.setEnabled(!_auswahlMQ);

		_buttonOk = new Button(_compositeBottom, SWT.NONE);
		_buttonOk.setText("Ok");
		_buttonOk.addMouseListener(new MouseAdapter()
		{
			public void mouseDown(MouseEvent e)
			{
				super.mouseDown(e);
				aktionSchalten();
			}
		});

		_buttonUebernehemen = new Button(_compositeBottom, SWT.NONE);
		_buttonUebernehemen.setText("Übernehmen");
		_buttonUebernehemen.addMouseListener(new MouseAdapter()
		{
			
			public void mouseDown(MouseEvent e)
			{
				super.mouseDown(e);
				aktionUebernehmen();
			}
		});
		

		_buttonAbbrechen = new Button(_compositeBottom, SWT.NONE);
		_buttonAbbrechen.setText("Abbrechen");
		_buttonAbbrechen.addMouseListener(new MouseAdapter()
		{
			public void mouseDown(MouseEvent e)
			{
				super.mouseDown(e);
				// Cancel sends nothing; the view is hidden and the edits are lost.
				schliesseView();
			}
		});

		_buttonHilfe = new Button(_compositeBottom, SWT.NONE);
		_buttonHilfe.setText("Hilfe");
		_buttonHilfe.addMouseListener(new MouseAdapter()
		{
			public void mouseDown(MouseEvent e)
			{
				super.mouseDown(e);
				aktionHilfe();
			}
		});
	}

	/**
	 * Action: Setzt auf das Hilfefenster
	 */
	protected void aktionHilfe()
	{
		String contextId = "de.aldenor.buv.plugin.ursacheneinheit.parameterSeitenStreifenFreigabeBelastung";
		_debug.fine("ContextID: " + contextId);
		PlatformUI.getWorkbench().getHelpSystem().displayHelp(contextId);
	}

	/**
	 * Schaltflaeche Ok
	 */
	protected void aktionSchalten()
	{
		// The view closes only when the dialog input was confirmed; otherwise it stays open with
		// its edits and a message is shown.
		if(schaltenUndParametrieren())
		{
			schliesseView();
		}
		else
		{
			MessageBox mb = new MessageBox(new Shell(Display.getCurrent()), SWT.OK | SWT.ICON_INFORMATION);
			mb.setText("Fehler Urlasser");
			mb.setMessage("Objekt konnte nicht parametriert werden: " );
			mb.open();
		}
	}

	/**
	 * Aktion bei Übernehmen
	 */
	protected void aktionUebernehmen()
	{
		// Sends the same way as Ok, but the view stays open in either case.
		if(!schaltenUndParametrieren())
		{
			MessageBox mb = new MessageBox(new Shell(Display.getCurrent()), SWT.OK | SWT.ICON_INFORMATION);
			mb.setText("Fehler Urlasser");
			mb.setMessage("Objekt konnte nicht parametriert werden: " );
			mb.open();
		}
	}
	
	/**
	 * Liest die Parameter der Objekte direkt vom DaV und verarbeitet sie
	 * @param liste Liste der Systemobjekte
	 */
	private void leseDatenVonDav(List<SystemObject> liste)
	{
		// For each object the MQ data (single-object case) is read before the algorithm data, so
		// both maps are filled when verarbeiteDavDaten builds or updates the tab.
		for(int i = 0; i < liste.size(); i++) 
		{
			String pidObj = liste.get(i).getPid();
			
			ResultData result = null;			
			if(_auswahlMQ)
			{
				// Mess-Querschnitt muss beobachtet werden
				result = DaVKommunikation.getInstanz().leseDatenDirektVonDaV(pidObj, _pidAtgMQ, "asp.parameterSoll");
				_resultDataMq.put(pidObj, result);
			}

			// Read with asp.parameterSoll, while sending uses asp.parameterVorgabe.
			result = DaVKommunikation.getInstanz().leseDatenDirektVonDaV(pidObj, _pidAtgAlg, "asp.parameterSoll");
			_resultDataAlg.put(pidObj, result);
			
			verarbeiteDavDaten(pidObj);
		}		
	}	
	
	/**
	 * Initialisiert das View
	 * @param site View-Site
	 * @param memento Memento
	 * @throws PartInitException wenn eine Exception auftritt
	 */
	public void init(IViewSite site, IMemento memento) throws PartInitException
	{
		// The secondary id is kept before super.init, and createPartControl relies on it being
		// set.
		_memento = memento;
		_secondViewId = site.getSecondaryId();
		super.init(site, memento);
	}
	
	/**
	 * Stellt den letzten Zustand des View wieder her
	 */
	private void restoreState()
	{
		// Without a memento, the id from init stays in use.
		if (_memento == null)
		{
			return;
		}
		
		_secondViewId = _memento.getString("pidMemento");
	}

	/**
	 * Spichert den letzten Zustand des View
	 * @see org.eclipse.ui.part.ViewPart#saveState(org.eclipse.ui.IMemento)
	 */
	public void saveState(IMemento memento)
	{
		memento.putString("pidMemento", _secondViewId);
		super.saveState(memento);
	}
	
	
	/**
	 * Zeigt die zu sendenden Daten im Urlasserdialog an
	 * @return Eingabe im Dialog bestätigt
	 */
	private Boolean schaltenUndParametrieren()
	{
		// When a single object is shown, the MQ results come first in the list, followed by one
		// algorithm result per tab.
		List<ResultData> list = new ArrayList<ResultData>();
		
		if(_auswahlMQ)
		{
			// Mess-Querschnitt muss beobachtet werden
			List<ResultData> list2 = erzeugeResultDataMQ();
			list.addAll(list2);
		}
		
		List<ResultData> list2 = erzeugeResultDataAlg();
		list.addAll(list2);
		
		UrlasserDialog urlasserDialog = new UrlasserDialog(Display.getCurrent().getActiveShell());
		// The dialog displays the collected list; its getEingabeOk value is returned and decides
		// the reaction in aktionSchalten and aktionUebernehmen.
		Boolean schließenOk = urlasserDialog.anzeigen(list).getEingabeOk();
		return schließenOk;
	}

	/**
	 * Erzeugt die zu sendenden Daten
	 * @return Liste der erzeugten ResultData MQ
	 */
	private List<ResultData> erzeugeResultDataMQ()
	{
		List<ResultData> list = new ArrayList<ResultData>();
		
		DataModel dataModel = _connection.getDataModel();

		CTabItem[] items = _tabFolder.getItems();
		for (CTabItem ti : items) 
		{
			// The pid is read back through the tab-text key set in erzeugeTabItems.
			String pid = (String)ti.getData(ti.getText());
			SystemObject so = dataModel.getObject(pid);
			Composite c = (Composite) ti.getControl();

			CompositeParameterGesamt compPar = (CompositeParameterGesamt) c.getChildren()[0];
			// Uses getList2 of the tab's parameter composite, so the tab must already have its
			// child, i.e. its data must have been processed.
			ResultData rData = Tools.erzeugeResultDataMQ(so,compPar.getList2());
			list.add(rData);
		}
		return list;
	}

	/**
	 * Erzeugt die zu sendenden Daten
	 * @return Liste der erzeugten ResultData Alg
	 */
	private List<ResultData> erzeugeResultDataAlg()
	{
		List<ResultData> list = new ArrayList<ResultData>();
		
		DataModel dataModel = _connection.getDataModel();

		// Values are sent with asp.parameterVorgabe, and the current time is used as data time.
		Aspect asp = dataModel.getAspect("asp.parameterVorgabe");
		AttributeGroup atg = dataModel.getAttributeGroup(_pidAtgAlg);
		
		CTabItem[] items = _tabFolder.getItems();
		for (CTabItem ti : items) 
		{
			// Data is built from each tab's own widgets, so unsent edits on every tab are
			// included, not just those on the selected tab.
			Data data = erzeugeAttributGruppeAlg(ti);
			
			String pid = (String)ti.getData(ti.getText());
			SystemObject so = dataModel.getObject(pid);
			
			ResultData rd1 = new ResultData(so, new DataDescription(atg, asp), new Date().getTime(), data);
			list.add(rd1);
		}
		return list;
	}

	/**
	 * Erzeugt aus dem ausgewählten Item ein Data-Objekt
	 * @param itemSel Item
	 * @return erzeugtes Data Objekt
	 */
	private Data erzeugeAttributGruppeAlg(CTabItem itemSel)
	{
		DataModel dataModel = _connection.getDataModel();
		AttributeGroup atg = dataModel.getAttributeGroup(_pidAtgAlg);
		// createData gives a fresh data set of the attribute group; slots whose algorithm
		// composite is null keep what createData put there.
		Data data = _connection.createData(atg);  
		
		Composite c = (Composite) itemSel.getControl();
		CompositeParameterGesamt compPar = (CompositeParameterGesamt) c.getChildren()[0];
		CompositeParameterAlgorithmus[] ca = compPar.getCompositeAlg();
		for (int i = 0; i < ca.length; i++) 
		{
			// Slot i maps to the item named i+1 followed by Fahrstreifen: i = 0 gives
			// "1Fahrstreifen", and i = 2 gives "3Fahrstreifen".
			Data data1 = data.getItem((i+1)+"Fahrstreifen");
			CompositeParameterAlgorithmus cAlg = ca[i];
			if(cAlg != null)
			{
				for(int j = 0; j < cAlg.getAnzahlItems(); j++)
				{
					String item = cAlg.getItemName(j); 
					Integer selection = cAlg.getSpinner(j).getSelection();
					Data data2 = data1.getItem(item);
					// The selection of spinner j is written as a scaled value into the sub-item
					// named getItemName(j), so the spinner and the item name at the same index
					// belong together.
					data2.asScaledValue().set(selection.intValue());
				}
				
			}			
		}
		return data;
	}

	/**
	 * Verarbeitet die Daten vom DAV
	 * @param pidObj PID des beobachteten Objektes
	 */
	private void verarbeiteDavDaten(final String pidObj)
	{
		if(_listeMoeglicherObjekte == null)
		{
			_listeMoeglicherObjekte = Tools.getMessQuerschnitte();
		}

		// Ermittle Items dessen PID sich dr ResultData entspricht
		CTabItem[] items = _tabFolder.getItems();
		List<CTabItem> itemPidList = new ArrayList<CTabItem>();
		for (CTabItem ti : items) 
		{
			String pid = (String)ti.getData(ti.getText());
			if(pid == pidObj)
			{
				itemPidList.add(ti);
			}
		}
		
		if(itemPidList != null)
		{
			CTabItem item = null;
			for (CTabItem ti : itemPidList) 
			{
				item = ti;
	
				Composite c = (Composite) item.getControl();
				Control[] children = c.getChildren();

				CompositeParameterGesamt compPar = null;
				// The first processing of a tab creates the parameter composite from both stored
				// results; later calls, for example from aktionAlle, only update it.
				if (children.length == 0)
				{
					compPar = new CompositeParameterGesamt(c, SWT.NONE, _resultDataMq.get(pidObj),_resultDataAlg.get(pidObj),
							Tools.bestimmeObjektNamen(_listeMoeglicherObjekte), _auswahlMQ);
					// Both the new child and its tab composite are laid out, so the child gets a
					// size even when its tab is not visible.
					compPar.layout(true);
					c.layout(true);
				}
				else
				{
					compPar = (CompositeParameterGesamt) children[0];
					compPar.update(_resultDataMq.get(pidObj),_resultDataAlg.get(pidObj));
				}
			}
		}
	}

	/**
	 * @see org.eclipse.ui.part.WorkbenchPart#dispose()
	 */
	public void dispose()
	{
		// Adds nothing to the inherited disposal.
		super.dispose();
	}

	/**
	 * Schliesst das Objekt: the view is hidden from its own page, which then disposes it, so
	 * "Abbrechen" and a confirmed Ok close it.
	 */
	private void schliesseView()
	{
		IWorkbenchPage page = getSite().getPage();
		if(page != null)
		{
			page.hideView(this);
		}
	}

	/**
	 * Copies the selected tab's algorithm values to every tab, the selected one included, but only
	 * within the view.
	 */
	protected void aktionAlle()
	{
		// Sende an alle Objekte die Werte, die bei dem selektierten eingestellt ist
		
		List<ResultData> list = new ArrayList<ResultData>();
		DataModel dataModel = _connection.getDataModel();

		Aspect asp = dataModel.getAspect("asp.parameterVorgabe");
		AttributeGroup atg = dataModel.getAttributeGroup(_pidAtgAlg);
		
		CTabItem itemSel = _tabFolder.getSelection();
		// Values come only from the widgets of the selected tab.
		Data data = erzeugeAttributGruppeAlg(itemSel);
		
		CTabItem[] items = _tabFolder.getItems();
		for (CTabItem ti : items) 
		{
			String pid = (String)ti.getData(ti.getText());
			SystemObject so = dataModel.getObject(pid);
			
			// All results share the same Data instance and the same data time.
			ResultData rd1 = new ResultData(so, new DataDescription(atg, asp), new Date().getTime(), data);
			list.add(rd1);
		}
		
		// Nothing is sent here: each tab's stored algorithm result is replaced and its composite
		// updated through verarbeiteDavDaten. Ok or Übernehmen later reread the widgets and send.
		for (ResultData rData : list)
		{
			// und Verarbeite sie direkt (kein DaV Update)
			String pid = rData.getObject().getPid();
			_resultDataAlg.put(pid, rData);
			verarbeiteDavDaten(pid);
		}
	}

	@Override
	public String getParameterAtgPid()
	{
		return _pidAtgAlg;
	}

	@Override
	public String getRootObjektPid()
	{
		String result = null;
		// getVersorgungsArt returns EinReiterProUrsachenEinheit, so the pid of the selected tab is
		// returned, or null when no tab is selected.
		switch (getVersorgungsArt())
		{
			case EinReiterProUrsachenEinheit:
			{
				CTabItem item = _tabFolder.getSelection(); 
				if(item != null)
				{
					result = (String)item.getData(item.getText());
				}
			}
				break;

		default:
			break;
		}
		return result;
	}

	@Override
	public VersorgungsArt getVersorgungsArt()
	{
		return VersorgungsArt.EinReiterProUrsachenEinheit;
	}

	@Override
	public void setData(Data data)
	{
		// Only the selected tab receives the data.
		CTabItem item = _tabFolder.getSelection();
		
		if (item != null)
		{
			Composite c = (Composite) item.getControl();
	
			Control[] children = c.getChildren();

			// A tab that has no parameter composite yet is left unchanged.
			if (children.length > 0) 
			{
				CompositeParameterGesamt compPar = (CompositeParameterGesamt) children[0];
				
				String pid = (String)item.getData(item.getText());
				ResultData result = _resultDataAlg.get(pid);
				// This fallback uses asp.parameterSoll and the current time, and serves only as
				// the source of object, description and time below.
				if (result == null) {
					DataModel dataModel = _connection.getDataModel();
					result = new ResultData(dataModel.getObject(pid), new DataDescription(dataModel.getAttributeGroup(_pidAtgAlg), dataModel.getAspect("asp.parameterSoll")), new Date().getTime(), data);
				}
				// Keeps object, description and time of the stored result and swaps only the data.
				// Without a stored result for the selected tab's pid they come from the data model.
				result = new ResultData(result.getObject(),result.getDataDescription(),result.getDataTime(),data);
				_resultDataAlg.put(pid, result);
				
				// Only the algorithm part of the composite is refreshed; the MQ map is not
				// touched.
				compPar.updateDataAlg(result);
			}
		}
	}
}
