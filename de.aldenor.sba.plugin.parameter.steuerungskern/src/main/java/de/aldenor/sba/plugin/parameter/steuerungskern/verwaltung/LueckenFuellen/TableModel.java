package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.LueckenFuellen;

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
 * Hält die Auswahlobjekte der Tabelle und implementiert die Init- übergaben
 * zwischen den Aufrufern und dem innenlebenm der Auswahlobjekte
 */
public class TableModel extends Observable implements Observer{

	/**
	 * Each field is a composite whose first child holds the value. Only _xyz and _uvw are read and
	 * written child by child. Changes this model observes are passed on to its own observers.
	 */
	private Composite _loeschen;
	private Composite _schaltgrund;
	private Composite _richtung;
	private Composite _x;
	private Composite _xyz;
	private Composite _uvw;
	private Composite _a;

	/**
	 * erzeugt aus allen benötigten objekten ein Tablemodel
	 * 
	 * @param loeschen	baumfläche mit dem löschhaken
	 * @param schaltgrund	Baumfläche mit der Anzeige für den Schaltgrund
	 * @param richtung	listfield mit der Richtung
	 * @param x	Fläche für die Anzeige
	 * @param xyz	Flächen für die Anzeigen mit der gleichen Riutung
	 * @param uvw	Flächen für die Anzeigen mit der Entgegengesetzten Riutung
	 * @param a	Fläche für die zu blockenden Anzeige
	 */
	public TableModel(Composite loeschen, Composite schaltgrund, Composite richtung, Composite x, Composite xyz, Composite uvw, Composite a) {
		_loeschen = loeschen;
		_schaltgrund = schaltgrund;
		_richtung = richtung;
		_x = x;
		_xyz = xyz;
		_uvw = uvw;
		_a = a;
	}

	/**
	 * gibt den ausgewählten Wert für die loeschen-baumfläche zurück
	 * @return Wert der ausgewählt ist
	 */
	public String getSelectedLoeschen() {
		return getSelectedWert(_loeschen);
	}

	/**
	 * gibt den ausgewählten Wert für die schaltgrund-baumfläche zurück
	 * @return Wert der ausgewählt ist
	 */
	public String getSelectedSchaltgrund() {
		return getSelectedWert(_schaltgrund);
	}

	/**
	 * gibt den ausgewählten Wert für die Richtungs-baumfläche zurück
	 * @return Wert der ausgewählt ist
	 */
	public String getSelectedRichtung() {
		return getSelectedWert(_richtung);
	}

	/**
	 * gibt den ausgewählten Wert für die x (Anzeigen) zurück
	 * @return Wert der ausgewählt ist
	 */
	public String getSelectedX() {
		return getSelectedWert(_x);
	}

	/**
	 * gibt den ausgewählten Wert für die xyz (Anzeigen) zurück
	 * @return Werte der ausgewählt sind
	 */
	public String[] getSelectedXYZ() {
		// Gives one entry per child, in child order. A composite without children gives an empty
		// array.
		Control[] controls = _xyz.getChildren();
		String[] selected = new String[controls.length];
		for (int i = 0; i < controls.length; i++) {
			selected[i] = getSelectedWert(controls[i]);
		}
		return selected;
	}

	/**
	 * gibt den ausgewählten Wert für die uvw (Anzeigen) zurück
	 * @return Werte der ausgewählt sind
	 */
	public String[] getSelectedUVW() {
		Control[] controls = _uvw.getChildren();
		String[] selected = new String[controls.length];
		for (int i = 0; i < controls.length; i++) {
			selected[i] = getSelectedWert(controls[i]);
		}
		return selected;
	}

	/**
	 * gibt den ausgewählten Wert für die a (Anzeigen) zurück
	 * @return Wert der ausgewählt ist
	 */
	public String getSelectedA() {
		return getSelectedWert(_a);
	}

	/**
	 * setzt den ausgewählten Wert für die Loeschen-Baumfläche
	 * @param selWert Wert der ausgewählt wurde
	 */
	public void setSelectedLoeschen(String selWert) {
		setSelectedWert(_loeschen, selWert, null);
	}

	/**
	 * setzt den ausgewählten Wert für die Schaltgrund-Baumfläche
	 * @param selWert Wert der ausgewählt wurde
	 */
	public void setSelectedSchaltgrund(String selWert) {
		setSelectedWert(_schaltgrund, selWert, null);
	}

	/**
	 * setzt den ausgewählten Wert für die Richtungs-Baumfläche
	 * @param selWert Wert der ausgewählt wurde
	 */
	public void setSelectedRichtung(String selWert) {
		setSelectedWert(_richtung, selWert, null);
	}

	/**
	 * setzt das Bild für die x (Anzeigen)
	 * @param selImage Bild das angezeigt werden soll
	 */
	public void setSelectedX(Image selImage) {
		setSelectedWert(_x, getSelectedX(), selImage);
	}

	/**
	 * setzt die Bilder für die xyz (Anzeigen)
	 * @param selImage Bilder die angezeigt werden sollen
	 */
	public void setSelectedXYZ(Image[] selImage) {
		// selImage needs at least as many entries as _xyz has children; extra entries are ignored.
		Control[] controls = _xyz.getChildren();
		for (int i = 0; i < controls.length; i++) {
			setSelectedWert(controls[i], getSelectedWert(controls[i]), selImage[i]);
		}
	}

	/**
	 * setzt die Bilder für die uvw (Anzeigen)
	 * @param selImage Bilder die angezeigt werden sollen
	 */
	public void setSelectedUVW(Image[] selImage) {
		// selImage needs at least as many entries as _uvw has children; extra entries are ignored.
		Control[] controls = _uvw.getChildren();
		for (int i = 0; i < controls.length; i++) {
			setSelectedWert(controls[i], getSelectedWert(controls[i]), selImage[i]);
		}
	}

	/**
	 * setzt das Bild für die a (Anzeigen)
	 * @param selImage Bild das angezeigt werden soll
	 */
	public void setSelectedA(Image selImage) {
		setSelectedWert(_a, getSelectedA(), selImage);
	}
	
	/**
	 * gibt den ausgewählten Wert eines kompositen zurück.
	 * @param c		Kompositum
	 * @return	ausgewählter Wert
	 */
	public String getSelectedWert(Composite c) {
		// Only the first child is read. A composite without children throws
		// ArrayIndexOutOfBoundsException.
		Control control = c.getChildren()[0];
		return getSelectedWert(control);
	}
	
	/**
	 * gibt den ausgewählten Wert eines Controls zurück.
	 * @param control		Control
	 * @return	ausgewählter Wert
	 */
	public String getSelectedWert(Control control) {
		if (control instanceof Spinner) {
			Spinner sp = (Spinner) control;
			int spSel = sp.getSelection();
			return String.valueOf(spSel);
		} else if (control instanceof Combo) {
			Combo cb = (Combo) control;
			// getSelectionIndex returns -1 when none is selected, and "" is returned then.
			return cb.getSelectionIndex() < 0 ? "" : cb.getItem(cb.getSelectionIndex());
		} else if (control instanceof Button) {
			// Only check buttons carry a value. Other buttons fall through to the empty string.
			if((control.getStyle() & SWT.CHECK) != 0) {
				Button ch = (Button) control;
				boolean chSel = ch.getSelection();
				return String.valueOf(chSel);
			}
		} else if (control instanceof Label) {
			Label im = (Label) control;
			// A label's value is the string stored as its data, which setSelectedWert sets
			// together with the image.
			String imSel = (String) im.getData();
			return imSel;
		}
		return "";
	}

	/**
	 * setzt den ausgewählten Wert eines kompositen
	 * @param c Kompositum
	 * @param selWert ausgewählter Wert
	 * @param selImage anzuzeigendes Bild
	 */
	public void setSelectedWert(Composite c, String selWert, Image selImage) {
		Control control = c.getChildren()[0];
		setSelectedWert(control, selWert, selImage);
	}
	
	/**
	 * setzt den ausgewählten Wert eines Controls
	 * @param control Control
	 * @param selWert ausgewählter Wert
	 * @param selImage anzuzeigendes Bild
	 */
	public void setSelectedWert(Control control, String selWert, Image selImage) {
		if (control instanceof Spinner) {
			Spinner sp = (Spinner) control;
			try {
				// A value that is not an integer, null included, throws NumberFormatException. The
				// trace is printed and the selection stays as it was.
				sp.setSelection(Integer.valueOf(selWert));
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		} else if (control instanceof Combo) {
			Combo cb = (Combo) control;
			// selWert must not be null here. With no matching item the selection is unchanged. If
			// several items match, the last one ends up selected.
			for (int k = 0; k < cb.getItemCount(); k++) {
				if (selWert.equals(cb.getItem(k))) {
					cb.select(k);
				}
			}

		} else if (control instanceof Button) {
			if((control.getStyle() & SWT.CHECK) != 0) {
				Button ch = (Button) control;
				// Boolean.valueOf yields true only for "true", ignoring case. Null and any other
				// text uncheck the box.
				ch.setSelection(Boolean.valueOf(selWert));
			}
		} else if (control instanceof Label) {
			Label im = (Label) control;
			// Data and image are always set together. The string setters pass a null image and so
			// clear it, and the image setters pass the label's current value, so it is kept.
			im.setData(selWert);
			im.setImage(selImage);
		}
	}

	/**
	 * löst ein Event aus wenn sich im Observer etwas geändert hat
	 */
	@Override
	public void update(Observable o, Object arg) {
		fireEvent();
	}
	
	/**
	 * löst ein Event aus, wenn sich im Model etwas geändert hat
	 */
	public void fireEvent() {
		// Observable.notifyObservers does nothing unless setChanged was called first.
		setChanged();
		notifyObservers();
	}

	/**
	 * @return the loeschen
	 */
	public Composite getLoeschen() {
		return _loeschen;
	}

	/**
	 * @param loeschen the loeschen to set
	 */
	public void setLoeschen(Composite loeschen) {
		this._loeschen = loeschen;
	}

	/**
	 * @return the schaltgrund
	 */
	public Composite getSchaltgrund() {
		return _schaltgrund;
	}

	/**
	 * @param schaltgrund the schaltgrund to set
	 */
	public void setSchaltgrund(Composite schaltgrund) {
		this._schaltgrund = schaltgrund;
	}

	/**
	 * @return the richtung
	 */
	public Composite getRichtung() {
		return _richtung;
	}

	/**
	 * @param richtung the richtung to set
	 */
	public void setRichtung(Composite richtung) {
		this._richtung = richtung;
	}

	/**
	 * @return the x
	 */
	public Composite getX() {
		return _x;
	}

	/**
	 * @param x the x to set
	 */
	public void setX(Composite x) {
		this._x = x;
	}

	/**
	 * @return the xyz
	 */
	public Composite getXyz() {
		return _xyz;
	}

	/**
	 * @param xyz the xyz to set
	 */
	public void setXyz(Composite xyz) {
		this._xyz = xyz;
	}

	/**
	 * @return the uvw
	 */
	public Composite getUvw() {
		return _uvw;
	}

	/**
	 * @param uvw the uvw to set
	 */
	public void setUvw(Composite uvw) {
		this._uvw = uvw;
	}

	/**
	 * @return the a
	 */
	public Composite getA() {
		return _a;
	}

	/**
	 * @param a the a to set
	 */
	public void setA(Composite a) {
		this._a = a;
	}

}
