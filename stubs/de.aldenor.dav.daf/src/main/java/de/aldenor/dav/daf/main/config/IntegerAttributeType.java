/* Stand-in for the DaV client library (stubs/): outside code that no registry serves. */
package de.aldenor.dav.daf.main.config;

import java.util.List;

/** An integer type: byte count, a value range with scale, and named states. */
public interface IntegerAttributeType extends AttributeType {

	IntegerValueRange getRange();

	List<IntegerValueState> getStates();
}
