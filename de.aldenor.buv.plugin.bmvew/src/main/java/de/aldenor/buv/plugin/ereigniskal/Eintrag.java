/*
 * Holds one event-calendar entry: its texts, an event type object, a start and end time pair or a
 * system calendar entry as chosen by the enum, and lists of spatial and traffic validities. The
 * lists are handed out and accepted by reference, so callers edit the entry's lists directly.
 * clone gives an entry whose lists are separate from the original's.
 */
package de.aldenor.buv.plugin.ereigniskal;

import de.aldenor.dav.daf.main.config.SystemObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Ein Eintrag des Ereigniskalenders (ein Ereignis mit zeitlicher, räumlicher und verkehrlicher
 * Gültigkeit).
 */
public class Eintrag implements Cloneable {

	/**
	 * Art, wie die zeitliche Gültigkeit angegeben ist.
	 */
	public enum _artDerZeitspezifikation {
		/** Angabe von Anfangs- und Endzeitpunkt. */
		Zeitbereichsangabe,
		/** Verweis auf einen Systemkalendereintrag. */
		Systemkalendereintrag;
	}

	private String _pid = "";
	private String _name = "";
	private String _beschreibung = "";
	private String _quelle = "";
	private SystemObject _ereignisTyp = null;
	/**
	 * New entries default to a time range with both time points 0 and no system calendar entry.
	 */
	private _artDerZeitspezifikation _artDerZeit = _artDerZeitspezifikation.Zeitbereichsangabe;
	private long _anfangsZeitpunkt = 0;
	private long _endZeitpunkt = 0;
	/**
	 * Kept alongside the time points; setting one kind of time specification does not clear the
	 * other.
	 */
	private SystemObject _systemKalenderEintrag = null;
	private List<EintragRaeumlicheGueltigkeit> _listeEintragRaeumlicheGueltigkeit = new ArrayList<EintragRaeumlicheGueltigkeit>();
	private List<EintragVerkehrlicheGueltigkeit> _listeEintragVerkehrlicheGueltigkeit = new ArrayList<EintragVerkehrlicheGueltigkeit>();

	public String getPid() {
		return _pid;
	}

	public void setPid(final String pid) {
		_pid = pid;
	}

	public String getName() {
		return _name;
	}

	public void setName(final String name) {
		_name = name;
	}

	public String getBeschreibung() {
		return _beschreibung;
	}

	public void setBeschreibung(final String beschreibung) {
		_beschreibung = beschreibung;
	}

	public String getQuelle() {
		return _quelle;
	}

	public void setQuelle(final String quelle) {
		_quelle = quelle;
	}

	public SystemObject getEreignisTyp() {
		return _ereignisTyp;
	}

	public void setEreignisTyp(final SystemObject ereignisTyp) {
		_ereignisTyp = ereignisTyp;
	}

	public _artDerZeitspezifikation getArtDerZeitspezifikation() {
		return _artDerZeit;
	}

	public void setArtDerZeitspezifikation(final _artDerZeitspezifikation art) {
		_artDerZeit = art;
	}

	public long getAnfangsZeitpunkt() {
		return _anfangsZeitpunkt;
	}

	public void setAnfangsZeitpunkt(final long anfangsZeitpunkt) {
		_anfangsZeitpunkt = anfangsZeitpunkt;
	}

	public long getEndZeitpunkt() {
		return _endZeitpunkt;
	}

	public void setEndZeitpunkt(final long endZeitpunkt) {
		_endZeitpunkt = endZeitpunkt;
	}

	public SystemObject getSystemKalenderEintrag() {
		return _systemKalenderEintrag;
	}

	public void setSystemKalenderEintrag(final SystemObject systemKalenderEintrag) {
		_systemKalenderEintrag = systemKalenderEintrag;
	}

	public List<EintragRaeumlicheGueltigkeit> getListeEintragRaeumlicheGueltigkeit() {
		return _listeEintragRaeumlicheGueltigkeit;
	}

	public void setListeEintragRaeumlicheGueltigkeit(final List<EintragRaeumlicheGueltigkeit> liste) {
		// Stores the caller's list itself, so later changes to that list appear in this entry.
		_listeEintragRaeumlicheGueltigkeit = liste;
	}

	public List<EintragVerkehrlicheGueltigkeit> getListeEintragVerkehrlicheGueltigkeit() {
		return _listeEintragVerkehrlicheGueltigkeit;
	}

	public void setListeEintragVerkehrlicheGueltigkeit(final List<EintragVerkehrlicheGueltigkeit> liste) {
		_listeEintragVerkehrlicheGueltigkeit = liste;
	}

	/**
	 * Kopie des Eintrags mit eigenen Listen der Gültigkeiten.
	 */
	@Override
	public Eintrag clone() {
		try {
			// Object.clone copies every field shallowly, so the copy shares both lists and both
			// SystemObject references until the next lines replace the lists.
			Eintrag kopie = (Eintrag) super.clone();
			// The new lists give the copy its own membership. If the original holds two spatial
			// validities and the copy adds one, the copy has three and the original still two. The
			// elements themselves are shared, and both element classes have only final fields.
			kopie._listeEintragRaeumlicheGueltigkeit = new ArrayList<EintragRaeumlicheGueltigkeit>(_listeEintragRaeumlicheGueltigkeit);
			kopie._listeEintragVerkehrlicheGueltigkeit = new ArrayList<EintragVerkehrlicheGueltigkeit>(_listeEintragVerkehrlicheGueltigkeit);
			return kopie;
		} catch (CloneNotSupportedException e) {
			// Cannot occur while the class implements Cloneable; the exception is wrapped so clone
			// needs no throws clause.
			throw new IllegalStateException(e);
		}
	}
}
