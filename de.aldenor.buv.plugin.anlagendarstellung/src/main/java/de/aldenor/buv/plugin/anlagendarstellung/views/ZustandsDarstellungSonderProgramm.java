/*
 * Shows the special programs (Sonderprogramme) of one direction: a list of closure stages above a
 * graphical view whose displays show a program's signal images. initializeGraphicalViewer loads
 * the view for the secondary id "NO" or "SW" and reads that direction's programs into
 * _sonderProgrammMap. It then opens, asynchronously, one selection view per mobile roadworks site,
 * each linked back to this view. aktualisiereSicht displays one program by setting its stages and
 * applying its Schaltbilder to the display models, and holeSchaltbildAusDarstellung reads the
 * displays back into a program. The static helpers convert between atg.sswSbaSonderprogramm data
 * and SonderProgramm: fuelleDatenStruktur reads, and schreibeData, schreibeDataStreckenAbschnitt
 * and schreibeDataSchaltbild write, with FAHRSTREIFEN mapping lane names to indices both ways.
 */
package de.aldenor.buv.plugin.anlagendarstellung.views;

import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeModelTypAbstract;
import de.aldenor.buv.plugin.anlagendarstellung.dav.DaVKommunikationDobj;
import de.aldenor.buv.plugin.anlagendarstellung.editor.GraphicalEditorToView;
import de.aldenor.buv.plugin.anlagendarstellung.einstellungen.SbaAnsichtProvider;
import de.aldenor.buv.plugin.anlagendarstellung.model.AnzeigeInhaltTyp;
import de.aldenor.buv.plugin.anlagendarstellung.preferences.DefsPreference;
import de.aldenor.buv.plugin.anlagendarstellung.sonderprogramm.Schaltbild;
import de.aldenor.buv.plugin.anlagendarstellung.sonderprogramm.Sperrung;
import de.aldenor.buv.plugin.anlagendarstellung.util.DaVHelper;
import de.aldenor.buv.plugin.anlagendarstellung.util.DoModelHelper;
import de.aldenor.buv.plugin.darstellung.editparts.DarstellungEditPartFactory;
import de.aldenor.buv.plugin.darstellung.model.Ansicht;
import de.aldenor.buv.plugin.anlagendarstellung.sonderprogramm.SonderProgramm;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.DataDescription;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.dav.daf.main.config.SystemObjectType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.gef.EditPart;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;

/**
 * Zustandsdarstellung der Sonderprogramme einer Fahrtrichtung (Secondary-ID "NO" oder "SW") mit
 * den Hilfsfunktionen, die Sonderprogramme aus den Daten der atg.sswSbaSonderprogramm lesen und
 * in sie schreiben.
 */
public class ZustandsDarstellungSonderProgramm extends GraphicalEditorToView {

	public static String ID = "de.aldenor.buv.plugin.anlagendarstellung.views.zustandsDarstellungSonderProgramm";

	/** Fahrstreifen der Sperrungen in der Reihenfolge der Indizes von {@link Sperrung#getSperrungFahrspur()} */
	private static final String[] FAHRSTREIFEN = {"HFS", "1ÜFS", "2ÜFS", "3ÜFS", "4ÜFS", "5ÜFS", "6ÜFS", "STNDS"};

	/** Die zuletzt empfangenen Sonderprogramme (PID -> Daten) */
	private final Map<String, ResultData> _sonderProgrammMap = new HashMap<String, ResultData>();

	/** Das angezeigte Sonderprogramm (null: keine Auswahl) */
	private SonderProgramm _sonderProgrammDatensatz = null;

	/** Die Stufen (Fahrstreifensperrungen) des angezeigten Sonderprogramms */
	private CompositeParameterStufen _compositeParameterStufen;

	/**
	 * Ueber der Darstellung stehen die Stufen des angezeigten Sonderprogramms.
	 */
	@Override
	public void createPartControl(final Composite parent) {
		final Composite composite = new Composite(parent, SWT.NONE);
		// A one-column GridLayout: the stage list fills the width at the top and the viewer takes
		// the remaining space.
		composite.setLayout(new GridLayout());
		// Built before the viewer, so the stage list exists before any viewer setup that reaches
		// aktualisiereSichtKeineSelektion.
		_compositeParameterStufen = new CompositeParameterStufen(composite);
		_compositeParameterStufen.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		createGraphicalViewer(composite);
		// Layout data can only be set here, after createGraphicalViewer has created the control.
		getGraphicalViewer().getControl().setLayoutData(new GridData(GridData.FILL_BOTH));
	}

	@Override
	protected void configureGraphicalViewer() {
		super.configureGraphicalViewer();
		getGraphicalViewer().setRootEditPart(new SbaScalableRootEditPart());
		getGraphicalViewer().setEditPartFactory(new DarstellungEditPartFactory());
		// Context 4 for "SW" and 3 for any other secondary id, including none. The Ist and Soll
		// views use 0 and 1.
		getGraphicalViewer().getControl().setData("kontext", "SW".equals(getViewSite().getSecondaryId()) ? 4 : 3);
	}

	/**
	 * Zeigt die fuer das Sonderprogramm der Fahrtrichtung (Secondary-ID "NO" oder "SW")
	 * eingestellte Ansicht und liest die Sonderprogramme dieser Fahrtrichtung.
	 */
	@Override
	protected void initializeGraphicalViewer() {
		// May be null when the view has no secondary id. Then the NO view is loaded and no program
		// text equals it, so the map stays empty.
		final String richtung = getViewSite().getSecondaryId();
		final Ansicht ansicht = SbaAnsichtProvider.getInstanz().getAnsichtKopie("SW".equals(richtung)
				? DefsPreference.P_DARSTELLUNG_SONDER_PROGRAMM_SW : DefsPreference.P_DARSTELLUNG_SONDER_PROGRAMM_NO);
		if (ansicht != null) {
			getGraphicalViewer().setContents(ansicht);
		}
		final ClientDavInterface dav = DaVKommunikationDobj.getInstanz().holeDaVVerbindung();
		final SystemObjectType typ = (dav == null) ? null : dav.getDataModel().getType("typ.sswSbaUeSonderprogramm");
		if (typ != null) {
			for (final SystemObject so : typ.getElements()) {
				// Programs without data, or of the other direction, are skipped.
				final ResultData rd = DaVKommunikationDobj.getInstanz().leseDatenDirektVonDaV(so.getPid(),
						"atg.sswSbaSonderprogramm", "asp.parameterSoll");
				if (rd != null && rd.hasData()
						&& rd.getData().getItem("Fahrtrichtung").asTextValue().getText().equals(richtung)) {
					_sonderProgrammMap.put(so.getPid(), rd);
				}
			}
		}
		setPartName("Sonderprogramm " + richtung);
		// Must run after the map is filled, because the description shows its size (for example "3
		// Sonderprogramme" for three matches).
		aktualisiereSichtKeineSelektion();
		zeigeWanderbaustellen(dav, richtung);
	}

	/**
	 * Oeffnet zu jeder Wanderbaustelle der Fahrtrichtung deren Auswahl (Secondary-ID: Name der
	 * Wanderbaustelle), die ihre Sonderprogramme in dieser Sicht zeigt.
	 */
	private void zeigeWanderbaustellen(final ClientDavInterface dav, final String richtung) {
		// Without a connection or this type there are no roadworks sites and no views are opened.
		final SystemObjectType typ = (dav == null) ? null : dav.getDataModel().getType(
				"typ.sswSbaStreckenBeeinflussungsAnlageRichtung");
		if (typ == null) {
			return;
		}
		final List<String> namen = new ArrayList<String>();
		for (final SystemObject so : typ.getElements()) {
			// The direction comes from the configuration data and the roadworks names from the
			// parameter data. Both are fetched for every object, and names are collected only when
			// the direction matches and data exists.
			final Data cd = so.getConfigurationData(dav.getDataModel().getAttributeGroup(
					"atg.sswSbaStreckenBeeinflussungsAnlageRichtung"));
			final ResultData rd = dav.getData(so, new DataDescription(dav.getDataModel().getAttributeGroup(
					"atg.sswSbaWanderbaustelle"), dav.getDataModel().getAspect("asp.parameterSoll")), 1000L);
			if (cd != null && richtung.equals(cd.getItem("Fahrtrichtung").asTextValue().getText()) && rd != null
					&& rd.hasData()) {
				final Data.Array array = rd.getData().getItem("Wanderbaustelle").asArray();
				for (int i = 0; i < array.getLength(); i++) {
					namen.add(array.getItem(i).getItem("Name").asTextValue().getText());
				}
			}
		}
		// Display.getCurrent is non-null only on the UI thread, so this must be called from there.
		// The views are opened in a later UI event, after this initialization has returned.
		Display.getCurrent().asyncExec(new Runnable() {
			@Override
			public void run() {
				for (final String name : namen) {
					try {
						((AuswahlWanderBaustelleView) getSite().getPage().showView(AuswahlWanderBaustelleView.ID, name,
								IWorkbenchPage.VIEW_VISIBLE)).setContentsView(ZustandsDarstellungSonderProgramm.this);
					}
					catch (final PartInitException e) {
						// A view that fails to open aborts the loop, and the remaining names are
						// not opened.
						throw new IllegalStateException(e);
					}
				}
			}
		});
	}

	public CompositeParameterStufen getCompositeParameterStufen() {
		return _compositeParameterStufen;
	}

	/**
	 * Uebernimmt die in der Darstellung gezeigten Inhalte der Anzeigen als Schaltbilder in das
	 * Sonderprogramm.
	 */
	public void holeSchaltbildAusDarstellung(final ClientDavInterface connection, final SonderProgramm sonderProgramm) {
		// The program's Schaltbilder are replaced completely by what the displays currently show.
		final List<Schaltbild> schaltbilder = new ArrayList<Schaltbild>();
		// Order follows the registry's iteration order. Models without a system object, or whose
		// data update is not an AnzeigeInhaltTyp, give no Schaltbild.
		for (final Object part : getGraphicalViewer().getEditPartRegistry().values()) {
			final Object model = ((EditPart) part).getModel();
			if (model instanceof AnzeigeModelTypAbstract && ((AnzeigeModelTypAbstract) model).getSystemObject() != null
					&& ((AnzeigeModelTypAbstract) model).getDataUpdate() instanceof AnzeigeInhaltTyp) {
				// The display content type is converted by DaVHelper into the content object
				// stored in the Schaltbild.
				schaltbilder.add(new Schaltbild(((AnzeigeModelTypAbstract) model).getSystemObject(), DaVHelper
						.holeWVZInhaltVonBildInhalt(connection, ((AnzeigeInhaltTyp) ((AnzeigeModelTypAbstract) model)
								.getDataUpdate()).getType())));
			}
		}
		sonderProgramm.setSchaltbilder(schaltbilder.toArray(new Schaltbild[schaltbilder.size()]));
	}

	@Override
	public void setFocus() {
		// Guarded because focus can be requested before the viewer exists.
		if (getGraphicalViewer() != null) {
			getGraphicalViewer().getControl().setFocus();
		}
	}

	public Map<String, ResultData> getSonderProgrammMap() {
		return _sonderProgrammMap;
	}

	public SonderProgramm getSonderProgrammDatensatz() {
		return _sonderProgrammDatensatz;
	}

	/**
	 * Zeigt das Sonderprogramm an.
	 */
	public void aktualisiereSicht(final SonderProgramm sonderProgramm) {
		_sonderProgrammDatensatz = sonderProgramm;
		setContentDescription(sonderProgramm.getBezeichnung() + " (" + sonderProgramm.getTypBezeichnung() + ")");
		_compositeParameterStufen.zeigeStufen(sonderProgramm.getSperrungen());
		// The view is set again before the Schaltbilder are applied, so they act on freshly set
		// contents.
		final Ansicht ansicht = SbaAnsichtProvider.getInstanz().getAnsichtKopie("SW".equals(getViewSite()
				.getSecondaryId()) ? DefsPreference.P_DARSTELLUNG_SONDER_PROGRAMM_SW
				: DefsPreference.P_DARSTELLUNG_SONDER_PROGRAMM_NO);
		if (ansicht != null) {
			getGraphicalViewer().setContents(ansicht);
		}
		for (final Schaltbild schaltbild : sonderProgramm.getSchaltbilder()) {
			// The display model is found by its system object within the contents, using the same
			// SW/NO choice as the view. Schaltbilder without a matching display or without content
			// are skipped.
			final AnzeigeModelTypAbstract anzeige = DoModelHelper.holeAnzeigeModelTypAbstractVonSystemObject(
					getGraphicalViewer().getContents(), schaltbild.getAnzeige(), "SW".equals(getViewSite()
							.getSecondaryId()) ? DoModelHelper.ENUM_DARSTELLUNG_KONTEXT.SONDER_PROGRAMM_SW
							: DoModelHelper.ENUM_DARSTELLUNG_KONTEXT.SONDER_PROGRAMM_NO);
			if (anzeige != null && schaltbild.getAnzeigeInhalt() != null) {
				// The data update is built from the pid of the Schaltbild's content.
				anzeige.setDataUpdate(AnzeigeInhaltTyp.setTyp(schaltbild.getAnzeigeInhalt().getPid()));
			}
		}
	}

	/**
	 * Setzt die Sicht auf "kein Sonderprogramm ausgewaehlt" zurueck.
	 */
	public void aktualisiereSichtKeineSelektion() {
		_sonderProgrammDatensatz = null;
		// The check lets this run while the view is closing and the widget is already gone.
		if (!_compositeParameterStufen.isDisposed()) {
			_compositeParameterStufen.zeigeStufen(new Sperrung[0]);
		}
		setContentDescription(_sonderProgrammMap.size() + " Sonderprogramme");
	}

	/**
	 * Die Stufen eines Sonderprogramms: je Fahrstreifensperrung eine Zeile mit ihrem Abschnitt und
	 * den gesperrten Fahrstreifen.
	 */
	public static class CompositeParameterStufen extends Composite {

		/**
		 * The fully qualified SWT List is used because java.util.List is imported.
		 */
		private final org.eclipse.swt.widgets.List _stufen;

		public CompositeParameterStufen(final Composite parent) {
			super(parent, SWT.NONE);
			setLayout(new FillLayout());
			_stufen = new org.eclipse.swt.widgets.List(this, SWT.BORDER);
		}

		public void zeigeStufen(final Sperrung[] sperrungen) {
			// Cleared first, so a null or empty array leaves an empty list.
			_stufen.removeAll();
			for (int i = 0; sperrungen != null && i < sperrungen.length; i++) {
				final List<String> gesperrt = new ArrayList<String>();
				// Index j selects the lane name from FAHRSTREIFEN, so only TRUE entries are
				// listed.
				for (int j = 0; sperrungen[i].getSperrungFahrspur() != null && j < sperrungen[i].getSperrungFahrspur().length; j++) {
					if (Boolean.TRUE.equals(sperrungen[i].getSperrungFahrspur()[j])) {
						gesperrt.add(FAHRSTREIFEN[j]);
					}
				}
				// Kilometre values are truncated by longValue. Example: from 1200.0 to 2500.0 with
				// HFS and 2ÜFS closed gives "Stufe 1: 1200 m bis 2500 m, gesperrt: [HFS, 2ÜFS]".
				_stufen.add("Stufe " + (i + 1) + ": " + sperrungen[i].getSperrungVonKm().longValue() + " m bis "
						+ sperrungen[i].getSperrungBisKm().longValue() + " m, gesperrt: " + gesperrt);
			}
		}

		/**
		 * @return Anzahl der Stufen des angezeigten Sonderprogramms
		 */
		public int bestimmeAnzahlStufen() {
			// Equals the number of closures last passed to zeigeStufen.
			return _stufen.getItemCount();
		}
	}

	/**
	 * Ein Programmtyp der Streckenbeeinflussungsanlage aus der atg.sswSbaProgrammTyp.
	 */
	public static class SswSbaProgrammTyp {

		private final String _bezeichnung;

		private final boolean _spurSperrung;

		public SswSbaProgrammTyp(final String bezeichnung, final boolean spurSperrung) {
			_bezeichnung = bezeichnung;
			_spurSperrung = spurSperrung;
		}

		public String getBezeichnung() {
			return _bezeichnung;
		}

		public boolean isSpurSperrung() {
			return _spurSperrung;
		}

		@Override
		public String toString() {
			return _bezeichnung;
		}
	}

	/**
	 * Beschriftet Systemobjekte mit ihrem Namen (oder ihrer PID), andere Elemente mit ihrem Text.
	 */
	public static class ListLabelProvider extends LabelProvider implements ITableLabelProvider {

		/**
		 * getColumnText returns this text for every column, and no images are given.
		 */
		@Override
		public String getText(final Object element) {
			if (element instanceof SystemObject) {
				return ((SystemObject) element).getNameOrPidOrId();
			}
			return element == null ? "" : element.toString();
		}

		public String getColumnText(final Object element, final int columnIndex) {
			return getText(element);
		}

		public Image getColumnImage(final Object element, final int columnIndex) {
			return null;
		}
	}

	/**
	 * Liest die Programmtypen aus den Parametern der Streckenbeeinflussungsanlage.
	 */
	public static List<SswSbaProgrammTyp> bestimmeProgrammTypen(final ClientDavInterface connection) {
		final List<SswSbaProgrammTyp> liste = new ArrayList<SswSbaProgrammTyp>();
		// Returns an empty list when no SBA object is known or its parameter has no data.
		final SystemObject sba = DaVKommunikationDobj.getInstanz().holeSba();
		if (sba == null) {
			return liste;
		}
		final ResultData rd = DaVKommunikationDobj.getInstanz().leseDatenDirektVonDaV(sba.getPid(),
				"atg.sswSbaProgrammTyp", "asp.parameterSoll");
		if (rd != null && rd.hasData()) {
			final Data.Array array = rd.getData().getItem("ProgrammTypen").asArray();
			for (int i = 0; i < array.getLength(); i++) {
				final Data item = array.getItem(i);
				// Spursperrung counts as true only when the value text is exactly "Ja".
				liste.add(new SswSbaProgrammTyp(item.getItem("Bezeichnung").asTextValue().getText(),
						"Ja".equals(item.getItem("Spursperrung").asTextValue().getValueText())));
			}
		}
		return liste;
	}

	/**
	 * Any text other than exactly "Ja" gives FALSE, and the result is never null.
	 */
	private static Boolean jaNein(final Data item) {
		return Boolean.valueOf("Ja".equals(item.asTextValue().getValueText()));
	}

	/**
	 * Inverse of the other jaNein: null and FALSE both give "Nein".
	 */
	private static String jaNein(final Boolean wert) {
		return (wert != null && wert.booleanValue()) ? "Ja" : "Nein";
	}

	/**
	 * Baut aus den Daten eines Sonderprogramms (atg.sswSbaSonderprogramm) dessen Datenstruktur;
	 * null, wenn die Daten fehlen.
	 */
	public static SonderProgramm fuelleDatenStruktur(final ClientDavInterface connection, final ResultData rd) {
		// Returns null rather than an empty program when the result has no data.
		if (rd == null || !rd.hasData()) {
			return null;
		}
		final Data data = rd.getData();
		final SonderProgramm sp = new SonderProgramm();
		sp.setPid(rd.getObject().getPid());
		sp.setDatenZeit(rd.getDataTime());
		sp.setBezeichnung(data.getItem("Bezeichnung").asTextValue().getText());
		sp.setTypBezeichnung(data.getItem("ProgrammTyp").asTextValue().getText());
		final String richtung = data.getItem("Fahrtrichtung").asTextValue().getText();
		// The direction is set only when an enum constant's toString equals the text, otherwise it
		// is left unset.
		for (final SonderProgramm.EnumSonderProgrammRichtung r : SonderProgramm.EnumSonderProgrammRichtung.values()) {
			if (r.toString().equals(richtung)) {
				sp.setGewaehlteSonderProgrammRichtung(r);
			}
		}
		// Starts as undefiniert, so an unknown Aktion text keeps that value.
		sp.setGewaehlteSonderProgrammAktion(SonderProgramm.EnumSonderProgrammAktion.undefiniert);
		for (final SonderProgramm.EnumSonderProgrammAktion a : SonderProgramm.EnumSonderProgrammAktion.values()) {
			if (a.toString().equals(data.getItem("Aktion").asTextValue().getText())) {
				sp.setGewaehlteSonderProgrammAktion(a);
			}
		}
		sp.setEreignisse(data.getItem("Gültigkeit").getItem("Ereignis").asReferenceArray().getSystemObjectArray());
		sp.setSystemKalenderEintraege(
				data.getItem("Gültigkeit").getItem("SystemKalenderEintrag").asReferenceArray().getSystemObjectArray());
		sp.setHandSchaltung(jaNein(data.getItem("Handprogramm").getItem("Handprogramm")));
		sp.setPrioritaetHandschaltung(data.getItem("Handprogramm").getItem("Priorität").asTextValue().getText());
		sp.setQuerLaengsabgleich(jaNein(data.getItem("QuerLängsabgleich")));
		// Array positions: Ausfallbehandlung, Verschiebung, Aufhebung. schreibeData reads them
		// back at indices 0 to 2.
		sp.setZusatzPruefung(new Boolean[] {jaNein(data.getItem("Zusatzprüfung").getItem("Ausfallbehandlung")),
				jaNein(data.getItem("Zusatzprüfung").getItem("Verschiebung")),
				jaNein(data.getItem("Zusatzprüfung").getItem("Aufhebung"))});
		// Positions 0 Aufhebung and 1 Trichter, and for Betriebsart below 0 Simulation and 1
		// Schaltung, matching schreibeData.
		sp.setSchaltOptionen(new Boolean[] {jaNein(data.getItem("Schaltoptionen").getItem("Aufhebung")),
				jaNein(data.getItem("Schaltoptionen").getItem("Trichter"))});
		sp.setBetriebsArt(new Boolean[] {jaNein(data.getItem("Betriebsart").getItem("Simulation")),
				jaNein(data.getItem("Betriebsart").getItem("Schaltung"))});

		final Data.Array abschnitte = data.getItem("Streckenabschnitt").asArray();
		final List<Sperrung> sperrungen = new ArrayList<Sperrung>();
		// Only the first Streckenabschnitt is read and later ones are ignored. With none, no km
		// range or closures are set.
		if (abschnitte.getLength() > 0) {
			final Data abschnitt = abschnitte.getItem(0);
			// Unscaled long values are stored as Double, and schreibeDataStreckenAbschnitt turns
			// them back with longValue.
			sp.setAuswahlVonKm(Double.valueOf(abschnitt.getItem("startKm").asUnscaledValue().longValue()));
			sp.setAuswahlBisKm(Double.valueOf(abschnitt.getItem("endeKm").asUnscaledValue().longValue()));
			final Data.Array fs = abschnitt.getItem("FahrstreifenSperrung").asArray();
			for (int i = 0; i < fs.getLength(); i++) {
				final Sperrung sperrung = new Sperrung();
				sperrung.setSperrungVonKm(Double.valueOf(fs.getItem(i).getItem("startKm").asUnscaledValue().longValue()));
				sperrung.setSperrungBisKm(Double.valueOf(fs.getItem(i).getItem("endeKm").asUnscaledValue().longValue()));
				// Every lane array has FAHRSTREIFEN.length entries that start FALSE, so indices
				// line up with FAHRSTREIFEN regardless of how many lanes are named.
				final Boolean[] spuren = new Boolean[FAHRSTREIFEN.length];
				java.util.Arrays.fill(spuren, Boolean.FALSE);
				final Data.Array gesperrt = fs.getItem(i).getItem("gesperrteFahrstreifen").asArray();
				for (int j = 0; j < gesperrt.getLength(); j++) {
					final int index = java.util.Arrays.asList(FAHRSTREIFEN).indexOf(gesperrt.getItem(j).asTextValue().getText());
					if (index >= 0) {
						spuren[index] = Boolean.TRUE;
					}
				}
				sperrung.setSperrungFahrspur(spuren);
				sperrungen.add(sperrung);
			}
		}
		sp.setSperrungen(sperrungen.toArray(new Sperrung[sperrungen.size()]));
		// TRUE exactly when at least one closure was read.
		sp.setSpurSperrung(Boolean.valueOf(!sperrungen.isEmpty()));

		final Data.Array anzeigen = data.getItem("AnzeigenDatensätze").asArray();
		// One Schaltbild per record, in record order.
		final Schaltbild[] schaltbilder = new Schaltbild[anzeigen.getLength()];
		for (int i = 0; i < anzeigen.getLength(); i++) {
			final Data item = anzeigen.getItem(i);
			schaltbilder[i] = new Schaltbild(item.getItem("Anzeige").asReferenceValue().getSystemObject(),
					item.getItem("WVZInhalt").getItem("AnzeigeInhalt").asReferenceValue().getSystemObject());
		}
		sp.setSchaltbilder(schaltbilder);
		return sp;
	}

	/**
	 * Schreibt die Definition des Sonderprogramms in die Daten der atg.sswSbaSonderprogramm (ohne
	 * Streckenabschnitte und Schaltbilder, siehe {@link #schreibeDataStreckenAbschnitt} und
	 * {@link #schreibeDataSchaltbild}).
	 * 
	 * @param loeschen setzt die Aktion auf 'Löschen'
	 */
	public static void schreibeData(final ClientDavInterface connection, final SonderProgramm sonderProgramm,
			final boolean loeschen, final Data data) {
		data.getItem("absenderId").asReferenceValue().setSystemObject(connection.getLocalApplicationObject());
		// The current time in milliseconds is written as text and serves as the sender mark.
		data.getItem("absenderZeichen").asTextValue().setText(String.valueOf(System.currentTimeMillis()));
		data.getItem("Bezeichnung").asTextValue().setText(sonderProgramm.getBezeichnung());
		data.getItem("ProgrammTyp").asTextValue().setText(sonderProgramm.getTypBezeichnung());
		final SystemObject[] ereignisse = sonderProgramm.getEreignisse();
		// Null arrays leave the existing references in data unchanged. Otherwise the length is set
		// to the array's length, which also drops surplus entries.
		if (ereignisse != null) {
			final Data.ReferenceArray refs = data.getItem("Gültigkeit").getItem("Ereignis").asReferenceArray();
			refs.setLength(ereignisse.length);
			for (int i = 0; i < ereignisse.length; i++) {
				refs.getReferenceValue(i).setSystemObject(ereignisse[i]);
			}
		}
		final SystemObject[] kalender = sonderProgramm.getSystemKalenderEintraege();
		if (kalender != null) {
			final Data.ReferenceArray refs = data.getItem("Gültigkeit").getItem("SystemKalenderEintrag").asReferenceArray();
			refs.setLength(kalender.length);
			for (int i = 0; i < kalender.length; i++) {
				refs.getReferenceValue(i).setSystemObject(kalender[i]);
			}
		}
		// Without a chosen direction, the Fahrtrichtung already in data is kept.
		if (sonderProgramm.getGewaehlteSonderProgrammRichtung() != null) {
			data.getItem("Fahrtrichtung").asTextValue().setText(sonderProgramm.getGewaehlteSonderProgrammRichtung().toString());
		}
		// loeschen overrides the chosen action with Löschen.
		data.getItem("Aktion").asTextValue().setText(loeschen ? SonderProgramm.EnumSonderProgrammAktion.Löschen.toString()
				: sonderProgramm.getGewaehlteSonderProgrammAktion().toString());
		data.getItem("Handprogramm").getItem("Handprogramm").asTextValue().setText(jaNein(sonderProgramm.getHandSchaltung()));
		// A null priority is written as "undefiniert".
		data.getItem("Handprogramm").getItem("Priorität").asTextValue().setText(
				sonderProgramm.getPrioritaetHandschaltung() == null ? "undefiniert" : sonderProgramm.getPrioritaetHandschaltung());
		data.getItem("QuerLängsabgleich").asTextValue().setText(jaNein(sonderProgramm.getQuerLaengsabgleich()));
		// Precondition: getZusatzPruefung must hold at least 3 entries, and getSchaltOptionen and
		// getBetriebsArt at least 2. A null entry is written as "Nein".
		data.getItem("Zusatzprüfung").getItem("Ausfallbehandlung").asTextValue().setText(jaNein(sonderProgramm.getZusatzPruefung()[0]));
		data.getItem("Zusatzprüfung").getItem("Verschiebung").asTextValue().setText(jaNein(sonderProgramm.getZusatzPruefung()[1]));
		data.getItem("Zusatzprüfung").getItem("Aufhebung").asTextValue().setText(jaNein(sonderProgramm.getZusatzPruefung()[2]));
		data.getItem("Schaltoptionen").getItem("Aufhebung").asTextValue().setText(jaNein(sonderProgramm.getSchaltOptionen()[0]));
		data.getItem("Schaltoptionen").getItem("Trichter").asTextValue().setText(jaNein(sonderProgramm.getSchaltOptionen()[1]));
		data.getItem("Betriebsart").getItem("Simulation").asTextValue().setText(jaNein(sonderProgramm.getBetriebsArt()[0]));
		data.getItem("Betriebsart").getItem("Schaltung").asTextValue().setText(jaNein(sonderProgramm.getBetriebsArt()[1]));
		// The Zeitbereich array is always emptied.
		data.getItem("Zeitbereich").asArray().setLength(0);
	}

	/**
	 * Schreibt den Streckenabschnitt mit den ersten len Fahrstreifensperrungen des Sonderprogramms.
	 */
	public static void schreibeDataStreckenAbschnitt(final SonderProgramm sonderProgramm, final Data data, final int len) {
		final Data.Array abschnitte = data.getItem("Streckenabschnitt").asArray();
		// Always exactly one Streckenabschnitt, so any further ones in data are removed.
		abschnitte.setLength(1);
		final Data abschnitt = abschnitte.getItem(0);
		// A null km bound leaves the value already in data.
		if (sonderProgramm.getAuswahlVonKm() != null) {
			abschnitt.getItem("startKm").asUnscaledValue().set(sonderProgramm.getAuswahlVonKm().longValue());
		}
		if (sonderProgramm.getAuswahlBisKm() != null) {
			abschnitt.getItem("endeKm").asUnscaledValue().set(sonderProgramm.getAuswahlBisKm().longValue());
		}
		final Sperrung[] sperrungen = sonderProgramm.getSperrungen();
		// Caps the number of closures written. Example: 3 closures with len 2 writes 2, and with
		// len 5 writes all 3.
		final int anzahl = (sperrungen == null) ? 0 : Math.min(len, sperrungen.length);
		final Data.Array fs = abschnitt.getItem("FahrstreifenSperrung").asArray();
		fs.setLength(anzahl);
		for (int i = 0; i < anzahl; i++) {
			fs.getItem(i).getItem("startKm").asUnscaledValue().set(sperrungen[i].getSperrungVonKm().longValue());
			fs.getItem(i).getItem("endeKm").asUnscaledValue().set(sperrungen[i].getSperrungBisKm().longValue());
			final List<String> gesperrt = new ArrayList<String>();
			final Boolean[] spuren = sperrungen[i].getSperrungFahrspur();
			// Lane entries beyond FAHRSTREIFEN are ignored, and the array is rebuilt as names in
			// index order.
			for (int j = 0; spuren != null && j < spuren.length && j < FAHRSTREIFEN.length; j++) {
				if (Boolean.TRUE.equals(spuren[j])) {
					gesperrt.add(FAHRSTREIFEN[j]);
				}
			}
			final Data.Array feld = fs.getItem(i).getItem("gesperrteFahrstreifen").asArray();
			feld.setLength(gesperrt.size());
			for (int j = 0; j < gesperrt.size(); j++) {
				feld.getItem(j).asTextValue().setText(gesperrt.get(j));
			}
		}
	}

	/**
	 * Schreibt die Schaltbilder des Sonderprogramms in die Anzeigendatensaetze der Daten; ohne
	 * Schaltbilder bleiben die Daten unveraendert.
	 */
	public static void schreibeDataSchaltbild(final SonderProgramm sonderProgramm, final Data data) {
		final Schaltbild[] schaltbilder = sonderProgramm.getSchaltbilder();
		// Only a null array leaves data unchanged. An empty array sets the length to 0 and clears
		// all records.
		if (schaltbilder == null) {
			return;
		}
		final Data.Array anzeigen = data.getItem("AnzeigenDatensätze").asArray();
		// The length is set to the number of Schaltbilder, so records left from earlier data are
		// removed.
		anzeigen.setLength(schaltbilder.length);
		for (int i = 0; i < schaltbilder.length; i++) {
			anzeigen.getItem(i).getItem("Anzeige").asReferenceValue().setSystemObject(schaltbilder[i].getAnzeige());
			anzeigen.getItem(i).getItem("WVZInhalt").getItem("AnzeigeInhalt").asReferenceValue()
					.setSystemObject(schaltbilder[i].getAnzeigeInhalt());
		}
	}
}
