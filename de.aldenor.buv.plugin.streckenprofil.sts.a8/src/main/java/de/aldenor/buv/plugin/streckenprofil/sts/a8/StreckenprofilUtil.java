/*
 * Pulls one numeric traffic value out of an online data record and hands out chart colours for the
 * route profile. The public getMQValue and getFSValue entry points look at the record's runtime
 * type (raw short-term, smoothed, trend-extrapolated or interval data) and pass it to a private
 * reader. That reader switches on the data type chosen in the line properties and returns the
 * matching attribute as a Double, or null. The lane-level getFSValue overloads first choose, among
 * the lanes of a measuring cross-section, the one whose configured position fits the data source
 * in the line properties. getNaechsteFarbe steps through a fixed colour table using one static
 * index that every caller shares.
 */
package de.aldenor.buv.plugin.streckenprofil.sts.a8;

import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.LinienEigenschaften;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.TypDatenQuellen;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.TypVerkehrsDaten;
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
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.konfigurationsdaten.KdFahrStreifen;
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
 * Hilfsfunktionen fuer das Streckenprofil: Bestimmung von Messwerten aus Online-Daten und Farbvergabe.
 */
public final class StreckenprofilUtil
{
	/** Kontext in dem das ChartWidget läuft */
	public static final String STRECKENPROFIL_CHART_KONTEXT = "de.aldenor.buv.plugin.streckenprofil.sts.a8.context";

	/**
	 * Farben, die in grafischer Darstellung verwendet werden
	 */
	private static final int[] FARBEN = new int[] { SWT.COLOR_BLACK, SWT.COLOR_BLUE, SWT.COLOR_CYAN, SWT.COLOR_GREEN,
	                                                SWT.COLOR_MAGENTA, SWT.COLOR_RED, SWT.COLOR_WHITE, SWT.COLOR_YELLOW };

	/**
	 * Index der zuletzt vergebenen Farbe
	 */
	private static int _letzteFarbe = 0;

	/**
	 * Private so the class is never instantiated; every member is static and callers use the class
	 * name directly.
	 */
	private StreckenprofilUtil()
	{
	}

	/**
	 * Bestimmt den Wert der FS Daten der FS-Messstation aus der Online Datei anhand der ausgewaehlten Line Eigenschaften. Hierbei wird die Messwerterfassungsart
	 * beruecksichtigt
	 * 
	 * @param lp
	 *            die ausgewaehlte Linieneigenschaft
	 * @param mq
	 *            Messquerschnitt
	 * @param od
	 *            online daten
	 * @return der Wert des Fahrstreifenobjektes
	 */
	private static Double getFSValueOdVerkehrsDatenKurzZeitGeglaettetFs(final LinienEigenschaften lp, final MessQuerschnitt mq,
	                                                                    final OdVerkehrsDatenKurzZeitGeglaettetFs.Daten od)
	{
		// Stays null unless a case below finds a non-null attribute value, so null covers a null
		// record, a missing value and an unsupported data type.
		Double result = null;
		// The parameter already has this type, so the test is false only for a null record, which
		// then yields null instead of an exception.
		if(od instanceof OdVerkehrsDatenKurzZeitGeglaettetFs.Daten)
		{
			final OdVerkehrsDatenKurzZeitGeglaettetFs.Daten fsDatum = od;
			// The chosen data type picks exactly one attribute; a null data type would make the
			// switch throw a NullPointerException before any case runs.
			switch(lp.getTypVerkehrsDaten())
			{
			case QKFZ:
				// Every case here reads the smoothed attribute (the getters ending in G); a null
				// from getWert means the record has no value, and result stays null.
				final AttVerkehrsStaerkeStunde wertQKFZ = fsDatum.getQKfzG().getWert();
				if(wertQKFZ != null)
				{
					// Converts the attribute wrapper to a plain double without scaling, so the
					// chart receives the record's own unit.
					result = wertQKFZ.doubleValue();
				}
				break;
			case QPKW:
				final AttVerkehrsStaerkeStunde wertQPKW = fsDatum.getQPkwG().getWert();
				if(wertQPKW != null)
				{
					result = wertQPKW.doubleValue();
				}
				break;
			case QLKW:
				// Truck flow follows the same null-checked pattern as total and car flow.
				final AttVerkehrsStaerkeStunde wertQLKW = fsDatum.getQLkwG().getWert();
				if(wertQLKW != null)
				{
					result = wertQLKW.doubleValue();
				}
				break;
			case VKFZ:
				// The speed cases read a different attribute type than the flow cases, but each is
				// reduced to a double in the same way.
				final AttGeschwindigkeit wertVKFZ = fsDatum.getVKfzG().getWert();
				if(wertVKFZ != null)
				{
					result = wertVKFZ.doubleValue();
				}
				break;
			case VPKW:
				final AttGeschwindigkeit wertVPKW = fsDatum.getVPkwG().getWert();
				if(wertVPKW != null)
				{
					result = wertVPKW.doubleValue();
				}
				break;
			case VLKW:
				final AttGeschwindigkeit wertVLKW = fsDatum.getVLkwG().getWert();
				if(wertVLKW != null)
				{
					result = wertVLKW.doubleValue();
				}
				break;
			case ALKW:
				// The truck share is a percentage attribute; the value is passed on as it is, so
				// 12 percent comes out as 12.0, not 0.12.
				final AttProzent wertALKW = fsDatum.getALkwG().getWert();
				if(wertALKW != null)
				{
					result = wertALKW.doubleValue();
				}
				break;
			case KKFZ:
				// The density cases (total, truck, car) read density attributes; the design values
				// QB and KB follow below.
				final AttFahrzeugDichte wertKKFZ = fsDatum.getKKfzG().getWert();
				if(wertKKFZ != null)
				{
					result = wertKKFZ.doubleValue();
				}
				break;
			case KLKW:
				final AttFahrzeugDichte wertKLKW = fsDatum.getKLkwG().getWert();
				if(wertKLKW != null)
				{
					result = wertKLKW.doubleValue();
				}
				break;
			case KPKW:
				final AttFahrzeugDichte wertKPKW = fsDatum.getKPkwG().getWert();
				if(wertKPKW != null)
				{
					result = wertKPKW.doubleValue();
				}
				break;
			case QB:
				final AttBemessungsVerkehrsStaerkeStunde wertQB = fsDatum.getQBG().getWert();
				if(wertQB != null)
				{
					result = wertQB.doubleValue();
				}
				break;
			case KB:
				final AttBemessungsFahrzeugDichte wertKB = fsDatum.getKBG().getWert();
				if(wertKB != null)
				{
					result = wertKB.doubleValue();
				}
				break;
			// Any data type without a matching smoothed attribute ends here and gives null, so the
			// chart shows no point for it.
			default:
				result = null;
				break;
			}
		}
		return result;
	}

	/**
	 * Bestimmt den Wert der FS Daten der FS-Messstation aus der Online Datei anhand der ausgewählten Line Eigenschaften. Hierbei wird die Messwerterfassungsart
	 * berücksichtigt
	 * 
	 * @param lp
	 *            die ausgewählte Linieneigenschaft
	 * @param mq
	 *            Messquerschnitt
	 * @param od
	 *            online daten
	 * @return der Wert des Fahrstreifenobjektes
	 */
	private static Double getFSValueOdVerkehrsDatenKurzZeitFs(final LinienEigenschaften lp, final MessQuerschnitt mq,
	                                                          final OdVerkehrsDatenKurzZeitFs.Daten od)
	{
		// Null unless a case finds a value; this reader handles raw, unsmoothed short-term lane
		// data.
		Double result = null;

		// False only for a null record, because the parameter type already matches; a null record
		// therefore gives null.
		if(od instanceof OdVerkehrsDatenKurzZeitFs.Daten)
		{
			final OdVerkehrsDatenKurzZeitFs.Daten fsDatum = od;
			switch(lp.getTypVerkehrsDaten())
			{
			case QKFZ:
				// The raw getters have no suffix, unlike the G and P variants used by the other
				// readers.
				final AttVerkehrsStaerkeStunde wertQKFZ = fsDatum.getQKfz().getWert();
				if(wertQKFZ != null)
				{
					result = wertQKFZ.doubleValue();
				}
				break;
			case QPKW:
				final AttVerkehrsStaerkeStunde wertQPKW = fsDatum.getQPkw().getWert();
				if(wertQPKW != null)
				{
					result = wertQPKW.doubleValue();
				}
				break;
			case QLKW:
				final AttVerkehrsStaerkeStunde wertQLKW = fsDatum.getQLkw().getWert();
				if(wertQLKW != null)
				{
					result = wertQLKW.doubleValue();
				}
				break;
			case VKFZ:
				final AttGeschwindigkeit wertVKFZ = fsDatum.getVKfz().getWert();
				if(wertVKFZ != null)
				{
					result = wertVKFZ.doubleValue();
				}
				break;
			case VPKW:
				final AttGeschwindigkeit wertVPKW = fsDatum.getVPkw().getWert();
				if(wertVPKW != null)
				{
					result = wertVPKW.doubleValue();
				}
				break;
			case VLKW:
				final AttGeschwindigkeit wertVLKW = fsDatum.getVLkw().getWert();
				if(wertVLKW != null)
				{
					result = wertVLKW.doubleValue();
				}
				break;
			// The truck share is returned as the stored percentage number without conversion.
			case ALKW:
				final AttProzent wertALKW = fsDatum.getALkw().getWert();
				if(wertALKW != null)
				{
					result = wertALKW.doubleValue();
				}
				break;
			// The densities come from the raw record just as in the smoothed reader, so the two
			// readers return the same kinds of value.
			case KKFZ:
				final AttFahrzeugDichte wertKKFZ = fsDatum.getKKfz().getWert();
				if(wertKKFZ != null)
				{
					result = wertKKFZ.doubleValue();
				}
				break;
			case KLKW:
				final AttFahrzeugDichte wertKLKW = fsDatum.getKLkw().getWert();
				if(wertKLKW != null)
				{
					result = wertKLKW.doubleValue();
				}
				break;
			case KPKW:
				final AttFahrzeugDichte wertKPKW = fsDatum.getKPkw().getWert();
				if(wertKPKW != null)
				{
					result = wertKPKW.doubleValue();
				}
				break;
			case QB:
				// The design flow and design density have their own attribute types and are
				// converted in the same way.
				final AttBemessungsVerkehrsStaerkeStunde wertQB = fsDatum.getQB().getWert();
				if(wertQB != null)
				{
					result = wertQB.doubleValue();
				}
				break;
			case KB:
				final AttBemessungsFahrzeugDichte wertKB = fsDatum.getKB().getWert();
				if(wertKB != null)
				{
					result = wertKB.doubleValue();
				}
				break;
			// An unsupported data type gives null rather than an error, and the caller cannot tell
			// this apart from a missing measurement.
			default:
				result = null;
				break;
			}
		}
		return result;
	}

	/**
	 * Bestimmt den Wert der FS Daten der FS-Messstation aus der Online Datei anhand der ausgewaehlten Line Eigenschaften. Hierbei wird die Messwerterfassungsart
	 * beruecksichtigt
	 * 
	 * @param lp
	 *            die ausgewaehlte Linieneigenschaft
	 * @param od
	 *            online daten
	 * @return der Wert des Fahrstreifenobjektes
	 */
	private static Double getFSValueOdVerkehrsDatenKurzZeitFs(final LinienEigenschaften lp, final OdVerkehrsDatenKurzZeitIntervall.Daten od)
	{
		// Interval records offer fewer attributes than the other record types, so the switch below
		// covers only flows and speeds.
		Double result = null;
		// Guards only against a null record, since the parameter already has the interval type.
		if(od instanceof OdVerkehrsDatenKurzZeitIntervall.Daten)
		{
			final OdVerkehrsDatenKurzZeitIntervall.Daten fsDatum = od;
			switch(lp.getTypVerkehrsDaten())
			{
			case QKFZ:
				// The interval flow attributes are a different type from the per-hour flows of the
				// other readers, and the value goes out without scaling to an hourly rate.
				final AttVerkehrsStaerkeIntervall wertQKFZ = fsDatum.getQKfz().getWert();
				if(wertQKFZ != null)
				{
					result = wertQKFZ.doubleValue();
				}
				break;
			case QPKW:
				final AttVerkehrsStaerkeIntervall wertQPKW = fsDatum.getQPkw().getWert();
				if(wertQPKW != null)
				{
					result = wertQPKW.doubleValue();
				}
				break;
			case QLKW:
				final AttVerkehrsStaerkeIntervall wertQLKW = fsDatum.getQLkw().getWert();
				if(wertQLKW != null)
				{
					result = wertQLKW.doubleValue();
				}
				break;
			case VKFZ:
				// The interval speeds share the speed attribute type with the other readers.
				final AttGeschwindigkeit wertVKFZ = fsDatum.getVKfz().getWert();
				if(wertVKFZ != null)
				{
					result = wertVKFZ.doubleValue();
				}
				break;
			case VPKW:
				final AttGeschwindigkeit wertVPKW = fsDatum.getVPkw().getWert();
				if(wertVPKW != null)
				{
					result = wertVPKW.doubleValue();
				}
				break;
			case VLKW:
				final AttGeschwindigkeit wertVLKW = fsDatum.getVLkw().getWert();
				if(wertVLKW != null)
				{
					result = wertVLKW.doubleValue();
				}
				break;
			// Truck share, the densities and the design values are absent from interval records;
			// choosing any of them always yields null here.
			default:
				result = null;
				break;
			}
		}
		return result;
	}

	/**
	 * Bestimmt den Wert der FS Daten der FS-Messstation aus der Online Datei anhand der ausgewaehlten Line Eigenschaften. Hierbei wird die Messwerterfassungsart
	 * beruecksichtigt
	 * 
	 * @param lp
	 *            die ausgewaehlte Linieneigenschaft
	 * @param mq
	 *            Messquerschnitt
	 * @param od
	 *            online daten
	 * @return der Wert des Fahrstreifenobjektes
	 */
	private static Double getFSValueOdVerkehrsDatenKurzZeitTrendExtraPolationFs(final LinienEigenschaften lp, final MessQuerschnitt mq,
	                                                                            final OdVerkehrsDatenKurzZeitTrendExtraPolationFs.Daten od)
	{
		// Null unless a case below finds a value; this reader handles trend-extrapolated lane
		// records.
		Double result = null;
		// Catches only a null record, because the declared type already matches.
		if(od instanceof OdVerkehrsDatenKurzZeitTrendExtraPolationFs.Daten)
		{
			final OdVerkehrsDatenKurzZeitTrendExtraPolationFs.Daten fsDatum = od;
			switch(lp.getTypVerkehrsDaten())
			{
			case QKFZ:
				// The extrapolated values come from the getters ending in P; the flows keep the
				// per-hour attribute type.
				final AttVerkehrsStaerkeStunde wertQKFZ = fsDatum.getQKfzP().getWert();
				if(wertQKFZ != null)
				{
					result = wertQKFZ.doubleValue();
				}
				break;
			case QPKW:
				final AttVerkehrsStaerkeStunde wertQPKW = fsDatum.getQPkwP().getWert();
				if(wertQPKW != null)
				{
					result = wertQPKW.doubleValue();
				}
				break;
			case QLKW:
				final AttVerkehrsStaerkeStunde wertQLKW = fsDatum.getQLkwP().getWert();
				if(wertQLKW != null)
				{
					result = wertQLKW.doubleValue();
				}
				break;
			case VKFZ:
				final AttGeschwindigkeit wertVKFZ = fsDatum.getVKfzP().getWert();
				if(wertVKFZ != null)
				{
					result = wertVKFZ.doubleValue();
				}
				break;
			case VPKW:
				final AttGeschwindigkeit wertVPKW = fsDatum.getVPkwP().getWert();
				if(wertVPKW != null)
				{
					result = wertVPKW.doubleValue();
				}
				break;
			case VLKW:
				final AttGeschwindigkeit wertVLKW = fsDatum.getVLkwP().getWert();
				if(wertVLKW != null)
				{
					result = wertVLKW.doubleValue();
				}
				break;
			case ALKW:
				// The truck share comes back as the stored percentage value, just as in the raw
				// and smoothed readers.
				final AttProzent wertALKW = fsDatum.getALkwP().getWert();
				if(wertALKW != null)
				{
					result = wertALKW.doubleValue();
				}
				break;
			case KKFZ:
				final AttFahrzeugDichte wertKKFZ = fsDatum.getKKfzP().getWert();
				if(wertKKFZ != null)
				{
					result = wertKKFZ.doubleValue();
				}
				break;
			case KLKW:
				final AttFahrzeugDichte wertKLKW = fsDatum.getKLkwP().getWert();
				if(wertKLKW != null)
				{
					result = wertKLKW.doubleValue();
				}
				break;
			case KPKW:
				final AttFahrzeugDichte wertKPKW = fsDatum.getKPkwP().getWert();
				if(wertKPKW != null)
				{
					result = wertKPKW.doubleValue();
				}
				break;
			case QB:
				final AttBemessungsVerkehrsStaerkeStunde wertQB = fsDatum.getQBP().getWert();
				if(wertQB != null)
				{
					result = wertQB.doubleValue();
				}
				break;
			case KB:
				final AttBemessungsFahrzeugDichte wertKB = fsDatum.getKBP().getWert();
				if(wertKB != null)
				{
					result = wertKB.doubleValue();
				}
				break;
			// A data type with no extrapolated attribute returns null.
			default:
				result = null;
				break;
			}
		}
		return result;
	}

	/**
	 * Bestimmt den Wert der MQ Daten der MQ-Messstation aus der Online Datei anhand der ausgewaehlten Line Eigenschaften. Hierbei wird die Messwerterfassungsart
	 * beruecksichtigt
	 * 
	 * @param lp
	 *            Typ
	 * @param mq
	 *            Messstation
	 * @param onlineDatum
	 *            online daten
	 * @return der Wert
	 */
	public static Double getMQValue(final LinienEigenschaften lp, final MessQuerschnittAllgemein mq, final OnlineDatum onlineDatum)
	{
		// The result stays null when the record is null or of none of the four types tested below.
		Double ergebnis = null;
		// Each branch casts to the type it has just tested, so every private reader below receives
		// a non-null record of its own type and needs no further check.
		if(onlineDatum instanceof OdVerkehrsDatenKurzZeitMq.Daten)
		{
			ergebnis = StreckenprofilUtil.getMQValueOdVerkehrsDatenKurzZeitMq(lp, mq, (OdVerkehrsDatenKurzZeitMq.Daten)onlineDatum);
		}
		else if(onlineDatum instanceof OdVerkehrsDatenKurzZeitGeglaettetMq.Daten)
		{
			ergebnis = StreckenprofilUtil.getMQValueOdVerkehrsDatenKurzZeitGeglaettetMq(lp, mq,
			                                                                            (OdVerkehrsDatenKurzZeitGeglaettetMq.Daten)onlineDatum);
		}
		else if(onlineDatum instanceof OdVerkehrsDatenKurzZeitTrendExtraPolationMq.Daten)
		{
			ergebnis = StreckenprofilUtil.getMQValueOdVerkehrsDatenKurzZeitTrendExtraPolationMq(lp, mq,
			                                                                                    (OdVerkehrsDatenKurzZeitTrendExtraPolationMq.Daten)onlineDatum);
		}
		else if(onlineDatum instanceof OdVerkehrsDatenKurzZeitIntervall.Daten)
		{
			// Interval records go to a reader that supports only flows and speeds, so other data
			// types give null even though a record exists.
			ergebnis = StreckenprofilUtil.getMQValueOdVerkehrsDatenKurzZeitIntervall(lp, mq, (OdVerkehrsDatenKurzZeitIntervall.Daten)onlineDatum);
		}
		return ergebnis;
	}

	/**
	 * Bestimmt den Wert der FS Daten der FS-Messstation aus der Online Datei anhand der ausgewaehlten Line Eigenschaften. Hierbei wird die Messwerterfassungsart
	 * beruecksichtigt
	 * 
	 * @param lp
	 *            die ausgewaehlte Linieneigenschaft
	 * @param mqAllgemein
	 *            Messquerschnitt
	 * @param daten
	 *            online daten je Fahrstreifen
	 * @return der Wert des Fahrstreifenobjektes
	 */
	public static Double getFSValue(final LinienEigenschaften lp, final MessQuerschnittAllgemein mqAllgemein,
	                                final Map<SystemObjekt, OnlineDatum> daten)
	{
		// Null when the cross-section is not a MessQuerschnitt, when no lane position fits the
		// data source, or when the matching lane has no usable record.
		Double result = null;

		// Only this subtype lists its lanes; any other MessQuerschnittAllgemein skips the loop and
		// returns null.
		if(mqAllgemein instanceof MessQuerschnitt)
		{
			final MessQuerschnitt mq = (MessQuerschnitt)mqAllgemein;
			// The loop does not stop at the first match; each matching lane overwrites result, so
			// the last matching lane in iteration order decides.
			for(final FahrStreifen fs : mq.getFahrStreifen())
			{
				// Casts the lane's configuration record to KdFahrStreifen.Daten to read its
				// position; a configuration record of another type would throw ClassCastException.
				final AttFahrStreifenLage fsLage = ((KdFahrStreifen.Daten)fs.getKdFahrStreifen().getDatum()).getLage();

				// Pairs position 0 with the HFS source and positions 1 to 6 with UEFS1 to UEFS6;
				// any other pairing, such as a cross-section-level source, never matches and
				// leaves result null.
				if((AttFahrStreifenLage.ZUSTAND_0_HFS.equals(fsLage) && TypDatenQuellen.HFS.equals(lp.getTypDatenQuelle()))
				   || (AttFahrStreifenLage.ZUSTAND_1__1UEFS.equals(fsLage) && TypDatenQuellen.UEFS1.equals(lp.getTypDatenQuelle()))
				   || (AttFahrStreifenLage.ZUSTAND_2__2UEFS.equals(fsLage) && TypDatenQuellen.UEFS2.equals(lp.getTypDatenQuelle()))
				   || (AttFahrStreifenLage.ZUSTAND_3__3UEFS.equals(fsLage) && TypDatenQuellen.UEFS3.equals(lp.getTypDatenQuelle()))
				   || (AttFahrStreifenLage.ZUSTAND_4__4UEFS.equals(fsLage) && TypDatenQuellen.UEFS4.equals(lp.getTypDatenQuelle()))
				   || (AttFahrStreifenLage.ZUSTAND_5__5UEFS.equals(fsLage) && TypDatenQuellen.UEFS5.equals(lp.getTypDatenQuelle()))
				   || (AttFahrStreifenLage.ZUSTAND_6__6UEFS.equals(fsLage) && TypDatenQuellen.UEFS6.equals(lp.getTypDatenQuelle())))
				{
					// Nur den Fahrstreifen auswerten, dessen Lage zur gewaehlten Datenquelle passt
					final OnlineDatum od = daten.get(fs);
					// The record comes from the map with the lane as key; a lane missing from the
					// map gives a null record, so the call returns null and may overwrite a value
					// found earlier.
					result = StreckenprofilUtil.getFSValue(lp, fs, od);
				}
			}
		}
		return result;
	}

	/**
	 * Bestimmt den Wert der FS Daten der FS-Messstation aus der Online Datei anhand der ausgewaehlten Line Eigenschaften. Hierbei wird die Messwerterfassungsart
	 * beruecksichtigt
	 * 
	 * @param lp
	 *            die ausgewaehlte Linieneigenschaft
	 * @param mqAllgemein
	 *            Messquerschnitt
	 * @param daten
	 *            online daten
	 * @return der Wert des Fahrstreifenobjektes
	 */
	public static Double getFSValue(final LinienEigenschaften lp, final MessQuerschnittAllgemein mqAllgemein, final OnlineDatum daten)
	{
		// Same lane choice as the map overload, but one record is given to whichever lane matches,
		// so the record must already belong to that lane.
		Double result = null;

		// Returns null straight away for a cross-section type that does not list lanes.
		if(mqAllgemein instanceof MessQuerschnitt)
		{
			final MessQuerschnitt mq = (MessQuerschnitt)mqAllgemein;
			// With several matching lanes, each is evaluated with the same record and the last
			// result is kept; the lane itself is not read, so the results are equal.
			for(final FahrStreifen fs : mq.getFahrStreifen())
			{
				// The position comes from the configuration record, which must be a
				// KdFahrStreifen.Daten or the cast fails.
				final AttFahrStreifenLage fsLage = ((KdFahrStreifen.Daten)fs.getKdFahrStreifen().getDatum()).getLage();

				// Same table as the map overload: position 0 for HFS and positions 1 to 6 for the
				// overtaking-lane sources UEFS1 to UEFS6.
				if((AttFahrStreifenLage.ZUSTAND_0_HFS.equals(fsLage) && TypDatenQuellen.HFS.equals(lp.getTypDatenQuelle()))
				   || (AttFahrStreifenLage.ZUSTAND_1__1UEFS.equals(fsLage) && TypDatenQuellen.UEFS1.equals(lp.getTypDatenQuelle()))
				   || (AttFahrStreifenLage.ZUSTAND_2__2UEFS.equals(fsLage) && TypDatenQuellen.UEFS2.equals(lp.getTypDatenQuelle()))
				   || (AttFahrStreifenLage.ZUSTAND_3__3UEFS.equals(fsLage) && TypDatenQuellen.UEFS3.equals(lp.getTypDatenQuelle()))
				   || (AttFahrStreifenLage.ZUSTAND_4__4UEFS.equals(fsLage) && TypDatenQuellen.UEFS4.equals(lp.getTypDatenQuelle()))
				   || (AttFahrStreifenLage.ZUSTAND_5__5UEFS.equals(fsLage) && TypDatenQuellen.UEFS5.equals(lp.getTypDatenQuelle()))
				   || (AttFahrStreifenLage.ZUSTAND_6__6UEFS.equals(fsLage) && TypDatenQuellen.UEFS6.equals(lp.getTypDatenQuelle())))
				{
					// Nur den Fahrstreifen auswerten, dessen Lage zur gewaehlten Datenquelle passt
					result = StreckenprofilUtil.getFSValue(lp, fs, daten);
				}
			}
		}
		return result;
	}

	/**
	 * Bestimmt den Wert der FS Daten der FS-Messstation aus der Online Datei anhand der ausgewaehlten Line Eigenschaften. Hierbei wird die Messwerterfassungsart
	 * beruecksichtigt
	 * 
	 * @param lp
	 *            die ausgewaehlte Linieneigenschaft
	 * @param fs
	 *            Fahrstreifen
	 * @param datum
	 *            online daten
	 * @return der Wert des Fahrstreifenobjektes
	 */
	public static Double getFSValue(final LinienEigenschaften lp, final FahrStreifen fs, final OnlineDatum datum)
	{
		// Chooses the reader by the record's runtime type; a null record or a type not tested
		// below returns null.
		Double result = null;
		if(datum instanceof OdVerkehrsDatenKurzZeitFs.Daten)
		{
			// The raw, smoothed and trend-extrapolated readers keep a cross-section parameter in
			// their signatures, which is filled with null here.
			result = StreckenprofilUtil.getFSValueOdVerkehrsDatenKurzZeitFs(lp, null, (OdVerkehrsDatenKurzZeitFs.Daten)datum);
		}
		else if(datum instanceof OdVerkehrsDatenKurzZeitGeglaettetFs.Daten)
		{
			result = StreckenprofilUtil.getFSValueOdVerkehrsDatenKurzZeitGeglaettetFs(lp, null,
			                                                                          (OdVerkehrsDatenKurzZeitGeglaettetFs.Daten)datum);
		}
		else if(datum instanceof OdVerkehrsDatenKurzZeitTrendExtraPolationFs.Daten)
		{
			result = StreckenprofilUtil.getFSValueOdVerkehrsDatenKurzZeitTrendExtraPolationFs(lp, null,
			                                                                                  (OdVerkehrsDatenKurzZeitTrendExtraPolationFs.Daten)datum);
		}
		else if(datum instanceof OdVerkehrsDatenKurzZeitIntervall.Daten)
		{
			// Interval lane records use the two-argument overload, which handles only flows and
			// speeds.
			result = StreckenprofilUtil.getFSValueOdVerkehrsDatenKurzZeitFs(lp, (OdVerkehrsDatenKurzZeitIntervall.Daten)datum);
		}
		return result;
	}

	/**
	 * Bestimmt den Wert der MQ Daten der MQ-Messstation aus der Online Datei anhand der ausgewaehlten Line Eigenschaften. Hierbei wird die Messwerterfassungsart
	 * beruecksichtigt
	 * 
	 * @param lp
	 *            die ausgewaehlte Linieneigenschaft
	 * @param mq
	 *            Messstation
	 * @param onlineDatum
	 *            online daten
	 * @return der Wert des Messquerschnittes
	 */
	private static Double getMQValueOdVerkehrsDatenKurzZeitGeglaettetMq(final LinienEigenschaften lp, final MessQuerschnittAllgemein mq,
	                                                                    final OdVerkehrsDatenKurzZeitGeglaettetMq.Daten onlineDatum)
	{
		// Null unless the chosen attribute holds a value; getMQValue calls this only with a
		// non-null smoothed cross-section record, so there is no null check on the record.
		Double result = null;
		// As in the lane readers, a null data type would throw here before any case is reached.
		switch(lp.getTypVerkehrsDaten())
		{
		case QKFZ:
			// The smoothed cross-section values come from the getters ending in G, matching the
			// smoothed lane reader.
			final AttVerkehrsStaerkeStunde wertQKFZ = onlineDatum.getQKfzG().getWert();
			if(wertQKFZ != null)
			{
				result = wertQKFZ.doubleValue();
			}
			break;
		case QPKW:
			final AttVerkehrsStaerkeStunde wertQPKW = onlineDatum.getQPkwG().getWert();
			if(wertQPKW != null)
			{
				result = wertQPKW.doubleValue();
			}
			break;
		case QLKW:
			final AttVerkehrsStaerkeStunde wertQLKW = onlineDatum.getQLkwG().getWert();
			if(wertQLKW != null)
			{
				result = wertQLKW.doubleValue();
			}
			break;
		case VKFZ:
			final AttGeschwindigkeit wertVKFZ = onlineDatum.getVKfzG().getWert();
			if(wertVKFZ != null)
			{
				result = wertVKFZ.doubleValue();
			}
			break;
		case VPKW:
			final AttGeschwindigkeit wertVPKW = onlineDatum.getVPkwG().getWert();
			if(wertVPKW != null)
			{
				result = wertVPKW.doubleValue();
			}
			break;
		case VLKW:
			final AttGeschwindigkeit wertVLKW = onlineDatum.getVLkwG().getWert();
			if(wertVLKW != null)
			{
				result = wertVLKW.doubleValue();
			}
			break;
		case ALKW:
			// The truck share is passed on as the stored percentage without dividing by 100.
			final AttProzent wertALKW = onlineDatum.getALkwG().getWert();
			if(wertALKW != null)
			{
				result = wertALKW.doubleValue();
			}
			break;
		case KKFZ:
			final AttFahrzeugDichte wertKKFZ = onlineDatum.getKKfzG().getWert();
			if(wertKKFZ != null)
			{
				result = wertKKFZ.doubleValue();
			}
			break;
		case KLKW:
			final AttFahrzeugDichte wertKLKW = onlineDatum.getKLkwG().getWert();
			if(wertKLKW != null)
			{
				result = wertKLKW.doubleValue();
			}
			break;
		case KPKW:
			final AttFahrzeugDichte wertKPKW = onlineDatum.getKPkwG().getWert();
			if(wertKPKW != null)
			{
				result = wertKPKW.doubleValue();
			}
			break;
		case QB:
			final AttBemessungsVerkehrsStaerkeStunde wertQB = onlineDatum.getQBG().getWert();
			if(wertQB != null)
			{
				result = wertQB.doubleValue();
			}
			break;
		case KB:
			// The design density is the last supported type; every type after it gives null
			// through the default branch.
			final AttBemessungsFahrzeugDichte wertKB = onlineDatum.getKBG().getWert();
			if(wertKB != null)
			{
				result = wertKB.doubleValue();
			}
			break;
		default:
			result = null;
			break;
		}
		return result;
	}

	/**
	 * Bestimmt den Wert der MQ Daten der MQ-Messstation aus der Online Datei anhand der ausgewaehlten Line Eigenschaften. Hierbei wird die Messwerterfassungsart
	 * beruecksichtigt
	 * 
	 * @param lp
	 *            die ausgewaehlte Linieneigenschaft
	 * @param mq
	 *            Messstation
	 * @param onlineDatum
	 *            online daten
	 * @return der Wert des Messquerschnittes
	 */
	private static Double getMQValueOdVerkehrsDatenKurzZeitMq(final LinienEigenschaften lp, final MessQuerschnittAllgemein mq,
	                                                          final OdVerkehrsDatenKurzZeitMq.Daten onlineDatum)
	{
		// Reads raw short-term cross-section data; getMQValue's type test ensures the record is
		// non-null.
		Double result = null;
		switch(lp.getTypVerkehrsDaten())
		{
		case QKFZ:
			// Each case returns null when getWert has no value, so one missing attribute does not
			// block the other data types.
			final AttVerkehrsStaerkeStunde wertQKFZ = onlineDatum.getQKfz().getWert();
			if(wertQKFZ != null)
			{
				result = wertQKFZ.doubleValue();
			}
			break;
		case QPKW:
			final AttVerkehrsStaerkeStunde wertQPKW = onlineDatum.getQPkw().getWert();
			if(wertQPKW != null)
			{
				result = wertQPKW.doubleValue();
			}
			break;
		case QLKW:
			final AttVerkehrsStaerkeStunde wertQLKW = onlineDatum.getQLkw().getWert();
			if(wertQLKW != null)
			{
				result = wertQLKW.doubleValue();
			}
			break;
		case VKFZ:
			final AttGeschwindigkeit wertVKFZ = onlineDatum.getVKfz().getWert();
			if(wertVKFZ != null)
			{
				result = wertVKFZ.doubleValue();
			}
			break;
		case VPKW:
			final AttGeschwindigkeit wertVPKW = onlineDatum.getVPkw().getWert();
			if(wertVPKW != null)
			{
				result = wertVPKW.doubleValue();
			}
			break;
		case VLKW:
			final AttGeschwindigkeit wertVLKW = onlineDatum.getVLkw().getWert();
			if(wertVLKW != null)
			{
				result = wertVLKW.doubleValue();
			}
			break;
		case ALKW:
			// The truck share is returned as the stored percentage.
			final AttProzent wertALKW = onlineDatum.getALkw().getWert();
			if(wertALKW != null)
			{
				result = wertALKW.doubleValue();
			}
			break;
		case KKFZ:
			final AttFahrzeugDichte wertKKFZ = onlineDatum.getKKfz().getWert();
			if(wertKKFZ != null)
			{
				result = wertKKFZ.doubleValue();
			}
			break;
		case KLKW:
			final AttFahrzeugDichte wertKLKW = onlineDatum.getKLkw().getWert();
			if(wertKLKW != null)
			{
				result = wertKLKW.doubleValue();
			}
			break;
		case KPKW:
			final AttFahrzeugDichte wertKPKW = onlineDatum.getKPkw().getWert();
			if(wertKPKW != null)
			{
				result = wertKPKW.doubleValue();
			}
			break;
		case QB:
			// The design flow and design density are read from their own attributes, just as in
			// the other full readers.
			final AttBemessungsVerkehrsStaerkeStunde wertQB = onlineDatum.getQB().getWert();
			if(wertQB != null)
			{
				result = wertQB.doubleValue();
			}
			break;
		case KB:
			final AttBemessungsFahrzeugDichte wertKB = onlineDatum.getKB().getWert();
			if(wertKB != null)
			{
				result = wertKB.doubleValue();
			}
			break;
		// A data type with no raw cross-section attribute results in null.
		default:
			result = null;
			break;
		}
		return result;
	}

	/**
	 * Bestimmt den Wert der MQ Daten der MQ-Messstation aus der Online Datei anhand der ausgewaehlten Line Eigenschaften. Hierbei wird die Messwerterfassungsart
	 * beruecksichtigt
	 * 
	 * @param lp
	 *            die ausgewaehlte Linieneigenschaft
	 * @param mq
	 *            Messstation
	 * @param onlineDatum
	 *            online daten
	 * @return der Wert des Messquerschnittes
	 */
	private static Double getMQValueOdVerkehrsDatenKurzZeitIntervall(final LinienEigenschaften lp, final MessQuerschnittAllgemein mq,
	                                                                  final OdVerkehrsDatenKurzZeitIntervall.Daten onlineDatum)
	{
		// Interval cross-section records offer only flows and speeds, so every other data type
		// ends in the default branch.
		Double result = null;
		switch(lp.getTypVerkehrsDaten())
		{
		case QKFZ:
			// The interval flow attribute is converted as it stands, with no conversion to an
			// hourly rate, so its number can differ in scale from the per-hour readers.
			final AttVerkehrsStaerkeIntervall wertQKFZ = onlineDatum.getQKfz().getWert();
			if(wertQKFZ != null)
			{
				result = wertQKFZ.doubleValue();
			}
			break;
		case QPKW:
			final AttVerkehrsStaerkeIntervall wertQPKW = onlineDatum.getQPkw().getWert();
			if(wertQPKW != null)
			{
				result = wertQPKW.doubleValue();
			}
			break;
		case QLKW:
			final AttVerkehrsStaerkeIntervall wertQLKW = onlineDatum.getQLkw().getWert();
			if(wertQLKW != null)
			{
				result = wertQLKW.doubleValue();
			}
			break;
		case VKFZ:
			// The speed cases match those of the other readers and use the same attribute type.
			final AttGeschwindigkeit wertVKFZ = onlineDatum.getVKfz().getWert();
			if(wertVKFZ != null)
			{
				result = wertVKFZ.doubleValue();
			}
			break;
		case VPKW:
			final AttGeschwindigkeit wertVPKW = onlineDatum.getVPkw().getWert();
			if(wertVPKW != null)
			{
				result = wertVPKW.doubleValue();
			}
			break;
		case VLKW:
			final AttGeschwindigkeit wertVLKW = onlineDatum.getVLkw().getWert();
			if(wertVLKW != null)
			{
				result = wertVLKW.doubleValue();
			}
			break;
		// Truck share, the densities and the design values always give null for interval records.
		default:
			result = null;
			break;
		}
		return result;
	}

	/**
	 * Bestimmt den Wert der MQ Daten der MQ-Messstation aus der Online Datei anhand der ausgewaehlten Line Eigenschaften. Hierbei wird die Messwerterfassungsart
	 * beruecksichtigt
	 * 
	 * @param lp
	 *            die ausgewaehlte Linieneigenschaft
	 * @param mq
	 *            Messstation
	 * @param onlineDatum
	 *            online daten
	 * @return der Wert des Messquerschnittes
	 */
	private static Double getMQValueOdVerkehrsDatenKurzZeitTrendExtraPolationMq(final LinienEigenschaften lp, final MessQuerschnittAllgemein mq,
	                                                                            final OdVerkehrsDatenKurzZeitTrendExtraPolationMq.Daten onlineDatum)
	{
		// Reads trend-extrapolated cross-section data; getMQValue has already ensured the record
		// is non-null and of this type.
		Double result = null;
		switch(lp.getTypVerkehrsDaten())
		{
		case QKFZ:
			// The extrapolated values use the getters ending in P, matching the extrapolated lane
			// reader.
			final AttVerkehrsStaerkeStunde wertQKFZ = onlineDatum.getQKfzP().getWert();
			if(wertQKFZ != null)
			{
				result = wertQKFZ.doubleValue();
			}
			break;
		case QPKW:
			final AttVerkehrsStaerkeStunde wertQPKW = onlineDatum.getQPkwP().getWert();
			if(wertQPKW != null)
			{
				result = wertQPKW.doubleValue();
			}
			break;
		case QLKW:
			final AttVerkehrsStaerkeStunde wertQLKW = onlineDatum.getQLkwP().getWert();
			if(wertQLKW != null)
			{
				result = wertQLKW.doubleValue();
			}
			break;
		case VKFZ:
			final AttGeschwindigkeit wertVKFZ = onlineDatum.getVKfzP().getWert();
			if(wertVKFZ != null)
			{
				result = wertVKFZ.doubleValue();
			}
			break;
		case VPKW:
			final AttGeschwindigkeit wertVPKW = onlineDatum.getVPkwP().getWert();
			if(wertVPKW != null)
			{
				result = wertVPKW.doubleValue();
			}
			break;
		case VLKW:
			final AttGeschwindigkeit wertVLKW = onlineDatum.getVLkwP().getWert();
			if(wertVLKW != null)
			{
				result = wertVLKW.doubleValue();
			}
			break;
		case ALKW:
			// The truck share is returned as the stored percentage value.
			final AttProzent wertALKW = onlineDatum.getALkwP().getWert();
			if(wertALKW != null)
			{
				result = wertALKW.doubleValue();
			}
			break;
		case KKFZ:
			final AttFahrzeugDichte wertKKFZ = onlineDatum.getKKfzP().getWert();
			if(wertKKFZ != null)
			{
				result = wertKKFZ.doubleValue();
			}
			break;
		case KLKW:
			final AttFahrzeugDichte wertKLKW = onlineDatum.getKLkwP().getWert();
			if(wertKLKW != null)
			{
				result = wertKLKW.doubleValue();
			}
			break;
		case KPKW:
			final AttFahrzeugDichte wertKPKW = onlineDatum.getKPkwP().getWert();
			if(wertKPKW != null)
			{
				result = wertKPKW.doubleValue();
			}
			break;
		case QB:
			final AttBemessungsVerkehrsStaerkeStunde wertQB = onlineDatum.getQBP().getWert();
			if(wertQB != null)
			{
				result = wertQB.doubleValue();
			}
			break;
		case KB:
			final AttBemessungsFahrzeugDichte wertKB = onlineDatum.getKBP().getWert();
			if(wertKB != null)
			{
				result = wertKB.doubleValue();
			}
			break;
		// A data type not listed above returns null.
		default:
			result = null;
			break;
		}
		return result;
	}

	/**
	 * Liefert die naechste Farbe
	 * 
	 * @return die RGB-Werte der naechsten Farbe
	 */
	public static RGB getNaechsteFarbe()
	{
		// The index is raised before use, so the first call returns table entry 1, not entry 0;
		// with eight entries the calls give 1, 2 … 7, then 0, then 1 again.
		StreckenprofilUtil._letzteFarbe++;

		// Wraps to 0 once the index passes the last table entry, for example when 7 is raised to
		// 8; a negative index is reset to 0 as well, so the array access stays in range.
		if(StreckenprofilUtil._letzteFarbe >= StreckenprofilUtil.FARBEN.length || StreckenprofilUtil._letzteFarbe < 0)
		{
			StreckenprofilUtil._letzteFarbe = 0;
		}

		// Takes the system colour from the default SWT display and returns only its RGB values, so
		// the caller never holds the display-owned Color object.
		return Display.getDefault().getSystemColor(StreckenprofilUtil.FARBEN[StreckenprofilUtil._letzteFarbe]).getRGB();
	}

	/**
	 * Erzeugt eine {@link ColorDefinition} aus einer SWT-{@link RGB Farbe}.
	 * 
	 * @param rgb
	 *            eine SWT-{@link RGB Farbe} oder {@code null}
	 * @return eine {@link ColorDefinition} welche die gleiche Farbe hat wie der RGB-Parameter oder "schwarz", wenn dieser {@code null} ist
	 * 
	 */
	public static ColorDefinition createColorDefinition(final RGB rgb)
	{
		// Copies the red, green and blue components one to one, so RGB(255, 0, 0) becomes a
		// ColorDefinition with 255, 0, 0; a null argument gives a copy of the black definition
		// rather than null.
		return rgb != null ? ColorDefinitionImpl.create(rgb.red, rgb.green, rgb.blue) : ColorDefinitionImpl.BLACK().copyInstance();
	}

}
