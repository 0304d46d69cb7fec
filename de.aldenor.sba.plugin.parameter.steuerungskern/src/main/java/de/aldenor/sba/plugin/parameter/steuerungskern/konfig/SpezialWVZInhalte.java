/*
 * Holds three shared WVZInhalt instances, labelled "Dunkel", "Beliebig" and "Beibehalten", which
 * every user of the class reads as the same objects.
 */
package de.aldenor.sba.plugin.parameter.steuerungskern.konfig;

import de.aldenor.sba.plugin.parameter.steuerungskern.daten.WVZInhalt;

public class SpezialWVZInhalte {
	
	public static WVZInhalt _dunkel = new WVZInhalt("Dunkel");
	
	
	public static WVZInhalt _beliebig = new WVZInhalt("Beliebig");
	

	public static WVZInhalt _beibehalten = new WVZInhalt("Beibehalten");
}
