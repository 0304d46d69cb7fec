/* Stand-in for the de.aldenor.pua library (stubs/): outside code that no registry serves. */
package de.aldenor.pua.prot.util;

/** How a protocol processes its data. */
public class ProcessingInformation {
	/** Which aggregation a protocol column applies. */
	public enum ApplyAggregation {
		KEINE, MINIMUM, MAXIMUM, SUMME, MITTELWERT
	}
}
