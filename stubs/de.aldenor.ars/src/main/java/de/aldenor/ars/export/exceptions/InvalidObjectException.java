/* Stand-in for the de.aldenor.ars library (stubs/): outside code that no registry serves. */
package de.aldenor.ars.export.exceptions;

/** A data specification names no object or an invalid one. */
public class InvalidObjectException extends Exception {
	private static final long serialVersionUID = 1L;

	public InvalidObjectException(String message) {
		super(message);
	}
}
