/*
 * Describes, for each data description, which system objects are wanted, all through one getter.
 */
package de.aldenor.buv.plugin.streckenprofil.sts.a8.histdata;

import de.aldenor.dav.daf.main.DataDescription;
import de.aldenor.dav.daf.main.config.SystemObject;

import java.util.Collection;
import java.util.Map;

/**
 * HistorischeDatenJob uses an assertion to reject any implementation whose map is null or empty.
 */
public interface IDatenZusammenstellung {

	/**
	 * Liefert die Daten.
	 * @return Daten
	 */
	public Map<DataDescription, Collection<SystemObject>> getDaten();
}
