/*
 * Shows an editable view of autark program parameters for one or more objects, whose pids come
 * from the view's secondary id ("a;b" for several). init stores the secondary id and memento, and
 * createPartControl builds a tab folder with one tab per object and a button bar. It then reads
 * each object's parameters from the data distributor into _resultDataAlg, keyed by pid, and
 * verarbeiteDavDaten builds or refreshes a CompositeParameterGesamt inside each tab. Ok and
 * Übernehmen turn the tab contents into ResultData, hand them to UrlasserDialog and read
 * everything back afterwards. Each tab stores its object's pid under a key equal to its own text,
 * so every lookup goes through getData(getText()).
 */
package de.aldenor.buv.plugin.ursacheneinheit.autarkprogramm;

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

/**
 * View-Klasse um Parameter für Autarkprogrammvorgaben zu anzupassen.
 * 
 */
public class ViewParameteAutarkProgramm extends ViewPart implements IDefaultParameterVersorgung
{

	/**
	 * Object-Id der Komponente
	 */
	public static final String ID = "de.aldenor.buv.plugin.ursacheneinheit.parameter.typ.sswSbaUeAutarkprogramm";

	/**
	 * Debug infos einschalten?
	 */
	private static final boolean _isDebug = false;

	/**
	 * Parameter
	 */
	public static final String[] _pidAtgAlg = {
			"atg.sswSbaAutarkprogrammModus"
	};

	/**
	 * Meine Debug-Instanz
	 */
	private Debug _debug = Debug.getLogger();

	/**
	 * Eltern-Composite
	 */
	private Composite _parent;

	/**
	 * Composite mit den Reitern
	 */
	private CTabFolder _tabFolder = null;

	/**
	 * Composite.
	 */
	private Composite _composite = null;

	/**
	 * Composite mit den Buttons
	 */
	private Composite _compositeBottom;

	/**
	 * Button Ok
	 */
	private Button _buttonOk;

	/**
	 * Button Uebernehmen
	 */
	private Button _buttonUebernehemen;

	/**
	 * Button Abbrechen
	 */
	private Button _buttonAbbrechen;

	/**
	 * Button Hilfe
	 */
	private Button _buttonHilfe;

	/**
	 * Button fuer Alle
	 */
	private Button _buttonAlle;

	/**
	 * Eclipse Memento
	 */
	private IMemento _memento = null;

	/**
	 * Secondary Id der Komponente
	 */
	private String _secondViewId;

	/**
	 * Wrapper fuer Verbindung zum DAV
	 */
	private ClientDavInterface _connection;

	/**
	 * Verwaltet die Daten der einzelnen Modi der Algorithmen
	 */
	private HashMap<String, ResultData[]> _resultDataAlg = new HashMap<String, ResultData[]>();

	/**
	 * Liste der Ursacheneinheiten
	 */
	List<SystemObject> _ursachenEinheiten = new ArrayList<SystemObject>();

	/**
	 * Ist "fuer alle" moeglich?
	 */
	private boolean _fuerAlleMoeglich;

	/**
	 * Ursache/Anlage
	 */
	private SystemObject _anlage;

	/**
	 * Liste aller Anzeigequerschnitte
	 */
	private List<SystemObject> _listeMoeglicherAnzeigeQuerschnitte;

	/**
	 * {@inheritDoc} Erzeugt die GUI Komponente
	 */
	@Override
	public void createPartControl(final Composite parent)
	{
		_parent = parent;
		// True only when the secondary id names a single object, i.e. contains no ';'.
		_fuerAlleMoeglich = !_secondViewId.contains(";");

		// Uses the same context id that aktionHilfe opens.
		PlatformUI.getWorkbench().getHelpSystem().
				setHelp(_parent, "de.aldenor.buv.plugin.ursacheneinheit.parameterAutarkProgramm");

		GridData gridData = new GridData();
		gridData.horizontalAlignment = SWT.FILL;
		gridData.grabExcessVerticalSpace = true;
		gridData.grabExcessHorizontalSpace = true;
		gridData.verticalAlignment = SWT.FILL;

		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 1;

		// One column, so the tab folder and the button bar stack vertically in the order they are
		// created below.
		_composite = new Composite(parent, SWT.NONE);
		_composite.setLayout(gridLayout);
		_composite.setLayoutData(gridData);

		createCompositeTab();
		createCompositeBottom();

		// When a memento exists, this replaces _secondViewId with the stored pid before it is
		// split into objects.
		restoreState();

		// The connection is needed for the object lookups and reads that follow, so it must be
		// fetched before them.
		_connection = DaVKommunikation.getInstanz().holeDaVVerbindung();

		// For example "a;b" yields the objects for pid a and pid b in that order, and this order
		// becomes the tab order.
		if (_secondViewId.contains(";"))
		{
			String[] split = _secondViewId.split(";");
			for (String s : split)
			{
				SystemObject so = _connection.getDataModel().getObject(s);
				this._ursachenEinheiten.add(so);
			}
		} else
		{
			SystemObject so = _connection.getDataModel().getObject(_secondViewId);
			this._ursachenEinheiten.add(so);
		}

		// Tabs must exist before reading, because verarbeiteDavDaten finds the target tab by pid
		// and fills its empty composite.
		erzeugeTabItems(this._ursachenEinheiten);
		leseDatenVonDav(_ursachenEinheiten);
	}

	/**
	 * {@inheritDoc} Gibt der Komponente metaphorisch gesprochen Focus setzen.
	 */
	@Override
	public void setFocus()
	{
		if (_parent != null)
		{
			_parent.setFocus();
		}
	}

	/**
	 * Liest die Parameter der Objekte direkt vom Datenverteiler und zeigt sie an.
	 * 
	 * @param liste
	 *            Liste der Objekte
	 */
	private void leseDatenVonDav(List<SystemObject> liste)
	{
		// For each object, every attribute group in _pidAtgAlg is read with aspect
		// asp.parameterSoll and stored at the same index of that object's ResultData array.
		for (int i = 0; i < liste.size(); i++)
		{
			String pidObj = liste.get(i).getPid();
			ResultData result = null;
			for (int j = 0; j < _pidAtgAlg.length; j++)
			{
				result = DaVKommunikation.getInstanz().leseDatenDirektVonDaV(pidObj, _pidAtgAlg[j],
						"asp.parameterSoll");
				// The array is created once per pid. Later reads, such as the one after the
				// dialog, overwrite its slots in place.
				if (!this._resultDataAlg.containsKey(pidObj))
				{
					ResultData[] rd = new ResultData[_pidAtgAlg.length];
					this._resultDataAlg.put(pidObj, rd);
				}

				this._resultDataAlg.get(pidObj)[j] = result;
			}

			// Called only after all slots of this object are filled, so the tab shows a complete
			// set.
			this.verarbeiteDavDaten(pidObj);
		}
	}

	/**
	 * Layout Composite Tabs.
	 */
	private void createCompositeTab()
	{
		GridData gridData3 = new GridData();
		gridData3.horizontalAlignment = SWT.FILL;
		gridData3.grabExcessHorizontalSpace = true;
		gridData3.grabExcessVerticalSpace = true;
		gridData3.verticalAlignment = SWT.FILL;

		_tabFolder = new CTabFolder(this._composite, SWT.NONE);
		_tabFolder.setLayout(new GridLayout());
		_tabFolder.setLayoutData(gridData3);

		_tabFolder.addSelectionListener(new SelectionListener()
		{
			@Override
			public void widgetDefaultSelected(SelectionEvent e)
			{
			}

			@Override
			public void widgetSelected(SelectionEvent e)
			{
				CTabFolder folder = (CTabFolder) e.getSource();
				CTabItem itemSel = folder.getSelection();
				// The control of each tab is the composite created in erzeugeTabItems.
				Composite cSel = (Composite) itemSel.getControl();
				// Erneut auslegen, wenn der Reiter steht: sonst bleiben die Spalten einer verdeckt gefüllten Tabelle ohne Breite
				cSel.getDisplay().asyncExec(() -> { if (!cSel.isDisposed()) cSel.layout(true, true); });
				int length = cSel.getChildren().length;
			}
		});
	}

	/**
	 * Erzeugt Tab-Karten
	 * 
	 * @param list
	 *            Liste der Objekte
	 */
	public void erzeugeTabItems(List<SystemObject> list)
	{
		for (SystemObject so : list)
		{
			// The pid is stored under the displayed name as key, and all lookups read it back with
			// that text, so a tab's text must not change after creation.
			CTabItem tabItem = new CTabItem(_tabFolder, SWT.NONE);
			String tabName = Tools.getName(so);
			tabItem.setText(tabName);
			tabItem.setData(tabName, so.getPid());

			GridData gridData2 = new GridData();
			gridData2.horizontalAlignment = SWT.FILL;
			gridData2.grabExcessHorizontalSpace = true;
			gridData2.grabExcessVerticalSpace = true;
			gridData2.verticalAlignment = SWT.FILL;

			Composite c1 = new Composite(_tabFolder, SWT.NONE);
			c1.setLayout(new GridLayout());
			c1.setLayoutData(gridData2);

			// The composite stays empty until verarbeiteDavDaten puts a CompositeParameterGesamt
			// into it.
			tabItem.setControl(c1);
		}

		_tabFolder.setSelection(0);
	}

	/**
	 * Erzeugt (eine) neue Tab-Karte
	 * 
	 * @param so
	 *            Objekt der Tab-Karte
	 * @param ug
	 *            wird nicht verwendet
	 * @param pos
	 *            Position der Tab-Karte
	 * @return die erzeugte Tab-Karte
	 */
	public CTabItem erzeugeTabItems(SystemObject so, String ug, int pos)
	{
		// Inserts at index pos. This method reads no data, so the tab stays empty until
		// verarbeiteDavDaten runs for its pid.
		CTabItem tabItem = new CTabItem(_tabFolder, SWT.NONE, pos);
		String tabName = Tools.getName(so);
		tabItem.setText(tabName);
		tabItem.setData(tabName, so.getPid());

		GridData gridData2 = new GridData();
		gridData2.horizontalAlignment = SWT.FILL;
		gridData2.grabExcessHorizontalSpace = true;
		gridData2.grabExcessVerticalSpace = true;
		gridData2.verticalAlignment = SWT.FILL;

		Composite c1 = new Composite(_tabFolder, SWT.NONE);
		c1.setLayout(new GridLayout());
		c1.setLayoutData(gridData2);

		tabItem.setControl(c1);
		return tabItem;
	}

	/**
	 * Layout Composite Button.
	 */
	private void createCompositeBottom()
	{
		RowLayout rowLayout = new RowLayout();
		// With pack off, RowLayout gives every button the size of the largest one.
		rowLayout.pack = false;

		GridData gridData3 = new GridData();
		gridData3.horizontalAlignment = GridData.END;
		gridData3.grabExcessHorizontalSpace = true;
		gridData3.verticalAlignment = GridData.CENTER;

		this._compositeBottom = new Composite(_composite, SWT.NONE);
		this._compositeBottom.setLayoutData(gridData3);
		this._compositeBottom.setLayout(rowLayout);

		// Created before the buttons, so anything it adds to the row appears before them.
		new DefaultParameterHandler(_compositeBottom, this);

		_buttonOk = new Button(this._compositeBottom, SWT.NONE);
		_buttonOk.setText("Ok");
		// Reacts to mouseDown, so only a mouse press triggers the action, not keyboard activation.
		_buttonOk.addMouseListener(new MouseAdapter()
		{
			@Override
			public void mouseDown(MouseEvent e)
			{
				super.mouseDown(e);
				aktionSchalten();
			}
		});

		_buttonUebernehemen = new Button(this._compositeBottom, SWT.NONE);
		_buttonUebernehemen.setText("Übernehmen");
		_buttonUebernehemen.addMouseListener(new MouseAdapter()
		{
			@Override
			public void mouseDown(MouseEvent e)
			{
				super.mouseDown(e);
				aktionUebernehmen();
			}
		});

		_buttonAbbrechen = new Button(this._compositeBottom, SWT.NONE);
		_buttonAbbrechen.setText("Abbrechen");
		_buttonAbbrechen.addMouseListener(new MouseAdapter()
		{
			@Override
			public void mouseDown(MouseEvent e)
			{
				// Nothing is sent and the values shown in the tabs are discarded.
				super.mouseDown(e);
				// Closing without sending anything.
				schliesseView();
			}
		});

		this._buttonHilfe = new Button(this._compositeBottom, SWT.NONE);
		this._buttonHilfe.setText("Hilfe");
		this._buttonHilfe.addMouseListener(new MouseAdapter()
		{
			@Override
			public void mouseDown(MouseEvent e)
			{
				super.mouseDown(e);
				aktionHilfe();

			}
		});
	}

	/**
	 * Aktiviert die Hilfe mit der ContextID
	 */
	protected void aktionHilfe()
	{
		String contextId = "de.aldenor.buv.plugin.ursacheneinheit.parameterAutarkProgramm";
		_debug.fine("ContextID: " + contextId);
		PlatformUI.getWorkbench().getHelpSystem().displayHelp(contextId);
	}

	/**
	 * Aktion fuer Button Ok.
	 */
	protected void aktionSchalten()
	{
		// das Schalten wird das UrlasserDialog Fenster uebernehmen
		// und die Daten an den Datenserver senden...
		// TODO: Ausnahmebehandlung, aber wohin ....
		Boolean schaltenUndParametrieren = this.schaltenUndParametrieren();
		// The view closes only when the dialog was confirmed. Otherwise it stays open, showing the
		// values just read back.
		if (schaltenUndParametrieren)
		{
			schliesseView();
		} else
		{
			MessageBox mb = new MessageBox(new Shell(Display.getCurrent()), SWT.ICON_INFORMATION | SWT.OK);
			mb.setText("Fehler Urlasser");
			mb.setMessage("Objekt konnte nicht parametriert werden: ");
			mb.open();
		}
	}

	/**
	 * Aktion fuer Button Uebernehmen.
	 */
	protected void aktionUebernehmen()
	{
		// Same path as Ok, but the view stays open after a confirmed send.
		Boolean schaltenUndParametrieren = this.schaltenUndParametrieren();
		if (!schaltenUndParametrieren)
		{
			MessageBox mb = new MessageBox(new Shell(Display.getCurrent()), SWT.ICON_INFORMATION | SWT.OK);
			mb.setText("Fehler Urlasser");
			mb.setMessage("Objekt konnte nicht parametriert werden: ");
			mb.open();
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void init(IViewSite site, IMemento memento) throws PartInitException
	{
		// init runs before createPartControl, so the secondary id is available when the tabs are
		// built.
		_memento = memento;
		_secondViewId = site.getSecondaryId();
		super.init(site, memento);
	}

	/**
	 * Restauriere Eclipse Memento
	 */
	private void restoreState()
	{
		if (_memento == null)
			return;
		_secondViewId = _memento.getString("pidMemento");
	}

	/**
	 * Speichert Eclipse Memento
	 */
	@Override
	public void saveState(IMemento memento)
	{
		// Stored under the key that restoreState reads back.
		memento.putString("pidMemento", this._secondViewId);
		super.saveState(memento);
	}

	/**
	 * Listet die Ergebnisdaten auf und Parametriert das Objekt, wenn man im Fenster ok druekt.
	 * 
	 * @return Ergebnis des Dialogfensters
	 */
	private Boolean schaltenUndParametrieren()
	{
		// The dialog shows and sends the list, and getEingabeOk reports whether the user
		// confirmed. The data is then re-read from the distributor whatever the outcome, so the
		// tabs reflect what the server holds.
		List<ResultData> list = new ArrayList<ResultData>();
		list.addAll(this.erzeugeResultDataAlgorithmus());
		UrlasserDialog urlasserDialog = new UrlasserDialog(Display.getCurrent().getActiveShell());
		Boolean schließenOk = urlasserDialog.anzeigen(list).getEingabeOk();
		leseDatenVonDav(this._ursachenEinheiten);
		return schließenOk;
	}

	/**
	 * Erzeugt Parameter fuer Algorithmen aus den UI-Controls.
	 * 
	 * @return Liste der ResultData.
	 */
	private List<ResultData> erzeugeResultDataAlgorithmus()
	{
		// Builds one ResultData per tab, only for the first attribute group. It writes with aspect
		// asp.parameterVorgabe, while reading uses asp.parameterSoll, and stamps each entry with
		// the current time in milliseconds.
		List<ResultData> list = new ArrayList<ResultData>();
		DataModel dataModel = this._connection.getDataModel();
		Aspect asp = dataModel.getAspect("asp.parameterVorgabe");
		AttributeGroup atg = dataModel.getAttributeGroup(_pidAtgAlg[0]);
		for (CTabItem ti : this._tabFolder.getItems())
		{
			String pid = (String) ti.getData(ti.getText());
			SystemObject so = dataModel.getObject(pid);
			Data data = this._connection.createData(atg);
			Composite c = (Composite) ti.getControl();
			// Requires that verarbeiteDavDaten has already placed a CompositeParameterGesamt as
			// the first child of every tab.
			CompositeParameterGesamt compPar = (CompositeParameterGesamt) c.getChildren()[0];
			CompositeParameterModus comp = compPar.getCompositeParameterModus();
			// The mode composite fills the freshly created Data from its controls.
			comp.getData(data);

			ResultData rd = new ResultData(so, new DataDescription(atg, asp), new Date().getTime(), data);
			list.add(rd);
		}
		return list;
	}

	/**
	 * Verarbeitet Daten, die von der Datenverteiler versorgt wurden.
	 * 
	 * @param pidObj
	 *            Pid des Objektes
	 */
	private void verarbeiteDavDaten(String pidObj)
	{
		// Collects every tab whose stored pid matches pidObj.
		CTabItem[] items = this._tabFolder.getItems();
		List<CTabItem> itemPidList = new ArrayList<CTabItem>();
		for (CTabItem ti : items)
		{
			String pid = (String) ti.getData(ti.getText());
			if (pid == pidObj)
			{
				itemPidList.add(ti);
			}
		}
		// The plant is looked up once, as the first element of its type, and cached. It stays null
		// when the type has no elements.
		if (this._anlage == null)
		{
			List<SystemObject> anlagen = this._connection.getDataModel().getType("typ.sswSbaStreckenBeeinflussungsAnlage")
					.getElements();
			if (anlagen.size() > 0)
			{
				this._anlage = anlagen.get(0);
			}
		}

		// The list of cross sections is fetched on the first call and reused afterwards.
		if (this._listeMoeglicherAnzeigeQuerschnitte == null)
		{
			this._listeMoeglicherAnzeigeQuerschnitte = this._connection.getDataModel().getType("typ.anzeigeQuerschnitt")
					.getElements();
		}

		if (itemPidList != null)
		{
			CTabItem item = null;
			for (CTabItem ti : itemPidList)
			{
				item = ti;
				Composite c = (Composite) item.getControl();
				Control[] children = c.getChildren();
				CompositeParameterGesamt compPar;
				// On the first call for a tab, the composite is built from the pid's ResultData
				// array, the plant name and the cross section names. Later calls reuse it and only
				// pass the current array to update.
				if (children.length == 0)
				{
					compPar = new CompositeParameterGesamt(c, SWT.NONE, this._resultDataAlg.get(pidObj),
							Tools.getName(this._anlage),
							Tools.bestimmeObjektNamen(this._listeMoeglicherAnzeigeQuerschnitte, false));
					// Relayout so that new or changed controls get their sizes.
					compPar.layout(true);
					c.layout(true);
				} else
				{
					compPar = (CompositeParameterGesamt) children[0];
					compPar.update(this._resultDataAlg.get(pidObj));
					compPar.layout(true);
					c.layout(true);
				}
			}
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void dispose()
	{
		super.dispose();
	}

	/**
	 * Removes the view from its own page, which then disposes it.
	 */
	private void schliesseView()
	{
		IWorkbenchPage page = getSite().getPage();
		if (page != null)
		{
			page.hideView(this);
		}
	}

	/**
	 * Aktion fuer Button 'Alle'
	 */
	protected void aktionAlle()
	{
		// Takes the selected tab's composite as the source, fills slots 1 to 4 of every tab's
		// array from it, then redraws all tabs through verarbeiteDavDaten.
		CTabItem itemSel = _tabFolder.getSelection();
		Composite c = (Composite) itemSel.getControl();
		CompositeParameterGesamt compPar = (CompositeParameterGesamt) c.getChildren()[0];

		kopiereDaten(compPar, 1);
		kopiereDaten(compPar, 2);
		kopiereDaten(compPar, 3);
		kopiereDatenBewertung(compPar);

		CTabItem[] items = this._tabFolder.getItems();
		for (CTabItem ti : items)
		{
			String pid = (String) ti.getData(ti.getText());
			verarbeiteDavDaten(pid);
		}
	}

	/**
	 * Setzt fuer alle Reiter einen neuen Datensatz der Attributgruppe mit dem angegebenen Index.
	 * 
	 * @param compPar
	 *            CompositeParameterGesamt der Modus
	 * @param index
	 *            Index fuer vom Controllerdaten.
	 */
	private void kopiereDaten(CompositeParameterGesamt compPar, int index)
	{
		// One Data object is created before the loop and used by every tab's ResultData, so all
		// tabs share the same instance for this slot.
		List<ResultData> list = new ArrayList<ResultData>();
		DataModel dataModel = this._connection.getDataModel();
		Aspect asp = dataModel.getAspect("asp.parameterVorgabe");
		AttributeGroup atg = dataModel.getAttributeGroup(_pidAtgAlg[index]);
		Data data = this._connection.createData(atg);
		CTabItem[] items = this._tabFolder.getItems();
		for (CTabItem ti : items)
		{
			String pid = (String) ti.getData(ti.getText());
			SystemObject so = dataModel.getObject(pid);

			// Uses aspect asp.parameterVorgabe and the current time, as
			// erzeugeResultDataAlgorithmus does.
			ResultData rd = new ResultData(so, new DataDescription(atg, asp), new Date().getTime(), data);
			list.add(rd);
		}
		for (ResultData rData : list)
		{
			String pid = rData.getObject().getPid();
			// Replaces the slot at index in the array that _resultDataAlg already holds for this
			// pid.
			this._resultDataAlg.get(pid)[index] = rData;
		}
	}

	/**
	 * Kopiere Daten aus CompositeParameterGesamt
	 */
	private void kopiereDatenBewertung(CompositeParameterGesamt compPar)
	{
		// Slot 4 holds the rating group. Its Data is filled from the given composite and then
		// shared by all tabs.
		int index = 4;
		List<ResultData> list = new ArrayList<ResultData>();
		DataModel dataModel = this._connection.getDataModel();
		Aspect asp = dataModel.getAspect("asp.parameterVorgabe");
		AttributeGroup atg = dataModel.getAttributeGroup(_pidAtgAlg[index]);
		Data data = this._connection.createData(atg);
		// Filled once from the source composite before the loop, so every tab receives the same
		// values.
		compPar.erzeugeAttributGruppeBewertung(data);
		CTabItem[] items = this._tabFolder.getItems();
		for (CTabItem ti : items)
		{
			String pid = (String) ti.getData(ti.getText());
			SystemObject so = dataModel.getObject(pid);

			ResultData rd = new ResultData(so, new DataDescription(atg, asp), new Date().getTime(), data);
			list.add(rd);
		}
		for (ResultData rData : list)
		{
			String pid = rData.getObject().getPid();
			this._resultDataAlg.get(pid)[index] = rData;
		}
	}

	/**
	 * Interface
	 */
	@Override
	public String getParameterAtgPid()
	{
		// Default parameter handling works on the first attribute group.
		return _pidAtgAlg[0];
	}

	/**
	 * Interface
	 */
	@Override
	public String getRootObjektPid()
	{
		// In per-tab mode the result is the pid of the selected tab, or null when no tab is
		// selected. In one-tab-for-all mode it is the type pid common to all objects: for example,
		// two objects of one type give that type's pid, while mixed types give null.
		String result = null;
		CTabItem item;
		switch (this.getVersorgungsArt())
		{
		case EinReiterProUrsachenEinheit:
			item = _tabFolder.getSelection();
			if (item != null)
			{
				result = (String) item.getData(item.getText());
			}

			break;
		case EinReiterFuerAlleUrsachenEinheiten:
			for (SystemObject so : _ursachenEinheiten)
			{
				if (result == null)
				{
					result = so.getType().getPid();
				} else if (!result.equals(so.getType().getPid()))
				{
					result = null;
					break;
				}
			}
			break;
		default:
			break;
		}

		return result;
	}

	/**
	 * Interface
	 */
	@Override
	public VersorgungsArt getVersorgungsArt()
	{
		// Always the per-tab mode, so getRootObjektPid takes its first branch.
		return VersorgungsArt.EinReiterProUrsachenEinheit;
	}

	@Override
	public void setData(Data data)
	{
		// Applies the supplied data to slot 0 of the selected tab, but only when that tab already
		// holds a CompositeParameterGesamt.
		CTabItem item;
		item = _tabFolder.getSelection();
		if (item != null)
		{
			Composite c = (Composite) item.getControl();
			Control[] children = c.getChildren();
			if (children.length > 0)
			{
				CompositeParameterGesamt compPar = (CompositeParameterGesamt) children[0];
				String pid = (String) item.getData(item.getText());
				ResultData[] result = this._resultDataAlg.get(pid);
				// When slot 0 was never read, a ResultData is built from the data model with
				// aspect asp.parameterSoll and the current time, so the replacement below has an
				// object and description to reuse.
				if (result[0] == null)
				{
					DataModel dataModel = this._connection.getDataModel();
					result[0] = new ResultData(dataModel.getObject(pid), new DataDescription(dataModel.getAttributeGroup(_pidAtgAlg[0]), dataModel.getAspect("asp.parameterSoll")), new Date().getTime(), data);
				}
				// Only slot 0 is replaced. Object, description and time stay as they were (taken from
				// the data model when slot 0 was never read), and only the data changes.
				result[0] = new ResultData(result[0].getObject(), result[0].getDataDescription(),
						result[0].getDataTime(), data);

				// The whole array is passed on, so slots other than 0 are shown unchanged.
				compPar.update(this._resultDataAlg.get(pid));
			}
		}
	}

}
