/*
 * Shows and edits four parameter data sets in one SWT composite, stacked as four groups: "Prognose
 * FS", "Prognose FR", "ALINEA" and "LSA". Each group holds a JFace table whose cells embed small
 * composites with labels, spinners, a combo or checkboxes, placed by TableEditors in the column
 * label providers. Construction builds every widget once: the createModel methods take spinner
 * limits and label texts from each data set's attribute list definition, and updateData then
 * copies the stored values into the widgets. Later, update swaps in new data sets and reloads the
 * widgets, and speichern writes the widget values back into whichever data sets are non-null.
 */
package de.aldenor.buv.plugin.zufahrtsregelung.ereignis.param;

import de.aldenor.buv.plugin.zufahrtsregelung.TableModelZRA;
import de.aldenor.buv.plugin.zufahrtsregelung.TableModelZRA2;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.AttributeListDefinition;
import de.aldenor.dav.daf.main.config.IntegerAttributeType;
import de.aldenor.dav.daf.main.config.IntegerValueRange;

import java.math.RoundingMode;
import java.text.NumberFormat;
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
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;

/**
 * Each widget field below is assigned only inside one createModel method. A widget therefore stays
 * null when its data set was null at construction. updateData and speichern decide what to touch
 * by checking the current data set, not the widget.
 */
public class ZufahrtsregelungCompositeParameterNeuEreignis extends Composite {

	/**
	 * The current data sets. createModel reads _data1, createModel2 reads _data2, createModel3
	 * reads _data3 and createModel4 reads _data4. update replaces all four together.
	 */
	private Data _data1;
	private Data _data2;
	private Data _data3;
	private Data _data4;

	/**
	 * The single child in this composite's one-column grid. The four groups are stacked inside it,
	 * top to bottom, in the order they are created.
	 */
	private Composite _composite;

	/**
	 * The "Prognose FS" group, first in the stack. It hosts the holder composite and table of data
	 * set 1.
	 */
	private Group groupFilterDefinitionen12;

	/**
	 * Viewers for data sets 1, 2 and 3. _tvZufluesse4 below shows data set 4. All four viewers are
	 * created whether or not their data set is null.
	 */
	private TableViewer _tvZufluesse1;
	private TableViewer _tvZufluesse2;
	private TableViewer _tvZufluesse3;
	
	/**
	 * Reassigned by erzeugeTabelleNeu1, erzeugeTabelleNeu2 and erzeugeTabelleNeu3 in turn. After
	 * construction it refers to the holder built for the third table.
	 */
	private Composite composite3;
	
	/**
	 * The "Prognose FR" group, second in the stack, holding the table for data set 2.
	 */
	private Group groupFilterDefinitionen2=null;
	
	/**
	 * The "ALINEA" group, third in the stack, holding the three-column table for data set 3.
	 */
	private Group groupFilterDefinitionen3=null;
	
	/**
	 * _spinner12, _spinner2, _spinner3 and _spinner4 edit k1, k2, alpha and beta of data set 1.
	 * _spinner5 to _spinner8 edit the same attributes of data set 2. _spinner9, _spinner10,
	 * _spinner11, _spinner122 and _spinner13 edit bOptimal, Korrekturfaktor, qEinVorbedingung,
	 * bEinVorbedingung and qSockelwert of data set 3.
	 */
	private Spinner _spinner12;
	private Spinner _spinner2;
	private Spinner _spinner3;
	private Spinner _spinner4;
	private Spinner _spinner5;
	private Spinner _spinner6;
	private Spinner _spinner7;
	private Spinner _spinner8;
	private Spinner _spinner9;
	private Spinner _spinner10;
	private Spinner _spinner11;
	private Spinner _spinner122;
	private Spinner _spinner13;
	/**
	 * _combo edits BerechnungsverfahrenB. _checkBox1 edits qEinVorbedingungAktiv and _checkBox2
	 * edits qSockelwertAktiv, all in data set 3.
	 */
	private Combo _combo;
	private Button _checkBox1;
	private Button _checkBox2;
	
	/**
	 * The "LSA" group, fourth in the stack, with its own holder composite and the table for data
	 * set 4.
	 */
	private Group groupFilterDefinitionen4;
	private Composite composite4;
	private TableViewer _tvZufluesse4;
	
	/**
	 * These edit AnzahlIntervalleMaximaleErsteRotschaltzeit, SchwächsteRotschaltzeit and
	 * MaximaleErsteRotschaltzeit of data set 4. _checkBox3 edits RotlichtFahrerAbfragen.
	 */
	private Spinner _spinner31;
	private Spinner _spinner21;
	private Spinner _spinner121;
	private Button _checkBox3;
	
	/**
	 * Labels show the attribute names from the definitions. initializeSpinner gives each label
	 * passed to it the same range tooltip as its spinner.
	 */
	private Label _label12;
	private Label _label2;
	private Label _label3;
	private Label _label4;
	private Label _label5;
	private Label _label6;
	private Label _label7;
	private Label _label8;
	private Label _label10;
	private Label _label11;
	private Label _label122;
	private Label _label13;
	private Label _label31;
	private Label _label21;
	private Label _label121;
	private Label _label9;

	/**
	 * Keeps the four data sets and builds the whole UI at once. Any of them may be null, in which
	 * case its table stays empty and its widgets are not created.
	 */
	@SuppressWarnings("deprecation")
	ZufahrtsregelungCompositeParameterNeuEreignis(Composite parent, int style,
			Data data1,Data data2,Data data3,Data data4) {
		// The data fields are assigned before initialize because the createModel methods read them
		// to decide which rows and widgets to build.
		super(parent, style);

		_data1 = data1;
		_data2 = data2;
		_data3 = data3;
		_data4 = data4;

		initialize();
	}

	/**
	 * Replaces the data sets and reloads the widgets from them. The widgets and table rows
	 * themselves stay as they were built in the constructor.
	 */
	public void update(Data data1,Data data2,Data data3,Data data4) {

		// Spinner limits, digit counts and label texts were taken from the data sets at
		// construction and are not recomputed here. They keep reflecting the original attribute
		// definitions.
		_data1 = data1;
		_data2 = data2;
		_data3 = data3;
		_data4 = data4;

		updateData();
	}

	@SuppressWarnings("restriction")
	private void initialize() {

		// The outer composite fills its cell in both directions. GridData is honoured only when
		// the parent uses a GridLayout.
		GridData gridDataComposite = new GridData();
		gridDataComposite.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gridDataComposite.grabExcessHorizontalSpace = true;
		gridDataComposite.grabExcessVerticalSpace = true;
		gridDataComposite.heightHint = SWT.DEFAULT;
		gridDataComposite.widthHint = SWT.DEFAULT;
		gridDataComposite.horizontalIndent = 0;
		gridDataComposite.verticalAlignment = GridData.FILL;

		this.setLayout(new GridLayout(1, false));
		this.setLayoutData(gridDataComposite);

		// One-column layout for _composite, so the groups are placed one below the other.
		GridLayout gridLayout = new GridLayout();
		gridLayout.makeColumnsEqualWidth = false;
		gridLayout.numColumns = 1;

		// Lets _composite fill this composite and take all extra space in both directions.
		GridData gridData = new GridData();
		gridData.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		gridData.heightHint = SWT.DEFAULT;
		gridData.widthHint = SWT.DEFAULT;
		gridData.horizontalIndent = 0;
		gridData.verticalAlignment = org.eclipse.swt.layout.GridData.FILL;
		
		GridData gridDataComposite2 = new GridData();
		gridDataComposite2.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gridDataComposite2.grabExcessHorizontalSpace = true;
		gridDataComposite2.grabExcessVerticalSpace = true;
		gridDataComposite2.heightHint = SWT.DEFAULT;
		gridDataComposite2.widthHint = SWT.DEFAULT;
		gridDataComposite2.horizontalIndent = 0;
		gridDataComposite2.verticalAlignment = GridData.FILL;

		// _composite is the parent of all four groups.
		_composite = new Composite(this, SWT.NONE);
		_composite.setLayoutData(gridData);
		_composite.setLayout(gridLayout);
			
		// The groups are created in this order, which is also their top-to-bottom order in the
		// grid. Each create method also builds its table viewer, so all four viewers exist before
		// getTable is called below.
		createGroupAutomatikProgrammeNeu();
		createGroupFilterDefinitionen2();
		createGroupFilterDefinitionen3();
		createGroupFilterDefinitionen4();

		// Every row composite is created with this table as its parent, which the TableEditors in
		// the label providers need to place the composites over cells.
		Table t1 = _tvZufluesse1.getTable();
		// Returns null if _data1 is null, and the viewer then gets a null input with no rows.
		TableModelZRA[] tableInput1 = createModel(t1);
		
		Table t2 =_tvZufluesse2.getTable();
		TableModelZRA[] tableInput2 = createModel2(t2);
		
		// Table 3 takes TableModelZRA2 rows with three composites each, matching its three columns
		// and its TableContentProviderNeu2.
		Table t3 =_tvZufluesse3.getTable();
		TableModelZRA2[] tableInput3 = createModel3(t3);
		
		Table t4 =_tvZufluesse4.getTable();
		TableModelZRA[] tableInput4 = createModel4(t4);

		// The inputs are set only after all four models are built. setInput makes the content
		// provider observe each row model, and the viewer creates one item per row, which runs the
		// label providers that embed the composites.
		_tvZufluesse1.setInput(tableInput1);
		
		_tvZufluesse2.setInput(tableInput2);
		
		_tvZufluesse3.setInput(tableInput3);
		
		_tvZufluesse4.setInput(tableInput4);

		// Runs last, after the spinner limits are final. Loaded values are therefore clamped to
		// the attribute ranges, not to SWT's default limits.
		updateData();
	}

	/**
	 * Writes the widget values back into the four data sets. Each block runs only if its data is
	 * non-null. The widgets of a block exist only if that block's data was non-null when this
	 * composite was built, because createModel* returns early otherwise.
	 */
	public void speichern() {

		// The spinner selection is the raw integer, as updateSpinner loads it. This block stores
		// selection / 100 as the scaled value, so a round trip returns the same selection when the
		// attribute's factor is 0.01: a selection of 150 is saved as 1.5, its unscaled value is
		// 150, and updateData loads 150 again.
		if (_data1 != null) {
			
			// Spinnerwerte sind mit zwei Nachkommastellen hinterlegt
			Integer i1 = getSpinner12().getSelection();
			// Example: a selection of 150 is stored as 150 / 100 = 1.5 through the scaled value.
			_data1.getItem("k1").asScaledValue().set(i1.doubleValue()/100);
			// Same rule as k1: the selection divided by 100 becomes the scaled value.
			Integer i2 = getSpinner2().getSelection();
			_data1.getItem("k2").asScaledValue().set(i2.doubleValue()/100);
			Integer i3 = getSpinner3().getSelection();
			_data1.getItem("alpha").asScaledValue().set(i3.doubleValue()/100);
			Integer i4 = getSpinner4().getSelection();
			_data1.getItem("beta").asScaledValue().set(i4.doubleValue()/100);
			
		}
		
		// Data set 2 uses the same four attributes and the same division by 100 as data set 1.
		if (_data2 != null) {
			
			Integer i5 = getSpinner5().getSelection();
			_data2.getItem("k1").asScaledValue().set(i5.doubleValue()/100);
			Integer i6 = getSpinner6().getSelection();
			_data2.getItem("k2").asScaledValue().set(i6.doubleValue()/100);
			Integer i7 = getSpinner7().getSelection();
			_data2.getItem("alpha").asScaledValue().set(i7.doubleValue()/100);
			Integer i8 = getSpinner8().getSelection();
			_data2.getItem("beta").asScaledValue().set(i8.doubleValue()/100);
			
		}
		
		// Here the selection goes straight into the scaled value. Example: with a factor of 1, a
		// selection of 40 is saved as 40, its unscaled value is 40, and updateData loads 40 again.
		if (_data3 != null) {
			
			Integer i9 = getSpinner9().getSelection();
			// For this block the selection is written unchanged, as an int, through the scaled
			// value, with no division.
			_data3.getItem("bOptimal").asScaledValue().set(i9.intValue());
			Integer i10 = getSpinner10().getSelection();
			_data3.getItem("Korrekturfaktor").asScaledValue().set(i10.intValue());
			String boolean1=getCombo().getText();
			// Stores the combo's visible text. The combo is read-only, so the text is always one
			// of its two items.
			_data3.getItem("BerechnungsverfahrenB").asTextValue().setText(boolean1);

			// Yes/no attributes are stored as the texts "Ja" and "Nein". updateData checks only
			// for "Ja".
			if (getCheckBox1().getSelection()) {
				_data3.getItem("qEinVorbedingungAktiv").asTextValue().setText("Ja");}
			else {_data3.getItem("qEinVorbedingungAktiv").asTextValue().setText("Nein");}
			
			// The value is written whether or not the active box is ticked. The flag and the value
			// are stored independently.
			Integer i11 = getSpinner11().getSelection();
			_data3.getItem("qEinVorbedingung").asScaledValue().set(i11.intValue());
			Integer i122 = getSpinner122().getSelection();
			_data3.getItem("bEinVorbedingung").asScaledValue().set(i122.intValue());
			
			
			// Same "Ja"/"Nein" rule as qEinVorbedingungAktiv.
			if (getCheckBox2().getSelection()) {
				_data3.getItem("qSockelwertAktiv").asTextValue().setText("Ja");}
			else {_data3.getItem("qSockelwertAktiv").asTextValue().setText("Nein");}
			// Written regardless of the qSockelwertAktiv checkbox, like qEinVorbedingung.
			Integer i13 = getSpinner13().getSelection();
			_data3.getItem("qSockelwert").asScaledValue().set(i13.intValue());
			
		}
		
		// All three data set 4 spinners store their selection unchanged as the scaled value, like
		// the data set 3 spinners.
		if (_data4 != null) {
			
			Integer i121 = getSpinner121().getSelection();
			_data4.getItem("MaximaleErsteRotschaltzeit").asScaledValue().set(i121.intValue());
			Integer i21 = getSpinner21().getSelection();
			_data4.getItem("Schw\u00e4chsteRotschaltzeit").asScaledValue().set(i21.intValue());
			Integer i31 = getSpinner31().getSelection();
			_data4.getItem("AnzahlIntervalleMaximaleErsteRotschaltzeit").asScaledValue().set(i31.intValue());
			getCheckBox3().getSelection();			
			
			// The same "Ja"/"Nein" text convention as data set 3. updateData ticks the box again
			// only for "Ja".
			if (getCheckBox3().getSelection()) {
				_data4.getItem("RotlichtFahrerAbfragen").asTextValue().setText("Ja");}
			else {_data4.getItem("RotlichtFahrerAbfragen").asTextValue().setText("Nein");}
			
		}
		

	}

	/**
	 * Copies the current data sets into the widgets. A null data set leaves its widgets untouched.
	 */
	private void updateData() {

		// Fields are used directly here, while speichern goes through the getters. Both refer to
		// the same widgets. Each block runs only for a non-null data set.
		if (_data1 != null) {
			
			updateSpinner(_data1,"k1",_spinner12);
			updateSpinner(_data1,"k2",_spinner2);
			updateSpinner(_data1,"alpha",_spinner3);
			updateSpinner(_data1,"beta",_spinner4);
			
		}
		
		if (_data2 != null) {
			
			updateSpinner(_data2,"k1",_spinner5);
			updateSpinner(_data2,"k2",_spinner6);
			updateSpinner(_data2,"alpha",_spinner7);
			updateSpinner(_data2,"beta",_spinner8);
			
		}
		
		if (_data3 != null) {
			
			// updateSpinner loads the raw unscaled integer, and the spinner's digits supply the
			// decimal point. bOptimal and Korrekturfaktor have no active flag.
			updateSpinner(_data3,"bOptimal",_spinner9);
			updateSpinner(_data3,"Korrekturfaktor",_spinner10);
		
			// getValueText gives the attribute's text form. Below it is compared with equals,
			// which is exact and case-sensitive.
			String text1 = _data3.getItem("BerechnungsverfahrenB").asTextValue().getValueText();
		
			String text12="MittelwertAllerFS";
			// Only the exact text "MittelwertAllerFS" selects item 0. Any other text, including an
			// unknown one, selects item 1 ("BelegungHfs").
			if (text1.equals(text12)){
			_combo.select(0);}
			else {_combo.select(1);}
			
			// The value and its active flag are loaded independently. An unticked box still shows
			// the stored value.
			updateSpinner(_data3,"qEinVorbedingung",_spinner11);
			
			String text3 = _data3.getItem("qEinVorbedingungAktiv").asTextValue().getValueText();
			
			String text4="Ja";
			// Only the exact text "Ja" ticks the box. Every other text clears it.
			if (text3.equals(text4)){
				_checkBox1.setSelection(true);}
				else {_checkBox1.setSelection(false);}
			
			updateSpinner(_data3,"bEinVorbedingung",_spinner122);
			updateSpinner(_data3,"qSockelwert",_spinner13);
		
			// Same exact "Ja" test as qEinVorbedingungAktiv, applied to the second checkbox.
			String text5 = _data3.getItem("qSockelwertAktiv").asTextValue().getValueText();
			
			String text6="Ja";
			if (text5.equals(text6)){
				_checkBox2.setSelection(true);}
				else {_checkBox2.setSelection(false);}
			
		}
		
		// Only the three spinners and the single checkbox of data set 4 are loaded here.
		if (_data4 != null) {
			
			updateSpinner(_data4,"MaximaleErsteRotschaltzeit",_spinner121);
			updateSpinner(_data4,"Schw\u00e4chsteRotschaltzeit",_spinner21);
			updateSpinner(_data4,"AnzahlIntervalleMaximaleErsteRotschaltzeit",_spinner31);
			
			// Only the exact text "Ja" ticks _checkBox3. Every other text clears it.
			String text9 = _data4.getItem("RotlichtFahrerAbfragen").asTextValue().getValueText();
			
			
			String text11="Ja";
			if (text9.equals(text11)){
				_checkBox3.setSelection(true);}
				else {_checkBox3.setSelection(false);}
			
		}
		
	}
	
	/**
	 * Order matters here: the limits and the factor are set first, then the tooltip reads them.
	 * The label may be null, in which case only the spinner gets the tooltip.
	 */
	private void initializeSpinner(AttributeListDefinition ald, String name, Label label, Spinner spinner) {
		// The increment and page increment that callers set before this call are in raw units and
		// are left unchanged.
		setSpinnerMinMax(ald, name, spinner);
		setSpinnerTooltip(spinner, label);
	}
	
	/**
	 * Reads the raw, unscaled integer of the attribute, so the spinner selection equals the stored
	 * integer, and the spinner's digit count supplies the decimal point on screen. The float is
	 * truncated toward zero by the int cast, and a stored value outside the spinner's minimum and
	 * maximum is clamped by SWT.
	 */
	private void updateSpinner(Data data, String attributName, Spinner spinner) {
		// Example: with 2 digits, a stored unscaled value of 150 becomes selection 150 and shows
		// as 1.50.
		float wert= data.getItem(attributName).asUnscaledValue().floatValue();
		spinner.setSelection((int)wert);		
	}


	/**
	 * Derives the spinner's decimal places and limits from the attribute's integer value range, so
	 * the spinner can only offer values the attribute type allows.
	 */
	private void setSpinnerMinMax(AttributeListDefinition ald, String name,
			Spinner spinner) {
		// The cast throws ClassCastException when the named attribute does not have an integer
		// attribute type.
		IntegerAttributeType attributeType =
	        (IntegerAttributeType)	ald.getAttribute(name).getAttributeType();
		
		// The range gives the attribute's raw integer limits and the factor that turns a raw
		// integer into its scaled value.
		IntegerValueRange range = attributeType.getRange();
		
		double rangeFactor = range.getConversionFactor();
		long rangeMin = range.getMinimum();
		long rangeMax = range.getMaximum();
		
		// Nachkommastellen aus dem Skalierungsfaktor ableiten
		Double digits = -Math.log10(rangeFactor);
		// Example: a factor of 0.01 gives -log10 = 2, so the spinner shows two decimals. A factor
		// of 1 gives 0 decimals. intValue drops any fractional part.
		spinner.setDigits(digits.intValue());
		
		// The factor is kept on the spinner so setSpinnerTooltip can turn the minimum and maximum
		// back into displayed values. It must be set before the tooltip is built.
		spinner.setData(rangeFactor);
		
		// A maximum above Integer.MAX_VALUE is capped there, because SWT spinner limits are int.
		// The minimum is cast directly.
		int min = (int)rangeMin;
		// Example: a maximum of 3000000000 is above Integer.MAX_VALUE (2147483647), so max stays
		// at that cap. A maximum of 10000 is used as is.
		int max = Integer.MAX_VALUE;
		if (rangeMax < max) {
			max = (int)rangeMax;
		}
		// SWT ignores a minimum that is not below the current maximum. With the default maximum of
		// 100, a range minimum of 200 is rejected here and only takes effect through the second
		// setMinimum call, after the maximum has been raised.
		spinner.setMinimum(min);
		spinner.setMaximum(max);
		spinner.setMinimum(min);
	}
	
	
	/**
	 * Builds the "Wertebereich" tooltip from the spinner's current limits. It must run after
	 * setSpinnerMinMax, or it shows the limits SWT had before.
	 */
	private void setSpinnerTooltip(Spinner spinner, Label label) {
		
		// setSpinnerMinMax stores a boxed double as the spinner's data, so this cast finds a
		// Double in that case.
		int digits = spinner.getDigits();
		Double factor = (Double)spinner.getData();
		// When no factor was stored, it is rebuilt from the digit count, for example 2 digits give
		// 1/10^2 = 0.01. The rebuilt factor is stored for later calls.
		if (factor == null) {
			factor = 1./Math.pow(10,digits);
			spinner.setData(factor);
		}
		// Example: minimum 0, maximum 10000 and factor 0.01 give 0.00 to 100.00, written in the
		// default locale's number format with grouping.
		double minSpin = spinner.getMinimum()*factor;
		double maxSpin = spinner.getMaximum()*factor;
		
		NumberFormat formatter = NumberFormat.getInstance();
		// HALF_UP rounding to the digit count hides floating-point error in the products above.
		// For example, 3 × 0.1 is 0.30000000000000004 and shows as 0.3 with one digit.
		formatter.setRoundingMode(RoundingMode.HALF_UP);
		// Minimum and maximum fraction digits are both set to the spinner's digit count, so the
		// tooltip shows exactly as many decimals as the spinner does.
		formatter.setMaximumFractionDigits(digits);
		formatter.setMinimumFractionDigits(digits);
		formatter.setGroupingUsed(true);
		
		// Example result with a factor of 0.01 and limits 0 and 10000: "Wertebereich: 0.00 bis
		// 100.00", with separators depending on the locale.
		String tooltip = "Wertebereich: " + 
			formatter.format(minSpin) + " bis " +
			formatter.format(maxSpin);
		 
		spinner.setToolTipText(tooltip);
		
		if (label != null) {
			label.setToolTipText(tooltip);
		}
	}

	private void createGroupAutomatikProgrammeNeu() {

		// FillLayout lets the single holder composite fill the group. The GridData makes the group
		// fill its cell in _composite's grid and share extra space with the other groups.
		FillLayout fillLayout = new FillLayout();
		fillLayout.type = org.eclipse.swt.SWT.HORIZONTAL;

		GridData groupData = new GridData();
		groupData.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		groupData.grabExcessHorizontalSpace = true;
		groupData.grabExcessVerticalSpace = true;
		groupData.verticalAlignment = org.eclipse.swt.layout.GridData.FILL;

		groupFilterDefinitionen12 = new Group(_composite, SWT.NONE);
		groupFilterDefinitionen12.setText("Prognose FS");
		groupFilterDefinitionen12.setLayout(fillLayout);
		groupFilterDefinitionen12.setLayoutData(groupData);

		// The table is built after the group exists, because its holder composite is created as a
		// child of this group.
		erzeugeTabelleNeu1();
	}
	
	@SuppressWarnings("restriction")
	private void erzeugeTabelleNeu1() {
		
		// Makes the viewer's table fill the holder composite.
		FillLayout layoutCompositeTab = new FillLayout();
		layoutCompositeTab.type = org.eclipse.swt.SWT.HORIZONTAL;
		
		FillLayout fSpinner = new FillLayout();
		fSpinner.type = org.eclipse.swt.SWT.HORIZONTAL;
		// Holder for the first table, child of the "Prognose FS" group.
		composite3 = new Composite(groupFilterDefinitionen12, SWT.NULL);
		composite3.setLayout(layoutCompositeTab);
	
		final int STYLE1 = org.eclipse.swt.SWT.HIDE_SELECTION;
		// Both scroll bars let rows and columns stay reachable when the group is smaller than the
		// table.
		final int STYLE2 = org.eclipse.swt.SWT.H_SCROLL | org.eclipse.swt.SWT.V_SCROLL;
		final int STYLE3 = STYLE1 | STYLE2;
		

		// The content provider returns the input array itself. With no sorter set, the row order
		// is the array order from createModel.
		_tvZufluesse1 = new TableViewer(composite3, STYLE3);
		_tvZufluesse1.setContentProvider(new TableContentProviderNeu());
				
		// Column 0, "Attribut", 60 pixels wide, holds the label composite of each row.
		TableViewerColumn t1c1 = new TableViewerColumn(_tvZufluesse1, SWT.NONE);
		t1c1.getColumn().setWidth(60);
		t1c1.getColumn().setText("Attribut");
		// The label provider shows no text. Each update builds a new TableEditor that overlays the
		// model's composite on the cell.
		t1c1.setLabelProvider(new CellLabelProvider() {
			public void update(ViewerCell cell) {
				TableItem tableItem = (TableItem) cell.getItem();
				// Any editor stored on the item under the key "EDITOR" is disposed before a new
				// one is made.
				if (tableItem.getData("EDITOR") != null) {
					TableEditor tableEditor = (TableEditor) tableItem
							.getData("EDITOR");
					tableEditor.dispose();
				}
				// The cell shows a composite from the model through a TableEditor instead of text.
				// The composite was created with this table as its parent, which the editor needs
				// to place it over the cell.
				TableEditor editor = new TableEditor(tableItem.getParent());
				TableModelZRA[] modelArray = (TableModelZRA[]) _tvZufluesse1.getInput();
				// The model is chosen by the table's current item count minus one, which is the
				// newest row, not by the cell's own row index.
				int i = tableItem.getParent().getItemCount() - 1;
				TableModelZRA obj = modelArray[i];
				Composite comp = obj.getAttribut();
				// grabHorizontal stretches the embedded composite across the full column width.
				editor.grabHorizontal = true;
				editor.setEditor(comp, tableItem, 0);
			}
		});
		
		// Column 1, "Wert", 100 pixels wide, holds the value composite with its spinner.
		TableViewerColumn t1c2 = new TableViewerColumn(_tvZufluesse1, SWT.NONE);
		t1c2.getColumn().setWidth(100);
		t1c2.getColumn().setText("Wert");
		t1c2.setLabelProvider(new CellLabelProvider() {
			public void update(ViewerCell cell) {
				TableItem tableItem = (TableItem) cell.getItem();
				if (tableItem.getData("EDITOR") != null) {
					TableEditor tableEditor = (TableEditor) tableItem
							.getData("EDITOR");
					tableEditor.dispose();
				}
				TableEditor editor = new TableEditor(tableItem.getParent());
				TableModelZRA[] modelArray = (TableModelZRA[]) _tvZufluesse1.getInput();
				int i = tableItem.getParent().getItemCount() - 1;
				TableModelZRA obj = modelArray[i];
				Composite comp = obj.getWert();
				// createModel put a Spinner as the first and only child of every value composite
				// of this table. Without it, this cast would throw ClassCastException.
				Spinner rad = (Spinner) comp.getChildren()[0];
				rad.addSelectionListener(new SelectionAdapter() {					
					@Override
					public void widgetSelected(SelectionEvent e) {
					}
				});
				editor.grabHorizontal = true;
				// grabHorizontal makes the value composite span the full column width.
				editor.setEditor(comp, tableItem, 1);
			}
		});
		
		// MeasureItem is sent for every row, so this listener sets the height of all rows in the
		// table.
		_tvZufluesse1.getTable().addListener(org.eclipse.swt.SWT.MeasureItem,
				new Listener() {
					public void handleEvent(Event event) {
						// Fixed row height of 30 pixels, so the spinners, combo and checkboxes
						// placed in the cells fit inside a row.
						event.height = 30;
					}
				});

		// Grid lines and the column headers are shown.
		_tvZufluesse1.getTable().setLinesVisible(true);
		_tvZufluesse1.getTable().setHeaderVisible(true);		
		
	}
	
	@SuppressWarnings("restriction")
	private void erzeugeTabelleNeu2() {
		
		// Same structure as table 1, built inside the "Prognose FR" group. It reassigns composite3
		// to its own holder.
		FillLayout layoutCompositeTab = new FillLayout();
		layoutCompositeTab.type = org.eclipse.swt.SWT.HORIZONTAL;

		FillLayout fSpinner = new FillLayout();
		fSpinner.type = org.eclipse.swt.SWT.HORIZONTAL;
		composite3 = new Composite(groupFilterDefinitionen2, SWT.NULL);
		composite3.setLayout(layoutCompositeTab);
	
		final int STYLE1 = org.eclipse.swt.SWT.HIDE_SELECTION;
		final int STYLE2 = org.eclipse.swt.SWT.H_SCROLL | org.eclipse.swt.SWT.V_SCROLL;
		final int STYLE3 = STYLE1 | STYLE2;
		

		_tvZufluesse2 = new TableViewer(composite3, STYLE3);
		// A separate provider instance, so this viewer's refreshes stay independent of table 1.
		_tvZufluesse2.setContentProvider(new TableContentProviderNeu());
				
		TableViewerColumn t1c1 = new TableViewerColumn(_tvZufluesse2, SWT.NONE);
		t1c1.getColumn().setWidth(60);
		t1c1.getColumn().setText("Attribut");
		t1c1.setLabelProvider(new CellLabelProvider() {
			public void update(ViewerCell cell) {
				TableItem tableItem = (TableItem) cell.getItem();
				if (tableItem.getData("EDITOR") != null) {
					TableEditor tableEditor = (TableEditor) tableItem
							.getData("EDITOR");
					tableEditor.dispose();
				}
				TableEditor editor = new TableEditor(tableItem.getParent());
				TableModelZRA[] modelArray = (TableModelZRA[]) _tvZufluesse2.getInput();
				// As in table 1, the model is chosen by item count minus one, the newest row.
				int i = tableItem.getParent().getItemCount() - 1;
				TableModelZRA obj = modelArray[i];
				Composite comp = obj.getAttribut();
				editor.grabHorizontal = true;
				editor.setEditor(comp, tableItem, 0);
			}
		});
		
		TableViewerColumn t1c2 = new TableViewerColumn(_tvZufluesse2, SWT.NONE);
		t1c2.getColumn().setWidth(100);
		t1c2.getColumn().setText("Wert");
		t1c2.setLabelProvider(new CellLabelProvider() {
			public void update(ViewerCell cell) {
				TableItem tableItem = (TableItem) cell.getItem();
				if (tableItem.getData("EDITOR") != null) {
					TableEditor tableEditor = (TableEditor) tableItem
							.getData("EDITOR");
					tableEditor.dispose();
				}
				TableEditor editor = new TableEditor(tableItem.getParent());
				TableModelZRA[] modelArray = (TableModelZRA[]) _tvZufluesse2.getInput();
				int i = tableItem.getParent().getItemCount() - 1;
				TableModelZRA obj = modelArray[i];
				Composite comp = obj.getWert();
				// createModel2 also puts a Spinner first in every value composite of this table,
				// which this cast needs.
				Spinner rad = (Spinner) comp.getChildren()[0];
				rad.addSelectionListener(new SelectionAdapter() {					
					@Override
					public void widgetSelected(SelectionEvent e) {
					}
				});
				editor.grabHorizontal = true;
				editor.setEditor(comp, tableItem, 1);
			}
		});
		
		// MeasureItem fixes every row of this table at 30 pixels, like table 1.
		_tvZufluesse2.getTable().addListener(org.eclipse.swt.SWT.MeasureItem,
				new Listener() {
					public void handleEvent(Event event) {
						event.height = 30;
					}
				});

		_tvZufluesse2.getTable().setLinesVisible(true);
		_tvZufluesse2.getTable().setHeaderVisible(true);		
		
	}		
	
	@SuppressWarnings("restriction")
	private void erzeugeTabelleNeu3() {
		
		// Built inside the "ALINEA" group with three columns. It reassigns composite3 to this
		// holder.
		FillLayout layoutCompositeTab = new FillLayout();
		layoutCompositeTab.type = org.eclipse.swt.SWT.HORIZONTAL;

		FillLayout fSpinner = new FillLayout();
		fSpinner.type = org.eclipse.swt.SWT.HORIZONTAL;
		composite3 = new Composite(groupFilterDefinitionen3, SWT.NULL);
		composite3.setLayout(layoutCompositeTab);
	
		final int STYLE1 = org.eclipse.swt.SWT.HIDE_SELECTION;
		final int STYLE2 = org.eclipse.swt.SWT.H_SCROLL | org.eclipse.swt.SWT.V_SCROLL;
		final int STYLE3 = STYLE1 | STYLE2;
		

		_tvZufluesse3 = new TableViewer(composite3, STYLE3);
		// Uses TableContentProviderNeu2 because the rows here are TableModelZRA2 objects.
		_tvZufluesse3.setContentProvider(new TableContentProviderNeu2());
				
		TableViewerColumn t1c1 = new TableViewerColumn(_tvZufluesse3, SWT.NONE);
		// Column widths are 140, 125 and 45 pixels for name, value and the active flag.
		t1c1.getColumn().setWidth(140);
		t1c1.getColumn().setText("Attribut");
		t1c1.setLabelProvider(new CellLabelProvider() {
			public void update(ViewerCell cell) {
				TableItem tableItem = (TableItem) cell.getItem();
				if (tableItem.getData("EDITOR") != null) {
					TableEditor tableEditor = (TableEditor) tableItem
							.getData("EDITOR");
					tableEditor.dispose();
				}
				TableEditor editor = new TableEditor(tableItem.getParent());
				TableModelZRA2[] modelArray = (TableModelZRA2[]) _tvZufluesse3.getInput();
				// The model is chosen by item count minus one, as in the other tables.
				int i = tableItem.getParent().getItemCount() - 1;
				TableModelZRA2 obj = modelArray[i];
				Composite comp = obj.getBezeichnung();
				editor.grabHorizontal = true;
				editor.setEditor(comp, tableItem, 0);
			}
		});
		
		TableViewerColumn t1c2 = new TableViewerColumn(_tvZufluesse3, SWT.NONE);
		t1c2.getColumn().setWidth(125);
		t1c2.getColumn().setText("Wert");
		t1c2.setLabelProvider(new CellLabelProvider() {
			public void update(ViewerCell cell) {
				TableItem tableItem = (TableItem) cell.getItem();
				if (tableItem.getData("EDITOR") != null) {
					TableEditor tableEditor = (TableEditor) tableItem
							.getData("EDITOR");
					tableEditor.dispose();
				}
				TableEditor editor = new TableEditor(tableItem.getParent());
				// No Spinner cast is done here, because the BerechnungsverfahrenB row's value
				// composite holds a Combo.
				TableModelZRA2[] modelArray = (TableModelZRA2[]) _tvZufluesse3.getInput();
				int i = tableItem.getParent().getItemCount() - 1;
				TableModelZRA2 obj = modelArray[i];
				Composite comp = obj.getAttribut();
				editor.grabHorizontal = true;
				editor.setEditor(comp, tableItem, 1);
			}
		});
		
		// The "Aktiv" column holds a checkbox in the qEinVorbedingung and qSockelwert rows and an
		// empty composite in the other rows.
		TableViewerColumn t1c3 = new TableViewerColumn(_tvZufluesse3, SWT.NONE);
		t1c3.getColumn().setWidth(45);
		t1c3.getColumn().setText("Aktiv");
		t1c3.setLabelProvider(new CellLabelProvider() {
			public void update(ViewerCell cell) {
				TableItem tableItem = (TableItem) cell.getItem();
				if (tableItem.getData("EDITOR") != null) {
					TableEditor tableEditor = (TableEditor) tableItem
							.getData("EDITOR");
					tableEditor.dispose();
				}
				TableEditor editor = new TableEditor(tableItem.getParent());
				TableModelZRA2[] modelArray = (TableModelZRA2[]) _tvZufluesse3.getInput();
				int i = tableItem.getParent().getItemCount() - 1;
				TableModelZRA2 obj = modelArray[i];
				Composite comp = obj.getAktiv();

				editor.grabHorizontal = true;
				editor.setEditor(comp, tableItem, 2);
			}
		});		
		// Fixed 30-pixel rows, as in the other tables.
		_tvZufluesse3.getTable().addListener(org.eclipse.swt.SWT.MeasureItem,
				new Listener() {
					public void handleEvent(Event event) {
						event.height = 30;
					}
				});
		
		_tvZufluesse3.getTable().setLinesVisible(true);
		_tvZufluesse3.getTable().setHeaderVisible(true);		
		
	}	
	
	/**
	 * Content provider for the TableModelZRA arrays. It observes every row model and refreshes the
	 * whole viewer whenever one of them reports a change.
	 */
	private class TableContentProviderNeu implements IStructuredContentProvider, Observer {
		/**
		 * The cast allows only TableModelZRA arrays. For that reason table 3, with TableModelZRA2
		 * rows, uses its own provider.
		 */
		public Object[] getElements(Object inputElement) {
			return (TableModelZRA[]) inputElement;
		}

		public void dispose() {
		}

		/**
		 * Set in inputChanged and used by update to refresh the viewer.
		 */
		private TableViewer tableViewer;
		
		/**
		 * Stops observing the models of the old input before observing the new ones, so replaced
		 * models no longer trigger refreshes. A null input on either side is skipped.
		 */
		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
			tableViewer = (TableViewer)viewer;
			if (oldInput != null) {
				TableModelZRA[] tms = (TableModelZRA[]) oldInput;
				if (tms != null) {
					for (TableModelZRA tm : tms) {
						tm.deleteObserver(this);
					}
				}
			}
			if (newInput != null) {
				TableModelZRA[] tms = (TableModelZRA[]) newInput;
				if (tms != null) {
					for (TableModelZRA tm : tms) {
						tm.addObserver(this);
					}
				}
			}
		}

		@Override
		public void update(Observable o, Object arg) {
			// The viewer is known only after the first inputChanged call. Until then, a
			// notification does nothing.
			if (tableViewer != null) {
				// A refresh calls the label providers again, so each cell's TableEditor is
				// rebuilt.
				tableViewer.refresh();
			}
		}
	}
	
	/**
	 * Same as TableContentProviderNeu, but for the three-column TableModelZRA2 rows.
	 */
	private class TableContentProviderNeu2 implements IStructuredContentProvider, Observer {
		public Object[] getElements(Object inputElement) {
			// The cast allows only TableModelZRA2 arrays, which createModel3 builds.
			return (TableModelZRA2[]) inputElement;
		}

		public void dispose() {
		}

		private TableViewer tableViewer;
		
		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
			// Same observer swap as TableContentProviderNeu: stop observing the old rows, then
			// observe the new ones.
			tableViewer = (TableViewer)viewer;
			if (oldInput != null) {
				TableModelZRA2[] tms = (TableModelZRA2[]) oldInput;
				if (tms != null) {
					for (TableModelZRA2 tm : tms) {
						tm.deleteObserver(this);
					}
				}
			}
			if (newInput != null) {
				TableModelZRA2[] tms = (TableModelZRA2[]) newInput;
				if (tms != null) {
					for (TableModelZRA2 tm : tms) {
						tm.addObserver(this);
					}
				}
			}
		}

		@Override
		public void update(Observable o, Object arg) {
			// Refreshes only after inputChanged has supplied the viewer.
			if (tableViewer != null) {
				tableViewer.refresh();
			}
		}
	}
	
	/**
	 * Each viewer exists after construction even when its data set was null. Its input is then
	 * null and it shows no rows.
	 */
	public TableViewer getTvZufluesse1() {
		return _tvZufluesse1;
	}
	
	public TableViewer getTvZufluesse2() {
		return _tvZufluesse2;
	}
	
	public TableViewer getTvZufluesse3() {
		return _tvZufluesse3;
	}
	
	public TableViewer getTvZufluesse4() {
		return _tvZufluesse4;
	}
	
	/**
	 * Builds the second group, "Prognose FR", with the same layout as the first, then its table.
	 */
	private void createGroupFilterDefinitionen2() {

		FillLayout fillLayout = new FillLayout();
		fillLayout.type = org.eclipse.swt.SWT.HORIZONTAL;

		GridData groupData = new GridData();
		groupData.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		groupData.grabExcessHorizontalSpace = true;
		groupData.grabExcessVerticalSpace = true;
		groupData.verticalAlignment = org.eclipse.swt.layout.GridData.FILL;

		groupFilterDefinitionen2 = new Group(_composite, SWT.NONE);
		groupFilterDefinitionen2.setText("Prognose FR");
		groupFilterDefinitionen2.setLayout(fillLayout);
		groupFilterDefinitionen2.setLayoutData(groupData);

		erzeugeTabelleNeu2();
	}
	
	/**
	 * Builds the third group, "ALINEA", then its three-column table.
	 */
	private void createGroupFilterDefinitionen3() {

		FillLayout fillLayout = new FillLayout();
		fillLayout.type = org.eclipse.swt.SWT.HORIZONTAL;

		GridData groupData = new GridData();
		groupData.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		groupData.grabExcessHorizontalSpace = true;
		groupData.grabExcessVerticalSpace = true;
		groupData.verticalAlignment = org.eclipse.swt.layout.GridData.FILL;

		groupFilterDefinitionen3 = new Group(_composite, SWT.NONE);
		groupFilterDefinitionen3.setText("ALINEA");
		groupFilterDefinitionen3.setLayout(fillLayout);
		groupFilterDefinitionen3.setLayoutData(groupData);

		erzeugeTabelleNeu3();
	}
	
	/**
	 * Builds the fourth group, "LSA", then its table.
	 */
	private void createGroupFilterDefinitionen4() {

		FillLayout fillLayout = new FillLayout();
		fillLayout.type = org.eclipse.swt.SWT.HORIZONTAL;

		GridData groupData = new GridData();
		groupData.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		groupData.grabExcessHorizontalSpace = true;
		groupData.grabExcessVerticalSpace = true;
		groupData.verticalAlignment = org.eclipse.swt.layout.GridData.FILL;

		groupFilterDefinitionen4 = new Group(_composite, SWT.NONE);
		groupFilterDefinitionen4.setText("LSA");
		groupFilterDefinitionen4.setLayout(fillLayout);
		groupFilterDefinitionen4.setLayoutData(groupData);

		erzeugeTabelleNeu4();
	}
	
	@SuppressWarnings("restriction")
	private void erzeugeTabelleNeu4() {
		
		// Same two-column structure as table 1, with composite4 as the holder inside the "LSA"
		// group.
		FillLayout layoutCompositeTab = new FillLayout();
		layoutCompositeTab.type = org.eclipse.swt.SWT.HORIZONTAL;

		FillLayout fSpinner = new FillLayout();
		fSpinner.type = org.eclipse.swt.SWT.HORIZONTAL;
		composite4 = new Composite(groupFilterDefinitionen4, SWT.NULL);
		composite4.setLayout(layoutCompositeTab);
	
		final int STYLE1 = org.eclipse.swt.SWT.HIDE_SELECTION;
		final int STYLE2 = org.eclipse.swt.SWT.H_SCROLL | org.eclipse.swt.SWT.V_SCROLL;
		final int STYLE3 = STYLE1 | STYLE2;
		

		_tvZufluesse4 = new TableViewer(composite4, STYLE3);
		// TableContentProviderNeu is used because createModel4 builds TableModelZRA rows.
		_tvZufluesse4.setContentProvider(new TableContentProviderNeu());
				
		TableViewerColumn t1c1 = new TableViewerColumn(_tvZufluesse4, SWT.NONE);
		// Wider name column, 225 pixels, and a 70-pixel value column for this group's longer
		// attribute names.
		t1c1.getColumn().setWidth(225);
		t1c1.getColumn().setText("Attribut");
		t1c1.setLabelProvider(new CellLabelProvider() {
			public void update(ViewerCell cell) {
				TableItem tableItem = (TableItem) cell.getItem();
				if (tableItem.getData("EDITOR") != null) {
					TableEditor tableEditor = (TableEditor) tableItem
							.getData("EDITOR");
					tableEditor.dispose();
				}
				TableEditor editor = new TableEditor(tableItem.getParent());
				TableModelZRA[] modelArray = (TableModelZRA[]) _tvZufluesse4.getInput();
				// The model is chosen by item count minus one, the newest row.
				int i = tableItem.getParent().getItemCount() - 1;
				TableModelZRA obj = modelArray[i];
				Composite comp = obj.getAttribut();
				editor.grabHorizontal = true;
				editor.setEditor(comp, tableItem, 0);
			}
		});
		
		TableViewerColumn t1c2 = new TableViewerColumn(_tvZufluesse4, SWT.NONE);
		t1c2.getColumn().setWidth(70);
		t1c2.getColumn().setText("Wert");
		t1c2.setLabelProvider(new CellLabelProvider() {
			public void update(ViewerCell cell) {
				TableItem tableItem = (TableItem) cell.getItem();
				if (tableItem.getData("EDITOR") != null) {
					TableEditor tableEditor = (TableEditor) tableItem
							.getData("EDITOR");
					tableEditor.dispose();
				}
				// No Spinner cast is done here, because the last row's value composite holds only
				// a checkbox.
				TableEditor editor = new TableEditor(tableItem.getParent());
				TableModelZRA[] modelArray = (TableModelZRA[]) _tvZufluesse4.getInput();
				int i = tableItem.getParent().getItemCount() - 1;
				TableModelZRA obj = modelArray[i];
				Composite comp = obj.getWert();
				editor.grabHorizontal = true;
				editor.setEditor(comp, tableItem, 1);
			}
		});
		
		_tvZufluesse4.getTable().addListener(org.eclipse.swt.SWT.MeasureItem,
				new Listener() {
					public void handleEvent(Event event) {
						event.height = 30;
					}
				});

		_tvZufluesse4.getTable().setLinesVisible(true);
		_tvZufluesse4.getTable().setHeaderVisible(true);		
		
	}
	


	/**
	 * Builds the four rows (k1, k2, alpha, beta) for the first table. Each row has a label
	 * composite and a value composite, and all of them are children of the table. Returns null if
	 * _data1 is null.
	 */
	private TableModelZRA[] createModel(Table t) {
		// With no data set, nothing is built and the viewer gets a null input.
		if (_data1 == null) {
			
			return null;
		}

	
		// The attribute names, pids and value ranges all come from this attribute list definition.
		// Every attribute used below must exist in it, and the spinner attributes must have an
		// integer type, because setSpinnerMinMax casts to IntegerAttributeType.
		AttributeListDefinition ald = (AttributeListDefinition)_data1 .getAttributeType();

		
		// One row per attribute: k1, k2, alpha and beta at indices 0 to 3.
		TableModelZRA array[] = new TableModelZRA[4];

		 
		// The row's label composite. It is created on the table itself so that a TableEditor can
		// position it over column 0.
		Composite cSpA1 = new Composite(t, org.eclipse.swt.SWT.NONE);
		// The table's background is copied, and INHERIT_DEFAULT passes it to the children, so the
		// embedded widgets blend into the row.
		cSpA1.setBackground(t.getBackground());
		cSpA1.setBackgroundMode(org.eclipse.swt.SWT.INHERIT_DEFAULT);
		GridData gd1 = new GridData();
		gd1.horizontalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		gd1.grabExcessHorizontalSpace = true;
		gd1.verticalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		gd1.grabExcessVerticalSpace = true;
		cSpA1.setLayoutData(gd1);
		
		GridLayout grid1 = new GridLayout();
		cSpA1.setLayout(grid1);
		_label12 = new Label(cSpA1, org.eclipse.swt.SWT.NONE);
		_label12.setText(ald.getAttribute("k1").getName());
		// The label keeps the attribute pid as its data and shows the attribute name as its text.
		_label12.setData(ald.getAttribute("k1").getPid());
		
		// The row's value composite. Its spinner must be its first child, because the "Wert" label
		// provider casts getChildren()[0].
		Composite cSpW1 = new Composite(t, org.eclipse.swt.SWT.NONE);
		cSpW1.setBackground(t.getBackground());
		cSpW1.setBackgroundMode(org.eclipse.swt.SWT.INHERIT_DEFAULT);
		 GridData gd2 = new GridData();
		 gd2.horizontalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		 gd2.grabExcessHorizontalSpace = true;
		 gd2.grabExcessVerticalSpace = true;
		 gd2.verticalAlignment = org.eclipse.swt.layout.GridData.END;
		 cSpW1.setLayoutData(gd2);
		 cSpW1.setLayout(new GridLayout());
		
		_spinner12 = new Spinner(cSpW1, org.eclipse.swt.SWT.BORDER);
		// Steps are given in raw spinner units. With 2 digits, an increment of 10 is 0.10 on
		// screen and a page increment of 100 is 1.00.
		_spinner12.setIncrement(10);
	    _spinner12.setPageIncrement(100);
	    // Called after the increments are set and before updateData, so the limits and tooltip are
	    // in place when a value is loaded.
	    initializeSpinner(ald,"k1",_label12,_spinner12);

		// This one GridData instance is shared by all four spinners in this table.
		GridData data1 = new GridData();
		data1.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		data1.grabExcessHorizontalSpace = true;
		data1.verticalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		this._spinner12.setLayoutData(data1);

		// The index in the array decides the row order in the table.
		array[0] = new TableModelZRA(cSpA1,cSpW1);

		 // The local variables are reused for the next row. The previous composites are already
		 // held in array[0].
		 cSpA1 = new Composite(t, org.eclipse.swt.SWT.NONE);
		cSpA1.setBackground(t.getBackground());
		cSpA1.setBackgroundMode(org.eclipse.swt.SWT.INHERIT_DEFAULT);
		 gd1 = new GridData();
		gd1.horizontalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		gd1.grabExcessHorizontalSpace = true;
		gd1.verticalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		gd1.grabExcessVerticalSpace = true;
		cSpA1.setLayoutData(gd1);
		cSpA1.setLayout(new GridLayout());
		
		this._label2 = new Label(cSpA1, org.eclipse.swt.SWT.NONE);
		_label2.setText(ald.getAttribute("k2").getName());
		_label2.setData(ald.getAttribute("k2").getPid());
		
		 cSpW1 = new Composite(t, org.eclipse.swt.SWT.NONE);
		cSpW1.setBackground(t.getBackground());
		cSpW1.setBackgroundMode(org.eclipse.swt.SWT.INHERIT_DEFAULT);
		 gd2 = new GridData();
		gd2.horizontalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		gd2.grabExcessHorizontalSpace = true;
		gd2.grabExcessVerticalSpace = true;
		gd2.verticalAlignment = org.eclipse.swt.layout.GridData.END;
		cSpW1.setLayoutData(gd2);
		cSpW1.setLayout(new GridLayout());
		
		this._spinner2 = new Spinner(cSpW1, org.eclipse.swt.SWT.BORDER);
		_spinner2.setIncrement(10);
	    _spinner2.setPageIncrement(100);
	    // Limits and tooltip for k2 come from the same attribute list definition.
	    initializeSpinner(ald,"k2",_label2,_spinner2);

		this._spinner2.setLayoutData(data1);

		// Second row, k2.
		array[1] = new TableModelZRA(cSpA1,cSpW1);		

		 cSpA1 = new Composite(t, org.eclipse.swt.SWT.NONE);
		cSpA1.setBackground(t.getBackground());
		cSpA1.setBackgroundMode(org.eclipse.swt.SWT.INHERIT_DEFAULT);
		 gd1 = new GridData();
		gd1.horizontalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		gd1.grabExcessHorizontalSpace = true;
		gd1.verticalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		gd1.grabExcessVerticalSpace = true;
		cSpA1.setLayoutData(gd1);
		cSpA1.setLayout(new GridLayout());
		
		this._label3 = new Label(cSpA1, org.eclipse.swt.SWT.NONE);
		_label3.setText(ald.getAttribute("alpha").getName());
		_label3.setData(ald.getAttribute("alpha").getPid());
		
		 cSpW1 = new Composite(t, org.eclipse.swt.SWT.NONE);
		cSpW1.setBackground(t.getBackground());
		cSpW1.setBackgroundMode(org.eclipse.swt.SWT.INHERIT_DEFAULT);
		 gd2 = new GridData();
		gd2.horizontalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		gd2.grabExcessHorizontalSpace = true;
		gd2.grabExcessVerticalSpace = true;
		gd2.verticalAlignment = org.eclipse.swt.layout.GridData.END;
		cSpW1.setLayoutData(gd2);
		cSpW1.setLayout(new GridLayout());
		
		this._spinner3 = new Spinner(cSpW1, org.eclipse.swt.SWT.BORDER);
		_spinner3.setIncrement(10);
	    _spinner3.setPageIncrement(100);
	    // Limits and tooltip for alpha.
	    initializeSpinner(ald,"alpha",_label3,_spinner3);
	
		this._spinner3.setLayoutData(data1);

		// Third row, alpha.
		array[2] = new TableModelZRA(cSpA1,cSpW1);	
			
		 cSpA1 = new Composite(t, org.eclipse.swt.SWT.NONE);
		cSpA1.setBackground(t.getBackground());
		cSpA1.setBackgroundMode(org.eclipse.swt.SWT.INHERIT_DEFAULT);
		 gd1 = new GridData();
		gd1.horizontalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		gd1.grabExcessHorizontalSpace = true;
		gd1.verticalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		gd1.grabExcessVerticalSpace = true;
		cSpA1.setLayoutData(gd1);
		cSpA1.setLayout(new GridLayout());
		
		this._label4 = new Label(cSpA1, org.eclipse.swt.SWT.NONE);
		_label4.setText(ald.getAttribute("beta").getName());
		_label4.setData(ald.getAttribute("beta").getPid());
		
		 cSpW1 = new Composite(t, org.eclipse.swt.SWT.NONE);
		cSpW1.setBackground(t.getBackground());
		cSpW1.setBackgroundMode(org.eclipse.swt.SWT.INHERIT_DEFAULT);
		 gd2 = new GridData();
		gd2.horizontalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		gd2.grabExcessHorizontalSpace = true;
		gd2.grabExcessVerticalSpace = true;
		gd2.verticalAlignment = org.eclipse.swt.layout.GridData.END;
		cSpW1.setLayoutData(gd2);
		cSpW1.setLayout(new GridLayout());
			
		this._spinner4 = new Spinner(cSpW1, org.eclipse.swt.SWT.BORDER);
		 _spinner4.setIncrement(10);
	     _spinner4.setPageIncrement(100);
	     // Limits and tooltip for beta.
	     initializeSpinner(ald,"beta",_label4,_spinner4);
	
		this._spinner4.setLayoutData(data1);

		// Fourth and last row, beta.
		array[3] = new TableModelZRA(cSpA1,cSpW1);	
		
		// All four slots are filled, so the label providers never index a null row.
		return array;
	}
	
	
	/**
	 * Builds the four rows for the fourth data set: three spinners and a checkbox. Returns null if
	 * _data4 is null. These labels get no pid as their data.
	 */
	private TableModelZRA[] createModel4(Table t) {
		if (_data4 == null) {
			
			return null;
		}

	
		// Attribute names and ranges for the data set 4 rows. The three spinner attributes must
		// have integer types for setSpinnerMinMax.
		AttributeListDefinition ald = (AttributeListDefinition)_data4 .getAttributeType();

		
		// Rows 0 to 3: MaximaleErsteRotschaltzeit, SchwächsteRotschaltzeit,
		// AnzahlIntervalleMaximaleErsteRotschaltzeit and RotlichtFahrerAbfragen.
		TableModelZRA array[] = new TableModelZRA[4];

		 
		Composite cSpA1 = new Composite(t, org.eclipse.swt.SWT.NONE);
		cSpA1.setBackground(t.getBackground());
		cSpA1.setBackgroundMode(org.eclipse.swt.SWT.INHERIT_DEFAULT);
		GridData gd1 = new GridData();
		gd1.horizontalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		gd1.grabExcessHorizontalSpace = true;
		gd1.verticalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		gd1.grabExcessVerticalSpace = true;
		cSpA1.setLayoutData(gd1);
		
		GridLayout grid1 = new GridLayout();
		cSpA1.setLayout(grid1);
		_label121 = new Label(cSpA1, org.eclipse.swt.SWT.NONE);
		_label121.setText(ald.getAttribute("MaximaleErsteRotschaltzeit").getName());
		
		Composite cSpW1 = new Composite(t, org.eclipse.swt.SWT.NONE);
		cSpW1.setBackground(t.getBackground());
		cSpW1.setBackgroundMode(org.eclipse.swt.SWT.INHERIT_DEFAULT);
		 GridData gd2 = new GridData();
		 gd2.horizontalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		 gd2.grabExcessHorizontalSpace = true;
		 gd2.grabExcessVerticalSpace = true;
		 gd2.verticalAlignment = org.eclipse.swt.layout.GridData.END;
		 cSpW1.setLayoutData(gd2);
		 cSpW1.setLayout(new GridLayout());
		
		// No increment is set here, so the spinner keeps SWT's defaults.
		_spinner121 = new Spinner(cSpW1, org.eclipse.swt.SWT.BORDER);
		// The label is passed, so it gets the same range tooltip as the spinner.
		initializeSpinner(ald,"MaximaleErsteRotschaltzeit",_label121,_spinner121);
		

		// One GridData shared by the three spinners of this table.
		GridData data1 = new GridData();
		data1.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		data1.grabExcessHorizontalSpace = true;
		data1.verticalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		this._spinner121.setLayoutData(data1);

		array[0] = new TableModelZRA(cSpA1,cSpW1);

		 cSpA1 = new Composite(t, org.eclipse.swt.SWT.NONE);
		cSpA1.setBackground(t.getBackground());
		cSpA1.setBackgroundMode(org.eclipse.swt.SWT.INHERIT_DEFAULT);
		 gd1 = new GridData();
		gd1.horizontalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		gd1.grabExcessHorizontalSpace = true;
		gd1.verticalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		gd1.grabExcessVerticalSpace = true;
		cSpA1.setLayoutData(gd1);
		cSpA1.setLayout(new GridLayout());
		
		this._label21 = new Label(cSpA1, org.eclipse.swt.SWT.NONE);
		_label21.setText(ald.getAttribute("Schw\u00e4chsteRotschaltzeit").getName());
		
		 cSpW1 = new Composite(t, org.eclipse.swt.SWT.NONE);
		cSpW1.setBackground(t.getBackground());
		cSpW1.setBackgroundMode(org.eclipse.swt.SWT.INHERIT_DEFAULT);
		 gd2 = new GridData();
		gd2.horizontalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		gd2.grabExcessHorizontalSpace = true;
		gd2.grabExcessVerticalSpace = true;
		gd2.verticalAlignment = org.eclipse.swt.layout.GridData.END;
		cSpW1.setLayoutData(gd2);
		cSpW1.setLayout(new GridLayout());
		
		this._spinner21 = new Spinner(cSpW1, org.eclipse.swt.SWT.BORDER);
		// No increments are set, so SWT's defaults apply.
		initializeSpinner(ald,"Schw\u00e4chsteRotschaltzeit",_label21,_spinner21);

		this._spinner21.setLayoutData(data1);

		array[1] = new TableModelZRA(cSpA1,cSpW1);		

		 cSpA1 = new Composite(t, org.eclipse.swt.SWT.NONE);
		cSpA1.setBackground(t.getBackground());
		cSpA1.setBackgroundMode(org.eclipse.swt.SWT.INHERIT_DEFAULT);
		 gd1 = new GridData();
		gd1.horizontalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		gd1.grabExcessHorizontalSpace = true;
		gd1.verticalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		gd1.grabExcessVerticalSpace = true;
		cSpA1.setLayoutData(gd1);
		cSpA1.setLayout(new GridLayout());
		
		this._label31 = new Label(cSpA1, org.eclipse.swt.SWT.NONE);
		_label31.setText(ald.getAttribute("AnzahlIntervalleMaximaleErsteRotschaltzeit").getName());
		
		 cSpW1 = new Composite(t, org.eclipse.swt.SWT.NONE);
		cSpW1.setBackground(t.getBackground());
		cSpW1.setBackgroundMode(org.eclipse.swt.SWT.INHERIT_DEFAULT);
		 gd2 = new GridData();
		gd2.horizontalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		gd2.grabExcessHorizontalSpace = true;
		gd2.grabExcessVerticalSpace = true;
		gd2.verticalAlignment = org.eclipse.swt.layout.GridData.END;
		cSpW1.setLayoutData(gd2);
		cSpW1.setLayout(new GridLayout());
		
		this._spinner31 = new Spinner(cSpW1, org.eclipse.swt.SWT.BORDER);
		// Raw steps. With 0 digits, a click adds 100 and a page adds 1000.
		_spinner31.setIncrement(100);
	    _spinner31.setPageIncrement(1000);
		initializeSpinner(ald,"AnzahlIntervalleMaximaleErsteRotschaltzeit",_label31,_spinner31);

		this._spinner31.setLayoutData(data1);

		array[2] = new TableModelZRA(cSpA1,cSpW1);	
		
		 cSpA1 = new Composite(t, org.eclipse.swt.SWT.NONE);
		cSpA1.setBackground(t.getBackground());
		cSpA1.setBackgroundMode(org.eclipse.swt.SWT.INHERIT_DEFAULT);
		 gd1 = new GridData();
		gd1.horizontalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		gd1.grabExcessHorizontalSpace = true;
		gd1.verticalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		gd1.grabExcessVerticalSpace = true;
		cSpA1.setLayoutData(gd1);
		cSpA1.setLayout(new GridLayout());
		
		// A local label. It is not passed to initializeSpinner, so it gets no tooltip.
		Label _label41 = new Label(cSpA1, org.eclipse.swt.SWT.NONE);
		_label41.setText(ald.getAttribute("RotlichtFahrerAbfragen").getName());
		
		 // This value composite holds only the checkbox, so table 4's "Wert" provider does no
		 // Spinner cast.
		 cSpW1 = new Composite(t, org.eclipse.swt.SWT.NONE);
		cSpW1.setBackground(t.getBackground());
		cSpW1.setBackgroundMode(org.eclipse.swt.SWT.INHERIT_DEFAULT);
		 gd2 = new GridData();
		gd2.horizontalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		gd2.grabExcessHorizontalSpace = true;
		gd2.grabExcessVerticalSpace = true;
		gd2.verticalAlignment = org.eclipse.swt.layout.GridData.END;
		cSpW1.setLayoutData(gd2);
		cSpW1.setLayout(new GridLayout());
			
		// The checkbox stands for the "RotlichtFahrerAbfragen" text value, "Ja" or "Nein".
		_checkBox3 = new Button(cSpW1, SWT.CHECK);

		// Last row. Its checkbox is loaded and saved through the "Ja"/"Nein" text.
		array[3] = new TableModelZRA(cSpA1,cSpW1);	
		
		return array;
		
	}

	

	/**
	 * Same layout as createModel, but for the second data set, with labels 5 to 8 and spinners 5
	 * to 8. Returns null if _data2 is null.
	 */
	private TableModelZRA[] createModel2(Table t) {
		// With no data set, table 2 gets a null input and spinners 5 to 8 stay null.
		if (_data2 == null) {
			
			return null;
		}

	
		// The same four attribute names as data set 1, read from data set 2's own definition, so
		// the limits may differ.
		AttributeListDefinition ald = (AttributeListDefinition)_data2 .getAttributeType();

		
		TableModelZRA array[] = new TableModelZRA[4];

		 
		Composite cSpA1 = new Composite(t, org.eclipse.swt.SWT.NONE);
		cSpA1.setBackground(t.getBackground());
		cSpA1.setBackgroundMode(org.eclipse.swt.SWT.INHERIT_DEFAULT);
		GridData gd1 = new GridData();
		gd1.horizontalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		gd1.grabExcessHorizontalSpace = true;
		gd1.verticalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		gd1.grabExcessVerticalSpace = true;
		cSpA1.setLayoutData(gd1);
		
		GridLayout grid1 = new GridLayout();
		cSpA1.setLayout(grid1);
		_label5 = new Label(cSpA1, org.eclipse.swt.SWT.NONE);
		_label5.setText(ald.getAttribute("k1").getName());
		_label5.setData(ald.getAttribute("k1").getPid());
		
		Composite cSpW1 = new Composite(t, org.eclipse.swt.SWT.NONE);
		cSpW1.setBackground(t.getBackground());
		cSpW1.setBackgroundMode(org.eclipse.swt.SWT.INHERIT_DEFAULT);
		 GridData gd2 = new GridData();
		 gd2.horizontalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		 gd2.grabExcessHorizontalSpace = true;
		 gd2.grabExcessVerticalSpace = true;
		 gd2.verticalAlignment = org.eclipse.swt.layout.GridData.END;
		 cSpW1.setLayoutData(gd2);
		 cSpW1.setLayout(new GridLayout());
		
		// First child of its value composite, as table 2's "Wert" provider requires.
		_spinner5 = new Spinner(cSpW1, org.eclipse.swt.SWT.BORDER);
		_spinner5.setIncrement(10);
	    _spinner5.setPageIncrement(100);
	    // Limits and tooltip for k1 of data set 2.
	    initializeSpinner(ald,"k1",_label5,_spinner5);

		// One GridData shared by the four spinners of table 2.
		GridData data1 = new GridData();
		data1.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		data1.grabExcessHorizontalSpace = true;
		data1.verticalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		this._spinner5.setLayoutData(data1);

		array[0] = new TableModelZRA(cSpA1,cSpW1);

		 cSpA1 = new Composite(t, org.eclipse.swt.SWT.NONE);
		cSpA1.setBackground(t.getBackground());
		cSpA1.setBackgroundMode(org.eclipse.swt.SWT.INHERIT_DEFAULT);
		 gd1 = new GridData();
		gd1.horizontalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		gd1.grabExcessHorizontalSpace = true;
		gd1.verticalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		gd1.grabExcessVerticalSpace = true;
		cSpA1.setLayoutData(gd1);
		cSpA1.setLayout(new GridLayout());
		
		this._label6 = new Label(cSpA1, org.eclipse.swt.SWT.NONE);
		_label6.setText(ald.getAttribute("k2").getName());
		_label6.setData(ald.getAttribute("k2").getPid());
		
		 cSpW1 = new Composite(t, org.eclipse.swt.SWT.NONE);
		cSpW1.setBackground(t.getBackground());
		cSpW1.setBackgroundMode(org.eclipse.swt.SWT.INHERIT_DEFAULT);
		 gd2 = new GridData();
		gd2.horizontalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		gd2.grabExcessHorizontalSpace = true;
		gd2.grabExcessVerticalSpace = true;
		gd2.verticalAlignment = org.eclipse.swt.layout.GridData.END;
		cSpW1.setLayoutData(gd2);
		cSpW1.setLayout(new GridLayout());
		
		this._spinner6 = new Spinner(cSpW1, org.eclipse.swt.SWT.BORDER);
		_spinner6.setIncrement(10);
	    _spinner6.setPageIncrement(100);
		    // Limits and tooltip for k2 of data set 2.
		    initializeSpinner(ald,"k2",_label6,_spinner6);

		this._spinner6.setLayoutData(data1);

		array[1] = new TableModelZRA(cSpA1,cSpW1);		

		 cSpA1 = new Composite(t, org.eclipse.swt.SWT.NONE);
		cSpA1.setBackground(t.getBackground());
		cSpA1.setBackgroundMode(org.eclipse.swt.SWT.INHERIT_DEFAULT);
		 gd1 = new GridData();
		gd1.horizontalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		gd1.grabExcessHorizontalSpace = true;
		gd1.verticalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		gd1.grabExcessVerticalSpace = true;
		cSpA1.setLayoutData(gd1);
		cSpA1.setLayout(new GridLayout());
		
		this._label7 = new Label(cSpA1, org.eclipse.swt.SWT.NONE);
		_label7.setText(ald.getAttribute("alpha").getName());
		_label7.setData(ald.getAttribute("alpha").getPid());
		
		 cSpW1 = new Composite(t, org.eclipse.swt.SWT.NONE);
		cSpW1.setBackground(t.getBackground());
		cSpW1.setBackgroundMode(org.eclipse.swt.SWT.INHERIT_DEFAULT);
		 gd2 = new GridData();
		gd2.horizontalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		gd2.grabExcessHorizontalSpace = true;
		gd2.grabExcessVerticalSpace = true;
		gd2.verticalAlignment = org.eclipse.swt.layout.GridData.END;
		cSpW1.setLayoutData(gd2);
		cSpW1.setLayout(new GridLayout());
		
		this._spinner7 = new Spinner(cSpW1, org.eclipse.swt.SWT.BORDER);
		 _spinner7.setIncrement(10);
		      _spinner7.setPageIncrement(100);
		      // Limits and tooltip for alpha of data set 2.
		      initializeSpinner(ald,"alpha",_label7,_spinner7);

		this._spinner7.setLayoutData(data1);

		array[2] = new TableModelZRA(cSpA1,cSpW1);	
			
		 cSpA1 = new Composite(t, org.eclipse.swt.SWT.NONE);
		cSpA1.setBackground(t.getBackground());
		cSpA1.setBackgroundMode(org.eclipse.swt.SWT.INHERIT_DEFAULT);
		 gd1 = new GridData();
		gd1.horizontalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		gd1.grabExcessHorizontalSpace = true;
		gd1.verticalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		gd1.grabExcessVerticalSpace = true;
		cSpA1.setLayoutData(gd1);
		cSpA1.setLayout(new GridLayout());
		
		this._label8 = new Label(cSpA1, org.eclipse.swt.SWT.NONE);
		_label8.setText(ald.getAttribute("beta").getName());
		_label8.setData(ald.getAttribute("beta").getPid());
		
		 cSpW1 = new Composite(t, org.eclipse.swt.SWT.NONE);
		cSpW1.setBackground(t.getBackground());
		cSpW1.setBackgroundMode(org.eclipse.swt.SWT.INHERIT_DEFAULT);
		 gd2 = new GridData();
		gd2.horizontalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		gd2.grabExcessHorizontalSpace = true;
		gd2.grabExcessVerticalSpace = true;
		gd2.verticalAlignment = org.eclipse.swt.layout.GridData.END;
		cSpW1.setLayoutData(gd2);
		cSpW1.setLayout(new GridLayout());
			
		this._spinner8 = new Spinner(cSpW1, org.eclipse.swt.SWT.BORDER);
		 _spinner8.setIncrement(10);
		       _spinner8.setPageIncrement(100);
		       // Limits and tooltip for beta of data set 2.
		       initializeSpinner(ald,"beta",_label8,_spinner8);

		this._spinner8.setLayoutData(data1);

		array[3] = new TableModelZRA(cSpA1,cSpW1);	
		
		// Rows in the order k1, k2, alpha, beta, as in table 1.
		return array;
	}
	
	

	/**
	 * Builds the six three-column rows (name, value, active) for the third data set. Returns null
	 * if _data3 is null. Rows without an active flag get an empty third composite, so every column
	 * still has an editor.
	 */
	private TableModelZRA2[] createModel3(Table t) {
		// With no data set, table 3 gets a null input and its spinners, combo and checkboxes stay
		// null.
		if (_data3 == null) {
			
			return null;
		}

	
		AttributeListDefinition ald = (AttributeListDefinition)_data3 .getAttributeType();

		
		// Rows 0 to 5: bOptimal, Korrekturfaktor, BerechnungsverfahrenB, qEinVorbedingung,
		// bEinVorbedingung and qSockelwert.
		TableModelZRA2 array[] = new TableModelZRA2[6];

		 
		Composite cSpA1 = new Composite(t, org.eclipse.swt.SWT.NONE);
		cSpA1.setBackground(t.getBackground());
		cSpA1.setBackgroundMode(org.eclipse.swt.SWT.INHERIT_DEFAULT);
		GridData gd1 = new GridData();
		gd1.horizontalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		gd1.grabExcessHorizontalSpace = true;
		gd1.verticalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		gd1.grabExcessVerticalSpace = true;
		cSpA1.setLayoutData(gd1);
		
		GridLayout grid1 = new GridLayout();
		cSpA1.setLayout(grid1);
		_label9 = new Label(cSpA1, org.eclipse.swt.SWT.NONE);
		_label9.setText(ald.getAttribute("bOptimal").getName());
		_label9.setData(ald.getAttribute("bOptimal").getPid());
		
		Composite cSpW1 = new Composite(t, org.eclipse.swt.SWT.NONE);
		cSpW1.setBackground(t.getBackground());
		cSpW1.setBackgroundMode(org.eclipse.swt.SWT.INHERIT_DEFAULT);
		 GridData gd2 = new GridData();
		 gd2.horizontalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		 gd2.grabExcessHorizontalSpace = true;
		 gd2.grabExcessVerticalSpace = true;
		 gd2.verticalAlignment = org.eclipse.swt.layout.GridData.END;
		 cSpW1.setLayoutData(gd2);
		 cSpW1.setLayout(new GridLayout());
		
		this._spinner9 = new Spinner(cSpW1, org.eclipse.swt.SWT.BORDER);
		   // No increments are set, so SWT's defaults apply. The limits come from the bOptimal
		   // range.
		   initializeSpinner(ald,"bOptimal",_label9,_spinner9);

		// One GridData shared by the spinners and the combo of table 3.
		GridData data1 = new GridData();
		data1.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		data1.grabExcessHorizontalSpace = true;
		data1.verticalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		this._spinner9.setLayoutData(data1);

		// An empty third composite keeps the "Aktiv" column filled for a row without a flag.
		Composite cSpeni = new Composite(t, org.eclipse.swt.SWT.NONE);
		cSpeni.setBackground(t.getBackground());
		cSpeni.setBackgroundMode(org.eclipse.swt.SWT.INHERIT_DEFAULT);
		
		array[0] = new TableModelZRA2(cSpA1,cSpW1,cSpeni);

		 cSpA1 = new Composite(t, org.eclipse.swt.SWT.NONE);
		cSpA1.setBackground(t.getBackground());
		cSpA1.setBackgroundMode(org.eclipse.swt.SWT.INHERIT_DEFAULT);
		 gd1 = new GridData();
		gd1.horizontalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		gd1.grabExcessHorizontalSpace = true;
		gd1.verticalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		gd1.grabExcessVerticalSpace = true;
		cSpA1.setLayoutData(gd1);
		cSpA1.setLayout(new GridLayout());
		
		this._label10 = new Label(cSpA1, org.eclipse.swt.SWT.NONE);
		_label10.setText(ald.getAttribute("Korrekturfaktor").getName());
		_label10.setData(ald.getAttribute("Korrekturfaktor").getPid());
		
		 cSpW1 = new Composite(t, org.eclipse.swt.SWT.NONE);
		cSpW1.setBackground(t.getBackground());
		cSpW1.setBackgroundMode(org.eclipse.swt.SWT.INHERIT_DEFAULT);
		 gd2 = new GridData();
		gd2.horizontalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		gd2.grabExcessHorizontalSpace = true;
		gd2.grabExcessVerticalSpace = true;
		gd2.verticalAlignment = org.eclipse.swt.layout.GridData.END;
		cSpW1.setLayoutData(gd2);
		cSpW1.setLayout(new GridLayout());
		
		this._spinner10 = new Spinner(cSpW1, org.eclipse.swt.SWT.BORDER);
		// With 0 digits, this steps by 50 raw units. With 2 digits, the same step is 0.50 on
		// screen.
		_spinner10.setIncrement(50);
	    _spinner10.setPageIncrement(100);
	    initializeSpinner(ald,"Korrekturfaktor",_label10,_spinner10);

		this._spinner10.setLayoutData(data1);

		// A new empty composite for the Korrekturfaktor row. Each row needs its own control for
		// its TableEditor.
		cSpeni = new Composite(t, org.eclipse.swt.SWT.NONE);
		cSpeni.setBackground(t.getBackground());
		cSpeni.setBackgroundMode(org.eclipse.swt.SWT.INHERIT_DEFAULT);
		
		array[1] = new TableModelZRA2(cSpA1,cSpW1,cSpeni);
		
		 cSpA1 = new Composite(t, org.eclipse.swt.SWT.NONE);
		cSpA1.setBackground(t.getBackground());
		cSpA1.setBackgroundMode(org.eclipse.swt.SWT.INHERIT_DEFAULT);
		 gd1 = new GridData();
		gd1.horizontalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		gd1.grabExcessHorizontalSpace = true;
		gd1.verticalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		gd1.grabExcessVerticalSpace = true;
		cSpA1.setLayoutData(gd1);
		cSpA1.setLayout(new GridLayout());
		
		// A local label with the pid as data. It gets no tooltip because no spinner is initialized
		// for this row.
		Label _label15 = new Label(cSpA1, org.eclipse.swt.SWT.NONE);
		_label15.setText(ald.getAttribute("BerechnungsverfahrenB").getName());
		_label15.setData(ald.getAttribute("BerechnungsverfahrenB").getPid());
		
		 cSpW1 = new Composite(t, org.eclipse.swt.SWT.NONE);
		cSpW1.setBackground(t.getBackground());
		cSpW1.setBackgroundMode(org.eclipse.swt.SWT.INHERIT_DEFAULT);
		 gd2 = new GridData();
		gd2.horizontalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		gd2.grabExcessHorizontalSpace = true;
		gd2.grabExcessVerticalSpace = true;
		gd2.verticalAlignment = org.eclipse.swt.layout.GridData.END;
		cSpW1.setLayoutData(gd2);
		cSpW1.setLayout(new GridLayout());
			
		// Read-only, so only the two listed procedure names can be chosen. Their order must match
		// the indices used in updateData.
		this._combo = new Combo(cSpW1, SWT.BORDER|SWT.READ_ONLY);
		this._combo.setItems(new String[] {"MittelwertAllerFS","BelegungHfs"});
		// pack sizes the combo to its preferred size for the listed items.
		_combo.pack();
	
		this._combo.setLayoutData(data1);
		
		// BerechnungsverfahrenB has no active flag, so its third cell is empty.
		cSpeni = new Composite(t, org.eclipse.swt.SWT.NONE);
		cSpeni.setBackground(t.getBackground());
		cSpeni.setBackgroundMode(org.eclipse.swt.SWT.INHERIT_DEFAULT);
		
		array[2] = new TableModelZRA2(cSpA1,cSpW1,cSpeni);	
		
		 cSpA1 = new Composite(t, org.eclipse.swt.SWT.NONE);
		cSpA1.setBackground(t.getBackground());
		cSpA1.setBackgroundMode(org.eclipse.swt.SWT.INHERIT_DEFAULT);
		 gd1 = new GridData();
		gd1.horizontalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		gd1.grabExcessHorizontalSpace = true;
		gd1.verticalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		gd1.grabExcessVerticalSpace = true;
		cSpA1.setLayoutData(gd1);
		cSpA1.setLayout(new GridLayout());
		
		_label11 = new Label(cSpA1, org.eclipse.swt.SWT.NONE);
		_label11.setText(ald.getAttribute("qEinVorbedingung").getName());
		_label11.setData(ald.getAttribute("qEinVorbedingung").getPid());
		
		 cSpW1 = new Composite(t, org.eclipse.swt.SWT.NONE);
		cSpW1.setBackground(t.getBackground());
		cSpW1.setBackgroundMode(org.eclipse.swt.SWT.INHERIT_DEFAULT);
		 gd2 = new GridData();
		gd2.horizontalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		gd2.grabExcessHorizontalSpace = true;
		gd2.grabExcessVerticalSpace = true;
		gd2.verticalAlignment = org.eclipse.swt.layout.GridData.END;
		cSpW1.setLayoutData(gd2);
		cSpW1.setLayout(new GridLayout());
		
		// Raw steps of 50 and 100, as for Korrekturfaktor.
		this._spinner11 = new Spinner(cSpW1, org.eclipse.swt.SWT.BORDER);
		_spinner11 .setIncrement(50);
	    _spinner11 .setPageIncrement(100);
	    initializeSpinner(ald,"qEinVorbedingung",_label11,_spinner11);
	
		this._spinner11.setLayoutData(data1);

		
		 // Holds the checkbox in the "Aktiv" column, centered by its grid layout.
		 Composite   cSpeni2 = new Composite(t, org.eclipse.swt.SWT.NONE);
			cSpeni2.setBackground(t.getBackground());
			cSpeni2.setBackgroundMode(org.eclipse.swt.SWT.INHERIT_DEFAULT);
			GridData gdc2 = new GridData();
			gdc2.horizontalAlignment = org.eclipse.swt.layout.GridData.CENTER;
			gdc2.grabExcessHorizontalSpace = true;
			gdc2.verticalAlignment = org.eclipse.swt.layout.GridData.CENTER;
			gdc2.grabExcessVerticalSpace = true;
			cSpeni2.setLayoutData(gdc2);
			cSpeni2.setLayout(new GridLayout());
			
			 // This checkbox belongs to "qEinVorbedingung" and stands for "qEinVorbedingungAktiv".
			 _checkBox1 = new Button(cSpeni2, SWT.CHECK);
		
			// Row 3 is the first row with a checkbox in its third column.
			array[3] = new TableModelZRA2(cSpA1,cSpW1,cSpeni2);	
		
		 cSpA1 = new Composite(t, org.eclipse.swt.SWT.NONE);
		cSpA1.setBackground(t.getBackground());
		cSpA1.setBackgroundMode(org.eclipse.swt.SWT.INHERIT_DEFAULT);
		 gd1 = new GridData();
		gd1.horizontalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		gd1.grabExcessHorizontalSpace = true;
		gd1.verticalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		gd1.grabExcessVerticalSpace = true;
		cSpA1.setLayoutData(gd1);
		cSpA1.setLayout(new GridLayout());
		
		this._label122 = new Label(cSpA1, org.eclipse.swt.SWT.NONE);
		_label122.setText(ald.getAttribute("bEinVorbedingung").getName());
		_label122.setData(ald.getAttribute("bEinVorbedingung").getPid());
		
		 cSpW1 = new Composite(t, org.eclipse.swt.SWT.NONE);
		cSpW1.setBackground(t.getBackground());
		cSpW1.setBackgroundMode(org.eclipse.swt.SWT.INHERIT_DEFAULT);
		 gd2 = new GridData();
		gd2.horizontalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		gd2.grabExcessHorizontalSpace = true;
		gd2.grabExcessVerticalSpace = true;
		gd2.verticalAlignment = org.eclipse.swt.layout.GridData.END;
		cSpW1.setLayoutData(gd2);
		cSpW1.setLayout(new GridLayout());
		
		this._spinner122 = new Spinner(cSpW1, org.eclipse.swt.SWT.BORDER);
		     // No increments are set, so SWT's defaults apply for bEinVorbedingung.
		     initializeSpinner(ald,"bEinVorbedingung",_label122,_spinner122);		
	
		this._spinner122.setLayoutData(data1);

		// bEinVorbedingung has no active flag in this table, so its third cell is empty.
		cSpeni = new Composite(t, org.eclipse.swt.SWT.NONE);
		cSpeni.setBackground(t.getBackground());
		cSpeni.setBackgroundMode(org.eclipse.swt.SWT.INHERIT_DEFAULT);
		
		array[4] = new TableModelZRA2(cSpA1,cSpW1,cSpeni);	
		
		 cSpA1 = new Composite(t, org.eclipse.swt.SWT.NONE);
		cSpA1.setBackground(t.getBackground());
		cSpA1.setBackgroundMode(org.eclipse.swt.SWT.INHERIT_DEFAULT);
		 gd1 = new GridData();
		gd1.horizontalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		gd1.grabExcessHorizontalSpace = true;
		gd1.verticalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		gd1.grabExcessVerticalSpace = true;
		cSpA1.setLayoutData(gd1);
		cSpA1.setLayout(new GridLayout());
		
		this._label13 = new Label(cSpA1, org.eclipse.swt.SWT.NONE);
		_label13.setText(ald.getAttribute("qSockelwert").getName());
		_label13.setData(ald.getAttribute("qSockelwert").getPid());
		
		 cSpW1 = new Composite(t, org.eclipse.swt.SWT.NONE);
		cSpW1.setBackground(t.getBackground());
		cSpW1.setBackgroundMode(org.eclipse.swt.SWT.INHERIT_DEFAULT);
		 gd2 = new GridData();
		gd2.horizontalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		gd2.grabExcessHorizontalSpace = true;
		gd2.grabExcessVerticalSpace = true;
		gd2.verticalAlignment = org.eclipse.swt.layout.GridData.END;
		cSpW1.setLayoutData(gd2);
		cSpW1.setLayout(new GridLayout());
		
		this._spinner13 = new Spinner(cSpW1, org.eclipse.swt.SWT.BORDER);
		// Same raw steps as qEinVorbedingung.
		_spinner13 .setIncrement(50);
	    _spinner13 .setPageIncrement(100);
	    initializeSpinner(ald,"qSockelwert",_label13,_spinner13);
	
		this._spinner13.setLayoutData(data1);

		
		 // Holds the checkbox for the qSockelwert row, laid out like the one for qEinVorbedingung.
		 Composite   cSpeni3 = new Composite(t, org.eclipse.swt.SWT.NONE);
			cSpeni3.setBackground(t.getBackground());
			cSpeni3.setBackgroundMode(org.eclipse.swt.SWT.INHERIT_DEFAULT);
			GridData gdc3 = new GridData();
			gdc3.horizontalAlignment = org.eclipse.swt.layout.GridData.CENTER;
			gdc3.grabExcessHorizontalSpace = true;
			gdc3.verticalAlignment = org.eclipse.swt.layout.GridData.CENTER;
			gdc3.grabExcessVerticalSpace = true;
			cSpeni3.setLayoutData(gdc3);
			cSpeni3.setLayout(new GridLayout());
			
			 // This checkbox belongs to "qSockelwert" and stands for "qSockelwertAktiv".
			 _checkBox2 = new Button(cSpeni3, SWT.CHECK);
		
		// Last row. Its third composite carries _checkBox2.
		array[5] = new TableModelZRA2(cSpA1,cSpW1,cSpeni3);	

		
		return array;
	}

	/**
	 * The spinner getters return the fields as they are. They return null when the matching data
	 * set was null at construction. speichern reads its widgets through them.
	 */
	public Spinner getSpinner12() {
		return _spinner12;
	}

	public Spinner getSpinner2() {
		return _spinner2;
	}

	public Spinner getSpinner3() {
		return _spinner3;
	}

	public Spinner getSpinner4() {
		return _spinner4;
	}

	public Spinner getSpinner5() {
		return _spinner5;
	}

	public Spinner getSpinner6() {
		return _spinner6;
	}

	public Spinner getSpinner7() {
		return _spinner7;
	}

	public Spinner getSpinner8() {
		return _spinner8;
	}

	public Spinner getSpinner9() {
		return _spinner9;
	}

	public Spinner getSpinner10() {
		return _spinner10;
	}

	public Spinner getSpinner11() {
		return _spinner11;
	}

	public Spinner getSpinner122() {
		return _spinner122;
	}

	public Spinner getSpinner13() {
		return _spinner13;
	}

	/**
	 * The read-only combo whose text speichern stores as BerechnungsverfahrenB.
	 */
	public Combo getCombo() {
		return _combo;
	}

	/**
	 * The checkbox whose state speichern turns into "Ja" or "Nein" for qEinVorbedingungAktiv.
	 */
	public Button getCheckBox1() {
		return _checkBox1;
	}

	/**
	 * The checkbox whose state speichern turns into "Ja" or "Nein" for qSockelwertAktiv.
	 */
	public Button getCheckBox2() {
		return _checkBox2;
	}

	/**
	 * The data set 4 spinners are null when _data4 was null at construction.
	 */
	public Spinner getSpinner31() {
		return _spinner31;
	}

	public Spinner getSpinner21() {
		return _spinner21;
	}

	public Spinner getSpinner121() {
		return _spinner121;
	}

	/**
	 * The checkbox whose state speichern turns into "Ja" or "Nein" for RotlichtFahrerAbfragen.
	 */
	public Button getCheckBox3() {
		return _checkBox3;
	}
}
