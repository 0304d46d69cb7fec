package de.aldenor.buv.plugin.ursacheneinheit.seitenstreifenfreigabebelegung;

import java.util.Observable;
import java.util.Observer;

import org.eclipse.swt.widgets.Composite;

/**
 * Implementierung des Modells für einen Tabelleneintrag
 */
public class TableModel extends Observable implements Observer {

	/**
	 * Model for one table row. Any change it observes is passed on to its own observers.
	 */
	private Composite _bezeichnung;

	private Composite _attribut;

	private Composite _einheit;

	public TableModel(final Composite bezeichnung, final Composite attribut, final Composite einheit) {
		this._bezeichnung = bezeichnung;
		this._attribut = attribut;
		this._einheit = einheit;
	}

	/**
	 * @return Gibt das Composite der Bezeichnung zurueck.
	 */
	public Composite getBezeichnung() {
		return this._bezeichnung;
	}

	/**
	 * @return Gibt das Composite des Attributes zurueck.
	 */
	public Composite getAttribut() {
		return this._attribut;
	}

	/**
	 * @return Gibt das Composite der Einheit zurueck.
	 */
	public Composite getEinheit() {
		return this._einheit;
	}

	/*
	 * @see java.util.Observer#update(java.util.Observable, java.lang.Object)
	 */
	public void update(final Observable o, final Object arg) {
		// Forwards without an argument, so observers receive null as arg.
		fireEvent();
	}

	/**
	 * Erzeugt ein Event und notified die Observer.
	 */
	public void fireEvent() {
		// Without setChanged, notifyObservers would not notify anyone.
		setChanged();
		notifyObservers();
	}
}
