/*
 * Wraps the two cell composites of a table row and reads or writes the value of each composite's
 * first child as a string. A Spinner gives its number, a Combo its selected item, a check Button
 * "true" or "false", and a Label its data. As an Observable it notifies the table's content
 * provider. As an Observer it forwards any update it receives as its own change.
 */
package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.notwendigeSchaltung;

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
	
	private Composite _schaltgrund;
	private Composite _anwenden;
	
	public TableModel ( Composite schaltgrund, Composite anwenden){
		this._schaltgrund = schaltgrund;
		this._anwenden = anwenden;
	}

	public String getSelectedSchaltgrund() {
		return getSelectedWert(_schaltgrund);
	}
	
	public String getSelectedAnwenden() {
		return getSelectedWert(_anwenden);
	}
	
	public void setSelectedSchaltgrund(String selWert) {
		setSelectedWert(_schaltgrund, selWert, null);
	}
	
	public void setSelectedAnwenden(String selWert) {
		setSelectedWert(_anwenden, selWert, null);
	}

	/**
	 * Inspects only child index 0, so the composite needs at least one child. An unselected combo,
	 * a non-check button or any other control type gives "". A Label gives its data cast to
	 * String, which can be null.
	 */
	public String getSelectedWert(Composite c) {
		Control control = c.getChildren()[0];
		if (control instanceof Spinner){
			Spinner sp = (Spinner) control;
			int spSel = sp.getSelection();
			return String.valueOf(spSel);
		}else if (control instanceof Combo){
			Combo cb = (Combo) control;
			// getSelectionIndex() is -1 when nothing is selected, as after typing into the combo,
			// and "" is returned then.
			return cb.getSelectionIndex() < 0 ? "" : cb.getItem(cb.getSelectionIndex());
		}else if (control instanceof Button){
			if ((control.getStyle() & SWT.CHECK) != 0) {
				Button ch = (Button) control;
				boolean chSel = ch.getSelection();
				return String.valueOf(chSel);
			}
		}else if (control instanceof Label){
			Label im = (Label) control;
			return (String) im.getData();
		}
		return "";
	}
	
	/**
	 * For a combo, the last item equal to selWert is selected, and no match keeps the current
	 * selection. selImage is used only for a Label. A non-numeric value for a Spinner prints the
	 * stack trace and leaves the value as it was. For a check button, any text other than "true"
	 * in any case unchecks it. Observers are not notified.
	 */
	public void setSelectedWert(Composite c, String selWert, Image selImage) {
		Control control = c.getChildren()[0];
		if (control instanceof Spinner){
			Spinner sp = (Spinner) control;
			try {
				sp.setSelection(Integer.valueOf(selWert));
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}else if (control instanceof Combo){
			Combo cb = (Combo) control;
			for (int k=0;k<cb.getItemCount();k++){
				if(selWert.equals(cb.getItem(k))){
					cb.select(k);
				}
			}
			return;
		}else if (control instanceof Button){
			if ((control.getStyle() & SWT.CHECK) != 0) {
				Button ch = (Button) control;
				ch.setSelection(Boolean.valueOf(selWert));
			}
		}else if (control instanceof Label){
			Label im = (Label) control;
			im.setData(selWert);
			im.setImage(selImage);
		}
		
	}
	
	@Override
	public void update(Observable o, Object arg) {
		fireEvent();
	}

	/**
	 * setChanged is required first, since notifyObservers does nothing unless the object is marked
	 * as changed.
	 */
	public void fireEvent(){
	     setChanged();
	     notifyObservers();        
	 }

	////////////////////////////////////
	////////////////////////////////////
	// IHM Wigets abspeichern 

	public Composite getSchaltgrund() {
		return _schaltgrund;
	}

	public void setSchaltgrund(Composite schaltgrund) {
		this._schaltgrund = schaltgrund;
	}

	public Composite getAnwenden() {
		return _anwenden;
	}

	public void setAnwenden(Composite anwenden) {
		this._anwenden = anwenden;
	}

}
