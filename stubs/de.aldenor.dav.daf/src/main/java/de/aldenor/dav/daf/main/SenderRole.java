/* Stand-in for the DaV client library (stubs/): outside code that no registry serves. */
package de.aldenor.dav.daf.main;

/** Sender or source. */
public final class SenderRole {
	private static final SenderRole SENDER = new SenderRole("sender");
	private static final SenderRole SOURCE = new SenderRole("quelle");
	private final String _code;

	private SenderRole(String code) {
		_code = code;
	}

	public static SenderRole sender() {
		return SENDER;
	}

	public static SenderRole source() {
		return SOURCE;
	}

	@Override
	public String toString() {
		return _code;
	}
}
