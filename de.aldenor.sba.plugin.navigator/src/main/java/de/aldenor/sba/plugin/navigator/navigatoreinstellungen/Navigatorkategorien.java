/*
 * Provides an Eclipse preference page where the user switches navigator categories on or off and
 * sets their order in a checkbox table. Each category is stored as an integer under
 * "de.aldenor.sba.plugin.navigator:" plus its name: 0 means inactive, and any other value is its
 * 1-based row position. init must run before createContents, because loading the table reads the
 * store that init fetches. The table is filled with the fixed category list and then reordered
 * from the store. The arrow and bulk buttons change only the table; Apply or OK writes it back and
 * asks the navigator view to reload.
 */
package de.aldenor.sba.plugin.navigator.navigatoreinstellungen;

import de.aldenor.sba.plugin.navigator.Activator;
import de.aldenor.sba.plugin.navigator.navigatorView.NavigatorView;

import java.util.LinkedList;
import java.util.Map;
import java.util.TreeMap;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPreferencePage;

/**
 * Navigator Preference fuer Navigatorkategorien
 * 
 *
 */
public class Navigatorkategorien extends PreferencePage implements
		IWorkbenchPreferencePage {

	/**
	 * Identifier of this preference page.
	 */
	public static String ID = "de.aldenor.sba.plugin.navigator.pageNavigatorkategorien";

	protected static final boolean m_debug = false;

	public Navigatorkategorien() {
		super();
	}

	public Navigatorkategorien(String title) {
		super(title);
	}

	public Navigatorkategorien(String title, ImageDescriptor image) {
		super(title, image);
	}

	private String m_titel;

	/**
	 * Fixed category names. Their order is the table order before stored settings are applied, and
	 * each name is the suffix of its preference key.
	 */
	public static final String NAVIGATORKATEGORIE[] = new String[] { //
	"Kommunikation extern",
			"Anzeigequerschnitte",
			"Anzeigequerschnitte ohne Unterteilung",
			"Messquerschnitte",
			"Messquerschnitte ohne Unterteilung",
			"Ereignisse",
			"Ereignistypen",
			"Systemkalendereintr\u00e4ge",
			"UrsachenEinheiten",
			"UmfeldDatenMessStellen" };

	private Label m_lbKategorien;
	private Table m_tableKategorien;
	/**
	 * Row last selected by the user. The arrow buttons act on it, and it stays null until a row is
	 * selected.
	 */
	private TableItem m_selKategorie;
	private Button m_btnUp;
	private Button m_btnDown;
	/**
	 * Fetched in init; read by ladeEinstellungen and written by sichernEinstellungen.
	 */
	private IPreferenceStore m_preferenceStore;

	@Override
	protected Control createContents(Composite parent) {
		// Kept for the title handed to the import/export control below.
		m_titel = getTitle();
		Composite top = new Composite(parent, SWT.NONE);

		Label lbinfo = new Label(top, SWT.NONE);
		lbinfo
				.setText("Diese Navigatoreinstellungen ermöglichen die Aktivierung und Deaktivierung bestimmter Naviga"
						+ "torkategorien im Navigator.\n"
						+ "Durch Deaktivierung der nicht benötigten Navigatorkategorien wird die Ladezeit für die Daten"
						+ " des Naigators verkürzt.\n\n");

		m_lbKategorien = new Label(top, SWT.NONE);
		m_lbKategorien.setText("Navigatorkategorien:");

		// Two columns: the table sits left of the arrow buttons, and the bulk buttons wrap into
		// the first column of the next row.
		Composite comp = new Composite(top, SWT.SINGLE);
		final GridLayout gridLayout = new GridLayout(2, false);
		comp.setLayout(gridLayout);

		// Tabelle erzeugen
		erzeugeTabelle(comp);

		// Buttons rechts erzeugen
		erzeugeButtonRechts(comp);
		// Buttons Unten erzeugen
		erzeugeButtonUnten(comp);

		// Daten in Tabelle setzen
		setzeDaten();

		// Einstellungen laden
		ladeEinstellungen();

		// The keys come from each row's data, so the table must already be filled here. Reordering
		// does not change the set of keys, only their sequence.
		TableItem tia[] = m_tableKategorien.getItems();

		LinkedList<String> prefKeys = new LinkedList<String>();

		for (int i = 0; i < tia.length; i++) {
			prefKeys.add(tia[i].getData().toString());
		}

		String arrayPrefKeys[] = prefKeys.toArray(new String[0]);
		// The import/export control reads and writes these keys as integer values in the page's
		// store.
		PreferenceImportExport preferenceIO = new PreferenceImportExport(top,
				SWT.None, m_titel, m_preferenceStore, arrayPrefKeys,
				PreferenceImportExport.TYP.Integer);
		// After new values arrive, the table is rebuilt from the store, but only when the event
		// names this page's store.
		preferenceIO.addListener(new IPreferenceListener() {
			@Override
			public void neueWerte(IPreferenceStore ips) {
				if (ips.equals(m_preferenceStore)) {
					ladeEinstellungen();
				}
			}
		});

		final GridLayout glTop = new GridLayout(1, false);
		top.setLayout(glTop);
		final GridData gdTree = new GridData();
		gdTree.grabExcessHorizontalSpace = true;
		gdTree.horizontalAlignment = GridData.FILL;
		gdTree.grabExcessVerticalSpace = true;
		gdTree.verticalAlignment = GridData.FILL;
		top.setLayoutData(gdTree);

		return null;
	}

	/**
	 * Erzeuge Tabelle fuer Navigatorkategorien
	 * 
	 * @param parent
	 *            ParentComposite fuer Tabelle
	 */
	private void erzeugeTabelle(Composite parent) {
		// Preferred size of 500 by 300 pixels; the table still grabs extra space in both
		// directions.
		GridData data = new GridData(SWT.NONE, SWT.FILL, true, true);
		data.heightHint = 300;
		data.widthHint = 500;

		m_tableKategorien = new Table(parent, SWT.CHECK | SWT.BORDER);
		m_tableKategorien.setLayoutData(data);

		// Raised for row selection and for checkbox clicks alike. It records the row and sets the
		// arrow states so the first row cannot move up and the last cannot move down. tia[0] needs
		// at least one row, which setzeDaten supplies.
		m_tableKategorien.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event) {
				TableItem item = (TableItem) event.item;
				m_selKategorie = item;

				TableItem tia[] = m_tableKategorien.getItems();

				if (tia[0].equals(m_selKategorie)) {
					m_btnUp.setEnabled(false);
				} else {
					m_btnUp.setEnabled(true);
				}

				if (tia[tia.length - 1].equals(m_selKategorie)) {
					m_btnDown.setEnabled(false);
				} else {
					m_btnDown.setEnabled(true);
				}
			}
		});
	}

	/**
	 * Erzeuge Buttons rechts neben Tabelle
	 * 
	 * @param parent
	 *            Parent fuer Composite
	 */
	private void erzeugeButtonRechts(Composite parent) {
		Composite compRechts = new Composite(parent, SWT.NONE);
		RowLayout rowLayout = new RowLayout(SWT.VERTICAL);
		// With pack off, both arrow buttons get the same size.
		rowLayout.pack = false;
		compRechts.setLayout(rowLayout);
		GridData data = new GridData(GridData.FILL, GridData.FILL, true,
				true);
		data.verticalAlignment = GridData.BEGINNING;
		compRechts.setLayoutData(data);

		m_btnUp = new Button(compRechts, SWT.ARROW | SWT.UP);
		m_btnUp.setEnabled(false);
		// Swaps the text, check state and data of the selected row with the row above; the
		// TableItem objects stay in place. Selection and m_selKategorie then follow the moved
		// contents, so repeated clicks keep moving the same category. Example: selected index 3
		// becomes index 2.
		m_btnUp.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {
				if (m_selKategorie != null) {
					TableItem tia[] = m_tableKategorien.getItems();
					for (int i = 0; i < tia.length; i++) {
						// setSelection raises no Selection event, so the arrow states are not
						// refreshed after a move. This index check keeps a click on the first row
						// from doing anything.
						if (tia[i].equals(m_selKategorie) && i != 0) {
							String selText = m_selKategorie.getText();
							boolean selCheck = m_selKategorie.getChecked();
							Object selData = m_selKategorie.getData();

							tia[i].setText(tia[i - 1].getText());
							tia[i].setChecked(tia[i - 1].getChecked());
							tia[i].setData(tia[i - 1].getData());

							tia[i - 1].setText(selText);
							tia[i - 1].setChecked(selCheck);
							tia[i - 1].setData(selData);
							m_tableKategorien.setSelection(i - 1);
							m_selKategorie = tia[i - 1];
							break;
						}
					}
				}
			}
		});

		m_btnDown = new Button(compRechts, SWT.ARROW | SWT.DOWN);
		m_btnDown.setEnabled(false);
		// Mirror of the up button: swaps with the row below, and the index check stops at the last
		// row.
		m_btnDown.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {
				if (m_selKategorie != null) {
					TableItem tia[] = m_tableKategorien.getItems();

					for (int i = 0; i < tia.length; i++) {
						if (tia[i].equals(m_selKategorie)
								&& i != tia.length - 1) {
							String selText = m_selKategorie.getText();
							boolean selCheck = m_selKategorie.getChecked();
							Object selData = m_selKategorie.getData();

							tia[i].setText(tia[i + 1].getText());
							tia[i].setChecked(tia[i + 1].getChecked());
							tia[i].setData(tia[i + 1].getData());

							tia[i + 1].setText(selText);
							tia[i + 1].setChecked(selCheck);
							tia[i + 1].setData(selData);
							m_tableKategorien.setSelection(i + 1);

							m_selKategorie = tia[i + 1];
							break;
						}
					}
				}
			}
		});
	}

	/**
	 * Erzeuge Buttons unter Tabelle
	 * 
	 * @param parent
	 *            Parent fuer Composite
	 */
	private void erzeugeButtonUnten(Composite parent) {
		Composite compUnten = new Composite(parent, SWT.NONE);
		RowLayout rowLayout = new RowLayout();
		rowLayout.pack = false;
		compUnten.setLayout(rowLayout);
		GridData data = new GridData(GridData.FILL, GridData.FILL, true,
				true);
		data.verticalAlignment = GridData.BEGINNING;
		compUnten.setLayoutData(data);

		// The bulk buttons only change check states in the table; nothing reaches the store until
		// Apply or OK.
		Button btnAktivAll = new Button(compUnten, SWT.PUSH);
		btnAktivAll.setText("Alle aktivieren");
		btnAktivAll.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {
				TableItem tia[] = m_tableKategorien.getItems();
				for (int i = 0; i < tia.length; i++) {
					tia[i].setChecked(true);
				}
			}
		});

		Button btnDeaktivAll = new Button(compUnten, SWT.PUSH);
		btnDeaktivAll.setText(" Alle deaktivieren ");
		btnDeaktivAll.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {
				TableItem tia[] = m_tableKategorien.getItems();
				for (int i = 0; i < tia.length; i++) {
					tia[i].setChecked(false);
				}
			}
		});
	}

	/**
	 * Fuege Navigatorkategorien in Tabelle ein
	 */
	private void setzeDaten() {
		// Rows start unchecked in array order, and each row's data holds its preference key.
		for (int i = 0; i < NAVIGATORKATEGORIE.length; i++) {
			TableItem item = new TableItem(m_tableKategorien, SWT.NONE);
			item.setText(NAVIGATORKATEGORIE[i]);
			item.setChecked(false);
			item.setData("de.aldenor.sba.plugin.navigator:" + NAVIGATORKATEGORIE[i]);
		}
	}

	/**
	 * Lade Einstellungen aus dem Preferences Store
	 */
	private void ladeEinstellungen() {
		// The store must have been set by init; this check runs only when assertions are enabled.
		assert m_preferenceStore != null;

		TableItem tia[] = m_tableKategorien.getItems();
		TreeMap<Integer, String> sortList = new TreeMap<Integer, String>();
		LinkedList<String> deaktivList = new LinkedList<String>();
		for (int i = 0; i < tia.length; i++) {

			// getInt yields 0 for a key with no stored value, so a category that was never saved
			// counts as inactive.
			int position = m_preferenceStore.getInt(tia[i].getData().toString());

			if (position != 0) {
				// Keying the TreeMap by position minus 1 sorts the active categories by stored
				// position. Example: Ereignisse=1 and Messquerschnitte=2 with all others 0 gives
				// Ereignisse, then Messquerschnitte, then the inactive ones.
				sortList.put(position - 1, tia[i].getText());
			} else {
				deaktivList.add(tia[i].getText());
			}
		}

		// Active categories fill the first rows, checked, and inactive ones follow unchecked in
		// their current table order. The data is rebuilt from each title so the key moves with its
		// text.
		int index = 0;
		for (Map.Entry<Integer, String> me : sortList.entrySet()) {
			String titel = me.getValue();

			tia[index].setText(titel);
			tia[index].setChecked(true);
			tia[index].setData("de.aldenor.sba.plugin.navigator:" + titel);
			index++;
		}

		for (String titel : deaktivList) {
			tia[index].setText(titel);
			tia[index].setChecked(false);
			tia[index].setData("de.aldenor.sba.plugin.navigator:" + titel);
			index++;
		}
	}

	/**
	 * Stores each checked row as its 1-based index and each unchecked row as 0. Example: a checked
	 * third row stores 3, so the next load places it after stored positions 1 and 2. The order of
	 * unchecked rows is not stored.
	 */
	private void sichernEinstellungen() {
		// abspeichern aktiver Kategorien
		TableItem tia[] = m_tableKategorien.getItems();
		for (int i = 0; i < tia.length; i++) {
			if (tia[i].getChecked()) {
				m_preferenceStore.setValue(tia[i].getData().toString(), i + 1);
			} else {
				m_preferenceStore.setValue(tia[i].getData().toString(), 0);
			}
		}

		// Opens or activates the navigator view by its id and asks it to reload, so the new
		// settings take effect. Any exception here, such as no active window or a view of another
		// type, is caught and dropped, and the values already written stay in the store.
		IWorkbench workbench = Activator.getDefault().getWorkbench();
		IWorkbenchPage activePage;
		try {
			activePage = workbench.getActiveWorkbenchWindow().getActivePage();
			IViewPart view = activePage
					.showView("de.aldenor.sba.plugin.navigator.Navigatorverwaltung");
			((NavigatorView) view).ladeNavigator();
		} catch (Exception e) {
		}
	}

	/**
	 * Apply and OK both save through sichernEinstellungen.
	 */
	@Override
	protected void performApply() {
		sichernEinstellungen();
	}

	@Override
	public boolean performOk() {
		// Einstellungen speichern
		performApply();

		// PreferencePage.performOk returns true, so the dialog may close once saving has run.
		return super.performOk();
	}

	public void performHelp() {
	}

	public void init(IWorkbench workbench) {
		// The plugin's store is also set as the page's own store via setPreferenceStore.
		m_preferenceStore = Activator.getDefault().getPreferenceStore();
		setPreferenceStore(m_preferenceStore);
	}

	/**
	 * @see PreferencePage#performDefaults()
	 */
	@Override
	protected void performDefaults() {
		// Rereads the stored values into the table and discards unsaved table edits; no separate
		// default values are written.
		ladeEinstellungen();

		super.performDefaults();
	}

}
