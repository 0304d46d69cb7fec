package de.aldenor.buv.plugin.anlagendarstellung.figures;

import org.eclipse.draw2d.Border;
import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.LineBorder;
import org.eclipse.draw2d.PositionConstants;
import org.eclipse.draw2d.XYLayout;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;

import de.aldenor.buv.plugin.anlagendarstellung.model.AnzeigeQuerschnittTyp;

/**
 * Linker Teil eines Anzeigequerschnitts: nimmt die Figuren der Anzeigen an ihrer Lage auf
 * (Content-Pane des Edit-Parts) und zeigt an der Stelle <code>xZeit</code> den Zeitpunkt der
 * letzten Aenderung. Der Rahmen zeigt den Zustand des Querschnitts.
 */
public class AnzeigeQuerschnittLinksFigure extends Figure {

	/**
	 * This font is shared by all instances and never disposed.
	 */
	private static final Font FONT = new Font(null, "Arial", 7, SWT.NONE);

	private final AnzeigeQuerschnittTyp _typ;

	private final Label _labelZeit;

	/** Ob der Rahmen dem Zustand folgt ({@link #setStatusFarbe(Color)}). */
	private boolean _borderChangeable = true;

	public AnzeigeQuerschnittLinksFigure(final AnzeigeQuerschnittTyp typ, final int xZeit) {
		_typ = typ;
		setLayoutManager(new XYLayout());
		setOpaque(true);
		setBackgroundColor(ColorConstants.white);
		// setStatusFarbe recolors this LineBorder. With any other border, setStatusFarbe does
		// nothing.
		super.setBorder(new LineBorder(ColorConstants.orange, 2));
		_labelZeit = new Label();
		_labelZeit.setFont(FONT);
		_labelZeit.setLabelAlignment(PositionConstants.LEFT);
		// The time sits in a fixed 30x10 box at xZeit, 2 pixels from the top, so a longer text is
		// cut off.
		add(_labelZeit, new Rectangle(xZeit, 2, 30, 10));
	}

	public AnzeigeQuerschnittTyp getTyp() {
		return _typ;
	}

	public Label getLabelZeit() {
		return _labelZeit;
	}

	public void setZeit(final String zeit) {
		_labelZeit.setText(zeit == null ? "" : zeit);
	}

	public boolean isBorderChangeable() {
		return _borderChangeable;
	}

	public void setBorderChangeable(final boolean borderChangeable) {
		_borderChangeable = borderChangeable;
	}

	/**
	 * Faerbt den Rahmen nach dem Zustand, solange er nicht festgelegt ist.
	 */
	public void setStatusFarbe(final Color farbe) {
		final Border border = getBorder();
		// When _borderChangeable is false, the border keeps its current color.
		if (_borderChangeable && border instanceof LineBorder) {
			((LineBorder) border).setColor(farbe);
			repaint();
		}
	}

	@Override
	public Dimension getPreferredSize(final int wHint, final int hHint) {
		// The preferred size is the size set from outside, so parent layouts never grow the figure
		// to fit its children.
		return getSize();
	}
}
