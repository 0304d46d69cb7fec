package de.aldenor.buv.plugin.ursacheneinheit.tools;

import java.util.Arrays;
import java.util.Comparator;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;

/**
 * Erzeugt eine Gruppe von Objekten die sich aus den angegebenen Objekten
 * zusammen setzt und die zugehoerige Kennung besizt
 *
 */
public class AuswahlObjekte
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
      // This is natural String order. A null first argument compares equal to everything; a null
      // second argument with a non-null first one throws from compareTo.
      int ret = 0;

      if (o1 != null) {
          ret = o1.compareTo(o2);
      }
      return ret;
    }
  }

  /**
   * Liste mit verfuegbaren Objekten
   */
  private List _list1 = null;
  /**
   * Liste mit zugeordneten Objekten
   */
  private List _list2 = null;

  /**
   * The button handlers and setMoeglicheObjekte share one comparator, so both lists always follow
   * the same order.
   */
  private MyComparator _comp = new MyComparator();
  /**
   * Kennung der Daten
   */
  private String _kennung;

  /**
   * Hoehe der erzeugten Gruppe
   */
  private int _hoehe = -1;

  /**
   * Konstruktor
   *
   * @param parent Composite Objekt
   * @param kennung Kennung fuer die Objektwahl
   */
  public AuswahlObjekte(final Composite parent, final String kennung)
  {
    this._parent = parent;
    this._kennung = kennung;
    // -1 means no height was given; the group then fills its cell vertically.
    this._hoehe = -1;
    this.erzeugeEingabeElemente();
  }

  /**
   * Konstruktor
   *
   * @param parent Composite Objekt
   * @param kennung Kennung fuer die Objektwahl
   * @param hoehe Hoehe der erzeugten Gruppe
   */
  public AuswahlObjekte(final Composite parent, final String kennung, final int hoehe)
  {
    this._parent = parent;
    this._kennung = kennung;
    // Any value other than -1 becomes the group's heightHint.
    this._hoehe = hoehe;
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
    gridDataGroup.grabExcessVerticalSpace = true;
    gridDataGroup.widthHint = SWT.DEFAULT;
    gridDataGroup.horizontalIndent = 0;
    /* Hoehe veraendert ? */
    if (_hoehe != -1)
    {
      // With a given height the group keeps that height and is centred vertically instead of
      // filling.
      gridDataGroup.heightHint = _hoehe;
      gridDataGroup.verticalAlignment = GridData.CENTER;
    }
    else
    {
      gridDataGroup.verticalAlignment = SWT.FILL;
    }

    final Group groupObjekte = new Group(_parent, SWT.NONE);
    groupObjekte.setText(_kennung);
    // FillLayout gives the group's single child, compositeObjekte, the whole area of the group.
    groupObjekte.setLayout(fillLayout);
    groupObjekte.setLayoutData(gridDataGroup);

    /** List Layout 2 Grid Data */
    final GridData gridDataList2 = new GridData();
    gridDataList2.horizontalAlignment = SWT.FILL;
    gridDataList2.grabExcessHorizontalSpace = true;
    gridDataList2.grabExcessVerticalSpace = true;
    gridDataList2.verticalAlignment = SWT.FILL;

    /** Label fuer zugeordnete Elemente Layout Grid Data */
    final GridData gridDataLabelZugeordnet = new GridData();
    gridDataLabelZugeordnet.horizontalAlignment = GridData.CENTER;
    gridDataLabelZugeordnet.verticalAlignment = GridData.CENTER;

    /** Label fuer mogliche Elemente Layout Grid Data */
    final GridData gridDataLabelMoeglich = new GridData();
    gridDataLabelMoeglich.horizontalAlignment = GridData.CENTER;
    gridDataLabelMoeglich.verticalAlignment = GridData.CENTER;

    /* List Layout 1 Grid Data */
    final GridData gridDataList1 = new GridData();
    gridDataList1.horizontalAlignment = SWT.FILL;
    gridDataList1.grabExcessHorizontalSpace = true;
    gridDataList1.verticalAlignment = SWT.FILL;
    gridDataList1.grabExcessVerticalSpace = true;

    /** Layout Eingabe Composite */
    final GridLayout gridLayout = new GridLayout();
    // The columns hold the available list, the buttons, the assigned list and an empty fourth
    // cell. Children fill the grid in creation order, so the order of the widgets below fixes
    // their column.
    gridLayout.numColumns = 4;
    gridLayout.marginHeight = 5;
    gridLayout.marginWidth = 5;

    final Composite compositeObjekte = new Composite(groupObjekte, SWT.NONE);

    // Row 1 has the labels in columns 1 and 3. The empty labels fill columns 2 and 4 so that row 2
    // starts with _list1 in column 1.
    final Label labelMoeglich = new Label(compositeObjekte, SWT.NONE);
    labelMoeglich.setText("m\u00f6gliche " + _kennung);
    labelMoeglich.setLayoutData(gridDataLabelMoeglich);
    compositeObjekte.setLayout(gridLayout);

    /** Leerer Label */
    new Label(compositeObjekte, SWT.NONE);

    final Label labelZugeordnet = new Label(compositeObjekte, SWT.NONE);
    labelZugeordnet.setText("zugeordnete " + _kennung);
    labelZugeordnet.setLayoutData(gridDataLabelZugeordnet);

    /** Leerer Label */
    new Label(compositeObjekte, SWT.NONE);

    _list1 = new List(compositeObjekte, SWT.MULTI | SWT.BORDER | SWT.V_SCROLL);
    _list1.setLayoutData(gridDataList1);

    final Composite compositeButtons = new Composite(compositeObjekte, SWT.NONE);
    compositeButtons.setLayoutData(gridDataButtons);
    compositeButtons.setLayout(rowLayout);

    // Btn zugeordnete Objekte nach moegliche
    final Button addButton = new Button(compositeButtons, SWT.NONE);
    addButton.setText("<");
    // The handlers read _list2 only when clicked, which is after this method has assigned it.
    addButton.addMouseListener(new MouseAdapter()
    {
      // This reacts to the mouse press only; activating the button from the keyboard moves
      // nothing.
      public void mouseDown(MouseEvent e)
      {
        final String [] selection = _list2.getSelection();

        for(final String item : selection)
        {
          _list1.add(item);
          // remove(String) drops the first entry with this text, so with duplicate names one entry
          // is removed per selected item.
          _list2.remove(item);
        }

        // add appends at the end, so both lists are re-sorted after every move to keep comparator
        // order.
        final String[]items1 = _list1.getItems();
        Arrays.sort(items1, _comp);
        _list1.setItems(items1);

        final String[]items2 = _list2.getItems();
        Arrays.sort(items2, _comp);
        _list2.setItems(items2);
      }
    });

    // Btn moegliche Objekte nach zugeordnete
    final Button subButton = new Button(compositeButtons, SWT.NONE);
    subButton.setText(">");
    subButton.addMouseListener(new MouseAdapter()
    {
      public void mouseDown(MouseEvent e)
      {
        final String [] selection = _list1.getSelection();

        for(final String item : selection)
        {
          _list2.add(item);
          _list1.remove(item);
        }

        final String[]items2 = _list2.getItems();
        Arrays.sort(items2, _comp);
        _list2.setItems(items2);

        final String[]items1 = _list1.getItems();
        Arrays.sort(items1, _comp);
        _list1.setItems(items1);
      }
    });

    // _list2 must be created after compositeButtons so that it lands in column 3, under the
    // "zugeordnete" label.
    _list2 = new List(compositeObjekte, SWT.MULTI | SWT.BORDER | SWT.V_SCROLL);
    _list2.setLayoutData(gridDataList2);

    _list1.setSize(_list1.getSize().x, 100);
  }

  /**
   * Setzt die moeglichen Objekte
   * @param moeglicheObjekte Liste der moeglichen Objekte
   */
  private void setMoeglicheObjekte(final java.util.List<String> moeglicheObjekte)
  {
    // Both lists are emptied; the assigned list is filled afterwards only by
    // setAngewaehlteObjekte.
    _list1.removeAll();
    _list2.removeAll();

    for (final String objekt : moeglicheObjekte) {
       _list1.add(objekt);
    }

    final String[]items1 = _list1.getItems();
    Arrays.sort(items1, _comp);
    _list1.setItems(items1);

    final String[]items2 = _list2.getItems();
    Arrays.sort(items2, _comp);
    _list2.setItems(items2);
  }

  /**
   * Setzt die angewaehlte Objekte
   * @param moeglicheObjekte Liste der moeglichen Objekte
   * @param angewaehlteObjekte Liste der angewaehlten Objekte
   */
  public void setAngewaehlteObjekte(final java.util.List<String> moeglicheObjekte, final java.util.List<String> angewaehlteObjekte)
  {
    // First all names go into the available list, then the assigned ones move over. Example:
    // possible [A,B,C] and assigned [C] give list1 [A,B] and list2 [C].
    setMoeglicheObjekte(moeglicheObjekte);

    for (final String objekt : angewaehlteObjekte) {
        // A name that is not among moeglicheObjekte is still assigned; only present names leave
        // the available list.
        if (_list1.indexOf(objekt) >= 0) {
            _list1.remove(objekt);
        }
        // list2 is not sorted here; it keeps the order of angewaehlteObjekte until the next button
        // move.
        _list2.add(objekt);
    }
  }

  /**
   * Liefert die zugeordneten Objekte
   * @return Liste der zugeordneten Objekte
   */
  public List getZugeordneteObjekte()
  {
    // This returns the live widget, so callers see the current assignment including later button
    // moves.
    return _list2;
  }
}
