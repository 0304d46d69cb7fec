/*
 * Lets the user build the column definitions of a data-flow matrix on a wizard page. A tree on the
 * left lists each column with its attribute-group entries, and a filterable table on the right
 * lists the attribute groups offered by the live data model. Double-clicking a group, or using the
 * right table's context menu, adds groups as entries to the column selected in the tree, while
 * buttons add, remove and reorder columns and cells are edited in place through
 * SpaltenEditingSupport. These paths change the shared list spalten, refresh the tree and mostly
 * call checkPage, which marks the page complete only when every column has a non-blank name and
 * every entry an aspect. createControl must run before any action is built, because the actions
 * read the viewers it creates.
 */
package de.aldenor.buv.plugin.dafluss.wizards;

import de.aldenor.buv.plugin.dafluss.internal.RahmenwerkService;
import de.aldenor.buv.plugin.dafluss.modell.DatenflussMatrix;
import de.aldenor.buv.plugin.dafluss.modell.SpaltenDefinition;
import de.aldenor.buv.plugin.dafluss.modell.SpaltenDefinitionsEintrag;
import de.aldenor.buv.rw.basislib.Rahmenwerk;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.AttributeGroupUsage;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sys.funclib.debug.Debug;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ComboBoxViewerCellEditor;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TableViewer;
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
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;

/**
 * Seite des Datenfluss-Wizards für die Definition der Spalten.
 * 
 */
class SpaltenSeite extends WizardPage
{

	/**
	 * Art des Eingabefelds.
	 * 
	 */
	private enum EditorType
	{
		/**
		 * Name der Spalte wird bearbeitet.
		 */
		SPALTEN_NAME,

		/**
		 * Aspekt wird bearbeitet.
		 */
		ASPEKT,

		/**
		 * das Timeout wird bearbeitet.
		 */
		TIMEOUT;
	}
	
	/**
	 * Fügt die gewählten ATGs als Einträge zur selektierten Spaltendefinition hinzu.
	 * 
	 *
	 */
	private class AddiereSpaltenEintragAktion extends Action {
		
		/**
		 * ATGs, die eingefügt werden sollen.
		 */
		private final List<AttributeGroup> atgList = new ArrayList<>();

		/**
		 * Spalte auf der eingefügt werden soll.
		 */
		private SpaltenDefinition spalte;
		
		/**
		 * Standardkonstruktor.
		 * 
		 * @param selected
		 * 		gewählte AttributeGroup
		 */
		AddiereSpaltenEintragAktion(Object selected) {
			// The target column comes from the tree's current selection, not from the argument: a
			// selected column is used as is and a selected entry yields its owning column. With an
			// empty selection spalte stays null and the action is disabled.
			super("Eintrag hinzufügen");
			
			List<?> liste = ((IStructuredSelection)spaltenListe.getSelection()).toList();
			if(!liste.isEmpty()) {
				Object spaltenObjekt = liste.get(0);
				if(spaltenObjekt instanceof SpaltenDefinition s) {
					spalte = s;
				} else if(spaltenObjekt instanceof SpaltenDefinitionsEintrag e) {
					spalte = e.getSpalte();
				}
			}
			
			// The argument is either a single attribute group (from a double-click) or the list of
			// the table's selection (from the context menu). Non-group elements of a collection
			// are skipped, so a list without any attribute group leaves atgList empty and disables
			// the action.
			if(selected instanceof AttributeGroup aAtg) {
				atgList.add(aAtg);
			} else if(selected instanceof Collection){
				
				for(Object obj: (Collection<?>)selected) {
					if(obj instanceof AttributeGroup atg) {
						atgList.add(atg);
					}
				}
			}
		}
		
		/**
		 * {@inheritDoc}
		 */
		@Override
		public boolean isEnabled() {
			
			if(atgList.isEmpty() || spalte == null) {
				return false;
			}
			
			return true;
		}
		
		/**
		 * {@inheritDoc}
		 */
		@Override
		public void run() {
			
			// run checks isEnabled itself because the double-click path calls run directly,
			// without a menu that would grey out a disabled action.
			if(isEnabled()){
				for(AttributeGroup atg: atgList) {
					SpaltenDefinitionsEintrag eintrag = new SpaltenDefinitionsEintrag(spalte);
					eintrag.setAtg(atg);
					spalte.addEintrag(eintrag);
				}
				
				// Refresh first so the new entries exist in the tree, then expand the target
				// column if it was collapsed so the added rows are visible. The expanded elements
				// are copied into a modifiable list so the column can be appended.
				spaltenListe.refresh();
				List<Object> expanded = new ArrayList<>(Arrays.asList(spaltenListe.getExpandedElements()));
				if(!expanded.contains(spalte)) {
					expanded.add(spalte);
					spaltenListe.setExpandedElements(expanded.toArray());
				}
				
				// Adding entries can change the outcome of checkPage, which requires an aspect on
				// every entry.
				checkPage();
			}
		}
	}
	
	/**
	 * Löscht eine Spaltendefinition.
	 * 
	 *
	 */
	private class EntferneSpaltenDefinitionAktion extends Action {

		/**
		 * Spaltendefinition, welche gelöscht werden soll (kann null sein, dann ist die Aktion
		 * disabled).
		 */
		private final SpaltenDefinition objekt;

		/**
		 * Standardkonstruktor.
		 * 
		 * @param selected
		 * 		das selektierte Objekt
		 */
		EntferneSpaltenDefinitionAktion(Object selected) {
			super("Spaltendefinition entfernen");

			// Selecting an entry removes its whole column, not just the entry. Anything else,
			// including null when nothing is selected, leaves the action disabled.
			if(selected instanceof SpaltenDefinition s) {
				objekt = s;
			} else if(selected instanceof SpaltenDefinitionsEintrag e) {
				objekt = e.getSpalte();
			} else {
				objekt = null;
			}
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public boolean isEnabled() {

			if(objekt == null) {
				return false;
			}

			return true;
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public void run() {

			if(isEnabled()) {
				// The column object is removed from the shared list, then the tree and page
				// completeness are brought in line with the remaining columns.
				spalten.remove(objekt);
				spaltenListe.refresh();
				checkPage();
			}
		}
	}

	/**
	 * Löscht einen Eintrag aus seiner Spaltendefinition.
	 * 
	 *
	 */
	private class EntferneSpaltenEintragAktion extends Action {

		/**
		 * Eintrag, welcher gelöscht werden soll (kann null sein, dann ist die Aktion
		 * disabled).
		 */
		private SpaltenDefinitionsEintrag objekt;

		/**
		 * Standardkonstruktor.
		 * 
		 * @param selected
		 * 		das selektierte Objekt
		 */
		EntferneSpaltenEintragAktion(Object selected) {
			super("Eintrag entfernen");

			// Only an entry can be removed here; a selected column leaves objekt null and the menu
			// item greyed out.
			if(selected instanceof SpaltenDefinitionsEintrag d) {
				objekt = d;
			} else {
				objekt = null;
			}
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public boolean isEnabled() {

			if(objekt == null) {
				return false;
			}

			return true;
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public void run() {

			if(isEnabled()) {
				// The entry is removed through its owning column, and the refresh then shows that
				// column without it.
				SpaltenDefinition def = objekt.getSpalte();
				def.entferneEintrag(objekt);
				spaltenListe.refresh();
				checkPage();
			}
		}
	}

	/**
	 * Klasse zur Bearbeitung von Spalten oder von Spaltendefintionseinträgen direkt im Viewer.
	 * 
	 */
	private final class SpaltenEditingSupport
	extends EditingSupport
	{

		/**
		 * Art des Eingabefelds für diese Instanz.
		 */
		private final EditorType type;

		/**
		 * Standardkonstruktor.
		 * 
		 * @param viewer
		 * 			der Viewer, für welche die Bearbeitungsmöglichkeit gelten soll
		 * @param type
		 * 			Art des Eingabefelds
		 */
		SpaltenEditingSupport(
				final ColumnViewer viewer,
				final EditorType type)
		{
			super(viewer);
			this.type = type;
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		protected boolean canEdit(final Object element)
		{
			// Aspect and timeout cells are editable only on entry rows, the name cell only on
			// column rows. Every other combination returns false, so for example the timeout cell
			// of a column row is read-only.
			boolean result = false;
			switch (type)
			{
			case ASPEKT:
			case TIMEOUT:
				result = element instanceof SpaltenDefinitionsEintrag;
				break;
			case SPALTEN_NAME:
				result = element instanceof SpaltenDefinition;
			default:
				break;
			}
			return result;
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		protected CellEditor getCellEditor(final Object element)
		{
			Object editor = null;
			switch (type)
			{
			case ASPEKT:
				if (element instanceof SpaltenDefinitionsEintrag  eintrag)
				{
					// The combo offers only the aspects of the entry's own attribute group, taken
					// from getAtg, which must not be null here.
					editor = new ComboBoxViewerCellEditor((Composite) getViewer().getControl());
					((ComboBoxViewerCellEditor)editor).setContentProvider(new ArrayContentProvider());
					((ComboBoxViewerCellEditor)editor).setInput(eintrag.getAtg().getAspects().toArray());
				}
				break;
			case TIMEOUT:
			case SPALTEN_NAME:
				// Timeout and name share a plain text editor; the timeout text is converted to a
				// number only in setValue.
				editor = new TextCellEditor((Composite) getViewer().getControl());
				break;
			default:
				break;
			}
			return (CellEditor) editor;
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		protected Object getValue(final Object element)
		{
			Object result = null;
			switch (type)
			{
			case ASPEKT:
				if (element instanceof SpaltenDefinitionsEintrag)
				{
					result = ((SpaltenDefinitionsEintrag) element).getAspekt();
				}
				break;
			case TIMEOUT:
				if (element instanceof SpaltenDefinitionsEintrag)
				{
					// The timeout is handed to the text editor as its decimal string, so 60
					// becomes "60".
					result = Long.toString(((SpaltenDefinitionsEintrag) element).getTimeOutInSekunden());
				}
				break;
			case SPALTEN_NAME:
				if (element instanceof SpaltenDefinition)
				{
					result = ((SpaltenDefinition)element).getName();
				}
			default:
				break;
			}
			return result;
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		protected void setValue(final Object element, final Object value)
		{
			switch (type)
			{
			case ASPEKT:
				if (element instanceof SpaltenDefinitionsEintrag eintrag)
				{
					// The combo delivers the selected Aspect object, which is stored directly. The
					// refresh updates the label, and checkPage may now count this entry as
					// complete.
					eintrag.setAspekt((Aspect) value);
					getViewer().refresh();
					checkPage();
				}
				break;
			case TIMEOUT:
				if (element instanceof SpaltenDefinitionsEintrag eintrag)
				{
					try {
						// Text that is not a whole number, such as "1,5" or an empty field, throws
						// and is only logged, so the previous timeout stays unchanged.
						final long richtigesTimeOut = Long.parseLong((String) value);
						eintrag.setTimeOutInSekunden(richtigesTimeOut);
						getViewer().refresh();
						checkPage();
					} catch (NumberFormatException exc) {
						Debug.getLogger().finest(exc.getLocalizedMessage());
					}
				}
				break;
			case SPALTEN_NAME:
				if(element instanceof SpaltenDefinition spalte) {
					// A blank name is accepted here; checkPage then keeps the page incomplete
					// until a name is entered.
					spalte.setName((String)value);
					getViewer().refresh();
					checkPage();
				}
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Provider für Spalten und Spaltendefinitionseinträge.
	 * 
	 *
	 */
	public static class SpaltenProvider implements ITreeContentProvider, ITableLabelProvider  {

		/**
		 * {@inheritDoc}
		 */
		@Override
		public void addListener(ILabelProviderListener listener) {
			
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public void dispose() {
			
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public Object[] getChildren(Object parentElement) {
			
			// The same method serves the root and the columns. The input list yields the columns
			// as top-level rows, a column yields its entries, and an entry yields an empty array,
			// which makes entries the leaves.
			Collection<Object> result = new ArrayList<>();
			if(parentElement instanceof List) {
				result.addAll((List<?>)parentElement);
			} else if(parentElement instanceof SpaltenDefinition spalte) {
				result.addAll(spalte.getEintraege());
			}
			
			return result.toArray();
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public Image getColumnImage(Object element, int columnIndex) {
			
			return null;
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public String getColumnText(Object element, int columnIndex) {
			
			String result = null;
			
			// Index 0 shows a column's name or an entry's attribute group, 1 the entry's aspect
			// and 2 the entry's timeout. Column rows leave cells 1 and 2 empty.
			switch(columnIndex) {
			case 0:
				if(element instanceof SpaltenDefinition spalte) {
					result = spalte.getName();
				} else if(element instanceof SpaltenDefinitionsEintrag eintrag) {
					AttributeGroup atg = eintrag.getAtg();
					if(atg != null) {
						result = atg.toString();
					}
				}
				break;
			case 1:
				if(element instanceof SpaltenDefinitionsEintrag eintrag) {
					Aspect aspekt = eintrag.getAspekt();
					if(aspekt != null) {
						result = aspekt.toString();
					}
				}
				break;
			case 2:
				if(element instanceof SpaltenDefinitionsEintrag eintrag) {
					result = Long.toString(eintrag.getTimeOutInSekunden());
				}
				break;
			default:
				break;
			}
			
			// Any unset or null value becomes an empty string, so the tree never receives null as
			// a label.
			if(result == null) {
				result = "";
			}
			return result;
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public Object[] getElements(Object inputElement) {
			
			// The root elements come from getChildren, which expects the input set in
			// createControl, the list spalten.
			return getChildren(inputElement);
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public Object getParent(Object element) {
			
			// No parent lookup is provided; null is returned for every element.
			return null;
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public boolean hasChildren(Object element) {
			
			// Children are computed in full just to test whether there are any, so a column with
			// zero entries shows no expand handle.
			if(getChildren(element).length > 0) {
				return true;
			}
			
			return false;
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
			
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public boolean isLabelProperty(Object element, String property) {
			
			return false;
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public void removeListener(ILabelProviderListener listener) {
			
		}
		
	}
	
	/**
	 * Spaltendefinitionen welche bearbeitet werden.
	 */
	private final List<SpaltenDefinition> spalten = new ArrayList<>();

	/**
	 * Viewer, welche diese Spalten anzeigt.
	 */
	private TreeViewer spaltenListe;

	/**
	 * Liste der verfügbaren Attributgruppen.
	 */
	private TableViewer auswahlViewer;
	
	/**
	 * Standardkonstruktor.
	 * 
	 * @param dfMatrix
	 * 		die Matrix, deren Spalten als Kopie bearbeitet werden
	 */
	SpaltenSeite(DatenflussMatrix dfMatrix)
	{
		// The page works on the objects returned by dupliziere, not on the matrix's own columns,
		// so edits here reach the matrix only through whoever reads getSpalten.
		super("Spaltendefinitionen", "Spaltendefinitionen", null);
		
		for(SpaltenDefinition spalte: dfMatrix.getSpalten()) {
			spalten.add(spalte.dupliziere());
		}
	}

	/**
	 * Kontrolliert, ob die Spaltendefinitionen gültig sind und anderenfalls nicht mit diesem
	 * Dialog gespeichert werden können.
	 */
	private void checkPage()
	{
		boolean complete = true;
		
		// Each column needs a name that is not blank after trimming, so "  " fails. Its entries
		// are checked for a missing aspect only while no failure has been found. An empty list of
		// columns counts as complete.
		for(SpaltenDefinition spalte: spalten) {
			
			if(spalte.getName().trim().length() <= 0) {
				complete = false;
			}
						
			if(complete) {
				for(SpaltenDefinitionsEintrag eintrag: spalte.getEintraege()) {
					if(eintrag.getAspekt() == null) {
						complete = false;
						break;
					}
				}
			}
		}

		setPageComplete(complete);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void createControl(final Composite parent)
	{
		final Composite panel = new Composite(parent, SWT.NONE);
		panel.setLayout(new GridLayout(2, false));
		// SWT.SINGLE allows at most one selected row, so the button handlers below loop over at
		// most one element.
		spaltenListe = new TreeViewer(panel, SWT.SINGLE | SWT.FULL_SELECTION);
		final Tree table = spaltenListe.getTree();
		table.setHeaderVisible(true);
		table.setLinesVisible(true);

		/**
		 * Konfigurieren der Spalten des Spalten-Viewers.
		 */
		TableLayout tableLayout = new TableLayout();
		// Three columns with weights 3, 3 and 1 share the tree's width, so a 700-pixel tree gives
		// them 300, 300 and 100 pixels. Each column gets its own SpaltenEditingSupport with its
		// EditorType.
		TreeColumn column = new TreeColumn(table, SWT.LEFT);
		column.setText("Name/Attributgruppe");
		tableLayout.addColumnData(new ColumnWeightData(3));
		TreeViewerColumn editableColumn = new TreeViewerColumn(spaltenListe, column);
		editableColumn.setEditingSupport(new SpaltenEditingSupport(spaltenListe, EditorType.SPALTEN_NAME));

		
		column = new TreeColumn(table, SWT.LEFT);
		column.setText("Aspekt");
		tableLayout.addColumnData(new ColumnWeightData(3));
		editableColumn = new TreeViewerColumn(spaltenListe, column);
		editableColumn.setEditingSupport(new SpaltenEditingSupport(spaltenListe, EditorType.ASPEKT));

		column = new TreeColumn(table, SWT.LEFT);
		column.setText("TimeOut");
		tableLayout.addColumnData(new ColumnWeightData(1));
		editableColumn = new TreeViewerColumn(spaltenListe, column);
		editableColumn.setEditingSupport(new SpaltenEditingSupport(spaltenListe, EditorType.TIMEOUT));

		table.setLayout(tableLayout);
		GridData gridData = new GridData(GridData.FILL_BOTH);
		gridData.widthHint = 300;
		table.setLayoutData(gridData);

		final SpaltenProvider provider = new SpaltenProvider();
		spaltenListe.setContentProvider(provider);
		spaltenListe.setLabelProvider(provider);
		// The tree's input is the live list spalten, so later changes to it appear after refresh
		// without setting the input again.
		spaltenListe.setInput(spalten);

		spaltenListe.addDoubleClickListener(new IDoubleClickListener() {

			public void doubleClick(DoubleClickEvent event) {
				
				List<?> liste = ((IStructuredSelection)event.getSelection()).toList();
				if(!liste.isEmpty()) {
					// Double-clicking an entry row deletes that entry. On a column row the action
					// is disabled, and run does nothing.
					new EntferneSpaltenEintragAktion(liste.get(0)).run();
				}
			}
		});

		/**
		 * Kontextmenü für den Spalten-Viewer.
		 */
		MenuManager menuManager = new MenuManager();
		// Clearing the menu before each showing lets menuAboutToShow build fresh actions bound to
		// the selection at that moment.
		menuManager.setRemoveAllWhenShown(true);
		menuManager.addMenuListener(new IMenuListener() {

			@Override
			public void menuAboutToShow(IMenuManager manager) {
				
				Object selected = ((IStructuredSelection)spaltenListe.getSelection()).getFirstElement();
				manager.add(new EntferneSpaltenDefinitionAktion(selected));
				manager.add(new EntferneSpaltenEintragAktion(selected));
			}
		});
		spaltenListe.getTree().setMenu(menuManager.createContextMenu(spaltenListe.getTree()));
		
		final Composite objektPanel = new Composite(panel, SWT.NONE);
		final GridData panelLayoutData = new GridData(GridData.FILL_HORIZONTAL);
		panelLayoutData.heightHint = 450;
		panelLayoutData.widthHint = 200;
		objektPanel.setLayout(new GridLayout(1, false));
		objektPanel.setLayoutData(panelLayoutData);
		
		final Text filterText = new Text(objektPanel, SWT.BORDER | SWT.LEFT);
		filterText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		auswahlViewer = new TableViewer(objektPanel);
		GridData auswahlLayoutData = gridData;
		auswahlViewer.getTable().setLayoutData(auswahlLayoutData);
		auswahlViewer.setComparator(new ViewerComparator());

		
		auswahlViewer.addFilter(new ViewerFilter() {
			
			@Override
			public boolean select(Viewer viewer, Object parentElement, Object element) {
				
				boolean result = false;
				// Matching is a case-insensitive substring search on each group's toString. An
				// empty filter text matches every element, because any string contains the empty
				// string.
				String currentPattern = filterText.getText().toUpperCase();
				String elementText = element.toString().toUpperCase();
				if(elementText.contains(currentPattern)) {
					result = true;
				}
				
				return result;
			}
		});

		auswahlViewer.setContentProvider(new ArrayContentProvider());
		
		// Groups are gathered in a TreeSet, which sorts them and keeps each group only once even
		// when several of its usages qualify. When the framework is offline the set stays empty
		// and the table shows nothing.
		Set<AttributeGroup> atgList = new TreeSet<>();
		Rahmenwerk rahmenwerk = RahmenwerkService.getService().getRahmenWerk();
		if(rahmenwerk.isOnline() ==  true) {
			
			for(SystemObject atgObj: rahmenwerk.getDavVerbindung().getDataModel().getType("typ.attributgruppe").getElements()) {
				
				AttributeGroup atg = (AttributeGroup)atgObj;
				// Parameter groups are skipped, and a group is offered only if at least one of its
				// usages is not a configuring one.
				if(atg.isParameter() == false) {
					for(AttributeGroupUsage usage: atg.getAttributeGroupUsages()) {
						if(usage.isConfigurating() == false) {
							atgList.add(atg);
						}
					}
				}
			}
		}
				
		auswahlViewer.setInput(atgList.toArray());
		
		auswahlViewer.addDoubleClickListener(new IDoubleClickListener() {

			public void doubleClick(DoubleClickEvent event) {
				
				List<?> liste = ((IStructuredSelection)event.getSelection()).toList();
				if(!liste.isEmpty()) {
					// The group is added to the column selected in the tree. With no tree
					// selection the action is disabled and nothing happens.
					new AddiereSpaltenEintragAktion(liste.get(0)).run();
				}
			}
		});

		menuManager = new MenuManager();
		menuManager.setRemoveAllWhenShown(true);
		menuManager.addMenuListener(new IMenuListener() {

			@Override
			public void menuAboutToShow(IMenuManager manager) {
				
				// The context menu passes the whole table selection as a list, so several groups
				// can be added at once.
				manager.add(new AddiereSpaltenEintragAktion(((IStructuredSelection)auswahlViewer.getSelection()).toList()));
			}
		});
		auswahlViewer.getTable().setMenu(menuManager.createContextMenu(auswahlViewer.getTable()));

		filterText.addModifyListener(new ModifyListener() {

			public void modifyText(ModifyEvent event) {
				// Each change to the filter text refreshes the table so the filter above is
				// applied to the new text.
				auswahlViewer.refresh();
			}
		});

		final Composite buttonPanel = new Composite(panel, SWT.NONE);
		final GridData btnGridData = new GridData(GridData.FILL_BOTH);
		btnGridData.horizontalSpan = 2;
		// Four equal-width buttons span both columns of the outer grid below the two viewers.
		buttonPanel.setLayout(new GridLayout(4, true));
		buttonPanel.setLayoutData(btnGridData);

		Button button = new Button(buttonPanel, SWT.PUSH);
		button.setText("Spalte anlegen");
		button.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		button.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				
				// A new column is appended with a default name, and its name cell is opened for
				// editing right away so the user can rename it.
				SpaltenDefinition eintrag = new SpaltenDefinition("Neue Spalte");
				spalten.add(eintrag);
				spaltenListe.refresh();
				spaltenListe.setSelection(new StructuredSelection(eintrag));
				spaltenListe.editElement(eintrag, 0);
			}
		});
		
		button = new Button(buttonPanel, SWT.PUSH);
		button.setText("Spalte entfernen");
		button.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		button.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {

				// A selected entry stands for its column here too, so pressing the button while an
				// entry is selected drops the entire column.
				List<?> liste = ((IStructuredSelection)spaltenListe.getSelection()).toList();
				for(Object selected: liste) {
					SpaltenDefinition def = null;
					if(selected instanceof SpaltenDefinition d) {
						def = d;
					} else if(selected instanceof SpaltenDefinitionsEintrag eintrag){
						def = eintrag.getSpalte();
					}
					if(def != null) {
						spalten.remove(def);
						spaltenListe.refresh();
						checkPage();
					}
				}

			}
		});
		
		button = new Button(buttonPanel, SWT.PUSH);
		button.setText("Spalte nach links");
		button.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		button.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {

				List<?> liste = ((IStructuredSelection)spaltenListe.getSelection()).toList();
				for(Object selected: liste) {
					SpaltenDefinition def = null;
					if(selected instanceof SpaltenDefinition d) {
						def = d;
					} else if(selected instanceof SpaltenDefinitionsEintrag eintrag){
						def = eintrag.getSpalte();
					}
					if(def != null) {
						// A column at index 0 is already leftmost and stays put. Otherwise it
						// moves one place left, so index 2 becomes 1.
						int index = spalten.indexOf(def);
						if(index > 0) {
							spalten.remove(def);
							spalten.add(index - 1, def);
							spaltenListe.refresh();
						}
					}
				}
			}
		});
		
		button = new Button(buttonPanel, SWT.PUSH);
		button.setText("Spalte nach rechts");
		button.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		button.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {

				List<?> liste = ((IStructuredSelection)spaltenListe.getSelection()).toList();
				for(Object selected: liste) {
					SpaltenDefinition def = null;
					if(selected instanceof SpaltenDefinition d) {
						def = d;
					} else if(selected instanceof SpaltenDefinitionsEintrag eintrag){
						def = eintrag.getSpalte();
					}
					if(def != null) {
						int index = spalten.indexOf(def);
						// The last column, at index size - 1, cannot move right. Otherwise it
						// moves one place, so index 0 of three becomes 1.
						if(index < spalten.size() - 1) {
							spalten.remove(def);
							spalten.add(index + 1, def);
							spaltenListe.refresh();
						}
					}
				}
			}
		});
		
		// The initial check sets page completeness for the duplicated columns before the page is
		// first shown.
		checkPage();
		setControl(panel);
	}

	/**
	 * @return das Feld spalten.
	 */
	public List<SpaltenDefinition> getSpalten()
	{
		// Returns the live list, not a copy, so the caller sees the current order and contents as
		// edited on this page.
		return spalten;
	}

}
