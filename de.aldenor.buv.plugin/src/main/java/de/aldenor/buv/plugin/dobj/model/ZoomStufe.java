package de.aldenor.buv.plugin.dobj.model;

import org.eclipse.emf.ecore.EObject;

/**
 * Der Bereich der Zoomstufen, in dem ein Darstellungsobjekttyp sichtbar ist.
 *
 * @model
 */
public interface ZoomStufe extends EObject {
	/**
	 * The lower bound of the visible range. BisLevel is the upper bound.
	 */
	int getVonLevel();

	void setVonLevel(int value);

	int getBisLevel();

	void setBisLevel(int value);
}
