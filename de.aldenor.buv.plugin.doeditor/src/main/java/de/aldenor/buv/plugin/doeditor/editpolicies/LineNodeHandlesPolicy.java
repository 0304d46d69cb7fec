/*
 * Selection policy for line figures: keeps the standard non-resizable selection handles and, when
 * the figure is a Polyline, adds one small move handle on each of its points. Figures that are not
 * polylines get only the standard handles.
 */
package de.aldenor.buv.plugin.doeditor.editpolicies;

import java.util.List;

import org.eclipse.draw2d.Polyline;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.editpolicies.NonResizableEditPolicy;
import org.eclipse.gef.handles.MoveHandle;
import org.eclipse.gef.handles.MoveHandleLocator;

/**
 * Auswahl eines Linienzugs: verschiebbar, mit einem Griff an jedem Knoten des Linienzugs.
 */
public class LineNodeHandlesPolicy extends NonResizableEditPolicy {

	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	protected List createSelectionHandles() {
		final List handles = super.createSelectionHandles();
		final GraphicalEditPart host = (GraphicalEditPart) getHost();
		if (host.getFigure() instanceof Polyline) {
			final Polyline linie = (Polyline) host.getFigure();
			for (int i = 0; i < linie.getPoints().size(); i++) {
				// The point is read once here, so each handle sits where its node was when the
				// handles were created.
				final Point knoten = linie.getPoints().getPoint(i);
				final MoveHandle griff = new MoveHandle(host, new MoveHandleLocator(linie) {
					@Override
					public void relocate(final org.eclipse.draw2d.IFigure target) {
						final Point p = knoten.getCopy();
						// Going through absolute coordinates maps the node from the line's
						// coordinate space into the handle's; the 7×7 box spans p-3 to p+3,
						// centred on the node.
						linie.translateToAbsolute(p);
						target.translateToRelative(p);
						target.setBounds(new org.eclipse.draw2d.geometry.Rectangle(p.x - 3, p.y - 3, 7, 7));
					}
				});
				handles.add(griff);
			}
		}
		return handles;
	}
}
