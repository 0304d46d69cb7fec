package de.aldenor.buv.plugin.uda.wizards;

import de.aldenor.ibv.uda.uda.data.SkriptZustand;

import org.eclipse.jface.viewers.ArrayContentProvider;

/**
 * Erzeugt die verfügbaren Elemente für die Auswahl des Skriptzustands.
 */
public class UdaSkriptZustandsProvider extends ArrayContentProvider {
	/**
	 * Die Eingabe wird nicht ausgewertet; angeboten werden alle Zustände.
	 */
	@Override
	public Object[] getElements(final Object inputElement) {
		// Offered in enum declaration order.
		return SkriptZustand.values();
	}
}
