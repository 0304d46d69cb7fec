/*
 * Holds three composites and acts both as an observer and as an observable, passing every
 * notification it receives on to its own observers.
 */
package de.aldenor.buv.plugin.ursacheneinheit.umfelddaten;

import java.util.Observable;
import java.util.Observer;

import org.eclipse.swt.widgets.Composite;

public class TableModel extends Observable implements Observer{

    private Composite _bezeichnung;
    private Composite _attribut;
    private Composite _einheit;
    
    public TableModel(Composite bezeichnung, Composite attribut , Composite einheit){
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
     * setChanged is needed first, because Observable.notifyObservers does nothing while the
     * changed flag is clear. The call passes null as the argument.
     */
    public void fireEvent() {
        setChanged();
        notifyObservers();
        
    }
}
