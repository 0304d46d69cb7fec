/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell.util.cache;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.sys.funclib.bitctrl.modell.SystemObjekt;
import de.aldenor.sys.funclib.bitctrl.modell.tmtmcglobal.attribute.AttTmcRichtung;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.AeusseresStrassenSegment;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.Strasse;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.StrassenKnoten;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.StrassenSegment;

/**
 * The outer segments of each road by direction, ordered from node to node along the road
 * (atg.aeusseresStrassenSegment: VonKnoten, NachKnoten, TmcRichtung).
 */
public class NetzCacheExtended extends AbstractCache {

	private final NetzCache _netzCache;

	public NetzCacheExtended(final NetzCache netzCache) {
		super(netzCache.getObjektFactory());
		_netzCache = netzCache;
	}

	public NetzCache getNetzCache() { return _netzCache; }

	@Override
	protected void berechne() {
		if (!_netzCache.isInitialisiert()) {
			_netzCache.reInit();
		}
	}

	private Data daten(final AeusseresStrassenSegment s) {
		final AttributeGroup atg = getObjektFactory().getDav().getDataModel().getAttributeGroup("atg.aeusseresStrassenSegment");
		return atg == null ? null : s.getSystemObject().getConfigurationData(atg);
	}

	private StrassenKnoten knoten(final Data d, final String name) {
		final SystemObjekt o = getObjektFactory().getModellobjekt(d.getItem(name).asReferenceValue().getSystemObject());
		return o instanceof StrassenKnoten ? (StrassenKnoten) o : null;
	}

	/** @return the outer segments of the road in the direction (all for ZUSTAND_0_OHNE_RICHTUNG), in order */
	public List<AeusseresStrassenSegment> getAeussereStrassenSegmente(final Strasse strasse, final AttTmcRichtung richtung) {
		final List<AeusseresStrassenSegment> offen = new ArrayList<>();
		for (final StrassenSegment s : _netzCache.getStrassenSegmente(strasse)) {
			if (s instanceof AeusseresStrassenSegment) {
				final Data d = daten((AeusseresStrassenSegment) s);
				if (d != null && (AttTmcRichtung.ZUSTAND_0_OHNE_RICHTUNG.equals(richtung)
						|| AttTmcRichtung.valueOf(d.getItem("TmcRichtung").asUnscaledValue().longValue()).equals(richtung))) {
					offen.add((AeusseresStrassenSegment) s);
				}
			}
		}
		// ordnen: beginnen mit dem Segment, dessen Startknoten kein Endknoten eines anderen ist
		final List<AeusseresStrassenSegment> ergebnis = new ArrayList<>();
		while (!offen.isEmpty()) {
			AeusseresStrassenSegment erstes = offen.get(0);
			for (final AeusseresStrassenSegment a : offen) {
				boolean hatVorgaenger = false;
				for (final AeusseresStrassenSegment b : offen) {
					hatVorgaenger |= a != b && knoten(daten(a), "vonKnoten") != null
							&& knoten(daten(a), "vonKnoten").equals(knoten(daten(b), "nachKnoten"));
				}
				if (!hatVorgaenger) {
					erstes = a;
					break;
				}
			}
			AeusseresStrassenSegment akt = erstes;
			while (akt != null && offen.remove(akt)) {
				ergebnis.add(akt);
				final StrassenKnoten nach = knoten(daten(akt), "nachKnoten");
				akt = null;
				for (final AeusseresStrassenSegment b : offen) {
					if (nach != null && nach.equals(knoten(daten(b), "vonKnoten"))) {
						akt = b;
						break;
					}
				}
			}
		}
		return ergebnis;
	}

	/** @return the nodes of the road in the direction, in order */
	public List<StrassenKnoten> getStrassenKnoten(final Strasse strasse, final AttTmcRichtung richtung) {
		final Set<StrassenKnoten> knoten = new LinkedHashSet<>();
		for (final AeusseresStrassenSegment s : getAeussereStrassenSegmente(strasse, richtung)) {
			final Data d = daten(s);
			if (knoten(d, "vonKnoten") != null) {
				knoten.add(knoten(d, "vonKnoten"));
			}
			if (knoten(d, "nachKnoten") != null) {
				knoten.add(knoten(d, "nachKnoten"));
			}
		}
		return new ArrayList<>(knoten);
	}

	/** Orders roads by road type and number (atg.strasse), then by name. */
	public int compareStrassen(final Strasse s1, final Strasse s2) {
		final long[] a = typUndNummer(s1), b = typUndNummer(s2);
		final int c = a[0] != b[0] ? Long.compare(a[0], b[0]) : Long.compare(a[1], b[1]);
		return c != 0 ? c : s1.getName().compareTo(s2.getName());
	}

	private long[] typUndNummer(final Strasse s) {
		final AttributeGroup atg = getObjektFactory().getDav().getDataModel().getAttributeGroup("atg.strasse");
		final Data d = atg == null ? null : s.getSystemObject().getConfigurationData(atg);
		return d == null ? new long[] { Long.MAX_VALUE, Long.MAX_VALUE }
				: new long[] { d.getUnscaledValue("Typ").longValue(), d.getUnscaledValue("Nummer").longValue() };
	}

	public boolean istRichtungDefiniert(final Strasse strasse, final AttTmcRichtung richtung) {
		return !getAeussereStrassenSegmente(strasse, richtung).isEmpty();
	}
}
