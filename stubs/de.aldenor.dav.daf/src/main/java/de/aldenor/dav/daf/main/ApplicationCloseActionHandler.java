/* Stand-in for the DaV client library (stubs/): outside code that no registry serves. */
package de.aldenor.dav.daf.main;

/** Called when the connection to the Datenverteiler breaks down. */
public interface ApplicationCloseActionHandler {
	void close(String error);
}
