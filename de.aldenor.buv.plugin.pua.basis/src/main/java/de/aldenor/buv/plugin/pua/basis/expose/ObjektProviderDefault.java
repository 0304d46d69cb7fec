/*
 * Default object provider. getObjekte loads all objects of the given type from the data
 * distributor, with two optional filters on their atg.de configuration data. The main object is
 * the first selected object, and mq0 holds the PIDs of the selected objects in list order. Saving
 * the selection is reported as not wanted.
 */
package de.aldenor.buv.plugin.pua.basis.expose;

import de.aldenor.buv.plugin.pua.basis.DaVKommunikation;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.DataModel;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.dav.daf.main.config.SystemObjectType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ObjektProviderDefault
		implements IObjektProvider {

	@Override
	public List<SystemObject> getObjekte(final String pidSystemObjectType,
			final boolean ausfilternDE255, final String umsetzungsModulFilterText) {
		List<SystemObject> result = new ArrayList<>();

		final ClientDavInterface connection = DaVKommunikation.getInstanz().holeDaVVerbindung();
		// Without a connection the result is an empty list.
		if (connection != null ) {
			DataModel dataModel = connection.getDataModel();
			SystemObjectType typ = dataModel.getType(pidSystemObjectType);
			final AttributeGroup atg = dataModel.getAttributeGroup("atg.de");
			List<SystemObject> elemente = typ.getElements();
			for (final SystemObject so : elemente) {
				// Objekte zur DE255 ausfiltern
				boolean hinzufuegen = true;
				// With this filter on, objects whose DEKanal in atg.de is 255 are dropped; objects
				// without that data are kept.
				if (ausfilternDE255) {
					final Data data = so.getConfigurationData(atg);
					hinzufuegen = data == null || !(data.getUnscaledValue("DEKanal").intValue() == 255);
				}
				// UmsetzungsmodulFiltern
				if (hinzufuegen && (umsetzungsModulFilterText != null) && !umsetzungsModulFilterText.isEmpty()) {
					final Data data = so.getConfigurationData(atg);
					hinzufuegen = (data == null) || (data.getTextValue("UmsetzungsModul").getText().contains(umsetzungsModulFilterText));
				}
				if (hinzufuegen) {
					result.add(so);
				}
			}
		}

		return result;
	}

	@Override
	public SystemObject getHauptObjekt(final List<SystemObject> objekte) {
		return objekte.isEmpty() ? null : objekte.get(0);
	}

	@Override
	public Map<String, String[]> getPseudoObjekte(final List<SystemObject> objekte) {

		final Map<String, String[]> result = new HashMap<>();

		// One PID per selected object, at the same index as the object.
		final String[] pids = new String[objekte.size()];
		for (int i = 0 ; i < pids.length ; i++) {
			pids[i] = objekte.get(i).getPid();
		}
		result.put("mq0", pids);
		return result;
	}

	@Override
	public boolean isSpeichernSelektierteObjekte() {
		return false;
	}
}
