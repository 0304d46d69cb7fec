/*
 * Reads and writes the values shown by a set of SWT widgets as strings, so callers can treat a row
 * of mixed controls as plain values. Each field's composite holds its value widget as its first
 * child, and the per-field accessors pass that widget to the getSelectedWert and setSelectedWert
 * overloads, which act on Spinner, Combo, check Button or Label. The _schaltgruende composite
 * differs: each of its children is a value widget, mapped to an array by position. The class also
 * forwards any change notification from an observed Observable to its own observers.
 */
package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.verschieben;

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
	
	private Composite _richtung;
	
	private Composite _x;
	
	private Composite _schaltgruende;
	
	private Composite _ebene;
	
	private Composite _abhaengigeAnzeigen;

	
	public TableModel(	Composite loeschen,
						Composite schaltgrund,
						Composite richtung,
						Composite x,
						Composite schaltgruende,
						Composite ebene,
						Composite abhaengigeAnzeigen) {
		this._loeschen = loeschen;
		this._schaltgrund = schaltgrund;
		this._richtung = richtung;
		this._x = x;
		this._schaltgruende = schaltgruende;
		this._ebene = ebene;
		this._abhaengigeAnzeigen = abhaengigeAnzeigen;
	}
	
	public String getSelectedLoeschen() {
		return getSelectedWert(_loeschen);
	}
	
	public String getSelectedSchaltgrund() {
		return getSelectedWert(_schaltgrund);
	}

	public String getSelectedRichtung() {
		return getSelectedWert(_richtung);
	}
	
	public String getSelectedX() {
		return getSelectedWert(_x);
	}
	
	/**
	 * Returns one entry per child in child order, so the array can be passed back unchanged to
	 * setSelectedSchaltgruende.
	 */
	public String[] getSelectedSchaltgruende() {
		Control[] controls = _schaltgruende.getChildren();
		String[] selected = new String[controls.length];
		for (int i = 0; i < controls.length; i++) {
			selected[i] = getSelectedWert(controls[i]);
		}
		return selected;
	}

	/**
	 * Unlike the string getters, this returns 0 when the first child is not a Spinner; a Spinner
	 * at 7 yields 7.
	 */
	public int getSelectedEbene() {
		Control control = _ebene.getChildren()[0];
		if (control instanceof Spinner) {
			Spinner sp = (Spinner) control;
			return sp.getSelection();
		}
		return 0;
	}
	
	public String getSelectedAbhaengigeAnzeigen() {
		return getSelectedWert(_abhaengigeAnzeigen);
	}
	
	public void setSelectedEbene(String selWert){
		setSelectedWert(_ebene, selWert, null);
	}
	
	public void setSelectedLoeschen(String selWert){
		setSelectedWert(_loeschen, selWert, null);
	}
	
	public void setSelectedSchaltgrund(String selWert){
		setSelectedWert(_schaltgrund, selWert, null);
	}
	
	public void setSelectedRichtung(String selWert){
		setSelectedWert(_richtung, selWert, null);
	}
	
	public void setSelectedX(Image selImage){
		setSelectedWert(_x, getSelectedX(), selImage);
	}
	
	/**
	 * Child i receives selWert[i], so the array needs at least as many entries as the composite
	 * has children, or indexing fails.
	 */
	public void setSelectedSchaltgruende(String[] selWert) {
		Control[] controls = _schaltgruende.getChildren();
		for (int i = 0; i < controls.length; i++) {
			setSelectedWert(controls[i], selWert[i], null);
		}
	}
	
	public void setSelectedAbhaengeAnzeigen(String selWert){
		setSelectedWert(_abhaengigeAnzeigen, selWert, null);
	}
	
	/**
	 * The composite must have at least one child; an empty one makes the [0] access throw.
	 */
	public String getSelectedWert(Composite c){
		Control control = c.getChildren()[0];		
		return getSelectedWert(control);
	}
	
	public String getSelectedWert(Control control){
		// A Spinner at 3 gives "3", which setSelectedWert parses back to the same selection.
		if (control instanceof Spinner) {
			Spinner sp = (Spinner) control;
			int spSel = sp.getSelection();
			return String.valueOf(spSel);
		}
		else if (control instanceof Combo) {
			Combo cb = (Combo) control;
			// With no item selected getSelectionIndex returns -1 and "" is returned.
			return cb.getSelectionIndex() < 0 ? "" : cb.getItem(cb.getSelectionIndex());
		}
		else if (control instanceof Button) {
			// only check buttons carry a value
			if((control.getStyle() & SWT.CHECK) != 0) {
				Button ch = (Button) control;
				boolean chSel = ch.getSelection();
				return String.valueOf(chSel);	
			}
			else
				return "";
		}
		else if (control instanceof Label) {
			// image labels keep their value in the widget data
			Label im = (Label) control;
			return (String)im.getData();
		}
		else
			return "";
	}
	
	public void setSelectedWert(Composite c, String selWert, Image selImage){
		Control control = c.getChildren()[0];
		setSelectedWert(control, selWert, selImage);
	}
	
	public void setSelectedWert(Control control, String selWert, Image selImage){
		if (control instanceof Spinner) {
			Spinner sp = (Spinner) control;
			// A value that is not an integer, such as "abc", is only printed and leaves the
			// spinner unchanged.
			try {
				sp.setSelection(Integer.valueOf(selWert));
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}	
		}
		else if (control instanceof Combo) {
			Combo cb = (Combo) control;
			// The loop does not stop at a match, so with duplicate items the last equal one is
			// selected; with no match the old selection stays.
			for (int k = 0; k < cb.getItemCount(); k++) {
				if (selWert.equals(cb.getItem(k))) {
					cb.select(k);
				}
			}
		}
		else if (control instanceof Button) {
			if((control.getStyle() & SWT.CHECK) != 0) {
				Button ch = (Button) control;
				// Boolean.valueOf ignores case, so "TRUE" checks the box while any other text,
				// such as "yes", unchecks it.
				ch.setSelection(Boolean.valueOf(selWert));	
			}
		}
		else if (control instanceof Label) {
			Label im = (Label) control;
			// The data string is what getSelectedWert returns for this label; setSelectedX passes
			// the label's current data, so it is kept.
			im.setData(selWert);
			im.setImage(selImage);
			
		}
	}

	/**
	 * Registering this model on other Observables lets listeners subscribe once here and hear
	 * about changes from all of them.
	 */
	@Override
	public void update(Observable o, Object arg) {
		fireEvent();		
	}
	
	public void fireEvent(){
		// notifyObservers does nothing unless the changed flag is set first; it then clears the
		// flag, so each call here yields one notification, sent with a null argument.
		this.setChanged();
		this.notifyObservers();
	}
	
	/*------------------------------------------------------------------------------------------------------------------
	Getter und Setter
	------------------------------------------------------------------------------------------------------------------*/
	
	public Composite getLoeschen() {
		return _loeschen;
	}

	/**
	 * Replacing a composite takes effect on the next get or set call, since every accessor reads
	 * the field afresh.
	 */
	public void setLoeschen(Composite loeschen) {
		this._loeschen = loeschen;
	}

	public Composite getSchaltgrund() {
		return _schaltgrund;
	}

	public void setSchaltgrund(Composite schaltgrund) {
		this._schaltgrund = schaltgrund;
	}

	public Composite getRichtung() {
		return _richtung;
	}

	public void setRichtung(Composite richtung) {
		this._richtung = richtung;
	}

	public Composite getX() {
		return _x;
	}

	public void setX(Composite x) {
		this._x = x;
	}
	
	public Composite getSchaltgruende(){
		return _schaltgruende;
	}
	
	public void setSchaltgruende(Composite schaltgruende){
		this._schaltgruende = schaltgruende;
	}
	
	public Composite getAbhaengigeAnzeigen(){
		return _abhaengigeAnzeigen;
	}
	
	public void setAbhaengigeAnzeigen(Composite abhaengigeAnzeigen){
		this._abhaengigeAnzeigen = abhaengigeAnzeigen;
	}
	
	public Composite getEbene(){
		return _ebene;
	}
	
	public void setEbene(Composite ebene){
		this._ebene = ebene;
	}
}
