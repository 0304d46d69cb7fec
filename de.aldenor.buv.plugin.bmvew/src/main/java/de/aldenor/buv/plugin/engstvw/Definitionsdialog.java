/*
 * Builds and runs a modal SWT dialog in which the user enters an Engstelle: name, type, Baustelle
 * status, Restkapazität, validity period, and start and end location. Either oeffne variant builds
 * the widgets and optionally prefills them from an existing record. It then blocks in the event
 * loop until the shell is disposed, and returns whatever _engstelleDatensatz holds. OK first runs
 * sichereErfassteDaten, which copies the widget values into that record and validates them. It
 * then runs erzeugeUndParametriere, which creates the object if needed and hands parameter data
 * sets to a UrlasserDialog. The shared flag _schließenOk, set by these steps, decides whether
 * schliesseDialog disposes the shell.
 */
package de.aldenor.buv.plugin.engstvw;

import de.aldenor.buv.plugin.engstvw.Engstelle.EnumEngstellenTypen;
import de.aldenor.buv.plugin.engstvw.Engstelle.EnumStatusBaustelle;
import de.aldenor.buv.rw.basislib.kalender.DatumZeit;
import de.aldenor.buv.rw.basislib.kalender.DatumZeit.Eingabetyp;
import de.galvedex.sba.plugin.login.urlasser.UrlasserDialog;
import de.aldenor.buv.rw.basislib.ort.FilterAsbOrtsangabe;
import de.aldenor.buv.rw.basislib.ort.FilterBetriebskilometer;
import de.aldenor.buv.rw.basislib.ort.FilterKnoten;
import de.aldenor.buv.rw.basislib.ort.FilterStrassenSegmentOffset;
import de.aldenor.buv.rw.basislib.ort.OrtsangabeComposite;
import de.aldenor.buv.rw.basislib.ort.OrtsangabeEnumeratorAuswahl;
import de.aldenor.buv.rw.basislib.ort.hilfsklassen.EnumAsbVerkehrsRichtung;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.Data.Array;
import de.aldenor.dav.daf.main.DataDescription;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.DataModel;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sys.funclib.debug.Debug;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * Extends SWT Dialog only for getParent(); the real window is a new Shell built in each oeffne
 * call, and every widget field is overwritten by that build.
 */
public class Definitionsdialog extends Dialog {

	// Initialisierungen
	private Debug _debug = Debug.getLogger();
	private Shell _shell = null;
	private Composite _bereichOben = null;
	private Group _gruppeZeitlicheGueltigkeit = null;
	private Group _gruppeLageVon = null;
	private Group _gruppeLageBis = null;
	private Composite _bereichUnten = null;
	private Composite _bereichUntenRechts = null;
	private Button _schaltflaecheOk = null;
	private Button _schaltflaecheAbbrechen = null;
	private Button _schaltflaecheHilfe = null;
	private Label _labelName = null;
	private Label _labelTypEngstelle = null;
	private Label _labelStatusBaustelle = null;
	private Label _labelRestkapazitaet = null;
	private Text _textName = null;
	private Combo _comboTypEngstelle = null;
	private Combo _comboStatusBaustelle = null;
	private Composite _bereichRestkapazitaet = null;
	private Text _textRestkapazitaet = null;
	private Label _labelFzh = null;
	private Label _labelVon = null;
	private Label _labelBis = null;
	private ComboViewer _comboViewerTypEngstelle = null;
	private ComboViewer _comboViewerStatusBaustelle = null;
	private ClientDavInterface _davVerbindung = null;
	/**
	 * Singleton used for the existence check, object creation and the data model; _davVerbindung
	 * is only passed on to the two location composites.
	 */
	private DaVKommunikation _daVKommunikation = DaVKommunikation.getInstanz();
	/**
	 * Record that is filled and returned. It is null for a new entry until OK is pressed, the
	 * caller's object in edit mode, and set back to null by Abbrechen.
	 */
	private Engstelle _engstelleDatensatz = null;
	private OrtsangabeComposite _ocLageVon;
	private OrtsangabeComposite _ocLageBis;
	private DatumZeit _zeitVon;
	private DatumZeit _zeitBis;
	/**
	 * Cleared by every failed check and by a declined send; schliesseDialog disposes the shell
	 * only while it is true, so any failure keeps the dialog open for correction.
	 */
	private boolean _schließenOk = false;
	/**
	 * True only for the three-argument oeffne. With _kopieren it decides whether a pid is derived
	 * from the name and the object is created (new entry or copy) or only parameters are sent
	 * (plain edit).
	 */
	private boolean _bearbeiten = false;
	// Pid of the object already created by this dialog, so a repeated OK sends parameters only.
	private String _erzeugtePid = null;

	/**
	 * Initial shell size in pixels, 560 wide by 750 high, applied by both oeffne variants.
	 */
	int hoehe = 750;
	int breite = 560;
	private boolean _kopieren;

	// Konstruktor
	public Definitionsdialog(Shell parent) {
		super(parent, SWT.NONE);
	}

	/**
	 * Opens an empty dialog and blocks until the shell is disposed. It returns the validated
	 * record after a successful OK, or null after Abbrechen.
	 */
	public Engstelle oeffne(final ClientDavInterface davVerbindung) {
		_bearbeiten = false;
		_davVerbindung = davVerbindung;

		Shell parent = getParent();
		_shell = new Shell(parent, SWT.RESIZE | SWT.DIALOG_TRIM
				| SWT.APPLICATION_MODAL);
		_shell.setText("Definition Engstellen");

		// Each builder adds its section to _shell, and the shell's one-column GridLayout stacks
		// them in creation order, so reordering these calls reorders the dialog.
		erzeugeBereichOben();
		erzeugeGruppeZeitlicheGueltigkeit();
		erzeugeGruppeLageVon();
		erzeugeGruppeLageBis();
		erzeugeBereichUnten();
		
		_shell.setLayout(new GridLayout());

		_shell.setSize(new Point(breite, hoehe));
		_shell.open();

		// Standard SWT modal loop: oeffne returns only once OK or Abbrechen has disposed the
		// shell.
		Display display = parent.getDisplay();
		while (!_shell.isDisposed()) {
			if (!display.readAndDispatch())
				display.sleep();
		}
		return _engstelleDatensatz;
	}
	
	/**
	 * Opens the dialog prefilled from an existing record. With kopieren false the record is edited
	 * and only parameters are sent; with kopieren true a new pid comes from the name and a new
	 * object is created. Unlike the other variant, this shell has no SWT.RESIZE.
	 */
	public Engstelle oeffne(final ClientDavInterface davVerbindung,
			final Engstelle engstelleDatensatz, boolean kopieren) {
		_bearbeiten = true;
		_kopieren = kopieren;
		_davVerbindung = davVerbindung;
		if(engstelleDatensatz != null){
			_engstelleDatensatz = engstelleDatensatz;
		}
		
		Shell parent = getParent();
		_shell = new Shell(parent, SWT.DIALOG_TRIM | SWT.APPLICATION_MODAL);
		_shell.setText("Definition Engstellen");

		erzeugeBereichOben();
		erzeugeGruppeZeitlicheGueltigkeit();
		erzeugeGruppeLageVon();
		erzeugeGruppeLageBis();
		erzeugeBereichUnten();
		
		_shell.setLayout(new GridLayout());

		_shell.setSize(new Point(breite, hoehe));
		_shell.open();

		// Runs after all builders, because it writes into _textName, both combo viewers, both
		// DatumZeit fields and both OrtsangabeComposites.
		if(engstelleDatensatz != null){
			initialisiereMitEngstelle(_engstelleDatensatz);
		}		
		
		Display display = parent.getDisplay();
		while (!_shell.isDisposed()) {
			if (!display.readAndDispatch())
				display.sleep();
		}		
		return _engstelleDatensatz;
	}
	
	/**
	 * Copies a record into the widgets; each value is applied only when present, otherwise the
	 * widget keeps its built state. A validity time of 0 or less shows the current time instead,
	 * e.g. a record with von = 0 opens with now in the von field.
	 */
	protected void initialisiereMitEngstelle(Engstelle engstelle) {
		if(engstelle != null){			
					
			if(engstelle.getName() != null){
				_textName.setText(engstelle.getName());
			}
			
			if(engstelle.getGewaehlterEngstellenTyp() != null){
				_comboViewerTypEngstelle.setSelection(new StructuredSelection(engstelle.getGewaehlterEngstellenTyp()));
			}
			
			// The status is applied only for type Baustelle, matching sichereErfassteDaten, which
			// reads the status only for that type.
			if(engstelle.getGewaehlterEngstellenTyp() != null && 
					engstelle.getGewaehlterEngstellenTyp().equals(Engstelle.EnumEngstellenTypen.Baustelle) &&
					engstelle.getGewaehlterStatusBaustelle() != null){
				_comboViewerStatusBaustelle.setSelection(new StructuredSelection(engstelle.getGewaehlterStatusBaustelle()));				
			}
						
			// Written unconditionally, turned into text by concatenation with an empty string,
			// e.g. 1800 shows as "1800".
			_textRestkapazitaet.setText(engstelle.getRestkapazitaet() + "");
						
			if(engstelle.getZeitlicheGueltigkeitVon()>0){				
				_zeitVon.setDatum(new Date(engstelle.getZeitlicheGueltigkeitVon()));
			}
			else{
				_zeitVon.setDatum(new Date());
			}
			
			if(engstelle.getZeitlicheGueltigkeitBis()>0){				
				_zeitBis.setDatum(new Date(engstelle.getZeitlicheGueltigkeitBis()));
			}
			else{
				_zeitBis.setDatum(new Date());
			}
	
			// The stored location type picks which of the four filter objects is loaded into
			// _ocLageVon; filters of the other types are ignored even if set.
			OrtsangabeEnumeratorAuswahl typLageVon = engstelle.getLageVonEngstellenAnfangOrtsangabeTyp();
			if(typLageVon != null){
				switch (typLageVon) {
				case strassensegment:
					if(engstelle.getVonDatenStrassenSegmentOffset() != null)
						initLage(_ocLageVon,engstelle.getVonDatenStrassenSegmentOffset());
					break;
				case betriebskilometer:
					if(engstelle.getVonDatenBetriebskilometer() != null)
						initLage(_ocLageVon,engstelle.getVonDatenBetriebskilometer());
					break;
				case asborstangabe:
					if(engstelle.getVonDatenOrtsangabe() != null)
						initLage(_ocLageVon,engstelle.getVonDatenOrtsangabe());
					break;
				case knotenoffset:
					if(engstelle.getVonDatenKnotenOffset() != null)
						initLage(_ocLageVon,engstelle.getVonDatenKnotenOffset());
					break;
				default:
					break;
				}
			}

			// Same selection for the end location, loaded into _ocLageBis.
			OrtsangabeEnumeratorAuswahl typLageBis = engstelle.getLageBisEngstellenEndeOrtsangabeTyp();
			if(typLageBis != null){
				switch (typLageBis) {
				case strassensegment:
					if(engstelle.getBisDatenStrassenSegmentOffset() != null)
						initLage(_ocLageBis,engstelle.getBisDatenStrassenSegmentOffset());
					break;
				case betriebskilometer:
					if(engstelle.getBisDatenBetriebskilometer() != null)
						initLage(_ocLageBis,engstelle.getBisDatenBetriebskilometer());
					break;
				case asborstangabe:
					if(engstelle.getBisDatenAsbOrtsangabe() != null)
						initLage(_ocLageBis,engstelle.getBisDatenAsbOrtsangabe());
					break;
				case knotenoffset:
					if(engstelle.getBisDatenKnotenOffset() != null)
						initLage(_ocLageBis,engstelle.getBisDatenKnotenOffset());
					break;
				default:
					break;
				}
			}
		}		
	}
	
	/**
	 * Pushes one filter's fields into a location composite, choosing the setter by the filter's
	 * runtime class. The checks are independent ifs, so null or an object of none of the four
	 * classes leaves the composite unchanged.
	 */
	private void initLage(OrtsangabeComposite oc, Object filter){
						
		if(filter instanceof FilterAsbOrtsangabe){
			FilterAsbOrtsangabe filterASB = (FilterAsbOrtsangabe)filter;
			String pidSelektierteStrasse = filterASB.getPidSelektierteStrasse();
			String anfangsKnoten = filterASB.getAnfangsKnoten();
			String endKnoten = filterASB.getEndKnoten();
			long stationierung = filterASB.getStationierung();
			EnumAsbVerkehrsRichtung asbVerkehrsRichtung = filterASB.getAsbVerkehrsRichtung();
			oc.setAsb(pidSelektierteStrasse, anfangsKnoten, endKnoten, stationierung, asbVerkehrsRichtung);
		}
		if(filter instanceof FilterBetriebskilometer){
			FilterBetriebskilometer filterBK = (FilterBetriebskilometer)filter;			
			String pidSelektierteStrasse = filterBK.getPidSelektierteStrasse();
			FilterBetriebskilometer.Richtung himmelsRichtung = filterBK.getSelektierteRichtung();
			long betriebsKilometer = filterBK.getBetriebskilometer();
			String selektierterBlock = filterBK.getSelektierteBlockNummern();
			oc.setBetriebskilometer(pidSelektierteStrasse, himmelsRichtung, betriebsKilometer, selektierterBlock);
		}
		if(filter instanceof FilterKnoten){
			FilterKnoten filterKnoten = (FilterKnoten)filter;			
			String pidSelektierteStrasse = filterKnoten.getPidStrasse();
			String pidSelektierterKnoten = filterKnoten.getPidKnoten();
			float km = filterKnoten.getKm();
			FilterKnoten.Richtung selektierteRichtung = filterKnoten.getRichtung();
			oc.setKnotenOffset(pidSelektierteStrasse, pidSelektierterKnoten, km, selektierteRichtung);
		}
		if(filter instanceof FilterStrassenSegmentOffset){
			FilterStrassenSegmentOffset filterSS = (FilterStrassenSegmentOffset)filter;			
			String pidSelektierteStrasse = filterSS.getPidSelektierteStrasse();
			String pidStrassenSegment = filterSS.getPidSelektiertesStrassenSegment();
			long km = filterSS.getKm();
			oc.setStrassenSegment(pidSelektierteStrasse, pidStrassenSegment, km);
		}
	}

	/**
	 * Copies every widget value into _engstelleDatensatz, keeping one flag per required input.
	 * Values are written even when their check fails. All failed checks are reported afterwards,
	 * one message box each, and _schließenOk stays true only if every flag is true.
	 */
	protected void sichereErfassteDaten() {

		// Prüfen auf erfolgreichen Eintrag der wichtigen Daten
		boolean bNameEngstelle = false;
		boolean bTypEngstelle = false;
		// Starts true because a status is required only for type Baustelle; the Baustelle branch
		// below sets it back to false until a status is found.
		boolean bStatusBaustelle = true;
		boolean bRestKapazitaet = false;
		boolean bZeitlicheGueltigkeit = false;

		// Engstellendatensatz wird erzeugt
		if (_engstelleDatensatz == null) {
			_engstelleDatensatz = new Engstelle();
		}	
		
		// Name der Engstelle eintragen
		if (_textName.getText() != null && _textName.getText().length() > 0) {
			_engstelleDatensatz.setName(_textName.getText());
			// A pid is derived only for new entries and copies: "situation." plus the name with
			// blanks removed, e.g. "A 3 Nord" gives "situation.A3Nord". A plain edit keeps the
			// record's pid so parameters go to the existing object.
			if(!_bearbeiten || _kopieren){
				_engstelleDatensatz.setPid("situation." + _textName.getText().replace(" ", ""));
			}
			bNameEngstelle = true;
		}

		// Typ Engstelle eintragen
		ISelection selectionTypEngstelle = _comboViewerTypEngstelle.getSelection();
		if (selectionTypEngstelle != null	&& selectionTypEngstelle instanceof StructuredSelection) {
			StructuredSelection ssTypEngstelle = (StructuredSelection) selectionTypEngstelle;
			Object firstEngstellenTyp = ssTypEngstelle.getFirstElement();
			if (firstEngstellenTyp != null	&& firstEngstellenTyp instanceof EnumEngstellenTypen) {
				Engstelle.EnumEngstellenTypen typ = (Engstelle.EnumEngstellenTypen) firstEngstellenTyp;
				_engstelleDatensatz.setGewaehlterEngstellenTyp(typ);
				bTypEngstelle = true;
			}
		}		

		// Falls Baustelle gewählt, Status Baustelle eintragen
		if (_engstelleDatensatz.getGewaehlterEngstellenTyp() != null
				&& _engstelleDatensatz.getGewaehlterEngstellenTyp().equals(EnumEngstellenTypen.Baustelle))
		{
			bStatusBaustelle = false;
			ISelection selectionStatusBaustelle = _comboViewerStatusBaustelle.getSelection();
			if (selectionStatusBaustelle != null	&& selectionStatusBaustelle instanceof StructuredSelection) {
				StructuredSelection ssStatusBaustelle = (StructuredSelection) selectionStatusBaustelle;
				Object firstElement = ssStatusBaustelle.getFirstElement();
				if (firstElement != null && firstElement instanceof EnumStatusBaustelle) {
					EnumStatusBaustelle statusBaustelle = (EnumStatusBaustelle) firstElement;
					_engstelleDatensatz.setGewaehlterStatusBaustelle(statusBaustelle);
					bStatusBaustelle = true;
				}
			}
		}
		

		// Restkapazitaet eintragen
		if (_textRestkapazitaet.getText() != null	&& _textRestkapazitaet.getText().length() > 0) {
			try {
				long restKap = Long.valueOf((_textRestkapazitaet.getText()));
				_engstelleDatensatz.setRestkapazitaet(restKap);
				bRestKapazitaet = true;
			} catch (NumberFormatException nfe) {
				nfe.printStackTrace();
			}
		}

		// Zeitliche Gueltigkeit eintragen
		long von = _zeitVon.getDatum().getTime();
		long bis = _zeitBis.getDatum().getTime();
		if (von <= bis) {
			bZeitlicheGueltigkeit = true;
			_engstelleDatensatz.setZeitlicheGueltigkeitVon(von);
			_engstelleDatensatz.setZeitlicheGueltigkeitBis(bis);
		}

		// Lage von
		OrtsangabeEnumeratorAuswahl auswahlArtVon = _ocLageVon
				.getAuswahlArt();
		_engstelleDatensatz.setLageVonEngstellenAnfangOrtsangabeTyp(auswahlArtVon);
		switch (auswahlArtVon) {
		case strassensegment:
			_engstelleDatensatz
					.setVonDatenStrassenSegmentOffset(_ocLageVon
							.getFilterStrassenSegmentOffset());
			break;
		case betriebskilometer:
			_engstelleDatensatz
					.setVonDatenBetriebskilometer(_ocLageVon
							.getFilterBetriebskilometer());
			break;
		case asborstangabe:
			_engstelleDatensatz
					.setVonDatenAsbOrtsangabe(_ocLageVon
							.getFilterAsbOrtsangabe());
			break;
		case knotenoffset:
			_engstelleDatensatz
					.setVonDatenKnotenOffset(_ocLageVon
							.getFilterKnoten());
			break;
		default:
			break;
		}

		// Lage bis
		OrtsangabeEnumeratorAuswahl auswahlArtBis = _ocLageBis
				.getAuswahlArt();
		_engstelleDatensatz.setLageBisEngstellenEndeOrtsangabeTyp(auswahlArtBis);
		switch (auswahlArtBis) {
		case strassensegment:
			_engstelleDatensatz
					.setBisDatenStrassenSegmentOffset(_ocLageBis
							.getFilterStrassenSegmentOffset());
			break;
		case betriebskilometer:
			_engstelleDatensatz
					.setBisDatenBetriebskilometer(_ocLageBis
							.getFilterBetriebskilometer());
			break;
		case asborstangabe:
			_engstelleDatensatz
					.setBisDatenAsbOrtsangabe(_ocLageBis
							.getFilterAsbOrtsangabe());
			break;
		case knotenoffset:
			_engstelleDatensatz
					.setBisDatenKnotenOffset(_ocLageBis
							.getFilterKnoten());
			break;
		default:
			break;
		}

		// Set first and cleared by each failed check below; aktionOk reads it right after this
		// method to decide whether to go on.
		_schließenOk = true;

		// Fehlerdialog bei unvollstaendigen oder fehlerhaften Daten anzeigen
		if (!bNameEngstelle) {
			fehlerDialog("Name der Engstelle fehlt",
					"Sie müssen einen Namen für die Engstelle eingeben!");
			_schließenOk = false;
		}
		if (!bTypEngstelle) {
			fehlerDialog("Typ der Engstelle wurde nicht ausgewählt",
					"Sie müssen einen Typ für die Engstelle auswählen!");
			_schließenOk = false;
		}
		if (!bStatusBaustelle) {
			fehlerDialog("Status der Baustelle wurde nicht ausgewählt",
					"Sie müssen einen Status für die Baustelle auswählen!");
			_schließenOk = false;
		}
		if (!bRestKapazitaet) {
			fehlerDialog("Keine gültige Restkapazität angegeben",
					"Sie müssen eine gültige Restkapazität angeben!");
			_schließenOk = false;
		}
		if (!bZeitlicheGueltigkeit) {
			fehlerDialog("Zeitliche Gültigkeit ungültig",
					"Der Von-Zeitpunkt darf nicht nach dem Bis-Zeitpunkt liegen!");
			_schließenOk = false;
		}
	}

	/**
	 * Ensures the object exists, then builds the parameter sets: one type-specific set for Unfall
	 * or Baustelle, plus the general situationsEigenschaften set. All use aspect
	 * asp.parameterVorgabe and the current time. The list goes to UrlasserDialog, whose eingabeOk
	 * result becomes _schließenOk.
	 */
	private void erzeugeUndParametriere() {

		// Erzeugen der Engstelle im Datenverteiler und speichern des Datensatzes
		if((!_bearbeiten || _kopieren) && !_engstelleDatensatz.getPid().equals(_erzeugtePid)){
			if (_daVKommunikation.isObjektVorhanden(_engstelleDatensatz.getPid())) {
				MessageBox mb = new MessageBox(new Shell(Display.getCurrent()),
						SWT.OK | SWT.ICON_INFORMATION);
				mb.setText("Fehler Definition");
				mb.setMessage("Engstelle schon vorhanden: "
						+ _engstelleDatensatz.getPid());
				mb.open();
				_schließenOk = false;
				return;
			}
			else{
				_daVKommunikation.erzeugeEngstelle(_engstelleDatensatz);
				_erzeugtePid = _engstelleDatensatz.getPid();
			}			
		}
		
		// Counts how many of the two location filters name a road segment; it becomes the
		// StraßenSegment array length, 0 to 2.
		int loc = 0;

		// Erzeugen der Parameter-Daten
		DataModel dataModel = _daVKommunikation.holeDaVVerbindung().getDataModel();
		List<ResultData> list = new ArrayList<ResultData>();

		// Only the two types offered by the combo get a type-specific set; validation has already
		// ensured a type is set before this method runs.
		if (_engstelleDatensatz.getGewaehlterEngstellenTyp().equals(EnumEngstellenTypen.Unfall)) {
			AttributeGroup atg1 = dataModel.getAttributeGroup("atg.unfallEigenschaften");
			Aspect asp1 = dataModel.getAspect("asp.parameterVorgabe");
			Data data1 = _daVKommunikation.holeDaVVerbindung().createData(atg1);
			data1.getItem("RestKapazität").asScaledValue().set(_engstelleDatensatz.getRestkapazitaet());
			ResultData resultData1 = new ResultData(_daVKommunikation.holeDaVVerbindung().getDataModel()
							.getObject(_engstelleDatensatz.getPid()),
					new DataDescription(atg1, asp1), new Date().getTime(), data1);
			list.add(resultData1);
		} else if (_engstelleDatensatz.getGewaehlterEngstellenTyp().equals(EnumEngstellenTypen.Baustelle)) {
			AttributeGroup atg1 = dataModel.getAttributeGroup("atg.baustellenEigenschaften");
			Aspect asp1 = dataModel.getAspect("asp.parameterVorgabe");
			Data data1 = _daVKommunikation.holeDaVVerbindung().createData(atg1);
			// The status is written as the enum constant's toString text, and Veranlasser is
			// always the fixed text shown.
			data1.getItem("Status").asTextValue().setText(_engstelleDatensatz.getGewaehlterStatusBaustelle().toString());
			data1.getItem("RestKapazität").asScaledValue().set(_engstelleDatensatz.getRestkapazitaet());
			data1.getItem("Veranlasser").asTextValue().setText("VRZ-intern");
			ResultData resultData1 = new ResultData(_daVKommunikation.holeDaVVerbindung().getDataModel()
							.getObject(_engstelleDatensatz.getPid()),
					new DataDescription(atg1, asp1), new Date().getTime(), data1);
			list.add(resultData1);
		}

		AttributeGroup atg = dataModel.getAttributeGroup("atg.situationsEigenschaften");
		Aspect asp = dataModel.getAspect("asp.parameterVorgabe");
		Data data = _daVKommunikation.holeDaVVerbindung().createData(atg);
		data.getItem("StartZeit").asTimeValue().setMillis(_engstelleDatensatz.getZeitlicheGueltigkeitVon());
		// Difference of the stored validity times, e.g. von 08:00 and bis 18:00 on the same day
		// gives 36,000,000 ms. Validation has ensured it is not negative.
		long dauer = _engstelleDatensatz.getZeitlicheGueltigkeitBis()
				- _engstelleDatensatz.getZeitlicheGueltigkeitVon();
		data.getItem("Dauer").asTimeValue().setMillis(dauer);		
		
		// Both segment filters are read whatever location type was chosen, so only their segment
		// pids decide what goes into the array.
		FilterStrassenSegmentOffset filter1 = _engstelleDatensatz.getVonDatenStrassenSegmentOffset();
		FilterStrassenSegmentOffset filter2 = _engstelleDatensatz.getBisDatenStrassenSegmentOffset();		
		// Without a start segment StartOffset is set to 0; EndOffset gets the same treatment
		// further down.
		if (filter1.getPidSelektiertesStrassenSegment() != null) {
			loc++;
		}
		else{
			data.getItem("StartOffset").asScaledValue().set(0L);
		}
		if (filter2.getPidSelektiertesStrassenSegment() != null) {
			loc++;
		}
		
		// Layout: both segments give [von, bis]; a single segment goes to index 0, e.g. only bis
		// set puts the bis segment at 0 with StartOffset 0; none gives an empty array with both
		// offsets 0.
		Array array = data.getItem("StraßenSegment").asArray();		
		array.setLength(loc);
		
		if (filter1.getPidSelektiertesStrassenSegment() != null) {
			
			String pid1 = filter1.getPidSelektiertesStrassenSegment();
			SystemObject so1 = _daVKommunikation.holeDaVVerbindung().getDataModel().getObject(pid1);

			array.getItem(0).asReferenceValue().setSystemObject(so1);
			data.getItem("StartOffset").asScaledValue().set(filter1.getKm());			
		}
		if (filter2.getPidSelektiertesStrassenSegment() != null) {
			
			String pid2 = filter2.getPidSelektiertesStrassenSegment();
			SystemObject so2 = _daVKommunikation.holeDaVVerbindung().getDataModel().getObject(pid2);

			// loc is 2 only when the start segment already took index 0, so the end segment goes
			// to index 1; otherwise it is the only entry.
			if(loc == 2){
				array.getItem(1).asReferenceValue().setSystemObject(so2);
			}
			else{
				array.getItem(0).asReferenceValue().setSystemObject(so2);
			}
			data.getItem("EndOffset").asScaledValue().set(filter2.getKm());
		}
		else{
			data.getItem("EndOffset").asScaledValue().set(0L);
		}
		
		// The general set is appended after any type-specific set and addresses the object through
		// the record's pid.
		ResultData resultData = new ResultData(_daVKommunikation.holeDaVVerbindung().getDataModel()
				.getObject(_engstelleDatensatz.getPid()), new DataDescription(atg,
				asp), new Date().getTime(), data);
		list.add(resultData);

		// Senden der Parameter-Daten über einen Dialog
		UrlasserDialog urlasserDialog = new UrlasserDialog(_shell);
		_schließenOk = urlasserDialog.anzeigen(list).getEingabeOk();
	}

	/**
	 * Modal error box on the dialog shell; open blocks until it is dismissed, so several failed
	 * checks appear one after another.
	 */
	private void fehlerDialog(final String titel, final String meldung) {
		MessageBox mb = new MessageBox(_shell, SWT.OK | SWT.ICON_ERROR);
		mb.setText(titel);
		mb.setMessage(meldung);
		mb.open();
	}

	/**
	 * Disposing the shell ends the event loop in oeffne, which then returns _engstelleDatensatz.
	 */
	private void schliesseDialog() {
		if (_schließenOk) {
			_shell.dispose();
		}
	}

	/**
	 * Order matters: the record must be filled and validated before creation and sending read from
	 * it, and after a failed validation nothing is created or sent.
	 */
	private void aktionOk() {
		// Erfasste Daten sichern und prüfen
		sichereErfassteDaten();

		if (_schließenOk) {
			// Erzeugung der Engstelle und Parametrierung
			erzeugeUndParametriere();

			schliesseDialog();
		}
	}

	/**
	 * Forces closing and clears the record, so oeffne returns null; an object created by an
	 * earlier OK in this dialog is not removed.
	 */
	private void aktionAbbrechen() {
		_schließenOk = true;
		_engstelleDatensatz = null;
		schliesseDialog();
	}

	/**
	 * Anzeigen der Hilfeseiten zu diesem Plugin.
	 */
	private void aktionHilfe() {
		final String contextId = "de.aldenor.buv.plugin.engstvw.engstellenverwaltung";
		_debug.fine("ContextID: " + contextId);
		PlatformUI.getWorkbench().getHelpSystem().displayHelp(contextId);
	}

	/**
	 * Top area with a two-column grid in which each label is followed by its input, so the label
	 * and input pairs must be created in this alternating order.
	 */
	private void erzeugeBereichOben() {
		GridData gridDataTextBane = new GridData();
		gridDataTextBane.horizontalAlignment = GridData.FILL;
		gridDataTextBane.grabExcessHorizontalSpace = true;
		gridDataTextBane.verticalAlignment = GridData.CENTER;
		GridLayout gridLayoutOben = new GridLayout();
		gridLayoutOben.numColumns = 2;
		GridData gridData = new GridData();
		gridData.grabExcessHorizontalSpace = true;
		gridData.verticalAlignment = GridData.CENTER;
		gridData.horizontalAlignment = GridData.FILL;
		_bereichOben = new Composite(_shell, SWT.NONE);
		_bereichOben.setLayoutData(gridData);
		_bereichOben.setLayout(gridLayoutOben);

		_labelName = new Label(_bereichOben, SWT.NONE);
		_labelName.setText("Name:");
		_textName = new Text(_bereichOben, SWT.BORDER);
		_textName.setLayoutData(gridDataTextBane);

		_labelTypEngstelle = new Label(_bereichOben, SWT.NONE);
		_labelTypEngstelle.setText("Typ Engstelle:");
		erzeugeComboTypEngstelle();

		_labelStatusBaustelle = new Label(_bereichOben, SWT.NONE);
		_labelStatusBaustelle.setText("Status Baustelle:");
		erzeugeComboStatusBaustelle();

		_labelRestkapazitaet = new Label(_bereichOben, SWT.NONE);
		_labelRestkapazitaet.setText("Restkapazität:");
		// The capacity text and its unit label share a nested two-column composite, so together
		// they fill the single input cell next to the label.
		erzeugeBereichRestkapazitaet();

	}

	/**
	 * Validity period group; both DatumZeit widgets sit in the second column after their labels
	 * and are read by sichereErfassteDaten through getDatum.
	 */
	private void erzeugeGruppeZeitlicheGueltigkeit() {
		GridData gridDataBis = new GridData();
		gridDataBis.horizontalAlignment = GridData.FILL;
		gridDataBis.grabExcessHorizontalSpace = true;
		gridDataBis.verticalAlignment = GridData.CENTER;

		GridData gridDataVon = new GridData();
		gridDataVon.horizontalAlignment = GridData.FILL;
		gridDataVon.grabExcessHorizontalSpace = true;
		gridDataVon.verticalAlignment = GridData.CENTER;

		GridLayout gridLayoutZeitlicheGueltigkeit = new GridLayout();
		gridLayoutZeitlicheGueltigkeit.numColumns = 2;
		GridData gridDataZeitlicheGueltigkeit = new GridData();
		gridDataZeitlicheGueltigkeit.grabExcessHorizontalSpace = true;
		gridDataZeitlicheGueltigkeit.verticalAlignment = GridData.CENTER;
		gridDataZeitlicheGueltigkeit.horizontalAlignment = GridData.FILL;
		_gruppeZeitlicheGueltigkeit = new Group(_shell, SWT.NONE);
		_gruppeZeitlicheGueltigkeit.setLayoutData(gridDataZeitlicheGueltigkeit);
		_gruppeZeitlicheGueltigkeit.setLayout(gridLayoutZeitlicheGueltigkeit);

		_gruppeZeitlicheGueltigkeit.setText("Zeitliche Gültigkeit:");
		_labelVon = new Label(_gruppeZeitlicheGueltigkeit, SWT.NONE);
		_labelVon.setText("von:");

		_zeitVon = new DatumZeit(_gruppeZeitlicheGueltigkeit, SWT.NULL,
				Eingabetyp.datumuhrEinfach, false, false);

		_zeitVon.setLayoutData(gridDataVon);

		_labelBis = new Label(_gruppeZeitlicheGueltigkeit, SWT.NONE);
		_labelBis.setText("bis:");

		_zeitBis = new DatumZeit(_gruppeZeitlicheGueltigkeit, SWT.NULL,
				Eingabetyp.datumuhrEinfach, false, false);

		_zeitBis.setLayoutData(gridDataBis);

	}

	/**
	 * Both location groups grab extra vertical space, so extra window height goes to the location
	 * composites. The composite receives _davVerbindung, which both oeffne variants set before
	 * calling the builders.
	 */
	private void erzeugeGruppeLageVon() {
		GridData gridDataVon = new GridData();
		gridDataVon.horizontalAlignment = SWT.FILL;
		gridDataVon.grabExcessHorizontalSpace = true;
		gridDataVon.grabExcessVerticalSpace = true;
		gridDataVon.verticalAlignment = SWT.FILL;

		GridData gridDataLageVon = new GridData();
		gridDataLageVon.grabExcessHorizontalSpace = true;
		gridDataLageVon.verticalAlignment = GridData.FILL;
		gridDataLageVon.grabExcessVerticalSpace = true;
		gridDataLageVon.horizontalAlignment = GridData.FILL;
		_gruppeLageVon = new Group(_shell, SWT.NONE);
		_gruppeLageVon.setLayout(new GridLayout());
		_gruppeLageVon.setLayoutData(gridDataLageVon);
		_gruppeLageVon.setText("Lage von (Engstellenanfang)");
		_ocLageVon = new OrtsangabeComposite(_gruppeLageVon, SWT.NONE,
				_davVerbindung);
		_ocLageVon.setLayoutData(gridDataVon);

	}

	private void erzeugeGruppeLageBis() {
		GridData gridDataBis = new GridData();
		gridDataBis.horizontalAlignment = GridData.FILL;
		gridDataBis.grabExcessHorizontalSpace = true;
		gridDataBis.grabExcessVerticalSpace = true;

		gridDataBis.verticalAlignment = GridData.FILL;

		GridData gridDataLageBis = new GridData();
		gridDataLageBis.grabExcessHorizontalSpace = true;
		gridDataLageBis.verticalAlignment = GridData.FILL;
		gridDataLageBis.grabExcessVerticalSpace = true;
		gridDataLageBis.horizontalAlignment = GridData.FILL;
		_gruppeLageBis = new Group(_shell, SWT.NONE);
		_gruppeLageBis.setLayout(new GridLayout());
		_gruppeLageBis.setLayoutData(gridDataLageBis);
		_gruppeLageBis.setText("Lage bis (Engstellenende)");
		_ocLageBis = new OrtsangabeComposite(_gruppeLageBis, SWT.NONE,
				_davVerbindung);
		_ocLageBis.setLayoutData(gridDataBis);

	}

	/**
	 * Bottom row holding the right-aligned button bar; its child is built before the row's layout
	 * data is set.
	 */
	private void erzeugeBereichUnten() {
		GridData gridDataBereichUnten = new GridData();
		gridDataBereichUnten.grabExcessHorizontalSpace = true;
		gridDataBereichUnten.verticalAlignment = GridData.CENTER;
		gridDataBereichUnten.horizontalAlignment = GridData.FILL;
		_bereichUnten = new Composite(_shell, SWT.NONE);
		_bereichUnten.setLayout(new GridLayout());

		erzeugeBereichUntenRechts();
		_bereichUnten.setLayoutData(gridDataBereichUnten);

	}

	private void erzeugeBereichUntenRechts() {
		GridData gridDataBereichUntenRechts = new GridData();
		gridDataBereichUntenRechts.horizontalAlignment = GridData.END;
		gridDataBereichUntenRechts.grabExcessHorizontalSpace = true;
		gridDataBereichUntenRechts.verticalAlignment = GridData.CENTER;
		RowLayout rowLayout = new RowLayout();
		// With pack false the RowLayout gives all three buttons the same size.
		rowLayout.pack = false;
		_bereichUntenRechts = new Composite(_bereichUnten, SWT.NONE);
		_bereichUntenRechts.setLayout(rowLayout);
		_bereichUntenRechts.setLayoutData(gridDataBereichUntenRechts);

		_schaltflaecheOk = new Button(_bereichUntenRechts, SWT.NONE);
		_schaltflaecheOk.setText("OK");
		_schaltflaecheOk.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				aktionOk();
			}
		});

		_schaltflaecheAbbrechen = new Button(_bereichUntenRechts, SWT.NONE);
		_schaltflaecheAbbrechen.setText("Abbrechen");
		_schaltflaecheAbbrechen.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				aktionAbbrechen();
			}
		});

		_schaltflaecheHilfe = new Button(_bereichUntenRechts, SWT.NONE);
		_schaltflaecheHilfe.setText("Hilfe");
		_schaltflaecheHilfe.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				aktionHilfe();
			}
		});
	}
	
	/**
	 * The type combo offers only Baustelle and Unfall, matching the two type-specific branches in
	 * erzeugeUndParametriere. Its listener enables the status combo only for Baustelle;
	 * erzeugeBereichOben creates that combo right after this one, before any selection can occur.
	 */
	private void erzeugeComboTypEngstelle(){
		GridData gridDataTypEngstelle = new GridData();
		gridDataTypEngstelle.horizontalAlignment = GridData.FILL;
		gridDataTypEngstelle.grabExcessHorizontalSpace = true;
		gridDataTypEngstelle.verticalAlignment = GridData.CENTER;
		_comboTypEngstelle = new Combo(_bereichOben, SWT.READ_ONLY);
		_comboTypEngstelle.setLayoutData(gridDataTypEngstelle);
		_comboViewerTypEngstelle = new ComboViewer(_comboTypEngstelle);		
		Object[] engstellenTypen =	{EnumEngstellenTypen.Baustelle, EnumEngstellenTypen.Unfall};
		_comboViewerTypEngstelle.add(engstellenTypen);
		// Status Baustelle ist nur bei Typ Baustelle auswählbar
		_comboViewerTypEngstelle
		.addSelectionChangedListener(new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent event) {
				if (event instanceof SelectionChangedEvent) {					
					SelectionChangedEvent sce = event;
					ISelection selection = sce.getSelection();
					if (selection instanceof StructuredSelection) {
						StructuredSelection ss = (StructuredSelection) selection;
						Object firstElement = ss.getFirstElement();
						if (firstElement instanceof EnumEngstellenTypen) {
							if(firstElement.equals(EnumEngstellenTypen.Baustelle)){
								_comboStatusBaustelle.setEnabled(true);
							}
							else{
								_comboStatusBaustelle.setEnabled(false);
							}
						}
					}
				}
			}
		});
	}
	
	/**
	 * Status combo with the four Baustelle states; its values are written back by their toString
	 * text in erzeugeUndParametriere.
	 */
	private void erzeugeComboStatusBaustelle(){
		GridData gridDataStatusBaustelle = new GridData();
		gridDataStatusBaustelle.horizontalAlignment = GridData.FILL;
		gridDataStatusBaustelle.grabExcessHorizontalSpace = true;
		gridDataStatusBaustelle.verticalAlignment = GridData.CENTER;
		_comboStatusBaustelle = new Combo(_bereichOben, SWT.READ_ONLY);
		_comboStatusBaustelle.setLayoutData(gridDataStatusBaustelle);

		_comboViewerStatusBaustelle = new ComboViewer(_comboStatusBaustelle);
		Object[] statuseBaustelle =	{EnumStatusBaustelle.entworfen, EnumStatusBaustelle.geplant, 
				EnumStatusBaustelle.gültig, EnumStatusBaustelle.storniert};
		_comboViewerStatusBaustelle.add(statuseBaustelle);
		// Disabled until Baustelle is chosen; a selection it already holds is kept but ignored by
		// sichereErfassteDaten for other types.
		_comboStatusBaustelle.setEnabled(false);
	}

	/**
	 * Nested composite with zero margin so the capacity text lines up with the other inputs,
	 * followed by the unit label Fz/h.
	 */
	private void erzeugeBereichRestkapazitaet() {
		GridData gridDataFzh = new GridData();
		GridData gridDataTextRestkapazitaet = new GridData();
		gridDataTextRestkapazitaet.grabExcessHorizontalSpace = true;
		gridDataTextRestkapazitaet.horizontalAlignment = GridData.FILL;
		gridDataTextRestkapazitaet.verticalAlignment = GridData.CENTER;
		gridDataTextRestkapazitaet.grabExcessVerticalSpace = false;
		GridLayout gridLayoutBereichRestkapazitaet = new GridLayout();
		gridLayoutBereichRestkapazitaet.numColumns = 2;
		gridLayoutBereichRestkapazitaet.marginWidth = 0;
		gridLayoutBereichRestkapazitaet.horizontalSpacing = 5;
		GridData gridDataBereichRestkapazitaet = new GridData();
		gridDataBereichRestkapazitaet.horizontalAlignment = GridData.FILL;
		gridDataBereichRestkapazitaet.grabExcessHorizontalSpace = true;
		gridDataBereichRestkapazitaet.verticalAlignment = GridData.CENTER;
		_bereichRestkapazitaet = new Composite(_bereichOben, SWT.NONE);
		_bereichRestkapazitaet.setLayoutData(gridDataBereichRestkapazitaet);
		_bereichRestkapazitaet.setLayout(gridLayoutBereichRestkapazitaet);

		_textRestkapazitaet = new Text(_bereichRestkapazitaet, SWT.BORDER);
		_textRestkapazitaet.setLayoutData(gridDataTextRestkapazitaet);

		_labelFzh = new Label(_bereichRestkapazitaet, SWT.NONE);
		_labelFzh.setText("Fz/h");
		_labelFzh.setLayoutData(gridDataFzh);

	}

}
