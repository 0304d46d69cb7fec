package de.aldenor.buv.plugin.uda.wizards;

import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.ibv.uda.uda.data.Skript;

/**
 * Datensammlung für ein Skript.
 *
 */
public class SkriptDaten extends Skript {
	
	/**
	 * Erzeugt eine neue Datensammlung.
	 * 
	 * @param skript das Skript, von dem die Datensammlung gefüllt werden soll, oder <code>null</code>.
	 */
	public SkriptDaten(Skript skript)  {
		// Starts with the name "undefiniert"; kopiereDaten then fills the data from skript, which
		// may be null.
		super("undefiniert");
		kopiereDaten(skript);
	}
	
	/**
	 * This data collection has no data-manager object; the result is always null.
	 */
	public SystemObject getDavObjekt() {
		return null;
	}
}
