/*
 * Presents the parameters held in eight ResultData objects as one SWT panel of radio buttons,
 * spinners and combos. The constructor stores the results and calls initialize, which stacks five
 * children in a vertical SashForm, builds the rows of every table up front as composites held in
 * model arrays, sets those arrays as viewer inputs and then calls updateData. updateData reads
 * each attribute from the results and writes it into its widget; for most spinners it first takes
 * range and decimal digits from the attribute type through setSpinnerMinMax, and it then sets a
 * range tooltip through setSpinnerTooltip. Label providers lay the ready composites over the table
 * cells with TableEditors, and content providers refresh a viewer when one of its row models
 * notifies its observers. update swaps in new results and repeats only the fill step on the same
 * widgets.
 */
package de.aldenor.buv.plugin.zufahrtsregelung;

import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.config.AttributeGroup;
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

/**
 * Composite for the inflow parameters: the method choice, Stau detection values, switching times,
 * and one program table each for Prognose FS, Prognose FR and ALINEA. All are filled from eight
 * ResultData objects.
 */
public class ZufahrtsregelungCompositeZuflussParameterNeu extends Composite
{
	/**
	 * The parent passed to the constructor; super has already attached this composite to it, and
	 * the widgets below are built inside this composite, not inside the parent.
	 */
	private Composite _parent;
	/**
	 * Roles follow the constructor's parameters. Each result is read again on every updateData.
	 */
	private ResultData result1, result2, result3, result4, result5, result6, result7, result8;
	/**
	 * Sole direct child of this composite. It takes the single cell of the one-column grid and
	 * holds the SashForm.
	 */
	private Composite _composite;
	/**
	 * Vertical SashForm with five children in creation order, which must match the five weights
	 * set in initialize; the user can drag the sashes between them.
	 */
	private SashForm _sashform1;

	/**
	 * Holder of the Stau detection viewer, created inside group11 by erzeugeTabelle1 with a
	 * horizontal FillLayout.
	 */
	private Composite composite1;
	/**
	 * Holder of the Prognose FS viewer inside group2.
	 */
	private Composite composite2;
	/**
	 * Holder of the Prognose FR viewer inside group3.
	 */
	private Composite composite21;
	/**
	 * Holder of the ALINEA viewer inside group4.
	 */
	private Composite composite4;
	/**
	 * Holder of the switching-time viewer inside group51.
	 */
	private Composite composite5;

	/**
	 * Orders numeric strings by value, so "9" comes before "10". A string that is not an integer
	 * throws NumberFormatException.
	 */
	private class MyComparatorNeu implements Comparator<String>
	{
		/**
		 * Ordering is by numeric value, so "2" sorts before "10", whereas a plain string
		 * comparison would put "10" first.
		 */
		@Override
		public int compare(final String arg0, final String arg1)
		{
			// new Integer parses the text as a base-10 number and accepts a leading minus sign;
			// for example "-5" against "3" gives -5 < 3 and so -1. Blank or decimal text such as
			// "1.5" throws before any comparison is made.
			Integer i1 = new Integer(arg0);
			Integer i2 = new Integer(arg1);
			// ret starts at 0, which is the result for equal values, so the method returns only
			// -1, 0 or 1 and never a difference that could overflow.
			int ret = 0;

			if(i1 < i2){
				ret = -1;
			}
			else if( i1 == i2)
			{
				ret = 0;
			}
			else if (i1 > i2)
			{
				ret = 1;
		    }
			return ret;
		}
	}

	/**
	 * Parent of the three radio buttons and their labels, created in createGroupRadio as the first
	 * SashForm child.
	 */
	private Group group0	= null;
	/**
	 * group2, group3 and group4 enclose the Prognose FS, Prognose FR and ALINEA tables. Each group
	 * is created right before its table, which uses it as parent.
	 */
	private Group group2	= null;
	private Group group3	= null;
	private Group group4	= null;

	/**
	 * The five viewers show, in order, the Stau detection table, the Prognose FS, Prognose FR and
	 * ALINEA program tables, and the switching-time table. Each viewer's input is the model array
	 * built in initialize, and updateData reads the widgets back through getInput.
	 */
	private TableViewer _tvZufluesse1;
	private TableViewer _tvZufluesse2;
	private TableViewer _tvZufluesse3;
	private TableViewer _tvZufluesse4;
	private TableViewer _tvZufluesse5;
	/**
	 * Radio buttons for Prognose FS, Prognose FR and ALINEA in that order; updateData selects one
	 * of them from the method text in result1.
	 */
	private Button radioButton1;
	private Button radioButton2;
	private Button radioButton3;
	/**
	 * Texts shown beside the radio buttons, which are created without text of their own. The
	 * labels are separate widgets, so a click on a label does not select its button.
	 */
	private Label label111121;
	private Label label1111211;
	private Label label11113;
	/**
	 * Second SashForm child, a three-column grid that places the Stau table group next to the
	 * switching-time group.
	 */
	private Composite compositeHor = null;
	/**
	 * group11 holds the Stau table and group51 the switching-time table. Both must be assigned
	 * before erzeugeTabelle1 and erzeugeTabelle5 run, since those use them as parents.
	 */
	private Group group11	= null;
	private Group group51	= null;

	/**
	 * initialize uses all eight results at once, so none may be null. result1 selects the method
	 * and result2 holds the Stau detection values. result3, result5 and result7 hold the programs
	 * for Prognose FS, Prognose FR and ALINEA, and result4, result6 and result8 hold their
	 * switching times.
	 */
	ZufahrtsregelungCompositeZuflussParameterNeu( final Composite parent, final int style, final ResultData rd1, final ResultData rd2, final ResultData rd3, final ResultData rd4, final ResultData rd5, final ResultData rd6, final ResultData rd7, final ResultData rd8)
	{
		// super attaches this composite to parent with the given style bits before any field of
		// this class is set.
		super(parent, style);
		_parent = parent;
		// All eight results are stored before initialize runs, because initialize ends with
		// updateData, which dereferences each of them.
		this.result1 = rd1;
		this.result2 = rd2;
		this.result3 = rd3;
		this.result4 = rd4;
		this.result5 = rd5;
		this.result6 = rd6;
		this.result7 = rd7;
		this.result8 = rd8;

		// Runs last in the constructor, so the widget tree and the first fill happen while the
		// object is being constructed.
		initialize();
	}

	/**
	 * This replaces all eight results and rewrites the existing widgets from them. No widget is
	 * created or removed, so the new data must fit the same row counts.
	 */
	public void update(final ResultData rd1, final ResultData rd2, final ResultData rd3, final ResultData rd4, final ResultData rd5, final ResultData rd6, final ResultData rd7, final ResultData rd8)
	{
		// The fields are overwritten in place; the widgets, models and viewer inputs built in
		// initialize stay the same objects.
		result1 = rd1;
		result2 = rd2;
		result3 = rd3;
		result4 = rd4;
		result5 = rd5;
		result6 = rd6;
		result7 = rd7;
		result8 = rd8;

		// Only selections, ranges, digits and tooltips change here; no refresh of the viewers is
		// triggered by this call itself.
		updateData();
	}

	/**
	 * Builds the layout and all widgets, then fills them from the current results, so the results
	 * must be assigned before this runs.
	 */
	private void initialize()
	{
		// gridData1 asks the parent's layout for all spare space in both directions and fills it.
		final GridData gridData1 = new GridData();
		gridData1.horizontalAlignment = GridData.FILL;
		gridData1.grabExcessHorizontalSpace = true;
		gridData1.grabExcessVerticalSpace = true;
		gridData1.heightHint = SWT.DEFAULT;
		gridData1.widthHint = SWT.DEFAULT;
		gridData1.horizontalIndent = 0;
		gridData1.verticalAlignment = GridData.FILL;
		// One column, so _composite below is the only cell and gets the whole area of this
		// composite.
		this.setLayout(new GridLayout(1,false));
		this.setLayoutData(gridData1);
		// This grid layout is passed to the SashForm below.
		final GridLayout gridLayout = new GridLayout();
		gridLayout.makeColumnsEqualWidth = false;
		gridLayout.numColumns = 1;

		// gridData2 lets _composite fill and grab the single cell in both directions.
		final GridData gridData2 = new GridData();
		gridData2.horizontalAlignment = GridData.FILL;
		gridData2.grabExcessHorizontalSpace = true;
		gridData2.grabExcessVerticalSpace = true;
		gridData2.heightHint = SWT.DEFAULT;
		gridData2.widthHint = SWT.DEFAULT;
		gridData2.horizontalIndent = 0;
		gridData2.verticalAlignment = GridData.FILL;

		final GridData gridData3 = new GridData();
		gridData3.horizontalAlignment = GridData.FILL;
		gridData3.grabExcessHorizontalSpace = true;
		gridData3.grabExcessVerticalSpace = true;
		gridData3.heightHint = SWT.DEFAULT;
		gridData3.widthHint = SWT.DEFAULT;
		gridData3.horizontalIndent = 0;
		gridData3.verticalAlignment = GridData.FILL;

		// The FillLayout makes the SashForm fill all the space that gridData2 grants this
		// composite.
		_composite = new Composite(this, SWT.NONE);
		_composite.setLayoutData(gridData2);
		_composite.setLayout(new FillLayout());

		// SWT.VERTICAL stacks the children top to bottom with horizontal sashes between them.
		_sashform1 = new SashForm(_composite, SWT.VERTICAL);
		// SashForm ignores setLayout because it places its children itself, so the children's
		// sizes come from the weights set below.
		_sashform1.setLayout(gridLayout);

		// Creation order fixes the order of the panes and thus which weight each one gets.
		createGroupRadio(_sashform1);
		createCompositeHor(_sashform1);
		createGroupTabelle2(_sashform1);
		createGroupTabelle3(_sashform1);
		createGroupTabelle4(_sashform1);

		// There is one weight per SashForm child, in creation order: the radio group, the Stau and
		// switching-time row, and the three program tables. SWT rejects an array whose length
		// differs from the child count. Of the total of 482, the radio group gets 52 (about 11
		// percent), the middle row 130 (about 27 percent), and each table 100 (about 21 percent).
		_sashform1.setWeights(new int[] {52, 130, 100, 100, 100 });

		// Models are built only after the tables exist, because each model's composites are
		// created as children of its table.
		final Table table1 = _tvZufluesse1.getTable();
		// Each createModel call makes its composites as children of the table passed in, which
		// TableEditor needs in order to place them over that table's cells.
		TableModelZufluss1[] input1 = createModel1(table1);
		final Table table2 = _tvZufluesse2.getTable();
		TableModelZufluss2[] input2 = createModel2(table2);
		final Table table3 = _tvZufluesse3.getTable();
		// Tables 2 and 3 both use createModel2, but each gets its own instances, since the
		// composites belong to the table passed in.
		TableModelZufluss2[] input3 = createModel2(table3);
		final Table table4 = _tvZufluesse4.getTable();
		// createModel3 builds 21 five-column rows for the ALINEA table, and createModel4 below
		// builds three rows for the switching times.
		TableModelZufluss3[] input4 = createModel3(table4);
		final Table table5 = _tvZufluesse5.getTable();
		TableModelZufluss4[] input5 = createModel4(table5);
		// Inputs must be set before updateData, which reads every model array back through
		// getInput.
		_tvZufluesse1.setInput(input1);
		// Setting an input makes the content provider register as observer of each row model and
		// lets the viewer create one item per model.
		_tvZufluesse2.setInput(input2);
		_tvZufluesse3.setInput(input3);
		_tvZufluesse4.setInput(input4);
		_tvZufluesse5.setInput(input5);
		// First fill from the results given to the constructor.
		updateData();
	}

	/**
	 * Writes the values of the eight results into the pre-built widgets in five sections: method
	 * choice, Stau values, switching times, and the three program tables. It creates no rows, so
	 * it depends on the fixed row counts 8, 3 and 21 from the createModel methods.
	 */
	private void updateData()
	{
		// All eight results are read without null checks, so none may be null here. Each must
		// carry data of the attribute group these attribute names belong to.
		String s = result1.getData().getItem("SteuerndesBerechnungsVerfahren").asTextValue().getValueText();
		// Each branch sets all three buttons because a programmatic setSelection in SWT does not
		// clear sibling radio buttons. A value matching none of the three texts leaves the buttons
		// as they were.
		if (s.equals("PrognoseFS"))			{ radioButton1.setSelection(true);	radioButton2.setSelection(false);	radioButton3.setSelection(false);	}
		else if (s.equals("PrognoseFR"))	{ radioButton1.setSelection(false);	radioButton2.setSelection(true);	radioButton3.setSelection(false);	}
		else if (s.equals("ALINEA"))		{ radioButton1.setSelection(false);	radioButton2.setSelection(false);	radioButton3.setSelection(true);	}

		//============================================================================================================================================================================
		final TableModelZufluss1[] models	 = (TableModelZufluss1[])_tvZufluesse1.getInput();
		// attG2 describes the attributes of result2 and supplies the range and conversion factor
		// that setSpinnerMinMax applies to the first four rows.
		AttributeGroup attG2				 = result2.getDataDescription().getAttributeGroup();

		// Model indexes 0 to 7 must match the row order built in createModel1. Rows 0 and 1 have a
		// spinner under both Ein and Aus; the later rows have a widget only under Ein.
		final TableModelZufluss1 tm1 = models[0];
		// getChildren()[0] relies on the spinner being the first child created in the composite by
		// createModel1. Adding a widget before it would break this cast.
		Spinner sp1	= (Spinner)tm1.getEin().getChildren()[0];
		// setSpinnerMinMax must run before setSelection. An SWT Spinner adjusts the selection into
		// its current range, so a value outside the placeholder range from createModel1 would be
		// cut to that range.
		setSpinnerMinMax(attG2, null, "VStauEin", sp1);
		// The tooltip is built after setSpinnerMinMax, so it reports the attribute range and not
		// the placeholder range.
		setSpinnerTooltip(sp1, null);
		// asScaledValue returns the value in the attribute's unit, and intValue turns it into the
		// int a spinner takes.
		int i1	= result2.getData().getItem("VStauEin").asScaledValue().intValue();
		sp1.setSelection(i1);

		// Only rows 0 and 1 have a spinner under Aus, so getAus().getChildren()[0] is valid only
		// for these two rows.
		Spinner sp2	= (Spinner)tm1.getAus().getChildren()[0];
		setSpinnerMinMax(attG2, null, "VStauAus", sp2);
		setSpinnerTooltip(sp2, null);
		int i2	= result2.getData().getItem("VStauAus").asScaledValue().intValue();
		sp2.setSelection(i2);

		// Row 1 repeats the steps of row 0 for BStauEin and BStauAus, each with its own attribute
		// range.
		final TableModelZufluss1 tm2 = models[1];
		Spinner sp3	= (Spinner)tm2.getEin().getChildren()[0];
		setSpinnerMinMax(attG2, null, "BStauEin", sp3);
		setSpinnerTooltip(sp3, null);
		int i3	= result2.getData().getItem("BStauEin").asScaledValue().intValue();
		sp3.setSelection(i3);

		Spinner sp4	= (Spinner)tm2.getAus().getChildren()[0];
		setSpinnerMinMax(attG2, null, "BStauAus", sp4);
		setSpinnerTooltip(sp4, null);
		int i4	= result2.getData().getItem("BStauAus").asScaledValue().intValue();
		sp4.setSelection(i4);

		// From row 2 on, only the Ein composite holds a spinner; the Aus composite was created
		// empty in createModel1.
		final TableModelZufluss1 tm3 = models[2];
		Spinner sp5	= (Spinner)tm3.getEin().getChildren()[0];
		setSpinnerMinMax(attG2, null, "VStauEinMQ2", sp5);
		setSpinnerTooltip(sp5, null);
		int i5	= result2.getData().getItem("VStauEinMQ2").asScaledValue().intValue();
		sp5.setSelection(i5);

		// Row 3 reads BStauEinMQ2 into the Ein spinner in the same way.
		final TableModelZufluss1 tm4 = models[3];
		Spinner sp6	= (Spinner)tm4.getEin().getChildren()[0];
		setSpinnerMinMax(attG2, null, "BStauEinMQ2", sp6);
		setSpinnerTooltip(sp6, null);
		int i6	= result2.getData().getItem("BStauEinMQ2").asScaledValue().intValue();
		sp6.setSelection(i6);

		// Rows 4 and 5 hold durations and get no setSpinnerMinMax call. Their spinners keep the
		// 0..255 and 0..10000 bounds from createModel1, and setSelection adjusts the minute value
		// into those bounds.
		final TableModelZufluss1 tm5 = models[4];
		Spinner sp7	= (Spinner)tm5.getEin().getChildren()[0];
		setSpinnerTooltip(sp7, null);
		// getSeconds gives the duration as a long count of seconds, which the next line turns into
		// minutes.
		long s1	= result2.getData().getItem("TMinVStauEin").asTimeValue().getSeconds();
		// The cast binds to s1 before the division, so the long seconds are narrowed to int first
		// and then divided by 60 in integer arithmetic. For example, 150 s shows as 2 min and the
		// remaining 30 s are dropped.
		sp7.setSelection((int)s1/60);

		// Row 5 follows row 4 for TMinBStauEin; its spinner bound of 10000 minutes covers
		// durations up to 600000 s.
		final TableModelZufluss1 tm6 = models[5];
		Spinner sp8	= (Spinner)tm6.getEin().getChildren()[0];
		setSpinnerTooltip(sp8, null);
		long s2	= result2.getData().getItem("TMinBStauEin").asTimeValue().getSeconds();
		sp8.setSelection((int)s2/60);

		final TableModelZufluss1 tm7 = models[6];
		// The Ein composite of rows 6 and 7 holds a Combo, not a Spinner.
		Combo c1	= (Combo)tm7.getEin().getChildren()[0];
		// The attribute's text value, not a number, decides which combo item is shown.
		String t1	= result2.getData().getItem("BerechnungsVerfahrenVKenn").asTextValue().getValueText();
		// Any text other than "VKfzMQ" selects index 1. The indexes follow the item order set in
		// createModel1, so reordering those items changes what is shown here.
		if (t1.equals("VKfzMQ"))
			c1.select(0);
		else
			c1.select(1);

		// Row 7 holds the second combo, filled from BerechnungsVerfahrenBKenn.
		final TableModelZufluss1 tm8 = models[7];
		Combo c2	= (Combo)tm8.getEin().getChildren()[0];
		String t2	= result2.getData().getItem("BerechnungsVerfahrenBKenn").asTextValue().getValueText();
		// Likewise, any text other than "MittelwertAllerFS" selects index 1, the second item of
		// the combo built in createModel1.
		if (t2.equals("MittelwertAllerFS"))
			c2.select(0);
		else
			c2.select(1);

		//============================================================================================================================================================================
		final TableModelZufluss4[] models2	 = (TableModelZufluss4[])_tvZufluesse5.getInput();
		// attG4 is the attribute group of result4.
		AttributeGroup attG4				 = result4.getDataDescription().getAttributeGroup();

		// Rows 0, 1 and 2 of models2 are Prognose FS, Prognose FR and ALINEA. They are read from
		// result4, result6 and result8 in that order.
		final TableModelZufluss4 tm41 = models2[0];
		// In each switching-time row the Ein composite holds the Mindestschaltzeit spinner and the
		// Aus composite the Ausschaltzeit spinner, both in whole minutes.
		Spinner sp41	= (Spinner)tm41.getEin().getChildren()[0];
		setSpinnerTooltip(sp41, null);
		// Example: a Mindestschaltzeit of 600 s shows as 10 and one of 59 s shows as 0.
		long s41	= result4.getData().getItem("Mindestschaltzeit").asTimeValue().getSeconds();
		sp41.setSelection((int)s41/60);

		// Ausschaltzeit of the same result goes to the Aus spinner of the same row.
		Spinner sp42	= (Spinner)tm41.getAus().getChildren()[0];
		setSpinnerTooltip(sp42, null);
		long s42	= result4.getData().getItem("Ausschaltzeit").asTimeValue().getSeconds();
		sp42.setSelection((int)s42/60);


		// attG6 is the attribute group of result6, which the Prognose FR row reads from.
		AttributeGroup attG6				 = result6.getDataDescription().getAttributeGroup();

		// The second row repeats the Mindestschaltzeit and Ausschaltzeit steps with result6.
		final TableModelZufluss4 tm42 = models2[1];
		Spinner sp43	= (Spinner)tm42.getEin().getChildren()[0];
		setSpinnerTooltip(sp43, null);
		long s43	= result6.getData().getItem("Mindestschaltzeit").asTimeValue().getSeconds();
		sp43.setSelection((int)s43/60);

		Spinner sp44	= (Spinner)tm42.getAus().getChildren()[0];
		setSpinnerTooltip(sp44, null);
		long s44	= result6.getData().getItem("Ausschaltzeit").asTimeValue().getSeconds();
		sp44.setSelection((int)s44/60);


		// attG8 is the attribute group of result8, which the ALINEA row reads from.
		AttributeGroup attG8				 = result8.getDataDescription().getAttributeGroup();

		// The third row repeats the same steps with result8.
		final TableModelZufluss4 tm43 = models2[2];
		Spinner sp45	= (Spinner)tm43.getEin().getChildren()[0];
		setSpinnerTooltip(sp45, null);
		long s45	= result8.getData().getItem("Mindestschaltzeit").asTimeValue().getSeconds();
		sp45.setSelection((int)s45/60);

		Spinner sp46	= (Spinner)tm43.getAus().getChildren()[0];
		setSpinnerTooltip(sp46, null);
		long s46	= result8.getData().getItem("Ausschaltzeit").asTimeValue().getSeconds();
		sp46.setSelection((int)s46/60);

		//============================================================================================================================================================================
		final TableModelZufluss2[] models3	 = (TableModelZufluss2[])_tvZufluesse2.getInput();
		// attG3 supplies the ranges for the elements of Programm, which setSpinnerMinMax finds
		// through the list definition named by the group argument.
		AttributeGroup attG3				 = result3.getDataDescription().getAttributeGroup();

		// Each element of the "Programm" array is one program row and fills the model with the
		// same index.
		Data.Array array1= result3.getData().getItem("Programm").asArray();

		// The array length decides how many rows are filled. More than 21 elements would run past
		// models3, while rows beyond the array keep their previous values and ranges.
		for(int i=0; i<array1.getLength(); i++)
		{
			// Each element is a sub-record whose items carry the names of the list attributes,
			// such as VerkehrsStärkeEin.
			Data data = array1.getItem(i);

			final TableModelZufluss2 model = models3[i];

			// Ein1, Aus1, Rot1 and Fz1 are the VerkehrsStärke block, table columns 1 to 4.
			Spinner sp21	= (Spinner)model.getEin1().getChildren()[0];
			setSpinnerMinMax(attG3, "Programm", "VerkehrsStärkeEin", sp21);
			// The scaled value is set after the range, so a value inside the attribute range is
			// not cut by the placeholder bounds 0..100000.
			int qBEin	= data.getItem("VerkehrsStärkeEin").asScaledValue().intValue();
			sp21.setSelection(qBEin);

			Spinner sp22	= (Spinner)model.getAus1().getChildren()[0];
			setSpinnerMinMax(attG3, "Programm", "VerkehrsStärkeAus", sp22);
			int qBAus= data.getItem("VerkehrsStärkeAus").asScaledValue().intValue();
			sp22.setSelection(qBAus);

			Spinner sp23	= (Spinner)model.getRot1().getChildren()[0];
			setSpinnerMinMax(attG3, "Programm", "VerkehrsStärkeRotschaltzeit", sp23);
			int rot1= data.getItem("VerkehrsStärkeRotschaltzeit").asScaledValue().intValue();
			sp23.setSelection(rot1);

			Spinner sp24	= (Spinner)model.getFz1().getChildren()[0];
			setSpinnerMinMax(attG3, "Programm", "VerkehrsStärkeFahrzeuganzahl", sp24);
			int fza1= data.getItem("VerkehrsStärkeFahrzeuganzahl").asScaledValue().intValue();
			sp24.setSelection(fza1);

			// Ein2, Aus2, Rot2 and Fz2 are the FahrzeugDichte block, table columns 6 to 9.
			Spinner sp25	= (Spinner)model.getEin2().getChildren()[0];
			setSpinnerMinMax(attG3, "Programm", "FahrzeugDichteEin", sp25);
			int kEin= data.getItem("FahrzeugDichteEin").asScaledValue().intValue();
			sp25.setSelection(kEin);

			Spinner sp26	= (Spinner)model.getAus2().getChildren()[0];
			setSpinnerMinMax(attG3, "Programm", "FahrzeugDichteAus", sp26);
			int kAus= data.getItem("FahrzeugDichteAus").asScaledValue().intValue();
			sp26.setSelection(kAus);

			// Placeholder bounds 2..240 from createModel2 are replaced here by the range of
			// FahrzeugDichteRotschaltzeit.
			Spinner sp27	= (Spinner)model.getRot2().getChildren()[0];
			setSpinnerMinMax(attG3, "Programm", "FahrzeugDichteRotschaltzeit", sp27);
			int rot2= data.getItem("FahrzeugDichteRotschaltzeit").asScaledValue().intValue();
			sp27.setSelection(rot2);

			Spinner sp28	= (Spinner)model.getFz2().getChildren()[0];
			setSpinnerMinMax(attG3, "Programm", "FahrzeugDichteFahrzeuganzahl", sp28);
			int fza2= data.getItem("FahrzeugDichteFahrzeuganzahl").asScaledValue().intValue();
			sp28.setSelection(fza2);
		}
		// Tooltips are set in a second pass over all 21 rows, after the ranges above. Filled rows
		// therefore show the attribute range, and unfilled rows the placeholder range from
		// createModel2.
		for(int i=0; i<models3.length; i++)
		{
			// This pass covers all 21 rows, including those beyond the end of the program array.
			final TableModelZufluss2 model = models3[i];

			Spinner sp21	= (Spinner)model.getEin1().getChildren()[0];
			setSpinnerTooltip(sp21, null);

			Spinner sp22	= (Spinner)model.getAus1().getChildren()[0];
			setSpinnerTooltip(sp22, null);

			Spinner sp23	= (Spinner)model.getRot1().getChildren()[0];
			setSpinnerTooltip(sp23, null);

			Spinner sp24	= (Spinner)model.getFz1().getChildren()[0];
			setSpinnerTooltip(sp24, null);

			Spinner sp25	= (Spinner)model.getEin2().getChildren()[0];
			setSpinnerTooltip(sp25, null);

			Spinner sp26	= (Spinner)model.getAus2().getChildren()[0];
			setSpinnerTooltip(sp26, null);

			Spinner sp27	= (Spinner)model.getRot2().getChildren()[0];
			setSpinnerTooltip(sp27, null);

			Spinner sp28	= (Spinner)model.getFz2().getChildren()[0];
			setSpinnerTooltip(sp28, null);
		}

		//============================================================================================================================================================================
		final TableModelZufluss2[] models4	 = (TableModelZufluss2[])_tvZufluesse3.getInput();
		// attG5 is the attribute group of result5, so the Prognose FR ranges are taken from its
		// own type and may differ from those of Prognose FS.
		AttributeGroup attG5				 = result5.getDataDescription().getAttributeGroup();

		// This is the same scheme as above, applied to the Prognose FR program table and read from
		// result5.
		Data.Array array2= result5.getData().getItem("Programm").asArray();

		// An empty array fills no row, yet the tooltip loop after it still runs over all 21 rows.
		for(int j=0; j<array2.getLength(); j++)
		{
			Data data = array2.getItem(j);

			final TableModelZufluss2 model = models4[j];

			Spinner sp21	= (Spinner)model.getEin1().getChildren()[0];
			setSpinnerMinMax(attG5, "Programm", "VerkehrsStärkeEin", sp21);
			int qBEin	= data.getItem("VerkehrsStärkeEin").asScaledValue().intValue();
			sp21.setSelection(qBEin);

			Spinner sp22	= (Spinner)model.getAus1().getChildren()[0];
			setSpinnerMinMax(attG5, "Programm", "VerkehrsStärkeAus", sp22);
			int qBAus= data.getItem("VerkehrsStärkeAus").asScaledValue().intValue();
			sp22.setSelection(qBAus);

			Spinner sp23	= (Spinner)model.getRot1().getChildren()[0];
			setSpinnerMinMax(attG5, "Programm", "VerkehrsStärkeRotschaltzeit", sp23);
			int rot1= data.getItem("VerkehrsStärkeRotschaltzeit").asScaledValue().intValue();
			sp23.setSelection(rot1);

			Spinner sp24	= (Spinner)model.getFz1().getChildren()[0];
			setSpinnerMinMax(attG5, "Programm", "VerkehrsStärkeFahrzeuganzahl", sp24);
			int fza1= data.getItem("VerkehrsStärkeFahrzeuganzahl").asScaledValue().intValue();
			sp24.setSelection(fza1);

			Spinner sp25	= (Spinner)model.getEin2().getChildren()[0];
			setSpinnerMinMax(attG5, "Programm", "FahrzeugDichteEin", sp25);
			int kEin= data.getItem("FahrzeugDichteEin").asScaledValue().intValue();
			sp25.setSelection(kEin);

			Spinner sp26	= (Spinner)model.getAus2().getChildren()[0];
			setSpinnerMinMax(attG5, "Programm", "FahrzeugDichteAus", sp26);
			int kAus= data.getItem("FahrzeugDichteAus").asScaledValue().intValue();
			sp26.setSelection(kAus);

			Spinner sp27	= (Spinner)model.getRot2().getChildren()[0];
			setSpinnerMinMax(attG5, "Programm", "FahrzeugDichteRotschaltzeit", sp27);
			int rot2= data.getItem("FahrzeugDichteRotschaltzeit").asScaledValue().intValue();
			sp27.setSelection(rot2);

			Spinner sp28	= (Spinner)model.getFz2().getChildren()[0];
			setSpinnerMinMax(attG5, "Programm", "FahrzeugDichteFahrzeuganzahl", sp28);
			int fza2= data.getItem("FahrzeugDichteFahrzeuganzahl").asScaledValue().intValue();
			sp28.setSelection(fza2);
		}
		// Tooltips for all 21 rows of the Prognose FR table, built after its ranges were set.
		for(int i=0; i<models4.length; i++)
		{
			final TableModelZufluss2 model = models4[i];

			Spinner sp21	= (Spinner)model.getEin1().getChildren()[0];
			setSpinnerTooltip(sp21, null);

			Spinner sp22	= (Spinner)model.getAus1().getChildren()[0];
			setSpinnerTooltip(sp22, null);

			Spinner sp23	= (Spinner)model.getRot1().getChildren()[0];
			setSpinnerTooltip(sp23, null);

			Spinner sp24	= (Spinner)model.getFz1().getChildren()[0];
			setSpinnerTooltip(sp24, null);

			Spinner sp25	= (Spinner)model.getEin2().getChildren()[0];
			setSpinnerTooltip(sp25, null);

			Spinner sp26	= (Spinner)model.getAus2().getChildren()[0];
			setSpinnerTooltip(sp26, null);

			Spinner sp27	= (Spinner)model.getRot2().getChildren()[0];
			setSpinnerTooltip(sp27, null);

			Spinner sp28	= (Spinner)model.getFz2().getChildren()[0];
			setSpinnerTooltip(sp28, null);
		}

		//============================================================================================================================================================================
		final TableModelZufluss3[] models5	 = (TableModelZufluss3[])_tvZufluesse4.getInput();
		// attG7 is the attribute group of result7 and supplies the ranges of the ALINEA program
		// elements.
		AttributeGroup attG7				 = result7.getDataDescription().getAttributeGroup();

		// The ALINEA program from result7 fills _tvZufluesse4, whose TableModelZufluss3 rows have
		// four value columns.
		Data.Array array3= result7.getData().getItem("Programm").asArray();

		// k indexes both the array element and the model row, so element 3 fills row 3 of the
		// ALINEA table.
		for(int k=0; k<array3.getLength(); k++)
		{
			Data data = array3.getItem(k);

			final TableModelZufluss3 model = models5[k];

			// Ein and Aus of an ALINEA row are the two Umlaufzeit spinners.
			Spinner sp21	= (Spinner)model.getEin().getChildren()[0];
			setSpinnerMinMax(attG7, "Programm", "UmlaufzeitEin", sp21);
			// Umlaufzeit and Rotschaltzeit are read unscaled, so the raw integer goes into the
			// spinner and the digits derived from the conversion factor place the decimal point.
			// Fahrzeuganzahl below is read scaled.
			int qBEin	= data.getItem("UmlaufzeitEin").asUnscaledValue().intValue();
			// Example: an unscaled value of 600 with a conversion factor of 0.1 gives one digit,
			// so the spinner shows 60.0.
			sp21.setSelection(qBEin);

			Spinner sp22	= (Spinner)model.getAus().getChildren()[0];
			setSpinnerMinMax(attG7, "Programm", "UmlaufzeitAus", sp22);
			int qBAus= data.getItem("UmlaufzeitAus").asUnscaledValue().intValue();
			sp22.setSelection(qBAus);

			// The Rotschaltzeit spinner first gets the attribute range like the others.
			final Spinner sp23	= (Spinner)model.getRot().getChildren()[0];
			setSpinnerMinMax(attG7, "Programm", "Rotschaltzeit", sp23);

			// This overrides the minimum just taken from the attribute range, so 0 is accepted for
			// Rotschaltzeit whatever that range says. It must stay after setSpinnerMinMax, or that
			// call would overwrite it.
			sp23.setMinimum(0);
			System.out.println("Max was here");

			// The value is set after the minimum was lowered to 0, so a stored 0 is kept and not
			// raised to the attribute minimum.
			int rot1= data.getItem("Rotschaltzeit").asUnscaledValue().intValue();
			sp23.setSelection(rot1);

			// Fahrzeuganzahl is read with asScaledValue, unlike the three columns before it.
			Spinner sp24	= (Spinner)model.getFz().getChildren()[0];
			setSpinnerMinMax(attG7, "Programm", "Fahrzeuganzahl", sp24);
			int fza1= data.getItem("Fahrzeuganzahl").asScaledValue().intValue();
			sp24.setSelection(fza1);
		}
		// Tooltip pass over all 21 ALINEA rows, after every range change above.
		for(int i=0; i<models5.length; i++)
		{
			final TableModelZufluss3 model = models5[i];

			Spinner sp21	= (Spinner)model.getEin().getChildren()[0];
			setSpinnerTooltip(sp21, null);

			Spinner sp22	= (Spinner)model.getAus().getChildren()[0];
			setSpinnerTooltip(sp22, null);

			// Because this runs after the minimum override, the Rotschaltzeit tooltip of a filled
			// row starts at 0.
			Spinner sp23	= (Spinner)model.getRot().getChildren()[0];
			setSpinnerTooltip(sp23, null);

			Spinner sp24	= (Spinner)model.getFz().getChildren()[0];
			setSpinnerTooltip(sp24, null);
		}

	}

	/**
	 *
	 * @param group Gruppenname, darf NULL sein, dann wird der Parameter nicht in einem Unterdatensatz vermutet
	 * @param item Item / Attribut-Name des Parameters
	 * @param spinner Spinner-Objekt, für das Nachkommastellen und Wertebereich gesetzt werden sollen
	 */
	private void setSpinnerMinMax(AttributeGroup attG, String group, String item, Spinner spinner)
	{
		// Precondition: the named attribute must have an IntegerAttributeType. When a group is
		// given, the group attribute must also be an AttributeListDefinition. Otherwise the casts
		// below throw ClassCastException.
		IntegerAttributeType iat = null;
		// A non-null group means the item sits inside a list attribute such as Programm;
		// updateData passes null for the top-level items of result2.
		if(group != null)
		{
			// With a group, the item is looked up inside that list definition, as for the elements
			// of "Programm". Without one, it is a top-level attribute of the attribute group.
			AttributeListDefinition ald = (AttributeListDefinition)attG.getAttribute(group).getAttributeType();
			// The item is looked up among the attributes of the list definition, not of the
			// attribute group.
			iat = (IntegerAttributeType)ald.getAttribute(item).getAttributeType();
		}
		else
		{
			// Top-level lookup directly in the attribute group.
			iat = (IntegerAttributeType)attG.getAttribute(item).getAttributeType();
		}

		// The range gives the raw integer bounds and the factor that converts a raw value into a
		// scaled one.
		IntegerValueRange range = iat.getRange();

		// Example: a factor of 0.1 with raw bounds 0 and 2550 describes the scaled range 0.0 to
		// 255.0.
		final double rangeFactor	= range.getConversionFactor();
		final long rangeMin				= range.getMinimum();
		// rangeMin and rangeMax are raw values, so they can be set on the spinner without
		// conversion.
		final long rangeMax				= range.getMaximum();
		
		// Nachkommastellen aus dem Umrechnungsfaktor ableiten
		Double digits = -Math.log10(rangeFactor);
		// The digit count comes from the attribute's conversion factor: a factor of 1 gives 0
		// digits and a factor of 0.1 gives 1. The spinner then shows its raw integer divided by 10
		// to that power.
		spinner.setDigits(digits.intValue());
		// The factor is stored as the spinner's data because setSpinnerTooltip reads it back as a
		// Double. Any other data object on the spinner would make that cast fail.
		spinner.setData(rangeFactor);
		// Wertebereich setzen, Maximum auf den int-Bereich begrenzt
		final int iMin = (int)rangeMin;
		// The attribute range is a long but Spinner bounds are int, so a maximum above
		// Integer.MAX_VALUE is capped there. The minimum is narrowed with a plain cast and is not
		// capped.
		int iMax = Integer.MAX_VALUE;
		// Example: a raw maximum of 5000000000 is above 2147483647, so iMax stays
		// Integer.MAX_VALUE; a raw maximum of 255 becomes 255.
		if(rangeMax < iMax)
			iMax = (int)rangeMax;
		// SWT ignores a minimum that is not below the current maximum and a maximum that is not
		// above the current minimum, hence minimum, maximum, minimum. Example: old range 0..255,
		// new range 300..500; the first setMinimum is ignored, the maximum becomes 500, and the
		// repeated setMinimum then sets 300.
		spinner.setMinimum(iMin);
		spinner.setMaximum(iMax);
		spinner.setMinimum(iMin);
	}

	/** Setzt den Tooltip mit dem Wertebereich für Spinner und zugehöriges Label */
	private void setSpinnerTooltip(final Spinner spinner, final Label label)
	{
		// nachkommastellen und min-Max-Werte zum richtigen Tooltipstring zusammensetzen
		int digits = spinner.getDigits();
		// The spinner's data must be null or a Double; setSpinnerMinMax stores the factor as a
		// boxed Double.
		Double rangeFactor = (Double)spinner.getData();
		if(rangeFactor == null) {
			// Spinners never passed through setSpinnerMinMax carry no factor, so one is derived
			// from the digit count: 1 digit gives 0.1 and 0 digits gives 1. The factor is then
			// cached on the spinner, so later calls skip this step.
			rangeFactor = 1d / Math.pow(10d, digits);
			spinner.setData(rangeFactor);
		}
		// The tooltip shows the spinner's current bounds in displayed units, so it must be set
		// after every call that changes minimum, maximum or digits. For example, a raw maximum of
		// 2550 with factor 0.1 appears as 255.0.
		final double minSpin = spinner.getMinimum() * rangeFactor;
		// Example: a spinner from createModel3 with raw bounds -99990 and 99990, one digit and no
		// stored factor gets the factor 0.1 and shows -9999.0 to 9999.0.
		final double maxSpin = spinner.getMaximum() * rangeFactor;
		
		// Formatting follows the default locale, so decimal and grouping separators vary with it.
		// Exactly digits fraction digits are shown, rounded half up.
		NumberFormat f = NumberFormat.getInstance();
		// HALF_UP rounds 2.25 to 2.3 with one digit, and 2.5 to 3 with none.
		f.setRoundingMode(RoundingMode.HALF_UP);
		f.setMaximumFractionDigits(digits);
		f.setMinimumFractionDigits(digits);
		// Grouping adds the locale's thousands separator, so 10000 appears as 10,000 in an English
		// locale.
		f.setGroupingUsed(true);

		// Example: minimum 0, maximum 255 and 0 digits give "Wertebereich: 0 bis 255".
		final String tt = "Wertebereich: " + f.format(minSpin) + " bis " + f.format(maxSpin);
		// The spinner tooltip is replaced on each call, so the last call after a range change
		// decides what the user sees.
		spinner.setToolTipText(tt);
		// Passing null skips the label; every call in this class passes null.
		if(label != null)
			label.setToolTipText(tt);
	}

	/**
	 * Builds the method group as the first SashForm child: three lines of radio button, text label
	 * and filler cell in a three-column grid.
	 */
	private void createGroupRadio(final Composite innerSashForm)
	{
		// Layout data for group0, which fills horizontally and stays vertically centred.
		final GridData gridData2 = new GridData();
		gridData2.horizontalAlignment = GridData.FILL;
		gridData2.grabExcessHorizontalSpace = false;
		gridData2.grabExcessVerticalSpace = false;
		gridData2.heightHint = SWT.DEFAULT;
		gridData2.widthHint = SWT.DEFAULT;
		gridData2.horizontalIndent = 0;
		gridData2.verticalAlignment = GridData.CENTER;

		// gridData211 keeps the ALINEA label at the start of its cell and is set only on that
		// label.
		final GridData gridData211 = new GridData();
		gridData211.horizontalAlignment = GridData.BEGINNING;
		gridData211.verticalAlignment = GridData.CENTER;

		// Three columns per line: radio button, text label and filler.
		final GridLayout gridLayout1 = new GridLayout();
		// Three columns give one line per method; the filler label closes each line.
		gridLayout1.numColumns = 3;
		gridLayout1.marginWidth = 5;
		gridLayout1.verticalSpacing = 5;
		gridLayout1.makeColumnsEqualWidth = false;
		gridLayout1.horizontalSpacing = 5;
		gridLayout1.marginHeight = 5;
		// Radio buttons sharing this parent form one SWT group, so a user click on one clears the
		// others.
		group0 = new Group(innerSashForm, SWT.NONE);
		group0.setText("Berechnungsverfahren");
		group0.setLayoutData(gridData2);
		group0.setLayout(gridLayout1);

		// Preselected until updateData applies the method from result1.
		radioButton1 = new Button(group0, SWT.RADIO);
		radioButton1.setSelection(true);

		// First line, Prognose FS.
		label111121 = new Label(group0, SWT.NONE);
		label111121.setText("Prognose FS");
		// This empty label fills the third column, so the next radio button starts a new line.
		new Label(group0, SWT.NONE);

		// Second line, Prognose FR, created unselected.
		radioButton2 = new Button(group0, SWT.RADIO);

		label1111211 = new Label(group0, SWT.NONE);
		label1111211.setText("Prognose FR");
		new Label(group0, SWT.NONE);

		// Third line, ALINEA, also created unselected.
		radioButton3 = new Button(group0, SWT.RADIO);

		// The last line needs no filler because it holds the final cells.
		label11113 = new Label(group0, SWT.NONE);
		label11113.setText("ALINEA");
		label11113.setLayoutData(gridData211);
	}

	/**
	 * Builds the Stau detection table inside group11, so createGroup11 must assign group11 before
	 * calling this.
	 */
	private void erzeugeTabelle1()
	{
		// A horizontal FillLayout makes the viewer's table fill composite1, which in turn fills
		// group11.
		final FillLayout fillLayout1 = new FillLayout();
		fillLayout1.type = SWT.HORIZONTAL;
		composite1 = new Composite(group11, SWT.NONE);
		composite1.setLayout(fillLayout1);

		// HIDE_SELECTION hides the selection highlight of a row; the cells are covered by editor
		// composites anyway.
		this._tvZufluesse1 = new TableViewer(composite1, SWT.HIDE_SELECTION | SWT.V_SCROLL | SWT.H_SCROLL);
		// The provider turns the model array into rows and refreshes this viewer whenever one of
		// the models notifies it.
		this._tvZufluesse1.setContentProvider(new TableContentProvider1());

		// Column creation order sets the column indexes 0 to 3 that are passed to setEditor below.
		final TableViewerColumn column1 = new TableViewerColumn(_tvZufluesse1, SWT.NONE);
		// Column widths are fixed pixel values; the four columns sum to 410 pixels.
		column1.getColumn().setWidth(150);
		column1.getColumn().setText("Attribut");
		column1.setLabelProvider(
				new CellLabelProvider()
				{
					@Override
					public void update(final ViewerCell cell)
					{
						final TableItem item = (TableItem)cell.getItem();
						// An editor found on the item under the key "EDITOR" is disposed before a
						// new TableEditor is created for the cell.
						if(item.getData("EDITOR") != null)
						{
							final TableEditor editor = (TableEditor)item.getData("EDITOR");
							editor.dispose();
						}
						// A new TableEditor is made on the item's table each time the cell is
						// updated.
						final TableEditor editor = new TableEditor(item.getParent());
						final TableModelZufluss1[] models = (TableModelZufluss1[])_tvZufluesse1.getInput();
						// The model index is the table's item count minus one, taken at call time
						// and not from the cell's own row; with 3 items it is 2.
						final int cnt = item.getParent().getItemCount() - 1;
						// The model array needs at least as many entries as the table has items,
						// or this index fails.
						final TableModelZufluss1 model	= models[cnt];

						final Composite comp = model.getBezeichnung();
						editor.grabHorizontal = true;
						// The composite comes from the row model and was created once in
						// createModel1. The editor only places it over column 0, so the widget
						// keeps its value across updates.
						editor.setEditor(comp, item, 0);
					}
				});

		// Ein column, index 1, with the Ein composite of each row.
		final TableViewerColumn column2 = new TableViewerColumn(_tvZufluesse1, SWT.NONE);
		column2.getColumn().setWidth(150);
		column2.getColumn().setText("Ein");
		column2.setLabelProvider(
				new CellLabelProvider()
				{
					@Override
					public void update(final ViewerCell cell)
					{
						final TableItem item = (TableItem)cell.getItem();
						if(item.getData("EDITOR") != null)
						{
							final TableEditor editor = (TableEditor)item.getData("EDITOR");
							editor.dispose();
						}
						final TableEditor editor = new TableEditor(item.getParent());
						final TableModelZufluss1[] models = (TableModelZufluss1[])_tvZufluesse1.getInput();
						final int cnt = item.getParent().getItemCount() - 1;
						final TableModelZufluss1 model	= models[cnt];

						final Composite comp = model.getEin();
						editor.grabHorizontal = true;
						// Column index 1 is the Ein column; the spinner or combo in the composite
						// stays usable in place.
						editor.setEditor(comp, item, 1);
					}
				});

		// Aus column, index 2; rows 2 to 7 show an empty composite here.
		final TableViewerColumn column3 = new TableViewerColumn(_tvZufluesse1, SWT.NONE);
		column3.getColumn().setWidth(60);
		column3.getColumn().setText("Aus");
		column3.setLabelProvider(
				new CellLabelProvider()
				{
					@Override
					public void update(final ViewerCell cell)
					{
						final TableItem item = (TableItem)cell.getItem();
						if(item.getData("EDITOR") != null)
						{
							final TableEditor editor = (TableEditor)item.getData("EDITOR");
							editor.dispose();
						}
						final TableEditor editor = new TableEditor(item.getParent());
						final TableModelZufluss1[] models = (TableModelZufluss1[])_tvZufluesse1.getInput();
						final int cnt = item.getParent().getItemCount() - 1;
						final TableModelZufluss1 model	= models[cnt];

						final Composite comp = model.getAus();
						editor.grabHorizontal = true;
						// Column index 2 is the Aus column.
						editor.setEditor(comp, item, 2);
					}
				});

		// Unit column, index 3; rows 6 and 7 place empty composites here.
		final TableViewerColumn column4 = new TableViewerColumn(_tvZufluesse1, SWT.NONE);
		column4.getColumn().setWidth(50);
		column4.getColumn().setText("Einheit");
		column4.setLabelProvider(
				new CellLabelProvider()
				{
					@Override
					public void update(final ViewerCell cell)
					{
						final TableItem item = (TableItem)cell.getItem();
						if(item.getData("EDITOR") != null)
						{
							final TableEditor editor = (TableEditor)item.getData("EDITOR");
							editor.dispose();
						}
						final TableEditor editor = new TableEditor(item.getParent());
						final TableModelZufluss1[] models = (TableModelZufluss1[])_tvZufluesse1.getInput();
						final int cnt = item.getParent().getItemCount() - 1;
						final TableModelZufluss1 model	= models[cnt];

						final Composite comp = model.getEinheit();
						editor.grabHorizontal = true;
						// Column index 3 is the Einheit column.
						editor.setEditor(comp, item, 3);
					}
				});

		// SWT sends MeasureItem when it needs a row height, so this listener fixes it for each
		// row.
		this._tvZufluesse1.getTable().addListener(SWT.MeasureItem,
			new Listener()
		{
				public void handleEvent(final Event event)
		        {
					// Every row is measured as 30 pixels high. The editor composites take their
					// bounds from the cell, so a lower value squeezes the spinners and combos.
					event.height = 30;
		        }
			});

		// Grid lines and header stay visible even though every cell is covered by a composite.
		this._tvZufluesse1.getTable().setLinesVisible(true);
		this._tvZufluesse1.getTable().setHeaderVisible(true);
	}

	/**
	 * Uses group2 as parent, so this runs only from createGroupTabelle2 after group2 is assigned.
	 */
	private void erzeugeTabelle2()
	{
		// The horizontal FillLayout set on composite2 makes the table take all of group2.
		final FillLayout fillLayout1 = new FillLayout();
		fillLayout1.type = SWT.HORIZONTAL;
		FillLayout fillLayout = new FillLayout();
		fillLayout.type = SWT.HORIZONTAL;
		composite2 = new Composite(group2, SWT.NONE);
		composite2.setLayout(fillLayout1);

		// Same style bits as the Stau table: hidden selection and both scroll bars, needed for 21
		// rows of ten columns.
		this._tvZufluesse2 = new TableViewer(composite2, SWT.HIDE_SELECTION | SWT.V_SCROLL | SWT.H_SCROLL);
		// A content provider for TableModelZufluss2 arrays, which are the rows built by
		// createModel2.
		this._tvZufluesse2.setContentProvider(new TableContentProvider2());

		// There are ten columns in two blocks of five. The first block holds the program number,
		// Ein, Aus, red time and vehicle count for VerkehrsStärke; the second holds the same for
		// FahrzeugDichte. The index passed to each setEditor must match that column's position.
		final TableViewerColumn column1 = new TableViewerColumn(_tvZufluesse2, SWT.NONE);
		// Narrow column for the row number label.
		column1.getColumn().setWidth(35);
		column1.getColumn().setText("Prg.");
		column1.setLabelProvider(
			new CellLabelProvider()
			{

				@Override
				public void update(final ViewerCell cell)
				{
					final TableItem item = (TableItem)cell.getItem();
					if(item.getData("EDITOR") != null)
					{
						final TableEditor editor = (TableEditor)item.getData("EDITOR");
						editor.dispose();
					}
					final TableEditor editor = new TableEditor(item.getParent());
					// Input of _tvZufluesse2, the model array made for table2 in initialize.
					final TableModelZufluss2[] models = (TableModelZufluss2[])_tvZufluesse2.getInput();
					final int cnt = item.getParent().getItemCount() - 1;
					final TableModelZufluss2 model = models[cnt];
					final Composite comp = model.getBezeichnung1();
					// The cast needs the first child of the Bezeichnung composite to be a Label,
					// as createModel2 builds it.
					final Label label = (Label)comp.getChildren()[0];
					editor.grabHorizontal = true;
					// Column index 0, the program number of the VerkehrsStärke block.
					editor.setEditor(comp, item, 0);
				}
			});

		final TableViewerColumn column2 = new TableViewerColumn(_tvZufluesse2, SWT.NONE);
		column2.getColumn().setWidth(75);
		column2.getColumn().setText("QBEin");
		column2.setLabelProvider(
				new CellLabelProvider()
				{
					@Override
					public void update(final ViewerCell cell)
					{
						final TableItem item = (TableItem)cell.getItem();
						if(item.getData("EDITOR") != null)
						{
							final TableEditor editor = (TableEditor)item.getData("EDITOR");
							editor.dispose();
						}
						final TableEditor editor = new TableEditor(item.getParent());
						final TableModelZufluss2[] models = (TableModelZufluss2[])_tvZufluesse2.getInput();
						final int cnt = item.getParent().getItemCount() - 1;
						final TableModelZufluss2 model	= models[cnt];
						final Composite comp = model.getEin1();

						// The first child of the Ein1 composite must be a Spinner, which
						// createModel2 creates there.
						Spinner rad = (Spinner)comp.getChildren()[0];
						rad.addSelectionListener( new SelectionAdapter()
						{
							@Override
							public void widgetSelected(SelectionEvent e)
							{
							}
						});

						editor.grabHorizontal = true;
						// Column index 1, the QBEin value.
						editor.setEditor(comp, item, 1);
					}
				});

		final TableViewerColumn column3 = new TableViewerColumn(_tvZufluesse2, SWT.NONE);
		column3.getColumn().setWidth(75);
		column3.getColumn().setText("QBAus");
		column3.setLabelProvider(
				new CellLabelProvider()
				{
					@Override
					public void update(final ViewerCell cell)
					{
						final TableItem item = (TableItem)cell.getItem();
						if(item.getData("EDITOR") != null)
						{
							final TableEditor editor = (TableEditor)item.getData("EDITOR");
							editor.dispose();
						}
						final TableEditor editor = new TableEditor(item.getParent());
						final TableModelZufluss2[] models = (TableModelZufluss2[])_tvZufluesse2.getInput();
						final int cnt = item.getParent().getItemCount() - 1;
						final TableModelZufluss2 model	= models[cnt];
						final Composite comp = model.getAus1();

						Spinner rad = (Spinner)comp.getChildren()[0];
						rad.addSelectionListener( new SelectionAdapter()
						{
							@Override
							public void widgetSelected(SelectionEvent e)
							{
							}
						});

						editor.grabHorizontal = true;
						// Column index 2, the QBAus value.
						editor.setEditor(comp, item, 2);
					}
				});

		final TableViewerColumn column4 = new TableViewerColumn(_tvZufluesse2, SWT.NONE);
		column4.getColumn().setWidth(70);
		column4.getColumn().setText("Rotschaltz.");
		column4.setLabelProvider(
				new CellLabelProvider()
				{
					@Override
					public void update(final ViewerCell cell)
					{
						final TableItem item = (TableItem)cell.getItem();
						if(item.getData("EDITOR") != null)
						{
							final TableEditor editor = (TableEditor)item.getData("EDITOR");
							editor.dispose();
						}
						final TableEditor editor = new TableEditor(item.getParent());
						final TableModelZufluss2[] models = (TableModelZufluss2[])_tvZufluesse2.getInput();
						final int cnt = item.getParent().getItemCount() - 1;
						final TableModelZufluss2 model	= models[cnt];
						final Composite comp = model.getRot1();

						Spinner rad = (Spinner)comp.getChildren()[0];
						rad.addSelectionListener( new SelectionAdapter()
						{
							@Override
							public void widgetSelected(SelectionEvent e)
							{
							}
						});

						editor.grabHorizontal = true;
						// Column index 3, the red time of the VerkehrsStärke block.
						editor.setEditor(comp, item, 3);
					}
				});

		final TableViewerColumn column5 = new TableViewerColumn(_tvZufluesse2, SWT.NONE);
		column5.getColumn().setWidth(70);
		column5.getColumn().setText("Fahrz.anz.");
		column5.setLabelProvider(
				new CellLabelProvider()
				{
					@Override
					public void update(final ViewerCell cell)
					{
						final TableItem item = (TableItem)cell.getItem();
						if(item.getData("EDITOR") != null)
						{
							final TableEditor editor = (TableEditor)item.getData("EDITOR");
							editor.dispose();
						}
						final TableEditor editor = new TableEditor(item.getParent());
						final TableModelZufluss2[] models = (TableModelZufluss2[])_tvZufluesse2.getInput();
						final int cnt = item.getParent().getItemCount() - 1;
						final TableModelZufluss2 model	= models[cnt];
						final Composite comp = model.getFz1();

						Spinner rad = (Spinner)comp.getChildren()[0];
						rad.addSelectionListener( new SelectionAdapter()
						{
							@Override
							public void widgetSelected(SelectionEvent e)
							{
							}
						});

						editor.grabHorizontal = true;
						// Column index 4, the vehicle count of the VerkehrsStärke block.
						editor.setEditor(comp, item, 4);
					}
				});

		// Column 5 repeats the program number so the FahrzeugDichte block has its own label
		// column.
		final TableViewerColumn column6 = new TableViewerColumn(_tvZufluesse2, SWT.NONE);
		column6.getColumn().setWidth(35);
		column6.getColumn().setText("Prg.");
		column6.setLabelProvider(
				new CellLabelProvider()
				{
					@Override
					public void update(final ViewerCell cell)
					{
						final TableItem item = (TableItem)cell.getItem();
						if(item.getData("EDITOR") != null)
						{
							final TableEditor editor = (TableEditor)item.getData("EDITOR");
							editor.dispose();
						}
						final TableEditor editor = new TableEditor(item.getParent());
						final TableModelZufluss2[] models = (TableModelZufluss2[])_tvZufluesse2.getInput();
						final int cnt = item.getParent().getItemCount() - 1;
						final TableModelZufluss2 model = models[cnt];
						final Composite comp = model.getBezeichnung2();
						final Label label = (Label)comp.getChildren()[0];
						editor.grabHorizontal = true;
						// Column index 5, the second copy of the program number.
						editor.setEditor(comp, item, 5);
					}
				});

		final TableViewerColumn column7 = new TableViewerColumn(_tvZufluesse2, SWT.NONE);
		column7.getColumn().setWidth(70);
		column7.getColumn().setText("KEin");
		column7.setLabelProvider(
				new CellLabelProvider()
				{
					@Override
					public void update(final ViewerCell cell)
					{
						final TableItem item = (TableItem)cell.getItem();
						if(item.getData("EDITOR") != null)
						{
							final TableEditor editor = (TableEditor)item.getData("EDITOR");
							editor.dispose();
						}
						final TableEditor editor = new TableEditor(item.getParent());
						final TableModelZufluss2[] models	 = (TableModelZufluss2[])_tvZufluesse2.getInput();
						final int cnt = item.getParent().getItemCount() - 1;
						final TableModelZufluss2 model	= models[cnt];
						final Composite comp = model.getEin2();

						Spinner rad = (Spinner)comp.getChildren()[0];
						rad.addSelectionListener( new SelectionAdapter()
						{
							@Override
							public void widgetSelected(SelectionEvent e)
							{
							}
						});

						editor.grabHorizontal = true;
						// Column index 6, the KEin value.
						editor.setEditor(comp, item, 6);
					}
				});

		final TableViewerColumn column8 = new TableViewerColumn(_tvZufluesse2, SWT.NONE);
		column8.getColumn().setWidth(70);
		column8.getColumn().setText("KAus");
		column8.setLabelProvider(
				new CellLabelProvider()
				{
					@Override
					public void update(final ViewerCell cell)
					{
						final TableItem item = (TableItem)cell.getItem();
						if(item.getData("EDITOR") != null)
						{
							final TableEditor editor = (TableEditor)item.getData("EDITOR");
							editor.dispose();
						}
						final TableEditor editor = new TableEditor(item.getParent());
						final TableModelZufluss2[] models = (TableModelZufluss2[])_tvZufluesse2.getInput();
						final int cnt = item.getParent().getItemCount() - 1;
						final TableModelZufluss2 model	= models[cnt];
						final Composite comp = model.getAus2();

						Spinner rad = (Spinner)comp.getChildren()[0];
						rad.addSelectionListener( new SelectionAdapter()
						{
							@Override
							public void widgetSelected(SelectionEvent e)
							{
							}
						});

						editor.grabHorizontal = true;
						// Column index 7, the KAus value.
						editor.setEditor(comp, item, 7);
					}
				});

		final TableViewerColumn column9 = new TableViewerColumn(_tvZufluesse2, SWT.NONE);
		column9.getColumn().setWidth(70);
		column9.getColumn().setText("Rotschaltz.");
		column9.setLabelProvider(
				new CellLabelProvider()
				{
					@Override
					public void update(final ViewerCell cell)
					{
						final TableItem item = (TableItem)cell.getItem();
						if(item.getData("EDITOR") != null)
						{
							final TableEditor editor = (TableEditor)item.getData("EDITOR");
							editor.dispose();
						}
						final TableEditor editor = new TableEditor(item.getParent());
						final TableModelZufluss2[] models = (TableModelZufluss2[])_tvZufluesse2.getInput();
						final int cnt = item.getParent().getItemCount() - 1;
						final TableModelZufluss2 model	= models[cnt];
						final Composite comp = model.getRot2();

						Spinner rad = (Spinner)comp.getChildren()[0];
						rad.addSelectionListener( new SelectionAdapter()
						{
							@Override
							public void widgetSelected(SelectionEvent e)
							{
							}
						});

						editor.grabHorizontal = true;
						// Column index 8, the red time of the FahrzeugDichte block.
						editor.setEditor(comp, item, 8);
					}
				});

		final TableViewerColumn column10 = new TableViewerColumn(_tvZufluesse2, SWT.NONE);
		column10.getColumn().setWidth(70);
		column10.getColumn().setText("Fahrz.anz.");
		column10.setLabelProvider(
				new CellLabelProvider()
				{
					@Override
					public void update(final ViewerCell cell)
					{
						final TableItem item = (TableItem)cell.getItem();
						if(item.getData("EDITOR") != null)
						{
							final TableEditor editor = (TableEditor)item.getData("EDITOR");
							editor.dispose();
						}
						final TableEditor editor = new TableEditor(item.getParent());
						final TableModelZufluss2[] models = (TableModelZufluss2[])_tvZufluesse2.getInput();
						final int cnt = item.getParent().getItemCount() - 1;
						final TableModelZufluss2 model	= models[cnt];
						final Composite comp = model.getFz2();

						Spinner rad = (Spinner)comp.getChildren()[0];
						rad.addSelectionListener( new SelectionAdapter()
						{
							@Override
							public void widgetSelected(SelectionEvent e)
							{
							}
						});

						editor.grabHorizontal = true;
						// Column index 9, the vehicle count of the FahrzeugDichte block and the
						// last column.
						editor.setEditor(comp, item, 9);
					}
				});

		this._tvZufluesse2.getTable().addListener(SWT.MeasureItem,
				new Listener()
		{
					public void handleEvent(final Event event)
			        {
						// Same 30-pixel row height as the Stau table, so the spinners fit.
						event.height = 30;
			        }
		});

		// Lines and header as in the other tables.
		this._tvZufluesse2.getTable().setLinesVisible(true);
		this._tvZufluesse2.getTable().setHeaderVisible(true);
	}

	/**
	 * Same layout as erzeugeTabelle2, used for the Prognose FR table in group3.
	 */
	private void erzeugeTabelle3()
	{
		final FillLayout fillLayout1 = new FillLayout();
		fillLayout1.type = SWT.HORIZONTAL;
		FillLayout fillLayout = new FillLayout();
		fillLayout.type = SWT.HORIZONTAL;
		// composite21 is the child of group3, so group3 must be assigned before this runs.
		composite21 = new Composite(group3, SWT.NONE);
		composite21.setLayout(fillLayout1);

		this._tvZufluesse3 = new TableViewer(composite21, SWT.HIDE_SELECTION | SWT.V_SCROLL | SWT.H_SCROLL);
		// This is a separate content provider instance, so this viewer observes only its own
		// models.
		this._tvZufluesse3.setContentProvider(new TableContentProvider2());

		final TableViewerColumn column1 = new TableViewerColumn(_tvZufluesse3, SWT.NONE);
		column1.getColumn().setWidth(35);
		column1.getColumn().setText("Prg.");
		column1.setLabelProvider(
			new CellLabelProvider()
			{
				@Override
				public void update(final ViewerCell cell)
				{
					final TableItem item = (TableItem)cell.getItem();
					if(item.getData("EDITOR") != null)
					{
						final TableEditor editor = (TableEditor)item.getData("EDITOR");
						editor.dispose();
					}
					final TableEditor editor = new TableEditor(item.getParent());
					// Reads the input of _tvZufluesse3, so these rows come from the array built
					// for table3 and not from the Prognose FS array.
					final TableModelZufluss2[] models = (TableModelZufluss2[])_tvZufluesse3.getInput();
					final int cnt = item.getParent().getItemCount() - 1;
					final TableModelZufluss2 model = models[cnt];
					final Composite comp = model.getBezeichnung1();
					final Label label = (Label)comp.getChildren()[0];
					editor.grabHorizontal = true;
					editor.setEditor(comp, item, 0);
				}
			});

		final TableViewerColumn column2 = new TableViewerColumn(_tvZufluesse3, SWT.NONE);
		column2.getColumn().setWidth(75);
		column2.getColumn().setText("QBEin");
		column2.setLabelProvider(
				new CellLabelProvider()
				{
					@Override
					public void update(final ViewerCell cell)
					{
						final TableItem item = (TableItem)cell.getItem();
						if(item.getData("EDITOR") != null)
						{
							final TableEditor editor = (TableEditor)item.getData("EDITOR");
							editor.dispose();
						}
						final TableEditor editor = new TableEditor(item.getParent());
						final TableModelZufluss2[] models = (TableModelZufluss2[])_tvZufluesse3.getInput();
						final int cnt = item.getParent().getItemCount() - 1;
						final TableModelZufluss2 model	= models[cnt];
						final Composite comp = model.getEin1();

						Spinner rad = (Spinner)comp.getChildren()[0];
						rad.addSelectionListener( new SelectionAdapter()
						{
							@Override
							public void widgetSelected(SelectionEvent e)
							{
							}
						});

						editor.grabHorizontal = true;
						// Column index 1, QBEin of the Prognose FR program.
						editor.setEditor(comp, item, 1);
					}
				});

		final TableViewerColumn column3 = new TableViewerColumn(_tvZufluesse3, SWT.NONE);
		column3.getColumn().setWidth(75);
		column3.getColumn().setText("QBAus");
		column3.setLabelProvider(
				new CellLabelProvider()
				{
					@Override
					public void update(final ViewerCell cell)
					{
						final TableItem item = (TableItem)cell.getItem();
						if(item.getData("EDITOR") != null)
						{
							final TableEditor editor = (TableEditor)item.getData("EDITOR");
							editor.dispose();
						}
						final TableEditor editor = new TableEditor(item.getParent());
						final TableModelZufluss2[] models = (TableModelZufluss2[])_tvZufluesse3.getInput();
						final int cnt = item.getParent().getItemCount() - 1;
						final TableModelZufluss2 model	= models[cnt];
						final Composite comp = model.getAus1();

						Spinner rad = (Spinner)comp.getChildren()[0];
						rad.addSelectionListener( new SelectionAdapter()
						{
							@Override
							public void widgetSelected(SelectionEvent e)
							{
							}
						});

						editor.grabHorizontal = true;
						editor.setEditor(comp, item, 2);
					}
				});

		final TableViewerColumn column4 = new TableViewerColumn(_tvZufluesse3, SWT.NONE);
		column4.getColumn().setWidth(70);
		column4.getColumn().setText("Rotschaltz.");
		column4.setLabelProvider(
				new CellLabelProvider()
				{
					@Override
					public void update(final ViewerCell cell)
					{
						final TableItem item = (TableItem)cell.getItem();
						if(item.getData("EDITOR") != null)
						{
							final TableEditor editor = (TableEditor)item.getData("EDITOR");
							editor.dispose();
						}
						final TableEditor editor = new TableEditor(item.getParent());
						final TableModelZufluss2[] models = (TableModelZufluss2[])_tvZufluesse3.getInput();
						final int cnt = item.getParent().getItemCount() - 1;
						final TableModelZufluss2 model	= models[cnt];
						final Composite comp = model.getRot1();

						Spinner rad = (Spinner)comp.getChildren()[0];
						rad.addSelectionListener( new SelectionAdapter()
						{
							@Override
							public void widgetSelected(SelectionEvent e)
							{
							}
						});

						editor.grabHorizontal = true;
						editor.setEditor(comp, item, 3);
					}
				});

		final TableViewerColumn column5 = new TableViewerColumn(_tvZufluesse3, SWT.NONE);
		column5.getColumn().setWidth(70);
		column5.getColumn().setText("Fahrz.anz.");
		column5.setLabelProvider(
				new CellLabelProvider()
				{
					@Override
					public void update(final ViewerCell cell)
					{
						final TableItem item = (TableItem)cell.getItem();
						if(item.getData("EDITOR") != null)
						{
							final TableEditor editor = (TableEditor)item.getData("EDITOR");
							editor.dispose();
						}
						final TableEditor editor = new TableEditor(item.getParent());
						final TableModelZufluss2[] models = (TableModelZufluss2[])_tvZufluesse3.getInput();
						final int cnt = item.getParent().getItemCount() - 1;
						final TableModelZufluss2 model	= models[cnt];
						final Composite comp = model.getFz1();

						Spinner rad = (Spinner)comp.getChildren()[0];
						rad.addSelectionListener( new SelectionAdapter()
						{
							@Override
							public void widgetSelected(SelectionEvent e)
							{
							}
						});

						editor.grabHorizontal = true;
						editor.setEditor(comp, item, 4);
					}
				});

		final TableViewerColumn column6 = new TableViewerColumn(_tvZufluesse3, SWT.NONE);
		column6.getColumn().setWidth(35);
		column6.getColumn().setText("Prg.");
		column6.setLabelProvider(
				new CellLabelProvider()
				{
					@Override
					public void update(final ViewerCell cell)
					{
						final TableItem item = (TableItem)cell.getItem();
						if(item.getData("EDITOR") != null)
						{
							final TableEditor editor = (TableEditor)item.getData("EDITOR");
							editor.dispose();
						}
						final TableEditor editor = new TableEditor(item.getParent());
						final TableModelZufluss2[] models = (TableModelZufluss2[])_tvZufluesse3.getInput();
						final int cnt = item.getParent().getItemCount() - 1;
						final TableModelZufluss2 model = models[cnt];
						final Composite comp = model.getBezeichnung2();
						final Label label = (Label)comp.getChildren()[0];
						editor.grabHorizontal = true;
						// Column index 5, the second program number column.
						editor.setEditor(comp, item, 5);
					}
				});

		final TableViewerColumn column7 = new TableViewerColumn(_tvZufluesse3, SWT.NONE);
		column7.getColumn().setWidth(70);
		column7.getColumn().setText("KEin");
		column7.setLabelProvider(
				new CellLabelProvider()
				{
					@Override
					public void update(final ViewerCell cell)
					{
						final TableItem item = (TableItem)cell.getItem();
						if(item.getData("EDITOR") != null)
						{
							final TableEditor editor = (TableEditor)item.getData("EDITOR");
							editor.dispose();
						}
						final TableEditor editor = new TableEditor(item.getParent());
						final TableModelZufluss2[] models	 = (TableModelZufluss2[])_tvZufluesse3.getInput();
						final int cnt = item.getParent().getItemCount() - 1;
						final TableModelZufluss2 model	= models[cnt];
						final Composite comp = model.getEin2();

						Spinner rad = (Spinner)comp.getChildren()[0];
						rad.addSelectionListener( new SelectionAdapter()
						{
							@Override
							public void widgetSelected(SelectionEvent e)
							{
							}
						});

						editor.grabHorizontal = true;
						editor.setEditor(comp, item, 6);
					}
				});

		final TableViewerColumn column8 = new TableViewerColumn(_tvZufluesse3, SWT.NONE);
		column8.getColumn().setWidth(70);
		column8.getColumn().setText("KAus");
		column8.setLabelProvider(
				new CellLabelProvider()
				{
					@Override
					public void update(final ViewerCell cell)
					{
						final TableItem item = (TableItem)cell.getItem();
						if(item.getData("EDITOR") != null)
						{
							final TableEditor editor = (TableEditor)item.getData("EDITOR");
							editor.dispose();
						}
						final TableEditor editor = new TableEditor(item.getParent());
						final TableModelZufluss2[] models = (TableModelZufluss2[])_tvZufluesse3.getInput();
						final int cnt = item.getParent().getItemCount() - 1;
						final TableModelZufluss2 model	= models[cnt];
						final Composite comp = model.getAus2();

						Spinner rad = (Spinner)comp.getChildren()[0];
						rad.addSelectionListener( new SelectionAdapter()
						{
							@Override
							public void widgetSelected(SelectionEvent e)
							{
							}
						});

						editor.grabHorizontal = true;
						editor.setEditor(comp, item, 7);
					}
				});

		final TableViewerColumn column9 = new TableViewerColumn(_tvZufluesse3, SWT.NONE);
		column9.getColumn().setWidth(70);
		column9.getColumn().setText("Rotschaltz.");
		column9.setLabelProvider(
				new CellLabelProvider()
				{
					@Override
					public void update(final ViewerCell cell)
					{
						final TableItem item = (TableItem)cell.getItem();
						if(item.getData("EDITOR") != null)
						{
							final TableEditor editor = (TableEditor)item.getData("EDITOR");
							editor.dispose();
						}
						final TableEditor editor = new TableEditor(item.getParent());
						final TableModelZufluss2[] models = (TableModelZufluss2[])_tvZufluesse3.getInput();
						final int cnt = item.getParent().getItemCount() - 1;
						final TableModelZufluss2 model	= models[cnt];
						final Composite comp = model.getRot2();

						Spinner rad = (Spinner)comp.getChildren()[0];
						rad.addSelectionListener( new SelectionAdapter()
						{
							@Override
							public void widgetSelected(SelectionEvent e)
							{
							}
						});

						editor.grabHorizontal = true;
						editor.setEditor(comp, item, 8);
					}
				});

		final TableViewerColumn column10 = new TableViewerColumn(_tvZufluesse3, SWT.NONE);
		column10.getColumn().setWidth(70);
		column10.getColumn().setText("Fahrz.anz.");
		column10.setLabelProvider(
				new CellLabelProvider()
				{
					@Override
					public void update(final ViewerCell cell)
					{
						final TableItem item = (TableItem)cell.getItem();
						if(item.getData("EDITOR") != null)
						{
							final TableEditor editor = (TableEditor)item.getData("EDITOR");
							editor.dispose();
						}
						final TableEditor editor = new TableEditor(item.getParent());
						final TableModelZufluss2[] models = (TableModelZufluss2[])_tvZufluesse3.getInput();
						final int cnt = item.getParent().getItemCount() - 1;
						final TableModelZufluss2 model	= models[cnt];
						final Composite comp = model.getFz2();

						Spinner rad = (Spinner)comp.getChildren()[0];
						rad.addSelectionListener( new SelectionAdapter()
						{
							@Override
							public void widgetSelected(SelectionEvent e)
							{
							}
						});

						editor.grabHorizontal = true;
						editor.setEditor(comp, item, 9);
					}
				});

		this._tvZufluesse3.getTable().addListener(SWT.MeasureItem,
				new Listener()
		{
					public void handleEvent(final Event event)
			        {
						// Row height of 30 pixels, the same as the Prognose FS table.
						event.height = 30;
			        }
		});

		this._tvZufluesse3.getTable().setLinesVisible(true);
		this._tvZufluesse3.getTable().setHeaderVisible(true);
	}

	/**
	 * ALINEA table: program number, Umlaufzeit Ein and Aus, red time and vehicle count, with one
	 * TableModelZufluss3 per row.
	 */
	private void erzeugeTabelle4()
	{
		final FillLayout fillLayout1 = new FillLayout();
		fillLayout1.type = SWT.HORIZONTAL;
		FillLayout fillLayout = new FillLayout();
		fillLayout.type = SWT.HORIZONTAL;
		// composite4 is the child of group4, which createGroupTabelle4 sets before calling this.
		composite4 = new Composite(group4, SWT.NONE);
		composite4.setLayout(fillLayout1);

		this._tvZufluesse4 = new TableViewer(composite4, SWT.HIDE_SELECTION | SWT.V_SCROLL | SWT.H_SCROLL);
		// A content provider for TableModelZufluss3 arrays from createModel3.
		this._tvZufluesse4.setContentProvider(new TableContentProvider3());

		final TableViewerColumn column1 = new TableViewerColumn(_tvZufluesse4, SWT.NONE);
		column1.getColumn().setWidth(35);
		column1.getColumn().setText("Prg.");
		column1.setLabelProvider(
			new CellLabelProvider()
			{
				@Override
				public void update(final ViewerCell cell)
				{
					final TableItem item = (TableItem)cell.getItem();
					if(item.getData("EDITOR") != null)
					{
						final TableEditor editor = (TableEditor)item.getData("EDITOR");
						editor.dispose();
					}
					final TableEditor editor = new TableEditor(item.getParent());
					// Input of _tvZufluesse4, the ALINEA model array.
					final TableModelZufluss3[] models = (TableModelZufluss3[])_tvZufluesse4.getInput();
					final int cnt = item.getParent().getItemCount() - 1;
					final TableModelZufluss3 model = models[cnt];
					final Composite comp = model.getBezeichnung();
					// The cast needs a Label as first child of the Bezeichnung composite, which
					// createModel3 provides.
					final Label label = (Label)comp.getChildren()[0];
					editor.grabHorizontal = true;
					editor.setEditor(comp, item, 0);
				}
			});

		final TableViewerColumn column2 = new TableViewerColumn(_tvZufluesse4, SWT.NONE);
		column2.getColumn().setWidth(75);
		column2.getColumn().setText("Umlaufz.Ein");
		column2.setLabelProvider(
				new CellLabelProvider()
				{
					@Override
					public void update(final ViewerCell cell)
					{
						final TableItem item = (TableItem)cell.getItem();
						if(item.getData("EDITOR") != null)
						{
							final TableEditor editor = (TableEditor)item.getData("EDITOR");
							editor.dispose();
						}
						final TableEditor editor = new TableEditor(item.getParent());
						final TableModelZufluss3[] models = (TableModelZufluss3[])_tvZufluesse4.getInput();
						final int cnt = item.getParent().getItemCount() - 1;
						final TableModelZufluss3 model	= models[cnt];
						// The Ein composite holds the Umlaufzeit Ein spinner, created with one
						// digit in createModel3.
						final Composite comp = model.getEin();

						Spinner rad = (Spinner)comp.getChildren()[0];
						rad.addSelectionListener( new SelectionAdapter()
						{
							@Override
							public void widgetSelected(SelectionEvent e)
							{
							}
						});

						editor.grabHorizontal = true;
						// Column index 1, Umlaufzeit Ein.
						editor.setEditor(comp, item, 1);
					}
				});

		final TableViewerColumn column3 = new TableViewerColumn(_tvZufluesse4, SWT.NONE);
		column3.getColumn().setWidth(75);
		column3.getColumn().setText("Umlaufz.Aus");
		column3.setLabelProvider(
				new CellLabelProvider()
				{
					@Override
					public void update(final ViewerCell cell)
					{
						final TableItem item = (TableItem)cell.getItem();
						if(item.getData("EDITOR") != null)
						{
							final TableEditor editor = (TableEditor)item.getData("EDITOR");
							editor.dispose();
						}
						final TableEditor editor = new TableEditor(item.getParent());
						final TableModelZufluss3[] models = (TableModelZufluss3[])_tvZufluesse4.getInput();
						final int cnt = item.getParent().getItemCount() - 1;
						final TableModelZufluss3 model	= models[cnt];
						final Composite comp = model.getAus();

						Spinner rad = (Spinner)comp.getChildren()[0];
						rad.addSelectionListener( new SelectionAdapter()
						{
							@Override
							public void widgetSelected(SelectionEvent e)
							{
							}
						});

						editor.grabHorizontal = true;
						// Column index 2, Umlaufzeit Aus.
						editor.setEditor(comp, item, 2);
					}
				});

		final TableViewerColumn column4 = new TableViewerColumn(_tvZufluesse4, SWT.NONE);
		column4.getColumn().setWidth(70);
		column4.getColumn().setText("Rotschaltz.");
		column4.setLabelProvider(
				new CellLabelProvider()
				{
					@Override
					public void update(final ViewerCell cell)
					{
						final TableItem item = (TableItem)cell.getItem();
						if(item.getData("EDITOR") != null)
						{
							final TableEditor editor = (TableEditor)item.getData("EDITOR");
							editor.dispose();
						}
						final TableEditor editor = new TableEditor(item.getParent());
						final TableModelZufluss3[] models = (TableModelZufluss3[])_tvZufluesse4.getInput();
						final int cnt = item.getParent().getItemCount() - 1;
						final TableModelZufluss3 model	= models[cnt];
						final Composite comp = model.getRot();

						Spinner rad = (Spinner)comp.getChildren()[0];
						rad.addSelectionListener( new SelectionAdapter()
						{
							@Override
							public void widgetSelected(SelectionEvent e)
							{
							}
						});

						editor.grabHorizontal = true;
						// Column index 3, Rotschaltzeit, whose minimum updateData sets to 0.
						editor.setEditor(comp, item, 3);
					}
				});

		final TableViewerColumn column5 = new TableViewerColumn(_tvZufluesse4, SWT.NONE);
		column5.getColumn().setWidth(70);
		column5.getColumn().setText("Fahrz.anz.");
		column5.setLabelProvider(
				new CellLabelProvider()
				{
					@Override
					public void update(final ViewerCell cell)
					{
						final TableItem item = (TableItem)cell.getItem();
						if(item.getData("EDITOR") != null)
						{
							final TableEditor editor = (TableEditor)item.getData("EDITOR");
							editor.dispose();
						}
						final TableEditor editor = new TableEditor(item.getParent());
						final TableModelZufluss3[] models = (TableModelZufluss3[])_tvZufluesse4.getInput();
						final int cnt = item.getParent().getItemCount() - 1;
						final TableModelZufluss3 model	= models[cnt];
						final Composite comp = model.getFz();

						Spinner rad = (Spinner)comp.getChildren()[0];
						rad.addSelectionListener( new SelectionAdapter()
						{
							@Override
							public void widgetSelected(SelectionEvent e)
							{
							}
						});

						editor.grabHorizontal = true;
						// Column index 4, the vehicle count and the last ALINEA column.
						editor.setEditor(comp, item, 4);
					}
				});

		this._tvZufluesse4.getTable().addListener(SWT.MeasureItem,
				new Listener()
		{
					public void handleEvent(final Event event)
			        {
						// Row height of 30 pixels, as in the other tables.
						event.height = 30;
			        }
		});

		this._tvZufluesse4.getTable().setLinesVisible(true);
		this._tvZufluesse4.getTable().setHeaderVisible(true);
	}

	/**
	 * Switching-time table with one row each for Prognose FS, Prognose FR and ALINEA. Column 3
	 * only shows the unit.
	 */
	private void erzeugeTabelle5()
	{
		final FillLayout fillLayout1 = new FillLayout();
		fillLayout1.type = SWT.HORIZONTAL;
		// composite5 is the child of group51, so createGroup51 must assign group51 first.
		composite5 = new Composite(group51, SWT.NONE);
		composite5.setLayout(fillLayout1);

		this._tvZufluesse5 = new TableViewer(composite5, SWT.HIDE_SELECTION | SWT.V_SCROLL | SWT.H_SCROLL);
		// A content provider for the three TableModelZufluss4 rows from createModel4.
		this._tvZufluesse5.setContentProvider(new TableContentProvider4());

		final TableViewerColumn column1 = new TableViewerColumn(_tvZufluesse5, SWT.NONE);
		column1.getColumn().setWidth(75);
		column1.getColumn().setText("Verfahren");
		column1.setLabelProvider(
			new CellLabelProvider()
			{
				@Override
				public void update(final ViewerCell cell)
				{
					final TableItem item = (TableItem)cell.getItem();
					if(item.getData("EDITOR") != null)
					{
						final TableEditor editor = (TableEditor)item.getData("EDITOR");
						editor.dispose();
					}
					final TableEditor editor = new TableEditor(item.getParent());
					// Input of _tvZufluesse5, the switching-time model array.
					final TableModelZufluss4[] models = (TableModelZufluss4[])_tvZufluesse5.getInput();
					final int cnt = item.getParent().getItemCount() - 1;
					final TableModelZufluss4 model = models[cnt];
					final Composite comp = model.getBezeichnung();
					// The first child of the Bezeichnung composite is the method name label from
					// createModel4.
					final Label label = (Label)comp.getChildren()[0];
					editor.grabHorizontal = true;
					editor.setEditor(comp, item, 0);
				}
			});

		final TableViewerColumn column2 = new TableViewerColumn(_tvZufluesse5, SWT.NONE);
		column2.getColumn().setWidth(80);
		column2.getColumn().setText("Mind.sch.zeit");
		column2.setLabelProvider(
				new CellLabelProvider()
				{
					@Override
					public void update(final ViewerCell cell)
					{
						final TableItem item = (TableItem)cell.getItem();
						if(item.getData("EDITOR") != null)
						{
							final TableEditor editor = (TableEditor)item.getData("EDITOR");
							editor.dispose();
						}
						final TableEditor editor = new TableEditor(item.getParent());
						final TableModelZufluss4[] models = (TableModelZufluss4[])_tvZufluesse5.getInput();
						final int cnt = item.getParent().getItemCount() - 1;
						final TableModelZufluss4 model	= models[cnt];
						// Ein holds the Mindestschaltzeit spinner of the row.
						final Composite comp = model.getEin();

						Spinner rad = (Spinner)comp.getChildren()[0];
						rad.addSelectionListener( new SelectionAdapter()
						{
							@Override
							public void widgetSelected(SelectionEvent e)
							{
							}
						});

						editor.grabHorizontal = true;
						// Column index 1, Mindestschaltzeit.
						editor.setEditor(comp, item, 1);
					}
				});

		final TableViewerColumn column3 = new TableViewerColumn(_tvZufluesse5, SWT.NONE);
		column3.getColumn().setWidth(80);
		column3.getColumn().setText("Aussch.zeit");
		column3.setLabelProvider(
				new CellLabelProvider()
				{
					@Override
					public void update(final ViewerCell cell)
					{
						final TableItem item = (TableItem)cell.getItem();
						if(item.getData("EDITOR") != null)
						{
							final TableEditor editor = (TableEditor)item.getData("EDITOR");
							editor.dispose();
						}
						final TableEditor editor = new TableEditor(item.getParent());
						final TableModelZufluss4[] models = (TableModelZufluss4[])_tvZufluesse5.getInput();
						final int cnt = item.getParent().getItemCount() - 1;
						final TableModelZufluss4 model	= models[cnt];
						// Aus holds the Ausschaltzeit spinner of the row.
						final Composite comp = model.getAus();

						Spinner rad = (Spinner)comp.getChildren()[0];
						rad.addSelectionListener( new SelectionAdapter()
						{
							@Override
							public void widgetSelected(SelectionEvent e)
							{
							}
						});

						editor.grabHorizontal = true;
						// Column index 2, Ausschaltzeit.
						editor.setEditor(comp, item, 2);
					}
				});

		final TableViewerColumn column4 = new TableViewerColumn(_tvZufluesse5, SWT.NONE);
		column4.getColumn().setWidth(50);
		column4.getColumn().setText("Einheit");
		column4.setLabelProvider(
				new CellLabelProvider()
				{
					@Override
					public void update(final ViewerCell cell)
					{
						final TableItem item = (TableItem)cell.getItem();
						if(item.getData("EDITOR") != null)
						{
							final TableEditor editor = (TableEditor)item.getData("EDITOR");
							editor.dispose();
						}
						final TableEditor editor = new TableEditor(item.getParent());
						final TableModelZufluss4[] models = (TableModelZufluss4[])_tvZufluesse5.getInput();
						final int cnt = item.getParent().getItemCount() - 1;
						final TableModelZufluss4 model	= models[cnt];

						final Composite comp = model.getEinheit();
						// The first child of the unit composite is the min label from
						// createModel4.
						final Label label = (Label)comp.getChildren()[0];
						editor.grabHorizontal = true;
						// Column index 3, the unit.
						editor.setEditor(comp, item, 3);
					}
				});

		this._tvZufluesse5.getTable().addListener(SWT.MeasureItem,
			new Listener()
		{
				public void handleEvent(final Event event)
		        {
					// Row height of 30 pixels for the three rows.
					event.height = 30;
		        }
			});

		this._tvZufluesse5.getTable().setLinesVisible(true);
		this._tvZufluesse5.getTable().setHeaderVisible(true);
	}

	/**
	 * Hands a TableModelZufluss1 array to the viewer and refreshes the whole viewer whenever any
	 * row model notifies its observers.
	 */
	private class TableContentProvider1 implements IStructuredContentProvider, Observer
	{
		/**
		 * Viewer handed over in inputChanged; update refreshes it.
		 */
		private TableViewer tableViewer;

		@Override
		public Object[] getElements(final Object inputElement)
		{
			// The input must be a TableModelZufluss1 array; any other type throws
			// ClassCastException.
			return (TableModelZufluss1[])inputElement;
		}

		@Override
		public void dispose()
		{
		}

		@Override
		public void inputChanged(final Viewer viewer, final Object oldInput, final Object newInput)
		{
			// Kept so that update can refresh the viewer; it stays null until the first setInput.
			tableViewer = (TableViewer)viewer;

			// Unregister this as an observer to the old table model, if we had any
			if(oldInput != null)
			{
				// Old input is cast to the model array type, so a different old input type would
				// throw here.
				final TableModelZufluss1[] tms = (TableModelZufluss1[])oldInput;
				if(tms != null)
				{
					for(final TableModelZufluss1 tm : tms)
					{
						// Detaching from the old models keeps their notifications from refreshing
						// this viewer after the input has changed.
						tm.deleteObserver(this);
					}
				}
			}

			// Register this as an observer to the new table model, if it's not null
			if(newInput != null)
			{
				final TableModelZufluss1[] tms = (TableModelZufluss1[])newInput;
				if(tms != null)
				{
					for(final TableModelZufluss1 tm : tms)
					{
						// Observable adds an observer only once, so a model listed twice in the
						// array still notifies this provider once per notifyObservers call.
						tm.addObserver(this);
					}
				}
			}
		}

		@Override
		public void update(final Observable observable, final Object data)
		{
			// Guards against a notification before the first inputChanged has set the viewer.
			if(tableViewer != null)
			{
				// Refreshes every row, not only the one whose model changed.
				tableViewer.refresh();
			}
		}
	}

	/**
	 * Same as TableContentProvider1, for TableModelZufluss2 arrays. The Prognose FS and Prognose
	 * FR tables each use their own instance.
	 */
	private class TableContentProvider2 implements IStructuredContentProvider, Observer
	{
		private TableViewer tableViewer;

		@Override
		public Object[] getElements(final Object inputElement)
		{
			// The Prognose FS and Prognose FR viewers each get their own instance, so each
			// tableViewer field points to one viewer only.
			return (TableModelZufluss2[])inputElement;
		}

		@Override
		public void dispose()
		{
		}

		@Override
		public void inputChanged(final Viewer viewer, final Object oldInput, final Object newInput)
		{
			// Kept so update can refresh this viewer; null until the first setInput.
			tableViewer = (TableViewer)viewer;

			// Unregister this as an observer to the old table model, if we had any
			if(oldInput != null)
			{
				final TableModelZufluss2[] tms = (TableModelZufluss2[])oldInput;
				if(tms != null)
				{
					for(final TableModelZufluss2 tm : tms)
					{
						// Detaching stops refreshes from the models of the previous input.
						tm.deleteObserver(this);
					}
				}
			}

			// Register this as an observer to the new table model, if it's not null
			if(newInput != null)
			{
				final TableModelZufluss2[] tms = (TableModelZufluss2[])newInput;
				if(tms != null)
				{
					for(final TableModelZufluss2 tm : tms)
					{
						// Each of the 21 rows is observed.
						tm.addObserver(this);
					}
				}
			}
		}

		@Override
		public void update(final Observable observable, final Object data)
		{
			if(tableViewer != null)
			{
				// Refreshes every row of this viewer, which reruns the label providers.
				tableViewer.refresh();
			}
		}
	}

	/**
	 * Same as TableContentProvider1, for the TableModelZufluss3 arrays of the ALINEA table.
	 */
	private class TableContentProvider3 implements IStructuredContentProvider, Observer
	{
		private TableViewer tableViewer;

		@Override
		public Object[] getElements(final Object inputElement)
		{
			// The input must be a TableModelZufluss3 array.
			return (TableModelZufluss3[])inputElement;
		}

		@Override
		public void dispose()
		{
		}

		@Override
		public void inputChanged(final Viewer viewer, final Object oldInput, final Object newInput)
		{
			// Kept so update can refresh the ALINEA viewer.
			tableViewer = (TableViewer)viewer;

			// Unregister this as an observer to the old table model, if we had any
			if(oldInput != null)
			{
				final TableModelZufluss3[] tms = (TableModelZufluss3[])oldInput;
				if(tms != null)
				{
					for(final TableModelZufluss3 tm : tms)
					{
						tm.deleteObserver(this);
					}
				}
			}

			// Register this as an observer to the new table model, if it's not null
			if(newInput != null)
			{
				final TableModelZufluss3[] tms = (TableModelZufluss3[])newInput;
				if(tms != null)
				{
					for(final TableModelZufluss3 tm : tms)
					{
						// Each of the 21 ALINEA rows is observed.
						tm.addObserver(this);
					}
				}
			}
		}

		@Override
		public void update(final Observable observable, final Object data)
		{
			if(tableViewer != null)
			{
				// Refreshes every row of the ALINEA viewer.
				tableViewer.refresh();
			}
		}
	}

	/**
	 * Same as TableContentProvider1, for the TableModelZufluss4 arrays of the switching-time
	 * table.
	 */
	private class TableContentProvider4 implements IStructuredContentProvider, Observer
	{
		private TableViewer tableViewer;

		@Override
		public Object[] getElements(final Object inputElement)
		{
			// The input must be a TableModelZufluss4 array.
			return (TableModelZufluss4[])inputElement;
		}

		@Override
		public void dispose()
		{
		}

		@Override
		public void inputChanged(final Viewer viewer, final Object oldInput, final Object newInput)
		{
			// Kept so update can refresh the switching-time viewer.
			tableViewer = (TableViewer)viewer;

			// Unregister this as an observer to the old table model, if we had any
			if(oldInput != null)
			{
				final TableModelZufluss4[] tms = (TableModelZufluss4[])oldInput;
				if(tms != null)
				{
					for(final TableModelZufluss4 tm : tms)
					{
						tm.deleteObserver(this);
					}
				}
			}

			// Register this as an observer to the new table model, if it's not null
			if(newInput != null)
			{
				final TableModelZufluss4[] tms = (TableModelZufluss4[])newInput;
				if(tms != null)
				{
					for(final TableModelZufluss4 tm : tms)
					{
						// Each of the three rows is observed.
						tm.addObserver(this);
					}
				}
			}
		}

		@Override
		public void update(final Observable observable, final Object data)
		{
			if(tableViewer != null)
			{
				// Refreshes the three rows of the switching-time viewer.
				tableViewer.refresh();
			}
		}
	}

	/**
	 * The input of each viewer is the model array built in initialize, typed as that table's
	 * TableModelZufluss class.
	 */
	public TableViewer getTvZufluesse1()
	{
		// Stau viewer; its input holds 8 TableModelZufluss1 rows.
		return _tvZufluesse1;
	}

	public TableViewer getTvZufluesse2()
	{
		// Prognose FS viewer; its input holds 21 TableModelZufluss2 rows.
		return _tvZufluesse2;
	}

	public TableViewer getTvZufluesse3()
	{
		// Prognose FR viewer; its input holds 21 TableModelZufluss2 rows of its own.
		return _tvZufluesse3;
	}

	public TableViewer getTvZufluesse4()
	{
		// ALINEA viewer; its input holds 21 TableModelZufluss3 rows.
		return _tvZufluesse4;
	}

	public TableViewer getTvZufluesse5()
	{
		// Switching-time viewer; its input holds 3 TableModelZufluss4 rows.
		return _tvZufluesse5;
	}

	/**
	 * The group is created before the table because erzeugeTabelle2 makes its composite a child of
	 * group2.
	 */
	private void createGroupTabelle2(final SashForm _sashform)
	{
		final GridData gridData2 = new GridData();
		gridData2.horizontalAlignment = GridData.FILL;
		gridData2.grabExcessHorizontalSpace = true;
		gridData2.grabExcessVerticalSpace = true;
		gridData2.verticalAlignment = GridData.FILL;
		// Third SashForm child; creation order places it after the middle row.
		group2 = new Group(_sashform, SWT.NONE);
		group2.setText("Verfahren Prognose Fs");
		// FillLayout lets composite2 take the whole group area.
		group2.setLayout(new FillLayout());
		group2.setLayoutData(gridData2);
		erzeugeTabelle2();
	}

	/**
	 * Builds the Prognose FR group as the fourth SashForm child and then its table, which needs
	 * group3 as parent.
	 */
	private void createGroupTabelle3(final SashForm _sashform)
	{
		final GridData gridData2 = new GridData();
		gridData2.horizontalAlignment = GridData.FILL;
		gridData2.grabExcessHorizontalSpace = true;
		gridData2.grabExcessVerticalSpace = true;
		gridData2.verticalAlignment = GridData.FILL;
		group3 = new Group(_sashform, SWT.NONE);
		group3.setText("Verfahren Prognose FR");
		group3.setLayout(new FillLayout());
		group3.setLayoutData(gridData2);
		erzeugeTabelle3();
	}

	/**
	 * Builds the ALINEA group as the fifth and last SashForm child and then its table.
	 */
	private void createGroupTabelle4(final SashForm _sashform)
	{
		final GridData gridData2 = new GridData();
		gridData2.horizontalAlignment = GridData.FILL;
		gridData2.grabExcessHorizontalSpace = true;
		gridData2.grabExcessVerticalSpace = true;
		gridData2.verticalAlignment = GridData.FILL;
		group4 = new Group(_sashform, SWT.NONE);
		group4.setText("Verfahren ALINEA");
		group4.setLayout(new FillLayout());
		group4.setLayoutData(gridData2);
		erzeugeTabelle4();
	}

	/**
	 *
	 * @param table
	 *            Tabelle
	 * @return Model der Tabelle
	 */
	private TableModelZufluss1[] createModel1(final Table table)
	{
		// Eight rows in a fixed order that updateData relies on: VStau, BStau, VStauMQ2, BStauMQ2,
		// TMinVStau, TMinBStau and the two method combos. Each row holds four composites, for the
		// columns Attribut, Ein, Aus and Einheit.
		final TableModelZufluss1[] elements = new TableModelZufluss1[8];

		//Stau VWW, Eintrag 0
		Composite comp0 = new Composite(table,SWT.NONE);
		// Each composite is a child of the table, takes its background and passes it on to its
		// children, so it matches the row it is placed over.
		comp0.setBackground(table.getBackground());
		// INHERIT_DEFAULT passes the table background to the label inside, so it blends into the
		// row.
		comp0.setBackgroundMode(SWT.INHERIT_DEFAULT);
		GridData gd0 = new GridData();
		gd0.horizontalAlignment = GridData.CENTER;
		gd0.grabExcessHorizontalSpace = true;
		gd0.verticalAlignment = GridData.CENTER;
		gd0.grabExcessVerticalSpace = true;
		// The composite's own GridLayout centres the label inside the cell.
		comp0.setLayoutData(gd0);
		comp0.setLayout(new GridLayout());
		Label label = new Label(comp0, SWT.NONE);
		label.setText("VStau");

		Composite comp1 = new Composite(table,SWT.NONE);
		comp1.setBackground(table.getBackground());
		comp1.setBackgroundMode(SWT.INHERIT_DEFAULT);
		GridData gd1 = new GridData();
		gd1.horizontalAlignment = GridData.CENTER;
		gd1.grabExcessHorizontalSpace = true;
		gd1.grabExcessVerticalSpace = true;
		// END places the spinner composite toward the bottom of its cell.
		gd1.verticalAlignment = GridData.END;
		comp1.setLayoutData(gd1);
		comp1.setLayout(new GridLayout());
		Spinner spinner = new Spinner(comp1, SWT.BORDER);
		// Placeholder range; updateData replaces it with the attribute range before setting a
		// value.
		spinner.setMinimum(0);
		// Placeholder 0..255 for VStau; updateData replaces it with the VStauEin range.
		spinner.setMaximum(255);
		GridData gdSpinner = new GridData();
		gdSpinner.horizontalAlignment = GridData.FILL;
		gdSpinner.grabExcessHorizontalSpace = true;
		gdSpinner.verticalAlignment = GridData.CENTER;
		// gdSpinner is set on each spinner of this method, so all of them stretch across their
		// composite.
		spinner.setLayoutData(gdSpinner);

		Composite comp2 = new Composite(table,SWT.NONE);
		comp2.setBackground(table.getBackground());
		comp2.setBackgroundMode(SWT.INHERIT_DEFAULT);
		GridData gd2 = new GridData();
		gd2.horizontalAlignment = GridData.CENTER;
		gd2.grabExcessHorizontalSpace = true;
		gd2.grabExcessVerticalSpace = true;
		gd2.verticalAlignment = GridData.END;
		comp2.setLayoutData(gd2);
		comp2.setLayout(new GridLayout());
		// Aus spinner of row 0, later given the VStauAus range.
		spinner = new Spinner(comp2, SWT.BORDER);
		spinner.setMinimum(0);
		spinner.setMaximum(255);
		spinner.setLayoutData(gdSpinner);

		Composite comp3 = new Composite(table,SWT.NONE);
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
		// Unit label for the speed rows.
		label2.setText("km/h");

		// Row 0 keeps its four composites in the model; updateData reaches the spinners through
		// getEin and getAus.
		elements[0] = new TableModelZufluss1(comp0, comp1, comp2, comp3);


		//BStau, Eintrag 1
		comp0 = new Composite(table,SWT.NONE);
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
		// Row 1 label; its spinners are read with the BStau attributes.
		label.setText("BStau");

		comp1 = new Composite(table,SWT.NONE);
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
		// Placeholder 0..100 for the percentage row.
		spinner.setMaximum(100);
		spinner.setLayoutData(gdSpinner);

		comp2 = new Composite(table,SWT.NONE);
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
		spinner.setMaximum(100);
		spinner.setLayoutData(gdSpinner);

		comp3 = new Composite(table,SWT.NONE);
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
		// Unit label for the percentage rows.
		label2.setText("%");

		elements[1] = new TableModelZufluss1(comp0, comp1, comp2, comp3);


		//VStauMQ2, Eintrag 2
		comp0 = new Composite(table,SWT.NONE);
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
		// Row 2 label; only its Ein cell gets a spinner.
		label.setText("VStauMQ2");

		comp1 = new Composite(table,SWT.NONE);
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
		// Placeholder 0..255, later replaced by the VStauEinMQ2 range.
		spinner.setMaximum(255);
		spinner.setLayoutData(gdSpinner);

		// Left empty so the Aus column of this row stays blank; updateData reads no spinner from
		// it.
		comp2 = new Composite(table,SWT.NONE);
		comp2.setBackground(table.getBackground());
		comp2.setBackgroundMode(SWT.INHERIT_DEFAULT);

		comp3 = new Composite(table,SWT.NONE);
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


		//BStauMQ2, Eintrag 3
		comp0 = new Composite(table,SWT.NONE);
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
		// Row 3 label; only its Ein cell gets a spinner.
		label.setText("BStauMQ2");

		comp1 = new Composite(table,SWT.NONE);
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
		// Placeholder 0..100, later replaced by the BStauEinMQ2 range.
		spinner.setMaximum(100);
		spinner.setLayoutData(gdSpinner);

		// Empty Aus cell, as in row 2.
		comp2 = new Composite(table,SWT.NONE);
		comp2.setBackground(table.getBackground());
		comp2.setBackgroundMode(SWT.INHERIT_DEFAULT);

		comp3 = new Composite(table,SWT.NONE);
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


		//TMinVStau, Eintrag 4
		comp0 = new Composite(table,SWT.NONE);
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
		// Row 4 label; its value is a duration shown in minutes.
		label.setText("TMinVStau");

		comp1 = new Composite(table,SWT.NONE);
		comp1.setBackground(table.getBackground());
		comp1.setBackgroundMode(SWT.INHERIT_DEFAULT);
		gd1 = new GridData();
		gd1.horizontalAlignment = GridData.CENTER;
		gd1.grabExcessHorizontalSpace = true;
		gd1.grabExcessVerticalSpace = true;
		gd1.verticalAlignment = GridData.END;
		comp1.setLayoutData(gd1);
		comp1.setLayout(new GridLayout());
		// These bounds stay in force because updateData sets no attribute range for the minute
		// rows. The value shown is whole minutes.
		spinner = new Spinner(comp1, SWT.BORDER);
		spinner.setMinimum(0);
		spinner.setMaximum(255);
		spinner.setLayoutData(gdSpinner);

		// Empty Aus cell for the duration row.
		comp2 = new Composite(table,SWT.NONE);
		comp2.setBackground(table.getBackground());
		comp2.setBackgroundMode(SWT.INHERIT_DEFAULT);

		comp3 = new Composite(table,SWT.NONE);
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
		// Minute unit matching the seconds-to-minutes step in updateData.
		label2.setText("min");

		elements[4] = new TableModelZufluss1(comp0, comp1, comp2, comp3);


		//TMinBStau, Eintrag 5
		comp0 = new Composite(table,SWT.NONE);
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
		// Row 5 label, the second duration row.
		label.setText("TMinBStau");

		comp1 = new Composite(table,SWT.NONE);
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
		// TMinBStau allows up to 10000 minutes, while TMinVStau stops at 255.
		spinner.setLayoutData(gdSpinner);

		comp2 = new Composite(table,SWT.NONE);
		comp2.setBackground(table.getBackground());
		comp2.setBackgroundMode(SWT.INHERIT_DEFAULT);

		comp3 = new Composite(table,SWT.NONE);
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


		//BerechnungsVerfahrenVKenn, Eintrag 6
		comp0 = new Composite(table,SWT.NONE);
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
		// Row 6 label; its Ein cell gets a combo instead of a spinner.
		label.setText("BerechnungsVerfahrenVKenn");

		comp1 = new Composite(table,SWT.NONE);
		comp1.setBackground(table.getBackground());
		comp1.setBackgroundMode(SWT.INHERIT_DEFAULT);
		gd1 = new GridData();
		gd1.horizontalAlignment = GridData.CENTER;
		gd1.grabExcessHorizontalSpace = true;
		gd1.grabExcessVerticalSpace = true;
		gd1.verticalAlignment = GridData.END;
		comp1.setLayoutData(gd1);
		comp1.setLayout(new GridLayout());
		// READ_ONLY limits the combo to its items, with no free text.
		Combo combo = new Combo(comp1,SWT.READ_ONLY | SWT.BORDER);
		// Item order defines the indexes 0 and 1 that updateData selects by text.
		combo.setItems(new String[] {"VKfzMQ", "MinimalesVExpoAllerFS"});
		GridData gdCombo = new GridData();
		gdCombo.horizontalAlignment = GridData.FILL;
		gdCombo.grabExcessHorizontalSpace = true;
		gdCombo.verticalAlignment = GridData.CENTER;
		// The combo fills its composite horizontally and stays vertically centred.
		combo.setLayoutData(gdCombo);

		comp2 = new Composite(table,SWT.NONE);
		comp2.setBackground(table.getBackground());
		comp2.setBackgroundMode(SWT.INHERIT_DEFAULT);
		gd2 = new GridData();
		gd2.horizontalAlignment = GridData.CENTER;
		gd2.grabExcessHorizontalSpace = true;
		gd2.grabExcessVerticalSpace = true;
		gd2.verticalAlignment = GridData.END;
		// Aus composite with a layout but no child.
		comp2.setLayoutData(gd2);
		comp2.setLayout(new GridLayout());

		// An empty unit cell for the combo rows.
		comp3 = new Composite(table,SWT.NONE);
		comp3.setBackground(table.getBackground());
		comp3.setBackgroundMode(SWT.INHERIT_DEFAULT);

		elements[6] = new TableModelZufluss1(comp0, comp1, comp2, comp3);


		//BerechnungsVerfahrenBKenn, Eintrag 7
		comp0 = new Composite(table,SWT.NONE);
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
		// Row 7 label; its Ein cell gets the second combo.
		label.setText("BerechnungsVerfahrenBKenn");

		comp1 = new Composite(table,SWT.NONE);
		comp1.setBackground(table.getBackground());
		comp1.setBackgroundMode(SWT.INHERIT_DEFAULT);
		gd1 = new GridData();
		gd1.horizontalAlignment = GridData.CENTER;
		gd1.grabExcessHorizontalSpace = true;
		gd1.grabExcessVerticalSpace = true;
		gd1.verticalAlignment = GridData.END;
		comp1.setLayoutData(gd1);
		comp1.setLayout(new GridLayout());
		combo = new Combo(comp1,SWT.READ_ONLY | SWT.BORDER);
		// Index 0 is MittelwertAllerFS and index 1 BelegungHfs, matching the select calls in
		// updateData.
		combo.setItems(new String[] {"MittelwertAllerFS", "BelegungHfs"});
		combo.setLayoutData(gdCombo);

		comp2 = new Composite(table,SWT.NONE);
		comp2.setBackground(table.getBackground());
		comp2.setBackgroundMode(SWT.INHERIT_DEFAULT);

		comp3 = new Composite(table,SWT.NONE);
		comp3.setBackground(table.getBackground());
		comp3.setBackgroundMode(SWT.INHERIT_DEFAULT);

		// Last of the eight rows; the array is full at this point.
		elements[7] = new TableModelZufluss1(comp0, comp1, comp2, comp3);

		// The composites are children of table, so disposing the table disposes them too.
		return elements;
	}

	/**
	 *
	 * @param table
	 *            Tabelle
	 * @return Model der Tabelle
	 */
	private TableModelZufluss2[] createModel2(final Table table)
	{
		// 21 rows, labelled 0 to 20. updateData fills as many of them as the program array has
		// elements.
		final TableModelZufluss2[] elements = new TableModelZufluss2[21];

		// One pass builds one row with its ten composites.
		for(int i = 0; i < elements.length; i++)
		{
			// Positions 0 to 9 map to table columns 0 to 9. Positions 0 to 4 hold the
			// VerkehrsStärke block and 5 to 9 the FahrzeugDichte block.
			final Composite[] comps = new Composite[10];
			// One GridData per row is shared by all ten composites of that row.
			GridData gd = new GridData();
			gd.horizontalAlignment = GridData.CENTER;
			gd.grabExcessHorizontalSpace = true;
			gd.verticalAlignment = GridData.CENTER;
			gd.grabExcessVerticalSpace = true;

			comps[0] = new Composite(table,SWT.NONE);
			comps[0].setBackground(table.getBackground());
			comps[0].setBackgroundMode(SWT.INHERIT_DEFAULT);
			comps[0].setLayoutData(gd);
			comps[0].setLayout(new GridLayout());
			Label label = new Label(comps[0], SWT.NONE);
			// Label text is a space plus the row number, for example " 7" for row 7.
			label.setText(" "+i);

			comps[1] = new Composite(table,SWT.NONE);
			comps[1].setBackground(table.getBackground());
			comps[1].setBackgroundMode(SWT.INHERIT_DEFAULT);
			comps[1].setLayoutData(gd);
			comps[1].setLayout(new GridLayout());
			Spinner spinner = new Spinner(comps[1], SWT.BORDER);
			spinner.setMinimum(0);
			// Placeholder 0..100000 for QBEin.
			spinner.setMaximum(100000);
			// One arrow click moves the value by 100 raw units.
			spinner.setIncrement(100);

			comps[2] = new Composite(table,SWT.NONE);
			comps[2].setBackground(table.getBackground());
			comps[2].setBackgroundMode(SWT.INHERIT_DEFAULT);
			comps[2].setLayoutData(gd);
			comps[2].setLayout(new GridLayout());
			spinner = new Spinner(comps[2], SWT.BORDER);
			spinner.setMinimum(0);
			spinner.setMaximum(100000);
			// QBAus gets the same placeholder and step as QBEin.
			spinner.setIncrement(100);

			comps[3] = new Composite(table,SWT.NONE);
			comps[3].setBackground(table.getBackground());
			comps[3].setBackgroundMode(SWT.INHERIT_DEFAULT);
			comps[3].setLayoutData(gd);
			comps[3].setLayout(new GridLayout());
			spinner = new Spinner(comps[3], SWT.BORDER);
			// Placeholder bounds. For rows present in the program array, updateData replaces them
			// with the attribute range.
			spinner.setMinimum(2);
			spinner.setMaximum(240);

			comps[4] = new Composite(table,SWT.NONE);
			comps[4].setBackground(table.getBackground());
			comps[4].setBackgroundMode(SWT.INHERIT_DEFAULT);
			comps[4].setLayoutData(gd);
			comps[4].setLayout(new GridLayout());
			spinner = new Spinner(comps[4], SWT.BORDER);
			spinner.setMinimum(1);
			// Placeholder 1..32 for the vehicle count.
			spinner.setMaximum(32);

			comps[5] = new Composite(table,SWT.NONE);
			comps[5].setBackground(table.getBackground());
			comps[5].setBackgroundMode(SWT.INHERIT_DEFAULT);
			comps[5].setLayoutData(gd);
			comps[5].setLayout(new GridLayout());
			label = new Label(comps[5], SWT.NONE);
			// Second program number label for the FahrzeugDichte block.
			label.setText(" "+i);

			comps[6] = new Composite(table,SWT.NONE);
			comps[6].setBackground(table.getBackground());
			comps[6].setBackgroundMode(SWT.INHERIT_DEFAULT);
			comps[6].setLayoutData(gd);
			comps[6].setLayout(new GridLayout());
			spinner = new Spinner(comps[6], SWT.BORDER);
			spinner.setMinimum(0);
			// Placeholder 0..10000 for KEin.
			spinner.setMaximum(10000);
			// One arrow click moves the value by 50 raw units.
			spinner.setIncrement(50);

			comps[7] = new Composite(table,SWT.NONE);
			comps[7].setBackground(table.getBackground());
			comps[7].setBackgroundMode(SWT.INHERIT_DEFAULT);
			comps[7].setLayoutData(gd);
			comps[7].setLayout(new GridLayout());
			spinner = new Spinner(comps[7], SWT.BORDER);
			spinner.setMinimum(0);
			spinner.setMaximum(10000);
			spinner.setIncrement(50);

			comps[8] = new Composite(table,SWT.NONE);
			comps[8].setBackground(table.getBackground());
			comps[8].setBackgroundMode(SWT.INHERIT_DEFAULT);
			comps[8].setLayoutData(gd);
			comps[8].setLayout(new GridLayout());
			spinner = new Spinner(comps[8], SWT.BORDER);
			spinner.setMinimum(2);
			// Red-time placeholder 2..240, as in the first block.
			spinner.setMaximum(240);

			comps[9] = new Composite(table,SWT.NONE);
			comps[9].setBackground(table.getBackground());
			comps[9].setBackgroundMode(SWT.INHERIT_DEFAULT);
			comps[9].setLayoutData(gd);
			comps[9].setLayout(new GridLayout());
			spinner = new Spinner(comps[9], SWT.BORDER);
			spinner.setMinimum(1);
			// Vehicle-count placeholder 1..32, as in the first block.
			spinner.setMaximum(32);

			// The ten composites are handed to the row model in column order.
			elements[i] = new TableModelZufluss2( comps[0],	comps[1],
																comps[2], comps[3],
																comps[4], comps[5],
																comps[6], comps[7],
																comps[8],  comps[9]);
		}
		// All 21 rows exist now, whether or not a program array fills them.
		return elements;
	}

	/**
	 *
	 * @param table
	 *            Tabelle
	 * @return Model der Tabelle
	 */
	private TableModelZufluss3[] createModel3(final Table table)
	{
		// 21 ALINEA rows, the same count as each Prognose table.
		final TableModelZufluss3[] elements = new TableModelZufluss3[21];

		for(int i = 0; i < elements.length; i++)
		{
			// Only positions 0 to 4 are filled here, one per ALINEA column.
			final Composite[] comps = new Composite[10];
			GridData gd = new GridData();
			gd.horizontalAlignment = GridData.CENTER;
			gd.grabExcessHorizontalSpace = true;
			gd.verticalAlignment = GridData.CENTER;
			gd.grabExcessVerticalSpace = true;

			comps[0] = new Composite(table,SWT.NONE);
			comps[0].setBackground(table.getBackground());
			comps[0].setBackgroundMode(SWT.INHERIT_DEFAULT);
			comps[0].setLayoutData(gd);
			comps[0].setLayout(new GridLayout());
			Label label = new Label(comps[0], SWT.NONE);
			// Row number label, for example " 0" for the first row.
			label.setText(" "+i);

			comps[1] = new Composite(table,SWT.NONE);
			comps[1].setBackground(table.getBackground());
			comps[1].setBackgroundMode(SWT.INHERIT_DEFAULT);
			comps[1].setLayoutData(gd);
			comps[1].setLayout(new GridLayout());
			Spinner spinner = new Spinner(comps[1], SWT.BORDER);
			// With 1 digit, the raw bounds -99990 and 99990 display as -9999.0 and 9999.0, and the
			// increment of 100 moves the value by 10.0.
			spinner.setMinimum(-99990);
			spinner.setMaximum(99990);
			spinner.setIncrement(100);
			spinner.setDigits(1);

			comps[2] = new Composite(table,SWT.NONE);
			comps[2].setBackground(table.getBackground());
			comps[2].setBackgroundMode(SWT.INHERIT_DEFAULT);
			comps[2].setLayoutData(gd);
			comps[2].setLayout(new GridLayout());
			spinner = new Spinner(comps[2], SWT.BORDER);
			// Umlaufzeit Aus gets the same placeholder, step and digits as Umlaufzeit Ein.
			spinner.setMinimum(-99990);
			spinner.setMaximum(99990);
			spinner.setIncrement(100);
			spinner.setDigits(1);

			comps[3] = new Composite(table,SWT.NONE);
			comps[3].setBackground(table.getBackground());
			comps[3].setBackgroundMode(SWT.INHERIT_DEFAULT);
			comps[3].setLayoutData(gd);
			comps[3].setLayout(new GridLayout());
			spinner = new Spinner(comps[3], SWT.BORDER);
			// Placeholder range for Rotschaltzeit. updateData later sets the attribute range and
			// then resets the minimum to 0.
			spinner.setMinimum(0);
			spinner.setMaximum(240);

			comps[4] = new Composite(table,SWT.NONE);
			comps[4].setBackground(table.getBackground());
			comps[4].setBackgroundMode(SWT.INHERIT_DEFAULT);
			comps[4].setLayoutData(gd);
			comps[4].setLayout(new GridLayout());
			spinner = new Spinner(comps[4], SWT.BORDER);
			spinner.setMinimum(1);
			// Vehicle-count placeholder 1..32.
			spinner.setMaximum(32);

			// Five composites per row, matching the five ALINEA columns.
			elements[i] = new TableModelZufluss3( comps[0],	comps[1],
					comps[2], comps[3],
					comps[4]);
		}
		return elements;
	}

	/**
	 *
	 * @param table
	 *            Tabelle
	 * @return Model der Tabelle
	 */
	private TableModelZufluss4[] createModel4(final Table table)
	{
		// Three rows, Prognose FS, Prognose FR and ALINEA, which updateData fills from result4,
		// result6 and result8 in that order.
		final TableModelZufluss4[] elements = new TableModelZufluss4[3];

		// Name cell of the first row.
		Composite comp0 = new Composite(table,SWT.NONE);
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
		// First row, Prognose FS, filled from result4.
		label.setText("Prognose FS");

		Composite comp1 = new Composite(table,SWT.NONE);
		comp1.setBackground(table.getBackground());
		comp1.setBackgroundMode(SWT.INHERIT_DEFAULT);
		GridData gd1 = new GridData();
		gd1.horizontalAlignment = GridData.CENTER;
		gd1.grabExcessHorizontalSpace = true;
		gd1.grabExcessVerticalSpace = true;
		gd1.verticalAlignment = GridData.END;
		comp1.setLayoutData(gd1);
		comp1.setLayout(new GridLayout());
		Spinner spinner = new Spinner(comp1, SWT.BORDER);
		spinner.setMinimum(0);
		// These bounds stay in force because updateData sets no attribute range for the switching
		// times. Values are whole minutes.
		spinner.setMaximum(10000);

		Composite comp2 = new Composite(table,SWT.NONE);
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
		// Ausschaltzeit spinner, also 0..10000 minutes.
		spinner.setMaximum(10000);

		Composite comp3 = new Composite(table,SWT.NONE);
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
		// Unit label of the row.
		label2.setText("min");

		// Row 0 of the switching-time table.
		elements[0] = new TableModelZufluss4(comp0, comp1, comp2, comp3);


		comp0 = new Composite(table,SWT.NONE);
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
		// Second row, Prognose FR, filled from result6.
		label.setText("Prognose FR");

		comp1 = new Composite(table,SWT.NONE);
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

		comp2 = new Composite(table,SWT.NONE);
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

		comp3 = new Composite(table,SWT.NONE);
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

		// Row 1 of the switching-time table.
		elements[1] = new TableModelZufluss4(comp0, comp1, comp2, comp3);


		comp0 = new Composite(table,SWT.NONE);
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
		// Third row, ALINEA, filled from result8.
		label.setText("ALINEA");

		comp1 = new Composite(table,SWT.NONE);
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

		comp2 = new Composite(table,SWT.NONE);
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

		comp3 = new Composite(table,SWT.NONE);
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

		// Row 2, the last of the three rows.
		elements[2] = new TableModelZufluss4(comp0, comp1, comp2, comp3);

		// Three rows in the order of the radio buttons.
		return elements;
	}

	/**
	 * Builds the second SashForm child, the row that holds the Stau table and the switching-time
	 * table side by side.
	 */
	private void createCompositeHor(final SashForm sashForm)
	{
		final GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = GridData.FILL;
		final GridLayout gridLayout = new GridLayout();
		gridLayout.makeColumnsEqualWidth = false;
		// Three columns: the Stau table spans two and the switching-time table one, as set in
		// createGroup11 and createGroup51.
		gridLayout.numColumns = 3;
		// No margins, so the two groups reach the edges of this pane.
		gridLayout.marginHeight = 0;
		gridLayout.marginWidth = 0;
		compositeHor = new Composite(sashForm, SWT.NONE);
		// compositeHor must be assigned before the two groups are created inside it.
		compositeHor.setLayoutData(gridData);
		compositeHor.setLayout(gridLayout);

		// Creation order places group11 in the first two columns and group51 in the third.
		createGroup11();
		createGroup51();
	}

	/**
	 * Builds the Stau group in compositeHor and its table inside it.
	 */
	private void createGroup11()
	{
		final GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		// Spans 2 of the 3 columns of compositeHor.
		gridData.horizontalSpan = 2;
		gridData.verticalAlignment = GridData.FILL;
		final FillLayout fillLayout3 = new FillLayout();
		fillLayout3.type = SWT.HORIZONTAL;
		group11 = new Group(compositeHor, SWT.NONE);
		// Group title above the Stau table.
		group11.setText("Stauerkennung VWW");
		group11.setLayout(fillLayout3);
		group11.setLayoutData(gridData);
		// Called after group11 is set, since erzeugeTabelle1 uses it as parent.
		erzeugeTabelle1();
	}

	/**
	 * Builds the switching-time group in compositeHor and its table inside it.
	 */
	private void createGroup51()
	{
		final GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		// One column, the third of compositeHor.
		gridData.horizontalSpan = 1;
		gridData.verticalAlignment = GridData.FILL;
		FillLayout fillLayout21 = new FillLayout();
		fillLayout21.type = SWT.HORIZONTAL;
		group51 = new Group(compositeHor, SWT.NONE);
		group51.setText("Mindestschaltzeiten");
		group51.setLayout(fillLayout21);
		group51.setLayoutData(gridData);
		// Called after group51 is set, since erzeugeTabelle5 uses it as parent.
		erzeugeTabelle5();
	}

	/**
	 * The selection reflects the last updateData or a later user click.
	 */
	public Button getRadioButton1()
	{
		// Prognose FS button.
		return radioButton1;
	}

	public Button getRadioButton2()
	{
		// Prognose FR button.
		return radioButton2;
	}

	public Button getRadioButton3()
	{
		// ALINEA button.
		return radioButton3;
	}
}
