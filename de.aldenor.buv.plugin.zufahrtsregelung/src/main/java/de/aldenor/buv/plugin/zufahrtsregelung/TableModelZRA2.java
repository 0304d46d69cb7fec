package de.aldenor.buv.plugin.zufahrtsregelung;

import java.util.Observable;

import org.eclipse.swt.widgets.Composite;

/**
 * Zeile einer Parametertabelle der ZRA mit Aktivierung: Bezeichnung, Attribut (Wert) und Aktiv.
 * Jede Zelle ist ein Composite, das der Tabelleneditor in die Spalte legt.
 */
public class TableModelZRA2 extends Observable {

	/** Zelle Bezeichnung */
	private final Composite _bezeichnung;

	/** Zelle Attribut */
	private final Composite _attribut;

	/** Zelle Aktiv */
	private final Composite _aktiv;

	/**
	 * Konstruktor
	 * 
	 * @param bezeichnung
	 *            Zelle Bezeichnung
	 * @param attribut
	 *            Zelle Attribut
	 * @param aktiv
	 *            Zelle Aktiv
	 */
	public TableModelZRA2(Composite bezeichnung, Composite attribut, Composite aktiv) {
		// Cells are stored as given, without a null check. Each getter hands out the same
		// Composite that the table editor placed, so reading it sees the current user input.
		_bezeichnung = bezeichnung;
		_attribut = attribut;
		_aktiv = aktiv;
	}

	/**
	 * @return Zelle Bezeichnung
	 */
	public Composite getBezeichnung() {
		return _bezeichnung;
	}

	/**
	 * @return Zelle Attribut
	 */
	public Composite getAttribut() {
		return _attribut;
	}

	/**
	 * @return Zelle Aktiv
	 */
	public Composite getAktiv() {
		return _aktiv;
	}
}
