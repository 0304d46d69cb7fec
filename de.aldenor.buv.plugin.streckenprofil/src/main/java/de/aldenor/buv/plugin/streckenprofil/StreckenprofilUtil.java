/*
 * Reduces a traffic online data record to a single Double value chosen by a LinienEigenschaften,
 * and provides two color helpers for SWT and BIRT charts. The public getMQValue and getFSValue
 * methods test the runtime class of the OnlineDatum and pass it to a private helper for that
 * record type. Each helper switches on lp.getTypVerkehrsDaten() to read one attribute and returns
 * its doubleValue, or null when nothing applies. The getFSValue overloads that take a
 * cross-section first pick the lanes whose position matches lp.getTypDatenQuelle().
 * getNaechsteFarbe walks a fixed SWT palette through one static counter shared by every caller,
 * and createColorDefinition turns an SWT RGB into a BIRT ColorDefinition.
 */
package de.aldenor.buv.plugin.streckenprofil;

import de.aldenor.buv.plugin.streckenprofil.model.LinienEigenschaften;
import de.aldenor.buv.plugin.streckenprofil.model.TypDatenQuellen;
import de.aldenor.sys.funclib.bitctrl.modell.OnlineDatum;
import de.aldenor.sys.funclib.bitctrl.modell.SystemObjekt;
import de.aldenor.sys.funclib.bitctrl.modell.fachmodellglobal.attribute.AttProzent;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.attribute.AttBemessungsFahrzeugDichte;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.attribute.AttBemessungsVerkehrsStaerkeStunde;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.attribute.AttFahrStreifenLage;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.attribute.AttFahrzeugDichte;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.attribute.AttGeschwindigkeit;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.attribute.AttVerkehrsStaerkeIntervall;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.attribute.AttVerkehrsStaerkeStunde;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.FahrStreifen;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.MessQuerschnitt;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.MessQuerschnittAllgemein;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.onlinedaten.OdVerkehrsDatenKurzZeitFs;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.onlinedaten.OdVerkehrsDatenKurzZeitGeglaettetFs;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.onlinedaten.OdVerkehrsDatenKurzZeitGeglaettetMq;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.onlinedaten.OdVerkehrsDatenKurzZeitIntervall;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.onlinedaten.OdVerkehrsDatenKurzZeitMq;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.onlinedaten.OdVerkehrsDatenKurzZeitTrendExtraPolationFs;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.onlinedaten.OdVerkehrsDatenKurzZeitTrendExtraPolationMq;

import java.util.Map;

import org.eclipse.birt.chart.model.attribute.ColorDefinition;
import org.eclipse.birt.chart.model.attribute.impl.ColorDefinitionImpl;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Display;

/**
 * Holds only static members; the private constructor below stops it from being instantiated.
 */
public final class StreckenprofilUtil {

	public static final String STRECKENPROFIL_CHART_KONTEXT = "de.aldenor.buv.plugin.streckenprofil.context";

	/**
	 * SWT system color constants, not RGB values; getNaechsteFarbe looks each one up on the
	 * default Display when it is handed out, cycling through these eight entries in order.
	 */
	private final static int[] FARBEN = { SWT.COLOR_BLACK, SWT.COLOR_BLUE, SWT.COLOR_CYAN,
			SWT.COLOR_GREEN, SWT.COLOR_MAGENTA, SWT.COLOR_RED, SWT.COLOR_WHITE, SWT.COLOR_YELLOW };

	/**
	 * Index into FARBEN of the color handed out last. It starts at the default 0, so the first
	 * call to getNaechsteFarbe advances it to 1 and returns the second entry rather than the
	 * first. Only getNaechsteFarbe reads or writes it.
	 */
	private static int letzteFarbe;

	private StreckenprofilUtil() {

	}

	/**
	 * Reads the smoothed lane record, using the G-suffixed getters. It returns null if od is null,
	 * if the chosen attribute's getWert() is null, or if the data type is not one of the twelve
	 * cases listed.
	 */
	private static Double getFSValueOdVerkehrsDatenKurzZeitGeglaettetFs(final LinienEigenschaften lp,
			final MessQuerschnitt mq,
			final OdVerkehrsDatenKurzZeitGeglaettetFs.Daten od) {
		Double result = null;
		// A null record gives null; the switch below never runs for it.
		if (od != null) {
			final de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.onlinedaten.OdVerkehrsDatenKurzZeitGeglaettetFs.Daten fsDatum = od;
			// Switching on an enum throws NullPointerException when lp.getTypVerkehrsDaten()
			// returns null, so callers must give lp a data type.
			switch (lp.getTypVerkehrsDaten()) {
				case QKFZ:
					final AttVerkehrsStaerkeStunde wertQKFZ = fsDatum.getQKfzG().getWert();
					// The attribute object can carry no value; in that case result stays null
					// instead of turning into 0.
					if (wertQKFZ != null) {
						result = wertQKFZ.doubleValue();
					}
					break;
				case QPKW:
					final AttVerkehrsStaerkeStunde wertQPKW = fsDatum.getQPkwG().getWert();
					if (wertQPKW != null) {
						result = wertQPKW.doubleValue();
					}
					break;
				case QLKW:
					final AttVerkehrsStaerkeStunde wertQLKW = fsDatum.getQLkwG().getWert();
					if (wertQLKW != null) {
						result = wertQLKW.doubleValue();
					}
					break;
				case VKFZ:
					final AttGeschwindigkeit wertVKFZ = fsDatum.getVKfzG().getWert();
					if (wertVKFZ != null) {
						result = wertVKFZ.doubleValue();
					}
					break;
				case VPKW:
					final AttGeschwindigkeit wertVPKW = fsDatum.getVPkwG().getWert();
					if (wertVPKW != null) {
						result = wertVPKW.doubleValue();
					}
					break;
				case VLKW:
					final AttGeschwindigkeit wertVLKW = fsDatum.getVLkwG().getWert();
					if (wertVLKW != null) {
						result = wertVLKW.doubleValue();
					}
					break;
				case ALKW:
					final AttProzent wertALKW = fsDatum.getALkwG().getWert();
					if (wertALKW != null) {
						result = wertALKW.doubleValue();
					}
					break;
				case KKFZ:
					final AttFahrzeugDichte wertKKFZ = fsDatum.getKKfzG().getWert();
					if (wertKKFZ != null) {
						result = wertKKFZ.doubleValue();
					}
					break;
				case KLKW:
					final AttFahrzeugDichte wertKLKW = fsDatum.getKLkwG().getWert();
					if (wertKLKW != null) {
						result = wertKLKW.doubleValue();
					}
					break;
				case KPKW:
					final AttFahrzeugDichte wertKPKW = fsDatum.getKPkwG().getWert();
					if (wertKPKW != null) {
						result = wertKPKW.doubleValue();
					}
					break;
				case QB:
					final AttBemessungsVerkehrsStaerkeStunde wertQB = fsDatum.getQBG().getWert();
					if (wertQB != null) {
						result = wertQB.doubleValue();
					}
					break;
				case KB:
					final AttBemessungsFahrzeugDichte wertKB = fsDatum.getKBG().getWert();
					if (wertKB != null) {
						result = wertKB.doubleValue();
					}
					break;
				// Any other data type leaves result null, so an unsupported combination gives "no
				// value" rather than an error.
				default:
					break;
			}
		}
		return result;
	}

	/**
	 * Same mapping as the smoothed variant, but it reads the raw lane record through the getters
	 * without a suffix.
	 */
	private static Double getFSValueOdVerkehrsDatenKurzZeitFs(final LinienEigenschaften lp, final MessQuerschnitt mq,
			final OdVerkehrsDatenKurzZeitFs.Daten od) {
		Double result = null;
		if (od != null) {
			final de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.onlinedaten.OdVerkehrsDatenKurzZeitFs.Daten fsDatum = od;
			switch (lp.getTypVerkehrsDaten()) {
				case QKFZ:
					final AttVerkehrsStaerkeStunde wertQKFZ = fsDatum.getQKfz().getWert();
					if (wertQKFZ != null) {
						result = wertQKFZ.doubleValue();
					}
					break;
				case QPKW:
					final AttVerkehrsStaerkeStunde wertQPKW = fsDatum.getQPkw().getWert();
					if (wertQPKW != null) {
						result = wertQPKW.doubleValue();
					}
					break;
				case QLKW:
					final AttVerkehrsStaerkeStunde wertQLKW = fsDatum.getQLkw().getWert();
					if (wertQLKW != null) {
						result = wertQLKW.doubleValue();
					}
					break;
				case VKFZ:
					final AttGeschwindigkeit wertVKFZ = fsDatum.getVKfz().getWert();
					if (wertVKFZ != null) {
						result = wertVKFZ.doubleValue();
					}
					break;
				case VPKW:
					final AttGeschwindigkeit wertVPKW = fsDatum.getVPkw().getWert();
					if (wertVPKW != null) {
						result = wertVPKW.doubleValue();
					}
					break;
				case VLKW:
					final AttGeschwindigkeit wertVLKW = fsDatum.getVLkw().getWert();
					if (wertVLKW != null) {
						result = wertVLKW.doubleValue();
					}
					break;
				case ALKW:
					final AttProzent wertALKW = fsDatum.getALkw().getWert();
					if (wertALKW != null) {
						result = wertALKW.doubleValue();
					}
					break;
				case KKFZ:
					final AttFahrzeugDichte wertKKFZ = fsDatum.getKKfz().getWert();
					if (wertKKFZ != null) {
						result = wertKKFZ.doubleValue();
					}
					break;
				case KLKW:
					final AttFahrzeugDichte wertKLKW = fsDatum.getKLkw().getWert();
					if (wertKLKW != null) {
						result = wertKLKW.doubleValue();
					}
					break;
				case KPKW:
					final AttFahrzeugDichte wertKPKW = fsDatum.getKPkw().getWert();
					if (wertKPKW != null) {
						result = wertKPKW.doubleValue();
					}
					break;
				case QB:
					final AttBemessungsVerkehrsStaerkeStunde wertQB = fsDatum.getQB().getWert();
					if (wertQB != null) {
						result = wertQB.doubleValue();
					}
					break;
				case KB:
					final AttBemessungsFahrzeugDichte wertKB = fsDatum.getKB().getWert();
					if (wertKB != null) {
						result = wertKB.doubleValue();
					}
					break;
				default:
					break;
			}
		}
		return result;
	}

	/**
	 * Interval record variant; it covers only the three volume types (Q*) and three speed types
	 * (V*). ALKW, every density type and QB/KB reach default and return null even when the record
	 * holds data. Its volumes are AttVerkehrsStaerkeIntervall values, not per-hour
	 * AttVerkehrsStaerkeStunde values.
	 */
	private static Double getFSValueOdVerkehrsDatenKurzZeitFs(final LinienEigenschaften lp,
			final OdVerkehrsDatenKurzZeitIntervall.Daten od) {
		Double result = null;
		if (od != null) {
			final de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.onlinedaten.OdVerkehrsDatenKurzZeitIntervall.Daten fsDatum = od;
			// The supported types here are a subset of the other helpers', so switching the record
			// type can change which line settings produce values.
			switch (lp.getTypVerkehrsDaten()) {
				case QKFZ:
					final AttVerkehrsStaerkeIntervall wertQKFZ = fsDatum.getQKfz().getWert();
					if (wertQKFZ != null) {
						result = wertQKFZ.doubleValue();
					}
					break;
				case QPKW:
					final AttVerkehrsStaerkeIntervall wertQPKW = fsDatum.getQPkw().getWert();
					if (wertQPKW != null) {
						result = wertQPKW.doubleValue();
					}
					break;
				case QLKW:
					final AttVerkehrsStaerkeIntervall wertQLKW = fsDatum.getQLkw().getWert();
					if (wertQLKW != null) {
						result = wertQLKW.doubleValue();
					}
					break;
				case VKFZ:
					final AttGeschwindigkeit wertVKFZ = fsDatum.getVKfz().getWert();
					if (wertVKFZ != null) {
						result = wertVKFZ.doubleValue();
					}
					break;
				case VPKW:
					final AttGeschwindigkeit wertVPKW = fsDatum.getVPkw().getWert();
					if (wertVPKW != null) {
						result = wertVPKW.doubleValue();
					}
					break;
				case VLKW:
					final AttGeschwindigkeit wertVLKW = fsDatum.getVLkw().getWert();
					if (wertVLKW != null) {
						result = wertVLKW.doubleValue();
					}
					break;
				// ALKW, KKFZ, KLKW, KPKW, QB and KB all end here for interval data.
				default:
					break;
			}
		}
		return result;
	}

	/**
	 * Trend-extrapolated lane record; it uses the P-suffixed getters and otherwise maps the data
	 * types exactly like the raw and smoothed variants.
	 */
	private static Double getFSValueOdVerkehrsDatenKurzZeitTrendExtraPolationFs(final LinienEigenschaften lp,
			final MessQuerschnitt mq,
			final OdVerkehrsDatenKurzZeitTrendExtraPolationFs.Daten od) {
		Double result = null;
		if (od != null) {
			final de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.onlinedaten.OdVerkehrsDatenKurzZeitTrendExtraPolationFs.Daten fsDatum = od;
			switch (lp.getTypVerkehrsDaten()) {
				case QKFZ:
					final AttVerkehrsStaerkeStunde wertQKFZ = fsDatum.getQKfzP().getWert();
					if (wertQKFZ != null) {
						result = wertQKFZ.doubleValue();
					}
					break;
				case QPKW:
					final AttVerkehrsStaerkeStunde wertQPKW = fsDatum.getQPkwP().getWert();
					if (wertQPKW != null) {
						result = wertQPKW.doubleValue();
					}
					break;
				case QLKW:
					final AttVerkehrsStaerkeStunde wertQLKW = fsDatum.getQLkwP().getWert();
					if (wertQLKW != null) {
						result = wertQLKW.doubleValue();
					}
					break;
				case VKFZ:
					final AttGeschwindigkeit wertVKFZ = fsDatum.getVKfzP().getWert();
					if (wertVKFZ != null) {
						result = wertVKFZ.doubleValue();
					}
					break;
				case VPKW:
					final AttGeschwindigkeit wertVPKW = fsDatum.getVPkwP().getWert();
					if (wertVPKW != null) {
						result = wertVPKW.doubleValue();
					}
					break;
				case VLKW:
					final AttGeschwindigkeit wertVLKW = fsDatum.getVLkwP().getWert();
					if (wertVLKW != null) {
						result = wertVLKW.doubleValue();
					}
					break;
				case ALKW:
					final AttProzent wertALKW = fsDatum.getALkwP().getWert();
					if (wertALKW != null) {
						result = wertALKW.doubleValue();
					}
					break;
				case KKFZ:
					final AttFahrzeugDichte wertKKFZ = fsDatum.getKKfzP().getWert();
					if (wertKKFZ != null) {
						result = wertKKFZ.doubleValue();
					}
					break;
				case KLKW:
					final AttFahrzeugDichte wertKLKW = fsDatum.getKLkwP().getWert();
					if (wertKLKW != null) {
						result = wertKLKW.doubleValue();
					}
					break;
				case KPKW:
					final AttFahrzeugDichte wertKPKW = fsDatum.getKPkwP().getWert();
					if (wertKPKW != null) {
						result = wertKPKW.doubleValue();
					}
					break;
				case QB:
					final AttBemessungsVerkehrsStaerkeStunde wertQB = fsDatum.getQBP().getWert();
					if (wertQB != null) {
						result = wertQB.doubleValue();
					}
					break;
				case KB:
					final AttBemessungsFahrzeugDichte wertKB = fsDatum.getKBP().getWert();
					if (wertKB != null) {
						result = wertKB.doubleValue();
					}
					break;
				default:
					break;
			}
		}
		return result;
	}

	/**
	 * Picks the cross-section helper by the runtime class of onlineDatum. A null datum, a
	 * lane-level record or any other type matches no branch and gives null. For example, with type
	 * VKFZ and an OdVerkehrsDatenKurzZeitMq.Daten whose VKfz value is 87, the first branch runs
	 * and returns 87.0.
	 */
	public static Double getMQValue(final LinienEigenschaften lp, final MessQuerschnittAllgemein mq, final OnlineDatum onlineDatum) {
		Double ergebnis = null;

		// instanceof is false for null, so each private helper gets a non-null record and needs no
		// null check of its own.
		if (onlineDatum instanceof OdVerkehrsDatenKurzZeitMq.Daten) {
			ergebnis = getMQValueOdVerkehrsDatenKurzZeitMq(lp, mq, (OdVerkehrsDatenKurzZeitMq.Daten)onlineDatum);
		}
		else if (onlineDatum instanceof OdVerkehrsDatenKurzZeitGeglaettetMq.Daten) {
			ergebnis = getMQValueOdVerkehrsDatenKurzZeitGeglaettetMq(lp, mq, (OdVerkehrsDatenKurzZeitGeglaettetMq.Daten)onlineDatum);
		}
		else if (onlineDatum instanceof OdVerkehrsDatenKurzZeitTrendExtraPolationMq.Daten) {
			ergebnis = getMQValueOdVerkehrsDatenKurzZeitTrendExtraPolationMq(lp, mq, (OdVerkehrsDatenKurzZeitTrendExtraPolationMq.Daten)onlineDatum);
		}
		else if (onlineDatum instanceof OdVerkehrsDatenKurzZeitIntervall.Daten) {
			ergebnis = getMQValueOdVerkehrsDatenKurzZeitIntervall(lp, mq, (OdVerkehrsDatenKurzZeitIntervall.Daten)onlineDatum);
		}

		return ergebnis;
	}

	/**
	 * Only a MessQuerschnitt has lanes to search; for any other MessQuerschnittAllgemein the
	 * pattern test fails and the result is null. Each lane whose position matches the line's data
	 * source looks up its own datum in the map, and that datum is read through the per-lane
	 * getFSValue.
	 */
	public static Double getFSValue(final LinienEigenschaften lp, final MessQuerschnittAllgemein mqAllgemein,
			final Map<SystemObjekt, OnlineDatum> daten) {
		Double result = null;
		// The type pattern binds mq only when the test succeeds; the loop cannot run without it.
		if (mqAllgemein instanceof final MessQuerschnitt mq) {
		// result is overwritten for every matching lane, so when several lanes share a position
		// the last one in getFahrStreifen() order wins, even if its value is null.
		for (final FahrStreifen fs : mq.getFahrStreifen()) {
			final AttFahrStreifenLage fsLage = fs.getKdFahrStreifen().getDatum().getLage();
			// Pairs lane position state n with data source HFS (n = 0) or UEFSn (n = 1 to 6).
			// Example: source UEFS1 on a cross-section with an HFS lane and a 1UEFS lane selects
			// only the 1UEFS lane. Any source other than these seven selects no lane and gives
			// null.
			if ((AttFahrStreifenLage.ZUSTAND_0_HFS.equals(fsLage) && TypDatenQuellen.HFS.equals(lp.getTypDatenQuelle()))
					|| (AttFahrStreifenLage.ZUSTAND_1__1UEFS.equals(fsLage)
							&& TypDatenQuellen.UEFS1.equals(lp.getTypDatenQuelle()))
					|| (AttFahrStreifenLage.ZUSTAND_2__2UEFS.equals(fsLage)
							&& TypDatenQuellen.UEFS2.equals(lp.getTypDatenQuelle()))
					|| (AttFahrStreifenLage.ZUSTAND_3__3UEFS.equals(fsLage)
							&& TypDatenQuellen.UEFS3.equals(lp.getTypDatenQuelle()))
					|| (AttFahrStreifenLage.ZUSTAND_4__4UEFS.equals(fsLage)
							&& TypDatenQuellen.UEFS4.equals(lp.getTypDatenQuelle()))
					|| (AttFahrStreifenLage.ZUSTAND_5__5UEFS.equals(fsLage)
							&& TypDatenQuellen.UEFS5.equals(lp.getTypDatenQuelle()))
					|| (AttFahrStreifenLage.ZUSTAND_6__6UEFS.equals(fsLage)
							&& TypDatenQuellen.UEFS6.equals(lp.getTypDatenQuelle()))) {
				// A lane missing from the map gives a null datum, which the per-lane getFSValue
				// turns into a null result.
				final OnlineDatum od = daten.get(fs);
				result = getFSValue(lp, fs, od);
			}
		}
		}
		return result;
	}

	/**
	 * Same lane selection as the map overload, but the one given datum is read for every matching
	 * lane. The lane check therefore only decides whether extraction happens: with at least one
	 * match the result is the value read from daten, otherwise null.
	 */
	public static Double getFSValue(final LinienEigenschaften lp, final MessQuerschnittAllgemein mqAllgemein,
			final OnlineDatum daten) {

		Double result = null;
		// Other MessQuerschnittAllgemein types are skipped here too, so the datum is never read
		// for them.
		if (mqAllgemein instanceof final MessQuerschnitt mq) {
		for (final FahrStreifen fs : mq.getFahrStreifen()) {
			final AttFahrStreifenLage fsLage = fs.getKdFahrStreifen().getDatum().getLage();

			if ((AttFahrStreifenLage.ZUSTAND_0_HFS.equals(fsLage) && TypDatenQuellen.HFS.equals(lp.getTypDatenQuelle()))
					|| (AttFahrStreifenLage.ZUSTAND_1__1UEFS.equals(fsLage)
							&& TypDatenQuellen.UEFS1.equals(lp.getTypDatenQuelle()))
					|| (AttFahrStreifenLage.ZUSTAND_2__2UEFS.equals(fsLage)
							&& TypDatenQuellen.UEFS2.equals(lp.getTypDatenQuelle()))
					|| (AttFahrStreifenLage.ZUSTAND_3__3UEFS.equals(fsLage)
							&& TypDatenQuellen.UEFS3.equals(lp.getTypDatenQuelle()))
					|| (AttFahrStreifenLage.ZUSTAND_4__4UEFS.equals(fsLage)
							&& TypDatenQuellen.UEFS4.equals(lp.getTypDatenQuelle()))
					|| (AttFahrStreifenLage.ZUSTAND_5__5UEFS.equals(fsLage)
							&& TypDatenQuellen.UEFS5.equals(lp.getTypDatenQuelle()))
					|| (AttFahrStreifenLage.ZUSTAND_6__6UEFS.equals(fsLage)
							&& TypDatenQuellen.UEFS6.equals(lp.getTypDatenQuelle()))) {
				// Every matching lane reads the same record, so repeating this call for several
				// lanes gives the same value each time.
				result = getFSValue(lp, fs, daten);
			}
		}
		}
		return result;
	}

	/**
	 * Sends a lane record to the helper for its runtime class. Null or cross-section records match
	 * no branch and return null. Example: type QLKW with an
	 * OdVerkehrsDatenKurzZeitGeglaettetFs.Daten whose QLkwG value is 240 returns 240.0.
	 */
	public static Double getFSValue(final LinienEigenschaften lp, final FahrStreifen fs, final OnlineDatum datum) {

		Double result = null;

		if (datum instanceof OdVerkehrsDatenKurzZeitFs.Daten) {
			result = StreckenprofilUtil.getFSValueOdVerkehrsDatenKurzZeitFs(lp, null, (OdVerkehrsDatenKurzZeitFs.Daten)datum);
		}
		else if (datum instanceof OdVerkehrsDatenKurzZeitGeglaettetFs.Daten) {
			result = StreckenprofilUtil.getFSValueOdVerkehrsDatenKurzZeitGeglaettetFs(lp, null, (OdVerkehrsDatenKurzZeitGeglaettetFs.Daten)datum);
		}
		else if (datum instanceof OdVerkehrsDatenKurzZeitTrendExtraPolationFs.Daten) {
			result = StreckenprofilUtil.getFSValueOdVerkehrsDatenKurzZeitTrendExtraPolationFs(lp, null, (OdVerkehrsDatenKurzZeitTrendExtraPolationFs.Daten)datum);
		}
		else if (datum instanceof OdVerkehrsDatenKurzZeitIntervall.Daten) {
			// The interval record has no separate lane class, so this branch shares the interval
			// record type with getMQValue and goes to the two-argument overload.
			result = StreckenprofilUtil.getFSValueOdVerkehrsDatenKurzZeitFs(lp, (OdVerkehrsDatenKurzZeitIntervall.Daten)datum);
		}

		return result;
	}

	/**
	 * Smoothed cross-section helper; it is reached only after an instanceof test, so onlineDatum
	 * is non-null here. It reads the G-suffixed attributes and returns null for an empty value or
	 * an unlisted type.
	 */
	private static Double getMQValueOdVerkehrsDatenKurzZeitGeglaettetMq(
			final LinienEigenschaften lp, final MessQuerschnittAllgemein mq,
			final OdVerkehrsDatenKurzZeitGeglaettetMq.Daten onlineDatum) {
		final OdVerkehrsDatenKurzZeitGeglaettetMq.Daten mqDatum = onlineDatum;

		Double result = null;
		// As in the lane helpers, a null data type on lp throws NullPointerException at this
		// switch.
		switch (lp.getTypVerkehrsDaten()) {
			case QKFZ:
				final AttVerkehrsStaerkeStunde wertQKFZ = mqDatum.getQKfzG().getWert();
				if (wertQKFZ != null) {
					result = wertQKFZ.doubleValue();
				}
				break;
			case QPKW:
				final AttVerkehrsStaerkeStunde wertQPKW = mqDatum.getQPkwG().getWert();
				if (wertQPKW != null) {
					result = wertQPKW.doubleValue();
				}
				break;
			case QLKW:
				final AttVerkehrsStaerkeStunde wertQLKW = mqDatum.getQLkwG().getWert();
				if (wertQLKW != null) {
					result = wertQLKW.doubleValue();
				}
				break;
			case VKFZ:
				final AttGeschwindigkeit wertVKFZ = mqDatum.getVKfzG().getWert();
				if (wertVKFZ != null) {
					result = wertVKFZ.doubleValue();
				}
				break;
			case VPKW:
				final AttGeschwindigkeit wertVPKW = mqDatum.getVPkwG().getWert();
				if (wertVPKW != null) {
					result = wertVPKW.doubleValue();
				}
				break;
			case VLKW:
				final AttGeschwindigkeit wertVLKW = mqDatum.getVLkwG().getWert();
				if (wertVLKW != null) {
					result = wertVLKW.doubleValue();
				}
				break;
			case ALKW:
				final AttProzent wertALKW = mqDatum.getALkwG().getWert();
				if (wertALKW != null) {
					result = wertALKW.doubleValue();
				}
				break;
			case KKFZ:
				final AttFahrzeugDichte wertKKFZ = mqDatum.getKKfzG().getWert();
				if (wertKKFZ != null) {
					result = wertKKFZ.doubleValue();
				}
				break;
			case KLKW:
				final AttFahrzeugDichte wertKLKW = mqDatum.getKLkwG().getWert();
				if (wertKLKW != null) {
					result = wertKLKW.doubleValue();
				}
				break;
			case KPKW:
				final AttFahrzeugDichte wertKPKW = mqDatum.getKPkwG().getWert();
				if (wertKPKW != null) {
					result = wertKPKW.doubleValue();
				}
				break;
			case QB:
				final AttBemessungsVerkehrsStaerkeStunde wertQB = mqDatum.getQBG().getWert();
				if (wertQB != null) {
					result = wertQB.doubleValue();
				}
				break;
			case KB:
				final AttBemessungsFahrzeugDichte wertKB = mqDatum.getKBG().getWert();
				if (wertKB != null) {
					result = wertKB.doubleValue();
				}
				break;
			default:
				break;
		}
		return result;
	}

	/**
	 * Raw cross-section helper; it mirrors the raw lane mapping with the getters that have no
	 * suffix and returns null when the chosen attribute holds no value.
	 */
	private static Double getMQValueOdVerkehrsDatenKurzZeitMq(final LinienEigenschaften lp, final MessQuerschnittAllgemein mq,
			final OdVerkehrsDatenKurzZeitMq.Daten onlineDatum) {
		final OdVerkehrsDatenKurzZeitMq.Daten mqDatum = onlineDatum;
		Double result = null;
		switch (lp.getTypVerkehrsDaten()) {
			case QKFZ:
				final AttVerkehrsStaerkeStunde wertQKFZ = mqDatum.getQKfz().getWert();
				if (wertQKFZ != null) {
					result = wertQKFZ.doubleValue();
				}
				break;
			case QPKW:
				final AttVerkehrsStaerkeStunde wertQPKW = mqDatum.getQPkw().getWert();
				if (wertQPKW != null) {
					result = wertQPKW.doubleValue();
				}
				break;
			case QLKW:
				final AttVerkehrsStaerkeStunde wertQLKW = mqDatum.getQLkw().getWert();
				if (wertQLKW != null) {
					result = wertQLKW.doubleValue();
				}
				break;
			case VKFZ:
				final AttGeschwindigkeit wertVKFZ = mqDatum.getVKfz().getWert();
				if (wertVKFZ != null) {
					result = wertVKFZ.doubleValue();
				}
				break;
			case VPKW:
				final AttGeschwindigkeit wertVPKW = mqDatum.getVPkw().getWert();
				if (wertVPKW != null) {
					result = wertVPKW.doubleValue();
				}
				break;
			case VLKW:
				final AttGeschwindigkeit wertVLKW = mqDatum.getVLkw().getWert();
				if (wertVLKW != null) {
					result = wertVLKW.doubleValue();
				}
				break;
			case ALKW:
				final AttProzent wertALKW = mqDatum.getALkw().getWert();
				if (wertALKW != null) {
					result = wertALKW.doubleValue();
				}
				break;
			case KKFZ:
				final AttFahrzeugDichte wertKKFZ = mqDatum.getKKfz().getWert();
				if (wertKKFZ != null) {
					result = wertKKFZ.doubleValue();
				}
				break;
			case KLKW:
				final AttFahrzeugDichte wertKLKW = mqDatum.getKLkw().getWert();
				if (wertKLKW != null) {
					result = wertKLKW.doubleValue();
				}
				break;
			case KPKW:
				final AttFahrzeugDichte wertKPKW = mqDatum.getKPkw().getWert();
				if (wertKPKW != null) {
					result = wertKPKW.doubleValue();
				}
				break;
			case QB:
				final AttBemessungsVerkehrsStaerkeStunde wertQB = mqDatum.getQB().getWert();
				if (wertQB != null) {
					result = wertQB.doubleValue();
				}
				break;
			case KB:
				final AttBemessungsFahrzeugDichte wertKB = mqDatum.getKB().getWert();
				if (wertKB != null) {
					result = wertKB.doubleValue();
				}
				break;
			default:
				break;
		}
		return result;
	}

	/**
	 * Interval cross-section helper; like the lane interval variant it covers only the Q* and V*
	 * types, and every other type returns null.
	 */
	private static Double getMQValueOdVerkehrsDatenKurzZeitIntervall(final LinienEigenschaften lp,
			final MessQuerschnittAllgemein mq,
			final OdVerkehrsDatenKurzZeitIntervall.Daten onlineDatum) {
		final OdVerkehrsDatenKurzZeitIntervall.Daten mqDatum = onlineDatum;
		Double result = null;
		switch (lp.getTypVerkehrsDaten()) {
			case QKFZ:
				final AttVerkehrsStaerkeIntervall wertQKFZ = mqDatum.getQKfz().getWert();
				if (wertQKFZ != null) {
					result = wertQKFZ.doubleValue();
				}
				break;
			case QPKW:
				final AttVerkehrsStaerkeIntervall wertQPKW = mqDatum.getQPkw().getWert();
				if (wertQPKW != null) {
					result = wertQPKW.doubleValue();
				}
				break;
			case QLKW:
				final AttVerkehrsStaerkeIntervall wertQLKW = mqDatum.getQLkw().getWert();
				if (wertQLKW != null) {
					result = wertQLKW.doubleValue();
				}
				break;
			case VKFZ:
				final AttGeschwindigkeit wertVKFZ = mqDatum.getVKfz().getWert();
				if (wertVKFZ != null) {
					result = wertVKFZ.doubleValue();
				}
				break;
			case VPKW:
				final AttGeschwindigkeit wertVPKW = mqDatum.getVPkw().getWert();
				if (wertVPKW != null) {
					result = wertVPKW.doubleValue();
				}
				break;
			case VLKW:
				final AttGeschwindigkeit wertVLKW = mqDatum.getVLkw().getWert();
				if (wertVLKW != null) {
					result = wertVLKW.doubleValue();
				}
				break;
			// Density, truck share and the QB/KB types end here for interval data.
			default:
				break;
		}
		return result;
	}

	/**
	 * Trend-extrapolated cross-section helper; it reads the P-suffixed attributes with the same
	 * twelve-case mapping as the raw and smoothed helpers.
	 */
	private static Double getMQValueOdVerkehrsDatenKurzZeitTrendExtraPolationMq(
			final LinienEigenschaften lp, final MessQuerschnittAllgemein mq,
			final OdVerkehrsDatenKurzZeitTrendExtraPolationMq.Daten onlineDatum) {
		final OdVerkehrsDatenKurzZeitTrendExtraPolationMq.Daten mqDatum = onlineDatum;

		Double result = null;
		switch (lp.getTypVerkehrsDaten()) {
			case QKFZ:
				final AttVerkehrsStaerkeStunde wertQKFZ = mqDatum.getQKfzP().getWert();
				if (wertQKFZ != null) {
					result = wertQKFZ.doubleValue();
				}
				break;
			case QPKW:
				final AttVerkehrsStaerkeStunde wertQPKW = mqDatum.getQPkwP().getWert();
				if (wertQPKW != null) {
					result = wertQPKW.doubleValue();
				}
				break;
			case QLKW:
				final AttVerkehrsStaerkeStunde wertQLKW = mqDatum.getQLkwP().getWert();
				if (wertQLKW != null) {
					result = wertQLKW.doubleValue();
				}
				break;
			case VKFZ:
				final AttGeschwindigkeit wertVKFZ = mqDatum.getVKfzP().getWert();
				if (wertVKFZ != null) {
					result = wertVKFZ.doubleValue();
				}
				break;
			case VPKW:
				final AttGeschwindigkeit wertVPKW = mqDatum.getVPkwP().getWert();
				if (wertVPKW != null) {
					result = wertVPKW.doubleValue();
				}
				break;
			case VLKW:
				final AttGeschwindigkeit wertVLKW = mqDatum.getVLkwP().getWert();
				if (wertVLKW != null) {
					result = wertVLKW.doubleValue();
				}
				break;
			case ALKW:
				final AttProzent wertALKW = mqDatum.getALkwP().getWert();
				if (wertALKW != null) {
					result = wertALKW.doubleValue();
				}
				break;
			case KKFZ:
				final AttFahrzeugDichte wertKKFZ = mqDatum.getKKfzP().getWert();
				if (wertKKFZ != null) {
					result = wertKKFZ.doubleValue();
				}
				break;
			case KLKW:
				final AttFahrzeugDichte wertKLKW = mqDatum.getKLkwP().getWert();
				if (wertKLKW != null) {
					result = wertKLKW.doubleValue();
				}
				break;
			case KPKW:
				final AttFahrzeugDichte wertKPKW = mqDatum.getKPkwP().getWert();
				if (wertKPKW != null) {
					result = wertKPKW.doubleValue();
				}
				break;
			case QB:
				final AttBemessungsVerkehrsStaerkeStunde wertQB = mqDatum.getQBP().getWert();
				if (wertQB != null) {
					result = wertQB.doubleValue();
				}
				break;
			case KB:
				final AttBemessungsFahrzeugDichte wertKB = mqDatum.getKBP().getWert();
				if (wertKB != null) {
					result = wertKB.doubleValue();
				}
				break;
			default:
				break;
		}
		return result;
	}

	/**
	 * Advances the shared counter and then wraps it, so consecutive calls cycle through FARBEN
	 * starting at index 1. Example: letzteFarbe 7 becomes 8, which is at least FARBEN.length (8),
	 * so it resets to 0 and this call returns the first entry.
	 */
	public static RGB getNaechsteFarbe() {
		StreckenprofilUtil.letzteFarbe++;

		// The lower bound also sends any negative value back to index 0, so the array index stays
		// within 0 to 7.
		if ((StreckenprofilUtil.letzteFarbe >= StreckenprofilUtil.FARBEN.length)
				|| (StreckenprofilUtil.letzteFarbe < 0)) {
			StreckenprofilUtil.letzteFarbe = 0;
		}

		// Returns the RGB of the system color, not the Color itself; SWT system colors must not be
		// disposed, so the caller keeps only plain values. SWT requires Display calls on the
		// display's user-interface thread.
		return Display.getDefault().getSystemColor(StreckenprofilUtil.FARBEN[StreckenprofilUtil.letzteFarbe]).getRGB();
	}

	/**
	 * Converts an SWT RGB to a BIRT color definition from its 0 to 255 red, green and blue parts,
	 * for example RGB(0, 0, 255) to a blue definition. For null it returns a copy of BIRT's black,
	 * so the caller can change the result without altering the shared BLACK instance.
	 */
	public static ColorDefinition createColorDefinition(final RGB rgb) {
		return (rgb != null) ? (ColorDefinition) ColorDefinitionImpl.create(rgb.red, rgb.green, rgb.blue)
				: ColorDefinitionImpl.BLACK().copyInstance();
	}
}
