/*
 * Supplies the naming and default-value rules for creating objects in a TLS device hierarchy made
 * of VIZ, VRZ, UZ, KRI, Inselbus, SM, EAK and detector subtype objects. setHierarchie rebuilds the
 * type prefixes, the input fields and the per-detector defaults whenever a different hierarchy is
 * set. getPids then joins type prefixes, field values and parent PIDs into the PIDs of the system
 * objects to create, and records the field values as history. getDatensatz fills the configuration
 * record of each created system object, deriving free port numbers, OSI2 addresses and channels
 * from sibling objects in the modifiable configuration version. setZusatzInfo and resetZusatzInfo
 * are meant to be called as a pair: the first overrides a field or remembers a related VRZ/UZ
 * object, and the second restores the earlier state.
 */
package de.aldenor.buv.plugin.tkatls;

import de.aldenor.buv.plugin.tkabasis.DataFactory;
import de.aldenor.buv.plugin.tkabasis.LookupFactory;
import de.aldenor.buv.plugin.tkabasis.hierarchie.HierarchieObjekt;
import de.aldenor.buv.plugin.tkabasis.hierarchie.IHierarchie;
import de.aldenor.buv.plugin.tkabasis.hierarchie.IHierarchieObjektTyp;
import de.aldenor.buv.plugin.tkabasis.regeln.AbstractBildungsRegeln;
import de.aldenor.buv.plugin.tkabasis.regeln.BildungsRegelnTools;
import de.aldenor.buv.plugin.tkabasis.regeln.EingabeVorbelegung;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.ConfigurationObject;
import de.aldenor.dav.daf.main.config.NonMutableSet;
import de.aldenor.dav.daf.main.config.ObjectLookup;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.puk.config.configFile.datamodel.ConfigDataModel;
import de.aldenor.puk.config.configFile.datamodel.ConfigSystemObject;
import de.aldenor.sys.funclib.debug.Debug;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.Assert;

public class BildungsRegelnAllgemeinTLS extends AbstractBildungsRegeln implements IBildungsRegelnTLS {
	private static final Debug LOGGER = Debug.getLogger();

	/**
	 * One default object shared by the DEKanal field of every detector subtype, created with the
	 * values 0 and 254.
	 */
	private final EingabeVorbelegung belegungDEKanal = new EingabeVorbelegung(0L, 254L);

	/**
	 * Holds one default per detector subtype, whose value is that subtype's function group number
	 * as text. It is filled in setHierarchie and read by getEingabeVorbelegung for the
	 * Funktionsgruppe field.
	 */
	private final Map<IHierarchieObjektTyp, EingabeVorbelegung> belegungFg = new HashMap<IHierarchieObjektTyp, EingabeVorbelegung>();

	/**
	 * Holds the related VRZ/UZ object stored by setZusatzInfo. When it is set, getPids uses the
	 * PID of its first system object as the communication partner segment instead of the new
	 * device's own PID. It is cleared by resetZusatzInfo and on a hierarchy change.
	 */
	private HierarchieObjekt hoVRZUZ;

	@Override
	public void setHierarchie(final IHierarchie hierarchie) {
		// The identity check means that setting the same hierarchy again keeps the current
		// prefixes, fields and overrides instead of rebuilding them.
		if (hierarchie == getHierarchie()) return;
		super.setHierarchie(hierarchie);
		// The superclass reset runs first and the prefix and field registrations follow it, so the
		// registrations made here are the ones in effect for the new hierarchy.
		reset();
		initPraefixe();
		initFelder();

		belegungFg.clear();
		final DeTypenManager deTypenManager = TkaTlsActivator.getDefault().getDatenSpeicher().getDeTypenManager();
		for (final DeUnterTyp unterTyp: deTypenManager.getDeEbene()) {
			// The function group int is turned into text, so fg 6 gives the default "6". The
			// remaining arguments are null and two false flags.
			belegungFg.put(unterTyp, new EingabeVorbelegung("" + unterTyp.getFg(), null, false, false));
		}
		// The per-hierarchy override state is cleared so that a value set for the previous
		// hierarchy cannot carry over.
		hoVRZUZ = null;
		vorherigeEakBezeichnung = "";
		vorherigerDeKanal = "";
	}

	/**
	 * Maps configuration type PIDs to the short prefixes that form the first PID segment in
	 * getPids and getPidRegelText. Every detector system object type shares the prefix "de".
	 */
	protected void initPraefixe() {
		addPraefix("typ.viz", "viz");
		addPraefix("typ.vrz", "vrz");
		addPraefix("typ.uz", "uz");
		addPraefix("typ.kri", "kri");
		addPraefix("typ.steuerModul", "sm");
		addPraefix("typ.eak", "eak");
		addPraefix("typ.anschlussPunkt", "ap");
		addPraefix("typ.anschlussPunktKommunikationsPartner", "apkp");

		final DeTypenManager deTypenManager = TkaTlsActivator.getDefault().getDatenSpeicher().getDeTypenManager();
		for (final String typ: deTypenManager.getSystemObjektTypen()) {
			addPraefix(typ, "de");
		}
	}


	/**
	 * The fields registered here decide whether getEingabeVorbelegung returns anything beyond the
	 * empty default, and whether getPidRegelText returns anything beyond "". Inselbus uses
	 * ZusätzlicheBezeichnung instead of Bezeichnung, and each detector subtype gets the two fields
	 * DEKanal and Funktionsgruppe.
	 */
	protected void initFelder() {
		addFelder(HOT_TLS.VIZ, "Bezeichnung");
		addFelder(HOT_TLS.VRZ, "Bezeichnung");
		addFelder(HOT_TLS.UZ, "Bezeichnung");
		addFelder(HOT_TLS.KRI, "Bezeichnung");
		addFelder(HOT_TLS.Inselbus, "ZusätzlicheBezeichnung");
		addFelder(HOT_TLS.SM, "Bezeichnung");
		addFelder(HOT_TLS.EAK, "Bezeichnung");

		final DeTypenManager deTypenManager = TkaTlsActivator.getDefault().getDatenSpeicher().getDeTypenManager();
		for (final IHierarchieObjektTyp hot: deTypenManager.getDeEbene()) {
			addFelder(hot, "DEKanal", "Funktionsgruppe");
		}
	}

	public EingabeVorbelegung getEingabeVorbelegung(
			final IHierarchieObjektTyp hotNeuesObjekt,
			final String eingabeFeld,
			final HierarchieObjekt verbundenesHO) {
		// A field that is not registered for the type yields LEERE_VORBELEGUNG. For detector
		// subtypes, DEKanal gets the shared default and Funktionsgruppe gets the subtype's own
		// default. Any other registered field gets the standard default.
		if (Arrays.asList(getEingabeFelder(hotNeuesObjekt)).contains(eingabeFeld)) {
			if (hotNeuesObjekt instanceof DeUnterTyp) {
				if ("DEKanal".equals(eingabeFeld)) {
					return belegungDEKanal;
				}
				else if ("Funktionsgruppe".equals(eingabeFeld)) {
					return belegungFg.get(hotNeuesObjekt);
				}
			}
			return getStandardVorbelegung();
		}
		return BildungsRegelnTools.LEERE_VORBELEGUNG;
	}

	/**
	 * Applies only to VIZ, VRZ, UZ, KRI and EAK. It sets Bezeichnung to its default text only when
	 * no object of the new type exists yet below the parent, and returns true only in that case. A
	 * null parent and all other types return false.
	 */
	public boolean setWerte(final IHierarchieObjektTyp hotNeuesObjekt, final HierarchieObjekt uebergeordnetesHO, final HierarchieObjekt vorlageHO) {
		boolean result = false;

		if ((HOT_TLS.VIZ.equals(hotNeuesObjekt)
				|| HOT_TLS.VRZ.equals(hotNeuesObjekt)
				|| HOT_TLS.UZ.equals(hotNeuesObjekt)
				|| HOT_TLS.KRI.equals(hotNeuesObjekt)
				|| HOT_TLS.EAK.equals(hotNeuesObjekt))) {
			if (uebergeordnetesHO == null) {
				return result;
			}

			final EingabeVorbelegung belegung = getEingabeVorbelegung(hotNeuesObjekt, "Bezeichnung", uebergeordnetesHO);
			final String wert = belegung.getWert();
			// Anzahl der untergeordneten Objekte bestimmen
			final Map<IHierarchieObjektTyp, Integer> typMap = new HashMap<IHierarchieObjektTyp, Integer>();
			for (final HierarchieObjekt ho: getHierarchie().getUntergeordneteObjekte(uebergeordnetesHO)) {
				// For EAK only the direct children of the parent are counted, by type. For the
				// other types the whole subtree is searched, but only VIZ, VRZ, UZ and KRI objects
				// are counted. For example, if a parent has one VRZ two levels down, typMap
				// becomes {VRZ:1}: creating a VRZ then sets nothing, while creating a KRI sets the
				// default.
				if (HOT_TLS.EAK.equals(hotNeuesObjekt)) {
					final IHierarchieObjektTyp hot = ho.getHierarchieObjektTyp();
					final Integer anzahl = typMap.get(hot);
					if (anzahl == null) {
						typMap.put(hot, 1);
					}
					else {
						typMap.put(hot, anzahl.intValue() + 1);
					}
				}
				else {
					bestimmeTypMapRekursiv(ho, typMap);
				}
			}
			// Only the presence of the type matters here; the count itself is not used.
			final Integer offset = typMap.get(hotNeuesObjekt);
			if (offset == null) {
				setWert(hotNeuesObjekt, "Bezeichnung", wert);
				result = true;
			}
		}

		return result;
	}


	/**
	 * Walks the subtree depth-first, counting the object itself if it is a VIZ, VRZ, UZ or KRI. It
	 * descends through every child, including children whose type is not counted, so counted
	 * objects nested below other types are still found.
	 */
	protected void bestimmeTypMapRekursiv(final HierarchieObjekt ho, final Map<IHierarchieObjektTyp, Integer> typMap) {
		final IHierarchieObjektTyp hot = ho.getHierarchieObjektTyp();
		if (HOT_TLS.VIZ.equals(hot)
				|| HOT_TLS.VRZ.equals(hot)
				|| HOT_TLS.UZ.equals(hot)
				|| HOT_TLS.KRI.equals(hot)) {
			final Integer anzahl = typMap.get(hot);
			if (anzahl == null) {
				typMap.put(hot, 1);
			}
			else {
				typMap.put(hot, anzahl.intValue() + 1);
			}
		}

		for (final HierarchieObjekt kind: getHierarchie().getUntergeordneteObjekte(ho)) {
			bestimmeTypMapRekursiv(kind, typMap);
		}
	}

	/**
	 * Builds a human-readable PID pattern for the type, following the segment order that getPids
	 * uses. Examples: a detector gives "de.DEKanal.fg.Funktionsgruppe.<PID übergeordnetes
	 * Systemobjekt>", a VRZ gives "vrz.Bezeichnung[.<PID übergeordnetes Systemobjekt>]", and a VIZ
	 * gives only "viz.Bezeichnung". It returns "" for a type with no registered fields.
	 */
	public String getPidRegelText(final IHierarchieObjektTyp hot) {
		final String[] felder = getEingabeFelder(hot);
		if (felder.length > 0) {
			String result;
			if (hot.equals(HOT_TLS.Inselbus)) {
				// Only the first type PID of the hierarchy object type selects the prefix.
				final String typPid = hot.getTypen().get(0);
				result = getPraefix(typPid) + ".<PID übergeordnetes Systemobjekt>";
				// Bezeichnung
				result += ".ZusätzlicheBezeichnung";
			}
			else {
				final String typPid = hot.getTypen().get(0);
				// Detector types are recognised by a type PID that begins with "typ.de".
				if (typPid.startsWith("typ.de")) {
					result = getPraefix(typPid) + ".DEKanal.fg.Funktionsgruppe";
					result += ".<PID übergeordnetes Systemobjekt>";
				}
				else {
					result = getPraefix(typPid) + ".Bezeichnung";
					// VIZ gets no parent segment and VRZ and UZ get a bracketed optional one.
					// Every other non-detector type, namely KRI, SM and EAK, gets a required one.
					if (HOT_TLS.VIZ.equals(hot) || HOT_TLS.VRZ.equals(hot) || HOT_TLS.UZ.equals(hot)) {
						if (HOT_TLS.VRZ.equals(hot) || HOT_TLS.UZ.equals(hot)) {
							// optional
							result += "[.<PID übergeordnetes Systemobjekt>]";
						}
					}
					else {
						result += ".<PID übergeordnetes Systemobjekt>";
					}
				}
			}
			return result;
		}
		return "";
	}

	@Override
	public String[] getPids(final IHierarchieObjektTyp hotNeuesObjekt, final HierarchieObjekt uebergeordnetesHO) {
		String[] result = BildungsRegelnTools.LEERE_TEXT_LISTE;

		if ((hotNeuesObjekt.equals(HOT_TLS.VIZ)
				|| hotNeuesObjekt.equals(HOT_TLS.VRZ)
				|| hotNeuesObjekt.equals(HOT_TLS.UZ)
				|| hotNeuesObjekt.equals(HOT_TLS.KRI))) {
			// Without a parent only the device PID is built, and no connection point PIDs are
			// produced.
			if (uebergeordnetesHO == null) {
				result = new String[1];
				StringBuilder buffer = new StringBuilder();
				final String pidTypNeuesObjekt = hotNeuesObjekt.getTypen().get(0);
				buffer.append(getPraefix(pidTypNeuesObjekt));
				buffer.append('.');
				// Bezeichnung
				final String bezeichnung = getWert(hotNeuesObjekt, "Bezeichnung");
				buffer.append(BildungsRegelnTools.getPidText(bezeichnung, false, false));

				result[0] = buffer.toString();
			}
			else {
				result = new String[3];
				StringBuilder buffer = new StringBuilder();
				final String pidTypNeuesObjekt = hotNeuesObjekt.getTypen().get(0);
				buffer.append(getPraefix(pidTypNeuesObjekt));
				buffer.append('.');
				// Bezeichnung
				final String bezeichnung = getWert(hotNeuesObjekt, "Bezeichnung");
				buffer.append(BildungsRegelnTools.getPidText(bezeichnung, false, false));
				buffer.append('.');
				buffer.append(uebergeordnetesHO.getSystemObjekt(0).getPid());

				result[0] = buffer.toString();

				final String kpPid;
				// The communication partner segment is the PID of hoVRZUZ's first system object
				// when setZusatzInfo stored one; otherwise it is the new device's own PID.
				if (hoVRZUZ == null) {
					kpPid = result[0];
				}
				else {
					kpPid = hoVRZUZ.getSystemObjekt(0).getPid();
				}
				buffer = new StringBuilder();
				buffer.append(getPraefix("typ.anschlussPunkt"));
				buffer.append('.');
				buffer.append(uebergeordnetesHO.getSystemObjekt(0).getPid());
				buffer.append('.');
				buffer.append(getPraefix("typ.anschlussPunktKommunikationsPartner"));
				buffer.append('.');
				buffer.append(kpPid);

				result[1] = buffer.toString();

				buffer = new StringBuilder();
				buffer.append(getPraefix("typ.anschlussPunktKommunikationsPartner"));
				buffer.append('.');
				buffer.append(kpPid);

				result[2] = buffer.toString();
			}
		}
		else if (hotNeuesObjekt.equals(HOT_TLS.Inselbus)) {
			result = new String[1];
			StringBuilder buffer = new StringBuilder();
			final String pidTypNeuesObjekt = hotNeuesObjekt.getTypen().get(0);
			buffer.append(getPraefix(pidTypNeuesObjekt));
			buffer.append('.');
			buffer.append(uebergeordnetesHO.getSystemObjekt(0).getPid());
			buffer.append('.');
			// Bezeichnung
			final String bezeichnung = getWert(hotNeuesObjekt, "ZusätzlicheBezeichnung");
			buffer.append(BildungsRegelnTools.getPidText(bezeichnung, false, false));

			result[0] = buffer.toString();
		}
		else if (hotNeuesObjekt.equals(HOT_TLS.SM)) {
			// SM yields two PIDs: the device PID, with an optional parent segment, and "apkp."
			// followed by that device PID. SM has no anschlussPunkt PID of its own;
			// bestimmePortNummerAPKP uses the parent's first system object instead.
			result = new String[2];
			StringBuilder buffer = new StringBuilder();
			final String pidTypNeuesObjekt = hotNeuesObjekt.getTypen().get(0);
			buffer.append(getPraefix(pidTypNeuesObjekt));
			buffer.append('.');
			// Bezeichnung
			final String bezeichnung = getWert(hotNeuesObjekt, "Bezeichnung");
			buffer.append(BildungsRegelnTools.getPidText(bezeichnung, false, false));
			if (uebergeordnetesHO != null) {
				buffer.append('.');
				buffer.append(uebergeordnetesHO.getSystemObjekt(0).getPid());
			}

			result[0] = buffer.toString();

			buffer = new StringBuilder();
			buffer.append(getPraefix("typ.anschlussPunktKommunikationsPartner"));
			buffer.append('.');
			buffer.append(result[0]);

			result[1] = buffer.toString();
		}
		else if (hotNeuesObjekt.equals(HOT_TLS.EAK)) {
			result = new String[1];
			StringBuilder buffer = new StringBuilder();
			final String pidTypNeuesObjekt = hotNeuesObjekt.getTypen().get(0);
			buffer.append(getPraefix(pidTypNeuesObjekt));
			buffer.append('.');
			// Bezeichnung
			final String bezeichnung = getWert(hotNeuesObjekt, "Bezeichnung");
			buffer.append(BildungsRegelnTools.getPidText(bezeichnung, false, false));
			if (uebergeordnetesHO != null) {
				buffer.append('.');
				buffer.append(uebergeordnetesHO.getSystemObjekt(0).getPid());
			}

			result[0] = buffer.toString();
		}
		else if (hotNeuesObjekt instanceof DeUnterTyp) {
			result = new String[1];
			StringBuilder buffer = new StringBuilder();
			final String pidTypNeuesObjekt = hotNeuesObjekt.getTypen().get(0);
			buffer.append(getPraefix(pidTypNeuesObjekt));
			buffer.append('.');
			// DE-Kanal
			final String deKanal = getWert(hotNeuesObjekt, "DEKanal");
			buffer.append(BildungsRegelnTools.getPidText(deKanal, false, false));
			buffer.append('.');
			buffer.append("fg");
			buffer.append('.');
			buffer.append(((DeUnterTyp)hotNeuesObjekt).getFg());
			if (uebergeordnetesHO != null) {
				buffer.append('.');
				buffer.append(uebergeordnetesHO.getSystemObjekt(0).getPid());
			}

			result[0] = buffer.toString();
		}

		// Types that match no branch return the empty list and record no history. Otherwise the
		// first PID is the history key, stored with a new HashMap built from the current field
		// values.
		if (result.length > 0) {
			final Map<String, String> werte = getFeldWerte(hotNeuesObjekt);
			if ((werte != null)
					&& !werte.isEmpty()) {
				addHistorie(result[0], new HashMap<String, String>(werte));
			}
		}

		return result;
	}

	/**
	 * Collects the PortNummer of each sibling's connection point. For VRZ, UZ and KRI this is
	 * system object 1, and for Inselbus it is system object 0. It returns the smallest unused
	 * number from 200 upward; for example, siblings using 200, 201 and 203 give 202.
	 */
	protected long bestimmePortNummerAP(final HierarchieObjekt ho) {
		final Set<Long> vorhandenePortNummern = new HashSet<Long>();

		final ConfigDataModel dataModel = getHierarchie().getDataModel();
		final AttributeGroup atg = dataModel.getAttributeGroup("atg.anschlussPunkt");
		final ObjectLookup lookup = LookupFactory.createLookupForModifiableVersion(dataModel);

		// The cast assumes the parent is a HierarchieObjekt.
		final HierarchieObjekt hoVater = (HierarchieObjekt) getHierarchie().getUebergeordnetesObjekt(ho);

		for (final HierarchieObjekt hoKind: getHierarchie().getUntergeordneteObjekte(hoVater)) {
			if (hoKind == ho) {
				continue;
			}

			SystemObject ap = null;
			final IHierarchieObjektTyp hot = hoKind.getHierarchieObjektTyp();
			if (hot.equals(HOT_TLS.VRZ) || hot.equals(HOT_TLS.UZ) || hot.equals(HOT_TLS.KRI)) {
				ap = hoKind.getSystemObjekt(1);
			}
			else if (hot.equals(HOT_TLS.Inselbus)) {
				ap = hoKind.getSystemObjekt(0);
			}

			if (ap != null) {
				// Siblings with no record for atg.anschlussPunkt do not reserve a number.
				final Data data = ((ConfigSystemObject)ap).getConfigurationData(atg, lookup);
				if (data != null) {
					final long portNummer = data.getItem("PortNummer").asUnscaledValue().longValue();
					vorhandenePortNummern.add(portNummer);
				}
			}
		}

		long result = 200;
		while ((result > 0) && vorhandenePortNummern.contains(result)) {
			++result;
		}

		return result;
	}

	/**
	 * Finds the connection point and communication partner for the object. VRZ, UZ and KRI use
	 * their own system objects 1 and 2. SM uses the parent's first system object as the connection
	 * point and its own system object 1 as the partner. It returns the smallest port number from 1
	 * upward not used by the other partners in the connection point's set. For example, partners
	 * using 1 and 2 give 3. Other types, or an object without a HierarchieObjekt parent, get 1.
	 */
	protected long bestimmePortNummerAPKP(final HierarchieObjekt ho) {
		final Set<Long> vorhandenePortNummern = new HashSet<Long>();
		final IHierarchieObjektTyp hot = ho.getHierarchieObjektTyp();
		SystemObject ap = null;
		SystemObject apkp = null;
		if (getHierarchie().getUebergeordnetesObjekt(ho) instanceof HierarchieObjekt) {
			if (hot.equals(HOT_TLS.VRZ) || hot.equals(HOT_TLS.UZ) || hot.equals(HOT_TLS.KRI)) {
				ap = ho.getSystemObjekt(1);
				apkp = ho.getSystemObjekt(2);
			}
			else if (HOT_TLS.SM.equals(hot)) {
				ap = ((HierarchieObjekt) getHierarchie().getUebergeordnetesObjekt(ho)).getSystemObjekt(0);
				apkp = ho.getSystemObjekt(1);
			}
		}

		if ((ap != null) && (apkp != null)) {
			final NonMutableSet apkpMenge = ((ConfigurationObject)ap).getNonMutableSet("AnschlussPunkteKommunikationsPartner");
			if (apkpMenge != null) {
				for (final SystemObject so: apkpMenge.getElementsInModifiableVersion()) {
					if (so == null) {
						// Null entries in the set are logged and skipped, so they reserve no
						// number.
						LOGGER.warning("null-Referenz in Menge " + apkpMenge.getName() + " von " + ap.getPid());
						continue;
					}
					if (so != apkp) {
						final ConfigDataModel dataModel = getHierarchie().getDataModel();
						final AttributeGroup atg = dataModel.getAttributeGroup("atg.anschlussPunktKommunikationsPartner");
						final ObjectLookup lookup = LookupFactory.createLookupForModifiableVersion(dataModel);
						final Data data = ((ConfigSystemObject)so).getConfigurationData(atg, lookup);
						if (data != null) {
							final long nummer = data.getItem("PortNummer").asUnscaledValue().longValue();
							vorhandenePortNummern.add(nummer);
						}
					}
				}
			}
		}

		long result = 1;
		// The loop ends at the first free number. The result > 0 condition ends it only if the
		// value wraps past the largest long.
		while ((result > 0) ) {
			if (!vorhandenePortNummern.contains(result)) {
				break;
			}
			++result;
		}

		return result;
	}

	/**
	 * Reads the OSI2Adresse of every other child of the same parent from atg.eak, using each
	 * child's first system object, and returns the smallest unused address from 1 upward. The loop
	 * stops at 254 without testing it, so 254 is returned once 1 to 253 are all taken.
	 */
	private int bestimmeOSI2Adresse(final HierarchieObjekt ho) {
		final Collection<Integer> vorhandeneAdressen = new HashSet<Integer>();

		final ConfigDataModel dataModel = getHierarchie().getDataModel();
		final AttributeGroup atg = dataModel.getAttributeGroup("atg.eak");
		final ObjectLookup lookup = LookupFactory.createLookupForModifiableVersion(dataModel);

		final HierarchieObjekt hoSM = (HierarchieObjekt) getHierarchie().getUebergeordnetesObjekt(ho);
		for (final HierarchieObjekt hoEAK: getHierarchie().getUntergeordneteObjekte(hoSM)) {
			if (hoEAK == ho) {
				continue;
			}

			final SystemObject eak = hoEAK.getSystemObjekt(0);

			final Data data = ((ConfigSystemObject)eak).getConfigurationData(atg, lookup);
			if (data != null) {
				final int adresse = data.getItem("OSI2Adresse").asUnscaledValue().intValue();
				vorhandeneAdressen.add(adresse);
			}
		}

		int result = 1;
		while ((result < 254) && vorhandeneAdressen.contains(result)) {
			++result;
		}

		return result;
	}

	/**
	 * Only function groups 3 and 6 map to a conversion class name. Group 1, 2, 4, 5 and any other
	 * value give "". For example, fg 6 returns the Fg006TypXxx name.
	 */
	protected String bestimmeUmsetzungsModul(final int fg) {
		String result = "";
		switch (fg) {
		case 1:
		case 2:
		case 4:
		case 5:
			result = "";
			break;
		case 3:
			result = "de.aldenor.kex.tls.osi7.conversion.Fg003TypXxx";
			break;
		case 6:
			result = "de.aldenor.kex.tls.osi7.conversion.Fg006TypXxx";
			break;
		default:
			break;
		}

		return result;
	}

	/**
	 * Durchsucht die anderen untergeordneten Detektoren und bestimmt den ersten freien Kanal.
	 */
	private int bestimmeEAKanal(final HierarchieObjekt ho) {
		// The Assert throws unless the object's type is a detector subtype, which the cast below
		// relies on. Only detector siblings under the same parent with the same function group are
		// considered. The loop stops at 253 without testing it, so 253 is returned once 1 to 252
		// are taken.
		Assert.isTrue(ho.getHierarchieObjektTyp() instanceof DeUnterTyp);

		final int fg = ((DeUnterTyp)ho.getHierarchieObjektTyp()).getFg();

		final Collection<Integer> vorhandenKanaele = new HashSet<Integer>();

		final ConfigDataModel dataModel = getHierarchie().getDataModel();
		final AttributeGroup atg = dataModel.getAttributeGroup("atg.de");
		final ObjectLookup lookup = LookupFactory.createLookupForModifiableVersion(dataModel);

		final Object vater = getHierarchie().getUebergeordnetesObjekt(ho);

		for (final HierarchieObjekt hoDE: getHierarchie().getUntergeordneteObjekte(vater)) {
			if (!(hoDE.getHierarchieObjektTyp() instanceof DeUnterTyp)) {
				continue;
			}
			if (hoDE != ho) {
				if (fg == ((DeUnterTyp)hoDE.getHierarchieObjektTyp()).getFg()) {
					final SystemObject de = hoDE.getSystemObjekt(0);

					final Data data = ((ConfigSystemObject)de).getConfigurationData(atg, lookup);
					if (data != null) {
						final int eaKanal = data.getItem("EAKanal").asUnscaledValue().intValue();
						vorhandenKanaele.add(eaKanal);
					}
				}
			}
		}

		int result = 1;
		while ((result < 253) && vorhandenKanaele.contains(result)) {
			++result;
		}

		return result;
	}

	/**
	 * Durchsucht die anderen untergeordneten Detektoren und bestimmt den ersten freien Kanal.
	 */
	private int bestimmeDEKanal(final HierarchieObjekt ho) {
		// Unlike bestimmeEAKanal, this searches the grandparent's children, which are the EAKs
		// under one SM, and all detectors below them with the same function group. A DE channel is
		// therefore unique per function group across the whole SM, while an EA channel is unique
		// only per parent.
		Assert.isTrue(ho.getHierarchieObjektTyp() instanceof DeUnterTyp);

		final int fg = ((DeUnterTyp)ho.getHierarchieObjektTyp()).getFg();

		final Collection<Integer> vorhandenKanaele = new HashSet<Integer>();

		final ConfigDataModel dataModel = getHierarchie().getDataModel();
		final AttributeGroup atg = dataModel.getAttributeGroup("atg.de");
		final ObjectLookup lookup = LookupFactory.createLookupForModifiableVersion(dataModel);

		final Object vater = getHierarchie().getUebergeordnetesObjekt(ho);

		// Both casts assume that the parent and the grandparent are HierarchieObjekt instances.
		final HierarchieObjekt hoSM = (HierarchieObjekt) getHierarchie().getUebergeordnetesObjekt((HierarchieObjekt) vater);

		for (final HierarchieObjekt hoEAK: getHierarchie().getUntergeordneteObjekte(hoSM)) {
			for (final HierarchieObjekt hoDE: getHierarchie().getUntergeordneteObjekte(hoEAK)) {
				if (!(hoDE.getHierarchieObjektTyp() instanceof DeUnterTyp)) {
					continue;
				}
				if (hoDE != ho) {
					if (fg == ((DeUnterTyp)hoDE.getHierarchieObjektTyp()).getFg()) {
						final SystemObject de = hoDE.getSystemObjekt(0);

						final Data data = ((ConfigSystemObject)de).getConfigurationData(atg, lookup);
						if (data != null) {
							final int deKanal = data.getItem("DEKanal").asUnscaledValue().intValue();
							vorhandenKanaele.add(deKanal);
						}
					}
				}
			}
		}

		int result = 1;
		while ((result < 253) && vorhandenKanaele.contains(result)) {
			++result;
		}

		return result;
	}

	/**
	 * Throws IllegalArgumentException if the object is not one of ho's system objects, or if atg
	 * is not allowed for its type. It starts from a fresh record set to defaults when daten is
	 * null, and from createModifiableCopy of daten otherwise. It then overwrites fields by
	 * hierarchy object type and object type. When nurPflichtFelder is true, UmsetzungsModul,
	 * ProtokollTyp and the Gerät array are left unchanged. Names, port numbers, addresses and
	 * channels are written either way.
	 */
	@Override
	public Data getDatensatz(
			final HierarchieObjekt ho,
			final SystemObject objekt,
			final AttributeGroup atg,
			final Data daten,
			final boolean nurPflichtFelder) {
		if (!ho.getSystemObjekte().contains(objekt)) {
			throw new IllegalArgumentException("Systemobjekt " + objekt.getPid() + " ist nicht im Hierarchieobjet enthalten");
		}
		if (!objekt.getType().getAttributeGroups().contains(atg)) {
			throw new IllegalArgumentException("Attributgruppe " + atg.getName() + " kann nicht mit Systemobjekt "
					+ objekt.getPid() + "verwendet werden ");
		}

		Data data;

		if (daten == null) {
			data = DataFactory.createData(atg);
			data.setToDefault();
		}
		else {
			final ObjectLookup lookUp = LookupFactory.createLookupForModifiableVersion(getHierarchie().getDataModel());
			data = DataFactory.createModifiableCopy(daten, lookUp);
		}

		final IHierarchieObjektTyp hot = ho.getHierarchieObjektTyp();
		final String atgPid = atg.getPid();

		if (hot.equals(HOT_TLS.VIZ)
			|| hot.equals(HOT_TLS.VRZ)
			|| hot.equals(HOT_TLS.UZ)
			|| hot.equals(HOT_TLS.KRI)) {
			if (objekt.isOfType("typ.viz")
					|| objekt.isOfType("typ.vrz")
					|| objekt.isOfType("typ.uz")
					|| objekt.isOfType("typ.kri")) {
				if ("atg.gerät".equals(atgPid)) {
					data.getItem("Bezeichnung").asTextValue().setText(getName(objekt));
					if (!nurPflichtFelder) {
						data.getItem("UmsetzungsModul").asTextValue().setText("");
					}
				}
				else if ("atg.gerätZuständigkeit".equals(atgPid)) {
					if (!nurPflichtFelder) {
						data.getItem("Gerät").asArray().setLength(0);
					}
				}
			}
			else if (objekt.isOfType("typ.anschlussPunkt")) {
				if ("atg.anschlussPunkt".equals(atgPid)) {
					data.getItem("Bezeichnung").asTextValue().setText(getName(objekt));
					if (!nurPflichtFelder) {
						data.getItem("ProtokollTyp").asTextValue().setText("kex.tls.osi2.tc57.Primary");
					}

					// The port number is recomputed from the siblings on each call and written as
					// decimal text.
					final long portNummer = bestimmePortNummerAP(ho);
					data.getItem("PortNummer").asTextValue().setText("" + portNummer);
				}
			}
			else if (objekt.isOfType("typ.anschlussPunktKommunikationsPartner")) {
				if ("atg.anschlussPunktKommunikationsPartner".equals(atgPid)) {
					data.getItem("Bezeichnung").asTextValue().setText(getName(objekt));
					if (!nurPflichtFelder) {
						data.getItem("ProtokollTyp").asTextValue().setText("kex.tls.osi2.tc57.Secondary");
					}

					// The partner port is computed among the other partners of the same connection
					// point, not among the siblings.
					final long portNummer = bestimmePortNummerAPKP(ho);
					data.getItem("PortNummer").asTextValue().setText("" + portNummer);
				}
			}
		}
		else if (hot.equals(HOT_TLS.SM)) {
			if (objekt.isOfType("typ.steuerModul")) {
				if ("atg.gerät".equals(atgPid)) {
					data.getItem("Bezeichnung").asTextValue().setText(getName(objekt));
					if (!nurPflichtFelder) {
						data.getItem("UmsetzungsModul").asTextValue().setText("");
					}
				}
				else if ("atg.gerätZuständigkeit".equals(atgPid)) {
					if (!nurPflichtFelder) {
						data.getItem("Gerät").asArray().setLength(0);
					}
				}
			}
			else if (objekt.isOfType("typ.anschlussPunktKommunikationsPartner")) {
				if ("atg.anschlussPunktKommunikationsPartner".equals(atgPid)) {
					data.getItem("Bezeichnung").asTextValue().setText(getName(objekt));
					if (!nurPflichtFelder) {
						data.getItem("ProtokollTyp").asTextValue().setText("kex.tls.osi2.tc57.Secondary");
					}

					final long portNummer = bestimmePortNummerAPKP(ho);
					data.getItem("PortNummer").asTextValue().setText("" + portNummer);
				}
			}
		}
		else if (hot.equals(HOT_TLS.Inselbus)) {
			if (objekt.isOfType("typ.anschlussPunkt")
					&& ("atg.anschlussPunkt".equals(atgPid))) {
				data.getItem("Bezeichnung").asTextValue().setText(getName(objekt));
				if (!nurPflichtFelder) {
					data.getItem("ProtokollTyp").asTextValue().setText("kex.tls.osi2.tc57.Primary");
				}

				final long portNummer = bestimmePortNummerAP(ho);
				data.getItem("PortNummer").asTextValue().setText("" + portNummer);
			}
		}
		else if (hot.equals(HOT_TLS.EAK)) {
			if (objekt.isOfType("typ.eak")
					&& ("atg.eak".equals(atgPid))) {
				data.getItem("Bezeichnung").asTextValue().setText(getName(objekt));

				final int osi2Adresse = bestimmeOSI2Adresse(ho);
				data.getItem("OSI2Adresse").asTextValue().setText("" + osi2Adresse);

				if (!nurPflichtFelder) {
					data.getItem("UmsetzungsModul").asTextValue().setText("");
				}
			}
		}
		else if (hot instanceof DeUnterTyp) {
			if (objekt.isOfType("typ.de")
					&& ("atg.de".equals(atgPid))) {
				data.getItem("Bezeichnung").asTextValue().setText(getName(objekt));
				// Every detector record gets Cluster set to "Nein".
				data.getItem("Cluster").asTextValue().setText("Nein");

				final int eaKanal = bestimmeEAKanal(ho);
				data.getItem("EAKanal").asTextValue().setText("" + eaKanal);

				int deKanal;
				// A DEKanal input that parses as an int is used as given, so "12" gives 12. An
				// empty, null or non-numeric value throws NumberFormatException and falls back to
				// the first free channel from bestimmeDEKanal.
				final String textDeKanal = getWert(hot, "DEKanal");
				try {
					deKanal = Integer.parseInt(textDeKanal);
				} catch (final NumberFormatException error) {
					deKanal = bestimmeDEKanal(ho);
				}
				data.getItem("DEKanal").asTextValue().setText("" + deKanal);

				if (!nurPflichtFelder) {
					final String text;
					// Objects of type typ.deUfdMicKS get a fixed conversion module whatever their
					// function group; all others get it from bestimmeUmsetzungsModul.
					if ("typ.deUfdMicKS".equals(objekt.getType().getPid())) {
						text = "de.aldenor.kex.tls.osi7.conversion.mv.Fg003Typ132MvMicKS";
					}
					else {
						text = bestimmeUmsetzungsModul(((DeUnterTyp)hot).getFg());
					}
					data.getItem("UmsetzungsModul").asTextValue().setText(text);
				}
			}
		}
		return data;
	}

	/**
	 * Lets subclasses read the VRZ/UZ object stored by setZusatzInfo.
	 */
	protected HierarchieObjekt getHoVRZUZ() {
		return hoVRZUZ;
	}

	/**
	 * Holds the values saved by setZusatzInfo for resetZusatzInfo to restore. Only one level is
	 * kept, so two set calls for the same type followed by one reset restore the value from before
	 * the second set call.
	 */
	private String vorherigeEakBezeichnung = "";
	private String vorherigerDeKanal = "";

	@Override
	public void setZusatzInfo(final IHierarchieObjektTyp hot, final Object info) {
		if (HOT_TLS.VRZ.equals(hot) || HOT_TLS.UZ.equals(hot)) {
			Assert.isLegal(info instanceof HierarchieObjekt);
			hoVRZUZ = (HierarchieObjekt) info;
		}
		else if (HOT_TLS.EAK.equals(hot)) {
			vorherigeEakBezeichnung = getWert(hot, "Bezeichnung");
			setWert(hot, "Bezeichnung", info.toString());
		}
		else  if (hot instanceof DeUnterTyp) {
			Assert.isNotNull(info);
			vorherigerDeKanal = getWert(hot, "DEKanal");
			setWert(hot, "DEKanal", info.toString());
		}
	}

	@Override
	public void resetZusatzInfo(final IHierarchieObjektTyp hot) {
		if (HOT_TLS.VRZ.equals(hot) || HOT_TLS.UZ.equals(hot)) {
			hoVRZUZ = null;
		}
		else if (HOT_TLS.EAK.equals(hot)) {
			setWert(hot, "Bezeichnung", vorherigeEakBezeichnung);
		}
		else  if (hot instanceof DeUnterTyp) {
			setWert(hot, "DEKanal", vorherigerDeKanal);
		}
	}

}
