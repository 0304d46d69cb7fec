/*
 * Uses the same labels, colors and heading "Zustand" as LegendeDefinitionAnzeigeQuerschnittStatus.
 * Each constant holds a label and a draw2d color, and the two red constants, GESTOERT and
 * TEILGESTOERT, differ only in their label.
 */
package de.aldenor.buv.plugin.anlagendarstellung.legende;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.swt.graphics.Color;

public enum LegendeDefinitionAnzeigeStatus {

	UNBEKANNT("undefiniert", ColorConstants.orange), GESTOERT("gestört",
			ColorConstants.red), TEILGESTOERT("Teilstörung",
			ColorConstants.red), OK("keine Störung", ColorConstants.green);

	private String name;

	private Color color;

	private LegendeDefinitionAnzeigeStatus(final String name, final Color color) {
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
