/* Stand-in for the BitCtrl Eclipse library com.bitctrl.lib.eclipse (stubs/): outside code that no registry serves. */
package com.bitctrl.lib.eclipse.draw2d;

import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.geometry.Dimension;

/** A figure whose size is fixed: its preferred, minimum and maximum size are the set dimension. */
public class FixedSizeFigure extends Figure {
	private Dimension dimension;

	public FixedSizeFigure() {
		this(new Dimension(0, 0));
	}

	public FixedSizeFigure(final Dimension dimension) {
		setDimension(dimension);
	}

	public Dimension getDimension() {
		return dimension.getCopy();
	}

	public void setDimension(final Dimension dimension) {
		this.dimension = dimension.getCopy();
		setSize(dimension);
		revalidate();
	}

	/** Die Kinder liegen relativ zur Figur. */
	@Override
	protected boolean useLocalCoordinates() {
		return true;
	}

	@Override
	public Dimension getPreferredSize(final int wHint, final int hHint) {
		return getDimension();
	}

	@Override
	public Dimension getMinimumSize(final int wHint, final int hHint) {
		return getDimension();
	}

	@Override
	public Dimension getMaximumSize() {
		return getDimension();
	}
}
