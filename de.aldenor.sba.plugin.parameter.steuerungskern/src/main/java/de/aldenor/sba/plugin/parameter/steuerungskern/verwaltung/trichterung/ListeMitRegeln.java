/*
 * Holds the ordered funnel rules for one display type. The rules are filled from a data record's
 * "Regeln" array, added one at a time by addRegel, or replaced wholesale, and every access is
 * synchronized on the internal vector.
 */
package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.trichterung;

import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.sba.plugin.parameter.steuerungskern.daten.Richtung;
import de.aldenor.sba.plugin.parameter.steuerungskern.daten.WVZInhalt;

import java.util.Vector;

public class ListeMitRegeln {

	private Vector<RegelTrichterung> m_parameter = new Vector<RegelTrichterung>();

	/**
	 * Returns a new vector holding the same rule objects, so callers may change the list without
	 * affecting this one, while changes to a rule itself are shared.
	 */
	public Vector<RegelTrichterung> getParameter() {
		Vector<RegelTrichterung> v = new Vector<RegelTrichterung>();
		synchronized (m_parameter) {
			for (RegelTrichterung r : m_parameter) {
				v.add(r);
			}
			return v;
		}
	}

	/**
	 * Copies the elements rather than keeping the passed vector, so later changes to the caller's
	 * vector do not reach this list.
	 */
	public void setParameter(Vector<RegelTrichterung> parameter) {
		synchronized (m_parameter) {
			m_parameter.clear();
			for (RegelTrichterung r : parameter) {
				m_parameter.add(r);
			}
		}
	}

	public void auswerteAttributgruppe(Data data, Aspect schaltgrrundAllgemein) {
		Data.Array regeln = data.getArray("Regeln");
		int anzahl = regeln.getLength();
		synchronized (m_parameter) {
			m_parameter.clear();
			// Creates one rule per array item, in array order; the general switching reason is
			// handed down as the fallback for items that have none of their own.
			for (int x = 0; x < anzahl; x++) {
				RegelTrichterung r = new RegelTrichterung();
				r.auswerteAttributgruppe(regeln.getItem(x), schaltgrrundAllgemein);
				m_parameter.add(r);
			}
		}
	}

	/**
	 * x, y and z map to display content, predecessor/successor content and requested content, the
	 * same order that RegelTrichterung.toString prints as X, Y, Z.
	 */
	public void addRegel(WVZInhalt x, WVZInhalt y, WVZInhalt z, Richtung.ArbeitsRichtungVN richtung, Aspect schaltgrund) {
		synchronized (m_parameter) {
			RegelTrichterung r = new RegelTrichterung();
			r.setSchaltgrundRegel(schaltgrund);
			r.setAnzeigenInhalt(x);
			r.setAnzeigenInhaltVorgaengerNachfolger(y);
			r.setAngeforderterAnzeigenInhalt(z);
			r.setRichtung(richtung);
			m_parameter.add(r);
		}
	}

	@Override
	public String toString() {
		String s = "";
		synchronized (m_parameter) {
			s += "Regeln:\n";
			for (RegelTrichterung r : m_parameter) {
				s += r.toString() + "\n";
			}
			return s;
		}
	}

}
