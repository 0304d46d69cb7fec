/*
 * Manages the hierarchy of environment-data measurement stations and their sensor children. It
 * finds existing objects in a configuration area, creates, copies, moves and deletes hierarchy
 * objects, and writes edited data back. Stations sit directly below a configuration area and
 * sensors below a station. Each sensor's membership is kept in the station's set named
 * UmfeldDatenSensoren, and creation, moving, PID changes and deletion keep that set in step with
 * the hierarchy. These operations report their steps in an Eclipse MultiStatus and mostly skip the
 * following steps once it holds an ERROR or CANCEL. The hierarchy must be set through
 * setHierarchie before any other method runs.
 */
package de.aldenor.buv.plugin.tkaufd;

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
import de.aldenor.buv.plugin.tkabasis.hierarchie.MengeInfo;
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
import de.aldenor.dav.daf.main.config.NonMutableCollection;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.Status;

/**
 * Funktionen für die Verwaltung der UFD-Hierarchie.
 */
public class HierachieManagerUFD implements IHierarchieManager {

	/**
	 * Shared zero-length result for objects that have no subordinate hierarchy object types, so
	 * callers get an empty array and never null.
	 */
	private static final IHierarchieObjektTyp EMPTY_HIERARCHIE_OBJEKT_TYPS[] = new IHierarchieObjektTyp[0];
	/**
	 * Top-level hierarchy object types directly below a configuration area. It holds only the
	 * measurement station type, and bestimmeUntergeordneteHOs searches for the first system object
	 * type of each entry.
	 */
	private static final IHierarchieObjektTyp[] EBENE1;

	static {
		EBENE1 = new IHierarchieObjektTyp[] { HOT_UFD.UmfeldDatenMessStelle };
	}

	private static final Debug LOGGER = Debug.getLogger();

	/**
	 * Hierarchy this manager reads from and writes to. It stays null until setHierarchie is
	 * called, and almost every method below dereferences it.
	 */
	private IHierarchie hierarchie;

	@Override
	public IHierarchie getHierarchie() {
		return this.hierarchie;
	}

	@Override
	public void setHierarchie(final IHierarchie hierarchie) {
		this.hierarchie = hierarchie;
	}

	/**
	 * Adds the children of the given object to the hierarchy: the stations of a configuration
	 * area, or the sensors of a station hierarchy object. Any other object adds nothing. Each
	 * station found is processed recursively right away, so one call on an area fills two levels.
	 */
	@Override
	public void bestimmeUntergeordneteHOs(final Object objekt) {
		if (objekt instanceof ConfigurationArea) {
			final ConfigurationArea kb = (ConfigurationArea) objekt;

			for (final IHierarchieObjektTyp hot : HierachieManagerUFD.EBENE1) {
				// Only the first system object type of the hierarchy object type is searched; for
				// EBENE1 that is the station type.
				final String typPid = hot.getTypen().get(0);
				final SystemObjectType typ = this.hierarchie.getDataModel().getType(typPid);
				// A missing type means the data model does not match what this code expects, so
				// discovery stops with an unchecked exception instead of yielding an empty tree.
				if (typ == null) {
					throw new IllegalStateException("Typ " + typPid + " wurde im aktuellen Datemmodell nicht gefunden");
				}

				// Suche zunächst nach Objekten, die im Konfigurationsbereich bereits bekannt sind...
				Collection<SystemObjectType> typeSpez = new ArrayList<>(1);
				// The search takes a collection of types; a one-element list restricts it to the
				// single station type.
				typeSpez.add(typ);
				// First pass: objects of the area that are valid now.
				for (final SystemObject so : kb.getObjects(typeSpez, ObjectTimeSpecification.valid())) {
					final ConfigurationObject ko = (ConfigurationObject) so;
					// An object is added only when its not-valid-since version is below the area's
					// modifiable version; others are skipped in this pass.
					if (ko.getNotValidSince() < ko.getConfigurationArea().getModifiableVersion()) {
						final HierarchieObjekt ho = new HierarchieObjekt(hot, new SystemObject[] { so }, EBENE1);
						this.hierarchie.objektHinzufuegen(kb, ho);

						// Recursing with the new hierarchy object fills in the station's sensors
						// before the next station is processed.
						this.bestimmeUntergeordneteHOs(ho);
					}
				}

				// ... danach suche nach den neuen Objekten, die im Konfigurationsbereich angelegt wurden
				for (final SystemObject so : kb.getNewObjects()) {
					if (so.isOfType(typ)) {
						final HierarchieObjekt ho = new HierarchieObjekt(hot, new SystemObject[] { so }, EBENE1);
						this.hierarchie.objektHinzufuegen(kb, ho);

						this.bestimmeUntergeordneteHOs(ho);
					}
				}
			}

		} else if (objekt instanceof HierarchieObjekt) {
			final HierarchieObjekt ho = (HierarchieObjekt) objekt;

			// Only stations have children; hierarchy objects of any other type get none.
			if (HOT_UFD.UmfeldDatenMessStelle.equals(ho.getHierarchieObjektTyp())) {
				final ConfigurationObject ufdms = (ConfigurationObject) ho.getSystemObjekt(0);
				// Fails fast with an Eclipse assertion if the first system object is not a
				// station.
				Assert.isTrue(ufdms.isOfType("typ.umfeldDatenMessStelle"));

				final NonMutableSet menge = (NonMutableSet) ufdms.getNonMutableSet("UmfeldDatenSensoren");
				if (menge != null) {
					// Elements are read in the modifiable version, so sensors added to or removed
					// from the version under edit are already seen.
					final List<SystemObject> liste = menge.getElementsInModifiableVersion();

					for (final SystemObject ufds : liste) {
						// A null element is logged and skipped, so one dangling reference does not
						// stop the remaining sensors from being listed.
						if (ufds == null) {
							LOGGER.warning("null-Referenz in Menge " + menge.getName() + " von " + ufdms.getPid());
							continue;
						}

						if (ufds.isOfType("typ.umfeldDatenSensor")) {
							final UFDSTypenManager ufdsTypenManager = TkaUfdActivator.getDefault().getDatenSpeicher()
									.getUFDSTypenManager();
							// The sensor's concrete type PID selects its hierarchy object subtype.
							// If the types manager knows no subtype for it, the result is null,
							// and the sensor is logged and left out of the tree.
							final IHierarchieObjektTyp hotUFDS = ufdsTypenManager.getUFDSUnterTyp(ufds.getType().getPid());
							if (hotUFDS != null) {
								final HierarchieObjekt kind = new HierarchieObjekt(hotUFDS, new SystemObject[] { ufds },
										ufdsTypenManager.getUFDSEbene());
								this.hierarchie.objektHinzufuegen(ho, kind);
							} else {
								LOGGER.warning("Es gibt keinen Hierarchieobjekttyp zum Typ " + ufds.getType().getPid() + " des Systemobjekts " + ufds.getPid() );
							}
						} else {
							LOGGER.warning(ufds.getPid() + " ist nicht vom Typ typ.umfeldDatenSensor und wird ignoriert");
						}
					}
				} else {
					LOGGER.warning("Menge UmfeldDatenSensoren ist am Systemobjekt " + ufdms.getPid() + " nicht vorhanden");
				}
			}
		}
	}

	/**
	 * Answers which hierarchy object types may be placed below the given object. A configuration
	 * area gets EBENE1 and a station gets the sensor level from the UFDS types manager. Everything
	 * else, including null, gets an empty array. erzeugeNeuesHO and loescheHO use this answer to
	 * check that a parent and child type fit.
	 */
	@Override
	public IHierarchieObjektTyp[] getUntergeordneteHOTs(final Object objekt) {
		IHierarchieObjektTyp[] result;

		if (objekt instanceof ConfigurationArea) {
			result = HierachieManagerUFD.EBENE1;

		} else if (objekt instanceof HierarchieObjekt) {
			final HierarchieObjekt ho = (HierarchieObjekt) objekt;

			if (HOT_UFD.UmfeldDatenMessStelle.equals(ho.getHierarchieObjektTyp())) {
				final UFDSTypenManager ufdsTypenManager = TkaUfdActivator.getDefault().getDatenSpeicher()
						.getUFDSTypenManager();
				result = ufdsTypenManager.getUFDSEbene();
			} else {
				result = HierachieManagerUFD.EMPTY_HIERARCHIE_OBJEKT_TYPS;
			}

		} else {
			result = HierachieManagerUFD.EMPTY_HIERARCHIE_OBJEKT_TYPS;
		}

		return result;
	}

	/**
	 * Erzeugt ein Systemobjekt.
	 *
	 * @param pid
	 *            die PID des Systemobjekts
	 * @param typ
	 *            der vollständige Typ des zu erzeugenden Systemobjekts
	 * @param kb
	 *            der Konfigurationsbereich, wo das Systemobjekt erzeugt werden soll
	 * @param status
	 *            der Status der Operation
	 * @return das neu angelegte Systemobjekt
	 */
	private SystemObject erzeugeSystemObjekt(final String pid, final String typ, final ConfigurationArea kb,
			final List<ObjectSet> mengen, final MultiStatus status, final List<SystemObject> undoListe) {
		SystemObject result = null;

		// An unknown type PID ends in an ERROR status and a null return, without touching the undo
		// list.
		final ConfigurationObjectType koTyp = (ConfigurationObjectType) kb.getDataModel().getType(typ);
		if (koTyp != null) {
			try {
				// The object is created with an empty name and takes the given sets, which
				// erzeugeMengenFuerTyp has just created for it.
				result = kb.createConfigurationObject(koTyp, pid, "", mengen);
				// Inserting at the front keeps the undo list newest first, so a rollback
				// invalidates the object before the sets it was created with.
				undoListe.add(0, result);

				// Success is reported as one nested status with a child line for each assigned
				// set.
				final MultiStatus meldung = new MultiStatus("de.aldenor.buv.plugin.tkabasis", Status.OK,
						"Systemobjekt " + pid + " vom Typ " + typ + " erzeugt", null);
				if (mengen != null && !mengen.isEmpty()) {
					for (final ObjectSet set : mengen) {
						meldung.add(new Status(Status.OK, "de.aldenor.buv.plugin.tkabasis",
								"Menge " + set.getName() + " dem Systemobjekt " + pid + " vom Typ " + typ + " zugewiesen"));
					}
				}
				status.add(meldung);

			} catch (final ConfigurationChangeException e) {
				// The ERROR lands in the shared status, which makes erzeugeNeuesHO skip its
				// remaining steps and roll back.
				status.add(new Status(Status.ERROR, "de.aldenor.buv.plugin.tkabasis",
						"Systemobjekt " + pid + " vom Typ " + typ + " konnte nicht erzeugt werden", e));
			}

		} else {
			status.add(new Status(Status.ERROR, "de.aldenor.buv.plugin.tkabasis",
					"F\u00fcr " + typ + " kann kein Typ im Datenmodell bestimmt werden", null));
		}

		return result;
	}

	/**
	 * Erzeugt die untergeordneten Mengen für den gegebenen Typ.
	 * 
	 * @param hot
	 *            der Hierarchieobjekttyp des Informationsobjekts, für das untergeordnete Mengen erzeugt werden sollen
	 * @param typ
	 *            der vollständige Typ des zu erzeugenden Systemobjekts
	 * @param kb
	 *            der Konfigurationsbereich, wo das Systemobjekt erzeugt werden soll
	 * @param status
	 *            der Status der Operation
	 * @return die erzeugten Mengen in der erzeugten Form, aber ohne Elemente
	 */
	private List<ObjectSet> erzeugeMengenFuerTyp(final IHierarchieObjektTyp hot, final String typ, final ConfigurationArea kb,
			final MultiStatus status, final List<SystemObject> undoListe) {
		// Creates one empty set for each set name declared in the type info of the given system
		// object type, in the declared order. Each set gets an empty PID and the declared name.
		List<ObjectSet> result = new ArrayList<>();

		for (final String mengenName : hot.getTypInfo(typ).getMengen()) {
			final MengeInfo info = hot.getTypInfo(typ).getMengeInfo(mengenName);
			final String mengenTyp = info.getTyp();
			final ObjectSetType setTyp = kb.getDataModel().getObjectSetType(mengenTyp);
			final ObjectSet menge;

			try {
				menge = (ObjectSet) kb.createConfigurationObject(setTyp, "", mengenName, null);
				// Each created set goes to the front of the undo list, so it is invalidated if a
				// later step fails.
				undoListe.add(0, menge);
				status.add(new Status(Status.OK, "de.aldenor.buv.plugin.tkabasis", "Menge " + mengenName + " vom Typ "
						+ setTyp.getPid() + " erzeugt"));
			} catch (final ConfigurationChangeException e) {
				status.add(new Status(Status.ERROR, "de.aldenor.buv.plugin.tkabasis", "Fehler beim Erzeugen der Menge "
						+ mengenName + " vom Typ " + setTyp.getName() + " erzeugt", e));
				// The first failure stops the loop, but the sets made so far are still returned.
				// The caller relies on the ERROR in the status not to create the object from this
				// partial list.
				break;
			}

			result.add(menge);
		}

		return result;
	}

	/**
	 * Erstellt am gegebenen Objekt eine Menge vom gegebenen Typ und weist die Menge dem Objekt zu.
	 * 
	 * @param ko
	 *            das Objekt, für das die Menge erzeugt werden soll
	 * @param mengenTyp
	 *            der Typ der Menge
	 * @param mengenName
	 *            der Name der Menge
	 * @param status
	 *            der Status der Operation
	 * @return die neu angelegt Menge
	 */
	private ObjectSet erzeugeMengeAmObjekt(final ConfigurationObject ko, final String mengenTyp,
			final String mengenName, final MultiStatus status) {
		ObjectSet result = null;

		// The set type is resolved in the data model held by the plug-in's data store. The set is
		// then created without a PID in the object's own configuration area.
		final ObjectSetType setTyp = TkaUfdActivator.getDefault().getDatenSpeicher().holeConfigDataModel()
				.getObjectSetType(mengenTyp);
		try {
			result = (ObjectSet) ko.getConfigurationArea().createConfigurationObject(setTyp, null, mengenName, null);
			// Creating and attaching the set share one try block, so a failure of either step is
			// reported as a single ERROR.
			ko.addSet(result);

			status.add(new Status(Status.OK, "de.aldenor.buv.plugin.tkabasis",
					"Menge " + mengenName + " vom Typ " + setTyp.getPid() + " für Systemobjekt " + ko.getPid() + " erzeugt"));
		} catch (final ConfigurationChangeException e) {
			status.add(new Status(Status.ERROR, "de.aldenor.buv.plugin.tkabasis", "Menge " + mengenName + " vom Typ " + setTyp.getPid()
					+ " konnte für das Systemobjekt " + ko.getPid() + " nicht erstellt werden", e));
		}

		return result;
	}

	/**
	 * Ordnet das Systemobjekt soweit nötig in die Mengen ein.
	 * 
	 * @param vater
	 *            das übergeordnete Hierarchieobjekt
	 * @param hotNeuesHO
	 *            der Typ des neu angelegten Objekts
	 * @param so
	 *            das neu angelegte Objekt
	 * @param status
	 *            der Status der Operation
	 */
	private void behandleMengenZuordung(final HierarchieObjekt vater, final IHierarchieObjektTyp hotNeuesHO, final SystemObject so,
			final MultiStatus status, final Map<ObjectSet, SystemObject> undoMengenListe) {
		// Acts only when a sensor subtype with a sensor system object is created. The parent is
		// then a station, whose first system object owns the set UmfeldDatenSensoren.
		if (hotNeuesHO instanceof UFDSUnterTyp && so.isOfType("typ.umfeldDatenSensor")) {
			final ConfigurationObject ko = (ConfigurationObject) vater.getSystemObjekt(0);
			ObjectSet menge = (ObjectSet) ko.getNonMutableSet("UmfeldDatenSensoren");
			// A station without the set gets one created and attached before the sensor is added.
			if (menge == null) {
				menge = erzeugeMengeAmObjekt(ko, "menge.umfeldDatenSensoren",
						"UmfeldDatenSensoren", status);
			}

			// The status is shared with the whole creation, so an ERROR from set creation above or
			// from any earlier step leaves the sensor unassigned.
			if (!status.matches(IStatus.ERROR | IStatus.CANCEL)) {
				try {
					menge.add(so);
					// Recorded so that a rollback in erzeugeNeuesHO removes the sensor from this
					// set again.
					undoMengenListe.put(menge, so);

					status.add(new Status(Status.OK, "de.aldenor.buv.plugin.tkabasis",
							"Systemobjekt " + so.getPid() + " der Menge UmfeldDatenSensoren"
									+ " des Systemobjekts " + ko.getPid() + " hinzugefügt"));

				} catch (final ConfigurationChangeException e) {
					status.add(new Status(Status.ERROR, "de.aldenor.buv.plugin.tkabasis",
							"Systemobjekt " + so.getPid() + " konnte nicht der Menge UmfeldDatenSensoren"
									+ " des Systemobjekts " + ko.getPid() + " hinzugefügt werden",
							e));
				}
			}
		}
	}

	/**
	 * Creates a new hierarchy object of the given type below the given parent: one system object
	 * per system object type, each with its declared sets, plus set membership for sensors. It is
	 * added to the hierarchy only if all steps succeed. Otherwise the created objects and
	 * memberships are undone and the returned hierarchy object is null.
	 */
	@Override
	public HOMitStatus erzeugeNeuesHO(final ConfigurationArea kb, final Object vater, final String[] pid,
			final IHierarchieObjektTyp hot, final boolean pruefePid) {
		// Preconditions: the type must be allowed below the parent according to
		// getUntergeordneteHOTs, and one PID is needed per system object type, for example two
		// PIDs for a type with two system object types.
		Assert.isLegal(Arrays.asList(getUntergeordneteHOTs(vater)).contains(hot),
				"Unzulässiger HOT " + hot + " für übergeordnetes Objekt " + vater);
		Assert.isLegal(pid.length == hot.getTypen().size(),
				"Die Länge des Feldes pid muss der Anzahl der Systemoobjekttypen von " + hot + " entsprechen");

		HierarchieObjekt ho = null;
		final SystemObject[] neueObjekte = new SystemObject[hot.getTypen().size()];
		// Undo records: created objects newest first, and set memberships in insertion order. Both
		// are read only in the finally block.
		final List<SystemObject> undoObjektListe = new LinkedList<>();
		final Map<ObjectSet, SystemObject> undoMengenListe = new LinkedHashMap<>();
		final MultiStatus status = new MultiStatus("de.aldenor.buv.plugin.tkabasis", Status.OK,
				"Erzeuge neues Hierarchieobjekt vom Typ " + hot, null);

		// PID check results are collected first; any ERROR among them means nothing is created at
		// all.
		if (pruefePid) {
			final PruefungenTools pruefungenTools = new PruefungenTools(this.hierarchie.getDataModel());
			for (final String element : pid) {
				status.add(pruefungenTools.pruefePid(element));
			}
		}
		if (!status.matches(IStatus.ERROR | IStatus.CANCEL)) {
			try {

				int index = 0;
				// index runs in step with the type list, so pid[index] and neueObjekte[index]
				// belong to the type being handled. Example with types A and B: if creating B's
				// sets fails, the undo list holds A's object and then A's sets in reverse creation
				// order, and the rollback invalidates them in that order.
				for (final String typ : hot.getTypen()) {
					/*
					 * Erzeuge das Objekt samt evtl. benötigten Mengen zunächst komplett und in einer "Transaktion"; bei einem Fehler
					 * wird alles bereits Erzeugte zurückgenommen.
					 */
					final List<ObjectSet> mengen = erzeugeMengenFuerTyp(hot, typ, kb, status, undoObjektListe);
					if (!status.matches(IStatus.ERROR | IStatus.CANCEL)) {
						neueObjekte[index] = erzeugeSystemObjekt(pid[index], typ, kb, mengen, status, undoObjektListe);
					}

					// Set membership applies only under a hierarchy object parent; below a
					// configuration area there is no owning object.
					if (!status.matches(IStatus.ERROR | IStatus.CANCEL) && vater instanceof HierarchieObjekt) {
						behandleMengenZuordung((HierarchieObjekt) vater, hot, neueObjekte[index], status, undoMengenListe);
					}
					index++;
				}

			} finally {
				// Rollback runs only when the status shows ERROR or CANCEL. Set memberships are
				// removed first, then the created objects and sets are invalidated newest first.
				if (status.matches(IStatus.ERROR | IStatus.CANCEL)) {
					final MultiStatus meldung = new MultiStatus("de.aldenor.buv.plugin.tkabasis", Status.OK,
							"Rollback Erzeugen Hierarchieobjekt", null);
					meldung.add(new Status(Status.INFO, "de.aldenor.buv.plugin.tkabasis", "Rollback Erzeugen Hierarchieobjekt", null));

					for (final Map.Entry<ObjectSet, SystemObject> entry : undoMengenListe.entrySet()) {
						final ObjectSet menge = entry.getKey();
						final SystemObject so = entry.getValue();
						// Each undo step catches its own failures, including unchecked ones, and
						// records a WARNING so the remaining undo steps still run.
						try {
							menge.remove(so);
							meldung.add(new Status(Status.INFO, "de.aldenor.buv.plugin.tkabasis",
									"Systemobjekt " + so.getPid() + " aus der Menge " + menge.getName() + " vom Typ "
									+ menge.getType().getPid() + " entfernt",
									null));
						} catch (final ConfigurationChangeException | RuntimeException de) {
							meldung.add(new Status(Status.WARNING, "de.aldenor.buv.plugin.tkabasis",
									"Systemobjekt " + so.getPid() + " konnte nicht aus der Menge " + menge.getName() + " vom Typ "
											+ menge.getType().getPid() + " entfernt werden",
									de));
						}
					}
					for (final SystemObject so : undoObjektListe) {
						try {
							so.invalidate();
							meldung.add(new Status(Status.INFO, "de.aldenor.buv.plugin.tkabasis",
									"Systemobjekt " + so.getPidOrNameOrId() + " vom Typ " + so.getType().getPid() + " gelöscht",
									null));
						} catch (final ConfigurationChangeException | RuntimeException de) {
							meldung.add(new Status(Status.WARNING, "de.aldenor.buv.plugin.tkabasis",
									"Systemobjekt " + so.getPidOrNameOrId() + " vom Typ " + so.getType().getPid()
											+ " konnte nicht gelöscht werden",
									de));
						}
					}

					// The rollback report is attached as a nested status. Its WARNINGs do not
					// change the outcome, which the earlier ERROR or CANCEL has already decided.
					status.add(meldung);
				}
			}

			// The hierarchy object is built only on full success, and its child types come from
			// the same lookup used for the precondition.
			if (!status.matches(IStatus.ERROR | IStatus.CANCEL)) {
				ho = new HierarchieObjekt(hot, neueObjekte, getUntergeordneteHOTs(vater));
				getHierarchie().objektHinzufuegen(vater, ho);
			}
		}

		// On failure ho stays null, so callers must check the HO in the result before using it.
		return new HOMitStatus(ho, status);
	}

	/**
	 * Erzeugt ein neues Objekt mit gegebener Pid; als Orginaldaten werden diejenigen des gegebenen Objekts verwendet. Achtung: Das gegebene
	 * Objekt wird nicht invalidiert.
	 * 
	 * @param ko
	 *            das zum Duplizieren benutzte Objekt
	 * @param neuePid
	 *            die Pid des duplizierten Objekts; null beudeutet: Behalte die gleiche Pid bei (z. B. bei einer Übertragung in einen anderen
	 *            Konfigurationsbereich)
	 * @return das duplizierte Objekt
	 * @throws ConfigurationChangeException
	 *             wenn das Duplizieren scheiterte
	 */
	private ConfigurationObject dupliziereObjekt(final ConfigurationObject ko, final String neuePid)
			throws ConfigurationChangeException {
		// Sets created so far are kept here so the finally block can invalidate them when
		// duplication fails part-way.
		final List<ObjectSet> sets = new ArrayList<>();
		ConfigurationObject neu = null;
		ConfigurationObject result = null;
		try {
			for (final ObjectSet set : ko.getObjectSets()) {
				final ObjectSetType setTyp = set.getObjectSetType();
				// Only non-composition sets are expected here. The check is a Java assert, so it
				// runs only with JVM assertions enabled.
				assert setTyp.getReferenceType() != ReferenceType.COMPOSITION;
				// Each set of the source gets a fresh set of the same type and name with an empty
				// PID. It is filled with the same element objects, which are referenced, not
				// copied.
				final ObjectSet menge = (ObjectSet) ko.getConfigurationArea().createConfigurationObject(set.getObjectSetType(), "",
						set.getName(), null);

				// Bei nicht änderbaren Mengen werden die Elemente der in Bearbeitung befindlichen Version übernommen
				List<SystemObject> elemente;
				if (set instanceof NonMutableSet) {
					elemente = ((NonMutableCollection) set).getElementsInModifiableVersion();
				} else {
					elemente = set.getElements();
				}
				// All elements are added in one call through an array sized to the list.
				menge.add(elemente.toArray(new SystemObject[elemente.size()]));

				sets.add(menge);
			}

			String duplicatePid = neuePid;
			if (duplicatePid == null) {
				duplicatePid = ko.getPid();
			}
			// The duplicate keeps the source's type and name and receives the fresh sets at
			// creation.
			neu = ko.getConfigurationArea().createConfigurationObject((ConfigurationObjectType) ko.getType(), duplicatePid,
					ko.getName(), sets);

			// Configuration data is read and copied through a lookup on the modifiable version.
			// Usages without data on the source are skipped.
			final ObjectLookup lookup = LookupFactory
					.createLookupForModifiableVersion((ConfigDataModel) ko.getDataModel());
			for (final AttributeGroupUsage atgu : ko.getUsedAttributeGroupUsages()) {
				final Data dataSrc = ((ConfigSystemObject) ko).getConfigurationData(atgu, lookup);
				if (dataSrc != null) {
					final Data dataDest = DataFactory.createModifiableCopy(dataSrc, lookup);
					neu.setConfigurationData(atgu, dataDest);
				}
			}

			result = neu;

		} finally {
			// result is set only after every step succeeded, so null here means an exception is
			// leaving the method. The new sets and object are invalidated and the exception still
			// propagates.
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
	 * Behandelt das Ändern einer Pid.
	 * 
	 * @param ho
	 *            das Hierarchieobjekt
	 * @param ko
	 *            das Systemobjekt, dessen Pid geändert wird
	 * @param neuePid
	 *            die neue Pid
	 * @return das neu angelegte Systemobjekt mit abgeänderter Pid; das bislang verwendete SO wird für ungültig erklärt
	 * @throws ConfigurationChangeException
	 *             wenn beim Duplizieren, beim Umhängen in die Menge oder beim Löschen des bisherigen Objekts ein Fehler auftritt
	 */
	private ConfigurationObject behandleSystemObjektAendeung(final HierarchieObjekt ho, final ConfigurationObject ko, final String neuePid)
			throws ConfigurationChangeException {
		// The duplicate is made first. If that throws, nothing has changed and the old object
		// stays valid.
		final ConfigurationObject result = dupliziereObjekt(ko, neuePid);

		// For a sensor, the station's set is switched to the duplicate. The new object is added
		// before the old one is removed, so the set never lacks the sensor.
		if (ho.getHierarchieObjektTyp() instanceof UFDSUnterTyp) {
			final HierarchieObjekt vater = (HierarchieObjekt) this.hierarchie.getUebergeordnetesObjekt(ho);
			final ConfigurationObject ms = (ConfigurationObject) vater.getSystemObjekt(0);

			final ObjectSet menge = (ObjectSet) ms.getNonMutableSet("UmfeldDatenSensoren");
			if (menge != null) {
				try {
					menge.add(result);
				} catch (ConfigurationChangeException | RuntimeException de) {
					// If the duplicate cannot join the set, its sets and the duplicate itself are
					// invalidated and the exception is rethrown, leaving the old sensor in place.
					for (final ObjectSet set : result.getObjectSets()) {
						set.invalidate();
					}
					result.invalidate();

					throw de;
				}

				menge.remove(ko);
			}
		}

		// The old object is invalidated only after the duplicate is in place; from here on callers
		// must use the returned object.
		ko.invalidate();

		return result;
	}

	/**
	 * Übernimmt die Daten.
	 *
	 * @param ho
	 *            das Hierarchieobjekt
	 * @param daten
	 *            die zu übernehmenden Daten
	 */
	@Override
	public MultiStatus uebernehmeDaten(final HierarchieObjekt ho, final HODaten daten) {
		// Writes edited data back object by object: PID changes first, then the name, then each
		// attribute group declared for the object's type. A failing step adds an ERROR and the
		// method moves on without rolling back earlier steps.
		final MultiStatus status = new MultiStatus("de.aldenor.buv.plugin.tkabasis", Status.OK,
				"Übernehme bearbeitete Daten für Hierarchieobjekt " + ho, null);

		final List<SystemObject> objektListe = daten.getSystemObjekte();
		// The same index i replaces the object inside the hierarchy object, so the data list is
		// expected in the same order as the hierarchy object's own list.
		for (int i = 0; i < objektListe.size(); i++) {
			SystemObject so = objektListe.get(i);
			if (!ho.getSystemObjekte().contains(so)) {
				// Nur Objekte behandeln, die zum Hierarchieobjekt gehören
				continue;
			}

			final SystemObjektDaten soDaten = daten.getSystemObjektDaten(so);

			// A changed PID is not set in place. The object is duplicated under the new PID and
			// the old one invalidated, and the name and data steps then work on the duplicate.
			if (!so.getPid().equals(soDaten.getPid())) {
				try {
					so = behandleSystemObjektAendeung(ho, (ConfigurationObject) so, soDaten.getPid());
					ho.setSystemObjekt(i, so);

					status.add(new Status(Status.OK, "de.aldenor.buv.plugin.tkabasis",
							"Neues Objekt mit PID " + so.getPid() + " vom Typ " + so.getType().getPid() + " erzeugt"));
				} catch (final ConfigurationChangeException e) {
					status.add(new Status(Status.ERROR, "de.aldenor.buv.plugin.tkabasis", "Fehler beim Behandeln der PID-Änderung auf "
							+ soDaten.getPid() + " für Objekt " + so.getPid(), e));
				}
			}

			// A null current name always counts as a change, so setName is called even when the
			// edited name is null as well.
			if (so.getName() == null || !so.getName().equals(soDaten.getName())) {
				try {
					so.setName(soDaten.getName());

					status.add(new Status(Status.OK, "de.aldenor.buv.plugin.tkabasis", "Name \"" + soDaten.getName() + "\" übernommen"));
				} catch (final ConfigurationChangeException e) {
					status.add(new Status(Status.ERROR, "de.aldenor.buv.plugin.tkabasis",
							"Name \"" + soDaten.getName() + "\" konnte nicht übernommen werden", e));
				}
			}

			// The attribute groups come from the type info of the possibly replaced object. A
			// duplicate keeps its type, so the list is the same.
			final List<String> atgList = ho.getHierarchieObjektTyp().getTypInfo(so.getType().getPid()).getAtgs();
			for (final String atgPid : atgList) {

				final AttributeGroup atg = this.hierarchie.getDataModel().getAttributeGroup(atgPid);
				if (atg != null) {
					final ConfigDataModel dataModel = this.hierarchie.getDataModel();
					final ObjectLookup lookup = LookupFactory.createLookupForModifiableVersion(dataModel);
					// Die aktuellen Daten werden über ConfigSystemObject in der änderbaren Version nachgeschlagen
					Data ist = ((ConfigSystemObject) so).getConfigurationData(atg, lookup);
					final Data soll = soDaten.getAtgDaten(atgPid);

					if (soll != null) {
						// Stored data that the editor did not mark as changed is left alone.
						// Example: stored and edited data both present and unchanged means the
						// group is skipped. No stored data but edited data present means it is
						// written even if not marked changed.
						if (ist != null && !soDaten.isDatenGeaendert(atgPid)) {
							continue;
						}

						// If this attribute group cannot be changed on the existing object, the
						// object is first duplicated under the same PID and the data is written to
						// the duplicate.
						if (!HierarchieObjekt.isAttributgruppeAenderbar(so, atg)) {
							try {
								so = behandleSystemObjektAendeung(ho, (ConfigurationObject) so, so.getPid());
								ho.setSystemObjekt(i, so);

								status.add(new Status(Status.OK, "de.aldenor.buv.plugin.tkabasis", "ATG-Verwendung "
										+ AttributeGroupUsage.Usage.OptionalConfigurationData + " bedingt Erzeugung neues Objekt mit PID " + so.getPid()
										+ " vom Typ " + so.getType().getPid()));
							} catch (final ConfigurationChangeException e) {
								status.add(new Status(Status.ERROR, "de.aldenor.buv.plugin.tkabasis",
										"Bei der durch ATG-Verwendung " + AttributeGroupUsage.Usage.OptionalConfigurationData
												+ " bedingten Erzeugung neues Objekts mit PID " + so.getPid() + " vom Typ "
												+ so.getType().getPid() + " ist ein Fehler aufgetreten",
										e));
								// When the duplication fails, the write for this group is skipped
								// and the loop continues with the next group on the unchanged
								// object.
								continue;
							}
						}

						try {
							so.setConfigurationData(atg, soll);

							status.add(new Status(Status.OK, "de.aldenor.buv.plugin.tkabasis",
									"Konfigurierende Daten der ATG " + atgPid + " übernommen"));

						} catch (final ConfigurationChangeException e) {
							status.add(new Status(Status.ERROR, "de.aldenor.buv.plugin.tkabasis",
									"Fehler beim Übernehmen konfigurierender Daten der ATG " + atgPid, e));
						}
					} else if (ist != null) {
						if (!HierarchieObjekt.isAttributgruppeAenderbar(so, atg)) {
							try {
								so = behandleSystemObjektAendeung(ho, (ConfigurationObject) so, so.getPid());
								ho.setSystemObjekt(i, so);

								status.add(new Status(Status.OK, "de.aldenor.buv.plugin.tkabasis", "ATG-Verwendung "
										+ AttributeGroupUsage.Usage.OptionalConfigurationData + " bedingt Erzeugung neues Objekt mit PID " + so.getPid()
										+ " vom Typ " + so.getType().getPid()));
							} catch (final ConfigurationChangeException e) {
								status.add(new Status(Status.ERROR, "de.aldenor.buv.plugin.tkabasis",
										"Bei der durch ATG-Verwendung " + AttributeGroupUsage.Usage.OptionalConfigurationData
												+ " bedingten Erzeugung neues Objekts mit PID " + so.getPid() + " vom Typ "
												+ so.getType().getPid() + " ist ein Fehler aufgetreten",
										e));
								continue;
							}
						}

						try {
							so.setConfigurationData(atg, null);

							status.add(new Status(Status.OK, "de.aldenor.buv.plugin.tkabasis",
									"Konfigurierende Daten der ATG " + atgPid + " gelöscht"));
						} catch (final ConfigurationChangeException e) {
							status.add(new Status(Status.ERROR, "de.aldenor.buv.plugin.tkabasis",
									"Fehler beim Löschen konfigurierender Daten der ATG " + atgPid, e));
						}
					}
				} else {
					// An attribute group PID unknown to the data model is only logged and does not
					// appear in the returned status.
					LOGGER.warning(
							"Bearbeitung Objekt " + so.getPid() + ": Keine Attributgruppe im Datenmodell gefunden für " + atgPid);
				}
			}
		}

		return status;
	}

	/**
	 * Kopiert die Daten eines Hierarchieobjekts in ein anderes Hierarchieobjekt. Das Kopieren geschieht in der Art, dass Objekte jeweils in der
	 * Reihenfolge in der Liste behandelt werden.
	 * 
	 * @param srcHO
	 *            das Quell-Hierarchieobjekt
	 * @param destHO
	 *            das Ziel-Hierarchieobjekt
	 * @param bildungsRegelnFuerName
	 *            auf <code>true</code> setzen, wenn die Bildungsregeln für den Namen angewendet werden sollen
	 * @param bildungsRegelnFuerAtg
	 *            auf <code>true</code> setzen, wenn die Bildungsregeln für die ATGen angewendet werden sollen
	 * @return der Bearbeitungsstatus
	 */
	private MultiStatus kopiereDaten(final HierarchieObjekt srcHO, final HierarchieObjekt destHO, final boolean bildungsRegelnFuerName,
			final boolean bildungsRegelnFuerAtg) {
		// Both must share the hierarchy object type. The index pairs the source at position n with
		// the destination at position n.
		Assert.isTrue(srcHO.getHierarchieObjektTyp().equals(destHO.getHierarchieObjektTyp()),
				"Beide übergebenen Hierarchieobjekte müssen vom gleichen Hierarchieobjekttyp sein");

		int index = 0;
		final MultiStatus status = new MultiStatus("de.aldenor.buv.plugin.tkabasis", Status.OK,
				"Kopiere Daten von " + srcHO + " nach " + destHO, null);

		// The formation rules come from the plug-in's data store, and one lookup on the modifiable
		// version serves all copies.
		final IBildungsRegeln br = TkaUfdActivator.getDefault().getDatenSpeicher().getBildungsRegeln();
		final ConfigDataModel dataModel = this.hierarchie.getDataModel();
		final ObjectLookup lookup = LookupFactory.createLookupForModifiableVersion(dataModel);
		for (final SystemObject src : srcHO.getSystemObjekte()) {
			final SystemObject dest = destHO.getSystemObjekte().get(index);
			String name;

			// With formation rules the name is derived from the destination object; otherwise the
			// source name is taken over.
			if (bildungsRegelnFuerName) {
				name = br.getName(dest);
			} else {
				name = src.getName();
			}

			try {
				dest.setName(name);
				status.add(new Status(Status.OK, "de.aldenor.buv.plugin.tkabasis",
						"Setze Name \"" + name + "\" für Systemobjekt " + dest.getPid()));
			} catch (final ConfigurationChangeException e) {
				status.add(new Status(Status.ERROR, "de.aldenor.buv.plugin.tkabasis",
						"Name \"" + name + "\" für Systemobjekt " + dest.getPid() + " konnte nicht gesetzt werden", e));
				// Das weitere Kopieren wird abgebrochen
				break;
			}

			// Only usages that hold data on the source are copied. Each value becomes a modifiable
			// copy, optionally passes through the formation rules for the destination, and is then
			// written.
			for (final AttributeGroupUsage atgu : src.getUsedAttributeGroupUsages()) {
				final Data dataSrc = ((ConfigSystemObject) src).getConfigurationData(atgu, lookup);
				if (dataSrc == null) {
					continue;
				}
				try {
					Data dataDest = DataFactory.createModifiableCopy(dataSrc, lookup);

					if (bildungsRegelnFuerAtg) {
						// The formation rules receive the destination hierarchy object, the
						// destination system object, the group and the copied data, and return the
						// data set that is written.
						dataDest = br.getDatensatz(destHO, dest, atgu.getAttributeGroup(), dataDest, true);
					}
					dest.setConfigurationData(atgu, dataDest);

					status.add(new Status(Status.OK, "de.aldenor.buv.plugin.tkabasis",
							"Kopiere Daten der ATG-Verwendung " + atgu.getAttributeGroup().getPid() + "/"
									+ atgu.getAspect().getPid() + " für Systemobjekt " + dest.getPid()));
				} catch (final ConfigurationChangeException e) {
					status.add(new Status(Status.ERROR, "de.aldenor.buv.plugin.tkabasis",
							"Daten der ATG-Verwendung " + atgu.getAttributeGroup().getPid() + "/" + atgu.getAspect().getPid()
							+ " für Systemobjekt " + dest.getPid() + " konnten nicht kopiert werden",
							e));
					// Das weitere Kopieren wird abgebrochen
					return status;
				}
			}

			index++;
		}

		return status;
	}

	/**
	 * Public entry point that forwards to the full variant with formation rules and PID checks
	 * enabled; isWurzel is not used on this path.
	 */
	@Override
	public HOMitStatus kopiereHO(final HierarchieObjekt ho, final ConfigurationArea kb, final Object neuerVater, final String neuePid[],
			final boolean rekursiv, final boolean isWurzel) {
		return kopiereHO(ho, kb, neuerVater, neuePid, rekursiv, true, true);
	}

	/**
	 * Kopiert das Hierarchieobjekt in einen anderen Konfigurationsbereich. Es bleibt zunächst dem Anwender überlassen zu prüfen, ob
	 * Hierarchiestrukturen Objekte in andere Konfigurationsbereiche kopiert werden dürfen.
	 * <p>
	 * Vorsicht: Die Kindobjekte werden evtl. kloniert; es sind also nicht mehr die Original-Objekte verfügbar (deren Entfernen vom
	 * Ursprungshierarchieobjekt fehlgeschlagen sein könnte).
	 * 
	 * @param ho
	 *            das Hierarchieobjekt
	 * @param kb
	 *            der Konfigurationsbereich
	 * @param neuerVater
	 *            der neue übergeordnetes Objekt das neu angelegte HO
	 * @param neuePid
	 *            die neuen PIDs des Objekts; falls <code>null</code> angegeben wird, wird die Beibehaltung der PIDs angestrebt
	 * @param rekursiv
	 *            auf <code>true</code> setzen, wenn die untergeordneten Objekte ebenfalls kopiert werden sollen
	 * @param anwendenBR
	 *            auf <code>true</code> setzen, wenn Bildungsregeln angewandt werden sollen
	 * @param pruefePid
	 *            auf <code>true</code> setzen, wenn die PIDs auf Gültigkeit geprüft werden sollen
	 * @return das neu angelegte HO
	 */
	private HOMitStatus kopiereHO(final HierarchieObjekt ho, final ConfigurationArea kb, final Object neuerVater, final String neuePid[],
			final boolean rekursiv, final boolean anwendenBR, final boolean pruefePid) {
		final MultiStatus status = new MultiStatus("de.aldenor.buv.plugin.tkabasis", Status.OK, "Kopiere Hierarchieobjekt " + ho, null);

		// With null PIDs the new object gets the first source system object's PID. Since
		// erzeugeNeuesHO requires one PID per system object type, this fits types with a single
		// system object.
		String[] pid = neuePid;
		if (pid == null) {
			pid = new String[1];
			pid[0] = ho.getSystemObjekt(0).getPid();
		}

		// The new hierarchy object is created empty under the new parent, and this also checks
		// that its type fits there.
		final HOMitStatus result = erzeugeNeuesHO(kb, neuerVater, pid, ho.getHierarchieObjektTyp(), pruefePid);
		final HierarchieObjekt neu = result.getHO();
		status.add(result.getStatus());

		// Data is copied only after a successful creation; the same flag controls formation rules
		// for both the name and the attribute groups.
		if (!status.matches(IStatus.ERROR | IStatus.CANCEL)) {
			status.merge(kopiereDaten(ho, neu, anwendenBR, anwendenBR));
		}

		// Children are read from the live hierarchy and each is copied below the new object, with
		// recursion enabled and kept PIDs. The first failing child stops the remaining siblings.
		if (!status.matches(IStatus.ERROR | IStatus.CANCEL) && rekursiv) {
			final List<HierarchieObjekt> children = this.hierarchie.getUntergeordneteObjekte(ho);
			for (final HierarchieObjekt lauf : children) {
				final MultiStatus meldung = new MultiStatus("de.aldenor.buv.plugin.tkabasis", Status.OK,
						"Kopiere untergeordnetes Hierarchieobjekt " + lauf + " zu " + ho, null);
				final HOMitStatus ret = this.kopiereHO(lauf, kb, neu, null, true, anwendenBR, pruefePid);
				meldung.merge(ret.getStatus());
				status.add(meldung);

				if (status.matches(IStatus.ERROR | IStatus.CANCEL)) {
					break;
				}
			}
		}

		// neu may be null when creation failed; the status then carries the reason.
		return new HOMitStatus(neu, status);
	}

	/**
	 * Moves the first system object of ho from the named set on the old parent to the same set on
	 * the new parent, creating that set if missing, then moves ho in the hierarchy. The add runs
	 * before the remove, and the hierarchy changes only if both worked.
	 */
	private void behandleMengenVerschieben(final HierarchieObjekt ho, final HierarchieObjekt alterVater, final HierarchieObjekt neuerVater,
			final String mengenTyp, final String mengenName, final MultiStatus status) {
		final ConfigurationObject koSrc = (ConfigurationObject) alterVater.getSystemObjekte().get(0);
		final ConfigurationObject koDest = (ConfigurationObject) neuerVater.getSystemObjekte().get(0);

		final ObjectSet mengeSrc = (ObjectSet) koSrc.getObjectSet(mengenName);
		// The old parent must hold the set, because the moved object is expected to be listed
		// there.
		Assert.isNotNull(mengeSrc);
		ObjectSet mengeDest = (ObjectSet) koDest.getObjectSet(mengenName);
		if (mengeDest == null) {
			// The area lookup is only checked for null; the set itself is created in the
			// destination object's own area.
			final ConfigurationArea kb = this.hierarchie.getKonfigurationsBereich(neuerVater);
			Assert.isNotNull(kb);

			mengeDest = erzeugeMengeAmObjekt(koDest, mengenTyp, mengenName, status);
		}

		if (!status.matches(IStatus.ERROR | IStatus.CANCEL)) {
			final SystemObject ko = ho.getSystemObjekt(0);
			try {
				mengeDest.add(ko);

				status.add(new Status(Status.OK, "de.aldenor.buv.plugin.tkabasis",
						"Systemobjekt " + ko.getPid() + " der Menge \"" + mengenName + "\" des Systemobjekts " + koDest.getPid()
						+ " hinzugefügt"));
			} catch (final ConfigurationChangeException e) {
				status.add(new Status(Status.ERROR, "de.aldenor.buv.plugin.tkabasis",
						"Systemobjekt " + ko.getPid() + " konnte nicht der Menge \"" + mengenName + "\" des Systemobjekts "
						+ koDest.getPid() + " hinzugefügt werden",
						e));
			}

			if (!status.matches(IStatus.ERROR | IStatus.CANCEL)) {
				try {
					mengeSrc.remove(ko);

					status.add(new Status(Status.OK, "de.aldenor.buv.plugin.tkabasis",
							"Systemobjekt " + ko.getPid() + " aus der Menge \"" + mengenName + "\" des Systemobjekts "
							+ koSrc.getPid() + " entfernt"));
				} catch (final ConfigurationChangeException e) {
					status.add(new Status(Status.ERROR, "de.aldenor.buv.plugin.tkabasis",
							"Systemobjekt " + ko.getPid() + " konnte nicht aus der Menge \"" + mengenName
							+ "\" des Systemobjekts " + koSrc.getPid() + " entfernt werden",
							e));
				}

				if (!status.matches(IStatus.ERROR | IStatus.CANCEL)) {
					this.hierarchie.objektVerschieben(alterVater, neuerVater, ho);
				}
			}
		}
	}

	private void behandleVerschieben(final HierarchieObjekt ho, final Object neuerVater, final MultiStatus status) {
		final IHierarchieObjektTyp hot = ho.getHierarchieObjektTyp();
		final Object alterVater = this.hierarchie.getUebergeordnetesObjekt(ho);

		// Only sensor subtypes need set bookkeeping, and both parents must be stations; other
		// types leave the hierarchy and the status unchanged.
		if (hot instanceof UFDSUnterTyp) {
			Assert.isLegal(
					(alterVater instanceof HierarchieObjekt)
							&& ((HierarchieObjekt) alterVater).getHierarchieObjektTyp().equals(HOT_UFD.UmfeldDatenMessStelle));
			Assert.isLegal(
					(neuerVater instanceof HierarchieObjekt)
							&& ((HierarchieObjekt) neuerVater).getHierarchieObjektTyp().equals(HOT_UFD.UmfeldDatenMessStelle));

			behandleMengenVerschieben(ho, (HierarchieObjekt) alterVater, (HierarchieObjekt) neuerVater,
					"menge.umfeldDatenSensoren", "UmfeldDatenSensoren", status);
		}
	}

	/*
	 * Innerhalb desselben Konfigurationsbereichs wird das HO umgehängt; bei unterschiedlichen Konfigurationsbereichen wird es gelöscht und
	 * samt untergeordneter Objekte im Ziel-Konfigurationsbereich neu angelegt.
	 */
	@Override
	public HOMitStatus verschiebeHO(final HierarchieObjekt ho, final Object neuerVater) {
		// Both parents must resolve to a configuration area. Whether the two areas are equal
		// decides between moving in place and deleting then recreating.
		final Object alterVater = this.hierarchie.getUebergeordnetesObjekt(ho);
		final ConfigurationArea srcKB = this.hierarchie.getKonfigurationsBereich(alterVater);
		Assert.isNotNull(srcKB, "Der Konfigurationsbereich zu " + alterVater + " darf nicht null sein");
		final ConfigurationArea destKB = this.hierarchie.getKonfigurationsBereich(neuerVater);
		Assert.isNotNull(destKB, "Der Konfigurationsbereich zu " + neuerVater + " darf nicht null sein");
		final MultiStatus status = new MultiStatus("de.aldenor.buv.plugin.tkabasis", Status.OK, "Verschiebe Hierarchieobjekt " + ho, null);
		HierarchieObjekt neu = null;

		if (srcKB.equals(destKB)) {
			// Moving to the current parent is reported as INFO, not as an error, and the returned
			// HO is null.
			if (neuerVater.equals(alterVater)) {
				status.add(new Status(Status.INFO, "de.aldenor.buv.plugin.tkabasis",
						"Objekt " + ho + " kann nicht in sich selbst verschoben werden"));
			} else {
				behandleVerschieben(ho, neuerVater, status);
				if (!status.matches(IStatus.ERROR | IStatus.CANCEL)) {
					neu = ho;
				}
			}
		} else {
			// The subtree is captured before deletion, because loescheHO removes the children from
			// the live hierarchy; the copy is rebuilt from this snapshot.
			final HOHierarchie hoHierarchie = new HOHierarchie(ho, this.hierarchie);
			// The copy made afterwards keeps the original PIDs, which the deletion has just
			// invalidated.
			status.add(loescheHO(ho));

			if (!status.matches(IStatus.ERROR | IStatus.CANCEL)) {
				final HOMitStatus result = kopiereHORekursiv(hoHierarchie.getWurzel(), destKB, neuerVater, hoHierarchie);
				status.add(result.getStatus());
				neu = result.getHO();
			}
		}

		return new HOMitStatus(neu, status);
	}

	/**
	 * Kopiert das gegebene Hierarchieobjekt rekursiv mit untergeordneten Objekten.
	 * 
	 * @param ho
	 *            das zu kopierende Hierarchieobjekte
	 * @param kb
	 *            der Ziel-Konfigurationsbereich
	 * @param vater
	 *            das übergeordnete Objekt
	 * @param srcHierarchie
	 *            die komplette Hierarchie, die alle kopierten Objekte enthalten muss
	 * @return das neu angelegte HO
	 */
	private HOMitStatus kopiereHORekursiv(final HierarchieObjekt ho, final ConfigurationArea kb, final Object vater,
			final HOHierarchie srcHierarchie) {
		MultiStatus meldung;
		// The root gets a plain heading and each child one naming its new parent, so the nested
		// status mirrors the tree.
		if (ho == srcHierarchie.getWurzel()) {
			meldung = new MultiStatus("de.aldenor.buv.plugin.tkabasis", Status.OK, "Kopiere Hierarchieobjekt " + ho, null);
		} else {
			meldung = new MultiStatus("de.aldenor.buv.plugin.tkabasis", Status.OK, "Kopiere untergeordnetes Hierarchieobjekt "
					+ ho + " zu " + vater,
					null);
		}

		// Each level is copied without recursion, formation rules or PID checks. The recursion
		// follows the snapshot instead of the live hierarchy, from which these objects were
		// already deleted.
		HOMitStatus result = kopiereHO(ho, kb, vater, null, false, false, false);
		meldung.merge(result.getStatus());
		final HierarchieObjekt neu = result.getHO();

		// Children are skipped when their parent could not be created. Unlike kopiereHO, the
		// remaining siblings continue after a failing child.
		if (neu != null) {
			final List<HierarchieObjekt> kinder = srcHierarchie.getUntergeordneteObjekte(ho);

			for (final HierarchieObjekt kind : kinder) {
				result = kopiereHORekursiv(kind, kb, neu, srcHierarchie);
				meldung.add(result.getStatus());
			}
		}

		return new HOMitStatus(neu, meldung);
	}

	/**
	 * Takes a system object out of its parent's set before it is invalidated. Only sensor subtypes
	 * under a station are handled, and a station without the set needs nothing.
	 */
	private void behandleZuordnungLoeschen(final HierarchieObjekt ho, final SystemObject so, final MultiStatus status) {
		final Object vater = this.hierarchie.getUebergeordnetesObjekt(ho);

		if (vater instanceof HierarchieObjekt) {
			ConfigurationObject ko = null;
			ObjectSet menge = null;
			final IHierarchieObjektTyp hot = ho.getHierarchieObjektTyp();

			if (hot instanceof UFDSUnterTyp) {
				final HierarchieObjekt vaterHO = (HierarchieObjekt) vater;

				Assert.isTrue(HOT_UFD.UmfeldDatenMessStelle.equals(vaterHO.getHierarchieObjektTyp()),
						"Übergeordnetes HO von " + ho + " muss vom (HO-)Typ " + HOT_UFD.UmfeldDatenMessStelle + " sein ");

				ko = (ConfigurationObject) vaterHO.getSystemObjekt(0);
				menge = (ObjectSet) ko.getNonMutableSet("UmfeldDatenSensoren");

				// !TODO Prüfen, ob hier -abhängig von Konfiguration - noch weitere HOs oder Mengen zu behandeln sind
			}

			if (ko != null && menge != null) {
				try {
					menge.remove(so);
					status.add(new Status(Status.OK, "de.aldenor.buv.plugin.tkabasis",
							"Systemobjekt " + so.getPid() + " vom Typ " + so.getType().getPid() + " aus der Menge " + menge.getName()
							+ " des Objekts " + ko.getPid() + " vom Typ " + ko.getType().getPid() + " entfernt"));
				} catch (final ConfigurationChangeException e) {
					status.add(new Status(Status.ERROR, "de.aldenor.buv.plugin.tkabasis",
							"Systemobjekt " + so.getPid() + " vom Typ " + so.getType().getPid() + " konnte nicht aus der Menge "
							+ menge.getName() + " des Objekts " + ko.getPid() + " vom Typ " + ko.getType().getPid()
							+ " entfernt werden",
							e));
				}
			}
		}
	}

	/**
	 * Deletes ho depth-first: first its children, then its own system objects from last to first,
	 * each taken out of its parent's set before being invalidated. Finally ho is removed from the
	 * hierarchy. The first ERROR stops the process, and ho stays in the hierarchy when anything
	 * failed.
	 */
	@Override
	public MultiStatus loescheHO(final HierarchieObjekt ho) {
		final IHierarchieObjektTyp hot = ho.getHierarchieObjektTyp();
		final Object vater = this.hierarchie.getUebergeordnetesObjekt(ho);

		// The parent must be one under which ho's type is allowed, as erzeugeNeuesHO requires on
		// creation.
		Assert.isTrue(Arrays.asList(getUntergeordneteHOTs(vater)).contains(hot),
				"Unzulässiges übergeordnetes Objekt " + vater + " für Hierarchieobjekt " + ho);

		final MultiStatus status = new MultiStatus("de.aldenor.buv.plugin.tkabasis", Status.OK, "Lösche Hierarchieobjekt " + ho + " vom Typ " + hot,
				null);

		// The child list is read anew each round because a successful recursive delete removes the
		// child from the hierarchy. The break on error ends the loop, since a failed child would
		// stay at position zero.
		while (!getHierarchie().getUntergeordneteObjekte(ho).isEmpty()) {
			final HierarchieObjekt objekt = getHierarchie().getUntergeordneteObjekte(ho).get(0);
			status.add(loescheHO(objekt));

			if (status.matches(IStatus.ERROR | IStatus.CANCEL)) {
				break;
			}
		}

		if (!status.matches(IStatus.ERROR | IStatus.CANCEL)) {
			// Iterating backwards deletes the system objects in the reverse of their order in the
			// hierarchy object.
			final ListIterator<SystemObject> it = ho.getSystemObjekte().listIterator(ho.getSystemObjekte().size());
			while (it.hasPrevious()) {
				final SystemObject so = it.previous();

				final String typ = so.getType().getPid();
				final TypInfo typInfo = hot.getTypInfo(typ);
				// Each system object must belong to a type declared in the hierarchy object type.
				Assert.isNotNull(typInfo, "Systemobjekttyp " + typ + " ist nicht im Hierarchieobjekttyp " + hot + " enthalten");

				behandleZuordnungLoeschen(ho, so, status);

				if (status.matches(IStatus.ERROR | IStatus.CANCEL)) {
					break;
				}

				try {
					so.invalidate();
					status.add(new Status(Status.OK, "de.aldenor.buv.plugin.tkabasis",
							"Systemobjekt " + so.getPid() + " vom Typ " + so.getType().getName() + " gelöscht"));
				} catch (final ConfigurationChangeException e) {
					status.add(new Status(Status.ERROR, "de.aldenor.buv.plugin.tkabasis",
							"Systemobjekt " + so.getPid() + " vom Typ " + so.getType().getName() + " konnte nicht gelöscht werden", e));
					break;
				}
			}

			if (!status.matches(IStatus.ERROR | IStatus.CANCEL)) {
				// The hierarchy entry is removed only when every system object was invalidated.
				hierarchie.objektEntfernen(vater, ho);
			}
		}

		return status;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public IStatus pruefeDaten(final HierarchieObjekt ho, final HODaten daten) {
		// Combines three checks into one status. The plug-in's general check covers the whole
		// hierarchy object. Open references are listed for objects that a PID change would delete.
		// Each attribute group gets a mandatory-data check and a data check.
		final IHierarchieObjektTyp hot = ho.getHierarchieObjektTyp();

		final IPruefungen pruefInstanz = TkaUfdActivator.getDefault().getDatenSpeicher().getPruefungen();

		final MultiStatus result = new MultiStatus("de.aldenor.buv.plugin.tkabasis", Status.OK, "Prüfe Hierarchieobjekt " + ho, null);
		result.merge(pruefInstanz.pruefeHierarchieObjekt(ho, daten));

		final LoeschenChecker loeschenChecker = new LoeschenChecker(this);
		final List<SystemObject> liste = new ArrayList<>();
		// aend collects the new PIDs and loesch the current ones, comma-separated. For example,
		// changing a to b and c to d gives "b, d" and "a, c".
		final StringBuilder aend = new StringBuilder();
		final StringBuilder loesch = new StringBuilder();
		for (final SystemObject so : ho.getSystemObjekte()) {
			final SystemObjektDaten soDaten = daten.getSystemObjektDaten(so);
			Assert.isNotNull(soDaten, "Zu dem Systemobjekt " + so.getPid() + " wurden keine Daten vom Typ SODaten übergeben");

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
		if (!liste.isEmpty()) {
			final MultiStatus status = new MultiStatus("de.aldenor.buv.plugin.tkabasis", Status.OK,
					"Durch PID-Änderung(en) auf " + aend + " werden folgende Objekte gelöscht: " + loesch, null);

			Collection<SystemObjectType> typen = null;
			if (HOT_UFD.UmfeldDatenMessStelle.equals(hot)) {
				// Für Messstellen wird der Typ der Langzeitzählstelle an die Referenzprüfung übergeben
				typen = new ArrayList<>();
				typen.add(this.hierarchie.getDataModel().getType("typ.langZeitZ\u00e4hlstelle"));
			}

			// uebernehmeDaten replaces each object whose PID differs in the edited data with a
			// duplicate and invalidates it, so open references to these objects are listed here
			// beforehand.
			status.add(loeschenChecker.bestimmeOffeneReferenzen(liste, typen, false));
			result.add(status);
		}

		for (final SystemObject so : ho.getSystemObjekte()) {
			final SystemObjektDaten soDaten = daten.getSystemObjektDaten(so);
			Assert.isNotNull(soDaten, "Daten für Systemobjekt " + so.getPid() + " erforderlich, aber nicht übergeben");

			MultiStatus objektStatus;
			// With several system objects each gets its own nested status. With one, findings go
			// straight into the result, and the identity check at the end keeps the result from
			// being added to itself.
			if (ho.getSystemObjekte().size() > 1) {
				objektStatus = new MultiStatus("de.aldenor.buv.plugin.tkabasis", Status.OK,
						"Prüfe ATG-Daten für Systemobjekt " + so.getPid() + " vom Typ " + so.getType().getPid(), null);
			} else {
				objektStatus = result;
			}

			final TypInfo typInfo = hot.getTypInfo(so.getType().getPid());
			Assert.isNotNull(typInfo, "TypInfo fehlt für  " + so.getType().getPid() + " im HierarchieObjektTyp " + hot);

			for (final String atgPid : typInfo.getAtgs()) {

				final AtgInfo atgInfo = typInfo.getAtgInfo(atgPid);
				Assert.isNotNull(atgInfo,
						"AtgInfo für ATG " + atgPid + " fehlt in TypInfo für " + so.getType().getPid() + " im HierarchieObjektTyp " + hot);

				final Data data = soDaten.getAtgDaten(atgPid);

				// Missing data is an ERROR when the group is mandatory or not optional. Present
				// data is always passed to the data check, whose findings go under a heading for
				// the group.
				if (data == null && (atgInfo.isMandatory() || !atgInfo.isOptional())) {
					objektStatus.add(new Status(Status.ERROR, "de.aldenor.buv.plugin.tkabasis",
							"Für die nicht-optionale ATG " + atgPid + " sind keine Daten vorhanden"));
				}

				if (data != null) {
					final MultiStatus atgStatus = new MultiStatus("de.aldenor.buv.plugin.tkabasis", Status.OK,
							"Prüfe Daten der ATG " + atgPid, null);
					atgStatus.merge(pruefInstanz.pruefeDaten(ho, so, atgInfo, data));

					objektStatus.add(atgStatus);
				}
			}

			if (result != objektStatus) {
				result.add(objektStatus);
			}
		}

		return result;
	}

	/**
	 * Never forbids creating new hierarchy objects, whatever the parent or type.
	 */
	@Override
	public boolean pruefeNeuanlageVerboten(final Object objekt, final IHierarchieObjektTyp hot) {
		return false;
	}

	/**
	 * Returns null for every hierarchy object type.
	 */
	@Override
	public Collection<SystemObjectType> loeschenOffeneReferenzenVerboten(final IHierarchieObjektTyp hot) {
		return null;
	}

	/**
	 * Always answers false.
	 */
	@Override
	public boolean verwendeZuLoeschendeObjekteZurPruefungOffeneReferenzen() {
		return false;
	}

	/**
	 * Allows copying of every hierarchy object.
	 */
	@Override
	public boolean kopierenNichtErlaubt(final HierarchieObjekt ho) {
		return false;
	}
}
