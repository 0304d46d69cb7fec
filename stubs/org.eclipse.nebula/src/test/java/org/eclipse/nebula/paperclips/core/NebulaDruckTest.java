package org.eclipse.nebula.paperclips.core;

import static org.junit.Assert.assertEquals;

import org.eclipse.nebula.paperclips.core.border.LineBorder;
import org.eclipse.nebula.paperclips.core.grid.DefaultGridLook;
import org.eclipse.nebula.paperclips.core.grid.GridColumn;
import org.eclipse.nebula.paperclips.core.grid.GridPrint;
import org.eclipse.nebula.paperclips.core.page.PagePrint;
import org.eclipse.nebula.paperclips.core.text.TextStyle;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Display;
import org.junit.Test;

import net.sf.paperclips.PrintIterator;
import net.sf.paperclips.PrintPiece;

/** Ein Nebula-Druckauftrag, gebaut wie in der RDS-Meldungsliste, laeuft ueber den PaperClips-Weg auf Seiten. */
public class NebulaDruckTest {

	@Test
	public void tabelleMitKopfstilAufEinerSeite() {
		GridPrint tabelle = new GridPrint();
		DefaultGridLook look = new DefaultGridLook();
		look.setHeaderBackground(new RGB(200, 200, 200));
		look.setCellBorder(new LineBorder(new RGB(0, 0, 0)));
		tabelle.setLook(look);
		TextStyle kopf = new TextStyle().font("Arial", 10, SWT.BOLD);
		for (String s : new String[] { "Meldung", "Version" }) {
			tabelle.addColumn(new GridColumn(SWT.LEFT, SWT.DEFAULT, 1));
			tabelle.addHeader(kopf.create(s));
		}
		TextStyle zelle = new TextStyle();
		tabelle.add(zelle.create("Stau"));
		tabelle.add(zelle.create("2"));
		net.sf.paperclips.PagePrint auftrag = new PagePrint(new BigPrint(tabelle));

		Display display = Display.getDefault();
		Image bild = new Image(display, 400, 300);
		GC gc = new GC(bild);
		try {
			gc.setBackground(display.getSystemColor(SWT.COLOR_WHITE));
			gc.fillRectangle(0, 0, 400, 300);
			PrintIterator it = auftrag.iterator(display, gc);
			PrintPiece seite = it.next(400, 300);
			assertEquals(false, it.hasNext());
			seite.paint(gc, 0, 0);
			ImageData d = bild.getImageData();
			assertEquals(new RGB(200, 200, 200), d.palette.getRGB(d.getPixel(200, 3)));
		} finally {
			gc.dispose();
			bild.dispose();
		}
	}
}
