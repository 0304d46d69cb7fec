/* Stand-in for the de.aldenor.ars library (stubs/): outside code that no registry serves. */
package de.aldenor.ars.export;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import de.aldenor.ars.export.exceptions.InvalidObjectException;
import de.aldenor.dav.daf.main.DataDescription;
import de.aldenor.dav.daf.main.config.SystemObject;

/** What to export: objects with an attribute group and aspect, under a name. */
public class Dataspecification {
	private final List<SystemObject> _objekte;
	private final DataDescription _dd;
	private final String _name;

	public Dataspecification(Collection<SystemObject> objekte, DataDescription dd, String name) throws InvalidObjectException {
		for(SystemObject o : objekte) {
			if(o == null || !o.isValid()) throw new InvalidObjectException("Ungültiges Objekt in der Datenspezifikation " + name + ": " + o);
		}
		_objekte = new ArrayList<>(objekte);
		_dd = dd;
		_name = name;
	}

	public List<SystemObject> getObjects() {
		return _objekte;
	}

	public DataDescription getDataDescription() {
		return _dd;
	}

	public String getName() {
		return _name;
	}

	@Override
	public String toString() {
		return _name + ": " + _dd.getAttributeGroup().getPid() + "/" + _dd.getAspect().getPid() + " " + _objekte.size() + " Objekte";
	}
}
