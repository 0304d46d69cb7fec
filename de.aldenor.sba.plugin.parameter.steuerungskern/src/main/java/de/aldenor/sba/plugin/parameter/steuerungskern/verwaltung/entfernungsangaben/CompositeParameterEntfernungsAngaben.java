/*
 * Lets the user edit the steps of a TreppenFunktion in a table where each row shows a delete
 * checkbox, a from and a to distance in metres, and a clickable image for the displayed content.
 * The constructor copies the given function, builds the table with one row per step and then fills
 * the rows through updateData. Table rows and the working copy are kept apart. Adding a step,
 * deleting steps or calling setTvAnzeige first reads every row back into steps, changes the
 * working copy, and then calls updateData. updateData grows or shrinks the row array to the step
 * count and refills each row. getParameter drops ticked rows and returns the steps read from the
 * table.
 */
package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.entfernungsangaben;

import de.aldenor.sba.plugin.parameter.steuerungskern.daten.WVZInhalt;
import de.aldenor.sba.plugin.parameter.steuerungskern.dialog.AnzeigeElementFigure;
import de.aldenor.sba.plugin.parameter.steuerungskern.dialog.AnzeigeElementTyp;
import de.aldenor.sba.plugin.parameter.steuerungskern.dialog.AnzeigeInhaltAuswahlDialog;
import de.aldenor.sba.plugin.parameter.steuerungskern.dialog.AnzeigeInhaltTyp;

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
import org.eclipse.swt.custom.TableEditor;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.PlatformUI;

/**
 * Composite zum Bearbeiten der Stufen einer Treppenfunktion fuer Entfernungsangaben
 */
public class CompositeParameterEntfernungsAngaben extends Composite {

	/**
	 * Upper bound of both distance spinners in every row, in metres; the lower bound is 0.
	 */
	private int _maxEntfernung = 10_000;

	private Composite _composite;

	private Composite _compositeTabelle;

	private Group _groupRegeln;

	private TableViewer _tvAnzeige;

	/**
	 * Working copy of the edited function. It is brought in line with the table only when a step
	 * is added or deleted or setTvAnzeige runs; between those, spinner and image edits live only
	 * in the row widgets.
	 */
	private TreppenFunktion _aktuelleParameter;

	private Composite _compositeButtons;

	private Button _buttonHinzufuegen;

	private Button _buttonLoeschen;

	/**
	 * One entry per table row, where entry j holds the widgets for step j of the working copy;
	 * this array is also the viewer's input.
	 */
	private TableModel[] _tableModel;

	private String _nameTreppenFunktion;

	/**
	 * Element type used to pick the content images and passed to the content selection dialog.
	 */
	protected AnzeigeElementTyp _anzeigeTyp = AnzeigeElementTyp.WZG_C;

	/**
	 * Konstruktor
	 */
	CompositeParameterEntfernungsAngaben(final Composite parent, final int style, final TreppenFunktion aktuell,
			final String nameTreppenFunktion) {
		super(parent, style);
		// Kopie von aktuell zum Bearbeiten verwenden
		this._aktuelleParameter = this.erzeugeKopie(aktuell);
		this._nameTreppenFunktion = nameTreppenFunktion;
		this.initialize();
	}

	/**
	 * Erzeugt eine neue Instanz von {@link TreppenFunktion} und gibt diese zurueck.
	 * 
	 * @param aktuell
	 *            Erzeugt eine Kopie von Param aktuell.
	 * @return kopie Kopie von Param aktuell.
	 */
	private TreppenFunktion erzeugeKopie(final TreppenFunktion aktuell) {
		// Only the designation and the from, to and content of each step are carried over, in
		// their original order.
		final TreppenFunktion kopie = new TreppenFunktion();
		kopie.setBezeichnung(aktuell.getBezeichnung());
		final Vector<Stufe> stufen = aktuell.getStufen();
		for (final Stufe s : stufen) {
			kopie.addStufe(s.getVon(), s.getBis(), s.getWvzInhalt());
		}
		return kopie;
	}

	/**
	 * The order matters: the table group must exist before createModel1 can add row widgets to its
	 * table, and the rows must exist before updateData writes step values into them.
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
		this.setLayout(new GridLayout(1, false));
		this.setLayoutData(gridData1);
		this._composite = new Composite(this, SWT.NONE);
		this._composite.setLayout(new GridLayout(1, false));
		this._composite.setLayoutData(gridData1);

		final List<Composite> items = new ArrayList<>();

		// Erzeuge GroupRegeln (Tabelle)
		this.erzeugeGruppeRegeln();

		final Table table = this._tvAnzeige.getTable();

		// Creates one empty row per step of the working copy; with no steps the array is empty and
		// the table starts without rows.
		this._tableModel = this.createModel1(table);
		if (this._tableModel != null) {
			this._tvAnzeige.setInput(this._tableModel);
		}

		// erzeuge Buttons für Loeschen und Hinzufuegen
		this.createButtons();

		// Parameter in der Tabelle anzeigen
		this.updateData(this._aktuelleParameter);
	}

	@SuppressWarnings("unused")
	private void erzeugeKommentar() {
		final String kommentar = "Ausfallbehandlung: Ausschaltregel\n\n" + "Wenn Anzeigeinhalt = X\n"
				+ "und Inhalt X an dieser Anzeige nicht darstellbar ist\n"
				+ "dann alle Vorgänger und Nachfolger in Querrichtung vom WZG Typ A nach Y mit Priorität Z schalten.\n\n";

		GridData gridData1 = new GridData();
		gridData1.horizontalAlignment = GridData.FILL;
		final Group groupKommentar = new Group(this._composite, SWT.NONE);
		groupKommentar.setLayout(new FillLayout());
		groupKommentar.setLayoutData(gridData1);

		final Label text = new Label(groupKommentar, SWT.NONE);
		text.setText(kommentar);
	}

	/**
	 * Zeigt die Stufen des Parameters in der Tabelle an
	 */
	private void updateData(final TreppenFunktion parameter) {
		// Example: after one step is added to three, anzahlStufen is 4, one new row is appended
		// and all four rows are refilled from the steps in order.
		final int anzahlStufen = parameter.getStufen().size();
		this.erzeugeTabellenModell(anzahlStufen);
		for (int j = 0; j < anzahlStufen; j++) {
			final TableModel tm = this._tableModel[j];
			final Stufe aktuell = parameter.getStufen().get(j);
			// Every refill clears the delete flag in the row model, so rows that were ticked
			// before a delete start unticked.
			tm.setSelectedLoeschen("false");
			tm.setSelectedVon("" + aktuell.getVon());
			tm.setSelectedBis("" + aktuell.getBis());
			// The content cell composite holds one Label, created in erzeugeZeileInTabelle, which
			// carries the image and the content id.
			final Label imX = (Label) tm.getWvzInhalt().getChildren()[0];
			final WVZInhalt x = aktuell.getWvzInhalt();

			// A reused row keeps its previous image when the step has no content, because
			// setzeBildInhalte then changes nothing.
			this.setzeBildInhalte(imX, x, this._anzeigeTyp);

		}
	}

	/**
	 * Erzeugt das Tabellenmodell in Abhaengigkeit von der Anzahl der Stufen
	 * 
	 * @param anzahlParameter
	 *            Anzahl der Stufen pro Parameter
	 */
	private void erzeugeTabellenModell(final int anzahlParameter) {
		// Nothing is rebuilt when the row count already matches the step count, and the viewer
		// input is then left as it is.
		if (this._tableModel.length != anzahlParameter) {
			// soviele Eintraege anhängen, dass Mindestanzahl vorhanden sind
			if (this._tableModel.length < anzahlParameter) {
				final Vector<TableModel> v = new Vector<>();
				for (int i = 0; i < this._tableModel.length; i++) {
					v.add(this._tableModel[i]);
				}
				// Example: with 3 rows and 5 steps, rows 3 and 4 are created as new widgets on the
				// table, while rows 0 to 2 keep their widgets.
				for (int i = this._tableModel.length; i < anzahlParameter; i++) {
					v.add(this.erzeugeZeileInTabelle(this._tvAnzeige.getTable()));
				}
				this._tableModel = new TableModel[anzahlParameter];
				for (int i = 0; i < v.size(); i++) {
					this._tableModel[i] = v.get(i);
				}
			} else if (this._tableModel.length > anzahlParameter) {
				// ueberzaehlige Tabelleneintraege loeschen
				for (int i = this._tableModel.length - 1; i > anzahlParameter - 1; i--) {
					this._tableModel[i].getWvzInhalt().dispose();
					this._tableModel[i].getBis().dispose();
					this._tableModel[i].getVon().dispose();
					this._tableModel[i].getLoeschen().dispose();
				}
				final Vector<TableModel> v = new Vector<>();
				for (int i = 0; i < anzahlParameter; i++) {
					v.add(this._tableModel[i]);
				}
				this._tableModel = new TableModel[anzahlParameter];
				for (int i = 0; i < v.size(); i++) {
					this._tableModel[i] = v.get(i);
				}
			}
			// Setting the new array as input makes the content provider move its observer
			// registrations from the old rows to the new ones, and the viewer refreshes the table.
			this._tvAnzeige.setInput(this._tableModel);
			this._tvAnzeige.getTable().layout(true);
		}
	}

	/**
	 * Erzeuge GruppeRegeln in welcher die Anzeige aufgebaut wird und erstelle Tabelle
	 */
	private void erzeugeGruppeRegeln() {
		FillLayout fillLayout1 = new FillLayout();
		fillLayout1.marginHeight = 5;
		fillLayout1.marginWidth = 5;
		fillLayout1.type = SWT.HORIZONTAL;
		final GridData gridData2 = new GridData();
		gridData2.horizontalAlignment = GridData.FILL;
		gridData2.grabExcessHorizontalSpace = true;
		gridData2.grabExcessVerticalSpace = true;
		gridData2.verticalAlignment = GridData.FILL;

		// Group titled Stufen that holds the table, laid out horizontally with 5 pixel margins.
		this._groupRegeln = new Group(this._composite, SWT.NONE);
		this._groupRegeln.setText("Stufen");
		this._groupRegeln.setLayout(fillLayout1);
		this._groupRegeln.setLayoutData(gridData2);
		// Erzeuge Tabelle in den Gruppen Element
		this.erzeugeTabelle();
	}

	/**
	 * Erstelle Buttons zum Loeschen und Hinzufuegen und zeigt diese im Composite an
	 */
	private void createButtons() {
		final RowLayout rowLayout = new RowLayout();
		rowLayout.pack = false;
		final GridData gridData3 = new GridData();
		gridData3.horizontalAlignment = GridData.END;
		gridData3.grabExcessHorizontalSpace = true;
		gridData3.verticalAlignment = GridData.CENTER;

		this._compositeButtons = new Composite(this._composite, SWT.NONE);
		this._compositeButtons.setLayoutData(gridData3);
		this._compositeButtons.setLayout(rowLayout);

		this._buttonHinzufuegen = new Button(this._compositeButtons, SWT.NONE);
		this._buttonHinzufuegen.setText("Stufe hinzufügen");
		// Adding is triggered by the mouse press on the button, not by a selection event.
		this._buttonHinzufuegen.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(final MouseEvent e) {
				super.mouseDown(e);
				CompositeParameterEntfernungsAngaben.this.aktionRegelHinzufuegen();
			}
		});

		this._buttonLoeschen = new Button(this._compositeButtons, SWT.NONE);
		this._buttonLoeschen.setText("Selektierte Stufen loeschen");
		this._buttonLoeschen.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(final MouseEvent e) {
				super.mouseDown(e);
				CompositeParameterEntfernungsAngaben.this.aktionRegelLoeschen();

			}
		});
		// Deleting stays disabled until a row checkbox is toggled; see pruefeObLoeschenAngewaehlt.
		this._buttonLoeschen.setEnabled(false);
	}

	/**
	 * Prueft fuer jede Zeile des Modells, ob sie zum Loeschen angewaehlt ist.
	 * Sofern eine Zeile angewaehlt ist, wird der Button zum Loeschen aktiviert
	 */
	private void pruefeObLoeschenAngewaehlt() {
		// Scans all rows and enables the delete button if at least one row is ticked; with no rows
		// the button is disabled.
		boolean angewaehlt = false;

		for (final TableModel tm : this._tableModel) {
			if (tm.getSelectedLoeschen().equals("true")) {
				angewaehlt = true;
			}
		}

		this._buttonLoeschen.setEnabled(angewaehlt);

	}

	/**
	 * Loescht alle Parameter aus dem Parametervektor, welche fuer das loeschen angekreuzt sind
	 */
	private void aktionRegelLoeschen() {
		// lies aktuelle Einstellungen
		final Vector<Stufe> stufen = this.leseAktuelleEinstellungen().getStufen();

		// loeschen
		final Vector<Stufe> loeschen = new Vector<>();

		// Erstellung eines Vectors, welcher alle zu loeschenden Parameter enthaelt
		for (int i = 0; i < this._tableModel.length; i++) {
			// Rows and steps share their index because the steps were just read from the rows in
			// order; any flag other than "false" counts as ticked.
			if (!this._tableModel[i].getSelectedLoeschen().equals("false")) {
				loeschen.add(stufen.get(i));
			}
		}

		// loeschen der entsprechenden Stufen in Param
		for (final Stufe r : loeschen) {
			// Steps are collected first and removed afterwards, because removing inside the index
			// loop would shift the later indices.
			stufen.remove(r);
		}

		// setze Stufen
		this._aktuelleParameter.setStufen(stufen);

		// zeige geloeschte Parameter an
		this.updateData(this._aktuelleParameter);

	}

	/**
	 * Fuegt einen weiteren Parameter hinzu
	 */
	private void aktionRegelHinzufuegen() {
		// lies aktuelle Einstellungen
		final Vector<Stufe> stufen = this.leseAktuelleEinstellungen().getStufen();
		// setze Stufen
		this._aktuelleParameter.setStufen(stufen);

		// erzeuge Anzeigeelemente
		final WVZInhalt dunkel = new WVZInhalt(AnzeigeInhaltTyp.DUNKEL.getType());
		// The new step is appended with from and to set to 0 and dark content. Reading the rows
		// back first keeps the user's spinner and image edits for the existing steps.
		this._aktuelleParameter.addStufe(0L, 0L, dunkel);

		// zeige neue Stufe an
		this.updateData(this._aktuelleParameter);
	}

	/**
	 * Setze Bild Inhalte
	 */
	private void setzeBildInhalte(final Label label, final WVZInhalt inhalt, final AnzeigeElementTyp anzeigeTyp) {
		// A null content, or a content without display content, leaves the label's image and data
		// unchanged.
		if (inhalt != null) {
			if (inhalt.getAnzeigenInhalt() != null) {
				final String tWertX = inhalt.getAnzeigenInhalt().getPid();
				// The content id is stored on the label as data; the image is then looked up for
				// that id and the current element type.
				label.setData(tWertX);

				final AnzeigeInhaltTyp aitypX = AnzeigeInhaltTyp.getTyp(tWertX);
				final String pathX = AnzeigeElementFigure.createImagePath(anzeigeTyp, aitypX);
				final Image imageX = AnzeigeElementFigure.getImage(pathX);
				label.setImage(imageX);
			}
		}
	}

	/**
	 * Die zu erzeugende Tabelle besitzt die Spalten:
	 * Löschen, Von, Bis, WZG Inhalt
	 */
	private void erzeugeTabelle() {
		FillLayout fillLayout1 = new FillLayout();
		fillLayout1.type = SWT.VERTICAL;

		this._compositeTabelle = new Composite(this._groupRegeln, SWT.NONE);
		this._compositeTabelle.setLayout(fillLayout1);

		this._tvAnzeige = new TableViewer(this._compositeTabelle,
				SWT.HIDE_SELECTION | SWT.H_SCROLL | SWT.V_SCROLL);
		// All four columns use the same label provider class, which places each row's composite
		// for that column index over the cell.
		this._tvAnzeige.setContentProvider(new TableContentProvider());

		final TableViewerColumn column0 = new TableViewerColumn(this._tvAnzeige, SWT.NONE);
		column0.getColumn().setWidth(70);
		column0.getColumn().setText("Löschen");
		column0.setLabelProvider(new MyCellLabelProvider());

		final TableViewerColumn column1 = new TableViewerColumn(this._tvAnzeige, SWT.NONE);
		column1.getColumn().setWidth(100);
		column1.getColumn().setText("Von");
		column1.setLabelProvider(new MyCellLabelProvider());

		final TableViewerColumn column2 = new TableViewerColumn(this._tvAnzeige, SWT.NONE);
		column2.getColumn().setWidth(100);
		column2.getColumn().setText("Bis");
		column2.setLabelProvider(new MyCellLabelProvider());

		final TableViewerColumn column3 = new TableViewerColumn(this._tvAnzeige, SWT.NONE);
		column3.getColumn().setWidth(80);
		column3.getColumn().setText("WZG Inhalt");
		column3.setLabelProvider(new MyCellLabelProvider());

		final Listener listener = new Listener() {
			@Override
			public void handleEvent(final Event event) {
				switch (event.type) {
				case SWT.MeasureItem:
					// Every row is measured at 40 pixels high so that the embedded checkbox,
					// spinners and image label fit inside it.
					event.height = 40;
					break;
				default:
					break;
				}
			}

		};

		this._tvAnzeige.getTable().addListener(SWT.MeasureItem, listener);
		this._tvAnzeige.getTable().setLinesVisible(true);
		this._tvAnzeige.getTable().setHeaderVisible(true);

	}

	/**
	 * Der contentProvider fuer die Tabelle
	 */
	private class TableContentProvider implements IStructuredContentProvider, Observer {

		/**
		 * Viewer remembered from inputChanged so that a change in any row model can refresh it.
		 */
		private TableViewer tableViewer;

		@Override
		public Object[] getElements(final Object inputElement) {
			// Any input other than a TableModel array yields null.
			Object[] re = null;
			if (inputElement instanceof TableModel[]) {
				re = (TableModel[]) inputElement;
			}
			return re;
		}

		@Override
		public void dispose() {
		}

		@Override
		public void inputChanged(final Viewer viewer, final Object oldInput, final Object newInput) {
			// Observer registration follows the input: every row of the previous array is detached
			// and every row of the new array attached, so only current rows trigger refreshes.
			this.tableViewer = (TableViewer) viewer;
			if (oldInput != null) {
				final TableModel[] tms = (TableModel[]) oldInput;
				if (tms != null) {
					for (final TableModel tm : tms) {
						tm.deleteObserver(this);
					}
				}
			}
			if (newInput != null) {
				final TableModel[] tms = (TableModel[]) newInput;
				if (tms != null) {
					for (final TableModel tm : tms) {
						tm.addObserver(this);
					}
				}
			}
		}

		@Override
		public void update(final Observable observable, final Object arg) {
			if (this.tableViewer != null) {
				// Any change reported by any row refreshes the whole table.
				this.tableViewer.refresh();
			}
		}

	}

	/**
	 * Erzeuge Daten
	 */
	private TableModel[] createModel1(final Table table) {

		// The row count is the step count of the working copy when this runs.
		final int tabLength = this.getAnzahlParameter();
		int elIndex = 0;
		final TableModel[] elements = new TableModel[tabLength];

		// keine Stufen vorhanden
		if (elements.length == 0) {
			return elements;
		}

		// build it
		for (int x = 0; x < this.getAnzahlParameter(); x++) {
			elements[elIndex] = this.erzeugeZeileInTabelle(table);
			elIndex++;
		}

		return elements;
	}

	/**
	 * Erzeugt eine Zeile in der Tabelle
	 */
	private TableModel erzeugeZeileInTabelle(final Table table) {

		final GridData gd0 = new GridData();
		gd0.horizontalAlignment = GridData.CENTER;
		gd0.verticalAlignment = GridData.CENTER;
		gd0.grabExcessHorizontalSpace = true;
		gd0.grabExcessVerticalSpace = true;

		final GridData gd1 = new GridData();
		gd1.horizontalAlignment = GridData.CENTER;
		gd1.verticalAlignment = GridData.CENTER;
		gd1.grabExcessHorizontalSpace = true;
		gd1.grabExcessVerticalSpace = true;

		final GridData gd2 = new GridData();
		gd2.horizontalAlignment = GridData.CENTER;
		gd2.verticalAlignment = GridData.CENTER;
		gd2.grabExcessHorizontalSpace = true;
		gd2.grabExcessVerticalSpace = true;

		final GridData gd3 = new GridData();
		gd3.horizontalAlignment = GridData.CENTER;
		gd3.verticalAlignment = GridData.CENTER;
		gd3.grabExcessHorizontalSpace = true;
		gd3.grabExcessVerticalSpace = true;

		final GridData gdTableItem = new GridData();
		gdTableItem.horizontalAlignment = GridData.FILL;
		gdTableItem.grabExcessHorizontalSpace = true;
		gdTableItem.verticalAlignment = GridData.CENTER;

		// Checkbox
		final Composite comp0 = new Composite(table, SWT.NONE);
		comp0.setBackground(table.getBackground());
		comp0.setBackgroundMode(SWT.INHERIT_DEFAULT);
		comp0.setLayoutData(gd1);
		comp0.setLayout(new GridLayout());

		final Button b = new Button(comp0, SWT.CHECK);
		b.addSelectionListener(new SelectionListener() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				// Toggling in either direction rechecks all rows, so the delete button reflects
				// the current ticks.
				CompositeParameterEntfernungsAngaben.this.pruefeObLoeschenAngewaehlt();
			}

			@Override
			public void widgetDefaultSelected(final SelectionEvent e) {
			}
		});

		// untere Entfernung (von)
		final Composite comp1 = new Composite(table, SWT.NONE);
		comp1.setBackground(table.getBackground());
		comp1.setBackgroundMode(SWT.INHERIT_DEFAULT);
		comp1.setLayoutData(gd1);
		comp1.setLayout(new GridLayout(2, false));
		final Spinner spinner1 = new Spinner(comp1, SWT.BORDER);
		spinner1.setMinimum(0);
		// Both spinners accept whole metres from 0 to _maxEntfernung; with the default value the
		// tooltip reads from 0m to 10000m.
		spinner1.setMaximum(this._maxEntfernung);
		spinner1.setDigits(0);
		final String toolTip1 = "Unterer Grenzwert für diese Stufe (Entfernungsangabe). Zulässig von  "
				+ spinner1.getMinimum() + "m bis " + spinner1.getMaximum() + "m";
		comp1.setToolTipText(toolTip1);
		spinner1.setToolTipText(toolTip1);
		spinner1.setLayoutData(gdTableItem);
		final Label l1 = new Label(comp1, SWT.NONE);
		l1.setText("m");

		// obere Entfernung (bis)
		final Composite comp2 = new Composite(table, SWT.NONE);
		comp2.setBackground(table.getBackground());
		comp2.setBackgroundMode(SWT.INHERIT_DEFAULT);
		comp2.setLayoutData(gd2);
		comp2.setLayout(new GridLayout(2, false));
		final Spinner spinner2 = new Spinner(comp2, SWT.BORDER);
		spinner2.setMinimum(0);
		spinner2.setMaximum(this._maxEntfernung);
		spinner2.setDigits(0);
		final String toolTip2 = "Oberer Grenzwert für diese Stufe (Entfernungsangabe). Zulässig von  "
				+ spinner2.getMinimum() + "m bis " + spinner2.getMaximum() + "m";
		comp2.setToolTipText(toolTip2);
		spinner2.setToolTipText(toolTip2);
		spinner2.setLayoutData(gdTableItem);
		final Label l2 = new Label(comp2, SWT.NONE);
		l2.setText("m");

		// WVZ-Inhalt
		final Composite comp3 = new Composite(table, SWT.NONE);
		comp3.setBackground(table.getBackground());
		comp3.setBackgroundMode(SWT.INHERIT_DEFAULT);
		comp3.setLayoutData(gd3);
		comp3.setLayout(new FillLayout());
		final Label lbImageX = new Label(comp3, SWT.CENTER);
		lbImageX.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(final MouseEvent e) {
				// Clicking the image opens the content selection dialog for the current element
				// type over the active shell; a null result leaves the cell unchanged.
				final AnzeigeInhaltAuswahlDialog dialog = new AnzeigeInhaltAuswahlDialog(PlatformUI.getWorkbench()
						.getDisplay().getActiveShell());
				final AnzeigeInhaltTyp inhalt = dialog.oeffne(CompositeParameterEntfernungsAngaben.this._anzeigeTyp);
				if (inhalt != null) {
					final Label im = (Label) e.getSource();
					// The chosen type is stored as label data, and the image is rebuilt for it and
					// the current element type.
					im.setData(inhalt.getType());
					final String path = AnzeigeElementFigure.createImagePath(CompositeParameterEntfernungsAngaben.this._anzeigeTyp,
							inhalt);
					final Image image = AnzeigeElementFigure.getImage(path);
					im.setImage(image);
				}
			}
		});

		// The four composites are passed in column order: delete, from, to, content.
		return new TableModel(comp0, comp1, comp2, comp3);

	}

	/**
	 * @return the anzahlParameter
	 */
	public int getAnzahlParameter() {
		// Counts the steps of the working copy, which match the table rows after each add, delete
		// or refill.
		return this._aktuelleParameter.getStufen().size();
	}

	/**
	 * @return the tvAnzeige
	 */
	public TableViewer getTvAnzeige() {
		return this._tvAnzeige;
	}

	/**
	 * Cell Label Provider
	 */
	private class MyCellLabelProvider extends CellLabelProvider {
		@Override
		public void update(final ViewerCell cell) {
			final TableItem item = (TableItem) cell.getItem();

			final int cnt = cell.getColumnIndex();
			// The viewer stores each element returned by getElements as the item data, so the data
			// is that row's TableModel.
			final TableModel model = (TableModel) item.getData();

			Composite comp = null;
			switch (cnt) {
			case 0:
				comp = model.getLoeschen();
				break;
			case 1:
				comp = model.getVon();
				break;
			case 2:
				comp = model.getBis();
				break;
			case 3:
				comp = model.getWvzInhalt();
				break;

			default:
				break;
			}
			// Each update creates a new TableEditor that places the column's composite over the
			// cell; grabHorizontal stretches it to the full column width.
			final TableEditor editor = new TableEditor(item.getParent());
			editor.grabHorizontal = true;

			editor.setEditor(comp, item, cnt);

		}
	}

	public TreppenFunktion getParameter() {
		// Ticked rows are removed first, so the result excludes them; this also refills the table
		// and clears all ticks.
		this.aktionRegelLoeschen();
		return this.leseAktuelleEinstellungen();
	}

	/**
	 * Liest aktuelle Einstellungen
	 */
	private TreppenFunktion leseAktuelleEinstellungen() {

		// Built under the name passed to the constructor, with one step per row in row order.
		// Example: rows 0 to 500 and 500 to 2000 give two steps in that order.
		final TreppenFunktion regeln = new TreppenFunktion(this._nameTreppenFunktion);

		for (int j = 0; j < this._tableModel.length; j++) {
			final TableModel tm = this._tableModel[j];

			final int von = tm.getSelectedVon();
			final int bis = tm.getSelectedBis();
			final WVZInhalt x = new WVZInhalt(tm.getSelectedWVZInhalt());

			regeln.addStufe(von, bis, x);
		}

		return regeln;
	}

	/**
	 * ermögliche ein setzen des Wertes TvAnzeige. Das Model wird dabei auch direkt uebergeben
	 * 
	 * @param tvAnzeige
	 *            the tvAnzeige to set
	 */
	public void setTvAnzeige(final TableViewer tvAnzeige) {
		// Only the input of the given viewer is read, and it must be a TableModel array. Its rows
		// replace all current steps, and this composite's own table is then refilled from them.
		final TableModel[] modelSet = (TableModel[]) tvAnzeige.getInput();
		final Vector<Stufe> stufen = new Vector<>();
		for (int i = 0; i < modelSet.length; i++) {
			final int von = modelSet[i].getSelectedVon();
			final int bis = modelSet[i].getSelectedBis();
			final WVZInhalt x = new WVZInhalt(modelSet[i].getSelectedWVZInhalt());
			stufen.add(new Stufe(von, bis, x));
		}
		this._aktuelleParameter.setStufen(stufen);

		this.updateData(this._aktuelleParameter);

	}

}
