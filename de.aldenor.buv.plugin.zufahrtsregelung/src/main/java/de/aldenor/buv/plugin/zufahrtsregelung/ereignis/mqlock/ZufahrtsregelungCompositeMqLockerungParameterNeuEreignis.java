/*
 * Builds an SWT panel that edits up to four parameter Data sets in JFace tables and writes the
 * edits back into the same Data objects. The constructor picks one of five layouts by the given
 * ZufahrtsregelungMqTyp. Each initialize method creates the groups and viewers, has a createModel
 * method build row containers whose spinners take their limits from the Data attribute ranges, and
 * passes those arrays to the viewers with setInput. It then calls updateData or updateData1 to
 * copy the Data values into the widgets. The label providers place each row's containers into the
 * table cells with TableEditor, and speichern copies the widget values back through the
 * setDataMqTyp methods. The _data fields and the viewer inputs are the shared state, so viewers
 * must hold their model arrays before any fill or save method runs.
 */
package de.aldenor.buv.plugin.zufahrtsregelung.ereignis.mqlock;

import de.aldenor.buv.plugin.zufahrtsregelung.TableModelLockerung;
import de.aldenor.buv.plugin.zufahrtsregelung.TableModelZufluss1;
import de.aldenor.buv.plugin.zufahrtsregelung.TableModelZufluss2;
import de.aldenor.buv.plugin.zufahrtsregelung.TableModelZufluss3;
import de.aldenor.buv.plugin.zufahrtsregelung.TableModelZufluss4;
import de.aldenor.buv.plugin.zufahrtsregelung.ZufahrtsregelungMqTyp;
import de.aldenor.dav.daf.main.Data;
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
 * 
 * Klasse zum Erstellen der Anzeige einer Lockerung oder Abschaltung
 * 
 */
public class ZufahrtsregelungCompositeMqLockerungParameterNeuEreignis extends Composite {
	// Parent
	private Composite _parent;

	// Data
	private Data _data1;
	/**
	 * _data1 feeds the level-1 table _tvZufluesse5, _data2 the program table _tvZufluesse3, _data3
	 * the level-2 table _tvZufluesse6 and _data4 the second level-2 table _tvZufluesse61.
	 */
	private Data _data2;
	private Data _data3;
	private Data _data4;

	// Composite
	private Composite _composite;

	// SashForms
	private SashForm _sashform1;

	// Composites
	private Composite composite1;
	/**
	 * Each of these containers holds one table viewer and stretches it with a FillLayout:
	 * composite2 for _tvZufluesse2, composite21 for the program table, composite4 for
	 * _tvZufluesse4 and composite5 for the level-1 table.
	 */
	private Composite composite2;
	private Composite composite21;
	private Composite composite4;
	private Composite composite5;

	/**
	 * Compares strings by their integer value, so "10" sorts after "9". A string that is not a
	 * number raises NumberFormatException.
	 */
	private class MyComparatorNeu implements Comparator<String> {
		@Override
		/**
		 * Vergleichsmethode fuer Integerobjekte
		 * 
		 * @return -1 wenn der erste Parameterwert kleiner als der zweite ist,
		 *         0 wenn beide gleich sind 1 wenn der erste groesser als der
		 *         Zweite ist
		 */
		public int compare(String o1, String o2) {
			// new Integer parses the text as a signed decimal, so "-3" and "+7" are accepted,
			// while surrounding spaces or letters throw NumberFormatException.
			Integer i1 = new Integer(o1);
			Integer i2 = new Integer(o2);
			// ret starts at 0, so equal values end with 0 whichever branch they reach; for example
			// compare("9", "10") gives -1 and compare("10", "9") gives 1.
			int ret = 0;
			if (i1.intValue() < i2.intValue()) {
				ret = -1;
			} else if (i1 == i2) {
				ret = 0;
			} else if (i1.intValue() > i2.intValue()) {
				ret = 1;
			}
			return ret;
		}
	}

	private MyComparatorNeu comp = new MyComparatorNeu();

	// Groups
	private Group group0 = null;
	private Group group1 = null;
	private Group group2 = null;
	private Group group3 = null;
	private Group group4 = null;

	// TableViewer
	private TableViewer _tvZufluesse1;
	/**
	 * The initialize method for the chosen type creates only some of these viewers; a viewer that
	 * the chosen layout does not create stays null, and so does its getter's result.
	 */
	private TableViewer _tvZufluesse2;
	private TableViewer _tvZufluesse3;
	private TableViewer _tvZufluesse4;
	private TableViewer _tvZufluesse5;
	private TableViewer _tvZufluesse6;
	private TableViewer _tvZufluesse61;

	private Button radioButton1;
	private Button radioButton2;
	private Button radioButton3;
	private Label label111121;
	private Label label1111211;
	private Label label11113;
	private Label label19;
	private Group group5;
	/**
	 * group21 is the parent of the level-2 table; createGroupTabelle21 assigns it in the sash
	 * layout and createGroupTabelle22 in the ZRA_MQ_STAU layout.
	 */
	private Group group21;
	/**
	 * group22 is the parent of the second level-2 table, _tvZufluesse61.
	 */
	private Group group22;

	/**
	 * composite6 holds _tvZufluesse6 inside group21.
	 */
	private Composite composite6;

	/**
	 * composite61 holds _tvZufluesse61 inside group22.
	 */
	private Composite composite61;

	// Typ des Meldequerschnitts (ZRA_MQ_LOCKERUNG, ZRA_MQ_LOCKERUNG_STAU,
	// ZRA_MQ_STAU)
	private ZufahrtsregelungMqTyp _mqTyp = null;

	/**
	 * Konstruktor
	 * 
	 * @param parent
	 * @param style
	 * @param mqTyp,
	 *            Typ der Anzeige
	 * @param data1
	 *            , Typen pro Meldequerschnitt
	 * @param data2
	 *            , Typen pro Verfahren
	 * @param data3
	 * @param data4
	 */
	ZufahrtsregelungCompositeMqLockerungParameterNeuEreignis(Composite parent, int style, ZufahrtsregelungMqTyp mqTyp, Data data1,
			Data data2, Data data3, Data data4) {
		// super attaches this composite to parent with the given style; it has to come first so
		// that the initialize methods can add children to this.
		super(parent, style);
		_parent = parent;
		// The data sets are stored before any initialize method runs, because the createModel
		// methods and updateData read the fields, not the constructor parameters.
		_data1 = data1;
		_data2 = data2;
		_data3 = data3;
		_data4 = data4;
		// speichern reads _mqTyp again to decide which sets to write back; mqTyp must not be null,
		// since equals is called on it below.
		_mqTyp = mqTyp;

		// Only the five listed types build a layout; any other type leaves this composite empty,
		// and the tables stay null.
		if (mqTyp.equals(ZufahrtsregelungMqTyp.ZRA_MQ_LOCKERUNG)) {
			// ZRA_MQ_LOCKERUNG gets the four-row level-1 table and the program table.
			initialize();
		} else if (mqTyp.equals(ZufahrtsregelungMqTyp.ZRA_MQ_LOCKERUNG_STAU)) {
			// ZRA_MQ_LOCKERUNG_STAU gets the level-1 table, both level-2 tables and the program
			// table.
			initialize1();
		} else if (mqTyp.equals(ZufahrtsregelungMqTyp.ZRA_MQ_STAU)) {
			// ZRA_MQ_STAU gets only the level-2 table.
			initialize2();
		} else if (mqTyp.equals(ZufahrtsregelungMqTyp.ZRA_MQ_LOCKERUNG_MEHRFAHRZEUBETRIEB)) {
			// The multi-vehicle variant gets a three-row level-1 table and the program table,
			// filled by updateData1.
			initialize01();
		} else if (mqTyp.equals(ZufahrtsregelungMqTyp.ZRA_MQ_LOCKERUNG_STAU_MEHRFAHRZEUBETRIEB)) {
			// Same tables as the previous case, with a larger share of the height for the level-1
			// table.
			initialize11();
		}
	}

	/**
	 * Datensaetze der Ebene 1 (Meldequerschnitte) und 2 (Verfahrensschritte)
	 * 
	 * @param data1
	 *            , Daten der Ebene 1
	 * @param data2
	 *            , Daten der Ebene 2
	 */
	public void update(Data data1, Data data2) {

		// This overload fits the ZRA_MQ_LOCKERUNG layout, whose four-row level-1 table matches
		// updateData. Both viewers must already hold model arrays, which happens only when the
		// constructor received non-null data1 and data2.
		_data1 = data1;
		_data2 = data2;
		// The level-2 data sets are cleared so that updateData fills only the level-1 table and
		// the program table.
		_data3 = null;
		_data4 = null;
		// The existing widgets are reused and no rows are rebuilt, so the row count and the
		// spinner limits stay those of the data seen at construction.
		updateData();

	}

	/**
	 * Datensaetze der Ebene 1 (Meldequerschnitte) und 2 (Verfahrensschritte)
	 * fuer Lockerungen mit Stauerkennung
	 * 
	 * @param data1
	 * @param data2
	 * @param data3
	 * @param data4
	 */
	public void update(Data data1, Data data2, Data data3, Data data4) {

		// ZRA_MQ_LOCKERUNG_STAU is the only layout that builds both level-2 viewers. A non-null
		// data4 passed on any other layout makes updateData reach a null viewer.
		_data1 = data1;
		_data2 = data2;
		_data3 = data3;
		_data4 = data4;
		updateData();

	}

	/**
	 * Datensatze der Ebene 2
	 * 
	 * @param data3
	 */
	public void update(Data data3) {

		// Only the second level is refreshed; the level-1 and program blocks in updateData are
		// skipped because their data is null.
		_data1 = null;
		// This suits the ZRA_MQ_STAU layout, where _tvZufluesse6 is the only viewer, so updateData
		// touches just that table.
		_data2 = null;
		_data3 = data3;
		_data4 = null;
		updateData();

	}

	/**
	 * Datensaetze der Ebene 1 (Meldequerschnitte) und 2 (Verfahrensschritte)
	 * fuer Lockerungen mit Mehrfahrzeugbetrieb
	 * 
	 * @param data1
	 * @param data2
	 */
	public void update1(Data data1, Data data2) {

		// The multi-vehicle layout has no shutdown-duration row, so this path must use updateData1
		// with its three-row level-1 model.
		_data1 = data1;
		// The level-2 fields are cleared because the multi-vehicle layouts create no level-2
		// viewers.
		_data2 = data2;
		_data3 = null;
		_data4 = null;
		updateData1();

	}

	/**
	 * Datensaetze fuer Lockerungen mit Mehrfahrzeugbetrieb
	 * 
	 * @param data1
	 * @param data2
	 * @param data3
	 */
	public void update1(Data data1, Data data2, Data data3) {

		// The third data set is stored, but updateData1 reads only _data1 and _data2.
		_data1 = data1;
		_data2 = data2;
		_data3 = data3;
		_data4 = null;
		updateData1();

	}

	/**
	 * This method initializes this
	 * 
	 */
	private void initialize() {

		// gridData1 lets this composite fill its parent in both directions; the parent reads it
		// only when it lays out its children with a GridLayout.
		GridData gridData1 = new GridData();
		gridData1.horizontalAlignment = GridData.FILL;
		gridData1.grabExcessHorizontalSpace = true;
		gridData1.grabExcessVerticalSpace = true;
		gridData1.heightHint = SWT.DEFAULT;
		gridData1.widthHint = SWT.DEFAULT;
		gridData1.horizontalIndent = 0;
		gridData1.verticalAlignment = GridData.FILL;
		// One column, since the only child is _composite, which holds the sash.
		setLayout(new GridLayout(1, false));
		setLayoutData(gridData1);

		/*
		 * Whole SashForm
		 */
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
		// _composite sits between this composite and the sash so that its FillLayout can stretch
		// the sash over the whole area.
		_composite = new Composite(this, SWT.NONE);
		_composite.setLayoutData(gridData2);
		_composite.setLayout(new FillLayout());
		// SWT.VERTICAL stacks the sash children from top to bottom in creation order, so the
		// level-1 group lies above the program group.
		_sashform1 = new SashForm(_composite, SWT.VERTICAL);
		_sashform1.setLayout(gridLayout);
		// Each createGroup call also creates the viewer for its group, so _tvZufluesse5 and
		// _tvZufluesse3 exist once these two calls return.
		createGroupTabelle2(_sashform1);
		createGroupTabelle3(_sashform1);
		// With weights 41 and 100, the level-1 table gets about 29 % of the height and the program
		// table about 71 % (41/141 and 100/141).
		_sashform1.setWeights(new int[] { 41, 100 });

		/*
		 * Tabelle Meldequerschnitt (Ebene 1)
		 */
		Table table5 = this._tvZufluesse5.getTable();
		// Returns null when _data1 is null, and the viewer then gets a null input.
		TableModelZufluss4[] input5 = this.createModel4(table5);
		/*
		 * Tabelle Fuzufluesse (Verfahrensschritte)
		 */
		Table table3 = this._tvZufluesse3.getTable();
		// createModel2 returns null when _data2 is null; otherwise it builds one row per element
		// of the Programm array.
		TableModelLockerung[] input3 = this.createModel2(table3);

		/*
		 * set input
		 */
		this._tvZufluesse5.setInput(input5);
		// setInput makes the content provider observe each row model, and the label providers then
		// attach the row containers to the table cells.
		this._tvZufluesse3.setInput(input3);

		// Must run after setInput, because updateData reads the widgets back through getInput of
		// each viewer.
		this.updateData();

	}

	private void initialize01() {

		// The layout is the same as in initialize; only the level-1 model and the fill method
		// differ.
		GridData gridData1 = new GridData();
		gridData1.horizontalAlignment = GridData.FILL;
		gridData1.grabExcessHorizontalSpace = true;
		gridData1.grabExcessVerticalSpace = true;
		gridData1.heightHint = SWT.DEFAULT;
		gridData1.widthHint = SWT.DEFAULT;
		gridData1.horizontalIndent = 0;
		gridData1.verticalAlignment = GridData.FILL;
		setLayout(new GridLayout(1, false));
		setLayoutData(gridData1);

		/*
		 * Whole SashForm
		 */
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
		// Same 41:100 split as the ZRA_MQ_LOCKERUNG layout, although this level-1 table has one
		// row fewer.
		_sashform1.setWeights(new int[] { 41, 100 });

		/*
		 * Tabelle Meldequerschnitt (Ebene 1)
		 */
		Table table5 = this._tvZufluesse5.getTable();
		// createModel41 builds three rows (time durations, occupancy, check box) instead of four,
		// so updateData1 has to be used for this layout.
		TableModelZufluss4[] input5 = this.createModel41(table5);
		/*
		 * Tabelle Fuzufluesse (Verfahrensschritte)
		 */
		Table table3 = this._tvZufluesse3.getTable();
		TableModelLockerung[] input3 = this.createModel2(table3);

		/*
		 * set input
		 */
		this._tvZufluesse5.setInput(input5);
		this._tvZufluesse3.setInput(input3);

		// updateData1 is paired with createModel41 because the check box sits in row 2 here, not
		// row 3.
		this.updateData1();
	}

	private void initialize1() {
		// Same outer setup as initialize, but the sash receives four groups instead of two.
		GridData gridData1 = new GridData();
		gridData1.horizontalAlignment = GridData.FILL;
		gridData1.grabExcessHorizontalSpace = true;
		gridData1.grabExcessVerticalSpace = true;
		gridData1.heightHint = SWT.DEFAULT;
		gridData1.widthHint = SWT.DEFAULT;
		gridData1.horizontalIndent = 0;
		gridData1.verticalAlignment = GridData.FILL;
		setLayout(new GridLayout(1, false));
		setLayoutData(gridData1);

		/*
		 * Whole SashForm
		 */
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
		// The creation order fixes the order from top to bottom in the sash: level 1, level 2 in
		// group21, level 2 in group22, and then the programs.
		createGroupTabelle2(_sashform1);
		createGroupTabelle21(_sashform1);
		createGroupTabelle211(_sashform1);
		createGroupTabelle3(_sashform1);
		// The four weights map in creation order to level 1, the two level-2 tables and the
		// program table. For example, 52 of 236 is about 22 %.
		_sashform1.setWeights(new int[] { 52, 42, 42, 100 });

		// Tabelle Meldequerschnitt (Ebene 1)
		Table table5 = this._tvZufluesse5.getTable();
		// Each createModel call returns null if its data set is null, so all four data sets must
		// be present for this layout.
		TableModelZufluss4[] input5 = this.createModel4(table5);
		/*
		 * Tabelle der Meldequerschnitte (Ebene 2)
		 */
		Table table6 = this._tvZufluesse6.getTable();
		// createModel5 builds the two level-2 rows from the attribute ranges of _data3.
		TableModelZufluss4[] input6 = this.createModel5(table6);
		/*
		 * Meldequerschnitt zum Stauabbau (Ebene 2)
		 */
		Table table61 = this._tvZufluesse61.getTable();
		// createModel51 builds the same two rows from the attribute ranges of _data4.
		TableModelZufluss4[] input61 = this.createModel51(table61);
		/*
		 * Tabelle Fuzufluesse (Verfahrensschritte)
		 */
		Table table3 = this._tvZufluesse3.getTable();
		TableModelLockerung[] input3 = this.createModel2(table3);

		/*
		 * set input
		 */
		this._tvZufluesse5.setInput(input5);
		this._tvZufluesse6.setInput(input6);
		this._tvZufluesse61.setInput(input61);
		// All four inputs are set before updateData, which reads each viewer whose data set is
		// non-null.
		this._tvZufluesse3.setInput(input3);

		this.updateData();
	}

	private void initialize11() {
		// Same as initialize01 apart from the sash weights.
		GridData gridData1 = new GridData();
		gridData1.horizontalAlignment = GridData.FILL;
		gridData1.grabExcessHorizontalSpace = true;
		gridData1.grabExcessVerticalSpace = true;
		gridData1.heightHint = SWT.DEFAULT;
		gridData1.widthHint = SWT.DEFAULT;
		gridData1.horizontalIndent = 0;
		gridData1.verticalAlignment = GridData.FILL;
		setLayout(new GridLayout(1, false));
		setLayoutData(gridData1);

		/*
		 * Whole SashForm
		 */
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
		// 52:100 gives the three-row level-1 table about 34 % of the height (52/152), more than
		// the 29 % in initialize01.
		_sashform1.setWeights(new int[] { 52, 100 });

		/*
		 * Tabelle Meldequerschnitt (Ebene 1)
		 */
		Table table5 = this._tvZufluesse5.getTable();
		// The three-row model of createModel41 is used here, so this layout must be filled with
		// updateData1 below.
		TableModelZufluss4[] input5 = this.createModel41(table5);
		/*
		 * Tabelle Fuzufluesse (Verfahrensschritte)
		 */
		Table table3 = this._tvZufluesse3.getTable();
		TableModelLockerung[] input3 = this.createModel2(table3);

		/*
		 * set input
		 */
		this._tvZufluesse5.setInput(input5);
		this._tvZufluesse3.setInput(input3);

		// updateData1 reads the check box from row 2, which matches the rows createModel41 built.
		this.updateData1();
	}

	private void initialize2() {
		// This layout has no sash: _composite receives a GridLayout and holds a single group.
		GridData gridData1 = new GridData();
		gridData1.horizontalAlignment = GridData.FILL;
		gridData1.grabExcessHorizontalSpace = true;
		gridData1.grabExcessVerticalSpace = true;
		gridData1.heightHint = SWT.DEFAULT;
		gridData1.widthHint = SWT.DEFAULT;
		gridData1.horizontalIndent = 0;
		gridData1.verticalAlignment = GridData.FILL;
		setLayout(new GridLayout(1, false));
		setLayoutData(gridData1);

		/*
		 * Whole SashForm
		 */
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
		// The ZRA_MQ_STAU layout has no sash. It shows only the level-2 table, and only _data3 is
		// read and saved.
		_composite.setLayout(gridLayout);
		// createGroupTabelle22 assigns group21 and builds _tvZufluesse6 inside it.
		createGroupTabelle22(_composite);

		/*
		 * Tabelle der Meldequerschnitt (Ebene 2)
		 */

		Table table6 = this._tvZufluesse6.getTable();
		// Returns null when _data3 is null, and the table then shows no rows.
		TableModelZufluss4[] input6 = this.createModel5(table6);

		/*
		 * set input
		 */
		this._tvZufluesse6.setInput(input6);

		// Only _tvZufluesse6 exists in this layout, so the constructor must have received null for
		// data1, data2 and data4; otherwise updateData reaches a null viewer.
		this.updateData();
	}

	/**
	 * Updaten der Ansicht
	 */
	private void updateData() {

		/*
		 * Daten der ersten Meldequerschnittebene
		 */
		if (_data1 != null) {

			// The row order is fixed by createModel4: 0 holds the congestion durations, 1 the
			// occupancy spinners, 2 the shutdown duration and 3 the check box.
			TableModelZufluss4[] models = (TableModelZufluss4[]) _tvZufluesse5.getInput();
			// Row 0 holds two duration widgets: Ein takes the congestion duration and Aus the
			// no-congestion duration.
			TableModelZufluss4 tm1 = models[0];
			// Child 0 of each cell container is the single editor widget created for it in
			// createModel4.
			MyCompositeZeitDauer cd1 = (MyCompositeZeitDauer) tm1.getEin().getChildren()[0];
			// The time value is read in milliseconds, the unit passed to the duration widget.
			long l1 = _data1.getItem("ZeitDauerStauFürStauerkennung").asTimeValue().getMillis();
			cd1.setZeitDauerInBezugAufAnfangsZeitpunkt(l1);
			MyCompositeZeitDauer cd2 = (MyCompositeZeitDauer) tm1.getAus().getChildren()[0];
			long l2 = _data1.getItem("ZeitDauerKeinStauFürKeinStauerkennung").asTimeValue().getMillis();
			cd2.setZeitDauerInBezugAufAnfangsZeitpunkt(l2);

			TableModelZufluss4 tm2 = models[1];
			// Row 1 holds two spinners. Their limits came from the attribute ranges, and
			// setSelection moves a value outside them into the range; for example 120 with a
			// maximum of 100 shows 100.
			Spinner sp3 = (Spinner) tm2.getEin().getChildren()[0];
			int i3 = ((_data1.getItem("BelegungFürStau").asScaledValue())).intValue();
			sp3.setSelection(i3);
			Spinner sp4 = (Spinner) tm2.getAus().getChildren()[0];
			int i4 = ((_data1.getItem("BelegungFürKeinStau").asScaledValue())).intValue();
			sp4.setSelection(i4);

			// Row 2 has only the Ein duration, the shutdown duration; its Aus container has no
			// children.
			TableModelZufluss4 tm5 = models[2];
			MyCompositeZeitDauer cd3 = (MyCompositeZeitDauer) tm5.getEin().getChildren()[0];
			long l3 = _data1.getItem("ZeitDauerStauZufahrtsbereichAbschaltung").asTimeValue().getMillis();
			cd3.setZeitDauerInBezugAufAnfangsZeitpunkt(l3);

			TableModelZufluss4 tm7 = models[3];
			// The Ein container of row 3 holds the check box created in createModel4.
			Button c1 = (Button) tm7.getEin().getChildren()[0];

			final String t1 = _data1.getItem("StörungMessQuerschnittBedeutetStau").asTextValue().getValueText();
			// Only the exact text "Ja" checks the box. Any other text unchecks it.
			if (t1.equals("Ja")) {
				c1.setSelection(true);
			} else {
				c1.setSelection(false);
			}
		}

		/*
		 * Daten der zweiten Meldequerschnittebene
		 */
		if (_data3 != null) {
			// This table is filled from createModel5, so only rows 0 and 1 exist.
			TableModelZufluss4[] models = (TableModelZufluss4[]) _tvZufluesse6.getInput();

			// The same two rows as in level 1, but read from _data3.
			TableModelZufluss4 tm1 = models[0];
			MyCompositeZeitDauer cd1 = (MyCompositeZeitDauer) tm1.getEin().getChildren()[0];
			long l1 = _data3.getItem("ZeitDauerStauFürStauerkennung").asTimeValue().getMillis();
			cd1.setZeitDauerInBezugAufAnfangsZeitpunkt(l1);
			MyCompositeZeitDauer cd2 = (MyCompositeZeitDauer) tm1.getAus().getChildren()[0];
			long l2 = _data3.getItem("ZeitDauerKeinStauFürKeinStauerkennung").asTimeValue().getMillis();
			cd2.setZeitDauerInBezugAufAnfangsZeitpunkt(l2);

			TableModelZufluss4 tm2 = models[1];
			Spinner sp3 = (Spinner) tm2.getEin().getChildren()[0];
			int i3 = ((_data3.getItem("BelegungFürStau").asScaledValue())).intValue();
			sp3.setSelection(i3);
			Spinner sp4 = (Spinner) tm2.getAus().getChildren()[0];
			int i4 = ((_data3.getItem("BelegungFürKeinStau").asScaledValue())).intValue();
			sp4.setSelection(i4);
		}

		if (_data4 != null) {
			// _data4 belongs to _tvZufluesse61, whose rows come from createModel51.
			TableModelZufluss4[] models = (TableModelZufluss4[]) _tvZufluesse61.getInput();

			TableModelZufluss4 tm1 = models[0];
			MyCompositeZeitDauer cd1 = (MyCompositeZeitDauer) tm1.getEin().getChildren()[0];
			long l1 = _data4.getItem("ZeitDauerStauFürStauerkennung").asTimeValue().getMillis();
			cd1.setZeitDauerInBezugAufAnfangsZeitpunkt(l1);
			MyCompositeZeitDauer cd2 = (MyCompositeZeitDauer) tm1.getAus().getChildren()[0];
			long l2 = _data4.getItem("ZeitDauerKeinStauFürKeinStauerkennung").asTimeValue().getMillis();
			cd2.setZeitDauerInBezugAufAnfangsZeitpunkt(l2);

			TableModelZufluss4 tm2 = models[1];
			Spinner sp3 = (Spinner) tm2.getEin().getChildren()[0];
			int i3 = ((_data4.getItem("BelegungFürStau").asScaledValue())).intValue();
			sp3.setSelection(i3);
			Spinner sp4 = (Spinner) tm2.getAus().getChildren()[0];
			int i4 = ((_data4.getItem("BelegungFürKeinStau").asScaledValue())).intValue();
			sp4.setSelection(i4);
		}

		/*
		 * Daten der Verfahrensschritte
		 */
		if (_data2 != null) {

			// Model row i is matched to array element i. This depends on the array having no more
			// elements than the rows createModel2 built from the earlier _data2.
			TableModelLockerung[] models3 = (TableModelLockerung[]) _tvZufluesse3.getInput();
			// Programm is an array of records, one per program row.
			Data.Array array1 = (_data2.getItem("Programm").asArray());
			// The loop runs over the array, not over the rows, so table rows beyond the array
			// length keep their earlier values.
			for (int i = 0; i < array1.getLength(); i++) {
				Data data = array1.getItem(i);
				TableModelLockerung model = models3[i];

				// The getters Ein, Fz1, Aus, Fz2, Rot and Fz3 belong to columns 1 to 6 of the
				// program table, in the same order in which createModel2 set up the spinners.
				Spinner sp21 = (Spinner) model.getEin().getChildren()[0];
				int qBEin = ((data.getItem("VonRotschaltzeit")).asScaledValue()).intValue();
				sp21.setSelection(qBEin);
				Spinner sp22 = (Spinner) model.getFz1().getChildren()[0];
				int qBAus = ((data.getItem("VonFahrzeuganzahl")).asScaledValue()).intValue();
				sp22.setSelection(qBAus);
				Spinner sp23 = (Spinner) model.getAus().getChildren()[0];
				int rot1 = ((data.getItem("BisRotschaltzeit")).asScaledValue()).intValue();
				sp23.setSelection(rot1);
				Spinner sp24 = (Spinner) model.getFz2().getChildren()[0];
				int fza1 = ((data.getItem("BisFahrzeuganzahl")).asScaledValue()).intValue();
				sp24.setSelection(fza1);
				// Rot and Fz3, columns 5 and 6, hold the FahrzeugDichte pair of attributes.
				Spinner sp25 = (Spinner) model.getRot().getChildren()[0];
				int kEin = ((data.getItem("FahrzeugDichteRotschaltzeit")).asScaledValue()).intValue();
				sp25.setSelection(kEin);
				Spinner sp26 = (Spinner) model.getFz3().getChildren()[0];
				int kAus = ((data.getItem("FahrzeugDichteFahrzeuganzahl")).asScaledValue()).intValue();
				sp26.setSelection(kAus);

			}
		}
	}

	/**
	 * Fills the level-1 and program tables like updateData, but for the three-row model of
	 * createModel41; _data3 and _data4 are not read.
	 */
	private void updateData1() {

		/*
		 * Daten der ersten Meldequerschnittebene
		 */
		if (_data1 != null) {

			// This input must come from createModel41; the four-row array of createModel4 would
			// have its shutdown row read as the check box.
			TableModelZufluss4[] models = (TableModelZufluss4[]) _tvZufluesse5.getInput();
			TableModelZufluss4 tm1 = models[0];
			MyCompositeZeitDauer cd1 = (MyCompositeZeitDauer) tm1.getEin().getChildren()[0];
			long l1 = _data1.getItem("ZeitDauerStauFürStauerkennung").asTimeValue().getMillis();
			cd1.setZeitDauerInBezugAufAnfangsZeitpunkt(l1);
			MyCompositeZeitDauer cd2 = (MyCompositeZeitDauer) tm1.getAus().getChildren()[0];
			long l2 = _data1.getItem("ZeitDauerKeinStauFürKeinStauerkennung").asTimeValue().getMillis();
			cd2.setZeitDauerInBezugAufAnfangsZeitpunkt(l2);

			// Row 1 carries the occupancy spinners, as in updateData.
			TableModelZufluss4 tm2 = models[1];
			Spinner sp3 = (Spinner) tm2.getEin().getChildren()[0];
			int i3 = ((_data1.getItem("BelegungFürStau").asScaledValue())).intValue();
			sp3.setSelection(i3);
			Spinner sp4 = (Spinner) tm2.getAus().getChildren()[0];
			int i4 = ((_data1.getItem("BelegungFürKeinStau").asScaledValue())).intValue();
			sp4.setSelection(i4);

			// In this layout the check box is row 2, because createModel41 has no
			// shutdown-duration row.
			TableModelZufluss4 tm7 = models[2];
			Button c1 = (Button) tm7.getEin().getChildren()[0];

			// As in updateData, only the exact text "Ja" checks the box.
			final String t1 = _data1.getItem("StörungMessQuerschnittBedeutetStau").asTextValue().getValueText();
			if (t1.equals("Ja")) {
				c1.setSelection(true);
			} else {
				c1.setSelection(false);
			}
		}

		/*
		 * Daten der Verfahrensschritte
		 */
		if (_data2 != null) {

			// The program table is filled exactly as in updateData, so both methods depend on the
			// same column order.
			TableModelLockerung[] models3 = (TableModelLockerung[]) _tvZufluesse3.getInput();
			Data.Array array1 = (_data2.getItem("Programm").asArray());
			// Rows beyond the array length keep their old values here as well.
			for (int i = 0; i < array1.getLength(); i++) {
				Data data = array1.getItem(i);
				TableModelLockerung model = models3[i];

				Spinner sp21 = (Spinner) model.getEin().getChildren()[0];
				int qBEin = ((data.getItem("VonRotschaltzeit")).asScaledValue()).intValue();
				sp21.setSelection(qBEin);
				Spinner sp22 = (Spinner) model.getFz1().getChildren()[0];
				int qBAus = ((data.getItem("VonFahrzeuganzahl")).asScaledValue()).intValue();
				sp22.setSelection(qBAus);
				Spinner sp23 = (Spinner) model.getAus().getChildren()[0];
				int rot1 = ((data.getItem("BisRotschaltzeit")).asScaledValue()).intValue();
				sp23.setSelection(rot1);
				Spinner sp24 = (Spinner) model.getFz2().getChildren()[0];
				int fza1 = ((data.getItem("BisFahrzeuganzahl")).asScaledValue()).intValue();
				sp24.setSelection(fza1);
				Spinner sp25 = (Spinner) model.getRot().getChildren()[0];
				int kEin = ((data.getItem("FahrzeugDichteRotschaltzeit")).asScaledValue()).intValue();
				sp25.setSelection(kEin);
				Spinner sp26 = (Spinner) model.getFz3().getChildren()[0];
				int kAus = ((data.getItem("FahrzeugDichteFahrzeuganzahl")).asScaledValue()).intValue();
				sp26.setSelection(kAus);

			}
		}
	}

	/**
	 * Eingaben im Editor speichern
	 */
	public void speichern() {
		// Saving writes back into the same Data objects the view was filled from. It writes only
		// the sets that the layout of the current type contains.
		if (_mqTyp.equals(ZufahrtsregelungMqTyp.ZRA_MQ_LOCKERUNG)) {
			// setDataMqTyp1 reads the check box from the last level-1 row, so the same method
			// serves both the four-row and the three-row models.
			setDataMqTyp1();
			setDataMqTyp2();
		} else if (_mqTyp.equals(ZufahrtsregelungMqTyp.ZRA_MQ_LOCKERUNG_STAU)) {
			setDataMqTyp1();
			setDataMqTyp2();
			// The level-2 sets are written only for this type, the one whose layout has both
			// level-2 viewers.
			setDataMqTyp3();
			setDataMqTyp4();
		} else if (_mqTyp.equals(ZufahrtsregelungMqTyp.ZRA_MQ_STAU)) {
			// This layout has only the level-2 table, so only _data3 is written.
			setDataMqTyp3();
		} else if (_mqTyp.equals(ZufahrtsregelungMqTyp.ZRA_MQ_LOCKERUNG_MEHRFAHRZEUBETRIEB)
				|| _mqTyp.equals(ZufahrtsregelungMqTyp.ZRA_MQ_LOCKERUNG_STAU_MEHRFAHRZEUBETRIEB)) {
			// Both multi-vehicle types save like ZRA_MQ_LOCKERUNG; setDataMqTyp1 detects the
			// missing shutdown row by the row count.
			setDataMqTyp1();
			setDataMqTyp2();
		}
	}

	/**
	 * Parameter fuer Verfahrenschritte speichern
	 */
	private void setDataMqTyp2() {
		// Nothing is written when _data2 is null.
		if (_data2 != null) {
			// The rows are read back through the viewer's input, the same array that createModel2
			// built.
			TableModelLockerung[] models3 = (TableModelLockerung[]) getTvZufluesse3().getInput();

			Data.Array array2 = (_data2.getItem("Programm").asArray());
			// The array length is set to the number of rows first, so every row has a target
			// element and elements beyond the rows are dropped.
			array2.setLength(models3.length);
			// One pass per table row, so after saving the array holds exactly as many elements as
			// the table shows.
			for (int j = 0; j < models3.length; j++) {
				TableModelLockerung model = models3[j];
				// Each element is overwritten in all six attributes below, so elements added by
				// setLength also end up fully set.
				Data data = array2.getItem(j);

				// getSelection returns the spinner's integer position, the same kind of number
				// that updateData passed to setSelection.
				Spinner sp21 = (Spinner) model.getEin().getChildren()[0];
				((data.getItem("VonRotschaltzeit")).asScaledValue()).set(sp21.getSelection());
				Spinner sp22 = (Spinner) model.getFz1().getChildren()[0];
				(data.getItem("VonFahrzeuganzahl")).asScaledValue().set(sp22.getSelection());
				Spinner sp23 = (Spinner) model.getAus().getChildren()[0];
				(data.getItem("BisRotschaltzeit")).asScaledValue().set(sp23.getSelection());
				Spinner sp24 = (Spinner) model.getFz2().getChildren()[0];
				(data.getItem("BisFahrzeuganzahl")).asScaledValue().set(sp24.getSelection());
				Spinner sp25 = (Spinner) model.getRot().getChildren()[0];
				(data.getItem("FahrzeugDichteRotschaltzeit")).asScaledValue().set(sp25.getSelection());
				Spinner sp26 = (Spinner) model.getFz3().getChildren()[0];
				(data.getItem("FahrzeugDichteFahrzeuganzahl")).asScaledValue().set(sp26.getSelection());

			}
		}
	}

	/**
	 * Parameter fuer Meldequerschnitte der Ebene 2 speichern
	 */
	private void setDataMqTyp3() {
		// This mirrors the _data3 block of updateData: row 0 holds the durations and row 1 the
		// occupancy values.
		if (_data3 != null) {
			TableModelZufluss4[] models5 = (TableModelZufluss4[]) getTvZufluesse6().getInput();
			TableModelZufluss4 tm1 = models5[0];
			// The widget's duration is stored with setMillis, the counterpart of the getMillis
			// call used when filling it.
			MyCompositeZeitDauer cd1 = (MyCompositeZeitDauer) tm1.getEin().getChildren()[0];
			(_data3.getItem("ZeitDauerStauFürStauerkennung").asTimeValue()).setMillis(cd1.getZeitDauer());
			MyCompositeZeitDauer cd2 = (MyCompositeZeitDauer) tm1.getAus().getChildren()[0];
			(_data3.getItem("ZeitDauerKeinStauFürKeinStauerkennung").asTimeValue()).setMillis(cd2.getZeitDauer());

			// The two occupancy spinners of row 1 go back into BelegungFürStau and
			// BelegungFürKeinStau.
			TableModelZufluss4 tm2 = models5[1];
			Spinner sp3 = (Spinner) tm2.getEin().getChildren()[0];
			(_data3.getItem("BelegungFürStau").asScaledValue()).set(sp3.getSelection());
			Spinner sp4 = (Spinner) tm2.getAus().getChildren()[0];
			(_data3.getItem("BelegungFürKeinStau").asScaledValue()).set(sp4.getSelection());
		}
	}

	/**
	 * Parameter fuer Meldequerschnitte der Ebene 2 speichern
	 * 
	 */
	private void setDataMqTyp4() {
		// Same as setDataMqTyp3, but for _data4 and the rows of _tvZufluesse61.
		if (_data4 != null) {
			// This viewer exists only in the ZRA_MQ_LOCKERUNG_STAU layout, the only type whose
			// save calls this method.
			TableModelZufluss4[] models5 = (TableModelZufluss4[]) getTvZufluesse61().getInput();

			TableModelZufluss4 tm1 = models5[0];
			MyCompositeZeitDauer cd1 = (MyCompositeZeitDauer) tm1.getEin().getChildren()[0];
			(_data4.getItem("ZeitDauerStauFürStauerkennung").asTimeValue()).setMillis(cd1.getZeitDauer());
			MyCompositeZeitDauer cd2 = (MyCompositeZeitDauer) tm1.getAus().getChildren()[0];
			(_data4.getItem("ZeitDauerKeinStauFürKeinStauerkennung").asTimeValue()).setMillis(cd2.getZeitDauer());

			TableModelZufluss4 tm2 = models5[1];
			Spinner sp3 = (Spinner) tm2.getEin().getChildren()[0];
			(_data4.getItem("BelegungFürStau").asScaledValue()).set(sp3.getSelection());
			Spinner sp4 = (Spinner) tm2.getAus().getChildren()[0];
			(_data4.getItem("BelegungFürKeinStau").asScaledValue()).set(sp4.getSelection());
		}
	}

	/**
	 * Parameter fuer Meldequerschnitte der Ebene 1 speichern
	 * 
	 */
	private void setDataMqTyp1() {
		// Nothing is written when _data1 is null.
		if (_data1 != null) {
			/*
			 * 1. Ebene
			 */
			TableModelZufluss4[] models5 = (TableModelZufluss4[]) getTvZufluesse5().getInput();

			// Rows 0 and 1 have the same meaning in the four-row and the three-row model, so they
			// are saved without a length check.
			TableModelZufluss4 tm1 = models5[0];
			MyCompositeZeitDauer cd1 = (MyCompositeZeitDauer) tm1.getEin().getChildren()[0];
			(_data1.getItem("ZeitDauerStauFürStauerkennung").asTimeValue()).setMillis(cd1.getZeitDauer());
			MyCompositeZeitDauer cd2 = (MyCompositeZeitDauer) tm1.getAus().getChildren()[0];
			(_data1.getItem("ZeitDauerKeinStauFürKeinStauerkennung").asTimeValue()).setMillis(cd2.getZeitDauer());

			TableModelZufluss4 tm2 = models5[1];
			Spinner sp3 = (Spinner) tm2.getEin().getChildren()[0];
			(_data1.getItem("BelegungFürStau").asScaledValue()).set(sp3.getSelection());
			Spinner sp4 = (Spinner) tm2.getAus().getChildren()[0];
			(_data1.getItem("BelegungFürKeinStau").asScaledValue()).set(sp4.getSelection());

			// createModel41 (Mehrfahrzeugbetrieb) hat keine Zeile der Abschaltdauer, das Kontrollkästchen steht dort in Zeile 2
			if (models5.length > 3) {
				// With four rows, row 2 is the shutdown-duration row of createModel4.
				TableModelZufluss4 tm3 = models5[2];
				MyCompositeZeitDauer cd3 = (MyCompositeZeitDauer) tm3.getEin().getChildren()[0];
				(_data1.getItem("ZeitDauerStauZufahrtsbereichAbschaltung").asTimeValue()).setMillis(cd3.getZeitDauer());
			}

			// The last row holds the check box: index 3 for four rows and index 2 for three, so a
			// length of 3 gives models5[2].
			TableModelZufluss4 tm4 = models5[models5.length - 1];
			// The check box is the only child of the Ein container in that row.
			Button button = (Button) tm4.getEin().getChildren()[0];
			// The check box is stored as the text "Ja" or "Nein", the pair updateData reads back.
			if (button.getSelection()) {
				_data1.getItem("StörungMessQuerschnittBedeutetStau").asTextValue().setText("Ja");
			} else {
				_data1.getItem("StörungMessQuerschnittBedeutetStau").asTextValue().setText("Nein");
			}
		}
	}

	/**
	 * The limits must be set before the tooltip, because the tooltip text is built from the
	 * spinner's minimum, maximum and digits.
	 */
	private void initializeSpinner(AttributeListDefinition ald, String item, Label label, Spinner spinner) {
		// Every caller in this class passes a null label, so only the spinner receives the
		// tooltip.
		setSpinnerMinMax(ald, item, spinner);
		setSpinnerTooltip(spinner, label);
	}

	/**
	 * The attribute must have an IntegerAttributeType with a range; otherwise the cast or getRange
	 * fails.
	 */
	private void setSpinnerMinMax(AttributeListDefinition ald, String item, Spinner spinner) {
		// The attribute is looked up by name in the list definition that the createModel method
		// passed in.
		IntegerAttributeType iat1 = (IntegerAttributeType) ald.getAttribute(item).getAttributeType();
		IntegerValueRange range1 = iat1.getRange();

		// The conversion factor links raw integers to displayed values. The spinner keeps the raw
		// integer as its selection and shows it with setDigits decimals, so raw 125 with 1 digit
		// is shown as 12.5.
		double rangeFactor = range1.getConversionFactor();
		long rangeMin = range1.getMinimum();
		long rangeMax = range1.getMaximum();

		// The number of decimal places follows from the conversion factor. For example, a factor
		// of 0.1 gives 1 digit and 0.01 gives 2.
		Double digits = -Math.log10(rangeFactor);

		// intValue cuts off any fraction; a factor of 1 gives -log10(1) = 0 and so no decimals.
		spinner.setDigits(digits.intValue());
		// The factor is kept on the spinner so that setSpinnerTooltip can convert the raw limits
		// into display values.
		spinner.setData(rangeFactor);
		int iMin = (int) rangeMin;
		// A range maximum above the int range is capped at Integer.MAX_VALUE, since Spinner takes
		// int limits.
		int iMax = Integer.MAX_VALUE;
		// For example a maximum of 5000000000 stays above the cap, so 2147483647 is used, while a
		// maximum of 1000 is taken as it is.
		if (rangeMax < iMax) {
			iMax = (int) rangeMax;
		}

		// SWT ignores setMinimum for a value above the current maximum and setMaximum for a value
		// below the current minimum.
		spinner.setMinimum(iMin);
		spinner.setMaximum(iMax);
		// The minimum is set again after the maximum. For a range of 200 to 500 on a spinner whose
		// default maximum is 100, the first setMinimum(200) is ignored, setMaximum(500) succeeds,
		// and this call then sets 200.
		spinner.setMinimum(iMin);
	}

	private void setSpinnerTooltip(Spinner spinner, Label label) {
		// The digit count decides both the fallback factor and how many decimals the tooltip
		// shows.
		int digits = spinner.getDigits();
		// setSpinnerMinMax stored a Double here. A spinner whose limits were set directly, as in
		// the default branch of createModel2, has no data and yields null.
		Double rangeFactor = (Double) spinner.getData();
		// When no factor was stored, it is derived from the digits. For example, 2 digits give
		// 0.01.
		if (rangeFactor == null) {
			rangeFactor = 1D / Math.pow(10D, digits);
			spinner.setData(rangeFactor);
		}

		// The raw limits are converted to display units. For example, raw limits 0 and 1000 with
		// factor 0.1 become 0.0 and 100.0.
		double minSpin = spinner.getMinimum() * rangeFactor;
		double maxSpin = spinner.getMaximum() * rangeFactor;

		// The format uses the default locale, so the decimal and grouping separators follow the
		// platform settings.
		NumberFormat f1 = NumberFormat.getInstance();
		// HALF_UP absorbs floating-point noise such as 7 × 0.1 = 0.7000000000000001, which prints
		// as 0.7 with 1 digit.
		f1.setRoundingMode(RoundingMode.HALF_UP);
		f1.setMaximumFractionDigits(digits);
		// Equal minimum and maximum fraction digits keep trailing zeros, so 100 with 1 digit
		// prints as 100.0.
		f1.setMinimumFractionDigits(digits);
		// Grouping splits large limits, so 2147483647 with 0 digits prints as 2,147,483,647 in an
		// English locale.
		f1.setGroupingUsed(true);

		// The same text is put on the label as well, when one is given.
		String tt = "Wertebereich: " + f1.format(minSpin) + " bis " + f1.format(maxSpin);
		// A later call replaces this text, so calling the method again after a range change brings
		// the tooltip up to date.
		spinner.setToolTipText(tt);

		if (label != null) {
			label.setToolTipText(tt);
		}
	}

	/**
	 * Builds a four-column table (Attribut, Ein, Aus, Einheit) for TableModelZufluss1 rows in
	 * group2. Each label provider places the row's container over the cell instead of drawing
	 * text.
	 */
	private void erzeugeTabelle1() {

		FillLayout fillLayout1 = new FillLayout();
		fillLayout1.type = SWT.HORIZONTAL;
		// group2 must already exist, since composite1 is added to it.
		composite1 = new Composite(group2, SWT.NONE);
		composite1.setLayout(fillLayout1);

		this._tvZufluesse1 = new TableViewer(composite1, SWT.H_SCROLL | SWT.V_SCROLL | SWT.HIDE_SELECTION);
		// The content provider takes a TableModelZufluss1 array as input and refreshes the table
		// when any row model notifies.
		_tvZufluesse1.setContentProvider(new TableContentProvider1());

		TableViewerColumn column1 = new TableViewerColumn(_tvZufluesse1, SWT.NONE);
		column1.getColumn().setWidth(100);
		column1.getColumn().setText("Attribut");
		// The label provider runs on every refresh of the row, so it must cope with an editor left
		// from an earlier run.
		column1.setLabelProvider(new CellLabelProvider() {
			@Override
			public void update(final ViewerCell cell) {
				TableItem item = (TableItem) cell.getItem();
				// A previous editor stored under the key "EDITOR" plus the column index is disposed
				// before the new one is attached.
				if (item.getData("EDITOR" + cell.getColumnIndex()) != null) {
					TableEditor editor = (TableEditor) item.getData("EDITOR" + cell.getColumnIndex());
					editor.dispose();
				}

				// Disposing the old editor only detaches it and leaves its container alive, so the
				// same container can be attached again to the new editor.
				TableEditor editor = new TableEditor(item.getParent());
				TableModelZufluss1[] models = (TableModelZufluss1[]) _tvZufluesse1.getInput();
				// The model is chosen by the row index of the cell's item.
				int cnt = item.getParent().indexOf(item);
				// cnt indexes the input array, so the item order must match the array order; no
				// sorter or filter is set on this viewer.
				TableModelZufluss1 model = models[cnt];
				Composite comp = model.getBezeichnung();
				editor.grabHorizontal = true;
				// grabHorizontal makes the container as wide as the cell; column index 0 places it
				// in the first column.
				editor.setEditor(comp, item, 0);
				// The key contains the column index, so each column of the same item keeps its own
				// editor.
				item.setData("EDITOR" + cell.getColumnIndex(), editor);
			}
		});

		TableViewerColumn column2 = new TableViewerColumn(_tvZufluesse1, SWT.NONE);
		column2.getColumn().setWidth(140);
		column2.getColumn().setText("Ein");
		column2.setLabelProvider(new CellLabelProvider() {
			@Override
			public void update(final ViewerCell cell) {
				TableItem item = (TableItem) cell.getItem();
				if (item.getData("EDITOR" + cell.getColumnIndex()) != null) {
					TableEditor editor = (TableEditor) item.getData("EDITOR" + cell.getColumnIndex());
					editor.dispose();
				}

				TableEditor editor = new TableEditor(item.getParent());
				TableModelZufluss1[] models = (TableModelZufluss1[]) _tvZufluesse1.getInput();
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
			@Override
			public void update(final ViewerCell cell) {
				TableItem item = (TableItem) cell.getItem();
				if (item.getData("EDITOR" + cell.getColumnIndex()) != null) {
					TableEditor editor = (TableEditor) item.getData("EDITOR" + cell.getColumnIndex());
					editor.dispose();
				}

				TableEditor editor = new TableEditor(item.getParent());
				TableModelZufluss1[] models = (TableModelZufluss1[]) _tvZufluesse1.getInput();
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
			@Override
			public void update(final ViewerCell cell) {
				TableItem item = (TableItem) cell.getItem();
				if (item.getData("EDITOR" + cell.getColumnIndex()) != null) {
					TableEditor editor = (TableEditor) item.getData("EDITOR" + cell.getColumnIndex());
					editor.dispose();
				}

				TableEditor editor = new TableEditor(item.getParent());
				TableModelZufluss1[] models = (TableModelZufluss1[]) _tvZufluesse1.getInput();
				int cnt = item.getParent().indexOf(item);
				TableModelZufluss1 model = models[cnt];
				Composite comp = model.getEinheit();
				editor.grabHorizontal = true;
				editor.setEditor(comp, item, 3);
				item.setData("EDITOR" + cell.getColumnIndex(), editor);
			}
		});

		// Listening to SWT.MeasureItem lets the table take a custom row height whenever it
		// measures an item.
		_tvZufluesse1.getTable().addListener(SWT.MeasureItem, new Listener() {

			@Override
			public void handleEvent(final Event event) {
				// A fixed row height of 30 leaves room for the spinner and duration widgets
				// embedded in the cells.
				event.height = 30;
			}

		});

		// Grid lines and headers make the embedded cell widgets readable as a table.
		_tvZufluesse1.getTable().setLinesVisible(true);
		_tvZufluesse1.getTable().setHeaderVisible(true);
	}

	/**
	 * Builds a ten-column table for TableModelZufluss2 rows in group2: two blocks of five columns,
	 * each block with a program label, two spinners, a red-phase time and a vehicle count.
	 */
	private void erzeugeTabelle2() {

		FillLayout fillLayout1 = new FillLayout();
		fillLayout1.type = SWT.HORIZONTAL;
		FillLayout fillLayout = new FillLayout();
		fillLayout.type = SWT.HORIZONTAL;
		composite2 = new Composite(group2, SWT.NONE);
		composite2.setLayout(fillLayout1);

		_tvZufluesse2 = new TableViewer(composite2, SWT.H_SCROLL | SWT.V_SCROLL | SWT.HIDE_SELECTION);
		// TableContentProvider2 casts its input to TableModelLockerung[], while this table's label
		// providers cast the same input to TableModelZufluss2[].
		_tvZufluesse2.setContentProvider(new TableContentProvider2());

		TableViewerColumn column1 = new TableViewerColumn(_tvZufluesse2, SWT.NONE);
		column1.getColumn().setWidth(35);
		column1.getColumn().setText("Prg.");
		column1.setLabelProvider(new CellLabelProvider() {
			@Override
			public void update(final ViewerCell cell) {
				TableItem item = (TableItem) cell.getItem();
				if (item.getData("EDITOR" + cell.getColumnIndex()) != null) {
					TableEditor editor = (TableEditor) item.getData("EDITOR" + cell.getColumnIndex());
					editor.dispose();
				}

				TableEditor editor = new TableEditor(item.getParent());
				TableModelZufluss2[] models = (TableModelZufluss2[]) _tvZufluesse2.getInput();
				int cnt = item.getParent().indexOf(item);
				TableModelZufluss2 model = models[cnt];
				Composite comp = model.getBezeichnung1();
				// The label is fetched but not used; the editor shows the whole container.
				Label label = (Label) comp.getChildren()[0];
				editor.grabHorizontal = true;
				editor.setEditor(comp, item, 0);
				item.setData("EDITOR" + cell.getColumnIndex(), editor);
			}
		});

		TableViewerColumn column2 = new TableViewerColumn(_tvZufluesse2, SWT.NONE);
		column2.getColumn().setWidth(70);
		column2.getColumn().setText("QBEin");
		column2.setLabelProvider(new CellLabelProvider() {
			@Override
			public void update(final ViewerCell cell) {
				TableItem item = (TableItem) cell.getItem();
				if (item.getData("EDITOR" + cell.getColumnIndex()) != null) {
					TableEditor editor = (TableEditor) item.getData("EDITOR" + cell.getColumnIndex());
					editor.dispose();
				}

				TableEditor editor = new TableEditor(item.getParent());
				TableModelZufluss2[] models = (TableModelZufluss2[]) _tvZufluesse2.getInput();
				int cnt = item.getParent().indexOf(item);
				TableModelZufluss2 model = models[cnt];
				// Columns 1 to 4 use the first set of getters (Ein1, Aus1, Rot1, Fz1) and columns
				// 6 to 9 the second set (Ein2, Aus2, Rot2, Fz2).
				Composite comp = model.getEin1();
				Spinner spinner = (Spinner) comp.getChildren()[0];
				// The listener added here has an empty body, and each cell update adds another one
				// to the same spinner.
				spinner.addSelectionListener(new SelectionAdapter() {

					@Override
					public void widgetSelected(final SelectionEvent e) {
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
			@Override
			public void update(final ViewerCell cell) {
				TableItem item = (TableItem) cell.getItem();
				if (item.getData("EDITOR" + cell.getColumnIndex()) != null) {
					TableEditor editor = (TableEditor) item.getData("EDITOR" + cell.getColumnIndex());
					editor.dispose();
				}

				TableEditor editor = new TableEditor(item.getParent());
				TableModelZufluss2[] models = (TableModelZufluss2[]) _tvZufluesse2.getInput();
				int cnt = item.getParent().indexOf(item);
				TableModelZufluss2 model = models[cnt];
				Composite comp = model.getAus1();
				Spinner spinner = (Spinner) comp.getChildren()[0];
				spinner.addSelectionListener(new SelectionAdapter() {

					@Override
					public void widgetSelected(final SelectionEvent e) {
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
			@Override
			public void update(final ViewerCell cell) {
				TableItem item = (TableItem) cell.getItem();
				if (item.getData("EDITOR" + cell.getColumnIndex()) != null) {
					TableEditor editor = (TableEditor) item.getData("EDITOR" + cell.getColumnIndex());
					editor.dispose();
				}

				TableEditor editor = new TableEditor(item.getParent());
				TableModelZufluss2[] models = (TableModelZufluss2[]) _tvZufluesse2.getInput();
				int cnt = item.getParent().indexOf(item);
				TableModelZufluss2 model = models[cnt];
				Composite comp = model.getRot1();
				Spinner spinner = (Spinner) comp.getChildren()[0];
				spinner.addSelectionListener(new SelectionAdapter() {

					@Override
					public void widgetSelected(final SelectionEvent e) {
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
			@Override
			public void update(final ViewerCell cell) {
				TableItem item = (TableItem) cell.getItem();
				if (item.getData("EDITOR" + cell.getColumnIndex()) != null) {
					TableEditor editor = (TableEditor) item.getData("EDITOR" + cell.getColumnIndex());
					editor.dispose();
				}

				TableEditor editor = new TableEditor(item.getParent());
				TableModelZufluss2[] models = (TableModelZufluss2[]) _tvZufluesse2.getInput();
				int cnt = item.getParent().indexOf(item);
				TableModelZufluss2 model = models[cnt];
				Composite comp = model.getFz1();
				Spinner spinner = (Spinner) comp.getChildren()[0];
				spinner.addSelectionListener(new SelectionAdapter() {

					@Override
					public void widgetSelected(final SelectionEvent e) {
					}

				});
				editor.grabHorizontal = true;
				editor.setEditor(comp, item, 4);
				item.setData("EDITOR" + cell.getColumnIndex(), editor);
			}
		});

		TableViewerColumn column6 = new TableViewerColumn(_tvZufluesse2, SWT.NONE);
		column6.getColumn().setWidth(35);
		column6.getColumn().setText("Prg.");
		column6.setLabelProvider(new CellLabelProvider() {
			@Override
			public void update(final ViewerCell cell) {
				TableItem item = (TableItem) cell.getItem();
				if (item.getData("EDITOR" + cell.getColumnIndex()) != null) {
					TableEditor editor = (TableEditor) item.getData("EDITOR" + cell.getColumnIndex());
					editor.dispose();
				}

				TableEditor editor = new TableEditor(item.getParent());
				TableModelZufluss2[] models = (TableModelZufluss2[]) _tvZufluesse2.getInput();
				int cnt = item.getParent().indexOf(item);
				TableModelZufluss2 model = models[cnt];
				// Column 5 repeats the program label of the second block with getBezeichnung2.
				Composite comp = model.getBezeichnung2();
				Label label = (Label) comp.getChildren()[0];
				editor.grabHorizontal = true;
				editor.setEditor(comp, item, 5);
				item.setData("EDITOR" + cell.getColumnIndex(), editor);
			}
		});

		TableViewerColumn column7 = new TableViewerColumn(_tvZufluesse2, SWT.NONE);
		column7.getColumn().setWidth(70);
		column7.getColumn().setText("KEin");
		column7.setLabelProvider(new CellLabelProvider() {
			@Override
			public void update(final ViewerCell cell) {
				TableItem item = (TableItem) cell.getItem();
				if (item.getData("EDITOR" + cell.getColumnIndex()) != null) {
					TableEditor editor = (TableEditor) item.getData("EDITOR" + cell.getColumnIndex());
					editor.dispose();
				}

				TableEditor editor = new TableEditor(item.getParent());
				TableModelZufluss2[] models = (TableModelZufluss2[]) _tvZufluesse2.getInput();
				int cnt = item.getParent().indexOf(item);
				TableModelZufluss2 model = models[cnt];
				Composite comp = model.getEin2();
				Spinner spinner = (Spinner) comp.getChildren()[0];
				spinner.addSelectionListener(new SelectionAdapter() {

					@Override
					public void widgetSelected(final SelectionEvent e) {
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
			@Override
			public void update(final ViewerCell cell) {
				TableItem item = (TableItem) cell.getItem();
				if (item.getData("EDITOR" + cell.getColumnIndex()) != null) {
					TableEditor editor = (TableEditor) item.getData("EDITOR" + cell.getColumnIndex());
					editor.dispose();
				}

				TableEditor editor = new TableEditor(item.getParent());
				TableModelZufluss2[] models = (TableModelZufluss2[]) _tvZufluesse2.getInput();
				int cnt = item.getParent().indexOf(item);
				TableModelZufluss2 model = models[cnt];
				Composite comp = model.getAus2();
				Spinner spinner = (Spinner) comp.getChildren()[0];
				spinner.addSelectionListener(new SelectionAdapter() {

					@Override
					public void widgetSelected(final SelectionEvent e) {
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
			@Override
			public void update(final ViewerCell cell) {
				TableItem item = (TableItem) cell.getItem();
				if (item.getData("EDITOR" + cell.getColumnIndex()) != null) {
					TableEditor editor = (TableEditor) item.getData("EDITOR" + cell.getColumnIndex());
					editor.dispose();
				}

				TableEditor editor = new TableEditor(item.getParent());
				TableModelZufluss2[] models = (TableModelZufluss2[]) _tvZufluesse2.getInput();
				int cnt = item.getParent().indexOf(item);
				TableModelZufluss2 model = models[cnt];
				Composite comp = model.getRot2();
				Spinner spinner = (Spinner) comp.getChildren()[0];
				spinner.addSelectionListener(new SelectionAdapter() {

					@Override
					public void widgetSelected(final SelectionEvent e) {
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
			@Override
			public void update(final ViewerCell cell) {
				TableItem item = (TableItem) cell.getItem();
				if (item.getData("EDITOR" + cell.getColumnIndex()) != null) {
					TableEditor editor = (TableEditor) item.getData("EDITOR" + cell.getColumnIndex());
					editor.dispose();
				}

				TableEditor editor = new TableEditor(item.getParent());
				TableModelZufluss2[] models = (TableModelZufluss2[]) _tvZufluesse2.getInput();
				int cnt = item.getParent().indexOf(item);
				TableModelZufluss2 model = models[cnt];
				Composite comp = model.getFz2();
				Spinner spinner = (Spinner) comp.getChildren()[0];
				spinner.addSelectionListener(new SelectionAdapter() {

					@Override
					public void widgetSelected(final SelectionEvent e) {
					}

				});
				editor.grabHorizontal = true;
				editor.setEditor(comp, item, 9);
				item.setData("EDITOR" + cell.getColumnIndex(), editor);
			}
		});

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
	 * Builds the program table: a number, six spinner columns and a unit column, eight columns for
	 * the eight containers that createModel2 makes per row.
	 */
	private void erzeugeTabelle3() {

		FillLayout fillLayout1 = new FillLayout();
		fillLayout1.type = SWT.HORIZONTAL;
		FillLayout fillLayout = new FillLayout();
		fillLayout.type = SWT.HORIZONTAL;
		// composite21 goes into group3, which createGroupTabelle3 creates right before calling
		// this method.
		composite21 = new Composite(group3, SWT.NONE);
		composite21.setLayout(fillLayout1);

		// The viewer reference is assigned before the label providers are registered; they read
		// its input only later, when cells are updated.
		_tvZufluesse3 = new TableViewer(composite21, SWT.H_SCROLL | SWT.V_SCROLL | SWT.HIDE_SELECTION);
		// TableContentProvider2 casts its input to TableModelLockerung[], which matches the models
		// from createModel2.
		_tvZufluesse3.setContentProvider(new TableContentProvider2());

		TableViewerColumn column1 = new TableViewerColumn(_tvZufluesse3, SWT.NONE);
		column1.getColumn().setWidth(35);
		column1.getColumn().setText("Prg.");
		column1.setLabelProvider(new CellLabelProvider() {
			@Override
			public void update(final ViewerCell cell) {
				TableItem item = (TableItem) cell.getItem();
				if (item.getData("EDITOR" + cell.getColumnIndex()) != null) {
					TableEditor editor = (TableEditor) item.getData("EDITOR" + cell.getColumnIndex());
					editor.dispose();
				}

				TableEditor editor = new TableEditor(item.getParent());
				TableModelLockerung[] models = (TableModelLockerung[]) _tvZufluesse3.getInput();
				int cnt = item.getParent().indexOf(item);
				TableModelLockerung model = models[cnt];
				// Column 0 shows the program number label.
				Composite comp = model.getBezeichnung();
				editor.grabHorizontal = true;
				editor.setEditor(comp, item, 0);
				item.setData("EDITOR" + cell.getColumnIndex(), editor);
			}
		});

		TableViewerColumn column2 = new TableViewerColumn(_tvZufluesse3, SWT.NONE);
		column2.getColumn().setWidth(100);
		column2.getColumn().setText("Rotschaltzeit ein");
		column2.setLabelProvider(new CellLabelProvider() {
			@Override
			public void update(final ViewerCell cell) {
				TableItem item = (TableItem) cell.getItem();
				if (item.getData("EDITOR" + cell.getColumnIndex()) != null) {
					TableEditor editor = (TableEditor) item.getData("EDITOR" + cell.getColumnIndex());
					editor.dispose();
				}

				TableEditor editor = new TableEditor(item.getParent());
				TableModelLockerung[] models = (TableModelLockerung[]) _tvZufluesse3.getInput();
				int cnt = item.getParent().indexOf(item);
				TableModelLockerung model = models[cnt];
				// Column 1 shows the VonRotschaltzeit spinner.
				Composite comp = model.getEin();
				editor.grabHorizontal = true;
				editor.setEditor(comp, item, 1);
				item.setData("EDITOR" + cell.getColumnIndex(), editor);
			}
		});

		TableViewerColumn column3 = new TableViewerColumn(_tvZufluesse3, SWT.NONE);
		column3.getColumn().setWidth(90);
		column3.getColumn().setText("Fz-Anzahl ein");
		column3.setLabelProvider(new CellLabelProvider() {
			@Override
			public void update(final ViewerCell cell) {
				TableItem item = (TableItem) cell.getItem();
				if (item.getData("EDITOR" + cell.getColumnIndex()) != null) {
					TableEditor editor = (TableEditor) item.getData("EDITOR" + cell.getColumnIndex());
					editor.dispose();
				}

				TableEditor editor = new TableEditor(item.getParent());
				TableModelLockerung[] models = (TableModelLockerung[]) _tvZufluesse3.getInput();
				int cnt = item.getParent().indexOf(item);
				TableModelLockerung model = models[cnt];
				// Column 2 shows the VonFahrzeuganzahl spinner.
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
			@Override
			public void update(final ViewerCell cell) {
				TableItem item = (TableItem) cell.getItem();
				if (item.getData("EDITOR" + cell.getColumnIndex()) != null) {
					TableEditor editor = (TableEditor) item.getData("EDITOR" + cell.getColumnIndex());
					editor.dispose();
				}

				TableEditor editor = new TableEditor(item.getParent());
				TableModelLockerung[] models = (TableModelLockerung[]) _tvZufluesse3.getInput();
				int cnt = item.getParent().indexOf(item);
				TableModelLockerung model = models[cnt];
				// Column 3 shows the BisRotschaltzeit spinner.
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
			@Override
			public void update(final ViewerCell cell) {
				TableItem item = (TableItem) cell.getItem();
				if (item.getData("EDITOR" + cell.getColumnIndex()) != null) {
					TableEditor editor = (TableEditor) item.getData("EDITOR" + cell.getColumnIndex());
					editor.dispose();
				}

				TableEditor editor = new TableEditor(item.getParent());
				TableModelLockerung[] models = (TableModelLockerung[]) _tvZufluesse3.getInput();
				int cnt = item.getParent().indexOf(item);
				TableModelLockerung model = models[cnt];
				// Column 4 shows the BisFahrzeuganzahl spinner.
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
			@Override
			public void update(final ViewerCell cell) {
				TableItem item = (TableItem) cell.getItem();
				if (item.getData("EDITOR" + cell.getColumnIndex()) != null) {
					TableEditor editor = (TableEditor) item.getData("EDITOR" + cell.getColumnIndex());
					editor.dispose();
				}

				TableEditor editor = new TableEditor(item.getParent());
				TableModelLockerung[] models = (TableModelLockerung[]) _tvZufluesse3.getInput();
				int cnt = item.getParent().indexOf(item);
				TableModelLockerung model = models[cnt];
				// Column 5 shows the FahrzeugDichteRotschaltzeit spinner.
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
			@Override
			public void update(final ViewerCell cell) {
				TableItem item = (TableItem) cell.getItem();
				if (item.getData("EDITOR" + cell.getColumnIndex()) != null) {
					TableEditor editor = (TableEditor) item.getData("EDITOR" + cell.getColumnIndex());
					editor.dispose();
				}

				TableEditor editor = new TableEditor(item.getParent());
				TableModelLockerung[] models = (TableModelLockerung[]) _tvZufluesse3.getInput();
				int cnt = item.getParent().indexOf(item);
				TableModelLockerung model = models[cnt];
				// Column 6 shows the FahrzeugDichteFahrzeuganzahl spinner.
				Composite comp = model.getFz3();
				editor.grabHorizontal = true;
				editor.setEditor(comp, item, 6);
				item.setData("EDITOR" + cell.getColumnIndex(), editor);
			}
		});

		TableViewerColumn column8 = new TableViewerColumn(_tvZufluesse3, SWT.NONE);
		column8.getColumn().setWidth(115);
		column8.getColumn().setText("Einheit Rotschaltzeit");
		column8.setLabelProvider(new CellLabelProvider() {
			@Override
			public void update(final ViewerCell cell) {
				TableItem item = (TableItem) cell.getItem();
				if (item.getData("EDITOR" + cell.getColumnIndex()) != null) {
					TableEditor editor = (TableEditor) item.getData("EDITOR" + cell.getColumnIndex());
					editor.dispose();
				}

				TableEditor editor = new TableEditor(item.getParent());
				TableModelLockerung[] models = (TableModelLockerung[]) _tvZufluesse3.getInput();
				int cnt = item.getParent().indexOf(item);
				TableModelLockerung model = models[cnt];
				// Column 7 shows the unit label, which createModel2 sets to "sec".
				Composite comp = model.getEinheit();
				editor.grabHorizontal = true;
				editor.setEditor(comp, item, 7);
				item.setData("EDITOR" + cell.getColumnIndex(), editor);
			}
		});

		// Same fixed row height as the other tables, enough for one spinner per cell.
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
	 * Builds a five-column table for TableModelZufluss3 rows in group4: program label, two
	 * cycle-time spinners, a red-phase time and a vehicle count.
	 */
	private void erzeugeTabelle4() {

		FillLayout fillLayout1 = new FillLayout();
		fillLayout1.type = SWT.HORIZONTAL;
		FillLayout fillLayout = new FillLayout();
		fillLayout.type = SWT.HORIZONTAL;
		// group4 is created by createGroupTabelle4, which has to run before this method.
		composite4 = new Composite(group4, SWT.NONE);
		composite4.setLayout(fillLayout1);

		this._tvZufluesse4 = new TableViewer(composite4, SWT.H_SCROLL | SWT.V_SCROLL | SWT.HIDE_SELECTION);
		// TableContentProvider3 matches the TableModelZufluss3[] input expected by the label
		// providers below.
		_tvZufluesse4.setContentProvider(new TableContentProvider3());

		TableViewerColumn column1 = new TableViewerColumn(_tvZufluesse4, SWT.NONE);
		column1.getColumn().setWidth(35);
		column1.getColumn().setText("Prg.");
		column1.setLabelProvider(new CellLabelProvider() {
			@Override
			public void update(final ViewerCell cell) {
				TableItem item = (TableItem) cell.getItem();
				if (item.getData("EDITOR" + cell.getColumnIndex()) != null) {
					TableEditor editor = (TableEditor) item.getData("EDITOR" + cell.getColumnIndex());
					editor.dispose();
				}

				TableEditor editor = new TableEditor(item.getParent());
				TableModelZufluss3[] models = (TableModelZufluss3[]) _tvZufluesse4.getInput();
				int cnt = item.getParent().indexOf(item);
				TableModelZufluss3 model = models[cnt];
				Composite comp = model.getBezeichnung();
				Label label = (Label) comp.getChildren()[0];
				editor.grabHorizontal = true;
				editor.setEditor(comp, item, 0);
				item.setData("EDITOR" + cell.getColumnIndex(), editor);
			}
		});

		TableViewerColumn column2 = new TableViewerColumn(_tvZufluesse4, SWT.NONE);
		column2.getColumn().setWidth(75);
		column2.getColumn().setText("Umlaufz.Ein");
		column2.setLabelProvider(new CellLabelProvider() {
			@Override
			public void update(final ViewerCell cell) {
				TableItem item = (TableItem) cell.getItem();
				if (item.getData("EDITOR" + cell.getColumnIndex()) != null) {
					TableEditor editor = (TableEditor) item.getData("EDITOR" + cell.getColumnIndex());
					editor.dispose();
				}

				TableEditor editor = new TableEditor(item.getParent());
				TableModelZufluss3[] models = (TableModelZufluss3[]) _tvZufluesse4.getInput();
				int cnt = item.getParent().indexOf(item);
				TableModelZufluss3 model = models[cnt];
				Composite comp = model.getEin();
				// The spinner is the first child of the cell container, as built by the model
				// class for this table.
				Spinner spinner = (Spinner) comp.getChildren()[0];
				spinner.addSelectionListener(new SelectionAdapter() {

					@Override
					public void widgetSelected(final SelectionEvent e) {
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
			@Override
			public void update(final ViewerCell cell) {
				TableItem item = (TableItem) cell.getItem();
				if (item.getData("EDITOR" + cell.getColumnIndex()) != null) {
					TableEditor editor = (TableEditor) item.getData("EDITOR" + cell.getColumnIndex());
					editor.dispose();
				}

				TableEditor editor = new TableEditor(item.getParent());
				TableModelZufluss3[] models = (TableModelZufluss3[]) _tvZufluesse4.getInput();
				int cnt = item.getParent().indexOf(item);
				TableModelZufluss3 model = models[cnt];
				Composite comp = model.getAus();
				Spinner spinner = (Spinner) comp.getChildren()[0];
				spinner.addSelectionListener(new SelectionAdapter() {

					@Override
					public void widgetSelected(final SelectionEvent e) {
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
			@Override
			public void update(final ViewerCell cell) {
				TableItem item = (TableItem) cell.getItem();
				if (item.getData("EDITOR" + cell.getColumnIndex()) != null) {
					TableEditor editor = (TableEditor) item.getData("EDITOR" + cell.getColumnIndex());
					editor.dispose();
				}

				TableEditor editor = new TableEditor(item.getParent());
				TableModelZufluss3[] models = (TableModelZufluss3[]) _tvZufluesse4.getInput();
				int cnt = item.getParent().indexOf(item);
				TableModelZufluss3 model = models[cnt];
				Composite comp = model.getRot();
				Spinner spinner = (Spinner) comp.getChildren()[0];
				spinner.addSelectionListener(new SelectionAdapter() {

					@Override
					public void widgetSelected(final SelectionEvent e) {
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
			@Override
			public void update(final ViewerCell cell) {
				TableItem item = (TableItem) cell.getItem();
				if (item.getData("EDITOR" + cell.getColumnIndex()) != null) {
					TableEditor editor = (TableEditor) item.getData("EDITOR" + cell.getColumnIndex());
					editor.dispose();
				}

				TableEditor editor = new TableEditor(item.getParent());
				TableModelZufluss3[] models = (TableModelZufluss3[]) _tvZufluesse4.getInput();
				int cnt = item.getParent().indexOf(item);
				TableModelZufluss3 model = models[cnt];
				Composite comp = model.getFz();
				Spinner spinner = (Spinner) comp.getChildren()[0];
				spinner.addSelectionListener(new SelectionAdapter() {

					@Override
					public void widgetSelected(final SelectionEvent e) {
					}

				});
				editor.grabHorizontal = true;
				editor.setEditor(comp, item, 4);
				item.setData("EDITOR" + cell.getColumnIndex(), editor);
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
	 * Builds the level-1 table in group2 with the columns Verfahren, Ein, Aus and Einheit, filled
	 * with the TableModelZufluss4 rows of createModel4 or createModel41.
	 */
	private void erzeugeTabelle5() {

		FillLayout fillLayout1 = new FillLayout();
		fillLayout1.type = SWT.HORIZONTAL;
		// group2 is assigned in createGroupTabelle2 just before this call.
		composite5 = new Composite(group2, SWT.NONE);
		composite5.setLayout(fillLayout1);

		this._tvZufluesse5 = new TableViewer(composite5, SWT.H_SCROLL | SWT.V_SCROLL | SWT.HIDE_SELECTION);
		_tvZufluesse5.setContentProvider(new TableContentProvider4());

		TableViewerColumn column1 = new TableViewerColumn(_tvZufluesse5, SWT.NONE);
		// The wide first column fits long row labels such as ZeitDauerZufahrtsbereichAbschaltung.
		column1.getColumn().setWidth(200);
		column1.getColumn().setText("Verfahren");
		column1.setLabelProvider(new CellLabelProvider() {
			@Override
			public void update(final ViewerCell cell) {
				TableItem item = (TableItem) cell.getItem();
				if (item.getData("EDITOR" + cell.getColumnIndex()) != null) {
					TableEditor editor = (TableEditor) item.getData("EDITOR" + cell.getColumnIndex());
					editor.dispose();
				}

				TableEditor editor = new TableEditor(item.getParent());
				TableModelZufluss4[] models = (TableModelZufluss4[]) _tvZufluesse5.getInput();
				int cnt = item.getParent().indexOf(item);
				TableModelZufluss4 model = models[cnt];
				Composite comp = model.getBezeichnung();
				Label label = (Label) comp.getChildren()[0];
				editor.grabHorizontal = true;
				editor.setEditor(comp, item, 0);
				item.setData("EDITOR" + cell.getColumnIndex(), editor);
			}
		});

		TableViewerColumn column2 = new TableViewerColumn(_tvZufluesse5, SWT.NONE);
		column2.getColumn().setWidth(140);
		column2.getColumn().setText("Ein");
		column2.setLabelProvider(new CellLabelProvider() {
			@Override
			public void update(final ViewerCell cell) {
				TableItem item = (TableItem) cell.getItem();
				if (item.getData("EDITOR" + cell.getColumnIndex()) != null) {
					TableEditor editor = (TableEditor) item.getData("EDITOR" + cell.getColumnIndex());
					editor.dispose();
				}

				TableEditor editor = new TableEditor(item.getParent());
				TableModelZufluss4[] models = (TableModelZufluss4[]) _tvZufluesse5.getInput();
				int cnt = item.getParent().indexOf(item);
				TableModelZufluss4 model = models[cnt];
				// Depending on the row, the Ein container holds a duration widget, a spinner or
				// the check box.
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
			@Override
			public void update(final ViewerCell cell) {
				TableItem item = (TableItem) cell.getItem();
				if (item.getData("EDITOR" + cell.getColumnIndex()) != null) {
					TableEditor editor = (TableEditor) item.getData("EDITOR" + cell.getColumnIndex());
					editor.dispose();
				}

				TableEditor editor = new TableEditor(item.getParent());
				TableModelZufluss4[] models = (TableModelZufluss4[]) _tvZufluesse5.getInput();
				int cnt = item.getParent().indexOf(item);
				TableModelZufluss4 model = models[cnt];
				// The Aus container has no children in the shutdown and check-box rows, so those
				// cells stay blank.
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
			@Override
			public void update(final ViewerCell cell) {
				TableItem item = (TableItem) cell.getItem();
				if (item.getData("EDITOR" + cell.getColumnIndex()) != null) {
					TableEditor editor = (TableEditor) item.getData("EDITOR" + cell.getColumnIndex());
					editor.dispose();
				}

				TableEditor editor = new TableEditor(item.getParent());
				TableModelZufluss4[] models = (TableModelZufluss4[]) _tvZufluesse5.getInput();
				int cnt = item.getParent().indexOf(item);
				TableModelZufluss4 model = models[cnt];
				// The Einheit container shows "min" or "%", or nothing in the check-box row.
				Composite comp = model.getEinheit();
				editor.grabHorizontal = true;
				editor.setEditor(comp, item, 3);
				item.setData("EDITOR" + cell.getColumnIndex(), editor);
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
	 * Builds the level-2 table in group21 with the same four columns as the level-1 table but a
	 * narrower first column.
	 */
	private void erzeugeTabelle6() {

		FillLayout fillLayout1 = new FillLayout();
		fillLayout1.type = SWT.HORIZONTAL;
		// group21 comes from createGroupTabelle21 in the sash layout or from createGroupTabelle22
		// in the ZRA_MQ_STAU layout.
		composite6 = new Composite(group21, SWT.NONE);
		composite6.setLayout(fillLayout1);

		this._tvZufluesse6 = new TableViewer(composite6, SWT.H_SCROLL | SWT.V_SCROLL | SWT.HIDE_SELECTION);
		// Level-1 and both level-2 tables share TableContentProvider4 because all three hold
		// TableModelZufluss4 rows.
		_tvZufluesse6.setContentProvider(new TableContentProvider4());

		TableViewerColumn column1 = new TableViewerColumn(_tvZufluesse6, SWT.NONE);
		column1.getColumn().setWidth(100);
		column1.getColumn().setText("Verfahren");
		column1.setLabelProvider(new CellLabelProvider() {
			@Override
			public void update(final ViewerCell cell) {
				TableItem item = (TableItem) cell.getItem();
				if (item.getData("EDITOR" + cell.getColumnIndex()) != null) {
					TableEditor editor = (TableEditor) item.getData("EDITOR" + cell.getColumnIndex());
					editor.dispose();
				}

				TableEditor editor = new TableEditor(item.getParent());
				// The rows come from createModel5, two per table.
				TableModelZufluss4[] models = (TableModelZufluss4[]) _tvZufluesse6.getInput();
				int cnt = item.getParent().indexOf(item);
				TableModelZufluss4 model = models[cnt];
				Composite comp = model.getBezeichnung();
				Label label = (Label) comp.getChildren()[0];
				editor.grabHorizontal = true;
				editor.setEditor(comp, item, 0);
				item.setData("EDITOR" + cell.getColumnIndex(), editor);
			}
		});

		TableViewerColumn column2 = new TableViewerColumn(_tvZufluesse6, SWT.NONE);
		column2.getColumn().setWidth(140);
		column2.getColumn().setText("Ein");
		column2.setLabelProvider(new CellLabelProvider() {
			@Override
			public void update(final ViewerCell cell) {
				TableItem item = (TableItem) cell.getItem();
				if (item.getData("EDITOR" + cell.getColumnIndex()) != null) {
					TableEditor editor = (TableEditor) item.getData("EDITOR" + cell.getColumnIndex());
					editor.dispose();
				}

				TableEditor editor = new TableEditor(item.getParent());
				TableModelZufluss4[] models = (TableModelZufluss4[]) _tvZufluesse6.getInput();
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
			@Override
			public void update(final ViewerCell cell) {
				TableItem item = (TableItem) cell.getItem();
				if (item.getData("EDITOR" + cell.getColumnIndex()) != null) {
					TableEditor editor = (TableEditor) item.getData("EDITOR" + cell.getColumnIndex());
					editor.dispose();
				}

				TableEditor editor = new TableEditor(item.getParent());
				TableModelZufluss4[] models = (TableModelZufluss4[]) _tvZufluesse6.getInput();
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
			@Override
			public void update(final ViewerCell cell) {
				TableItem item = (TableItem) cell.getItem();
				if (item.getData("EDITOR" + cell.getColumnIndex()) != null) {
					TableEditor editor = (TableEditor) item.getData("EDITOR" + cell.getColumnIndex());
					editor.dispose();
				}

				TableEditor editor = new TableEditor(item.getParent());
				TableModelZufluss4[] models = (TableModelZufluss4[]) _tvZufluesse6.getInput();
				int cnt = item.getParent().indexOf(item);
				TableModelZufluss4 model = models[cnt];
				Composite comp = model.getEinheit();
				editor.grabHorizontal = true;
				editor.setEditor(comp, item, 3);
				item.setData("EDITOR" + cell.getColumnIndex(), editor);
			}
		});

		_tvZufluesse6.getTable().addListener(SWT.MeasureItem, new Listener() {

			@Override
			public void handleEvent(final Event event) {
				event.height = 30;
			}

		});

		_tvZufluesse6.getTable().setLinesVisible(true);
		_tvZufluesse6.getTable().setHeaderVisible(true);
	}

	/**
	 * Same table as erzeugeTabelle6, but placed in group22 and bound to _tvZufluesse61.
	 */
	private void erzeugeTabelle61() {

		FillLayout fillLayout1 = new FillLayout();
		fillLayout1.type = SWT.HORIZONTAL;
		// group22 is created by createGroupTabelle211, which calls this method right afterwards.
		composite61 = new Composite(group22, SWT.NONE);
		composite61.setLayout(fillLayout1);

		this._tvZufluesse61 = new TableViewer(composite61, SWT.H_SCROLL | SWT.V_SCROLL | SWT.HIDE_SELECTION);
		_tvZufluesse61.setContentProvider(new TableContentProvider4());

		TableViewerColumn column1 = new TableViewerColumn(_tvZufluesse61, SWT.NONE);
		column1.getColumn().setWidth(100);
		column1.getColumn().setText("Verfahren");
		column1.setLabelProvider(new CellLabelProvider() {
			@Override
			public void update(final ViewerCell cell) {
				TableItem item = (TableItem) cell.getItem();
				if (item.getData("EDITOR" + cell.getColumnIndex()) != null) {
					TableEditor editor = (TableEditor) item.getData("EDITOR" + cell.getColumnIndex());
					editor.dispose();
				}

				TableEditor editor = new TableEditor(item.getParent());
				// The rows come from createModel51, built from _data4.
				TableModelZufluss4[] models = (TableModelZufluss4[]) _tvZufluesse61.getInput();
				int cnt = item.getParent().indexOf(item);
				TableModelZufluss4 model = models[cnt];
				Composite comp = model.getBezeichnung();
				Label label = (Label) comp.getChildren()[0];
				editor.grabHorizontal = true;
				editor.setEditor(comp, item, 0);
				item.setData("EDITOR" + cell.getColumnIndex(), editor);
			}
		});

		TableViewerColumn column2 = new TableViewerColumn(_tvZufluesse61, SWT.NONE);
		column2.getColumn().setWidth(140);
		column2.getColumn().setText("Ein");
		column2.setLabelProvider(new CellLabelProvider() {
			@Override
			public void update(final ViewerCell cell) {
				TableItem item = (TableItem) cell.getItem();
				if (item.getData("EDITOR" + cell.getColumnIndex()) != null) {
					TableEditor editor = (TableEditor) item.getData("EDITOR" + cell.getColumnIndex());
					editor.dispose();
				}

				TableEditor editor = new TableEditor(item.getParent());
				TableModelZufluss4[] models = (TableModelZufluss4[]) _tvZufluesse61.getInput();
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
			@Override
			public void update(final ViewerCell cell) {
				TableItem item = (TableItem) cell.getItem();
				if (item.getData("EDITOR" + cell.getColumnIndex()) != null) {
					TableEditor editor = (TableEditor) item.getData("EDITOR" + cell.getColumnIndex());
					editor.dispose();
				}

				TableEditor editor = new TableEditor(item.getParent());
				TableModelZufluss4[] models = (TableModelZufluss4[]) _tvZufluesse61.getInput();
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
			@Override
			public void update(final ViewerCell cell) {
				TableItem item = (TableItem) cell.getItem();
				if (item.getData("EDITOR" + cell.getColumnIndex()) != null) {
					TableEditor editor = (TableEditor) item.getData("EDITOR" + cell.getColumnIndex());
					editor.dispose();
				}

				TableEditor editor = new TableEditor(item.getParent());
				TableModelZufluss4[] models = (TableModelZufluss4[]) _tvZufluesse61.getInput();
				int cnt = item.getParent().indexOf(item);
				TableModelZufluss4 model = models[cnt];
				Composite comp = model.getEinheit();
				editor.grabHorizontal = true;
				editor.setEditor(comp, item, 3);
				item.setData("EDITOR" + cell.getColumnIndex(), editor);
			}
		});

		_tvZufluesse61.getTable().addListener(SWT.MeasureItem, new Listener() {

			@Override
			public void handleEvent(final Event event) {
				event.height = 30;
			}

		});

		_tvZufluesse61.getTable().setLinesVisible(true);
		_tvZufluesse61.getTable().setHeaderVisible(true);
	}

	/**
	 * This content provider returns the model array itself as the row elements. It refreshes the
	 * viewer whenever an observed model notifies.
	 */
	private class TableContentProvider1 implements IStructuredContentProvider, Observer {
		/**
		 * Set in inputChanged; update uses it to refresh the table.
		 */
		private TableViewer tableViewer;

		/**
		 * The input array itself serves as the element array, so the table has one item per model
		 * in array order, which the label providers rely on.
		 */
		public Object[] getElements(final Object inputElement) {
			return (TableModelZufluss1[]) inputElement;
		}

		/**
		 * Nothing is released here.
		 */
		public void dispose() {
		}

		/**
		 * JFace calls inputChanged from setInput before the viewer asks getElements for the rows.
		 */
		public void inputChanged(final Viewer viewer, final Object oldInput, final Object newInput) {
			// The viewer is kept so that update can refresh it when an observed model changes.
			this.tableViewer = (TableViewer) viewer;
			if (oldInput != null) {
				TableModelZufluss1[] tms = (TableModelZufluss1[]) newInput;
				if (tms != null) {
					for (TableModelZufluss1 tm : tms) {
						tm.deleteObserver(this);
					}

				}

			}

			// Each new model is observed, so that a change in any row refreshes the table.
			if (newInput != null) {
				TableModelZufluss1[] tms = (TableModelZufluss1[]) newInput;
				if (tms != null) {

					for (TableModelZufluss1 tm : tms) {
						// Observable.addObserver skips an observer that is already registered, so
						// setting the same input twice does not double the notifications.
						tm.addObserver(this);
					}
				}
			}
		}

		@Override
		public void update(final Observable arg0, final Object arg1) {
			// Notifications that arrive before inputChanged has run are ignored.
			if (this.tableViewer != null) {
				// refresh runs the label providers again, which dispose and recreate the cell
				// editors.
				tableViewer.refresh();
			}

		}
	}

	/**
	 * Same pattern as TableContentProvider1 for TableModelLockerung rows; the program table
	 * _tvZufluesse3 uses it.
	 */
	private class TableContentProvider2 implements IStructuredContentProvider, Observer {
		private TableViewer tableViewer;

		public Object[] getElements(final Object inputElement) {
			return (TableModelLockerung[]) inputElement;
		}

		public void dispose() {
		}

		public void inputChanged(final Viewer viewer, final Object oldInput, final Object newInput) {
			this.tableViewer = (TableViewer) viewer;
			if (oldInput != null) {
				TableModelLockerung[] tms = (TableModelLockerung[]) newInput;
				if (tms != null) {
					for (TableModelLockerung tm : tms) {
						tm.deleteObserver(this);
					}

				}

			}

			if (newInput != null) {
				TableModelLockerung[] tms = (TableModelLockerung[]) newInput;
				if (tms != null) {

					for (TableModelLockerung tm : tms) {
						tm.addObserver(this);
					}
				}
			}
		}

		@Override
		public void update(final Observable arg0, final Object arg1) {
			if (this.tableViewer != null) {
				tableViewer.refresh();
			}

		}
	}

	/**
	 * Same pattern for TableModelZufluss3 rows; _tvZufluesse4 uses it.
	 */
	private class TableContentProvider3 implements IStructuredContentProvider, Observer {
		private TableViewer tableViewer;

		public Object[] getElements(final Object inputElement) {
			return (TableModelZufluss3[]) inputElement;
		}

		public void dispose() {
		}

		public void inputChanged(final Viewer viewer, final Object oldInput, final Object newInput) {
			this.tableViewer = (TableViewer) viewer;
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

		@Override
		public void update(final Observable arg0, final Object arg1) {
			if (this.tableViewer != null) {
				tableViewer.refresh();
			}

		}
	}

	/**
	 * Same pattern for TableModelZufluss4 rows. The level-1 viewer and both level-2 viewers each
	 * get their own instance, so each refreshes only its own table.
	 */
	private class TableContentProvider4 implements IStructuredContentProvider, Observer {
		private TableViewer tableViewer;

		public Object[] getElements(final Object inputElement) {
			return (TableModelZufluss4[]) inputElement;
		}

		public void dispose() {
		}

		public void inputChanged(final Viewer viewer, final Object oldInput, final Object newInput) {
			this.tableViewer = (TableViewer) viewer;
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

		@Override
		public void update(final Observable arg0, final Object arg1) {
			if (this.tableViewer != null) {
				tableViewer.refresh();
			}

		}
	}

	/**
	 * _tvZufluesse1 is assigned only in erzeugeTabelle1, so the result is null unless that method
	 * has run.
	 */
	public TableViewer getTvZufluesse1() {
		return _tvZufluesse1;
	}

	/**
	 * _tvZufluesse2 is assigned only in erzeugeTabelle2.
	 */
	public TableViewer getTvZufluesse2() {
		return _tvZufluesse2;
	}

	/**
	 * The program table; setDataMqTyp2 reads its rows through this getter. It is null in the
	 * ZRA_MQ_STAU layout.
	 */
	public TableViewer getTvZufluesse3() {
		return _tvZufluesse3;
	}

	/**
	 * _tvZufluesse4 is assigned only in erzeugeTabelle4.
	 */
	public TableViewer getTvZufluesse4() {
		return _tvZufluesse4;
	}

	/**
	 * The level-1 table; it is null in the ZRA_MQ_STAU layout.
	 */
	public TableViewer getTvZufluesse5() {
		return _tvZufluesse5;
	}

	/**
	 * The level-2 table, built only for ZRA_MQ_LOCKERUNG_STAU and ZRA_MQ_STAU.
	 */
	public TableViewer getTvZufluesse6() {
		return _tvZufluesse6;
	}

	/**
	 * Built only for ZRA_MQ_LOCKERUNG_STAU; setDataMqTyp4 reads its rows through this getter.
	 */
	public TableViewer getTvZufluesse61() {
		return _tvZufluesse61;
	}

	private void createGroupTabelle2(final Composite parent) {
		// grabExcessVerticalSpace is false for this group, while the program group sets it to
		// true.
		GridData gridData2 = new GridData();
		gridData2.horizontalAlignment = GridData.FILL;
		gridData2.grabExcessHorizontalSpace = true;
		gridData2.grabExcessVerticalSpace = false;
		gridData2.verticalAlignment = GridData.FILL;
		group2 = new Group(parent, SWT.NONE);
		// erzeugeTabelle5 puts the level-1 table into group2, so group2 must be assigned before
		// that call.
		group2.setText("LockerungAbschaltung");
		group2.setLayout(new FillLayout());
		group2.setLayoutData(gridData2);
		// erzeugeTabelle5 assigns _tvZufluesse5, which the initialize methods read right after
		// this call.
		erzeugeTabelle5();
	}

	private void createGroupTabelle21(final Composite parent) {
		// The trace line is printed to standard output each time the group is built.
		System.out.println("ZufahrtsregelungCompositeMqLockerungParameterNeu.createGroupTabelle21()");

		GridData gridData2 = new GridData();
		gridData2.horizontalAlignment = GridData.FILL;
		gridData2.grabExcessHorizontalSpace = true;
		gridData2.grabExcessVerticalSpace = false;
		gridData2.verticalAlignment = GridData.FILL;
		// group21 is the parent that erzeugeTabelle6 uses for its container.
		group21 = new Group(parent, SWT.NONE);
		group21.setText("AbschaltungLZA");
		group21.setLayout(new FillLayout());
		group21.setLayoutData(gridData2);
		erzeugeTabelle6();
	}

	private void createGroupTabelle211(final Composite parent) {
		System.out.println("ZufahrtsregelungCompositeMqLockerungParameterNeu.createGroupTabelle211()");

		GridData gridData2 = new GridData();
		gridData2.horizontalAlignment = GridData.FILL;
		gridData2.grabExcessHorizontalSpace = true;
		gridData2.grabExcessVerticalSpace = false;
		gridData2.verticalAlignment = GridData.FILL;
		// group22 is the parent that erzeugeTabelle61 uses for its container.
		group22 = new Group(parent, SWT.NONE);
		group22.setText("AbschaltungStausituation");
		group22.setLayout(new FillLayout());
		group22.setLayoutData(gridData2);
		erzeugeTabelle61();
	}

	private void createGroupTabelle22(final Composite parent) {
		System.out.println("ZufahrtsregelungCompositeMqLockerungParameterNeu.createGroupTabelle22()");

		// Unlike the sash groups, this one grabs extra vertical space. Its parent _composite uses
		// a GridLayout, so this GridData takes effect and the group fills the height.
		GridData gridData2 = new GridData();
		gridData2.horizontalAlignment = GridData.FILL;
		gridData2.grabExcessHorizontalSpace = true;
		gridData2.grabExcessVerticalSpace = true;
		gridData2.verticalAlignment = GridData.FILL;
		// The group is stored in group21, so erzeugeTabelle6 places its table in this group for
		// the ZRA_MQ_STAU layout.
		group21 = new Group(parent, SWT.NONE);
		group21.setText("AbschaltungStau");
		group21.setLayout(new FillLayout());
		group21.setLayoutData(gridData2);
		erzeugeTabelle6();
	}

	private void createGroupTabelle3(final Composite parent) {
		GridData gridData2 = new GridData();
		gridData2.horizontalAlignment = GridData.FILL;
		gridData2.grabExcessHorizontalSpace = true;
		gridData2.grabExcessVerticalSpace = true;
		gridData2.verticalAlignment = GridData.FILL;
		// group3 is the parent that erzeugeTabelle3 uses for the program table.
		group3 = new Group(parent, SWT.NONE);
		group3.setText("Programme Lockerung");
		group3.setLayout(new FillLayout());
		group3.setLayoutData(gridData2);
		erzeugeTabelle3();
	}

	private void createGroupTabelle4(final Composite parent) {
		GridData gridData2 = new GridData();
		gridData2.horizontalAlignment = GridData.FILL;
		gridData2.grabExcessHorizontalSpace = true;
		gridData2.grabExcessVerticalSpace = true;
		gridData2.verticalAlignment = GridData.FILL;
		// group4 is the parent that erzeugeTabelle4 uses for its table.
		group4 = new Group(parent, SWT.NONE);
		group4.setText("Verfahren ALINEA");
		group4.setLayout(new FillLayout());
		group4.setLayoutData(gridData2);
		erzeugeTabelle4();
	}

	/**
	 * Each program row gets eight cell containers: the number label, six spinners in column order
	 * and the unit label. The returned array is null when _data2 is null.
	 */
	private TableModelLockerung[] createModel2(final Table table) {
		if (_data2 == null) {
			return null;
		}
		Data.Array array = _data2.getArray("Programm");
		// One row per array element; an empty array gives a table without rows.
		TableModelLockerung[] elements = new TableModelLockerung[array.getLength()];

		for (int i = 0; i < elements.length; i++) {
			// Row i is built from element i, the same pairing that updateData and setDataMqTyp2
			// use.
			Data data = array.getItem(i);
			// Each array element carries its own attribute list definition, which gives the
			// spinner ranges for that row.
			AttributeListDefinition ald = (AttributeListDefinition) data.getAttributeType();

			// Leeren container erzeugen
			Composite[] comps = new Composite[8];

			// A single GridData object is shared by all eight containers of the row.
			GridData gd = new GridData();
			gd.horizontalAlignment = GridData.CENTER;
			gd.grabExcessHorizontalSpace = true;
			gd.verticalAlignment = GridData.CENTER;
			gd.grabExcessVerticalSpace = true;

			// Container fuer das Label
			comps[0] = new Composite(table, SWT.NONE);
			comps[0].setBackground(table.getBackground());
			// INHERIT_DEFAULT passes the table background on to the children that set none of
			// their own, so labels and spinner borders blend into the cell.
			comps[0].setBackgroundMode(SWT.INHERIT_DEFAULT);
			comps[0].setLayoutData(gd);
			comps[0].setLayout(new GridLayout());
			// The label is child 0, the only child of this container.
			Label label = new Label(comps[0], SWT.NONE);
			// Programs are numbered from 0, in the same order as the array elements.
			label.setText(" " + i);

			// j runs from 1 to 6, so every spinner is set up from the data model ranges by the
			// case matching its column.
			for (int j = 1; j < comps.length - 1; j++) {
				// The containers are children of the table because TableEditor needs its editor
				// control to be a child of the table it edits.
				comps[j] = new Composite(table, SWT.NONE);
				comps[j].setBackground(table.getBackground());
				comps[j].setBackgroundMode(SWT.INHERIT_DEFAULT);
				comps[j].setLayoutData(gd);
				comps[j].setLayout(new GridLayout());
				// The spinner is the only child, which updateData and setDataMqTyp2 fetch with
				// getChildren()[0].
				final Spinner spinner = new Spinner(comps[j], SWT.BORDER);

				// The case number equals the column index in the program table, so each spinner
				// gets the limits of its column's attribute.
				switch (j) {
					case 1: {
						initializeSpinner(ald, "VonRotschaltzeit", null, spinner);
						break;
					}
					case 2: {
						initializeSpinner(ald, "VonFahrzeuganzahl", null, spinner);
						break;
					}
					case 3: {
						initializeSpinner(ald, "BisRotschaltzeit", null, spinner);
						break;
					}
					case 4: {
						initializeSpinner(ald, "BisFahrzeuganzahl", null, spinner);
						break;
					}
					case 5: {
						initializeSpinner(ald, "FahrzeugDichteRotschaltzeit", null, spinner);
						break;
					}
					case 6: {
						initializeSpinner(ald, "FahrzeugDichteFahrzeuganzahl", null, spinner);
						break;
					}

					default:
						// This branch sets fixed limits (2–240 for odd columns, 1–32 for even
						// ones) and a tooltip derived from them.
						if ((j % 2) == 1) {
							spinner.setMinimum(2);
							spinner.setMaximum(240);
						} else {
							spinner.setMinimum(1);
							spinner.setMaximum(32);
						}
						setSpinnerTooltip(spinner, null);
				}
			}

			// Container fuer das Einheit Label
			comps[7] = new Composite(table, SWT.NONE);
			// The unit container is the eighth cell, index 7, read by getEinheit.
			comps[7].setBackground(table.getBackground());
			comps[7].setBackgroundMode(SWT.INHERIT_DEFAULT);
			comps[7].setLayoutData(gd);
			comps[7].setLayout(new GridLayout());
			label = new Label(comps[7], SWT.NONE);
			// The unit column always shows "sec", whatever the attribute's unit is.
			label.setText("sec");

			// erzeuge model element
			elements[i] = new TableModelLockerung(comps[0], comps[1], comps[2], comps[3], comps[4], comps[5], comps[6], comps[7]);
		}
		// The array order is the row order of the table and of the Programm array.
		return elements;
	}

	/**
	 * Builds the four level-1 rows from the attribute definition of _data1: congestion durations,
	 * occupancy spinners, shutdown duration and check box. Returns null without _data1.
	 */
	private TableModelZufluss4[] createModel4(final Table table) {
		if (_data1 == null) {
			return null;
		}
		// The spinner ranges for level 1 come from the attribute list of _data1.
		AttributeListDefinition ald = (AttributeListDefinition) _data1.getAttributeType();
		// The four rows here must match the indices used in updateData and setDataMqTyp1.
		TableModelZufluss4[] elements = new TableModelZufluss4[4];

		// Leeren container erzeugen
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
		// The row labels are fixed texts set here, not read from the data.
		label.setText("ZeitDauerStau");

		// Leeren container erzeugen
		Composite comp1 = new Composite(table, SWT.NONE);
		comp1.setBackground(table.getBackground());
		comp1.setBackgroundMode(SWT.INHERIT_DEFAULT);
		// The FillLayout stretches the duration widget over its whole cell.
		comp1.setLayout(new FillLayout());
		// The duration widget is created with the current time as its reference start. updateData
		// later sets the duration relative to that start.
		new MyCompositeZeitDauer(comp1, SWT.NONE, new Date().getTime(), true);

		// Leeren container erzeugen
		Composite comp2 = new Composite(table, SWT.NONE);
		comp2.setBackground(table.getBackground());
		comp2.setBackgroundMode(SWT.INHERIT_DEFAULT);
		comp2.setLayout(new FillLayout());
		// The Aus cell of row 0 gets a second duration widget, for the no-congestion duration.
		new MyCompositeZeitDauer(comp2, SWT.NONE, new Date().getTime(), true);

		// Leeren container erzeugen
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
		// Durations in this table are labelled with "min".
		label2.setText("min");
		// TableModelZufluss4 takes the containers in column order: label, Ein, Aus, unit.
		elements[0] = new TableModelZufluss4(comp0, comp1, comp2, comp3);

		// Leeren container erzeugen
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
		label.setText("BelegungFürStau");

		// Leeren container erzeugen
		comp1 = new Composite(table, SWT.NONE);
		comp1.setBackground(table.getBackground());
		comp1.setBackgroundMode(SWT.INHERIT_DEFAULT);
		// gd1 aligns the occupancy spinner to the bottom of its cell, with the indents below.
		GridData gd1 = new GridData();
		gd1.horizontalAlignment = GridData.CENTER;
		gd1.grabExcessHorizontalSpace = true;
		gd1.grabExcessVerticalSpace = true;
		gd1.verticalAlignment = GridData.END;
		// The indents shift the spinner slightly right and down inside its cell.
		gd1.horizontalIndent = 10;
		gd1.verticalIndent = 3;
		comp1.setLayoutData(gd1);
		comp1.setLayout(new GridLayout());
		Spinner spinner = new Spinner(comp1, SWT.BORDER);
		// Limits and decimal places come from the range of the BelegungFürStau attribute.
		initializeSpinner(ald, "BelegungFürStau", null, spinner);

		final GridData gdSpinner = new GridData();
		gdSpinner.horizontalAlignment = GridData.FILL;
		gdSpinner.grabExcessHorizontalSpace = true;
		gdSpinner.verticalAlignment = GridData.CENTER;
		// gdSpinner is reused as layout data for the second spinner of this row as well.
		spinner.setLayoutData(gdSpinner);

		// Leeren container erzeugen
		comp2 = new Composite(table, SWT.NONE);
		comp2.setBackground(table.getBackground());
		comp2.setBackgroundMode(SWT.INHERIT_DEFAULT);
		// comp2 reuses gd1, so both occupancy cells are placed the same way.
		comp2.setLayoutData(gd1);
		comp2.setLayout(new GridLayout());
		spinner = new Spinner(comp2, SWT.BORDER);
		// The second spinner takes its limits from BelegungFürKeinStau, which may differ from
		// those of the first.
		initializeSpinner(ald, "BelegungFürKeinStau", null, spinner);
		spinner.setLayoutData(gdSpinner);

		// Leeren container erzeugen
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
		// The occupancy values are labelled with "%".
		label2.setText("%");

		elements[1] = new TableModelZufluss4(comp0, comp1, comp2, comp3);

		// Leeren container erzeugen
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
		label.setText("ZeitDauerZufahrtsbereichAbschaltung");

		// Leeren container erzeugen
		comp1 = new Composite(table, SWT.NONE);
		comp1.setBackground(table.getBackground());
		comp1.setBackgroundMode(SWT.INHERIT_DEFAULT);
		comp1.setLayout(new FillLayout());
		// Only the Ein cell has a widget in this row; setDataMqTyp1 saves it as
		// ZeitDauerStauZufahrtsbereichAbschaltung.
		new MyCompositeZeitDauer(comp1, SWT.NONE, new Date().getTime(), true);

		// Leeren container erzeugen
		comp2 = new Composite(table, SWT.NONE);
		// The empty containers keep four cells per row, because the model constructor and the
		// column providers expect one container per column.
		comp2.setBackground(table.getBackground());
		comp2.setBackgroundMode(SWT.INHERIT_DEFAULT);

		// Leeren container erzeugen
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
		// The shutdown duration is also labelled with "min".
		label2.setText("min");
		elements[2] = new TableModelZufluss4(comp0, comp1, comp2, comp3);

		// Leeren container erzeugen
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
		label.setText("StörungMessQuerschnittBedeutetStau");

		// Leeren container erzeugen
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
		// The check box has no label; its meaning is shown in the first column.
		new Button(comp1, SWT.CHECK);

		// Leeren container erzeugen
		comp2 = new Composite(table, SWT.NONE);
		comp2.setBackground(table.getBackground());
		comp2.setBackgroundMode(SWT.INHERIT_DEFAULT);

		// Leeren container erzeugen
		comp3 = new Composite(table, SWT.NONE);
		comp3.setBackground(table.getBackground());
		comp3.setBackgroundMode(SWT.INHERIT_DEFAULT);

		// Row 3 has no children in its Aus and unit containers.
		elements[3] = new TableModelZufluss4(comp0, comp1, comp2, comp3);

		// Four rows, so setDataMqTyp1 also saves the shutdown row.
		return elements;
	}

	/**
	 * Builds the level-1 rows without the shutdown row. The rest matches createModel4, except that
	 * the occupancy cells have no indents. Returns null without _data1.
	 */
	private TableModelZufluss4[] createModel41(final Table table) {
		if (_data1 == null) {
			return null;
		}
		AttributeListDefinition ald = (AttributeListDefinition) _data1.getAttributeType();
		// Three rows only: there is no ZeitDauerZufahrtsbereichAbschaltung row in the
		// multi-vehicle variant.
		TableModelZufluss4[] elements = new TableModelZufluss4[3];

		// Leeren container erzeugen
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
		label.setText("ZeitDauerStau");

		// Leeren container erzeugen
		Composite comp1 = new Composite(table, SWT.NONE);
		comp1.setBackground(table.getBackground());
		comp1.setBackgroundMode(SWT.INHERIT_DEFAULT);
		comp1.setLayout(new FillLayout());
		// Row 0 has the same two duration widgets as in createModel4.
		new MyCompositeZeitDauer(comp1, SWT.NONE, new Date().getTime(), true);

		// Leeren container erzeugen
		Composite comp2 = new Composite(table, SWT.NONE);
		comp2.setBackground(table.getBackground());
		comp2.setBackgroundMode(SWT.INHERIT_DEFAULT);
		comp2.setLayout(new FillLayout());
		new MyCompositeZeitDauer(comp2, SWT.NONE, new Date().getTime(), true);

		// Leeren container erzeugen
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
		elements[0] = new TableModelZufluss4(comp0, comp1, comp2, comp3);

		// Leeren container erzeugen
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
		label.setText("BelegungFürStau");

		// Leeren container erzeugen
		comp1 = new Composite(table, SWT.NONE);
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
		initializeSpinner(ald, "BelegungFürStau", null, spinner);

		final GridData gdSpinner = new GridData();
		gdSpinner.horizontalAlignment = GridData.FILL;
		gdSpinner.grabExcessHorizontalSpace = true;
		gdSpinner.verticalAlignment = GridData.CENTER;
		spinner.setLayoutData(gdSpinner);

		// Leeren container erzeugen
		comp2 = new Composite(table, SWT.NONE);
		comp2.setBackground(table.getBackground());
		comp2.setBackgroundMode(SWT.INHERIT_DEFAULT);
		// The second occupancy cell gets its own GridData here instead of sharing gd1.
		final GridData gd2 = new GridData();
		gd2.horizontalAlignment = GridData.CENTER;
		gd2.grabExcessHorizontalSpace = true;
		gd2.grabExcessVerticalSpace = true;
		gd2.verticalAlignment = GridData.END;
		comp2.setLayoutData(gd2);
		comp2.setLayout(new GridLayout());
		spinner = new Spinner(comp2, SWT.BORDER);
		initializeSpinner(ald, "BelegungFürKeinStau", null, spinner);
		spinner.setLayoutData(gdSpinner);

		// Leeren container erzeugen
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
		label2.setText("%");

		elements[1] = new TableModelZufluss4(comp0, comp1, comp2, comp3);

		// Leeren container erzeugen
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
		label.setText("StörungMessQuerschnittBedeutetStau");

		// Leeren container erzeugen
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
		new Button(comp1, SWT.CHECK);

		// Leeren container erzeugen
		comp2 = new Composite(table, SWT.NONE);
		comp2.setBackground(table.getBackground());
		comp2.setBackgroundMode(SWT.INHERIT_DEFAULT);

		// Leeren container erzeugen
		comp3 = new Composite(table, SWT.NONE);
		comp3.setBackground(table.getBackground());
		comp3.setBackgroundMode(SWT.INHERIT_DEFAULT);
		// Row 2 holds the check box, which updateData1 and setDataMqTyp1 read as the last row.
		elements[2] = new TableModelZufluss4(comp0, comp1, comp2, comp3);

		// Three rows, so setDataMqTyp1 skips the shutdown row.
		return elements;
	}

	/**
	 * Builds the two level-2 rows from the attribute definition of _data3, matching what
	 * updateData and setDataMqTyp3 read. Returns null without _data3.
	 */
	private TableModelZufluss4[] createModel5(final Table table) {
		if (_data3 == null) {
			return null;
		}
		AttributeListDefinition ald = (AttributeListDefinition) _data3.getAttributeType();
		// Two rows for the level-2 reporting cross-sections: congestion durations and occupancy
		// thresholds.
		TableModelZufluss4[] elements = new TableModelZufluss4[2];

		// Leeren container erzeugen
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
		label.setText("ZeitDauerStau");

		// Leeren container erzeugen
		Composite comp1 = new Composite(table, SWT.NONE);
		comp1.setBackground(table.getBackground());
		comp1.setBackgroundMode(SWT.INHERIT_DEFAULT);
		comp1.setLayout(new FillLayout());
		// Row 0 of level 2 holds the two duration widgets, as in level 1.
		new MyCompositeZeitDauer(comp1, SWT.NONE, new Date().getTime(), true);

		// Leeren container erzeugen
		Composite comp2 = new Composite(table, SWT.NONE);
		comp2.setBackground(table.getBackground());
		comp2.setBackgroundMode(SWT.INHERIT_DEFAULT);
		comp2.setLayout(new FillLayout());
		new MyCompositeZeitDauer(comp2, SWT.NONE, new Date().getTime(), true);

		// Leeren container erzeugen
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
		// There is no shutdown row and no check-box row at this level.
		elements[0] = new TableModelZufluss4(comp0, comp1, comp2, comp3);

		// Leeren container erzeugen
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
		label.setText("BelegungFürStau");

		// Leeren container erzeugen
		comp1 = new Composite(table, SWT.NONE);
		comp1.setBackground(table.getBackground());
		comp1.setBackgroundMode(SWT.INHERIT_DEFAULT);
		final GridData gd1 = new GridData();
		gd1.horizontalAlignment = GridData.CENTER;
		gd1.grabExcessHorizontalSpace = true;
		gd1.grabExcessVerticalSpace = true;
		gd1.verticalAlignment = GridData.END;
		comp1.setLayoutData(gd1);
		comp1.setLayout(new GridLayout());
		Spinner spinner = new Spinner(comp1, SWT.BORDER);
		// The spinner limits come from _data3, so they can differ from those of the level-1 table.
		initializeSpinner(ald, "BelegungFürStau", null, spinner);

		final GridData gdSpinner = new GridData();
		gdSpinner.horizontalAlignment = GridData.FILL;
		gdSpinner.grabExcessHorizontalSpace = true;
		gdSpinner.verticalAlignment = GridData.CENTER;
		spinner.setLayoutData(gdSpinner);

		// Leeren container erzeugen
		comp2 = new Composite(table, SWT.NONE);
		comp2.setBackground(table.getBackground());
		comp2.setBackgroundMode(SWT.INHERIT_DEFAULT);
		final GridData gd2 = new GridData();
		gd2.horizontalAlignment = GridData.CENTER;
		gd2.grabExcessHorizontalSpace = true;
		gd2.grabExcessVerticalSpace = true;
		gd2.verticalAlignment = GridData.END;
		comp2.setLayoutData(gd2);
		comp2.setLayout(new GridLayout());
		spinner = new Spinner(comp2, SWT.BORDER);
		// The no-congestion spinner uses the BelegungFürKeinStau range of _data3.
		initializeSpinner(ald, "BelegungFürKeinStau", null, spinner);
		spinner.setLayoutData(gdSpinner);

		// Leeren container erzeugen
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
		label2.setText("%");

		// Row 1 is the last row; updateData reads no index above 1 for this table.
		elements[1] = new TableModelZufluss4(comp0, comp1, comp2, comp3);

		return elements;
	}

	/**
	 * Same rows as createModel5, but with the ranges taken from _data4 for the congestion-clearing
	 * table.
	 */
	private TableModelZufluss4[] createModel51(final Table table) {
		if (_data4 == null) {
			return null;
		}
		// The ranges come from the definition of _data4, so its limits can differ from those of
		// _data3.
		AttributeListDefinition ald = (AttributeListDefinition) _data4.getAttributeType();
		TableModelZufluss4[] elements = new TableModelZufluss4[2];

		// Leeren container erzeugen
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
		label.setText("ZeitDauerStau");

		// Leeren container erzeugen
		Composite comp1 = new Composite(table, SWT.NONE);
		comp1.setBackground(table.getBackground());
		comp1.setBackgroundMode(SWT.INHERIT_DEFAULT);
		comp1.setLayout(new FillLayout());
		// As in createModel5, the Aus cell of row 0 holds the no-congestion duration.
		new MyCompositeZeitDauer(comp1, SWT.NONE, new Date().getTime(), true);

		// Leeren container erzeugen
		Composite comp2 = new Composite(table, SWT.NONE);
		comp2.setBackground(table.getBackground());
		comp2.setBackgroundMode(SWT.INHERIT_DEFAULT);
		comp2.setLayout(new FillLayout());
		new MyCompositeZeitDauer(comp2, SWT.NONE, new Date().getTime(), true);

		// Leeren container erzeugen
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
		elements[0] = new TableModelZufluss4(comp0, comp1, comp2, comp3);

		// Leeren container erzeugen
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
		label.setText("BelegungFürStau");

		// Leeren container erzeugen
		comp1 = new Composite(table, SWT.NONE);
		comp1.setBackground(table.getBackground());
		comp1.setBackgroundMode(SWT.INHERIT_DEFAULT);
		final GridData gd1 = new GridData();
		gd1.horizontalAlignment = GridData.CENTER;
		gd1.grabExcessHorizontalSpace = true;
		gd1.grabExcessVerticalSpace = true;
		gd1.verticalAlignment = GridData.END;
		comp1.setLayoutData(gd1);
		comp1.setLayout(new GridLayout());
		Spinner spinner = new Spinner(comp1, SWT.BORDER);
		// The BelegungFürStau limits are taken from _data4.
		initializeSpinner(ald, "BelegungFürStau", null, spinner);

		final GridData gdSpinner = new GridData();
		gdSpinner.horizontalAlignment = GridData.FILL;
		gdSpinner.grabExcessHorizontalSpace = true;
		gdSpinner.verticalAlignment = GridData.CENTER;
		spinner.setLayoutData(gdSpinner);

		// Leeren container erzeugen
		comp2 = new Composite(table, SWT.NONE);
		comp2.setBackground(table.getBackground());
		comp2.setBackgroundMode(SWT.INHERIT_DEFAULT);
		final GridData gd2 = new GridData();
		gd2.horizontalAlignment = GridData.CENTER;
		gd2.grabExcessHorizontalSpace = true;
		gd2.grabExcessVerticalSpace = true;
		gd2.verticalAlignment = GridData.END;
		comp2.setLayoutData(gd2);
		comp2.setLayout(new GridLayout());
		spinner = new Spinner(comp2, SWT.BORDER);
		// The BelegungFürKeinStau limits are taken from _data4.
		initializeSpinner(ald, "BelegungFürKeinStau", null, spinner);
		spinner.setLayoutData(gdSpinner);

		// Leeren container erzeugen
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
		label2.setText("%");

		// Two rows, matching the indices used in updateData and setDataMqTyp4.
		elements[1] = new TableModelZufluss4(comp0, comp1, comp2, comp3);

		return elements;
	}

	/**
	 * This field is never assigned in the code shown, so the getter returns null.
	 */
	public Button getRadioButton1() {
		return radioButton1;
	}

	/**
	 * Returns radioButton2 as it stands; no code in this class assigns it, so the result is null.
	 */
	public Button getRadioButton2() {
		return radioButton2;
	}

	/**
	 * Returns radioButton3 as it stands; no code in this class assigns it either.
	 */
	public Button getRadioButton3() {
		return radioButton3;
	}

	/**
	 * Returns the type given to the constructor or the last value passed to setMqTyp.
	 */
	public ZufahrtsregelungMqTyp getMqTyp() {
		return _mqTyp;
	}

	/**
	 * Changing the type affects only which sets speichern writes. The layout built in the
	 * constructor stays the same.
	 */
	public void setMqTyp(ZufahrtsregelungMqTyp mqTyp) {
		_mqTyp = mqTyp;
	}

}
