/* Stand-in for the PaperClips printing library (stubs/): Maven Central does not serve it. */
package net.sf.paperclips;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.RGB;

/** Unveraenderliche Textvorlage: jede Aenderung liefert eine neue Vorlage; create erzeugt den Text. */
public class TextStyle {
	private final FontData font;
	private final int align;
	private final RGB foreground, background;

	public TextStyle() {
		this(null, SWT.LEFT, null, null);
	}

	protected TextStyle(FontData font, int align, RGB foreground, RGB background) {
		this.font = font;
		this.align = align;
		this.foreground = foreground;
		this.background = background;
	}

	/** Neue Vorlage derselben Klasse mit diesen Werten (Unterklassen liefern ihre eigene). */
	protected TextStyle with(FontData font, int align, RGB foreground, RGB background) {
		return new TextStyle(font, align, foreground, background);
	}

	/** Neuer Text derselben Bibliothek (Unterklassen liefern ihren eigenen). */
	protected TextPrint newTextPrint(String text, FontData font, int align) {
		return new TextPrint(text, font, align);
	}

	public TextStyle font(String name, int height, int style) {
		return font(new FontData(name, height, style));
	}

	public TextStyle font(FontData font) {
		return with(font, align, foreground, background);
	}

	public TextStyle align(int align) {
		return with(font, align, foreground, background);
	}

	public TextStyle foreground(RGB rgb) {
		return with(font, align, rgb, background);
	}

	public TextStyle background(RGB rgb) {
		return with(font, align, foreground, rgb);
	}

	public TextPrint create(String text) {
		TextPrint t = newTextPrint(text, font, align);
		t.setForeground(foreground);
		t.setBackground(background);
		return t;
	}
}
