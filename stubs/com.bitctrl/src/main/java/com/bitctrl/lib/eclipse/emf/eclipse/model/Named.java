/* Stand-in for the BitCtrl Eclipse library com.bitctrl.lib.eclipse (stubs/): outside code that no registry serves. */
package com.bitctrl.lib.eclipse.emf.eclipse.model;

import org.eclipse.emf.ecore.EObject;

/** A model object with a name. */
public interface Named extends EObject {
	String getName();

	void setName(String value);
}
