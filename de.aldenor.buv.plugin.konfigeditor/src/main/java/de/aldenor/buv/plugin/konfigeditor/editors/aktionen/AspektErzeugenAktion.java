/*
 * Creates an aspect. The type is fixed to the one with PID typ.aspekt, so ObjektErzeugenAktion.run
 * skips the type dialog and asks only for PID and name. The trimmed values go to erzeugeAspekt.
 */
package de.aldenor.buv.plugin.konfigeditor.editors.aktionen;

import de.aldenor.buv.plugin.konfigeditor.daten.KonfigurationsBereichsHandler;
import de.aldenor.buv.plugin.konfigeditor.editors.daten.AspektAnlegenInfo;
import de.aldenor.dav.daf.main.config.SystemObjectType;

/**
 * Legt einen Aspekt im Konfigurationsbereich an.
 */
public class AspektErzeugenAktion extends ObjektErzeugenAktion {

	public AspektErzeugenAktion(final KonfigurationsBereichsHandler kbHandler) {
		super("Aspekt anlegen", kbHandler);
	}

	@Override
	protected SystemObjectType getTyp() {
		return getKbHandler().getKonfigurationsBereich().getDataModel().getType("typ.aspekt");
	}

	@Override
	protected void erzeuge(final SystemObjectType typ, final String pid, final String name) {
		getKbHandler().erzeugeAspekt(new AspektAnlegenInfo(typ, pid, name));
	}
}
