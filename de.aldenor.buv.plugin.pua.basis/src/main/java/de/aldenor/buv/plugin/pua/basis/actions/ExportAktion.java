/*
 * Exports the chart of a ChartAktionenZiel as a PDF or prints it. doExportAktion reads the chart
 * from the target on each call and does nothing if there is none. The print type goes through the
 * print dialog and drucke, which copies a fixed-size rendering into SWT image data and draws it
 * across the page width. The other types ask for a file name and run the export later on the Swing
 * event thread. Call it on the SWT UI thread, where Display.getCurrent is not null.
 */
package de.aldenor.buv.plugin.pua.basis.actions;

import com.evverel.sts.chart.control.TChart;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.swing.SwingUtilities;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.PaletteData;
import org.eclipse.swt.printing.PrintDialog;
import org.eclipse.swt.printing.Printer;
import org.eclipse.swt.printing.PrinterData;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;

/**
 * Exportiert das Diagramm eines {@link ChartAktionenZiel} als PDF (A4 hoch oder quer) oder druckt es.
 */
public class ExportAktion {

	/**
	 * The PDF values are passed unchanged as the first argument of exportToPdf.
	 */
	public static final int EX_PDF_A4_HOCHFORMAT = 0;
	public static final int EX_PDF_A4_QUERFORMAT = 1;
	public static final int EX_PRINT_VIEW = 2;

	private final ChartAktionenZiel _ziel;

	/**
	 * @param ziel die Sicht mit dem Diagramm
	 */
	public ExportAktion(final ChartAktionenZiel ziel) {
		_ziel = ziel;
	}

	/**
	 * Führt eine Export-Aktion durch.
	 *
	 * @param type {@link #EX_PDF_A4_HOCHFORMAT}, {@link #EX_PDF_A4_QUERFORMAT} oder {@link #EX_PRINT_VIEW}
	 */
	public void doExportAktion(final int type) {
		final TChart chart = _ziel.getChart();
		if(chart == null) {
			return;
		}
		final Display display = Display.getCurrent();
		if(type == EX_PRINT_VIEW) {
			// open returns null when the dialog is cancelled, and then nothing is printed.
			final PrinterData pd = new PrintDialog(display.getActiveShell()).open();
			if(pd != null) {
				// The chart is always rendered at 1000 x 700, whatever the page size; drucke
				// disposes the Printer.
				drucke(new Printer(pd), chart.createImage(1000, 700));
			}
			return;
		}
		final FileDialog dialog = new FileDialog(display.getActiveShell(), SWT.SAVE);
		dialog.setText("Ganglinie als PDF exportieren");
		dialog.setFilterExtensions(new String[] {"*.pdf"});
		final String pfad = dialog.open();
		// Only names ending in lower-case ".pdf" are exported; any other name ends the action
		// without a message.
		if(pfad != null && pfad.endsWith(".pdf")) {
			// Exceptions from the export are only printed, since the runnable runs after this
			// method has returned.
			SwingUtilities.invokeLater(() -> {
				try {
					chart.exportToPdf(type, new File(pfad), new String[] {"", "Ganglinie", ""}, new String[] {"", "", ""});
				}
				catch(Exception e) {
					e.printStackTrace();
				}
			});
		}
	}

	private static void drucke(final Printer printer, final BufferedImage bild) {
		// The masks read each pixel as 0xRRGGBB, the layout getRGB returns once alpha is masked
		// off. For example, 0xFF336699 becomes 0x336699, with red 0x33.
		final ImageData daten = new ImageData(bild.getWidth(), bild.getHeight(), 24, new PaletteData(0xFF0000, 0xFF00, 0xFF));
		for(int y = 0; y < bild.getHeight(); y++) {
			for(int x = 0; x < bild.getWidth(); x++) {
				daten.setPixel(x, y, bild.getRGB(x, y) & 0xFFFFFF);
			}
		}
		// If startJob fails, no page is printed, but the printer is still disposed below.
		if(printer.startJob("Ganglinie")) {
			printer.startPage();
			final Image image = new Image(printer, daten);
			final GC gc = new GC(printer);
			// The image fills the client width, and the height keeps the aspect ratio. For
			// example, width 4800 and a 1000 x 700 image give 4800 * 700 / 1000 = 3360.
			gc.drawImage(image, 0, 0, daten.width, daten.height, 0, 0, printer.getClientArea().width, printer.getClientArea().width * daten.height / daten.width);
			gc.dispose();
			image.dispose();
			printer.endPage();
			printer.endJob();
		}
		printer.dispose();
	}
}
