package de.galvedex.buv.plugin.workflow.tsf.dav;

import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.config.SystemObject;

import java.util.LinkedList;

/**
 * Die Klasse M_TSFAbschnitte wird zur Abbildung der Liste der
 * Abschnittsdefinitionen aus der Konfiguration verwendet
 * 
 */
public class M_TSFAbschnitte {

	/** Systembojekt der TSF */
	private SystemObject _so = null;

	/** Liste der Systemobjekte der zugeordneten Abschnittsdefinitionen */
	private LinkedList<SystemObject> _lAbschnitte = new LinkedList<SystemObject>();

	/**
	 * @param rd
	 *            Antwort auf eine Anfrage beim DAV ({@code null} wird
	 *            ignoriert)
	 */
	public M_TSFAbschnitte(ResultData rd) {
		// A null answer leaves both the system object and the section list empty, so getAbschnitte
		// then returns an empty array.
		if (rd != null) {
			setSo(rd.getObject());
			// Without data, only the system object is kept and the list stays empty.
			if (rd.hasData() && rd.getData() != null) {
				Data data = rd.getData();
				readData(data);
			}
		}
	}

	/**
	 * @param soTfsAbschnitt
	 *            Systembojekt TSF-Abschnitt
	 * @param data
	 *            Datenpacket zum Systembojekt
	 */
	public M_TSFAbschnitte(SystemObject soTfsAbschnitt, Data data) {
		setSo(soTfsAbschnitt);
		readData(data);
	}

	/**
	 * Auslesen des Datenpackets
	 * 
	 * @param data
	 *            Datenpacket zum Systembojekt
	 */
	private void readData(Data data) {
		// Liest die Daten vom Objekt-Attributgruppenpaar ein und uebernimmt
		// dieses in die M_TSFAbschnitte-Klasse
		Data.ReferenceArray refAbschnitte = data
				.getReferenceArray("Abschnitte");
		// An empty or absent reference array adds nothing; entries are appended in the order the
		// array delivers them, null entries included.
		if (refAbschnitte != null && refAbschnitte.getLength() > 0) {
			SystemObject[] aSO = refAbschnitte.getSystemObjectArray();
			if (aSO != null && aSO.length > 0) {
				for (SystemObject so : aSO) {
					synchronized (_lAbschnitte) {
						_lAbschnitte.add(so);
					}
				}
			}
		}
	}

	/**
	 * Getter-Methode
	 * 
	 * @return das Systemobjekt
	 */
	public SystemObject getSo() {
		return _so;
	}

	/**
	 * Setter-Methode
	 * 
	 * @param so
	 *            das Systemobjekt
	 */
	private void setSo(SystemObject so) {
		_so = so;
	}

	/**
	 * Liste der zugeordneten Abschnittsdefinitionen
	 * 
	 * @return Array der zugeordneten Abschnittsdefinitionen
	 */
	public SystemObject[] getAbschnitte() {
		SystemObject[] aAbschnitte = null;
		// The array is a snapshot, so callers may iterate it while other threads keep adding
		// entries.
		synchronized (_lAbschnitte) {
			aAbschnitte = _lAbschnitte.toArray(new SystemObject[_lAbschnitte
					.size()]);
		}
		return aAbschnitte;
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();

		sb.append("TFS-Objekt: ");
		if (getSo() != null) {
			sb.append(getSo().getNameOrPidOrId());
		} else {
			sb.append("-");
		}
		sb.append("\n");

		SystemObject[] abschnitte = getAbschnitte();
		sb.append("Anzahl Abschnitte: " + abschnitte.length);
		sb.append("\n");

		for (int i = 0; i < abschnitte.length; i++) {
			SystemObject soAbs = abschnitte[i];
			sb.append("\tAbschnitt #");
			sb.append(i);
			sb.append(": ");
			if (soAbs != null) {
				sb.append(soAbs.getNameOrPidOrId());
			} else {
				sb.append("-");
			}
			// No line break after the last section, so the text ends without a trailing newline.
			if (i + 1 < abschnitte.length) {
				sb.append("\n");
			}
		}
		return sb.toString();
	}
}
