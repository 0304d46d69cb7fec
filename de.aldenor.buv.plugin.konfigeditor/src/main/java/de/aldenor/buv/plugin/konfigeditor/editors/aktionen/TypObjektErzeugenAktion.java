/*
 * Creates a type with the type fixed to PID typ.typ. Unlike the aspect, attribute group, attribute
 * list and set definition actions, it uses KonfigurationsObjektAnlegenInfo and
 * erzeugeKonfigurationsObjekt, so a type is created like any configuration object.
 */
package de.aldenor.buv.plugin.konfigeditor.editors.aktionen;

import de.aldenor.buv.plugin.konfigeditor.daten.KonfigurationsBereichsHandler;
import de.aldenor.buv.plugin.konfigeditor.editors.daten.KonfigurationsObjektAnlegenInfo;
import de.aldenor.dav.daf.main.config.SystemObjectType;

/**
 * Legt einen Typ im Konfigurationsbereich an.
 */
public class TypObjektErzeugenAktion extends ObjektErzeugenAktion {

	public TypObjektErzeugenAktion(final KonfigurationsBereichsHandler kbHandler) {
		super("Typ anlegen", kbHandler);
	}

	@Override
	protected SystemObjectType getTyp() {
		return getKbHandler().getKonfigurationsBereich().getDataModel().getType("typ.typ");
	}

	@Override
	protected void erzeuge(final SystemObjectType typ, final String pid, final String name) {
		getKbHandler().erzeugeKonfigurationsObjekt(new KonfigurationsObjektAnlegenInfo(typ, pid, name));
	}
}
