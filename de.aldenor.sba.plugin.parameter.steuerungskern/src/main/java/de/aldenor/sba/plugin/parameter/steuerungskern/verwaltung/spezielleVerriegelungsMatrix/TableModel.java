/*
 * Reads and writes the values of the controls in the five cells of one table row. Each method uses
 * the first child of its cell composite; the B/C cell holds two controls, at index 0 and index 1.
 * Values travel as strings: getSelectedWert turns a spinner, combo, check box or data-carrying
 * label into text, and setSelectedWert applies text back to the control. Image setters change only
 * a label's picture. Notifications received as an Observer are passed on unchanged to this row's
 * own observers.
 */
package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.spezielleVerriegelungsMatrix;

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
 * Model einer Tabellenzeile. Es hält die Composites der einzelnen Spalten,
 * liest und setzt die darin ausgewählten Werte und leitet Änderungen an
 * seine Observer weiter.
 * 
 */
public class TableModel extends Observable implements Observer
{

	private Composite _loeschen;
	private Composite _schaltgrund;
	private Composite _aLinks;
	private Composite _bc;
	private Composite _aRechts;

	public TableModel(Composite loeschen, Composite schaltgrund,
			Composite aLinks, Composite bc, Composite aRechts)
	{
		this._loeschen = loeschen;
		this._schaltgrund = schaltgrund;
		this._aLinks = aLinks;
		this._bc = bc;
		this._aRechts = aRechts;
	}

	public String getSelectedLoeschen()
	{
		// Each cell composite must already hold its control as first child; an empty composite
		// throws ArrayIndexOutOfBoundsException.
		return getSelectedWert(_loeschen.getChildren()[0]);
	}

	public String getSelectedSchaltgrund()
	{
		return getSelectedWert(_schaltgrund.getChildren()[0]);
	}

	public String getSelectedALinks()
	{
		return getSelectedWert(_aLinks.getChildren()[0]);
	}

	public String getSelectedB()
	{
		return getSelectedWert(_bc.getChildren()[0]);
	}

	public String getSelectedC()
	{
		// In the bc composite, index 0 is read as B and index 1 as C.
		return getSelectedWert(_bc.getChildren()[1]);
	}

	public String getSelectedARechts()
	{
		return getSelectedWert(_aRechts.getChildren()[0]);
	}

	
	public void setSelectedLoeschen(String selWert)
	{
		setSelectedWert(_loeschen.getChildren()[0],selWert,null);
	}

	
	public void setSelectedSchaltgrund(String selWert)
	{
		setSelectedWert(_schaltgrund.getChildren()[0],selWert,null);
	}

	
	public void setSelectedALinks(Image selImage)
	{
		// Passing null as selImage removes the label's image, while its data stays the same.
		setSelectedWert(_aLinks.getChildren()[0],getSelectedALinks(),selImage);
	}

	
	public void setSelectedB(Image selImage)
	{
		setSelectedWert(_bc.getChildren()[0],getSelectedB(),selImage);
	}

	
	public void setSelectedC(Image selImage)
	{
		setSelectedWert(_bc.getChildren()[1],getSelectedC(),selImage);
	}

	
	public void setSelectedARechts(Image selImage)
	{
		setSelectedWert(_aRechts.getChildren()[0],getSelectedARechts(),selImage);
	}

	/**
	 * Liefert den ausgewählten Wert des Controls als Text, je nach Typ
	 * (Spinner, Combo, Checkbox oder Label mit Daten).
	 */
	public String getSelectedWert(Control control)
	{
		if (control instanceof Spinner)
		{
			Spinner sp = (Spinner)control;
			int spSel = sp.getSelection();
			// Gives the spinner value as decimal text; for example, selection 5 gives "5".
			return String.valueOf(spSel);
		}
		else if (control instanceof Combo)
		{
			Combo cb = (Combo)control;
			// With no entry selected, getSelectionIndex returns -1 and "" is returned.
			return cb.getSelectionIndex() < 0 ? "" : cb.getItem(cb.getSelectionIndex());
		}
		else if (control instanceof Button)
		{
			// Only check-style buttons count; push or radio buttons fall through to the empty
			// string.
			if((control.getStyle() & SWT.CHECK) != 0)
			{
				Button ch = (Button)control;
				boolean chSel = ch.getSelection();
				return String.valueOf(chSel);
			}			
		}
		else if (control instanceof Label)
		{
			Label im = (Label)control;
			// The label's data must be a String, as setSelectedWert stores it; other data types
			// raise ClassCastException, and unset data returns null.
			return (String)im.getData();
		}
		return "";
	}

	/**
	 * Sets the control's value: spinners, combos and checkboxes use selWert, labels use both
	 * selWert as data and selImage as image. The image setters pass the label's current data as
	 * selWert, so it is kept.
	 */
	public void setSelectedWert(Control control, String selWert,
			Image selImage)
	{
		if (control instanceof Spinner)
		{
			Spinner sp = (Spinner)control;
			try
			{
				// Text that is not an integer, for example "abc" or null, is printed to stderr and
				// the spinner keeps its value. SWT adjusts numbers outside the spinner's minimum
				// and maximum into that range.
				sp.setSelection(Integer.valueOf(selWert));
			}
			catch (NumberFormatException e)
			{
				e.printStackTrace();
			}
		}
		else if (control instanceof Combo)
		{
			Combo cb = (Combo)control;
			// Selects the item equal to selWert; with duplicate items the last match wins, and an
			// unknown value leaves the current selection. selWert must not be null, or equals
			// throws NullPointerException.
			for (int k = 0; k < cb.getItemCount(); k++)
			{
				if (selWert.equals(cb.getItem(k)))
				{
					cb.select(k);
				}
			}
		}
		else if (control instanceof Button)
		{
			if((control.getStyle() & SWT.CHECK) != 0)
			{
				Button ch = (Button)control;
				// Boolean.valueOf yields true only for "true" in any letter case; any other text,
				// including null, unchecks the box.
				ch.setSelection(Boolean.valueOf(selWert));
				
			}			
		}
		else if (control instanceof Label)
		{
			Label im = (Label)control;
			im.setData(selWert);
			im.setImage(selImage);
		}
	}

	@Override
	public void update(Observable o, Object arg)
	{
		// Passes on the change of any observed object without its argument, as a plain
		// notification from this row.
		fireEvent();
	}

	/**
	 * Benachrichtigt alle Observer über eine Änderung.
	 */
	public void fireEvent()
	{
		// setChanged must come first, because notifyObservers does nothing unless the changed flag
		// is set; notifyObservers clears the flag afterwards.
		setChanged();
		notifyObservers();
	}

	
	public Composite getLoeschen()
	{
		return _loeschen;
	}

	
	/**
	 * Replacing a composite changes which controls the get and set methods address, so the new one
	 * must follow the same child layout.
	 */
	public void setLoeschen(Composite loeschen)
	{
		this._loeschen = loeschen;
	}

	
	public Composite getSchaltgrund()
	{
		return _schaltgrund;
	}

	
	public void setSchaltgrund(Composite schaltgrund)
	{
		this._schaltgrund = schaltgrund;
	}

	
	public Composite getALinks()
	{
		return _aLinks;
	}

	
	public void setaLinks(Composite aLinks)
	{
		this._aLinks = aLinks;
	}

	
	public Composite getBc()
	{
		return _bc;
	}

	
	public void setBc(Composite bc)
	{
		this._bc = bc;
	}

	
	public Composite getARechts()
	{
		return _aRechts;
	}

	
	public void setaRechts(Composite aRechts)
	{
		this._aRechts = aRechts;
	}

}
