/* Stand-in for the PaperClips printing library (stubs/): Maven Central does not serve it. */
package net.sf.paperclips;

import org.eclipse.swt.graphics.Device;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;

/** Ein Print mit Rahmen. */
public class BorderPrint implements Print {
	private final Print target;
	private final Border border;

	public BorderPrint(Print target, Border border) {
		this.target = target;
		this.border = border;
	}

	public PrintIterator iterator(Device device, GC gc) {
		return iter(target.iterator(device, gc), border.getWidth(gc));
	}

	private PrintIterator iter(PrintIterator t, int b) {
		return new PrintIterator() {
			public boolean hasNext() {
				return t.hasNext();
			}

			public PrintPiece next(int width, int height) {
				PrintPiece p = t.next(width - 2 * b, height - 2 * b);
				if (p == null)
					return null;
				Point s = p.getSize();
				// Every piece gets a closed border, whereas PaperClips' BorderPrint leaves edges
				// open where the target is split across pages.
				return new Piece(new Point(s.x + 2 * b, s.y + 2 * b), (g, x, y) -> {
					p.paint(g, x + b, y + b);
					border.paint(g, x, y, s.x + 2 * b, s.y + 2 * b);
				});
			}

			public Point minimumSize() {
				Point m = t.minimumSize();
				return new Point(m.x + 2 * b, m.y + 2 * b);
			}

			public Point preferredSize() {
				Point m = t.preferredSize();
				return new Point(m.x + 2 * b, m.y + 2 * b);
			}

			public PrintIterator copy() {
				return iter(t.copy(), b);
			}
		};
	}
}
