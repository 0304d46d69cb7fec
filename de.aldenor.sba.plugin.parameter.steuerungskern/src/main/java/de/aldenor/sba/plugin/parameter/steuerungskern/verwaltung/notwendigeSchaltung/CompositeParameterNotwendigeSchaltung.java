/*
 * Builds an SWT panel for editing one rule. It shows a fixed explanation, then a two-column table
 * whose single row holds two embedded combos: a switching reason chosen from the aspect names, and
 * whether the rule part applies. For objects other than the configured SBA object it also shows a
 * delete button. The constructor keeps a working copy of the given rule, and initialize creates
 * the widgets and row models before updateData pushes the copy into the combos. _tableModel is
 * both the viewer input and the only source that getParameter reads back. Each resize assigns a
 * new array and passes it to setInput, so the content provider re-registers its observers.
 */
package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.notwendigeSchaltung;

import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.SystemObject;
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
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;

public class CompositeParameterNotwendigeSchaltung extends Composite {
	/**
	 * These two texts are both the items of the second combo and the values compared when reading
	 * back; any selection other than _anwenden is read as false.
	 */
	private final String _anwenden = "Regelteil anwenden";
	private final String _nichtAnwenden = "Regelteil nicht anwenden";
	private Composite _composite;
	private Composite _compositeTabelle;
	private Group _groupRegeln;
	private TableViewer _tvAnzeige;
	/**
	 * Working copy of the rule; set to null when the rule is deleted, which later drives the table
	 * to zero rows.
	 */
	private RegelNotwendigeSchaltung _aktuelleParameter;
	private Composite _compositeButtons;
	private Button _buttonHinzufuegen;
	private Button _buttonLoeschen;
	/**
	 * One model per table row: length 1 while a rule exists, 0 after deletion.
	 */
	private TableModel[] _tableModel;
	/**
	 * Compared with the configured SBA pid to decide whether the delete button is created.
	 */
	private String _pidObjekt;

	CompositeParameterNotwendigeSchaltung(Composite parent, int style, RegelNotwendigeSchaltung aktuell, String pidObjekt) {
		super(parent, style);
		// A new object is filled, so setTvAnzeige changes this copy and not the caller's rule; the
		// Aspect reference itself is shared.
		_aktuelleParameter = erzeugeKopie(aktuell);
		_pidObjekt = pidObjekt;

		initialize();
	}

	/**
	 * With null input the default is the general switching reason from the management singleton,
	 * with the rule applied; otherwise both fields are taken over from the given rule.
	 */
	private RegelNotwendigeSchaltung erzeugeKopie(RegelNotwendigeSchaltung aktuell) {
		RegelNotwendigeSchaltung kopie = new RegelNotwendigeSchaltung();
		if (aktuell != null){
			kopie.setRegelAnwenden(aktuell.isRegelAnwenden());
			kopie.setSchaltgrundRegel(aktuell.getSchaltgrundRegel());
		}
		else{
			kopie.setSchaltgrundRegel(VerwaltungParaNotwendigeSchaltung.getInstance().getSchaltgrundAllgemein());
			kopie.setRegelAnwenden(true);
		}
		
		return kopie;
	}

	/**
	 * Order matters: erzeugeGruppeRegeln creates _tvAnzeige, which the table lookup below needs,
	 * and createModel1 must fill _tableModel before updateData reads its length. The same GridData
	 * object lays out both this panel and _composite.
	 */
	private void initialize() {
		GridData gridData1 = new GridData();
		gridData1.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gridData1.grabExcessHorizontalSpace = true;
		gridData1.grabExcessVerticalSpace = true;
		gridData1.heightHint = SWT.DEFAULT;
		gridData1.widthHint = SWT.DEFAULT;
		gridData1.horizontalIndent = 0;
		gridData1.verticalAlignment = org.eclipse.swt.layout.GridData.FILL;
		this.setLayout(new GridLayout(1, false));
		this.setLayoutData(gridData1);
		_composite = new Composite(this, SWT.NONE);
		_composite.setLayout(new GridLayout(1, false));
		_composite.setLayoutData(gridData1);

		erzeugeKommentar();
		
		List<TableViewer> combos = new ArrayList<TableViewer>();
		erzeugeGruppeRegeln();
		// The SBA object itself gets no delete button, so its rule can't be removed from this
		// panel.
		if (!Konfig.getInstance().getPidSBA().equals(_pidObjekt)){
			createButtons();
		}
		
		Table table = _tvAnzeige.getTable();
		_tableModel = createModel1(table);
		if (_tableModel != null) {
			_tvAnzeige.setInput(_tableModel);
		}
		
		// The copy is never null here, so the row count stays 1 and only the combo selections are
		// set.
		updateData(_aktuelleParameter);
	}

	/**
	 * Fixed explanatory label inside an untitled group that fills the width of the panel.
	 */
	private void erzeugeKommentar() {
		String kommentar = "Notwendige Schaltung:\n\n" +
				"Die Regel reagiert darauf, dass ein notwendiger " +
				"Inhalt physikalisch nicht darstellbar ist.\n\n" +
				"Wenn angefordeter Bildinhalt eines WVZ-Inhalts = \"Notwendig\"\n" +
				"und angefordeter Inhalt eines WVZ-Inhalts = \"nicht darstellbar\"\n"+ 
				"dann nächstes alternatives Schaltbild anfordern.\n\n";
		GridData gridData1 = new GridData();
		gridData1.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		Group groupKommentar = new Group(_composite, SWT.NONE);
		groupKommentar.setLayout(new FillLayout());
		groupKommentar.setLayoutData(gridData1);
		Label text = new Label(groupKommentar, SWT.NONE);
		text.setText(kommentar);
	}

	/**
	 * Maps the rule onto the row count and the selections: null gives 0 rows, which disposes the
	 * row widgets; otherwise 1 row whose combos are set to the aspect name and to one of the two
	 * apply texts. Setting "" selects nothing unless an item equals "", so the combo keeps its
	 * current selection.
	 */
	private void updateData(RegelNotwendigeSchaltung parameter) {
		int anzahlParameter = 1;
		if (parameter == null){
			anzahlParameter = 0;
		}
		erzeugeTabellenModell(anzahlParameter);
		if (anzahlParameter == 1){
			TableModel tm = _tableModel[0];
			RegelNotwendigeSchaltung aktuell = parameter;
			if (aktuell.getSchaltgrundRegel()== null){
				tm.setSelectedSchaltgrund("");
			}
			else{
				tm.setSelectedSchaltgrund(aktuell.getSchaltgrundRegel().getName());
			}
			if (aktuell.isRegelAnwenden()){
				tm.setSelectedAnwenden(_anwenden);
			}
			else{
				tm.setSelectedAnwenden(_nichtAnwenden);
			}
		}
	}

	/**
	 * Resizes the model array to anzahlParameter. Growing keeps the existing rows and appends rows
	 * from erzeugeZeileInTabelle. Shrinking first disposes the two composites of each surplus row,
	 * starting from the end, then keeps the leading rows. For example, length 1 and target 0
	 * disposes row 0's widgets and leaves an empty array. Equal sizes change nothing.
	 */
	private void erzeugeTabellenModell(int anzahlParameter) {
		if (_tableModel.length != anzahlParameter) {
			if (_tableModel.length < anzahlParameter) {
				// neue Zeilen notig
				Vector<TableModel> v = new Vector<TableModel>();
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
			} else {
				if (_tableModel.length > anzahlParameter) {
					// Zeilen loschen!!!!!!
					for (int i = _tableModel.length - 1; i > anzahlParameter - 1; i--) {
						_tableModel[i].getAnwenden().dispose();
						 _tableModel[i].getSchaltgrund().dispose();
					}
					Vector<TableModel> v = new Vector<TableModel>();
					for (int i = 0; i < anzahlParameter; i++) {
						v.add(_tableModel[i]);
					}
					_tableModel = new TableModel[anzahlParameter];
					for (int i = 0; i < v.size(); i++) {
						_tableModel[i] = v.get(i);
					}
				}
			}
			// The new array becomes the input, so inputChanged moves the observers from the old
			// models to the new ones and the viewer rebuilds its items.
			_tvAnzeige.setInput(_tableModel);
			_tvAnzeige.getTable().layout(true);
		}
	}

	/**
	 * The titled "Regeln" group takes all remaining space and holds the table.
	 */
	private void erzeugeGruppeRegeln() {
		FillLayout fillLayout1 = new FillLayout();
		fillLayout1.marginHeight = 5;
		fillLayout1.marginWidth = 5;
		fillLayout1.type = org.eclipse.swt.SWT.HORIZONTAL;
		GridData gridData2 = new GridData();
		gridData2.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gridData2.grabExcessHorizontalSpace = true;
		gridData2.grabExcessVerticalSpace = true;
		gridData2.verticalAlignment = org.eclipse.swt.layout.GridData.FILL;
		_groupRegeln = new Group(_composite, SWT.NONE);
		_groupRegeln.setText("Regeln");
		_groupRegeln.setLayout(fillLayout1);
		_groupRegeln.setLayoutData(gridData2);

		erzeugeTabelle();
	}

	/**
	 * Creates the viewer with two 200-pixel columns. Both columns use MyCellLabelProvider, which
	 * places the row composites into the cells instead of drawing text.
	 */
	private void erzeugeTabelle() {
		FillLayout fillLayout1 = new FillLayout();
		fillLayout1.type = org.eclipse.swt.SWT.VERTICAL;
		_compositeTabelle = new Composite(_groupRegeln, SWT.NONE);
		_compositeTabelle.setLayout(fillLayout1);

		_tvAnzeige = new TableViewer(_compositeTabelle, SWT.HIDE_SELECTION
				| SWT.H_SCROLL | SWT.V_SCROLL);

		_tvAnzeige.setContentProvider(new TableContentProvider());

		TableViewerColumn column1 = new TableViewerColumn(_tvAnzeige, SWT.NONE);
		column1.getColumn().setWidth(200);
		column1.getColumn().setText("Schaltgrund");
		column1.setLabelProvider(new MyCellLabelProvider());
		TableViewerColumn column2 = new TableViewerColumn(_tvAnzeige, SWT.NONE);
		column2.getColumn().setWidth(200);
		column2.getColumn().setText("Regelteil anwenden");
		column2.setLabelProvider(new MyCellLabelProvider());

		// feste Zeilenhoehe, damit die eingebetteten Combos Platz haben
		Listener listener = new Listener() {
			public void handleEvent(Event event) {
				switch (event.type) {
				case SWT.MeasureItem: {
					event.height = 40;
					break;
				}
				}
			}
		};
		_tvAnzeige.getTable().addListener(SWT.MeasureItem, listener);

		_tvAnzeige.getTable().setLinesVisible(true);
		_tvAnzeige.getTable().setHeaderVisible(true);
	}

	/**
	 * Right-aligned row holding only the delete button. The deletion runs on mouseDown, not on a
	 * selection event.
	 */
	private void createButtons() {
		RowLayout rowLayout = new RowLayout();
		rowLayout.pack = false;
		GridData gridData3 = new GridData();
		gridData3.horizontalAlignment = org.eclipse.swt.layout.GridData.END;
		gridData3.grabExcessHorizontalSpace = true;
		gridData3.verticalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		_compositeButtons = new Composite(_composite, SWT.NONE);
		_compositeButtons.setLayoutData(gridData3);
		_compositeButtons.setLayout(rowLayout);
		
		_buttonLoeschen = new Button(_compositeButtons, SWT.NONE);
		_buttonLoeschen.setText("Regel loeschen");
		_buttonLoeschen.addMouseListener(new MouseAdapter() {
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				aktionRegelLoeschen();
			}
		});
	}

	/**
	 * After this the table has no rows and getParameter returns null.
	 */
	private void aktionRegelLoeschen() {
		_aktuelleParameter = null;
		updateData(_aktuelleParameter);
	}

	/**
	 * Liefert den Inhalt der Tabelle und aktualisiert sie bei
	 * Aenderungen der Zeilenmodelle.
	 */

	private class TableContentProvider implements IStructuredContentProvider,
			Observer {
		/**
		 * Remembered from inputChanged so that update can refresh the viewer that shows the
		 * observed models.
		 */
		private TableViewer tableViewer;

		/**
		 * Returns the input array itself; any input that isn't a TableModel array gives null.
		 */
		public Object[] getElements(Object inputElement) {
			Object[] re = null;
			if (inputElement instanceof TableModel[]) {
				re = (TableModel[]) inputElement;
			}
			return re;
		}

		public void dispose() {
		}

		/**
		 * Unregisters from every model of the old input and registers with every model of the new
		 * one, so only rows currently shown can trigger a refresh through TableModel.fireEvent.
		 */
		public void inputChanged(Viewer viewer, Object oldInput,
				Object newInput) {

			tableViewer = (TableViewer) viewer;

			if (oldInput != null) {

				TableModel[] tms = (TableModel[]) oldInput;

				if (tms != null) {

					for (TableModel tm : tms) {

						tm.deleteObserver(this);

					}

				}

			}

			if (newInput != null) {

				TableModel[] tms = (TableModel[]) newInput;

				if (tms != null) {

					for (TableModel tm : tms) {

						tm.addObserver(this);

					}

				}

			}

		}

		public void update(Observable o, Object arg) {
			if (tableViewer != null) {
				tableViewer.refresh();
			}

		}

	}

	/**
	 * Builds getAnzahlParameter() rows, currently one, with their composites parented to the given
	 * table; a count of zero returns an empty array.
	 */
	private TableModel[] createModel1(Table table) {

		int tabLength = getAnzahlParameter();

		int elIndex = 0;

		TableModel[] elements = new TableModel[tabLength];

		if (elements.length == 0)
			return elements;

		for (int x = 0; x < getAnzahlParameter(); x++) {
			elements[elIndex] = erzeugeZeileInTabelle(table);
			elIndex++;
		}

		return elements;

	}

	/**
	 * Creates one row as two composites parented to the table, each with a single combo as its
	 * first child. TableModel reads and writes getChildren()[0], so each combo must stay the first
	 * child. The composites take the table background so the cells look uniform.
	 */
	private TableModel erzeugeZeileInTabelle(Table table) {
		GridData gd0 = new GridData();
		gd0.horizontalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		gd0.verticalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		gd0.grabExcessHorizontalSpace = true;
		gd0.grabExcessVerticalSpace = true;

		GridData gd1 = new GridData();
		gd1.horizontalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		gd1.verticalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		gd1.grabExcessHorizontalSpace = true;
		gd1.grabExcessVerticalSpace = true;

		GridData gdTableItem = new GridData();
		gdTableItem.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gdTableItem.grabExcessHorizontalSpace = true;
		gdTableItem.verticalAlignment = org.eclipse.swt.layout.GridData.CENTER;

        Composite comp0 = new Composite(table, SWT.NONE );
        comp0.setBackground(table.getBackground());
        comp0.setBackgroundMode(SWT.INHERIT_DEFAULT);
        comp0.setLayoutData(gd0);
        comp0.setLayout(new GridLayout ());
        Combo combo0 = new Combo(comp0, SWT.BORDER);
        combo0.setLayoutData(gdTableItem);
        // The first combo lists the aspect names from Tools in their given order; select(0)
        // preselects the first, and SWT ignores it when the list is empty.
        Vector<SystemObject> aspekte = Tools.getAspekte();
        String[] sa = new String[aspekte.size()];
        for (int i = 0; i < aspekte.size(); i++) {
			sa[i] = aspekte.get(i).getName();
		}
        combo0.setItems(sa);
		combo0.select(0);

        Composite comp1 = new Composite(table, SWT.NONE );
        comp1.setBackground(table.getBackground());
        comp1.setBackgroundMode(SWT.INHERIT_DEFAULT);
        comp1.setLayoutData(gd1);
        comp1.setLayout(new GridLayout ());
        Combo combo1 = new Combo(comp1, SWT.BORDER);
        combo1.setLayoutData(gdTableItem);
        String[] sa1 = new String[2];
        sa1[0] = _anwenden;
        sa1[1] = _nichtAnwenden;
        combo1.setItems(sa1);
		// The second combo offers the two apply texts, with _anwenden preselected.
		combo1.select(0);
        return new TableModel(comp0, comp1);
	}

	/**
	 * Fixed row count used only when the model is first built; updateData decides on 0 or 1 rows
	 * by itself.
	 */
	public int getAnzahlParameter() {
		return 1;
	}

	/*
	 * Returns the table viewer in the window
	 */

	public TableViewer getTvAnzeige() {
		return _tvAnzeige;
	}

	/**
	 * Puts the row composite that matches the cell's column onto the cell. Column 0 gets the
	 * switching reason and column 1 the apply choice. It uses a new TableEditor on every label
	 * update, with grabHorizontal so the composite fills the cell width. The row model is taken
	 * from the item's data, where the viewer stores the element.
	 */
	private class MyCellLabelProvider extends CellLabelProvider {

		public void update(ViewerCell cell) {

			TableItem item = (TableItem) cell.getItem();
			int cnt = cell.getColumnIndex();

			TableModel model = (TableModel) item.getData();

			Composite comp = null;

			switch (cnt) {

			case 0:

				comp = model.getSchaltgrund();
				break;

			case 1:

				comp = model.getAnwenden();
				break;

			}

			TableEditor editor = new TableEditor(item.getParent());

			editor.grabHorizontal = true;

			editor.setEditor(comp, item, cnt);

		}

	}

	/**
	 * Returns a new object built from the combos on each call, or null after the rule has been
	 * deleted.
	 */
	public RegelNotwendigeSchaltung getParameter() {

		return leseAktuelleEinstellungen();
	}

	/**
	 * The aspect is looked up by its displayed name through Tools. The flag is true only for the
	 * exact _anwenden text; for example, "Regelteil nicht anwenden" gives false.
	 */
	private RegelNotwendigeSchaltung leseAktuelleEinstellungen() {
		if (_tableModel.length == 0) return null;
		RegelNotwendigeSchaltung regel = new RegelNotwendigeSchaltung();
		TableModel tm = _tableModel[0];
		String nameSchaltgrund = tm.getSelectedSchaltgrund();
		Aspect schaltgrund = Tools.getAspekt(nameSchaltgrund);
		boolean anwenden = false;
		String tmp = tm.getSelectedAnwenden();
		anwenden = tmp.equals(_anwenden); 
		regel.setSchaltgrundRegel(schaltgrund);
		regel.setRegelAnwenden(anwenden);
		return regel;
	}


	/**
	 * Reads the input of the viewer passed in rather than the field, writes the selections into
	 * the working copy, then calls updateData so the row count and combos follow it. An empty
	 * input clears the copy and removes the row.
	 */
	public void setTvAnzeige(TableViewer tvAnzeige) {

		TableModel[] modelSet = (TableModel[]) tvAnzeige.getInput();
		RegelNotwendigeSchaltung regel = new RegelNotwendigeSchaltung();
		if (modelSet.length == 0) {
			_aktuelleParameter = null;
		} else {
			String nameSchaltgrund = modelSet[0].getSelectedSchaltgrund();
			Aspect schaltgrund = Tools.getAspekt(nameSchaltgrund);
			boolean anwenden = false;
			String tmp = modelSet[0].getSelectedAnwenden();
			anwenden = tmp.equals(_anwenden);
			_aktuelleParameter.setSchaltgrundRegel(schaltgrund);
			_aktuelleParameter.setRegelAnwenden(anwenden);
		}
		updateData(_aktuelleParameter);
	}

	/**
	 * Refreshing relabels every cell, so MyCellLabelProvider places the row composites again.
	 */
	public void aktualisiereFolder() {
		TableViewer tvParameter = getTvAnzeige();
		tvParameter.refresh();
	}

}
