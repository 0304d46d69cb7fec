/* Stand-in for the DaV client library (stubs/): outside code that no registry serves. */
package de.aldenor.dav.daf.main.config;

/** Which objects a query means: here the ones valid now. */
public final class ObjectTimeSpecification {
	private static final ObjectTimeSpecification VALID = new ObjectTimeSpecification();

	private ObjectTimeSpecification() {
	}

	public static ObjectTimeSpecification valid() {
		return VALID;
	}
}
