/*
 * Builds an SWT panel for editing a list of Aufhebung rules, each pairing a display content X with
 * a requested content A, two times T1 and T2 and a Schaltgrund aspect. The constructor copies the
 * given list, lays out an explanation label, a JFace table and a button row, then fills the table.
 * Each table row is a TableModel holding six widget composites that a TableEditor places over the
 * row's cells. Every action re-reads the widgets or replaces the rule list in _aktuelleParameter,
 * then calls updateData. updateData resizes the TableModel array to the rule count and writes each
 * rule into its row, so between actions the widgets hold the user's latest edits.
 */
package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.aufhebung;

import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sba.plugin.parameter.steuerungskern.daten.WVZInhalt;
import de.aldenor.sba.plugin.parameter.steuerungskern.dialog.AnzeigeElementFigure;
import de.aldenor.sba.plugin.parameter.steuerungskern.dialog.AnzeigeElementTyp;
import de.aldenor.sba.plugin.parameter.steuerungskern.dialog.AnzeigeInhaltAuswahlDialog;
import de.aldenor.sba.plugin.parameter.steuerungskern.dialog.AnzeigeInhaltTyp;
import de.aldenor.sba.plugin.parameter.steuerungskern.tools.Tools;

import java.util.ArrayList;
import java.util.Date;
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
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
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
import org.eclipse.ui.PlatformUI;

import zeitdauer.MyCompositeZeitDauer;

/**
 * Zeigt die Regeln in einer Tabelle an
 * 
 * (Aufgeteilt in Tabelle und Buttons)
 */
public class CompositeParameterAufhebung extends Composite {
	/**
	 * Inner container holding, from top to bottom, the explanation group, the "Regeln" group with
	 * the table, and the button row.
	 */
	private Composite _composite;

	private Composite _compositeTabelle;

	private Group _groupRegeln;

	/**
	 * Viewer whose input is always the current _tableModel array; its TableContentProvider and
	 * label providers turn that array into rows with embedded widgets.
	 */
	private TableViewer _tvAnzeige;

	/**
	 * Working copy of the rules; it can lag behind edits made in the row widgets until an action
	 * reads them back through leseAktuelleEinstellungen.
	 */
	private ListeMitRegeln _aktuelleParameter;

	private Composite _compositeButtons;

	private Button _buttonHinzufuegen;

	private Button _buttonLoeschen;

	/**
	 * One entry per table row, index j showing rule j; erzeugeTabellenModell keeps its length
	 * equal to the rule count, and it is also the viewer's input.
	 */
	private TableModel[] _tableModel;

	/**
	 * Decides which image path is built for a content, what the selection dialog offers, and
	 * whether the defaults button exists.
	 */
	private final AnzeigeElementTyp _anzeigeTyp;

	private Button _buttonAlleLoeschen;

	/**
	 * Created only for the WZG_A display type and null otherwise.
	 */
	private Button _buttonDefault;

	/**
	 * Erzeugt eine neue Instanz.
	 * 
	 * @param parent
	 *            der Parent
	 * @param style
	 *            die SWT-Styles
	 * @param aktuell
	 *            die aktuell gueltigen Aufhebungen
	 * @param pidAnzeigeTyp
	 *            der Anzeigentyp
	 */
	CompositeParameterAufhebung(final Composite parent, final int style, final ListeMitRegeln aktuell,
			final String pidAnzeigeTyp) {
		// Creates the SWT control first; the fields below must be set before initialize, because
		// the table model is sized from _aktuelleParameter and the buttons depend on _anzeigeTyp.
		super(parent, style);

		// Re-adding the rules into a new ListeMitRegeln means that later setParameter calls on
		// this panel replace the copy's list and never the caller's list.
		_aktuelleParameter = erzeugeKopie(aktuell);
		_anzeigeTyp = AnzeigeElementTyp.getTyp(pidAnzeigeTyp);

		initialize();
	}

	/**
	 * Adds each rule of the given list, in order, to a new list through addRegel; a null argument
	 * fails on getParameter.
	 */
	private ListeMitRegeln erzeugeKopie(final ListeMitRegeln aktuell) {
		final ListeMitRegeln kopie = new ListeMitRegeln();

		final Vector<RegelAufhebungNeu> parameter = aktuell.getParameter();
		for (final RegelAufhebungNeu regel : parameter) {
			kopie.addRegel(regel.getAnzeigenInhalt(), regel.getAngefordeterInhalt(), regel.getT1(), regel.getT2(),
					regel.getSchaltgrundRegel());
		}

		return kopie;
	}

	private void initialize() {
		// The same GridData object is given both to this composite and to _composite, so both fill
		// and grab the space of their parents.
		final GridData gridData1 = new GridData();
		gridData1.horizontalAlignment = GridData.FILL;
		gridData1.grabExcessHorizontalSpace = true;
		gridData1.grabExcessVerticalSpace = true;
		gridData1.heightHint = SWT.DEFAULT;
		gridData1.widthHint = SWT.DEFAULT;
		gridData1.horizontalIndent = 0;
		gridData1.verticalAlignment = GridData.FILL;
		setLayout(new GridLayout(1, false));
		setLayoutData(gridData1);

		_composite = new Composite(this, SWT.None);
		_composite.setLayout(new GridLayout(1, false));
		_composite.setLayoutData(gridData1);

		erzeugeKommentar();

		new ArrayList<>();

		erzeugeGruppeRegeln();

		// The table must already exist, because createModel1 creates each row's widgets as direct
		// children of it.
		final Table table = _tvAnzeige.getTable();
		_tableModel = createModel1(table);

		if (_tableModel != null) {
			_tvAnzeige.setInput(_tableModel);
		}

		// The buttons must exist before updateData, which enables or disables _buttonAlleLoeschen
		// and _buttonLoeschen and would otherwise fail on null fields.
		createButtons();

		// createModel1 has already built one row per rule, so erzeugeTabellenModell returns at
		// once here, and only the values are written into the rows.
		updateData(_aktuelleParameter);
	}

	private void erzeugeKommentar() {
		// Fixed text explaining the rule form: if the display shows X at t0, request A at all
		// successors from t1 to t2.
		final String kommentar =
				"Aufhebung:\n\nWenn Anzeigeinhalt zum Zeitpunkt t0 \"X\"\ndann von Zeitpunkt t1 bis t2 an allen Nachfolgern \"A\" anfordern.\n\n";

		/* LAYOUT */
		final GridData gridData1 = new GridData();
		// Fills horizontally only and grabs no extra height, so the rules group below receives the
		// spare vertical space.
		gridData1.horizontalAlignment = GridData.FILL;

		final Group groupKommentar = new Group(_composite, SWT.None);
		groupKommentar.setLayout(new FillLayout());
		groupKommentar.setLayoutData(gridData1);

		final Label text = new Label(groupKommentar, SWT.None);
		text.setText(kommentar);
	}

	/**
	 * Aktualisiert die Anzeige auf den gegebenen Inhalt
	 * 
	 * @param parameter
	 *            Der Inhalt
	 */
	private void updateData(final ListeMitRegeln parameter) {
		// The row count is fixed first so that the loop below can index _tableModel and the rule
		// list in parallel.
		final int anzahlParameter = parameter.getParameter().size();
		erzeugeTabellenModell(anzahlParameter);

		for (int j = 0; j < anzahlParameter; j++) {
			final TableModel tm = _tableModel[j];

			// Every refresh clears each row's delete mark, so marks never survive an add, delete
			// or reset.
			final RegelAufhebungNeu aktuell = parameter.getParameter().get(j);
			/* 0: Checkbox */
			tm.setSelectedLoeschen("false");

			/* 1: Combobox */
			if (aktuell.getSchaltgrundRegel() == null) {
				// A rule without a Schaltgrund shows empty combo text.
				tm.setSelectedSchaltgrund("");
			}
			else {
				tm.setSelectedSchaltgrund(aktuell.getSchaltgrundRegel().getName());
			}

			/* 2: Image X */
			final Label imX = (Label) tm.getX().getChildren()[0];
			final WVZInhalt x = aktuell.getAnzeigenInhalt();
			// When the content or its display content is null, setzeBildInhalte does nothing, so
			// the label keeps the image and data from the rule this row showed before.
			setzeBildInhalte(imX, x);

			/* 3: Image A */
			final Label imA = (Label) tm.getA().getChildren()[0];
			final WVZInhalt a = aktuell.getAngefordeterInhalt();
			setzeBildInhalte(imA, a);

			/* 4 und 5: Zeitdauerauswahl T1 und T2 */
			final MyCompositeZeitDauer t1 = (MyCompositeZeitDauer) tm.getT1().getChildren()[0];
			t1.setZeitDauerInBezugAufAnfangsZeitpunkt(aktuell.getT1());

			final MyCompositeZeitDauer t2 = (MyCompositeZeitDauer) tm.getT2().getChildren()[0];
			t2.setZeitDauerInBezugAufAnfangsZeitpunkt(aktuell.getT2());
		}

		// With zero rules there is nothing to delete, so "Alle Regeln loeschen" is disabled.
		_buttonAlleLoeschen.setEnabled(anzahlParameter != 0);

		// Recomputes the delete button from the marks that were just reset.
		pruefeObLoeschenAngewaehlt();
	}

	/**
	 * Erzeugt ein TableModell mit @anzahlParameter Eintraegen falls noetig.
	 * 
	 * @param anzahlParameter
	 *            - Die Anzahl der Regeln (Tabellenzeilen)
	 */
	private void erzeugeTabellenModell(final int anzahlParameter) {
		// If the size is unchanged, the viewer input is not set again and the existing widgets are
		// reused as they are.
		if (_tableModel.length == anzahlParameter)
		{
			/* Anzahl der Tabelleneintraege entspricht schon der vorgegebenen Anzahl. */
			return;
		}

		// Growing keeps the existing rows and appends new ones, e.g. 3 rows and 5 rules keep rows
		// 0 to 2 and create rows 3 and 4.
		if (_tableModel.length < anzahlParameter) {
			/* Tabelle muss vergroessert werden */
			final Vector<TableModel> v = new Vector<>();
			for (int i = 0; i < _tableModel.length; i++) {
				v.add(_tableModel[i]);
			}
			for (int i = _tableModel.length; i < anzahlParameter; i++) {
				v.add(erzeugeZeileInTabelle(_tvAnzeige.getTable()));
			}

			_tableModel = new TableModel[anzahlParameter];
			for (int i = 0; i < v.size(); i++) {
				_tableModel[i] = v.get(i);
			}
		}
		else if (_tableModel.length > anzahlParameter) {
			// Shrinking disposes the surplus rows from the end, e.g. 5 rows and 2 rules dispose
			// rows 4 and 3; the row widgets are children of the table, not of a TableItem, so
			// without this they would stay on screen.
			for (int i = _tableModel.length - 1; i > (anzahlParameter - 1); i--) {
				/* Tabelle muss verkleinert werden. */
				_tableModel[i].getT2().dispose();
				_tableModel[i].getT1().dispose();
				_tableModel[i].getA().dispose();
				_tableModel[i].getX().dispose();
				_tableModel[i].getSchaltgrund().dispose();
				_tableModel[i].getLoeschen().dispose();
			}

			// Copies the first anzahlParameter rows into a new array of exactly that length.
			final Vector<TableModel> v = new Vector<>();
			for (int i = 0; i < anzahlParameter; i++) {
				v.add(_tableModel[i]);
			}

			_tableModel = new TableModel[anzahlParameter];

			for (int i = 0; i < v.size(); i++) {
				_tableModel[i] = v.get(i);
			}
		}

		/* Weitergeben des Models */
		_tvAnzeige.setInput(_tableModel);

		// Lays the table out again so that the added or removed row widgets are positioned
		// correctly.
		_tvAnzeige.getTable().layout(true);
	}

	private void erzeugeGruppeRegeln() {
		// Lays out the table horizontally inside the group with a 5 pixel margin on every side.
		final FillLayout fillLayout1 = new FillLayout();
		fillLayout1.marginHeight = 5;
		fillLayout1.marginWidth = 5;
		fillLayout1.type = SWT.HORIZONTAL;

		final GridData gridData2 = new GridData();
		gridData2.horizontalAlignment = GridData.FILL;
		gridData2.grabExcessHorizontalSpace = true;
		gridData2.grabExcessVerticalSpace = true;
		gridData2.verticalAlignment = GridData.FILL;
		_groupRegeln = new Group(_composite, SWT.None);
		_groupRegeln.setText("Regeln");
		_groupRegeln.setLayout(fillLayout1);
		_groupRegeln.setLayoutData(gridData2);

		// The table is created inside _groupRegeln, so the group has to exist first.
		erzeugeTabelle();
	}

	private void createButtons() {
		final RowLayout rowLayout = new RowLayout();
		// With pack set to false, RowLayout gives all buttons the same size.
		rowLayout.pack = false;

		final GridData gridData3 = new GridData();
		gridData3.horizontalAlignment = GridData.END;
		gridData3.grabExcessHorizontalSpace = true;
		gridData3.verticalAlignment = GridData.CENTER;

		_compositeButtons = new Composite(_composite, SWT.None);
		_compositeButtons.setLayoutData(gridData3);
		_compositeButtons.setLayout(rowLayout);

		_buttonHinzufuegen = new Button(_compositeButtons, SWT.None);
		_buttonHinzufuegen.setText("Regel hinzuf\u00fcgen");
		// Adding is triggered on mouse press, not on selection, so keyboard activation of this
		// button does not add a rule.
		_buttonHinzufuegen.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(final MouseEvent e) {
				super.mouseDown(e);

				aktionRegelHinzufuegen();
			}
		});

		// Deleting also reacts only to a mouse press, whereas "Alle Regeln loeschen" below uses a
		// selection listener.
		_buttonLoeschen = new Button(_compositeButtons, SWT.None);
		_buttonLoeschen.setText("Selektierte Regeln loeschen");
		_buttonLoeschen.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(final MouseEvent e) {
				super.mouseDown(e);

				aktionRegelLoeschen();
			}
		});
		// Stays disabled until pruefeObLoeschenAngewaehlt finds a marked row.
		_buttonLoeschen.setEnabled(false);

		_buttonAlleLoeschen = new Button(_compositeButtons, SWT.None);
		_buttonAlleLoeschen.setText("Alle Regeln loeschen");
		_buttonAlleLoeschen.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				aktionAlleRegelLoeschen();
			}
		});
		

		// Default rules are offered only for the WZG_A display type.
		if (_anzeigeTyp == AnzeigeElementTyp.WZG_A) {
			_buttonDefault = new Button(_compositeButtons, SWT.None);
			_buttonDefault.setText("Defaultwerte");
			_buttonDefault.addMouseListener(new MouseAdapter() {

				@Override
				public void mouseDown(final MouseEvent e) {
					aktionDefault();
				}
			});
		}
	}

	protected void aktionAlleRegelLoeschen() {
		// Replaces the rules with an empty list without reading the widgets; updateData then
		// shrinks the table to zero rows and disposes every row's widgets.
		final Vector<RegelAufhebungNeu> regeln = new Vector<RegelAufhebungNeu>();

		_aktuelleParameter.setParameter(regeln);

		updateData(_aktuelleParameter);
	}

	protected void aktionDefault() {
		// Replaces all rules, including unsaved widget edits, with seven fixed rules.
		final Vector<RegelAufhebungNeu> regeln = new Vector<RegelAufhebungNeu>();

		final WVZInhalt km40 = new WVZInhalt(AnzeigeInhaltTyp.TLS_ZULAESSIGE_HOECHST_40.getType());
		final WVZInhalt km50 = new WVZInhalt(AnzeigeInhaltTyp.TLS_ZULAESSIGE_HOECHST_50.getType());
		final WVZInhalt km60 = new WVZInhalt(AnzeigeInhaltTyp.TLS_ZULAESSIGE_HOECHST_60.getType());
		final WVZInhalt km80 = new WVZInhalt(AnzeigeInhaltTyp.TLS_ZULAESSIGE_HOECHST_80.getType());
		final WVZInhalt km100 = new WVZInhalt(AnzeigeInhaltTyp.TLS_ZULAESSIGE_HOECHST_100.getType());
		final WVZInhalt km120 = new WVZInhalt(AnzeigeInhaltTyp.TLS_ZULAESSIGE_HOECHST_120.getType());
		final WVZInhalt km130 = new WVZInhalt(AnzeigeInhaltTyp.TLS_ZULAESSIGE_HOECHST_130.getType());

		final WVZInhalt endeKm40 = new WVZInhalt(AnzeigeInhaltTyp.TLS_ENDE_ZULAESSIGE_HOECHST_40.getType());
		final WVZInhalt endeKm50 = new WVZInhalt(AnzeigeInhaltTyp.TLS_ENDE_ZULAESSIGE_HOECHST_50.getType());
		final WVZInhalt endeKm60 = new WVZInhalt(AnzeigeInhaltTyp.TLS_ENDE_ZULAESSIGE_HOECHST_60.getType());
		final WVZInhalt endeKm80 = new WVZInhalt(AnzeigeInhaltTyp.TLS_ENDE_ZULAESSIGE_HOECHST_80.getType());
		final WVZInhalt endeKm100 = new WVZInhalt(AnzeigeInhaltTyp.TLS_ENDE_ZULAESSIGE_HOECHST_100.getType());
		final WVZInhalt endeKm120 = new WVZInhalt(AnzeigeInhaltTyp.TLS_ENDE_ZULAESSIGE_HOECHST_120.getType());
		final WVZInhalt endeKm130 = new WVZInhalt(AnzeigeInhaltTyp.TLS_ENDE_ZULAESSIGE_HOECHST_130.getType());

		// All default rules share the general Schaltgrund from VerwaltungParaAufhebung.
		final Aspect schaltgrund = VerwaltungParaAufhebung.getInstance().getSchaltgrundAllgemein();
		final long t1 = 0;
		final long t2 = 60000;

		// Each pair maps a speed-limit content (X) to the matching end-of-limit content (A).
		final WVZInhalt[][] aufhebungen =
			{ {km40, endeKm40}, {km50, endeKm50}, {km60, endeKm60}, {km80, endeKm80}, {km100, endeKm100}, {km120, endeKm120}, {km130, endeKm130}, };

		// One rule per pair in the listed order, so the table shows 40 first and 130 last, each
		// with T1 = 0 and T2 = 60000.
		for (final WVZInhalt[] aufhebung : aufhebungen) {
			regeln.add(new RegelAufhebungNeu(schaltgrund, aufhebung[0], aufhebung[1], t1, t2));
		}

		_aktuelleParameter.setParameter(regeln);

		updateData(_aktuelleParameter);
	}

	private void pruefeObLoeschenAngewaehlt() {
		// The delete button is enabled only if at least one row is marked "true"; with no rows it
		// is disabled.
		boolean angewaehlt = false;

		for (final TableModel tm : _tableModel) {
			if (tm.getSelectedLoeschen().equals("true")) {
				angewaehlt = true;
			}
		}
		_buttonLoeschen.setEnabled(angewaehlt);
	}

	private void aktionRegelLoeschen() {
		// Reads the widgets first so that edits in unmarked rows survive the rebuild by
		// updateData.
		final Vector<RegelAufhebungNeu> regeln = leseAktuelleEinstellungen().getParameter();
		final Vector<RegelAufhebungNeu> loeschen = new Vector<>();

		for (int i = 0; i < _tableModel.length; i++) {
			// Here any value other than "false" counts as marked, whereas
			// pruefeObLoeschenAngewaehlt only counts "true".
			if (!_tableModel[i].getSelectedLoeschen().equals("false")) {
				// Index i fits because leseAktuelleEinstellungen builds exactly one rule per row
				// in row order.
				loeschen.add(regeln.get(i));
			}
		}

		// Rules are collected first and removed afterwards, so the indexes used above stay valid;
		// Vector.remove removes the first element equal to r.
		for (final RegelAufhebungNeu r : loeschen) {
			regeln.remove(r);
		}

		_aktuelleParameter.setParameter(regeln);

		updateData(_aktuelleParameter);
	}

	private void aktionRegelHinzufuegen() {
		// Saves the current widget values into the working list before appending, otherwise
		// updateData would overwrite unsaved edits with old values.
		final Vector<RegelAufhebungNeu> regeln = leseAktuelleEinstellungen().getParameter();
		_aktuelleParameter.setParameter(regeln);

		final WVZInhalt dunkel = new WVZInhalt(AnzeigeInhaltTyp.DUNKEL.getType());
		final Aspect schaltgrund = VerwaltungParaAufhebung.getInstance().getSchaltgrundAllgemein();

		// Appends a dark/dark rule with T1 and T2 set to 0 and the general Schaltgrund, so the
		// table grows by one row at the end.
		_aktuelleParameter.addRegel(dunkel, dunkel, 0, 0, schaltgrund);

		updateData(_aktuelleParameter);
	}

	private void setzeBildInhalte(final Label label, final WVZInhalt inhalt) {
		// Stores the pid as label data and shows the image built from the display type and the
		// content type.
		if ((inhalt != null) && (inhalt.getAnzeigenInhalt() != null)) {
			final String tWertX = inhalt.getAnzeigenInhalt().getPid();
			label.setData(tWertX);

			final AnzeigeInhaltTyp aitypX = AnzeigeInhaltTyp.getTyp(tWertX);
			final String pathX = AnzeigeElementFigure.createImagePath(_anzeigeTyp, aitypX);
			final Image imageX = AnzeigeElementFigure.getImage(pathX);
			label.setImage(imageX);
		}
	}

	/*
	 * Tabellenerzeugung
	 */

	/**
	 * Erzeugt Tabelle
	 */
	private void erzeugeTabelle() {
		final FillLayout fillLayout1 = new FillLayout();
		fillLayout1.type = SWT.VERTICAL;
		
		/* Erzeugung des Tabellencomposites */
		_compositeTabelle = new Composite(_groupRegeln, SWT.None);
		_compositeTabelle.setLayout(fillLayout1);

		/* Erzeugung der Tabelle */
		_tvAnzeige = new TableViewer(_compositeTabelle, SWT.HIDE_SELECTION | SWT.H_SCROLL | SWT.V_SCROLL);
		_tvAnzeige.setContentProvider(new TableContentProvider());

		/* Erzeugung der einzelnen Tabellenfelder */
		final TableViewerColumn column0 = new TableViewerColumn(_tvAnzeige, SWT.NONE);
		column0.getColumn().setWidth(70);
		column0.getColumn().setText("L\u00f6schen");
		column0.setLabelProvider(new MyCellLabelProvider());

		final TableViewerColumn column1 = new TableViewerColumn(_tvAnzeige, SWT.NONE);
		column1.getColumn().setWidth(200);
		column1.getColumn().setText("Schaltgrund");
		column1.setLabelProvider(new MyCellLabelProvider());

		final TableViewerColumn column2 = new TableViewerColumn(_tvAnzeige, SWT.NONE);
		column2.getColumn().setWidth(80);
		column2.getColumn().setText("X");
		column2.setLabelProvider(new MyCellLabelProvider());

		final TableViewerColumn column3 = new TableViewerColumn(_tvAnzeige, SWT.NONE);
		column3.getColumn().setWidth(80);
		column3.getColumn().setText("A");
		column3.setLabelProvider(new MyCellLabelProvider());

		final TableViewerColumn column4 = new TableViewerColumn(_tvAnzeige, SWT.NONE);
		column4.getColumn().setWidth(130);
		column4.getColumn().setText("T1");
		column4.setLabelProvider(new MyCellLabelProvider());

		final TableViewerColumn column5 = new TableViewerColumn(_tvAnzeige, SWT.NONE);
		column5.getColumn().setWidth(130);
		column5.getColumn().setText("T2");
		column5.setLabelProvider(new MyCellLabelProvider());

		/* Zeilenhoehe fuer einzelne Cellen */
		final Listener listener = new Listener() {
			@Override
			public void handleEvent(final Event event) {
				switch (event.type) {
				case SWT.MeasureItem: {
					event.height = 40;
					break;
				}
				}
			}
		};
		_tvAnzeige.getTable().addListener(SWT.MeasureItem, listener);

		/* Anzeigeeinstellungen */
		_tvAnzeige.getTable().setLinesVisible(true);
		_tvAnzeige.getTable().setHeaderVisible(true);
	}

	/**
	 * Hands the TableModel array to the viewer as its elements and observes every row, refreshing
	 * the viewer when any row notifies it.
	 */
	private class TableContentProvider implements IStructuredContentProvider, Observer {
		private TableViewer tableViewer;

		@Override
		public Object[] getElements(final Object inputElement) {
			// Any input that is not a TableModel array gives null elements.
			Object[] re = null;
			if (inputElement instanceof TableModel[]) {
				final TableModel[] tms = (TableModel[]) inputElement;
				re = tms;
			}
			return re;
		}

		@Override
		public void dispose() {
		}

		@Override
		public void inputChanged(final Viewer viewer, final Object oldInput, final Object newInput) {
			// Remembers the viewer so that update can refresh it later.
			this.tableViewer = (TableViewer) viewer;

			// Stops observing the previous rows so that dropped or disposed rows no longer trigger
			// refreshes.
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
		public void update(final Observable arg0, final Object arg1) {
			// Refreshes only once inputChanged has supplied a viewer.
			if (tableViewer != null) {
				tableViewer.refresh();
			}
		}
	}

	/**
	 * Builds one row per rule currently in _aktuelleParameter; with zero rules it returns an empty
	 * array.
	 */
	private TableModel[] createModel1(final Table table) {
		final int tabLength = getAnzahlParameter();
		int elIndex = 0;
		final TableModel[] elements = new TableModel[tabLength];

		if (elements.length == 0) {
			return elements;
		}

		for (int x = 0; x < getAnzahlParameter(); x++) {
			elements[elIndex] = erzeugeZeileInTabelle(table);

			++elIndex;
		}

		return elements;
	}

	/**
	 * Erzeugt eine neue Zeile in der SWT.TABLE.
	 * 
	 * @param table
	 *            die Tabelle, in der die Zeile erzeugt wird
	 * @return die Zeile in Form eines TableModels
	 */
	private TableModel erzeugeZeileInTabelle(final Table table) {

		/* CompositeLayouts */
		final GridData gd0 = new GridData();
		gd0.horizontalAlignment = GridData.CENTER;
		gd0.verticalAlignment = GridData.CENTER;
		gd0.grabExcessHorizontalSpace = true;
		gd0.grabExcessVerticalSpace = true;

		/* CompositeLayouts Combo 1 */
		final GridData gd1 = new GridData();
		gd1.horizontalAlignment = GridData.CENTER;
		gd1.verticalAlignment = GridData.CENTER;
		gd1.grabExcessHorizontalSpace = true;
		gd1.grabExcessVerticalSpace = true;

		/* CompositeLayouts Image X */
		final GridData gd2 = new GridData();
		gd2.horizontalAlignment = GridData.CENTER;
		gd2.verticalAlignment = GridData.CENTER;
		gd2.grabExcessHorizontalSpace = true;
		gd2.grabExcessVerticalSpace = true;

		/* CompositeLayouts Image A */
		final GridData gd3 = new GridData();
		gd3.horizontalAlignment = GridData.CENTER;
		gd3.verticalAlignment = GridData.CENTER;
		gd3.grabExcessHorizontalSpace = true;
		gd3.grabExcessVerticalSpace = true;

		/* CompositeLayouts zeitdauerauswahl T1 und T2 */
		final GridData gd4 = new GridData();
		gd4.horizontalAlignment = GridData.CENTER;
		gd4.verticalAlignment = GridData.CENTER;
		gd4.grabExcessHorizontalSpace = true;
		gd4.grabExcessVerticalSpace = true;
		final GridData gd5 = new GridData();
		gd5.horizontalAlignment = GridData.CENTER;
		gd5.verticalAlignment = GridData.CENTER;
		gd5.grabExcessHorizontalSpace = true;
		gd5.grabExcessVerticalSpace = true;

		/* Innerle Layouts */
		final GridData gdTableItem = new GridData();
		gdTableItem.horizontalAlignment = SWT.FILL;
		gdTableItem.grabExcessHorizontalSpace = true;
		gdTableItem.verticalAlignment = GridData.CENTER;

		/* Erzeuge Cells (Widgets) */

		/* Erzeuge Checkbox (Loeschen) */
		final Composite comp0 = new Composite(table, SWT.None);
		comp0.setBackground(table.getBackground());
		comp0.setBackgroundMode(SWT.INHERIT_DEFAULT);
		comp0.setLayoutData(gd0);
		comp0.setLayout(new GridLayout());

		// Ticking or clearing the box only re-evaluates whether the delete button is enabled.
		final Button b = new Button(comp0, SWT.CHECK);
		b.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetSelected(final SelectionEvent e) {
				pruefeObLoeschenAngewaehlt();
			}

			@Override
			public void widgetDefaultSelected(final SelectionEvent e) {
			}
		});

		/* Erzeuge SWT.Combo (Schaltgrund) */
		final Composite comp1 = new Composite(table, SWT.None);
		comp1.setBackground(table.getBackground());
		comp1.setBackgroundMode(SWT.INHERIT_DEFAULT);
		comp1.setLayoutData(gd1);
		comp1.setLayout(new GridLayout());

		// Without READ_ONLY the combo also accepts typed text, which leseAktuelleEinstellungen
		// later resolves by name.
		final Combo combo1 = new Combo(comp1, SWT.BORDER);

		combo1.setLayoutData(gdTableItem);

		// The combo lists the names of all aspects from Tools.getAspekte in their returned order.
		final Vector<SystemObject> aspekte = Tools.getAspekte();
		final String[] sa = new String[aspekte.size()];
		for (int i = 0; i < aspekte.size(); i++) {
			sa[i] = aspekte.get(i).getName();
		}
		combo1.setItems(sa);

		// Preselects the first aspect; with an empty aspect list nothing is selected.
		combo1.select(0);

		/* Erzeuge Image X */
		final Composite comp2 = new Composite(table, SWT.None);
		comp2.setBackground(table.getBackground());
		comp2.setBackgroundMode(SWT.INHERIT_DEFAULT);
		comp2.setLayoutData(gd2);
		comp2.setLayout(new FillLayout());

		final Label lbImageX = new Label(comp2, SWT.CENTER);

		// A click opens the selection dialog on the active shell; a null result leaves the label
		// as it was, otherwise the chosen type becomes the label data and its image is shown.
		lbImageX.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(final MouseEvent e) {
				final AnzeigeInhaltAuswahlDialog dialog =
					new AnzeigeInhaltAuswahlDialog(PlatformUI.getWorkbench().getDisplay().getActiveShell());
				final AnzeigeInhaltTyp inhalt = dialog.oeffne(_anzeigeTyp);
				if (inhalt != null) {
					final Label im = (Label) e.getSource();
					im.setData(inhalt.getType());

					final String path = AnzeigeElementFigure.createImagePath(_anzeigeTyp, inhalt);
					final Image image = AnzeigeElementFigure.getImage(path);
					im.setImage(image);
				}
			}
		});

		/* Erzeuge Image A */
		final Composite comp3 = new Composite(table, SWT.None);
		comp3.setBackground(table.getBackground());
		comp3.setBackgroundMode(SWT.INHERIT_DEFAULT);
		comp3.setLayoutData(gd3);
		comp3.setLayout(new FillLayout());

		final Label lbImageA = new Label(comp3, SWT.CENTER);
		// Works like the X label but on the A label.
		lbImageA.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(final MouseEvent e) {
				final AnzeigeInhaltAuswahlDialog dialog =
					new AnzeigeInhaltAuswahlDialog(PlatformUI.getWorkbench().getDisplay().getActiveShell());
				final AnzeigeInhaltTyp inhalt = dialog.oeffne(_anzeigeTyp);
				if (inhalt != null) {
					final Label im = (Label) e.getSource();
					im.setData(inhalt.getType());

					final String path = AnzeigeElementFigure.createImagePath(_anzeigeTyp, inhalt);
					final Image image = AnzeigeElementFigure.getImage(path);
					im.setImage(image);
				}
			}
		});

		/* Erzeuge Zeitdauerauswahl (T1) */
		final Composite comp4 = new Composite(table, SWT.None);
		comp4.setBackground(table.getBackground());
		comp4.setBackgroundMode(SWT.INHERIT_DEFAULT);
		comp4.setLayout(new GridLayout(2, false));
		// This FillLayout replaces the GridLayout set just before, so the time picker fills the
		// cell.
		comp4.setLayout(new FillLayout());

		/* erzeuge Zeitauswahl T1 */
		new MyCompositeZeitDauer(comp4, SWT.None, new Date().getTime(), true);

		/* Erzeuge Zeitdauerauswahl (T2) */
		final Composite comp5 = new Composite(table, SWT.None);
		comp5.setBackground(table.getBackground());
		comp5.setBackgroundMode(SWT.INHERIT_DEFAULT);
		comp5.setLayout(new GridLayout(2, false));
		comp5.setLayout(new FillLayout());

		/* erzeuge Zeitauswahl T2 */
		new MyCompositeZeitDauer(comp5, SWT.None, new Date().getTime(), true);

		/* Setze in Model */
		return new TableModel(comp0, comp1, comp2, comp3, comp4, comp5);
	}

	/**
	 * Counts the rules in the working list, not the rows currently in the table.
	 */
	public int getAnzahlParameter() {
		return _aktuelleParameter.getParameter().size();
	}

	public TableViewer getTvAnzeige() {
		return _tvAnzeige;
	}

	/**
	 * Instead of drawing text, it places the row's widget composite for the current column over
	 * the cell through a TableEditor.
	 */
	private class MyCellLabelProvider extends CellLabelProvider {

		@Override
		public void update(final ViewerCell cell) {
			final TableItem item = (TableItem) cell.getItem();
			final int cnt = cell.getColumnIndex();

			// The viewer stores each element, here a TableModel, as the TableItem's data.
			final TableModel model = (TableModel) item.getData();
			Composite comp = null;
			switch (cnt) {
			case 0:
				comp = model.getLoeschen();
				break;
			case 1:
				comp = model.getSchaltgrund();
				break;
			case 2:
				comp = model.getX();
				break;
			case 3:
				comp = model.getA();
				break;
			case 4:
				comp = model.getT1();
				break;
			case 5:
				comp = model.getT2();
				break;
			// Only columns 0 to 5 exist, so comp remains null only for an unknown index.
			default:
				break;
			}

			// Each update creates a new TableEditor, and grabHorizontal stretches the composite to
			// the column width.
			final TableEditor editor = new TableEditor(item.getParent());
			editor.grabHorizontal = true;
			editor.setEditor(comp, item, cnt);

		}
	}

	/**
	 * Entfernt die selektierten Regeln und liefert die danach angezeigten Regeln.
	 * 
	 * @return die aktuelle Regel-Liste
	 */
	public ListeMitRegeln getParameter() {
		// Has a side effect: marked rows are removed from the table first, and the remaining rows
		// are then read back from the widgets.
		aktionRegelLoeschen();

		return leseAktuelleEinstellungen();
	}

	private ListeMitRegeln leseAktuelleEinstellungen() {
		// Builds a new list from the widgets, one rule per row in row order, and does not change
		// _aktuelleParameter.
		final ListeMitRegeln regeln = new ListeMitRegeln();

		for (int j = 0; j < _tableModel.length; j++) {
			final TableModel tm = _tableModel[j];

			final String nameSchaltgrund = tm.getSelectedSchaltgrund();
			// The Schaltgrund is looked up by the combo's text.
			final Aspect schaltgrund = Tools.getAspekt(nameSchaltgrund);

			final WVZInhalt x = new WVZInhalt(tm.getSelectedX());
			final WVZInhalt a = new WVZInhalt(tm.getSelectedA());

			// T1 and T2 are taken from the MyCompositeZeitDauer that is child 0 of each time
			// composite.
			final MyCompositeZeitDauer czd1 = (MyCompositeZeitDauer) tm.getT1().getChildren()[0];
			final long t1 = czd1.getZeitDauer();

			final MyCompositeZeitDauer czd2 = (MyCompositeZeitDauer) tm.getT2().getChildren()[0];
			final long t2 = czd2.getZeitDauer();

			regeln.addRegel(x, a, t1, t2, schaltgrund);
		}

		return regeln;
	}

	/**
	 * Uebernimmt die Regeln aus dem Modell der gegebenen Anzeige (mit T1 und T2 gleich 0).
	 * 
	 * @param tvAnzeige
	 *            die Anzeige, deren Modell uebernommen wird
	 */
	public void setTvAnzeige(final TableViewer tvAnzeige) {
		// The other viewer's input must be a TableModel array, otherwise this cast fails.
		final TableModel[] modelSet = (TableModel[]) tvAnzeige.getInput();
		
		final Vector<RegelAufhebungNeu> v = new Vector<RegelAufhebungNeu>();
		
		for (int i = 0; i < modelSet.length; i++) {
			final String nameSchaltgrund = modelSet[i].getSelectedSchaltgrund();
			final Aspect schaltgrund = Tools.getAspekt(nameSchaltgrund);

			final WVZInhalt x = new WVZInhalt(modelSet[i].getSelectedX());
			final WVZInhalt a = new WVZInhalt(modelSet[i].getSelectedA());

			// Only the Schaltgrund and the X and A contents are taken over; both times are reset
			// to 0.
			final long t1 = 0;
			final long t2 = 0;

			v.add(new RegelAufhebungNeu(schaltgrund, x, a, t1, t2));
		}

		// Replaces the rules, including unsaved edits in this panel, and rebuilds the rows to the
		// adopted count.
		_aktuelleParameter.setParameter(v);

		updateData(_aktuelleParameter);
	}
}
