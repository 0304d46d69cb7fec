/*
 * Places a connection end at a fixed horizontal and vertical offset from the owner figure's
 * top-left corner, ignoring the reference point passed in; the offsets are set from outside and
 * the settable name serves only as the toString text.
 */
package de.aldenor.buv.plugin.anlagenstatus.modell;

import org.eclipse.draw2d.AbstractConnectionAnchor;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;

/**
 * Anchor für den Knoten
 * 
 *
 */
public class AnlagenStatusConnectionAnchor extends AbstractConnectionAnchor {

	private String name = "Anlagenstatus-Anchor";
	/**
	 * Both offsets start at 0, so until set the anchor sits on the owner's top-left corner.
	 */
	private int offsetH;
	private int offsetV;

	public AnlagenStatusConnectionAnchor(final IFigure iOwner) {
		super(iOwner);
	}

	/**
	 * @return the offsetH
	 */
	public int getOffsetH() {
		return this.offsetH;
	}

	/**
	 * @param offsetH the offsetH to set
	 */
	public void setOffsetH(final int offsetH) {
		this.offsetH = offsetH;
	}

	/**
	 * @return the offsetV
	 */
	public int getOffsetV() {
		return this.offsetV;
	}

	/**
	 * @param offsetV the offsetV to set
	 */
	public void setOffsetV(final int offsetV) {
		this.offsetV = offsetV;
	}

	@Override
	public Point getLocation(final Point iReference) {
		final Rectangle r = getOwner().getBounds();
		// For example, bounds at (10,20) with offsets 5 and 8 give (15,28).
		final int x = r.x + offsetH;
		final int y = r.y + offsetV;
		final Point p = new Point(x, y);
		// Bounds are in the owner's local coordinates, so the point is converted to absolute
		// coordinates before it is returned.
		getOwner().translateToAbsolute(p);
		return p;
	}

	public void setName(final String aName) {
		name = aName;
	}

	@Override
    public String toString() {
		return name;
	}
}
