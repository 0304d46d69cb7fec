/*
 * Creates a configuration object. Because getTypen returns the handler's configuration object
 * types, run first opens the selection dialog, where OK stays disabled until a type is chosen. It
 * then asks for PID and name and calls erzeugeKonfigurationsObjekt.
 */
package de.aldenor.buv.plugin.konfigeditor.editors.aktionen;

import de.aldenor.buv.plugin.konfigeditor.daten.KonfigurationsBereichsHandler;
import de.aldenor.buv.plugin.konfigeditor.editors.daten.KonfigurationsObjektAnlegenInfo;

import java.util.Collection;

import de.aldenor.dav.daf.main.config.SystemObjectType;

/**
 * Legt ein Konfigurationsobjekt eines wählbaren Typs im Konfigurationsbereich an.
 */
public class KonfigurationsObjektErzeugenAktion extends ObjektErzeugenAktion {

	public KonfigurationsObjektErzeugenAktion(final KonfigurationsBereichsHandler kbHandler) {
		super("Konfigurationsobjekt anlegen", kbHandler);
	}

	@Override
	protected Collection<? extends SystemObjectType> getTypen() {
		return getKbHandler().getKonfigurationsObjektTypen();
	}

	@Override
	protected void erzeuge(final SystemObjectType typ, final String pid, final String name) {
		getKbHandler().erzeugeKonfigurationsObjekt(new KonfigurationsObjektAnlegenInfo(typ, pid, name));
	}
}
