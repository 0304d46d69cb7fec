package de.aldenor.buv.plugin.dobj.model;

import org.eclipse.emf.ecore.EObject;

/**
 * Eine Komponente eines Kompositums von Darstellungsobjekten, erkennbar an ihrer Komponenten-ID.
 *
 * @model
 */
public interface DoKomponente extends EObject {
	/**
	 * Identifies the component within its composite.
	 */
	long getKomponentenId();

	void setKomponentenId(long value);
}
