/*
 * For every display of each display cross-section among the given objects, puts the display's PID
 * under key mq0. It also puts the owning cross-section's PID under key mq1 at the same index, so
 * the two arrays form pairs. Objects of other types contribute nothing.
 */
package de.aldenor.buv.plugin.pua.basis.expose;

import de.aldenor.dav.daf.main.config.ConfigurationObject;
import de.aldenor.dav.daf.main.config.NonMutableSet;
import de.aldenor.dav.daf.main.config.SystemObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ObjektProviderAqIst
	extends ObjektProviderAqSoll
	implements IObjektProvider {

	@Override
	public Map<String, String[]> getPseudoObjekte(final List<SystemObject> objekte) {

		final Map<String, String[]> result = new HashMap<>();

		// [0] => PID der Anzeige
		final List<String> anzeigePids = new ArrayList<>();
		// [1] => PID des Querschnitts
		final List<String> aqPids = new ArrayList<>();

		for (final SystemObject so : objekte) {
			if (so.isOfType("typ.anzeigeQuerschnitt")) {
				final NonMutableSet set = ((ConfigurationObject) so).getNonMutableSet("Anzeigen");
				if (set != null) {
					for (final SystemObject element : set.getElements()) {
						if (element != null) {
							// Both lists grow together, so index k of each refers to the same
							// display. A cross-section with two displays therefore adds its own
							// PID twice.
							aqPids.add(so.getPid());
							anzeigePids.add(element.getPid());
						}
					}
				}
			}
		}

		final int aqSize = aqPids.size();
		final int anzeigeSize = anzeigePids.size();
		final int maxSize = aqSize > anzeigeSize ? aqSize : anzeigeSize;
		result.put("mq0", anzeigePids.toArray(new String[maxSize]));
		result.put("mq1", aqPids.toArray(new String[maxSize]));

		return result;
	}
}
