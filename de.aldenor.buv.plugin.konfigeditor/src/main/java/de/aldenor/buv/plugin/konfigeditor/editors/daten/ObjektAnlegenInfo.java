/*
 * Collects what is needed to create an object. The type, PID and name are fixed at construction,
 * and initial data records and named initial sets are added afterwards through the add methods.
 * The getters hand out the internal list and the map's live value view rather than copies, so
 * callers that change them change this object.
 */
package de.aldenor.buv.plugin.konfigeditor.editors.daten;

import de.aldenor.buv.plugin.konfigeditor.daten.InitialeMengenDefinition;
import de.aldenor.buv.plugin.konfigeditor.daten.InitialerDatenSatz;
import de.aldenor.dav.daf.main.config.SystemObjectType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Was zum Anlegen eines Objekts gebraucht wird: Typ, PID, Name, die ersten Datensätze und Mengen.
 */
public class ObjektAnlegenInfo {

	private final SystemObjectType typ;

	private final String pid;

	private final String name;

	/**
	 * Records are kept in the order they were added, and duplicates are kept as separate entries.
	 */
	private final List<InitialerDatenSatz> initialeDaten = new ArrayList<InitialerDatenSatz>();

	/**
	 * Keyed by set name in insertion order. A second definition under an existing name replaces
	 * the first but keeps its original position.
	 */
	private final Map<String, InitialeMengenDefinition> initialeMengen = new LinkedHashMap<String, InitialeMengenDefinition>();

	/**
	 * @param typ
	 *            der Typ des neuen Objekts
	 * @param pid
	 *            seine PID
	 * @param name
	 *            sein Name
	 */
	public ObjektAnlegenInfo(final SystemObjectType typ, final String pid, final String name) {
		this.typ = typ;
		this.pid = pid;
		this.name = name;
	}

	public SystemObjectType getTyp() {
		return typ;
	}

	public String getPid() {
		return pid;
	}

	public String getName() {
		return name;
	}

	public List<InitialerDatenSatz> getInitialeDaten() {
		return initialeDaten;
	}

	public void addInitialeDaten(final InitialerDatenSatz daten) {
		initialeDaten.add(daten);
	}

	public Collection<InitialeMengenDefinition> getInitialeMengen() {
		return initialeMengen.values();
	}

	/**
	 * The name serves only as the key; getInitialeMengen returns the definitions without their
	 * names.
	 */
	public void addInitialeMenge(final String mengenName, final InitialeMengenDefinition definition) {
		initialeMengen.put(mengenName, definition);
	}
}
