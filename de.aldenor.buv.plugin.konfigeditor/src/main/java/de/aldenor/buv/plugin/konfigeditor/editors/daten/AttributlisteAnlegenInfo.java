/*
 * Carries type, PID and name of a new attribute list and adds nothing to its base class; it is
 * handed to erzeugeAttributliste.
 */
package de.aldenor.buv.plugin.konfigeditor.editors.daten;

import de.aldenor.dav.daf.main.config.SystemObjectType;

/**
 * Informationen zum Anlegen einer Attributliste.
 */
public class AttributlisteAnlegenInfo extends ObjektAnlegenInfo {

	public AttributlisteAnlegenInfo(final SystemObjectType typ, final String pid, final String name) {
		super(typ, pid, name);
	}
}
