/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.losb.exceptions;

/** Sending failed. */
public class SenderException extends Exception {

	private static final long serialVersionUID = 1L;

	public SenderException(final String message) {
		super(message);
	}

	public SenderException(final String message, final Throwable cause) {
		super(message, cause);
	}
}
