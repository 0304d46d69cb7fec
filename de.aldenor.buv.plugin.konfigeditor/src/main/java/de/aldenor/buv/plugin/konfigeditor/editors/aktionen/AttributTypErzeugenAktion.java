/*
 * Creates an attribute type. The user first picks one of up to four attribute-type kinds in the
 * selection dialog, which ObjektErzeugenAktion.run opens because getTypen returns a collection.
 * The chosen type, PID and name are wrapped in an empty anonymous subclass of the abstract info
 * class and handed to erzeugeAttribut.
 */
package de.aldenor.buv.plugin.konfigeditor.editors.aktionen;

import de.aldenor.buv.plugin.konfigeditor.daten.KonfigurationsBereichsHandler;
import de.aldenor.buv.plugin.konfigeditor.editors.daten.AbstractAttributTypAnlegenInfo;

import java.util.ArrayList;
import java.util.Collection;

import de.aldenor.dav.daf.main.config.SystemObjectType;

/**
 * Legt einen Attributtyp (Zeichenkette, Ganzzahl, Zeit oder Objektreferenz) im Konfigurationsbereich an.
 */
public class AttributTypErzeugenAktion extends ObjektErzeugenAktion {

	public AttributTypErzeugenAktion(final KonfigurationsBereichsHandler kbHandler) {
		super("Attributtyp anlegen", kbHandler);
	}

	private static final String[] TYPEN = { "typ.zeichenkettenAttributTyp", "typ.ganzzahlAttributTyp", "typ.zeitAttributTyp",
			"typ.objektReferenzAttributTyp" };

	@Override
	protected Collection<? extends SystemObjectType> getTypen() {
		final Collection<SystemObjectType> typen = new ArrayList<SystemObjectType>();
		for (final String pid : TYPEN) {
			final SystemObjectType typ = getKbHandler().getKonfigurationsBereich().getDataModel().getType(pid);
			// PIDs the data model does not know are left out, so the dialog may offer fewer than
			// four types.
			if (typ != null) {
				typen.add(typ);
			}
		}
		return typen;
	}

	@Override
	protected void erzeuge(final SystemObjectType typ, final String pid, final String name) {
		getKbHandler().erzeugeAttribut(new AbstractAttributTypAnlegenInfo(typ, pid, name) {
		});
	}
}
