/* Stand-in for the PaperClips printing library (stubs/): Maven Central does not serve it. */
package net.sf.paperclips;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.printing.Printer;
import org.eclipse.swt.printing.PrinterData;

/** Druckt einen PrintJob auf einem SWT-Drucker: Seiten umbrechen, dann Seite fuer Seite zeichnen. */
public final class PaperClips {
	private PaperClips() {
	}

	public static void print(PrintJob job, PrinterData printerData) {
		Printer printer = new Printer(printerData);
		try {
			printPages(job, printer);
		} finally {
			printer.dispose();
		}
	}

	/** Bricht das Dokument fuer das Geraet in Seiten um (Raender des Auftrags abgezogen). */
	public static List<PrintPiece> getPages(PrintJob job, Printer printer, GC gc) {
		Rectangle a = printer.getClientArea();
		int dx = printer.getDPI().x, dy = printer.getDPI().y;
		PrintJob.Margins m = job.getMargins();
		int w = a.width - (m.left + m.right) * dx / 72, h = a.height - (m.top + m.bottom) * dy / 72;
		PrintIterator it = job.getDocument().iterator(printer, gc);
		List<PrintPiece> seiten = new ArrayList<>();
		while (it.hasNext()) {
			PrintPiece p = it.next(w, h);
			if (p == null)
				break;
			seiten.add(p);
		}
		return seiten;
	}

	public static void printPages(PrintJob job, Printer printer) {
		if (!printer.startJob(job.getName()))
			return;
		GC gc = new GC(printer);
		try {
			PrintJob.Margins m = job.getMargins();
			int x = m.left * printer.getDPI().x / 72, y = m.top * printer.getDPI().y / 72;
			for (PrintPiece p : getPages(job, printer, gc)) {
				printer.startPage();
				p.paint(gc, x, y);
				printer.endPage();
				p.dispose();
			}
			printer.endJob();
		} finally {
			gc.dispose();
		}
	}
}
