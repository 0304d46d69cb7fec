package de.aldenor.buv.rw.basislib.berechtigung;

/**
 * Eine berechtigungspflichtige Funktion der Oberfläche (z. B. eine Schaltfläche), unter ihrem Namen in den
 * Berechtigungsparametern genannt.
 */
public class OberflaechenFunktion {

	private final String _funktionsName;

	private final IOberflaechenBerechtigungZuhoerer _zuhoerer;

	private final String _gruppe;

	/**
	 * @param funktionsName
	 *            Name der Funktion in den Berechtigungsparametern
	 * @param zuhoerer
	 *            erfährt das Ergebnis jeder Prüfung der Funktion (darf <code>null</code> sein)
	 * @param gruppe
	 *            Gruppe, über die mehrere Funktionen gemeinsam geprüft werden
	 * @param bezeichnung
	 *            Bezeichnung für den Benutzer (hier nicht gebraucht)
	 */
	public OberflaechenFunktion(String funktionsName, IOberflaechenBerechtigungZuhoerer zuhoerer, String gruppe, String bezeichnung) {
		// bezeichnung is not stored and cannot be read back.
		_funktionsName = funktionsName;
		_zuhoerer = zuhoerer;
		_gruppe = gruppe;
	}

	public String getFunktionsName() {
		return _funktionsName;
	}

	public IOberflaechenBerechtigungZuhoerer getZuhoerer() {
		return _zuhoerer;
	}

	/**
	 * May be null; such a function is never reached by a group check.
	 */
	public String getGruppe() {
		return _gruppe;
	}
}
