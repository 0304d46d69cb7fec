/* Stand-in for the de.aldenor.puk library (stubs/): outside code that no registry serves. */
package de.aldenor.puk.param.lib;

/** A parameter could not be read or set over the Datenverteiler. */
public class ParameterClientException extends Exception {
	private static final long serialVersionUID = 1L;

	public ParameterClientException(String message, Throwable cause) {
		super(message, cause);
	}
}
