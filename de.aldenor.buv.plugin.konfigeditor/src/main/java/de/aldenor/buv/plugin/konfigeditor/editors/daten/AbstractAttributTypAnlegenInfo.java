/*
 * Carries type, PID and name of a new attribute type to the handler. Being abstract, it is
 * instantiated through an empty anonymous subclass in AttributTypErzeugenAktion.
 */
package de.aldenor.buv.plugin.konfigeditor.editors.daten;

import de.aldenor.dav.daf.main.config.SystemObjectType;

/**
 * Informationen zum Anlegen eines Attributtyps.
 */
public abstract class AbstractAttributTypAnlegenInfo extends ObjektAnlegenInfo {

	public AbstractAttributTypAnlegenInfo(final SystemObjectType typ, final String pid, final String name) {
		super(typ, pid, name);
	}
}
