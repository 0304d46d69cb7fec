/*
 * Edits the row definitions of a DatenflussMatrix on a wizard page, working on the list zeilen,
 * which the constructor fills with the result of duplizieren for each of the matrix's rows. The
 * left tree shows those rows with their entries, and the right tree shows object types and their
 * objects, narrowed by a text filter and a configuration-area combo. Double-clicks, context menus
 * and buttons create short-lived Action objects that capture the current selection when they are
 * built and then change zeilen. Each change is followed by a refresh of the left tree, whose input
 * is zeilen itself. The nested actions and the filter read the viewer fields, so they only work
 * once createControl has run; getZeilen hands out the same live list.
 */
package de.aldenor.buv.plugin.dafluss.wizards;

import de.aldenor.buv.plugin.dafluss.internal.RahmenwerkService;
import de.aldenor.buv.plugin.dafluss.modell.DatenflussMatrix;
import de.aldenor.buv.plugin.dafluss.modell.ZeilenDefinition;
import de.aldenor.buv.plugin.dafluss.modell.ZeilenEintrag;
import de.aldenor.buv.rw.basislib.Rahmenwerk;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.AttributeGroupUsage;
import de.aldenor.dav.daf.main.config.ConfigurationArea;
import de.aldenor.dav.daf.main.config.DataModel;
import de.aldenor.dav.daf.main.config.ObjectSetType;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.dav.daf.main.config.SystemObjectType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.TreeViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;

/**
 * Shared state is the zeilen list plus the three viewer and provider fields, which are assigned in
 * createControl; every inner action and filter reads them through the outer instance.
 */
class ZeilenSeite extends WizardPage
{

	/**
	 * Creates one new row for each selected object, named after the object's getNameOrPidOrId,
	 * with that object as the row's single entry.
	 */
	private class AddiereEineZeileProObjektEintragAktion extends Action
	{

		/**
		 * Filled only in the constructor, so the action works on the selection as it was when the
		 * menu was built.
		 */
		private final List<SystemObject> objektList = new ArrayList<SystemObject>();

		AddiereEineZeileProObjektEintragAktion(final Object selected)
		{
			super("Zeile pro ausgewähltem Objekt hinzufügen");

			// Accepts either a single element (double-click) or the selection list (context menu);
			// SystemObjectType elements are skipped because types are the grouping nodes of the
			// selection tree, and only their elements become entries.
			if((selected instanceof SystemObject) && !(selected instanceof SystemObjectType)) {
				objektList.add((SystemObject)selected);
			} else if(selected instanceof Collection) {
				for(final Object obj : (Collection)selected) {
					if((obj instanceof SystemObject) && !(obj instanceof SystemObjectType)) {
						objektList.add((SystemObject)obj);
					}
				}
			}
		}

		/*
		 * (non-Javadoc)
		 * @see org.eclipse.jface.action.Action#isEnabled()
		 */
		@Override
		public boolean isEnabled()
		{
			// JFace menus read this to grey the item out, so a selection made only of types gives
			// a disabled entry.
			return !objektList.isEmpty();
		}

		/*
		 * (non-Javadoc)
		 * @see org.eclipse.jface.action.Action#run()
		 */
		@Override
		public void run()
		{
			// Checked again because the action may also be run directly, without a menu checking
			// isEnabled first.
			if(isEnabled()) {

				for(final SystemObject objekt : objektList) {
					final ZeilenDefinition zeilenDef = new ZeilenDefinition(objekt.getNameOrPidOrId());
					zeilenDef.addEintrag(new ZeilenEintrag(zeilenDef, objekt));
					// New rows are appended at the end of zeilen; the refresh makes the left tree
					// re-read them through ZeilenProvider.
					zeilen.add(zeilenDef);
				}
				zeilenListe.refresh();
			}
		}

	}

	/**
	 * Adds the selected objects as entries to the row that is currently selected in the left tree.
	 */
	private class AddiereZeilenEintragAktion extends Action
	{

		private final List<SystemObject> objektList = new ArrayList<SystemObject>();

		private ZeilenDefinition zeile;

		AddiereZeilenEintragAktion(final Object selected)
		{
			super("Eintrag hinzufügen");

			// The target row comes from the first element of the left tree's selection only; if
			// that element is an entry, its owning row is used; with an empty selection zeile
			// stays null.
			final List<?> liste = ((IStructuredSelection)zeilenListe.getSelection()).toList();

			if(!liste.isEmpty()) {
				final Object zeilenObjekt = liste.get(0);
				if(zeilenObjekt instanceof ZeilenDefinition) {
					zeile = (ZeilenDefinition)zeilenObjekt;
				} else if(zeilenObjekt instanceof ZeilenEintrag) {
					zeile = ((ZeilenEintrag)zeilenObjekt).getZeile();
				}
			}

			if((selected instanceof SystemObject) && !(selected instanceof SystemObjectType)) {
				objektList.add((SystemObject)selected);
			} else if(selected instanceof Collection) {
				for(final Object obj : (Collection)selected) {
					if((obj instanceof SystemObject) && !(obj instanceof SystemObjectType)) {
						objektList.add((SystemObject)obj);
					}
				}
			}
		}

		/*
		 * (non-Javadoc)
		 * @see org.eclipse.jface.action.Action#isEnabled()
		 */
		@Override
		public boolean isEnabled()
		{
			// Disabled when there is no object to add or no target row, so a double-click with
			// nothing selected on the left does nothing.
			if(objektList.isEmpty() || (zeile == null)) {
				return false;
			}
			return true;
		}

		/*
		 * (non-Javadoc)
		 * @see org.eclipse.jface.action.Action#run()
		 */
		@Override
		public void run()
		{
			if(isEnabled()) {

				for(final SystemObject objekt : objektList) {
					zeile.addEintrag(new ZeilenEintrag(zeile, objekt));
				}
				// Arrays.asList returns a fixed-size list, so it is copied into an ArrayList
				// before add; expanding the target row makes the new entries visible right away.
				final List<Object> expanded = new ArrayList<Object>(Arrays.asList(zeilenListe.getExpandedElements()));
				if(!expanded.contains(zeile)) {
					expanded.add(zeile);
					zeilenListe.setExpandedElements(expanded.toArray());
				}

				zeilenListe.refresh();
			}
		}

	}

	/**
	 * Case-insensitive text filter for the selection tree; both the pattern and the element text
	 * are upper-cased, so the pattern "ab" matches "xAbc".
	 */
	private final class AuswahlListeStringPatternFilter extends ViewerFilter
	{
		private final Text filterText;

		private AuswahlListeStringPatternFilter(final Text filterText)
		{
			this.filterText = filterText;
		}

		@Override
		public boolean select(final Viewer viewer, final Object parentElement, final Object element)
		{
			boolean result = false;

			final String pattern = filterText.getText()
					.toUpperCase();

			// An empty filter field lets every element through.
			if(pattern.length() > 0) {

				result = element.toString()
						.toUpperCase()
						.contains(pattern);

				// When a node's own text does not match, it still stays visible if any direct
				// child matches, so a type remains visible to show its matching objects; for an
				// object, getChildren returns an empty array and only its own text counts.
				if(!result) {
					final Object[] children = objektProvider.getChildren(element);
					for(final Object child : children) {
						result = child.toString()
								.toUpperCase()
								.contains(pattern);

						if(result) {
							break;
						}
					}
				}
			} else {
				result = true;
			}

			return result;
		}
	}

	/**
	 * Removes whole rows; selecting an entry removes the row it belongs to.
	 */
	private class EntferneZeilenDefinitionAktion extends Action
	{

		private final List<ZeilenDefinition> objekte = new ArrayList<ZeilenDefinition>();

		EntferneZeilenDefinitionAktion(final List<?> liste)
		{
			super("Zeilendefinition entfernen");

			// If several entries of one row are selected, that row is collected more than once;
			// removeAll below handles this because it removes by equals.
			for(final Object o : liste) {
				if(o instanceof ZeilenDefinition) {
					objekte.add((ZeilenDefinition)o);
				} else if(o instanceof ZeilenEintrag) {
					objekte.add(((ZeilenEintrag)o).getZeile());
				}
			}
		}

		/*
		 * (non-Javadoc)
		 * @see org.eclipse.jface.action.Action#isEnabled()
		 */
		@Override
		public boolean isEnabled()
		{
			return !objekte.isEmpty();
		}

		/*
		 * (non-Javadoc)
		 * @see org.eclipse.jface.action.Action#run()
		 */
		@Override
		public void run()
		{
			if(isEnabled()) {
				zeilen.removeAll(objekte);
				zeilenListe.refresh();
			}
		}

	}

	/**
	 * Removes single entries from their rows; the Collection constructor serves the context menu,
	 * and the Object constructor serves the double-click.
	 */
	private class EntferneZeilenEintragAktion extends Action
	{

		private final List<ZeilenEintrag> objekte = new ArrayList<ZeilenEintrag>();

		EntferneZeilenEintragAktion(final Collection<?> selected)
		{
			super("Eintrag entfernen");

			// Rows in the selection are ignored here, because only entries can be removed by this
			// action.
			for(final Object o : selected) {
				if(o instanceof ZeilenEintrag) {
					objekte.add((ZeilenEintrag)o);
				}
			}
		}

		EntferneZeilenEintragAktion(final Object selected)
		{
			super("Eintrag entfernen");

			if(selected instanceof ZeilenEintrag) {
				objekte.add((ZeilenEintrag)selected);
			}
		}

		/*
		 * (non-Javadoc)
		 * @see org.eclipse.jface.action.Action#isEnabled()
		 */
		@Override
		public boolean isEnabled()
		{
			return !objekte.isEmpty();
		}

		/*
		 * (non-Javadoc)
		 * @see org.eclipse.jface.action.Action#run()
		 */
		@Override
		public void run()
		{
			if(isEnabled()) {
				for(final ZeilenEintrag z : objekte) {
					z.getZeile()
							.removeEintrag(z);
					// Moves the selection to the owning row so that the left tree keeps a valid
					// selection after the entry disappears; with several entries, the row of the
					// last one processed stays selected.
					zeilenListe.setSelection(new StructuredSelection(z.getZeile()));
				}
				zeilenListe.refresh();
			}
		}

	}

	/**
	 * Content provider for the selection tree; its root input is the ZeilenSeite instance, its top
	 * level is object types, and its second level is their objects.
	 */
	public static class SystemObjektProvider implements ITreeContentProvider
	{
		private final DataModel model;

		SystemObjektProvider()
		{
			// The DataModel is taken once, when the provider is built; when offline, model stays
			// null and the tree stays empty.
			final Rahmenwerk rahmenwerk = RahmenwerkService.getService().getRahmenWerk();

			if(rahmenwerk.isOnline()) {
				model = rahmenwerk.getDavVerbindung().getDataModel();
			} else {
				model = null;
			}
		}

		/*
		 * (non-Javadoc)
		 * @see org.eclipse.jface.viewers.IContentProvider#dispose()
		 */
		@Override
		public void dispose()
		{
		}

		/*
		 * (non-Javadoc)
		 * @see org.eclipse.jface.viewers.ITreeContentProvider#getChildren(java.lang.Object)
		 */
		@Override
		public Object[] getChildren(final Object parentElement)
		{
			final Collection<Object> result = new ArrayList<Object>();

			// Root level: it scans every element of the type-type object, meaning every known
			// type.
			if(parentElement instanceof ZeilenSeite) {
				if(model != null) {
					final SystemObjectType typeObj = model.getTypeTypeObject();

					for(final SystemObject type : typeObj.getElements()) {
						// Set types are left out, and so is any element that is not a
						// SystemObjectType.
						if(!(type instanceof ObjectSetType) && (type instanceof SystemObjectType)) {
							final List<AttributeGroup> atgs = ((SystemObjectType)type).getAttributeGroups();

							boolean check = false;

							// A type qualifies when it has a non-parameter attribute group with an
							// aspect whose usage exists and is not configurating; the two breaks
							// stop scanning at the first such usage.
							for(final AttributeGroup atg : atgs) {

								if(!atg.isParameter()) {

									for(final Aspect aspekt : atg.getAspects()) {
										final AttributeGroupUsage usage = atg.getAttributeGroupUsage(aspekt);

										if(usage != null) {
											if(!usage.isConfigurating()) {
												check = true;
												break;
											}
										}
									}
								}
								if(check) {
									break;
								}
							}

							// Es darf nur hinzugefügt werden, wenn Attributgruppen vorhanden sind und
							// die Objekttypen Elemente haben
							if(check && (((SystemObjectType)type).getElements()
									.size() > 0)) {
								result.add(type);
							}
						}
					}
				}

			} else if(parentElement instanceof SystemObjectType) {
				// A type's children are its elements; any other element falls through and gets an
				// empty array, which makes objects leaves.
				result.addAll(((SystemObjectType)parentElement).getElements());
			}
			return result.toArray();
		}

		/*
		 * (non-Javadoc)
		 * @see org.eclipse.jface.viewers.IStructuredContentProvider#getElements(java.lang.Object)
		 */
		@Override
		public Object[] getElements(final Object inputElement)
		{
			return getChildren(inputElement);
		}

		/*
		 * (non-Javadoc)
		 * @see org.eclipse.jface.viewers.ITreeContentProvider#getParent(java.lang.Object)
		 */
		@Override
		public Object getParent(final Object element)
		{
			// No parent is returned, so JFace cannot walk up from an object to its type.
			return null;
		}

		/*
		 * (non-Javadoc)
		 * @see org.eclipse.jface.viewers.ITreeContentProvider#hasChildren(java.lang.Object)
		 */
		@Override
		public boolean hasChildren(final Object element)
		{
			// Builds the full child array just to test for emptiness; for a root-level type that
			// means fetching all its elements.
			if(getChildren(element).length > 0) {
				return true;
			}

			return false;
		}

		/*
		 * (non-Javadoc)
		 * @see org.eclipse.jface.viewers.IContentProvider#inputChanged(org.eclipse.jface.viewers.Viewer, java.lang.Object,
		 * java.lang.Object)
		 */
		@Override
		public void inputChanged(final Viewer viewer, final Object oldInput, final Object newInput)
		{
		}

	}

	/**
	 * Lets only row names be edited in place in the left tree's single column; entries are
	 * read-only.
	 */
	public static class ZeilenEditingSupport extends EditingSupport
	{

		ZeilenEditingSupport(final ColumnViewer viewer)
		{
			super(viewer);
		}

		/*
		 * (non-Javadoc)
		 * @see org.eclipse.jface.viewers.EditingSupport#canEdit(java.lang.Object)
		 */
		@Override
		protected boolean canEdit(final Object element)
		{
			return element instanceof ZeilenDefinition;
		}

		/*
		 * (non-Javadoc)
		 * @see org.eclipse.jface.viewers.EditingSupport#getCellEditor(java.lang.Object)
		 */
		@Override
		protected CellEditor getCellEditor(final Object element)
		{
			// A new text editor is created on the tree control for each edit.
			return new TextCellEditor((Composite)getViewer().getControl());
		}

		/*
		 * (non-Javadoc)
		 * @see org.eclipse.jface.viewers.EditingSupport#getValue(java.lang.Object)
		 */
		@Override
		protected Object getValue(final Object element)
		{
			Object result = null;

			if(element instanceof ZeilenDefinition) {
				result = ((ZeilenDefinition)element).getName();
			}

			return result;
		}

		/*
		 * (non-Javadoc)
		 * @see org.eclipse.jface.viewers.EditingSupport#setValue(java.lang.Object, java.lang.Object)
		 */
		@Override
		protected void setValue(final Object element, final Object value)
		{
			// TextCellEditor supplies a String, which is why the cast holds; the refresh shows the
			// new name.
			if(element instanceof ZeilenDefinition) {
				((ZeilenDefinition)element).setName((String)value);
				getViewer().refresh();
			}

		}

	}

	/**
	 * Serves as both content and label provider for the left tree: the list input yields the rows,
	 * each row yields its entries, and entries are leaves.
	 */
	public static class ZeilenProvider extends LabelProvider implements ITreeContentProvider
	{

		/*
		 * (non-Javadoc)
		 * @see org.eclipse.jface.viewers.ITreeContentProvider#getChildren(java.lang.Object)
		 */
		@Override
		public Object[] getChildren(final Object parentElement)
		{
			final Collection<Object> result = new ArrayList<Object>();

			if(parentElement instanceof List) {
				result.addAll((List)parentElement);
			} else if(parentElement instanceof ZeilenDefinition) {
				result.addAll(((ZeilenDefinition)parentElement).getEintrage());
			}

			return result.toArray();
		}

		/*
		 * (non-Javadoc)
		 * @see org.eclipse.jface.viewers.IStructuredContentProvider#getElements(java.lang.Object)
		 */
		@Override
		public Object[] getElements(final Object inputElement)
		{
			return getChildren(inputElement);
		}

		/*
		 * (non-Javadoc)
		 * @see org.eclipse.jface.viewers.ITreeContentProvider#getParent(java.lang.Object)
		 */
		@Override
		public Object getParent(final Object element)
		{
			// No parent lookup is supported, as with the selection tree.
			return null;
		}

		/*
		 * (non-Javadoc)
		 * @see org.eclipse.jface.viewers.LabelProvider#getText(java.lang.Object)
		 */
		@Override
		public String getText(final Object element)
		{
			String result = null;

			// Rows show their name; entries show their object's text, or "<leer>" when the entry
			// has no object.
			if(element instanceof ZeilenDefinition) {
				result = ((ZeilenDefinition)element).getName();
			} else if(element instanceof ZeilenEintrag) {
				final SystemObject objekt = ((ZeilenEintrag)element).getSystemObjekt();

				if(objekt == null) {
					result = "<leer>";
				} else {
					result = objekt.toString();
				}
			}

			// Unknown elements and rows without a name get an empty label instead of null.
			if(result == null) {
				result = "";
			}
			return result;
		}

		/*
		 * (non-Javadoc)
		 * @see org.eclipse.jface.viewers.ITreeContentProvider#hasChildren(java.lang.Object)
		 */
		@Override
		public boolean hasChildren(final Object element)
		{
			if(getChildren(element).length > 0) {
				return true;
			}

			return false;
		}

		/*
		 * (non-Javadoc)
		 * @see org.eclipse.jface.viewers.IContentProvider#inputChanged(org.eclipse.jface.viewers.Viewer, java.lang.Object,
		 * java.lang.Object)
		 */
		@Override
		public void inputChanged(final Viewer viewer, final Object oldInput, final Object newInput)
		{
		}

	}

	/**
	 * Configuration-area filter for the selection tree, driven by the combo's current selection.
	 */
	private final ViewerFilter auswahlListeKBFilter = new ViewerFilter() {

		@Override
		public boolean select(final Viewer viewer, final Object parentElement, final Object element)
		{
			final ISelection selection = kbFilterCombo.getSelection();

			if(selection instanceof IStructuredSelection) {
				final Object firstElement = ((IStructuredSelection)selection).getFirstElement();

				// The ALLE string is the combo's sentinel for "no restriction"; with an empty
				// combo selection, firstElement is null and every element is hidden.
				if(ALLE.equals(firstElement)) {
					return true;
				} else if(firstElement instanceof ConfigurationArea) {
					final ConfigurationArea kb = (ConfigurationArea)firstElement;

					// A type stays visible if at least one of its objects lies in the chosen area;
					// an object stays visible only if it lies in that area itself.
					if(element instanceof SystemObjectType) {
						// Test über die Objekte der Typen
						for(final Object o : objektProvider.getChildren(element)) {
							if((o instanceof SystemObject) && ((SystemObject)o).getConfigurationArea()
									.equals(kb)) {
								return true;
							}
						}
					} else if(element instanceof SystemObject) {
						if(((SystemObject)element).getConfigurationArea()
								.equals(kb)) {
							return true;
						}
					}
				}
			}

			return false;
		}

	};

	/**
	 * The first combo entry, compared by equals in the area filter.
	 */
	private static final String ALLE = "Alle";

	/**
	 * The rows being edited; the left tree uses this list as its input, so the tree only shows
	 * changes after a refresh.
	 */
	private final List<ZeilenDefinition> zeilen = new ArrayList<ZeilenDefinition>();

	/**
	 * Assigned in createControl; the text and area filters use it to look at a type's objects.
	 */
	private SystemObjektProvider objektProvider;

	private TreeViewer zeilenListe;

	private ComboViewer kbFilterCombo;

	/**
	 * Fills zeilen with the result of duplizieren for each matrix row, in the matrix's order; all
	 * edits on this page act on those returned objects.
	 */
	ZeilenSeite(final DatenflussMatrix matrix)
	{
		super("Zeilendefinitionen", "Zeilendefinitionen", null);

		for(final ZeilenDefinition definition : matrix.getZeilen()) {
			zeilen.add(definition.duplizieren());
		}
	}

	@Override
	public void createControl(final Composite parent)
	{
		final Composite panel = new Composite(parent, SWT.NONE);

		// Two-column grid: the row tree on the left spans two grid rows, the object panel is on
		// the right, and the button panel spans both columns below them.
		panel.setLayout(new GridLayout(2, false));

		zeilenListe = new TreeViewer(panel, SWT.MULTI | SWT.FULL_SELECTION);
		Tree tree = zeilenListe.getTree();
		tree.setHeaderVisible(true);
		tree.setLinesVisible(true);

		// Es gibt nur eine Spalte (die Spalten Geschichte wurde nur deshalb implementiert, damit man die Zellen editieren
		// kann ...)
		final TreeColumn column = new TreeColumn(tree, SWT.LEFT);
		column.setWidth(500);
		final TreeViewerColumn editableColumn = new TreeViewerColumn(zeilenListe, column);
		editableColumn.setEditingSupport(new ZeilenEditingSupport(zeilenListe));

		GridData layoutData = new GridData(GridData.FILL_BOTH);
		layoutData.widthHint = 300;
		layoutData.heightHint = 450;
		layoutData.verticalSpan = 2;
		tree.setLayoutData(layoutData);

		final ZeilenProvider provider = new ZeilenProvider();
		zeilenListe.setContentProvider(provider);
		zeilenListe.setLabelProvider(provider);
		// Because the input is the live zeilen list, every action only has to change zeilen and
		// call refresh.
		zeilenListe.setInput(zeilen);

		// Doppelklick löscht den Zeileneintrag
		zeilenListe.addDoubleClickListener(new IDoubleClickListener() {

			@Override
			public void doubleClick(final DoubleClickEvent event)
			{
				// On a row, the action collects nothing and does nothing, so a double-click only
				// ever removes a single entry.
				new EntferneZeilenEintragAktion(((IStructuredSelection)event.getSelection()).getFirstElement()).run();
			}
		});

		MenuManager menuManager = new MenuManager();
		// The menu is emptied and rebuilt each time it opens, so the actions are created with the
		// current selection.
		menuManager.setRemoveAllWhenShown(true);
		menuManager.addMenuListener(new IMenuListener() {

			@Override
			public void menuAboutToShow(final IMenuManager manager)
			{
				final List<?> selected = ((IStructuredSelection)zeilenListe.getSelection()).toList();
				manager.add(new EntferneZeilenDefinitionAktion(selected));
				manager.add(new EntferneZeilenEintragAktion(selected));
			}
		});
		zeilenListe.getTree()
				.setMenu(menuManager.createContextMenu(zeilenListe.getTree()));

		final Composite objektPanel = new Composite(panel, SWT.NONE);
		final GridData panelLayoutData = new GridData(GridData.FILL_HORIZONTAL);
		panelLayoutData.heightHint = 450;
		objektPanel.setLayout(new GridLayout(1, false));
		objektPanel.setLayoutData(panelLayoutData);

		kbFilterCombo = new ComboViewer(objektPanel, SWT.READ_ONLY);
		kbFilterCombo.setContentProvider(new ArrayContentProvider());

		final List<Object> kbListe = new ArrayList<Object>();
		kbListe.add(ALLE);

		// DAV kann 'null' sein
		final Rahmenwerk rahmenwerk = RahmenwerkService.getService().getRahmenWerk();
		final ClientDavInterface davVerbindung = rahmenwerk.getDavVerbindung();

		if(davVerbindung != null) {
			// The combo lists ALLE, followed by the elements of the configuration-area type, but
			// only when a connection exists; otherwise ALLE is the only choice.
			kbListe.addAll(davVerbindung.getDataModel().getType("typ.konfigurationsBereich").getElements());
		}

		kbFilterCombo.setInput(kbListe);
		// Starting on ALLE lets the area filter pass everything until the user picks an area.
		kbFilterCombo.setSelection(new StructuredSelection(ALLE));

		final Text filterText = new Text(objektPanel, SWT.BORDER | SWT.LEFT);
		GridData gridData = new GridData(GridData.FILL_HORIZONTAL);
		filterText.setLayoutData(gridData);

		final TreeViewer auswahlListe = new TreeViewer(objektPanel);
		tree = auswahlListe.getTree();
		tree.setHeaderVisible(false);
		tree.setLinesVisible(false);
		layoutData = new GridData(GridData.FILL_BOTH);
		tree.setLayoutData(layoutData);
		auswahlListe.setComparator(new ViewerComparator());
		// An element is shown only when both filters accept it.
		auswahlListe.setFilters(new ViewerFilter[]{new AuswahlListeStringPatternFilter(filterText), auswahlListeKBFilter});

		objektProvider = new SystemObjektProvider();
		auswahlListe.setContentProvider(objektProvider);
		// The page itself is the input, which matches the ZeilenSeite check in
		// SystemObjektProvider.getChildren for the root level.
		auswahlListe.setInput(this);
		auswahlListe.addDoubleClickListener(new IDoubleClickListener() {

			@Override
			public void doubleClick(final DoubleClickEvent event)
			{
				final List<?> liste = ((IStructuredSelection)event.getSelection()).toList();
				if(!liste.isEmpty()) {
					// Only the first selected element is added, to the row selected on the left; a
					// type is skipped by the action, so nothing is added for it.
					new AddiereZeilenEintragAktion(liste.get(0)).run();
				}
			}
		});

		menuManager = new MenuManager();
		menuManager.setRemoveAllWhenShown(true);
		menuManager.addMenuListener(new IMenuListener() {

			@Override
			public void menuAboutToShow(final IMenuManager manager)
			{
				// Both actions receive the whole selection list: one adds the objects to the
				// selected row, and the other makes one new row for each object.
				manager.add(new AddiereZeilenEintragAktion(((IStructuredSelection)auswahlListe.getSelection()).toList()));
				manager.add(new AddiereEineZeileProObjektEintragAktion(((IStructuredSelection)auswahlListe.getSelection())
						.toList()));
			}
		});
		auswahlListe.getTree()
				.setMenu(menuManager.createContextMenu(auswahlListe.getTree()));

		// TextFilter
		filterText.addModifyListener(new ModifyListener() {
			@Override
			public void modifyText(final ModifyEvent event)
			{
				// Der Viewer filtert nur bei refresh()
				auswahlListe.refresh();
			}
		});

		kbFilterCombo.addSelectionChangedListener(new ISelectionChangedListener() {

			@Override
			public void selectionChanged(final SelectionChangedEvent event)
			{
				// Re-runs both filters after an area change, because JFace filters only apply on
				// refresh.
				auswahlListe.refresh();
			}
		});

		final Composite buttonPanel = new Composite(panel, SWT.BORDER);
		final GridData btnPnlGridData = new GridData(GridData.FILL_BOTH);
		btnPnlGridData.horizontalSpan = 2;
		buttonPanel.setLayout(new GridLayout(4, false));
		buttonPanel.setLayoutData(btnPnlGridData);

		Button button = new Button(buttonPanel, SWT.PUSH);
		button.setText("Zeile hinzufügen");
		button.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		button.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(final SelectionEvent event)
			{
				// The new row gets a default name, is selected and revealed, and then has an
				// editor opened on column 0 so it can be renamed at once.
				final ZeilenDefinition eintrag = new ZeilenDefinition("Neue Zeile");
				zeilen.add(eintrag);
				zeilenListe.refresh();
				zeilenListe.setSelection(new StructuredSelection(eintrag), true);
				zeilenListe.editElement(eintrag, 0);
			}
		});

		button = new Button(buttonPanel, SWT.PUSH);
		button.setText("Zeile entfernen");
		button.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		button.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(final SelectionEvent event)
			{
				final List<?> liste = ((IStructuredSelection)zeilenListe.getSelection()).toList();
				if(!liste.isEmpty()) {
					// Removes every row that is selected or owns a selected entry.
					new EntferneZeilenDefinitionAktion(liste).run();
				}
			}
		});

		button = new Button(buttonPanel, SWT.PUSH);
		button.setText("Zeile nach oben");
		button.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		button.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(final SelectionEvent event)
			{
				// Es dürfen nur die Zeilen verschoben werden, daher werden Einträge separat behandelt
				final List<?> liste = ((IStructuredSelection)zeilenListe.getSelection()).toList();
				// Rows are moved one place each, in the order of the selection list; with [A,B,C]
				// and C selected, index 2 becomes [A,C,B]; a row at index 0 stays put; a row
				// reached through two selected entries moves twice.
				for(final Object selectedObj : liste) {
					ZeilenDefinition definition = null;
					if(selectedObj instanceof ZeilenDefinition) {
						definition = (ZeilenDefinition)selectedObj;
					} else if(selectedObj instanceof ZeilenEintrag) {
						definition = ((ZeilenEintrag)selectedObj).getZeile();
					}

					if(definition != null) {
						final int index = zeilen.indexOf(definition);
						if(index > 0) {
							zeilen.remove(definition);
							// remove shifts the later elements down first, so index - 1 is the
							// slot just above the row's old position.
							zeilen.add(index - 1, definition);
							zeilenListe.refresh();
						}
					}
				}
			}
		});

		button = new Button(buttonPanel, SWT.PUSH);
		button.setText("Zeile nach unten");
		button.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		button.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(final SelectionEvent event)
			{
				// Es dürfen nur die Zeilen verschoben werden, daher werden Einträge separat behandelt
				final List<?> liste = ((IStructuredSelection)zeilenListe.getSelection()).toList();
				// Works like the move up, but index < size - 1 keeps the last row in place; with
				// [A,B,C] and a selection list of A then B, A moves to give [B,A,C], then B at
				// index 0 moves to give [A,B,C] again.
				for(final Object selectedObj : liste) {
					ZeilenDefinition definition = null;
					if(selectedObj instanceof ZeilenDefinition) {
						definition = (ZeilenDefinition)selectedObj;
					} else if(selectedObj instanceof ZeilenEintrag) {
						definition = ((ZeilenEintrag)selectedObj).getZeile();
					}

					if(definition != null) {
						final int index = zeilen.indexOf(definition);
						if(index < (zeilen.size() - 1)) {
							zeilen.remove(definition);
							zeilen.add(index + 1, definition);
							zeilenListe.refresh();
						}
					}
				}
			}
		});

		setControl(panel);
	}

	/**
	 * @return Liste der Zeilendefinition
	 */
	public List<ZeilenDefinition> getZeilen()
	{
		// Returns the live working list rather than a copy, so the caller sees every edit made on
		// the page.
		return zeilen;
	}

}
