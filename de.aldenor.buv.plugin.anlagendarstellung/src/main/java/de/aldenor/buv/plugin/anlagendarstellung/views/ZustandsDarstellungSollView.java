/*
 * Reuses the whole Ist-view setup and overrides only the preference key and the context number
 * (1), so the viewer loads the Soll view and tags its control with 1.
 */
package de.aldenor.buv.plugin.anlagendarstellung.views;

import de.aldenor.buv.plugin.anlagendarstellung.preferences.DefsPreference;

/**
 * Zustandsdarstellung des Soll-Zustands: zeigt die fuer den Soll-Zustand gewaehlte Ansicht.
 */
public class ZustandsDarstellungSollView extends ZustandsDarstellungIstView {

	public static String ID = "de.aldenor.buv.plugin.anlagendarstellung.views.zustandsDarstellungSollView";

	@Override
	protected String getAnsichtSchluessel() {
		return DefsPreference.P_DARSTELLUNG_ZUSTAND_SOLL;
	}

	@Override
	protected int getKontext() {
		return 1;
	}
}
