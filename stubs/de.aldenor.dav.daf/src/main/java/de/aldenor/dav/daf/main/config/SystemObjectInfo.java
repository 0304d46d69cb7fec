/* Stand-in for the DaV client library (stubs/): outside code that no registry serves. */
package de.aldenor.dav.daf.main.config;

/** Short info and description of an object. */
public class SystemObjectInfo {
	private final String _shortInfo;
	private final String _description;

	public SystemObjectInfo(String shortInfo, String description) {
		_shortInfo = shortInfo;
		_description = description;
	}

	public String getShortInfo() {
		return _shortInfo;
	}

	public String getDescription() {
		return _description;
	}
}
