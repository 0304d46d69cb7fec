/* Stand-in for the de.aldenor.pua library (stubs/): outside code that no registry serves. */
package de.aldenor.pua.prot.client.dataobject;

import java.util.List;

import de.aldenor.dav.daf.main.config.SystemObject;

/** The head of a protocol: its objects, its columns, and for each column the index of its object. */
public class ProtocolAdministrationData {
	private final List<SystemObject> _objects;
	private final List<Column> _columns;
	private final int[] _objectAssignment;

	public ProtocolAdministrationData(List<SystemObject> objects, List<Column> columns, int[] objectAssignment) {
		_objects = objects;
		_columns = columns;
		_objectAssignment = objectAssignment;
	}

	public List<SystemObject> getObjects() {
		return _objects;
	}

	public List<Column> getColumns() {
		return _columns;
	}

	public int[] getObjectAssignment() {
		return _objectAssignment;
	}
}
