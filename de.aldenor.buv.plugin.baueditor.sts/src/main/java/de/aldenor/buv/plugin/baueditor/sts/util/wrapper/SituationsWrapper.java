/*
 * Editable form of one situation's properties. The constructor reads start, duration, cause and
 * road segments once, and derives the street, TMC direction and a route section from the first
 * segment. Setters change fields and report each change to registered listeners through a
 * PropertyChangeSupport. speichere writes the edited values back, using aktuelleDaten to start
 * from the current parameter set and sende to deliver it under parameterVorgabe; subclasses reuse
 * both for their own attribute groups.
 */
package de.aldenor.buv.plugin.baueditor.sts.util.wrapper;

import de.aldenor.buv.rw.bitctrl.startup.StartupPlugin;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.ClientSenderInterface;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.DataDescription;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.SenderRole;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sys.funclib.bitctrl.modell.SystemObjekt;
import de.aldenor.sys.funclib.bitctrl.modell.tmtmcglobal.attribute.AttTmcRichtung;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.AeusseresStrassenSegment;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.Situation;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.Strasse;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.StrassenSegment;
import de.aldenor.sys.funclib.bitctrl.modell.util.cache.NetzCacheExtended;
import de.aldenor.sys.funclib.bitctrl.modell.util.cache.StreckenAbschnitt;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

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

	private String name;

	private String ursache = "";

	/**
	 * Filled only in the constructor and returned as it is by getSegmente, so changes made by
	 * callers affect this wrapper directly.
	 */
	private final List<StrassenSegment> segmente = new ArrayList<StrassenSegment>();

	private Strasse strasse;

	/**
	 * Source of the events fired by every setter here and in the subclasses.
	 */
	private final PropertyChangeSupport aenderungen = new PropertyChangeSupport(this);

	/**
	 * Liest die aktuellen Situationseigenschaften der Situation.
	 */
	public SituationsWrapper(final Situation situation) {
		this.situation = situation;
		name = situation.getName();
		// Without a current value the constructor returns right after the name: times stay null,
		// the cause stays empty, and there are no segments, no street and no route section.
		final Data data = situation.getPdSituationsEigenschaften().getDatum() != null
				? situation.getPdSituationsEigenschaften().getDatum().getData() : null;
		if (data == null) {
			return;
		}
		startZeit = data.getTimeValue("StartZeit").getMillis();
		dauer = data.getTimeValue("Dauer").getMillis();
		ursache = data.getItem("Urlasser").getTextValue("Ursache").getText();
		// References that do not resolve to a StrassenSegment model object are skipped.
		for (final SystemObject so : data.getReferenceArray("StraßenSegment").getSystemObjectArray()) {
			final SystemObjekt o = situation.getObjektFactory().getModellobjekt(so);
			if (o instanceof StrassenSegment) {
				segmente.add((StrassenSegment) o);
			}
		}
		// Street, direction and route section all come from the first segment. The order matters:
		// kilometer reads strasse and richtung, so both must be set before the StreckenAbschnitt
		// is built.
		if (!segmente.isEmpty()) {
			final SystemObject so = segmente.get(0).getSystemObject();
			final Data d = so.getConfigurationData(so.getDataModel().getAttributeGroup("atg.strassenSegment"));
			final SystemObjekt s = d != null
					? situation.getObjektFactory().getModellobjekt(d.getReferenceValue("gehoertZuStrasse").getSystemObject()) : null;
			strasse = s instanceof Strasse ? (Strasse) s : null;
			richtung = richtung(segmente.get(0));
			streckenAbschnitt = new StreckenAbschnitt(segmente, data.getScaledValue("StartOffset").doubleValue(),
					data.getScaledValue("EndOffset").doubleValue(), kilometer(segmente.get(0)));
		}
	}

	/** die TMC-Richtung eines äußeren Straßensegments, sonst ohne Richtung */
	private static AttTmcRichtung richtung(final StrassenSegment segment) {
		final SystemObject so = segment.getSystemObject();
		final Data d = so.getConfigurationData(so.getDataModel().getAttributeGroup("atg.aeusseresStrassenSegment"));
		// Segments without the configuration data of atg.aeusseresStrassenSegment get
		// ZUSTAND_0_OHNE_RICHTUNG.
		return d != null ? AttTmcRichtung.valueOf(d.getUnscaledValue("TmcRichtung").longValue())
				: AttTmcRichtung.ZUSTAND_0_OHNE_RICHTUNG;
	}

	/** der Betriebskilometer am Anfang des Segments: die Längen der Segmente davor in seiner Richtung (km) */
	private double kilometer(final StrassenSegment segment) {
		// Returns zero when the street is unknown or the segment is not an outer segment, because
		// the cache is queried only for outer segments.
		if (strasse == null || !(segment instanceof AeusseresStrassenSegment)) {
			return 0;
		}
		final NetzCacheExtended netz;
		try {
			netz = StartupPlugin.getDefault().getDefaultNetzCacheExtended();
		} catch (final IllegalStateException e) {
			// ohne angemeldeten Cache-Dienst zählt der Abschnitt vom Anfang seines Segments
			return 0;
		}
		double meter = 0;
		// Sums the lengths in meters of the outer segments that come before the given one in the
		// street's list for this direction. For example, two segments of 1200 m and 800 m before
		// it give 2000 m, returned as 2.0 km. If the segment is not in the list, all lengths are
		// summed.
		for (final AeusseresStrassenSegment s : netz.getAeussereStrassenSegmente(strasse, richtung)) {
			if (s.equals(segment)) {
				break;
			}
			meter += s.getKdLinie().getDatum().getLaenge().doubleValue();
		}
		return meter / 1000;
	}

	public void addPropertyChangeListener(final PropertyChangeListener listener) {
		aenderungen.addPropertyChangeListener(listener);
	}

	public void removePropertyChangeListener(final PropertyChangeListener listener) {
		aenderungen.removePropertyChangeListener(listener);
	}

	/** meldet die Änderung einer Eigenschaft den Listenern */
	protected void aendere(final String eigenschaft, final Object alt, final Object neu) {
		// Passing the old and the new value lets PropertyChangeSupport skip the event when both
		// are equal and non-null.
		aenderungen.firePropertyChange(eigenschaft, alt, neu);
	}

	public Situation getSituation() {
		return situation;
	}

	public String getName() {
		return name;
	}

	public void setName(final String name) {
		aendere("name", this.name, this.name = name);
	}

	/**
	 * @return die Straße des ersten Straßensegments oder {@code null}
	 */
	public Strasse getStrasse() {
		return strasse;
	}

	/**
	 * @return die Straßensegmente der Situation
	 */
	public List<StrassenSegment> getSegmente() {
		return segmente;
	}

	public String getUrsache() {
		return ursache;
	}

	public void setUrsache(final String ursache) {
		aendere("ursache", this.ursache, this.ursache = ursache);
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

	public void setStartZeit(final Long startZeit) {
		aendere("startZeit", this.startZeit, this.startZeit = startZeit);
	}

	public void setDauer(final Long dauer) {
		aendere("dauer", this.dauer, this.dauer = dauer);
	}

	/**
	 * Schreibt Name, Beginn, Dauer und Ursache der Situation in den Datenverteiler.
	 */
	public void speichere() throws Exception {
		// Renaming only when the name differs avoids a configuration change if the name was not
		// edited.
		if (!name.equals(situation.getSystemObject().getName())) {
			situation.getSystemObject().setName(name);
		}
		final Data d = aktuelleDaten("atg.situationsEigenschaften");
		// Null times are not written, so the value from the current parameter set, or the default
		// of new data, is kept.
		if (startZeit != null) {
			d.getTimeValue("StartZeit").setMillis(startZeit);
		}
		if (dauer != null) {
			d.getTimeValue("Dauer").setMillis(dauer);
		}
		d.getItem("Urlasser").getTextValue("Ursache").setText(ursache);
		sende("atg.situationsEigenschaften", d);
	}

	/** der aktuelle Parametersatz der Attributgruppe als änderbare Kopie oder ein neuer */
	protected Data aktuelleDaten(final String atgPid) {
		final SystemObject so = situation.getSystemObject();
		final ClientDavInterface dav = situation.getObjektFactory().getDav();
		final ResultData rd = dav.getData(so, new DataDescription(so.getDataModel().getAttributeGroup(atgPid),
				so.getDataModel().getAspect("asp.parameterSoll")), 0);
		// A modifiable copy is taken so that the received value itself is left unchanged; without
		// a current value, a fresh data set of the attribute group is created.
		return rd != null && rd.hasData() ? rd.getData().createModifiableCopy()
				: dav.createData(so.getDataModel().getAttributeGroup(atgPid));
	}

	/** sendet den Parametersatz als Vorgabe */
	protected void sende(final String atgPid, final Data data) throws Exception {
		final SystemObject so = situation.getSystemObject();
		final ClientDavInterface dav = situation.getObjektFactory().getDav();
		final DataDescription dd = new DataDescription(so.getDataModel().getAttributeGroup(atgPid),
				so.getDataModel().getAspect("asp.parameterVorgabe"));
		// The latch opens on the first dataRequest callback after the sender is registered.
		final CountDownLatch sendesteuerung = new CountDownLatch(1);
		final ClientSenderInterface sender = new ClientSenderInterface() {
			@Override
			public void dataRequest(final SystemObject object, final DataDescription dataDescription, final byte state) {
				sendesteuerung.countDown();
			}

			@Override
			public boolean isRequestSupported(final SystemObject object, final DataDescription dataDescription) {
				// Answering true asks for the dataRequest callbacks that open the latch.
				return true;
			}
		};
		dav.subscribeSender(sender, so, dd, SenderRole.sender());
		try {
			// Waits at most 15 seconds; the send below follows once the wait ends, whether through
			// the callback or through the timeout.
			sendesteuerung.await(15, TimeUnit.SECONDS);
			dav.sendData(new ResultData(so, dd, dav.getTime(), data));
		} finally {
			// The registration is removed in finally, also when sending fails, so no call leaves a
			// sender registered.
			dav.unsubscribeSender(sender, so, dd);
		}
	}
}
