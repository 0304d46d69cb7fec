/*
 * Display model that accepts any content except GESTOERT.
 */
package de.aldenor.buv.plugin.anlagendarstellung.model;

public class SbaDarstellungsModelAnzeige extends SbaDarstellungsModel {

	/**
	 * @see de.aldenor.buv.plugin.anlagendarstellung.model.SbaDarstellungsModel#isInhaltGueltig(de.aldenor.buv.plugin.anlagendarstellung.model.AnzeigeInhaltTyp)
	 */
	@Override
	public boolean isInhaltGueltig(AnzeigeInhaltTyp inhalt) {
		// Widens the method to public; a null content throws NullPointerException here.
		if(inhalt.equals(AnzeigeInhaltTyp.GESTOERT)) {
			return false;
		}

		return true;
		
	}
	
}
