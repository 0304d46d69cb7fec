/* Stand-in for the DaV client library (stubs/): outside code that no registry serves. */
package de.aldenor.dav.daf.main;

/** Receiver or drain. */
public final class ReceiverRole {
	private static final ReceiverRole RECEIVER = new ReceiverRole("empfaenger");
	private static final ReceiverRole DRAIN = new ReceiverRole("senke");
	private final String _code;

	private ReceiverRole(String code) {
		_code = code;
	}

	public static ReceiverRole receiver() {
		return RECEIVER;
	}

	public static ReceiverRole drain() {
		return DRAIN;
	}

	@Override
	public String toString() {
		return _code;
	}
}
