package de.aldenor.buv.plugin.parameter.tsf.mqZuordnung;

import de.aldenor.buv.plugin.parameter.tsf.DaVKommunikation;
import de.aldenor.buv.plugin.parameter.tsf.common.DataHelper;
import de.aldenor.buv.plugin.parameter.tsf.daVDataUpdateListener.DaVDataUpdateEvent;
import de.aldenor.buv.plugin.parameter.tsf.daVDataUpdateListener.DaVDataUpdateListener;
import de.aldenor.buv.plugin.parameter.tsf.daVDataUpdateListener.IDaVDataUpdateListener;
import de.galvedex.sba.plugin.login.urlasser.UrlasserDialog;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.DataDescription;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.DataModel;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sys.funclib.debug.Debug;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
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

/**
 * Implementiert die Benutzeroberfläche fuer die <code>View</code>, in der
 * Parametrierungen von Engstellen moeglich sind.
 */
public class MqZuweisungViewParameter3 extends ViewPart
implements IDaVDataUpdateListener
{

	/**
	 * ID.
	 */
	public static final String ID = "de.aldenor.buv.plugin.parameter.tsf.mqZuordnung.viewParameter3";

	/**
	 * Flag aktiviert Ausgabe zu Debugzwecken.
	 */
	private static final boolean _isDebug = false;

	/**
	 * Logger fuer die Fehlersuche.
	 */
	private Debug _debug = Debug.getLogger();

	/**
	 * Parent der gesamten View.
	 */
	private Composite _parent;

	/**
	 * TabFolder mit einem TabItem je Objekt.
	 */
	private CTabFolder _tabFolder = null;
	/**
	 * Hauptcomposite der View.
	 */
	private Composite _composite = null;
	/**
	 * Composite mit den Buttons der View.
	 */
	private Composite _compositeBottom;
	/**
	 * Button Ok.
	 */
	private Button _buttonOk;
	/**
	 * Button Übernehmen.
	 */
	private Button _buttonUebernehemen;
	/**
	 * Button Abbrechen.
	 */
	private Button _buttonAbbrechen;
	/**
	 * Button Hilfe.
	 */
	private Button _buttonHilfe;
	/**
	 * Token fuer gespeicherte Einstellungen.
	 */
	private IMemento _memento = null;
	/**
	 * String PID
	 */
	private String _secondViewId;
	/**
	 * Verbindung zum Datenverteiler
	 */
	private ClientDavInterface _connection;
	/**
	 * Attributgruppe der Engstelle.
	 */
	private static final String _attributgruppe = "atg.sswSbaUeEngstelle";
	/**
	 * Variable ist Flag zur Sperrung neuer DaV-Daten.
	 */
	private boolean _sperreFürNeueDaten = false;
	/**
	 * Zaehler der verarbeiteten TabItems.
	 */
	private int _tabCnt = 0;
	/**
	 * Liste der Objekte fuer die Composites.
	 */
	private List<String> _listObjekte = null;

	/**
	 *HashMap MapPidObjList.
	 */
	private Map<String, List<String>> _mapPidObjList = null;

	/**
	 * Erzeugt <code>compositeParameter</code> fuer diese View.
	 * @param parent
	 *            Parent dieser View.
	 */
	public void createPartControl(final Composite parent)
	{
		_parent = parent;
		PlatformUI.getWorkbench().getHelpSystem().setHelp(
				_parent,
				"de.aldenor.buv.plugin.parameter.tsf.mqZuordnungParameter");

		// Grid bezueglich GUI-Layout
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessVerticalSpace = true;
		gridData.grabExcessHorizontalSpace = true;
		gridData.verticalAlignment = GridData.FILL;
		// Layout der Displaytabelle
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 1;
		this._composite = new Composite(parent, SWT.NONE);
		this._composite.setLayout(gridLayout);
		this._composite.setLayoutData(gridData);
		this.createCompositeTab();
		this.createCompositeBottom();

		// Persistenz: Wiederherstellen
		this.restoreState();

		// Anmeldung am DAV

		// Anmelden der Objekte
		_connection = DaVKommunikation.getInstanz().holeDaVVerbindung();
		List<SystemObject> list = new ArrayList<SystemObject>();
		// The secondary id holds either one PID or several joined by ";". "a;b" gives two objects
		// and two tabs, in the order given.
		if(_secondViewId.contains(";")){
			String[] split = _secondViewId.split(";");
			for( String s : split){
				SystemObject so = this._connection.getDataModel().getObject(s);
				list.add(so);
			}
		}else{
			SystemObject so = this._connection.getDataModel().getObject(_secondViewId);
			list.add(so);
		}

		// Anmelden des Listener
		DaVDataUpdateListener.getInstanz().addDaVDataUpdateListener(this);
		// The listener is registered before the data subscription is made.
		DaVKommunikation.getInstanz().anmeldeDaten(list, _attributgruppe, "asp.parameterSoll");
		// compositeParameter erzeugen
		this.erzeugeTabItems(list);
	}

	/**
	 *{@inheritDoc}
	 * @see org.eclipse.ui.part.WorkbenchPart#setFocus()
	 */
	public void setFocus()
	{
		// setFocus can run before createPartControl has set the parent.
		if(_parent != null)
		{
			_parent.setFocus();
		}
	}

	/**
	 * Erzeugt den leeren TabFolder.
	 */
	private void createCompositeTab()
	{
		this._mapPidObjList = new HashMap<String, List<String>>();
		GridData gridDataTab = new GridData();
		gridDataTab.horizontalAlignment = GridData.FILL;
		gridDataTab.grabExcessHorizontalSpace = true;
		gridDataTab.grabExcessVerticalSpace = true;
		gridDataTab.verticalAlignment = GridData.FILL;
		this._tabFolder = new CTabFolder(this._composite, SWT.NONE);
		this._tabFolder.setLayout(new GridLayout());
		this._tabFolder.setLayoutData(gridDataTab);
	}

	/**
	 * Erzeugt je Objekt ein TabItem mit leerem Composite.
	 * @param list
	 * 					Eine Liste der Objekte, die parametriert werden sollen.
	 */
	public void erzeugeTabItems(List<SystemObject> list) {
		for(SystemObject so : list){
			CTabItem tabItem = new CTabItem(this._tabFolder, SWT.NONE);
			String tabName = so.getName();
			tabItem.setText(tabName);
			// The PID is stored under the tab's own text as key. Lookups in
			// schaltenUndParametrieren and verarbeiteDavDaten read it back with
			// ti.getData(ti.getText()), so the tab text must stay unchanged after this.
			tabItem.setData(tabName, so.getPid());


			// Grid bezueglich GUI-Layout
			GridData gridDataTabItem = new GridData();
			gridDataTabItem.horizontalAlignment = GridData.FILL;
			gridDataTabItem.grabExcessHorizontalSpace = true;
			gridDataTabItem.grabExcessVerticalSpace = true;
			gridDataTabItem.verticalAlignment = GridData.FILL;

			Composite tabContent = new Composite(_tabFolder, SWT.NONE);
			tabContent.setLayout(new GridLayout());
			tabContent.setLayoutData(gridDataTabItem);
			tabItem.setControl(tabContent);
		}
		// This selects the first tab. CTabFolder ignores an index out of range, so an empty list
		// selects nothing.
		_tabFolder.setSelection(0);
	}

	/**
	 * Erzeugt die Buttons im unteren Composite der View.
	 */
	private void createCompositeBottom()
	{
		RowLayout rowLayout = new RowLayout();
		rowLayout.pack = false;
		// Grid bezueglich GUI-Layout
		GridData gridDataBottom = new GridData();
		gridDataBottom.horizontalAlignment = GridData.END;
		gridDataBottom.grabExcessHorizontalSpace = true;
		gridDataBottom.verticalAlignment = GridData.CENTER;

		// compositeParameter erzeugen
		this._compositeBottom = new Composite(this._composite, SWT.NONE);
		this._compositeBottom.setLayoutData(gridDataBottom);
		this._compositeBottom.setLayout(rowLayout);

		// Button Ok erzeugen
		this._buttonOk = new Button(this._compositeBottom, SWT.NONE);
		this._buttonOk.setText("Ok");

		this._buttonOk.addMouseListener(new MouseAdapter()
		{
			public void mouseDown(MouseEvent e)
			{
				// mouseDown fires on press of any mouse button. Activating a button by keyboard
				// does not trigger the action.
				super.mouseDown(e);
				aktionSchalten();
			}
		});

		// Button Uebernehmen erzeugen
		this._buttonUebernehemen = new Button(this._compositeBottom, SWT.NONE);
		this._buttonUebernehemen.setText("Übernehmen");

		// Listener fuer Button Uebernehmen
		this._buttonUebernehemen.addMouseListener(new MouseAdapter()
		{
			public void mouseDown(MouseEvent e)
			{
				super.mouseDown(e);
				aktionUebernehmen();
			}
		});

		// Button Abbrechen erzeugen
		this._buttonAbbrechen = new Button(this._compositeBottom, SWT.NONE);
		this._buttonAbbrechen.setText("Abbrechen");

		// Listener fuer Button Abbrechen
		this._buttonAbbrechen.addMouseListener(new MouseAdapter()
		{
			public void mouseDown(MouseEvent e)
			{
				super.mouseDown(e);
				// Cancelling discards unsent edits: dispose deregisters the listener and hides the
				// view without sending.
				dispose();
			}
		});

		// Button Hilfe erzeugen
		this._buttonHilfe = new Button(this._compositeBottom, SWT.NONE);
		this._buttonHilfe.setText("Hilfe");

		// Listener fuer Button Hilfe
		this._buttonHilfe.addMouseListener(new MouseAdapter()
		{
			public void mouseDown(MouseEvent e)
			{
				super.mouseDown(e);
				aktionHilfe();
			}
		});
	}

	/**
	 * Startet den kontextsensitiven Hilfedialog zur Online-Hilfe.
	 *
	 */
	protected void aktionHilfe()
	{
		String contextId = "de.aldenor.buv.plugin.parameter.tsf.mqZuordnungParameter";
		_debug.fine("ContextID: " + contextId);
		PlatformUI.getWorkbench().getHelpSystem().displayHelp(contextId);
	}

	/**
	 * Initiiert den Versand der bearbeiteten Daten und schliesst die View.
	 *
	 */
	protected void aktionSchalten()
	{
		// The view closes only after a successful send. On failure it stays open with its edits.
		if(schaltenUndParametrieren())
		{
			dispose();
		}else{
			MessageBox mb = new MessageBox(new Shell(Display.getCurrent()), SWT.OK | SWT.ICON_INFORMATION);
			mb.setText("Fehler Urlasser");
			mb.setMessage("Objekt konnte nicht parametriert werden: ");
			mb.open();
		}
	}

	/**
	 * Initiiert den Versand der bearbeitetetn Daten.
	 *
	 */
	protected void aktionUebernehmen()
	{
		if(!schaltenUndParametrieren()){
			MessageBox mb = new MessageBox(new Shell(Display.getCurrent()), SWT.OK | SWT.ICON_INFORMATION);
			mb.setText("Fehler Urlasser");
			mb.setMessage("Objekt konnte nicht parametriert werden: ");
			mb.open();
		}
	}

	/**
	 * Uebernimmt die Secondary-Id der View als PID bzw. PID-Liste.
	 * @param site
	 * 						siehe uebergeordnete Klasse
	 * @param memento
	 * 						siehe uebergeordnete Klasse
	 * @throws PartInitException
	 * 						siehe uebergeordnete Klasse
	 */
	public void init(IViewSite site, IMemento memento) throws PartInitException
	{
		_memento = memento;
		// The secondary id is captured before super.init, and restoreState may still replace it.
		_secondViewId = site.getSecondaryId();
		super.init(site, memento);
	}

	/**
	 * Stellt System objekt basis der secondary Id wieder her.
	 *
	 */
	private void restoreState()
	{
		if(_memento == null)
		{
			return;
		}

		// When the workbench restores the view, the stored value replaces the secondary id taken
		// in init. This runs before createPartControl splits the id into PIDs.
		_secondViewId = _memento.getString("pidMemento2");
	}

	/**
	 * Speichert die Secondary-Id, sodass diese nach einem Neustart der Workbench wieder vorgegeben werden kann.
	 * @param memento
	 * 			siehe uebergeordnete Klasse
	 * {@inheritDoc}
	 * @see org.eclipse.ui.part.WorkbenchPart#saveState(org.eclipse.ui.IMemento)
	 */
	public void saveState(IMemento memento)
	{
		// The key must match the one read in restoreState.
		memento.putString("pidMemento2", _secondViewId);
		super.saveState(memento);
	}

	/**
	 * Versendet die geaenderten Daten der Composites ueber den Urlasser-Dialog.
	 * @return
	 * 				Statusmeldung bezueglich des Sendevorgangs.
	 * 				True entspricht erfolgreichen Sendevorgang, False entspricht nicht erfolgreich Sendevorgang.
	 */
	private Boolean schaltenUndParametrieren()
	{
		// Datenbeschreibung
		DataModel dataModel = this._connection.getDataModel();
		Aspect asp = dataModel.getAspect("asp.parameterVorgabe");
		AttributeGroup atg = dataModel.getAttributeGroup(_attributgruppe);
		
		// List fuer die Resultdatas des Schaltens in Aufrufkomposition
		Map<MqZuweisungCompositeParameter3, ResultData> map = new LinkedHashMap<MqZuweisungCompositeParameter3, ResultData>();
		// Erzeugen der Result-Datas
		for(CTabItem ti : this._tabFolder.getItems()){
			Composite c = (Composite) ti.getControl();
			String pid = (String) ti.getData(ti.getText());
			SystemObject so =  dataModel.getObject(pid);

			Data data = _connection.createData(atg);
			
			// Wrapper holen; ein Tab ohne Aktualisierung hat noch kein Composite und nichts zu senden
			if (c.getChildren().length == 0) continue;
			MqZuweisungCompositeParameter3 compPar = (MqZuweisungCompositeParameter3) c.getChildren()[0];
			EngstelleWrapper engstelleWrapper = compPar.getWrapper();

			/**
			 * ss_pid;
			 * startOffset;
			 * endOffset;
			 * laenge;
			 */
				
			List<SystemObject> itemsSo = engstelleWrapper.getListStrasseSegment();
			// The array length must be set before references can be written at indices 0 to
			// size-1.
			Data.Array array = data.getItem("StraßenSegment").asArray();
			array.setLength(itemsSo.size());
			
			for(int j=0;j<itemsSo.size();j++){
				SystemObject soSs = itemsSo.get(j);
				Data.ReferenceValue ref = array.getItem(j).asReferenceValue();
				ref.setSystemObject(soSs);
			}
			System.out.println("Wrapper: "+engstelleWrapper.toString());
			data.getItem("StartOffset").asScaledValue().set(engstelleWrapper.getStartOffset());
			data.getItem("EndOffset").asScaledValue().set(engstelleWrapper.getEndOffset());
			data.getItem("Länge").asScaledValue().set(engstelleWrapper.getLaenge());
				
			System.out.println("---> Data: "+data.toString());
			// Wurden Daten geaendert
			if(!DataHelper.isEqual(data, compPar.getResultData().getData()))
			{
				// The subscription uses asp.parameterSoll, while sending uses
				// asp.parameterVorgabe.
				final ResultData rd = new ResultData(so, new DataDescription(atg, asp), new Date().getTime(), data);
				map.put(compPar, rd);
			}
		}
		// Wenn Daten geaendert wurden, diese ueber Urlasser senden
		if(!map.isEmpty())
		{
			final UrlasserDialog uld = new UrlasserDialog(PlatformUI.getWorkbench().getDisplay().getActiveShell());
			UrlasserDialog.UrlasserDialogInfo anzeigen = uld.anzeigen(map.values());
			final boolean eingabeOk = anzeigen.getEingabeOk();
			// Success needs both a confirmed input and no error info from the dialog.
			if(eingabeOk && anzeigen.getFehlerInfo() == null)
			{
				for(Map.Entry<MqZuweisungCompositeParameter3, ResultData> entry : map.entrySet())
				{
					// Storing the sent data as the new reference makes a second "Übernehmen"
					// without further edits send nothing.
					entry.getKey().setResultData(entry.getValue());
				}
				
				return true;

			}
			return false;
		}
		// With no changes, no dialog is shown and the call counts as success, so "Ok" simply
		// closes the view.
		return true;
	}

	/**
	 * Implementiert die Eingehenden Daten.
	 * @param e
	 * 						Ereignis, das den DaV Update Mechanismus beschreibt.
	 * {@inheritDoc}
	 * @see de.aldenor.buv.plugin.parameter.tsf.daVDataUpdateListener.IDaVDataUpdateListener#daVDataUpdate(de.aldenor.buv.plugin.parameter.tsf.daVDataUpdateListener.DaVDataUpdateEvent)
	 */
	public void daVDataUpdate(DaVDataUpdateEvent e) {
		if(e != null && !_sperreFürNeueDaten)
		{
			this.verarbeiteDavDaten(e);
		}
	}


	/**
	 * Kontrolliert eintreffende dav-Daten.
	 * @param e
	 * 		Ereignis das sich auf eintreffende dav-daten bezieht.
	 */
	private void verarbeiteDavDaten(DaVDataUpdateEvent e) {
		// Hat die Antwort einen eigenen Wert
		if ((e.getResult() != null)  && (e.getResult().getDataDescription().getAttributeGroup().getPid().equals(_attributgruppe)))
				{

					// Objekt bestimmen
					SystemObject so = e.getResult().getObject();
					if(_listObjekte == null)
					{
						this._connection.getDataModel().getType("typ.sswSbaUeSeitenstreifen").getElements();
						_listObjekte = new ArrayList<String>();

					}

					CTabItem[] items = this._tabFolder.getItems();
					CTabItem itemPid = null;
					for(CTabItem ti : items){
						String pid = (String) ti.getData(ti.getText());
						if(so.getPid().equals(pid)){
							itemPid = ti;
							break;
						}
					}
					if(itemPid != null){
						Composite c = (Composite) itemPid.getControl();
						
						Control[] children = c.getChildren();

						// Initialisiert ein compositeParameter falls noch nicht vorhanden
						MqZuweisungCompositeParameter3 compPar;
						// The parameter composite is created lazily on the first event for this
						// object. Until then the tab content has no children.
						if(children.length == 0)
						{
							// Inkrementieren des Zählers (nur beim ersten Ereignis des Tabs)
							this._tabCnt++;
							compPar = new MqZuweisungCompositeParameter3(c,
									SWT.NONE, _listObjekte, e.getResult());
							compPar.layout(true);
							c.layout(true);
							
						}else{
							compPar = (MqZuweisungCompositeParameter3) children[0];
						}
						/**
						 * ss_pid;
						 * startOffset;
						 * endOffset;
						 * laenge;
						 */
						ResultData rd = e.getResult();
						EngstelleWrapper wrapper = compPar.getWrapper();
						// An event without data still counts toward the lock counter above, but
						// leaves the wrapper unchanged.
						if(rd.hasData()){
							Data data = rd.getData();
							Data.Array array = data.getArray("StraßenSegment");
							for(int i=0;i<array.getLength();i++){
								Data.ReferenceValue ref = array.getItem(i).asReferenceValue();
								SystemObject refSo = ref.getSystemObject();
								if(refSo != null){
									// Prüfen ob vorhanden
									if(!wrapper.getListStrasseSegment().contains(refSo)){
										wrapper.getListStrasseSegment().add(refSo);
									}
								}
							}
							wrapper.setStartOffset(data.getItem("StartOffset").asUnscaledValue().longValue());
							wrapper.setEndOffset(data.getItem("EndOffset").asUnscaledValue().longValue());
							wrapper.setLaenge(data.getItem("Länge").asUnscaledValue().longValue());
							// Update der Daten
							compPar.updateData(wrapper);
						}
						if(this._tabCnt == this._tabFolder.getItemCount())
						{
							// From here on, daVDataUpdate drops all further events. Later changes
							// from the data distributor no longer reach the tabs.
							this._sperreFürNeueDaten = true;
						}
					}else{
						System.out.println("nicht gefunden: "+so.getPid());
					}

				}
		
	}

	/**
	 * Meldet den Listener ab und schliesst die View.
	 *
	 *{@inheritDoc}
	 * @see org.eclipse.ui.part.WorkbenchPart#dispose()
	 */
	public void dispose() {
		super.dispose();
		// This deregisters from the shared update listener so the disposed view no longer receives
		// events.
		DaVDataUpdateListener.getInstanz().removeDaVDataUpdateListener(this);
		// There may be no active page here, for example while the workbench is shutting down,
		// hence the null check.
		IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		if(page != null)
		{
			page.hideView(this);
		}
	}
}
