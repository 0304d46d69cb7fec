/*
 * Edit part for the EditorDoTyp inside the root diagram; its figure hosts the shape parts built
 * from the type's form list. The nested layout policy turns moves, resizes and palette drops of
 * shapes into form commands, and chooses handle behaviour per shape kind. The part listens to the
 * zoom manager between activate and deactivate. It rebuilds its selection handles after bounds or
 * zoom changes. Model notifications refresh children or visuals, and snapping is assembled on
 * demand from the viewer's ruler, geometry and grid settings.
 */
package de.aldenor.buv.plugin.doeditor.editparts;

import de.aldenor.buv.plugin.dobj.editparts.BaseGraphicalEditPart;
import de.aldenor.buv.plugin.doeditor.commands.FormCreateCommand;
import de.aldenor.buv.plugin.doeditor.commands.FormSetConstraintCommand;
import de.aldenor.buv.plugin.doeditor.editpolicies.ArrangementPolicy;
import de.aldenor.buv.plugin.doeditor.editpolicies.LineNodeHandlesPolicy;
import de.aldenor.buv.plugin.doeditor.figures.DarstellungsobjektTypFigure;
import de.aldenor.buv.plugin.doeditor.model.EditorDoTyp;
import de.aldenor.buv.plugin.doeditor.model.VisibleForm;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.editparts.ZoomListener;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.gef.CompoundSnapToHelper;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.SnapToGeometry;
import org.eclipse.gef.SnapToGrid;
import org.eclipse.gef.SnapToGuides;
import org.eclipse.gef.SnapToHelper;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.NonResizableEditPolicy;
import org.eclipse.gef.editpolicies.ResizableEditPolicy;
import org.eclipse.gef.editpolicies.RootComponentEditPolicy;
import org.eclipse.gef.editpolicies.SnapFeedbackPolicy;
import org.eclipse.gef.editpolicies.XYLayoutEditPolicy;
import org.eclipse.gef.requests.ChangeBoundsRequest;
import org.eclipse.gef.requests.CreateRequest;
import org.eclipse.gef.rulers.RulerProvider;

/**
 * EditPart für die grafische Anzeige des Darstellungsobjekt-Typs im Diagramm.
 */
public class EditorDoTypEditPart
	//
	extends BaseGraphicalEditPart< EditorDoTyp, DarstellungsobjektTypFigure >
	//
	implements ZoomListener
{
	/**
	 * Stellt Regeln bereit, die von event listeners verwendet werden, um festzulegen, wie zu reagieren ist,
	 * wenn mit den in diesem Element enthaltenen EditParts interagiert wird.
	 */
	private class DarstellungsobjektTypXYLayoutEditPolicy
		extends XYLayoutEditPolicy
	{
		@Override
		protected Command createChangeConstraintCommand(final ChangeBoundsRequest request,
			final EditPart child, final Object constraint)
		{
			// Moves and resizes of visible forms become FormSetConstraintCommands, which also
			// receive the current zoom factor.
			if(child instanceof VisibleFormEditPart && constraint instanceof Rectangle) {
				return new FormSetConstraintCommand((VisibleForm) child.getModel(), request,
					(Rectangle) constraint, getZoomManager().getZoom());
			}
			return super.createChangeConstraintCommand(request, child, constraint);
		}

		@Override
		protected Command createChangeConstraintCommand(final EditPart child, final Object constraint)
		{
			// Reached through the base three-argument variant for all other children, which
			// therefore get no command.
			return null;
		}

		@Override
		protected EditPolicy createChildEditPolicy(final EditPart child)
		{
			EditPolicy result;
			// A child matching several tests gets the policy of the first one. Area shapes and
			// text resize freely, polylines get node handles, and other visible forms as well as
			// the embedded and external parts keep their size.
			if(child instanceof FlaechenEditPart || child instanceof TextEditPart) {
				result = new ResizableEditPolicy();
			}
			else if(child instanceof PolylinieEditPart) {
				result = new LineNodeHandlesPolicy();
			}
			else if(child instanceof VisibleFormEditPart) {
				result = new NonResizableEditPolicy();
			}
			else if(child instanceof EmbeddedDOEditPart) {
				result = new NonResizableEditPolicy();
			}
			else if(child instanceof ExternalDOEditPart) {
				result = new NonResizableEditPolicy();
			}
			else {
				result = super.createChildEditPolicy(child);
			}
			return result;
		}

		@Override
		protected Command getCreateCommand(final CreateRequest request)
		{
			// Only a VisibleForm from the palette is created. It is added to this part's
			// EditorDoTyp at the rectangle the layout policy derives from the request; anything
			// else is refused with null.
			final Object newObject = request.getNewObject();

			if(newObject instanceof final VisibleForm visibleForm) {
				return new FormCreateCommand(visibleForm, (EditorDoTyp) getHost().getModel(),
					(Rectangle) getConstraintFor(request));
			}
			return null;
		}
	}

	@Override
	public void activate()
	{
		super.activate();
		// The listener added here is removed in deactivate before the base cleanup, so it is
		// registered exactly while the part is active.
		getZoomManager().addZoomListener(this);
	}

	/**
	 * Erzeugt für dieses EditPart gültige Richtlinien.
	 */
	@Override
	protected void createEditPolicies()
	{
		// Keeps the type from being deleted as a whole.
		installEditPolicy(EditPolicy.COMPONENT_ROLE, new RootComponentEditPolicy());

		// Veranlassen für das Ableiten der Layout-Vorgaben für Darstellungsobjekt-Typen (siehe oben)
		installEditPolicy(EditPolicy.LAYOUT_ROLE, new DarstellungsobjektTypXYLayoutEditPolicy());

		// Draws feedback while a snap helper is in effect during a drag.
		installEditPolicy("Snap Feedback", new SnapFeedbackPolicy());

		// Richtlinen für das Herauf- und Herabstufen eines Elements
		installEditPolicy("Arrangement", new ArrangementPolicy());
	}

	@Override
	protected DarstellungsobjektTypFigure createFigure()
	{
		DarstellungsobjektTypFigure result = new DarstellungsobjektTypFigure();
		Point location = getModel().getLocation();
		// A type without a location is placed at (30, 30), and that point is written back to the
		// model so refreshVisuals later finds one.
		if(location == null) {
			location = new Point(30, 30);
			getModel().setLocation(location);
		}
		result.setBounds(new Rectangle(location, getModel().getSize()));
		return result;
	}

	@Override
	public void deactivate()
	{
		getZoomManager().removeZoomListener(this);

		super.deactivate();
	}

	@Override
	public Object getAdapter(final Class adapter)
	{
		// Snapping is offered only in editor mode and is built from viewer properties; an unset
		// property counts as off.
		if(SnapToHelper.class.equals(adapter) && isEditor()) {
			final List<SnapToHelper> snapStrategies = new ArrayList<>();
			Boolean val = (Boolean) getViewer().getProperty(RulerProvider.PROPERTY_RULER_VISIBILITY);
			if(val != null && val) {
				snapStrategies.add(new SnapToGuides(this));
			}

			val = (Boolean) getViewer().getProperty(SnapToGeometry.PROPERTY_SNAP_ENABLED);
			if(val != null && val) {
				snapStrategies.add(new SnapToGeometry(this));
			}

			val = (Boolean) getViewer().getProperty(SnapToGrid.PROPERTY_GRID_ENABLED);

			if(val != null && val) {
				snapStrategies.add(new SnapToGrid(this));
			}

			// No helper yields null, so no snapping happens. A single helper is returned as is,
			// and several are combined in the order guides, geometry, grid. Example: rulers
			// visible and grid enabled give a list of two, which is wrapped in a
			// CompoundSnapToHelper.
			if(snapStrategies.isEmpty()) {
				return null;
			}
			if(snapStrategies.size() == 1) {
				return snapStrategies.get(0);
			}

			final SnapToHelper ss[] = new SnapToHelper[snapStrategies.size()];
			for(int i = 0; i < snapStrategies.size(); i++) {
				ss[i] = snapStrategies.get(i);
			}
			return new CompoundSnapToHelper(ss);
		}
		return super.getAdapter(adapter);

	}

	/**
	 * Liefert die Zeichenfläche, auf der die Kinder dieses EditParts abgebildet werden
	 *
	 * @return {@inheritDoc}
	 */
	@Override
	public IFigure getContentPane()
	{
		// Child figures go into the figure's contents pane, not the outer figure.
		return getFigure().getContentsPane();
	}

	@Override
	public DarstellungsobjektTypFigure getFigure()
	{
		return super.getFigure();
	}

	/**
	 * Darstellungsobjekt-Typen haben als Kinder Formen.
	 *
	 * @return {@inheritDoc}
	 */
	@Override
	protected List<VisibleForm> getModelChildren()
	{
		// The list order becomes the order of the child figures, and draw2d paints later figures
		// over earlier ones.
		return getModel().getFormen();
	}

	/**
	 * Reagiert auf Änderungen am Modell des Darstellungsobjekt-Typs
	 */
	@Override
	public void notifyChanged(final Notification notification)
	{
		// Any list change, including MOVE for reordering, rebuilds the children. For SET, feature
		// IDs 1, 2 and 4 refresh the visuals and 5 rebuilds the selection handles. Other SET
		// features and other event types are ignored.
		int type = notification.getEventType();
		int featureID = notification.getFeatureID(EditorDoTyp.class);
		switch(type) {
			case Notification.ADD:
			case Notification.MOVE:
			case Notification.ADD_MANY:
			case Notification.REMOVE:
			case Notification.REMOVE_MANY:
				refreshChildren();
				break;
			case Notification.SET:

				switch(featureID) {
					case 1:
					case 2:
					case 4:
						refreshVisuals();
						break;
					case 5:
						// Switching to none and back to primary drops the old selection handles
						// and creates new ones.
						setSelected(SELECTED_NONE);
						setSelected(SELECTED_PRIMARY);
						break;


				}
				break;
		}
	}

	@Override
	protected void refreshVisuals()
	{
		// Location and size from the model become this part's layout constraint in the parent. A
		// selected part then gets new handles that match the new bounds.
		Rectangle bounds = new Rectangle(getModel().getLocation(), getModel().getSize());
		((GraphicalEditPart) getParent()).setLayoutConstraint(this, getFigure(), bounds);
		if(getSelected() != EditPart.SELECTED_NONE) {
			setSelected(SELECTED_NONE);
			setSelected(SELECTED_PRIMARY);
		}
	}

	@Override
	public void zoomChanged(final double zoom)
	{
		// Handles are rebuilt only when the part is selected, so that they match the new zoom.
		if(getSelected() != EditPart.SELECTED_NONE) {
			setSelected(SELECTED_NONE);
			setSelected(SELECTED_PRIMARY);
		}
	}
}
