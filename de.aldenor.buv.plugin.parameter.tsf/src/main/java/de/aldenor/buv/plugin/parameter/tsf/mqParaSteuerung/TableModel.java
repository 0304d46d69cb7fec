/*
 * Model for one table row that holds three composites for the attribute, value and unit columns.
 * The value is read and written as text by checking the type of the value composite's first child.
 * As an Observer it passes every notification it receives on to its own observers.
 */
package de.aldenor.buv.plugin.parameter.tsf.mqParaSteuerung;

import zeitdauer.MyCompositeZeitDauer;

import java.util.Observable;
import java.util.Observer;

import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Spinner;

/**
 * Model, das jeweils für die Spalten Attribut, Wert und Einheit in jeder Zeile notwendig ist.
 *
 */
public class TableModel extends Observable implements Observer {

	private Composite _attribut;

	private Composite _wert;

	private Composite _einheit;

	public TableModel(Composite attribut, Composite wert, Composite einheit) {
		_attribut = attribut;
		_wert = wert;
		_einheit = einheit;

	}

	public Composite getAttribut() {

		return _attribut;
	}

	public Composite getWert() {
		return _wert;
	}

	public Composite getEinheit() {
		return _einheit;
	}

	public void setWert(Composite wert) {
		_wert = wert;
	}

	/**
	 * Spinner gives its selection as a decimal string, Combo the text of the selected item,
	 * MyCompositeZeitDauer its duration as a Long string, Label its text; any other control gives
	 * "". The value composite must have at least one child.
	 */
	public String getSelectedWert() {
		Control control = _wert.getChildren()[0];
		if (control instanceof Spinner) {
			Spinner sp = (Spinner) control;
			int spSel = sp.getSelection();
			return String.valueOf(spSel);
		}
		else if (control instanceof Combo) {
			Combo cb = (Combo) control;
			return cb.getItem(cb.getSelectionIndex());
		}
		else if (control instanceof MyCompositeZeitDauer) {
			MyCompositeZeitDauer czr = (MyCompositeZeitDauer) control;

			Long l = czr.getZeitDauer();
			return l.toString();
		}
		else if (control instanceof Label) {
			Label im = (Label) control;
			return im.getText();
		}
		return "";
	}

	/**
	 * The reverse of getSelectedWert: a Spinner takes the parsed integer, and a non-numeric string
	 * is printed and ignored. A Combo selects the item equal to the text, and with duplicates the
	 * last match wins. MyCompositeZeitDauer takes the parsed Long, and a Label or other control is
	 * left unchanged.
	 */
	public void setSelectedWert(String selWert) {
		Control control = _wert.getChildren()[0];
		if (control instanceof Spinner) {
			Spinner sp = (Spinner) control;
			try {

				sp.setSelection(Integer.valueOf(selWert));
			}
			catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}
		else if (control instanceof Combo) {
			Combo cb = (Combo) control;

			for (int k = 0; k < cb.getItemCount(); k++) {
				if (selWert.equals(cb.getItem(k))) {
					cb.select(k);
				}
			}
		}
		else if (control instanceof MyCompositeZeitDauer) {
			MyCompositeZeitDauer mcz = (MyCompositeZeitDauer) control;

			Long l = new Long(selWert);

			mcz.setZeitDauerInBezugAufAnfangsZeitpunkt(l);
		}
	}

	@Override
	public void update(Observable o, Object arg) {
		// Forwards any change of an observed object unchanged to this model's observers.
		fireEvent();
	}

	public void fireEvent() {
		// setChanged is needed first, because Observable.notifyObservers does nothing unless the
		// changed flag is set.
		setChanged();
		notifyObservers();
	}
}
