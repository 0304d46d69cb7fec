/*
 * Immutable result of a route chain check: the chain's first from-node, its end node and its
 * TmcRichtung, any of which can be null when unknown or when a rule failed.
 */
package de.aldenor.buv.plugin.tkanba;

import de.aldenor.dav.daf.main.config.SystemObject;

public class RoutenStueck {
	private final SystemObject vonKnoten;
	private final SystemObject nachKnoten;
	private final String tmcRichtung;

	/**
	 * Values are stored as given, nulls included.
	 */
	public RoutenStueck(SystemObject vonKnoten, SystemObject nachKnoten, String tmcRichtung) {
		this.vonKnoten = vonKnoten;
		this.nachKnoten = nachKnoten;
		this.tmcRichtung = tmcRichtung;
	}

	public SystemObject getVonKnoten() {
		return vonKnoten;
	}

	public SystemObject getNachKnoten() {
		return nachKnoten;
	}

	public String getTmcRichtung() {
		return tmcRichtung;
	}
	
}
