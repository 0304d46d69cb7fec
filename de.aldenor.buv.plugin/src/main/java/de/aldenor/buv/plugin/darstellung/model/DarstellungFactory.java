/*
 * Declares the factory for the package's concrete model classes; eINSTANCE comes from
 * DarstellungFactoryImpl.init.
 */
package de.aldenor.buv.plugin.darstellung.model;

import org.eclipse.emf.ecore.EFactory;

import de.aldenor.buv.plugin.darstellung.model.impl.DarstellungFactoryImpl;

/**
 * Die Fabrik des Pakets {@link DarstellungPackage}.
 */
public interface DarstellungFactory extends EFactory {
	DarstellungFactory eINSTANCE = DarstellungFactoryImpl.init();

	Ansicht createAnsicht();

	Ebene createEbene();

	StilisierteDarstellung createStilisierteDarstellung();

	DarstellungsSpalte createDarstellungsSpalte();

	DarstellungPackage getDarstellungPackage();
}
