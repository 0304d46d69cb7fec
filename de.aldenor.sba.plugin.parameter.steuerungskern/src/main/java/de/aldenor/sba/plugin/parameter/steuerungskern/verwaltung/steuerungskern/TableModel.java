package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.steuerungskern;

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
 * 
 * Tabellen-Modell
 *
 */
public class TableModel
extends Observable	// implementiert Beobachtbarkeit
implements Observer {	// implementiert Beobachter
		
	/** Spalte Attribut */
	private Composite _attribut;
	
	/** Spalte Wert */
	private Composite _wert;
	
	
	/**
	 * Tabellen-Modell
	 * @param attribut Spalte Attribut
	 * @param wert Spalte Wert
	 */
	public TableModel(Composite attribut, Composite wert){
		_attribut = attribut;
		_wert = wert;
	}
	

	/**
	 * Liefert die Spalte Attribut
	 * @return Spalte Attribut
	 */
	public Composite getAttribut(){
		return _attribut;
	}
	
	
	/**
	 * Liefert die Spalte Wert
	 * @return Spalte Wert
	 */
	public Composite getWert(){
		return _wert;
	}
	
	
	/**
	 * Setzt die Spalte Wert
	 * @param wert Spalte Wert
	 */
	public void setWert(Composite wert){
		this._wert = wert;
	}
	
	
	/**
	 * Liefert den (String-)Wert für das Attribut
	 * @return (String-)Wert für das Attribut
	 */
	public String getSelectedWert(){
		// Only the first child of the value column is read; it must have at least one child, or
		// indexing throws ArrayIndexOutOfBoundsException.
		Control control = _wert.getChildren()[0];
		if(control instanceof Spinner){
			// Attribut ist Integer-Wert -> es wird ein Spinner angezeigt
			Spinner sp = (Spinner)control;
			int spSel = sp.getSelection();
			return String.valueOf(spSel);
		}
		else if(control instanceof Combo){
			// Attribut ist Zeichenkette (als Enumeration) -> es wird eine Liste angezeigt
			Combo cb = (Combo)control;
			// With no entry selected, getSelectionIndex returns -1 and getItem throws
			// IllegalArgumentException.
			return cb.getItem(cb.getSelectionIndex());
		}
		else if(control instanceof Button){
			// Attribut ist Boolean-Wert -> es wird eine Checkbox angezeigt
			if((control.getStyle() & SWT.CHECK) != 0){
				Button ch = (Button)control;
				boolean chSel = ch.getSelection();
				return String.valueOf(chSel);
			}
		}
		else if(control instanceof Label){
			Label im = (Label)control;
			// A Label keeps its value in getData, not in its text; setSelectedWert stores it
			// there.
			String imSel = (String) im.getData();
			return imSel;
		}
		// Empty string for any other control type, and for non-check buttons.
		return "";
	}
	
	
	/**
	 * Setzt den gegebenen (String-)Wert für das Attribut
	 * @param selWert zu setzender (String-)Wert für das Attribut
	 * @param selImage entsprechendes Bild
	 */
	public void setSelectedWert(String selWert, Image selImage){
		// Same precondition as getSelectedWert: the value column needs a first child.
		Control control = _wert.getChildren()[0];
		if(control instanceof Spinner){
			// Attribut ist ein Integer-Wert -> es wird ein Spinner angezeigt
			Spinner sp = (Spinner)control;
			try{
				// A selWert of null or non-numeric text throws NumberFormatException, which is
				// only printed; the spinner keeps its old value.
				sp.setSelection(Integer.valueOf(selWert));
			}
			catch(NumberFormatException e){
				e.printStackTrace();
			}
		}
		else if(control instanceof Combo){
			// Attribut ist eine Zeichenkette (als Enumeration) -> es wird eine Liste angezeigt
			Combo cb = (Combo)control;
			// If no item equals selWert, the selection stays unchanged. A null selWert throws
			// NullPointerException on equals.
			for(int k = 0; k < cb.getItemCount(); k++)
				if(selWert.equals(cb.getItem(k)))
					cb.select(k);
		}
		else if(control instanceof Button){
			// Attribut ist Boolean-Wert -> es wird eine Checkbox angezeigt
			if((control.getStyle() & SWT.CHECK) != 0){
				Button ch = (Button)control;
				// Boolean.valueOf treats anything but "true" (ignoring case) as false, so a null
				// or unknown value clears the box.
				ch.setSelection(Boolean.valueOf(selWert));
			}
		}
		else if(control instanceof Label){
			Label im = (Label)control;
			im.setData(selWert);
			im.setImage(selImage);
		}
	}


	@Override
	public void update(Observable o, Object arg) {
		// Forwards any change from an observed object to this model's own observers.
		fireEvent();		
	}
	
	
	/**
	 * Feuert das Ereignis
	 */
	public void fireEvent(){
		// Without setChanged, notifyObservers sends nothing.
		setChanged();
		notifyObservers();
	}
	
}
