/* Stand-in for the DaV client library (stubs/): outside code that no registry serves. */
package de.aldenor.dav.daf.main;

/** The login was refused: unknown user or wrong password. */
public class InconsistentLoginException extends Exception {
	private static final long serialVersionUID = 1L;

	public InconsistentLoginException(String message) {
		super(message);
	}
}
