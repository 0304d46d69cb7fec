package de.aldenor.buv.plugin.ursacheneinheit.tools;

import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;

/**
 * Erzeugt ein einzelnes Objekt das sich aus den angegebenen Objekten
 * zusammen setzt und die zugehoerige Kennung besizt
 *
 */
public class AuswahlObjekt
{
  /**
   * Das Parent Composite
   */
  private Composite _parent;

  /**
   * Kennung der Daten
   */
  private String _kennung;

  /**
   * Combo Box zum auswaehlen des Objektes
   */
  private Combo _combo;

  /**
   * Konstruktor
   *
   * @param parent Composite Objekt
   * @param kennung Kennung fuer die Objektwahl
   */
  public AuswahlObjekt(final Composite parent, final String kennung)
  {
    this._parent = parent;
    this._kennung = kennung;
    // _parent and _kennung must be set before this call, because the widgets are built under
    // _parent and the group is titled with _kennung.
    this.erzeugeEingabeElemente();
  }

  /**
   * Erzeugt die Eingabeelemente und setzt das Layout
   */
  private void erzeugeEingabeElemente()
  {
    /** Group Layout Grid Data */
    final GridData gridDataGroup = new GridData();
    gridDataGroup.horizontalAlignment = SWT.FILL;
    gridDataGroup.grabExcessHorizontalSpace = true;

    final Group groupObjekte = new Group(_parent, SWT.NONE);
    groupObjekte.setText(_kennung);
    groupObjekte.setLayout(new GridLayout(1, false));
    groupObjekte.setLayoutData(gridDataGroup);

    /** Combobox Layout Grid Data */
    final GridData gridDataComboBox = new GridData();
    gridDataComboBox.horizontalAlignment = SWT.FILL;
    gridDataComboBox.grabExcessHorizontalSpace = true;
    gridDataComboBox.verticalAlignment = GridData.CENTER;

    // Without SWT.READ_ONLY the combo also accepts typed text, not only a choice from the list.
    _combo = new Combo(groupObjekte, SWT.BORDER);
    _combo.setLayoutData(gridDataComboBox);
  }

  /**
   * Setzt die moeglichen Objekte
   * @param moeglicheObjekte Liste der moeglichen Objekte
   */
  public void setMoeglicheObjekte(final List<String> moeglicheObjekte)
  {
    final String [] items = new String [moeglicheObjekte.size()];
    for (int i = 0; i < moeglicheObjekte.size(); i++) {
      items[i] = moeglicheObjekte.get(i);
    }
    _combo.setItems(items);
    // The first entry is always preselected; with an empty list there is no entry to select.
    _combo.select(0);
  }

  /**
   * Setzt das angewaehte Objekt
   * @param moeglicheObjekte Liste der moeglichen Objekte
   * @param angewaehltesObjekt Das Objekt das in der Combo Box angewaehlt werden soll
   */
  public void setAngewaehltesObjekt(final List<String> moeglicheObjekte, final String angewaehltesObjekt)
  {
    setMoeglicheObjekte(moeglicheObjekte);
    // There is no break, so if the name occurs several times the last match stays selected. If
    // nothing matches, the first entry chosen by setMoeglicheObjekte remains.
    for (int k = 0; k < _combo.getItemCount(); k++) {
      // angewaehltesObjekt must not be null, because equals is called on it.
      if (angewaehltesObjekt.equals(_combo.getItem(k))) {
        _combo.select(k);
      }
    }
  }

  /**
   * Liefert das ausgewaehlte Objekt
   * @return Das ausgewaehlte Objekt
   */
  public String getAusgewaehltesObjekt()
  {
    // The text of the combo holds the selected item, or the typed text if nothing is selected.
    return _combo.getText();
  }

}
