package de.aldenor.buv.plugin.ursacheneinheit.naessewarnung;

import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;

public class AuswahlObjekt {

	/** Parent-Composite. */
	private Composite _parent;

	/** Kennung für das Objekt. */
	private String _kennung;

	/** Combo-Box. */
	private Combo _combo;

	/**
	 * Standardkonstruktor. Erzeugt eine AuswahlObjekt-Combo-Box.
	 * 
	 * @param parent Parent-Composite.
	 * @param kennung Kennung für das Objekt.
	 */
	public AuswahlObjekt(Composite parent, String kennung) {
		_parent = parent;
		_kennung = kennung;
		erzeugeEingabeElemente();
	}

	/**
	 * Erzeugt die Eingabelemente.
	 */
	private void erzeugeEingabeElemente() {
		GridData gridDataGroup = new GridData();
		gridDataGroup.horizontalAlignment = GridData.FILL;
		gridDataGroup.grabExcessHorizontalSpace = true;

		Group groupObjekte = new Group(_parent, SWT.NONE);
		groupObjekte.setText(_kennung);
		groupObjekte.setLayout(new GridLayout(1, false));
		groupObjekte.setLayoutData(gridDataGroup);

		GridData gridDataComboBox = new GridData();
		gridDataComboBox.horizontalAlignment = GridData.FILL;
		gridDataComboBox.grabExcessHorizontalSpace = true;
		gridDataComboBox.verticalAlignment = GridData.CENTER;

		// The combo has no READ_ONLY style, so text typed into it is not part of the selection and
		// is not returned by getAusgewaehltesObjekt.
		_combo = new Combo(groupObjekte, SWT.BORDER);
		_combo.setLayoutData(gridDataComboBox);
	}

	/**
	 * Ersetzt die vorhandenen Objekte durch eine neue Liste von moeglichen Objekten.
	 * 
	 * @param moeglicheObjekte Liste mit allen moeglichen Objekten.
	 */
	public void setMoeglicheObjekte(List<String> moeglicheObjekte) {
		// The list is copied in order into an array, because Combo.setItems takes a String[] and
		// replaces all existing entries.
		String[] items = new String[moeglicheObjekte.size()];
		for (int i = 0; i < moeglicheObjekte.size(); i++) {
			items[i] = moeglicheObjekte.get(i);
		}
		_combo.setItems(items);
		// When the list is empty, SWT ignores the out-of-range select(0) and nothing is selected,
		// so getAusgewaehltesObjekt then returns null.
		_combo.select(0);
	}

	/**
	 * Fuellt die Combo-Box und trifft eine Auswahl mit einem List-Objekt.
	 * 
	 * @param moeglicheObjekte Eine List von Strings mit allen moeglichen Objekten.
	 * @param angewaehltesObjekt Das angewaehlte Objekt.
	 */
	public void setAngewaehltesObjekt(List<String> moeglicheObjekte, String angewaehltesObjekt) {
		setMoeglicheObjekte(moeglicheObjekte);
		// The loop does not stop at the first hit, so with duplicate entries the last match is
		// selected. With no match, entry 0 from setMoeglicheObjekte stays selected.
		// angewaehltesObjekt must not be null while items exist.
		for (int k = 0; k < _combo.getItemCount(); k++) {
			if (angewaehltesObjekt.equals(_combo.getItem(k))) {
				_combo.select(k);
			}
		}
	}

	/**
	 * Liefert das ausgewaehlte Objekt.
	 * 
	 * @return Das ausgewaehlte Objekt.
	 */
	public String getAusgewaehltesObjekt() {
		// A selection index of -1 (empty combo or nothing selected) yields null.
		int index = _combo.getSelectionIndex();
		if (index < 0) {
			return null;
		}
		return _combo.getItem(index);
	}
}
