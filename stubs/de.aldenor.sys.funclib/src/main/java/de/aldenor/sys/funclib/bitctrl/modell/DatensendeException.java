/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell;

/** Sending a dataset failed. */
public class DatensendeException extends Exception {

	private static final long serialVersionUID = 1L;

	public DatensendeException(final String message) {
		super(message);
	}

	public DatensendeException(final String message, final Throwable cause) {
		super(message, cause);
	}
}
