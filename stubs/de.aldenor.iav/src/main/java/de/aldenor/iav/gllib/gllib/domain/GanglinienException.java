/* Stand-in for the de.aldenor.iav library (stubs/): outside code that no registry serves. */
package de.aldenor.iav.gllib.gllib.domain;

/** A request to the Ganglinien store failed. */
public class GanglinienException extends Exception {
	private static final long serialVersionUID = 1L;

	public GanglinienException(String message) {
		super(message);
	}
}
