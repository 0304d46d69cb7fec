/*
 * Adds a form to a type's form list at the dragged bounds. Execute places and sizes the form once,
 * while redo and undo only add it to the list or remove it, so a redone form keeps the geometry it
 * got the first time.
 */
package de.aldenor.buv.plugin.doeditor.commands;

import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.commands.Command;

import com.bitctrl.lib.eclipse.emf.gef.model.Sized;

import de.aldenor.buv.plugin.doeditor.model.EditorDoTyp;
import de.aldenor.buv.plugin.doeditor.model.VisibleForm;

/**
 * Fuegt einem Darstellungsobjekttyp eine neue Form an der gezogenen Stelle (und in der gezogenen Groesse) hinzu.
 */
public class FormCreateCommand extends Command {
	private final VisibleForm form;
	private final EditorDoTyp typ;
	private final Rectangle bounds;

	public FormCreateCommand(final VisibleForm form, final EditorDoTyp typ, final Rectangle bounds) {
		super("Form anlegen");
		this.form = form;
		this.typ = typ;
		this.bounds = bounds;
	}

	@Override
	public boolean canExecute() {
		return form != null && typ != null && bounds != null;
	}

	@Override
	public void execute() {
		form.setLocation(bounds.getLocation());
		if (form instanceof Sized) {
			final Sized sized = (Sized) form;
			// A plain click gives a zero width or height. The form then keeps any size it already
			// has, and only a form without a size gets 40 by 20. A 100 by 50 drag sets 100 by 50.
			if (bounds.width > 0 && bounds.height > 0) {
				sized.setSize(bounds.getSize());
			} else if (sized.getSize() == null) {
				sized.setSize(new Dimension(40, 20));
			}
		}
		redo();
	}

	@Override
	public void redo() {
		typ.getFormen().add(form);
	}

	@Override
	public void undo() {
		typ.getFormen().remove(form);
	}
}
