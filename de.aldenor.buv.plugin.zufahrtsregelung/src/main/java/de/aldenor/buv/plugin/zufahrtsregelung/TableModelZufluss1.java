package de.aldenor.buv.plugin.zufahrtsregelung;

import java.util.Observable;

import org.eclipse.swt.widgets.Composite;

/**
 * Zeile einer Parametertabelle eines Zuflusses: Attribut, Ein-, Auswert und Einheit.
 * Jede Zelle ist ein Composite, das der Tabelleneditor in die Spalte legt.
 */
public class TableModelZufluss1 extends Observable {

	/** Zelle Bezeichnung */
	private final Composite _bezeichnung;

	/** Zelle Ein */
	private final Composite _ein;

	/** Zelle Aus */
	private final Composite _aus;

	/** Zelle Einheit */
	private final Composite _einheit;

	/**
	 * Konstruktor
	 * 
	 * @param bezeichnung
	 *            Zelle Bezeichnung
	 * @param ein
	 *            Zelle Ein
	 * @param aus
	 *            Zelle Aus
	 * @param einheit
	 *            Zelle Einheit
	 */
	public TableModelZufluss1(Composite bezeichnung, Composite ein, Composite aus, Composite einheit) {
		// ZufahrtsregelungZuflussViewParameter.setData expects the first child of the Ein cell to
		// be a Spinner in rows 0 to 5 and a Combo in rows 6 and 7. It reads the Aus cell only in
		// rows 0 and 1.
		_bezeichnung = bezeichnung;
		_ein = ein;
		_aus = aus;
		_einheit = einheit;
	}

	/**
	 * @return Zelle Bezeichnung
	 */
	public Composite getBezeichnung() {
		return _bezeichnung;
	}

	/**
	 * @return Zelle Ein
	 */
	public Composite getEin() {
		return _ein;
	}

	/**
	 * @return Zelle Aus
	 */
	public Composite getAus() {
		return _aus;
	}

	/**
	 * @return Zelle Einheit
	 */
	public Composite getEinheit() {
		return _einheit;
	}
}
