package de.aldenor.buv.plugin.doeditor.figures;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.LineBorder;
import org.eclipse.draw2d.XYLayout;

/**
 * Die Zeichenflaeche eines Darstellungsobjekttyps: ein umrandeter weisser Bereich, in dem die Formen frei liegen.
 */
public class DarstellungsobjektTypFigure extends Figure {

	public DarstellungsobjektTypFigure() {
		// The XYLayout places each shape by its own constraint rectangle.
		setLayoutManager(new XYLayout());
		setBorder(new LineBorder(ColorConstants.gray, 1));
		setBackgroundColor(ColorConstants.white);
		setOpaque(true);
	}

	/** @return die Flaeche, auf der die Formen liegen (die Figur selbst) */
	public IFigure getContentsPane() {
		// Children are added to the figure directly.
		return this;
	}

	@Override
	protected boolean useLocalCoordinates() {
		// Children are positioned relative to this figure, so moving the figure moves the shapes
		// with it.
		return true;
	}
}
