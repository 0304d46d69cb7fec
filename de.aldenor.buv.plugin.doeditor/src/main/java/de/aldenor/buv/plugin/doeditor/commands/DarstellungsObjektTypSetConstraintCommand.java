/*
 * Moves a diagram type or resizes it as an undoable command, copying both location and size from
 * the rectangle it was built with.
 */
package de.aldenor.buv.plugin.doeditor.commands;

import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.requests.ChangeBoundsRequest;

import de.aldenor.buv.plugin.doeditor.model.EditorDoTyp;

/**
 * Verschiebt einen Darstellungsobjekttyp im Diagramm oder aendert seine Groesse.
 */
public class DarstellungsObjektTypSetConstraintCommand extends Command {
	private final EditorDoTyp typ;
	private final Rectangle bounds;
	private Point alteLage;
	private Dimension alteGroesse;

	public DarstellungsObjektTypSetConstraintCommand(final EditorDoTyp typ, final ChangeBoundsRequest request,
			final Rectangle bounds) {
		super("Darstellungsobjekttyp verschieben");
		this.typ = typ;
		this.bounds = bounds;
	}

	@Override
	public void execute() {
		// Location and size are taken when the command runs, not when it is built, so undo returns
		// to the values that were current at execution.
		alteLage = typ.getLocation();
		alteGroesse = typ.getSize();
		typ.setLocation(bounds.getLocation());
		typ.setSize(bounds.getSize());
	}

	@Override
	public void undo() {
		typ.setLocation(alteLage);
		typ.setSize(alteGroesse);
	}
}
