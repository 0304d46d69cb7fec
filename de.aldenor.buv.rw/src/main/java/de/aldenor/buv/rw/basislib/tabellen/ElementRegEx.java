package de.aldenor.buv.rw.basislib.tabellen;

/**
 * Ein regulärer Ausdruck eines Tabellenfilters: die Spalte (Bezeichnung), auf die er wirkt, und der Ausdruck.
 */
public class ElementRegEx {

	private final int _id;

	private final String _bezeichnung;

	private final String _regEx;

	/**
	 * @param id          Nummer innerhalb des Filters
	 * @param bezeichnung Bezeichnung der Spalte
	 * @param regEx       der Ausdruck, <code>null</code> gilt als leer
	 */
	public ElementRegEx(final int id, final String bezeichnung, final String regEx) {
		_id = id;
		_bezeichnung = bezeichnung;
		// null becomes "", so getRegEx never returns null. The id is not checked for uniqueness
		// within a filter.
		_regEx = regEx == null ? "" : regEx;
	}

	public int getId() {
		return _id;
	}

	public String getBezeichnung() {
		return _bezeichnung;
	}

	public String getRegEx() {
		return _regEx;
	}
}
