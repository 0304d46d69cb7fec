package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.vorgaengerNachfolger;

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
 * TableModel repräsentiert eine Zeile innerhalb der Tabelle des TableViewer.
 */

public class TableModel
extends Observable
implements Observer
{

	/** Composite für den Löschen-Eintrag. */
	private Composite _loeschen;

	/** Composite für den Anzeigequerschnitt. */
	private Composite _anzeigeQuerschnitt;

	/**
	 * Konstruktor.
	 * 
	 * @param loeschen
	 *            Composite für den Löschen-Eintrag.
	 * @param anzeigeQuerschnitt
	 *            Composite für den Anzeigequerschnitt.
	 */

	public TableModel(final Composite loeschen, final Composite anzeigeQuerschnitt){
		// Each composite must hold the control to read or write as its first child; the value
		// methods look at nothing else.
		this._loeschen = loeschen;
		_anzeigeQuerschnitt = anzeigeQuerschnitt;
	}

	/** Liefert den String-Wert des im Loeschen ausgewählten Eintrags. */
	public String getSelectedLoeschen()
	{
		return getSelectedWert(_loeschen);
	}

	/** Liefert den String-Wert des im Anzeigequerschnitt ausgewählten Eintrags. */
	public String getSelectedAnzeigeQuerschnitt()
	{
		return getSelectedWert(_anzeigeQuerschnitt);
	}

	
	public void setSelectedLoeschen(final String selWert){
		setSelectedWert(_loeschen, selWert, null);
	}
	
	public void setSelectedAnzeigeQuerschnitt(final String selWert){
		setSelectedWert(_anzeigeQuerschnitt, selWert, null);
	}
	
	/**
	 * Liefert den String-Wert des ausgewählten Eintrags des speziellen
	 * Control-Elements (Spinner, Combo, Checkbox-Button, Label).
	 * 
	 */
	public String getSelectedWert(final Composite c)
	{

		final Control control = c.getChildren()[0];
		if (control instanceof Spinner){
			final Spinner sp = (Spinner) control;
			final int spSel = sp.getSelection();

			return String.valueOf(spSel);
		}
		else if (control instanceof Combo)
		{
			final Combo cb = (Combo) control;
			final String cbSel = cb.getSelectionIndex() < 0 ? "" : cb.getItem(cb.getSelectionIndex());

			return cbSel;
		}
		else if (control instanceof Button)
		{
			// Only check boxes carry a value; push and radio buttons yield "".
			if ((control.getStyle() & SWT.CHECK) != 0)
			{
				final Button ch = (Button) control;
				final boolean chSel = ch.getSelection();

				return String.valueOf(chSel);
			}
			else
				return "";
		}
		else if (control instanceof Label)
		{
			final Label im = (Label) control;
			
			final String imSel = (String)im.getData();

			return imSel;
		}
		else
			return "";
	}

	/**
	 * Setzen des Wertes (String) des ausgewählten Eintrags im speziellen
	 * Control-Element.
	 * 
	 * @param c
	 *            Composite, dessen erstes Kind das Control-Element ist
	 * @param selWert
	 *            zu setzender Wert
	 * @param selImage
	 *            zu setzendes Bild (nur bei einem Label)
	 */
	public void setSelectedWert(final Composite c, final String selWert, final Image selImage)
	{
		final Control control = c.getChildren()[0];
		if (control instanceof Spinner){
			final Spinner sp = (Spinner) control;
			try
			{
				// A value that is not a number leaves the spinner unchanged and only prints the
				// stack trace.
				sp.setSelection(Integer.valueOf(selWert));
			}
			catch (final NumberFormatException e)
			{
				e.printStackTrace();
			}
		}
		else if (control instanceof Combo)
		{
			final Combo cb = (Combo) control;
			// Every matching item is selected in turn, so with duplicate entries the last one
			// wins. With no match, the previous selection stays. A null selWert throws here.
			for (int k = 0; k < cb.getItemCount(); k++)
			{
				if (selWert.equals(cb.getItem(k)))
					cb.select(k);
			}
		}
		else if (control instanceof Button)
		{
			if ((control.getStyle() & SWT.CHECK) != 0)
			{
				final Button ch = (Button) control;
				// Boolean.valueOf is true only for "true" in any case; any other text clears the
				// check box.
				ch.setSelection(Boolean.valueOf(selWert));
			}
		}
		else if (control instanceof Label)
		{
			final Label im = (Label) control;
			im.setData(selWert);
			im.setImage(selImage);
		}
	}

	/**
	 * Wird aufgerufen, wenn sich eines der beobachteten Elemente geändert hat,
	 * und benachrichtigt alle eigenen Observer darüber.
	 */
	@Override
	public void update(final Observable o, final Object arg)
	{
		fireEvent();
	}

	/** Benachrichtigt alle Observer über die Zustandsänderung. */
	public void fireEvent()
	{
		// setChanged must come first; otherwise notifyObservers does nothing.
		setChanged();
		notifyObservers();
	}

	/** Returns the loeschen. */
	public Composite getLoeschen()
	{
		return _loeschen;
	}


	/** Returns the anzeigequerschnitt. */
	public Composite getAnzeigeQuerschnitt()
	{
		return _anzeigeQuerschnitt;
	}


	public void setAnzeigeQuerschnitt(Composite anzeigeQuerschnitt)
	{
		_anzeigeQuerschnitt = anzeigeQuerschnitt;
	}
}
