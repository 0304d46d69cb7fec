package de.aldenor.buv.plugin.anlagenstatus.figures;

import de.aldenor.buv.plugin.anlagenstatus.parts.AnlagenStatusEditPart;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.LineBorder;
import org.eclipse.draw2d.MarginBorder;
import org.eclipse.draw2d.CompoundBorder;
import org.eclipse.draw2d.MouseEvent;
import org.eclipse.draw2d.MouseListener;
import org.eclipse.draw2d.ToolbarLayout;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.gef.LayerConstants;
import org.eclipse.gef.editparts.LayerManager;

/**
 * Ein Fenster mit Daten zu einem Knoten, das unter dessen Figur in der (nicht skalierten)
 * Handle-Ebene des Viewers steht; ein Doppelklick schließt es.
 */
public abstract class DatenFenster extends Figure {

	private final AnlagenStatusEditPart part;

	private double scale = 1.0;

	/**
	 * Erzeugt das Fenster und zeigt es an.
	 *
	 * @param part der Knoten
	 * @param titel die Überschrift
	 */
	protected DatenFenster(final AnlagenStatusEditPart part, final String titel) {
		this.part = part;
		setLayoutManager(new ToolbarLayout());
		setBorder(new CompoundBorder(new LineBorder(ColorConstants.black, 1), new MarginBorder(3)));
		setOpaque(true);
		setBackgroundColor(ColorConstants.white);
		setForegroundColor(ColorConstants.black);
		add(new Label(titel));
		// A double click hands the window to the part, which is responsible for removing it.
		addMouseListener(new MouseListener.Stub() {
			@Override
			public void mouseDoubleClicked(final MouseEvent me) {
				part.closeZusatzWindow(DatenFenster.this);
			}
		});
		// The window joins the handle layer before platziere, since platziere translates into the
		// parent's coordinates. That layer is not scaled, so the window keeps its size at any
		// zoom.
		LayerManager.Helper.find(part).getLayer(LayerConstants.HANDLE_LAYER).add(this);
		platziere();
	}

	/**
	 * @return der Edit-Part des Knotens
	 */
	protected AnlagenStatusEditPart getPart() {
		return part;
	}

	/**
	 * Fügt eine Zeile hinzu.
	 *
	 * @param name die Bezeichnung
	 * @param wert der Wert
	 */
	protected void zeile(final String name, final String wert) {
		add(new Label(name + " " + wert));
		// The size is refreshed after every line, so the window grows with its content.
		setSize(getPreferredSize());
	}

	/**
	 * Folgt dem Zoom des Viewers.
	 *
	 * @param zoom der neue Zoom
	 */
	public void zoomChanged(final double zoom) {
		setScale(zoom);
	}

	public double getScale() {
		return scale;
	}

	/**
	 * Setzt den Maßstab der Darstellung, unter der das Fenster steht, und stellt es neu unter die
	 * Figur des Knotens.
	 *
	 * @param scale der Maßstab
	 */
	public void setScale(final double scale) {
		// platziere does not read the stored scale; the position follows the current zoom through
		// the figure translation.
		this.scale = scale;
		platziere();
	}

	private void platziere() {
		// The point is in the node figure's coordinates. It is made absolute and then relative to
		// this window's parent, so it lands under the node at the current zoom.
		final Point p = part.getDatenFensterLocation();
		part.getFigure().translateToAbsolute(p);
		final IFigure parentFigure = getParent();
		// Without a parent the absolute point is used unchanged.
		if (parentFigure != null) {
			parentFigure.translateToRelative(p);
		}
		setLocation(p);
		setSize(getPreferredSize());
	}
}
