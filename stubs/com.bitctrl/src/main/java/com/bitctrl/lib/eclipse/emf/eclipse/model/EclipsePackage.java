/* Stand-in for the BitCtrl Eclipse library com.bitctrl.lib.eclipse (stubs/): outside code that no registry serves. */
package com.bitctrl.lib.eclipse.emf.eclipse.model;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;

import com.bitctrl.lib.eclipse.emf.eclipse.model.impl.EclipsePackageImpl;

/** The EMF model of Eclipse types: named objects, key/value pairs, colours, fonts, lines, alignments. */
public interface EclipsePackage extends EPackage {
	String eNAME = "eclipse";
	String eNS_URI = "http://com.bitctrl.lib.eclipse/1.0";
	String eNS_PREFIX = "eclipse";
	EclipsePackage eINSTANCE = EclipsePackageImpl.init();

	int NAMED = 0;
	int NAMED__NAME = 0;
	int NAMED_FEATURE_COUNT = 1;
	int TUPEL = 1;
	int ECOLOR = 2;
	int EFONT = 3;
	int ELINE_ATTRIBUTES = 4;

	EClass getNamed();

	EAttribute getNamed_Name();

	EClass getTupel();

	EClass getEColor();

	EClass getEFont();

	EClass getELineAttributes();

	EEnum getHorizontalAlignment();

	EEnum getVerticalAlignment();

	EDataType getRGB();

	EDataType getFontData();

	EDataType getImageDescriptor();

	EDataType getIConfigurationElement();

	EclipseFactory getEclipseFactory();

	interface Literals {
		EClass NAMED = eINSTANCE.getNamed();
		EAttribute NAMED__NAME = eINSTANCE.getNamed_Name();
		EClass TUPEL = eINSTANCE.getTupel();
		EClass ECOLOR = eINSTANCE.getEColor();
		EClass EFONT = eINSTANCE.getEFont();
		EClass ELINE_ATTRIBUTES = eINSTANCE.getELineAttributes();
		EEnum HORIZONTAL_ALIGNMENT = eINSTANCE.getHorizontalAlignment();
		EEnum VERTICAL_ALIGNMENT = eINSTANCE.getVerticalAlignment();
		EDataType RGB = eINSTANCE.getRGB();
	}
}
