/*
 * Wraps five SWT composites whose first child control each holds one value, and reads and writes
 * that value as a string whatever kind of control it is. getSelectedWert and setSelectedWert
 * dispatch on the control type: a spinner number, a combo item text, a check button boolean, or a
 * label's data string plus image. The class is both Observable and Observer, so any observable it
 * is registered with triggers fireEvent, which passes the notification on to its own observers
 * without an argument.
 */
package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.ausfallGleichesZeichen;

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

public class TableModel extends Observable implements Observer {

	private Composite _loeschen;
	private Composite _schaltgrund;
	private Composite _x;
	private Composite _y;
	private Composite _anwenden;

	public TableModel(final Composite loeschen, final Composite schaltgrund, final Composite x, final Composite y, final Composite anwenden) {
		_loeschen = loeschen;
		_schaltgrund = schaltgrund;
		_x = x;
		_y = y;
		_anwenden = anwenden;
	}

	public String getSelectedLoeschen() {
		return getSelectedWert(_loeschen);
	}

	public String getSelectedSchaltgrund() {
		return getSelectedWert(_schaltgrund);
	}

	public String getSelectedX() {
		return getSelectedWert(_x);
	}

	public String getSelectedY() {
		return getSelectedWert(_y);
	}

	public String getSelectedAnwenden() {
		return getSelectedWert(_anwenden);
	}
	
	public void setSelectedLoeschen(final String selWert) {
		setSelectedWert(_loeschen, selWert, null);
	}

	public void setSelectedSchaltgrund(final String selWert) {
		setSelectedWert(_schaltgrund, selWert, null);
	}

	/**
	 * Only a Label child uses the image; for other controls the current value is written back, so
	 * nothing visible changes.
	 */
	public void setSelectedX(final Image selImage) {
		setSelectedWert(_x, getSelectedX(), selImage);
	}

	public void setSelectedY(final Image selImage) {
		setSelectedWert(_y, getSelectedY(), selImage);
	}

	public void setSelectedAnwenden(final String selWert) {
		setSelectedWert(_anwenden, selWert, null);
	}

	/**
	 * Only the first child of the composite is examined; a composite without children throws
	 * ArrayIndexOutOfBoundsException here.
	 */
	public String getSelectedWert(final Composite c) {
		final Control control = c.getChildren()[0];
		
        if(control instanceof Spinner) { 
            Spinner sp = (Spinner)control;
            int spSel = sp.getSelection();
            return String.valueOf(spSel);
        } else
        if(control instanceof Combo) { 
            Combo cb = (Combo)control;
            // With no item selected the index is -1 and "" is returned.
            if (cb.getSelectionIndex() < 0) {
                return "";
            }
            return cb.getItem(cb.getSelectionIndex());
        } else
        if(control instanceof Button) { 
        	// Push and radio buttons skip this block and end at the final return with "".
        	if ((((Button)control).getStyle() & SWT.CHECK) != 0) {
	            Button ch = (Button)control;
	            boolean chSel = ch.getSelection();
	            return String.valueOf(chSel);
        	}
        } else
        if(control instanceof Label) { 
            Label im = (Label)control;
            // The label's data must be a String or null; other data types throw
            // ClassCastException, and unset data returns null rather than "".
            String imSel = (String)im.getData();
            return imSel;
        }
		// Reached for non-check buttons and for any control type not handled above.
		return "";
	}

	public void setSelectedWert(final Composite c, final String selWert, final Image selImage) {
		final Control control = c.getChildren()[0];
		
        if(control instanceof Spinner) { 
            Spinner sp = (Spinner)control;
    		try {
				// For example "7" sets the spinner to 7; a non-numeric or null string is only
				// logged and leaves the spinner unchanged.
				sp.setSelection(Integer.valueOf(selWert));
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
        } else
        if(control instanceof Combo) { 
            Combo cb = (Combo)control;
            // Every item equal to selWert is selected in turn, so with duplicate items the last
            // match wins; no match leaves the current selection, and a null selWert throws
            // NullPointerException once the combo has items.
            for(int k=0; k<cb.getItemCount(); k++) {
            	if (selWert.equals(cb.getItem(k))) {
            		cb.select(k);
            	}
            }
        } else
        if(control instanceof Button) { 
        	if ((((Button)control).getStyle() & SWT.CHECK) != 0) {
        		Button ch = (Button)control;
        		// Boolean.valueOf gives true only for "true" in any case; every other string,
        		// including null, unchecks the box.
        		ch.setSelection(Boolean.valueOf(selWert));
        	}
        } else
        if(control instanceof Label) { 
            Label im = (Label)control;
            im.setData(selWert);
            // setSelectedX and setSelectedY pass the label's current data, so it is kept along
            // with the image change.
            im.setImage(selImage);
        }
	}

	/**
	 * Forwards any observed change, dropping the source and the argument.
	 */
	@Override
	public void update(final Observable o, final Object arg) {
		fireEvent();
	}

	public void fireEvent() {
		// notifyObservers does nothing unless the changed flag is set, and it clears the flag
		// again after notifying.
		this.setChanged();
		this.notifyObservers();
	}

	public Composite getSchaltgrund() {
		return _schaltgrund;
	}

	public void setSchaltgrund(final Composite schaltgrund) {
		this._schaltgrund = schaltgrund;
	}

	public Composite getX() {
		return _x;
	}

	public void setX(final Composite x) {
		this._x = x;
	}

	public Composite getY() {
		return _y;
	}

	public void setY(final Composite y) {
		this._y = y;
	}

	public Composite getLoeschen() {
		return _loeschen;
	}

	public Composite getAnwenden() {
		return _anwenden;
	}

	public void setAnwenden(final Composite anwenden) {
		this._anwenden = anwenden;
	}
}
