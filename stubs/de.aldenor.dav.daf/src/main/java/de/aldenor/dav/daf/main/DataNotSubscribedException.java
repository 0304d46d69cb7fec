/* Stand-in for the DaV client library (stubs/): outside code that no registry serves. */
package de.aldenor.dav.daf.main;

/** Data were sent without a sender subscription for them. */
public class DataNotSubscribedException extends Exception {
	private static final long serialVersionUID = 1L;

	public DataNotSubscribedException(String message) {
		super(message);
	}
}
