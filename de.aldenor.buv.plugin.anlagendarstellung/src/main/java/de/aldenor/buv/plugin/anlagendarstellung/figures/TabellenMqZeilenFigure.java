package de.aldenor.buv.plugin.anlagendarstellung.figures;

import org.eclipse.draw2d.AbstractBorder;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.ToolbarLayout;
import org.eclipse.draw2d.geometry.Insets;
import org.eclipse.draw2d.geometry.Rectangle;

/**
 * Eine Zeile einer {@link TabellenMqFigure}: nimmt die Beschriftungen der Zeile auf, bei einer
 * Mehrfachgruppe nebeneinander, sonst untereinander, und trennt sich durch eine Linie von der
 * naechsten Zeile.
 */
public class TabellenMqZeilenFigure extends org.eclipse.draw2d.Figure {

	public TabellenMqZeilenFigure(final boolean multiGruppe) {
		// true lays the labels out horizontally, false stacks them vertically.
		final ToolbarLayout layout = new ToolbarLayout(multiGruppe);
		layout.setSpacing(2);
		setLayoutManager(layout);
		setBorder(new ZeilenBorder());
	}

	/** Linie unter der Zeile. */
	private static class ZeilenBorder extends AbstractBorder {

		@Override
		public Insets getInsets(final IFigure figure) {
			// This keeps 1 pixel above and below for the line and 2 pixels at the sides.
			return new Insets(1, 2, 1, 2);
		}

		@Override
		public void paint(final IFigure figure, final Graphics graphics, final Insets insets) {
			final Rectangle r = getPaintRectangle(figure, insets);
			graphics.setForegroundColor(TabellenMqFigure.lineColor);
			// The bottom and right edges of the paint rectangle lie just outside the figure, hence
			// the shift by one pixel.
			graphics.drawLine(r.getBottomLeft().translate(0, -1), r.getBottomRight().translate(-1, -1));
		}
	}
}
