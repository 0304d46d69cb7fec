package de.aldenor.buv.plugin.pua.basis.expose;

import de.aldenor.buv.plugin.pua.basis.pua.daten.ProtokollInformationen;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.pua.prot.client.dataobject.ProtocolResultData;

import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.List;

/**
 * Verwaltet alle Objekte, die in der Protokoll-Kolonne dargestellt werden sollen
 */
public interface INachbereitung {

	/**
	 * Datumsformat fuer Zeitanzeige
	 */
	final SimpleDateFormat SDF = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");

	/**
	 * Diese Methode wird zu Beginn einer Abfrage aufgerufen um die Liste der zu protokollierenden Objekte zu bestimmen
	 *
	 * @param hauptObjekte         die Liste der Hauptobjekte, d.h. die Objekte, die vom Benutzer explizit ausgewählt wurden
	 * @param protokollInformationen Konfigurationsdaten der Seite
	 * @return Liste von Objekten
	 */
	Collection<SystemObject> getObjekte(Collection<SystemObject> hauptObjekte, ProtokollInformationen protokollInformationen);

	/**
	 * Diese Methode wird für jede Antwort aufgerufen.
	 * 
	 * @param objekte
	 *            die Liste von Objekten, wie sie von getObjekte geliefert wurde. ACHTUNG: Die Liste wird späterhin sortiert,
	 *            deswegen muss man sich alles, was man an Daten zu den Objekten braucht innerhalb dieser Methode merken
	 * @param objektZuordnung
	 *            ermöglicht eine Zuordnung zwischen den Atributwerten eines Datenobjekts und den Objekten zu denen
	 *            sie gehören
	 * @param res
	 *            das ProtocolResultData-Objekt, welches die Daten zur Abfrage enthält
	 * @param projektInfo die Daten der Grafikliste fuer dieses Projekt.
	 * @param protokollInformationen Konfigurationsdaten der Seite
	 * @return String-Array einer bestimmten Zeile, die Indices entsprechen den Spalten-Indices
	 */
	List<String[]> getZellenInhalte(List<SystemObject> objekte, int[] objektZuordnung, ProtocolResultData res,
	                                IProjektInfo projektInfo, ProtokollInformationen protokollInformationen);
}
