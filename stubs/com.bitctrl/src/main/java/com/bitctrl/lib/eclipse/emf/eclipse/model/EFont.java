/* Stand-in for the BitCtrl Eclipse library com.bitctrl.lib.eclipse (stubs/): outside code that no registry serves. */
package com.bitctrl.lib.eclipse.emf.eclipse.model;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.graphics.FontData;

/** A font as model object. */
public interface EFont extends EObject {
	FontData getFontData();
}
