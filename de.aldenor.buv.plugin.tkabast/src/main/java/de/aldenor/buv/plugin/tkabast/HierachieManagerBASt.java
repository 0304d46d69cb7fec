package de.aldenor.buv.plugin.tkabast;

import de.aldenor.buv.plugin.tkabasis.DataFactory;
import de.aldenor.buv.plugin.tkabasis.LookupFactory;
import de.aldenor.buv.plugin.tkabasis.hierarchie.AtgInfo;
import de.aldenor.buv.plugin.tkabasis.hierarchie.HODaten;
import de.aldenor.buv.plugin.tkabasis.hierarchie.HOHierarchie;
import de.aldenor.buv.plugin.tkabasis.hierarchie.HOMitStatus;
import de.aldenor.buv.plugin.tkabasis.hierarchie.HierarchieObjekt;
import de.aldenor.buv.plugin.tkabasis.hierarchie.IHierarchie;
import de.aldenor.buv.plugin.tkabasis.hierarchie.IHierarchieManager;
import de.aldenor.buv.plugin.tkabasis.hierarchie.IHierarchieObjektTyp;
import de.aldenor.buv.plugin.tkabasis.hierarchie.SystemObjektDaten;
import de.aldenor.buv.plugin.tkabasis.hierarchie.TypInfo;
import de.aldenor.buv.plugin.tkabasis.pruefungen.IPruefungen;
import de.aldenor.buv.plugin.tkabasis.pruefungen.LoeschenChecker;
import de.aldenor.buv.plugin.tkabasis.pruefungen.PruefungenTools;
import de.aldenor.buv.plugin.tkabasis.regeln.IBildungsRegeln;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.AttributeGroupUsage;
import de.aldenor.dav.daf.main.config.ConfigurationArea;
import de.aldenor.dav.daf.main.config.ConfigurationChangeException;
import de.aldenor.dav.daf.main.config.ConfigurationObject;
import de.aldenor.dav.daf.main.config.ConfigurationObjectType;
import de.aldenor.dav.daf.main.config.NonMutableSet;
import de.aldenor.dav.daf.main.config.ObjectLookup;
import de.aldenor.dav.daf.main.config.ObjectSet;
import de.aldenor.dav.daf.main.config.ObjectSetType;
import de.aldenor.dav.daf.main.config.ObjectTimeSpecification;
import de.aldenor.dav.daf.main.config.ReferenceType;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.dav.daf.main.config.SystemObjectType;
import de.aldenor.puk.config.configFile.datamodel.ConfigDataModel;
import de.aldenor.puk.config.configFile.datamodel.ConfigSystemObject;
import de.aldenor.sys.funclib.debug.Debug;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Vector;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.Status;

/**
 * Hierarchiemanager für das Datenmodell BASt.
 */
public class HierachieManagerBASt implements IHierarchieManager {
	private static final Debug LOGGER = Debug.getLogger();

	/** Plugin-ID, unter der alle Statusmeldungen erzeugt werden. */
	private static final String PLUGIN_ID = "de.aldenor.buv.plugin.tkabasis";

	/**
	 * Both types hang directly below a configuration area. The same array is passed to every
	 * HierarchieObjekt built here.
	 */
	private static final IHierarchieObjektTyp[] EBENE1 = { HOT_BASt.AuswerteQuerschnitt,
			HOT_BASt.LangZeitZaehlStelle };

	/**
	 * Must be set through setHierarchie before any method that reads the data model or adds or
	 * removes objects.
	 */
	private IHierarchie hierarchie;

	/*
	 * (non-Javadoc)
	 * 
	 * @see de.aldenor.buv.plugin.tkabasis.hierarchie.IHierarchieManager#getHierarchie()
	 */
	@Override
	public IHierarchie getHierarchie() {
		return hierarchie;
	}

	/**
	 * Setzt die Hierarchie unter  Kontrolle dieses Managers.
	 * 
	 * @param hierarchie
	 *            Hierarchie unter Kontrolle des Hierarchiemanagers
	 */
	public void setHierarchie(final IHierarchie hierarchie) {
		this.hierarchie = hierarchie;
	}

	/**
	 * Bestimmt die unmittelbar unter &uuml;bergeordneten Objekten eines Hierarchieobjekts untergeordneten Hierarchieobjekte.
	 * 
	 * @param objekt
	 *            Objekt, von dem untergeordnete Hierarchieobjekte ermittelt werden sollen
	 */
	@Override
	public void bestimmeUntergeordneteHOs(final Object objekt) {
		if (objekt instanceof ConfigurationArea) {
			final ConfigurationArea k = (ConfigurationArea)objekt;
			for (final IHierarchieObjektTyp hot : EBENE1) {
				// Only the first system object type of each hierarchy object type is used for the
				// lookup.
				final String typPid = hot.getTypen().get(0);
				final SystemObjectType typ = getHierarchie().getDataModel().getType(typPid);
				// A type listed in EBENE1 but missing from the data model is treated as a
				// configuration error, not skipped.
				if (typ == null) {
					throw new IllegalStateException("Typ " + typPid
							+ " wurde im aktuellen Datemmodell nicht gefunden");
				}
				final Collection<SystemObjectType> typeSpez = new Vector<SystemObjectType>(1);
				typeSpez.add(typ);
				// für alle Objekte dieses Typs, erzeuge Hierarchie-Objekte vom Typ hot
				for (final SystemObject so : k.getObjects(typeSpez, ObjectTimeSpecification.valid())) {
					final ConfigurationObject ko = (ConfigurationObject)so;
					// Objects whose not-valid-since version has reached the modifiable version are
					// skipped, so an object already invalidated in the version being edited is not
					// listed again.
					if (ko.getNotValidSince() < ko.getConfigurationArea().getModifiableVersion()) {
						final HierarchieObjekt ho = new HierarchieObjekt(hot, new SystemObject[] { so }, EBENE1);
						getHierarchie().objektHinzufuegen(k, ho);
					}
				}
				// Objects created in the modifiable version are collected here from getNewObjects,
				// in addition to the valid() query above.
				for (final SystemObject so : k.getNewObjects()) {
					if (so.isOfType(typ)) {
						final HierarchieObjekt ho = new HierarchieObjekt(hot, new SystemObject[] { so }, EBENE1);
						getHierarchie().objektHinzufuegen(k, ho);
					}
				}
			}
		}
	}

	/**
	 * Liefert die unmittelbar untergeordneten Hierarchieobjekttypen zu einem übergeordneten Objekt.
	 * 
	 * @param objekt
	 *            ein übergeordnetes Objekt
	 * @return
	 *         <ul>
	 *         <li>Liste von Hierarchieobjekttypen, deren Objekte dem übergeordneten Objekt untergeordnet werden</li>
	 *         <li>leeres Array, wenn es keine untergeordneten Hierarchieobjekttypen gibt</li>
	 *         </ul>
	 */
	@Override
	public IHierarchieObjektTyp[] getUntergeordneteHOTs(final Object objekt) {
		if (objekt instanceof ConfigurationArea) {
			return EBENE1;
		}
		return new IHierarchieObjektTyp[0];
	}

	/**
	 * Erzeugt ein neues Hierarchieobjekt.
	 * 
	 * @param kb
	 *            Konfigurationsbereich für das neue Hierarchieobjekt
	 * @param vater
	 *            übergeordnetes Objekt
	 * @param pid
	 *            Liste von Pids für die neu zu erstellenden Objekte
	 * @param hot
	 *            Typ des Hierarchieobjekts
	 * @param pruefePid
	 *            <code>true</code> wenn übergebene PIDs überprüft werden sollen, <code>false</code> wenn keine Überprüfung erfolgen soll (zur Beschleunigung stark wiederholter Anwendung)
	 * @return ein Struct mit dem neu erzeugten Hierarchieobjekt und einem Statusobjekt, welches das Ergebnis der Operation beschreibt.
	 */
	@Override
	public HOMitStatus erzeugeNeuesHO(final ConfigurationArea kb, final Object vater, final String[] pid,
			final IHierarchieObjektTyp hot, final boolean pruefePid) {
		final ConfigDataModel dataModel = getHierarchie().getDataModel();
		HierarchieObjekt ho = null;
		final MultiStatus status = new MultiStatus(PLUGIN_ID, IStatus.OK,
				"Erzeuge neues Hierarchieobjekt vom Typ " + hot, null);
		final ConfigurationObjectType typ = (ConfigurationObjectType)dataModel.getType(hot.getTypen().get(0));
		Assert.isNotNull(typ);
		if (!status.matches(IStatus.ERROR | IStatus.CANCEL)) {
			// für jeden neu zu erzeugenden PID ein Systemobjekt erzeugen
			if (pruefePid) {
				final PruefungenTools tools = new PruefungenTools(dataModel);
				// Only pid[0] is checked and used; further entries in the array are ignored.
				status.add(tools.pruefePid(pid[0]));
			}
			if (!status.matches(IStatus.ERROR | IStatus.CANCEL)) {
				SystemObject so = null;
				try {
					// neues Objekt erzeugen
					so = kb.createConfigurationObject(typ, pid[0], "", null);
					status.add(new Status(IStatus.OK, PLUGIN_ID, "Systemobjekt " + pid[0]
							+ " vom Typ " + typ.getPid() + " erzeugt"));
				}
				catch (final ConfigurationChangeException e) {
					status.add(new Status(IStatus.ERROR, PLUGIN_ID, "Systemobjekt " + pid[0]
							+ " vom Typ " + typ.getPid() + " konnte nicht erzeugt werden"));
				}
				if (!status.matches(IStatus.ERROR | IStatus.CANCEL)) {
					// und jetzt ein neues HO mit diesen Systemobjekten
					ho = new HierarchieObjekt(hot, new SystemObject[] { so }, EBENE1);
					getHierarchie().objektHinzufuegen(vater, ho);
				}
			}
		}
		return new HOMitStatus(ho, status);
	}

	/**
	 * Dupliziert ein Objekt in der änderbaren Version. Die Konfigurationsdaten werden zwar separat viele Datensätze angelegt, enthalten
	 * aber dieselben Daten wie im Originalobjekt.
	 * 
	 * @param ko
	 *            zu duplizierendes Objekt
	 * @return Kopie des <code>ko</code> in der änderbaren Version
	 * @throws ConfigurationChangeException
	 */
	private ConfigurationObject dupliziereObjekt(final ConfigurationObject ko, final String neuePid)
			throws ConfigurationChangeException {
		final List<ObjectSet> sets = new Vector<ObjectSet>();
		ConfigurationObject neu = null;
		ConfigurationObject result = null;
		try {
			for (final ObjectSet set : ko.getObjectSets()) {
				final ObjectSetType setTyp = set.getObjectSetType();
				// es werden ja nur top level Objekte dupliziert
				assert setTyp.getReferenceType() != ReferenceType.COMPOSITION;
				// die PID der Menge ist immer leer
				final ObjectSet menge = (ObjectSet)ko.getConfigurationArea().createConfigurationObject(
						set.getObjectSetType(),
						"",
						set.getName(),
						null);
				final List<SystemObject> elemente;
				if (set instanceof NonMutableSet) {
					// For a non-mutable set, the elements as seen in the modifiable version are
					// taken, so the copy reflects pending changes.
					elemente = ((NonMutableSet)set).getElementsInModifiableVersion();
				}
				else {
					elemente = set.getElements();
				}
				// die Mengenelemente werden übernommen
				menge.add(elemente.toArray(new SystemObject[elemente.size()]));
				sets.add(menge);
			}
			String kbPid = neuePid;
			// A null PID keeps the original PID for the copy.
			if (kbPid == null) {
				kbPid = ko.getPid();
			}
			// das neue Objekt
			neu = ko.getConfigurationArea().createConfigurationObject(
					(ConfigurationObjectType)ko.getType(),
					kbPid,
					ko.getName(),
					sets);

			// The lookup for the modifiable version lets references in the copied data resolve to
			// objects that exist only there.
			final ObjectLookup lookup = LookupFactory.createLookupForModifiableVersion((ConfigDataModel)ko.getDataModel());
			for (final AttributeGroupUsage atgu : ko.getUsedAttributeGroupUsages()) {
				final Data dataSrc = ((ConfigSystemObject)ko).getConfigurationData(atgu, lookup);
				if (dataSrc != null) {
					final Data dataDest = DataFactory.createModifiableCopy(dataSrc, lookup);
					neu.setConfigurationData(atgu, dataDest);
				}
			}
			result = neu;
		}
		finally {
			// Any failure after the first set was created invalidates every set and the object
			// created so far, so no partial copy is left in the area.
			if (result == null) {
				for (final ObjectSet set : sets) {
					set.invalidate();
				}
				if (neu != null) {
					neu.invalidate();
				}
			}
		}
		return result;
	}

	/**
	 * Muss aufgerufen werden, wenn die PID eines Systemobjekts geändert wird.
	 * 
	 * @param ko zu änderndes Objekt
	 * @param neuePid neue PID für das Objekt
	 * @return neues Objekt mit der übergebenen PID. Das bisherige Objekt <code>ko</code> ist gelöscht und darf nicht mehr verwendet werden.
	 * @throws ConfigurationChangeException
	 */
	private ConfigurationObject behandleSystemObjektAendeung(final ConfigurationObject ko, final String neuePid)
			throws ConfigurationChangeException {
		final ConfigurationObject result = dupliziereObjekt(ko, neuePid);
		// The copy is made before the original is invalidated, so if duplication throws, the
		// original object is left untouched. Callers must swap in the returned object, because the
		// old one is invalidated.
		ko.invalidate();
		return result;
	}

	/**
	 * Übernimmt bearbeitete Daten eines Hierarchieobjekts.
	 * 
	 * @param ho
	 *            bearbeitetes Hierachieobjekt
	 * @param daten
	 *            bearbeitete Daten
	 * @return Statusobjekt, welches das Ergebnis der Operation beschreibt.
	 */
	@Override
	public MultiStatus uebernehmeDaten(final HierarchieObjekt ho, final HODaten daten) {
		final MultiStatus status = new MultiStatus(PLUGIN_ID, IStatus.OK,
				"Übernehme bearbeitete Daten für Hierarchieobjekt " + ho, null);

		final List<SystemObject> objektListe = daten.getSystemObjekte();
		for (int i = 0; i < objektListe.size(); ++i) {
			SystemObject so = objektListe.get(i);
			// System objects in daten that do not belong to ho are ignored.
			if (ho.getSystemObjekte().contains(so)) {
				final SystemObjektDaten soDaten = daten.getSystemObjektDaten(so);
				// The PID change runs first because it replaces so; the name and data steps below
				// then write to the new object, not the invalidated one.
				if (!so.getPid().equals(soDaten.getPid())) {
					// PID ändern
					try {
						so = behandleSystemObjektAendeung((ConfigurationObject)so, soDaten.getPid());
						// The index into daten's list is used as the index into ho's objects, so
						// both lists must hold the system objects in the same order.
						ho.setSystemObjekt(i, so);
						status.add(new Status(IStatus.OK, PLUGIN_ID,
								"Neues Objekt mit PID " + so.getPid() + " vom Typ " + so.getType().getPid()
										+ " erzeugt"));
					}
					catch (final ConfigurationChangeException e) {
						status
								.add(
										new Status(
												IStatus.ERROR,
												PLUGIN_ID,
												"Fehler beim Behandeln der PID-Änderung auf " + soDaten.getPid() + " für Objekt "
														+ so.getPid(),
												e));
					}
				}
				// A null name counts as different, so a stored null is always overwritten.
				if (so.getName() == null || !so.getName().equals(soDaten.getName())) {
					// Namen setzen
					try {
						so.setName(soDaten.getName());
						status.add(new Status(IStatus.OK, PLUGIN_ID, "Name \"" + soDaten.getName()
								+ "\" übernommen"));
					}
					catch (final ConfigurationChangeException e) {
						status.add(new Status(IStatus.ERROR, PLUGIN_ID, "Name \"" + soDaten.getName()
								+ "\" konnte nicht übernommen werden", e));
					}
				}
				final List<String> atgList = ho.getHierarchieObjektTyp().getTypInfo(so.getType().getPid()).getAtgs();
				for (final String atgPid : atgList) {
					final AttributeGroup atg = getHierarchie().getDataModel().getAttributeGroup(atgPid);
					if (atg != null) {
						final ConfigDataModel dataModel = getHierarchie().getDataModel();
						final ObjectLookup lookup = LookupFactory.createLookupForModifiableVersion(dataModel);
						final Data ist = ((ConfigSystemObject)so).getConfigurationData(atg, lookup);
						final Data soll = soDaten.getAtgDaten(atgPid);
						if (soll != null) {
							// Data is written only when none is stored yet or the editor marked it
							// as changed, so untouched groups are not rewritten.
							if (ist == null || soDaten.isDatenGeaendert(atgPid)) {
								// If the attribute group cannot be changed on this object, the
								// object is duplicated under the same PID and the old one
								// invalidated. The data is then written to the copy.
								if (!HierarchieObjekt.isAttributgruppeAenderbar(so, atg)) {
									try {
										so =
													behandleSystemObjektAendeung((ConfigurationObject)so, so.getPid());
										ho.setSystemObjekt(i, so);
										status
												.add(
														new Status(
																IStatus.OK,
																PLUGIN_ID,
																"ATG-Verwendung " + AttributeGroupUsage.Usage.OptionalConfigurationData
																		+ " bedingt Erzeugung neues Objekt mit PID "
																		+ so.getPid() + " vom Typ "
																		+ so.getType().getPid()));
									}
									catch (final ConfigurationChangeException e) {
										status
												.add(
														new Status(
																IStatus.ERROR,
																PLUGIN_ID,
																"Bei der durch ATG-Verwendung "
																		+ AttributeGroupUsage.Usage.OptionalConfigurationData
																		+ " bedingten Erzeugung neues Objekts mit PID "
																		+ so.getPid()
																		+ " vom Typ "
																		+ so.getType().getPid()
																		+ " ist ein Fehler aufgetreten",
																e));
										// A failed duplication skips only this attribute group;
										// the loop carries on with the next one on the unchanged
										// object.
										continue;
									}
								}
								// Geänderter Datensatz - übernehmen
								try {
									so.setConfigurationData(atg, soll);
									status
											.add(
													new Status(
															IStatus.OK,
															PLUGIN_ID,
															"Konfigurierende Daten der ATG "
																	+ atgPid + " übernommen"));
								}
								catch (final ConfigurationChangeException e) {
									status
											.add(
													new Status(
															IStatus.ERROR,
															PLUGIN_ID,
															"Fehler beim Übernehmen konfigurierender Daten der ATG " + atgPid,
															e));
									continue;
								}
							}
						}
						else if (ist != null) {
							if (!HierarchieObjekt.isAttributgruppeAenderbar(so, atg)) {
								try {
									so =
											behandleSystemObjektAendeung(
													(ConfigurationObject)so,
													so.getPid());
									ho.setSystemObjekt(i, so);
									status
											.add(
													new Status(
															IStatus.OK,
															PLUGIN_ID,
															"ATG-Verwendung " + AttributeGroupUsage.Usage.OptionalConfigurationData
																	+ " bedingt Erzeugung neues Objekt mit PID " + so.getPid()
																	+ " vom Typ " + so.getType().getPid()));
								}
								catch (final ConfigurationChangeException e) {
									status
											.add(
													new Status(
															IStatus.ERROR,
															PLUGIN_ID,
															"Bei der durch ATG-Verwendung "
																	+ AttributeGroupUsage.Usage.OptionalConfigurationData
																	+ " bedingten Erzeugung neues Objekts mit PID "
																	+ so.getPid() + " vom Typ "
																	+ so.getType().getPid()
																	+ " ist ein Fehler aufgetreten",
															e));
									continue;
								}
							}
							// Datensatz löschen
							try {
								so.setConfigurationData(atg, null);
								status
										.add(
												new Status(
														IStatus.OK,
														PLUGIN_ID,
														"Konfigurierende Daten der ATG "
																+ atgPid + " gelöscht"
												));
							}
							catch (final ConfigurationChangeException e) {
								status
										.add(
												new Status(
														IStatus.ERROR,
														PLUGIN_ID,
														"Fehler beim Löschen konfigurierender Daten der ATG " + atgPid,
														e));
							}
						}
					}
					else {
						// An unknown attribute group is only logged; it adds nothing to the
						// returned status.
						LOGGER.warning("Bearbeitung Objekt " + so.getPid()
								+ ": Keine Attributgruppe im Datenmodell gefunden für " + atgPid);
					}
				}
			}
		}
		return status;
	}

	/**
	 * Methode zum Kopieren von Daten zwischen zwei Hierarchieobjekten. Die Daten zu allen enthaltenen Systemobjekten werden
	 * kopiert und beim Zielobjekt gespeichert.
	 * 
	 * @param srcHO
	 *            Hierarchieobjekt mit den zu kopierenden Daten
	 * @param destHO
	 *            Hierarchieobjekt, zu welchem die Daten hingeschrieben werden sollen
	 * @param bildungsRegelnFuerName
	 *            <code>true</code> für Anwendung der Bildungsregeln beim kopieren von Namen, <code>false</code> für Übernahme der
	 *            Namen ohne Anwendung von Bildungsregeln
	 * @param bildungsRegelnFuerAtg
	 *            <code>true</code> wenn die Daten für konfigurierende Attributgruppen durch Anwendung von Bildungsregeln aus den
	 *            Daten des Quellobjekts erzeugt werden sollen, <code>false</code> bei direkter Übernahme der Daten
	 * @return Statusobjekt, welches das Ergebnis der Operation beschreibt.
	 */
	private MultiStatus kopiereDaten(
			final HierarchieObjekt srcHO,
			final HierarchieObjekt destHO,
			final boolean bildungsRegelnFuerName,
			final boolean bildungsRegelnFuerAtg) {
		// The same hierarchy object type is required because the objects are paired by position
		// below.
		if (!srcHO.getHierarchieObjektTyp().equals(destHO.getHierarchieObjektTyp())) {
			throw new IllegalArgumentException(
					"Beide übergebenen Hierarchieobjekte müssen vom gleichen Hierarchieobjekttyp sein");
		}
		int index = 0;
		final MultiStatus status = new MultiStatus(PLUGIN_ID, IStatus.OK,
				"Kopiere Daten von " + srcHO + " nach " + destHO, null);
		final IBildungsRegeln br = TkaBastActivator.getDefault().getDatenSpeicher().getBildungsRegeln();

		// Lookup für die änderbare Version
		final ConfigDataModel dataModel = getHierarchie().getDataModel();
		final ObjectLookup lookup = LookupFactory.createLookupForModifiableVersion(dataModel);

		for (final SystemObject src : srcHO.getSystemObjekte()) {
			// Objects are paired by position, so destHO must hold at least as many system objects
			// as srcHO.
			final SystemObject dest = destHO.getSystemObjekte().get(index);
			// Name kopieren
			final String name;
			if (bildungsRegelnFuerName) {
				// With formation rules, the name is derived from the target object, not copied
				// from the source.
				name = br.getName(dest);
			}
			else {
				name = src.getName();
			}
			try {
				dest.setName(name);
				status.add(new Status(IStatus.OK, PLUGIN_ID, "Setze Name \"" + name
						+ "\" für Systemobjekt " + dest.getPid()));
			}
			catch (final ConfigurationChangeException e) {
				status.add(new Status(IStatus.ERROR, PLUGIN_ID, "Name \"" + name
						+ "\" für Systemobjekt " + dest.getPid() + " konnte nicht gesetzt werden", e));
				// The first failure ends the copy; names and data sets written before it stay in
				// place.
				return status;
			}

			/**
			 * Datensätze im neuen Objekt setzen, falls im Quellobjekt vorhanden.
			 */
			for (final AttributeGroupUsage atgu : src.getUsedAttributeGroupUsages()) {
				final Data dataSrc = ((ConfigSystemObject)src).getConfigurationData(atgu, lookup);
				if (dataSrc != null) {
					try {
						Data dataDest = DataFactory.createModifiableCopy(dataSrc, lookup);
						if (bildungsRegelnFuerAtg) {
							// Formation rules work on the already copied data, so fields the rules
							// leave alone keep the source values.
							dataDest = br.getDatensatz(destHO, dest, atgu.getAttributeGroup(), dataDest, true);
						}
						dest.setConfigurationData(atgu, dataDest);
						status
								.add(new Status(IStatus.OK, PLUGIN_ID, "Kopiere Daten der ATG-Verwendung "
										+ atgu.getAttributeGroup().getPid() + "/" + atgu.getAspect().getPid()
										+ " für Systemobjekt " + dest.getPid()));
					}
					catch (final ConfigurationChangeException e) {
						status.add(new Status(IStatus.ERROR, PLUGIN_ID,
								"Daten der ATG-Verwendung " + atgu.getAttributeGroup().getPid() + "/"
										+ atgu.getAspect().getPid() + " für Systemobjekt "
										+ dest.getPid() + " konnten nicht kopiert werden", e));
						return status;
					}
				}
			}
			index++;
		}
		return status;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see de.aldenor.buv.plugin.tkabasis.hierarchie.IHierarchieManager#kopiereHO(de.aldenor.buv.plugin.tkabasis.hierarchie.HierarchieObjekt, de.aldenor.dav.daf.main.config.ConfigurationArea, java.lang.Object,
	 * java.lang.String[], boolean, boolean)
	 */
	@Override
	public HOMitStatus kopiereHO(
			final HierarchieObjekt ho,
			final ConfigurationArea kb,
			final Object neuerVater,
			final String[] neuePid,
			final boolean rekursiv,
			final boolean isWurzel) {
		// kopiere Hierarchieobjekt mit Beachtung der Bildungsregeln für Name und ATG
		return createCopy(ho, kb, neuerVater, neuePid, true, true);
	}

	/**
	 * Behandelt das kopieren eines Hierarchieobjekts. Erzeugt ein neues Hierarchieobjekt und speichert alle relevanten Daten.
	 * 
	 * @param ho
	 *            Quellhierarchieobjekt für den Kopiervorgang
	 * @param kb
	 *            Konfigurationsbereich, in welchem der neue Hierarchiezweig eingehängt werden soll
	 * @param neuerVater
	 *            neues übergeordnetes Objekt, unter welchem die Kopie eingehängt werden soll
	 * @param neuePid
	 *            PIDs für die neu zu erzeugenden Objekte oder <code>null</code>, wenn die PIDs des Kopierobjekts übernommen werden sollen
	 * @param anwendenBR
	 *            <code>true</code> für Anwendung der Bildungsregeln beim kopieren von Namen und Daten, <code>false</code> für Übernahme der
	 *            Namen und Daten ohne Anwendung von Bildungsregeln
	 * @param pruefePid
	 *            <code>true</code> wenn übergebene PIDs überprüft werden sollen, <code>false</code> wenn keine Überprüfung erfolgen soll (zur Beschleunigung stark wiederholter Anwendung)
	 * @return das neue Hierarchieobjekt und ein Statusobjekt, welches das Ergebnis der Operation beschreibt.
	 */
	private HOMitStatus createCopy(
			final HierarchieObjekt ho,
			final ConfigurationArea kb,
			final Object neuerVater,
			final String[] neuePid,
			final boolean anwendenBR,
			final boolean pruefePid) {

		final MultiStatus status = new MultiStatus(PLUGIN_ID, IStatus.OK,
				"Kopiere Hierarchieobjekt " + ho, null);

		// Without new PIDs, the PID of the source's first system object is reused.
		String[] pid = neuePid;
		if (pid == null) {
			pid = new String[1];
			pid[0] = ho.getSystemObjekt(0).getPid();
		}

		HOMitStatus result = erzeugeNeuesHO(kb, neuerVater, pid, ho.getHierarchieObjektTyp(), pruefePid);
		final HierarchieObjekt neu = result.getHO();
		status.add(result.getStatus());
		if (!status.matches(IStatus.ERROR | IStatus.CANCEL)) {
			// The one flag controls formation rules for both names and data. Data is copied only
			// when the new object was created without error.
			status.merge(kopiereDaten(ho, neu, anwendenBR, anwendenBR));
		}
		return new HOMitStatus(neu, status);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see de.aldenor.buv.plugin.tkabasis.hierarchie.IHierarchieManager#verschiebeHO(de.aldenor.buv.plugin.tkabasis.hierarchie.HierarchieObjekt, java.lang.Object)
	 */
	@Override
	public HOMitStatus verschiebeHO(final HierarchieObjekt ho, final Object neuerVater) {
		final Object alterVater = getHierarchie().getUebergeordnetesObjekt(ho);

		final ConfigurationArea srcKB = getHierarchie().getKonfigurationsBereich(alterVater);
		Assert.isNotNull(srcKB, "Der Konfigurationsbereich zu " + alterVater + " darf nicht null sein");

		final ConfigurationArea destKB = getHierarchie().getKonfigurationsBereich(neuerVater);
		Assert.isNotNull(destKB, "Der Konfigurationsbereich zu " + neuerVater + " darf nicht null sein");

		final MultiStatus status = new MultiStatus(PLUGIN_ID, IStatus.OK,
				"Verschiebe Hierarchieobjekt " + ho, null);
		HierarchieObjekt neu = null;

		// Within one area, no object is changed and the result holds no hierarchy object; only a
		// move onto the same parent gets an INFO message.
		if (srcKB.equals(destKB)) {
			if (neuerVater.equals(alterVater)) {
				status.add(new Status(IStatus.INFO, PLUGIN_ID,
						"Objekt " + ho + " kann nicht in sich selbst verschoben werden"));
			}
		}
		else {
			// Anderer Konfigurationsbereich - also kopieren
			final HOHierarchie hoHierarchie = new HOHierarchie(ho, getHierarchie());
			/**
			 * Erst wird das Originalobjekt gelöscht (Referenzen bleiben dabei erhalten), dann wird die Kopie erzeugt.
			 */
			status.add(loescheHO(ho, true));

			if (!status.matches(IStatus.ERROR | IStatus.CANCEL)) {
				final HOMitStatus result = kopiereHORekursiv(hoHierarchie.getWurzel(), destKB, neuerVater, hoHierarchie);
				status.add(result.getStatus());
				neu = result.getHO();
			}
		}
		return new HOMitStatus(neu, status);
	}

	/**
	 * Rekursives kopieren eines Hierarchieobjekts
	 * 
	 * @param ho
	 *            Hierarchieobjekt, das kopiert werden soll
	 * @param kb
	 *            Konfigurationsbereich, für die Kopie der im Hierarchieobjekt enthaltenen Systemobjekte
	 * @param vater
	 *            das übergeordnete Objekt
	 * @param srcHierarchie
	 *            die Hierarchie des Ursprungshierarchieobjekts
	 * @return Statusobjekt für die Information des Benutzers
	 */
	private HOMitStatus kopiereHORekursiv(
			final HierarchieObjekt ho,
			final ConfigurationArea kb,
			final Object vater,
			final HOHierarchie srcHierarchie) {

		final MultiStatus meldung;
		if (ho == srcHierarchie.getWurzel()) {
			meldung = new MultiStatus(PLUGIN_ID, IStatus.OK, "Kopiere Hierarchieobjekt " + ho, null);
		}
		else {
			meldung = new MultiStatus(PLUGIN_ID, IStatus.OK,
					"Kopiere untergeordnetes Hierarchieobjekt " + ho + " zu " + vater, null);
		}

		// Subtree copies apply no formation rules, skip the PID check and keep the source PIDs by
		// passing null.
		HOMitStatus result = createCopy(ho, kb, vater, null, false, false);
		meldung.merge(result.getStatus());

		final HierarchieObjekt neu = result.getHO();
		// Children are copied only if their parent copy succeeded, since they need the new object
		// as their parent.
		if (neu != null) {
			for (final HierarchieObjekt kind : srcHierarchie.getUntergeordneteObjekte(ho)) {
				result = kopiereHORekursiv(kind, kb, neu, srcHierarchie);
				// Child results are nested as separate entries instead of merged into this copy's
				// status.
				meldung.add(result.getStatus());
			}
		}
		return new HOMitStatus(neu, meldung);
	}

	/**
	 * Behandelt Referenzen, die auf das übergebene Hierarchieobjekt (BASt-Objekt: Auswertequerschnitt) bestehen.
	 * 
	 * @param ho
	 *            Hierarchieobjekt, für das der Löschvorgang recherchiert wird
	 * @param status
	 *            Ort, an dem eventuell Fehler auf Status protokolliert werden
	 */
	private void behandleReferenzen(final HierarchieObjekt ho, final MultiStatus status) {
		final ConfigDataModel dataModel = getHierarchie().getDataModel();
		final AttributeGroup atg = dataModel.getAttributeGroup("atg.langZeitZählstelle");
		final IHierarchieObjektTyp hot = ho.getHierarchieObjektTyp();
		final SystemObject awq = ho.getSystemObjekt(0);
		// References are handled only for evaluation cross sections; other types return at once
		// with the status unchanged.
		if (HOT_BASt.AuswerteQuerschnitt.equals(hot)) {
			// Alle gültigen und neuen Langzeitzählstellen sammeln, die den
			// Auswertequerschnitt referenzieren können
			final SystemObjectType typ = dataModel.getType("typ.langZeitZählstelle");
			final Collection<SystemObjectType> typSpez = Arrays.asList(new SystemObjectType[] { typ });
			final Collection<SystemObject> objekte = new Vector<SystemObject>();
			// Only stations whose not-valid-since version is below the modifiable version are
			// taken. Stations created in the modifiable version are added from every area below.
			for (final SystemObject lzz : dataModel.getObjects(null, typSpez, ObjectTimeSpecification.valid())) {
				if (lzz instanceof ConfigurationObject &&
						((ConfigurationObject)lzz).getNotValidSince() < lzz.getConfigurationArea()
								.getModifiableVersion()) {
					objekte.add(lzz);
				}
			}
			for (final ConfigurationArea kb : dataModel.getAllConfigurationAreas().values()) {
				for (final SystemObject so : kb.getNewObjects()) {
					if (so.isOfType("typ.langZeitZählstelle")) {
						objekte.add(so);
					}
				}
			}
			final ObjectLookup lookup = LookupFactory.createLookupForModifiableVersion(dataModel);
			/*
			 *  Erster Durchlauf: Prüfen ob alles verändert werden kann und Liste der zu verändernden Objekte zusammenstellen
			 */
			final Collection<SystemObject> zuAenderndeObjekte = new Vector<SystemObject>();
			// The first pass only checks and collects, so one unchangeable station stops the
			// method before any station has been written.
			for (final SystemObject lzz : objekte) {
				final Data data = ((ConfigSystemObject)lzz).getConfigurationData(atg, lookup);
				if (data != null) {
					boolean zuAendern = false;
					// Referenz in Richtung
					Data inRichtung = data.getItem("InRichtung");
					Data.ReferenceValue ref1 = inRichtung.getItem("Auswertequerschnitt").asReferenceValue();
					// Once the in-direction reference matches, the against-direction reference
					// need not be checked to mark the station.
					if (ref1.getSystemObject() == awq) {
						zuAendern = true;
					}
					else {
						// Referenz gegen Richtung
						Data gegenRichtung = data.getItem("GegenRichtung");
						Data.ReferenceValue ref2 = gegenRichtung.getItem("Auswertequerschnitt").asReferenceValue();
						if (ref2.getSystemObject() == awq) {
							zuAendern = true;
						}
					}
					if (zuAendern) {
						if (!HierarchieObjekt.isAttributgruppeAenderbar(lzz, atg)) {
							status
									.add(new Status(IStatus.ERROR, PLUGIN_ID,
											"Referenz(en) auf " + awq.getPid() + " in " + lzz.getPid()
													+ " konnte(n) nicht gelöscht werden, da die Daten der ATG " + atg.getPid()
													+ " wegen ATG-Verwendung " + AttributeGroupUsage.Usage.OptionalConfigurationData
													+ " nicht geändert werden können"
											));
							return;
						}
						zuAenderndeObjekte.add(lzz);
					}
				}
			}
			/*
			 *  Referenzen auf das zu löschende Objekt in den zu ändernden Objekten löschen.
			 */
			for (final SystemObject lzz : zuAenderndeObjekte) {
				final Data ist = ((ConfigSystemObject)lzz).getConfigurationData(atg, lookup);
				if (ist != null) {
					// The data is changed on a modifiable copy. Both directions are cleared,
					// because either or both may point at the cross section.
					final Data soll = DataFactory.createModifiableCopy(ist, lookup);
					// Referenz in Richtung
					Data inRichtung = soll.getItem("InRichtung");
					Data.ReferenceValue ref1 = inRichtung.getItem("Auswertequerschnitt").asReferenceValue();
					if (awq.equals(ref1.getSystemObject())) {
						ref1.setSystemObject(null);
					}
					// Referenz gegen Richtung
					Data gegenRichtung = soll.getItem("GegenRichtung");
					Data.ReferenceValue ref2 = gegenRichtung.getItem("Auswertequerschnitt").asReferenceValue();
					if (awq.equals(ref2.getSystemObject())) {
						ref2.setSystemObject(null);
					}
					try {
						lzz.setConfigurationData(atg, soll);
						status
								.add(new Status(IStatus.OK, PLUGIN_ID, "Referenz(en) auf "
										+ awq.getPid() + " in " + lzz.getPid() + " gelöscht"));
					}
					catch (final ConfigurationChangeException e) {
						status.add(new Status(IStatus.ERROR, PLUGIN_ID,
								"Referenz(en) auf " + awq.getPid() + " in " + lzz.getPid() + " konnte(n) nicht gelöscht werden", e));
						// Stations written before this failure keep their cleared references.
						return;
					}
				}
			}
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * de.aldenor.buv.plugin.tkabasis.hierarchie.IHierarchieManager#pruefeDaten(de.aldenor.buv.plugin.tkabasis.hierarchie.
	 * HierarchieObjekt, de.aldenor.buv.plugin.tkabasis.hierarchie.HODaten)
	 */
	@Override
	public IStatus pruefeDaten(final HierarchieObjekt ho, final HODaten daten) {
		final ConfigDataModel dataModel = getHierarchie().getDataModel();
		final IHierarchieObjektTyp hot = ho.getHierarchieObjektTyp();
		final IPruefungen pruefInstanz = TkaBastActivator.getDefault().getDatenSpeicher().getPruefungen();
		final MultiStatus result = new MultiStatus(PLUGIN_ID, IStatus.OK,
				"Prüfe Hierarchieobjekt " + ho, null);
		/*
		 *  Hierarchieobjektspezifische Prüfungen
		 */
		result.merge(pruefInstanz.pruefeHierarchieObjekt(ho, daten));
		/*
		 * Offene Referenzen prüfen
		 */
		final LoeschenChecker loeschenChecker = new LoeschenChecker(this);
		final List<SystemObject> liste = new Vector<SystemObject>();
		final StringBuilder aend = new StringBuilder();
		final StringBuilder loesch = new StringBuilder();
		for (final SystemObject so : ho.getSystemObjekte()) {
			final SystemObjektDaten soDaten = daten.getSystemObjektDaten(so);
			if (soDaten == null) {
				throw new IllegalStateException("Zu dem Systemobjekt " + so.getPid()
						+ " wurden keine Daten vom Typ SODaten übergeben");
			}
			// A PID change is handled by invalidating the old object, so it is checked like a
			// deletion for open references.
			if (!so.getPid().equals(soDaten.getPid())) {
				liste.add(so);
				if (aend.length() > 0) {
					aend.append(", ");
				}
				aend.append(soDaten.getPid());
				if (loesch.length() > 0) {
					loesch.append(", ");
				}
				loesch.append(so.getPid());
			}
		}
		if (liste.size() > 0) {
			final MultiStatus status =
					new MultiStatus(
							PLUGIN_ID, IStatus.OK,
							"Durch PID-Änderung(en) auf " + aend + " werden folgende Objekte gelöscht: " + loesch,
							null);
			// prüfe ob Löschen unter Berücksichtigung bekannter Referenzen möglich ist
			final Collection<SystemObjectType> typen = loeschenOffeneReferenzenVerboten(ho.getHierarchieObjektTyp());
			final boolean loeschenMoeglich = verwendeZuLoeschendeObjekteZurPruefungOffeneReferenzen();
			status.add(loeschenChecker.bestimmeOffeneReferenzen(liste, typen, loeschenMoeglich));
			result.add(status);
		}
		for (final SystemObject so : ho.getSystemObjekte()) {
			final SystemObjektDaten soDaten = daten.getSystemObjektDaten(so);
			if (soDaten == null) {
				throw new IllegalStateException("Daten für Systemobjekt " + so.getPid() + " erforderlich, aber nicht übergeben");
			}
			final MultiStatus objektStatus;
			// A single system object reports directly into result; with several, each gets its own
			// group to keep messages apart.
			if (ho.getSystemObjekte().size() > 1) {
				objektStatus =
						new MultiStatus(
								PLUGIN_ID, IStatus.OK,
								"Prüfe ATG-Daten für Systemobjekt "
										+ so.getPid() + " vom Typ " + so.getType().getPid(),
								null);
			}
			else {
				objektStatus = result;
			}
			final TypInfo typInfo = hot.getTypInfo(so.getType().getPid());
			if (typInfo == null) {
				throw new IllegalStateException("TypInfo fehlt für  " + so.getType().getPid() + " im HierarchieObjektTyp "
						+ hot);
			}
			for (final String atgPid : typInfo.getAtgs()) {
				final AttributeGroup atg = dataModel.getAttributeGroup(atgPid);
				// Attribute groups missing from the data model or not allowed for this type are
				// skipped without a message.
				if (atg != null && so.getType().getAttributeGroups().contains(atg)) {
					final AtgInfo atgInfo = typInfo.getAtgInfo(atgPid);
					if (atgInfo == null) {
						throw new IllegalStateException("AtgInfo für ATG " + atgPid + " fehlt in TypInfo für "
								+ so.getType().getPid() + " im HierarchieObjektTyp " + hot);
					}
					final Data data = soDaten.getAtgDaten(atgPid);
					// Missing data is an error if the group is mandatory or not optional.
					if (data == null && (atgInfo.isMandatory() || !atgInfo.isOptional())) {
						objektStatus.add(new Status(IStatus.ERROR, PLUGIN_ID,
								"Für die nicht-optionale ATG " + atgPid + " sind keine Daten vorhanden"));
					}
					if (data != null) {
						final MultiStatus atgStatus =
								new MultiStatus(PLUGIN_ID, IStatus.OK, "Prüfe Daten der ATG "
										+ atgPid, null);
						atgStatus.merge(pruefInstanz.pruefeDaten(ho, so, atgInfo, data));
						objektStatus.add(atgStatus);
					}
				}
			}
			if (result != objektStatus) {
				result.add(objektStatus);
			}
		}
		return result;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see de.aldenor.buv.plugin.tkabasis.hierarchie.IHierarchieManager#pruefeNeuanlageVerboten(java.lang.Object,
	 * de.aldenor.buv.plugin.tkabasis.hierarchie.IHierarchieObjektTyp)
	 */
	@Override
	public boolean pruefeNeuanlageVerboten(final Object objekt, final IHierarchieObjektTyp hot) {
		// Keine objektspezifischen Neuanlage-Prüfungen
		return false;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see de.aldenor.buv.plugin.tkabasis.hierarchie.IHierarchieManager#loescheHO(de.aldenor.buv.plugin.tkabasis.hierarchie
	 * .HierarchieObjekt)
	 */
	@Override
	public MultiStatus loescheHO(final HierarchieObjekt ho) {
		return loescheHO(ho, false);
	}

	/**
	 * Löscht ein Hierarchieobjekt. Behandelt ggf. vorhandene Referenzen auf zu löschende Objekte.
	 * 
	 * @param ho
	 *            zu löschendes Hierarchieobjekt
	 * @param erhalteReferenzen
	 *            <code>true</code> wenn es sich um den ersten Teil des Verschiebens eines Hierarchieobjekts handelt, bei dem nicht an
	 *            existierende Referenzen hergegangen werden soll
	 * @return Statusobjekt, welches Auskunft über den Erfolg der Operation gibt
	 */
	private MultiStatus loescheHO(final HierarchieObjekt ho, final boolean erhalteReferenzen) {
		final MultiStatus status = new MultiStatus(PLUGIN_ID, IStatus.OK,
				"Lösche Hierarchieobjekt " + ho, null);
		// References are cleared before invalidating. If clearing fails, the object is not
		// invalidated.
		if (!erhalteReferenzen) {
			behandleReferenzen(ho, status);
		}
		if (!status.matches(IStatus.ERROR | IStatus.CANCEL)) {
			// Only the first system object of the hierarchy object is invalidated.
			final SystemObject so = ho.getSystemObjekt(0);
			try {
				so.invalidate();
				status.add(new Status(IStatus.OK, PLUGIN_ID, "Systemobjekt " + so.getPid() + " vom Typ "
						+ so.getType().getPid() + " gelöscht."));
			}
			catch (final ConfigurationChangeException | RuntimeException e) {
				status
						.add(new Status(IStatus.ERROR, PLUGIN_ID, "Systemobjekt " + so.getPid()
								+ " vom Typ " + so.getType().getName() + " konnte nicht gelöscht werden.", e));
			}
			// The object leaves the hierarchy only after the invalidation succeeded. The parent is
			// looked up before removal, while ho is still attached.
			if (!status.matches(IStatus.ERROR | IStatus.CANCEL)) {
				final Object vater = getHierarchie().getUebergeordnetesObjekt(ho);
				getHierarchie().objektEntfernen(vater, ho);
			}
		}
		return status;
	}

	@Override
	public Collection<SystemObjectType> loeschenOffeneReferenzenVerboten(final IHierarchieObjektTyp hot) {
		if (HOT_BASt.AuswerteQuerschnitt.equals(hot)) {
			return Arrays.asList(new SystemObjectType[] { getHierarchie()
					.getDataModel().getType("typ.langZeitZählstelle") });
		}
		// Returns null for every type except the evaluation cross section.
		return null;
	}

	@Override
	public boolean verwendeZuLoeschendeObjekteZurPruefungOffeneReferenzen() {
		return false;
	}

	@Override
	public boolean kopierenNichtErlaubt(final HierarchieObjekt ho) {
		// Kopieren ist für alle HO-Typen erlaubt
		return false;
	}
}
