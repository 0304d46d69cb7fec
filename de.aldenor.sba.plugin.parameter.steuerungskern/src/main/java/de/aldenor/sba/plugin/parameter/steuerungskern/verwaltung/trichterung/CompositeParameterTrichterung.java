/*
 * Shows the rules of a Trichterung parameter as an editable table, where each rule has a
 * Schaltgrund, a direction and three display contents X, Y and Z, and hands the edited rules back
 * as a list. The constructor copies the given rules into _aktuelleParameter and builds the
 * widgets: a fixed explanation, a table whose cells are row composites placed by TableEditor, and
 * a row of action buttons. Every action first changes _aktuelleParameter and then calls
 * updateData, which resizes the parallel _tableModel array to the rule count and writes each rule
 * into its row's widgets. Reading goes the other way: leseAktuelleEinstellungen turns the row
 * widgets back into a new rule list.
 */
package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.trichterung;

import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sba.plugin.parameter.steuerungskern.daten.Richtung.ArbeitsRichtungVN;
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

/**
 * Grafische Darstellung der Parameter fuer eine Trichterungsregel
 */
public class CompositeParameterTrichterung extends Composite {
	
	/**
	 * Inner container holding the explanation group, the rule group and the button row, stacked in
	 * a one-column grid.
	 */
	private Composite _composite;

	private Composite _compositeTabelle;

	private Group _groupRegeln;

	/**
	 * Viewer whose input is _tableModel; MyCellLabelProvider draws its rows by placing each row's
	 * composites over the cells.
	 */
	private TableViewer _tvAnzeige;
	
	/**
	 * Working copy of the rules, created as a new list in the constructor, so setParameter here
	 * replaces the copy's contents, not the list the caller passed. After each updateData its
	 * order matches _tableModel index by index.
	 */
	private ListeMitRegeln _aktuelleParameter;

	private Composite _compositeButtons;

	private Button _buttonHinzufuegen;

	private Button _buttonLoeschen;
	
	/**
	 * One entry per table row, kept in the same order as the rules in _aktuelleParameter and,
	 * after updateData, of the same length; aktionRegelLoeschen depends on that index match.
	 */
	private TableModel _tableModel[];
	
	/**
	 * Resolved from the PID in the constructor; it selects the image set for X, Y and Z, and when
	 * it is WZG_A the two speed-difference buttons are added.
	 */
	private AnzeigeElementTyp _anzeigeTyp;
	
	/**
	 * Enabled only while at least one rule exists, as set at the end of updateData.
	 */
	private Button _buttonAlleLoeschen;

	/**
	 * Created only for WZG_A, otherwise stays null, like _button40KmH.
	 */
	private Button _button20KmH;

	private Button _button40KmH;

	/**
	 * Standardkonstruktor
	 * 
	 * @param parent
	 *            Parent-Composite.
	 * @param style
	 *            SWT - Style.
	 * @param aktuell
	 *            Liste mit den aktuellen Parametern.
	 * @param pidAnzeigeTyp
	 *            die PID fuer den Anzeige Typ des Anzeige Elements.
	 */
	CompositeParameterTrichterung(final Composite parent, final int style, final ListeMitRegeln aktuell, final String pidAnzeigeTyp) {
		super(parent, style);
		// The copy must exist before initialize runs, because createModel1 sizes the table from
		// getAnzahlParameter, which reads this field.
		_aktuelleParameter = erzeugeKopie(aktuell);
		_anzeigeTyp = AnzeigeElementTyp.getTyp(pidAnzeigeTyp);
		initialize();
	}
	
	/**
	 * Builds a new list holding one rule per source rule, in the same order, by passing each
	 * rule's parts to addRegel; the content objects themselves are passed on as they are.
	 */
	private ListeMitRegeln erzeugeKopie(final ListeMitRegeln aktuell) {
		ListeMitRegeln kopie = new ListeMitRegeln();
		Vector<RegelTrichterung> parameter = aktuell.getParameter();
		for (RegelTrichterung regel : parameter) {
			kopie.addRegel(regel.getAnzeigenInhalt(), regel.getAnzeigenInhaltVorgaengerNachfolger(), regel.getAngeforderterAnzeigenInhalt(), regel.getRichtung(), regel.getSchaltgrundRegel());
		}
		return kopie;
	}

	/**
	 * Builds the widget tree in display order: explanation, rule group with table, then buttons.
	 * The rows must exist before updateData fills them, and the buttons before updateData enables
	 * or disables them.
	 */
	private void initialize() {	
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		gridData.heightHint = SWT.DEFAULT;
		gridData.widthHint = SWT.DEFAULT;
		gridData.horizontalIndent = 0;
		gridData.verticalAlignment = GridData.FILL;
		setLayout(new GridLayout(1,false));
		setLayoutData(gridData);
		_composite = new Composite(this, SWT.NONE);
		_composite.setLayout(new GridLayout(1,false));
	    _composite.setLayoutData(gridData);
		
	    erzeugeKommentar();	    
		ArrayList<WVZInhalt> inhalte = new ArrayList<WVZInhalt>();
		erzeugeGruppeRegeln();
		
		Table table = _tvAnzeige.getTable();

		_tableModel = createModel1(table);

		// createModel1 returns an empty array rather than null when there are no rules, so the
		// viewer gets an input here in every case.
		if (null != _tableModel) {
			_tvAnzeige.setInput(_tableModel);
		}

		createButtons();
		
		// Writes the copied rules into the fresh rows; createModel1 already made one row per rule,
		// so erzeugeTabellenModell finds nothing to resize.
		updateData(_aktuelleParameter);
	}
	
	/**
	 * Puts the fixed rule explanation in a group above the table; X, Y and Z in the text name the
	 * three image columns of the table.
	 */
	private void erzeugeKommentar() {
		
		String kommentar = "Längsabgleichsregel Trichterung:\n\n" +
				"Wenn Anzeigeinhalt = \"X\"\n" +
				"und Inhalt des Vorgänger/Nachfolgers in Längsrichtung = \"Y\"\n" +
				"dann für diesen Vorgänger/Nachfolger in Längsrichtung \"Z\" anfordern." +
				"\n\n";
		
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		Group groupKommentar = new Group(_composite, SWT.NONE);
		groupKommentar.setLayout(new FillLayout());
		groupKommentar.setLayoutData(gridData);
		Label text = new Label(groupKommentar, SWT.NONE);
		text.setText(kommentar);
	}

	/**
	 * Makes the table match the given list: it first resizes the rows to the list size, then
	 * writes rule j into row j for every index. Each row's delete state is reset to "false", so
	 * every call clears pending delete marks. A rule without a Schaltgrund is shown with an empty
	 * selection.
	 */
	private void updateData(final ListeMitRegeln parameter) {
		int anzahlParameter = parameter.getParameter().size();
		// Resizing first guarantees that _tableModel[j] exists for every j below anzahlParameter
		// in the loop.
		erzeugeTabellenModell(anzahlParameter);
		for (int j=0;j<anzahlParameter;j++) {
			TableModel tm = _tableModel[j];
			RegelTrichterung aktuell = parameter.getParameter().get(j);
			tm.setSelectedLoeschen("false");
			if (aktuell.getSchaltgrundRegel() == null) {
				tm.setSelectedSchaltgrund("");
			} else {
				tm.setSelectedSchaltgrund(aktuell.getSchaltgrundRegel().getName());
			}
			tm.setSelectedRichtung(aktuell.getRichtung().getName());
			// Each X, Y and Z composite holds exactly one Label as its first child, created in
			// erzeugeZeileInTabelle; the cast and index 0 depend on that.
			Label imX = (Label) tm.getX().getChildren()[0];
			WVZInhalt x = aktuell.getAnzeigenInhalt();
			setzeBildInhalte(imX, x);
			Label imY = (Label) tm.getY().getChildren()[0];
			WVZInhalt y = aktuell.getAnzeigenInhaltVorgaengerNachfolger();
			setzeBildInhalte(imY, y);
			Label imZ = (Label) tm.getZ().getChildren()[0];
			WVZInhalt z = aktuell.getAngeforderterAnzeigenInhalt();
			setzeBildInhalte(imZ, z);
		}
		// The two delete buttons follow the rule count and the checkbox states.
		_buttonAlleLoeschen.setEnabled(anzahlParameter != 0);
		pruefeObLoeschenAngewaehlt();
	}

	/**
	 * Keeps existing rows and only adds or disposes rows at the end. Growing from 2 to 4 rules
	 * keeps rows 0 and 1 and creates rows 2 and 3. Shrinking from 5 to 3 disposes the six
	 * composites of row 4, then row 3, and copies rows 0 to 2 into a new array of length 3. When
	 * the length already matches nothing happens, not even a new setInput.
	 */
	private void erzeugeTabellenModell(final int anzahlParameter) {
		if (_tableModel.length != anzahlParameter) {
			if (_tableModel.length < anzahlParameter) {
				Vector<TableModel> v = new Vector<TableModel>();
				for (int i=0;i<_tableModel.length;i++) {
					v.add(_tableModel[i]);
				}
				for (int i=_tableModel.length;i<anzahlParameter;i++) {
					v.add(erzeugeZeileInTabelle(_tvAnzeige.getTable()));
				}
				_tableModel = new TableModel[anzahlParameter];
				for (int i=0;i<v.size();i++) {
					_tableModel[i] = v.get(i);
				}
			} else if (_tableModel.length > anzahlParameter) {
				for (int i=_tableModel.length-1;i>anzahlParameter-1;i--) {
					_tableModel[i].getZ().dispose();
					_tableModel[i].getY().dispose();
					_tableModel[i].getX().dispose();
					_tableModel[i].getRichtung().dispose();
					_tableModel[i].getSchaltgrund().dispose();
					_tableModel[i].getLoeschen().dispose();
				}
				Vector<TableModel> v = new Vector<TableModel>();
				for (int i=0;i<anzahlParameter;i++) {
					v.add(_tableModel[i]);
				}
				_tableModel = new TableModel[anzahlParameter];
				for (int i=0;i<v.size();i++) {
					_tableModel[i] = v.get(i);
				}				
			}
			// A new input makes the content provider move its observer registrations to the new
			// array and lets the viewer rebuild its items.
			_tvAnzeige.setInput(_tableModel);
			_tvAnzeige.getTable().layout(true);
		}
	}

	/**
	 * Creates the titled "Regeln" group that hosts the table and fills the remaining space.
	 */
	private void erzeugeGruppeRegeln() {
		FillLayout fillLayout = new FillLayout();
		fillLayout.marginHeight = 5;
		fillLayout.marginWidth = 5;
		fillLayout.type = SWT.HORIZONTAL;
		GridData gridDataGruppe = new GridData();
		gridDataGruppe.horizontalAlignment = GridData.FILL;
		gridDataGruppe.grabExcessHorizontalSpace = true;
		gridDataGruppe.grabExcessVerticalSpace = true;
		gridDataGruppe.verticalAlignment = GridData.FILL;

		_groupRegeln = new Group(_composite, SWT.NONE);

		_groupRegeln.setText("Regeln");
		_groupRegeln.setLayout(fillLayout);
		_groupRegeln.setLayoutData(gridDataGruppe);
		erzeugeTabelle();
	}

	/**
	 * Add and delete-selected react to a mouse press, delete-all to a selection event.
	 * Delete-selected starts disabled and is switched later by pruefeObLoeschenAngewaehlt.
	 */
	private void createButtons() {
		RowLayout rowLayout = new RowLayout();
		rowLayout.pack = false;
		GridData gridDataButtons = new GridData();
		gridDataButtons.horizontalAlignment = GridData.END;
		gridDataButtons.grabExcessHorizontalSpace = true;
		gridDataButtons.verticalAlignment = GridData.CENTER;
	    _compositeButtons = new Composite(_composite, SWT.NONE);
	    _compositeButtons.setLayoutData(gridDataButtons);
	    _compositeButtons.setLayout(rowLayout);
	    _buttonHinzufuegen = new Button(_compositeButtons, SWT.NONE);
	    _buttonHinzufuegen.setText("Regel hinzufügen");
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
	    _buttonLoeschen.setEnabled(false);
	    
	    _buttonAlleLoeschen = new Button(_compositeButtons, SWT.NONE);
	    _buttonAlleLoeschen.setText("Alle Regeln loeschen");
	    _buttonAlleLoeschen.addSelectionListener(new SelectionAdapter() {
	    	@Override
	    	public void widgetSelected(final SelectionEvent e) {
	    		aktionAlleRegelLoeschen();
	    	}
	    });

	    // The speed-difference presets exist only for display elements of type WZG_A.
	    if (_anzeigeTyp == AnzeigeElementTyp.WZG_A) {
		    _button20KmH = new Button(_compositeButtons, SWT.NONE);
		    _button20KmH.setText("Geschwindigkeitsdifferenz 20 km/h");
		    _button20KmH.setToolTipText("Erzeugt alle Regeln die eine Geschwindigkeitsdifferenz von 20 km/h zulassen");
		    _button20KmH.addMouseListener(new MouseAdapter() {
		    	public void mouseDown(final MouseEvent e) {
		    		aktion20KmH();
		    	}
		    });
	
		    _button40KmH = new Button(_compositeButtons, SWT.NONE);
		    _button40KmH.setText("Geschwindigkeitsdifferenz 40 km/h");
		    _button40KmH.setToolTipText("Erzeugt alle Regeln die eine Geschwindigkeitsdifferenz von 40 km/h zulassen");
		    _button40KmH.addMouseListener(new MouseAdapter() {
		    	public void mouseDown(final MouseEvent e) {
		    		aktion40KmH();
		    	}	    	
		    });
	    }
	}
	
	/**
	 * Replaces all rules with a generated set of 20 km/h steps. The Y candidates start as every
	 * content of the display type, minus lane closed, both lane-change arrows and the limits 40,
	 * 50 and 60; each remaining candidate yields one rule. Before each higher X the next limit is
	 * removed from the candidates. For example, at X = 60 the candidates no longer include 80, and
	 * Z = 80 is requested.
	 */
	protected void aktion20KmH() {
		AnzeigeInhaltTyp km40 = AnzeigeInhaltTyp.TLS_ZULAESSIGE_HOECHST_40;
		AnzeigeInhaltTyp km50 = AnzeigeInhaltTyp.TLS_ZULAESSIGE_HOECHST_50;		
		AnzeigeInhaltTyp km60 = AnzeigeInhaltTyp.TLS_ZULAESSIGE_HOECHST_60;
		AnzeigeInhaltTyp km80 = AnzeigeInhaltTyp.TLS_ZULAESSIGE_HOECHST_80;
		AnzeigeInhaltTyp km100 = AnzeigeInhaltTyp.TLS_ZULAESSIGE_HOECHST_100;
		AnzeigeInhaltTyp km120 = AnzeigeInhaltTyp.TLS_ZULAESSIGE_HOECHST_120;
		AnzeigeInhaltTyp typ = AnzeigeInhaltTyp.TLS_ZULAESSIGE_HOECHST_130;
		AnzeigeInhaltTyp kreuz = AnzeigeInhaltTyp.TLS_FAHRSTREIFEN_GESPERRT;
		AnzeigeInhaltTyp pfl = AnzeigeInhaltTyp.TLS_FAHRSTREIFEN_WECHSELN_NACH_LINKS;
		AnzeigeInhaltTyp pfr = AnzeigeInhaltTyp.TLS_FAHRSTREIFEN_WECHSELN_NACH_RECHTS;
		Vector<RegelTrichterung> regeln = new Vector<RegelTrichterung>();
		List<AnzeigeInhaltTyp> moeglicheBilder = AnzeigeElementFigure.createAnzeigeInhalte(_anzeigeTyp);
		moeglicheBilder.remove(kreuz);
		moeglicheBilder.remove(pfl);
		moeglicheBilder.remove(pfr);
		moeglicheBilder.remove(km40);
		moeglicheBilder.remove(km50);
		moeglicheBilder.remove(km60);
		// X = 40 and X = 50 share Z = 60 and the same candidates, e.g. 80, 100 and 120 where the
		// display type offers them.
		regeln.addAll(erzeugeRegeln(moeglicheBilder, km40, km60));
		regeln.addAll(erzeugeRegeln(moeglicheBilder, km50, km60));
		moeglicheBilder.remove(km80);
		regeln.addAll(erzeugeRegeln(moeglicheBilder, km60, km80));
		moeglicheBilder.remove(km100);
		regeln.addAll(erzeugeRegeln(moeglicheBilder, km80, km100));
		moeglicheBilder.remove(km120);
		regeln.addAll(erzeugeRegeln(moeglicheBilder, km100, km120));
		// setParameter replaces the rules, so every rule shown before is discarded, including
		// edits made in the table that were not read back.
		_aktuelleParameter.setParameter(regeln);
		updateData(_aktuelleParameter);
	}

	/**
	 * Builds one rule per candidate Y, each with fresh content objects for X, Y and Z, direction
	 * VORGAENGER and the general Schaltgrund from VerwaltungParaTrichterung. An empty candidate
	 * list yields an empty vector.
	 */
	private Vector<RegelTrichterung> erzeugeRegeln(final List<AnzeigeInhaltTyp> moeglichenBilder, final AnzeigeInhaltTyp x, final AnzeigeInhaltTyp z) {
		Aspect schaltgrund = VerwaltungParaTrichterung.getInstance().getSchaltgrundAllgemein();
		ArbeitsRichtungVN richtung = ArbeitsRichtungVN.VORGAENGER;
		Vector<RegelTrichterung> regeln = new Vector<RegelTrichterung>();
		for(AnzeigeInhaltTyp ait : moeglichenBilder) {
			WVZInhalt x1 = new WVZInhalt(x.getType());
			WVZInhalt y = new WVZInhalt(ait.getType());
			WVZInhalt z1 = new WVZInhalt(z.getType());
			RegelTrichterung r = new RegelTrichterung(schaltgrund, richtung, x1, y, z1);
			regeln.add(r);
		}
		return regeln;
	}

	/**
	 * Same scheme as aktion20KmH with 40 km/h steps. The candidates also lose 80 before the first
	 * rules, and X = 40 and X = 50 request 80. Then 100 is removed and X = 60 requests 100; then
	 * 120 is removed and X = 80 requests 120.
	 */
	protected void aktion40KmH() {
		AnzeigeInhaltTyp km40 = AnzeigeInhaltTyp.TLS_ZULAESSIGE_HOECHST_40;
		AnzeigeInhaltTyp km50 = AnzeigeInhaltTyp.TLS_ZULAESSIGE_HOECHST_50;		
		AnzeigeInhaltTyp km60 = AnzeigeInhaltTyp.TLS_ZULAESSIGE_HOECHST_60;
		AnzeigeInhaltTyp km80 = AnzeigeInhaltTyp.TLS_ZULAESSIGE_HOECHST_80;
		AnzeigeInhaltTyp km100 = AnzeigeInhaltTyp.TLS_ZULAESSIGE_HOECHST_100;
		AnzeigeInhaltTyp km120 = AnzeigeInhaltTyp.TLS_ZULAESSIGE_HOECHST_120;
		AnzeigeInhaltTyp typ = AnzeigeInhaltTyp.TLS_ZULAESSIGE_HOECHST_130;
		AnzeigeInhaltTyp kreuz = AnzeigeInhaltTyp.TLS_FAHRSTREIFEN_GESPERRT;
		AnzeigeInhaltTyp pfl = AnzeigeInhaltTyp.TLS_FAHRSTREIFEN_WECHSELN_NACH_LINKS;
		AnzeigeInhaltTyp pfr = AnzeigeInhaltTyp.TLS_FAHRSTREIFEN_WECHSELN_NACH_RECHTS;
		Vector<RegelTrichterung> regeln = new Vector<RegelTrichterung>();
		List<AnzeigeInhaltTyp> moeglicheBilder = AnzeigeElementFigure.createAnzeigeInhalte(_anzeigeTyp);
		moeglicheBilder.remove(kreuz);
		moeglicheBilder.remove(pfl);
		moeglicheBilder.remove(pfr);
		moeglicheBilder.remove(km40);
		moeglicheBilder.remove(km50);
		moeglicheBilder.remove(km60);
		moeglicheBilder.remove(km80);
		regeln.addAll(erzeugeRegeln(moeglicheBilder, km40, km80));
		regeln.addAll(erzeugeRegeln(moeglicheBilder, km50, km80));
		moeglicheBilder.remove(km100);
		regeln.addAll(erzeugeRegeln(moeglicheBilder, km60, km100));
		moeglicheBilder.remove(km120);
		regeln.addAll(erzeugeRegeln(moeglicheBilder, km80, km120));
		_aktuelleParameter.setParameter(regeln);
		updateData(_aktuelleParameter);
	}

	/**
	 * Empties the working copy; updateData then disposes every row's composites and disables both
	 * delete buttons.
	 */
	protected void aktionAlleRegelLoeschen() {
		Vector<RegelTrichterung> regeln = new Vector<RegelTrichterung>();
		_aktuelleParameter.setParameter(regeln);
		updateData(_aktuelleParameter);
	}

	/**
	 * Enables delete-selected when at least one row reports "true" as its delete state; with no
	 * rows it stays disabled. It runs after every checkbox click and at the end of updateData.
	 */
	private void pruefeObLoeschenAngewaehlt() {
		boolean angewaehlt = false;
		for(TableModel tm : _tableModel) {
			if (tm.getSelectedLoeschen().equals("true")) {
				angewaehlt = true;
			}
		}
		_buttonLoeschen.setEnabled(angewaehlt);
	}
	
	/**
	 * Reads the table into a new rule list first, so edits to the remaining rules that are not yet
	 * in _aktuelleParameter are kept. Row i and rule i match because leseAktuelleEinstellungen
	 * builds the list from _tableModel in index order. Here a row counts as marked whenever its
	 * state is anything other than "false".
	 */
	private void aktionRegelLoeschen() {
		Vector<RegelTrichterung> regeln = leseAktuelleEinstellungen().getParameter();
		Vector<RegelTrichterung> loeschen = new Vector<RegelTrichterung>();
		for (int i=0;i<_tableModel.length;i++) {
			if (!_tableModel[i].getSelectedLoeschen().equals("false")) {
				loeschen.add(regeln.get(i));
			}
		}
		// Collecting first and removing afterwards keeps the indices valid during the scan;
		// Vector.remove(Object) drops the first element equal to each marked rule.
		for (RegelTrichterung r : loeschen) {
			regeln.remove(r);
		}
		_aktuelleParameter.setParameter(regeln);
		updateData(_aktuelleParameter);
	}
	
	/**
	 * Saves the current table contents into the working copy before appending, so the rebuild does
	 * not lose pending edits. The new rule shows DUNKEL in X, Y and Z, with direction VORGAENGER
	 * and the general Schaltgrund.
	 */
	private void aktionRegelHinzufuegen() {
		Vector<RegelTrichterung> regeln = leseAktuelleEinstellungen().getParameter();
		_aktuelleParameter.setParameter(regeln);
		//Default fuellen
		WVZInhalt dunkel = new WVZInhalt(AnzeigeInhaltTyp.DUNKEL.getType());
		Aspect a = VerwaltungParaTrichterung.getInstance().getSchaltgrundAllgemein();
		_aktuelleParameter.addRegel(dunkel, dunkel, dunkel, ArbeitsRichtungVN.VORGAENGER, a);
		updateData(_aktuelleParameter);		
	}

	/**
	 * Does nothing when the content or its inner display content is null, which leaves the label's
	 * previous data and image. Otherwise it stores the PID on the label and loads the image for
	 * that content and the current display type.
	 */
	private void setzeBildInhalte(final Label label, final WVZInhalt inhalt) {
		if (inhalt != null) {
			if (inhalt.getAnzeigenInhalt() != null) {
				String tWertX = inhalt.getAnzeigenInhalt().getPid();	
		    	label.setData(tWertX);
		    	AnzeigeInhaltTyp aitypX = AnzeigeInhaltTyp.getTyp(tWertX);
		    	String pathX = AnzeigeElementFigure.createImagePath(_anzeigeTyp, aitypX);
		    	Image imageX = AnzeigeElementFigure.getImage(pathX);
			    label.setImage(imageX);
			}
		}
	}

	/**
	 * Creates six columns in a fixed order: 0 delete, 1 Schaltgrund, 2 direction, 3 X, 4 Y, 5 Z.
	 * MyCellLabelProvider relies on these indices.
	 */
	private void erzeugeTabelle() {
		FillLayout fillLayout = new FillLayout();
		fillLayout.type = SWT.VERTICAL;

		_compositeTabelle = new Composite(_groupRegeln, SWT.NONE);
		_compositeTabelle.setLayout(fillLayout);

		_tvAnzeige = new TableViewer(_compositeTabelle, SWT.HIDE_SELECTION
				| SWT.V_SCROLL | SWT.H_SCROLL);
				
		_tvAnzeige.setContentProvider(new TableContentProvider());

		TableViewerColumn column0 = new TableViewerColumn(_tvAnzeige,
				SWT.NONE);
		column0.getColumn().setWidth(70);
		column0.getColumn().setText("Löschen");
		column0.setLabelProvider(new MyCellLabelProvider());
		
		TableViewerColumn column1 = new TableViewerColumn(_tvAnzeige,
				SWT.NONE);
		column1.getColumn().setWidth(150);
		column1.getColumn().setText("Schaltgrund");
		column1.setLabelProvider(new MyCellLabelProvider());

		TableViewerColumn column2 = new TableViewerColumn(_tvAnzeige,
				SWT.NONE);
		column2.getColumn().setWidth(150);
		column2.getColumn().setText("Richtung");
		column2.setLabelProvider(new MyCellLabelProvider());
		
		TableViewerColumn column3 = new TableViewerColumn(_tvAnzeige,
				SWT.NONE);
		column3.getColumn().setWidth(80);
		column3.getColumn().setText("X");
		column3.setLabelProvider(new MyCellLabelProvider());
		
		TableViewerColumn column4 = new TableViewerColumn(_tvAnzeige,
				SWT.NONE);
		column4.getColumn().setWidth(80);
		column4.getColumn().setText("Y");
		column4.setLabelProvider(new MyCellLabelProvider());
		
		TableViewerColumn column5 = new TableViewerColumn(_tvAnzeige,
				SWT.NONE);
		column5.getColumn().setWidth(80);
		column5.getColumn().setText("Z");
		column5.setLabelProvider(new MyCellLabelProvider());

		// feste Zeilenhoehe, damit die Bilder in die Zeilen passen
		Listener listener = new Listener() {
			public void handleEvent(Event event) {
				switch (event.type) {
				case SWT.MeasureItem: {
					event.height = 40;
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
	 * Feeds the TableModel array to the viewer and refreshes it whenever any row model notifies
	 * its observers.
	 */
	private class TableContentProvider implements
	IStructuredContentProvider, Observer {

		private TableViewer tableViewer;

		/**
		 * Returns the array itself as the row elements; any other input type gives null.
		 */
		public Object[] getElements(Object inputElement) {

			Object[] re = null;

			if (inputElement instanceof TableModel[]) {

				re = (TableModel[]) inputElement;
			}

			return re;
		}

		public void dispose() {

		}

		/**
		 * Remembers the viewer and moves this observer from the old models to the new ones, so
		 * rows that are no longer shown stop triggering refreshes.
		 */
		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {

			tableViewer = (TableViewer) viewer;

			if (oldInput != null) {

				TableModel[] tms = (TableModel[]) oldInput;

				if (null != tms) {

					for (TableModel tm : tms) {
						tm.deleteObserver(this);
					}
				}
			}

			if (newInput != null) {

				TableModel[] tms = (TableModel[]) newInput;

				if (null != tms) {

					for (TableModel tm : tms) {
						tm.addObserver(this);
					}
				}
			}
		}

		/**
		 * Any change reported by a registered model refreshes the whole table, which runs the
		 * label provider for every cell again.
		 */
		@Override
		public void update(Observable arg0, Object arg1) {

			if(tableViewer != null){
				tableViewer.refresh();
			}
		}
	}
	
	/**
	 * Creates one row per rule in the working copy, in order, and returns early with an empty
	 * array when there are no rules. The table serves only as parent for the new row widgets.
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
	 * Creates the six cell composites of one row as children of the table itself and wraps them in
	 * a TableModel; MyCellLabelProvider later places them over the cells. Each combo starts at its
	 * first entry, and updateData then overwrites the selections.
	 */
	private TableModel erzeugeZeileInTabelle(Table table) {
		GridData gdLoeschen = new GridData();
		gdLoeschen.horizontalAlignment = GridData.CENTER;
		gdLoeschen.verticalAlignment = GridData.CENTER;
		gdLoeschen.grabExcessHorizontalSpace = true;
		gdLoeschen.grabExcessVerticalSpace = true;

		GridData gdZelle = new GridData();
		gdZelle.horizontalAlignment = GridData.CENTER;
		gdZelle.verticalAlignment = GridData.CENTER;
		gdZelle.grabExcessHorizontalSpace = true;
		gdZelle.grabExcessVerticalSpace = true;
	
		GridData gdRichtung = new GridData();
		gdRichtung.horizontalAlignment = GridData.CENTER;
		gdRichtung.verticalAlignment = GridData.CENTER;
		gdRichtung.grabExcessHorizontalSpace = true;
		gdRichtung.grabExcessVerticalSpace = true;
	
		GridData gdX = new GridData();
		gdX.horizontalAlignment = GridData.CENTER;
		gdX.verticalAlignment = GridData.CENTER;
		gdX.grabExcessHorizontalSpace = true;
		gdX.grabExcessVerticalSpace = true;
	
		GridData gdY = new GridData();
		gdY.horizontalAlignment = GridData.CENTER;
		gdY.verticalAlignment = GridData.CENTER;
		gdY.grabExcessHorizontalSpace = true;
		gdY.grabExcessVerticalSpace = true;
	
		GridData gdZ = new GridData();
		gdZ.horizontalAlignment = GridData.CENTER;
		gdZ.verticalAlignment = GridData.CENTER;
		gdZ.grabExcessHorizontalSpace = true;
		gdZ.grabExcessVerticalSpace = true;

		GridData gdTableItem = new GridData();
		gdTableItem.horizontalAlignment = GridData.FILL;
		gdTableItem.grabExcessHorizontalSpace = true;
		gdTableItem.verticalAlignment = GridData.CENTER;	

		Composite compLoeschen = new Composite(table, SWT.NONE);
		compLoeschen.setBackground(table.getBackground());
		compLoeschen.setBackgroundMode(SWT.INHERIT_DEFAULT);
		compLoeschen.setLayoutData(gdZelle);
		compLoeschen.setLayout(new GridLayout());
		// A click only re-checks the delete button; the rule list stays unchanged until delete is
		// pressed.
		final Button checkboxLoeschen = new Button(compLoeschen, SWT.CHECK);
		checkboxLoeschen.addSelectionListener(new SelectionListener() {
			
			@Override
			public void widgetSelected(SelectionEvent e) {
				pruefeObLoeschenAngewaehlt();
			}
			
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});			
		
		Composite compSchaltgrund = new Composite(table, SWT.NONE);
		compSchaltgrund.setBackground(table.getBackground());
		compSchaltgrund.setBackgroundMode(SWT.INHERIT_DEFAULT);
		compSchaltgrund.setLayoutData(gdZelle);
		compSchaltgrund.setLayout(new GridLayout());
			
		final Combo comboSchaltgrund = new Combo(compSchaltgrund, SWT.BORDER);
		comboSchaltgrund.setLayoutData(gdTableItem);
		// The entries are the names of all aspects from Tools; leseAktuelleEinstellungen maps the
		// chosen name back with Tools.getAspekt.
		Vector<SystemObject> aspekte = Tools.getAspekte();
		String[] sa = new String[aspekte.size()];
		for (int i=0;i<aspekte.size();i++) {
			sa[i] = aspekte.get(i).getName();
		}
		comboSchaltgrund.setItems(sa);
		comboSchaltgrund.select(0);
		
		Composite compRichtung = new Composite(table, SWT.NONE);
		compRichtung.setBackground(table.getBackground());
		compRichtung.setBackgroundMode(SWT.INHERIT_DEFAULT);
		compRichtung.setLayoutData(gdRichtung);
		compRichtung.setLayout(new GridLayout());
			
		final Combo comboRichtung = new Combo(compRichtung, SWT.BORDER);
		comboRichtung.setLayoutData(gdTableItem);
		// Lists every direction constant by name; ArbeitsRichtungVN.getRichtung turns the chosen
		// name back into the constant.
		ArbeitsRichtungVN[] arvn = ArbeitsRichtungVN.values();
		String[] r = new String[arvn.length];
		for (int i=0;i<arvn.length;i++) {
			r[i] = arvn[i].getName();
		}
		comboRichtung.setItems(r);
		comboRichtung.select(0);
		
		Composite compX = new Composite(table, SWT.NONE);
		compX.setBackground(table.getBackground());
		compX.setBackgroundMode(SWT.INHERIT_DEFAULT);
		compX.setLayoutData(gdZelle);
		compX.setLayout(new FillLayout());
		
		final Label lbImageX = new Label(compX, SWT.CENTER);
		// Clicking the image opens the content selection dialog for the current display type. A
		// null result leaves the label untouched; a choice stores the content type as the label's
		// data and shows its image.
		lbImageX.addMouseListener(new MouseAdapter() {
			
			public void mouseDown(MouseEvent e) {
				AnzeigeInhaltAuswahlDialog dialog = new AnzeigeInhaltAuswahlDialog(PlatformUI.getWorkbench().getDisplay().getActiveShell());
				AnzeigeInhaltTyp inhalt = dialog.oeffne(_anzeigeTyp);
				if (inhalt != null) {
					Label im = ((Label) (e.getSource()));									
					im.setData(inhalt.getType());
					String path = AnzeigeElementFigure.createImagePath(_anzeigeTyp, inhalt);
					Image image = AnzeigeElementFigure.getImage(path);
					im.setImage(image);
				}
			}
		});
		
		Composite compY = new Composite(table, SWT.NONE);
		compY.setBackground(table.getBackground());
		compY.setBackgroundMode(SWT.INHERIT_DEFAULT);
		compY.setLayoutData(gdZelle);
		compY.setLayout(new FillLayout());
		final Label lbImageY = new Label(compY, SWT.CENTER);
		// Same click behaviour as for X, applied to the Y label.
		lbImageY.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(final MouseEvent e) {
				AnzeigeInhaltAuswahlDialog dialog = new AnzeigeInhaltAuswahlDialog(PlatformUI.getWorkbench().getDisplay().getActiveShell());
				AnzeigeInhaltTyp inhalt = dialog.oeffne(_anzeigeTyp);
				if (inhalt != null) {
					Label im = ((Label) (e.getSource()));									
					im.setData(inhalt.getType());
					String path = AnzeigeElementFigure.createImagePath(_anzeigeTyp, inhalt);
					Image image = AnzeigeElementFigure.getImage(path);
					im.setImage(image);
				}
			}
		});
		
		Composite compZ = new Composite(table, SWT.NONE);
		compZ.setBackground(table.getBackground());
		compZ.setBackgroundMode(SWT.INHERIT_DEFAULT);
		compZ.setLayoutData(gdZelle);
		compZ.setLayout(new FillLayout());
		final Label lbImageZ = new Label(compZ, SWT.CENTER);			
		// Same click behaviour as for X, applied to the Z label.
		lbImageZ.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(final MouseEvent e) {
				AnzeigeInhaltAuswahlDialog dialog = new AnzeigeInhaltAuswahlDialog(PlatformUI.getWorkbench().getDisplay().getActiveShell());
				AnzeigeInhaltTyp inhalt = dialog.oeffne(_anzeigeTyp);
				if (inhalt != null) {
					Label im = ((Label) (e.getSource()));									
					im.setData(inhalt.getType());
					String path = AnzeigeElementFigure.createImagePath(_anzeigeTyp, inhalt);
					Image image = AnzeigeElementFigure.getImage(path);
					im.setImage(image);
				}
			}
		});
		
		// The six composites are passed in column order: delete, Schaltgrund, direction, X, Y, Z.
		TableModel tm = new TableModel(compLoeschen, compSchaltgrund, compRichtung, compX, compY, compZ);

		return tm;
	}
	
	/**
	 * Counts the rules in the working copy, not the table rows; the two are equal only after
	 * updateData.
	 */
	public int getAnzahlParameter() {
		return _aktuelleParameter.getParameter().size();
	}

	public TableViewer getTvAnzeige() {

		return _tvAnzeige;
	}
	
	/**
	 * Places each row composite over its cell. The column index picks the composite from the row's
	 * TableModel, and every call creates a new TableEditor with horizontal grab. An index outside
	 * 0 to 5 leaves comp null.
	 */
	private class MyCellLabelProvider extends CellLabelProvider {

		@Override
		public void update(ViewerCell cell) {

			TableItem item = (TableItem) cell.getItem();
			
			int cnt = cell.getColumnIndex();
			
			TableModel model = (TableModel) item.getData();
			
			Composite comp = null;
			
			switch (cnt) {
			default:
				break;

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

			TableEditor editor = new TableEditor(item.getParent());

			editor.grabHorizontal = true;
			// setEditor binds the composite to this item and column, so it follows the cell when
			// the table scrolls or resizes.
			editor.setEditor(comp, item, cnt);
		}
	}	

	/**
	 * Before returning, removes every rule whose delete checkbox is ticked and rebuilds the table,
	 * so the call changes what is shown. The result is then read afresh from the table widgets.
	 */
	public ListeMitRegeln getParameter() {
		aktionRegelLoeschen();
		return leseAktuelleEinstellungen();
	}

	/**
	 * Creates a new list with one rule per row, in row order, from each row's Schaltgrund name,
	 * direction name and X, Y and Z selections. It leaves _aktuelleParameter unchanged.
	 */
	private ListeMitRegeln leseAktuelleEinstellungen() {
		ListeMitRegeln regeln = new ListeMitRegeln();
		for (int j=0;j<_tableModel.length;j++) {
			TableModel tm = _tableModel[j];
			String nameSchaltgrund = tm.getSelectedSchaltgrund();
			Aspect schaltgrund = Tools.getAspekt(nameSchaltgrund);
			String nameRichtung = tm.getSelectedRichtung();
			ArbeitsRichtungVN richtung = ArbeitsRichtungVN.getRichtung(nameRichtung);
			WVZInhalt x = new WVZInhalt(tm.getSelectedX());
			WVZInhalt y = new WVZInhalt(tm.getSelectedY());
			WVZInhalt z = new WVZInhalt(tm.getSelectedZ());
			regeln.addRegel(x, y, z, richtung, schaltgrund);
		}
		return regeln;
	}

	/**
	 * Reads rules from the given viewer's input, which must be a TableModel array, makes them the
	 * working copy and redraws. The field _tvAnzeige is not replaced; the passed viewer is only
	 * read.
	 */
	public void setTvAnzeige(TableViewer tvAnzeige) {
		TableModel[] modelSet = (TableModel[]) tvAnzeige.getInput();
		Vector<RegelTrichterung> v = new Vector<RegelTrichterung>();
		for (int i = 0; i < modelSet.length; i++) {
			String nameSchaltgrund = modelSet[i].getSelectedSchaltgrund();
			Aspect a = Tools.getAspekt(nameSchaltgrund);
			String nameRichtung = modelSet[i].getSelectedRichtung();
			ArbeitsRichtungVN r = ArbeitsRichtungVN.getRichtung(nameRichtung);
			WVZInhalt x = new WVZInhalt(modelSet[i].getSelectedX());
			WVZInhalt y = new WVZInhalt(modelSet[i].getSelectedY());
			WVZInhalt z = new WVZInhalt(modelSet[i].getSelectedZ());
			v.add(new RegelTrichterung(a, r, x, y, z));
		} 
		_aktuelleParameter.setParameter(v);
		updateData(_aktuelleParameter);
	}

}
