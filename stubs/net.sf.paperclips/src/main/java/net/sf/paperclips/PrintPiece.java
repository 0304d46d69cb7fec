/* Stand-in for the PaperClips printing library (stubs/): Maven Central does not serve it. */
package net.sf.paperclips;

import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;

public interface PrintPiece {
	Point getSize();

	void paint(GC gc, int x, int y);

	void dispose();
}
