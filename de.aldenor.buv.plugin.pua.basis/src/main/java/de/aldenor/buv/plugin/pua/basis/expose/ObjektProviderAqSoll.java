/*
 * Resolves display cross-sections to their displays. The main object is a display taken from the
 * first selected object's Anzeigen set. mq0 lists the PIDs of all displays of every selected
 * cross-section. Objects of other types contribute nothing.
 */
package de.aldenor.buv.plugin.pua.basis.expose;

import de.aldenor.dav.daf.main.config.ConfigurationObject;
import de.aldenor.dav.daf.main.config.NonMutableSet;
import de.aldenor.dav.daf.main.config.SystemObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ObjektProviderAqSoll
	extends ObjektProviderDefault
	implements IObjektProvider {

	@Override
	public SystemObject getHauptObjekt(final List<SystemObject> objekte) {

		// Only the first object counts. An empty list, a first object of another type, or one
		// without an Anzeigen set gives null.
		final SystemObject so = objekte.isEmpty() ? null : objekte.get(0);

		if ((so != null) && so.isOfType("typ.anzeigeQuerschnitt")) {
			final NonMutableSet set = ((ConfigurationObject) so).getNonMutableSet("Anzeigen");
			if (set != null) {
				return set.getElements().get(0);
			}
		}

		return null;
	}

	@Override
	public Map<String, String[]> getPseudoObjekte(final List<SystemObject> objekte) {

		final Map<String, String[]> result = new HashMap<>();

		final List<String> anzeigePids = new ArrayList<>();

		for (final SystemObject so : objekte) {
			// The cast to ConfigurationObject happens only after the type check. Null set members
			// are skipped.
			if (so.isOfType("typ.anzeigeQuerschnitt")) {
				final NonMutableSet set = ((ConfigurationObject) so).getNonMutableSet("Anzeigen");
				if (set != null) {
					for (final SystemObject element : set.getElements()) {
						if (element != null) {
							anzeigePids.add(element.getPid());
						}
					}
				}
			}
		}
		result.put("mq0", anzeigePids.toArray(new String[anzeigePids.size()]));

		return result;
	}
}
