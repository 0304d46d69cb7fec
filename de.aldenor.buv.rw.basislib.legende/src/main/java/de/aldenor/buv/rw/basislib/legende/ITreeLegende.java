package de.aldenor.buv.rw.basislib.legende;

import java.util.List;

/**
 * Schnittstelle für Legenden, die eine Baumstruktur besitzen.
 * 
 * 
 */
public interface ITreeLegende extends ILegende {

	/**
	 * Ermittelt die Bausteine, die Teil der Legende sind.
	 * 
	 * @return Die Bausteine.
	 */
	public List<ILegendeBaustein> getBausteine();

}
