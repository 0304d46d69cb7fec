/*
 * Reads and writes one string value per setting through four SWT containers, looking only at the
 * first child widget of each. Spinners, combos, check buttons and labels are each converted to or
 * from text. The model also acts as an Observer and passes any update on to its own observers
 * through fireEvent. Each container must have at least one child before its value is read or
 * written.
 */
package de.aldenor.buv.plugin.anlagendarstellung.programmtyp;

import java.util.Observable;
import java.util.Observer;

import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;

public class TableModel extends Observable implements Observer {

	/**
	 * Container whose first child holds the value for this setting; the other three fields work
	 * the same way.
	 */
	private Composite _loeschen;
	private Composite _anzeigeTyp;
	private Composite _wvzInhalt;
	private Composite _blinkTakt;

	public TableModel(Composite loeschen, Composite anzeigeTyp,
			Composite wvzInhalt, Composite blinkTakt) {
		_loeschen = loeschen;
		_anzeigeTyp = anzeigeTyp;
		_wvzInhalt = wvzInhalt;
		_blinkTakt = blinkTakt;
	}

	public String  getSelectedLoeschen() {
		return getSelectedWert(_loeschen);
	}

	public void setSelectedLoeschen(String selWert) {
		// Passing a null image means that if the child is a Label, its image is cleared when the
		// value is stored.
		setSelectedWert(_loeschen, selWert, null);
	}

	public String getSelectedWVZInhalt() {
		return getSelectedWert(_wvzInhalt);
	}

	public void setSelectedWVZInhalt(String selWert) {
		setSelectedWert(_wvzInhalt, selWert, null);
	}

	public String  getSelectedAnzeigeTyp() {
		return getSelectedWert(_anzeigeTyp);
	}

	public void setSelectedAnzeigeTyp(String selWert) { 
		setSelectedWert(_anzeigeTyp, selWert, null);
	}

	public String  getSelectedBlinkTakt() {
		return getSelectedWert(_blinkTakt);
	}

	public void setSelectedBlinkTakt(String selWert) {
		setSelectedWert(_blinkTakt, selWert, null);
	}

	/**
	 * Only the first child is checked. A spinner at 5 gives "5", a combo gives the string stored
	 * in its widget data rather than the visible item, and a check button gives "true" or "false".
	 * A label gives its data string. Any other widget, or a button without the CHECK style, yields
	 * "". An empty container throws ArrayIndexOutOfBoundsException.
	 */
	public String getSelectedWert(Composite c) {
		org.eclipse.swt.widgets.Control control = c.getChildren()[0];
		if (control instanceof org.eclipse.swt.widgets.Spinner) {
			org.eclipse.swt.widgets.Spinner sp = (org.eclipse.swt.widgets.Spinner)control;
			int spSel = sp.getSelection();
			return String.valueOf(spSel);
		} else if (control instanceof org.eclipse.swt.widgets.Combo) {
			org.eclipse.swt.widgets.Combo cb = (org.eclipse.swt.widgets.Combo)control;
			String cbSel = (String )cb.getData();
			return cbSel;
		} else if (control instanceof org.eclipse.swt.widgets.Button) {
			if ((control.getStyle() & org.eclipse.swt.SWT.CHECK) != 0) {
				org.eclipse.swt.widgets.Button ch = (org.eclipse.swt.widgets.Button)control;
				boolean chSel = ch.getSelection();
				return String.valueOf(chSel);	
			}
		} else if (control instanceof org.eclipse.swt.widgets.Label) {
			org.eclipse.swt.widgets.Label im = (org.eclipse.swt.widgets.Label)control;
			return (String )im.getData();
		}
		return "";
	}

	/**
	 * A non-numeric text for a spinner prints the stack trace and keeps the old value. For a
	 * combo, every matching item is selected in turn, so the last duplicate wins, and no match
	 * leaves the selection unchanged. A check button becomes true only for "true", ignoring case.
	 * A label stores the text as data and shows selImage.
	 */
	public void setSelectedWert(Composite c, String selWert, Image selImage) {
		org.eclipse.swt.widgets.Control control = c.getChildren()[0];
		if (control instanceof org.eclipse.swt.widgets.Spinner) {
			org.eclipse.swt.widgets.Spinner sp = (org.eclipse.swt.widgets.Spinner )control;
			try {
				sp.setSelection(Integer.valueOf(selWert));
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
			
		} else  if (control instanceof org.eclipse.swt.widgets.Combo) {
			org.eclipse.swt.widgets.Combo cb = (org.eclipse.swt.widgets.Combo)control;
			for(int k=0; k < cb.getItemCount() ; k++) {
				if (selWert.equals(cb.getItem(k))){
					cb.select(k);
				}
			}
			
		} else if (control instanceof org.eclipse.swt.widgets.Button) {
			if ((control.getStyle() & org.eclipse.swt.SWT.CHECK) != 0) {
				org.eclipse.swt.widgets.Button ch = (org.eclipse.swt.widgets.Button )control;
				ch.setSelection(Boolean.valueOf(selWert));	
			}
		} else if (control instanceof org.eclipse.swt.widgets.Label) {
			org.eclipse.swt.widgets.Label im = (org.eclipse.swt.widgets.Label )control;
			im.setData(selWert);
			im.setImage(selImage);
			
		}
	}

	  /* Beobachter aktualisieren */
	  @Override
	  public void update(Observable o, Object arg) {
	    // nun den Event weitergeben und alle Oberservoren benachrichtigen	  
	      fireEvent();
	  }
   	  /**
   	   * notifyObservers does nothing unless setChanged was called first, and it clears the flag
   	   * again.
   	   */
   	  public void fireEvent() {
   		setChanged(); // Änderung des Objekts signalisieren
   		// nun den Event weitergeben und alle Oberservoren benachrichtigen
   		notifyObservers(); 
   	  }

	public Composite getLoeschen() {
		return _loeschen;
	}

	/**
	 * Replacing a container redirects later get and set calls for this setting to the new
	 * container's first child.
	 */
	public void setLoeschen(Composite loeschen) {
		this._loeschen = loeschen;
	}
	
	public Composite getWvzInhalt() {
		return _wvzInhalt;
	}

	public void setWvzInhalt(Composite wvzInhalt) {
		this._wvzInhalt = wvzInhalt;
	}

	public Composite getAnzeigeTyp() {
		return _anzeigeTyp;
	}

	public void setAnzeigeTyp(Composite anzeigeTyp) {
		this._anzeigeTyp = anzeigeTyp;
	}
	
	public Composite getBlinkTakt() {
		return _blinkTakt;
	}

	public void setBlinkTakt(Composite blinkTakt) {
		this._blinkTakt = blinkTakt;
	}


}
