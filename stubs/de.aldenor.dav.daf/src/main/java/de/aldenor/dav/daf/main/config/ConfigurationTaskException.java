/* Stand-in for the DaV client library (stubs/): outside code that no registry serves. */
package de.aldenor.dav.daf.main.config;

/** A task of the user administration was refused. */
public class ConfigurationTaskException extends Exception {
	private static final long serialVersionUID = 1L;

	public ConfigurationTaskException(String message) {
		super(message);
	}
}
