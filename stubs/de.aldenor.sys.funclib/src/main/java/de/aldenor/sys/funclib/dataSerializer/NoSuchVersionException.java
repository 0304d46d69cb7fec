/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.dataSerializer;

/** No serializer of this version. */
public class NoSuchVersionException extends Exception {

	private static final long serialVersionUID = 1L;

	public NoSuchVersionException(final String message) {
		super(message);
	}

	public NoSuchVersionException(final String message, final Throwable cause) {
		super(message, cause);
	}
}
