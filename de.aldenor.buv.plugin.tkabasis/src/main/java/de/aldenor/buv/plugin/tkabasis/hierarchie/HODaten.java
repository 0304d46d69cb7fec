package de.aldenor.buv.plugin.tkabasis.hierarchie;

import de.aldenor.dav.daf.main.config.SystemObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Die bearbeiteten Daten der Systemobjekte eines Hierarchieobjekts.
 */
public class HODaten {

	/** die Systemobjekte in der Reihenfolge ihrer Aufnahme */
	private final List<SystemObject> systemObjekte = new ArrayList<SystemObject>();

	/** die Daten je Systemobjekt */
	private final Map<SystemObject, SystemObjektDaten> daten = new HashMap<SystemObject, SystemObjektDaten>();

	/**
	 * Setzt die Daten eines Systemobjekts.
	 *
	 * @param so das Systemobjekt
	 * @param soDaten seine Daten
	 */
	public void setSystemObjektDaten(final SystemObject so, final SystemObjektDaten soDaten) {
		// The list keeps first-insertion order. New data for a known object replaces the map entry
		// without adding the object again.
		if (!daten.containsKey(so)) {
			systemObjekte.add(so);
		}
		daten.put(so, soDaten);
	}

	/**
	 * @param so das Systemobjekt
	 * @return seine Daten oder {@code null}
	 */
	public SystemObjektDaten getSystemObjektDaten(final SystemObject so) {
		return daten.get(so);
	}

	/**
	 * @return die Systemobjekte, zu denen Daten vorliegen
	 */
	public List<SystemObject> getSystemObjekte() {
		// Returns the internal list itself, not a copy.
		return systemObjekte;
	}
}
