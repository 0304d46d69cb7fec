/*
 * Builds a three-column table (attribute, value, unit) for one attribute group's data set, with
 * one row per plain top-level attribute. The constructor walks the data and hands each attribute
 * to erzeugeZeile, which builds three cell composites and a value control chosen by attribute type
 * and wraps them in a TableModel. The resulting array of models becomes the viewer input.
 * ZellenLabelProvider then lays each row's composites over the table cells with TableEditors.
 * getItems reads the rows back from that input, and setTvAnzeige copies values between two such
 * tables by attribute name.
 */
package de.aldenor.buv.plugin.parameter.tsf.mqParaSteuerung;

import de.aldenor.buv.plugin.parameter.tsf.DaVKommunikation;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.IntegerAttributeType;
import de.aldenor.dav.daf.main.config.IntegerValueRange;
import de.aldenor.dav.daf.main.config.IntegerValueState;
import de.aldenor.dav.daf.main.config.TimeAttributeType;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CellLabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.TableEditor;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;

import zeitdauer.MyCompositeZeitDauer;

/**
 * Parameter der MQ-Zuordnung eines Bereichs: je Attribut der Attributgruppe eine Zeile mit dem Attributnamen, dem
 * Wert (Auswahl der Zustände, Zahl oder Zeitdauer) und der Einheit.
 */
public class MqParaSteuerungCompositeParameter extends Composite {

	/**
	 * Used only by getResultData and setResultData; the table is built once from the value passed
	 * to the constructor and is not rebuilt when this field changes.
	 */
	private ResultData _resultData;

	private final TableViewer _tvAnzeige;

	MqParaSteuerungCompositeParameter(final Composite parent, final int style, final ResultData resultData) {
		super(parent, style);
		_resultData = resultData;
		setLayout(new GridLayout(1, false));
		setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		final AttributeGroup atg = resultData.getDataDescription().getAttributeGroup();
		final Group group = new Group(this, SWT.NONE);
		group.setText(atg.getNameOrPidOrId());
		group.setLayout(new FillLayout());
		group.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		_tvAnzeige = new TableViewer(group, SWT.V_SCROLL | SWT.H_SCROLL | SWT.HIDE_SELECTION);
		_tvAnzeige.setContentProvider(ArrayContentProvider.getInstance());
		// The "Einheit" column is 80 pixels wide and the other two are 200; every column gets its
		// own ZellenLabelProvider, which picks the row's composite by column index.
		for (final String titel : new String[] {"Attribut", "Wert", "Einheit"}) {
			final TableViewerColumn spalte = new TableViewerColumn(_tvAnzeige, SWT.NONE);
			spalte.getColumn().setWidth(titel.equals("Einheit") ? 80 : 200);
			spalte.getColumn().setText(titel);
			spalte.setLabelProvider(new ZellenLabelProvider());
		}
		final Table table = _tvAnzeige.getTable();
		// Gives every row a height of 30 pixels, which leaves room for the spinners, combos and
		// time controls laid over the cells.
		table.addListener(SWT.MeasureItem, event -> event.height = 30);
		table.setLinesVisible(true);
		table.setHeaderVisible(true);

		// Without data in the result, an empty data set of the attribute group is created from the
		// current connection so the rows can still be built; the third argument to erzeugeZeile is
		// then false, so nothing is prefilled.
		final Data data = resultData.getData() != null ? resultData.getData()
				: DaVKommunikation.getInstanz().holeDaVVerbindung().createData(atg);
		final List<TableModel> models = new ArrayList<TableModel>();
		// Only top-level items are visited, and only plain ones get a row; arrays and lists are
		// skipped, so there can be fewer rows than attributes.
		for (final Iterator<Data> it = data.iterator(); it.hasNext();) {
			final Data item = it.next();
			if (item.isPlain()) {
				models.add(erzeugeZeile(table, item, resultData.getData() != null));
			}
		}
		// getItems casts the input back to TableModel[], so it must stay an array of that type.
		_tvAnzeige.setInput(models.toArray(new TableModel[models.size()]));
	}

	/** Zeile zu einem einfachen Attribut, mit dem Wert des Datensatzes vorbelegt */
	private TableModel erzeugeZeile(final Table table, final Data item, final boolean mitWert) {
		// All three cells are children of the table itself, not of a table item; the editors in
		// ZellenLabelProvider position them later.
		final Composite attribut = zelle(table);
		new Label(attribut, SWT.NONE).setText(item.getName());
		final Composite wert = zelle(table);
		final Composite einheit = zelle(table);
		String unit = "";
		// An integer attribute without a value range is a set of named states, shown read-only in
		// a combo with the first state selected. With a range it gets a spinner, and the range's
		// unit goes into the unit column.
		if (item.getAttributeType() instanceof IntegerAttributeType) {
			final IntegerAttributeType typ = (IntegerAttributeType) item.getAttributeType();
			final IntegerValueRange range = typ.getRange();
			if (range == null) {
				final Combo combo = new Combo(wert, SWT.READ_ONLY);
				for (final IntegerValueState state : typ.getStates()) {
					combo.add(state.getName());
				}
				combo.select(0);
			} else {
				final Spinner spinner = new Spinner(wert, SWT.BORDER);
				spinner.setMinimum((int) range.getMinimum());
				spinner.setMaximum((int) range.getMaximum());
				spinner.setMinimum((int) range.getMinimum());
				unit = range.getUnit();
			}
		} else if (item.getAttributeType() instanceof TimeAttributeType) {
			// A time attribute gets a duration control initialised with the current time in
			// milliseconds; any other type gets an empty label that may later take the text value.
			new MyCompositeZeitDauer(wert, SWT.NONE, new Date().getTime(), true);
		} else {
			new Label(wert, SWT.NONE);
		}
		// The unit stays empty for everything except ranged integers, and a null unit from the
		// range is also shown as empty.
		new Label(einheit, SWT.NONE).setText(unit == null ? "" : unit);
		final TableModel model = new TableModel(attribut, wert, einheit);
		// Values are prefilled only when the constructor had real data and the attribute is
		// defined. Time values are passed as milliseconds (60000 for one minute) and spinner
		// values as the unscaled number. A label takes the text directly, and the remaining case,
		// the state combo, takes the state's name.
		if (mitWert && item.isDefined()) {
			if (item.getAttributeType() instanceof TimeAttributeType) {
				model.setSelectedWert(Long.toString(item.asTimeValue().getMillis()));
			} else if (wert.getChildren()[0] instanceof Spinner) {
				model.setSelectedWert(Long.toString(item.asUnscaledValue().longValue()));
			} else if (wert.getChildren()[0] instanceof Label) {
				((Label) wert.getChildren()[0]).setText(item.asTextValue().getValueText());
			} else {
				model.setSelectedWert(item.asTextValue().getValueText());
			}
		}
		return model;
	}

	/**
	 * Each cell gets the table's background with INHERIT_DEFAULT, so the control inside shows the
	 * table background; FillLayout stretches that single child over the whole cell.
	 */
	private static Composite zelle(final Table table) {
		final Composite c = new Composite(table, SWT.NONE);
		c.setBackground(table.getBackground());
		c.setBackgroundMode(SWT.INHERIT_DEFAULT);
		c.setLayout(new FillLayout());
		return c;
	}

	/**
	 * Es gibt genau eine Gruppe.
	 */
	public int getAnzahlGruppen() {
		return 1;
	}

	/**
	 * getItems returns the same rows for any index, matching the single group reported by
	 * getAnzahlGruppen.
	 */
	public int getAnzahlItems(final int gruppeIdx) {
		return getItems(gruppeIdx).length;
	}

	public TableModel[] getItems(final int gruppeIdx) {
		return (TableModel[]) _tvAnzeige.getInput();
	}

	public TableViewer getTvAnzeige() {
		return _tvAnzeige;
	}

	/**
	 * Übernimmt die Werte der Zeilen gleichen Attributnamens aus einer anderen Anzeige.
	 */
	public void setTvAnzeige(final TableViewer tvSet) {
		// For each row here, every row of the other table with the same attribute name hands over
		// its value; the name comes from the label in the attribute cell. Rows without a match
		// keep their value, and with duplicate names the last match wins. The casts to Label and
		// TableModel[] require both tables to have been built by this class.
		for (final TableModel tm : getItems(0)) {
			final String name = ((Label) tm.getAttribut().getChildren()[0]).getText();
			for (final TableModel m : (TableModel[]) tvSet.getInput()) {
				if (name.equals(((Label) m.getAttribut().getChildren()[0]).getText())) {
					tm.setSelectedWert(m.getSelectedWert());
				}
			}
		}
	}

	public ResultData getResultData() {
		return _resultData;
	}

	public void setResultData(final ResultData resultData) {
		_resultData = resultData;
	}

	/** legt die Composites der Zeile über die Zellen der Tabelle */
	private static final class ZellenLabelProvider extends CellLabelProvider {

		/**
		 * Column 0 shows the attribute cell, column 1 the value cell and any other index the unit
		 * cell; grabHorizontal stretches the composite to the full cell width.
		 */
		@Override
		public void update(final ViewerCell cell) {
			final TableItem item = (TableItem) cell.getItem();
			final TableModel tm = (TableModel) item.getData();
			final Composite comp = cell.getColumnIndex() == 0 ? tm.getAttribut()
					: cell.getColumnIndex() == 1 ? tm.getWert() : tm.getEinheit();
			final TableEditor editor = new TableEditor(item.getParent());
			editor.grabHorizontal = true;
			editor.setEditor(comp, item, cell.getColumnIndex());
		}
	}
}
