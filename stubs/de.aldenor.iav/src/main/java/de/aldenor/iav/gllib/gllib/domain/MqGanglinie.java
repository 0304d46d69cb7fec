/* Stand-in for the de.aldenor.iav library (stubs/): outside code that no registry serves. */
package de.aldenor.iav.gllib.gllib.domain;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

import de.aldenor.dav.daf.main.config.SystemObject;

/** A Ganglinie of a measuring cross section for an event type: support points over an interval. */
public class MqGanglinie {
	/** How the Ganglinie was made. */
	public enum Typ {
		ABSOLUT, RELATIV
	}

	/** How values between support points are approximated. */
	public enum Approximation {
		POLYLINE, BSPLINE
	}

	/** The interval (epoch ms) that the Ganglinie covers. */
	public record Intervall(long start, long ende) {
		public long getStart() {
			return start;
		}
	}

	private final long _id;
	private final MessQuerschnitt _mq;
	private final SystemObject _ereignisTyp;
	private final Typ _typ;
	private final Approximation _approximation;
	private final List<Stuetzstelle<Messwerte>> _stuetzstellen;
	private final LocalDateTime _letzteVerschmelzung;
	private final long _anzahlVerschmelzungen;
	private boolean _referenz;

	public MqGanglinie(long id, MessQuerschnitt mq, SystemObject ereignisTyp, Typ typ, Approximation approximation, List<Stuetzstelle<Messwerte>> stuetzstellen,
			LocalDateTime letzteVerschmelzung, long anzahlVerschmelzungen, boolean referenz) {
		_id = id;
		_mq = mq;
		_ereignisTyp = ereignisTyp;
		_typ = typ;
		_approximation = approximation;
		_stuetzstellen = List.copyOf(stuetzstellen);
		_letzteVerschmelzung = letzteVerschmelzung;
		_anzahlVerschmelzungen = anzahlVerschmelzungen;
		_referenz = referenz;
	}

	public long getGanglinieId() {
		return _id;
	}

	public MessQuerschnitt getMessQuerschnitt() {
		return _mq;
	}

	public SystemObject getEreignisTyp() {
		return _ereignisTyp;
	}

	public Typ getTyp() {
		return _typ;
	}

	public Approximation getApproximationDaK() {
		return _approximation;
	}

	public LocalDateTime getLetzteVerschmelzung() {
		return _letzteVerschmelzung;
	}

	public long getAnzahlVerschmelzungen() {
		return _anzahlVerschmelzungen;
	}

	public Intervall getIntervall() {
		return _stuetzstellen.isEmpty() ? new Intervall(0, 0) : new Intervall(_stuetzstellen.get(0).getZeitstempel(), _stuetzstellen.get(_stuetzstellen.size() - 1).getZeitstempel());
	}

	public boolean isReferenz() {
		return _referenz;
	}

	public void setReferenz(boolean referenz) {
		_referenz = referenz;
	}

	public List<Stuetzstelle<Messwerte>> getStuetzstellen() {
		return _stuetzstellen;
	}

	/** Support points every schrittweite ms over the interval, linearly interpolated between the stored ones. */
	public List<Stuetzstelle<Messwerte>> getStuetzstellen(int schrittweite) {
		List<Stuetzstelle<Messwerte>> r = new ArrayList<>();
		if(_stuetzstellen.isEmpty() || schrittweite <= 0) return r;
		int i = 0;
		for(long t = getIntervall().start(); t <= getIntervall().ende(); t += schrittweite) {
			while(i < _stuetzstellen.size() - 2 && _stuetzstellen.get(i + 1).getZeitstempel() < t) i++;
			Stuetzstelle<Messwerte> a = _stuetzstellen.get(i);
			Stuetzstelle<Messwerte> b = _stuetzstellen.get(Math.min(i + 1, _stuetzstellen.size() - 1));
			double anteil = b.getZeitstempel() == a.getZeitstempel() ? 0 : (double)(t - a.getZeitstempel()) / (b.getZeitstempel() - a.getZeitstempel());
			r.add(new Stuetzstelle<>(t, Messwerte.zwischen(a.getWert(), b.getWert(), anteil)));
		}
		return r;
	}
}
