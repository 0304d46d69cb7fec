/*
 * Carries type, PID and name of a new attribute group and adds nothing to its base class; it is
 * handed to erzeugeAttributgruppe.
 */
package de.aldenor.buv.plugin.konfigeditor.editors.daten;

import de.aldenor.dav.daf.main.config.SystemObjectType;

/**
 * Informationen zum Anlegen einer Attributgruppe.
 */
public class AttributgruppeAnlegenInfo extends ObjektAnlegenInfo {

	public AttributgruppeAnlegenInfo(final SystemObjectType typ, final String pid, final String name) {
		super(typ, pid, name);
	}
}
