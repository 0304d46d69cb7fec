/*
 * Wraps four composites forming one table row and reads or writes the value of each composite's
 * first child control as a string. Reading and writing dispatch on the control type: spinners as
 * integers, combos by item text, check buttons as true or false, labels through their data object
 * plus an image. The model is an Observable that also observes others, and every update it
 * receives is passed on to its own observers.
 */
package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.entfernungsangaben;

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

public class TableModel extends Observable implements Observer{
	private Composite _loeschen;
	private Composite _von;
	private Composite _bis;
	private Composite _wvzInhalt;


	public TableModel(Composite loeschen, Composite von, Composite bis, Composite wvzInhalt){
		_loeschen = loeschen;
		_von = von;
		_bis = bis;
		_wvzInhalt = wvzInhalt;
	}



	public String getSelectedLoeschen(){
		return getSelectedWert(_loeschen);
	}
	public void setSelectedLoeschen(String selWert){
		setSelectedWert(_loeschen, selWert, null);
	}

	public int getSelectedVon(){
		// Only the first child is read; a composite without children throws
		// ArrayIndexOutOfBoundsException, and a non-spinner child yields 0.
		Control control = _von.getChildren()[0];

		if(control instanceof Spinner){
			Spinner sp = (Spinner)control;
			return sp.getSelection();
		}
		return 0;
	}
	/**
	 * The text must parse as an integer, otherwise setSelectedWert prints the stack trace and
	 * leaves the spinner unchanged.
	 */
	public void setSelectedVon(String selWert){
		setSelectedWert(_von, selWert, null);
	}


	public int getSelectedBis(){
		Control control = _bis.getChildren()[0];

		if(control instanceof Spinner){
			Spinner sp = (Spinner)control;
			return sp.getSelection();
		}

		return 0;
	}
	public void setSelectedBis(String selWert){
		setSelectedWert(_bis, selWert, null);
	}


	public String getSelectedWVZInhalt(){
		return getSelectedWert(_wvzInhalt);
	}
	public void setSelectedWVZInhalt(String selWert){
		setSelectedWert(_wvzInhalt, selWert, null);
	}


	/**
	 * For example, a spinner at 250 gives "250" and a checked check box gives "true"; push buttons
	 * and other controls give an empty string.
	 */
	public String getSelectedWert(Composite c){
		Control control = c.getChildren()[0];


		if(control instanceof Spinner){
			Spinner sp = (Spinner)control;
			int spSel = sp.getSelection();
			return String.valueOf(spSel);
		}
		else if(control instanceof Combo){
			Combo cb = (Combo)control;
			// Requires a selected item: with none, getSelectionIndex is -1 and getItem throws.
			return cb.getItem(cb.getSelectionIndex());
		}
		else if(control instanceof Button){
			if((control.getStyle() & SWT.CHECK) != 0 ){
				Button ch = (Button)control;
				boolean chSel = ch.getSelection();
				return String.valueOf(chSel);
			}
			else{
				return "";
			}
		}
		else if(control instanceof Label) {
			Label im = (Label)control;
			// The value is the string stored as the label's data by setSelectedWert, not its
			// visible text.
			String imSel = (String)im.getData();
			return imSel;
		}

		return "";
	}



	/**
	 * selImage is only used for labels; the wrapper setters pass null, which leaves a label
	 * without an image.
	 */
	public void setSelectedWert(Composite c, String selWert, Image selImage){
		Control control = c.getChildren()[0];

		if(control instanceof Spinner){
			Spinner sp = (Spinner)control;
			try {
				sp.setSelection(Integer.valueOf(selWert));
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}
		else if(control instanceof Combo){
			Combo cb = (Combo)control;
			for(int k=0; k<cb.getItemCount(); k++){
				// Every matching item is selected in turn, so with duplicate texts the last match
				// wins; no match keeps the previous selection.
				if(selWert.equals(cb.getItem(k))){
					cb.select(k);
				}
			}
		}
		else if(control instanceof Button){
			if((control.getStyle() & SWT.CHECK) != 0 ){
				Button ch = (Button)control;
				// Boolean.valueOf treats any text other than "true", ignoring case, as false.
				ch.setSelection(Boolean.valueOf(selWert));
			}
		}
		else if(control instanceof Label) {
			Label im = (Label)control;
			im.setData(selWert);
			im.setImage(selImage);
		}
	}

	@Override
	public void update(Observable o, Object arg) {
		fireEvent();
	}
	public void fireEvent(){
		// notifyObservers does nothing unless the changed flag is set first.
		setChanged();
		notifyObservers();
	}

	public Composite getLoeschen() {
		return _loeschen;
	}
	public void setLoeschen(Composite loeschen) {
		_loeschen = loeschen;
	}
	public Composite getVon() {
		return _von;
	}
	public void setVon(Composite von) {
		_von = von;
	}
	public Composite getBis() {
		return _bis;
	}
	public void setBis(Composite bis) {
		_bis = bis;
	}
	public Composite getWvzInhalt() {
		return _wvzInhalt;
	}
	public void setWvzInhalt(Composite wvzInhalt) {
		_wvzInhalt = wvzInhalt;
	}
}
