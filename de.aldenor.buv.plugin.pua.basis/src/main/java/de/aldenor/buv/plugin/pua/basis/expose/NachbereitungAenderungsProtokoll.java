package de.aldenor.buv.plugin.pua.basis.expose;

import de.aldenor.buv.plugin.pua.basis.DaVKommunikation;
import de.aldenor.buv.plugin.pua.basis.pua.daten.ProtokollInformationen;
import de.aldenor.buv.plugin.pua.basis.views.Tools;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.pua.prot.client.dataobject.ProtocolResultData;
import de.aldenor.pua.prot.data.ProtocolData;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Diese Klasse bestimmt für die Darstellung der Objekte im Änderungsprotokoll der SBA-Erweiterung
 */
public class NachbereitungAenderungsProtokoll extends NachbereitungDefault {

	/** Puffert die letzten Protokoll-Informationen */
	ProtokollInformationen _protokollInformationen = null;

	/**
	 * Speichert für jede Beobachtung einer Anfrage den jeweils letzten Datenzeitstempel pro Spalte um Ausgaben von gleichartigem
	 * Content zu vermeiden
	 */
	long[] _timeStampArray = null;

	/**
	 * {@inheritDoc}
	 */
	@Override
	public List<String[]> getZellenInhalte(final List<SystemObject> objekte, final int[] objektZuordnung, final ProtocolResultData prd,
	                                   final IProjektInfo projektInfo, final ProtokollInformationen protokollInformationen) {
		if(projektInfo == null) {
			throw new IllegalArgumentException("ProjektInfo darf nicht null sein");
		}
		// State is reset only when a different ProtokollInformationen instance arrives (reference
		// comparison). One timestamp slot is kept per response index, and -1 marks a slot that has
		// not been seen yet.
		if(_protokollInformationen != protokollInformationen) {
			// puffere die letzten Protokoll-Informationen, um alte Daten bereinigen zu können
			_protokollInformationen = protokollInformationen;
			_timeStampArray = new long[objektZuordnung.length];
			// Erstmalige Belegung der Datenzeitstempel -1
			for(int i = 0; i < _timeStampArray.length; i++) {
				_timeStampArray[i] = -1;
			}
		}
		List<String[]> zellenwerteListe = new ArrayList<String[]>();
		ClientDavInterface connection = DaVKommunikation.getInstanz().holeDaVVerbindung();
		// Without a data distributor connection nothing can be decoded, so an empty list is
		// returned.
		if(connection != null) {
			final List<ProtocolData> dataList = prd.getDataList(connection.getDataModel());
			long timeStamp = prd.getTimeStamp();
			String zeitStempel = SDF.format(new Date(timeStamp));
			// Hält die Zeilen, zu denen Felder hinzugefügt werden. Für jedes Objekt eine Zeile.
			Map<String, String[]> zellenwerteMap = new LinkedHashMap<String, String[]>();
			// Merkt sich die aktuelle Belegungsposition in dem zeilenwerteMap
			final Map<String, Integer> positionsMap = new HashMap<String, Integer>();
			// Columns are the timestamp, the name, then the attributes. For example, 3 attributes
			// give 5 columns, and values go into positions 2 to 4.
			int anzahlSpalten = 2 + projektInfo.getAnzahlAttribute();
			for(int i = 0; i < dataList.size(); i++) {
				int objektIndex = objektZuordnung[i];
				if(prd.values[i].getValue() != null && prd.values[i].getValue().hasValue()) {
					// The data timestamp is read by object index, while the remembered timestamp
					// is stored by response index.
					long tsSoll = prd.dataTimeStamps[objektIndex];
					if(tsSoll >= 0) {
						final long tsIst = _timeStampArray[i];
						// The stored timestamp is updated even when it does not equal the query
						// time. The same data therefore produces no row in a later call either.
						if(tsIst == -1 || tsIst != tsSoll) {
							// Übernommen, falls noch initial (-1) oder bisheriger Zeitstempel ungleich Soll
							_timeStampArray[i] = tsSoll;
							// Passt der Zeitstempel der Daten nicht zum Zeitstempel der Beobachtungsanfrage, so wird die Antwort ignoriert
							// d.h. es hat seit der letzten Beobachtung kein Überschreiben stattgefunden
							if(tsSoll == timeStamp) {
								// Rows are keyed by PID, so several responses for one object fill
								// consecutive columns of a single row. The LinkedHashMap keeps
								// rows in first-seen order.
								SystemObject anfrageObj = objekte.get(objektIndex);
								String pid = anfrageObj.getPid();
								String[] zellenwerte = zellenwerteMap.get(pid);
								if(zellenwerte == null) {
									zellenwerte = new String[anzahlSpalten];
									zellenwerteMap.put(pid, zellenwerte);
									zellenwerte[0] = zeitStempel;
									String name = anfrageObj.getNameOrPidOrId();
									zellenwerte[1] = name;
									positionsMap.put(pid, 2);
								}
								int position = positionsMap.get(pid).intValue(); // aktuelle Positionsmarkierung
								final ProtocolData protocolData = dataList.get(i);
								if(!protocolData.isPlain()) {
									final List<String> zellenwerteFlach = new ArrayList<String>();
									doZellenwerteAufloesen(protocolData, zellenwerteFlach);
									// Fall: Nur ein Attribut verwendet (außer Zeit + Name)
									// Joine den Listen-Inhalt dann zu einem Text
									if(anzahlSpalten - 2 == 1 && zellenwerteFlach.size() > 1) {
										String zellenwert = zellenwerteFlach.get(0);
										for(int m = 1; m < zellenwerteFlach.size(); m++) {
											zellenwert += ", " + zellenwerteFlach.get(m);
										}
										zellenwerteFlach.clear();
										zellenwerteFlach.add(zellenwert);
									}
									// Schreibe alle Elemente nacheinander in die Spalten
									for(int k = 0; k < zellenwerteFlach.size() && position < anzahlSpalten; k++, position++) {
										zellenwerte[position] = zellenwerteFlach.get(k);
										if(position >= zellenwerte.length) {
											System.err.println("Spaltenüberlauf bei Spalte " + i + " Position " + position + " für Objekt " + pid);
											break;
										}
									}
									// Objekt ohne irgendwelche Zustände oder Werte nimmt eine Spalte ein
									if(zellenwerteFlach.size() == 0) {
										if(position < zellenwerte.length) {
											zellenwerte[position] = "";
											position++;
										}
									}
								}
								else {
									if(position < zellenwerte.length) {
										zellenwerte[position] = Tools.toText(protocolData);
										position++;
									}
									else {
										System.err.println("Spaltenüberlauf bei Spalte " + i + " Position " + position + " für Objekt " + pid);
									}
								}
								// The advanced position is kept so the next response for the same
								// object continues after these columns.
								positionsMap.put(pid, position);
							}
						}
					}
				}
			}
			zellenwerteListe.addAll(zellenwerteMap.values());
		}
		return zellenwerteListe;
	}
}
