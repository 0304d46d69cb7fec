/*
 * Wraps the delete, switching-reason, X and priority composites of one table row and reads or
 * writes the value of the control held as each composite's first child, as a string.
 * getSelectedWert and setSelectedWert choose by control type: Spinner, Combo, check Button, or a
 * Label whose data field carries the value next to an image. Rows sort by their spinner priority.
 * As an Observer, a row passes any change it observes on to its own observers.
 */
package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.prio;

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

public class TableModel extends Observable implements Observer, Comparable<TableModel> {
	private Composite _loeschen;
	private Composite _schaltgrund;
	private Composite _x;
	private Composite _prioritaet;

	public TableModel(Composite loeschen, Composite x, Composite schaltgrund, Composite prio) {
		_loeschen = loeschen;
		_schaltgrund = schaltgrund;
		_x = x;
		_prioritaet = prio;
	}

	public String getSelectedLoeschen() {
		return getSelectedWert(_loeschen);
	}

	

	public int getSelectedPrioritaet() {
		// Only the first child is inspected, and a priority composite whose first child is not a
		// Spinner ranks as 0.
		Control control = _prioritaet.getChildren()[0];
		if (control instanceof Spinner) {
			Spinner sp = ((Spinner) control);
			return sp.getSelection();
		}
		return 0;
	}

	public String getSelectedSchaltgrund() {
		return getSelectedWert(_schaltgrund);
	}

	public String getSelectedX() {
		return getSelectedWert(_x);
	}

	public void setSelectedPrioritaet(String selWert) {
		setSelectedWert(_prioritaet, selWert, null);
	}

	public void setSelectedLoeschen(String selWert) {
		setSelectedWert(_loeschen, selWert, null);
	}

	public void setSelectedSchaltgrund(String selWert) {
		setSelectedWert(_schaltgrund, selWert, null);
	}

	public void setSelectedX(Image selImage) {
		// The X control's current value is passed back in, so only its image changes; for a Label
		// that value is its data string.
		setSelectedWert(_x, getSelectedX(), selImage);
	}

	public String getSelectedWert(Composite c) {
		Control control = c.getChildren()[0];
		if (control instanceof Spinner) {
			Spinner sp = ((Spinner) control);
			int spSel = sp.getSelection();
			return String.valueOf(spSel);
		}
		if (control instanceof Combo) {
			Combo cb = (Combo) control;			
			String cbSel = null;
			// With nothing selected, getSelectionIndex returns -1 and getItem throws; the
			// exception is swallowed, so an unselected Combo yields null.
			try {
				cbSel = cb.getItem(cb.getSelectionIndex());
			} catch (Exception e) {
			}
			return cbSel;
		}
		if (control instanceof Button) {
			// A Button that is not a check box falls through to the empty string.
			if ((control.getStyle() & SWT.CHECK) != 0) {
				Button ch = (Button) control;
				boolean chSel = ch.getSelection();
				return String.valueOf(chSel);
			}
		} else if (control instanceof Label) {
			Label im = (Label) control;
			// The data is cast to String, which holds because setSelectedWert stores the value
			// there.
			return (String)im.getData();
		}
		return "";
	}

	public void setSelectedWert(Composite c, String selWert, Image selImage) {
		Control control = c.getChildren()[0];
		if (control instanceof Spinner) {
			Spinner sp = ((Spinner) control);
			try{
			// A non-numeric value such as "abc" is printed and ignored, which leaves the spinner
			// unchanged.
			sp.setSelection(Integer.valueOf(selWert));
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		} else if (control instanceof Combo) {
			Combo cb = (Combo) control;
			// The scan does not stop at the first match, so with duplicate texts the last match
			// stays selected, and an unmatched value leaves the selection as it was.
			for (int k = 0; k < cb.getItemCount(); k++) {
				if (selWert.equals(cb.getItem(k))) {
					cb.select(k);
				}
			}
		} else if (control instanceof Button) {
			if ((control.getStyle() & SWT.CHECK) != 0) {
				Button ch = (Button) control;
				// Boolean.valueOf checks the box only for "true" in any letter case; any other
				// string unchecks it.
				ch.setSelection(Boolean.valueOf(selWert));
			}
		} else if (control instanceof Label) {

			Label im = (Label) control;
			// The Label keeps the text in its data field, which getSelectedWert returns, and
			// setSelectedX passes its current data, so it is kept.
			im.setData(selWert);
			// The string setters pass a null image, so on a Label they also clear the picture.
			im.setImage(selImage);
		}
	}

	public void update(Observable o, Object arg) {
		// Any notification from an observed object is forwarded without its argument.
		fireEvent();
	}

	public void fireEvent() {
		// setChanged must come first, otherwise notifyObservers informs no one.
		setChanged();
		notifyObservers();
	}

	public Composite getSchaltgrund() {
		return _schaltgrund;
	}

	public void setSchaltgrund(Composite schaltgrund) {
		_schaltgrund = schaltgrund;
	}

	

	public Composite getX() {
		return _x;
	}

	public void setX(Composite x) {
		_x = x;
	}

	public Composite getLoeschen() {
		return _loeschen;
	}

	public Composite getPrioritaet() {
		return _prioritaet;
	}

	public void setPrioritaet(Composite prioritaet) {
		_prioritaet = prioritaet;
	}

	public void setLoeschen(Composite loeschen) {		
		_loeschen = loeschen;
	}

	public int compareTo(TableModel arg) {	
		// Rows sort in ascending priority: a row with priority 2 comes before one with 5, and
		// equal priorities compare as 0.
		if(getSelectedPrioritaet()<arg.getSelectedPrioritaet()){
			return -1;
		}else if(getSelectedPrioritaet()>arg.getSelectedPrioritaet()){
			return 1;
		}else {
			return 0;
		}
		
	}
}
