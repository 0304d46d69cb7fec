package de.aldenor.buv.plugin.ursacheneinheit.abstandswarnung1;

import java.util.Observable;
import java.util.Observer;

import org.eclipse.swt.widgets.Composite;

/**
 * Tabellenmodel für das Algorithmusautomatikprogramm
 */
public class TableModel extends Observable implements Observer {

	/**
	 * Bezeichnungscomposite
	 */
	private Composite _bezeichnung; 

	/**
	 * Attributcomposite
	 */
	private Composite _attribut;

	/**
	 * Einheitencomposite
	 */
	private Composite _einheit;

	/**
	 * Konstruktur
	 * 
	 * @param bezeichnung
	 *            Bezeichnungscomposite
	 * @param attribut
	 *            Attributscomposite
	 * @param einheit
	 *            Einheitencomposite
	 */
	public TableModel(final Composite bezeichnung, final Composite attribut,
			final Composite einheit) {
		_bezeichnung = bezeichnung;
		_attribut = attribut;
		_einheit = einheit;
	}

	/**
	 * holt den Bezeichnunsgcomposite
	 * 
	 * @return den Bezeichnungscomposite
	 */
	public Composite getBezeichnung() {
		return _bezeichnung;
	}

	/**
	 * holt den Attributcomposite
	 * 
	 * @return den Attributscomposite
	 */
	public Composite getAttribut() {
		return _attribut;
	}

	/**
	 * holt den Einheitcomposite
	 * 
	 * @return den den Einheitencomposite
	 */
	public Composite getEinheit() {
		return _einheit;
	}

	/**
	 * aktualisiert alle Daten bei Aufruf
	 */
	@Override
	public void update(final Observable o, final Object arg) {
		// Passes a change from any observed object on to this model's own observers, ignoring the
		// argument.
		fireEvent();
	}

	/**
	 * löst ein Event einer Änderung aus
	 */
	public void fireEvent() {
		// setChanged is required. Without it, notifyObservers does nothing and the flag is cleared
		// after notifying.
		super.setChanged();
		notifyObservers();
	}
}
