/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.operatingMessage;

/** Art der Betriebsmeldung. The text is what the operating message carries. */
public enum MessageType {
	SYSTEM_DOMAIN("SystemDomäne"), APPLICATION_DOMAIN("FachDomäne");

	private final String _text;

	MessageType(final String text) {
		_text = text;
	}

	@Override
	public String toString() {
		return _text;
	}
}
