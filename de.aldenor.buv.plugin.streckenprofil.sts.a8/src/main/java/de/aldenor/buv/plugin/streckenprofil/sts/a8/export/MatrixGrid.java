package de.aldenor.buv.plugin.streckenprofil.sts.a8.export;

import com.bitctrl.util.ITwoDimensionalMap;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

/**
 * Zeigt eine zweidimensionale Abbildung als Tabelle: eine Zeile je Zeilenschlüssel, eine Spalte je
 * Spaltenschlüssel, die Werte in den Zellen.
 *
 * @param <R> Typ der Zeilenschlüssel
 * @param <C> Typ der Spaltenschlüssel
 * @param <V> Typ der Werte
 */
public class MatrixGrid<R, C, V> {

	private final Table grid;

	private final MatrixGridFactoryHelper<R, C, V> helper;

	private ITwoDimensionalMap<R, C, V> input;

	public MatrixGrid(final Composite parent, final int style, final MatrixGridFactoryHelper<R, C, V> helper) {
		this.helper = helper;
		// FULL_SELECTION is always added to the given style.
		grid = new Table(parent, style | SWT.FULL_SELECTION);
		grid.setHeaderVisible(true);
		grid.setLinesVisible(true);
	}

	public Control getControl() {
		return grid;
	}

	public Table getGrid() {
		return grid;
	}

	public ITwoDimensionalMap<R, C, V> getInput() {
		return input;
	}

	/**
	 * Zeigt die Abbildung an.
	 */
	public void setInput(final ITwoDimensionalMap<R, C, V> input) {
		// The input is kept even after disposal, so export and print can still read it.
		this.input = input;
		if(grid.isDisposed()) {
			return;
		}
		// Redraw stays off while rebuilding. Columns are recreated because their number can change
		// with the input.
		grid.setRedraw(false);
		grid.removeAll();
		for(final TableColumn c : grid.getColumns()) {
			c.dispose();
		}
		final List<String[]> zeilen = getZeilen();
		for(final String titel : getKopf()) {
			final TableColumn spalte = new TableColumn(grid, SWT.NONE);
			spalte.setText(titel);
		}
		for(final String[] zeile : zeilen) {
			new TableItem(grid, SWT.NONE).setText(zeile);
		}
		// Columns are packed after the rows are filled, so their widths fit the content.
		for(final TableColumn c : grid.getColumns()) {
			c.pack();
		}
		grid.setRedraw(true);
	}

	/**
	 * @return die Spaltenüberschriften: leer für die Zeilenköpfe, dann je Spaltenschlüssel
	 */
	public String[] getKopf() {
		final List<String> kopf = new ArrayList<String>();
		// The empty first header sits above the row heads, so there is always at least one column,
		// even without input.
		kopf.add("");
		if(input != null) {
			for(final C spalte : input.getColumnKeys()) {
				kopf.add(helper.getSpaltenText(spalte));
			}
		}
		return kopf.toArray(new String[0]);
	}

	/**
	 * @return die Texte der Zeilen, je mit dem Zeilenkopf vorne
	 */
	public List<String[]> getZeilen() {
		final List<String[]> result = new ArrayList<String[]>();
		if(input != null) {
			final List<C> spalten = input.getColumnKeys();
			for(final R zeile : input.getRowKeys()) {
				// Each row has one text more than there are column keys; 3 keys give 4 texts.
				final String[] texte = new String[spalten.size() + 1];
				texte[0] = helper.getZeilenText(zeile);
				for(int i = 0; i < spalten.size(); i++) {
					texte[i + 1] = helper.getZellenText(zeile, spalten.get(i), input.get(zeile, spalten.get(i)));
				}
				result.add(texte);
			}
		}
		return result;
	}
}
