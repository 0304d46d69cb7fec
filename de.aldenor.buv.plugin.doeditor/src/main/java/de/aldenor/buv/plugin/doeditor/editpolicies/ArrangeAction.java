/*
 * Action that moves the single selected form in the drawing order in one fixed direction. It
 * builds an arrange request carrying the form's edit part and the direction and asks the parent
 * edit part for the command; the action is enabled only when that command exists and can execute.
 */
package de.aldenor.buv.plugin.doeditor.editpolicies;

import java.util.List;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.ui.actions.SelectionAction;
import org.eclipse.ui.IWorkbenchPart;

import de.aldenor.buv.plugin.doeditor.model.VisibleForm;

/**
 * Verschiebt die ausgewaehlte Form in die angegebene Richtung der Zeichenreihenfolge (ueber die
 * {@link ArrangementPolicy} ihres Typs).
 */
public class ArrangeAction extends SelectionAction {
	private final ArrangementDirection richtung;

	public ArrangeAction(final IWorkbenchPart part, final ArrangementDirection richtung) {
		super(part);
		this.richtung = richtung;
		setId(richtung.getActionId());
		setText(richtung.getLabel());
	}

	private Command befehl() {
		final List<?> auswahl = getSelectedObjects();
		// Empty, multiple or non-edit-part selections give no command, which disables the action.
		if (auswahl.size() != 1 || !(auswahl.get(0) instanceof EditPart)) {
			return null;
		}
		final EditPart kind = (EditPart) auswahl.get(0);
		if (!(kind.getModel() instanceof VisibleForm) || kind.getParent() == null) {
			return null;
		}
		final Request request = new Request(ArrangementPolicy.REQ_ARRANGE);
		request.getExtendedData().put(EditPart.class, kind);
		request.getExtendedData().put(ArrangementPolicy.DIRECTION, richtung);
		return kind.getParent().getCommand(request);
	}

	@Override
	protected boolean calculateEnabled() {
		final Command c = befehl();
		return c != null && c.canExecute();
	}

	@Override
	public void run() {
		// The command is built anew on each run, so it reflects the selection at that moment.
		execute(befehl());
	}
}
