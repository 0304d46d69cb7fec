/*
 * Builds a Parameter group holding a three-column table of name, spinner and unit, with one row
 * per name in _parItemSpin. Whenever a result with data is supplied, the spinners are filled from
 * a separate Data record. Each row's cells are prepared composites held in a TableModel. The label
 * provider pins them onto the cells with TableEditors, and the content provider refreshes the
 * viewer when a row model notifies. Callers push values through update and read edits back by row
 * index through getSpinner and getItemSpinnerName.
 */
package de.aldenor.buv.plugin.ursacheneinheit.lkwueberholverbotsicht;

import de.aldenor.buv.plugin.ursacheneinheit.lkwueberholverbotbelastung.TableModel;
import de.aldenor.buv.plugin.ursacheneinheit.SpinnerAddOns;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.config.AttributeGroup;

import java.util.Observable;
import java.util.Observer;

import org.eclipse.jface.viewers.CellLabelProvider;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.TableEditor;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;

/**
 * Stellt die Parameter des Algorithmus in einer Tabelle mit Spinnern dar.
 */
public class CompositeParameterAlgorithmus extends Composite {

  private static final boolean _isDebug = false;

  /**
   * Namen aller Tabellen-Parameter des Algorithmus, welche mittels Spinner dargestellt werden (per Array)
   */
  private static final String[] _parItemSpin = new String[]{
      "SichtWeiteEin", //$NON-NLS-1$
      "SichtWeiteAus", //$NON-NLS-1$
  };

  /**
   * Only checked for hasData and used for its attribute group. The shown values come from _data.
   */
  private ResultData _result;
  private Data _data;

  private Composite _composite;

  private Group _groupParameter;
  private Composite _compositeTabelle = null;
  private Composite _composite3 = null;
  /**
   * Its rows are the entries of _input.
   */
  private TableViewer _tvParameter;
  /**
   * Holds one spinner per row: index i belongs to _parItemSpin[i]. The array is allocated in
   * createModel.
   */
  private Spinner[] _spinnerPar;
  /**
   * The row models are kept so dispose can release their composites.
   */
  private TableModel[] _input;

  /**
   * Builds all widgets and loads the given values at once. With a null result the spinners stay at
   * their initial selection.
   */
  CompositeParameterAlgorithmus(Composite parent, int style, final ResultData result, final Data data) {
    super(parent, style);
    _result = result;
    _data = data;
    initialize();
  }

  /**
   * This method initializes this
   */
  private void initialize() {
    // This GridData only takes effect when the parent lays out with GridLayout.
    GridData gridData1 = new GridData();
    gridData1.horizontalAlignment = SWT.FILL;
    gridData1.grabExcessHorizontalSpace = true;
    gridData1.grabExcessVerticalSpace = true;
    gridData1.heightHint = SWT.DEFAULT;
    gridData1.widthHint = SWT.DEFAULT;
    gridData1.horizontalIndent = 0;
    gridData1.verticalAlignment = SWT.FILL;
    this.setLayout(new GridLayout(1, false));
    this.setLayoutData(gridData1);

    GridLayout gridLayout = new GridLayout();
    gridLayout.makeColumnsEqualWidth = false;
    gridLayout.numColumns = 1;

    final GridData gridData = new GridData();
    gridData.horizontalAlignment = GridData.FILL;
    gridData.grabExcessHorizontalSpace = true;
    gridData.grabExcessVerticalSpace = true;
    gridData.heightHint = SWT.DEFAULT;
    gridData.widthHint = SWT.DEFAULT;
    gridData.horizontalIndent = 0;
    gridData.verticalAlignment = GridData.FILL;

    this._composite = new Composite(this, SWT.NONE);
    this._composite.setLayoutData(gridData);
    this._composite.setLayout(gridLayout);

    // Must run before the table is read below, because it creates _tvParameter.
    this.createGroupParameter();

    final Table table = this._tvParameter.getTable();
    // createModel allocates _spinnerPar, so it has to come before updateData, which indexes that
    // array.
    this._input = this.createModel(table);
    // setInput makes the content provider register itself as observer of each row model and then
    // fetch the rows.
    this._tvParameter.setInput(this._input);
    this.updateData();
  }

  /**
   * Replaces result and data together. A result without data leaves the spinner values unchanged
   * but still refreshes the table.
   */
  public void update(final ResultData result, final Data data) {
    this._result = result;
    this._data = data;
    this.updateData();
  }

  private void updateData() {

    // Without a result carrying data nothing is read, but the refresh and layout below still run.
    if ((this._result != null) && this._result.hasData()) {
      final AttributeGroup attG = this._result.getDataDescription().getAttributeGroup();
      final Data itemPar = this._data;
      for (int j = 0; j < CompositeParameterAlgorithmus._parItemSpin.length; j++) {
        // For each row, SpinnerAddOns receives the attribute group, the fixed element
        // 1Fahrstreifen, the parameter name and the spinner. The value is set only afterwards, so
        // SWT keeps it within the spinner's current limits.
        SpinnerAddOns.setSpinnerMinMax(attG, new String[]{"1Fahrstreifen"
        }, //$NON-NLS-1$
                                       CompositeParameterAlgorithmus._parItemSpin[j], this._spinnerPar[j]);
        SpinnerAddOns.setSpinnerTooltip(this._spinnerPar[j], null);
        this.updateSpinner(itemPar, CompositeParameterAlgorithmus._parItemSpin[j], this._spinnerPar[j]);

      }
    }
    // The refresh re-runs the label provider, which rebuilds the cell editors. layout(true) then
    // re-lays the changed children.
    this.getTvParameter().refresh();
    this.layout(true);
  }

  private void updateSpinner(final Data itemPar, final String item, final Spinner spin) {
    // The item must exist in itemPar under this name.
    final String t0 = itemPar.getItem(item).asTextValue().getValueText();
    int i0;
    try {
      // For example, the text 250 gives 250. Text that does not parse makes the constructor throw,
      // and the spinner is set to 0.
      i0 = new Integer(t0);
    } catch (final Exception e) {
      i0 = 0;
    }
    spin.setSelection(i0);
  }

  /**
   * This method initializes _groupParameter
   */
  private void createGroupParameter() {

    // A vertical FillLayout makes the single table composite fill the whole group.
    final FillLayout fillLayout2 = new FillLayout();
    fillLayout2.type = SWT.VERTICAL;

    final GridData gridData1 = new GridData();
    gridData1.horizontalAlignment = GridData.FILL;
    gridData1.grabExcessHorizontalSpace = true;
    gridData1.grabExcessVerticalSpace = true;
    gridData1.verticalAlignment = GridData.FILL;

    this._groupParameter = new Group(this._composite, SWT.NONE);
    this._groupParameter.setText("Parameter"); //$NON-NLS-1$
    this._groupParameter.setLayout(fillLayout2);
    this._groupParameter.setLayoutData(gridData1);

    final GridLayout gridLayout = new GridLayout();
    gridLayout.makeColumnsEqualWidth = false;
    gridLayout.numColumns = 1;
    gridLayout.marginHeight = 5;
    gridLayout.marginWidth = 5;

    this._compositeTabelle = new Composite(this._groupParameter, SWT.NONE);
    this._compositeTabelle.setLayout(gridLayout);

    this.erzeugeTabelle();
  }

  /**
   * Creates the viewer in a horizontal FillLayout composite so the table takes all the space. Each
   * of the three 100-pixel columns uses a label provider that embeds composites instead of drawing
   * text.
   */
  private void erzeugeTabelle() {
    final GridData gridData3 = new GridData();
    gridData3.horizontalAlignment = GridData.FILL;
    gridData3.grabExcessHorizontalSpace = true;
    gridData3.grabExcessVerticalSpace = true;
    gridData3.verticalAlignment = GridData.FILL;

    final FillLayout fillLayout = new FillLayout();
    fillLayout.type = SWT.HORIZONTAL;

    this._composite3 = new Composite(this._compositeTabelle, SWT.NONE);
    this._composite3.setLayout(fillLayout);
    this._composite3.setLayoutData(gridData3);

    this._tvParameter = new TableViewer(this._composite3, SWT.H_SCROLL | SWT.V_SCROLL | SWT.HIDE_SELECTION);
    // Must be set before initialize calls setInput, because the viewer fetches rows through it.
    this._tvParameter.setContentProvider(new TableContentProvider());

    final TableViewerColumn tvcColumn1 = new TableViewerColumn(this._tvParameter, SWT.NONE);
    tvcColumn1.getColumn().setWidth(100);
    tvcColumn1.getColumn().setText("Attribut"); //$NON-NLS-1$
    tvcColumn1.setLabelProvider(new MyCellLabelProvider());

    final TableViewerColumn tvcColumn2 = new TableViewerColumn(this._tvParameter, SWT.NONE);
    tvcColumn2.getColumn().setWidth(100);
    tvcColumn2.getColumn().setText("Wert"); //$NON-NLS-1$
    tvcColumn2.setLabelProvider(new MyCellLabelProvider());

    final TableViewerColumn tvcColumn3 = new TableViewerColumn(this._tvParameter, SWT.NONE);
    tvcColumn3.getColumn().setWidth(100);
    tvcColumn3.getColumn().setText("Einheit"); //$NON-NLS-1$
    tvcColumn3.setLabelProvider(new MyCellLabelProvider());

    // Every row is measured at 29 pixels high, so rows get a fixed height instead of one sized to
    // the cell text.
    this._tvParameter.getTable().addListener(SWT.MeasureItem, new Listener() {
      @Override
      public void handleEvent(final Event event) {
        event.height = 29;
      }
    });

    this._tvParameter.getTable().setLinesVisible(true);
    this._tvParameter.getTable().setHeaderVisible(true);

  }

  /**
   * Die Methode erzeugt die einzelnen "Objekte", welche für die Tabellendarstellung benötigt werden
   */
  private TableModel[] createModel(final Table table) {
    // Both arrays get one slot per name. The rows below are created by explicit index, so a new
    // name in _parItemSpin also needs its own row here, or its slots stay null.
    final TableModel[] elements = new TableModel[CompositeParameterAlgorithmus._parItemSpin.length];

    this._spinnerPar = new Spinner[CompositeParameterAlgorithmus._parItemSpin.length];

    // Both rows are visibility ranges in metres.
    elements[0] =
            this.createModelElement(table, 0, CompositeParameterAlgorithmus._parItemSpin[0], Einheit.METER); //$NON-NLS-1$
    elements[1] =
            this.createModelElement(table, 1, CompositeParameterAlgorithmus._parItemSpin[1], Einheit.METER); //$NON-NLS-1$
    return elements;
  }

  /**
   * Builds one row's three cell composites as children of the table. They appear only once the
   * label provider attaches them to cells.
   */
  private TableModel createModelElement(final Table table, final int intSpinner, final String item,
                                        final Einheit einheit) {
    final Composite comp0 = new Composite(table, SWT.NONE);
    // The copied and inherited background makes the composites and their children match the table
    // rows.
    comp0.setBackground(table.getBackground());
    comp0.setBackgroundMode(SWT.INHERIT_DEFAULT);
    final GridData gd0 = new GridData();
    gd0.horizontalAlignment = GridData.CENTER;
    gd0.grabExcessHorizontalSpace = true;
    gd0.verticalAlignment = GridData.CENTER;
    gd0.grabExcessVerticalSpace = true;
    comp0.setLayoutData(gd0);
    comp0.setLayout(new GridLayout());

    final Label label = new Label(comp0, SWT.NONE);
    label.setText(item);

    final Composite comp1 = new Composite(table, SWT.NONE);
    comp1.setBackground(table.getBackground());
    comp1.setBackgroundMode(SWT.INHERIT_DEFAULT);
    final GridData gd1 = new GridData();
    gd1.horizontalAlignment = GridData.CENTER;
    gd1.grabExcessHorizontalSpace = true;
    gd1.grabExcessVerticalSpace = true;
    gd1.verticalAlignment = GridData.END;
    comp1.setLayoutData(gd1);
    comp1.setLayout(new GridLayout());

    // The spinner is stored by row index so updateData and getSpinner can find it.
    this._spinnerPar[intSpinner] = new Spinner(comp1, SWT.BORDER);
    final GridData gdSpinner = new GridData();
    gdSpinner.horizontalAlignment = GridData.FILL;
    gdSpinner.grabExcessHorizontalSpace = true;
    gdSpinner.verticalAlignment = GridData.CENTER;
    this._spinnerPar[intSpinner].setLayoutData(gdSpinner);

    final Composite comp2 = new Composite(table, SWT.NONE);
    comp2.setBackground(table.getBackground());
    comp2.setBackgroundMode(SWT.INHERIT_DEFAULT);
    final GridData gd2 = new GridData();
    gd2.horizontalAlignment = GridData.CENTER;
    gd2.grabExcessHorizontalSpace = true;
    gd2.verticalAlignment = GridData.CENTER;
    gd2.grabExcessVerticalSpace = true;
    comp2.setLayoutData(gd2);
    comp2.setLayout(new GridLayout());

    // The unit label stays empty unless the switch below knows the unit.
    final Label label2 = new Label(comp2, SWT.NONE);

    // METER is the only unit, so the default branch would leave a spinner with SWT's own limits.
    switch (einheit) {
      case METER:
        // Sichtweiten von 0 bis 1000 m in Schritten von 10 m.
        this._spinnerPar[intSpinner].setMinimum(0);
        this._spinnerPar[intSpinner].setMaximum(1000);
        // With this step, one arrow click moves, for example, 250 to 260.
        this._spinnerPar[intSpinner].setIncrement(10);
        label2.setText("m"); //$NON-NLS-1$
        break;
      default:
        break;
    }

    SpinnerAddOns.setSpinnerTooltip(this._spinnerPar[intSpinner], null);

    // The argument order matches cases 0, 1 and 2 in MyCellLabelProvider.
    return new TableModel(comp0, comp1, comp2);
  }

  /**
   * @return Gibt die TableViewer zurück (benötigt zum dynamischen füllen mit Daten)
   */
  public TableViewer getTvParameter() {
    return this._tvParameter;
  }

  /**
   * @param index entspricht der Zeile bzw. der Nummer des Spinners
   * @return Gibt den Spinner zurück der über den Index ausgewählt wurde
   */
  public Spinner getSpinner(final int index) {
    // There is no bounds check: valid indices run from 0 to getAnzahlSpinnerItems() - 1.
    return this._spinnerPar[index];
  }

  /**
   * Ermittle für einen Index dieser Gruppe durch eine Liste und einen Algorithmus (Kenntnis der zugehörigen Attributnamen in einem Datum).
   *
   * @return Name des ersten Atributs innerhalb eines Datums, um in einem Algorithmus eine Parametergruppe zu bezeichnen.
   */
  public String getItemSpinnerName(final int index) {
    return CompositeParameterAlgorithmus._parItemSpin[index];
  }

  /**
   * @return Anzahl der Attribute, welche diese Gruppe darstellt.
   */
  public int getAnzahlSpinnerItems() {
    return CompositeParameterAlgorithmus._parItemSpin.length;
  }

  /**
   * Runs per cell on every refresh. Instead of setting text, it pins the row's prepared composite
   * over the cell with a TableEditor.
   */
  private class MyCellLabelProvider extends CellLabelProvider {

    @Override
    public void update(final ViewerCell cell) {

      final TableItem item = (TableItem) cell.getItem();

      // Versuche eventuell vorhandenen TableEditor logisch zu entsorgen
      if (item.getData("EDITOR" + cell.getColumnIndex()) != null) { //$NON-NLS-1$
        final TableEditor editor = (TableEditor) item.getData("EDITOR" + cell.getColumnIndex()); //$NON-NLS-1$
        // TableEditor.dispose only detaches the editor and leaves the composite alive, so that
        // composite can be attached again. Dropping the old editor keeps editors from piling up
        // with each refresh.
        editor.dispose();
      }

      final int cnt = cell.getColumnIndex();

      // The row data is the TableModel that getElements returned for it.
      final TableModel model = (TableModel) item.getData();
      Composite comp = null;

      switch (cnt) {
        case 0:
          comp = model.getBezeichnung();
          break;
        case 1:
          comp = model.getAttribut();
          break;
        case 2:
          comp = model.getEinheit();
          break;
        default:
          break;
      }

      {
        // Erzeuge neuen TableEditor
        final TableEditor editor = new TableEditor(item.getParent());

        // The editor must have the same size as the cell.
        editor.grabHorizontal = true;

        // Stored under the column key so the next update of this cell can drop it.
        editor.setEditor(comp, item, cnt);
        item.setData("EDITOR" + cnt, editor);
      }

    }
  }

  /**
   * Passes the TableModel array through as rows and watches each model. A notification from any of
   * them refreshes the whole viewer.
   */
  private class TableContentProvider implements IStructuredContentProvider, Observer {

    private TableViewer tableViewer;

    @Override
    public Object[] getElements(final Object inputElement) {
      return (TableModel[]) inputElement;
    }

    @Override
    public void dispose() {
    }

    @Override
    public void inputChanged(final Viewer viewer, final Object oldInput, final Object newInput) {
      // Observers move from the old array to the new one, so models no longer shown cannot trigger
      // refreshes.
      this.tableViewer = (TableViewer) viewer;
      if (oldInput != null) {
        final TableModel[] tms = (TableModel[]) oldInput;
        if (tms != null) {
          for (final TableModel tm : tms) {
            tm.deleteObserver(this);
          }
        }
      }
      if (newInput != null) {
        final TableModel[] tms = (TableModel[]) newInput;
        if (tms != null) {
          for (final TableModel tm : tms) {
            tm.addObserver(this);
          }
        }
      }
    }

    @Override
    public void update(final Observable arg0, final Object arg1) {
      // Guards against notifications that arrive before inputChanged has supplied a viewer.
      if (this.tableViewer != null) {
        this.tableViewer.refresh();
      }
    }
  }

  /**
   * Einheit eines Parameters.
   */
  private enum Einheit {
    METER
  }

  /**
   * Disposes each row's three composites before the widget tree.
   */
  @Override
  public void dispose() {

    // Any exception here, including one from a null _input, is printed and does not stop
    // super.dispose from running.
    try {
      for (final TableModel tm : this._input) {
        tm.getEinheit().dispose();
        tm.getAttribut().dispose();
        tm.getBezeichnung().dispose();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    super.dispose();
  }
}
