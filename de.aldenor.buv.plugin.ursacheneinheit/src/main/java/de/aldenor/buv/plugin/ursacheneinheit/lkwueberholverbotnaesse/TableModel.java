package de.aldenor.buv.plugin.ursacheneinheit.lkwueberholverbotnaesse;

import java.util.Observable;
import java.util.Observer;

import org.eclipse.swt.widgets.Composite;

/**
 * Holds the three composites of one table row. It passes change notices from any object it
 * observes on to its own observers.
 */
public class TableModel extends Observable implements Observer
{
    private Composite _bezeichnung;
    private Composite _attribut;
    private Composite _einheit;

    
    /**
     * Das Konstruktor.
     * 
     * @param bezeichnung
     *            Das Bezeichnung Objekt
     * @param attribut
     *            Das Attribute Objekt
     * @param einheit
     *            Das Einheit Objekt
     */
    public TableModel(Composite bezeichnung, Composite attribut, Composite einheit) 
    {

        this._bezeichnung = bezeichnung;
        this._attribut = attribut;
        this._einheit = einheit;
    }

    /**
     * Holt und liefert das Bezeichnung Objekt zurück.
     * @return Das Bezeichnung Objekt
     */
    public Composite getBezeichnung()
    {
        return _bezeichnung;
    }

    /**
     * Holt und liefert das Attribute Objekt zurück.
     * @return Das Attribute Objekt 
     */
    public Composite getAttribut()
    {
        return _attribut;
    }

    /**
     * Holt und liefert das Einheit Objekt zurück.
     * @return Das Einheit Objekt
     */
    public Composite getEinheit()
    {
        return _einheit;
    }

    /* (nicht-Javadoc)
     * @see java.util.Observer#update(java.util.Observable, java.lang.Object)
     */
    public void update(Observable o, Object arg)
    {
        // Any change in an observed object is passed on without an argument.
        fireEvent();
    }

    /**
     * Meldet den Observers dass sich der Observable geändert hat.
     */
    public void fireEvent()
    {
        // setChanged must come first; without it notifyObservers informs no one.
        this.setChanged();
        this.notifyObservers();
    }
}
