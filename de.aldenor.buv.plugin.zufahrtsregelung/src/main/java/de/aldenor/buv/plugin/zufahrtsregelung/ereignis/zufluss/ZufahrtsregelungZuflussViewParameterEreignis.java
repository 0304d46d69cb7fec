/*
 * Shows the event-dependent parameters of one or more inflows, one tab per inflow PID from the
 * secondary id split at ";". createPartControl resolves each PID, stores the inflow's related
 * objects from ZufahrtsregelungZuflussViewParameter.zugehoerigeObjekte on its tab, and subscribes
 * eight asp.parameterSoll datasets per tab. daVDataUpdate caches every arriving dataset in
 * _empfangen by object and attribute group PID. Once all eight datasets of a tab are present, it
 * builds or refreshes that tab's ZufahrtsregelungCompositeZuflussEreignisVerwaltung. The Ok and
 * Übernehmen buttons send every tab's model as asp.parameterVorgabe through UrlasserDialog, and Ok
 * closes the view only when that succeeds.
 */
package de.aldenor.buv.plugin.zufahrtsregelung.ereignis.zufluss;

import de.aldenor.buv.plugin.anlagendarstellung.daVDataUpdateListener.DaVDataUpdateEvent;
import de.aldenor.buv.plugin.anlagendarstellung.daVDataUpdateListener.DaVDataUpdateListener;
import de.aldenor.buv.plugin.anlagendarstellung.daVDataUpdateListener.IDaVDataUpdateListener;
import de.aldenor.buv.plugin.zufahrtsregelung.DaVKommunikation;
import de.aldenor.buv.plugin.zufahrtsregelung.ZufahrtsregelungZuflussViewParameter;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.DataDescription;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.DataModel;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.galvedex.sba.plugin.login.urlasser.UrlasserDialog;

import java.util.ArrayList;
import java.util.HashMap;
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
 * Ereignisabhängige Parameter der Zuflüsse einer ZRA: je Zufluss (PIDs in der Secondary-Id, durch ";" getrennt) ein
 * Tab mit der {@link ZufahrtsregelungCompositeZuflussEreignisVerwaltung} über den acht Ereignis-Parametersätzen des
 * Zuflusses und seiner drei Berechnungsverfahren.
 */
public class ZufahrtsregelungZuflussViewParameterEreignis extends ViewPart implements IDaVDataUpdateListener {

	/** Die ID dieser View. */
	public static final String ID = "de.aldenor.buv.plugin.zufahrtsregelung.zufahrtsregelungZuflussViewParameterEreignis";

	/** Objekt (Index in der Liste des Tabs) und Attributgruppe der acht Datensätze der Verwaltung. */
	private static final int[] OBJEKT = {0, 0, 1, 1, 2, 2, 3, 3};

	/**
	 * ATG[i] belongs to object OBJEKT[i] of a tab's list. Slots 0 and 1 use object 0, slots 2 and
	 * 3 use object 1, and so on, so the list needs at least four objects. The same group PID
	 * occurs for several objects, but the cache key includes the object PID, which keeps those
	 * datasets apart.
	 */
	private static final String[] ATG = {"atg.zraZuflussParameterBerechnungsVerfahrenEreignis",
			"atg.zraZuflussParameterStauerkennungEreignis", "atg.berechnungsVerfahrenParameterPrognoseHystereseEreignis",
			"atg.berechnungsVerfahrenParameterEreignis", "atg.berechnungsVerfahrenParameterPrognoseHystereseEreignis",
			"atg.berechnungsVerfahrenParameterEreignis", "atg.berechnungsVerfahrenParameterALINEAHystereseEreignis",
			"atg.berechnungsVerfahrenParameterEreignis"};

	private Composite _parent;
	private Composite _composite;
	private CTabFolder _tabFolder;
	private IMemento _memento;
	private String _secondViewId;
	/**
	 * Null until createPartControl fetches it; schaltenUndParametrieren returns false while it is
	 * still null.
	 */
	private ClientDavInterface _connection;

	/** Empfangene Datensätze, Schlüssel Objekt-PID + ":" + ATG-PID */
	private final Map<String, ResultData> _empfangen = new HashMap<String, ResultData>();

	@Override
	public void init(final IViewSite site, final IMemento memento) throws PartInitException {
		_memento = memento;
		_secondViewId = site.getSecondaryId();
		super.init(site, memento);
	}

	@Override
	public void saveState(final IMemento memento) {
		// The secondary id is stored under pidZRAZuflussEreig so a restored view can read it back
		// from the memento in createPartControl.
		memento.putString("pidZRAZuflussEreig", _secondViewId);
		super.saveState(memento);
	}

	@Override
	public void createPartControl(final Composite parent) {
		_parent = parent;
		PlatformUI.getWorkbench().getHelpSystem().setHelp(_parent, "de.aldenor.buv.plugin.zufahrtsregelung.zuflussParameter");
		_composite = new Composite(parent, SWT.NONE);
		_composite.setLayout(new GridLayout());
		_composite.setLayoutData(new GridData(GridData.FILL_BOTH));
		_tabFolder = new CTabFolder(_composite, SWT.NONE);
		_tabFolder.setLayoutData(new GridData(GridData.FILL_BOTH));
		createCompositeBottom();
		// A value from the memento overrides the secondary id that init took from the site.
		if(_memento != null && _memento.getString("pidZRAZuflussEreig") != null) {
			_secondViewId = _memento.getString("pidZRAZuflussEreig");
		}
		_connection = DaVKommunikation.getInstanz().holeDaVVerbindung();
		// The listener is registered before the subscriptions below, so datasets sent in reply to
		// them can reach daVDataUpdate.
		DaVDataUpdateListener.getInstanz().addDaVDataUpdateListener(this);
		// The object list put on the tab with setData is read back by daVDataUpdate and
		// schaltenUndParametrieren. The tab's composite stays empty until all of its data is
		// complete.
		for(String pid : _secondViewId.split(";")) {
			SystemObject zufluss = _connection.getDataModel().getObject(pid);
			List<SystemObject> objekte = ZufahrtsregelungZuflussViewParameter.zugehoerigeObjekte(_connection, zufluss);
			CTabItem tabItem = new CTabItem(_tabFolder, SWT.NONE);
			tabItem.setText(zufluss.getName());
			tabItem.setData(objekte);
			Composite c = new Composite(_tabFolder, SWT.NONE);
			c.setLayout(new GridLayout());
			tabItem.setControl(c);
			// Eight subscriptions per tab, each pairing OBJEKT[i] with ATG[i].
			for(int i = 0; i < ATG.length; i++) {
				DaVKommunikation.getInstanz().anmeldeDatenZRAParameter(objekte.get(OBJEKT[i]).getPid(), ATG[i], "asp.parameterSoll");
			}
		}
		_tabFolder.setSelection(0);
	}

	private void createCompositeBottom() {
		RowLayout rowLayout = new RowLayout();
		rowLayout.pack = false;
		Composite compositeBottom = new Composite(_composite, SWT.NONE);
		compositeBottom.setLayoutData(new GridData(GridData.END, GridData.CENTER, true, false));
		compositeBottom.setLayout(rowLayout);
		String[] texte = {"Ok", "Übernehmen", "Abbrechen", "Hilfe"};
		for(int i = 0; i < texte.length; i++) {
			final int knopf = i;
			Button button = new Button(compositeBottom, SWT.NONE);
			button.setText(texte[i]);
			button.addMouseListener(new MouseAdapter() {
				public void mouseDown(MouseEvent e) {
					// Button 2 closes the view and button 3 opens help. Buttons 0 and 1 send the
					// parameters; on success only button 0 closes, and on failure an error box is
					// shown.
					if(knopf == 2) {
						dispose();
					}
					else if(knopf == 3) {
						PlatformUI.getWorkbench().getHelpSystem().displayHelp("de.aldenor.buv.plugin.zufahrtsregelung.zuflussParameter");
					}
					else if(schaltenUndParametrieren()) {
						if(knopf == 0) {
							dispose();
						}
					}
					else {
						MessageBox mb = new MessageBox(new Shell(Display.getCurrent()), SWT.ICON_ERROR | SWT.OK);
						mb.setText("Fehler Urlasser");
						mb.setMessage("Objekt konnte nicht parametriert werden: ");
						mb.open();
					}
				}
			});
		}
	}

	@Override
	public void setFocus() {
		if(_parent != null) {
			_parent.setFocus();
		}
	}

	@Override
	public void daVDataUpdate(final DaVDataUpdateEvent e) {
		ResultData result = e.getResult();
		// Updates that arrive after the tab folder is gone are ignored before the cache or any tab
		// is touched.
		if(_tabFolder.isDisposed()) {
			return;
		}
		// The key is the object PID, a colon, and the attribute group PID; a later dataset with
		// the same key replaces the earlier one.
		_empfangen.put(result.getObject().getPid() + ":" + result.getDataDescription().getAttributeGroup().getPid(), result);
		// Every tab is checked again, because one dataset can complete several tabs that share
		// objects.
		for(CTabItem item : _tabFolder.getItems()) {
			List<SystemObject> objekte = (List<SystemObject>)item.getData();
			ResultData[] rd = new ResultData[ATG.length];
			boolean vollstaendig = true;
			for(int i = 0; i < ATG.length; i++) {
				rd[i] = _empfangen.get(objekte.get(OBJEKT[i]).getPid() + ":" + ATG[i]);
				// A single missing dataset out of the eight leaves vollstaendig false, and that
				// tab is skipped until a later update fills the gap.
				vollstaendig &= rd[i] != null;
			}
			if(!vollstaendig) {
				continue;
			}
			Composite c = (Composite)item.getControl();
			// The first complete set creates the Verwaltung and lays out the tab; later sets
			// refresh the existing one with the new array.
			if(c.getChildren().length == 0) {
				new ZufahrtsregelungCompositeZuflussEreignisVerwaltung(c, SWT.NONE).update(rd);
				c.layout(true);
			}
			else {
				((ZufahrtsregelungCompositeZuflussEreignisVerwaltung)c.getChildren()[0]).update(rd);
			}
		}
	}

	/**
	 * Sendet das Modell der Verwaltung jedes Tabs (asp.parameterVorgabe) über den Urlasser-Dialog.
	 */
	private boolean schaltenUndParametrieren() {
		if(_connection == null) {
			return false;
		}
		DataModel dataModel = _connection.getDataModel();
		Aspect asp = dataModel.getAspect("asp.parameterVorgabe");
		List<ResultData> list = new ArrayList<ResultData>();
		for(CTabItem item : _tabFolder.getItems()) {
			Control[] kinder = ((Composite)item.getControl()).getChildren();
			// Tabs whose data never became complete have no Verwaltung, so nothing of theirs is
			// sent.
			if(kinder.length == 0) {
				continue;
			}
			ZufahrtsregelungCompositeZuflussEreignisVerwaltung verwaltung = (ZufahrtsregelungCompositeZuflussEreignisVerwaltung)kinder[0];
			// speichern is called on the open editor before getModel is read below.
			Control[] controls = verwaltung.getRightComposite().getChildren();
			if(controls.length > 0) {
				((ZufahrtsregelungCompositeZuflussParameterNeuEreignis)controls[0]).speichern();
			}
			List<SystemObject> objekte = (List<SystemObject>)item.getData();
			Data[] model = verwaltung.getModel();
			// Model entries that are null are left out. Each of the others becomes a ResultData
			// for object OBJEKT[i] and group ATG[i] with asp.parameterVorgabe and the connection's
			// current time.
			for(int i = 0; i < ATG.length; i++) {
				if(model[i] != null) {
					list.add(new ResultData(objekte.get(OBJEKT[i]), new DataDescription(dataModel.getAttributeGroup(ATG[i]), asp), _connection.getTime(), model[i]));
				}
			}
		}
		UrlasserDialog urlasserDialog = new UrlasserDialog(Display.getCurrent().getActiveShell());
		// The result is getEingabeOk of the dialog; the button handler uses it to decide between
		// closing the view and showing the error box.
		return urlasserDialog.anzeigen(list, "nw.sba.uz.koeln.berechtigung1.funktion3.parametrieren").getEingabeOk();
	}

	@Override
	public void dispose() {
		// Removes the update listener, then hides the view on the active page if there is one. The
		// cancel button and a successful Ok both come through here.
		super.dispose();
		DaVDataUpdateListener.getInstanz().removeDaVDataUpdateListener(this);
		IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		if(page != null) {
			page.hideView(this);
		}
	}
}
