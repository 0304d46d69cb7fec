/* Stand-in for the PaperClips printing library (stubs/): Maven Central does not serve it. */
package net.sf.paperclips;

import org.eclipse.swt.graphics.Rectangle;

/** Druckauftrag: Name, Dokument, Raender in Punkten (1/72 Zoll) und Ausrichtung (-1 Vorgabe des Druckers). */
public class PrintJob {
	private final String name;
	private final Print document;
	/**
	 * Margins are fixed at one inch; PaperClips' PrintJob has setMargins.
	 */
	private final Rectangle margins = new Rectangle(72, 72, 72, 72);
	private final int orientation = -1;

	public PrintJob(String name, Print document) {
		this.name = name;
		this.document = document;
	}

	public String getName() {
		return name;
	}

	public Print getDocument() {
		return document;
	}

	public Margins getMargins() {
		return new Margins(margins.x, margins.y, margins.width, margins.height);
	}

	public int getOrientation() {
		return orientation;
	}

	/** Raender in Punkten. */
	public static class Margins {
		public final int left, top, right, bottom;

		Margins(int left, int top, int right, int bottom) {
			this.left = left;
			this.top = top;
			this.right = right;
			this.bottom = bottom;
		}
	}
}
