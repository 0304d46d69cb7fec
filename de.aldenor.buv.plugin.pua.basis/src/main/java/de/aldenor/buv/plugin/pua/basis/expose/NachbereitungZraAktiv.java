/*
 * Turns a protocol result for ramp-metering systems into table rows. getObjekte keeps only the
 * non-null objects of type typ.zuflussRegelungsAnlage, in input order. getZellenInhalte builds one
 * row per object: a timestamp, the object's name, then its protocol values. The data list is read
 * as interleaved by object, so the order of the objects passed in must match the order in which
 * the protocol delivers their values. Without a data-distributor connection no rows are produced.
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
import java.util.Collection;
import java.util.Date;
import java.util.List;

public class NachbereitungZraAktiv
		implements INachbereitung {

	@Override
	public Collection<SystemObject> getObjekte(final Collection<SystemObject> objekte,
			final ProtokollInformationen protokollInformationen) {
		final List<SystemObject> result = new ArrayList<>();
		for (final SystemObject so : objekte) {
			if ((so != null) && so.isOfType("typ.zuflussRegelungsAnlage")) {
				result.add(so);
			}
		}
		return result;
	}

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

			// Values of object i sit at indices i, i+n, i+2n, ... of the data list when there are
			// n objects. For example, with 3 objects, object 1 gets list entries 1, 4 and 7 in
			// columns 2, 3 and 4. Columns with no matching entry stay null.
			for (int i = 0; i < objekte.size(); i++) {
				final String[] zellenwerte = new String[anzahlAttribute];

				zellenwerte[0] = zeitStempel;

				final String name = objekte.get(i).getNameOrPidOrId();
				zellenwerte[1] = name;

				// Daten pro System-Objekt besorgen
				for (int j = i, position = 2; j < dataList.size(); position++, j = j + objekte.size()) {
					// The loop stops at the last column, so surplus values are dropped instead of
					// indexing past the end of the array.
					if (position >= anzahlAttribute) {
						// Spaltenanzahl wurde überschritten, was nicht sein sollte!
						break;
					}
					final ProtocolData protocolData = dataList.get(j);
					String text = Tools.toText(protocolData);
					// Red-time values are shown as text: 0 becomes "aus" and 241 becomes
					// "Dauerrot". Other values stay as Tools.toText returns them.
					if ("Rotschaltzeit".equals(protocolData.getName())) {
							if ("0".equals(text)) {
								text = "aus";
							} else if ("241".equals(text)) {
								text = "Dauerrot";
							}
					}
					zellenwerte[position] = text;
				}

				result.add(zellenwerte);
			}
		}
		return result;
	}
}
