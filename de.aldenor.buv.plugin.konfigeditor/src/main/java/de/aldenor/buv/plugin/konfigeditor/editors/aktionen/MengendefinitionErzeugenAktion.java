/*
 * Creates a set definition with the type fixed to PID typ.mengenTyp, so run skips the type dialog.
 * run asks for PID and name and passes the trimmed values in a MengendefinitionAnlegenInfo to
 * erzeugeMengendefinition.
 */
package de.aldenor.buv.plugin.konfigeditor.editors.aktionen;

import de.aldenor.buv.plugin.konfigeditor.daten.KonfigurationsBereichsHandler;
import de.aldenor.buv.plugin.konfigeditor.editors.daten.MengendefinitionAnlegenInfo;
import de.aldenor.dav.daf.main.config.SystemObjectType;

/**
 * Legt eine Mengendefinition im Konfigurationsbereich an.
 */
public class MengendefinitionErzeugenAktion extends ObjektErzeugenAktion {

	public MengendefinitionErzeugenAktion(final KonfigurationsBereichsHandler kbHandler) {
		super("Mengendefinition anlegen", kbHandler);
	}

	@Override
	protected SystemObjectType getTyp() {
		return getKbHandler().getKonfigurationsBereich().getDataModel().getType("typ.mengenTyp");
	}

	@Override
	protected void erzeuge(final SystemObjectType typ, final String pid, final String name) {
		getKbHandler().erzeugeMengendefinition(new MengendefinitionAnlegenInfo(typ, pid, name));
	}
}
