/*
 * Holds two child figures side by side, with no layout manager. layout() places them left to right
 * at the top of the client area, each at its own current size. switchLinksRechts stores the
 * direction and asks for a new layout. Selection is shown as a 1-pixel border.
 */
package de.aldenor.buv.plugin.anlagendarstellung.figures;

import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.LineBorder;
import org.eclipse.draw2d.geometry.Rectangle;

/**
 * Figur eines Anzeigequerschnitts aus linkem Teil (die Anzeigen) und rechtem Teil (Bezeichnung,
 * Kontext, Zustand). In Fahrtrichtung 1 steht der rechte Teil links.
 */
public class AnzeigeQuerschnittFigure extends Figure {

	private final IFigure _links;

	private final IFigure _rechts;

	private int _fahrtrichtung;

	public AnzeigeQuerschnittFigure(final IFigure links, final IFigure rechts) {
		_links = links;
		_rechts = rechts;
		setOpaque(false);
		add(links);
		add(rechts);
	}

	/**
	 * Ordnet die Teile nach der Fahrtrichtung an (1: rechter Teil zuerst).
	 */
	public void switchLinksRechts(final int fahrtrichtung) {
		_fahrtrichtung = fahrtrichtung;
		// revalidate makes draw2d call layout() again, so the new order takes effect.
		revalidate();
		repaint();
	}

	public void setExtraText(final String text) {
		// Text reaches the right part only if it is an AnzeigeQuerschnittRechtsFigure; otherwise
		// the call does nothing.
		if (_rechts instanceof AnzeigeQuerschnittRechtsFigure) {
			((AnzeigeQuerschnittRechtsFigure) _rechts).setExtraText(text);
		}
	}

	public IFigure getLinks() {
		return _links;
	}

	public IFigure getRechts() {
		return _rechts;
	}

	public void setSelected(final boolean isSelected) {
		// A LineBorder of width 1 adds insets, so while the figure is selected the client area and
		// both children move by one pixel.
		setBorder(isSelected ? new LineBorder(1) : null);
	}

	@Override
	protected void layout() {
		final Rectangle r = getClientArea();
		// Every value other than 1, including the initial 0, keeps the left part first. With
		// widths 80 (left) and 40 (right) and client x 0, direction 1 puts the right part at 0 and
		// the left part at 40.
		final IFigure erste = (_fahrtrichtung == 1) ? _rechts : _links;
		final IFigure zweite = (_fahrtrichtung == 1) ? _links : _rechts;
		// Children keep whatever size they already have; this figure only sets their positions.
		erste.setBounds(new Rectangle(r.x, r.y, erste.getSize().width, erste.getSize().height));
		zweite.setBounds(new Rectangle(r.x + erste.getSize().width, r.y, zweite.getSize().width,
				zweite.getSize().height));
	}
}
