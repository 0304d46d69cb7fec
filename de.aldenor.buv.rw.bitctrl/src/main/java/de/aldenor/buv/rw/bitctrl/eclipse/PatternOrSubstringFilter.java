package de.aldenor.buv.rw.bitctrl.eclipse;

import java.util.Locale;

import org.eclipse.ui.dialogs.PatternFilter;

/**
 * Filter eines {@code FilteredTree}: ein Element passt, wenn sein Text dem Muster (mit * und ?) entspricht oder den
 * eingegebenen Text irgendwo enthält, ohne Beachtung der Groß- und Kleinschreibung.
 */
public class PatternOrSubstringFilter extends PatternFilter {

	private String _text;

	@Override
	public void setPattern(final String muster) {
		super.setPattern(muster);
		// Lowercased once here so wordMatches only lowercases the element text; a null pattern
		// turns the substring test off.
		_text = muster != null ? muster.toLowerCase(Locale.GERMAN) : null;
	}

	@Override
	protected boolean wordMatches(final String text) {
		return super.wordMatches(text)
				|| (text != null && _text != null && text.toLowerCase(Locale.GERMAN).contains(_text));
	}
}
