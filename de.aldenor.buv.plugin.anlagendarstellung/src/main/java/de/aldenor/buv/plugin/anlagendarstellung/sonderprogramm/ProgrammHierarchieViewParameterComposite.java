/*
 * Shows the menu hierarchy of special programs stored in a parameter of one system object as a
 * tree, and lets the user edit it with a column of buttons. The constructor gets the data
 * distributor connection and builds the tree viewer and buttons, and aktualisiereBaum then reads
 * the parameter. getListeProgrammHierarchie turns each Menü entry into a ProgrammHierarchie,
 * initMapHierarchie indexes them by name, and erzeugeUndSetInput hands the root entries to the
 * viewer. The content provider resolves sub-menus through the shared _mapHierarchie, so every
 * action that adds, renames or removes a hierarchy keeps that map in step with the tree. Button
 * enablement is recomputed by updateButtons from the current SWT tree selection.
 */
package de.aldenor.buv.plugin.anlagendarstellung.sonderprogramm;

import com.bitctrl.lib.eclipse.emf.viewers.EmfLabelProvider;

import de.aldenor.buv.plugin.anlagendarstellung.dav.DaVKommunikationDobj;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.Data.Array;
import de.aldenor.dav.daf.main.DataDescription;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.dav.daf.main.config.SystemObjectType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.eclipse.gef.ui.actions.ActionRegistry;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.IFontProvider;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.swt.widgets.Widget;
import org.eclipse.ui.dialogs.ElementListSelectionDialog;

/**
 * Klasse zum Darstellen der Parameter zu Programm und Hierarchie
 */
public class ProgrammHierarchieViewParameterComposite extends Composite {
	// Verbindung zum Datenverteier
	private ClientDavInterface _connection;

	/**
	 * The raw SWT tree behind the viewer; the move, copy and delete actions work on its TreeItems
	 * directly as well as through the viewer.
	 */
	private Tree _tree;
	private Composite _compositeInhalt;

	private Composite _compositeButtons;
	private Button _buttonHinzufuegen;
	private Button _buttonLoeschen;
	private Button _buttonHoch;
	private Button _buttonRunter;
	private Button _buttonKopieren;
	private MenuManager _kontextMenuMgr;
	private ActionRegistry _actionRegistry;
	private Button _buttonHierarchieHinzufuegen;
	private Button _buttonUmbenennen;
	private SystemObject _systemObject;

	// Tree
	private TreeViewer _tvProgrammHierarchie;

	/**
	 * Hierarchies keyed by their bezeichnung; a later entry with the same name replaces an earlier
	 * one. It stays null until the first read that returns data or the first added hierarchy, and the content provider resolves
	 * sub-menu names only through this map.
	 */
	private Map<String, ProgrammHierarchie> _mapHierarchie = null;

	/**
	 * Parameter of the displayed system object that carries the Menü array (Name, UnterMenü,
	 * Sonderprogramme).
	 */
	private final static String _attributgruppe = "atg.sswSbaSonderprogrammHierarchie"; //$NON-NLS-1$

	/**
	 * Parameter read from each referenced special program to build its Programm entries.
	 */
	private final static String _attributgruppe2 = "atg.sswSbaSonderprogramm"; //$NON-NLS-1$

	/**
	 * Aspect shared by both attribute groups for every read in this class.
	 */
	private final static String _aspekt = "asp.parameterSoll"; //$NON-NLS-1$

	/**
	 * Builds the whole UI and loads the tree at once, so a connection must already be available
	 * from DaVKommunikationDobj.
	 */
	public ProgrammHierarchieViewParameterComposite(final Composite parent, final int style, final SystemObject so) {
		super(parent, style);

		// Layout (GridData) fuer das Composite
		final GridData gridData = new GridData();
		// Fills and grabs space in both directions; this takes effect when the parent uses a
		// GridLayout.
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = GridData.FILL;

		// Layout (FillLayout) fuer das Composite
		this.setLayout(new FillLayout());
		this.setLayoutData(gridData);

		// Must be set before createInhaltTab, because aktualisiereBaum reads the parameter through
		// this connection.
		this._connection = DaVKommunikationDobj.getInstanz().holeDaVVerbindung();

		_systemObject = so;

		createInhaltTab(this, so);

	}

	/**
	 * Two-column grid with the tree group on the left and the buttons on the right; the viewer
	 * must exist before aktualisiereBaum sets its input.
	 */
	private void createInhaltTab(final Composite tabItemComposite, SystemObject so) {
		final GridData gridDataTabItem = new GridData();
		gridDataTabItem.horizontalAlignment = GridData.FILL;
		gridDataTabItem.grabExcessHorizontalSpace = true;
		gridDataTabItem.grabExcessVerticalSpace = true;
		gridDataTabItem.verticalAlignment = GridData.FILL;
		_compositeInhalt = new Composite(tabItemComposite, SWT.NONE);
		_compositeInhalt.setLayout(new GridLayout(2, false));
		_compositeInhalt.setLayoutData(gridDataTabItem);
		createGroupTree();
		createCompositeButton();

		aktualisiereBaum(so);
	}

	/*
	 * TreeViewer 3
	 */
	private void createGroupTree() {
		Group grp = new Group(_compositeInhalt, SWT.NONE);
		grp.setText("Menü");
		GridData gd = new GridData();
		gd.horizontalAlignment = GridData.FILL;
		gd.grabExcessHorizontalSpace = true;
		gd.verticalAlignment = GridData.FILL;
		gd.grabExcessVerticalSpace = true;
		grp.setLayout(new GridLayout());
		grp.setLayoutData(gd);

		_tree = new Tree(grp, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		_tree.setHeaderVisible(false);
		_tree.setLinesVisible(false);
		_tree.setLayoutData(gd);

		// Button state follows the SWT selection event, only when the event carries a TreeItem;
		// aktionKopieren fires this event by hand.
		_tree.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event) {
				Widget widget = event.item;
				if (widget instanceof TreeItem) {
					updateButtons();
				}
			}
		});

		// Because the viewer wraps this tree, each TreeItem's data is the Programm or
		// ProgrammHierarchie element, which the delete and move actions read back.
		_tvProgrammHierarchie = new TreeViewer(_tree);
		_tvProgrammHierarchie.setContentProvider(new ProgrammContentProvider3());
		_tvProgrammHierarchie.setLabelProvider(new ProgrammLabelProvider3());
		// Does nothing; button state is driven by the SWT listener above.
		_tvProgrammHierarchie.addSelectionChangedListener(new ISelectionChangedListener() {
			public void selectionChanged(final SelectionChangedEvent event) {
			}
		});
	}

	/**
	 * Stacks the buttons vertically at the top right of the content grid.
	 */
	private void createCompositeButton() {
		final RowLayout rowLayout = new RowLayout();
		rowLayout.type = SWT.VERTICAL;
		rowLayout.justify = false;
		rowLayout.wrap = true;
		rowLayout.pack = false;
		rowLayout.marginTop = 5;

		final GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.END;
		gridData.grabExcessHorizontalSpace = false;
		gridData.verticalAlignment = GridData.BEGINNING;

		_compositeButtons = new Composite(_compositeInhalt, SWT.NONE);
		_compositeButtons.setLayout(rowLayout);
		_compositeButtons.setLayoutData(gridData);

		// Only this button starts enabled; updateButtons enables the others once an item is
		// selected and never touches this one.
		_buttonHierarchieHinzufuegen = new Button(_compositeButtons, SWT.NONE);
		_buttonHierarchieHinzufuegen.setText("Hierarchie hinzufügen");
		_buttonHierarchieHinzufuegen.setEnabled(true);
		// Each action runs on a mouse press on the button, not on an SWT selection event.
		_buttonHierarchieHinzufuegen.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				aktionHinzufuegenHierarchie();
			}
		});

		_buttonHinzufuegen = new Button(_compositeButtons, SWT.NONE);
		_buttonHinzufuegen.setText("Programm hinzufügen");
		_buttonHinzufuegen.setEnabled(false);
		_buttonHinzufuegen.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				aktionHinzufuegenProgramm();
			}
		});

		_buttonLoeschen = new Button(_compositeButtons, SWT.NONE);
		_buttonLoeschen.setText("Löschen");
		_buttonLoeschen.setEnabled(false);
		_buttonLoeschen.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				aktionLoeschen();
				// Refreshes the button state because the deleted item is gone from the selection.
				updateButtons();
			}
		});

		_buttonHoch = new Button(_compositeButtons, SWT.NONE);
		_buttonHoch.setText("Hoch");
		_buttonHoch.setEnabled(false);
		_buttonHoch.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				aktionHoch();
				// Refreshes the button state because the item's position among its siblings has
				// changed.
				updateButtons();
			}
		});

		_buttonRunter = new Button(_compositeButtons, SWT.NONE);
		_buttonRunter.setText("Runter");
		_buttonRunter.setEnabled(false);
		_buttonRunter.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				aktionRunter();
				updateButtons();
			}
		});

		_buttonKopieren = new Button(_compositeButtons, SWT.NONE);
		_buttonKopieren.setText("Kopieren");
		_buttonKopieren.setEnabled(false);
		_buttonKopieren.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				aktionKopieren();
			}
		});

		_buttonUmbenennen = new Button(_compositeButtons, SWT.NONE);
		_buttonUmbenennen.setText("Umbenennen");
		_buttonUmbenennen.setEnabled(false);
		_buttonUmbenennen.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				aktionUmbenennen();
			}
		});
	}

	/**
	 * Labels come from each element's toString; hierarchies are drawn in bold so they stand out
	 * from programs.
	 */
	private class ProgrammLabelProvider3 implements ILabelProvider, IFontProvider {

		public void addListener(ILabelProviderListener listener) {
		}

		public void dispose() {
		}

		public boolean isLabelProperty(Object element, String property) {
			return false;
		}

		public void removeListener(ILabelProviderListener listener) {
		}

		public Image getImage(Object element) {
			return null;
		}

		/**
		 * Returns the text for the label of the given element. <code>null</code> is
		 * returned of the element is of an unsupported type.
		 */
		public String getText(Object element) {
			if (element instanceof Programm) {
				return ((Programm) element).toString();
			}
			if (element instanceof ProgrammHierarchie) {
				return ((ProgrammHierarchie) element).toString();
			}

			return null;

		}

		public Font getFont(Object element) {
			if (element instanceof ProgrammHierarchie) {
				// Takes the name of the system font's first FontData and asks the JFace font
				// registry for its bold variant; the registry owns that font, so nothing is
				// disposed here.
				FontData fontData = Display.getCurrent().getSystemFont().getFontData()[0];
				String name = fontData.getName();
				return JFaceResources.getFontRegistry().getBold(name);
			}
			return null;
		}

	}

	/**
	 * The viewer input is a List of root hierarchies. A hierarchy's children are its programs
	 * first, then its sub-hierarchies in UnterMenü order, looked up by name in _mapHierarchie.
	 */
	private class ProgrammContentProvider3 implements ITreeContentProvider {

		public Object[] getChildren(final Object parentElement) {

			// Matches the viewer input, the list of root hierarchies built by erzeugeUndSetInput.
			if (parentElement instanceof java.util.List) {
				return ((java.util.List) parentElement).toArray();
			}

			if (parentElement instanceof ProgrammHierarchie) {
				List<Object> list = new ArrayList<Object>();
				list.addAll(((ProgrammHierarchie) parentElement).getProgramme());

				Collection<String> menues = ((ProgrammHierarchie) parentElement).getUntermenues();
				for (String name : menues) {
					// Sub-menu names with no map entry are skipped; this needs _mapHierarchie to
					// be non-null, which both ways of setting the input ensure.
					if (_mapHierarchie.containsKey(name)) {
						list.add(_mapHierarchie.get(name));
					}
				}
				return list.toArray();
			}

			return new Object[0];
		}

		/**
		 * A Programm knows its parent object, while a hierarchy only knows its parent's name, so
		 * that name is resolved through the map; a root has no entry and yields null.
		 */
		public Object getParent(final Object element) {
			if (element instanceof Programm) {
				return ((Programm) element).getParent();
			}

			if (element instanceof ProgrammHierarchie) {
				String parent = ((ProgrammHierarchie) element).getParentString();
				if (_mapHierarchie.containsKey(parent)) {
					return _mapHierarchie.get(parent);
				}
			}

			return null;
		}

		/**
		 * Counts raw UnterMenü names, so a hierarchy whose sub-menu names have no map entry still
		 * reports children while getChildren returns none for them.
		 */
		public boolean hasChildren(final Object element) {
			if (element instanceof java.util.List) {
				if (((java.util.List) element).size() > 0)
					return true;
				else
					return false;
			}

			if (element instanceof ProgrammHierarchie) {
				boolean b1 = ((ProgrammHierarchie) element).getProgramme().size() > 0;
				boolean b2 = ((ProgrammHierarchie) element).getUntermenues().size() > 0;

				return b1 | b2;
			}

			return false;
		}

		/**
		 * The input list is handled by the List branch of getChildren.
		 */
		public Object[] getElements(final Object input) {
			return getChildren(input);
		}

		public void dispose() {
			// do nothing
		}

		public void inputChanged(final Viewer viewer, final Object oldInput, final Object newInput) {
			// do nothing
		}
	}

	/**
	 * Reads the parameter once with a 1500 ms timeout to check it holds data.
	 * getListeProgrammHierarchie then reads it again to build the model. Without data the map and
	 * tree stay as they were.
	 */
	protected void aktualisiereBaum(SystemObject so) {

		AttributeGroup atg = _connection.getDataModel().getAttributeGroup(_attributgruppe);
		Aspect asp = _connection.getDataModel().getAspect(_aspekt);
		ResultData result = _connection.getData(so, new DataDescription(atg, asp), 1500L);
		if (result != null) {
			if (result.hasData()) {
				// Guards against a viewer whose tree is already disposed.
				if (_tvProgrammHierarchie != null && !_tvProgrammHierarchie.getTree().isDisposed()) {
					List<ProgrammHierarchie> list = getListeProgrammHierarchie(so);
					initMapHierarchie(list);
					erzeugeUndSetInput(list);
				}

				_tvProgrammHierarchie.expandAll();
			}
		}
	}

	/**
	 * Only entries without a parent name become top-level nodes; their order follows the given
	 * list.
	 */
	private void erzeugeUndSetInput(Collection<ProgrammHierarchie> list) {
		List<ProgrammHierarchie> input = new ArrayList<ProgrammHierarchie>();
		for (ProgrammHierarchie ph : list) {
			if (ph.getParentString() == null) {
				input.add(ph);
			}
		}
		// This list instance becomes the viewer input, and aktionHinzufuegenHierarchie inserts new
		// roots against it through getInput.
		_tvProgrammHierarchie.setInput(input);

	}

	/**
	 * Reuses the existing map, so external holders of getMapHierarchie see the new contents. With
	 * two entries named A, the later one is kept.
	 */
	private void initMapHierarchie(Collection<ProgrammHierarchie> list) {
		if (_mapHierarchie == null) {
			_mapHierarchie = new HashMap<String, ProgrammHierarchie>();
		}
		_mapHierarchie.clear();
		for (ProgrammHierarchie ph : list) {
			_mapHierarchie.put(ph.bezeichnung, ph);
		}
	}

	/**
	 * Depth-first search over the tree items that currently exist, returning the first whose text
	 * contains the search string regardless of case, for example "ab" matching "Abend".
	 */
	public TreeItem find(String searchString) {
		int itemCount = _tree.getItemCount();
		for (int i = 0; i < itemCount; i++) {
			TreeItem item = _tree.getItem(i);
			TreeItem ti = findRecursively(item, searchString);
			if (ti != null) {
				return ti;
			}
		}
		return null;
	}

	public TreeItem findRecursively(TreeItem item, String searchString) {

		String contents = item.getText();
		// Case folding uses the default locale of toUpperCase.
		if (contents.toUpperCase().indexOf(searchString.toUpperCase()) != -1)
			return item;

		int childCount = item.getItemCount();
		for (int i = 0; i < childCount; i++) {
			TreeItem child = item.getItem(i);
			TreeItem ti = findRecursively(child, searchString);
			if (ti != null) {
				return ti;
			}
		}
		return null;
	}

	/**
	 * Returns one ProgrammHierarchie per Menü entry, or null when there is no connection or no
	 * data arrives within 1000 ms. It uses its own connection lookup rather than _connection.
	 */
	public List<ProgrammHierarchie> getListeProgrammHierarchie(SystemObject systemObject) {
		ClientDavInterface connection = DaVKommunikationDobj.getInstanz().holeDaVVerbindung();
		if (connection != null) {

			AttributeGroup atg = connection.getDataModel().getAttributeGroup(_attributgruppe);
			Aspect asp = connection.getDataModel().getAspect(_aspekt);
			DataDescription dd = new DataDescription(atg, asp);
			ResultData rd = connection.getData(systemObject, dd, 1000);
			if (rd != null && rd.hasData()) {
				Data data = rd.getData();
				// The hierarchy is built from a modifiable copy of the received data.
				Data dataNeu = data.createModifiableCopy();
				List<ProgrammHierarchie> ret = new ArrayList<ProgrammHierarchie>();
				bestimmeProgrammHierarchie(connection, null, dataNeu, ret);
				return ret;
			}

		}
		return null;
	}

	/**
	 * Flattens the Menü array into ret, one hierarchy per entry in array order. Nesting is kept
	 * only as names: UnterMenü for the children and a parent name found by getParentString.
	 */
	void bestimmeProgrammHierarchie(ClientDavInterface connection, ProgrammHierarchie parent, Data data,
			List<ProgrammHierarchie> ret) {

		AttributeGroup atg = connection.getDataModel().getAttributeGroup(_attributgruppe2);
		Aspect asp = connection.getDataModel().getAspect(_aspekt);

		Array array = data.getItem("Menü").asArray(); //$NON-NLS-1$

		// Each valid referenced special program costs one blocking read with a 1000 ms timeout. A
		// null result is added to the list as it is.
		for (int i = 0; i < array.getLength(); i++) {
			String name = array.getItem(i).getItem("Name").asTextValue().getValueText(); //$NON-NLS-1$

			String[] menues = array.getItem(i).getItem("UnterMenü").asTextArray().getTextArray(); //$NON-NLS-1$

			// Referenz-Objekte auf die Sonderprogramme
			SystemObject[] sps = array.getItem(i).getItem("Sonderprogramme").asReferenceArray().getSystemObjectArray(); //$NON-NLS-1$
			List<ResultData> list = new ArrayList<ResultData>();
			for (SystemObject sp : sps) {
				if (sp.isValid()) {
					ResultData rd2 = connection.getData(sp, new DataDescription(atg, asp), 1000L);
					list.add(rd2);
				}
			}

			// Scans the whole Menü array again for the entry that lists this name as a sub-menu.
			String parentString = getParentString(connection, data, name);

			// Neue Hierarchie erzeugen
			ProgrammHierarchie programmHierarchie = new ProgrammHierarchie(parentString, name, menues, list);

			// Und dem Ergebnis hinzufügen
			ret.add(programmHierarchie);
		}
	}

	/**
	 * Returns the Name of the first entry whose UnterMenü contains name exactly, case-sensitively,
	 * or null if none does. With entries A{UnterMenü: B} and B{}, B gets parent A and A gets null,
	 * so A becomes a root.
	 */
	private String getParentString(ClientDavInterface connection, Data data, String name) {
		AttributeGroup atg = connection.getDataModel().getAttributeGroup(_attributgruppe2);
		Aspect asp = connection.getDataModel().getAspect(_aspekt);

		Array array = data.getItem("Menü").asArray(); //$NON-NLS-1$

		for (int i = 0; i < array.getLength(); i++) {
			String parentName = array.getItem(i).getItem("Name").asTextValue().getValueText(); //$NON-NLS-1$

			// Untermenues collecten
			String[] parentMenues = array.getItem(i).getItem("UnterMenü").asTextArray().getTextArray(); //$NON-NLS-1$

			// Referenz-Objekte auf die Sonderprogramme
			SystemObject[] sps = array.getItem(i).getItem("Sonderprogramme").asReferenceArray().getSystemObjectArray(); //$NON-NLS-1$
			List<ResultData> list = new ArrayList<ResultData>();
			for (SystemObject sp : sps) {
				if (sp.isValid()) {
					ResultData rd2 = connection.getData(sp, new DataDescription(atg, asp), 1000L);
					list.add(rd2);
				}
			}

			// Untermenues-String durchsuchen
			for (String string : parentMenues) {
				if (string.equals(name)) {
					return parentName;
				}
			}
		}

		return null;
	}

	/**
	 * Root item selected: add program, delete, copy and rename are enabled, while up and down are
	 * not. Child item: delete is enabled, and up or down depend on the item's position. Nothing
	 * selected: all six are disabled.
	 */
	private void updateButtons() {
		TreeItem[] selection = _tree.getSelection();
		if (selection != null && selection.length > 0) {
			TreeItem ti = selection[0];
			String text = ti.getText();

			TreeItem parentItem = ti.getParentItem();
			if (parentItem == null) {
				_buttonHinzufuegen.setEnabled(true);
				_buttonLoeschen.setEnabled(true);
				_buttonHoch.setEnabled(false);
				_buttonRunter.setEnabled(false);
				_buttonKopieren.setEnabled(true);
				_buttonUmbenennen.setEnabled(true);
			} else {
				_buttonHinzufuegen.setEnabled(false);
				_buttonLoeschen.setEnabled(true);
				int cnt = parentItem.getItemCount();
				int cntNeu = cnt;
				if (cnt > 0) {
					cntNeu--;
				}

				// A single child has nowhere to move.
				if (cnt == 1) {
					_buttonHoch.setEnabled(false);
					_buttonRunter.setEnabled(false);
				} else {
					_buttonHoch.setEnabled(false);
					_buttonRunter.setEnabled(false);
					// Hoch is offered unless the item is its parent's first child, and Runter
					// unless isLastItem matches it by text.
					if (!isFirstItem(ti)) {
						_buttonHoch.setEnabled(true);
					}
					if (!isLastItem(ti)) {
						_buttonRunter.setEnabled(true);
					}
				}

				_buttonKopieren.setEnabled(false);
				_buttonUmbenennen.setEnabled(false);
			}
		} else {
			_buttonHinzufuegen.setEnabled(false);
			_buttonLoeschen.setEnabled(false);
			_buttonHoch.setEnabled(false);
			_buttonRunter.setEnabled(false);
			_buttonKopieren.setEnabled(false);
			_buttonUmbenennen.setEnabled(false);
		}
	}

	/**
	 * Adds a new empty root hierarchy under the entered name. An existing map entry with the same
	 * name is replaced.
	 */
	protected void aktionHinzufuegenHierarchie() {
		InputDialog inputDialog = new InputDialog(this.getShell(), "Hierarchie anlegen", "Bitte Namen eingeben", "",
				null);
		int open = inputDialog.open();
		if (open == Window.OK) {
			String nameNeu = inputDialog.getValue();

			ProgrammHierarchie phNeu = new ProgrammHierarchie(null, nameNeu, new String[0],
					new ArrayList<ResultData>());

			// With no data loaded yet, creates an empty map and an empty input list so the viewer
			// has a parent to insert into.
			if (_mapHierarchie == null) {
				initMapHierarchie(new ArrayList<ProgrammHierarchie>());
				erzeugeUndSetInput(new ArrayList<ProgrammHierarchie>());
			}

			// Einfuegeposition aus der Anzahl der Wurzel-Hierarchien bestimmen
			int size = 0;
			// Counts the roots already in the map before the new one is added. With three roots,
			// size becomes 3 and then 2, so the new node is inserted at viewer index 2; with none
			// it goes to index 0.
			for (Entry<String, ProgrammHierarchie> me : _mapHierarchie.entrySet()) {
				ProgrammHierarchie ph = me.getValue();
				if (ph.getParentString() == null) {
					size++;
				}
			}
			if (size > 0) {
				size--;
			}
			_tvProgrammHierarchie.insert(_tvProgrammHierarchie.getInput(), phNeu, size);
			_mapHierarchie.put(phNeu.bezeichnung, phNeu);
		}
	}

	/**
	 * Lets the user pick special-program objects and appends each one as a Programm to the
	 * hierarchy whose name matches the selected item's text.
	 */
	protected void aktionHinzufuegenProgramm() {
		TreeItem[] selection = _tree.getSelection();
		if (selection != null && selection.length > 0) {
			TreeItem selectedItem = selection[0];
			String text = selectedItem.getText();

			List<Object> contents = new ArrayList<Object>();
			// A sentinel choice; if it is the first result, the dialog ends without changes.
			contents.add(0, "<Referenz löschen>"); //$NON-NLS-1$

			// Offers every object of this type; if the type is unknown, only the sentinel is
			// shown.
			final SystemObjectType type = _connection.getDataModel().getType("typ.sswSbaUeSonderprogramm");

			if (type != null) {
				contents.addAll(type.getElements());
			}

			final ElementListSelectionDialog dialog = new ElementListSelectionDialog(this.getShell(),
					new EmfLabelProvider());
			dialog.setTitle("SystemObjekt auswählen");
			dialog.setMessage("Bitte wählen Sie eine anderes SystemObjekt zur Auswahl.");
			dialog.setMultipleSelection(true);
			dialog.setElements(contents.toArray());
			if (text != null) {
				dialog.setInitialElementSelections(Collections.singletonList(text));
			}

			if (dialog.open() == Window.OK) {
				if ("<Referenz löschen>".equals(dialog.getFirstResult())) { //$NON-NLS-1$
					return;
				}

				AttributeGroup atg = _connection.getDataModel().getAttributeGroup(_attributgruppe);
				AttributeGroup atg2 = _connection.getDataModel().getAttributeGroup(_attributgruppe2);
				Aspect asp = _connection.getDataModel().getAspect(_aspekt);

				TreeItem parent = selectedItem;
				for (Object object : dialog.getResult()) {
					if (_connection != null) {
						// A fresh data record of the menu attribute group is used only as a
						// carrier to store the chosen object as a reference and read it back.
						Data data = _connection.createData(atg).createModifiableCopy();

						Array array = data.getItem("Menü").asArray(); //$NON-NLS-1$
						array.setLength(1);
						Data item0 = array.getItem(0);
						Array array2 = item0.getItem("Sonderprogramme").asArray();

						// The Sonderprogramme array is sized to the selected item's child count,
						// with a minimum of 1, and the object goes into the last slot. With 3
						// children the length is 3 and slot 2 is set.
						int cnt = parent.getItemCount();
						if (cnt == 0) {
							cnt = 1;
						}

						array2.setLength(cnt);
						if (cnt > 0) {
							cnt--;
						}
						Data item1 = array2.getItem(cnt);
						if (object instanceof SystemObject) {
							SystemObject so = (SystemObject) object;
							item1.asReferenceValue().setSystemObject(so);
						}

						// Hierarchie aus Map holen
						if (_mapHierarchie.containsKey(parent.getText())) {
							ProgrammHierarchie ph = _mapHierarchie.get(parent.getText());
							// neu erzeugen
							SystemObject so = item1.asReferenceValue().getSystemObject();
							if (so.isValid()) {
								ResultData result = _connection.getData(so, new DataDescription(atg2, asp), 1000);
								if (result != null) {
									Programm prg = new Programm(ph, result);

									// Hinzufügen und anzeigen
									ph.getProgramme().add(prg);
									// Inserts at index size-1, after the existing programs and
									// ahead of the sub-hierarchies, matching the order getChildren
									// uses.
									int size = ph.getProgramme().size();
									if (size > 0) {
										size--;
									}
									_tvProgrammHierarchie.insert(ph, prg, size);
								}
							}
						} else {
							System.out.println("Kein Eintrag in Map: " + parent);
						}
					}
				}
			}

		}
	}

	/**
	 * Removes the selected element from the model, then disposes its TreeItem directly instead of
	 * going through the viewer.
	 */
	protected void aktionLoeschen() {
		TreeItem[] selection = _tree.getSelection();
		if (selection != null && selection.length > 0) {
			TreeItem ti = selection[0];
			TreeItem parent = ti.getParentItem();

			Object data = ti.getData();
			if (data instanceof ProgrammHierarchie) {
				ProgrammHierarchie ph = (ProgrammHierarchie) data;
				// Only the map entry is removed. The name stays in the parent's UnterMenü list,
				// and getChildren then skips it because names are resolved through the map.
				if (_mapHierarchie.containsKey(ph.bezeichnung)) {
					_mapHierarchie.remove(ph.bezeichnung);
				}
			}

			if (data instanceof Programm) {
				Programm prg = (Programm) data;
				Object data2 = parent.getData();
				if (data2 instanceof ProgrammHierarchie) {
					ProgrammHierarchie ph = (ProgrammHierarchie) data2;
					Collection<Programm> prgs = ph.getProgramme();
					if (prgs.contains(prg)) {
						prgs.remove(prg);
					}
				}
			}

			if (ti != null) {
				if (!ti.isDisposed()) {
					ti.dispose();
				}
			}
		}
	}

	/**
	 * Moves the selected child one place up. It counts the programs and hierarchies among the
	 * siblings before it, which gives the viewer index, since programs come first. This needs a
	 * selected item that has a parent item, which is the only case where updateButtons enables
	 * Hoch.
	 */
	protected void aktionHoch() {
		TreeItem ti = _tree.getSelection()[0];
		TreeItem parentItem = ti.getParentItem();

		TreeItem[] items = parentItem.getItems();
		int positionPrg = 0;
		int positionPh = 0;
		for (int i = 0; i < items.length; i++) {
			TreeItem treeItem = items[i];
			// Items vor dem ausgewaehlten Item zaehlen
			if (treeItem.equals(ti)) {
				break;
			} else {
				Object data = treeItem.getData();
				if (data instanceof Programm) {
					Programm programm = (Programm) data;
					positionPrg++;
				}

				if (data instanceof ProgrammHierarchie) {
					ProgrammHierarchie hierarchie = (ProgrammHierarchie) data;
					positionPh++;
				}
			}
		}

		ISelection selection = _tvProgrammHierarchie.getSelection();
		if (selection instanceof StructuredSelection) {
			StructuredSelection ss = (StructuredSelection) selection;
			Object firstElement = ss.getFirstElement();

			if (firstElement instanceof ProgrammHierarchie) {
				ProgrammHierarchie ph = (ProgrammHierarchie) firstElement;

				String parentString = ph.getParentString();
				// Map usurpiert um die parent-Hierarchie zu erhalten...
				ProgrammHierarchie parent = _mapHierarchie.get(parentString);

				List<String> list = new ArrayList<String>(parent.getUntermenues());
				// The viewer position follows the programs and earlier hierarchies in the tree
				// items; the model swap uses the parent's UnterMenü order.
				int positionListe = list.indexOf(ph.bezeichnung);
				// Example: siblings P1, P2, H1, H2 with H2 selected give positionPrg 2 and
				// positionPh 1. H2 is removed at index 3 and reinserted at 2, and UnterMenü [H1,
				// H2] becomes [H2, H1].
				if (positionPh > 0 && positionListe > 0) {
					_tvProgrammHierarchie.remove(parent, positionPrg + positionPh);
					_tvProgrammHierarchie.insert(parent, ph, positionPrg + positionPh - 1);
					Collections.swap(list, positionListe - 1, positionListe);
					parent.setUntermenues(list);
					_mapHierarchie.put(parentString, parent);
				}
			} else if (firstElement instanceof Programm) {
				Programm prg = (Programm) firstElement;

				Object object = prg.getParent();
				if (object instanceof ProgrammHierarchie) {
					ProgrammHierarchie parent = (ProgrammHierarchie) object;

					// A program moves only when another program precedes it; its viewer index and
					// its index in getProgramme are the same.
					if (positionPrg > 0) {
						_tvProgrammHierarchie.remove(parent, positionPrg);
						_tvProgrammHierarchie.insert(parent, prg, positionPrg - 1);

						List<Programm> list = new ArrayList<Programm>(parent.getProgramme());
						Collections.swap(list, positionPrg - 1, positionPrg);
						parent.setProgramme(list);
						_mapHierarchie.put(parent.bezeichnung, parent);
					}
				}
			}
		}

	}

	/**
	 * Moves the selected item one place down by rewriting the data and text of the sibling
	 * TreeItems. The model's program and UnterMenü lists are not changed. The item must not be its
	 * parent's last child, because the swap uses index + 1.
	 */
	protected void aktionRunter() {
		TreeItem[] selection = _tree.getSelection();
		if (selection != null && selection.length > 0) {
			TreeItem ti = selection[0];

			TreeItem parent = ti.getParentItem();
			TreeItem[] items = null;
			if (parent != null) {
				items = parent.getItems();

			}

			// Texts are keyed by their data object, so each text follows its element through the
			// swap.
			Map<Object, String> map = new HashMap<Object, String>();
			int index = -1;
			List<Object> list = new ArrayList<Object>();
			for (int i = 0; i < items.length; i++) {
				TreeItem item = items[i];

				Object dta = item.getData();
				String text = item.getText();
				map.put(dta, text);

				if (item.equals(ti)) {
					index = i;
				}
				list.add(dta);
			}
			if (index >= 0) {
				Collections.swap(list, index + 1, index);
			}

			for (int i = 0; i < list.size(); i++) {

				Object dta = list.get(i);
				String text = map.get(dta);

				TreeItem item = items[i];
				item.setData(dta);
				item.setText(text);
			}

			// The selection follows the moved item to index + 1, but only when it was not the
			// first child.
			if (index > 0) {
				_tree.redraw();
				_tree.select(parent.getItem(index + 1));
			}
		}
	}

	/**
	 * Creates a new root item "Kopie von" plus the selected text, with one level of copied
	 * children. No model object or map entry is created, and the new root carries no data.
	 */
	protected void aktionKopieren() {
		TreeItem[] selection = _tree.getSelection();
		if (selection != null && selection.length > 0) {
			TreeItem selectedItem = selection[0];
			String text = selectedItem.getText();
			TreeItem treeItemNeu = new TreeItem(_tree, SWT.NONE);
			treeItemNeu.setText("Kopie von " + text);

			TreeItem[] items = selectedItem.getItems();
			for (TreeItem subItem : items) {
				TreeItem subTreeItemNeu = new TreeItem(treeItemNeu, SWT.NONE);
				subTreeItemNeu.setData(subItem.getData());
				subTreeItemNeu.setText(subItem.getText());
			}

			_tree.setSelection(treeItemNeu);
			// Firing the selection event runs updateButtons for the new root.
			Event event = new Event();
			event.item = treeItemNeu;
			_tree.notifyListeners(SWT.Selection, event);
		}
	}

	/**
	 * True only for child index 0 of a parent item; root items always give false.
	 */
	private boolean isFirstItem(TreeItem item) {
		TreeItem parent = item.getParentItem();
		if (parent != null) {
			TreeItem[] items = parent.getItems();
			for (int i = 0; i < items.length; i++) {
				TreeItem treeItem = items[i];
				if (i == 0) {
					if (treeItem.equals(item)) {
						return true;
					}
				}
			}
			return false;
		}
		return false;
	}

	/**
	 * Compares by text, so any item whose text equals the last sibling's text counts as last; root
	 * items always give false.
	 */
	private boolean isLastItem(TreeItem item) {
		TreeItem parent = item.getParentItem();
		if (parent != null) {
			TreeItem[] items = parent.getItems();
			for (int i = 0; i < items.length; i++) {
				TreeItem treeItem = items[i];
				if (i == items.length - 1) {
					if (treeItem.getText().equals(item.getText())) {
						return true;
					}
				}
			}
			return false;
		}
		return false;
	}

	public Tree getTree() {
		return _tree;
	}

	/**
	 * The hierarchy takes the new name as its bezeichnung and map key, and its sub-hierarchies
	 * take it as their parent name, so a later lookup by the item text finds it.
	 */
	private void aktionUmbenennen() {
		if (_tree.getSelection().length > 0) {
			TreeItem treeItem = _tree.getSelection()[0];
			String text = treeItem.getText();
			InputDialog inputDialog = new InputDialog(this.getShell(), "ProgrammHierarchie umbenennen",
					"Bitte Namen eingeben", text, null);
			int open = inputDialog.open();
			if (open == Window.OK) {
				String nameNeu = inputDialog.getValue();
				if (treeItem.getData() instanceof ProgrammHierarchie) {
					ProgrammHierarchie ph = (ProgrammHierarchie) treeItem.getData();
					// Runs before the rename so that children still hold the old name as their
					// parent string.
					for (ProgrammHierarchie unter : _mapHierarchie.values()) {
						if (ph.bezeichnung.equals(unter.getParentString())) {
							unter.setParentString(nameNeu);
						}
					}
					// Removes the old key only while it still maps to this hierarchy.
					_mapHierarchie.remove(ph.bezeichnung, ph);
					ph.bezeichnung = nameNeu;
					_mapHierarchie.put(nameNeu, ph);
				}
				// The item text is updated for any selected item; for a program or copied item
				// only the text changes.
				treeItem.setText(nameNeu);
				_tree.setSelection(treeItem);
			}
		}
	}

	/**
	 * Liefert TreeViewer.
	 * 
	 * @return TreeViewer
	 */
	public TreeViewer getTvFilter3() {
		// Returns the viewer whose input and elements this composite manages.
		return _tvProgrammHierarchie;
	}

	/**
	 * Liefert mapHierarchie.
	 * 
	 * @return MapHierarchie
	 */
	public Map<String, ProgrammHierarchie> getMapHierarchie() {
		// Returns the live map, which is null before the first successful read or added hierarchy.
		return _mapHierarchie;
	}
}
