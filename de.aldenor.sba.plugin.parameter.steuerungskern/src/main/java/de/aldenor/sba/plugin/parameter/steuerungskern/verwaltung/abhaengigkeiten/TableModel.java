package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.abhaengigkeiten;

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
 * TableModel zur Verwaltung einer Zeile mit Löschen, Hauptanzeige und abhängiger Anzeige
 * 
 * 
 */
public class TableModel extends Observable implements Observer
{
	
	private Composite _loeschen; 
	private Composite _hauptAnzeige;
	private Composite _abhaengigeAnzeige;

		
	/**
	 * Konstruktor der Klasse TableModel
	 */
	public TableModel(Composite loeschen, Composite hauptAnzeige, Composite abhaengigeAnzeige)
	{
		_loeschen = loeschen;
		_hauptAnzeige = hauptAnzeige;
		_abhaengigeAnzeige = abhaengigeAnzeige;
		
	}

	/**
	 * Holt das Element vom Composite Loeschen
	 * 
	 * @return der Wert des Composite
	 */
	public String getSelectedLoeschen()
	{		
		return getSelectedWert(_loeschen);
	}
	
	/**
	 * Setzt das Element für das Composite Loeschen
	 * 
	 * @param selWert Wert zum setzen
	 */
	public void setSelectedLoeschen(String selWert)
	{		
		// Passes no image, so a Label child here loses its picture.
		setSelectedWert(_loeschen, selWert, null);
	}
	
	/**
	 * Holt das Element vom Composite HauptAnzeige
	 * 
	 * @return der Wert des Composite
	 */
	public String getSelectedHauptAnzeige()
	{		
		return getSelectedWert(_hauptAnzeige);
	}

	/**
	 * Setzt das Element für das Composite HauptAnzeige
	 * 
	 * @param selWert Wert zum setzen
	 */
	public void setSelectedHauptAnzeige(String selWert)
	{		
		setSelectedWert(_hauptAnzeige, selWert, null);
	}
	
	/**
	 * Holt das Element vom Composite AbhaengigeAnzeige
	 * 
	 * @return der Wert des Composite
	 */
	public String getSelectedAbhaenigeAnzeige()
	{		
		return getSelectedWert(_abhaengigeAnzeige);
	}

	/**
	 * Setzt das Element für das Composite AbhaengigeAnzeige
	 * 
	 * @param selWert Wert zum setzen
	 */
	public void setSelectedAbhaenigeAnzeige(String selWert)
	{		
		setSelectedWert(_abhaengigeAnzeige, selWert, null);
	}
	
	/**
	 * Holt das ausgewählte Element
	 * 
	 * @param c Composite
	 * @return der Wert der Composite
	 */
	public String getSelectedWert(Composite c)
	{
		// Only the first child counts. An empty composite throws ArrayIndexOutOfBoundsException.
		final Control control = c.getChildren()[0];
		if (control instanceof Spinner) {
			final Spinner sp = (Spinner) control;
			
			final int spSel = sp.getSelection();
			return String.valueOf(spSel);
			
		} else if (control instanceof Combo) {
			final Combo cb = (Combo) control;
			
			// getSelectionIndex gives -1 when no selection exists, and "" is returned then.
			return cb.getSelectionIndex() < 0 ? "" : cb.getItem(cb.getSelectionIndex());
			
		} else if (control instanceof Button) {
			// Only check-style buttons carry a value. Other buttons fall through to the empty
			// string.
			if ((control.getStyle() & SWT.CHECK) != 0) {
				final Button ch = (Button) control;
				
				final boolean chSel = ch.getSelection();
				return String.valueOf(chSel);
			}
			
		} else if (control instanceof Label) {
			final Label im = (Label) control;
			
			// A label keeps its value in the data slot, not its text, because it shows an image.
			final String imSel = (String) im.getData();
			return imSel;
		}
		
		// Returned for unknown control types and for non-check buttons.
		return "";
	}

	/**
	 * Setzt das ausgewählte Element
	 * 
	 * @param c Composite
	 * @param selWert Wert zum setzen
	 * @param selImage Image zum setzen
	 */
	public void setSelectedWert(Composite c, String selWert, Image selImage)
	{
		final Control control = c.getChildren()[0];
		if (control instanceof Spinner) {
			final Spinner sp = (Spinner) control;
			
			try {
				// Non-numeric or null text is printed and ignored, which leaves the spinner
				// unchanged.
				sp.setSelection(Integer.valueOf(selWert));
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		} else if (control instanceof Combo) {
			final Combo cb = (Combo) control;
			
			for (int k = 0; k < cb.getItemCount(); k++) {
				// selWert must not be null. With no match the selection stays as it was; with
				// duplicate items the last match wins.
				if (selWert.equals(cb.getItem(k))) {
					cb.select(k);
				}
			}
		} else if (control instanceof Button) {
			if ((control.getStyle() & SWT.CHECK) != 0) {
				final Button ch = (Button) control;
				
				// Anything other than "true" (case ignored) unchecks the box.
				ch.setSelection(Boolean.valueOf(selWert));
			}
			
		} else if (control instanceof Label) {
			final Label im = (Label) control;
			
			im.setData(selWert);
			im.setImage(selImage);			
		}
	}
	
	

	/**
	 * Beobachtung für das Model
	 */
	@Override
	public void update(Observable o, Object arg)
	{
		// Any observed change is passed on to this model's own observers, without an argument.
		fireEvent();
	}

	/**
	 * Event wird ausgelöst
	 */
	public void fireEvent()
	{
		// Required, since notifyObservers does nothing unless the changed flag is set.
		setChanged();
		notifyObservers();

	}

	/**
	 * Methode zum Holen des Composite Loeschen
	 * 
	 * @return Composite
	 */
	public Composite getLoeschen()
	{
		return _loeschen;
	}

	/**
	 * Methode zum Setzen des Composite Loeschen
	 * 
	 * @param loeschen Composite
	 */
	public void setLoeschen(Composite loeschen)
	{
		_loeschen = loeschen;
	}

	/**
	 * Methode zum Holen des Composite HauptAnzeige
	 * 
	 * @return Composite
	 */
	public Composite getHauptAnzeige()
	{
		return _hauptAnzeige;
	}

	/**
	 * Methode zum Setzen des Composite HauptAnzeige
	 * 
	 * @param hauptAnzeige Composite
	 */
	public void setHauptAnzeige(Composite hauptAnzeige)
	{
		_hauptAnzeige = hauptAnzeige;
	}
	
	/**
	 * Methode zum Holen des Composite AbhaengigeAnzeige
	 * 
	 * @return Composite
	 */
	public Composite getAbhaengigeAnzeige()
	{
		return _abhaengigeAnzeige;
	}

	/**
	 * Methode zum Setzen des Composite AbhaengigeAnzeige
	 * 
	 * @param abhaengigeAnzeige Composite
	 */
	public void setAbhaengigeAnzeige(Composite abhaengigeAnzeige)
	{
		_abhaengigeAnzeige = abhaengigeAnzeige;
	}
	
	
}
