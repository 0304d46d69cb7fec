package de.aldenor.buv.plugin.doeditor.editparts;

/**
 * Der Wert, den ein Decorator aus einem Datensatz liest, und seine Lage im Intervall des Decorators in Prozent
 * (0 am Anfang, 100 am Ende), nach der Farben und Winkel zwischen Start- und Endwert gemischt werden.
 */
public class DecoratorDatenSatz {
	private final Object wert;
	/**
	 * This is a percentage from 0 to 100, not a fraction. A value of 25 puts a color a quarter of
	 * the way from the start value to the end value.
	 */
	private final double relativerWert;

	public DecoratorDatenSatz(final Object wert, final double relativerWert) {
		this.wert = wert;
		this.relativerWert = relativerWert;
	}

	/** @return der gelesene Wert */
	public Object getWert() {
		return wert;
	}

	/** @return die Lage des Werts im Intervall in Prozent */
	public double getRelativerWert() {
		return relativerWert;
	}
}
