/*
 * Selection policy for a display object type: the usual resize handles plus, when the type has a
 * hotspot, one extra handle marking it. The hotspot is treated as an offset from the figure's
 * top-left corner.
 */
package de.aldenor.buv.plugin.doeditor.editpolicies;

import java.util.List;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.editpolicies.ResizableEditPolicy;
import org.eclipse.gef.handles.MoveHandle;
import org.eclipse.gef.handles.MoveHandleLocator;

import de.aldenor.buv.plugin.doeditor.model.EditorDoTyp;

/**
 * Auswahl eines Darstellungsobjekttyps: in der Groesse aenderbar, mit einem Griff an seinem Bezugspunkt.
 */
public class ResizableEditPolicyWithHotspot extends ResizableEditPolicy {

	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	protected List createSelectionHandles() {
		final List handles = super.createSelectionHandles();
		final GraphicalEditPart host = (GraphicalEditPart) getHost();
		final Point hotspot = ((EditorDoTyp) host.getModel()).getHotspot();
		if (hotspot != null) {
			final IFigure figur = host.getFigure();
			handles.add(new MoveHandle(host, new MoveHandleLocator(figur) {
				@Override
				public void relocate(final IFigure target) {
					// getTopLeft yields a new point, so translating it leaves the bounds
					// untouched; bounds at (10,20) with hotspot (5,5) give (15,25).
					final Point p = figur.getBounds().getTopLeft().translate(hotspot);
					figur.translateToAbsolute(p);
					target.translateToRelative(p);
					// The 9×9 box runs from p-4 to p+4, centred on the hotspot and larger than the
					// 7×7 line node handles.
					target.setBounds(new Rectangle(p.x - 4, p.y - 4, 9, 9));
				}
			}));
		}
		return handles;
	}
}
