/* Stand-in for Eclipse Nebula (org.eclipse.nebula.*, stubs/): Maven Central does not serve it. */
package org.eclipse.nebula.paperclips.core.text;

import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.RGB;

/** Unveraenderliche Textvorlage; liefert Nebula-Vorlagen und -Texte. */
public class TextStyle extends net.sf.paperclips.TextStyle {
	public TextStyle() {
	}

	private TextStyle(FontData font, int align, RGB foreground, RGB background) {
		super(font, align, foreground, background);
	}

	@Override
	protected TextStyle with(FontData font, int align, RGB foreground, RGB background) {
		return new TextStyle(font, align, foreground, background);
	}

	@Override
	protected TextPrint newTextPrint(String text, FontData font, int align) {
		return new TextPrint(text, font, align);
	}

	@Override
	public TextStyle font(String name, int height, int style) {
		return (TextStyle) super.font(name, height, style);
	}

	@Override
	public TextStyle font(FontData font) {
		return (TextStyle) super.font(font);
	}

	@Override
	public TextPrint create(String text) {
		return (TextPrint) super.create(text);
	}
}
