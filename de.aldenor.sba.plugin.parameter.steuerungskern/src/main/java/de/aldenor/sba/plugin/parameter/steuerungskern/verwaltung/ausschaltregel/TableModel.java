package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.ausschaltregel;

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

/**************************************************************************
 * Modell für eine Tabellenzeile (Implementation des Beobachtermusters mit
 * super-Klasse Java.util.Observable)
 */
public class TableModel extends Observable implements Observer {

	private Composite _loeschen;
	private Composite _schaltgrund;
	private Composite _x;
	private Composite _a;
	private Composite _y;
	private Composite _z;

	public TableModel(Composite loeschen, Composite schaltgrund, Composite x,
			Composite a, Composite y, Composite z) {
		_loeschen = loeschen;
		_schaltgrund = schaltgrund;
		_x = x;
		_a = a;
		_y = y;
		_z = z;
	}

	/**************************************************************************
	 * Gibt die Rückmeldung vom Optionsfeld "Löschen" zurück
	 * 
	 * @return String - true ||false
	 */
	public String getSelectedLoeschen() {
		return getSelectedWert(_loeschen);
	}

	/**************************************************************************
	 * Verändert die Zellenanzeige des Optionsfelds "Löschen"
	 * 
	 * @param selWert
	 */
	public void setSelectedLoeschen(String selWert) {
		setSelectedWert(_loeschen, selWert, null);
	}

	/**************************************************************************
	 * Gibt die Rückmeldung vom Optionsfeld "Schaltgrund" zurück
	 * 
	 * @return String - Ein- oder Ausschaltgrund
	 */
	public String getSelectedSchaltgrund() {
		return getSelectedWert(_schaltgrund);
	}

	/**************************************************************************
	 * Verändert die Zellenanzeige des Optionsfelds "Schaltgrund"
	 * 
	 * @param selWert
	 */
	public void setSelectedSchaltgrund(String selWert) {
		setSelectedWert(_schaltgrund, selWert, null);
	}

	/**************************************************************************
	 * Gibt den Wert zum Anzeigesymbol des Optionsfelds x zurück
	 * 
	 * @return String - Wert zum Anzeigesymbol
	 */
	public String getSelectedX() {
		return getSelectedWert(_x);
	}

	/**************************************************************************
	 * Verändert das Anzeigesymbol des Optionsfelds x
	 * 
	 * @param selImage
	 */
	public void setSelectedX(Image selImage) {
		setSelectedWert(_x, getSelectedWert(_x), selImage);
	}

	/**************************************************************************
	 * Gibt die Rückmeldung vom Optionsfeld SB-Anzeige zurück
	 * 
	 * @return String - Verkehrstafel/Pfeile
	 */
	public String getSelectedA() {
		return getSelectedWert(_a);
	}

	/**************************************************************************
	 * Verändert die Zellenanzeige des Optionsfelds SB-Anzeige
	 * 
	 * @param selWert
	 */
	public void setSelectedA(String selWert) {
		setSelectedWert(_a, selWert, null);
	}

	/**************************************************************************
	 * Gibt den Wert zum Anzeigesymbol des Optionsfelds y zurück
	 * 
	 * @return String - Wert zum Anzeigesymbol
	 */
	public String getSelectedY() {
		return getSelectedWert(_y);
	}

	/**************************************************************************
	 * Verändert das Anzeigesymbol des Optionsfelds y
	 * 
	 * @param selImage
	 */
	public void setSelectedY(Image selImage) {
		setSelectedWert(_y, getSelectedWert(_y), selImage);
	}

	/**************************************************************************
	 * Verändert die Zellenanzeige des Optionsfelds Priorität Z
	 * 
	 * @param selWert
	 */
	public void setSelectedZ(String selWert) {
		setSelectedWert(_z, selWert, null);
	}

	/**************************************************************************
	 * Gibt die Rückmeldung vom Optionsfeld "Priorität Z" zurück
	 * 
	 * @return int - Priorität
	 */
	public int getSelectedZ() {

		// Only the first child of the composite is read, so a composite without children throws
		// here. Any other control type gives 0, which cannot be told apart from a spinner set to
		// 0.
		Control control = _z.getChildren()[0];

		if (control instanceof Spinner) {
			Spinner sp = (Spinner) control;

			return sp.getSelection();
		}
		return 0;
	}

	/**************************************************************************
	 * Gibt Rückmeldung von spinner, combo, button (check) oder label zurück
	 * 
	 * @param c -
	 *            Composite
	 * @return String - Wert
	 */
	public String getSelectedWert(Composite c) {
		String cbSel = "";
		boolean chSel = false;
		int spSel = 0;
		String imSel = "";

		// Every cell composite must have its value control as its first child. Further children
		// are ignored.
		Control control = c.getChildren()[0];

		if (control instanceof Spinner) {
			Spinner sp = (Spinner) control;
			spSel = sp.getSelection();
			return String.valueOf(spSel);

		}
		if (control instanceof Combo) {
			Combo cb = (Combo) control;
			// With no selection the index is -1, and "" is returned.
			cbSel = cb.getSelectionIndex() < 0 ? "" : cb.getItem(cb.getSelectionIndex());
			return cbSel;

		}
		if (control instanceof Button) {
			if (((control.getStyle() & SWT.CHECK) != 0)) {
				Button ch = (Button) control;
				chSel = ch.getSelection();
				return String.valueOf(chSel);
			}
			// Push, radio and toggle buttons give an empty string. Only check boxes report "true"
			// or "false".
			return "";

		}
		if (control instanceof Label) {

			Label im = (Label) control;
			// The label's data must be a String or null. setSelectedWert keeps the value behind
			// the shown image there.
			imSel = (String) im.getData();

			return imSel;
		}

		return "";
	}

	/**************************************************************************
	 * Verändert die Anzeige von spinner, combo, check oder label
	 * 
	 * @param c -
	 *            Composite
	 * @param selWert -
	 *            String
	 * @param selImage -
	 *            Image
	 */
	public void setSelectedWert(Composite c, String selWert, Image selImage) {
		Control control = c.getChildren()[0];

		if (control instanceof Spinner) {
			Spinner sp = (Spinner) control;

			try {
				// Null or non-numeric text ends in a NumberFormatException, which is only printed.
				// The spinner then keeps its old value.
				sp.setSelection(Integer.valueOf(selWert));
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}

		} else {
			if (control instanceof Combo) {
				Combo cb = (Combo) control;
				// There is no break, so if several items equal selWert the last one is selected.
				// If none does, the selection stays unchanged. selWert must not be null here.
				for (int k = 0; k < cb.getItemCount(); k++) {
					if (selWert.equals(cb.getItem(k)))
						cb.select(k);
				}
			} else {
				if (control instanceof Button) {
					if (((control.getStyle() & SWT.CHECK) != 0)) {
						Button ch = (Button) control;
						// Only "true", in any case, sets the tick. Null or any other text clears
						// it.
						ch.setSelection(Boolean.valueOf(selWert).booleanValue());
					}
				} else {
					if (control instanceof Label) {
						Label im = (Label) control;
						// Data and image are always replaced together. The text setters pass a
						// null image and setSelectedX/Y pass the label's current data, so it is
						// kept.
						im.setData(selWert);
						im.setImage(selImage);
					}
				}
			}
		}
	}

	/**************************************************************************
	 * Observer Implementation
	 * 
	 */
	public void update(Observable o, Object arg) {
		// Any change of an observed object is passed on to this model's own observers, without the
		// argument.
		fireEvent();
	}

	/**************************************************************************
	 * Methode zum Abschicken der notifications
	 * 
	 */
	public void fireEvent() {
		// Without setChanged, Observable.notifyObservers informs nobody. The flag is cleared again
		// after notifying.
		setChanged();
		notifyObservers();
	}

	/**************************************************************************
	 * getter & setter der zu beobachtenen Composites
	 * 
	 */
	public Composite getLoeschen() {
		return _loeschen;
	}

	/**
	 * Swapping a composite here sends no notification to observers.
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

	public Composite getX() {
		return _x;
	}

	public void setX(Composite x) {
		this._x = x;
	}

	public Composite getA() {
		return _a;
	}

	public void setA(Composite a) {
		this._a = a;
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

}
