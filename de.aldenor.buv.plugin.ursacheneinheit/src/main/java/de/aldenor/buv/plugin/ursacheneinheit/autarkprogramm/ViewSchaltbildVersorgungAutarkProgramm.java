/*
 * An Eclipse view that shows one tab per system object whose pid appears in the view's secondary
 * id, where several pids are separated by ";". Each tab builds its
 * CompositeSchaltbildVersorgungAutarkProgramm, with its own graphical viewer, only when the tab is
 * first shown. The buttons take the data of the selected tab, blank its top-level Schaltbild part
 * in kopiereDatenAusDarstellung and hand ResultData lists to an UrlasserDialog. They send either
 * to the selected object, to all objects of the secondary id, or as Autark records for every
 * display on the shown Darstellung. getGraphicalViewer, setGraphicalViewer and getCommandStack all
 * resolve through the selected tab, so a selected tab with a built composite must exist before
 * they are called.
 */
package de.aldenor.buv.plugin.ursacheneinheit.autarkprogramm;

import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeModelTypAbstract;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeQuerschnittModelTypAbstract;
import de.aldenor.buv.plugin.anlagendarstellung.editor.GraphicalEditorToView;
import de.aldenor.buv.plugin.anlagendarstellung.model.AnzeigeInhaltTyp;
import de.aldenor.buv.plugin.anlagendarstellung.util.DaVHelper;
import de.aldenor.buv.plugin.darstellung.editparts.AnsichtEditPart;
import de.aldenor.buv.plugin.darstellung.model.Ansicht;
import de.aldenor.buv.plugin.darstellung.model.Darstellung;
import de.aldenor.buv.plugin.darstellung.model.Ebene;
import de.aldenor.buv.plugin.darstellung.model.StilisierteDarstellung;
import de.aldenor.buv.plugin.dobj.model.DoModel;
import de.aldenor.buv.plugin.ursacheneinheit.tools.Tools;
import de.aldenor.buv.plugin.ursacheneinheit.verwaltung.DaVKommunikation;
import de.aldenor.buv.rw.basislib.legende.ILegende;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.DataDescription;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.DataModel;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.galvedex.sba.plugin.login.urlasser.UrlasserDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.util.EList;
import org.eclipse.gef.EditDomain;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.commands.CommandStack;
import org.eclipse.gef.editparts.ScalableRootEditPart;
import org.eclipse.gef.editparts.ZoomManager;
import org.eclipse.gef.ui.actions.ActionRegistry;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IToolBarManager;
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
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

/**
 * Klasse um die View des Schaltbildversorgung eines autarken Programm darzustellen
 * 
 */
public class ViewSchaltbildVersorgungAutarkProgramm	extends
		GraphicalEditorToView
{
	public static String ID = "de.aldenor.buv.plugin.ursacheneinheit.autarkprogramm.ViewschaltbildVersorgungAutarkProgramm";

	/**
	 * Attribute group used by both parameter sends, schaltenUndParametrieren and
	 * schaltenUndParametrierenAlle, together with _aspektVersenden.
	 */
	private static final String _attributgruppe = "atg.sswSbaAutarkprogramm";

	private static final String _aspektEmpfangen = "asp.parameterSoll";

	/**
	 * Aspect paired with _attributgruppe in the DataDescription of every parameter ResultData.
	 */
	private static final String _aspektVersenden = "asp.parameterVorgabe";

	private Composite _composite;

	private Composite _composite3;

	private Composite _compositeButton3;

	private Button _buttonSendeAutarkSchaltbilder;

	/**
	 * Created disabled; createPartControl enables it only when the secondary id resolves to more
	 * than one system object.
	 */
	private Button _buttonAlleUbernehmen;

	private Button _buttonUbernehmen;

	private Button _buttonOk;

	private Button _buttonAbbrechen;

	private Button _buttonHilfe;

	/**
	 * Obtained in createPartControl; each send method returns false without doing anything while
	 * it is null.
	 */
	private ClientDavInterface _connection;

	/**
	 * One tab per resolved object. Each tab item stores its SystemObject as data under a key equal
	 * to its own tab text. Its control is a holder Composite whose child 0, once built, is the
	 * CompositeSchaltbildVersorgungAutarkProgramm.
	 */
	private CTabFolder _tabFolder;

	/**
	 * Either a single pid or several pids joined by ";". It is set from the site in init and
	 * replaced by the saved value in restoreState when a memento exists.
	 */
	private String _secondViewId;

	private IMemento _memento;

	@Override
	public void init(IViewSite site,
							IMemento memento)
					throws PartInitException
	{
		// Kept for restoreState, which runs later, inside createPartControl, after the widgets
		// exist.
		_memento = memento;
		_secondViewId = site.getSecondaryId();
		super.init(site, memento);
	}

	private void restoreState()
	{
		if(_memento == null)
		{
			return;
		}
		
		// This replaces the site's secondary id whenever a memento is present. If the memento has
		// no "pidMemento" entry, getString yields null and createPartControl then builds no tabs.
		_secondViewId = _memento.getString("pidMemento");
	}

	@Override
	public void saveState(IMemento memento)
	{
		// Written under the same key that restoreState reads, so the pid list survives a workbench
		// restart.
		memento.putString("pidMemento", _secondViewId);
		super.saveState(memento);
	}

	@Override
	public void createPartControl(Composite parent)
	{

		_composite = new Composite(parent, SWT.NONE);
		_composite.setLayout(new GridLayout());
		_composite.setLayoutData(new GridData());

		PlatformUI.getWorkbench().getHelpSystem().
						setHelp(_composite,
										"de.aldenor.buv.plugin.ursacheneinheit.schaltbildVersorgungAutarkProgramm");

		// The tab folder is created before the button row so that it sits above it in the
		// single-column GridLayout. Both must exist before restoreState, erzeugeTabItems and the
		// button enabling below.
		createCompositeTab();
		createCompositeButton();
		
		// Must come before the pid lookup, because it may replace _secondViewId.
		restoreState();

		
		_connection = DaVKommunikation.getInstanz().holeDaVVerbindung();
		// Without a connection or a secondary id the view stays empty, with no tabs and no
		// registered actions.
		if(_connection != null && _secondViewId != null)
		{
			List<SystemObject> list = holeSystemObjekteAusSecondId();
			if(list.size() > 0)
			{
				erzeugeTabItems(list);
				// For example, "p1;p2" with both pids resolvable enables "Alle setzen", while
				// "p1;x" with x unknown leaves one object and keeps the button disabled.
				if(list.size() > 1)
				{
					_buttonAlleUbernehmen.setEnabled(true);
				}
			}
		}
		
		// registriereActions reads the model through getGraphicalViewer, which needs a selected
		// tab with a built composite, so it runs only when tabs were created.
		if(_tabFolder.getItemCount() > 0)
		{
			registriereActions();
		}
	}

	/**
	 * Looks up each pid through the data model and drops those for which getObject returns null.
	 * The list keeps the order of the id and may be empty. It is called at startup and again by
	 * schaltenUndParametrierenAlle, so both work on the same set, and both need _connection and
	 * _secondViewId to be non-null.
	 */
	private List<SystemObject> holeSystemObjekteAusSecondId()
	{
		List<SystemObject> list = new ArrayList<SystemObject>();
		// Without ";" the whole id is looked up as one pid; "p1;p2" instead gives two lookups, p1
		// then p2.
		if(_secondViewId.contains(";"))
		{
			String[] split = _secondViewId.split(";");
			for(String s : split)
			{
				SystemObject so = _connection.getDataModel().getObject(s);
				if(so != null)
				{
					list.add(so);
				}
			}
			return list;
		}
		
		SystemObject so = _connection.getDataModel().getObject(_secondViewId);
		if(so != null)
		{
			list.add(so);
		}
		
		return list;
	}

	/**
	 * The folder fills the remaining space. Its listener builds a tab's composite the first time
	 * that tab is selected.
	 */
	private void createCompositeTab()
	{
		GridData gridData = new GridData();
		gridData.horizontalAlignment = SWT.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = SWT.FILL;

		_tabFolder = new CTabFolder(_composite, SWT.NONE);
		_tabFolder.setLayout(new GridLayout());
		_tabFolder.setLayoutData(gridData);

		_tabFolder.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				CTabFolder folder = (CTabFolder)e.getSource();
				CTabItem itemSel = folder.getSelection();
				String soName = itemSel.getText();
				// The object is stored under the tab text as key, so the text set in
				// erzeugeTabItems and this lookup must stay equal.
				SystemObject so = (SystemObject)itemSel.getData(soName);
				Composite cSel = (Composite)itemSel.getControl();
				Control[] children = cSel.getChildren();
				CompositeSchaltbildVersorgungAutarkProgramm tabComp = null;
				// A holder without children has never been shown, so its composite is created once
				// here and found again later as child 0.
				if(children.length == 0)
				{
					GridData gridData = new GridData();
					gridData.horizontalAlignment = SWT.FILL;
					gridData.grabExcessHorizontalSpace = true;
					gridData.grabExcessVerticalSpace = true;
					gridData.verticalAlignment = SWT.FILL;

					tabComp = new CompositeSchaltbildVersorgungAutarkProgramm(cSel, SWT.NONE,
									so);

					tabComp.setLayout(new GridLayout());
					tabComp.setLayoutData(gridData);
				}
				else
				{
					tabComp = (CompositeSchaltbildVersorgungAutarkProgramm)cSel.getChildren()[0];
				}

				cSel.layout();
				if(tabComp != null)
				{
					tabComp.layout();
					// Runs on every selection, including tabs built earlier, so the content is
					// refreshed for the tab's object each time.
					tabComp.aktualisiereBaum(so);
				}

			}
		});

	}

	/**
	 * Adds one menu entry per zoom level of the Darstellung shown in the selected tab, and adds
	 * the legend action to the menu and toolbar. It is called once, right after erzeugeTabItems
	 * has selected the first tab, so the levels come from that tab's model.
	 */
	private void registriereActions()
	{
		IMenuManager menuManager = getViewSite().getActionBars().getMenuManager();
		IToolBarManager toolBarManager = getViewSite().getActionBars().getToolBarManager();

		AnsichtEditPart contents = (AnsichtEditPart)getGraphicalViewer().getContents();
		Ansicht ansicht = contents.getModel();
		Darstellung darstellung = ansicht.getDarstellung();

		final EList<Double> stufen = darstellung.getZoomStufen();
		// The root edit part is cast through Object to ScalableRootEditPart to reach its
		// ZoomManager; only the viewer of the tab selected now receives the levels below.
		ScalableRootEditPart rootEditPart = (ScalableRootEditPart)(Object)getGraphicalViewer().
						getRootEditPart();
		final ZoomManager zoomManager = rootEditPart.getZoomManager();

		// ZoomManager.setZoomLevels takes double[], so the EList is unboxed element by element;
		// for example, [0.5, 1.0, 2.0] becomes the same three levels in the same order.
		double[] dd = new double[stufen.size()];
		for(int i = 0; i < dd.length; i++)
		{
			dd[i] = stufen.get(i);
		}

		zoomManager.setZoomLevels(dd);

		for(final Double stufe : stufen)
		{
			Action zoomAction = new Action()
			{
				// Resolves the selected tab when it runs, so one menu entry zooms whichever tab is
				// active. stufe is captured per entry, so 2.0 gives the entry "Zoomstufe 2.0" and
				// sets zoom 2.0.
				public void run()
				{
					CTabItem item = _tabFolder.getSelection();
					Composite cSel  = (Composite)item.getControl();
					CompositeSchaltbildVersorgungAutarkProgramm tabComp = 
						(CompositeSchaltbildVersorgungAutarkProgramm)cSel.getChildren()[0];
    				GraphicalViewer graphicalViewer = tabComp.getGraphicalViewer();
    				ZoomManager zoomManager = ((ScalableRootEditPart)(Object)graphicalViewer.
						getRootEditPart()).getZoomManager();
					zoomManager.setZoom(stufe);
				}
			};
			zoomAction.setText("Zoomstufe " + stufe);
			menuManager.add(zoomAction);
		}

		// Added only when holeAction finds it; otherwise the menu holds just the zoom entries and
		// the toolbar stays unchanged.
		IAction aktionLegende = holeAction("de.aldenor.buv.rw.bitctrl.eclipse.legende.oeffneLegende");
		if(aktionLegende != null)
		{
			{// Menu
				menuManager.add(aktionLegende);
			}
			{// Symbolleiste
				toolBarManager.add(aktionLegende);
			}
		}
	}

	/**
	 * Appends one tab per object in list order, each with an empty holder, then selects the first
	 * tab and builds only its composite. A programmatic setSelection does not notify the folder's
	 * selection listeners, so the build happens here. Callers must pass a non-empty list, which
	 * createPartControl checks.
	 */
	public void erzeugeTabItems(List<SystemObject> list)
	{
		// A single GridData instance is shared by all holders and by the first tab's composite.
		GridData gridData2 = new GridData();
		gridData2.horizontalAlignment = SWT.FILL;
		gridData2.grabExcessHorizontalSpace = true;
		gridData2.grabExcessVerticalSpace = true;
		gridData2.verticalAlignment = SWT.FILL;

		for(SystemObject so : list)
		{
			CTabItem tabItem = new CTabItem(_tabFolder, SWT.NONE);
			String tabName = Tools.getName(so);
			tabItem.setText(tabName);
			tabItem.setData(tabName, so);
			Composite c1 = new Composite(_tabFolder, SWT.NONE);
			c1.setLayout(new GridLayout());
			c1.setLayoutData(gridData2);
			tabItem.setControl(c1);
		}

		_tabFolder.setSelection(0);
		CTabItem itemSel = _tabFolder.getSelection();

		Composite cSel = (Composite)itemSel.getControl();
		Control[] children = cSel.getChildren();
		CompositeSchaltbildVersorgungAutarkProgramm tabComp = null;
		// Unlike the selection listener, no aktualisiereBaum call follows here.
		if(children.length == 0)
		{
			String soName = itemSel.getText();
			SystemObject so = (SystemObject)itemSel.getData(soName);
			tabComp = new CompositeSchaltbildVersorgungAutarkProgramm(cSel, SWT.NONE,
							so);

			tabComp.setLayout(new GridLayout());
			tabComp.setLayoutData(gridData2);

		}
	}

	/**
	 * A full-width row below the tab folder that holds the button bar.
	 */
	private void createCompositeButton()
	{
		GridData gridData = new GridData();
		gridData.horizontalAlignment = SWT.FILL;
		gridData.grabExcessHorizontalSpace = true;

		_composite3 = new Composite(_composite, SWT.NONE);
		_composite3.setLayout(new GridLayout());
		_composite3.setLayoutData(gridData);

		createCompositeButton3();
	}

	private void createCompositeButton3()
	{
		// With wrap enabled, the buttons flow into a further row when the view is narrow;
		// GridData.END aligns the bar to the right.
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

		_buttonSendeAutarkSchaltbilder = new Button(_compositeButton3, SWT.NONE);
		_buttonSendeAutarkSchaltbilder.setText("Sende Autark");
		_buttonSendeAutarkSchaltbilder.setToolTipText("Senden der Autarkschaltbilder für alle Anzeigen dieser Darstellung");
		// Like the other buttons, this one reacts to mouseDown, so its action runs as soon as the
		// mouse button is pressed over it.
		_buttonSendeAutarkSchaltbilder.addMouseListener(new MouseAdapter()
		{
			@Override
			public void mouseDown(MouseEvent e)
			{
				super.mouseDown(e);

				aktionSendeAutarkSchaltbilder();
			}
		});

		_buttonAlleUbernehmen = new Button(_compositeButton3, SWT.NONE);
		_buttonAlleUbernehmen.setText("Alle setzen");
		_buttonAlleUbernehmen.setEnabled(false);
		_buttonAlleUbernehmen.addMouseListener(new MouseAdapter()
		{
			@Override
			public void mouseDown(MouseEvent e)
			{
				super.mouseDown(e);

				aktionAlleUebernehmen();
			}
		});
		
		// "Ok" sends and then closes the view, but only on success; "Übernehmen" below sends and
		// keeps the view open.
		_buttonOk = new Button(_compositeButton3, SWT.NONE);
		_buttonOk.setText("Ok");
		_buttonOk.addMouseListener(new MouseAdapter()
		{
			@Override
			public void mouseDown(MouseEvent e)
			{
				super.mouseDown(e);

				aktionSchalten();
			}
		});

		_buttonUbernehmen = new Button(_compositeButton3, SWT.NONE);
		_buttonUbernehmen.setText("Übernehmen");
		_buttonUbernehmen.addMouseListener(new MouseAdapter()
		{
			@Override
			public void mouseDown(MouseEvent e)
			{
				super.mouseDown(e);

				aktionUebernehmen();
			}
		});

		_buttonAbbrechen = new Button(_compositeButton3, SWT.NONE);
		_buttonAbbrechen.setText("Abbrechen");
		_buttonAbbrechen.addMouseListener(new MouseAdapter()
		{
			@Override
			public void mouseDown(MouseEvent e)
			{
				super.mouseDown(e);

				aktionAbbrechen();
			}
		});

		_buttonHilfe = new Button(_compositeButton3, SWT.NONE);
		_buttonHilfe.setText("Hilfe");
		_buttonHilfe.addMouseListener(new MouseAdapter()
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
	 * A failed or cancelled send leaves the view open, so the user can try again.
	 */
	protected void aktionSchalten()
	{
		if(schaltenUndParametrieren())
		{
			aktionAbbrechen();
		}
	}

	protected void aktionUebernehmen()
	{
		schaltenUndParametrieren();
	}

	protected void aktionSendeAutarkSchaltbilder()
	{
		sendeAutarkSchaltbilder();	
	}

	/**
	 * On failure this adds a further box after the one shown inside schaltenUndParametrierenAlle,
	 * so with a connection the user sees two messages.
	 */
	protected void aktionAlleUebernehmen()
	{
		if(!schaltenUndParametrierenAlle())
		{
			MessageBox mb = new MessageBox(new Shell(Display.getCurrent()),
							SWT.ICON_INFORMATION | SWT.OK);
			mb.setText("Fehler Urlasser");
			mb.setMessage("Objekt konnte nicht parametriert werden: \nEventuell keinen AQ ausgewählt");
			mb.open();
		}
	}

	
	/**
	 * Builds one ResultData for the selected tab's object, holding the blanked data from
	 * kopiereDatenAusDarstellung under _attributgruppe and _aspektVersenden.
	 * UrlasserDialog.anzeigen receives the list, and its info decides the result. Returns false
	 * when there is no connection.
	 */
	@SuppressWarnings("unused")
	private boolean schaltenUndParametrieren()
	{
		if(_connection != null)
		{
			de.aldenor.dav.daf.main.config.AttributeGroup atg = _connection.getDataModel().
							getAttributeGroup(_attributgruppe);

			de.aldenor.dav.daf.main.config.Aspect asp = _connection.getDataModel().getAspect(
							_aspektVersenden);

			Data data = kopiereDatenAusDarstellung();

			CTabItem item = _tabFolder.getSelection();

			List<ResultData> list = new ArrayList<ResultData>();
			String tabName = item.getText();
			SystemObject so = (SystemObject)item.getData(tabName);
			
			// Local clock time in milliseconds, unlike sendeAutarkSchaltbilder, which uses the
			// connection time.
			long l = new Date().getTime();
			ResultData rd = new ResultData(so, new DataDescription(atg, asp), l, data);
			list.add(rd);

			UrlasserDialog urlasserDialog = new UrlasserDialog(Display.getCurrent().getActiveShell());
			UrlasserDialog.UrlasserDialogInfo info = urlasserDialog.anzeigen(list);

			boolean result = info.getEingabeOk();
			// The message depends on getFehlerInfo: non-empty text gives an error box about failed
			// sending, otherwise a warning that not all parameters were sent.
			if(!result)
			{
				String fehler = info.getFehlerInfo();
				if(fehler != null && !fehler.isEmpty())
				{
					MessageBox mb = new MessageBox(new Shell(Display.getCurrent()),
									SWT.ICON_ERROR | SWT.OK);
					mb.setText("Fehler Urlasser");
					mb.setMessage("Beim Versenden der Parameter an den DaV sind Fehler aufgetreten");
					mb.open();
				}
				else
				{
					MessageBox mb = new MessageBox(new Shell(Display.getCurrent()),
									SWT.ICON_WARNING | SWT.OK);
					mb.setText("Urlasser");
					mb.setMessage("Es sind nicht alle Parameter an den DaV versendet worden");
					mb.open();
				}
			}

			return result;
		}

		return false;
	}

	/**
	 * Like schaltenUndParametrieren, but the one data record of the selected tab goes to every
	 * object of the secondary id. All records share a single timestamp and the same Data instance.
	 */
	private boolean schaltenUndParametrierenAlle()
	{
		if(_connection != null)
		{
			de.aldenor.dav.daf.main.config.AttributeGroup atg = _connection.getDataModel().
							getAttributeGroup(_attributgruppe);

			de.aldenor.dav.daf.main.config.Aspect asp = _connection.getDataModel().getAspect(
							_aspektVersenden);

			Data data = kopiereDatenAusDarstellung();


			List<ResultData> list = new ArrayList<ResultData>();
			
			long l = new Date().getTime();
			// Re-resolved from the secondary id, so "p1;p2" yields two ResultData with identical
			// content, whichever tab is selected.
			List<SystemObject> listSo = holeSystemObjekteAusSecondId();
			for(SystemObject so : listSo)
			{
    			ResultData rd = new ResultData(so, new DataDescription(atg, asp), l, data);
    			list.add(rd);
			}

			UrlasserDialog urlasserDialog = new UrlasserDialog(Display.getCurrent().getActiveShell());
			UrlasserDialog.UrlasserDialogInfo info = urlasserDialog.anzeigen(list);

			boolean result = info.getEingabeOk();
			if(!result)
			{
				String fehler = info.getFehlerInfo();
				if(fehler != null && !fehler.isEmpty())
				{
					MessageBox mb = new MessageBox(new Shell(Display.getCurrent()),
									SWT.ICON_ERROR | SWT.OK);
					mb.setText("Fehler Urlasser");
					mb.setMessage("Beim Versenden der Parameter an den DaV sind Fehler aufgetreten");
					mb.open();
				}
				else
				{
					MessageBox mb = new MessageBox(new Shell(Display.getCurrent()),
									SWT.ICON_WARNING | SWT.OK);
					mb.setText("Urlasser");
					mb.setMessage("Es sind nicht alle Parameter an den DaV versendet worden");
					mb.open();
				}
			}

			return result;
		}

		return false;
	}

	
	/**
	 * Builds atg.anzeigeAutarkSoll / asp.aqVorgabe records for each component of type typ.anzeige
	 * in every cross section on every Ebene of the shown Darstellung. Displays that have an entry
	 * in the selected tab's "Anzeige" array get that entry's Schaltbild values copied into their
	 * Autark item. All others get default data with fixed texts. Every record goes to one
	 * UrlasserDialog.
	 */
	@SuppressWarnings("unused")
	private boolean sendeAutarkSchaltbilder()
	{
		if(_connection != null)
		{
			// Maps each display pid to its element of the "Anzeige" array; if a pid occurs twice,
			// its last element wins.
			Map<String, Data> mapVersorgteAnzeigen = new HashMap<String, Data>();
			{
    			// kopiereDatenAusDarstellung changes only the top-level Schaltbild item, so the
    			// per-display Schaltbild items read below keep their values.
    			Data data = kopiereDatenAusDarstellung();
    			
    			Data.Array array = data.getArray("Anzeige");
    			for(int i = 0; i < array.getLength(); i++)
    			{
    				Data item = array.getItem(i);
    				String pid = item.getReferenceValue("Anzeige").getSystemObjectPid();
					mapVersorgteAnzeigen.put(pid, item);
    			}
			}
    		
			List<SystemObject> listAnzeigen = new ArrayList<SystemObject>();
			
			AnsichtEditPart contents = (AnsichtEditPart)getGraphicalViewer().getContents();
			Ansicht ansicht = contents.getModel();
			// The cast requires the shown Darstellung to be a StilisierteDarstellung.
			StilisierteDarstellung darstellung = (StilisierteDarstellung)ansicht.getDarstellung();

			EList<Ebene> ebenen = darstellung.getEbenen();
			
			for(Ebene ebene : ebenen)
			{
				EList<DoModel> dos = ebene.getDoObjekte();
				for(DoModel dom : dos)
				{
					// Only cross-section models contribute. A display that is a component of two
					// cross sections is added twice and so gets two records.
					if(dom instanceof AnzeigeQuerschnittModelTypAbstract)
					{
						AnzeigeQuerschnittModelTypAbstract model = (AnzeigeQuerschnittModelTypAbstract)dom;
						
						EList<AnzeigeModelTypAbstract> komponenten = model.getKomponenten();
						for(AnzeigeModelTypAbstract anzeige: komponenten)
						{
        					SystemObject so = anzeige.getSystemObject();
							if(so.isOfType("typ.anzeige"))
							{
								listAnzeigen.add(so);
							}
							
						}
					}
				}
			}
		
			DataModel dm = _connection.getDataModel();
				
			AttributeGroup atg = dm.getAttributeGroup("atg.anzeigeAutarkSoll");
			 	
			Aspect asp = dm.getAspect("asp.aqVorgabe");
	
			// Timestamp taken from the connection rather than the local clock.
			long ts = _connection.getTime();
			
			List<ResultData> list = new ArrayList<ResultData>();
			for(SystemObject anzeige : listAnzeigen)
			{
				// A fresh Data record per display, so the records share no state.
				Data item = _connection.createData(atg);
				
				Data autark = item.getItem("Autark");
				
				Data itemVersorgt = mapVersorgteAnzeigen.get(anzeige.getPid());
				if(itemVersorgt != null)
				{
					Data schaltbild = itemVersorgt.getItem("Schaltbild");
					
					SystemObject anzeigeinhalt = schaltbild.getReferenceValue("AnzeigeInhalt").getSystemObject();
					autark.getReferenceValue("AnzeigeInhalt").setSystemObject(anzeigeinhalt);
					
					String blinken = schaltbild.getTextValue("Blinken").getText();
					autark.getTextValue("Blinken").setText(blinken);
					
					String blinktakt = schaltbild.getTextValue("Blinktakt").getText();
					autark.getTextValue("Blinktakt").setText(blinktakt);
					
					Data.ReferenceArray gd = schaltbild.getReferenceArray("GrafikDarstellungen");
					// The target array grows by one slot per step; for three source references its
					// length goes 1, 2, 3, and each new slot gets the reference at the same index.
					for(int i = 0; i < gd.getLength(); i++)
					{
						Data.ReferenceArray grafikDarstellungen = autark.getReferenceArray("GrafikDarstellungen");
						grafikDarstellungen.setLength(i + 1);
    					SystemObject so = gd.getReferenceValue(i).getSystemObject();
						grafikDarstellungen.getReferenceValue(i).setSystemObject(so);
					}
					
					SystemObject wechseltext = schaltbild.getReferenceValue("Wechseltext").getSystemObject();
					autark.getReferenceValue("Wechseltext").setSystemObject(wechseltext);
					
					Data dwtSchaltbild = schaltbild.getItem("DynamischerWechseltext");
					Data dwtAutark = autark.getItem("DynamischerWechseltext");
					
					SystemObject font = dwtSchaltbild.getReferenceValue("Font").getSystemObject();
					dwtAutark.getReferenceValue("Font").setSystemObject(font);
					
					String textAusrichtung = dwtSchaltbild.getTextValue("TextAusrichtung").getText();
					dwtAutark.getTextValue("TextAusrichtung").setText(textAusrichtung);
					
					Data.ReferenceArray td = dwtSchaltbild.getReferenceArray("Textdefinition");
					for(int i = 0; i < td.getLength(); i++)
					{
						Data.ReferenceArray textdefintion = dwtAutark.getReferenceArray("Textdefinition");
						textdefintion.setLength(i + 1);
						SystemObject so = td.getReferenceValue(i).getSystemObject();
						textdefintion.getReferenceValue(i).setSystemObject(so);
					}
				}
				else
				{
					// Displays with no entry are reset to defaults; then Blinken, Blinktakt and
					// TextAusrichtung are set by text to "Nein" and "Undefiniert".
					item.setToDefault();
					autark.getTextValue("Blinken").setText("Nein");
					autark.getTextValue("Blinktakt").setText("Undefiniert");
					autark.getItem("DynamischerWechseltext").getTextValue("TextAusrichtung").setText("Undefiniert");
				}
				
				ResultData rd = new ResultData(anzeige, new DataDescription(atg, asp), ts, item);
				list.add(rd);
			}
			
			UrlasserDialog urlasserDialog = new UrlasserDialog(Display.getCurrent().getActiveShell(), 
							7);
			UrlasserDialog.UrlasserDialogInfo info = urlasserDialog.anzeigen(list);

			{	
				// The outcome is handled as in the parameter methods, with "Daten" in place of
				// "Parameter" in the messages.
				boolean result = info.getEingabeOk();
				if(!result)
				{
					String fehler = info.getFehlerInfo();
					if(fehler != null && !fehler.isEmpty())
					{
						MessageBox mb = new MessageBox(new Shell(Display.getCurrent()),
										SWT.ICON_ERROR | SWT.OK);
						mb.setText("Fehler Urlasser");
						mb.setMessage("Beim Versenden der Daten an den DaV sind Fehler aufgetreten");
						mb.open();
					}
					else
					{
						MessageBox mb = new MessageBox(new Shell(Display.getCurrent()),
										SWT.ICON_WARNING | SWT.OK);
						mb.setText("Urlasser");
						mb.setMessage("Es sind nicht alle Daten an den DaV versendet worden");
						mb.open();
					}
				}
	
				return result;
			}
		}
		
		return false;
	}
	
	/** 
	 * Klont die Daten von der Ein-/Ausgabegrafik und ersetzt die Schaltbilder mit WVZ
	 * @return - Daten zum senden
	 */
	private Data kopiereDatenAusDarstellung()
	{
		// Takes the Data of the selected tab's composite, which must already be built. It
		// overwrites that record's Schaltbild item in place and returns the same object.
		CTabItem item = _tabFolder.getSelection();
		Composite itemComp = (Composite)item.getControl();

		CompositeSchaltbildVersorgungAutarkProgramm comp = 
			(CompositeSchaltbildVersorgungAutarkProgramm)itemComp.getChildren()[0];
		
		Data data = comp.getData();
		
		// AnzeigeInhalt becomes the WVZ content that DaVHelper derives from the DUNKEL_BI type.
		SystemObject wvzInhalt = DaVHelper.holeWVZInhaltVonBildInhalt(_connection, 
			AnzeigeInhaltTyp.DUNKEL_BI.getType());
		
		Data dataAnlage = data.getItem("Schaltbild");
		
		dataAnlage.getReferenceValue("AnzeigeInhalt").setSystemObject(wvzInhalt);
		
		dataAnlage.getTextValue("Blinken").setText("Nein");
		// Blinktakt here, and TextAusrichtung below, are set as raw unscaled values, 0 and -1.
		// sendeAutarkSchaltbilder sets these same fields by text.
		dataAnlage.getUnscaledValue("Blinktakt").set(0);
		
		Data.Array grafikDarstellung = dataAnlage.getArray("GrafikDarstellungen");
		// Setting the length to 0 empties the graphic list; the Textdefinition array below is
		// emptied the same way.
		grafikDarstellung.setLength(0);
		
		dataAnlage.getReferenceValue("Wechseltext").setSystemObject(null);
		
		Data dynamischerWechseltext = dataAnlage.getItem("DynamischerWechseltext");
		dynamischerWechseltext.getReferenceValue("Font").setSystemObject(null);
		dynamischerWechseltext.getUnscaledValue("TextAusrichtung").set(-1);
		
		Data.Array textDefinition = dynamischerWechseltext.getArray("Textdefinition");
		textDefinition.setLength(0);
		
		return data;
	}

	protected void aktionAbbrechen()
	{
		// Closes this view on its page; aktionSchalten also uses it after a successful send.
		getViewSite().getPage().hideView(this);
	}

	protected void aktionHilfe()
	{
		String contextId = "de.aldenor.buv.plugin.anlagendarstellung.schaltbildVersorgungAutarkProgramm";

		PlatformUI.getWorkbench().getHelpSystem().displayHelp(contextId);
	}

	/**
	 * The superclass releases its own resources.
	 */
	public void dispose()
	{
		super.dispose();
	}

	public void setFocus()
	{
		// _composite is null until createPartControl has run.
		if(_composite != null)
		{
			_composite.setFocus();
		}
	}

	@Override
	public GraphicalViewer getGraphicalViewer()
	{
		// Returns the viewer of the selected tab's composite. It needs a selected tab with a built
		// child 0, which is why registriereActions runs only when tabs exist.
		CTabItem itemSel = _tabFolder.getSelection();
		Composite cSel = (Composite)itemSel.getControl();
		CompositeSchaltbildVersorgungAutarkProgramm tabComp = 
			(CompositeSchaltbildVersorgungAutarkProgramm)cSel.getChildren()[0];
		
		return tabComp.getGraphicalViewer();
	}

	@Override
	public void setGraphicalViewer(GraphicalViewer graphicalViewer)
	{
		// Stores the viewer in the selected tab's composite, not in this view, so other tabs keep
		// their own viewers.
		CTabItem itemSel = _tabFolder.getSelection();
		Composite cSel = (Composite)itemSel.getControl();
		CompositeSchaltbildVersorgungAutarkProgramm tabComp = 
			(CompositeSchaltbildVersorgungAutarkProgramm)cSel.getChildren()[0];

		tabComp.setGraphicalViewer(graphicalViewer);
		
	}

	@Override
	public Object getAdapter(Class adapter)
	{
		// GraphicalViewer and EditPartViewer both give the selected tab's viewer; ILegende gets a
		// new Legende wrapper on every call.
		if(adapter == GraphicalViewer.class || adapter == EditPartViewer.class)
		{
			return getGraphicalViewer();
		}
		else if(adapter == CommandStack.class)
		{
			return getCommandStack();
		}
		else if(adapter == EditDomain.class)
		{
			return getEditDomain();
		}
		else if(adapter == ActionRegistry.class)
		{
			return getActionRegistry();
		}
		else if(adapter == ILegende.class)
		{
			return new Legende(this);
		}
		else
		{
			return super.getAdapter(adapter);
		}
	}

	/**
	 * Does nothing, so this view performs no viewer setup through this hook.
	 */
	@Override
	protected void initializeGraphicalViewer()
	{
	}

	@Override
	protected CommandStack getCommandStack()
	{
		// Taken from the edit domain of the selected tab's viewer, so undo and redo follow the
		// active tab. Assert throws if that domain has no command stack.
		CTabItem itemSel = _tabFolder.getSelection();
		Composite cSel = (Composite)itemSel.getControl();
		CompositeSchaltbildVersorgungAutarkProgramm tabComp = 
			(CompositeSchaltbildVersorgungAutarkProgramm)cSel.getChildren()[0];
		
		CommandStack stack = tabComp.getGraphicalViewer().getEditDomain().getCommandStack();
		Assert.isNotNull(stack, "Command Stack nicht verfügbar.");

		return stack;
	}

}
