/*
 * Builds an SWT panel for editing a list of dependency rules as a table, one row per rule with a
 * delete check box and two combo boxes naming the main and the dependent display. The
 * ListeMitRegeln passed in is shared: each button action first reads or replaces its rules and
 * then calls updateData, which resizes the row models and writes the rule names back into them.
 * Between actions the combo boxes, not that list, hold the user's edits. leseAktuelleEinstellungen
 * turns the edits back into rules by looking each selected name up in Konfig.
 */
package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.abhaengigkeiten;

import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sba.plugin.parameter.steuerungskern.aqTypen.AnzeigeQuerschnittTyp1;
import de.aldenor.sba.plugin.parameter.steuerungskern.dialog.AnzeigeElementTyp;
import de.aldenor.sba.plugin.parameter.steuerungskern.konfig.Konfig;
import de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.verdopplung.CompositeParameterVerdopplung;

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
 * Diese Klasse stellt ein Composite mit den Parametern dar,
 */
public class CompositeParameterAbhaengigkeiten extends Composite {

		private Composite _composite;
		private Composite _compositeTabelle;
		private Group _groupRegeln;
		private TableViewer _tvAnzeige;
		/**
		 * Rule list shared with the caller; the actions overwrite its content in place through
		 * setParameter, so the caller sees every change.
		 */
		private ListeMitRegeln _aktuelleParameter;
		private Composite _compositeButtons;
		private Button _buttonHinzufuegen;
		private Button _buttonLoeschen;
		/**
		 * One model per table row, with index i matching rule i of _aktuelleParameter after each
		 * updateData; the same array is the viewer's input.
		 */
		private TableModel[] _tableModel;
		private AnzeigeElementTyp _anzeigeTyp;
		private Button _buttonAlleLoeschen;
		private Button _buttonBC;
		
		
		
		
		/**
		 * @wbp.parser.constructor
		 * @wbp.eval.method.parameter aktuell TestModus.getListeMitRegeln()
			 * @wbp.eval.method.parameter pidAnzeigeTyp TestModus.getPIDAzeigeTyp()
		 */
		CompositeParameterAbhaengigkeiten(Composite parent, int style, ListeMitRegeln aktuell, String pidAnzeigeTyp) {
			super(parent, style);
			// Stored before initialize runs, because initialize sizes the table from it.
			_aktuelleParameter = aktuell;
			_anzeigeTyp = AnzeigeElementTyp.getTyp(pidAnzeigeTyp);
			initialize();
		}
		
		/**
		 * This method initializes this
		 * 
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
			_composite = new Composite(this, SWT.NONE);
			_composite.setLayout(new GridLayout(1, false));
			_composite.setLayoutData(gridData1);
			List<String> listParameterIntervall = new ArrayList<String>();
				// Creates the group, the viewer and its table; this must happen before the table
				// is read below.
				erzeugeGruppeRegeln();

			Table table = _tvAnzeige.getTable();
			// One row per rule present at construction; with no rules this yields an empty array,
			// so the viewer starts without rows.
			_tableModel = createModel1(table);
			if (_tableModel != null) {
				_tvAnzeige.setInput(_tableModel);
			}
			// The buttons must exist before updateData, which enables or disables them.
			createButtons();
			updateData(_aktuelleParameter);
		}

		private void erzeugeKommentar() {
			
			String kommentar = "Querabgleichsregel Monotonie:\n" +
			"\n" +
			"Wenn Anzeigeinhalt = X\n" +
			"und Inhalt des Vorgänger/Nachfolgers in Querrichtung = Y\n" +
			"dann für diesen Vorgänger/Nachfolger in Querrichtung Z anfordern.\n" +
			"\n";
			
			GridData gridData1 = new GridData();
			gridData1.horizontalAlignment = SWT.FILL;
			Group groupKommentar = new Group(_composite,SWT.NONE);
			groupKommentar.setLayout(new FillLayout());
			groupKommentar.setLayoutData(gridData1);
			Label text = new Label(groupKommentar, SWT.NONE);
			text.setText(kommentar);
		}

		/**
		 * Daten fuer die angezeigten Parameter setzen
		 * @param parameter
		 */
		private void updateData(ListeMitRegeln parameter) {
			// Makes the row count equal to the rule count first, so index j below is valid for
			// both the rules and _tableModel.
			int anzahlParameter = parameter.getParameter().size();
			erzeugeTabellenModell(anzahlParameter);
			for(int j=0;j<anzahlParameter;j++) {
				TableModel tm = _tableModel[j];
				Abhaengigkeiten aktuell = parameter.getParameter().get(j);
				// Every row's delete mark is reset, so after a delete the surviving rules shift up
				// into unmarked rows.
				tm.setSelectedLoeschen("false");
				// A rule without a display, such as one just added with nulls, is shown with an
				// empty name.
				if( aktuell.getHauptAnzeige() == null )
					tm.setSelectedHauptAnzeige("");
				else {
					tm.setSelectedHauptAnzeige(aktuell.getHauptAnzeige().getName());
				}
				if( aktuell.getAbhaengigeAnzeige() == null )
					tm.setSelectedAbhaenigeAnzeige("");
				else
					tm.setSelectedAbhaenigeAnzeige(aktuell.getAbhaengigeAnzeige().getName());
				
			}
			_buttonAlleLoeschen.setEnabled(anzahlParameter != 0);
			pruefeObLoeschenAngewaehlt();
		}
		private void erzeugeTabellenModell(int anzahlParameter) {
			// Only acts when the counts differ; rows are kept by position, so row i keeps its
			// widgets and only trailing rows are added or removed.
			if(_tableModel.length!=anzahlParameter) {
				if(_tableModel.length<anzahlParameter) {
					Vector<TableModel> v =new Vector<TableModel>();
					for(int i=0;i<_tableModel.length;i++) {
						v.add(_tableModel[i]);
					}
					// Growing, e.g. from 2 to 4 rows: rows 0 and 1 are copied over and rows 2 and
					// 3 get new widgets.
					for(int i=_tableModel.length;i<anzahlParameter;i++) {
						v.add(erzeugeZeileInTabelle(_tvAnzeige.getTable())) ;
					}
					_tableModel = new TableModel[anzahlParameter];
					for(int i=0;i<v.size();i++) {
						_tableModel[i] = v.get(i);
					}
				} else if(_tableModel.length>anzahlParameter) {
					// Shrinking, e.g. from 3 to 1 row: rows 2 and 1 have their three composites
					// disposed, then the array is cut down to row 0.
					for(int i=_tableModel.length-1;i>anzahlParameter-1;i--) {
						_tableModel[i].getAbhaengigeAnzeige().dispose();
						_tableModel[i].getHauptAnzeige().dispose();
						_tableModel[i].getLoeschen().dispose();
					}
					Vector<TableModel> v = new Vector<TableModel>();
					for(int i=0;i<anzahlParameter;i++) {
						v.add(_tableModel[i]);
					}
					_tableModel = new TableModel[anzahlParameter];
					for(int i=0;i<v.size();i++) {
						_tableModel[i] = v.get(i);
					}
				}
				// Resetting the input moves the content provider's observers to the new array and
				// lets the viewer rebuild its items.
				_tvAnzeige.setInput(_tableModel);
				_tvAnzeige.getTable().layout(true);
			}
		}

		/*
		 * Erzeugen der Gruppe fuer alle definierbaren Regeln
		 */
		private void erzeugeGruppeRegeln() {
			FillLayout fillLayout1 = new FillLayout();
			fillLayout1.marginHeight = 5;
			fillLayout1.marginWidth = 5;
			fillLayout1.type = SWT.HORIZONTAL;
			GridData gridData2 = new GridData();
			gridData2.horizontalAlignment = SWT.FILL;
			gridData2.grabExcessHorizontalSpace = true;
			gridData2.grabExcessVerticalSpace = true;
			gridData2.verticalAlignment = SWT.FILL;
			_groupRegeln = new Group(_composite, SWT.NONE);
			_groupRegeln.setText("Abhängigkeiten") ;
			_groupRegeln.setLayout(fillLayout1);
			_groupRegeln.setLayoutData(gridData2);
			// The table lives inside this group, so it can only be created once the group exists.
			erzeugeTabelle();
		}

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
			// hinzufuegen
			_buttonHinzufuegen = new Button(_compositeButtons, SWT.NONE);
			_buttonHinzufuegen.setText("Regel hinzuf\u00FCgen");
			// Reacts to the mouse press itself; unlike the delete-all button below, it has no
			// selection listener.
			_buttonHinzufuegen.addMouseListener(new MouseAdapter() {
				public void mouseDown(MouseEvent e) {
					super.mouseDown(e);
					aktionRegelHinzufuegen();
				}
			});
			// loeschen
			_buttonLoeschen = new Button(_compositeButtons, SWT.NONE);
			_buttonLoeschen.setText("Selektierte Regeln loeschen");
			_buttonLoeschen.addMouseListener(new MouseAdapter() {
				public void mouseDown(MouseEvent e) {
					super.mouseDown(e);
					aktionRegelLoeschen();
				}
			});
			// Delete stays disabled until a row's check box is marked; pruefeObLoeschenAngewaehlt
			// toggles it.
			_buttonLoeschen.setEnabled(false);
			
			_buttonAlleLoeschen = new Button(_compositeButtons, SWT.NONE);
			_buttonAlleLoeschen.setText("Alle Regeln loeschen");
			_buttonAlleLoeschen.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					aktionAlleRegelLoeschen();
				}

			});
			
			_buttonBC = new Button(_compositeButtons, SWT.NONE);
			_buttonBC.setText("Alle B/C Kombinationen");
			_buttonBC.addMouseListener(new MouseAdapter() {
				public void mouseDown(MouseEvent e) {
					aktionBCKombinationen();
				}

			});
			
			
		}
		
		protected void aktionBCKombinationen() {
			// Replaces all rules rather than adding to them: one rule per display cross-section
			// from Konfig, with its display B as main and its display C as dependent. For example,
			// three cross-sections give three rows, and any earlier rules are gone.
			Vector<Abhaengigkeiten> regeln = new Vector<Abhaengigkeiten>();
			Vector<SystemObject> aqs = Konfig.getInstance().getAnzeigeQuerschnitte();
			for(SystemObject so: aqs) {
				AnzeigeQuerschnittTyp1 aq = new AnzeigeQuerschnittTyp1(so);
				Abhaengigkeiten a = new Abhaengigkeiten(aq.getAnzeigeB(), aq.getAnzeigeC());
				regeln.add(a);
			}
			_aktuelleParameter.setParameter(regeln);
			updateData(_aktuelleParameter);
		}

		protected void aktionAlleRegelLoeschen() {
			// An empty list makes updateData dispose every row and disable the delete-all button.
			Vector<Abhaengigkeiten> regeln = new Vector<Abhaengigkeiten>();
			_aktuelleParameter.setParameter(regeln);
			updateData(_aktuelleParameter);
		}

		private void pruefeObLoeschenAngewaehlt() {
			// Delete flags are compared as the strings "true" and "false"; the button is enabled
			// if at least one row reads "true".
			boolean angewaehlt = false;
			for(TableModel tm: _tableModel) {
				if(tm.getSelectedLoeschen().equals("true"))
					angewaehlt = true;
			}
			_buttonLoeschen.setEnabled(angewaehlt);
		}
		private void aktionRegelLoeschen() {
			// Rules are rebuilt from the table, including unsaved combo edits, so index i is the
			// rule shown in row i.
			Vector<Abhaengigkeiten> regeln = leseAktuelleEinstellungen().getParameter();
			Vector<Abhaengigkeiten> loeschen = new Vector<Abhaengigkeiten>();
			for(int i=0;i<_tableModel.length;i++) {
				// Anything other than "false" counts as marked; e.g. with three rows and only row
				// 1 marked, rules 0 and 2 remain and the table shrinks to two rows.
				if(!_tableModel[i].getSelectedLoeschen().equals("false")) {
					loeschen.add(regeln.get(i));
				}
			}
			// Removing in a second pass keeps the indices of the first pass stable. Vector.remove
			// matches by equals, which Abhaengigkeiten does not override, so each freshly built
			// object removes only itself, even when two rules name the same displays.
			for(Abhaengigkeiten r: loeschen) {
				regeln.remove(r);
			}
			_aktuelleParameter.setParameter(regeln);
			updateData(_aktuelleParameter);
		}
		private void aktionRegelHinzufuegen() {
			// Saves the current combo selections into the shared list first, so edits in existing
			// rows survive the rebuild.
			Vector<Abhaengigkeiten> regeln = leseAktuelleEinstellungen().getParameter();
			_aktuelleParameter.setParameter(regeln);
			// The new rule has no displays yet; updateData shows it with empty names in a newly
			// created row.
			_aktuelleParameter.addRegel(null,null);
			updateData(_aktuelleParameter);
		}

		/**
		 * This method initializes Tabelle
		 * 
		 */
		private void erzeugeTabelle() {
			FillLayout fillLayout1 = new FillLayout();
			fillLayout1.type = SWT.VERTICAL;
			
			_compositeTabelle = new Composite(_groupRegeln, SWT.NONE);
			_compositeTabelle.setLayout(fillLayout1);
			// Erzeuge Tabelle
			_tvAnzeige = new TableViewer(_compositeTabelle,SWT.HIDE_SELECTION | SWT.V_SCROLL | SWT.H_SCROLL);
			_tvAnzeige.setContentProvider(new TableContentProvider());

			TableViewerColumn column0 = new TableViewerColumn(_tvAnzeige, SWT.NONE);
			column0.getColumn().setWidth(70);
			column0.getColumn().setText("L\u00F6schen");
			// All three columns use the same provider kind, which places the row's widget for that
			// column index into the cell.
			column0.setLabelProvider(new MyCellLabelProvider());
			TableViewerColumn column1 = new TableViewerColumn(_tvAnzeige, SWT.NONE);
			column1.getColumn().setWidth(330);
			column1.getColumn().setText("Hauptanzeige");
			column1.setLabelProvider(new MyCellLabelProvider());
			TableViewerColumn column2 = new TableViewerColumn(_tvAnzeige, SWT.NONE);
			column2.getColumn().setWidth(330);
			column2.getColumn().setText("Abh\u00E4ngige Anzeige");
			column2.setLabelProvider(new MyCellLabelProvider());
			
			// Zeilenhoehe fuer die eingebetteten Widgets vergroessern
			Listener listener = new Listener() {
				@Override
				public void handleEvent(Event event) {
					switch (event.type) {
					case SWT.MeasureItem: {
						event.height = 40;
						break;
					}
					case SWT.PaintItem: {
						break;
					}
				}
			}
		};
		// Registered for MeasureItem only, so each row is measured 40 pixels high.
		_tvAnzeige.getTable().addListener(SWT.MeasureItem, listener);
		_tvAnzeige.getTable().setLinesVisible(true);
		_tvAnzeige.getTable().setHeaderVisible(true);
		
		

		}

		/**
		 * Supplies the row models to the viewer and observes them, so a notification from any row
		 * refreshes the whole table.
		 */
		private class TableContentProvider implements IStructuredContentProvider, Observer {
			private TableViewer tableViewer;
				
			public Object[] getElements(Object inputElement) {
				Object[] re = null;
				// Any input other than a TableModel array yields null.
				if (inputElement instanceof TableModel[]) {
					re = (TableModel[]) inputElement;
				}
				return re;
			}
			public void dispose() {
			}
			@Override
			public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
				// The viewer is remembered for update. Observers are taken off the old rows and
				// put on the new ones, so rows kept across a resize stay registered once and
				// dropped rows stop triggering refreshes.
				tableViewer = (TableViewer)viewer;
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
			public void update(Observable arg0, Object arg1) {
				if (tableViewer != null) {
					tableViewer.refresh();
				}
			}
		}

		
		private TableModel[] createModel1(Table table) {
			// Counts from the shared rule list, not from the table, so it must run after
			// _aktuelleParameter is set.
			int tabLength = this.getAnzahlParameter();
			int elIndex = 0;
			TableModel[] elements = new TableModel[tabLength];
			if( elements.length == 0)
				return elements;
			for(int x = 0; x < getAnzahlParameter(); x++) {
				elements[elIndex] = erzeugeZeileInTabelle(table);
				elIndex++;
			}
			return elements;
		}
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
			GridData gd2 = new GridData();
			gd2.horizontalAlignment = GridData.CENTER;
			gd2.verticalAlignment = GridData.CENTER;
			gd2.grabExcessHorizontalSpace = true;
			gd2.grabExcessVerticalSpace = true;
			
			GridData gdTableItem = new GridData();
			gdTableItem.horizontalAlignment = GridData.FILL;
			gdTableItem.grabExcessHorizontalSpace = true;
			gdTableItem.verticalAlignment = GridData.CENTER;
			// Zeile der Tabelle
			Composite comp0 = new Composite(table,SWT.NONE);
			comp0.setBackground(table.getBackground());
			comp0.setBackgroundMode(SWT.INHERIT_DEFAULT);

			comp0.setLayoutData(gd0);
			comp0.setLayout(new GridLayout());
			// Marking or unmarking the box re-evaluates whether the delete button is enabled.
			Button b = new Button(comp0, SWT.CHECK);
			b.addSelectionListener(new SelectionListener() {

				@Override
				public void widgetSelected(SelectionEvent e) {
					pruefeObLoeschenAngewaehlt();
				}

				@Override
				public void widgetDefaultSelected(SelectionEvent e) {
				}
				
			});
			Composite comp1 = new Composite(table,SWT.NONE);
			comp1.setBackground(table.getBackground());
			comp1.setBackgroundMode(SWT.INHERIT_DEFAULT);
			comp1.setLayoutData(gd1);
			comp1.setLayout(new GridLayout());
			// Erzeuge Combo
			Combo combo1 = new Combo(comp1, SWT.BORDER);
			combo1.setLayoutData(gdTableItem);
			
			// Both combos list every display name from Konfig in the same order, and a new row
			// starts with index 0 selected in each.
			Vector<SystemObject> anzeigen = Konfig.getInstance().getAnzeigen();
			String[] sa = new String[anzeigen.size()];
			for(int i=0;i<anzeigen.size();i++) {
				sa[i] = anzeigen.get(i).getName();
			}
			combo1.setItems(sa);
			combo1.select(0);
			
			// Zweite Combo
			Composite comp2 = new Composite(table,SWT.NONE);
			comp2.setBackground(table.getBackground());
			comp2.setBackgroundMode(SWT.INHERIT_DEFAULT);
			comp2.setLayoutData(gd2);
			comp2.setLayout(new GridLayout());
			// Erzeuge Combo
			Combo combo2 = new Combo(comp2, SWT.BORDER);
			combo2.setLayoutData(gdTableItem);
			
			String[] sa1 = new String[anzeigen.size()];
			for(int i=0;i<anzeigen.size();i++) {
				sa1[i] = anzeigen.get(i).getName();
			}
			combo2.setItems(sa1);
			combo2.select(0);
			
			// The model keeps the three composites in column order: delete, main display,
			// dependent display.
			return new TableModel(comp0, comp1, comp2);
		}

		public int getAnzahlParameter() {
			// getParameter returns a copy, so this only counts and changes nothing.
			return  _aktuelleParameter.getParameter().size();
		}

		public TableViewer getTvAnzeige() {
			return _tvAnzeige;
		}

		private class MyCellLabelProvider extends CellLabelProvider {
			@Override
			public void update(ViewerCell cell) {
				// The item's data is the row's TableModel, as handed to the viewer by
				// TableContentProvider.
				TableItem item = (TableItem) cell.getItem();
				int cnt = cell.getColumnIndex();
				TableModel model = (TableModel) item.getData(); 
				Composite comp = null;
				// The column index picks the widget: 0 is the delete box, 1 the main display, 2
				// the dependent display.
				switch (cnt) {
					case 0:
						comp = model.getLoeschen();
						break;
					case 1:
						comp = model.getHauptAnzeige();
						break;
					case 2:
						comp = model.getAbhaengigeAnzeige();
						break;
				}
				// A new TableEditor is attached on every update call and keeps the composite
				// positioned over that cell.
				TableEditor editor = new TableEditor(item.getParent());
				editor.grabHorizontal = true;
				editor.setEditor(comp, item, cnt);
			}
		}
		
		public ListeMitRegeln getParameter() {
			// Marked rows are deleted first, so the returned list never holds a rule whose delete
			// box was checked; the shared list and the table change as a side effect.
			aktionRegelLoeschen();
			return leseAktuelleEinstellungen();
		}
		private ListeMitRegeln leseAktuelleEinstellungen() {
			// Builds a fresh list from the table, in row order: each row's two selected names are
			// looked up in Konfig and become a new rule.
			ListeMitRegeln regeln = new ListeMitRegeln();
			for(int j=0;j<_tableModel.length;j++) {
				TableModel tm = _tableModel[j];
				String nameHauptAnzeige = tm.getSelectedHauptAnzeige();
				SystemObject hauptAnzeige = Konfig.getInstance().getAnzeigeByName(nameHauptAnzeige);
				String nameAbhaenigeAnzeige = tm.getSelectedAbhaenigeAnzeige();
				SystemObject abhaengigeAnzeige = Konfig.getInstance().getAnzeigeByName(nameAbhaenigeAnzeige);
				regeln.addRegel(hauptAnzeige,abhaengigeAnzeige);
			}
			return regeln;
		}

		public void aktualisiereFolder(CTabItem itemSel) {
			  // Expects the tab's control to be a composite whose first child is a
			  // CompositeParameterVerdopplung; only that panel's table is refreshed, and a control
			  // without children is left alone.
			  Composite cSel = (Composite)itemSel.getControl();
			  if(cSel.getChildren()!=null && cSel.getChildren().length>0) {
				  CompositeParameterVerdopplung compParSel = (CompositeParameterVerdopplung) cSel.getChildren()[0];
				  TableViewer tvParameter = compParSel.getTvAnzeige();
				  tvParameter.refresh();
			  }
		   }

		
	}
