/*
 * Creates an attribute list with the type fixed to PID typ.attributListenDefinition, so run shows
 * no type dialog. run asks for PID and name and passes the trimmed values in an
 * AttributlisteAnlegenInfo to erzeugeAttributliste.
 */
package de.aldenor.buv.plugin.konfigeditor.editors.aktionen;

import de.aldenor.buv.plugin.konfigeditor.daten.KonfigurationsBereichsHandler;
import de.aldenor.buv.plugin.konfigeditor.editors.daten.AttributlisteAnlegenInfo;
import de.aldenor.dav.daf.main.config.SystemObjectType;

/**
 * Legt eine Attributliste im Konfigurationsbereich an.
 */
public class AttributlisteErzeugenAktion extends ObjektErzeugenAktion {

	public AttributlisteErzeugenAktion(final KonfigurationsBereichsHandler kbHandler) {
		super("Attributliste anlegen", kbHandler);
	}

	@Override
	protected SystemObjectType getTyp() {
		return getKbHandler().getKonfigurationsBereich().getDataModel().getType("typ.attributListenDefinition");
	}

	@Override
	protected void erzeuge(final SystemObjectType typ, final String pid, final String name) {
		getKbHandler().erzeugeAttributliste(new AttributlisteAnlegenInfo(typ, pid, name));
	}
}
