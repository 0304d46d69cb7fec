/*
 * Holds three composites and is both an observer and an observable. Any notification it receives
 * is passed on through fireEvent to its own observers.
 */
package de.aldenor.buv.plugin.ursacheneinheit.externetrigger;

import java.util.Observable;
import java.util.Observer;

import org.eclipse.swt.widgets.Composite;

public class TableModel extends Observable implements Observer {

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

	@Override
	public void update(Observable o, Object arg) {
		fireEvent();		
	}
	
	public void fireEvent(){
		// Without setChanged, notifyObservers would not call any observer.
		this.setChanged();
		this.notifyObservers();		
	}
}
