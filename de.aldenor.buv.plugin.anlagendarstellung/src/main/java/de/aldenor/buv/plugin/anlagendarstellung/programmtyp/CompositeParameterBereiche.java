/*
 * Builds the editing panel for one entry of the "ProgrammTypen" array of a ResultData: a name
 * field, a manual-switching group with an optional priority combo, a lane-closure checkbox, and a
 * tab folder holding one CompositeParameterDefinitionen per stage tab. The constructor runs
 * initialize, which lays out the inputs, creates the stage tabs through erzeugeBenoetigteReiter,
 * fills each tab through updataDataAlgorithmus and then copies the entry's values into the inputs.
 * A PropertyChangeSupport sends name and lane-closure changes to observers, and each stage
 * composite is registered on it when it is created. dispose unregisters and frees those composites
 * before freeing the panel itself.
 */
package de.aldenor.buv.plugin.anlagendarstellung.programmtyp;

import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.ResultData;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IViewSite;

/**
 * Composite für die Darstellung aller Parameter einer Anlage
 */
public class CompositeParameterBereiche extends Composite {

	private static final boolean _isDebug = true;

	/**
	 * Selektierte Anlage
	 */
	private ResultData _resultData;

	/**
	 * Inneres Composite mit den Eingabeelementen
	 */
	private Composite _composite;

	/**
	 * Tab für die verschiedenen Stufen
	 */
	private CTabFolder _tabFolder = null;

	/**
	 * Liste mit den Tab-Namen
	 */
	private ArrayList<String> _list;

	/**
	 * Parameter für jede Stufe
	 */
	private CompositeParameterDefinitionen[] _compositeParameterDarstellung;

	/**
	 * Aktuelle Anzahl
	 */
	private int _anzahlStufen;

	/**
	 * Group that holds the stage tab folder; createGroupBereiche must run before
	 * createCompositeTab because the folder is created inside it.
	 */
	private Group groupStufen;

	/**
	 * Index of the edited entry in the "ProgrammTypen" array; it is passed to every stage
	 * composite and checked against the array length before each read.
	 */
	private int _indexPrg;

	private Group groupHandschaltung;

	private Button radioButtonHandSchaltung;

	private Button radioButtonPrio;

	/**
	 * Editable combo (created without SWT.READ_ONLY), so setText in updateDataProgramme can show a
	 * stored priority even when it is not one of the three listed entries.
	 */
	private Combo _comboPrio;
	private ComboViewer _cvComboPrio;

	private Label labelQuelle;

	private Text textBezeichnung;

	private Button radioButtonSpurSperrung;

	/**
	 * Besides outside observers, every CompositeParameterDefinitionen created in
	 * updataDataAlgorithmus is registered here, so each event fired by this panel also reaches the
	 * stage composites.
	 */
	private PropertyChangeSupport _pcs = new PropertyChangeSupport(this);

	/**
	 * Property name fired with the text of the name field when Enter is pressed in it.
	 */
	public static final String PROP_BEZEICHNUG_TYP = "BEZEICHNUNG_TYP";

	/**
	 * Property name fired with the lane-closure flag, once at the end of initialize and again each
	 * time the checkbox is toggled.
	 */
	public static final String PROP_SPUR_SPERRUNG = "SPUR_SPERRUNG";

	/**
	 * Tab titles in display order; erzeugeBenoetigteReiter takes the first n of them, so n may not
	 * exceed 4, and a lane closure keeps only the first two.
	 */
	private static final String[] STR_TAB_NAME = { "Vorbereich2", "Vorbereich1", "Kernbereich", "Nachbereich" };

	/**
	 * Set from the entry's "Spursperrung" value ("Ja" gives true) in initialize, and afterwards
	 * from the checkbox.
	 */
	private boolean _isSpurSperrung;

	/**
	 * index selects the entry of "ProgrammTypen" shown here; all widgets, tabs and stage
	 * composites exist as soon as the constructor returns.
	 */
	public CompositeParameterBereiche(IViewSite viewSite, Composite parent, int style, ResultData resultData, int index) {
		super(parent, style);
		_resultData = resultData;
		_indexPrg = index;
		this.initialize();

	}

	// Fügt einen Beobachter hinzu
	public void addPropertyChangeListener(PropertyChangeListener l) {
		// Observers added here can only register after construction, so they miss the lane-closure
		// event fired inside initialize; only the stage composites receive that one.
		this._pcs.addPropertyChangeListener(l);
	}

	// Entfernt den Beobachter
	public void removePropertyChangeListener(PropertyChangeListener l) {
		this._pcs.removePropertyChangeListener(l);
	}

	/**
	 * Erhält einen Schreibaufruf und meldet diesen an alle registrierten Beobachter
	 *
	 * @param prop     name der Eigenschaft die sich ändert
	 * @param old      Das alte Objekt
	 * @param newValue Das neue Objekt
	 */
	public void benachrichtigeListener(String prop, Object old, Object newValue) {
		// Since every caller in this class passes null as the old value, PropertyChangeSupport
		// never drops the event as unchanged and always delivers it.
		this._pcs.firePropertyChange(prop, old, newValue);

	}

	private void initialize() {
		final GridData gridDataBereich = new GridData();
		gridDataBereich.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gridDataBereich.grabExcessHorizontalSpace = true;
		gridDataBereich.grabExcessVerticalSpace = true;
		gridDataBereich.heightHint = SWT.DEFAULT;
		gridDataBereich.widthHint = SWT.DEFAULT;
		gridDataBereich.horizontalIndent = 0;
		gridDataBereich.verticalAlignment = org.eclipse.swt.layout.GridData.FILL;

		// The panel has a single column, so the inner composite fills it and takes all extra
		// space.
		this.setLayout(new GridLayout(1, false));
		this.setLayoutData(gridDataBereich);

		// Layout für das Composite mit den Reiter Einträgen
		final GridLayout gridLayout = new GridLayout();
		gridLayout.makeColumnsEqualWidth = false;
		gridLayout.numColumns = 1;
		final GridData gridDataComposite = new GridData();
		gridDataComposite.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gridDataComposite.grabExcessHorizontalSpace = true;
		gridDataComposite.grabExcessVerticalSpace = true;
		gridDataComposite.heightHint = SWT.DEFAULT;
		gridDataComposite.widthHint = SWT.DEFAULT;
		gridDataComposite.horizontalIndent = 0;
		gridDataComposite.verticalAlignment = org.eclipse.swt.layout.GridData.FILL;

		// Composite mit dem Reiter aufbauen
		this._composite = new Composite(this, SWT.NONE);
		this._composite.setLayoutData(gridDataComposite);
		this._composite.setLayout(gridLayout);
		this._list = new ArrayList<String>();

		// Order matters: createInputs builds the widgets that updateDataProgramme later writes to,
		// and createCompositeTab needs groupStufen from createGroupBereiche.
		this.createInputs();
		this.createGroupBereiche();
		this.createCompositeTab();

		// Reads the lane-closure flag directly from the entry; the checkbox cannot be used because
		// updateDataProgramme only sets it later, and setting it from code raises no selection
		// event that would update the flag.
		final Data data = this._resultData.getData();
		final Data.Array array = data.getItem("ProgrammTypen").asArray();

		this._isSpurSperrung = false;
		// An index beyond the array leaves the flag false, and updateDataProgramme then leaves all
		// inputs at their defaults.
		if (this._indexPrg < array.getLength()) {
			this._isSpurSperrung = array.getItem(this._indexPrg).getItem("Spursperrung").asTextValue().getValueText().equals("Ja");
		}

		// Defaulteinstellungen für die Programme setzen
		this.erzeugeBenoetigteReiter(4);
		// Composites jedem einzelnen Reiter zuordnen
		this.updateData();
		// Die Spursperrung an die Beobachter melden

		this.benachrichtigeListener(CompositeParameterBereiche.PROP_SPUR_SPERRUNG, null, this._isSpurSperrung);

	}

	/**
	 * The inner composite has one column, so the name label, name field, manual-switching group
	 * and lane-closure checkbox stack vertically.
	 */
	private void createInputs() {
		final GridData gridDataBezeichnung = new GridData();
		gridDataBezeichnung.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gridDataBezeichnung.grabExcessHorizontalSpace = true;
		gridDataBezeichnung.verticalAlignment = org.eclipse.swt.layout.GridData.CENTER;

		final GridData gridDataComboPrio = new GridData();
		gridDataComboPrio.horizontalAlignment = org.eclipse.swt.layout.GridData.BEGINNING;
		gridDataComboPrio.grabExcessHorizontalSpace = true;
		gridDataComboPrio.verticalAlignment = org.eclipse.swt.layout.GridData.CENTER;

		final GridData gridDataHandschaltung = new GridData();
		gridDataHandschaltung.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gridDataHandschaltung.grabExcessHorizontalSpace = true;
		gridDataHandschaltung.verticalAlignment = org.eclipse.swt.layout.GridData.FILL;

		final GridData gridDataAktiv = new GridData();
		gridDataAktiv.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gridDataAktiv.grabExcessHorizontalSpace = true;
		gridDataAktiv.horizontalSpan = 2;

		final GridData gridDataSpurSperrung = new GridData();
		gridDataSpurSperrung.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gridDataSpurSperrung.grabExcessHorizontalSpace = true;

		final GridLayout gridLayoutHandschaltung = new GridLayout();
		// Two columns: "Aktiv" spans both, while the priority checkbox and the combo share the
		// second row.
		gridLayoutHandschaltung.numColumns = 2;

		// Label Quelle
		this.labelQuelle = new Label(this._composite, SWT.NONE);
		this.labelQuelle.setText("Bezeichnung");
		// Text Bezeichung
		this.textBezeichnung = new Text(this._composite, SWT.BORDER);
		this.textBezeichnung.setLayoutData(gridDataBezeichnung);

		// For a single-line Text, SWT raises widgetDefaultSelected when Enter is pressed, so the
		// name is sent only on Enter and not on each keystroke.
		this.textBezeichnung.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				CompositeParameterBereiche.this.benachrichtigeListener(CompositeParameterBereiche.PROP_BEZEICHNUG_TYP, null,
						CompositeParameterBereiche.this.textBezeichnung.getText());
			}
		});

		this.groupHandschaltung = new Group(this._composite, SWT.NONE);
		this.groupHandschaltung.setText("Handschaltung");
		this.groupHandschaltung.setLayoutData(gridDataHandschaltung);
		this.groupHandschaltung.setLayout(gridLayoutHandschaltung);

		this.radioButtonHandSchaltung = new Button(this.groupHandschaltung, SWT.CHECK);
		this.radioButtonHandSchaltung.setLayoutData(gridDataAktiv);
		this.radioButtonHandSchaltung.setText("Aktiv");

		this.radioButtonPrio = new Button(this.groupHandschaltung, SWT.CHECK);
		this.radioButtonPrio.setText("Priorität");
		// Toggling the priority checkbox only enables or disables the combo; the selected value
		// stays as it was.
		this.radioButtonPrio.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				final Button btn = (Button) e.getSource();
				final boolean sel = btn.getSelection();
				CompositeParameterBereiche.this._comboPrio.setEnabled(sel);
			}
		});

		this.radioButtonPrio.setSelection(false);

		this._comboPrio = new Combo(this.groupHandschaltung, SWT.BORDER);
		this._comboPrio.setLayoutData(gridDataComboPrio);
		this._comboPrio.setEnabled(false);
		this._cvComboPrio = new ComboViewer(this._comboPrio);
		this._cvComboPrio.add("undefiniert");
		this._cvComboPrio.add("0");
		this._cvComboPrio.add("60000");
		this._cvComboPrio.setSelection(new StructuredSelection("undefiniert"));

		this.radioButtonSpurSperrung = new Button(this._composite, SWT.CHECK);
		this.radioButtonSpurSperrung.setLayoutData(gridDataSpurSperrung);
		this.radioButtonSpurSperrung.setText("Spursperrung");
		// Keeps _isSpurSperrung in step with the checkbox and tells all observers, the stage
		// composites included, about the new state.
		this.radioButtonSpurSperrung.addSelectionListener(new SelectionAdapter() {
			/*
			 * (non-Javadoc)
			 *
			 * @see
			 * org.eclipse.swt.events.SelectionAdapter#widgetSelected(org.eclipse.swt.events.SelectionEvent)
			 */
			@Override
			public void widgetSelected(SelectionEvent e) {
				final Button button = (Button) e.getSource();
				CompositeParameterBereiche.this._isSpurSperrung = button.getSelection();
				CompositeParameterBereiche.this.benachrichtigeListener(CompositeParameterBereiche.PROP_SPUR_SPERRUNG, null,
						CompositeParameterBereiche.this._isSpurSperrung);
			}
		});

	}

	/**
	 * Liefert die Anzahl der Reiter die die aktuelle Spursperrung haben muss
	 *
	 * @return Anzahl der benötigten Stufen
	 */
	private int bestimmeAnzahlStufen() {
		// Returns 4 by default and 2 only when data is present and the lane-closure flag is set;
		// with no ResultData or no data the result stays 4.
		int anzahl = 4;
		if ((this._resultData != null) && this._resultData.hasData() && this._isSpurSperrung) {
			// Wenn Spursperrung vorhanden werden nur noch zwei Stufen benötigt
			anzahl = 2;
		}

		return anzahl;

	}

	/**
	 * Refreshes the stage tabs first, creating composites in empty ones, and then copies the
	 * entry's values into the inputs; with no ResultData nothing happens.
	 */
	private void updateData() {
		if (this._resultData != null) {
			this.updataDataAlgorithmus();
			// Die neuen Anlagen aktualisieren
			this.updateDataProgramme();
		}
	}

	/**
	 * Aktualisiert die Programme
	 */
	private void updateDataProgramme() {
		// Reads the entry at _indexPrg: "Bezeichnung" into the name field,
		// "Handschaltung/Handprogramm" equal to "Ja" into the Aktiv checkbox,
		// "Handschaltung/Priorität" as text into the combo, and "Spursperrung" equal to "Ja" into
		// the lane-closure checkbox.
		if (this._resultData.hasData()) {
			final Data data = this._resultData.getData();
			final Data.Array array = data.getArray("ProgrammTypen");
			if (array.getLength() > this._indexPrg) {

				String strPrg = null;

				strPrg = array.getItem(this._indexPrg).getItem("Bezeichnung").asTextValue().getValueText();
				this.textBezeichnung.setText(strPrg);

				final boolean hand = array.getItem(this._indexPrg).getItem("Handschaltung").getItem("Handprogramm").asTextValue().getValueText()
						.equals("Ja");

				final String prio = array.getItem(this._indexPrg).getItem("Handschaltung").getItem("Priorität").asTextValue().getValueText();

				final boolean sperrung = array.getItem(this._indexPrg).getItem("Spursperrung").asTextValue().getValueText().equals("Ja");

				this.radioButtonHandSchaltung.setSelection(hand);
				this._comboPrio.setText(prio);

				// Only a manual programme checks the priority checkbox and enables the combo;
				// otherwise both keep their current state and are not reset.
				if (hand) {
					this.radioButtonPrio.setSelection(true);
					this._comboPrio.setEnabled(true);
				}

				this.radioButtonSpurSperrung.setSelection(sperrung);

			}

		}
	}

	/**
	 * Erzeugt die benötigten Reiter, beziehungsweise löscht sie wieder
	 *
	 * @param anzahl Anzahl der benötigten Reiter
	 */
	private void erzeugeBenoetigteReiter(final int anzahl) {
		// Equal counts return at once; _anzahlStufen starts at 0, so the first call from
		// initialize always builds the tabs.
		int i;

		if (anzahl == this._anzahlStufen) {
			return;
		}
		// Reiter zwischenspeichern. Wird hinterher zur anwahl wieder gebraucht
		int indexAnwahl = 0;
		// On the first call nothing is selected yet, so tab 0 is selected; later calls select the
		// last remaining tab, for example tab 1 when shrinking from 4 to 2.
		if (this._compositeParameterDarstellung != null) {
			indexAnwahl = anzahl - 1;
		}

		// Bei Erhöhung der Anzahl Reiter merken wir uns den bereits
		// eingetragenen Inhalt
		// und vergleichen diesen mit den dann hinzugefügten Reitern
		this._list.clear();
		// The new count must not exceed the four names in STR_TAB_NAME; a larger value would
		// overrun the array.
		for (i = 0; i < anzahl; i++) {
			this._list.add(CompositeParameterBereiche.STR_TAB_NAME[i]);
		}
		final Vector<CompositeParameterDefinitionen> tmp = new Vector<CompositeParameterDefinitionen>();
		if (this._compositeParameterDarstellung != null) {
			for (final CompositeParameterDefinitionen cpa : this._compositeParameterDarstellung) {
				tmp.add(cpa);
			}
		}

		// Die Items in den TabReiter aktualisieren
		final CTabItem[] items = this._tabFolder.getItems();
		// Disposes surplus tabs from the end, so shrinking from 4 to 2 removes "Nachbereich" and
		// then "Kernbereich" and leaves indexes 0 and 1 unchanged.
		for (i = items.length - 1; i >= anzahl; i--) {
			items[i].dispose();
		}

		// The new array has one slot per tab; existing stage composites keep their index and new
		// slots stay null until updataDataAlgorithmus fills them.
		this._compositeParameterDarstellung = new CompositeParameterDefinitionen[this._list.size()];
		for (i = 0; (i < tmp.size()) && (i < anzahl); i++) {
			this._compositeParameterDarstellung[i] = tmp.get(i);
		}

		// Reiter erzeugen
		if (anzahl > this._anzahlStufen) {
			for (i = this._anzahlStufen; i < anzahl; i++) {
				// When the lane-closure checkbox is checked, only tabs 0 and 1 are created; during
				// construction it is still unchecked, so all four tabs are built.
				if (!this.radioButtonSpurSperrung.getSelection() || (i <= 1)) {
					this.erzeugeTabItem(this._list.get(i));
					// Fills the tab just created at position i with its stage composite.
					this.updataDataAlgorithmus(i);
				}
			}
		}

		// Stored only after the tabs are built, so the early-return check compares against the
		// count that is actually shown.
		this._anzahlStufen = anzahl;

		if (indexAnwahl >= 0) {
			// Den alten Reiter wieder anwählen
			this._tabFolder.setSelection(indexAnwahl);
		}
		this._tabFolder.redraw();

	}

	/**
	 * Runs once for each tab that currently exists, so a stage composite is created only in empty
	 * tabs and the others are just laid out again.
	 */
	private void updataDataAlgorithmus() {
		for (int index = 0; index < this._tabFolder.getItems().length; index++) {
			this.updataDataAlgorithmus(index);
		}
	}

	/**
	 * Versorgt das Composite mit Algorithmen
	 *
	 * @param indexStufe Index der Stufe
	 */
	private void updataDataAlgorithmus(int indexStufe) {
		// indexStufe must be a valid tab position, because it indexes both getItems and
		// _compositeParameterDarstellung.
		if ((this._resultData != null) && this._resultData.hasData()) {

			@SuppressWarnings("unused")
			final Data data = this._resultData.getData();

			final CTabItem[] items = this._tabFolder.getItems();
			final CTabItem item = items[indexStufe];

			if (item != null) {
				final Composite c = (Composite) item.getControl();

				final Control[] children = c.getChildren();
				CompositeParameterDefinitionen compPar = null;
				// An empty tab composite means no stage composite exists yet, so one is created,
				// registered for this panel's events and stored at the same index as its tab.
				if (children.length == 0) {
					compPar = new CompositeParameterDefinitionen(c, SWT.NONE, this._resultData, this._indexPrg, indexStufe);
					this._pcs.addPropertyChangeListener(compPar);
					this._compositeParameterDarstellung[indexStufe] = compPar;
					compPar.layout(true);
					c.layout(true);
				} else {
					// The first child of a filled tab is taken as its stage composite; it is only
					// laid out again and not rebuilt.
					compPar = (CompositeParameterDefinitionen) children[0];
					compPar.layout(true);
					c.layout(true);
				}
			}
		}

	}

	private void createGroupBereiche() {
		final GridData gridDataGroupBereiche = new GridData();
		gridDataGroupBereiche.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gridDataGroupBereiche.grabExcessHorizontalSpace = true;
		gridDataGroupBereiche.grabExcessVerticalSpace = true;
		gridDataGroupBereiche.verticalAlignment = org.eclipse.swt.layout.GridData.FILL;

		this.groupStufen = new Group(this._composite, SWT.NONE);
		this.groupStufen.setText("Bereiche");
		this.groupStufen.setLayout(new GridLayout(1, false));
		this.groupStufen.setLayoutData(gridDataGroupBereiche);
	}

	/**
	 * The tab folder sits in groupStufen with a fixed height hint of 300 pixels and fills the
	 * remaining width and height.
	 */
	private void createCompositeTab() {
		final GridData gridDataGroup = new GridData();
		gridDataGroup.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gridDataGroup.grabExcessHorizontalSpace = true;
		gridDataGroup.grabExcessVerticalSpace = true;
		gridDataGroup.verticalAlignment = org.eclipse.swt.layout.GridData.FILL;

		final GridData gridDataTabFolder = new GridData();
		gridDataTabFolder.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gridDataTabFolder.grabExcessHorizontalSpace = true;
		gridDataTabFolder.grabExcessVerticalSpace = true;
		gridDataTabFolder.verticalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gridDataTabFolder.heightHint = 300;

		// CTabFolder anlegen und festlegen wo er untergebracht wird
		this._tabFolder = new CTabFolder(this.groupStufen, SWT.NONE);
		this._tabFolder.setLayout(new GridLayout());
		this._tabFolder.setLayoutData(gridDataTabFolder);

		this._tabFolder.addSelectionListener(
				// SelectionListener gibt die Möglichkeit eine Reaktion auf eine Reiterauswahl zu erhalten
				new SelectionListener() {
					/*
					 * (non-Javadoc)
					 *
					 * @see
					 * org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse.swt.events.SelectionEvent)
					 */
					public void widgetDefaultSelected(SelectionEvent e) {
					}

					/**
					 * Aktualisiert bei Selektionsänderung den Viewer
					 */
					public void widgetSelected(SelectionEvent e) {
						// asyncExec postpones the refresh until the current selection event has
						// finished, so it runs after the tab switch is complete.
						getDisplay().asyncExec(CompositeParameterBereiche.this::aktualisiereViewer);
					}
				});
	}

	/**
	 * Erzeugt für alle übergebenen Bereiche einen TabItem die dann im erzeugeTabItem realisiert werden
	 *
	 * @param list mit den TabItems
	 */
	public void erzeugeTabItems(List<String> list) {
		// Appends one empty tab per name after any existing tabs and selects tab 0; no stage
		// composites are created, so _compositeParameterDarstellung is not enlarged.
		for (int i = 0; i < list.size(); i++) {// einen Reiter pro Eintrag erzeugen
			this.erzeugeTabItem(list.get(i));
		}
		this._tabFolder.setSelection(0); // Den ersten Reiter anwählen.
		this._tabFolder.redraw();
		this._tabFolder.layout(true);
	}

	/**
	 * Erzeugt für einen übergebenen Bereich einen TabItem.
	 *
	 * @param item Bezeichnung der Stufe
	 */
	private void erzeugeTabItem(String item) {
		final String value = item;
		final CTabItem tabItem = new CTabItem(this._tabFolder, SWT.NONE);
		final String tabName = value;
		tabItem.setText(tabName);

		// The tab name serves both as the data key and as its value.
		tabItem.setData(tabName, value);

		// Layout für das Composite mit den Reiter Einträgen
		final GridData gridDataTabItem = new GridData();
		gridDataTabItem.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gridDataTabItem.grabExcessHorizontalSpace = true;
		gridDataTabItem.grabExcessVerticalSpace = true;
		gridDataTabItem.verticalAlignment = org.eclipse.swt.layout.GridData.FILL;

		// Each tab owns a composite that stays empty until updataDataAlgorithmus places a stage
		// composite in it.
		final Composite c1 = new Composite(this._tabFolder, SWT.NONE);
		c1.setLayout(new GridLayout());
		c1.setLayoutData(gridDataTabItem);

		tabItem.setControl(c1);
	}

	/**
	 * Returns the same array as getCompositeParameterDarstellung, not a copy; slots for tabs that
	 * were not built are null.
	 */
	public CompositeParameterDefinitionen[] getCompositeParameterStauBeleg() {
		return this._compositeParameterDarstellung;
	}

	/**
	 * Returns the entry index given to the constructor, not the index of a stage tab.
	 */
	public int getIndexStufe() {
		return this._indexPrg;
	}

	public void aktualisiereViewer() {

		// For each filled tab, relays out and refreshes the stage composite's current table and
		// selects the first tab of its own inner folder, so every tab switch resets the inner
		// selection.
		final CTabItem[] items = this._tabFolder.getItems();
		for (int i = 0; i < items.length; i++) {
			final CTabItem itemSel = items[i];
			final Composite cSel = (Composite) itemSel.getControl();

			if (cSel.getChildren().length > 0) {
				final CompositeParameterDefinitionen compParSel = (CompositeParameterDefinitionen) cSel.getChildren()[0];

				// Die Anzeige aktualisieren
				compParSel.getTableViewerAktuell().getTable().layout(true);

				compParSel.getTableViewerAktuell().refresh();

				final CTabFolder tabFolder = compParSel.getTabFolder();

				cSel.redraw();
				cSel.layout(true);

				tabFolder.setSelection(0); // Den ersten Reiter anwählen.
				tabFolder.redraw();
				tabFolder.layout(true);
			}
		}
	}

	/**
	 * @return the compositeParameterDarstellung
	 */
	public CompositeParameterDefinitionen[] getCompositeParameterDarstellung() {
		return this._compositeParameterDarstellung;
	}

	/**
	 * @return the _resultData
	 */
	public ResultData getResultData() {
		return this._resultData;
	}

	/**
	 * @param resultData the data to set
	 */
	public void setResultData(ResultData resultData) {
		// Passes the new data to every stage composite; each tab must already hold one, since an
		// empty tab makes getChildren()[0] fail. The name, manual-switching and lane-closure
		// inputs keep their values.
		this._resultData = resultData;
		final CTabItem[] items = this._tabFolder.getItems();
		for (int i = 0; i < items.length; i++) {
			final CTabItem item = items[i];
			final Composite cSel = (Composite) item.getControl();
			final CompositeParameterDefinitionen tabComp = (CompositeParameterDefinitionen) cSel.getChildren()[0];
			tabComp.setAktuelleDaten(resultData.getData());
		}
	}

	public CTabFolder getTabFolder() {
		return this._tabFolder;
	}

	/**
	 * Every later tab operation, dispose included, works on the folder set here.
	 */
	public void setTabFolder(CTabFolder tabFolder) {
		this._tabFolder = tabFolder;

	}

	/**
	 * Each tab not yet disposed must hold a stage composite; it is removed from the listener list
	 * first so that it gets no further events after it is disposed.
	 */
	@Override
	public void dispose() {
		// Die Reiter müssen vor dem eigenen Freigeben abgeräumt werden, da der TabFolder danach bereits freigegeben ist
		final CTabItem[] items = this._tabFolder.getItems();
		for (int i = 0; i < items.length; i++) {
			CTabItem item = items[i];
			if (!item.isDisposed()) {

				final Composite cSel = (Composite) item.getControl();
				CompositeParameterDefinitionen tabComp = (CompositeParameterDefinitionen) cSel.getChildren()[0];
				this._pcs.removePropertyChangeListener(tabComp);
				if (!tabComp.isDisposed()) {
					tabComp.dispose();
				}
				tabComp = null;
				item.dispose();
			}
			item = null;
		}

		super.dispose();
	}

	public Group getGroupHandschaltung() {
		return this.groupHandschaltung;
	}

	public void setGroupHandschaltung(Group groupHandschaltung) {
		this.groupHandschaltung = groupHandschaltung;
	}

	/**
	 * @return the radioButtonHandSchaltung
	 */
	public Button getRadioButtonHandSchaltung() {
		return this.radioButtonHandSchaltung;
	}

	/**
	 * @param radioButtonHandSchaltung the radioButtonHandSchaltung to set
	 */
	public void setRadioButtonHandSchaltung(Button radioButtonHandSchaltung) {
		this.radioButtonHandSchaltung = radioButtonHandSchaltung;
	}

	/**
	 * @return the radioButtonPrio
	 */
	public Button getRadioButtonPrio() {
		return this.radioButtonPrio;
	}

	/**
	 * @param radioButtonPrio the radioButtonPrio to set
	 */
	public void setRadioButtonPrio(Button radioButtonPrio) {
		this.radioButtonPrio = radioButtonPrio;
	}

	/**
	 * @return the textBezeichnung
	 */
	public Text getTextBezeichnung() {
		return this.textBezeichnung;
	}

	/**
	 * @param textBezeichnung the textBezeichnung to set
	 */
	public void setTextBezeichnung(Text textBezeichnung) {
		this.textBezeichnung = textBezeichnung;
	}

	/**
	 * @return the radioButtonSpurSperrung
	 */
	public Button getRadioButtonSpurSperrung() {
		return this.radioButtonSpurSperrung;
	}

	/**
	 * @param radioButtonSpurSperrung the radioButtonSpurSperrung to set
	 */
	public void setRadioButtonSpurSperrung(Button radioButtonSpurSperrung) {
		this.radioButtonSpurSperrung = radioButtonSpurSperrung;
	}

	/**
	 * @return the _comboPrio
	 */
	public Combo getComboPrio() {
		return this._comboPrio;
	}

	/**
	 * @param comboPrio the _comboPrio to set
	 */
	public void setComboPrio(Combo comboPrio) {
		this._comboPrio = comboPrio;
	}

}
