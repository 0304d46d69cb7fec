/*
 * Object provider for the switching-diagram display. It always offers every display cross-section,
 * ignoring the type PID and both filter arguments. Any non-empty selection is tied to the objects
 * of type typ.sswSbaStreckenBeeinflussungsAnlage. The selection only decides whether a main object
 * and mq0 are produced, not their content. This provider asks for the selection to be saved.
 */
package de.aldenor.buv.plugin.pua.basis.expose;

import de.aldenor.buv.plugin.pua.basis.DaVKommunikation;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.config.DataModel;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.dav.daf.main.config.SystemObjectType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ObjektProviderSchaltbildAnzeige
	implements IObjektProvider {

	@Override
	public List<SystemObject> getObjekte(final String pidSystemObjectType, final boolean ausfilternDE255,
			final String umsetzungsModulFilterText) {

		List<SystemObject> result = new ArrayList<>();

		final ClientDavInterface connection = DaVKommunikation.getInstanz().holeDaVVerbindung();
		if (connection != null ) {
			DataModel dataModel = connection.getDataModel();
			SystemObjectType typ = dataModel.getType("typ.anzeigeQuerschnitt");
			result.addAll(typ.getElements());
		}

		return result;
	}

	@Override
	public SystemObject getHauptObjekt(final List<SystemObject> objekte) {

		SystemObject result = null;

		// The main object is the first configured object of
		// typ.sswSbaStreckenBeeinflussungsAnlage. It is null when the selection is empty, no
		// connection exists or no such object is configured.
		if (!objekte.isEmpty()) {
			final ClientDavInterface connection = DaVKommunikation.getInstanz().holeDaVVerbindung();
			if (connection != null ) {
				DataModel dataModel = connection.getDataModel();
				SystemObjectType typ = dataModel.getType("typ.sswSbaStreckenBeeinflussungsAnlage");
				final List<SystemObject> elemente = typ.getElements();
				if (!elemente.isEmpty()) {
					result = elemente.get(0);
				}
			}
		}

		return result;
	}

	@Override
	public Map<String, String[]> getPseudoObjekte(final List<SystemObject> objekte) {

		final Map<String, String[]> result = new HashMap<>();

		if (!objekte.isEmpty()) {
			final ClientDavInterface connection = DaVKommunikation.getInstanz().holeDaVVerbindung();
			if (connection != null ) {
				DataModel dataModel = connection.getDataModel();
				SystemObjectType typ = dataModel.getType("typ.sswSbaStreckenBeeinflussungsAnlage");
				final List<SystemObject> elemente = typ.getElements();


				// mq0 holds the PIDs of all objects of that type, in type element order. With an
				// empty selection or no connection the map stays empty.
				final String[] array = new String[elemente.size()];


				int index = 0;
				for (final SystemObject so : elemente) {
					array[index++] = so.getPid();
				}
				result.put("mq0", array);
			}
		}

		return result;
	}

	@Override
	public boolean isSpeichernSelektierteObjekte() {
		return true;
	}
}
