package de.aldenor.buv.rw.rw.statusleiste;

import de.aldenor.buv.rw.rw.statusleiste.xml.datenstruktur.StatusLeisteVerwaltung;

import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.IStatusLineManager;

/**
 * Zugriff auf die Statusleiste des Rahmenwerks: das Programm setzt ihren Manager, die Plug-ins melden ihre Elemente
 * unter einer Id mit Bezeichnung an; welche davon in welcher Reihenfolge erscheinen, bestimmt die
 * {@link StatusLeisteVerwaltung}.
 */
public class StatusLeisteZugriff {

	private static final StatusLeisteZugriff INSTANZ = new StatusLeisteZugriff();

	private final Map<String, IContributionItem> _elemente = new LinkedHashMap<String, IContributionItem>();

	private final Map<String, String> _bezeichnungen = new LinkedHashMap<String, String>();

	private IStatusLineManager _manager;

	private StatusLeisteZugriff() {
	}

	public static StatusLeisteZugriff getInstanz() {
		return INSTANZ;
	}

	public void setStatusLeistenManager(IStatusLineManager manager) {
		_manager = manager;
	}

	public IStatusLineManager getStatusLeistenManager() {
		return _manager;
	}

	/**
	 * Meldet ein Element der Statusleiste an; es erscheint danach in der Struktur der {@link StatusLeisteVerwaltung}.
	 */
	public synchronized void registriereStatusZeilenElement(String id, String bezeichnung, IContributionItem element) {
		// Registering the same id again replaces the element and the label, but the id keeps its
		// original position in both maps.
		_elemente.put(id, element);
		_bezeichnungen.put(id, bezeichnung);
		// This lock is still held while aktualisieren takes the StatusLeisteVerwaltung lock and
		// calls back into getBezeichnungen.
		StatusLeisteVerwaltung.getInstanz().aktualisieren();
	}

	/** @return das unter der Id angemeldete Element oder <code>null</code> */
	public synchronized IContributionItem getStatusZeilenElement(String id) {
		return _elemente.get(id);
	}

	/** @return Ids und Bezeichnungen aller angemeldeten Elemente, in der Reihenfolge der Anmeldung */
	public synchronized Map<String, String> getBezeichnungen() {
		// Returns a copy, so callers can iterate it without holding this lock.
		return new LinkedHashMap<String, String>(_bezeichnungen);
	}

	/**
	 * Nimmt alle angemeldeten Elemente aus der Statusleiste (sie bleiben angemeldet).
	 */
	public synchronized void entferneAlleStatusZeilenElemente() {
		// Without a manager nothing is removed. Either way the registrations stay in _elemente.
		if(_manager != null) {
			for(IContributionItem element : _elemente.values()) {
				_manager.remove(element);
			}
			// update(true) forces the status line to refresh after all removals.
			_manager.update(true);
		}
	}
}
