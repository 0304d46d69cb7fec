/*
 * Shows a view with one tab per system object named by the view's secondary id, which is either
 * one pid or several pids separated by ';'. Each tab holds a CompositeAnzeigeTypen editor for that
 * object's rules. init records the secondary id and the memento, and createPartControl builds the
 * tabs and buttons. restoreState may then replace the id from the memento, and verarbeiteDaten
 * fills each tab and decides whether 'Alle setzen' is enabled. On Ok or Übernehmen, the rules of
 * every tab go to the VerwaltungParaAufhebung singleton, whose combined Data record is confirmed
 * through an UrlasserDialog.
 */
package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.aufhebung;

import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.DataDescription;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sba.plugin.parameter.steuerungskern.konfig.Konfig;
import de.aldenor.sba.plugin.parameter.steuerungskern.tools.Tools;
import de.aldenor.sys.funclib.debug.Debug;
import de.galvedex.sba.plugin.login.urlasser.UrlasserDialog;

import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Vector;

import org.eclipse.jface.viewers.TableViewer;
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

public class ViewParameterAufhebung extends ViewPart {
	public static final String ID = "de.aldenor.sba.plugin.parameter.steuerungskern.view.ViewParameterAufhebung";

	private Debug _debug = Debug.getLogger();

	private CTabFolder _tabFolder = null;

	private Composite _composite = null;

	private Composite _compositeBottom;

	private Button buttonAlle;

	private Button buttonOk;

	private Button buttonUebernehemen;

	private Button buttonAbbrechen;

	private Button buttonHilfe;

	private IMemento _memento = null;

	/**
	 * Pid text naming the objects to show. It starts as the secondary id from init, may be
	 * replaced by the memento value in restoreState, is split on ';' in createPartControl and is
	 * written back in saveState.
	 */
	private String _secondViewId;

	private ClientDavInterface _connection;

	/**
	 * Holds only the objects the data model could resolve, so unknown pids are dropped and there
	 * may be fewer tabs than ids.
	 */
	private List<SystemObject> _objekte = new ArrayList<SystemObject>();

	private PropertyChangeListener m_listener;

	/**
	 * Hierbei handelt es sich um die Ansicht des Parameters.
	 */
	public ViewParameterAufhebung() {
		// Tue nichts
	}

	@Override
	public void createPartControl(final Composite parent) {
		GridData gridData = new GridData();
		gridData.horizontalAlignment = SWT.FILL;
		gridData.grabExcessVerticalSpace = true;
		gridData.grabExcessHorizontalSpace = true;
		gridData.verticalAlignment = SWT.FILL;

		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 1;
		_composite = new Composite(parent, SWT.NONE);
		_composite.setLayout(gridLayout);
		_composite.setLayoutData(gridData);

		PlatformUI
				.getWorkbench()
				.getHelpSystem()
				.setHelp(_composite,
						"de.aldenor.sba.plugin.parameter.steuerungskern.parameter");
		// If this connection is null, no object is resolved below and the view shows no tabs.
		_connection = DaVVerbindung.getInstanz().getDaVVerbindung();

		createCompositeTab();

		createCompositeButtons();

		// This must run before the id is split below, because a stored memento value replaces the
		// secondary id taken in init.
		restoreState();

		this._objekte.clear();
		// For example, "a;b" gives two lookups and two tabs, while "a" without a separator takes
		// the else branch and gives one lookup.
		if (_secondViewId != null && _secondViewId.contains(";")) {
			String[] split = _secondViewId.split(";");
			for (String id : split) {
				if (_connection != null) {
					SystemObject so = _connection.getDataModel().getObject(id);
					if (so != null) {
						this._objekte.add(so);
					}
				}
			}
		} else {
			if (_connection != null && _secondViewId != null) {
				SystemObject so = _connection.getDataModel().getObject(
						_secondViewId);
				if (so != null) {
					this._objekte.add(so);
				}
			}
		}

		// Tabs must exist before verarbeiteDaten, because it finds each object's tab by pid and
		// fills that tab's empty composite.
		erzeugeTabItems(this._objekte);

		verarbeiteDaten();
	}

	@Override
	public void setFocus() {
		if (_composite != null)
			_composite.setFocus();
	}

	/**
	 * Erzeugt die Oberflaeche des Parameters fuer diese Sicht.
	 */
	private void createCompositeTab() {
		GridData gridDataTab = new GridData();
		gridDataTab.horizontalAlignment = SWT.FILL;
		gridDataTab.grabExcessHorizontalSpace = true;
		gridDataTab.grabExcessVerticalSpace = true;
		gridDataTab.verticalAlignment = SWT.FILL;

		_tabFolder = new CTabFolder(_composite, SWT.NONE);
		_tabFolder.setLayout(new GridLayout());
		_tabFolder.setLayoutData(gridDataTab);

		_tabFolder.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetSelected(final SelectionEvent e) {
				CTabFolder folder = (CTabFolder) e.getSource();
				CTabItem itemSel = folder.getSelection();
				// A tab's composite gets its CompositeAnzeigeTypen child only in verarbeiteDaten,
				// so an empty composite is skipped here instead of cast.
				Composite cSel = (Composite) itemSel.getControl();
				if (cSel.getChildren() != null && cSel.getChildren().length > 0) {
					CompositeAnzeigeTypen compParSel = (CompositeAnzeigeTypen) cSel
							.getChildren()[0];
					compParSel.aktualisiereAlleFolder();
				}

			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				// Tue nichts

			}
		});
	}

	/**
	 * Erzeugt die einzelnen Folder fuer eine AQ.
	 * 
	 * @param list
	 *            Liste der Objekte aus denen die Folder gebildet werden
	 */
	public void erzeugeTabItems(final List<SystemObject> list) {
		GridData gridData = new GridData();
		gridData.horizontalAlignment = SWT.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = SWT.FILL;

		for (SystemObject so : list) {
			CTabItem tabItem = new CTabItem(_tabFolder, SWT.NONE);
			tabItem.setText(so.getName());
			// The name is the key and the pid is the value, so later getData(item.getText()) calls
			// return the pid only while the tab text still equals the object name.
			tabItem.setData(so.getName(), so.getPid());

			Composite c1 = new Composite(_tabFolder, SWT.NONE);
			c1.setLayout(new GridLayout());
			c1.setLayoutData(gridData);
			tabItem.setControl(c1);
		}

		_tabFolder.setSelection(0);
	}

	/**
	 * Erzeugt die Composite fuer die Buttons ganz unten in der Ansicht.
	 */
	private void createCompositeButtons() {
		RowLayout rowLayout = new RowLayout();
		// With pack off, RowLayout gives every button the same size.
		rowLayout.pack = false;

		GridData gridDataButtons = new GridData();
		gridDataButtons.horizontalAlignment = GridData.END;
		gridDataButtons.grabExcessHorizontalSpace = true;
		gridDataButtons.verticalAlignment = GridData.CENTER;

		_compositeBottom = new Composite(_composite, SWT.NONE);
		_compositeBottom.setLayoutData(gridDataButtons);
		_compositeBottom.setLayout(rowLayout);

		buttonAlle = new Button(_compositeBottom, SWT.NULL);
		buttonAlle.setText("Alle setzen");
		buttonAlle
				.setToolTipText("Einstellungen bei allen ausgewählten gleichartigen AQs setzen");
		buttonAlle.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(final MouseEvent e) {
				super.mouseDown(e);
				aktionAlle();
			}
		});

		buttonOk = new Button(_compositeBottom, SWT.NULL);
		buttonOk.setText("Ok");
		buttonOk.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(final MouseEvent e) {
				super.mouseDown(e);
				aktionSchalten();
			}
		});

		buttonUebernehemen = new Button(_compositeBottom, SWT.NULL);
		buttonUebernehemen.setText("Übernehmen");
		buttonUebernehemen.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(final MouseEvent e) {
				super.mouseDown(e);
				aktionUebernehmen();
			}
		});

		buttonAbbrechen = new Button(_compositeBottom, SWT.NULL);
		buttonAbbrechen.setText("Abbrechen");
		buttonAbbrechen.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(final MouseEvent e) {
				super.mouseDown(e);
				ViewParameterAufhebung.this.schliessen();
			}
		});

		buttonHilfe = new Button(_compositeBottom, SWT.NULL);
		buttonHilfe.setText("Hilfe");
		buttonHilfe.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(final MouseEvent e) {
				super.mouseDown(e);
				aktionHilfe();
			}
		});
	}

	/**
	 * Ruft die Hilfe auf.
	 */
	protected void aktionHilfe() {
		String contextId = "de.aldenor.sba.plugin.parameter.steuerungskern.parameter";
		_debug.fine("ContextID: " + contextId);
		PlatformUI.getWorkbench().getHelpSystem().displayHelp(contextId);
	}

	/**
	 * Ubernimmt die Parameter in alle anderen Tab-Folder.
	 */
	protected void aktionAlle() {
		// When no tab is selected, the first tab's settings are used as the source.
		CTabItem itemSel = _tabFolder.getSelection();
		Composite compSel = null;
		if (itemSel == null) {
			compSel = (Composite) _tabFolder.getItems()[0].getControl();
		} else {
			compSel = (Composite) itemSel.getControl();
		}
		if (compSel.getChildren() != null) {
			CompositeAnzeigeTypen compParSel = (CompositeAnzeigeTypen) compSel
					.getChildren()[0];
			// The selected tab's table viewers are handed to every other tab, which expects all
			// tabs to show the same display types; verarbeiteDaten enables this button only in
			// that case.
			HashMap<String, TableViewer> modelle = compParSel
					.getTableViewer();
			for (CTabItem item : _tabFolder.getItems()) {
				// When itemSel is null, this test is true for every tab, so the first tab also
				// receives its own viewers.
				if (!item.equals(itemSel)) {
					Composite c = (Composite) item.getControl();
					CompositeAnzeigeTypen compPar = (CompositeAnzeigeTypen) c
							.getChildren()[0];
					compPar.setTableViewer(modelle);
				}
			}
		} else {
			System.out.println("Kein selektierter Tab!!!");
		}
	}

	/**
	 * Aktion fuer den Button Ok.
	 */
	protected void aktionSchalten() {
		// The view closes only when saving and confirmation succeeded; otherwise it stays open
		// with an information box.
		if (this.speichernDerParameterInDaV()) {
			this.schliessen();
			return;
		}

		MessageBox mb = new MessageBox(new Shell(Display.getCurrent()),
				SWT.ICON_INFORMATION | SWT.OK);
		mb.setText("Fehler Urlasser");
		mb.setMessage("Objekt konnte nicht parametriert werden: ");
		mb.open();
	}

	/**
	 * Aktion fuer den Button Uebernehemen.
	 */
	protected void aktionUebernehmen() {
		// Unlike Ok, this leaves the view open whether or not saving succeeds.
		if (!this.speichernDerParameterInDaV()) {
			MessageBox mb = new MessageBox(new Shell(Display.getCurrent()),
					SWT.ICON_INFORMATION | SWT.OK);
			mb.setText("Fehler Urlasser");
			mb.setMessage("Objekt konnte nicht parametriert werden: ");
			mb.open();
		}
	}

	@Override
	public void init(final IViewSite site, final IMemento memento)
			throws PartInitException {
		// Schritt 1: Memento fuer das spaetere Wiederherstellen merken
		this._memento = memento;

		// Schritt 2: Ermitteln Sie die ID der Sicht (Objekt ID)
		this._secondViewId = site.getSecondaryId();

		// The superclass init runs after both values are stored, so createPartControl later sees
		// them.
		super.init(site, memento);
	}

	/**
	 * Funktion zum Wiederherstellen des Memento Objekts.
	 */
	private void restoreState() {
		// Es kann sein das kein Memento existiert
		if (this._memento == null)
			return;

		// A stored pid wins over the secondary id; without one the secondary id is kept.
		String pid = this._memento.getString("pidMemento");
		if (pid != null) {
			this._secondViewId = pid;
		}
	}

	@Override
	public void saveState(final IMemento memento) {
		// Stores the same pid text that restoreState reads, so a restored view rebuilds the same
		// tabs.
		memento.putString("pidMemento", this._secondViewId);
		super.saveState(memento);
	}

	private Boolean speichernDerParameterInDaV() {
		// Stays false when the singleton returns no Data, so both callers then show the error box.
		Boolean schliessenOk = false;
		for (CTabItem item : _tabFolder.getItems()) {
			Composite c = (Composite) item.getControl();
			CompositeAnzeigeTypen compPar = (CompositeAnzeigeTypen) c
					.getChildren()[0];

			// The pid is read through the name key set in erzeugeTabItems.
			String pid = (String) item.getData(item.getText());

			RegelnProAnzeigeTyp regeln = compPar.getParameter();
			// Every tab's rules are stored under their pid before getData, so the single record
			// reflects all tabs at once.
			VerwaltungParaAufhebung.getInstance().setParameter(pid, regeln);
		}

		// Parameter speichern
		Data data = VerwaltungParaAufhebung.getInstance().getData();
		if (data != null) {
			// The record is addressed to the object whose pid Konfig supplies, not to the objects
			// shown in the tabs, using the fixed attribute group and aspect below.
			SystemObject sysObj = _connection.getDataModel().getObject(
					Konfig.getInstance().getPidSBA());
			AttributeGroup atg = _connection.getDataModel().getAttributeGroup(
					"atg.sswSbaAufhebung");
			Aspect asp = _connection.getDataModel().getAspect(
					"asp.parameterVorgabe");
			DataDescription dd = new DataDescription(atg, asp);
			// The record is stamped with the current time in milliseconds.
			ResultData result = new ResultData(sysObj, dd, new Date().getTime(),
							data);
			List<ResultData> list = new ArrayList<ResultData>();
			list.add(result);

			UrlasserDialog urlasserDialog = new UrlasserDialog(Display.getCurrent().getActiveShell());
			// The result is true only if the user confirmed the dialog; that flag decides whether
			// Ok closes the view.
			schliessenOk = urlasserDialog.anzeigen(list).getEingabeOk();
		}
		return schliessenOk;
	}

	@Override
	public void dispose() {
		// The listener is removed after the superclass disposal; m_listener is passed even when
		// it was never assigned.
		super.dispose();
		VerwaltungParaAufhebung.getInstance().removePropertyChangeListener(
				m_listener);
	}

	/**
	 * Schliesst die View auf ihrer Seite; die Buttons 'Abbrechen' und 'Ok' nutzen dies
	 */
	private void schliessen() {
		IWorkbenchPage page = getSite().getPage();
		if (page != null) {
			// If the site has no page, nothing is hidden and the view stays open.
			page.hideView(this);
		}
	}

	/**
	 * Die Daten werden aufbereitet und angezeigt.
	 */
	private void verarbeiteDaten() {
		for (SystemObject so : this._objekte) {
			verarbeiteDaten(so);
		}

		// Example: if the first object has display types {A, B} and the second has {A, C}, then C
		// is not in vgl, identisch becomes false and the button is disabled. With one tab, there
		// is nothing to copy to, so the button is disabled too.
		if (_tabFolder.getItemCount() > 1) {
			// Button nur activieren wenn alle sich in der gleichen Gruppe befinden
			// d.h. gleiche ParaTypen haben

			Vector<SystemObject> vgl = null;
			boolean identisch = true;
			for (SystemObject so : this._objekte) {
				Vector<SystemObject> typen = Tools.bestimmeAnzeigeTypen(so
						.getPid());

				if (vgl == null) {
					vgl = typen;
				} else {
					// The size check also catches a later object whose types are a strict subset
					// of the first one's, which the containment loop alone would miss.
					if (typen.size() != vgl.size()) {
						identisch = false;
					}

					for (SystemObject typ : typen) {
						if (!vgl.contains(typ)) {
							identisch = false;
						}
					}
				}
			}
			buttonAlle.setEnabled(identisch);
		} else {
			buttonAlle.setEnabled(false);
		}

	}

	/**
	 * Die Daten werden aufbereitet und angezeigt.
	 * 
	 * @param so Das zu bearbeitende Systemobjekt
	 */
	private void verarbeiteDaten(final SystemObject so) {
		CTabItem item = null;

		// Tabitem bestimmen
		for (CTabItem ti : this._tabFolder.getItems()) {
			// The matching tab is the one whose stored pid equals the object's pid; if none
			// matches, nothing is built.
			String pid = (String) ti.getData(ti.getText());
			if (Objects.equals(pid, so.getPid())) {
				item = ti;
				break;
			}
		}

		if (item != null) {
			RegelnProAnzeigeTyp aktuell = VerwaltungParaAufhebung.getInstance()
					.getParameter(so.getPid());

			Composite c = (Composite) item.getControl();
			Control[] children = c.getChildren();
			// The editor is built only for an empty tab composite, so calling this again for the
			// same object leaves the existing editor and its edits as they are.
			if (children.length == 0) {
				// Erzeuge Composite
				CompositeAnzeigeTypen compPar = new CompositeAnzeigeTypen(c,
						SWT.NONE, aktuell, so.getPid());
				compPar.layout(true);
				c.layout(true);
			}
		}
	}
}
