/* Stand-in for the DaV client library (stubs/): outside code that no registry serves. */
package de.aldenor.dav.daf.main;

/** The Datenverteiler did not take a dataset that was sent. */
public class SendSubscriptionNotConfirmed extends Exception {
	private static final long serialVersionUID = 1L;

	public SendSubscriptionNotConfirmed(String message) {
		super(message);
	}
}
