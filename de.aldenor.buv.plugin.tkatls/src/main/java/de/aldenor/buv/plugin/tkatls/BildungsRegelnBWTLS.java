/*
 * Derives PIDs, display names and configuration data records for the objects of a TLS hierarchy:
 * VIZ, VRZ, UZ, KRI, Inselbus, SM, EAK and the DE subtypes, plus the connecting anschlussPunkt and
 * anschlussPunktKommunikationsPartner objects. getPids builds PIDs from type prefixes, entered
 * field values and parent PIDs. For each PID it records the entered values as history and, when a
 * parent is given, the parent hierarchy object in uebergeordneteHO. getName and getDatensatz later
 * read both back, so their type-specific branches only apply to PIDs that went through getPids
 * after the last setHierarchie call. The class also supplies input presets, rule texts and a
 * one-step save and restore of the EAK address.
 */
package de.aldenor.buv.plugin.tkatls;

import de.aldenor.buv.plugin.tkabasis.DataFactory;
import de.aldenor.buv.plugin.tkabasis.LookupFactory;
import de.aldenor.buv.plugin.tkabasis.hierarchie.HierarchieObjekt;
import de.aldenor.buv.plugin.tkabasis.hierarchie.IHierarchie;
import de.aldenor.buv.plugin.tkabasis.hierarchie.IHierarchieObjektTyp;
import de.aldenor.buv.plugin.tkabasis.regeln.BildungsRegelnTools;
import de.aldenor.buv.plugin.tkabasis.regeln.EingabeVorbelegung;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.ObjectLookup;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.dav.daf.main.config.SystemObjectType;
import de.aldenor.puk.config.configFile.datamodel.ConfigDataModel;
import de.aldenor.puk.config.configFile.datamodel.ConfigSystemObject;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Diese Klasse enthält die Bildungsregeln für PIDs, Namen und Datensätze der
 * TLS-Hierarchieobjekte.
 */
public class BildungsRegelnBWTLS extends BildungsRegelnAllgemeinTLS {
	/**
	 * Tabelle, die zu einer PID eines Systemobjektes das übergeordnete Hierarchie-Objekt
	 * speichert, das bei der Bildung der PID verwendet wurde. Diese Information wird in der
	 * Methode {@link #getName(SystemObject)} benoetigt, um den Namen des Systemobjektes korrekt
	 * bestimmen zu konnen.
	 */
	private final Map<String, HierarchieObjekt> uebergeordneteHO = new HashMap<String, HierarchieObjekt>();

	/** Die Eingabevorbelegungen */
	private final EingabeVorbelegung belegungPortnummer = new EingabeVorbelegung(0L,
			Long.MAX_VALUE);
	/**
	 * Built from 0 and (1 << 24) - 1 = 16777215, the largest value that fits in 24 bits;
	 * getEingabeVorbelegung hands it out for the SM field Knotennummer.
	 */
	private final EingabeVorbelegung belegungKnotennummer = new EingabeVorbelegung(0L,
			((1L << 24) - 1));
	/**
	 * Built from 0 and (1 << 8) - 1 = 255, the largest 8-bit value; handed out for the EAK field
	 * OSI2Adresse (EAK).
	 */
	private final EingabeVorbelegung belegungOSI2Adresse = new EingabeVorbelegung(0L,
			((1L << 8) - 1));
	/**
	 * One preset per DE subtype, keyed by the type object and holding that type's FG abbreviation.
	 * It is filled in setHierarchie only when the hierarchy instance changes, so until then
	 * getEingabeVorbelegung returns null for FGKürzel.
	 */
	private final Map<IHierarchieObjektTyp, EingabeVorbelegung> belegungFgKuerzel = new HashMap<IHierarchieObjektTyp, EingabeVorbelegung>();

	/** Letzte bekannte OSI-2-Adresse des EAK */
	private String vorherigeEakOSI2Adresse;

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setHierarchie(IHierarchie hierarchie) {
		// Read before super replaces it, so the comparison below can tell whether a different
		// hierarchy instance arrived.
		final IHierarchie alteHierarchie = getHierarchie();

		super.setHierarchie(hierarchie);

		// Reference comparison: passing the same instance again keeps the existing FG presets and
		// skips the rebuild.
		if (hierarchie != alteHierarchie) {
			belegungFgKuerzel.clear();
			final DeTypenManager deTypenManager = TkaTlsActivator.getDefault().getDatenSpeicher()
					.getDeTypenManager();
			// One preset per DE level type, e.g. a subtype with FG 3 gets "Ufd" and one with FG 9
			// gets "009.".
			for (final DeUnterTyp unterTyp : deTypenManager.getDeEbene()) {
				belegungFgKuerzel.put(unterTyp, new EingabeVorbelegung(
						bestimmeFgKuerzel(unterTyp.getFg()), null, false, false));
			}
		}

		// Cleared on every call, even for the same hierarchy. Parent links from earlier getPids
		// calls are gone, so getName and getDatensatz can only rely on them again after getPids
		// runs for those PIDs.
		uebergeordneteHO.clear();
		// Dropping the saved address means a later resetZusatzInfo for EAK writes null until
		// setZusatzInfo saves a new value.
		vorherigeEakOSI2Adresse = null;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void initPraefixe() {
		addPraefix("typ.viz", "viz");
		addPraefix("typ.vrz", "vrz");
		addPraefix("typ.uz", "uz");
		// KRI gets an empty prefix, matching getPids, where a KRI PID is built from the KriPID
		// field alone.
		addPraefix("typ.kri", "");
		addPraefix("typ.steuerModul", "SM");
		addPraefix("typ.eak", "EAK");
		addPraefix("typ.anschlussPunkt", "anschlussPunkt");
		// These two prefixes are looked up by type PID in getPids, followed by a '.' separator,
		// e.g. "anschlussPunkt.<parent>.<partner>".
		addPraefix("typ.anschlussPunktKommunikationsPartner", "anschlussPunktKommunikationsPartner");

		// DE-Praefix
		final DeTypenManager deTypenManager = TkaTlsActivator.getDefault().getDatenSpeicher()
				.getDeTypenManager();
		// Every DE system object type gets the same "De" prefix, so DE PIDs differ only by FG
		// abbreviation and channel.
		for (final String typ : deTypenManager.getSystemObjektTypen()) {
			addPraefix(typ, "De");
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void initFelder() {
		// VIZ, VRZ and UZ use the one field Bezeichnung for both the PID and the name.
		addFelder(HOT_TLS.VIZ, new String[] { "Bezeichnung" });
		addFelder(HOT_TLS.VRZ, new String[] { "Bezeichnung" });
		addFelder(HOT_TLS.UZ, new String[] { "Bezeichnung" });
		// KRI separates the two: the PID comes from KriPID and the name from Bezeichnung.
		addFelder(HOT_TLS.KRI, new String[] { "Bezeichnung", "KriPID" });

		addFelder(HOT_TLS.Inselbus, new String[] { "Zus\u00e4tzlicheBezeichnung" });

		// Portnummer and Knotennummer form the SM PID and record; BezeichnungSM only appears in
		// names and the atg.gerät record.
		addFelder(HOT_TLS.SM, new String[] { "BezeichnungSM", "Portnummer", "Knotennummer" });

		addFelder(HOT_TLS.EAK, new String[] { "OSI2Adresse (EAK)" });

		// DE-Felder
		final DeTypenManager deTypenManager = TkaTlsActivator.getDefault().getDatenSpeicher()
				.getDeTypenManager();
		for (final IHierarchieObjektTyp hot : deTypenManager.getDeEbene()) {
			// Every DE level type gets the same three fields; FGKürzel is filled from
			// belegungFgKuerzel, while the PID computes the abbreviation itself.
			addFelder(hot, new String[] { "BezeichnungDE", "DEKanal", "FGK\u00fcrzel" });
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public EingabeVorbelegung getEingabeVorbelegung(final IHierarchieObjektTyp hotNeuesObjekt,
			final String eingabeFeld, final HierarchieObjekt verbundenesHO) {
		// Only the two number fields of SM have presets here; every other SM field falls through
		// to the superclass default below.
		if (HOT_TLS.SM.equals(hotNeuesObjekt)) {
			if ("Portnummer".equals(eingabeFeld)) {
				return belegungPortnummer;
			} else if ("Knotennummer".equals(eingabeFeld)) {
				return belegungKnotennummer;
			}
		}

		if (HOT_TLS.EAK.equals(hotNeuesObjekt)) {
			if ("OSI2Adresse (EAK)".equals(eingabeFeld)) {
				return belegungOSI2Adresse;
			}
		}

		// Returns the per-subtype FG preset, or null for a DeUnterTyp missing from the map.
		if (hotNeuesObjekt instanceof DeUnterTyp && "FGK\u00fcrzel".equals(eingabeFeld)) {
			return belegungFgKuerzel.get(hotNeuesObjekt);
		}

		// Default
		return super.getEingabeVorbelegung(hotNeuesObjekt, eingabeFeld, verbundenesHO);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * Die PIDs setzen sich je nach Hierarchieobjekttyp aus der PID des übergeordneten
	 * Systemobjektes, dem Typpräfix und den eingegebenen Feldwerten zusammen.
	 */
	@Override
	public String[] getPids(final IHierarchieObjektTyp hotNeuesObjekt,
			final HierarchieObjekt uebergeordnetesHO) {
		// Shared empty list for unhandled types; its length of 0 also skips the bookkeeping loop
		// at the end.
		String[] result = BildungsRegelnTools.LEERE_TEXT_LISTE;

		// VIZ: one PID, prefix "viz" followed by the Bezeichnung text. A VIZ never gets connection
		// objects, even when a parent is passed.
		if (hotNeuesObjekt.equals(HOT_TLS.VIZ)) {
			result = new String[1];

			StringBuilder buffer = new StringBuilder();

			// <Typkuerzel>
			final String pidTypNeuesObjekt = hotNeuesObjekt.getTypen().get(0);
			buffer.append(getPraefix(pidTypNeuesObjekt));

			// <Unique>
			final String bezeichnung = getWert(hotNeuesObjekt, "Bezeichnung");
			buffer.append(BildungsRegelnTools.getPidText(bezeichnung, true, true));

			result[0] = buffer.toString();
		} else if (hotNeuesObjekt.equals(HOT_TLS.VRZ) || hotNeuesObjekt.equals(HOT_TLS.UZ)) {
			// Without a parent, a VRZ or UZ gets only its own PID, with no connection objects.
			if (uebergeordnetesHO == null) {
				// VRZ/UZ ohne übergeordnetes Objekt

				result = new String[1];

				StringBuilder buffer = new StringBuilder();

				// <Typkuerzel>
				final String pidTypNeuesObjekt = hotNeuesObjekt.getTypen().get(0);
				buffer.append(getPraefix(pidTypNeuesObjekt));

				// <Unique>
				final String bezeichnung = getWert(hotNeuesObjekt, "Bezeichnung");
				buffer.append(BildungsRegelnTools.getPidText(bezeichnung, true, true));

				result[0] = buffer.toString();
			} else {
				// VRZ/UZ mit übergeordnetem Objekt

				result = new String[3];

				StringBuilder buffer = new StringBuilder();

				// <Typkuerzel>
				final String pidTypNeuesObjekt = hotNeuesObjekt.getTypen().get(0);
				buffer.append(getPraefix(pidTypNeuesObjekt));

				// <Unique>
				final String bezeichnung = getWert(hotNeuesObjekt, "Bezeichnung");
				buffer.append(BildungsRegelnTools.getPidText(bezeichnung, true, true));

				result[0] = buffer.toString();

				// Kommunikationspartner bestimmen
				final String kpPid;
				// If getHoVRZUZ() is null, the new object is its own communication partner.
				// Example: new PID "vrzA" under a parent with PID "p1" gives
				// "anschlussPunkt.p1.vrzA" and "anschlussPunktKommunikationsPartner.vrzA.p1".
				if (getHoVRZUZ() == null) {
					kpPid = result[0];
				} else {
					kpPid = getHoVRZUZ().getSystemObjekt(0).getPid();
				}

				// Anschlusspunkt
				buffer = new StringBuilder();

				buffer.append(getPraefix("typ.anschlussPunkt"));
				buffer.append('.');
				buffer.append(uebergeordnetesHO.getSystemObjekt(0).getPid());
				buffer.append('.');
				buffer.append(kpPid);

				result[1] = buffer.toString();

				// AnschlusspunktKommunikationspartner
				buffer = new StringBuilder();

				// The partner connection lists the same two PIDs as the anschlussPunkt, but in
				// reverse order: partner first, parent second.
				buffer.append(getPraefix("typ.anschlussPunktKommunikationsPartner"));
				buffer.append('.');
				buffer.append(kpPid);
				buffer.append('.');
				buffer.append(uebergeordnetesHO.getSystemObjekt(0).getPid());

				result[2] = buffer.toString();
			}
		} else if (hotNeuesObjekt.equals(HOT_TLS.KRI)) {
			// KRI produces the same three PIDs as a VRZ or UZ with a parent. The parent PID is
			// read without a null check, so a parent is required here.
			result = new String[3];

			StringBuilder buffer = new StringBuilder();

			// KRI: Die PID aus dem Feld KriPID bilden

			final String bezeichnung = getWert(hotNeuesObjekt, "KriPID");
			buffer.append(BildungsRegelnTools.getPidText(bezeichnung, true, true));

			result[0] = buffer.toString();

			// Anschlusspunkt

			final String kpPid;
			if (getHoVRZUZ() == null) {
				kpPid = result[0];
			} else {
				kpPid = getHoVRZUZ().getSystemObjekt(0).getPid();
			}

			buffer = new StringBuilder();

			buffer.append(getPraefix("typ.anschlussPunkt"));
			buffer.append('.');
			buffer.append(uebergeordnetesHO.getSystemObjekt(0).getPid());
			buffer.append('.');
			buffer.append(kpPid);

			result[1] = buffer.toString();

			// AnschlusspunktKommunikationspartner
			buffer = new StringBuilder();

			buffer.append(getPraefix("typ.anschlussPunktKommunikationsPartner"));
			buffer.append('.');
			buffer.append(kpPid);
			buffer.append('.');
			buffer.append(uebergeordnetesHO.getSystemObjekt(0).getPid());

			result[2] = buffer.toString();
		} else if (hotNeuesObjekt.equals(HOT_TLS.Inselbus)) {
			result = new String[1];

			StringBuilder buffer = new StringBuilder();

			// Inselbus: a single anschlussPunkt PID, "anschlussPunkt.<parent
			// PID>.<ZusätzlicheBezeichnung text>", with no object or partner PID of its own.
			buffer.append(getPraefix("typ.anschlussPunkt"));
			buffer.append('.');
			buffer.append(uebergeordnetesHO.getSystemObjekt(0).getPid());
			buffer.append('.');

			// <Unique>
			final String zusatzBez = getWert(hotNeuesObjekt, "Zus\u00e4tzlicheBezeichnung");
			buffer.append(BildungsRegelnTools.getPidText(zusatzBez, true, true));

			result[0] = buffer.toString();
		} else if (hotNeuesObjekt.equals(HOT_TLS.SM)) {
			result = new String[2];

			// The SM PID is anchored at the parent of the given parent. Example: grandparent
			// "pc1", with the field texts coming out as 3 and 17, gives "pc1.SM3_17".
			final HierarchieObjekt vaterHO = (HierarchieObjekt) getHierarchie().getUebergeordnetesObjekt(
					uebergeordnetesHO);

			StringBuilder buffer = new StringBuilder();

			// Port-Controller
			buffer.append(vaterHO.getSystemObjekt(0).getPid());
			buffer.append('.');

			// <Typkuerzel>
			buffer.append(getPraefix("typ.steuerModul"));

			// <Unique>
			final String portNr = getWert(hotNeuesObjekt, "Portnummer");
			buffer.append(BildungsRegelnTools.getPidText(portNr, true, true));
			buffer.append('_');
			final String knotenNr = getWert(hotNeuesObjekt, "Knotennummer");
			buffer.append(BildungsRegelnTools.getPidText(knotenNr, true, true));

			result[0] = buffer.toString();

			// Anschlusspunktkommunikationspartner
			buffer = new StringBuilder();

			// The second PID links the new SM, as partner, to the grandparent:
			// "anschlussPunktKommunikationsPartner.pc1.SM3_17.pc1".
			buffer.append(getPraefix("typ.anschlussPunktKommunikationsPartner"));
			buffer.append('.');
			buffer.append(result[0]);
			buffer.append('.');
			buffer.append(vaterHO.getSystemObjekt(0).getPid());

			result[1] = buffer.toString();
		} else if (hotNeuesObjekt.equals(HOT_TLS.EAK)) {
			result = new String[1];

			StringBuilder buffer = new StringBuilder();

			// SteuerModul
			buffer.append(uebergeordnetesHO.getSystemObjekt(0).getPid());
			buffer.append('.');

			// <Typkuerzel>
			buffer.append(getPraefix("typ.eak"));

			// <Unique>
			final String adresse = getWert(hotNeuesObjekt, "OSI2Adresse (EAK)");
			buffer.append(BildungsRegelnTools.getPidText(adresse, true, true));

			result[0] = buffer.toString();
		} else if (hotNeuesObjekt instanceof DeUnterTyp) {
			// DE-Objekte übernehmen die PID des übergeordneten EAK als Präfix

			result = new String[1];

			StringBuilder buffer = new StringBuilder();

			// EAK
			buffer.append(uebergeordnetesHO.getSystemObjekt(0).getPid());
			final String pidTypNeuesObjekt = hotNeuesObjekt.getTypen().get(0);
			buffer.append('.');

			// <Typkuerzel>
			buffer.append(getPraefix(pidTypNeuesObjekt));

			// <QualifizierendesUniqueFeld>
			final String fgKuerzel = bestimmeFgKuerzel(((DeUnterTyp) hotNeuesObjekt).getFg());
			buffer.append(fgKuerzel);

			// <Unique>
			final String deKanal = getWert(hotNeuesObjekt, "DEKanal");
			buffer.append(BildungsRegelnTools.getPidText(deKanal, false, false));

			result[0] = buffer.toString();
		}

		// Every generated PID, connection PIDs included, gets the same field values and parent, so
		// getName can rebuild names for all of them.
		if (result.length > 0) {
			// Das zu verwendende Feld
			final Map<String, String> werte = getFeldWerte(hotNeuesObjekt);

			for (final String element : result) {
				/*
				 * Wenn das Objekt als Vorlage fuer neue Objekte verwendet wird, muss die Zuordnung
				 * in der Objekt/Feld-Tabelle gemerkt werden.
				 */
				if (werte != null && !werte.isEmpty()) {
					// Each PID stores its own new HashMap copy, so later edits to the field values
					// do not change the stored history.
					addHistorie(element, new HashMap<String, String>(werte));
				}

				/*
				 * Jedes generierte Objekt braucht auch eine Zuordnung zum Hierarchieobjekt, das
				 * fuer die Bestimmung des Namen des Objektes benoetigt wird (siehe die Methode
				 * getName())
				 */
				if (uebergeordnetesHO != null) {
					// VIZ and a parentless VRZ or UZ get no entry here; their getName branches
					// only use the history.
					uebergeordneteHO.put(element, uebergeordnetesHO);
				}
			}
		}

		return result;
	}

	/**
	 * Hilfsmethode zur Bestimmung des FG-Kuerzels aus einer FG-Nummer
	 * 
	 * @param fg
	 *            FG-Nummer
	 * @return FG-Kuerzel oder die FG-Nummer dreistellig mit führenden Nullen und Punkt
	 */
	protected String bestimmeFgKuerzel(final int fg) {
		String result = "";

		// FG numbers 1 to 6 and 254 map to fixed three-letter abbreviations; any other number
		// falls to the formatted default.
		switch (fg) {
		case 1:
			result = "Lve";
			break;
		case 2:
			result = "Axl";
			break;
		case 3:
			result = "Ufd";
			break;
		case 4:
			result = "Wzg";
			break;
		case 5:
			result = "Www";
			break;
		case 6:
			result = "Vlt";
			break;
		case 254:
			result = "Sys";
			break;
		default:
			// Zero-padded to at least three digits, followed by a dot: 7 gives "007.", 1234 gives
			// "1234.", -5 gives "-05.".
			result = String.format("%03d.", fg);
			break;
		}

		return result;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getName(final SystemObject objekt) {
		final String pid = objekt.getPid();
		final Map<String, String> werte = getHistorie(pid);
		// Without history for this PID, for example an object not created through getPids, the
		// superclass name is used.
		if (werte != null) {
			final SystemObjectType typ = objekt.getType();
			final StringBuilder buffer = new StringBuilder();
			final String typPid = typ.getPid();
			if ("typ.viz".equals(typPid)) {
				// <Bezeichnung>
				buffer.append("VIZ ");
				// A missing history value is appended by StringBuilder as the text "null".
				buffer.append(werte.get("Bezeichnung"));
				return buffer.toString();
			} else if ("typ.vrz".equals(typPid)) {
				// <Bezeichnung>
				buffer.append("VRZ ");
				buffer.append(werte.get("Bezeichnung"));
				return buffer.toString();
			} else if ("typ.uz".equals(typPid)) {
				// <Bezeichnung>
				buffer.append("UZ ");
				buffer.append(werte.get("Bezeichnung"));
				return buffer.toString();
			} else if ("typ.kri".equals(typPid)) {
				// <Bezeichnung>
				buffer.append(werte.get("Bezeichnung"));
				return buffer.toString();
			} else if ("typ.steuerModul".equals(typPid)) {
				// <BezeichnungSM><TypKuerzel><Port><Knoten>
				buffer.append(werte.get("BezeichnungSM"));
				buffer.append(" SM");
				buffer.append(werte.get("Portnummer"));
				buffer.append('_');
				buffer.append(werte.get("Knotennummer"));
				return buffer.toString();
			} else if ("typ.eak".equals(typPid)) {
				// The SM part of the name is read from the configured atg.gerät record of the
				// recorded parent SM, not from the history, so renaming the SM changes later EAK
				// names, e.g. "Nord EAK5".
				final HierarchieObjekt smHO = uebergeordneteHO.get(objekt.getPid());
				final String bezSM = bestimmeBezeichnungSM(smHO);

				// <BezeichnungSM><TypKuerzel><OSI2Adresse>
				buffer.append(bezSM);
				buffer.append(" EAK");
				buffer.append(werte.get("OSI2Adresse (EAK)"));
				return buffer.toString();
			} else if ("typ.anschlussPunkt".equals(typPid)) {
				buffer.append("Verbindung ");
				// The recorded parent supplies the left side of "Verbindung <parent PID>-...".
				// This needs the uebergeordneteHO entry made by getPids.
				final HierarchieObjekt vaterHO = uebergeordneteHO.get(objekt.getPid());
				buffer.append(vaterHO.getSystemObjekt(0).getPid());
				buffer.append('-');

				final HierarchieObjekt kindHO = bestimmeHOMitAP(vaterHO, objekt);
				final IHierarchieObjektTyp hierarchieObjektTyp = kindHO.getHierarchieObjektTyp();
				// For VRZ, UZ and KRI children the right side is the child's own PID. For Inselbus
				// it is the ZusätzlicheBezeichnung from history. For any other type nothing
				// follows the '-'.
				if (HOT_TLS.VRZ.equals(hierarchieObjektTyp)
						|| HOT_TLS.UZ.equals(hierarchieObjektTyp)
						|| HOT_TLS.KRI.equals(hierarchieObjektTyp)) {
					buffer.append(kindHO.getSystemObjekt(0).getPid());
				} else if (HOT_TLS.Inselbus.equals(hierarchieObjektTyp)) {
					buffer.append(werte.get("Zus\u00e4tzlicheBezeichnung"));
				}
				return buffer.toString();
			} else if ("typ.anschlussPunktKommunikationsPartner".equals(typPid)) {
				buffer.append("Verbindung ");
				// The partner is read from the object's configuration data rather than from the
				// hierarchy, giving "Verbindung <partner PID>-<other end>".
				final SystemObject kind = bestimmeAPKP(objekt);
				buffer.append(kind.getPid());
				buffer.append('-');
				HierarchieObjekt vaterHO = uebergeordneteHO.get(objekt.getPid());
				if (kind.isOfType("typ.vrz") || kind.isOfType("typ.uz")
						|| kind.isOfType("typ.kri")) {
					buffer.append(vaterHO.getSystemObjekt(0).getPid());
				} else if (kind.isOfType("typ.steuerModul")) {
					// An SM partner was created by getPids with the grandparent PID as the other
					// end, so the lookup climbs one level from the recorded parent to match.
					vaterHO = (HierarchieObjekt) getHierarchie().getUebergeordnetesObjekt(vaterHO);
					buffer.append(vaterHO.getSystemObjekt(0).getPid());
				}

				return buffer.toString();
			} else {
				// The remaining types are DE types, recognised by inheritance from typ.de. Their
				// names read "<SM Bezeichnung> / <BezeichnungDE>", with the SM found as the parent
				// of the recorded EAK. Other types fall through to super.
				final ConfigDataModel dataModel = getHierarchie().getDataModel();
				final SystemObjectType deTyp = dataModel.getType("typ.de");
				if (typ.inheritsFrom(deTyp)) {
					final HierarchieObjekt eakHO = uebergeordneteHO.get(objekt.getPid());
					final HierarchieObjekt smHO = (HierarchieObjekt) getHierarchie()
							.getUebergeordnetesObjekt(eakHO);
					final String bezSM = bestimmeBezeichnungSM(smHO);

					buffer.append(bezSM);
					buffer.append(" / ");
					buffer.append(werte.get("BezeichnungDE"));
					return buffer.toString();
				}
			}
		}

		return super.getName(objekt);
	}

	/**
	 * Bestimmt den KommunikationsPartner eines AnschlussPunktKommunikationsPartner-Systemobjekts
	 * 
	 * @param apkp
	 *            ein AnschlussPunktKommunikationsPartner-Systemobjekt
	 * @return das KommunikationsPartner-Systemobjekt oder <code>null</code>
	 */
	SystemObject bestimmeAPKP(final SystemObject apkp) {
		SystemObject result = null;

		final ConfigDataModel dataModel = getHierarchie().getDataModel();
		final ObjectLookup lookup = LookupFactory.createLookupForModifiableVersion(dataModel);
		final AttributeGroup atg = dataModel.getAttributeGroup("atg.anschlussPunktKommunikationsPartner");
		// The cast requires a configuration-backed object. A missing record leaves the result
		// null, which getName then dereferences.
		final Data data = ((ConfigSystemObject) apkp).getConfigurationData(atg, lookup);
		if (data != null) {
			result = data.getItem("KommunikationsPartner").asReferenceValue().getSystemObject();
		}

		return result;
	}

	/**
	 * Bestimmt den Blatt-Knoten unterhalb des AP/KP-Knotens
	 * 
	 * @param vater
	 *            AP/KP-Knoten
	 * @param ap
	 *            Zielobjektreferenz eines AP-Knotens
	 * @return Blatt-Knoten oder <code>null</code>, falls dieser nicht gefunden wurde
	 */
	protected HierarchieObjekt bestimmeHOMitAP(final HierarchieObjekt vater,
			final SystemObject ap) {
		// Only direct children are searched and the first match wins. Objects are compared by
		// identity, at index 1 for VRZ, UZ and KRI and at index 0 for Inselbus, matching where
		// getPids places the anschlussPunkt PID for those types.
		for (final HierarchieObjekt kind : getHierarchie().getUntergeordneteObjekte(vater)) {
			if (HOT_TLS.VRZ.equals(kind.getHierarchieObjektTyp())
					|| HOT_TLS.UZ.equals(kind.getHierarchieObjektTyp())
					|| HOT_TLS.KRI.equals(kind.getHierarchieObjektTyp())) {
				if (kind.getSystemObjekt(1) == ap) {
					return kind;
				}
			} else if (HOT_TLS.Inselbus.equals(kind.getHierarchieObjektTyp())) {
				if (kind.getSystemObjekt(0) == ap) {
					return kind;
				}
			}
		}

		return null;
	}

	/**
	 * Bestimmt die Bezeichnung eines Steuermodul
	 * 
	 * @param smHO
	 *            HO eines Steuermoduls
	 * @return Bezeichnung des Steuermoduls oder <code>null</code>
	 */
	protected String bestimmeBezeichnungSM(final HierarchieObjekt smHO) {
		String result = null;

		// Only the first system object of the SM hierarchy object is read; it is the SM itself, as
		// in getPids. Null comes back when it has no atg.gerät record.
		final SystemObject sm = smHO.getSystemObjekt(0);

		final ConfigDataModel dataModel = getHierarchie().getDataModel();
		final ObjectLookup lookup = LookupFactory.createLookupForModifiableVersion(dataModel);
		final AttributeGroup atg = dataModel.getAttributeGroup("atg.ger\u00e4t");
		final Data data = ((ConfigSystemObject) sm).getConfigurationData(atg, lookup);
		if (data != null) {
			result = data.getItem("Bezeichnung").asTextValue().getText();
		}

		return result;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Data getDatensatz(final HierarchieObjekt ho, final SystemObject objekt,
			final AttributeGroup atg, final Data daten, final boolean nurPflichtFelder) {
		// Kontrolle der uebergebenen Parameter
		if (!ho.getSystemObjekte().contains(objekt)) {
			throw new IllegalArgumentException("Systemobjekt " + objekt.getPid()
					+ " ist nicht im Hierarchieobjet enthalten");
		}
		if (!objekt.getType().getAttributeGroups().contains(atg)) {
			throw new IllegalArgumentException("Attributgruppe " + atg.getName()
					+ " kann nicht mit Systemobjekt " + objekt.getPid() + "verwendet werden ");
		}

		/*
		 * Einen veraenderbaren Datensatz erzeugen bzw. den bestehenden veraenderbaren Datensatz
		 * verwenden
		 */
		final Data data;
		// With no input record, a fresh record is set to defaults. Otherwise a modifiable copy is
		// made through a lookup on the modifiable version of the data model.
		if (daten == null) {
			data = DataFactory.createData(atg);
			data.setToDefault();
		} else {
			final ObjectLookup lookUp = LookupFactory
					.createLookupForModifiableVersion(getHierarchie().getDataModel());

			data = DataFactory.createModifiableCopy(daten, lookUp);
		}

		/*
		 * Bei der PID-Bildung gemerkte Eingabewerte, ersatzweise eine leere Zuordnung.
		 */
		Map<String, String> werte = getHistorie(objekt.getPid());
		if (werte == null) {
			// With an empty map, every get returns null. Long.parseLong(null) and
			// Integer.parseInt(null) throw NumberFormatException, so the number fields below keep
			// their previous values.
			werte = Collections.emptyMap();
		}

		// Vereinfachte Paramter
		final IHierarchieObjektTyp hot = ho.getHierarchieObjektTyp();
		final String atgPid = atg.getPid();

		// Je nach Typ der Objekte unterschiedlich belegen
		if (hot.equals(HOT_TLS.VIZ) || hot.equals(HOT_TLS.VRZ) || hot.equals(HOT_TLS.UZ)
				|| hot.equals(HOT_TLS.KRI)) {
			// The main object of these four types is handled in the superclass, which receives the
			// original daten and not the copy made above.
			if (objekt.isOfType("typ.viz") || objekt.isOfType("typ.vrz") || objekt.isOfType("typ.uz")
					|| objekt.isOfType("typ.kri")) {
				// Gemeinsame Behandlung in der Oberklasse
				return super.getDatensatz(ho, objekt, atg, daten, nurPflichtFelder);
			} else if (objekt.isOfType("typ.anschlussPunkt")) {
				if ("atg.anschlussPunkt".equals(atgPid)) {
					// The name comes from getName, which for this type needs the parent recorded
					// by getPids.
					data.getItem("Bezeichnung").asTextValue().setText(getName(objekt));
					if (!nurPflichtFelder) {
						data.getItem("ProtokollTyp").asTextValue()
								.setText("de.aldenor.kex.tls.osi2osi3.osi2.wancom.Client");
					}

					// The port number is computed from the hierarchy object by a superclass
					// helper; here it does not come from entered values.
					final long portNummer = bestimmePortNummerAP(ho);
					data.getItem("PortNummer").asTextValue().setText(Long.toString(portNummer));
				}
			} else if (objekt.isOfType("typ.anschlussPunktKommunikationsPartner")) {
				if ("atg.anschlussPunktKommunikationsPartner".equals(atgPid)) {
					data.getItem("Bezeichnung").asTextValue().setText(getName(objekt));
					if (!nurPflichtFelder) {
						data.getItem("ProtokollTyp").asTextValue().setText("");
					}

					final long portNummer = bestimmePortNummerAPKP(ho);
					data.getItem("PortNummer").asTextValue().setText(Long.toString(portNummer));
				}
			}
		} else if (hot.equals(HOT_TLS.Inselbus)) {
			if (objekt.isOfType("typ.anschlussPunkt")) {
				if ("atg.anschlussPunkt".equals(atgPid)) {
					data.getItem("Bezeichnung").asTextValue().setText(getName(objekt));
					if (!nurPflichtFelder) {
						data.getItem("ProtokollTyp").asTextValue().setText("");
					}
				}
			}
		} else if (hot.equals(HOT_TLS.SM)) {
			// For the SM device record, Bezeichnung is written only when history exists. The node
			// number is parsed and written back, so "017" becomes "17", while a text that is not a
			// number leaves the field unchanged.
			if (objekt.isOfType("typ.steuerModul")) {
				// SM
				if ("atg.ger\u00e4t".equals(atgPid)) {
					final String bez = werte.get("BezeichnungSM");
					if (bez != null) {
						data.getItem("Bezeichnung").asTextValue().setText(bez);
					}

					final String textKnotenNr = werte.get("Knotennummer");
					try {
						final long knotenNummer = Long.parseLong(textKnotenNr);
						data.getItem("KnotenNummer").asTextValue().setText(Long.toString(knotenNummer));
					} catch (final NumberFormatException ignored) {
					}

					if (!nurPflichtFelder) {
						data.getItem("UmsetzungsModul").asTextValue().setText("");
					}
				} else if ("atg.ger\u00e4tZust\u00e4ndigkeit".equals(atgPid)) {
					if (!nurPflichtFelder) {
						// Outside mandatory-only mode, the device list of the responsibility
						// record is emptied to length 0.
						data.getItem("Ger\u00e4t").asArray().setLength(0);
					}
				}
			} else if (objekt.isOfType("typ.anschlussPunktKommunikationsPartner")) {
				// SM - AP-KP
				if ("atg.anschlussPunktKommunikationsPartner".equals(atgPid)) {
					data.getItem("Bezeichnung").asTextValue().setText(getName(objekt));
					if (!nurPflichtFelder) {
						data.getItem("ProtokollTyp").asTextValue().setText("");
					}

					// Unlike the VRZ, UZ and KRI case, the SM partner takes its port from the
					// entered Portnummer.
					final String textPortNr = werte.get("Portnummer");
					try {
						final long portNummer = Long.parseLong(textPortNr);
						data.getItem("PortNummer").asTextValue().setText(Long.toString(portNummer));
					} catch (final NumberFormatException ignored) {
					}
				}
			}
		} else if (hot.equals(HOT_TLS.EAK)) {
			if (objekt.isOfType("typ.eak")) {
				if ("atg.eak".equals(atgPid)) {
					data.getItem("Bezeichnung").asTextValue().setText(getName(objekt));

					// Parsed as long and written back in normal form; a missing or non-numeric
					// address keeps the old value.
					final String textOSI2Adr = werte.get("OSI2Adresse (EAK)");
					try {
						final long osi2Adresse = Long.parseLong(textOSI2Adr);
						data.getItem("OSI2Adresse").asTextValue().setText(Long.toString(osi2Adresse));
					} catch (final NumberFormatException ignored) {
					}

					if (!nurPflichtFelder) {
						data.getItem("UmsetzungsModul").asTextValue().setText("");
					}
				}
			}
		} else if (hot instanceof DeUnterTyp && objekt.isOfType("typ.de")) {
			if ("atg.de".equals(atgPid)) {
				data.getItem("Bezeichnung").asTextValue().setText(getName(objekt));

				// Cluster is always set to "Nein" for DE records.
				final String cluster = "Nein";

				data.getItem("Cluster").asTextValue().setText(cluster);

				final String textDeKanal = werte.get("DEKanal");
				try {
					// Parsed as int, so a channel such as "3000000000" overflows and is skipped
					// like any other invalid text.
					final int deKanal = Integer.parseInt(textDeKanal);
					data.getItem("DEKanal").asTextValue().setText(Integer.toString(deKanal));
				} catch (final NumberFormatException ignored) {
				}

				if (!nurPflichtFelder) {
					final String text;
					// One DE type gets a fixed conversion module; all other types get one chosen
					// by the subtype's FG number.
					if ("typ.deUfdMicKS".equals(objekt.getType().getPid())) {
						text = "de.aldenor.kex.tls.osi7.conversion.mv.Fg003Typ132MvMicKS";
					} else {
						text = bestimmeUmsetzungsModul(((DeUnterTyp) hot).getFg());
					}
					data.getItem("UmsetzungsModul").asTextValue().setText(text);
				}
			}
		}

		// Combinations of type, object and attribute group not handled above return the record
		// unchanged, either defaults or the copy.
		return data;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getPidRegelText(final IHierarchieObjektTyp hot) {
		final String[] felder = getEingabeFelder(hot);
		// A type without input fields always gets an empty rule text.
		if (felder.length > 0) {
			final String result;
			if (hot.equals(HOT_TLS.VIZ) || hot.equals(HOT_TLS.VRZ) || hot.equals(HOT_TLS.UZ)) {
				final String typPid = hot.getTypen().get(0);
				// Example: VIZ gives "vizBezeichnung", matching the "viz" + Bezeichnung form of
				// getPids.
				result = getPraefix(typPid) + "Bezeichnung";
			} else if (hot.equals(HOT_TLS.KRI)) {
				result = "KriPid";
			} else if (hot.equals(HOT_TLS.Inselbus)) {
				final String typPid = hot.getTypen().get(0);
				result = getPraefix(typPid) + ".<PID \u00fcbergeordnetes Systemobjekt>."
						+ "Zus\u00e4tzlicheBezeichnung";
			} else if (hot.equals(HOT_TLS.SM)) {
				final String typPid = hot.getTypen().get(0);
				result = "<PID \u00fcbergeordnetes Systemobjekt>." + getPraefix(typPid) + "Portnummer_"
						+ "Knotennummer";
			} else if (hot.equals(HOT_TLS.EAK)) {
				final String typPid = hot.getTypen().get(0);
				result = "<PID \u00fcbergeordnetes Systemobjekt>." + getPraefix(typPid)
						+ "OSI2Adresse (EAK)";
			} else if (TkaTlsActivator.getDefault().getDatenSpeicher().getDeTypenManager()
					.hasHOT(hot)) {
				final String typPid = hot.getTypen().get(0);
				// With the "De" prefix this reads "<PID EAK>.De<FgKürzel><DEKanal>", the pattern
				// getPids builds for DE subtypes.
				result = "<PID EAK>." + getPraefix(typPid) + "<FgK\u00fcrzel><DEKanal>";
			} else {
				result = "";
			}

			return result;
		} else {
			return "";
		}
	}

	/**
	 * Text, der die Bildungsregel fuer einen Namen einer Systemobjektart (z.B. Vektor) darstellt.
	 * 
	 * @param hot
	 *            HierarchieobjektTyp der Systemobjekte, fuer den ein Regeltext gefordert ist.
	 * @return Bildungsregeltext
	 */
	public String getNameRegelText(final IHierarchieObjektTyp hot) {
		final String[] felder = getEingabeFelder(hot);
		if (felder.length > 0) {
			String result = "";
			// VIZ and VRZ are set by separate ifs. The chain that follows starts at UZ and matches
			// neither, so their texts stand.
			if (hot.equals(HOT_TLS.VIZ)) {
				result = "VIZ Bezeichnung";
			}
			if (hot.equals(HOT_TLS.VRZ)) {
				result = "VRZ Bezeichnung";
			}
			if (hot.equals(HOT_TLS.UZ)) {
				result = "UZ Bezeichnung";
			} else if (hot.equals(HOT_TLS.KRI)) {
				result = "Bezeichnung";
			} else if (hot.equals(HOT_TLS.Inselbus)) {
				result = "Verbindung PidDesObjekts-Zus\u00e4tzlicheBezeichnung";
			} else if (hot.equals(HOT_TLS.SM)) {
				result = "BezeichnungSM SMPortnummer_Knotennummer";
			} else if (hot.equals(HOT_TLS.EAK)) {
				result = "BezeichnungSM EAKOSI2Adresse";
			} else if (TkaTlsActivator.getDefault().getDatenSpeicher().getDeTypenManager()
					.hasHOT(hot)) {
				// A type with input fields that matches none of the cases keeps the empty result.
				result = "BezeichnungSM / BezeichnungDE";
			}

			return result;
		} else {
			return "";
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean setWerte(final IHierarchieObjektTyp hotNeuesObjekt,
			final HierarchieObjekt uebergeordnetesHO, final HierarchieObjekt vorlageHO) {
		// Default
		boolean result = false;

		// Only VIZ, VRZ, UZ and KRI get a preset Bezeichnung; every other type, or a missing
		// parent, returns false without setting anything.
		if (HOT_TLS.VIZ.equals(hotNeuesObjekt) || HOT_TLS.VRZ.equals(hotNeuesObjekt)
				|| HOT_TLS.UZ.equals(hotNeuesObjekt) || HOT_TLS.KRI.equals(hotNeuesObjekt)) {
			if (uebergeordnetesHO == null) {
				return result;
			}

			final EingabeVorbelegung belegung = getEingabeVorbelegung(hotNeuesObjekt, "Bezeichnung",
					uebergeordnetesHO);
			// The preset comes from getEingabeVorbelegung, which for Bezeichnung always reaches
			// the superclass default.
			final String wert = belegung.getWert();

			final Map<IHierarchieObjektTyp, Integer> typMap = new HashMap<IHierarchieObjektTyp, Integer>();
			// All descendants of the parent are collected into typMap. The preset is applied only
			// if the new object's type has no entry there.
			for (final HierarchieObjekt ho : getHierarchie().getUntergeordneteObjekte(uebergeordnetesHO)) {
				bestimmeTypMapRekursiv(ho, typMap);
			}

			final Integer suffix = typMap.get(hotNeuesObjekt);
			if (suffix == null) {
				setWert(hotNeuesObjekt, "Bezeichnung", wert);

				// The value is also set for KRI, but the result reports true only for VIZ, VRZ and
				// UZ.
				result = !HOT_TLS.KRI.equals(hotNeuesObjekt);
			}
		}
		return result;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setZusatzInfo(final IHierarchieObjektTyp hot, final Object info) {
		if (HOT_TLS.EAK.equals(hot)) {
			// The current address is saved before info.toString() overwrites it, so info must not
			// be null. Only one value is kept: after two set calls, a reset restores the value set
			// by the first call.
			vorherigeEakOSI2Adresse = getWert(hot, "OSI2Adresse (EAK)");
			setWert(hot, "OSI2Adresse (EAK)", info.toString());
		} else {
			super.setZusatzInfo(hot, info);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void resetZusatzInfo(final IHierarchieObjektTyp hot) {
		if (HOT_TLS.EAK.equals(hot)) {
			// Writes back the saved address, which is null if nothing was saved since the last
			// setHierarchie.
			setWert(hot, "OSI2Adresse (EAK)", vorherigeEakOSI2Adresse);
		} else {
			super.resetZusatzInfo(hot);
		}
	}
}
