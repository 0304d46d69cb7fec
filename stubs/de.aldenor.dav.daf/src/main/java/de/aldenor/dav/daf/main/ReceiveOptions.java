/* Stand-in for the DaV client library (stubs/): outside code that no registry serves. */
package de.aldenor.dav.daf.main;

/** How a receiver wants its data: every dataset, or only changes (delta); delayed data are not kept apart here. */
public final class ReceiveOptions {
	private static final ReceiveOptions NORMAL = new ReceiveOptions(false);
	private static final ReceiveOptions DELTA = new ReceiveOptions(true);
	private static final ReceiveOptions DELAYED = new ReceiveOptions(false);
	private final boolean _delta;

	private ReceiveOptions(boolean delta) {
		_delta = delta;
	}

	public static ReceiveOptions normal() {
		return NORMAL;
	}

	public static ReceiveOptions delta() {
		return DELTA;
	}

	public static ReceiveOptions delayed() {
		return DELAYED;
	}

	public boolean withDelta() {
		return _delta;
	}
}
