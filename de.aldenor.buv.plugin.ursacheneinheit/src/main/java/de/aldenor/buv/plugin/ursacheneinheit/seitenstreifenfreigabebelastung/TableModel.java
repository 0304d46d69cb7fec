package de.aldenor.buv.plugin.ursacheneinheit.seitenstreifenfreigabebelastung;

import java.util.Observable;
import java.util.Observer;

import org.eclipse.swt.widgets.Composite;

/**
* Model fuer die Tabelle im Ergebnis Panel
* Die View muss vom Model abhaengig sein - d.h. das Model muss die View benachrichtigen, nicht umgekehrt
* Die Observer werden durch das Model mittels fireEvent() ueber Veraenderungen in Kenntnis gesetzt.
*/
public class TableModel extends Observable implements Observer {

	/**
	 * Bezeichnung Composite welches eine Bezeichnung aus dem Ergebnis enthaelt
	 */
	private Composite _bezeichnung;
	
	/**
	 * Bezeichnung Composite welches einen Text aus dem Ergebnis enthaelt
	 */
	private Composite _attribut;
	
	/**
	 * Bezeichnung Composite welches eine Einheit aus dem Ergebnis enthaelt
	 */
	private Composite _einheit;
	
	/**
	 * Konstruktor fuer eine Instanz des TableModel. 
	 * @param bezeichnung Composite welches eine Bezeichnung aus dem Ergebnis enthaelt
	 * @param attribut Composite welches einen Text aus dem Ergebnis enthaelt
	 * @param einheit Composite welches eine Einheit aus dem Ergebnis enthaelt
	 */
	public TableModel(Composite bezeichnung, Composite attribut, Composite einheit) {
		
		_bezeichnung = bezeichnung;
		_attribut = attribut;
		_einheit = einheit;
		
	}

	/**
	 * Gibt das Composite welches die Bezeichnung aus dem Ergebnis enthaelt.
	 * @return Composite, welches die Bezeichnung darstellt
	 */
	public Composite getBezeichnung() {
		return _bezeichnung;
	}

	/**
	 * Gibt das Composite welches den Text aus dem Ergebnis enthaelt.
	 * @return Composite, welches den Text darstellt
	 */
	public Composite getAttribut() {
		return _attribut;
	}

	/**
	 * Gibt das Composite welches die Einheit aus dem Ergebnis enthaelt.
	 * @return Composite, welches die Einheit darstellt
	 */
	public Composite getEinheit() {
		return _einheit;
	}

	/**
	 * Ruft die Update Methode auf.
	 * @param o Object welches die Aenderung durchgefuehrt hat.
	 * @param arg Arguments die fuer die Methode update gebraucht werden.
	 */
	public void update(Observable o, Object arg) {
		// Feuert das Event, gerade aendert sich das Model
		fireEvent();
	}

	/**
	 * Veraenderte das Model und zeigt den zu benachrichtigenden Observer an.
	 */
	public void fireEvent() {
		
		// Observable.notifyObservers does nothing unless the changed flag is set. It clears the
		// flag again after notifying.
		setChanged();
		notifyObservers();
		
	}
	
}
