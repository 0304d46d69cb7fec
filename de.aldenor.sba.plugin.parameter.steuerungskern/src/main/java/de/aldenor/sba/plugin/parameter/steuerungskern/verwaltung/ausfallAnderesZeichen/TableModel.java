package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.ausfallAnderesZeichen;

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

/** Datenmodell der Tabelle für die Parameter Verwaltung Ausfall (andere Zeichen) */
public class TableModel extends Observable implements Observer
{
	/** Komposite der Spalte "Löschen" */
	private Composite	_loeschen;

	/** Komposite der Spalte "Schaltgrund" */
	private Composite	_schaltgrund;

	/** Komposite der Spalte "Richtung" */
	private Composite	_richtung;

	/** Komposite der Spalte "X" */
	private Composite	_x;

	/** Komposite der Spalte "Regelteil anwenden" */
	private Composite	_regelteilAnwenden;

	/** Komposite der Spalte "Y" */
	private Composite	_y;

	/** Komposite der Spalte "Selektion / Anzeige" */
	private Composite	_selektionAnzeige;

	/** Auswahl der Spalte "Zusätzlich" (Typ und Selektion) */
	private Composite	_auswahlZusaetzlich;

	/** Anzeige der Spalte "Zusätzlich" */
	private Composite	_inhaltZusaetzlich;

	/** Auswahl der Spalte "Verschiebungen" (Typ und Ebene) */
	private Composite	_auswahlVerschieben;

	/** Anzeige der Spalte "Verschiebungen" */
	private Composite	_inhaltVerschiebung;

	/**
	 * The composites are stored as given. Every accessor expects each one to already contain its
	 * value controls.
	 */
	public TableModel(Composite loeschen, Composite schaltgrund, Composite richtung, Composite x, Composite regelAnwenden, Composite y, 
					  Composite selektionAnzeige, Composite auswahlZusaetzlich, Composite inhaltZusaetzlich, Composite auswahlVerschieben, 
					  Composite inhaltVerschieben)
	{
		_loeschen = loeschen;
		_schaltgrund = schaltgrund;
		_richtung = richtung;
		_x = x;
		_regelteilAnwenden = regelAnwenden;
		_y = y;
		_selektionAnzeige = selektionAnzeige;
		_auswahlZusaetzlich = auswahlZusaetzlich;
		_inhaltZusaetzlich = inhaltZusaetzlich;
		_auswahlVerschieben = auswahlVerschieben;
		_inhaltVerschiebung = inhaltVerschieben;
	}

	/**
	 * Liest die aktuelle selektierte Zeichenolge als Parameter der Spalte "Löschen" aus.
	 * 
	 * @return Zeichenkette des ausgewählten Parameters
	 */
	public String getSelectedLoeschen()
	{
		return getSelectedWert(_loeschen);
	}

	/**
	 * Setzt den übergebenen Parameter als ausgewählt innerhalb der Spalte "Löschen".
	 * 
	 * @param selWert
	 *            gewünschter Wert
	 */
	public void setSelectedLoeschen(String selWert)
	{
		setSelectedWert(_loeschen, selWert, null);
	}

	/**
	 * Liest den aktuell ausgewählten Wert innerhalb der Spalte "Schaltgrund".
	 * 
	 * @return Zeichenkette des ausgewählten Parameters
	 */
	public String getSelectedSchaltgrund()
	{
		return getSelectedWert(_schaltgrund);
	}

	/**
	 * Setzt den übergebenen Wert als ausgewählt in der Spalte "Schaltgrund".
	 * 
	 * @param selWert
	 *            gewünschter Wert
	 */
	public void setSelectedSchaltgrund(String selWert)
	{
		setSelectedWert(_schaltgrund, selWert, null);
	}

	/**
	 * Liest den aktuell ausgewählten Wert innerhalb der Spalte "Richtung".
	 * 
	 * @return Zeichenkette des ausgewählten Parameters
	 */
	public String getSelectedRichtung()
	{
		return getSelectedWert(_richtung);
	}

	/**
	 * Setzt den übergebenen Wert als ausgewählt in der Spalte "Richtung".
	 * 
	 * @param selWert
	 *            gewünschter Wert
	 */
	public void setSelectedRichtung(String selWert)
	{
		setSelectedWert(_richtung, selWert, null);
	}

	/**
	 * Liest das aktuell ausgewählte Bild innerhalb der Spalte "X".
	 * 
	 * @return Zeichenkette des ausgewählten Parameters
	 */
	public String getSelectedX()
	{
		return getSelectedWert(_x);
	}

	/**
	 * Setzt das übergebene Bild als ausgewählt in der Spalte "X".
	 * 
	 * @param selImage
	 *            gewünschter Wert
	 */
	public void setSelectedX(Image selImage)
	{
		setSelectedWert(_x, getSelectedX(), selImage);
	}

	/**
	 * Liest den aktuell ausgewählten Wert innerhalb der Spalte "Regelteil anwenden".
	 * 
	 * @return Zeichenkette des ausgewählten Parameters
	 */
	public String getSelectedRegelTeilAnwenden()
	{
		return getSelectedWert(_regelteilAnwenden);
	}

	/**
	 * Setzt den übergebenen Wert als ausgewählt in der Spalte "Regelteil anwenden".
	 * 
	 * @param selWert
	 *            gewünschter Wert
	 */
	public void setSelectedRegelTeilAnwenden(String selWert)
	{
		setSelectedWert(_regelteilAnwenden, selWert, null);
	}

	/**
	 * Liest das aktuell ausgewählte Bild innerhalb der Spalte "Y".
	 * 
	 * @return Zeichenkette des ausgewählten Parameters
	 */
	public String getSelectedY()
	{
		return getSelectedWert(_y);
	}

	/**
	 * Setzt das übergebene Bild als ausgewählt in der Spalte "Y".
	 * 
	 * @param selImage
	 *            gewünschter Wert
	 */
	public void setSelectedY(Image selImage)
	{
		setSelectedWert(_y, getSelectedY(), selImage);
	}

	/**
	 * Liest den aktuell ausgewählten Wert innerhalb der Spalte "Selektion / Anzeige".
	 * 
	 * @return Zeichenkette des ausgewählten Parameters
	 */
	public String getSelectedSelektionAnzeige()
	{
		return getSelectedWert(_selektionAnzeige);
	}

	/**
	 * Setzt den übergebenen Wert als ausgewählt in der Spalte "Selektion / Anzeige".
	 * 
	 * @param selWert
	 *            gewünschter Wert
	 */
	public void setSelectedSelektionAnzeige(String selWert)
	{
		setSelectedWert(_selektionAnzeige, selWert, null);
	}

	/**
	 * Liest einen selektierten Wert aus der übergebenen Komposite.
	 * 
	 * @param c
	 *            auszulesende Komposite
	 * @return ausgewählter Wert
	 */
	public String getSelectedWert(Composite c)
	{
		// Each column composite holds its value control as its first child. An empty composite
		// makes this index fail.
		Control control = c.getChildren()[0];
		return getSelectedWert(control);
	}

	/**
	 * Liest die aktuelle selektierte Zeichenolge als Parameter der Spalte "Zusätzlich" der Typ Combo aus.
	 * 
	 * @return Zeichenkette des ausgewählten Parameters
	 */
	public String getSelectedWZGTypZusaetzlich()
	{
		// In the "Zusätzlich" selection composite, child 0 is the type Combo and child 1 is the
		// selection. The getters and setters depend on this order.
		return getSelectedWert(_auswahlZusaetzlich.getChildren()[0]);
	}

	/**
	 * Setzt den übergebenen Parameter als ausgewählt innerhalb der Spalte "Zusätzlich" der Typ Combo.
	 * 
	 * @param selWert
	 *            gewünschter Wert
	 */
	public void setSelectedWZGTypZusaetzlich(String selWert)
	{
		setSelectedWert(_auswahlZusaetzlich.getChildren()[0], selWert, (Image) null);
	}

	/**
	 * Liest die aktuelle selektierte Zeichenolge als Parameter der Spalte "Zusätzlich" der Selektion aus.
	 * 
	 * @return Zeichenkette des ausgewählten Parameters
	 */
	public String getSelectedSelektionAQ()
	{
		return getSelectedWert(_auswahlZusaetzlich.getChildren()[1]);
	}

	/**
	 * Setzt den übergebenen Parameter als ausgewählt innerhalb der Spalte "Zusätzlich" der Selektion.
	 * 
	 * @param selWert
	 *            gewünschter Wert
	 */
	public void setSelectedSelektionAQ(String selWert)
	{
		setSelectedWert(_auswahlZusaetzlich.getChildren()[1], selWert, (Image) null);
	}

	/**
	 * Liest aus allen Elementen der Anzeige der Spalte "Zusätzlich" jeweils den angezeigten Wert als String aus.
	 * 
	 * @return Zeichenketten der ausgewählten Parameter
	 */
	public String[] getSelectedInhaltZusaetlich()
	{
		// The result has one entry per child, in child order. An empty composite gives an empty
		// array.
		Control[] controls = _inhaltZusaetzlich.getChildren();
		String[] selected = new String[controls.length];

		for(int i = 0; i < controls.length; i++)
		{
			selected[i] = getSelectedWert(controls[i]);
		}

		return selected;
	}

	/**
	 * Setzt die übergebenen Bilder als ausgewählt für alle Elemente der Anzeige der Spalte "Zusätzlich".
	 * 
	 * @param selImage
	 *            gewünschte Bilder
	 */
	public void setSelectedInhaltZusaetzlich(Image[] selImage)
	{

		// selImage needs at least as many entries as the composite has children. Extra entries are
		// ignored.
		Control[] controls = _inhaltZusaetzlich.getChildren();

		for(int i = 0; i < controls.length; i++)
		{
			// Each Label keeps its value and only its image is set.
			setSelectedWert(controls[i], getSelectedWert(controls[i]), selImage[i]);
		}
	}

	/**
	 * Liest die aktuelle selektierte Zeichenolge als Parameter der Spalte "Verschiebungen" der Typ Combo aus.
	 * 
	 * @return Zeichenkette des ausgewählten Parameters
	 */
	public String getSelectedWZGTypVerschieben()
	{

		// In the "Verschiebungen" selection composite, child 0 is the type Combo and child 1 is
		// the level control.
		return getSelectedWert(_auswahlVerschieben.getChildren()[0]);

	}

	/**
	 * Setzt den übergebenen Parameter als ausgewählt innerhalb der Spalte "Verschiebungen" der Typ Combo.
	 * 
	 * @param selWert
	 *            gewünschter Wert
	 */
	public void setSelectedWZGTypVerschieben(String selWert)
	{
		setSelectedWert(_auswahlVerschieben.getChildren()[0], selWert, (Image) null);
	}

	/**
	 * Liest die aktuelle selektierte Zahl als Ebene der Spalte "Verschiebungen" aus der Spinner Box aus.
	 * 
	 * @return Integer des ausgewählten Parameters, 0 wenn kein Spinner vorhanden ist
	 */
	public int getSelectetEbene()
	{
		int intPrio;
		// If child 1 is not a Spinner, 0 is returned instead of failing. This means 0 cannot be
		// told apart from a real level of 0.
		Control control = _auswahlVerschieben.getChildren()[1];

		if(control instanceof Spinner)
		{
			Spinner sp = (Spinner) control;
			intPrio = sp.getSelection();
			return intPrio;
		}
		return 0;
	}

	/**
	 * Setzt den übergebenen Parameter als ausgewählte Ebene der Spalte "Verschiebungen".
	 * 
	 * @param selWert
	 *            gewünschter Wert
	 */
	public void setSelectedEbene(String selWert)
	{

		// The level is passed as text and parsed by the Spinner branch. For example, "3" selects
		// 3.
		setSelectedWert(_auswahlVerschieben.getChildren()[1], selWert, (Image) null);

	}
	
	/**
	 * Liest aus allen Elementen der Anzeige der Spalte "Verschiebungen" jeweils den angezeigten Wert als String aus.
	 * 
	 * @return Zeichenketten der ausgewählten Parameter
	 */
	public String[] getSelectedInhaltVerschieben()
	{
		Control[] controls = _inhaltVerschiebung.getChildren();
		String[] selected = new String[controls.length];

		for(int i = 0; i < controls.length; i++)
		{
			selected[i] = getSelectedWert(controls[i]);
		}

		return selected;
	}

	/**
	 * Setzt die übergebenen Bilder als ausgewählt für alle Elemente der Anzeige der Spalte "Verschiebungen".
	 * 
	 * @param selImage
	 *            gewünschte Bilder
	 */
	public void setSelectedInhaltVerschieben(Image[] selImage)
	{
		// selImage needs at least as many entries as the composite has children. Extra entries are
		// ignored.
		Control[] controls = _inhaltVerschiebung.getChildren();

		for(int i = 0; i < controls.length; i++)
		{
			setSelectedWert(controls[i], getSelectedWert(controls[i]), selImage[i]);
		}
	}

	/**
	 * Liest den aktuell ausgewählten Parameter als Zeichenkette aus.
	 * 
	 * @param control
	 *            auszulesende Contol
	 * @return ausgewählter Wert
	 */
	public String getSelectedWert(Control control)
	{
		// Spinner
		if(control instanceof Spinner)
		{
			Spinner sp = (Spinner) control;
			// The selection is returned as decimal text, for example 12 becomes "12".
			int spSel = sp.getSelection();
			return String.valueOf(spSel);
		}
		// Combo
		else if(control instanceof Combo)
		{
			Combo cb = (Combo) control;
			return cb.getSelectionIndex() < 0 ? "" : cb.getItem(cb.getSelectionIndex());
		}
		// Checkbox
		else if(control instanceof Button)
		{
			// Only check boxes carry a value. Other buttons give an empty string.
			if((control.getStyle() & SWT.CHECK) != 0)
			{
				Button ch = (Button) control;
				boolean chSel = ch.getSelection();
				return String.valueOf(chSel);
			}
			return "";
		}
		// Image
		else if(control instanceof Label)
		{
			Label im = (Label) control;
			// The value is whatever setSelectedWert(Control, ...) stored with setData. The cast
			// assumes it is a String or null.
			String imSel = (String) im.getData();
			return imSel;
		}

		// Default
		return "";
	}

	/**
	 * Setzt das übergebene Komposite als ausgewählt
	 * 
	 * @param c
	 *            Komposite
	 * @param selWert
	 *            gewählter Wert
	 * @param selImage
	 *            Bild
	 */
	public void setSelectedWert(Composite c, String selWert, Image selImage)
	{
		// The same first-child rule applies as in getSelectedWert(Composite).
		Control control = c.getChildren()[0];
		setSelectedWert(control, selWert, selImage);
	}

	/**
	 * Setzt das übergebene Control als ausgewählt.
	 * 
	 * @param control
	 *            Control (Spinner/Combo/Checkbox/Image)
	 * @param selWert
	 *            gewählter Wert
	 * @param selImage
	 *            Bild
	 */
	public void setSelectedWert(Control control, String selWert, Image selImage)
	{
		// Spinner, Combo, check box and Label are told apart by runtime type, matching the read
		// method below. Any other control, or a Button without SWT.CHECK, is left unchanged.
		if(control instanceof Spinner)
		{
			Spinner sp = (Spinner) control;
			try
			{
				// Integer.valueOf also throws NumberFormatException for null, so a null or
				// non-numeric value only prints a stack trace and keeps the spinner's previous
				// selection.
				sp.setSelection(Integer.valueOf(selWert));
			}
			catch(NumberFormatException e)
			{
				e.printStackTrace();
			}
		}
		else if(control instanceof Combo)
		{
			Combo cb = (Combo) control;
			// The loop does not stop at the first match. If several items equal selWert, the last
			// one stays selected. If none matches, the old selection stays. selWert must not be
			// null here, because equals is called on it.
			for(int k = 0; k < cb.getItemCount(); k++)
			{
				if(selWert.equals(cb.getItem(k)))
				{
					cb.select(k);
				}
			}
		}
		else if(control instanceof Button)
		{
			if((control.getStyle() & SWT.CHECK) != 0) // Checkbox
			{
				Button ch = (Button) control;
				// Boolean.valueOf gives true only for "true", ignoring case. Any other text,
				// including null, clears the box.
				ch.setSelection(Boolean.valueOf(selWert));
			}
		}
		else if(control instanceof Label)
		{
			Label im = (Label) control;
			// The Label keeps its value as a String in getData, which getSelectedWert(Control)
			// returns. The image is only shown. setSelectedX, setSelectedY and the image array
			// setters pass the Label's current value, so it is kept.
			im.setData(selWert);
			im.setImage(selImage);
		}
	}

	/**
	 * Changes from any observed object are passed on to this model's own observers, without the
	 * source or argument.
	 */
	@Override
	public void update(Observable o, Object arg)
	{
		fireEvent();
	}

	/**
	 * Gibt einen Event an alle Obersever.
	 */
	public void fireEvent()
	{
		// Observable only notifies observers while its changed flag is set, so setChanged has to
		// come first. notifyObservers clears the flag again.
		setChanged();
		notifyObservers();
	}

	public Composite getLoeschen()
	{
		return _loeschen;
	}

	/**
	 * Replacing a composite switches which controls all later reads and writes for this column
	 * use. The new composite must keep the same child layout.
	 */
	public void setLoeschen(Composite loeschen)
	{
		_loeschen = loeschen;
	}

	public Composite getSchaltgrund()
	{
		return _schaltgrund;
	}

	public void setSchaltgrund(Composite schaltgrund)
	{
		_schaltgrund = schaltgrund;
	}

	public Composite getRichtung()
	{
		return _richtung;
	}

	public void setRichtung(Composite richtung)
	{
		_richtung = richtung;
	}

	public Composite getX()
	{
		return _x;
	}

	public void setX(Composite x)
	{
		_x = x;
	}

	public Composite getRegelteilAnwenden()
	{
		return _regelteilAnwenden;
	}

	public void setRegelteilAnwenden(Composite regelteilAnwenden)
	{
		_regelteilAnwenden = regelteilAnwenden;
	}

	public Composite getY()
	{
		return _y;
	}

	public void setY(Composite y)
	{
		_y = y;
	}

	public Composite getSelektionAnzeige()
	{
		return _selektionAnzeige;
	}

	public void setSelektionAnzeige(Composite selektionAnzeige)
	{
		_selektionAnzeige = selektionAnzeige;
	}

	public Composite getAuswahlZusaetzlich()
	{
		return _auswahlZusaetzlich;
	}

	public void setAuswahlZusaetzlich(Composite auswahlZusaetzlich)
	{
		_auswahlZusaetzlich = auswahlZusaetzlich;
	}

	public Composite getInhaltZusaetzlich()
	{
		return _inhaltZusaetzlich;
	}

	public void setInhaltZusaetzlich(Composite inhaltZusaetzlich)
	{
		_inhaltZusaetzlich = inhaltZusaetzlich;
	}

	public Composite getAuswahlVerschieben()
	{
		return _auswahlVerschieben;
	}

	public void setAuswahlVerschieben(Composite auswahlVerschieben)
	{
		_auswahlVerschieben = auswahlVerschieben;
	}

	public Composite getInhaltVerschiebung()
	{
		return _inhaltVerschiebung;
	}

	public void setInhaltVerschiebung(Composite inhaltVerschiebung)
	{
		_inhaltVerschiebung = inhaltVerschiebung;
	}
}
