/*
 * Collects which system objects to request with which attribute group and aspect, from a display
 * model, for the archive query. The model's prognosis type fixes the attribute group and aspect
 * for measuring cross-sections and lanes. The line properties decide which cross-sections and
 * which lane positions are included. All displays of the display cross-sections are added under a
 * fixed display description. Descriptions with no objects are left out, so the map may end up
 * empty, which ArchivAnfrage rejects.
 */
package de.aldenor.buv.plugin.streckenprofil.sts.a8.histdata;

import de.aldenor.buv.plugin.streckenprofil.sts.a8.Activator;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.Modell;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.AnzeigeQuerschnitt;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.LinienEigenschaften;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.MessQuerschnitt;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.TypDatenQuellen;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.TypPrognoseTyp;
import de.aldenor.dav.daf.main.DataDescription;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sys.funclib.bitctrl.modell.tmanzeigenglobal.objekte.Anzeige;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.attribute.AttFahrStreifenLage;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.FahrStreifen;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.MessQuerschnittAllgemein;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.onlinedaten.OdVerkehrsDatenKurzZeitFs;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.onlinedaten.OdVerkehrsDatenKurzZeitTrendExtraPolationFs;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Helferklasse zur Zusammenstellung der Daten (Datenbeschreibungen und Objekte)
 *
 */
public class DatenZusammenstellung implements IDatenZusammenstellung {

	/**
	 * Maps each data description to the objects requested with it; filled only in the constructor.
	 */
	private Map<DataDescription, Collection<SystemObject>> daten = new HashMap<>();

	public DatenZusammenstellung(final Modell model) {
		final TypPrognoseTyp prognoseTyp = model.getChartProperties().getTypPrognoseTyp();
		final String atgPidMq;
		final String aspPidMq;
		final String atgPidFs;
		final String aspPidFs;
		// Smoothed and trend-extrapolation types differ only in the attribute group and pick the
		// fast, normal or slow prognosis aspect. ANALYSE uses the plain short-term groups with the
		// analysis aspect. Cross-sections and lanes always share the aspect, and any other type
		// throws IllegalStateException.
		switch (prognoseTyp) {
		case FLINK_GEGLAETTET:
			atgPidMq = "atg.verkehrsDatenKurzZeitGeglättetMq";
			aspPidMq = OdVerkehrsDatenKurzZeitTrendExtraPolationFs.Aspekte.PrognoseFlink.getPid();
			atgPidFs = "atg.verkehrsDatenKurzZeitGeglättetFs";
			aspPidFs = OdVerkehrsDatenKurzZeitTrendExtraPolationFs.Aspekte.PrognoseFlink.getPid();
			break;
		case NORMAL_GEGLAETTET:
			atgPidMq = "atg.verkehrsDatenKurzZeitGeglättetMq";
			aspPidMq = OdVerkehrsDatenKurzZeitTrendExtraPolationFs.Aspekte.PrognoseNormal.getPid();
			atgPidFs = "atg.verkehrsDatenKurzZeitGeglättetFs";
			aspPidFs = OdVerkehrsDatenKurzZeitTrendExtraPolationFs.Aspekte.PrognoseNormal.getPid();
			break;
		case TRAEGE_GEGLAETTET:
			atgPidMq = "atg.verkehrsDatenKurzZeitGeglättetMq";
			aspPidMq = OdVerkehrsDatenKurzZeitTrendExtraPolationFs.Aspekte.PrognoseTraege.getPid();
			atgPidFs = "atg.verkehrsDatenKurzZeitGeglättetFs";
			aspPidFs = OdVerkehrsDatenKurzZeitTrendExtraPolationFs.Aspekte.PrognoseTraege.getPid();
			break;
		case FLINK_EXTRA_POLATION:
			atgPidMq = "atg.verkehrsDatenKurzZeitTrendExtraPolationMq";
			aspPidMq = OdVerkehrsDatenKurzZeitTrendExtraPolationFs.Aspekte.PrognoseFlink.getPid();
			atgPidFs = "atg.verkehrsDatenKurzZeitTrendExtraPolationFs";
			aspPidFs = OdVerkehrsDatenKurzZeitTrendExtraPolationFs.Aspekte.PrognoseFlink.getPid();
			break;
		case NORMAL_EXTRA_POLATION:
			atgPidMq = "atg.verkehrsDatenKurzZeitTrendExtraPolationMq";
			aspPidMq = OdVerkehrsDatenKurzZeitTrendExtraPolationFs.Aspekte.PrognoseNormal.getPid();
			atgPidFs = "atg.verkehrsDatenKurzZeitTrendExtraPolationFs";
			aspPidFs = OdVerkehrsDatenKurzZeitTrendExtraPolationFs.Aspekte.PrognoseNormal.getPid();
			break;
		case TRAEGE_EXTRA_POLATION:
			atgPidMq = "atg.verkehrsDatenKurzZeitTrendExtraPolationMq";
			aspPidMq = OdVerkehrsDatenKurzZeitTrendExtraPolationFs.Aspekte.PrognoseTraege.getPid();
			atgPidFs = "atg.verkehrsDatenKurzZeitTrendExtraPolationFs";
			aspPidFs = OdVerkehrsDatenKurzZeitTrendExtraPolationFs.Aspekte.PrognoseTraege.getPid();
			break;
		case ANALYSE:
			atgPidMq = "atg.verkehrsDatenKurzZeitMq";
			aspPidMq = OdVerkehrsDatenKurzZeitFs.Aspekte.Analyse.getPid();
			atgPidFs = "atg.verkehrsDatenKurzZeitFs";
			aspPidFs = OdVerkehrsDatenKurzZeitFs.Aspekte.Analyse.getPid();
			break;
		default:
			throw new IllegalStateException("Nicht unterstützter Prognosetyp");
		}

		// Object lists per category; an object may appear more than once.
		final List<SystemObject> mqList = new ArrayList<>();
		final List<SystemObject> fsList = new ArrayList<>();

		// "mqList" und "fsList" befüllen, damit für jeden Messquerschnitt und Fahrstreifen die Daten angefragt werden können
		for (final MessQuerschnitt modelMq : model.getAlleMessquerschnitte(true)) {
			// A cross-section is added once for each line property whose data source is MQ, so two
			// such line properties add it twice and none leave it out.
			for (final LinienEigenschaften lp : model.getLineProperties()) {
				if (TypDatenQuellen.MQ.equals(lp.getTypDatenQuelle())) {
					mqList.add(modelMq.getModellObjekt().getSystemObject());
				}
			}
			final MessQuerschnittAllgemein mqAllgemein = modelMq.getMessQuerschnitt();
			// Only the concrete measuring cross-section type exposes lanes; other general
			// cross-sections contribute no lane objects.
			if (mqAllgemein instanceof de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.MessQuerschnitt) {
				for (final FahrStreifen fs : ((de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.MessQuerschnitt)mqAllgemein).getFahrStreifen()) {
					final AttFahrStreifenLage fsLage = fs.getKdFahrStreifen().getDatum().getLage();
					// A lane is added once for each line property whose source matches its
					// position: main lane with HFS, overtaking lane n with UEFSn for n from 1 to
					// 6. For example, a lane at position 2 with line properties [HFS, UEFS2] is
					// added once.
					for (final LinienEigenschaften lp : model.getLineProperties()) {
						if (AttFahrStreifenLage.ZUSTAND_0_HFS.equals(fsLage) && TypDatenQuellen.HFS.equals(lp.getTypDatenQuelle())
								|| AttFahrStreifenLage.ZUSTAND_1__1UEFS.equals(fsLage) && TypDatenQuellen.UEFS1.equals(lp.getTypDatenQuelle())
								|| AttFahrStreifenLage.ZUSTAND_2__2UEFS.equals(fsLage) && TypDatenQuellen.UEFS2.equals(lp.getTypDatenQuelle())
								|| AttFahrStreifenLage.ZUSTAND_3__3UEFS.equals(fsLage) && TypDatenQuellen.UEFS3.equals(lp.getTypDatenQuelle())
								|| AttFahrStreifenLage.ZUSTAND_4__4UEFS.equals(fsLage) && TypDatenQuellen.UEFS4.equals(lp.getTypDatenQuelle())
								|| AttFahrStreifenLage.ZUSTAND_5__5UEFS.equals(fsLage) && TypDatenQuellen.UEFS5.equals(lp.getTypDatenQuelle())
								|| AttFahrStreifenLage.ZUSTAND_6__6UEFS.equals(fsLage) && TypDatenQuellen.UEFS6.equals(lp.getTypDatenQuelle())) {
							fsList.add(fs.getSystemObject());
						}
					}
				}
			}
		}

		// Resolves aspect and attribute group by pid through the object factory; the casts assume
		// those pids name an aspect and an attribute group.
		if (!mqList.isEmpty()) {
			final de.aldenor.dav.daf.main.config.Aspect asp =
				(de.aldenor.dav.daf.main.config.Aspect)Activator.getDefault().getObjektFactory().getModellobjekt(aspPidMq).getSystemObject();
			final de.aldenor.dav.daf.main.config.AttributeGroup atg =
				(de.aldenor.dav.daf.main.config.AttributeGroup)Activator.getDefault().getObjektFactory().getModellobjekt(atgPidMq).getSystemObject();
			final DataDescription dd = new DataDescription(atg, asp);
			// Get-or-create keeps objects for an equal description in one collection instead of
			// replacing an earlier entry.
			Collection<SystemObject> objekte = daten.get(dd);
			if (objekte == null) {
				objekte = new ArrayList<>();
				daten.put(dd, objekte);
			}
			objekte.addAll(mqList);
		}
		if (!fsList.isEmpty()) {
			final de.aldenor.dav.daf.main.config.Aspect asp =
				(de.aldenor.dav.daf.main.config.Aspect)Activator.getDefault().getObjektFactory().getModellobjekt(aspPidFs).getSystemObject();
			final de.aldenor.dav.daf.main.config.AttributeGroup atg =
				(de.aldenor.dav.daf.main.config.AttributeGroup)Activator.getDefault().getObjektFactory().getModellobjekt(atgPidFs).getSystemObject();
			final DataDescription dd = new DataDescription(atg, asp);
			Collection<SystemObject> objekte = daten.get(dd);
			if (objekte == null) {
				objekte = new ArrayList<>();
				daten.put(dd, objekte);
			}
			objekte.addAll(fsList);
		}

		final List<SystemObject> anzList = new ArrayList<>();
		// Every display of every display cross-section is collected, independent of the line
		// properties and the prognosis type.
		for (final AnzeigeQuerschnitt aq : model.getAlleAnzeigequerschnitte()) {
			for (final Anzeige anz : aq.getModellObjekt().getAnzeigen()) {
				de.aldenor.dav.daf.main.config.SystemObject anzeige = anz.getSystemObject();
				anzList.add(anzeige);
			}
		}
		// Displays are always requested with the fixed display attribute group and aspect pids,
		// whatever the prognosis type.
		if (!anzList.isEmpty()) {
			final de.aldenor.dav.daf.main.config.Aspect asp =
				(de.aldenor.dav.daf.main.config.Aspect)Activator.getDefault().getObjektFactory().getModellobjekt("asp.aqZustand").getSystemObject();
			final de.aldenor.dav.daf.main.config.AttributeGroup atg =
				(de.aldenor.dav.daf.main.config.AttributeGroup)Activator.getDefault().getObjektFactory().getModellobjekt("atg.anzeigeEigenschaftIst").getSystemObject();
			final DataDescription dd = new DataDescription(atg, asp);
			Collection<SystemObject> objekte = daten.get(dd);
			if (objekte == null) {
				objekte = new ArrayList<>();
				daten.put(dd, objekte);
			}
			objekte.addAll(anzList);
		}
	}

	@Override
	public Map<DataDescription, Collection<SystemObject>> getDaten() {
		// The map view is read-only, but the value collections are the internal lists and are not
		// wrapped.
		return Collections.unmodifiableMap(daten);
	}



}
