/*
 * Builds a parameter panel whose table shows six fixed attributes, each with a name, a spinner
 * value and a unit, and fills the spinners from a Data record. The constructor lays out nested
 * composites and creates the TableViewer. createModel then builds one TableModel per attribute,
 * holding three composites, and the resulting array becomes the viewer input. On each refresh,
 * MyCellLabelProvider places each composite into its cell through a TableEditor.
 * TableContentProvider observes every TableModel, so a model event triggers a refresh. update
 * swaps in new result data and re-runs updateData, which writes values into the spinners by
 * attribute name and lays the panel out again.
 */
package de.aldenor.buv.plugin.ursacheneinheit.stau;

import de.aldenor.buv.plugin.ursacheneinheit.SpinnerAddOns;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.ResultData;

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
 * Composite für die AttributParameter einer 
 * Harmonisierung Stau Störfall einer Überwachung Stau.
 */
public class CompositeParameterStauStoerfallProFahrstreifen
extends Composite {
 
	private final static boolean _isDebug = false;
 
  /**
   * The order of the names fixes both the row order and the spinner index: createModel fills
   * positions 0 to 5 by hand, and updateData, getSpinner and getItemName use the same index. A new
   * name therefore also needs its own createModelElement call in createModel.
   */
  private final static String[] _parItemSpin ={
    "Vfrei","Dmax", "VkGrenzEin", "VkGrenzAus", "QKfzDiffEin", "QKfzDiffAus"};
	
	/**
	 * Per-row unit; in createModelElement it selects the spinner range, the increment, the decimal
	 * digits and the unit label.
	 */
	private enum Einheit{
	  KMH,
	  FZKM,
	  KEIN,
	  FZH};

  /**
   * Only decides whether values are shown (it must exist and have data); the values themselves are
   * read from _data.
   */
  private ResultData _result;
  private Data _data;
  
	private Composite _composite;
	private Group _groupParameter;
	private Composite _compositeTabelle=null;
	private Composite _composite3=null;
  private TableViewer _tvParameter;
  private Spinner[] _spinnerPar;

  /**
   * Row models created once in initialize; kept so dispose can free the composites of every row.
   */
  private TableModel[] _input;
  
	/**
	 * Constructor for CompositeParameterStauStoerfallProFahrstreifen
	 * @param parent	
	 * @param style
	 * @param result
	 * @param data
	 */
	CompositeParameterStauStoerfallProFahrstreifen(Composite parent, int style,ResultData result,Data data) {
		super(parent, style);
    _result=result;
    _data=data;
		// The fields must be set before this call, because its last step, updateData, reads
		// _result and _data.
		initialize();
	}

	/**
	 * This method initializes this
	 */
	private void initialize() {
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
		_composite.setLayout(gridLayout);
		
		// Must run first: it creates _tvParameter, whose table is the parent of every composite
		// and spinner built in createModel.
		createGroupParameter();
		Table table = _tvParameter.getTable();
		_input = createModel(table);
    _tvParameter.setInput(_input);
    
    // Runs last because it writes into the spinners, which exist only after createModel.
    updateData();
	}

	/**
	 * public Methode der Aktualisieren der Daten.
	 * @param result
	 * @param data
	 */
	public void update(ResultData result,Data data){
	  // No widgets are rebuilt here; only the data references change before the spinners are
	  // refilled and the table is redrawn.
	  _result=result;
	  _data=data;
    updateData();  
	}

	/**
	 * Private Methode, um die Daten darzustellen.
	 */
	private void updateData(){
    // With no result, or a result without data, the spinners keep their previous values, but the
    // table is still refreshed and laid out.
    if (_result!=null&&_result.hasData()){
      Data itemPar = _data;
      // Index j pairs each attribute name with the spinner of the same row, following the order of
      // _parItemSpin.
      for(int j=0;j<_parItemSpin.length;j++){
        updateSpinner(itemPar,_parItemSpin[j],_spinnerPar[j]);
      }
    }
    getTvParameter().refresh();
    this.layout(true);
  }

  /**
   * Eine Entscheidungsmethode, wann eine Ganzzahl- und wann eine Kommazahl-Darstellung
   * erforderlich ist.
   * @param itemPar
   * @param item
   * @param spin
   */
	private void updateSpinner(Data itemPar,String item,Spinner spin){
	  // The choice follows the spinner setup, not the data: only KEIN rows get digits 2 in
	  // createModelElement, so VkGrenzEin and VkGrenzAus take the float path and the other four
	  // take the integer path.
	  if (spin.getDigits()!=0){
	    updateSpinnerFloat(itemPar,item,spin);
	  }else{
	    updateSpinnerInt(itemPar,item,spin);
	  }
	}

	/**
	 * Darstellung von Kommazahlen.
	 * @param itemPar
	 * @param item
	 * @param spin
	 */
	private void updateSpinnerFloat(Data itemPar,String item,Spinner spin){
    // Reads the attribute's scaled number rather than its text, so fractional values survive until
    // the rounding below.
    float f= itemPar.getScaledValue(item).floatValue();
    int digits=spin.getDigits();
    // Spinner selection is an integer scaled by 10^digits; with digits 2 a value of 0.75 becomes
    // 75. It is rounded, so 0.749 also becomes 75.
    int iWert= Math.round(f*(int)Math.pow(10,digits));
    spin.setSelection(iWert);
  }
	
	/**
	 * Darstellen von Ganzzahlen.
	 * @param itemPar
	 * @param item
	 * @param spin
	 */
	private void updateSpinnerInt(Data itemPar,String item,Spinner spin){
    String text;
    int value;
    if (itemPar!=null){
      // The value text is parsed instead of the number, so text that is not a plain integer ends
      // as 0 in the catch below; a text of "120" gives selection 120.
      text = itemPar.getItem(item).asTextValue().getValueText();
    }else{
      // Without a data record the spinner is set to 0.
      text="0";
    }
    try{
      value = new Integer(text).intValue();
    }catch (Exception e) {
      value=0;
    }
    spin.setSelection(value);
  }
	
  /**
   * This method initializes group	
   */
  private void createGroupParameter() {
    FillLayout fillLayout1 = new FillLayout();
    // A vertical FillLayout makes the single child, _compositeTabelle, fill the whole group.
    fillLayout1.type = SWT.VERTICAL;
    GridData gridData4 = new GridData();
    gridData4.horizontalAlignment = GridData.FILL;
    gridData4.grabExcessHorizontalSpace = true;
    gridData4.grabExcessVerticalSpace = true;
    gridData4.verticalAlignment = GridData.FILL;
    _groupParameter = new Group(_composite, SWT.NONE);
    _groupParameter.setText("Parameter");
    _groupParameter.setLayout(fillLayout1);
    _groupParameter.setLayoutData(gridData4);
    
    GridLayout gridLayout1 = new GridLayout();
    gridLayout1.makeColumnsEqualWidth = false;
    gridLayout1.numColumns = 1;
    gridLayout1.marginHeight = 5;
    gridLayout1.marginWidth = 5;
    
    _compositeTabelle = new Composite(_groupParameter, SWT.NONE);
    _compositeTabelle.setLayout(gridLayout1);
    
    erzeugeTabelle();
  }

  /**
   * In diesem Subcomposite wird die Tabelle erzeugt.
   */
  private void erzeugeTabelle(){
    
    GridData gridData5 = new GridData();
    gridData5.horizontalAlignment = GridData.FILL;
    gridData5.grabExcessHorizontalSpace = true;
    gridData5.grabExcessVerticalSpace = true;
    gridData5.verticalAlignment = GridData.FILL;

    FillLayout fillLayout2 = new FillLayout();
    fillLayout2.type = SWT.HORIZONTAL;
    _composite3 = new Composite(_compositeTabelle, SWT.NONE);
    _composite3.setLayout(fillLayout2);
    _composite3.setLayoutData(gridData5);

    // The table sits alone in a horizontal FillLayout composite, so it takes the full width and
    // height of that composite.
    _tvParameter = new TableViewer(_composite3, SWT.HIDE_SELECTION | SWT.H_SCROLL | SWT.V_SCROLL);

    // The content provider has to be in place before initialize calls setInput, because setInput
    // triggers inputChanged, which attaches the row observers.
    _tvParameter.setContentProvider(new TableContentProvider());
    TableViewerColumn column0 = new TableViewerColumn(_tvParameter, SWT.NONE	);
    column0.getColumn().setWidth(100);
    column0.getColumn().setText("Attribut");
    // All three columns use the same provider type, which picks the composite to show by the
    // cell's column index.
    column0.setLabelProvider(new MyCellLabelProvider());

    TableViewerColumn column1 = new TableViewerColumn(_tvParameter, SWT.NONE);
    column1.getColumn().setWidth(100);
    column1.getColumn().setText("Wert");
    column1.setLabelProvider(new MyCellLabelProvider());
    TableViewerColumn column2= new TableViewerColumn(_tvParameter, SWT.NONE);
    column2.getColumn().setWidth(100);
    column2.getColumn().setText("Einheit");
    column2.setLabelProvider(new MyCellLabelProvider());

    // hack to add extra height to table rows so it doesn't get too
    // cramped                    
    _tvParameter.getTable().addListener(SWT.MeasureItem, new Listener() {
      public void handleEvent(Event event) {
        // fixed height for every row, leaving room for the spinners
        event.height = 29;
      }
    });
    _tvParameter.getTable().setLinesVisible(true);
    _tvParameter.getTable().setHeaderVisible(true);
  }

  /**
   * Also allocates _spinnerPar, so spinners exist only after this call, and a second call would
   * replace the whole spinner array.
   */
  private TableModel[] createModel(Table table) {
  	TableModel[] elements = new TableModel[_parItemSpin.length];
  	_spinnerPar=new Spinner[_parItemSpin.length];
  	// Units by row: Vfrei km/h, Dmax FZ/km, VkGrenzEin and VkGrenzAus unitless with two decimals,
  	// QKfzDiffEin and QKfzDiffAus FZ/h.
  	elements[0] = createModelElement(table,0,_parItemSpin[0],Einheit.KMH);
  	elements[1] = createModelElement(table,1,_parItemSpin[1],Einheit.FZKM);
  	elements[2] = createModelElement(table,2,_parItemSpin[2],Einheit.KEIN);
  	elements[3] = createModelElement(table,3,_parItemSpin[3],Einheit.KEIN);
  	elements[4] = createModelElement(table,4,_parItemSpin[4],Einheit.FZH);
    elements[5] = createModelElement(table,5,_parItemSpin[5],Einheit.FZH);
  	return elements;
  }

  /**
   * Builds the three cell composites for one row, all parented to the table so a TableEditor can
   * position them over a cell; intSpinner is both the row index and the slot in _spinnerPar.
   */
  private TableModel createModelElement(Table table,int intSpinner,String item,Einheit einheit) {
    Composite comp0;
    GridLayout gridLayoutElement;
    GridData gd0;
    comp0 = new Composite(table,SWT.NONE);
    comp0.setBackground(table.getBackground());
    comp0.setBackgroundMode(SWT.INHERIT_DEFAULT);
    gd0 = new GridData();
    gd0.horizontalAlignment = GridData.CENTER;
    gd0.grabExcessHorizontalSpace = true;
    gd0.verticalAlignment = GridData.CENTER;
    gd0.grabExcessVerticalSpace = true;
    comp0.setLayoutData(gd0);
    gridLayoutElement = new GridLayout();
    comp0.setLayout(gridLayoutElement);
    Label label=new Label(comp0,SWT.NONE);
    // Shows the attribute name exactly as written in _parItemSpin.
    label.setText(item);
    
    Composite comp1 = new Composite(table,SWT.NONE);
    comp1.setBackground(table.getBackground());
    comp1.setBackgroundMode(SWT.INHERIT_DEFAULT);
    GridData gd1 = new GridData();
    gd1.horizontalAlignment = GridData.CENTER;
    gd1.grabExcessHorizontalSpace = true;
    gd1.grabExcessVerticalSpace = true;
    // Unlike the name and unit composites, which are vertically centred, the value composite is
    // aligned to the bottom of its cell.
    gd1.verticalAlignment = GridData.END;
    comp1.setLayoutData(gd1);
    gridLayoutElement = new GridLayout();
    comp1.setLayout(gridLayoutElement);
    
    _spinnerPar[intSpinner] = new Spinner(comp1,SWT.BORDER);
    GridData gdSpinner=new GridData();
    gdSpinner.horizontalAlignment=GridData.FILL;
      gdSpinner.grabExcessHorizontalSpace=true;
      gdSpinner.verticalAlignment=GridData.CENTER;
    _spinnerPar[intSpinner].setLayoutData(gdSpinner);
    

    Composite comp2 = new Composite(table,SWT.NONE);
    comp2.setBackground(table.getBackground());
    comp2.setBackgroundMode(SWT.INHERIT_DEFAULT);
    GridData gd2 = new GridData();
    gd2.horizontalAlignment = GridData.CENTER;
    gd2.grabExcessHorizontalSpace = true;
    gd2.verticalAlignment = GridData.CENTER;
    gd2.grabExcessVerticalSpace = true;
    comp2.setLayoutData(gd2);
    gridLayoutElement = new GridLayout();
    comp2.setLayout(gridLayoutElement);
    Label label2=new Label(comp2,SWT.NONE);
    // With KEIN, a range of 0 to 100 and digits 2 shows 0.00 to 1.00, so a data value of 0.5
    // becomes selection 50. FZKM and FZH step by 100 per click.
    switch (einheit){
      case KMH:
        _spinnerPar[intSpinner].setMinimum(0);
        _spinnerPar[intSpinner].setMaximum(254);
        label2.setText("km/h");
        break;
      case FZKM:
        _spinnerPar[intSpinner].setMinimum(0);
        _spinnerPar[intSpinner].setMaximum(10000);
        _spinnerPar[intSpinner].setIncrement(100);
        label2.setText("FZ/km");
        break;
      case KEIN:
        _spinnerPar[intSpinner].setMinimum(0);
        _spinnerPar[intSpinner].setMaximum(100);
        _spinnerPar[intSpinner].setDigits(2);
        label2.setText("");
        break;
      case FZH:
        _spinnerPar[intSpinner].setMinimum(0);
        _spinnerPar[intSpinner].setMaximum(100000000);
        _spinnerPar[intSpinner].setIncrement(100);
        label2.setText("FZ/h");
        break;
    }SpinnerAddOns.setSpinnerTooltip(_spinnerPar[intSpinner],null);
    
    // The composites are passed as name, value and unit, matching columns 0, 1 and 2 in
    // MyCellLabelProvider.
    return new TableModel(comp0,comp1,comp2);
  }

  /**
   * Methode, um eine TableViewer zurück zubekommen.
   * @return
   */
  public TableViewer getTvParameter() {
    return _tvParameter;
  }
  /**
   * Methode, um einen Spinner zurückzugeben.
   * @param index
   * @return
   */
  public Spinner getSpinner(int index){
    // The index follows the order of _parItemSpin, so getItemName with the same index names the
    // attribute this spinner shows.
    return _spinnerPar[index];
  }

  /**
   * Methode, um einen ItemNamen zurück zugeben.
   * @param index
   * @return
   */
  public String getItemName(int index){
    return _parItemSpin[index];
  }

  /**
   * Methode, um die Anzahl der verwendeten Items zurückzubekommen.
   * @return
   */
  public int getAnzahlItems(){
    return _parItemSpin.length;
  }
  
  /**
   * Methode, um die Ressourcen freizugeben.
   */
  public void dispose(){
    // The row composites are disposed before the panel itself; an exception while doing so is only
    // printed, and super.dispose still runs.
    try{
      
      for(TableModel tm:_input){
        tm.getEinheit().dispose();
        tm.getAttribut().dispose();
        tm.getBezeichnung().dispose();
      }
    }catch (final Exception e){
      e.printStackTrace();
    }
    
    super.dispose();
  }
  
  /**
   * Innere Klasee zur Erzeugung des SelbstErzeugtenModels
   *
   */
  private class MyCellLabelProvider extends CellLabelProvider {

    /**
     * The composite itself is never recreated: the same row composite is attached to a fresh
     * editor at every refresh.
     */
    @Override
    public void update(ViewerCell cell) {
      // Each label update replaces the cell's editor; a TableEditor stored under the "EDITOR" key
      // plus the column index is disposed first.
      TableItem item = (TableItem) cell.getItem();

      // Dispose of any existing editor
      if (item.getData("EDITOR" + cell.getColumnIndex()) != null) {
        TableEditor editor = (TableEditor) item.getData("EDITOR" + cell.getColumnIndex());
        editor.dispose();
      }

      int cnt = cell.getColumnIndex();
      TableModel model = (TableModel) item.getData();
      Composite comp= null;
      // Columns 0, 1 and 2 map to the name, value and unit composites; any other index leaves comp
      // null.
      switch (cnt) {
      case 0:
        comp= model.getBezeichnung();
        break;
      case 1:
        comp= model.getAttribut();
        break;
      case 2:
        comp= model.getEinheit();
        break;
      }

      TableEditor editor = new TableEditor(item.getParent());
      // Stretches the composite to the full width of the column.
      editor.grabHorizontal = true;
      editor.setEditor(comp, item, cnt);
      // Stored under a per-column key so the next update of the same cell can find and dispose
      // this editor.
      item.setData("EDITOR" + cnt, editor);
    }
  }

  /**
   * Innere Klasse, um das SelbsterstelltesModel zu übernehemen
   *
   */
  private class TableContentProvider implements IStructuredContentProvider, Observer { 

    /**
     * Remembered from inputChanged so that update can refresh the viewer when a row reports a
     * change.
     */
    private TableViewer tableViewer;

    public Object[] getElements(Object inputElement) {
      // The input array is the element list itself, so the rows appear in the order of
      // _parItemSpin.
      return (TableModel[])inputElement;
    }

    public void dispose() {
    }

    public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
      tableViewer = (TableViewer)viewer;

      // Clean up left over listeners
      if (oldInput != null) {
        TableModel[] tms = (TableModel[]) oldInput;     
        if (tms != null) {
          for (TableModel tm : tms) {
            tm.deleteObserver(this);
          }
        }
      }

      // Attach new listeners
      if (newInput != null) {
        TableModel[] tms = (TableModel[]) newInput;
        if (tms != null) {
          for (TableModel tm : tms) {
            if (tm != null)
              tm.addObserver(this);
          }
        }
      }
    }

    @Override
    public void update(Observable o, Object arg) {
      // Any row notification refreshes the whole viewer, which runs the label providers again and
      // replaces the editors of all cells.
      if (tableViewer != null) tableViewer.refresh();
    }
  }


}
