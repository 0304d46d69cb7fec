package de.aldenor.buv.plugin.anlagendarstellung.figures;

/**
 * Rechter Teil der Anzeigequerschnitte der A14 und A2: wie {@link AnzeigeQuerschnittRechtsFigure},
 * die Helligkeit steht dort in der Anzeige selbst, nur der Programmzustand wird gezeigt.
 */
public class AnzeigeQuerschnittRechtsFigureA14 extends AnzeigeQuerschnittRechtsFigure {

	public AnzeigeQuerschnittRechtsFigureA14(final int kontext) {
		// The state labels must be created here, otherwise getLabelHelligkeit would return null.
		super(kontext, true);
		getLabelHelligkeit().setVisible(false);
	}
}
