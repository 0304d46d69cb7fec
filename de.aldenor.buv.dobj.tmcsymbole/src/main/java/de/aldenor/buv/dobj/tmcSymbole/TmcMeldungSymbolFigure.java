package de.aldenor.buv.dobj.tmcSymbole;

import com.bitctrl.lib.eclipse.draw2d.FixedSizeFigure;

import de.aldenor.buv.plugin.dobj.DoFigure;
import de.aldenor.buv.plugin.dobj.kollision.KollisionsManager;

import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.ImageFigure;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.swt.graphics.Image;

/**
 * Figure, in der das TMC-Symbol einer TMC-Meldung dargestellt wird: das Symbol steht mittig auf dem Hotspot, oder,
 * wenn es dort eine andere Figur der Ansicht verdecken würde, darunter.
 */
class TmcMeldungSymbolFigure extends Figure implements DoFigure {

	private final KollisionsManager kollisionsManager;

	/** Die Figur mit dem Symbol (und was Unterklassen darunter setzen). */
	private final FixedSizeFigure symbol = new FixedSizeFigure();

	/** Das zuletzt gesetzte Symbol. */
	private Image image;

	private Point hotspot = new Point(0, 0);

	private double zoom = 1.0;

	private double vonZoom;

	private double bisZoom = Double.MAX_VALUE;

	/**
	 * @param kollisionsManager der Kollisionsmanager der Ansicht
	 * @param image das Symbol
	 */
	TmcMeldungSymbolFigure(final KollisionsManager kollisionsManager, final Image image) {
		this.kollisionsManager = kollisionsManager;
		setImage(image);
		// Registration comes after the first setImage. The initial bounds are therefore computed
		// before this figure is known to the manager.
		kollisionsManager.anmelden(this);
	}

	@Override
	protected boolean useLocalCoordinates() {
		return true;
	}

	protected FixedSizeFigure getSymbol() {
		return symbol;
	}

	/** Zeigt ein anderes Symbol. */
	protected void setImage(final Image image) {
		this.image = image;
		// Clears the previous image and anything a subclass placed below it, so only the new
		// content remains.
		symbol.removeAll();
		final ImageFigure imageFigure = new ImageFigure(image);
		imageFigure.setSize(new Dimension(image));
		symbol.add(imageFigure);
		symbol.setDimension(new Dimension(image));
		// Adding the symbol again moves it under this figure; draw2d first removes a child from
		// its old parent.
		add(symbol);
		updateBounds();
		updateFigure();
	}

	protected Image getImage() {
		return image;
	}

	/** Legt die Grenzen um den Hotspot fest, ohne eine andere Figur der Ansicht zu verdecken. */
	protected void updateBounds() {
		final Dimension d = symbol.getDimension();
		// With local coordinates the symbol sits at the figure's own origin, whatever the bounds
		// are.
		symbol.setLocation(new Point(0, 0));
		// The symbol is centred on the hotspot. Example: a 16×16 image at (100, 50) asks for (92,
		// 42, 16, 16); the manager may move it to avoid overlaps.
		setBounds(kollisionsManager.getFreieGrenzen(this,
				new Rectangle(hotspot.x - d.width / 2, hotspot.y - d.height / 2, d.width, d.height)));
	}

	/** Zeigt die Figur nur zwischen der kleinsten und größten Zoomstufe ihres Typs. */
	protected void updateFigure() {
		// Both limits are inclusive. By default (0 up to Double.MAX_VALUE) the figure is visible
		// at every zoom not below 0.
		setVisible(vonZoom <= zoom && zoom <= bisZoom);
		repaint();
	}

	@Override
	public Dimension getPreferredSize(final int wHint, final int hHint) {
		// The size hints are ignored; the figure is always exactly as large as its symbol.
		return symbol.getDimension();
	}

	@Override
	public Point getHotspot() {
		return hotspot;
	}

	@Override
	public void setHotspot(final Point hotspot) {
		// Copied so that later changes to the caller's point do not move the figure.
		this.hotspot = hotspot.getCopy();
		updateBounds();
	}

	@Override
	public void setSichtbareZoomStufe(final double vonZoom, final double bisZoom) {
		this.vonZoom = vonZoom;
		this.bisZoom = bisZoom;
		updateFigure();
	}

	@Override
	public void handleZoomChanged(final double newZoom) {
		zoom = newZoom;
		updateFigure();
	}

	@Override
	public void removeNotify() {
		// Unregistered before the superclass detaches, so other figures stop avoiding this one.
		kollisionsManager.abmelden(this);
		super.removeNotify();
	}
}
