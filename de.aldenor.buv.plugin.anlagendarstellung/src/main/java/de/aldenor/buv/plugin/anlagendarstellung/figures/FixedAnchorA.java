package de.aldenor.buv.plugin.anlagendarstellung.figures;

import org.eclipse.draw2d.AbstractConnectionAnchor;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.PrecisionPoint;
import org.eclipse.draw2d.geometry.Rectangle;

/**
 * Anker an einer festen Stelle seiner Figur: <code>place</code> zaehlt in halben Breiten und Hoehen
 * (0, 1, 2: links/oben, Mitte, rechts/unten).
 */
public class FixedAnchorA extends AbstractConnectionAnchor {

	/** Lage des Ankers in halben Breiten und Hoehen der Figur. */
	public Point place;

	public FixedAnchorA(final IFigure owner) {
		super(owner);
	}

	@Override
	public Point getLocation(final Point reference) {
		final Rectangle r = getOwner().getBounds();
		// place must be set before this is called. For example, bounds (10,20,40,30) with place
		// (2,1) give (50,35). PrecisionPoint keeps the half pixels of odd sizes.
		final Point p = new PrecisionPoint(r.x + place.x * r.width / 2.0, r.y + place.y * r.height / 2.0);
		// Bounds are in parent coordinates, and this converts the point to absolute ones.
		getOwner().translateToAbsolute(p);
		return p;
	}
}
