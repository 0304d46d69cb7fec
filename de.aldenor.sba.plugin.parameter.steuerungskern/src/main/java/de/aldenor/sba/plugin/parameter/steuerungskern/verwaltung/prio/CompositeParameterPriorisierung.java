package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.prio;

import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sba.plugin.parameter.steuerungskern.daten.WVZInhalt;
import de.aldenor.sba.plugin.parameter.steuerungskern.dialog.AnzeigeElementFigure;
import de.aldenor.sba.plugin.parameter.steuerungskern.dialog.AnzeigeElementTyp;
import de.aldenor.sba.plugin.parameter.steuerungskern.dialog.AnzeigeInhaltAuswahlDialog;
import de.aldenor.sba.plugin.parameter.steuerungskern.dialog.AnzeigeInhaltTyp;
import de.aldenor.sba.plugin.parameter.steuerungskern.tools.Tools;

import java.util.Vector;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CellLabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.TableEditor;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.PlatformUI;

/**
 * Editor der Prioritäten der Inhalte eines Anzeigetyps: eine Tabellenzeile je Regel (Inhalt X, Schaltgrund oder
 * leer für die Grundpriorität, Priorität), bearbeitet über Widgets in den Zellen, mit Hinzufügen und Löschen von Regeln;
 * die Spalte Priorität sortiert die Zeilen.
 */
public class CompositeParameterPriorisierung extends Composite {

	/**
	 * Tabellenviewer
	 */
	private TableViewer _tvAnzeige;

	/**
	 * Aktuell angezeigte Parameter
	 */
	private ListeMitRegeln _aktuelleParameter = new ListeMitRegeln();

	/**
	 * Tabellenmodell für die Anzeige, eine Zeile je Regel
	 */
	private TableModel[] _tableModel = new TableModel[0];

	/**
	 * Anzeigetyp
	 */
	private AnzeigeElementTyp _anzeigeTyp;

	/**
	 * Button zum Löschen der markierten Regeln
	 */
	private Button _buttonLoeschen;

	/**
	 * Button zum Löschen aller Regeln
	 */
	private Button _buttonAlleLoeschen;

	/**
	 * Konstruktor
	 * 
	 * @param parent
	 * @param style
	 * @param aktuell
	 *            die zu bearbeitenden Regeln (sie werden kopiert)
	 * @param pidAnzeigeTyp
	 */
	CompositeParameterPriorisierung(Composite parent, int style, ListeMitRegeln aktuell, String pidAnzeigeTyp) {
		super(parent, style);
		// Rules are re-added one by one into this composite's own list, so the passed list is not
		// shared.
		for (RegelPriorisierungNeu regel : aktuell.getParameter()) {
			_aktuelleParameter.addRegel(regel.getWvzInhalt(), regel.getPrioritaet(), regel.getSchaltgrund());
		}
		_anzeigeTyp = AnzeigeElementTyp.getTyp(pidAnzeigeTyp);
		setLayout(new GridLayout(1, false));
		setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		Group gruppe = new Group(this, SWT.NONE);
		gruppe.setText("Regeln");
		gruppe.setLayout(new FillLayout());
		gruppe.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		_tvAnzeige = new TableViewer(gruppe, SWT.HIDE_SELECTION | SWT.H_SCROLL | SWT.V_SCROLL);
		_tvAnzeige.setContentProvider(ArrayContentProvider.getInstance());
		// The column order here must match the composite order in MyCellLabelProvider; the last
		// column holds the priority.
		String[] titel = { "Löschen", "X", "Schaltgrund", "Priorität" };
		int[] breite = { 60, 60, 200, 100 };
		for (int i = 0; i < titel.length; i++) {
			TableViewerColumn spalte = new TableViewerColumn(_tvAnzeige, SWT.NONE);
			spalte.getColumn().setWidth(breite[i]);
			spalte.getColumn().setText(titel[i]);
			spalte.setLabelProvider(new MyCellLabelProvider());
			// Only the last column gets a sorter, and setSorter likewise takes the last column as
			// the sort column.
			if (i == titel.length - 1) {
				new TableColumnSorter(_tvAnzeige, spalte.getColumn());
			}
		}
		// Rows are 40 pixels high so the widgets in the cells fit.
		_tvAnzeige.getTable().addListener(SWT.MeasureItem, event -> event.height = 40);
		_tvAnzeige.getTable().setLinesVisible(true);
		_tvAnzeige.getTable().setHeaderVisible(true);

		Composite buttons = new Composite(this, SWT.NONE);
		buttons.setLayoutData(new GridData(SWT.END, SWT.CENTER, true, false));
		buttons.setLayout(new RowLayout());
		Button hinzufuegen = new Button(buttons, SWT.NONE);
		hinzufuegen.setText("Regel hinzufügen");
		hinzufuegen.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// The widgets are read first because updateData disposes them; otherwise edits
				// made since the last rebuild would be lost.
				_aktuelleParameter = leseAktuelleEinstellungen();
				// A new rule starts with the DUNKEL content, priority 0 and no Schaltgrund, which
				// makes it a base-priority rule.
				_aktuelleParameter.addRegel(new WVZInhalt(AnzeigeInhaltTyp.DUNKEL.getType()), 0, null);
				updateData();
			}
		});
		_buttonLoeschen = new Button(buttons, SWT.NONE);
		_buttonLoeschen.setText("Selektierte Regeln loeschen");
		_buttonLoeschen.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				aktionRegelLoeschen();
			}
		});
		_buttonAlleLoeschen = new Button(buttons, SWT.NONE);
		_buttonAlleLoeschen.setText("Alle Regeln loeschen");
		_buttonAlleLoeschen.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// The widgets are not read here; all rules and any unsaved edits are discarded
				// together.
				_aktuelleParameter.setParameter(new Vector<RegelPriorisierungNeu>());
				updateData();
			}
		});
		updateData();
	}

	/**
	 * Bringt die Zeilen der Tabelle auf die Regeln der aktuellen Parameter.
	 */
	private void updateData() {
		Vector<RegelPriorisierungNeu> regeln = _aktuelleParameter.getParameter();
		// The old cell composites are disposed first; otherwise they would remain as children of
		// the table next to the new ones.
		for (TableModel tm : _tableModel) {
			tm.getLoeschen().dispose();
			tm.getSchaltgrund().dispose();
			tm.getX().dispose();
			tm.getPrioritaet().dispose();
		}
		_tableModel = new TableModel[regeln.size()];
		for (int i = 0; i < regeln.size(); i++) {
			RegelPriorisierungNeu regel = regeln.get(i);
			TableModel tm = erzeugeZeileInTabelle(_tvAnzeige.getTable());
			tm.setSelectedLoeschen("false");
			// A null Schaltgrund maps to the empty first combo entry, which stands for the base
			// priority.
			tm.setSelectedSchaltgrund(regel.getSchaltgrund() == null ? "" : regel.getSchaltgrund().getName());
			tm.setSelectedPrioritaet("" + regel.getPrioritaet());
			// The first child of the X cell is the Label built in erzeugeZeileInTabelle.
			setzeBildInhalt((Label) tm.getX().getChildren()[0], regel.getWvzInhalt());
			_tableModel[i] = tm;
		}
		// Row order in _tableModel follows the rule order; a comparator reorders only the display,
		// never this array.
		_tvAnzeige.setInput(_tableModel);
		_buttonAlleLoeschen.setEnabled(regeln.size() != 0);
		pruefeObLoeschenAngewaehlt();
	}

	/**
	 * Der Löschen-Button ist aktiv, sobald eine Zeile zum Löschen markiert ist.
	 */
	private void pruefeObLoeschenAngewaehlt() {
		boolean angewaehlt = false;
		for (TableModel tm : _tableModel) {
			angewaehlt |= tm.getSelectedLoeschen().equals("true");
		}
		_buttonLoeschen.setEnabled(angewaehlt);
	}

	/**
	 * Löscht die markierten Zeilen; die Eingaben der übrigen bleiben erhalten.
	 */
	private void aktionRegelLoeschen() {
		// Index i in _tableModel and in regeln refers to the same rule, because both are built in
		// the same row order.
		Vector<RegelPriorisierungNeu> regeln = leseAktuelleEinstellungen().getParameter();
		Vector<RegelPriorisierungNeu> bleiben = new Vector<RegelPriorisierungNeu>();
		for (int i = 0; i < _tableModel.length; i++) {
			if (_tableModel[i].getSelectedLoeschen().equals("false")) {
				bleiben.add(regeln.get(i));
			}
		}
		_aktuelleParameter.setParameter(bleiben);
		updateData();
	}

	/**
	 * Zeigt das Bild eines Inhalts im Label und legt seine Pid als Wert des Labels ab.
	 */
	private void setzeBildInhalt(Label label, WVZInhalt inhalt) {
		// Without a content the label keeps no data and no image.
		if (inhalt != null && inhalt.getAnzeigenInhalt() != null) {
			String pid = inhalt.getAnzeigenInhalt().getPid();
			label.setData(pid);
			label.setImage(AnzeigeElementFigure.getImage(AnzeigeElementFigure.createImagePath(_anzeigeTyp, AnzeigeInhaltTyp.getTyp(pid))));
		}
	}

	/**
	 * Erzeugt die Widgets einer Zeile der Tabelle
	 */
	private TableModel erzeugeZeileInTabelle(Table table) {
		Composite compLoeschen = zelle(table);
		Button loeschen = new Button(compLoeschen, SWT.CHECK);
		loeschen.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				pruefeObLoeschenAngewaehlt();
			}
		});
		Composite compSchaltgrund = zelle(table);
		Combo schaltgrund = new Combo(compSchaltgrund, SWT.BORDER);
		// The empty first entry stands for no Schaltgrund, i.e. the base priority.
		schaltgrund.add("");
		for (SystemObject aspekt : Tools.getAspekte()) {
			schaltgrund.add(aspekt.getName());
		}
		Composite compX = zelle(table);
		Label x = new Label(compX, SWT.CENTER);
		x.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				// A cancelled dialog (null) leaves the previous content and image in place.
				AnzeigeInhaltTyp inhalt = new AnzeigeInhaltAuswahlDialog(PlatformUI.getWorkbench().getDisplay().getActiveShell()).oeffne(_anzeigeTyp);
				if (inhalt != null) {
					x.setData(inhalt.getType());
					x.setImage(AnzeigeElementFigure.getImage(AnzeigeElementFigure.createImagePath(_anzeigeTyp, inhalt)));
				}
			}
		});
		Composite compPrioritaet = zelle(table);
		Spinner prioritaet = new Spinner(compPrioritaet, SWT.BORDER);
		// A Spinner's minimum defaults to 0 and only the maximum is raised, so negative priorities
		// cannot be entered.
		prioritaet.setMaximum(Integer.MAX_VALUE);
		return new TableModel(compLoeschen, compX, compSchaltgrund, compPrioritaet);
	}

	/**
	 * Erzeugt das Composite einer Tabellenzelle; sein erstes Kind hält den Wert der Zelle.
	 */
	private static Composite zelle(Table table) {
		Composite comp = new Composite(table, SWT.NONE);
		// The background is taken from the table and inherited by the children, so the cells match
		// the rows.
		comp.setBackground(table.getBackground());
		comp.setBackgroundMode(SWT.INHERIT_DEFAULT);
		comp.setLayout(new GridLayout());
		return comp;
	}

	/**
	 * Liefert der Tabellenviewer mit den hinzugefügten Regeln
	 * 
	 * @return Tabellenviewer
	 */
	public TableViewer getTvAnzeige() {
		return _tvAnzeige;
	}

	/**
	 * Setzt die Widgets einer Zelle in die Tabelle.
	 */
	private class MyCellLabelProvider extends CellLabelProvider {
		@Override
		public void update(ViewerCell cell) {
			TableItem item = (TableItem) cell.getItem();
			TableModel model = (TableModel) item.getData();
			Composite[] spalten = { model.getLoeschen(), model.getX(), model.getSchaltgrund(), model.getPrioritaet() };
			// A new TableEditor on every cell update places the cell's composite over the cell at
			// its full width.
			TableEditor editor = new TableEditor(item.getParent());
			editor.grabHorizontal = true;
			editor.setEditor(spalten[cell.getColumnIndex()], item, cell.getColumnIndex());
		}
	}

	/**
	 * Löscht die selektierten Regeln und liefert die verbleibenden Regeln
	 * 
	 * @return die Regeln
	 */
	public ListeMitRegeln getParameter() {
		// Marked rows are dropped first, so the result never contains rules that are checked for
		// deletion.
		aktionRegelLoeschen();
		return leseAktuelleEinstellungen();
	}

	/**
	 * Liest die aktuellen Einstellungen aus der Maske aus
	 */
	private ListeMitRegeln leseAktuelleEinstellungen() {
		ListeMitRegeln regeln = new ListeMitRegeln();
		for (TableModel tm : _tableModel) {
			// The result follows the order of _tableModel, not the sorted display order.
			regeln.addRegel(new WVZInhalt(tm.getSelectedX()), tm.getSelectedPrioritaet(), Tools.getAspekt(tm.getSelectedSchaltgrund()));
		}
		return regeln;
	}

	/**
	 * Übernimmt die Regeln aus dem übergebenen Tabellenviewer
	 * 
	 * @param tvAnzeige
	 */
	public void setTvAnzeige(TableViewer tvAnzeige) {
		Vector<RegelPriorisierungNeu> v = new Vector<RegelPriorisierungNeu>();
		// The input of the given viewer has to be a TableModel array, as updateData sets it.
		for (TableModel tm : (TableModel[]) tvAnzeige.getInput()) {
			v.add(new RegelPriorisierungNeu(new WVZInhalt(tm.getSelectedX()), tm.getSelectedPrioritaet(), Tools.getAspekt(tm.getSelectedSchaltgrund())));
		}
		_aktuelleParameter.setParameter(v);
		updateData();
	}

	/**
	 * Sortiert die Zeilen nach der Priorität; ein erneuter Klick auf die Spalte kehrt die Richtung um.
	 */
	static class TableColumnSorter extends ViewerComparator {

		/**
		 * Tabellenviewer
		 */
		private final TableViewer _viewer;

		/**
		 * Sortierrichtung: 1 aufsteigend, -1 absteigend
		 */
		private int _richtung = 1;

		/**
		 * Konstruktor
		 * 
		 * @param viewer
		 * @param spalte
		 *            die Spalte, deren Klick sortiert
		 */
		TableColumnSorter(TableViewer viewer, org.eclipse.swt.widgets.TableColumn spalte) {
			_viewer = viewer;
			spalte.addSelectionListener(new CompositeParameterPriorisierungTableColumnSorterClosure(this));
			spalte.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					// On the first click, when no comparator is set yet, the sorter is installed
					// in ascending order.
					if (_viewer.getComparator() == null) {
						setSorter(TableColumnSorter.this, 1);
					}
				}
			});
		}

		/**
		 * Setzt den Sortierer mit der Richtung am Viewer.
		 */
		void setSorter(TableColumnSorter sorter, int richtung) {
			_richtung = richtung;
			_viewer.getTable().setSortColumn(_viewer.getTable().getColumn(_viewer.getTable().getColumnCount() - 1));
			_viewer.getTable().setSortDirection(richtung == 1 ? SWT.UP : SWT.DOWN);
			// setComparator re-sorts only when the comparator changes, so clearing it first forces
			// a refresh when the same sorter is set with a new direction.
			_viewer.setComparator(null);
			_viewer.setComparator(sorter);
		}

		@Override
		public int compare(Viewer viewer, Object e1, Object e2) {
			// With _richtung at -1, the TableModel order is reversed and the rows sort descending.
			return _richtung * ((TableModel) e1).compareTo((TableModel) e2);
		}

		/**
		 * @return der Tabellenviewer des Sortierers
		 */
		static TableViewer getViewer(TableColumnSorter sorter) {
			return sorter._viewer;
		}

		/**
		 * @return die Sortierrichtung des Sortierers
		 */
		static int getRichtung(TableColumnSorter sorter) {
			return sorter._richtung;
		}
	}
}
