/*
 * An SWT panel for editing one rule for absolutely necessary switching. The constructor copies the
 * rule it is given. initialize() then builds, in order, a label group explaining the rule, a table
 * viewer with two columns, the delete button (left out for the SBA object), the row models and
 * finally the combo values taken from the copy. Each row in _tableModel owns two composites, each
 * holding a combo, and MyCellLabelProvider lays them over the table cells. getParameter() reads
 * the combo selections back into a new rule, or gives null once the row has been deleted.
 */
package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.absolutNotwendigeSchaltung;

import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.SystemObject;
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

public class CompositeParameterAbsolutNotwendigeSchaltung extends Composite{
	/**
	 * These two labels are the items of the second column's combo and also the text that
	 * leseAktuelleEinstellungen and setTvAnzeige compare against to get the boolean back, so
	 * renaming one changes what counts as "apply".
	 */
	private final String _anwenden = "Regelteil anwenden";
	private final String _nichtAnwenden = "Regelteil nicht anwenden";

	private Composite _composite;

	private Composite _compositeTabelle;

	private Group _groupRegeln;
	
	private TableViewer _tvAnzeige;
	
	private RegelAbsolutNotwendigeSchaltung _aktuelleParameter;

	private Composite _compositeButtons;

	private Button _buttonHinzufuegen;

	private Button _buttonLoeschen;

	/**
	 * Holds one entry per table row, so its length is the row count (0 or 1 here).
	 * erzeugeTabellenModell keeps it in step with the viewer input.
	 */
	private TableModel[] _tableModel;

	/**
	 * Compared against the configured SBA pid to decide whether the delete button is shown.
	 */
	private String _pidObjekt;

	
	CompositeParameterAbsolutNotwendigeSchaltung(Composite parent, int style,
			final RegelAbsolutNotwendigeSchaltung aktuell, final String pidObjekt) {
		super(parent, style);
		
		// Works on a copy, so edits in the combos never change the caller's rule object.
		_aktuelleParameter = erzeugeKopie(aktuell);
		_pidObjekt = pidObjekt;
		initialize();
	}
	
	/**
	 * Copies both fields. With null input it falls back to the general switching reason from the
	 * VerwaltungParaAbsolutNotwendigeSchaltung singleton and marks the rule as applied.
	 */
	private RegelAbsolutNotwendigeSchaltung erzeugeKopie(RegelAbsolutNotwendigeSchaltung aktuell) {
		RegelAbsolutNotwendigeSchaltung kopie =
			new RegelAbsolutNotwendigeSchaltung();
		if (aktuell != null){
			kopie.setRegelAnwenden(aktuell.isRegelAnwenden());
			kopie.setSchaltgrundRegel(aktuell.getSchaltgrundRegel());
		} else {
			kopie.setSchaltgrundRegel(VerwaltungParaAbsolutNotwendigeSchaltung.getInstance().getSchaltgrundAllgemein());
			kopie.setRegelAnwenden(true);
		}
		return kopie;
	}

	/**
	 * The order of steps matters: the table viewer must exist before createModel1 reads its Table,
	 * and _tableModel must be set before updateData reads its length.
	 */
	private void initialize() {
		GridData gridData1 = new GridData();
		gridData1.horizontalAlignment = GridData.FILL;
		gridData1.grabExcessHorizontalSpace = true;
		gridData1.grabExcessVerticalSpace = true;
		gridData1.heightHint = SWT.DEFAULT;
		gridData1.widthHint = SWT.DEFAULT;
		gridData1.horizontalIndent = 0;
		gridData1.verticalAlignment = GridData.FILL;
		// The same gridData1 instance serves as layout data for both this composite and
		// _composite.
		setLayout(new GridLayout(1, false));
		setLayoutData(gridData1);
		_composite = new Composite(this, SWT.NONE);
		_composite.setLayout(new GridLayout(1, false));
		_composite.setLayoutData(gridData1);
		
		erzeugeKommentar();

		new ArrayList<>();
		
		erzeugeGruppeRegeln();
		
		// For the object whose pid equals the configured SBA pid, no delete button is created, so
		// the rule there cannot be removed in this view.
		if(!Konfig.getInstance().getPidSBA().equals(_pidObjekt)){
			createButtons();
		}
		
		Table table = _tvAnzeige.getTable();
		_tableModel = createModel1(table);
		if (_tableModel != null) {
			_tvAnzeige.setInput(_tableModel);
		}
		
		// Overwrites the select(0) defaults of the freshly built combos with the copied rule's
		// values.
		updateData(_aktuelleParameter);
	}
	
	private void erzeugeKommentar() {
		String kommentar=
			"Notwendige Schaltung:\n\n" +
			"Die Regel reagiert darauf, dass ein notwendiger Inhalt physikalisch nicht darstellbar ist.\n\n" +
			"Wenn angefordeter Bildinhalt eines WVZ-Inhalts = \"Notwendig\"\n" +
			"und angefordeter Inhalt eines WVZ-Inhalts = \"nicht darstellbar\"\n" +
			"dann n\u00e4chstes alternatives Schaltbild anfordern.\n\n";
			
		
		GridData gridData1 = new GridData();
		gridData1.horizontalAlignment = GridData.FILL;
		Group groupKommentar = new Group(_composite, SWT.NONE);
		groupKommentar.setLayout(new FillLayout());
		groupKommentar.setLayoutData(gridData1);
		Label text = new Label(groupKommentar, SWT.NONE);
		text.setText(kommentar );
	}

	/**
	 * A null parameter shrinks the table to zero rows. Otherwise row 0 gets the reason's name (""
	 * when the reason is null) and the apply label. For example, isRegelAnwenden() false makes the
	 * second combo show "Regelteil nicht anwenden".
	 */
	private void updateData(final RegelAbsolutNotwendigeSchaltung parameter) {
		int anzahlParameter=1;
		if (parameter == null){
			anzahlParameter = 0;
		}
		
		erzeugeTabellenModell(anzahlParameter);

		if (anzahlParameter==1){
			TableModel tm = _tableModel[0];
			RegelAbsolutNotwendigeSchaltung aktuell = parameter;
			if (aktuell.getSchaltgrundRegel() == null){
				tm.setSelectedSchaltgrund("");
			} else {
				tm.setSelectedSchaltgrund(aktuell.getSchaltgrundRegel().getName());
			}
			
			if (aktuell.isRegelAnwenden()){
				tm.setSelectedAnwenden(_anwenden);
			} else {
				tm.setSelectedAnwenden(_nichtAnwenden);
			}
		}
	}

	/**
	 * Growing keeps the existing rows and appends fresh ones. Shrinking disposes the two
	 * composites of each dropped row, working from the end, and then copies the survivors into a
	 * shorter array. For example, going from 1 to 0 after a delete disposes row 0's composites and
	 * leaves an empty array. When the lengths are equal nothing happens, and the viewer input is
	 * left alone.
	 */
	private void erzeugeTabellenModell(int anzahlParameter) {
		if (_tableModel.length != anzahlParameter){
			if (_tableModel.length < anzahlParameter ){
				Vector<TableModel> v = new Vector<TableModel>();
				for (int i=0; i<_tableModel.length; ++i){
					v.add(_tableModel[i]);
				}		
				for (int i=_tableModel.length; i<anzahlParameter; ++i){
					v.add(erzeugeZeileInTabelle(_tvAnzeige.getTable()));
				}
				
				_tableModel = new TableModel[anzahlParameter];
				for (int i = 0; i < v.size(); ++i){
					_tableModel[i] = v.get(i);
				}
			} else {
				if (_tableModel.length > anzahlParameter) {
					
					
					for (int i = _tableModel.length-1; i > anzahlParameter - 1; --i) {
						_tableModel[i].getAnwenden().dispose();
						_tableModel[i].getSchaltgrund().dispose();
					}
					Vector<TableModel> v = new Vector<TableModel>();
					for (int i =0; i<anzahlParameter; ++i){
						v.add(_tableModel[i]);
					}
					_tableModel = new TableModel[anzahlParameter];
					for (int i = 0; i < v.size(); ++i){
						_tableModel[i] = v.get(i);
					}
				}
			}
			// Setting the input again makes the content provider re-register its observers and the
			// viewer rebuild its rows.
			_tvAnzeige.setInput(_tableModel);
			_tvAnzeige.getTable().layout(true);
		}		
	}

	private void erzeugeGruppeRegeln() {
		FillLayout fillLayout1 = new FillLayout();
		fillLayout1.marginHeight = 5;
		fillLayout1.marginWidth = 5;
		fillLayout1.type = SWT.HORIZONTAL;
		GridData gridData2 = new GridData();
		gridData2.horizontalAlignment = GridData.FILL;
		gridData2.grabExcessHorizontalSpace = true;
		gridData2.grabExcessVerticalSpace = true;
		gridData2.verticalAlignment = GridData.FILL;

		_groupRegeln = new Group(_composite, SWT.NONE);
		_groupRegeln.setText("Regeln");
		_groupRegeln.setLayout(fillLayout1);
		_groupRegeln.setLayoutData(gridData2);
		erzeugeTabelle();
	}

	private void erzeugeTabelle() {
		FillLayout fillLayout1 = new FillLayout();
		fillLayout1.type = SWT.VERTICAL;
		_compositeTabelle = new Composite(_groupRegeln, SWT.NONE);
		_compositeTabelle.setLayout(fillLayout1);

		_tvAnzeige = new TableViewer(_compositeTabelle, SWT.V_SCROLL
				| SWT.H_SCROLL | SWT.FULL_SELECTION);

		_tvAnzeige.setContentProvider(new TableContentProvider());

		// Column 0 holds the reason composite and column 1 the apply composite.
		// MyCellLabelProvider picks the composite by exactly this column index.
		TableViewerColumn column1 = new TableViewerColumn(_tvAnzeige, SWT.NONE);
		column1.getColumn().setWidth(200);

		column1.getColumn().setText("Schaltgrund");
		column1.setLabelProvider(new MyCellLabelProvider());

		TableViewerColumn column2 = new TableViewerColumn(_tvAnzeige, SWT.NONE);
		column2.getColumn().setWidth(200);

		column2.getColumn().setText("Regelteil anwenden");
		column2.setLabelProvider(new MyCellLabelProvider());

		// Zeilenhoehe so setzen, dass die eingebetteten Combos Platz haben
		Listener listener = new Listener() {

			public void handleEvent(Event event) {
				switch (event.type) {
				case SWT.MeasureItem:
					event.height = 40;
					break;
				}
			}
		};
		_tvAnzeige.getTable().addListener(SWT.MeasureItem, listener);
		_tvAnzeige.getTable().setLinesVisible(true);
		_tvAnzeige.getTable().setHeaderVisible(true);
	}
	
	/**
	 * Only the delete button is built. It reacts to mouseDown rather than to a selection event.
	 */
	private void createButtons(){
		RowLayout rowLayout = new RowLayout();
		rowLayout.pack = false;
		GridData gridData3 = new GridData();
		gridData3.horizontalAlignment = GridData.END;
		gridData3.grabExcessHorizontalSpace = true;
		gridData3.verticalAlignment = GridData.CENTER;

		_compositeButtons = new Composite(_composite, SWT.NONE);
		_compositeButtons.setLayoutData(gridData3);
		_compositeButtons.setLayout(rowLayout);
		
		_buttonLoeschen = new Button(_compositeButtons, SWT.NONE);
		_buttonLoeschen.setText("Regel loeschen");
		_buttonLoeschen.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(final MouseEvent e) {
				super.mouseDown(e);
				aktionRegelLoeschen();
			}
		});
	}
	
	/**
	 * Setting the rule to null makes updateData shrink the table to zero rows, after which
	 * getParameter returns null.
	 */
	private void aktionRegelLoeschen() {
		_aktuelleParameter = null;
		updateData(_aktuelleParameter);
	}


	/**
	 * Hands the TableModel array to the viewer and observes each model, so any change notification
	 * refreshes the whole viewer.
	 */
	private class TableContentProvider implements IStructuredContentProvider,
			Observer {
		private TableViewer tableViewer;

		/**
		 * Any input other than a TableModel array yields null.
		 */
		public Object[] getElements(final Object inputElement) {
			Object[] re = null;
			if (inputElement instanceof TableModel[]) {
				re = (TableModel[]) inputElement;
			}
			return re;
		}

		public void dispose() {
		}

		public void inputChanged(final Viewer viewer, final Object oldInput,
				final Object newInput) {
			// Kept so that update() knows which viewer to refresh.
			tableViewer = (TableViewer) viewer;

			if (oldInput != null) {
				TableModel[] tms = (TableModel[]) newInput;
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

		@Override
		public void update(final Observable observable, final Object arg) {
			if (tableViewer != null) {
				tableViewer.refresh();
			}

		}
	}

	/**
	 * Builds getAnzahlParameter() fresh rows, currently always one. A count of zero returns the
	 * empty array straight away.
	 */
	private TableModel[] createModel1(final Table table) {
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
	 * Both composites are children of the Table itself, which lets a TableEditor place them over
	 * the cells. They inherit the table background so each cell looks seamless. The first combo
	 * lists the names of all aspects from Tools.getAspekte(), the second the two apply labels, and
	 * both start at index 0.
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
		GridData gdTableItem = new GridData();
		gdTableItem.horizontalAlignment = GridData.FILL;
		gdTableItem.grabExcessHorizontalSpace = true;
		gdTableItem.verticalAlignment = GridData.CENTER;

		Composite comp0 = new Composite(table, SWT.NONE);
		comp0.setBackground(table.getBackground());
		comp0.setBackgroundMode(SWT.INHERIT_DEFAULT);
		comp0.setLayoutData(gd0);
		comp0.setLayout(new GridLayout());

		// SWT.BORDER without SWT.READ_ONLY leaves the combo editable, so its text is not limited
		// to the listed items.
		Combo combo0 = new Combo(comp0, SWT.BORDER);
		combo0.setLayoutData(gdTableItem);

		Vector<SystemObject> aspekte = Tools.getAspekte();
		String[] sa = new String[aspekte.size()];
		for (int i = 0; i < aspekte.size(); ++i) {
			sa[i] = aspekte.get(i).getName();
		}
		combo0.setItems(sa);
		combo0.select(0);

		Composite comp1 = new Composite(table, SWT.NONE);
		comp1.setBackground(table.getBackground());
		comp1.setBackgroundMode(SWT.INHERIT_DEFAULT);
		comp1.setLayoutData(gd1);
		comp1.setLayout(new GridLayout());

		Combo combo1 = new Combo(comp1, SWT.BORDER);
		combo1.setLayoutData(gdTableItem);
		String[] sa1 = new String[2];
		sa1[0] = _anwenden;
		sa1[1] = _nichtAnwenden;
		combo1.setItems(sa1);
		combo1.select(0);

		// The composites are passed in the order reason, then apply.
		return new TableModel(comp0, comp1);
	}
	
	/**
	 * Fixed at one rule per view. createModel1 sizes the initial model from this value.
	 */
	public int getAnzahlParameter(){
		return 1;
	}

	public TableViewer getTvAnzeige() {
		return _tvAnzeige;
	}

	/**
	 * Draws no text. Instead it lays the row's composite over the cell with a new TableEditor on
	 * every update: column 0 gets the reason composite and column 1 the apply composite.
	 */
	private class MyCellLabelProvider extends CellLabelProvider {
		@Override
		public void update(final ViewerCell cell) {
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
	 * Returns a new rule built from the current combo selections rather than the copy held in
	 * _aktuelleParameter.
	 */
	public RegelAbsolutNotwendigeSchaltung getParameter(){
		return leseAktuelleEinstellungen();
	}
	
	/**
	 * The selected name is resolved to an Aspect by Tools.getAspekt. Apply is true only when the
	 * selected text equals _anwenden exactly, so any other text, including text typed into the
	 * editable combo, yields false.
	 */
	private RegelAbsolutNotwendigeSchaltung leseAktuelleEinstellungen(){
		if (_tableModel.length==0){
			return null;
		}
		
		RegelAbsolutNotwendigeSchaltung regel = new RegelAbsolutNotwendigeSchaltung();
		TableModel tm = _tableModel[0];
		String nameSchaltgrund = tm.getSelectedSchaltgrund();						
		Aspect schaltgrund = Tools.getAspekt(nameSchaltgrund);
		
		boolean anwenden=false;
		String tmp = tm.getSelectedAnwenden();
		anwenden = tmp.equals(_anwenden);
		
		regel.setSchaltgrundRegel(schaltgrund);
		regel.setRegelAnwenden(anwenden);
		
		return regel;
	}
	
	/**
	 * Reads reason and apply from row 0 of the given viewer's model array into the current rule
	 * and writes them back into the combos through updateData. An empty array clears the rule
	 * instead.
	 */
	public void setTvAnzeige(final TableViewer tvAnzeige) {
		TableModel[] modelSet = (TableModel[]) tvAnzeige.getInput();
		
		RegelAbsolutNotwendigeSchaltung regel = new RegelAbsolutNotwendigeSchaltung();
		if (modelSet.length==0){
			_aktuelleParameter = null;
		} else {
			String nameSchaltgrund = modelSet[0].getSelectedSchaltgrund();						
			Aspect schaltgrund = Tools.getAspekt(nameSchaltgrund);
			
			boolean anwenden=false;
			String tmp = modelSet[0].getSelectedAnwenden();
			anwenden = tmp.equals(_anwenden);
			
			_aktuelleParameter.setSchaltgrundRegel(schaltgrund);
			_aktuelleParameter.setRegelAnwenden(anwenden);
		}
		
		updateData(_aktuelleParameter);
	}
	
	/**
	 * A refresh runs the label provider again, which re-attaches the cell editors.
	 */
	public void aktualisiereFolder() {
		TableViewer tvParameter = getTvAnzeige();
		tvParameter.refresh();
	}
	
}
