/*
 * Holds the composites for a table's label, attribute and unit columns and relays changes: as an
 * Observer, it passes every update it receives on to its own observers.
 */
package de.aldenor.buv.plugin.ursacheneinheit.abstandswarnung2;

import java.util.Observable;
import java.util.Observer;

import org.eclipse.swt.widgets.Composite;

public class TableModel extends Observable
							implements Observer {



	private Composite _bezeichnung;
	
	private Composite _attribut;
	
	private Composite _einheit;
	
	
	
	public TableModel(Composite bezeichnung, Composite attribut,
			Composite einheit) {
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

	public void update(Observable o, Object arg) {
		fireEvent();
	}
	
	/**
	 * setChanged must come first, otherwise notifyObservers notifies no one; the incoming argument
	 * is not forwarded.
	 */
	public void fireEvent() {
		setChanged();
		notifyObservers();
	}
	
	
}
