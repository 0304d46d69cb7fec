/* Stand-in for the BitCtrl Eclipse library com.bitctrl.lib.eclipse (stubs/): outside code that no registry serves. */
package com.bitctrl.lib.eclipse.emf.util;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

import com.bitctrl.lib.eclipse.emf.eclipse.model.Named;

/** Helpers for EMF model objects. */
public final class EmfUtil {
	private EmfUtil() {
	}

	/** A text for a model object: its name (Named or a "name" feature), else its class name; "" for null. */
	public static String getText(final Object object) {
		if (object instanceof Named && ((Named) object).getName() != null) {
			return ((Named) object).getName();
		}
		if (object instanceof EObject) {
			final EObject e = (EObject) object;
			final EStructuralFeature name = e.eClass().getEStructuralFeature("name");
			if (name != null && e.eGet(name) != null) {
				return String.valueOf(e.eGet(name));
			}
			return e.eClass().getName();
		}
		return object == null ? "" : object.toString();
	}
}
