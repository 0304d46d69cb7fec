/*
 * Declares four unsettable settings of the anti-collision algorithm for a display object: whether
 * it is applied, an expansion, a tolerance, and whether only the object's own type is considered.
 * Each setting has a getter and a setter plus unset and isSet, so an explicit value can be told
 * apart from one never given.
 */
package de.aldenor.buv.plugin.dobj.decorator.model;

import org.eclipse.emf.ecore.EObject;

/**
 * Einstellungen des Antikollisionsalgorithmus eines Darstellungsobjekts.
 *
 * @model interface="true" abstract="true"
 */
public interface AntikollisionsalgorithmusDecorator2 extends EObject {
	boolean isAntikollisionsalgorithmusAnwenden();

	void setAntikollisionsalgorithmusAnwenden(boolean value);

	void unsetAntikollisionsalgorithmusAnwenden();

	boolean isSetAntikollisionsalgorithmusAnwenden();

	int getAntikollisionsalgorithmusExpansion();

	void setAntikollisionsalgorithmusExpansion(int value);

	void unsetAntikollisionsalgorithmusExpansion();

	boolean isSetAntikollisionsalgorithmusExpansion();

	int getAntikollisionsalgorithmusToleranz();

	void setAntikollisionsalgorithmusToleranz(int value);

	void unsetAntikollisionsalgorithmusToleranz();

	boolean isSetAntikollisionsalgorithmusToleranz();

	boolean isAntikollisionsalgorithmusNurEigenerTyp();

	void setAntikollisionsalgorithmusNurEigenerTyp(boolean value);

	void unsetAntikollisionsalgorithmusNurEigenerTyp();

	boolean isSetAntikollisionsalgorithmusNurEigenerTyp();
}
