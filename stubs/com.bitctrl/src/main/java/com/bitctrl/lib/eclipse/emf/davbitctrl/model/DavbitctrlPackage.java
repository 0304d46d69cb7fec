/* Stand-in for the BitCtrl Eclipse library com.bitctrl.lib.eclipse (stubs/): outside code that no registry serves. */
package com.bitctrl.lib.eclipse.emf.davbitctrl.model;

import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EPackage;

import com.bitctrl.lib.eclipse.emf.davbitctrl.model.impl.DavbitctrlPackageImpl;

/** The EMF data types of the function library model: system objects and pictures. */
public interface DavbitctrlPackage extends EPackage {
	String eNAME = "davbitctrl";
	String eNS_URI = "http://com.bitctrl.lib.eclipse.davbitctrl/1.0";
	String eNS_PREFIX = "davbitctrl";
	DavbitctrlPackage eINSTANCE = DavbitctrlPackageImpl.init();

	EDataType getSystemObjekt();

	EDataType getBild();
}
