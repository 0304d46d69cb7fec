package de.aldenor.buv.dobj.tmcSymbole;

import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.PrecisionPoint;
import org.eclipse.gef.EditPartViewer;

/**
 * Rechnet Weltkoordinaten (x = geographische Länge, y = Breite in Grad) in Modellkoordinaten einer Ansicht um
 * (plattkarte: der Ursprung liegt links oben, je Grad gilt ein fester Faktor).
 */
class Projektion {
	/** Der Schluessel, unter dem der Viewer seine Projektion haelt. */
	private static final String PROPERTY = Projektion.class.getName();

	/**
	 * Longitude of the point that maps to model x = 0.
	 */
	private final double ursprungLaenge;

	/**
	 * Latitude of the point that maps to model y = 0; latitudes north of it give negative y.
	 */
	private final double ursprungBreite;

	/**
	 * Model units per degree, applied to both axes.
	 */
	private final double faktor;

	Projektion(final double ursprungLaenge, final double ursprungBreite, final double faktor) {
		this.ursprungLaenge = ursprungLaenge;
		this.ursprungBreite = ursprungBreite;
		this.faktor = faktor;
	}

	/**
	 * @param viewer der Viewer der Ansicht
	 * @return die Projektion, die der Viewer haelt, sonst die ohne Verschiebung mit Faktor 1
	 */
	static Projektion getInstanz(final EditPartViewer viewer) {
		final Object p = viewer.getProperty(PROPERTY);
		// Without a projection on the viewer, world degrees are used unchanged as model units.
		return p instanceof Projektion ? (Projektion) p : new Projektion(0, 0, 1);
	}

	Point umrechnenWeltNachModel(final Point welt) {
		// A plain Point holds whole numbers only, so fractional degrees survive only in a
		// PrecisionPoint.
		final double laenge = welt instanceof PrecisionPoint ? ((PrecisionPoint) welt).preciseX : welt.x;
		final double breite = welt instanceof PrecisionPoint ? ((PrecisionPoint) welt).preciseY : welt.y;
		// The y axis is flipped because latitude grows northwards while model y grows downwards.
		// Example: origin (6, 51), factor 100, world (7, 50.5) gives model (100, 50).
		return new PrecisionPoint((laenge - ursprungLaenge) * faktor, (ursprungBreite - breite) * faktor);
	}
}
