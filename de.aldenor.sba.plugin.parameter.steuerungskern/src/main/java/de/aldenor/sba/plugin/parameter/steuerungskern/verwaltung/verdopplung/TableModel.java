package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.verdopplung;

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
 * Stellt alle Aktionselemente dar, die zur Parameterverdopplung benötigt werden
 * Fungiert als Model aller Controls für TableViewer
 */
public class TableModel extends Observable implements Observer {

	/** Spezifiziert einen Eltrag als Löschen */
	private Composite _loeschen;

	/** Spezifiziert den Schaltgrund */
	private Composite _schaltgrund;

	/** Spezifiziert die Richtung */
	private Composite _richtung;

	/** Spezifiziert den Anzeigevorschlag */
	private Composite _x;


	/**
	 * Standardkonstruktor
	 * 
	 * @param loeschen
	 * @param schaltgrund
	 * @param richtung
	 * @param x
	 * @param y
	 * @param z
	 */
	public TableModel(Composite loeschen, Composite schaltgrund, Composite richtung, Composite x,
			Composite y, Composite z) {
		// The y and z arguments are accepted but not kept.
		super();
		_loeschen = loeschen;
		_schaltgrund = schaltgrund;
		_richtung = richtung;
		_x = x;
	}

	/**
	 * Liefert den markierten Wert als String zurück
	 * 
	 * @return Wert des ausgewählten Löschen
	 */
	public String getSelectedLoeschen() {
		return getSelectedWert(_loeschen);
	}

	/**
	 * Liefert den markierten Wert als String zurück
	 * 
	 * @return Wert des ausgewählten Schaltgrunds
	 */
	public String getSelectedSchaltgrund() {
		return getSelectedWert(_schaltgrund);
	}

	/**
	 * Liefert den markierten Wert als String zurück
	 * 
	 * @return Wert des ausgewählten Richtung
	 */
	public String getSelectedRichtung() {
		return getSelectedWert(_richtung);
	}

	/**
	 * Liefert den markierten Wert als String zurück
	 * 
	 * @return Wert des ausgewählten Ausgabe x
	 */
	public String getSelectedX() {
		return getSelectedWert(_x);
	}

	/**
	 * Methode setzt angbeben Wert als selektiert für Löschen
	 * 
	 * @param selWert
	 *            Zu selektierender Wert
	 */
	public void setSelectedLoeschen(String selWert) {
		setSelectedWert(_loeschen, selWert, null);
	}

	/**
	 * Methode setzt angbeben Wert als selektiert für Schaltgrund
	 * 
	 * @param selWert
	 *            Zu selektierender Wert
	 */
	public void setSelectedSchaltgrund(String selWert) {
		setSelectedWert(_schaltgrund, selWert, null);
	}

	/**
	 * Methode setzt angbeben Wert als selektiert für Richtung
	 * 
	 * @param selWert
	 *            Zu selektierender Wert
	 */
	public void setSelectedRichtung(String selWert) {
		setSelectedWert(_richtung, selWert, null);
	}

	/**
	 * Methode setzt angbeben Wert als selektiert für x
	 * 
	 * @param selImage Zu selektierender Wert
	 */
	public void setSelectedX(Image selImage) {
		setSelectedWert(_x, getSelectedX(), selImage);
	}

	/**
	 * Liefert den ausgewählten Wert des angebenen Composite
	 * 
	 * @param c
	 *            Composite, für das der ausgewählte Wert geliefert werden soll
	 * @return Ausgewählter Wert als String
	 */
	public String getSelectedWert(Composite c) {
		// Every composite is expected to hold its control as the first child; an empty composite
		// throws ArrayIndexOutOfBoundsException.
		Control control = c.getChildren()[0];
		if (control instanceof Spinner) {
			Spinner sp = (Spinner) control;
			int spSel = sp.getSelection();

			return String.valueOf(spSel);

		}
		else if (control instanceof Combo) {
			Combo cb = (Combo) control;
			// With no selection the index is -1 and "" is returned.
			return cb.getSelectionIndex() < 0 ? "" : cb.getItem(cb.getSelectionIndex());
		}
		else if (control instanceof Button) {
			// Check or Radio?
			if ((control.getStyle() & SWT.CHECK) != 0) {
				Button ch = (Button) control;
				boolean chSel = ch.getSelection();
				return String.valueOf(chSel);
			}
			else {
				// Buttons that are not checkboxes (e.g. radio buttons) always give an empty
				// string.
				return "";
			}

		}
		else if (control instanceof Label) {
			Label im = (Label) control;
			// A label keeps its value as String in its data field, set by setSelectedWert.
			String imSel = (String) im.getData();
			return imSel;
		}

		return "";
	}

	/**
	 * Setzt für das angebene Composite den selektierten Wert
	 * 
	 * @param c
	 *            Composite, für das der Wert gesetzt werden soll
	 * @param selWert
	 *            Selektierter Wert
	 * @param selImage
	 *            Image des selektierter Bildes
	 */
	public void setSelectedWert(Composite c, String selWert, Image selImage) {
		Control control = c.getChildren()[0];
		if (control instanceof Spinner) {
			Spinner sp = (Spinner) control;
			try {
				// A non-numeric or null value is only logged and the spinner keeps its old value.
				sp.setSelection(Integer.valueOf(selWert));
			}
			catch (NumberFormatException e) {
				e.printStackTrace();
			}

		}
		else if (control instanceof Combo) {
			Combo cb = (Combo) control;
			for (int k = 0; k < cb.getItemCount(); k++) {
				// A null selWert throws NullPointerException here once the combo has items; with
				// duplicate items the last match is selected.
				if (selWert.equals(cb.getItem(k))) {
					cb.select(k);
				}
			}
		}
		else if (control instanceof Button) {
			// Check or Radio?
			if ((control.getStyle() & SWT.CHECK) != 0) {
				Button ch = (Button) control;
				// Any text other than "true" (ignoring case), including null, unchecks the box.
				ch.setSelection(Boolean.valueOf(selWert));
			}

		}
		else if (control instanceof Label) {
			Label im = (Label) control;
			// Value and image are set together; setSelectedX passes X's current value, so it is
			// kept.
			im.setData(selWert);
			im.setImage(selImage);

		}

	}

	/**
	 * Passes any change from an observed model on to this model's own observers.
	 */
	public void update(Observable o, Object arg) {
		fireEvent();
	}

	public void fireEvent() {
		// setChanged is needed first, otherwise notifyObservers does nothing.
		setChanged();
		notifyObservers();
	}

	public Composite getSchaltgrund() {
		return _schaltgrund;
	}

	public void setSchaltgrund(Composite schaltgrund) {
		_schaltgrund = schaltgrund;
	}

	public Composite getRichtung() {
		return _richtung;
	}

	public void setRichtung(Composite richtung) {
		_richtung = richtung;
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

}
