package de.aldenor.buv.plugin.pua.basis.expose;

import de.aldenor.buv.plugin.pua.basis.pua.daten.ProtokollInformationen;
import de.aldenor.buv.plugin.pua.basis.views.Tools;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.pua.prot.client.dataobject.ProtocolResultData;
import de.aldenor.pua.prot.data.ProtocolData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

/**
 * Standard-Nachbereitung: protokolliert die Hauptobjekte, je Antwort eine Zeile mit Zeitstempel, Objektname
 * und den Werten des Objekts.
 */
public class NachbereitungDefault implements INachbereitung {

	@Override
	public Collection<SystemObject> getObjekte(final Collection<SystemObject> hauptObjekte, final ProtokollInformationen protokollInformationen) {
		// This is a copy, so later changes by the caller do not alter the collection passed in.
		return new ArrayList<SystemObject>(hauptObjekte);
	}

	@Override
	public List<String[]> getZellenInhalte(final List<SystemObject> objekte, final int[] objektZuordnung, final ProtocolResultData prd,
	                                       final IProjektInfo projektInfo, final ProtokollInformationen protokollInformationen) {
		final List<String[]> zeilen = new ArrayList<String[]>();
		// All rows built from one answer share its time stamp.
		final String zeitStempel = SDF.format(new Date(prd.getTimeStamp()));
		for(int i = 0; i < prd.values.length; i++) {
			final ProtocolData data = prd.values[i].getValue();
			// Values without data produce no row, so there can be fewer rows than values.
			if(data == null || !data.hasValue()) {
				continue;
			}
			final List<String> werte = new ArrayList<String>();
			if(data.isPlain()) {
				werte.add(Tools.toText(data));
			}
			else {
				doZellenwerteAufloesen(data, werte);
			}
			// Row width depends on the value: time, object name, then one cell per simple
			// attribute. Three attributes give 2 + 3 = 5 cells.
			final String[] zeile = new String[2 + werte.size()];
			zeile[0] = zeitStempel;
			// objektZuordnung maps the value index i to an index into objekte.
			zeile[1] = objekte.get(objektZuordnung[i]).getNameOrPidOrId();
			for(int k = 0; k < werte.size(); k++) {
				zeile[2 + k] = werte.get(k);
			}
			zeilen.add(zeile);
		}
		return zeilen;
	}

	/**
	 * Löst einen zusammengesetzten Wert (Liste oder Feld) in die Texte seiner einfachen Attribute auf.
	 *
	 * @param data der Wert
	 * @param zellenwerte erhält die Texte in der Reihenfolge der Attribute
	 */
	protected void doZellenwerteAufloesen(final Data data, final List<String> zellenwerte) {
		// The walk is depth first, so the cells follow the attribute order of the data.
		for(Data item : data) {
			if(item.isPlain()) {
				zellenwerte.add(Tools.toText(item));
			}
			else {
				doZellenwerteAufloesen(item, zellenwerte);
			}
		}
	}
}
