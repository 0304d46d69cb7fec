package net.sf.paperclips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Display;
import org.junit.Test;

/**
 * Ein Druckauftrag wie in den Meldungslisten (PagePrint um BigPrint um eine Tabelle mit Kopfzeile und Fusszeile
 * "Seite n von m") wird auf einem Bild-GC in Seiten umbrochen und gezeichnet (braucht eine Anzeige).
 */
public class GridPrintSeitenTest {
	private static final RGB GRAU = new RGB(200, 200, 200);

	private static GridPrint tabelle(int zeilen) {
		DefaultGridLook look = new DefaultGridLook();
		look.setHeaderBackground(GRAU);
		look.setCellBorder(new LineBorder());
		GridPrint grid = new GridPrint("L:D:G,R:D:N", look);
		grid.addHeader(new TextPrint("Meldung", SWT.LEFT));
		grid.addHeader(new TextPrint("Zeit", SWT.LEFT));
		for (int i = 1; i <= zeilen; i++) {
			grid.add(new TextPrint("Stau A8 km " + i, SWT.LEFT));
			grid.add(new TextPrint(i + ":00", SWT.LEFT));
		}
		return grid;
	}

	@Test
	public void tabelleWirdMitKopfzeileAufSeitenUmbrochen() {
		Display display = Display.getDefault();
		Image probe = new Image(display, 10, 10);
		GC gc = new GC(probe);
		try {
			int kopf = tabelle(0).iterator(display, gc).preferredSize().y;
			int zeile = tabelle(1).iterator(display, gc).preferredSize().y - kopf;
			int fuss = new TextPrint("Seite 1 von 3", SWT.LEFT).iterator(display, gc).preferredSize().y;
			int breite = 500, hoehe = kopf + 10 * zeile + fuss;

			List<String> seitenzahlen = new ArrayList<>();
			PagePrint auftrag = new PagePrint(new BigPrint(tabelle(25)));
			auftrag.setFooter(pn -> {
				seitenzahlen.add(pn.getPageNumber() + "/" + pn.getPageCount());
				return new TextPrint("Seite " + pn.getPageNumber() + " von " + pn.getPageCount(), SWT.LEFT);
			});
			PrintIterator it = auftrag.iterator(display, gc);
			List<PrintPiece> seiten = new ArrayList<>();
			while (it.hasNext())
				seiten.add(it.next(breite, hoehe));

			// je Seite 10 ganze Zeilen unter der wiederholten Kopfzeile: 25 Zeilen ergeben 3 Seiten
			assertEquals(3, seiten.size());
			assertEquals(List.of("1/3", "2/3", "3/3"), seitenzahlen.subList(seitenzahlen.size() - 3, seitenzahlen.size()));
			for (PrintPiece seite : seiten) {
				ImageData bild = zeichne(display, seite, breite, hoehe);
				// Kopfzeile grau hinterlegt oben auf jeder Seite, darunter dunkler Text in der ersten Zeile
				assertEquals(GRAU, bild.palette.getRGB(bild.getPixel(breite / 2, kopf / 2 - 2)));
				assertTrue(dunklePixel(bild, 3, kopf + 2, 150, zeile - 4) > 10);
			}
			// die letzte Seite traegt nur die restlichen 5 Zeilen, darunter bleibt sie bis zur Fusszeile leer
			ImageData letzte = zeichne(display, seiten.get(2), breite, hoehe);
			assertEquals(0, dunklePixel(letzte, 0, kopf + 6 * zeile, breite, 3 * zeile));
			assertTrue(dunklePixel(letzte, 0, hoehe - fuss, breite, fuss) > 10);
		} finally {
			gc.dispose();
			probe.dispose();
		}
	}

	private static ImageData zeichne(Display display, PrintPiece seite, int breite, int hoehe) {
		Image bild = new Image(display, breite, hoehe);
		GC g = new GC(bild);
		g.setBackground(display.getSystemColor(SWT.COLOR_WHITE));
		g.setForeground(display.getSystemColor(SWT.COLOR_BLACK));
		g.fillRectangle(0, 0, breite, hoehe);
		seite.paint(g, 0, 0);
		g.dispose();
		ImageData daten = bild.getImageData();
		bild.dispose();
		return daten;
	}

	private static int dunklePixel(ImageData bild, int x0, int y0, int w, int h) {
		int n = 0;
		for (int x = x0; x < x0 + w; x++)
			for (int y = y0; y < y0 + h; y++) {
				RGB c = bild.palette.getRGB(bild.getPixel(x, y));
				if (c.red + c.green + c.blue < 300)
					n++;
			}
		return n;
	}
}
