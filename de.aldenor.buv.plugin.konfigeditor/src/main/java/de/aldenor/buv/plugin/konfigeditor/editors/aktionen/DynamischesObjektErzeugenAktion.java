/*
 * Creates a dynamic object. Because getTypen returns the handler's dynamic object types, run first
 * opens the selection dialog, where OK stays disabled until a type is chosen. It then asks for PID
 * and name and calls erzeugeDynamischesObjekt.
 */
package de.aldenor.buv.plugin.konfigeditor.editors.aktionen;

import de.aldenor.buv.plugin.konfigeditor.daten.KonfigurationsBereichsHandler;
import de.aldenor.buv.plugin.konfigeditor.editors.daten.KonfigurationsObjektAnlegenInfo;

import java.util.Collection;

import de.aldenor.dav.daf.main.config.SystemObjectType;

/**
 * Legt ein dynamisches Objekt eines wählbaren Typs im Konfigurationsbereich an.
 */
public class DynamischesObjektErzeugenAktion extends ObjektErzeugenAktion {

	public DynamischesObjektErzeugenAktion(final KonfigurationsBereichsHandler kbHandler) {
		super("Dynamisches Objekt anlegen", kbHandler);
	}

	@Override
	protected Collection<? extends SystemObjectType> getTypen() {
		return getKbHandler().getDynamischeObjektTypen();
	}

	@Override
	protected void erzeuge(final SystemObjectType typ, final String pid, final String name) {
		getKbHandler().erzeugeDynamischesObjekt(new KonfigurationsObjektAnlegenInfo(typ, pid, name));
	}
}
