package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.zusammenfassen;

import java.util.Observable;
import java.util.Observer;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Spinner;

/**
 * Klasse zum Organisieren des Verhaltens von Elementen in einer Tabelle
 */
public class TableModel extends Observable implements Observer {
    /**
     * Auswahl eines Schaltgrunds
     */
    private Composite _schaltgrund;
    /**
     * Anzeigeninhalt
     */
    private Composite _x;
    /**
     * Anzeigeninhalt des Vorgängers/Nachfolgers
     */
    private Composite _y;
    /**
     * Anzeigeninhalt, welcher für diese WVZ angefordert werden soll
     */
    private Composite _z;
    /**
     * Auswahlknopf zum Löschen der Zeile, wenn gdw. dieser Auswahlknopf auf active steht 
     */
    private Composite _loeschen;
    
    /**
     * Konstruktor
     * Prinzip der übergebenen Composites:
     * Ihr erstes Kind-Element speichert jeweils den Wert der Zelle.
     * 
     */
    public TableModel(Composite loeschen, Composite schaltgrund, Composite x, Composite y, Composite z) {
        // Each cell composite must have its value control as its first child. The getters and
        // setters only look at getChildren()[0].
        this._loeschen = loeschen;
        this._schaltgrund = schaltgrund;
        this._x = x;
        this._y = y;
        this._z = z;
    }

    /**
     * Gibt den aktuell ausgewählten Wert der Zeile zurück
     * 
     * @return der aktuell ausgewählte Wert der Zeile
     */
    public String getSelectedLoeschen() {
        return this.getSelectedWert(_loeschen);
    }
    
    /**
     * Gibt den aktuell ausgewählten Wert des Schaltgrunds zurück
     * 
     * @return der aktuell ausgewählte Wert des Schaltgrunds
     */
    public String getSelectedSchaltgrund() {
        return getSelectedWert(_schaltgrund);
    }

    /**
     * Gibt den aktuell ausgewählten Wert des X zurück
     * 
     * @return der aktuell ausgewählte Wert des X
     */
    public String getSelectedX() {
        return getSelectedWert(_x);
    }

    /**
     * Gibt den aktuell ausgewählten Wert des Y zurück
     * 
     * @return der aktuell ausgewählte Wert des Y
     */
    public String getSelectedY() {
        return getSelectedWert(_y);
    }

    /**
     * Gibt den aktuell ausgewählten Wert des Z zurück
     * 
     * @return der aktuell ausgewählte Wert des Z
     */
    public String getSelectedZ() {
        return getSelectedWert(_z);
    }
    
    /**
     * Setzt den aktuell ausgewählten Wert der Zeile
     * 
     * @param selWert wird gesetzt
     */
    public void setSelectedLoeschen(String selWert) {
        // Text cells are set with a string and a null image; image cells (X, Y, Z) with an image
        // and the value they already hold.
        setSelectedWert(_loeschen, selWert, null);
    }
    
    /**
     * Setzt den aktuell ausgewählten Wert des Schaltgrunds
     * 
     * @param selWert wird gesetzt
     */
    public void setSelectedSchaltgrund(String selWert) {
        setSelectedWert(_schaltgrund, selWert, null);
    }

    /**
     * Setzt den aktuell ausgewählten Wert des X
     * 
     * @param selWert wird gesetzt
     */
    public void setSelectedX(Image selWert) {
        setSelectedWert(_x, getSelectedX(), selWert);
    }

    /**
     * Setzt den aktuell ausgewählten Wert des Y
     * 
     * @param selWert wird gesetzt
     */
    public void setSelectedY(Image selWert) {
        setSelectedWert(_y, getSelectedY(), selWert);
    }

    /**
     * Setzt den aktuell ausgewählten Wert des Z
     * 
     * @param selWert wird gesetzt
     */
    public void setSelectedZ(Image selWert) {
        setSelectedWert(_z, getSelectedZ(), selWert);
    }

    /**
     * Gibt den aktuell ausgewählten Wert des Composites zurück
     * 
     * @param c
     *            das Composite, deren ausgewählter Wert zurückgegeben werden
     *            soll
     * @return der ausgewählte Wert
     */
    public String getSelectedWert(Composite c) {
        // A composite without children makes this index access fail.
        Control control = c.getChildren()[0];
        if (control instanceof Spinner) {
            Spinner sp = (Spinner) control;
            int spSel = sp.getSelection();
            return String.valueOf(spSel);
        }
        else if (control instanceof Combo) {
            Combo cb = (Combo) control;
            return cb.getSelectionIndex() < 0 ? "" : cb.getItem(cb.getSelectionIndex());
        }
        else if (control instanceof Button) {
            // Only check buttons return their state as "true" or "false". Other buttons fall
            // through and return an empty string.
            if ((control.getStyle() & SWT.CHECK) != 0) {
                Button ch = (Button) control;
                boolean chSel = ch.getSelection();
                return String.valueOf(chSel);
            }
        }
        else if (control instanceof Label) {
            Label im = (Label) control;
            // For image cells the value is the string stored as the label's data, not the image.
            String imSel = (String)im.getData();
            return imSel;
        }
        // An empty string stands for a control type that is not handled here.
        return "";

    }

    /**
     * Setzt den aktuell ausgewählten Wert des übergebenen Composites
     * 
     * @param c das Composite, dessen ausgewählter Wert gesetzt werden soll
     * @param selWert der ausgewählte Wert
     * @param selImage das Image, falls ein Image gesetzt werden soll
     */
    public void setSelectedWert(Composite c, String selWert, Image selImage) {
        Control control = c.getChildren()[0];
        if (control instanceof Spinner) {
            Spinner sp = (Spinner) control;
            try {
                // A value that is not a number is printed to the error stream, and the spinner
                // keeps its old value.
                sp.setSelection(Integer.valueOf(selWert));
            }
            catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        else if (control instanceof Combo) {
            Combo cb = (Combo) control;
            // If the value is not among the items, the old selection stays. If it appears more
            // than once, the last match is selected.
            for (int k = 0; k < cb.getItemCount(); k++) 
                if (selWert.equals(cb.getItem(k)))
                    cb.select(k);
        }
        else if (control instanceof Button) {
            if ((control.getStyle() & SWT.CHECK) != 0) {
                Button ch = (Button) control;
                // Any text other than "true" (ignoring case) unchecks the box.
                ch.setSelection(Boolean.valueOf(selWert));
            }
        }
        else if (control instanceof Label) {
            Label im = (Label) control;
            // setSelectedX/Y/Z pass the label's current data as the text, so it is kept while its
            // image is set.
            im.setData(selWert);
            im.setImage(selImage);
        }
        
    }

    /**
     * Leitet Änderungen beobachteter Objekte an die eigenen Beobachter weiter
     */
    @Override
    public void update(Observable o, Object arg) {
        // Changes in an observed row are passed on as this model's own change, without the
        // original source or argument.
        fireEvent();
    }

    /**
     * Diese Methode wird beim jedem Verändern eines Composites aufgerufen
     */
    public void fireEvent() {
        // setChanged must come before notifyObservers; otherwise Observable does not notify
        // anyone.
        setChanged();
        notifyObservers();
    }

    /**
     * Gibt das Composite Schaltgrund zurück
     * @return Das Composite Schaltgrund
     */
    public Composite getSchaltgrund() {
        return this._schaltgrund;
    }

    /**
     * Setzt das Composite Schaltgrund
     * @param schaltgrund das Composite Schaltgrund
     */
    public void setSchaltgrund(Composite schaltgrund) {
        this._schaltgrund = schaltgrund;
    }

    /**
     * Gibt das Composite X zurück
     * @return Das Composite X
     */
    public Composite getX() {
        return this._x;
    }

    /**
     * Setzt das Composite X
     * @param x Das Composite X
     */
    public void setX(Composite x) {
        this._x = x;
    }

    /**
     * Gibt das Composite Y zurück
     * @return Das Composite Y
     */
    public Composite getY() {
        return this._y;
    }

    /**
     * Setzt das Composite Y
     * @param y Das Composite Y
     */
    public void setY(Composite y) {
        this._y = y;
    }

    /**
     * Gibt das Composite Z zurück
     * @return Das Composite Z
     */
    public Composite getZ() {
        return this._z;
    }

    /**
     * Setzt das Composite Z
     * @param z Das Composite Z
     */
    public void setZ(Composite z) {
        this._z = z;
    }

    /**
     * Gibt das Composite Loeschen zurück
     * @return Das Composite Loeschen
     */
	public Composite getLoeschen() {
		return this._loeschen;
	}
}
