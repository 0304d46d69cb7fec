/* Stand-in for the BitCtrl Eclipse library com.bitctrl.lib.eclipse (stubs/): outside code that no registry serves. */
package com.bitctrl.lib.eclipse.emf.dav.model;

import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EPackage;

import com.bitctrl.lib.eclipse.emf.dav.model.impl.DavPackageImpl;

/** The EMF data types of the DaV client: system objects and their types. */
public interface DavPackage extends EPackage {
	String eNAME = "dav";
	String eNS_URI = "http://com.bitctrl.lib.eclipse.dav/1.0";
	String eNS_PREFIX = "dav";
	DavPackage eINSTANCE = DavPackageImpl.init();

	EDataType getSystemObject();

	EDataType getSystemObjectType();
}
