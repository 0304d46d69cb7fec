/*
 * Composite widget for editing a list of Protokoll definitions, with a column of buttons (create,
 * edit, delete) left of a table. The class is its own content and label provider, serving rows
 * straight from the protokolle list, and its own selection listener, which remembers the first
 * selected entry and enables edit and delete. Create and edit open a CreateProtokollWizard on the
 * shared list and refresh the table only when the dialog ends with OK; delete removes all selected
 * rows. getProtokolle returns the live list, which is cleared on dispose, so callers read it
 * before the widget goes away.
 */
package de.aldenor.buv.plugin.uda.wizards;

import de.aldenor.ibv.uda.verwaltung.protokoll.Protokoll;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

/**
 * Haelt eine Tabelle bereit um Protokolle zu definieren.
 *
 */
public class ProtokollDefinitionTable extends Canvas implements
		IStructuredContentProvider, ITableLabelProvider,
		ISelectionChangedListener, DisposeListener {

	/**
	 * First element of the current selection, or null; the edit button hands it to the wizard.
	 */
	private Protokoll selectedProtokoll;
	/**
	 * Live list shared with the wizards and with callers of getProtokolle; its order is the row
	 * order of the table.
	 */
	private final List<Protokoll> protokolle = new ArrayList<Protokoll>();
	private final TableViewer viewer;
	/**
	 * The array index is the column index that getColumnText switches on, so the order here must
	 * match it.
	 */
	private final String[] columnNames = new String[] { "Typ", "Name",
			"Anzahl", "Größe" };
	private Button editButton;
	private Button deleteButton;
	
	/**
	 * Erzeugt eine neue Instanz dieser Klasse
	 * 
	 * @param parent das übergeordnete Element, in dem diese Widget liegen soll.
	 * @param initialeProtokolle eine Liste, die leer sein kann, von initial
	 *        darstellbaren Protokollen.
	 */
	public ProtokollDefinitionTable(final Composite parent,
			final Collection<Protokoll> initialeProtokolle) {
		super(parent, SWT.NONE);

		// Layout festlegen
		setLayout(new GridLayout(2, false));

		// Die bereits existierenden Protokolle eintragen
		if (initialeProtokolle != null) {
			// addAll copies the elements into the own list, so adding or removing rows never
			// changes the caller's collection.
			protokolle.addAll(initialeProtokolle);
		}

		// Die Eingabe/Bearbeitungsschaltflächen erzeugen
		createButtonArea();

		// Die Tabelle erzeugen
		viewer = new TableViewer(this, SWT.BORDER | SWT.MULTI
				| SWT.FULL_SELECTION | SWT.V_SCROLL | SWT.H_SCROLL);
		// The button area was created first, so in the two-column grid it sits on the left and
		// this table on the right; SWT.MULTI lets delete act on several rows.
		Table table = viewer.getTable();
		// This listener keeps selectedProtokoll and the enabled state of the edit and delete
		// buttons in step with the table.
		viewer.addSelectionChangedListener(this);
		table.setLayoutData(new GridData(GridData.FILL_BOTH));
		table.setHeaderVisible(true);
		table.setLinesVisible(true);
		final TableLayout tableLayout = new TableLayout();
		TableColumn column = null;
		for (String columnName : columnNames) {
			column = new TableColumn(table, SWT.NONE);
			column.setText(columnName);
			tableLayout.addColumnData(new ColumnWeightData(100));
		}
		table.setLayout(tableLayout);

		viewer.setContentProvider(this);
		viewer.setLabelProvider(this);
		// The input only triggers the first fetch; getElements ignores it and reads protokolle.
		viewer.setInput(this);

		// On dispose, widgetDisposed empties the list.
		addDisposeListener(this);
	}

	/**
	 * {@inheritDoc}
	 */
	public void addListener(ILabelProviderListener listener) {
		// Listener werden von diesem LabelProvider nicht unterstützt
	}

	private void createButtonArea() {
		Canvas canvas = new Canvas(this, SWT.NONE);
		canvas.setLayout(new GridLayout(1, true));

		// Schaltfläche zum Anlegen
		Button button = new Button(canvas, SWT.NONE);
		button.setText("Anlegen");
		// widgetSelected forwards to widgetDefaultSelected, so a click and a default selection do
		// the same.
		button.addSelectionListener(new SelectionListener() {

			public void widgetDefaultSelected(SelectionEvent e) {
				// A null second argument opens the wizard for a new definition.
				final CreateProtokollWizard wizard = new CreateProtokollWizard(
						protokolle, null);
				final WizardDialog dialog = new WizardDialog(getShell(), wizard);
				// The table is refreshed only after OK; after a cancel it keeps its current rows.
				if (dialog.open() == Window.OK) {
					viewer.refresh();
				}
			}

			public void widgetSelected(SelectionEvent e) {
				widgetDefaultSelected(e);
			}
		});

		// Schaltfläche zum Verändern
		editButton = new Button(canvas, SWT.NONE);
		editButton.setText("Bearbeiten");
		editButton.addSelectionListener(new SelectionListener() {

			public void widgetDefaultSelected(SelectionEvent e) {
				// Here the wizard gets the first selected entry to edit.
				final CreateProtokollWizard wizard = new CreateProtokollWizard(
						protokolle, selectedProtokoll);
				final WizardDialog dialog = new WizardDialog(getShell(), wizard);
				if (dialog.open() == Window.OK) {
					viewer.refresh();
				}
			}

			public void widgetSelected(SelectionEvent e) {
				widgetDefaultSelected(e);
			}
		});
		// Stays disabled until selectionChanged sees a Protokoll, so the edit wizard never starts
		// without a selection.
		editButton.setEnabled(false);

		// Schaltfläche zum Löschen
		deleteButton = new Button(canvas, SWT.NONE);
		deleteButton.setText("Löschen");
		deleteButton.addSelectionListener(new SelectionListener() {

			public void widgetDefaultSelected(SelectionEvent e) {
				// Every selected row is removed, not just selectedProtokoll; List.remove drops the
				// first element equal to each one.
				for (final Iterator<?> iterator = ((IStructuredSelection) viewer
						.getSelection()).iterator(); iterator.hasNext();) {
					protokolle.remove(iterator.next());
				}
				viewer.refresh();
			}

			public void widgetSelected(SelectionEvent e) {
				widgetDefaultSelected(e);
			}
		});
		deleteButton.setEnabled(false);

		button.pack();
	}

	/**
	 * {@inheritDoc}
	 */
	public void widgetDisposed(DisposeEvent e) {
		// getProtokolle returns this same list object, so a list fetched earlier is empty after
		// disposal too.
		protokolle.clear();
	}

	/**
	 * {@inheritDoc}
	 */
	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	public String getColumnText(Object element, int columnIndex) {
		// Any column index other than 0 to 3 yields an empty cell.
		String result = "";
		Protokoll protokoll = (Protokoll) element;
		switch (columnIndex) {
		case 0: {
			result = protokoll.getTyp().toString();
			break;
		}
		case 1: {
			result = protokoll.getName();
			break;
		}
		case 2: {
			// Count and size are shown as plain numbers, with no unit.
			result = Long.toString(protokoll.getAnzahl());
			break;
		}
		case 3: {
			result = Long.toString(protokoll.getMaxSize());
			break;
		}
		}
		return result;
	}

	/**
	 * {@inheritDoc}
	 */
	public Object[] getElements(Object inputElement) {
		// A fresh array on every refresh, so the rows follow the current list content.
		return protokolle.toArray();
	}

	/**
	 * Liefert die Liste der definierten Protokolle zurück.
	 * 
	 * @return die Liste der definierten Protokolle.
	 */
	public Collection<Protokoll> getProtokolle() {
		// Not a copy: changes by the caller show up in the table after the next refresh.
		return protokolle;
	}

	/**
	 * {@inheritDoc}
	 */
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		// Eine Änderung der Eingabe wird nicht ausgewertet
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean isLabelProperty(Object element, String property) {
		// false means no label change is taken as a property change, so new texts need a refresh.
		return false;
	}

	/**
	 * {@inheritDoc}
	 */
	public void removeListener(ILabelProviderListener listener) {
		// Listener werden von diesem LabelProvider nicht unterstützt
	}

	/**
	 * {@inheritDoc}
	 */
	public void selectionChanged(SelectionChangedEvent event) {
		// Reset first, so an empty selection or one without a Protokoll leaves both buttons
		// disabled.
		selectedProtokoll = null;
		deleteButton.setEnabled(false);
		editButton.setEnabled(false);

		if (event.getSelection() instanceof IStructuredSelection) {
			// Only the first element counts, even with several rows selected; edit uses it while
			// delete acts on all.
			Object protokoll = ((IStructuredSelection) event.getSelection())
					.getFirstElement();
			if (protokoll instanceof Protokoll) {
				selectedProtokoll = (Protokoll) protokoll;
				deleteButton.setEnabled(true);
				editButton.setEnabled(true);
			}
		}
	}
}
