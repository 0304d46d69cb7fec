package de.aldenor.buv.plugin.zufahrtsregelung;

import java.util.Observable;

import org.eclipse.swt.widgets.Composite;

/**
 * Zeile der Programmtabelle eines Zuflusses: Bezeichnung, Ein-, Ausschaltwert, Rotschaltzeit und Fahrzeuganzahl.
 * Jede Zelle ist ein Composite, das der Tabelleneditor in die Spalte legt.
 */
public class TableModelZufluss3 extends Observable {

	/** Zelle Bezeichnung */
	private final Composite _bezeichnung;

	/** Zelle Ein */
	private final Composite _ein;

	/** Zelle Aus */
	private final Composite _aus;

	/** Zelle Rot */
	private final Composite _rot;

	/** Zelle Fz */
	private final Composite _fz;

	/**
	 * Konstruktor
	 * 
	 * @param bezeichnung
	 *            Zelle Bezeichnung
	 * @param ein
	 *            Zelle Ein
	 * @param aus
	 *            Zelle Aus
	 * @param rot
	 *            Zelle Rot
	 * @param fz
	 *            Zelle Fz
	 */
	public TableModelZufluss3(Composite bezeichnung, Composite ein, Composite aus, Composite rot, Composite fz) {
		// In setData, Ein and Aus fill UmlaufzeitEin and UmlaufzeitAus and Rot fills
		// Rotschaltzeit, all as unscaled values. Fz fills Fahrzeuganzahl as a scaled value. Each
		// cell needs a Spinner as its first child.
		_bezeichnung = bezeichnung;
		_ein = ein;
		_aus = aus;
		_rot = rot;
		_fz = fz;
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
	 * @return Zelle Rot
	 */
	public Composite getRot() {
		return _rot;
	}

	/**
	 * @return Zelle Fz
	 */
	public Composite getFz() {
		return _fz;
	}
}
