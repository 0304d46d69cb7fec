/*
 * EMF factory of the dobj package. eINSTANCE is set when the interface is first initialized, and
 * DarstellungExtensionPoint uses it to create a ConfiguratedDoTyp when an element names no type
 * class.
 */
package de.aldenor.buv.plugin.dobj.model;

import org.eclipse.emf.ecore.EFactory;

import de.aldenor.buv.plugin.dobj.model.impl.DobjFactoryImpl;
import de.aldenor.sys.funclib.bitctrl.modell.SystemObjekt;

/**
 * Die Fabrik des Pakets {@link DobjPackage}.
 */
public interface DobjFactory extends EFactory {
	DobjFactory eINSTANCE = DobjFactoryImpl.init();

	DoModel createDoModel();

	ConfiguratedDoTyp createConfiguratedDoTyp();

	<T extends SystemObjekt> BitCtrlDoModel<T> createBitCtrlDoModel();

	DoKomponente createDoKomponente();

	ZoomStufe createZoomStufe();

	DoText createDoText();

	Verbindungslinie createVerbindungslinie();

	DobjPackage getDobjPackage();
}
