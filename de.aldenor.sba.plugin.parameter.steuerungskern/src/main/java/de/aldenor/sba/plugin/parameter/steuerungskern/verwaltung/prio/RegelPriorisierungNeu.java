/*
 * One flat priority entry made of a content, a priority and an optional aspect; a null aspect
 * marks the content's default priority rather than an aspect-specific one. ListeMitRegeln builds,
 * sorts and regroups lists of these per content pid.
 */
package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.prio;

import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.sba.plugin.parameter.steuerungskern.daten.WVZInhalt;

class RegelPriorisierungNeu {

	private WVZInhalt _wvzInhalt;

	private int _prioritaet = -1;

	private Aspect _schaltgrund = null;

	public RegelPriorisierungNeu(final WVZInhalt inhalt, final int prioritaet, final Aspect schaltgrund) {
		_wvzInhalt = inhalt;
		_prioritaet = prioritaet;
		_schaltgrund = schaltgrund;
	}

	/**
	 * Builds a default-priority entry, the same as passing null as the aspect.
	 */
	public RegelPriorisierungNeu(final WVZInhalt inhalt, final int prioritaet) {
		_wvzInhalt = inhalt;
		_prioritaet = prioritaet;
		_schaltgrund = null;
	}

	public WVZInhalt getWvzInhalt() {
		return _wvzInhalt;
	}

	public void setWvzInhalt(final WVZInhalt wvzInhalt) {
		_wvzInhalt = wvzInhalt;
	}

	public int getPrioritaet() {
		return _prioritaet;
	}

	public void setPrioritaet(final int prioritaet) {
		_prioritaet = prioritaet;
	}

	public Aspect getSchaltgrund() {
		return _schaltgrund;
	}

	public void setSchaltgrund(final Aspect schaltgrund) {
		_schaltgrund = schaltgrund;
	}

	/**
	 * The aspect line is left out for a default entry.
	 */
	@Override
	public String toString() {
		String s = "";
		s = s + "Inhalt: " + getWvzInhalt().toString() + "\n";
		if (getSchaltgrund() != null) {
			s = s + "Schaltgrund: " + getSchaltgrund().getPid() + "\n";
		}
		s += "Prio: " + getPrioritaet() + "\n";
		return s;
	}
}
