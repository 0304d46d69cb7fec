package de.aldenor.buv.plugin.darstellung.model;

import org.eclipse.emf.common.util.EList;

import com.bitctrl.lib.eclipse.emf.eclipse.model.Named;

import de.aldenor.buv.plugin.dobj.model.DoModel;

/**
 * Eine Ebene einer Darstellung mit ihren Darstellungsobjekten.
 *
 * @model
 */
public interface Ebene extends Named {
	/**
	 * Contained objects, so each object belongs to at most one Ebene.
	 */
	EList<DoModel> getDoObjekte();

	/** @return die Darstellung, in der die Ebene liegt */
	Darstellung getDarstellung();
}
