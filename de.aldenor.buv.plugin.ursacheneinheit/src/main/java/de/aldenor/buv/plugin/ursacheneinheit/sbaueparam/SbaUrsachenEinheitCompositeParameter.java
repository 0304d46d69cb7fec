/*
 * Builds an SWT panel that shows the values of one received data set as a two-column table, with a
 * label cell and an editing cell in each row. The constructor first reads the aspect names from
 * the data model. It then builds the group and the TableViewer, creates seven row models from
 * label and value composites, sets them as the viewer input, and fills the combos and duration
 * fields from the ResultData. The content provider observes each row model and refreshes the
 * viewer on a change, and the cell label provider puts each row's composites into the table cells
 * through TableEditors. Rows are matched by label text, both when values are loaded and when
 * selections are copied from another viewer.
 */
package de.aldenor.buv.plugin.ursacheneinheit.sbaueparam;

import zeitdauer.MyCompositeZeitDauer;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.AttributeListDefinition;
import de.aldenor.dav.daf.main.config.IntegerAttributeType;
import de.aldenor.dav.daf.main.config.IntegerValueRange;
import de.aldenor.dav.daf.main.config.SystemObject;

import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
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
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;

/**
 * Composite holding one group with one table; the viewer input, an array of seven TableModel rows,
 * is the state that getItems and setTvAnzeige read.
 */
public class SbaUrsachenEinheitCompositeParameter extends Composite {

	/**
	 * Namen der Items, die angezeigt werden.
	 */
	public static final String _itemStatusBeruecksichtigen = "Status berücksichtigen";
	/**
	 * These texts are set on the row labels in createModel1, and updateData compares the label
	 * text against them to decide which combo items and which data item a row uses.
	 */
	public static final String _itemAspektVerwendung = "Aspekt Verwendung";
	public static final String _itemSemiAutomatik = "Semiautomatik";
	public static final String _itemBearbeitung = "Bearbeitung";
	public static final String _itemTMinEin = "Mindeststandzeit/Ein";
	public static final String _itemTMinAus = "Mindeststandzeit/Aus";
	public static final String _itemTMinStoer = "Mindeststandzeit/Stör";

	/**
	 * Stored at index 0 of _aspekte and selected when the data set references no aspect object.
	 */
	public static final String _undefiniert = " undefiniert";
	
	/**
	 * The index of each text is the combo index selected when the data set's
	 * StatusBerücksichtigung text equals it.
	 */
	private static final String _status[] = new String[]{"automatik", "immerWahr", "immerFalsch"};
	/**
	 * Shared item list of the Semiautomatik and Bearbeitung combos.
	 */
	private static final String _jaNein[] = new String[]{"Ja", "Nein"};
	/**
	 * Filled in initialize: entry 0 is _undefiniert, followed by the aspect names in data model
	 * order, so its length is the element count plus one.
	 */
	private String _aspekte[];

	private Composite _composite;
	private Composite _compositeTabelle;

	private Group _groupFilterDef;
	private TableViewer _tvAnzeige;
	private ResultData _resultData;

	/**
	 * Only the Mindeststandzeit/Ein row keeps its label and value composites in fields; the other
	 * rows hold theirs only in their TableModel.
	 */
	private Composite _compMinEinLabel;
	private Composite _compMinEinWert;


	/**
	 * The result is stored before initialize because initialize ends with updateData, which reads
	 * it.
	 */
	SbaUrsachenEinheitCompositeParameter(Composite parent, int style, ResultData result, String pid) {
		super(parent, style);
		_resultData = result;
		initialize();
	}

	private void initialize() {
		// Gets the connection from the shared instance and asks its data model for all elements of
		// the type "typ.aspekt".
		ClientDavInterface connection = de.aldenor.buv.plugin.ursacheneinheit.harmobelastungunruhe120.DaVKommunikation.getInstanz().holeDaVVerbindung();
		List<SystemObject> elements = connection.getDataModel().getType("typ.aspekt").getElements();
		// Example: three aspect objects give an array of length 4, with _undefiniert at 0 and the
		// names at 1 to 3.
		_aspekte = new String[elements.size()+1];
		_aspekte[0] = _undefiniert;
		for (int i=0; i<elements.size(); i++) {
			_aspekte[i+1] = elements.get(i).getName();
		}
		
		// The same GridData is used for this composite and for _composite, so both fill and take
		// spare space in both directions.
		GridData gridData = new GridData();
		gridData.horizontalAlignment = SWT.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		gridData.heightHint = SWT.DEFAULT;
		gridData.widthHint = SWT.DEFAULT;
		gridData.horizontalIndent = 0;
		gridData.verticalAlignment = SWT.FILL;

		setLayout(new GridLayout(1, false));
		setLayoutData(gridData);

		_composite = new Composite(this, SWT.NONE);
		_composite.setLayout(new GridLayout(1, false));
		_composite.setLayoutData(gridData);

		// updateData accepts a list of row arrays; here it holds at most the single array from
		// createModel1.
		List<TableModel[]> inputList = new ArrayList<TableModel[]>();

		// Must run before the next line, because it creates _tvAnzeige whose table is read there.
		createGroupDefinition();

		Table table = _tvAnzeige.getTable();
		// The row composites are created with the table as parent so that the TableEditors in
		// MyCellLabelProvider can place them in cells.
		TableModel[] input = createModel1(table);
		
		// setInput calls the content provider's inputChanged, which registers it as observer of
		// each row.
		if (input != null) {
			_tvAnzeige.setInput(input);
			inputList.add(input);
		}

		// Combo item lists are only set in updateData, so the combos stay empty until this call.
		updateData(inputList);
		
	}

	/**
	 * For each row, the first child of the attribute composite is taken as its Label and the first
	 * child of the value composite as its control; the control type and the label text decide how
	 * the value is loaded. When the result carries no data, every control keeps its empty initial
	 * state.
	 */
	private void updateData(List<TableModel[]> modelList) {
	
		Data item = _resultData.getData();
		
		if (item != null) {
			//Listenelement durchlaufen
			for (TableModel[] models : modelList) {
				
				for (TableModel tm : models) {
					Composite cAtt = tm.getAttribut();
					Label l = (Label)cAtt.getChildren()[0];
					Control c = tm.getWert().getChildren()[0];
					
					//Combobox
					if (c instanceof Combo) {
						Combo combo = (Combo)c;
						// Items are set and then the entry equal to the data's text is selected;
						// if no entry matches, the combo has no selection.
						if (l.getText().equals(_itemStatusBeruecksichtigen)) {
							combo.setItems(_status);
							
							//Wert einsetzen
							String tWert = item.getItem("StatusBerücksichtigung").asTextValue().getValueText();
							
							for (int i=0; i<_status.length; i++)
								if (tWert.equals(_status[i])) combo.select(i);
						} 
						if (l.getText().equals(_itemAspektVerwendung)) {
							combo.setItems(_aspekte);
							
							//Wert einsetzen
							SystemObject aspektObjekt = item.getReferenceValue("AspektVerwendung").getSystemObject();
							// Matches the referenced object by name against _aspekte; without a
							// reference object, entry 0 (_undefiniert) is selected.
							if (aspektObjekt != null) {
								for (int i=0; i<_aspekte.length; i++)
									if (aspektObjekt.getName().equals(_aspekte[i])) combo.select(i);
							} else {
								combo.select(0);
							}
						}
						// Same pattern as the status combo, using the Ja/Nein list and the
						// Semiautomatik item.
						if (l.getText().equals(_itemSemiAutomatik)) {
							combo.setItems(_jaNein);
							
							//Wert einsetzen
							String tWert = item.getItem("Semiautomatik").asTextValue().getValueText();
							
							for (int i=0; i<_jaNein.length; i++)
								if (tWert.equals(_jaNein[i])) combo.select(i);
						}
						// Same pattern again, for the Bearbeitung item.
						if (l.getText().equals(_itemBearbeitung)) {
							combo.setItems(_jaNein);
							
							//Wert einsetzen
							String tWert = item.getItem("Bearbeitung").asTextValue().getValueText();
							
							for (int i=0; i<_jaNein.length; i++)
								if (tWert.equals(_jaNein[i])) combo.select(i);
						}
					//Zeit
					} else if (c instanceof MyCompositeZeitDauer) {
						MyCompositeZeitDauer zeit = (MyCompositeZeitDauer)c;
						
						// All three durations are read in milliseconds for every time row, and the
						// label text then selects which one is passed to the duration control.
						long tMinEin = item.getItem("Mindeststandzeit").getItem("tMinEin").asTimeValue().getMillis();
						long tMinAus = item.getItem("Mindeststandzeit").getItem("tMinAus").asTimeValue().getMillis();
						long tMinStoer = item.getItem("Mindeststandzeit").getItem("tMinStör").asTimeValue().getMillis();
						
						if (l.getText().equals(_itemTMinEin)) {
							zeit.setZeitDauerInBezugAufAnfangsZeitpunkt(tMinEin);
						} else if (l.getText().equals(_itemTMinAus)) {
							zeit.setZeitDauerInBezugAufAnfangsZeitpunkt(tMinAus);
						} else if (l.getText().equals(_itemTMinStoer)) {
							zeit.setZeitDauerInBezugAufAnfangsZeitpunkt(tMinStoer);
						}						
					} else if (c instanceof Spinner) {
						Spinner spin = (Spinner)c;
					}
				}
			}
		}
	}

	/**
	 * Setzt einen Spinner auf seine Min- und Max-Werte auf Grund der gegebenen
	 * Attributgruppendefinition.
	 *
	 * @param attributeGroup
	 *            AtG, nicht <code>null</code>.
	 * @param subName
	 *            Subattributgruppenname oder <code>null</code>
	 * @param attributName
	 *            Attributname, der den Spinnerwert definiert, nicht
	 *            <code>null</code>.
	 * @param spinner
	 *            Spinner, nicht <code>null</code>.
	 */
	private void setSpinnerMinMax(AttributeGroup attributeGroup, final String subName, final String attributName, final Spinner spinner) {
		IntegerAttributeType attTyp = null;
		if (subName != null) {
			// With a subName, the attribute is looked up in that attribute list's definition,
			// otherwise directly in the group; both branches cast its type to an integer attribute
			// type.
			AttributeListDefinition atl = (AttributeListDefinition)attributeGroup.getAttribute(subName).getAttributeType();
			attTyp = (IntegerAttributeType)atl.getAttribute(attributName).getAttributeType();
		} else {
			attTyp = (IntegerAttributeType)attributeGroup.getAttribute(attributName).getAttributeType();
		}
	
		IntegerValueRange range = (IntegerValueRange)attTyp.getRange();
		double factor = range.getConversionFactor();
		long min = range.getMinimum();
		long max = range.getMaximum();
	
		// Anzahl der Kommastellen / Digits für Spinner
		Double digitsDouble = new Double(-Math.log10(factor));
		// The digit count is -log10 of the conversion factor, truncated by intValue; for example,
		// factor 1 gives 0 digits. The factor is then stored as the spinner's data so that
		// setSpinnerTooltip can scale the raw values.
		spinner.setDigits(digitsDouble.intValue());
	
		// Umrechnungsfaktor für Setzen des Spinner-Wertes merken
		spinner.setData(new Double(factor));
	
		int minInt = (int)min;
		// Both bounds are cast from long to int, and the maximum is clamped, so a maximum of
		// 5000000000 becomes 2147483647.
		int maxInt = ((max < Integer.MAX_VALUE) ? (int)max : Integer.MAX_VALUE);
	
		// SWT Spinner ignores a minimum that is not below the current maximum and a maximum that
		// is not above the current minimum, so the minimum is set again after the maximum to let
		// the new range take effect whichever bound moved.
		spinner.setMinimum(minInt);
		spinner.setMaximum(maxInt);
		spinner.setMinimum(minInt);
	}

	/**
	 * Setzt den Tooltip eines Spinners auf Grund seiner Min- und Max-Werte.
	 *
	 * @param s Spinner, dessen Wertebereich als Tooltip gesetzt werden soll, nicht <code>null</code>.
	 * @param l Label, das zusätzlich denselben Tooltip erhält, <code>null</code> für kein Label.
	 */
	private void setSpinnerTooltip(final Spinner s, final Label l) {
		// The factor comes from the spinner data set by setSpinnerMinMax; if none is stored, it is
		// derived from the digits and stored, so 2 digits give 0.01.
		int digits = s.getDigits();
		Double factor = (Double)s.getData();
		if (factor == null) {
			factor = new Double(1. / Math.pow(10, digits));
			s.setData(factor);
		}
		// Raw integer bounds are scaled by the factor: minimum 0 and maximum 1000 with factor 0.01
		// give 0 and 10.
		double min = s.getMinimum() * factor.doubleValue();
		double max = s.getMaximum() * factor.doubleValue();

		// Minimum and maximum fraction digits are both set to the spinner's digit count, so the
		// tooltip always shows exactly that many decimals, rounded half up, with grouping and
		// separators of the default locale.
		NumberFormat format = NumberFormat.getInstance();
		format.setRoundingMode(RoundingMode.HALF_UP);
		format.setMaximumFractionDigits(digits);
		format.setMinimumFractionDigits(digits);
		format.setGroupingUsed(true);

		String text = "Wertebereich: " + format.format(min) + " bis " + format.format(max);
		s.setToolTipText(text);
		if (l != null)
			l.setToolTipText(text);
	}

	/**
	 * Erzeugt Gruppe für die Einstellungen und Eingabemöglichkeiten bzgl. der Filterdefinition.
	 */
	private void createGroupDefinition() {
		// Horizontal FillLayout with a 5-pixel margin, so the single table composite fills the
		// group.
		FillLayout layoutGrpDefinition = new FillLayout();
		layoutGrpDefinition.marginHeight = 5;
		layoutGrpDefinition.marginWidth = 5;
		layoutGrpDefinition.type = SWT.HORIZONTAL;

		// LayoutData für FilterSelectionGroup setzen
		GridData layoutDataGrpDefinition = new GridData();
		layoutDataGrpDefinition.horizontalAlignment = SWT.FILL;
		layoutDataGrpDefinition.grabExcessHorizontalSpace = true;
		layoutDataGrpDefinition.grabExcessVerticalSpace = true;
		layoutDataGrpDefinition.verticalAlignment = SWT.FILL;

		// Filterauswahlgruppe erzeugen
		_groupFilterDef = new Group(_composite, SWT.NONE);
		_groupFilterDef.setText("SbaUrsachenEinheit");
		_groupFilterDef.setLayout(layoutGrpDefinition);
		_groupFilterDef.setLayoutData(layoutDataGrpDefinition);

		erzeugeTabelle();
	}

	/**
	 * Creates the table composite inside the group and the viewer with its two columns; both
	 * columns use MyCellLabelProvider, which embeds the row composites instead of drawing text.
	 */
	private void erzeugeTabelle() {

		FillLayout fillLayout = new FillLayout();
		fillLayout.type = SWT.VERTICAL;
		_compositeTabelle = new Composite(_groupFilterDef, SWT.NONE);
		_compositeTabelle.setLayout(fillLayout);

		_tvAnzeige = new TableViewer(_compositeTabelle, SWT.V_SCROLL | SWT.H_SCROLL | SWT.HIDE_SELECTION);
		_tvAnzeige.setContentProvider(new TableContentProvider());

		// Column widths 225 and 150; createModel1 may later widen column 1 to fit the duration
		// control.
		TableViewerColumn tvcolumn = new TableViewerColumn(_tvAnzeige, SWT.NONE);
		tvcolumn.getColumn().setWidth(225);
		tvcolumn.getColumn().setText("Attribut");
		tvcolumn.setLabelProvider(new MyCellLabelProvider());

		tvcolumn = new TableViewerColumn(_tvAnzeige, SWT.NONE);
		tvcolumn.getColumn().setWidth(150);
		tvcolumn.getColumn().setText("Wert");
		tvcolumn.setLabelProvider(new MyCellLabelProvider());

		// Feste Zeilenhöhe für die eingebetteten Controls
		Listener measureItemListener = new Listener() {
			// Fixes every row at 30 pixels so that the embedded combos and duration controls fit
			// inside a cell.
			public void handleEvent(final Event event) {
				switch (event.type) {
				case SWT.MeasureItem:
					event.height = 30;
					break;
				}
			}
		};
		// The listener is registered only for MeasureItem, so its switch only ever sees that event
		// type.
		_tvAnzeige.getTable().addListener(SWT.MeasureItem, measureItemListener);

		_tvAnzeige.getTable().setLinesVisible(true);
		_tvAnzeige.getTable().setHeaderVisible(true);
	}

	/**
	 * The viewer input must be a TableModel array, which getElements returns unchanged as the
	 * rows.
	 */
	private class TableContentProvider implements IStructuredContentProvider, Observer {

		private TableViewer tableViewer;

		public Object[] getElements(Object inputElement) {
			return (TableModel[]) inputElement;
		}

		@Override
		public void dispose() {
		}

		@Override
		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
			// Keeps the viewer for later refreshes and moves observer registration from the old
			// rows to the new ones, so rows that are no longer shown do not trigger refreshes.
			tableViewer = (TableViewer) viewer;
			if (oldInput != null) {
				TableModel[] tm = (TableModel[]) oldInput;
				if (tm != null) {
					for (TableModel m : tm) {
						m.deleteObserver(this);
					}
				}
			}
			if (newInput != null) {
				TableModel[] tm = (TableModel[]) newInput;
				if (tm != null) {
					for (TableModel m : tm) {
						m.addObserver(this);
					}
				}
			}
		}

		@Override
		public void update(Observable o, Object arg) {
			// Any change notification from a row refreshes the whole viewer, which runs the label
			// providers again and re-creates the cell editors.
			if (tableViewer != null) {
				tableViewer.refresh();
			}
		}

	}

	/**
	 * Erzeugt Modell1.
	 *
	 * @param table
	 *            Table.
	 * @return Model1.
	 */
	private TableModel[] createModel1(Table table) {
		// Creates the seven rows in fixed order, indices 0 to 6, each from a label composite and a
		// value composite parented to the table. Each composite copies the table background and
		// passes it on to its children through INHERIT_DEFAULT. The Label or the value control
		// must stay the first child, because updateData and setTvAnzeige read getChildren()[0].
		TableModel[] tm = new TableModel[7];
		
		
		// LayoutData für die Tabellenzellen setzen
		GridData gridDataLabel = new GridData();
		gridDataLabel.horizontalAlignment = GridData.CENTER;
		gridDataLabel.verticalAlignment = GridData.CENTER;
		gridDataLabel.grabExcessHorizontalSpace = true;
		gridDataLabel.grabExcessVerticalSpace = true;
		
		GridData gridDataWert = new GridData();
		gridDataWert.horizontalAlignment = GridData.CENTER;
		gridDataWert.verticalAlignment = GridData.END;
		gridDataWert.grabExcessHorizontalSpace = true;
		gridDataWert.grabExcessVerticalSpace = true;
		
		GridData gridDataSpinner = new GridData();
		gridDataSpinner.horizontalAlignment = SWT.FILL;
		gridDataSpinner.grabExcessHorizontalSpace = true;
		
		GridData gridDataCombo = new GridData();
		gridDataCombo.horizontalAlignment = SWT.FILL;
		gridDataCombo.grabExcessHorizontalSpace = true;
		gridDataCombo.verticalAlignment = GridData.CENTER;

		//Status Berücksichtigen
		Composite comLabelStatus = new Composite(table, SWT.NONE);
		comLabelStatus.setBackground(table.getBackground());
		comLabelStatus.setBackgroundMode(SWT.INHERIT_DEFAULT);
		comLabelStatus.setLayoutData(gridDataLabel);
		comLabelStatus.setLayout(new GridLayout());
		Label labelStatus = new Label(comLabelStatus, SWT.NONE);
		labelStatus.setText(_itemStatusBeruecksichtigen);
		
		Composite comWertStatus = new Composite(table, SWT.NONE);
		comWertStatus.setBackground(table.getBackground());
		comWertStatus.setBackgroundMode(SWT.INHERIT_DEFAULT);
		comWertStatus.setLayoutData(gridDataWert);
		comWertStatus.setLayout(new GridLayout());
		// The combo is created without items; updateData sets the item list and the selection.
		Combo comboStatus = new Combo(comWertStatus, SWT.BORDER);
		comboStatus.setLayoutData(gridDataCombo);
		
		tm[0] = new TableModel(comLabelStatus, comWertStatus);

		
		//Aspekt Verwendung
		Composite comLabelAspekt = new Composite(table, SWT.NONE);
		comLabelAspekt.setBackground(table.getBackground());
		comLabelAspekt.setBackgroundMode(SWT.INHERIT_DEFAULT);
		comLabelAspekt.setLayoutData(gridDataLabel);
		comLabelAspekt.setLayout(new GridLayout());
		Label labelAspekt = new Label(comLabelAspekt, SWT.NONE);
		labelAspekt.setText(_itemAspektVerwendung);	
		
		Composite comWertAspekt = new Composite(table, SWT.NONE);
		comWertAspekt.setBackground(table.getBackground());
		comWertAspekt.setBackgroundMode(SWT.INHERIT_DEFAULT);
		comWertAspekt.setLayoutData(gridDataWert);
		comWertAspekt.setLayout(new GridLayout());
		Combo comboAspekt = new Combo(comWertAspekt, SWT.BORDER);
		comboAspekt.setLayoutData(gridDataCombo);
		
		tm[1] = new TableModel(comLabelAspekt, comWertAspekt);
		
		//Semiautomatik
		Composite comLabelSemi = new Composite(table, SWT.NONE);
		comLabelSemi.setBackground(table.getBackground());
		comLabelSemi.setBackgroundMode(SWT.INHERIT_DEFAULT);
		comLabelSemi.setLayoutData(gridDataLabel);
		comLabelSemi.setLayout(new GridLayout());
		Label labelSemi = new Label(comLabelSemi, SWT.NONE);
		labelSemi.setText(_itemSemiAutomatik);	
		
		Composite comWertSemi = new Composite(table, SWT.NONE);
		comWertSemi.setBackground(table.getBackground());
		comWertSemi.setBackgroundMode(SWT.INHERIT_DEFAULT);
		comWertSemi.setLayoutData(gridDataWert);
		comWertSemi.setLayout(new GridLayout());
		Combo comboSemi = new Combo(comWertSemi, SWT.BORDER);
		comboSemi.setLayoutData(gridDataCombo);
		
		tm[2] = new TableModel(comLabelSemi, comWertSemi);
		
		//Bearbeitung
		Composite comLabelBearbeitung = new Composite(table, SWT.NONE);
		comLabelBearbeitung.setBackground(table.getBackground());
		comLabelBearbeitung.setBackgroundMode(SWT.INHERIT_DEFAULT);
		comLabelBearbeitung.setLayoutData(gridDataLabel);
		comLabelBearbeitung.setLayout(new GridLayout());
		Label labelBearbeitung = new Label(comLabelBearbeitung, SWT.NONE);
		labelBearbeitung.setText(_itemBearbeitung);	
		
		Composite comWertBearbeitung = new Composite(table, SWT.NONE);
		comWertBearbeitung.setBackground(table.getBackground());
		comWertBearbeitung.setBackgroundMode(SWT.INHERIT_DEFAULT);
		comWertBearbeitung.setLayoutData(gridDataWert);
		comWertBearbeitung.setLayout(new GridLayout());
		Combo comboBearb = new Combo(comWertBearbeitung, SWT.BORDER);
		comboBearb.setLayoutData(gridDataCombo);
		
		tm[3] = new TableModel(comLabelBearbeitung, comWertBearbeitung);
		
		//Mindeststandzeit/Ein
		_compMinEinLabel = new Composite(table, SWT.NONE);
		_compMinEinLabel.setBackground(table.getBackground());
		_compMinEinLabel.setBackgroundMode(SWT.INHERIT_DEFAULT);
		_compMinEinLabel.setLayoutData(gridDataLabel);
		_compMinEinLabel.setLayout(new GridLayout());
		Label labelMinEin = new Label(_compMinEinLabel, SWT.NONE);
		labelMinEin.setText(_itemTMinEin);
		
		_compMinEinWert = new Composite(table, SWT.NONE);
		_compMinEinWert.setBackground(table.getBackground());
		_compMinEinWert.setBackgroundMode(SWT.INHERIT_DEFAULT);
		// Duration rows use FillLayout so that the duration control fills its composite, and the
		// horizontal-fill GridData instead of the centred one.
		_compMinEinWert.setLayoutData(gridDataSpinner);
		_compMinEinWert.setLayout(new FillLayout());
		// The duration control is created with the current time as its start point; updateData
		// later sets the duration relative to that start.
		new MyCompositeZeitDauer(_compMinEinWert, SWT.NONE, new Date().getTime(), true);
		
		tm[4] = new TableModel(_compMinEinLabel, _compMinEinWert);
		
		//Mindeststandzeit/Aus
		Composite comLabelMinAus = new Composite(table, SWT.NONE);
		comLabelMinAus.setBackground(table.getBackground());
		comLabelMinAus.setBackgroundMode(SWT.INHERIT_DEFAULT);
		comLabelMinAus.setLayoutData(gridDataLabel);
		comLabelMinAus.setLayout(new GridLayout());
		Label labelMinAus = new Label(comLabelMinAus, SWT.NONE);
		labelMinAus.setText(_itemTMinAus);
		
		Composite comWertMinAus = new Composite(table, SWT.NONE);
		comWertMinAus.setBackground(table.getBackground());
		comWertMinAus.setBackgroundMode(SWT.INHERIT_DEFAULT);
		comWertMinAus.setLayoutData(gridDataSpinner);
		comWertMinAus.setLayout(new FillLayout());
		new MyCompositeZeitDauer(comWertMinAus, SWT.NONE, new Date().getTime(), true);
		
		tm[5] = new TableModel(comLabelMinAus, comWertMinAus);
		
		//Mindeststandzeit/Stör
		Composite comLabelMinStoer = new Composite(table, SWT.NONE);
		comLabelMinStoer.setBackground(table.getBackground());
		comLabelMinStoer.setBackgroundMode(SWT.INHERIT_DEFAULT);
		comLabelMinStoer.setLayoutData(gridDataLabel);
		comLabelMinStoer.setLayout(new GridLayout());
		Label labelMinStoer = new Label(comLabelMinStoer, SWT.NONE);
		labelMinStoer.setText(_itemTMinStoer);
		
		Composite comWertMinStoer = new Composite(table, SWT.NONE);
		comWertMinStoer.setBackground(table.getBackground());
		comWertMinStoer.setBackgroundMode(SWT.INHERIT_DEFAULT);
		comWertMinStoer.setLayoutData(gridDataSpinner);
		comWertMinStoer.setLayout(new FillLayout());
		new MyCompositeZeitDauer(comWertMinStoer, SWT.NONE, new Date().getTime(), true);
		// Die Spalte "Wert" wird so breit, dass alle Felder der Zeitdauer zu sehen sind.
		table.getColumn(1).setWidth(Math.max(table.getColumn(1).getWidth(), comWertMinStoer.computeSize(SWT.DEFAULT, SWT.DEFAULT).x));
		
		// The value composite of the last row was measured just above, after its duration control
		// was created, so the column width covers its full preferred width.
		tm[6] = new TableModel(comLabelMinStoer, comWertMinStoer);
		
		return tm;
	}

	/**
	 * Fixed counts: one group of seven items, and gruppeIdx does not affect the result.
	 */
	public int getAnzahlGruppen() {
		return 1;
	}

	public int getAnzahlItems(int gruppeIdx) {
		return 7;
	}

	/**
	 * Returns the current viewer input for any group index.
	 */
	public TableModel[] getItems(int gruppeIdx) {
		return (TableModel[])_tvAnzeige.getInput();
	}

	public TableViewer getTvAnzeige() {
		return _tvAnzeige;
	}

	/**
	 * Copies the selected values of another viewer's rows into this viewer's rows, matching rows
	 * by label text.
	 */
	public void setTvAnzeige(TableViewer tvSet) {
		setTvAnzeige(_tvAnzeige, tvSet);
	}

	private void setTvAnzeige(TableViewer tvAnzeige, TableViewer tvSet) {
		TableModel[] modelSet = (TableModel[]) tvSet.getInput();
		TableModel[] models = (TableModel[]) tvAnzeige.getInput();

		// Copies only when both inputs have the same number of rows; otherwise nothing changes.
		// For each row, the last row of the other viewer whose label text matches supplies the
		// value, and a row with no match gets the empty string.
		if (models.length == modelSet.length) {
			for (TableModel tm : models) {
				Composite comAtt = tm.getAttribut();
				Label l = (Label)comAtt.getChildren()[0];
				String wert = "";
				for (TableModel m : modelSet) {
					Composite comAttSet = m.getAttribut();
					Label ls = (Label)comAttSet.getChildren()[0];
					if (l.getText().equals(ls.getText())) {
						wert = m.getSelectedWert();
					}
				}
				tm.setSelectedWert(wert);
			}
		}
	}

	/**
	 * Instead of text, places the row's composite in the cell through a TableEditor stored on the
	 * item under "EDITOR" plus the column index. Any earlier editor for that cell is disposed
	 * first so refreshes do not stack editors; disposing a TableEditor leaves its control alive,
	 * so the same composite is attached again.
	 */
	private class MyCellLabelProvider extends CellLabelProvider {

		@Override
		public void update(ViewerCell cell) {
			TableItem item = (TableItem) cell.getItem();
			if (item.getData("EDITOR" + cell.getColumnIndex()) != null) {
				TableEditor tedit = (TableEditor) item.getData("EDITOR" + cell.getColumnIndex());
				tedit.dispose();
			}

			TableEditor editor;
			int coluneIndex = cell.getColumnIndex();
			TableModel tm = (TableModel) item.getData();

			Composite comp = null;
			// Column 0 shows the attribute composite and column 1 the value composite; the table
			// has only these two columns.
			switch(coluneIndex) {
			case 0:
				comp = tm.getAttribut();
				break;
			case 1:
				comp = tm.getWert();
			}

			editor = new TableEditor(item.getParent());
			// The editor takes the full cell width, so the embedded composite stretches with the
			// column.
			editor.grabHorizontal = true;
			editor.setEditor(comp, item, coluneIndex);
			item.setData("EDITOR" + coluneIndex, editor);
		}
	}

}
