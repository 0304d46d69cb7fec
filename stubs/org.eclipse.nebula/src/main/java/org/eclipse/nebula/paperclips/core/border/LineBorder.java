/* Stand-in for Eclipse Nebula (org.eclipse.nebula.*, stubs/): Maven Central does not serve it. */
package org.eclipse.nebula.paperclips.core.border;

import org.eclipse.swt.graphics.RGB;

/** Einfache Rahmenlinie, schwarz ohne Farbangabe. */
public class LineBorder extends net.sf.paperclips.LineBorder {
	public LineBorder() {
	}

	public LineBorder(RGB rgb) {
		super(rgb);
	}
}
