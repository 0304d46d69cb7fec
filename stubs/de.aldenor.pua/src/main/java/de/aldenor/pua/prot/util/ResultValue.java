/* Stand-in for the de.aldenor.pua library (stubs/): outside code that no registry serves. */
package de.aldenor.pua.prot.util;

import de.aldenor.pua.prot.data.ProtocolData;

/** One value of a protocol result row (null: the object had none). */
public record ResultValue(ProtocolData value) {
	public ProtocolData getValue() {
		return value;
	}
}
