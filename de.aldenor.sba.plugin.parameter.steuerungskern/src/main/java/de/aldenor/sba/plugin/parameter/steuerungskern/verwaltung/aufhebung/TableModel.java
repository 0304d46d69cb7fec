package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.aufhebung;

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
 * TableModel der Tabelle für Anzeige/Aufhebung wo alle Daten drin stehen
 */
public class TableModel extends Observable implements Observer
{

	/**
	 * die Komponenten der Tabelle
	 */
	private Composite _loeschen;
	private Composite _schaltgrund;
	private Composite _x;
	private Composite _t1;
	private Composite _t2;
	private Composite _a;

	/**
	 * Konstruktor
	 * 
	 * @param loeschen
	 *            das Löschen
	 * @param schaltgrund
	 *            der Schaltgrund
	 * @param x
	 *            die Zuweisung
	 * @param a
	 *            die Anforderung
	 * @param t1
	 *            Verspätungszeit
	 * @param t2
	 *            Fahrzeit
	 */
	public TableModel(Composite loeschen, Composite schaltgrund, Composite x, Composite a, Composite t1, Composite t2)
	{
		_loeschen = loeschen;
		_schaltgrund = schaltgrund;
		_x = x;
		_t1 = t1;
		_t2 = t2;
		_a = a;
	}
	
	/**
	 * Löschen Selbstindikator - ob als gelöscht gekennzeichnet
	 * @return der Wert
	 */
	public String getSelectedLoeschen()
	{
		return getSelectedWert(this._loeschen);
	}

	/**
	 * Schaltgrund - Referenz auf Aspekt
	 * @return der Wert
	 */
	public String getSelectedSchaltgrund()
	{
		return getSelectedWert(this._schaltgrund);
	}
	
	/**
	 * Zuweisung zu Anzeiger / Netzbild (Alarm,Wartung) - Referenz auf WVZ-Inhalt
	 * @return der Wert
	 */
	public String getSelectedX()
	{
		return getSelectedWert(this._x);
	}

	/**
	 * Verspätung
	 * @return der Wert
	 */
	public String getSelectedT1()
	{
		return getSelectedWert(this._t1);
	}
	
	/**
	 * Fahrzeit
	 * @return der Wert
	 */
	public String getSelectedT2()
	{
		return getSelectedWert(this._t2);
	}

	/**
	 * Anforderung des WVZ-Inhals
	 * @return der Wert
	 */
	public String getSelectedA()
	{
		return getSelectedWert(this._a);
	}

	
	/**
	 * Setzt ob Selbstindikator gesetzt ist
	 * @param selWert
	 */
	public void setSelectedLoeschen(String selWert)
	{
		setSelectedWert(this._loeschen,selWert,null);
	}
	
	/**
	 * Setzt Schaltgrund -Aspekt
	 * @param selWert
	 */
	public void setSelectedSchaltgrund(String selWert)
	{
		setSelectedWert(this._schaltgrund,selWert,null);
	}

	/**
	 * Setzt Zuweisung Netzbild/Zuweisung
	 * @param selImage
	 */
	public void setSelectedX(Image selImage)
	{
		setSelectedWert(this._x,getSelectedX(),selImage);
	}
	
	/**
	 * Setzt Anforderung des WVZ-Inhalts
	 * @param selImage
	 */
	public void setSelectedA(Image selImage)
	{
		setSelectedWert(this._a,getSelectedA(),selImage);
	}

	/**
	 * Ermittelt den Wert aus eine Komponenten
	 * 
	 * @param c
	 *            Composite, in der sich die Komponenten befindet
	 * @return String
	 */
	public String getSelectedWert(Composite c)
	{
		// Only the first child of the composite is read; each cell composite is expected to hold
		// its input control at index 0. An empty composite throws ArrayIndexOutOfBoundsException
		// here.
		Control control = c.getChildren()[0];
		if (control instanceof Spinner)
		{
			Spinner sp = (Spinner) control;
			int spSel = sp.getSelection();
			return String.valueOf(spSel);
		}
		else if (control instanceof Combo)
		{
			Combo cb = (Combo) control;
			// With no item selected getSelectionIndex returns -1 and "" is returned.
			return cb.getSelectionIndex() < 0 ? "" : cb.getItem(cb.getSelectionIndex());
		}
		else if (control instanceof Button)
		{
			// A plain push or radio button falls through to the empty string; only check boxes
			// yield "true" or "false".
			if ((control.getStyle() & SWT.CHECK) != 0)
			{
				Button ch = (Button) control;
				boolean chSel = ch.getSelection();
				return String.valueOf(chSel);
			}
		}

		else if (control instanceof Label)
		{
			Label im = (Label) control;
			// Labels carry their value as a String in the widget data, set together with the image
			// by setSelectedWert.
			String imSel = (String) im.getData();
			return imSel;
		}
		// Returned for unsupported controls and for non-check buttons, so callers cannot tell "no
		// value" from an empty selection.
		return "";
	}

	/**
	 * Setzt den Wert auf eine Komponenten
	 * 
	 * @param c
	 *            Composite, in der sich die Komponenten befindet
	 * @param selWert
	 *            der gewünschte Wert
	 * @param selImage
	 *            der gewünschte Image
	 */
	public void setSelectedWert(Composite c, String selWert, Image selImage)
	{
		// Same first-child rule as getSelectedWert; the value and image are applied to that
		// control only.
		Control control = c.getChildren()[0];
		if (control instanceof Spinner)
		{
			Spinner sp = (Spinner) control;
			try
			{
				// A null or non-numeric value lands in the catch and leaves the spinner unchanged.
				sp.setSelection(Integer.valueOf(selWert));
			}
			catch (NumberFormatException e)
			{
				e.printStackTrace();
			}
		}
		else if (control instanceof Combo)
		{
			Combo cb = (Combo) control;
			for (int k = 0; k < cb.getItemCount(); k++)
			{
				// A null selWert throws here; a value not among the items leaves the previous
				// selection in place. If several items are equal, the last match wins.
				if (selWert.equals(cb.getItem(k)))
					cb.select(k);
			}
		}
		else if (control instanceof Button)
		{
			if ((control.getStyle() & SWT.CHECK) != 0)
			{
				Button ch = (Button) control;
				// Anything other than "true" (ignoring case), including null, clears the check
				// box.
				ch.setSelection(Boolean.valueOf(selWert));
			}
		}
		else if (control instanceof Label)
		{
			Label im = (Label) control;
			// The image setters pass the label's current value, so its data is kept while the
			// image is replaced.
			im.setData(selWert);
			im.setImage(selImage);
		}
	}

	/**
	 * Leitet Änderungen an die eigenen Beobachter weiter
	 */
	public void update(Observable o, Object arg)
	{
		// Every notification from an observed object is re-published unchanged, with no argument.
		fireEvent();
	}

	/**
	 * Benachrichtigt alle Beobachter über eine Änderung
	 */
	public void fireEvent()
	{
		// setChanged is required first, otherwise notifyObservers does nothing.
		setChanged();
		notifyObservers();
	}

	/**
	 * Schaltgrund
	 * @return der Schaltgrund
	 */
	public Composite getSchaltgrund()
	{
		return _schaltgrund;
	}

	/**
	 * Schaltgrund
	 * @param schaltgrund der Schaltgrund
	 */
	public void setSchaltgrund(Composite schaltgrund)
	{
		_schaltgrund = schaltgrund;
	}

	/**
	 * Wird zum Anzeiger/Netzbild zugewiesen
	 * @return die Zuweisung
	 */
	public Composite getX()
	{
		return _x;
	}

	/**
	 * Wird zum Anzeiger/Netzbild zugewiesen
	 * @param x die Zuweisung
	 */
	public void setX(Composite x)
	{
		_x = x;
	}

	/**
	 * Wird als gelöscht markiert
	 * @return ob gelöscht
	 */
	public Composite getLoeschen()
	{
		return _loeschen;
	}
	
	/**
	 * Verspätung
	 * @return die Zeit
	 */
	public Composite getT1()
	{
		return _t1;
	}

	/**
	 * Verspätung
	 * @param t1
	 */
	public void setT1(Composite t1)
	{
		_t1 = t1;
	}

	/**
	 * Fahrzeit
	 * @return die Zeit
	 */
	public Composite getT2()
	{
		return _t2;
	}

	/**
	 * Fahrzeit
	 * @param t2
	 */
	public void setT2(Composite t2)
	{
		_t2 = t2;
	}

	/**
	 * Anforderung
	 * @return der Inhalt
	 */
	public Composite getA()
	{
		return _a;
	}

	/**
	 * Anforderung
	 * @param a der Inhalt
	 */
	public void setA(Composite a)
	{
		_a = a;
	}

}
