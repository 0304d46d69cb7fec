package de.aldenor.buv.plugin.ursacheneinheit.luftschadstoffe;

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

/**Eine Klasse, die dazu dient, die Parameter der Luftschadstoffe in einer Tabelle darzustellen.
 *
 */
public class CompositeParameterLuftSchadstoffe extends Composite {

	private static final boolean _isDebug = false;
	
	/** Das Array der Bezeichnungen der Parameter, die vom Typ int sind.*/
	final private static String[] _parItemSpin = { "QBLuftEin",    //$NON-NLS-1$
												   "QBLuftAus",    //$NON-NLS-1$
												   "VKfzLuftEin",  //$NON-NLS-1$
												   "VKfzLuftAus",  //$NON-NLS-1$
												   "NOXEin",       //$NON-NLS-1$
												   "NOXAus"};      //$NON-NLS-1$

	/** Das Array der Bezeichnungen der Parameter, die eine gewisse Liste von Auswahlmöglichkeiten haben.
	 * Hier also die Parameter UmfeldDatenSensor, MessQuerschnitt, EreignisTyp, PlausibilisierungVerkehr */
	final private static String[] _parItemCombo = { "UmfeldDatenSensor",        //$NON-NLS-1$
													"MessQuerschnitt",          //$NON-NLS-1$
													"EreignisTyp",              //$NON-NLS-1$
													"PlausibilisierungVerkehr"};//$NON-NLS-1$

	/** Das Array der Bezeichnungen der Parameter, die den Datentyp Zeitstempel haben.
	 * Hier keine Zeitparameter. Nur der Vollständigkeit halber hier aufgeführt*/
	final private static String[] _parItemZeitPunkt = { };

	/** Das Result der aktuellen Datenbeschreibung. */
	private ResultData _result;
	
	/** Das Data zu diesem Result. */
	private Data _data;
	
	/** Das Composite, das die Gruppe der Parameter aufnimmt. */
	private Composite _composite;
	
	/** Die Gruppe für dieses Composite. */
	private Group _groupParameter;
	
	/** Die Darstellung der einzelnen Parameter in einer Tabelle. */
	private Composite _compositeTabelle = null;
	
	/** Das Composite für die Tabelle. */
	private Composite _composite3 = null;
	
	/** Der TableViewer. */
	private TableViewer _tvParameter;
	
	/** Die Spinner zu den Parametern aus _parItemSpin. */
	private Spinner[] _spinnerPar;
	
	/** Das Array der Combo-Boxen zu den Parametern UmfeldDatenSensor, MessQuerschnitt, EreignisTyp und PlausibilisierungVerkehr. */
	private Combo[] _comboPar;
	
	/** Das Array der zum Initialisationszeitpunkt noch leeren Dateneingabefelder bzw. -ausgabefelder für
	 * die freien Zeitparameter */
	private DatumZeit[] _zeitPunktPar;
	
	/** Das Array der zum Initialisationszeitpunkt noch leeren Dateneingabefelder bzw. -ausgabefelder für
	 * die freie Zeitdauer. */
	private MyCompositeZeitDauer[] _zeitDauerPar;
	
	/** Die Liste der möglichen Sensoren, die in der Tabelle angezeigt werden sollen. */
	private List<String> _listMoeglicheSensoren;

	/** Die Liste der möglichen Messquerschnitten, die in der Tabelle angezeigt werden sollen. */
	private List<String> _listMoeglicheMessQuerschnitt;

	/** Die Liste der möglichen Ereignis-Typen, die in der Tabelle angezeigt werden sollen. */
	private List<String> _listMoeglicheEreigniss;
	
	
	
	/** Der übliche Konstruktor, der die Aufgabe wahrnimmt, von außen Listen und ein Datenobjekt
	 * anzunehmen und daraus die Darstellung der Tabelle zu erstellen.
	 * 
	 * @param parent das übergeordnete Composite der grafischen Oberfläche
	 * @param style der Style eines SWT-Composites
	 * @param result ein Resultset der Datenbeschreibung, die Grundlage der Tabelle sein soll
	 * @param data das Datenobjekt, aus dem die einzelnen Werte der Parameter aus dem Datenobjekt 
	 * gewonnen werden sollen
	 * @param listeMoeglicheSensoren die Liste der möglichen Umfelddaten-Sensoren, die in der
	 * Tabelle angezeigt werden sollen 
	 * @param listeMessQuerschnitte die Liste der möglichen Messquerschnitte, die in der
	 * Tabelle angezeigt werden sollen
	 * @param listeEreignisTypen die Liste der möglichen Ereignis-Typen, die in der
	 * Tabelle angezeigt werden sollen 
	 */
	CompositeParameterLuftSchadstoffe(final Composite parent,
			 		   final int style,
			 		   final ResultData result,
			 		   final Data data,
			 		   final List<String>listeMoeglicheSensoren,
			 		   final List<String>listeMessQuerschnitte,
			 		   final List<String>listeEreignisTypen) {
		super(parent, style);
		_result = result;
		_data = data;
		// The three lists are read only once, while createModel builds the combos.
		_listMoeglicheSensoren = listeMoeglicheSensoren;
		_listMoeglicheMessQuerschnitt = listeMessQuerschnitte;
		_listMoeglicheEreigniss = listeEreignisTypen;
		initialize();
	}
	
	
	/** Die von dem Konstruktor benutzte Methode beginnt mit dem Dekorieren der Klasse.
	 * Dann ruft sie die diversen weiteren Methoden auf, um die Gruppe dieses Widget
	 * mit Inhalt zu fuellen und speziell die Tabelle der Parameter hinzuzufuegen 
	 */
	private void initialize() {
		GridData layoutData = new GridData ();
		layoutData.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		layoutData.grabExcessHorizontalSpace = true;
		layoutData.grabExcessVerticalSpace = true;
		// -1 equals SWT.DEFAULT, so the preferred size is used and no fixed width or height is
		// imposed.
		layoutData.heightHint = SWT.DEFAULT;
		layoutData.widthHint = SWT.DEFAULT;
		layoutData.horizontalIndent = 0;
		layoutData.verticalAlignment = org.eclipse.swt.layout.GridData.FILL;
		setLayout(new GridLayout(1, false));
		setLayoutData(layoutData);
		GridLayout gridLayout;
		gridLayout = new GridLayout ();
		gridLayout.makeColumnsEqualWidth = false;
		gridLayout.numColumns = 1;
		GridData compositeData;
		compositeData = new GridData ();
		compositeData.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		compositeData.grabExcessHorizontalSpace = true;
		compositeData.grabExcessVerticalSpace = true;
		compositeData.heightHint = SWT.DEFAULT;
		compositeData.widthHint = SWT.DEFAULT;
		compositeData.horizontalIndent = 0;
		compositeData.verticalAlignment = org.eclipse.swt.layout.GridData.FILL;
		_composite = new Composite (this, SWT.NONE);
		_composite.setLayoutData (compositeData);
		_composite.setLayout (gridLayout);
		createGroupParameter ();
		Table table = _tvParameter.getTable ();
		/* 	Erzeugen der moeglichen Eintraege des TVs, der Parameter der Luftschadstoffe */
		TableModel [] input = createModel(table);
		_tvParameter.setInput (input);
		// Called only after the combos and spinners exist, because updateData indexes _comboPar
		// and _spinnerPar directly.
		updateData ();
	}
	
	
	
	/** Ruft die updateData-Methode auf und erneuert damit die Daten in der Tabelle oder den Combo-Boxen/Spinnern
	 * der grafischen Oberflaeche.
	 * 
	 * @param result das Resultdata, dessen aktuelle Beschreibung den Aufbau der Tabelle mitbestimmt. 
	 * @param data das Datenobjekt, dessen Inhalt teilweise in der Tabelle angezeigt / vom Benutzer veraendert wird.
	 */
	public void update(final ResultData result, final Data data) {
		// Replaces both references before refreshing. When _result reports data, _data must be
		// non-null, since updateData dereferences it without a check.
		_result = result;
		_data = data;
		updateData ();
	}
	
	


	/** Hier findet ein Setzen der Daten in der Tabelle statt. */
	private void updateData() {
		// Without a result, or with a result that carries no data, the widgets keep their current
		// values. The viewer is still refreshed and laid out again.
		if (_result != null) {
			if (_result.hasData()) {
				for (int i = 0;i < _parItemCombo.length; i++) {
					Combo CB = _comboPar[i];
					String anwahl;
					// The first three combo parameters are read as references to system objects.
					// Only index 3 (PlausibilisierungVerkehr) is read as a text value. This relies
					// on the order of _parItemCombo.
					if (i < 3) {
						SystemObject so = _data.getReferenceValue(_parItemCombo[i]).getSystemObject();
						if (so == null) {
							// A missing reference is shown by the Tools._undefiniert text. It is
							// selected only if the caller's list contains that exact string.
							anwahl = Tools._undefiniert;
						}
						else {
							anwahl = Tools.getName(so);
						}
					} else {
						anwahl = _data.getTextValue(_parItemCombo[i]).getText();
					}
					// Selection is by exact name match. If no entry matches, the combo keeps its
					// previous selection, which is entry 0 right after construction. Duplicate
					// names end with the last match selected.
					for (int k = 0;k < CB.getItemCount(); k++) {
						if (anwahl.equals(CB.getItem(k))) {
							CB.select (k);
						}
					}
				}
				AttributeGroup att_g = _result.getDataDescription().getAttributeGroup();
				Data item_par = _data;
				for (int j = 0; j < _parItemSpin.length; j++) {
					// Bounds are set before the value, because Spinner.setSelection clamps to the
					// current minimum and maximum. This runs on every update with data, after the
					// initial bounds from createModelElement.
					SpinnerAddOns.setSpinnerMinMax(att_g,new String[0],_parItemSpin[j],_spinnerPar[j]);
					SpinnerAddOns.setSpinnerTooltip(_spinnerPar[j], null);
					// item_par is just _data, so every spinner value comes from the same data
					// object as the combos.
					updateSpinner(item_par, _parItemSpin[j], _spinnerPar[j]);

				}
				// _parItemZeitPunkt is empty, so this loop never runs and _zeitPunktPar stays an
				// array of length 0.
				for (int j = 0; j < _parItemZeitPunkt.length; j++) {
					long zeitpunkt = _data.getTimeValue(_parItemZeitPunkt[j]).getMillis();
					_zeitPunktPar[j].setDatum(new Date(zeitpunkt));
				}
			}
		}
		getTvParameter().refresh ();
		layout(true);
	}

	
	
	/** Die Methode setzt die Daten als Int-Objekte in die Spinner
	 * 
	 * @param item_par das Datenobjekt, aus dessen Attributen die einzelnen Daten
	 * ausgelesen werden sollen
	 * @param item der Name der Parameter, die entsprechende Attributgruppe, aus der
	 * ein Wert in der Tabelle angezeigt wird
	 * @param spin der Spinner zu einem Parameter, bei dem die Anzeige gesetzt werden soll
	 */
    private void updateSpinner(final Data item_par,final String item, final Spinner spin ) {
    	// Reads the attribute as its display text and parses it as an int. Any text that is not a
    	// plain integer, such as one with a decimal separator or a unit, fails to parse and is
    	// shown as 0.
    	String text = item_par.getItem(item).asTextValue().getValueText();
    	int value;
    	
    	try {
        	Integer tmpInt = new Integer (text);
        	value = tmpInt.intValue();
    	} catch (Exception e) {
    		value = 0;
    	}
    		
    	
    	// The value is clamped to the spinner's current bounds. For NOX spinners with 3 digits,
    	// the selection is the raw integer: 1500 displays as 1.500.
    	spin.setSelection(value);
    }
	
	
	/**  Erzeugt die Gruppe der Parameter, ruft den Inhalt erzeugen auf.*/
	private void createGroupParameter() {
		final FillLayout groupLayout = new FillLayout ();
		groupLayout.type = SWT.VERTICAL;
		final GridData groupData = new GridData ();
		groupData.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		groupData.grabExcessHorizontalSpace = true;
		groupData.grabExcessVerticalSpace = true;
		groupData.verticalAlignment = org.eclipse.swt.layout.GridData.FILL;
		_groupParameter = new Group (_composite, SWT.NONE);
		_groupParameter.setText ("Parameter");
		_groupParameter.setLayout (groupLayout);
		_groupParameter.setLayoutData (groupData);
		GridLayout gridLayout;
		gridLayout = new GridLayout ();
		gridLayout.makeColumnsEqualWidth = false;
		gridLayout.numColumns = 1;
		gridLayout.marginHeight = 5;
		gridLayout.marginWidth = 5;
		_compositeTabelle = new Composite (_groupParameter, SWT.NONE);
		_compositeTabelle.setLayout (gridLayout);
		erzeugeTabelle ();
	}

	
	
	/** Erzeugt die ganze Tabelle der Parameter mit entsprechenden 
	 * Spalten.
	 */
	private void erzeugeTabelle() {
		GridData gridData;
		gridData = new GridData ();
		gridData.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = org.eclipse.swt.layout.GridData.FILL;
		FillLayout fillLayout;
		fillLayout = new FillLayout ();
		fillLayout.type = SWT.HORIZONTAL;
		_composite3 = new Composite (_compositeTabelle, SWT.NONE);
		_composite3.setLayout (fillLayout);
		_composite3.setLayoutData (gridData);
		_tvParameter = new TableViewer (_composite3, SWT.H_SCROLL | SWT.V_SCROLL | SWT.HIDE_SELECTION);
		_tvParameter.setContentProvider (new TableContentProvider ());
		TableViewerColumn column = new TableViewerColumn (_tvParameter, SWT.NONE);
		column.getColumn().setWidth (100);
		column.getColumn().setText ("Attribut");
		column.setLabelProvider (new MyCellLabelProvider ());
		column = new TableViewerColumn(_tvParameter, SWT.NONE);
		column.getColumn().setWidth (200);
		column.getColumn().setText ("Wert");
		column.setLabelProvider (new MyCellLabelProvider ());
		column = new TableViewerColumn (_tvParameter, SWT.NONE);
		column.getColumn().setWidth (100);
		column.getColumn().setText ("Einheit");
		column.setLabelProvider (new MyCellLabelProvider ());
		// Feste Zeilenhoehe, damit die Editoren in die Zeilen passen
		_tvParameter.getTable ().addListener (SWT.MeasureItem, new Listener () {

			public void handleEvent(Event event) {
				// Every row gets the same height of 29 pixels, whatever its content.
				event.height = 29;
			}

		});
	 	_tvParameter.getTable().setLinesVisible(true);
	 	_tvParameter.getTable().setHeaderVisible(true);
	 }

	
	/** Erzeugt das Model für den TV zur Anzeige der Parameter. Besteht aus einem Array
	 * von TableModel-Objekten.
	 * 
	 * @param table die Tabelle, in der die Elemente der einzelnen Zeilen angezeigt werden
	 * @return das ganze Model als Array
	 */
	private TableModel [] createModel (final Table table) {
		// Row layout is fixed by hand: rows 0–2 are the first three combos, rows 3–8 the six
		// spinners, and row 9 the fourth combo. With 6 + 4 + 0 parameters the array has exactly 10
		// slots. Adding a name to any of the three name arrays changes the length but not these
		// assignments, so the indices below must be adjusted with it.
		TableModel [] elements = new TableModel [_parItemSpin.length + _parItemCombo.length +
												_parItemZeitPunkt.length];
		_comboPar = new Combo [_parItemCombo.length];
		_spinnerPar = new Spinner [_parItemSpin.length];
		_zeitPunktPar = new DatumZeit [_parItemZeitPunkt.length];

		
		// Choice list for PlausibilisierungVerkehr. updateData selects an entry by comparing the
		// attribute's text value with these strings, so they must match that text exactly.
		List<String> jaNein = Arrays.asList("Ja","Nein");
		
		elements [0] = createComboElement(table, 0, _parItemCombo[0],_listMoeglicheSensoren);
		elements [1] = createComboElement(table, 1, _parItemCombo[1],_listMoeglicheMessQuerschnitt);
		elements [2] = createComboElement(table, 2, _parItemCombo[2],_listMoeglicheEreigniss);
		
		elements [3] = createModelElement(table,0, _parItemSpin[0],Einheit.PKWEH);
		elements [4] = createModelElement(table,1, _parItemSpin[1],Einheit.PKWEH);
		elements [5] = createModelElement(table,2, _parItemSpin[2],Einheit.KMH);
		elements [6] = createModelElement(table,3, _parItemSpin[3],Einheit.KMH);
		elements [7] = createModelElement(table,4, _parItemSpin[4],Einheit.NOX);
		elements [8] = createModelElement(table,5, _parItemSpin[5],Einheit.NOX);
		
		elements [9] = createComboElement(table, 3, _parItemCombo[3],jaNein);
				
		return elements;
	}

	/** Erzeugt ein TableModel Objekt mit Zeitdauer-Eingabemoeglichkeit
	 * 
	 * @param table die übergeordnete Tabelle
	 * @param index der Index des Zeitdauer-Parameters
	 * @param item der Name des Parameters
	 * @return ein TableModel zu dem Zeitdauer-Parameter
	 */
	private TableModel createZeitDauerElement(final Table table,
											final int index,
											final String item) {
		// All three cell composites are created with the table as parent, because a TableEditor
		// can only place controls that are children of that table.
		Composite comp0 = new Composite (table, SWT.NONE);
		comp0.setBackground(table.getBackground());
		comp0.setBackgroundMode(SWT.INHERIT_DEFAULT);
		GridData gd0 = new GridData ();
		gd0.horizontalAlignment = GridData.CENTER;
		gd0.grabExcessHorizontalSpace = true;
		gd0.verticalAlignment = GridData.CENTER;
		gd0.grabExcessVerticalSpace = true;
		comp0.setLayoutData (gd0);
		comp0.setLayout(new GridLayout ());
		Label label = new Label(comp0,SWT.NONE);
		label.setText(item);
		GridData gd1 = new GridData ();
		gd1.horizontalAlignment = GridData.CENTER;
		gd1.grabExcessHorizontalSpace = true;
		gd1.grabExcessVerticalSpace = true;
		gd1.verticalAlignment = GridData.END;
		MyCompositeZeitDauer czd;
		czd = new MyCompositeZeitDauer(table, SWT.NONE,
													new Date().getTime(),true );
		czd.setBackground(table.getBackground());
		_zeitDauerPar[index] = czd;
		Composite comp2 = new Composite (table, SWT.NONE);
		comp2.setBackground(table.getBackground());
		comp2.setBackgroundMode(SWT.INHERIT_DEFAULT);
		GridData gd2 = new GridData ();
		gd2.horizontalAlignment = GridData.CENTER;
		gd2.grabExcessHorizontalSpace = true;
		gd2.verticalAlignment = GridData.CENTER;
		gd2.grabExcessVerticalSpace = true;
		comp2.setLayoutData (gd2);
		comp2.setLayout(new GridLayout ());
		Label label2 = new Label(comp2,SWT.NONE);
		label2.setText("");
		return new TableModel (comp0, czd, comp2);
			
			
	}
	
	
	private TableModel createComboElement(final Table table,
										  final int intCombo, 
										  final String item,
										  final List<String> anzeigeQuerschnitte) {
		GridData gd0 = new GridData ();
		gd0.horizontalAlignment = GridData.CENTER;
		gd0.grabExcessHorizontalSpace = true;
		gd0.verticalAlignment = GridData.CENTER;
		gd0.grabExcessVerticalSpace = true;
		Composite comp0 = new Composite (table, SWT.NONE);
		comp0.setBackground(table.getBackground());
		comp0.setBackgroundMode(SWT.INHERIT_DEFAULT);
		comp0.setLayoutData (gd0);
		comp0.setLayout(new GridLayout ());
		Label label = new Label(comp0,SWT.NONE);
		label.setText(item);
		GridData gd1 = new GridData ();
		gd1.horizontalAlignment = GridData.CENTER;
		gd1.grabExcessHorizontalSpace = true;
		gd1.grabExcessVerticalSpace = true;
		gd1.verticalAlignment = GridData.END;
		GridData gdTableItem = new GridData ();
		gdTableItem.horizontalAlignment = SWT.FILL;
		gdTableItem.grabExcessHorizontalSpace = true;
		gdTableItem.verticalAlignment = GridData.CENTER;
		Composite comp1 = new Composite (table, SWT.NONE);
		comp1.setBackground(table.getBackground());
		comp1.setBackgroundMode(SWT.INHERIT_DEFAULT);
		comp1.setLayoutData (gd1);
		comp1.setLayout(new GridLayout ());
		// SWT.BORDER without SWT.READ_ONLY gives an editable combo, so the displayed text may
		// differ from every list entry.
		_comboPar[intCombo] = new Combo(comp1,SWT.BORDER);
		_comboPar[intCombo].setLayoutData(gdTableItem);
		// The items are copied once here, so later changes to the caller's list do not reach the
		// combo. An empty list gives a combo without items, and select(0) then selects nothing.
		String[]t = new String[anzeigeQuerschnitte.size()];
		for (int i = 0; i < anzeigeQuerschnitte.size(); i++) {
			t[i] = anzeigeQuerschnitte.get(i);
		}
		_comboPar[intCombo].setItems(t);
		_comboPar[intCombo].select(0);
		GridData gd2 = new GridData ();
		gd2.horizontalAlignment = GridData.CENTER;
		gd2.grabExcessHorizontalSpace = true;
		gd2.verticalAlignment = GridData.CENTER;
		gd2.grabExcessVerticalSpace = true;
		Composite comp2 = new Composite (table, SWT.NONE);
		comp2.setBackground(table.getBackground());
		comp2.setBackgroundMode(SWT.INHERIT_DEFAULT);
		comp2.setLayoutData (gd2);
		comp2.setLayout(new GridLayout ());
		Label label2 = new Label(comp2,SWT.NONE);
		label2.setText("");
		return new TableModel (comp0, comp1, comp2);
	
	}	
	
	private TableModel createZeitPunktElement(final Table table,
			  							final int intZPE, 
			  							final String item) {
				GridData gd0 = new GridData ();
				gd0.horizontalAlignment = GridData.CENTER;
				gd0.grabExcessHorizontalSpace = true;
				gd0.verticalAlignment = GridData.CENTER;
				gd0.grabExcessVerticalSpace = true;
				Composite comp0 = new Composite (table, SWT.NONE);
				comp0.setBackground(table.getBackground());
				comp0.setBackgroundMode(SWT.INHERIT_DEFAULT);
				comp0.setLayoutData (gd0);
				comp0.setLayout(new GridLayout ());
				Label label = new Label(comp0,SWT.NONE);
				label.setText(item);
				GridData gd1 = new GridData ();
				gd1.horizontalAlignment = GridData.CENTER;
				gd1.grabExcessHorizontalSpace = true;
				gd1.grabExcessVerticalSpace = true;
				gd1.verticalAlignment = GridData.END;
				GridData gdTableItem = new GridData ();
				gdTableItem.horizontalAlignment = SWT.FILL;
				gdTableItem.grabExcessHorizontalSpace = true;
				gdTableItem.verticalAlignment = GridData.CENTER;
				Composite comp1 = new Composite (table, SWT.NONE);
				comp1.setBackground(table.getBackground());
				comp1.setBackgroundMode(SWT.INHERIT_DEFAULT);
				comp1.setLayoutData (gd1);
				comp1.setLayout(new GridLayout ());
				// Stores the field under intZPE, so _zeitPunktPar must already be allocated with
				// enough slots, which happens in createModel.
				DatumZeit zeit = new DatumZeit(comp1,SWT.BORDER, DatumZeit.Eingabetyp.uhr,
						false, false);
				zeit.setLayoutData(gdTableItem);
				_zeitPunktPar[intZPE] = zeit;
				GridData gd2 = new GridData ();
				gd2.horizontalAlignment = GridData.CENTER;
				gd2.grabExcessHorizontalSpace = true;
				gd2.verticalAlignment = GridData.CENTER;
				gd2.grabExcessVerticalSpace = true;
				Composite comp2 = new Composite (table, SWT.NONE);
				comp2.setBackground(table.getBackground());
				comp2.setBackgroundMode(SWT.INHERIT_DEFAULT);
				comp2.setLayoutData (gd2);
				comp2.setLayout(new GridLayout ());
				Label label2 = new Label(comp2,SWT.NONE);
				label2.setText("");
				return new TableModel (comp0, comp1, comp2);
			
			}
	
	
			
	/** Diese Methode erstellt das Elemente zu der Tabelle. 
	 * 
	 * @param table die übergeordnete Tabelle
	 * @param intSpinner der Index des Parameters, zu dem das Tabellen-Element erzeugt werden soll.
	 * @param item der Name des Attributs, mit dem das Element "verknuepft" ist, also der Name 
	 * des Parameters
	 * @param einheit der Typ der zu dem Parameter zugeordneten Einheit
	 * @return ein TableModel (mit 3 Composite besetzt) zu den Elementen der Tabelle
	 */
	private TableModel createModelElement (final Table table,
										   final int intSpinner,
										   final String item,
										   final Einheit einheit) {
		Composite comp0 = new Composite (table, SWT.NONE);
		comp0.setBackground(table.getBackground());
		comp0.setBackgroundMode(SWT.INHERIT_DEFAULT);
		GridData gd0 = new GridData ();
		gd0.horizontalAlignment = GridData.CENTER;
		gd0.grabExcessHorizontalSpace = true;
		gd0.verticalAlignment = GridData.CENTER;
		gd0.grabExcessVerticalSpace = true;
		comp0.setLayoutData (gd0);
		comp0.setLayout(new GridLayout ());
		Label label = new Label(comp0,SWT.NONE);
		label.setText(item);
		Composite comp1 = new Composite (table, SWT.NONE);
		comp1.setBackground(table.getBackground());
		comp1.setBackgroundMode(SWT.INHERIT_DEFAULT);
		GridData gd1 = new GridData ();
		gd1.horizontalAlignment = GridData.CENTER;
		gd1.grabExcessHorizontalSpace = true;
		gd1.grabExcessVerticalSpace = true;
		gd1.verticalAlignment = GridData.END;
		comp1.setLayoutData (gd1);
		comp1.setLayout(new GridLayout ());
		_spinnerPar[intSpinner] = new Spinner (comp1, SWT.BORDER);
		GridData gdSpinner = new GridData ();
		gdSpinner.horizontalAlignment = SWT.FILL;
		gdSpinner.grabExcessHorizontalSpace = true;
		gdSpinner.verticalAlignment = GridData.CENTER;
		_spinnerPar[intSpinner].setLayoutData(gdSpinner);
		
		
		Composite comp2 = new Composite (table, SWT.NONE);
		comp2.setBackground(table.getBackground());
		comp2.setBackgroundMode(SWT.INHERIT_DEFAULT);
		GridData gd2 = new GridData ();
		gd2.horizontalAlignment = GridData.CENTER;
		gd2.grabExcessHorizontalSpace = true;
		gd2.verticalAlignment = GridData.CENTER;
		gd2.grabExcessVerticalSpace = true;
		comp2.setLayoutData (gd2);
		comp2.setLayout(new GridLayout ());
		Label label2 = new Label(comp2,SWT.NONE);
		// Only the three Einheit values exist, so every spinner gets bounds here. NOX leaves the
		// unit label empty.
		switch (einheit) {	
			case PKWEH:
				_spinnerPar[intSpinner].setMinimum(0);
				// Range 0 to 100000000, step 1000 and page step 10000. For example, three clicks
				// from 0 give 3000.
				_spinnerPar[intSpinner].setMaximum(100000000);
				_spinnerPar[intSpinner].setIncrement(1000);
				_spinnerPar[intSpinner].setPageIncrement(10000);
				label2.setText("PkwE/h");
				break;
			case KMH:
				_spinnerPar[intSpinner].setMinimum(0);
				// Speeds are limited to 0–254, using the default step of 1.
				_spinnerPar[intSpinner].setMaximum(254);
				label2.setText("Km/h");
				break;
			case NOX:
				_spinnerPar[intSpinner].setMinimum(0);
				_spinnerPar[intSpinner].setMaximum(Integer.MAX_VALUE);
				// Three decimal digits: the spinner stores integers and displays selection / 1000,
				// so Integer.MAX_VALUE appears as 2147483.647.
				_spinnerPar[intSpinner].setDigits(3);
				label2.setText("");
				break;
		}
		SpinnerAddOns.setSpinnerTooltip(_spinnerPar[intSpinner], null);
		return new TableModel (comp0, comp1, comp2);
	}	
	
	
	/** Der TableViewer 
	 * @return der TableViewer der Parameter*/
	public TableViewer getTvParameter() {
		return _tvParameter;
	}

	
	/** Der Spinner zu einem Parameter.
	 * @param index der Index des Spinner-Parameters
	 * @return der Spinner
	 */
	public Spinner getSpinner(final int index) {
		// The index follows _parItemSpin: 0 to 5, with rows in table order QBLuftEin to NOXAus.
		// Values outside that range throw ArrayIndexOutOfBoundsException.
		return _spinnerPar[index]; 
	}
	
	/** Die Auswahl (Combo Box) zu einem Parameter.
	 * @param index der Index des ComboBox-Parameters
	 * @return das Combo-Objekt*/
	public Combo getComboBox(final int index) {
		// The index follows _parItemCombo (0 to 3), not the table row. Combo 3 sits in table row
		// 9.
		return _comboPar[index]; 
	}
	
	/** Der String-Name des Parameters, der im Spinner erscheint 
	 * 
	 * @param index der Index des Spinner-Parameters, dessen Name aus _parItemSpin
	 * gewonnen werden soll
	 * @return der String-Name des Parameters des Spinners, aus dem _parItemSpin
	 * */
	public String getItemSpinnerName(final int index) {
		return _parItemSpin[index];
	}
	
	/** Der String-Name des Parameters, das in der Auswahl (ComboBox) steht
	 * 
	 * @param index der Index des ComboBox-Parameters, dessen Name aus _parItemCombo
	 * gewonnen werden soll
	 * @return der String-Name des Parameters der ComboBox, aus dem _parItemCombo
	 */
	public String getItemComboBoxName(final int index) {
		return _parItemCombo[index];
	}

	/** Liefert die Gesamtanzahl der Parameter, die in den Spinnern dieses Composites dargestellt sind.
	 * @return die Gesamtanzahl der Spinner-Parameter*/
	public int getAnzahlSpinnerItems() {
		return _parItemSpin.length;
	}
	
	/** Liefert die Anzahl der Parameter, die in den Comboboxen (Auswahl) dieses Composites
	 * dargestellt sind.
	 * @return die Gesamtanzahl der Parameter
	 */
	public int getAnzahlComboBoxItems() {
		return _parItemCombo.length;
	}
	
	/** Das ist nur ein Wrapper für refresh() des internen TVs  */
	public void refreshTabelle(){
		// Unlike getTvParameter().refresh(), this tolerates being called before the viewer exists.
		if (_tvParameter != null) 
			_tvParameter.refresh();
	}


	/** Der Label Provider setzt die Composites des TableModel als Editoren in die Zellen der Tabelle. */
	private class MyCellLabelProvider extends CellLabelProvider {

		public void update(final ViewerCell cell) {
			// Each call attaches a new TableEditor that lays the matching TableModel composite
			// over the cell. Any editor found under the "EDITOR" key plus the column index is
			// disposed first.
			final TableItem item = (TableItem) cell.getItem();
			if(item.getData("EDITOR" + cell.getColumnIndex()) != null){
				TableEditor editor = (TableEditor) item.getData("EDITOR" + cell.getColumnIndex());
				editor.dispose();
			}
			final int cnt = cell.getColumnIndex();
			final TableModel model = (TableModel) item.getData();
			Composite comp = null;
			// The column index decides which composite is shown: 0 is the name, 1 is the input
			// widget and 2 is the unit. Only three columns are created in erzeugeTabelle, so no
			// other index reaches this switch.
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
			TableEditor editor=new TableEditor(item.getParent());
			// Makes the composite as wide as the column, so that resizing a column also resizes
			// the spinner or combo in it.
			editor.grabHorizontal=true;
			editor.setEditor(comp, item, cnt);
			item.setData("EDITOR" + cnt, editor);
		
		}	
	}
	

	/** Ein Content-Provider für die Tabelle. */
	private class TableContentProvider implements IStructuredContentProvider, Observer 
	{
		/** Der TableViewer dieser Spalte. */
  		private TableViewer tableViewer;
		
		/** Der Konstruktor eines Content-Providers für eine TV. */
		public TableContentProvider() {
		}
		
		/** Die Methode soll die Zeilen der Tabelle ausfuellen. 
		 * @param inputElement das Model zu den einzelnen Spalten der Tabelle  
		 */
		public Object[] getElements(final Object inputElement) {
			// The input must be the TableModel array set in initialize. Any other type fails here
			// with a ClassCastException.
			return (TableModel [])inputElement;
		}
		
		
		
		/** Sollte Speicherresourcen freigeben. Wird hier aber nicht gemacht. */
		public void dispose() {
		}
		
		

		/** Wenn es ein altes Input-Objekt gibt, wird der Observer als Beobachter entfernt.
		 * Falls es ein neues gibt, werden alle Tabellen-Zeilen bearbeitet und der Observer
		 * in die Liste der Objekte gesetzt, die ihn beobachtet. Wenn sich etwas viewer-relevantes
		 * aendert, informiert das Objekt vom Typ TableModel den Observer.
		 * Tableviewer.refresh wird gestartet*/
		public void inputChanged(final Viewer viewer, final Object oldInput, final Object newInput) {
			// Remembers the viewer so that update() can refresh it. Before the first input change
			// the field is null, and update() then does nothing.
			tableViewer = (TableViewer)viewer;
			// Detaches from the previous models before attaching to the new ones, so an old model
			// no longer triggers refreshes after the input is replaced.
			if (oldInput != null) {
				TableModel [] tms = (TableModel [])oldInput;
				if (tms != null) {
					for (TableModel tm:tms) {
						tm.deleteObserver (this);
					}
				}
			}
			if (newInput != null) {
				TableModel [] tms = (TableModel [])newInput;
				if (tms != null) {
					for (TableModel tm:tms) {
						tm.addObserver (this);
					}
				}
			}
		}
		
		
		/** Wird von einem beobachteten TableModel aufgerufen und aktualisiert den TableViewer.
		 * @param arg0 Observable (TableModel), um dessen Status es geht
		 * @param arg1 Argument, hier nicht gebraucht*/
		@Override
		public void update(final Observable arg0, final Object arg1) {
			// Any change reported by any observed TableModel refreshes the whole viewer, and arg1
			// is ignored.
			if (tableViewer != null) {
				tableViewer.refresh();
			}
		}
		
	}


	  /** Die Einheiten der Parameter, die in den Spinnern dargestellt werden. */
	  private enum Einheit {
		  PKWEH,
		  KMH,
		  NOX;
	  }


	/**
	 * @return die Anzahl der Zeitpunkt-Parameter
	 */
	public int getAnzahlZeitPunktItems() {
		return _parItemZeitPunkt.length;
	}


	/**
	 * @param index Index des ZeitPunktItems
	 * @return der Name des Zeitpunkt-Parameters
	 */
	public String getItemZeitPunktName(int index) {
		return _parItemZeitPunkt[index];
	}

	/**
	 * @param index Index des ZeitPunktItems
	 * @return das Eingabefeld des Zeitpunkt-Parameters
	 */
	public DatumZeit getZeitPunktEingabe(int index) {
		// Because the array has length 0, every index throws ArrayIndexOutOfBoundsException.
		return _zeitPunktPar[index];
	}

}
