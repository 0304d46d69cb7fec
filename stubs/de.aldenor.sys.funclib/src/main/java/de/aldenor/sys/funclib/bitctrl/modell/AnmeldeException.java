/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell;

/** Subscription at the DaV failed. */
public class AnmeldeException extends Exception {

	private static final long serialVersionUID = 1L;

	public AnmeldeException(final String message) {
		super(message);
	}

	public AnmeldeException(final String message, final Throwable cause) {
		super(message, cause);
	}
}
