/*
 * Edits the doubling rules of one display element type in an SWT table where each row is made of
 * live widgets (delete check box, switch reason combo, direction combo, clickable content image).
 * The rules are kept in _aktuelleParameter. updateData disposes all row widgets and builds one
 * TableModel per rule. leseAktuelleEinstellungen works the other way and reads the widgets back
 * into a fresh rule list. Each action that changes the set of rows reads the widgets back first,
 * then changes the list, then calls updateData, so edits in the rows that stay are kept.
 */
package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.verdopplung;

import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sba.plugin.parameter.steuerungskern.daten.Richtung;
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
import org.eclipse.jface.viewers.ViewerCell;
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
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.PlatformUI;

/**
 * Editor der Verdopplungsregeln eines Anzeigetyps: eine Tabellenzeile je Regel (Schaltgrund, Richtung, Inhalt X),
 * bearbeitet über Widgets in den Zellen, mit Hinzufügen und Löschen von Regeln.
 */
public class CompositeParameterVerdopplung extends Composite {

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
	CompositeParameterVerdopplung(Composite parent, int style, ListeMitRegeln aktuell, String pidAnzeigeTyp) {
		super(parent, style);
		// Rules are added to this composite's own ListeMitRegeln, so adding or removing rows here
		// does not change the list held by aktuell.
		for (RegelVerdopplung regel : aktuell.getParameter()) {
			_aktuelleParameter.addRegel(regel.getAnzeigenInhalt(), regel.getRichtung(), regel.getSchaltgrundRegel());
		}
		// The display type decides which images setzeBildInhalt and the selection dialog show for
		// the content cell.
		_anzeigeTyp = AnzeigeElementTyp.getTyp(pidAnzeigeTyp);
		setLayout(new GridLayout(1, false));
		setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		Group gruppe = new Group(this, SWT.NONE);
		gruppe.setText("Regeln");
		gruppe.setLayout(new FillLayout());
		gruppe.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		_tvAnzeige = new TableViewer(gruppe, SWT.HIDE_SELECTION | SWT.H_SCROLL | SWT.V_SCROLL);
		_tvAnzeige.setContentProvider(ArrayContentProvider.getInstance());
		// Titles and widths are paired by index. This order must match the Composite array in
		// MyCellLabelProvider, because a column index picks the widget from that array.
		String[] titel = { "Löschen", "Schaltgrund", "Richtung", "X" };
		int[] breite = { 60, 200, 100, 60 };
		for (int i = 0; i < titel.length; i++) {
			TableViewerColumn spalte = new TableViewerColumn(_tvAnzeige, SWT.NONE);
			spalte.getColumn().setWidth(breite[i]);
			spalte.getColumn().setText(titel[i]);
			spalte.setLabelProvider(new MyCellLabelProvider());
		}
		// Rows are set to 40 pixels high so the combos and images placed over the cells fit inside
		// a row.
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
				// Reading the widgets back before adding keeps edits already made in the existing
				// rows; without it updateData would rebuild them from the older rule list. The new
				// rule shows DUNKEL content, successor direction and the general switch reason.
				_aktuelleParameter = leseAktuelleEinstellungen();
				_aktuelleParameter.addRegel(new WVZInhalt(AnzeigeInhaltTyp.DUNKEL.getType()), Richtung.ArbeitsRichtungVN.NACHFOLGER,
						VerwaltungParaVerdopplung.getInstance().getSchaltgrundAllgemein());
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
				// An empty list leaves no rows, so updateData also disables both delete buttons.
				_aktuelleParameter.setParameter(new Vector<RegelVerdopplung>());
				updateData();
			}
		});
		updateData();
	}

	/**
	 * Bringt die Zeilen der Tabelle auf die Regeln der aktuellen Parameter.
	 */
	private void updateData() {
		Vector<RegelVerdopplung> regeln = _aktuelleParameter.getParameter();
		// The old cell composites are children of the table and are not removed when the viewer
		// input changes, so they are disposed here before the new rows are built.
		for (TableModel tm : _tableModel) {
			tm.getLoeschen().dispose();
			tm.getSchaltgrund().dispose();
			tm.getRichtung().dispose();
			tm.getX().dispose();
		}
		_tableModel = new TableModel[regeln.size()];
		for (int i = 0; i < regeln.size(); i++) {
			RegelVerdopplung regel = regeln.get(i);
			TableModel tm = erzeugeZeileInTabelle(_tvAnzeige.getTable());
			tm.setSelectedLoeschen("false");
			// A rule without a switch reason is shown as empty combo text.
			tm.setSelectedSchaltgrund(regel.getSchaltgrundRegel() == null ? "" : regel.getSchaltgrundRegel().getName());
			tm.setSelectedRichtung(regel.getRichtung().getName());
			setzeBildInhalt((Label) tm.getX().getChildren()[0], regel.getAnzeigenInhalt());
			_tableModel[i] = tm;
		}
		// Setting the new array as input makes the viewer call MyCellLabelProvider for each cell,
		// which places the row widgets over the table cells.
		_tvAnzeige.setInput(_tableModel);
		_buttonAlleLoeschen.setEnabled(regeln.size() != 0);
		pruefeObLoeschenAngewaehlt();
	}

	/**
	 * Der Löschen-Button ist aktiv, sobald eine Zeile zum Löschen markiert ist.
	 */
	private void pruefeObLoeschenAngewaehlt() {
		boolean angewaehlt = false;
		// OR over all rows: one marked row enables the button, and with no rows it stays disabled.
		// Example: marks false, true, false give true.
		for (TableModel tm : _tableModel) {
			angewaehlt |= tm.getSelectedLoeschen().equals("true");
		}
		_buttonLoeschen.setEnabled(angewaehlt);
	}

	/**
	 * Löscht die markierten Zeilen; die Eingaben der übrigen bleiben erhalten.
	 */
	private void aktionRegelLoeschen() {
		// Rule i read back here belongs to row i, because leseAktuelleEinstellungen adds one rule
		// per row in row order. That pairing lets the marks in _tableModel decide which rules
		// stay.
		Vector<RegelVerdopplung> regeln = leseAktuelleEinstellungen().getParameter();
		Vector<RegelVerdopplung> bleiben = new Vector<RegelVerdopplung>();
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
		// With no content the label keeps neither data nor image.
		if (inhalt != null && inhalt.getAnzeigenInhalt() != null) {
			String pid = inhalt.getAnzeigenInhalt().getPid();
			// The pid kept as label data is the value the cell holds for reading back. The mouse
			// handler in erzeugeZeileInTabelle stores a chosen content's type the same way.
			label.setData(pid);
			label.setImage(AnzeigeElementFigure.getImage(AnzeigeElementFigure.createImagePath(_anzeigeTyp, AnzeigeInhaltTyp.getTyp(pid))));
		}
	}

	/**
	 * Erzeugt die Widgets einer Zeile der Tabelle
	 */
	private TableModel erzeugeZeileInTabelle(Table table) {
		// Each cell is its own composite with the value widget as its first child; updateData and
		// the read-back reach the value through that child.
		Composite comp0 = zelle(table);
		Button loeschen = new Button(comp0, SWT.CHECK);
		loeschen.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				pruefeObLoeschenAngewaehlt();
			}
		});
		Composite comp1 = zelle(table);
		Combo schaltgrund = new Combo(comp1, SWT.BORDER);
		// The combo lists the names of all aspects from Tools, and Tools.getAspekt maps the chosen
		// name back to an aspect when the row is read.
		for (SystemObject aspekt : Tools.getAspekte()) {
			schaltgrund.add(aspekt.getName());
		}
		Composite comp2 = zelle(table);
		Combo richtung = new Combo(comp2, SWT.BORDER);
		for (Richtung.ArbeitsRichtungVN r : Richtung.ArbeitsRichtungVN.values()) {
			richtung.add(r.getName());
		}
		Composite comp3 = zelle(table);
		Label x = new Label(comp3, SWT.CENTER);
		x.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				// Clicking the image opens the content selection dialog; a null result, as when
				// nothing is chosen, leaves the cell unchanged.
				AnzeigeInhaltTyp inhalt = new AnzeigeInhaltAuswahlDialog(PlatformUI.getWorkbench().getDisplay().getActiveShell()).oeffne(_anzeigeTyp);
				if (inhalt != null) {
					x.setData(inhalt.getType());
					x.setImage(AnzeigeElementFigure.getImage(AnzeigeElementFigure.createImagePath(_anzeigeTyp, inhalt)));
				}
			}
		});
		return new TableModel(comp0, comp1, comp2, comp3, null, null);
	}

	/**
	 * Erzeugt das Composite einer Tabellenzelle; sein erstes Kind hält den Wert der Zelle.
	 */
	private static Composite zelle(Table table) {
		// The cell takes the table background and passes it on to its children so the widgets
		// match the row.
		Composite comp = new Composite(table, SWT.NONE);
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
			// The item data is the row's TableModel, because the viewer input is the _tableModel
			// array given to ArrayContentProvider.
			TableModel model = (TableModel) item.getData();
			Composite[] spalten = { model.getLoeschen(), model.getSchaltgrund(), model.getRichtung(), model.getX() };
			// A new TableEditor is made for every cell update; grabHorizontal makes the widget as
			// wide as the column.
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
		// Marked rows are dropped before reading, so rules flagged for deletion are not returned.
		// As a side effect the table is rebuilt.
		aktionRegelLoeschen();
		return leseAktuelleEinstellungen();
	}

	/**
	 * Liest die aktuellen Einstellungen aus der Maske aus
	 */
	private ListeMitRegeln leseAktuelleEinstellungen() {
		ListeMitRegeln regeln = new ListeMitRegeln();
		for (TableModel tm : _tableModel) {
			// The direction is looked up by the name shown in the combo, the reverse of the
			// getName call in updateData.
			regeln.addRegel(new WVZInhalt(tm.getSelectedX()), Richtung.ArbeitsRichtungVN.getRichtung(tm.getSelectedRichtung()),
					Tools.getAspekt(tm.getSelectedSchaltgrund()));
		}
		return regeln;
	}

	/**
	 * Übernimmt die Regeln aus dem übergebenen Tabellenviewer
	 * 
	 * @param tvAnzeige
	 */
	public void setTvAnzeige(TableViewer tvAnzeige) {
		Vector<RegelVerdopplung> v = new Vector<RegelVerdopplung>();
		// The input is cast to TableModel[], so the given viewer must have been filled by a
		// composite of this kind. Rules are read from its widgets, not from a rule list.
		for (TableModel tm : (TableModel[]) tvAnzeige.getInput()) {
			// This constructor takes switch reason, direction and content in that order, unlike
			// addRegel, which takes content first.
			v.add(new RegelVerdopplung(Tools.getAspekt(tm.getSelectedSchaltgrund()), Richtung.ArbeitsRichtungVN.getRichtung(tm.getSelectedRichtung()),
					new WVZInhalt(tm.getSelectedX())));
		}
		// The rules read in replace the current ones completely, and the table is rebuilt from
		// them.
		_aktuelleParameter.setParameter(v);
		updateData();
	}
}
