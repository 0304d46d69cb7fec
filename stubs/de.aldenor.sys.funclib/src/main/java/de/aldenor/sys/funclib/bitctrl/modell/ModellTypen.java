/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiFunction;

import de.aldenor.dav.daf.main.config.SystemObject;

/** The classes of the typed objects by the pid of their type. */
final class ModellTypen {

	static final Map<String, BiFunction<SystemObject, ObjektFactory, SystemObjekt>> KLASSEN = new HashMap<>();
	private static final Map<Class<?>, String> PIDS = new HashMap<>();

	static {
		final Map<String, BiFunction<SystemObject, ObjektFactory, SystemObjekt>> k = KLASSEN;
		k.put("typ.typ", SystemObjektTyp::new);
		k.put(de.aldenor.sys.funclib.bitctrl.modell.bitctrlallgemein.objekte.Bild.PID, de.aldenor.sys.funclib.bitctrl.modell.bitctrlallgemein.objekte.Bild::new);
		k.put(de.aldenor.sys.funclib.bitctrl.modell.bitctrlallgemein.objekte.PortableBitMap.PID, de.aldenor.sys.funclib.bitctrl.modell.bitctrlallgemein.objekte.PortableBitMap::new);
		k.put(de.aldenor.sys.funclib.bitctrl.modell.metamodellglobal.objekte.Aspekt.PID, de.aldenor.sys.funclib.bitctrl.modell.metamodellglobal.objekte.Aspekt::new);
		k.put(de.aldenor.sys.funclib.bitctrl.modell.metamodellglobal.objekte.Attributgruppe.PID, de.aldenor.sys.funclib.bitctrl.modell.metamodellglobal.objekte.Attributgruppe::new);
		k.put(de.aldenor.sys.funclib.bitctrl.modell.metamodellglobal.objekte.DynamischerTyp.PID, de.aldenor.sys.funclib.bitctrl.modell.metamodellglobal.objekte.DynamischerTyp::new);
		k.put(de.aldenor.sys.funclib.bitctrl.modell.metamodellglobal.objekte.KonfigurationsBereich.PID, de.aldenor.sys.funclib.bitctrl.modell.metamodellglobal.objekte.KonfigurationsBereich::new);
		k.put(de.aldenor.sys.funclib.bitctrl.modell.systemmodellaoe.objekte.AutarkeOrganisationsEinheit.PID, de.aldenor.sys.funclib.bitctrl.modell.systemmodellaoe.objekte.AutarkeOrganisationsEinheit::new);
		k.put(de.aldenor.sys.funclib.bitctrl.modell.systemmodellglobal.objekte.Applikation.PID, de.aldenor.sys.funclib.bitctrl.modell.systemmodellglobal.objekte.Applikation::new);
		k.put(de.aldenor.sys.funclib.bitctrl.modell.systemmodellglobal.objekte.Benutzer.PID, de.aldenor.sys.funclib.bitctrl.modell.systemmodellglobal.objekte.Benutzer::new);
		k.put(de.aldenor.sys.funclib.bitctrl.modell.tmanzeigenglobal.objekte.Anzeige.PID, de.aldenor.sys.funclib.bitctrl.modell.tmanzeigenglobal.objekte.Anzeige::new);
		k.put(de.aldenor.sys.funclib.bitctrl.modell.tmanzeigenglobal.objekte.AnzeigeQuerschnitt.PID, de.aldenor.sys.funclib.bitctrl.modell.tmanzeigenglobal.objekte.AnzeigeQuerschnitt::new);
		k.put(de.aldenor.sys.funclib.bitctrl.modell.tmdarstellungsobjekteglobal.objekte.DarstellungsObjektTyp.PID, de.aldenor.sys.funclib.bitctrl.modell.tmdarstellungsobjekteglobal.objekte.DarstellungsObjektTyp::new);
		k.put(de.aldenor.sys.funclib.bitctrl.modell.tmereigniskalenderglobal.objekte.Ereignis.PID, de.aldenor.sys.funclib.bitctrl.modell.tmereigniskalenderglobal.objekte.Ereignis::new);
		k.put(de.aldenor.sys.funclib.bitctrl.modell.tmereigniskalenderglobal.objekte.EreignisTyp.PID, de.aldenor.sys.funclib.bitctrl.modell.tmereigniskalenderglobal.objekte.EreignisTyp::new);
		k.put(de.aldenor.sys.funclib.bitctrl.modell.tmgeoreferenzierungglobal.objekte.Linie.PID, de.aldenor.sys.funclib.bitctrl.modell.tmgeoreferenzierungglobal.objekte.Linie::new);
		k.put(de.aldenor.sys.funclib.bitctrl.modell.tmkexemailfaxglobal.objekte.VersandModulExterneMeldungen.PID, de.aldenor.sys.funclib.bitctrl.modell.tmkexemailfaxglobal.objekte.VersandModulExterneMeldungen::new);
		k.put(de.aldenor.sys.funclib.bitctrl.modell.tmkexlmstglobal.objekte.LandesMeldeStelle.PID, de.aldenor.sys.funclib.bitctrl.modell.tmkexlmstglobal.objekte.LandesMeldeStelle::new);
		k.put(de.aldenor.sys.funclib.bitctrl.modell.tmkexlmstglobal.objekte.RdsMeldung.PID, de.aldenor.sys.funclib.bitctrl.modell.tmkexlmstglobal.objekte.RdsMeldung::new);
		k.put(de.aldenor.sys.funclib.bitctrl.modell.tmkextlsglobal.objekte.Geraet.PID, de.aldenor.sys.funclib.bitctrl.modell.tmkextlsglobal.objekte.Geraet::new);
		k.put(de.aldenor.sys.funclib.bitctrl.modell.tmkextlsglobal.objekte.AnschlussPunkt.PID, de.aldenor.sys.funclib.bitctrl.modell.tmkextlsglobal.objekte.AnschlussPunkt::new);
		k.put(de.aldenor.sys.funclib.bitctrl.modell.tmkextlsglobal.objekte.AnschlussPunktKommunikationsPartner.PID, de.aldenor.sys.funclib.bitctrl.modell.tmkextlsglobal.objekte.AnschlussPunktKommunikationsPartner::new);
		k.put(de.aldenor.sys.funclib.bitctrl.modell.tmkextlsglobal.objekte.De.PID, de.aldenor.sys.funclib.bitctrl.modell.tmkextlsglobal.objekte.De::new);
		k.put(de.aldenor.sys.funclib.bitctrl.modell.tmkextlsglobal.objekte.DeSys.PID, de.aldenor.sys.funclib.bitctrl.modell.tmkextlsglobal.objekte.DeSys::new);
		k.put(de.aldenor.sys.funclib.bitctrl.modell.tmkextlsglobal.objekte.Eak.PID, de.aldenor.sys.funclib.bitctrl.modell.tmkextlsglobal.objekte.Eak::new);
		k.put(de.aldenor.sys.funclib.bitctrl.modell.tmkextlsglobal.objekte.Kri.PID, de.aldenor.sys.funclib.bitctrl.modell.tmkextlsglobal.objekte.Kri::new);
		k.put(de.aldenor.sys.funclib.bitctrl.modell.tmkextlsglobal.objekte.Kri2B.PID, de.aldenor.sys.funclib.bitctrl.modell.tmkextlsglobal.objekte.Kri2B::new);
		k.put(de.aldenor.sys.funclib.bitctrl.modell.tmkextlsglobal.objekte.SteuerModul.PID, de.aldenor.sys.funclib.bitctrl.modell.tmkextlsglobal.objekte.SteuerModul::new);
		k.put(de.aldenor.sys.funclib.bitctrl.modell.tmkextlsglobal.objekte.Uz.PID, de.aldenor.sys.funclib.bitctrl.modell.tmkextlsglobal.objekte.Uz::new);
		k.put(de.aldenor.sys.funclib.bitctrl.modell.tmkextlsglobal.objekte.Viz.PID, de.aldenor.sys.funclib.bitctrl.modell.tmkextlsglobal.objekte.Viz::new);
		k.put(de.aldenor.sys.funclib.bitctrl.modell.tmkextlsglobal.objekte.Vrz.PID, de.aldenor.sys.funclib.bitctrl.modell.tmkextlsglobal.objekte.Vrz::new);
		k.put(de.aldenor.sys.funclib.bitctrl.modell.tmrechner.objekte.Rechner.PID, de.aldenor.sys.funclib.bitctrl.modell.tmrechner.objekte.Rechner::new);
		k.put(de.aldenor.sys.funclib.bitctrl.modell.tmtmcverkehrsmeldung.objekte.TmcVerkehrsMeldung.PID, de.aldenor.sys.funclib.bitctrl.modell.tmtmcverkehrsmeldung.objekte.TmcVerkehrsMeldung::new);
		k.put(de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.StrassenSegment.PID, de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.StrassenSegment::new);
		k.put(de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.AeusseresStrassenSegment.PID, de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.AeusseresStrassenSegment::new);
		k.put(de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.InneresStrassenSegment.PID, de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.InneresStrassenSegment::new);
		k.put(de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.StrassenTeilSegment.PID, de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.StrassenTeilSegment::new);
		k.put(de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.FahrStreifen.PID, de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.FahrStreifen::new);
		k.put(de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.GesamtStrasse.PID, de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.GesamtStrasse::new);
		k.put(de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.MessQuerschnittAllgemein.PID, de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.MessQuerschnittAllgemein::new);
		k.put(de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.MessQuerschnitt.PID, de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.MessQuerschnitt::new);
		k.put(de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.Netz.PID, de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.Netz::new);
		k.put(de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.Situation.PID, de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.Situation::new);
		k.put(de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.Stau.PID, de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.Stau::new);
		k.put(de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.Baustelle.PID, de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.Baustelle::new);
		k.put(de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.Unfall.PID, de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.Unfall::new);
		k.put(de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.Strasse.PID, de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.Strasse::new);
		k.put(de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.StrassenKnoten.PID, de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.StrassenKnoten::new);
		k.put(de.aldenor.sys.funclib.bitctrl.modell.tmvewbetriebglobal.objekte.Meldung.PID, de.aldenor.sys.funclib.bitctrl.modell.tmvewbetriebglobal.objekte.Meldung::new);
		k.put(de.aldenor.sys.funclib.bitctrl.modell.tmvewbetriebglobal.objekte.MeldungsGruppe.PID, de.aldenor.sys.funclib.bitctrl.modell.tmvewbetriebglobal.objekte.MeldungsGruppe::new);
		k.put(de.aldenor.sys.funclib.bitctrl.modell.tmvewsimulationglobal.objekte.OfflineSimulation.PID, de.aldenor.sys.funclib.bitctrl.modell.tmvewsimulationglobal.objekte.OfflineSimulation::new);
		k.put(de.aldenor.sys.funclib.bitctrl.modell.tmvewsimulationglobal.objekte.SimulationsStrecke.PID, de.aldenor.sys.funclib.bitctrl.modell.tmvewsimulationglobal.objekte.SimulationsStrecke::new);
		for (final Map.Entry<String, BiFunction<SystemObject, ObjektFactory, SystemObjekt>> e : k.entrySet()) {
			PIDS.put(e.getValue().apply(null, null).getClass(), e.getKey());
		}
	}

	private ModellTypen() {
	}

	/** @return the pid of the type of the class, or null */
	static String typPid(final Class<?> klasse) {
		return PIDS.get(klasse);
	}
}
