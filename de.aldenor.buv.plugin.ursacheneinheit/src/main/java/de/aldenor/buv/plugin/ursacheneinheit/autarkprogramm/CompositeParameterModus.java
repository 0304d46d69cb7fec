/*
 * Builds an SWT panel with a parameter table and moves values between that table and a data
 * record. The table has one row for the plant and one row per display cross-section name, and each
 * row shows a label, a reaction combo and a mode combo. The constructor builds the widgets,
 * creates the row models and combos, hands them to the table viewer and then fills the combos from
 * the given record; update repeats that fill for a new record. Row widgets live in per-row
 * composites, which a cell label provider places into table cells through table editors. getData
 * writes the combo choices back into a record, translating mode texts and replacing Default with
 * the plant row's values.
 */
package de.aldenor.buv.plugin.ursacheneinheit.autarkprogramm;

import de.aldenor.buv.plugin.ursacheneinheit.erweiterterstaualgorithmus.TableModel;
import de.aldenor.buv.plugin.ursacheneinheit.tools.Tools;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.config.SystemObject;

import java.util.Arrays;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.eclipse.jface.viewers.CellLabelProvider;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.TableEditor;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;

/**
 * The combo arrays and the cross-section name list share indices offset by one: combo index 0 is
 * the plant row, and index i+1 belongs to list entry i.
 */
public class CompositeParameterModus extends Composite {
	/**
	 * Default appears only in cross-section rows and means "use the plant row's value".
	 */
	private final String _default = "Default";
	/**
	 * Mode texts come in pairs: the record holds the Modus strings and the combos show the
	 * descriptive strings; auswerteModus and getData translate between them.
	 */
	private final String _textDaVModus1 = "Modus 1";
	private final String _textGUIModus1 = "fest hinterlegtes Zeichen";
	private final String _textDaVModus2 = "Modus 2";
	private final String _textGUIModus2 = "letztes zurückgemeldetes Zeichen";
	private static final boolean _isDebug = false;
	private ResultData _result;
	private Data _data;
	private Composite _composite;
	private Group _groupParameter;
	private Composite _compositeTabelle = null;
	private Composite _composite3 = null;
	private TableViewer _tvParameter;
	private Combo[] _comboReaktion;
	private Combo[] _comboModus;
	private List<String> _listeMoeglicherAnzeigeQuerschnitte;
	private String _anlage;

	/**
	 * The row count is fixed from the list's size when createModel runs during initialize.
	 */
	CompositeParameterModus(final Composite parent, final int style, ResultData result, Data data, String anlage, List<String> listeMoeglicherAnzeigeQuerschnitte) {
		super(parent, style);
		_result = result;
		_data = data;
		_anlage = anlage;
		_listeMoeglicherAnzeigeQuerschnitte = listeMoeglicherAnzeigeQuerschnitte;
		initialize();
	}

	/**
	 * Order matters here. createGroupParameter must create _tvParameter before its table is used,
	 * and createModel must fill the combo arrays before updateData reads them. setInput hands the
	 * models to the content provider, which registers itself as their observer.
	 */
	private void initialize() {
		GridData gridDataOuter = new GridData();
		gridDataOuter.horizontalAlignment = GridData.FILL;
		gridDataOuter.grabExcessHorizontalSpace = true;
		gridDataOuter.grabExcessVerticalSpace = true;
		gridDataOuter.heightHint = SWT.DEFAULT;
		gridDataOuter.widthHint = SWT.DEFAULT;
		gridDataOuter.horizontalIndent = 0;
		gridDataOuter.verticalAlignment = GridData.FILL;
		setLayout(new GridLayout(1, false));
		setLayoutData(gridDataOuter);
		GridLayout gridLayout = new GridLayout();
		gridLayout.makeColumnsEqualWidth = false;
		gridLayout.numColumns = 1;
		GridData gridDataComposite = new GridData();
		gridDataComposite.horizontalAlignment = GridData.FILL;
		gridDataComposite.grabExcessHorizontalSpace = true;
		gridDataComposite.grabExcessVerticalSpace = true;
		gridDataComposite.heightHint = SWT.DEFAULT;
		gridDataComposite.widthHint = SWT.DEFAULT;
		gridDataComposite.horizontalIndent = 0;
		gridDataComposite.verticalAlignment = GridData.FILL;
		_composite = new Composite(this, SWT.NONE);
		_composite.setLayoutData(gridDataComposite);
		_composite.setLayout(gridLayout);
		createGroupParameter();

		final Table table = _tvParameter.getTable();
		TableModel[] input = createModel(table);
		_tvParameter.setInput(input);
		updateData();
	}

	/**
	 * Replaces the held result and record and refills the combos. A result without data leaves the
	 * current selections as they are, but the table is still refreshed.
	 */
	public void update(ResultData result, Data data) {
		_result = result;
		_data = data;
		updateData();
	}

	private void updateData() {
		// Only the result is checked for data; the record itself is read directly afterwards.
		if(_result != null && _result.hasData()) {
			{
				String reaktion = _data.getTextValue("Reaktion").getText();
				Combo cb = _comboReaktion[0];
				auswerteReaktion(cb, reaktion);
			}
			{
				String modus = _data.getTextValue("Modus").getText();
				Combo cb = _comboModus[0];
				auswerteModus(cb, modus);
			}
			{
				// Each array entry references a cross-section object, whose name is looked up in
				// the name list; a match at position j drives combo row j+1. Example: an entry
				// whose object name equals the second list name sets the combos at index 2.
				// Entries whose name is not in the list are ignored, and rows without an entry
				// keep their previous selection.
				Data.Array a = _data.getArray("AnzeigeQuerschnitt");
				for(int i = 0; i<a.getLength(); i++) {
					Data aktuell = a.getItem(i);
					SystemObject so = aktuell.getReferenceValue("AnzeigeQuerschnitt").getSystemObject();

					for(int j = 0; j<_listeMoeglicherAnzeigeQuerschnitte.size(); j++) {

						if(Tools.getName(so).equals(_listeMoeglicherAnzeigeQuerschnitte.get(j))) {
							int indexCombo = j+1;
							String reaktion = aktuell.getTextValue("Reaktion").getText();
							Combo cb = _comboReaktion[indexCombo];
							auswerteReaktion(cb, reaktion);
							String modus = aktuell.getTextValue("Modus").getText();
							cb = _comboModus[indexCombo];
							auswerteModus(cb, modus);
							break;
						}
					}
				}
			}
		}
		// Refresh reruns the label providers, which re-place the row composites into the cells.
		getTvParameter().refresh();
		layout(true);
	}

	/**
	 * Translates a stored mode text to the shown text, then selects the matching item. With
	 * several equal items the last one wins; with none the selection stays unchanged. Example:
	 * "Modus 2" becomes "letztes zurückgemeldetes Zeichen" and selects index 1 in the plant row or
	 * index 2 in a cross-section row.
	 */
	private void auswerteModus(Combo cb, String modus) {
		if(modus.equals(_textDaVModus1)){
			modus = _textGUIModus1;
		}
		if(modus.equals(_textDaVModus2)){
			modus = _textGUIModus2;
		}
		for(int k = 0; k<cb.getItemCount(); k++) {
			if(modus.equals(cb.getItem(k))) {
				cb.select(k);
			}
		}
	}

	/**
	 * Selects the item equal to the stored reaction text. Unlike modes, reaction texts are shown
	 * as stored, so no translation happens.
	 */
	private void auswerteReaktion(Combo cb, String reaktion) {
		for(int k = 0; k<cb.getItemCount(); k++) {
			if(reaktion.equals(cb.getItem(k))) {
				cb.select(k);
			}
		}
	}

	/**
	 * Nests the group, the table composite and the viewer composite; the group's vertical fill
	 * layout lets the table composite take the whole group.
	 */
	private void createGroupParameter() {
		FillLayout fillLayout = new FillLayout();
		fillLayout.type = SWT.VERTICAL;
		GridData gridDataGroup = new GridData();
		gridDataGroup.horizontalAlignment = GridData.FILL;
		gridDataGroup.grabExcessHorizontalSpace = true;
		gridDataGroup.grabExcessVerticalSpace = true;
		gridDataGroup.verticalAlignment = GridData.FILL;
		_groupParameter = new Group(_composite, SWT.NONE);
		_groupParameter.setText("Parameter");
		_groupParameter.setLayout(fillLayout);
		_groupParameter.setLayoutData(gridDataGroup);

		// create composite for the table inside group 'Parameter':
		GridLayout gridLayout = new GridLayout();
		gridLayout.makeColumnsEqualWidth = false;
		gridLayout.numColumns = 1;
		gridLayout.marginHeight = 5;
		gridLayout.marginWidth = 5;
		_compositeTabelle = new Composite(_groupParameter, SWT.NONE);
		_compositeTabelle.setLayout(gridLayout);
		erzeugeTabelle();
	}

	/**
	 * Sets up three columns, each with its own label provider instance. The cells carry no text of
	 * their own, since each one is covered by a row widget.
	 */
	private void erzeugeTabelle() {
		GridData gridData;
		gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = GridData.FILL;
		FillLayout fillLayout = new FillLayout();
		fillLayout.type = SWT.HORIZONTAL;
		_composite3 = new Composite(_compositeTabelle, SWT.NONE);
		_composite3.setLayout(fillLayout);
		_composite3.setLayoutData(gridData);

		// Parameter
		_tvParameter = new TableViewer(_composite3, SWT.H_SCROLL | SWT.V_SCROLL | SWT.HIDE_SELECTION);
		_tvParameter.setContentProvider(new TableContentProvider());
		TableViewerColumn columnObjekt = new TableViewerColumn(_tvParameter, SWT.NONE);
		columnObjekt.getColumn().setWidth(200);
		columnObjekt.getColumn().setText("Objekt");
		columnObjekt.setLabelProvider(new MyCellLabelProvider());
		TableViewerColumn columnReaktion = new TableViewerColumn(_tvParameter, SWT.NONE);
		columnReaktion.getColumn().setWidth(100);
		columnReaktion.getColumn().setText("Reaktion auf");
		columnReaktion.setLabelProvider(new MyCellLabelProvider());
		TableViewerColumn columnAnforderung = new TableViewerColumn(_tvParameter, SWT.NONE);
		columnAnforderung.getColumn().setWidth(200);
		columnAnforderung.getColumn().setText("Anforderung");
		columnAnforderung.setLabelProvider(new MyCellLabelProvider());
		// fixed row height so that the combo boxes fit into the rows
		_tvParameter.getTable().addListener(SWT.MeasureItem, new Listener() {
			@Override
			public void handleEvent(Event event) {
				event.height = 29;
			}
		});
		_tvParameter.getTable().setLinesVisible(true);
		_tvParameter.getTable().setHeaderVisible(true);
	}

	/**
	 * Returns the model array as the table's elements and observes each row model, refreshing the
	 * viewer when one notifies. Switching input moves the observer from the old models to the new
	 * ones.
	 */
	private class TableContentProvider implements IStructuredContentProvider, Observer {
		private TableViewer tableViewer;

		@Override
		public Object[] getElements(Object inputElement) {
			return (TableModel[]) inputElement;
		}

		@Override
		public void dispose() {
		}

		@Override
		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
			// The viewer is stored so that update can refresh it; it stays null until the first
			// input arrives.
			tableViewer = (TableViewer) viewer;
			if(oldInput != null) {
				for(TableModel tm : (TableModel[]) oldInput) {
					tm.deleteObserver(this);
				}
			}

			if(newInput != null) {
				for(TableModel tm : (TableModel[]) newInput) {
					tm.addObserver(this);
				}
			}
		}

		@Override
		public void update(Observable observable, Object arg) {
			if(tableViewer != null) tableViewer.refresh();
		}
	}

	/**
	 * Builds one model per row and fills both combo arrays as a side effect. The plant row gets
	 * only the two real options, while cross-section rows put Default first, so their initial
	 * selection at index 0 is Default. Example: with three names there are four rows and four
	 * entries in each combo array.
	 */
	private TableModel[] createModel(Table table) {
		int anzahl = 1+_listeMoeglicherAnzeigeQuerschnitte.size();
		TableModel[] elements = new TableModel[anzahl];
		_comboReaktion = new Combo[anzahl];
		_comboModus = new Combo[anzahl];
		List<String> reaktion = Arrays.asList("keine Daten", "keine Quelle");
		List<String> modus = Arrays.asList(_textGUIModus1, _textGUIModus2);
		List<String> reaktionAQ = Arrays.asList(_default, "keine Daten", "keine Quelle");
		List<String> modusAQ = Arrays.asList(_default, _textGUIModus1, _textGUIModus2);

		elements[0] = createComboElement(table, 0, _anlage, reaktion, modus);
		for(int i = 0; i<_listeMoeglicherAnzeigeQuerschnitte.size(); i++) {
			elements[i+1] = createComboElement(table, i + 1, _listeMoeglicherAnzeigeQuerschnitte.get(i), reaktionAQ, modusAQ);
		}
		return elements;
	}

	/**
	 * Creates three composites as children of the table, not of a cell; they appear in the cells
	 * only once the label provider attaches them with a TableEditor. Backgrounds copy the table's,
	 * and INHERIT_DEFAULT passes that background on to the label and the combos.
	 */
	private TableModel createComboElement(Table table, int index, String objektName, List<String> reaktion, List<String> modus) {
		GridData labelLayoutData = new GridData();
		labelLayoutData.horizontalAlignment = GridData.CENTER;
		labelLayoutData.grabExcessHorizontalSpace = true;
		labelLayoutData.verticalAlignment = GridData.CENTER;
		labelLayoutData.grabExcessVerticalSpace = true;
		final Composite labelComposite = new Composite(table, SWT.NONE);
		labelComposite.setBackground(table.getBackground());
		labelComposite.setBackgroundMode(SWT.INHERIT_DEFAULT);
		labelComposite.setLayoutData(labelLayoutData);
		labelComposite.setLayout(new GridLayout());
		final Label label = new Label(labelComposite, SWT.NONE);
		label.setText(objektName);
		final Composite reaktionComposite = new Composite(table, SWT.NONE);
		{

			GridData reaktionLayoutData = new GridData();
			reaktionLayoutData.horizontalAlignment = GridData.CENTER;
			reaktionLayoutData.grabExcessHorizontalSpace = true;
			reaktionLayoutData.grabExcessVerticalSpace = true;
			reaktionLayoutData.verticalAlignment = GridData.END;
			GridData reaktionComboLayoutData = new GridData();
			reaktionComboLayoutData.horizontalAlignment = GridData.FILL;
			reaktionComboLayoutData.grabExcessHorizontalSpace = true;
			reaktionComboLayoutData.verticalAlignment = GridData.CENTER;
			reaktionComposite.setBackground(table.getBackground());
			reaktionComposite.setBackgroundMode(SWT.INHERIT_DEFAULT);
			reaktionComposite.setLayoutData(reaktionLayoutData);
			reaktionComposite.setLayout(new GridLayout());

			// The combo is stored at the row index so that updateData and getData can reach it by
			// position. It is created without SWT.READ_ONLY, so its text can also be typed, and
			// getText then returns that text.
			_comboReaktion[index] = new Combo(reaktionComposite, SWT.BORDER);
			_comboReaktion[index].setLayoutData(reaktionComboLayoutData);
			String[] items = new String[reaktion.size()];
			for(int i = 0; i<reaktion.size(); i++)
				items[i] = reaktion.get(i);
			_comboReaktion[index].setItems(items);
			_comboReaktion[index].select(0);
		}
		{

			GridData modusLayoutData = new GridData();
			modusLayoutData.horizontalAlignment = GridData.CENTER;
			modusLayoutData.grabExcessHorizontalSpace = true;
			modusLayoutData.grabExcessVerticalSpace = true;
			modusLayoutData.verticalAlignment = GridData.END;
			GridData modusComboLayoutData = new GridData();
			modusComboLayoutData.horizontalAlignment = GridData.FILL;
			modusComboLayoutData.grabExcessHorizontalSpace = true;
			modusComboLayoutData.verticalAlignment = GridData.CENTER;
			final Composite modusComposite = new Composite(table, SWT.NONE);
			modusComposite.setBackground(table.getBackground());
			modusComposite.setBackgroundMode(SWT.INHERIT_DEFAULT);
			modusComposite.setLayoutData(modusLayoutData);
			modusComposite.setLayout(new GridLayout());

			_comboModus[index] = new Combo(modusComposite, SWT.BORDER);
			_comboModus[index].setLayoutData(modusComboLayoutData);
			String[] modusItems = new String[modus.size()];
			for(int i = 0; i<modus.size(); i++)
				modusItems[i] = modus.get(i);
			_comboModus[index].setItems(modusItems);
			_comboModus[index].select(0);

			// The model holds the label, reaction and mode composites in that order, and the label
			// provider reads them back for columns 0, 1 and 2.
			return new TableModel(labelComposite, reaktionComposite, modusComposite);
		}

	}

	public TableViewer getTvParameter() {
		return _tvParameter;
	}

	/**
	 * Gives access only to reaction combos; index 0 is the plant row.
	 */
	public Combo getComboBox(int index) {
		return _comboReaktion[index];
	}

	/**
	 * Each update first disposes the editor stored on the item for this column. It then attaches
	 * the row's composite to the cell with a new editor and stores that editor under the key
	 * EDITOR plus the column index. This way, repeated refreshes do not stack editors on one cell.
	 */
	private class MyCellLabelProvider extends CellLabelProvider {

		@Override
		public void update(ViewerCell cell) {
			TableItem item = (TableItem) cell.getItem();
			if(_isDebug) System.out.println("update ViewerCell = " + item);
			if(item.getData("EDITOR" + cell.getColumnIndex()) != null) {
				if(_isDebug) System.out.println("dispose  = " + item);
				TableEditor editor = (TableEditor) item.getData("EDITOR" + cell.getColumnIndex());
				editor.dispose();
			}
			int columnIndex = cell.getColumnIndex();
			if(_isDebug) System.out.println("columnIndex = " + columnIndex);
			if(_isDebug) System.out.println("cell.getElement()  = " + cell.getElement());
			if(_isDebug) System.out.println("cell.getText()  = " + cell.getText());

			TableModel model = (TableModel) item.getData();

			Composite comp = null;
			// Column 0 shows the label, column 1 the reaction combo and column 2 the mode combo;
			// any other column leaves comp null.
			switch(columnIndex) {
			case 0:
				comp = model.getBezeichnung();
				break;
			case 1:
				comp = model.getAttribut();
				break;
			case 2:
				comp = model.getEinheit();
				break;
			default:
				break;
			}

			TableEditor editor = new TableEditor(item.getParent());
			editor.grabHorizontal = true;
			editor.setEditor(comp, item, columnIndex);
			item.setData("EDITOR" + columnIndex, editor);

		}

	}

	/**
	 * Writes the plant row's selections into the top-level Reaktion and Modus. It then fills
	 * AnzeigeQuerschnitt, in list order, with only those rows where reaction or mode differs from
	 * Default. Objects of type typ.anzeigeQuerschnitt are fetched from the connection's data model
	 * to turn names into references.
	 */
	public void getData(Data data) {
		ClientDavInterface connection = DaVKommunikation.getInstanz().holeDaVVerbindung();

		List<SystemObject> objekte = connection.getDataModel().getType("typ.anzeigeQuerschnitt").getElements();

		// Reaktion und Modus der Anlage
		Combo cb = _comboReaktion[0];
		String selectedReaktionAnlage = cb.getText();
		data.getTextValue("Reaktion").setText(selectedReaktionAnlage);

		cb = _comboModus[0];
		String selectedModusAnlage = cb.getText();
		// Shown mode texts are mapped back to stored ones; any other text, such as typed input, is
		// written unchanged.
		if(selectedModusAnlage.equals(_textGUIModus1)){
			selectedModusAnlage = _textDaVModus1;
		} else if(selectedModusAnlage.equals(_textGUIModus2)){
			selectedModusAnlage = _textDaVModus2;
		}

		data.getTextValue("Modus").setText(selectedModusAnlage);

		// The first pass only counts non-default rows, so that the array length can be set before
		// any items are filled.
		int anzahl = 0;
		for(int i = 0; i<_listeMoeglicherAnzeigeQuerschnitte.size(); i++) {
			int indexCombo = i + 1;
			cb = _comboReaktion[indexCombo];
			String selectedReaktion = cb.getText();

			cb = _comboModus[indexCombo];
			String selectedModus = cb.getText();
			// A row is skipped only when both combos show Default. The mode is compared before
			// translation here; this gives the same result as the second pass, because translation
			// never produces or removes Default.
			if(selectedReaktion.equals(_default) && selectedModus.equals(_default)){
				continue;
			} else {
				anzahl++;
			}
		}

		Data.Array anzeigeQuerschnitte = data.getArray("AnzeigeQuerschnitt");
		anzeigeQuerschnitte.setLength(anzahl);
		int index = 0;
		for(int i = 0; i<_listeMoeglicherAnzeigeQuerschnitte.size(); i++) {
			int indexCombo = i + 1;
			cb = _comboReaktion[indexCombo];
			String selectedReaktion = cb.getText();

			cb = _comboModus[indexCombo];
			String selectedModus = cb.getText();
			if(selectedModus.equals(_textGUIModus1)){
				selectedModus = _textDaVModus1;
			} else if(selectedModus.equals(_textGUIModus2)){
				selectedModus = _textDaVModus2;
			}
			// Worked example: names A, B and C; the plant row shows "keine Daten" and "fest
			// hinterlegtes Zeichen". A is Default/Default, B is Default/"letztes zurückgemeldetes
			// Zeichen" and C is "keine Quelle"/Default. The count is 2: item 0 is B with "keine
			// Daten" and "Modus 2", and item 1 is C with "keine Quelle" and "Modus 1".
			if(selectedReaktion.equals(_default) && selectedModus.equals(_default)){
				continue;
			} else {
				// index advances only for written rows, which matches the count from the first
				// pass.
				Data aktuell = anzeigeQuerschnitte.getItem(index++);
				SystemObject so = null;
				// The search does not stop at a match, so the last object with this name is used;
				// if none matches, the reference is set to null.
				for(int j = 0; j<objekte.size(); j++) {
					if(Tools.getName(objekte.get(j)).equals(_listeMoeglicherAnzeigeQuerschnitte.get(i))) {
						so = objekte.get(j);
					}
				}
				aktuell.getReferenceValue("AnzeigeQuerschnitt").setSystemObject(so);
				// Default is replaced by the plant value that was already translated, so the
				// stored text takes the same form as the top-level attributes.
				if(selectedReaktion.equals(_default)){
					selectedReaktion = selectedReaktionAnlage;
				}
				if(selectedModus.equals(_default)){
					selectedModus = selectedModusAnlage;
				}

				aktuell.getTextValue("Reaktion").setText(selectedReaktion);
				aktuell.getTextValue("Modus").setText(selectedModus);
			}
		}
	}
}
