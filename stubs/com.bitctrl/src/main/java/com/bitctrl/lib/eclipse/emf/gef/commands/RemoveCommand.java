/* Stand-in for the BitCtrl Eclipse library com.bitctrl.lib.eclipse (stubs/): outside code that no registry serves. */
package com.bitctrl.lib.eclipse.emf.gef.commands;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/** A GEF command that removes a value from a many-valued feature; undo puts it back at its place. */
public class RemoveCommand extends AddCommand {
	private int index = -1;

	public RemoveCommand(final EObject owner, final EStructuralFeature feature, final Object value) {
		super(owner, feature, value);
	}

	@Override
	public boolean canExecute() {
		return super.canExecute() && list().contains(value);
	}

	@Override
	public void execute() {
		index = list().indexOf(value);
		if (index >= 0) {
			list().remove(index);
		}
	}

	@Override
	public void undo() {
		if (index >= 0) {
			list().add(index, value);
		}
	}
}
