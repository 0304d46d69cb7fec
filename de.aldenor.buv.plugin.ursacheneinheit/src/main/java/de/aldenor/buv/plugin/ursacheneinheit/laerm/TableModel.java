/*
 * Holds the three widgets of one table row (label, value, unit) and passes on every notification
 * from an object it observes to its own observers through fireEvent.
 */
package de.aldenor.buv.plugin.ursacheneinheit.laerm;

import java.util.Observable;
import java.util.Observer;

import org.eclipse.swt.widgets.Composite;

public class TableModel extends Observable implements Observer
{

	private Composite _bezeichnung;

	private Composite _attribut;

	private Composite _einheit;

	public TableModel(Composite bezeichnung, Composite attribut,Composite einheit)
	{
		this._bezeichnung = bezeichnung;
		this._attribut = attribut;
		this._einheit = einheit;
	}

	public Composite getBezeichnung()
	{
		return _bezeichnung;
	}
    public Composite getAttribut()
    {
        return _attribut;
    }
    public Composite getEinheit()
    {
        return _einheit;
    }

    public void update(Observable o, Object arg)
    {
        fireEvent();

    }

    /**
     * setChanged must come first, because java.util.Observable only notifies observers while the
     * changed flag is set.
     */
    public void fireEvent()
    {
        setChanged();

        notifyObservers();
    }

	
}
