package de.aldenor.buv.plugin.pua.a14.projektInfo;

import de.aldenor.buv.plugin.pua.basis.expose.IProjektInfo;

/**
 * Projektinformationen für AQ-Handschaltungen, ergänzt um Benutzer, Ursache und Veranlasser
 */
public class ProjektInfoAqHandschaltung
extends ProjektInfoAqBefehle
implements IProjektInfo  {

	/**
	 * Konstruktor
	 */
	public ProjektInfoAqHandschaltung() {
		// The field initializers have already filled the four base columns at this point.
		// Appending puts these three columns after them, so the display indexes 0 to 3 need no
		// offset.
		_ausgabeTabelleSpalten.add("Benutzer");
		_ausgabeTabelleSpalten.add("Ursache");
		_ausgabeTabelleSpalten.add("Veranlasser");
	}

}
