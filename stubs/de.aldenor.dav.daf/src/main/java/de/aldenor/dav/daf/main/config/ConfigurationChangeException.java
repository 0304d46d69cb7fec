/* Stand-in for the DaV client library (stubs/): outside code that no registry serves. */
package de.aldenor.dav.daf.main.config;

/** A change of the configuration was refused. */
public class ConfigurationChangeException extends Exception {
	private static final long serialVersionUID = 1L;

	public ConfigurationChangeException(String message) {
		super(message);
	}
}
