/*
 * Root edit part of the diagram: a freeform layer whose only child is the diagram's EditorDoTyp.
 * Its layout policy lets that child be moved or resized through
 * DarstellungsObjektTypSetConstraintCommand and gives it a resize policy with a hotspot. Creation
 * on the root is refused.
 */
package de.aldenor.buv.plugin.doeditor.editparts;

import de.aldenor.buv.plugin.doeditor.commands.DarstellungsObjektTypSetConstraintCommand;
import de.aldenor.buv.plugin.doeditor.editpolicies.ResizableEditPolicyWithHotspot;
import de.aldenor.buv.plugin.doeditor.model.DoEditorDiagramm;
import de.aldenor.buv.plugin.doeditor.model.EditorDoTyp;

import java.util.Collections;
import java.util.List;

import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.FreeformLayer;
import org.eclipse.draw2d.FreeformLayout;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.MarginBorder;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editparts.AbstractGraphicalEditPart;
import org.eclipse.gef.editpolicies.RootComponentEditPolicy;
import org.eclipse.gef.editpolicies.XYLayoutEditPolicy;
import org.eclipse.gef.requests.ChangeBoundsRequest;
import org.eclipse.gef.requests.CreateRequest;

/**
 * Die Wurzel des Darstellungsobjekt-Diagramms
 */
public class DarstellungsObjektTypDiagrammEditPart
	//
	extends AbstractGraphicalEditPart
	//
{
	/**
	 * XY-Layout-Policy für Darstellungsobjekt-Typen
	 */
	private static class DarstellungsobjektTypXYLayoutEditPolicy
		//
		extends XYLayoutEditPolicy
	{
		@Override
		protected Command createChangeConstraintCommand(ChangeBoundsRequest request, EditPart child,
			Object constraint)
		{
			// Only an EditorDoTyp child with a Rectangle constraint gets a command, and the
			// request is passed along with the constraint.
			if(child instanceof EditorDoTypEditPart && constraint instanceof Rectangle) {
				return new DarstellungsObjektTypSetConstraintCommand((EditorDoTyp) child.getModel(),
					request, (Rectangle) constraint);
			}
			return super.createChangeConstraintCommand(request, child, constraint);
		}

		@Override
		protected Command createChangeConstraintCommand(final EditPart child, final Object constraint)
		{
			// The base three-argument variant delegates here, so any other child gets no command
			// and cannot be moved or resized.
			return null;
		}

		@Override
		protected EditPolicy createChildEditPolicy(EditPart child)
		{
			if(child instanceof EditorDoTypEditPart) {
				return new ResizableEditPolicyWithHotspot();
			}
			return super.createChildEditPolicy(child);
		}

		@Override
		protected Command getCreateCommand(CreateRequest request)
		{
			// Nothing can be dropped on the root; shapes are created inside the EditorDoTyp part
			// instead.
			return null;
		}
	}

	/**
	 * Installiert die EditPolicies
	 */
	@Override
	protected void createEditPolicies()
	{
		// Prevents the diagram itself from being deleted.
		installEditPolicy(EditPolicy.COMPONENT_ROLE, new RootComponentEditPolicy());

		// Layout-Vorgaben für die EditParts auf diesem Element
		installEditPolicy(EditPolicy.LAYOUT_ROLE, new DarstellungsobjektTypXYLayoutEditPolicy());
	}

	/**
	 * Liefert das Figure für das Diagramm
	 *
	 * @return {@inheritDoc}
	 */
	@Override
	protected IFigure createFigure()
	{
		// A freeform layer grows with its children. The FreeformLayout places each child by its
		// Rectangle constraint, and the border keeps a 3-pixel margin around the content.
		Figure result = new FreeformLayer();
		result.setBorder(new MarginBorder(3));
		result.setLayoutManager(new FreeformLayout());
		return result;
	}

	/**
	 * Liefert das Model
	 *
	 * @return {@inheritDoc}
	 */
	@Override
	public DoEditorDiagramm getModel()
	{
		return (DoEditorDiagramm) super.getModel();
	}

	/**
	 * Liefert den Darstellungsobjekt-Typen
	 *
	 * @return {@inheritDoc}
	 */
	@Override
	protected List<EditorDoTyp> getModelChildren()
	{
		// Exactly one child, the type held by the diagram; the returned list is immutable.
		return Collections.singletonList(getModel().getDoTyp());
	}
}
