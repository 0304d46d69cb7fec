package de.aldenor.buv.rw.basislib.seiteneinstellungen.druck.vorschau;

import java.util.ArrayList;
import java.util.List;

import net.sf.paperclips.GridPrint;
import net.sf.paperclips.PageDecoration;
import net.sf.paperclips.PageNumber;
import net.sf.paperclips.PaperClips;
import net.sf.paperclips.Print;
import net.sf.paperclips.PrintIterator;
import net.sf.paperclips.PrintJob;
import net.sf.paperclips.PrintPiece;
import net.sf.paperclips.TextPrint;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.printing.PrintDialog;
import org.eclipse.swt.printing.PrinterData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

/**
 * Druckvorschau eines Druckauftrags: die Seiten im Format DIN A4 (bei 72 dpi) untereinander, mit Drucken und
 * Schließen.
 */
public class DruckvorschauDialog {

	/**
	 * Breite und Höhe einer Seite (DIN A4 in Punkten)
	 */
	private static final int BREITE = 595, HOEHE = 842;

	/**
	 * Elternfenster
	 */
	private final Shell _parent;

	/**
	 * @param parent
	 *            Elternfenster
	 */
	public DruckvorschauDialog(Shell parent) {
		_parent = parent;
	}

	/**
	 * Öffnet die Vorschau des Auftrags und wartet, bis sie geschlossen ist.
	 * 
	 * @param job
	 *            der Druckauftrag
	 */
	public void oeffne(final PrintJob job) {
		// The shell is application-modal, and the loop at the end keeps oeffne from returning
		// until the shell is disposed.
		final Shell shell = new Shell(_parent, SWT.DIALOG_TRIM | SWT.RESIZE | SWT.APPLICATION_MODAL);
		shell.setText("Druckvorschau: " + job.getName());
		shell.setLayout(new GridLayout());
		Composite knoepfe = new Composite(shell, SWT.NONE);
		knoepfe.setLayout(new RowLayout());
		Button drucken = new Button(knoepfe, SWT.PUSH);
		drucken.setText("Drucken...");
		drucken.addListener(SWT.Selection, e -> {
			// open returns null when the user cancels, and then nothing is printed.
			PrinterData drucker = new PrintDialog(shell).open();
			if (drucker != null) {
				// Prints the same job the preview shows, so preview and printout come from one
				// PrintJob.
				PaperClips.print(job, drucker);
			}
		});
		Button schliessen = new Button(knoepfe, SWT.PUSH);
		schliessen.setText("Schließen");
		schliessen.addListener(SWT.Selection, e -> shell.close());

		ScrolledComposite rollen = new ScrolledComposite(shell, SWT.V_SCROLL | SWT.H_SCROLL | SWT.BORDER);
		rollen.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		Composite seitenFlaeche = new Composite(rollen, SWT.NONE);
		seitenFlaeche.setLayout(new GridLayout());
		// The images belong to this dialog and are disposed together with the shell below;
		// otherwise their OS handles would stay allocated.
		final List<Image> bilder = seiten(shell.getDisplay(), job);
		for (Image bild : bilder) {
			new Label(seitenFlaeche, SWT.BORDER).setImage(bild);
		}
		// The content is sized to its preferred size before setContent because the
		// ScrolledComposite is not told to expand it.
		seitenFlaeche.setSize(seitenFlaeche.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		rollen.setContent(seitenFlaeche);
		shell.addListener(SWT.Dispose, e -> bilder.forEach(Image::dispose));
		// Width is one page plus 60 points for border and scroll bar; height is fixed, and longer
		// content scrolls.
		shell.setSize(BREITE + 60, 700);
		shell.open();
		// Runs the event loop here, so oeffne blocks until the user closes the preview.
		while (!shell.isDisposed()) {
			if (!shell.getDisplay().readAndDispatch()) {
				shell.getDisplay().sleep();
			}
		}
	}

	/**
	 * Bricht den Auftrag in Seiten um und zeichnet jede auf ein Bild.
	 */
	static List<Image> seiten(Display display, PrintJob job) {
		// The caller owns the returned images and must dispose them.
		List<Image> bilder = new ArrayList<Image>();
		PrintJob.Margins r = job.getMargins();
		// This GC is only for measuring during layout and is disposed in finally, even if the
		// iteration throws.
		GC messen = new GC(display);
		try {
			PrintIterator it = job.getDocument().iterator(display, messen);
			while (it.hasNext()) {
				// The printable area is the A4 page minus the margins, e.g. 72 on each side gives
				// 451 by 698 points.
				PrintPiece seite = it.next(BREITE - r.left - r.right, HOEHE - r.top - r.bottom);
				// A null piece means nothing more fits on an empty page; stopping here avoids
				// repeating the same call while hasNext stays true.
				if (seite == null) {
					break;
				}
				Image bild = new Image(display, BREITE, HOEHE);
				GC gc = new GC(bild);
				// Fills the page white first so the image looks like paper.
				gc.setBackground(display.getSystemColor(SWT.COLOR_WHITE));
				gc.fillRectangle(0, 0, BREITE, HOEHE);
				// Content is drawn offset by the left and top margins.
				seite.paint(gc, r.left, r.top);
				// Each page's GC and piece are released as soon as the image is drawn; only the
				// image is kept.
				gc.dispose();
				seite.dispose();
				bilder.add(bild);
			}
		}
		finally {
			messen.dispose();
		}
		return bilder;
	}

	/**
	 * Kopf- oder Fußzeile einer Seite: links, mitte und rechts ein Text; die Kopfzeile trägt darüber den Titel, die
	 * Fußzeile rechts die Seitenzahl.
	 */
	public static class SeitenDekoration implements PageDecoration {

		private final String _links, _mitte, _rechts, _titel;

		private final boolean _kopfzeile;

		/**
		 * @param links
		 * @param mitte
		 * @param rechts
		 * @param kopfzeile
		 *            <code>true</code>: Kopfzeile, sonst Fußzeile
		 */
		public SeitenDekoration(String links, String mitte, String rechts, boolean kopfzeile) {
			this(links, mitte, rechts, kopfzeile, null);
		}

		/**
		 * @param links
		 * @param mitte
		 * @param rechts
		 * @param kopfzeile
		 *            <code>true</code>: Kopfzeile, sonst Fußzeile
		 * @param titel
		 *            Titel über der Kopfzeile oder <code>null</code>
		 */
		public SeitenDekoration(String links, String mitte, String rechts, boolean kopfzeile, String titel) {
			_links = links;
			_mitte = mitte;
			_rechts = rechts;
			_kopfzeile = kopfzeile;
			_titel = titel;
		}

		@Override
		public Print createPrint(PageNumber seite) {
			// Three growing columns with default width: left, centre and right text.
			GridPrint zeile = new GridPrint("d:g, d:g, d:g");
			// The title takes its own row above the header, centred, with empty cells left and
			// right.
			if (_kopfzeile && _titel != null) {
				zeile.add(new TextPrint("", SWT.LEFT));
				zeile.add(new TextPrint(_titel, SWT.CENTER));
				zeile.add(new TextPrint("", SWT.RIGHT));
			}
			// Footer example: rechts "Stand" on page 2 of 5 gives "Stand Seite 2 von 5"; an empty
			// rechts gives "Seite 2 von 5". In a footer _rechts must not be null because isEmpty
			// is called on it.
			String rechts = _kopfzeile ? _rechts : (_rechts.isEmpty() ? "" : _rechts + " ") + "Seite " + seite.getPageNumber() + " von "
					+ seite.getPageCount();
			zeile.add(new TextPrint(_links, SWT.LEFT));
			zeile.add(new TextPrint(_mitte, SWT.CENTER));
			zeile.add(new TextPrint(rechts, SWT.RIGHT));
			return zeile;
		}
	}
}
