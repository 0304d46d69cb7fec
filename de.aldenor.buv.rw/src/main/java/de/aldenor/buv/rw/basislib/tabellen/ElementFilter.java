package de.aldenor.buv.rw.basislib.tabellen;

import java.util.LinkedList;

/**
 * Ein benannter Tabellenfilter aus regulären Ausdrücken je Spalte, wie ihn {@link XmlFilterVerwaltung} speichert.
 */
public class ElementFilter {

	private final int _id;

	private String _bezeichnung;

	private final LinkedList<ElementRegEx> _regex = new LinkedList<ElementRegEx>();

	public ElementFilter(final int id, final String bezeichnung) {
		_id = id;
		_bezeichnung = bezeichnung;
	}

	public int getId() {
		return _id;
	}

	public String getBezeichnung() {
		return _bezeichnung;
	}

	public void setBezeichnung(final String bezeichnung) {
		_bezeichnung = bezeichnung;
	}

	public void addRegEx(final ElementRegEx regEx) {
		_regex.add(regEx);
	}

	/**
	 * @return die Ausdrücke in der Reihenfolge ihres Hinzufügens (die Liste des Filters selbst)
	 */
	public LinkedList<ElementRegEx> getRegex() {
		// Returns the live list, so callers that change it change this filter.
		return _regex;
	}

	/**
	 * @return die kleinste Nummer, die noch kein Ausdruck dieses Filters trägt
	 */
	public int bestimmeNaechsteFreieIdRegEx() {
		// The scan restarts after each hit, so ids in any order work: ids {1, 0, 3} give 2. The
		// cost grows quadratically with the number of expressions.
		int id = 0;
		boolean belegt = true;
		while (belegt) {
			belegt = false;
			for (final ElementRegEx r : _regex) {
				if (r.getId() == id) {
					belegt = true;
					id++;
					break;
				}
			}
		}
		return id;
	}
}
