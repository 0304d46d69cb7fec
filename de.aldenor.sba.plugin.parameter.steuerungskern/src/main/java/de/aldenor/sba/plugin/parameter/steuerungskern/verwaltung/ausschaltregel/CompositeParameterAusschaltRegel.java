/*
 * Provides an SWT panel for editing a list of switch-off rules. Each rule is one table row with a
 * delete checkbox, a switching-reason combo, a content-X image, a WZG-type combo, a content-Y
 * image and a priority spinner. The constructor works on a copy of the given rules. initialize
 * builds the explanation text, the table viewer and the buttons, then updateData pushes the rules
 * into the row widgets. Rows are widget composites held in TableModel objects, which
 * MyCellLabelProvider places into table cells. The widgets hold the edited state, which
 * leseAktuelleEinstellungen reads back into a fresh rule list, and add, delete and delete-all each
 * rebuild _aktuelleParameter and call updateData so the row count follows the rule count.
 */
package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.ausschaltregel;

import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sba.plugin.parameter.steuerungskern.daten.WVZInhalt;
import de.aldenor.sba.plugin.parameter.steuerungskern.dialog.AnzeigeElementFigure;
import de.aldenor.sba.plugin.parameter.steuerungskern.dialog.AnzeigeElementTyp;
import de.aldenor.sba.plugin.parameter.steuerungskern.dialog.AnzeigeInhaltAuswahlDialog;
import de.aldenor.sba.plugin.parameter.steuerungskern.dialog.AnzeigeInhaltTyp;
import de.aldenor.sba.plugin.parameter.steuerungskern.konfig.Konfig;
import de.aldenor.sba.plugin.parameter.steuerungskern.tools.Tools;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

import org.eclipse.jface.viewers.CellLabelProvider;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.TableEditor;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.PlatformUI;

/**
 * Composite zum erfassen aller Regeln der Ausfall-/Ausschaltbehandlung<br>
 * 
 * Spalten der Tabelle: Löschen, Schaltgrund, X, WZG-Typ, Y, Priorität.
 */

public class CompositeParameterAusschaltRegel extends Composite {

	/**
	 * Inner one-column container that stacks the explanation group, the rule group and the button
	 * row, in that order.
	 */
	private Composite _composite;

	private Composite _compositeTabelle;

	private Group _groupRegeln;

	private TableViewer _tvAnzeige;

	/**
	 * Working list edited by this panel; the constructor fills it from the caller's list, so
	 * setParameter calls here replace only this list's rules.
	 */
	private ListeMitRegeln _aktuelleParameter;

	private Composite _compositeButtons;

	private Button _buttonHinzufuegen;

	private Button _buttonLoeschen;

	/**
	 * One entry per table row, index-aligned with the rules in _aktuelleParameter;
	 * erzeugeTabellenModell keeps its length equal to the rule count.
	 */
	private TableModel[] _tableModel;

	/**
	 * Display type of the edited element; it selects the X images and is the WZG type given to
	 * newly added rules.
	 */
	private AnzeigeElementTyp _anzeigeTyp;


	private Button _buttonAlleLoeschen;

	/**
	 * Konstruktor es werden alle Parameter übergeben
	 * 
	 * @param parent
	 * @param style
	 * @param aktuell
	 *            die aktuellen Regeln, von denen eine Kopie bearbeitet wird
	 * @param pidAnzeigeTyp
	 *            Pid des Anzeigetyps
	 */
	CompositeParameterAusschaltRegel(final Composite parent, final int style, final ListeMitRegeln aktuell, final String pidAnzeigeTyp) {

		super(parent, style);
		// The copy is filled rule by rule, so edits and deletions in this panel do not replace the
		// vector of the caller's list.
		_aktuelleParameter = erzeugeKopie(aktuell);
		// Must be set before initialize, because updateData and the X-label dialogs use it to
		// build image paths.
		_anzeigeTyp = AnzeigeElementTyp.getTyp(pidAnzeigeTyp);
		initialize();
	}

	/**
	 * Kopie von aktuellen Daten erstellen zum Editieren
	 * 
	 * @param aktuell
	 * @return
	 */
	private ListeMitRegeln erzeugeKopie(final ListeMitRegeln aktuell) {

		ListeMitRegeln kopie = new ListeMitRegeln();
		Vector<RegelAusschaltRegelNeu> parameter = aktuell.getParameter();
		for (RegelAusschaltRegelNeu regel : parameter) {
			// Re-adds each rule field by field through addRegel in its original order, so the row
			// order matches the caller's list.
			kopie.addRegel(regel.getAnzeigenInhalt(), regel.getAnzeigeTyp(), regel.getAngeforderterInhalt(), regel.getPrioritaet(), regel.getSchaltgrundRegel());

		}

		return kopie;
	}

	/**
	 * This method initializes this
	 */

	private void initialize() {

		// Fills and grabs space in both directions; the same object is also handed to _composite
		// below.
		GridData gridData1 = new GridData();
		gridData1.horizontalAlignment = GridData.FILL;
		gridData1.grabExcessHorizontalSpace = true;
		gridData1.grabExcessVerticalSpace = true;
		gridData1.heightHint = SWT.DEFAULT;
		gridData1.widthHint = SWT.DEFAULT;
		gridData1.horizontalIndent = 0;
		gridData1.verticalAlignment = GridData.FILL;

		setLayout(new GridLayout(1, false));
		setLayoutData(gridData1);

		_composite = new Composite(this, SWT.NONE);
		_composite.setLayout(new GridLayout(1, false));
		_composite.setLayoutData(gridData1);
		// The order of these calls fixes the vertical order in the one-column layout: explanation
		// first, then the rule table, then the buttons.
		erzeugeKommentar();

		new ArrayList<>();
		erzeugeGruppeRegeln();

		// Models
		Table table = _tvAnzeige.getTable();
		// createModel1 builds one row per current rule and returns an empty array rather than null
		// when there are none, so the table always gets an input.
		_tableModel = createModel1(table);
		if (_tableModel != null) {
			_tvAnzeige.setInput(_tableModel);
		}
		// The buttons must exist before updateData runs, since updateData enables or disables both
		// delete buttons.
		createButtons();

		// daten uebertragen
		updateData(_aktuelleParameter);
	}

	/**
	 * Kommentar erzeugen
	 */
	private void erzeugeKommentar() {
		// Explanation text whose placeholders X, A, Y and Z correspond to the table columns X,
		// WZG-Typ, Y and Priorität.
		String kommentar = "Ausfallbehandlung: Ausschaltregel\n\n" + "Wenn Anzeigeinhalt = \"X\"\n"
				+ "und Inhalt \"X\" an dieser Anzeige nicht darstellbar ist\n"
				+ "dann alle Vorgänger und Nachfolger in Querrichtung vom WZG Typ \"A\" nach \"Y\" mit Priorität \"Z\" schalten.\n\n";

		GridData gridData1 = new GridData();
		gridData1.horizontalAlignment = GridData.FILL;

		// A FillLayout lets the label take the group's whole area.
		Group groupKommentar = new Group(_composite, SWT.NONE);
		groupKommentar.setLayout(new FillLayout());
		groupKommentar.setLayoutData(gridData1);

		Label text = new Label(groupKommentar, SWT.NONE);
		text.setText(kommentar);

	}

	/**
	 * Daten uebertragen
	 * 
	 * @param parameter
	 */
	private void updateData(ListeMitRegeln parameter) {

		// Die eigentliche Datenstruktur, das TableViewer-Model, wird speziell behandelt.

		// Tabellenmodell erzeugen
		int anzahlParameter = parameter.getParameter().size();
		// Resizes _tableModel first, so the indexing below stays within bounds for every rule.
		erzeugeTabellenModell(anzahlParameter);

		// fuer alle Eintraege
		for (int j = 0; j < anzahlParameter; j++) {

			TableModel tm = _tableModel[j];
			RegelAusschaltRegelNeu aktuell = parameter.getParameter().get(j);
			// After each refresh no row is marked for deletion; marks only live in the checkboxes
			// until a delete action reads them.
			tm.setSelectedLoeschen("false");

			// Schaltgrund in der Tabelle speichern
			if (aktuell.getSchaltgrundRegel() == null) {
				// A rule without a switching reason shows an empty combo text.
				tm.setSelectedSchaltgrund("");
			} else {
				tm.setSelectedSchaltgrund(aktuell.getSchaltgrundRegel().getName());
			}

			// X
			Label imX = (Label)tm.getX().getChildren()[0];
			WVZInhalt x = aktuell.getAnzeigenInhalt();
			// The X label is the only child of the row's X composite; setzeBildInhalte stores the
			// content pid in it and shows the matching image for this panel's display type.
			setzeBildInhalte(imX, x, _anzeigeTyp);

			// A
			if (aktuell.getAnzeigeTyp() == null) {
				tm.setSelectedA("");
			} else {
				// The WZG type is shown by name, and leseAktuelleEinstellungen later resolves it
				// back by name.
				tm.setSelectedA(aktuell.getAnzeigeTyp().getName());
			}

			// Y
			Label imY= (Label)tm.getY().getChildren()[0];
			WVZInhalt y = aktuell.getAngeforderterInhalt();
			SystemObject anzeigeTyp = aktuell.getAnzeigeTyp();
			// The Y image depends on the rule's own WZG type rather than _anzeigeTyp, so the type
			// is resolved by name via Konfig; without a type the Y label is left unchanged.
			if (anzeigeTyp != null) {
				String nameWZGTyp = aktuell.getAnzeigeTyp().getName();
				SystemObject wzgTyp = Konfig.getInstance().getWZGTypByName(nameWZGTyp);
				AnzeigeElementTyp aet = AnzeigeElementTyp.getTyp(wzgTyp.getPid());
				setzeBildInhalte(imY, y, aet);
			}

			// Z Spinnerwert
			tm.setSelectedZ("" + aktuell.getPrioritaet());
		}

		// Delete-all is enabled only when there is at least one rule; for zero rules it is greyed
		// out.
		_buttonAlleLoeschen.setEnabled(anzahlParameter != 0);

		// Recomputes the delete button; since every checkbox was just reset, it ends up disabled.
		pruefeObLoeschenAngewaehlt();
	}

	/**
	 * Tabellenmodell erzeugen
	 * 
	 * @param anzahlParameter
	 */
	private void erzeugeTabellenModell(final int anzahlParameter) {

		// Nothing happens when the row count already matches, so existing row widgets are reused
		// and only overwritten by updateData.
		if (_tableModel.length!=anzahlParameter){
			// Growing keeps the existing rows and appends new ones; for example, 3 rows and 5
			// rules keep rows 0 to 2 and create rows 3 and 4.
			if (_tableModel.length < anzahlParameter) {

				// erzeugen
				Vector<TableModel> v = new Vector<TableModel>();

				for (int i = 0; i < _tableModel.length; i++) {
					v.add(_tableModel[i]);
				}

				for (int i = _tableModel.length; i < anzahlParameter; i++) {
					v.add(erzeugeZeileInTabelle(_tvAnzeige.getTable()));
				}

				// wieder ins Modell eintragen
				_tableModel = new TableModel[anzahlParameter];
				for (int i = 0; i < v.size(); i++) {
					_tableModel[i] = v.get(i);
				}

			} else if (_tableModel.length > anzahlParameter) {
				// Shrinking disposes the six cell composites of each surplus row from the end; for
				// example, 5 rows and 2 rules dispose rows 4, 3 and 2 and keep 0 and 1.
				for (int i = _tableModel.length - 1; i > anzahlParameter - 1; i--) {
					_tableModel[i].getZ().dispose();
					_tableModel[i].getY().dispose();
					_tableModel[i].getA().dispose();
					_tableModel[i].getX().dispose();
					_tableModel[i].getSchaltgrund().dispose();
					_tableModel[i].getLoeschen().dispose();
				}

				Vector<TableModel> v = new Vector<TableModel>();
				for (int i = 0; i < anzahlParameter; i++) {
					v.add(_tableModel[i]);
				}

				// wieder ins Modell eintragen
				_tableModel = new TableModel[anzahlParameter];
				for (int i = 0; i < v.size(); i++) {
					_tableModel[i] = v.get(i);
				}
			}

			// A new input makes the content provider move its observers to the new array and lets
			// the viewer rebuild its items, and the layout call repositions the embedded widgets.
			_tvAnzeige.setInput(_tableModel);
			_tvAnzeige.getTable().layout(true);

		}
	}

	/**
	 * Gruppe Regeln erzeugen
	 */
	private void erzeugeGruppeRegeln() {
		FillLayout fillLayout1 = new FillLayout();
		fillLayout1.marginHeight = 5;
		fillLayout1.marginWidth = 5;
		// Horizontal fill with a 5-pixel margin lets the single table composite take the whole
		// group.
		fillLayout1.type = SWT.HORIZONTAL;

		GridData gridData2 = new GridData();
		gridData2.horizontalAlignment = GridData.FILL;
		gridData2.grabExcessHorizontalSpace = true;
		gridData2.grabExcessVerticalSpace = true;
		gridData2.verticalAlignment = GridData.FILL;

		// The group sits in _composite between the explanation and the button row.
		_groupRegeln = new Group(_composite, SWT.NONE);
		_groupRegeln.setText("Regeln");
		_groupRegeln.setLayout(fillLayout1);
		_groupRegeln.setLayoutData(gridData2);

		erzeugeTabelle();

	}

	/**
	 * This method initializes composite
	 */
	private void createButtons() {
		// With pack off, RowLayout gives all buttons the same size.
		RowLayout rowLayout = new RowLayout();
		rowLayout.pack = false;
		GridData gridData3 = new GridData();
		// END alignment with horizontal grab pushes the button row to the right edge.
		gridData3.horizontalAlignment = GridData.END;
		gridData3.grabExcessHorizontalSpace = true;
		gridData3.verticalAlignment = GridData.CENTER;

		_compositeButtons = new Composite(_composite, SWT.NONE);
		_compositeButtons.setLayoutData(gridData3);
		_compositeButtons.setLayout(rowLayout);
		_buttonHinzufuegen = new Button(_compositeButtons, SWT.NONE);
		_buttonHinzufuegen.setText("Regel hinzufügen");
		// Reacts on mouse press; the new row is appended with default values.
		_buttonHinzufuegen.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				aktionRegelHinzufuegen();
			}
		});
		_buttonLoeschen = new Button(_compositeButtons, SWT.NONE);
		_buttonLoeschen.setText("Selektierte Regeln loeschen");
		_buttonLoeschen.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				aktionRegelLoeschen();

			}
		});
		// Stays disabled until a row checkbox is checked, see pruefeObLoeschenAngewaehlt.
		_buttonLoeschen.setEnabled(false);
		_buttonAlleLoeschen = new Button(_compositeButtons, SWT.NONE);
		_buttonAlleLoeschen.setText("Alle Regeln loeschen");
		// Unlike the two buttons above, this one reacts to selection events.
		_buttonAlleLoeschen.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				aktionAlleRegelLoeschen();
			}
		});

	}

	/**
	 * Manuelles löschen aller Regeln.
	 */
	protected void aktionAlleRegelLoeschen() {

		// neues Modell ohne Regeln
		Vector<RegelAusschaltRegelNeu> regeln = new Vector<RegelAusschaltRegelNeu>();
		// Replacing the list with an empty vector makes updateData dispose every row and disable
		// both delete buttons.
		_aktuelleParameter.setParameter(regeln);

		updateData(_aktuelleParameter);

	}

	/**
	 * Enabled oder disables den Loeschen button
	 */
	private void pruefeObLoeschenAngewaehlt() {
		// Scans every row; a single row whose checkbox state reads "true" enables the button.
		boolean angewaehlt = false;
		for (TableModel tm : _tableModel) {
			if (tm.getSelectedLoeschen().equals("true")) {
				angewaehlt = true;
			}
		}
		// Called after each checkbox change and after each refresh.
		_buttonLoeschen.setEnabled(angewaehlt);
	}

	/**
	 * Regel loeschen
	 */
	private void aktionRegelLoeschen() {

		// alle bisherigen Regeln nehmen
		Vector<RegelAusschaltRegelNeu> regeln = leseAktuelleEinstellungen().getParameter();

		// Liste der zu loeschenden bestimmen
		Vector<RegelAusschaltRegelNeu> loeschen = new Vector<RegelAusschaltRegelNeu>();
		// Index i of regeln matches row i because leseAktuelleEinstellungen walks _tableModel in
		// the same order.
		for (int i = 0; i < _tableModel.length; i++) {
			// Any state other than exactly "false" counts as marked.
			if (!_tableModel[i].getSelectedLoeschen().equals("false")) {
				loeschen.add(regeln.get(i));
			}
		}

		// alle Regeln ueber die Loeschliste loeschen
		for (RegelAusschaltRegelNeu r : loeschen) {
			// Removal happens only after collecting, since removing inside the index loop would
			// shift the remaining indexes; Vector.remove drops the first element equal to r.
			regeln.remove(r);
		}

		// The list read from the widgets replaces the working list, so unsaved edits of the
		// remaining rows are kept by updateData.
		_aktuelleParameter.setParameter(regeln);
		updateData(_aktuelleParameter);
	}

	/**
	 * Regel hinzufuegen
	 */
	private void aktionRegelHinzufuegen() {

		// alle bisherigen Regeln nehmen
		Vector<RegelAusschaltRegelNeu> regeln = leseAktuelleEinstellungen().getParameter();

		// Edits in existing rows are taken over first; otherwise updateData would overwrite those
		// rows with the older values.
		_aktuelleParameter.setParameter(regeln);

		// neue Regel mit Defaultwerten
		WVZInhalt dunkel = new WVZInhalt(AnzeigeInhaltTyp.DUNKEL.getType());
		// Default rule: X and Y dark, the general switching reason, priority 0, and this panel's
		// own WZG type.
		Aspect schaltgrund = VerwaltungParaAusschaltRegel.getInstance().getSchaltgrundAllgemein();
		AnzeigeElementTyp wzgTyp = _anzeigeTyp;
		// The type string of _anzeigeTyp is used here as a pid for the lookup.
		SystemObject so = Konfig.getInstance().getWZGTypByPid(wzgTyp.getType());
		// Writes the pid of the resolved WZG type to standard output.
		System.out.println("CompositeParameterAusschaltRegel.aktionRegelHinzufuegen() " + so.getPid());
		_aktuelleParameter.addRegel(dunkel, so, dunkel, 0, schaltgrund);

		// updateData grows the table by exactly one row and fills it from the new rule.
		updateData(_aktuelleParameter);

	}

	/**
	 * Setzt das Bild des Anzeigeinhalts in das Label.
	 * 
	 * @param label
	 * @param inhalt
	 * @param anzeigeTyp
	 */
	private void setzeBildInhalte(final Label label, final WVZInhalt inhalt, final AnzeigeElementTyp anzeigeTyp) {

		// Acts only when the content and its system object are present; otherwise the label keeps
		// whatever image and data it had, which matters because rows are reused.
		if (inhalt != null && inhalt.getAnzeigenInhalt() != null) {
			
			String tWertX = inhalt.getAnzeigenInhalt().getPid();
			// The label data holds the content pid.
			label.setData(tWertX);
			AnzeigeInhaltTyp aitypX = AnzeigeInhaltTyp.getTyp(tWertX);
			// The image path combines display type and content type, so the same content looks
			// different for different WZG types.
			String pathX = AnzeigeElementFigure.createImagePath(anzeigeTyp, aitypX);

			Image imageX = AnzeigeElementFigure.getImage(pathX);
			label.setImage(imageX);
		}

	}

	private void erzeugeTabelle() {
		FillLayout fillLayout1 = new FillLayout();
		fillLayout1.type = SWT.VERTICAL;
		_compositeTabelle = new Composite(_groupRegeln, SWT.NONE);
		_compositeTabelle.setLayout(fillLayout1);

		// HIDE_SELECTION keeps row highlighting out of the way of the embedded widgets.
		_tvAnzeige = new TableViewer(_compositeTabelle, SWT.HIDE_SELECTION | SWT.V_SCROLL | SWT.H_SCROLL);

		_tvAnzeige.setContentProvider(new TableContentProvider());

		
		// The column order must match the case numbers in MyCellLabelProvider.update, which maps
		// column 0 to Löschen through column 5 to Priorität.
		TableViewerColumn column0 = new TableViewerColumn(_tvAnzeige, SWT.NONE);
		column0.getColumn().setWidth(70);
		column0.getColumn().setText("Löschen");
		column0.setLabelProvider(new MyCellLabelProvider());

		TableViewerColumn column1 = new TableViewerColumn(_tvAnzeige, SWT.NONE);
		column1.getColumn().setWidth(200);
		column1.getColumn().setText("Schaltgrund");
		column1.setLabelProvider(new MyCellLabelProvider());

		TableViewerColumn column2 = new TableViewerColumn(_tvAnzeige, SWT.NONE);
		column2.getColumn().setWidth(80);
		column2.getColumn().setText("X");
		column2.setLabelProvider(new MyCellLabelProvider());

		TableViewerColumn column3 = new TableViewerColumn(_tvAnzeige, SWT.NONE);
		column3.getColumn().setWidth(150);
		column3.getColumn().setText("WZG-Typ");
		column3.setLabelProvider(new MyCellLabelProvider());

		TableViewerColumn column4 = new TableViewerColumn(_tvAnzeige, SWT.NONE);
		column4.getColumn().setWidth(80);
		column4.getColumn().setText("Y");
		column4.setLabelProvider(new MyCellLabelProvider());

		TableViewerColumn column5 = new TableViewerColumn(_tvAnzeige, SWT.NONE);
		column5.getColumn().setWidth(200);
		column5.getColumn().setText("Priorität");
		column5.setLabelProvider(new MyCellLabelProvider());


        // Zeilenhoehe der Tabelle festlegen
        Listener listener = new Listener() {
                @Override
                public void handleEvent(final Event event) {
                    switch (event.type) {
                    case SWT.MeasureItem:
                    	// Each row gets a fixed height of 40 pixels, giving the embedded combos,
                    	// images and spinner room.
                    	event.height=40;
                        break;
                   
                    }
                }
            };
        _tvAnzeige.getTable().addListener(SWT.MeasureItem, listener);
        
        _tvAnzeige.getTable().setLinesVisible(true);
        _tvAnzeige.getTable().setHeaderVisible(true);
	}

	/**
	 * Expects a TableModel array as input and observes every row model in it, so a change in any
	 * row refreshes the whole viewer.
	 */
	private class TableContentProvider implements IStructuredContentProvider, Observer {
		private TableViewer tableViewer;

		@Override
        public Object[] getElements(final Object inputElement) {
			// Any input that is not a TableModel array yields null.
			Object[] re = null;
			if (inputElement instanceof TableModel[]) {
				re = (TableModel[]) inputElement;
			}
			return re;
		}

		@Override
        public void dispose() {

		}

		@Override
        public void inputChanged(final Viewer viewer, final Object oldInput, final Object newInput) {
			// The viewer is kept so that update can refresh it later.
			tableViewer = (TableViewer) viewer;
			if (oldInput != null) {
				TableModel[] tms = (TableModel[]) oldInput;
				if (tms != null) {
					for (TableModel tm : tms) {
						// Rows of the replaced array stop triggering refreshes.
						tm.deleteObserver(this);
					}
				}
			}

			if (newInput != null) {
				TableModel[] tms = (TableModel[]) newInput;
				if (tms != null) {
					for (TableModel tm : tms) {
						// Rows of the new array are observed from now on.
						tm.addObserver(this);
					}
				}
			}
		}

		public void update(final Observable observable, final Object arg) {
			if (tableViewer != null) {
				// A refresh re-runs MyCellLabelProvider for every cell.
				tableViewer.refresh();
			}
		}

	}

	/**
	 * Model erzeugen
	 * 
	 * @param table
	 * @return
	 */
	private TableModel[] createModel1(final Table table) {
		// The row count comes from the working list, which the constructor has already filled.
		int tabLength = getAnzahlParameter();
		int elIndex = 0;
		TableModel[] elements = new TableModel[tabLength];

		// With no rules the empty array is returned at once.
		if (elements.length == 0) {
			return elements;
		}

		for (int x = 0; x < getAnzahlParameter(); x++) {
			elements[elIndex] = erzeugeZeileInTabelle(table);
			elIndex++;
		}

		return elements;
	}

	/**
	 * Erzeugt die Widgets einer Tabellenzeile und das zugehoerige Modell.
	 * 
	 * @param table
	 * @return
	 */
	private TableModel erzeugeZeileInTabelle(final Table table) {

		GridData gd0 = new GridData();
		gd0.horizontalAlignment = GridData.CENTER;
		gd0.verticalAlignment = GridData.CENTER;
		gd0.grabExcessHorizontalSpace = true;
		gd0.grabExcessVerticalSpace = true;
		GridData gd1 = new GridData();
		gd1.horizontalAlignment = GridData.CENTER;
		gd1.verticalAlignment = GridData.CENTER;
		gd1.grabExcessHorizontalSpace = true;
		gd1.grabExcessVerticalSpace = true;

		GridData gd2 = new GridData();
		gd2.horizontalAlignment = GridData.CENTER;
		gd2.verticalAlignment = GridData.CENTER;
		gd2.grabExcessHorizontalSpace = true;
		gd2.grabExcessVerticalSpace = true;

		GridData gd3 = new GridData();
		gd3.horizontalAlignment = GridData.CENTER;
		gd3.verticalAlignment = GridData.CENTER;
		gd3.grabExcessHorizontalSpace = true;
		gd3.grabExcessVerticalSpace = true;

		GridData gd4 = new GridData();
		gd4.horizontalAlignment = GridData.CENTER;
		gd4.verticalAlignment = GridData.CENTER;
		gd4.grabExcessHorizontalSpace = true;
		gd4.grabExcessVerticalSpace = true;
	
		
		GridData gd5 = new GridData();
		gd5.horizontalAlignment = GridData.CENTER;
		gd5.verticalAlignment = GridData.CENTER;
		gd5.grabExcessHorizontalSpace = true;
		gd5.grabExcessVerticalSpace = true;

		// Shared by both combos and the spinner: fill the cell horizontally, centred vertically.
		GridData gdTableItem = new GridData();
		gdTableItem.horizontalAlignment = GridData.FILL;
		gdTableItem.grabExcessHorizontalSpace = true;
		gdTableItem.verticalAlignment = GridData.CENTER;

		// Row composites are children of the table itself; a TableEditor in MyCellLabelProvider
		// later places each one over its cell.
		Composite comp0 = new Composite(table, SWT.NONE);
		comp0.setBackground(table.getBackground());
		// Inheriting the table background makes the embedded widgets blend into the row.
		comp0.setBackgroundMode(SWT.INHERIT_DEFAULT);
		comp0.setLayoutData(gd1);
		comp0.setLayout(new GridLayout());

		// Bildet das einzelne TableItem
		Button b = new Button(comp0, SWT.CHECK);
		// Each checkbox change re-evaluates whether the delete button should be enabled.
		b.addSelectionListener(new SelectionListener() {

			public void widgetSelected(final SelectionEvent e) {
				// Checkbox angehakt, pruefen ob Button Loeschen nun enabled sein muss

				pruefeObLoeschenAngewaehlt();

			}

			public void widgetDefaultSelected(final SelectionEvent e) {
			}
		});

		// Bildet das einzelne TableItem Schaltgrund
		Composite comp1 = new Composite(table, SWT.NONE);
		comp1.setBackground(table.getBackground());
		comp1.setBackgroundMode(SWT.INHERIT_DEFAULT);
		comp1.setLayoutData(gd1);
		comp1.setLayout(new GridLayout());

		// Offers the names of all aspects as switching reasons and preselects the first;
		// updateData then overwrites the text.
		Combo combo1 = new Combo(comp1, SWT.BORDER);
		combo1.setLayoutData(gdTableItem);
		// Items auslesen....
		Vector<SystemObject> aspekte = Tools.getAspekte();
		String items[] = new String[aspekte.size()];
		for (int i = 0; i < aspekte.size(); i++) {
			items[i] = aspekte.get(i).getName();
		}
		combo1.setItems(items);
		combo1.select(0);

		
		// Bildet einzelen das TableItem
		Composite comp2 = new Composite(table, SWT.NONE);
		comp2.setBackground(table.getBackground());
		comp2.setBackgroundMode(SWT.INHERIT_DEFAULT);
		comp2.setLayoutData(gd1);
		comp2.setLayout(new FillLayout());

		// A click opens the content selection dialog for this panel's display type.
		Label lbImageX = new Label(comp2, SWT.CENTER);
		lbImageX.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(final MouseEvent e) {
				// Öffnet den Auswahldialog der Anzeigeinhalte
				AnzeigeInhaltAuswahlDialog dialog = new AnzeigeInhaltAuswahlDialog(PlatformUI.getWorkbench().getDisplay().getActiveShell());
				AnzeigeInhaltTyp inhalt = dialog.oeffne(_anzeigeTyp);

				// Wenn etwas ausgewählt wure -> Inhalt setzen
				if (inhalt != null) {
					Label im = (Label) e.getSource();
					// On a choice, the label data becomes the chosen content type and the image
					// follows it; cancelling leaves the label untouched.
					im.setData(inhalt.getType());

					String path = AnzeigeElementFigure.createImagePath(_anzeigeTyp, inhalt);
					Image image = AnzeigeElementFigure.getImage(path);
					im.setImage(image);
				}

			}
		});

		// Bildet einzelen das TableItem
		Composite comp3 = new Composite(table, SWT.NONE);
		comp3.setBackground(table.getBackground());
		comp3.setBackgroundMode(SWT.INHERIT_DEFAULT);
		comp3.setLayoutData(gd3);
		comp3.setLayout(new GridLayout());

		// Final because the Y-label and selection listeners below read it.
		final Combo comboAnzeigeTyp = new Combo(comp3, SWT.BORDER);
		comboAnzeigeTyp.setLayoutData(gdTableItem);
		// Items auslesen....
		Vector<SystemObject> anzeigeTypen = Tools.bestimmeAnzeigeTypen(Konfig.getInstance().getPidSBA());
		// Lists the names of the display types determined for the configured SBA pid.
		String[] anzeigeTypNamen = new String[anzeigeTypen.size()];
		for (int j = 0; j < anzeigeTypen.size(); j++) {
			anzeigeTypNamen[j] = anzeigeTypen.get(j).getName();
		}
		
		comboAnzeigeTyp.setItems(anzeigeTypNamen);
		comboAnzeigeTyp.select(0);
		
		// Bildet einzelen das TableItem
		Composite comp4 = new Composite(table, SWT.NONE);
		comp4.setBackground(table.getBackground());
		comp4.setBackgroundMode(SWT.INHERIT_DEFAULT);
		comp4.setLayoutData(gd1);
		comp4.setLayout(new FillLayout());

		final Label lbImageY = new Label(comp4, SWT.CENTER);
		lbImageY.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(final MouseEvent e) {
				// Öffnet den Auswahldialog der Anzeigeinhalte
				AnzeigeInhaltAuswahlDialog dialog = new AnzeigeInhaltAuswahlDialog(PlatformUI.getWorkbench().getDisplay().getActiveShell());
				// Zugehörigen Typ des Elementes besorgen
				Combo cb = comboAnzeigeTyp;
				// Falls back to this panel's type string, which is used as a pid.
				String nameWZGTyp = _anzeigeTyp.getType();
				try {
					// With no selection, getSelectionIndex is -1 and getItem throws; the exception
					// is swallowed, so the fallback stays.
					nameWZGTyp = cb.getItem(cb.getSelectionIndex());
				} catch (Exception e1) {
					// ignorieren
				}
				// Chooses the lookup to match: index -1 resolves the fallback by pid, otherwise
				// the selected combo item is resolved by name, e.g. index 2 resolves the name of
				// the third item.
				SystemObject wzgTyp = cb.getSelectionIndex() < 0 ? Konfig.getInstance().getWZGTypByPid(nameWZGTyp) : Konfig.getInstance().getWZGTypByName(nameWZGTyp);
				AnzeigeElementTyp aet = AnzeigeElementTyp.getTyp(wzgTyp.getPid());
				// The dialog offers contents for the WZG type chosen in this row, not for
				// _anzeigeTyp.
				AnzeigeInhaltTyp inhalt = dialog.oeffne(aet);				
				
			
				// Wenn etwas ausgewählt wurde -> Inhalt setzen
				if (inhalt != null) {
					Label im = (Label) e.getSource();
					im.setData(inhalt.getType());

					String path = AnzeigeElementFigure.createImagePath(aet, inhalt);
					Image image = AnzeigeElementFigure.getImage(path);
					im.setImage(image);
				}

			}
		});
		
		// Changing the WZG type resets Y to dark, so Y always shows an image that fits the new
		// type.
		comboAnzeigeTyp.addSelectionListener(new SelectionListener() {
			
			@Override
			public void widgetSelected(final SelectionEvent e) {
				
				Combo cb = comboAnzeigeTyp;
				String nameWZGTyp = _anzeigeTyp.getType();
				try {
					nameWZGTyp = cb.getItem(cb.getSelectionIndex());
				} catch (Exception e1) {
					// ignorieren
				}
				// Here the type is always resolved by name, with no pid fallback as in the Y-label
				// listener.
				SystemObject wzgTyp = Konfig.getInstance().getWZGTypByName(nameWZGTyp);
				AnzeigeElementTyp aet = AnzeigeElementTyp.getTyp(wzgTyp.getPid());
				// bei Typwechsel wird Y auf dunkel gesetzt
				AnzeigeInhaltTyp inhalt = AnzeigeInhaltTyp.DUNKEL;
				if (inhalt != null) {
					Label im = lbImageY;
					im.setData(inhalt.getType());

					String path = AnzeigeElementFigure.createImagePath(aet, inhalt);
					Image image = AnzeigeElementFigure.getImage(path);
					im.setImage(image);
				}
				
				
			}
			
			@Override
			public void widgetDefaultSelected(final SelectionEvent e) {
			
				
			}
		});
		
		Composite comp5 = new Composite(table, SWT.NONE);
		comp5.setBackground(table.getBackground());
		comp5.setBackgroundMode(SWT.INHERIT_DEFAULT);
		comp5.setLayoutData(gd5);
		comp5.setLayout(new GridLayout());

		Spinner spinner = new Spinner(comp5, SWT.BORDER);
		spinner.setMinimum(0);
		// Priority ranges from 0 to Integer.MAX_VALUE with no decimal places.
		spinner.setMaximum(Integer.MAX_VALUE);
		spinner.setDigits(0);
		// The tooltip reports the spinner's actual range, so it follows any change to the limits
		// above.
		String toolTip = "Priorität des Anzeigeinhalts unter dem Aspekt. Zulässig von  " + spinner.getMinimum() + " bis " + spinner.getMaximum();

		comp5.setToolTipText(toolTip);
		spinner.setToolTipText(toolTip);

		// The six composites become the row's TableModel in column order: Löschen, Schaltgrund, X,
		// WZG-Typ, Y, Priorität.
		spinner.setLayoutData(gdTableItem);

		// Modell erzeugen
		return new TableModel(comp0, comp1, comp2, comp3, comp4, comp5);
	}

	/**
	 * Counts the rules in the working list rather than the table rows.
	 */
	public int getAnzahlParameter() {
		return _aktuelleParameter.getParameter().size();
	}

	public TableViewer getTvAnzeige() {
		return _tvAnzeige;
	}

	/**
	 * Rather than drawing text, it overlays each cell with the matching row composite held in the
	 * TableModel.
	 */
	private class MyCellLabelProvider extends CellLabelProvider {
		@Override
		public void update(final ViewerCell cell) {

			TableItem item = (TableItem) cell.getItem();

			int cnt = cell.getColumnIndex();
			// The viewer stores the row's TableModel from getElements as the item data.
			TableModel model = (TableModel) item.getData();

			Composite comp = null;
			switch (cnt) {
			case 0:
				comp = model.getLoeschen();
				break;
			case 1:
				comp = model.getSchaltgrund();
				break;
			case 2:
				comp = model.getX();
				break;
			case 3:
				comp = model.getA();
				break;
			case 4:
				comp = model.getY();
				break;
			case 5:
				comp = model.getZ();
				break;
			// Columns beyond 5 get no composite.
			default:
				break;
			}

			// Each update creates a new TableEditor; grabHorizontal stretches the composite to the
			// cell width.
			TableEditor editor = new TableEditor(item.getParent());
			editor.grabHorizontal = true;
			editor.setEditor(comp, item, cnt);

		}
	}

	/**
	 * Liest die aktuellen Daten aus dem Dialog und gibt eine Parameter Struktur zurueck
	 * 
	 * @return
	 */
	public ListeMitRegeln getParameter() {

		// erst Regel loeschen, damit eventuelle Regeln die als geloescht markiert sind entfernt werden
		aktionRegelLoeschen();

		// Regeln auslesen
		return leseAktuelleEinstellungen();

	}

	/**
	 * @return the regeln
	 */
	private ListeMitRegeln leseAktuelleEinstellungen() {
		// Builds a new list purely from the widget states, in row order, so its indexes match
		// _tableModel.
		ListeMitRegeln regeln = new ListeMitRegeln();
		for (int j = 0; j < _tableModel.length; j++) {

			TableModel tm = _tableModel[j];
			String nameSchaltgrund = tm.getSelectedSchaltgrund();
			// The reason is resolved from the combo text by aspect name.
			Aspect schaltgrund = Tools.getAspekt(nameSchaltgrund);

			WVZInhalt x = new WVZInhalt(tm.getSelectedX());

			String nameWZGTyp = tm.getSelectedA();
			// The WZG type is resolved by name, matching the names updateData writes into the
			// combo.
			SystemObject wzgTyp = Konfig.getInstance().getWZGTypByName(nameWZGTyp);

			WVZInhalt y = new WVZInhalt(tm.getSelectedY());

			// Priority is read from the spinner as an int.
			int prio = tm.getSelectedZ();

			regeln.addRegel(x, wzgTyp, y, prio, schaltgrund);

		}
		return regeln;
	}

	/**
	 * Setzt Inhalte der Tabelle nachdem user eventuell was veraendert hat.
	 * 
	 * @param tvAnzeige
	 *            the tvAnzeige to set
	 */
	public void setTvAnzeige(final TableViewer tvAnzeige) {

		// Reads the rows from the given viewer's input, which must be a TableModel array.
		TableModel[] modelSet = (TableModel[]) tvAnzeige.getInput();

		Vector<RegelAusschaltRegelNeu> v = new Vector<RegelAusschaltRegelNeu>();
		for (int i = 0; i < modelSet.length; i++) {

			String nameSchaltgrund = modelSet[i].getSelectedSchaltgrund();
			Aspect schaltgrund = Tools.getAspekt(nameSchaltgrund);
			
			WVZInhalt x = new WVZInhalt(modelSet[i].getSelectedX());
			
			SystemObject typ = Konfig.getInstance().getWZGTypByName(modelSet[i].getSelectedA());
						
			WVZInhalt y = new WVZInhalt(modelSet[i].getSelectedY());
			
			int prio = modelSet[i].getSelectedZ();
			
			// Builds each rule object directly instead of using addRegel, then replaces the
			// working list in one step.
			v.add(new RegelAusschaltRegelNeu(x,typ,y,prio,schaltgrund));
			
		}
		_aktuelleParameter.setParameter(v);
		// Rewrites all rows from the rebuilt list and resets every delete checkbox.
		updateData(_aktuelleParameter);

	}

}
