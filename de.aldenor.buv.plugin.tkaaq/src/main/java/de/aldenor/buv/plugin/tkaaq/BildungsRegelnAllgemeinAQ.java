/*
 * Supplies the naming rules for objects in the display-cross-section hierarchy. It registers a PID
 * prefix for each configuration type and the input fields each hierarchy object type asks for. A
 * new object's PID is built from its prefix, its normalized label and, if there is a parent, the
 * parent's first system object, and the entered values are recorded as history under that PID. It
 * also prefills the Bezeichnung field of new objects and creates initial data records for each
 * type and attribute group. The constructor fills the prefixes before the fields, and the PID
 * methods read both tables.
 */
package de.aldenor.buv.plugin.tkaaq;

import de.aldenor.buv.plugin.tkabasis.DataFactory;
import de.aldenor.buv.plugin.tkabasis.LookupFactory;
import de.aldenor.buv.plugin.tkabasis.hierarchie.HierarchieObjekt;
import de.aldenor.buv.plugin.tkabasis.hierarchie.IHierarchieObjektTyp;
import de.aldenor.buv.plugin.tkabasis.regeln.AbstractBildungsRegeln;
import de.aldenor.buv.plugin.tkabasis.regeln.BildungsRegelnTools;
import de.aldenor.buv.plugin.tkabasis.regeln.EingabeVorbelegung;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.ObjectLookup;
import de.aldenor.dav.daf.main.config.SystemObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Umsetzung einer Basis-Namensbildungsregel für Objekte der Hierarchie der Allgemeinen AQ im Konfigurationsassistenten Verkehr.
 */
public class BildungsRegelnAllgemeinAQ
extends AbstractBildungsRegeln {

	/**
	 * Maps each configuration type PID to the short prefix that starts the PIDs built for it;
	 * getPidRegelText and getPids look the prefix up through the first type PID of the hierarchy
	 * object type.
	 */
	protected void initPraefixe() {
		addPraefix("typ.anzeige", "anzeige");
		addPraefix("typ.anzeigeQuerschnitt", "aq");
		addPraefix("typ.anzeigeQuerschnittTyp", "aqTyp");
		addPraefix("typ.anzeigeTyp", "anzeigeTyp");
		addPraefix("typ.dirigent", "dirigent");
		addPraefix("typ.font", "font");
		addPraefix("typ.ligaturen", "ligaturen");
		addPraefix("typ.wechseltext", "wechseltext");
		addPraefix("typ.wvzInhalt", "wvzInhalt");
		addPraefix("typ.wzgInhaltGrafik", "wzgInhaltGrafik");
		addPraefix("typ.zeichen", "zeichen");
		
	}
	
	/**
	 * Each type registered here gets the single input field Bezeichnung; getPidRegelText treats a
	 * type with no registered fields as having no PID rule and returns an empty text.
	 */
	protected void initFelder() {
		addFelder(HOT_AQ.AnzeigeQuerschnitt, new String[] {
			 "Bezeichnung"});
		addFelder(HOT_AQ.AnzeigeQuerschnittTyp, new String[] {
			 "Bezeichnung"});
		addFelder(HOT_AQ.Anzeige, new String[] {
			 "Bezeichnung"});
		addFelder(HOT_AQ.AnzeigeTyp, new String[] {
			 "Bezeichnung"});
		addFelder(HOT_AQ.Dirigent, new String[] {
			 "Bezeichnung"});
		addFelder(HOT_AQ.Ligaturen, new String[] {
			 "Bezeichnung"});
		addFelder(HOT_AQ.WechselText, new String[] {
			 "Bezeichnung"});
		addFelder(HOT_AQ.WechselText, new String[] {
			 "Bezeichnung"});
		addFelder(HOT_AQ.WvzInhalt, new String[] {
			 "Bezeichnung"});
		addFelder(HOT_AQ.WzgInhaltGrafik, new String[] {
			 "Bezeichnung"});
		addFelder(HOT_AQ.Zeichen, new String[] {
			 "Bezeichnung"});
		addFelder(HOT_AQ.Zeichensatz, new String[] {
			 "Bezeichnung"});
		
	}
	
	/**
	 * Standardkonstruktor
	 */
	public BildungsRegelnAllgemeinAQ() {
		// Both tables must be filled before any rule text or PID is requested. A subclass that
		// overrides initFelder has its version run here, before the subclass's own constructor
		// body runs.
		initPraefixe();
		initFelder();
	}
	
	public String getPidRegelText(IHierarchieObjektTyp hot) {
		String[] felder = getEingabeFelder(hot);
		// Only the first type of the hierarchy object type is used. Example: typ.anzeige gives
		// "anzeige.Bezeichnung.<PID übergeordnetes Systemobjekt>", typ.anzeigeQuerschnitt gives
		// "aq.Bezeichnung[.<PID übergeordnetes Systemobjekt>]" with the parent part optional, and
		// typ.dirigent gives just "dirigent.Bezeichnung".
		if( felder.length > 0 ) {
			String typPid = hot.getTypen().get(0);
			String result = getPraefix(typPid) + ".Bezeichnung";
			if( "typ.wvzInhalt".equals(typPid) || "typ.wzgInhaltGrafik".equals(typPid) || "typ.wechseltext".equals(typPid) || "typ.zeichen".equals(typPid)
				|| "typ.ligaturen".equals(typPid) || "typ.anzeige".equals(typPid) ) {
				result += ".<PID übergeordnetes Systemobjekt>";
			}
			else if( "typ.anzeigeQuerschnitt".equals(typPid) || "typ.font".equals(typPid) ) {
				result += "[.<PID übergeordnetes Systemobjekt>]";
			}
			return result;
		}
		return "";
	}
	
	/**
	 * Always returns an array holding exactly one PID.
	 */
	public String[] getPids(IHierarchieObjektTyp hotNeuesObjekt, HierarchieObjekt uebergeordnetesHO) {
		String[] result = new String[1];
		
		String pidTypNeuesObjekt = hotNeuesObjekt.getTypen().get(0);
		StringBuilder buffer = new StringBuilder();
		buffer.append(getPraefix(pidTypNeuesObjekt));
		buffer.append('.');
		// The entered label is passed through BildungsRegelnTools.getPidText with both flags off
		// before it is joined to the prefix.
		String bezeichnung = getWert(hotNeuesObjekt, "Bezeichnung");
		buffer.append(BildungsRegelnTools.getPidText(bezeichnung, false, false));
		
		// Without a parent the PID stays prefix.label. With a parent, the PID of its first system
		// object is appended, giving for example "anzeige.<label>.<parent PID>".
		if( uebergeordnetesHO != null ) {
			buffer.append('.');
			buffer.append(uebergeordnetesHO.getSystemObjekte().get(0).getPid());
		}
		
		String pid = buffer.toString();
		
		// The field values are copied into a new map before being stored as history under the new
		// PID, so later edits of the input fields do not change the recorded entry. Nothing is
		// stored when there are no values.
		Map<String, String> werte = getFeldWerte(hotNeuesObjekt);
		if( werte != null && !werte.isEmpty() ) {
			addHistorie(pid, new HashMap<String, String>(werte));
		}
		result[0] = pid;
		return result;
	}
	
	/**
	 * First rejects an object that is not part of the hierarchy object and an attribute group that
	 * the object's type does not support. It then starts either from default values or from a
	 * modifiable copy of the given data.
	 */
	public Data getDatensatz(HierarchieObjekt ho, SystemObject objekt, AttributeGroup atg, Data daten, boolean nurPflichtFelder) {
		if( !ho.getSystemObjekte().contains(objekt) )
			throw new IllegalArgumentException("Systemobjekt " + objekt.getPid() + " ist nicht im Hierarchieobjet enthalten");
		if( !objekt.getType().getAttributeGroups().contains(atg) )
			throw new IllegalArgumentException("Attributgruppe " + atg.getName() + " kann nicht mit Systemobjekt " + objekt.getPid()
				+ "verwendet werden ");
		
		Data data;
		if( daten == null ) {
			data = DataFactory.createData(atg);
			data.setToDefault();
		}
		else {
			// The copy is made with a lookup on the modifiable version of the hierarchy's data
			// model.
			ObjectLookup lookUp = LookupFactory.createLookupForModifiableVersion(getHierarchie().getDataModel());
			data = DataFactory.createModifiableCopy(daten, lookUp);
		}
		// The presets below apply in both branches, so they overwrite matching items copied from
		// daten. Type and attribute group combinations not listed return the defaults or the copy
		// unchanged.
		String atgPid = atg.getPid();
		String typPid = objekt.getType().getPid();
		if( "typ.anzeige".equals(typPid) ) {
			if( "atg.anzeige".equals(atgPid) ) {
				data.getItem("RealisiertDurch").asReferenceValue().setSystemObject(null);
			}
		}
		else if( "typ.anzeigeQuerschnitt".equals(typPid) ) {
			if( "atg.anzeigeQuerschnitt".equals(atgPid) ) {
				data.getItem("ZuHochbauSchrankSchacht").asArray().setLength(0);
			}
			else if( "atg.anzeigeQuerschnittNba".equals(atgPid) ) {
				data.getItem("VorgelagerterEntscheiderVorhanden").asTextValue().setText("Nein");
			}
			else if( "atg.punktLiegtAufLinienObjekt".equals(atgPid) ) {
				data.getItem("Offset").asUnscaledValue().set(0);
			}
		}
		else if( "typ.anzeigeQuerschnittTyp".equals(typPid) ) {
			if( "atg.anzeigeQuerschnittTyp".equals(atgPid) ) {
				// Example: a new display cross-section type lists four operating states in fixed
				// order, namely normal, blind, on-site and test mode.
				Data.Array array = data.getItem("MöglicheBetriebsZustände").asArray();
				array.setLength(4);
				array.getItem(0).asTextValue().setText("AQNormalbetrieb");
				array.getItem(1).asTextValue().setText("AQBlindbetrieb");
				array.getItem(2).asTextValue().setText("AQVorortbetrieb");
				array.getItem(3).asTextValue().setText("AQTestbetrieb");
			}
		}
		else if( "typ.anzeigeTyp".equals(typPid) ) {
			if( "atg.anzeigeTyp".equals(atgPid) ) {
				data.getItem("KannFreieGrafik").asTextValue().setText("Nein");
				data.getItem("AuflösungX").asUnscaledValue().set(0);
				data.getItem("AuflösungY").asUnscaledValue().set(0);
				data.getItem("Farbdarstellung").asTextValue().setText("Undefiniert");
				data.getItem("KannFreiText").asTextValue().setText("Nein");
				data.getItem("TimeoutSchaltBildWechsel").asScaledValue().set(60);
				data.getItem("Font").asArray().setLength(0);
			}
			else if( "atg.anzeigeTypTextAusrichtung".equals(atgPid) ) {
				Data.Array array = data.getItem("TextAusrichtung").asArray();
				array.setLength(1);
				array.getItem(0).asTextValue().setText("Linksbündig");
			}
		}
		else if( "typ.ligaturen".equals(typPid) ) {
			if( "atg.ligaturen".equals(atgPid) ) {
				// These arrays are only sized, one entry for character spacing and two for
				// characters; their contents are left as they were before.
				Data.Array array = data.getItem("Zeichenabstand").asArray();
				array.setLength(1);
				array = data.getItem("Zeichen").asArray();
				array.setLength(2);
			}
		}
		else if( "typ.wechseltext".equals(typPid) ) {
			if( "atg.wechseltext".equals(atgPid) ) {
				data.getItem("TextAusrichtung").asTextValue().setText("Linksbündig");
				Data.Array array = data.getItem("Textdefinition").asArray();
				array.setLength(1);
			}
		}
		else if( "typ.wvzInhalt".equals(typPid) ) {
			if( "atg.wvzInhalt".equals(atgPid) ) {
				data.getItem("Wechseltext").asReferenceValue().setSystemObject(null);
				data.getItem("IstGrafik").asTextValue().setText("Nein");
				data.getItem("GrafikDarstellungen").asArray().setLength(0);
			}
		}
		else if( "typ.wzgInhaltGrafik".equals(typPid) ) {
			if( "atg.wzgInhaltGrafik".equals(atgPid) ) {
				data.getItem("PositionX").asUnscaledValue().set(0);
				data.getItem("PositionY").asUnscaledValue().set(0);
				data.getItem("Skalierung").asScaledValue().set(100d);
				data.getItem("Blinken").asTextValue().setText("Nein");
				data.getItem("Blinktakt").asUnscaledValue().set(0);
			}
		}
		else if( "typ.zeichen".equals(typPid) ) {
			if( "atg.zeichen".equals(atgPid) ) {
				data.getItem("Zeichenbreite").asScaledValue().set(1d);
			}
		}
		return data;
	}
	
	/**
	 * Returns true when values were assigned. For HOT_AQ.FS it always returns true without setting
	 * anything. For other types it returns true only when a Bezeichnung preset was written.
	 * Without a parent nothing is set and false is returned.
	 */
	public boolean setWerte(IHierarchieObjektTyp hotNeuesObjekt, HierarchieObjekt uebergeordnetesHO, HierarchieObjekt vorlageHO) {
		boolean result = false;
		if( HOT_AQ.FS.equals(hotNeuesObjekt) ) {
			result = true;
		}
		else if( uebergeordnetesHO != null ) {
			
			// Bezeichnung nur vorbelegen, wenn noch kein untergeordnetes Objekt dieses Typs existiert
			EingabeVorbelegung belegung = getEingabeVorbelegung(hotNeuesObjekt, "Bezeichnung", uebergeordnetesHO);
			String wert = belegung.getWert();
			// Counts the parent's children by hierarchy object type; the code below only checks
			// whether a type is present.
			Map<IHierarchieObjektTyp, Integer> typMap = new HashMap<IHierarchieObjektTyp, Integer>();
			for( HierarchieObjekt ho: getHierarchie().getUntergeordneteObjekte(uebergeordnetesHO) ) {
				IHierarchieObjektTyp hot = ho.getHierarchieObjektTyp();
				Integer anzahl = typMap.get(hot);
				if( anzahl == null )
					typMap.put(hot, 1);
				else
					typMap.put(hot, anzahl);
			}
			Integer suffix = typMap.get(hotNeuesObjekt);
			// If the parent already has a child of the new object's type, the label stays empty
			// and false is returned.
			if( suffix == null ) {
				setWert(hotNeuesObjekt, "Bezeichnung", wert);
				result = true;
			}
		}
		return result;
	}
	
}
