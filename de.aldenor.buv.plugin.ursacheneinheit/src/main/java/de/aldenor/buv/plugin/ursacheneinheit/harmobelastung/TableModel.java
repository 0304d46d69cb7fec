package de.aldenor.buv.plugin.ursacheneinheit.harmobelastung;

import java.util.Observable;
import java.util.Observer;

import org.eclipse.swt.widgets.Composite;

/**
 * TableModel - Wird fuer die Zeilen der Parametertabelle eingesetzt
 *
 */
public class TableModel extends Observable implements Observer
{

	/**
	 * Das Eingabe Panel mit dem Bezeichnung Feld der Zeilen der Parametertabelle
	 */
	private Composite _bezeichnung;

	/**
	 * Das Eingabe Panel mit dem Attribut des Wertfeldes der Zeilen der Parametertabelle
	 */
	private Composite _attribut;

	/**
	 * Das Eingabe Panel mit dem Einheit Feld der Zeilen der Parametertabelle
	 */
	private Composite _einheit;

	/**
	 * Ein TableModel fuer die Parametertabelle
	 *
	 * @param bezeichnung
	 *            Das Panel des Bezeichnung Feldes
	 * @param attribut
	 *            Das Panel des Wertfeldes
	 * @param einheit
	 *            Das Panel des Einheit Feldes
	 */
	public TableModel(final Composite bezeichnung, final Composite attribut, final Composite einheit)
	{
		_bezeichnung = bezeichnung;
		_attribut = attribut;
		_einheit = einheit;
	}

	/**
	 * Gibt das Panel des Bezeichnung Felds zurueck
	 *
	 * @return Die Eingabe Komponente des Bezeichnung Felds
	 */
	public Composite getBezeichnung()
	{
		return _bezeichnung;
	}

	/**
	 * Gibt des Panel des Wertefelds zurueck
	 *
	 * @return Die Eingabe Komponente des Wertefelds
	 */
	public Composite getAttribut()
	{
		return _attribut;
	}

	/**
	 * Gibt das Panel des Einheit Felds zurueck
	 *
	 * @return Die Eingabe Komponente des Einheit Felds
	 */
	public Composite getEinheit()
	{
		return _einheit;
	}

	/**
	 * Reicht eine Aenderung des beobachteten Observables weiter und feuert ein Event
	 */
	public void update(final Observable o, final Object arg)
	{
		fireEvent();
	}

	/**
	 * Feuert ein Event, damit die auf das TabelModel angemeldeten Controler informiert werden
	 */
	public void fireEvent()
	{
		// notifyObservers does nothing unless the changed flag is set. It then clears the flag and
		// passes null as the argument.
		this.setChanged();
		this.notifyObservers();
	}

}
