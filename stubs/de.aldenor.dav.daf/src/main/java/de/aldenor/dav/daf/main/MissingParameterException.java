/* Stand-in for the DaV client library (stubs/): outside code that no registry serves. */
package de.aldenor.dav.daf.main;

/** A connection parameter is missing or invalid. */
public class MissingParameterException extends Exception {
	private static final long serialVersionUID = 1L;

	public MissingParameterException(String message) {
		super(message);
	}
}
