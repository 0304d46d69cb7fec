package de.aldenor.buv.plugin.konfigeditor.editors.daten;

import de.aldenor.dav.daf.main.config.SystemObjectType;

/**
 * Informationen zum Anlegen eines Konfigurations- oder dynamischen Objekts.
 */
public class KonfigurationsObjektAnlegenInfo extends ObjektAnlegenInfo {

	/**
	 * Used for configuration objects, for dynamic objects and for new types.
	 */
	public KonfigurationsObjektAnlegenInfo(final SystemObjectType typ, final String pid, final String name) {
		super(typ, pid, name);
	}
}
