/* Stand-in for the PaperClips printing library (stubs/): Maven Central does not serve it. */
package net.sf.paperclips;

import org.eclipse.swt.graphics.Point;

/** Zerlegt ein Print in Stuecke, die in den jeweils freien Platz passen. */
public interface PrintIterator {
	boolean hasNext();

	/** Naechstes Stueck hoechstens width x height, oder null, wenn nichts mehr hineinpasst. */
	PrintPiece next(int width, int height);

	Point minimumSize();

	Point preferredSize();

	PrintIterator copy();
}
