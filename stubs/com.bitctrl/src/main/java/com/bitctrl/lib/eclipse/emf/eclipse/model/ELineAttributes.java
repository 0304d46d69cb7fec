/* Stand-in for the BitCtrl Eclipse library com.bitctrl.lib.eclipse (stubs/): outside code that no registry serves. */
package com.bitctrl.lib.eclipse.emf.eclipse.model;

import org.eclipse.emf.ecore.EObject;

/** Line width and SWT line style as model object. */
public interface ELineAttributes extends EObject {
	float getWidth();

	void setWidth(float value);

	int getStyle();

	void setStyle(int value);
}
