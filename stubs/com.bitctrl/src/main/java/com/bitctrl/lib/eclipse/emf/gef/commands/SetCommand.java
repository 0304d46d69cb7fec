/* Stand-in for the BitCtrl Eclipse library com.bitctrl.lib.eclipse (stubs/): outside code that no registry serves. */
package com.bitctrl.lib.eclipse.emf.gef.commands;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gef.commands.Command;

/** A GEF command that sets a feature of a model object; undo restores the old value or unset state. */
public class SetCommand extends Command {
	protected final EObject owner;
	protected final EStructuralFeature feature;
	private final Object value;
	private final boolean unset;
	private Object oldValue;
	private boolean wasSet;

	public SetCommand(final EObject owner, final EStructuralFeature feature, final Object value) {
		this(owner, feature, value, false);
	}

	SetCommand(final EObject owner, final EStructuralFeature feature, final Object value, final boolean unset) {
		super(feature.getName());
		this.owner = owner;
		this.feature = feature;
		this.value = value;
		this.unset = unset;
	}

	@Override
	public boolean canExecute() {
		return owner != null && feature.isChangeable() && owner.eClass().getEAllStructuralFeatures().contains(feature);
	}

	@Override
	public void execute() {
		wasSet = owner.eIsSet(feature);
		oldValue = owner.eGet(feature);
		redo();
	}

	@Override
	public void redo() {
		if (unset) {
			owner.eUnset(feature);
		} else {
			owner.eSet(feature, value);
		}
	}

	@Override
	public void undo() {
		if (wasSet) {
			owner.eSet(feature, oldValue);
		} else {
			owner.eUnset(feature);
		}
	}
}
