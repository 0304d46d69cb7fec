/*
 * Builds an SWT panel that edits a working copy of a rule list. Each rule says: when a display
 * shows X, its neighbour in longitudinal direction shows one of XYZ and the neighbour beyond that
 * shows one of UVW, then request A, under a direction and a switching-reason aspect. Each rule is
 * one table row whose seven cells are widget composites held by a TableModel and pinned into place
 * by MyCellLabelProvider through TableEditors. updateData pushes rules into the widgets, and
 * leseAktuelleEinstellungen reads the widgets back into a fresh rule list. Each button action
 * replaces the rules in _aktuelleParameter and then calls updateData, so afterwards row i shows
 * rule i.
 */
package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.LueckenFuellen;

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
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.PlatformUI;

public class CompositeParameterLueckenFuellen extends Composite
{
	/**
	 * Number of image labels in each XYZ and UVW cell, and the number of DONT_CARE placeholders a
	 * new rule gets; erzeugeRegeln uses the same limit as a literal 7.
	 */
	private final int _anzBilder = 7;
	
	private Composite _composite;
	
	private Composite _compositeTabelle;
	
	private Group _groupRegeln;
	
	private TableViewer _tvAnzeige;
	
	/**
	 * Working copy of the rules; the caller's list is only read once, in the constructor.
	 */
	private ListeMitRegeln _aktuelleParameter;
	
	private Composite _compositeButtons;
	
	private Button _buttonHinzufuegen;
	
	private Button _buttonLoeschen;
	
	/**
	 * One entry per visible row, in the same order as the rules in _aktuelleParameter; its length
	 * is kept equal to the rule count by erzeugeTabellenModell.
	 */
	private TableModel[] _tableModel;
	
	private AnzeigeElementTyp _anzeigeTyp;
	
	private Button _buttonAlleLoeschen;
	
	/**
	 * Stays null unless the display type is WZG_A, because createButtons only creates it then.
	 */
	private Button _buttonDefault;

	/**
	 * Standardkonstruktor
	 * @param parent Elternobjekt
	 * @param style Style
	 * @param aktuelle Liste mit allen Regeln
	 * @param pidAnzeigeTyp PID des Anzeigetyps
	 */
	CompositeParameterLueckenFuellen(final Composite parent, final int style, final ListeMitRegeln aktuelle, final String pidAnzeigeTyp)
	{
		super(parent, style);
		// Both fields must be set before initialize, because createModel1 sizes the rows from
		// getAnzahlParameter and createButtons tests _anzeigeTyp.
		_aktuelleParameter = this.erzeugeKopie(aktuelle);
		_anzeigeTyp = AnzeigeElementTyp.getTyp(pidAnzeigeTyp);
		this.initialize();
	}
	
	/**
	 * Erzeugt eine Kopie der Liste der Regeln
	 * @param aktuelle Liste mit allen Regeln
	 * @return Kopie der Liste mit allen Regeln
	 */
	private ListeMitRegeln erzeugeKopie(ListeMitRegeln aktuelle)
	{
		// The outer list and the per-rule content lists passed to addRegel are new, so later
		// setParameter calls here leave the caller's list untouched; the WVZInhalt entries,
		// direction and aspect objects themselves are the same references.
		ListeMitRegeln kopie = new ListeMitRegeln();
		
		final Vector<RegelLueckenFuellen> parameter = aktuelle.getParameter();
		for(RegelLueckenFuellen regel: parameter)
		{
			List<WVZInhalt> xyz = new ArrayList<WVZInhalt>();
			for(WVZInhalt inhalt: regel.getAnzeigenInhaltVorgaengerNachfolger())
			{
				xyz.add(inhalt);
			}
			List<WVZInhalt> uvw = new ArrayList<WVZInhalt>();
			for(WVZInhalt inhalt: regel.getAnzeigenInhaltVorVorgaengerNachNachfolger())
			{
				uvw.add(inhalt);
			}
			// addRegel takes its arguments in the order X, XYZ, UVW, A, direction, switching
			// reason, which differs from the RegelLueckenFuellen constructor order used elsewhere.
			kopie.addRegel(regel.getAnzeigenInhalt(), xyz, uvw, regel.getAngeforderterAnzeigenInhalt(), regel.getRichtung(), regel.getSchaltgrundRegel());
		}
			
		return kopie;
	}

	/**
	 * This method initializes this
	 * 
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
		setLayout(new GridLayout(1, false));
		setLayoutData(gridData);
		
		_composite = new Composite(this, SWT.NONE);
		_composite.setLayout(new GridLayout(1, false));
		// The same GridData object lays out this composite and _composite, so both fill their
		// parent and grab spare space, and a change to it affects both.
		_composite.setLayoutData(gridData);
		
		// Kommentar
		this.erzeugeKommentar();
		
		List<String[]> inhalte = new ArrayList<String[]>();
		
		// Regel-Gruppe
		this.erzeugeGruppeRegeln();
		
		// Tabelle Inhalt erzeugen...
		Table table = _tvAnzeige.getTable();
		// Needs _tvAnzeige from erzeugeGruppeRegeln; creates one blank row of widgets per copied
		// rule, which updateData fills in later.
		_tableModel = this.createModel1(table);
		if (_tableModel != null)
		{
			// Setting the input makes the content provider observe each row and lets
			// MyCellLabelProvider place the row composites into their cells.
			_tvAnzeige.setInput(_tableModel);
		}
		
		// Buttons erzeugen...
		this.createButtons();
		
		// übergebene Einstellungen rein...
		this.updateData(_aktuelleParameter);
	}
	
	/**
	 * Erwzeugt den Kommentar
	 */
	private void erzeugeKommentar()
	{
		final String kommentar = "Lücken füllen:\n"
				+ "\n"
				+ "Wenn Anzeigeinhalt = \"X\"\n"
				+ "und Inhalt des Vorgängers/Nachfolgers in Längsrichtung in [\"X\", \"Y\", \"Z\"]\n"
				+ "und Inhalt des Vorgängers des Vorgängers / Nachfolger des Nachfolgers in Längsrichtung in [\"U\", \"V\", \"W\"]\n"
				+ "dann für Vorgänger/Nachfolger in Längsrichtung \"A\" anfordern.\n\n";
		
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		
		// Untitled group whose label spells out the rule pattern whose parts X, XYZ, UVW and A
		// appear as table columns.
		Group groupKommentar = new Group(_composite, SWT.NONE);
		groupKommentar.setLayout(new FillLayout());
		groupKommentar.setLayoutData(gridData);
		Label text = new Label(groupKommentar, SWT.NONE);
		text.setText(kommentar);
	}
	
	/**
	 * Updated die Daten
	 * @param parameter Parameter
	 */
	private void updateData(final ListeMitRegeln parameter)
	{
		// Pushes a rule list into the widgets: first the row count is matched to the rule count,
		// then each row's controls are overwritten with the values of the rule at the same index.
		final int anzahlParameter = parameter.getParameter().size();
		// Rows may be reused from an earlier call, so every control below must be set explicitly,
		// not only those whose rule value differs.
		this.erzeugeTabellenModell(anzahlParameter);
		for(int j = 0; j < anzahlParameter; j++)
		{
			TableModel tm = _tableModel[j];
			
			RegelLueckenFuellen aktuell = parameter.getParameter().get(j);
			
			// Clears the delete mark, so every add, delete, default or reset action leaves all
			// checkboxes unset.
			tm.setSelectedLoeschen("false");
			// A rule without switching reason is shown with an empty selection.
			if(aktuell.getSchaltgrundRegel() == null)
			{			
				tm.setSelectedSchaltgrund("");								
			}
			else
			{
				tm.setSelectedSchaltgrund(aktuell.getSchaltgrundRegel().getName());								
			}
			tm.setSelectedRichtung(aktuell.getRichtung().getName());
			// The X and A composites hold exactly one Label, created in erzeugeZeileInTabelle.
			Label imX = (Label)tm.getX().getChildren()[0];
			WVZInhalt x = aktuell.getAnzeigenInhalt(); 
			this.setzeBildInhalte(imX, x);
			// The XYZ composite holds _anzBilder labels, so a rule's XYZ list is expected to hold
			// at most that many entries.
			Control[] childrenXYZ = tm.getXyz().getChildren();
			Label[] imXYZ = new Label[childrenXYZ.length];
			for(int i = 0; i < childrenXYZ.length; i++)
			{
				imXYZ[i] = (Label)childrenXYZ[i];				
			}
			List<WVZInhalt> xyz = aktuell.getAnzeigenInhaltVorgaengerNachfolger();
			for(int i = 0; i < xyz.size(); i++)
			{
				this.setzeBildInhalte(imXYZ[i], xyz.get(i));
			}			
			// Pads the remaining labels with DONT_CARE so a reused row shows no stale images; for
			// example two XYZ entries fill labels 0 and 1, and labels 2 to 6 get DONT_CARE.
			for(int i = xyz.size(); i < _anzBilder; i++)
			{
				this.setzeBildInhalte(imXYZ[i], new WVZInhalt(AnzeigeInhaltTyp.DONT_CARE.getType()));
			}

			Control[] childrenUVW = tm.getUvw().getChildren();
			Label[] imUVW = new Label[childrenUVW.length];
			for(int i = 0; i < childrenUVW.length; i++)
			{
				imUVW[i] = (Label)childrenUVW[i];				
			}
			List<WVZInhalt> uvw = aktuell.getAnzeigenInhaltVorVorgaengerNachNachfolger();
			for(int i = 0; i < uvw.size(); i++)
			{
				this.setzeBildInhalte(imUVW[i], uvw.get(i));
			}			
			for(int i = uvw.size(); i < _anzBilder; i++)
			{
				this.setzeBildInhalte(imUVW[i], new WVZInhalt(AnzeigeInhaltTyp.DONT_CARE.getType()));
			}
						
			Label imA = (Label)tm.getA().getChildren()[0];
			WVZInhalt a = aktuell.getAngeforderterAnzeigenInhalt();
			this.setzeBildInhalte(imA, a);
		}
		// Both buttons used here are created in createButtons, so this method can only run after
		// that.
		_buttonAlleLoeschen.setEnabled(anzahlParameter != 0);
		this.pruefeObLoeschenAngewaehlt();
	}
	
	/**
	 * Erzeugt das Tabellenmodell neu und setzt es in den Tableviewer
	 * @param anzahlParameter Anzahl der Einträge
	 */
	private void erzeugeTabellenModell(final int anzahlParameter)
	{
		// Does nothing when the counts already match; the existing rows are then simply refilled
		// by updateData.
		if(_tableModel.length != anzahlParameter)
		{
			// Growing keeps the existing rows in place and appends new widget rows; for example 3
			// rows and 5 rules add rows 3 and 4.
			if(_tableModel.length < anzahlParameter)
			{
				Vector<TableModel> v = new Vector<TableModel>();
				for(int i = 0; i < _tableModel.length; i++)
				{
					v.add(_tableModel[i]);
				}
				for(int i = _tableModel.length; i < anzahlParameter; i++)
				{
					v.add(this.erzeugeZeileInTabelle(_tvAnzeige.getTable()));
				}
				_tableModel = new TableModel[anzahlParameter];
				for(int i = 0; i < v.size(); i++)
				{
					_tableModel[i] = v.get(i);
				}
			}
			else if(_tableModel.length > anzahlParameter)
			{
				// Shrinking disposes the seven cell composites, and with them their child widgets,
				// of every row from the end down to index anzahlParameter; for example 5 rows and
				// 2 rules dispose rows 4, 3 and 2.
				for(int i = _tableModel.length - 1; i > anzahlParameter - 1; i--)
				{
					_tableModel[i].getA().dispose();
					_tableModel[i].getUvw().dispose();
					_tableModel[i].getXyz().dispose();
					_tableModel[i].getX().dispose();
					_tableModel[i].getRichtung().dispose();
					_tableModel[i].getSchaltgrund().dispose();
					_tableModel[i].getLoeschen().dispose();
				}				
				Vector<TableModel> v = new Vector<TableModel>();
				for(int i = 0; i < anzahlParameter; i++)
				{
					v.add(_tableModel[i]);
				}
				_tableModel = new TableModel[anzahlParameter];
				for(int i = 0; i < v.size(); i++)
				{
					_tableModel[i] = v.get(i);
				}
			}
			// A new array is set as input so the viewer gets one item per row again and the
			// content provider moves its observer registration to the new array.
			_tvAnzeige.setInput(_tableModel);
			_tvAnzeige.getTable().layout(true);
		}
 	}
	
	/**
	 * Erzeugt die Gruppe mit den Regeln
	 */
	private void erzeugeGruppeRegeln()
	{
		// Horizontal fill layout with a 5-pixel margin, holding only the table composite.
		FillLayout fillLayout = new FillLayout();
		fillLayout.marginHeight = 5;
		fillLayout.marginWidth = 5;
		fillLayout.type = SWT.HORIZONTAL;
		
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = GridData.FILL;
		
		_groupRegeln = new Group(_composite, SWT.NONE);
		_groupRegeln.setText("Regeln");
		_groupRegeln.setLayout(fillLayout);
		_groupRegeln.setLayoutData(gridData);
		
		// Tabelle erzeugen
		this.erzeugeTabelle();		
	}
	
	/**
	 * Buttons erzeugen
	 */
	private void createButtons() {
		RowLayout rowLayout = new RowLayout();
		// With pack off, RowLayout gives every button the same size.
		rowLayout.pack = false;
		
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.END;
		gridData.grabExcessHorizontalSpace = true;
		gridData.verticalAlignment = GridData.CENTER;
		
		_compositeButtons = new Composite(_composite, SWT.NONE);
		_compositeButtons.setLayoutData(gridData);
		_compositeButtons.setLayout(rowLayout);
		
		_buttonHinzufuegen = new Button(_compositeButtons, SWT.NONE);
		_buttonHinzufuegen.setText("Regel hinzufügen");	
		// Acts on mouse press, not on selection, so keyboard activation does not trigger it; the
		// same holds for the delete and default buttons.
		_buttonHinzufuegen.addMouseListener(new MouseAdapter(){
			@Override
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				CompositeParameterLueckenFuellen.this.aktionRegelHinzufuegen();
			}			
		});
		
		_buttonLoeschen = new Button(_compositeButtons, SWT.NONE);
		_buttonLoeschen.setText("Selektierte Regeln loeschen");
		_buttonLoeschen.addMouseListener(new MouseAdapter(){
			@Override
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				CompositeParameterLueckenFuellen.this.aktionRegelLoeschen();
			}			
		});
		// Stays disabled until pruefeObLoeschenAngewaehlt finds a row marked for deletion.
		_buttonLoeschen.setEnabled(false);

		_buttonAlleLoeschen = new Button(_compositeButtons, SWT.NONE);
		_buttonAlleLoeschen.setText("Alle Regeln loeschen");
		_buttonAlleLoeschen.addSelectionListener(new SelectionAdapter(){
			@Override
			public void widgetSelected(SelectionEvent e) {
				CompositeParameterLueckenFuellen.this.aktionAlleRegelLoeschen();
			}			
		});
		
		// Default rules are only offered for the WZG_A display type.
		if(_anzeigeTyp == AnzeigeElementTyp.WZG_A)
		{
			_buttonDefault = new Button(_compositeButtons, SWT.NONE);
			_buttonDefault.setText("Defaultwerte");
			_buttonDefault.addMouseListener(new MouseAdapter(){
				@Override
				public void mouseDown(MouseEvent e) {
					CompositeParameterLueckenFuellen.this.aktionDefault();
				}			
			});		
		}
	}
	
	/**
	 * Aktion, um alle Regeln zu löschen
	 */
	protected void aktionAlleRegelLoeschen() {
		// Replaces everything, including edits not yet read back; updateData then disposes every
		// row and disables this button.
		Vector<RegelLueckenFuellen> regeln = new Vector<RegelLueckenFuellen>();
		_aktuelleParameter.setParameter(regeln);
		this.updateData(_aktuelleParameter);
	}

	/**
	 * Aktion um Default-Regeln zu erzeugen
	 */
	protected void aktionDefault() {
		// Replaces all rules with a generated set: for each speed limit from 40 to 120 in
		// ascending order, rules with X, A and the single UVW entry equal to that limit, and XYZ
		// covering the remaining candidate images in chunks of seven.
		AnzeigeInhaltTyp km40 = AnzeigeInhaltTyp.TLS_ZULAESSIGE_HOECHST_40;
		AnzeigeInhaltTyp km50 = AnzeigeInhaltTyp.TLS_ZULAESSIGE_HOECHST_50;
		AnzeigeInhaltTyp km60 = AnzeigeInhaltTyp.TLS_ZULAESSIGE_HOECHST_60;
		AnzeigeInhaltTyp km80 = AnzeigeInhaltTyp.TLS_ZULAESSIGE_HOECHST_80;
		AnzeigeInhaltTyp km100 = AnzeigeInhaltTyp.TLS_ZULAESSIGE_HOECHST_100;
		AnzeigeInhaltTyp km120 = AnzeigeInhaltTyp.TLS_ZULAESSIGE_HOECHST_120;
		AnzeigeInhaltTyp km130 = AnzeigeInhaltTyp.TLS_ZULAESSIGE_HOECHST_130;		
		
		AnzeigeInhaltTyp endeKm40 = AnzeigeInhaltTyp.TLS_ENDE_ZULAESSIGE_HOECHST_40;
		AnzeigeInhaltTyp endeKm50 = AnzeigeInhaltTyp.TLS_ENDE_ZULAESSIGE_HOECHST_50;
		AnzeigeInhaltTyp endeKm60 = AnzeigeInhaltTyp.TLS_ENDE_ZULAESSIGE_HOECHST_60;
		AnzeigeInhaltTyp endeKm80 = AnzeigeInhaltTyp.TLS_ENDE_ZULAESSIGE_HOECHST_80;
		AnzeigeInhaltTyp endeKm100 = AnzeigeInhaltTyp.TLS_ENDE_ZULAESSIGE_HOECHST_100;
		AnzeigeInhaltTyp endeKm120 = AnzeigeInhaltTyp.TLS_ENDE_ZULAESSIGE_HOECHST_120;
		AnzeigeInhaltTyp endeKm130 = AnzeigeInhaltTyp.TLS_ENDE_ZULAESSIGE_HOECHST_130;		
		
		AnzeigeInhaltTyp kreuz = AnzeigeInhaltTyp.TLS_FAHRSTREIFEN_GESPERRT;		
		
		AnzeigeInhaltTyp pfl = AnzeigeInhaltTyp.TLS_FAHRSTREIFEN_WECHSELN_NACH_LINKS;
		AnzeigeInhaltTyp pfr = AnzeigeInhaltTyp.TLS_FAHRSTREIFEN_WECHSELN_NACH_RECHTS;
		
		Vector<RegelLueckenFuellen> regeln = new Vector<RegelLueckenFuellen>();
		
		// Candidate XYZ images are all contents valid for this display type, minus the lane-closed
		// and lane-change images.
		List<AnzeigeInhaltTyp> moeglicheBilder = AnzeigeElementFigure.createAnzeigeInhalte(_anzeigeTyp);
		moeglicheBilder.remove(kreuz);
		moeglicheBilder.remove(pfl);
		moeglicheBilder.remove(pfr);

		// Each step removes the limit itself before generating and its end-of-limit image
		// afterwards; so for 50 the candidates lack 40, end of 40 and 50 but still contain end of
		// 50.
		moeglicheBilder.remove(km40);		
		regeln.addAll(this.erzeugeRegeln(moeglicheBilder,  km40, km40, km40));
		moeglicheBilder.remove(endeKm40);		

		moeglicheBilder.remove(km50);		
		regeln.addAll(this.erzeugeRegeln(moeglicheBilder, km50, km50, km50));
		moeglicheBilder.remove(endeKm50);		

		moeglicheBilder.remove(km60);		
		regeln.addAll(this.erzeugeRegeln(moeglicheBilder, km60, km60, km60));
		moeglicheBilder.remove(endeKm60);		

		moeglicheBilder.remove(km80);		
		regeln.addAll(this.erzeugeRegeln(moeglicheBilder, km80, km80, km80));
		moeglicheBilder.remove(endeKm80);		

		moeglicheBilder.remove(km100);		
		regeln.addAll(this.erzeugeRegeln(moeglicheBilder, km100, km100, km100));
		moeglicheBilder.remove(endeKm100);		

		moeglicheBilder.remove(km120);		
		// This is the last generated step; it sees none of the limits 40 to 120 and none of the
		// end-of-limit images 40 to 100.
		regeln.addAll(this.erzeugeRegeln(moeglicheBilder, km120, km120, km120));

		// Overwrites all current rules, including edits in the table that were not read back.
		_aktuelleParameter.setParameter(regeln);
		this.updateData(_aktuelleParameter);
	}
	
	/**
	 * Erzeugt die Regeln für einen Zustand, je Regel höchstens sieben Bilder für XYZ
	 * @param moeglicheBilder Menge der möglichen Bilder
	 * @param inhaltX Inhalt für X
	 * @param inhaltY Inhalt für Y
	 * @param inhaltA Inhalt für A
	 * @return Regeln
	 */
	private Vector<RegelLueckenFuellen> erzeugeRegeln(final List<AnzeigeInhaltTyp> moeglicheBilder, final AnzeigeInhaltTyp inhaltX, final AnzeigeInhaltTyp inhaltY, final AnzeigeInhaltTyp inhaltA)
	{
		// Every rule produced here uses the general switching reason and the NACHFOLGER direction.
		Aspect schaltgrund = VerwaltungParaLueckenFuellen.getInstance().getSchaltgrundAllgemein();
		Richtung.ArbeitsRichtungVN richtung = Richtung.ArbeitsRichtungVN.NACHFOLGER;
		
		Vector<RegelLueckenFuellen> regeln = new Vector<RegelLueckenFuellen>();
		
		// One X and one A object are shared by all rules from a single call.
		WVZInhalt x = new WVZInhalt(inhaltX.getType());
		WVZInhalt a = new WVZInhalt(inhaltA.getType());
		
		List<WVZInhalt> xyz = new Vector<WVZInhalt>();
		for(AnzeigeInhaltTyp ait: moeglicheBilder)
		{
			xyz.add(new WVZInhalt(ait.getType()));
		}
		
		// Consumes the candidate list in chunks of at most seven; 16 candidates give rules with 7,
		// 7 and 2 entries, and an empty list gives no rules.
		while(xyz.size() > 0)
		{
			List<WVZInhalt> xyzTmp = new Vector<WVZInhalt>();
			for(int i = 0; i < 7 && i < xyz.size(); i++)
			{
				xyzTmp.add(xyz.get(i));
			}
			// remove(Object) finds each chunk entry at the head of the list, so every pass shrinks
			// the list and the loop ends.
			for(WVZInhalt inhalt: xyzTmp)
			{
				xyz.remove(inhalt);
			}
			
			// Each rule gets its own one-element UVW list holding inhaltY.
			List<WVZInhalt> uvw = new Vector<WVZInhalt>();
			uvw.add(new WVZInhalt(inhaltY.getType()));
			RegelLueckenFuellen r = new RegelLueckenFuellen(schaltgrund, richtung, x, xyzTmp, uvw, a);
			regeln.add(r);
		}
		
		return regeln;
	}
		
	/**
	 * Prüft, ob momentan irgendwas zum Löschen ausgewählt ist
	 */
	private void pruefeObLoeschenAngewaehlt()
	{
		// The button is enabled if at least one row's delete flag is exactly "true".
		boolean angewaehlt = false;
		for(TableModel tm: _tableModel)
		{
			if(tm.getSelectedLoeschen().equals("true"))
			{
				angewaehlt = true;
			}
		}
		_buttonLoeschen.setEnabled(angewaehlt);
	}
	
	/**
	 * Aktion: Löschen einer oder mehrerer Regel(n)
	 */
	private void aktionRegelLoeschen()
	{
		// Reads the widgets first, so edits in rows that stay are kept; rule i belongs to row i
		// because leseAktuelleEinstellungen builds one rule per row in order.
		Vector<RegelLueckenFuellen> regeln = this.leseAktuelleEinstellungen().getParameter();
		Vector<RegelLueckenFuellen> loeschen = new Vector<RegelLueckenFuellen>();

		for(int i = 0; i < _tableModel.length; i++)
		{
			// Any flag other than "false" counts as marked here.
			if(!_tableModel[i].getSelectedLoeschen().equals("false"))
			{
				loeschen.add(regeln.get(i));
			}
		}
		// Removal happens after collecting, so indices into regeln stay valid while the loop above
		// runs.
		for(RegelLueckenFuellen r: loeschen)
		{
			regeln.remove(r);
		}
		_aktuelleParameter.setParameter(regeln);
		// updateData then disposes the surplus rows and clears every remaining checkbox.
		this.updateData(_aktuelleParameter);
	}
	
	/**
	 * Aktion: Hinzufügen einer Regel
	 */
	private void aktionRegelHinzufuegen()
	{
		// Syncs the widget state into _aktuelleParameter first; otherwise updateData would
		// overwrite unsaved edits with the older values.
		Vector<RegelLueckenFuellen> regeln = this.leseAktuelleEinstellungen().getParameter();
		_aktuelleParameter.setParameter(regeln);
		
		WVZInhalt dunkel = new WVZInhalt(AnzeigeInhaltTyp.DUNKEL.getType());
		WVZInhalt dontCare = new WVZInhalt(AnzeigeInhaltTyp.DONT_CARE.getType());
		
		Aspect schaltgrund = VerwaltungParaLueckenFuellen.getInstance().getSchaltgrundAllgemein();
		
		// The new rule's XYZ and UVW lists hold the same DONT_CARE object seven times; X and A
		// also share one DUNKEL object.
		List<WVZInhalt> xyz = new ArrayList<WVZInhalt>();
		for(int i = 0; i < _anzBilder; i++)
		{
			xyz.add(dontCare);
		}
		List<WVZInhalt> uvw = new ArrayList<WVZInhalt>();
		for(int i = 0; i < _anzBilder; i++)
		{
			uvw.add(dontCare);
		}
		
		// Appended at the end, so updateData adds exactly one row at the bottom.
		_aktuelleParameter.addRegel(dunkel, xyz, uvw, dunkel, Richtung.ArbeitsRichtungVN.NACHFOLGER, schaltgrund);
		this.updateData(_aktuelleParameter);
	}
	
	/**
	 * Setzt das Bild aus der Parameterliste
	 * @param label Label
	 * @param inhalt Wert aus der Parameterliste
	 */
	private void setzeBildInhalte(final Label label, final WVZInhalt inhalt)
	{
		// With a null content, or one without display content, the label keeps its previous image
		// and data.
		if(inhalt != null && inhalt.getAnzeigenInhalt() != null)
		{
			String tWertX = inhalt.getAnzeigenInhalt().getPid();
			// The label's data holds the content's PID string, the same kind of value
			// waehleBildInhaltAus stores after a dialog choice.
			label.setData(tWertX);
			final AnzeigeInhaltTyp aitypX = AnzeigeInhaltTyp.getTyp(tWertX);
			final String pathX = AnzeigeElementFigure.createImagePath(_anzeigeTyp, aitypX);
			final Image imageX = AnzeigeElementFigure.getImage(pathX);				
			label.setImage(imageX);					
		}
	}
	
	/**
	 * Erzeugt die Tabelle
	 */
	private void erzeugeTabelle()
	{
		FillLayout fillLayout = new FillLayout();
		fillLayout.type = SWT.VERTICAL;
		
		_compositeTabelle = new Composite(_groupRegeln, SWT.NONE);
		_compositeTabelle.setLayout(fillLayout);
		
		// HIDE_SELECTION keeps the row highlight from covering the embedded widgets.
		_tvAnzeige = new TableViewer(_compositeTabelle, SWT.H_SCROLL | SWT.V_SCROLL | SWT.HIDE_SELECTION);
		_tvAnzeige.setContentProvider(new TableContentProvider());
		
		// The column order must match the index switch in MyCellLabelProvider: delete, switching
		// reason, direction, X, XYZ, UVW, A.
		TableViewerColumn columnLoeschen = new TableViewerColumn(_tvAnzeige, SWT.NONE);
		columnLoeschen.getColumn().setWidth(60);
		columnLoeschen.getColumn().setText("Löschen");
		columnLoeschen.setLabelProvider(new MyCellLabelProvider());
		
		TableViewerColumn columnSchaltgrund = new TableViewerColumn(_tvAnzeige, SWT.NONE);
		columnSchaltgrund.getColumn().setWidth(200);
		columnSchaltgrund.getColumn().setText("Schaltgrund");
		columnSchaltgrund.setLabelProvider(new MyCellLabelProvider());
		
		TableViewerColumn columnRichtung = new TableViewerColumn(_tvAnzeige, SWT.NONE);
		columnRichtung.getColumn().setWidth(100);
		columnRichtung.getColumn().setText("Richtung");
		columnRichtung.setLabelProvider(new MyCellLabelProvider());
		
		TableViewerColumn columnX = new TableViewerColumn(_tvAnzeige, SWT.NONE);
		columnX.getColumn().setWidth(80);
		columnX.getColumn().setText("X");
		columnX.setLabelProvider(new MyCellLabelProvider());
		
		TableViewerColumn columnXyz = new TableViewerColumn(_tvAnzeige, SWT.NONE);
		columnXyz.getColumn().setWidth(280);
		columnXyz.getColumn().setText("XYZ");
		columnXyz.setLabelProvider(new MyCellLabelProvider());		
		
		TableViewerColumn columnUvw = new TableViewerColumn(_tvAnzeige, SWT.NONE);
		columnUvw.getColumn().setWidth(280);
		columnUvw.getColumn().setText("UVW");
		columnUvw.setLabelProvider(new MyCellLabelProvider());	
		
		TableViewerColumn columnA = new TableViewerColumn(_tvAnzeige, SWT.NONE);
		columnA.getColumn().setWidth(80);
		columnA.getColumn().setText("A");
		columnA.setLabelProvider(new MyCellLabelProvider());	
		
		// Zeilenhöhe für die Bilder vergrößern
		Listener listener = new Listener() {
			@Override
			public void handleEvent(Event event) {
				switch (event.type) {
				case SWT.MeasureItem: {
					// 40 pixels gives the images in the X, XYZ, UVW and A cells room in each row.
					event.height = 40;
					break;
				}
				default:
					break;
				}				
			}
		};
		
		_tvAnzeige.getTable().addListener(SWT.MeasureItem, listener); 
		_tvAnzeige.getTable().setLinesVisible(true);
		_tvAnzeige.getTable().setHeaderVisible(true);
	}
	
	/**
	 * Refreshes the viewer whenever one of the shown rows notifies its observers.
	 */
	private class TableContentProvider implements IStructuredContentProvider, Observer
	{
		private TableViewer tableViewer;

		@Override
		public Object[] getElements(Object inputElement) {
			// Any input that is not a TableModel array yields null.
			Object[] re = null;
			if(inputElement instanceof TableModel[]){
				re = (TableModel[])inputElement;
			}
			return re;
		}

		@Override
		public void dispose() {
			
		}

		@Override
		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
			// Casts assume both inputs are TableModel arrays; the listener is moved from the old
			// rows to the new ones so rows in a replaced array do not trigger refreshes.
			this.tableViewer = (TableViewer)viewer;
			if(oldInput != null){
				TableModel[] tms = (TableModel[]) oldInput;
				if(tms != null){
					for(TableModel tm:tms){
						tm.deleteObserver(this);
					}
				}			
			}
			if(newInput != null){
				TableModel[] tms = (TableModel[]) newInput;
				if(tms != null){
					for(TableModel tm:tms){
						tm.addObserver(this);
					}
				}
			}			
		}

		@Override
		public void update(Observable o, Object arg) 
		{
			// tableViewer is only known after the first inputChanged call.
			if(tableViewer != null)
			{
				tableViewer.refresh();
			}				
		}		
	}
	
	/**
	 * Erzeugt ein Model für die Tabelle
	 * @param table Tabelle
	 * @return Tabellenmodell
	 */
	private TableModel[] createModel1(Table table) {
		// Builds one row per rule in _aktuelleParameter; for zero rules it returns an empty array,
		// not null.
		int tabLength = this.getAnzahlParameter();
		int elIndex = 0;
		TableModel[] elements = new TableModel[tabLength];
		if(elements.length == 0) return elements;
		for (int i = 0; i < this.getAnzahlParameter(); i++) {
			elements[elIndex] = this.erzeugeZeileInTabelle(table);
			elIndex++;
		}
		return elements;
	}

	/**
	 * Erzeugt einen Eintrag in die Tabelle (Tabellenmodell allein reicht nicht)
	 * @param table Tabelle
	 * @return Modell der neuen Zeile
	 */
	private TableModel erzeugeZeileInTabelle(Table table) {
		// Builds the seven cell composites of one row as children of the Table itself, which
		// TableEditor needs to position them over cells; the values are filled in later by
		// updateData.
		GridData gdLoeschen = new GridData();
		gdLoeschen.horizontalAlignment = GridData.CENTER;
		gdLoeschen.verticalAlignment = GridData.CENTER;
		gdLoeschen.grabExcessHorizontalSpace = true;
		gdLoeschen.grabExcessVerticalSpace = true;
		
		GridData gdSchaltgrund = new GridData();
		gdSchaltgrund.horizontalAlignment = GridData.CENTER;
		gdSchaltgrund.verticalAlignment = GridData.CENTER;
		gdSchaltgrund.grabExcessHorizontalSpace = true;
		gdSchaltgrund.grabExcessVerticalSpace = true;
		
		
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

		GridData gdXyz = new GridData();
		gdXyz.horizontalAlignment = GridData.CENTER;
		gdXyz.verticalAlignment = GridData.CENTER;
		gdXyz.grabExcessHorizontalSpace = true;
		gdXyz.grabExcessVerticalSpace = true;				

		GridData gdUvw = new GridData();
		gdUvw.horizontalAlignment = GridData.CENTER;
		gdUvw.verticalAlignment = GridData.CENTER;
		gdUvw.grabExcessHorizontalSpace = true;
		gdUvw.grabExcessVerticalSpace = true;		

		GridData gdA = new GridData();
		gdA.horizontalAlignment = GridData.CENTER;
		gdA.verticalAlignment = GridData.CENTER;
		gdA.grabExcessHorizontalSpace = true;
		gdA.grabExcessVerticalSpace = true;		
		
		GridData gdTableItem = new GridData();
		gdTableItem.horizontalAlignment = GridData.FILL;
		gdTableItem.grabExcessHorizontalSpace = true;
		gdTableItem.verticalAlignment = GridData.CENTER;
		
		final Composite compLoeschen = new Composite(table, SWT.NONE);
		compLoeschen.setBackground(table.getBackground());
		compLoeschen.setBackgroundMode(SWT.INHERIT_DEFAULT);
		compLoeschen.setLayoutData(gdLoeschen);
		compLoeschen.setLayout(new GridLayout());
		
		// Each toggle re-evaluates whether the delete button can be used.
		final Button checkLoeschen = new Button(compLoeschen, SWT.CHECK);	
		checkLoeschen.addSelectionListener(new SelectionListener(){
			@Override
			public void widgetSelected(SelectionEvent e) {
				CompositeParameterLueckenFuellen.this.pruefeObLoeschenAngewaehlt();
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				
			}
		});

		final Composite compSchaltgrund = new Composite(table, SWT.NONE);
		compSchaltgrund.setBackground(table.getBackground());
		compSchaltgrund.setBackgroundMode(SWT.INHERIT_DEFAULT);
		compSchaltgrund.setLayoutData(gdSchaltgrund);
		compSchaltgrund.setLayout(new GridLayout());
		// The combo is not read-only, so its text can be typed as well as picked;
		// leseAktuelleEinstellungen resolves whatever text it holds by name.
		Combo comboSchaltgrund = new Combo(compSchaltgrund, SWT.BORDER);
		comboSchaltgrund.setLayoutData(gdTableItem);
		Vector<SystemObject> aspekte = Tools.getAspekte();
		String[] aspektNamen = new String[aspekte.size()]; 
		for(int i = 0; i < aspekte.size(); i++)
		{
			aspektNamen[i] = aspekte.get(i).getName();
		}
		comboSchaltgrund.setItems(aspektNamen);
		// The first aspect is preselected until updateData sets the rule's own value.
		comboSchaltgrund.select(0); 

		final Composite compRichtung = new Composite(table, SWT.NONE);
		compRichtung.setBackground(table.getBackground());
		compRichtung.setBackgroundMode(SWT.INHERIT_DEFAULT);
		compRichtung.setLayoutData(gdRichtung);
		compRichtung.setLayout(new GridLayout());
		Combo comboRichtung = new Combo(compRichtung, SWT.BORDER);
		comboRichtung.setLayoutData(gdTableItem);
		
		Richtung.ArbeitsRichtungVN[] richtungen = Richtung.ArbeitsRichtungVN.values();
		String[] richtungNamen = new String[richtungen.length];
		for(int i = 0; i < richtungen.length; i++)
		{
			richtungNamen[i] = richtungen[i].getName();
		}
		comboRichtung.setItems(richtungNamen);
		// The first direction is preselected until updateData sets the rule's own value.
		comboRichtung.select(0);
		
		Composite compX = new Composite(table, SWT.NONE);
		compX.setBackground(table.getBackground());
		compX.setBackgroundMode(SWT.INHERIT_DEFAULT);
		compX.setLayoutData(gdX);
		compX.setLayout(new FillLayout());		
		Label lbImageX = new Label(compX, SWT.CENTER);
		lbImageX.addMouseListener(new MouseAdapter(){
			@Override
			public void mouseDown(MouseEvent e) {
				// X and A use the dialog without the don't-care choice; the XYZ and UVW labels
				// allow it.
				CompositeParameterLueckenFuellen.this.waehleBildInhaltAus(e, false);
			}			
		});

		Composite compXyz = new Composite(table, SWT.NONE);
		compXyz.setBackground(table.getBackground());
		compXyz.setBackgroundMode(SWT.INHERIT_DEFAULT);
		compXyz.setLayoutData(gdXyz);
		compXyz.setLayout(new FillLayout());
		// Exactly _anzBilder labels are created, matching the padding loops in updateData.
		for(int i = 0; i < _anzBilder; i++)
		{
			Label lbImageXYZ = new Label(compXyz, SWT.CENTER);
			lbImageXYZ.addMouseListener(new MouseAdapter(){
				@Override
				public void mouseDown(MouseEvent e) {
					CompositeParameterLueckenFuellen.this.waehleBildInhaltAus(e, true);
				}			
			});
		}

		Composite compUvw = new Composite(table, SWT.NONE);
		compUvw.setBackground(table.getBackground());
		compUvw.setBackgroundMode(SWT.INHERIT_DEFAULT);
		compUvw.setLayoutData(gdUvw);
		compUvw.setLayout(new FillLayout());
		for(int i = 0; i < _anzBilder; i++)
		{
			Label lbImageXYZ = new Label(compUvw, SWT.CENTER);
			lbImageXYZ.addMouseListener(new MouseAdapter(){
				@Override
				public void mouseDown(MouseEvent e) {
					CompositeParameterLueckenFuellen.this.waehleBildInhaltAus(e, true);
				}			
			});
		}
		
		Composite compA = new Composite(table, SWT.NONE);
		compA.setBackground(table.getBackground());
		compA.setBackgroundMode(SWT.INHERIT_DEFAULT);
		compA.setLayoutData(gdA);
		compA.setLayout(new FillLayout());
		Label lbImageA = new Label(compA, SWT.CENTER);
		lbImageA.addMouseListener(new MouseAdapter(){
			@Override
			public void mouseDown(MouseEvent e) {
				CompositeParameterLueckenFuellen.this.waehleBildInhaltAus(e, false);
			}			
		});
		
		// Erzeugen und Speichern!
		return new TableModel(compLoeschen, compSchaltgrund, compRichtung, compX, compXyz, compUvw, compA);
	}
	
	/**
	 * Öffnet einen Dialog, um ein Anzeigebild auszuwählen
	 * @param e Mausklick
	 * @param mitDontCare true: Mit don't care
	 */
	private void waehleBildInhaltAus(final MouseEvent e, final boolean mitDontCare)
	{
		// The dialog opens on the workbench's active shell; the clicked label is found through the
		// event source, so one handler serves every image label.
		AnzeigeInhaltAuswahlDialog dialog = new AnzeigeInhaltAuswahlDialog(PlatformUI.getWorkbench().getDisplay().getActiveShell());
		AnzeigeInhaltTyp inhalt = null;
		if(mitDontCare)
		{
			inhalt = dialog.oeffneMitDontCare(_anzeigeTyp);			
		}
		else
		{
			inhalt = dialog.oeffne(_anzeigeTyp);			
		}
		// A null result leaves the label unchanged.
		if(inhalt != null)
		{
			Label im = (Label)e.getSource();				
			// Only the label changes; _aktuelleParameter picks up the choice when
			// leseAktuelleEinstellungen runs.
			im.setData(inhalt.getType());
			String path = AnzeigeElementFigure.createImagePath(_anzeigeTyp, inhalt);
			Image image = AnzeigeElementFigure.getImage(path);
			im.setImage(image);
		}						
	}

	
	/**
	 * @return Anzahl der Regeln
	 */
	public int getAnzahlParameter() {
		// Counts the rules in the working copy, which matches the row count only after updateData.
		return _aktuelleParameter.getParameter().size();
	}

	
	/**
	 * @return the _tvAnzeige
	 */
	public TableViewer getTvAnzeige() {
		return _tvAnzeige;
	}
	
	// ------------------------------------------------------------------------	
	//
	// LabelProvider für die Spalten
	//
	private class MyCellLabelProvider extends CellLabelProvider {
		
		@Override
		public void update(ViewerCell cell) {
			// JFace stores the row's TableModel as item data, so the column index selects which of
			// its composites goes into this cell.
			final TableItem item = (TableItem) cell.getItem();
			final int cnt = cell.getColumnIndex();
			final TableModel model = (TableModel)item.getData();
			
			Composite comp = null;
			// Only seven columns exist, so the default case is not reached from this table.
			switch (cnt) {
			case 0: {
				comp = model.getLoeschen();
				break;
			}
			case 1: {
				comp = model.getSchaltgrund();				
				break;
			}
			case 2: {
				comp = model.getRichtung();				
				break;
			}
			case 3: {
				comp = model.getX();				
				break;
			}
			case 4: {
				comp = model.getXyz();				
				break;
			}
			case 5: {
				comp = model.getUvw();				
				break;
			}
			case 6: {
				comp = model.getA();				
				break;
			}						
			default:
				break;
			}		
						
			// Each update creates a TableEditor that places the row's composite over the cell and
			// stretches it to the cell width.
			TableEditor editor = new TableEditor(item.getParent());
			editor.grabHorizontal = true;
			
			editor.setEditor(comp, item, cnt);
		}
		
	}
	
	/**
	 * Löscht die selektierten Regeln und gibt die Liste mit den übrigen Regeln zurück
	 * @return Liste mit Regeln
	 */
	public ListeMitRegeln getParameter()
	{
		// Marked rows are removed from the panel as a side effect before the result is built; the
		// returned list is a fresh read of the widgets, not _aktuelleParameter.
		this.aktionRegelLoeschen();
		return this.leseAktuelleEinstellungen();
	}
	
	/**
	 * Liest die aktuellen Einstellung für die Regeln aus dem Dialog aus
	 * @return Liste mit allen Regeln
	 */
	private ListeMitRegeln leseAktuelleEinstellungen()
	{
		// Rebuilds rules row by row from the widgets; switching reason and direction are resolved
		// from their displayed names.
		ListeMitRegeln regeln = new ListeMitRegeln();
		
		for(int j = 0; j < _tableModel.length; j++)
		{
			TableModel tm = _tableModel[j];
			
			String nameSchaltgrund = tm.getSelectedSchaltgrund();
			Aspect schaltgrund = Tools.getAspekt(nameSchaltgrund);
			String nameRichtung = tm.getSelectedRichtung();
			Richtung.ArbeitsRichtungVN richtung = Richtung.ArbeitsRichtungVN.getRichtung(nameRichtung);
			WVZInhalt x = new WVZInhalt(tm.getSelectedX());
			List<String> tmp = new ArrayList<String>();						
			// DONT_CARE entries and repeats are dropped, keeping first occurrences in order; for
			// example A, DONT_CARE, B, A becomes A, B.
			for(String s: tm.getSelectedXYZ())
			{
				if(!s.equals(AnzeigeInhaltTyp.DONT_CARE.getType()) && !tmp.contains(s))
				{
					tmp.add(s);
				}
			}
			List<WVZInhalt> xyz = new ArrayList<WVZInhalt>();
			for(String s: tmp)
			{
				xyz.add(new WVZInhalt(s));
			}
			
			// Clearing is safe because the XYZ list was already built from tmp.
			tmp.clear();			
			for(String s: tm.getSelectedUVW())
			{
				if(!s.equals(AnzeigeInhaltTyp.DONT_CARE.getType()) && !tmp.contains(s))
				{
					tmp.add(s);
				}
			}
			List<WVZInhalt> uvw = new ArrayList<WVZInhalt>();
			for(String s: tmp)
			{
				uvw.add(new WVZInhalt(s));
			}
			
			WVZInhalt a = new WVZInhalt(tm.getSelectedA());
			
			regeln.addRegel(x, xyz, uvw, a, richtung, schaltgrund);
		}
		
		return regeln;
	}

	
	/**
	 * Übernimmt die Regeln aus dem Tabellenmodell des übergebenen Tableviewers
	 * @param tvAnzeige Tableviewer mit den Regeln
	 */
	public void setTvAnzeige(TableViewer tvAnzeige) {
		// Expects the viewer's input to be a TableModel array, like the input of the viewer
		// returned by getTvAnzeige.
		TableModel[] modelSet = (TableModel[])tvAnzeige.getInput();
		
		Vector<RegelLueckenFuellen> v = new Vector<RegelLueckenFuellen>();
		for(int i = 0; i < modelSet.length; i++)
		{
			String nameSchaltgrund = modelSet[i].getSelectedSchaltgrund();
			Aspect schaltgrund = Tools.getAspekt(nameSchaltgrund);
			String nameRichtung = modelSet[i].getSelectedRichtung();
			Richtung.ArbeitsRichtungVN richtung = Richtung.ArbeitsRichtungVN.getRichtung(nameRichtung);
			WVZInhalt x = new WVZInhalt(modelSet[i].getSelectedX());
			WVZInhalt a = new WVZInhalt(modelSet[i].getSelectedA());
			List<WVZInhalt> xyz  = new ArrayList<WVZInhalt>();
			// Unlike leseAktuelleEinstellungen, DONT_CARE entries and repeats are kept here.
			for(String s: modelSet[i].getSelectedXYZ())
			{
				xyz.add(new WVZInhalt(s));
			}
			List<WVZInhalt> uvw  = new ArrayList<WVZInhalt>();
			for(String s: modelSet[i].getSelectedUVW())
			{
				uvw.add(new WVZInhalt(s));
			}
			RegelLueckenFuellen r = new RegelLueckenFuellen(schaltgrund, richtung, x, xyz, uvw, a);
			v.add(r);
		}
		// Replaces the working copy, and updateData resizes and refills this panel's own rows from
		// it.
		_aktuelleParameter.setParameter(v);
		this.updateData(_aktuelleParameter);
	}

}
