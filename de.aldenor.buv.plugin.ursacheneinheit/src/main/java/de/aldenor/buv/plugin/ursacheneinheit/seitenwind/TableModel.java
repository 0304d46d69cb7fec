package de.aldenor.buv.plugin.ursacheneinheit.seitenwind;

import java.util.Observable;
import java.util.Observer;

import org.eclipse.swt.widgets.Composite;

/**
 * Diese Klasse erstellt das TabelModel.
 *
 *
 */
public class TableModel
		extends Observable
		implements Observer
{

	/** Composite der Tabellenzeilen-Beschreibung */
	private Composite _bezeichnung;

	/** Composite die Eingabeelemente */
	private Composite _attribut;

	/** Composite der Einheiten */
	private Composite _einheit;

	/**
	 * Konstruktor
	 *
	 * @param bezeichnung
	 *            Zeilen-Beschreibung
	 * @param attribut
	 *            Werte
	 * @param einheit
	 *            entsprechende Einheit
	 */
	public TableModel(Composite bezeichnung, Composite attribut, Composite einheit)
	{
		_bezeichnung = bezeichnung;
		_attribut = attribut;
		_einheit = einheit;
	}

	/**
	 * Zeilen-Beschreibung
	 *
	 * @return Bezeichnung
	 */
	public Composite getBezeichnung()
	{
		return _bezeichnung;
	}

	/**
	 * Werte
	 *
	 * @return Attribut
	 */
	public Composite getAttribut()
	{
		return _attribut;
	}

	/**
	 * Einheit
	 *
	 * @return Einheit
	 */
	public Composite getEinheit()
	{
		return _einheit;
	}

	/** {@inheritDoc} */
	@Override
	public void update(Observable o, Object arg)
	{
		// Any notification from an observed Observable is passed on to this model's own observers,
		// without its argument.
		fireEvent();
	}

	/**
	 * Signalisiert Veraenderung
	 */
	public void fireEvent()
	{
		// Required because notifyObservers() does nothing unless the changed flag is set; the flag
		// is cleared again afterwards.
		setChanged();
		notifyObservers();
	}

}
