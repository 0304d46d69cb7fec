/* Stand-in for Eclipse Nebula (org.eclipse.nebula.*, stubs/): Maven Central does not serve it. */
package org.eclipse.nebula.paperclips.core.text;

import org.eclipse.nebula.paperclips.core.Print;
import org.eclipse.swt.graphics.FontData;

/** Ein (mehrzeiliger) Text in einer Schrift, links, mittig oder rechts ausgerichtet. */
public class TextPrint extends net.sf.paperclips.TextPrint implements Print {
	public TextPrint(String text, FontData font) {
		super(text, font);
	}

	public TextPrint(String text, int align) {
		super(text, align);
	}

	public TextPrint(String text, FontData font, int align) {
		super(text, font, align);
	}
}
