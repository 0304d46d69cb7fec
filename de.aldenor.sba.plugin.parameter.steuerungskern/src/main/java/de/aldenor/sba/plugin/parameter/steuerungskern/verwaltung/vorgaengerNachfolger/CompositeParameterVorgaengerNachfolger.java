/*
 * Lets a user edit, for one FahrtRichtung, an ordered list of Anzeigequerschnitt rules shown as a
 * two-column table whose cells hold a delete check box and a name combo. The constructor works on
 * a private copy of the given ListeMitRegeln, and each button action first reads or replaces that
 * copy and then calls updateData, which writes each rule's name into its row. The rows are widget
 * pairs kept in _tableModel across updates. getParameter hands the edited rules back after
 * dropping checked rows and rows whose combo text names no known Anzeigequerschnitt.
 */
package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.vorgaengerNachfolger;

import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sba.plugin.parameter.steuerungskern.daten.FahrtRichtung;
import de.aldenor.sba.plugin.parameter.steuerungskern.konfig.Konfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

import org.eclipse.jface.viewers.CellLabelProvider;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.custom.TableEditor;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;

/**
 * zeigt die regeln der vorgaenger/nachfolger beziehung an
 */
public class CompositeParameterVorgaengerNachfolger extends Composite {

	private Composite _composite;
	private Composite _compositeTabelle;

	private Group _groupRegeln;
	private TableViewer _tvAnzeige;

	
	/**
	 * The working copy edited by the buttons; between actions the combos may hold newer values
	 * that only reach it when an action reads the rows.
	 */
	private ListeMitRegeln _aktuelleParameter;

	private Composite _compositeButtons;
	private Button _buttonHinzufuegen;
	private Button _buttonLoeschen;
	/**
	 * One entry per table row, index-aligned with the rules passed to updateData; the array is
	 * also the viewer input, so replacing it must be followed by setInput.
	 */
	private TableModel[] _tableModel;
	private FahrtRichtung _fahrtrichtung;
	private Button _buttonAlleLoeschen;
	private Button _buttonDefault;
	
	CompositeParameterVorgaengerNachfolger(
			Composite parent, 
			int style, 
			ListeMitRegeln aktuell, 
			FahrtRichtung fahrtrichtung
	) {
		super(parent, style);
		// Copying means setParameter and addRegel on _aktuelleParameter never change the caller's
		// ListeMitRegeln.
		_aktuelleParameter = erzeugeKopie(aktuell);
		_fahrtrichtung = fahrtrichtung;
		initialize();		
	}
	
	
	/**
	 * erzeugt neues Objekt auf Basis des uebergebenen
	 * @param aktuell
	 * @return
	 */
	private ListeMitRegeln erzeugeKopie(ListeMitRegeln aktuell) {
		// Each rule is rebuilt from nothing but its Anzeigequerschnitt, so the copy holds new
		// RegelVorgaengerNachfolger objects.
		ListeMitRegeln kopie = new ListeMitRegeln();
		Vector<RegelVorgaengerNachfolger> parameter = aktuell.getParameter();
		for(RegelVorgaengerNachfolger regel : parameter) {
			kopie.addRegel(regel.getAnzeigeQuerschnitt());
		}
		return kopie;
	}


	private void initialize() {
		GridData gridData1 = new GridData();
		gridData1.horizontalAlignment = GridData.FILL;
		gridData1.grabExcessHorizontalSpace = true;
		gridData1.grabExcessVerticalSpace = true;
		gridData1.heightHint = SWT.DEFAULT;
		gridData1.widthHint = SWT.DEFAULT;
		gridData1.horizontalIndent = 0;
		gridData1.verticalAlignment = GridData.FILL;
		this.setLayout(new GridLayout(1, false));
		this.setLayoutData(gridData1);

		
		_composite = new Composite(this, SWT.NONE);
		_composite.setLayout(new GridLayout(1, false));
		_composite.setLayoutData(gridData1);
		

		erzeugeKommentar();
		List<Group> gruppen = new ArrayList<Group>();
		// The table must exist here because its Table is passed to createModel1 right after.
		erzeugeGruppeRegeln();
		
		Table table = _tvAnzeige.getTable();
		_tableModel = createModel1(table);
		if (_tableModel != null) {
			_tvAnzeige.setInput(_tableModel);
		}

		// Buttons are created before updateData because updateData enables and disables them.
		createButtons();
		updateData(_aktuelleParameter);
	}

	private void erzeugeKommentar() {
		String kommentar = "Parameter Vorgänger/Nachfolger Beziehung:" + 
											"\n\n" + 
											"Die Abhängigkeiten innerhalb eines Anzeigequerschnitts werden automatisch ermittelt. Für die " + 
											"Längsbeziehung müssen" + 
											"\n" + 
											"die Anzeigequerschnitte in Fahrtrichtung eingetragen werden." +
											"\n\n" ;

		GridData gridData1 = new GridData();
		gridData1.horizontalAlignment = GridData.FILL;
		Group groupKommentar = new Group(_composite, SWT.NONE);
		groupKommentar.setLayout(new FillLayout());
		groupKommentar.setLayoutData(gridData1);
		Label text = new Label(groupKommentar, SWT.NONE);
		text.setText(kommentar);
	}

	/**
	 * A rule with no Anzeigequerschnitt, as added by aktionRegelHinzufuegen, is shown with an
	 * empty name; each row's delete mark is set to "false" before pruefeObLoeschenAngewaehlt
	 * re-reads the marks.
	 */
	private void updateData(ListeMitRegeln parameter) {
		int anzahlParameter = parameter.getParameter().size();
		erzeugeTabellenModell(anzahlParameter);
	
		for(int j = 0; j < anzahlParameter; j++) {
			TableModel tm = _tableModel[j];
			RegelVorgaengerNachfolger aktuell = parameter.getParameter().get(j);
			tm.setSelectedLoeschen("false");				
			if (aktuell.getAnzeigeQuerschnitt() == null) {
				tm.setSelectedAnzeigeQuerschnitt("");								
			}
			else {
				tm.setSelectedAnzeigeQuerschnitt(aktuell.getAnzeigeQuerschnitt().getName());
			}
		}		

		// Delete-all is usable only while at least one rule exists.
		_buttonAlleLoeschen.setEnabled(anzahlParameter != 0);
		pruefeObLoeschenAngewaehlt();
	}

	/**
	 * Makes _tableModel exactly anzahlParameter long while reusing existing rows. Example: 5 rows
	 * and 3 rules dispose the check box and combo composites of rows 4 and 3 and keep rows 0 to 2;
	 * 2 rows and 4 rules keep rows 0 and 1 and append two new rows. Equal lengths change nothing,
	 * not even the viewer input.
	 */
	private void erzeugeTabellenModell(int anzahlParameter) {
		if (_tableModel.length != anzahlParameter) {
			if (_tableModel.length < anzahlParameter) {
				Vector<TableModel> v = new Vector<TableModel>();
				for(int i = 0; i < _tableModel.length; i++)
					v.add(_tableModel[i]);
			
				for(int i = _tableModel.length; i < anzahlParameter; i++) {
					v.add(erzeugeZeileInTabelle(_tvAnzeige.getTable()));
				}			
				_tableModel = new TableModel[anzahlParameter];
				for(int i = 0; i < v.size(); i++) {
					_tableModel[i] = v.get(i);
				}
			}
			else if (_tableModel.length > anzahlParameter) {
			
				// Walks from the last row down to index anzahlParameter, disposing both widgets of
				// each.
				for(int i = _tableModel.length-1; i > anzahlParameter-1; i--) {
					_tableModel[i].getAnzeigeQuerschnitt().dispose();
					_tableModel[i].getLoeschen().dispose();
				}
				Vector<TableModel> v = new Vector<TableModel>();
				for(int i = 0; i < anzahlParameter; i++) {
					v.add(_tableModel[i]);
				}
				_tableModel = new TableModel[anzahlParameter];
				for(int i = 0; i < v.size(); i++) {
					_tableModel[i] = v.get(i);
				}
			}
			// Setting the new array moves the content provider's observers from the old rows to
			// the new ones and refreshes the viewer.
			_tvAnzeige.setInput(_tableModel);
			_tvAnzeige.getTable().layout(true);
		}
	}


	private void erzeugeGruppeRegeln() {
		FillLayout fillLayout1 = new FillLayout();
		fillLayout1.marginHeight = 5;
		fillLayout1.marginWidth = 5;
		fillLayout1.type = SWT.HORIZONTAL;
		GridData gridData2 = new GridData();
		gridData2.horizontalAlignment = GridData.FILL;
		gridData2.grabExcessHorizontalSpace = true;
		gridData2.grabExcessVerticalSpace = true;
		gridData2.verticalAlignment = GridData.FILL;
		_groupRegeln = new Group(_composite, SWT.NONE);
		_groupRegeln.setText("Anzeigequerschnitt in Fahrtrichtung");

		_groupRegeln.setLayout(fillLayout1);
		_groupRegeln.setLayoutData(gridData2);
		erzeugeTabelle();
	}
	
	
	
	/**
	 * erzeugt 4 buttons
	 */
	private void createButtons() {
		RowLayout rowLayout = new RowLayout();
		rowLayout.pack = false;
		GridData gridData3 = new GridData();
		gridData3.horizontalAlignment = GridData.END;
		gridData3.grabExcessHorizontalSpace = true;
		gridData3.verticalAlignment = GridData.CENTER;
		_compositeButtons = new Composite(_composite, SWT.NONE);
		_compositeButtons.setLayoutData(gridData3);
		_compositeButtons.setLayout(rowLayout);
		_buttonHinzufuegen = new Button(_compositeButtons, SWT.NONE);
		_buttonHinzufuegen.setText("Regel hinzufügen");		
		// The add, delete and default actions run on mouse press through a MouseListener, while
		// delete-all uses a SelectionListener; only the latter also reacts when the button is
		// activated from the keyboard.
		_buttonHinzufuegen.addMouseListener(new MouseAdapter() {

			@Override
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);				
				aktionRegelHinzufuegen();
			}
			
		});
	
		
		_buttonLoeschen = new Button(_compositeButtons, SWT.NONE);
		_buttonLoeschen.setText("Selektierte Regeln loeschen");
		_buttonLoeschen.addMouseListener(new MouseAdapter() {

			@Override
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);				
				aktionRegelLoeschen();
			}
			
		});		
		// Starts disabled; pruefeObLoeschenAngewaehlt turns it on once a row is checked.
		_buttonLoeschen.setEnabled(false);
		
		_buttonAlleLoeschen = new Button(_compositeButtons, SWT.NONE);
		_buttonAlleLoeschen.setText("Alle Regeln loeschen");
		_buttonAlleLoeschen.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				aktionAlleRegelLoeschen();
			}
			
		});		
		
		_buttonDefault = new Button(_compositeButtons, SWT.NONE);
		_buttonDefault.setText("Defaultwerte");
		_buttonDefault.addMouseListener(new MouseAdapter() {

			@Override
			public void mouseDown(MouseEvent e) {
				aktionDefault();
			}

		});		
	}

	/**
	 * Replaces all rules with a fixed list of ten names in fixed order: one list for
	 * FahrtRichtung.DRESDEN, the other for any other direction.
	 */
	protected void aktionDefault() {
		Vector<RegelVorgaengerNachfolger> regeln = new Vector<RegelVorgaengerNachfolger>();
		String[] aqs = null;
		
		if (_fahrtrichtung == FahrtRichtung.DRESDEN) {
			aqs = new String[] {
				"AQ SBA A14 AQ 195,65 FR Dresden",
				"AQ SBA A14 AQ 194,00 FR Dresden",
				"AQ SBA A14 AQ 192,32 FR Dresden",
				"AQ SBA A14 AQ 191,76 FR Dresden",
				"AQ SBA A14 AQ 189,32 FR Dresden",
				"AQ SBA A14 AQ 187,85 FR Dresden",
				"AQ SBA A14 AQ 186,03 FR Dresden",
				"AQ SBA A14 AQ 184,30 FR Dresden",
				"AQ SBA A14 AQ 182,41 FR Dresden",
				"AQ SBA A14 AQ 180,60 FR Dresden",
			};
		}
		else {
			aqs = new String[] {
				"AQ SBA A14 AQ 180,60 FR Magdeburg",
				"AQ SBA A14 AQ 182,17 FR Magdeburg",
				"AQ SBA A14 AQ 183,75 FR Magdeburg",
				"AQ SBA A14 AQ 185,20 FR Magdeburg",
				"AQ SBA A14 AQ 186,80 FR Magdeburg",
				"AQ SBA A14 AQ 188,67 FR Magdeburg",
				"AQ SBA A14 AQ 190,56 FR Magdeburg",
				"AQ SBA A14 AQ 192,20 FR Magdeburg",
				"AQ SBA A14 AQ 193,47 FR Magdeburg",
				"AQ SBA A14 AQ 194,95 FR Magdeburg",
			};
		}
		
		// If Konfig returns null for a name, the rule is still added with a null
		// Anzeigequerschnitt, which updateData shows as a row with an empty name.
		for(String s : aqs) {
			SystemObject aq = Konfig.getInstance().getAnzeigeQuerschnittByName(s);
			regeln.add(new RegelVorgaengerNachfolger(aq));
		}
		
		// Edits in the combos are discarded, since the rows are not read before the list is
		// replaced.
		_aktuelleParameter.setParameter(regeln);
		updateData(_aktuelleParameter);
	}


	/**
	 * Empties the list; updateData then disposes every row.
	 */
	protected void aktionAlleRegelLoeschen() {
		Vector<RegelVorgaengerNachfolger> regeln = new Vector<RegelVorgaengerNachfolger>();
		_aktuelleParameter.setParameter(regeln);
		updateData(_aktuelleParameter);
	}


	/**
	 * es wird geprueft, ob eine oder mehrer regeln geloescht werden sollen. damit
	 * wird bestimmt, ob der button zu loeschen benutzbar wird oder nicht
	 */
	private void pruefeObLoeschenAngewaehlt() {
		// A row counts as marked only when its delete mark is exactly the string "true".
		boolean angewaehlt = false;
		for (TableModel tm : _tableModel) {
			if (tm.getSelectedLoeschen().equals("true")) {
				angewaehlt = true;
			}
		}
		_buttonLoeschen.setEnabled(angewaehlt);
	}


	/**
	 * Rebuilds the rules from the combos first, so rows with an unknown or empty name are already
	 * dropped. A separate index counts only the rows that resolved, so it stays aligned with the
	 * shortened list.
	 */
	private void aktionRegelLoeschen() {
		Vector<RegelVorgaengerNachfolger> regeln = leseAktuelleEinstellungen().getParameter();
		Vector<RegelVorgaengerNachfolger> loeschen = new Vector<RegelVorgaengerNachfolger>();
		// Example: rows named A, an unknown name and B, with B checked, give regeln [A, B]; row 0
		// keeps A and moves k to 1, row 1 is skipped without moving k, row 2 picks regeln.get(1),
		// which is B.
		int k = 0;
		for(int i = 0; i < _tableModel.length; i++) {
			if (Konfig.getInstance().getAnzeigeQuerschnittByName(_tableModel[i].getSelectedAnzeigeQuerschnitt()) == null) {
				continue;
			}
			// Here any mark other than "false" counts as checked.
			if (!_tableModel[i].getSelectedLoeschen().equals("false")) {
				loeschen.add(regeln.get(k));
			}			
			k++;
		}
		// Removal runs in a second pass so the indexes used above still refer to the unshortened
		// list.
		for(RegelVorgaengerNachfolger r : loeschen) {
			regeln.remove(r);
		}
		
		_aktuelleParameter.setParameter(regeln);
		updateData(_aktuelleParameter);
	}


	/**
	 * Reads the combos first so that edits in existing rows survive, then appends a rule with no
	 * Anzeigequerschnitt, which updateData shows as a new row with an empty name.
	 */
	private void aktionRegelHinzufuegen() {
		Vector<RegelVorgaengerNachfolger> regeln = leseAktuelleEinstellungen().getParameter();
		_aktuelleParameter.setParameter(regeln);
		_aktuelleParameter.addRegel(null);
		updateData(_aktuelleParameter);
	}


	private void erzeugeTabelle() {
		FillLayout fillLayout1 = new FillLayout();
		fillLayout1.type = SWT.VERTICAL;
		_compositeTabelle = new Composite(_groupRegeln, SWT.NONE);
		_compositeTabelle.setLayout(fillLayout1);
		_tvAnzeige = new TableViewer(_compositeTabelle, SWT.H_SCROLL
				| SWT.V_SCROLL | SWT.HIDE_SELECTION);
		
		
		
		_tvAnzeige.setContentProvider(new TableContentProvider());
		
		// Both columns only host widgets; MyCellLabelProvider places each row's composites into
		// the cells instead of drawing text.
		TableViewerColumn column0 = new TableViewerColumn(_tvAnzeige, SWT.NONE);
		column0.getColumn().setWidth(70);
		column0.getColumn().setText("Löschen");
		column0.setLabelProvider(new MyCellLabelProvider());

		TableViewerColumn column1 = new TableViewerColumn(_tvAnzeige, SWT.NONE);
		column1.getColumn().setWidth(300);
		column1.getColumn().setText("Anzeigequerschnitt");
		column1.setLabelProvider(new MyCellLabelProvider());

		
		// feste zeilenhoehe, damit die eingebetteten widgets platz haben
		Listener listener = new Listener() {
		      public void handleEvent(Event event) {
		        switch (event.type) {
		        case SWT.MeasureItem: {
		        	event.height = 30;
		          break;
		        }
		        
		        }
		      }
		    };
		    
		    _tvAnzeige.getTable().addListener(SWT.MeasureItem, listener);
		    
		    
		_tvAnzeige.getTable().setLinesVisible(true);
		_tvAnzeige.getTable().setHeaderVisible(true);
		
		
	}
	
	
	/**
	 * Registers itself as Observer on every TableModel of the current input and refreshes the
	 * whole viewer whenever any of them notifies, so a change in one row redraws all rows.
	 */
	private class TableContentProvider implements IStructuredContentProvider, Observer {

		private TableViewer tableViewer;

		@Override
		public Object[] getElements(Object inputElement) {
			TableModel[] re = null;
			// Any input other than a TableModel array yields null.
			if (inputElement instanceof TableModel[]) {
				re = (TableModel[]) inputElement;
			}
			return re;
		}

		@Override
		public void dispose() {
	
		}

		@Override
		public void inputChanged(Viewer viewer, Object oldInput,
				Object newInput) {
			// Kept so update can refresh the viewer it is attached to; before the first setInput
			// it is null and notifications are ignored.
			this.tableViewer = (TableViewer) viewer;
		
			// The old rows are unregistered first, so rows dropped from the input no longer
			// trigger refreshes.
			if (oldInput != null) {
				TableModel[] tms = ((TableModel[]) oldInput);
			
				if (tms != null) {
					for (TableModel tm : tms) {
						tm.deleteObserver(this);
					}
				}
			}
			if (newInput != null) {
				TableModel[] tms = ((TableModel[]) newInput);
			
				if (tms != null) {
					for (TableModel tm : tms) {
						tm.addObserver(this);
					}
				}
			}
		}

		@Override
		public void update(Observable observable, Object data) {
		
			if (tableViewer != null) {
				tableViewer.refresh();
			}
		}
	}
	

	/**
	 * Builds one new row per current rule; with no rules it returns an empty array, which is still
	 * valid viewer input.
	 */
	private TableModel[] createModel1(Table table) {
		int tabLength = getAnzahlParameter();
		int elIndex = 0;
		TableModel[] elements = new TableModel[tabLength];
		if (elements.length == 0) {
			return elements;
		}

		for (int x = 0; x < getAnzahlParameter(); x++) {			
			elements[elIndex] = erzeugeZeileInTabelle(table);
			elIndex++;
		}

		return elements;
	}



	
	/**
	 * Creates the widgets of one row as children of the table itself, not of a TableItem; they
	 * appear in a cell only once MyCellLabelProvider attaches them with a TableEditor.
	 */
	private TableModel erzeugeZeileInTabelle(Table table) {
		GridData gd0 = new GridData();
		gd0.horizontalAlignment = GridData.CENTER;
		gd0.verticalAlignment = GridData.CENTER;
		gd0.grabExcessHorizontalSpace = true;
		gd0.grabExcessVerticalSpace = true;

		GridData gd1 = new GridData();
		gd1.horizontalAlignment = GridData.CENTER;
		gd1.verticalAlignment = GridData.CENTER;
		gd1.grabExcessHorizontalSpace = true;
		gd1.grabExcessVerticalSpace = true;
		
		GridData gdTableItem = new GridData();
		gdTableItem.horizontalAlignment = GridData.FILL;
		gdTableItem.grabExcessHorizontalSpace = true;
		gdTableItem.verticalAlignment = GridData.CENTER;

	
		Composite comp0 = new Composite(table, SWT.NONE);
		comp0.setBackground(table.getBackground());
		comp0.setBackgroundMode(SWT.INHERIT_DEFAULT);
		comp0.setLayoutData(gd1);
		comp0.setLayout(new GridLayout());

		Button b = new Button(comp0, SWT.CHECK);
		// Each change of the check box re-evaluates whether the delete button may be used.
		b.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				pruefeObLoeschenAngewaehlt();
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				
			}
			
		});		
		
		Composite comp1 = new Composite(table, SWT.NONE);
		comp1.setBackground(table.getBackground());
		comp1.setBackgroundMode(SWT.INHERIT_DEFAULT);
		comp1.setLayoutData(gd1);
		comp1.setLayout(new GridLayout());
		
		// Without SWT.READ_ONLY the combo also accepts typed text, so its value may name no known
		// Anzeigequerschnitt; the readers drop such rows by looking the name up again.
		Combo combo1 = new Combo(comp1, SWT.BORDER);
		combo1.setLayoutData(gdTableItem);
				
		Vector<SystemObject> objekte = Konfig.getInstance().getAnzeigeQuerschnitte(_fahrtrichtung);

		String[] sa = new String[objekte.size()];
		for(int i = 0; i < objekte.size(); i++) {
			sa[i] = objekte.get(i).getName();
		}
		combo1.setItems(sa);					
		// Offers only the Anzeigequerschnitte of this direction and preselects the first; on an
		// empty list the select has no effect, and updateData later writes the rule's own name
		// into the row.
		combo1.select(0);
		return new TableModel(comp0, comp1);
	}
	
	
	/**
	 * @return Returns the anzahlParameter.
	 */
	public int getAnzahlParameter() {
		// Counts the rules of the working copy, which updateData makes equal to the number of
		// rows.
		return _aktuelleParameter.getParameter().size();
	}

	/**
	 * @return Returns the tvAnzeige.
	 */
	public TableViewer getTvAnzeige() {
		return _tvAnzeige;
	}

	

	/**
	 * For each cell it looks up the TableModel stored as the item's data and attaches that row's
	 * check-box composite in column 0 or combo composite in column 1.
	 */
	private class MyCellLabelProvider extends CellLabelProvider {

		/**
		 * @see org.eclipse.jface.viewers.CellLabelProvider#update(org.eclipse.jface.viewers.ViewerCell)
		 */
		@Override
		public void update(ViewerCell cell) {
			TableItem item = (TableItem) cell.getItem();
			int cnt = cell.getColumnIndex();
			TableModel model = (TableModel) item.getData();
			Composite comp = null;
			switch (cnt) {
			case 0: {
				comp = model.getLoeschen();
				break;
			}
			case 1: {
				comp = model.getAnzeigeQuerschnitt();
				break;
			}

			}
			// A new TableEditor is created on every cell update, so each refresh attaches the same
			// composite again at the item's current position.
			TableEditor editor = new TableEditor(item.getParent());
			editor.grabHorizontal = true;
			editor.setEditor(comp, item, cnt);
		}
	}
	
	
	
	
	public ListeMitRegeln getParameter() {
		// Has side effects on the editor: checked rows and rows with an unresolved name are
		// removed from the working copy and from the table before the remaining combo values are
		// read back as a new ListeMitRegeln.
		aktionRegelLoeschen();
		return leseAktuelleEinstellungen();
	}


	/**
	 *  liefert die aktuellen einstellungen aus den comboboxen
	 * @return
	 */
	private ListeMitRegeln leseAktuelleEinstellungen() {
		ListeMitRegeln regeln = new ListeMitRegeln();
		for(int j = 0; j < _tableModel.length; j++) {
			TableModel tm = _tableModel[j];
			
			String nameAQ = tm.getSelectedAnzeigeQuerschnitt();
			SystemObject aq = Konfig.getInstance().getAnzeigeQuerschnittByName(nameAQ);
			// Rows whose combo text resolves to no Anzeigequerschnitt are skipped, so the result
			// can be shorter than _tableModel and its indexes can shift against the rows.
			if (aq != null) {
				regeln.addRegel(aq);
			}
				
		}
		return regeln;
	}


	/**
	 * aktualisiert die tabelle im ausgewaehlten reiter
	 * @param itemSel das ausgewaehlte item in der ui
	 */
	public void aktualisiereFolder(CTabItem itemSel) {
	
		
		Composite cSel = (Composite) itemSel.getControl();
		// A tab whose control has no children is left untouched.
		if (cSel.getChildren() != null && cSel.getChildren().length > 0 ) {
			// Works on the tab's content, not on this instance: the first child of the tab's
			// control must be a CompositeParameterVorgaengerNachfolger, otherwise the cast throws
			// a ClassCastException.
			CompositeParameterVorgaengerNachfolger compParSel = (CompositeParameterVorgaengerNachfolger) cSel.getChildren()[0];
			TableViewer tvParameter = compParSel.getTvAnzeige();
			tvParameter.refresh();
		}
	}

	
}
