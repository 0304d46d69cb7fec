package de.aldenor.buv.plugin.ursacheneinheit.harmogeschwdiff;

import java.util.Observable;
import java.util.Observer;

import org.eclipse.swt.widgets.Composite;

/**
 * Zu einer Tabellenzeile (Parameter) gehöriges Modell
 */
public class TableModel extends Observable implements Observer{
	
	/**
	 * Text der ersten Spalte
	 */
	private Composite _bezeichnung;
	
	/**
	 * Text der zweiten Spalte
	 */
	private Composite _attribut;
	
	/**
	 * Text der dritten Spalte
	 */
	private Composite _einheit; 
	
	/**
	 * Konstruktor des TableModels
	 * Erzeugt die Objekte für die Zeilen mit Übergabe der Modellattributen
	 * @param bezeichnung - Bezeichnung
	 * @param attribut - Attribut
	 * @param einheit - Einheit
	 */
	public TableModel(Composite bezeichnung, Composite attribut, Composite einheit){
		this._bezeichnung = bezeichnung;
		this._attribut = attribut;
		this._einheit = einheit;
	}
	
	/**
	 * Getter für die Bezeichnung
	 * @return Bezeichnung
	 */
	public Composite getBezeichnung(){
		return this._bezeichnung;
	}
	
	/**
	 * Getter für das Composite
	 * @return Composite
	 */
	public Composite getAttribut(){
		return this._attribut;
	}
	
	/**
	 * Getter für die Einheit
	 * @return Einheit
	 */
	public Composite getEinheit(){
		return this._einheit;
	}

	/**
	 * Every change of an observed object is passed on to this model's own observers.
	 */
	public void update(Observable o, Object arg) {
		this.fireEvent();
	}
	
	/**
	 * interne Methode um die gebundene Tabelle zu uopdaten
	 */
	public void fireEvent(){
		// java.util.Observable notifies nobody unless the changed flag is set first;
		// notifyObservers passes null as the argument.
		setChanged();
    	//Notify all the listeners
    	notifyObservers();
	}
}
