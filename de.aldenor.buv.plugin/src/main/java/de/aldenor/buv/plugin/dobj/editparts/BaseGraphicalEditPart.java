package de.aldenor.buv.plugin.dobj.editparts;

import org.eclipse.draw2d.IFigure;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.EditDomain;
import org.eclipse.gef.DefaultEditDomain;
import org.eclipse.gef.editparts.AbstractGraphicalEditPart;
import org.eclipse.gef.editparts.ScalableFreeformRootEditPart;
import org.eclipse.gef.editparts.ScalableRootEditPart;
import org.eclipse.gef.editparts.ZoomManager;

/**
 * Basis der Edit-Parts der Darstellungsobjekte: typisiertes Modell und typisierte Figur; der Edit-Part horcht,
 * solange er aktiv ist, auf Aenderungen seines EMF-Modells und frischt dann seine Darstellung auf.
 *
 * @param <M> der Typ des Modells
 * @param <F> der Typ der Figur
 */
public abstract class BaseGraphicalEditPart<M, F extends IFigure> extends AbstractGraphicalEditPart
		implements Adapter {
	private Notifier target;

	/**
	 * This cast is unchecked. If the factory sets a model that is not an M, the ClassCastException
	 * appears at the caller.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public M getModel() {
		return (M) super.getModel();
	}

	@SuppressWarnings("unchecked")
	@Override
	public F getFigure() {
		return (F) super.getFigure();
	}

	@Override
	protected abstract F createFigure();

	@Override
	protected void createEditPolicies() {
		// keine Richtlinien in der Grundform
	}

	@Override
	public void activate() {
		// The listener is added after super.activate and removed before super.deactivate, so only
		// an active part gets notifications. Only EObject models are observed.
		super.activate();
		if (getModel() instanceof EObject) {
			((EObject) getModel()).eAdapters().add(this);
		}
	}

	@Override
	public void deactivate() {
		if (getModel() instanceof EObject) {
			((EObject) getModel()).eAdapters().remove(this);
		}
		super.deactivate();
	}

	/** Frischt bei jeder Aenderung des Modells die Darstellung auf. */
	@Override
	public void notifyChanged(final Notification notification) {
		// Every notification, for any feature, refreshes only this part's visuals. Children and
		// connections are not refreshed here.
		refreshVisuals();
	}

	@Override
	public Notifier getTarget() {
		return target;
	}

	@Override
	public void setTarget(final Notifier newTarget) {
		target = newTarget;
	}

	/**
	 * Returns false for every type, so a lookup of adapters by type never finds this part.
	 */
	@Override
	public boolean isAdapterForType(final Object type) {
		return false;
	}

	/** @return der Zoom-Manager der Wurzel des Viewers oder <code>null</code> */
	public ZoomManager getZoomManager() {
		// The search order is freeform root, then plain scalable root, then the viewer property
		// keyed by ZoomManager.class.toString(). Returns null if none is found.
		if (getRoot() instanceof ScalableFreeformRootEditPart) {
			return ((ScalableFreeformRootEditPart) getRoot()).getZoomManager();
		}
		if (getRoot() instanceof ScalableRootEditPart) {
			return ((ScalableRootEditPart) getRoot()).getZoomManager();
		}
		return (ZoomManager) getViewer().getProperty(ZoomManager.class.toString());
	}

	/** @return ob der Viewer in einem Editor liegt (Bearbeiten statt nur Anzeigen) */
	public boolean isEditor() {
		// A part counts as being in an editor only when the domain is a DefaultEditDomain with an
		// editor part. In any other domain it counts as display only.
		final EditDomain domain = getViewer().getEditDomain();
		return domain instanceof DefaultEditDomain && ((DefaultEditDomain) domain).getEditorPart() != null;
	}
}
