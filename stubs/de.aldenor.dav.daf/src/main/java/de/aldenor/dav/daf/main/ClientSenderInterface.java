/* Stand-in for the DaV client library (stubs/): outside code that no registry serves. */
package de.aldenor.dav.daf.main;

import de.aldenor.dav.daf.main.config.SystemObject;

/** A sender or source; is told whether the Datenverteiler wants its data. */
public interface ClientSenderInterface {
	byte START_SENDING = 0;
	byte STOP_SENDING = 1;

	void dataRequest(SystemObject object, DataDescription dataDescription, byte state);

	boolean isRequestSupported(SystemObject object, DataDescription dataDescription);
}
