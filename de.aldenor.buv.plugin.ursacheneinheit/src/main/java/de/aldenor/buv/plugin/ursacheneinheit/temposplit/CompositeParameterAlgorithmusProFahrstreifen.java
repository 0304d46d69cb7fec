/*
 * Builds a panel that shows six lane parameters in a three-column table (name, value spinner,
 * unit) and fills the spinners from a result data record. The constructor creates the table viewer
 * first. It then creates one TableModel per parameter, whose three composites are children of the
 * table, and only after that sets the input and loads the values, because updateData reads the
 * spinner array that createModel fills. The rows show those composites through TableEditors, which
 * the cell label provider places again on every refresh. The spinner array shares its index with
 * _parItemSpin, so getSpinner(i) and getItemName(i) describe the same row, and update swaps result
 * and data and repeats the fill.
 */
package de.aldenor.buv.plugin.ursacheneinheit.temposplit;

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
 * Fügt demAlgorithmusobjekte die Tabelle mit Parametertypen/werten bei.
 */
public class CompositeParameterAlgorithmusProFahrstreifen extends Composite {

    private static final boolean _isDebug = false;

    /**
     * Names of the six parameters in row order; each name is the row label and also the item name
     * read from the data, and its index is the index of its spinner in _spinnerPar.
     */
    private static final String[] _parItemSpin = { "QBTspHfbEin", "QBTspHfbAus",
                                                   "QBTspRampeEin", "QBTspRampeAus",
                                                   "BTspEin", "BTspAus" };

    /**
     * Last result passed in; updateData fills spinners only when it is non-null and reports data.
     */
    private ResultData _result;

    /**
     * Record whose items are read by parameter name; it must be non-null whenever _result has
     * data, because it is then read without a null check.
     */
    private Data _data;

    private Composite _composite;
    private Group _groupParameter;
    private Composite _compositeTabelle = null;
    private Composite _composite3 = null;
    /**
     * Viewer whose rows are the TableModel array from createModel; erzeugeTabelle creates it, so
     * it must exist before createModel and updateData run.
     */
    private TableViewer _tvParameter;

    /**
     * One spinner per parameter, stored by createModelElement at the index of the matching name;
     * null until createModel runs.
     */
    private Spinner[] _spinnerPar;

    /**
     * Standardkonstruktor.
     *
     * @param parent
     *            Parent SWT-Control
     * @param style
     *            SWT-Style
     * @param result
     *            Results-Objekt das das Result vom Algorithmus enthält
     * @param data
     *            Datenobjekt aus dem Result-Objekt
     */
    CompositeParameterAlgorithmusProFahrstreifen(final Composite parent, final int style,
                                                 final ResultData result, final Data data) {
        super(parent, style);
        _result = result;
        _data = data;
        // initialize builds all widgets and ends with updateData, so result and data have to be
        // assigned before it.
        initialize();
    }

    /**
     * This method initializes this
     */
    private void initialize() {

        // Layout data for this panel itself: fill and grab in both directions, so it takes all the
        // room the parent's grid cell gives it.
        GridData gridData1 = new GridData();
        gridData1.horizontalAlignment = GridData.FILL;
        gridData1.grabExcessHorizontalSpace = true;
        gridData1.grabExcessVerticalSpace = true;
        gridData1.heightHint = SWT.DEFAULT;
        gridData1.widthHint = SWT.DEFAULT;
        gridData1.horizontalIndent = 0;
        gridData1.verticalAlignment = GridData.FILL;
        setLayout(new GridLayout(1, false));
        this.setLayoutData(gridData1);

        GridLayout gridLayout = new GridLayout();
        gridLayout.makeColumnsEqualWidth = false;
        gridLayout.numColumns = 1;

        GridData gridData2 = new GridData();
        gridData2.horizontalAlignment = GridData.FILL;
        gridData2.grabExcessHorizontalSpace = true;
        gridData2.grabExcessVerticalSpace = true;
        gridData2.heightHint = SWT.DEFAULT;
        gridData2.widthHint = SWT.DEFAULT;
        gridData2.horizontalIndent = 0;
        gridData2.verticalAlignment = GridData.FILL;

        // Inner container that holds the parameter group; all other widgets of this panel hang
        // below it.
        _composite = new Composite(this, SWT.NONE);
        _composite.setLayoutData(gridData2);
        _composite.setLayout(gridLayout);

        // Has to come before the next line, since it creates _tvParameter.
        createGroupParameter();

        final Table table = _tvParameter.getTable();
        // Besides the row models this also fills _spinnerPar, which updateData needs.
        final TableModel[] input = createModel(table);

        // Setting the input calls the content provider's inputChanged, which registers it as
        // observer on every row model, and then shows the six rows.
        _tvParameter.setInput(input);

        // Ergebnisobjekt 'reinschieben
        updateData();
    }

    /**
     * Setzt das Result-Objekt und die Daten neu und aktualisiert die Anzeige.
     *
     * @param result
     *            Results-Objekt das das Result vom Algorithmus enthält
     * @param data
     *            Datenobjekt aus dem Result-Objekt
     */
    public void update(final ResultData result, final Data data) {
        // Ergebnisobjekt 'reinschieben
        _result = result;
        _data = data;
        updateData();
    }

    /**
     * Die aktuellen Parameter aus der Datenquelle werden der Anwendung in den Spinnern der
     * Tabelle gesetzt.
     */
    private void updateData() {
        // Without data nothing is read, so the spinners keep their current values and limits; the
        // refresh and layout below run in both cases.
        if (_result != null && _result.hasData()) {

            final AttributeGroup attG = _result.getDataDescription().getAttributeGroup();

            final Data itemPar = _data;
            // Spinner f. Parameter
            for (int j = 0; j < _parItemSpin.length; j++) {
                // For each parameter the limits and tooltip are set through SpinnerAddOns from the
                // attribute group, passing the fixed item list {"1Fahrstreifen"} and the parameter
                // name, before the value is read from the same-named item of _data.
                SpinnerAddOns.setSpinnerMinMax(attG, new String[] { "1Fahrstreifen" }, _parItemSpin[j],
                                               _spinnerPar[j]);
                SpinnerAddOns.setSpinnerTooltip(_spinnerPar[j], null);
                updateSpinner(itemPar, _parItemSpin[j], _spinnerPar[j]);
            }
        }
        // Refresh runs MyCellLabelProvider for every cell again, which re-places the editors;
        // layout(true) then sizes the changed children.
        getTvParameter().refresh();

        layout(true);
    }

    /**
     * Setzt den Wert des Parameters im Spinner; nicht lesbare Werte ergeben 0.
     *
     * @param itemPar
     *            ItemObjekt fuer Parammeter
     * @param item
     *            Parameter
     * @param spin
     *            Spinner
     */
    private void updateSpinner(final Data itemPar, final String item, final Spinner spin) {
        // The item is read as text and then parsed: "250" gives 250, while text that cannot be
        // parsed, or any other exception during the parse, gives 0.
        String text = (itemPar.getItem(item).asTextValue()).getValueText();
        int value;
        try {
            value = new Integer(text);
        }
        catch (Exception e) {
            value = 0;
        }
        spin.setSelection(value);
    }

    /**
     * Erzeugt die Gruppe mit der Parametertabelle.
     */
    private void createGroupParameter() {
        // The group stacks its single child vertically and itself fills and grabs the room inside
        // _composite.
        FillLayout fillLayout2 = new FillLayout();
        fillLayout2.type = org.eclipse.swt.SWT.VERTICAL;

        GridData gridData2 = new GridData();
        gridData2.horizontalAlignment = GridData.FILL;
        gridData2.grabExcessHorizontalSpace = true;
        gridData2.grabExcessVerticalSpace = true;
        gridData2.verticalAlignment = GridData.FILL;

        _groupParameter = new Group(_composite, SWT.NONE);
        _groupParameter.setText("Parameter");
        _groupParameter.setLayout(fillLayout2);
        _groupParameter.setLayoutData(gridData2);

        GridLayout gridLayout = new GridLayout();
        gridLayout.makeColumnsEqualWidth = false;
        gridLayout.numColumns = 1;
        // Margin of 5 pixels around the table inside the group.
        gridLayout.marginHeight = 5;
        gridLayout.marginWidth = 5;
        _compositeTabelle = new Composite(_groupParameter, SWT.NONE);
        _compositeTabelle.setLayout(gridLayout);

        erzeugeTabelle();
    }

    /**
     * Table zum editieren, Spalten Attribut, Wert, Einheit.
     */
    private void erzeugeTabelle() {
        GridData gridData = new GridData();
        gridData.horizontalAlignment = GridData.FILL;
        gridData.grabExcessHorizontalSpace = true;
        gridData.grabExcessVerticalSpace = true;
        gridData.verticalAlignment = GridData.FILL;

        FillLayout fillLayout = new FillLayout();
        fillLayout.type = org.eclipse.swt.SWT.HORIZONTAL;

        // Holder for the table; its horizontal fill layout lets the table take the whole area.
        _composite3 = new Composite(_compositeTabelle, SWT.NONE);
        _composite3.setLayout(fillLayout);
        _composite3.setLayoutData(gridData);

        // Both scroll bars let the three fixed-width columns and the rows scroll when the group is
        // small.
        _tvParameter = new TableViewer(_composite3, SWT.HIDE_SELECTION | SWT.V_SCROLL
                                                    | SWT.H_SCROLL);
        _tvParameter.setContentProvider(new TableContentProvider());

        // All three columns use the same label provider class; it places the row's composite for
        // the column index instead of drawing text.
        TableViewerColumn column1 = new TableViewerColumn(_tvParameter, SWT.NONE);
        column1.getColumn().setWidth(100);
        column1.getColumn().setText("Attribut");
        column1.setLabelProvider(new MyCellLabelProvider());

        TableViewerColumn column2 = new TableViewerColumn(_tvParameter, SWT.NONE);
        column2.getColumn().setWidth(100);
        column2.getColumn().setText("Wert");
        column2.setLabelProvider(new MyCellLabelProvider());

        TableViewerColumn column3 = new TableViewerColumn(_tvParameter, SWT.NONE);
        column3.getColumn().setWidth(100);
        column3.getColumn().setText("Einheit");
        column3.setLabelProvider(new MyCellLabelProvider());

        // MeasureItem fires when the table asks for a row's size; forcing 29 pixels gives every
        // row the same height for the spinner composites in the value column.
        _tvParameter.getTable().addListener(SWT.MeasureItem, new Listener() {
            public void handleEvent(Event event) {
                event.height = 29;
            }
        });

        _tvParameter.getTable().setLinesVisible(true);
        _tvParameter.getTable().setHeaderVisible(true);
    }

    /**
     * Festlegung der in der Tabelle zu wählenden Parameter.
     *
     * @param table
     *            Tabelle in der alle zu editierenden vorkommen
     * @return TableModel[]
     */

    private TableModel[] createModel(final Table table) {

        // Both arrays take their length from _parItemSpin, but the six calls below use fixed
        // indices 0 to 5, so the name array and these calls have to be changed together.
        final TableModel[] elements = new TableModel[_parItemSpin.length];
        _spinnerPar = new Spinner[_parItemSpin.length];

        // Rows 0 to 3 are flow values in PkwE/h and rows 4 and 5 are percentages; the unit chooses
        // the spinner range in createModelElement.
        elements[0] = createModelElement(table, 0, _parItemSpin[0], Einheit.PKWEH);
        elements[1] = createModelElement(table, 1, _parItemSpin[1], Einheit.PKWEH);
        elements[2] = createModelElement(table, 2, _parItemSpin[2], Einheit.PKWEH);
        elements[3] = createModelElement(table, 3, _parItemSpin[3], Einheit.PKWEH);
        elements[4] = createModelElement(table, 4, _parItemSpin[4], Einheit.PROZENT);
        elements[5] = createModelElement(table, 5, _parItemSpin[5], Einheit.PROZENT);

        return elements;
    }

    /**
     * Erzeugt einen Eintrag auf dem Model (Bezeichnung (Attributbezeichnung), Attribut (Spinner),
     * Einheit).
     *
     * @param table
     *            Referenz auf Table Model
     * @param intSpinner
     *            Spinnerzaehler
     * @param item
     *            Attribut
     * @param einheit
     *            Einheit des Attributs
     *
     * @return Datenobjekt fuer einen Eintrag
     */
    private TableModel createModelElement(final Table table, final int intSpinner,
                                          final String item, final Einheit einheit) {
        // Table
        Composite comp0 = new Composite(table, SWT.NONE);
        // Each cell composite is a child of the table itself, as TableEditor requires, and takes
        // the table background, which its children inherit, so it blends into the row.
        comp0.setBackground(table.getBackground());
        comp0.setBackgroundMode(SWT.INHERIT_DEFAULT);
        GridData gd0 = new GridData();
        gd0.horizontalAlignment = GridData.CENTER;
        gd0.grabExcessHorizontalSpace = true;
        gd0.verticalAlignment = GridData.CENTER;
        gd0.grabExcessVerticalSpace = true;
        comp0.setLayoutData(gd0);
        comp0.setLayout(new GridLayout());
        Label label = new Label(comp0, SWT.NONE);
        label.setText(item);

        // Table
        Composite comp1 = new Composite(table, SWT.NONE);
        // Value cell: holds the spinner and sits at the bottom of the cell, while the spinner
        // fills the cell's width.
        comp1.setBackground(table.getBackground());
        comp1.setBackgroundMode(SWT.INHERIT_DEFAULT);
        GridData gd1 = new GridData();
        gd1.horizontalAlignment = GridData.CENTER;
        gd1.grabExcessHorizontalSpace = true;
        gd1.grabExcessVerticalSpace = true;
        gd1.verticalAlignment = GridData.END;
        comp1.setLayoutData(gd1);
        comp1.setLayout(new GridLayout());
        // Stored at intSpinner so that getSpinner and updateData find it at the same index as its
        // name.
        _spinnerPar[intSpinner] = new Spinner(comp1, SWT.BORDER);
        GridData gdSpinner = new GridData();
        gdSpinner.horizontalAlignment = GridData.FILL;
        gdSpinner.grabExcessHorizontalSpace = true;
        gdSpinner.verticalAlignment = GridData.CENTER;
        _spinnerPar[intSpinner].setLayoutData(gdSpinner);

        // table
        Composite comp2 = new Composite(table, SWT.NONE);
        // Unit cell: a label whose text the unit switch below sets.
        comp2.setBackground(table.getBackground());
        comp2.setBackgroundMode(SWT.INHERIT_DEFAULT);
        GridData gd2 = new GridData();
        gd2.horizontalAlignment = GridData.CENTER;
        gd2.grabExcessHorizontalSpace = true;
        gd2.verticalAlignment = GridData.CENTER;
        gd2.grabExcessVerticalSpace = true;
        comp2.setLayoutData(gd2);
        comp2.setLayout(new GridLayout());
        Label label2 = new Label(comp2, SWT.NONE);

        switch (einheit) {
            case PKWEH:
                // Flow range 0 to 100000000, with 1000 per arrow step and 10000 per page step; for
                // example, one arrow step up from 5000 gives 6000.
                _spinnerPar[intSpinner].setMinimum(0);
                _spinnerPar[intSpinner].setMaximum(100000000);
                _spinnerPar[intSpinner].setIncrement(1000);
                _spinnerPar[intSpinner].setPageIncrement(10000);
                label2.setText("PkwE/h");
                break;

            case PROZENT:
                // Percent range 0 to 100; the step sizes stay at the spinner defaults.
                _spinnerPar[intSpinner].setMinimum(0);
                _spinnerPar[intSpinner].setMaximum(100);
                label2.setText("%");
                break;

            default:
                break;
        }
        // Clears the tooltip through SpinnerAddOns, just as updateData does before each value
        // load.
        SpinnerAddOns.setSpinnerTooltip(_spinnerPar[intSpinner], null);

        // The three composites in column order; MyCellLabelProvider maps columns 0, 1 and 2 to
        // them.
        return new TableModel(comp0, comp1, comp2);
    }

    /**
     * Callers refresh this viewer after layout changes; it exists once the constructor has run.
     */
    public TableViewer getTvParameter() {
        return _tvParameter;
    }

    /**
     * Valid indices are 0 to getAnzahlItems() minus 1, in the order of _parItemSpin; for example,
     * index 4 is the spinner of "BTspEin".
     */
    public Spinner getSpinner(final int index) {
        return _spinnerPar[index];
    }

    public String getItemName(final int index) {
        return _parItemSpin[index];
    }

    /**
     * Number of parameter rows, six here.
     */
    public int getAnzahlItems() {
        return _parItemSpin.length;
    }

    /**
     * Unit of a row; it chooses the spinner range and the text of the unit label.
     */
    private enum Einheit {
        PKWEH, PROZENT
    }

    private class MyCellLabelProvider extends CellLabelProvider {

        @Override
        public void update(final ViewerCell cell) {
            TableItem item = (TableItem) cell.getItem();

            // A previous editor stored under "EDITOR" plus the column index is released before a
            // new one is placed, so repeated refreshes don't stack editors.
            if (item.getData("EDITOR" + cell.getColumnIndex()) != null) {
                final TableEditor editor = (TableEditor) item.getData("EDITOR" + cell.getColumnIndex());
                editor.dispose();
            }

            int cnt = cell.getColumnIndex();
            // Row element set by the viewer from the input array, so it is one of the TableModel
            // objects from createModel.
            TableModel model = (TableModel) item.getData();

            // The column index picks which of the row's three composites this cell shows.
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
            // A new editor is built on every update; TableEditor.dispose leaves the control alive,
            // so the same composites are attached again after each refresh, and grabHorizontal
            // stretches them to the column width.
            final TableEditor editor = new TableEditor(item.getParent());
            editor.grabHorizontal = true;
            editor.setEditor(comp, item, cnt);
            // Kept under "EDITOR" plus the column index so that the next update of this cell can
            // find and release it.
            item.setData("EDITOR" + cnt, editor);
        }
    }

    /**
     * Supplies the TableModel array to the viewer and refreshes the viewer whenever any row model
     * notifies its observers.
     */
    private class TableContentProvider implements IStructuredContentProvider, Observer {
        /**
         * Set in inputChanged; it stays null before the first input, and update checks for that.
         */
        private TableViewer tableViewer;

        public Object[] getElements(Object inputElement) {
            // The input must be a TableModel array; any other input fails on this cast.
            return (TableModel[]) inputElement;
        }

        public void dispose() {
        }

        public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
            tableViewer = (TableViewer) viewer;

            // Gegebenenfalls vom alten Model entfernen.
            if (oldInput != null) {
                // The observer moves from the old rows to the new ones, so models of a replaced
                // input no longer refresh this viewer.
                TableModel[] tableModels = (TableModel[]) oldInput;
                if (tableModels != null) {
                    for (TableModel tm : tableModels) {
                        tm.deleteObserver(this);
                    }
                }
            }

            // Zum neuen Model hinzufügen.
            if (newInput != null) {
                TableModel[] tableModels = (TableModel[]) newInput;

                if (tableModels != null) {
                    for (TableModel tm : tableModels) {
                        tm.addObserver(this);
                    }
                }
            }
        }

        @Override
        public void update(final Observable observable, final Object arg) {
            // Any notification from any row refreshes the whole table, which also places every
            // editor again.
            if (tableViewer != null) {
                tableViewer.refresh();
            }
        }
    }
}
