/*
 * Wraps six SWT composites and reads or writes the value of the input control that is each
 * composite's first child, always as a string, so a table row can be handled without knowing the
 * widget type. Each per-column getter and setter routes through getSelectedWert or
 * setSelectedWert, which branch on the control's class. As an Observer it passes any notification
 * it receives on to its own observers, so a change in an observed part is reported as a change of
 * this model.
 */
package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.trichterung;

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
	private Composite _y;
	private Composite _z;

	public TableModel(final Composite loeschen, final Composite schaltgrund,
			final Composite richtung, final Composite x, final Composite y,
			final Composite z) {
		super();

		_loeschen = loeschen;
		_schaltgrund = schaltgrund;
		_richtung = richtung;
		_x = x;
		_y = y;
		_z = z;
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

	public String getSelectedY() {
		return getSelectedWert(_y);
	}

	public String getSelectedZ() {
		return getSelectedWert(_z);
	}

	public void setSelectedLoeschen(final String selWert) {
		setSelectedWert(_loeschen, selWert, null);
	}

	public void setSelectedSchaltgrund(final String selWert) {
		setSelectedWert(_schaltgrund, selWert, null);
	}

	public void setSelectedRichtung(final String selWert) {
		setSelectedWert(_richtung, selWert, null);
	}

	/**
	 * Takes an Image rather than text because the label data is read first and written back
	 * unchanged; if the control here is not a Label, its current value is simply set again.
	 */
	public void setSelectedX(final Image selImage) {
		setSelectedWert(_x, getSelectedX(), selImage);
	}

	public void setSelectedY(final Image selImage) {
		setSelectedWert(_y, getSelectedY(), selImage);
	}

	public void setSelectedZ(final Image selImage) {
		setSelectedWert(_z, getSelectedZ(), selImage);
	}

	public String getSelectedWert(final Composite c) {
		// Only the first child is examined; a composite with no children makes this array access
		// throw.
		final Control control = c.getChildren()[0];
		
		if (control instanceof Spinner) {
			Spinner sp = (Spinner) control;
			int spSel = sp.getSelection();

			return String.valueOf(spSel);
		} else if (control instanceof Combo) {
			Combo cb = (Combo) control;
			// Without a selection the index is -1 and "" is returned.
			String cbSel = cb.getSelectionIndex() < 0 ? "" : cb.getItem(cb.getSelectionIndex());
			
			return cbSel;
		}
		else if (control instanceof Button) {
			// A Button without the CHECK style, such as a push button, falls through and yields
			// "".
			if ((control.getStyle() & SWT.CHECK) != 0) {
				Button ch = (Button) control;
				boolean chSel = ch.getSelection();
	
				// A check box gives "true" or "false".
				return String.valueOf(chSel);
			}
		}
		else if (control instanceof Label) {
			Label im = (Label) control;
			// Yields whatever string was stored with setData, or null if nothing was stored.
			String imSel = (String)im.getData();

			return imSel;
		}

		return "";
	}

	public void setSelectedWert(final Composite c, final String selWert, final Image selImage) {
		final Control control = c.getChildren()[0];

		if (control instanceof Spinner) {
			Spinner sp = (Spinner) control;
			try {
				// Text that is not an integer, for example "abc", is caught and only printed, and
				// the spinner keeps its value.
				sp.setSelection(Integer.valueOf(selWert));
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}
		else if (control instanceof Combo) {
			Combo cb = (Combo) control;
			
			// Every item equal to selWert is selected in turn, so with duplicate items the last
			// match wins; if none matches, the previous selection stays.
			for (int k = 0; k < cb.getItemCount(); k++) {
				if (selWert.equals(cb.getItem(k))) {
					cb.select(k);
				}
			}
		}
		if (control instanceof Button) {
			if ((control.getStyle() & SWT.CHECK) != 0) {
				Button ch = (Button) control;
				// Boolean.valueOf gives true only for "true", in any letter case; any other text,
				// including null, unchecks the box.
				ch.setSelection(Boolean.valueOf(selWert));
			}
		}
		else if (control instanceof Label) {
			Label im = (Label) control;
			// The Label's data holds the text that getSelectedWert returns. setSelectedX,
			// setSelectedY and setSelectedZ pass the label's current data, so it is kept.
			im.setData(selWert);
			im.setImage(selImage);
		}
	}

	@Override
	public void update(Observable o, Object arg) {
		fireEvent();
	}

	public void fireEvent() {
		// setChanged must come first, because notifyObservers does nothing unless the changed flag
		// is set, and it clears the flag again afterwards.
		setChanged();
		notifyObservers();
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

	public Composite getY() {
		return _y;
	}

	public void setY(Composite y) {
		this._y = y;
	}

	public Composite getZ() {
		return _z;
	}

	public void setZ(Composite z) {
		this._z = z;
	}

	public Composite getLoeschen() {
		return _loeschen;
	}
}
