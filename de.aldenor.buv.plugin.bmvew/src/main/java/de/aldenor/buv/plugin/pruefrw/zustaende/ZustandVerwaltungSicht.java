/*
 * Builds an Eclipse view for managing states. Its list of state names is filled from the map of
 * the shared Zustaende instance, and buttons beside it open ZustandDefinitionsdialog or delete an
 * entry. After each list action, the view syncs the list against that map's keys and writes a
 * one-line message into a read-only description area. The widget fields are created only in
 * createPartControl, so the action methods and listeners depend on it having run first.
 */
package de.aldenor.buv.plugin.pruefrw.zustaende;

import de.aldenor.buv.rw.rw.zustaende.Zustaende;
import de.aldenor.sys.funclib.debug.Debug;

import java.util.ArrayList;
import java.util.Map.Entry;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.ViewPart;

/**
 * Definiert die Sicht zur Verwaltung von Zust&auml;nden.
 * 
 */
public class ZustandVerwaltungSicht

extends ViewPart {

	/**
	 * Aufzählung von Zust&auml;nden.
	 */
	public static enum Zustand {
		/**
		 * Ok.
		 */
		Zustand1("Ok"), //$NON-NLS-1$

		/**
		 * Teilst&ouml;rung.
		 */
		Zustand2("Teilstörung"), //$NON-NLS-1$

		/**
		 * Gest&ouml;rt.
		 */
		Zustand3("Gestört"), //$NON-NLS-1$

		/**
		 * Nicht definiert.
		 */
		Zustand4("nicht definiert"); //$NON-NLS-1$

		/**
		 * Der Wert.
		 */
		private String wert;

		/**
		 * Standardkonstruktor.
		 * 
		 * @param wert der Werte
		 */
		private Zustand(final String wert) {
			this.wert = wert;
		}
	}

	/**
	 * Logger.
	 */
	private Debug _debug = Debug.getLogger();
	/**
	 * Kennzeichen f&uuml;r &Auml;nderungen.
	 */
	private boolean _geandert = false;

	/**
	 * Die Verwaltung der Zust&auml;nde.
	 */
	private Zustaende _zustaende = Zustaende.getInstanz();

	/**
	 * This is the root composite of the whole view.
	 */
	private Composite composite = null;

	/**
	 * Der obere Bereich.
	 */
	private Composite compositeTop = null;

	/**
	 * Der untere Bereich.
	 */
	private Composite compositeBottom = null;

	/**
	 * Schlie&szlig;en.
	 */
	private Button buttonSchliessen = null;

	/**
	 * Hilfe.
	 */
	private Button buttonHilfe = null;

	/**
	 * Liste der Zust&auml;nde.
	 */
	private List list = null;

	/**
	 * Der rechte Bereich.
	 */
	private Composite compositeRight = null;

	/**
	 * L&ouml;schen.
	 */
	private Button buttonLoeschen = null;

	/**
	 * Bearbeiten.
	 */
	private Button buttonBearbeiten = null;

	/**
	 * Neu.
	 */
	private Button buttonNeu = null;

	/**
	 * Beschreibung.
	 */
	private Group _gruppeBeschreibung = null;

	/**
	 * Beschreibung.
	 */
	private Text _textAreaBeschreibung = null;

	/**
	 * Constructor.
	 */
	public ZustandVerwaltungSicht() {
		super();
	}

	/**
	 * Erzeugt die Bedienelemente der Sicht.
	 * 
	 * @param parent
	 *            Vaterelement
	 */
	public void createPartControl(final Composite parent) {
		// The root gets a one-column GridLayout, so the call order below stacks the areas: list
		// area on top, then the description group, then the button row.
		composite = new Composite(parent, SWT.NONE);
		composite.setLayout(new GridLayout());
		createCompositeTop();
		createGruppeBeschreibung();
		createCompositeBot();
	}

	/**
	 * Beim Setzen des Fokus ist nichts zu tun.
	 */
	public void setFocus() {
		// nothing to do
	}

	/**
	 * Neuen Zustand anlegen.
	 */
	private void aktionNeu() {
		// The dialog's parent shell is the display's active shell.
		final ZustandDefinitionsdialog zustandDefinitionsdialog = new ZustandDefinitionsdialog(PlatformUI
				.getWorkbench().getDisplay().getActiveShell());
		// The list is synced only after oeffne returns, so any states added through the dialog
		// then appear.
		zustandDefinitionsdialog.oeffne();
		// Snapshot of the current list items, used to tell which map keys are already shown.
		final java.util.List<String> l = new ArrayList<String>();
		for (int i = 0; i < list.getItemCount(); i++) {
			l.add(list.getItem(i));
		}
		// Only appends keys and never removes items or reorders them. Example: list [A, B] and map
		// keys {A, B, C} give list [A, B, C].
		for (final Entry<String, Object> me : _zustaende.getZustaende().entrySet()) {
			if (!l.contains(me.getKey())) {
				list.add(me.getKey());
			}
		}
		_textAreaBeschreibung.setText("Aktion Neu wurde ausgeführt");
	}

	/**
	 * Zustand bearbeiten.
	 */
	private void aktionBearbeiten() {
		final ZustandDefinitionsdialog zustandDefinitionsdialog = new ZustandDefinitionsdialog(PlatformUI
				.getWorkbench().getDisplay().getActiveShell());
		// With a multi-item selection, only the first selected name is used; an empty selection
		// leaves name null.
		final String[] selection = list.getSelection();
		final String name = selection.length > 0 ? selection[0] : null;
		if (name != null) {
			zustandDefinitionsdialog.oeffne(name);
		} else {
			// Without a selection no dialog opens, but the description text below is still set.
			System.out.println("Keine Selektion");
		}
		_textAreaBeschreibung.setText("Aktion Bearbeiten wurde ausgeführt");
	}

	/**
	 * Zustand l&ouml;schen.
	 */
	private void aktionLoeschen() {
		// Does nothing when nothing is selected, because getSelection() then returns an empty
		// array. Like the Bearbeiten action, this one checks for an empty selection first.
		final String[] selection = list.getSelection();
		if (selection.length == 0) {
			return;
		}
		// Only the first selected name is deleted.
		final String string = selection[0];
		// The snapshot is taken before removal, so it still holds the deleted name and the re-add
		// loop below never puts that name back.
		final java.util.List<String> l = new ArrayList<String>();
		for (int i = 0; i < list.getItemCount(); i++) {
			l.add(list.getItem(i));
		}
		// SWT List.remove(String) throws IllegalArgumentException for a string it does not
		// contain, hence the check.
		if (l.contains(string)) {
			list.remove(string);
		}
		// The name is removed from the view's list and from the shared map independently; each
		// removal is guarded only by its own containment check.
		if (_zustaende.getZustaende().containsKey(string)) {
			_zustaende.entferneZustand(string);
		}
		// Same re-sync as in aktionNeu: map keys missing from the snapshot are appended.
		for (final Entry<String, Object> me : _zustaende.getZustaende().entrySet()) {
			if (!l.contains(me.getKey())) {
				list.add(me.getKey());
			}
		}
		_textAreaBeschreibung.setText("Aktion Löschen wurde ausgeführt");
	}

	/**
	 * Sicht schlie&szlig;en.
	 */
	private void aktionSchliessen() {
		// Hides this view on its workbench page, which closes the view.
		getViewSite().getPage().hideView(this);
	}

	/**
	 * Hilfe anzeigen.
	 */
	private void aktionHilfe() {

	}

	/**
	 * This method initializes compositeTop.
	 * 
	 */
	private void createCompositeTop() {
		// gridData5 lets the list fill and grab all spare space in the first column of
		// compositeTop.
		final GridData gridData5 = new GridData();
		gridData5.horizontalAlignment = GridData.FILL;
		gridData5.grabExcessHorizontalSpace = true;
		gridData5.grabExcessVerticalSpace = true;
		gridData5.verticalAlignment = GridData.FILL;
		final GridLayout gridLayout = new GridLayout();
		// Two columns: the list is created first and takes column one, and compositeRight, created
		// at the end of this method, takes column two.
		gridLayout.numColumns = 2;
		final GridData gridData3 = new GridData();
		gridData3.horizontalAlignment = GridData.FILL;
		gridData3.grabExcessHorizontalSpace = true;
		gridData3.grabExcessVerticalSpace = true;
		gridData3.verticalAlignment = GridData.FILL;
		compositeTop = new Composite(composite, SWT.NONE);
		compositeTop.setLayoutData(gridData3);
		compositeTop.setLayout(gridLayout);
		list = new List(compositeTop, SWT.V_SCROLL | SWT.H_SCROLL);
		list.setLayoutData(gridData5);
		// Initial fill, in the iteration order of the map returned by getZustaende.
		for (final Entry<String, Object> me : _zustaende.getZustaende().entrySet()) {
			list.add(me.getKey());
		}
		list.addSelectionListener(new SelectionAdapter() {

			// Default selection, such as a double-click or Enter on an item, opens the dialog for
			// the selected name.
			@Override
			public void widgetDefaultSelected(final SelectionEvent e) {
				super.widgetDefaultSelected(e);
				final ZustandDefinitionsdialog filterDefinitionsdialog = new ZustandDefinitionsdialog(PlatformUI
						.getWorkbench().getDisplay().getActiveShell());
				String name = null;
				// Looks the selected item up among the current map keys. If it is no longer a key,
				// name stays null and no dialog opens.
				for (final Entry<String, Object> me : _zustaende.getZustaende().entrySet()) {
					if (me.getKey().equals(list.getSelection()[0])) {
						name = me.getKey();
						break;
					}
				}
				if (name != null) {
					filterDefinitionsdialog.oeffne(name);
				}
			}

			@Override
			public void widgetSelected(final SelectionEvent e) {
				super.widgetSelected(e);
				// Only logs the first selected item; single selection changes the list without any
				// other effect.
				_debug.fine(new StringBuilder("List: ").append(list.getSelection()[0]).toString());

			}

		});
		// Must run after the list is created so the button column lands in the second grid column.
		createCompositeRight();
	}

	/**
	 * This method initializes compositeBot.
	 * 
	 */
	private void createCompositeBot() {
		final RowLayout rowLayout = new RowLayout();
		// With pack false, the buttons all take the size of the largest one; wrap false keeps them
		// in one row.
		rowLayout.pack = false;
		rowLayout.fill = false;
		rowLayout.wrap = false;
		final GridData gridData4 = new GridData();
		// END alignment places the button row at the right edge, and because it does not grab
		// space it keeps its preferred height.
		gridData4.horizontalAlignment = GridData.END;
		gridData4.verticalAlignment = GridData.CENTER;
		compositeBottom = new Composite(composite, SWT.NONE);
		compositeBottom.setLayoutData(gridData4);
		compositeBottom.setLayout(rowLayout);
		buttonSchliessen = new Button(compositeBottom, SWT.NONE);
		buttonSchliessen.setText("Schlie\u00dfen");
		buttonSchliessen.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(final SelectionEvent e) {
				aktionSchliessen();

			}
		});
		buttonHilfe = new Button(compositeBottom, SWT.NONE);
		buttonHilfe.setText("Hilfe");
		buttonHilfe.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(final SelectionEvent e) {
				aktionHilfe();

			}
		});
	}

	/**
	 * This method initializes compositeRight.
	 * 
	 */
	private void createCompositeRight() {
		final RowLayout rowLayout2 = new RowLayout();
		// A vertical RowLayout stacks the action buttons; with pack false they share one width and
		// height.
		rowLayout2.type = SWT.VERTICAL;
		rowLayout2.wrap = false;
		rowLayout2.pack = false;
		final GridData gridData6 = new GridData();
		gridData6.horizontalAlignment = GridData.CENTER;
		// The button column grabs spare height but stays centered horizontally, so the list takes
		// the extra width.
		gridData6.grabExcessVerticalSpace = true;
		gridData6.verticalAlignment = GridData.FILL;
		compositeRight = new Composite(compositeTop, SWT.NONE);
		compositeRight.setLayoutData(gridData6);
		compositeRight.setLayout(rowLayout2);
		buttonNeu = new Button(compositeRight, SWT.NONE);
		buttonNeu.setText("Neu");
		buttonNeu.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(final SelectionEvent e) {
				aktionNeu();

			}
		});
		buttonBearbeiten = new Button(compositeRight, SWT.NONE);
		buttonBearbeiten.setText("Bearbeiten...");
		buttonBearbeiten.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(final SelectionEvent e) {
				aktionBearbeiten();
			}
		});
		buttonLoeschen = new Button(compositeRight, SWT.NONE);
		buttonLoeschen.setText("Löschen");
		buttonLoeschen.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(final SelectionEvent e) {
				aktionLoeschen();
			}
		});
	}

	/**
	 * Gruppe Beschreibung.
	 */
	private void createGruppeBeschreibung() {
		// Both this group and compositeTop grab excess vertical space, so spare height is split
		// between the list area and the description.
		final GridData gridData2 = new GridData();
		gridData2.horizontalAlignment = GridData.FILL;
		gridData2.grabExcessHorizontalSpace = true;
		gridData2.grabExcessVerticalSpace = true;
		gridData2.verticalAlignment = GridData.FILL;
		_gruppeBeschreibung = new Group(composite, SWT.NONE);
		// FillLayout makes the text area fill the whole group.
		_gruppeBeschreibung.setLayout(new FillLayout());
		_gruppeBeschreibung.setLayoutData(gridData2);
		_gruppeBeschreibung.setText("Beschreibung");
		_textAreaBeschreibung = new Text(_gruppeBeschreibung, SWT.V_SCROLL | SWT.MULTI | SWT.WRAP);
		// Read-only: the text is only set by the action methods.
		_textAreaBeschreibung.setEditable(false);
	}
}
