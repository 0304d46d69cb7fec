/* Stand-in for the de.aldenor.pua library (stubs/): outside code that no registry serves. */
package de.aldenor.pua.prot.client;

/** Learns of each protocol that the protocol and evaluation application has made. */
public interface ProtocolListener {
	void protocolCreated(long protocolId, String creator);
}
