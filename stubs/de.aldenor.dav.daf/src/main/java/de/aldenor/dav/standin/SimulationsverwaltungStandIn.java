/* Stand-in for the simulation management (stubs/): another application, not rebuilt. */
package de.aldenor.dav.standin;

import java.util.HashSet;
import java.util.Set;

import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.DynamicObjectType;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.dav.daf.main.config.SystemObjectType;
import de.aldenor.dav.daf.main.impl.DataImpl;
import de.aldenor.dav.daf.main.impl.Modell;
import de.aldenor.dav.daf.main.impl.Tok;

/**
 * A plain stand-in of the simulation management, hosted by the DaV stand-in. Of a dataset sent under
 * atg.simulationVerwaltungAnfrage / asp.anfrage to a configuration authority it carries out the
 * ErzeugeSimulationAnfrage entries: each makes a simulation, a dynamic object of the type that its SimulationsArt
 * names (Offline: typ.offlineSimulation, Online: typ.onlineSimulation), named as asked, in the authority's
 * configuration area, with atg.simulationsEigenschaften: the asked Simulationsstrecke and the next free
 * Variante. Deleting, answering and the state control of simulations are not part of it.
 */
final class SimulationsverwaltungStandIn {
	static final String ANFRAGE = "atg.simulationVerwaltungAnfrage";
	private final DavStandIn _dav;

	SimulationsverwaltungStandIn(DavStandIn dav) {
		_dav = dav;
	}

	void anfrage(SystemObject an, String wert) {
		Modell m = _dav._m;
		AttributeGroup eigenschaften = m.getAttributeGroup("atg.simulationsEigenschaften");
		if(wert.equals("-") || eigenschaften == null || !an.isOfType("typ.konfigurationsVerantwortlicher")) return;
		Data.Array erzeuge = DataImpl.lies(m, m.getAttributeGroup(ANFRAGE), Tok.of(wert)).getArray("ErzeugeSimulationAnfrage");
		for(int i = 0; i < erzeuge.getLength(); i++) {
			Data e = erzeuge.getItem(i);
			SystemObjectType typ = m.getType("typ." + e.getTextValue("SimulationsArt").getText().toLowerCase() + "Simulation");
			if(!(typ instanceof DynamicObjectType)) continue;
			DataImpl d = DataImpl.erzeuge(m, eigenschaften);
			d.getUnscaledValue("SimulationsVariante").set(naechsteVariante(m, eigenschaften));
			d.getReferenceValue("SimulationsStreckenReferenz").setSystemObject(e.getReferenceValue("ReferenzSimulationsStrecke").getSystemObject());
			_dav.neu(typ, "simulation." + m.naechsteId(), e.getTextValue("Name").getText(), an.getConfigurationArea().getId(),
					eigenschaften.getId(), new Tok.Raw(d.valueToString()));
		}
	}

	/** The smallest Variante from 1 that no valid simulation has. */
	private static long naechsteVariante(Modell m, AttributeGroup eigenschaften) {
		Set<Long> belegt = new HashSet<>();
		for(SystemObject s : m.getType("typ.simulation").getElements()) {
			Data d = s.getConfigurationData(eigenschaften);
			if(d != null) belegt.add(d.getUnscaledValue("SimulationsVariante").longValue());
		}
		long v = 1;
		while(belegt.contains(v)) v++;
		return v;
	}
}
