/* Stand-in for the PaperClips printing library (stubs/): Maven Central does not serve it. */
package net.sf.paperclips;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.FontData;

/** Unveraenderliche Textvorlage: jede Aenderung liefert eine neue Vorlage; create erzeugt den Text. */
public class TextStyle {
	private final FontData font;

	public TextStyle() {
		this(null);
	}

	protected TextStyle(FontData font) {
		this.font = font;
	}

	/** Neue Vorlage derselben Klasse mit dieser Schrift (Unterklassen liefern ihre eigene). */
	protected TextStyle with(FontData font) {
		return new TextStyle(font);
	}

	/** Neuer Text derselben Bibliothek (Unterklassen liefern ihren eigenen). */
	protected TextPrint newTextPrint(String text, FontData font, int align) {
		return new TextPrint(text, font, align);
	}

	public TextStyle font(String name, int height, int style) {
		return font(new FontData(name, height, style));
	}

	public TextStyle font(FontData font) {
		return with(font);
	}

	public TextPrint create(String text) {
		return newTextPrint(text, font, SWT.LEFT);
	}
}
