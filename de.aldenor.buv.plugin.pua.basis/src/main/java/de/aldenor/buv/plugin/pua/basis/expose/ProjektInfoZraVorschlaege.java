/*
 * Declares the nine proposal columns. Together with the leading timestamp and name cells, this
 * gives the 11-cell rows that NachbereitungZraVorschlaege fills at indices 0 to 10.
 */
package de.aldenor.buv.plugin.pua.basis.expose;

import java.util.ArrayList;

public class ProjektInfoZraVorschlaege
 extends ProjektInfoDefault
 implements IProjektInfo {

	public ProjektInfoZraVorschlaege() {
		super(new ArrayList<String>() {{
			this.add("Berechnungsverfahren");

			this.add("QB");
			this.add("k");
			this.add("StufeQB");
			this.add("StufeK");

			this.add("Umlaufzeit");
			this.add("Stufe");

			this.add("Rotschaltzeit");

			this.add("Fahrzeuganzahl");

		}});
	}

}
