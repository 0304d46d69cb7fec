/*
 * Carries type, PID and name of a new aspect and adds nothing to its base class;
 * AspektErzeugenAktion passes it to erzeugeAspekt.
 */
package de.aldenor.buv.plugin.konfigeditor.editors.daten;

import de.aldenor.dav.daf.main.config.SystemObjectType;

/**
 * Informationen zum Anlegen eines Aspekts.
 */
public class AspektAnlegenInfo extends ObjektAnlegenInfo {

	public AspektAnlegenInfo(final SystemObjectType typ, final String pid, final String name) {
		super(typ, pid, name);
	}
}
