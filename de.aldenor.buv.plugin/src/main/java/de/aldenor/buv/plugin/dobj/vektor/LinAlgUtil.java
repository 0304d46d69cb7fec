package de.aldenor.buv.plugin.dobj.vektor;

import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.PointList;
import org.eclipse.draw2d.geometry.PrecisionPoint;

/**
 * Hilfsmethoden der linearen Algebra fuer Figuren an Linien.
 */
public final class LinAlgUtil {
	private LinAlgUtil() {
	}

	/**
	 * Bestimmt den Punkt, der im angegebenen Abstand rechts (in Richtung der Linie gesehen) neben dem Anfang der
	 * Punktliste liegt.
	 *
	 * @param punkte die Linie
	 * @param abstand der Abstand
	 * @return der Punkt oder <code>null</code>, wenn die Linie keine Richtung hat
	 */
	public static Point getPunktNebenPunktListeAnfang(final PointList punkte, final double abstand) {
		if (punkte == null || punkte.size() < 2) {
			return null;
		}
		final Point a = punkte.getPoint(0);
		final Point b = punkte.getPoint(1);
		final double dx = b.x - a.x;
		final double dy = b.y - a.y;
		// The direction comes from the first two points only.
		final double laenge = Math.sqrt(dx * dx + dy * dy);
		// Coincident first points give no direction, so null is returned instead of dividing by
		// zero.
		if (laenge == 0) {
			return null;
		}
		// The unit direction turned by 90 degrees, (-dy, dx), is scaled by abstand. Example:
		// a=(0,0), b=(10,0), abstand 5 gives (0,5), below the line in draw2d's downward y axis.
		return new PrecisionPoint(a.x - dy / laenge * abstand, a.y + dx / laenge * abstand);
	}
}
