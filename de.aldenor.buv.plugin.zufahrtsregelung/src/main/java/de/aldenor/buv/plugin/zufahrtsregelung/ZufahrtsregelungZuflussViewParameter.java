/*
 * Shows and edits the parameters of one or more ZRA inflows, with one tab per PID in the secondary
 * id. createPartControl subscribes each tab's four objects (the inflow plus the three procedure
 * objects from zugehoerigeObjekte) to eight parameter sets on asp.parameterSoll. daVDataUpdate
 * caches each arriving record and builds or refreshes a tab's composite only once all eight of its
 * records are present. Ok and Übernehmen read every built composite back through setData into
 * asp.parameterVorgabe records and send them through UrlasserDialog. OBJEKT and ATG fix the index
 * order that subscription, datensaetze, setData and the composite all share.
 */
package de.aldenor.buv.plugin.zufahrtsregelung;

import de.aldenor.buv.plugin.anlagendarstellung.daVDataUpdateListener.DaVDataUpdateEvent;
import de.aldenor.buv.plugin.anlagendarstellung.daVDataUpdateListener.DaVDataUpdateListener;
import de.aldenor.buv.plugin.anlagendarstellung.daVDataUpdateListener.IDaVDataUpdateListener;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.DataDescription;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.ConfigurationObject;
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
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.IViewSite;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.ViewPart;

/**
 * Parameter der Zuflüsse einer ZRA: je Zufluss (PIDs in der Secondary-Id, durch ";" getrennt) ein Tab mit
 * Berechnungsverfahren, Stauerkennung und den Programmen und Schaltzeiten der Verfahren Prognose FS, Prognose FR und
 * ALINEA. Die Objekte der Verfahren nennt der Zufluss in seinen Konfigurationsdaten (atg.zraZufluss).
 */
public class ZufahrtsregelungZuflussViewParameter extends ViewPart implements IDaVDataUpdateListener {

	/** Die ID dieser View. */
	public static final String ID = "de.aldenor.buv.plugin.zufahrtsregelung.zufahrtsregelungZuflussViewParameter";

	/** Referenzen der Verfahren in atg.zraZufluss, in der Reihenfolge Prognose FS, Prognose FR, ALINEA. */
	static final String[] VERFAHREN = {"BerechnungsVerfahrenPrognoseFS", "BerechnungsVerfahrenPrognoseFR", "BerechnungsVerfahrenALINEA"};

	/** Objekt (Index in der Liste des Tabs) und Attributgruppe der acht Datensätze des Composites. */
	private static final int[] OBJEKT = {0, 0, 1, 1, 2, 2, 3, 3};

	/**
	 * ATG[i] belongs to objekte.get(OBJEKT[i]). Indices 0–1 are the inflow, 2–3 Prognose FS, 4–5
	 * Prognose FR and 6–7 ALINEA. Both arrays must stay aligned and equally long. A repeated ATG
	 * does not collide in the cache because the key includes the object PID.
	 */
	private static final String[] ATG = {"atg.zraZuflussParameterBerechnungsVerfahren", "atg.zraZuflussParameterStauerkennung",
			"atg.berechnungsVerfahrenParameterPrognoseHysterese", "atg.berechnungsVerfahrenParameter",
			"atg.berechnungsVerfahrenParameterPrognoseHysterese", "atg.berechnungsVerfahrenParameter",
			"atg.berechnungsVerfahrenParameterALINEAHysterese", "atg.berechnungsVerfahrenParameter"};

	private Composite _parent;
	private Composite _composite;
	private CTabFolder _tabFolder;
	/**
	 * Kept only from init until createPartControl reads the saved PIDs.
	 */
	private IMemento _memento;
	/**
	 * Holds the inflow PIDs separated by ";". It comes from the secondary id and is replaced by
	 * the memento value if one was saved.
	 */
	private String _secondViewId;
	/**
	 * Read once in createPartControl and used for object lookup, data creation and sending.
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
		// The key must match the one read back in createPartControl.
		memento.putString("pidZRAZufluss", _secondViewId);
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
		// The buttons are created after the tab folder, so the GridLayout places them below it.
		createCompositeBottom();
		if(_memento != null && _memento.getString("pidZRAZufluss") != null) {
			_secondViewId = _memento.getString("pidZRAZufluss");
		}
		_connection = DaVKommunikation.getInstanz().holeDaVVerbindung();
		DaVDataUpdateListener.getInstanz().addDaVDataUpdateListener(this);
		// split always returns at least one element, so at least one tab is created and selecting
		// index 0 below is valid.
		for(String pid : _secondViewId.split(";")) {
			// Index 0 is the inflow and indices 1–3 are its procedure objects, matching the values
			// in OBJEKT.
			List<SystemObject> objekte = zugehoerigeObjekte(_connection, _connection.getDataModel().getObject(pid));
			CTabItem tabItem = new CTabItem(_tabFolder, SWT.NONE);
			tabItem.setText(objekte.get(0).getName());
			// The object list is stored on the tab so that daVDataUpdate and
			// schaltenUndParametrieren can find each tab's objects.
			tabItem.setData(objekte);
			// The composite stays empty until daVDataUpdate has all eight records for this tab.
			Composite c = new Composite(_tabFolder, SWT.NONE);
			c.setLayout(new GridLayout());
			tabItem.setControl(c);
			// Each tab makes eight subscriptions, so two inflows lead to sixteen.
			for(int i = 0; i < ATG.length; i++) {
				DaVKommunikation.getInstanz().anmeldeDatenZRAParameter(objekte.get(OBJEKT[i]).getPid(), ATG[i], "asp.parameterSoll");
			}
		}
		_tabFolder.setSelection(0);
	}

	/**
	 * @return der Zufluss und die Objekte seiner drei Berechnungsverfahren (Prognose FS, Prognose FR, ALINEA)
	 */
	public static List<SystemObject> zugehoerigeObjekte(final ClientDavInterface connection, final SystemObject zufluss) {
		// The inflow must be a ConfigurationObject whose atg.zraZufluss data holds the references
		// named in VERFAHREN.
		Data data = ((ConfigurationObject)zufluss).getConfigurationData(connection.getDataModel().getAttributeGroup("atg.zraZufluss"));
		List<SystemObject> objekte = new ArrayList<SystemObject>();
		// The inflow goes first so that OBJEKT index 0 means the inflow, and the procedures follow
		// at 1–3 in VERFAHREN order.
		objekte.add(zufluss);
		for(String verfahren : VERFAHREN) {
			objekte.add(data.getReferenceValue(verfahren).getSystemObject());
		}
		return objekte;
	}

	private void createCompositeBottom() {
		RowLayout rowLayout = new RowLayout();
		// With pack off, RowLayout gives every button the size of the largest one.
		rowLayout.pack = false;
		Composite compositeBottom = new Composite(_composite, SWT.NONE);
		compositeBottom.setLayoutData(new GridData(GridData.END, GridData.CENTER, true, false));
		compositeBottom.setLayout(rowLayout);
		String[] texte = {"Ok", "Übernehmen", "Abbrechen", "Hilfe"};
		for(int i = 0; i < texte.length; i++) {
			// The index is copied into a final local for the listener: 0 is Ok, 1 Übernehmen, 2
			// Abbrechen and 3 Hilfe, as listed in texte.
			final int knopf = i;
			Button button = new Button(compositeBottom, SWT.NONE);
			button.setText(texte[i]);
			button.addMouseListener(new MouseAdapter() {
				public void mouseDown(MouseEvent e) {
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
						MessageBox mb = new MessageBox(new Shell(Display.getCurrent()), SWT.ICON_INFORMATION | SWT.OK);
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
		// Records without data are ignored, and so are records that arrive after the tab folder is
		// disposed.
		if(!result.hasData() || _tabFolder.isDisposed()) {
			return;
		}
		// The key has the same form that datensaetze builds. A newer record for the same object
		// and attribute group replaces the older one.
		_empfangen.put(result.getObject().getPid() + ":" + result.getDataDescription().getAttributeGroup().getPid(), result);
		// A record may belong to any tab, so each tab is checked again every time a record
		// arrives.
		for(CTabItem item : _tabFolder.getItems()) {
			ResultData[] rd = datensaetze((List<SystemObject>)item.getData());
			if(rd == null) {
				continue;
			}
			Composite c = (Composite)item.getControl();
			// The first complete set creates the composite, and every later complete set refreshes
			// it through update.
			if(c.getChildren().length == 0) {
				new ZufahrtsregelungCompositeZuflussParameterNeu(c, SWT.NONE, rd[0], rd[1], rd[2], rd[3], rd[4], rd[5], rd[6], rd[7]);
				c.layout(true);
			}
			else {
				((ZufahrtsregelungCompositeZuflussParameterNeu)c.getChildren()[0]).update(rd[0], rd[1], rd[2], rd[3], rd[4], rd[5], rd[6], rd[7]);
			}
		}
	}

	/**
	 * @return die acht Datensätze eines Tabs in der Reihenfolge des Composites, <code>null</code> solange einer fehlt
	 */
	private ResultData[] datensaetze(final List<SystemObject> objekte) {
		// The method returns null as soon as one of the eight records is missing, so a tab stays
		// empty until all eight have arrived.
		ResultData[] rd = new ResultData[ATG.length];
		for(int i = 0; i < ATG.length; i++) {
			rd[i] = _empfangen.get(objekte.get(OBJEKT[i]).getPid() + ":" + ATG[i]);
			if(rd[i] == null) {
				return null;
			}
		}
		return rd;
	}

	/**
	 * Liest die Eingaben aller Tabs in neue Datensätze (asp.parameterVorgabe) und sendet sie über den Urlasser-Dialog.
	 */
	private boolean schaltenUndParametrieren() {
		// Records are sent with asp.parameterVorgabe, while the subscription reads
		// asp.parameterSoll.
		DataModel dataModel = _connection.getDataModel();
		Aspect asp = dataModel.getAspect("asp.parameterVorgabe");
		List<ResultData> list = new ArrayList<ResultData>();
		for(CTabItem item : _tabFolder.getItems()) {
			Composite c = (Composite)item.getControl();
			// Tabs whose composite was never built are skipped, so the list can be empty and the
			// dialog is still shown.
			if(c.getChildren().length == 0) {
				continue;
			}
			ZufahrtsregelungCompositeZuflussParameterNeu zcp = (ZufahrtsregelungCompositeZuflussParameterNeu)c.getChildren()[0];
			List<SystemObject> objekte = (List<SystemObject>)item.getData();
			Data[] data = new Data[ATG.length];
			for(int i = 0; i < ATG.length; i++) {
				// data[i] is created for ATG[i], so setData can address each set by the same
				// index.
				data[i] = _connection.createData(dataModel.getAttributeGroup(ATG[i]));
			}
			setData(data, zcp);
			for(int i = 0; i < ATG.length; i++) {
				// Each record is stamped with the connection's current time and goes to the object
				// chosen by OBJEKT[i].
				list.add(new ResultData(objekte.get(OBJEKT[i]), new DataDescription(dataModel.getAttributeGroup(ATG[i]), asp), _connection.getTime(), data[i]));
			}
		}
		UrlasserDialog urlasserDialog = new UrlasserDialog(Display.getCurrent().getActiveShell());
		// The button handler treats the value of getEingabeOk as success.
		return urlasserDialog.anzeigen(list, "nw.sba.uz.koeln.berechtigung1.funktion3.parametrieren").getEingabeOk();
	}

	/**
	 * Überträgt die Eingaben des Composites in die acht Datensätze (Zeilen wie in dessen updateData).
	 */
	private void setData(final Data[] data, final ZufahrtsregelungCompositeZuflussParameterNeu zcp) {
		// The radio buttons are checked in order. If neither the first nor the second is selected,
		// ALINEA is written.
		String verfahren = zcp.getRadioButton1().getSelection() ? "PrognoseFS" : zcp.getRadioButton2().getSelection() ? "PrognoseFR" : "ALINEA";
		data[0].getItem("SteuerndesBerechnungsVerfahren").asTextValue().setText(verfahren);
		// The rows of this table follow a fixed order. Rows 0–3 hold switch-on thresholds, rows
		// 0–1 also hold switch-off values, rows 4–5 hold minimum times in minutes and rows 6–7
		// hold a Combo.
		TableModelZufluss1[] m1 = (TableModelZufluss1[])zcp.getTvZufluesse1().getInput();
		String[] ein = {"VStauEin", "BStauEin", "VStauEinMQ2", "BStauEinMQ2"};
		for(int i = 0; i < ein.length; i++) {
			data[1].getItem(ein[i]).asScaledValue().set(wert(m1[i].getEin()));
		}
		data[1].getItem("VStauAus").asScaledValue().set(wert(m1[0].getAus()));
		data[1].getItem("BStauAus").asScaledValue().set(wert(m1[1].getAus()));
		// The spinner shows minutes and the record stores seconds, so a value of 5 becomes 300.
		data[1].getItem("TMinVStauEin").asTimeValue().setSeconds(wert(m1[4].getEin()) * 60);
		data[1].getItem("TMinBStauEin").asTimeValue().setSeconds(wert(m1[5].getEin()) * 60);
		data[1].getItem("BerechnungsVerfahrenVKenn").asTextValue().setText(((Combo)m1[6].getEin().getChildren()[0]).getText());
		data[1].getItem("BerechnungsVerfahrenBKenn").asTextValue().setText(((Combo)m1[7].getEin().getChildren()[0]).getText());
		TableModelZufluss4[] m4 = (TableModelZufluss4[])zcp.getTvZufluesse5().getInput();
		// data[3 + 2 * i] selects the atg.berechnungsVerfahrenParameter sets: i = 0 gives index 3
		// (FS), 1 gives 5 (FR) and 2 gives 7 (ALINEA). Row i of m4 follows the same order.
		for(int i = 0; i < 3; i++) {
			data[3 + 2 * i].getItem("Mindestschaltzeit").asTimeValue().setSeconds(wert(m4[i].getEin()) * 60);
			data[3 + 2 * i].getItem("Ausschaltzeit").asTimeValue().setSeconds(wert(m4[i].getAus()) * 60);
		}
		// data[2] and data[4] are the Prognose hysteresis sets of FS and FR.
		setProgrammPrognose(data[2], (TableModelZufluss2[])zcp.getTvZufluesse2().getInput());
		setProgrammPrognose(data[4], (TableModelZufluss2[])zcp.getTvZufluesse3().getInput());
		TableModelZufluss3[] m3 = (TableModelZufluss3[])zcp.getTvZufluesse4().getInput();
		// data[6] is the ALINEA hysteresis set. The array takes the table's row count, so three
		// rows give exactly three program entries.
		Data.Array array = data[6].getItem("Programm").asArray();
		array.setLength(m3.length);
		for(int i = 0; i < m3.length; i++) {
			Data d = array.getItem(i);
			// The cycle times and the red time are set as unscaled raw values, while
			// Fahrzeuganzahl is set as a scaled value.
			d.getItem("UmlaufzeitEin").asUnscaledValue().set(wert(m3[i].getEin()));
			d.getItem("UmlaufzeitAus").asUnscaledValue().set(wert(m3[i].getAus()));
			d.getItem("Rotschaltzeit").asUnscaledValue().set(wert(m3[i].getRot()));
			d.getItem("Fahrzeuganzahl").asScaledValue().set(wert(m3[i].getFz()));
		}
	}

	private static void setProgrammPrognose(final Data data, final TableModelZufluss2[] models) {
		// The array length follows the table's row count. Columns 1 of each row fill the
		// Verkehrsstärke items and columns 2 fill the FahrzeugDichte items.
		Data.Array array = data.getItem("Programm").asArray();
		array.setLength(models.length);
		for(int i = 0; i < models.length; i++) {
			Data d = array.getItem(i);
			d.getItem("VerkehrsStärkeEin").asScaledValue().set(wert(models[i].getEin1()));
			d.getItem("VerkehrsStärkeAus").asScaledValue().set(wert(models[i].getAus1()));
			d.getItem("VerkehrsStärkeRotschaltzeit").asScaledValue().set(wert(models[i].getRot1()));
			d.getItem("VerkehrsStärkeFahrzeuganzahl").asScaledValue().set(wert(models[i].getFz1()));
			d.getItem("FahrzeugDichteEin").asScaledValue().set(wert(models[i].getEin2()));
			d.getItem("FahrzeugDichteAus").asScaledValue().set(wert(models[i].getAus2()));
			d.getItem("FahrzeugDichteRotschaltzeit").asScaledValue().set(wert(models[i].getRot2()));
			d.getItem("FahrzeugDichteFahrzeuganzahl").asScaledValue().set(wert(models[i].getFz2()));
		}
	}

	/** @return der Wert des Spinners, der das erste Kind der Zelle ist */
	private static int wert(final Composite zelle) {
		// The cast throws a ClassCastException if the first child of the cell is not a Spinner.
		return ((Spinner)zelle.getChildren()[0]).getSelection();
	}

	@Override
	public void dispose() {
		super.dispose();
		// Unregistering stops further daVDataUpdate calls for this view.
		DaVDataUpdateListener.getInstanz().removeDaVDataUpdateListener(this);
		IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		// The view is hidden only when an active page exists. The Ok and Abbrechen buttons use
		// this method to close the view.
		if(page != null) {
			page.hideView(this);
		}
	}
}
