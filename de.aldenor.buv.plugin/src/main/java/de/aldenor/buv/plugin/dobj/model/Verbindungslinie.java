package de.aldenor.buv.plugin.dobj.model;

import org.eclipse.emf.ecore.EObject;

/**
 * Eine Verbindungslinie von einem Darstellungsobjekt (Quelle) zu einem anderen (Ziel).
 *
 * @model
 */
public interface Verbindungslinie extends EObject {
	/**
	 * DoModel lists such lines as outgoing and incoming connections.
	 */
	DoModel getQuelle();

	void setQuelle(DoModel value);

	DoModel getZiel();

	void setZiel(DoModel value);
}
