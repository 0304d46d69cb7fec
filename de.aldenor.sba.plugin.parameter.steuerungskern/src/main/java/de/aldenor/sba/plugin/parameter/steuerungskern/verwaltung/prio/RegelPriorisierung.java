/*
 * Holds one content's priority rule: a default priority and a map of aspect-specific priorities
 * that take its place for their aspect. auswerteAttributGruppe reads both from a data set, and
 * getPrio picks the value for one aspect. ListeMitRegeln splits such rules into flat entries and
 * builds them back. Accesses to the aspect map lock on the map object.
 */
package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.prio;

import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sba.plugin.parameter.steuerungskern.daten.WVZInhalt;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

class RegelPriorisierung {

	private WVZInhalt _wvzInhalt;

	/**
	 * Stays -1 until a value is read or set; getPrio returns it for any aspect without an entry of
	 * its own.
	 */
	private int m_prioritaet = -1;

	private HashMap<Aspect, Integer> m_prioritaetAspekte = new HashMap<Aspect, Integer>();

	/**
	 * Returns the aspect's own priority if the map has a key for it, else the default. For
	 * example, with default 3 and {A→5}, getPrio(A) is 5 and getPrio(B) is 3.
	 */
	public int getPrio(final Aspect aspekt) {
		int prio = -1;

		synchronized (m_prioritaetAspekte) {
			if (m_prioritaetAspekte.containsKey(aspekt)) {
				prio = m_prioritaetAspekte.get(aspekt);
			} else {
				prio = m_prioritaet;
			}
		}

		return prio;
	}

	/**
	 * Clears the aspect map before refilling, so aspects from an earlier data set do not remain.
	 * Each "Schaltgründe" item's "Schaltgrund" reference must be an Aspect, or the cast throws.
	 */
	public void auswerteAttributGruppe(final Data data) {

		m_prioritaet = data.getItem("Priorität").asUnscaledValue().intValue();

		synchronized (m_prioritaetAspekte) {

			m_prioritaetAspekte.clear();

			Data d;
			final Data.Array prioritaeten = data.getArray("Schaltgründe");
			final int anzahl = prioritaeten.getLength();

			for (int x = 0; x < anzahl; x++) {
				d = prioritaeten.getItem(x);
				final SystemObject schaltgrund = d.getReferenceValue("Schaltgrund").getSystemObject();
				final Aspect aspekt = (Aspect) schaltgrund;
				final int prioritaet = d.getItem("Priorität").asUnscaledValue().intValue();
				m_prioritaetAspekte.put(aspekt, prioritaet);
			}

		}
	}

	@Override
	public String toString() {
		String s = "";

		s += "RegelPriorisierung:\n";
		s += "Priorität: " + m_prioritaet + "\n";
		s += "Priorität pro Aspekt:\n";

		synchronized (m_prioritaetAspekte) {
			Aspect aspect;
			Integer prio;
			final Iterator<Map.Entry<Aspect, Integer>> it = m_prioritaetAspekte.entrySet().iterator();
			while (it.hasNext()) {
				final Map.Entry<Aspect, Integer> entry = it.next();
				aspect = entry.getKey();
				prio = entry.getValue();

				if (aspect == null) {
					s = s + "-null: " + prio + "\n";
				} else {
					s = s + "-" + aspect.getPid() + ": " + prio + "\n";
				}
			}
			return s;
		}
	}

	public int getPrioritaet() {
		return m_prioritaet;
	}

	public void setPrioritaet(final int prioritaet) {
		m_prioritaet = prioritaet;
	}

	/**
	 * Returns the held map itself, not a copy; ListeMitRegeln.getRegeln writes into it directly.
	 */
	public HashMap<Aspect, Integer> getPrioritaetAspekte() {
		synchronized (m_prioritaetAspekte) {
			return m_prioritaetAspekte;
		}
	}

	/**
	 * Ends by taking the passed map itself as the held map, so later changes the caller makes to
	 * that map show in this rule.
	 */
	public void setPrioritaetAspekte(final HashMap<Aspect, Integer> prioritaetAspekte) {
		synchronized (m_prioritaetAspekte) {
			m_prioritaetAspekte.clear();

			final Iterator<Map.Entry<Aspect, Integer>> it = m_prioritaetAspekte.entrySet().iterator();
			while (it.hasNext()) {
				final Map.Entry<Aspect, Integer> entry = it.next();
				m_prioritaetAspekte.put(entry.getKey(), entry.getValue());
			}
		}
		m_prioritaetAspekte = prioritaetAspekte;
	}

	public void addAspekt(final Aspect schaltgrund, final int prio) {
		synchronized (m_prioritaetAspekte) {
			m_prioritaetAspekte.put(schaltgrund, prio);
		}
	}

	/**
	 * Set only through setWvzInhalt; auswerteAttributGruppe leaves it unchanged.
	 */
	public WVZInhalt getWvzInhalt() {
		return _wvzInhalt;
	}

	public void setWvzInhalt(final WVZInhalt wvzInhalt) {
		_wvzInhalt = wvzInhalt;
	}
}
