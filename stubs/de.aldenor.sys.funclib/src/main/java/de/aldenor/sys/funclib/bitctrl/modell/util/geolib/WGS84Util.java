/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell.util.geolib;

import java.util.ArrayList;
import java.util.List;

import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.DataModel;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sys.funclib.bitctrl.geolib.WGS84Polygon;
import de.aldenor.sys.funclib.bitctrl.geolib.WGS84Punkt;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.StrassenSegment;

/**
 * Geometry of road segments: the course of a line from atg.linienKoordinaten, or else from the
 * lines it consists of (atg.bestehtAusLinienObjekten), or else from the coordinates of the nodes
 * an outer road segment runs between.
 */
public final class WGS84Util {

	private WGS84Util() {
	}

	/** @return the points of the line object */
	public static List<WGS84Punkt> punkte(final SystemObject linie) {
		final List<WGS84Punkt> punkte = new ArrayList<>();
		final DataModel m = linie.getDataModel();
		Data d = daten(linie, m, "atg.linienKoordinaten");
		if (d != null) {
			final Data.NumberArray x = d.getScaledArray("x"), y = d.getScaledArray("y");
			for (int i = 0; i < Math.min(x.getLength(), y.getLength()); i++) {
				anfuegen(punkte, new WGS84Punkt(x.getValue(i).doubleValue(), y.getValue(i).doubleValue()));
			}
			return punkte;
		}
		d = daten(linie, m, "atg.bestehtAusLinienObjekten");
		if (d != null && d.getReferenceArray("LinienReferenz").getLength() > 0) {
			for (final SystemObject teil : d.getReferenceArray("LinienReferenz").getSystemObjectArray()) {
				for (final WGS84Punkt p : punkte(teil)) {
					anfuegen(punkte, p);
				}
			}
			return punkte;
		}
		d = daten(linie, m, "atg.aeusseresStrassenSegment");
		if (d != null) {
			for (final String knoten : new String[] { "vonKnoten", "nachKnoten" }) {
				final SystemObject k = d.getReferenceValue(knoten).getSystemObject();
				final Data p = k == null ? null : daten(k, m, "atg.punktKoordinaten");
				if (p != null) {
					anfuegen(punkte, new WGS84Punkt(p.getScaledValue("x").doubleValue(), p.getScaledValue("y").doubleValue()));
				}
			}
		}
		return punkte;
	}

	private static Data daten(final SystemObject so, final DataModel m, final String atgPid) {
		final AttributeGroup atg = m.getAttributeGroup(atgPid);
		return atg == null ? null : so.getConfigurationData(atg);
	}

	private static void anfuegen(final List<WGS84Punkt> punkte, final WGS84Punkt p) {
		if (punkte.isEmpty() || !punkte.get(punkte.size() - 1).equals(p)) {
			punkte.add(p);
		}
	}

	/** @return the course of the segments one after the other */
	public static WGS84Polygon verbinde(final List<StrassenSegment> segmente) {
		final List<WGS84Punkt> punkte = new ArrayList<>();
		for (final StrassenSegment s : segmente) {
			for (final WGS84Punkt p : punkte(s.getSystemObject())) {
				anfuegen(punkte, p);
			}
		}
		return new WGS84Polygon(punkte);
	}

	/**
	 * @param startOffset metres from the start of the first segment
	 * @param endOffset metres from the start of the last segment
	 * @return the course of the segments from the start offset to the end offset
	 * @throws IllegalArgumentException if there are no segments or an offset lies outside its segment
	 */
	public static WGS84Polygon abschneiden(final List<StrassenSegment> segmente, final double startOffset, final double endOffset) {
		if (segmente == null || segmente.isEmpty()) {
			throw new IllegalArgumentException("Keine Straßensegmente");
		}
		final double ersteLaenge = laenge(punkte(segmente.get(0).getSystemObject()));
		final double letzteLaenge = laenge(punkte(segmente.get(segmente.size() - 1).getSystemObject()));
		if (startOffset < 0 || startOffset > ersteLaenge || endOffset < 0 || endOffset > letzteLaenge) {
			throw new IllegalArgumentException("Offset außerhalb des Segments: " + startOffset + " / " + endOffset);
		}
		final List<WGS84Punkt> alle = verbinde(segmente).getKoordinaten();
		final double ende = laenge(alle) - (letzteLaenge - endOffset);
		if (ende < startOffset) {
			throw new IllegalArgumentException("Der Endoffset liegt vor dem Startoffset");
		}
		final List<WGS84Punkt> ergebnis = new ArrayList<>();
		double weg = 0;
		for (int i = 0; i < alle.size(); i++) {
			final WGS84Punkt p = alle.get(i);
			if (i > 0) {
				final WGS84Punkt vor = alle.get(i - 1);
				final double a = vor.abstand(p);
				if (weg < startOffset && weg + a > startOffset) {
					anfuegen(ergebnis, zwischen(vor, p, (startOffset - weg) / a));
				}
				if (weg < ende && weg + a > ende) {
					anfuegen(ergebnis, zwischen(vor, p, (ende - weg) / a));
				}
				weg += a;
			}
			if (weg >= startOffset && weg <= ende) {
				anfuegen(ergebnis, p);
			}
		}
		return new WGS84Polygon(ergebnis);
	}

	private static WGS84Punkt zwischen(final WGS84Punkt a, final WGS84Punkt b, final double anteil) {
		return new WGS84Punkt(a.getLaenge() + (b.getLaenge() - a.getLaenge()) * anteil, a.getBreite() + (b.getBreite() - a.getBreite()) * anteil);
	}

	private static double laenge(final List<WGS84Punkt> punkte) {
		return new WGS84Polygon(punkte).laenge();
	}
}
