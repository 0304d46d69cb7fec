/* Stand-in for the de.aldenor.ibv library (stubs/): outside code that no registry serves. */
package de.aldenor.ibv.uda.client;

/** A request of the UDA client failed. */
public class ClientException extends Exception {
	private static final long serialVersionUID = 1L;

	public ClientException(String message) {
		super(message);
	}
}
