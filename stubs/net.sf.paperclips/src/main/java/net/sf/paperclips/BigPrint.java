/* Stand-in for the PaperClips printing library (stubs/): Maven Central does not serve it. */
package net.sf.paperclips;

import org.eclipse.swt.graphics.Device;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;

/** Verteilt ein Print, das breiter (oder als ein Stueck hoeher) als die Seite ist, in Kacheln auf mehrere Seiten. */
public class BigPrint implements Print {
	private final Print target;

	public BigPrint(Print target) {
		this.target = target;
	}

	public PrintIterator iterator(Device device, GC gc) {
		return iter(target.iterator(device, gc));
	}

	private PrintIterator iter(PrintIterator t) {
		return new PrintIterator() {
			private PrintPiece ganz;
			private int ox, oy;

			public boolean hasNext() {
				return ganz != null || t.hasNext();
			}

			public PrintPiece next(int width, int height) {
				if (ganz == null) {
					// in bevorzugter Breite umbrechen (das Ziel teilt sich selbst auf Seiten); nur was auch so
					// nicht auf die Seite passt, wird in voller Hoehe genommen und auch senkrecht gekachelt
					Point p = t.preferredSize();
					ganz = t.next(Math.max(width, p.x), height);
					if (ganz == null)
						ganz = t.next(Math.max(width, p.x), Math.max(height, p.y));
					if (ganz == null)
						return null;
					ox = oy = 0;
				}
				Point s = ganz.getSize();
				int tx = ox, ty = oy, tw = Math.min(width, s.x - ox), th = Math.min(height, s.y - oy);
				PrintPiece quelle = ganz;
				ox += width;
				if (ox >= s.x) {
					ox = 0;
					oy += height;
					if (oy >= s.y)
						ganz = null;
				}
				return new Piece(new Point(tw, th), (g, x, y) -> {
					Rectangle clip = g.getClipping();
					g.setClipping(x, y, tw, th);
					quelle.paint(g, x - tx, y - ty);
					g.setClipping(clip);
				});
			}

			public Point minimumSize() {
				return new Point(1, 1);
			}

			public Point preferredSize() {
				return t.preferredSize();
			}

			public PrintIterator copy() {
				return iter(t.copy());
			}
		};
	}
}
