/*
 * Edits a list of "Verschieben" rules for one display element type in an SWT table whose rows hold
 * live widgets rather than text. The constructor copies the incoming ListeMitRegeln into
 * _aktuelleParameter and builds an explanatory label, the table and the buttons; updateData then
 * writes each rule into the widgets of one TableModel row. Rows and rules share an index:
 * updateData grows or shrinks _tableModel to the rule count, and the add and delete actions first
 * read every row back through leseAktuelleEinstellungen, so widget edits survive the rebuild.
 * MyCellLabelProvider places each row's seven composites into the table cells with TableEditors,
 * and getParameter returns the rules read from the widgets after removing the checked rows.
 */
package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.verschieben;

import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sba.plugin.parameter.steuerungskern.daten.Richtung;
import de.aldenor.sba.plugin.parameter.steuerungskern.daten.WVZInhalt;
import de.aldenor.sba.plugin.parameter.steuerungskern.dialog.AnzeigeElementFigure;
import de.aldenor.sba.plugin.parameter.steuerungskern.dialog.AnzeigeElementTyp;
import de.aldenor.sba.plugin.parameter.steuerungskern.dialog.AnzeigeInhaltAuswahlDialog;
import de.aldenor.sba.plugin.parameter.steuerungskern.dialog.AnzeigeInhaltTyp;
import de.aldenor.sba.plugin.parameter.steuerungskern.konfig.Konfig;
import de.aldenor.sba.plugin.parameter.steuerungskern.tools.Tools;

import java.util.ArrayList;
import java.util.List;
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
 * Keeps the rules as data in _aktuelleParameter and as widget rows in _tableModel; after each
 * updateData both have the same length and order, while between updates the widgets hold the newer
 * values.
 */
public class CompositeParameterVerschieben extends Composite {

	/**
	 * Name des leeren Eintrags für Schaltgründe
	 */
	private final String _nichtVerwendet = "nicht verwendet"; 
	
	/**
	 * Anzahl anzuzeigender Schaltgründe
	 */
	private final int _anzSchaltgruende = 5;
	
	/**
	 * Composite
	 */
	private Composite _composite;
			
	/**
	 * Composite (Tabelle)
	 */
	private Composite _compositeTabelle;
	
	/**
	 * Gruppe für die Regeln
	 */
	private Group _groupRegeln;
	
	/**
	 * Tabellenviewer
	 */
	private TableViewer _tvAnzeige;

	/**
	 * Aktuell angezeigte Parameter
	 */
	private ListeMitRegeln _aktuelleParameter;
	
	/**
	 * Composite für die Buttons
	 */
	private Composite _compositeButtons;
	
	/**
	 * Button zum hinzufügen einer Regel
	 */
	private Button _buttonHinzufuegen;
	
	/**
	 * Button zum löschen einer Regel
	 */
	private Button _buttonLoeschen;
	
	/**
	 * Tabellenmodell für die Anzeige
	 */
	private TableModel[] _tableModel;
	
	/**
	 * Anzeigetyp
	 */
	private AnzeigeElementTyp _anzeigeTyp;
	
	/**
	 * Löschenbutton
	 */
	private Button _buttonAlleLoeschen;
	
	/**
	 * Defaultbutton
	 */
	private Button _buttonDefault;
	
	/**
	 * Anzeigetypobjekt
	 */
	private SystemObject _anzeigeTypObjekt;
	
	/**
	 * Konstruktor
	 * @param parent
	 * @param style
	 * @param aktuell
	 * @param pidAnzeigeTyp 
	 */
	CompositeParameterVerschieben(Composite parent, int style, ListeMitRegeln aktuell, String pidAnzeigeTyp) {
		super(parent, style);
		
		// Works on a copy, so adding, deleting or editing rules here rebuilds the rules of this
		// composite's own list rather than those of the list passed in; the caller gets the result
		// through getParameter.
		_aktuelleParameter = erzeugeKopie(aktuell);
		// Resolves the display element type from its pid, then the configuration object for that
		// type, which the rules built by the add, read and take-over methods are given.
		_anzeigeTyp = AnzeigeElementTyp.getTyp(pidAnzeigeTyp);
		_anzeigeTypObjekt = Konfig.getInstance().getWZGTypByPid(_anzeigeTyp.getType());
		
		// initialize needs _aktuelleParameter and _anzeigeTyp already set, since it sizes the rows
		// from the rule count and loads images for the type.
		initialize();
	}

	/**
	 * Erzeugt eine Kopie der übergebenen Liste
	 * @param aktuell
	 * @return
	 */
	private ListeMitRegeln erzeugeKopie(ListeMitRegeln aktuell) {
		// Each rule is re-added through addRegel with its direction, level, dependent-display
		// flag, content and rule switching reason; its switching reasons go into a new ArrayList,
		// so the copy does not hold the original's list object.
		ListeMitRegeln kopie = new ListeMitRegeln();
		
		Vector<RegelVerschieben> parameter = aktuell.getParameter();
		
		for (RegelVerschieben regel : parameter) {
			List<Aspect> schaltgruende =new ArrayList<Aspect>();
			for (Aspect schaltgrund : regel.getSchaltgruende()) {
				schaltgruende.add(schaltgrund);
			}
			kopie.addRegel(regel.getRichtung(), schaltgruende, regel.getEbene(), _anzeigeTypObjekt, regel.isAbhaengigeAnzeigenVerschieben(), regel.getAnzeigenInhalt(), regel.getSchaltgrundRegel());
		}
		
		return kopie;
	}

	/**
	 * This method initializes this
	 * 
	 */
	private void initialize() {
		// The same GridData, filling and grabbing in both directions, is set on this composite and
		// on _composite, so the form stretches with its parent.
		GridData gridDataHaupt = new GridData();
		gridDataHaupt.horizontalAlignment = GridData.FILL;
		gridDataHaupt.grabExcessHorizontalSpace = true;
		gridDataHaupt.grabExcessVerticalSpace = true;
		gridDataHaupt.heightHint = SWT.DEFAULT;
		gridDataHaupt.widthHint = SWT.DEFAULT;
		gridDataHaupt.horizontalIndent = 0;
		gridDataHaupt.verticalAlignment = GridData.FILL;
		setLayout(new GridLayout(1, false));
		setLayoutData(gridDataHaupt);
			
		_composite = new Composite(this, SWT.NONE);
		_composite.setLayout(new GridLayout(1, false));
		_composite.setLayoutData(gridDataHaupt);
		
		// The explanation group is created first, so it sits above the rules group and the buttons
		// in the one-column grid.
		erzeugeKommentar();
		
		ArrayList<TableModel> models = new ArrayList<TableModel>();		
		
		// Must run before the table is read below, because it creates _tvAnzeige through
		// erzeugeTabelle.
		erzeugeGruppeRegeln();
		
		Table table = _tvAnzeige.getTable();
		// One row of widgets is created per current rule; with no rules the array is empty and the
		// table shows nothing.
		_tableModel = createModel1(table);
		if (_tableModel != null) {
			_tvAnzeige.setInput(_tableModel);
		}
		
		// The buttons are created before updateData, which enables or disables them and would
		// otherwise find them unset.
		createButtons();
		
		// Fills the widgets from the copied rules; until here every row shows only its default
		// selections.
		updateData(_aktuelleParameter);
	}

	
	/**
	 * Erzeugt die Gruppe welche den Kommentar beinhaltet
	 */
	private void erzeugeKommentar() {
		// The text speaks in terms of the table columns: X is the content in the X column, U, V
		// and W are the switching reasons in the UVW column, and n is the value in the Ebene
		// column.
		String kommentar = "Verschieben:\n\n" +
				"Wenn angefordeter Inhalt = \"X\" und Anzeigeninhalt ungleich \"X\"\n" +
				"und Schaltgrund von \"X\" nicht in [\"U\", \"V\", \"W\"]\n" +
				"dann wiederhole bis Ebene \"n\" erreicht oder Inhalt angefordert ist\n" +
				"wenn Vorgänger/Nachfolger in Längsrichtung von selben WZG Typ und \"X\" im Zeichensatz enthalten\n" +
				"und Priorität von \"X\" höher als dort aktueller Anzeigeninhalt\n" +
				"dann bei diesem Vorgänger/Nachfolger \"X\" anfordern.\n\n";
		
		GridData gridDataKommentar = new GridData();
		gridDataKommentar.horizontalAlignment = SWT.FILL;
		Group groupKommentar = new Group(_composite, SWT.NONE);
		groupKommentar.setLayout(new FillLayout());
		groupKommentar.setLayoutData(gridDataKommentar);
		
		// A plain Label shows the text with its line breaks and without wrapping; the group's
		// FillLayout sizes it.
		Label text = new Label(groupKommentar, SWT.NONE);
		text.setText(kommentar);
		
	}

	/**
	 * Aktualisiert die Daten in der Tabelle
	 */
	private void updateData(ListeMitRegeln parameter) {
		// The row count is matched to the rule count first, so _tableModel[j] exists for every
		// rule index j in the loop.
		int anzahlParameter = parameter.getParameter().size();
		
		erzeugeTabellenModell(anzahlParameter);
		
		for (int j = 0; j < (anzahlParameter); j++) {
			TableModel tm = _tableModel[j];
			
			RegelVerschieben aktuell = parameter.getParameter().get(j);
			
			// Each row's delete checkbox is cleared, so a redraw after adding or deleting starts
			// with nothing marked.
			tm.setSelectedLoeschen("false");
			// A rule without its own switching reason sets an empty string as the Schaltgrund
			// selection.
			if (aktuell.getSchaltgrundRegel() == null) {
				tm.setSelectedSchaltgrund("");
			} else {
				tm.setSelectedSchaltgrund(aktuell.getSchaltgrundRegel().getName());
			}
			tm.setSelectedRichtung(aktuell.getRichtung().getName());
			// The X column composite holds a single Label as its first child, created in
			// erzeugeZeileInTabelle; the image and content pid are set on it.
			Label imX = (Label)tm.getX().getChildren()[0];
			WVZInhalt x = aktuell.getAnzeigenInhalt();
			setzeBildInhalte(imX, x);
			// Always five entries: the rule's switching reasons fill from the front and the rest
			// are "nicht verwendet", so reasons [A, B] give [A, B, nicht verwendet, nicht
			// verwendet, nicht verwendet]. With more than five reasons only the first five are
			// shown, and the second loop does not run because its start lies past the end.
			String[] sg = new String[_anzSchaltgruende];
			List<Aspect> schaltgruende = aktuell.getSchaltgruende();
			for (int i = 0; i < schaltgruende.size() &&  i < _anzSchaltgruende; i++) {
				sg[i] = schaltgruende.get(i).getName();
			}
			for (int i = schaltgruende.size();  i < _anzSchaltgruende; i++) {
				sg[i] = _nichtVerwendet;
			}
			tm.setSelectedSchaltgruende(sg);
			// The level is handed over as a decimal string, e.g. 3 becomes "3"; the flag becomes
			// "Ja" or "Nein", matching the items of the last combo.
			tm.setSelectedEbene("" + aktuell.getEbene());
			tm.setSelectedAbhaengeAnzeigen(aktuell.isAbhaengigeAnzeigenVerschieben() ? "Ja" : "Nein");
		}
		
		// With zero rules "delete all" is disabled; the delete button follows the checkboxes,
		// which were all just cleared.
		_buttonAlleLoeschen.setEnabled(anzahlParameter != 0);
		pruefeObLoeschenAngewaehlt();
	}

	/**
	 * Grows or shrinks the row array to exactly anzahlParameter, keeping the first rows and their
	 * widgets in place; equal lengths change nothing and skip the viewer reset.
	 */
	private void erzeugeTabellenModell(int anzahlParameter) {
		if (_tableModel.length != anzahlParameter) {
			// Growing keeps the existing rows in order and appends new default rows, e.g. going
			// from 2 to 4 rows builds new rows at indices 2 and 3.
			if (_tableModel.length < anzahlParameter) {
				Vector<TableModel> v =new Vector<TableModel>();
				for (int i = 0; i < _tableModel.length; i++) {
					v.add(_tableModel[i]);
				}
				
				for (int i = _tableModel.length; i < anzahlParameter; i++) {
					v.add(erzeugeZeileInTabelle(_tvAnzeige.getTable()));
				}
				
				_tableModel = new TableModel[anzahlParameter];
				for (int i = 0; i < v.size(); i++) {
					_tableModel[i] = v.get(i);
				}
			} else if (_tableModel.length > anzahlParameter) {
				// Shrinking disposes the seven cell composites of each row past the new end,
				// walking down from the last index; going from 5 rows to 3 disposes rows 4 and 3
				// and keeps rows 0 to 2.
				for (int i = _tableModel.length - 1; i > anzahlParameter - 1; i--) {
					_tableModel[i].getAbhaengigeAnzeigen().dispose();
					_tableModel[i].getEbene().dispose();
					_tableModel[i].getSchaltgruende().dispose();
					_tableModel[i].getX().dispose();
					_tableModel[i].getRichtung().dispose();
					_tableModel[i].getSchaltgrund().dispose();
					_tableModel[i].getLoeschen().dispose();
				}
				
				Vector<TableModel> v =new Vector<TableModel>();
				for (int i = 0; i < anzahlParameter; i++) {
					v.add(_tableModel[i]);
				}
				_tableModel = new TableModel[anzahlParameter];
				for (int i = 0; i < v.size(); i++) {
					_tableModel[i] = v.get(i);
				}
			}
			
			// Setting the input again makes the viewer create or drop table items for the new
			// array and lets the content provider register on the current rows; the layout call
			// then redraws the cell widgets.
			_tvAnzeige.setInput(_tableModel);
			_tvAnzeige.getTable().layout(true);
		}
		
	}

	/**
	 * Erzeugt die Gruppe für die Regeln
	 */
	private void erzeugeGruppeRegeln() {
		// The group fills and grabs the space left in _composite, and its FillLayout with a
		// 5-pixel margin hands that whole area to the table composite.
		FillLayout fillLayout = new FillLayout();
		fillLayout.marginHeight = 5;
		fillLayout.marginWidth = 5;
		fillLayout.type = SWT.HORIZONTAL;
				
		GridData gridDataRegeln = new GridData();
		gridDataRegeln.horizontalAlignment = GridData.FILL;
		gridDataRegeln.grabExcessHorizontalSpace = true;
		gridDataRegeln.grabExcessVerticalSpace = true;
		gridDataRegeln.verticalAlignment = GridData.FILL;
		_groupRegeln = new Group(_composite, SWT.NONE);
		_groupRegeln.setText("Regeln");
		_groupRegeln.setLayout(fillLayout);
		_groupRegeln.setLayoutData(gridDataRegeln);
		
		erzeugeTabelle();
	}

	/**
	 * Erzeugt die Buttons
	 */
	private void createButtons() {
		RowLayout rowLayout = new RowLayout();
		// With pack off, the RowLayout gives every button the same size.
		rowLayout.pack = false;
		GridData gridDataButtons = new GridData();
		gridDataButtons.horizontalAlignment = GridData.END;
		gridDataButtons.grabExcessHorizontalSpace = true;
		gridDataButtons.verticalAlignment = GridData.CENTER;
		_compositeButtons = new Composite(_composite, SWT.NONE);
		_compositeButtons.setLayoutData(gridDataButtons);
		_compositeButtons.setLayout(rowLayout);
		
		_buttonHinzufuegen = new Button(_compositeButtons, SWT.NONE);
		_buttonHinzufuegen.setText("Regel hinzufügen");
		// Adding and deleting react to a mouse press through a MouseAdapter, while "delete all"
		// uses a selection listener.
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
		// Starts disabled; pruefeObLoeschenAngewaehlt enables it once a row is checked.
		_buttonLoeschen.setEnabled(false);
		
		_buttonAlleLoeschen = new Button(_compositeButtons, SWT.NONE);
		_buttonAlleLoeschen.setText("Alle Regeln loeschen");	
		_buttonAlleLoeschen.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				aktionAlleRegelLoeschen();
			}	
		});
	}

	protected void aktionAlleRegelLoeschen() {
		// Replaces the rules with an empty list without reading the widgets first, since nothing
		// is kept; updateData then disposes every row.
		Vector<RegelVerschieben> regeln = new Vector<RegelVerschieben>(); 
		_aktuelleParameter.setParameter(regeln);
		updateData(_aktuelleParameter);
	}

	protected void aktionDefault() {
	}

	private void pruefeObLoeschenAngewaehlt() {
		// Enables the delete button when at least one row's checkbox reports "true"; with no rows
		// the loop does not run and the button is disabled.
		boolean angewaehlt = false;
		
		for (TableModel tm : _tableModel) {
			if (tm.getSelectedLoeschen().equals("true")) {
				angewaehlt = true;
			}
		}
		_buttonLoeschen.setEnabled(angewaehlt);
	}

	
	/**
	 * Regel Löschen aktion
	 */
	private void aktionRegelLoeschen() {
		// The widgets are read first, so edits in the rows that stay are not lost when the rows
		// are rebuilt.
		Vector<RegelVerschieben> regeln = leseAktuelleEinstellungen().getParameter();
		
		Vector<RegelVerschieben> loeschen = new Vector<RegelVerschieben>();
		
		// Row i marks rule i; rules are collected first and removed afterwards, because removing
		// while walking by index would shift later rules onto earlier rows.
		for (int i = 0; i < _tableModel.length; i++) {
			if (!_tableModel[i].getSelectedLoeschen().equals("false")) {
				loeschen.add(regeln.get(i));
			}
		}
		
		for (RegelVerschieben r : loeschen) {
			regeln.remove(r);
		}
		// After the list is replaced, updateData shrinks the table to the remaining rules and
		// clears all checkboxes.
		_aktuelleParameter.setParameter(regeln);
		
		updateData(_aktuelleParameter);
	}
	
	/**
	 * Regel hinzufügen Aktion
	 */
	private void aktionRegelHinzufuegen() {
		// Reads the widgets into _aktuelleParameter first, so edits in existing rows survive the
		// rebuild triggered by updateData.
		Vector<RegelVerschieben> regeln = leseAktuelleEinstellungen().getParameter();
			
		_aktuelleParameter.setParameter(regeln);
		
		// The new rule has direction NACHFOLGER, no switching reasons, level 0, dependent displays
		// off, content DUNKEL and the general switching reason from VerwaltungParaVerschieben;
		// updateData then appends one row showing these values.
		WVZInhalt dunkel = new WVZInhalt(AnzeigeInhaltTyp.DUNKEL.getType());
		Aspect schaltgrundAllgemein = VerwaltungParaVerschieben.getInstance().getSchaltgrundAllgemein();
		List<Aspect> schaltgruende = new ArrayList<Aspect>();
		_aktuelleParameter.addRegel(Richtung.ArbeitsRichtungVN.NACHFOLGER, schaltgruende, 0,  _anzeigeTypObjekt, false, dunkel, schaltgrundAllgemein);
		
		updateData(_aktuelleParameter);
	}
		
	/**
	 * Setzt das Bild des angezeigten Inhalts
	 * @param label
	 * @param inhalt
	 */
	private void setzeBildInhalte(Label label, WVZInhalt inhalt) {
		// Null content, or content without a display content, leaves the label unchanged;
		// otherwise the content pid is stored as the label's data, the image for the display type
		// is shown, and packing the parent resizes the cell composite to the image.
		if (inhalt != null) {
			if (inhalt.getAnzeigenInhalt() != null) {
				String tWertX = inhalt.getAnzeigenInhalt().getPid();
				label.setData(tWertX);
				AnzeigeInhaltTyp aitypX = AnzeigeInhaltTyp.getTyp(tWertX);
				String pathX = AnzeigeElementFigure.createImagePath(_anzeigeTyp, aitypX);
				Image imageX = AnzeigeElementFigure.getImage(pathX);
				
				label.setImage(imageX);
				label.getParent().pack(true);
			}	
		}
	}
	
	/**
	 * Erzeugt die Tabelle
	 */
	private void erzeugeTabelle() {
		// The table composite fills the group vertically, and the viewer's table fills that
		// composite.
		FillLayout fillLayout = new FillLayout();
		fillLayout.type = SWT.VERTICAL;
	    _compositeTabelle = new Composite(_groupRegeln, SWT.NONE);
		_compositeTabelle.setLayout(fillLayout);
		_tvAnzeige = new TableViewer(_compositeTabelle, SWT.HIDE_SELECTION
				| SWT.H_SCROLL | SWT.V_SCROLL);
		// Seven columns in fixed order; MyCellLabelProvider maps column index 0 to 6 onto the
		// matching composite of a row, so a new or reordered column must be mapped there too.
		_tvAnzeige.setContentProvider(new TableContentProvider());
		TableViewerColumn column0 = new TableViewerColumn(_tvAnzeige,
				SWT.NONE);

		column0.getColumn().setWidth(60);
		column0.getColumn().setText("Löschen");
		column0.setLabelProvider(new MyCellLabelProvider());

		TableViewerColumn column1 = new TableViewerColumn(_tvAnzeige,
				SWT.NONE);
		column1.getColumn().setWidth(200);
		column1.getColumn().setText("Schaltgrund");
		column1.setLabelProvider(new MyCellLabelProvider());

		TableViewerColumn column2 = new TableViewerColumn(_tvAnzeige,
				SWT.NONE);
		column2.getColumn().setWidth(100);
		column2.getColumn().setText("Richtung");
		column2.setLabelProvider(new MyCellLabelProvider());

		TableViewerColumn column3 = new TableViewerColumn(_tvAnzeige,
				SWT.NONE);
		column3.getColumn().setWidth(60);
		column3.getColumn().setText("X");
		column3.setLabelProvider(new MyCellLabelProvider());

		TableViewerColumn column4 = new TableViewerColumn(_tvAnzeige,
				SWT.NONE);

		column4.getColumn().setWidth(200);
		column4.getColumn().setText("UVW");
		column4.setLabelProvider(new MyCellLabelProvider());

		TableViewerColumn column5 = new TableViewerColumn(_tvAnzeige,
				SWT.NONE);
		column5.getColumn().setWidth(100);
		column5.getColumn().setText("Ebene");
		column5.setLabelProvider(new MyCellLabelProvider());

		TableViewerColumn column6 = new TableViewerColumn(_tvAnzeige,
				SWT.NONE);

		column6.getColumn().setWidth(200);
		column6.getColumn().setText("Abhängige Anzeigen mitverschieben");
		column6.setLabelProvider(new MyCellLabelProvider());
		
		// Each row is made 125 pixels high: min starts at 40 and 5 * 25 = 125 is larger, which
		// leaves room for the five stacked switching-reason combos.
		Listener listener = new Listener() {
			@Override
			public void handleEvent(Event event) {
				switch (event.type) {
				case SWT.MeasureItem:
					int delta = 25;
					int min = 40;
					if (5 * delta > min) {
						min = 5 * delta;
					}
					event.height = min;
				}
			}
		};
		_tvAnzeige.getTable().addListener(SWT.MeasureItem, listener);
		_tvAnzeige.getTable().setLinesVisible(true);
		_tvAnzeige.getTable().setHeaderVisible(true);
	}

	/**
	 * Hands the TableModel array to the viewer as its elements and refreshes the whole viewer
	 * whenever a row model notifies its observers.
	 */
	private class TableContentProvider implements IStructuredContentProvider,
			Observer {

		private TableViewer tableViewer;

		@Override
		public Object[] getElements(Object inputElement) {
			// Any input other than a TableModel array yields null.
			Object[] re = null;
			if (inputElement instanceof TableModel[]) {
				re = (TableModel[]) inputElement;
			}
			return re;
		}

		/*
		 * Disposes any created resources.
		 */
		@Override
		public void dispose() {

		}

		/*
		 * Called when the input changes.
		 */
		@Override
		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {

			// Keeps the viewer for update; the cast requires the provider to be attached to a
			// TableViewer.
			tableViewer = (TableViewer) viewer;

			if (oldInput != null) {
				TableModel[] tms = (TableModel[]) newInput;
				if (tms != null) {
					for (TableModel tm : tms) {
						tm.deleteObserver(this);
					}
				}
			}

			// Each row of the new input gets this provider as an observer, so a notification from
			// a row refreshes the table.
			if (newInput != null) {
				TableModel[] tms = (TableModel[]) newInput;
				if (tms != null) {
					for (TableModel tm : tms) {
						tm.addObserver(this);
					}
				}
			}
		}

		@Override
		public void update(Observable o, Object arg) {
			// Before the first input change there is no viewer and notifications are ignored.
			if (tableViewer != null) {
				tableViewer.refresh();
			}
		}
	}

	/**
	 * Creates one row per current rule, counted through getAnzahlParameter, and returns an empty
	 * array when there are none; the rows show defaults until updateData fills them.
	 */
	private TableModel[] createModel1(Table table) {
		int tabLength = getAnzahlParameter();
		int elIndex = 0;

		TableModel[] elements = new TableModel[tabLength];
		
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
	 * Erzeugt eine Zeile in der Tabelle
	 * @param table
	 * @return
	 */
	private TableModel erzeugeZeileInTabelle(Table table) {
		// Seven GridData objects, one per cell composite, center the cell content and grab spare
		// space.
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

		GridData gd6 = new GridData();
		gd6.horizontalAlignment = GridData.CENTER;
		gd6.verticalAlignment = GridData.CENTER;
		gd6.grabExcessHorizontalSpace = true;
		gd6.grabExcessVerticalSpace = true;

		GridData gdTableItem = new GridData();
		gdTableItem.horizontalAlignment = GridData.FILL;
		gdTableItem.grabExcessHorizontalSpace = true;
		gdTableItem.verticalAlignment = GridData.CENTER;
				
		// Each cell composite is created directly on the table so a TableEditor can place it over
		// a cell; it takes the table's background and passes it on to its children.
		Composite comp0 = new Composite(table, SWT.NONE);
		comp0.setBackground(table.getBackground());
		comp0.setBackgroundMode(SWT.INHERIT_DEFAULT);
		
		comp0.setLayoutData(gd0);

		comp0.setLayout(new GridLayout());

		Button b = new Button(comp0, SWT.CHECK);
		// Toggling the checkbox only re-evaluates the delete button; rules are removed when that
		// button is pressed.
		b.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				pruefeObLoeschenAngewaehlt();
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});

		Composite comp1 = new Composite(table, SWT.NONE);
		comp1.setBackground(table.getBackground());
		comp1.setBackgroundMode(SWT.INHERIT_DEFAULT);
		comp1.setLayoutData(gd1);

		comp1.setLayout(new GridLayout());

		Combo combo1 = new Combo(comp1, SWT.BORDER);
		combo1.setLayoutData(gdTableItem);
		// Column Schaltgrund lists the names from Tools.getAspekte in that order, with the first
		// preselected until updateData sets the rule's value.
		Vector<SystemObject> aspekte = Tools.getAspekte();
		String[] sa = new String[aspekte.size()];
		for (int i = 0; i < aspekte.size(); i++) {
			sa[i] = aspekte.get(i).getName();
		}
		combo1.setItems(sa);
		combo1.select(0);

		Composite comp2 = new Composite(table, SWT.NONE);
		comp2.setBackground(table.getBackground());
		comp2.setBackgroundMode(SWT.INHERIT_DEFAULT);
		comp2.setLayoutData(gd2);

		comp2.setLayout(new GridLayout());

		Combo combo2 = new Combo(comp2, SWT.BORDER);
		combo2.setLayoutData(gdTableItem);

		// Column Richtung lists the names of all ArbeitsRichtungVN values;
		// leseAktuelleEinstellungen maps the chosen name back with getRichtung.
		Richtung.ArbeitsRichtungVN[] arvn = Richtung.ArbeitsRichtungVN.values();

		String[] r = new String[arvn.length];

		for (int i = 0; i < arvn.length; i++) {
			r[i] = arvn[i].getName();
		}

		combo2.setItems(r);
		combo2.select(0);

		Composite comp3 = new Composite(table, SWT.NONE);
		comp3.setBackground(table.getBackground());
		comp3.setBackgroundMode(SWT.INHERIT_DEFAULT);
		comp3.setLayoutData(gd3);
		comp3.setLayout(new GridLayout());

		// Column X shows the content as an image on this label; a mouse press opens the content
		// selection dialog.
		Label lbImageX = new Label(comp3, SWT.CENTER);
		lbImageX.setLayoutData(gdTableItem);
	
		lbImageX.addMouseListener(new MouseAdapter() {

			@Override
			public void mouseDown(MouseEvent e) {
				waehleBildInhaltAus(e, false);
			}

		});
		Composite comp4 = new Composite(table, SWT.NONE);
		comp4.setBackground(table.getBackground());
		comp4.setBackgroundMode(SWT.INHERIT_DEFAULT);
		comp4.setLayoutData(gd4);
		comp4.setLayout(new FillLayout(SWT.VERTICAL));


		// Column UVW stacks five combos vertically, each listing "nicht verwendet" first and then
		// the aspect names, with "nicht verwendet" preselected; the item array is one longer than
		// the aspect list to hold that first entry.
		for (int i = 0; i < _anzSchaltgruende; i++) {
			Combo combo = new Combo(comp4, SWT.BORDER);
			combo.setLayoutData(gdTableItem);
			Vector<SystemObject> aspekte1 = Tools.getAspekte();
			String[] sa1 = new String[aspekte1.size() + 1];
			sa1[0] = _nichtVerwendet;
			for (int i1 = 0; i1 < aspekte.size(); i1++) {
				sa1[i1 + 1] = aspekte1.get(i1).getName();
			}
			combo.setItems(sa1);
			combo.select(0);
		}

		Composite comp5 = new Composite(table, SWT.NONE);
		comp5.setBackground(table.getBackground());
		comp5.setBackgroundMode(SWT.INHERIT_DEFAULT);
		comp5.setLayoutData(gd5);

		comp5.setLayout(new GridLayout());
		GridData gdSpinnerItem = new GridData();
		gdSpinnerItem.verticalAlignment = GridData.CENTER;
		// Column Ebene uses a spinner from 0 up to Integer.MAX_VALUE with no decimal digits, so
		// the level is a non-negative whole number.
		Spinner spinner = new Spinner(comp5, SWT.BORDER);
		spinner.setMinimum(0);
		spinner.setMaximum(Integer.MAX_VALUE);
		spinner.setDigits(0);
		spinner.setLayoutData(gdTableItem);

		Composite comp6 = new Composite(table, SWT.NONE);
		comp6.setBackground(table.getBackground());
		comp6.setBackgroundMode(SWT.INHERIT_DEFAULT);
		comp6.setLayoutData(gd6);

		comp6.setLayout(new GridLayout());

		Combo combo6 = new Combo(comp6, SWT.BORDER);
		combo6.setLayoutData(gdTableItem);

		// "Nein" comes first and is preselected; only the exact string "Ja" counts as true when
		// read back.
		String[] sa6 = {"Nein", "Ja"};

		combo6.setItems(sa6);
		combo6.select(0);

		// Argument order is delete, switching reason, direction, X, switching reasons, level,
		// dependent displays, the same order as the columns.
		return new TableModel(comp0, comp1, comp2, comp3, comp4, comp5, comp6);
	}

	private void waehleBildInhaltAus(MouseEvent e, boolean mitDontCare) {
		// Opens the content selection dialog on the active shell, with or without a don't-care
		// entry; the only caller here passes false.
		AnzeigeInhaltAuswahlDialog dialog = new AnzeigeInhaltAuswahlDialog(
				PlatformUI.getWorkbench().getDisplay().getActiveShell());
		AnzeigeInhaltTyp inhalt = null;
		if (mitDontCare) {
			inhalt = dialog.oeffneMitDontCare(_anzeigeTyp);
		} else {
			inhalt = dialog.oeffne(_anzeigeTyp);
		}
		
		// A cancelled dialog gives null and leaves the label as it was; otherwise the label's data
		// and image follow the choice, without the parent pack that setzeBildInhalte does.
		if (inhalt != null) {
			Label im = (Label) e.getSource();
			im.setData(inhalt.getType());
			String path = AnzeigeElementFigure.createImagePath(_anzeigeTyp, inhalt);
			Image image = AnzeigeElementFigure.getImage(path);
			im.setImage(image);
		}
	}

	public int getAnzahlParameter() {
		// Counts the rules in the working list, not the widget rows.
		return _aktuelleParameter.getParameter().size();
	}
	
	/**
	 * Liefert der Tabellenviewer mit den hinzugefügten Regeln
	 * @return
	 */
	public TableViewer getTvAnzeige() {
		return _tvAnzeige;
	}
	
	private class MyCellLabelProvider extends CellLabelProvider {

		@Override
		public void update(ViewerCell cell) {
			// Called per cell when the viewer refreshes a row; instead of setting text, it places
			// the row's composite for the cell's column over the cell with a TableEditor stretched
			// to the column width.
			TableItem item = (TableItem) cell.getItem();
			int cnt = cell.getColumnIndex();
			// The item's data is the TableModel element supplied by TableContentProvider.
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

				comp = model.getRichtung();
				break;
			case 3:

				comp = model.getX();
				break;
			case 4:
				comp = model.getSchaltgruende();
				break;
			case 5:
				comp = model.getEbene();
				break;
			case 6:	
				comp = model.getAbhaengigeAnzeigen();
				break;
			}

			TableEditor editor = new TableEditor(item.getParent());
			editor.grabHorizontal = true;

			editor.setEditor(comp, item, cnt);
		}
	}

	/**
	 * Löscht die selektierten Regeln und liefert die verbleibenden Regeln
	 * @return
	 */
	public ListeMitRegeln getParameter() {
		
		// Side effect: checked rows are deleted from the list and the table before the remaining
		// rows are read, so rules marked for deletion are never returned.
		aktionRegelLoeschen();
		return leseAktuelleEinstellungen();	
	}
	
	/**
	 * Liest die aktuellen Einstellungen aus der Maske aus
	 * @return
	 */
	private ListeMitRegeln leseAktuelleEinstellungen() {
		// Builds a fresh list from the widgets alone, ignoring _aktuelleParameter; each row
		// becomes one rule through addRegel.
		ListeMitRegeln regeln = new ListeMitRegeln();
		
		for (int j = 0; j < _tableModel.length; j++) {
			TableModel tm = _tableModel[j];

			String nameSchaltgrund = tm.getSelectedSchaltgrund();
			// Names from the combos are mapped back to objects through Tools.getAspekt and
			// getRichtung.
			Aspect schaltgrund = Tools.getAspekt(nameSchaltgrund);
			String nameRichtung = tm.getSelectedRichtung();
			Richtung.ArbeitsRichtungVN richtung = Richtung.ArbeitsRichtungVN.getRichtung(nameRichtung);
			WVZInhalt x = new WVZInhalt(tm.getSelectedX());
			// Drops "nicht verwendet" and repeated names, keeping first occurrences in order: [A,
			// nicht verwendet, A, B, nicht verwendet] becomes [A, B].
			List<String> tmp =new ArrayList<String>();
			for (String s : tm.getSelectedSchaltgruende()) {
				if (!s.equals(_nichtVerwendet)) {
					if (!tmp.contains(s)) {
						tmp.add(s);
					}
				}
			}
			List<Aspect> schaltgruende = new ArrayList<Aspect>();
			for (String s : tmp) {
				schaltgruende.add(Tools.getAspekt(s));
			}
			int ebene = tm.getSelectedEbene();
			// "Ja" means dependent displays are moved too; any other value gives false.
			boolean abhaengigeAnzeigen = tm.getSelectedAbhaengigeAnzeigen().equals("Ja");
			regeln.addRegel(richtung, schaltgruende, ebene, _anzeigeTypObjekt, abhaengigeAnzeigen, x, schaltgrund);		
		}
		return regeln;
	}

	/**
	 * Übernimmt die Regeln aus dem übergebenen Tabellenviewer
	 * @param tvAnzeige
	 */
	public void setTvAnzeige(TableViewer tvAnzeige) {
		// The other viewer's input must be a TableModel array; its rows are turned into
		// RegelVerschieben objects directly, which then replace the working list before the table
		// is redrawn from them.
		TableModel[] modelSet = (TableModel[])tvAnzeige.getInput();
		
		Vector<RegelVerschieben> v =new Vector<RegelVerschieben>();
		
		for (int i = 0; i < modelSet.length; i++) {
			String nameSchaltgrund = modelSet[i].getSelectedSchaltgrund();
			Aspect schaltgrund = Tools.getAspekt(nameSchaltgrund);
			String nameRichtung = modelSet[i].getSelectedRichtung();
			Richtung.ArbeitsRichtungVN richtung = Richtung.ArbeitsRichtungVN.getRichtung(nameRichtung);
			WVZInhalt x = new WVZInhalt(modelSet[i].getSelectedX());
			List<Aspect> schaltgruende =new ArrayList<Aspect>();
			for (String s : modelSet[i].getSelectedSchaltgruende()) {
				schaltgruende.add(Tools.getAspekt(s));
			}
			int ebene = modelSet[i].getSelectedEbene();
			boolean abhaengigeAnzeigen = modelSet[i].getSelectedAbhaengigeAnzeigen().equals("Ja");
			v.add(new RegelVerschieben(richtung, schaltgruende, ebene, _anzeigeTypObjekt, abhaengigeAnzeigen, x, schaltgrund));
		}
		
		_aktuelleParameter.setParameter(v);
		
		updateData(_aktuelleParameter);
	}
	
}
