/*
 * Fills a TwoDimensionalMap with three values over two rows and two columns and shows it in a
 * MatrixGrid table, using TEXTE for all labels. It then writes the table through ExportGridAction
 * to a temporary CSV file and checks the title line, the header line and one data row.
 */
package de.aldenor.buv.plugin.streckenprofil.sts.a8.export;

import static org.junit.Assert.assertEquals;

import com.bitctrl.util.TwoDimensionalMap;

import de.aldenor.buv.plugin.streckenprofil.sts.a8.actions.ExportGridAction;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.junit.Test;

/**
 * Die Tabelle der Verkehrsdaten je Messquerschnitt und Linie und ihr Export als CSV-Datei, wie ihn
 * das Kommando "Verkehrsdaten exportieren" des Streckenprofils schreibt. Läuft unter X (Xvfb).
 */
public class MatrixGridTest {

	/**
	 * Row and column keys are shown as they are; cell values go through String.valueOf, so 88.5
	 * gives "88.5" and a missing value (null) gives "-".
	 */
	private static final MatrixGridFactoryHelper<String, String, Double> TEXTE = new MatrixGridFactoryHelper<String, String, Double>() {
		@Override
		public String getZeilenText(final String zeile) {
			return zeile;
		}

		@Override
		public String getSpaltenText(final String spalte) {
			return spalte;
		}

		@Override
		public String getZellenText(final String zeile, final String spalte, final Double wert) {
			return wert == null ? "-" : String.valueOf(wert);
		}
	};

	@Test
	public void tabelleUndCsvExport() throws Exception {
		final TwoDimensionalMap<String, String, Double> daten = new TwoDimensionalMap<String, String, Double>();
		daten.put("MQ A8 km 12,4", "MQ - VKfz", 97.0);
		daten.put("MQ A8 km 15,0", "MQ - VKfz", 88.5);
		daten.put("MQ A8 km 15,0", "MQ - QKfz", 1200.0);
		final Shell shell = new Shell(Display.getDefault());
		try {
			final MatrixGrid<String, String, Double> matrix = new MatrixGrid<String, String, Double>(shell, SWT.BORDER, TEXTE);
			matrix.setInput(daten);
			final Table tabelle = matrix.getGrid();
			// Three columns: one for the row labels plus the two data columns; two items, one per
			// measuring cross-section.
			assertEquals(3, tabelle.getColumnCount());
			assertEquals(2, tabelle.getItemCount());
			// Row 0 is "MQ A8 km 12,4", which has only a VKfz value, so column 1, the QKfz column,
			// shows "-".
			assertEquals("-", tabelle.getItem(0).getText(1));

			final ExportGridAction export = new ExportGridAction(matrix);
			export.setTitleText("Streckenprofil A8");
			final File datei = File.createTempFile("matrix", ".csv");
			export.schreibe(datei.getPath());
			final List<String> zeilen = Files.readAllLines(datei.toPath());
			assertEquals("Streckenprofil A8", zeilen.get(0));
			// The header starts with an empty cell for the row-label column, then the column keys
			// separated by ";".
			assertEquals(";MQ - QKfz;MQ - VKfz", zeilen.get(1));
			assertEquals("MQ A8 km 15,0;1200.0;88.5", zeilen.get(3));
			datei.delete();
		} finally {
			shell.dispose();
		}
	}
}
