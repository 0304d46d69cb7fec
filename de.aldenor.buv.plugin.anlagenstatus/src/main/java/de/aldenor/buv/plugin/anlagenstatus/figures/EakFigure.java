package de.aldenor.buv.plugin.anlagenstatus.figures;

import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.ScalableFigure;
import org.eclipse.draw2d.XYLayout;
import org.eclipse.draw2d.geometry.Dimension;

/**
 * Die Figur eines EAK: links die Beschriftung, rechts daneben die Figuren seiner DE.
 */
public class EakFigure extends Figure implements ScalableFigure {

	private Dimension dimension;

	private double scale = 1.0;

	/**
	 * Konstruktor.
	 */
	public EakFigure() {
		setLayoutManager(new XYLayout());
	}

	/**
	 * @param dimension die feste Größe oder <code>null</code>, dann gilt die aktuelle
	 */
	public void setDimension(final Dimension dimension) {
		// A null dimension is allowed. The new value takes effect only on the next updateFigure.
		this.dimension = dimension;
	}

	/**
	 * Übernimmt die Größe und ordnet die Figur neu an.
	 */
	public void updateFigure() {
		// Without a fixed dimension, the current size is kept and also made the preferred size, so
		// the parent layout does not change it.
		final Dimension d = dimension != null ? dimension : getSize();
		setSize(d);
		setPreferredSize(d);
		revalidate();
		repaint();
	}

	@Override
	public double getScale() {
		return scale;
	}

	@Override
	public void setScale(final double scale) {
		this.scale = scale;
		revalidate();
	}
}
