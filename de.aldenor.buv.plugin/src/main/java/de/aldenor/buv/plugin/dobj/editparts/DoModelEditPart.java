package de.aldenor.buv.plugin.dobj.editparts;

import java.util.Collections;
import java.util.List;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.editparts.ZoomListener;
import org.eclipse.gef.editparts.ZoomManager;

import com.bitctrl.lib.eclipse.emf.gef.model.Sized;

import de.aldenor.buv.plugin.dobj.model.DoKompositum;
import de.aldenor.buv.plugin.dobj.model.DoModel;

/**
 * Edit-Part eines Darstellungsobjekts: legt die Figur an die Lage (und Groesse) des Modells, zeigt die
 * Komponenten eines Kompositums als Kinder und folgt dem Zoom.
 *
 * @param <M> der Typ des Modells
 * @param <F> der Typ der Figur
 */
public abstract class DoModelEditPart<M extends DoModel, F extends IFigure> extends BaseGraphicalEditPart<M, F>
		implements ZoomListener {

	@Override
	public void activate() {
		super.activate();
		// The manager may be null, and then the part does not follow zoom changes. The listener is
		// added after activation and removed before deactivation.
		final ZoomManager zoomManager = getZoomManager();
		if (zoomManager != null) {
			zoomManager.addZoomListener(this);
		}
	}

	@Override
	public void deactivate() {
		final ZoomManager zoomManager = getZoomManager();
		if (zoomManager != null) {
			zoomManager.removeZoomListener(this);
		}
		super.deactivate();
	}

	@SuppressWarnings("unchecked")
	@Override
	protected List<?> getModelChildren() {
		// Models that are not composites have no child edit parts. Components appear in list
		// order.
		if (getModel() instanceof DoKompositum) {
			return ((DoKompositum<?>) getModel()).getKomponenten();
		}
		return Collections.EMPTY_LIST;
	}

	@Override
	protected void refreshVisuals() {
		final Point location = getModel().getLocation();
		// Without a location or a graphical parent, no constraint is set and the figure keeps its
		// previous bounds.
		if (location == null || !(getParent() instanceof GraphicalEditPart)) {
			return;
		}
		Dimension size = getModel() instanceof Sized ? ((Sized) getModel()).getSize() : null;
		// A size of -1 by -1 lets the layout use the figure's preferred size. For example,
		// location (10, 20) without a size gives the constraint (10, 20, -1, -1).
		if (size == null) {
			size = new Dimension(-1, -1);
		}
		((GraphicalEditPart) getParent()).setLayoutConstraint(this, getFigure(), new Rectangle(location, size));
	}

	/** Frischt die Darstellung auf, wenn sich der Zoom aendert. */
	@Override
	public void zoomChanged(final double zoom) {
		refreshVisuals();
	}
}
