/*
 * Shows four parameter records as four titled tables of live widgets: two tables with k1, k2,
 * alpha and beta spinners, an ALINEA table with spinners, a combo and two checkboxes, and an LSA
 * table with three spinners and a checkbox. initialize builds each group with its TableViewer,
 * then builds row models whose composites are children of the tables, sets them as viewer input
 * and finally calls updateData. Cell label providers overlay each row model's composites onto the
 * cells with TableEditor. updateData copies the record values into the widgets. Each spinner's
 * bounds, decimal places and tooltip come from the integer value range of its attribute. Public
 * getters return the viewers and the value widgets.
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
 * Composite holding the four parameter groups. Cells hold real widgets instead of text: each row
 * model carries prebuilt composites, and the cell label providers place them over the cells. The
 * spinners, the combo and the checkboxes are stored in fields, so updateData can fill them and the
 * getters can return them. Because they are created once, the record sets passed later to update
 * must keep the same attribute groups.
 */
public class ZufahrtsregelungCompositeParameterNeu extends Composite {
	
	/**
	 * Record for the "Prognose FS" table. createModel reads its attribute group for row names and
	 * pids, and updateData reads its values for k1, k2, alpha and beta.
	 */
	private ResultData result1;
	/**
	 * Record for the "Prognose FR" table, with the same four attributes as result1, read by
	 * createModel2 and updateData.
	 */
	private ResultData result2;
	/**
	 * Record for the ALINEA table. It supplies the six row attributes and the text items
	 * BerechnungsverfahrenB, qEinVorbedingungAktiv and qSockelwertAktiv, which are read by their
	 * state text.
	 */
	private ResultData result3;
	/**
	 * Record for the LSA table, supplying three spinner attributes and the RotlichtFahrerAbfragen
	 * state for the checkbox.
	 */
	private ResultData result4;

	/**
	 * Single-column grid container; the four groups are stacked in it in the order the createGroup
	 * methods run.
	 */
	private Composite _composite;
	private Group groupFilterDefinitionen12;
	/**
	 * Viewers of the "Prognose FS", "Prognose FR" and ALINEA tables. Each is created by its
	 * erzeugeTabelleNeu method and gets its row models as input in initialize.
	 */
	private TableViewer _tvZufluesse1;
	private TableViewer _tvZufluesse2;
	private TableViewer _tvZufluesse3;
	
	/**
	 * Fill-layout holder of a table viewer, shared by the first three erzeugeTabelleNeu methods.
	 */
	private Composite composite3;
	private Group groupFilterDefinitionen2=null;
	private Group groupFilterDefinitionen3=null;
	
	/**
	 * Spinners 12, 2, 3 and 4 show k1, k2, alpha and beta of result1, in that row order.
	 */
	private Spinner _spinner12;
	private Spinner _spinner2;
	private Spinner _spinner3;
	private Spinner _spinner4;
	/**
	 * Spinners 5 to 8 show k1, k2, alpha and beta of result2.
	 */
	private Spinner _spinner5;
	private Spinner _spinner6;
	private Spinner _spinner7;
	private Spinner _spinner8;
	/**
	 * Spinners 9, 10, 11, 122 and 13 show bOptimal, Korrekturfaktor, qEinVorbedingung,
	 * bEinVorbedingung and qSockelwert of result3.
	 */
	private Spinner _spinner9;
	private Spinner _spinner10;
	private Spinner _spinner11;
	private Spinner _spinner122;
	private Spinner _spinner13;

	/**
	 * Read-only selector for BerechnungsverfahrenB with two fixed items. updateData selects by
	 * index, not by text.
	 */
	private Combo _combo;
	
	/**
	 * Checkboxes in the "Aktiv" column of the ALINEA table, for the qEinVorbedingung and
	 * qSockelwert rows.
	 */
	private Button _checkBox1;
	private Button _checkBox2;
	
	/**
	 * LSA group and its viewer, built by createGroupFilterDefinitionen4 and erzeugeTabelleNeu4.
	 */
	private Group groupFilterDefinitionen4;
	private TableViewer _tvZufluesse4;
	
	/**
	 * Fill-layout holder of the LSA table viewer.
	 */
	private Composite composite4;
	
	/**
	 * Spinners for AnzahlIntervalleMaximaleErsteRotschaltzeit, SchwächsteRotschaltzeit and
	 * MaximaleErsteRotschaltzeit of result4.
	 */
	private Spinner _spinner31;
	private Spinner _spinner21;
	private Spinner _spinner121;
	/**
	 * Checkbox for RotlichtFahrerAbfragen in the fourth LSA row.
	 */
	private Button _checkBox3;
	
	/**
	 * Row name labels. Each one is passed to updateSpinner together with its spinner, so it
	 * receives the same range tooltip as that spinner.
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
	
	//---------------------------------Constructor
		
	ZufahrtsregelungCompositeParameterNeu (Composite parent, int style, final ResultData result1, final ResultData result2,
					final ResultData result3,final ResultData result4) {

		// The composite must exist before initialize can create child widgets inside it.
		super(parent, style);
		
		// The records are stored before initialize runs, because both the createModel methods and
		// updateData read them through these fields.
		this.result1 = result1;
		this.result2 = result2;
		this.result3 = result3;
		this.result4 = result4;
		// Builds every widget and fills it. All four records must already carry data at this
		// point.
		initialize();
	}
	
	/**
	 * Replaces the four result sets and refreshes the widget values. Labels, tables and models are
	 * not rebuilt, so the new results must use the same attribute groups as the ones used at
	 * construction.
	 */
	public void update(final ResultData result1, final ResultData result2,
						final ResultData result3,final ResultData result4) {

		this.result1 = result1;
		this.result2 = result2;
		this.result3 = result3;
		this.result4 = result4;
		
		// updateSpinner runs again for every spinner, so bounds, digits and tooltips are also
		// taken anew from the attribute types of the new records.
		updateData();		
	}
	
	/**
	 * The four groups and their viewers are created first, because the createModel methods place
	 * their row composites inside those tables. updateData runs last, because it writes into
	 * widgets that the models create.
	 */
	private void initialize() {
	      // Layout data for this composite inside its parent. It fills and grabs space in both
	      // directions when the parent uses a GridLayout.
	      GridData gridData1 = new GridData();
	      gridData1.horizontalAlignment = GridData.FILL;
	      gridData1.grabExcessHorizontalSpace = true;
	      gridData1.grabExcessVerticalSpace = true;
	      gridData1.heightHint = SWT.DEFAULT;
	      gridData1.widthHint = SWT.DEFAULT;
	      gridData1.horizontalIndent = 0;
	      gridData1.verticalAlignment = GridData.FILL;
	  
	      // A one-column grid whose only child is _composite.
	      this.setLayout(new GridLayout(1, false));
	      this.setLayoutData(gridData1);
	     	
	      // One column, so each group occupies its own row and the groups appear top to bottom in
	      // creation order.
	      GridLayout gridLayout = new GridLayout();
	      gridLayout.makeColumnsEqualWidth = false;
	      gridLayout.numColumns = 1;

	      // Lets _composite take all of this composite's space.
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

	      
	      // Every group is created inside this container, so it receives the shared vertical
	      // space.
	      this._composite = new Composite(this, SWT.NONE);
	      this._composite.setLayoutData(gridData2);
	      this._composite.setLayout(gridLayout);

	      
	      // The call order fixes the order on screen: Prognose FS, Prognose FR, ALINEA, LSA. Each
	      // call also creates that group's TableViewer, which the model creation below needs.
	      createGroupAutomatikProgrammeNeu();
	      createGroupFilterDefinitionen2();
	      createGroupFilterDefinitionen3();
	      createGroupFilterDefinitionen4();
	      
	      // Tabellenmodelle erzeugen und als Eingabe setzen
	      final Table table1 = this._tvZufluesse1.getTable();
	      // The models are built only after the viewers exist, because every row composite is
	      // created as a child of the viewer's table.
	      final TableModelZRA[] input1 = createModel(table1);
	     
	      final Table table2 = this._tvZufluesse2.getTable();
	      final TableModelZRA[] input2 = createModel2(table2);
	     
	      final Table table3 = this._tvZufluesse3.getTable();
	      // The ALINEA table uses TableModelZRA2 rows with a third composite, matching its three
	      // columns and TableContentProviderNeu2.
	      final TableModelZRA2[] input3 = createModel3(table3);
	      
	      final Table table4 = this._tvZufluesse4.getTable();
	      final TableModelZRA[] input4 = createModel4(table4);
	      
	      // setInput triggers the content provider's inputChanged, which registers the provider as
	      // an observer of every row model.
	      this._tvZufluesse1.setInput(input1);
	      this._tvZufluesse2.setInput(input2);
	      this._tvZufluesse3.setInput(input3);
	      this._tvZufluesse4.setInput(input4);
	      
	    // Runs last because it writes into spinners, labels, the combo and the checkboxes that the
	    // createModel methods have just created.
	    updateData();
	    
	}
	
	/**
	 * Copies the current values of the four result sets into the widgets. All spinners, labels,
	 * the combo and the checkboxes must already exist, so this runs only after the createModel
	 * methods. Each result must carry data; a missing item or attribute fails here.
	 */
	private void updateData() {
		
	      // The attribute group gives the value ranges for the spinner bounds, and the data gives
	      // the current values.
	      AttributeGroup attG1 = result1.getDataDescription().getAttributeGroup();
	      Data data1 = result1.getData();
	      // Each call sets the bounds, decimal places, tooltip and selection of one spinner, and
	      // adds the tooltip to its row label.
	      updateSpinner(attG1, data1, "k1", _label12, _spinner12);
	      updateSpinner(attG1, data1, "k2", _label2, _spinner2);
	      updateSpinner(attG1, data1, "alpha", _label3, _spinner3);
	      updateSpinner(attG1, data1, "beta", _label4, _spinner4);
	      
	      AttributeGroup attG2 = result2.getDataDescription().getAttributeGroup();
	      Data data2 = result2.getData();
	      updateSpinner(attG2, data2, "k1", _label5, _spinner5);
	      updateSpinner(attG2, data2, "k2", _label6, _spinner6);
	      updateSpinner(attG2, data2, "alpha", _label7, _spinner7);
	      updateSpinner(attG2, data2, "beta", _label8, _spinner8);
	      
	      // The ALINEA record mixes spinner values with two text states and a selection value, so
	      // it is read with updateSpinner for the numeric items and by text for the rest.
	      AttributeGroup attG3 = result3.getDataDescription().getAttributeGroup();
	      Data data3 = result3.getData();
	      updateSpinner(attG3, data3, "bOptimal", _label9, _spinner9);
	      updateSpinner(attG3, data3, "Korrekturfaktor", _label10, _spinner10);
	      
	      // Index 0 and 1 follow the item order set on _combo in createModel3. Any text other than
	      // "MittelwertAllerFS" selects the second entry.
	      String verfahren = result3.getData().getItem("BerechnungsverfahrenB").asTextValue().getValueText();
	      String mittelwertAllerFS = "MittelwertAllerFS";
	      if (verfahren.equals(mittelwertAllerFS)) {
	    	  _combo.select(0);
	      } else {
	    	  _combo.select(1);
	      }
	      
	      // qEinVorbedingung is updated between the combo and the checkbox, following the row
	      // order of the ALINEA table.
	      updateSpinner(attG3, data3, "qEinVorbedingung", _label11, _spinner11);
	      
	      // Only the exact text "Ja" checks the box; any other state text clears it.
	      String qEinAktiv = result3.getData().getItem("qEinVorbedingungAktiv").asTextValue().getValueText();
	      if (qEinAktiv.equals("Ja")) {
	    	  _checkBox1.setSelection(true);
	      } else {
	    	  _checkBox1.setSelection(false);
	      }
	   
	      // bEinVorbedingung and qSockelwert fill rows five and six of the ALINEA table.
	      updateSpinner(attG3, data3, "bEinVorbedingung", _label122, _spinner122);
	      updateSpinner(attG3, data3, "qSockelwert", _label13, _spinner13);
	      
	      String qSockelAktiv = result3.getData().getItem("qSockelwertAktiv").asTextValue().getValueText();
	      if (qSockelAktiv.equals("Ja")) {
	    	  _checkBox2.setSelection(true);
	      } else {
	    	  _checkBox2.setSelection(false);
	      }
	      
	      // The LSA record is read last; its three spinners use the same range-based setup as the
	      // other tables.
	      AttributeGroup attG4 = result4.getDataDescription().getAttributeGroup();
	      Data data4 = result4.getData();
	      // Each LSA spinner's label is a field set in createModel4, so these labels receive
	      // tooltips. The checkbox row's label does not.
	      updateSpinner(attG4, data4, "MaximaleErsteRotschaltzeit", _label121, _spinner121);
	      updateSpinner(attG4, data4, "Schw\u00e4chsteRotschaltzeit", _label21, _spinner21);
	      updateSpinner(attG4, data4, "AnzahlIntervalleMaximaleErsteRotschaltzeit", _label31, _spinner31);
	      
	      // Only the exact text "Ja" checks the box; any other state text clears it.
	      String rotlichtAktiv = result4.getData().getItem("RotlichtFahrerAbfragen").asTextValue().getValueText();
	      if (rotlichtAktiv.equals("Ja")) {
	    	  _checkBox3.setSelection(true);
	      } else {
	    	  _checkBox3.setSelection(false);
	      }
	}
	
      /**
       * Order matters here. Bounds and digits are set first, because the tooltip reads them and
       * because the spinner keeps its selection within the current minimum and maximum. The value
       * is passed unscaled, since the spinner applies its own digits when displaying it.
       */
      private void updateSpinner(final AttributeGroup attG, final Data data, final String item, final Label label,
    		  final Spinner spinner) {
          // A null group means the attribute is looked up at the top level of the attribute group.
          setSpinnerMinMax(attG, null, item, spinner);
          setSpinnerTooltip(spinner, label);
          // The unscaled value is read as a float and truncated to int. Values beyond the int
          // range cannot be shown exactly.
          float value = data.getItem(item).asUnscaledValue().floatValue();
          // Setting the selection after the bounds means the spinner clamps a value outside the
          // range to the nearest bound.
          spinner.setSelection((int) value);
      }
          

    /**
     * Takes the spinner bounds and decimal places from the attribute's IntegerValueRange. If group
     * is non-null, the attribute is looked up inside that attribute list; otherwise it is looked
     * up directly in attG. The attribute must have an integer type with a range, or the cast or
     * getRange fails.
     */
    private void setSpinnerMinMax(final AttributeGroup attG, final String group, final String item,
    		final Spinner spinner) {
        // Receives the integer attribute type whose range provides the factor and the bounds.
        IntegerAttributeType attributeType = null;

        // Every call in this class passes null as group, so only the direct lookup in the else
        // branch runs here. The group branch expects group to name an attribute whose type is an
        // attribute list, with item as one of its members.
        if (group != null) {
            attributeType = (IntegerAttributeType) ((AttributeListDefinition) attG.getAttribute(group)
                    .getAttributeType()).getAttribute(item).getAttributeType();
        } else {
            attributeType = (IntegerAttributeType) attG.getAttribute(item).getAttributeType();
        }

      
        // The minimum and maximum are unscaled long values. The conversion factor maps them to
        // displayed values, for example 10000 times 0.01 gives 100.
        IntegerValueRange range = attributeType.getRange();
        double rangeFactor = range.getConversionFactor();
        long rangeMin = range.getMinimum();
        long rangeMax = range.getMaximum();
        // The spinner's decimal places come from the range's conversion factor. For example, a
        // factor of 0.01 gives -log10(0.01) = 2 digits, so an unscaled value of 150 shows as 1.50.
        Double digits = -Math.log10(rangeFactor);

        // intValue truncates toward zero. A factor of 1 gives 0 digits, and a factor of 0.5 gives
        // -log10(0.5), about 0.30, which also gives 0 digits.
        spinner.setDigits(digits.intValue());
        // The factor is stored on the widget so setSpinnerTooltip can convert the integer bounds
        // into displayed values without looking up the attribute type again.
        spinner.setData(rangeFactor); 

        // The minimum is cast directly to int. The maximum is capped at Integer.MAX_VALUE because
        // Spinner only holds int bounds, and a larger range maximum would wrap when cast.
        int iMin = (int) rangeMin;
        int iMax = Integer.MAX_VALUE;
        if (rangeMax < Integer.MAX_VALUE) {
            iMax = (int) rangeMax;
        }
        // Spinner ignores a minimum above its current maximum and a maximum below its current
        // minimum, so the bounds are set in the order minimum, maximum, minimum. From the default
        // 0 to 100 with a range of 200 to 500, the first setMinimum(200) is ignored,
        // setMaximum(500) applies, and the second setMinimum(200) then applies. From 200 to 500
        // with a new range of -10 to 50, the first two calls already apply.
        spinner.setMinimum(iMin);
        spinner.setMaximum(iMax);
        spinner.setMinimum(iMin);
    }

    /**
     * Ermittelt die Anzahl der Nachkommastellen aus dem Spinner und erzeugt daraus ein Tooltip fuer ein Spinners-Widget.
     * 
     * @param spinner
     *            Spinner-Widget
     * @param label
     *            Label zu dem Spinner-Widget
     */
    private void setSpinnerTooltip(final Spinner spinner, final Label label) {
        // The digits come from setSpinnerMinMax, which always runs before this method in
        // updateSpinner.
        int digits = spinner.getDigits();
        // setSpinnerMinMax stores the factor as a boxed Double, so this cast holds. Any other
        // widget data type would fail here.
        Double rangeFactor = (Double) spinner.getData();
        
        // If no factor was stored, it is derived from the digit count. For example, 2 digits gives
        // 1 / 10^2 = 0.01.
        if (rangeFactor == null) {
            rangeFactor = 1.0 / Math.pow(10.0, digits);
            spinner.setData(rangeFactor);
        }

        // Converts the integer bounds into displayed values. For example, a minimum of 0 and a
        // maximum of 10000 with a factor of 0.01 give a range of 0 to 100.
        double minSpin = spinner.getMinimum() * rangeFactor;
        // If the maximum was capped at Integer.MAX_VALUE, the tooltip shows that cap times the
        // factor rather than the attribute's real maximum.
        double maxSpin = spinner.getMaximum() * rangeFactor;

        // Uses the default locale's number format with exactly as many fraction digits as the
        // spinner shows, so the tooltip matches the spinner display.
        NumberFormat format = NumberFormat.getInstance();
        format.setRoundingMode(RoundingMode.HALF_UP);
        format.setMaximumFractionDigits(digits);
        format.setMinimumFractionDigits(digits);
        format.setGroupingUsed(true);

        // The tooltip depends on the locale. With 2 digits and a locale that writes a decimal
        // comma, 0 to 10000 at factor 0.01 reads "Wertebereich: 0,00 bis 100,00".
        String tooltip = "Wertebereich: " + format.format(minSpin) + " bis " + format.format(maxSpin);
        spinner.setToolTipText(tooltip);
        // A null label is allowed; only the spinner then receives the tooltip.
        if (label != null) {
            label.setToolTipText(tooltip);
        }
    }
	

	/**
	 * Builds the "Prognose FS" group. It must exist before erzeugeTabelleNeu1 runs, because that
	 * method places its table inside groupFilterDefinitionen12.
	 */
	private void createGroupAutomatikProgrammeNeu() {

	    // The horizontal fill layout makes the group's single child, the table holder, cover the
	    // whole group.
	    FillLayout fillLayout1 = new FillLayout();
	    fillLayout1.type = SWT.HORIZONTAL;

	    // All four groups grab vertical space, so the grid gives each of them a share of the
	    // height.
	    GridData gridData2 = new GridData();
	    gridData2.horizontalAlignment = GridData.FILL;
	    gridData2.grabExcessHorizontalSpace = true;
	    gridData2.grabExcessVerticalSpace = true;
        gridData2.verticalAlignment = GridData.FILL;
	    
        // The group is created in _composite and therefore takes the next row of its one-column
        // grid.
        this.groupFilterDefinitionen12 = new Group(this._composite, SWT.NONE);
        this.groupFilterDefinitionen12.setText("Prognose FS");
        this.groupFilterDefinitionen12.setLayout(fillLayout1);
    	this.groupFilterDefinitionen12.setLayoutData(gridData2);
    	
    	// Creates composite3 and _tvZufluesse1 inside the group just built.
    	erzeugeTabelleNeu1();
	    
	}
	
	/**
	 * Builds viewer 1 with an "Attribut" column and a "Wert" column. Both columns use label
	 * providers that place a row model's composites over the cell instead of showing text.
	 */
	private void erzeugeTabelleNeu1() {
		
		FillLayout fillLayout1 = new FillLayout();
		fillLayout1.type = SWT.HORIZONTAL;
		
		FillLayout fillLayout = new FillLayout();
		fillLayout.type = SWT.HORIZONTAL;
		
		// The fill layout stretches the table over the whole holder.
		this.composite3 = new Composite(groupFilterDefinitionen12, SWT.NONE);
		this.composite3.setLayout(fillLayout1);
		
		// The style flags hide the selection highlight and enable both scroll bars.
		this._tvZufluesse1 = new TableViewer(this.composite3, SWT.HIDE_SELECTION | SWT.H_SCROLL | SWT.V_SCROLL);
		// The provider passes the input array through as rows and registers itself as observer of
		// every row model in inputChanged.
		this._tvZufluesse1.setContentProvider(new TableContentProviderNeu());
		
		// Column 0 carries the label composite of each row.
		final TableViewerColumn column1 = new TableViewerColumn(this._tvZufluesse1, SWT.NONE);
		column1.getColumn().setWidth(60);
		column1.getColumn().setText("Attribut");	
		column1.setLabelProvider(new CellLabelProvider() {

			@Override
			public void update(final ViewerCell cell) {
				
				// The cell shows no text. A TableEditor places the row model's prebuilt composite
				// over the cell.
				final TableItem item = (TableItem) cell.getItem();
				
				if ( item.getData("EDITOR") != null ) {
					final TableEditor editor = (TableEditor) item.getData("EDITOR");
					editor.dispose();
				}
				// A new editor is created on every update of the cell.
				final TableEditor editor = new TableEditor( item.getParent() );
				
				// The input is the TableModelZRA array set in initialize. getElements returns it
				// unchanged and no sorter or filter is installed, so row i shows models[i].
				final TableModelZRA[] models = (TableModelZRA[]) _tvZufluesse1.getInput();
				
				// indexOf gives this item's position in the table, which is also its index in
				// models.
				int cnt = item.getParent().indexOf(item);
				final TableModelZRA model = models[cnt];
				final Composite comp = model.getAttribut();

				// Stretches the composite across the whole column width.
				editor.grabHorizontal = true;
				// The editor can only place comp because createModel made it a child of this same
				// table.
				editor.setEditor(comp, item, 0);				
			}			
		});
				
		// Column 1 carries the value composite, whose first child is a spinner in every row of
		// this table.
		final TableViewerColumn column2 = new TableViewerColumn(this._tvZufluesse1, SWT.NONE);
		column2.getColumn().setWidth(100);
		column2.getColumn().setText("Wert");;
		column2.setLabelProvider(new CellLabelProvider() {

			@Override
			public void update(final ViewerCell cell) {
				
				final TableItem item = (TableItem) cell.getItem();
				
				if ( item.getData("EDITOR") != null ) {
					final TableEditor editor = (TableEditor) item.getData("EDITOR");
					editor.dispose();
				}
				final TableEditor editor = new TableEditor( item.getParent() );
				
				final TableModelZRA[] models = (TableModelZRA[]) _tvZufluesse1.getInput();
				
				int cnt = item.getParent().getItemCount()-1;
				final TableModelZRA model = models[cnt];
				final Composite comp = model.getWert();
				
			    // The value composite's first child is expected to be the spinner created in
			    // createModel.
			    final Spinner spinner = (Spinner) comp.getChildren()[0];
			    spinner.addSelectionListener(new SelectionAdapter() {

			        @Override
			        public void widgetSelected(final SelectionEvent e) {
			        }
			    });				
			    // Stretches the value composite, and with it the spinner, across the column.
			    editor.grabHorizontal = true;
				editor.setEditor(comp, item, 1);				
			}			
		});		
		
		// Fixes the row height at 30 pixels so the embedded composites with spinners fit in a row.
		_tvZufluesse1.getTable().addListener(SWT.MeasureItem, new Listener() {
			  public void handleEvent(final Event event) {
			    event.height = 30;
			  }
			});
		
		// Grid lines and headers make the "Attribut" and "Wert" columns visible.
		_tvZufluesse1.getTable().setLinesVisible(true);
		_tvZufluesse1.getTable().setHeaderVisible(true);
	}
	
	/**
	 * Builds viewer 2 for the "Prognose FR" group in the same way as viewer 1, with the same two
	 * columns and the same content provider type.
	 */
	private void erzeugeTabelleNeu2() {
		
		FillLayout fillLayout1 = new FillLayout();
		fillLayout1.type = SWT.HORIZONTAL;
		
		FillLayout fillLayout = new FillLayout();
		fillLayout.type = SWT.HORIZONTAL;
		
		// composite3 is reassigned here. After initialize it holds the container of the last table
		// built with it, not of table 1.
		this.composite3 = new Composite(groupFilterDefinitionen2, SWT.NONE);
		this.composite3.setLayout(fillLayout1);
		
		// Same style flags as viewer 1.
		this._tvZufluesse2 = new TableViewer(this.composite3, SWT.HIDE_SELECTION | SWT.H_SCROLL | SWT.V_SCROLL);
		this._tvZufluesse2.setContentProvider(new TableContentProviderNeu());
		
		final TableViewerColumn column1 = new TableViewerColumn(this._tvZufluesse2, SWT.NONE);
		column1.getColumn().setWidth(60);
		column1.getColumn().setText("Attribut");	
		column1.setLabelProvider(new CellLabelProvider() {

			@Override
			public void update(final ViewerCell cell) {
				
				final TableItem item = (TableItem) cell.getItem();
				
				if ( item.getData("EDITOR") != null ) {
					final TableEditor editor = (TableEditor) item.getData("EDITOR");
					editor.dispose();
				}
				final TableEditor editor = new TableEditor( item.getParent() );
				
				// The input of this viewer is the array from createModel2.
				final TableModelZRA[] models = (TableModelZRA[]) _tvZufluesse2.getInput();
				
				int cnt = item.getParent().getItemCount()-1;
				final TableModelZRA model = models[cnt];
				final Composite comp = model.getAttribut();

				editor.grabHorizontal = true;
				editor.setEditor(comp, item, 0);				
			}			
		});
				
		final TableViewerColumn column2 = new TableViewerColumn(this._tvZufluesse2, SWT.NONE);
		column2.getColumn().setWidth(100);
		column2.getColumn().setText("Wert");;
		column2.setLabelProvider(new CellLabelProvider() {

			@Override
			public void update(final ViewerCell cell) {
				
				final TableItem item = (TableItem) cell.getItem();
				
				if ( item.getData("EDITOR") != null ) {
					final TableEditor editor = (TableEditor) item.getData("EDITOR");
					editor.dispose();
				}
				final TableEditor editor = new TableEditor( item.getParent() );
				
				// In this table, too, the first child of every value composite is a spinner.
				final TableModelZRA[] models = (TableModelZRA[]) _tvZufluesse2.getInput();
				
				int cnt = item.getParent().getItemCount()-1;
				final TableModelZRA model = models[cnt];
				final Composite comp = model.getWert();
				
			    final Spinner spinner = (Spinner) comp.getChildren()[0];
			    spinner.addSelectionListener(new SelectionAdapter() {

			        @Override
			        public void widgetSelected(final SelectionEvent e) {
			        }
			    });				
			   
			    // Stretches the spinner composite across the value column.
			    editor.grabHorizontal = true;
				editor.setEditor(comp, item, 1);				
			}			
		});		
	
		// Fixes the row height at 30 pixels so the embedded composites with spinners fit in a row.
		_tvZufluesse2.getTable().addListener(SWT.MeasureItem, new Listener() {
			  public void handleEvent(Event event) {
			    event.height = 30;
			  }
			});
		
		_tvZufluesse2.getTable().setLinesVisible(true);
		_tvZufluesse2.getTable().setHeaderVisible(true);
	}
	
	/**
	 * Builds the ALINEA viewer with three columns. The third, "Aktiv", holds each row's third
	 * composite, which contains a checkbox only in the qEinVorbedingung and qSockelwert rows.
	 */
	private void erzeugeTabelleNeu3() {
		
		FillLayout fillLayout1 = new FillLayout();
		fillLayout1.type = SWT.HORIZONTAL;
		
		FillLayout fillLayout = new FillLayout();
		fillLayout.type = SWT.HORIZONTAL;
		
		// composite3 is reassigned again here, this time for the ALINEA table.
		this.composite3 = new Composite(groupFilterDefinitionen3, SWT.NONE);
		this.composite3.setLayout(fillLayout1);
		
		this._tvZufluesse3 = new TableViewer(this.composite3, SWT.HIDE_SELECTION | SWT.H_SCROLL | SWT.V_SCROLL);
		// This table needs the second provider type, because its input is a TableModelZRA2 array;
		// the casts in TableContentProviderNeu would fail on it.
		this._tvZufluesse3.setContentProvider(new TableContentProviderNeu2());
		
		// The ALINEA table has three columns: name, value and the "Aktiv" checkbox.
		final TableViewerColumn column1 = new TableViewerColumn(this._tvZufluesse3, SWT.NONE);
		// Wider name column than tables 1 and 2, and a value column wide enough for the combo.
		column1.getColumn().setWidth(140);
		column1.getColumn().setText("Attribut");	
		column1.setLabelProvider(new CellLabelProvider() {

			@Override
			public void update(final ViewerCell cell) {
				
				final TableItem item = (TableItem) cell.getItem();
				
				if ( item.getData("EDITOR") != null ) {
					final TableEditor editor = (TableEditor) item.getData("EDITOR");
					editor.dispose();
				}
				final TableEditor editor = new TableEditor( item.getParent() );
				
				// The input is the six-row array from createModel3.
				final TableModelZRA2[] models = (TableModelZRA2[]) _tvZufluesse3.getInput();
				
				int cnt = item.getParent().getItemCount()-1;
				final TableModelZRA2 model = models[cnt];
				final Composite comp = model.getBezeichnung();

				editor.grabHorizontal = true;
				editor.setEditor(comp, item, 0);				
			}			
		});
				
		final TableViewerColumn column2 = new TableViewerColumn(this._tvZufluesse3, SWT.NONE);
		column2.getColumn().setWidth(125);
		column2.getColumn().setText("Wert");;
		column2.setLabelProvider(new CellLabelProvider() {

			@Override
			public void update(final ViewerCell cell) {
				
				final TableItem item = (TableItem) cell.getItem();
				
				if ( item.getData("EDITOR") != null ) {
					final TableEditor editor = (TableEditor) item.getData("EDITOR");
					editor.dispose();
				}
				final TableEditor editor = new TableEditor( item.getParent() );
				
				// This value column also holds the combo row, so unlike tables 1 and 2 it does not
				// cast a child to Spinner.
				final TableModelZRA2[] models = (TableModelZRA2[]) _tvZufluesse3.getInput();
				
				int cnt = item.getParent().getItemCount()-1;
				final TableModelZRA2 model = models[cnt];
				final Composite comp = model.getAttribut();
				
				editor.grabHorizontal = true;
				editor.setEditor(comp, item, 1);				
			}			
		});	
		
		// The narrow third column holds only the checkboxes or the empty composites.
		final TableViewerColumn column3 = new TableViewerColumn(this._tvZufluesse3, SWT.NONE);
		column3.getColumn().setWidth(45);
		column3.getColumn().setText("Aktiv");;
		column3.setLabelProvider(new CellLabelProvider() {

			@Override
			public void update(final ViewerCell cell) {
				
				final TableItem item = (TableItem) cell.getItem();
				
				if ( item.getData("EDITOR") != null ) {
					final TableEditor editor = (TableEditor) item.getData("EDITOR");
					editor.dispose();
				}
				final TableEditor editor = new TableEditor( item.getParent() );
				
				final TableModelZRA2[] models = (TableModelZRA2[]) _tvZufluesse3.getInput();
				
				int cnt = item.getParent().getItemCount()-1;
				final TableModelZRA2 model = models[cnt];
				final Composite comp = model.getAktiv();
				
				editor.grabHorizontal = true;
				// Column index 2 is the third column, "Aktiv".
				editor.setEditor(comp, item, 2);				
			}			
		});	
			
		// Fixes the row height at 30 pixels so the embedded spinners, combo and checkboxes fit in
		// a row.
		_tvZufluesse3.getTable().addListener(SWT.MeasureItem, new Listener() {
			  public void handleEvent(Event event) {
			    event.height = 30;
			  }
			});
		
		// Grid lines and headers for the three ALINEA columns.
		_tvZufluesse3.getTable().setLinesVisible(true);
		_tvZufluesse3.getTable().setHeaderVisible(true);
	}
	
	
	/**
	 * Supplies the rows of a viewer whose input is a TableModelZRA array, and refreshes that
	 * viewer whenever a row model notifies its observers.
	 */
	private class TableContentProviderNeu implements IStructuredContentProvider, Observer {
		
		/**
		 * Set in inputChanged and null until the first setInput, which is why update checks it.
		 */
		private TableViewer tableViewer;
		
		@Override
		public Object[] getElements(final Object inputElement) {
			
			// The input must be a TableModelZRA array; any other input type makes this cast throw
			// a ClassCastException.
			return  (TableModelZRA[]) inputElement;
		}
		

		@Override
		public void dispose() {
	    }

		
		@Override
		public void inputChanged(final Viewer viewer, final Object oldInput, final Object newInput) {
			// Observer registration moves from the old input to the new one. Rows of a replaced
			// input therefore no longer refresh this viewer.
			tableViewer=(TableViewer)viewer; 
	        if(oldInput!=null){ 
	            for(TableModelZRA tm: (TableModelZRA [] ) oldInput){ 
	                tm.deleteObserver(this); 
	            } 
	        } 
	        if(newInput!=null){ 
	        	for(TableModelZRA tm: (TableModelZRA [] ) newInput){ 
	                tm.addObserver(this); 
	            }  
	        } 
		
		}

		/**
		 * Any change notified by any row refreshes the whole viewer. The refresh runs the cell
		 * label providers again, which place the row composites over the cells again.
		 */
		@Override
		public void update(final Observable arg0, final Object arg1) {
			 
			if(tableViewer!=null){ 
	            tableViewer.refresh(); 
	        } 			
		}
	}
	
	/**
	 * Same role as TableContentProviderNeu, but for the three-column TableModelZRA2 rows of the
	 * ALINEA table.
	 */
	private class TableContentProviderNeu2 implements IStructuredContentProvider, Observer {
		
		/**
		 * Set in inputChanged, as in TableContentProviderNeu.
		 */
		private TableViewer tableViewer;
		
		@Override
		public Object[] getElements(final Object inputElement) {
			
			// The input must be a TableModelZRA2 array.
			return (TableModelZRA2[]) inputElement;
		}
		
		
		@Override
		public void dispose() {
	    }

		
		@Override
		public void inputChanged(final Viewer viewer, final Object oldInput, final Object newInput) {
			// Observer registration moves from the old input to the new one. Rows of a replaced
			// input therefore no longer refresh this viewer.
			tableViewer=(TableViewer)viewer; 
	        if(oldInput!=null){ 
	            for(TableModelZRA2 tm: (TableModelZRA2 [] ) oldInput){ 
	                tm.deleteObserver(this); 
	            } 
	        } 
	        if(newInput!=null){ 
	        	for(TableModelZRA2 tm: (TableModelZRA2 [] ) newInput){ 
	                tm.addObserver(this); 
	            }  
	        } 
		
		}

		/**
		 * Refreshes the ALINEA viewer whenever one of its rows notifies its observers.
		 */
		@Override
		public void update(final Observable arg0, final Object arg1) {
			 
			if(tableViewer!=null){ 
	            tableViewer.refresh(); 
	        } 			
		}
	}
	
	/**
	 * The four viewer getters return the viewers created in initialize. Their inputs are the row
	 * model arrays.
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
	 * Builds the "Prognose FR" group as the second row of _composite, with the same layout as the
	 * "Prognose FS" group.
	 */
	private void createGroupFilterDefinitionen2() {

	    FillLayout fillLayout1 = new FillLayout();
	    fillLayout1.type = SWT.HORIZONTAL;

	    GridData gridData2 = new GridData();
	    gridData2.horizontalAlignment = GridData.FILL;
	    gridData2.grabExcessHorizontalSpace = true;
	    gridData2.grabExcessVerticalSpace = true;
        gridData2.verticalAlignment = GridData.FILL;
	    
        this.groupFilterDefinitionen2 = new Group(this._composite, SWT.NONE);
        this.groupFilterDefinitionen2.setText("Prognose FR");
        this.groupFilterDefinitionen2.setLayout(fillLayout1);
    	this.groupFilterDefinitionen2.setLayoutData(gridData2);
    	
    	// Creates viewer 2 inside this group.
    	erzeugeTabelleNeu2();
	    
	}
	
	/**
	 * Builds the ALINEA group as the third row of _composite.
	 */
	private void createGroupFilterDefinitionen3() {

	    FillLayout fillLayout1 = new FillLayout();
	    fillLayout1.type = SWT.HORIZONTAL;

	    GridData gridData2 = new GridData();
	    gridData2.horizontalAlignment = GridData.FILL;
	    gridData2.grabExcessHorizontalSpace = true;
	    gridData2.grabExcessVerticalSpace = true;
        gridData2.verticalAlignment = GridData.FILL;
	    
        this.groupFilterDefinitionen3 = new Group(this._composite, SWT.NONE);
        this.groupFilterDefinitionen3.setText("ALINEA");
        this.groupFilterDefinitionen3.setLayout(fillLayout1);
    	this.groupFilterDefinitionen3.setLayoutData(gridData2);
    	
    	// Creates the three-column ALINEA viewer inside this group.
    	erzeugeTabelleNeu3();
	    
	}
	
	/**
	 * Builds the LSA group as the fourth and last row of _composite.
	 */
	private void createGroupFilterDefinitionen4() {

	    FillLayout fillLayout1 = new FillLayout();
	    fillLayout1.type = SWT.HORIZONTAL;

	    GridData gridData2 = new GridData();
	    gridData2.horizontalAlignment = GridData.FILL;
	    gridData2.grabExcessHorizontalSpace = true;
	    gridData2.grabExcessVerticalSpace = true;
        gridData2.verticalAlignment = GridData.FILL;
	    
        this.groupFilterDefinitionen4 = new Group(this._composite, SWT.NONE);
        this.groupFilterDefinitionen4.setText("LSA");
        this.groupFilterDefinitionen4.setLayout(fillLayout1);
    	this.groupFilterDefinitionen4.setLayoutData(gridData2);
    	
    	// Creates the LSA viewer inside this group.
    	erzeugeTabelleNeu4();
	    
	}
	
	/**
	 * Builds the LSA viewer with two columns. It uses its own holder composite4 instead of
	 * composite3.
	 */
	private void erzeugeTabelleNeu4() {
		
		FillLayout fillLayout1 = new FillLayout();
		fillLayout1.type = SWT.HORIZONTAL;
		
		FillLayout fillLayout = new FillLayout();
		fillLayout.type = SWT.HORIZONTAL;
		
		this.composite4 = new Composite(groupFilterDefinitionen4, SWT.NONE);
		this.composite4.setLayout(fillLayout1);
		
		// Same style flags as the other viewers.
		this._tvZufluesse4 = new TableViewer(this.composite4, SWT.HIDE_SELECTION | SWT.H_SCROLL | SWT.V_SCROLL);
		// Shares the provider type of tables 1 and 2, because the LSA rows are TableModelZRA
		// objects too.
		this._tvZufluesse4.setContentProvider(new TableContentProviderNeu());
		
		final TableViewerColumn column1 = new TableViewerColumn(this._tvZufluesse4, SWT.NONE);
		// The name column is much wider than in the other tables, to fit the long LSA attribute
		// names.
		column1.getColumn().setWidth(225);
		column1.getColumn().setText("Attribut");	
		column1.setLabelProvider(new CellLabelProvider() {

			@Override
			public void update(final ViewerCell cell) {
				
				final TableItem item = (TableItem) cell.getItem();
				
				if ( item.getData("EDITOR") != null ) {
					final TableEditor editor = (TableEditor) item.getData("EDITOR");
					editor.dispose();
				}
				final TableEditor editor = new TableEditor( item.getParent() );
				
				final TableModelZRA[] models = (TableModelZRA[]) _tvZufluesse4.getInput();
				
				int cnt = item.getParent().getItemCount()-1;
				final TableModelZRA model = models[cnt];
				final Composite comp = model.getAttribut();

				editor.grabHorizontal = true;
				editor.setEditor(comp, item, 0);				
			}			
		});
				
		final TableViewerColumn column2 = new TableViewerColumn(this._tvZufluesse4, SWT.NONE);
		column2.getColumn().setWidth(70);
		column2.getColumn().setText("Wert");;
		// This value column does not cast a child to Spinner, which matters because the fourth LSA
		// row holds a checkbox instead of a spinner.
		column2.setLabelProvider(new CellLabelProvider() {

			@Override
			public void update(final ViewerCell cell) {
				
				final TableItem item = (TableItem) cell.getItem();
				
				if ( item.getData("EDITOR") != null ) {
					final TableEditor editor = (TableEditor) item.getData("EDITOR");
					editor.dispose();
				}
				final TableEditor editor = new TableEditor( item.getParent() );
				
				final TableModelZRA[] models = (TableModelZRA[]) _tvZufluesse4.getInput();
				
				int cnt = item.getParent().getItemCount()-1;
				final TableModelZRA model = models[cnt];
				final Composite comp = model.getWert();
				
			    // Stretches the value composite across the column.
			    editor.grabHorizontal = true;
				editor.setEditor(comp, item, 1);				
			}			
		});		
		
		// Fixes the row height at 30 pixels so the embedded spinners and checkbox fit in a row.
		_tvZufluesse4.getTable().addListener(SWT.MeasureItem, new Listener() {
			  public void handleEvent(final Event event) {
			    event.height = 30;
			  }
			});
		
		// Grid lines and headers for the LSA table.
		_tvZufluesse4.getTable().setLinesVisible(true);
		_tvZufluesse4.getTable().setHeaderVisible(true);
	}
	
	/**
	 * Builds the four rows k1, k2, alpha and beta from result1's attribute group. Each row pairs a
	 * label composite with a spinner composite. The composites are children of the table, so
	 * TableEditor can overlay them on cells.
	 */
	private TableModelZRA[] createModel(final Table table) {
		
		// Supplies the display name and pid of each row attribute; each named attribute must exist
		// in result1's group.
		AttributeGroup atg = result1.getDataDescription().getAttributeGroup();
		
		// Fixed size of four rows; the array index is the row position in the table.
		final TableModelZRA[] elements = new TableModelZRA[4];
			
		// The label composite of the row. Its centered alignment in both directions puts the name
		// in the middle of the cell.
		Composite comp0 = new Composite( table, SWT.NONE);
		comp0.setBackground(table.getBackground());
		// Inherit mode makes the label and spinner take the table background instead of their own.
		comp0.setBackgroundMode(SWT.INHERIT_DEFAULT); // wichtig !!
		GridData gd0 = new GridData();
		gd0.horizontalAlignment = GridData.CENTER;
		gd0.grabExcessHorizontalSpace = true;
		gd0.verticalAlignment = GridData.CENTER;
		gd0.grabExcessVerticalSpace = true;
		comp0.setLayoutData(gd0);
		// The single-column grid holds the one label.
		comp0.setLayout(new GridLayout());
		
		_label12 = new Label(comp0,SWT.NONE);
		// getName supplies the visible row text.
		_label12.setText(atg.getAttribute("k1").getName());
		// The attribute pid is kept on the label as widget data.
		_label12.setData(atg.getAttribute("k1").getPid());
		
		// The value composite of the row, aligned to the bottom of the space it gets.
		Composite comp1 = new Composite( table, SWT.NONE);
		comp1.setBackground(table.getBackground());
		comp1.setBackgroundMode(SWT.INHERIT_DEFAULT); // wichtig !!
		GridData gd1 = new GridData();
		gd1.horizontalAlignment = GridData.CENTER;
		gd1.grabExcessHorizontalSpace = true;
		gd1.grabExcessVerticalSpace = true;
		gd1.verticalAlignment = GridData.END;
		comp1.setLayoutData(gd1);
		comp1.setLayout(new GridLayout());
		
		// Until updateData sets the bounds, the spinner keeps SWT's default range of 0 to 100 with
		// no digits.
		_spinner12 = new Spinner(comp1, SWT.BORDER);
		// Increments are in unscaled units. With 2 digits, a step of 10 changes the shown value by
		// 0.10.
		_spinner12.setIncrement(10);
		// The page step is in unscaled units too. With 2 digits, 100 changes the shown value by
		// 1.00.
		_spinner12.setPageIncrement(100);
		
		// One GridData instance is shared by all spinners of this table.
		GridData gdSpinner = new GridData();
	    gdSpinner.horizontalAlignment = GridData.FILL;
	    gdSpinner.grabExcessHorizontalSpace = true;
	    gdSpinner.verticalAlignment = GridData.CENTER;
	    _spinner12.setLayoutData(gdSpinner);
			    
		// The row model takes the label composite first and the value composite second.
		elements[0]= new TableModelZRA( comp0, comp1 );
		
		// The local variables are reused for the next row. Each row gets new composites and new
		// GridData; only the spinner layout data is shared.
		comp0 = new Composite( table, SWT.NONE);
		comp0.setBackground(table.getBackground());
		comp0.setBackgroundMode(SWT.INHERIT_DEFAULT); // wichtig !!
		gd0 = new GridData();
		gd0.horizontalAlignment = GridData.CENTER;
		gd0.grabExcessHorizontalSpace = true;
		gd0.verticalAlignment = GridData.CENTER;
		gd0.grabExcessVerticalSpace = true;
		comp0.setLayoutData(gd0);
		comp0.setLayout(new GridLayout());
		
		_label2 = new Label(comp0,SWT.NONE);
		_label2.setText(atg.getAttribute("k2").getName());
		_label2.setData(atg.getAttribute("k2").getPid());
		
		comp1 = new Composite( table, SWT.NONE);
		comp1.setBackground(table.getBackground());
		comp1.setBackgroundMode(SWT.INHERIT_DEFAULT); // wichtig !!
		gd1 = new GridData();
		gd1.horizontalAlignment = GridData.CENTER;
		gd1.grabExcessHorizontalSpace = true;
		gd1.grabExcessVerticalSpace = true;
		gd1.verticalAlignment = GridData.END;
		comp1.setLayoutData(gd1);
		comp1.setLayout(new GridLayout());
		
		// k2 uses the same steps as k1.
		_spinner2 = new Spinner(comp1, SWT.BORDER);
		_spinner2.setIncrement(10);
		_spinner2.setPageIncrement(100);
		_spinner2.setLayoutData(gdSpinner);
		
		// Second row, k2.
		elements[1]= new TableModelZRA( comp0, comp1 );
				
		comp0 = new Composite( table, SWT.NONE);
		comp0.setBackground(table.getBackground());
		comp0.setBackgroundMode(SWT.INHERIT_DEFAULT); // wichtig !!
		gd0 = new GridData();
		gd0.horizontalAlignment = GridData.CENTER;
		gd0.grabExcessHorizontalSpace = true;
		gd0.verticalAlignment = GridData.CENTER;
		gd0.grabExcessVerticalSpace = true;
		comp0.setLayoutData(gd0);
		comp0.setLayout(new GridLayout());
		
		_label3 = new Label(comp0,SWT.NONE);
		_label3.setText(atg.getAttribute("alpha").getName());
		_label3.setData(atg.getAttribute("alpha").getPid());
		
		comp1 = new Composite( table, SWT.NONE);
		comp1.setBackground(table.getBackground());
		comp1.setBackgroundMode(SWT.INHERIT_DEFAULT); // wichtig !!
		gd1 = new GridData();
		gd1.horizontalAlignment = GridData.CENTER;
		gd1.grabExcessHorizontalSpace = true;
		gd1.grabExcessVerticalSpace = true;
		gd1.verticalAlignment = GridData.END;
		comp1.setLayoutData(gd1);
		comp1.setLayout(new GridLayout());
		
		// alpha uses the same steps.
		_spinner3 = new Spinner(comp1, SWT.BORDER);
		_spinner3.setIncrement(10);
		_spinner3.setPageIncrement(100);
		_spinner3.setLayoutData(gdSpinner);
		
		// Third row, alpha.
		elements[2]= new TableModelZRA( comp0, comp1 );
		
		comp0 = new Composite( table, SWT.NONE);
		comp0.setBackground(table.getBackground());
		comp0.setBackgroundMode(SWT.INHERIT_DEFAULT); // wichtig !!
		gd0 = new GridData();
		gd0.horizontalAlignment = GridData.CENTER;
		gd0.grabExcessHorizontalSpace = true;
		gd0.verticalAlignment = GridData.CENTER;
		gd0.grabExcessVerticalSpace = true;
		comp0.setLayoutData(gd0);
		comp0.setLayout(new GridLayout());
		
		_label4 = new Label(comp0,SWT.NONE);
		_label4.setText(atg.getAttribute("beta").getName());
		_label4.setData(atg.getAttribute("beta").getPid());
		
		comp1 = new Composite( table, SWT.NONE);
		comp1.setBackground(table.getBackground());
		comp1.setBackgroundMode(SWT.INHERIT_DEFAULT); // wichtig !!
		gd1 = new GridData();
		gd1.horizontalAlignment = GridData.CENTER;
		gd1.grabExcessHorizontalSpace = true;
		gd1.grabExcessVerticalSpace = true;
		gd1.verticalAlignment = GridData.END;
		comp1.setLayoutData(gd1);
		comp1.setLayout(new GridLayout());
		
		_spinner4 = new Spinner(comp1, SWT.BORDER);
		_spinner4.setIncrement(10);
		_spinner4.setPageIncrement(100);
		_spinner4.setLayoutData(gdSpinner);
		
		// Fourth row, beta.
		elements[3]= new TableModelZRA( comp0, comp1 );

		return elements;
	}
	
	/**
	 * Builds the LSA rows from result4. The labels carry no pid. The fourth row holds a checkbox
	 * instead of a spinner.
	 */
	private TableModelZRA[] createModel4(final Table table) {
		
		// Only the attribute names are taken from this group; the labels get no pid.
		AttributeGroup atg = result4.getDataDescription().getAttributeGroup();
		
		// Three spinner rows plus the checkbox row.
		final TableModelZRA[] elements = new TableModelZRA[4];
			
		Composite comp0 = new Composite( table, SWT.NONE);
		comp0.setBackground(table.getBackground());
		comp0.setBackgroundMode(SWT.INHERIT_DEFAULT); // wichtig !!
		GridData gd0 = new GridData();
		gd0.horizontalAlignment = GridData.CENTER;
		gd0.grabExcessHorizontalSpace = true;
		gd0.verticalAlignment = GridData.CENTER;
		gd0.grabExcessVerticalSpace = true;
		comp0.setLayoutData(gd0);
		comp0.setLayout(new GridLayout());
		
		// Kept in a field so updateSpinner can give it the range tooltip of _spinner121.
		_label121 = new Label(comp0,SWT.NONE);
		_label121.setText(atg.getAttribute("MaximaleErsteRotschaltzeit").getName());
		
		Composite comp1 = new Composite( table, SWT.NONE);
		comp1.setBackground(table.getBackground());
		comp1.setBackgroundMode(SWT.INHERIT_DEFAULT); // wichtig !!
		GridData gd1 = new GridData();
		gd1.horizontalAlignment = GridData.CENTER;
		gd1.grabExcessHorizontalSpace = true;
		gd1.grabExcessVerticalSpace = true;
		gd1.verticalAlignment = GridData.END;
		comp1.setLayoutData(gd1);
		comp1.setLayout(new GridLayout());
		
		// No increment is set, so SWT's defaults apply: a step of 1 and a page step of 10 unscaled
		// units.
		_spinner121 = new Spinner(comp1, SWT.BORDER);
		
		GridData gdSpinner = new GridData();
	    gdSpinner.horizontalAlignment = GridData.FILL;
	    gdSpinner.grabExcessHorizontalSpace = true;
	    gdSpinner.verticalAlignment = GridData.CENTER;
	    _spinner121.setLayoutData(gdSpinner);
			    
		// First LSA row, MaximaleErsteRotschaltzeit.
		elements[0]= new TableModelZRA( comp0, comp1 );
		
		comp0 = new Composite( table, SWT.NONE);
		comp0.setBackground(table.getBackground());
		comp0.setBackgroundMode(SWT.INHERIT_DEFAULT); // wichtig !!
		gd0 = new GridData();
		gd0.horizontalAlignment = GridData.CENTER;
		gd0.grabExcessHorizontalSpace = true;
		gd0.verticalAlignment = GridData.CENTER;
		gd0.grabExcessVerticalSpace = true;
		comp0.setLayoutData(gd0);
		comp0.setLayout(new GridLayout());
		
		_label21 = new Label(comp0,SWT.NONE);
		_label21.setText(atg.getAttribute("Schw\u00e4chsteRotschaltzeit").getName());
		
		comp1 = new Composite( table, SWT.NONE);
		comp1.setBackground(table.getBackground());
		comp1.setBackgroundMode(SWT.INHERIT_DEFAULT); // wichtig !!
		gd1 = new GridData();
		gd1.horizontalAlignment = GridData.CENTER;
		gd1.grabExcessHorizontalSpace = true;
		gd1.grabExcessVerticalSpace = true;
		gd1.verticalAlignment = GridData.END;
		comp1.setLayoutData(gd1);
		comp1.setLayout(new GridLayout());
		
		// Also uses SWT's default steps of 1 and 10.
		_spinner21 = new Spinner(comp1, SWT.BORDER);
		_spinner21.setLayoutData(gdSpinner);
		
		// Second LSA row, SchwächsteRotschaltzeit.
		elements[1]= new TableModelZRA( comp0, comp1 );
				
		comp0 = new Composite( table, SWT.NONE);
		comp0.setBackground(table.getBackground());
		comp0.setBackgroundMode(SWT.INHERIT_DEFAULT); // wichtig !!
		gd0 = new GridData();
		gd0.horizontalAlignment = GridData.CENTER;
		gd0.grabExcessHorizontalSpace = true;
		gd0.verticalAlignment = GridData.CENTER;
		gd0.grabExcessVerticalSpace = true;
		comp0.setLayoutData(gd0);
		comp0.setLayout(new GridLayout());
		
		_label31 = new Label(comp0,SWT.NONE);
		_label31.setText(atg.getAttribute("AnzahlIntervalleMaximaleErsteRotschaltzeit").getName());
		
		comp1 = new Composite( table, SWT.NONE);
		comp1.setBackground(table.getBackground());
		comp1.setBackgroundMode(SWT.INHERIT_DEFAULT); // wichtig !!
		gd1 = new GridData();
		gd1.horizontalAlignment = GridData.CENTER;
		gd1.grabExcessHorizontalSpace = true;
		gd1.grabExcessVerticalSpace = true;
		gd1.verticalAlignment = GridData.END;
		comp1.setLayoutData(gd1);
		comp1.setLayout(new GridLayout());
		
		_spinner31 = new Spinner(comp1, SWT.BORDER);
		// With 0 digits, a step of 100 changes the shown value by 100.
		_spinner31.setIncrement(100);
		_spinner31.setPageIncrement(1000);
		_spinner31.setLayoutData(gdSpinner);
		
		// Third LSA row, AnzahlIntervalleMaximaleErsteRotschaltzeit.
		elements[2]= new TableModelZRA( comp0, comp1 );
		
		comp0 = new Composite( table, SWT.NONE);
		comp0.setBackground(table.getBackground());
		comp0.setBackgroundMode(SWT.INHERIT_DEFAULT); // wichtig !!
		gd0 = new GridData();
		gd0.horizontalAlignment = GridData.CENTER;
		gd0.grabExcessHorizontalSpace = true;
		gd0.verticalAlignment = GridData.CENTER;
		gd0.grabExcessVerticalSpace = true;
		comp0.setLayoutData(gd0);
		comp0.setLayout(new GridLayout());
		
		// A local label, not a field, so it receives no tooltip; the checkbox row has no value
		// range to show.
		Label label = new Label(comp0,SWT.NONE);
		label.setText(atg.getAttribute("RotlichtFahrerAbfragen").getName());
		
		comp1 = new Composite( table, SWT.NONE);
		comp1.setBackground(table.getBackground());
		comp1.setBackgroundMode(SWT.INHERIT_DEFAULT); // wichtig !!
		gd1 = new GridData();
		gd1.horizontalAlignment = GridData.CENTER;
		gd1.grabExcessHorizontalSpace = true;
		gd1.grabExcessVerticalSpace = true;
		gd1.verticalAlignment = GridData.END;
		comp1.setLayoutData(gd1);
		comp1.setLayout(new GridLayout());
		
		// The checkbox has no range setup; updateData sets it only from the RotlichtFahrerAbfragen
		// state text.
		_checkBox3 = new Button(comp1, SWT.CHECK);
		
		// Fourth LSA row; its value composite holds the checkbox.
		elements[3]= new TableModelZRA( comp0, comp1 );

		return elements;
	}
	
	/**
	 * Builds the same four rows as createModel, but from result2 for the "Prognose FR" table.
	 */
	private TableModelZRA[] createModel2(final Table table) {
		
		// The attributes k1, k2, alpha and beta must exist in result2's group as well.
		AttributeGroup atg = result2.getDataDescription().getAttributeGroup();
		
		// Four rows in the same order as the "Prognose FS" table, so the spinners line up row by
		// row.
		final TableModelZRA[] elements = new TableModelZRA[4];
			
		Composite comp0 = new Composite( table, SWT.NONE);
		comp0.setBackground(table.getBackground());
		comp0.setBackgroundMode(SWT.INHERIT_DEFAULT); // wichtig !!
		GridData gd0 = new GridData();
		gd0.horizontalAlignment = GridData.CENTER;
		gd0.grabExcessHorizontalSpace = true;
		gd0.verticalAlignment = GridData.CENTER;
		gd0.grabExcessVerticalSpace = true;
		comp0.setLayoutData(gd0);
		comp0.setLayout(new GridLayout());
		
		// Kept in a field so updateSpinner gives it _spinner5's tooltip.
		_label5 = new Label(comp0,SWT.NONE);
		_label5.setText(atg.getAttribute("k1").getName());
		_label5.setData(atg.getAttribute("k1").getPid());
		
		Composite comp1 = new Composite( table, SWT.NONE);
		comp1.setBackground(table.getBackground());
		comp1.setBackgroundMode(SWT.INHERIT_DEFAULT); // wichtig !!
		GridData gd1 = new GridData();
		gd1.horizontalAlignment = GridData.CENTER;
		gd1.grabExcessHorizontalSpace = true;
		gd1.grabExcessVerticalSpace = true;
		gd1.verticalAlignment = GridData.END;
		comp1.setLayoutData(gd1);
		comp1.setLayout(new GridLayout());
		
		// Same unscaled steps as the first table: 10 per click and 100 per page.
		_spinner5 = new Spinner(comp1, SWT.BORDER);
		_spinner5.setIncrement(10);
		_spinner5.setPageIncrement(100);
		
		// This GridData instance is shared by the four spinners of this table.
		GridData gdSpinner = new GridData();
	    gdSpinner.horizontalAlignment = GridData.FILL;
	    gdSpinner.grabExcessHorizontalSpace = true;
	    gdSpinner.verticalAlignment = GridData.CENTER;
	    _spinner5.setLayoutData(gdSpinner);
			    
		// First row, k1 of result2.
		elements[0]= new TableModelZRA( comp0, comp1 );
		
		comp0 = new Composite( table, SWT.NONE);
		comp0.setBackground(table.getBackground());
		comp0.setBackgroundMode(SWT.INHERIT_DEFAULT); // wichtig !!
		gd0 = new GridData();
		gd0.horizontalAlignment = GridData.CENTER;
		gd0.grabExcessHorizontalSpace = true;
		gd0.verticalAlignment = GridData.CENTER;
		gd0.grabExcessVerticalSpace = true;
		comp0.setLayoutData(gd0);
		comp0.setLayout(new GridLayout());
		
		_label6 = new Label(comp0,SWT.NONE);
		_label6.setText(atg.getAttribute("k2").getName());
		_label6.setData(atg.getAttribute("k2").getPid());
		
		comp1 = new Composite( table, SWT.NONE);
		comp1.setBackground(table.getBackground());
		comp1.setBackgroundMode(SWT.INHERIT_DEFAULT); // wichtig !!
		gd1 = new GridData();
		gd1.horizontalAlignment = GridData.CENTER;
		gd1.grabExcessHorizontalSpace = true;
		gd1.grabExcessVerticalSpace = true;
		gd1.verticalAlignment = GridData.END;
		comp1.setLayoutData(gd1);
		comp1.setLayout(new GridLayout());
		
		_spinner6 = new Spinner(comp1, SWT.BORDER);
		_spinner6.setIncrement(10);
		_spinner6.setPageIncrement(100);
		_spinner6.setLayoutData(gdSpinner);
		
		// Second row, k2.
		elements[1]= new TableModelZRA( comp0, comp1 );
				
		comp0 = new Composite( table, SWT.NONE);
		comp0.setBackground(table.getBackground());
		comp0.setBackgroundMode(SWT.INHERIT_DEFAULT); // wichtig !!
		gd0 = new GridData();
		gd0.horizontalAlignment = GridData.CENTER;
		gd0.grabExcessHorizontalSpace = true;
		gd0.verticalAlignment = GridData.CENTER;
		gd0.grabExcessVerticalSpace = true;
		comp0.setLayoutData(gd0);
		comp0.setLayout(new GridLayout());
		
		_label7 = new Label(comp0,SWT.NONE);
		_label7.setText(atg.getAttribute("alpha").getName());
		_label7.setData(atg.getAttribute("alpha").getPid());
		
		comp1 = new Composite( table, SWT.NONE);
		comp1.setBackground(table.getBackground());
		comp1.setBackgroundMode(SWT.INHERIT_DEFAULT); // wichtig !!
		gd1 = new GridData();
		gd1.horizontalAlignment = GridData.CENTER;
		gd1.grabExcessHorizontalSpace = true;
		gd1.grabExcessVerticalSpace = true;
		gd1.verticalAlignment = GridData.END;
		comp1.setLayoutData(gd1);
		comp1.setLayout(new GridLayout());
		
		_spinner7 = new Spinner(comp1, SWT.BORDER);
		_spinner7.setIncrement(10);
		_spinner7.setPageIncrement(100);
		_spinner7.setLayoutData(gdSpinner);
		
		// Third row, alpha.
		elements[2]= new TableModelZRA( comp0, comp1 );
		
		comp0 = new Composite( table, SWT.NONE);
		comp0.setBackground(table.getBackground());
		comp0.setBackgroundMode(SWT.INHERIT_DEFAULT); // wichtig !!
		gd0 = new GridData();
		gd0.horizontalAlignment = GridData.CENTER;
		gd0.grabExcessHorizontalSpace = true;
		gd0.verticalAlignment = GridData.CENTER;
		gd0.grabExcessVerticalSpace = true;
		comp0.setLayoutData(gd0);
		comp0.setLayout(new GridLayout());
		
		_label8 = new Label(comp0,SWT.NONE);
		_label8.setText(atg.getAttribute("beta").getName());
		_label8.setData(atg.getAttribute("beta").getPid());
		
		comp1 = new Composite( table, SWT.NONE);
		comp1.setBackground(table.getBackground());
		comp1.setBackgroundMode(SWT.INHERIT_DEFAULT); // wichtig !!
		gd1 = new GridData();
		gd1.horizontalAlignment = GridData.CENTER;
		gd1.grabExcessHorizontalSpace = true;
		gd1.grabExcessVerticalSpace = true;
		gd1.verticalAlignment = GridData.END;
		comp1.setLayoutData(gd1);
		comp1.setLayout(new GridLayout());
		
		_spinner8 = new Spinner(comp1, SWT.BORDER);
		_spinner8.setIncrement(10);
		_spinner8.setPageIncrement(100);
		_spinner8.setLayoutData(gdSpinner);
		
		// Fourth row, beta.
		elements[3]= new TableModelZRA( comp0, comp1 );

		return elements;
	}
	
	/**
	 * Builds the six ALINEA rows from result3. Every row gets a third composite, which stays empty
	 * unless the row has an "Aktiv" checkbox. This keeps the third column filled in every row.
	 */
	private TableModelZRA2[] createModel3(final Table table) {
			
		// Supplies names and pids for the six ALINEA rows; each named attribute must exist in
		// result3's group.
		AttributeGroup atg = result3.getDataDescription().getAttributeGroup();
		
		// Rows in order: bOptimal, Korrekturfaktor, BerechnungsverfahrenB, qEinVorbedingung,
		// bEinVorbedingung, qSockelwert.
		final TableModelZRA2[] elements = new TableModelZRA2[6];
		
		Composite comp0 = new Composite(table, SWT.NONE);
		comp0.setBackground(table.getBackground());
		comp0.setBackgroundMode(SWT.INHERIT_DEFAULT); // wichtig !!
		GridData gd0 = new GridData();
		gd0.horizontalAlignment = GridData.CENTER;
		gd0.grabExcessHorizontalSpace = true;
		gd0.verticalAlignment = GridData.CENTER;
		gd0.grabExcessVerticalSpace = true;
		comp0.setLayoutData(gd0);
		comp0.setLayout(new GridLayout());
		
		_label9 = new Label(comp0,SWT.NONE);
		_label9.setText(atg.getAttribute("bOptimal").getName());
		_label9.setData(atg.getAttribute("bOptimal").getPid());
		
		Composite comp1 = new Composite(table, SWT.NONE);
		comp1.setBackground(table.getBackground());
		comp1.setBackgroundMode(SWT.INHERIT_DEFAULT); // wichtig !!
		GridData gd1 = new GridData();
		gd1.horizontalAlignment = GridData.CENTER;
		gd1.grabExcessHorizontalSpace = true;
		gd1.grabExcessVerticalSpace = true;
		gd1.verticalAlignment = GridData.END;
		comp1.setLayoutData(gd1);
		comp1.setLayout(new GridLayout());
	    
		// No steps are set, so SWT's defaults of 1 and 10 unscaled units apply.
		_spinner9 = new Spinner(comp1, SWT.BORDER);
		
		GridData gdSpinner = new GridData();
	    gdSpinner.horizontalAlignment = GridData.FILL;
	    gdSpinner.grabExcessHorizontalSpace = true;
	    gdSpinner.verticalAlignment = GridData.CENTER;
	    _spinner9.setLayoutData(gdSpinner);
	    
		// An empty third composite without a layout; it only fills the "Aktiv" cell of this row.
		Composite comp2 = new Composite(table, SWT.NONE);
		comp2.setBackground(table.getBackground());
		comp2.setBackgroundMode(SWT.INHERIT_DEFAULT); // wichtig !!
		
		// The row model takes the label, value and "Aktiv" composites in that order.
		elements[0] = new TableModelZRA2(comp0, comp1, comp2);
		
		comp0 = new Composite(table, SWT.NONE);
		comp0.setBackground(table.getBackground());
		comp0.setBackgroundMode(SWT.INHERIT_DEFAULT); // wichtig !!
		gd0 = new GridData();
		gd0.horizontalAlignment = GridData.CENTER;
		gd0.grabExcessHorizontalSpace = true;
		gd0.verticalAlignment = GridData.CENTER;
		gd0.grabExcessVerticalSpace = true;
		comp0.setLayoutData(gd0);
		comp0.setLayout(new GridLayout());
		
		_label10 = new Label(comp0,SWT.NONE);
		_label10.setText(atg.getAttribute("Korrekturfaktor").getName());
		_label10.setData(atg.getAttribute("Korrekturfaktor").getPid());
		
		comp1 = new Composite(table, SWT.NONE);
		comp1.setBackground(table.getBackground());
		comp1.setBackgroundMode(SWT.INHERIT_DEFAULT); // wichtig !!
		gd1 = new GridData();
		gd1.horizontalAlignment = GridData.CENTER;
		gd1.grabExcessHorizontalSpace = true;
		gd1.grabExcessVerticalSpace = true;
		gd1.verticalAlignment = GridData.END;
		comp1.setLayoutData(gd1);
		comp1.setLayout(new GridLayout());
	    
		_spinner10 = new Spinner(comp1, SWT.BORDER);
		// Unscaled step of 50. The shown step depends on the digits taken from the attribute
		// range.
		_spinner10.setIncrement(50);
		_spinner10.setPageIncrement(100);
		_spinner10.setLayoutData(gdSpinner);
		
		comp2 = new Composite(table, SWT.NONE);
		comp2.setBackground(table.getBackground());
		comp2.setBackgroundMode(SWT.INHERIT_DEFAULT); // wichtig !!

		// Second row, Korrekturfaktor, with an empty "Aktiv" cell.
		elements[1] = new TableModelZRA2(comp0, comp1, comp2);
		
		comp0 = new Composite(table, SWT.NONE);
		comp0.setBackground(table.getBackground());
		comp0.setBackgroundMode(SWT.INHERIT_DEFAULT); // wichtig !!
		gd0 = new GridData();
		gd0.horizontalAlignment = GridData.CENTER;
		gd0.grabExcessHorizontalSpace = true;
		gd0.verticalAlignment = GridData.CENTER;
		gd0.grabExcessVerticalSpace = true;
		comp0.setLayoutData(gd0);
		comp0.setLayout(new GridLayout());
		
		// A local label, as the combo row gets no range tooltip; its pid is still kept as widget
		// data.
		Label label = new Label(comp0,SWT.NONE);
		label.setText(atg.getAttribute("BerechnungsverfahrenB").getName());
		label.setData(atg.getAttribute("BerechnungsverfahrenB").getPid());
		
		comp1 = new Composite(table, SWT.NONE);
		comp1.setBackground(table.getBackground());
		comp1.setBackgroundMode(SWT.INHERIT_DEFAULT); // wichtig !!
		gd1 = new GridData();
		gd1.horizontalAlignment = GridData.CENTER;
		gd1.grabExcessHorizontalSpace = true;
		gd1.grabExcessVerticalSpace = true;
		gd1.verticalAlignment = GridData.END;
		comp1.setLayoutData(gd1);
		comp1.setLayout(new GridLayout());
	    
	    // READ_ONLY means the user can only choose one of the items and cannot type text.
	    _combo = new Combo(comp1, SWT.BORDER | SWT.READ_ONLY);
	    // The order of these items defines the indices that updateData selects: 0 for
	    // "MittelwertAllerFS" and 1 for "BelegungHfs".
	    _combo.setItems(new String[] {"MittelwertAllerFS", "BelegungHfs"});
	    // pack sizes the combo to its longest item before the grid places it.
	    _combo.pack();
		// The combo shares the ALINEA spinners' layout data, so it fills the value cell the same
		// way.
		_combo.setLayoutData(gdSpinner);
		
		comp2 = new Composite(table, SWT.NONE);
		comp2.setBackground(table.getBackground());
		comp2.setBackgroundMode(SWT.INHERIT_DEFAULT); // wichtig !!

		// Third row, BerechnungsverfahrenB, with an empty "Aktiv" cell.
		elements[2] = new TableModelZRA2(comp0, comp1, comp2);
		
		comp0 = new Composite(table, SWT.NONE);
		comp0.setBackground(table.getBackground());
		comp0.setBackgroundMode(SWT.INHERIT_DEFAULT); // wichtig !!
		gd0 = new GridData();
		gd0.horizontalAlignment = GridData.CENTER;
		gd0.grabExcessHorizontalSpace = true;
		gd0.verticalAlignment = GridData.CENTER;
		gd0.grabExcessVerticalSpace = true;
		comp0.setLayoutData(gd0);
		comp0.setLayout(new GridLayout());
		
		_label11 = new Label(comp0,SWT.NONE);
		_label11.setText(atg.getAttribute("qEinVorbedingung").getName());
		_label11.setData(atg.getAttribute("qEinVorbedingung").getPid());
		
		comp1 = new Composite(table, SWT.NONE);
		comp1.setBackground(table.getBackground());
		comp1.setBackgroundMode(SWT.INHERIT_DEFAULT); // wichtig !!
		gd1 = new GridData();
		gd1.horizontalAlignment = GridData.CENTER;
		gd1.grabExcessHorizontalSpace = true;
		gd1.grabExcessVerticalSpace = true;
		gd1.verticalAlignment = GridData.END;
		comp1.setLayoutData(gd1);
		comp1.setLayout(new GridLayout());
	    
		// Same unscaled steps as Korrekturfaktor: 50 per click and 100 per page.
		_spinner11 = new Spinner(comp1, SWT.BORDER);
		_spinner11.setIncrement(50);
		_spinner11.setPageIncrement(100);
		_spinner11.setLayoutData(gdSpinner);
		
		comp2 = new Composite(table, SWT.NONE);
		comp2.setBackground(table.getBackground());
		comp2.setBackgroundMode(SWT.INHERIT_DEFAULT); // wichtig !!

		// Unlike the empty third composites, this one gets layout data and a grid layout, so the
		// checkbox is centered in the "Aktiv" cell.
		GridData gd2 = new GridData();
		gd2.horizontalAlignment = GridData.CENTER;
		gd2.grabExcessHorizontalSpace = true;
		gd2.verticalAlignment = GridData.CENTER;
		gd2.grabExcessVerticalSpace = true;
		comp2.setLayoutData(gd2);
		comp2.setLayout(new GridLayout());
		
	    // This checkbox reflects qEinVorbedingungAktiv.
	    _checkBox1 = new Button(comp2, SWT.CHECK);
		
		// Fourth row, qEinVorbedingung, the first row with a checkbox.
		elements[3] = new TableModelZRA2(comp0, comp1, comp2);

		comp0 = new Composite(table, SWT.NONE);
		comp0.setBackground(table.getBackground());
		comp0.setBackgroundMode(SWT.INHERIT_DEFAULT); // wichtig !!
		gd0 = new GridData();
		gd0.horizontalAlignment = GridData.CENTER;
		gd0.grabExcessHorizontalSpace = true;
		gd0.verticalAlignment = GridData.CENTER;
		gd0.grabExcessVerticalSpace = true;
		comp0.setLayoutData(gd0);
		comp0.setLayout(new GridLayout());
		
		_label122 = new Label(comp0,SWT.NONE);
		_label122.setText(atg.getAttribute("bEinVorbedingung").getName());
		_label122.setData(atg.getAttribute("bEinVorbedingung").getPid());
		
		comp1 = new Composite(table, SWT.NONE);
		comp1.setBackground(table.getBackground());
		comp1.setBackgroundMode(SWT.INHERIT_DEFAULT); // wichtig !!
		gd1 = new GridData();
		gd1.horizontalAlignment = GridData.CENTER;
		gd1.grabExcessHorizontalSpace = true;
		gd1.grabExcessVerticalSpace = true;
		gd1.verticalAlignment = GridData.END;
		comp1.setLayoutData(gd1);
		comp1.setLayout(new GridLayout());
	    
		// No steps are set, so SWT's defaults of 1 and 10 apply.
		_spinner122 = new Spinner(comp1, SWT.BORDER);
		_spinner122.setLayoutData(gdSpinner);
		
		comp2 = new Composite(table, SWT.NONE);
		comp2.setBackground(table.getBackground());
		comp2.setBackgroundMode(SWT.INHERIT_DEFAULT); // wichtig !!

		// Fifth row, bEinVorbedingung, with an empty "Aktiv" cell.
		elements[4] = new TableModelZRA2(comp0, comp1, comp2);
		
		comp0 = new Composite(table, SWT.NONE);
		comp0.setBackground(table.getBackground());
		comp0.setBackgroundMode(SWT.INHERIT_DEFAULT); // wichtig !!
		gd0 = new GridData();
		gd0.horizontalAlignment = GridData.CENTER;
		gd0.grabExcessHorizontalSpace = true;
		gd0.verticalAlignment = GridData.CENTER;
		gd0.grabExcessVerticalSpace = true;
		comp0.setLayoutData(gd0);
		comp0.setLayout(new GridLayout());
		
		_label13 = new Label(comp0,SWT.NONE);
		_label13.setText(atg.getAttribute("qSockelwert").getName());
		_label13.setData(atg.getAttribute("qSockelwert").getPid());
		
		comp1 = new Composite(table, SWT.NONE);
		comp1.setBackground(table.getBackground());
		comp1.setBackgroundMode(SWT.INHERIT_DEFAULT); // wichtig !!
		gd1 = new GridData();
		gd1.horizontalAlignment = GridData.CENTER;
		gd1.grabExcessHorizontalSpace = true;
		gd1.grabExcessVerticalSpace = true;
		gd1.verticalAlignment = GridData.END;
		comp1.setLayoutData(gd1);
		comp1.setLayout(new GridLayout());
	    
		// Same unscaled steps as the other q rows: 50 and 100.
		_spinner13 = new Spinner(comp1, SWT.BORDER);
		_spinner13.setIncrement(50);
		_spinner13.setPageIncrement(100);
		_spinner13.setLayoutData(gdSpinner);
		
		comp2 = new Composite(table, SWT.NONE);
		comp2.setBackground(table.getBackground());
		comp2.setBackgroundMode(SWT.INHERIT_DEFAULT); // wichtig !!

		// Centers the checkbox in the "Aktiv" cell, as for the qEinVorbedingung row.
		gd2 = new GridData();
		gd2.horizontalAlignment = GridData.CENTER;
		gd2.grabExcessHorizontalSpace = true;
		gd2.verticalAlignment = GridData.CENTER;
		gd2.grabExcessVerticalSpace = true;
		comp2.setLayoutData(gd2);
		comp2.setLayout(new GridLayout());
		
		// This checkbox reflects qSockelwertAktiv.
		_checkBox2 = new Button(comp2, SWT.CHECK);
		
		// Sixth and last row, qSockelwert.
		elements[5] = new TableModelZRA2(comp0, comp1, comp2);

		return elements;
	}
	
	
	/**
	 * The spinner getters return the live widgets. getSelection is the unscaled value; dividing it
	 * by 10 to the power getDigits gives the shown value, for example selection 150 with 2 digits
	 * is 1.50.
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
	
	/**
	 * _spinner9 to _spinner13 belong to the ALINEA table; their digits depend on result3's
	 * attribute ranges.
	 */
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
	 * Selection index 0 stands for "MittelwertAllerFS" and 1 for "BelegungHfs", following the item
	 * order set in createModel3.
	 */
	public Combo getCombo() {
		return _combo;
	}
	
	/**
	 * Checked when updateData read "Ja" for qEinVorbedingungAktiv.
	 */
	public Button getCheckBox1() {
		return _checkBox1;
	}
	
	/**
	 * Checked when updateData read "Ja" for qSockelwertAktiv.
	 */
	public Button getCheckBox2() {
		return _checkBox2;
	}
	
	/**
	 * The three LSA spinner getters return widgets whose bounds and digits come from result4's
	 * attribute ranges.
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
	 * Checked when updateData read "Ja" for RotlichtFahrerAbfragen.
	 */
	public Button getCheckBox3() {
		return _checkBox3;
	}
}
