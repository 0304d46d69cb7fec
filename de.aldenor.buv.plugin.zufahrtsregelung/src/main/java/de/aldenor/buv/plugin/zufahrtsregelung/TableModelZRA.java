package de.aldenor.buv.plugin.zufahrtsregelung;

import java.util.Observable;

import org.eclipse.swt.widgets.Composite;

/**
 * Zeile einer Parametertabelle der ZRA: Attribut und Wert.
 * Jede Zelle ist ein Composite, das der Tabelleneditor in die Spalte legt.
 */
public class TableModelZRA extends Observable {

	/** Zelle Attribut */
	private final Composite _attribut;

	/** Zelle Wert */
	private final Composite _wert;

	/**
	 * Konstruktor
	 * 
	 * @param attribut
	 *            Zelle Attribut
	 * @param wert
	 *            Zelle Wert
	 */
	public TableModelZRA(Composite attribut, Composite wert) {
		// Both cells are kept as passed. The getters return these same widgets, so callers read
		// the current widget state, not a copy taken at construction.
		_attribut = attribut;
		_wert = wert;
	}

	/**
	 * @return Zelle Attribut
	 */
	public Composite getAttribut() {
		return _attribut;
	}

	/**
	 * @return Zelle Wert
	 */
	public Composite getWert() {
		return _wert;
	}
}
