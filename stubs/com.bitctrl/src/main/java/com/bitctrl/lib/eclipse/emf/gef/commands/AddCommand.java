/* Stand-in for the BitCtrl Eclipse library com.bitctrl.lib.eclipse (stubs/): outside code that no registry serves. */
package com.bitctrl.lib.eclipse.emf.gef.commands;

import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gef.commands.Command;

/** A GEF command that adds a value to a many-valued feature; undo removes it again. */
public class AddCommand extends Command {
	protected final EObject owner;
	protected final EStructuralFeature feature;
	protected final Object value;

	public AddCommand(final EObject owner, final EStructuralFeature feature, final Object value) {
		super(feature.getName());
		this.owner = owner;
		this.feature = feature;
		this.value = value;
	}

	@SuppressWarnings("unchecked")
	protected List<Object> list() {
		return (List<Object>) owner.eGet(feature);
	}

	@Override
	public boolean canExecute() {
		return owner != null && feature.isMany() && feature.isChangeable();
	}

	@Override
	public void execute() {
		list().add(value);
	}

	@Override
	public void undo() {
		list().remove(value);
	}
}
