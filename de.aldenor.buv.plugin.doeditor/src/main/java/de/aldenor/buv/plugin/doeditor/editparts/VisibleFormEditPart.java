/*
 * Base edit part for visible forms: refreshVisuals lets the figure copy the model's values, then
 * places it at the model location through the parent's layout constraint while keeping the
 * figure's size. While active it listens to the viewer's zoom manager and passes each zoom level
 * to the figure's scale. Its component policy deletes a form by removing it from its type's form
 * list and remembers the index for undo.
 */
package de.aldenor.buv.plugin.doeditor.editparts;

import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.editparts.ZoomListener;
import org.eclipse.gef.editparts.ZoomManager;
import org.eclipse.gef.editpolicies.ComponentEditPolicy;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.requests.GroupRequest;

import de.aldenor.buv.plugin.dobj.editparts.BaseGraphicalEditPart;
import de.aldenor.buv.plugin.doeditor.figures.VisibleFormFigure;
import de.aldenor.buv.plugin.doeditor.model.EditorDoTyp;
import de.aldenor.buv.plugin.doeditor.model.VisibleForm;

/**
 * Edit-Part einer sichtbaren Form im Editor: die Figur uebernimmt die Werte des Modells, liegt an dessen Lage und
 * folgt dem Zoom; die Form kann geloescht werden.
 *
 * @param <M> der Typ der Form
 * @param <F> der Typ der Figur
 */
public abstract class VisibleFormEditPart<M extends VisibleForm, F extends VisibleFormFigure>
		extends BaseGraphicalEditPart<M, F> implements ZoomListener {

	@Override
	protected void createEditPolicies() {
		installEditPolicy(EditPolicy.COMPONENT_ROLE, new ComponentEditPolicy() {
			@Override
			protected Command createDeleteCommand(final GroupRequest request) {
				// Form and type are captured when the command is built, so execute and undo work
				// on the same list object.
				final M form = VisibleFormEditPart.this.getModel();
				final EditorDoTyp typ = form.getEditorDoTyp();
				return new Command("Form loeschen") {
					private int index;

					@Override
					public void execute() {
						// The index must be read before removal; undo reinserts the form there, so
						// a form at index 2 of 5 returns to index 2 and keeps its place in the
						// drawing order.
						index = typ.getFormen().indexOf(form);
						typ.getFormen().remove(form);
					}

					@Override
					public void undo() {
						typ.getFormen().add(index, form);
					}
				};
			}
		});
	}

	@Override
	public void activate() {
		super.activate();
		final ZoomManager zoomManager = getZoomManager();
		if (zoomManager != null) {
			zoomManager.addZoomListener(this);
			// The figure receives the current zoom here because the listener only reports later
			// changes.
			getFigure().setScale(zoomManager.getZoom());
		}
	}

	@Override
	public void deactivate() {
		// Unregistering mirrors activate, so the manager stops calling zoomChanged on a
		// deactivated part.
		final ZoomManager zoomManager = getZoomManager();
		if (zoomManager != null) {
			zoomManager.removeZoomListener(this);
		}
		super.deactivate();
	}

	@Override
	protected void refreshVisuals() {
		getFigure().aktualisiereVomModel();
		if (getModel().getLocation() != null && getParent() instanceof GraphicalEditPart) {
			// getCopy leaves the figure's own bounds untouched; only the location is replaced, so
			// the size computed in aktualisiereVomModel is kept.
			final Rectangle bounds = getFigure().getBounds().getCopy().setLocation(getModel().getLocation());
			((GraphicalEditPart) getParent()).setLayoutConstraint(this, getFigure(), bounds);
		}
	}

	@Override
	public void zoomChanged(final double zoom) {
		getFigure().setScale(zoom);
	}
}
