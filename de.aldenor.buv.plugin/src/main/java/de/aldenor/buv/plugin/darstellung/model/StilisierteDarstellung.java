package de.aldenor.buv.plugin.darstellung.model;

import org.eclipse.emf.common.util.EList;

/**
 * Eine nicht massstaebliche Darstellung, deren Objekte in Spalten angeordnet sind.
 *
 * @model
 */
public interface StilisierteDarstellung extends Darstellung {
	/**
	 * Columns are contained and keep their order.
	 */
	EList<DarstellungsSpalte> getSpalten();

	/**
	 * Defaults to false.
	 */
	boolean isSpaltenBorder();

	void setSpaltenBorder(boolean value);
}
