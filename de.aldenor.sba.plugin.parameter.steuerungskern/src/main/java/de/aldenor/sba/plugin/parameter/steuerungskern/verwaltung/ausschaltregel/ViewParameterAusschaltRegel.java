/*
 * Shows one tab per system object for editing its rules, and writes all tabs' rules to the data
 * distributor as one parameter record. The view's secondary id, or the pid string restored from
 * the memento, holds one pid or several joined by ';'. Each pid is resolved through the
 * connection's data model, and each resulting object gets a tab whose content is seeded from the
 * VerwaltungParaAusschaltRegel singleton. On Ok or Übernehmen, every tab's rules go back into that
 * singleton; its combined data is then handed to a UrlasserDialog for confirmation and sending.
 * init must run before createPartControl, and tab items must exist before their contents are
 * built.
 */
package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.ausschaltregel;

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

public class ViewParameterAusschaltRegel extends ViewPart
{
	public static final String ID = "de.aldenor.sba.plugin.parameter.steuerungskern.view.ViewParameterAusschaltRegel";
	private Debug _debug = Debug.getLogger();
	private CTabFolder _tabFolder = null;
	private Composite _composite = null;
	private Composite _compositeBottom;
	private Button buttonAlle;
	private Button buttonOk;
	private Button buttonUebernehemen;
	private Button buttonAbbrechen;
	private Button buttonHilfe;
	/**
	 * Set in init and read once in restoreState; a saved pid string there overrides the site's
	 * secondary id.
	 */
	private IMemento _memento = null;
	/**
	 * One pid or a ';'-separated list of pids; the same string is written back in saveState, so a
	 * list survives a restart.
	 */
	private String _secondViewId;
	private ClientDavInterface _connection;
	/**
	 * Objects resolved from _secondViewId; their order is the tab order, and verarbeiteDaten walks
	 * them again to build content and compare types.
	 */
	private List<SystemObject> _objekte = new ArrayList<SystemObject>();
	private PropertyChangeListener m_listener;

	@Override
	public void createPartControl(final Composite parent)
	{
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
		PlatformUI.getWorkbench().getHelpSystem().setHelp(_composite, "de.aldenor.sba.plugin.parameter.steuerungskern.parameter");

		// A null connection leaves _objekte empty, so no tabs are created, though the folder and
		// buttons still are.
		_connection = DaVVerbindung.getInstanz().getDaVVerbindung();
		createCompositeTab();
		createCompositeButtons();

		// Must run before the pid string is parsed, so a pid saved in the memento takes effect.
		restoreState();

		_objekte.clear();

		// Example: "p1;p2" yields two lookups; a pid the data model does not know is skipped
		// silently, so it has no tab.
		if (_secondViewId != null && _secondViewId.contains(";")) {

			final String[] split = _secondViewId.split(";");
			for (final String s : split)
			{
				if (_connection != null) {
					final SystemObject so = _connection.getDataModel().getObject(s);
					if (so != null) {
						_objekte.add(so);
					}
				}
			}
		}
		else {
			if (_connection != null && _secondViewId != null) {
				final SystemObject so = _connection.getDataModel().getObject(_secondViewId);
				if (so != null) {
					_objekte.add(so);
				}
			}
		}

		// Tabs get only empty composites here; verarbeiteDaten fills them, so the order of these
		// two calls matters.
		erzeugeTabItems(_objekte);

		verarbeiteDaten();
	}

	@Override
	public void setFocus()
	{
		if (_composite != null) {
			_composite.setFocus();
		}
	}

	/**
	 * Erzeugen der NavigationsTabs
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
			@Override
			public void widgetDefaultSelected(final SelectionEvent e)
			{
			}

			// Refreshes the newly selected tab's content. A tab whose composite is still empty,
			// because no matching content was built, is ignored.
			@SuppressWarnings("synthetic-access")
			@Override
			public void widgetSelected(final SelectionEvent e)
			{
				CTabFolder folder = (CTabFolder) e.getSource();
				CTabItem itemSel = folder.getSelection();
				Composite cSel = (Composite) itemSel.getControl();

				if (cSel.getChildren() != null && cSel.getChildren().length > 0) {
					CompositeAnzeigeTypen compParSel = (CompositeAnzeigeTypen) cSel.getChildren()[0];
					compParSel.aktualisiereAlleFolder();
				}
			}
		});
	}

	/**
	 * Erzeugen der einzelnen TabItems mit den entsprechenden Inhalten im Composite
	 *
	 * @param list anzuzeigende Systemobjekte
	 */
	public void erzeugeTabItems(final List<SystemObject> list)
	{
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = GridData.FILL;

		for (SystemObject so : list)
		{
			CTabItem tabItem = new CTabItem(_tabFolder, SWT.NONE);
			tabItem.setText(so.getName());
			// The pid is stored under the object's name, which is also the tab text. Lookups
			// elsewhere use getData(getText()), so changing a tab's text after this would make the
			// pid lookup return null.
			tabItem.setData(so.getName(), so.getPid());

			// Created empty; the CompositeAnzeigeTypen for this object is added later as its only
			// child, and the other methods cast child 0 to that type.
			Composite c1 = new Composite(_tabFolder, SWT.NONE);
			c1.setLayout(new GridLayout());
			c1.setLayoutData(gridData);
			tabItem.setControl(c1);
		}

		_tabFolder.setSelection(0);
	}

	/**
	 * Erzeugen der Buttons
	 */
	private void createCompositeButtons()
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

		buttonAlle = new Button(_compositeBottom, SWT.NONE);
		buttonAlle.setText("Alle setzen");
		buttonAlle.setToolTipText("Einstellungen bei allen ausgewählten gleichartigen AQs setzen");
		// Stays disabled unless verarbeiteDaten finds several objects with the same display types.
		buttonAlle.addMouseListener(new MouseAdapter()
		{
			@SuppressWarnings("synthetic-access")
			@Override
			public void mouseDown(final MouseEvent e)
			{
				super.mouseDown(e);
				aktionAlle();
			}
		});

		buttonOk = new Button(_compositeBottom, SWT.NONE);
		buttonOk.setText("Ok");
		buttonOk.addMouseListener(new MouseAdapter()
		{
			@SuppressWarnings("synthetic-access")
			@Override
			public void mouseDown(final MouseEvent e)
			{
				super.mouseDown(e);
				aktionSchalten();
			}
		});
		buttonUebernehemen = new Button(_compositeBottom, SWT.NONE);
		buttonUebernehemen.setText("Übernehmen");
		buttonUebernehemen.addMouseListener(new MouseAdapter()
		{
			@SuppressWarnings("synthetic-access")
			@Override
			public void mouseDown(final MouseEvent e)
			{
				super.mouseDown(e);
				aktionUebernehmen();
			}
		});
		buttonAbbrechen = new Button(_compositeBottom, SWT.NONE);
		buttonAbbrechen.setText("Abbrechen");
		buttonAbbrechen.addMouseListener(new MouseAdapter()
		{
			@SuppressWarnings("synthetic-access")
			@Override
			public void mouseDown(final MouseEvent e)
			{
				super.mouseDown(e);
				schliessen();
			}
		});
		buttonHilfe = new Button(_compositeBottom, SWT.NONE);
		buttonHilfe.setText("Hilfe");
		buttonHilfe.addMouseListener(new MouseAdapter()
		{
			@SuppressWarnings("synthetic-access")
			@Override
			public void mouseDown(final MouseEvent e)
			{
				super.mouseDown(e);
				aktionHilfe();
			}
		});
	}

	/**
	 * Aktion bei Hilfe
	 */
	protected void aktionHilfe()
	{
		String contextId = "de.aldenor.sba.plugin.parameter.steuerungskern.parameter";
		_debug.fine("ContextID: " + contextId);
		PlatformUI.getWorkbench().getHelpSystem().displayHelp(contextId);
	}

	/**
	 * Übernimmt die Einstellungen des ausgewählten Tabs in alle anderen Tabs.
	 */
	protected void aktionAlle()
	{
		CTabItem[] items;
		CTabItem itemSel = _tabFolder.getSelection();

		Composite compSel = null;
		if (itemSel == null) {
			compSel = (Composite) _tabFolder.getItems()[0].getControl();
		}
		else
		{
			compSel = (Composite) itemSel.getControl();
		}

		if (compSel.getChildren() != null) {
			// Passes the source's own TableViewer map, keyed by string, to every other tab's
			// setTableViewer.
			CompositeAnzeigeTypen compParSel = (CompositeAnzeigeTypen) compSel.getChildren()[0];
			HashMap<String, TableViewer> modelle = compParSel.getTableViewer();
			items = _tabFolder.getItems();
			for (CTabItem item : items)
			{
				if (!item.equals(itemSel))
				{
					Composite c = (Composite) item.getControl();
					CompositeAnzeigeTypen compPar = (CompositeAnzeigeTypen) c.getChildren()[0];
					compPar.setTableViewer(modelle);
				}
			}
		}
		else
		{
			System.out.println("Kein selektierter Tab!!!");
		}

	}

	/**
	 * Aktion bei Übernahme Schalten
	 */
	protected void aktionSchalten()
	{
		if (speichernDerParameterInDaV()) {
			schliessen();
		}
		else {
			MessageBox mb = new MessageBox(new Shell(Display.getCurrent()), SWT.ICON_INFORMATION | SWT.OK);
			mb.setText("Fehler Urlasser");
			mb.setMessage("Objekt konnte nicht parametriert werden: ");
			mb.open();
		}
	}

	/**
	 * Aktion bei Button Übernahme
	 */
	protected void aktionUebernehmen()
	{
		if (!speichernDerParameterInDaV()) {
			MessageBox mb = new MessageBox(new Shell(Display.getCurrent()), SWT.ICON_INFORMATION | SWT.OK);
			mb.setText("Fehler Urlasser");
			mb.setMessage("Objekt konnte nicht parametriert werden: ");
			mb.open();
		}

	}

	@Override
	public void init(final IViewSite site, final IMemento memento) throws PartInitException
	{
		_memento = memento;
		// The secondary id is captured here because the workbench calls init before
		// createPartControl parses it.
		_secondViewId = site.getSecondaryId();
		super.init(site, memento);
	}

	/**
	 * Liest die gespeicherten Pids aus dem Memento, falls vorhanden.
	 */
	private void restoreState()
	{
		if (_memento == null) { return; }

		final String pid = _memento.getString("pidMemento");
		if (pid != null) {
			_secondViewId = pid;
		}
	}

	@Override
	public void saveState(final IMemento memento)
	{
		// Stores the possibly ';'-joined pid string unchanged, so restoreState rebuilds the same
		// set of tabs.
		memento.putString("pidMemento", _secondViewId);
		super.saveState(memento);
	}

	/**
	 * Speichern der getätigten Einstellungen im Datenverteiler.
	 *
	 * @return schliessenOk
	 */
	private Boolean speichernDerParameterInDaV()
	{
		// Stays false when the singleton yields no data or the dialog reports no confirmed input.
		Boolean schliessenOk = false;
		final CTabItem[] items = _tabFolder.getItems();

		for (CTabItem item : items)
		{
			Composite c = (Composite) item.getControl();
			CompositeAnzeigeTypen compPar = (CompositeAnzeigeTypen) c.getChildren()[0];

			String pid = (String) item.getData(item.getText());

			RegelnProAnzeigeTyp regeln = compPar.getParameter();
			// Each tab's rules are written into the shared singleton under its pid before getData
			// is read, so the record built below covers all tabs. It is one record for the SBA
			// object, not one record per object.
			VerwaltungParaAusschaltRegel.getInstance().setParameter(pid, regeln);
		}

		final Data data = VerwaltungParaAusschaltRegel.getInstance().getData();

		if (data != null) {
			// The target is the object named by Konfig's SBA pid, using attribute group
			// atg.sswSbaAusschaltRegel and aspect asp.parameterVorgabe, stamped with the current
			// time in milliseconds.
			final SystemObject sysObj = _connection.getDataModel().getObject(Konfig.getInstance().getPidSBA());
			final AttributeGroup atg = _connection.getDataModel().getAttributeGroup("atg.sswSbaAusschaltRegel");
			final Aspect asp = _connection.getDataModel().getAspect("asp.parameterVorgabe");

			final DataDescription dd = new DataDescription(atg, asp);

			final ResultData result = new ResultData(sysObj, dd, new Date().getTime(), data);

			final List<ResultData> list = new ArrayList<ResultData>();
			list.add(result);
			final UrlasserDialog urlasserDialog = new UrlasserDialog(Display.getCurrent().getActiveShell());
			// Sending is left to the dialog; its getEingabeOk result decides whether Ok closes the
			// view.
			schliessenOk = urlasserDialog.anzeigen(list).getEingabeOk();
		}
		return schliessenOk;
	}

	@SuppressWarnings("synthetic-access")
	@Override
	public void dispose()
	{

		super.dispose();

		VerwaltungParaAusschaltRegel.getInstance().removePropertyChangeListener(m_listener);
	}

	/**
	 * Schliesst die View auf ihrer Seite; die Buttons 'Abbrechen' und 'Ok' nutzen dies
	 */
	private void schliessen()
	{
		// Hiding the view on its page ends its life through the workbench, which then calls
		// dispose.
		IWorkbenchPage page = getSite().getPage();
		if (page != null) {
			page.hideView(this);
		}
	}

	/**
	 * Erzeugt die Inhalte aller Tabs und setzt den Button 'Alle setzen'.
	 */
	private void verarbeiteDaten()
	{
		for (SystemObject so : _objekte)
		{
			verarbeiteDaten(so);
		}

		// With zero or one tab there is nothing to copy between tabs, so 'Alle setzen' is
		// disabled.
		if (_tabFolder.getItemCount() > 1) {
			// Prüfen ob alle Objekte gleichartig sind
			// -> zum setzen der Regeln bei allen gleichartigen
			Vector<SystemObject> vgl = null;
			boolean identisch = true;

			for (SystemObject so : _objekte)
			{
				// Two objects count as alike when their type sets match regardless of order.
				// Example: {A,B} against {B,A} is alike. {A} against {A,B} fails the size check.
				// {A,C} against {A,B} fails the containment check.
				final Vector<SystemObject> typen = Tools.bestimmeAnzeigeTypen(so.getPid());
				if (vgl == null) {
					vgl = typen;
				}
				else
				{
					// Every object is compared against the first object's types, not against its
					// neighbour's. One mismatch disables the button for all tabs.
					if (typen.size() != vgl.size()) {
						identisch = false;
					}
					for (SystemObject typ : typen)
					{
						if (!vgl.contains(typ)) {
							identisch = false;
						}
					}
				}
			}

			// Button setzen 'Alle'
			buttonAlle.setEnabled(identisch);
		}
		else
		{
			buttonAlle.setEnabled(false);
		}
	}

	/**
	 * Composite zur Anzeige der Ausschaltregeln eines Objekts erzeugen und setzen.
	 *
	 * @param so
	 *            zu visualisierendes Systemobjekt
	 */
	private void verarbeiteDaten(final SystemObject so)
	{
		CTabItem[] items = _tabFolder.getItems();
		CTabItem item = null;
		// Finds this object's tab through the pid stored under the tab text in erzeugeTabItems. If
		// no tab matches, nothing is built and that tab stays empty.
		for (CTabItem ti : items)
		{
			String pid = (String) ti.getData(ti.getText());
			if (pid == so.getPid()) {
				item = ti;
				break;
			}
		}

		if (item != null) {
			// Seeds the tab with the rules currently held by the singleton for this pid; these are
			// the values the user edits.
			RegelnProAnzeigeTyp aktuell = VerwaltungParaAusschaltRegel.getInstance().getParameter(so.getPid());
			Composite c = (Composite) item.getControl();
			Control[] children = c.getChildren();
			// Builds content only once per tab, so calling this again does not stack a second
			// CompositeAnzeigeTypen; the other methods read only child 0.
			if (children.length == 0) {
				CompositeAnzeigeTypen compPar = new CompositeAnzeigeTypen(c, SWT.NONE, aktuell, so.getPid());
				// A relayout is needed because the child is added after the tab folder was laid
				// out.
				compPar.layout(true);
				c.layout(true);
			}
		}
	}

}
