/* Stand-in for the PaperClips printing library (stubs/): Maven Central does not serve it. */
package net.sf.paperclips;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Device;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;

/** Ein (mehrzeiliger) Text in einer Schrift, links, mittig oder rechts ausgerichtet. */
public class TextPrint implements Print {
	private final String text;
	private final FontData font;
	private final int align;

	public TextPrint(String text, FontData font) {
		this(text, font, SWT.LEFT);
	}

	public TextPrint(String text, int align) {
		this(text, null, align);
	}

	public TextPrint(String text, FontData font, int align) {
		this.text = text == null ? "" : text;
		this.font = font;
		this.align = align;
	}

	public PrintIterator iterator(Device device, GC gc) {
		Font f = font == null ? null : new Font(device, font);
		Font alt = gc.getFont();
		if (f != null)
			gc.setFont(f);
		Point size = gc.textExtent(text, SWT.DRAW_DELIMITER | SWT.DRAW_TAB);
		gc.setFont(alt);
		return new PrintIterator() {
			private boolean done;

			public boolean hasNext() {
				return !done;
			}

			// Unlike PaperClips, which wraps text to the width and splits it over pages, this stub
			// gives the whole text as one piece, or null if it is taller than the height.
			public PrintPiece next(int width, int height) {
				if (size.y > height)
					return null;
				done = true;
				int w = Math.min(width, size.x);
				return new Piece(new Point(Math.max(w, width), size.y), (g, x, y) -> {
					Font a = g.getFont();
					if (f != null && !f.isDisposed())
						g.setFont(f);
					int dx = align == SWT.CENTER ? (width - size.x) / 2 : align == SWT.RIGHT ? width - size.x : 0;
					g.drawText(text, x + Math.max(0, dx), y, SWT.DRAW_DELIMITER | SWT.DRAW_TAB | SWT.DRAW_TRANSPARENT);
					g.setFont(a);
				});
			}

			public Point minimumSize() {
				return new Point(Math.min(size.x, 1), size.y);
			}

			public Point preferredSize() {
				return new Point(size.x, size.y);
			}

			public PrintIterator copy() {
				return iterator(device, gc);
			}
		};
	}
}
