/*
 * Menu action that asks for a target file and writes the rows of a MatrixGrid there as
 * semicolon-separated UTF-8 text. The first line holds the title, the second the header, then one
 * line per row. Write errors are logged and shown in an error dialog.
 */
package de.aldenor.buv.plugin.streckenprofil.sts.a8.actions;

import de.aldenor.buv.plugin.streckenprofil.sts.a8.Activator;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.export.MatrixGrid;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.FileDialog;

/**
 * Exportiert den Inhalt eines {@link MatrixGrid} als CSV-Datei (Semikolon getrennt), mit dem
 * Titel in der ersten Zeile.
 */
public class ExportGridAction extends Action {

	private final MatrixGrid<?, ?, ?> matrix;

	private String titleText = "";

	public ExportGridAction(final MatrixGrid<?, ?, ?> matrix) {
		super("Daten exportieren...");
		this.matrix = matrix;
	}

	public void setTitleText(final String titleText) {
		// A null title is stored as an empty string, so the first line of the file is then empty.
		this.titleText = titleText != null ? titleText : "";
	}

	@Override
	public void run() {
		final FileDialog dialog = new FileDialog(matrix.getControl().getShell(), SWT.SAVE);
		dialog.setFilterExtensions(new String[] {"*.csv" });
		final String datei = dialog.open();
		// A cancelled dialog returns null and nothing is written.
		if(datei != null) {
			try {
				schreibe(datei);
			} catch(final IOException e) {
				Activator.getDefault().getLogger().error("Export fehlgeschlagen", e);
				MessageDialog.openError(matrix.getControl().getShell(), "Export", "Die Datei " + datei + " konnte nicht geschrieben werden: " + e.getLocalizedMessage());
			}
		}
	}

	/**
	 * Schreibt den Titel, die Spaltenüberschriften und die Zeilen in die Datei.
	 */
	public void schreibe(final String datei) throws IOException {
		// try-with-resources closes the writer even when writing fails; an existing file is
		// overwritten.
		try (PrintWriter out = new PrintWriter(new OutputStreamWriter(new FileOutputStream(datei), StandardCharsets.UTF_8))) {
			out.println(titleText);
			out.println(String.join(";", matrix.getKopf()));
			for(final String[] zeile : matrix.getZeilen()) {
				// Cells are joined as they are, without quoting; for example, {"A","1"} gives A;1.
				out.println(String.join(";", zeile));
			}
		}
	}
}
