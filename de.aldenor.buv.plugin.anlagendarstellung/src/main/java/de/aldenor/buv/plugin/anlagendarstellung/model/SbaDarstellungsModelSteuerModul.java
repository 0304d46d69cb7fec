package de.aldenor.buv.plugin.anlagendarstellung.model;

import de.aldenor.buv.plugin.anlagendarstellung.util.Fg6Helper;
import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.SystemObject;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 * Darstellungsmodell f&uuml;r ein Steuerungsmodul aus der SBA. Die Darstellung basiert auf denen im Zusammenhang stehenden 6F-DE (FG6). Hat ein 6F-DE
 * einen STOERUNG-Inhalt, wird das Steuerungsmodul dementsprechend aktualisiert. Liegen die Daten zu allen im Zusammenhang stehenden 6F-DE nicht vor, ist
 * der Inhalt ebenfalls STOERUNG.
 * 
 * 
 */
public class SbaDarstellungsModelSteuerModul extends SbaDarstellungsModel {
	/**
	 * Liste aller im Zusammenhang stehenden FG6- Pids.
	 */
	private Collection<String> _fg6De = null;

	/**
	 * Map, die f&uuml;r alle im Zusammenhang stehenden FG6-DE die Attributgruppe h&auml;lt, aus der der Status ausgewertet wurde.
	 */
	private Map<String, String> _atgDe = new HashMap<String, String>();

	/**
	 * Map, die f&uuml;r alle im Zusammenhang stehenden FG6-DE den ausgewerteten Status h&auml;lt.
	 */
	private Map<String, StatusTyp> _statusDe = new HashMap<String, StatusTyp>();

	/**
	 * die Pid des Steuerungsmoduls der Sba.
	 */
	private String _pid;

	/**
	 * Speichert letzten Anzeigeinhalt.
	 */
	private Map<String, ResultData> resultMap = new HashMap<String, ResultData>();

	/**
	 * Liefert die Pid des AmpelSBA-Systemobjektes.
	 * 
	 * @return die Pid des AmpelSBA-Objektes.
	 */
	public String getPid() {
		return _pid;
	}

	/**
	 * Standardkonstruktor.
	 * 
	 * @param pid
	 *            Pid des AmpelSBA-Systemobjektes.
	 */
	public SbaDarstellungsModelSteuerModul(String pid) {
		_pid = pid;
	}

	/**
	 * Greift auf die einzelnen FG6-De's zu und sucht jene mit dem h&ouml;chsten Status raus. Dieser Inhalt wird als Gesamtinhalt angesehen.
	 * 
	 * @return den ermittelten Anzeigeinhalt.
	 */
	public AnzeigeInhaltTyp ermittleStatusAusEmpfangsDaten() {
		StatusTyp statusNeu = null;

		// Priority from highest to lowest: GESTOERT, KOMMUNIKATIONSAUSFALL, TEILSTOERUNG,
		// TUERKONTAKT, OK. A higher status is never replaced by a lower one.
		for (String dePid : getFg6De()) {
			final StatusTyp status = _statusDe.get(dePid);

			/*
			 * Solange noch kein Status ermittelt wurde, wird der aktuelle Status übernommen
			 */
			if (statusNeu == null) {
				// The first status is taken unchecked, even if it is null or a value outside the
				// ranked five. A null is replaced by the next entry.
				statusNeu = status;
			} else if (status == StatusTyp.GESTOERT) {
				statusNeu = status;
				/* Es wurden keine Daten empfangen. */
			} else if (status == StatusTyp.KOMMUNIKATIONSAUSFALL) {
				if (statusNeu != StatusTyp.GESTOERT) {
					statusNeu = status;
				}
			} else if (status == StatusTyp.TEILSTOERUNG) {
				if (statusNeu != StatusTyp.GESTOERT && statusNeu != StatusTyp.KOMMUNIKATIONSAUSFALL) {
					statusNeu = status;
				}
			} else if (status == StatusTyp.TUERKONTAKT) {
				if (statusNeu != StatusTyp.GESTOERT && statusNeu != StatusTyp.KOMMUNIKATIONSAUSFALL && statusNeu != StatusTyp.TEILSTOERUNG) {
					statusNeu = status;
				}
			} else if (status == StatusTyp.OK) {
				if (statusNeu != StatusTyp.GESTOERT && statusNeu != StatusTyp.KOMMUNIKATIONSAUSFALL && statusNeu != StatusTyp.TEILSTOERUNG && statusNeu != StatusTyp.TUERKONTAKT) {
					statusNeu = status;
				}
			}
		}

		// An empty FG6 set, or a final status outside the ranked five, leaves UNDEFINIERT.
		AnzeigeInhaltTyp result = AnzeigeInhaltTyp.UNDEFINIERT;

		// KOMMUNIKATIONSAUSFALL is shown as GESTOERT, and TUERKONTAKT below is shown as
		// TEILSTOERUNG.
		if (statusNeu == StatusTyp.GESTOERT || statusNeu == StatusTyp.KOMMUNIKATIONSAUSFALL) {
			result = AnzeigeInhaltTyp.GESTOERT;
		}

		if (statusNeu == StatusTyp.TEILSTOERUNG || statusNeu == StatusTyp.TUERKONTAKT) {
			result = AnzeigeInhaltTyp.TEILSTOERUNG;
		}

		if (statusNeu == StatusTyp.OK) {
			result = AnzeigeInhaltTyp.OK;
		}

		return result;
	}

	/**
	 * Ermittelt alle im Zusammenhang stehenden FG6-Systemobjekte und liefert sie als Collection zur&uuml;ck.
	 * 
	 * @return eine unver&auml;nderbare Collection die alle Pid der FG6-Systemobjekten h&auml;lt.
	 */
	public Collection<String> getFg6De() {
		// Loaded once and never refreshed afterwards. Without a connection nothing is cached, so a
		// later call tries again.
		if (_fg6De == null) {
			final ClientDavInterface connection = DaVVerbindung.getInstanz().getDaVVerbindung();
			if (connection == null) {
				return Collections.emptyList();
			}
			// The HashSet removes duplicate pids.
			_fg6De = new HashSet<String>();
			_fg6De.addAll(Fg6Helper.getAllFg6De(connection, getPid()));
			return Collections.unmodifiableCollection(_fg6De);
		}
		return Collections.unmodifiableCollection(_fg6De);
	}

	/**
	 * Ver&auml;ndert den Zustand im Modell, die Auswertung findet in {@link SbaDarstellungsModelSteuerModul#ermittleStatusAusEmpfangsDaten()} statt.
	 * 
	 * @param result
	 *            das empfangene {@link de.aldenor.dav.daf.main.ResultData}
	 */
	public void dataChange(ResultData result) {
		final SystemObject so = result.getObject();
		final AttributeGroup atg = result.getDataDescription().getAttributeGroup();

		// Remembers, per object, which attribute group last delivered data. Only that group can
		// later clear it.
		final String atgDe = _atgDe.get(so.getPid());

		final Data data = result.getData();
		if (data != null) {
			if (atgDe != null) {
				if (atgDe.equals(atg.getPid())) {
					setzeStatus(so.getPid(), atg.getPid(), data);
				} else {
					// A different attribute group with data takes over as the source for this
					// object.
					_atgDe.put(so.getPid(), atg.getPid());
					setzeStatus(so.getPid(), atg.getPid(), data);
				}
			} else {
				_atgDe.put(so.getPid(), atg.getPid());
				setzeStatus(so.getPid(), atg.getPid(), data);
			}
		} else if (atgDe != null && atgDe.equals(atg.getPid())) {
			_atgDe.remove(so.getPid());
		}

		/* Datenausfall */
		for (String dePid : getFg6De()) {
			if (_atgDe.get(dePid) == null) {
				_statusDe.put(dePid, StatusTyp.KOMMUNIKATIONSAUSFALL);
			}
		}
	}

	/**
	 * Ermittelt zum empfangenenen Attribut des Datums den Status mit {@link Fg6Helper#getFg6Status(String, Data)} und trifft die Entsprechende Wahl auf
	 * {@link Fg6Helper.FG6_STATUS}.
	 * 
	 * @param soPid
	 *            die SystemobjektPid
	 * @param atgPid
	 *            die AttributGruppePid
	 * @param data
	 *            das empfangene Data
	 */
	private void setzeStatus(String soPid, String atgPid, Data data) {
		final Fg6Helper.FG6_STATUS status = Fg6Helper.getFg6Status(atgPid, data);
		// A null status throws on the enum switch. Unlisted values leave the previous status
		// unchanged.
		switch (status) {
		case OK:
			_statusDe.put(soPid, StatusTyp.OK);
			break;
		case DISTURBED:
			// DISTURBED from the door-contact attribute group maps to TUERKONTAKT. DISTURBED from
			// any other group maps to TEILSTOERUNG.
			if (atgPid.equals("atg.tlsVltT\u00fcrKontakt")) {
				_statusDe.put(soPid, StatusTyp.TUERKONTAKT);
			} else {
				_statusDe.put(soPid, StatusTyp.TEILSTOERUNG);
			}
			break;
		case FAILURE:
			_statusDe.put(soPid, StatusTyp.GESTOERT);
			break;
		default:
			break;
		}
	}

}
