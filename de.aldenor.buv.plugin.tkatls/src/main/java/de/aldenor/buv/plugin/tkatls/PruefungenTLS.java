/*
 * Checks hierarchy objects and their configuration data in a TLS device tree and reports the
 * results as nested Eclipse status objects. For a hierarchy object, only the PID of each of its
 * system objects is checked. For attribute data, it picks a rule from the hierarchy object type,
 * the system object type and the attribute group. Each rule checks each attribute against its
 * definition and then checks that one number is unique within its scope: KnotenNummer across all
 * configuration areas, PortNummer among siblings or within an AP's partner set, OSI2Adresse per
 * SM, and DE channels per function group. setHierarchie must be called before any check, since
 * every check reads the data model and the parent and child links through the hierarchy.
 */
package de.aldenor.buv.plugin.tkatls;

import de.aldenor.buv.plugin.tkabasis.LookupFactory;
import de.aldenor.buv.plugin.tkabasis.hierarchie.AtgInfo;
import de.aldenor.buv.plugin.tkabasis.hierarchie.HODaten;
import de.aldenor.buv.plugin.tkabasis.hierarchie.HierarchieObjekt;
import de.aldenor.buv.plugin.tkabasis.hierarchie.IAttributInfo;
import de.aldenor.buv.plugin.tkabasis.hierarchie.IHierarchie;
import de.aldenor.buv.plugin.tkabasis.hierarchie.IHierarchieObjektTyp;
import de.aldenor.buv.plugin.tkabasis.hierarchie.SystemObjektDaten;
import de.aldenor.buv.plugin.tkabasis.pruefungen.IPruefungen;
import de.aldenor.buv.plugin.tkabasis.pruefungen.PruefungenTools;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.ConfigurationArea;
import de.aldenor.dav.daf.main.config.ConfigurationObject;
import de.aldenor.dav.daf.main.config.NonMutableSet;
import de.aldenor.dav.daf.main.config.ObjectLookup;
import de.aldenor.dav.daf.main.config.ObjectTimeSpecification;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.dav.daf.main.config.SystemObjectType;
import de.aldenor.puk.config.configFile.datamodel.ConfigDataModel;
import de.aldenor.puk.config.configFile.datamodel.ConfigSystemObject;
import de.aldenor.sys.funclib.debug.Debug;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.Status;

/**
 * The only state is the hierarchy. Each check builds its own number sets and lookups, so calls do
 * not affect each other.
 */
public class PruefungenTLS implements IPruefungen {

	private static final Debug LOGGER = Debug.getLogger();

	/**
	 * Stays null until setHierarchie is called. Every check dereferences it, directly or through
	 * getHierarchie, and would throw a NullPointerException without it.
	 */
	private IHierarchie hierarchie;

	public IHierarchie getHierarchie() {
		return hierarchie;
	}

	@Override
	public void setHierarchie(IHierarchie hierarchie) {
		this.hierarchie = hierarchie;
	}

	@Override
	public IStatus pruefeHierarchieObjekt(final HierarchieObjekt ho, final HODaten daten) {
		// Collects one entry per checked system object. With no system objects, or none with data,
		// it stays without children.
		final MultiStatus result = new MultiStatus("de.aldenor.buv.plugin.tkabasis", 0, "Prüfe Hierarchieobjekt " + ho, null);
		for (final SystemObject so : ho.getSystemObjekte()) {
			final SystemObjektDaten soDaten = daten.getSystemObjektDaten(so);
			// System objects that have no entry in the passed HODaten are skipped without a
			// message.
			if (soDaten != null) {
				final MultiStatus objektStatus;
				// With several system objects, each gets its own child status labelled with its
				// PID and type, so messages can be told apart. With exactly one, messages go
				// straight into result to avoid an extra nesting level.
				if (ho.getSystemObjekte().size() > 1) {
					objektStatus = new MultiStatus("de.aldenor.buv.plugin.tkabasis", 0,
							"Prüfe Systemobjekt " + so.getPid() + " vom Typ " + so.getType().getPid(), null);
				} else {
					objektStatus = result;
				}
				// A new PruefungenTools is built for each object from the current data model, so
				// the hierarchy must be set beforehand.
				objektStatus.add(new PruefungenTools(getHierarchie().getDataModel()).pruefePid(soDaten.getPid(), so));
				// Identity comparison: in the single-object case objektStatus is result itself,
				// and adding it to itself must not happen.
				if (objektStatus != result) {
					result.add(objektStatus);
				}
			}
		}
		return result;
	}

	@Override
	public IStatus pruefeDaten(final HierarchieObjekt ho, final SystemObject so, final AtgInfo atgInfo, final Data daten) {
		final MultiStatus result = new MultiStatus("de.aldenor.buv.plugin.tkabasis", 0, "Prüfe Daten der ATG " + atgInfo.getAtg(), null);

		final IHierarchieObjektTyp hot = ho.getHierarchieObjektTyp();

		// Dispatch goes by hierarchy object type, then system object type, then attribute group
		// name. Any combination not listed leaves result without children. The VIZ/VRZ/UZ/KRI
		// branch handles the device, its AP and its partner objects, because these all hang under
		// that hierarchy object.
		if (HOT_TLS.VIZ.equals(hot) || HOT_TLS.VRZ.equals(hot) || HOT_TLS.UZ.equals(hot)|| HOT_TLS.KRI.equals(hot)) {

			if (so.isOfType("typ.viz") || so.isOfType("typ.vrz") || so.isOfType("typ.uz") || so.isOfType("typ.kri")) {
				if ("atg.gerät".equals(atgInfo.getAtg())) {
					pruefeDatenAtgGeraet(so, atgInfo, daten, result);
				} else if ("atg.gerätZuständigkeit".equals(atgInfo.getAtg()) || "atg.punktKoordinaten".equals(atgInfo.getAtg())) {
					// merge folds the returned status into result rather than nesting it, so
					// definition messages for these groups appear at the same level as the other
					// checks.
					result.merge(PruefungenTools.pruefeDatenDefinition(atgInfo, daten));
				}
			} else if (so.isOfType("typ.anschlussPunkt")) {
				if ("atg.anschlussPunkt".equals(atgInfo.getAtg())) {
					pruefeDatenAtgAP(ho, atgInfo, daten, result);
				}
			} else if (so.isOfType("typ.anschlussPunktKommunikationsPartner")) {
				if ("atg.anschlussPunktKommunikationsPartner".equals(atgInfo.getAtg())) {
					pruefeDatenAtgAPKP(ho, so, atgInfo, daten, result);
				}
			}
		} else if (HOT_TLS.Inselbus.equals(hot)) {
			if (so.isOfType("typ.anschlussPunkt")) {
				if ("atg.anschlussPunkt".equals(atgInfo.getAtg())) {
					pruefeDatenAtgAP(ho, atgInfo, daten, result);
				}
			}
		} else if (HOT_TLS.SM.equals(hot)) {
			if (so.isOfType("typ.steuerModul")) {
				if ("atg.gerät".equals(atgInfo.getAtg())) {
					pruefeDatenAtgGeraet(so, atgInfo, daten, result);
				} else if ("atg.gerätZuständigkeit".equals(atgInfo.getAtg()) || "atg.punktKoordinaten".equals(atgInfo.getAtg())) {
					result.merge(PruefungenTools.pruefeDatenDefinition(atgInfo, daten));
				}
			} else if (so.isOfType("typ.anschlussPunktKommunikationsPartner")) {
				if ("atg.anschlussPunktKommunikationsPartner".equals(atgInfo.getAtg())) {
					pruefeDatenAtgAPKP(ho, so, atgInfo, daten, result);
				}
			}
		} else if (HOT_TLS.EAK.equals(hot)) {
			if (so.isOfType("typ.eak")) {
				if ("atg.eak".equals(atgInfo.getAtg())) {
					pruefeDatenAtgEak(ho, atgInfo, daten, result);
				} else if ("atg.punktKoordinaten".equals(atgInfo.getAtg())) {
					result.merge(PruefungenTools.pruefeDatenDefinition(atgInfo, daten));
				}
			}
		} else if (hot instanceof DeUnterTyp) {
			if (so.isOfType("typ.de")) {
				if ("atg.de".equals(atgInfo.getAtg())) {
					pruefeDatenAtgDe(ho, atgInfo, daten, result);
				} else if ("atg.punktKoordinaten".equals(atgInfo.getAtg())) {
					result.merge(PruefungenTools.pruefeDatenDefinition(atgInfo, daten));
				}
			}
		}

		return result;
	}

	/**
	 * Prüft, ob die Knotennummer eindeutig unter allen Geräten aller
	 * Konfigurationsbereiche ist.
	 *
	 * @param so
	 *            das zu prüfende Gerät
	 * @param atgInfo
	 *            die Infos zur ATG
	 * @param daten
	 *            Attributwerte
	 * @param status
	 *            ein MultiStatus, an dem die Meldungen angehängt werden
	 */
	private void pruefeDatenAtgGeraet(final SystemObject so, final AtgInfo atgInfo, final Data daten, final MultiStatus status) {
		// Each attribute gets its own MultiStatus, so messages are grouped by attribute under the
		// caller's status.
		for (final String attribut : atgInfo.getAttribute()) {
			final MultiStatus meldung = new MultiStatus("de.aldenor.buv.plugin.tkabasis", 0, "Prüfe Wert für Attribut " + attribut, null);
			final IAttributInfo attInfo = atgInfo.getAttributInfo(attribut);

			meldung.merge(PruefungenTools.pruefeDatenDefinition(attInfo, daten));

			// The uniqueness check runs only if the definition check reported neither ERROR nor
			// CANCEL. matches is true when the severity has any of these bits, so an invalid value
			// is never compared.
			if (!meldung.matches(IStatus.ERROR | IStatus.CANCEL)) {
				if ("KnotenNummer".equals(attribut)) {
					// The unscaled value is the raw stored number, narrowed to int for comparison
					// with the other devices' numbers.
					final int knotenNummer = daten.getItem(attribut).asUnscaledValue().intValue();

					final ConfigDataModel dataModel = getHierarchie().getDataModel();
					final SystemObjectType typ = dataModel.getType("typ.gerät");
					// A single-element list serves as the type filter for getObjects.
					final Collection<SystemObjectType> typSpez = Arrays.asList(typ);

					// A set is enough because only membership matters; equal numbers from several
					// devices collapse into one entry.
					final Collection<Integer> vorhandeneNummern = new HashSet<Integer>();
					// The lookup resolves references against the modifiable version, so stored
					// data is read as it stands in the edit being prepared.
					final ObjectLookup lookup = LookupFactory.createLookupForModifiableVersion(dataModel);

					for (final ConfigurationArea kb : dataModel.getAllConfigurationAreas().values()) {
						// zuerst alle vorhandenen Geraete in allen KB untersuchen...
						for (final SystemObject lauf : kb.getObjects(typSpez, ObjectTimeSpecification.valid())) {
							// Devices whose not-valid-since version is not below the area's
							// modifiable version are skipped. For example, with modifiable version
							// 5, a device with notValidSince 5 is skipped, and one with 0 is
							// counted. The device being checked is excluded by identity, so its
							// own stored number cannot flag itself.
							if (((ConfigurationObject) lauf).getNotValidSince() < kb.getModifiableVersion() && (lauf != so)) {  // nicht gerade geloescht?
								fuegeKnotenNummerHinzu(lauf, lookup, vorhandeneNummern);
							}
						} // ...bis hier

						// ...jetzt alle gerade neu erzeugten Geraete.
						for (final SystemObject lauf : kb.getNewObjects()) {
							// getNewObjects is not filtered by type, so isOfType keeps only
							// devices. A device found in both loops only adds the same number
							// twice to the set, which changes nothing.
							if (lauf.isOfType(typ) && (lauf != so)) {
								fuegeKnotenNummerHinzu(lauf, lookup, vorhandeneNummern);
							}
						}
					}

					// Example: other devices hold 3 and 7; checking 7 adds an ERROR "Die
					// Knotennummer 7 wird bereits verwendet", and checking 4 adds an OK status.
					if (vorhandeneNummern.contains(knotenNummer)) {
						meldung.add(new Status(IStatus.ERROR, "de.aldenor.buv.plugin.tkabasis",
								"Die Knotennummer " + knotenNummer + " wird bereits verwendet"));
					} else {
						meldung.add(new Status(IStatus.OK, "de.aldenor.buv.plugin.tkabasis", "Prüfen Eindeutigkeit Knotennummer: OK"));
					}
				}
			}
			// The attribute's status is always attached, even when only the definition check ran.
			status.add(meldung);
		}
	}

	private void fuegeKnotenNummerHinzu(final SystemObject geraet, final ObjectLookup lookup,
			final Collection<Integer> knotenNummern) {
		// The attribute group is looked up again on each call. A device without an atg.gerät data
		// set returns null and contributes no number. The cast requires the object to be a
		// ConfigSystemObject.
		final AttributeGroup atg = getHierarchie().getDataModel().getAttributeGroup("atg.gerät");
		final Data data = ((ConfigSystemObject) geraet).getConfigurationData(atg, lookup);
		if (data != null) {
			final int knotenNummer = data.getItem("KnotenNummer").asUnscaledValue().intValue();
			knotenNummern.add(knotenNummer);
		}
	}

	/**
	 * Prüft, ob die PortNummer eindeutig unter allen gleichgestellten
	 * AnschlussPunkten des übergeordneten Objekts ist.
	 *
	 * @param ho
	 *            ein Hierarchieobjekt vom Typ AnschlussPunkt
	 * @param atgInfo
	 *            die Infos zur ATG
	 * @param daten
	 *            Attributwerte
	 * @param status
	 *            ein MultiStatus, an dem die Meldungen angehängt werden
	 */
	private void pruefeDatenAtgAP(final HierarchieObjekt ho, final AtgInfo atgInfo, final Data daten, final MultiStatus status) {
		for (final String attribut : atgInfo.getAttribute()) {
			final MultiStatus meldung = new MultiStatus("de.aldenor.buv.plugin.tkabasis", 0, "Prüfe Wert für Attribut " + attribut, null);
			final IAttributInfo attInfo = atgInfo.getAttributInfo(attribut);

			meldung.merge(PruefungenTools.pruefeDatenDefinition(attInfo, daten));

			if (!meldung.matches(IStatus.ERROR | IStatus.CANCEL)) {
				if ("PortNummer".equals(attribut)) {
					// Read as long and collected as Long, so contains compares Long with Long.
					// Mixing Integer and Long here would make every lookup miss.
					final long portNummer = daten.getItem(attribut).asUnscaledValue().longValue();

					final Collection<Long> vorhandeneNummern = new HashSet<>();
					final ConfigDataModel dataModel = getHierarchie().getDataModel();
					final AttributeGroup atg = dataModel.getAttributeGroup("atg.anschlussPunkt");
					final ObjectLookup lookup = LookupFactory.createLookupForModifiableVersion(dataModel);

					// gleichgestellte AnschlussPunkte (z.B. Kinder des gleichen SM
					// oder Kreisel untersuchen)
					final HierarchieObjekt hoVater = (HierarchieObjekt) getHierarchie().getUebergeordnetesObjekt(ho);

					for (final HierarchieObjekt hoKind : hierarchie.getUntergeordneteObjekte(hoVater)) {
						if (hoKind != ho) {
							SystemObject ap = null;
							final IHierarchieObjektTyp hot = hoKind.getHierarchieObjektTyp();

							// Where the AP sits depends on the sibling's type: the second system
							// object (index 1) for VRZ, UZ and KRI, and the first (index 0) for
							// Inselbus. Siblings of any other type contribute no port number.
							if (hot.equals(HOT_TLS.VRZ) || hot.equals(HOT_TLS.UZ) || (hot.equals(HOT_TLS.KRI))) {
								ap = hoKind.getSystemObjekt(1);
							} else if (hot.equals(HOT_TLS.Inselbus)) {
								ap = hoKind.getSystemObjekt(0);
							}

							if (ap != null) {
								// A sibling AP without an atg.anschlussPunkt data set in the
								// modifiable version is ignored rather than counted.
								final Data data = ((ConfigSystemObject) ap).getConfigurationData(atg, lookup);
								if (data != null) {
									final long nummer = data.getItem("PortNummer").asUnscaledValue().longValue();
									vorhandeneNummern.add(nummer);
								}
							}
						}
					}

					if (vorhandeneNummern.contains(portNummer)) {
						meldung.add(new Status(IStatus.ERROR, "de.aldenor.buv.plugin.tkabasis",
								"Die Portnummer " + portNummer + " wird bereits verwendet"));
					} else {
						meldung.add(new Status(IStatus.OK, "de.aldenor.buv.plugin.tkabasis", "Prüfen Eindeutigkeit Portnummer für AnschlussPunkt: OK"));
					}
				}
			}

			status.add(meldung);
		}
	}

	/**
	 * Prüft, ob die PortNummer eindeutig unter allen AnschlussPunktKommunikationsPartner
	 * des übergeordneten APs ist.
	 *
	 * @param ho
	 *            ein Hierarchieobjekt vom Typ AnschlussPunktKommunikationsPartner
	 * @param atgInfo
	 *            die Infos zur ATG
	 * @param daten
	 *            Attributwerte
	 * @param status
	 *            ein MultiStatus, an dem die Meldungen angehängt werden
	 */
	private void pruefeDatenAtgAPKP(final HierarchieObjekt ho, final SystemObject so, final AtgInfo atgInfo, final Data daten,
			final MultiStatus status) {
		for (final String attribut : atgInfo.getAttribute()) {
			final MultiStatus meldung = new MultiStatus("de.aldenor.buv.plugin.tkabasis", 0, "Prüfe Wert für Attribut " + attribut, null);
			final IAttributInfo attInfo = atgInfo.getAttributInfo(attribut);

			meldung.merge(PruefungenTools.pruefeDatenDefinition(attInfo, daten));

			if (!meldung.matches(IStatus.ERROR | IStatus.CANCEL)) {
				if ("PortNummer".equals(attribut)) {
					final long portNummer = daten.getItem(attribut).asUnscaledValue().longValue();

					final Collection<Long> vorhandeneNummern = new HashSet<>();

					final IHierarchieObjektTyp hot = ho.getHierarchieObjektTyp();
					SystemObject ap = null;

					// den übergeordneten AnschlussPunkt suchen
					if (hierarchie.getUebergeordnetesObjekt(ho) instanceof HierarchieObjekt) {
						if (hot.equals(HOT_TLS.VRZ) || hot.equals(HOT_TLS.UZ) || (hot.equals(HOT_TLS.KRI))) {
							ap = ho.getSystemObjekt(1);
						} else if (HOT_TLS.SM.equals(hot)) {
							ap = ((HierarchieObjekt) hierarchie.getUebergeordnetesObjekt(ho)).getSystemObjekt(0);
						}
					}

					if (ap != null) {
						// The partner set is read in its modifiable version, so partners added or
						// removed in the current edit are taken into account. If the AP has no
						// such set, nothing is collected.
						final NonMutableSet apkpMenge = ((ConfigurationObject) ap)
								.getNonMutableSet("AnschlussPunkteKommunikationsPartner");

						if (apkpMenge != null) {
							for (final SystemObject apkp : apkpMenge.getElementsInModifiableVersion()) {
								if (apkp == null) {
									// fehlerhafte Referenz in der Menge: melden und überspringen
									LOGGER.warning("null-Referenz in Menge " + apkpMenge.getName() + " von " + ap.getPid());
									continue;
								}
								// The partner being checked is excluded by identity, so its own
								// stored port number does not count as a duplicate.
								if (apkp != so) {
									final ConfigDataModel dataModel = getHierarchie().getDataModel();
									final AttributeGroup atg = dataModel.getAttributeGroup("atg.anschlussPunktKommunikationsPartner");
									// The attribute group and lookup are created anew for each
									// partner in the set.
									final ObjectLookup lookup = LookupFactory.createLookupForModifiableVersion(dataModel);

									final Data data = ((ConfigSystemObject) apkp).getConfigurationData(atg, lookup);
									if (data != null) {
										final long nummer = data.getItem("PortNummer").asUnscaledValue().longValue();
										vorhandeneNummern.add(nummer);
									}
								}
							}
						}
					}

					// Example: partners in the set hold ports 1 and 2; checking port 2 gives ERROR
					// "Die Portnummer 2 wird bereits verwendet".
					if (vorhandeneNummern.contains(portNummer)) {
						meldung.add(new Status(IStatus.ERROR, "de.aldenor.buv.plugin.tkabasis",
								"Die Portnummer " + portNummer + " wird bereits verwendet"));
					} else {
						meldung.add(new Status(IStatus.OK, "de.aldenor.buv.plugin.tkabasis",
								"Prüfen Eindeutigkeit Portnummer für AnschlussPunktKomnunikationsPartner: OK"));
					}
				}
			}

			status.add(meldung);
		}
	}

	/**
	 * Prüft, ob die OSI2-Adresse eindeutig unter allen EAK des übergeordneten
	 * SM ist.
	 *
	 * @param ho
	 *            ein Hierarchieobjekt vom Typ EAK
	 * @param atgInfo
	 *            die Infos zur ATG
	 * @param daten
	 *            Attributwerte
	 * @param status
	 *            ein MultiStatus, an dem die Meldungen angehängt werden
	 */
	private void pruefeDatenAtgEak(final HierarchieObjekt ho, final AtgInfo atgInfo, final Data daten, final MultiStatus status) {
		for (final String attribut : atgInfo.getAttribute()) {
			final MultiStatus meldung = new MultiStatus("de.aldenor.buv.plugin.tkabasis", 0, "Prüfe Wert für Attribut " + attribut, null);
			final IAttributInfo attInfo = atgInfo.getAttributInfo(attribut);

			meldung.merge(PruefungenTools.pruefeDatenDefinition(attInfo, daten));

			if (!meldung.matches(IStatus.ERROR | IStatus.CANCEL)) {
				if ("OSI2Adresse".equals(attribut)) {
					final int osi2Adresse = daten.getItem(attribut).asUnscaledValue().intValue();

					final Collection<Integer> vorhandeneAdressen = new HashSet<>();
					final ConfigDataModel dataModel = getHierarchie().getDataModel();
					final AttributeGroup atg = dataModel.getAttributeGroup("atg.eak");
					final ObjectLookup lookup = LookupFactory.createLookupForModifiableVersion(dataModel);

					// die übergeordneten SM
					final HierarchieObjekt hoVater = (HierarchieObjekt) getHierarchie().getUebergeordnetesObjekt(ho);

					for (final HierarchieObjekt hoEAK : hierarchie.getUntergeordneteObjekte(hoVater)) {
						if (hoEAK != ho) {
							// Each sibling's first system object is taken as its EAK and read
							// through atg.eak; siblings without that data set are ignored.
							final SystemObject eak = hoEAK.getSystemObjekt(0);
							final Data data = ((ConfigSystemObject) eak).getConfigurationData(atg, lookup);
							if (data != null) {
								final int adresse = data.getItem("OSI2Adresse").asUnscaledValue().intValue();
								vorhandeneAdressen.add(adresse);
							}
						}
					}

					// The message names the parent SM, because the address only has to be unique
					// within it.
					if (vorhandeneAdressen.contains(osi2Adresse)) {
						meldung.add(new Status(IStatus.ERROR, "de.aldenor.buv.plugin.tkabasis",
								"Die OSI2Adresse " + osi2Adresse + " wird für das SM " + hoVater + " bereits verwendet"));
					} else {
						meldung.add(new Status(IStatus.OK, "de.aldenor.buv.plugin.tkabasis", "Prüfen Eindeutigkeit OSI2Adresse für EAK: OK"));
					}
				}
			}

			status.add(meldung);
		}
	}

	/**
	 * Checks the two channel attributes of a DE with different scopes. DEKanal must be unique
	 * among DEs of the same function group under every EAK of the grandparent SM. EAKanal must be
	 * unique only among DEs of the same function group under the same EAK.
	 */
	private void pruefeDatenAtgDe(final HierarchieObjekt ho, final AtgInfo atgInfo, final Data daten, final MultiStatus status) {
		for (final String attribut : atgInfo.getAttribute()) {
			final MultiStatus meldung = new MultiStatus("de.aldenor.buv.plugin.tkabasis", 0, "Prüfe Wert für Attribut " + attribut, null);
			final IAttributInfo attInfo = atgInfo.getAttributInfo(attribut);

			meldung.merge(PruefungenTools.pruefeDatenDefinition(attInfo, daten));

			if (!meldung.matches(IStatus.ERROR | IStatus.CANCEL)) {
				if ("DEKanal".equals(attribut)) {
					// Throws an AssertionFailedException if the type is not a DeUnterTyp.
					// pruefeDaten only reaches this method for DeUnterTyp, so the assertion holds
					// on that path.
					Assert.isTrue(ho.getHierarchieObjektTyp() instanceof DeUnterTyp);
					final int fg = ((DeUnterTyp) ho.getHierarchieObjektTyp()).getFg();
					final int pruefKanal = daten.getItem(attribut).asUnscaledValue().intValue();

					final Collection<Integer> vorhandeneKanaele = new HashSet<>();
					final ConfigDataModel dataModel = getHierarchie().getDataModel();
					final AttributeGroup atg = dataModel.getAttributeGroup("atg.de");
					final ObjectLookup lookup = LookupFactory.createLookupForModifiableVersion(dataModel);

					final HierarchieObjekt hoVater = (HierarchieObjekt) getHierarchie().getUebergeordnetesObjekt(ho);
					// The path is DE, then the parent EAK, then the SM above it; the loops below
					// walk every EAK of that SM and each of their DEs.
					final HierarchieObjekt hoSM = (HierarchieObjekt) getHierarchie().getUebergeordnetesObjekt(hoVater);

					for (final HierarchieObjekt hoEAK : hierarchie.getUntergeordneteObjekte(hoSM)) {
						for (final HierarchieObjekt hoDE : hierarchie.getUntergeordneteObjekte(hoEAK)) {
							// DEs of another function group are ignored. For example, this DE in
							// FG 1 with channel 4 does not clash with a DE in FG 3 that also uses
							// channel 4.
							if ((hoDE != ho) && (hoDE.getHierarchieObjektTyp() instanceof DeUnterTyp)
									&& fg == ((DeUnterTyp) hoDE.getHierarchieObjektTyp()).getFg()) {
								final SystemObject de1 = hoDE.getSystemObjekt(0);
								final Data data = ((ConfigSystemObject) de1).getConfigurationData(atg, lookup);
								if (data != null) {
									// The other DE's value is read under the same attribute name
									// being checked, so DEKanal is only compared with DEKanal.
									final int kanal = data.getItem(attribut).asUnscaledValue().intValue();
									vorhandeneKanaele.add(kanal);
								}
							}
						}
					}

					if (vorhandeneKanaele.contains(pruefKanal)) {
						meldung.add(new Status(IStatus.ERROR, "de.aldenor.buv.plugin.tkabasis",
								"Der " + attribut + " " + pruefKanal + " wird für das SM " + hoSM + " und die FG" + fg
										+ " bereits verwendet"));
					} else {
						meldung.add(new Status(IStatus.OK, "de.aldenor.buv.plugin.tkabasis", "Prüfen Eindeutigkeit " + attribut + " für SM und FG: OK"));
					}
				} // DEKanal

				// A separate if rather than else-if; since attribut holds a single name, at most
				// one of the two channel blocks runs per attribute.
				if ("EAKanal".equals(attribut)) {
					Assert.isTrue(ho.getHierarchieObjektTyp() instanceof DeUnterTyp);
					final int fg = ((DeUnterTyp) ho.getHierarchieObjektTyp()).getFg();
					final int pruefKanal = daten.getItem(attribut).asUnscaledValue().intValue();

					final Collection<Integer> vorhandeneKanaele = new HashSet<>();
					final ConfigDataModel dataModel = getHierarchie().getDataModel();
					final AttributeGroup atg = dataModel.getAttributeGroup("atg.de");
					final ObjectLookup lookup = LookupFactory.createLookupForModifiableVersion(dataModel);

					// Unlike DEKanal, the scope here is just the parent EAK, so only direct
					// siblings are compared.
					final HierarchieObjekt hoEAK = (HierarchieObjekt) getHierarchie().getUebergeordnetesObjekt(ho);

					for (final HierarchieObjekt hoDE : hierarchie.getUntergeordneteObjekte(hoEAK)) {
						if ((hoDE != ho) && (hoDE.getHierarchieObjektTyp() instanceof DeUnterTyp)
								&& fg == ((DeUnterTyp) hoDE.getHierarchieObjektTyp()).getFg()) {
							final SystemObject de1 = hoDE.getSystemObjekt(0);
							final Data data = ((ConfigSystemObject) de1).getConfigurationData(atg, lookup);
							if (data != null) {
								final int kanal = data.getItem(attribut).asUnscaledValue().intValue();
								vorhandeneKanaele.add(kanal);
							}
						}
					}

					// Example: under the same EAK a DE of FG 2 already uses EAKanal 5; checking 5
					// for another FG 2 DE gives ERROR, while the same value in FG 1 gives OK.
					if (vorhandeneKanaele.contains(pruefKanal)) {
						meldung.add(new Status(IStatus.ERROR, "de.aldenor.buv.plugin.tkabasis",
								"Der " + attribut + " " + pruefKanal + " wird für das EAK " + hoEAK + " und die FG" + fg
										+ " bereits verwendet"));
					} else {
						meldung.add(new Status(IStatus.OK, "de.aldenor.buv.plugin.tkabasis", "Prüfen Eindeutigkeit " + attribut + " für EAK und FG: OK"));
					}
				} // EAKanal
			}
			// Attached after both channel blocks, so it carries the definition messages plus at
			// most one uniqueness result.
			status.add(meldung);
		}
	}

}
