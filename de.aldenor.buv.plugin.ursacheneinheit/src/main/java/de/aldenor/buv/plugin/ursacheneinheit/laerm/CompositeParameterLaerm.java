package de.aldenor.buv.plugin.ursacheneinheit.laerm;

import de.aldenor.buv.plugin.ursacheneinheit.SpinnerAddOns;
import de.aldenor.buv.plugin.ursacheneinheit.erweiterterstaualgorithmus.TableModel;
import de.aldenor.buv.plugin.ursacheneinheit.tools.Tools;
import de.aldenor.buv.rw.basislib.kalender.DatumZeit;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.SystemObject;

import java.util.Arrays;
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
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;

import zeitdauer.MyCompositeZeitDauer;

/**
 * Klasse für das Parameterfenster in dem die 
 * Lärmparameter angezeigt werden.
 *
 */
public class CompositeParameterLaerm extends Composite {
	/**
	 * Schalter für Debug-Ausgaben
	 */
	@SuppressWarnings("unused")
	private static final boolean _isDebug = false;

	/**
	 * The unit picks the spinner range and the unit label in createModelElement.
	 */
	private enum Einheit {
		PKWEH, KMH, DB
	};

	/**
	 * Namen der Parametereigenschaften für Spinner
	 */
	private static final String[] _parItemSpin = { "QBLärmEin",
			"QBLärmAus", "VKfzLärmEin", "VKfzLärmAus", "LärmEin", "LärmAus" };

	/**
	 * Namen der Items der Parametereigenschaften für ComboBoxen
	 */
	private static final String[] _parItemCombo = { "UmfeldDatenSensor", "MessQuerschnitt", "EreignisTyp", "LärmpegelBerechnung" };
	
	/**
	 * Namen der Items der Parametereigenschaften für Zeitpunkte
	 */
	private static final String[] _parItemZeitPunkt =  { "tStart", "tEnde" };

	/**
	 * Result dehalten
	 */
	private ResultData _result;

	/**
	 * Belegt mit allen Daten
	 */
	private Data _data;

	/**
	 * erster Composite des Fensters
	 */
	private Composite _composite;

	/**
	 * Group für Tabelle.
	 */
	private Group _groupParameter;

	/**
	 * Composite für Tabelle.
	 */
	private Composite _compositeTabelle = null;

	/**
	 * Composite für Tabelle.
	 */
	private Composite _composite3 = null;

	/**
	 * Zur verwaltung der Tabelle
	 */
	private TableViewer _tvParameter;
	private Spinner[] _spinnerPar;
	private Combo[] _comboPar;
	
	/**
	 * für die Anzeige der Zeitpunkt Parameter
	 */
	private DatumZeit[] _zeitPunktPar;
	/**
	 * für die Anzeige der Zeitdauer Parameter
	 */
	private MyCompositeZeitDauer[] _zeitDauerPar;


	
	
	/**
	 * Liste mit den Umfeldsensoren, die verwendet werden dürfen
	 */
	private List<String> _listMoeglicheSensoren;
	
	/**
	 * Liste mit allen zulässigen Messquerschnitten, die vorgegeben wurden
	 */
	private List<String> _listMoeglicheMessQuerschnitt;
	
	/**
	 * Liste mit allen zulässigen Ereignissen, die vorgegeben wurden
	 */	
	private List<String> _listMoeglicheEreigniss;
	

	/**
	 * Konstruktor der Klasse
	 * @param parent Das Elternfenster
	 * @param style Style für das Fenster
	 * @param result post result
	 * @param data post data
	 * @param listeMoeglicheSensoren Liste mit den möglichen Sensoren
	 * @param listeMessQuerschnitte Liste mit den möglichen Messquerschnitten
	 * @param listeEreignisTypen Liste mit den möglichen EreignisTypen
	 */
	CompositeParameterLaerm(Composite parent, int style, ResultData result, Data data, 
							List<String> listeMoeglicheSensoren, List<String> listeMessQuerschnitte, List<String> listeEreignisTypen) {
		super(parent, style);
		this._result = result;
		this._data = data;
		this._listMoeglicheSensoren = listeMoeglicheSensoren;
		this._listMoeglicheMessQuerschnitt = listeMessQuerschnitte;
		this._listMoeglicheEreigniss = listeEreignisTypen;

		// The lists are stored before initialize runs, because createModel reads them to fill the
		// combo boxes.
		initialize();
	}

	/**
	 * Initialisierungsmethode Layout Manager etc..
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

		setLayout(new GridLayout(1, false));
		setLayoutData(gridData1);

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

		// This must come first, because it creates _tvParameter, which the next line uses.
		createGroupParameter();
		
		final Table table = _tvParameter.getTable();
		TableModel[] input = createModel(table);		
		_tvParameter.setInput(input);
		// createModel runs before updateData, because updateData indexes _comboPar, _spinnerPar
		// and _zeitPunktPar, which only createModel fills.
		updateData();
	}

	/**
	 *  This method updates the table viewer
	 * @param result Ergebnis des Postens
	 * @param data Daten
	 */
	public void update(ResultData result, Data data) {
		_result = result;
		_data = data;
		updateData();
	}
	
	/**
	 *  This method updates the table viewer
	 */
	private void updateData() {
		
		//Kontolle ob Objekt da ist.
		if (this._result != null && this._result.hasData()) {
			
			//Combo Items setzen aktualisieren
			for (int i = 0; i < _parItemCombo.length; i++) {
				Combo cb = _comboPar[i];
				String anwahl; 
				// For indices 0 to 2 the value is a reference and is shown by the object's name. A
				// null reference is shown as Tools._undefiniert, which is selected only if the
				// combo holds that text.
				if(i < 3){
					SystemObject so = _data.getReferenceValue(_parItemCombo[i]).getSystemObject();
					if (so == null) {
						anwahl = Tools._undefiniert;
					} else{
						anwahl = Tools.getName(so);
					}
				}
				else{
					anwahl = _data.getTextValue(_parItemCombo[i]).getText();
				}
						
				// Item mit dem Text in der Combobox selektieren
				for (int k = 0; k < cb.getItemCount(); k++) {
					if (anwahl.equals(cb.getItem(k))) {
						cb.select(k);
					}
				}
			}
			
			//Spinner für die Verkehrswerte aktualisieren.			
			Data itemPar = _data;
			AttributeGroup attG = this._result.getDataDescription().getAttributeGroup();			
			
			for (int j = 0; j < _parItemSpin.length; j++) {
				
				// Grenzwerte über Aspekt pruefen
				String[] aspekte = new String[] { };				
				// This runs on every update, after the ranges set in createModelElement. It comes
				// before updateSpinner so that the value is set against the final range; SWT
				// adjusts a selection outside the range to lie within it.
				SpinnerAddOns.setSpinnerMinMax(attG, aspekte, this._parItemSpin[j], this._spinnerPar[j]);
				SpinnerAddOns.setSpinnerTooltip(this._spinnerPar[j], null);
				
				
				updateSpinner(itemPar, this._parItemSpin[j], this._spinnerPar[j]);
			}			
						
			//Zeitpunkt für die Zeitpunkt Eingaben neu setzen
			for (int j = 0; j < _parItemZeitPunkt.length;j++){
				// The stored time is in milliseconds since the epoch and is passed on unchanged as
				// a Date.
				long zeitpunkt= _data.getTimeValue(_parItemZeitPunkt[j]).getMillis();				
				this._zeitPunktPar[j].setDatum(new Date((zeitpunkt)));			
			}
			
						
		}
		getTvParameter().refresh();
		layout(true);
	}

	/**
	 * This method updates an spinner
	 * @param itemPar Daten Item
	 * @param item Item um Daten zu updaten
	 * @param spin Spinner, der upgedatet werden soll
	 */
	private void updateSpinner(Data itemPar, String item, Spinner spin) {
		// The value is read as text and parsed as an integer. Any text that does not parse, for
		// example one with a fraction or other characters, sets the spinner to 0.
		String t0 = itemPar.getItem(item).asTextValue().getValueText();
		int i0;
		try {
			i0 = new Integer(t0).intValue();
		} catch (Exception e) {
			i0 = 0;
		}
		spin.setSelection(i0);
	}	
	
	/***
	 * Methode für den Gruoup Parameter des Fensters
	 */
	private void createGroupParameter() {		
		FillLayout fillLayout2 = new FillLayout();
		fillLayout2.type = SWT.VERTICAL;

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
		gridLayout.marginHeight = 5;
		gridLayout.marginWidth = 5;
		_compositeTabelle = new Composite(_groupParameter, SWT.NONE);
		_compositeTabelle.setLayout(gridLayout);
		
		erzeugeTabelle();		
	}
	
	/**
	 * Methode die für die Tabell erzeugt und die Eigenschaften der Tabelle setzt
	 */
	private void erzeugeTabelle() {
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = GridData.FILL;
		FillLayout fillLayout = new FillLayout();
		fillLayout.type = SWT.HORIZONTAL;
		_composite3 = new Composite(_compositeTabelle, SWT.NONE);
		_composite3.setLayout(fillLayout);
		_composite3.setLayoutData(gridData);

		// The rows hold embedded composites instead of plain text, so HIDE_SELECTION keeps a
		// selection highlight from being drawn behind them.
		_tvParameter = new TableViewer(_composite3, SWT.HIDE_SELECTION | SWT.H_SCROLL | SWT.V_SCROLL);
		_tvParameter.setContentProvider(new TableContentProvider());

		TableViewerColumn column1 = new TableViewerColumn(_tvParameter,	SWT.NONE);
		column1.getColumn().setWidth(100);
		column1.getColumn().setText("Attribut");
		column1.setLabelProvider(new MyCellLabelProvider());

		TableViewerColumn column2 = new TableViewerColumn(_tvParameter, SWT.NONE);
		column2.getColumn().setWidth(200);
		column2.getColumn().setText("Wert");
		column2.setLabelProvider(new MyCellLabelProvider());
		
		TableViewerColumn column3 = new TableViewerColumn(_tvParameter, SWT.NONE);
		column3.getColumn().setWidth(100);
		column3.getColumn().setText("Einheit");
		column3.setLabelProvider(new MyCellLabelProvider());

		// A fixed row height of 29 pixels leaves room for the spinner, combo and time widgets
		// placed in the cells. Without it the rows would use the text height and clip the widgets.
		_tvParameter.getTable().addListener(SWT.MeasureItem, new Listener() {
			public void handleEvent(Event event) {				
				event.height =  29;
			}
		});

		_tvParameter.getTable().setLinesVisible(true);
		_tvParameter.getTable().setHeaderVisible(true);
	}
	
	/**
	 * Mit dieser Methode wird das Model für die Tabelle erzeugt
	 * @param table Tabelle
	 * @return Liste mit TabellenModel Items
	 */
	private TableModel[]	 createModel(Table table) { 
		// The array has one row per parameter name (6 spinners + 4 combos + 2 time points = 12).
		// The order of the assignments below sets the row order, so the fourth combo appears as
		// the last row even though its combo index is 3.
		TableModel[] elements = new TableModel[(_parItemSpin.length)+(_parItemCombo.length)+_parItemZeitPunkt.length];

		// These arrays must exist before the create methods run, because each create method stores
		// its widget at the given index.
		_comboPar = new Combo[_parItemCombo.length];
		_spinnerPar = new Spinner[_parItemSpin.length];     
		_zeitPunktPar = new DatumZeit[_parItemZeitPunkt.length];
		
		List<String> jaNein = Arrays.asList("Ja", "Nein");
		
		// Each index passed here must match the position of the name in its name array, or the
		// getters and updateData would pair a name with the wrong widget.
		elements[0] = createComboElement(table, 0, _parItemCombo[0], _listMoeglicheSensoren);   //"UmfeldDatenSensor"
		elements[1] = createComboElement(table, 1, _parItemCombo[1], _listMoeglicheMessQuerschnitt); //"MessQuerschnitt"
		elements[2]= createComboElement(table, 2, _parItemCombo[2], _listMoeglicheEreigniss); //, "EreignisTyp"
		elements[3] = createModelElement(table, 0, _parItemSpin[0], Einheit.PKWEH); //, "QBLärmEin"
		elements[4] = createModelElement(table, 1, _parItemSpin[1], Einheit.PKWEH);  //, "QBLärmAus"
		elements[5] = createModelElement(table, 2, _parItemSpin[2], Einheit.KMH);  //, "VKfzLärmEin"
		elements[6] = createModelElement(table, 3, _parItemSpin[3], Einheit.KMH);  //, "VKfzLärmAus"
		elements[7] = createModelElement(table, 4, _parItemSpin[4], Einheit.DB);   //, "LärmEin"
		elements[8] = createModelElement(table, 5, _parItemSpin[5], Einheit.DB);   //, "LärmAus" 
		
		elements[9] = createZeitPunktElement(table, 0, _parItemZeitPunkt[0]);       //, "tStart"
		elements[10]= createZeitPunktElement(table, 1, _parItemZeitPunkt[1]);        //, "tEnde"
		elements[11] = createComboElement(table, 3, _parItemCombo[3], jaNein);       //, "Lärmpegel berechnung"
		return elements;
	}

	/**
	 * Methode um eine Zeitdauer-Zeile für das Model zu erzeugen
	 * @param table Tabelle
	 * @param intZDE Index im Array
	 * @param item Name des Items
	 * @return Erzeugtes Model
	 */
	private TableModel createZeitDauerElement(Table table, int intZDE,String item) {
		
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
		label.setText(item);

	
		GridData gd1 = new GridData();
		gd1.horizontalAlignment = GridData.CENTER;
		gd1.grabExcessHorizontalSpace = true;
		gd1.grabExcessVerticalSpace = true;
		gd1.verticalAlignment = GridData.END;

		MyCompositeZeitDauer czd = new MyCompositeZeitDauer(table, SWT.NONE,
				(new Date()).getTime(), true);
		czd.setBackground(table.getBackground());
		_zeitDauerPar[intZDE] = czd;

		Composite comp2 = new Composite(table, SWT.NONE);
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
		label2.setText("");
		return new TableModel(comp0, czd, comp2);
	}
	
	/**
	 * Erzeugt eine Tabellenzeile mit einer ComboBox
	 * @param table Tabelle
	 * @param intCombo Index im ComboBox-Array
	 * @param item Name des Items
	 * @param anzeigeQuerschnitte Einträge der ComboBox
	 * @return Erzeugtes Model
	 */
	private TableModel createComboElement(Table table, int intCombo,String item, List<String> anzeigeQuerschnitte) {

		GridData gd0 = new GridData();
		gd0.horizontalAlignment = GridData.CENTER;
		gd0.grabExcessHorizontalSpace = true;
		gd0.verticalAlignment = GridData.CENTER;
		gd0.grabExcessVerticalSpace = true;
		
		// All cell composites are created with the table as parent, because a TableEditor can only
		// place controls that are children of the table.
		Composite comp0 = new Composite(table, SWT.NONE);
		comp0.setBackground(table.getBackground());
		comp0.setBackgroundMode(SWT.INHERIT_DEFAULT);
		comp0.setLayoutData(gd0);
		comp0.setLayout(new GridLayout());
		Label label = new Label(comp0, SWT.NONE);
		label.setText(item);

	
		GridData gd1 = new GridData();
		gd1.horizontalAlignment = GridData.CENTER;
		gd1.grabExcessHorizontalSpace = true;
		gd1.grabExcessVerticalSpace = true;
		gd1.verticalAlignment = GridData.END;

		
		GridData gdTableItem = new GridData();
		gdTableItem.horizontalAlignment = GridData.FILL;
		gdTableItem.grabExcessHorizontalSpace = true;
		gdTableItem.verticalAlignment = GridData.CENTER;
		
		Composite comp1 = new Composite(table, SWT.NONE);
		comp1.setBackground(table.getBackground());
		comp1.setBackgroundMode(SWT.INHERIT_DEFAULT);
		comp1.setLayoutData(gd1);
		comp1.setLayout(new GridLayout());
		_comboPar[intCombo] = new Combo(comp1, SWT.BORDER);
		_comboPar[intCombo].setLayoutData(gdTableItem);
		
		//Werte holen
		String[] t = new String[anzeigeQuerschnitte.size()];
		
		for (int i=0; i<anzeigeQuerschnitte.size(); i++)
			t[i]=anzeigeQuerschnitte.get(i);

		_comboPar[intCombo].setItems(t);
		// With an empty list there is no item 0, so SWT ignores this call and the combo starts
		// with no selection.
		_comboPar[intCombo].select(0);

		GridData gd2 = new GridData();
		gd2.horizontalAlignment = GridData.CENTER;
		gd2.grabExcessHorizontalSpace = true;
		gd2.verticalAlignment = GridData.CENTER;
		gd2.grabExcessVerticalSpace = true;
		
		Composite comp2 = new Composite(table, SWT.NONE);
		comp2.setBackground(table.getBackground());
		comp2.setBackgroundMode(SWT.INHERIT_DEFAULT);
		comp2.setLayoutData(gd2);
		comp2.setLayout(new GridLayout());
		Label label2 = new Label(comp2, SWT.NONE);
		label2.setText("");
		return new TableModel(comp0, comp1, comp2);
	}
	
	/**
	 * Erzeugt eine Tabellenzeile mit einer Zeitpunkt-Eingabe
	 * @param table Tabelle
	 * @param intZPE Index im Zeitpunkt-Array
	 * @param item Name des Items
	 * @return Erzeugtes Model
	 */
	private TableModel createZeitPunktElement(Table table, int intZPE,String item) {
		GridData gd0 = new GridData();
		gd0.horizontalAlignment = GridData.CENTER;
		gd0.grabExcessHorizontalSpace = true;
		gd0.verticalAlignment = GridData.CENTER;
		gd0.grabExcessVerticalSpace = true;
		
		Composite comp0 = new Composite(table, SWT.NONE);
		comp0.setBackground(table.getBackground());
		comp0.setBackgroundMode(SWT.INHERIT_DEFAULT);
		comp0.setLayoutData(gd0);
		comp0.setLayout(new GridLayout());
		Label label = new Label(comp0, SWT.NONE);
		label.setText(item);

	
		GridData gd1 = new GridData();
		gd1.horizontalAlignment = GridData.CENTER;
		gd1.grabExcessHorizontalSpace = true;
		gd1.grabExcessVerticalSpace = true;
		gd1.verticalAlignment = GridData.END;

		
		GridData gdTableItem = new GridData();
		gdTableItem.horizontalAlignment = GridData.FILL;
		gdTableItem.grabExcessHorizontalSpace = true;
		gdTableItem.verticalAlignment = GridData.CENTER;
		
		Composite comp1 = new Composite(table, SWT.NONE);
		comp1.setBackground(table.getBackground());
		comp1.setBackgroundMode(SWT.INHERIT_DEFAULT);
		comp1.setLayoutData(gd1);
		comp1.setLayout(new GridLayout());
		
		//DatumZeit
		DatumZeit zeit =  new DatumZeit(comp1,  SWT.BORDER,DatumZeit.Eingabetyp.uhr,false,false);
		zeit.setLayoutData(gdTableItem);
		_zeitPunktPar[intZPE]= zeit;

		GridData gd2 = new GridData();
		gd2.horizontalAlignment = GridData.CENTER;
		gd2.grabExcessHorizontalSpace = true;
		gd2.verticalAlignment = GridData.CENTER;
		gd2.grabExcessVerticalSpace = true;
		
		Composite comp2 = new Composite(table, SWT.NONE);
		comp2.setBackground(table.getBackground());
		comp2.setBackgroundMode(SWT.INHERIT_DEFAULT);
		comp2.setLayoutData(gd2);
		comp2.setLayout(new GridLayout());
		Label label2 = new Label(comp2, SWT.NONE);
		label2.setText("");
		return new TableModel(comp0, comp1, comp2);
	}
	
	/**
	 * Methode um eine Einheit für das Model zu erzeugen
	 * @param table Tabelle
	 * @param intSpinner Index im Array
	 * @param item Name des Items
	 * @param einheit Einheit des Wertes
	 * @return Erzeugtes Model
	 */
	private TableModel createModelElement(Table table, int intSpinner, String item, Einheit einheit) {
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
		label.setText(item);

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
		_spinnerPar[intSpinner] = new Spinner(comp1, SWT.BORDER);
		
		GridData gdSpinner = new GridData();
		gdSpinner.horizontalAlignment = GridData.FILL;
		gdSpinner.grabExcessHorizontalSpace = true;
		gdSpinner.verticalAlignment = GridData.CENTER;
		_spinnerPar[intSpinner].setLayoutData(gdSpinner);

		Composite comp2 = new Composite(table, SWT.NONE);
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
		
		// PKWEH steps by 1000, or 10000 per page, up to 100000000. KMH allows 0 to 254. DB allows
		// 0 up to Integer.MAX_VALUE with the default increments.
		switch (einheit) {
		case PKWEH:
			_spinnerPar[intSpinner].setMinimum(0);
			_spinnerPar[intSpinner].setMaximum(100000000);
			_spinnerPar[intSpinner].setIncrement(1000);
			_spinnerPar[intSpinner].setPageIncrement(10000);
			label2.setText("PkwE/h");
			break;
		case KMH:
			_spinnerPar[intSpinner].setMinimum(0);
			_spinnerPar[intSpinner].setMaximum(254);
			label2.setText("Km/h");
			break;
		case DB:
			_spinnerPar[intSpinner].setMinimum(0);
			_spinnerPar[intSpinner].setMaximum(Integer.MAX_VALUE);
			label2.setText("dB");
			break;
		}
		
		SpinnerAddOns.setSpinnerTooltip(_spinnerPar[intSpinner], null);
		return new TableModel(comp0, comp1, comp2);
	}

	/**
	 * Gibt die Tabelle zurück
	 * @return tvParameter
	 */
	public TableViewer getTvParameter() {
		return _tvParameter;
	}
	
	/**
	 * Gibt den Spinner an der Postion i zurück
	 * @param i Position im Spinner Array
	 * @return Spinner an der Position i
	 */
	public Spinner getSpinner(int i) {
		return _spinnerPar[i];
	}
	
	/**
	 * Gibt die i-te ComboBox zurueck
	 * @param i Position im Combo Array
	 * @return ComboBox an der Position i
	 */
	public Combo getComboBox(int i) {
		return _comboPar[i];
	}
	
	/**
	 * Gibt den Namen des Items für den Parameter an Position i zurück
	 * @param i Position im Parameter-Array 
	 * @return Itemname 
	 */
	public String getItemSpinnerName(int i) { 
		return _parItemSpin[i];
	}

	/**
	 * Gibt den Namen des Items für die ComboBox an Position i zurück
	 * @param i Position im ComboBox-Array 
	 * @return Itemname 
	 */
	public String getItemComboBoxName(int i) { 
		return _parItemCombo[i];
	}

	/**
	 * @return Gibt die Anzahl der Spinner Items zurück
	 */
	public int getAnzahlSpinnerItems(){
		return _parItemSpin.length;
	}
	
	/**
	 * @return Gibt die Anzahl der ComboBox Items zurück
	 */
	public int getAnzahlComboBoxItems(){
		return _parItemCombo.length;
	}
	
	/**
	 * Aktuallisiert die Tabelle
	 */
	public void refreshTabelle(){
		if(_tvParameter != null){
			_tvParameter.refresh();
		}
	}
	
	
	/**
	 * @return Gibt die Anzahl der Zeitpunktparameter zurück
	 */
	public  int getAnzahlZeitPunktItems(){
		return _parItemZeitPunkt.length;		
	}	 
	
	/**
	 * @param item Position im Zeitpunkt-Array
	 * @return den Name des Zeitpunktparameters
	 */
	public String getItemZeitPunktName(int item){
		return _parItemZeitPunkt[item];
	}
	
	/**
	 * @param i Position im Zeitpunkt-Array
	 * @return Zeitpunkt-Eingabe an der Position i
	 */
	public DatumZeit getZeitPunktEingabe(int i) {
	
		return _zeitPunktPar[i];
	}
	

	/**
	 * The viewer input is always a TableModel[] and is returned as is for the elements. The
	 * provider observes every model, so any model change triggers a refresh.
	 */
	private class TableContentProvider implements IStructuredContentProvider, Observer {

		private TableViewer tableViewer;

		@Override
		public Object[] getElements(Object inputElement) {
			return (TableModel[]) inputElement;
		}

		@Override
		public void dispose() {
			/* do nothing */
		}

		@Override
		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
			// The observer registration moves from the old input to the new one, so models that
			// were replaced no longer trigger refreshes of this viewer.
			this.tableViewer = (TableViewer) viewer;
			if (oldInput != null) {
				TableModel[] tms = (TableModel[]) oldInput;
				if (tms != null) {
					for (TableModel tm : tms) {
						tm.deleteObserver(this);
					}
				}
			}
			if (newInput != null) {
				TableModel[] tms = (TableModel[]) newInput;
				if (tms != null) {
					for (TableModel tm : tms) {
						tm.addObserver(this);
					}
				}
			}
		}

		@Override
		public void update(Observable observable, Object argument) {
			if (tableViewer != null) {
				tableViewer.refresh();
			}
		}
	}

	/**
	 * Each label update places the model's composite for this column over the cell with a new
	 * TableEditor. Column 0 shows getBezeichnung, column 1 getAttribut and column 2 getEinheit.
	 */
	private class MyCellLabelProvider extends CellLabelProvider {
		public void update(ViewerCell cell) {			
			TableItem item = (TableItem) cell.getItem();
			if (item.getData("EDITOR" + cell.getColumnIndex()) != null) { //$NON-NLS-1$
				TableEditor editor = (TableEditor) item.getData("EDITOR" + cell.getColumnIndex()); //$NON-NLS-1$
				editor.dispose();				
			}
			int cnt = cell.getColumnIndex();
			TableModel model = (TableModel) item.getData();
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
			}			
			TableEditor editor = new TableEditor(item.getParent());
			// grabHorizontal stretches the composite to the column width, so resizing a column
			// resizes the embedded widget too.
			editor.grabHorizontal = true;
			editor.setEditor(comp, item, cnt);	
			item.setData("EDITOR" + cnt, editor);
		}
	}	

}
