/* Stand-in for the PaperClips printing library (stubs/): Maven Central does not serve it. */
package net.sf.paperclips;

import org.eclipse.swt.graphics.Device;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;

/** Seiten aus einem Rumpf mit Kopf- und Fusszeile; die Seitenzahl ist ab der ersten Seite bekannt. */
public class PagePrint implements Print {
	private final Print body;
	private PageDecoration header, footer;
	private int headerGap, footerGap;

	public PagePrint(Print body) {
		this.body = body;
	}

	public void setHeader(PageDecoration header) {
		this.header = header;
	}

	public void setFooter(PageDecoration footer) {
		this.footer = footer;
	}

	public void setHeaderGap(int points) {
		headerGap = points;
	}

	public void setFooterGap(int points) {
		footerGap = points;
	}

	public PrintIterator iterator(Device device, GC gc) {
		return iter(device, gc, body.iterator(device, gc), new int[] { -1 });
	}

	private PrintIterator iter(Device device, GC gc, PrintIterator b, int[] anzahl) {
		int dpi = device.getDPI().y;
		return new PrintIterator() {
			private int seite;

			public boolean hasNext() {
				return b.hasNext();
			}

			private PrintPiece deko(PageDecoration d, int width, int height) {
				if (d == null)
					return null;
				int nr = seite + 1;
				Print p = d.createPrint(new PageNumber() {
					public int getPageNumber() {
						return nr;
					}

					public int getPageCount() {
						return anzahl[0];
					}
				});
				return p == null ? null : p.iterator(device, gc).next(width, height);
			}

			public PrintPiece next(int width, int height) {
				if (anzahl[0] < 0) {
					// Seitenzahl einmal fuer die Seitengroesse zaehlen, in der tatsaechlich umbrochen wird
					int[] probeAnzahl = { 0 };
					PrintIterator probe = iter(device, gc, body.iterator(device, gc), probeAnzahl);
					int n = 0;
					while (probe.hasNext() && probe.next(width, height) != null && n < 10000)
						n++;
					anzahl[0] = n;
				}
				PrintPiece k = deko(header, width, height), f = deko(footer, width, height);
				int kh = k == null ? 0 : k.getSize().y + headerGap * dpi / 72;
				int fh = f == null ? 0 : f.getSize().y + footerGap * dpi / 72;
				PrintPiece r = b.next(width, height - kh - fh);
				if (r == null)
					return null;
				seite++;
				return new Piece(new Point(width, height), (g, x, y) -> {
					if (k != null)
						k.paint(g, x, y);
					r.paint(g, x, y + kh);
					if (f != null)
						f.paint(g, x, y + height - f.getSize().y);
				});
			}

			public Point minimumSize() {
				return b.minimumSize();
			}

			public Point preferredSize() {
				return b.preferredSize();
			}

			public PrintIterator copy() {
				return iter(device, gc, b.copy(), anzahl);
			}
		};
	}
}
