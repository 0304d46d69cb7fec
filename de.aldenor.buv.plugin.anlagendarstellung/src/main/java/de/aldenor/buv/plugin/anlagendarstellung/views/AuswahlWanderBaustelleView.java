/*
 * Shows the programs of one Wanderbaustelle, the one whose name equals the view's secondary id,
 * lets the user tick programs on or off, and sends the resulting change requests.
 * getListeWanderbaustellen2 reads site arrays and the referenced program parameters over the
 * data-distribution connection. wanderBaustelleInListeAnzeigen puts the first matching site into
 * the tree and keeps it in aktuelleWbs, which isDirty, aktionAbbrechen and versendeDaten all read.
 * Selecting a row pushes that program's data into the linked ZustandsDarstellungSonderProgramm
 * view. The view is registered as a data-update listener from createPartControl until dispose, so
 * incoming program, answer and site records rebuild the tree and restore the selection.
 */
package de.aldenor.buv.plugin.anlagendarstellung.views;

import de.aldenor.buv.plugin.anlagendarstellung.Activator;
import de.aldenor.buv.plugin.anlagendarstellung.daVDataUpdateListener.DaVDataUpdateEvent;
import de.aldenor.buv.plugin.anlagendarstellung.daVDataUpdateListener.DaVDataUpdateListener;
import de.aldenor.buv.plugin.anlagendarstellung.daVDataUpdateListener.IDaVDataUpdateListener;
import de.aldenor.buv.plugin.anlagendarstellung.dav.DaVKommunikationDobj;
import de.aldenor.buv.plugin.anlagendarstellung.dav.ImageFactory;
import de.aldenor.buv.plugin.anlagendarstellung.sonderprogramm.Programm;
import de.aldenor.buv.plugin.anlagendarstellung.sonderprogramm.SonderProgramm;
import de.aldenor.buv.plugin.anlagendarstellung.sonderprogramm.Wanderbaustelle;
import de.galvedex.sba.plugin.login.urlasser.UrlasserDialog;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.DataDescription;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.dav.daf.main.config.SystemObjectType;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.Assert;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.commands.CommandStack;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.CheckboxCellEditor;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITableFontProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.TreeViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IViewSite;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.ViewPart;

/******************************************************************************************************************************************************
 * 
 * <p>
 * Klasse AuswahlWanderBaustelleView
 * </p>
 *******************************************************************************************************************************************************/
public class AuswahlWanderBaustelleView
extends ViewPart
implements IDaVDataUpdateListener
{
	/**
	 * Workbench id of this view; several instances can exist side by side, told apart only by the
	 * secondary id that init stores.
	 */
	public static String ID =
			"de.aldenor.buv.plugin.anlagendarstellung.auswahlWanderBaustelleView";

	/**
	 * Kept so setFocus has a control to focus and so the help context can be bound to it.
	 */
	private Composite _parent;
	private Composite compositeTop;

	private ZustandsDarstellungSonderProgramm _contentsView; // View,dem die Daten-Selektion bereitgestellt wird.
	/**
	 * Filled by aktionSelektion and read by selektionWiederHerstellen; the key is the contents
	 * view's secondary id, not this view's own.
	 */
	private Map<String, Object> _mapSelection = new HashMap<String, Object>(); // Hält für jede sekundäre View-ID den zuletzt ausgewählten Eintrag
	/**
	 * Written only by sichereExpandierteObjekte, under the same kind of key as the selection map.
	 */
	private Map<String, Object[]> _mapExpandiert = new HashMap<String, Object[]>(); // Hält für jede sekundäre View-ID die aufgeklappten Elemente
	/**
	 * Only read and written through getTvFilter, setTvFilter and sichereExpandierteObjekte; the
	 * tree actually built in this view is held in _tvFilter2.
	 */
	private TreeViewer _tvFilter; // Viewer
	private final String _alle = "Alle Sonderprogramm-Typen"; // default-Eintrag in der Combo
	private final String _defaultText = "Suchkriterium eingeben";
	
	// interne Combo-Komponente für Sonderprogramm-Filter
	private Combo _comboObjTypFilter;

	// äussere Gruppe
	private Group _grpAuswahl;

	// interne Text-Komponente für Namen-Filter
	private Text _textNamen;
	
	/**
	 * Tree built by createGroupTree2; its input is a List<Wanderbaustelle> holding at most one
	 * site, set by wanderBaustelleInListeAnzeigen.
	 */
	private TreeViewer _tvFilter2; // Viewer
	
	// interne Combo-Komponente für Sonderprogramm-Filter
	private Combo _comboObjTypFilter2;

	// interne Text-Komponente für Namen-Filter
	private Text _textNamen2;
	
	/**
	 * Name of the Wanderbaustelle this instance shows; every lookup compares site names against
	 * it, so a view opened without a secondary id matches nothing.
	 */
	private String                  _secondaryId;      // secondaryId dieser View

	// 2te Zeile
	private Composite _composite3;
	// Anzeigeknöpfe
	private Composite _compositeButton3;

	// Buttonleiste
	private Button _buttonOk;
	private Button _buttonUbernehmen;
	private Button _buttonAbbrechen;
	private Button _buttonHilfe;
	
	/**
	 * Site currently shown in the tree; its Programm objects carry the unsent checkbox state, so
	 * replacing it without the carry-over in wanderBaustelleInListeAnzeigen would drop pending
	 * edits.
	 */
	private Wanderbaustelle aktuelleWbs;
	
	/**
	 * Set once in createPartControl; when it is null, getListeWanderbaustellen2 returns null and
	 * the tree stays empty.
	 */
	private ClientDavInterface _connection;
	
	/**
	 * Created once per class load and shared by all instances of the view; the Status column draws
	 * these images instead of a native checkbox.
	 */
	private static final Image CHECKED = Activator.getImageDescriptor("icons/checkbox_yes.png").createImage(); //$NON-NLS-1$;
	private static final Image UNCHECKED = Activator.getImageDescriptor("icons/checkbox_no.png").createImage(); //$NON-NLS-1$;
	
	/**
	 * Shared parser for the day.month.year hour:minute:second text that compareProgramm turns into
	 * milliseconds.
	 */
	private static final SimpleDateFormat _sdf = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");

	/****************************************************************************************************************************************************
	 * @see org.eclipse.ui.part.ViewPart#init(org.eclipse.ui.IViewSite)
	 ***************************************************************************************************************************************************/
	@Override
	public void init(final IViewSite site) throws PartInitException
	{
		// The secondary id must be stored here, before createPartControl runs, because the first
		// list load already filters by it.
		super.init(site);
		_secondaryId = site.getSecondaryId();
	}
	/**
	 * @see org.eclipse.ui.part.WorkbenchPart#createPartControl(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	public void createPartControl(Composite parent)
	{
		this._parent = parent;
		// The connection is fetched before the tree is built and filled, since
		// wanderBaustelleInListeAnzeigen reads data through it at once.
		_connection = DaVKommunikationDobj.getInstanz().holeDaVVerbindung();
		
		// Binds the same help context id that aktionHilfe opens.
		PlatformUI.getWorkbench().getHelpSystem().setHelp(this._parent, "de.aldenor.buv.plugin.anlagendarstellung.auswahlWanderBaustelle"); //$NON-NLS-1$
		parent.setLayout(new GridLayout());
		
		// Builds the tree first and the button row below it, both inside compositeTop.
		createCompositeTop(parent);
		
		// Anmelden als Update-Listener
		DaVDataUpdateListener.getInstanz().addDaVDataUpdateListener(this);
		
		// Liste der Wanderbaustellen anzeigen
		wanderBaustelleInListeAnzeigen();
	}

	/**
	 * @see org.eclipse.ui.part.WorkbenchPart#setFocus()
	 */
	@Override
	public void setFocus()
	{
		// createPartControl may not have run yet, so _parent can still be null.
		if (_parent != null) {
			_parent.setFocus();
		}
	}
	
	/**
	 * Fills the parent with a composite that takes all spare space in both directions, so the tree
	 * can grow with the view.
	 */
	private void createCompositeTop(final Composite parent)
	{
		final GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessVerticalSpace = true;
		gridData.grabExcessHorizontalSpace = true;
		gridData.verticalAlignment = SWT.FILL;

		this.compositeTop = new Composite(parent, SWT.NONE);
		this.compositeTop.setLayout(new GridLayout());
		this.compositeTop.setLayoutData(gridData);
		
		// Order matters for the GridLayout: the tree comes first and sits above the button row
		// created next.
		createGroupTree2(this.compositeTop);
		
		createCompositeButton();
	}
	
	/*****************************************************************************************************************************************************
	 * Schließt die View ohne Schalthandlung; bei vorhandenen Änderungen wird vorher nachgefragt.
	 ****************************************************************************************************************************************************/
	protected void aktionAbbrechen()
	{
		// Without pending checkbox changes (see isDirty) the view closes straight away.
		if (!isDirty()) {
			// Keine Änderungen, einfach das fenster schließen
			PlatformUI.getWorkbench().
				getActiveWorkbenchWindow().
				getActivePage().
				hideView(this);
			return;
		}
		
		// Each prompt is parented to a new Shell on the current display rather than to the view's
		// own shell.
		MessageBox mb = new MessageBox(new Shell(Display.getCurrent()), 
				SWT.ICON_INFORMATION
				| SWT.YES
				| SWT.NO);
		mb.setText("Fehler Schliessen");
		mb.setMessage("Es wurden Änderungen vorgenommen: \nSollen diese verworfen werden?");
		int open = mb.open();
		
		// Only YES closes the view; NO leaves it open with the pending target states still set.
		if (open == SWT.YES) {
			PlatformUI.getWorkbench().
				getActiveWorkbenchWindow().
				getActivePage().
				hideView(this);
		}
	}
	
	/*****************************************************************************************************************************************************
	 * Anzeige der Hilfe zu diesem Programm.
	 ****************************************************************************************************************************************************/
	private void aktionHilfe()
	{
		// Same context id as the one bound to the view in createPartControl.
		String contextId = "de.aldenor.buv.plugin.anlagendarstellung.auswahlWanderBaustelle"; //$NON-NLS-1$
		PlatformUI
			.getWorkbench()
			.getHelpSystem()
			.displayHelp(contextId);
	}
	
	/*****************************************************************************************************************************************************
	 * Text in der Überschrift setzen.
	 ****************************************************************************************************************************************************/
	private void setGroupAuswahlText()
	{
		// Nothing is done while no contents view is linked, or when the group is missing, disposed
		// or the part name is null.
		if (_contentsView != null) {
			String partName = _contentsView.getPartName();

			if (_grpAuswahl != null && !_grpAuswahl.isDisposed() && partName != null) {
				_grpAuswahl.setText("Auswahl " + partName);
			}
		}
	}
	
	/**
	 * Reloads the full site list and returns the first site whose bezeichnung equals the record's
	 * typBezeichnung text; returns null when the record has no data or no name matches. Each call
	 * goes through getListeWanderbaustellen2 and therefore reads again over the connection.
	 */
	private Wanderbaustelle holeWanderBaustelleVonResultData(final String secId, final ResultData result)
	{
		List<Wanderbaustelle> listeProgramme = getListeWanderbaustellen2();

		for (Wanderbaustelle programmart : listeProgramme) {
			if (result.hasData()) {
				Data data = result.getData();
				String text = data.getItem("typBezeichnung").asTextValue().getText();
				
				if (programmart.bezeichnung.equals(text)) {
					return programmart;
				}
			}
		}

		return null;
	}
	
	/**
	 * Acts only when a selection was remembered for secId. If pid is known in the contents view's
	 * program map, the remembered object is replaced by a fresh Programm built from that newer
	 * record. It then walks the current tree input: a remembered site is matched by name, a
	 * remembered program by its system object's pid. The first match is selected, revealed and the
	 * tree refreshed; with no match the selection is left as it is.
	 */
	private void selektionWiederHerstellen(final String secId, final String pid) {
		if (_mapSelection.containsKey(secId)) {
			Object obj = _mapSelection.get(secId);
			
			if ((pid != null) && (_contentsView.getSonderProgrammMap().containsKey(pid))) {
				ResultData result = _contentsView.getSonderProgrammMap().get(pid);
				Wanderbaustelle parent = holeWanderBaustelleVonResultData(secId, result);
				
				if (parent != null) {
					obj = new Programm(parent, result);
				}
			}
			
			// The input is always the list set by wanderBaustelleInListeAnzeigen; it is null
			// before the first load.
			List<Wanderbaustelle> input = (List<Wanderbaustelle>) _tvFilter2.getInput();

			if (input != null) {
				for (Wanderbaustelle programmart : input) {
					if (obj instanceof Wanderbaustelle) {
						Wanderbaustelle art = (Wanderbaustelle) obj;

						if (art.bezeichnung.equals(programmart.bezeichnung)) {
							_tvFilter2.setSelection(new StructuredSelection(
									programmart), true);
							_tvFilter2.refresh();
							return;
						}
					} else if (obj instanceof Programm) {
						Programm prg = (Programm) obj;
						Collection<Programm> programme = programmart
							.getProgramme();

						for (Programm programm : programme) {
							String pid1 = programm
								.result.getObject().getPid();
							String pid2 = prg.result.getObject().getPid();

							// Matching by pid instead of object identity is needed because each
							// reload creates new Programm instances.
							if (pid1.equals(pid2)) {
								_tvFilter2.setSelection(
										new StructuredSelection(programm), true);
								_tvFilter2.refresh();
								return;
							}
						}
					}
				}
			}
		}
	}
	
/*****************************************************************************************************************************************************
 * Wird aufgerufen, wenn die View geschlossen wird.
 ****************************************************************************************************************************************************/
@Override
public void dispose()
{
	// Deregistering here stops further daVDataUpdate calls on a view whose widgets are being
	// disposed.
	super.dispose();
	DaVDataUpdateListener.getInstanz().removeDaVDataUpdateListener(this);
	IWorkbenchWindow dw = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
	IWorkbenchPage page = dw.getActivePage();
	
	if (page != null) {
		// Every ZustandsDarstellungSonderProgramm on the active page is reset to "no selection";
		// getView(true) restores any of those views that are not yet instantiated so the reset
		// reaches it too.
		IViewReference[] refs = page.getViewReferences();
		
		if (refs != null) {
			for (IViewReference ref : refs) {
				IViewPart view = ref.getView(true);
				
				if (view instanceof ZustandsDarstellungSonderProgramm) {
					((ZustandsDarstellungSonderProgramm) view).aktualisiereSichtKeineSelektion();
				}
			}
		}
	}
}
/******************************************************************************************************************************************************/

public void wanderBaustelleInListeAnzeigen()
{
	// Update events can arrive before the tree exists or after it is disposed; in both cases this
	// method does nothing.
	if (this._tvFilter2 != null && !_tvFilter2.getTree().isDisposed()) {
		List<Wanderbaustelle> input = getListeWanderbaustellen2();

		// null means there is no connection; it is treated like an empty result, so the tree is
		// cleared.
		if (input == null) {
			input = new ArrayList<Wanderbaustelle>();
		}
		List<Wanderbaustelle> input2 = new ArrayList<Wanderbaustelle>();
		
		for (Wanderbaustelle wbs : input) {
			// The tree shows at most the first site whose name equals the secondary id. That site
			// also becomes the one checked for changes and sent. Checkbox changes not yet sent are
			// carried over to its new programs while they still differ from the new state.
			if (wbs.bezeichnung.equals(this._secondaryId)) {
				input2.add(wbs);
				if (this.aktuelleWbs != null) {
					for (Programm alt : this.aktuelleWbs.getProgramme()) {
						for (Programm neu : wbs.getProgramme()) {
							// Example: the user unticks an active program, giving aktiv false and
							// target "Erstellt". If the reloaded program still reports active,
							// aktiv differs and the new object takes false and "Erstellt". Once a
							// reload reports it inactive, aktiv is equal, nothing is copied, and
							// the new object keeps the state it was built with. A target of " - "
							// is never carried over.
							if (!alt.getStandSoll().equals(" - ") && !alt.isAktiv().equals(neu.isAktiv())
									&& alt.result.getObject().equals(neu.result.getObject())) {
								neu.setAktiv(alt.isAktiv());
								neu.setStandSoll(alt.getStandSoll());
							}
						}
					}
				}
				// aktuelleWbs only changes when a matching site was found; with no match the
				// previous site and its pending state stay in place while the tree is emptied.
				this.aktuelleWbs = wbs;
				break;
			}
		}
		
		// The content provider turns the list into root rows, one per site, with the site's
		// programs below it.
		this._tvFilter2.setInput(input2);

		// setSelection notifies the selection listener, so aktionSelektion records the site as the
		// last selection for the linked contents view.
		if (input2.size() > 0) {
			this._tvFilter2.setSelection(new StructuredSelection(input2.get(0)));
		}

		// Tree aufklappen
		_tvFilter2.getTree().setRedraw(false);
		_tvFilter2.expandAll();
		_tvFilter2.getTree().setRedraw(true);
	}
}

/*****************************************************************************************************************************************************
 * Gibt die Liste der Wanderbaustellen zurück, deren Name der secondaryId dieser View entspricht.
 * 
 * @return Liste der Wanderbaustellen oder <code>null</code>, wenn keine Verbindung besteht
 ****************************************************************************************************************************************************/
public List<Wanderbaustelle> getListeWanderbaustellen2()
{
	// Returns null only without a connection; otherwise a list that may be empty. For every object
	// of the direction type it reads the site parameter record, and for every array entry whose
	// Name equals the secondary id it builds one Wanderbaustelle. A name listed under several
	// direction objects therefore produces several entries, of which
	// wanderBaustelleInListeAnzeigen uses only the first.
	if (this._connection != null) {
		AttributeGroup atg1 = this._connection.getDataModel().getAttributeGroup("atg.sswSbaWanderbaustelle");
		AttributeGroup atg2 = this._connection.getDataModel().getAttributeGroup("atg.sswSbaSonderprogramm");
		Aspect asp = this._connection.getDataModel().getAspect("asp.parameterSoll");
		SystemObjectType type = 
				this._connection.getDataModel().getType("typ.sswSbaStreckenBeeinflussungsAnlageRichtung");
		List<SystemObject> elements = type.getElements();
		List<Wanderbaustelle> ret = new ArrayList<Wanderbaustelle>();
		
		for (SystemObject systemObject : elements) {
			Data cd = systemObject.
					getConfigurationData(
							systemObject.getDataModel().
							getAttributeGroup("atg.sswSbaStreckenBeeinflussungsAnlageRichtung"));
			cd.getItem("Fahrtrichtung").asTextValue().getValueText();
			// One read for each object of the type, plus one for each referenced program further
			// down, all made on the calling thread.
			ResultData rd =
					this._connection.getData(systemObject, new DataDescription(atg1, asp), 1000L);
					
			// Objects whose site record is missing or empty contribute nothing.
			if (rd != null && rd.hasData()) {
				Data data = rd.getData();
				Data.Array array = data.getItem("Wanderbaustelle").asArray();
				
				for (int i = 0; i < array.getLength(); i++) {
					String name = array.getItem(i).getItem("Name").asTextValue().getValueText();
					
					if (name.equals(this._secondaryId)) {
						SystemObject[] sps = array.getItem(i).
								getItem("Sonderprogramme").
								asReferenceArray().getSystemObjectArray();
						List<ResultData> list = new ArrayList<ResultData>();
						
						for (SystemObject sp : sps) {
							// References to invalid objects and programs without data are left
							// out, so a site can list fewer programs than its record references.
							if (sp.isValid()) {
								ResultData result = this._connection.
										getData(sp, new DataDescription(atg2, asp), 1000L);
				
								if (result != null && result.hasData()) {
									Data data2 = result.getData();
									data2.getItem("Zustand").asTextValue().getValueText();
									list.add(result);
								}
							}
						}
		
						// The site gets only the records that passed the checks above, in the
						// order of the reference array.
						ret.add(new Wanderbaustelle(name, list));
					}
				}
			}
		}

		return ret;
	}

	return null;
}

/**
 * Returns null when no contents view is linked; otherwise takes the command stack from the edit
 * domain of the contents view's GraphicalViewer and asserts that it exists.
 */
protected CommandStack getCommandStack()
{
	CommandStack stack = null;

	if (_contentsView != null) {
		GraphicalViewer viewer = (GraphicalViewer) _contentsView
				.getAdapter(GraphicalViewer.class);
		stack = viewer.getEditDomain().getCommandStack();
		Assert.isNotNull(stack, "Command Stack nicht verfügbar."); //$NON-NLS-1$
	}

	return stack;
}

/*****************************************************************************************************************************************************/

private void createGroupTree2(Composite parent)
{
	// Builds a tree with five columns: editable Status checkbox, name, target state, actual state
	// and simulation. Only the first column gets editing support.
	GridData gd = new GridData();
	gd.horizontalAlignment = GridData.FILL;
	gd.grabExcessHorizontalSpace = true;
	gd.verticalAlignment = GridData.FILL;
	gd.grabExcessVerticalSpace = true;

	int treeStyle = SWT.FULL_SELECTION | SWT.BORDER;
	Tree filterTree = new Tree(parent, treeStyle);
	filterTree.setHeaderVisible(true);
	filterTree.setLinesVisible(true);
	filterTree.setLayoutData(gd);

	_tvFilter2 = new TreeViewer(filterTree);
	TreeColumn column0 = new TreeColumn(filterTree, SWT.LEFT);
	column0.setText("Status");
	column0.setWidth(80);
	TreeViewerColumn tvc0 = new TreeViewerColumn(this._tvFilter2, column0);
	// Clicking a Status cell goes through TableColumnEditingSupport, which sets the target state
	// of the program in that row.
	tvc0.setEditingSupport(new TableColumnEditingSupport(this._tvFilter2)); 
	tvc0.setLabelProvider(new ColumnLabelProvider() {
		@Override
		public Image getImage(Object element)
		{
			// Site rows get no image, so only program rows show a checkbox.
			if (element instanceof Programm) {
				Programm prg = (Programm) element;

				if (prg.isAktiv())
				{
					return CHECKED;
				}
				else
				{
					return UNCHECKED;
				}
			}

			return null;
		}

		@Override
		public String getText(Object element)
		{
			// The Status column draws the image only and no text.
			return null;
		}
	});

	TreeColumn column1 = new TreeColumn(filterTree, SWT.LEFT);
	column1.setText("Wanderbaustelle");
	column1.setWidth(230);
	TreeViewerColumn tvc1 = new TreeViewerColumn(this._tvFilter2, column1);
	tvc1.setLabelProvider(new ColumnLabelProvider() {
		public String getText(Object element) {
			return element.toString();
		}

		public Font getFont(Object element) {
			// Fonts come from the JFace font registry by system font name; sites are drawn bold,
			// programs in the normal font.
			FontData fontData = Display.getCurrent().getSystemFont()
					.getFontData()[0];
			String name = fontData.getName();

			if (element instanceof Wanderbaustelle) {
				return JFaceResources.getFontRegistry().getBold(name);
			} else {
				return JFaceResources.getFontRegistry().get(name);
			}
		}
	});
	
	TreeColumn column00 = new TreeColumn(filterTree, SWT.LEFT);
	column00.setText("Stand (Soll)");
	column00.setWidth(80);
	TreeViewerColumn tvc00 = new TreeViewerColumn(this._tvFilter2, column00);
	tvc00.setLabelProvider(new ColumnLabelProvider() {
		public String getText(Object element) {
			if (element instanceof Programm) {
				Programm prg = (Programm) element;
				// Shows " - " while no change is pending for the program, otherwise the target set
				// by the checkbox.
				return prg.getStandSoll();
			}

			return null;
		}
	});
	
	TreeColumn column000 = new TreeColumn(filterTree, SWT.LEFT);
	column000.setText("Stand (Ist)");
	column000.setWidth(80);
	TreeViewerColumn tvc000 = new TreeViewerColumn(this._tvFilter2, column000);
	tvc000.setLabelProvider(new ColumnLabelProvider() {
		public String getText(Object element) {
			if (element instanceof Programm) {
				Programm prg = (Programm) element;
				// Actual state as delivered in the program's data, independent of the checkbox.
				return prg.getStand();
			}

			return null;
		}
	});

	TreeColumn column01 = new TreeColumn(filterTree, SWT.LEFT);
	column01.setText("Simulation");
	column01.setWidth(80);
	TreeViewerColumn tvc01 = new TreeViewerColumn(this._tvFilter2, column01);
	tvc01.setLabelProvider(new ColumnLabelProvider() {
		public String getText(Object element) {
			if (element instanceof Programm) {
				Programm prg = (Programm) element;
				return prg.getSimulation();
			}

			return null;
		}
	});

	// The content provider is set after the columns; the rows appear only once
	// wanderBaustelleInListeAnzeigen sets the input.
	_tvFilter2.setContentProvider(new ProgrammContentProvider2());

	_tvFilter2.addSelectionChangedListener(new ISelectionChangedListener() {
		@Override
		public void selectionChanged(SelectionChangedEvent event) {
			// Each selection change, including the one made when the list is loaded, is passed on
			// to aktionSelektion.
			aktionSelektion(event);
		}
	});

	filterTree.getColumns();
}

/*****************************************************************************************************************************************************
 * Darstellung der Programme.
 ****************************************************************************************************************************************************/
private class ProgrammContentProvider2 implements ITreeContentProvider
{
	/**
	 * Tree shape: a List yields its sites, a site yields its programs, and anything else has no
	 * children.
	 */
	@Override
	public Object[] getChildren(Object parentElement)
	{
		if (parentElement instanceof List) {
			return ((List<?>) parentElement).toArray();
		} else if (parentElement instanceof Wanderbaustelle) {
			return ((Wanderbaustelle) parentElement).getProgramme().toArray();
		}

		return new Object[0];
	}

	@Override
	public Object getParent(Object element)
	{
		// Programs report their site as parent, which the viewer uses to expand the path when a
		// program is revealed; sites are roots and have none.
		if (element instanceof Programm) {
			return ((Programm) element).getParent();
		}

		return null;
	}

	@Override
	public boolean hasChildren(Object element)
	{
		// An empty list or a site without programs shows no expand arrow.
		if (element instanceof List) {
			if (((List<?>) element).size() > 0) {
				return true;
			}

			return false;
		} else if (element instanceof Wanderbaustelle) {
			if (((Wanderbaustelle) element).getProgramme().size() > 0) {
				return true;
			}

			return false;
		}

		return false;
	}

	/**
	 * The input list's elements become the root rows, one per site.
	 */
	@Override
	public Object[] getElements(Object input)
	{
		return getChildren(input);
	}

	@Override
	public void dispose()
	{
	}

	@Override
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput)
	{
	}
}

/*****************************************************************************************************************************************************
 * Darstellung der Programme.
 ****************************************************************************************************************************************************/
private class ProgrammLabelProvider2 implements ITableLabelProvider,
		ITableFontProvider
{
	/**
	 * Table-style label and font provider for a four-column layout: icon, name, state and
	 * simulation, addressed by column index.
	 */
	@Override
	public void addListener(ILabelProviderListener listener)
	{
	}

	@Override
	public void dispose()
	{
	}

	@Override
	public boolean isLabelProperty(Object element, String property)
	{
		return false;
	}

	@Override
	public void removeListener(ILabelProviderListener listener)
	{
	}

	@Override
	public Image getColumnImage(Object element, int columnIndex)
	{
		Image re = null;

		switch (columnIndex) {
		// The state icon replaces the simulation icon: a program whose simulation text contains
		// "Ja" and whose state is "Aktiv" ends up with the active icon.
		case 0:
			if (element instanceof Programm) {
				String simu = ((Programm) element).getSimulation();

				if (simu.contains("Ja")) { //$NON-NLS-1$
					re = ImageFactory.getImage("icons/sp_simu.png");
				}

				String stand = ((Programm) element).getStand();

				if (stand.equals("Aktiv")) { //$NON-NLS-1$
					re = ImageFactory.getImage("icons/sp_aktiv.png");
				} else if (stand.equals("Pause")) { //$NON-NLS-1$
					re = ImageFactory.getImage("icons/sp_pause.png");
				}
			}
		}

		return re;
	}

	@Override
	public String getColumnText(Object element, int columnIndex)
	{
		// Column 0 has no text and column 1 shows the element's text. In column 2 a non-program
		// falls through into the column 3 branch, which also returns null for it.
		switch (columnIndex) {
		case 0:
				break;
				
		case 1:
			return element.toString();
			
			case 2:
				if (element instanceof Programm) {
					return ((Programm) element).getStand();
				}

		case 3:
			if (element instanceof Programm) {
				return ((Programm) element).getSimulation();
			}
			break;

		}

		return null;
	}

	@Override
	public Font getFont(Object element, int columnIndex)
	{
		// Only column 1 changes the font: sites are drawn bold, active programs in italics, and
		// everything else uses the default.
		switch (columnIndex) {
		case 1:
			if (element instanceof Wanderbaustelle) {
				FontData fontData = Display.getCurrent().getSystemFont()
						.getFontData()[0];
				String name = fontData.getName();
				return JFaceResources.getFontRegistry().getBold(name);
			} else if (element instanceof Programm) {
				String stand = ((Programm) element).getStand();

				if (stand.equals("Aktiv")) {
					FontData fontData = Display.getCurrent().getSystemFont()
							.getFontData()[0];
					String name = fontData.getName();
					return JFaceResources.getFontRegistry().getItalic(name);
				}
			}
		}

		return null;
	}
}

/*****************************************************************************************************************************************************/

private int compareProgramm(final String column, final Programm prg1, final Programm prg2)
{
	// Compares two programs by the key named by a column header. Names sort descending, since prg2
	// is compared to prg1; all other keys sort ascending. Example: names "A" and "B" give
	// "B".compareTo("A") > 0, so A comes after B. A timestamp that fails to parse, or an unknown
	// header, leaves the result at 0.
	int ret = 0;

	if (column.equals("Programm-Typ/-Name")) { //$NON-NLS-1$
		ret = prg2.toString().
			compareTo(prg1.toString());
	} else {
		if (column.equals("Änderungszeitpunkt")) { //$NON-NLS-1$
			try {
				Long l1 = _sdf.parse(prg1.
						getZeitpunkt()).getTime();
				Long l2 = _sdf.parse(prg2.
						getZeitpunkt()).getTime();
				ret = l1.compareTo(l2);
			} catch (ParseException e) {
				e.printStackTrace();
			}
		} else {
			if (column.equals("Stand")) { //$NON-NLS-1$
				ret = prg1.getStand().
						compareTo(prg2.getStand());
			} else {
				if (column.equals("Simulation")) { //$NON-NLS-1$
					ret = prg1.getSimulation().
							compareTo(prg2.getSimulation());
				} else {
					if (column.equals("Benutzer")) { //$NON-NLS-1$
						ret = prg1.getBenutzer().
							compareTo(prg2.getBenutzer());
					} else {
						if (column.equals("Ursache")) { //$NON-NLS-1$
							ret = prg1.getUrsache().
								compareTo(prg2.getUrsache());
						} else {
							if (column.equals("Veranlasser")) { //$NON-NLS-1$
								ret = prg1.getVeranlasser().
									compareTo(prg2.getVeranlasser());
							} else {
								System.err.println("else: " + column); //$NON-NLS-1$
							}
						}
					}
				}
			}
		}
	}

	return ret;
}

/******************************************************************************************************************************************************
 * Getter für die ContentsView.
 * @return ZustandsDarstellungSonderProgramm
 *******************************************************************************************************************************************************/
public ZustandsDarstellungSonderProgramm getContentsView()
{
	// Stays null until someone calls setContentsView; without it, selections are neither shown nor
	// remembered.
	return (this._contentsView);
}

/******************************************************************************************************************************************************
 * @param contents Bedienansicht, die die Schaltmöglichkeiten für ein Sonderprogramm anzeigt
 *****************************************************************************************************************************************************/
public void setContentsView(final ZustandsDarstellungSonderProgramm contents)
{
	// Linking this view makes selections drive that view's display and supplies the key used for
	// the remembered selection.
	this._contentsView = contents;
}

/*****************************************************************************************************************************************************/

public TreeViewer getTvFilter()
{
	// Returns the viewer given to setTvFilter, not the tree built in createGroupTree2.
	return (this._tvFilter);
}

/*****************************************************************************************************************************************************/

public void setTvFilter(TreeViewer tvFilter)
{
	this._tvFilter = tvFilter;
}

/*****************************************************************************************************************************************************/

private void aktionSelektion(final SelectionChangedEvent event)
{
	// A selected program is turned into a SonderProgramm via fuelleDatenStruktur; the contents
	// view shows it if it is non-null, and the program is remembered. A selected site is only
	// remembered, and the display is left unchanged. An empty selection or any other element
	// resets the display. Without a linked contents view a program or site selection does nothing
	// at all.
	boolean reset = false;
	IStructuredSelection selection = (IStructuredSelection) event
			.getSelection();

	if (!selection.isEmpty()) {
		Object firstElement = selection.getFirstElement();

		if (firstElement instanceof Programm) {
			Programm prg = (Programm) firstElement;
			ResultData rd = prg.getResult();

			if (this._contentsView != null) {
				SonderProgramm ds = ZustandsDarstellungSonderProgramm
						.fuelleDatenStruktur(this._connection,
								rd);

				if (ds != null) {
					this._contentsView.aktualisiereSicht(ds);
				}

				// Keyed by the contents view's secondary id, so the restore after a reload finds
				// this program again by its pid.
				this._mapSelection.put(
						this._contentsView.getViewSite().getSecondaryId(), prg);
			}
		} else {
			if (firstElement instanceof Wanderbaustelle) {
				Wanderbaustelle wbs = (Wanderbaustelle) firstElement;
				
				if (this._contentsView != null) {
					this._mapSelection.put(
							this._contentsView.getViewSite().getSecondaryId(), wbs);
				}
			} else {
				reset = true;
			}
		}
	} else {
		reset = true;
	}

	if (reset) {
		schaltbildZuruecksetzen();
	}
}

/*****************************************************************************************************************************************************
 * @see de.aldenor.buv.plugin.anlagendarstellung.daVDataUpdateListener.IDaVDataUpdateListener#daVDataUpdate(de.aldenor.buv.plugin.anlagendarstellung.daVDataUpdateListener.DaVDataUpdateEvent)
 ****************************************************************************************************************************************************/
@Override
public void daVDataUpdate(DaVDataUpdateEvent e)
{
	// Handles three attribute groups: program parameters, answers to change requests, and site
	// parameters. Each branch reloads the list and rebuilds the tree only when the record concerns
	// the site named by the secondary id, and returns once its attribute group has been handled.
	ResultData result = e.getResult();
	
	if (result != null) {
		AttributeGroup atg = result.getDataDescription().getAttributeGroup();
		
		if (atg.getPid().
				equals("atg.sswSbaSonderprogramm")) { //$NON-NLS-1$
			Data data = result.getData();

			if (data != null) {
				data.getItem("Fahrtrichtung").asTextValue().getText();

				List<Wanderbaustelle> liste = getListeWanderbaustellen2();
				
				if (liste == null) {
					return;
				}

				for (Wanderbaustelle wbs : liste) {
					// Only the site shown by this view counts, and within it only programs with
					// the same system object as the update; the tree is rebuilt once per such
					// match.
					if (wbs.bezeichnung.equals(this._secondaryId)) {
						Collection<Programm> programme = wbs.getProgramme();

						for (Programm programm : programme) {
							if (programm.result.getObject().equals(result.getObject())) {
								wanderBaustelleInListeAnzeigen();
								
								if (this._contentsView != null) {
									// After the rebuild the selection is restored with the updated
									// program's pid, so the remembered entry is rebuilt from the
									// newest record in the contents view's map.
									selektionWiederHerstellen(
											this._contentsView.getViewSite().getSecondaryId(), //$NON-NLS-1$
											result.getObject().getPid());
								}
							}
						}
					}
				}
				
				return;
			}
		} else {
			if (atg.getPid().
					equals("atg.sswSbaMaßnahmeVorschlagAntwort")) { //$NON-NLS-1$
				Data data = result.getData();

				if (data != null) {
					// The answer names its program through a reference; pid stays null when the
					// reference is empty, and the tree is then never rebuilt.
					SystemObject so = data.
						getItem("Sonderprogramm"). //$NON-NLS-1$
						asReferenceValue().getSystemObject();
					String pid = null;

					if (so != null) {
						pid = so.getPid();
					}

					List<Wanderbaustelle> liste = getListeWanderbaustellen2();
					
					if (liste == null) {
						return;
					}

					for (Wanderbaustelle wbs : liste) {
						if (wbs.bezeichnung.equals(this._secondaryId)) {
							Collection<Programm> programme = wbs.getProgramme();

							for (Programm programm : programme) {
								if (programm.result.getObject().equals(so)) {
									String status = data.
										getItem("Status").asTextValue().getText(); //$NON-NLS-1$
									
									// Only an answer whose status is "gelöscht" for one of this
									// site's programs rebuilds the tree; any other status leaves
									// it unchanged.
									if (status.equals("gelöscht") && pid != null) {
										wanderBaustelleInListeAnzeigen();
										
										if (this._contentsView != null) {
											// The restore receives the pid of the object the
											// answer record was published for.
											selektionWiederHerstellen(
													this._contentsView.getViewSite().getSecondaryId(), //$NON-NLS-1$
													result.getObject().getPid());
										}
									}
								}
							}
						}
					}

					return;
				}
			} else {
				if (atg.getPid().
						equals("atg.sswSbaWanderbaustelle")) {
					// For site records the whole array is searched; each entry named like the
					// secondary id rebuilds the tree, but only while a contents view is linked,
					// and no selection is restored.
					SystemObject so = result.getObject();
					atg = 
							so.
							getDataModel().
							getAttributeGroup("atg.sswSbaStreckenBeeinflussungsAnlageRichtung");
					so.getConfigurationData(atg);
					
					if (result.hasData()) {
						Data data = result.getData();
						Data.Array array = data.getItem("Wanderbaustelle").asArray();
						
						for (int i = 0; i < array.getLength(); i++) {
							String name = array.getItem(i).getItem("Name").asTextValue().getValueText();
							
							if (name.equals(this._secondaryId)) {
								if (this._contentsView != null) {
									wanderBaustelleInListeAnzeigen();
								}
							}
						}

						return;
					}
				}
			}
		}
	}
}

/*****************************************************************************************************************************************************
 * Einfügen der Buttons.
 ****************************************************************************************************************************************************/
private void createCompositeButton()
{
	// Full-width row under the tree that holds the button bar.
	GridData gridData = new GridData();
	gridData.horizontalAlignment = GridData.FILL;
	gridData.grabExcessHorizontalSpace = true;

	_composite3 = new Composite(this.compositeTop, SWT.NULL);
	_composite3.setLayout(new GridLayout());
	_composite3.setLayoutData(gridData);

	createCompositeButton3();
}

/*****************************************************************************************************************************************************
 * Zeile 2 enthält die Knöpfe
 ****************************************************************************************************************************************************/
private void createCompositeButton3()
{
	// Buttons are right-aligned through GridData.END and wrap onto a new row when the view is too
	// narrow.
	RowLayout rowLayout = new RowLayout();
	rowLayout.justify = false;
	rowLayout.wrap = true;
	rowLayout.pack = false;

	GridData gridData = new GridData();
	gridData.horizontalAlignment = GridData.END;
	gridData.grabExcessHorizontalSpace = true;
	gridData.verticalAlignment = GridData.CENTER;

	_compositeButton3 = new Composite(_composite3, SWT.NULL);
	_compositeButton3.setLayout(rowLayout);
	_compositeButton3.setLayoutData(gridData);

	// Ok-Button
	_buttonOk = new Button(_compositeButton3, SWT.NULL);
	_buttonOk.setText("Ok");
	// The action runs on the mouse press itself, before the button is released.
	_buttonOk.addMouseListener(new MouseAdapter() {
		@Override
		public void mouseDown(MouseEvent e)
		{
			super.mouseDown(e);
			// OK sends the pending changes and closes the view only when sending succeeds.
			aktionSchalten();
		}
	});

	// Übernehmen-Button
	_buttonUbernehmen = new Button(_compositeButton3, SWT.NULL);
	_buttonUbernehmen.setText("Übernehmen");
	_buttonUbernehmen.addMouseListener(new MouseAdapter() {
		@Override
		public void mouseDown(MouseEvent e)
		{
			super.mouseDown(e);
			// Übernehmen sends the pending changes but leaves the view open.
			aktionUebernehmen();
		}
	});

	// Abbrechen-Button
	_buttonAbbrechen = new Button(_compositeButton3, SWT.NULL);
	_buttonAbbrechen.setText("Abbrechen");
	_buttonAbbrechen.addMouseListener(new MouseAdapter() {
		@Override
		public void mouseDown(MouseEvent e)
		{
			super.mouseDown(e);
			// Abbrechen asks before discarding pending changes; see aktionAbbrechen.
			aktionAbbrechen();
		}
	});

	// Hilfe-Button
	_buttonHilfe = new Button(_compositeButton3, SWT.NULL);
	_buttonHilfe.setText("Hilfe");
	_buttonHilfe.addMouseListener(new MouseAdapter() {
		@Override
		public void mouseDown(MouseEvent e)
		{
			super.mouseDown(e);
		}
	});
}

/**
 * Checkbox editing for the Status column. canEdit allows every row, but getValue and setValue
 * handle Programm rows only, so nothing changes on a site row. Setting a value stores the new tick
 * and derives the pending target state from the program's actual state.
 */
private class TableColumnEditingSupport extends EditingSupport {

	private CheckboxCellEditor _cellEditor;
	private TreeViewer _viewer;

	public TableColumnEditingSupport(TreeViewer viewer) {
		// The superclass and the cell editor are bound to _tvFilter2, while updates after an edit
		// go to the viewer passed in.
		super(_tvFilter2);
		this._cellEditor = new CheckboxCellEditor(_tvFilter2.getTree(), SWT.NONE);
		this._viewer = viewer;
	}

	@Override
	protected CellEditor getCellEditor(Object element) {
		return _cellEditor;
	}

	@Override
	protected boolean canEdit(Object element) {
		return true;
	}

	@Override
	protected Object getValue(Object element) {
		if (element instanceof Programm) {
			Programm prg = (Programm) element;
			return prg.isAktiv();
		} else {
			return null;
		}
	}

	@Override
	protected void setValue(Object element, Object value) {
		if ((value instanceof Boolean) && (element instanceof Programm)) {
			Programm prg = (Programm) element;
			Boolean aktiv = (Boolean) value;
			String stand = prg.getStand();
			// " - " means no pending change; isDirty, versendeDaten and the carry-over on reload
			// all test for this exact text.
			String standSoll = " - ";
			
			// Examples: actual "Pause" and ticked gives target "Aktiv"; actual "Aktiv" and
			// unticked gives "Erstellt"; ticking an already active program or unticking an
			// inactive one gives " - ".
			if (aktiv)
			{
				if (!stand.equals("Aktiv"))
				{
					standSoll = "Aktiv";
				}
			}
			else
			{
				if (stand.equals("Aktiv"))
				{
					standSoll = "Erstellt";
				}
			}
			
			prg.setAktiv((Boolean) value);
			prg.setStandSoll(standSoll);
			// Passing null properties refreshes all labels of the row, so both the checkbox image
			// and the target text are redrawn.
			_viewer.update(element, null);
		}
	}

}

/**
 * Setzt die Darstellung in der Inhalts-View auf "keine Selektion" zurück.
 */
private void schaltbildZuruecksetzen()
{
	// Schaltbild-Objekt leeren
	if (this._contentsView != null)
	{
		// Clears the display in the linked view; when no view is linked nothing happens.
		this._contentsView.aktualisiereSichtKeineSelektion();
	}
}

/******************************************************************************************************************************************************/

/**
 * Merkt sich die aufgeklappten Elemente unter der sekundären ID der Inhalts-View.
 * 
 * @param element Elemement, dessen Status geändert wurde (entweder expand oder collapse)
 * @param expanded true für einen expand und false für einen collapse
 */
private void sichereExpandierteObjekte(final Object element, final boolean expanded)
{
	// Starts from the viewer's expanded elements, adds element on expand if it is absent and
	// removes it on collapse if it is present. The result is stored under the contents view's
	// secondary id, so a contents view must be linked.
	Object[] objs = _tvFilter.getExpandedElements();
	List<Object> list = new ArrayList<Object>();

	for (Object item : objs) {
		list.add(item);
	}

	boolean inBearbeitung = false;

	if (expanded) {
		if (!list.contains(element)) {
			inBearbeitung = true;
			list.add(element);
		}
	} else {
		if (list.contains(element) && !inBearbeitung) {
			list.remove(element);
		}
	}

	_mapExpandiert.put(
			this._contentsView.getViewSite().getSecondaryId(), list.toArray());
}

public boolean isDirty()
{
	// A change is pending as soon as one program of the current site has a target other than " -
	// "; with no site loaded the answer is false.
	if (aktuelleWbs != null) {
		Collection<Programm> programme = this.aktuelleWbs.getProgramme();
		
		for (Programm prg : programme) {
			if (!prg.getStandSoll().equals(" - ")) {
				return true;
			}
		}
	}
	
	return false;
}

/**
 * Führt OK aus.
 */
protected void aktionSchalten()
{
	// The view closes only when versendeDaten reports success; otherwise it stays open and the
	// message explains why.
	if (versendeDaten()) {
		PlatformUI.getWorkbench().
			getActiveWorkbenchWindow().
			getActivePage().
			hideView(this);
		return;
	}
	
	MessageBox mb = new MessageBox(new Shell(Display.getCurrent()), 
			SWT.ICON_INFORMATION
			| SWT.OK);
	mb.setText("Fehler Urlasser");
	mb.setMessage("Objekt konnte nicht versendet werden: \nEventuell kein Programm ausgewählt");
	mb.open();
}

/**
 * Führt Übernehmen aus.
 */
protected void aktionUebernehmen()
{
	// Same sending path as OK, but the view stays open after success.
	if (versendeDaten()) {
		return;
	}
	
	MessageBox mb = new MessageBox(new Shell(Display.getCurrent()), 
			SWT.ICON_INFORMATION
			| SWT.OK);
	mb.setText("Fehler Urlasser");
	mb.setMessage("Objekt konnte nicht versendet werden: \nEventuell keinen Programm ausgewählt");
	mb.open();
}

/**
 * Returns false at once when no site is loaded. Otherwise it builds one request record for each
 * program with a pending target, addressed to the object whose pid is stored under
 * "streckenBeeinflussungsAnlage" in the preferences. It shows the list in UrlasserDialog and
 * returns that dialog's OK result.
 */
private boolean versendeDaten()
{
	if (aktuelleWbs != null) {
		AttributeGroup atg = this._connection.getDataModel().
				getAttributeGroup("atg.sswSbaMaßnahmeVorschlagAnforderung");
		Aspect asp = this._connection.getDataModel().
				getAspect("asp.sswSbaAnforderung");
		
		SystemObject object = null;
		IPreferenceStore store = Activator.getDefault().getPreferenceStore();
		String pidSba = store.getString("streckenBeeinflussungsAnlage");
		
		// With an empty preference or an unknown pid, object stays null; no records are added, but
		// the dialog is still shown with an empty list.
		if (pidSba != null && pidSba.length() > 0) {
			object = this._connection.getDataModel().
					getObject(pidSba);
		}
		
		List<ResultData> list = new ArrayList<ResultData>();
		Collection<Programm> programme = this.aktuelleWbs.getProgramme();
		
		for (Programm prg : programme) {
			if (!prg.getStandSoll().equals(" - ")) {
				ResultData result = prg.result;
				
				if (result != null && result.hasData()) {
					SonderProgramm sonderprogramm = ZustandsDarstellungSonderProgramm.
							fuelleDatenStruktur(this._connection, result);
					// Each request is sent as a change of the existing program.
					sonderprogramm.
						setGewaehlteSonderProgrammAktion(
								de.aldenor.buv.plugin.anlagendarstellung.sonderprogramm.SonderProgramm.
								EnumSonderProgrammAktion.Ändern);
					
					Boolean[] betriebsArt = sonderprogramm.getBetriebsArt();
					
					if (!prg.getStandSoll().equals(" - ")) {
						// The second entry of the operating-mode flags takes the checkbox value;
						// arrays shorter than two entries are left unchanged.
						if (betriebsArt != null && betriebsArt.length > 1) {
							betriebsArt[1] = prg.isAktiv();
							sonderprogramm.setBetriebsArt(betriebsArt);
						}
					}
					
					Data data = this._connection.
							createData(atg);
					ZustandsDarstellungSonderProgramm.schreibeData(this._connection, sonderprogramm, false, data);
					// Defaults to the number of blockings in the program's data. When the contents
					// view shows the same program, its stage count wins instead: 3 blockings in
					// the data but 4 stages on screen writes 4. The switching picture is then
					// taken from the display as well.
					int length = sonderprogramm.getSperrungen().length;
					
					if (this._contentsView != null && this._contentsView.getSonderProgrammDatensatz() != null) {
						SonderProgramm sonderProgrammausdarstellung = this._contentsView.getSonderProgrammDatensatz();
						String pid = sonderProgrammausdarstellung.getPid();
						
						if (pid.equals(sonderprogramm.getPid()))
						{
							int stufen = this._contentsView.
									getCompositeParameterStufen().
									bestimmeAnzahlStufen();
							
							if (length != stufen) {
								length = stufen;
							}
							
							this._contentsView.
								holeSchaltbildAusDarstellung(
										this._connection, sonderprogramm);
						}
					}
					
					// Sections and switching picture are written after the length is decided, so
					// they match what the contents view shows.
					ZustandsDarstellungSonderProgramm.schreibeDataStreckenAbschnitt(sonderprogramm, data, length);
					ZustandsDarstellungSonderProgramm.schreibeDataSchaltbild(sonderprogramm, data);
					
					if (object != null) {
						// Each record is stamped with the current time and the request aspect.
						ResultData resultData =
								new ResultData(object, 
										new DataDescription(atg, asp), (new Date()).getTime(), data);
						list.add(resultData);
					}
				}
			}
		}
		
		UrlasserDialog urlasserDialog = 
				new UrlasserDialog(PlatformUI.
						getWorkbench().
						getDisplay().
						getActiveShell());
		// The dialog decides the outcome: its OK result is what aktionSchalten and
		// aktionUebernehmen see as success.
		Boolean schließenOk = urlasserDialog.anzeigen(list).getEingabeOk();
		return schließenOk;
	}

	return false;
}

}
