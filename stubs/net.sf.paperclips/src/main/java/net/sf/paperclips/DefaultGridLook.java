/* Stand-in for the PaperClips printing library (stubs/): Maven Central does not serve it. */
package net.sf.paperclips;

import org.eclipse.swt.graphics.RGB;

/** Aussehen eines GridPrint: Zellabstaende, Zellrahmen, Hintergrund der Kopfzeile. */
public class DefaultGridLook {
	int spacingX, spacingY;
	Border cellBorder;
	RGB headerBackground;

	public DefaultGridLook() {
		this(0, 0);
	}

	public DefaultGridLook(int cellSpacingX, int cellSpacingY) {
		spacingX = cellSpacingX;
		spacingY = cellSpacingY;
	}

	public void setCellBorder(Border border) {
		cellBorder = border;
	}

	public void setHeaderBackground(RGB rgb) {
		headerBackground = rgb;
	}
}
