/*
 * Legend entries for command states at a display. Each constant carries a display text and a
 * draw2d colour: UNBEKANNT orange, NICHT_QUITTIERT yellow, FEHLER red, OK green. All of them share
 * the heading from getBezeichnnung.
 */
package de.aldenor.buv.plugin.anlagendarstellung.legende;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.swt.graphics.Color;

/**
 * Stati der Befehle an eine Anzeige (Soll- und Parameterkontext).
 */
public enum LegendeDefinitionAnzeigeStatusBefehle {

	/**
	 * getName yields the German display text, whereas Enum.name() keeps the constant identifier,
	 * so use getName for legend labels.
	 */
	UNBEKANNT("undefiniert", ColorConstants.orange), NICHT_QUITTIERT("nicht quittiert",
			ColorConstants.yellow), FEHLER("Befehl fehlerhaft", ColorConstants.red), OK("Befehl ausgeführt",
			ColorConstants.green);

	private String name;

	private Color color;

	private LegendeDefinitionAnzeigeStatusBefehle(final String name, final Color color) {
		this.name = name;
		this.color = color;
	}

	public String getName() {
		return this.name;
	}

	public Color getColor() {
		return this.color;
	}

	public static final String BEZEICHNUNG = "Zustand Befehle";

	public String getBezeichnnung() {
		return BEZEICHNUNG;
	}
}
