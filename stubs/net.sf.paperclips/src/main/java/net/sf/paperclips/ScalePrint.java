/* Stand-in for the PaperClips printing library (stubs/): Maven Central does not serve it. */
package net.sf.paperclips;

import org.eclipse.swt.graphics.Device;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Transform;

/** Druckt ein Print verkleinert: mit festem Faktor oder so, dass seine bevorzugte Breite passt (hoechstens 1). */
public class ScalePrint implements Print {
	private final Print target;
	private final Double scale;

	public ScalePrint(Print target) {
		this(target, null);
	}

	public ScalePrint(Print target, Double scale) {
		this.target = target;
		this.scale = scale;
	}

	public PrintIterator iterator(Device device, GC gc) {
		return iter(target.iterator(device, gc));
	}

	private PrintIterator iter(PrintIterator t) {
		return new PrintIterator() {
			public boolean hasNext() {
				return t.hasNext();
			}

			public PrintPiece next(int width, int height) {
				Point p = t.preferredSize();
				double s = scale != null ? scale
						: Math.min(1.0, Math.min(width / (double) Math.max(1, p.x), height / (double) Math.max(1, p.y)));
				PrintPiece piece = t.next((int) (width / s), (int) (height / s));
				if (piece == null)
					return null;
				Point ps = piece.getSize();
				return new Piece(new Point((int) (ps.x * s), (int) (ps.y * s)), (g, x, y) -> {
					Transform alt = new Transform(g.getDevice()), neu = new Transform(g.getDevice());
					g.getTransform(alt);
					g.getTransform(neu);
					neu.translate(x, y);
					neu.scale((float) s, (float) s);
					g.setTransform(neu);
					piece.paint(g, 0, 0);
					g.setTransform(alt);
					alt.dispose();
					neu.dispose();
				});
			}

			public Point minimumSize() {
				Point m = t.minimumSize();
				return scale == null ? new Point(1, 1) : new Point((int) (m.x * scale), (int) (m.y * scale));
			}

			public Point preferredSize() {
				Point m = t.preferredSize();
				return scale == null ? m : new Point((int) (m.x * scale), (int) (m.y * scale));
			}

			public PrintIterator copy() {
				return iter(t.copy());
			}
		};
	}
}
