/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell.util.cache;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import de.aldenor.sys.funclib.bitctrl.modell.tmtmcglobal.attribute.AttTmcRichtung;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.konfigurationsdaten.KdGesamtStrasse;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.konfigurationsdaten.KdStrasseFernZiele;
import java.util.Map;

import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sys.funclib.bitctrl.modell.ObjektFactory;
import de.aldenor.sys.funclib.bitctrl.modell.SystemObjekt;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.GesamtStrasse;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.Strasse;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.StrassenSegment;

/**
 * The roads of the network: the roads, whole roads and road segments of the DaV, each segment
 * assigned to the road its configuration data (atg.strassenSegment, attribute gehoertZuStrasse) names.
 */
public class NetzCache extends AbstractCache {

	private final Map<Strasse, List<StrassenSegment>> _segmente = new LinkedHashMap<>();
	private final List<GesamtStrasse> _gesamtStrassen = new ArrayList<>();

	public NetzCache(final ObjektFactory factory, final String netzPid) {
		super(factory);
	}

	@Override
	protected void berechne() {
		_segmente.clear();
		_gesamtStrassen.clear();
		for (final SystemObjekt o : getObjektFactory().bestimmeModellobjekte(Strasse.PID)) {
			if (o instanceof Strasse) {
				_segmente.put((Strasse) o, new ArrayList<>());
			}
		}
		final AttributeGroup atg = getObjektFactory().getDav().getDataModel().getAttributeGroup("atg.strassenSegment");
		for (final SystemObjekt o : getObjektFactory().bestimmeModellobjekte(StrassenSegment.PID)) {
			final Data d = atg == null ? null : o.getSystemObject().getConfigurationData(atg);
			final SystemObject strasse = d == null ? null : d.getItem("gehoertZuStrasse").asReferenceValue().getSystemObject();
			final SystemObjekt s = getObjektFactory().getModellobjekt(strasse);
			if (s instanceof Strasse && o instanceof StrassenSegment) {
				_segmente.computeIfAbsent((Strasse) s, k -> new ArrayList<>()).add((StrassenSegment) o);
			}
		}
		for (final SystemObjekt o : getObjektFactory().bestimmeModellobjekte(GesamtStrasse.PID)) {
			if (o instanceof GesamtStrasse) {
				_gesamtStrassen.add((GesamtStrasse) o);
			}
		}
	}

	public Set<Strasse> getStrassen() { return new LinkedHashSet<>(_segmente.keySet()); }

	/** @return the name of the road with the destination it leads to in the direction (atg.strasseFernZiele) */
	public String getStrassenName(final Strasse strasse, final AttTmcRichtung richtung) {
		final KdStrasseFernZiele.Daten d = strasse.getKdStrasseFernZiele().getDatum();
		final String ziel = !d.dContainsDaten() ? null
				: AttTmcRichtung.ZUSTAND_1_POSITIV.equals(richtung) ? d.getNachFernZiel() : d.getVonFernZiel();
		return ziel == null || ziel.isEmpty() ? strasse.getName() : strasse.getName() + " Richtung " + ziel;
	}

	/** @return the roads of the whole road in the direction (positive: FR1, negative: FR2) */
	public Set<Strasse> getStrassen(final GesamtStrasse g, final AttTmcRichtung richtung) {
		final KdGesamtStrasse.Daten d = g.getKdGesamtStrasse().getDatum();
		return new LinkedHashSet<>(AttTmcRichtung.ZUSTAND_1_POSITIV.equals(richtung) ? d.getStrasseFR1() : d.getStrasseFR2());
	}

	public List<StrassenSegment> getStrassenSegmente(final Strasse strasse) {
		return new ArrayList<>(_segmente.getOrDefault(strasse, List.of()));
	}

	public List<GesamtStrasse> getGesamtStrassen() { return new ArrayList<>(_gesamtStrassen); }
}
