/*
 * Creates an attribute group with the type fixed to PID typ.attributgruppe, so run shows no type
 * dialog. run asks for PID and name and passes the trimmed values in an AttributgruppeAnlegenInfo
 * to erzeugeAttributgruppe.
 */
package de.aldenor.buv.plugin.konfigeditor.editors.aktionen;

import de.aldenor.buv.plugin.konfigeditor.daten.KonfigurationsBereichsHandler;
import de.aldenor.buv.plugin.konfigeditor.editors.daten.AttributgruppeAnlegenInfo;
import de.aldenor.dav.daf.main.config.SystemObjectType;

/**
 * Legt eine Attributgruppe im Konfigurationsbereich an.
 */
public class AttributgruppeErzeugenAktion extends ObjektErzeugenAktion {

	public AttributgruppeErzeugenAktion(final KonfigurationsBereichsHandler kbHandler) {
		super("Attributgruppe anlegen", kbHandler);
	}

	@Override
	protected SystemObjectType getTyp() {
		return getKbHandler().getKonfigurationsBereich().getDataModel().getType("typ.attributgruppe");
	}

	@Override
	protected void erzeuge(final SystemObjectType typ, final String pid, final String name) {
		getKbHandler().erzeugeAttributgruppe(new AttributgruppeAnlegenInfo(typ, pid, name));
	}
}
