/*
 * Keeps three Composite references fixed at construction and forwards notifications: any update
 * from an observed Observable is re-sent to this model's own observers without an argument.
 */
package de.aldenor.buv.plugin.ursacheneinheit.langsamefahrzeuge;

import java.util.Observable;
import java.util.Observer;

import org.eclipse.swt.widgets.Composite;

public class TableModel extends Observable implements Observer {

private Composite _bezeichnung;
private Composite _attribut;
private Composite _einheit;

	public TableModel(Composite bezeichnung, Composite attribut, Composite einheit){
		
		this._bezeichnung = bezeichnung;
		this._attribut = attribut;
		this._einheit = einheit;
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
    * setChanged is required because Observable.notifyObservers does nothing unless the changed
    * flag is set.
    */
   public void fireEvent(){
	   setChanged();
	   notifyObservers();
   }
}
