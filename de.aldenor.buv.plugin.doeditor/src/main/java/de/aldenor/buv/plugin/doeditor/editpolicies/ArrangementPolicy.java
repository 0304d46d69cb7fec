package de.aldenor.buv.plugin.doeditor.editpolicies;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.AbstractEditPolicy;

import de.aldenor.buv.plugin.doeditor.model.EditorDoTyp;
import de.aldenor.buv.plugin.doeditor.model.VisibleForm;

/**
 * Verschiebt eine Form (Kind des Typs, an dem die Richtlinie haengt) in der Reihenfolge der Formen.
 */
public class ArrangementPolicy extends AbstractEditPolicy {
	/** Der Typ der Anforderung; die Richtung steht unter {@link #DIRECTION} in ihren Erweiterungsdaten. */
	public static final String REQ_ARRANGE = "arrange";

	/** Der Schluessel der Richtung. */
	public static final String DIRECTION = "direction";

	/** Der Befehl, der eine Form in der Liste ihres Typs verschiebt. */
	private static class ArrangeCommand extends Command {
		private final EditorDoTyp typ;
		private final VisibleForm form;
		private final ArrangementDirection richtung;
		private int alt;

		ArrangeCommand(final EditorDoTyp typ, final VisibleForm form, final ArrangementDirection richtung) {
			super(richtung.getLabel());
			this.typ = typ;
			this.form = form;
			this.richtung = richtung;
		}

		@Override
		public void execute() {
			// The old index is read at execute time, so undo returns the form to the place it held
			// just before this run.
			alt = typ.getFormen().indexOf(form);
			typ.getFormen().move(richtung.ziel(alt, typ.getFormen().size()), form);
		}

		@Override
		public void undo() {
			// Undo is only exact if the list was not changed between execute and undo.
			typ.getFormen().move(alt, form);
		}
	}

	@Override
	public Command getCommand(final Request request) {
		// Other request types get null, so this policy adds nothing to them.
		if (!REQ_ARRANGE.equals(request.getType())) {
			return null;
		}
		// The request must carry the child edit part under EditPart.class and the direction under
		// DIRECTION, as ArrangeAction puts them. The host model must be an EditorDoTyp and the
		// child model a VisibleForm, or the casts fail.
		final EditPart kind = (EditPart) request.getExtendedData().get(EditPart.class);
		return new ArrangeCommand((EditorDoTyp) getHost().getModel(), (VisibleForm) kind.getModel(),
				(ArrangementDirection) request.getExtendedData().get(DIRECTION));
	}
}
