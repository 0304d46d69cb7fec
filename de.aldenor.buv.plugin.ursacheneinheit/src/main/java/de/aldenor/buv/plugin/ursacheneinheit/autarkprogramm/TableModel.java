/*
 * Bundles three composites and relays change notifications: as an Observer of other Observables it
 * re-notifies its own observers, without an argument, on every update it receives.
 */
package de.aldenor.buv.plugin.ursacheneinheit.autarkprogramm;

import java.util.Observable;
import java.util.Observer;

import org.eclipse.swt.widgets.Composite;

public class TableModel extends Observable implements Observer {
    
    private Composite _objekt;
    private Composite _reaktion;
    private Composite _modus;
    
    public TableModel(Composite objekt, Composite reaktion, Composite modus){
        _objekt = objekt;
        _reaktion = reaktion;
        _modus = modus;
    }
    
    public Composite getObjekt() {
        return _objekt;
    }
    
    public Composite getReaktion() {
        return _reaktion;
    }
    
    public Composite getModus(){
        return _modus;
    }

    public void update(Observable o, Object arg) {
        fireEvent();
    }
    
    public void fireEvent() {
        // Observable only notifies when the changed flag is set, and notifyObservers clears it
        // again.
        setChanged();
        notifyObservers();
    }
}
