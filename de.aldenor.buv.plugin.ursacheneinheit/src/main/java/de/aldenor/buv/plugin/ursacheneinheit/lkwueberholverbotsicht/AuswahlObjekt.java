/*
 * Builds a titled group holding one combo box, fills it from a string list, preselects an entry
 * and reads back the selected entry. The constructor creates the widgets at once, so the setters
 * and the getter rely on the combo already existing. setAngewaehltesObjekt first replaces all
 * items through setMoeglicheObjekte and only then searches for the entry to select.
 */
package de.aldenor.buv.plugin.ursacheneinheit.lkwueberholverbotsicht;

import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;

/** Eingabeelement, in dem ein einzelnes Objekt aus einer Auswahlliste gewählt wird
 *
 */
public class AuswahlObjekt
{
	private Composite _parent;
	private String _kennung;
	private Combo _combo;

	public AuswahlObjekt(Composite parent, String kennung) {
		_parent = parent;
		_kennung = kennung;
		erzeugeEingabeElemente();
	}

	private void erzeugeEingabeElemente() {
		final GridData gridDataGroup = new GridData();
		gridDataGroup.horizontalAlignment = GridData.FILL;
		gridDataGroup.grabExcessHorizontalSpace = true;

		Group groupObjekte = new Group(_parent,SWT.NONE);
		groupObjekte.setText(_kennung);
		groupObjekte.setLayout(new GridLayout(1,false));
		groupObjekte.setLayoutData(gridDataGroup);

		GridData gridDataComboBox =new GridData();
		gridDataComboBox.horizontalAlignment = GridData.FILL;
		gridDataComboBox.grabExcessHorizontalSpace = true;
		gridDataComboBox.verticalAlignment = GridData.CENTER;

		_combo = new Combo(groupObjekte, SWT.BORDER);
		_combo.setLayoutData(gridDataComboBox);
	}

	/** Setzt die möglichen Objekte
	 *
	 * @param moeglicheObjekte
	 */
	public void setMoeglicheObjekte(final List<String> moeglicheObjekte){
		// The list is copied into an array because Combo.setItems takes a String array, and it
		// replaces all earlier items.
		final String[] items = new String[moeglicheObjekte.size()];
		for(int i=0;i<moeglicheObjekte.size();i++){
			items[i] = moeglicheObjekte.get(i);
		}
		_combo.setItems(items);
		// Preselects the first entry. For an empty list SWT ignores the out-of-range index, so
		// nothing is selected.
		_combo.select(0);
	}

	/** Setzt das ausgewählte Objekt
	 */
	public void setAngewaehltesObjekt(final List<String> moeglicheObjekte,final String angewaehltesObjekt){
		setMoeglicheObjekte(moeglicheObjekte);
		// Every item is scanned without stopping, so with duplicates the last match wins. If
		// nothing matches, the first item chosen by setMoeglicheObjekte stays selected, and a null
		// angewaehltesObjekt throws a NullPointerException.
		for(int index = 0;index<_combo.getItemCount();index++){
			if(angewaehltesObjekt.equals(_combo.getItem(index))){
				_combo.select(index);
			}
		}
	}

	/** Gibt das ausgewählte Objekt zurück
	 *
	 * @return ausgewähltes Objekt
	 */
	public String getAusgewaehltesObjekt(){
		final int index = _combo.getSelectionIndex();
		// A negative index means nothing is selected, for example after an empty list was set, so
		// null is returned instead of calling getItem.
		return index < 0 ? null : _combo.getItem(index);
	}
}
