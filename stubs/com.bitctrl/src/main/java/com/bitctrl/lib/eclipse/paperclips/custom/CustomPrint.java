/* Stand-in for the BitCtrl Eclipse library com.bitctrl.lib.eclipse (stubs/): outside code that no registry serves. */
package com.bitctrl.lib.eclipse.paperclips.custom;

import org.eclipse.nebula.paperclips.core.Print;
import org.eclipse.swt.graphics.Device;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;

import net.sf.paperclips.PrintIterator;
import net.sf.paperclips.PrintPiece;

/**
 * Ein Print, das ein {@link CustomPrintHandler} selbst malt, als ein Stueck: in seiner Groesse, in gierigen Richtungen
 * so gross wie der freie Platz.
 */
public class CustomPrint implements Print {
	private final CustomPrintHandler handler;

	public CustomPrint(final CustomPrintHandler handler) {
		this.handler = handler;
	}

	@Override
	public PrintIterator iterator(final Device device, final GC gc) {
		handler.setDevice(device);
		return iter(handler.getSize());
	}

	private PrintIterator iter(final Point size) {
		return new PrintIterator() {
			private boolean done;

			@Override
			public boolean hasNext() {
				return !done;
			}

			@Override
			public PrintPiece next(final int width, final int height) {
				final int w = handler.isGreedyX() ? width : size.x, h = handler.isGreedyY() ? height : size.y;
				if (w > width || h > height)
					return null;
				done = true;
				return new PrintPiece() {
					@Override
					public Point getSize() {
						return new Point(w, h);
					}

					@Override
					public void paint(final GC g, final int x, final int y) {
						handler.setSize(w, h);
						handler.paint(g, x, y);
					}

					@Override
					public void dispose() {
					}
				};
			}

			@Override
			public Point minimumSize() {
				return new Point(size.x, size.y);
			}

			@Override
			public Point preferredSize() {
				return new Point(size.x, size.y);
			}

			@Override
			public PrintIterator copy() {
				return iter(size);
			}
		};
	}
}
