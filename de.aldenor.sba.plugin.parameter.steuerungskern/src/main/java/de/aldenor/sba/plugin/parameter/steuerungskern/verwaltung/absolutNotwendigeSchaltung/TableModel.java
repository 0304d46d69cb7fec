/*
 * Reads and writes the value of the first child control in each of two cell composites as text.
 * Spinner numbers, combo items, check box states and label data are converted to and from strings.
 * Each cell's getter and setter routes through getSelectedWert or setSelectedWert, which pick the
 * conversion by control type. Any update from an observed object is passed on to this model's
 * observers.
 */
package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.absolutNotwendigeSchaltung;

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
 * Wraps the two cell composites of one table row; observers are told about changes through
 * fireEvent.
 */
public class TableModel extends Observable implements Observer {
	/**
	 * Each cell composite must have at least one child, because only children[0] is read or
	 * written.
	 */
	private Composite _schaltgrund;
	
	private Composite _anwenden;


	public TableModel(final Composite schaltgrund,
			final Composite anwenden) {
		_schaltgrund = schaltgrund;
		_anwenden = anwenden;
	}

	public String getSelectedSchaltgrund() {
		return getSelectedWert(_schaltgrund);
	}

	public String getSelectedAnwenden() {
		return getSelectedWert(_anwenden);
	}

	public void setSelectedSchaltgrund(final String selWert) {
		// A null image is passed, so a Label cell stores the text and has its image cleared.
		setSelectedWert(_schaltgrund, selWert, null);
	}

	public void setSelectedAnwenden(final String selWert) {
		setSelectedWert(_anwenden, selWert, null);
	}

	/**
	 * Reads the first child of the composite; a composite without children makes this throw.
	 */
	public String getSelectedWert(final Composite c) {
		Control control = c.getChildren()[0];
		if (control instanceof Spinner) {
			Spinner sp = (Spinner) control;
			int spSel = sp.getSelection();
			return String.valueOf(spSel);
		} else if (control instanceof Combo) {
			Combo cb = (Combo) control;
			// A combo with no selection has index -1, which gives "".
			return cb.getSelectionIndex() < 0 ? "" : cb.getItem(cb.getSelectionIndex());
		} else if (control instanceof Button) {
			// Only check-style buttons carry a value; other buttons give "".
			if ((control.getStyle() & SWT.CHECK) != 0) {
				Button ch = (Button) control;
				boolean chSel = ch.getSelection();
				return String.valueOf(chSel);
			}else{
				return "";
			}
		} else if (control instanceof Label) {
			Label im = (Label) control;
			// The label's data must be a String or null, or the cast throws ClassCastException.
			return (String) im.getData();
		}
		return "";
	}

	public void setSelectedWert(final Composite c, final String selWert,
			final Image selImage) {
		Control control = c.getChildren()[0];
		if (control instanceof Spinner) {
			Spinner sp = (Spinner) control;
			try {
				// Text such as "abc" only prints a stack trace and leaves the spinner unchanged.
				sp.setSelection(Integer.valueOf(selWert));
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		} else if (control instanceof Combo) {
			Combo cb = (Combo) control;
			for (int k = 0; k < cb.getItemCount(); k++) {
				// Selects the last matching item; an unknown value leaves the selection as it is.
				if (selWert.equals(cb.getItem(k))) {
					cb.select(k);
				}
			}
		} else if (control instanceof Button) {
			if ((control.getStyle() & SWT.CHECK) != 0) {
				Button ch = (Button) control;
				// Only "true", ignoring case, checks the box; any other text, null included,
				// unchecks it.
				ch.setSelection(Boolean.valueOf(selWert));
			}
		} else if (control instanceof Label) {
			Label im = (Label) control;
			im.setData(selWert);
			im.setImage(selImage);
		}
	}

	@Override
	public void update(Observable observable, Object arg) {
		// Updates are forwarded whatever their source or argument.
		fireEvent();
	}

	public void fireEvent() {
		// Without setChanged, notifyObservers would notify no one.
		setChanged();
		notifyObservers();
	}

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
