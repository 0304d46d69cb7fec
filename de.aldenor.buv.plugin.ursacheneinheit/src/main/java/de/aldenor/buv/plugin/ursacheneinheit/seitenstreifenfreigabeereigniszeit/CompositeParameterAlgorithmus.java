package de.aldenor.buv.plugin.ursacheneinheit.seitenstreifenfreigabeereigniszeit;

import de.aldenor.buv.plugin.ursacheneinheit.SpinnerAddOns;
import de.aldenor.buv.plugin.ursacheneinheit.erweiterterstaualgorithmus.TableModel;
import de.aldenor.buv.plugin.ursacheneinheit.tools.Tools;
import de.aldenor.buv.rw.basislib.kalender.DatumZeit;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.SystemObject;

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

/***********************************************************************************
 *
 *          CompositeParameterAlgorithmus.java
 *          Composite mit einer Parametertabelle für den Algorithmus; die Tabelle enthält
 *          eine Combo-Box zur Auswahl des SystemKalenderEintrags.
 */
public class CompositeParameterAlgorithmus extends Composite {

	private static final boolean _isDebug = false;

	/**
	 * KEIN is the only unit; createModelElement takes it but does not use it.
	 */
	private static enum Einheit {
		KEIN;
	}

	// diese Auflistungen beziehen sich auf die Prüfparameter
	private final static String[] _parItemSpin = new String[]{};
	/**
	 * Entry 0 names the reference attribute whose target is shown in the combo; updateData treats
	 * index 0 as that reference.
	 */
	private final static String[] _parItemCombo = new String[]{"SystemKalenderEintrag"};
	private final static String[] _parItemZeitPunkt = new String[]{};  


	private ResultData _result;			// das aktuelle Result

	private Data _data = null;			// die dynamischen Daten der ausgewählten Systemobjekte

	private Composite _composite;

	private Group _groupParameter;

	private Composite _compositeTabelle = null;

	private Composite _composite3 = null;

	private TableViewer _tvParameter;

	private Spinner[] _spinnerPar;

	private Combo[] _comboPar;
	
	private DatumZeit[] _zeitPunktPar;

	private MyCompositeZeitDauer[] _zeitDauerPar;

	private List<String> _listMoeglicheSystemKalenderEintraege; //Liste der möglichen SystemKalender-Einträge


	/**
	 * Konstruktor
	 *
	 * @param parent die übergeordnete SWT-Komposite
	 * @param style der SWT-Stil
	 * @param result das Result
	 * @param data die dynamischen Daten
 	 * @param listeMoeglicherSystemKalenderEintraege Liste der möglichen SystemKalender-Einträge
	 */
	CompositeParameterAlgorithmus(final Composite parent, final int style, final ResultData result, final Data data,
								  final List<String> listeMoeglicherSystemKalenderEintraege) {
		// Result, data and the entry list must be set before initialize(), which builds the combo
		// from the list and then fills it through updateData().
		super(parent, style);
		_result = result;
		_data = data;
		_listMoeglicheSystemKalenderEintraege = listeMoeglicherSystemKalenderEintraege; 
		initialize();
	}

	/**
	 * This method initializes this
	 */
	private void initialize() {
		GridData gridData11 = new GridData();
		gridData11.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gridData11.grabExcessHorizontalSpace = true;
		gridData11.grabExcessVerticalSpace = true;
		gridData11.heightHint = SWT.DEFAULT;
		gridData11.widthHint = SWT.DEFAULT;
		gridData11.horizontalIndent = 0;
		gridData11.verticalAlignment = org.eclipse.swt.layout.GridData.FILL;
		this.setLayout(new org.eclipse.swt.layout.GridLayout(1, false));
		this.setLayoutData(gridData11);
		GridLayout gridLayout = new org.eclipse.swt.layout.GridLayout();
		gridLayout.makeColumnsEqualWidth = false;
		gridLayout.numColumns = 1;
		GridData gridData = new org.eclipse.swt.layout.GridData();
		gridData.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		gridData.heightHint = SWT.DEFAULT;
		gridData.widthHint = SWT.DEFAULT;
		gridData.horizontalIndent = 0;
		gridData.verticalAlignment = org.eclipse.swt.layout.GridData.FILL;
		_composite = new Composite(this, SWT.NONE);
		_composite.setLayoutData(gridData);
		_composite.setLayout(gridLayout);
		// The group and the TableViewer must exist before the model is created, because
		// createModel reads _tvParameter's table.
		createGroupParameter();

		// das Tabellenmodell anlegen
		Table table = _tvParameter.getTable();
		TableModel[] input;
		input = createModel(table);
		// Setting the input registers the content provider as observer of each row model; the rows
		// are then drawn through MyCellLabelProvider.
		_tvParameter.setInput(input);

		updateData();
	}

	/**
	 * Allgemeine Update-Methode der document-Elemente
	 * @param result neuer Wert von result
	 * @param data neuer Wert von data
	 */
	public void update(final ResultData result, final Data data) {
		_result = result;
		_data = data;
		updateData();
	}

	/**
	 * Allgemeine Update-Methode zum Versetzen in einen definierten Zustand
	 */
	private void updateData() {
		// Without a result, or with a result that has no data, the widgets keep their current
		// values.
		if (_result != null) {
			if (_result.hasData() == true) {

				// Combo mit SystemKalenderEintrag
				for (int i = 0, length = _parItemCombo.length; i < length; i++) {
					String anwahl;
					Combo cb = _comboPar[i];
					if (i == 0) {
						// This prints the whole data set to standard output on every update while
						// a result with data is present; _isDebug is not checked.
						System.out.println("CompositeParameterAlgorithmus.updateData() " + _data.toString());

						// _data must not be null here, since only _result is checked. When the
						// reference is empty the undefined marker from Tools is matched against
						// the combo entries.
						SystemObject so = _data.getReferenceValue(_parItemCombo[i]).getSystemObject();
						if (so == null) {
							anwahl = Tools._undefiniert;
						} else {
							anwahl = Tools.getName(so);
						}

					} else {
						anwahl = _data.getTextValue(_parItemCombo[i]).getText();
					}

					// die entsprechende Zeile finden
					for (int k = 0, l = cb.getItemCount(); k < l; k++) {
						if (anwahl.equals(cb.getItem(k))) {
							cb.select(k);
						}
					}
				}

				// The attribute group from the result's description gives the spinner limits. It
				// is fetched even though the spinner loop currently runs zero times.
				AttributeGroup attG = _result.getDataDescription().getAttributeGroup();
				Data itemPar = _data;
				// die Spinner
				for (int i = 0, length = _parItemSpin.length; i < length; i++) {
					SpinnerAddOns.setSpinnerMinMax(attG, new String[]{}, _parItemSpin[i], _spinnerPar[i]);
					SpinnerAddOns.setSpinnerTooltip( _spinnerPar[i], null);

					updateSpinner(itemPar, _parItemSpin[i], _spinnerPar[i]);
				}

				//die Zeitpunkte
				for (int i = 0, length = _parItemZeitPunkt.length; i < length; i++) {
					// With an empty _parItemZeitPunkt this loop does not run. A name added there
					// would also need a matching DatumZeit row in createModel, or _zeitPunktPar[i]
					// would be null.
					long zeitpunkt = _data.getTimeValue(_parItemZeitPunkt[i]).getMillis();
					_zeitPunktPar[i].setDatum(new Date(zeitpunkt));
				}
				

			}
		}
		// The refresh and layout run even when there is no result or no data, so the table is
		// redrawn from its existing widgets.
		getTvParameter().refresh();
		this.layout(true);
	}

	/**
	 * Preselektion des Spinners
	 * @param itemPar einfaches Item für das einzelne Spinnerelement
	 * @param item der Name des Items
	 * @param spin das Spinnerelement
	 */
	private void updateSpinner(final Data itemPar, final String item, final Spinner spin) {
		// The value is read as display text and converted to a number. Any text that does not
		// parse, for example one with a unit or a decimal point, sets the spinner to 0 instead of
		// throwing.
		String text = itemPar.getItem(item).asTextValue().getValueText();
		int value;
		try {
			value = new Integer(text).intValue();
		} catch (Exception e) {
			value = 0;
		}
		spin.setSelection(value);
	}

	/**
	 * This method initializes _groupParameter
	 */
	private void createGroupParameter() {
		FillLayout fillLayoutSource = new org.eclipse.swt.layout.FillLayout();
		fillLayoutSource.type = org.eclipse.swt.SWT.VERTICAL;
		GridData gridData3 = new org.eclipse.swt.layout.GridData();
		gridData3.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gridData3.grabExcessHorizontalSpace = true;
		gridData3.grabExcessVerticalSpace = true;
		gridData3.verticalAlignment = org.eclipse.swt.layout.GridData.FILL;
		_groupParameter = new Group(_composite, SWT.NONE);
		_groupParameter.setText("Parameter");
		_groupParameter.setLayout(fillLayoutSource);
		_groupParameter.setLayoutData(gridData3);
		GridLayout gridLayout1122_listeZeitpunktPar = new org.eclipse.swt.layout.GridLayout();
		gridLayout1122_listeZeitpunktPar.makeColumnsEqualWidth = false;
		gridLayout1122_listeZeitpunktPar.numColumns = 1;
		gridLayout1122_listeZeitpunktPar.marginHeight = 5;
		gridLayout1122_listeZeitpunktPar.marginWidth = 5;
		_compositeTabelle = new Composite(_groupParameter, SWT.NONE);
		_compositeTabelle.setLayout(gridLayout1122_listeZeitpunktPar);

		erzeugeTabelle();
	}	

	/**
	 * Erzeugt die Tabelle zur Darstellung der Parameter
	 */
	private void erzeugeTabelle() {
		GridData gridData41 = new org.eclipse.swt.layout.GridData();
		gridData41.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gridData41.grabExcessHorizontalSpace = true;
		gridData41.grabExcessVerticalSpace = true;
		gridData41.verticalAlignment = org.eclipse.swt.layout.GridData.FILL;
		FillLayout gridLayout12 = new org.eclipse.swt.layout.FillLayout();
		gridLayout12.type = org.eclipse.swt.SWT.HORIZONTAL;
		_composite3 = new Composite(_compositeTabelle, SWT.NONE);
		_composite3.setLayout(gridLayout12);
		_composite3.setLayoutData(gridData41);
		_tvParameter = new TableViewer(_composite3, SWT.HIDE_SELECTION | SWT.H_SCROLL
				| SWT.V_SCROLL);
		_tvParameter.setContentProvider(new TableContentProvider());

		TableViewerColumn tvc = new TableViewerColumn(_tvParameter, SWT.NONE);
		tvc.getColumn().setWidth(150);
		tvc.getColumn().setText("Attribut");
		tvc.setLabelProvider(new MyCellLabelProvider());

		tvc = new TableViewerColumn(_tvParameter, SWT.NONE);
		tvc.getColumn().setWidth(200);
		tvc.getColumn().setText("Wert");
		tvc.setLabelProvider(new MyCellLabelProvider());

		tvc = new TableViewerColumn(_tvParameter, SWT.NONE);
		tvc.getColumn().setWidth(100);
		tvc.getColumn().setText("Einheit");
		tvc.setLabelProvider(new MyCellLabelProvider());

		// Every row is forced to 29 pixels high, so the embedded composites have room; without
		// this the rows would take the height of a text line and clip the widgets.
		_tvParameter.getTable().addListener(SWT.MeasureItem, new Listener() {
			// feste Zeilenhöhe
			@Override
			public void handleEvent(Event event) {
				event.height = 29;
			} 
		});

		// andere Eigenschaften einstellen
		_tvParameter.getTable().setLinesVisible(true);
		_tvParameter.getTable().setHeaderVisible(true);
	}

    /**
     * The content provider watches every TableModel in the current input. It leaves the models of
     * the old input and observes those of the new one, so a changed model refreshes only the
     * viewer showing it.
     */
    private class TableContentProvider implements IStructuredContentProvider, Observer {

		private TableViewer tableViewer;


		@Override
		public Object[] getElements(Object inputElement) {
			return (TableModel[])inputElement;
		}
		
		@Override
		public void dispose() {
		}
		
		@Override
		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
			// The viewer is stored so that update() can refresh it later. Until an input has been
			// set it stays null and updates are ignored.
			tableViewer = (TableViewer)viewer;
		    if (oldInput != null) {
				TableModel[] tms = (TableModel[])oldInput;
				if (tms != null) { 
					for (TableModel tm : tms) {
						tm.deleteObserver(this);
				    }
				}
	    	}
	    	if (newInput != null) {
				TableModel[] tms = (TableModel[])newInput;
				if (tms != null) { 
					for (TableModel tm : tms) {
				    	tm.addObserver(this);
				    }
				}
	    	}			
		}


		@Override
		public void update(Observable observable, Object arg) {
			// A refresh causes the label provider to rebuild the cell editors for all rows.
			if (tableViewer != null) { 
				tableViewer.refresh(); // Labels updaten
			}
		}
	}

	/*
	 * Liste zur Tabelle anlegen
	 */
	private TableModel[] createModel(final Table table) {
		TableModel[] elements;
		// The array length is the sum of the three name arrays; with the current constants that is
		// 0 + 1 + 0 = 1 row.
		elements = new TableModel[_parItemSpin.length + _parItemCombo.length + _parItemZeitPunkt.length];

		// The widget arrays are sized from the name arrays before any row is built, because the
		// create methods store their widgets into these arrays by index.
		_comboPar = new Combo[_parItemCombo.length];
		_spinnerPar = new Spinner[_parItemSpin.length];
		_zeitPunktPar = new DatumZeit[_parItemZeitPunkt.length];

		// Only the combo row is built here, so the element array holds exactly one model; this
		// works while _parItemSpin and _parItemZeitPunkt stay empty. Adding a name to either array
		// adds a slot that stays null, and getElements would hand that null to the viewer.
		elements[0] = createComboElement(table, 0, _parItemCombo[0], _listMoeglicheSystemKalenderEintraege);
		return elements;
	}


	/**
	 * Methode, die eine Tabellenzeile erzeugt, die eine Zeitdauer Eingabe beinhaltet
	 * @param table Tabelle, in der die Eintraege dargestellt werden
	 * @param index Index der Tabellenzeile
	 * @param item Beschreibung der Tabellenzeile
	 * @return das Tabellenmodell der Zeile
	 */
	private TableModel createZeitDauerElement(final Table table, final int index, final String item) {
		Composite labelComposite = new Composite(table, SWT.NONE);
		labelComposite.setBackground(table.getBackground());
		labelComposite.setBackgroundMode(SWT.INHERIT_DEFAULT);
		GridData labelGridData = new GridData();
		labelGridData.horizontalAlignment = GridData.CENTER;
		labelGridData.grabExcessHorizontalSpace = true;
		labelGridData.verticalAlignment = GridData.CENTER;
		labelGridData.grabExcessVerticalSpace = true;
		labelComposite.setLayoutData(labelGridData);
		labelComposite.setLayout(new GridLayout());
		Label label = new Label(labelComposite, SWT.NONE);
		label.setText(item);

		GridData czdGridData = new GridData();
		czdGridData.horizontalAlignment = GridData.CENTER;
		czdGridData.grabExcessHorizontalSpace = true;
		czdGridData.grabExcessVerticalSpace = true;
		czdGridData.verticalAlignment = GridData.END;
		// The time-span input starts at the current system time.
		MyCompositeZeitDauer czd = new MyCompositeZeitDauer(table, SWT.NONE, new Date().getTime(), true);
		czd.setBackground(table.getBackground());

		// _zeitDauerPar is never allocated in this class, so this store only works once that array
		// has been created with room for the index.
		_zeitDauerPar[index] = czd;

		Composite emptyComposite = new Composite(table, SWT.NONE);
		emptyComposite.setBackground(table.getBackground());
		emptyComposite.setBackgroundMode(SWT.INHERIT_DEFAULT);
		GridData emptyGridData = new GridData();
		emptyGridData.horizontalAlignment = GridData.CENTER;
		emptyGridData.grabExcessHorizontalSpace = true;
		emptyGridData.verticalAlignment = GridData.CENTER;
		emptyGridData.grabExcessVerticalSpace = true;
		emptyComposite.setLayoutData(emptyGridData);
		emptyComposite.setLayout(new GridLayout());

		// eine leere Zeile für die Einheiten
		Label emptyLabel = new Label(emptyComposite, SWT.NONE); 
		emptyLabel.setText("");
		return new TableModel(labelComposite, czd, emptyComposite);
	}

	/**
	 * Methode, die eine Tabellenzeile erzeugt, die eine Combo-Box beinhaltet
	 * @param table Tabelle, in der die Eintraege dargestellt werden
	 * @param intCombo Index des ComboBox-Eintrags
	 * @param item Beschreibung der Tabellenzeile
	 * @param anzeigeQuerschnitte Liste mit den Eintraegen, die in der ComboBox angezeigt werden
	 * @return das Tabellenmodell der Zeile
	 */
	private TableModel createComboElement (final Table table, final int intCombo, final String item,
														  List<String> anzeigeQuerschnitte) {
		GridData labelGridData = new GridData();
		labelGridData.horizontalAlignment = GridData.CENTER;
		labelGridData.grabExcessHorizontalSpace = true;
		labelGridData.verticalAlignment = GridData.CENTER;
		labelGridData.grabExcessVerticalSpace = true;
		Composite labelComposite = new Composite(table, SWT.NONE);
		labelComposite.setBackground(table.getBackground());
		labelComposite.setBackgroundMode(SWT.INHERIT_DEFAULT);
		labelComposite.setLayoutData(labelGridData);
		labelComposite.setLayout(new GridLayout());
		Label label = new Label(labelComposite, SWT.NONE);
		label.setText(item);
		
		GridData comboCellGridData = new GridData();
		comboCellGridData.horizontalAlignment = GridData.CENTER;
		comboCellGridData.grabExcessHorizontalSpace = true;
		comboCellGridData.grabExcessVerticalSpace = true;
		comboCellGridData.verticalAlignment = GridData.END;

		GridData gdTableItem = new GridData();
		gdTableItem.horizontalAlignment = GridData.FILL;
		gdTableItem.grabExcessHorizontalSpace = true;
		gdTableItem.verticalAlignment = GridData.CENTER;

		Composite comboComposite = new Composite(table, SWT.NONE);
		comboComposite.setBackground(table.getBackground());
		comboComposite.setBackgroundMode(SWT.INHERIT_DEFAULT);
		comboComposite.setLayoutData(comboCellGridData);
		comboComposite.setLayout(new GridLayout());

		this._comboPar[intCombo] = new Combo(comboComposite, SWT.BORDER);
		this._comboPar[intCombo].setLayoutData(gdTableItem);

		// The combo gets a copy of the entries as they are at construction. Later changes to the
		// list do not reach the combo, and an empty list gives an empty combo with nothing
		// selected.
		String[] t = new String[anzeigeQuerschnitte.size()];
		for (int i = 0; i < anzeigeQuerschnitte.size(); i++) {
			t[i] = anzeigeQuerschnitte.get(i);
		}
		this._comboPar[intCombo].setItems(t);
		this._comboPar[intCombo].select(0); // erster Eintrag wird selektiert

		GridData emptyGridData = new GridData();
		emptyGridData.horizontalAlignment = GridData.CENTER;
		emptyGridData.grabExcessHorizontalSpace = true;
		emptyGridData.verticalAlignment = GridData.CENTER;
		emptyGridData.grabExcessVerticalSpace = true;
		Composite emptyComposite = new Composite(table, SWT.NONE);
		emptyComposite.setBackground(table.getBackground());
		emptyComposite.setBackgroundMode(SWT.INHERIT_DEFAULT);
		emptyComposite.setLayoutData(emptyGridData);
		emptyComposite.setLayout(new GridLayout());

		// eine leere Zeile für die Einheiten
		Label emptyLabel = new Label(emptyComposite, SWT.NONE); 
		emptyLabel.setText(""); 
		return new TableModel(labelComposite, comboComposite, emptyComposite);
	}


	/**
	 * Methode, die eine Tabellenzeile erzeugt, die eine Zeitpunkt-Eingabe beinhaltet
	 * @param table Tabelle, in der die Eintraege dargestellt werden
	 * @param intZPE Index der Tabellenzeile
	 * @param item Beschreibung der Tabellenzeile
	 * @return das Tabellenmodell der Zeile
	 */
	private TableModel createZeitPunktElement (final Table table, final int intZPE, final String item) {
		GridData labelGridData = new GridData();
		labelGridData.horizontalAlignment = GridData.CENTER;
		labelGridData.grabExcessHorizontalSpace = true;
		labelGridData.verticalAlignment = GridData.CENTER;
		labelGridData.grabExcessVerticalSpace = true;
		Composite labelComposite = new Composite(table, SWT.NONE);
		labelComposite.setBackground(table.getBackground());
		labelComposite.setBackgroundMode(SWT.INHERIT_DEFAULT);
		labelComposite.setLayoutData(labelGridData);
		labelComposite.setLayout(new GridLayout());
		Label label = new Label(labelComposite, SWT.NONE);
		label.setText(item);

		GridData zeitCellGridData = new GridData();
		zeitCellGridData.horizontalAlignment = GridData.CENTER;
		zeitCellGridData.grabExcessHorizontalSpace = true;
		zeitCellGridData.grabExcessVerticalSpace = true;
		zeitCellGridData.verticalAlignment = GridData.END;

		GridData gdTableItem = new GridData();
		gdTableItem.horizontalAlignment = GridData.FILL;
		gdTableItem.grabExcessHorizontalSpace = true;
		gdTableItem.verticalAlignment = GridData.CENTER;

		Composite zeitComposite = new Composite(table, SWT.NONE);
		zeitComposite.setBackground(table.getBackground());
		zeitComposite.setBackgroundMode(SWT.INHERIT_DEFAULT);
		zeitComposite.setLayoutData(zeitCellGridData);
		zeitComposite.setLayout(new GridLayout());

		// The time-point input is created as a clock entry; updateData later sets its date from
		// the attribute's milliseconds.
		DatumZeit zeit = new DatumZeit(zeitComposite, SWT.BORDER, DatumZeit.Eingabetyp.uhr, false, false);
		zeit.setLayoutData(gdTableItem);

		this._zeitPunktPar[intZPE] = zeit;

		GridData emptyGridData = new GridData();
		emptyGridData.horizontalAlignment = GridData.CENTER;
		emptyGridData.grabExcessHorizontalSpace = true;
		emptyGridData.verticalAlignment = GridData.CENTER;
		emptyGridData.grabExcessVerticalSpace = true;
		Composite emptyComposite = new Composite(table, SWT.NONE);
		emptyComposite.setBackground(table.getBackground());
		emptyComposite.setBackgroundMode(SWT.INHERIT_DEFAULT);
		emptyComposite.setLayoutData(emptyGridData);
		emptyComposite.setLayout(new GridLayout());

		// eine leere Zeile für die Einheiten
		Label emptyLabel = new Label(emptyComposite, SWT.NONE); 
		emptyLabel.setText(""); 
		return new TableModel(labelComposite, zeitComposite, emptyComposite);
	}

	/**
	 * Methode, die eine Tabellenzeile erzeugt, die einen Spinner Eintrag beinhaltet
	 * @param table Tabelle, in der die Eintraege dargestellt werden
	 * @param intSpinner Index der Tabellenzeile
	 * @param item Beschreibung der Tabellenzeile 
	 * @param einheit Anzeige der Einheit des Eintrags
	 * @return das Tabellenmodell der Zeile
	 */
	private TableModel createModelElement(final Table table, final int intSpinner, final String item, final Einheit einheit) {
		Composite labelComposite = new Composite(table, SWT.NONE);
		labelComposite.setBackground(table.getBackground());
		labelComposite.setBackgroundMode(SWT.INHERIT_DEFAULT);
		GridData labelGridData = new GridData();
		labelGridData.horizontalAlignment = GridData.CENTER;
		labelGridData.grabExcessHorizontalSpace = true;
		labelGridData.verticalAlignment = GridData.CENTER;
		labelGridData.grabExcessVerticalSpace = true;
		labelComposite.setLayoutData(labelGridData);
		labelComposite.setLayout(new GridLayout());
		Label l = new Label(labelComposite, SWT.NONE);
		l.setText(item);

		Composite spinnerComposite = new Composite(table, SWT.NONE);  //Spinner-Feld in Tabelle
		spinnerComposite.setBackground(table.getBackground());
		spinnerComposite.setBackgroundMode(SWT.INHERIT_DEFAULT);
		GridData spinnerCellGridData = new GridData();
		spinnerCellGridData.horizontalAlignment = GridData.CENTER;
		spinnerCellGridData.grabExcessHorizontalSpace = true;
		spinnerCellGridData.grabExcessVerticalSpace = true;
		spinnerCellGridData.verticalAlignment = GridData.END;
		spinnerComposite.setLayoutData(spinnerCellGridData);
		spinnerComposite.setLayout(new GridLayout());
		this._spinnerPar[intSpinner] = new Spinner(spinnerComposite, SWT.BORDER);

		GridData gdSpinner = new GridData();
		gdSpinner.horizontalAlignment = GridData.FILL;
		gdSpinner.grabExcessHorizontalSpace = true;
		gdSpinner.verticalAlignment = GridData.CENTER;
		this._spinnerPar[intSpinner].setLayoutData(gdSpinner);

		Composite emptyComposite = new Composite(table, SWT.NONE);
		emptyComposite.setBackground(table.getBackground());
		emptyComposite.setBackgroundMode(SWT.INHERIT_DEFAULT);
		GridData emptyGridData = new GridData();
		emptyGridData.horizontalAlignment = GridData.CENTER;
		emptyGridData.grabExcessHorizontalSpace = true;
		emptyGridData.verticalAlignment = GridData.CENTER;
		emptyGridData.grabExcessVerticalSpace = true;
		emptyComposite.setLayoutData(emptyGridData);
		emptyComposite.setLayout(new GridLayout());
		new Label(emptyComposite, SWT.NONE);	 // eine leere Zeile

		// The tooltip is set without limits here; limits and tooltip are applied again in
		// updateData from the attribute group.
		SpinnerAddOns.setSpinnerTooltip(_spinnerPar[intSpinner], null);
		return new TableModel(labelComposite, spinnerComposite, emptyComposite);
	}

	/**
	 * Rückgabe des TableViewers zur Anzeige des Tabellenmodells
	 *
	 * @return der TableViewer
	 */
	public TableViewer getTvParameter() {
		return _tvParameter;
	}

	/**
	 * Rückgabe eines Spinnerelements
	 * @param index der Index des Spinnerelements in der Liste
	 * @return das Spinnerelement
	 */
	public Spinner getSpinner(final int index) {
		// The index must be below getAnzahlSpinnerItems(); with the current constants that count
		// is 0, so every call throws.
		return _spinnerPar[index];
	}

	/**
	 * Rückgabe der Combo-Box
	 * @param index der Index der Combo-Box
	 * @return die Combo-Box
	 */
	public Combo getComboBox(final int index) {
		// The index must be below getAnzahlComboBoxItems(), which is currently 1.
		return _comboPar[index];
	}

	/**
	 * Rückgabe des Names des Parameters
	 * @param index der Index des Namens
	 * @return Name des Parameters
	 */
	public String getItemSpinnerName(final int index) {
		return _parItemSpin[index];
	}

	/**
	 * Rückgabe des Names der Combo-Box
	 * @param index der Index der Combo-Box
	 * @return Name der Combo-Box
	 */
	public String getItemComboBoxName(final int index) {
		return _parItemCombo[index];
	}

	/**
	 * Label-Provider, der die Composites des Tabellenmodells als Editoren in die Zellen setzt.
	 */
    private class MyCellLabelProvider extends CellLabelProvider {

		@Override
		public void update(ViewerCell cell) {
			// Each refresh builds a new TableEditor for the cell, and the one stored under
			// "EDITOR" plus the column index is disposed first.
			TableItem item = (TableItem)cell.getItem();
			if (item.getData("EDITOR" + cell.getColumnIndex()) != null) {
				TableEditor editor = (TableEditor)item.getData("EDITOR" + cell.getColumnIndex());
				editor.dispose();
			}
			int cnt = cell.getColumnIndex();
			// The row data must be the TableModel set through the viewer input; getElements
			// returns the input array unchanged, so each row gets one model.
			TableModel model =	(TableModel)item.getData();
			Composite comp = null;
			switch(cnt) {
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
			// The composites from the TableModel are placed into the cell as editors, so the table
			// shows live widgets instead of text labels. For a column index outside 0..2, comp
			// stays null.
			TableEditor editor = new TableEditor(item.getParent());
			editor.grabHorizontal = true;
			editor.setEditor(comp, item, cnt);
			item.setData("EDITOR" + cnt, editor);
		}
	}

	/**
	 * Rückgabe der Anzahl Spinner
	 * @return Anzahl Spinner
	 */
	public int getAnzahlSpinnerItems() {
		return _parItemSpin.length;
	}

	/**
	 * Rückgabe der Anzahl der Combo-Boxen
	 * @return Anzahl der Combo-Boxen
	 */
	public int getAnzahlComboBoxItems() {
		return _parItemCombo.length;
	}

	/**
	 * Refresh des TableViewer _tvParameter.
	 */
	public void refreshTabelle () {
		if (_tvParameter != null) {
			_tvParameter.refresh();
		}
	}

	/**
	 * Rückgabe der Anzahl der Zeitpunkte
	 * @return Anzahl der Zeitpunkte
	 */
	public int getAnzahlZeitPunktItems() {
		return _parItemZeitPunkt.length;
	}

	/**
	 * Rückgabe des Namens eines Zeitpunkts
	 * @param index Index des Zeitpunkts
	 * @return Name des Zeitpunkts
	 */
	public String getItemZeitPunktName(final int index) {		
		return _parItemZeitPunkt[index];
	}

	/**
	 * Rückgabe der Zeitpunkt-Eingabe
	 * @param index Index des Zeitpunkts
	 * @return die Zeitpunkt-Eingabe
	 */
	public DatumZeit getZeitPunktEingabe(final int index) {		
		// The index must be below getAnzahlZeitPunktItems(); with the current constants that count
		// is 0.
		return _zeitPunktPar[index];
	}
}
