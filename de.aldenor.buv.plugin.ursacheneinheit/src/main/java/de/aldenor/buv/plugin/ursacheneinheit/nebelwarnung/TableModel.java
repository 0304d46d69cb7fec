package de.aldenor.buv.plugin.ursacheneinheit.nebelwarnung;

import java.util.Observable;
import java.util.Observer;

import org.eclipse.swt.widgets.Composite;

/**
 * Tablemodel
 */
public class TableModel extends Observable implements Observer {

	/** Bezeichnung */
	private Composite _bezeichnung;

	/** Attribut */
	private Composite _attribut;

	/** Einheit */
	private Composite _einheit;

	/**
	 * Constructor
	 * 
	 */
	public TableModel(final Composite bezeichnung, final Composite attribut, final Composite einheit) {
		_bezeichnung = bezeichnung;
		_attribut = attribut;
		_einheit = einheit;
	}

	/**
	 * Bezeichnung
	 * 
	 * @return bezeichnung
	 */
	public Composite getBezeichnung() {
		return _bezeichnung;
	}

	/**
	 * Attribut
	 * 
	 * @return attribut
	 */
	public Composite getAttribut() {
		return _attribut;
	}

	/**
	 * Einheit
	 * 
	 * @return einheit
	 */
	public Composite getEinheit() {
		return _einheit;
	}

	/**
	 * Fuehrt das Update durch
	 * 
	 * @see java.util.Observer#update(java.util.Observable, java.lang.Object)
	 */
	public void update(final Observable o, final Object arg) {
		// Any change in an observed object is passed on to this model's own observers. The
		// observable and argument are not forwarded.
		fireEvent();
	}

	/**
	 * Benachrichtigt alle Beobachter ueber eine Aenderung.
	 * 
	 */
	public void fireEvent() {

		// Without setChanged(), notifyObservers() does nothing. notifyObservers() clears the flag
		// again afterwards.
		setChanged();
		notifyObservers();

	}
}
