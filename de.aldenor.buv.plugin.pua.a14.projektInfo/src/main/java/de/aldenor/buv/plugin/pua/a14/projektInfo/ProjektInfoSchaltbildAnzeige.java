/*
 * Keeps the four inherited columns and their index mapping but appends a fixed list of field names
 * to every heading text.
 */
package de.aldenor.buv.plugin.pua.a14.projektInfo;

import de.aldenor.buv.plugin.pua.basis.expose.IProjektInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Projektinformationen für die Schaltbild-Anzeige; jede Spaltenbezeichnung wird um die angezeigten Felder ergänzt
 */
public class ProjektInfoSchaltbildAnzeige
extends ProjektInfoAqBefehle
implements IProjektInfo  {


	/**
	 * Konstruktor
	 */
	public ProjektInfoSchaltbildAnzeige() {
		super();
		// Loops over a copy while overwriting the field by position; set keeps the size, so each
		// heading is changed once, e.g. "A-Typ (HFS)" becomes "A-Typ (HFS) -
		// AnzInh,Prio,PrgStatus,Quelle,Schaltgrund".
		List<String> ausgabeTabelleSpalten = new ArrayList<String>(_ausgabeTabelleSpalten);
		for (int i=0; i<ausgabeTabelleSpalten.size(); i++) {
			String spaltenTextIst = ausgabeTabelleSpalten.get(i);
			String spaltenTextSoll = new StringBuilder(spaltenTextIst+" - AnzInh,Prio,PrgStatus,Quelle,Schaltgrund").toString();
			_ausgabeTabelleSpalten.set(i, spaltenTextSoll);
		}

	}

}
