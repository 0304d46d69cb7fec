package de.aldenor.buv.plugin.streckenprofil.sts.a8.util;

import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sys.funclib.bitctrl.modell.ObjektFactory;
import de.aldenor.sys.funclib.bitctrl.modell.SystemObjekt;
import de.aldenor.sys.funclib.bitctrl.modell.tmtmcglobal.attribute.AttTmcRichtung;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.AeusseresStrassenSegment;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.InneresStrassenSegment;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.MessQuerschnittAllgemein;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.Strasse;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.StrassenKnoten;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.StrassenSegment;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Liest die Beziehungen der Objekte des Straßennetzes aus ihren Konfigurationsdaten: Straße und
 * Richtung eines Segments, die Knoten eines äußeren und die Segmente eines inneren Straßensegments,
 * die Messquerschnitte eines Segments.
 */
public final class SystemObjekte {

	/**
	 * Holds only static lookups and is never instantiated.
	 */
	private SystemObjekte() {
	}

	/**
	 * Returns null for a null object and for an attribute group PID the data model does not know.
	 * Callers treat null as "no configuration".
	 */
	private static Data daten(final SystemObjekt objekt, final String atgPid) {
		if(objekt == null) {
			return null;
		}
		// The attribute group is looked up by PID on every call. Nothing is cached here.
		final AttributeGroup atg = objekt.getObjektFactory().getDav().getDataModel().getAttributeGroup(atgPid);
		return atg == null ? null : objekt.getSystemObject().getConfigurationData(atg);
	}

	/**
	 * The cast is unchecked. If the referenced object is not of the caller's T, the
	 * ClassCastException surfaces at the caller's assignment, not here.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends SystemObjekt> T referenz(final SystemObjekt objekt, final String atgPid, final String attribut) {
		final Data d = daten(objekt, atgPid);
		if(d == null) {
			return null;
		}
		// An unset reference yields no system object and ends up as null.
		final SystemObject ziel = d.getReferenceValue(attribut).getSystemObject();
		return ziel == null ? null : (T) objekt.getObjektFactory().getModellobjekt(ziel);
	}

	/**
	 * @return die Straße, zu der das Segment gehört
	 */
	public static Strasse gehoertZuStrasse(final StrassenSegment segment) {
		// A null segment or missing configuration gives null.
		return referenz(segment, "atg.strassenSegment", "gehoertZuStrasse");
	}

	/**
	 * @return die TMC-Richtung eines äußeren Segments; die eines inneren ist die seines Von-Segments
	 */
	public static AttTmcRichtung richtung(final StrassenSegment segment) {
		// An inner segment takes its direction from its von-segment. That segment is an
		// AeusseresStrassenSegment, so the recursion stops after one step. A missing von-segment
		// leads to richtung(null), which returns null.
		if(segment instanceof InneresStrassenSegment) {
			return richtung(vonStrassenSegment((InneresStrassenSegment) segment));
		}
		final Data d = daten(segment, "atg.aeusseresStrassenSegment");
		// The unscaled integer of TmcRichtung is mapped to its state through
		// AttTmcRichtung.getZustand.
		return d == null ? null : AttTmcRichtung.getZustand(d.getUnscaledValue("TmcRichtung").intValue());
	}

	public static StrassenKnoten vonKnoten(final AeusseresStrassenSegment segment) {
		return referenz(segment, "atg.aeusseresStrassenSegment", "vonKnoten");
	}

	public static StrassenKnoten nachKnoten(final AeusseresStrassenSegment segment) {
		return referenz(segment, "atg.aeusseresStrassenSegment", "nachKnoten");
	}

	/**
	 * @return der Knoten, in dem das innere Segment liegt: der Nach-Knoten seines Von-Segments
	 */
	public static StrassenKnoten knoten(final InneresStrassenSegment segment) {
		// Null propagates: with no von-segment, nachKnoten(null) returns null.
		return nachKnoten(vonStrassenSegment(segment));
	}

	public static AeusseresStrassenSegment vonStrassenSegment(final InneresStrassenSegment segment) {
		return referenz(segment, "atg.inneresStrassenSegment", "vonStrassenSegment");
	}

	public static AeusseresStrassenSegment nachStrassenSegment(final InneresStrassenSegment segment) {
		return referenz(segment, "atg.inneresStrassenSegment", "nachStrassenSegment");
	}

	/**
	 * @return ob das innere Segment die Hauptfahrbeziehung seines Knotens ist, oder
	 *         <code>null</code>, wenn die Konfiguration darüber nichts sagt
	 */
	public static Boolean isHauptFahrbeziehung(final InneresStrassenSegment segment) {
		// Items are searched by name instead of being read directly. A configuration without
		// Hauptfahrbeziehung therefore gives null rather than false.
		final Data d = daten(segment, "atg.inneresStrassenSegment");
		if(d == null) {
			return null;
		}
		for(final Data item : d) {
			if("Hauptfahrbeziehung".equals(item.getName())) {
				// Any non-zero value counts as true.
				return item.asUnscaledValue().intValue() != 0;
			}
		}
		return null;
	}

	/**
	 * @return die Messquerschnitte, die auf dem Segment liegen, nach ihrem Offset geordnet
	 */
	public static List<MessQuerschnittAllgemein> messQuerschnitte(final StrassenSegment segment) {
		// The result is never null: a null segment gives an empty list.
		final List<MessQuerschnittAllgemein> result = new ArrayList<MessQuerschnittAllgemein>();
		if(segment == null) {
			return result;
		}
		final ObjektFactory factory = segment.getObjektFactory();
		// Every MQ of the type is scanned on each call, so the cost grows with the number of MQs
		// in the network, not on the segment.
		for(final SystemObjekt o : factory.bestimmeModellobjekte("typ.messQuerschnittAllgemein")) {
			// An MQ without a line reference resolves to null and never equals the segment.
			if(o instanceof MessQuerschnittAllgemein && segment.equals(referenz(o, "atg.punktLiegtAufLinienObjekt", "LinienReferenz"))) {
				result.add((MessQuerschnittAllgemein) o);
			}
		}
		// Sorts ascending by the scaled Offset. Each collected MQ is read again for this, once per
		// comparison.
		result.sort(Comparator.comparingDouble(mq -> daten(mq, "atg.punktLiegtAufLinienObjekt").getScaledValue("Offset").doubleValue()));
		return result;
	}
}
