/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.dynobj;

/** Creating or removing a dynamic object failed. */
public class DynObjektException extends Exception {

	private static final long serialVersionUID = 1L;

	public DynObjektException(final String message) {
		super(message);
	}

	public DynObjektException(final String message, final Throwable cause) {
		super(message, cause);
	}
}
