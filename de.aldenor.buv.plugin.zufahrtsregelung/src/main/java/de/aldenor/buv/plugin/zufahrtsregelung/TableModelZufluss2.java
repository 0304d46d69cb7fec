package de.aldenor.buv.plugin.zufahrtsregelung;

import java.util.Observable;

import org.eclipse.swt.widgets.Composite;

/**
 * Zeile der Programmtabelle eines Zuflusses mit zwei Programmen: je Programm Bezeichnung, Ein-, Ausschaltwert, Rotschaltzeit und Fahrzeuganzahl.
 * Jede Zelle ist ein Composite, das der Tabelleneditor in die Spalte legt.
 */
public class TableModelZufluss2 extends Observable {

	/** Zelle Bezeichnung1 */
	private final Composite _bezeichnung1;

	/** Zelle Ein1 */
	private final Composite _ein1;

	/** Zelle Aus1 */
	private final Composite _aus1;

	/** Zelle Rot1 */
	private final Composite _rot1;

	/** Zelle Fz1 */
	private final Composite _fz1;

	/** Zelle Bezeichnung2 */
	private final Composite _bezeichnung2;

	/** Zelle Ein2 */
	private final Composite _ein2;

	/** Zelle Aus2 */
	private final Composite _aus2;

	/** Zelle Rot2 */
	private final Composite _rot2;

	/** Zelle Fz2 */
	private final Composite _fz2;

	/**
	 * Konstruktor
	 * 
	 * @param bezeichnung1
	 *            Zelle Bezeichnung1
	 * @param ein1
	 *            Zelle Ein1
	 * @param aus1
	 *            Zelle Aus1
	 * @param rot1
	 *            Zelle Rot1
	 * @param fz1
	 *            Zelle Fz1
	 * @param bezeichnung2
	 *            Zelle Bezeichnung2
	 * @param ein2
	 *            Zelle Ein2
	 * @param aus2
	 *            Zelle Aus2
	 * @param rot2
	 *            Zelle Rot2
	 * @param fz2
	 *            Zelle Fz2
	 */
	public TableModelZufluss2(Composite bezeichnung1, Composite ein1, Composite aus1, Composite rot1, Composite fz1, Composite bezeichnung2, Composite ein2, Composite aus2, Composite rot2, Composite fz2) {
		// setProgrammPrognose writes the cells with suffix 1 to the VerkehrsStärke items and those
		// with suffix 2 to the FahrzeugDichte items. Every Ein, Aus, Rot and Fz cell needs a
		// Spinner as its first child. The Bezeichnung cells are not read there.
		_bezeichnung1 = bezeichnung1;
		_ein1 = ein1;
		_aus1 = aus1;
		_rot1 = rot1;
		_fz1 = fz1;
		_bezeichnung2 = bezeichnung2;
		_ein2 = ein2;
		_aus2 = aus2;
		_rot2 = rot2;
		_fz2 = fz2;
	}

	/**
	 * @return Zelle Bezeichnung1
	 */
	public Composite getBezeichnung1() {
		return _bezeichnung1;
	}

	/**
	 * @return Zelle Ein1
	 */
	public Composite getEin1() {
		return _ein1;
	}

	/**
	 * @return Zelle Aus1
	 */
	public Composite getAus1() {
		return _aus1;
	}

	/**
	 * @return Zelle Rot1
	 */
	public Composite getRot1() {
		return _rot1;
	}

	/**
	 * @return Zelle Fz1
	 */
	public Composite getFz1() {
		return _fz1;
	}

	/**
	 * @return Zelle Bezeichnung2
	 */
	public Composite getBezeichnung2() {
		return _bezeichnung2;
	}

	/**
	 * @return Zelle Ein2
	 */
	public Composite getEin2() {
		return _ein2;
	}

	/**
	 * @return Zelle Aus2
	 */
	public Composite getAus2() {
		return _aus2;
	}

	/**
	 * @return Zelle Rot2
	 */
	public Composite getRot2() {
		return _rot2;
	}

	/**
	 * @return Zelle Fz2
	 */
	public Composite getFz2() {
		return _fz2;
	}
}
