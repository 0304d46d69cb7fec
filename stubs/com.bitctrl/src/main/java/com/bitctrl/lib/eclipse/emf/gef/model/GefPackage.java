/* Stand-in for the BitCtrl Eclipse library com.bitctrl.lib.eclipse (stubs/): outside code that no registry serves. */
package com.bitctrl.lib.eclipse.emf.gef.model;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EPackage;

import com.bitctrl.lib.eclipse.emf.gef.model.impl.GefPackageImpl;

/** The EMF model of GEF/Draw2d types: objects with a location or a size, points, dimensions, edit parts. */
public interface GefPackage extends EPackage {
	String eNAME = "gef";
	String eNS_URI = "http://com.bitctrl.lib.eclipse.gef/1.0";
	String eNS_PREFIX = "gef";
	GefPackage eINSTANCE = GefPackageImpl.init();

	int LOCATED = 0;
	int LOCATED__LOCATION = 0;
	int LOCATED_FEATURE_COUNT = 1;
	int SIZED = 1;
	int SIZED__SIZE = 0;
	int SIZED_FEATURE_COUNT = 1;

	EClass getLocated();

	EAttribute getLocated_Location();

	EClass getSized();

	EAttribute getSized_Size();

	EDataType getPoint();

	EDataType getDimension();

	EDataType getPointList();

	EDataType getGraphicalEditPart();

	interface Literals {
		EClass LOCATED = eINSTANCE.getLocated();
		EAttribute LOCATED__LOCATION = eINSTANCE.getLocated_Location();
		EClass SIZED = eINSTANCE.getSized();
		EAttribute SIZED__SIZE = eINSTANCE.getSized_Size();
	}
}
