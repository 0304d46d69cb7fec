package de.aldenor.buv.plugin.darstellung.model;

import org.eclipse.emf.common.util.EList;

import com.bitctrl.lib.eclipse.emf.eclipse.model.Named;

import de.aldenor.buv.plugin.dobj.model.DoModel;

/**
 * Eine Spalte einer stilisierten Darstellung mit ihren Darstellungsobjekten.
 *
 * @model
 */
public interface DarstellungsSpalte extends Named {
	/**
	 * Only references: the objects themselves stay contained in an Ebene.
	 */
	EList<DoModel> getDoObjekte();
}
