/*
 * Shows and edits the parameter sets of one measuring-point type, picked once in the constructor
 * from five ZufahrtsregelungMqTyp values. The constructor stores up to four ResultData sets and
 * then calls one initialize method. That method stacks Group panes in a vertical SashForm, or in a
 * plain GridLayout for ZRA_MQ_STAU, and builds a JFace TableViewer in each pane through the
 * createGroupTabelle and erzeugeTabelle methods. It then creates the row widgets with a
 * createModel method, sets them as viewer input, and copies the stored data into them with
 * updateData or updateData1. Each table cell shows a live widget that a TableEditor places over
 * it. The data-copy methods find these widgets again by casting the first child of each cell
 * composite, so the row count and row order fixed by a createModel method must match the indices
 * the data-copy method reads.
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
import java.util.Date;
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
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;

import zeitdauer.MyCompositeZeitDauer;

/**
 * The layout variant and the widgets it creates are fixed at construction. Later calls only
 * replace the stored data references or the stored type, and never rebuild or refill the panes.
 */
public class ZufahrtsregelungCompositeMqLockerungParameterNeu extends Composite { 

	private Composite            _parent         = null;
	/**
	 * Data for the LockerungAbschaltung pane: two stau durations, two occupancy thresholds, the
	 * Abschaltung duration and the StörungMessQuerschnittBedeutetStau text. updateData and
	 * updateData1 both read it when it is non-null.
	 */
	private ResultData           result1     = null; 
	/**
	 * Data whose "Programm" list attribute fills the Programme Lockerung table, one list entry per
	 * table row. Both data-copy methods read it.
	 */
	private ResultData           result2     = null; 
	/**
	 * Data for the two-row table in _tvZufluesse6. Only updateData reads it, so the
	 * Mehrfahrzeugbetrieb layouts never show it.
	 */
	private ResultData           result3     = null; 
	/**
	 * Sole child of this composite. It carries the SashForm in four layouts, or the single
	 * AbschaltungStau group directly in the ZRA_MQ_STAU layout.
	 */
	private Composite            _composite       = null;
	/**
	 * Vertical sash whose children are the Group panes. The number of weights passed to it in each
	 * initialize method must equal the number of groups created inside it.
	 */
	private SashForm   _sashform1 = null;
	/**
	 * Container composites for the viewers. Each is made by the matching erzeugeTabelle method
	 * with a horizontal FillLayout, so the single TableViewer inside it takes the whole group.
	 */
	private Composite            composite1            = null;
	private Composite composite2            = null;
	private Composite            composite21      = null;
	private Composite            composite4            = null;
	private Composite            composite5            = null;

	/**
	 * Orders numeric strings by their integer value rather than character by character, so "9"
	 * sorts before "10" where a plain string order would put "10" first. Each argument is parsed
	 * with new Integer, so a non-numeric or null string throws NumberFormatException.
	 */
	private class MyComparatorNeu implements Comparator<String> { 
		public int compare(String o1, String o2) { 
			Integer i1 = new Integer(o1);
			Integer i2 = new Integer(o2);
			int ret = 0;

			if(i1<i2) 
				ret = -1; 
			else if(i1==i2) 
				ret = 0; 
			else if(i1>i2) 
				ret = 1;

			return ret; 
		}
	};

	/**
	 * One reusable instance of the comparator. The inner class is non-static, so it can only be
	 * created from an instance of this composite.
	 */
	private MyComparatorNeu comp = new MyComparatorNeu();
	/**
	 * Group panes. group2 holds the LockerungAbschaltung table, group3 Programme Lockerung,
	 * group21 either AbschaltungLZA or AbschaltungStau, group22 AbschaltungStausituation and
	 * group4 Verfahren ALINEA.
	 */
	private Group group0 = null;
	private Group group1 = null;
	private Group group2 = null;
	private Group group3 = null;
	private Group group4 = null;

	/**
	 * Table viewers. _tvZufluesse5 shows the LockerungAbschaltung rows, _tvZufluesse3 the 21
	 * Programm rows, and _tvZufluesse6 and _tvZufluesse61 the two-row stau tables. The layout
	 * chosen in the constructor decides which of them exist; the rest stay null.
	 */
	private TableViewer          _tvZufluesse1           = null;
	private TableViewer          _tvZufluesse2           = null;
	private TableViewer          _tvZufluesse3           = null;
	private TableViewer          _tvZufluesse4           = null;
	private TableViewer          _tvZufluesse5           = null;
	private TableViewer          _tvZufluesse6           = null;
	private TableViewer          _tvZufluesse61           = null;
	private Button               radioButton1 = null;
	private Button               radioButton2 = null;
	private Button               radioButton3 = null;
	private Label label111121           = null;
	private Label label1111211           = null;
	private Label label11113           = null;
	private Label label19           = null;
	private Group group5 = null;
	private Group group21 = null;

	private Group group22 = null;
	private Composite composite6    = null;
	private Composite composite61    = null;

	/**
	 * Type passed to the constructor. At construction it decided which initialize method built the
	 * panes.
	 */
	private ZufahrtsregelungMqTyp _mqTyp = null;
	/**
	 * Data for the AbschaltungStausituation table in _tvZufluesse61. Only updateData reads it, and
	 * only the ZRA_MQ_LOCKERUNG_STAU layout creates that table.
	 */
	private ResultData result4   = null;
	
	/**
	 * Stores all four data sets before building, because every initialize method ends by copying
	 * the stored data into its new widgets. The branch uses equals on typ, so a null typ throws
	 * NullPointerException. A type outside these five builds nothing: no layout is set and every
	 * viewer stays null. Example: ZRA_MQ_LOCKERUNG_STAU runs initialize1 and gets four panes.
	 */
	ZufahrtsregelungCompositeMqLockerungParameterNeu(
			Composite parent, 
			int style,
			final ZufahrtsregelungMqTyp typ,
			ResultData rd1,
			ResultData rd2,
			ResultData rd3,
			ResultData rd4) {
		super(parent, style);

		_parent = parent;
		result1 = rd1;
		result2 = rd2;
		result3 = rd3;
		result4 = rd4;
		
		_mqTyp = typ;

		if(typ.equals(ZufahrtsregelungMqTyp.ZRA_MQ_LOCKERUNG)) 
			initialize();
		else if(typ.equals(ZufahrtsregelungMqTyp.ZRA_MQ_LOCKERUNG_STAU)) 
			initialize1();
		else if(typ.equals(ZufahrtsregelungMqTyp.ZRA_MQ_STAU)) 
			initialize2();
		else if(typ.equals(ZufahrtsregelungMqTyp.ZRA_MQ_LOCKERUNG_MEHRFAHRZEUBETRIEB)) 
			initialize01();
		else if(typ.equals(ZufahrtsregelungMqTyp.ZRA_MQ_LOCKERUNG_STAU_MEHRFAHRZEUBETRIEB)) 
			initialize11();
	}

	/**
	 * Replaces only the stored references. The widgets keep their old values, because updateData
	 * and updateData1 run only at the end of the initialize methods.
	 */
	public void update(ResultData rd1, ResultData rd2) {
		result1 = rd1;
		result2 = rd2;
	}

	/**
	 * Replaces all four stored data sets. A null argument means that data set counts as absent for
	 * any later data copy, and its block in updateData is skipped.
	 */
	public void update(ResultData rd1, ResultData rd2, ResultData rd3, ResultData rd4) {
		result1 = rd1;
		result2 = rd2;
		result3 = rd3;
		result4 = rd4;
	}

	/**
	 * Replaces only result3, the data behind the _tvZufluesse6 table.
	 */
	public void update(ResultData rd3) {
		result3 = rd3;
	}

	/**
	 * Builds the layout for ZRA_MQ_LOCKERUNG: the "LockerungAbschaltung" table above the
	 * "Programme Lockerung" table, split by a vertical sash.
	 */
	private void initialize() {
		// gridData1 lets this composite fill and grab the space offered by its parent. It only
		// takes effect if the parent lays out its children with a GridLayout.
		GridData gridData1 = new GridData();
		gridData1.horizontalAlignment = GridData.FILL;
		gridData1.grabExcessHorizontalSpace = true;
		gridData1.grabExcessVerticalSpace = true;
		gridData1.heightHint = SWT.DEFAULT;
		gridData1.widthHint = SWT.DEFAULT;
		gridData1.horizontalIndent = 0;
		gridData1.verticalAlignment = GridData.FILL;

		// A single column means _composite is the only cell, and gridData2 lets it fill the whole
		// area in both directions.
		this.setLayout(new GridLayout(1,false));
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

		_composite = new Composite(this, SWT.NONE);	
		_composite.setLayoutData(gridData2);
		_composite.setLayout(new FillLayout());
		// The sash lives inside a FillLayout composite, so it takes the full area that this
		// composite claims through gridData2.
		_sashform1 = new SashForm(_composite, SWT.VERTICAL);
		_sashform1.setLayout(gridLayout);

		// Creation order fixes pane order: LockerungAbschaltung becomes the upper pane and
		// Programme Lockerung the lower one. Each call also creates the viewer that the model code
		// below reads from.
		createGroupTabelle2(_sashform1);
		createGroupTabelle3(_sashform1);

		// SashForm needs exactly one weight per child. Two groups were added, so two weights here.
		// The lower table gets about 100/141 of the height.
		_sashform1.setWeights(new int[]{41, 100});


		// The models are built from the viewer tables, so the tables must exist first. That
		// happens in createGroupTabelle2 and createGroupTabelle3 above.
		Table table5 = _tvZufluesse5.getTable();
		// createModel4 makes four rows whose widgets are children of table5. The TableEditors in
		// erzeugeTabelle5 later position them over the cells.
		TableModelZufluss4[] input5 = createModel4(table5);
		Table table3 = _tvZufluesse3.getTable();
		// createModel2 builds the 21 fixed Programm rows with default spinner ranges, which
		// setSpinnerMinMax replaces during the data copy.
		TableModelLockerung[] input3 = createModel2(table3);

		// The input has to be set before updateData, because updateData reads the model arrays
		// back through getInput() and indexes them directly.
		_tvZufluesse5.setInput(input5);
		_tvZufluesse3.setInput(input3);

		// updateData matches the four-row model built above, because it expects the checkbox in
		// row 3. updateData1 would look for it in row 2 and cast a duration editor.
		updateData();
	}

	/**
	 * Same layout as initialize, but the upper table uses the three-row createModel41 and is
	 * filled by updateData1. This type has no ZeitDauerStauZufahrtsbereichAbschaltung row.
	 */
	private void initialize01() {
		// The layout code repeats initialize step for step. Only the model for the upper table and
		// the data-copy method differ, so any layout change must be made in both methods.
		GridData gridData1 = new GridData();
		gridData1.horizontalAlignment = GridData.FILL;
		gridData1.grabExcessHorizontalSpace = true;
		gridData1.grabExcessVerticalSpace = true;
		gridData1.heightHint = SWT.DEFAULT;
		gridData1.widthHint = SWT.DEFAULT;
		gridData1.horizontalIndent = 0;
		gridData1.verticalAlignment = GridData.FILL;

		this.setLayout(new GridLayout(1,false));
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

		_composite = new Composite(this, SWT.NONE);	
		_composite.setLayoutData(gridData2);
		_composite.setLayout(new FillLayout());
		_sashform1 = new SashForm(_composite, SWT.VERTICAL);
		_sashform1.setLayout(gridLayout);

		createGroupTabelle2(_sashform1);
		createGroupTabelle3(_sashform1);

		// Same 41:100 split as initialize, so the three-row upper table gets the same pane height
		// as the four-row one.
		_sashform1.setWeights(new int[]{41, 100});


		Table table5 = _tvZufluesse5.getTable();
		// createModel41 puts the checkbox row at index 2, which is where updateData1 expects it.
		// Pairing it with updateData would cast the wrong widgets.
		TableModelZufluss4[] input5 = createModel41(table5);
		Table table3 = _tvZufluesse3.getTable();
		TableModelLockerung[] input3 = createModel2(table3);

		_tvZufluesse5.setInput(input5);
		_tvZufluesse3.setInput(input3);

		// updateData1 reads only result1 and result2. Any result3 or result4 given to the
		// constructor is stored but never shown in this layout.
		updateData1();
	}

	/**
	 * Layout for ZRA_MQ_LOCKERUNG_STAU has four stacked groups: LockerungAbschaltung,
	 * AbschaltungLZA, AbschaltungStausituation and Programme Lockerung.
	 */
	private void initialize1() {
		// Everything up to the SashForm is the same as in initialize. The difference is the two
		// extra stau panes added between the upper and lower groups.
		GridData gridData1 = new GridData();
		gridData1.horizontalAlignment = GridData.FILL;
		gridData1.grabExcessHorizontalSpace = true;
		gridData1.grabExcessVerticalSpace = true;
		gridData1.heightHint = SWT.DEFAULT;
		gridData1.widthHint = SWT.DEFAULT;
		gridData1.horizontalIndent = 0;
		gridData1.verticalAlignment = GridData.FILL;

		this.setLayout(new GridLayout(1,false));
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

		_composite = new Composite(this, SWT.NONE);	
		_composite.setLayoutData(gridData2);
		_composite.setLayout(new FillLayout());
		_sashform1 = new SashForm(_composite, SWT.VERTICAL);
		_sashform1.setLayout(gridLayout);

		// createGroupTabelle21 and createGroupTabelle211 create _tvZufluesse6 and _tvZufluesse61
		// in their own groups, and each prints a trace line to standard output.
		createGroupTabelle2(_sashform1);
		createGroupTabelle21(_sashform1);
		createGroupTabelle211(_sashform1);
		createGroupTabelle3(_sashform1);

		// There are four weights because four groups were added to the sash. The order of the
		// weights follows the order of the createGroupTabelle calls above.
		_sashform1.setWeights(new int[]{52, 42, 42, 100});

		// The models follow the group order: first the four-row upper table, then the two stau
		// tables, then the Programm table.
		Table table5 = _tvZufluesse5.getTable();
		TableModelZufluss4[] input5 = createModel4(table5);
		Table table6 = _tvZufluesse6.getTable();
		// Both extra tables use the two-row createModel5 layout, and updateData reads rows 0 and 1
		// from each of them.
		TableModelZufluss4[] input6 = createModel5(table6);
		Table table61 = _tvZufluesse61.getTable();
		TableModelZufluss4[] input61 = createModel5(table61);
		Table table3 = _tvZufluesse3.getTable();
		TableModelLockerung[] input3 = createModel2(table3);

		_tvZufluesse5.setInput(input5);
		_tvZufluesse6.setInput(input61);
		_tvZufluesse61.setInput(input6);
		_tvZufluesse3.setInput(input3);

		// updateData fills all four tables here, with one block per data set, and each block runs
		// only when its ResultData is non-null.
		updateData();
	}
	
	/**
	 * Layout for ZRA_MQ_LOCKERUNG_STAU_MEHRFAHRZEUBETRIEB is the same as initialize01 with a
	 * taller upper pane, filled by updateData1.
	 */
	private void initialize11() {
		GridData gridData1 = new GridData();
		gridData1.horizontalAlignment = GridData.FILL;
		gridData1.grabExcessHorizontalSpace = true;
		gridData1.grabExcessVerticalSpace = true;
		gridData1.heightHint = SWT.DEFAULT;
		gridData1.widthHint = SWT.DEFAULT;
		gridData1.horizontalIndent = 0;
		gridData1.verticalAlignment = GridData.FILL;

		this.setLayout(new GridLayout(1,false));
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

		GridData gridData3 = new GridData();
		gridData3.horizontalAlignment = GridData.FILL;
		gridData3.grabExcessHorizontalSpace = true;
		gridData3.grabExcessVerticalSpace = true;
		gridData3.heightHint = SWT.DEFAULT;
		gridData3.widthHint = SWT.DEFAULT;
		gridData3.horizontalIndent = 0;
		gridData3.verticalAlignment = GridData.FILL;

		_composite = new Composite(this, SWT.NONE);	
		_composite.setLayoutData(gridData2);
		_composite.setLayout(new FillLayout());
		_sashform1 = new SashForm(_composite, SWT.VERTICAL);
		_sashform1.setLayout(gridLayout);

		createGroupTabelle2(_sashform1);
		createGroupTabelle3(_sashform1);

		// There are two weights for the two groups. The upper pane is relatively larger here
		// (52:100) than in initialize01 (41:100).
		_sashform1.setWeights(new int[]{52, 100});

		Table table5 = _tvZufluesse5.getTable();
		// Three-row model for the Mehrfahrzeugbetrieb variant, read by updateData1 below. The
		// checkbox sits in row 2.
		TableModelZufluss4[] input5 = createModel41(table5);
		Table table3 = _tvZufluesse3.getTable();
		TableModelLockerung[] input3 = createModel2(table3);

		_tvZufluesse5.setInput(input5);
		_tvZufluesse3.setInput(input3);

		// result3 and result4 are not displayed in this layout, because updateData1 has no blocks
		// for them.
		updateData1();
	}

	/**
	 * Layout for ZRA_MQ_STAU has a single "AbschaltungStau" group and no sash, so only
	 * _tvZufluesse6 exists. The other viewers stay null.
	 */
	private void initialize2() {
		GridData gridData1 = new GridData();
		gridData1.horizontalAlignment = GridData.FILL;
		gridData1.grabExcessHorizontalSpace = true;
		gridData1.grabExcessVerticalSpace = true;
		gridData1.heightHint = SWT.DEFAULT;
		gridData1.widthHint = SWT.DEFAULT;
		gridData1.horizontalIndent = 0;
		gridData1.verticalAlignment = GridData.FILL;

		this.setLayout(new GridLayout(1,false));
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

		GridData gridData3 = new GridData();
		gridData3.horizontalAlignment = GridData.FILL;
		gridData3.grabExcessHorizontalSpace = true;
		gridData3.grabExcessVerticalSpace = true;
		gridData3.heightHint = SWT.DEFAULT;
		gridData3.widthHint = SWT.DEFAULT;
		gridData3.horizontalIndent = 0;
		gridData3.verticalAlignment = GridData.FILL;

		// gridData2 makes _composite fill this composite's single GridLayout cell, as in the sash
		// layouts.
		_composite = new Composite(this, SWT.NONE);	
		_composite.setLayoutData(gridData2);
		// With no SashForm, the composite uses the GridLayout directly, and the group fills it
		// through its own grab-vertical GridData.
		_composite.setLayout(gridLayout);

		// createGroupTabelle22 titles its group AbschaltungStau and, unlike the other stau group
		// builders, lets it grab vertical space. Without a sash, nothing else would size it.
		createGroupTabelle22(_composite);

		Table table6 = _tvZufluesse6.getTable();
		// Two rows, the same two that the result3 block of updateData reads.
		TableModelZufluss4[] input6 = createModel5(table6);
		_tvZufluesse6.setInput(input6);

		// For this type updateData only finds the widgets it needs if result1, result2 and result4
		// are null. Their blocks read _tvZufluesse5, _tvZufluesse3 and _tvZufluesse61, which this
		// layout never creates.
		updateData();
	}

	/**
	 * Copies the current data into the widgets of the four-row LockerungAbschaltung layout
	 * (createModel4) and into the stau tables. Each block runs only when its ResultData is
	 * non-null, so a missing data set leaves the widgets at their defaults.
	 */
	private void updateData() {
		// LockerungAbschaltung
		if(result1 != null) {
			// The attribute group supplies each integer attribute's range and scale to
			// setSpinnerMinMax.
			AttributeGroup attG1 = result1.getDataDescription().getAttributeGroup();

			// Row order must match createModel4. Row 0 holds the Stau/KeinStau durations, row 1
			// the occupancy thresholds, row 2 the Abschaltung duration and row 3 the checkbox.
			TableModelZufluss4[] models = (TableModelZufluss4[])_tvZufluesse5.getInput();

			TableModelZufluss4 tm1 = models[0];
			// Each cell composite holds exactly one child widget, and the casts here depend on
			// that child's type: duration editor, Spinner or Button.
			MyCompositeZeitDauer cd1 = (MyCompositeZeitDauer)tm1.getEin().getChildren()[0];
			// getMillis gives the duration in milliseconds, which is passed unchanged to the
			// duration editor. A two-minute duration arrives as 120000.
			long l1 = result1.getData().getItem("ZeitDauerStauFürStauerkennung").asTimeValue().getMillis();
			cd1.setZeitDauerInBezugAufAnfangsZeitpunkt(l1);

			// The Aus column of row 0 receives the KeinStau duration, so Ein and Aus here stand
			// for the Stau and KeinStau sides of the same setting.
			MyCompositeZeitDauer cd2 = (MyCompositeZeitDauer)tm1.getAus().getChildren()[0];
			long l2 = result1.getData().getItem("ZeitDauerKeinStauFürKeinStauerkennung").asTimeValue().getMillis();
			cd2.setZeitDauerInBezugAufAnfangsZeitpunkt(l2);

			TableModelZufluss4 tm2 = models[1];
			Spinner sp3 = (Spinner)tm2.getEin().getChildren()[0];
			// The range and scale are applied before setSelection. Otherwise the value would be
			// clamped to the spinner's previous minimum and maximum.
			setSpinnerMinMax(attG1,null,"BelegungFürStau",sp3);
			setSpinnerTooltip(sp3,null);
			// intValue of the scaled value drops any fraction. A scaled value of 12.7 becomes 12,
			// even though setSpinnerMinMax may have configured decimal digits.
			int i3 = result1.getData().getItem("BelegungFürStau").asScaledValue().intValue();
			sp3.setSelection(i3);
			// The second threshold goes into the Aus spinner of the same row, with its own range
			// looked up under BelegungFürKeinStau.
			Spinner sp4 = (Spinner)tm2.getAus().getChildren()[0];
			setSpinnerMinMax(attG1,null,"BelegungFürKeinStau",sp4);
			setSpinnerTooltip(sp4,null);
			int i4 = result1.getData().getItem("BelegungFürKeinStau").asScaledValue().intValue();
			sp4.setSelection(i4);

			// Row 2 uses only its Ein cell. Its Aus cell is the empty composite from createModel4,
			// so nothing is read from it.
			TableModelZufluss4 tm5 = models[2];
			MyCompositeZeitDauer cd3 = (MyCompositeZeitDauer)tm5.getEin().getChildren()[0];
			long l3 = result1.getData().getItem("ZeitDauerStauZufahrtsbereichAbschaltung").asTimeValue().getMillis();
			cd3.setZeitDauerInBezugAufAnfangsZeitpunkt(l3);

			TableModelZufluss4 tm7 = models[3];
			// Against a three-row model from createModel41, models[3] would throw
			// ArrayIndexOutOfBoundsException. That is why the Mehrfahrzeugbetrieb layouts call
			// updateData1 instead.
			Button c1 = (Button)tm7.getEin().getChildren()[0];

			String t1 = result1.getData().getItem("StörungMessQuerschnittBedeutetStau").asTextValue().getValueText();
			// Only the exact text "Ja" ticks the box. Any other state text, including a
			// differently cased one, clears it.
			if(t1.equals("Ja")) 
				c1.setSelection(true);
			else
				c1.setSelection(false);
		}
		
		// AbschaltungStau
		if(result3 != null) {
			// attG3 gives the limits for the same attribute names as the result1 block. The ranges
			// can differ from those of result1 because they come from a different attribute group.
			AttributeGroup attG3 = result3.getDataDescription().getAttributeGroup();

			// This reads the AbschaltungStau/AbschaltungLZA table, which uses createModel5 with
			// two rows. There is no checkbox row.
			TableModelZufluss4[] models = (TableModelZufluss4[])_tvZufluesse6.getInput();

			// Rows 0 and 1 here mirror rows 0 and 1 of the result1 block. createModel5 builds the
			// same first two rows as createModel4.
			TableModelZufluss4 tm1 = models[0];
			MyCompositeZeitDauer cd1 = (MyCompositeZeitDauer)tm1.getEin().getChildren()[0];
			long l1 = result3.getData().getItem("ZeitDauerStauFürStauerkennung").asTimeValue().getMillis();
			cd1.setZeitDauerInBezugAufAnfangsZeitpunkt(l1);

			MyCompositeZeitDauer cd2 = (MyCompositeZeitDauer)tm1.getAus().getChildren()[0];
			long l2 = result3.getData().getItem("ZeitDauerKeinStauFürKeinStauerkennung").asTimeValue().getMillis();
			cd2.setZeitDauerInBezugAufAnfangsZeitpunkt(l2);

			TableModelZufluss4 tm2 = models[1];
			Spinner sp3 = (Spinner)tm2.getEin().getChildren()[0];
			setSpinnerMinMax(attG3,null,"BelegungFürStau",sp3);
			setSpinnerTooltip(sp3,null);
			int i3 = result3.getData().getItem("BelegungFürStau").asScaledValue().intValue();
			sp3.setSelection(i3);
			Spinner sp4 = (Spinner)tm2.getAus().getChildren()[0];
			setSpinnerMinMax(attG3,null,"BelegungFürKeinStau",sp4);
			setSpinnerTooltip(sp4,null);
			int i4 = result3.getData().getItem("BelegungFürKeinStau").asScaledValue().intValue();
			sp4.setSelection(i4);
		}

		// AbschaltungStausituation
		if(result4 != null) {
			AttributeGroup attG4 = result4.getDataDescription().getAttributeGroup();

			// The AbschaltungStausituation table exists only in the ZRA_MQ_LOCKERUNG_STAU layout.
			TableModelZufluss4[] models = (TableModelZufluss4[])_tvZufluesse61.getInput();

			// Same reads as the result3 block, but from result4 and into the _tvZufluesse61 rows.
			TableModelZufluss4 tm1 = models[0];
			MyCompositeZeitDauer cd1 = (MyCompositeZeitDauer)tm1.getEin().getChildren()[0];
			long l1 = result4.getData().getItem("ZeitDauerStauFürStauerkennung").asTimeValue().getMillis();
			cd1.setZeitDauerInBezugAufAnfangsZeitpunkt(l1);

			MyCompositeZeitDauer cd2 = (MyCompositeZeitDauer)tm1.getAus().getChildren()[0];
			long l2 = result4.getData().getItem("ZeitDauerKeinStauFürKeinStauerkennung").asTimeValue().getMillis();
			cd2.setZeitDauerInBezugAufAnfangsZeitpunkt(l2);

			TableModelZufluss4 tm2 = models[1];
			Spinner sp3 = (Spinner)tm2.getEin().getChildren()[0];
			setSpinnerMinMax(attG4,null,"BelegungFürStau",sp3);
			setSpinnerTooltip(sp3,null);
			int i3 = result4.getData().getItem("BelegungFürStau").asScaledValue().intValue();
			sp3.setSelection(i3);
			Spinner sp4 = (Spinner)tm2.getAus().getChildren()[0];
			setSpinnerMinMax(attG4,null,"BelegungFürKeinStau",sp4);
			setSpinnerTooltip(sp4,null);
			int i4 = result4.getData().getItem("BelegungFürKeinStau").asScaledValue().intValue();
			sp4.setSelection(i4);
		}

		// Lockerung		
		if(result2 != null) {

			// attG2 holds the list attribute "Programm", whose member attributes provide the
			// spinner ranges used for every row.
			AttributeGroup attG2 = result2.getDataDescription().getAttributeGroup();

			TableModelLockerung[] models3 = (TableModelLockerung[])_tvZufluesse3.getInput();

			// Each entry of the "Programm" array fills one row of the 21-row Lockerung table. An
			// array with more than 21 entries would run past models3 and throw
			// ArrayIndexOutOfBoundsException.
			Data.Array array1 = result2.getData().getItem("Programm").asArray();
			// The loop bound is the array length, not the 21 model rows. With, say, 5 entries,
			// rows 5 to 20 keep the default ranges and values from createModel2.
			for(int i=0;i<array1.getLength();i++) {
				Data data = array1.getItem(i);
				// Entry i goes to row i, so the row label " i" from createModel2 matches the entry
				// index.
				TableModelLockerung model = models3[i];

				// The column getters map to attributes as follows: Ein is VonRotschaltzeit, Fz1 is
				// VonFahrzeuganzahl, Aus is BisRotschaltzeit, Fz2 is BisFahrzeuganzahl, Rot is
				// FahrzeugDichteRotschaltzeit and Fz3 is FahrzeugDichteFahrzeuganzahl.
				Spinner sp21 = (Spinner)model.getEin().getChildren()[0];
				// The range comes from the list attribute "Programm", so every row gets the same
				// limits.
				setSpinnerMinMax(attG2,"Programm","VonRotschaltzeit",sp21);
				setSpinnerTooltip(sp21,null);
				int qBEin = data.getItem("VonRotschaltzeit").asScaledValue().intValue();
				sp21.setSelection(qBEin);

				Spinner sp22 = (Spinner)model.getFz1().getChildren()[0];
				setSpinnerMinMax(attG2,"Programm","VonFahrzeuganzahl",sp22);
				setSpinnerTooltip(sp22,null);
				int qBAus = data.getItem("VonFahrzeuganzahl").asScaledValue().intValue();
				sp22.setSelection(qBAus);

				// Ranges are looked up again for each spinner of each row: six lookups per row,
				// 126 for a full 21-row table, all giving the same limits per column.
				Spinner sp23 = (Spinner)model.getAus().getChildren()[0];
				setSpinnerMinMax(attG2,"Programm","BisRotschaltzeit",sp23);
				setSpinnerTooltip(sp23,null);
				int rot1 = data.getItem("BisRotschaltzeit").asScaledValue().intValue();
				sp23.setSelection(rot1);

				Spinner sp24 = (Spinner)model.getFz2().getChildren()[0];
				setSpinnerMinMax(attG2,"Programm","BisFahrzeuganzahl",sp24);
				setSpinnerTooltip(sp24,null);
				int fza1 = data.getItem("BisFahrzeuganzahl").asScaledValue().intValue();
				sp24.setSelection(fza1);

				Spinner sp25 = (Spinner)model.getRot().getChildren()[0];
				setSpinnerMinMax(attG2,"Programm","FahrzeugDichteRotschaltzeit",sp25);
				setSpinnerTooltip(sp25,null);
				int kEin = data.getItem("FahrzeugDichteRotschaltzeit").asScaledValue().intValue();
				sp25.setSelection(kEin);

				Spinner sp26 = (Spinner)model.getFz3().getChildren()[0];
				setSpinnerMinMax(attG2,"Programm","FahrzeugDichteFahrzeuganzahl",sp26);
				setSpinnerTooltip(sp26,null);
				int kAus = data.getItem("FahrzeugDichteFahrzeuganzahl").asScaledValue().intValue();
				sp26.setSelection(kAus);
			}
		}
	}

	/**
	 * This variant of updateData is for the Mehrfahrzeugbetrieb layouts built with createModel41.
	 * It has no Abschaltung duration row and never touches the stau tables.
	 */
	private void updateData1() {
		// LockerungAbschaltung
		if(result1 != null) {
			// The first two rows are read exactly as in updateData. Only the missing Abschaltung
			// row shifts the checkbox up.
			AttributeGroup attG1 = result1.getDataDescription().getAttributeGroup();

			TableModelZufluss4[] models = (TableModelZufluss4[])_tvZufluesse5.getInput();

			TableModelZufluss4 tm1 = models[0];
			MyCompositeZeitDauer cd1 = (MyCompositeZeitDauer)tm1.getEin().getChildren()[0];
			long l1 = result1.getData().getItem("ZeitDauerStauFürStauerkennung").asTimeValue().getMillis();
			cd1.setZeitDauerInBezugAufAnfangsZeitpunkt(l1);

			MyCompositeZeitDauer cd2 = (MyCompositeZeitDauer)tm1.getAus().getChildren()[0];
			long l2 = result1.getData().getItem("ZeitDauerKeinStauFürKeinStauerkennung").asTimeValue().getMillis();
			cd2.setZeitDauerInBezugAufAnfangsZeitpunkt(l2);

			TableModelZufluss4 tm2 = models[1];
			Spinner sp3 = (Spinner)tm2.getEin().getChildren()[0];
			setSpinnerMinMax(attG1,null,"BelegungFürStau",sp3);
			setSpinnerTooltip(sp3,null);
			int i3 = result1.getData().getItem("BelegungFürStau").asScaledValue().intValue();
			sp3.setSelection(i3);
			Spinner sp4 = (Spinner)tm2.getAus().getChildren()[0];
			setSpinnerMinMax(attG1,null,"BelegungFürKeinStau",sp4);
			setSpinnerTooltip(sp4,null);
			int i4 = result1.getData().getItem("BelegungFürKeinStau").asScaledValue().intValue();
			sp4.setSelection(i4);

			// The checkbox sits at index 2 here, not 3, matching the three-row createModel41.
			TableModelZufluss4 tm7 = models[2];
			Button c1 = (Button)tm7.getEin().getChildren()[0];

			// Any text other than Ja, for example Nein, calls setSelection(false), so a box ticked
			// earlier is cleared on the next copy.
			String t1 = result1.getData().getItem("StörungMessQuerschnittBedeutetStau").asTextValue().getValueText();
			if(t1.equals("Ja")) 
				c1.setSelection(true);
			else
				c1.setSelection(false);
		}

		// Lockerung		
		if(result2 != null) {

			AttributeGroup attG2 = result2.getDataDescription().getAttributeGroup();

			TableModelLockerung[] models3 = (TableModelLockerung[])_tvZufluesse3.getInput();

			// The Programm loop is the same as in updateData, including the one-entry-per-row
			// mapping and the 21-row limit.
			Data.Array array1 = result2.getData().getItem("Programm").asArray();
			for(int i=0;i<array1.getLength();i++) {
				Data data = array1.getItem(i);
				TableModelLockerung model = models3[i];

				Spinner sp21 = (Spinner)model.getEin().getChildren()[0];
				setSpinnerMinMax(attG2,"Programm","VonRotschaltzeit",sp21);
				setSpinnerTooltip(sp21,null);
				int qBEin = data.getItem("VonRotschaltzeit").asScaledValue().intValue();
				sp21.setSelection(qBEin);

				Spinner sp22 = (Spinner)model.getFz1().getChildren()[0];
				setSpinnerMinMax(attG2,"Programm","VonFahrzeuganzahl",sp22);
				setSpinnerTooltip(sp22,null);
				int qBAus = data.getItem("VonFahrzeuganzahl").asScaledValue().intValue();
				sp22.setSelection(qBAus);

				Spinner sp23 = (Spinner)model.getAus().getChildren()[0];
				setSpinnerMinMax(attG2,"Programm","BisRotschaltzeit",sp23);
				setSpinnerTooltip(sp23,null);
				int rot1 = data.getItem("BisRotschaltzeit").asScaledValue().intValue();
				sp23.setSelection(rot1);

				Spinner sp24 = (Spinner)model.getFz2().getChildren()[0];
				setSpinnerMinMax(attG2,"Programm","BisFahrzeuganzahl",sp24);
				setSpinnerTooltip(sp24,null);
				int fza1 = data.getItem("BisFahrzeuganzahl").asScaledValue().intValue();
				sp24.setSelection(fza1);

				Spinner sp25 = (Spinner)model.getRot().getChildren()[0];
				setSpinnerMinMax(attG2,"Programm","FahrzeugDichteRotschaltzeit",sp25);
				setSpinnerTooltip(sp25,null);
				int kEin = data.getItem("FahrzeugDichteRotschaltzeit").asScaledValue().intValue();
				sp25.setSelection(kEin);

				Spinner sp26 = (Spinner)model.getFz3().getChildren()[0];
				setSpinnerMinMax(attG2,"Programm","FahrzeugDichteFahrzeuganzahl",sp26);
				setSpinnerTooltip(sp26,null);
				int kAus = data.getItem("FahrzeugDichteFahrzeuganzahl").asScaledValue().intValue();
				sp26.setSelection(kAus);
			}
		}
	}

	/**
	 * Configures a spinner from the integer attribute type's value range. When group is non-null,
	 * item is looked up inside that attribute list; otherwise it is a top-level attribute of attG.
	 */
	private void setSpinnerMinMax(AttributeGroup attG,String group,String item,Spinner spinner) {
		IntegerAttributeType iat1 = null;
		if(group != null) {
			// The casts assume the attribute types really are a list definition and an integer
			// type. Any other type throws ClassCastException.
			AttributeListDefinition ald = (AttributeListDefinition)attG.getAttribute(group).getAttributeType();
			iat1 = (IntegerAttributeType)ald.getAttribute(item).getAttributeType();	
		}
		else 
			iat1 = (IntegerAttributeType)attG.getAttribute(item).getAttributeType();

		// The limits are raw integers. The factor converts them to display units, but it is not
		// applied to the spinner range, because an SWT Spinner shows its raw value shifted by its
		// digits: raw 1000 with 1 digit shows as 100.0.
		IntegerValueRange range1 = iat1.getRange();
		double rangeFactor = range1.getConversionFactor();
		long rangeMin = range1.getMinimum();
		long rangeMax = range1.getMaximum();
		// The digits come from the scale factor. A factor of 0.1 gives 1 digit and 0.01 gives 2,
		// so a raw range of 0..1000 with factor 0.1 displays as 0.0 to 100.0. A factor of 1 gives
		// 0 digits.
		Double digits = -Math.log10(rangeFactor);
		// intValue truncates toward zero. A factor of 0.5 gives about 0.30 and therefore 0 digits,
		// so such a spinner shows raw integers.
		spinner.setDigits(digits.intValue());
		// The factor is stored on the spinner so that setSpinnerTooltip can turn raw limits into
		// displayed values.
		spinner.setData(rangeFactor);
		int iMin = (int)rangeMin;
		// The attribute range is a long but Spinner takes an int, so the maximum is capped at
		// Integer.MAX_VALUE. The minimum is narrowed without a cap.
		int iMax = Integer.MAX_VALUE;
		// Example: a rangeMax of 4294967295 keeps iMax at 2147483647, while a rangeMax of 240
		// becomes 240.
		if(rangeMax<iMax)
			iMax=(int)rangeMax;
		// SWT ignores a new minimum above the current maximum and a new maximum below the current
		// minimum, so the minimum is set again after the maximum. Example: a spinner at 1..32
		// given 50..100 ignores the first setMinimum(50), accepts setMaximum(100), then accepts
		// setMinimum(50).
		spinner.setMinimum(iMin);
		spinner.setMaximum(iMax);
		spinner.setMinimum(iMin);
	}

	/**
	 * Sets a "Wertebereich: min bis max" tooltip on the spinner, and on the label if one is given,
	 * showing its limits in displayed units.
	 */
	private void setSpinnerTooltip(Spinner spinner, Label label) {
		// digits is read first because it serves twice: to derive a missing factor and to fix how
		// many decimals the tooltip shows.
		int digits = spinner.getDigits();
		// Reads the Double stored by setSpinnerMinMax. Any other object kept as the spinner's data
		// would throw ClassCastException here.
		Double rangeFactor = (Double) spinner.getData();
		// A spinner that has not been through setSpinnerMinMax has no stored factor, so the factor
		// is derived from its digits and stored. For example, 2 digits gives 0.01.
		if (rangeFactor == null) {
			rangeFactor = 1.0/(Math.pow(10d, digits));
			spinner.setData(rangeFactor);
		}
		// Example: a raw minimum of 2, a raw maximum of 240 and a factor of 1.0 with 0 digits give
		// "Wertebereich: 2 bis 240".
		double minSpin = spinner.getMinimum() * rangeFactor;
		double maxSpin = spinner.getMaximum() * rangeFactor;
		// This uses the default locale, so the decimal separator and grouping in the tooltip
		// follow the user's locale.
		NumberFormat f = NumberFormat.getInstance();
		// HALF_UP matters only when the product has more decimals than digits allows. For example,
		// 12.25 shown with 1 digit becomes 12.3.
		f.setRoundingMode(RoundingMode.HALF_UP);
		// Setting both the maximum and the minimum fraction digits gives a fixed count. With 2
		// digits, a limit of 5 shows as 5.00 in an English locale.
		f.setMaximumFractionDigits(digits);
		f.setMinimumFractionDigits(digits);
		// Grouping separators appear for large limits: 2147483647 shows as 2,147,483,647 in an
		// English locale.
		f.setGroupingUsed(true);
		final String tt = "Wertebereich: " + f.format(minSpin) + " bis " + f.format(maxSpin);
		spinner.setToolTipText(tt);
		// The same text also goes to an optional label. Every call in this class passes null, so
		// only spinners get tooltips.
		if (label != null)
			label.setToolTipText(tt);
	}

	////////////////////////////////////////////////////////////////////////////////////////////////////////
	//
	// Table Zufluss1
	//
	
	private void erzeugeTabelle1() {
		// Builds _tvZufluesse1 in group2 with four columns: Attribut, Ein, Aus and Einheit. Each
		// column shows a TableModelZufluss1 composite through a TableEditor, and group2 must exist
		// before this runs.
		FillLayout fillLayout1 = new FillLayout();
		fillLayout1.type = SWT.HORIZONTAL;

		// composite1 goes into group2, the same group that erzeugeTabelle5 fills in the layouts
		// built here.
		composite1 = new Composite(group2,SWT.NONE);
		composite1.setLayout(fillLayout1);

		_tvZufluesse1 = new TableViewer(composite1, SWT.H_SCROLL | SWT.V_SCROLL | SWT.HIDE_SELECTION);
		// TableContentProvider1 expects a TableModelZufluss1[] input and subscribes to every model
		// in it.
		_tvZufluesse1.setContentProvider(new TableContentProvider1());

		TableViewerColumn column1 = new TableViewerColumn(_tvZufluesse1, SWT.NONE);
		column1.getColumn().setWidth(100);
		column1.getColumn().setText("Attribut");
		column1.setLabelProvider(new CellLabelProvider() {
			// Each refresh disposes the editor stored under "EDITOR" plus the column index before
			// placing a new TableEditor, so editors do not pile up on the item.
			public void update(ViewerCell cell) {
				TableItem item = (TableItem) cell.getItem();
				if (item.getData("EDITOR" + cell.getColumnIndex()) != null) { //$NON-NLS-1$
					TableEditor editor = (TableEditor) item
							.getData("EDITOR" + cell.getColumnIndex()); //$NON-NLS-1$
					editor.dispose();
				}
				// The new editor belongs to the item's table. ControlEditor.dispose detaches
				// without disposing the control, so disposing the old editor leaves the model's
				// composite alive for the new one.
				TableEditor editor = new TableEditor(item.getParent());
				TableModelZufluss1 models[] = (TableModelZufluss1[])_tvZufluesse1.getInput();
				// The model is chosen by the cell's own row index.
				int cnt = item.getParent().indexOf(item); 
				TableModelZufluss1 model = models[cnt];
				Composite comp = model.getBezeichnung();
				// grabHorizontal stretches the composite to the full cell width. The column number
				// passed to setEditor is literal and must equal this column's position.
				editor.grabHorizontal = true;
				editor.setEditor(comp, item, 0);
				item.setData("EDITOR" + cell.getColumnIndex(), editor);
			}
		});

		TableViewerColumn column2 = new TableViewerColumn(_tvZufluesse1, SWT.NONE);
		column2.getColumn().setWidth(140);
		column2.getColumn().setText("Ein");
		column2.setLabelProvider(new CellLabelProvider() {
			public void update(ViewerCell cell) {
				TableItem item = (TableItem) cell.getItem();
				if (item.getData("EDITOR" + cell.getColumnIndex()) != null) { //$NON-NLS-1$
					TableEditor editor = (TableEditor) item
							.getData("EDITOR" + cell.getColumnIndex()); //$NON-NLS-1$
					editor.dispose();
				}
				TableEditor editor = new TableEditor(item.getParent());
				TableModelZufluss1 models[] = (TableModelZufluss1[])_tvZufluesse1.getInput();
				int cnt = item.getParent().indexOf(item); 
				TableModelZufluss1 model = models[cnt];
				Composite comp = model.getEin();
				editor.grabHorizontal = true;
				editor.setEditor(comp, item, 1);
				item.setData("EDITOR" + cell.getColumnIndex(), editor);
			}
		});

		TableViewerColumn column3 = new TableViewerColumn(_tvZufluesse1, SWT.NONE);
		column3.getColumn().setWidth(100);
		column3.getColumn().setText("Aus");
		column3.setLabelProvider(new CellLabelProvider() {
			public void update(ViewerCell cell) {
				TableItem item = (TableItem) cell.getItem();
				if (item.getData("EDITOR" + cell.getColumnIndex()) != null) { //$NON-NLS-1$
					TableEditor editor = (TableEditor) item
							.getData("EDITOR" + cell.getColumnIndex()); //$NON-NLS-1$
					editor.dispose();
				}
				TableEditor editor = new TableEditor(item.getParent());
				TableModelZufluss1 models[] = (TableModelZufluss1[])_tvZufluesse1.getInput();
				int cnt = item.getParent().indexOf(item); 
				TableModelZufluss1 model = models[cnt];
				Composite comp = model.getAus();
				editor.grabHorizontal = true;
				editor.setEditor(comp, item, 2);
				item.setData("EDITOR" + cell.getColumnIndex(), editor);
			}
		});

		TableViewerColumn column4 = new TableViewerColumn(_tvZufluesse1, SWT.NONE);
		column4.getColumn().setWidth(100);
		column4.getColumn().setText("Einheit");
		column4.setLabelProvider(new CellLabelProvider() {
			public void update(ViewerCell cell) {
				TableItem item = (TableItem) cell.getItem();
				if (item.getData("EDITOR" + cell.getColumnIndex()) != null) { //$NON-NLS-1$
					TableEditor editor = (TableEditor) item
							.getData("EDITOR" + cell.getColumnIndex()); //$NON-NLS-1$
					editor.dispose();
				}
				TableEditor editor = new TableEditor(item.getParent());
				TableModelZufluss1 models[] = (TableModelZufluss1[])_tvZufluesse1.getInput();
				int cnt = item.getParent().indexOf(item); 
				TableModelZufluss1 model = models[cnt];
				Composite comp = model.getEinheit();
				editor.grabHorizontal = true;
				editor.setEditor(comp, item, 3);
				item.setData("EDITOR" + cell.getColumnIndex(), editor);
			}
		});
		 
		// Row height is fixed at 30 pixels so the embedded spinners and duration editors fit
		// inside a row.
		_tvZufluesse1.getTable().addListener(SWT.MeasureItem, new Listener() {
			public void handleEvent(Event event) {
				event.height = 30;
			}
		});                    

		// Tabellenattribute
		_tvZufluesse1.getTable().setLinesVisible(true);
		_tvZufluesse1.getTable().setHeaderVisible(true);

	}
	
	////////////////////////////////////////////////////////////////////////////////////////////////////////
	//
	// Table Zufluss2
	//
	
	private void erzeugeTabelle2() {
		// Builds _tvZufluesse2 in group2 with ten columns in two mirrored halves: Prg., QBEin,
		// QBAus, Rotschaltz. and Fahrz.anz., then Prg., KEin, KAus, Rotschaltz. and Fahrz.anz.
		// Each column reads its composite from a TableModelZufluss2 getter.
		FillLayout fillLayout1 = new FillLayout();
		fillLayout1.type = SWT.HORIZONTAL;

		FillLayout fillLayout = new FillLayout();
		fillLayout.type = SWT.HORIZONTAL;

		composite2 = new Composite(group2,SWT.NONE);
		composite2.setLayout(fillLayout1);


		_tvZufluesse2 = new TableViewer(composite2, SWT.H_SCROLL | SWT.V_SCROLL | SWT.HIDE_SELECTION);
		_tvZufluesse2.setContentProvider(new TableContentProvider2());

		TableViewerColumn column1 = new TableViewerColumn(_tvZufluesse2, SWT.NONE);
		column1.getColumn().setWidth(35);
		column1.getColumn().setText("Prg.");
		column1.setLabelProvider(new CellLabelProvider() {
			public void update(ViewerCell cell) {
				TableItem item = (TableItem) cell.getItem();
				if (item.getData("EDITOR" + cell.getColumnIndex()) != null) { //$NON-NLS-1$
					TableEditor editor = (TableEditor) item
							.getData("EDITOR" + cell.getColumnIndex()); //$NON-NLS-1$
					editor.dispose();
				}
				TableEditor editor = new TableEditor(item.getParent());
				TableModelZufluss2 models[] = (TableModelZufluss2[])_tvZufluesse2.getInput();
				int cnt = item.getParent().indexOf(item); 
				TableModelZufluss2 model = models[cnt];
				Composite comp = model.getBezeichnung1();
				// The cast checks that the Bezeichnung1 composite's first child is a Label, and
				// throws ClassCastException if it holds anything else. The label itself is not
				// used further.
				Label label = (Label)comp.getChildren()[0];
				editor.grabHorizontal = true;
				editor.setEditor(comp, item, 0);
				item.setData("EDITOR" + cell.getColumnIndex(), editor);
			}
		});

		TableViewerColumn column2 = new TableViewerColumn(_tvZufluesse2, SWT.NONE);
		column2.getColumn().setWidth(70);
		column2.getColumn().setText("QBEin");
		column2.setLabelProvider(new CellLabelProvider() {
			public void update(ViewerCell cell) {
				TableItem item = (TableItem) cell.getItem();
				if (item.getData("EDITOR" + cell.getColumnIndex()) != null) { //$NON-NLS-1$
					TableEditor editor = (TableEditor) item
							.getData("EDITOR" + cell.getColumnIndex()); //$NON-NLS-1$
					editor.dispose();
				}
				TableEditor editor = new TableEditor(item.getParent());
				TableModelZufluss2 models[] = (TableModelZufluss2[])_tvZufluesse2.getInput();
				int cnt = item.getParent().indexOf(item); 
				TableModelZufluss2 model = models[cnt];
				Composite comp = model.getEin1();
				// The listener added here has an empty body, so changing this spinner triggers no
				// further action.
				Spinner rad = (Spinner)comp.getChildren()[0];
				rad.addSelectionListener(new SelectionAdapter() 
				{ 
					public void widgetSelected(SelectionEvent e) 
					{ 
					} 
				});
				editor.grabHorizontal = true;
				editor.setEditor(comp, item, 1);
				item.setData("EDITOR" + cell.getColumnIndex(), editor);
			}
		});

		TableViewerColumn column3 = new TableViewerColumn(_tvZufluesse2, SWT.NONE);
		column3.getColumn().setWidth(70);
		column3.getColumn().setText("QBAus");
		column3.setLabelProvider(new CellLabelProvider() {
			public void update(ViewerCell cell) {
				TableItem item = (TableItem) cell.getItem();
				if (item.getData("EDITOR" + cell.getColumnIndex()) != null) { //$NON-NLS-1$
					TableEditor editor = (TableEditor) item
							.getData("EDITOR" + cell.getColumnIndex()); //$NON-NLS-1$
					editor.dispose();
				}
				TableEditor editor = new TableEditor(item.getParent());
				TableModelZufluss2 models[] = (TableModelZufluss2[])_tvZufluesse2.getInput();
				int cnt = item.getParent().indexOf(item); 
				TableModelZufluss2 model = models[cnt];
				Composite comp = model.getAus1();
				Spinner rad = (Spinner)comp.getChildren()[0];
				rad.addSelectionListener(new SelectionAdapter() 
				{ 
					public void widgetSelected(SelectionEvent e) 
					{ 
					} 
				});
				editor.grabHorizontal = true;
				editor.setEditor(comp, item, 2);
				item.setData("EDITOR" + cell.getColumnIndex(), editor);
			}
		});

		TableViewerColumn column4 = new TableViewerColumn(_tvZufluesse2, SWT.NONE);
		column4.getColumn().setWidth(70);
		column4.getColumn().setText("Rotschaltz.");
		column4.setLabelProvider(new CellLabelProvider() {
			public void update(ViewerCell cell) {
				TableItem item = (TableItem) cell.getItem();
				if (item.getData("EDITOR" + cell.getColumnIndex()) != null) { //$NON-NLS-1$
					TableEditor editor = (TableEditor) item
							.getData("EDITOR" + cell.getColumnIndex()); //$NON-NLS-1$
					editor.dispose();
				}
				TableEditor editor = new TableEditor(item.getParent());
				TableModelZufluss2 models[] = (TableModelZufluss2[])_tvZufluesse2.getInput();
				int cnt = item.getParent().indexOf(item); 
				TableModelZufluss2 model = models[cnt];
				Composite comp = model.getRot1();
				Spinner rad = (Spinner)comp.getChildren()[0];
				rad.addSelectionListener(new SelectionAdapter() 
				{ 
					public void widgetSelected(SelectionEvent e) 
					{ 
					} 
				});
				editor.grabHorizontal = true;
				editor.setEditor(comp, item, 3);
				item.setData("EDITOR" + cell.getColumnIndex(), editor);
			}
		});
		TableViewerColumn column5 = new TableViewerColumn(_tvZufluesse2, SWT.NONE);
		column5.getColumn().setWidth(70);
		column5.getColumn().setText("Fahrz.anz.");
		column5.setLabelProvider(new CellLabelProvider() {
			public void update(ViewerCell cell) {
				TableItem item = (TableItem) cell.getItem();
				if (item.getData("EDITOR" + cell.getColumnIndex()) != null) { //$NON-NLS-1$
					TableEditor editor = (TableEditor) item
							.getData("EDITOR" + cell.getColumnIndex()); //$NON-NLS-1$
					editor.dispose();
				}
				TableEditor editor = new TableEditor(item.getParent());
				TableModelZufluss2 models[] = (TableModelZufluss2[])_tvZufluesse2.getInput();
				int cnt = item.getParent().indexOf(item); 
				TableModelZufluss2 model = models[cnt];
				Composite comp = model.getFz1();
				Spinner rad = (Spinner)comp.getChildren()[0];
				rad.addSelectionListener(new SelectionAdapter() 
				{ 
					public void widgetSelected(SelectionEvent e) 
					{ 
					} 
				});
				editor.grabHorizontal = true;
				editor.setEditor(comp, item, 4);
				item.setData("EDITOR" + cell.getColumnIndex(), editor);
			}
		});
		// Column 5 starts the second half of the table. Its Prg. label comes from getBezeichnung2
		// rather than getBezeichnung1.
		TableViewerColumn column6 = new TableViewerColumn(_tvZufluesse2, SWT.NONE);
		column6.getColumn().setWidth(35);
		column6.getColumn().setText("Prg.");
		column6.setLabelProvider(new CellLabelProvider() {
			public void update(ViewerCell cell) {
				TableItem item = (TableItem) cell.getItem();
				if (item.getData("EDITOR" + cell.getColumnIndex()) != null) { //$NON-NLS-1$
					TableEditor editor = (TableEditor) item
							.getData("EDITOR" + cell.getColumnIndex()); //$NON-NLS-1$
					editor.dispose();
				}
				TableEditor editor = new TableEditor(item.getParent());
				TableModelZufluss2 models[] = (TableModelZufluss2[])_tvZufluesse2.getInput();
				int cnt = item.getParent().indexOf(item); 
				TableModelZufluss2 model = models[cnt];
				Composite comp = model.getBezeichnung2();
				Label label = (Label)comp.getChildren()[0];
				editor.grabHorizontal = true;
				editor.setEditor(comp, item, 5);
				item.setData("EDITOR" + cell.getColumnIndex(), editor);
			}
		});
		TableViewerColumn column7 = new TableViewerColumn(_tvZufluesse2, SWT.NONE);
		column7.getColumn().setWidth(70);
		column7.getColumn().setText("KEin");
		column7.setLabelProvider(new CellLabelProvider() {
			public void update(ViewerCell cell) {
				TableItem item = (TableItem) cell.getItem();
				if (item.getData("EDITOR" + cell.getColumnIndex()) != null) { //$NON-NLS-1$
					TableEditor editor = (TableEditor) item
							.getData("EDITOR" + cell.getColumnIndex()); //$NON-NLS-1$
					editor.dispose();
				}
				TableEditor editor = new TableEditor(item.getParent());
				TableModelZufluss2 models[] = (TableModelZufluss2[])_tvZufluesse2.getInput();
				int cnt = item.getParent().indexOf(item); 
				TableModelZufluss2 model = models[cnt];
				Composite comp = model.getEin2();
				Spinner rad = (Spinner)comp.getChildren()[0];
				rad.addSelectionListener(new SelectionAdapter() 
				{ 
					public void widgetSelected(SelectionEvent e) 
					{ 
					} 
				});
				editor.grabHorizontal = true;
				editor.setEditor(comp, item, 6);
				item.setData("EDITOR" + cell.getColumnIndex(), editor);
			}
		});
		TableViewerColumn column8 = new TableViewerColumn(_tvZufluesse2, SWT.NONE);
		column8.getColumn().setWidth(70);
		column8.getColumn().setText("KAus");
		column8.setLabelProvider(new CellLabelProvider() {
			public void update(ViewerCell cell) {
				TableItem item = (TableItem) cell.getItem();
				if (item.getData("EDITOR" + cell.getColumnIndex()) != null) { //$NON-NLS-1$
					TableEditor editor = (TableEditor) item
							.getData("EDITOR" + cell.getColumnIndex()); //$NON-NLS-1$
					editor.dispose();
				}
				TableEditor editor = new TableEditor(item.getParent());
				TableModelZufluss2 models[] = (TableModelZufluss2[])_tvZufluesse2.getInput();
				int cnt = item.getParent().indexOf(item); 
				TableModelZufluss2 model = models[cnt];
				Composite comp = model.getAus2();
				Spinner rad = (Spinner)comp.getChildren()[0];
				rad.addSelectionListener(new SelectionAdapter() 
				{ 
					public void widgetSelected(SelectionEvent e) 
					{ 
					} 
				});
				editor.grabHorizontal = true;
				editor.setEditor(comp, item, 7);
				item.setData("EDITOR" + cell.getColumnIndex(), editor);
			}
		});
		TableViewerColumn column9 = new TableViewerColumn(_tvZufluesse2, SWT.NONE);
		column9.getColumn().setWidth(70);
		column9.getColumn().setText("Rotschaltz.");
		column9.setLabelProvider(new CellLabelProvider() {
			public void update(ViewerCell cell) {
				TableItem item = (TableItem) cell.getItem();
				if (item.getData("EDITOR" + cell.getColumnIndex()) != null) { //$NON-NLS-1$
					TableEditor editor = (TableEditor) item
							.getData("EDITOR" + cell.getColumnIndex()); //$NON-NLS-1$
					editor.dispose();
				}
				TableEditor editor = new TableEditor(item.getParent());
				TableModelZufluss2 models[] = (TableModelZufluss2[])_tvZufluesse2.getInput();
				int cnt = item.getParent().indexOf(item); 
				TableModelZufluss2 model = models[cnt];
				Composite comp = model.getRot2();
				Spinner rad = (Spinner)comp.getChildren()[0];
				rad.addSelectionListener(new SelectionAdapter() 
				{ 
					public void widgetSelected(SelectionEvent e) 
					{ 
					} 
				});
				editor.grabHorizontal = true;
				editor.setEditor(comp, item, 8);
				item.setData("EDITOR" + cell.getColumnIndex(), editor);
			}
		});
		TableViewerColumn column10 = new TableViewerColumn(_tvZufluesse2, SWT.NONE);
		column10.getColumn().setWidth(70);
		column10.getColumn().setText("Fahrz.anz.");
		column10.setLabelProvider(new CellLabelProvider() {
			public void update(ViewerCell cell) {
				TableItem item = (TableItem) cell.getItem();
				if (item.getData("EDITOR" + cell.getColumnIndex()) != null) { //$NON-NLS-1$
					TableEditor editor = (TableEditor) item
							.getData("EDITOR" + cell.getColumnIndex()); //$NON-NLS-1$
					editor.dispose();
				}
				TableEditor editor = new TableEditor(item.getParent());
				TableModelZufluss2 models[] = (TableModelZufluss2[])_tvZufluesse2.getInput();
				int cnt = item.getParent().indexOf(item); 
				TableModelZufluss2 model = models[cnt];
				Composite comp = model.getFz2();
				Spinner rad = (Spinner)comp.getChildren()[0];
				rad.addSelectionListener(new SelectionAdapter() 
				{ 
					public void widgetSelected(SelectionEvent e) 
					{ 
					} 
				});
				editor.grabHorizontal = true;
				editor.setEditor(comp, item, 9);
				item.setData("EDITOR" + cell.getColumnIndex(), editor);
			}
		});

		// Fixed 30-pixel rows so the embedded spinner composites are not clipped.
		_tvZufluesse2.getTable().addListener(SWT.MeasureItem, new Listener() {
			public void handleEvent(Event event) {
				event.height = 30;
			}
		});                    

		// Tabellenattribute
		_tvZufluesse2.getTable().setLinesVisible(true);
		_tvZufluesse2.getTable().setHeaderVisible(true);

	}
	
	/**
	 * Builds the "Programme Lockerung" viewer inside group3. Its eight columns are displayed per
	 * row from the TableModelLockerung composites.
	 */
	private void erzeugeTabelle3() {
		FillLayout fillLayout1 = new FillLayout();
		fillLayout1.type = SWT.HORIZONTAL;

		FillLayout fillLayout = new FillLayout();
		fillLayout.type = SWT.HORIZONTAL;

		// composite21 fills group3, whose FillLayout in turn fills the lower sash pane. The
		// Programm table therefore grows with the 100 weight.
		composite21 = new Composite(group3,SWT.NONE);
		composite21.setLayout(fillLayout1);


		_tvZufluesse3 = new TableViewer(composite21, SWT.H_SCROLL | SWT.V_SCROLL | SWT.HIDE_SELECTION);
		// TableContentProvider2 expects TableModelLockerung[] as input, which createModel2
		// supplies.
		_tvZufluesse3.setContentProvider(new TableContentProvider2());

		// Column 0 shows the row-label composite, " 0" to " 20", made by createModel2.
		TableViewerColumn column1 = new TableViewerColumn(_tvZufluesse3, SWT.NONE);
		column1.getColumn().setWidth(35);
		column1.getColumn().setText("Prg.");
		column1.setLabelProvider(new CellLabelProvider() {
			public void update(ViewerCell cell) {
				TableItem item = (TableItem) cell.getItem();
				if (item.getData("EDITOR" + cell.getColumnIndex()) != null) { //$NON-NLS-1$
					TableEditor editor = (TableEditor) item
							.getData("EDITOR" + cell.getColumnIndex()); //$NON-NLS-1$
					editor.dispose();
				}
				TableEditor editor = new TableEditor(item.getParent());
				TableModelLockerung models[] = (TableModelLockerung[])_tvZufluesse3.getInput();
				int cnt = item.getParent().indexOf(item); 
				TableModelLockerung model = models[cnt];
				Composite comp = model.getBezeichnung();
				editor.grabHorizontal = true;
				editor.setEditor(comp, item, 0);
				item.setData("EDITOR" + cell.getColumnIndex(), editor);
			}
		});

		// Columns 1 to 6 pair each Rotschaltzeit spinner with the Fz-Anzahl spinner to its right,
		// matching the odd and even default ranges set in createModel2.
		TableViewerColumn column2 = new TableViewerColumn(_tvZufluesse3, SWT.NONE);
		column2.getColumn().setWidth(100);
		column2.getColumn().setText("Rotschaltzeit ein");
		column2.setLabelProvider(new CellLabelProvider() {
			public void update(ViewerCell cell) {
				TableItem item = (TableItem) cell.getItem();
				if (item.getData("EDITOR" + cell.getColumnIndex()) != null) { //$NON-NLS-1$
					TableEditor editor = (TableEditor) item
							.getData("EDITOR" + cell.getColumnIndex()); //$NON-NLS-1$
					editor.dispose();
				}
				TableEditor editor = new TableEditor(item.getParent());
				TableModelLockerung models[] = (TableModelLockerung[])_tvZufluesse3.getInput();
				int cnt = item.getParent().indexOf(item); 
				TableModelLockerung model = models[cnt];
				Composite comp = model.getEin();
				editor.grabHorizontal = true;
				// The literal 1 must match this column's position. If the column moved without
				// this number changing, the spinner would be drawn in another cell.
				editor.setEditor(comp, item, 1);
				item.setData("EDITOR" + cell.getColumnIndex(), editor);
			}
		});

		TableViewerColumn column3 = new TableViewerColumn(_tvZufluesse3, SWT.NONE);
		column3.getColumn().setWidth(90);
		column3.getColumn().setText("Fz-Anzahl ein");
		column3.setLabelProvider(new CellLabelProvider() {
			public void update(ViewerCell cell) {
				TableItem item = (TableItem) cell.getItem();
				if (item.getData("EDITOR" + cell.getColumnIndex()) != null) { //$NON-NLS-1$
					TableEditor editor = (TableEditor) item
							.getData("EDITOR" + cell.getColumnIndex()); //$NON-NLS-1$
					editor.dispose();
				}
				TableEditor editor = new TableEditor(item.getParent());
				TableModelLockerung models[] = (TableModelLockerung[])_tvZufluesse3.getInput();
				int cnt = item.getParent().indexOf(item); 
				TableModelLockerung model = models[cnt];
				Composite comp = model.getFz1();
				editor.grabHorizontal = true;
				editor.setEditor(comp, item, 2);
				item.setData("EDITOR" + cell.getColumnIndex(), editor);
			}
		});

		TableViewerColumn column4 = new TableViewerColumn(_tvZufluesse3, SWT.NONE);
		column4.getColumn().setWidth(100);
		column4.getColumn().setText("Rotschaltzeit aus");
		column4.setLabelProvider(new CellLabelProvider() {
			public void update(ViewerCell cell) {
				TableItem item = (TableItem) cell.getItem();
				if (item.getData("EDITOR" + cell.getColumnIndex()) != null) { //$NON-NLS-1$
					TableEditor editor = (TableEditor) item
							.getData("EDITOR" + cell.getColumnIndex()); //$NON-NLS-1$
					editor.dispose();
				}
				TableEditor editor = new TableEditor(item.getParent());
				TableModelLockerung models[] = (TableModelLockerung[])_tvZufluesse3.getInput();
				int cnt = item.getParent().indexOf(item); 
				TableModelLockerung model = models[cnt];
				Composite comp = model.getAus();
				editor.grabHorizontal = true;
				editor.setEditor(comp, item, 3);
				item.setData("EDITOR" + cell.getColumnIndex(), editor);
			}
		});
		TableViewerColumn column5 = new TableViewerColumn(_tvZufluesse3, SWT.NONE);
		column5.getColumn().setWidth(90);
		column5.getColumn().setText("Fz-Anzahl aus");
		column5.setLabelProvider(new CellLabelProvider() {
			public void update(ViewerCell cell) {
				TableItem item = (TableItem) cell.getItem();
				if (item.getData("EDITOR" + cell.getColumnIndex()) != null) { //$NON-NLS-1$
					TableEditor editor = (TableEditor) item
							.getData("EDITOR" + cell.getColumnIndex()); //$NON-NLS-1$
					editor.dispose();
				}
				TableEditor editor = new TableEditor(item.getParent());
				TableModelLockerung models[] = (TableModelLockerung[])_tvZufluesse3.getInput();
				int cnt = item.getParent().indexOf(item); 
				TableModelLockerung model = models[cnt];
				Composite comp = model.getFz2();
				editor.grabHorizontal = true;
				editor.setEditor(comp, item, 4);
				item.setData("EDITOR" + cell.getColumnIndex(), editor);
			}
		});
		
		TableViewerColumn column6 = new TableViewerColumn(_tvZufluesse3, SWT.NONE);
		column6.getColumn().setWidth(110);
		column6.getColumn().setText("Rotschaltzeit Lock.");
		column6.setLabelProvider(new CellLabelProvider() {
			public void update(ViewerCell cell) {
				TableItem item = (TableItem) cell.getItem();
				if (item.getData("EDITOR" + cell.getColumnIndex()) != null) { //$NON-NLS-1$
					TableEditor editor = (TableEditor) item
							.getData("EDITOR" + cell.getColumnIndex()); //$NON-NLS-1$
					editor.dispose();
				}
				TableEditor editor = new TableEditor(item.getParent());
				TableModelLockerung models[] = (TableModelLockerung[])_tvZufluesse3.getInput();
				int cnt = item.getParent().indexOf(item); 
				TableModelLockerung model = models[cnt];
				Composite comp = model.getRot();
				editor.grabHorizontal = true;
				editor.setEditor(comp, item, 5);
				item.setData("EDITOR" + cell.getColumnIndex(), editor);
			}
		});
		
		TableViewerColumn column7 = new TableViewerColumn(_tvZufluesse3, SWT.NONE);
		column7.getColumn().setWidth(95);
		column7.getColumn().setText("Fz-Anzahl Lock.");
		column7.setLabelProvider(new CellLabelProvider() {
			public void update(ViewerCell cell) {
				TableItem item = (TableItem) cell.getItem();
				if (item.getData("EDITOR" + cell.getColumnIndex()) != null) { //$NON-NLS-1$
					TableEditor editor = (TableEditor) item
							.getData("EDITOR" + cell.getColumnIndex()); //$NON-NLS-1$
					editor.dispose();
				}
				TableEditor editor = new TableEditor(item.getParent());
				TableModelLockerung models[] = (TableModelLockerung[])_tvZufluesse3.getInput();
				int cnt = item.getParent().indexOf(item); 
				TableModelLockerung model = models[cnt];
				Composite comp = model.getFz3();
				editor.grabHorizontal = true;
				editor.setEditor(comp, item, 6);
				item.setData("EDITOR" + cell.getColumnIndex(), editor);
			}
		});
		
		// Column 7 shows the "sec" unit label that createModel2 puts in slot 7.
		TableViewerColumn column8 = new TableViewerColumn(_tvZufluesse3, SWT.NONE);
		column8.getColumn().setWidth(115);
		column8.getColumn().setText("Einheit Rotschaltzeit");
		column8.setLabelProvider(new CellLabelProvider() {
			public void update(ViewerCell cell) {
				TableItem item = (TableItem) cell.getItem();
				if (item.getData("EDITOR" + cell.getColumnIndex()) != null) { //$NON-NLS-1$
					TableEditor editor = (TableEditor) item
							.getData("EDITOR" + cell.getColumnIndex()); //$NON-NLS-1$
					editor.dispose();
				}
				TableEditor editor = new TableEditor(item.getParent());
				TableModelLockerung models[] = (TableModelLockerung[])_tvZufluesse3.getInput();
				int cnt = item.getParent().indexOf(item); 
				TableModelLockerung model = models[cnt];
				Composite comp = model.getEinheit();
				editor.grabHorizontal = true;
				editor.setEditor(comp, item, 7);
				item.setData("EDITOR" + cell.getColumnIndex(), editor);
			}
		});
		
		// The same fixed 30-pixel row height, sized for the spinner editors.
		_tvZufluesse3.getTable().addListener(SWT.MeasureItem, new Listener() {
			public void handleEvent(Event event) {
				event.height = 30;
			}
		});                    

		// Tabellenattribute
		_tvZufluesse3.getTable().setLinesVisible(true);
		_tvZufluesse3.getTable().setHeaderVisible(true);

	}
	/**
	 * Builds _tvZufluesse4 inside group4 (Verfahren ALINEA) with five columns read from
	 * TableModelZufluss3: the label, Umlaufz.Ein, Umlaufz.Aus, Rotschaltz. and Fahrz.anz. It is
	 * reached only through createGroupTabelle4, which creates group4 first.
	 */
	private void erzeugeTabelle4() {
		FillLayout fillLayout1 = new FillLayout();
		fillLayout1.type = SWT.HORIZONTAL;

		FillLayout fillLayout = new FillLayout();
		fillLayout.type = SWT.HORIZONTAL;

		composite4 = new Composite(group4,SWT.NONE);
		composite4.setLayout(fillLayout1);


		_tvZufluesse4 = new TableViewer(composite4, SWT.H_SCROLL | SWT.V_SCROLL | SWT.HIDE_SELECTION);
		// TableContentProvider3 expects a TableModelZufluss3[] input, one model per row.
		_tvZufluesse4.setContentProvider(new TableContentProvider3());

		TableViewerColumn column1 = new TableViewerColumn(_tvZufluesse4, SWT.NONE);
		column1.getColumn().setWidth(35);
		column1.getColumn().setText("Prg.");
		column1.setLabelProvider(new CellLabelProvider() {
			public void update(ViewerCell cell) {
				TableItem item = (TableItem) cell.getItem();
				if (item.getData("EDITOR" + cell.getColumnIndex()) != null) { //$NON-NLS-1$
					TableEditor editor = (TableEditor) item
							.getData("EDITOR" + cell.getColumnIndex()); //$NON-NLS-1$
					editor.dispose();
				}
				TableEditor editor = new TableEditor(item.getParent());
				TableModelZufluss3 models[] = (TableModelZufluss3[])_tvZufluesse4.getInput();
				int cnt = item.getParent().indexOf(item); 
				TableModelZufluss3 model = models[cnt];
				Composite comp = model.getBezeichnung();
				Label label = (Label)comp.getChildren()[0];
				editor.grabHorizontal = true;
				editor.setEditor(comp, item, 0);
				item.setData("EDITOR" + cell.getColumnIndex(), editor);
			}
		});

		TableViewerColumn column2 = new TableViewerColumn(_tvZufluesse4, SWT.NONE);
		column2.getColumn().setWidth(75);
		column2.getColumn().setText("Umlaufz.Ein");
		column2.setLabelProvider(new CellLabelProvider() {
			public void update(ViewerCell cell) {
				TableItem item = (TableItem) cell.getItem();
				if (item.getData("EDITOR" + cell.getColumnIndex()) != null) { //$NON-NLS-1$
					TableEditor editor = (TableEditor) item
							.getData("EDITOR" + cell.getColumnIndex()); //$NON-NLS-1$
					editor.dispose();
				}
				TableEditor editor = new TableEditor(item.getParent());
				TableModelZufluss3 models[] = (TableModelZufluss3[])_tvZufluesse4.getInput();
				int cnt = item.getParent().indexOf(item); 
				TableModelZufluss3 model = models[cnt];
				Composite comp = model.getEin();
				Spinner rad = (Spinner)comp.getChildren()[0];
				rad.addSelectionListener(new SelectionAdapter() 
				{ 
					public void widgetSelected(SelectionEvent e) 
					{ 
					} 
				});
				editor.grabHorizontal = true;
				editor.setEditor(comp, item, 1);
				item.setData("EDITOR" + cell.getColumnIndex(), editor);
			}
		});

		TableViewerColumn column3 = new TableViewerColumn(_tvZufluesse4, SWT.NONE);
		column3.getColumn().setWidth(75);
		column3.getColumn().setText("Umlaufz.Aus");
		column3.setLabelProvider(new CellLabelProvider() {
			public void update(ViewerCell cell) {
				TableItem item = (TableItem) cell.getItem();
				if (item.getData("EDITOR" + cell.getColumnIndex()) != null) { //$NON-NLS-1$
					TableEditor editor = (TableEditor) item
							.getData("EDITOR" + cell.getColumnIndex()); //$NON-NLS-1$
					editor.dispose();
				}
				TableEditor editor = new TableEditor(item.getParent());
				TableModelZufluss3 models[] = (TableModelZufluss3[])_tvZufluesse4.getInput();
				int cnt = item.getParent().indexOf(item); 
				TableModelZufluss3 model = models[cnt];
				Composite comp = model.getAus();
				Spinner rad = (Spinner)comp.getChildren()[0];
				rad.addSelectionListener(new SelectionAdapter() 
				{ 
					public void widgetSelected(SelectionEvent e) 
					{ 
					} 
				});
				editor.grabHorizontal = true;
				editor.setEditor(comp, item, 2);
				item.setData("EDITOR" + cell.getColumnIndex(), editor);
			}
		});

		TableViewerColumn column4 = new TableViewerColumn(_tvZufluesse4, SWT.NONE);
		column4.getColumn().setWidth(70);
		column4.getColumn().setText("Rotschaltz.");
		column4.setLabelProvider(new CellLabelProvider() {
			public void update(ViewerCell cell) {
				TableItem item = (TableItem) cell.getItem();
				if (item.getData("EDITOR" + cell.getColumnIndex()) != null) { //$NON-NLS-1$
					TableEditor editor = (TableEditor) item
							.getData("EDITOR" + cell.getColumnIndex()); //$NON-NLS-1$
					editor.dispose();
				}
				TableEditor editor = new TableEditor(item.getParent());
				TableModelZufluss3 models[] = (TableModelZufluss3[])_tvZufluesse4.getInput();
				int cnt = item.getParent().indexOf(item); 
				TableModelZufluss3 model = models[cnt];
				Composite comp = model.getRot();
				Spinner rad = (Spinner)comp.getChildren()[0];
				rad.addSelectionListener(new SelectionAdapter() 
				{ 
					public void widgetSelected(SelectionEvent e) 
					{ 
					} 
				});
				editor.grabHorizontal = true;
				editor.setEditor(comp, item, 3);
				item.setData("EDITOR" + cell.getColumnIndex(), editor);
			}
		});
		TableViewerColumn column5 = new TableViewerColumn(_tvZufluesse4, SWT.NONE);
		column5.getColumn().setWidth(70);
		column5.getColumn().setText("Fahrz.anz.");
		column5.setLabelProvider(new CellLabelProvider() {
			public void update(ViewerCell cell) {
				TableItem item = (TableItem) cell.getItem();
				if (item.getData("EDITOR" + cell.getColumnIndex()) != null) { //$NON-NLS-1$
					TableEditor editor = (TableEditor) item
							.getData("EDITOR" + cell.getColumnIndex()); //$NON-NLS-1$
					editor.dispose();
				}
				TableEditor editor = new TableEditor(item.getParent());
				TableModelZufluss3 models[] = (TableModelZufluss3[])_tvZufluesse4.getInput();
				int cnt = item.getParent().indexOf(item); 
				TableModelZufluss3 model = models[cnt];
				Composite comp = model.getFz();
				Spinner rad = (Spinner)comp.getChildren()[0];
				rad.addSelectionListener(new SelectionAdapter() 
				{ 
					public void widgetSelected(SelectionEvent e) 
					{ 
					} 
				});
				editor.grabHorizontal = true;
				editor.setEditor(comp, item, 4);
				item.setData("EDITOR" + cell.getColumnIndex(), editor);
			}
		});

		// Fixed 30-pixel rows, the same height as in the other tables.
		_tvZufluesse4.getTable().addListener(SWT.MeasureItem, new Listener() {
			public void handleEvent(Event event) {
				event.height = 30;
			}
		});                    

		// Tabellenattribute
		_tvZufluesse4.getTable().setLinesVisible(true);
		_tvZufluesse4.getTable().setHeaderVisible(true);

	}

	////////////////////////////////////////////////////////////////////////////////////////////////////////
	//
	// Table Zufluss4
	//
	private void erzeugeTabelle5() {
		// Builds the upper viewer in group2. Its content provider requires a TableModelZufluss4[]
		// input from createModel4 or createModel41.
		FillLayout fillLayout1 = new FillLayout();
		fillLayout1.type = SWT.HORIZONTAL;

		composite5 = new Composite(group2,SWT.NONE);
		composite5.setLayout(fillLayout1);

		_tvZufluesse5 = new TableViewer(composite5, SWT.H_SCROLL | SWT.V_SCROLL | SWT.HIDE_SELECTION);
		_tvZufluesse5.setContentProvider(new TableContentProvider4());

		TableViewerColumn column1 = new TableViewerColumn(_tvZufluesse5, SWT.NONE);
		// The Verfahren column is 200 pixels wide, twice the width used in the stau tables. The
		// row labels here include StörungMessQuerschnittBedeutetStau.
		column1.getColumn().setWidth(200);
		column1.getColumn().setText("Verfahren");
		column1.setLabelProvider(new CellLabelProvider() {
			public void update(ViewerCell cell) {
				TableItem item = (TableItem) cell.getItem();
				if (item.getData("EDITOR" + cell.getColumnIndex()) != null) { //$NON-NLS-1$
					TableEditor editor = (TableEditor) item
							.getData("EDITOR" + cell.getColumnIndex()); //$NON-NLS-1$
					editor.dispose();
				}
				TableEditor editor = new TableEditor(item.getParent());
				TableModelZufluss4 models[] = (TableModelZufluss4[])_tvZufluesse5.getInput();
				int cnt = item.getParent().indexOf(item); 
				TableModelZufluss4 model = models[cnt];
				Composite comp = model.getBezeichnung();
				// The cast confirms that the label cell holds a Label as its first child. The
				// label itself is not used further.
				Label label = (Label)comp.getChildren()[0];
				editor.grabHorizontal = true;
				editor.setEditor(comp, item, 0);
				item.setData("EDITOR" + cell.getColumnIndex(), editor);
			}
		});

		TableViewerColumn column2 = new TableViewerColumn(_tvZufluesse5, SWT.NONE);
		column2.getColumn().setWidth(140);
		column2.getColumn().setText("Ein");
		column2.setLabelProvider(new CellLabelProvider() {
			public void update(ViewerCell cell) {
				TableItem item = (TableItem) cell.getItem();
				if (item.getData("EDITOR" + cell.getColumnIndex()) != null) { //$NON-NLS-1$
					TableEditor editor = (TableEditor) item
							.getData("EDITOR" + cell.getColumnIndex()); //$NON-NLS-1$
					editor.dispose();
				}
				TableEditor editor = new TableEditor(item.getParent());
				TableModelZufluss4 models[] = (TableModelZufluss4[])_tvZufluesse5.getInput();
				int cnt = item.getParent().indexOf(item); 
				TableModelZufluss4 model = models[cnt];
				// Depending on the row, the Ein composite holds a duration editor, a spinner or a
				// checkbox. The editor only positions whatever composite the model holds.
				Composite comp = model.getEin();
				editor.grabHorizontal = true;
				editor.setEditor(comp, item, 1);
				item.setData("EDITOR" + cell.getColumnIndex(), editor);
			}
		});

		TableViewerColumn column3 = new TableViewerColumn(_tvZufluesse5, SWT.NONE);
		column3.getColumn().setWidth(140);
		column3.getColumn().setText("Aus");
		column3.setLabelProvider(new CellLabelProvider() {
			public void update(ViewerCell cell) {
				TableItem item = (TableItem) cell.getItem();
				if (item.getData("EDITOR" + cell.getColumnIndex()) != null) { //$NON-NLS-1$
					TableEditor editor = (TableEditor) item
							.getData("EDITOR" + cell.getColumnIndex()); //$NON-NLS-1$
					editor.dispose();
				}
				TableEditor editor = new TableEditor(item.getParent());
				TableModelZufluss4 models[] = (TableModelZufluss4[])_tvZufluesse5.getInput();
				int cnt = item.getParent().indexOf(item); 
				TableModelZufluss4 model = models[cnt];
				// In rows 2 and 3 of createModel4 the Aus composite is empty, so those cells show
				// only the table background that the composite copied.
				Composite comp = model.getAus();
				editor.grabHorizontal = true;
				editor.setEditor(comp, item, 2);
				item.setData("EDITOR" + cell.getColumnIndex(), editor);
			}
		});
		TableViewerColumn column4 = new TableViewerColumn(_tvZufluesse5, SWT.NONE);
		column4.getColumn().setWidth(70);
		column4.getColumn().setText("Einheit");
		column4.setLabelProvider(new CellLabelProvider() {
			public void update(ViewerCell cell) {
				TableItem item = (TableItem) cell.getItem();
				if (item.getData("EDITOR" + cell.getColumnIndex()) != null) { //$NON-NLS-1$
					TableEditor editor = (TableEditor) item
							.getData("EDITOR" + cell.getColumnIndex()); //$NON-NLS-1$
					editor.dispose();
				}
				TableEditor editor = new TableEditor(item.getParent());
				TableModelZufluss4 models[] = (TableModelZufluss4[])_tvZufluesse5.getInput();
				int cnt = item.getParent().indexOf(item); 
				TableModelZufluss4 model = models[cnt];
				Composite comp = model.getEinheit();
				editor.grabHorizontal = true;
				editor.setEditor(comp, item, 3);
				item.setData("EDITOR" + cell.getColumnIndex(), editor);
			}
		});

		// Same 30-pixel row height as the other tables, which has to hold the duration editors of
		// row 0.
		_tvZufluesse5.getTable().addListener(SWT.MeasureItem, new Listener() {
			public void handleEvent(Event event) {
				event.height = 30;
			}
		});                    

		// Tabellenattribute
		_tvZufluesse5.getTable().setLinesVisible(true);
		_tvZufluesse5.getTable().setHeaderVisible(true);

	}
	
	/**
	 * Builds the viewer inside group21. Both the "AbschaltungLZA" and the "AbschaltungStau" groups
	 * use this method, so whichever was created last owns _tvZufluesse6.
	 */
	private void erzeugeTabelle6() {
		FillLayout fillLayout1 = new FillLayout();
		fillLayout1.type = SWT.HORIZONTAL;

		// composite6 goes into whichever Group group21 points to at call time.
		// createGroupTabelle21 and createGroupTabelle22 therefore assign group21 immediately
		// before calling this.
		composite6 = new Composite(group21,SWT.NONE);
		composite6.setLayout(fillLayout1);

		_tvZufluesse6 = new TableViewer(composite6, SWT.H_SCROLL | SWT.V_SCROLL | SWT.HIDE_SELECTION);
		_tvZufluesse6.setContentProvider(new TableContentProvider4());

		TableViewerColumn column1 = new TableViewerColumn(_tvZufluesse6, SWT.NONE);
		// The Verfahren column here is 100 pixels, half the width used in erzeugeTabelle5.
		column1.getColumn().setWidth(100);
		column1.getColumn().setText("Verfahren");
		column1.setLabelProvider(new CellLabelProvider() {
			public void update(ViewerCell cell) {
				TableItem item = (TableItem) cell.getItem();
				if (item.getData("EDITOR" + cell.getColumnIndex()) != null) { //$NON-NLS-1$
					TableEditor editor = (TableEditor) item
							.getData("EDITOR" + cell.getColumnIndex()); //$NON-NLS-1$
					editor.dispose();
				}
				TableEditor editor = new TableEditor(item.getParent());
				// The models are read from the viewer input on every update, so a new input array
				// takes effect at the next refresh without touching the label providers.
				TableModelZufluss4 models[] = (TableModelZufluss4[])_tvZufluesse6.getInput();
				int cnt = item.getParent().indexOf(item); 
				TableModelZufluss4 model = models[cnt];
				Composite comp = model.getBezeichnung();
				Label label = (Label)comp.getChildren()[0];
				editor.grabHorizontal = true;
				editor.setEditor(comp, item, 0);
				item.setData("EDITOR" + cell.getColumnIndex(), editor);
			}
		});

		TableViewerColumn column2 = new TableViewerColumn(_tvZufluesse6, SWT.NONE);
		column2.getColumn().setWidth(140);
		column2.getColumn().setText("Ein");
		column2.setLabelProvider(new CellLabelProvider() {
			public void update(ViewerCell cell) {
				TableItem item = (TableItem) cell.getItem();
				if (item.getData("EDITOR" + cell.getColumnIndex()) != null) { //$NON-NLS-1$
					TableEditor editor = (TableEditor) item
							.getData("EDITOR" + cell.getColumnIndex()); //$NON-NLS-1$
					editor.dispose();
				}
				TableEditor editor = new TableEditor(item.getParent());
				TableModelZufluss4 models[] = (TableModelZufluss4[])_tvZufluesse6.getInput();
				int cnt = item.getParent().indexOf(item); 
				TableModelZufluss4 model = models[cnt];
				Composite comp = model.getEin();
				editor.grabHorizontal = true;
				editor.setEditor(comp, item, 1);
				item.setData("EDITOR" + cell.getColumnIndex(), editor);
			}
		});

		TableViewerColumn column3 = new TableViewerColumn(_tvZufluesse6, SWT.NONE);
		column3.getColumn().setWidth(140);
		column3.getColumn().setText("Aus");
		column3.setLabelProvider(new CellLabelProvider() {
			public void update(ViewerCell cell) {
				TableItem item = (TableItem) cell.getItem();
				if (item.getData("EDITOR" + cell.getColumnIndex()) != null) { //$NON-NLS-1$
					TableEditor editor = (TableEditor) item
							.getData("EDITOR" + cell.getColumnIndex()); //$NON-NLS-1$
					editor.dispose();
				}
				TableEditor editor = new TableEditor(item.getParent());
				TableModelZufluss4 models[] = (TableModelZufluss4[])_tvZufluesse6.getInput();
				int cnt = item.getParent().indexOf(item); 
				TableModelZufluss4 model = models[cnt];
				Composite comp = model.getAus();
				editor.grabHorizontal = true;
				editor.setEditor(comp, item, 2);
				item.setData("EDITOR" + cell.getColumnIndex(), editor);
			}
		});
		TableViewerColumn column4 = new TableViewerColumn(_tvZufluesse6, SWT.NONE);
		column4.getColumn().setWidth(70);
		column4.getColumn().setText("Einheit");
		column4.setLabelProvider(new CellLabelProvider() {
			public void update(ViewerCell cell) {
				TableItem item = (TableItem) cell.getItem();
				if (item.getData("EDITOR" + cell.getColumnIndex()) != null) { //$NON-NLS-1$
					TableEditor editor = (TableEditor) item
							.getData("EDITOR" + cell.getColumnIndex()); //$NON-NLS-1$
					editor.dispose();
				}
				TableEditor editor = new TableEditor(item.getParent());
				TableModelZufluss4 models[] = (TableModelZufluss4[])_tvZufluesse6.getInput();
				int cnt = item.getParent().indexOf(item); 
				TableModelZufluss4 model = models[cnt];
				Composite comp = model.getEinheit();
				editor.grabHorizontal = true;
				editor.setEditor(comp, item, 3);
				item.setData("EDITOR" + cell.getColumnIndex(), editor);
			}
		});

		// 30-pixel rows, as in the other four-column tables.
		_tvZufluesse6.getTable().addListener(SWT.MeasureItem, new Listener() {
			public void handleEvent(Event event) {
				event.height = 30;
			}
		});                    

		// Tabellenattribute
		_tvZufluesse6.getTable().setLinesVisible(true);
		_tvZufluesse6.getTable().setHeaderVisible(true);

	}
	
	/**
	 * Builds the viewer inside group22 for the "AbschaltungStausituation" group.
	 */
	private void erzeugeTabelle61() {
		FillLayout fillLayout1 = new FillLayout();
		fillLayout1.type = SWT.HORIZONTAL;

		// composite61 goes into group22, so createGroupTabelle211 must create group22 before
		// calling this.
		composite61 = new Composite(group22,SWT.NONE);
		composite61.setLayout(fillLayout1);

		// Same content provider type as the other four-column tables. It expects a
		// TableModelZufluss4[] input.
		_tvZufluesse61 = new TableViewer(composite61, SWT.H_SCROLL | SWT.V_SCROLL | SWT.HIDE_SELECTION);
		_tvZufluesse61.setContentProvider(new TableContentProvider4());

		TableViewerColumn column1 = new TableViewerColumn(_tvZufluesse61, SWT.NONE);
		column1.getColumn().setWidth(100);
		column1.getColumn().setText("Verfahren");
		column1.setLabelProvider(new CellLabelProvider() {
			public void update(ViewerCell cell) {
				TableItem item = (TableItem) cell.getItem();
				if (item.getData("EDITOR" + cell.getColumnIndex()) != null) { //$NON-NLS-1$
					TableEditor editor = (TableEditor) item
							.getData("EDITOR" + cell.getColumnIndex()); //$NON-NLS-1$
					editor.dispose();
				}
				TableEditor editor = new TableEditor(item.getParent());
				TableModelZufluss4 models[] = (TableModelZufluss4[])_tvZufluesse61.getInput();
				int cnt = item.getParent().indexOf(item); 
				TableModelZufluss4 model = models[cnt];
				Composite comp = model.getBezeichnung();
				Label label = (Label)comp.getChildren()[0];
				editor.grabHorizontal = true;
				editor.setEditor(comp, item, 0);
				item.setData("EDITOR" + cell.getColumnIndex(), editor);
			}
		});

		TableViewerColumn column2 = new TableViewerColumn(_tvZufluesse61, SWT.NONE);
		column2.getColumn().setWidth(140);
		column2.getColumn().setText("Ein");
		column2.setLabelProvider(new CellLabelProvider() {
			public void update(ViewerCell cell) {
				TableItem item = (TableItem) cell.getItem();
				if (item.getData("EDITOR" + cell.getColumnIndex()) != null) { //$NON-NLS-1$
					TableEditor editor = (TableEditor) item
							.getData("EDITOR" + cell.getColumnIndex()); //$NON-NLS-1$
					editor.dispose();
				}
				TableEditor editor = new TableEditor(item.getParent());
				TableModelZufluss4 models[] = (TableModelZufluss4[])_tvZufluesse61.getInput();
				int cnt = item.getParent().indexOf(item); 
				TableModelZufluss4 model = models[cnt];
				Composite comp = model.getEin();
				editor.grabHorizontal = true;
				editor.setEditor(comp, item, 1);
				item.setData("EDITOR" + cell.getColumnIndex(), editor);
			}
		});

		TableViewerColumn column3 = new TableViewerColumn(_tvZufluesse61, SWT.NONE);
		column3.getColumn().setWidth(140);
		column3.getColumn().setText("Aus");
		column3.setLabelProvider(new CellLabelProvider() {
			public void update(ViewerCell cell) {
				TableItem item = (TableItem) cell.getItem();
				if (item.getData("EDITOR" + cell.getColumnIndex()) != null) { //$NON-NLS-1$
					TableEditor editor = (TableEditor) item
							.getData("EDITOR" + cell.getColumnIndex()); //$NON-NLS-1$
					editor.dispose();
				}
				TableEditor editor = new TableEditor(item.getParent());
				TableModelZufluss4 models[] = (TableModelZufluss4[])_tvZufluesse61.getInput();
				int cnt = item.getParent().indexOf(item); 
				TableModelZufluss4 model = models[cnt];
				Composite comp = model.getAus();
				editor.grabHorizontal = true;
				editor.setEditor(comp, item, 2);
				item.setData("EDITOR" + cell.getColumnIndex(), editor);
			}
		});
		TableViewerColumn column4 = new TableViewerColumn(_tvZufluesse61, SWT.NONE);
		column4.getColumn().setWidth(70);
		column4.getColumn().setText("Einheit");
		column4.setLabelProvider(new CellLabelProvider() {
			public void update(ViewerCell cell) {
				TableItem item = (TableItem) cell.getItem();
				if (item.getData("EDITOR" + cell.getColumnIndex()) != null) { //$NON-NLS-1$
					TableEditor editor = (TableEditor) item
							.getData("EDITOR" + cell.getColumnIndex()); //$NON-NLS-1$
					editor.dispose();
				}
				TableEditor editor = new TableEditor(item.getParent());
				TableModelZufluss4 models[] = (TableModelZufluss4[])_tvZufluesse61.getInput();
				int cnt = item.getParent().indexOf(item); 
				TableModelZufluss4 model = models[cnt];
				Composite comp = model.getEinheit();
				editor.grabHorizontal = true;
				editor.setEditor(comp, item, 3);
				item.setData("EDITOR" + cell.getColumnIndex(), editor);
			}
		});

		_tvZufluesse61.getTable().addListener(SWT.MeasureItem, new Listener() {
			public void handleEvent(Event event) {
				event.height = 30;
			}
		});                    

		// Tabellenattribute
		_tvZufluesse61.getTable().setLinesVisible(true);
		_tvZufluesse61.getTable().setHeaderVisible(true);

	}

    ////////////////////////////////////////////////////////////////////////////////////////////////////////
    //
    // Content-Provider Tabelle 1
    //
	
	private class TableContentProvider1 implements IStructuredContentProvider, Observer {
		/**
		 * The viewer from the most recent inputChanged call, which update() refreshes.
		 */
		private TableViewer tableViewer;

		/**
		 * Returns the input array itself as the row elements, one row per model. Any other input
		 * type throws ClassCastException.
		 */
		public Object[] getElements(Object inputElement) {
			return (TableModelZufluss1[]) inputElement;
		}

		public void dispose() {
		}

		/**
		 * The viewer is remembered so that update() can refresh it later. Before the first
		 * inputChanged call, tableViewer is null and update() does nothing.
		 */
		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
			tableViewer = (TableViewer) viewer;

			if (oldInput != null) {
				TableModelZufluss1[] tms = (TableModelZufluss1[]) newInput;
				if (tms != null) {
					for (TableModelZufluss1 tm : tms) {
						tm.deleteObserver(this);
					}
				}
			}

			// Each model gets this provider as its observer, so a notification from any one model
			// refreshes the whole table.
			if (newInput != null) {
				TableModelZufluss1[] tms = (TableModelZufluss1[]) newInput;
				if (tms != null) {
					for (TableModelZufluss1 tm : tms) {
						tm.addObserver(this);
					}
				}
			}

		}

		/**
		 * Any notification refreshes the entire table, whatever the changed value is.
		 */
		public void update(Observable observable, Object value) {
			if (tableViewer != null) {
				tableViewer.refresh();
			}
		}
	}
	
    ////////////////////////////////////////////////////////////////////////////////////////////////////////
    //
    // Content-Provider Tabelle 2
    //
	
	private class TableContentProvider2 implements IStructuredContentProvider, Observer {
		private TableViewer tableViewer;

		/**
		 * The input must be a TableModelLockerung[], as built by createModel2.
		 */
		public Object[] getElements(Object inputElement) {
			return (TableModelLockerung[]) inputElement;
		}

		public void dispose() {
		}

		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
			tableViewer = (TableViewer) viewer;

			if (oldInput != null) {
				TableModelLockerung[] tms = (TableModelLockerung[]) newInput;
				if (tms != null) {
					for (TableModelLockerung tm : tms) {
						tm.deleteObserver(this);
					}
				}
			}

			// For a createModel2 input, this subscribes to all 21 rows.
			if (newInput != null) {
				TableModelLockerung[] tms = (TableModelLockerung[]) newInput;
				if (tms != null) {
					for (TableModelLockerung tm : tms) {
						tm.addObserver(this);
					}
				}
			}

		}

		/**
		 * A refresh reruns every label provider, and each one disposes and recreates the
		 * TableEditor of its cell.
		 */
		public void update(Observable observable, Object value) {
			if (tableViewer != null) {
				tableViewer.refresh();
			}
		}
	}
	
    ////////////////////////////////////////////////////////////////////////////////////////////////////////
    //
    // Content-Provider Tabelle 3
    //
	
	private class TableContentProvider3 implements IStructuredContentProvider, Observer {
		private TableViewer tableViewer;

		/**
		 * The input must be a TableModelZufluss3[], one model per row.
		 */
		public Object[] getElements(Object inputElement) {
			return (TableModelZufluss3[]) inputElement;
		}

		public void dispose() {
		}

		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
			tableViewer = (TableViewer) viewer;

			if (oldInput != null) {
				TableModelZufluss3[] tms = (TableModelZufluss3[]) newInput;
				if (tms != null) {
					for (TableModelZufluss3 tm : tms) {
						tm.deleteObserver(this);
					}
				}
			}

			if (newInput != null) {
				TableModelZufluss3[] tms = (TableModelZufluss3[]) newInput;
				if (tms != null) {
					for (TableModelZufluss3 tm : tms) {
						tm.addObserver(this);
					}
				}
			}

		}

		public void update(Observable observable, Object value) {
			if (tableViewer != null) {
				tableViewer.refresh();
			}
		}
	}
	
    ////////////////////////////////////////////////////////////////////////////////////////////////////////
    //
    // Content-Provider Tabelle 4
    //

	private class TableContentProvider4 implements IStructuredContentProvider, Observer {
		private TableViewer tableViewer;

		/**
		 * Used by _tvZufluesse5, _tvZufluesse6 and _tvZufluesse61. Its input is a
		 * TableModelZufluss4[] of two, three or four rows, depending on the createModel method.
		 */
		public Object[] getElements(Object inputElement) {
			return (TableModelZufluss4[]) inputElement;
		}

		public void dispose() {
		}

		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
			tableViewer = (TableViewer) viewer;

			if (oldInput != null) {
				TableModelZufluss4[] tms = (TableModelZufluss4[]) newInput;
				if (tms != null) {
					for (TableModelZufluss4 tm : tms) {
						tm.deleteObserver(this);
					}
				}
			}

			if (newInput != null) {
				TableModelZufluss4[] tms = (TableModelZufluss4[]) newInput;
				if (tms != null) {
					for (TableModelZufluss4 tm : tms) {
						tm.addObserver(this);
					}
				}
			}

		}

		public void update(Observable observable, Object value) {
			if (tableViewer != null) {
				tableViewer.refresh();
			}
		}
	}

	/**
	 * Each getter returns null for a viewer that the chosen layout never built. After a
	 * ZRA_MQ_STAU construction, only getTvZufluesse6 returns a viewer.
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
	
	public TableViewer getTvZufluesse5() {
		return _tvZufluesse5;
	}

	public TableViewer getTvZufluesse6() {
		return _tvZufluesse6;
	}

	public TableViewer getTvZufluesse61() {
		return _tvZufluesse61;
	}

	/**
	 * The group does not grab extra vertical space. Inside a SashForm, its height is set by the
	 * sash weights rather than by this GridData.
	 */
	private void createGroupTabelle2(Composite parent) {
		GridData gridData2 = new GridData();
		gridData2.horizontalAlignment = GridData.FILL;
		gridData2.grabExcessHorizontalSpace = true;
		gridData2.grabExcessVerticalSpace = false;
		gridData2.verticalAlignment = GridData.FILL;

		// group2's FillLayout makes composite5 from erzeugeTabelle5 fill the whole group.
		group2 = new Group(parent, SWT.NONE);
		group2.setText("LockerungAbschaltung");
		group2.setLayout(new FillLayout());
		group2.setLayoutData(gridData2);

		// This call must follow the group2 assignment, because erzeugeTabelle5 builds into the
		// field group2 rather than into a parameter.
		erzeugeTabelle5();
	}
	
	/**
	 * Creates the AbschaltungLZA group, assigns it to group21 and then lets erzeugeTabelle6 build
	 * _tvZufluesse6 inside it. It does not grab vertical space, so the sash weights set its
	 * height.
	 */
	private void createGroupTabelle21(Composite parent) {
		// Writes a trace line to standard output on every call.
		System.out.println("ZufahrtsregelungCompositeMqLockerungParameterNeu.createGroupTabelle21()");
		GridData gridData2 = new GridData();
		gridData2.horizontalAlignment = GridData.FILL;
		gridData2.grabExcessHorizontalSpace = true;
		gridData2.grabExcessVerticalSpace = false;
		gridData2.verticalAlignment = GridData.FILL;

		group21 = new Group(parent, SWT.NONE);
		group21.setText("AbschaltungLZA");
		group21.setLayout(new FillLayout());
		group21.setLayoutData(gridData2);

		erzeugeTabelle6();
	}
	
	/**
	 * Creates the AbschaltungStausituation group in group22 and builds _tvZufluesse61 in it. Like
	 * the LZA pane it does not grab vertical space, and the sash weights decide its height.
	 */
	private void createGroupTabelle211(Composite parent) {
		System.out.println("ZufahrtsregelungCompositeMqLockerungParameterNeu.createGroupTabelle211()");
		GridData gridData2 = new GridData();
		gridData2.horizontalAlignment = GridData.FILL;
		gridData2.grabExcessHorizontalSpace = true;
		gridData2.grabExcessVerticalSpace = false;
		gridData2.verticalAlignment = GridData.FILL;

		group22 = new Group(parent, SWT.NONE);
		group22.setText("AbschaltungStausituation");
		group22.setLayout(new FillLayout());
		group22.setLayoutData(gridData2);

		erzeugeTabelle61();
	}
	
	/**
	 * This reuses the group21 field and erzeugeTabelle6, so the ZRA_MQ_STAU layout's only table is
	 * _tvZufluesse6. updateData fills it from result3.
	 */
	private void createGroupTabelle22(Composite parent) {
		System.out.println("ZufahrtsregelungCompositeMqLockerungParameterNeu.createGroupTabelle22()");
		GridData gridData2 = new GridData();
		gridData2.horizontalAlignment = GridData.FILL;
		gridData2.grabExcessHorizontalSpace = true;
		gridData2.grabExcessVerticalSpace = true;
		gridData2.verticalAlignment = GridData.FILL;

		group21 = new Group(parent, SWT.NONE);
		group21.setText("AbschaltungStau");
		group21.setLayout(new FillLayout());
		group21.setLayoutData(gridData2);

		erzeugeTabelle6();
	}

	/**
	 * Creates the Programme Lockerung group in group3 and builds _tvZufluesse3 in it. It grabs
	 * vertical space, but inside the sash its share comes from the weights.
	 */
	private void createGroupTabelle3(Composite parent) {
		GridData gridData2 = new GridData();
		gridData2.horizontalAlignment = GridData.FILL;
		gridData2.grabExcessHorizontalSpace = true;
		gridData2.grabExcessVerticalSpace = true;
		gridData2.verticalAlignment = GridData.FILL;

		group3 = new Group(parent, SWT.NONE);
		group3.setText("Programme Lockerung");
		group3.setLayout(new FillLayout());
		group3.setLayoutData(gridData2);

		erzeugeTabelle3();
	}
	/**
	 * Creates the Verfahren ALINEA group in group4 and builds _tvZufluesse4 in it through
	 * erzeugeTabelle4.
	 */
	private void createGroupTabelle4(Composite parent) {
		GridData gridData2 = new GridData();
		gridData2.horizontalAlignment = GridData.FILL;
		gridData2.grabExcessHorizontalSpace = true;
		gridData2.grabExcessVerticalSpace = true;
		gridData2.verticalAlignment = GridData.FILL;

		group4 = new Group(parent, SWT.NONE);
		group4.setText("Verfahren ALINEA");
		group4.setLayout(new FillLayout());
		group4.setLayoutData(gridData2);

		erzeugeTabelle4();
	}

	/**
	 * Builds 21 rows labelled " 0" to " 20". Each row has a label, six spinners and a "sec" unit
	 * label, in the order the TableModelLockerung constructor expects.
	 */
	private TableModelLockerung[] createModel2(Table table) {
		// The array size fixes the table's row count, because TableContentProvider2 returns this
		// array as the row elements.
		TableModelLockerung[] elements = new TableModelLockerung[21];
		for (int i = 0; i < elements.length; i++) {
			Composite[] comps = new Composite[8];
			GridData gd = null;
			// One GridData instance is shared by all eight composites of a row and is not changed
			// afterwards.
			gd = new GridData();
			gd.horizontalAlignment = GridData.CENTER;
			gd.grabExcessHorizontalSpace = true;
			gd.verticalAlignment = GridData.CENTER;
			gd.grabExcessVerticalSpace = true;
			// Every cell composite is a child of the table itself, and a TableEditor later
			// positions it over its cell. Its background copies the table's, and INHERIT_DEFAULT
			// passes that background on to the widget inside.
			comps[0] = new Composite(table, SWT.NONE);	comps[0].setBackground(table.getBackground());	comps[0].setBackgroundMode(SWT.INHERIT_DEFAULT);	comps[0].setLayoutData(gd);	comps[0].setLayout(new GridLayout());
			// The label text is a space followed by the index, for example " 7" in row 7.
			Label label = new Label(comps[0], SWT.NONE);		label.setText(" "+i);
			// The loop runs over j = 1..6. Slots 0 and 7 are the row label and the unit label.
			for(int j=1;j<comps.length-1;j++) {
				comps[j] = new Composite(table, SWT.NONE);	comps[j].setBackground(table.getBackground());	comps[j].setBackgroundMode(SWT.INHERIT_DEFAULT);	comps[j].setLayoutData(gd);	comps[j].setLayout(new GridLayout());
				Spinner spinner = new Spinner(comps[j],SWT.BORDER);
				// Odd columns (1, 3, 5) are red-phase times with a default range of 2 to 240. Even
				// columns (2, 4, 6) are vehicle counts with a default range of 1 to 32.
				// setSpinnerMinMax replaces these ranges once data arrives.
				if(j%2==1) {// Rotschaltzeit 
					spinner.setMinimum(2);
					spinner.setMaximum(240);
				}
				else {// Fahrzeuganzahl
					spinner.setMinimum(1);
					spinner.setMaximum(32);
				}
				// At this point the spinner has 0 digits, so the tooltip derives a factor of 1.0
				// and shows the plain integer limits.
				setSpinnerTooltip(spinner,null);
			}
			comps[7] = new Composite(table, SWT.NONE);	comps[7].setBackground(table.getBackground());	comps[7].setBackgroundMode(SWT.INHERIT_DEFAULT);	comps[7].setLayoutData(gd);	comps[7].setLayout(new GridLayout());
			label = new Label(comps[7], SWT.NONE);		label.setText("sec");
			elements[i] = new TableModelLockerung(comps[0], comps[1], comps[2], comps[3], comps[4], comps[5], comps[6],comps[7]);
		}
		return elements;
	}

	/**
	 * Builds the four fixed rows read by updateData: ZeitDauerStau (two duration editors),
	 * BelegungFürStau (two spinners, %), ZeitDauerZufahrtsbereichAbschaltung (one duration editor)
	 * and the StörungMessQuerschnittBedeutetStau checkbox.
	 */
	private TableModelZufluss4[] createModel4(Table table) {
		// Four rows. updateData uses each row's index directly, so inserting a row here shifts
		// every later index it reads.
		TableModelZufluss4[] elements = new TableModelZufluss4[4];
		// comp0 to comp3 are reassigned to new composites before each next row is built, so every
		// TableModelZufluss4 keeps its own four widgets.
		Composite comp0 = new Composite(table, SWT.NONE);	comp0.setBackground(table.getBackground());	comp0.setBackgroundMode(SWT.INHERIT_DEFAULT);	
		GridData gd0 = null;
		gd0 = new GridData();
		gd0.horizontalAlignment = GridData.CENTER;
		gd0.grabExcessHorizontalSpace = true;
		gd0.verticalAlignment = GridData.CENTER;
		gd0.grabExcessVerticalSpace = true;
		comp0.setLayoutData(gd0);
		comp0.setLayout(new GridLayout());		
		Label label = new Label(comp0, SWT.NONE);		label.setText("ZeitDauerStau");
		
		// Each duration editor must be the only child of its cell composite, because updateData
		// reads getChildren()[0] and casts it.
		Composite comp1 = new Composite(table, SWT.NONE);	comp1.setBackground(table.getBackground());	comp1.setBackgroundMode(SWT.INHERIT_DEFAULT);	comp1.setLayout(new FillLayout());	MyCompositeZeitDauer cd1 = new MyCompositeZeitDauer(comp1, SWT.NONE,new Date().getTime(),true); 
		// comp2 holds the KeinStau duration editor. Like comp1, it is created with the current
		// time in milliseconds taken at creation.
		Composite comp2 = new Composite(table, SWT.NONE);	comp2.setBackground(table.getBackground());	comp2.setBackgroundMode(SWT.INHERIT_DEFAULT);	comp2.setLayout(new FillLayout());	MyCompositeZeitDauer cd2 = new MyCompositeZeitDauer(comp2, SWT.NONE,new Date().getTime(),true); 

		Composite comp3 = new Composite(table, SWT.NONE);	comp3.setBackground(table.getBackground());	comp3.setBackgroundMode(SWT.INHERIT_DEFAULT);	
		GridData gd3 = null;
		gd3 = new GridData();
		gd3.horizontalAlignment = GridData.CENTER;
		gd3.grabExcessHorizontalSpace = true;
		gd3.verticalAlignment = GridData.CENTER;
		gd3.grabExcessVerticalSpace = true;
		comp3.setLayoutData(gd3);
		comp3.setLayout(new GridLayout());		
		// Unit label for both durations in row 0.
		Label label2 = new Label(comp3, SWT.NONE);		label2.setText("min");

		elements[0] = new TableModelZufluss4(comp0, comp1, comp2, comp3);
		
		comp0 = new Composite(table, SWT.NONE);	comp0.setBackground(table.getBackground());	comp0.setBackgroundMode(SWT.INHERIT_DEFAULT);	
		gd0 = new GridData();
		gd0.horizontalAlignment = GridData.CENTER;
		gd0.grabExcessHorizontalSpace = true;
		gd0.verticalAlignment = GridData.CENTER;
		gd0.grabExcessVerticalSpace = true;
		comp0.setLayoutData(gd0);
		comp0.setLayout(new GridLayout());		
		label = new Label(comp0, SWT.NONE);		label.setText("BelegungFürStau");

		GridData gd1 = null;
		GridData gdSpinner = null;
		Spinner spinner = null;

		comp1 = new Composite(table, SWT.NONE);		comp1.setBackground(table.getBackground());	comp1.setBackgroundMode(SWT.INHERIT_DEFAULT);
		gd1 = new GridData();
		gd1.horizontalAlignment = GridData.CENTER;
		gd1.grabExcessHorizontalSpace = true;
		gd1.grabExcessVerticalSpace = true;
		gd1.verticalAlignment = GridData.END;
		gd1.horizontalIndent = 10;
		gd1.verticalIndent = 3;
		comp1.setLayoutData(gd1);	comp1.setLayout(new GridLayout());
		// The spinner keeps SWT's default range of 0 to 100 until updateData calls
		// setSpinnerMinMax for it.
		spinner = new Spinner(comp1,SWT.BORDER);
		gdSpinner = new GridData();
		gdSpinner.horizontalAlignment = SWT.FILL;
		gdSpinner.grabExcessHorizontalSpace = true;
		gdSpinner.verticalAlignment = GridData.CENTER;
		spinner.setLayoutData(gdSpinner);
		
		comp2 = new Composite(table, SWT.NONE);		comp2.setBackground(table.getBackground());	comp2.setBackgroundMode(SWT.INHERIT_DEFAULT);
		// The second spinner cell shares gd1 and gdSpinner with the first. Changing either
		// GridData changes both cells.
		comp2.setLayoutData(gd1);	comp2.setLayout(new GridLayout());
		spinner = new Spinner(comp2,SWT.BORDER);
		spinner.setLayoutData(gdSpinner);
		
		comp3 = new Composite(table, SWT.NONE);	comp3.setBackground(table.getBackground());	comp3.setBackgroundMode(SWT.INHERIT_DEFAULT);	
		gd3 = new GridData();
		gd3.horizontalAlignment = GridData.CENTER;
		gd3.grabExcessHorizontalSpace = true;
		gd3.verticalAlignment = GridData.CENTER;
		gd3.grabExcessVerticalSpace = true;
		comp3.setLayoutData(gd3);
		comp3.setLayout(new GridLayout());		
		// Percent label for the two occupancy thresholds.
		label2 = new Label(comp3, SWT.NONE);		label2.setText("%");

		elements[1] = new TableModelZufluss4(comp0, comp1, comp2, comp3);

		comp0 = new Composite(table, SWT.NONE);	comp0.setBackground(table.getBackground());	comp0.setBackgroundMode(SWT.INHERIT_DEFAULT);	
		gd0 = new GridData();
		gd0.horizontalAlignment = GridData.CENTER;
		gd0.grabExcessHorizontalSpace = true;
		gd0.verticalAlignment = GridData.CENTER;
		gd0.grabExcessVerticalSpace = true;
		comp0.setLayoutData(gd0);
		comp0.setLayout(new GridLayout());		
		// The displayed label leaves out "Stau" from the attribute name that updateData reads for
		// this row, ZeitDauerStauZufahrtsbereichAbschaltung.
		label = new Label(comp0, SWT.NONE);		label.setText("ZeitDauerZufahrtsbereichAbschaltung");

		comp1 = new Composite(table, SWT.NONE);	comp1.setBackground(table.getBackground());	comp1.setBackgroundMode(SWT.INHERIT_DEFAULT);	comp1.setLayout(new FillLayout());	
		MyCompositeZeitDauer cd3 = new MyCompositeZeitDauer(comp1, SWT.NONE,new Date().getTime(),true); 
		// Row 2 has no Aus value, so its Aus cell is an empty composite that keeps the four-column
		// model shape.
		comp2 = new Composite(table, SWT.NONE);	comp2.setBackground(table.getBackground());	comp2.setBackgroundMode(SWT.INHERIT_DEFAULT);	
		comp3 = new Composite(table, SWT.NONE);	comp3.setBackground(table.getBackground());	comp3.setBackgroundMode(SWT.INHERIT_DEFAULT);	
		gd3 = new GridData();
		gd3.horizontalAlignment = GridData.CENTER;
		gd3.grabExcessHorizontalSpace = true;
		gd3.verticalAlignment = GridData.CENTER;
		gd3.grabExcessVerticalSpace = true;
		comp3.setLayoutData(gd3);
		comp3.setLayout(new GridLayout());		
		label2 = new Label(comp3, SWT.NONE);		label2.setText("min");
		
		elements[2] = new TableModelZufluss4(comp0, comp1, comp2, comp3);

		comp0 = new Composite(table, SWT.NONE);	comp0.setBackground(table.getBackground());	comp0.setBackgroundMode(SWT.INHERIT_DEFAULT);	
		gd0 = new GridData();
		gd0.horizontalAlignment = GridData.CENTER;
		gd0.grabExcessHorizontalSpace = true;
		gd0.verticalAlignment = GridData.CENTER;
		gd0.grabExcessVerticalSpace = true;
		comp0.setLayoutData(gd0);
		comp0.setLayout(new GridLayout());		
		label = new Label(comp0, SWT.NONE);		label.setText("StörungMessQuerschnittBedeutetStau");
		
		comp1 = new Composite(table, SWT.NONE);	comp1.setBackground(table.getBackground());	comp1.setBackgroundMode(SWT.INHERIT_DEFAULT);	
		gd1 = new GridData();
		gd1.horizontalAlignment = GridData.CENTER;
		gd1.grabExcessHorizontalSpace = true;
		gd1.grabExcessVerticalSpace = true;
		gd1.verticalAlignment = GridData.END;
		comp1.setLayoutData(gd1);	comp1.setLayout(new GridLayout());		
		// The checkbox is the first child of the Ein cell, which is where updateData casts it to a
		// Button.
		Button b1 = new Button(comp1, SWT.CHECK);
		// The Aus and Einheit cells of the checkbox row are empty composites. They keep the
		// four-column shape every row needs.
		comp2 = new Composite(table, SWT.NONE);	comp2.setBackground(table.getBackground());	comp2.setBackgroundMode(SWT.INHERIT_DEFAULT);	
		comp3 = new Composite(table, SWT.NONE);	comp3.setBackground(table.getBackground());	comp3.setBackgroundMode(SWT.INHERIT_DEFAULT);	

		elements[3] = new TableModelZufluss4(comp0, comp1, comp2, comp3);
		
		return elements;
	}
	
	/**
	 * Three-row variant for the Mehrfahrzeugbetrieb types. It is the same as createModel4 without
	 * the Abschaltung duration row, so the checkbox ends up at index 2.
	 */
	private TableModelZufluss4[] createModel41(Table table) {
		// Three rows: durations at index 0, thresholds at 1 and the checkbox at 2.
		TableModelZufluss4[] elements = new TableModelZufluss4[3];
		Composite comp0 = new Composite(table, SWT.NONE);	comp0.setBackground(table.getBackground());	comp0.setBackgroundMode(SWT.INHERIT_DEFAULT);	
		GridData gd0 = null;
		gd0 = new GridData();
		gd0.horizontalAlignment = GridData.CENTER;
		gd0.grabExcessHorizontalSpace = true;
		gd0.verticalAlignment = GridData.CENTER;
		gd0.grabExcessVerticalSpace = true;
		comp0.setLayoutData(gd0);
		comp0.setLayout(new GridLayout());		
		Label label = new Label(comp0, SWT.NONE);		label.setText("ZeitDauerStau");
		
		Composite comp1 = new Composite(table, SWT.NONE);	comp1.setBackground(table.getBackground());	comp1.setBackgroundMode(SWT.INHERIT_DEFAULT);	comp1.setLayout(new FillLayout());	MyCompositeZeitDauer cd1 = new MyCompositeZeitDauer(comp1, SWT.NONE,new Date().getTime(),true); 
		Composite comp2 = new Composite(table, SWT.NONE);	comp2.setBackground(table.getBackground());	comp2.setBackgroundMode(SWT.INHERIT_DEFAULT);	comp2.setLayout(new FillLayout());	MyCompositeZeitDauer cd2 = new MyCompositeZeitDauer(comp2, SWT.NONE,new Date().getTime(),true); 

		Composite comp3 = new Composite(table, SWT.NONE);	comp3.setBackground(table.getBackground());	comp3.setBackgroundMode(SWT.INHERIT_DEFAULT);	
		GridData gd3 = null;
		gd3 = new GridData();
		gd3.horizontalAlignment = GridData.CENTER;
		gd3.grabExcessHorizontalSpace = true;
		gd3.verticalAlignment = GridData.CENTER;
		gd3.grabExcessVerticalSpace = true;
		comp3.setLayoutData(gd3);
		comp3.setLayout(new GridLayout());		
		Label label2 = new Label(comp3, SWT.NONE);		label2.setText("min");

		elements[0] = new TableModelZufluss4(comp0, comp1, comp2, comp3);
		
		comp0 = new Composite(table, SWT.NONE);	comp0.setBackground(table.getBackground());	comp0.setBackgroundMode(SWT.INHERIT_DEFAULT);	
		gd0 = new GridData();
		gd0.horizontalAlignment = GridData.CENTER;
		gd0.grabExcessHorizontalSpace = true;
		gd0.verticalAlignment = GridData.CENTER;
		gd0.grabExcessVerticalSpace = true;
		comp0.setLayoutData(gd0);
		comp0.setLayout(new GridLayout());		
		label = new Label(comp0, SWT.NONE);		label.setText("BelegungFürStau");

		GridData gd1 = null;
		GridData gdSpinner = null;
		Spinner spinner = null;

		comp1 = new Composite(table, SWT.NONE);		comp1.setBackground(table.getBackground());	comp1.setBackgroundMode(SWT.INHERIT_DEFAULT);
		gd1 = new GridData();
		gd1.horizontalAlignment = GridData.CENTER;
		gd1.grabExcessHorizontalSpace = true;
		gd1.grabExcessVerticalSpace = true;
		gd1.verticalAlignment = GridData.END;
		comp1.setLayoutData(gd1);	comp1.setLayout(new GridLayout());
		spinner = new Spinner(comp1,SWT.BORDER);
		gdSpinner = new GridData();
		gdSpinner.horizontalAlignment = SWT.FILL;
		gdSpinner.grabExcessHorizontalSpace = true;
		gdSpinner.verticalAlignment = GridData.CENTER;
		spinner.setLayoutData(gdSpinner);
		
		comp2 = new Composite(table, SWT.NONE);			comp2.setBackground(table.getBackground());	comp2.setBackgroundMode(SWT.INHERIT_DEFAULT);	
		// Unlike createModel4, the second spinner cell gets its own GridData, and neither cell has
		// the 10- and 3-pixel indents. Both spinners still share gdSpinner.
		gd1 = new GridData();
		gd1.horizontalAlignment = GridData.CENTER;
		gd1.grabExcessHorizontalSpace = true;
		gd1.grabExcessVerticalSpace = true;
		gd1.verticalAlignment = GridData.END;
		comp2.setLayoutData(gd1);	comp2.setLayout(new GridLayout());
		spinner = new Spinner(comp2,SWT.BORDER);
		spinner.setLayoutData(gdSpinner);
		
		comp3 = new Composite(table, SWT.NONE);	comp3.setBackground(table.getBackground());	comp3.setBackgroundMode(SWT.INHERIT_DEFAULT);	
		gd3 = new GridData();
		gd3.horizontalAlignment = GridData.CENTER;
		gd3.grabExcessHorizontalSpace = true;
		gd3.verticalAlignment = GridData.CENTER;
		gd3.grabExcessVerticalSpace = true;
		comp3.setLayoutData(gd3);
		comp3.setLayout(new GridLayout());		
		label2 = new Label(comp3, SWT.NONE);		label2.setText("%");

		elements[1] = new TableModelZufluss4(comp0, comp1, comp2, comp3);

		comp0 = new Composite(table, SWT.NONE);	comp0.setBackground(table.getBackground());	comp0.setBackgroundMode(SWT.INHERIT_DEFAULT);	
		gd0 = new GridData();
		gd0.horizontalAlignment = GridData.CENTER;
		gd0.grabExcessHorizontalSpace = true;
		gd0.verticalAlignment = GridData.CENTER;
		gd0.grabExcessVerticalSpace = true;
		comp0.setLayoutData(gd0);
		comp0.setLayout(new GridLayout());		
		// Row 2 label. The checkbox below is built exactly like row 3 of createModel4.
		label = new Label(comp0, SWT.NONE);		label.setText("StörungMessQuerschnittBedeutetStau");
		
		comp1 = new Composite(table, SWT.NONE);	comp1.setBackground(table.getBackground());	comp1.setBackgroundMode(SWT.INHERIT_DEFAULT);	
		gd1 = new GridData();
		gd1.horizontalAlignment = GridData.CENTER;
		gd1.grabExcessHorizontalSpace = true;
		gd1.grabExcessVerticalSpace = true;
		gd1.verticalAlignment = GridData.END;
		comp1.setLayoutData(gd1);	comp1.setLayout(new GridLayout());		
		// The checkbox must stay the first child of comp1, because updateData1 casts
		// getChildren()[0] of this cell to Button.
		Button b1 = new Button(comp1, SWT.CHECK);
		comp2 = new Composite(table, SWT.NONE);	comp2.setBackground(table.getBackground());	comp2.setBackgroundMode(SWT.INHERIT_DEFAULT);	
		comp3 = new Composite(table, SWT.NONE);	comp3.setBackground(table.getBackground());	comp3.setBackgroundMode(SWT.INHERIT_DEFAULT);	

		elements[2] = new TableModelZufluss4(comp0, comp1, comp2, comp3);
		
		return elements;
	}
	
	/**
	 * Two-row layout for the stau tables: ZeitDauerStau and BelegungFürStau. It has no checkbox
	 * row, matching the two rows updateData reads.
	 */
	private TableModelZufluss4[] createModel5(Table table) {
		// Two rows, identical in content and order to the first two rows of createModel4, so the
		// indices updateData reads line up.
		TableModelZufluss4[] elements = new TableModelZufluss4[2];
		Composite comp0 = new Composite(table, SWT.NONE);	
		comp0.setBackground(table.getBackground());	
		comp0.setBackgroundMode(SWT.INHERIT_DEFAULT);	
		GridData gd0 = null;
		gd0 = new GridData();
		gd0.horizontalAlignment = GridData.CENTER;
		gd0.grabExcessHorizontalSpace = true;
		gd0.verticalAlignment = GridData.CENTER;
		gd0.grabExcessVerticalSpace = true;
		comp0.setLayoutData(gd0);
		comp0.setLayout(new GridLayout());		
		Label label = new Label(comp0, SWT.NONE);		label.setText("ZeitDauerStau");
		
		Composite comp1 = new Composite(table, SWT.NONE);	
		comp1.setBackground(table.getBackground());	
		comp1.setBackgroundMode(SWT.INHERIT_DEFAULT);	
		comp1.setLayout(new FillLayout());	
		// The duration editors sit in FillLayout cells, so each editor fills its composite.
		MyCompositeZeitDauer cd1 = new MyCompositeZeitDauer(comp1, SWT.NONE,new Date().getTime(),true); 
		Composite comp2 = new Composite(table, SWT.NONE);	comp2.setBackground(table.getBackground());	comp2.setBackgroundMode(SWT.INHERIT_DEFAULT);	comp2.setLayout(new FillLayout());	MyCompositeZeitDauer cd2 = new MyCompositeZeitDauer(comp2, SWT.NONE,new Date().getTime(),true); 

		Composite comp3 = new Composite(table, SWT.NONE);	
		comp3.setBackground(table.getBackground());	
		comp3.setBackgroundMode(SWT.INHERIT_DEFAULT);	
		GridData gd3 = null;
		gd3 = new GridData();
		gd3.horizontalAlignment = GridData.CENTER;
		gd3.grabExcessHorizontalSpace = true;
		gd3.verticalAlignment = GridData.CENTER;
		gd3.grabExcessVerticalSpace = true;
		comp3.setLayoutData(gd3);
		comp3.setLayout(new GridLayout());		
		Label label2 = new Label(comp3, SWT.NONE);	
		label2.setText("min");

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
		label = new Label(comp0, SWT.NONE);		label.setText("BelegungFürStau");

		GridData gd1 = null;
		GridData gdSpinner = null;
		Spinner spinner = null;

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
		spinner = new Spinner(comp1,SWT.BORDER);
		gdSpinner = new GridData();
		gdSpinner.horizontalAlignment = SWT.FILL;
		gdSpinner.grabExcessHorizontalSpace = true;
		gdSpinner.verticalAlignment = GridData.CENTER;
		spinner.setLayoutData(gdSpinner);
		
		comp2 = new Composite(table, SWT.NONE);			
		comp2.setBackground(table.getBackground());	
		comp2.setBackgroundMode(SWT.INHERIT_DEFAULT);	
		// Each spinner cell has its own GridData here, as in createModel41, while both spinners
		// share gdSpinner.
		gd1 = new GridData();
		gd1.horizontalAlignment = GridData.CENTER;
		gd1.grabExcessHorizontalSpace = true;
		gd1.grabExcessVerticalSpace = true;
		gd1.verticalAlignment = GridData.END;
		comp2.setLayoutData(gd1);	comp2.setLayout(new GridLayout());
		spinner = new Spinner(comp2,SWT.BORDER);
		spinner.setLayoutData(gdSpinner);
		
		comp3 = new Composite(table, SWT.NONE);	comp3.setBackground(table.getBackground());	comp3.setBackgroundMode(SWT.INHERIT_DEFAULT);	
		gd3 = new GridData();
		gd3.horizontalAlignment = GridData.CENTER;
		gd3.grabExcessHorizontalSpace = true;
		gd3.verticalAlignment = GridData.CENTER;
		gd3.grabExcessVerticalSpace = true;
		comp3.setLayoutData(gd3);
		comp3.setLayout(new GridLayout());		
		label2 = new Label(comp3, SWT.NONE);		label2.setText("%");

		elements[1] = new TableModelZufluss4(comp0, comp1, comp2, comp3);

		return elements;
	}

	public Button getRadioButton1() {
		return radioButton1;
	}

	public Button getRadioButton2() {
		return radioButton2;
	}

	public Button getRadioButton3() {
		return radioButton3;
	}

	/**
	 * Returns the stored type. After setMqTyp it can differ from the layout that was built in the
	 * constructor.
	 */
	public ZufahrtsregelungMqTyp getMqTyp() {
		return _mqTyp;
	}

	/**
	 * This only replaces the stored type. The layout built in the constructor stays as it is.
	 */
	public void setMqTyp(ZufahrtsregelungMqTyp mqTyp) {
		_mqTyp = mqTyp;
	}

}
