package de.aldenor.buv.plugin.tkabasis.aktionen;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.jface.action.IAction;

/**
 * Verwaltet die Aktionen eines Teilkonfigurationsassistenten nach ihrer ID.
 */
public class ActionRegistry {

	/** die Aktionen nach ID in der Reihenfolge ihrer Registrierung */
	private final Map<String, IAction> aktionen = new LinkedHashMap<String, IAction>();

	/**
	 * @param action die Aktion, ihre ID muss gesetzt sein
	 */
	public void registerAction(final IAction action) {
		// The ID is the key. Registering a second action with the same ID replaces the first but
		// keeps its original position in the order.
		aktionen.put(action.getId(), action);
	}

	/**
	 * @param id ID der Aktion
	 * @return die Aktion oder {@code null}
	 */
	public IAction getAction(final String id) {
		return aktionen.get(id);
	}

	/**
	 * @return alle Aktionen
	 */
	public Iterator<IAction> getActions() {
		// Iterates in registration order.
		return aktionen.values().iterator();
	}
}
