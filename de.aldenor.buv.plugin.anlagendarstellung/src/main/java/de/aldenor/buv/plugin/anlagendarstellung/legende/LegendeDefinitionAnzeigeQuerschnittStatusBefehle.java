/*
 * Legend entries for command states at a display cross-section. Each constant pairs a display text
 * with a draw2d system colour: UNBEKANNT orange, NICHT_QUITTIERT yellow, FEHLER red, OK green.
 * getBezeichnnung gives the same heading for every constant.
 */
package de.aldenor.buv.plugin.anlagendarstellung.legende;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.swt.graphics.Color;

/**
 * Stati der Befehle an den Anzeigequerschnitt (Soll- und Parameterkontext).
 */
public enum LegendeDefinitionAnzeigeQuerschnittStatusBefehle {

	/**
	 * getName returns the display text such as "nicht quittiert", while the inherited name() still
	 * returns the identifier NICHT_QUITTIERT.
	 */
	UNBEKANNT("undefiniert", ColorConstants.orange), NICHT_QUITTIERT("nicht quittiert",
			ColorConstants.yellow), FEHLER("Befehl fehlerhaft", ColorConstants.red), OK("Befehl ausgeführt",
			ColorConstants.green);

	private String name;

	private Color color;

	private LegendeDefinitionAnzeigeQuerschnittStatusBefehle(final String name, final Color color) {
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
