/*
 * Builds one view per action, whose secondary id names the action, and resolves that action's
 * prepared protocol, object provider and post-processing through ExtensionVerwaltung. Creating a
 * protocol packs the selected objects and an hour-based interval into ProtokollInformationen,
 * sends it via ZugriffPua and turns each result into rows with the action's INachbereitung, shown
 * under columns of an IProjektInfo. The user's unread and stored protocols are listed, and can be
 * reopened or deleted, with _liste kept index-parallel to that table. zeigeProtokoll stores the
 * shown protocol, its project info and its rows, and oeffneGanglinie later reads them to build
 * time series for GanglinieSicht. The view registers for protocol update events when its controls
 * are built and unregisters in dispose.
 */
package de.aldenor.buv.plugin.pua.basis.views;

import de.aldenor.buv.plugin.pua.basis.DaVKommunikation;
import de.aldenor.buv.plugin.pua.basis.expose.INachbereitung;
import de.aldenor.buv.plugin.pua.basis.expose.IObjektProvider;
import de.aldenor.buv.plugin.pua.basis.expose.IPIGanglinienKonvertierung;
import de.aldenor.buv.plugin.pua.basis.expose.IProjektInfo;
import de.aldenor.buv.plugin.pua.basis.expose.ProjektInfoDefault;
import de.aldenor.buv.plugin.pua.basis.extension.ExtensionVerwaltung;
import de.aldenor.buv.plugin.pua.basis.protokolle.VorbereiteteProtokolleDefinition;
import de.aldenor.buv.plugin.pua.basis.protokolleUpdateListener.IProtokolleUpdateListener;
import de.aldenor.buv.plugin.pua.basis.protokolleUpdateListener.ProtokolleUpdateEvent;
import de.aldenor.buv.plugin.pua.basis.protokolleUpdateListener.ProtokolleUpdateListener;
import de.aldenor.buv.plugin.pua.basis.pua.ZugriffPua;
import de.aldenor.buv.plugin.pua.basis.pua.daten.ProtokollInformationen;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.archive.ArchiveDataKind;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.pua.prot.client.ProtocolResultStream;
import de.aldenor.pua.prot.client.dataobject.Column;
import de.aldenor.pua.prot.client.dataobject.ProtocolResultData;
import de.aldenor.pua.prot.util.ResultValue;
import de.aldenor.pua.prot.util.ProtocolRequestResult;
import de.aldenor.sys.funclib.losb.exceptions.FailureException;
import de.aldenor.sys.funclib.losb.util.Tuple;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.part.ViewPart;

/**
 * Sicht eines Protokolls, je Aktion eine Sicht (Secondary Id = Id der Aktion): bietet die Objekte an, die der für
 * die Aktion registrierte Objekt-Provider zum Objekttyp des vorbereiteten Protokolls liefert, lässt das Protokoll
 * für einen Zeitraum über die PuA erstellen und zeigt dessen Zeilen, wie sie die Nachbereitung bildet, unter den
 * Spalten der Projektinformationen. Die Protokolle des Benutzers werden aufgelistet und lassen sich wieder öffnen und
 * löschen, ein wieder geöffnetes mit Nachbereitung und Projektinformationen der Aktion, die es erstellt hat; wo die
 * Projektinformationen Ganglinien umsetzen, öffnet sich das Protokoll als Ganglinie.
 */
public class ProtokollierungView extends ViewPart implements IProtokolleUpdateListener {

	/** Id der Sicht */
	public static final String ID = "de.aldenor.buv.plugin.pua.protokollierungView";

	/** Zählt die aus Protokollen geöffneten Ganglinien (Secondary Id der Ganglinie) */
	private static int _ganglinien = 0;

	/**
	 * Stays null without a secondary id, without a definition for the action, or after a
	 * CoreException; erstelleProtokoll refuses to run while it is null.
	 */
	private VorbereiteteProtokolleDefinition _definition;

	/**
	 * Like _nachbereitung, this is only used after the _definition null check, which keeps a
	 * partly resolved pair from being used.
	 */
	private IObjektProvider _objektProvider;

	private INachbereitung _nachbereitung;

	/**
	 * Same order as the entries of _objekte, so a selection index of the list widget is also an
	 * index into this list.
	 */
	private final List<SystemObject> _angeboten = new ArrayList<SystemObject>();

	/**
	 * Entry i belongs to row i of _protokolle; both are cleared in aktualisiere and filled
	 * together in zeige, and oeffneProtokoll and loescheProtokoll depend on that.
	 */
	private final List<ProtokollInformationen> _liste = new ArrayList<ProtokollInformationen>();

	private org.eclipse.swt.widgets.List _objekte;

	private Text _stunden;

	private Label _meldung;

	private Table _zeilen;

	private Table _protokolle;

	/**
	 * Set by zeigeProtokoll; oeffneGanglinie takes the time interval from it.
	 */
	private ProtokollInformationen _gezeigt;

	/**
	 * Null until a protocol has been shown, which makes the instanceof check in oeffneGanglinie
	 * fail.
	 */
	private IProjektInfo _gezeigteInfo;

	private final List<String[]> _gezeigteZeilen = new ArrayList<String[]>();

	@Override
	public void createPartControl(final Composite parent) {
		final String aktionsId = getViewSite().getSecondaryId();
		// Four grid columns; wide controls span three or four cells so each label starts a new
		// row.
		parent.setLayout(new GridLayout(4, false));
		new Label(parent, SWT.NONE).setText("Protokoll:");
		final Label titel = new Label(parent, SWT.NONE);
		titel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 3, 1));
		new Label(parent, SWT.NONE).setText("Objekte:");
		_objekte = new org.eclipse.swt.widgets.List(parent, SWT.BORDER | SWT.MULTI | SWT.V_SCROLL);
		final GridData objekteLayout = new GridData(SWT.FILL, SWT.FILL, true, false, 3, 1);
		objekteLayout.heightHint = 80;
		_objekte.setLayoutData(objekteLayout);
		new Label(parent, SWT.NONE).setText("Zeitraum (Stunden bis jetzt):");
		_stunden = new Text(parent, SWT.BORDER);
		_stunden.setText("1");
		knopf(parent, "Protokoll erstellen").addListener(SWT.Selection, e -> erstelleProtokoll());
		knopf(parent, "Ganglinie").addListener(SWT.Selection, e -> oeffneGanglinie());
		_meldung = new Label(parent, SWT.WRAP);
		_meldung.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 4, 1));
		_zeilen = tabelle(parent, 200);
		new Label(parent, SWT.NONE).setText("Meine Protokolle:");
		final Composite knoepfe = new Composite(parent, SWT.NONE);
		knoepfe.setLayout(new GridLayout(2, false));
		knoepfe.setLayoutData(new GridData(SWT.END, SWT.CENTER, true, false, 3, 1));
		knopf(knoepfe, "Öffnen").addListener(SWT.Selection, e -> oeffneProtokoll());
		knopf(knoepfe, "Löschen").addListener(SWT.Selection, e -> loescheProtokoll());
		_protokolle = tabelle(parent, 100);
		// Column order matches the text array written in zeige.
		for(String spalte : new String[] {"Id", "Protokoll", "Hauptobjekt", "Ersteller", "Status"}) {
			final TableColumn c = new TableColumn(_protokolle, SWT.NONE);
			c.setText(spalte);
			c.setWidth(140);
		}

		// Without a secondary id nothing is resolved and only the protocol list works.
		if(aktionsId != null) {
			final String text = ExtensionVerwaltung.getInstanz().getAktionsText(aktionsId);
			if(text != null) {
				setPartName(text);
			}
			_definition = ExtensionVerwaltung.getInstanz().getProtokollDefinition(aktionsId);
			try {
				_objektProvider = ExtensionVerwaltung.getInstanz().getObjektProvider(aktionsId);
				_nachbereitung = ExtensionVerwaltung.getInstanz().getNachbereitung(aktionsId);
			}
			catch(CoreException e) {
				// Clearing the definition also disables protocol creation after a failed class
				// creation, and the exception text is shown instead.
				_definition = null;
				_meldung.setText(e.getMessage());
			}
		}
		if(_definition != null) {
			titel.setText(_definition.getTitel());
			_angeboten.addAll(_objektProvider.getObjekte(_definition.getObjektTyp(), false, null));
			for(SystemObject objekt : _angeboten) {
				_objekte.add(objekt.getNameOrPidOrId());
			}
		}
		// Registered before the first load; dispose removes it again.
		ProtokolleUpdateListener.getInstanz().addProtokolleDataUpdateListener(this);
		aktualisiere();
	}

	private static Button knopf(final Composite parent, final String text) {
		final Button knopf = new Button(parent, SWT.PUSH);
		knopf.setText(text);
		return knopf;
	}

	private static Table tabelle(final Composite parent, final int hoehe) {
		final Table tabelle = new Table(parent, SWT.BORDER | SWT.FULL_SELECTION);
		tabelle.setHeaderVisible(true);
		final GridData layout = new GridData(SWT.FILL, SWT.FILL, true, true, 4, 1);
		layout.heightHint = hoehe;
		tabelle.setLayoutData(layout);
		return tabelle;
	}

	/**
	 * Liest die Protokolle des Benutzers neu.
	 */
	public void aktualisiere() {
		final ClientDavInterface connection = DaVKommunikation.getInstanz().holeDaVVerbindung();
		// Both are cleared together to keep the index pairing between _liste and the table rows.
		_liste.clear();
		_protokolle.removeAll();
		if(connection == null) {
			_meldung.setText("Keine Verbindung zum Datenverteiler");
			return;
		}
		final ZugriffPua pua = ZugriffPua.getInstanz(connection);
		final String benutzer = benutzer(connection);
		// The boolean results are ignored; if loading fails, the lists that pua already held are
		// shown.
		pua.aktualisiereListeUngeleseneProtokolle(benutzer);
		pua.aktualisiereListeGespeicherteProtokolle(benutzer);
		// Unread protocols are added first, so a protocol found in both lists keeps the status
		// "ungelesen".
		zeige(pua.getListeUngeleseneProtokolle(), "ungelesen");
		zeige(pua.getListeGespeicherteProtokolle(), "gespeichert");
	}

	private static String benutzer(final ClientDavInterface connection) {
		return connection.getLocalUser() != null ? connection.getLocalUser().getName() : null;
	}

	private void zeige(final List<ProtokollInformationen> liste, final String status) {
		for(ProtokollInformationen p : liste) {
			// ein ungelesenes gespeichertes Protokoll steht nur einmal, als ungelesenes
			if(_liste.stream().anyMatch(q -> q.getId() == p.getId())) {
				continue;
			}
			_liste.add(p);
			final TableItem item = new TableItem(_protokolle, SWT.NONE);
			item.setText(new String[] {String.valueOf(p.getId()), p.getInformationsTextBereinigt(),
			        p.getHauptObjekt() == null ? "" : p.getHauptObjekt().getNameOrPidOrId(), p.getErsteller(), status});
		}
	}

	@Override
	public void protokolleDataUpdate(final ProtokolleUpdateEvent event) {
		// Events can arrive after the widgets are disposed; refreshing then would touch dead
		// controls.
		if(!_protokolle.isDisposed()) {
			aktualisiere();
		}
	}

	/**
	 * Lässt das Protokoll der Aktion für die gewählten Objekte und den Zeitraum erstellen und zeigt es; die Antwort
	 * der PuA auf einen Fehler wird in der Sicht gemeldet.
	 */
	void erstelleProtokoll() {
		final ClientDavInterface connection = DaVKommunikation.getInstanz().holeDaVVerbindung();
		if(connection == null) {
			_meldung.setText("Keine Verbindung zum Datenverteiler");
			return;
		}
		if(_definition == null) {
			_meldung.setText("Kein vorbereitetes Protokoll zur Aktion " + getViewSite().getSecondaryId());
			return;
		}
		final long stunden;
		try {
			// Any long is accepted, including zero or negative values; "2" gives an interval from
			// 7,200,000 ms before now up to now.
			stunden = Long.parseLong(_stunden.getText().trim());
		}
		catch(NumberFormatException e) {
			_meldung.setText("Ungültiger Zeitraum: " + _stunden.getText());
			return;
		}
		final List<SystemObject> gewaehlt = new ArrayList<SystemObject>();
		// Relies on _angeboten matching the list order; with nothing selected an empty list is
		// passed on.
		for(int index : _objekte.getSelectionIndices()) {
			gewaehlt.add(_angeboten.get(index));
		}
		final ProtokollInformationen info = new ProtokollInformationen();
		info.setSkript(connection.getDataModel().getObject(_definition.getSkript()));
		info.setHauptObjekt(_objektProvider.getHauptObjekt(gewaehlt));
		// The HashSet drops duplicate objects and does not keep their order.
		info.setObjekte(new HashSet<SystemObject>(_nachbereitung.getObjekte(gewaehlt, info)));
		info.setPseudoObjekte(_objektProvider.getPseudoObjekte(gewaehlt));
		final Hashtable<String, String> bindungen = new Hashtable<String, String>();
		// The script binds the definition's aspect under the alias ASPEKT.
		bindungen.put(ASPEKT, _definition.getAspekt());
		info.setBindungen(bindungen);
		info.setArchivDatenArt(EnumSet.of(ArchiveDataKind.ONLINE));
		final long jetzt = System.currentTimeMillis();
		final List<Tuple<Long, Long>> intervalle = new ArrayList<Tuple<Long, Long>>();
		// One interval ending now; hours are converted at 3,600,000 ms each.
		intervalle.add(new Tuple<Long, Long>(jetzt - stunden * 3600000L, jetzt));
		info.setIntervalle(intervalle);
		info.setProtokollSpeichern(true);
		// The "[action id]" prefix is what zeigeProtokoll parses later to find the post-processing
		// of a reopened protocol, e.g. "[a.b]Titel" leads back to action a.b.
		info.setInformationsText("[" + getViewSite().getSecondaryId() + "]" + _definition.getTitel());
		info.setErsteller(benutzer(connection));
		try {
			final ProtocolResultStream stream = ZugriffPua.getInstanz(connection).erstelleProtokollMitSofortigerAusgabe(info.getProcessingParameter());
			zeigeProtokoll(stream, info);
			// Sent after the protocol is shown, so listeners, including this view, reload their
			// protocol lists.
			ProtokolleUpdateListener.getInstanz().notifyProtokolleDataUpdateListener(new Object[] {info});
		}
		catch(FailureException e) {
			_meldung.setText("Protokoll nicht erstellt: " + e.getMessage());
		}
	}

	/** Alias, unter dem die Skripte den Aspekt des vorbereiteten Protokolls binden */
	private static final String ASPEKT = "asp0";

	/**
	 * Zeigt die Zeilen eines Protokolls: je Antwort der PuA die Zeilen, die die Nachbereitung der Aktion, die das
	 * Protokoll erstellt hat, aus ihr bildet, unter den Spalten ihrer Projektinformationen. Die Aktion steht in eckigen
	 * Klammern vor dem Informationstext des Protokolls; ohne sie gelten die Standardklassen.
	 */
	private void zeigeProtokoll(final ProtocolResultStream stream, final ProtokollInformationen info) {
		final String text = info.getInformationsText();
		// "[a.b]Titel" gives "a.b"; "[]Titel" gives "" because ']' sits at index 1; a text without
		// a leading '[' also gives "", for which the defaults apply when no registration matches.
		final String aktion = text.startsWith("[") && text.indexOf(']') > 0 ? text.substring(1, text.indexOf(']')) : "";
		final INachbereitung nachbereitung;
		final IProjektInfo projektInfo;
		try {
			nachbereitung = ExtensionVerwaltung.getInstanz().getNachbereitung(aktion);
			projektInfo = ExtensionVerwaltung.getInstanz().getProjektInfo(aktion);
		}
		catch(CoreException e) {
			_meldung.setText(e.getMessage());
			return;
		}
		// objektZuordnung maps each value index of a result to an index into objekte, as
		// NachbereitungDefault uses it to name the row's object.
		final List<SystemObject> objekte = new ArrayList<SystemObject>(stream.getAdministrationData().getObjects());
		final int[] objektZuordnung = stream.getAdministrationData().getObjectAssignment();
		// Without registered project info, the columns come from the first value's attributes or
		// the protocol's own columns.
		_gezeigteInfo = projektInfo != null ? projektInfo : new ProjektInfoDefault(spalten(stream));
		_gezeigt = info;
		// Rows of the previously shown protocol are discarded before the new ones are appended.
		_gezeigteZeilen.clear();
		for(ProtocolResultData antwort : stream.getResultData()) {
			_gezeigteZeilen.addAll(nachbereitung.getZellenInhalte(objekte, objektZuordnung, antwort, _gezeigteInfo, info));
		}
		// Repainting is suspended while rows and columns are rebuilt and resumed once the table is
		// complete.
		_zeilen.setRedraw(false);
		_zeilen.removeAll();
		// The column set differs per protocol, so the old columns are disposed rather than reused.
		for(TableColumn spalte : _zeilen.getColumns()) {
			spalte.dispose();
		}
		// "Zeit" and "Objekt" match cells 0 and 1 of each row; cell 2+i belongs to project info
		// column i.
		final List<String> spalten = new ArrayList<String>();
		spalten.add("Zeit");
		spalten.add("Objekt");
		spalten.addAll(_gezeigteInfo.getAusgabeTabelleSpalten());
		for(int i = 0; i < spalten.size(); i++) {
			final TableColumn c = new TableColumn(_zeilen, SWT.NONE);
			c.setText(spalten.get(i));
			c.setWidth(i == 0 ? 150 : 120);
		}
		for(String[] zeile : _gezeigteZeilen) {
			final TableItem item = new TableItem(_zeilen, SWT.NONE);
			// Cells beyond the column count are dropped, missing cells stay empty, and null
			// becomes "".
			for(int i = 0; i < zeile.length && i < spalten.size(); i++) {
				item.setText(i, zeile[i] == null ? "" : zeile[i]);
			}
		}
		_zeilen.setRedraw(true);
		_meldung.setText(info.getInformationsTextBereinigt() + ": " + _gezeigteZeilen.size() + " Zeilen");
	}

	/**
	 * @return die Spalten der Standard-Projektinformationen: die Namen der einfachen Attribute des ersten Werts eines
	 *         Protokolls, ohne Wert die Spalten des Protokolls
	 */
	private static List<String> spalten(final ProtocolResultStream stream) {
		final List<String> spalten = new ArrayList<String>();
		for(ProtocolResultData antwort : stream.getResultData()) {
			for(ResultValue wert : antwort.values) {
				// Only the first value that has data supplies names, since the list is no longer
				// empty afterwards; the loops still run through all results.
				if(spalten.isEmpty() && wert.getValue() != null && wert.getValue().hasValue()) {
					attribute(wert.getValue(), "", spalten);
				}
			}
		}
		// No value with data in any result: fall back to the column names of the administration
		// data.
		if(spalten.isEmpty()) {
			for(Column spalte : stream.getAdministrationData().getColumns()) {
				spalten.add(spalte.name());
			}
		}
		return spalten;
	}

	/**
	 * Plain data yields one name; composite data recurses with a dotted path, e.g. items a (plain)
	 * and b containing c (plain) give "a" and "b.c".
	 */
	private static void attribute(final Data daten, final String pfad, final List<String> spalten) {
		if(daten.isPlain()) {
			spalten.add(pfad.isEmpty() ? daten.getName() : pfad);
			return;
		}
		for(Data item : daten) {
			attribute(item, pfad.isEmpty() ? item.getName() : pfad + "." + item.getName(), spalten);
		}
	}

	/**
	 * Öffnet das in der Liste gewählte Protokoll des Benutzers wieder.
	 */
	void oeffneProtokoll() {
		final int index = _protokolle.getSelectionIndex();
		if(index < 0) {
			return;
		}
		final ProtokollInformationen info = _liste.get(index);
		final ZugriffPua pua = ZugriffPua.getInstanz(DaVKommunikation.getInstanz().holeDaVVerbindung());
		// The unread list is asked first, then the stored one; null from both means the id is not
		// available.
		ProtocolResultStream stream = pua.zugriffAufUngelesenesProtokoll(info.getId());
		if(stream == null) {
			stream = pua.zugriffAufGespeichertesProtokoll(info.getId());
		}
		if(stream == null) {
			_meldung.setText("Protokoll " + info.getId() + " nicht verfügbar");
			return;
		}
		zeigeProtokoll(stream, info);
		// Listeners reload the lists so a change of the protocol's status is shown.
		ProtokolleUpdateListener.getInstanz().notifyProtokolleDataUpdateListener(new Object[] {info});
	}

	/**
	 * Löscht das in der Liste gewählte gespeicherte Protokoll des Benutzers.
	 */
	void loescheProtokoll() {
		final int index = _protokolle.getSelectionIndex();
		if(index < 0) {
			return;
		}
		final long id = _liste.get(index).getId();
		final ProtocolRequestResult ergebnis = ZugriffPua.getInstanz(DaVKommunikation.getInstanz().holeDaVVerbindung()).loescheGespeichertesProtokoll(id);
		// Listeners are notified whether or not the deletion succeeded.
		ProtokolleUpdateListener.getInstanz().notifyProtokolleDataUpdateListener(new Object[] {ergebnis});
		_meldung.setText(ergebnis.isRequestSuccessful() ? "Protokoll " + id + " gelöscht" : ergebnis.getErrorMsg());
	}

	/**
	 * Öffnet das gezeigte Protokoll als Ganglinie, wo die Projektinformationen seine Spalten umsetzen: je umsetzbarer
	 * Spalte und Objekt eine Linie aus den umgesetzten Werten.
	 */
	void oeffneGanglinie() {
		// Also fails when no protocol has been shown yet.
		if(!(_gezeigteInfo instanceof IPIGanglinienKonvertierung)) {
			_meldung.setText("Keine Ganglinie zu diesem Protokoll");
			return;
		}
		final IPIGanglinienKonvertierung konvertierung = (IPIGanglinienKonvertierung)_gezeigteInfo;
		final List<String> spalten = konvertierung.getAusgabeTabelleSpalten();
		final Map<String, Map<String, SortedMap<Long, String>>> daten = new LinkedHashMap<String, Map<String, SortedMap<Long, String>>>();
		for(String[] zeile : _gezeigteZeilen) {
			final long zeit;
			try {
				// Timestamps are parsed with the same SDF that NachbereitungDefault formats with;
				// a row whose cell 0 does not parse is skipped.
				zeit = INachbereitung.SDF.parse(zeile[0]).getTime();
			}
			catch(java.text.ParseException e) {
				continue;
			}
			// Project info column i is read from cell 2+i; short rows end the loop early.
			for(int i = 0; i < spalten.size() && 2 + i < zeile.length; i++) {
				final String attribut = spalten.get(i);
				// Non-convertible columns, null cells and values listed as ignored produce no
				// point.
				if(!konvertierung.isAttributKonvertierbar(attribut) || zeile[2 + i] == null
				        || konvertierung.getZuIgnorierendeWerte().contains(zeile[2 + i])) {
					continue;
				}
				final String wert = konvertierung.getWertKonvertiert(attribut, zeile[2 + i], zeile[1]);
				if(wert != null) {
					// Nesting is converted column name, then object name, then time to value;
					// insertion order is kept for names, points are sorted by time, and a later
					// row with the same time overwrites the earlier value.
					daten.computeIfAbsent(konvertierung.getAttributKonvertiert(attribut), k -> new LinkedHashMap<String, SortedMap<Long, String>>())
					        .computeIfAbsent(zeile[1], k -> new TreeMap<Long, String>()).put(zeit, wert);
				}
			}
		}
		// Only the first interval is read; erstelleProtokoll sets exactly one.
		final Tuple<Long, Long> zeitraum = _gezeigt.getIntervalle().get(0);
		for(Map<String, SortedMap<Long, String>> objekte : daten.values()) {
			for(SortedMap<Long, String> werte : objekte.values()) {
				// Inner maps exist only after a put, so firstKey and lastKey always find an entry;
				// interval [1000, 5000] with points {2000: "3"} gains 1000: "3" and 5000: "3".
				if(konvertierung.anfangAuffuellen()) {
					werte.putIfAbsent(zeitraum.first, werte.get(werte.firstKey()));
				}
				if(konvertierung.endeAuffuellen()) {
					werte.putIfAbsent(zeitraum.last, werte.get(werte.lastKey()));
				}
			}
		}
		// The secondary id joins the action id and the static counter shared by all instances, so
		// each call opens a new chart view instead of reusing one.
		try {
			((GanglinieSicht)getSite().getPage().showView(GanglinieSicht.ID, getViewSite().getSecondaryId() + ";" + _ganglinien++,
			        IWorkbenchPage.VIEW_ACTIVATE)).erzeugeChart(daten, _gezeigt.getSkriptName());
		}
		catch(PartInitException e) {
			_meldung.setText("Ganglinie nicht geöffnet: " + e.getMessage());
		}
	}

	/**
	 * @return die Meldungszeile der Sicht
	 */
	String getMeldung() {
		return _meldung.getText();
	}

	@Override
	public void dispose() {
		// Removes the registration made in createPartControl before the part is disposed.
		ProtokolleUpdateListener.getInstanz().removeProtokolleUpdateListener(this);
		super.dispose();
	}

	@Override
	public void setFocus() {
		_objekte.setFocus();
	}
}
