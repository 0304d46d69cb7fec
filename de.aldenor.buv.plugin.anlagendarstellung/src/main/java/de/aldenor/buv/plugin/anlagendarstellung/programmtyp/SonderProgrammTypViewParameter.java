/*
 * Shows the program-type parameters of one or more system objects in an Eclipse view, one tab
 * each, and writes edited parameters back through the data distributor connection. The view's
 * secondary id (or the saved memento) holds the pids, which createPartControl resolves into tabs;
 * each tab holds a CompositeParameterProgramme filled from a direct read with the receive aspect.
 * Ok and Übernehmen both call schaltenUndParametrieren: it builds a Data per tab from the widgets,
 * keeps only the tabs whose data differ from their stored ResultData, and sends those through a
 * UrlasserDialog with the send aspect. When sending succeeds, each affected composite gets its new
 * ResultData as the baseline for the next comparison, and Ok also hides the view.
 */
package de.aldenor.buv.plugin.anlagendarstellung.programmtyp;

import de.aldenor.buv.plugin.anlagendarstellung.dav.DaVKommunikationDobj;
import de.aldenor.buv.plugin.anlagendarstellung.util.DataHelper;
import de.galvedex.sba.plugin.login.urlasser.UrlasserDialog;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.DataDescription;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.ConfigurationObject;
import de.aldenor.dav.daf.main.config.NonMutableSet;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.dav.daf.main.config.SystemObjectType;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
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
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.ViewPart;

/**
 * Programmtypen von S-Anzeigen werden dargestellt und k\u00f6nnen 
 * parametriert werden.
 */
public class SonderProgrammTypViewParameter extends ViewPart {

	
	/**
	 * View id for opening this view; the secondary id given when opening carries the pid list that
	 * holeSystemObjekteAusSecondId resolves.
	 */
	public static String ID = "de.aldenor.buv.plugin.anlagendarstellung.views.sonderProgrammTypViewParameter"; //$NON-NLS-1$
	
	/**
	 * The same attribute group is read with _aspektEmpfangen when tabs are built and written with
	 * _aspektVersenden in schaltenUndParametrieren.
	 */
	private final static String _attributgruppe = "atg.sswSbaProgrammTyp";
	private final static String _aspektEmpfangen = "asp.parameterSoll";
	private final static String _aspektVersenden = "asp.parameterVorgabe";
	
	private Composite _composite;
	private Composite _composite3;
	private Composite _compositeButton3;
	private Button _buttonUbernehmen;
	private Button _buttonOk;
	private Button _buttonAbbrechen;
	private Button _buttonHilfe;
	/**
	 * Set in createPartControl; while it is null no tabs are built and schaltenUndParametrieren
	 * returns false.
	 */
	private ClientDavInterface _connection;
	private CTabFolder _tabFolder;
	/**
	 * One pid, or several joined by ';'; restoreState may replace it and saveState stores it.
	 */
	private String _secondViewId;
	private IMemento _memento;

	public SonderProgrammTypViewParameter() {
	}

	@Override
	public void init(IViewSite site, IMemento memento) throws PartInitException {
		// Kept for restoreState, which runs later in createPartControl.
		_memento = memento;
		_secondViewId = site.getSecondaryId();
		super.init(site, memento);
	}

	/**
	 * When a memento exists, its "pidMemento" value replaces the secondary id. If that key is
	 * missing, the id becomes null and createPartControl builds no tabs.
	 */
	private void restoreState()
	{
		if (_memento == null) {
			return;
		}
		_secondViewId = _memento.getString("pidMemento"); //$NON-NLS-1$
	}

	@Override
	public void saveState(IMemento memento) 
	{
		// Storing the pid string lets a restored view rebuild the same tabs.
		memento.putString("pidMemento", _secondViewId); //$NON-NLS-1$
		super.saveState(memento);
	}

	/**
	 * The tab folder and button bar are created before restoreState and the connection lookup, so
	 * the view still has its widgets when no objects can be loaded.
	 */
	public void createPartControl(Composite parent) 
	{
		_composite = new Composite(parent, SWT.NULL);
		_composite.setLayout(new GridLayout());
		_composite.setLayoutData(new GridData());
		createCompositeTab();
		createCompositeButton();
		restoreState();
		
		_connection = DaVKommunikationDobj.getInstanz().holeDaVVerbindung();
		if(_connection != null && _secondViewId != null)
		{
			List<SystemObject> list = holeSystemObjekteAusSecondId();
			// Tabs are created only when at least one pid resolved to an object.
			if(list.size()>0){
				erzeugeTabItems(list);
			}
		}
	}

	/**
	 * Turns the pid string into system objects through the data model, skipping pids that return
	 * null. For example, "a;b;c" with unknown "b" yields the objects for "a" and "c", in that
	 * order.
	 */
	private List<SystemObject> holeSystemObjekteAusSecondId(){
		List<SystemObject> list = new ArrayList<SystemObject>();
		
		// A string without ';' is looked up as a single pid.
		if(_secondViewId.contains(";"))
		{
			String[] split = _secondViewId.split(";");
			for(String  s : split){
				SystemObject so = _connection.getDataModel().getObject(s);
				if(so!=null){
					list.add(so);
				}			
			}
		}
		else
		{
			SystemObject so = _connection.getDataModel().getObject(_secondViewId);
			if(so!=null){
				list.add(so);
			}			
		}
		return list;
	}

	private void createCompositeTab()
	{
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = GridData.FILL;

		_tabFolder = new CTabFolder(_composite, SWT.NONE);
		_tabFolder.setLayout(new GridLayout());
		_tabFolder.setLayoutData(gridData);

		// On selection, a tab whose content composite has no child gets a
		// CompositeParameterProgramme built from a fresh read with the receive aspect. Otherwise
		// the existing first child is reused, and both cases are laid out again.
		_tabFolder.addSelectionListener(new SelectionAdapter(){
			@Override
			public void widgetSelected(SelectionEvent e) {
				CTabFolder folder = (CTabFolder)e.getSource();
				CTabItem itemSel = folder.getSelection();
				// The object is stored under the tab's own text as key, matching setData in
				// erzeugeTabItems, so changing a tab's text after creation breaks this lookup.
				SystemObject so =  (SystemObject) itemSel.getData(itemSel.getText());
				
				Composite cSel =(Composite) itemSel.getControl();
				Control[] children = cSel.getChildren();
				CompositeParameterProgramme tabComp = null;
				if(children.length==0){
					GridData gridData = new GridData();
					gridData.horizontalAlignment = GridData.FILL;
					gridData.grabExcessHorizontalSpace = true;
					gridData.grabExcessVerticalSpace = true;
					gridData.verticalAlignment = GridData.FILL;
					ResultData rd =  DaVKommunikationDobj.getInstanz().leseDatenDirektVonDaV(so.getPid(), _attributgruppe, _aspektEmpfangen);
					tabComp = new CompositeParameterProgramme(getViewSite(), cSel, SWT.NONE, rd);
					tabComp.setLayout(new GridLayout());
					tabComp.setLayoutData(gridData);
				}
				else {
					// The first child of the tab composite is assumed to be the
					// CompositeParameterProgramme; the cast fails otherwise.
					tabComp = (CompositeParameterProgramme)cSel.getChildren()[0];
				}

				cSel.layout();
				if(tabComp != null){
					tabComp.layout();
				}
			}
		});
	}
	/**
	 * erzeugt f\u00fcr jedes Systemobjekt ein TabItem und f\u00fcllt dieses mit der Darstellung der
	 * Parameterdaten des Systemobjektes
	 * @param list
	 */
	public void erzeugeTabItems(List<SystemObject> list){
		GridData gridData2 = new GridData();
		gridData2.horizontalAlignment = GridData.FILL;
		gridData2.grabExcessHorizontalSpace = true;
		gridData2.grabExcessVerticalSpace = true;
		gridData2.verticalAlignment = GridData.FILL;

		for (SystemObject so : list) {
			CTabItem tabItem = new CTabItem(_tabFolder, SWT.NONE);
			String tabName = so.getName();
			tabItem.setText(tabName);
			// Keyed by the tab name; the selection listener and schaltenUndParametrieren read the
			// object back with item.getText().
			tabItem.setData(tabName, so);
			Composite c1 = new Composite(_tabFolder, SWT.NONE);
			c1.setLayout(new GridLayout());
			c1.setLayoutData(gridData2);

			// This read gives the composite its initial ResultData, which schaltenUndParametrieren
			// later compares against to decide whether a tab is sent.
			ResultData rd =  DaVKommunikationDobj.getInstanz().leseDatenDirektVonDaV(so.getPid(), _attributgruppe, _aspektEmpfangen);
			CompositeParameterProgramme tabComp = new CompositeParameterProgramme(getViewSite(), c1, SWT.NONE, rd);
			tabComp.setLayout(new GridLayout());
			tabComp.setLayoutData(gridData2);

			tabItem.setControl(c1);
		}
		_tabFolder.setSelection(0);
	}

	private void createCompositeButton() 
	{
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		_composite3 = new Composite(_composite, SWT.NONE);
		_composite3.setLayout(new GridLayout());
		_composite3.setLayoutData(gridData);

		createCompositeButton3();
	}

	/**
	 * Buttons sit in a wrapping row aligned to the right end of the bar.
	 */
	private void createCompositeButton3()
	{
		RowLayout rowLayout = new RowLayout();
		rowLayout.justify = false;
		rowLayout.wrap = true;
		rowLayout.pack = false;
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.END;
		gridData.grabExcessHorizontalSpace = true;
		gridData.verticalAlignment = GridData.CENTER;
		_compositeButton3 = new Composite(_composite3, SWT.NONE);
		_compositeButton3.setLayout(rowLayout);
		_compositeButton3.setLayoutData(gridData);

		_buttonOk = new Button(_compositeButton3, SWT.NONE);
		_buttonOk.setText("Ok"); //$NON-NLS-1$
		// The actions are attached to mouse press, not to widget selection.
		_buttonOk.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				aktionSchalten();
			}			
		});

		_buttonUbernehmen = new Button(_compositeButton3, SWT.NONE);
		_buttonUbernehmen.setText("Übernehmen"); //$NON-NLS-1$
		_buttonUbernehmen.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				aktionUebernehmen();
			}			
		});

		_buttonAbbrechen = new Button(_compositeButton3, SWT.NONE);
		_buttonAbbrechen.setText("Abbrechen"); //$NON-NLS-1$
		_buttonAbbrechen.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				aktionAbbrechen();
			}			
		});

		_buttonHilfe = new Button(_compositeButton3, SWT.NONE);
		_buttonHilfe.setText("Hilfe"); //$NON-NLS-1$
		_buttonHilfe.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				aktionHilfe();
			}			
		});
	}

	/**
	 * Ok closes the view only when sending succeeded or nothing had changed; on failure the view
	 * stays open and a message box is shown.
	 */
	protected void aktionSchalten() 
	{
		if(schaltenUndParametrieren()) {
			aktionAbbrechen();
			return;
		}
		MessageBox mb = new MessageBox(new Shell(Display.getCurrent()), SWT.ICON_INFORMATION | SWT.OK);
		mb.setText("Fehler Urlasser");
		mb.setMessage("Objekt konnte nicht parametriert werden: \nEventuell kein Programm ausgewählt");
		mb.open();
	}

	/**
	 * Übernehmen sends like Ok but leaves the view open either way.
	 */
	protected void aktionUebernehmen() 
	{
		if(!schaltenUndParametrieren()){
			MessageBox mb = new MessageBox(new Shell(Display.getCurrent()), SWT.ICON_INFORMATION | SWT.OK);
			mb.setText("Fehler Urlasser");
			mb.setMessage("Objekt konnte nicht parametriert werden: \nEventuell keinen AQ ausgewählt");
			mb.open();
		}
	}
	/**
	 * \u00fcbernimmt die Parameterdaten vom UI in das DAV-Objekt
	 * 
	 * @return boolean - liefert den Erfolgsstatus der Aktion
	 */
	private boolean  schaltenUndParametrieren()
	{
		if(_connection != null)
		{
			AttributeGroup atg =  _connection.getDataModel().getAttributeGroup(_attributgruppe);
			Aspect asp =  _connection.getDataModel().getAspect(_aspektVersenden);

			// Insertion order follows the tab order, so the dialog receives the data in tab
			// sequence.
			Map<CompositeParameterProgramme, ResultData> map = new LinkedHashMap<CompositeParameterProgramme, ResultData>();

			for (CTabItem item : _tabFolder.getItems())
			{
				String tabName = item.getText();
				SystemObject so =  (SystemObject) item.getData(tabName);

				// Each tab starts from a fresh modifiable Data of the attribute group, which
				// uebernehmeDatenAusDarstellung then fills completely from the widgets.
				Data data =  _connection.createData(atg).createModifiableCopy();
				if(!uebernehmeDatenAusDarstellung(item, data)) {
					return false;
				}
				Composite c = (Composite) item.getControl();
				CompositeParameterProgramme compPar = (CompositeParameterProgramme)c.getChildren()[0];
				//Wenn Daten ungleich -> DaV schreiben
				if(!SonderProgrammTypDataHelper.isEqual(data, compPar.getResultData().getData())){
					//Zeitstempel wird aktuell gesetzt
					long l = new Date().getTime();
					// The new ResultData addresses the tab's object with the send aspect and the
					// current time as its timestamp.
					ResultData rd = new ResultData(so, new DataDescription(atg, asp), l , data);
					map.put(compPar, rd);
				}
			}
			// With no changed tab, nothing is sent and the call still counts as success, so Ok
			// simply closes the view.
			if(!map.isEmpty())
			{
				final UrlasserDialog uld = new UrlasserDialog(PlatformUI.getWorkbench().getDisplay().getActiveShell());
				final UrlasserDialog.UrlasserDialogInfo anzeigen = uld.anzeigen(map.values());
				boolean eingabeOk = anzeigen.getEingabeOk();
				// Success needs both a confirmed input and no error info from the dialog;
				// cancelling or a send error leaves the stored baselines unchanged.
				if(eingabeOk && anzeigen.getFehlerInfo() == null)
				{
					//Daten wurden gesendet und m\u00fcssen jetzt lokal gespeichert werden
					for (Map.Entry<CompositeParameterProgramme, ResultData> verglichen : map.entrySet())
					{
						// Storing the sent data as the new baseline makes a repeated Übernehmen
						// without further edits send nothing.
						verglichen.getKey().setResultData(verglichen.getValue());
					}
					return true;
				}
				else{
					return false;
				}
			}
			else{
				return true;
			}
		}
		return false;
	}
	/**
	 * \u00dcbernimmt die Daten der Parametrierung in die als Object \u00fcbergebene Referenz
	 * 
	 * @param itemAbschnitt - ctabitem, welches ausgelesen werden soll
	 * @param data - Ziel der \u00dcbernahme
	 * 
	 * @return boolean - gelesene Daten gef\u00fcllt oder nicht gef\u00fcllt?
	 */
	private boolean uebernehmeDatenAusDarstellung(CTabItem itemAbschnitt, Data data) 
	{
		// Copies one tab's widget state into data. The ProgrammTypen array gets one entry per
		// CompositeParameterBereiche, and radio selections become "Ja" or "Nein". Each program's
		// region data are taken from the matching program index of every definition composite.
		Composite itemComp = (Composite) itemAbschnitt.getControl();
		CompositeParameterProgramme compPrg = (CompositeParameterProgramme) itemComp.getChildren()[0];
		CompositeParameterBereiche[] compsStufen = compPrg.getCompositeParameterStufen();

		Data.Array arrayPrgs = data.getItem("ProgrammTypen").asArray();
		// Setting the length to the number of stage composites shrinks or grows the array, so
		// exactly one entry exists per UI stage.
		arrayPrgs.setLength(compsStufen.length);

		for (int i=0; i<arrayPrgs.getLength(); i++)
		{
			Data itemPrg = arrayPrgs.getItem(i);
			CompositeParameterBereiche comp2 = compsStufen[i];

			String textBezeichnung = comp2.getTextBezeichnung().getText();
			itemPrg.getItem("Bezeichnung").asTextValue().setText(textBezeichnung); //$NON-NLS-1$
			
			String handPrg = (comp2.getRadioButtonHandSchaltung().getSelection() == true ? "Ja" : "Nein"); //$NON-NLS-1$
			itemPrg.getItem("Handschaltung").getItem("Handprogramm").asTextValue().setText(handPrg); //$NON-NLS-1$

			String strPrio = comp2.getComboPrio().getText();
			itemPrg.getItem("Handschaltung").getItem("Priorit\u00e4t").asTextValue().setText(strPrio); //$NON-NLS-1$
			
			String spurSperrung =  (comp2.getRadioButtonSpurSperrung().getSelection() == true ? "Ja" : "Nein"); //$NON-NLS-1$
			itemPrg.getItem("Spursperrung").asTextValue().setText(spurSperrung); //$NON-NLS-1$

			//die Daten befinden sich in unterschiedlichen Definitionen (als Entfernung)
			// daher muss jede Definition f\u00fcr sich betrachtet werden:
			CompositeParameterDefinitionen[] compsEntfernung = comp2.getCompositeParameterStauBeleg();
			// Definition composites 0 to 3 map to the four named regions; for an index of 4 or
			// more the name stays empty and nothing is copied.
			for (int j=0; j<compsEntfernung.length; j++)
			{
				CompositeParameterDefinitionen comp3 = compsEntfernung[j];
				
				String bezeichnung = "";
				switch (j) {
				case 0: bezeichnung = "Vorbereich2"; break;
				case 1: bezeichnung = "Vorbereich1"; break;
				case 2: bezeichnung = "Kernbereich"; break;
				case 3: bezeichnung = "Nachbereich"; break;
				}
				
				Data.Array array = comp3.getAktuelleDaten().getItem("ProgrammTypen").asArray();
				// When the definition holds fewer program types than this tab, the last one is
				// reused; for i=3 and a length of 2, index 1 is read. An empty array is skipped.
				int tmp = 0;
				if(i<array.getLength()){
					tmp = i;
				}else{
					tmp = array.getLength() -1;
				}
				if(tmp < 0){
					continue;
				}

				Data dataComp3 = array.getItem(tmp);
				if(bezeichnung.length()>0){
					Data quelle = dataComp3.getItem(bezeichnung).getItem("gesperrt");
					Data ziel = itemPrg.getItem(bezeichnung).getItem("gesperrt");
					// The target array length is set to the source length before the recursive
					// copy, so both arrays have the same number of elements.
					ziel.asArray().setLength(quelle.asArray().getLength());
					DataHelper.kopiereRekursiv(quelle, ziel);

					quelle = dataComp3.getItem(bezeichnung).getItem("nichtGesperrt");
					ziel = itemPrg.getItem(bezeichnung).getItem("nichtGesperrt");
					ziel.asArray().setLength(quelle.asArray().getLength());
					DataHelper.kopiereRekursiv(quelle, ziel);
				}											
			}
						
		}		
		return true;
	}

	protected void aktionAbbrechen() {
		// Hiding the view lets the workbench dispose it.
		getSite().getPage().hideView(this);
	}

	protected void aktionHilfe() {
	}

	@Override
	public void dispose() 
	{
		// After super.dispose, every tab's content composite and item is disposed, guarded by
		// isDisposed checks. A folder that is already disposed yields an empty item array.
		super.dispose();
		for (CTabItem itemSel : (_tabFolder.isDisposed() ? new CTabItem[0] : _tabFolder.getItems())) {
			if(!itemSel.isDisposed()){
				Composite cSel = (Composite) itemSel.getControl();
				if(!cSel.isDisposed()){
					Control[] children = cSel.getChildren();
					CompositeParameterProgramme tabComp = null;
					if(children.length==0){
						tabComp = null;
					}
					else {
						tabComp = (CompositeParameterProgramme)cSel.getChildren()[0];
						if(!tabComp.isDisposed()){
							tabComp.dispose();
						}
						tabComp = null;
					}
					cSel.dispose();
				}
				cSel = null;
				itemSel.dispose();
			} 
			itemSel = null;
		}

		// Afterwards the view is also hidden from the active page, if a workbench window and page
		// exist.
		final IWorkbench wb = PlatformUI.getWorkbench();
		if(wb != null)
		{
			final IWorkbenchWindow dw = wb.getActiveWorkbenchWindow();
			if(dw != null)
			{
				IWorkbenchPage page = dw.getActivePage();
				if(page != null)
					page.hideView(this);
			}
		}
	}

	/**
	 * Passing the focus request to the viewer's control. 
	 */
	public void setFocus() 
	{
		// Focus goes to the outer composite; before createPartControl it is null and the call does
		// nothing.
		if(_composite != null)
			_composite.setFocus();
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.core.runtime.IAdaptable#getAdapter(java.lang.Class)
	 */
	@Override
	@SuppressWarnings("unchecked")
	public Object getAdapter(final Class adapter) {
		// No own adapters; the request is passed unchanged to ViewPart.
		return super.getAdapter(adapter);
	}
	
	/**
	 * @return Returns the _tabFolder.
	 */
	public CTabFolder getTabFolder() 
	{
		return _tabFolder;
	}
	/**
	 * @param tabFolder The _tabFolder to set.
	 */
	public void setTabFolder(final CTabFolder tabFolder) 
	{
		_tabFolder = tabFolder;
	}
	/**
	 * Untersucht die Objekte auf dem DAV, die den angegebenen Zustand einer
	 * Fahrstreifenanzeige (InhaltSchilder) ermöglichen und liefert den Typ zu
	 * dem gewünschten Referenzzustand in der Anzeige (AnzeigeTyp)
	 * 
	 * @param anzeige -
	 *            die anzuzeigende Anzeigen, deren Anzeigentyp auf andere Inhalte
	 *            analysiert werden soll
	 * @param bildInhalt -
	 *            Name einer des von unterschiedlichen Anzeigetypen zu
	 *            ermöglichenden Gruppe aus Anzeigeinhalten, die abgerufen
	 *            werden sollen
	 * @return SystemObject - der gewünschte WVZInhalt, wenn gefunden
	 */
	public SystemObject holeWVZInhaltVonBildInhaltTsf(final SystemObject anzeige, final String bildInhalt) 
	{
		// Returns the first WVZ content whose configured Bildinhalt equals bildInhalt, or null.
		// Both arguments must be non-null, and _connection must already be set by
		// createPartControl.
		if (anzeige == null || bildInhalt == null)
			throw new IllegalArgumentException("Uebergabe-Parameter ist null: " + anzeige
					+ " - " + bildInhalt);

		// For "DontCare", every object of type typ.wvzInhalt is searched, so the display's own
		// type does not limit the result.
		if (bildInhalt.equals("DontCare")) {
			final SystemObjectType type = _connection.getDataModel().getType("typ.wvzInhalt");
			List<SystemObject> elements = type.getElements();
			for (SystemObject so : elements) {
				AttributeGroup atg = _connection.getDataModel().getAttributeGroup("atg.wvzInhalt");
				Data cd = so.getConfigurationData(atg);
				String s = cd.getItem("Bildinhalt").asTextValue().getText();
				if (s.equals(bildInhalt)) {
					return so;
				}
			}
			return null;
		}
		
		// In the other case the search is limited to the WvzInhalt set of the display's configured
		// AnzeigeTyp. Without that set, the result is null.
		AttributeGroup atg = _connection.getDataModel().getAttributeGroup("atg.anzeige");
		Data cd = anzeige.getConfigurationData(atg);
		SystemObject anzeigeTyp = cd.getItem("AnzeigeTyp").asReferenceValue()
				.getSystemObject();
		// The AnzeigeTyp reference is cast to ConfigurationObject to reach its non-mutable set; a
		// different object type fails here.
		final ConfigurationObject co = (ConfigurationObject) anzeigeTyp;
		final NonMutableSet set = co.getNonMutableSet("WvzInhalt");
		if (set != null) {
			final List<SystemObject> inhalte = set.getElements();
			for (SystemObject inhalt : inhalte) {
				atg = _connection.getDataModel().getAttributeGroup("atg.wvzInhalt");
				cd = inhalt.getConfigurationData(atg);

				final String s = cd.getItem("Bildinhalt").asTextValue().getText();
				if (s.equals(bildInhalt)) {
					return inhalt;
				}
			}
			return null;
		}
		return null;
	}

}
