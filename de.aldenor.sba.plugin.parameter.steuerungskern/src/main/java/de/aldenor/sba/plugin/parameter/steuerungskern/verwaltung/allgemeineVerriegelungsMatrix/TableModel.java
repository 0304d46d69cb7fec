package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.allgemeineVerriegelungsMatrix;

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
 * Tabellenmodell für die Darstellung der Regeln in der Parametrierung. Als
 * Observer der Editoren (Spinner, Combo, Checkbox) informiert es bei Änderung
 * an einem Editor seine eigenen Observer. Bei Änderungen an der Tabelle muss die
 * Zelle über die spezifischen Set*-Methoden wieder auf den entsprechenden Wert
 * gesetzt werden
 */
public class TableModel extends Observable implements Observer {
	/**
	 * Editor Loeschen
	 */
	private Composite _loeschen;

	/**
	 * Editor Schaltgrund
	 */
	private Composite _schaltgrund;

	/**
	 * Editor A, Richtung
	 */
	private Composite _richtung;

	/**
	 * Editor A, Links
	 */
	private Composite _aLinks;

	/**
	 * Editor B und C
	 */
	private Composite _bc;

	/**
	 * Editor A, Rechts
	 */
	private Composite _aRechts;

	/**
	 * Konstruktor
	 * 
	 * @param loeschen
	 *            Editor Loeschen
	 * @param schaltgrund
	 *            Editor Schaltgrund
	 * @param richtung
	 *            Editor A, Richtung
	 * @param aLinks
	 *            Editor A, Links
	 * @param bc
	 *            Editor B und C
	 * @param aRechts
	 *            Editor A, Rechts
	 */
	public TableModel(Composite loeschen, Composite schaltgrund, Composite richtung, Composite aLinks, Composite bc, Composite aRechts) {
		_loeschen = loeschen;
		_schaltgrund = schaltgrund;
		_richtung = richtung;
		_aLinks = aLinks;
		_bc = bc;
		_aRechts = aRechts;
	}

	/**
	 * getter LOESCHEN
	 */
	public String getSelectedLoeschen() {
		// Returns the selected value of the first child control as text; see getSelectedWert for
		// the formats.
		return getSelectedWert(_loeschen.getChildren()[0]);
	}

	/**
	 * getter SCHALTGRUND
	 */
	public String getSelectedSchaltgrund() {
		return getSelectedWert(_schaltgrund.getChildren()[0]);
	}

	/**
	 * getter RICHTUNG
	 */
	public String getSelectedRichtung() {
		return getSelectedWert(_richtung.getChildren()[0]);
	}

	/**
	 * getter A_LINKS
	 */
	public String getSelectedALinks() {
		return getSelectedWert(_aLinks.getChildren()[0]);
	}

	/**
	 * getter B
	 */
	public String getSelectedB() {
		return getSelectedWert(_bc.getChildren()[0]);
	}

	/**
	 * getter C
	 */
	public String getSelectedC() {
		// C is the second child of the shared B/C composite.
		return getSelectedWert(_bc.getChildren()[1]);
	}

	/**
	 * getter A_RECHTS
	 */
	public String getSelectedARechts() {
		return getSelectedWert(_aRechts.getChildren()[0]);
	}

	/**
	 * setter LOESCHEN
	 * 
	 * @param selWert
	 *            Selektion
	 */
	public void setSelectedLoeschen(String selWert) {
		setSelectedWert(_loeschen.getChildren()[0], selWert, null);
	}

	/**
	 * setter SCHALTGRUND
	 * 
	 * @param selWert
	 *            Selektion
	 */
	public void setSelectedSchaltgrund(String selWert) {
		setSelectedWert(_schaltgrund.getChildren()[0], selWert, null);
	}

	/**
	 * setter RICHTUNG
	 * 
	 * @param selWert
	 *            Selektion
	 */
	public void setSelectedRichtung(String selWert) {
		setSelectedWert(_richtung.getChildren()[0], selWert, null);
	}

	/**
	 * setter A_LINKS
	 * 
	 * @param selImage
	 *            Selektion
	 */
	public void setSelectedALinks(Image selImage) {
		// Image editors are Labels; the value they hold is passed back with the new image, so it
		// is kept.
		setSelectedWert(_aLinks.getChildren()[0], getSelectedALinks(), selImage);
	}

	/**
	 * setter B
	 * 
	 * @param selImage
	 *            Selektion
	 */
	public void setSelectedB(Image selImage) {
		setSelectedWert(_bc.getChildren()[0], getSelectedB(), selImage);
	}

	/**
	 * setter C
	 * 
	 * @param selImage
	 *            Selektion
	 */
	public void setSelectedC(Image selImage) {
		setSelectedWert(_bc.getChildren()[1], getSelectedC(), selImage);
	}

	/**
	 * setter A_RECHTS
	 * 
	 * @param selImage
	 *            Selektion
	 */
	public void setSelectedARechts(Image selImage) {
		setSelectedWert(_aRechts.getChildren()[0], getSelectedARechts(), selImage);
	}

	/**
	 * Liefert den selektierten Wert eines Elements
	 * 
	 * @param control
	 *            Editor-Element
	 * @return ausgelesener Wert als String
	 */
	public String getSelectedWert(Control control) {
		if (control instanceof Spinner) {
			Spinner sp = (Spinner) control;
			int spSel = sp.getSelection();
			return String.valueOf(spSel);
		}
		else if (control instanceof Combo) {
			Combo cb = (Combo) control;
			// getSelectionIndex returns -1 when nothing is selected, and "" is returned then.
			return cb.getSelectionIndex() < 0 ? "" : cb.getItem(cb.getSelectionIndex());
		}
		else if (control instanceof Button) {
			/**
			 * Nur CheckBoxen unterstuetzen.
			 */
			if ((control.getStyle() & SWT.CHECK) != 0) {
				Button ch = (Button) control;
				boolean chSel = ch.getSelection();
				return String.valueOf(chSel);
			}
			else {
				return "";
			}
		}
		else if (control instanceof Label) {
			Label im = (Label) control;
			// The Label's data must be a String or null, or the cast throws ClassCastException.
			return (String) im.getData();
		}

		return "";
	}

	/**
	 * Setzt den Wert eines Elements. <code>selImage</code> ist nur bei
	 * Bildeditoren nicht Null; sie erhalten als <code>selWert</code> ihren
	 * bisherigen Wert. Der String
	 * muss in seinen korrekten Wert gewandelt werden (z.B. bei SpinnerEditor)
	 * 
	 * @param control
	 *            Editor-Element
	 * @param selWert
	 *            Wert als String
	 * @param selImage
	 *            Bild
	 */
	public void setSelectedWert(Control control, String selWert, Image selImage) {
		if (control instanceof Spinner) {
			Spinner sp = (Spinner) control;
			try {
				// Text that is not a number, e.g. "abc", is only printed and leaves the spinner
				// unchanged; a null text fails the same way.
				sp.setSelection(Integer.valueOf(selWert));
			}
			catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}
		else if (control instanceof Combo) {
			Combo cb = (Combo) control;
			// The loop does not stop at the first match, so with duplicate items the last match is
			// selected; with no match the selection stays as it is.
			for (int k = 0; k < cb.getItemCount(); k++) {
				// selWert must not be null here, or equals throws NullPointerException.
				if (selWert.equals(cb.getItem(k))) {
					cb.select(k);
				}
			}
		}
		else if (control instanceof Button) {
			/*
			 * Nur CheckBoxen unterstuetzen.
			 */
			if ((control.getStyle() & SWT.CHECK) != 0) {
				Button ch = (Button) control;
				// Any text other than "true", ignoring case, clears the check box.
				ch.setSelection(Boolean.valueOf(selWert));
			}
		}
		else if (control instanceof Label) {
			Label im = (Label) control;
			// The image setters pass the label's current data, so getSelectedWert still returns it.
			im.setData(selWert);
			im.setImage(selImage);
		}
	}

	/**
	 * Überschriebene Methode update(). Es wird ein Event ausgelöst, wenn sich
	 * ein Editor geändert hat.
	 */
	public void update(Observable o, Object arg) {
		// Any change reported by an editor is passed on to this model's own observers, whatever
		// the source or argument.
		fireEvent();
	}

	/**
	 * "Feuert" ein Event
	 */
	public void fireEvent() {
		// setChanged is required, because notifyObservers does nothing unless the changed flag is
		// set.
		setChanged();
		notifyObservers();
	}

	/**
	 * @return Returns the _loeschen.
	 */
	public Composite getLoeschen() {
		return _loeschen;
	}

	/**
	 * @return Returns the _aLinks.
	 */
	public Composite getALinks() {
		return _aLinks;
	}

	/**
	 * @return Returns the _aRechts.
	 */
	public Composite getARechts() {
		return _aRechts;
	}

	/**
	 * @return Returns the _bc.
	 */
	public Composite getBc() {
		return _bc;
	}

	/**
	 * @return Returns the _richtung.
	 */
	public Composite getRichtung() {
		return _richtung;
	}

	/**
	 * @return Returns the _schaltgrund.
	 */
	public Composite getSchaltgrund() {
		return _schaltgrund;
	}

	/**
	 * @param loeschen The _loeschen to set.
	 */
	public void setLoeschen(Composite loeschen) {
		_loeschen = loeschen;
	}

	/**
	 * @param richtung The _richtung to set.
	 */
	public void setRichtung(Composite richtung) {
		_richtung = richtung;
	}

	/**
	 * @param schaltgrund The _schaltgrund to set.
	 */
	public void setSchaltgrund(Composite schaltgrund) {
		_schaltgrund = schaltgrund;
	}

	/**
	 * @param aLinks The _aLinks to set.
	 */
	public void setaLinks(Composite aLinks) {
		_aLinks = aLinks;
	}

	/**
	 * @param aRechts The _aRechts to set.
	 */
	public void setaRechts(Composite aRechts) {
		_aRechts = aRechts;
	}

	/**
	 * @param bc The _bc to set.
	 */
	public void setBc(Composite bc) {
		_bc = bc;
	}

}
