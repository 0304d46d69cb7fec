/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.operatingMessage;

/** Zustand der Betriebsmeldung. The text is what the operating message carries. */
public enum MessageState {
	NEW_MESSAGE("Meldung"), REPEAT_MESSAGE("Wiederholungsmeldung"), CHANGE_MESSAGE("Änderungsmeldung"), GOOD_MESSAGE("Gutmeldung");

	private final String _text;

	MessageState(final String text) {
		_text = text;
	}

	@Override
	public String toString() {
		return _text;
	}
}
