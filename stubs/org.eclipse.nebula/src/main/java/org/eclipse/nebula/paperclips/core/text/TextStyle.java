/* Stand-in for Eclipse Nebula (org.eclipse.nebula.*, stubs/): Maven Central does not serve it. */
package org.eclipse.nebula.paperclips.core.text;

import org.eclipse.swt.graphics.FontData;

/** Unveraenderliche Textvorlage; liefert Nebula-Vorlagen und -Texte. */
public class TextStyle extends net.sf.paperclips.TextStyle {
	public TextStyle() {
	}

	private TextStyle(FontData font) {
		super(font);
	}

	@Override
	protected TextStyle with(FontData font) {
		return new TextStyle(font);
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
