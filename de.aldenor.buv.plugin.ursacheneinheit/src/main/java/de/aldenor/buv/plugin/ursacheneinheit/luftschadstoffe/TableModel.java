package de.aldenor.buv.plugin.ursacheneinheit.luftschadstoffe;

import java.util.Observable;
import java.util.Observer;

import org.eclipse.swt.widgets.Composite;

/**
 * Model <br> (für die 3-spaltige PPS Tabelle) <br> <br>
 *
 */
public class TableModel
				extends Observable
				implements Observer {


	/**
	 * Composite in der die Attributbezeichnung angezeigt wird.
	 */
	private Composite _bezeichnung;
	/**
	 * Composite in der die Einheit des Attributs angezeigt wird.
	 */
	private Composite _einheit;
	/**
	 * Composite in dem der Wert des Attributs angezeigt wird.
	 */
	private Composite _attribut;



	/**
	 * Konstruktor.
	 *
	 * @param bezeichnung die Attributsbezeichnung
	 * @param attribut    der Wert des Attributs
	 * @param einheit     die Einheit des Attributs
	 */
	public TableModel(Composite bezeichnung, Composite attribut, Composite einheit) {

		this._bezeichnung = bezeichnung;
		this._attribut = attribut;
		this._einheit = einheit;
	}


	/**
	 * Liefert die Attributbezeichnung
	 *
	 * @return die Composite der Attributbezeichnung
	 */
	public Composite getBezeichnung() {
		return _bezeichnung;
	}

	/**
	 * Liefert den Attributwert
	 *
	 * @return die Composite des Attributwerts
	 */
	public Composite getAttribut() {
		return _attribut;
	}



	/**
	 * Liefert die Einheit des Attributs
	 *
	 * @return die Composite der Einheit
	 */
	public Composite getEinheit() {
		return _einheit;
	}


	/**
	 * Any change of an observed object is passed on to this model's own observers, with no
	 * argument.
	 */
	public void update(Observable o, Object arg) {
		fireEvent();
	}

	/**
	 * Benachrichtigt alle Beobachter über eine Änderung.
	 */
	public void fireEvent() {
		// Without setChanged, notifyObservers does nothing. notifyObservers resets the flag
		// afterwards, so every event sets it again.
		setChanged();
		notifyObservers();

	}

}
