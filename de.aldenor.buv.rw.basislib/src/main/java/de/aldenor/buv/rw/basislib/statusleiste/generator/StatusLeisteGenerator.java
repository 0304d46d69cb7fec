/*
 * Singleton that rebuilds the status line. It goes through the management's "element" children in
 * document order, fetches the registered contribution item for each id, re-adds the item, and
 * finally updates the manager.
 */
package de.aldenor.buv.rw.basislib.statusleiste.generator;

import de.aldenor.buv.rw.rw.statusleiste.StatusLeisteZugriff;
import de.aldenor.buv.rw.rw.statusleiste.xml.datenstruktur.StatusLeisteVerwaltung;

import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.IStatusLineManager;

/**
 * Füllt die Statusleiste mit den angemeldeten Elementen in der Reihenfolge der {@link StatusLeisteVerwaltung}; Elemente,
 * die dort fehlen, werden nicht gezeigt.
 */
public class StatusLeisteGenerator {

	private static final StatusLeisteGenerator INSTANZ = new StatusLeisteGenerator();

	private StatusLeisteGenerator() {
	}

	public static StatusLeisteGenerator getInstanz() {
		return INSTANZ;
	}

	public void generiereStatusLeiste() {
		StatusLeisteZugriff zugriff = StatusLeisteZugriff.getInstanz();
		IStatusLineManager manager = zugriff.getStatusLeistenManager();
		// Without a status-line manager there is nothing to fill.
		if(manager == null) {
			return;
		}
		for(Object kind : StatusLeisteVerwaltung.getInstanz().getWurzel().getChildren("element")) {
			IContributionItem element = zugriff.getStatusZeilenElement(((org.jdom.Element) kind).getAttributeValue("id"));
			if(element != null) {
				// Removing before adding moves an item that is already present to the end, so the
				// listed items end up in XML order. Ids that have no registered item are skipped.
				manager.remove(element);
				manager.add(element);
			}
		}
		manager.update(true);
	}
}
