/*
 * Builds a titled group holding one multi-select, scrolling list of names for display. The
 * constructor stores the parent and title, then builds the widgets at once, so the list exists
 * before any data is set. setMoeglicheObjekte replaces the list contents and shows them sorted
 * with a private comparator. The group has a fixed height hint and sits in the parent's grid
 * beside other widgets.
 */
package de.aldenor.buv.plugin.ursacheneinheit.tools;

import java.util.Arrays;
import java.util.Comparator;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.List;

/**
 * Erzeugt eine Uebersichtsliste der angewaehlten Ursachen-Einheiten
 *
 *
 */
public class UebersichtAngewaehlteUrsachenEinheiten
{
  /**
   * Das Parent Composite
   */
  private Composite _parent;

  /**
   * Mycomparator, um die Elemente der Liste zu sortieren
   */
  private class MyComparator implements Comparator<String>
  {
    @Override
    public int compare(String o1, String o2)
    {
      // A null first argument compares equal to anything; otherwise plain String order applies,
      // which is case-sensitive, so "Zeta" sorts before "alpha".
      int ret = 0;

      if (o1 != null) {
          ret = o1.compareTo(o2);
      }
      return ret;
    }
  }

  /**
   * Liste mit angewaehlten Ursachen-Einheiten
   */
  private List _list1 = null;

  private MyComparator _comp = new MyComparator();
  /**
   * Kennung der Daten
   */
  private String _kennung;

  /**
   * Konstruktor
   *
   * @param parent Composite Objekt
   * @param kennung Kennung fuer die Objektwahl
   */
  public UebersichtAngewaehlteUrsachenEinheiten(final Composite parent, final String kennung)
  {
    // The widgets are created inside the constructor, so the parent must be usable here; the group
    // gets GridData, so the parent is expected to use a GridLayout.
    this._parent = parent;
    this._kennung = kennung;
    this.erzeugeEingabeElemente();
  }

  /**
   * Erzeugt die Eingabeelemente und setzt das Layout
   */
  private void erzeugeEingabeElemente()
  {
    /**
     * Layout fuer die Group und der Buttonleiste
     */
    final FillLayout fillLayout = new FillLayout();
    fillLayout.type = SWT.HORIZONTAL;

    final RowLayout rowLayout = new RowLayout();
    rowLayout.type = SWT.VERTICAL;
    rowLayout.justify = false;
    rowLayout.wrap = false;
    rowLayout.pack = false;
    rowLayout.spacing = 25;
    rowLayout.fill = false;

    /** Buttons Layout Grid Data */
    final GridData gridDataButtons = new GridData();
    gridDataButtons.horizontalAlignment = GridData.CENTER;
    gridDataButtons.grabExcessVerticalSpace = false;
    gridDataButtons.grabExcessHorizontalSpace = false;
    gridDataButtons.verticalAlignment = GridData.CENTER;

    /** Group Layout Grid Data */
    final GridData gridDataGroup = new GridData();
    gridDataGroup.horizontalAlignment = SWT.FILL;
    gridDataGroup.grabExcessHorizontalSpace = true;
    gridDataGroup.grabExcessVerticalSpace = false;
    // With vertical grabbing off and CENTER alignment, the group keeps this 110-pixel height and
    // is centred in its cell instead of stretching with the parent.
    gridDataGroup.heightHint = 110;
    gridDataGroup.widthHint = SWT.DEFAULT;
    gridDataGroup.horizontalIndent = 0;
    gridDataGroup.verticalAlignment = GridData.CENTER;

    final Group groupObjekte = new Group(_parent, SWT.NONE);
    groupObjekte.setText(_kennung);
    groupObjekte.setLayout(fillLayout);
    groupObjekte.setLayoutData(gridDataGroup);

    final GridData gridDataList1 = new GridData();
    gridDataList1.horizontalAlignment = SWT.FILL;
    gridDataList1.grabExcessHorizontalSpace = true;
    gridDataList1.verticalAlignment = SWT.FILL;
    gridDataList1.grabExcessVerticalSpace = true;

    final GridData gridDataLabelZugeordnet = new GridData();
    gridDataLabelZugeordnet.horizontalAlignment = GridData.CENTER;
    gridDataLabelZugeordnet.verticalAlignment = GridData.CENTER;

    final GridData gridDataLabelMoeglich = new GridData();
    gridDataLabelMoeglich.horizontalAlignment = GridData.CENTER;
    gridDataLabelMoeglich.verticalAlignment = GridData.CENTER;

    /** List Layout Grid Data */
    final GridData gridDataList = new GridData();
    gridDataList.horizontalAlignment = SWT.FILL;
    gridDataList.grabExcessHorizontalSpace = true;
    gridDataList.verticalAlignment = SWT.FILL;
    gridDataList.grabExcessVerticalSpace = true;

    /** Layout Eingabe Composite */
    final GridLayout gridLayout = new GridLayout();
    // One column stacks the list and the button composite vertically; the list grabs the spare
    // space, so it takes most of the group's height.
    gridLayout.numColumns = 1;
    gridLayout.marginHeight = 5;
    gridLayout.marginWidth = 5;

    final Composite compositeObjekte = new Composite(groupObjekte, SWT.NONE);
    compositeObjekte.setLayout(gridLayout);

    _list1 = new List(compositeObjekte, SWT.MULTI | SWT.BORDER | SWT.V_SCROLL);
    _list1.setLayoutData(gridDataList);

    final Composite compositeButtons = new Composite(compositeObjekte, SWT.NONE);
    compositeButtons.setLayoutData(gridDataButtons);
    compositeButtons.setLayout(rowLayout);

    // Sets an initial height of 100 while keeping the current width; the grid layout of
    // compositeObjekte sets the final bounds when it lays out.
    _list1.setSize(_list1.getSize().x, 100);
  }

  /**
   * Setzt die moeglichen Objekte
   * @param moeglicheObjekte Liste der moeglichen Objekte
   */
  public void setMoeglicheObjekte(final java.util.List<String> moeglicheObjekte)
  {
    // Clearing first makes each call replace the previous contents instead of appending; duplicate
    // names in the input are kept as separate entries.
    _list1.removeAll();

    for (final String objekt : moeglicheObjekte) {
       _list1.add(objekt);
    }

    // Sorting after all adds makes the input order irrelevant, e.g. ["b", "A", "a"] is shown as
    // ["A", "a", "b"].
    final String[]items1 = _list1.getItems();
    Arrays.sort(items1, _comp);
    _list1.setItems(items1);
  }
}
