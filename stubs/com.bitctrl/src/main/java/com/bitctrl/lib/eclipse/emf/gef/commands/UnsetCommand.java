/* Stand-in for the BitCtrl Eclipse library com.bitctrl.lib.eclipse (stubs/): outside code that no registry serves. */
package com.bitctrl.lib.eclipse.emf.gef.commands;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/** A GEF command that unsets a feature of a model object; undo restores the old value. */
public class UnsetCommand extends SetCommand {
	public UnsetCommand(final EObject owner, final EStructuralFeature feature) {
		super(owner, feature, null, true);
	}
}
