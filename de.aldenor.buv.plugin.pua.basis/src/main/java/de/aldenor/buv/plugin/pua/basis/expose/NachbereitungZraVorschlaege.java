/*
 * Builds table rows for ramp-metering proposals per calculation method. It keeps the type filter
 * of NachbereitungZraAktiv and replaces only the row building. For each object it walks that
 * object's interleaved entries in the protocol data list. It keeps only entries named
 * ErgebnisZuflussPrognoseFR, ErgebnisZuflussPrognoseFSr or ErgebnisZuflussALINEA and lays their
 * fields out in the fixed column scheme declared by ProjektInfoZraVorschlaege. A missing
 * connection yields an empty list.
 */
package de.aldenor.buv.plugin.pua.basis.expose;

import de.aldenor.buv.plugin.pua.basis.DaVKommunikation;
import de.aldenor.buv.plugin.pua.basis.pua.daten.ProtokollInformationen;
import de.aldenor.buv.plugin.pua.basis.views.Tools;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.config.DataModel;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.pua.prot.client.dataobject.ProtocolResultData;
import de.aldenor.pua.prot.data.ProtocolData;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class NachbereitungZraVorschlaege
	extends NachbereitungZraAktiv
	implements INachbereitung {

	/**
	 * Name prefix of the result attributes; the rest of the name is the method, so
	 * ErgebnisZuflussALINEA gives ALINEA.
	 */
	private static String PREFIX = "ErgebnisZufluss";

	@Override
	public List<String[]> getZellenInhalte(final List<SystemObject> objekte, final int[] objektZuordnung,
			final ProtocolResultData prd,
			final IProjektInfo projektInfo,
			final ProtokollInformationen protokollInformationen) {
		List<String[]> result = new ArrayList<>();

		final ClientDavInterface connection = DaVKommunikation.getInstanz().holeDaVVerbindung();
		if (connection != null ) {
			DataModel dataModel = connection.getDataModel();
			final List<ProtocolData> dataList = prd.getDataList(dataModel);

			// Ab hier alle Objekt-Daten holen, welche zur gleichen Zeit erzeugt wurden!!!
			final String zeitStempel = INachbereitung.SDF.format(new Date(prd.getTimeStamp()));

			// Spaltenanzahl merken
			final int anzahlAttribute = 2 + projektInfo.getAnzahlAttribute();

			// With n objects, the entries of object i are at indices i, i+n, i+2n, ... in the data
			// list, as in the parent class.
			for (int i = 0; i < objekte.size(); i++) {
				final String name = objekte.get(i).getNameOrPidOrId();

				// Daten pro System-Objekt besorgen
				for (int j = i; j < dataList.size(); j = j + objekte.size()) {

					Map<String, String[]> zellenWertMap = new LinkedHashMap<>();

					final ProtocolData protocolData = dataList.get(j);
					final String attr = protocolData.getName();

					if (attr.startsWith(PREFIX)) {
						String verfahren = attr.substring(PREFIX.length());

						// Any other suffix after the prefix, and any name without the prefix,
						// produces no row.
						if (verfahren.equals("PrognoseFR")
								|| verfahren.equals("PrognoseFSr")
								|| verfahren.equals("ALINEA")) {

							String[] zellenwerte = zellenWertMap.get(verfahren);
							if (zellenwerte == null) {
								zellenwerte = new String[anzahlAttribute];
								zellenwerte[0] = zeitStempel;
								zellenwerte[1] = name;

								zellenWertMap.put(verfahren, zellenwerte);
							}

							// A structured entry fills the method's own columns. A non-list entry
							// only puts its text form into column 2.
							if (protocolData.isList()) {

								// Column layout: 2 is the method. Columns 3 to 6 hold QB, k,
								// StufeQB and StufeK for the two forecast methods. Columns 7 and 8
								// hold Umlaufzeit and Stufe for ALINEA. Column 9 is the red time
								// and column 10 the vehicle count. The other method's columns stay
								// null, so a row needs at least 11 cells.
								zellenwerte[2] = verfahren;
								if (verfahren.equals("PrognoseFR")
										|| verfahren.equals("PrognoseFSr")) {

									// QB
									final String qb = protocolData.getTextValue("QB").getValueText();
									zellenwerte[3] = qb;
									// k
									final String k = protocolData.getTextValue("k").getValueText();
									zellenwerte[4] = k;
									// StufeQB
									final String stufeqb = protocolData.getTextValue("StufeQB").getValueText();
									zellenwerte[5] = stufeqb;
									// StufeK
									final String stufek = protocolData.getTextValue("StufeK").getValueText();
									zellenwerte[6] = stufek;
								} else if (verfahren.equals("ALINEA")) {
									// Umlaufzeit
									final String umlaufzeit = protocolData.getTextValue("Umlaufzeit").getValueText();
									zellenwerte[7] = umlaufzeit;
									// Stufe
									final String stufe = protocolData.getTextValue("Stufe").getValueText();
									zellenwerte[8] = stufe;
								}
								// Rotschaltzeit
								String rotschaltzeit = protocolData.getTextValue("Rotschaltzeit").getValueText();
								// Same text mapping as the active-state rows: 0 becomes "aus" and
								// 241 becomes "Dauerrot".
								if ("0".equals(rotschaltzeit)) {
									rotschaltzeit = "aus";
								} else if ("241".equals(rotschaltzeit)) {
									rotschaltzeit = "Dauerrot";
								}
								zellenwerte[9] = rotschaltzeit;
								// Fahrzeuganzahl
								final String fahrzeuganzahl = protocolData.getTextValue("Fahrzeuganzahl").getValueText();
								zellenwerte[10] = fahrzeuganzahl;
							} else {
								zellenwerte[2] = Tools.toText(protocolData);
							}
						}
					}
					// Appends the row built for this entry, if any; skipped entries add nothing.
					result.addAll(zellenWertMap.values());
				}
			}
		}
		return result;
	}
}
