package de.aldenor.buv.plugin.baueditor.sts.util.wrapper;

import de.aldenor.buv.rw.bitctrl.startup.StartupPlugin;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sys.funclib.bitctrl.modell.SystemObjekt;
import de.aldenor.sys.funclib.bitctrl.modell.tmtmcglobal.attribute.AttTmcRichtung;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.AeusseresStrassenSegment;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.Situation;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.Strasse;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.StrassenSegment;
import de.aldenor.sys.funclib.bitctrl.modell.util.cache.NetzCacheExtended;
import de.aldenor.sys.funclib.bitctrl.modell.util.cache.StreckenAbschnitt;

import java.util.ArrayList;
import java.util.List;

/**
 * Eine Situation (Baustelle, Unfall, Stau) mit den Angaben ihrer Situationseigenschaften: Beginn, Dauer, Richtung
 * und der Streckenabschnitt über ihre Straßensegmente.
 */
public class SituationsWrapper {

	private final Situation situation;

	private Long startZeit;

	private Long dauer;

	private AttTmcRichtung richtung = AttTmcRichtung.ZUSTAND_0_OHNE_RICHTUNG;

	private StreckenAbschnitt streckenAbschnitt;

	/**
	 * Liest die aktuellen Situationseigenschaften der Situation.
	 */
	public SituationsWrapper(final Situation situation) {
		this.situation = situation;
		final Data data = situation.getPdSituationsEigenschaften().getDatum() != null
				? situation.getPdSituationsEigenschaften().getDatum().getData() : null;
		if (data == null) {
			return;
		}
		startZeit = data.getTimeValue("StartZeit").getMillis();
		dauer = data.getTimeValue("Dauer").getMillis();
		final List<StrassenSegment> segmente = new ArrayList<StrassenSegment>();
		for (final SystemObject so : data.getReferenceArray("StraßenSegment").getSystemObjectArray()) {
			final SystemObjekt o = situation.getObjektFactory().getModellobjekt(so);
			if (o instanceof StrassenSegment) {
				segmente.add((StrassenSegment) o);
			}
		}
		if (!segmente.isEmpty()) {
			richtung = richtung(segmente.get(0));
			streckenAbschnitt = new StreckenAbschnitt(segmente, data.getScaledValue("StartOffset").doubleValue(),
					data.getScaledValue("EndOffset").doubleValue(), kilometer(segmente.get(0)));
		}
	}

	/** die TMC-Richtung eines äußeren Straßensegments, sonst ohne Richtung */
	private static AttTmcRichtung richtung(final StrassenSegment segment) {
		final SystemObject so = segment.getSystemObject();
		final Data d = so.getConfigurationData(so.getDataModel().getAttributeGroup("atg.aeusseresStrassenSegment"));
		return d != null ? AttTmcRichtung.valueOf(d.getUnscaledValue("TmcRichtung").longValue())
				: AttTmcRichtung.ZUSTAND_0_OHNE_RICHTUNG;
	}

	/** der Betriebskilometer am Anfang des Segments: die Längen der Segmente davor in seiner Richtung (km) */
	private double kilometer(final StrassenSegment segment) {
		final SystemObject so = segment.getSystemObject();
		final Data d = so.getConfigurationData(so.getDataModel().getAttributeGroup("atg.strassenSegment"));
		if (d == null || !(segment instanceof AeusseresStrassenSegment)) {
			return 0;
		}
		final NetzCacheExtended netz;
		try {
			netz = StartupPlugin.getDefault().getDefaultNetzCacheExtended();
		} catch (final IllegalStateException e) {
			// ohne angemeldeten Cache-Dienst zählt der Abschnitt vom Anfang seines Segments
			return 0;
		}
		final SystemObjekt strasse = situation.getObjektFactory()
				.getModellobjekt(d.getReferenceValue("gehoertZuStrasse").getSystemObject());
		double meter = 0;
		if (strasse instanceof Strasse) {
			for (final AeusseresStrassenSegment s : netz.getAeussereStrassenSegmente((Strasse) strasse, richtung)) {
				if (s.equals(segment)) {
					break;
				}
				meter += s.getKdLinie().getDatum().getLaenge().doubleValue();
			}
		}
		return meter / 1000;
	}

	public Situation getSituation() {
		return situation;
	}

	public String getName() {
		return situation.getName();
	}

	/**
	 * @return die Richtung des ersten Straßensegments
	 */
	public AttTmcRichtung getRichtung() {
		return richtung;
	}

	/**
	 * @return der Streckenabschnitt der Straßensegmente oder {@code null} ohne Segmente
	 */
	public StreckenAbschnitt getStreckenAbschnitt() {
		return streckenAbschnitt;
	}

	/**
	 * @return der Beginn (ms seit 1970) oder {@code null}
	 */
	public Long getStartZeit() {
		return startZeit;
	}

	/**
	 * @return die Dauer in ms oder {@code null}
	 */
	public Long getDauer() {
		return dauer;
	}
}
