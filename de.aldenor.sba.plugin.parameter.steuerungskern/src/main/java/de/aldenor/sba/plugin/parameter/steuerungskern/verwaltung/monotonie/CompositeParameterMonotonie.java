/*
 * Edits a list of cross-matching Monotonie rules in an SWT table, where each rule pairs a display
 * content X, a neighbour content Y in a chosen direction, and a requested content Z with a
 * switching reason. The constructor copies the incoming rules into _aktuelleParameter and builds
 * the help text, the six-column table and the buttons. It then calls updateData, which sizes the
 * row array _tableModel to the rule count and writes each rule into its row widgets. Every button
 * action follows the same pattern: build or read a rule vector, store it with setParameter, then
 * call updateData. The edited state lives in the row widgets; leseAktuelleEinstellungen reads it
 * back, and getParameter returns that result after dropping rows ticked for deletion.
 */
package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.monotonie;

import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sba.plugin.parameter.steuerungskern.daten.Richtung;
import de.aldenor.sba.plugin.parameter.steuerungskern.daten.WVZInhalt;
import de.aldenor.sba.plugin.parameter.steuerungskern.dialog.AnzeigeElementFigure;
import de.aldenor.sba.plugin.parameter.steuerungskern.dialog.AnzeigeElementTyp;
import de.aldenor.sba.plugin.parameter.steuerungskern.dialog.AnzeigeInhaltAuswahlDialog;
import de.aldenor.sba.plugin.parameter.steuerungskern.dialog.AnzeigeInhaltTyp;
import de.aldenor.sba.plugin.parameter.steuerungskern.tools.Tools;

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

public class CompositeParameterMonotonie extends Composite {

	/**
	 * Inner container that stacks the help-text group, the rule group and the button row in a
	 * single grid column.
	 */
	private Composite _composite;
	private Composite _compositeTabelle;
	private Group _groupRegeln;
	private TableViewer _tvAnzeige;
	/**
	 * Working copy of the rules; after each updateData, entry i matches row i of _tableModel, but
	 * edits made in the row widgets reach it only when an action reads them back via
	 * leseAktuelleEinstellungen.
	 */
	private ListeMitRegeln _aktuelleParameter;
	private Composite _compositeButtons;
	private Button _buttonHinzufuegen;
	private Button _buttonLoeschen;

	/**
	 * Row models, one per table row, each owning six cell composites; whenever the rule count
	 * changes the array is replaced by a new one and set anew as viewer input.
	 */
	private TableModel[] _tableModel;

	/**
	 * Resolved from the pid passed to the constructor; it selects the images and the contents
	 * offered for the X, Y and Z cells, and decides whether the two speed-difference buttons are
	 * created.
	 */
	private AnzeigeElementTyp _anzeigeTyp;
	private Button _buttonAlleLoeschen;
	private Button _buttonDefault;
	/**
	 * Both buttons stay null unless the display type is WZG_A.
	 */
	private Button _button0KmH;
	private Button _button20KmH;

	/**
	 * Works on a copy, so add, delete and generator actions replace the list inside this editor
	 * and not the caller's list; _anzeigeTyp must be set before initialize, because createButtons
	 * and the image lookups read it.
	 */
	CompositeParameterMonotonie(Composite parent, int style, ListeMitRegeln aktuell, String pidAnzeigeTyp) {
		super(parent, style);
		_aktuelleParameter = erzeugeKopie(aktuell);
		_anzeigeTyp = AnzeigeElementTyp.getTyp(pidAnzeigeTyp);
		initialize();
	}

	/**
	 * Builds a new list by re-adding each source rule's five parts through addRegel, keeping the
	 * source order.
	 */
	private ListeMitRegeln erzeugeKopie(ListeMitRegeln aktuell) {
		final ListeMitRegeln kopie = new ListeMitRegeln();
		final Vector<RegelMonotonie> parameter = aktuell.getParameter();
		for (final RegelMonotonie regel : parameter) {
			kopie.addRegel(regel.getAnzeigenInhalt(), regel.getAnzeigenInhaltVorgaengerNachfolger(), regel
					.getAngeforderterAnzeigenInhalt(), regel.getRichtung(), regel.getSchaltgrundRegel());
		}
		return kopie;
	}

	/**
	 * This method initializes this
	 * 
	 */
	private void initialize() {
		// The same GridData, filling and grabbing space in both directions, is applied to this
		// composite and to _composite.
		final GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		gridData.heightHint = SWT.DEFAULT;
		gridData.widthHint = SWT.DEFAULT;
		gridData.horizontalIndent = 0;
		gridData.verticalAlignment = GridData.FILL;
		this.setLayout(new GridLayout(1, false));
		this.setLayoutData(gridData);

		_composite = new Composite(this, SWT.NONE);
		_composite.setLayout(new GridLayout(1, false));
		_composite.setLayoutData(gridData);

		erzeugeKommentar();

		final List<SystemObject> aspekte = new ArrayList<SystemObject>();
		// Order matters here: erzeugeGruppeRegeln must run before _tvAnzeige is read, and
		// createButtons must run before updateData, which enables and disables the delete buttons.
		erzeugeGruppeRegeln();

		final Table table = _tvAnzeige.getTable();

		// Creates one row per rule in the copy; the widgets are still at their defaults here and
		// only receive values in updateData. With zero rules the array is empty and the table
		// starts without rows.
		_tableModel = createModel1(table);
		if (_tableModel != null) {
			_tvAnzeige.setInput(_tableModel);
		}

		this.createButtons();
		updateData(_aktuelleParameter);

	}

	/**
	 * Shows a fixed help text naming the roles of X, Y and Z in a group spanning the width; it is
	 * built before the rule group, so it sits above the table.
	 */
	private void erzeugeKommentar() {
		final String kommentar = "Querabgleichsregel Monotonie:\n\n" +
				"Wenn Anzeigeinhalt = \"X\"\n" + "und Inhalt des Vorgänger/Nachfolgers in Querrichtung = \"Y\"\n"
				+ "dann für diesen Vorgänger/Nachfolger in Querrichtung \"Z\" anfordern.\n\n";

		final GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;

		final Group groupKommentar = new Group(_composite, SWT.NONE);
		groupKommentar.setLayout(new FillLayout());
		groupKommentar.setLayoutData(gridData);

		final Label text = new Label(groupKommentar, SWT.NONE);
		text.setText(kommentar);

	}

	/**
	 * Each row's delete flag is reset to "false", so no row stays marked after any action that
	 * ends here.
	 */
	private void updateData(final ListeMitRegeln parameter) {
		final int anzahlParameter = parameter.getParameter().size();

		// Grows or shrinks the row array first, so that index j below is valid for every rule.
		erzeugeTabellenModell(anzahlParameter);

		for (int j = 0; j < anzahlParameter; j++) {
			final TableModel tm = _tableModel[j];
			final RegelMonotonie aktuell = parameter.getParameter().get(j);
			tm.setSelectedLoeschen("false");
			// A rule without a switching reason gets the empty name.
			if (aktuell.getSchaltgrundRegel() == null) {
				tm.setSelectedSchaltgrund("");
			} else {
				tm.setSelectedSchaltgrund(aktuell.getSchaltgrundRegel().getName());
			}
			tm.setSelectedRichtung(aktuell.getRichtung().getName());

			// Relies on erzeugeZeileInTabelle making the image Label the only child, and so the
			// first, of the X, Y and Z composites.
			final Label imX = (Label) tm.getX().getChildren()[0];
			final WVZInhalt x = aktuell.getAnzeigenInhalt();
			// A null content leaves the label as it was, so a reused row keeps its earlier image
			// and data in that cell.
			setzeBildInhalte(imX, x);

			final Label imY = (Label) tm.getY().getChildren()[0];
			final WVZInhalt y = aktuell.getAnzeigenInhaltVorgaengerNachfolger();
			setzeBildInhalte(imY, y);

			final Label imZ = (Label) tm.getZ().getChildren()[0];
			final WVZInhalt z = aktuell.getAngeforderterAnzeigenInhalt();
			setzeBildInhalte(imZ, z);

		}
		// "Alle Regeln loeschen" is enabled only while at least one rule exists.
		_buttonAlleLoeschen.setEnabled(anzahlParameter != 0);

		// Recomputed after all flags were reset to "false", so this disables the delete-selected
		// button.
		this.pruefeObLoeschenAngewaehlt();

	}

	/**
	 * Leaves the array untouched when the length already matches, and existing rows are reused, so
	 * their widgets are overwritten rather than rebuilt. Example: 3 rows and 5 rules keeps rows
	 * 0–2 and appends two new rows; 5 rows and 3 rules disposes the composites of rows 4 and 3 and
	 * keeps rows 0–2.
	 */
	private void erzeugeTabellenModell(final int anzahlParameter) {
		if (_tableModel.length != anzahlParameter) {
			if (_tableModel.length < anzahlParameter) {
				final Vector<TableModel> v = new Vector<TableModel>();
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
			} else if (_tableModel.length > anzahlParameter) {
				// Runs from the last index down to anzahlParameter, disposing all six cell
				// composites of each dropped row so their widgets disappear from the table.
				for (int i = _tableModel.length - 1; i > anzahlParameter - 1; i--) {
					_tableModel[i].getZ().dispose();
					_tableModel[i].getY().dispose();
					_tableModel[i].getX().dispose();
					_tableModel[i].getRichtung().dispose();
					_tableModel[i].getSchaltgrund().dispose();
					_tableModel[i].getLoeschen().dispose();
				}

				final Vector<TableModel> v = new Vector<TableModel>();
				for (int i = 0; i < anzahlParameter; i++) {
					v.add(_tableModel[i]);
				}
				_tableModel = new TableModel[anzahlParameter];
				for (int i = 0; i < v.size(); i++) {
					_tableModel[i] = v.get(i);
				}
			}
			// Setting the new array as input makes the content provider move its observer
			// registration from the old rows to the new ones and lets the viewer rebuild its
			// items.
			_tvAnzeige.setInput(_tableModel);
			_tvAnzeige.getTable().layout(true);
		}
	}

	/**
	 * The "Regeln" group fills the remaining space in both directions, with a 5-pixel margin
	 * around the table created by erzeugeTabelle.
	 */
	private void erzeugeGruppeRegeln() {
		final FillLayout fillLayout = new FillLayout();
		fillLayout.marginHeight = 5;
		fillLayout.marginWidth = 5;
		fillLayout.type = SWT.HORIZONTAL;

		final GridData gridDataRegeln = new GridData();
		gridDataRegeln.horizontalAlignment = GridData.FILL;
		gridDataRegeln.grabExcessHorizontalSpace = true;
		gridDataRegeln.grabExcessVerticalSpace = true;
		gridDataRegeln.verticalAlignment = GridData.FILL;

		_groupRegeln = new Group(_composite, SWT.NONE);
		_groupRegeln.setText("Regeln");
		_groupRegeln.setLayout(fillLayout);
		_groupRegeln.setLayoutData(gridDataRegeln);
		erzeugeTabelle();
	}

	private void createButtons() {
		final RowLayout rowLayout = new RowLayout();
		// With pack set to false, RowLayout gives all buttons the size of the largest one.
		rowLayout.pack = false;

		final GridData gridDataButtons = new GridData();
		gridDataButtons.horizontalAlignment = GridData.END;
		gridDataButtons.grabExcessHorizontalSpace = true;
		gridDataButtons.verticalAlignment = GridData.CENTER;

		_compositeButtons = new Composite(_composite, SWT.NONE);
		_compositeButtons.setLayoutData(gridDataButtons);
		_compositeButtons.setLayout(rowLayout);

		_buttonHinzufuegen = new Button(_compositeButtons, SWT.NULL);
		_buttonHinzufuegen.setText("Regel hinzufügen");
		_buttonHinzufuegen.addMouseListener(new MouseAdapter() {

			@Override
			public void mouseDown(final MouseEvent e) {
				super.mouseDown(e);
				aktionRegelHinzufuegen();
			}

		});

		_buttonLoeschen = new Button(_compositeButtons, SWT.NULL);
		_buttonLoeschen.setText("Selektierte Regeln loeschen");
		_buttonLoeschen.addMouseListener(new MouseAdapter() {

			@Override
			public void mouseDown(final MouseEvent e) {
				super.mouseDown(e);
				aktionRegelLoeschen();
			}

		});
		// Disabled until a delete checkbox is ticked; pruefeObLoeschenAngewaehlt switches it on
		// and off.
		_buttonLoeschen.setEnabled(false);

		_buttonAlleLoeschen = new Button(_compositeButtons, SWT.NULL);
		_buttonAlleLoeschen.setText("Alle Regeln loeschen");
		_buttonAlleLoeschen.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(final SelectionEvent e) {
				aktionAlleRegelLoeschen();
			}

		});
		// The speed-difference generators exist only for display type WZG_A.
		if (_anzeigeTyp == AnzeigeElementTyp.WZG_A) {
			_button0KmH = new Button(_compositeButtons, SWT.NULL);
			_button0KmH.setText("Geschwindigkeitsdifferenz 0 km/h");
			_button0KmH.setToolTipText("Erzeugt alle Regeln die eine Geschwindigkeitsdifferenz von 0 km/h zulassen");
			_button0KmH.addMouseListener(new MouseAdapter() {

				@Override
				public void mouseDown(final MouseEvent e) {
					aktion0KmH();
				}

			});

			_button20KmH = new Button(_compositeButtons, SWT.NULL);
			_button20KmH.setText("Geschwindigkeitsdifferenz 20 km/h");
			_button20KmH.setToolTipText("Erzeugt alle Regeln die eine Geschwindigkeitsdifferenz von 20 km/h zulassen");
			_button20KmH.addMouseListener(new MouseAdapter() {

				@Override
				public void mouseDown(final MouseEvent e) {
					aktion20KmH();
				}

			});
		}

	}

	/**
	 * Replaces all rules with an empty vector without reading the widgets; updateData then
	 * disposes every row.
	 */
	protected void aktionAlleRegelLoeschen() {
		final Vector<RegelMonotonie> regeln = new Vector<RegelMonotonie>();
		_aktuelleParameter.setParameter(regeln);

		updateData(_aktuelleParameter);
	}

	/**
	 * Alle Regeln für den 0km/h Abgleich erzeugen
	 */
	protected void aktion0KmH() {
		// Discards the current rules and any widget edits, and generates a complete set in which a
		// neighbour is asked to show the same speed limit as this display.
		final Vector<RegelMonotonie> regeln = new Vector<RegelMonotonie>();

		final AnzeigeInhaltTyp dunkel = AnzeigeInhaltTyp.DUNKEL;
		final AnzeigeInhaltTyp km40 = AnzeigeInhaltTyp.TLS_ZULAESSIGE_HOECHST_40;
		final AnzeigeInhaltTyp km50 = AnzeigeInhaltTyp.TLS_ZULAESSIGE_HOECHST_50;
		final AnzeigeInhaltTyp km60 = AnzeigeInhaltTyp.TLS_ZULAESSIGE_HOECHST_60;
		final AnzeigeInhaltTyp km80 = AnzeigeInhaltTyp.TLS_ZULAESSIGE_HOECHST_80;
		final AnzeigeInhaltTyp km100 = AnzeigeInhaltTyp.TLS_ZULAESSIGE_HOECHST_100;
		final AnzeigeInhaltTyp km120 = AnzeigeInhaltTyp.TLS_ZULAESSIGE_HOECHST_120;
		final AnzeigeInhaltTyp km130 = AnzeigeInhaltTyp.TLS_ZULAESSIGE_HOECHST_130;
		final AnzeigeInhaltTyp kreuz = AnzeigeInhaltTyp.TLS_FAHRSTREIFEN_GESPERRT;
		final AnzeigeInhaltTyp pfl = AnzeigeInhaltTyp.TLS_FAHRSTREIFEN_WECHSELN_NACH_LINKS;
		final AnzeigeInhaltTyp pfr = AnzeigeInhaltTyp.TLS_FAHRSTREIFEN_WECHSELN_NACH_RECHTS;

		final Aspect schaltgrund = VerwaltungParaMonotonie.getInstance().getSchaltgrundAllgemein();

		// Rows are in {Y, X, Z} order, as the loop below shows: {km50, km40, km40} means this
		// display shows 40, the predecessor shows 50, so 40 is requested for the predecessor.
		// Seven speed steps give 7+6+5+4+3+2+1 = 28 rules, each a dark predecessor or one with a
		// higher limit.
		final AnzeigeInhaltTyp[][] regelnVorgaenger = {
		// @formatter:off
				{ dunkel, km40, km40 },
				{ km50, km40, km40 },
				{ km60, km40, km40 },
				{ km80, km40, km40 },
				{ km100, km40, km40 },
				{ km120, km40, km40 },
				{ km130, km40, km40 },
					
				{ dunkel, km50, km50 },
				{ km60, km50, km50 },
				{ km80, km50, km50 },
				{ km100, km50, km50 },
				{ km120, km50, km50 },
				{ km130, km50, km50 },
					
				{ dunkel, km60, km60 },
				{ km80, km60, km60 },
				{ km100, km60, km60 },
				{ km120, km60, km60 },
				{ km130, km60, km60 },
				
				{ dunkel, km80, km80 },
				{ km100, km80, km80 },
				{ km120, km80, km80 },
				{ km130, km80, km80 },
					
				{ dunkel, km100, km100 },
				{ km120, km100, km100 },
				{ km130, km100, km100 },
				
				{ dunkel, km120, km120 },
				{ km130, km120, km120 },
				
				{ dunkel, km130, km130 },
				
		// @formatter:on
		};

		// Rows are in {X, Y, Z} order: {km40, km50, km40} means this display shows 40, the
		// successor shows 50, so 40 is requested for the successor; again 28 rules.
		final AnzeigeInhaltTyp[][] regelnNachfolger = {
		// @formatter:off
				{ km40, dunkel, km40 },
				{ km40, km50, km40 },
				{ km40, km60, km40 },
				{ km40, km80, km40 },
				{ km40, km100, km40 },
				{ km40, km120, km40 },
				{ km40, km130, km40 },
					
				{ km50, dunkel, km50 },
				{ km50, km60, km50 },
				{ km50, km80, km50 },
				{ km50, km100, km50 },
				{ km50, km120, km50 },
				{ km50, km130, km50 },
					
				{ km60, dunkel, km60 },
				{ km60, km80, km60 },
				{ km60, km100, km60 },
				{ km60, km120, km60 },
				{ km60, km130, km60 },
				
				{ km80, dunkel, km80 },
				{ km80, km100, km80 },
				{ km80, km120, km80 },
				{ km80, km130, km80 },
					
				{ km100, dunkel, km100 },
				{ km100, km120, km100 },
				{ km100, km130, km100 },
					
				{ km120, dunkel, km120 },
				{ km120, km130, km120 },
					
				{ km130, dunkel, km130 },
		// @formatter:on
		};

		// The RegelMonotonie constructor takes the switching reason, the direction, then X, Y and
		// Z, which is why rv[1] is passed first as X.
		for (final AnzeigeInhaltTyp[] rv : regelnVorgaenger) {
			regeln.add(new RegelMonotonie(schaltgrund, Richtung.ArbeitsRichtungVN.VORGAENGER, new WVZInhalt(rv[1]
					.getType()), new WVZInhalt(rv[0].getType()), new WVZInhalt(rv[2].getType())));
		}
		for (final AnzeigeInhaltTyp[] rn : regelnNachfolger) {
			regeln.add(new RegelMonotonie(schaltgrund, Richtung.ArbeitsRichtungVN.NACHFOLGER, new WVZInhalt(rn[0]
					.getType()), new WVZInhalt(rn[1].getType()), new WVZInhalt(rn[2].getType())));
		}
		// Takes the contents offered for this display type minus dark, the lane symbols and the
		// seven speed limits, and adds two rules for each, one per direction: next to a dark
		// neighbour, request that same content from it.
		final List<AnzeigeInhaltTyp> moeglicheBilder = AnzeigeElementFigure.createAnzeigeInhalte(_anzeigeTyp);
		moeglicheBilder.remove(dunkel);
		moeglicheBilder.remove(kreuz);
		moeglicheBilder.remove(pfl);
		moeglicheBilder.remove(pfr);
		moeglicheBilder.remove(km40);
		moeglicheBilder.remove(km50);
		moeglicheBilder.remove(km60);
		moeglicheBilder.remove(km80);
		moeglicheBilder.remove(km100);
		moeglicheBilder.remove(km120);
		moeglicheBilder.remove(km130);
		for (final AnzeigeInhaltTyp ait : moeglicheBilder) {
			regeln.add(new RegelMonotonie(schaltgrund, Richtung.ArbeitsRichtungVN.VORGAENGER,
					new WVZInhalt(ait.getType()), new WVZInhalt(dunkel.getType()), new WVZInhalt(ait.getType())));
			regeln.add(new RegelMonotonie(schaltgrund, Richtung.ArbeitsRichtungVN.NACHFOLGER, new WVZInhalt(ait
					.getType()), new WVZInhalt(dunkel.getType()), new WVZInhalt(ait.getType())));
		}

		_aktuelleParameter.setParameter(regeln);
		updateData(_aktuelleParameter);
	}

	/**
	 * Same structure as aktion0KmH; only the predecessor table differs, tolerating a predecessor
	 * up to 20 km/h above this display's limit.
	 */
	protected void aktion20KmH() {
		final Vector<RegelMonotonie> regeln = new Vector<RegelMonotonie>();

		final AnzeigeInhaltTyp dunkel = AnzeigeInhaltTyp.DUNKEL;
		final AnzeigeInhaltTyp km40 = AnzeigeInhaltTyp.TLS_ZULAESSIGE_HOECHST_40;
		final AnzeigeInhaltTyp km50 = AnzeigeInhaltTyp.TLS_ZULAESSIGE_HOECHST_50;
		final AnzeigeInhaltTyp km60 = AnzeigeInhaltTyp.TLS_ZULAESSIGE_HOECHST_60;
		final AnzeigeInhaltTyp km80 = AnzeigeInhaltTyp.TLS_ZULAESSIGE_HOECHST_80;
		final AnzeigeInhaltTyp km100 = AnzeigeInhaltTyp.TLS_ZULAESSIGE_HOECHST_100;
		final AnzeigeInhaltTyp km120 = AnzeigeInhaltTyp.TLS_ZULAESSIGE_HOECHST_120;
		final AnzeigeInhaltTyp km130 = AnzeigeInhaltTyp.TLS_ZULAESSIGE_HOECHST_130;
		final AnzeigeInhaltTyp kreuz = AnzeigeInhaltTyp.TLS_FAHRSTREIFEN_GESPERRT;
		final AnzeigeInhaltTyp pfl = AnzeigeInhaltTyp.TLS_FAHRSTREIFEN_WECHSELN_NACH_LINKS;
		final AnzeigeInhaltTyp pfr = AnzeigeInhaltTyp.TLS_FAHRSTREIFEN_WECHSELN_NACH_RECHTS;

		final Aspect schaltgrund = VerwaltungParaMonotonie.getInstance().getSchaltgrundAllgemein();

		// Same {Y, X, Z} layout as in aktion0KmH: {km80, km40, km60} means this display shows 40
		// and the predecessor 80, so 60 is requested. A rule exists only for a dark predecessor or
		// one more than 20 above; Z is the highest step at most 20 above the own limit (50 gives
		// 60, since 70 is no step), giving 21 rules.
		final AnzeigeInhaltTyp[][] regelnVorgaenger = {
		// @formatter:off
				{ dunkel, km40, km40 },
				{ km80, km40, km60 },
				{ km100, km40, km60 },
				{ km120, km40, km60 },
				{ km130, km40, km60 },
					
				{ dunkel, km50, km50 },
				{ km80, km50, km60 },
				{ km100, km50, km60 },
				{ km120, km50, km60 },
				{ km130, km50, km60 },
					
				{ dunkel, km60, km60 },
				{ km100, km60, km80 },
				{ km120, km60, km80 },
				{ km130, km60, km80 },
				
				{ dunkel, km80, km80 },
				{ km120, km80, km100 },
				{ km130, km80, km100 },
					
				{ dunkel, km100, km100 },
				{ km130, km100, km120 },
				
				{ dunkel, km120, km120 },
				
				{ dunkel, km130, km130 },
				
		// @formatter:on
		};

		// The same 28 successor rules as in aktion0KmH, holding the successor at this display's
		// own limit.
		final AnzeigeInhaltTyp[][] regelnNachfolger = {
		// @formatter:off
				{ km40, dunkel, km40 },
				{ km40, km50, km40 },
				{ km40, km60, km40 },
				{ km40, km80, km40 },
				{ km40, km100, km40 },
				{ km40, km120, km40 },
				{ km40, km130, km40 },
					
				{ km50, dunkel, km50 },
				{ km50, km60, km50 },
				{ km50, km80, km50 },
				{ km50, km100, km50 },
				{ km50, km120, km50 },
				{ km50, km130, km50 },
					
				{ km60, dunkel, km60 },
				{ km60, km80, km60 },
				{ km60, km100, km60 },
				{ km60, km120, km60 },
				{ km60, km130, km60 },
				
				{ km80, dunkel, km80 },
				{ km80, km100, km80 },
				{ km80, km120, km80 },
				{ km80, km130, km80 },
					
				{ km100, dunkel, km100 },
				{ km100, km120, km100 },
				{ km100, km130, km100 },
					
				{ km120, dunkel, km120 },
				{ km120, km130, km120 },
					
				{ km130, dunkel, km130 },
		// @formatter:on
		};

		for (final AnzeigeInhaltTyp[] rv : regelnVorgaenger) {
			regeln.add(new RegelMonotonie(schaltgrund, Richtung.ArbeitsRichtungVN.VORGAENGER, new WVZInhalt(rv[1]
					.getType()), new WVZInhalt(rv[0].getType()), new WVZInhalt(rv[2].getType())));
		}
		for (final AnzeigeInhaltTyp[] rn : regelnNachfolger) {
			regeln.add(new RegelMonotonie(schaltgrund, Richtung.ArbeitsRichtungVN.NACHFOLGER, new WVZInhalt(rn[0]
					.getType()), new WVZInhalt(rn[1].getType()), new WVZInhalt(rn[2].getType())));
		}
		// As in aktion0KmH, each remaining content gets one rule per direction that requests it
		// from a dark neighbour.
		final List<AnzeigeInhaltTyp> moeglicheBilder = AnzeigeElementFigure.createAnzeigeInhalte(_anzeigeTyp);
		moeglicheBilder.remove(dunkel);
		moeglicheBilder.remove(kreuz);
		moeglicheBilder.remove(pfl);
		moeglicheBilder.remove(pfr);
		moeglicheBilder.remove(km40);
		moeglicheBilder.remove(km50);
		moeglicheBilder.remove(km60);
		moeglicheBilder.remove(km80);
		moeglicheBilder.remove(km100);
		moeglicheBilder.remove(km120);
		moeglicheBilder.remove(km130);
		for (final AnzeigeInhaltTyp ait : moeglicheBilder) {
			regeln.add(new RegelMonotonie(schaltgrund, Richtung.ArbeitsRichtungVN.VORGAENGER,
					new WVZInhalt(ait.getType()), new WVZInhalt(dunkel.getType()), new WVZInhalt(ait.getType())));
			regeln.add(new RegelMonotonie(schaltgrund, Richtung.ArbeitsRichtungVN.NACHFOLGER, new WVZInhalt(ait
					.getType()), new WVZInhalt(dunkel.getType()), new WVZInhalt(ait.getType())));
		}

		_aktuelleParameter.setParameter(regeln);
		updateData(_aktuelleParameter);
	}

	/**
	 * Enables delete-selected when at least one row's flag equals "true"; with no rows the flag
	 * stays false and the button is disabled.
	 */
	private void pruefeObLoeschenAngewaehlt() {
		boolean angewaehlt = false;
		for (final TableModel tm : _tableModel) {
			if (tm.getSelectedLoeschen().equals("true")) {
				angewaehlt = true;
			}
		}
		_buttonLoeschen.setEnabled(angewaehlt);
	}

	/**
	 * Alle Regeln loeschen die Selektiert sind.
	 */
	private void aktionRegelLoeschen() {
		// Reads the widget state first so that edits in the remaining rows survive; row i of
		// _tableModel corresponds to entry i of this freshly built vector.
		final Vector<RegelMonotonie> regeln = leseAktuelleEinstellungen().getParameter();
		final Vector<RegelMonotonie> loeschen = new Vector<RegelMonotonie>();
		for (int i = 0; i < _tableModel.length; i++) {
			// Here any flag other than "false" counts as marked, whereas
			// pruefeObLoeschenAngewaehlt tests for "true".
			if (!_tableModel[i].getSelectedLoeschen().equals("false")) {
				loeschen.add(regeln.get(i));
			}
		}
		// Marked rules are collected first and removed afterwards, so removal cannot shift the
		// indices used in the loop above.
		for (final RegelMonotonie r : loeschen) {
			regeln.remove(r);
		}
		// updateData shrinks the table to the remaining count and rewrites every row from the
		// shortened list.
		_aktuelleParameter.setParameter(regeln);
		updateData(_aktuelleParameter);
	}

	/**
	 * Fuegt eine neue Regel mit dunklen Anzeigeinhalten in Richtung Vorgaenger hinzu.
	 */
	private void aktionRegelHinzufuegen() {
		// Storing the widget state first keeps unsaved edits, because updateData rewrites every
		// row from _aktuelleParameter.
		final Vector<RegelMonotonie> regeln = leseAktuelleEinstellungen().getParameter();
		_aktuelleParameter.setParameter(regeln);

		final WVZInhalt dunkel = new WVZInhalt(AnzeigeInhaltTyp.DUNKEL.getType());
		final Aspect schaltgrund = VerwaltungParaMonotonie.getInstance().getSchaltgrundAllgemein();
		// Appended at the end, so it becomes the last row: dark X, Y and Z, direction predecessor,
		// and the general switching reason.
		_aktuelleParameter.addRegel(dunkel, dunkel, dunkel, Richtung.ArbeitsRichtungVN.VORGAENGER, schaltgrund);
		updateData(_aktuelleParameter);
	}

	/**
	 * Stores the content's pid as label data and shows the matching image for this display type;
	 * when the content or its inner display content is null, the label keeps its previous data and
	 * image.
	 */
	private void setzeBildInhalte(final Label label, final WVZInhalt inhalt) {
		if ((inhalt != null) && (inhalt.getAnzeigenInhalt() != null)) {
			final String tWertX = inhalt.getAnzeigenInhalt().getPid();
			label.setData(tWertX);
			final AnzeigeInhaltTyp aitypX = AnzeigeInhaltTyp.getTyp(tWertX);
			final String pathX = AnzeigeElementFigure.createImagePath(_anzeigeTyp, aitypX);
			final Image imageX = AnzeigeElementFigure.getImage(pathX);
			label.setImage(imageX);
		}
	}

	/**
	 * This method initializes table
	 * 
	 */
	private void erzeugeTabelle() {
		// Column order fixed here must match the index switch in MyCellLabelProvider: 0 delete, 1
		// switching reason, 2 direction, 3 to 5 X, Y and Z.
		final FillLayout fillLayout = new FillLayout();
		fillLayout.type = SWT.VERTICAL;

		_compositeTabelle = new Composite(_groupRegeln, SWT.NONE);
		_compositeTabelle.setLayout(fillLayout);

		_tvAnzeige = new TableViewer(_compositeTabelle, SWT.HIDE_SELECTION | SWT.H_SCROLL | SWT.V_SCROLL);
		_tvAnzeige.setContentProvider(new TableContentProvider());

		TableViewerColumn column;

		column = new TableViewerColumn(_tvAnzeige, SWT.NONE);
		column.getColumn().setWidth(70);
		column.getColumn().setText("Löschen");
		column.setLabelProvider(new MyCellLabelProvider());

		column = new TableViewerColumn(_tvAnzeige, SWT.NONE);
		column.getColumn().setWidth(150);
		column.getColumn().setText("Schaltgrund");
		column.setLabelProvider(new MyCellLabelProvider());

		column = new TableViewerColumn(_tvAnzeige, SWT.NONE);
		column.getColumn().setWidth(150);
		column.getColumn().setText("Richtung");
		column.setLabelProvider(new MyCellLabelProvider());

		column = new TableViewerColumn(_tvAnzeige, SWT.NONE);
		column.getColumn().setWidth(80);
		column.getColumn().setText("X");
		column.setLabelProvider(new MyCellLabelProvider());

		column = new TableViewerColumn(_tvAnzeige, SWT.NONE);
		column.getColumn().setWidth(80);
		column.getColumn().setText("Y");
		column.setLabelProvider(new MyCellLabelProvider());

		column = new TableViewerColumn(_tvAnzeige, SWT.NONE);
		column.getColumn().setWidth(80);
		column.getColumn().setText("Z");
		column.setLabelProvider(new MyCellLabelProvider());

		// Every row is measured at 40 pixels high, so the combos and images placed over the cells
		// fit.
		final Listener listener = new Listener() {

			public void handleEvent(final Event event) {
				switch (event.type) {
				case SWT.MeasureItem:
					event.height = 40;
					break;
				}
			}
		};
		_tvAnzeige.getTable().addListener(SWT.MeasureItem, listener);

		_tvAnzeige.getTable().setLinesVisible(true);
		_tvAnzeige.getTable().setHeaderVisible(true);
	}

	/**
	 * Hands the TableModel array to the viewer and refreshes the whole viewer whenever any
	 * registered row model notifies its observers.
	 */
	private class TableContentProvider implements IStructuredContentProvider, Observer {

		private TableViewer tableViewer;

		public Object[] getElements(final Object inputElement) {
			Object[] re = null;
			// Any input that is not a TableModel array yields null.
			if (inputElement instanceof TableModel[]) {
				re = (TableModel[]) inputElement;
			}
			return re;
		}

		public void dispose() {
		}

		/**
		 * Keeps the viewer for update and moves this provider's observer registration from the old
		 * rows to the new ones, so rows no longer in the input stop triggering refreshes.
		 */
		public void inputChanged(final Viewer viewer, final Object oldInput, final Object newInput) {
			tableViewer = (TableViewer) viewer;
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
			if (tableViewer != null) {
				tableViewer.refresh();
			}
		}
	}

	/**
	 * Creates one row for each rule currently in _aktuelleParameter; with no rules it returns the
	 * empty array at once.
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

			elIndex++;
		}

		return elements;
	}

	/**
	 * Builds the six cell composites of one row as direct children of the table, as TableEditor
	 * requires, and returns them wrapped in a TableModel in column order. MyCellLabelProvider
	 * later places them over the cells, and updateData fills their values.
	 */
	private TableModel erzeugeZeileInTabelle(final Table table) {
		final GridData gridDataZelle0 = new GridData();
		gridDataZelle0.horizontalAlignment = GridData.CENTER;
		gridDataZelle0.verticalAlignment = GridData.CENTER;
		gridDataZelle0.grabExcessHorizontalSpace = true;
		gridDataZelle0.grabExcessVerticalSpace = true;
		final GridData gridDataZelle1 = new GridData();
		gridDataZelle1.horizontalAlignment = GridData.CENTER;
		gridDataZelle1.verticalAlignment = GridData.CENTER;
		gridDataZelle1.grabExcessHorizontalSpace = true;
		gridDataZelle1.grabExcessVerticalSpace = true;
		final GridData gridDataZelle2 = new GridData();
		gridDataZelle2.horizontalAlignment = GridData.CENTER;
		gridDataZelle2.verticalAlignment = GridData.CENTER;
		gridDataZelle2.grabExcessHorizontalSpace = true;
		gridDataZelle2.grabExcessVerticalSpace = true;
		final GridData gridDataZelle3 = new GridData();
		gridDataZelle3.horizontalAlignment = GridData.CENTER;
		gridDataZelle3.verticalAlignment = GridData.CENTER;
		gridDataZelle3.grabExcessHorizontalSpace = true;
		gridDataZelle3.grabExcessVerticalSpace = true;
		final GridData gridDataZelle4 = new GridData();
		gridDataZelle4.horizontalAlignment = GridData.CENTER;
		gridDataZelle4.verticalAlignment = GridData.CENTER;
		gridDataZelle4.grabExcessHorizontalSpace = true;
		gridDataZelle4.grabExcessVerticalSpace = true;
		final GridData gridDataZelle5 = new GridData();
		gridDataZelle5.horizontalAlignment = GridData.CENTER;
		gridDataZelle5.verticalAlignment = GridData.CENTER;
		gridDataZelle5.grabExcessHorizontalSpace = true;
		gridDataZelle5.grabExcessVerticalSpace = true;
		final GridData gridDataEingabe = new GridData();
		gridDataEingabe.horizontalAlignment = GridData.FILL;
		gridDataEingabe.grabExcessHorizontalSpace = true;
		gridDataEingabe.verticalAlignment = GridData.CENTER;

		// comp0 holds the delete checkbox; every toggle recomputes whether delete-selected is
		// enabled.
		final Composite comp0 = new Composite(table, SWT.NONE);
		comp0.setBackground(table.getBackground());
		comp0.setBackgroundMode(SWT.INHERIT_DEFAULT);
		comp0.setLayoutData(gridDataZelle1);
		comp0.setLayout(new GridLayout());
		final Button b = new Button(comp0, SWT.CHECK);
		b.addSelectionListener(new SelectionListener() {

			public void widgetSelected(final SelectionEvent e) {
				pruefeObLoeschenAngewaehlt();
			}

			public void widgetDefaultSelected(final SelectionEvent e) {
			}

		});

		final Composite comp1 = new Composite(table, SWT.NONE);
		comp1.setBackground(table.getBackground());
		comp1.setBackgroundMode(SWT.INHERIT_DEFAULT);
		comp1.setLayoutData(gridDataZelle1);
		comp1.setLayout(new GridLayout());
		final Combo combo1 = new Combo(comp1, SWT.BORDER);
		combo1.setLayoutData(gridDataEingabe);
		// The switching-reason combo lists the names of the aspects from Tools.getAspekte in that
		// order and preselects the first.
		final Vector<SystemObject> aspekte = Tools.getAspekte();
		final String[] sa = new String[aspekte.size()];
		for (int i = 0; i < aspekte.size(); i++) {
			sa[i] = aspekte.get(i).getName();
		}
		combo1.setItems(sa);
		combo1.select(0);

		final Composite comp2 = new Composite(table, SWT.NONE);
		comp2.setBackground(table.getBackground());
		comp2.setBackgroundMode(SWT.INHERIT_DEFAULT);
		comp2.setLayoutData(gridDataZelle2);
		comp2.setLayout(new GridLayout());
		final Combo combo2 = new Combo(comp2, SWT.BORDER);
		combo2.setLayoutData(gridDataEingabe);
		// All direction values are offered by name, with the first one preselected.
		final Richtung.ArbeitsRichtungVN[] richtungen = Richtung.ArbeitsRichtungVN.values();
		final String[] richtungNamen = new String[richtungen.length];
		for (int i = 0; i < richtungen.length; i++) {
			richtungNamen[i] = richtungen[i].getName();
		}
		combo2.setItems(richtungNamen);
		combo2.select(0);

		final Composite comp3 = new Composite(table, SWT.NONE);
		comp3.setBackground(table.getBackground());
		comp3.setBackgroundMode(SWT.INHERIT_DEFAULT);
		comp3.setLayoutData(gridDataZelle1);
		comp3.setLayout(new FillLayout());
		// Clicking the image opens the content selection dialog for this display type; on a choice
		// the label stores the content type as data and shows its image, while a null result
		// leaves the cell unchanged. The Y and Z cells below repeat this.
		final Label lbImageX = new Label(comp3, SWT.CENTER);
		lbImageX.addMouseListener(new MouseAdapter() {

			@Override
			public void mouseDown(final MouseEvent e) {

				final AnzeigeInhaltAuswahlDialog dialog = new AnzeigeInhaltAuswahlDialog(PlatformUI.getWorkbench()
						.getDisplay().getActiveShell());
				final AnzeigeInhaltTyp inhalt = dialog.oeffne(_anzeigeTyp);
				if (inhalt != null) {
					final Label im = (Label) e.getSource();
					im.setData(inhalt.getType());
					final String path = AnzeigeElementFigure.createImagePath(_anzeigeTyp, inhalt);
					final Image image = AnzeigeElementFigure.getImage(path);
					im.setImage(image);
				}
			};

		});

		final Composite comp4 = new Composite(table, SWT.NONE);
		comp4.setBackground(table.getBackground());
		comp4.setBackgroundMode(SWT.INHERIT_DEFAULT);
		comp4.setLayoutData(gridDataZelle1);
		comp4.setLayout(new FillLayout());
		final Label lbImageY = new Label(comp4, SWT.CENTER);
		lbImageY.addMouseListener(new MouseAdapter() {

			@Override
			public void mouseDown(final MouseEvent e) {
				final AnzeigeInhaltAuswahlDialog dialog = new AnzeigeInhaltAuswahlDialog(PlatformUI.getWorkbench()
						.getDisplay().getActiveShell());
				final AnzeigeInhaltTyp inhalt = dialog.oeffne(_anzeigeTyp);
				if (inhalt != null) {
					final Label im = (Label) e.getSource();
					im.setData(inhalt.getType());
					final String path = AnzeigeElementFigure.createImagePath(_anzeigeTyp, inhalt);
					final Image image = AnzeigeElementFigure.getImage(path);
					im.setImage(image);
				}
			};

		});

		final Composite comp5 = new Composite(table, SWT.NONE);
		comp5.setBackground(table.getBackground());
		comp5.setBackgroundMode(SWT.INHERIT_DEFAULT);
		comp5.setLayoutData(gridDataZelle1);
		comp5.setLayout(new FillLayout());
		final Label lbImageZ = new Label(comp5, SWT.CENTER);
		lbImageZ.addMouseListener(new MouseAdapter() {

			@Override
			public void mouseDown(final MouseEvent e) {
				final AnzeigeInhaltAuswahlDialog dialog = new AnzeigeInhaltAuswahlDialog(PlatformUI.getWorkbench()
						.getDisplay().getActiveShell());
				final AnzeigeInhaltTyp inhalt = dialog.oeffne(_anzeigeTyp);
				if (inhalt != null) {
					final Label im = (Label) e.getSource();
					im.setData(inhalt.getType());
					final String path = AnzeigeElementFigure.createImagePath(_anzeigeTyp, inhalt);
					final Image image = AnzeigeElementFigure.getImage(path);
					im.setImage(image);
				}
			};

		});
		// Arguments in column order: delete, switching reason, direction, X, Y, Z.
		return new TableModel(comp0, comp1, comp2, comp3, comp4, comp5);
	}

	/**
	 * Counts rules in the working copy, not table rows; the two differ only between a setParameter
	 * and the updateData that follows.
	 */
	public int getAnzahlParameter() {
		return _aktuelleParameter.getParameter().size();
	}

	public TableViewer getTvAnzeige() {
		return _tvAnzeige;
	}

	/**
	 * Places the row's composite for the cell's column index over that cell; indices 0 to 5 map to
	 * the columns created in erzeugeTabelle.
	 */
	private class MyCellLabelProvider extends CellLabelProvider {

		public MyCellLabelProvider() {
		}

		@Override
		public void update(final ViewerCell cell) {
			final TableItem item = (TableItem) cell.getItem();
			final int cnt = cell.getColumnIndex();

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
				comp = model.getRichtung();
				break;
			case 3:
				comp = model.getX();
				break;
			case 4:
				comp = model.getY();
				break;
			case 5:
				comp = model.getZ();
				break;
			}

			// A new TableEditor is created each time a cell is updated, that is on every viewer
			// refresh; grabHorizontal stretches the composite to the full column width.
			final TableEditor editor = new TableEditor(item.getParent());
			editor.grabHorizontal = true;

			editor.setEditor(comp, item, cnt);

		}

	}

	/**
	 * Has a side effect: rows ticked for deletion are removed from the table and from
	 * _aktuelleParameter first. The remaining widget state is then read into a new list, which is
	 * returned.
	 */
	public ListeMitRegeln getParameter() {
		this.aktionRegelLoeschen();
		return leseAktuelleEinstellungen();
	}

	/**
	 * Builds a new list from the widgets in row order, turning names back into an aspect via
	 * Tools.getAspekt and into a direction via getRichtung; _aktuelleParameter is left unchanged.
	 */
	private ListeMitRegeln leseAktuelleEinstellungen() {
		final ListeMitRegeln regeln = new ListeMitRegeln();

		for (int j = 0; j < _tableModel.length; j++) {
			final TableModel tm = _tableModel[j];
			final String nameSchaltgrund = tm.getSelectedSchaltgrund();
			final Aspect schaltgrund = Tools.getAspekt(nameSchaltgrund);
			final String nameRichtung = tm.getSelectedRichtung();
			final Richtung.ArbeitsRichtungVN richtung = Richtung.ArbeitsRichtungVN.getRichtung(nameRichtung);
			final WVZInhalt x = new WVZInhalt(tm.getSelectedX());

			final WVZInhalt y = new WVZInhalt(tm.getSelectedY());

			final WVZInhalt z = new WVZInhalt(tm.getSelectedZ());

			regeln.addRegel(x, y, z, richtung, schaltgrund);
		}

		return regeln;
	}

	/**
	 * Does not store the given viewer: it reads that viewer's input, which must be a TableModel
	 * array, turns each row into a rule as leseAktuelleEinstellungen does, makes the result the
	 * working list and rebuilds this table from it.
	 */
	public void setTvAnzeige(final TableViewer tvAnzeige) {
		final TableModel[] modelSet = (TableModel[]) tvAnzeige.getInput();
		final Vector<RegelMonotonie> v = new Vector<RegelMonotonie>();

		for (int i = 0; i < modelSet.length; i++) {
			final String nameSchaltgrund = modelSet[i].getSelectedSchaltgrund();
			final Aspect a = Tools.getAspekt(nameSchaltgrund);

			final String nameRichtung = modelSet[i].getSelectedRichtung();
			final Richtung.ArbeitsRichtungVN r = Richtung.ArbeitsRichtungVN.getRichtung(nameRichtung);

			final WVZInhalt x = new WVZInhalt(modelSet[i].getSelectedX());

			final WVZInhalt y = new WVZInhalt(modelSet[i].getSelectedY());

			final WVZInhalt z = new WVZInhalt(modelSet[i].getSelectedZ());

			v.add(new RegelMonotonie(a, r, x, y, z));
		}

		_aktuelleParameter.setParameter(v);
		this.updateData(_aktuelleParameter);
	}
}
