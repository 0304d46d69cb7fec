package de.aldenor.buv.plugin.ursacheneinheit.sbaueparam;

import zeitdauer.MyCompositeZeitDauer;

import java.util.Observable;
import java.util.Observer;

import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Spinner;

/**
 * Zeile einer Eingabetabelle
 */
public class TableModel extends Observable implements Observer{

	private Composite _attribut;
	private Composite _wert;	

	/**
	 * Konstruktor
	 * 
	 * @param attribut das Composite für das Attribut
	 * @param wert das Composite für den Wert
	 */
	public TableModel(Composite attribut, Composite wert) {
		_attribut = attribut;
		_wert = wert;
	}

	/**
	 * Erfragt das Composite für das Attribut 
	 * 
	 * @return das Composite für das Attribut 
	 */
	public Composite getAttribut() {
		return _attribut;
	}

	/**
	 * Erfragt das Composite für des Wert
	 * 
	 * @return das Composite für des Wert
	 */
	public Composite getWert() {
		return _wert;
	}

	/**
	 * Setzt das Composite für den Wert
	 * 
	 * @param wert das neue Composite für den Wert
	 */
	public void setWert(Composite wert) {
		_wert = wert;
	}

	/**
	 * Erfragt die Zeichenfolge des Wert-Compositen
	 * 
	 * @return Zeichenfolge des Eingabewertes
	 */
	public String getSelectedWert() {
		// The value composite must have at least one child; its first child decides how the value
		// is read.
		Control control = _wert.getChildren()[0];
		if(control instanceof Spinner) {
			Spinner sp = (Spinner) control;
			int spSel = sp.getSelection();
			return String.valueOf(spSel);
		}else if(control instanceof Combo) {
			Combo cb = (Combo) control;
			// The text is the selected item, the typed text, or empty with neither.
			return cb.getText();
		}else if(control instanceof MyCompositeZeitDauer){
			MyCompositeZeitDauer czr = (MyCompositeZeitDauer) control;
			Long l = czr.getZeitDauer();
			return l.toString();
		}else if(control instanceof Label) {
			Label im = (Label) control;
			return im.getText();
		}
		// Unknown control types yield an empty string.
		return "";
	}

	/**
	 * Setzt die Zeichenfolge des Wert-Compositen
	 * 
	 * @param selWert Zeichenfolge des Eingabewertes
	 */
	public void setSelectedWert(String selWert) {
		Control control = _wert.getChildren()[0];
		if(control instanceof Spinner) {
			Spinner sp = (Spinner) control;
			int k;
			try {
				// Text that is not an integer leaves the spinner unchanged and only prints the
				// exception.
				k = Integer.valueOf(selWert);
				sp.setSelection(k);
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}else if(control instanceof Combo) {
			Combo cb = (Combo) control;
			for(int k=0; k<cb.getItemCount(); k++) {
				// Text matching no item leaves the selection as it was.
				if(selWert.equals(cb.getItem(k))) {
					cb.select(k);
				}
			}
		}else if(control instanceof MyCompositeZeitDauer) {
			MyCompositeZeitDauer mcz = (MyCompositeZeitDauer) control;                
			Long l = new Long(selWert);
            mcz.setZeitDauerInBezugAufAnfangsZeitpunkt(l);
		}
	}

	/**
	 * Forwards any change of an observed object to this row's own observers.
	 */
	public void update(Observable o, Object arg){
		fireEvent();
	}

	public void fireEvent(){
		setChanged();
		notifyObservers();
	}
	
}
