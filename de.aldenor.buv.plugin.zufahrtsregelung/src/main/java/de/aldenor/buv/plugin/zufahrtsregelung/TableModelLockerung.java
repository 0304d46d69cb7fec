package de.aldenor.buv.plugin.zufahrtsregelung;

import java.util.Observable;

import org.eclipse.swt.widgets.Composite;

/**
 * Zeile der Programmtabelle der Lockerung: Bezeichnung, Rotschaltzeit und Fahrzeuganzahl für Ein, Aus und Lockerung, Einheit.
 * Jede Zelle ist ein Composite, das der Tabelleneditor in die Spalte legt.
 */
public class TableModelLockerung extends Observable {

	/** Zelle Bezeichnung */
	private final Composite _bezeichnung;

	/** Zelle Ein */
	private final Composite _ein;

	/** Zelle Fz1 */
	private final Composite _fz1;

	/** Zelle Aus */
	private final Composite _aus;

	/** Zelle Fz2 */
	private final Composite _fz2;

	/** Zelle Rot */
	private final Composite _rot;

	/** Zelle Fz3 */
	private final Composite _fz3;

	/** Zelle Einheit */
	private final Composite _einheit;

	/**
	 * Konstruktor
	 * 
	 * @param bezeichnung
	 *            Zelle Bezeichnung
	 * @param ein
	 *            Zelle Ein
	 * @param fz1
	 *            Zelle Fz1
	 * @param aus
	 *            Zelle Aus
	 * @param fz2
	 *            Zelle Fz2
	 * @param rot
	 *            Zelle Rot
	 * @param fz3
	 *            Zelle Fz3
	 * @param einheit
	 *            Zelle Einheit
	 */
	public TableModelLockerung(Composite bezeichnung, Composite ein, Composite fz1, Composite aus, Composite fz2, Composite rot, Composite fz3, Composite einheit) {
		// Each cell is stored as passed, without a null check. Ein pairs with Fz1, Aus with Fz2
		// and Rot with Fz3. All parameters are Composites, so swapping two still compiles but puts
		// a value in the wrong column.
		_bezeichnung = bezeichnung;
		_ein = ein;
		_fz1 = fz1;
		_aus = aus;
		_fz2 = fz2;
		_rot = rot;
		_fz3 = fz3;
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
	 * @return Zelle Fz1
	 */
	public Composite getFz1() {
		return _fz1;
	}

	/**
	 * @return Zelle Aus
	 */
	public Composite getAus() {
		return _aus;
	}

	/**
	 * @return Zelle Fz2
	 */
	public Composite getFz2() {
		return _fz2;
	}

	/**
	 * @return Zelle Rot
	 */
	public Composite getRot() {
		return _rot;
	}

	/**
	 * @return Zelle Fz3
	 */
	public Composite getFz3() {
		return _fz3;
	}

	/**
	 * @return Zelle Einheit
	 */
	public Composite getEinheit() {
		return _einheit;
	}
}
