/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.dataSerializer;

import java.io.InputStream;

/** Hands out the deserializer of a format version. */
public final class SerializingFactory {

	private SerializingFactory() {
	}

	/** @return a deserializer of the version reading from the stream */
	public static Deserializer createDeserializer(final int version, final InputStream in) throws NoSuchVersionException {
		if (version != Deserializer.VERSION) {
			throw new NoSuchVersionException("Keine Serialisierer-Version " + version + " (bekannt: " + Deserializer.VERSION + ")");
		}
		return new Deserializer(in);
	}
}
