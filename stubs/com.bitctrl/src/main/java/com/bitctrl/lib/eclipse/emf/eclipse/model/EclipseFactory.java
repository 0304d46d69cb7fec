/* Stand-in for the BitCtrl Eclipse library com.bitctrl.lib.eclipse (stubs/): outside code that no registry serves. */
package com.bitctrl.lib.eclipse.emf.eclipse.model;

import org.eclipse.emf.ecore.EFactory;

import com.bitctrl.lib.eclipse.emf.eclipse.model.impl.EclipseFactoryImpl;

/** Creates the objects of {@link EclipsePackage} and converts its data types from and to text. */
public interface EclipseFactory extends EFactory {
	EclipseFactory eINSTANCE = EclipseFactoryImpl.init();
}
