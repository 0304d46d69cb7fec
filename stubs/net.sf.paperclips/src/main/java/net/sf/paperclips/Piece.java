/* Stand-in for the PaperClips printing library (stubs/): Maven Central does not serve it. */
package net.sf.paperclips;


import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;

/** Stueck fester Groesse, das sich mit einer Zeichenfunktion malt. */
class Piece implements PrintPiece {
	interface Painter {
		void paint(GC gc, int x, int y);
	}

	private final Point size;
	private final Painter painter;

	Piece(Point size, Painter painter) {
		this.size = size;
		this.painter = painter;
	}

	public Point getSize() {
		return new Point(size.x, size.y);
	}

	public void paint(GC gc, int x, int y) {
		painter.paint(gc, x, y);
	}

	public void dispose() {
	}

	/** Iterator fuer ein Print, das als ein einziges Stueck gedruckt wird. */
	static PrintIterator atomic(Point size, Painter painter) {
		return new PrintIterator() {
			private boolean done;

			public boolean hasNext() {
				return !done;
			}

			public PrintPiece next(int width, int height) {
				if (size.x > width || size.y > height)
					return null;
				done = true;
				return new Piece(size, painter);
			}

			public Point minimumSize() {
				return new Point(size.x, size.y);
			}

			public Point preferredSize() {
				return new Point(size.x, size.y);
			}

			public PrintIterator copy() {
				return atomic(size, painter);
			}
		};
	}

}
