package de.aldenor.buv.plugin.anlagendarstellung.model;

/**
 * Static helpers for linear interpolation between two positions, in both directions. Either end
 * may be the larger one, and values outside the range are not clamped.
 */
public class MathHelper {

	public static final boolean DEBUG = false;

	/**
	 * Berechnet die Position zwischen von und bis. Prozentuale Angabe des Fortschrittes von x zw. von und bis. Also der prozentual zurueckgelegte Weg
	 * zw. von und bis bis zu x.
	 * 
	 * @param von
	 *            Position, ab der man rueckt (0% Position).
	 * @param bis
	 *            Position, bis zu der man rueckt (100% Position).
	 * @param punkt
	 *            Punkt, bei dem man sich momentan befindet.
	 * @return Fortschritt in Prozent angegeben (0-100).
	 */
	public static double berechneFortschrittProzent(final double von, final double bis, final double punkt) {
		double p = -1;
		// If von equals bis, distanz is 0 and the double division yields NaN or plus or minus
		// Infinity rather than throwing.
		final double distanz = bis - von;
		final double pNeu = punkt - von;
		// Example: von -20, bis -100, punkt -61 gives distanz -80 and pNeu -41, so p is 51.25.
		p = (pNeu / distanz) * 100;
		return p;
	}

	/**
	 * @see #berechneFortschrittProzent(double, double, double)
	 */
	public static int berechneFortschrittProzentAsInt(final int von, final int bis, final int punkt) {
		int p = -1;
		// The cast truncates toward zero, so 51.25 becomes 51. NaN becomes 0 and Infinity becomes
		// Integer.MAX_VALUE.
		p = (int) MathHelper.berechneFortschrittProzent(von, bis, punkt);
		return p;
	}

	/**
	 * Berechnet die Position zwischen von und bis. Die Angabe von prozent gibt an, wie lang der Fortschritt zwischen von und bis sein soll. Bsp: Distanz
	 * zw. 0 und 100, bei 20% waere dann bei Rueckgabewert 20 (also bei 20 von 100).
	 * 
	 * @param von
	 *            Position, ab der man rueckt (0% Position).
	 * @param bis
	 *            Position, bis zu der man rueckt (100% Position).
	 * @param prozent
	 *            Fortschritt in Prozent angegeben (0-100).
	 * @return Punkt, bei dem man sich momentan befindet.
	 */
	public static double berechnePositionNachProzent(final double von, final double bis, final double prozent) {
		double position = -1;
		final double distanz = bis - von;
		double W;
		// Example: von 50, bis -50, prozent 60 gives distanz -100 and W -60, so the position is
		// -10.
		W = distanz * (prozent / 100d);
		position = von + W;
		return position;
	}

	/**
	 * @see #berechnePositionNachProzent(double, double, double)
	 */
	public static int berechnePositionNachProzentAsInt(final int von, final int bis, final int prozent) {
		int position = -1;
		// Example: von 0, bis 50, prozent 23 gives 11.5, which is truncated to 11.
		position = (int) MathHelper.berechnePositionNachProzent(von, bis, prozent);
		return position;
	}

	public static void main(final String[] args) {
		// berechne Fortschritt in Prozent
		MathHelper.berechneFortschrittProzent(0, 100, 20);
		MathHelper.berechneFortschrittProzent(-50, 50, 20);
		MathHelper.berechneFortschrittProzent(100, 0, 20);
		MathHelper.berechneFortschrittProzent(-20, -100, -61);
		MathHelper.berechneFortschrittProzentAsInt(0, 50, 5);

		// berechne Position in Abhaengigkeit von Prozent
		MathHelper.berechnePositionNachProzent(0, 100, 23);
		MathHelper.berechnePositionNachProzent(0, 50, 23);
		MathHelper.berechnePositionNachProzent(-100, 0, 23);
		MathHelper.berechnePositionNachProzent(50, -50, 25);
		MathHelper.berechnePositionNachProzent(50, -50, 60);
	}
}
