/*
 * Holds the three composites of one table row. It acts as both an Observable and an Observer. Any
 * notification from an observed object is passed on to this row's own observers through
 * fireEvent().
 */
package de.aldenor.buv.plugin.ursacheneinheit.lkwueberholverbotbelastung;

import java.util.Observable;
import java.util.Observer;

import org.eclipse.swt.widgets.Composite;

/**
 * Eine Reihe in der Tabelle mit Bezeichnung, Attribut und Einheit.
 */
public class TableModel extends Observable implements Observer {

	private Composite _bezeichnung;
	private Composite _attribut;
	private Composite _einheit;

	public TableModel(Composite bezeichnung, Composite attribut, Composite einheit) {
		super();
		_bezeichnung = bezeichnung;
		_attribut = attribut;
		_einheit = einheit;
	}

	public Composite getBezeichnung() {
		return _bezeichnung;
	}

	public Composite getAttribut() {
		return _attribut;
	}

	public Composite getEinheit() {
		return _einheit;
	}

	@Override
	public void update(Observable o, Object arg) {
		fireEvent();
	}

	/**
	 * setChanged() must come first, because notifyObservers does nothing unless the object is
	 * marked as changed.
	 */
	public void fireEvent() {
		setChanged();
		notifyObservers();
	}

}
