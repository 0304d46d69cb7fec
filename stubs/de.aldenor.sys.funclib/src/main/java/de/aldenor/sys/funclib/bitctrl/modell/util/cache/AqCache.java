/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell.util.cache;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import de.aldenor.sys.funclib.bitctrl.modell.ObjektFactory;
import de.aldenor.sys.funclib.bitctrl.modell.SystemObjekt;
import de.aldenor.sys.funclib.bitctrl.modell.tmanzeigenglobal.objekte.AnzeigeQuerschnitt;
import de.aldenor.sys.funclib.bitctrl.modell.tmgeoreferenzierungglobal.konfigurationsdaten.KdPunktLiegtAufLinienObjekt;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.StrassenSegment;

/** The display cross sections of the DaV by the road segment they lie on. */
public class AqCache extends AbstractCache {

	private final Map<SystemObjekt, Set<AnzeigeQuerschnitt>> _aqs = new HashMap<>();

	public AqCache(final ObjektFactory factory) {
		super(factory);
	}

	@Override
	protected void berechne() {
		_aqs.clear();
		for (final SystemObjekt o : getObjektFactory().bestimmeModellobjekte(AnzeigeQuerschnitt.PID)) {
			final KdPunktLiegtAufLinienObjekt.Daten lage = ((AnzeigeQuerschnitt) o).getKdPunktLiegtAufLinienObjekt().getDatum();
			if (lage != null && lage.getLinienReferenz() != null) {
				_aqs.computeIfAbsent(lage.getLinienReferenz(), k -> new HashSet<>()).add((AnzeigeQuerschnitt) o);
			}
		}
	}

	/** @return the display cross sections on the segment (empty if none) */
	public Set<AnzeigeQuerschnitt> getAnzeigeQuerschnitt(final StrassenSegment segment) {
		return new HashSet<>(_aqs.getOrDefault(segment, Set.of()));
	}
}
