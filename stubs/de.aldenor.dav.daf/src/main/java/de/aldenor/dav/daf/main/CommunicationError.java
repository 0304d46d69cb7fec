/* Stand-in for the DaV client library (stubs/): outside code that no registry serves. */
package de.aldenor.dav.daf.main;

/** The communication with the Datenverteiler failed. */
public class CommunicationError extends Exception {
	private static final long serialVersionUID = 1L;

	public CommunicationError(String message) {
		super(message);
	}
}
