/* Stand-in for the DaV client library (stubs/): outside code that no registry serves. */
package de.aldenor.dav.daf.main;

/** Receives the datasets of a receiver or drain subscription. */
public interface ClientReceiverInterface {
	void update(ResultData[] results);
}
