/*
 * Gives four status constants a label and a draw2d color under the heading "Zustand". Unlike the
 * other status sets, UNBEKANNT is gray and TEILGESTOERT is yellow, so each state here has its own
 * color.
 */
package de.aldenor.buv.plugin.anlagendarstellung.legende;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.swt.graphics.Color;

public enum LegendeDefinitionStreckenStationStatus {

	UNBEKANNT("undefiniert", ColorConstants.gray), GESTOERT("gestört",
			ColorConstants.red), TEILGESTOERT("Teilstörung",
			ColorConstants.yellow), OK("keine Störung", ColorConstants.green);

	private String name;

	private Color color;

	private LegendeDefinitionStreckenStationStatus(final String name,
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
