/* Stand-in for the de.aldenor.pua library (stubs/): outside code that no registry serves. */
package de.aldenor.pua.prot.client.dataobject;

public class ProtocolAggregationData {
}
