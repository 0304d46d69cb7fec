/*
 * Builds a two-column table in which each row holds a label and a read-only combo. Rows 0 and 1
 * offer the passed object names for two reference attributes, and row 2 offers the identifiers of
 * EinfahrtsRichtung. The constructor builds the rows once through createModel, which fills
 * _comboPar. updateData then selects in each combo the value read from the current Data, and
 * update swaps in a new record and repeats that selection. The cells are separate widgets laid
 * over the table by TableEditors, which EditorLabelProvider recreates on each refresh after
 * disposing the previous editor stored on the item.
 */
package de.aldenor.buv.plugin.ursacheneinheit.temposplit;

import de.aldenor.buv.plugin.ursacheneinheit.tools.Tools;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.config.SystemObject;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CellLabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.TableEditor;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;

/**
 * Allgemeine Parameter des Temposplits: die Messquerschnitte der Hauptfahrbahn und der Rampe und
 * die Einfahrtsrichtung der Rampe, je als Auswahl in einer Tabellenzeile.
 */
public class CompositeParameterAlgorithmusAllgemein extends Composite {

	/** Attribute der Auswahlfelder: Zeilen 0 und 1 Messquerschnitte, Zeile 2 Einfahrtsrichtung */
	private static final String[] _parItemCombo = { "MessQuerschnittHauptfahrbahn", "MessQuerschnittRampe",
			"EinfahrtsRichtung" };

	/**
	 * The current record and its data. Both are replaced by update and read only by updateData,
	 * which skips all selection when the record has no data or either value is null.
	 */
	private ResultData _result;

	private Data _data;

	/**
	 * Names offered in rows 0 and 1. Selection matches by exact text, so a value missing from this
	 * list falls back to entry 0.
	 */
	private final List<String> _listeMoeglicherObjekte;

	private TableViewer _tvParameter;

	/**
	 * One combo per attribute, at the same index as in _parItemCombo. It is filled only inside
	 * createModel, so createModel must run before updateData.
	 */
	private final Combo[] _comboPar = new Combo[_parItemCombo.length];

	CompositeParameterAlgorithmusAllgemein(final Composite parent, final int style, final ResultData result,
			final Data data, final List<String> listeMoeglicherObjekte) {
		super(parent, style);
		_result = result;
		_data = data;
		_listeMoeglicherObjekte = listeMoeglicherObjekte;
		setLayout(new GridLayout(1, false));
		setLayoutData(new GridData(GridData.FILL_BOTH));
		_tvParameter = new TableViewer(this, SWT.HIDE_SELECTION | SWT.V_SCROLL | SWT.H_SCROLL);
		_tvParameter.getTable().setLayoutData(new GridData(GridData.FILL_BOTH));
		_tvParameter.setContentProvider(ArrayContentProvider.getInstance());
		for (final String titel : new String[] { "Attribut", "Wert" }) {
			final TableViewerColumn col = new TableViewerColumn(_tvParameter, SWT.NONE);
			col.getColumn().setWidth(titel.equals("Wert") ? 200 : 220);
			col.getColumn().setText(titel);
			col.setLabelProvider(new EditorLabelProvider());
		}
		// Every row is measured at 29 pixels high, which gives the cell composites holding the
		// combos room in each row.
		_tvParameter.getTable().addListener(SWT.MeasureItem, event -> event.height = 29);
		_tvParameter.getTable().setLinesVisible(true);
		_tvParameter.getTable().setHeaderVisible(true);
		// The model has to be built before updateData, because updateData selects in the combos
		// that createModel creates.
		_tvParameter.setInput(createModel(_tvParameter.getTable()));
		updateData();
	}

	/**
	 * Übernimmt neue Parameter.
	 * 
	 * @param result der Datensatz
	 * @param data   seine Daten
	 */
	public void update(final ResultData result, final Data data) {
		_result = result;
		_data = data;
		updateData();
	}

	/**
	 * Wählt in den Auswahlfeldern die Werte der Daten aus.
	 */
	private void updateData() {
		if (_result != null && _result.hasData() && _data != null) {
			// Rows 0 and 1 are references. A null object is shown as Tools._undefiniert, and
			// waehle maps that text to entry 0 when the list lacks it.
			for (int i = 0; i < 2; i++) {
				final SystemObject so = _data.getReferenceValue(_parItemCombo[i]).getSystemObject();
				waehle(_comboPar[i], so == null ? Tools._undefiniert : Tools.getName(so));
			}
			// The stored number is matched against the encodings of EinfahrtsRichtung: for
			// example, 1 gives LINKS and its identifier "links". An unknown code leaves row 2
			// unchanged.
			final EinfahrtsRichtung r = EinfahrtsRichtung
					.getRichtung(_data.getUnscaledValue(_parItemCombo[2]).intValue());
			if (r != null) {
				waehle(_comboPar[2], r.getKennung());
			}
		}
		// refresh makes EditorLabelProvider attach the cell widgets again, and layout(true)
		// recomputes their sizes.
		_tvParameter.refresh();
		layout(true);
	}

	/**
	 * Selects the entry equal to text, or entry 0 when indexOf reports it absent with -1.
	 */
	private static void waehle(final Combo combo, final String text) {
		final int index = combo.indexOf(text);
		combo.select(index < 0 ? 0 : index);
	}

	/**
	 * Makes one TableModel per attribute, made of a label cell, a combo cell and an empty third
	 * cell. Only the first two cells are placed in the columns.
	 */
	private TableModel[] createModel(final Table table) {
		final List<String> richtungen = new ArrayList<String>();
		for (final EinfahrtsRichtung r : EinfahrtsRichtung.values()) {
			richtungen.add(r.getKennung());
		}
		final TableModel[] elements = new TableModel[_parItemCombo.length];
		for (int i = 0; i < _parItemCombo.length; i++) {
			final Composite comp0 = zelle(table);
			new Label(comp0, SWT.NONE).setText(_parItemCombo[i]);
			final Composite comp1 = zelle(table);
			_comboPar[i] = new Combo(comp1, SWT.READ_ONLY);
			_comboPar[i].setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
			// Rows with an index below 2 take the object names. Row 2 takes the direction
			// identifiers in enum order, so its entry 0 is "rechts".
			_comboPar[i].setItems((i < 2 ? _listeMoeglicherObjekte : richtungen).toArray(new String[0]));
			_comboPar[i].select(0);
			elements[i] = new TableModel(comp0, comp1, zelle(table));
		}
		return elements;
	}

	/**
	 * An empty cell parented on the table. It inherits the table background, so its children do
	 * not stand out from the row.
	 */
	private static Composite zelle(final Table table) {
		final Composite comp = new Composite(table, SWT.NONE);
		comp.setBackground(table.getBackground());
		comp.setBackgroundMode(SWT.INHERIT_DEFAULT);
		comp.setLayout(new GridLayout());
		return comp;
	}

	public TableViewer getTvParameter() {
		return _tvParameter;
	}

	/**
	 * The index follows _parItemCombo. Any index outside 0 to 2 makes the array access throw.
	 */
	public Combo getComboBox(final int index) {
		return _comboPar[index];
	}

	public String getItemComboBoxName(final int index) {
		return _parItemCombo[index];
	}

	public int getAnzahlComboBoxItems() {
		return _parItemCombo.length;
	}

	/** Legt die Zellen-Composites des Modells als Editoren über die Tabellenzellen. */
	private static class EditorLabelProvider extends CellLabelProvider {

		@Override
		public void update(final ViewerCell cell) {
			// The item data is the TableModel element that the viewer took from the array passed
			// to setInput.
			final TableItem item = (TableItem) cell.getItem();
			final TableModel model = (TableModel) item.getData();
			// The editor stored under "EDITOR" plus the column index is disposed before a new one
			// is made, so repeated refreshes keep only one editor per cell.
			if (item.getData("EDITOR" + cell.getColumnIndex()) != null) {
				((TableEditor) item.getData("EDITOR" + cell.getColumnIndex())).dispose();
			}
			final TableEditor editor = new TableEditor(item.getParent());
			editor.grabHorizontal = true;
			// Column 0 shows the label cell, and any other column shows the combo cell.
			editor.setEditor(cell.getColumnIndex() == 0 ? model.getBezeichnung() : model.getAttribut(), item,
					cell.getColumnIndex());
			item.setData("EDITOR" + cell.getColumnIndex(), editor);
		}
	}
}
