/*
 * Provides an SWT panel for editing eight parameter records: a method choice among Prognose FS,
 * Prognose FR and ALINEA, a congestion table, three 21-row program tables and a table of switching
 * times. The constructor stores the records and calls initialize. initialize lays out a vertical
 * sash, builds one array of row models per table from the records' attribute definitions, gives
 * each array to its TableViewer as input, and then runs updateData to copy record values into the
 * widgets. Each table cell shows a composite from its row model, placed over the cell by a
 * TableEditor, so the spinners and combos are ordinary controls that the viewer only positions.
 * update swaps in new records and refreshes the widgets, and speichern writes the widget values
 * back into every record that is not null.
 */
package de.aldenor.buv.plugin.zufahrtsregelung.ereignis.zufluss;

import de.aldenor.buv.plugin.zufahrtsregelung.TableModelZufluss1;
import de.aldenor.buv.plugin.zufahrtsregelung.TableModelZufluss2;
import de.aldenor.buv.plugin.zufahrtsregelung.TableModelZufluss3;
import de.aldenor.buv.plugin.zufahrtsregelung.TableModelZufluss4;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.AttributeListDefinition;
import de.aldenor.dav.daf.main.config.IntegerAttributeType;
import de.aldenor.dav.daf.main.config.IntegerValueRange;

import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.Comparator;
import java.util.Observable;
import java.util.Observer;

import org.eclipse.jface.viewers.CellLabelProvider;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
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

public class ZufahrtsregelungCompositeZuflussParameterNeuEreignis extends Composite {

	/**
	 * Orders strings by the integers they spell rather than character by character. For example,
	 * "9" against "10" parses to 9 and 10 and returns -1, where plain string order would put "10"
	 * first. A string that is not a whole number makes the Integer constructor throw
	 * NumberFormatException, and a null argument fails the same way. The class is private, so only
	 * this panel can create it.
	 */
	private class MyComparatorNeu implements Comparator<String> {

		@Override
		public int compare(final String o1, final String o2) {
			Integer i1 = new Integer(o1);
			Integer i2 = new Integer(o2);
			// ret starts at 0 and changes only when one of the strict less-than or greater-than
			// tests matches, so two equal numbers such as "7" and "07" end with 0 whichever branch
			// is reached.
			int ret = 0;
			
			if (i1.intValue() < i2.intValue()){
				ret = -1;
			}else if  (i1 == i2){
				ret = 0;
			}else if (i1.intValue() > i2.intValue()){
				ret = 1;
			}
			return ret;
		}

	}

	/**
	 * group0 holds the method radio buttons, and group2 to group4 hold the FS, FR and ALINEA
	 * program tables. They are assigned by createGroupRadio and createGroupTabelle2 to 4, and the
	 * matching erzeugeTabelle method then uses each one as the parent of its table holder.
	 */
	private Group group0 = null;  
	private Group group2 = null;  
	private Group group3 = null;  
	private Group group4 = null;  
	/**
	 * _tvZufluesse1 shows the eight-row table in the group titled Stauerkennung VWW, and 2, 3 and
	 * 4 show the 21-row program tables for _data3, _data5 and _data7. _tvZufluesse5 shows the
	 * three-row switching time table for _data4, _data6 and _data8. Each viewer's input is the
	 * model array built in initialize, and updateData and speichern reach the widgets again only
	 * through getInput, so the input must not be replaced by anything other than such an array.
	 */
	private TableViewer _tvZufluesse1;
	private TableViewer _tvZufluesse2;
	private TableViewer _tvZufluesse3;
	private TableViewer _tvZufluesse4;
	private TableViewer _tvZufluesse5;
	/**
	 * All three buttons have group0 as their parent, which SWT treats as one set in which only one
	 * radio is selected at a time. In updateData and speichern, button 1 stands for PrognoseFS,
	 * button 2 for PrognoseFR and button 3 for ALINEA.
	 */
	private Button radioButton1;
	private Button radioButton2;
	private Button radioButton3;
	private Label label111121;
	private Label label1111211;
	private Label label11113;
	/**
	 * These are the records this panel edits. _data1 holds the method text, _data2 the eight
	 * congestion parameters, _data3, _data5 and _data7 the Programm arrays of the FS, FR and
	 * ALINEA tables, and _data4, _data6 and _data8 the switching times per method. Any record may
	 * be null, and each block of updateData and speichern then skips its table. The three
	 * switching time records count only together: if one is missing, the whole switching time
	 * block is skipped.
	 */
	private Data _data1;
	private Data _data2;
	private Data _data3;
	private Data _data4;
	private Data _data5;
	private Data _data6;
	private Data _data7;
	private Data _data8;
	private Composite _parent;
	/**
	 * _composite takes the single cell of this panel's one-column grid and gives the sash a
	 * FillLayout, so the sash always covers the full area the panel receives.
	 */
	private Composite _composite;
	/**
	 * The sash stacks five children in creation order. The weights array in initialize must list
	 * exactly one weight per child, so adding or removing a group here means changing that array
	 * as well.
	 */
	private SashForm _sashform1;
	/**
	 * compositeHor is the second sash child. It places the Stauerkennung group, spanning two grid
	 * columns, beside the Mindestschaltzeiten group, spanning one, in a three-column grid without
	 * margins.
	 */
	private Composite compositeHor = null;  
	/**
	 * Each of these holder composites is the direct parent of one TableViewer's table inside its
	 * group. Its horizontal FillLayout makes the table fill the group.
	 */
	private Composite composite1;
	private Group group11 = null;
	private Group group51 = null;
	private Composite composite2;
	private Composite composite21;
	private Composite composite4;
	private Composite composite5;

	/**
	 * Erzeugt das Composite und befuellt es mit den uebergebenen Daten.
	 * 
	 * @param parent
	 * @param style
	 * @param data1
	 * @param data2
	 * @param data3
	 * @param data4
	 * @param data5
	 * @param data6
	 * @param data7
	 * @param data8
	 */
	ZufahrtsregelungCompositeZuflussParameterNeuEreignis(final Composite parent, final int style,
			final Data data1, final Data data2, final Data data3, final Data data4, final Data data5,
			final Data data6, final Data data7, final Data data8) {
		// The fields are filled in before initialize runs, because initialize builds the tables
		// from _data2 to _data8 and finally calls updateData, which also reads _data1. Calling
		// initialize earlier would build every table from null records and leave them empty.
		super(parent, style);
		_parent = parent;
		_data1 = data1;
		_data2 = data2;
		_data3 = data3;
		_data4 = data4;
		_data5 = data5;
		_data6 = data6;
		_data7 = data7;
		_data8 = data8;
		// After this returns, every table exists and every widget shows the record values. A table
		// whose record was null has no model array as input and stays without rows for the life of
		// this panel.
		initialize();
	}

	/**
	 * Diese Methode bietet dem Controller die Möglichkeit, den Dialog mit neuen Daten zu versorgen.
	 * 
	 * @param data2
	 * @param data1
	 */
	public void update(final Data data1, final Data data2, final Data data3, final Data data4,
			final Data data5, final Data data6, final Data data7, final Data data8) {
		// Only the references are replaced. The tables, row counts and spinner ranges are not
		// rebuilt, so they stay as derived from the records given to the constructor. A table
		// whose record was null at construction has no model array, so that record must also be
		// null in later calls, or updateData would cast and index a missing input.
		_data1 = data1;
		_data2 = data2;
		_data3 = data3;
		_data4 = data4;
		_data5 = data5;
		_data6 = data6;
		_data7 = data7;
		_data8 = data8;
		// Copies the new values into the widgets. Nothing reaches the records until speichern is
		// called, so edits made before an update are overwritten on screen by the incoming values.
		updateData();
	}

	/**
	 * This method initializes this
	 */
	private void initialize() {
		// gridData1 makes this panel fill and grab the free space of its parent's grid cell in
		// both directions. It has effect only when the parent uses a GridLayout, and the panel
		// itself uses a one-column grid so _composite can do the same inside it.
		final GridData gridData1 = new GridData();
		gridData1.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gridData1.grabExcessHorizontalSpace = true;
		gridData1.grabExcessVerticalSpace = true;
		gridData1.heightHint = SWT.DEFAULT;
		gridData1.widthHint = SWT.DEFAULT;
		gridData1.horizontalIndent = 0;
		gridData1.verticalAlignment = org.eclipse.swt.layout.GridData.FILL;
		setLayout(new GridLayout(1, false));
		setLayoutData(gridData1);
		// This one-column grid is set on the sash below. The sash weights set later decide how the
		// height is split among the sash's children.
		final GridLayout gridLayout = new GridLayout();
		gridLayout.makeColumnsEqualWidth = false;
		gridLayout.numColumns = 1;
		final GridData gridData2 = new GridData();
		gridData2.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gridData2.grabExcessHorizontalSpace = true;
		gridData2.grabExcessVerticalSpace = true;
		gridData2.heightHint = SWT.DEFAULT;
		gridData2.widthHint = SWT.DEFAULT;
		gridData2.horizontalIndent = 0;
		gridData2.verticalAlignment = org.eclipse.swt.layout.GridData.FILL;
		final GridData gridData3 = new GridData();
		gridData3.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gridData3.grabExcessHorizontalSpace = true;
		gridData3.grabExcessVerticalSpace = true;
		gridData3.heightHint = SWT.DEFAULT;
		gridData3.widthHint = SWT.DEFAULT;
		gridData3.horizontalIndent = 0;
		gridData3.verticalAlignment = org.eclipse.swt.layout.GridData.FILL;
		// _composite takes gridData2 so it grows with the panel, and its FillLayout hands all of
		// that space to the sash. gridData3 is prepared with the same settings.
		_composite = new Composite(this, SWT.NONE);
		_composite.setLayoutData(gridData2);
		_composite.setLayout(new FillLayout());
		_sashform1 = new SashForm(_composite, SWT.VERTICAL);
		_sashform1.setLayout(gridLayout);
		// Creation order fixes the sash order from top to bottom: the method radio group, the row
		// holding the Stauerkennung and Mindestschaltzeiten tables, then the FS, FR and ALINEA
		// program tables. All five viewers must exist before the model arrays are built from their
		// tables below.
		createGroupRadio(_sashform1);
		createCompositeHor(_sashform1);
		createGroupTabelle2(_sashform1);
		createGroupTabelle3(_sashform1);
		createGroupTabelle4(_sashform1);
		// There are five weights for the five sash children in that order. Out of a total of 482,
		// the radio group gets 52, about 11 percent of the height, the middle row gets 130, and
		// each program table gets 100, about 21 percent.
		_sashform1.setWeights(new int[] { 52, 130, 100, 100, 100});
		// Each model array is built with the viewer's Table widget as parent, because TableEditor
		// can only place controls that are children of the table it edits. The FS and FR tables
		// both use createModel2, since their program records have the same fields, while ALINEA
		// uses createModel3.
		final Table table1 = _tvZufluesse1.getTable();
		final TableModelZufluss1[] input1 = createModel1(table1, _data2);
		final Table table2 = _tvZufluesse2.getTable();
		final TableModelZufluss2[] input2 = createModel2(table2, _data3);
		final Table table3 = _tvZufluesse3.getTable();
		final TableModelZufluss2[] input3 = createModel2(table3, _data5);
		final Table table4 = _tvZufluesse4.getTable();
		final TableModelZufluss3[] input4 = createModel3(table4, _data7);
		final Table table5 = _tvZufluesse5.getTable();
		final TableModelZufluss4[] input5 = createModel4(table5, _data4, _data6, _data8);
		// setInput makes each content provider register itself with the models and lets the label
		// providers attach the model composites to the rows. A null array from a missing record
		// leaves that table without rows.
		_tvZufluesse1.setInput(input1);
		_tvZufluesse2.setInput(input2);
		_tvZufluesse3.setInput(input3);
		_tvZufluesse4.setInput(input4);
		_tvZufluesse5.setInput(input5);
		// updateData runs last because it reaches every spinner and combo through each viewer's
		// input array, which exists only after the setInput calls above.
		updateData();
	}

	/**
	 * Diese Hilfsmethode befuellt alle GUI-Elemente mit Daten.
	 */
	private void updateData() {
		// Selects the radio button that matches the stored method text, clearing the other two. A
		// text other than the three known names leaves the selection unchanged, which right after
		// construction means button 1, set in createGroupRadio.
		if (_data1 != null) {
			final String s = _data1.getItem("SteuerndesBerechnungsVerfahren")
					.asTextValue().getValueText();
			if (s.equals("PrognoseFS")) {
				radioButton1.setSelection(true);
				radioButton2.setSelection(false);
				radioButton3.setSelection(false);
			} else if (s.equals("PrognoseFR")) {
				radioButton1.setSelection(false);
				radioButton2.setSelection(true);
				radioButton3.setSelection(false);
			} else if (s.equals("ALINEA")) {
				radioButton1.setSelection(false);
				radioButton2.setSelection(false);
				radioButton3.setSelection(true);
			}
		}
		// Rows follow the order in which createModel1 builds them: rows 0 and 1 carry Ein and Aus
		// values, rows 2 and 3 only Ein, rows 4 and 5 minute spinners, and rows 6 and 7 combos.
		// Each cell composite holds its control as the first child, which is why getChildren()[0]
		// is cast to Spinner or Combo; adding a control before it would break every cast.
		if (_data2 != null) {
			final TableModelZufluss1 models[] = (TableModelZufluss1[]) _tvZufluesse1
					.getInput();
			TableModelZufluss1 tm = models[0];
			Composite composite = tm.getEin();
			Spinner spinner = ((Spinner) composite.getChildren()[0]);
			// asScaledValue().intValue() turns the stored value into the int the spinner holds as
			// its selection. SWT clamps a selection that lies outside the spinner's bounds to the
			// nearest bound.
			final int i1 = _data2.getItem("VStauEin").asScaledValue().intValue();
			spinner.setSelection(i1);
			composite = tm.getAus();
			spinner = ((Spinner) composite.getChildren()[0]);
			final int i2 = _data2.getItem("VStauAus").asScaledValue().intValue();
			spinner.setSelection(i2);
			tm = models[1];
			composite = tm.getEin();
			spinner = ((Spinner) composite.getChildren()[0]);
			final int i3 = _data2.getItem("BStauEin").asScaledValue().intValue();
			spinner.setSelection(i3);
			composite = tm.getAus();
			spinner = ((Spinner) composite.getChildren()[0]);
			final int i4 = _data2.getItem("BStauAus").asScaledValue().intValue();
			spinner.setSelection(i4);
			tm = models[2];
			composite = tm.getEin();
			spinner = ((Spinner) composite.getChildren()[0]);
			final int i5 = _data2.getItem("VStauEinMQ2").asScaledValue().intValue();
			spinner.setSelection(i5);
			tm = models[3];
			composite = tm.getEin();
			spinner = ((Spinner) composite.getChildren()[0]);
			final int i6 = _data2.getItem("BStauEinMQ2").asScaledValue().intValue();
			spinner.setSelection(i6);
			tm = models[4];
			composite = tm.getEin();
			spinner = ((Spinner) composite.getChildren()[0]);
			// Time values are stored in seconds and shown in whole minutes. Integer division drops
			// the remainder, so 150 seconds shows as 2, and a later speichern writes back 120
			// seconds.
			final long s1 = _data2.getItem("TMinVStauEin").asTimeValue().getSeconds();
			spinner.setSelection(((int) s1) / 60);
			tm = models[5];
			composite = tm.getEin();
			spinner = ((Spinner) composite.getChildren()[0]);
			final long s2 = _data2.getItem("TMinBStauEin").asTimeValue().getSeconds();
			spinner.setSelection(((int) s2) / 60);
			// Combo index 0 stands for VKfzMQ. Any other stored text, including an empty one,
			// selects index 1, which is MinimalesVExpoAllerFS in createModel1's item list.
			tm = models[6];
			Combo c = (Combo) tm.getEin().getChildren()[0];
			final String t1 = _data2.getItem("BerechnungsVerfahrenVKenn").asTextValue()
					.getValueText();
			if (t1.equals("VKfzMQ")) {
				c.select(0);
			} else {
				c.select(1);
			}
			// The same two-way mapping applies to the B method: MittelwertAllerFS selects index 0,
			// and any other text selects index 1, which is BelegungHfs.
			tm = models[7];
			c = (Combo) tm.getEin().getChildren()[0];
			final String t2 = _data2.getItem("BerechnungsVerfahrenBKenn").asTextValue()
					.getValueText();
			if (t2.equals("MittelwertAllerFS")) {
				c.select(0);
			} else {
				c.select(1);
			}
		}
		// The switching time table exists only when all three records are present, because
		// createModel4 builds rows only in that case. Row 0 reads _data4, row 1 _data6 and row 2
		// _data8. Each row shows Mindestschaltzeit in the Ein spinner and Ausschaltzeit in the Aus
		// spinner, both converted from seconds to whole minutes, so 600 seconds shows as 10.
		if ((_data4 != null) && (_data6 != null) && (_data8 != null)) {
			final TableModelZufluss4 models[] = (TableModelZufluss4[]) _tvZufluesse5
					.getInput();
			TableModelZufluss4 tm = models[0];
			Composite composite = tm.getEin();
			Spinner spinner = ((Spinner) composite.getChildren()[0]);
			final long s1 = _data4.getItem("Mindestschaltzeit").asTimeValue().getSeconds();
			spinner.setSelection(((int) s1) / 60);
			composite = tm.getAus();
			spinner = ((Spinner) composite.getChildren()[0]);
			final long s2 = _data4.getItem("Ausschaltzeit").asTimeValue().getSeconds();
			spinner.setSelection(((int) s2) / 60);
			tm = models[1];
			composite = tm.getEin();
			spinner = ((Spinner) composite.getChildren()[0]);
			final long s3 = _data6.getItem("Mindestschaltzeit").asTimeValue().getSeconds();
			spinner.setSelection(((int) s3) / 60);
			composite = tm.getAus();
			spinner = ((Spinner) composite.getChildren()[0]);
			final long s4 = _data6.getItem("Ausschaltzeit").asTimeValue().getSeconds();
			spinner.setSelection(((int) s4) / 60);
			tm = models[2];
			composite = tm.getEin();
			spinner = ((Spinner) composite.getChildren()[0]);
			final long s5 = _data8.getItem("Mindestschaltzeit").asTimeValue().getSeconds();
			spinner.setSelection(((int) s5) / 60);
			composite = tm.getAus();
			spinner = ((Spinner) composite.getChildren()[0]);
			final long s6 = _data8.getItem("Ausschaltzeit").asTimeValue().getSeconds();
			spinner.setSelection(((int) s6) / 60);
		}
		// Element i of the Programm array fills row i, so the array may hold at most the 21 rows
		// createModel2 builds. An index of 21 or more would run past the model array. A shorter
		// array leaves the remaining rows showing whatever values they had before.
		if (_data3 != null) {
			final TableModelZufluss2 models[] = (TableModelZufluss2[]) _tvZufluesse2
					.getInput();
			final Data.Array array = _data3.getItem("Programm").asArray();
			for (int i = 0; i < array.getLength(); i++) {
				final Data data = array.getItem(i);

				// 1
				final TableModelZufluss2 tm = models[i];
				// Columns 1 to 4 take the VerkehrsStärke Ein, Aus, Rotschaltzeit and
				// Fahrzeuganzahl fields of element i.
				Composite composite = tm.getEin1();
				Spinner spinner = ((Spinner) composite.getChildren()[0]);
				final int qBEin = data.getItem("VerkehrsStärkeEin").asScaledValue().intValue();
				spinner.setSelection(qBEin);
				composite = tm.getAus1();
				spinner = ((Spinner) composite.getChildren()[0]);
				final int qBAus = data.getItem("VerkehrsStärkeAus").asScaledValue().intValue();
				spinner.setSelection(qBAus);
				composite = tm.getRot1();
				spinner = ((Spinner) composite.getChildren()[0]);
				final int rot1 = data.getItem("VerkehrsStärkeRotschaltzeit").asScaledValue().intValue();
				spinner.setSelection(rot1);
				composite = tm.getFz1();
				spinner = ((Spinner) composite.getChildren()[0]);
				final int fza1 = data.getItem("VerkehrsStärkeFahrzeuganzahl").asScaledValue()
						.intValue();
				spinner.setSelection(fza1);

				// 2
				composite = tm.getEin2();
				// Columns 6 to 9 take the FahrzeugDichte fields of the same element, in the same
				// Ein, Aus, Rotschaltzeit and Fahrzeuganzahl order.
				spinner = ((Spinner) composite.getChildren()[0]);
				final int kEin = data.getItem("FahrzeugDichteEin").asScaledValue().intValue();
				spinner.setSelection(kEin);
				composite = tm.getAus2();
				spinner = ((Spinner) composite.getChildren()[0]);
				final int kAus = data.getItem("FahrzeugDichteAus").asScaledValue().intValue();
				spinner.setSelection(kAus);
				composite = tm.getRot2();
				spinner = ((Spinner) composite.getChildren()[0]);
				final int rot2 = data.getItem("FahrzeugDichteRotschaltzeit").asScaledValue()
						.intValue();
				spinner.setSelection(rot2);
				composite = tm.getFz2();
				spinner = ((Spinner) composite.getChildren()[0]);
				final int fza2 = data.getItem("FahrzeugDichteFahrzeuganzahl").asScaledValue()
						.intValue();
				spinner.setSelection(fza2);
			}
		}
		// The same mapping as for _data3 is applied to the FR program table. Its rows were built
		// from _data5 with the same field names, so both tables share createModel2 and
		// TableModelZufluss2.
		if (_data5 != null) {
			final TableModelZufluss2 models[] = (TableModelZufluss2[]) _tvZufluesse3
					.getInput();
			final Data.Array array = _data5.getItem("Programm").asArray();
			for (int i = 0; i < array.getLength(); i++) {
				final Data data = array.getItem(i);

				// 1
				final TableModelZufluss2 tm = models[i];

				Composite composite = tm.getEin1();
				Spinner spinner = ((Spinner) composite.getChildren()[0]);
				final int qBEin = data.getItem("VerkehrsStärkeEin").asScaledValue().intValue();
				spinner.setSelection(qBEin);
				composite = tm.getAus1();
				spinner = ((Spinner) composite.getChildren()[0]);
				final int qBAus = data.getItem("VerkehrsStärkeAus").asScaledValue().intValue();
				spinner.setSelection(qBAus);
				composite = tm.getRot1();
				spinner = ((Spinner) composite.getChildren()[0]);
				final int rot1 = data.getItem("VerkehrsStärkeRotschaltzeit").asScaledValue().intValue();
				spinner.setSelection(rot1);
				composite = tm.getFz1();
				spinner = ((Spinner) composite.getChildren()[0]);
				final int fza1 = data.getItem("VerkehrsStärkeFahrzeuganzahl").asScaledValue()
						.intValue();
				spinner.setSelection(fza1);

				// 2
				composite = tm.getEin2();
				spinner = ((Spinner) composite.getChildren()[0]);
				final int kEin = data.getItem("FahrzeugDichteEin").asScaledValue().intValue();
				spinner.setSelection(kEin);
				composite = tm.getAus2();
				spinner = ((Spinner) composite.getChildren()[0]);
				final int kAus = data.getItem("FahrzeugDichteAus").asScaledValue().intValue();
				spinner.setSelection(kAus);
				composite = tm.getRot2();
				spinner = ((Spinner) composite.getChildren()[0]);
				final int rot2 = data.getItem("FahrzeugDichteRotschaltzeit").asScaledValue()
						.intValue();
				spinner.setSelection(rot2);
				composite = tm.getFz2();
				spinner = ((Spinner) composite.getChildren()[0]);
				final int fza2 = data.getItem("FahrzeugDichteFahrzeuganzahl").asScaledValue()
						.intValue();
				spinner.setSelection(fza2);
			}
		}
		// ALINEA rows read UmlaufzeitEin, UmlaufzeitAus and Rotschaltzeit as unscaled integers and
		// only Fahrzeuganzahl as a scaled value. speichern writes them back with the same
		// accessors, so each field keeps its representation on a round trip.
		if (_data7 != null) {
			final TableModelZufluss3 models[] = (TableModelZufluss3[]) _tvZufluesse4
					.getInput();
			final Data.Array array = _data7.getItem("Programm").asArray();
			for (int i = 0; i < array.getLength(); i++) {
				final Data data = array.getItem(i);

				final TableModelZufluss3 tm = models[i];
				Composite composite = tm.getEin();
				Spinner spinner = ((Spinner) composite.getChildren()[0]);
				final int qBEin = data.getItem("UmlaufzeitEin").asUnscaledValue().intValue();
				spinner.setSelection(qBEin);
				composite = tm.getAus();
				spinner = ((Spinner) composite.getChildren()[0]);
				final int qBAus = data.getItem("UmlaufzeitAus").asUnscaledValue().intValue();
				spinner.setSelection(qBAus);
				composite = tm.getRot();
				spinner = ((Spinner) composite.getChildren()[0]);
				final int rot1 = data.getItem("Rotschaltzeit").asUnscaledValue().intValue();
				spinner.setSelection(rot1);
				composite = tm.getFz();
				spinner = ((Spinner) composite.getChildren()[0]);
				final int fza1 = data.getItem("Fahrzeuganzahl").asScaledValue().intValue();
				spinner.setSelection(fza1);
			}
		}
	}

	/**
	 * Diese Hilfsmethode uebertraegt die Inhalte der GUI-Elemente in die Daten. Dabei wird die
	 * Komplexitaet der Daten berücksichtigt. Die Methode setzt nicht die Modified-Flagge.
	 */
	public void speichern() {
		// Button 1 stores PrognoseFS and button 2 stores PrognoseFR. Every other state, including
		// no button selected, stores ALINEA, so the record always receives one of the three names.
		if (_data1 != null) {
			String s1 = null;
			if (getRadioButton1().getSelection()) {
				s1 = "PrognoseFS";
			} else if (getRadioButton2().getSelection()) {
				s1 = "PrognoseFR";
			} else {
				s1 = "ALINEA";
			}
			_data1.getItem("SteuerndesBerechnungsVerfahren").asTextValue()
					.setText(s1);
		}
		// This block mirrors the row mapping of updateData, so each spinner goes back to the
		// attribute it was read from. Changing the row order in createModel1 requires changing
		// both methods.
		if (_data2 != null) {
			final TableModelZufluss1 models[] = (TableModelZufluss1[]) getTvZufluesse1()
					.getInput();
			TableModelZufluss1 tm = models[0];
			Composite composite = tm.getEin();
			Spinner spinner = ((Spinner) composite.getChildren()[0]);
			_data2.getItem("VStauEin").asScaledValue().set(spinner.getSelection());
			composite = tm.getAus();
			spinner = ((Spinner) composite.getChildren()[0]);
			_data2.getItem("VStauAus").asScaledValue().set(spinner.getSelection());
			tm = models[1];
			composite = tm.getEin();
			spinner = ((Spinner) composite.getChildren()[0]);
			_data2.getItem("BStauEin").asScaledValue().set(spinner.getSelection());
			composite = tm.getAus();
			spinner = ((Spinner) composite.getChildren()[0]);
			_data2.getItem("BStauAus").asScaledValue().set(spinner.getSelection());
			tm = models[2];
			composite = tm.getEin();
			spinner = ((Spinner) composite.getChildren()[0]);
			_data2.getItem("VStauEinMQ2").asScaledValue().set(spinner.getSelection());
			tm = models[3];
			composite = tm.getEin();
			spinner = ((Spinner) composite.getChildren()[0]);
			_data2.getItem("BStauEinMQ2").asScaledValue().set(spinner.getSelection());
			tm = models[4];
			composite = tm.getEin();
			spinner = ((Spinner) composite.getChildren()[0]);
			// Minutes from the spinner become seconds again, so a spinner showing 15 is stored as
			// 900.
			_data2.getItem("TMinVStauEin").asTimeValue()
					.setSeconds(spinner.getSelection() * 60);
			tm = models[5];
			composite = tm.getEin();
			spinner = ((Spinner) composite.getChildren()[0]);
			_data2.getItem("TMinBStauEin").asTimeValue()
					.setSeconds(spinner.getSelection() * 60);
			tm = models[6];
			Combo c = (Combo) tm.getEin().getChildren()[0];
			// A read-only combo's text is the text of its selected item, here one of the two names
			// set in createModel1. updateData always selects an item when _data2 is present, so
			// the name written back is one of those two.
			_data2.getItem("BerechnungsVerfahrenVKenn").asTextValue()
					.setText(c.getText());
			tm = models[7];
			c = (Combo) tm.getEin().getChildren()[0];
			_data2.getItem("BerechnungsVerfahrenBKenn").asTextValue()
					.setText(c.getText());
		}
		// The three switching time rows are written to their three records in the same order
		// updateData reads them, each minute value multiplied by 60.
		if ((_data4 != null) && (_data6 != null) && (_data8 != null)) {
			final TableModelZufluss4 models[] = (TableModelZufluss4[]) getTvZufluesse5()
					.getInput();
			TableModelZufluss4 tm = models[0];
			Composite composite = tm.getEin();
			Spinner spinner = ((Spinner) composite.getChildren()[0]);
			_data4.getItem("Mindestschaltzeit").asTimeValue()
					.setSeconds(spinner.getSelection() * 60);
			composite = tm.getAus();
			spinner = ((Spinner) composite.getChildren()[0]);
			_data4.getItem("Ausschaltzeit").asTimeValue()
					.setSeconds(spinner.getSelection() * 60);
			tm = models[1];
			composite = tm.getEin();
			spinner = ((Spinner) composite.getChildren()[0]);
			_data6.getItem("Mindestschaltzeit").asTimeValue()
					.setSeconds(spinner.getSelection() * 60);
			composite = tm.getAus();
			spinner = ((Spinner) composite.getChildren()[0]);
			_data6.getItem("Ausschaltzeit").asTimeValue()
					.setSeconds(spinner.getSelection() * 60);
			tm = models[2];
			composite = tm.getEin();
			spinner = ((Spinner) composite.getChildren()[0]);
			_data8.getItem("Mindestschaltzeit").asTimeValue()
					.setSeconds(spinner.getSelection() * 60);
			composite = tm.getAus();
			spinner = ((Spinner) composite.getChildren()[0]);
			_data8.getItem("Ausschaltzeit").asTimeValue()
					.setSeconds(spinner.getSelection() * 60);
		}
		if (_data3 != null) {
			final TableModelZufluss2 models[] = (TableModelZufluss2[]) getTvZufluesse2()
					.getInput();
			final Data.Array array = _data3.getItem("Programm").asArray();
			// The Programm array is resized to the number of rows, 21, so that array.getItem(i)
			// exists for every row written below, whatever length the record had before.
			array.setLength(models.length);
			for (int i = 0; i < models.length; i++) {
				final TableModelZufluss2 tm = models[i];
				final Data data = array.getItem(i);
			
				// 1
				Composite composite = tm.getEin1();
				Spinner spinner = ((Spinner) composite.getChildren()[0]);
				// Columns 1 to 4 of the row go to the VerkehrsStärke fields, and columns 6 to 9 go
				// to the FahrzeugDichte fields below, matching updateData.
				data.getItem("VerkehrsStärkeEin").asScaledValue().set(spinner.getSelection());
				composite = tm.getAus1();
				spinner = ((Spinner) composite.getChildren()[0]);
				data.getItem("VerkehrsStärkeAus").asScaledValue().set(spinner.getSelection());
				composite = tm.getRot1();
				spinner = ((Spinner) composite.getChildren()[0]);
				data.getItem("VerkehrsStärkeRotschaltzeit").asScaledValue().set(spinner.getSelection());
				composite = tm.getFz1();
				spinner = ((Spinner) composite.getChildren()[0]);
				data.getItem("VerkehrsStärkeFahrzeuganzahl").asScaledValue().set(
						spinner.getSelection());

				// 2
				composite = tm.getEin2();
				spinner = ((Spinner) composite.getChildren()[0]);
				data.getItem("FahrzeugDichteEin").asScaledValue().set(spinner.getSelection());
				composite = tm.getAus2();
				spinner = ((Spinner) composite.getChildren()[0]);
				data.getItem("FahrzeugDichteAus").asScaledValue().set(spinner.getSelection());
				composite = tm.getRot2();
				spinner = ((Spinner) composite.getChildren()[0]);
				data.getItem("FahrzeugDichteRotschaltzeit").asScaledValue().set(spinner.getSelection());
				composite = tm.getFz2();
				spinner = ((Spinner) composite.getChildren()[0]);
				data.getItem("FahrzeugDichteFahrzeuganzahl").asScaledValue().set(
						spinner.getSelection());
			}
		}
		if (_data5 != null) {
			final TableModelZufluss2 models[] = (TableModelZufluss2[]) getTvZufluesse3()
					.getInput();
			final Data.Array array = _data5.getItem("Programm").asArray();
			// The FR table is written to _data5 in the same way as the FS table to _data3, with
			// the array first resized to the row count.
			array.setLength(models.length);
			for (int i = 0; i < models.length; i++) {
				final TableModelZufluss2 tm = models[i];
				final Data data = array.getItem(i);
			
				// 1
				Composite composite = tm.getEin1();
				Spinner spinner = ((Spinner) composite.getChildren()[0]);
				data.getItem("VerkehrsStärkeEin").asScaledValue().set(spinner.getSelection());
				composite = tm.getAus1();
				spinner = ((Spinner) composite.getChildren()[0]);
				data.getItem("VerkehrsStärkeAus").asScaledValue().set(spinner.getSelection());
				composite = tm.getRot1();
				spinner = ((Spinner) composite.getChildren()[0]);
				data.getItem("VerkehrsStärkeRotschaltzeit").asScaledValue().set(spinner.getSelection());
				composite = tm.getFz1();
				spinner = ((Spinner) composite.getChildren()[0]);
				data.getItem("VerkehrsStärkeFahrzeuganzahl").asScaledValue().set(
						spinner.getSelection());

				// 2
				composite = tm.getEin2();
				spinner = ((Spinner) composite.getChildren()[0]);
				data.getItem("FahrzeugDichteEin").asScaledValue().set(spinner.getSelection());
				composite = tm.getAus2();
				spinner = ((Spinner) composite.getChildren()[0]);
				data.getItem("FahrzeugDichteAus").asScaledValue().set(spinner.getSelection());
				composite = tm.getRot2();
				spinner = ((Spinner) composite.getChildren()[0]);
				data.getItem("FahrzeugDichteRotschaltzeit").asScaledValue().set(spinner.getSelection());
				composite = tm.getFz2();
				spinner = ((Spinner) composite.getChildren()[0]);
				data.getItem("FahrzeugDichteFahrzeuganzahl").asScaledValue().set(
						spinner.getSelection());
			}
		}
		if (_data7 != null) {
			final TableModelZufluss3 models[] = (TableModelZufluss3[]) getTvZufluesse4()
					.getInput();
			final Data.Array array = _data7.getItem("Programm").asArray();
			// The ALINEA Programm array is resized to the row count before the five fields of each
			// row are written back.
			array.setLength(models.length);
			for (int i = 0; i < models.length; i++) {
				final TableModelZufluss3 tm = models[i];
				final Data data = array.getItem(i);

				Composite composite = tm.getEin();
				Spinner spinner = ((Spinner) composite.getChildren()[0]);
				data.getItem("UmlaufzeitEin").asUnscaledValue().set(spinner.getSelection());
				composite = tm.getAus();
				spinner = ((Spinner) composite.getChildren()[0]);
				data.getItem("UmlaufzeitAus").asUnscaledValue().set(spinner.getSelection());
				composite = tm.getRot();
				spinner = ((Spinner) composite.getChildren()[0]);
				// eine Rotschaltzeit von 1 wird auf 2 angehoben
				if(spinner.getSelection()==1) spinner.setSelection(2);
				data.getItem("Rotschaltzeit").asUnscaledValue().set(spinner.getSelection());
				composite = tm.getFz();
				spinner = ((Spinner) composite.getChildren()[0]);
				data.getItem("Fahrzeuganzahl").asScaledValue().set(spinner.getSelection());
			}
		}
	}

	/**
	 * Diese Hilfsmethode liest die Max- und Min-Werte des übergebenen Parameters in die uebergebene
	 * Spinner ein und schreibt zusaetzlich Min- und Maxwert als Tooltip in den Spinner.
	 * 
	 * @param ald
	 *            die AttributeListDefinition des Parameters
	 * @param item
	 *            der Name des Parameters
	 * @param toolTipLabel
	 *            ein Label, in den ebenfalls der Tooltip geschrieben wird. Dies wird benoetigt, da
	 *            nicht jeder Composite selbst Tooltips anzeigt.
	 * @param spinner
	 */
	private void initializeSpinner(final AttributeListDefinition ald,
			final String item, final Label toolTipLabel, final Spinner spinner) {
		// The range must be set first, because setSpinnerTooltip reads the digits, bounds and
		// factor that setSpinnerMinMax has just left on the spinner.
		setSpinnerMinMax(ald, item, spinner);
		setSpinnerTooltip(spinner, toolTipLabel);
	}

	/**
	 * Diese Hilfsmethode liest die Max- und Min-Werte des übergebenen Parameters in die uebergebene
	 * Spinner ein.
	 * 
	 * @param ald
	 *            die AttributeListDefinition des Parameters
	 * @param item
	 *            der Name des Parameters
	 * @param spinner
	 */
	private void setSpinnerMinMax(final AttributeListDefinition ald,
			final String item, final Spinner spinner) {
		// The cast requires the named attribute to be an integer type. Its value range supplies
		// the bounds of the stored integers and the conversion factor between stored and displayed
		// values.
		final IntegerAttributeType iat1 = (IntegerAttributeType) ald
				.getAttribute(item).getAttributeType();
		final IntegerValueRange range1 = iat1.getRange();
		final double rangeFactor = range1.getConversionFactor();
		final long rangeMin = range1.getMinimum();
		final long rangeMax = range1.getMaximum();
		// The number of decimals follows from the factor: 0.1 gives -log10(0.1) = 1 digit, 0.01
		// gives 2, and 1 gives 0. With factor 0.1, a stored 235 shows as 23.5. intValue truncates,
		// so a factor such as 0.5 yields 0.30 and therefore 0 digits.
		final Double digits = -Math.log10(rangeFactor);
		spinner.setDigits(digits.intValue());
		// The factor is kept as the spinner's data so that setSpinnerTooltip can turn the integer
		// bounds into the numbers the user sees.
		spinner.setData(new Double(rangeFactor));
		final int iMin = (int) rangeMin;
		// Spinner bounds are int while the attribute range is long, so a larger maximum is clamped
		// to Integer.MAX_VALUE. The minimum is narrowed by a plain cast.
		int iMax = Integer.MAX_VALUE;
		if (rangeMax < iMax) {
			iMax = (int) rangeMax;
		}
		// SWT ignores a minimum above the current maximum, and a maximum below the current
		// minimum, so the minimum is set again once the new maximum is in place. Moving from
		// 0..100 to 200..300, the first setMinimum(200) is ignored, setMaximum(300) succeeds, and
		// the second setMinimum(200) takes effect.
		spinner.setMinimum(iMin);
		spinner.setMaximum(iMax);
		spinner.setMinimum(iMin);
	}

	/**
	 * Diese Hilfsmethode ermittelt anhand der gewaehlten Stellen nach dem Komma des uebergebenen
	 * Spinners die notwendige Stellenanzahl und Menge von Zehnerpotenzen, um den Min- und Max-Wert
	 * im Spinner richtig darzustellen. Das Resultat wird als Tooltip im Spinner und im uebergebenen
	 * Label dargestellt. Die Durchfuehrung der Berechnung ist notwendig, da die Spinner nur
	 * Integerwerte verarbeiten und darzustellen koennen.
	 * 
	 * @param spinner
	 * @param toolTipLabel
	 */
	private void setSpinnerTooltip(final Spinner spinner, final Label toolTipLabel) {
		// The digits decide both the scaling fallback and the number of decimals printed in the
		// tooltip.
		final int digits = spinner.getDigits();
		Double rangeFactor = (Double) spinner.getData();
		// Spinners built without setSpinnerMinMax carry no factor, so one is derived from the
		// digits: 0 digits give 1, and 2 digits give 0.01. It is stored on the spinner so later
		// calls reuse it.
		if (rangeFactor == null) {
			rangeFactor = 1 / Math.pow(10, digits);
			spinner.setData(rangeFactor);
		}
		// The integer bounds are converted to displayed numbers. A minimum of 0 and a maximum of
		// 2400 with factor 0.1 become 0 and 240.
		final double minSpin = spinner.getMinimum() * rangeFactor.doubleValue();
		final double maxSpin = spinner.getMaximum() * rangeFactor.doubleValue();
		// Uses the default locale's number format with exactly as many decimals as the spinner
		// shows and with grouping on. With factor 1 and bounds 0 to 10000, the text reads 0 bis
		// 10,000 in an English locale or 0 bis 10.000 in a German one, and half-up rounding trims
		// extra decimals.
		final NumberFormat f1 = NumberFormat.getInstance();
		f1.setRoundingMode(RoundingMode.HALF_UP);
		f1.setMaximumFractionDigits(digits);
		f1.setMinimumFractionDigits(digits);
		f1.setGroupingUsed(true);
		final String tt = "Wertebereich: " + f1.format(minSpin) + " bis " + f1.format(maxSpin);
		spinner.setToolTipText(tt);
		// The label copy is optional, and every call in this class passes null, so the text
		// appears only on the spinner.
		if (toolTipLabel != null) {
			toolTipLabel.setToolTipText(tt);
		}
	}

	/**
	 * Diese Hilfsmethode erzeugt einer Gruppe an den Radiobuttons
	 */
	private void createGroupRadio(final Composite parent) {
		// gridData2 lets the radio group fill the width at its preferred height. gridData211 only
		// left-aligns the last caption label.
		final GridData gridData2 = new GridData();
		gridData2.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gridData2.grabExcessHorizontalSpace = false;
		gridData2.grabExcessVerticalSpace = false;
		gridData2.heightHint = SWT.DEFAULT;
		gridData2.widthHint = SWT.DEFAULT;
		gridData2.horizontalIndent = 0;
		gridData2.verticalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		final GridData gridData211 = new GridData();
		gridData211.horizontalAlignment = org.eclipse.swt.layout.GridData.BEGINNING;
		gridData211.verticalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		// Each row has three columns: radio button, caption label, and an empty label filling the
		// third cell, so the next button starts a new row. The ALINEA row ends after its caption.
		final GridLayout gridLayout1 = new GridLayout();
		gridLayout1.numColumns = 3;
		gridLayout1.marginWidth = 5;
		gridLayout1.verticalSpacing = 5;
		gridLayout1.makeColumnsEqualWidth = false;
		gridLayout1.horizontalSpacing = 5;
		gridLayout1.marginHeight = 5;
		group0 = new Group(parent, SWT.NONE);
		group0.setText("Berechnungsverfahren");
		group0.setLayoutData(gridData2);
		group0.setLayout(gridLayout1);
		// The captions are separate labels rather than button text. Button 1 starts selected so
		// one method is always shown, until updateData applies the stored one.
		radioButton1 = new Button(group0, SWT.RADIO);
		radioButton1.setSelection(true);
		label111121 = new Label(group0, SWT.NONE);
		label111121.setText("Prognose FS");
		new Label(group0, SWT.NONE);
		radioButton2 = new Button(group0, SWT.RADIO);
		label1111211 = new Label(group0, SWT.NONE);
		label1111211.setText("Prognose FR");
		new Label(group0, SWT.NONE);
		radioButton3 = new Button(group0, SWT.RADIO);
		label11113 = new Label(group0, SWT.NONE);
		label11113.setText("ALINEA");
		label11113.setLayoutData(gridData211);
	}

	/**
	 * Diese Hilfsmethode erzeugt eine Tabelle Fuer Zufluesse1
	 */
	private void erzeugeTabelle1() {
		final FillLayout fillLayout1 = new FillLayout();
		fillLayout1.type = org.eclipse.swt.SWT.HORIZONTAL;
		
		// composite1 becomes the viewer's parent inside group11. Because group11 and composite1
		// both use a FillLayout, the table takes the group's whole area.
		composite1 = new Composite(group11, SWT.NONE);
		composite1.setLayout(fillLayout1);
		// The table scrolls in both directions and hides its selection when it loses focus. The
		// content provider is set before the columns and before any input, so setInput in
		// initialize reaches it.
		_tvZufluesse1 = new TableViewer(composite1, SWT.H_SCROLL | SWT.V_SCROLL | SWT.HIDE_SELECTION);
		_tvZufluesse1.setContentProvider(new TableContentProvider1());
		final TableViewerColumn column1 = new TableViewerColumn(_tvZufluesse1, SWT.NONE);
		column1.getColumn().setWidth(150);
		column1.getColumn().setText("Attribut");
		// Each cell's content is a composite from the row model, laid over the cell by a
		// TableEditor. The label provider draws no text of its own, so the column shows only what
		// the composite holds.
		column1.setLabelProvider(new CellLabelProvider() {
			@Override
			public void update(final ViewerCell cell) {
				final TableItem item = (TableItem) cell.getItem();
				// An editor kept on the item under the EDITOR key is disposed before a new one is
				// attached, so a cell is not covered by two editors at once.
				if (item.getData("EDITOR") != null) {
					final TableEditor editor = (TableEditor) item.getData("EDITOR");
					editor.dispose();
				}
				final TableEditor editor = new TableEditor(item.getParent());
				final TableModelZufluss1 models[] = (TableModelZufluss1[])_tvZufluesse1.getInput();
				// The model is chosen by the table's item count minus one, that is, the last row,
				// and not by the element the cell belongs to.
				final int cnt = item.getParent().getItemCount() -1;
				final TableModelZufluss1 model = models[cnt]; 
				Composite comp = model.getBezeichnung();
				// grabHorizontal stretches the composite to the full column width, and setEditor
				// places it in column 0 of this item. The composite was created once in
				// createModel1, so this only positions an existing control.
				editor.grabHorizontal = true;
				editor.setEditor (comp, item, 0);
			}
		});
		// Column 1 shows the model's Ein composite: a spinner in rows 0 to 5 and a combo in rows 6
		// and 7.
		final TableViewerColumn column2 = new TableViewerColumn(_tvZufluesse1, SWT.NONE);
		column2.getColumn().setWidth(150);
		column2.getColumn().setText("Ein");
		column2.setLabelProvider(new CellLabelProvider() {
			@Override
			public void update(final ViewerCell cell) {
				final TableItem item = (TableItem) cell.getItem();
				if (item.getData("EDITOR") != null) {
					final TableEditor editor = (TableEditor) item.getData("EDITOR");
					editor.dispose();
				}
				final TableEditor editor = new TableEditor(item.getParent());
				final TableModelZufluss1 models[] = (TableModelZufluss1[])_tvZufluesse1.getInput();
				final int cnt = item.getParent().getItemCount() -1;
				final TableModelZufluss1 model = models[cnt]; 
				Composite comp = model.getEin();
				editor.grabHorizontal = true;
				editor.setEditor (comp, item, 1);
			}
		});
		// Column 2 shows the Aus composite, which holds a spinner only in rows 0 and 1 and is
		// empty in rows 2 to 7.
		final TableViewerColumn column3 = new TableViewerColumn(_tvZufluesse1, SWT.NONE);
		column3.getColumn().setWidth(60);
		column3.getColumn().setText("Aus");
		column3.setLabelProvider(new CellLabelProvider() {
			@Override
			public void update(final ViewerCell cell) {
				final TableItem item = (TableItem) cell.getItem();
				if (item.getData("EDITOR") != null) {
					final TableEditor editor = (TableEditor) item.getData("EDITOR");
					editor.dispose();
				}
				final TableEditor editor = new TableEditor(item.getParent());
				final TableModelZufluss1 models[] = (TableModelZufluss1[])_tvZufluesse1.getInput();
				final int cnt = item.getParent().getItemCount() -1;
				final TableModelZufluss1 model = models[cnt]; 
				Composite comp = model.getAus();
				editor.grabHorizontal = true;
				editor.setEditor (comp, item, 2);
			}
		});
		// Column 3 shows the Einheit composite, which holds the unit labels km/h, % or min and is
		// empty in the two combo rows.
		final TableViewerColumn column4 = new TableViewerColumn(_tvZufluesse1, SWT.NONE);
		column4.getColumn().setWidth(50);
		column4.getColumn().setText("Einheit");
		column4.setLabelProvider(new CellLabelProvider() {
			@Override
			public void update(final ViewerCell cell) {
				final TableItem item = (TableItem) cell.getItem();
				if (item.getData("EDITOR") != null) {
					final TableEditor editor = (TableEditor) item.getData("EDITOR");
					editor.dispose();
				}
				final TableEditor editor = new TableEditor(item.getParent());
				final TableModelZufluss1 models[] = (TableModelZufluss1[])_tvZufluesse1.getInput();
				final int cnt = item.getParent().getItemCount() -1;
				final TableModelZufluss1 model = models[cnt]; 
				Composite comp = model.getEinheit();
				editor.grabHorizontal = true;
				editor.setEditor (comp, item, 3);
			}
		});
		// Every row is measured at 30 pixels high regardless of the item being measured. The
		// composites laid over the rows take that row height.
		_tvZufluesse1.getTable().addListener(SWT.MeasureItem, new Listener() {
			@Override
			public void handleEvent(final Event event) {
				event.height = 30;
			}
		});
		_tvZufluesse1.getTable().setLinesVisible(true);
		_tvZufluesse1.getTable().setHeaderVisible(true);
	}

	/**
	 * Diese Hilfsmethode erzeugt eine Tabelle Fuer Zufluesse2
	 */
	private void erzeugeTabelle2() {
		final FillLayout fillLayout1 = new FillLayout();
		fillLayout1.type = org.eclipse.swt.SWT.HORIZONTAL;
		final FillLayout fillLayout = new FillLayout();
		fillLayout.type = org.eclipse.swt.SWT.HORIZONTAL;
		composite2 = new Composite(group2, SWT.NONE);
		composite2.setLayout(fillLayout1);
		// The table has ten columns: program number, four VerkehrsStärke values, program number
		// again, and four FahrzeugDichte values. The column index passed to setEditor in each
		// provider fixes where each composite appears, so adding a column shifts every later
		// index.
		_tvZufluesse2 = new TableViewer(composite2, SWT.H_SCROLL | SWT.V_SCROLL | SWT.HIDE_SELECTION);
		_tvZufluesse2.setContentProvider(new TableContentProvider2());
		final TableViewerColumn column1 = new TableViewerColumn(_tvZufluesse2, SWT.NONE);
		column1.getColumn().setWidth(35);
		column1.getColumn().setText("Prg.");
		// Column 0 shows getBezeichnung1, the composite with the program number label built in
		// createModel2.
		column1.setLabelProvider(new CellLabelProvider() {
			@Override
			public void update(final ViewerCell cell) {
				final TableItem item = (TableItem) cell.getItem();
				if (item.getData("EDITOR") != null) {
					final TableEditor editor = (TableEditor) item.getData("EDITOR");
					editor.dispose();
				}
				final TableEditor editor = new TableEditor(item.getParent());
				final TableModelZufluss2 models[] = (TableModelZufluss2[])_tvZufluesse2.getInput();
				final int cnt = item.getParent().getItemCount() -1;
				final TableModelZufluss2 model = models[cnt]; 
				Composite comp = model.getBezeichnung1();
				Label label = (Label) comp.getChildren()[0];
				editor.grabHorizontal = true;
				editor.setEditor (comp, item, 0);
			}
		});
		final TableViewerColumn column2 = new TableViewerColumn(_tvZufluesse2, SWT.NONE);
		column2.getColumn().setWidth(75);
		column2.getColumn().setText("QBEin");
		// Columns 1 to 4 show the Ein1, Aus1, Rot1 and Fz1 spinners, which updateData fills from
		// the VerkehrsStärke fields. A selection listener is attached on each update of the cell.
		column2.setLabelProvider(new CellLabelProvider() {
			@Override
			public void update(final ViewerCell cell) {
				final TableItem item = (TableItem) cell.getItem();
				if (item.getData("EDITOR") != null) {
					final TableEditor editor = (TableEditor) item.getData("EDITOR");
					editor.dispose();
				}
				final TableEditor editor = new TableEditor(item.getParent());
				final TableModelZufluss2 models[] = (TableModelZufluss2[])_tvZufluesse2.getInput();
				final int cnt = item.getParent().getItemCount() -1;
				final TableModelZufluss2 model = models[cnt]; 
				Composite comp = model.getEin1();
				final Spinner rad = (Spinner) comp.getChildren()[0];
				rad.addSelectionListener(new SelectionAdapter(){
				@Override
				public void widgetSelected(SelectionEvent e)
				{
				}});
				editor.grabHorizontal = true;
				editor.setEditor (comp, item, 1);
			}
		});
		final TableViewerColumn column3 = new TableViewerColumn(_tvZufluesse2, SWT.NONE);
		column3.getColumn().setWidth(75);
		column3.getColumn().setText("QBAus");
		column3.setLabelProvider(new CellLabelProvider() {
			@Override
			public void update(final ViewerCell cell) {
				final TableItem item = (TableItem) cell.getItem();
				if (item.getData("EDITOR") != null) {
					final TableEditor editor = (TableEditor) item.getData("EDITOR");
					editor.dispose();
				}
				final TableEditor editor = new TableEditor(item.getParent());
				final TableModelZufluss2 models[] = (TableModelZufluss2[])_tvZufluesse2.getInput();
				final int cnt = item.getParent().getItemCount() -1;
				final TableModelZufluss2 model = models[cnt]; 
				Composite comp = model.getAus1();
				final Spinner rad = (Spinner) comp.getChildren()[0];
				rad.addSelectionListener(new SelectionAdapter(){
				@Override
				public void widgetSelected(SelectionEvent e)
				{
				}});
				editor.grabHorizontal = true;
				editor.setEditor (comp, item, 2);
			}
		});
		final TableViewerColumn column4 = new TableViewerColumn(_tvZufluesse2, SWT.NONE);
		column4.getColumn().setWidth(70);
		column4.getColumn().setText("Rotschaltz.");
		column4.setLabelProvider(new CellLabelProvider() {
			@Override
			public void update(final ViewerCell cell) {
				final TableItem item = (TableItem) cell.getItem();
				if (item.getData("EDITOR") != null) {
					final TableEditor editor = (TableEditor) item.getData("EDITOR");
					editor.dispose();
				}
				final TableEditor editor = new TableEditor(item.getParent());
				final TableModelZufluss2 models[] = (TableModelZufluss2[])_tvZufluesse2.getInput();
				final int cnt = item.getParent().getItemCount() -1;
				final TableModelZufluss2 model = models[cnt]; 
				Composite comp = model.getRot1();
				final Spinner rad = (Spinner) comp.getChildren()[0];
				rad.addSelectionListener(new SelectionAdapter(){
				@Override
				public void widgetSelected(SelectionEvent e)
				{
				}});
				editor.grabHorizontal = true;
				editor.setEditor (comp, item, 3);
			}
		});
		final TableViewerColumn column5 = new TableViewerColumn(_tvZufluesse2, SWT.NONE);
		column5.getColumn().setWidth(70);
		column5.getColumn().setText("Fahrz.anz.");
		column5.setLabelProvider(new CellLabelProvider() {
			@Override
			public void update(final ViewerCell cell) {
				final TableItem item = (TableItem) cell.getItem();
				if (item.getData("EDITOR") != null) {
					final TableEditor editor = (TableEditor) item.getData("EDITOR");
					editor.dispose();
				}
				final TableEditor editor = new TableEditor(item.getParent());
				final TableModelZufluss2 models[] = (TableModelZufluss2[])_tvZufluesse2.getInput();
				final int cnt = item.getParent().getItemCount() -1;
				final TableModelZufluss2 model = models[cnt]; 
				Composite comp = model.getFz1();
				final Spinner rad = (Spinner) comp.getChildren()[0];
				rad.addSelectionListener(new SelectionAdapter(){
				@Override
				public void widgetSelected(SelectionEvent e)
				{
				}});
				editor.grabHorizontal = true;
				editor.setEditor (comp, item, 4);
			}
		});
		final TableViewerColumn column6 = new TableViewerColumn(_tvZufluesse2, SWT.NONE);
		column6.getColumn().setWidth(35);
		column6.getColumn().setText("Prg.");
		// Column 5 repeats the program number through getBezeichnung2, so the FahrzeugDichte half
		// of a wide row still shows which program it belongs to.
		column6.setLabelProvider(new CellLabelProvider() {
			@Override
			public void update(final ViewerCell cell) {
				final TableItem item = (TableItem) cell.getItem();
				if (item.getData("EDITOR") != null) {
					final TableEditor editor = (TableEditor) item.getData("EDITOR");
					editor.dispose();
				}
				final TableEditor editor = new TableEditor(item.getParent());
				final TableModelZufluss2 models[] = (TableModelZufluss2[])_tvZufluesse2.getInput();
				final int cnt = item.getParent().getItemCount() -1;
				final TableModelZufluss2 model = models[cnt]; 
				Composite comp = model.getBezeichnung2();
				Label label = (Label) comp.getChildren()[0];
				editor.grabHorizontal = true;
				editor.setEditor (comp, item, 5);
			}
		});
		final TableViewerColumn column7 = new TableViewerColumn(_tvZufluesse2, SWT.NONE);
		column7.getColumn().setWidth(70);
		column7.getColumn().setText("KEin");
		// Columns 6 to 9 show the Ein2, Aus2, Rot2 and Fz2 spinners, which updateData fills from
		// the FahrzeugDichte fields.
		column7.setLabelProvider(new CellLabelProvider() {
			@Override
			public void update(final ViewerCell cell) {
				final TableItem item = (TableItem) cell.getItem();
				if (item.getData("EDITOR") != null) {
					final TableEditor editor = (TableEditor) item.getData("EDITOR");
					editor.dispose();
				}
				final TableEditor editor = new TableEditor(item.getParent());
				final TableModelZufluss2 models[] = (TableModelZufluss2[])_tvZufluesse2.getInput();
				final int cnt = item.getParent().getItemCount() -1;
				final TableModelZufluss2 model = models[cnt]; 
				Composite comp = model.getEin2();
				final Spinner rad = (Spinner) comp.getChildren()[0];
				rad.addSelectionListener(new SelectionAdapter(){
				@Override
				public void widgetSelected(SelectionEvent e)
				{
				}});
				editor.grabHorizontal = true;
				editor.setEditor (comp, item, 6);
			}
		});
		final TableViewerColumn column8 = new TableViewerColumn(_tvZufluesse2, SWT.NONE);
		column8.getColumn().setWidth(70);
		column8.getColumn().setText("KAus");
		column8.setLabelProvider(new CellLabelProvider() {
			@Override
			public void update(final ViewerCell cell) {
				final TableItem item = (TableItem) cell.getItem();
				if (item.getData("EDITOR") != null) {
					final TableEditor editor = (TableEditor) item.getData("EDITOR");
					editor.dispose();
				}
				final TableEditor editor = new TableEditor(item.getParent());
				final TableModelZufluss2 models[] = (TableModelZufluss2[])_tvZufluesse2.getInput();
				final int cnt = item.getParent().getItemCount() -1;
				final TableModelZufluss2 model = models[cnt]; 
				Composite comp = model.getAus2();
				final Spinner rad = (Spinner) comp.getChildren()[0];
				rad.addSelectionListener(new SelectionAdapter(){
				@Override
				public void widgetSelected(SelectionEvent e)
				{
				}});
				editor.grabHorizontal = true;
				editor.setEditor (comp, item, 7);
			}
		});
		final TableViewerColumn column9 = new TableViewerColumn(_tvZufluesse2, SWT.NONE);
		column9.getColumn().setWidth(70);
		column9.getColumn().setText("Rotschaltz.");
		column9.setLabelProvider(new CellLabelProvider() {
			@Override
			public void update(final ViewerCell cell) {
				final TableItem item = (TableItem) cell.getItem();
				if (item.getData("EDITOR") != null) {
					final TableEditor editor = (TableEditor) item.getData("EDITOR");
					editor.dispose();
				}
				final TableEditor editor = new TableEditor(item.getParent());
				final TableModelZufluss2 models[] = (TableModelZufluss2[])_tvZufluesse2.getInput();
				final int cnt = item.getParent().getItemCount() -1;
				final TableModelZufluss2 model = models[cnt]; 
				Composite comp = model.getRot2();
				final Spinner rad = (Spinner) comp.getChildren()[0];
				rad.addSelectionListener(new SelectionAdapter(){
				@Override
				public void widgetSelected(SelectionEvent e)
				{
				}});
				editor.grabHorizontal = true;
				editor.setEditor (comp, item, 8);
			}
		});
		final TableViewerColumn column10 = new TableViewerColumn(_tvZufluesse2, SWT.NONE);
		column10.getColumn().setWidth(70);
		column10.getColumn().setText("Fahrz.anz.");
		column10.setLabelProvider(new CellLabelProvider() {
			@Override
			public void update(final ViewerCell cell) {
				final TableItem item = (TableItem) cell.getItem();
				if (item.getData("EDITOR") != null) {
					final TableEditor editor = (TableEditor) item.getData("EDITOR");
					editor.dispose();
				}
				final TableEditor editor = new TableEditor(item.getParent());
				final TableModelZufluss2 models[] = (TableModelZufluss2[])_tvZufluesse2.getInput();
				final int cnt = item.getParent().getItemCount() -1;
				final TableModelZufluss2 model = models[cnt]; 
				Composite comp = model.getFz2();
				final Spinner rad = (Spinner) comp.getChildren()[0];
				rad.addSelectionListener(new SelectionAdapter(){
				@Override
				public void widgetSelected(SelectionEvent e)
				{
				}});
				editor.grabHorizontal = true;
				editor.setEditor (comp, item, 9);
			}
		});
		// As in the other tables, rows are fixed at 30 pixels so that the spinners laid over them
		// get a uniform height.
		_tvZufluesse2.getTable().addListener(SWT.MeasureItem, new Listener() {
			@Override
			public void handleEvent(final Event event) {
				event.height = 30;
			}
		});
		_tvZufluesse2.getTable().setLinesVisible(true);
		_tvZufluesse2.getTable().setHeaderVisible(true);
	}

	/**
	 * Diese Hilfsmethode erzeugt eine Tabelle Fuer Zufluesse3
	 */
	private void erzeugeTabelle3() {
		final FillLayout fillLayout1 = new FillLayout();
		fillLayout1.type = org.eclipse.swt.SWT.HORIZONTAL;
		final FillLayout fillLayout = new FillLayout();
		fillLayout.type = org.eclipse.swt.SWT.HORIZONTAL;
		composite21 = new Composite(group3, SWT.NONE);
		composite21.setLayout(fillLayout1);
		// Uses the same ten-column layout as the FS table, but over the FR program models from
		// _data5. It uses TableContentProvider2, like the FS table.
		_tvZufluesse3 = new TableViewer(composite21, SWT.H_SCROLL | SWT.V_SCROLL | SWT.HIDE_SELECTION);
		_tvZufluesse3.setContentProvider(new TableContentProvider2());
		final TableViewerColumn column1 = new TableViewerColumn(_tvZufluesse3, SWT.NONE);
		column1.getColumn().setWidth(35);
		column1.getColumn().setText("Prg.");
		column1.setLabelProvider(new CellLabelProvider() {
			@Override
			public void update(final ViewerCell cell) {
				final TableItem item = (TableItem) cell.getItem();
				if (item.getData("EDITOR") != null) {
					final TableEditor editor = (TableEditor) item.getData("EDITOR");
					editor.dispose();
				}
				final TableEditor editor = new TableEditor(item.getParent());
				final TableModelZufluss2 models[] = (TableModelZufluss2[])_tvZufluesse3.getInput();
				final int cnt = item.getParent().getItemCount() -1;
				final TableModelZufluss2 model = models[cnt]; 
				Composite comp = model.getBezeichnung1();
				Label label = (Label) comp.getChildren()[0];
				editor.grabHorizontal = true;
				editor.setEditor (comp, item, 0);
			}
		});
		final TableViewerColumn column2 = new TableViewerColumn(_tvZufluesse3, SWT.NONE);
		column2.getColumn().setWidth(75);
		column2.getColumn().setText("QBEin");
		column2.setLabelProvider(new CellLabelProvider() {
			@Override
			public void update(final ViewerCell cell) {
				final TableItem item = (TableItem) cell.getItem();
				if (item.getData("EDITOR") != null) {
					final TableEditor editor = (TableEditor) item.getData("EDITOR");
					editor.dispose();
				}
				final TableEditor editor = new TableEditor(item.getParent());
				final TableModelZufluss2 models[] = (TableModelZufluss2[])_tvZufluesse3.getInput();
				final int cnt = item.getParent().getItemCount() -1;
				final TableModelZufluss2 model = models[cnt]; 
				Composite comp = model.getEin1();
				final Spinner rad = (Spinner) comp.getChildren()[0];
				rad.addSelectionListener(new SelectionAdapter(){
				@Override
				public void widgetSelected(SelectionEvent e)
				{
				}});
				editor.grabHorizontal = true;
				editor.setEditor (comp, item, 1);
			}
		});
		final TableViewerColumn column3 = new TableViewerColumn(_tvZufluesse3, SWT.NONE);
		column3.getColumn().setWidth(75);
		column3.getColumn().setText("QBAus");
		column3.setLabelProvider(new CellLabelProvider() {
			@Override
			public void update(final ViewerCell cell) {
				final TableItem item = (TableItem) cell.getItem();
				if (item.getData("EDITOR") != null) {
					final TableEditor editor = (TableEditor) item.getData("EDITOR");
					editor.dispose();
				}
				final TableEditor editor = new TableEditor(item.getParent());
				final TableModelZufluss2 models[] = (TableModelZufluss2[])_tvZufluesse3.getInput();
				final int cnt = item.getParent().getItemCount() -1;
				final TableModelZufluss2 model = models[cnt]; 
				Composite comp = model.getAus1();
				final Spinner rad = (Spinner) comp.getChildren()[0];
				rad.addSelectionListener(new SelectionAdapter(){
				@Override
				public void widgetSelected(SelectionEvent e)
				{
				}});
				editor.grabHorizontal = true;
				editor.setEditor (comp, item, 2);
			}
		});
		final TableViewerColumn column4 = new TableViewerColumn(_tvZufluesse3, SWT.NONE);
		column4.getColumn().setWidth(70);
		column4.getColumn().setText("Rotschaltz.");
		column4.setLabelProvider(new CellLabelProvider() {
			@Override
			public void update(final ViewerCell cell) {
				final TableItem item = (TableItem) cell.getItem();
				if (item.getData("EDITOR") != null) {
					final TableEditor editor = (TableEditor) item.getData("EDITOR");
					editor.dispose();
				}
				final TableEditor editor = new TableEditor(item.getParent());
				final TableModelZufluss2 models[] = (TableModelZufluss2[])_tvZufluesse3.getInput();
				final int cnt = item.getParent().getItemCount() -1;
				final TableModelZufluss2 model = models[cnt]; 
				Composite comp = model.getRot1();
				final Spinner rad = (Spinner) comp.getChildren()[0];
				rad.addSelectionListener(new SelectionAdapter(){
				@Override
				public void widgetSelected(SelectionEvent e)
				{
				}});
				editor.grabHorizontal = true;
				editor.setEditor (comp, item, 3);
			}
		});
		final TableViewerColumn column5 = new TableViewerColumn(_tvZufluesse3, SWT.NONE);
		column5.getColumn().setWidth(70);
		column5.getColumn().setText("Fahrz.anz.");
		column5.setLabelProvider(new CellLabelProvider() {
			@Override
			public void update(final ViewerCell cell) {
				final TableItem item = (TableItem) cell.getItem();
				if (item.getData("EDITOR") != null) {
					final TableEditor editor = (TableEditor) item.getData("EDITOR");
					editor.dispose();
				}
				final TableEditor editor = new TableEditor(item.getParent());
				final TableModelZufluss2 models[] = (TableModelZufluss2[])_tvZufluesse3.getInput();
				final int cnt = item.getParent().getItemCount() -1;
				final TableModelZufluss2 model = models[cnt]; 
				Composite comp = model.getFz1();
				final Spinner rad = (Spinner) comp.getChildren()[0];
				rad.addSelectionListener(new SelectionAdapter(){
				@Override
				public void widgetSelected(SelectionEvent e)
				{
				}});
				editor.grabHorizontal = true;
				editor.setEditor (comp, item, 4);
			}
		});
		final TableViewerColumn column6 = new TableViewerColumn(_tvZufluesse3, SWT.NONE);
		column6.getColumn().setWidth(35);
		column6.getColumn().setText("Prg.");
		column6.setLabelProvider(new CellLabelProvider() {
			@Override
			public void update(final ViewerCell cell) {
				final TableItem item = (TableItem) cell.getItem();
				if (item.getData("EDITOR") != null) {
					final TableEditor editor = (TableEditor) item.getData("EDITOR");
					editor.dispose();
				}
				final TableEditor editor = new TableEditor(item.getParent());
				final TableModelZufluss2 models[] = (TableModelZufluss2[])_tvZufluesse3.getInput();
				final int cnt = item.getParent().getItemCount() -1;
				final TableModelZufluss2 model = models[cnt]; 
				Composite comp = model.getBezeichnung2();
				Label label = (Label) comp.getChildren()[0];
				editor.grabHorizontal = true;
				editor.setEditor (comp, item, 5);
			}
		});
		final TableViewerColumn column7 = new TableViewerColumn(_tvZufluesse3, SWT.NONE);
		column7.getColumn().setWidth(70);
		column7.getColumn().setText("KEin");
		column7.setLabelProvider(new CellLabelProvider() {
			@Override
			public void update(final ViewerCell cell) {
				final TableItem item = (TableItem) cell.getItem();
				if (item.getData("EDITOR") != null) {
					final TableEditor editor = (TableEditor) item.getData("EDITOR");
					editor.dispose();
				}
				final TableEditor editor = new TableEditor(item.getParent());
				final TableModelZufluss2 models[] = (TableModelZufluss2[])_tvZufluesse3.getInput();
				final int cnt = item.getParent().getItemCount() -1;
				final TableModelZufluss2 model = models[cnt]; 
				Composite comp = model.getEin2();
				final Spinner rad = (Spinner) comp.getChildren()[0];
				rad.addSelectionListener(new SelectionAdapter(){
				@Override
				public void widgetSelected(SelectionEvent e)
				{
				}});
				editor.grabHorizontal = true;
				editor.setEditor (comp, item, 6);
			}
		});
		final TableViewerColumn column8 = new TableViewerColumn(_tvZufluesse3, SWT.NONE);
		column8.getColumn().setWidth(70);
		column8.getColumn().setText("KAus");
		column8.setLabelProvider(new CellLabelProvider() {
			@Override
			public void update(final ViewerCell cell) {
				final TableItem item = (TableItem) cell.getItem();
				if (item.getData("EDITOR") != null) {
					final TableEditor editor = (TableEditor) item.getData("EDITOR");
					editor.dispose();
				}
				final TableEditor editor = new TableEditor(item.getParent());
				final TableModelZufluss2 models[] = (TableModelZufluss2[])_tvZufluesse3.getInput();
				final int cnt = item.getParent().getItemCount() -1;
				final TableModelZufluss2 model = models[cnt]; 
				Composite comp = model.getAus2();
				final Spinner rad = (Spinner) comp.getChildren()[0];
				rad.addSelectionListener(new SelectionAdapter(){
				@Override
				public void widgetSelected(SelectionEvent e)
				{
				}});
				editor.grabHorizontal = true;
				editor.setEditor (comp, item, 7);
			}
		});
		final TableViewerColumn column9 = new TableViewerColumn(_tvZufluesse3, SWT.NONE);
		column9.getColumn().setWidth(70);
		column9.getColumn().setText("Rotschaltz.");
		column9.setLabelProvider(new CellLabelProvider() {
			@Override
			public void update(final ViewerCell cell) {
				final TableItem item = (TableItem) cell.getItem();
				if (item.getData("EDITOR") != null) {
					final TableEditor editor = (TableEditor) item.getData("EDITOR");
					editor.dispose();
				}
				final TableEditor editor = new TableEditor(item.getParent());
				final TableModelZufluss2 models[] = (TableModelZufluss2[])_tvZufluesse3.getInput();
				final int cnt = item.getParent().getItemCount() -1;
				final TableModelZufluss2 model = models[cnt]; 
				Composite comp = model.getRot2();
				final Spinner rad = (Spinner) comp.getChildren()[0];
				rad.addSelectionListener(new SelectionAdapter(){
				@Override
				public void widgetSelected(SelectionEvent e)
				{
				}});
				editor.grabHorizontal = true;
				editor.setEditor (comp, item, 8);
			}
		});
		final TableViewerColumn column10 = new TableViewerColumn(_tvZufluesse3, SWT.NONE);
		column10.getColumn().setWidth(70);
		column10.getColumn().setText("Fahrz.anz.");
		column10.setLabelProvider(new CellLabelProvider() {
			@Override
			public void update(final ViewerCell cell) {
				final TableItem item = (TableItem) cell.getItem();
				if (item.getData("EDITOR") != null) {
					final TableEditor editor = (TableEditor) item.getData("EDITOR");
					editor.dispose();
				}
				final TableEditor editor = new TableEditor(item.getParent());
				final TableModelZufluss2 models[] = (TableModelZufluss2[])_tvZufluesse3.getInput();
				final int cnt = item.getParent().getItemCount() -1;
				final TableModelZufluss2 model = models[cnt]; 
				Composite comp = model.getFz2();
				final Spinner rad = (Spinner) comp.getChildren()[0];
				rad.addSelectionListener(new SelectionAdapter(){
				@Override
				public void widgetSelected(SelectionEvent e)
				{
				}});
				editor.grabHorizontal = true;
				editor.setEditor (comp, item, 9);
			}
		});
		_tvZufluesse3.getTable().addListener(SWT.MeasureItem, new Listener() {
			@Override
			public void handleEvent(final Event event) {
				event.height = 30;
			}
		});
		_tvZufluesse3.getTable().setLinesVisible(true);
		_tvZufluesse3.getTable().setHeaderVisible(true);
	}

	/**
	 * Diese Hilfsmethode erzeugt eine Tabelle Fuer Zufluesse4
	 */
	private void erzeugeTabelle4() {
		final FillLayout fillLayout1 = new FillLayout();
		fillLayout1.type = org.eclipse.swt.SWT.HORIZONTAL;
		final FillLayout fillLayout = new FillLayout();
		fillLayout.type = org.eclipse.swt.SWT.HORIZONTAL;
		composite4 = new Composite(group4, SWT.NONE);
		composite4.setLayout(fillLayout1);
		// Five columns for the ALINEA programs: program number, Umlaufzeit Ein and Aus,
		// Rotschaltzeit and Fahrzeuganzahl. The models come from createModel3.
		_tvZufluesse4 = new TableViewer(composite4, SWT.H_SCROLL | SWT.V_SCROLL | SWT.HIDE_SELECTION);
		_tvZufluesse4.setContentProvider(new TableContentProvider3());
		final TableViewerColumn column1 = new TableViewerColumn(_tvZufluesse4, SWT.NONE);
		column1.getColumn().setWidth(35);
		column1.getColumn().setText("Prg.");
		column1.setLabelProvider(new CellLabelProvider() {
			@Override
			public void update(final ViewerCell cell) {
				final TableItem item = (TableItem) cell.getItem();
				if (item.getData("EDITOR") != null) {
					final TableEditor editor = (TableEditor) item.getData("EDITOR");
					editor.dispose();
				}
				final TableEditor editor = new TableEditor(item.getParent());
				// The model is taken from the last row index, as in the other tables. Column 0
				// shows the program number label.
				final TableModelZufluss3 models[] = (TableModelZufluss3[])_tvZufluesse4.getInput();
				final int cnt = item.getParent().getItemCount() -1;
				final TableModelZufluss3 model = models[cnt]; 
				Composite comp = model.getBezeichnung();
				Label label = (Label) comp.getChildren()[0];
				editor.grabHorizontal = true;
				editor.setEditor (comp, item, 0);
			}
		});
		final TableViewerColumn column2 = new TableViewerColumn(_tvZufluesse4, SWT.NONE);
		column2.getColumn().setWidth(75);
		column2.getColumn().setText("Umlaufz.Ein");
		column2.setLabelProvider(new CellLabelProvider() {
			@Override
			public void update(final ViewerCell cell) {
				final TableItem item = (TableItem) cell.getItem();
				if (item.getData("EDITOR") != null) {
					final TableEditor editor = (TableEditor) item.getData("EDITOR");
					editor.dispose();
				}
				final TableEditor editor = new TableEditor(item.getParent());
				final TableModelZufluss3 models[] = (TableModelZufluss3[])_tvZufluesse4.getInput();
				final int cnt = item.getParent().getItemCount() -1;
				final TableModelZufluss3 model = models[cnt]; 
				Composite comp = model.getEin();
				final Spinner rad = (Spinner) comp.getChildren()[0];
				rad.addSelectionListener(new SelectionAdapter(){
				@Override
				public void widgetSelected(SelectionEvent e)
				{
				}});
				editor.grabHorizontal = true;
				editor.setEditor (comp, item, 1);
			}
		});
		final TableViewerColumn column3 = new TableViewerColumn(_tvZufluesse4, SWT.NONE);
		column3.getColumn().setWidth(75);
		column3.getColumn().setText("Umlaufz.Aus");
		column3.setLabelProvider(new CellLabelProvider() {
			@Override
			public void update(final ViewerCell cell) {
				final TableItem item = (TableItem) cell.getItem();
				if (item.getData("EDITOR") != null) {
					final TableEditor editor = (TableEditor) item.getData("EDITOR");
					editor.dispose();
				}
				final TableEditor editor = new TableEditor(item.getParent());
				final TableModelZufluss3 models[] = (TableModelZufluss3[])_tvZufluesse4.getInput();
				final int cnt = item.getParent().getItemCount() -1;
				final TableModelZufluss3 model = models[cnt]; 
				Composite comp = model.getAus();
				final Spinner rad = (Spinner) comp.getChildren()[0];
				rad.addSelectionListener(new SelectionAdapter(){
				@Override
				public void widgetSelected(SelectionEvent e)
				{
				}});
				editor.grabHorizontal = true;
				editor.setEditor (comp, item, 2);
			}
		});
		final TableViewerColumn column4 = new TableViewerColumn(_tvZufluesse4, SWT.NONE);
		column4.getColumn().setWidth(70);
		column4.getColumn().setText("Rotschaltz.");
		column4.setLabelProvider(new CellLabelProvider() {
			@Override
			public void update(final ViewerCell cell) {
				final TableItem item = (TableItem) cell.getItem();
				if (item.getData("EDITOR") != null) {
					final TableEditor editor = (TableEditor) item.getData("EDITOR");
					editor.dispose();
				}
				final TableEditor editor = new TableEditor(item.getParent());
				final TableModelZufluss3 models[] = (TableModelZufluss3[])_tvZufluesse4.getInput();
				final int cnt = item.getParent().getItemCount() -1;
				final TableModelZufluss3 model = models[cnt]; 
				Composite comp = model.getRot();
				final Spinner rad = (Spinner) comp.getChildren()[0];
				rad.addSelectionListener(new SelectionAdapter(){
				@Override
				public void widgetSelected(SelectionEvent e)
				{
				}});
				editor.grabHorizontal = true;
				editor.setEditor (comp, item, 3);
			}
		});
		final TableViewerColumn column5 = new TableViewerColumn(_tvZufluesse4, SWT.NONE);
		column5.getColumn().setWidth(70);
		column5.getColumn().setText("Fahrz.anz.");
		column5.setLabelProvider(new CellLabelProvider() {
			@Override
			public void update(final ViewerCell cell) {
				final TableItem item = (TableItem) cell.getItem();
				if (item.getData("EDITOR") != null) {
					final TableEditor editor = (TableEditor) item.getData("EDITOR");
					editor.dispose();
				}
				final TableEditor editor = new TableEditor(item.getParent());
				final TableModelZufluss3 models[] = (TableModelZufluss3[])_tvZufluesse4.getInput();
				final int cnt = item.getParent().getItemCount() -1;
				final TableModelZufluss3 model = models[cnt]; 
				Composite comp = model.getFz();
				final Spinner rad = (Spinner) comp.getChildren()[0];
				rad.addSelectionListener(new SelectionAdapter(){
				@Override
				public void widgetSelected(SelectionEvent e)
				{
				}});
				editor.grabHorizontal = true;
				editor.setEditor (comp, item, 4);
			}
		});
		_tvZufluesse4.getTable().addListener(SWT.MeasureItem, new Listener() {
			@Override
			public void handleEvent(final Event event) {
				event.height = 30;
			}
		});
		_tvZufluesse4.getTable().setLinesVisible(true);
		_tvZufluesse4.getTable().setHeaderVisible(true);
	}

	/**
	 * Diese Hilfsmethode erzeugt eine Tabelle Fuer Zufluesse5
	 */
	private void erzeugeTabelle5() {
		final FillLayout fillLayout1 = new FillLayout();
		fillLayout1.type = org.eclipse.swt.SWT.HORIZONTAL;
		composite5 = new Composite(group51, SWT.NONE);
		composite5.setLayout(fillLayout1);
		// Four columns: method name, minimum switching time, switch-off time and unit. They are
		// filled from the three TableModelZufluss4 rows in the order FS, FR, ALINEA.
		_tvZufluesse5 = new TableViewer(composite5, SWT.H_SCROLL | SWT.V_SCROLL | SWT.HIDE_SELECTION);
		_tvZufluesse5.setContentProvider(new TableContentProvider4());
		final TableViewerColumn column1 = new TableViewerColumn(_tvZufluesse5, SWT.NONE);
		column1.getColumn().setWidth(75);
		column1.getColumn().setText("Verfahren");
		column1.setLabelProvider(new CellLabelProvider() {
			@Override
			public void update(final ViewerCell cell) {
				final TableItem item = (TableItem) cell.getItem();
				if (item.getData("EDITOR") != null) {
					final TableEditor editor = (TableEditor) item.getData("EDITOR");
					editor.dispose();
				}
				final TableEditor editor = new TableEditor(item.getParent());
				// The label provider for the first column shows the method name composite,
				// Prognose FS, Prognose FR or ALINEA, built in createModel4.
				final TableModelZufluss4 models[] = (TableModelZufluss4[])_tvZufluesse5.getInput();
				final int cnt = item.getParent().getItemCount() -1;
				final TableModelZufluss4 model = models[cnt]; 
				Composite comp = model.getBezeichnung();
				Label label = (Label) comp.getChildren()[0];
				editor.grabHorizontal = true;
				editor.setEditor (comp, item, 0);
			}
		});
		final TableViewerColumn column2 = new TableViewerColumn(_tvZufluesse5, SWT.NONE);
		column2.getColumn().setWidth(80);
		column2.getColumn().setText("Mind.sch.zeit");
		column2.setLabelProvider(new CellLabelProvider() {
			@Override
			public void update(final ViewerCell cell) {
				final TableItem item = (TableItem) cell.getItem();
				if (item.getData("EDITOR") != null) {
					final TableEditor editor = (TableEditor) item.getData("EDITOR");
					editor.dispose();
				}
				final TableEditor editor = new TableEditor(item.getParent());
				final TableModelZufluss4 models[] = (TableModelZufluss4[])_tvZufluesse5.getInput();
				final int cnt = item.getParent().getItemCount() -1;
				final TableModelZufluss4 model = models[cnt]; 
				Composite comp = model.getEin();
				final Spinner rad = (Spinner) comp.getChildren()[0];
				rad.addSelectionListener(new SelectionAdapter(){
				@Override
				public void widgetSelected(SelectionEvent e)
				{
				}});
				editor.grabHorizontal = true;
				editor.setEditor (comp, item, 1);
			}
		});
		final TableViewerColumn column3 = new TableViewerColumn(_tvZufluesse5, SWT.NONE);
		column3.getColumn().setWidth(80);
		column3.getColumn().setText("Aussch.zeit");
		column3.setLabelProvider(new CellLabelProvider() {
			@Override
			public void update(final ViewerCell cell) {
				final TableItem item = (TableItem) cell.getItem();
				if (item.getData("EDITOR") != null) {
					final TableEditor editor = (TableEditor) item.getData("EDITOR");
					editor.dispose();
				}
				final TableEditor editor = new TableEditor(item.getParent());
				final TableModelZufluss4 models[] = (TableModelZufluss4[])_tvZufluesse5.getInput();
				final int cnt = item.getParent().getItemCount() -1;
				final TableModelZufluss4 model = models[cnt]; 
				Composite comp = model.getAus();
				final Spinner rad = (Spinner) comp.getChildren()[0];
				rad.addSelectionListener(new SelectionAdapter(){
				@Override
				public void widgetSelected(SelectionEvent e)
				{
				}});
				editor.grabHorizontal = true;
				editor.setEditor (comp, item, 2);
			}
		});
		final TableViewerColumn column4 = new TableViewerColumn(_tvZufluesse5, SWT.NONE);
		column4.getColumn().setWidth(50);
		column4.getColumn().setText("Einheit");
		column4.setLabelProvider(new CellLabelProvider() {
			@Override
			public void update(final ViewerCell cell) {
				final TableItem item = (TableItem) cell.getItem();
				if (item.getData("EDITOR") != null) {
					final TableEditor editor = (TableEditor) item.getData("EDITOR");
					editor.dispose();
				}
				final TableEditor editor = new TableEditor(item.getParent());
				final TableModelZufluss4 models[] = (TableModelZufluss4[])_tvZufluesse5.getInput();
				final int cnt = item.getParent().getItemCount() -1;
				final TableModelZufluss4 model = models[cnt]; 
				Composite comp = model.getEinheit();
				Label label = (Label) comp.getChildren()[0];
				editor.grabHorizontal = true;
				editor.setEditor (comp, item, 3);
			}
		});
		_tvZufluesse5.getTable().addListener(SWT.MeasureItem, new Listener() {
			@Override
			public void handleEvent(final Event event) {
				event.height = 30;
			}
		});
		_tvZufluesse5.getTable().setLinesVisible(true);
		_tvZufluesse5.getTable().setHeaderVisible(true);
	}

	/**
	 * ContentProvider fuer die Tabelle der Zufluesse1
	 */
	private class TableContentProvider1 implements IStructuredContentProvider, Observer {
		/**
		 * Holds the viewer received in inputChanged so that update can refresh it when a model
		 * reports a change.
		 */
		private TableViewer tableViewer;

		/***
		 * @see org.eclipse.jface.viewers.IStructuredContentProvider#getElements(java.lang.Object)
		 */
		@Override
		public Object[] getElements(final Object inputElement) {
			// The input is the model array itself, so each model becomes one row in array order.
			return (TableModelZufluss1[]) inputElement;
		}

		/***
		 * @see org.eclipse.jface.viewers.IContentProvider#dispose()
		 */
		@Override
		public void dispose() {
		}

		/***
		 * @see org.eclipse.jface.viewers.IContentProvider#inputChanged(org.eclipse.jface.viewers.Viewer,
		 *      java.lang.Object, java.lang.Object)
		 */
		@Override
		public void inputChanged(final Viewer viewer, final Object oldInput,
				final Object newInput) {
			tableViewer = (TableViewer) viewer;
			if (oldInput != null) {
				final TableModelZufluss1 tms[] = (TableModelZufluss1[]) newInput;
				if (tms != null) {
					for (final TableModelZufluss1 tm : tms) {
						tm.deleteObserver(this);
					}
				}
			}
			// Registers this provider with every model of the new input, so a model that notifies
			// its observers causes the whole table to refresh.
			if (newInput != null) {
				final TableModelZufluss1 tms[] = (TableModelZufluss1[]) newInput;
				if (tms != null) {
					for (final TableModelZufluss1 tm : tms) {
						tm.addObserver(this);
					}
				}
			}
		}

		/***
		 * @see java.util.Observer#update(java.util.Observable, java.lang.Object)
		 */
		@Override
		public void update(final Observable observable, final Object arg) {
			// tableViewer is null only before the first inputChanged call, so a notification
			// arriving earlier is ignored.
			if (tableViewer != null) {
				tableViewer.refresh();
			}
		}

	}

	/**
	 * ContentProvider fuer die Tabellen der Zufluesse2 und Zufluesse3
	 */
	private class TableContentProvider2 implements IStructuredContentProvider, Observer {
		/**
		 * Works the same way as TableContentProvider1, but for TableModelZufluss2 arrays. One
		 * instance is created per viewer, so the FS and FR tables each refresh only themselves.
		 */
		private TableViewer tableViewer;

		/***
		 * @see org.eclipse.jface.viewers.IStructuredContentProvider#getElements(java.lang.Object)
		 */
		@Override
		public Object[] getElements(final Object inputElement) {
			return (TableModelZufluss2[]) inputElement;
		}

		/***
		 * @see org.eclipse.jface.viewers.IContentProvider#dispose()
		 */
		@Override
		public void dispose() {
		}

		/***
		 * @see org.eclipse.jface.viewers.IContentProvider#inputChanged(org.eclipse.jface.viewers.Viewer,
		 *      java.lang.Object, java.lang.Object)
		 */
		@Override
		public void inputChanged(final Viewer viewer, final Object oldInput,
				final Object newInput) {
			tableViewer = (TableViewer) viewer;
			if (oldInput != null) {
				final TableModelZufluss2 tms[] = (TableModelZufluss2[]) newInput;
				if (tms != null) {
					for (final TableModelZufluss2 tm : tms) {
						tm.deleteObserver(this);
					}
				}
			}
			if (newInput != null) {
				final TableModelZufluss2 tms[] = (TableModelZufluss2[]) newInput;
				if (tms != null) {
					for (final TableModelZufluss2 tm : tms) {
						tm.addObserver(this);
					}
				}
			}
		}

		/***
		 * @see java.util.Observer#update(java.util.Observable, java.lang.Object)
		 */
		@Override
		public void update(final Observable observable, final Object arg) {
			if (tableViewer != null) {
				tableViewer.refresh();
			}
		}

	}

	/**
	 * ContentProvider fuer die Tabelle der Zufluesse4
	 */
	private class TableContentProvider3 implements IStructuredContentProvider, Observer {
		/**
		 * Works the same way as TableContentProvider1, but for the TableModelZufluss3 rows of the
		 * ALINEA table.
		 */
		private TableViewer tableViewer;

		/***
		 * @see org.eclipse.jface.viewers.IStructuredContentProvider#getElements(java.lang.Object)
		 */
		@Override
		public Object[] getElements(final Object inputElement) {
			return (TableModelZufluss3[]) inputElement;
		}

		/***
		 * @see org.eclipse.jface.viewers.IContentProvider#dispose()
		 */
		@Override
		public void dispose() {
		}

		/***
		 * @see org.eclipse.jface.viewers.IContentProvider#inputChanged(org.eclipse.jface.viewers.Viewer,
		 *      java.lang.Object, java.lang.Object)
		 */
		@Override
		public void inputChanged(final Viewer viewer, final Object oldInput,
				final Object newInput) {
			tableViewer = (TableViewer) viewer;
			if (oldInput != null) {
				final TableModelZufluss3 tms[] = (TableModelZufluss3[]) newInput;
				if (tms != null) {
					for (final TableModelZufluss3 tm : tms) {
						tm.deleteObserver(this);
					}
				}
			}
			if (newInput != null) {
				final TableModelZufluss3 tms[] = (TableModelZufluss3[]) newInput;
				if (tms != null) {
					for (final TableModelZufluss3 tm : tms) {
						tm.addObserver(this);
					}
				}
			}
		}

		/***
		 * @see java.util.Observer#update(java.util.Observable, java.lang.Object)
		 */
		@Override
		public void update(final Observable observable, final Object arg) {
			if (tableViewer != null) {
				tableViewer.refresh();
			}
		}

	}

	/**
	 * ContentProvider fuer die Tabelle der Zufluesse5
	 */
	private class TableContentProvider4 implements IStructuredContentProvider, Observer {
		/**
		 * Works the same way as TableContentProvider1, but for the three TableModelZufluss4 rows
		 * of the switching time table.
		 */
		private TableViewer tableViewer;

		/***
		 * @see org.eclipse.jface.viewers.IStructuredContentProvider#getElements(java.lang.Object)
		 */
		@Override
		public Object[] getElements(final Object inputElement) {
			return (TableModelZufluss4[]) inputElement;
		}

		/***
		 * @see org.eclipse.jface.viewers.IContentProvider#dispose()
		 */
		@Override
		public void dispose() {
		}

		/***
		 * @see org.eclipse.jface.viewers.IContentProvider#inputChanged(org.eclipse.jface.viewers.Viewer,
		 *      java.lang.Object, java.lang.Object)
		 */
		@Override
		public void inputChanged(final Viewer viewer, final Object oldInput,
				final Object newInput) {
			tableViewer = (TableViewer) viewer;
			if (oldInput != null) {
				final TableModelZufluss4 tms[] = (TableModelZufluss4[]) newInput;
				if (tms != null) {
					for (final TableModelZufluss4 tm : tms) {
						tm.deleteObserver(this);
					}
				}
			}
			if (newInput != null) {
				final TableModelZufluss4 tms[] = (TableModelZufluss4[]) newInput;
				if (tms != null) {
					for (final TableModelZufluss4 tm : tms) {
						tm.addObserver(this);
					}
				}
			}
		}

		/***
		 * @see java.util.Observer#update(java.util.Observable, java.lang.Object)
		 */
		@Override
		public void update(final Observable observable, final Object arg) {
			if (tableViewer != null) {
				tableViewer.refresh();
			}
		}

	}

	/**
	 * @return _tvZufluesse1
	 */
	public TableViewer getTvZufluesse1() {
		// speichern reaches the congestion rows through this getter and casts its input to
		// TableModelZufluss1[].
		return _tvZufluesse1;
	}

	/**
	 * @return _tvZufluesse2
	 */
	public TableViewer getTvZufluesse2() {
		// speichern reads the FS program rows through this viewer's input.
		return _tvZufluesse2;
	}

	/**
	 * @return _tvZufluesse3
	 */
	public TableViewer getTvZufluesse3() {
		return _tvZufluesse3;
	}

	/**
	 * @return _tvZufluesse4
	 */
	public TableViewer getTvZufluesse4() {
		return _tvZufluesse4;
	}

	/**
	 * @return _tvZufluesse5
	 */
	public TableViewer getTvZufluesse5() {
		// speichern reads the switching time rows through this viewer's input, which is null when
		// any of the three records was missing.
		return _tvZufluesse5;
	}

	/**
	 * create Group
	 */
	private void createGroupTabelle2(final Composite parent) {
		final GridData gridData2 = new GridData();
		gridData2.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gridData2.grabExcessHorizontalSpace = true;
		gridData2.grabExcessVerticalSpace = true;
		gridData2.verticalAlignment = org.eclipse.swt.layout.GridData.FILL;
		// The group title names the method. The FillLayout makes the table holder fill the group.
		// group2 must be assigned before erzeugeTabelle2 runs, because that method uses the field
		// as parent.
		group2 = new Group(parent, SWT.NONE);
		group2.setText("Verfahren Prognose Fs");
		group2.setLayout(new FillLayout());
		group2.setLayoutData(gridData2);
		erzeugeTabelle2();
	}
	
	/**
	 * Works the same way as createGroupTabelle2 for the FR program table: it creates group3 under
	 * the sash with the same fill and grab settings, then builds the table inside it.
	 */
	private void createGroupTabelle3(final Composite parent) {
		final GridData gridData2 = new GridData();
		gridData2.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gridData2.grabExcessHorizontalSpace = true;
		gridData2.grabExcessVerticalSpace = true;
		gridData2.verticalAlignment = org.eclipse.swt.layout.GridData.FILL;
		group3 = new Group(parent, SWT.NONE);
		group3.setText("Verfahren Prognose FR");
		group3.setLayout(new FillLayout());
		group3.setLayoutData(gridData2);
		erzeugeTabelle3();
	}
	
	/**
	 * Works the same way as createGroupTabelle2 for the ALINEA program table: it creates group4
	 * under the sash, then builds the table inside it.
	 */
	private void createGroupTabelle4(final Composite parent) {
		final GridData gridData2 = new GridData();
		gridData2.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gridData2.grabExcessHorizontalSpace = true;
		gridData2.grabExcessVerticalSpace = true;
		gridData2.verticalAlignment = org.eclipse.swt.layout.GridData.FILL;
		group4 = new Group(parent, SWT.NONE);
		group4.setText("Verfahren ALINEA");
		group4.setLayout(new FillLayout());
		group4.setLayoutData(gridData2);
		erzeugeTabelle4();
	}

	/**
	 * createModel
	 */
	private TableModelZufluss1[] createModel1(final Table table, final Data data) {
		// Without a record there is no attribute definition to size the spinners, so no rows are
		// built and the viewer later gets a null input.
		if (data == null) {
			return null;
		}
		// The record's type is its attribute list, which supplies the range of each spinner field
		// by name through initializeSpinner.
		final AttributeListDefinition ald = (AttributeListDefinition) data.getAttributeType();
		// There are eight rows, each built from four composites for Bezeichnung, Ein, Aus and
		// Einheit. All composites are children of the table so that TableEditor can place them
		// over its cells.
		final TableModelZufluss1[] elements = new TableModelZufluss1[8];
		Composite comp0 = new Composite(table, SWT.NONE);
		// The composites copy the table background and pass it on to their children, so labels and
		// spinners blend in with the row.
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
		label.setText("VStau");
		Composite comp1 = new Composite(table, SWT.NONE);
		comp1.setBackground(table.getBackground());
		comp1.setBackgroundMode(SWT.INHERIT_DEFAULT);
		GridData gd1 = new GridData();
		gd1.horizontalAlignment = GridData.CENTER;
		gd1.grabExcessHorizontalSpace = true;
		gd1.grabExcessVerticalSpace = true;
		gd1.verticalAlignment = GridData.END;
		comp1.setLayoutData(gd1);
		comp1.setLayout(new GridLayout());
		// The spinner is the composite's first child, which updateData and speichern rely on when
		// they take getChildren()[0].
		Spinner spinner = new Spinner(comp1, SWT.BORDER);
		initializeSpinner(ald, "VStauEin", null, spinner);
		// gdSpinner is created once and reused by the later spinners of this method, so all of
		// them fill their composite's width alike.
		final GridData gdSpinner = new GridData();
		gdSpinner.horizontalAlignment = SWT.FILL;
		gdSpinner.grabExcessHorizontalSpace = true;
		gdSpinner.verticalAlignment = GridData.CENTER;
		spinner.setLayoutData(gdSpinner);
		Composite comp2 = new Composite(table, SWT.NONE);
		comp2.setBackground(table.getBackground());
		comp2.setBackgroundMode(SWT.INHERIT_DEFAULT);
		GridData gd2 = new GridData();
		gd2.horizontalAlignment = GridData.CENTER;
		gd2.grabExcessHorizontalSpace = true;
		gd2.grabExcessVerticalSpace = true;
		gd2.verticalAlignment = GridData.END;
		comp2.setLayoutData(gd2);
		comp2.setLayout(new GridLayout());
		spinner = new Spinner(comp2, SWT.BORDER);
		initializeSpinner(ald, "VStauAus", null, spinner);
		spinner.setLayoutData(gdSpinner);
		Composite comp3 = new Composite(table, SWT.NONE);
		comp3.setBackground(table.getBackground());
		comp3.setBackgroundMode(SWT.INHERIT_DEFAULT);
		GridData gd3 = new GridData();
		gd3.horizontalAlignment = GridData.CENTER;
		gd3.grabExcessHorizontalSpace = true;
		gd3.verticalAlignment = GridData.CENTER;
		gd3.grabExcessVerticalSpace = true;
		comp3.setLayoutData(gd2);
		comp3.setLayout(new GridLayout());
		Label label2 = new Label(comp3, SWT.NONE);
		label2.setText("km/h");
		// Row 0 is VStau, with Ein and Aus spinners ranged by the VStauEin and VStauAus attributes
		// and the unit km/h.
		elements[0] = new TableModelZufluss1(comp0, comp1, comp2, comp3);
		comp0 = new Composite(table, SWT.NONE);
		comp0.setBackground(table.getBackground());
		comp0.setBackgroundMode(SWT.INHERIT_DEFAULT);
		gd0 = new GridData();
		gd0.horizontalAlignment = GridData.CENTER;
		gd0.grabExcessHorizontalSpace = true;
		gd0.verticalAlignment = GridData.CENTER;
		gd0.grabExcessVerticalSpace = true;
		comp0.setLayoutData(gd0);
		comp0.setLayout(new GridLayout());
		label = new Label(comp0, SWT.NONE);
		label.setText("BStau");
		comp1 = new Composite(table, SWT.NONE);
		comp1.setBackground(table.getBackground());
		comp1.setBackgroundMode(SWT.INHERIT_DEFAULT);
		gd1 = new GridData();
		gd1.horizontalAlignment = GridData.CENTER;
		gd1.grabExcessHorizontalSpace = true;
		gd1.grabExcessVerticalSpace = true;
		gd1.verticalAlignment = GridData.END;
		comp1.setLayoutData(gd1);
		comp1.setLayout(new GridLayout());
		spinner = new Spinner(comp1, SWT.BORDER);
		initializeSpinner(ald, "BStauEin", null, spinner);
		spinner.setLayoutData(gdSpinner);
		comp2 = new Composite(table, SWT.NONE);
		comp2.setBackground(table.getBackground());
		comp2.setBackgroundMode(SWT.INHERIT_DEFAULT);
		gd2 = new GridData();
		gd2.horizontalAlignment = GridData.CENTER;
		gd2.grabExcessHorizontalSpace = true;
		gd2.grabExcessVerticalSpace = true;
		gd2.verticalAlignment = GridData.END;
		comp2.setLayoutData(gd2);
		comp2.setLayout(new GridLayout());
		spinner = new Spinner(comp2, SWT.BORDER);
		initializeSpinner(ald, "BStauAus", null, spinner);
		spinner.setLayoutData(gdSpinner);
		comp3 = new Composite(table, SWT.NONE);
		comp3.setBackground(table.getBackground());
		comp3.setBackgroundMode(SWT.INHERIT_DEFAULT);
		gd3 = new GridData();
		gd3.horizontalAlignment = GridData.CENTER;
		gd3.grabExcessHorizontalSpace = true;
		gd3.verticalAlignment = GridData.CENTER;
		gd3.grabExcessVerticalSpace = true;
		comp3.setLayoutData(gd2);
		comp3.setLayout(new GridLayout());
		label2 = new Label(comp3, SWT.NONE);
		label2.setText("%");
		// Row 1 is BStau, with Ein and Aus spinners and the unit %.
		elements[1] = new TableModelZufluss1(comp0, comp1, comp2, comp3);
		comp0 = new Composite(table, SWT.NONE);
		comp0.setBackground(table.getBackground());
		comp0.setBackgroundMode(SWT.INHERIT_DEFAULT);
		gd0 = new GridData();
		gd0.horizontalAlignment = GridData.CENTER;
		gd0.grabExcessHorizontalSpace = true;
		gd0.verticalAlignment = GridData.CENTER;
		gd0.grabExcessVerticalSpace = true;
		comp0.setLayoutData(gd0);
		comp0.setLayout(new GridLayout());
		label = new Label(comp0, SWT.NONE);
		label.setText("VStauMQ2");
		comp1 = new Composite(table, SWT.NONE);
		comp1.setBackground(table.getBackground());
		comp1.setBackgroundMode(SWT.INHERIT_DEFAULT);
		gd1 = new GridData();
		gd1.horizontalAlignment = GridData.CENTER;
		gd1.grabExcessHorizontalSpace = true;
		gd1.grabExcessVerticalSpace = true;
		gd1.verticalAlignment = GridData.END;
		comp1.setLayoutData(gd1);
		comp1.setLayout(new GridLayout());
		spinner = new Spinner(comp1, SWT.BORDER);
		initializeSpinner(ald, "VStauEinMQ2", null, spinner);
		spinner.setLayoutData(gdSpinner);
		comp2 = new Composite(table, SWT.NONE);
		// Rows 2 to 7 leave the Aus composite without content, so the Aus column is blank there
		// and updateData and speichern read only the Ein spinner of these rows.
		comp2.setBackground(table.getBackground());
		comp2.setBackgroundMode(SWT.INHERIT_DEFAULT);
		comp3 = new Composite(table, SWT.NONE);
		comp3.setBackground(table.getBackground());
		comp3.setBackgroundMode(SWT.INHERIT_DEFAULT);
		gd3 = new GridData();
		gd3.horizontalAlignment = GridData.CENTER;
		gd3.grabExcessHorizontalSpace = true;
		gd3.verticalAlignment = GridData.CENTER;
		gd3.grabExcessVerticalSpace = true;
		comp3.setLayoutData(gd2);
		comp3.setLayout(new GridLayout());
		label2 = new Label(comp3, SWT.NONE);
		label2.setText("km/h");
		elements[2] = new TableModelZufluss1(comp0, comp1, comp2, comp3);
		comp0 = new Composite(table, SWT.NONE);
		comp0.setBackground(table.getBackground());
		comp0.setBackgroundMode(SWT.INHERIT_DEFAULT);
		gd0 = new GridData();
		gd0.horizontalAlignment = GridData.CENTER;
		gd0.grabExcessHorizontalSpace = true;
		gd0.verticalAlignment = GridData.CENTER;
		gd0.grabExcessVerticalSpace = true;
		comp0.setLayoutData(gd0);
		comp0.setLayout(new GridLayout());
		label = new Label(comp0, SWT.NONE);
		label.setText("BStauMQ2");
		comp1 = new Composite(table, SWT.NONE);
		comp1.setBackground(table.getBackground());
		comp1.setBackgroundMode(SWT.INHERIT_DEFAULT);
		gd1 = new GridData();
		gd1.horizontalAlignment = GridData.CENTER;
		gd1.grabExcessHorizontalSpace = true;
		gd1.grabExcessVerticalSpace = true;
		gd1.verticalAlignment = GridData.END;
		comp1.setLayoutData(gd1);
		comp1.setLayout(new GridLayout());
		spinner = new Spinner(comp1, SWT.BORDER);
		initializeSpinner(ald, "BStauEinMQ2", null, spinner);
		spinner.setLayoutData(gdSpinner);
		comp2 = new Composite(table, SWT.NONE);
		comp2.setBackground(table.getBackground());
		comp2.setBackgroundMode(SWT.INHERIT_DEFAULT);
		comp3 = new Composite(table, SWT.NONE);
		comp3.setBackground(table.getBackground());
		comp3.setBackgroundMode(SWT.INHERIT_DEFAULT);
		gd3 = new GridData();
		gd3.horizontalAlignment = GridData.CENTER;
		gd3.grabExcessHorizontalSpace = true;
		gd3.verticalAlignment = GridData.CENTER;
		gd3.grabExcessVerticalSpace = true;
		comp3.setLayoutData(gd2);
		comp3.setLayout(new GridLayout());
		label2 = new Label(comp3, SWT.NONE);
		label2.setText("%");
		elements[3] = new TableModelZufluss1(comp0, comp1, comp2, comp3);
		comp0 = new Composite(table, SWT.NONE);
		comp0.setBackground(table.getBackground());
		comp0.setBackgroundMode(SWT.INHERIT_DEFAULT);
		gd0 = new GridData();
		gd0.horizontalAlignment = GridData.CENTER;
		gd0.grabExcessHorizontalSpace = true;
		gd0.verticalAlignment = GridData.CENTER;
		gd0.grabExcessVerticalSpace = true;
		comp0.setLayoutData(gd0);
		comp0.setLayout(new GridLayout());
		label = new Label(comp0, SWT.NONE);
		label.setText("TMinVStau");
		comp1 = new Composite(table, SWT.NONE);
		comp1.setBackground(table.getBackground());
		comp1.setBackgroundMode(SWT.INHERIT_DEFAULT);
		gd1 = new GridData();
		gd1.horizontalAlignment = GridData.CENTER;
		gd1.grabExcessHorizontalSpace = true;
		gd1.grabExcessVerticalSpace = true;
		gd1.verticalAlignment = GridData.END;
		comp1.setLayoutData(gd1);
		comp1.setLayout(new GridLayout());
		spinner = new Spinner(comp1, SWT.BORDER);
		// The time rows do not use an attribute range. This spinner shows whole minutes from 0 to
		// 255, the next row allows up to 10000, and the tooltip is built with a factor of 1.
		spinner.setMinimum(0);
		spinner.setMaximum(255);
		setSpinnerTooltip(spinner, null);
		spinner.setLayoutData(gdSpinner);
		comp2 = new Composite(table, SWT.NONE);
		comp2.setBackground(table.getBackground());
		comp2.setBackgroundMode(SWT.INHERIT_DEFAULT);
		comp3 = new Composite(table, SWT.NONE);
		comp3.setBackground(table.getBackground());
		comp3.setBackgroundMode(SWT.INHERIT_DEFAULT);
		gd3 = new GridData();
		gd3.horizontalAlignment = GridData.CENTER;
		gd3.grabExcessHorizontalSpace = true;
		gd3.verticalAlignment = GridData.CENTER;
		gd3.grabExcessVerticalSpace = true;
		comp3.setLayoutData(gd2);
		comp3.setLayout(new GridLayout());
		label2 = new Label(comp3, SWT.NONE);
		label2.setText("min");
		elements[4] = new TableModelZufluss1(comp0, comp1, comp2, comp3);
		comp0 = new Composite(table, SWT.NONE);
		comp0.setBackground(table.getBackground());
		comp0.setBackgroundMode(SWT.INHERIT_DEFAULT);
		gd0 = new GridData();
		gd0.horizontalAlignment = GridData.CENTER;
		gd0.grabExcessHorizontalSpace = true;
		gd0.verticalAlignment = GridData.CENTER;
		gd0.grabExcessVerticalSpace = true;
		comp0.setLayoutData(gd0);
		comp0.setLayout(new GridLayout());
		label = new Label(comp0, SWT.NONE);
		label.setText("TMinBStau");
		comp1 = new Composite(table, SWT.NONE);
		comp1.setBackground(table.getBackground());
		comp1.setBackgroundMode(SWT.INHERIT_DEFAULT);
		gd1 = new GridData();
		gd1.horizontalAlignment = GridData.CENTER;
		gd1.grabExcessHorizontalSpace = true;
		gd1.grabExcessVerticalSpace = true;
		gd1.verticalAlignment = GridData.END;
		comp1.setLayoutData(gd1);
		comp1.setLayout(new GridLayout());
		spinner = new Spinner(comp1, SWT.BORDER);
		spinner.setMinimum(0);
		spinner.setMaximum(10000);
		setSpinnerTooltip(spinner, null);
		spinner.setLayoutData(gdSpinner);
		comp2 = new Composite(table, SWT.NONE);
		comp2.setBackground(table.getBackground());
		comp2.setBackgroundMode(SWT.INHERIT_DEFAULT);
		comp3 = new Composite(table, SWT.NONE);
		comp3.setBackground(table.getBackground());
		comp3.setBackgroundMode(SWT.INHERIT_DEFAULT);
		gd3 = new GridData();
		gd3.horizontalAlignment = GridData.CENTER;
		gd3.grabExcessHorizontalSpace = true;
		gd3.verticalAlignment = GridData.CENTER;
		gd3.grabExcessVerticalSpace = true;
		comp3.setLayoutData(gd2);
		comp3.setLayout(new GridLayout());
		label2 = new Label(comp3, SWT.NONE);
		label2.setText("min");
		elements[5] = new TableModelZufluss1(comp0, comp1, comp2, comp3);
		comp0 = new Composite(table, SWT.NONE);
		comp0.setBackground(table.getBackground());
		comp0.setBackgroundMode(SWT.INHERIT_DEFAULT);
		gd0 = new GridData();
		gd0.horizontalAlignment = GridData.CENTER;
		gd0.grabExcessHorizontalSpace = true;
		gd0.verticalAlignment = GridData.CENTER;
		gd0.grabExcessVerticalSpace = true;
		comp0.setLayoutData(gd0);
		comp0.setLayout(new GridLayout());
		label = new Label(comp0, SWT.NONE);
		label.setText("BerechnungsVerfahrenVKenn");
		comp1 = new Composite(table, SWT.NONE);
		comp1.setBackground(table.getBackground());
		comp1.setBackgroundMode(SWT.INHERIT_DEFAULT);
		gd1 = new GridData();
		gd1.horizontalAlignment = GridData.CENTER;
		gd1.grabExcessHorizontalSpace = true;
		gd1.grabExcessVerticalSpace = true;
		gd1.verticalAlignment = GridData.END;
		comp1.setLayoutData(gd1);
		comp1.setLayout(new GridLayout());
		// The read-only combo limits the value to the two listed names. Their index order, 0 and
		// 1, is what updateData maps the stored text to, so reordering the items swaps the meaning
		// of both indexes.
		Combo combo = new Combo(comp1, SWT.BORDER | SWT.READ_ONLY);
		final String[] items1 = {"VKfzMQ", "MinimalesVExpoAllerFS"}; 
		combo.setItems(items1);
		final GridData gdCombo = new GridData();
		gdCombo.horizontalAlignment = SWT.FILL;
		gdCombo.grabExcessHorizontalSpace = true;
		gdCombo.verticalAlignment = GridData.CENTER;
		combo.setLayoutData(gdCombo);
		comp2 = new Composite(table, SWT.NONE);
		comp2.setBackground(table.getBackground());
		comp2.setBackgroundMode(SWT.INHERIT_DEFAULT);
		gd2 = new GridData();
		gd2.horizontalAlignment = GridData.CENTER;
		gd2.grabExcessHorizontalSpace = true;
		gd2.grabExcessVerticalSpace = true;
		gd2.verticalAlignment = GridData.END;
		comp2.setLayoutData(gd2);
		comp2.setLayout(new GridLayout());
		comp3 = new Composite(table, SWT.NONE);
		comp3.setBackground(table.getBackground());
		comp3.setBackgroundMode(SWT.INHERIT_DEFAULT);
		// The combo rows have no unit, so their Aus and Einheit composites stay empty.
		elements[6] = new TableModelZufluss1(comp0, comp1, comp2, comp3);
		comp0 = new Composite(table, SWT.NONE);
		comp0.setBackground(table.getBackground());
		comp0.setBackgroundMode(SWT.INHERIT_DEFAULT);
		gd0 = new GridData();
		gd0.horizontalAlignment = GridData.CENTER;
		gd0.grabExcessHorizontalSpace = true;
		gd0.verticalAlignment = GridData.CENTER;
		gd0.grabExcessVerticalSpace = true;
		comp0.setLayoutData(gd0);
		comp0.setLayout(new GridLayout());
		label = new Label(comp0, SWT.NONE);
		label.setText("BerechnungsVerfahrenBKenn");
		comp1 = new Composite(table, SWT.NONE);
		comp1.setBackground(table.getBackground());
		comp1.setBackgroundMode(SWT.INHERIT_DEFAULT);
		gd1 = new GridData();
		gd1.horizontalAlignment = GridData.CENTER;
		gd1.grabExcessHorizontalSpace = true;
		gd1.grabExcessVerticalSpace = true;
		gd1.verticalAlignment = GridData.END;
		comp1.setLayoutData(gd1);
		comp1.setLayout(new GridLayout());
		combo = new Combo(comp1, SWT.BORDER | SWT.READ_ONLY);
		final String[] items2 = {"MittelwertAllerFS", "BelegungHfs"}; 
		combo.setItems(items2);
		combo.setLayoutData(gdCombo);
		comp2 = new Composite(table, SWT.NONE);
		comp2.setBackground(table.getBackground());
		comp2.setBackgroundMode(SWT.INHERIT_DEFAULT);
		comp3 = new Composite(table, SWT.NONE);
		comp3.setBackground(table.getBackground());
		comp3.setBackgroundMode(SWT.INHERIT_DEFAULT);
		// Row 7 holds the combo for BerechnungsVerfahrenBKenn. Returning all eight rows completes
		// the index layout that updateData and speichern rely on.
		elements[7] = new TableModelZufluss1(comp0, comp1, comp2, comp3);
		return elements;
	}

	/**
	 * createModel
	 */
	private TableModelZufluss2[] createModel2(final Table table, final Data data) {
		if (data == null) {
			return null;
		}
		// Each of the 21 rows takes its attribute definition from element i of the Programm array,
		// so the array must hold at least 21 elements when the table is built.
		final Data.Array array = data.getArray("Programm");
		final TableModelZufluss2[] elements = new TableModelZufluss2[21];
		for (int i = 0; i < elements.length; i++) {
			final AttributeListDefinition ald = (AttributeListDefinition) array
					.getItem(i).getAttributeType();
			// The composites are created in the order of the ten columns of the program tables.
			// One gd object is shared by all ten composites of a row.
			final Composite[] comps = new Composite[10];
			final GridData gd = new GridData();
			gd.horizontalAlignment = GridData.CENTER;
			gd.grabExcessHorizontalSpace = true;
			gd.verticalAlignment = GridData.CENTER;
			gd.grabExcessVerticalSpace = true;
			comps[0] = new Composite(table, SWT.NONE);
			comps[0].setBackground(table.getBackground());
			comps[0].setBackgroundMode(SWT.INHERIT_DEFAULT);
			comps[0].setLayoutData(gd);
			comps[0].setLayout(new GridLayout());
			final Label label = new Label(comps[0], SWT.NONE);
			// The leading space pads the program number, so rows are labelled 0 to 20.
			label.setText(" " + i);
			comps[1] = new Composite(table, SWT.NONE);
			comps[1].setBackground(table.getBackground());
			comps[1].setBackgroundMode(SWT.INHERIT_DEFAULT);
			comps[1].setLayoutData(gd);
			comps[1].setLayout(new GridLayout());
			Spinner spinner = new Spinner(comps[1], SWT.BORDER);
			// The bounds set here are followed by initializeSpinner, which then sets digits and
			// bounds from the attribute range. Of these settings, only the increment of 100 is
			// certain to remain.
			spinner.setMinimum(0);
			spinner.setMaximum(100000);
			spinner.setIncrement(100);
			initializeSpinner(ald, "VerkehrsStärkeEin", null, spinner);
			comps[2] = new Composite(table, SWT.NONE);
			comps[2].setBackground(table.getBackground());
			comps[2].setBackgroundMode(SWT.INHERIT_DEFAULT);
			comps[2].setLayoutData(gd);
			comps[2].setLayout(new GridLayout());
			spinner = new Spinner(comps[2], SWT.BORDER);
			spinner.setMinimum(0);
			spinner.setMaximum(100000);
			spinner.setIncrement(100);
			initializeSpinner(ald, "VerkehrsStärkeAus", null, spinner);
			comps[3] = new Composite(table, SWT.NONE);
			comps[3].setBackground(table.getBackground());
			comps[3].setBackgroundMode(SWT.INHERIT_DEFAULT);
			comps[3].setLayoutData(gd);
			comps[3].setLayout(new GridLayout());
			spinner = new Spinner(comps[3], SWT.BORDER);
			// Rotschaltzeit starts with bounds 2 to 240, and initializeSpinner then applies the
			// attribute range.
			spinner.setMinimum(2);
			spinner.setMaximum(240);
			initializeSpinner(ald, "VerkehrsStärkeRotschaltzeit", null, spinner);
			comps[4] = new Composite(table, SWT.NONE);
			comps[4].setBackground(table.getBackground());
			comps[4].setBackgroundMode(SWT.INHERIT_DEFAULT);
			comps[4].setLayoutData(gd);
			comps[4].setLayout(new GridLayout());
			spinner = new Spinner(comps[4], SWT.BORDER);
			spinner.setMinimum(1);
			spinner.setMaximum(32);
			initializeSpinner(ald, "VerkehrsStärkeFahrzeuganzahl", null, spinner);
			comps[5] = new Composite(table, SWT.NONE);
			comps[5].setBackground(table.getBackground());
			comps[5].setBackgroundMode(SWT.INHERIT_DEFAULT);
			comps[5].setLayoutData(gd);
			comps[5].setLayout(new GridLayout());
			Label label2 = new Label(comps[5], SWT.NONE);
			label2.setText(" " + i);
			comps[6] = new Composite(table, SWT.NONE);
			comps[6].setBackground(table.getBackground());
			comps[6].setBackgroundMode(SWT.INHERIT_DEFAULT);
			comps[6].setLayoutData(gd);
			comps[6].setLayout(new GridLayout());
			spinner = new Spinner(comps[6], SWT.BORDER);
			spinner.setMinimum(0);
			spinner.setMaximum(10000);
			// The FahrzeugDichte spinners step by 50, while the VerkehrsStärke spinners step by
			// 100. Their bounds again come from the attribute range.
			spinner.setIncrement(50);
			initializeSpinner(ald, "FahrzeugDichteEin", null, spinner);
			comps[7] = new Composite(table, SWT.NONE);
			comps[7].setBackground(table.getBackground());
			comps[7].setBackgroundMode(SWT.INHERIT_DEFAULT);
			comps[7].setLayoutData(gd);
			comps[7].setLayout(new GridLayout());
			spinner = new Spinner(comps[7], SWT.BORDER);
			spinner.setMinimum(0);
			spinner.setMaximum(10000);
			spinner.setIncrement(50);
			initializeSpinner(ald, "FahrzeugDichteAus", null, spinner);
			comps[8] = new Composite(table, SWT.NONE);
			comps[8].setBackground(table.getBackground());
			comps[8].setBackgroundMode(SWT.INHERIT_DEFAULT);
			comps[8].setLayoutData(gd);
			comps[8].setLayout(new GridLayout());
			spinner = new Spinner(comps[8], SWT.BORDER);
			spinner.setMinimum(2);
			spinner.setMaximum(240);
			initializeSpinner(ald, "FahrzeugDichteRotschaltzeit", null, spinner);
			comps[9] = new Composite(table, SWT.NONE);
			comps[9].setBackground(table.getBackground());
			comps[9].setBackgroundMode(SWT.INHERIT_DEFAULT);
			comps[9].setLayoutData(gd);
			comps[9].setLayout(new GridLayout());
			spinner = new Spinner(comps[9], SWT.BORDER);
			spinner.setMinimum(1);
			spinner.setMaximum(32);
			initializeSpinner(ald, "FahrzeugDichteFahrzeuganzahl", null, spinner);
			elements[i] = new TableModelZufluss2(comps[0], comps[1], comps[2], comps[3], comps[4],
					comps[5], comps[6], comps[7], comps[8], comps[9]);
		}
		return elements;
	}

	/**
	 * createModel
	 */
	private TableModelZufluss3[] createModel3(final Table table, final Data data) {
		if (data == null) {
			return null;
		}
		final Data.Array array = data.getArray("Programm");
		// Uses the same 21-row scheme as createModel2, with five of the ten composite slots filled
		// per row for the ALINEA fields. The Programm array must hold at least 21 elements.
		final TableModelZufluss3[] elements = new TableModelZufluss3[21];
		for (int i = 0; i < elements.length; i++) {
			final AttributeListDefinition ald = (AttributeListDefinition) array
					.getItem(i).getAttributeType();
			final Composite[] comps = new Composite[10];
			final GridData gd = new GridData();
			gd.horizontalAlignment = GridData.CENTER;
			gd.grabExcessHorizontalSpace = true;
			gd.verticalAlignment = GridData.CENTER;
			gd.grabExcessVerticalSpace = true;
			comps[0] = new Composite(table, SWT.NONE);
			comps[0].setBackground(table.getBackground());
			comps[0].setBackgroundMode(SWT.INHERIT_DEFAULT);
			comps[0].setLayoutData(gd);
			comps[0].setLayout(new GridLayout());
			final Label label = new Label(comps[0], SWT.NONE);
			label.setText(" " + i);
			comps[1] = new Composite(table, SWT.NONE);
			comps[1].setBackground(table.getBackground());
			comps[1].setBackgroundMode(SWT.INHERIT_DEFAULT);
			comps[1].setLayoutData(gd);
			comps[1].setLayout(new GridLayout());
			Spinner spinner = new Spinner(comps[1], SWT.BORDER);
			spinner.setMinimum(-99990);
			spinner.setMaximum(99990);
			spinner.setIncrement(100);
			// The digits and range set here are replaced by initializeSpinner from the
			// UmlaufzeitEin attribute, while the increment of 100 stays.
			spinner.setDigits(1);
			initializeSpinner(ald, "UmlaufzeitEin", null, spinner);
			comps[2] = new Composite(table, SWT.NONE);
			comps[2].setBackground(table.getBackground());
			comps[2].setBackgroundMode(SWT.INHERIT_DEFAULT);
			comps[2].setLayoutData(gd);
			comps[2].setLayout(new GridLayout());
			spinner = new Spinner(comps[2], SWT.BORDER);
			spinner.setMinimum(-99990);
			spinner.setMaximum(99990);
			spinner.setIncrement(100);
			spinner.setDigits(1);
			initializeSpinner(ald, "UmlaufzeitAus", null, spinner);
			comps[3] = new Composite(table, SWT.NONE);
			comps[3].setBackground(table.getBackground());
			comps[3].setBackgroundMode(SWT.INHERIT_DEFAULT);
			comps[3].setLayoutData(gd);
			comps[3].setLayout(new GridLayout());
			spinner = new Spinner(comps[3], SWT.BORDER);
			// Here Rotschaltzeit may start at 0. speichern raises a 1 to 2 before saving, so 0 and
			// values of 2 or more are the values stored unchanged.
			spinner.setMinimum(0);
			spinner.setMaximum(240);
			initializeSpinner(ald, "Rotschaltzeit", null, spinner);
			comps[4] = new Composite(table, SWT.NONE);
			comps[4].setBackground(table.getBackground());
			comps[4].setBackgroundMode(SWT.INHERIT_DEFAULT);
			comps[4].setLayoutData(gd);
			comps[4].setLayout(new GridLayout());
			spinner = new Spinner(comps[4], SWT.BORDER);
			spinner.setMinimum(1);
			spinner.setMaximum(32);
			initializeSpinner(ald, "Fahrzeuganzahl", null, spinner);
			elements[i] = new TableModelZufluss3(comps[0], comps[1], comps[2], comps[3], comps[4]);
		}
		return elements;
	}

	/**
	 * createModel4
	 */
	private TableModelZufluss4[] createModel4(final Table table, final Data dataFS, final Data dataFR, final Data dataALINEA) {
		// One row is built per switching time record. If any of the three is null, the table gets
		// no rows, and updateData and speichern skip it.
		if ((dataFS == null)||(dataFR == null)||(dataALINEA == null)) {
			return null;
		}
		
		final TableModelZufluss4[] elements = new TableModelZufluss4[3];
		
		Composite comp0 = new Composite(table, SWT.NONE);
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
		label.setText("Prognose FS");
		Composite comp1 = new Composite(table, SWT.NONE);
		comp1.setBackground(table.getBackground());
		comp1.setBackgroundMode(SWT.INHERIT_DEFAULT); 
		GridData gd1 = new GridData();
		gd1.horizontalAlignment = GridData.CENTER;
		gd1.grabExcessHorizontalSpace = true;
		gd1.grabExcessVerticalSpace = true;
		gd1.verticalAlignment = GridData.END;
		comp1.setLayoutData(gd1);
		comp1.setLayout(new GridLayout());
		// These spinners use a fixed minute range of 0 to 10000 with no digits. The tooltip
		// therefore reads 0 bis 10,000, or 10.000 depending on the default locale's grouping.
		Spinner spinner = new Spinner(comp1, SWT.BORDER);
		spinner.setMinimum(0);
		spinner.setMaximum(10000);
		setSpinnerTooltip(spinner, null);
		Composite comp2 = new Composite(table, SWT.NONE);
		comp2.setBackground(table.getBackground());
		comp2.setBackgroundMode(SWT.INHERIT_DEFAULT); 
		GridData gd2 = new GridData();
		gd2.horizontalAlignment = GridData.CENTER;
		gd2.grabExcessHorizontalSpace = true;
		gd2.grabExcessVerticalSpace = true;
		gd2.verticalAlignment = GridData.END;
		comp2.setLayoutData(gd2);
		comp2.setLayout(new GridLayout());
		spinner = new Spinner(comp2, SWT.BORDER);
		spinner.setMinimum(0);
		spinner.setMaximum(10000);
		setSpinnerTooltip(spinner, null);
		Composite comp3 = new Composite(table, SWT.NONE);
		comp3.setBackground(table.getBackground());
		comp3.setBackgroundMode(SWT.INHERIT_DEFAULT); 
		GridData gd3 = new GridData();
		gd3.horizontalAlignment = GridData.CENTER;
		gd3.grabExcessHorizontalSpace = true;
		gd3.verticalAlignment = GridData.CENTER;
		gd3.grabExcessVerticalSpace = true;
		comp3.setLayoutData(gd3);
		comp3.setLayout(new GridLayout());
		Label label2 = new Label(comp3, SWT.NONE);
		label2.setText("min");
		// Row 0 belongs to Prognose FS. updateData fills it from _data4, matching the dataFS
		// parameter here.
		elements[0] = new TableModelZufluss4(comp0, comp1, comp2, comp3);
		
		comp0 = new Composite(table, SWT.NONE);
		comp0.setBackground(table.getBackground());
		comp0.setBackgroundMode(SWT.INHERIT_DEFAULT); 
		gd0 = new GridData();
		gd0.horizontalAlignment = GridData.CENTER;
		gd0.grabExcessHorizontalSpace = true;
		gd0.verticalAlignment = GridData.CENTER;
		gd0.grabExcessVerticalSpace = true;
		comp0.setLayoutData(gd0);
		comp0.setLayout(new GridLayout());
		label = new Label(comp0, SWT.NONE);
		label.setText("Prognose FR");
		comp1 = new Composite(table, SWT.NONE);
		comp1.setBackground(table.getBackground());
		comp1.setBackgroundMode(SWT.INHERIT_DEFAULT); 
		gd1 = new GridData();
		gd1.horizontalAlignment = GridData.CENTER;
		gd1.grabExcessHorizontalSpace = true;
		gd1.grabExcessVerticalSpace = true;
		gd1.verticalAlignment = GridData.END;
		comp1.setLayoutData(gd1);
		comp1.setLayout(new GridLayout());
		spinner = new Spinner(comp1, SWT.BORDER);
		spinner.setMinimum(0);
		spinner.setMaximum(10000);
		setSpinnerTooltip(spinner, null);
		comp2 = new Composite(table, SWT.NONE);
		comp2.setBackground(table.getBackground());
		comp2.setBackgroundMode(SWT.INHERIT_DEFAULT); 
		gd2 = new GridData();
		gd2.horizontalAlignment = GridData.CENTER;
		gd2.grabExcessHorizontalSpace = true;
		gd2.grabExcessVerticalSpace = true;
		gd2.verticalAlignment = GridData.END;
		comp2.setLayoutData(gd2);
		comp2.setLayout(new GridLayout());
		spinner = new Spinner(comp2, SWT.BORDER);
		spinner.setMinimum(0);
		spinner.setMaximum(10000);
		setSpinnerTooltip(spinner, null);
		comp3 = new Composite(table, SWT.NONE);
		comp3.setBackground(table.getBackground());
		comp3.setBackgroundMode(SWT.INHERIT_DEFAULT); 
		gd3 = new GridData();
		gd3.horizontalAlignment = GridData.CENTER;
		gd3.grabExcessHorizontalSpace = true;
		gd3.verticalAlignment = GridData.CENTER;
		gd3.grabExcessVerticalSpace = true;
		comp3.setLayoutData(gd3);
		comp3.setLayout(new GridLayout());
		label2 = new Label(comp3, SWT.NONE);
		label2.setText("min");
		// Row 1 belongs to Prognose FR and is filled from _data6.
		elements[1] = new TableModelZufluss4(comp0, comp1, comp2, comp3);
		
		comp0 = new Composite(table, SWT.NONE);
		comp0.setBackground(table.getBackground());
		comp0.setBackgroundMode(SWT.INHERIT_DEFAULT); 
		gd0 = new GridData();
		gd0.horizontalAlignment = GridData.CENTER;
		gd0.grabExcessHorizontalSpace = true;
		gd0.verticalAlignment = GridData.CENTER;
		gd0.grabExcessVerticalSpace = true;
		comp0.setLayoutData(gd0);
		comp0.setLayout(new GridLayout());
		label = new Label(comp0, SWT.NONE);
		label.setText("ALINEA");
		comp1 = new Composite(table, SWT.NONE);
		comp1.setBackground(table.getBackground());
		comp1.setBackgroundMode(SWT.INHERIT_DEFAULT); 
		gd1 = new GridData();
		gd1.horizontalAlignment = GridData.CENTER;
		gd1.grabExcessHorizontalSpace = true;
		gd1.grabExcessVerticalSpace = true;
		gd1.verticalAlignment = GridData.END;
		comp1.setLayoutData(gd1);
		comp1.setLayout(new GridLayout());
		spinner = new Spinner(comp1, SWT.BORDER);
		spinner.setMinimum(0);
		spinner.setMaximum(10000);
		setSpinnerTooltip(spinner, null);
		comp2 = new Composite(table, SWT.NONE);
		comp2.setBackground(table.getBackground());
		comp2.setBackgroundMode(SWT.INHERIT_DEFAULT); 
		gd2 = new GridData();
		gd2.horizontalAlignment = GridData.CENTER;
		gd2.grabExcessHorizontalSpace = true;
		gd2.grabExcessVerticalSpace = true;
		gd2.verticalAlignment = GridData.END;
		comp2.setLayoutData(gd2);
		comp2.setLayout(new GridLayout());
		spinner = new Spinner(comp2, SWT.BORDER);
		spinner.setMinimum(0);
		spinner.setMaximum(10000);
		setSpinnerTooltip(spinner, null);
		comp3 = new Composite(table, SWT.NONE);
		comp3.setBackground(table.getBackground());
		comp3.setBackgroundMode(SWT.INHERIT_DEFAULT); 
		gd3 = new GridData();
		gd3.horizontalAlignment = GridData.CENTER;
		gd3.grabExcessHorizontalSpace = true;
		gd3.verticalAlignment = GridData.CENTER;
		gd3.grabExcessVerticalSpace = true;
		comp3.setLayoutData(gd3);
		comp3.setLayout(new GridLayout());
		label2 = new Label(comp3, SWT.NONE);
		label2.setText("min");
		// Row 2 belongs to ALINEA and is filled from _data8. The array length of three matches the
		// three records checked at the top.
		elements[2] = new TableModelZufluss4(comp0, comp1, comp2, comp3);
		
		return elements;
	}

	
	/**
	 * This method initializes compositeHor	
	 *
	 */
    private void createCompositeHor(Composite parent) {
		// Three columns with no margins: group11 spans two of them and group51 one, and both grab
		// spare space in both directions within this sash row.
		final GridData gridData = new GridData();
		gridData.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = org.eclipse.swt.layout.GridData.FILL;
		final GridLayout gridLayout = new GridLayout();
		gridLayout.makeColumnsEqualWidth = false;
		gridLayout.numColumns = 3;
		gridLayout.marginHeight = 0;
		gridLayout.marginWidth = 0;
		compositeHor = new Composite(parent, SWT.NONE);
		compositeHor.setLayoutData(gridData);
		compositeHor.setLayout(gridLayout);
		// Each group builds its table right after it is created, so _tvZufluesse1 and
		// _tvZufluesse5 exist once this returns, as initialize requires.
		createGroup11();
		createGroup51();
    }

	/**
	 * This method initializes group11	
	 *
	 */
    private void createGroup11() {
        GridData gridData = new org.eclipse.swt.layout.GridData();
        gridData.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
        gridData.grabExcessHorizontalSpace = true;
        gridData.grabExcessVerticalSpace = true;
        gridData.horizontalSpan = 2;
        gridData.verticalAlignment = org.eclipse.swt.layout.GridData.FILL;
        FillLayout fillLayout3 = new FillLayout();
        fillLayout3.type = org.eclipse.swt.SWT.HORIZONTAL;
		// group11 is created inside compositeHor. erzeugeTabelle1 then places the holder
		// composite1 in it, so the field must be assigned before that call.
		group11 = new Group(compositeHor, SWT.NONE);
		group11.setText("Stauerkennung VWW");
		group11.setLayout(fillLayout3);
		group11.setLayoutData(gridData);
		erzeugeTabelle1();
    }

	/**
	 * This method initializes group51	
	 *
	 */
    private void createGroup51() {
        GridData gridData = new org.eclipse.swt.layout.GridData();
        gridData.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
        gridData.grabExcessHorizontalSpace = true;
        gridData.grabExcessVerticalSpace = true;
        gridData.horizontalSpan = 1;
        gridData.verticalAlignment = org.eclipse.swt.layout.GridData.FILL;
        FillLayout fillLayout21 = new FillLayout();
        fillLayout21.type = org.eclipse.swt.SWT.HORIZONTAL;
		// group51 holds the switching time table. erzeugeTabelle5 uses this field as the parent of
		// composite5.
		group51 = new Group(compositeHor, SWT.NONE);
		group51.setText("Mindestschaltzeiten");
		group51.setLayout(fillLayout21);
		group51.setLayoutData(gridData);
		erzeugeTabelle5();
    }
   
    /**
     * @return radioButton1
     */
	public Button getRadioButton1() {
		// speichern reads the method selection through these getters, testing button 1 before
		// button 2.
		return radioButton1;
	}
    
    /**
     * @return radioButton2
     */
	public Button getRadioButton2() {
		return radioButton2;
	}
    
    /**
     * @return radioButton3
     */
	public Button getRadioButton3() {
		return radioButton3;
	}
}
