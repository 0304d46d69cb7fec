package de.aldenor.buv.plugin.dobj.model;

import org.eclipse.emf.common.util.EList;

/**
 * Ein Darstellungsobjekt, das aus Komponenten besteht.
 *
 * @param <T> der Typ der Komponenten
 * @model interface="true" abstract="true"
 */
public interface DoKompositum<T extends DoKomponente> extends DoKomponente {
	/**
	 * DoModelEditPart shows these as its child edit parts, in list order.
	 */
	EList<T> getKomponenten();
}
