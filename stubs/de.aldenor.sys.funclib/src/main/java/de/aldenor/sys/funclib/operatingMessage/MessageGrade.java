/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.operatingMessage;

/** Klasse der Betriebsmeldung. The text is what the operating message carries. */
public enum MessageGrade {
	INFORMATION("Information"), WARNING("Warnung"), ERROR("Fehler"), FATAL("Fatal");

	private final String _text;

	MessageGrade(final String text) {
		_text = text;
	}

	@Override
	public String toString() {
		return _text;
	}
}
