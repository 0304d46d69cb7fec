/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.losb.exceptions;

/** An operation failed. */
public class FailureException extends Exception {

	private static final long serialVersionUID = 1L;

	public FailureException(final String message) {
		super(message);
	}

	public FailureException(final String message, final Throwable cause) {
		super(message, cause);
	}
}
