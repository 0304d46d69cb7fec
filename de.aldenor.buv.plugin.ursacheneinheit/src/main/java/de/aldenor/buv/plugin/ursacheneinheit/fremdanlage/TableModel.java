/*
 * Holds the three cell composites of one table row: designation, attribute and unit. It relays
 * change notifications. As an Observer of some data source, it passes each update on to its own
 * observers through fireEvent.
 */
package de.aldenor.buv.plugin.ursacheneinheit.fremdanlage;

import java.util.Observable;
import java.util.Observer;

import org.eclipse.swt.widgets.Composite;

public class TableModel
extends Observable
implements Observer{
  
private Composite _bezeichnung;
private Composite _attribut;
private Composite _einheit;


public TableModel(Composite bezeichnung,Composite attribut, Composite einheit){
  _bezeichnung=bezeichnung;
  _attribut=attribut;
  _einheit=einheit;
}

public Composite getBezeichnung(){
  return _bezeichnung;
}

public Composite getAttribut(){
  return _attribut;
}

public Composite getEinheit(){
  return _einheit;
}
/**
 * Methode, welche außerhalb der Klasse bei Datenupdate benutzt wird.
 * @see java.util.Observer#update(java.util.Observable, java.lang.Object)
 */
public void update(Observable o, Object arg) {
  // The received argument is dropped, so observers are notified with a null argument.
  fireEvent();
}

public void fireEvent() {
  // notifyObservers does nothing unless the changed flag is set first, so these two calls must
  // stay in this order.
  setChanged();
  notifyObservers();
}

}
