package de.aldenor.buv.plugin.anlagendarstellung.sonderprogramm;

import de.aldenor.dav.daf.main.ResultData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Eine Wanderbaustelle mit ihren Sonderprogrammen.
 */
public class Wanderbaustelle {

	/** Bezeichnung der Wanderbaustelle */
	public String bezeichnung;

	/** Die Programme der Wanderbaustelle */
	private final List<Programm> _programme = new ArrayList<Programm>();

	/**
	 * @param programme die Daten der Sonderprogramme der Wanderbaustelle
	 */
	public Wanderbaustelle(final String name, final List<?> programme) {
		bezeichnung = name;
		for (final Object result : programme) {
			// Each element is cast to ResultData, so any other element type throws during
			// construction.
			_programme.add(new Programm(this, (ResultData) result));
		}
	}

	/**
	 * Returns the live list, so changes made by callers show up here.
	 */
	public Collection<Programm> getProgramme() {
		return _programme;
	}

	@Override
	public String toString() {
		return bezeichnung;
	}
}
