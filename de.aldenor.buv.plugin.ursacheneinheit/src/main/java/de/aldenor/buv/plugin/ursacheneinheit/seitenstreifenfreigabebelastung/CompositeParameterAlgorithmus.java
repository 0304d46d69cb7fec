package de.aldenor.buv.plugin.ursacheneinheit.seitenstreifenfreigabebelastung;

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
 *
 * Stellt ein Composite zur Anzeige der Daten des Seitenstreifen-Freigabe-Parameter-Algotithmus
 * zur Verfuegung
 *
 */
public class CompositeParameterAlgorithmus extends Composite {

	/**
	 * Selects the spinner range and the unit label for a row: KFZH gives 0 to 10000 with "Kfz/h",
	 * KMH gives 0 to 254 with "km/h".
	 */
	private enum Einheit {
		KFZH, KMH
	};

	/**
	 * Flag zur Freischaltung von debug-Ausgaben
	 */
	private final static boolean _isDebug = false;

	/**
	 * Das Resultat fuer die Daten der Composite
	 */
	private ResultData _result;

	/**
	 * Die Daten fuer die Composite
	 */
	private Data _data;

	/**
	 * Das Composite auf dem die Anzeige basiert
	 */
	private Composite _composite;

	/**
	 * Die Gruppe fuer das Board der Parameter
	 */
	private Group _groupParameter;

	/**
	 * Die Composite fuer die Tabelle und fuer den Viewer
	 */
	private Composite _compositeTabelle = null;
	private Composite _compositeViewer = null;

	/**
	 * Der Viewer fuer die Parameter
	 */
	private TableViewer _tvParameter;

	/**
	 * Die Spinner der Parameter
	 */
	private Spinner[] _spinnerPar;

	/**
	 * Benutzte Items zur Darstellung in eigenen Spinner.
	 */
	private static final String[] _parItemSpin = { "QKfzEin", "QKfzAus", "VBStEin", "VBStAus" };

	/**
	 * Der Konstruktor des Composite
	 *
	 * @param parent
	 *            das uebergeordnete Composite
	 * @param style
	 *            der Style des Composite
	 * @param result
	 *            das Resultat mit den Daten des Parameters
	 * @param data
	 *            die Daten fuer den Parameter
	 */

	CompositeParameterAlgorithmus(final Composite parent, final int style, final ResultData result, final Data data) {
		super(parent, style);
		_result = result;
		_data = data;
		// initialize() fills the spinners at once, so a result and data given here are shown
		// without a call to update.
		initialize();
	}

	/**
	 * Die initialize()-Funktion setzt das Composite auf
	 */
	private void initialize() {
		GridData gridData;
		gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		gridData.heightHint = SWT.DEFAULT;
		gridData.widthHint = SWT.DEFAULT;
		gridData.horizontalIndent = 0;
		gridData.verticalAlignment = GridData.FILL;
		{
			final GridLayout gridLayout = new GridLayout(1, false);
			setLayout(gridLayout);
		}
		setLayoutData(gridData);

		final GridLayout gridLayout;
		gridLayout = new GridLayout();
		gridLayout.makeColumnsEqualWidth = false;
		gridLayout.numColumns = 1;
		gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		gridData.heightHint = SWT.DEFAULT;
		gridData.widthHint = SWT.DEFAULT;
		gridData.horizontalIndent = 0;
		gridData.verticalAlignment = GridData.FILL;
		_composite = new Composite(this, SWT.NONE);
		_composite.setLayoutData(gridData);
		_composite.setLayout(gridLayout);
		// This must run before the model is built, because createModel needs the table of
		// _tvParameter, and updateData needs the spinners that createModel creates.
		createGroupParameter();

		final Table table = _tvParameter.getTable();
		final TableModel input[] = createModel(table);
		_tvParameter.setInput(input);
		updateData();

	}

	/**
	 * Die Funktion update(Result, Data) setzt die Daten fuer das Result und die Daten neu und
	 * aktualisiert danach das Composite
	 *
	 * @param result
	 *            das Resultat mit den Daten des Parameters
	 * @param data
	 *            die Daten fuer den Parameter
	 */
	public void update(final ResultData result, final Data data) {
		_result = result;
		_data = data;
		// The result and the data are both replaced. The attribute group comes from the result,
		// while the values are read from the data.
		updateData();
	}

	/**
	 * Die Funktion updateData() aktualisiert die Daten in dem Composite
	 */
	private void updateData() {

		// Without a result holding data, the spinners keep their previous values, and only the
		// viewer is refreshed and laid out.
		if (_result != null) {
			if (_result.hasData()) {
				final AttributeGroup attributeGroup = _result.getDataDescription().getAttributeGroup();
				final Data itemPar = _data;

				// Index j addresses _parItemSpin and _spinnerPar alike, because both arrays are
				// sized from _parItemSpin.length in createModel.
				for (int j = 0; j < CompositeParameterAlgorithmus._parItemSpin.length; ++j) {
					// This runs on every update, after the fixed ranges set in createModelElement,
					// so whatever range it sets is the one in force.
					SpinnerAddOns.setSpinnerMinMax(
							attributeGroup,
							new String[] { "1Fahrstreifen" },
							CompositeParameterAlgorithmus._parItemSpin[j],
							_spinnerPar[j]);
					SpinnerAddOns.setSpinnerTooltip(_spinnerPar[j], null);
					updateSpinner(itemPar, CompositeParameterAlgorithmus._parItemSpin[j], _spinnerPar[j]);
				}
			}
		}
		getTvParameter().refresh();
		layout(true);
	}

	/**
	 * Die Funktion updateSpinner(Data, String, Spinner) behandelt die Daten der Spinner
	 *
	 * @param itemPar
	 *            die Daten fuer den Spinner
	 * @param item
	 *            der Name des Items fuer den Spinner
	 * @param spin
	 *            der Spinner
	 */
	private void updateSpinner(final Data itemPar, final String item, final Spinner spin) {
		int value;
		final String text = itemPar.getItem(item).asTextValue().getValueText();
		try {
			// Any text that is not a plain decimal integer, such as "12.5", falls back to 0.
			value = (new Integer(text)).intValue();
		}
		catch (final Exception e) {
			value = 0;
		}
		// SWT adjusts a selection outside the current range to fit it. For example, 300 on a
		// spinner of 0 to 254 shows 254.
		spin.setSelection(value);
	}

	/**
	 * Die Funktion createGroupParameter() erzeugt die Gruppe mit der Parametertabelle
	 */
	private void createGroupParameter() {
		final FillLayout groupLayout = new FillLayout();
		groupLayout.type = SWT.VERTICAL;
		final GridData groupData = new GridData();
		groupData.horizontalAlignment = GridData.FILL;
		groupData.grabExcessHorizontalSpace = true;
		groupData.grabExcessVerticalSpace = true;
		groupData.verticalAlignment = GridData.FILL;
		_groupParameter = new Group(_composite, SWT.NONE);
		_groupParameter.setText("Parameter");
		_groupParameter.setLayout(groupLayout);
		_groupParameter.setLayoutData(groupData);
		{
			final GridLayout gridLayout = new GridLayout();
			gridLayout.makeColumnsEqualWidth = false;
			gridLayout.numColumns = 1;
			gridLayout.marginHeight = 5;
			gridLayout.marginWidth = 5;
			_compositeTabelle = new Composite(_groupParameter, SWT.NONE);
			_compositeTabelle.setLayout(gridLayout);
			erzeugeTabelle();
		}
	}

	/**
	 * Die Funktion erzeugeTabelle() erzeugt die Tabelle mit den Parametern
	 */
	private void erzeugeTabelle() {
		GridData gridData;
		gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = GridData.FILL;
		final FillLayout fillLayout = new FillLayout();
		fillLayout.type = SWT.HORIZONTAL;
		_compositeViewer = new Composite(_compositeTabelle, SWT.NONE);
		_compositeViewer.setLayout(fillLayout);
		_compositeViewer.setLayoutData(gridData);
		_tvParameter = new TableViewer(_compositeViewer, SWT.HIDE_SELECTION | SWT.V_SCROLL | SWT.H_SCROLL);
		_tvParameter.setContentProvider(new TableContentProvider());
		final TableViewerColumn viewerColumn0 = new TableViewerColumn(_tvParameter, SWT.NONE);
		viewerColumn0.getColumn().setWidth(100);
		viewerColumn0.getColumn().setText("Attribut");
		viewerColumn0.setLabelProvider(new MyCellLabelProvider());
		final TableViewerColumn viewerColumn1 = new TableViewerColumn(_tvParameter, SWT.NONE);
		viewerColumn1.getColumn().setWidth(100);
		viewerColumn1.getColumn().setText("Wert");
		viewerColumn1.setLabelProvider(new MyCellLabelProvider());
		final TableViewerColumn viewerColumn2 = new TableViewerColumn(_tvParameter, SWT.NONE);
		viewerColumn2.getColumn().setWidth(100);
		viewerColumn2.getColumn().setText("Einheit");
		viewerColumn2.setLabelProvider(new MyCellLabelProvider());
		_tvParameter.getTable().addListener(SWT.MeasureItem, new Listener() {
			public void handleEvent(final Event event) {
				// Fixed row height, so that the composites with the spinners embedded in the cells
				// fit into a row.
				event.height = 29;
			}
		});
		_tvParameter.getTable().setLinesVisible(true);
		_tvParameter.getTable().setHeaderVisible(true);
	}

	/**
	 * Die Funktion createModel(Table) erzeugt das Table-Model
	 *
	 * @param table
	 *            die Tabelle
	 * @return das table-model
	 */
	private TableModel[] createModel(final Table table) {
		// Elements 0 to 3 are filled one by one below. A name added to _parItemSpin needs its own
		// element here, or the input gets a null entry.
		final TableModel elements[] = new TableModel[CompositeParameterAlgorithmus._parItemSpin.length];
		_spinnerPar = new Spinner[CompositeParameterAlgorithmus._parItemSpin.length];

		elements[0] =
				createModelElement(
						table,
						0,
						CompositeParameterAlgorithmus._parItemSpin[0],
						Einheit.KFZH);
		elements[1] =
				createModelElement(
						table,
						1,
						CompositeParameterAlgorithmus._parItemSpin[1],
						Einheit.KFZH);
		elements[2] =
				createModelElement(
						table,
						2,
						CompositeParameterAlgorithmus._parItemSpin[2],
						Einheit.KMH);
		elements[3] =
				createModelElement(
						table,
						3,
						CompositeParameterAlgorithmus._parItemSpin[3],
						Einheit.KMH);
		return elements;
	}

	/**
	 * Die Funktion createModelElement(Table, int, String, Einheit) erzeugt ein Element des
	 * Table-Model
	 *
	 * @param table
	 *            die Tabelle
	 * @return das table-model-element
	 */
	private TableModel createModelElement(final Table table, final int intSpinner, final String item, final Einheit einheit) {

		/* Erzeuge DUMMY (Composite) fuer die Bezeichnung */
		final Composite compBezeichnung = new Composite(table, SWT.NONE);
		compBezeichnung.setBackground(table.getBackground());
		compBezeichnung.setBackgroundMode(SWT.INHERIT_DEFAULT);
		GridData gridData;
		gridData = new GridData();
		gridData.horizontalAlignment = GridData.CENTER;
		gridData.grabExcessHorizontalSpace = true;
		gridData.verticalAlignment = GridData.CENTER;
		gridData.grabExcessVerticalSpace = true;
		compBezeichnung.setLayoutData(gridData);
		compBezeichnung.setLayout(new GridLayout());
		final Label label = new Label(compBezeichnung, SWT.NONE);
		label.setText(item);

		/* Erzeuge Composite fuer ATTRIBUT */
		final Composite compAttribut = new Composite(table, SWT.NONE);
		compAttribut.setBackground(table.getBackground());
		compAttribut.setBackgroundMode(SWT.INHERIT_DEFAULT);
		gridData = new GridData();
		gridData.horizontalAlignment = GridData.CENTER;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = GridData.END;
		compAttribut.setLayoutData(gridData);
		compAttribut.setLayout(new GridLayout());
		_spinnerPar[intSpinner] = new Spinner(compAttribut, SWT.BORDER);
		GridData gdSpinner = new GridData();
		gdSpinner.horizontalAlignment = GridData.FILL;
		gdSpinner.grabExcessHorizontalSpace = true;
		gdSpinner.verticalAlignment = GridData.CENTER;
		_spinnerPar[intSpinner].setLayoutData(gdSpinner);

		/* Erzeuge Composite fuer EINHEIT */
		final Composite compEinheit = new Composite(table, SWT.NONE);
		compEinheit.setBackground(table.getBackground());
		compEinheit.setBackgroundMode(SWT.INHERIT_DEFAULT);
		gridData = new GridData();
		gridData.horizontalAlignment = GridData.CENTER;
		gridData.grabExcessHorizontalSpace = true;
		gridData.verticalAlignment = GridData.CENTER;
		gridData.grabExcessVerticalSpace = true;
		compEinheit.setLayoutData(gridData);
		compEinheit.setLayout(new GridLayout());
		final Label unitLabel = new Label(compEinheit, SWT.NONE);
		switch (einheit) {
			case KFZH:
				// Verkehrsstärken von 0 bis 10000 Kfz/h in Schritten von 100.
				_spinnerPar[intSpinner].setMinimum(0);
				_spinnerPar[intSpinner].setMaximum(10000);
				_spinnerPar[intSpinner].setIncrement(100);
				unitLabel.setText("Kfz/h");
				break;
			case KMH:
				_spinnerPar[intSpinner].setMinimum(0);
				// No increment is set for km/h, so the spinner keeps its default step.
				_spinnerPar[intSpinner].setMaximum(254);
				unitLabel.setText("km/h");
				break;
			default:
		}
		SpinnerAddOns.setSpinnerTooltip(_spinnerPar[intSpinner], null);

		return new TableModel(compBezeichnung, compAttribut, compEinheit);
	}

	/**
	 * Die Funktion getTvParameter() liefert den Parameter-Viewer
	 *
	 * @return der Parameter-Viewer
	 */
	public TableViewer getTvParameter() {
		return _tvParameter;
	}

	/**
	 * Die Funktion getSpinner(int) liefert einen bestimmten spinner
	 *
	 * @param index
	 *            der index des spinner
	 * @return der selektierte spinner
	 */
	public Spinner getSpinner(final int index) {
		// The index must lie in 0 .. getAnzahlItems()-1, or an ArrayIndexOutOfBoundsException is
		// thrown.
		return _spinnerPar[index];
	}

	/**
	 * Die Funktion getItemName(int) liefert den Namen eines bestimmten Items
	 *
	 * @param index
	 *            der index des Items
	 * @return der Name des Items
	 */
	public String getItemName(final int index) {
		// Same index range as getSpinner, and the same index refers to the same row.
		return CompositeParameterAlgorithmus._parItemSpin[index];
	}

	/**
	 * Die Funktion getAnzahlItems() die anzahl der Items
	 *
	 * @return die anzahl der Items
	 */
	public int getAnzahlItems() {
		return CompositeParameterAlgorithmus._parItemSpin.length;
	}

	/**
	 * For every cell it puts the composite of its column into a new TableEditor. Column 0 gets the
	 * name, column 1 the spinner and column 2 the unit.
	 */
	private class MyCellLabelProvider extends CellLabelProvider {

		@Override
		public void update(final ViewerCell cell) {
			final TableItem item = (TableItem) cell.getItem();
			if (item.getData("EDITOR" + cell.getColumnIndex()) != null) {
				final TableEditor editor = (TableEditor) item.getData("EDITOR" + cell.getColumnIndex());
				editor.dispose();
			}
			final int columnIndex = cell.getColumnIndex();
			// The item data is the TableModel that the viewer took from the content provider.
			final TableModel model = (TableModel) item.getData();
			Composite comp = null;
			switch (columnIndex) {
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

			final TableEditor editor = new TableEditor(item.getParent());
			editor.grabHorizontal = true;
			editor.setEditor(comp, item, columnIndex);
			item.setData("EDITOR" + columnIndex, editor);
		}
	}

	/**
	 * The input must be a TableModel[]. Each model is observed, and any change to one of them
	 * refreshes the whole viewer.
	 */
	private class TableContentProvider implements IStructuredContentProvider, Observer {

		private TableViewer tableViewer;

		public Object[] getElements(final Object inputElement) {
			// Any other input type fails here with a ClassCastException.
			return (TableModel[]) inputElement;
		}

		public void dispose() {}

		public void inputChanged(final Viewer viewer, final Object oldInput, final Object newInput) {
			// The viewer is remembered here, so update() can refresh it later.
			tableViewer = (TableViewer) viewer;
			// Observers on the old models are removed, so that models no longer shown do not
			// trigger refreshes.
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

		public void update(final Observable observable, final Object arg) {
			// Notifications that arrive before any input has been set are ignored.
			if (tableViewer != null) {
				tableViewer.refresh();
			}
		}
	}
}
