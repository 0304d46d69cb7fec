/* Stand-in for the DaV client library (stubs/): outside code that no registry serves. */
package de.aldenor.dav.daf.main.config.management;

import de.aldenor.dav.daf.main.config.ConfigurationArea;

/** A configuration area together with a version of it. */
public class ConfigAreaAndVersion {
	private final ConfigurationArea _area;
	private final short _version;

	public ConfigAreaAndVersion(ConfigurationArea area, short version) {
		_area = area;
		_version = version;
	}

	public ConfigurationArea getConfigArea() {
		return _area;
	}

	public short getVersion() {
		return _version;
	}
}
