/* Stand-in for the PaperClips printing library (stubs/): Maven Central does not serve it. */
package net.sf.paperclips;

import org.eclipse.swt.graphics.GC;

/** Rahmen um eine Zelle oder ein Print. */
public interface Border {
	/** Breite des Rahmens auf jeder Seite in Geraetepixeln. */
	int getWidth(GC gc);

	void paint(GC gc, int x, int y, int width, int height);
}
