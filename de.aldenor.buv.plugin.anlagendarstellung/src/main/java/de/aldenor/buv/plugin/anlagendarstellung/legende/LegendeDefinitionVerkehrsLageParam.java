/*
 * Legend entries for three parameter levels: NICHT_PARAMETRIERT in gray, PARAMETRIERT in light
 * blue and AUSGEWAEHLT in blue, each with its display text. getBezeichnnung returns the shared
 * heading whatever constant it is called on.
 */
package de.aldenor.buv.plugin.anlagendarstellung.legende;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.swt.graphics.Color;

/**
 * Verkehrslage im Parameterkontext (5): nur die Stufen, die ein Parameter auswaehlt.
 */
public enum LegendeDefinitionVerkehrsLageParam {

	NICHT_PARAMETRIERT("nicht parametriert", ColorConstants.gray), PARAMETRIERT("parametriert",
			ColorConstants.lightBlue), AUSGEWAEHLT("ausgewählt", ColorConstants.blue);

	private String name;

	private Color color;

	private LegendeDefinitionVerkehrsLageParam(final String name, final Color color) {
		this.name = name;
		this.color = color;
	}

	public String getName() {
		return this.name;
	}

	public Color getColor() {
		return this.color;
	}

	public static final String BEZEICHNUNG = "Verkehrslage Parameter";

	/**
	 * Returns the static BEZEICHNUNG, so the result never depends on the instance.
	 */
	public String getBezeichnnung() {
		return BEZEICHNUNG;
	}
}
