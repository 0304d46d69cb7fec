/*
 * Builds and edits a two-level hierarchy over configuration objects: below a configuration area
 * are the objects of the EBENE1 types, and below an HOT_MQ.MQ object are its HOT_MQ.FS objects,
 * taken from the MQ's "FahrStreifen" set. Create, copy, move, delete and data takeover each
 * collect their messages in an Eclipse MultiStatus, and most of them skip later steps once that
 * status matches ERROR or CANCEL. The "FahrStreifen" set of the parent MQ object is kept in step
 * with the hierarchy: a new FS is added to it, a moved FS is transferred, and a deleted FS or an
 * FS with a changed PID is removed or replaced. Almost every method reads the data model or
 * structure of the hierarchie field, so setHierarchie must be called first. A new PID, or data
 * that an attribute group does not allow to change in place, is handled by duplicating the
 * configuration object and invalidating the old one.
 */
package de.aldenor.buv.plugin.tkamq;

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
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.Status;

public class HierachieManagerMQ implements IHierarchieManager {
	/**
	 * Used only to log warnings about bad or missing "FahrStreifen" sets and unknown attribute
	 * groups; errors go into the returned status objects instead.
	 */
	private static final Debug LOGGER = Debug.getLogger();
	/**
	 * Plugin id written into every Status and MultiStatus this class creates.
	 */
	private static final String PLUGIN_ID = "de.aldenor.buv.plugin.tkabasis";
	/**
	 * HOTs allowed directly below a configuration area; loescheHO also uses it to check
	 * membership. It is passed as the third HierarchieObjekt argument for objects whose parent is
	 * an area, the same array getUntergeordneteHOTs returns for an area.
	 */
	private static final IHierarchieObjektTyp[] EBENE1 = new IHierarchieObjektTyp[] {	
			HOT_MQ.MQ, HOT_MQ.VirtuellerMQ,
			HOT_MQ.HandZaehlungsMQ, HOT_MQ.StrassenAbschnitt };
	/**
	 * Only HOT allowed below an HOT_MQ.MQ object; used the same way as EBENE1 for the FS children.
	 */
	private static final IHierarchieObjektTyp[] EBENE2 = new IHierarchieObjektTyp[] {
			HOT_MQ.FS, };
	
	/**
	 * Shared hierarchy that every operation reads from and registers into; it stays null until
	 * setHierarchie is called.
	 */
	private IHierarchie hierarchie;
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public IHierarchie getHierarchie() {
		return hierarchie;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public void setHierarchie(IHierarchie hierarchie) {
		this.hierarchie = hierarchie;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void bestimmeUntergeordneteHOs(Object objekt) {
		if(objekt instanceof ConfigurationArea) {
			final ConfigurationArea kb = (ConfigurationArea) objekt;
			for (final IHierarchieObjektTyp hot : EBENE1) {
				// Only the first type pid of each HOT is looked up, so objects of any further
				// types listed in getTypen are not found by this scan.
				final String typPid = hot.getTypen().get(0);
				final SystemObjectType typ = hierarchie.getDataModel ().getType(typPid);
				// A type missing from the data model aborts the whole scan, including HOTs already
				// processed for this area.
				if(typ == null) {
					throw new IllegalStateException("Typ "+typPid+" wurde im aktuellen Datemmodell nicht gefunden");
				}
				{
					// getObjects expects a collection of types, so the single type is wrapped in a
					// one-element list.
					final Collection<SystemObjectType> typeSpez = new Vector<SystemObjectType> (1);
					typeSpez.add (typ);
					
					for (final SystemObject so : kb.getObjects(typeSpez, ObjectTimeSpecification.valid())) {
						final ConfigurationObject ko = (ConfigurationObject) so;
						// Skips a valid object whose getNotValidSince is not below the area's
						// modifiable version. Such an object is already marked to become invalid
						// in the version being edited.
						if (ko.getNotValidSince() < ko.getConfigurationArea().getModifiableVersion()) {
							final HierarchieObjekt ho = new HierarchieObjekt(hot, new SystemObject[] {so}, EBENE1);
							hierarchie.objektHinzufuegen(kb, ho);
							// Recursing with the new HierarchieObjekt reaches the second branch
							// below, which adds children only for HOT_MQ.MQ.
							this.bestimmeUntergeordneteHOs(ho);
						}
					}
				}
				
				// A second pass over the area's new objects adds those of the same type. Each gets
				// its own HierarchieObjekt and recursion, just like the valid objects above.
				for (final SystemObject so : kb.getNewObjects()) {
					if (so.isOfType(typ)) {
						final HierarchieObjekt ho = new HierarchieObjekt(hot, new SystemObject[] {so}, EBENE1);
						hierarchie.objektHinzufuegen(kb, ho);
						this.bestimmeUntergeordneteHOs(ho);
					}
				}
			}
		}else if(objekt instanceof HierarchieObjekt) {
			final HierarchieObjekt ho = (HierarchieObjekt) objekt;
			/**
			 * Im MQ befinden sich Fahrstreifen
			 */
			if (ho.getHierarchieObjektTyp() == HOT_MQ.MQ) {
				// For an MQ HO the first system object is taken to be the MQ configuration object
				// that owns the "FahrStreifen" set.
				final ConfigurationObject mq = (ConfigurationObject) ho.getSystemObjekte().get(0);
				final NonMutableSet fahrstreifen = (NonMutableSet) mq.getNonMutableSet("FahrStreifen");
				
				if(fahrstreifen != null) {
					// Elements are read in the modifiable version, so lanes added in the version
					// being edited appear as children.
					for (final SystemObject so : fahrstreifen.getElementsInModifiableVersion()) {						
						if(so == null) {
							continue;
						}
						// Only members of type "typ.fahrStreifen" become FS children. Other
						// members are logged and left out of the hierarchy.
						if(so.isOfType ("typ.fahrStreifen")) {
							final IHierarchieObjektTyp hot = HOT_MQ.FS;					
							final HierarchieObjekt kind = new HierarchieObjekt(hot, new SystemObject[] {so}, EBENE2);
							hierarchie.objektHinzufuegen(ho, kind);
						}else {
							LOGGER.warning ("Unzulässiger Objekttyp "+so.getPid () + " in Menge FahrStreifen von Objekt "+ mq.getPid ());
						}
					}
				} else {
					// A missing set is only logged; the MQ then simply has no children.
					LOGGER.warning("Menge Fahrstreifen nicht gefunden für Objekt " + mq.getPid());
				}							
			}
		}
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public IHierarchieObjektTyp[] getUntergeordneteHOTs(Object objekt) {
		// Maps a parent to the HOTs allowed below it: a configuration area gives EBENE1, an MQ HO
		// gives EBENE2, and anything else (other HOs, FS, null) gives an empty array.
		final IHierarchieObjektTyp[] ergebnis;
		
		if(objekt instanceof ConfigurationArea) {
			ergebnis = EBENE1;
		} else if(objekt instanceof HierarchieObjekt && ((HierarchieObjekt)objekt).getHierarchieObjektTyp().equals(HOT_MQ.MQ)) {
			ergebnis = EBENE2;
		} else {
			ergebnis = new IHierarchieObjektTyp[0];
		}
		
		return ergebnis;
	}
	
	/**
	 * Erzeugt bei Bedarf alle f\u00FCr einen Hierarchieobjekt-Typ und dessen Ausf\u00FChrungstyp notwendigen Mengen
	 * 
	 * @param hot
	 * 				ein Hierarchieobjekt-Typ, f\u00FCr den die Mengen notwendig sind
	 * @param typ
	 * 				der Ausf\u00FChrungstyp des Hierarchieobjekts
	 * @param kb
	 * 				der Konfigurationsbereich, in dem die Mengen erzeugt werden
	 * @param status
	 * 				ein Status, in dem eventuelle Mitteilungen und Fehler \u00FCber die Vorg\u00E4nge eingetragen werden 
	 * @return
	 * 				eine Menge von neuen Konfigurationsmengen, die joeweils das neue Objekt referenzieren.
	 */
	private List<ObjectSet> erzeugeMengen(IHierarchieObjektTyp hot, SystemObjectType typ, ConfigurationArea kb, MultiStatus status) {
		// Creates one empty set object per set name in the TypInfo of typ, each with an empty pid
		// and the set name as its name. The first failure stops the loop, so the returned list
		// holds only the sets created before it, and the ERROR in status makes erzeugeNeuesHO
		// stop.
		final List<ObjectSet> ergebnis = new Vector<ObjectSet>();
		
		for (final String mengenName : hot.getTypInfo(typ.getPid()).getMengen()) {
			final ObjectSet menge;
			final MengeInfo info = hot.getTypInfo(typ.getPid()).getMengeInfo(mengenName);
			// The set's object type comes from the MengeInfo's type pid, resolved in the
			// hierarchy's data model.
			final SystemObjectType mengenTyp = hierarchie.getDataModel().getType(info.getTyp());
			
			try {
				menge = (ObjectSet) kb.createConfigurationObject((ConfigurationObjectType) mengenTyp, "", mengenName, null);
				status.add(new Status(IStatus.OK, PLUGIN_ID,
						"Menge " + mengenName + " vom Typ " + mengenTyp.getPid() + " erzeugt"));
			} catch (ConfigurationChangeException e) {
				status.add(new Status(IStatus.ERROR, PLUGIN_ID,
						"Fehler beim Erzeugen der Menge " + mengenName + " vom Typ " + mengenTyp.getName() + " erzeugt", e));
				break;
			}
			
			ergebnis.add(menge);
		}
		
		return ergebnis;
	}
	
	/**
	 * Erzeugt ein neues Systemobjekt und weist ihm die \u00FCbergebenen Mengen zu.
	 * 
	 * @param pid
	 * 				die Pid des neuen Objekts
	 * @param typ
	 * 				der Ausf\u00FChrungstyp des Hierarchieobjekts
	 * @param kb
	 * 				der Konfigurationsbereich, in dem das neue Objekt erzeugt wird
	 * @param mengen
	 * 				eine Menge von Datenmengen, die dem neuen Objekt zugewiesen werden
	 * @param status 
	 * 				der Staus, in dem Fehler und Mitteilungen zur Aktion eingetragen werden.
	 * @return
	 * 				das neue Systemobjekt oder <code>null</code>, wenn ein Fehler aufgetreten ist     
	 */
	private SystemObject erzeugeSystemObjekt(String pid, ConfigurationObjectType typ, ConfigurationArea kb, List<ObjectSet> mengen, MultiStatus status) {
		// Creates the object with the given sets already attached. On success it records one OK
		// status, or a sub-status listing each assigned set. On ConfigurationChangeException it
		// records ERROR and returns null.
		SystemObject result = null;
		
		try {
			result = kb.createConfigurationObject(typ, pid, "", mengen);
			if(mengen != null && !mengen.isEmpty()) {
				final MultiStatus unterStatus = new MultiStatus(PLUGIN_ID, IStatus.OK, "Systemobjekt " + pid + " vom Typ " + typ.getPid() + " erzeugt", null);
				status.add(unterStatus);
					
				for (final ObjectSet set : mengen) {
					unterStatus.add(new Status(IStatus.OK, PLUGIN_ID,
							"Menge " + set.getName() + " dem Systemobjekt " + pid + " vom Typ " + typ.getPid() + " zugewiesen"));
				}
			} else {
				status.add(new Status(IStatus.OK, PLUGIN_ID, "Systemobjekt " + pid + " vom Typ " + typ.getPid() + " erzeugt"));
			}
		} catch (ConfigurationChangeException e) {
			status.add(new Status(IStatus.ERROR, PLUGIN_ID, "Systemobjekt " + pid + " vom Typ " + typ.getPid() + " konnte nicht erzeugt werden", e));
		}
		
		return result;
	}
	
	/**
	 * Erzeugt die Menge FahrStreifen und f\u00FCgt sie dem Konfigurationsobjekt hinzu.
	 * 
	 * @param ko
	 * 				das Konfigurationsobjekt (MQ), f\u00FCr das die Menge erzeugt wird
	 * @param status
	 * 				der Status, in dem Meldungen und Fehler \u00FCber die Verarbeitung gespeichert werden
	 * @return
	 * 				die neu erzeugte Menge oder <code>null</code>, wenn bei der Erzeugung ein Fehler aufgetreten ist
	 */
	private ObjectSet erzeugeFahrstreifenMenge(ConfigurationObject ko, MultiStatus status) {
		ObjectSet result = null;
		
		// The new set is created in the MQ's own configuration area, not in the area of a caller.
		final ConfigurationArea kb = ko.getConfigurationArea();
		final ObjectSetType setTyp = hierarchie.getDataModel().getObjectSetType("menge.fahrStreifen");
		try {
			// The set gets a null pid and the fixed name "FahrStreifen", which the other methods
			// use to find it again.
			result = (ObjectSet) kb.createConfigurationObject(setTyp, null, "FahrStreifen", null);
			// If addSet fails, the exception is caught below while result already holds the new
			// set. Callers therefore check the status as well as the returned value.
			ko.addSet(result);
			
			status.add(new Status(IStatus.OK, PLUGIN_ID, "Menge FahrStreifen vom Typ " + setTyp.getPid() + " f\u00FCr Systemobjekt " + ko.getPid() + " erzeugt"));
		} catch (ConfigurationChangeException e) {
			status.add(new Status(IStatus.ERROR, PLUGIN_ID, "Menge FahrStreifen vom Typ " + setTyp.getPid() + " konnte f\u00FCr das Systemobjekt " + ko.getPid() + " nicht erstellt werden", e));
		}
		
		return result;
	}
	
	/**
	 * Adds so to the "FahrStreifen" set of the parent MQ, creating that set first if it is
	 * missing. vater must be a HierarchieObjekt whose first system object is a
	 * ConfigurationObject.
	 */
	private void behandleMengenZuordnung(Object vater, SystemObject so, MultiStatus status) {
		final SystemObject mq = ((HierarchieObjekt) vater).getSystemObjekte().get(0);
		ObjectSet menge = (ObjectSet) ((ConfigurationObject)mq).getNonMutableSet("FahrStreifen");
			
		if(menge == null) {
			menge = erzeugeFahrstreifenMenge((ConfigurationObject) mq, status);
		} 
			
		// status is the caller's whole operation status, so an ERROR from creating the set, or any
		// earlier ERROR, suppresses the add.
		if(menge != null && !status.matches(IStatus.ERROR | IStatus.CANCEL)) {
			try {
				menge.add(so);
				status.add(new Status(IStatus.OK, PLUGIN_ID, "Systemobjekt " + so.getPid() + " wird der Menge FahrStreifen des Systemobjekts " + mq.getPid() + " hinzugef\u00FCgt"));
			} catch (ConfigurationChangeException e) {
				status.add(new Status(IStatus.ERROR, PLUGIN_ID, "Systemobjekt " + so.getPid() + " konnte nicht der Menge FahrStreifen des Systemobjekts " + mq.getPid() + " hinzugef\u00FCgt werden", e));
			}
		} 				
	}
	
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public HOMitStatus erzeugeNeuesHO(ConfigurationArea kb, Object vater, String[] pid, IHierarchieObjektTyp hot, boolean pruefePid) {
		// Runs the creation steps in a fixed order, each guarded by the status: resolve the type,
		// check the PID if asked, create the sets, create the object, link an FS into its MQ's
		// set, then register the HO. ho stays null whenever a step reports ERROR or CANCEL, so
		// callers get a HOMitStatus with a null HO and the reasons.
		final ConfigDataModel dataModel = hierarchie.getDataModel();
		
		HierarchieObjekt ho = null; 
		
		final MultiStatus status = new MultiStatus(PLUGIN_ID, IStatus.OK, "Erzeuge neues Hierarchieobjekt vom Typ " + hot, null);
		// The configuration type comes from the first type pid of the HOT, the same rule
		// bestimmeUntergeordneteHOs uses.
		final ConfigurationObjectType typ = (ConfigurationObjectType) dataModel.getType (hot.getTypen ().get (0));
		SystemObject so;
		
		// An unknown type is only recorded; the guarded blocks below then skip every further step.
		if(typ == null) {
			status.add(new Status(IStatus.ERROR, PLUGIN_ID,
					"F\u00FCr " + hot.getTypen().get(0) + " kann kein Typ im Datenmodell bestimmt werden", null));
		}
		/* ******************************************************************************************************
		 * 
		 * Systemobjekt(e) erzeugen
		 * 
		 */
		if(!status.matches(IStatus.ERROR | IStatus.CANCEL)) {
			if (pruefePid) {
				// Only pid[0] is used; a single system object is created per HO.
				status.add (new PruefungenTools (dataModel).pruefePid (pid[0]));
			}
			if(!status.matches(IStatus.ERROR | IStatus.CANCEL)) {
				final List<ObjectSet> mengen;
				
				mengen = erzeugeMengen(hot, typ, kb, status);
				
				if(!status.matches(IStatus.ERROR | IStatus.CANCEL)) {
					so = erzeugeSystemObjekt (pid[0], typ, kb, mengen, status);
					
					if(!status.matches(IStatus.ERROR | IStatus.CANCEL)) {
						
						/**
						 * Objekt wird in einer Menge von Fahrstreifen des Objektes MQ eingetragen
						 */
						if(hot.equals (HOT_MQ.FS)) {
							// For an FS, vater must be the MQ HO, because its first system object
							// owns the target set.
							behandleMengenZuordnung(vater, so, status);
						}
						
						if(!status.matches(IStatus.ERROR | IStatus.CANCEL)) {
							// Child HOTs are taken from getUntergeordneteHOTs(vater), giving the
							// same arrays that bestimmeUntergeordneteHOs passes for objects found
							// by scanning.
							ho = new HierarchieObjekt (hot, new SystemObject[] {so}, this.getUntergeordneteHOTs(vater));
							getHierarchie().objektHinzufuegen(vater, ho);
						}
					}
				}
			}
		}

		return new HOMitStatus(ho, status);
	}
	
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public HOMitStatus kopiereHO(HierarchieObjekt ho, ConfigurationArea kb, Object neuerVater, String[] neuePid, boolean rekursiv, boolean isWurzel) {
		// Delegates with formation rules applied to both the name and the attribute data, and with
		// PID checking switched on.
		return this.kopiereHO(ho, kb, neuerVater, neuePid, rekursiv, true, true);
	}
	
	
	/**
	 * Creates an HO of the same type under neuerVater, copies names and data into it, and, if
	 * rekursiv, repeats this for each child in the live hierarchy under the new HO. With neuePid
	 * null the source object's PID is reused.
	 */
	private HOMitStatus kopiereHO(HierarchieObjekt ho, ConfigurationArea kb, Object neuerVater, String[] neuePid, boolean rekursiv,
			boolean anwendenBR, boolean pruefePid) {
		final MultiStatus status;
		String[] pid;
		HOMitStatus result;
		HierarchieObjekt neu;
		
		status = new MultiStatus (PLUGIN_ID, IStatus.OK, "Kopiere Hierarchieobjekt "+ho, null);
		pid = neuePid;
		if (neuePid == null) {
			pid = new String[1];
			pid[0] = ho.getSystemObjekt(0).getPid();
		}
		result = erzeugeNeuesHO (kb, neuerVater, pid, ho.getHierarchieObjektTyp (), pruefePid);
		neu = result.getHO();
		status.add(result.getStatus());
		if(!status.matches(IStatus.ERROR | IStatus.CANCEL)) {
			// anwendenBR controls both the name rule and the data rule of kopiereDaten. This step
			// is skipped when creation failed and result.getHO() is null.
			status.merge (this.kopiereDaten(ho, result.getHO(), anwendenBR, anwendenBR));
		}
	
		if(!status.matches(IStatus.ERROR | IStatus.CANCEL) && rekursiv) {
			for (final Iterator it = hierarchie.getUntergeordneteObjekte (ho).iterator(); it.hasNext();) {
				final HierarchieObjekt lauf = (HierarchieObjekt) it.next();
				final MultiStatus meldung = new MultiStatus (PLUGIN_ID, IStatus.OK, "Kopiere untergeordnetes Hierarchieobjekt " + lauf + " zu " + ho, null);
				
				// Each child is copied with a null PID, so it keeps its own PID, and the new HO
				// neu becomes its parent.
				result = this.kopiereHO(lauf, kb, neu, null, true, anwendenBR, pruefePid);
				meldung.merge (result.getStatus ());
				
				status.add(meldung);
				// The first failing child ends the loop, so later children are not copied and the
				// new subtree is left partial.
				if(status.matches (IStatus.ERROR | IStatus.CANCEL)) {
					break;
				}
			}
		}
		return new HOMitStatus (neu, status);		
	}

	
	/**
	 * Copies names and attribute data from each system object of srcHO to the one at the same
	 * index in destHO. destHO must have at least as many system objects as srcHO, in the same
	 * order. A name failure stops the loop; a data failure returns at once.
	 */
	private MultiStatus kopiereDaten(HierarchieObjekt srcHO, HierarchieObjekt destHO, boolean bildungsRegelnFuerName, boolean bildungsRegelnFuerAtg) {
		if(!srcHO.getHierarchieObjektTyp().equals(destHO.getHierarchieObjektTyp())) {
			throw new IllegalArgumentException("Beide \u00FCbergebenen Hierarchieobjekte m\u00FCssen vom gleichen Hierarchieobjekttyp sein");
		}
		
		int index = 0;
		final MultiStatus status = new MultiStatus(PLUGIN_ID, IStatus.OK, "Kopiere Daten von " + srcHO + " nach " + destHO, null);
		// The formation rules come from the data store of the plugin activator.
		final IBildungsRegeln br = TkaMqActivator.getDefault().getDatenSpeicher().getBildungsRegeln();
		final ConfigDataModel dataModel = hierarchie.getDataModel();
		// A lookup bound to the modifiable version is used both to read the source data and to
		// build the modifiable copy.
		final ObjectLookup lookup = LookupFactory.createLookupForModifiableVersion (dataModel);

		for (final Iterator itSrc = srcHO.getSystemObjekte().iterator(); itSrc.hasNext(); ) {
			final SystemObject src = (SystemObject) itSrc.next();
			final SystemObject dest = destHO.getSystemObjekte().get(index);
			String name;
			
			if (bildungsRegelnFuerName) {
				// The rule-based name is derived from the destination object, which already has
				// its new PID, not from the source.
				name = br.getName(dest);
			} else {
				name = src.getName();
			}
			try {
				dest.setName(name);
				status.add(new Status(IStatus.OK, PLUGIN_ID, "Setze Name \"" + name + "\" f\u00FCr Systemobjekt " + dest.getPid()));
			} catch (ConfigurationChangeException e) {
				status.add(new Status(IStatus.ERROR, PLUGIN_ID, "Name \"" + name + "\" f\u00FCr Systemobjekt " + dest.getPid() + " konnte nicht gesetzt werden", e));
				break;
			}
			
			/*
			 * Daten aller ATGs kopieren. 
			 */
			for (final Iterator itAtg = src.getUsedAttributeGroupUsages().iterator(); itAtg.hasNext(); ) {
				final AttributeGroupUsage atgu = (AttributeGroupUsage) itAtg.next();
				// Source objects must be ConfigSystemObject instances for their data to be read
				// through the lookup.
				final Data dataSrc = ((ConfigSystemObject)src).getConfigurationData(atgu, lookup);
				if(dataSrc != null) {
					try {
						Data dataDest = DataFactory.createModifiableCopy(dataSrc, lookup);
						
						if(bildungsRegelnFuerAtg) {
							// With rules on, the copy is passed through getDatensatz together with
							// the destination HO and object, and the result replaces the plain
							// copy.
							dataDest = br.getDatensatz (destHO, dest, atgu.getAttributeGroup(), dataDest, true);
						}
						dest.setConfigurationData(atgu, dataDest);
						status.add(new Status(IStatus.OK, PLUGIN_ID, "Kopiere Daten der ATG-Verwendung " + atgu.getAttributeGroup().getPid() + "/" + atgu.getAspect().getPid() + " f\u00FCr Systemobjekt " + dest.getPid()));
					} catch (ConfigurationChangeException e) {
						status.add(new Status(IStatus.ERROR, PLUGIN_ID, "Daten der ATG-Verwendung " + atgu.getAttributeGroup().getPid() + "/" + atgu.getAspect().getPid() + " f\u00FCr Systemobjekt " + dest.getPid() + " konnten nicht kopiert werden", e));
						return status;
					}
				}
			}
			index++;
		}

		return status;
	}
	
	/**
	 * Pr\u00FCft, ob ein HO verschoben werden kann. Wenn ein HO verschoben werden kann, wird auch das entsprechende Verschieben des Hierarchieobjekts angesto\u00DFen.
	 * 
	 * @param ho
	 * 				das zu verschiebende Hierarchieobjekt
	 * @param neuerVater
	 * 				das neue \u00FCbergeordnete Objekt des Hierarchieobjekts
	 * @param status
	 * 				ein Status, in dem eventuelle Fehler eingetragen werden
	 * @return
	 * 				<code>true</code>, wenn das HO verschoben werden konnte; <code>false</code>, sonst
	 */
	private boolean behandleVerschieben(HierarchieObjekt ho, Object neuerVater, MultiStatus status) {
		final IHierarchie srcHierarchie = this.getHierarchie(); 
		IHierarchieObjektTyp hot = ho.getHierarchieObjektTyp();
		Object alterVater = srcHierarchie.getUebergeordnetesObjekt(ho);
		
		if(hot.equals (HOT_MQ.FS)) {
			// These assertions run only with assertions enabled. Otherwise a wrong parent type
			// shows up as a ClassCastException in the casts below.
			assert alterVater instanceof HierarchieObjekt && ((HierarchieObjekt)alterVater).getHierarchieObjektTyp ().equals (HOT_MQ.MQ);
			assert neuerVater instanceof HierarchieObjekt && ((HierarchieObjekt)neuerVater).getHierarchieObjektTyp ().equals (HOT_MQ.MQ);
				
			final HierarchieObjekt hoSrc = (HierarchieObjekt) alterVater;
			final HierarchieObjekt hoDest = (HierarchieObjekt) neuerVater;
			final ConfigurationObject mqSrc = (ConfigurationObject) hoSrc.getSystemObjekte().get(0);
			final ConfigurationObject mqDest = (ConfigurationObject) hoDest.getSystemObjekte().get(0);
			ObjectSet mengeSrc = (ObjectSet) mqSrc.getObjectSet("FahrStreifen");
			assert mengeSrc != null;
			ObjectSet mengeDest = (ObjectSet) mqDest.getObjectSet("FahrStreifen");
			
			/*
			 * Wenn Menge im Ziel nicht vorhanden ist, wird sie erzeugt.
			 */
			if(mengeDest == null) {
				// A target MQ without the set gets a new one. If that fails, the ERROR makes the
				// check below return false before anything is moved.
				mengeDest = erzeugeFahrstreifenMenge(mqDest, status);
			}
			
			if(status.matches(IStatus.ERROR | IStatus.CANCEL)) {
				return false;
			}

			assert mengeDest != null;
			SystemObject fs = ho.getSystemObjekte().get(0);
			
			try {
				// The FS is added to the target set before it is removed from the source, so a
				// failed add leaves both sets unchanged.
				mengeDest.add(fs);
				status.add(new Status(IStatus.OK, PLUGIN_ID, "Systemobjekt " + fs.getPid() + " der Menge \"FahrStreifen\" des Systemobjekts " + mqDest.getPid() + " hinzugef\u00FCgt"));
			} catch (ConfigurationChangeException e) {
				status.add(new Status(IStatus.ERROR, PLUGIN_ID, "Systemobjekt " + fs.getPid() + " konnte nicht der Menge \"FahrStreifen\" des Systemobjekts " + mqDest.getPid() + " hinzugef\u00FCgt werden", e));
				return false;
			}
			
			try {
				mengeSrc.remove(fs);
				status.add(new Status(IStatus.OK, PLUGIN_ID, "Systemobjekt " + fs.getPid() + " aus der Menge \"FahrStreifen\" des Systemobjekts " + mqSrc.getPid() + " entfernt"));
			} catch (ConfigurationChangeException e) {
				status.add(new Status(IStatus.ERROR, PLUGIN_ID, "Systemobjekt " + fs.getPid() + " konnte nicht aus der Menge \"FahrStreifen\" des Systemobjekts " + mqSrc.getPid() + " entfernt werden", e));
				// If the removal fails, the method returns true without calling objektVerschieben.
				// The FS then sits in both sets while the hierarchy still shows the old parent,
				// and the status holds an ERROR.
				return true;
			}
			
			// The hierarchy is changed only after both set changes succeeded.
			srcHierarchie.objektVerschieben(alterVater,neuerVater, ho);		
			return true;
		}
		
		return false;
	}
	

	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public HOMitStatus verschiebeHO(HierarchieObjekt ho, Object neuerVater) {
		// Within one configuration area the HO is moved through the sets. Across areas the subtree
		// is deleted and then copied into the target area from a snapshot.
		final Object alterVater = hierarchie.getUebergeordnetesObjekt(ho);
		final ConfigurationArea kbSrc = hierarchie.getKonfigurationsBereich(alterVater);
		final ConfigurationArea kbDest = hierarchie.getKonfigurationsBereich(neuerVater);
		final MultiStatus status = new MultiStatus(PLUGIN_ID, IStatus.OK, "Verschiebe Hierarchieobjekt " + ho, null);
		HierarchieObjekt neu = null;
		
		// Only HOT_MQ.FS objects can actually move within an area, since behandleVerschieben acts
		// only for them. Success here is judged by the status alone, not by its return value.
		if(kbSrc.equals (kbDest)) {
			// Objekt kann nicht auf sich selbst verschoben werden
			if(neuerVater.equals (alterVater)) {
				// Moving to the current parent gives only an INFO status, and the result HO stays
				// null.
				status.add(new Status (IStatus.INFO, PLUGIN_ID, "Objekt " + ho + " kann nicht in sich selbst verschoben werden"));
			} else {
				behandleVerschieben(ho, neuerVater, status);
				if(!status.matches(IStatus.ERROR | IStatus.CANCEL)) {
					neu = ho;
				}
			}
		}else {
			// The snapshot is built while the subtree is still in the hierarchy, before loescheHO
			// removes it, so the copy can walk the old structure.
			final HOHierarchie hoHierarchie = new HOHierarchie(ho, hierarchie);
					
			// Delete comes first. The copy is attempted only if the whole subtree was deleted
			// without error.
			status.add (loescheHO (ho));
			
			if(!status.matches(IStatus.ERROR | IStatus.CANCEL)) {
				HOMitStatus result;
				
				result = kopiereHORekursiv(hoHierarchie.getWurzel(), kbDest, neuerVater, hoHierarchie);
				
				status.add(result.getStatus());
				neu = result.getHO();
			}
		}		
		return new HOMitStatus (neu, status);
	}
	
	/**
	 * Copies one node without PID checks or formation rules and keeps its PIDs, then recurses over
	 * its children as recorded in the snapshot. Unlike kopiereHO, a failing child does not stop
	 * its siblings, and children are skipped only when their parent could not be created.
	 */
	private HOMitStatus kopiereHORekursiv(HierarchieObjekt ho, ConfigurationArea kb, Object vater, HOHierarchie srcHierarchie) {
		HOMitStatus result;
		MultiStatus meldung;
		
		/* **************************************************************************************
		 * 
		 * Ohne Pr\u00FCfungen kopieren
		 */
		
		if(ho == srcHierarchie.getWurzel()) {
			meldung = new MultiStatus (PLUGIN_ID, IStatus.OK, "Kopiere Hierarchieobjekt " + ho, null);
		} else {
			meldung = new MultiStatus (PLUGIN_ID, IStatus.OK, "Kopiere untergeordnetes Hierarchieobjekt " + ho + " zu " + vater, null);
		}
		
		// rekursiv is false here because the recursion below follows the snapshot instead of the
		// live hierarchy.
		result = this.kopiereHO(ho, kb, vater, null, false, false, false);
		meldung.merge (result.getStatus ());
		
		final HierarchieObjekt neu = result.getHO();
		
		if(neu != null) {
			for (final HierarchieObjekt kind : srcHierarchie.getUntergeordneteObjekte (ho)) {
				result = kopiereHORekursiv(kind, kb, neu, srcHierarchie);
				// The root's own messages are merged into meldung, while each child's status is
				// added as a nested entry.
				meldung.add(result.getStatus());
			}
		}
		
		return new HOMitStatus (neu, meldung);
	}

	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public MultiStatus loescheHO(HierarchieObjekt ho) {
		// Wraps the recursive delete in a MultiStatus. Invalid HOTs or parents are thrown as
		// IllegalArgumentException, not reported in the status.
		final MultiStatus status;
		
		status = new MultiStatus(PLUGIN_ID, IStatus.OK, "L\u00F6sche Hierarchieobjekt "+ho, null);
		
		this.loescheHO(ho, status);
		return status;
	}
	
	
	/**
	 * Checks the HOT and its parent, then deletes depth-first. While ho has children, the first
	 * child is deleted recursively. When none are left, ho's object leaves its MQ set if it is an
	 * FS, is invalidated, and is removed from the hierarchy.
	 */
	private void loescheHO(HierarchieObjekt ho, MultiStatus status) {
		final IHierarchieObjektTyp hot = ho.getHierarchieObjektTyp();
		// Only EBENE1 and EBENE2 HOTs may be deleted by this manager.
		if(!(Arrays.asList(EBENE1).contains(hot) || Arrays.asList(EBENE2).contains(hot))) {
			throw new IllegalArgumentException("Unzul\u00E4ssiger HOT " + hot + " f\u00FCr das L\u00F6schen in der Hierarchie Verkehr MQ");
		}
		
		final Object vater = this.getHierarchie ().getUebergeordnetesObjekt (ho);
		
		if(vater == null) {
			throw new IllegalArgumentException("Kein \u00FCbergeordnetes Objekt f\u00FCr " + ho + " gefunden " + " in der Hierarchie Verkehr MQ");
		}
		
		// A first-level object must hang directly below a configuration area.
		if((Arrays.asList(EBENE1).contains(hot)) && !(vater instanceof ConfigurationArea)) {
			throw new IllegalArgumentException("Als \u00FCbergeordnetes Objekt ist nur ein Konfigurationsbereich zul\u00E4ssig"); 
		}
		
		// An FS must hang below an MQ HO, because its object is removed from that MQ's set.
		if(hot.equals (HOT_MQ.FS) && (!(vater instanceof HierarchieObjekt) || !((HierarchieObjekt) vater).getHierarchieObjektTyp().equals (HOT_MQ.MQ))) {
			throw new IllegalArgumentException("Als \u00FCbergeordnetes Objekt ist nur ein HO vom Typ " + HOT_MQ.MQ + " zul\u00E4ssig");
		}

		MultiStatus unterStatus; 
		
		// The loop condition is reached only through the else branch, so unterStatus is always
		// assigned when it is tested. A failed child delete ends the loop and leaves that child,
		// its later siblings and ho in place.
		do {
			// The children are asked for again on every pass, because each successful child delete
			// removes that child from the hierarchy and the next child moves to index 0.
			if(this.getHierarchie ().getUntergeordneteObjekte (ho).isEmpty()) {
				final ConfigurationObject ko = (ConfigurationObject) ho.getSystemObjekte().get(0);
				
				/* *******************************************************************************************
				 * Bei Bedarf Objekt auch aus einer bestehenden Menge entfernen.
				 */
				if(hot.equals (HOT_MQ.FS)) {
					SystemObject mq = ((HierarchieObjekt)vater).getSystemObjekte().get(0);
					ObjectSet menge = (ObjectSet) ((ConfigurationObject) mq).getNonMutableSet("FahrStreifen");
					
					if(menge != null) {
						try {
							menge.remove(ko);
							status.add(new Status(IStatus.OK, PLUGIN_ID, "Konfigurationsobjekt " + ko.getPid() + " vom Typ " + ko.getType().getName() + " aus der Menge FahrStreifen des Objekts " + mq.getPid() + " vom Typ " + mq.getType().getName() + " entfernt."));
						} catch (ConfigurationChangeException | RuntimeException e) {
							status.add(new Status(IStatus.ERROR, PLUGIN_ID, "Konfigurationsobjekt " + ko.getPid() + " vom Typ " + ko.getType().getName() + " konnte nicht aus der Menge FahrStreifen des Objekts " + mq.getPid() + " vom Typ " + mq.getType().getName() + " entfernt werden.", e));
							// Leaving here keeps the object valid and still in the hierarchy.
							break;
						}
					}
				}
				
				/* ******************************************************************************************
				 * Objekt aus der Konfiguration entfernen 
				 */				
				
				try {
					ko.invalidate();
					status.add(new Status(IStatus.OK, PLUGIN_ID, "Konfigurationsobjekt " + ko.getPid() + " vom Typ " + ko.getType().getName() + " gel\u00F6scht."));
				} catch (ConfigurationChangeException | RuntimeException e) {
					status.add(new Status(IStatus.ERROR, PLUGIN_ID, "Konfigurationsobjekt " + ko.getPid() + " vom Typ " + ko.getType().getName() + " konnte nicht gel\u00F6scht werden.", e));
					break;
				}

				/* ******************************************************************************************
				 * 
				 * Als letzter Schritt wird das Hierarchieobjekt gel\u00F6scht 
				 */				
				this.getHierarchie ().objektEntfernen(vater, ho);
				break;				
			}else {
				final HierarchieObjekt objekt = this.getHierarchie ().getUntergeordneteObjekte (ho).get(0);
				
				unterStatus = new MultiStatus(PLUGIN_ID, IStatus.OK, "L\u00F6sche Hierarchieobjekt " + objekt, null);
				loescheHO (objekt, unterStatus);
				
				status.add(unterStatus);
			}
		}while(!unterStatus.matches(IStatus.ERROR | IStatus.CANCEL));
	}
	

	/**
	 * {@inheritDoc}
	 */
	@Override
	public IStatus pruefeDaten(HierarchieObjekt ho, HODaten daten) {
		// Merges the general checks of the data store, then reports objects that a PID change
		// would delete, then checks the attribute groups of each system object against its
		// TypInfo.
		final IHierarchieObjektTyp hot = ho.getHierarchieObjektTyp();
		final IPruefungen pruefInstanz = TkaMqActivator.getDefault().getDatenSpeicher().getPruefungen();
		final MultiStatus result = new MultiStatus(PLUGIN_ID, IStatus.OK, "Pr\u00FCfe Hierarchieobjekt " + ho, null);
		
		result.merge (pruefInstanz.pruefeHierarchieObjekt(ho, daten));
		
		/*
		 * Pr\u00FCfung ob PID-\u00C4nderung zur L\u00F6schung referenzierter Systemobjekte f\u00FChrt. 
		 */
		final LoeschenChecker loeschenChecker = new LoeschenChecker(this);
		final List<SystemObject> liste = new Vector<SystemObject>();
		
		final StringBuilder aend = new StringBuilder();
		final StringBuilder loesch = new StringBuilder();
		
		for (final SystemObject so : ho.getSystemObjekte()) {
			final SystemObjektDaten soDaten = daten.getSystemObjektDaten(so);
			
			// A new PID leads uebernehmeDaten to duplicate the object and invalidate the old one,
			// so the old object counts as deleted. For example, PID "a" changed to "b" adds "b" to
			// aend and "a" to loesch.
			if(!so.getPid().equals(soDaten.getPid())) {
				liste.add(so);
				
				if(aend.length() > 0) {
					aend.append(", ");
				}
				aend.append(soDaten.getPid());
				
				if(loesch.length() > 0) {
					loesch.append(", ");
				}
				loesch.append(so.getPid());
			}
		}
		
		if(liste.size() > 0) {
			final MultiStatus status = new MultiStatus(PLUGIN_ID, IStatus.OK, "Durch PID-\u00C4nderung(en) auf " + aend + " werden folgende Objekte gel\u00F6scht: " + loesch, null);
			// For MQ this yields the types whose open references are checked; for every other HOT
			// it is null.
			final Collection<SystemObjectType> typen = loeschenOffeneReferenzenVerboten(ho.getHierarchieObjektTyp()); 
			final boolean flag = verwendeZuLoeschendeObjekteZurPruefungOffeneReferenzen();
	
			status.add(loeschenChecker.bestimmeOffeneReferenzen(liste, typen, flag));
	
			result.add(status);
		}
		
		/*
		 * F\u00FCr alle Systemobjekte des Hierarchieobjektes m\u00FCssen die ATGn auf korrektheit gepr\u00FCft werden
		 */
		for (final SystemObject so : ho.getSystemObjekte()) {
			final SystemObjektDaten soDaten = daten.getSystemObjektDaten(so);
			if(soDaten == null) {
				throw new IllegalStateException("Daten f\u00FCr Systemobjekt " + so.getPid() + " erforderlich, aber nicht \u00FCbergeben");
			}
			final MultiStatus objektStatus;
			// With one system object the attribute group messages go straight into result. With
			// several, each object gets its own MultiStatus, which is added at the end.
			if(ho.getSystemObjekte().size() > 1) {
				objektStatus = new MultiStatus(PLUGIN_ID, IStatus.OK, "Pr\u00FCfe ATG-Daten f\u00FCr Systemobjekt " + so.getPid() + " vom Typ " + so.getType().getPid(), null); 
			}else {
				objektStatus = result;
			}
			
			final TypInfo typInfo = hot.getTypInfo(so.getType().getPid ());
			
			if(typInfo == null) {
				throw new IllegalStateException("TypInfo fehlt f\u00FCr  " + so.getType().getPid() + " im HierarchieObjektTyp " + hot);
			}
			
			for (String atgPid : typInfo.getAtgs()) {
				final AtgInfo atgInfo = typInfo.getAtgInfo(atgPid);
				
				if(atgInfo == null) {
					throw new IllegalStateException("AtgInfo f\u00FCr ATG "+atgPid+" fehlt in TypInfo f\u00FCr "+so.getType ().getPid()+" im HierarchieObjektTyp "+hot);
				}
				final Data data = soDaten.getAtgDaten(atgPid);
				
				if(data == null) {
					// Missing data is an error when the attribute group is mandatory or not
					// optional. Groups that are optional and not mandatory may have no data.
					if(atgInfo.isMandatory () || !atgInfo.isOptional ()) {
						objektStatus.add (new Status (IStatus.ERROR, PLUGIN_ID, "F\u00FCr die nicht-optionale ATG " + atgPid + " sind keine Daten vorhanden"));
					}
				}
				else {
					final MultiStatus atgStatus = new MultiStatus(PLUGIN_ID, IStatus.OK, "Pr\u00FCfe Daten der ATG " + atgPid, null);
					
					atgStatus.merge (pruefInstanz.pruefeDaten(ho, so, atgInfo, data));
					objektStatus.add (atgStatus);
				}		
			}
			
			// The identity comparison tells the two cases apart, so the single-object status is
			// not added to itself.
			if(result != objektStatus) {
				result.add(objektStatus);
			}
		}
		
		return result;
	}
	
	/**
	 * Builds a copy with the same type and name and the new PID, or the old PID if neuePid is
	 * null. The copy gets new sets holding the same elements and a copy of all attribute data. If
	 * any step throws, the finally block invalidates every set and object created so far, and the
	 * exception still reaches the caller.
	 */
	private ConfigurationObject dupliziereObjekt(ConfigurationObject ko, String neuePid) throws ConfigurationChangeException {
		final List<ObjectSet> sets = new Vector<ObjectSet>();

		ConfigurationObject neu = null;
		ConfigurationObject result = null;
		
		try {
			/*
			 * Zun\u00E4chst werden alle Mengen des Objekts kopiert (Kompositionen sind nicht zul\u00E4ssig), danach wird das neue Objekt erzeugt.
			 */
			for (final ObjectSet set : ko.getObjectSets()) {
				final ObjectSetType setTyp = set.getObjectSetType();
				
				// The elements are shared by reference in the new sets, which is why composition
				// sets are ruled out here.
				assert setTyp.getReferenceType() != ReferenceType.COMPOSITION;
				
				final ObjectSet menge = (ObjectSet) ko.getConfigurationArea().createConfigurationObject(set.getObjectSetType(), "", set.getName(), null);
				List<SystemObject> elemente;
							
				// A NonMutableSet is read in the modifiable version so that pending changes are
				// copied; other sets use getElements.
				if(set instanceof NonMutableSet) {
					elemente = ((NonMutableSet) set).getElementsInModifiableVersion();
				} else {
					elemente = set.getElements();
				}
				
				menge.add(elemente.toArray(new SystemObject[elemente.size ()]));
				sets.add(menge);
			}
			String kbPid = neuePid;
		
			if (kbPid == null) {
				kbPid = ko.getPid();
			}
			neu = (ConfigurationObject) ko.getConfigurationArea().createConfigurationObject (
					(ConfigurationObjectType) ko.getType(), kbPid, ko.getName (), sets);
		
			final ObjectLookup lookup = LookupFactory.createLookupForModifiableVersion((ConfigDataModel) ko.getDataModel ());
			for (final AttributeGroupUsage atgu : ko.getUsedAttributeGroupUsages ()) {
				final Data dataSrc = ((ConfigSystemObject)ko).getConfigurationData (atgu, lookup);
				
				if(dataSrc != null) {
					final Data dataDest = DataFactory.createModifiableCopy(dataSrc, lookup);
					
					neu.setConfigurationData (atgu, dataDest);
				}
			}
			// result is assigned only after every step succeeded, and the finally block uses it as
			// its success marker.
			result = neu;
		}finally {
			/*
			 * Wenn result noch null ist (also wenn eine Exception aufgetreten ist),
			 * werden alle neu erzeugten Mengen und auch das Objekt invalidiert
			 */
			if(result == null) {
				for (final ObjectSet set : sets) {
					set.invalidate();				
				}
				if(neu != null) {
					neu.invalidate();
				}
			}
		}
		
		return result;
	}

	/**
	 * Replaces ko with a duplicate and then invalidates ko. For an FS, the parent MQ's set first
	 * receives the duplicate and then loses ko. If that add fails, the duplicate and its sets are
	 * invalidated and the exception is rethrown, leaving ko untouched.
	 */
	private ConfigurationObject behandleSystemObjektAendeung(HierarchieObjekt ho, ConfigurationObject ko, String neuePid) throws ConfigurationChangeException {
		final ConfigurationObject result = dupliziereObjekt(ko, neuePid);
		
		if(HOT_MQ.FS.equals (ho.getHierarchieObjektTyp ())) {
			final HierarchieObjekt vater = (HierarchieObjekt) this.hierarchie.getUebergeordnetesObjekt (ho);
			final ConfigurationObject mq = (ConfigurationObject) vater.getSystemObjekt(0);
			final ObjectSet menge = (ObjectSet) mq.getNonMutableSet("FahrStreifen");
			
			if(menge != null) {
				try {
					menge.add(result);
				} catch (ConfigurationChangeException | RuntimeException e) {
					for (final ObjectSet set : result.getObjectSets()) {
						set.invalidate();				
					}
					result.invalidate();
					throw e;
				}
				
				menge.remove(ko);
			}
		}
		ko.invalidate();
		
		return result;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public MultiStatus uebernehmeDaten(HierarchieObjekt ho, HODaten daten) {
		final MultiStatus status;
		
		status = new MultiStatus(PLUGIN_ID, IStatus.OK, "\u00DCbernehme bearbeitete Daten f\u00FCr Hierarchieobjekt " + ho, null);
		final List<SystemObject> objektListe = daten.getSystemObjekte ();
		
		for (int i = 0; i < objektListe.size (); i++) {
			SystemObject so = objektListe.get(i);
			// TODO: eventuell optimieren
			if(!ho.getSystemObjekte().contains(so)) {
				continue;
			}
			final SystemObjektDaten soDaten = daten.getSystemObjektDaten(so);
			
			if(!so.getPid().equals (soDaten.getPid())) {
				try {
					// A changed PID replaces the object with a duplicate under the new PID. Later
					// steps in this pass work on the duplicate, which is also stored in the HO.
					so = behandleSystemObjektAendeung(ho, (ConfigurationObject) so, soDaten.getPid());
					ho.setSystemObjekt(i, so);
					status.add(new Status(IStatus.OK, PLUGIN_ID, "Neues Objekt mit PID " + so.getPid() + " vom Typ " + so.getType().getPid() + " erzeugt"));
				} catch (ConfigurationChangeException e) {
					// On failure so is still the old object, and name and data are written to it.
					status.add(new Status(IStatus.ERROR, PLUGIN_ID, "Fehler beim Behandeln der PID-\u00C4nderung auf " + soDaten.getPid() + " f\u00FCr Objekt " + so.getPid(), e));
				}
				
			}
			if(so.getName() == null || !so.getName ().equals (soDaten.getName())) {
				try {
					so.setName(soDaten.getName());
					status.add(new Status(IStatus.OK, PLUGIN_ID, "Name \"" + soDaten.getName() + "\" \u00FCbernommen"));
				} catch (ConfigurationChangeException e) {
					status.add(new Status(IStatus.ERROR, PLUGIN_ID, "Name \"" + soDaten.getName() + "\" konnte nicht \u00FCbernommen werden", e));
				}
			}
			// The attribute groups to write come from the TypInfo of the object's type, not from
			// daten.
			final List<String> atgList = ho.getHierarchieObjektTyp().getTypInfo(so.getType().getPid()).getAtgs();
						
			for (final String atgPid : atgList) {
				final AttributeGroup atg = hierarchie.getDataModel().getAttributeGroup(atgPid);
				
				if(atg != null) {
					final ConfigDataModel dataModel = hierarchie.getDataModel();
					final ObjectLookup lookup = LookupFactory.createLookupForModifiableVersion (dataModel);
					final Data ist = ((ConfigSystemObject)so).getConfigurationData(atg, lookup);
					final Data soll = soDaten.getAtgDaten(atgPid);
					
					if(soll != null) {
						// Data is written only when the object has none yet or daten marks the
						// group as changed.
						if(ist == null || soDaten.isDatenGeaendert(atgPid)) {
							// A group that cannot be changed in place forces a duplicate with the
							// same PID. The duplicate starts with the old data, and only this
							// group is then overwritten.
							if(!HierarchieObjekt.isAttributgruppeAenderbar (so, atg)) {
								try {
									/* Fehler, weil ATG nicht ver\u00E4ndert werden darf, es wird ein neues Objekt erzeugt, das die Daten erh\u00E4lt. Das correkte Kopieren der Daten \u00FCbernimmt die Funktion behandleSystemObjektAendeung */
									so = behandleSystemObjektAendeung(ho, (ConfigurationObject) so, so.getPid());
									ho.setSystemObjekt(i, so);
									status.add(new Status(IStatus.OK, PLUGIN_ID, "ATG-Verwendung "+AttributeGroupUsage.Usage.OptionalConfigurationData+" bedingt Erzeugung neues Objekt mit PID " + so.getPid() + " vom Typ " + so.getType().getPid()));
								} catch (ConfigurationChangeException e) {
									status.add(new Status(IStatus.ERROR, PLUGIN_ID, "Bei der durch ATG-Verwendung "+AttributeGroupUsage.Usage.OptionalConfigurationData+" bedingten Erzeugung neues Objekts mit PID " + so.getPid() + " vom Typ " + so.getType().getPid() + " ist ein Fehler aufgetreten", e));
									// If the duplicate cannot be made, this group is skipped and
									// processing moves on to the next one.
									continue;
								}
							}
							
							try {
								so.setConfigurationData(atg, soll);
								status.add(new Status(IStatus.OK, PLUGIN_ID, "Konfigurierende Daten der ATG " + atgPid + " \u00FCbernommen"));
							} catch (ConfigurationChangeException e) {
								status.add(new Status(IStatus.ERROR, PLUGIN_ID, "Fehler beim \u00DCbernehmen konfigurierender Daten der ATG " + atgPid, e));
							}		
						}
					} else { /* Konfigurierende Daten sollen gel\u00F6scht werden */
						// Data held by the object but absent from daten is deleted, using the same
						// duplication path for groups that cannot be changed.
						if(ist != null) {
							if(!HierarchieObjekt.isAttributgruppeAenderbar (so, atg)) {
								try {
									/* Fehler, weil ATG nicht ver\u00E4ndert werden darf, es wird ein neues Objekt erzeugt, das die Daten erh\u00E4lt. Das correkte Kopieren der Daten \u00FCbernimmt die Funktion behandleSystemObjektAendeung */
									so = behandleSystemObjektAendeung(ho, (ConfigurationObject) so, so.getPid());
									ho.setSystemObjekt(i, so);
									status.add(new Status(IStatus.OK, PLUGIN_ID, "ATG-Verwendung "+AttributeGroupUsage.Usage.OptionalConfigurationData+" bedingt Erzeugung neues Objekt mit PID " + so.getPid() + " vom Typ " + so.getType().getPid()));
								} catch (ConfigurationChangeException e) {
									status.add(new Status(IStatus.ERROR, PLUGIN_ID, "Bei der durch ATG-Verwendung "+AttributeGroupUsage.Usage.OptionalConfigurationData+" bedingten Erzeugung neues Objekts mit PID " + so.getPid() + " vom Typ " + so.getType().getPid() + " ist ein Fehler aufgetreten", e));
									continue;
								}
							}
							
							try {
								so.setConfigurationData(atg, null);								
								status.add(new Status(IStatus.OK, PLUGIN_ID, "Konfigurierende Daten der ATG " + atgPid + " gel\u00F6scht"));
							} catch (ConfigurationChangeException e) {
								status.add(new Status(IStatus.ERROR, PLUGIN_ID, "Fehler beim L\u00F6schen konfigurierender Daten der ATG " + atgPid, e));
							}
						}
					}
				} else {
					// An attribute group pid unknown to the data model is only logged and does not
					// change the status.
					LOGGER.warning("Bearbeitung Objekt "+so.getPid ()+": Keine Attributgruppe im Datenmodell gefunden f\u00FCr " + atgPid);
				}
			}
		}
		
		return status;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean pruefeNeuanlageVerboten(Object objekt, IHierarchieObjektTyp hot) {
		// Creating new objects is never refused for any parent or HOT.
		return false;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public Collection<SystemObjectType> loeschenOffeneReferenzenVerboten(IHierarchieObjektTyp hot) {
		// For MQ, returns those of the two named types that exist in the data model, so the list
		// may be empty. Every other HOT gets null. pruefeDaten passes this to LoeschenChecker.
		if(hot.equals(HOT_MQ.MQ)) {
			final ConfigDataModel dataModel = hierarchie.getDataModel();
			Collection<SystemObjectType> returnList = new ArrayList<SystemObjectType>();
			SystemObjectType type = null;
			
			type = dataModel.getType("typ.stra\u00DFenAbschnitt");
			if(type != null)
				returnList.add(type);
			
			type = dataModel.getType("typ.auswerteQuerschnitt");
			if(type != null)
				returnList.add(type);
			
			return returnList;
		} else {
			return null;
		}
		
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean verwendeZuLoeschendeObjekteZurPruefungOffeneReferenzen() {
		// Passed to LoeschenChecker by pruefeDaten as its flag.
		return false;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean kopierenNichtErlaubt(HierarchieObjekt ho) {
		// No HO is excluded from copying.
		return false;
	}
}
