/*
 * Assigns each of six legend states a label and a draw2d color, under the heading "Verkehrslage
 * MARZ". The constants run from KEINE_AUSSAGE and PASSIVIERT through FREI, DICHT and ZAEHFLIESSEND
 * to STAU.
 */
package de.aldenor.buv.plugin.anlagendarstellung.legende;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.swt.graphics.Color;

public enum LegendeDefinitionVerkehrsLage {

	KEINE_AUSSAGE("keine Aussage", ColorConstants.gray), PASSIVIERT(
			"passiviert", ColorConstants.white), FREI("frei",
			ColorConstants.lightGreen), DICHT("dicht", ColorConstants.yellow), ZAEHFLIESSEND(
			"zähfließend", ColorConstants.orange), STAU("Stau",
			ColorConstants.red);

	private String name;

	private Color color;

	private LegendeDefinitionVerkehrsLage(final String name, final Color color) {
		this.name = name;
		this.color = color;
	}

	public String getName() {
		return this.name;
	}

	public Color getColor() {
		return this.color;
	}

	public static final String BEZEICHNUNG = "Verkehrslage MARZ";

	public String getBezeichnnung() {
		return BEZEICHNUNG;
	}

}
