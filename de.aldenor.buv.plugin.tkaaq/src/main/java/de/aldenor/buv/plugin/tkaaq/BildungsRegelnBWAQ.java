/*
 * Specializes the general naming rules for display cross-sections. Such objects get seven input
 * fields with presets and a PID built from road, node number, type and direction rather than from
 * label and parent. Their display name is assembled from the values recorded in the history under
 * that PID. All other hierarchy object types fall through to the inherited rules, and changing the
 * Typ field notifies observers with a matching TypName.
 */
package de.aldenor.buv.plugin.tkaaq;

import de.aldenor.buv.plugin.tkabasis.hierarchie.HierarchieObjekt;
import de.aldenor.buv.plugin.tkabasis.hierarchie.IHierarchieObjektTyp;
import de.aldenor.buv.plugin.tkabasis.regeln.BildungsRegelnTools;
import de.aldenor.buv.plugin.tkabasis.regeln.EingabeVorbelegung;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.dav.daf.main.config.SystemObjectType;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Umsetzung einer Namensbildungsregel für Objekte der Hierarchie der BW AQ im Konfigurationsassistenten Verkehr.
 */
public class BildungsRegelnBWAQ
extends BildungsRegelnAllgemeinAQ {

	/**
	 * Initialisiert die Standard-Vorbelegungen für Eingabefelder der Namensbildungsregel
	 */
	private void initVorbelegungen() {
		// These presets are registered after the inherited constructor has set up the prefixes and
		// fields. Typ defaults to HFB out of four choices, and Fahrtrichtung offers four
		// directions.
		addVorbelegung("Bezeichnung", new EingabeVorbelegung(null, false));
		addVorbelegung("Straße", new EingabeVorbelegung(null, false));
		addVorbelegung("Knotennummer", new EingabeVorbelegung(null, false));
		addVorbelegung("Typ", new EingabeVorbelegung("HFB", new String[] {	"HFB", "NFB", "Aus", "Ein" }));
		addVorbelegung("Fahrtrichtung", new EingabeVorbelegung(new String[] {	"N", "O", "S", "W" }));
		addVorbelegung("Fernziel", new EingabeVorbelegung(null, false));
		addVorbelegung("TypName", new EingabeVorbelegung(null, true));
	}
	
	protected void initFelder() {
		// Replaces the single Bezeichnung field inherited for AnzeigeQuerschnitt with seven
		// fields. This override runs from the superclass constructor.
		super.initFelder();
		addFelder(HOT_AQ.AnzeigeQuerschnitt, new String[] {
			"Bezeichnung", "Straße", "Knotennummer", "Typ", "Fahrtrichtung", "Fernziel", "TypName"});
	}
	
	/**
	 * Standardkonstruktor
	 */
	public BildungsRegelnBWAQ() {
		initVorbelegungen();
	}
	
	public EingabeVorbelegung getEingabeVorbelegung(IHierarchieObjektTyp hotNeuesObjekt, String eingabeFeld, HierarchieObjekt verbundenesHO) {
		EingabeVorbelegung result = null;
		// The type is compared by identity. A cross-section field gets its registered preset only
		// if it is one of that type's input fields. A null result from either branch becomes
		// BildungsRegelnTools.LEERE_VORBELEGUNG, so callers never receive null.
		if( hotNeuesObjekt == HOT_AQ.AnzeigeQuerschnitt ) {
			if( Arrays.asList(getEingabeFelder(hotNeuesObjekt)).contains(eingabeFeld) ) {
				result = getVorbelegung(eingabeFeld);
			}
		}
		else {
			result = super.getEingabeVorbelegung(hotNeuesObjekt, eingabeFeld, verbundenesHO);
		}
		if( result == null )
			return BildungsRegelnTools.LEERE_VORBELEGUNG;
		return result;
	}
	
	public boolean setWerte(IHierarchieObjektTyp hotNeuesObjekt, HierarchieObjekt uebergeordnetesHO, HierarchieObjekt vorlageHO) {
		if( !HOT_AQ.AnzeigeQuerschnitt.equals(hotNeuesObjekt) ) {
			return super.setWerte(hotNeuesObjekt, uebergeordnetesHO, vorlageHO);
		}
		// Cross-sections get no automatic label, so false is returned.
		return false;
	}
	
	public String getPidRegelText(IHierarchieObjektTyp hot) {
		String result;
		if( hot.equals(HOT_AQ.AnzeigeQuerschnitt) ) {
			result = getPraefix(hot.getTypen().get(0)) + ".Straße.Knotennummer.Typ.Fahrtrichtung";
		}
		else {
			result = super.getPidRegelText(hot);
		}
		return result;
	}
	
	public String getNameRegelText(IHierarchieObjektTyp hot) {
		String result;
		if( hot.equals(HOT_AQ.AnzeigeQuerschnitt) ) {
			result = "AQ Bezeichnung Fahrtrichtung FR Fernziel [TypName]";
		}
		else
			result = super.getNameRegelText(hot);
		return result;
	}
	
	public String[] getPids(IHierarchieObjektTyp hotNeuesObjekt, HierarchieObjekt uebergeordnetesHO) {
		// Example: Straße "B10", Knotennummer "7", Typ "HFB" and Fahrtrichtung "N" give
		// "B10.7.HFB.N". getPidText normalizes this with both flags on, then "aq." is prefixed.
		// The parent object is not part of the PID.
		if( hotNeuesObjekt == HOT_AQ.AnzeigeQuerschnitt ) {
			String text = "";
			text += getWert(hotNeuesObjekt, "Straße");
			text += '.';
			text += getWert(hotNeuesObjekt, "Knotennummer");
			text += '.';
			text += getWert(hotNeuesObjekt, "Typ");
			text += '.';
			text += getWert(hotNeuesObjekt, "Fahrtrichtung");
			
			String[] result = new String[1];
			String pidTypNeuesObjekt = hotNeuesObjekt.getTypen().get(0);
			StringBuilder buffer = new StringBuilder();
			buffer.append(getPraefix(pidTypNeuesObjekt));
			buffer.append('.');
			buffer.append(BildungsRegelnTools.getPidText(text, true, true));
			String pid = buffer.toString();
			
			// Storing the values under the PID lets getName rebuild the display name later.
			Map<String, String> werte = getFeldWerte(hotNeuesObjekt);
			if( werte != null && !werte.isEmpty() ) {
				addHistorie(pid, new HashMap<String, String>(werte));
			}
			result[0] = pid;
			return result;
		}
		
		return super.getPids(hotNeuesObjekt, uebergeordnetesHO);
	}
	
	public String getName(SystemObject objekt) {
		String pid = objekt.getPid();
		// Only objects that have recorded history and the type typ.anzeigeQuerschnitt get the
		// composed name; all others are handled by the superclass.
		Map<String, String> werte = getHistorie(pid);
		if( werte != null ) {
			SystemObjectType typ = objekt.getType();
			StringBuilder buffer = new StringBuilder();
			if( "typ.anzeigeQuerschnitt".equals(typ.getPid()) ) {
				// Example: Bezeichnung "K1", Fahrtrichtung "N", Fernziel "Ulm" and TypName "NFB"
				// yield "AQ K1 N FR Ulm NFB"; an empty or missing TypName drops the trailing part.
				buffer.append("AQ ");
				buffer.append(werte.get("Bezeichnung"));
				buffer.append(' ');
				buffer.append(werte.get("Fahrtrichtung"));
				buffer.append(" FR ");
				buffer.append(werte.get("Fernziel"));
				String typName = werte.get("TypName");
				if( typName != null && !typName.isEmpty() ) {
					buffer.append(' ');
					buffer.append(typName);
				}
				return buffer.toString();
			}
		}
		return super.getName(objekt);
	}
	
	public void wertGeaendert(String feldName, String wert) {
		// Keeps TypName in step with Typ: HFB clears it, while NFB, Aus and Ein map to NFB,
		// Ausfahrt and Einfahrt. Other fields or values notify nobody.
		if( "Typ".equals(feldName) ) {
			if( "HFB".equals(wert) ) {
				alleBeobachterInformieren("TypName", "");
			}
			else if( "NFB".equals(wert) ) {
				alleBeobachterInformieren("TypName", "NFB");
			}
			else if( "Aus".equals(wert) ) {
				alleBeobachterInformieren("TypName", "Ausfahrt");
			}
			else if( "Ein".equals(wert) ) {
				alleBeobachterInformieren("TypName", "Einfahrt");
			}
		}
	}
	
}
