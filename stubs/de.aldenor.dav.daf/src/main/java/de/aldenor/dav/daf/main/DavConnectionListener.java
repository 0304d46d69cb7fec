/* Stand-in for the DaV client library (stubs/): outside code that no registry serves. */
package de.aldenor.dav.daf.main;

/** Is told when a connection to the Datenverteiler is closed. */
public interface DavConnectionListener {
	void connectionClosed(ClientDavInterface connection);
}
