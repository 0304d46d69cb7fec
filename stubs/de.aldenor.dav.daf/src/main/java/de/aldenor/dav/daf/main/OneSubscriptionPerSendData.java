/* Stand-in for the DaV client library (stubs/): outside code that no registry serves. */
package de.aldenor.dav.daf.main;

/** A second sender or source for the same data was refused. */
public class OneSubscriptionPerSendData extends Exception {
	private static final long serialVersionUID = 1L;

	public OneSubscriptionPerSendData(String message) {
		super(message);
	}
}
