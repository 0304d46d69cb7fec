package de.aldenor.buv.plugin.ursacheneinheit.messquerschnitte;

import java.util.Observable;
import java.util.Observer;

import org.eclipse.swt.widgets.Composite;

/**
 * Klasse verwaltet Tabellenelemente
 * 
 *
 */
public class TableModel extends Observable implements Observer {

	private Composite _bezeichnung;

	private Composite _attribut;

	private Composite _einheit;

	/**
	 * Konstruktor dieser Klasse
	 * @param bezeichnung  Composite Bezeichnung
	 * @param attribut  Composite Attribut
	 * @param einheit  Composite Einheit
	 */
	public TableModel(Composite bezeichnung, Composite attribut,
			Composite einheit) {
		_bezeichnung = bezeichnung;
		_attribut = attribut;
		_einheit = einheit;
	}

	/**
	 * 
	 * @return  Composite Bezeichnung
	 */
	public Composite getBezeichnung() {
		return _bezeichnung;
	}

	/**
	 * 
	 * @return  Composite Attribut
	 */
	public Composite getAttribut() {
		return _attribut;
	}

	/**
	 * 
	 * @return  Composite Einheit
	 */
	public Composite getEinheit() {
		return _einheit;
	}

	/**
	 * Relays a change of an observed object to its own observers and drops the argument.
	 */
	@Override
	public void update(Observable o, Object arg) {
		fireEvent();

	}

	public void fireEvent() {
		// Without setChanged() notifyObservers() would notify no one.
		setChanged();
		notifyObservers();
	}
}
