package de.aldenor.buv.plugin.tkabasis.hierarchie;

import de.aldenor.buv.plugin.tkabasis.LookupFactory;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.AttributeGroupUsage;
import de.aldenor.dav.daf.main.config.ConfigurationArea;
import de.aldenor.dav.daf.main.config.ConfigurationChangeException;
import de.aldenor.dav.daf.main.config.ConfigurationObject;
import de.aldenor.dav.daf.main.config.DataModel;
import de.aldenor.dav.daf.main.config.MutableSet;
import de.aldenor.dav.daf.main.config.NonMutableSet;
import de.aldenor.dav.daf.main.config.ObjectLookup;
import de.aldenor.dav.daf.main.config.ObjectSet;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.puk.config.configFile.datamodel.ConfigDataModel;
import de.aldenor.puk.config.configFile.datamodel.ConfigSystemObject;
import de.aldenor.sys.funclib.debug.Debug;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.Status;

/**
 * Diese Klasse bietet Methoden zum Zwischenspeichern bzw. zum löschen einer Hierarchie.
 */
public class ZwischenSpeicher {

	/** Logger */
	private static final Debug LOGGER = Debug.getLogger();

	/** Die zu verwaltende Hierarchie */
	private final HOHierarchie hierarchie;

	/** Der Hierarchie-Manager, der auf der Hierarchie die Änderungsoperationen ausführen darf */
	private final IHierarchieManager hm;

	/** Map für die Zwischenspeicherung von Daten indiziert nach dem Hierarchie-Objekt */
	private final Map<HierarchieObjekt, HODaten> hoDatenMap = new HashMap<HierarchieObjekt, HODaten>();

	/**
	 * Standardkonstruktor.
	 *
	 * @param hierarchie
	 *            die Hierarchie, für die die Operationen ausgeführt werden müssen
	 * @param hm
	 *            Referenz auf einen Hierarchie-Manager, der auf der Hierarchie die Änderungsoperationen
	 *            ausführen darf
	 */
	public ZwischenSpeicher(final HOHierarchie hierarchie, final IHierarchieManager hm) {
		this.hierarchie = hierarchie;
		this.hm = hm;
	}

	/**
	 * Speichert die Daten der Hierarchieobjekte zwischen und löscht sie rekursiv. Meldet ein
	 * untergeordnetes Objekt 'Cancel' oder 'Error', wird die Löschoperation abgebrochen.
	 *
	 * @param ho
	 *            das Hierarchieobjekt
	 * @return der Status der Operation
	 */
	public IStatus speichernUndLoeschenRekursiv(final HierarchieObjekt ho) {
		final MultiStatus status = new MultiStatus("de.aldenor.buv.plugin.tkabasis", 0, "Lösche Hierarchieobjekt "
			+ ho + " vom Typ " + ho.getHierarchieObjektTyp(), null);

		final IHierarchie srcHierarchie = hm.getHierarchie();
		// The child list is queried again on each pass and its first entry taken, because the
		// recursive call deletes that child. Once the status matches CANCEL or ERROR the loop
		// stops, and the remaining children stay in place.
		while (!srcHierarchie.getUntergeordneteObjekte(ho).isEmpty() && !status.matches(Status.CANCEL | Status.ERROR)) {

			final HierarchieObjekt kind = srcHierarchie.getUntergeordneteObjekte(ho).get(0);
			status.add(speichernUndLoeschenRekursiv(kind));
		}

		// Caching runs while the objects still exist, and it also runs when a child failed and the
		// delete is skipped.
		erzeugeZwischengespeicherteDaten(ho);

		// The object is deleted only if no child reported CANCEL or ERROR.
		if (!status.matches(Status.CANCEL | Status.ERROR)) {
			status.merge(hm.loescheHO(ho));
		}

		return status;
	}

	/**
	 * Speichert PID, Name, Attributgruppen-Daten und Mengen der Systemobjekte eines
	 * Hierarchieobjekts zwischen.
	 *
	 * @param ho
	 *            das Hierarchieobjekt, dessen Daten zwischenzuspeichern sind
	 */
	protected void erzeugeZwischengespeicherteDaten(final HierarchieObjekt ho) {
		final HODaten hoDaten = new HODaten();

		for (final SystemObject so : ho.getSystemObjekte()) {
			SystemObjektDaten soDaten = new SystemObjektDaten();

			soDaten.setPid(so.getPid());
			soDaten.setName(so.getName());

			final ConfigDataModel dataModel = hm.getHierarchie().getDataModel();
			// Configuration data is read through a lookup for the modifiable version.
			final ObjectLookup lookup = LookupFactory.createLookupForModifiableVersion(dataModel);
			for (AttributeGroupUsage atgu : so.getUsedAttributeGroupUsages()) {
				AttributeGroup atg = atgu.getAttributeGroup();
				Data data = ((ConfigSystemObject) so).getConfigurationData(atg, lookup);
				// ATGs without data are not recorded, so they are not written back when copying.
				if (data != null) {
					soDaten.setAtgDaten(atg.getPid(), data);
				}
			}

			for (final ObjectSet menge : ((ConfigurationObject) so).getObjectSets()) {
				// Elements of non-dynamic sets are taken from the modifiable version. Dynamic sets
				// also get their atg.dynamischeMenge data cached.
				if (menge instanceof NonMutableSet) {
					soDaten.setMengenElemente(menge.getName(), ((NonMutableSet) menge)
						.getElementsInModifiableVersion());
				} else {
					if (menge instanceof MutableSet) {
						soDaten.setMengenElemente(menge.getName(), menge.getElements());
						AttributeGroup atg = dataModel.getAttributeGroup("atg.dynamischeMenge");
						// If the data model lacks atg.dynamischeMenge, only the elements of the
						// dynamic set are cached.
						if (atg != null) {
							Data data = ((ConfigSystemObject) menge).getConfigurationData(atg, lookup);
							if (data != null) {
								soDaten.setDynMengenDaten(menge.getName(), data);
							}
						}
					}
				}
			}

			hoDaten.setSystemObjektDaten(so, soDaten);
		}

		// Replaces any earlier cache entry for the same hierarchy object.
		hoDatenMap.put(ho, hoDaten);
	}

	/**
	 * Überträgt die zwischengespeicherten Daten eines Hierarchieobjekts auf die Systemobjekte eines
	 * neuen Hierarchieobjekts. Die Map {@code hoDatenMap} wird dabei nicht verändert.
	 *
	 * @param neuesHO
	 *            Das Hierarchieobjekt im Zieldatenmodell
	 * @param zwischengespeichertesHO
	 *            das Original-Hierarchieobjekt, dessen Daten zwischengespeichert wurden
	 * @return der Status der Operation
	 */
	protected IStatus kopiereZwischengespeichertDaten(final HierarchieObjekt neuesHO,
			final HierarchieObjekt zwischengespeichertesHO) {
		final HODaten hoDaten = hoDatenMap.get(zwischengespeichertesHO);

		final MultiStatus status = new MultiStatus("de.aldenor.buv.plugin.tkabasis", 0, "Kopiere Daten für Hierarchieobjekt "
			+ zwischengespeichertesHO, null);

		if (hoDaten != null) {
			// Cached objects are paired with the new object's system objects by position. The PID
			// assertion checks that both have the same order.
			int index = 0;
			for (SystemObject lauf : hoDaten.getSystemObjekte()) {
				SystemObjektDaten soDaten = hoDaten.getSystemObjektDaten(lauf);
				Assert.isTrue(soDaten != null);

				SystemObject so = neuesHO.getSystemObjekt(index);

				Assert.isTrue(so.getPid().equals(soDaten.getPid()));

				DataModel dataModel = hm.getHierarchie().getDataModel();

				MultiStatus unterStatus = status;
				if (hoDaten.getSystemObjekte().size() > 0) {
					unterStatus =
						new MultiStatus("de.aldenor.buv.plugin.tkabasis", 0, "Kopiere Daten für Systemobjekt "
							+ soDaten.getPid(), null);
				}

				try {
					so.setName(soDaten.getName());
					status.add(new Status(IStatus.OK, "de.aldenor.buv.plugin.tkabasis", "Setze Name \""
						+ soDaten.getName() + "\" für Systemobjekt " + so.getPid()));
				} catch (final ConfigurationChangeException e) {
					status.add(new Status(IStatus.ERROR, "de.aldenor.buv.plugin.tkabasis", "Name \""
						+ soDaten.getName() + "\" für Systemobjekt " + so.getPid()
						+ " konnte nicht gesetzt werden", e));
				}

				// ATG data is written in the order of its last change, as kept by
				// SystemObjektDaten.
				for (String atgName : soDaten.getAtg()) {
					final AttributeGroup atg = dataModel.getAttributeGroup(atgName);
					if (atg != null) {
						final Data data = soDaten.getAtgDaten(atgName);
						try {
							so.setConfigurationData(atg, data);
							status.add(new Status(IStatus.OK, "de.aldenor.buv.plugin.tkabasis", "Kopiere Daten der ATG "
								+ atg.getPid() + " für Systemobjekt " + so.getPid()));
						} catch (ConfigurationChangeException e) {
							status.add(new Status(IStatus.ERROR, "de.aldenor.buv.plugin.tkabasis", "Daten der ATG "
								+ atg.getPid() + " für Systemobjekt " + so.getPid()
								+ " konnten nicht kopiert werden", e));
						}
					} else {
						LOGGER.warning("Attributgruppe " + atgName + " ist nicht vorhanden");
					}
				}

				// A set missing on the new object gives a WARNING. A missing atg.dynamischeMenge
				// is only logged.
				for (String mengenName : soDaten.getDynMengen()) {
					final ObjectSet menge = ((ConfigurationObject) so).getObjectSet(mengenName);
					if (menge != null) {
						final AttributeGroup atg = dataModel.getAttributeGroup("atg.dynamischeMenge");
						if (atg != null) {
							final Data data = soDaten.getDynMengenDaten(mengenName);
							try {
								menge.setConfigurationData(atg, data);
								status.add(new Status(IStatus.OK, "de.aldenor.buv.plugin.tkabasis",
									"Kopiere Daten der ATG " + atg.getPid() + " für die Menge " + mengenName
										+ " am Systemobjekt " + so.getPid()));
							} catch (ConfigurationChangeException e) {
								status.add(new Status(IStatus.ERROR, "de.aldenor.buv.plugin.tkabasis",
									"Daten der ATG " + atg.getPid() + " für die Menge " + mengenName
										+ " am Systemobjekt " + so.getPid(), e));
							}
						} else {
							LOGGER.warning("Attributgruppe atg.dynamischeMenge ist nicht vorhanden");
						}
					} else {
						status
							.add(new Status(IStatus.WARNING, "de.aldenor.buv.plugin.tkabasis", "MengeName \"" + mengenName
								+ "\" ist am Systemobjekt " + so.getPid() + " nicht vorhanden"));
					}
				}

				for (String mengenName : soDaten.getMengen()) {
					List<SystemObject> elementListe = soDaten.getMengenElemente(mengenName);
					// Null or empty element lists are skipped without looking up the set.
					if ((elementListe != null) && (elementListe.size() > 0)) {
						final ObjectSet menge = ((ConfigurationObject) so).getObjectSet(mengenName);
						if (menge != null) {
							// Elements are added one by one. A failed add records an ERROR and the
							// remaining elements are still tried.
							for (final SystemObject element : elementListe) {
								try {
									menge.add(element);
									status.add(new Status(IStatus.OK, "de.aldenor.buv.plugin.tkabasis", "Systemobjekt "
										+ element.getPid() + " der  Menge " + mengenName + " am Systemobjekt "
										+ so.getPid() + " hinzugefügt"));
								} catch (final ConfigurationChangeException e) {
									status.add(new Status(IStatus.ERROR, "de.aldenor.buv.plugin.tkabasis",
										"Systemobjekt " + element.getPid() + " konnte der  Menge " + mengenName
											+ " am Systemobjekt " + so.getPid() + " nicht hinzugefügt werden ", e));
								}
							}
						} else {
							status.add(new Status(IStatus.WARNING, "de.aldenor.buv.plugin.tkabasis", "MengeName \""
								+ mengenName + "\" ist am Systemobjekt " + so.getPid() + " nicht vorhanden"));
						}
					}
				}

				index++;

				if (unterStatus != status) {
					status.add(unterStatus);
				}
			}
		} else {
			// The returned status then has no children.
			LOGGER.warning("Für Hierarchieobjekt " + neuesHO
				+ " wurden keine zwischengespeicherte Daten gefunden");
		}

		return status;
	}

	/**
	 * Kopiert ein Hierarchieobjekt rekursiv an die Neue Position.
	 *
	 * @param ho
	 *            das Hierarchieobjekt, dessen Daten mit
	 *            {@link #erzeugeZwischengespeicherteDaten(HierarchieObjekt)} zwischengespeichert wurden
	 * @param srcKB
	 *            der Quell-Konfigurationsbereich
	 * @param destKB
	 *            der Ziel-Konfigurationsbereich, der anstelle des Quellbereichs verwendet wird
	 * @param vater
	 *            Das neue Vaterobjekt
	 * @param isWurzel
	 *            Flag, ob das Hierarchieobjekt die Hierarchiewurzel wird
	 * @return das erzeugte Objekt mit dem Status der Operation
	 */
	protected HOMitStatus kopiereHORekursiv(final HierarchieObjekt ho, final ConfigurationArea srcKB,
			final ConfigurationArea destKB, final Object vater, final boolean isWurzel) {
		MultiStatus status;

		if (ho == hierarchie.getWurzel()) {
			status = new MultiStatus("de.aldenor.buv.plugin.tkabasis", 0, "Kopiere Hierarchieobjekt " + ho, null);
		} else {
			status = new MultiStatus("de.aldenor.buv.plugin.tkabasis", 0, "Kopiere untergeordnetes Hierarchieobjekt "
				+ ho + " zu " + vater, null);
		}

		// The area comes from the first system object, so the object needs at least one. Only
		// objects in the source area are moved to the target area; any other area is kept.
		ConfigurationArea kb = ho.getSystemObjekt(0).getConfigurationArea();
		if (kb == srcKB) {
			kb = destKB;
		}

		// The new object is created with the same PIDs in the same order, which the positional
		// pairing in kopiereZwischengespeichertDaten relies on.
		final String[] pid = new String[ho.getSystemObjekte().size()];
		for (int i = 0; i < pid.length; i++) {
			pid[i] = ho.getSystemObjekt(i).getPid();
		}

		final IHierarchieObjektTyp hot = ho.getHierarchieObjektTyp();

		HOMitStatus result = hm.erzeugeNeuesHO(kb, vater, pid, hot, false);
		status.merge(result.getStatus());

		final HierarchieObjekt neu = result.getHO();
		if (neu != null) {
			// Cached data is copied only when the type reports isSystemObjektVorhanden() as false.
			if (!hot.isSystemObjektVorhanden()) {
				status.merge(kopiereZwischengespeichertDaten(neu, ho));
			}

			// Children are read from the managed hierarchy and re-created below the new object. If
			// creation failed, no children are copied and null is returned with the status.
			for (final HierarchieObjekt kind : hierarchie.getUntergeordneteObjekte(ho)) {
				result = kopiereHORekursiv(kind, srcKB, destKB, neu, false);
				status.add(result.getStatus());
			}
		}

		return new HOMitStatus(neu, status);
	}

	/**
	 * Erfragt die Hierarchie, in der Operationen ausgeführt werden.
	 *
	 * @return Hierarchie, in der die Operationen ausgeführt werden
	 */
	protected HOHierarchie getHierarchie() {
		return hierarchie;
	}

	/**
	 * Erfragt den Hierarhie-Manager.
	 *
	 * @return Hierarhie-Manager
	 */
	protected IHierarchieManager getHm() {
		return hm;
	}

	/**
	 * Erfragt die Zwischenspeichermap.
	 *
	 * @return Zwischenspeichermap
	 */
	protected Map<HierarchieObjekt, HODaten> getHoDatenMap() {
		return hoDatenMap;
	}

}
