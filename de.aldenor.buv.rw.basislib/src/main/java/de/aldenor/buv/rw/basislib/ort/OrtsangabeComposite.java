/*
 * Form for entering a location in the street network. A kind combo switches a StackLayout between
 * one page per OrtsangabeEnumeratorAuswahl value, and a street combo shared by all pages fills the
 * segment and node combos on those pages. Streets are loaded once in the constructor from the data
 * model. Selecting a street reloads that street's segments and the nodes of its outer segments.
 * The set methods choose the kind and street and then fill one page; the getFilter methods read a
 * page back into the matching Filter value, turning unparsable numbers into 0.
 */
package de.aldenor.buv.rw.basislib.ort;

import de.aldenor.buv.rw.basislib.ort.hilfsklassen.EnumAsbVerkehrsRichtung;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.DataModel;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.dav.daf.main.config.SystemObjectType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Eingabe eines Orts im Straßennetz des Datenverteilers in einer der Arten von {@link OrtsangabeEnumeratorAuswahl}.
 * Die Straßen, ihre Segmente und Knoten kommen aus der Konfiguration; die Eingabe der gewählten Art liefern die
 * {@code getFilter...}-Methoden.
 */
public class OrtsangabeComposite extends Composite {

	/**
	 * Null without a data distributor connection; every lookup then returns an empty list.
	 */
	private final DataModel _modell;

	private final Combo _art;

	private final Combo _strasse;

	/**
	 * Sorted by name, so entry i of _strasse corresponds to element i of this list.
	 */
	private final List<SystemObject> _strassen;

	/**
	 * Replaced on each street selection; indices line up with the entries of _segment, and for
	 * _knoten with _knotenAuswahl.
	 */
	private List<SystemObject> _segmente = new ArrayList<SystemObject>();

	private List<SystemObject> _knoten = new ArrayList<SystemObject>();

	private final StackLayout _stapel = new StackLayout();

	/**
	 * One page per kind, indexed by the kind's ordinal.
	 */
	private final Composite[] _seiten = new Composite[OrtsangabeEnumeratorAuswahl.values().length];

	private Combo _segment, _bkRichtung, _asbRichtung, _knotenAuswahl, _knotenRichtung;

	private Text _segmentOffset, _bk, _bkBlock, _asbAnfang, _asbEnde, _asbStationierung, _knotenKm;

	/**
	 * @param dav die Verbindung zum Datenverteiler; ohne Verbindung bietet die Eingabe keine Straßen an
	 */
	public OrtsangabeComposite(final Composite parent, final int style, final ClientDavInterface dav) {
		super(parent, style);
		_modell = dav != null ? dav.getDataModel() : null;
		_strassen = bestimmeStrassen(_modell);
		setLayout(new GridLayout(2, false));

		new Label(this, SWT.NONE).setText("Art der Ortsangabe:");
		_art = new Combo(this, SWT.READ_ONLY);
		for (final OrtsangabeEnumeratorAuswahl a : OrtsangabeEnumeratorAuswahl.values()) {
			_art.add(a.toString());
		}
		_art.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		new Label(this, SWT.NONE).setText("Straße:");
		_strasse = new Combo(this, SWT.READ_ONLY);
		for (final SystemObject s : _strassen) {
			_strasse.add(s.getNameOrPidOrId());
		}
		_strasse.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));

		final Composite stapel = new Composite(this, SWT.NONE);
		stapel.setLayout(_stapel);
		stapel.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1));
		for (int i = 0; i < _seiten.length; i++) {
			_seiten[i] = new Composite(stapel, SWT.NONE);
			_seiten[i].setLayout(new GridLayout(2, false));
		}

		// Each page is addressed by the ordinal of its kind, so a kind with no page built here
		// shows an empty page.
		Composite seite = _seiten[OrtsangabeEnumeratorAuswahl.strassensegment.ordinal()];
		// Starts empty; strasseGewaehlt fills it once a street is chosen.
		_segment = auswahl(seite, "Straßensegment:", new String[0]);
		_segmentOffset = feld(seite, "Offset (m):");

		seite = _seiten[OrtsangabeEnumeratorAuswahl.betriebskilometer.ordinal()];
		// Entries follow the enum declaration order, so a combo index equals the constant's
		// ordinal; the setters and getters rely on this.
		_bkRichtung = auswahl(seite, "Richtung:", namen(FilterBetriebskilometer.Richtung.values()));
		_bk = feld(seite, "Betriebskilometer (m):");
		_bkBlock = feld(seite, "Blocknummer:");

		seite = _seiten[OrtsangabeEnumeratorAuswahl.asborstangabe.ordinal()];
		_asbAnfang = feld(seite, "Anfangsknoten:");
		_asbEnde = feld(seite, "Endknoten:");
		_asbStationierung = feld(seite, "Stationierung (m):");
		_asbRichtung = auswahl(seite, "Verkehrsrichtung:", namen(EnumAsbVerkehrsRichtung.values()));

		seite = _seiten[OrtsangabeEnumeratorAuswahl.knotenoffset.ordinal()];
		_knotenAuswahl = auswahl(seite, "Knoten:", new String[0]);
		_knotenKm = feld(seite, "Offset (km):");
		_knotenRichtung = auswahl(seite, "Richtung:", namen(FilterKnoten.Richtung.values()));

		_art.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				zeigeArt();
			}
		});
		_strasse.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				strasseGewaehlt();
			}
		});
		// Shows the first kind's page. No street is selected yet, so the segment and node lists
		// stay empty until the user picks one.
		_art.select(0);
		zeigeArt();
	}

	private static String[] namen(final Enum<?>[] werte) {
		final String[] namen = new String[werte.length];
		for (int i = 0; i < werte.length; i++) {
			namen[i] = werte[i].toString();
		}
		return namen;
	}

	private static Combo auswahl(final Composite seite, final String text, final String[] eintraege) {
		new Label(seite, SWT.NONE).setText(text);
		final Combo c = new Combo(seite, SWT.READ_ONLY);
		c.setItems(eintraege);
		// Selects the first entry only when one exists, so enum-backed combos start with a value
		// and empty combos start unselected.
		if (eintraege.length > 0) {
			c.select(0);
		}
		c.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		return c;
	}

	private static Text feld(final Composite seite, final String text) {
		new Label(seite, SWT.NONE).setText(text);
		final Text t = new Text(seite, SWT.BORDER);
		t.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		return t;
	}

	private void zeigeArt() {
		_stapel.topControl = _seiten[getAuswahlArt().ordinal()];
		// The stack composite must be laid out again for the new top control to become visible.
		_seiten[0].getParent().layout();
	}

	private void strasseGewaehlt() {
		// With no street selected this is null, and both lists become empty.
		final SystemObject strasse = gewaehlt(_strassen, _strasse);
		_segmente = bestimmeSegmente(_modell, strasse);
		_knoten = bestimmeKnoten(_modell, strasse);
		fuelle(_segment, _segmente);
		fuelle(_knotenAuswahl, _knoten);
	}

	private static void fuelle(final Combo c, final List<SystemObject> objekte) {
		c.removeAll();
		for (final SystemObject o : objekte) {
			c.add(o.getNameOrPidOrId());
		}
	}

	private static SystemObject gewaehlt(final List<SystemObject> objekte, final Combo c) {
		final int i = c.getSelectionIndex();
		// An index of -1 (nothing selected) or one beyond the list yields null, which pid then
		// turns into a null pid.
		return i >= 0 && i < objekte.size() ? objekte.get(i) : null;
	}

	private static String pid(final SystemObject o) {
		return o != null ? o.getPid() : null;
	}

	/**
	 * The selection is cleared first, so an unknown or null pid leaves nothing selected; with
	 * duplicate pids the last match stays selected.
	 */
	private static void waehle(final List<SystemObject> objekte, final Combo c, final String pid) {
		c.deselectAll();
		for (int i = 0; i < objekte.size(); i++) {
			if (objekte.get(i).getPid().equals(pid)) {
				c.select(i);
			}
		}
	}

	/**
	 * Order matters: the street must be selected before strasseGewaehlt reloads the segment and
	 * node lists that the callers then select from.
	 */
	private void setzeArtUndStrasse(final OrtsangabeEnumeratorAuswahl art, final String pidStrasse) {
		_art.select(art.ordinal());
		zeigeArt();
		waehle(_strassen, _strasse, pidStrasse);
		strasseGewaehlt();
	}

	private static long ganzzahl(final Text t) {
		try {
			// Text that is not an integer, including an empty field, gives 0. For example " 250 "
			// gives 250, while "12.5" gives 0.
			return Long.parseLong(t.getText().trim());
		} catch (final NumberFormatException e) {
			return 0;
		}
	}

	/**
	 * @return die gewählte Art der Ortsangabe
	 */
	public OrtsangabeEnumeratorAuswahl getAuswahlArt() {
		// With nothing selected (index -1), the first kind is returned.
		return OrtsangabeEnumeratorAuswahl.values()[Math.max(0, _art.getSelectionIndex())];
	}

	public void setStrassenSegment(final String pidStrasse, final String pidSegment, final long km) {
		setzeArtUndStrasse(OrtsangabeEnumeratorAuswahl.strassensegment, pidStrasse);
		waehle(_segmente, _segment, pidSegment);
		_segmentOffset.setText(String.valueOf(km));
	}

	public void setBetriebskilometer(final String pidStrasse, final FilterBetriebskilometer.Richtung richtung,
			final long betriebskilometer, final String blockNummern) {
		setzeArtUndStrasse(OrtsangabeEnumeratorAuswahl.betriebskilometer, pidStrasse);
		// A null direction leaves the previous selection unchanged.
		if (richtung != null) {
			_bkRichtung.select(richtung.ordinal());
		}
		_bk.setText(String.valueOf(betriebskilometer));
		// A null value becomes an empty field.
		_bkBlock.setText(blockNummern != null ? blockNummern : "");
	}

	public void setAsb(final String pidStrasse, final String anfangsKnoten, final String endKnoten,
			final long stationierung, final EnumAsbVerkehrsRichtung richtung) {
		setzeArtUndStrasse(OrtsangabeEnumeratorAuswahl.asborstangabe, pidStrasse);
		_asbAnfang.setText(anfangsKnoten != null ? anfangsKnoten : "");
		_asbEnde.setText(endKnoten != null ? endKnoten : "");
		_asbStationierung.setText(String.valueOf(stationierung));
		if (richtung != null) {
			_asbRichtung.select(richtung.ordinal());
		}
	}

	public void setKnotenOffset(final String pidStrasse, final String pidKnoten, final float km,
			final FilterKnoten.Richtung richtung) {
		setzeArtUndStrasse(OrtsangabeEnumeratorAuswahl.knotenoffset, pidStrasse);
		waehle(_knoten, _knotenAuswahl, pidKnoten);
		// The float is written with a dot, for example 2.5f becomes "2.5", and getFilterKnoten
		// parses that back.
		_knotenKm.setText(String.valueOf(km));
		if (richtung != null) {
			_knotenRichtung.select(richtung.ordinal());
		}
	}

	public FilterStrassenSegmentOffset getFilterStrassenSegmentOffset() {
		return new FilterStrassenSegmentOffset(pid(gewaehlt(_strassen, _strasse)), pid(gewaehlt(_segmente, _segment)),
				ganzzahl(_segmentOffset));
	}

	public FilterBetriebskilometer getFilterBetriebskilometer() {
		// The combo index is used as the direction's ordinal; the combo starts on its first entry.
		return new FilterBetriebskilometer(pid(gewaehlt(_strassen, _strasse)),
				FilterBetriebskilometer.Richtung.values()[_bkRichtung.getSelectionIndex()], ganzzahl(_bk), _bkBlock
						.getText());
	}

	public FilterAsbOrtsangabe getFilterAsbOrtsangabe() {
		// The node fields are passed exactly as typed, without trimming; the station is parsed as
		// whole metres.
		return new FilterAsbOrtsangabe(pid(gewaehlt(_strassen, _strasse)), _asbAnfang.getText(), _asbEnde.getText(),
				ganzzahl(_asbStationierung), EnumAsbVerkehrsRichtung.values()[_asbRichtung.getSelectionIndex()]);
	}

	public FilterKnoten getFilterKnoten() {
		float km;
		try {
			// Accepts a decimal comma as well as a dot: "1,25" gives 1.25 km, and unparsable text
			// gives 0.
			km = Float.parseFloat(_knotenKm.getText().trim().replace(',', '.'));
		} catch (final NumberFormatException e) {
			km = 0;
		}
		return new FilterKnoten(pid(gewaehlt(_strassen, _strasse)), pid(gewaehlt(_knoten, _knotenAuswahl)), km,
				FilterKnoten.Richtung.values()[_knotenRichtung.getSelectionIndex()]);
	}

	private static List<SystemObject> objekte(final DataModel modell, final String typPid) {
		// A missing model or an unknown type pid gives an empty list. The result is a new
		// ArrayList, so callers can sort or add to it.
		final SystemObjectType typ = modell != null ? modell.getType(typPid) : null;
		return typ != null ? new ArrayList<SystemObject>(typ.getObjects()) : new ArrayList<SystemObject>();
	}

	/**
	 * @return die Straßen der Konfiguration, nach Namen geordnet
	 */
	static List<SystemObject> bestimmeStrassen(final DataModel modell) {
		final List<SystemObject> strassen = objekte(modell, "typ.strasse");
		// Sorted by display name in case-sensitive String order, so "A9" sorts before "a1".
		Collections.sort(strassen, new Comparator<SystemObject>() {
			@Override
			public int compare(final SystemObject a, final SystemObject b) {
				return a.getNameOrPidOrId().compareTo(b.getNameOrPidOrId());
			}
		});
		return strassen;
	}

	/**
	 * @return die Straßensegmente, die laut ihren Eigenschaften zur Straße gehören, in der Reihenfolge der Konfiguration
	 */
	static List<SystemObject> bestimmeSegmente(final DataModel modell, final SystemObject strasse) {
		final List<SystemObject> segmente = new ArrayList<SystemObject>();
		if (strasse == null) {
			return segmente;
		}
		// A segment belongs to the street when its configuration data under atg.strassenSegment
		// refers to the street via gehoertZuStrasse. Without that attribute group, no segment
		// matches.
		final AttributeGroup atg = modell.getAttributeGroup("atg.strassenSegment");
		for (final SystemObject s : objekte(modell, "typ.strassenSegment")) {
			final Data d = atg != null ? s.getConfigurationData(atg) : null;
			if (d != null && strasse.equals(d.getReferenceValue("gehoertZuStrasse").getSystemObject())) {
				segmente.add(s);
			}
		}
		return segmente;
	}

	/**
	 * @return die Knoten, die die äußeren Segmente der Straße verbinden, je einmal in der Folge der Segmente
	 */
	static List<SystemObject> bestimmeKnoten(final DataModel modell, final SystemObject strasse) {
		final List<SystemObject> knoten = new ArrayList<SystemObject>();
		// Without the attribute group for outer segments, no nodes are returned.
		final AttributeGroup atg = modell != null ? modell.getAttributeGroup("atg.aeusseresStrassenSegment") : null;
		if (atg == null) {
			return knoten;
		}
		for (final SystemObject s : bestimmeSegmente(modell, strasse)) {
			final Data d = s.getConfigurationData(atg);
			if (d != null) {
				// Each segment contributes its from-node and to-node in that order, skipping null
				// references and nodes already listed. For example, segments A→B and B→C give A,
				// B, C.
				for (final String name : new String[] { "vonKnoten", "nachKnoten" }) {
					final SystemObject k = d.getReferenceValue(name).getSystemObject();
					if (k != null && !knoten.contains(k)) {
						knoten.add(k);
					}
				}
			}
		}
		return knoten;
	}
}
