/*
 * Gives each of four status constants a label and a draw2d color instead of an icon path, all
 * under the heading "Zustand". GESTOERT and TEILGESTOERT both use red, so only their labels tell
 * them apart.
 */
package de.aldenor.buv.plugin.anlagendarstellung.legende;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.swt.graphics.Color;

public enum LegendeDefinitionAnzeigeQuerschnittStatus {

	UNBEKANNT("undefiniert", ColorConstants.orange), GESTOERT("gestört",
			ColorConstants.red), TEILGESTOERT("Teilstörung",
			ColorConstants.red), OK("keine Störung", ColorConstants.green);

	private String name;

	private Color color;

	private LegendeDefinitionAnzeigeQuerschnittStatus(final String name,
			final Color color) {
		this.name = name;
		this.color = color;
	}

	public String getName() {
		return this.name;
	}

	public Color getColor() {
		return this.color;
	}

	public static final String BEZEICHNUNG = "Zustand";

	public String getBezeichnnung() {
		return BEZEICHNUNG;
	}
}
