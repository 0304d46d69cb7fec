/*
 * Carries the type, PID and name for creating a set definition, adding nothing to the state it
 * inherits.
 */
package de.aldenor.buv.plugin.konfigeditor.editors.daten;

import de.aldenor.dav.daf.main.config.SystemObjectType;

/**
 * Informationen zum Anlegen einer Mengendefinition.
 */
public class MengendefinitionAnlegenInfo extends ObjektAnlegenInfo {

	public MengendefinitionAnlegenInfo(final SystemObjectType typ, final String pid, final String name) {
		super(typ, pid, name);
	}
}
