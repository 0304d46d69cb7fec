/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell.util.cache;

import java.util.List;

import de.aldenor.sys.funclib.bitctrl.modell.tmtmcglobal.attribute.AttTmcRichtung;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.Strasse;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.StrassenKnoten;

/** Sections of the roads between nodes, on top of NetzCacheExtended. */
public class StreckenAbschnittCache extends AbstractCache {

	private final NetzCacheExtended _netz;

	public StreckenAbschnittCache(final NetzCacheExtended netz) {
		super(netz.getObjektFactory());
		_netz = netz;
	}

	@Override
	protected void berechne() {
		if (!_netz.isInitialisiert()) {
			_netz.reInit();
		}
	}

	/** @return the nodes following the given node on the road in the direction */
	public List<StrassenKnoten> getNachfolgerStrassenKnoten(final Strasse strasse, final AttTmcRichtung richtung,
			final StrassenKnoten knoten) {
		final List<StrassenKnoten> alle = _netz.getStrassenKnoten(strasse, richtung);
		final int i = alle.indexOf(knoten);
		return i < 0 ? List.of() : alle.subList(i + 1, alle.size());
	}
}
