/* Stand-in for the PaperClips printing library (stubs/): Maven Central does not serve it. */
package net.sf.paperclips;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.RGB;

/** Einfache Linie (1 Punkt) in einer Farbe, schwarz ohne Angabe. */
public class LineBorder implements Border {
	private final RGB rgb;

	public LineBorder() {
		this(new RGB(0, 0, 0));
	}

	public LineBorder(RGB rgb) {
		this.rgb = rgb;
	}

	public int getWidth(GC gc) {
		return Math.max(1, gc.getDevice().getDPI().x / 72);
	}

	public void paint(GC gc, int x, int y, int width, int height) {
		Color c = new Color(gc.getDevice(), rgb), alt = gc.getForeground();
		int lw = getWidth(gc), altW = gc.getLineWidth();
		gc.setForeground(c);
		gc.setLineWidth(lw);
		gc.drawRectangle(x + lw / 2, y + lw / 2, width - lw, height - lw);
		gc.setLineWidth(altW);
		gc.setForeground(alt);
		c.dispose();
	}
}
