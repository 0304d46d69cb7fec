/*
 * Maintains a tree of hierarchy objects over configuration objects and keeps the configuration in
 * step with it. bestimmeUntergeordneteHOs builds the tree from the data model by following each
 * device's AnschlussPunkteGerät set, each AP's AnschlussPunkteKommunikationsPartner set and each
 * APKP's KommunikationsPartner reference, plus the Eak and De sets. Creating, copying, moving,
 * deleting and taking over edited data change objects, set memberships and references, and also
 * change the tree held in tlsHierarchie, which setHierarchie must supply before any of them runs.
 * Every step appends to a MultiStatus, and later steps run only while it holds no ERROR or CANCEL.
 * Extra EAK and DE objects tied to OSI2Adresse 254/255 and DEKanal 255 are created and removed
 * alongside.
 */
package de.aldenor.buv.plugin.tkatls;

import de.aldenor.buv.plugin.konfigass.MeldungenSpeicher;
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
import de.aldenor.puk.config.configFile.datamodel.ConfigConfigurationObject;
import de.aldenor.puk.config.configFile.datamodel.ConfigDataModel;
import de.aldenor.puk.config.configFile.datamodel.ConfigSystemObject;
import de.aldenor.sys.funclib.debug.Debug;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Vector;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.preference.IPreferenceStore;

/**
 * Standardimplementation von IHierachieManager <br>
 * Anmerkung zu historisch aktuellen Objekten:<br>
 * bevor das Objekt angelegt wird, wird ggf. erst ein neues erzeugt und das alte invalidiert.<br>
 * Das alte Objekt initialisiert man nicht vor!<br>
 * Seine Daten muss man z.B. für die Bildungsregeln noch haben.<br>
 * Auf das neue kannst Du die Daten beliebig setzen.
 */
public class HierachieManagerTLS implements IHierarchieManager { // NOPMD ist Default konstruktor

  /**
   * getUntergeordneteHOTs returns this for objects that may have no children. Because one shared
   * zero-length array is used, callers can iterate it or call contains on it without a null check,
   * and no array is allocated per call.
   */
  private static final IHierarchieObjektTyp[] EMPTY_HIERARCHIE_OBJEKT_TYPS = new IHierarchieObjektTyp[0];
  	/**
  	 * Eine Standardinstanz des Loggers 
  	 */
  	private final static Debug LOGGER = Debug.getLogger();
  	/** Sortierung auf erster Ebene */
  	private static final IHierarchieObjektTyp[] EBENE1 = new IHierarchieObjektTyp[] {
  		HOT_TLS.VIZ, HOT_TLS.VRZ, HOT_TLS.UZ };
  	
  	/** Sortierung auf zweiter Ebene */
  	private static final IHierarchieObjektTyp[] EBENE2 = new IHierarchieObjektTyp[] {
  		HOT_TLS.VRZ, HOT_TLS.UZ, HOT_TLS.KRI, HOT_TLS.Inselbus };
  	
  	/** Sortierung auf dritter Ebene */
  	private static final IHierarchieObjektTyp[] EBENE3 = new IHierarchieObjektTyp[] {
  		HOT_TLS.UZ, HOT_TLS.KRI, HOT_TLS.Inselbus };
  	
  	/** Sortierung auf vierter Ebene */
  	private static final IHierarchieObjektTyp[] EBENE4 = new IHierarchieObjektTyp[] {
  		HOT_TLS.KRI, HOT_TLS.Inselbus };
  	
  	/** Sortierung auf fuenfter Ebene */
  	private static final IHierarchieObjektTyp[] EBENE5 = new IHierarchieObjektTyp[] {
  		HOT_TLS.Inselbus };
  	
  	/** Sortierung auf sechster Ebene */
  	private static final IHierarchieObjektTyp[] EBENE6 = new IHierarchieObjektTyp[] {
  		HOT_TLS.SM };
  	
  	/** Sortierung auf siebter Ebene */
  	private static final IHierarchieObjektTyp[] EBENE7 = new IHierarchieObjektTyp[] {
  		HOT_TLS.EAK };
  	
  	/** Sortierung auf allen Ebenen unterhalb der Wurzel */
  	private static final IHierarchieObjektTyp[] SORTIER_FOLGE_AP = new IHierarchieObjektTyp[] {
  		HOT_TLS.VIZ, HOT_TLS.VRZ, HOT_TLS.UZ, HOT_TLS.KRI, HOT_TLS.Inselbus };
  	
  	/** Sortierung auf der Steuermodulebene */
  	private static final IHierarchieObjektTyp[] SORTIER_FOLGE_SM = new IHierarchieObjektTyp[] {
  		HOT_TLS.SM };
  	
  	/** Sortierung auf der EAK-Ebene */
  	private static final IHierarchieObjektTyp[] SORTIER_FOLGE_EAK = new IHierarchieObjektTyp[] {
		  HOT_TLS.EAK };
  	
  	/** Die Verwaltung der Hierarchie */
  	private IHierarchie tlsHierarchie;
  	
  	/**
  	 * Bestimmt die Reihenfolge der Typen eines Hierarchieobjekttyps
  	 * 
  	 * @param hot Ein Hierarchieobjekttyp
  	 * @return Die Sortierfolge dieses Typs
  	 */
  	private IHierarchieObjektTyp[] getTypSortierFolge(
  			IHierarchieObjektTyp hot){
  		
  		IHierarchieObjektTyp[] sortierFolge = null;

  		// The five device-level types share SORTIER_FOLGE_AP, so their children are ordered VIZ,
  		// VRZ, UZ, KRI, Inselbus. HOT_TLS.SM and HOT_TLS.EAK get single-type orders. Any other
  		// type falls through to the DE level of DeTypenManager.
  		if(hot.equals(HOT_TLS.VIZ) ||
  				hot.equals(HOT_TLS.VRZ) ||
  				hot.equals(HOT_TLS.UZ) ||
  				hot.equals(HOT_TLS.KRI) ||
  				hot.equals(HOT_TLS.Inselbus)){
  			sortierFolge = SORTIER_FOLGE_AP;
  		}else if(hot.equals(HOT_TLS.SM)){
  			sortierFolge = SORTIER_FOLGE_SM;
  		}else if(hot.equals(HOT_TLS.EAK)){
  			sortierFolge = SORTIER_FOLGE_EAK;
  		}else{
  			// The DE level is fetched from the activator's data store on every call rather than
  			// being held in a field here, so this method always returns the manager's current
  			// list.
  			DeTypenManager deTypenManager = TkaTlsActivator.getDefault().getDatenSpeicher().getDeTypenManager();
  			return deTypenManager.getDeEbene();
  		}
  		

  		return sortierFolge;
  	}
  	
  	
  	/**
  	 * {@inheritDoc}
  	 */
  	public IHierarchieObjektTyp[] getUntergeordneteHOTs(final Object objekt){
  		// Returns the allowed child types of an object. A configuration area may hold only VIZ,
  		// VRZ and UZ. The allowed set then narrows level by level: VIZ allows VRZ, UZ, KRI and
  		// Inselbus; VRZ allows UZ, KRI and Inselbus; UZ allows KRI and Inselbus; KRI allows
  		// Inselbus; Inselbus allows SM; SM allows EAK; EAK allows the DE level.
  		// erzeugeNeuesHOIntern and loescheHO use this table to reject a type under the wrong
  		// parent.
  		if(objekt instanceof ConfigurationArea){
  			return EBENE1;
  		}else if(objekt instanceof HierarchieObjekt) {
  			final HierarchieObjekt ho = (HierarchieObjekt)objekt;
  			if(ho.getHierarchieObjektTyp().equals(HOT_TLS.VIZ)){
  				return EBENE2;
  			}else if(ho.getHierarchieObjektTyp().equals(HOT_TLS.VRZ)){
  				return EBENE3;
  			}else  if(ho.getHierarchieObjektTyp().equals(HOT_TLS.UZ)){
  				return EBENE4;
  			}else if(ho.getHierarchieObjektTyp().equals(HOT_TLS.KRI)){
  				return EBENE5;
  			}else if(ho.getHierarchieObjektTyp().equals(HOT_TLS.Inselbus)){
  				return EBENE6;
  			}else if(ho.getHierarchieObjektTyp().equals(HOT_TLS.SM)){
  				return EBENE7;
  			}else if(ho.getHierarchieObjektTyp().equals(HOT_TLS.EAK)){
  				final DeTypenManager deTypenManager = TkaTlsActivator.getDefault().getDatenSpeicher().getDeTypenManager();
  				return deTypenManager.getDeEbene();
  			}
  		}
  		// Any other input yields the empty array, meaning no children are allowed. This covers
  		// null (instanceof is false), a hierarchy object of a DE type and an object of an unknown
  		// class.
  		return EMPTY_HIERARCHIE_OBJEKT_TYPS;
  	}
  	
  	/**
  	 * {@inheritDoc}
  	 */
  	@Override
  	public IHierarchie getHierarchie(){

  		return tlsHierarchie;
  	}
  	
  	/**
  	 * {@inheritDoc}
  	 */
	  public void setHierarchie(final IHierarchie hierarchie) {
		  // Almost every other method reads this field, so it must be set before building,
		  // creating, copying, moving, deleting or checking anything.
		  this.tlsHierarchie = hierarchie;
	  }
  	
  	/**
  	 * {@inheritDoc}
  	 */
  	public void bestimmeUntergeordneteHOs(final Object objekt){

  		// One lookup is created here and reused for every configuration-data read in this call and
  		// in the whole recursion below, instead of being created again per object.
  		final ConfigDataModel dataModel = tlsHierarchie.getDataModel();
  		final ObjectLookup lookup = LookupFactory.createLookupForModifiableVersion(tlsHierarchie.getDataModel());
  		if(objekt instanceof ConfigurationArea){
  			final ConfigurationArea kb = (ConfigurationArea)objekt;

  			final Collection<SystemObjectType> typeSpez = new Vector<SystemObjectType>();
  			// Only the first system object type of each of the three top-level types selects
  			// candidate root objects. A type PID missing from the data model aborts the whole
  			// build with IllegalStateException.
  			for(final IHierarchieObjektTyp hot: EBENE1) {
  				final List<?> typen = hot.getTypen();

        final String typPid = (String) typen.get(0);
        final SystemObjectType typ = tlsHierarchie.getDataModel().getType(typPid);
        if (typ != null) {
          typeSpez.add(typ);
        } else {
          throw new IllegalStateException("Typ " + typPid + " wurde im aktuellen Datemmodell nicht gefunden");
        }
      }

  			final Collection<SystemObject> objekte = new LinkedList<SystemObject>();

  			// Candidates are gathered from every configuration area, not only kb. A device in
  			// another area can still name a kb object as its communication partner, and that makes
  			// the kb object a non-root below.
  			for(final Iterator iterator = dataModel.getAllConfigurationAreas().values().iterator(); iterator.hasNext();){
  				final ConfigurationArea lauf = (ConfigurationArea) iterator.next();

  				for(final SystemObject so: lauf.getObjects(typeSpez, ObjectTimeSpecification.valid())) {
  					final ConfigurationObject ko = (ConfigurationObject)so;
  					// A valid object is kept only if its not-valid-since version is lower than its
  					// area's modifiable version. An object whose not-valid-since equals the
  					// modifiable version is therefore left out.
  					if(ko.getNotValidSince() < ko.getConfigurationArea().getModifiableVersion()) {
  						objekte.add(so);
  					}
  				}
  				// Objects that are new in the area are collected separately. Each is tested
  				// against every top-level type.
  				for(final SystemObject so: lauf.getNewObjects()) {
  					for(final SystemObjectType typ: typeSpez) {
  						if(so.isOfType(typ)) {
  							objekte.add(so);
  						}
  					}
  				}
  			}
  			// A HashSet gives cheap membership tests for the root filter further down.
  			final Collection<SystemObject> nichtWurzelObjekte = new HashSet<SystemObject>();
  			final Collection<SystemObject> objekteInKB = new LinkedList<SystemObject>();
  			// Only candidates in kb can become roots, but the partners of every candidate are
  			// scanned along the chain device, AnschlussPunkteGerät, each AP's
  			// AnschlussPunkteKommunikationsPartner, KommunikationsPartner reference. Any
  			// referenced object that lies in kb is a child of some device and is therefore not a
  			// root.
  			for(final SystemObject so: objekte){
  				if(so.getConfigurationArea().equals(kb)){
  					objekteInKB.add(so);
  				}

  				final NonMutableSet mengeAP = ((ConfigurationObject)so).getNonMutableSet("AnschlussPunkteGerät");
  				if(mengeAP != null){
  					for(final SystemObject ap: mengeAP.getElementsInModifiableVersion()) {
  						final ConfigurationObject koAP = (ConfigurationObject)ap;
  						// Null entries in a set are logged and skipped, so one broken reference
  						// does not stop the scan of the remaining objects.
  						if(koAP == null){
  							HierachieManagerTLS.LOGGER.warning("null-Referenz in Menge " + mengeAP.getName() +
  									" von " + so.getPid());
  							continue;
  						}
  						final NonMutableSet mengeKP = koAP.getNonMutableSet("AnschlussPunkteKommunikationsPartner");
  						if(mengeKP != null) {
  							for(final SystemObject apKP: mengeKP.getElementsInModifiableVersion()) {
  								if(apKP == null){
  									HierachieManagerTLS.LOGGER.warning("null-Referenz in Menge " + mengeKP.getName() +
  											" von " + koAP.getPid());
  									continue;
  								}
  								// An APKP without data for atg.anschlussPunktKommunikationsPartner
  								// contributes no partner. Its null result is skipped.
  								final Data data = ((ConfigSystemObject)apKP).getConfigurationData(dataModel.
  										getAttributeGroup("atg.anschlussPunktKommunikationsPartner"), lookup);
  								if(data != null){
  									final SystemObject ref = data.getReferenceValue("KommunikationsPartner").getSystemObject();
  									if((ref != null) && ref.getConfigurationArea().equals(kb)) {
  										nichtWurzelObjekte.add(ref);
  									}
  								}
  							}
  						}
  					}
  				}
  			}
  			// Example: a VRZ in kb that a VIZ reaches through its AP and APKP is in
  			// nichtWurzelObjekte and is skipped here. It appears later as a child of that VIZ when
  			// the recursion reaches the VIZ.
  			for(final SystemObject so: objekteInKB) {
  				if(nichtWurzelObjekte.contains(so)) {
  					continue;
  				}

  				IHierarchieObjektTyp hot = null;
  				// UZ is tested before VRZ and VIZ, so an object that passes more than one of these
  				// type tests becomes a UZ. Objects that match none of them are not added.
  				if(so.isOfType("typ.uz")) {
  					hot = HOT_TLS.UZ;
  				}else if(so.isOfType("typ.vrz")) {
  					hot = HOT_TLS.VRZ;
  				}else if(so.isOfType("typ.viz")) {
  					hot = HOT_TLS.VIZ;
  				}

  				if(hot != null){
  					final HierarchieObjekt kind = new HierarchieObjekt(hot, new SystemObject[]{
  					 		so}, getTypSortierFolge(hot));
  					// The child is attached to the tree before its own children are determined.
  					// The recursion can then add grandchildren beneath a node that is already in
  					// place.
  					tlsHierarchie.objektHinzufuegen(objekt, kind);
  					bestimmeUntergeordneteHOs(kind, lookup);
  				}
  			}
  		}else if(objekt instanceof HierarchieObjekt){
  			bestimmeUntergeordneteHOs((HierarchieObjekt)objekt, lookup);
  		}else{
  			// Any other argument only logs a warning and leaves the tree unchanged.
  			HierachieManagerTLS.LOGGER.warning("Übergebenes Objekt " + objekt + " ist von unzulässigem Typ");
  		}
  	}
  	
  	/**
  	 * Bestimmt die untergeordneten Hierarchieobjekte rekursiv.
  	 * 
  	 * @param ho Ein Hierarchieobjekt, dessen untergeordnete Objekte gesucht werden sollen.
  	 * @param lookup Ein Objekt zur Verbesserung der Performanz
  	 */
  	private void bestimmeUntergeordneteHOs(final HierarchieObjekt ho, final ObjectLookup lookup){

  		// Handles one level per call and recurses. VIZ, VRZ, UZ and KRI scan their AP set.
  		// HOT_TLS.SM scans its Eak set. HOT_TLS.EAK scans its De set, and the DE objects found
  		// there are leaves. An Inselbus gets no call of its own, because its SM children are
  		// attached while its parent device is scanned.
  		final ConfigDataModel dataModel = tlsHierarchie.getDataModel();
  		final IHierarchieObjektTyp hot = ho.getHierarchieObjektTyp();
  		if(hot.equals(HOT_TLS.VIZ) ||
  				hot.equals(HOT_TLS.VRZ) ||
  				hot.equals(HOT_TLS.UZ) ||
  				hot.equals(HOT_TLS.KRI)){
  			final ConfigurationObject koVater = (ConfigurationObject)ho.getSystemObjekt(0);
  			final NonMutableSet mengeAP = koVater.getNonMutableSet("AnschlussPunkteGerät");

  			if(mengeAP != null){
  				final MultiStatus meldung = new MultiStatus(
  						"de.aldenor.buv.plugin.tkatls",
  						0,
  						"Es gibt als Hierarchieobjekte unterhalb von "
  						+ ho + " ungültige Objekte", null);
  				// The allowed child types of ho decide whether an Inselbus, KRI, UZ or VRZ found
  				// through an AP may be attached. A disallowed one is recorded in meldung and left
  				// out of the tree.
  				final IHierarchieObjektTyp[]hotSortierFolge = getUntergeordneteHOTs(ho);
  				final List<IHierarchieObjektTyp> zulaessigeHOT = Arrays.asList(hotSortierFolge);

  				for(final SystemObject ap: mengeAP.getElementsInModifiableVersion()) {
  					if(ap == null){
  						HierachieManagerTLS.LOGGER.warning("null-Referenz in Menge " + mengeAP.getName() +
  								" von " + koVater.getPid());
  						continue;
  					}
  					if(ap.isOfType("typ.anschlussPunkt")) {
  						final ConfigurationObject koAP = (ConfigurationObject)ap;
  						final NonMutableSet mengeKP = koAP.getNonMutableSet("AnschlussPunkteKommunikationsPartner");
  						HierarchieObjekt ib = null;
  						// An AP with no APKP set, or an empty one, becomes an Inselbus object that
  						// holds only the AP.
  						if(mengeKP == null || (mengeKP.getElementsInModifiableVersion().size() == 0)){
  							if(zulaessigeHOT.contains(HOT_TLS.Inselbus)){
  								ib = new HierarchieObjekt(
  										HOT_TLS.Inselbus, new SystemObject[]{ap},
  										getTypSortierFolge(HOT_TLS.Inselbus));
  								tlsHierarchie.objektHinzufuegen(ho, ib);
  							}else{
  								meldung.add(new Status(IStatus.WARNING, "de.aldenor.buv.plugin.tkatls",
  										HOT_TLS.Inselbus + " ist als HO-Typ unterhalb von " +
  										ho.getHierarchieObjektTyp() + " nicht zulässig - " +
  										ap.getPid() + " ist als untergeordnetes Objekt von " +
  										ho.getSystemObjekt(0).getPid() + " nicht akzeptabel und " +
  										"wird in dieser Hierarchie ignoriert"));
  							}
  						}else{
  							final List<SystemObject> listeKP = mengeKP.getElementsInModifiableVersion();
  							for(final SystemObject apKP: listeKP) {
  								if(apKP == null){
  									HierachieManagerTLS.LOGGER.warning("null-Referenz in Menge " + mengeKP.getName() +
  											" von " + koAP.getPid());
  									continue;
  								}
  								if(apKP.isOfType("typ.anschlussPunktKommunikationsPartner")){
  									final Data data = ((ConfigSystemObject)apKP).getConfigurationData(
  											dataModel.getAttributeGroup("atg.anschlussPunktKommunikationsPartner"), lookup);
  									if(data != null){
  										final SystemObject ref = data.getReferenceValue(
  												"KommunikationsPartner").getSystemObject();
  										if(ref != null){

  											SystemObject[] objektArray = null;
  											IHierarchieObjektTyp hierachieObjektTyp = null;
  											// A steuerModul partner is placed under an Inselbus
  											// for this AP. The Inselbus is created at the first
  											// such partner and reused for the following ones, so
  											// several SMs on one AP share one Inselbus. The SM
  											// object holds the module and its APKP, in that order.
  											if(ref.isOfType("typ.steuerModul")){
  												if(ib == null){
  													if(zulaessigeHOT.contains(HOT_TLS.Inselbus)){
  														ib = new HierarchieObjekt(
  															HOT_TLS.Inselbus, new SystemObject[]{ap},
  															getTypSortierFolge(HOT_TLS.Inselbus));
  														tlsHierarchie.objektHinzufuegen(ho, ib);
  													}else{
  														meldung.add(new Status(IStatus.WARNING,
  																"de.aldenor.buv.plugin.tkatls",
  																HOT_TLS.Inselbus + " ist als HO-Typ unterhalb von "
  																+ ho.getHierarchieObjektTyp() + " nicht zulässig - " +
  																ap.getPid() + " ist als untergeordnetes Objekt von " +
  																ho.getSystemObjekt(0).getPid() + " nicht akzeptabel und " +
  																"wird in dieser Hierarchie ignoriert"));
  													}
  												}
  												// If the Inselbus could not be created because it is
  												// not allowed under ho, the SM is dropped as well.
  												if(ib != null){
  													final HierarchieObjekt kind = new HierarchieObjekt(
  															HOT_TLS.SM, new SystemObject[]{ref, apKP},
  															getTypSortierFolge(HOT_TLS.SM));
  													tlsHierarchie.objektHinzufuegen(ib, kind);
  													bestimmeUntergeordneteHOs(kind, lookup);
  												}
  											}else{
  												// A KRI, UZ or VRZ partner becomes a direct child
  												// holding three objects in a fixed order: device, AP
  												// of the parent, APKP. Other methods rely on this
  												// order and read the AP at index 1 and the APKP at
  												// index 2.
  												if(ref.isOfType("typ.kri")){
  													objektArray = new SystemObject[]{
  															ref, ap, apKP};
  													hierachieObjektTyp = HOT_TLS.KRI;
  												}else if(ref.isOfType("typ.uz")){
  													objektArray = new SystemObject[]{
  															ref, ap, apKP};
  													hierachieObjektTyp = HOT_TLS.UZ;
  												}else if(ref.isOfType("typ.vrz")){
  													objektArray = new SystemObject[]{
  															ref, ap, apKP};
  													hierachieObjektTyp = HOT_TLS.VRZ;
  												}

  												if((objektArray != null) && (hierachieObjektTyp != null)){
  													if(zulaessigeHOT.contains(hierachieObjektTyp)){
  														final HierarchieObjekt kind = new HierarchieObjekt(
  																hierachieObjektTyp,
  																objektArray,
  																getTypSortierFolge(hierachieObjektTyp));
  														tlsHierarchie.objektHinzufuegen(ho, kind);
  														bestimmeUntergeordneteHOs(kind, lookup);
  													}else {
  														meldung.add(new Status(IStatus.WARNING,
  																"de.aldenor.buv.plugin.tkatls",
  																hierachieObjektTyp + " ist als HO-Typ unterhalb von " +
  																ho.getHierarchieObjektTyp() + " nicht zulässig - " +
  																objektArray[0].getPid() + " ist als untergeordnetes Objekt von " +
  																ho.getSystemObjekt(0).getPid() + " nicht akzeptabel und " +
  																"wird in dieser Hierarchie ignoriert"));
  													}
  												}
  											}
  										}
  									}
  								}else{
  									HierachieManagerTLS.LOGGER.warning(apKP.getPid() +
  											" ist nicht vom Typ typ.anschlussPunktKommunikationsPartner und wird ignoriert");
  								}
  							}
  						}
  					}else{
  						HierachieManagerTLS.LOGGER.warning(ap.getPid() +
  								" ist nicht vom Typ typ.anschlussPunkt und wird ignoriert");
  					}

  					// The collected warnings are handed to MeldungenSpeicher only when at least
  					// one child has been rejected so far.
  					if(meldung.getChildren().length > 0) {
  						MeldungenSpeicher.getInstanz().hinzufuegenMultimeldung(meldung, System.currentTimeMillis(), false);
  					}
  				}
  			}else{
  				HierachieManagerTLS.LOGGER.warning("Menge AnschlussPunkteGerät" +
  		" ist am Systemobjekt " + koVater.getPid() + " nicht vorhanden");
  			}
  		}else if(hot.equals(HOT_TLS.SM))
  		{
  			// For HOT_TLS.SM, object 0 carries the Eak set. Each EAK found there becomes a child
  			// and is expanded in turn.
  			final ConfigurationObject ko = (ConfigurationObject)ho.getSystemObjekt(0);
  			final NonMutableSet mengeEAK = ko.getNonMutableSet("Eak");
  			if(mengeEAK != null) {
  				final List<SystemObject> listeEAK = mengeEAK.getElementsInModifiableVersion();
  				for(final SystemObject eak: listeEAK) {
  					if(eak == null){
  						HierachieManagerTLS.LOGGER.warning("null-Referenz in Menge " + mengeEAK.getName() +
  								" von " + ko.getPid());
  						continue;
  					}
  					if(eak.isOfType("typ.eak")){
  						final HierarchieObjekt kind = new HierarchieObjekt(HOT_TLS.EAK,
  								new SystemObject[]{eak},
  								getTypSortierFolge(HOT_TLS.EAK));
  						tlsHierarchie.objektHinzufuegen(ho, kind);
  						bestimmeUntergeordneteHOs(kind, lookup);
  					}else{
  						HierachieManagerTLS.LOGGER.warning(eak.getPid() +
  								" ist nicht vom Typ typ.eak und wird ignoriert");
  					}
  				}
  			}else{
  				HierachieManagerTLS.LOGGER.warning("Menge Eak" +
  		" ist am Systemobjekt " + ko.getPid() + " nicht vorhanden");
  			}
  		}else if(hot.equals(HOT_TLS.EAK)){
  			// Each DE is mapped to a hierarchy object type through DeTypenManager by the PID of
  			// its system object type. A type without a mapping is logged and skipped. DE children
  			// are leaves, so no recursion follows.
  			final ConfigurationObject ko = (ConfigurationObject)ho.getSystemObjekt(0);
  			final NonMutableSet mengeDE = ko.getNonMutableSet("De");
  			if(mengeDE != null) {
  				final List<SystemObject> listeDE = mengeDE.getElementsInModifiableVersion();
  				for(final SystemObject de: listeDE) {
  					if(de == null){
  						HierachieManagerTLS.LOGGER.warning("null-Referenz in Menge " + mengeDE.getName() +
  								" von " + ko.getPid());
  						continue;
  					}
  					if(de.isOfType("typ.de")){
  						IHierarchieObjektTyp hotDE;
  						final DeTypenManager deTypenManager = TkaTlsActivator.getDefault().getDatenSpeicher().getDeTypenManager();
  						hotDE = deTypenManager.getDeUnterTyp(de.getType().getPid());
  						if(hotDE != null){
  							final HierarchieObjekt kind = new HierarchieObjekt(
  									hotDE, new SystemObject[]{de},
  									getTypSortierFolge(hotDE));
  							tlsHierarchie.objektHinzufuegen(ho, kind);
  						}else{
  							HierachieManagerTLS.LOGGER.warning("Es gibt keinen Hierarchieobjekttyp zum " +
  									"Typ " + de.getType().getPid() + " des Systemobjekts " + de.getPid());
  						}
  					}else{
  						HierachieManagerTLS.LOGGER.warning(de.getPid() +
  								" ist nicht vom Typ typ.de und wird ignoriert");
  					}
  				}
  			}else{
  				HierachieManagerTLS.LOGGER.warning("Menge De" +
  		" ist am Systemobjekt " + ko.getPid() + " nicht vorhanden");
  			}
  		}else {
  			HierachieManagerTLS.LOGGER.warning("Übergebenes HO " + ho + " ist vom unzulässigen (HO-)Typ + " +
  					ho.getHierarchieObjektTyp());
  		}
  	}
  	
  	/**
  	 * Erzeugt ein neues Systemobjekt im übergebenen Konfigurationsbereich
  	 * @param pid Die Pid des neuen Objekts
  	 * @param typ Die Pid des Typs des neuen Objekts
  	 * @param kb Der Konfigurationsbereich
  	 * @param mengen Die Mengen, die dem neuen Objekt zugewiesen werden
  	 * @param status Enthält nach Ende der Methode ggf. eine Fehlerstatusmeldung
  	 * @param undoListe Liste, an deren Anfang das erzeugte Objekt für ein Rollback eingefügt wird
  	 * @return Das erzeugte Systemobjekt oder <code>null</code> im Fehlerfall
  	 */
  	private SystemObject erzeugeSystemObjekt(final String pid, final String typ, final ConfigurationArea kb,
  			final List<ObjectSet> mengen, final MultiStatus status, final List<SystemObject> undoListe){
  		// Creates the object in kb with an empty name. Some callers set a name afterwards. The
  		// type PID is resolved in kb's data model and cast to ConfigurationObjectType.
  		SystemObject result = null;
  		final ConfigurationObjectType koTyp = (ConfigurationObjectType)kb.getDataModel().getType(typ);
  		if(koTyp != null){
  			try {
  				result = kb.createConfigurationObject(koTyp, pid, "", mengen);
  				// Inserting at index 0 keeps the undo list newest first. A rollback then
  				// invalidates the object before the sets that erzeugeMengenFuerTyp created for it
  				// just earlier.
  				undoListe.add(0, result);
  				final MultiStatus meldung = new MultiStatus(
  						"de.aldenor.buv.plugin.tkatls",
  						0,
  						"Systemobjekt " + pid + " vom Typ " + typ + " erzeugt", null);
  				if((mengen != null) && !mengen.isEmpty()){
  					for(final ObjectSet set: mengen){
  						meldung.add(new Status(
  								IStatus.OK,
  								"de.aldenor.buv.plugin.tkatls",
  								"Menge " + set.getName() + " dem Systemobjekt " + pid + " vom Typ " + typ +
  								" zugewiesen"));
  					}
  				}
  				// Success is reported as one nested MultiStatus per object, listing each assigned
  				// set. Callers test only the outer status for ERROR or CANCEL.
  				status.add(meldung);
  			}
  			catch (ConfigurationChangeException ex) {
  				status.add(new Status(
  						IStatus.ERROR,
  						"de.aldenor.buv.plugin.tkatls",
  						"Systemobjekt " + pid + " vom Typ " + typ + " konnte nicht erzeugt werden", ex));
  			}
  		}else{
  			// An unknown type PID creates nothing, returns null and leaves an ERROR in status.
  			status.add(new Status(
  					IStatus.ERROR,
  					"de.aldenor.buv.plugin.tkatls",
  					"Für " + typ + " kann kein Typ im Datenmodell bestimmt werden", null));
  		}
  		return result;
  	}
  	
  	/**
  	 * Erzeugt die Mengen, die für einen Systemobjekttyp im Hierarchieobjekttyp vorgesehen sind
  	 * @param hot Der Hierarchieobjekttyp
  	 * @param typ Die Pid des Systemobjekttyps
  	 * @param kb Der Konfigurationsbereich
  	 * @param status Enthält nach Ende der Methode ggf. eine Fehlerstatusmeldung
  	 * @param undoListe Liste, an deren Anfang die erzeugten Mengen für ein Rollback eingefügt werden
  	 * @return Die erzeugten Mengen
  	 */
  	private List<ObjectSet> erzeugeMengenFuerTyp(final IHierarchieObjektTyp hot, final String typ,
  			final ConfigurationArea kb, final MultiStatus status, final List<SystemObject> undoListe){
  		// Creates one set per set name declared in the TypInfo of the hierarchy type, each with an
  		// empty PID and that name. On the first failure it returns the sets made so far, with the
  		// error in status. Those sets are already in the undo list, so the caller's rollback
  		// removes them.
  		final List<ObjectSet> result = new Vector<ObjectSet>();
  		for(final String mengenName: hot.getTypInfo(typ).getMengen()){
  			final MengeInfo info = hot.getTypInfo(typ).getMengeInfo(mengenName);
  			final String mengenTyp = info.getTyp();
  			final ObjectSetType setTyp = kb.getDataModel().getObjectSetType(mengenTyp);
  			final ObjectSet menge;
  			try {
  				menge = (ObjectSet)kb.createConfigurationObject(setTyp, "", mengenName, null);
  				undoListe.add(0, menge);
  				status.add(new Status(
  						IStatus.OK,
  						"de.aldenor.buv.plugin.tkatls",
  						"Menge " + mengenName + " vom Typ " + setTyp.getPid() + " erzeugt"));
  			}
  			catch (ConfigurationChangeException ex) {
  				status.add(new Status(
  						IStatus.ERROR,
  						"de.aldenor.buv.plugin.tkatls",
  						"Fehler beim Erzeugen der Menge " + mengenName + " vom Typ " + setTyp.getName() +
  						" erzeugt", ex));
  				return result;
  			}
  			result.add(menge);
  		}
  		return result;
  	}
  	
  	/**
  	 * Erzeugt eine Menge und weist sie dem übergebenen Objekt zu
  	 * @param ko Das Objekt, dem die Menge zugewiesen wird
  	 * @param mengenTyp Die Pid des Mengentyps
  	 * @param mengenName Der Name der Menge
  	 * @param status Enthält nach Ende der Methode ggf. eine Fehlerstatusmeldung
  	 * @return Die erzeugte Menge oder <code>null</code> im Fehlerfall
  	 */
  	private ObjectSet erzeugeMengeAmObjekt(final ConfigurationObject ko, final String mengenTyp,
  			final String mengenName, final MultiStatus status){
  		// Creates the set in ko's own configuration area with a null PID and attaches it to ko.
  		// The set type is resolved through the data model of the activator's data store, not
  		// through tlsHierarchie. The new set is not entered in any undo list. On failure the
  		// result is null and status holds an ERROR, which callers test before they use the set.
  		ObjectSet result = null;
  		final ObjectSetType setTyp = TkaTlsActivator.getDefault().getDatenSpeicher().holeConfigDataModel()
  				.getObjectSetType(mengenTyp);
  		try {
  			result = (ObjectSet)ko.getConfigurationArea().createConfigurationObject(setTyp, null, mengenName, null);
  			ko.addSet(result);
  			status.add(new Status(
  					IStatus.OK,
  					"de.aldenor.buv.plugin.tkatls",
  					"Menge " + mengenName + " vom Typ " + setTyp.getPid() + " für Systemobjekt " +
  					ko.getPid() + " erzeugt"));
  		}
  		catch (ConfigurationChangeException ex) {
  			status.add(new Status(
  					IStatus.ERROR,
  					"de.aldenor.buv.plugin.tkatls",
  					"Menge " + mengenName + " vom Typ " + setTyp.getPid() + " konnte für das Systemobjekt " +
  					ko.getPid() + " nicht erstellt werden", ex));
  		}
  		return result;
  	}
  	
  	/**
  	 * Ordnet ein neu erzeugtes Systemobjekt der passenden Menge des übergeordneten
  	 * Objekts zu bzw. setzt beim APKP den KommunikationsPartner.
  	 * @param vater Das übergeordnete Hierarchieobjekt
  	 * @param hotNeuesHO Der Hierarchieobjekttyp des neuen Hierarchieobjekts
  	 * @param so Das zuzuordnende Systemobjekt
  	 * @param neueObjekte Alle Systemobjekte des neuen Hierarchieobjekts
  	 * @param status Enthält nach Ende der Methode ggf. eine Fehlerstatusmeldung
  	 * @param undoMengenListe Sammelt die Zuordnungen für ein Rollback
  	 */
  	private void behandleMengenZuordung(final HierarchieObjekt vater, final IHierarchieObjektTyp hotNeuesHO,
  			final SystemObject so, final SystemObject[] neueObjekte, final MultiStatus status,
  			final Map<ObjectSet, SystemObject> undoMengenListe){
  		// Links one newly created system object into the configuration according to the new
  		// object's type; main objects are not linked, only APs, APKPs, EAKs and DEs. Example for a
  		// new UZ under a VIZ with neueObjekte [uz, ap, apkp]: ap goes into the VIZ's
  		// AnschlussPunkteGerät set. apkp then gets KommunikationsPartner=uz and goes into ap's
  		// AnschlussPunkteKommunikationsPartner set.
  		if(hotNeuesHO.equals(HOT_TLS.VRZ) ||
  				hotNeuesHO.equals(HOT_TLS.UZ) ||
  				hotNeuesHO.equals(HOT_TLS.KRI) ||
  				hotNeuesHO.equals(HOT_TLS.Inselbus) ||
  				hotNeuesHO.equals(HOT_TLS.SM)){
  			if(so.isOfType("typ.anschlussPunkt")){
  				final ConfigurationObject ko = (ConfigurationObject)vater.getSystemObjekt(0);
  				ObjectSet menge = ko.getNonMutableSet("AnschlussPunkteGerät");
  				// A missing set is created on demand. If that fails, the status check below keeps
  				// the add from running on a null set.
  				if(menge == null){
  					menge = erzeugeMengeAmObjekt(ko, "menge.anschlussPunkteGerät", "AnschlussPunkteGerät",
  							status);
  				}
  				if(!status.matches(IStatus.ERROR | IStatus.CANCEL)){
  					try {
  						menge.add(so);
  						// Each successful add is recorded so that a rollback can remove the
  						// membership again.
  						undoMengenListe.put(menge, so);
  						status.add(new Status(
  								IStatus.OK,
  								"de.aldenor.buv.plugin.tkatls",
  								"Systemobjekt " + so.getPid() + " der Menge AnschlussPunkteGerät des Systemobjekts " +
  								ko.getPid() + " hinzugefügt"));
  					}
  					catch (ConfigurationChangeException ex) {
  						status.add(new Status(
  								IStatus.ERROR,
  								"de.aldenor.buv.plugin.tkatls",
  								"Systemobjekt " + so.getPid() +
  								" konnte nicht der Menge AnschlussPunkteGerät des Systemobjekts " + ko.getPid() +
  								" hinzugefügt werden", ex));
  					}
  				}
  			}else if(so.isOfType("typ.anschlussPunktKommunikationsPartner")){
  				final ConfigurationObject ko;
  				// For a new SM with objects [sm, apkp], the APKP belongs to the parent Inselbus,
  				// whose object 0 is the AP. For a device with objects [device, ap, apkp], it
  				// belongs to the new AP at index 1, which an earlier loop step of the caller must
  				// already have created.
  				if(hotNeuesHO.equals(HOT_TLS.SM)){
  					ko = (ConfigurationObject)vater.getSystemObjekt(0);
  				}else{
  					ko = (ConfigurationObject)neueObjekte[1];
  				}
  				final AttributeGroup atg = tlsHierarchie.getDataModel()
  						.getAttributeGroup("atg.anschlussPunktKommunikationsPartner");
  				// The reference record starts from defaults. Only KommunikationsPartner is set, to
  				// the main object neueObjekte[0].
  				final Data data = DataFactory.createData(atg);
  				data.setToDefault();
  				data.getReferenceValue("KommunikationsPartner").setSystemObject(neueObjekte[0]);
  				try {
  					so.setConfigurationData(atg, data);
  					status.add(new Status(
  							IStatus.OK,
  							"de.aldenor.buv.plugin.tkatls",
  							"Systemobjekt " + neueObjekte[0].getPid() + " als KommunikationsPartner in APKP " +
  							ko.getPid() + " gesetzt"));
  				}
  				catch (ConfigurationChangeException ex) {
  					status.add(new Status(
  							IStatus.ERROR,
  							"de.aldenor.buv.plugin.tkatls",
  							"Systemobjekt " + neueObjekte[0].getPid() + " konnt nicht als KommunikationsPartner in APKP " +
  							ko.getPid() + " gesetzt werden", ex));
  				}
  				if(!status.matches(IStatus.ERROR | IStatus.CANCEL)){
  					ObjectSet menge = ko.getNonMutableSet("AnschlussPunkteKommunikationsPartner");
  					if(menge == null){
  						menge = erzeugeMengeAmObjekt(ko, "menge.anschlussPunkteKommunikationsPartner",
  								"AnschlussPunkteKommunikationsPartner", status);
  					}
  					if(!status.matches(IStatus.ERROR | IStatus.CANCEL)){
  						try {
  							menge.add(so);
  							undoMengenListe.put(menge, so);
  							status.add(new Status(
  									IStatus.OK,
  									"de.aldenor.buv.plugin.tkatls",
  									"Systemobjekt " + so.getPid() +
  									" der Menge AnschlussPunkteKommunikationsPartner des Systemobjekts " + ko.getPid() +
  									" hinzugefügt"));
  						}
  						catch (ConfigurationChangeException ex) {
  							status.add(new Status(
  									IStatus.ERROR,
  									"de.aldenor.buv.plugin.tkatls",
  									"Systemobjekt " + so.getPid() +
  									" konnte nicht der Menge AnschlussPunkteKommunikationsPartner des Systemobjekts " +
  									ko.getPid() + " hinzugefügt werden", ex));
  						}
  					}
  				}
  			}
  		}else if(hotNeuesHO.equals(HOT_TLS.EAK)){
  			// An EAK joins the Eak set of the parent's object 0, which is created there if it is
  			// missing.
  			if(so.isOfType("typ.eak")){
  				final ConfigurationObject ko = (ConfigurationObject)vater.getSystemObjekt(0);
  				ObjectSet menge = ko.getNonMutableSet("Eak");
  				if(menge == null){
  					menge = erzeugeMengeAmObjekt(ko, "menge.eak", "Eak", status);
  				}
  				if(!status.matches(IStatus.ERROR | IStatus.CANCEL)){
  					try {
  						menge.add(so);
  						undoMengenListe.put(menge, so);
  						status.add(new Status(
  								IStatus.OK,
  								"de.aldenor.buv.plugin.tkatls",
  								"Systemobjekt " + so.getPid() + " der Menge Eak des Systemobjekts " + ko.getPid() +
  								" hinzugefügt"));
  					}
  					catch (ConfigurationChangeException ex) {
  						status.add(new Status(
  								IStatus.ERROR,
  								"de.aldenor.buv.plugin.tkatls",
  								"Systemobjekt " + so.getPid() + " konnte nicht der Menge Eak des Systemobjekts " +
  								ko.getPid() + " hinzugefügt werden", ex));
  					}
  				}
  			}
  		}else if(TkaTlsActivator.getDefault().getDatenSpeicher().getDeTypenManager().hasHOT(hotNeuesHO) &&
  				so.isOfType("typ.de")){
  			// Any DE type known to DeTypenManager joins the De set of the parent EAK's object 0.
  			final ConfigurationObject ko = (ConfigurationObject)vater.getSystemObjekt(0);
  			ObjectSet menge = ko.getNonMutableSet("De");
  			if(menge == null){
  				menge = erzeugeMengeAmObjekt(ko, "menge.de", "De", status);
  			}
  			if(!status.matches(IStatus.ERROR | IStatus.CANCEL)){
  				try {
  					menge.add(so);
  					undoMengenListe.put(menge, so);
  					status.add(new Status(
  							IStatus.OK,
  							"de.aldenor.buv.plugin.tkatls",
  							"Systemobjekt " + so.getPid() + " der Menge De des Systemobjekts " + ko.getPid() +
  							" hinzugefügt"));
  				}
  				catch (ConfigurationChangeException ex) {
  					status.add(new Status(
  							IStatus.ERROR,
  							"de.aldenor.buv.plugin.tkatls",
  							"Systemobjekt " + so.getPid() + " konnte nicht der Menge De des Systemobjekts " +
  							ko.getPid() + " hinzugefügt werden", ex));
  				}
  			}
  		}
  	}
  	
  	/** 
  	 * {@inheritDoc}
  	 */
  	public boolean pruefeNeuanlageVerboten(final Object objekt, final IHierarchieObjektTyp hot){

  		// This manager refuses no creation for any parent or type.
  		return false;
  	}

  	/** 
  	 * {@inheritDoc}
  	 */
  	public Collection<SystemObjectType> loeschenOffeneReferenzenVerboten(final IHierarchieObjektTyp hot){
  		// pruefeDaten passes this null on to LoeschenChecker.bestimmeOffeneReferenzen as the type
  		// list.
  		return null;
  	}

  	/** 
  	 * {@inheritDoc}
  	 */
  	public boolean verwendeZuLoeschendeObjekteZurPruefungOffeneReferenzen(){

  		// pruefeDaten passes this value on as the last argument of bestimmeOffeneReferenzen.
  		return false;
  	}

  	/** 
  	 * {@inheritDoc}
  	 */
  	public HOMitStatus erzeugeNeuesHO(final ConfigurationArea kb, final Object vater,
  			final String[] pid, final IHierarchieObjektTyp hot, final boolean pruefePid){

  		// The public entry always turns on automatic EAK and DE handling. Internal callers that
  		// create those automatic objects use the private overload with false, so they do not
  		// trigger the automatic objects again.
  		return erzeugeNeuesHO(kb, vater, pid, hot, pruefePid, true);
  	}
  	
  	/**
  	 * Erzeugt ein neues Hierarchieobjekt vom übergebenen (HO-)Typ unter
  	 * dem übergebenen Vaterobjekt
  	 * @param kb Ein Konfigurationsbereich
  	 * @param vater Ein übergeordnetes Hierarchieobjekt
  	 * @param pid Ein String-Array mit Pids, in der Reihenfolge, in der sie bei
  	 * dem Array, das mit <code>ihierarchieobjekt.getSystemObjekttypen()</code>
  	 * ermittelt werden kann, anzulegen sind
  	 * @param hot Ein Hierachieobjekttyp
  	 * @param pruefePid Gibt an, ob die Pids zuvor geprüft werden sollen
  	 * @param automatischeObjekte Gibt an, ob ggf. DE und EAK für die FG 254
  	 * und/oder DE der FG 255 automatisch angelegt bzw. gelöscht werden sollen
  	 * @return Das neue Hierarchieobjekt mit Status
  	 */
  	private HOMitStatus erzeugeNeuesHO(final ConfigurationArea kb, final Object vater,
  			final String[] pid, final IHierarchieObjektTyp hot, final boolean pruefePid,
  			final boolean automatischeObjekte){
  		
  		MultiStatus status = new MultiStatus(
        "de.aldenor.buv.plugin.tkatls",
        0,
        "Erzeuge neues Hierarchieobjekt vom Typ " + hot, null);

  		HOMitStatus result = erzeugeNeuesHOIntern(kb, vater, pid, hot, pruefePid);
  		HierarchieObjekt neu = result.getHO();
  		status.merge(result.getStatus());
  		
  		// Automatic objects are added only if the object itself was created without error. A new
  		// SM gets an EAK with OSI2Adresse 254 and that EAK's DE. A new DE may trigger a DE with DE
  		// channel 255 for the same getFg() value.
  		if(!status.matches(IStatus.ERROR | IStatus.CANCEL) && automatischeObjekte){
  			if(HOT_TLS.SM.equals(hot)){
  				// Beim Anlegen eines Steuermoduls wird nur der EAK für die FG 254 erzeugt;
  				// der EAK für die FG 255 entsteht ggf. erst beim Anlegen eines DE mit DE-Kanal 255.
  				status.add(erzeugeEak254Automatisch(neu, kb));
  			}else if(hot instanceof DeUnterTyp){
  				// Only an EAK may hold a DE (see getUntergeordneteHOTs), so the parent must be a
  				// hierarchy object.
  				Assert.isTrue(vater instanceof HierarchieObjekt);
  				
  				behandleErzeugenDEMitDEKanal255((HierarchieObjekt)vater, kb, hot, pruefePid, status);
  			}
  		}
  		
  		// The returned status wraps the creation status and any automatic-object statuses under
  		// one root.
  		result = new HOMitStatus(neu, status);
  		
  		return result;
  	}
  	
  	/**
  	 * Führt eine Suche nach allen DE mit DE-Kanal 255 derselben FG im Teilbaum des
  	 * Steuermoduls durch, das dem übergebenen EAK übergeordnet ist.
  	 * @param ho Ein Hierarchieobjekt vom Typ EAK
  	 * @param hot Der DE-Hierarchieobjekttyp, dessen FG gesucht wird
  	 * @return Eine (ggf. leere) Kollektion der gefundenen DE-Hierarchieobjekte.
  	 */
  	private Collection<HierarchieObjekt> getPufferDe(final HierarchieObjekt ho, final IHierarchieObjektTyp hot){
  		// Goes from the EAK up to its SM and then over every EAK of that SM. A channel-255 DE
  		// under a sibling EAK, such as the EAK with OSI2Adresse 255, is therefore found too. A DE
  		// matches when its type has the same getFg() value and its atg.de DEKanal is 255. DEs
  		// without atg.de data are skipped.
  		Assert.isLegal(HOT_TLS.EAK.equals(ho.getHierarchieObjektTyp()));
  		Assert.isLegal(hot instanceof DeUnterTyp);
  		
  		Collection<HierarchieObjekt> result = new Vector<HierarchieObjekt>();

  		int fg = ((DeUnterTyp)hot).getFg();
  		ConfigDataModel dataModel = tlsHierarchie.getDataModel();
  		AttributeGroup atg = dataModel.getAttributeGroup(
  				"atg.de");
  		ObjectLookup lookup = LookupFactory.createLookupForModifiableVersion(dataModel);
  		HierarchieObjekt hoSM = (HierarchieObjekt)tlsHierarchie.getUebergeordnetesObjekt(ho);
  		for(HierarchieObjekt hoEAK: tlsHierarchie.getUntergeordneteObjekte(hoSM)){
  			for(HierarchieObjekt hoDE: tlsHierarchie.getUntergeordneteObjekte(hoEAK)){
  				IHierarchieObjektTyp deHot = hoDE.getHierarchieObjektTyp();
  				if(deHot instanceof DeUnterTyp){
  					if(fg == ((DeUnterTyp)deHot).getFg()){
  						SystemObject de = hoDE.getSystemObjekt(0);
  						Assert.isTrue(de.isOfType("typ.de"));
  						Data data = ((ConfigSystemObject)de).getConfigurationData(atg, lookup);
  						if(data != null){
  							int deKanal = data.getItem("DEKanal").asUnscaledValue().intValue();
  							if(deKanal == 255){
  								result.add(hoDE);
  							}
  						}
  					}
  				}
  			}
  		}
  		
  		return result;
  	}
  	
  	/**
  	 * Erzeugt ein neues Hierarchieobjekt vom Typ DE unter dem
  	 * übergebenen EAK und hängt es dort ein.
  	 * @param vater Der EAK, unter dem ein DE eingehängt werden soll
  	 * @param kb Der Konfigurationsbereich, dem die neuen DE-Objekte zugeordnet werden
  	 * @param hot Der Hierarchieobjekttyp des DE
  	 * @param deKanal Der Wert des Attributs DEKanal
  	 * @param pruefePid Gibt an, ob die Pids zuvor geprüft werden sollen
  	 * @param automatischeObjekte Gibt an, ob ggf. DE und EAK für die FG 254
  	 * und/oder DE der FG 255 automatisch angelegt bzw. gelöscht werden sollen
  	 * @return Ein Status mit Informationen über den Erfolg bzw. mögliche Fehler
  	 */
  	private IStatus erzeugeDeAutomatisch(final HierarchieObjekt vater, final ConfigurationArea kb,
  			final IHierarchieObjektTyp hot, final int deKanal, final boolean pruefePid,
  			final boolean automatischeObjekte){

  		// Creates a DE of the type returned by getFrgRelevantenHOT of hot, with PIDs from the
  		// formation rules. The DE channel is passed to the rules as extra information before
  		// getPids. It is cleared in finally even when getPids or the creation throws, so later PID
  		// requests do not see it.
  		Assert.isLegal(HOT_TLS.EAK.equals(vater.getHierarchieObjektTyp()));
  		Assert.isLegal(hot instanceof DeUnterTyp);
  		
  		DeUnterTyp deHOT = ((DeUnterTyp)hot).getFrgRelevantenHOT();
  		MultiStatus status = new MultiStatus(
  	        "de.aldenor.buv.plugin.tkatls",
  	        0,
  	        "Erzeuge neues Hierarchieobjekt vom Typ " +
  	        deHOT + " mit DE-Kanal " + deKanal, null);

  		IBildungsRegeln bildungsRegeln =
  			TkaTlsActivator.getDefault().getDatenSpeicher().getBildungsRegeln();
      if (bildungsRegeln instanceof IBildungsRegelnTLS) {
        ((IBildungsRegelnTLS) bildungsRegeln).setZusatzInfo(deHOT, "" + deKanal);
      }
  		try {
  			String[] pid = bildungsRegeln.getPids(deHOT, vater);
  			// Every caller passes automatischeObjekte=false. The new DE's DEKanal is written only
  			// after this call returns. With true, behandleErzeugenDEMitDEKanal255 would not yet
  			// find this DE as a channel-255 DE and would create another one, and so on.
  			HOMitStatus result = erzeugeNeuesHO(kb, vater, pid, deHOT, pruefePid, automatischeObjekte);
  			IStatus meldung = result.getStatus();
  			status.merge(meldung);
  			if(!meldung.matches(IStatus.ERROR | IStatus.CANCEL)){
  				SystemObject de = result.getHO().getSystemObjekt(0);
  				
  				// Namen des DE setzen
  				String name = de.getPid();
  				try {
  					de.setName(name);
  					status.add(new Status(
  							IStatus.OK,
  							"de.aldenor.buv.plugin.tkatls",
  							"Setze Name \"" + name + "\" für Systemobjekt " +
  							de.getPid()));
  				}
  				catch (ConfigurationChangeException ex) {
  					status.add(new Status(
		  				 IStatus.WARNING,
		  				 "de.aldenor.buv.plugin.tkatls",
		  				 "Name \"" + name + "\" für Systemobjekt " + de.getPid() +
		  				 " konnte nicht gesetzt werden", ex));
  				}
  				
  				// Datensatz des DE setzen
  				AttributeGroup atg = tlsHierarchie.getDataModel().getAttributeGroup(
  						"atg.de");
  				// The record starts from defaults, and only the DE fields are filled. For
  				// deKanal=255 Bezeichnung is "Sammelkanal"; otherwise, for example, deKanal=7
  				// gives "DE 7". EAKanal and DEKanal both get the channel number, Cluster is "Nein"
  				// and UmsetzungsModul is empty.
  				Data data = DataFactory.createData(atg);
  				data.setToDefault();
  				if(deKanal == 255){
  					data.getTextValue("Bezeichnung").setText("Sammelkanal");
  				}else{
  					data.getTextValue("Bezeichnung").setText("DE " + deKanal);
  				}
  				data.getTextValue("Cluster").setText("Nein");
  				data.getUnscaledValue("EAKanal").set(deKanal);
  				data.getUnscaledValue("DEKanal").set(deKanal);
  				data.getTextValue("UmsetzungsModul").setText("");
  				try {
  					de.setConfigurationData(atg, data);
						status.add(new Status(
								IStatus.OK,
  							"de.aldenor.buv.plugin.tkatls",
  							"Daten der ATG " + atg.getPid() + " mit DEKanal=" +
  							deKanal + " für " + de.getPid() + " übernommen"));
  				}
  				catch (ConfigurationChangeException ex) {
						// At this point the DE object already exists, so a failure to write its
						// data is reported as ERROR while the object stays in place.
						status.add(new Status(
								IStatus.ERROR,
				  			"de.aldenor.buv.plugin.tkatls",
				  			"Daten der ATG " + atg.getPid() + " mit DEKanal=" +
				  			deKanal + " für " + de.getPid() + " konnten nicht übernommen werden"));
  				}
  			}
  		}finally{
        if (bildungsRegeln instanceof IBildungsRegelnTLS) {
          ((IBildungsRegelnTLS) bildungsRegeln).resetZusatzInfo(deHOT);
        }
  		}
  		
  		return status;
  	}
  
  	/**
  	 * Erzeugt ein neues Hierarchieobjekt vom Typ EAK für die FG 254 unter dem
  	 * übergebenen Hierarchieobjekt und hängt es dort ein.
  	 * @param vater Das Hierarchieobjekt (Typ Steuermodul), unter dem ein EAK
  	 * eingehängt werden soll
  	 * @param kb Der Konfigurationsbereich, dem die neuen Objekte zugeordnet werden
  	 * @return Ein Status mit Informationen über den Erfolg bzw. mögliche Fehler
  	 */
  	private IStatus erzeugeEak254Automatisch(HierarchieObjekt vater, ConfigurationArea kb){
  		// Creates the EAK with OSI2Adresse 254 under a new SM, without PID check and without
  		// further automatic objects. It names the EAK after its PID, writes atg.eak with
  		// Bezeichnung "EAK FG 254" and OSI2Adresse 254, and then adds a DE of type typ.deSys with
  		// DE channel 0 beneath it.
  		Assert.isTrue(HOT_TLS.SM.equals(vater.getHierarchieObjektTyp()));
  		
  		MultiStatus status = new MultiStatus(
    	        "de.aldenor.buv.plugin.tkatls",
    	        0,
    	        "Erzeuge neues Hierarchieobjekt vom Typ " + HOT_TLS.EAK + " für die FG 254", null);
  		
  		IBildungsRegeln bildungsRegeln = TkaTlsActivator.getDefault().getDatenSpeicher().getBildungsRegeln();
      // The rules receive "254" as extra information for the EAK type before getPids runs. The
      // finally block clears it again whatever happens in between.
      if (bildungsRegeln instanceof IBildungsRegelnTLS) {
        ((IBildungsRegelnTLS) bildungsRegeln).setZusatzInfo(
          HOT_TLS.EAK,
          "254");
      }
  		try {
  			String[] pid = bildungsRegeln.getPids(HOT_TLS.EAK, vater);
  			HOMitStatus result = erzeugeNeuesHO(kb, vater, pid, HOT_TLS.EAK, false, false);
  			IStatus meldung = result.getStatus();
  			status.merge(meldung);
  			if(!meldung.matches(IStatus.ERROR | IStatus.CANCEL)){
  				HierarchieObjekt neu = result.getHO();
  				SystemObject eak = neu.getSystemObjekt(0);
  				
  				// Namen des EAK setzen
  				String name = eak.getPid();
  				try {
  					eak.setName(name);
  					status.add(new Status(
  							IStatus.OK,
  							"de.aldenor.buv.plugin.tkatls",
  							"Setze Name \"" + name + "\" für Systemobjekt " +
  							eak.getPid()));
  				}
  				catch (ConfigurationChangeException ex) {
  					status.add(new Status(
		  				 IStatus.WARNING,
		  				 "de.aldenor.buv.plugin.tkatls",
		  				 "Name \"" + name + "\" für Systemobjekt " + eak.getPid() +
		  				 " konnte nicht gesetzt werden", ex));
  				}
  				
  				// Datensatz des EAK setzen
  				AttributeGroup atg = tlsHierarchie.getDataModel().getAttributeGroup(
  						"atg.eak");
  				Data data = DataFactory.createData(atg);
  				data.setToDefault();
  				data.getTextValue("Bezeichnung").setText("EAK FG 254");
  				// OSI2Adresse is written through its text value "254". The search methods
  				// holeEak255, getEak254 and behandleLoeschenDEMitDEKanal255 compare its unscaled
  				// integer value.
  				data.getTextValue("OSI2Adresse").setText("254");
  				data.getTextValue("UmsetzungsModul").setText("");
  				try {
  					eak.setConfigurationData(atg, data);
						status.add(new Status(
								IStatus.OK,
  							"de.aldenor.buv.plugin.tkatls",
  							"Daten der ATG " + atg.getPid() + " mit OSI2Adresse=" +
  			  			"254" + " für " + eak.getPid() + " übernommen"));
  				}
  				catch (ConfigurationChangeException ex) {
						status.add(new Status(
								IStatus.ERROR,
				  			"de.aldenor.buv.plugin.tkatls",
		  					"Daten der ATG " + atg.getPid() + " mit OSI2Adresse=" +
		  			"254" + " für " + eak.getPid() + " konnten nicht übernommen werden"));
  				}
  				
  				if(!meldung.matches(IStatus.ERROR | IStatus.CANCEL)){
  					IHierarchieObjektTyp deTyp = TkaTlsActivator.getDefault().
            getDatenSpeicher().getDeTypenManager().getDeUnterTyp("typ.deSys");
  					if(deTyp != null){
  						// Channel 0 matters here: behandleErzeugenDEAnEAK254 creates no DE for
  						// OSI2Adresse 0, and behandleLoeschenDEAnEAK254 deletes none for it, so
  						// neither touches this DE.
  						status.add(erzeugeDeAutomatisch(neu, kb, deTyp, 0, false, false));
  					}else{
  						status.add(new Status(
  								IStatus.ERROR,
  				  			"de.aldenor.buv.plugin.tkatls",
  		  					"DE-Untertyp typ.deSys wurde nicht gefunden - DE der FG 254 kann nicht angelegt werden"));
  					}
  				}
  			}
  		}finally {
        if (bildungsRegeln instanceof IBildungsRegelnTLS) {
          ((IBildungsRegelnTLS) bildungsRegeln).resetZusatzInfo(HOT_TLS.EAK);
        }
  		}
  		
  		return status;
  	}
  
  	/**
  	 * Liefert den EAK für die FG 255 unterhalb des übergebenen
  	 * Steuermodul-Objekts; falls er noch nicht vorhanden ist, wird
  	 * er angelegt
  	 * @param vater Ein Steuermodul-Objekt, unterhalb dessen der EAK für die FG 255 geholt
  	 * werden soll
  	 * @param kb Der Konfigurationsbereich, dem ein neuer EAK zugeordnet wird
  	 * @param status Wird um Meldungen zum Setzen von Name und Daten des neuen EAK erweitert
  	 * @return Das Hierarchieobjekt des EAK für die FG 255 bzw. <code>null</code>.
  	 */
  	private HierarchieObjekt holeEak255(final HierarchieObjekt vater,
  			final ConfigurationArea kb, final MultiStatus status){
  		// Returns the first EAK child of the SM whose atg.eak OSI2Adresse is 255. Only if there is
  		// none is a new one created, with PIDs from the rules (extra information "255"). It is
  		// named after its PID and given atg.eak data with OSI2Adresse 255. Returns null when the
  		// creation reported an error.
  		Assert.isTrue(HOT_TLS.SM.equals(vater.getHierarchieObjektTyp()));
  		HOMitStatus result;
  		
  		IHierarchie hierarchie = getHierarchie();
  		for(HierarchieObjekt ho: hierarchie.getUntergeordneteObjekte(vater)){
  			if(HOT_TLS.EAK.equals(ho.getHierarchieObjektTyp())){
  				SystemObject eak = ho.getSystemObjekt(0);
  				
  				// Prüfen, ob es der EAK 255 ist
  				ConfigDataModel dataModel = hierarchie.getDataModel();
  				AttributeGroup atg = dataModel.getAttributeGroup("atg.eak");
  				ObjectLookup lookup = LookupFactory.createLookupForModifiableVersion(dataModel);
  				Data data = ((ConfigSystemObject)eak).getConfigurationData(atg, lookup);
  				if(data != null){
  					int osi2Adresse = data.getUnscaledValue("OSI2Adresse").intValue();
  					if(osi2Adresse == 255){
  						return ho;
  					}
  				}
  			}
  		}
  		
  		// Ab hier kommt man nur, wenn der EAK für die FG 255 noch nicht angelegt ist
  		// => dieser ist zu erzeugen

  		MultiStatus meldung = new MultiStatus(
    	        "de.aldenor.buv.plugin.tkatls",
    	        0,
    	        "Erzeuge neues Hierarchieobjekt vom Typ " + HOT_TLS.EAK + " für die FG 255", null);
  		
  		// Here the rules must implement IBildungsRegelnTLS. Otherwise the cast throws
  		// ClassCastException before anything is created.
  		IBildungsRegelnTLS bildungsRegeln = (IBildungsRegelnTLS)TkaTlsActivator.getDefault().
  				getDatenSpeicher().getBildungsRegeln();
      bildungsRegeln.setZusatzInfo(
        HOT_TLS.EAK,
        "255");
  		result = null;
  		try {
  			String[] pid = bildungsRegeln.getPids(HOT_TLS.EAK, vater);
  			result = erzeugeNeuesHO(kb, vater, pid, HOT_TLS.EAK, false, false);
  			meldung.merge(result.getStatus());
  			if(!meldung.matches(IStatus.ERROR | IStatus.CANCEL)){
  				HierarchieObjekt neu = result.getHO();
  				SystemObject eak = neu.getSystemObjekt(0);
  				
  				// Namen des EAK setzen
  				String name = eak.getPid();
  				try {
  					eak.setName(name);
  					status.add(new Status(
  							IStatus.OK,
  							"de.aldenor.buv.plugin.tkatls",
  							"Setze Name \"" + name + "\" für Systemobjekt " +
  							eak.getPid()));
  				}
  				catch (ConfigurationChangeException ex) {
  					status.add(new Status(
		  				 IStatus.WARNING,
		  				 "de.aldenor.buv.plugin.tkatls",
		  				 "Name \"" + name + "\" für Systemobjekt " + eak.getPid() +
		  				 " konnte nicht gesetzt werden", ex));
  				}
  				
  				// Attributwerte des EAK setzen
  				AttributeGroup atg = tlsHierarchie.getDataModel().getAttributeGroup(
  						"atg.eak");
  				Data data = DataFactory.createData(atg);
  				data.setToDefault();
  				data.getTextValue("Bezeichnung").setText("EAK FG 255");
  				data.getTextValue("OSI2Adresse").setText("255");
  				data.getTextValue("UmsetzungsModul").setText("");
  				try {
  					eak.setConfigurationData(atg, data);
						status.add(new Status(
								IStatus.OK,
  							"de.aldenor.buv.plugin.tkatls",
  							"Daten der ATG " + atg.getPid() + " mit OSI2Adresse=" +
  			  			"255" + " für " + eak.getPid() + " übernommen"));
  				}
  				catch (ConfigurationChangeException ex) {
						status.add(new Status(
								IStatus.ERROR,
				  			"de.aldenor.buv.plugin.tkatls",
		  					"Daten der ATG " + atg.getPid() + " mit OSI2Adresse=" +
		  			"255" + " für " + eak.getPid() + " konnten nicht übernommen werden"));
  				}
  			}
  		}finally {
    		bildungsRegeln.resetZusatzInfo(HOT_TLS.EAK);
  		}
  		// The creation messages are appended to the caller's status after the name and data
  		// messages that were added directly.
  		status.add(meldung);
  		
  		// getHO() is null when erzeugeNeuesHO reported an error, so the caller's null check covers
  		// a failed creation.
  		return result != null ? result.getHO() : null;
  	}
  	
  	/**
  	 * Löscht ein als DE der FG 255 identifiziertes Hierarchieobjekt
  	 * @param ho Das zu löschende DE-Objekt
  	 * @return Ein Status mit Informationen über den Erfolg bzw. mögliche Fehler
  	 */
  	private IStatus loeschePufferDe(HierarchieObjekt ho){
  		MultiStatus status = new MultiStatus(
    	        "de.aldenor.buv.plugin.tkatls",
    	        0,
    	        "Lösche Hierarchieobjekt vom Typ " + ho.getHierarchieObjektTyp() + " mit DE-Kanal 255", null);
  		
  		// Deletes without automatic handling. Removing a channel-255 DE therefore does not
  		// re-enter behandleLoeschenDEMitDEKanal255, which is the method calling this one.
  		status.merge(loescheHO(ho, false));
  		
  		return status;
  	}
  
  	/**
  	 * Löscht die DE mit DE-Kanal 255 der FG des übergebenen DE-Typs, wenn keine weiteren DE
  	 * dieser FG unter dem Steuermodul vorhanden sind, und ggf. den leeren EAK für die FG 255.
  	 * @param ho EAK
  	 * @param hot Der Hierarchieobjekttyp des gelöschten DE
  	 * @param status Enthält nach Ende der Methode ggf. eine Fehlerstatusmeldung
  	 */
  	private void behandleLoeschenDEMitDEKanal255(HierarchieObjekt ho, IHierarchieObjektTyp hot,
  			MultiStatus status){
  		// Counts every DE with the deleted DE's getFg() value under all EAKs of the SM,
  		// channel-255 DEs included. Callers run this after the DE has left the tree, so a count no
  		// greater than the number of channel-255 DEs means only those remain, and they are
  		// deleted. Example: one channel-255 DE and no other DE gives 1 <= 1, and the channel-255
  		// DE is deleted. One further DE gives 2 > 1, and it is kept.
  		Assert.isLegal(HOT_TLS.EAK.equals(ho.getHierarchieObjektTyp()));
  		Assert.isLegal(hot instanceof DeUnterTyp);
  		
  		int fg = ((DeUnterTyp)hot).getFg();
  		int anzKinder = 0;
  		HierarchieObjekt hoSM = (HierarchieObjekt)tlsHierarchie.getUebergeordnetesObjekt(ho);
  		for(HierarchieObjekt hoEAK: tlsHierarchie.getUntergeordneteObjekte(hoSM)){
  			for(HierarchieObjekt hoDE: tlsHierarchie.getUntergeordneteObjekte(hoEAK)){
  				IHierarchieObjektTyp deHot = hoDE.getHierarchieObjektTyp();
  				if(deHot instanceof DeUnterTyp){
  					if(fg == ((DeUnterTyp)deHot).getFg()){
  						++anzKinder;
  					}
  				}
  			}
  		}
  		
  		Collection<HierarchieObjekt> pufferDe = getPufferDe(ho, hot);
  		if(anzKinder <= pufferDe.size()){
  			for(HierarchieObjekt kind: pufferDe){
  				status.add(loeschePufferDe(kind));
  				// Stops at the first failed deletion. Any remaining channel-255 DEs stay.
  				if(status.matches(IStatus.ERROR | IStatus.CANCEL)){
  					return;
  				}
  			}
  			
  			// With the preference useEAK255ForDE255 on, channel-255 DEs sit under a separate EAK
  			// with OSI2Adresse 255. Once that EAK has no children left, it is deleted too, again
  			// without automatic handling.
  			IPreferenceStore preferences = TkaTlsActivator.getDefault().getPreferenceStore();
  			boolean selectedEAK255 = preferences.getBoolean("useEAK255ForDE255");
  			if(selectedEAK255){
  				// EAK für FG 255 löschen, wenn unter ihm nichts mehr hängt
    			HierarchieObjekt eak255 = null;
  				for(HierarchieObjekt lauf:tlsHierarchie.getUntergeordneteObjekte(hoSM)){
  					if(!HOT_TLS.EAK.equals(lauf.getHierarchieObjektTyp())){
  						continue;
  					}
  					SystemObject eak = lauf.getSystemObjekt(0);

  					// Prüfen, ob es sich um den Eak 255 handelt
  					ConfigDataModel dataModel = tlsHierarchie.getDataModel();
  					AttributeGroup atg = dataModel.getAttributeGroup("atg.eak");
  					ObjectLookup lookup = LookupFactory.createLookupForModifiableVersion(dataModel);
  					Data data = ((ConfigSystemObject)eak).getConfigurationData(atg, lookup);
  					if(data == null){
  						continue;
  					}
  					int osi2Adresse = data.getUnscaledValue("OSI2Adresse").intValue();
  					if(osi2Adresse == 255){
  						eak255 = lauf;
  						break;
  					}
  				}
  				
  				if((eak255 != null) && (tlsHierarchie.getUntergeordneteObjekte(eak255).isEmpty())){
  						status.add(loescheHO(eak255, false));
  				}
  			}
  		}
  	}
  	
  	/**
  	 * Sucht ein Hierarchieobjekt vom Typ DE der FG 255 und erzeugt ein neues, falls dieses nicht
  	 * vorhanden ist.
  	 * @param ho EAK
  	 * @param kb Der Konfigurationsbereich, dem das neue Hierarchieobjekt
  	 * zugewiesen werden soll
  	 * @param hot Der Hierarchieobjekttyp des neuen Hierarchieobjekts
   	 * @param pruefePid Gibt an, ob die Pids zuvor geprüft werden sollen
  	 * @param status Enthält nach Ende der Methode ggf. eine Fehlerstatusmeldung
  	 * @return true, wenn neues Hierarchieobjekt erzeugt wurde
  	 */
  	private boolean behandleErzeugenDEMitDEKanal255(HierarchieObjekt ho, ConfigurationArea kb,
  			IHierarchieObjektTyp hot, boolean pruefePid, MultiStatus status){
  		// Returns false and does nothing when a channel-255 DE with this getFg() value already
  		// exists anywhere under the SM. Otherwise the preference useEAK255ForDE255 chooses the
  		// parent: either the SM's EAK with OSI2Adresse 255, fetched or created by holeEak255, or
  		// the given EAK itself. Returns true whenever creation was attempted, even if it failed.
  		// The outcome is in status.
  		Assert.isTrue(HOT_TLS.EAK.equals(ho.getHierarchieObjektTyp()));
  		
  		Collection<HierarchieObjekt> pufferDe = getPufferDe(ho, hot);
  		if(pufferDe.isEmpty()){
  			IPreferenceStore preferences = TkaTlsActivator.getDefault().getPreferenceStore();
  			boolean selectedEAK255 = preferences.getBoolean("useEAK255ForDE255");
  			if(selectedEAK255){
  				// DE-Objekt muss unter dem EAK 255 eingehängt werden - dieser ist ggf. vorher zu
  				// erzeugen

  				Object vater = getHierarchie().getUebergeordnetesObjekt(ho);
  				HierarchieObjekt eak = holeEak255((HierarchieObjekt)vater, kb, status);
  				if(eak != null){
  					status.add(erzeugeDeAutomatisch(eak, kb, hot, 255, pruefePid, false));
  				}
  			}else{
  				// DE-Objekt wird unter dem übergebenen EAK erzeugt
  				status.add(erzeugeDeAutomatisch(ho, kb, hot, 255, pruefePid, false));
  			}
  			
  			return true;
  		}
  		
  		return false;
  	}
  	
  	/**
  	 * Erzeugt ein neues Hierarchieobjekt vom übergebenen (HO-)Typ unter
  	 * dem übergebenen Vaterobjekt
  	 * @param kb Ein Konfigurationsbereich
  	 * @param vater Ein übergeordnetes Hierarchieobjekt
  	 * @param pid Ein String-Array mit Pids, in der Reihenfolge, in der sie bei
  	 * dem Array, das mit <code>ihierarchieobjekt.getSystemObjekttypen()</code>
  	 * ermittelt werden kann, anzulegen sind
  	 * @param hot Ein Hierachieobjekttyp
  	 * @param pruefePid Gibt an, ob die Pids zuvor geprüft werden sollen
  	 * @return Das neue Hierarchieobjekt mit Status
  	 */
  	private HOMitStatus erzeugeNeuesHOIntern(final ConfigurationArea kb, final Object vater,
  			final String[] pid, final IHierarchieObjektTyp hot, final boolean pruefePid){

  		// A type that is not allowed under the parent is rejected with IllegalArgumentException
  		// before anything is created.
  		if(!Arrays.asList(getUntergeordneteHOTs(vater)).contains(hot)) {
  			throw new IllegalArgumentException(
  					"Unzulässiger HOT " + hot + " für übergeordnetes Objekt " + vater);
  		}
  		// Two undo records are kept. The object list holds created objects and sets, newest first.
  		// The map holds set memberships added by behandleMengenZuordung, kept in insertion order
  		// by the LinkedHashMap.
  		final List<SystemObject> undoObjektListe = new LinkedList<SystemObject>();
  		final Map<ObjectSet, SystemObject> undoMengenListe =
  			new LinkedHashMap<ObjectSet, SystemObject>();
  		
  		MultiStatus status = new MultiStatus(
  	        "de.aldenor.buv.plugin.tkatls",
  	        0,
  	        "Erzeuge neues Hierarchieobjekt vom Typ " + hot, null);

  		HierarchieObjekt vaterHO = null;
  		SystemObject[] neueObjekte = null;
  		// Under a configuration area only the main object is created, hence one slot. Under a
  		// hierarchy object there is one slot per system object type of hot, filled in the order of
  		// hot.getTypen(), and pid is read by the same index.
  		if(vater instanceof ConfigurationArea){
  			neueObjekte = new SystemObject[1];
  		}else if(vater instanceof HierarchieObjekt) {
  			neueObjekte = new SystemObject[hot.getTypen().size()];
  			vaterHO = (HierarchieObjekt)vater;
  		}else{
  			throw new IllegalArgumentException("Übergebenes Objekt " + vater
  					+ " ist von unzulässigem Typ");
  		}

  		HierarchieObjekt neuesHO = null;
  		
  		// PID problems are collected for all PIDs first. Any ERROR among them stops creation
  		// before a single object exists.
  		if(pruefePid){
  			PruefungenTools pruefungenTools = new PruefungenTools(this.tlsHierarchie.getDataModel());
  			for(String element:pid){
  				status.add(pruefungenTools.pruefePid(element));
  			}
  		}
  			
  		if(!status.matches(IStatus.ERROR | IStatus.CANCEL)) {
  			try{
  				int index = 0;
  				// For each type: create its sets, then the object with those sets, then link it to
  				// the parent. Each step runs only while the status is free of ERROR and CANCEL.
  				// After a failure the remaining steps are skipped and the finally block rolls
  				// back.
  				for(final Object typObjekt:hot.getTypen()) {
  					final String typ = (String) typObjekt;
  					final List<ObjectSet> mengen = erzeugeMengenFuerTyp(hot, typ, kb, status, undoObjektListe);
  					if(!status.matches(IStatus.ERROR | IStatus.CANCEL)) {
  						neueObjekte[index] = erzeugeSystemObjekt(pid[index], typ, kb, mengen,
  								status, undoObjektListe);
  					}
  					
  					if(!status.matches(IStatus.ERROR | IStatus.CANCEL) && (vaterHO != null)) {
  						behandleMengenZuordung(vaterHO, hot, neueObjekte[index], neueObjekte, status,
  								undoMengenListe);
  					}
  					
  					// A VRZ or UZ directly under a configuration area consists of the main object
  					// only, so the loop ends after index 0. Example: a VRZ under an area uses only
  					// pid[0] and gets no AP or APKP.
  					if((HOT_TLS.VRZ.equals(hot) || HOT_TLS.UZ.equals(hot)) &&
  							(!(vater instanceof HierarchieObjekt))) {
  						break;
  					}
  					
  					++index;
  				}
  			}finally {
  				// The rollback sits in finally and runs whenever the status holds ERROR or CANCEL.
  				// Memberships are removed first, then objects are invalidated newest first.
  				// Failures during rollback become WARNING entries, so every remaining entry is
  				// still attempted.
  				if(status.matches(IStatus.ERROR | IStatus.CANCEL)) {
  					// Rollback sämtlicher Aktionen
    				MultiStatus meldung = new MultiStatus(
  			  	        "de.aldenor.buv.plugin.tkatls",
  			  	        0,
  			  	        "Rollback Erzeugen Hierarchieobjekt", null);
  					meldung.add(new Status(IStatus.INFO, "de.aldenor.buv.plugin.tkatls",
  							"Rollback Erzeugen Hierarchieobjekt", null));
  					
  					for(Iterator<Map.Entry<ObjectSet, SystemObject>> iterator = undoMengenListe.entrySet().
  							iterator();iterator.hasNext();){
  						final Map.Entry<ObjectSet, SystemObject> entry = iterator.next();
  						final ObjectSet menge = entry.getKey();
  						final SystemObject so = entry.getValue();
  						try {
  							menge.remove(so);
  							meldung.add(new Status(IStatus.INFO, "de.aldenor.buv.plugin.tkatls",
  									"Systemobjekt " + so.getPid() + " aus der Menge " +
  									menge.getName() + " vom Typ " + menge.getType().getPid() +
  									" entfernt", null));
  						}
  						catch(ConfigurationChangeException | RuntimeException ex) {
  							meldung.add(new Status(IStatus.WARNING, "de.aldenor.buv.plugin.tkatls",
  									"Systemobjekt " + so.getPid() + " konnte nicht aus der Menge " +
  									menge.getName() + " vom Typ " + menge.getType().getPid() +
  									" entfernt werden", ex));
  						}
  					}
  					
  					for(Iterator<SystemObject> iterator = undoObjektListe.iterator();
  							iterator.hasNext();){
  						final SystemObject so = iterator.next();
  						try {
  							so.invalidate();
  							meldung.add(new Status(IStatus.INFO, "de.aldenor.buv.plugin.tkatls",
  									"Systemobjekt " + so.getPidOrNameOrId() + " vom Typ " +
  									so.getType().getPid() + " gelöscht", null));
  						}
  						catch(ConfigurationChangeException | RuntimeException ex) {
  							meldung.add(new Status(IStatus.WARNING, "de.aldenor.buv.plugin.tkatls",
  									"Systemobjekt " + so.getPidOrNameOrId() + " vom Typ " +
  									so.getType().getPid() + " konnte nicht gelöscht werden", ex));
  						}
  					}
  					status.add(meldung);
  				}
  			}
  			
  			// Only a fully successful creation is added to the tree, with the sort order for its
  			// type. Otherwise the returned HOMitStatus carries a null object.
  			if(!status.matches(IStatus.ERROR | IStatus.CANCEL)) {
  				IHierarchieObjektTyp[] sortierFolge = getTypSortierFolge(hot);

  				neuesHO = new HierarchieObjekt(hot, neueObjekte, sortierFolge);
  				getHierarchie().objektHinzufuegen(vater,neuesHO);
  			}
  		}
  		return new HOMitStatus(neuesHO, status);
  	}
  
  	/**
  	 * Kopiert die Daten von einem übergebenen Hierarchieobjekt auf ein anderes
  	 * übergebenes Hierarchieobjekt gleichen Typs.
   	 * @param srcHO Das Hierarchieobjekt, von dem die Daten kopiert werden sollen
  	 * @param destHO Das Hierarchieobjekt, auf das die Daten kopiert werden sollen
  	 * @param bildungsRegelnFuerName Gibt an, ob der Name des Systemobjektes mit den
  	 * Bildungsregeln bestimmt oder vom Quellobjekt übernommen wird
  	 * @param bildungsRegelnFuerAtg Gibt an, ob der Datensatz einer ATG-Verwendung mit den
   	 * Bildungsregeln auf dem neuen Hierarchieobjekt bestimmt oder vom Quellobjekt
   	 * übernommen wird
   	 * @param automatischeObjekte Gibt an, ob ggf. DE und EAK für die FG 254
   	 * und/oder DE für die FG 255 automatisch angelegt bzw. gelöscht werden sollen
   	 * @return Ein Multi-Status mit Informationen über den Erfolg bzw. mögliche Fehler
   	 */
  	private MultiStatus kopiereDaten(final HierarchieObjekt srcHO, final HierarchieObjekt destHO,
  			final boolean bildungsRegelnFuerName, final boolean bildungsRegelnFuerAtg,
  			boolean automatischeObjekte){

  		// Both objects must have the same hierarchy type, because their system objects are paired
  		// by index below.
  		if(!srcHO.getHierarchieObjektTyp().equals(destHO.getHierarchieObjektTyp())){
  			throw new IllegalArgumentException("Beide übergebenen Hierarchieobjekte müssen vom gleichen " +
  					"Hierarchieobjekttyp sein");
  		}

  		int index = 0;
      MultiStatus status = new MultiStatus(
        "de.aldenor.buv.plugin.tkatls",
        0,
        "Kopiere Daten von " + srcHO + " nach " + destHO, null);
      IBildungsRegeln br = TkaTlsActivator.getDefault().getDatenSpeicher().getBildungsRegeln();
  		final ConfigDataModel dataModel = this.tlsHierarchie.getDataModel();
  		final Object neuerVater = tlsHierarchie.getUebergeordnetesObjekt(destHO);
  		IHierarchieObjektTyp destHOT = destHO.getHierarchieObjektTyp();
  		ObjectLookup lookup = LookupFactory.createLookupForModifiableVersion(dataModel);
  		boolean apKopiert = false;
  		boolean apkpKopiert = false;
  		// Source and destination objects are paired by index, so both must list their system
  		// objects in the same type order. A destination VRZ or UZ under a configuration area has
  		// only index 0, which the break at the end of the loop respects.
  		for(final SystemObject src: srcHO.getSystemObjekte()){
  			SystemObject dest = destHO.getSystemObjekte().get(index);
  			
  			
  			String name;
  			// With rules, the name is derived for the destination object. Without rules, the
  			// source name is taken over unchanged.
  			if(bildungsRegelnFuerName){
  				name = br.getName(dest);
  			}else{
  				name = src.getName();
  			}

  			try {
  				dest.setName(name);
  				status.add(new Status(
  						IStatus.OK,
  						"de.aldenor.buv.plugin.tkatls",
  						"Setze Name \"" + name + "\" für Systemobjekt " +
  						dest.getPid()));
  			}
  			catch (ConfigurationChangeException ex) {
  				status.add(new Status(
  						IStatus.ERROR,
  						"de.aldenor.buv.plugin.tkatls",
  						"Name \"" + name + "\" für Systemobjekt " + dest.getPid() +
  						" konnte nicht gesetzt werden", ex));
  				return status;
  			}

  			// Copies every attribute group usage for which the source has data. A usage without
  			// source data is skipped; it is not cleared on the destination.
  			for(final AttributeGroupUsage atgu:src.getUsedAttributeGroupUsages()) {
  				final Data dataSrc = ((ConfigSystemObject)src).getConfigurationData(atgu, lookup);
  				Data dataDest = null;
  				if(dataSrc != null){
  					try {
  						// A modifiable copy lets the rules and the reference rewrite change the
  						// record without touching the source's data.
  						dataDest = DataFactory.createModifiableCopy(dataSrc, lookup);
  						if(bildungsRegelnFuerAtg){
  							dataDest = br.getDatensatz(destHO, dest, atgu.getAttributeGroup(), dataDest,true);
  						}
  						if(src.isOfType("typ.anschlussPunkt") &&
  							 ("atg.anschlussPunkt".equals(atgu.getAttributeGroup().getPid()))){
  							apKopiert = true;
  						}
  						if(src.isOfType("typ.anschlussPunktKommunikationsPartner") &&
  							 ("atg.anschlussPunktKommunikationsPartner".equals(atgu.getAttributeGroup().getPid()))){
  							// Only for a device or SM destination is the copied APKP reference
  							// redirected. For any other destination type it stays as copied.
  							if(destHO.getHierarchieObjektTyp().equals(HOT_TLS.VRZ) ||
  									destHO.getHierarchieObjektTyp().equals(HOT_TLS.UZ) ||
  									destHO.getHierarchieObjektTyp().equals(HOT_TLS.KRI) ||
  									destHO.getHierarchieObjektTyp().equals(HOT_TLS.SM)){
  								// Der KommunikationsPartner des APKP muss auf das Zielobjekt verweisen
  								dataDest.getReferenceValue("KommunikationsPartner").setSystemObject(destHO.getSystemObjekt(0));
  							}
  							apkpKopiert = true;
  						}
              dest.setConfigurationData(atgu, dataDest);
  						status.add(new Status(
  								IStatus.OK,
  								"de.aldenor.buv.plugin.tkatls",
  								"Kopiere Daten der ATG-Verwendung " + atgu.getAttributeGroup().getPid() +
  								"/" + atgu.getAspect().getPid() + " für Systemobjekt " + dest.getPid()));
  					}
  					catch (ConfigurationChangeException ex) {
  						status.add(new Status(
  								IStatus.ERROR,
  								"de.aldenor.buv.plugin.tkatls",
  								"Daten der ATG-Verwendung " + atgu.getAttributeGroup().getPid() +
  								"/" + atgu.getAspect().getPid() + " für Systemobjekt " + dest.getPid() +
  								" konnten nicht kopiert werden",
  								ex));
  						// Returns at the first failure. Names and data already written to earlier
  						// objects stay in place.
  						return status;
  					}
  					// Für einen EAK wird ggf. das zugehörige DE am EAK der FG 254 angelegt
  					if(automatischeObjekte && HOT_TLS.EAK.equals(destHOT) &&
  							"atg.eak".equals(atgu.getAttributeGroup().getPid())){
  						// Passing ist=null makes the old address -1. The DE under the EAK-254
  						// sibling is then created for the copied OSI2Adresse, and nothing is
  						// deleted.
  						behandleErzeugenDEAnEAK254(destHO, dataDest, null, status);
  					}
  				}
  			}
  			
  			// Same rule as in erzeugeNeuesHOIntern: a VRZ or UZ under a configuration area has no
  			// AP or APKP to copy into.
  			if((HOT_TLS.VRZ.equals(destHOT) || HOT_TLS.UZ.equals(destHOT)) &&
  					(!(neuerVater instanceof HierarchieObjekt))) {
  				break;
  			}
  			++index;
  		}

  		// Erzeuge ggf. die Daten für AP und APKP des neuen Objekts
  		if(((HOT_TLS.VRZ.equals(destHOT) ||
  			 HOT_TLS.UZ.equals(destHOT)) &&
  			(neuerVater instanceof HierarchieObjekt) &&
  			(!(tlsHierarchie.getUebergeordnetesObjekt(srcHO) instanceof HierarchieObjekt)))){
  			if(!apKopiert){
  				SystemObject ap = destHO.getSystemObjekt(1);
  				final AttributeGroup atgAP = dataModel.getAttributeGroup("atg.anschlussPunkt");
  	    	Data dataAP = DataFactory.createData(atgAP);
  	    	dataAP.setToDefault();

  	    	// The rules complete the default record for the new AP, and the AP's name is derived
  	    	// by the rules as well.
  	    	dataAP = br.getDatensatz(destHO, ap, atgAP, dataAP, false);
  				try {
  					ap.setName(br.getName(ap));
            ap.setConfigurationData(atgAP, dataAP);
  					status.add(new Status(
  							IStatus.OK,
  							"de.aldenor.buv.plugin.tkatls",
  							"Für  neues Objekt " + ap.getPid() + " vom Typ " + ap.getType().getPid() +
  							" Daten erzeugt"));
  				}
  				catch (ConfigurationChangeException ex) {
  					status.add(new Status(
  							IStatus.ERROR,
  							"de.aldenor.buv.plugin.tkatls",
  							"Für  neues Objekt " + ap.getPid() + " vom Typ " + ap.getType().getPid() +
  							" konnten keine Daten erzeugt werden"));
  					return status;
  				}
  			}
  			if(!apkpKopiert){
  				SystemObject apkp = destHO.getSystemObjekt(2);
    			final AttributeGroup atgAPKP = dataModel.getAttributeGroup("atg.anschlussPunktKommunikationsPartner");
    	    Data dataAPKP = DataFactory.createData(atgAPKP);
    	    dataAPKP.setToDefault();

    	    dataAPKP = br.getDatensatz(destHO, apkp, atgAPKP, dataAPKP, false);
  	    	dataAPKP.getReferenceValue("KommunikationsPartner").setSystemObject(destHO.getSystemObjekt(0));

  	    	try {
  	    		apkp.setName(br.getName(apkp));
            apkp.setConfigurationData(atgAPKP, dataAPKP);
            status.add(new Status(
            		IStatus.OK,
  							"de.aldenor.buv.plugin.tkatls",
  							"Für  neues Objekt " + apkp.getPid() + " vom Typ " + apkp.getType().getPid() +
  							" Daten erzeugt"));
  				}
  				catch (ConfigurationChangeException ex) {
  					status.add(new Status(
  							IStatus.ERROR,
  							"de.aldenor.buv.plugin.tkatls",
  							"Für  neues Objekt " + apkp.getPid() + " vom Typ " + apkp.getType().getPid() +
  							" konnten keine Daten erzeugt werden"));
  					return status;
  				}
  			}
  		}

  		return status;
  	}
  	
  	/** 
  	 * {@inheritDoc}
  	 */
  	public HOMitStatus kopiereHO(final HierarchieObjekt ho, final ConfigurationArea kb,
  			final Object neuerVater, final String[] neuePid, final boolean rekursiv, final boolean isWurzel){
  		// Copies with formation rules applied to names and data, with PID checking on and
  		// automatic EAK and DE handling on. isWurzel is not used.
  		return createKopie(ho, kb, neuerVater, neuePid, rekursiv, true, true, true);
  	}
  	
  	/**
  	 * Erzeugt eine neue Instanz des übergebenen Hierarchieobjekts
  	 * @param ho Ein Hierarchieobjekt, welches kopiert werden soll
  	 * @param kb Der Konfigurationsbereich, dem das neue Objekt zugewiesen werden soll
  	 * @param neuerVater Das Vaterobjekt des neuen Objekts
  	 * @param neuePid Die neuen Pids oder <code>null</code>, falls sich diese durch die
  	 * PID-Bildungsregeln ableiten lassen
  	 * @param rekursiv Gibt an, ob auch die untergeordneten Objekte kopiert werden sollen
   	 * @param anwendenBR Gibt an, ob der Name und die Datensätze mit den Bildungsregeln
   	 * bestimmt werden sollen oder nicht
   	 * @param pruefePid Gibt an, ob die Pids zuvor geprüft werden sollen
   	 * @param automatischeObjekte Gibt an, ob ggf. DE und EAK für die FG 254
   	 * und/oder DE der FG 255 automatisch angelegt bzw. gelöscht werden sollen
  	 * @return Das neue Hierarchieobjekt mit Status.
  	 * Vgl. die Anmerkung über historisch aktuelle Objekte!
  	 */
  	private HOMitStatus createKopie(final HierarchieObjekt ho, final ConfigurationArea kb,
  			final Object neuerVater, final String[] neuePid, final boolean rekursiv,
  			final boolean anwendenBR, final boolean pruefePid, final boolean automatischeObjekte){
  		MultiStatus status = new MultiStatus(
          "de.aldenor.buv.plugin.tkatls",
          0,
          "Kopiere Hierarchieobjekt " + ho, null);
  		String[] pid = neuePid;
  		HOMitStatus result = null;
  		HierarchieObjekt neu = null;
  		boolean werteGesetzt = false;
  		// Here the rules must implement IBildungsRegelnTLS; the cast throws otherwise.
  		IBildungsRegelnTLS bildungsRegeln = (IBildungsRegelnTLS)TkaTlsActivator.getDefault().
  				getDatenSpeicher().getBildungsRegeln();
  		IHierarchieObjektTyp hot = ho.getHierarchieObjektTyp();
  		try{
  			// Without given PIDs they are derived. A VRZ or UZ with fewer than three objects,
  			// copied below a hierarchy object, gets its AP and APKP PIDs from the rules, while
  			// index 0 keeps the source's main PID. A VRZ or UZ with AP and APKP, copied into an
  			// area, needs only pid[0]. Every other case reuses the source PIDs one for one.
  			if(pid == null){
  				int pidLaenge = ho.getSystemObjekte().size();
  				if(HOT_TLS.VRZ.equals(hot) || HOT_TLS.UZ.equals(hot)){
  					if(neuerVater instanceof HierarchieObjekt){
  						if(pidLaenge < 3){
  							// VRZ / UZ ohne AP und APKP wird unter ein Hierarchieobjekt kopiert
  	  						bildungsRegeln.setZusatzInfo(hot, ho);
  	  						werteGesetzt = true;
  	  						pid = bildungsRegeln.getPids(hot, (HierarchieObjekt)neuerVater);
  	  						pid[0] = ho.getSystemObjekt(0).getPid();
  						}
  					}else if(pidLaenge > 1){
  						// VRZ / UZ mit AP und APKP wird direkt in den KB kopiert
  						// => nur die Pid für SO 0 wird übernommen
  						pid = new String[3];
    					pid[0] = ho.getSystemObjekt(0).getPid();
  					}
  				}
  				if(pid == null){
  					pid = new String[pidLaenge];
  					for(int i = 0;i < pid.length;++i){
  						pid[i] = ho.getSystemObjekt(i).getPid();
  					}
  				}
  			}
        result = erzeugeNeuesHO(kb, neuerVater, pid, ho.getHierarchieObjektTyp(), pruefePid,
        		automatischeObjekte);
  			neu = result.getHO();
  			status.add(result.getStatus());
  		}finally {
  			if(werteGesetzt){
  				bildungsRegeln.resetZusatzInfo(hot);
  			}
  		}
  			
  		if(!status.matches(IStatus.ERROR | IStatus.CANCEL)) {
  			// The single flag anwendenBR controls both the name and the data decision of
  			// kopiereDaten.
  			final IStatus meldung = kopiereDaten(ho, neu, anwendenBR, anwendenBR, automatischeObjekte);
  			status.merge(meldung);
  		}
			
  		if(!status.matches(IStatus.ERROR | IStatus.CANCEL) && rekursiv) {
  			// Children are taken from the live tree below the source. Each is copied under the new
  			// object with derived PIDs, and copying stops after the first child whose copy fails.
  			for(final HierarchieObjekt lauf:tlsHierarchie.getUntergeordneteObjekte(ho)) {
    			final MultiStatus meldung = new MultiStatus(
              "de.aldenor.buv.plugin.tkatls",
              0,
              "Kopiere untergeordnetes Hierarchieobjekt " + lauf +
  			        " zu " + ho, null);
  				final HOMitStatus ret = createKopie(lauf, kb, neu, null, true, anwendenBR, pruefePid, automatischeObjekte);
  				meldung.merge(ret.getStatus());
  				status.add(meldung);
  				if(status.matches(IStatus.ERROR | IStatus.CANCEL)) {
  					break;
  				}
  			}
  		}
  		return new HOMitStatus(neu, status);
  	}


  	/**
  	 * Nimmt ein Systemobjekt in die Menge des neuen Vaterobjekts auf und entfernt es
  	 * aus der Menge des alten Vaterobjekts
  	 * @param ho Hierarchie-Objekt
  	 * @param alterVater Das bisherige Vaterobjekt
  	 * @param neuerVater Das neue Vaterobjekt
  	 * @param mengenTyp Der Mengentyp, falls die Menge am neuen Vaterobjekt erzeugt werden muss
  	 * @param mengenName Der Mengenname, aus dem das SystemObjekt entfernt bzw. in den es aufgenommen wird
  	 * @param index Der Index im Hierarchieobjekt, der bestimmt, welches Objekt bewegt wird
  	 * @param status Enthält nach Ende der Methode ggf. eine Fehlerstatusmeldung
  	 */
  	private void behandleMengenVerschieben(
  			final HierarchieObjekt ho, final HierarchieObjekt alterVater,
  			final HierarchieObjekt neuerVater, final String mengenTyp,
  			final String mengenName, final int index, final MultiStatus status){

  		// Uses object 0 of both parents, which holds the set, and the object at index of ho, which
  		// is the member. The new membership is added before the old one is removed, so a failed
  		// add leaves the object in its old set. The tree changes only after both set changes have
  		// succeeded.
  		final ConfigurationObject koSrc =
  			(ConfigurationObject)alterVater.getSystemObjekte().get(0);
  		final ConfigurationObject koDest =
  			(ConfigurationObject)neuerVater.getSystemObjekte().get(0);
  		ObjectSet mengeSrc = koSrc.getObjectSet(mengenName);
  		// The old parent must hold the named set; Assert.isNotNull throws otherwise.
  		Assert.isNotNull(mengeSrc);
  		ObjectSet mengeDest = koDest.getObjectSet(mengenName);
  		if(mengeDest == null){
  			// Falls die Menge am neuen Vaterobjekt fehlt, diese erzeugen
  			mengeDest = erzeugeMengeAmObjekt(
  					koDest, mengenTyp, mengenName, status);
  		}
  		if(!status.matches(IStatus.ERROR | IStatus.CANCEL)) {
  			SystemObject ko = ho.getSystemObjekte().get(index);
  			try{
  				mengeDest.add(ko);
  				status.add(new Status(
  						IStatus.OK,
  						"de.aldenor.buv.plugin.tkatls",
  						"Systemobjekt " + ko.getPid() +
  						" der Menge \"" + mengenName +
  						"\" des Systemobjekts " +
  						koDest.getPid() + " hinzugefügt"));
  			}
  			catch (ConfigurationChangeException ex) {
  				status.add(new Status(
  						IStatus.ERROR,
  						"de.aldenor.buv.plugin.tkatls",
  						"Systemobjekt " + ko.getPid() +
  						" konnte nicht der Menge \"" + mengenName +
  						"\" des Systemobjekts " +
  						koDest.getPid() + " hinzugefügt werden",
  						ex));
  			}

  			if(!status.matches(IStatus.ERROR | IStatus.CANCEL)) {
  				try{
  					mengeSrc.remove(ko);
  					status.add(new Status(
  							IStatus.OK,
  							"de.aldenor.buv.plugin.tkatls",
  							"Systemobjekt " + ko.getPid() +
  							" aus der Menge \"" + mengenName +
  							"\" des Systemobjekts " +
  							koSrc.getPid() + " entfernt"));
  				}
  				catch (ConfigurationChangeException ex) {
  					status.add(new Status(
  							IStatus.ERROR,
  							"de.aldenor.buv.plugin.tkatls",
  							"Systemobjekt " + ko.getPid() +
  							" konnte nicht aus der Menge \"" + mengenName +
  							"\" des Systemobjekts " +
  							koSrc.getPid() + " entfernt werden",
  							ex));
  				}
  				
  				if(!status.matches(IStatus.ERROR | IStatus.CANCEL)) {
  					tlsHierarchie.objektVerschieben(alterVater, neuerVater, ho);
  				}
  			}
  		}
  	}
  	
  	/**
  	 * Verschiebt ein HO vom Typ VRZ bzw. UZ aus dem Konfigurationsbereich unter ein
  	 * Hierarchieobjekt; dazu werden AP und APKP neu erzeugt.
  	 * @param ho Ein HO vom Typ VRZ bzw. UZ
  	 * @param alterVater Bisheriges Vaterobjekt des übergebenen Hierarchieobjekts
  	 * @param neuerVater Ein HO, dem das übergebene HO untergeordnet werden soll
  	 * @param status Enthält nach Ende der Methode ggf. eine Fehlerstatusmeldung
  	 */
  	private void behandleVerschiebenVRZUZNachUnten(
  			final HierarchieObjekt ho, final Object alterVater,
  			final HierarchieObjekt neuerVater, final MultiStatus status){
  		
  		// Turns a VRZ or UZ that sits directly under an area, and so has only its main object,
  		// into a three-object child. The PIDs come from the rules, with the object itself as extra
  		// information. The AP is created with its type's sets and linked into the new parent's
  		// AnschlussPunkteGerät. The APKP is then created without sets, pointed at the main object
  		// and linked into the new AP's APKP set.
  		Assert.isLegal(
  				HOT_TLS.VRZ.equals(ho.getHierarchieObjektTyp()) ||
  				HOT_TLS.UZ.equals(ho.getHierarchieObjektTyp()));

      final IHierarchieObjektTyp hot = ho.getHierarchieObjektTyp();
      final SystemObject[] neueObjekte = new SystemObject[3];
      IBildungsRegelnTLS bildungsRegeln = (IBildungsRegelnTLS)TkaTlsActivator.getDefault().
        		getDatenSpeicher().getBildungsRegeln();
      bildungsRegeln.setZusatzInfo(hot, ho);
      final String[] pid = bildungsRegeln.getPids(
      		ho.getHierarchieObjektTyp(), neuerVater);
      // The new AP and APKP go into the configuration area of ho itself.
      final ConfigurationArea kb = tlsHierarchie.getKonfigurationsBereich(ho);
      final List<SystemObject> undoObjektListe = new LinkedList<SystemObject>();
      final Map<ObjectSet, SystemObject> undoMengenListe =
      	new LinkedHashMap<ObjectSet, SystemObject>();
      
      neueObjekte[0] = ho.getSystemObjekt(0);
      try {
      	List<ObjectSet> mengen = erzeugeMengenFuerTyp(hot, "typ.anschlussPunkt", kb,
      			status, undoObjektListe);
      	if(!status.matches(IStatus.ERROR | IStatus.CANCEL)) {
      		neueObjekte[1] = erzeugeSystemObjekt(pid[1], "typ.anschlussPunkt", kb,
      				mengen, status, undoObjektListe);
      	}
      	
      	if(!status.matches(IStatus.ERROR | IStatus.CANCEL)) {
      		// The AP must be linked first. behandleMengenZuordung files the APKP under
      		// neueObjekte[1], which has to exist by then.
      		behandleMengenZuordung(
      				neuerVater, hot, neueObjekte[1], neueObjekte, status, undoMengenListe);
      	}
      	
      	if(!status.matches(IStatus.ERROR | IStatus.CANCEL)) {
      		neueObjekte[2] = erzeugeSystemObjekt(pid[2],
      				"typ.anschlussPunktKommunikationsPartner", kb, null, status, undoObjektListe);
      	}
      	
      	if(!status.matches(IStatus.ERROR | IStatus.CANCEL)) {
      		behandleMengenZuordung(
      				neuerVater, hot, neueObjekte[2], neueObjekte, status, undoMengenListe);
      	}
      }finally {
    		// The rules are reset before any rollback, so the extra information is cleared
    		// whatever the outcome. The rollback mirrors erzeugeNeuesHOIntern: memberships are
    		// removed, then created objects are invalidated newest first.
    		bildungsRegeln.resetZusatzInfo(hot);
    		
    		if(status.matches(IStatus.ERROR | IStatus.CANCEL)) {
    			// Rollback sämtlicher Aktionen
      		MultiStatus meldung = new MultiStatus(
    	  	        "de.aldenor.buv.plugin.tkatls",
    	  	        0,
    	  	        "Rollback Erzeugen neue Systemobjekte", null);
      		
      		for(Iterator<Map.Entry<ObjectSet, SystemObject>> iterator = undoMengenListe.entrySet().
      				iterator();iterator.hasNext();){
      			final Map.Entry<ObjectSet, SystemObject> entry = iterator.next();
    				final ObjectSet menge = entry.getKey();
    				final SystemObject so = entry.getValue();
    				try {
    					menge.remove(so);
    					meldung.add(new Status(IStatus.INFO, "de.aldenor.buv.plugin.tkatls",
    							"Systemobjekt " + so.getPid() + " aus der Menge " +
    							menge.getName() + " vom Typ " + menge.getType().getPid() +
    							" entfernt", null));
    				}
    				catch(ConfigurationChangeException | RuntimeException ex) {
    					meldung.add(new Status(IStatus.WARNING, "de.aldenor.buv.plugin.tkatls",
    							"Systemobjekt " + so.getPid() + " konnte nicht aus der Menge " +
    							menge.getName() + " vom Typ " + menge.getType().getPid() +
    							" entfernt werden", ex));
    				}
    			}
      		
      		for(Iterator<SystemObject> iterator = undoObjektListe.iterator();
    				iterator.hasNext();){
    			final SystemObject so = iterator.next();
    			try {
    				so.invalidate();
    				meldung.add(new Status(IStatus.INFO, "de.aldenor.buv.plugin.tkatls",
    						"Systemobjekt " + so.getPidOrNameOrId() + " vom Typ " + so.getType().getPid() +
    						" gelöscht", null));
    			}
    			catch(ConfigurationChangeException | RuntimeException ex) {
    				meldung.add(new Status(IStatus.WARNING, "de.aldenor.buv.plugin.tkatls",
    						"Systemobjekt " + so.getPidOrNameOrId() + " vom Typ " + so.getType().getPid() +
    						" konnte nicht gelöscht werden", ex));
    			}
    		}
      		status.add(meldung);
    		}
      }
      
      // Only after success does ho receive its three objects and move in the tree. On failure it
      // keeps its single object and stays where it was.
      if(!status.matches(IStatus.ERROR | IStatus.CANCEL)) {
      	ho.setSystemObjekte(neueObjekte);
      	
      	tlsHierarchie.objektVerschieben(alterVater, neuerVater, ho);
      }
    }
  	
  	/**
  	 * Verschiebt ein HO vom Typ VRZ bzw. UZ von unterhalb eines Hierarchieobjekts direkt
  	 * in den Konfigurationsbereich; AP und APKP werden dabei gelöscht.
  	 * @param ho Ein HO vom Typ VRZ bzw. UZ
  	 * @param alterVater Bisheriges Vaterobjekt des übergebenen Hierarchieobjekts
  	 * @param neuerVater Das neue Vaterobjekt
  	 * @param status Enthält nach Ende der Methode ggf. eine Fehlerstatusmeldung
  	 */
  	private void behandleVerschiebenVRZUZNachOben(
  			final HierarchieObjekt ho, final HierarchieObjekt alterVater,
  			final Object neuerVater, final MultiStatus status){
  		
  		Assert.isLegal(
  				HOT_TLS.VRZ.equals(ho.getHierarchieObjektTyp()) ||
  				HOT_TLS.UZ.equals(ho.getHierarchieObjektTyp()));

  		// Reverses behandleVerschiebenVRZUZNachUnten. The AP at index 1 is removed from the old
  		// parent's AnschlussPunkteGerät, then the AP and APKP are invalidated. Failures while
  		// invalidating are only WARNING, so ho is still reduced to its main object and moved.
  		final ConfigurationObject koSrc =
  			(ConfigurationObject)alterVater.getSystemObjekte().get(0);

  		final ObjectSet mengeSrc = koSrc.getObjectSet("AnschlussPunkteGerät");
  		if(mengeSrc != null){
  			final SystemObject ko = ho.getSystemObjekte().get(1);
  			try{
  				mengeSrc.remove(ko);
  				status.add(new Status(
  						IStatus.OK,
  						"de.aldenor.buv.plugin.tkatls",
  						"Systemobjekt " + ko.getPid() +
  						" aus der Menge \"AnschlussPunkteGerät" +
  						"\" des Systemobjekts " +
  						koSrc.getPid() + " entfernt"));
  			}
  			catch (ConfigurationChangeException ex) {
  				status.add(new Status(
  						IStatus.ERROR,
  						"de.aldenor.buv.plugin.tkatls",
  						"Systemobjekt " + ko.getPid() +
  						" konnte nicht aus der Menge \"AnschlussPunkteGerät" +
  						"\" des Systemobjekts " +
  						koSrc.getPid() + " entfernt werden",
  						ex));
  			}
  			
  			if(!status.matches(IStatus.ERROR | IStatus.CANCEL)) {
  				try {
  					ho.getSystemObjekt(1).invalidate();
  					status.add(new Status(
  							IStatus.OK,
  							"de.aldenor.buv.plugin.tkatls",
  							"Systemobjekt " + ho.getSystemObjekt(1).getPid() +
  							" gelöscht"));
  				}
  				catch (ConfigurationChangeException ex) {
  					status.add(new Status(
  							IStatus.WARNING,
  							"de.aldenor.buv.plugin.tkatls",
  							"Systemobjekt " + ho.getSystemObjekt(1).getPid() +
  							" konnte nicht gelöscht werden"));
  				}
  				
  				try {
  					ho.getSystemObjekt(2).invalidate();
  					status.add(new Status(
  							IStatus.OK,
  							"de.aldenor.buv.plugin.tkatls",
  							"Systemobjekt " + ho.getSystemObjekt(2).getPid() +
  							" gelöscht"));
  				}
  				catch (ConfigurationChangeException ex) {
  					status.add(new Status(
  							IStatus.WARNING,
  							"de.aldenor.buv.plugin.tkatls",
  							"Systemobjekt " + ho.getSystemObjekt(2).getPid() +
  							" konnte nicht gelöscht werden"));
  				}
  				
  				ho.setSystemObjekte(new SystemObject[]{ho.getSystemObjekt(0)});
  				tlsHierarchie.objektVerschieben(alterVater, neuerVater, ho);
  			}
  		}
  	}

  	/**
  	 * Führt das Zuordnen eines übergebenen Hierarchieobjekts unter ein
  	 * neues übergeordnetes Objekt durch. Hierbei werden die Mengenzuordnungen, die den
  	 * Bezug zum übergeordneten Objekt darstellen, aktualisiert.
  	 * @param ho Ein übergebenes Hierarchieobjekt
  	 * @param neuerVater Das neue übergeordnete Objekt (HierarchieObjekt oder
   	 *            ConfigurationArea)
   	 * @param status Ein MultiStatus, der bei fehlerhafter Ausführung dieser Methode um
  	 * eine Fehlermeldung erweitert werden kann
  	 */
  	private void behandleVerschieben(final HierarchieObjekt ho, final Object neuerVater,
  			final MultiStatus status) {
  		// ho's type selects the set and the index of the member within ho. DE: index 0 in the
  		// EAK's De set. EAK: index 0 in the SM's Eak set. SM: index 1, its APKP, in the Inselbus
  		// AP's APKP set. Inselbus: index 0, its AP, in the parent's AnschlussPunkteGerät. KRI, UZ
  		// and VRZ: index 1, their AP, in the same set. The asserts enforce the same parent types
  		// as getUntergeordneteHOTs.
  		final IHierarchieObjektTyp hot = ho.getHierarchieObjektTyp();
      final Object alterVater = tlsHierarchie.getUebergeordnetesObjekt(ho);
      if (TkaTlsActivator.getDefault().getDatenSpeicher().getDeTypenManager().hasHOT(hot)) {
        Assert.isLegal(alterVater instanceof HierarchieObjekt && ((HierarchieObjekt) alterVater).getHierarchieObjektTyp()
          .equals(
          HOT_TLS.EAK));
        Assert.isLegal(neuerVater instanceof HierarchieObjekt && ((HierarchieObjekt) neuerVater).getHierarchieObjektTyp()
          .equals(
          HOT_TLS.EAK));

      	behandleMengenVerschieben(
      			ho,(HierarchieObjekt)alterVater, (HierarchieObjekt)neuerVater,
                "menge.de", "De", 0,
      			status);
      }else if(hot.equals(HOT_TLS.EAK)) {
        Assert.isLegal(alterVater instanceof HierarchieObjekt && ((HierarchieObjekt) alterVater).getHierarchieObjektTyp()
          .equals(
          HOT_TLS.SM));
        Assert.isLegal(neuerVater instanceof HierarchieObjekt && ((HierarchieObjekt) neuerVater).getHierarchieObjektTyp()
          .equals(
          HOT_TLS.SM));

          behandleMengenVerschieben(
        	ho,(HierarchieObjekt)alterVater, (HierarchieObjekt)neuerVater,
            "menge.eak", "Eak", 0,
      		status);
      }
      else if(hot.equals(HOT_TLS.SM)) {
        Assert.isLegal(alterVater instanceof HierarchieObjekt && ((HierarchieObjekt) alterVater).getHierarchieObjektTyp()
          .equals(
          HOT_TLS.Inselbus));
        Assert.isLegal(neuerVater instanceof HierarchieObjekt && ((HierarchieObjekt) neuerVater).getHierarchieObjektTyp()
          .equals(
          HOT_TLS.Inselbus));

      	behandleMengenVerschieben(
      			ho,(HierarchieObjekt)alterVater, (HierarchieObjekt)neuerVater,
                "menge.anschlussPunkteKommunikationsPartner", "AnschlussPunkteKommunikationsPartner", 1,
      			status);
      }else if(hot.equals(HOT_TLS.Inselbus)){
      	final HOT_TLS[] erlaubteHOT = new HOT_TLS[] {
      		HOT_TLS.KRI, HOT_TLS.UZ, HOT_TLS.VRZ, HOT_TLS.VIZ };

        Assert.isLegal(
          alterVater instanceof HierarchieObjekt && Arrays.asList(erlaubteHOT).contains(((HierarchieObjekt) alterVater).
          getHierarchieObjektTyp()));
        Assert.isLegal(
          neuerVater instanceof HierarchieObjekt && Arrays.asList(erlaubteHOT).contains(((HierarchieObjekt) neuerVater).
          getHierarchieObjektTyp()));

      	behandleMengenVerschieben(
      			ho,(HierarchieObjekt)alterVater, (HierarchieObjekt)neuerVater,
                "menge.anschlussPunkteGerät", "AnschlussPunkteGerät", 0,
      			status);
      }else if(hot.equals(HOT_TLS.KRI)){
      	final HOT_TLS[] erlaubteHOT = new HOT_TLS[] {
      		HOT_TLS.UZ, HOT_TLS.VRZ, HOT_TLS.VIZ };
        Assert.isLegal(
          alterVater instanceof HierarchieObjekt && Arrays.asList(erlaubteHOT).contains(((HierarchieObjekt) alterVater).
          getHierarchieObjektTyp()));
        Assert.isLegal(
          neuerVater instanceof HierarchieObjekt && Arrays.asList(erlaubteHOT).contains(((HierarchieObjekt) neuerVater).
          getHierarchieObjektTyp()));

      	behandleMengenVerschieben(
      			ho, (HierarchieObjekt)alterVater, (HierarchieObjekt)neuerVater,
                "menge.anschlussPunkteGerät", "AnschlussPunkteGerät", 1,
      			status);
      }else if(hot.equals(HOT_TLS.UZ)){
      	final HOT_TLS[] erlaubteHOT = new HOT_TLS[] {
      		HOT_TLS.VRZ, HOT_TLS.VIZ };

      	// A UZ or VRZ may also move between an area and a hierarchy object. Those cases add or
      	// drop the AP and APKP instead of moving a set entry. A move between two areas matches no
      	// branch.
      	if((alterVater instanceof HierarchieObjekt)
      			&& (neuerVater instanceof HierarchieObjekt)) {
          Assert.isLegal(
            Arrays.asList(erlaubteHOT).contains(((HierarchieObjekt) alterVater).getHierarchieObjektTyp()));
          Assert.isLegal(
            Arrays.asList(erlaubteHOT).contains(((HierarchieObjekt) neuerVater).getHierarchieObjektTyp()));

          behandleMengenVerschieben(
        		  ho, (HierarchieObjekt)alterVater, (HierarchieObjekt)neuerVater,
                  "menge.anschlussPunkteGerät", "AnschlussPunkteGerät", 1,
        		  status);
      	}else if((alterVater instanceof HierarchieObjekt)
      				&& (neuerVater instanceof ConfigurationArea)) {
          Assert.isLegal(Arrays.asList(erlaubteHOT).contains(((HierarchieObjekt) alterVater).getHierarchieObjektTyp()));

          behandleVerschiebenVRZUZNachOben(
        		  ho, (HierarchieObjekt)alterVater, neuerVater, status);
      	}else if((alterVater instanceof ConfigurationArea)
      			&& (neuerVater instanceof HierarchieObjekt)) {
          Assert.isLegal(Arrays.asList(erlaubteHOT).contains(((HierarchieObjekt) neuerVater).getHierarchieObjektTyp()));

          behandleVerschiebenVRZUZNachUnten(
        		  ho, alterVater,(HierarchieObjekt) neuerVater, status);
      	}
      }else if(hot.equals(HOT_TLS.VRZ)){
      	final HOT_TLS[] erlaubteHOT = new HOT_TLS[] {
          	HOT_TLS.VIZ };

      	if((alterVater instanceof HierarchieObjekt)
      			&& (neuerVater instanceof HierarchieObjekt)) {
          Assert.isLegal(
            Arrays.asList(erlaubteHOT).contains(((HierarchieObjekt) alterVater).getHierarchieObjektTyp()));
          Assert.isLegal(
            Arrays.asList(erlaubteHOT).contains(((HierarchieObjekt) neuerVater).getHierarchieObjektTyp()));

          behandleMengenVerschieben(
        		  ho, (HierarchieObjekt)alterVater, (HierarchieObjekt)neuerVater,
                  "menge.anschlussPunkteGerät", "AnschlussPunkteGerät", 1,
        		  status);
      	}else if((alterVater instanceof HierarchieObjekt)
      				&& (neuerVater instanceof ConfigurationArea)) {
          Assert.isLegal(Arrays.asList(erlaubteHOT).contains(((HierarchieObjekt) alterVater).getHierarchieObjektTyp()));

          behandleVerschiebenVRZUZNachOben(
        		  ho, (HierarchieObjekt)alterVater, neuerVater, status);
      	}else if((alterVater instanceof ConfigurationArea)
      			&& (neuerVater instanceof HierarchieObjekt)) {
          Assert.isLegal(Arrays.asList(erlaubteHOT).contains(((HierarchieObjekt) neuerVater).getHierarchieObjektTyp()));

          behandleVerschiebenVRZUZNachUnten(
        		  ho, alterVater,(HierarchieObjekt) neuerVater, status);
      	}
      }
  	}
  	
  	/** 
  	 * {@inheritDoc}
  	 */
  	public HOMitStatus verschiebeHO(final HierarchieObjekt ho, final Object neuerVater){
  		
  		// Both the old and the new parent must resolve to a configuration area. Within one area
  		// the move happens in place and ho itself is returned. Across areas the subtree is deleted
  		// and rebuilt in the target area by copying, and the returned object is the new copy.
  		final Object alterVater = tlsHierarchie.getUebergeordnetesObjekt(ho);
  		final ConfigurationArea srcKB = tlsHierarchie.getKonfigurationsBereich(alterVater);
  		Assert.isNotNull(srcKB, "Der Konfigurationsbereich zu " + alterVater +
  				" darf nicht null sein");
  		final ConfigurationArea destKB = tlsHierarchie.getKonfigurationsBereich(neuerVater);
  		Assert.isNotNull(destKB, "Der Konfigurationsbereich zu " + neuerVater +
  				" darf nicht null sein");
  		final MultiStatus status = new MultiStatus(
          "de.aldenor.buv.plugin.tkatls",
          0,
          "Verschiebe Hierarchieobjekt " + ho, null);
  		HierarchieObjekt neu = null;
  		if(srcKB.equals(destKB)) {
  			// Moving to the current parent only adds an INFO entry; neu stays null.
  			if(neuerVater.equals(alterVater)){
  				status.add(new Status(
  						IStatus.INFO,
  						"de.aldenor.buv.plugin.tkatls",
  						"Objekt " + ho + " kann nicht in sich selbst verschoben werden"));
  			}else {
  				behandleVerschieben(ho, neuerVater, status);
  				
  				if(!status.matches(IStatus.ERROR | IStatus.CANCEL)) {
  					neu = ho;
  				}
  			}
  			
  			if(neu != null){
  				final IHierarchieObjektTyp hot = ho.getHierarchieObjektTyp();
  				// After an EAK has moved, a DE for its OSI2Adresse is created under the EAK-254
  				// sibling in its new place. Then the matching DE under the old SM's EAK-254 is
  				// deleted.
  				if(HOT_TLS.EAK.equals(hot)) {
  					Assert.isTrue(alterVater instanceof HierarchieObjekt);
  					
  					ConfigDataModel dataModel = getHierarchie().getDataModel();
  					ObjectLookup lookup = LookupFactory.createLookupForModifiableVersion(dataModel);
  					AttributeGroup atgEak = dataModel.getAttributeGroup("atg.eak");
  					Data data = ((ConfigSystemObject)ho.getSystemObjekt(0)).
  							getConfigurationData(atgEak, lookup);
  					if(data != null){
  						behandleErzeugenDEAnEAK254(ho, data, null, status);
  						behandleLoeschenDEAnEAK254((HierarchieObjekt)alterVater, ho, status);
  					}
          } else if (TkaTlsActivator.getDefault().getDatenSpeicher().getDeTypenManager().hasHOT(hot)) {
  					Assert.isTrue(neuerVater instanceof HierarchieObjekt);
  					Assert.isTrue(alterVater instanceof HierarchieObjekt);

  					ConfigurationArea kb = ho.getSystemObjekt(0).getConfigurationArea();
  					behandleErzeugenDEMitDEKanal255((HierarchieObjekt)neuerVater, kb, hot, false, status);
  					behandleLoeschenDEMitDEKanal255((HierarchieObjekt)alterVater, hot, status);
  				}
  			}
  		}else {
  			// Kopieren der Daten von einem KB in einen anderen
  			final HOHierarchie hoHierarchie = new HOHierarchie(ho, tlsHierarchie);
  			// Entferne Hierarchie-Objekt aus alter Umgebung
  			status.add(loescheHO(ho));
  			if(!status.matches(IStatus.ERROR | IStatus.CANCEL)){
    			final HOMitStatus result = kopiereHORekursiv(
    					hoHierarchie.getWurzel(), destKB, neuerVater, hoHierarchie, true);
    			status.add(result.getStatus());
    			neu = result.getHO();
  			}
  		}
  		return new HOMitStatus(neu, status);
  	}
  	
  	/**
  	 * Kopiert ein übergebenes Hierarchieobjekt und rekursiv die ihm
  	 * untergeordneten Hierarchieobjekte.
  	 * @param ho Ein Hierarchieobjekt, dessen Daten kopiert werden sollen
  	 * @param kb Ein Konfigurationsbereich
  	 * @param vater Das neue übergeordnete Objekt
  	 * @param hierarchie Der Baum mit dem übergebenen Hierarchieobjekt als Wurzel.
  	 * Aus dem Baum werden die untergeordneten Objekte bestimmt
  	 * @param isWurzel Gibt an, ob das übergebene Hierarchieobjekt die Wurzel der Kopie ist
  	 * @return Das neue Hierarchieobjekt mit Status.
   	 * Vgl. die Anmerkung über historisch aktuelle Objekte!
  	 */
  	private HOMitStatus kopiereHORekursiv(final HierarchieObjekt ho, final ConfigurationArea kb,
  			final Object vater, final HOHierarchie hierarchie, boolean isWurzel){
  		final MultiStatus meldung;
  		if(ho == hierarchie.getWurzel()) {
  			meldung = new MultiStatus(
  		        "de.aldenor.buv.plugin.tkatls",
  		        0,
  		        "Kopiere Hierarchieobjekt " + ho, null);
  		}else {
  			meldung = new MultiStatus(
  		        "de.aldenor.buv.plugin.tkatls",
  		        0,
  		        "Kopiere untergeordnetes Hierarchieobjekt " + ho +
  				        " zu " + vater, null);
  		}
  		IHierarchieObjektTyp hot = ho.getHierarchieObjektTyp();
  		// Automatic handling applies only to the root of the moved subtree, and only if the root
  		// is an EAK or DE. An SM moved here gets no new EAK-254, since its EAKs come along as
  		// children.
  		boolean automatischeObjekte = isWurzel &&
  			(HOT_TLS.EAK.equals(hot) || (hot instanceof DeUnterTyp));
  		// Calls createKopie non-recursively, without rules and without PID check. The children
  		// come from the snapshot through this method, not from the live tree.
  		final HOMitStatus result = createKopie(ho, kb,vater, null, false, false, false,
  				automatischeObjekte);
  		meldung.merge(result.getStatus());
  		final HierarchieObjekt neu = result.getHO();
			
  		// The children of an object whose copy failed are not copied.
  		if(neu != null) {
  			for(final HierarchieObjekt kind:hierarchie.getUntergeordneteObjekte(ho)) {
  				final HOMitStatus result2 = kopiereHORekursiv(kind, kb, neu, hierarchie, false);
  				meldung.add(result2.getStatus());
  			}
  		}
  		return new HOMitStatus(neu, meldung);
  	}

  	/**
  	 * Löscht den Verweis auf ein Systemobjekt aus der entsprechenden Menge des Vaterobjekts
  	 * @param ho Ein HierarchieObjekt
  	 * @param so Das zu löschende Systemobjekt
  	 * @param status Enthält nach Ende der Methode ggf. eine Fehlerstatusmeldung
  	 */
  	private void behandleZuordnungLoeschen(final HierarchieObjekt ho,
  			final SystemObject so, final MultiStatus status){
  		// Removes one system object of ho from the set that links it to the tree. A DE leaves the
  		// parent EAK's De set; an EAK leaves the parent SM's Eak set; an SM's APKP leaves the
  		// Inselbus AP's APKP set; an Inselbus AP leaves the parent's AnschlussPunkteGerät. For
  		// KRI, UZ and VRZ, the APKP leaves the set of ho's own AP at index 1, and the AP leaves
  		// the parent's AnschlussPunkteGerät. Main objects are in no set, and nothing is done for
  		// objects under an area.
  		final Object vater = tlsHierarchie.getUebergeordnetesObjekt(ho);
  		ConfigurationObject ko = null;
  		NonMutableSet set = null;
  		if(vater instanceof HierarchieObjekt){
  			final IHierarchieObjektTyp hot = ho.getHierarchieObjektTyp();
        if (TkaTlsActivator.getDefault().getDatenSpeicher().getDeTypenManager().hasHOT(hot)) {
          final HierarchieObjekt vaterHO = (HierarchieObjekt) vater;
  				if(!HOT_TLS.EAK.equals(vaterHO.getHierarchieObjektTyp())) {
  					throw new IllegalStateException("Übergeordnetes HO von "
  							+ ho + " muss vom (HO-)Typ " + HOT_TLS.EAK + " sein ");
  				}
  				ko = (ConfigurationObject)vaterHO.getSystemObjekt(0);
  				set = ko.getNonMutableSet("De");
  			}else if(hot.equals(HOT_TLS.EAK)) {
  				final HierarchieObjekt vaterHO = (HierarchieObjekt)vater;
  				if(!HOT_TLS.SM.equals(vaterHO.getHierarchieObjektTyp())) {
  					throw new IllegalStateException("Übergeordnetes HO von "
  							+ ho + " muss vom (HO-)Typ " + HOT_TLS.SM + " sein ");
  				}
  				ko = (ConfigurationObject)vaterHO.getSystemObjekt(0);
  				set = ko.getNonMutableSet("Eak");
  			}else if(hot.equals(HOT_TLS.SM)) {
  				final HierarchieObjekt vaterHO = (HierarchieObjekt)vater;
  				if(!HOT_TLS.Inselbus.equals(vaterHO.getHierarchieObjektTyp())) {
  					throw new IllegalStateException("Übergeordnetes HO von "
  							+ ho + " muss vom (HO-)Typ " + HOT_TLS.Inselbus + " sein ");
  				}
  				if(so.isOfType("typ.anschlussPunktKommunikationsPartner")) {
  					ko = (ConfigurationObject)vaterHO.getSystemObjekt(0);
  					set = ko.getNonMutableSet("AnschlussPunkteKommunikationsPartner");
  				}
  			}else if(hot.equals(HOT_TLS.Inselbus)) {
  				final HierarchieObjekt vaterHO = (HierarchieObjekt)vater;
  				if(!HOT_TLS.VIZ.equals(vaterHO.getHierarchieObjektTyp()) &&
  						!HOT_TLS.VRZ.equals(vaterHO.getHierarchieObjektTyp()) &&
  						!HOT_TLS.UZ.equals(vaterHO.getHierarchieObjektTyp()) &&
  						!HOT_TLS.KRI.equals(vaterHO.getHierarchieObjektTyp())) {
  					throw new IllegalStateException("Übergeordnetes HO von "
  							+ ho + " muss vom (HO-)Typ " + HOT_TLS.VIZ + ", " +
  							HOT_TLS.VRZ + ", " + HOT_TLS.UZ + " oder " +
  							HOT_TLS.KRI + " sein ");
  				}
  				ko = (ConfigurationObject)vaterHO.getSystemObjekt(0);
  				set = ko.getNonMutableSet("AnschlussPunkteGerät");
  			}else if(hot.equals(HOT_TLS.VRZ) || hot.equals(HOT_TLS.UZ) || hot.equals(HOT_TLS.KRI)) {
  				if(so.isOfType("typ.anschlussPunktKommunikationsPartner")) {
  					ko = (ConfigurationObject)ho.getSystemObjekt(1);
  					set = ko.getNonMutableSet("AnschlussPunkteKommunikationsPartner");
  				}
  				if(so.isOfType("typ.anschlussPunkt")) {
  					ko = (ConfigurationObject)((HierarchieObjekt)vater).getSystemObjekt(0);
  					set = ko.getNonMutableSet("AnschlussPunkteGerät");
  				}
  			}
  			
  			// If no owner or no owning set was found, the object is left alone and no status entry
  			// is added.
  			if((ko != null) && (set != null)) {
      		try{
      			set.remove(so);
      			status.add(new Status(
      					IStatus.OK,
      					"de.aldenor.buv.plugin.tkatls",
      					"Systemobjekt " + so.getPid() + " vom Typ " + so.getType().getPid() +
      					" aus der Menge " + set.getName() + " des Objekts " + ko.getPid() +
      					" vom Typ " + ko.getType().getPid() + " entfernt"));
      		}
      		catch (ConfigurationChangeException ex) {
      			status.add(new Status(
      					IStatus.ERROR,
      					"de.aldenor.buv.plugin.tkatls",
      					"Systemobjekt " + so.getPid() + " vom Typ " + so.getType().getPid() +
      					" konnte nicht aus der Menge " + set.getName() + " des Objekts " + ko.getPid() +
      					" vom Typ " + ko.getType().getPid() + " entfernt werden",
      					ex));
      		}
      	}
  		}
  	}
  	
  	/**
  	  * {@inheritDoc}
  	  */
  	  public MultiStatus loescheHO(final HierarchieObjekt ho) {
  	  	
  	  	// The public variant always runs the automatic EAK and DE follow-ups.
  	  	return loescheHO(ho, true);
  	  }
  	  
  	  /**
  	   * Löscht das übergebene Hierarchieobjekt
  	   * @param ho Ein Hierarchieobjekt
  	   * @param automatischeObjekte Gibt an, ob ggf. DE und EAK für die FG 254
  	   * und/oder DE der FG 255 automatisch angelegt bzw. gelöscht werden sollen
  	   * @return Ein MultiStatus mit Informationen über eventuelle Warnungen oder Fehler
  	   */
  	  private MultiStatus loescheHO(final HierarchieObjekt ho, boolean automatischeObjekte) {

  	  	final IHierarchieObjektTyp hot = ho.getHierarchieObjektTyp();
  	  	final Object vater = tlsHierarchie.getUebergeordnetesObjekt(ho);
  	  	// The parent in the tree must allow ho's type. A mismatch throws before anything is
  	  	// deleted.
  	  	if(!Arrays.asList(getUntergeordneteHOTs(vater)).contains(hot)) {
  	  		throw new IllegalArgumentException(
  	  				"Unzulässiges übergeordnetes Objekt " + vater + " für Hierarchieobjekt " + ho);
  	  	}
  	  	
  	  	final MultiStatus status = new MultiStatus(
  	        "de.aldenor.buv.plugin.tkatls",
  	        0,
  	        "Lösche Hierarchieobjekt " + ho + " vom Typ " + hot, null);

  	  	// Children are deleted first, one at a time, through the public loescheHO, so their own
  	  	// automatic follow-ups run even when this call has automatischeObjekte false. The first
  	  	// child is taken again each round because a successful deletion removes it from the list.
  	  	while(!getHierarchie().getUntergeordneteObjekte(ho).isEmpty()) {
  	  		final HierarchieObjekt objekt =
  	  			getHierarchie().getUntergeordneteObjekte(ho).get(0);
  	  		status.add(loescheHO(objekt));
  	  		if(status.matches(IStatus.ERROR | IStatus.CANCEL)) {
  	  			return status;
  	  		}
  	  	}
  	  	
  			// System objects are deleted from last to first. For a KRI, UZ or VRZ, the APKP is
  			// handled while the AP at index 1, which holds the APKP's set, still exists. Then the
  			// AP goes, then the main object.
  			ListIterator<SystemObject> it =
  				ho.getSystemObjekte().listIterator(ho.getSystemObjekte().size());
  			while(it.hasPrevious()){
  				final SystemObject so = it.previous();
      		final String typ = so.getType().getPid();
      		// Every system object type must be declared in ho's type. Otherwise
      		// IllegalStateException stops the deletion, and objects already invalidated stay
      		// invalidated.
      		final TypInfo typInfo = hot.getTypInfo(typ);
    			if(typInfo == null){
    				throw new IllegalStateException("Systemobjekttyp " + typ + " ist nicht im" +
    						" Hierarchieobjekttyp " + hot + " enthalten");
    			}
    			behandleZuordnungLoeschen(ho, so, status);
    			if(status.matches(IStatus.ERROR | IStatus.CANCEL)) {
    				return status;
    			}
    			try {    					
    				so.invalidate();
    				status.add(new Status(
    						IStatus.OK,
    						"de.aldenor.buv.plugin.tkatls",
    						"Systemobjekt " + so.getPid() + " vom Typ " + so.getType().getName() +
    						" gelöscht"));
    			}
    			catch (ConfigurationChangeException ex) {
    				status.add(new Status(
    						IStatus.ERROR,
    						"de.aldenor.buv.plugin.tkatls",
    						"Systemobjekt " + so.getPid() + " vom Typ " + so.getType().getName() +
    						" konnte nicht gelöscht werden",
    						ex));
    				return status;
    			}
  			}

  			// Only a complete deletion removes ho from the tree.
  			if(!status.matches(IStatus.ERROR | IStatus.CANCEL)) {
  				tlsHierarchie.objektEntfernen(vater, ho);
  			}else{
  				return status;
  			}
  			// The follow-ups run after ho has left the tree. For an EAK, the matching DE under the
  			// SM's EAK-254 sibling is deleted. For a DE, a channel-255 DE with the same getFg()
  			// value is removed once it is the only kind left.
  			if(automatischeObjekte){
  				if(HOT_TLS.EAK.equals(hot)){
  					Assert.isTrue(vater instanceof HierarchieObjekt);
  					behandleLoeschenDEAnEAK254(
  							(HierarchieObjekt)vater, ho, status);
  				}else if(TkaTlsActivator.getDefault().getDatenSpeicher().getDeTypenManager().hasHOT(hot)) {
  					Assert.isTrue(vater instanceof HierarchieObjekt);
  					
  					behandleLoeschenDEMitDEKanal255((HierarchieObjekt)vater, hot, status);
  				}
  			}
  			
  			return status;
  	  }
  
  	/** 
  	 * {@inheritDoc}
  	 */
  	public IStatus pruefeDaten(final HierarchieObjekt ho, final HODaten daten){
  		final IHierarchieObjektTyp hot = ho.getHierarchieObjektTyp();
  		final IPruefungen pruefInstanz = TkaTlsActivator.getDefault().getDatenSpeicher().getPruefungen();
  		final MultiStatus result = new MultiStatus(
          "de.aldenor.buv.plugin.tkatls",
          0,
          "Prüfe Hierarchieobjekt " + ho, null);
  		result.merge(pruefInstanz.pruefeHierarchieObjekt(ho, daten));
  		
  		final LoeschenChecker loeschenChecker = new LoeschenChecker(this);

  		final List<SystemObject> liste = new Vector<SystemObject>();
  		final StringBuilder aend = new StringBuilder();
  		final StringBuilder loesch = new StringBuilder();
  		// uebernehmeDaten replaces every object whose PID is edited with a new object and
  		// invalidates the old one, so such objects are collected here as objects to be deleted.
  		// The remaining objects of ho are excluded from the open-reference search.
  		for(final SystemObject so : ho.getSystemObjekte()){
  			final SystemObjektDaten soDaten = daten.getSystemObjektDaten(so);
  			// Data must be supplied for every system object of ho. Missing data throws
  			// IllegalStateException.
  			if(soDaten == null){
  				throw new IllegalStateException("Zu dem Systemobjekt " + so.getPid() +
  						" wurden keine Daten vom Typ SODaten übergeben");
  			}
  			if(!so.getPid().equals(soDaten.getPid())){
  				liste.add(so);
  				if(aend.length() > 0){
  					aend.append(", ");
  				}
  				aend.append(soDaten.getPid());
  				if(loesch.length() > 0){
  					loesch.append(", ");
  				}
  				loesch.append(so.getPid());
  			}
  		}
  		
  		if(liste.size() > 0){
  			// Einige Objekte werden durch die PID-Änderung gelöscht
  			final List<SystemObject> ausschlussListe = new ArrayList<SystemObject>();
  			for(final SystemObject so: ho.getSystemObjekte()) {
  				if(!liste.contains(so)) {
  					ausschlussListe.add(so);
  				}
  			}
  			final MultiStatus status = new MultiStatus(
          "de.aldenor.buv.plugin.tkatls",
          0,
          "Durch PID-Änderung(en) auf " + aend +
  			        " werden folgende Objekte gelöscht: " + loesch, null);
  			final Collection<SystemObjectType> typen = loeschenOffeneReferenzenVerboten(ho.getHierarchieObjektTyp());
  			final boolean objekteZuLoeschen =
  				verwendeZuLoeschendeObjekteZurPruefungOffeneReferenzen();
  			status.add(loeschenChecker.bestimmeOffeneReferenzen(
  					liste, typen, ausschlussListe, objekteZuLoeschen));
  			result.add(status);
  		}
  		
  		for(final SystemObject so: ho.getSystemObjekte()) {
  			final SystemObjektDaten soDaten = daten.getSystemObjektDaten(so);
  			if(soDaten == null){
  				throw new IllegalStateException("Daten für Systemobjekt " + so.getPid() +
  						" erforderlich, aber nicht übergeben");
  			}
  			final MultiStatus objektStatus;
  			// With a single system object, its attribute-group messages go directly into result.
  			// With several, each object gets its own sub-status, which is added to result at the
  			// end.
  			if(ho.getSystemObjekte().size() > 1) {
  				objektStatus = new MultiStatus(
            "de.aldenor.buv.plugin.tkatls",
            0,
            "Prüfe ATG-Daten für Systemobjekt " + so.getPid() +
  				        " vom Typ " + so.getType().getPid(), null);
  			}else {
  				objektStatus = result;
  			}
  			TypInfo typInfo = hot.getTypInfo(so.getType().getPid());
  			if(typInfo == null) {
  				throw new IllegalStateException("TypInfo fehlt für  " + so.getType().getPid() +
  						" im HierarchieObjektTyp " + hot);
  			}
  			for(String atgPid:typInfo.getAtgs()) {
  				AtgInfo atgInfo = typInfo.getAtgInfo(atgPid);
  				if(atgInfo == null) {
  					throw new IllegalStateException("AtgInfo für ATG " + atgPid + " fehlt in " +
  							"TypInfo für " + so.getType().getPid() + " im HierarchieObjektTyp " +
  							hot);
  				}
  				
  				Data data = soDaten.getAtgDaten(atgPid);
  				
  				// A missing record is an error when the group is mandatory or not optional. A
  				// record that is present is always passed to the checking instance.
  				if (data == null && (atgInfo.isMandatory() || !atgInfo.isOptional())) {
  					objektStatus.add(new Status(
  							IStatus.ERROR,
  							"de.aldenor.buv.plugin.tkatls",
  							"Für die nicht-optionale ATG " + atgPid + " sind keine Daten vorhanden"));
  				}
  				
  				if(data != null) {
  					MultiStatus atgStatus = new MultiStatus(
              "de.aldenor.buv.plugin.tkatls",
              0,
              "Prüfe Daten der ATG " + atgPid, null);
  					atgStatus.merge(pruefInstanz.pruefeDaten(ho, so, atgInfo, data));
  					objektStatus.add(atgStatus);
  				}
  			}
  			
  			if(result != objektStatus) {
  				result.add(objektStatus);
  			}
  		}
  		
  	  	return result;
  	}
  	
  	/**
  	 * Erzeugt eine Kopie eines bestehenden Objekts im gleichen KB und ohne Verlinkungen mit der Hierarchie
  	 * @param ko Das zu duplizierende Objekt
  	 * @param neuePid Die neue PID
  	 * @return Das erzeugte Objekt
  	 * @throws ConfigurationChangeException
  	 */
  	private ConfigurationObject dupliziereObjekt(ConfigurationObject ko, String neuePid)
  			throws ConfigurationChangeException{
  		
  		// Builds a new object of the same type in the same area with new sets (same names, same
  		// elements) and copies of all configuration data. With neuePid null the old PID is reused.
  		// If any step throws, the finally block invalidates the new sets and the new object, and
  		// the exception propagates.
  		final List<ObjectSet> sets = new Vector<ObjectSet>();
  		ConfigurationObject neu = null;
  		ConfigurationObject result = null;
  		
  		try {
  			for(final ObjectSet set:ko.getObjectSets()) {
          final ObjectSetType setTyp = set.getObjectSetType();
          // Sets with composition reference type must not occur here; the assert fails otherwise.
          Assert.isTrue(setTyp.getReferenceType() != ReferenceType.COMPOSITION);
  				
  				ObjectSet menge = (ObjectSet)ko.getConfigurationArea().createConfigurationObject(set.getObjectSetType(),
  						"", set.getName(), null);
  				final List<SystemObject> elemente;
  				// For a NonMutableSet, the elements of the modifiable version are copied. Other
  				// sets use getElements.
  				if(set instanceof NonMutableSet) {
  					elemente = ((NonMutableSet)set).getElementsInModifiableVersion();
  				}else {
  					elemente = set.getElements();
  				}
  				menge.add(elemente.toArray(new SystemObject[elemente.size()]));
  				
  				sets.add(menge);
  			}
  			final String kbPid = neuePid == null ? ko.getPid() :  neuePid;
  			neu = ko.getConfigurationArea().createConfigurationObject((ConfigurationObjectType)ko.getType(),
  					kbPid, ko.getName(), sets);
  			
  			ObjectLookup lookup = LookupFactory.createLookupForModifiableVersion((ConfigDataModel)ko.getDataModel());
  			for(AttributeGroupUsage atgu: ko.getUsedAttributeGroupUsages()){
  				Data dataSrc = ((ConfigSystemObject) ko).getConfigurationData(atgu, lookup);
  				if(dataSrc != null){
  					Data dataDest = DataFactory.createModifiableCopy(dataSrc, lookup);
  					neu.setConfigurationData(atgu, dataDest);
  				}
  			}
  			result = neu;
  		}finally {
  			if(result == null){
  				for(ObjectSet set: sets){
  					set.invalidate();
  				}
  				if(neu != null){
  					neu.invalidate();
  				}
  			}
  		}
  		
  		return result;
  	}

    /**
     * Behandelt die Änderung eines Systemobjekts am übergebenen Hierarchieobjekt: Das Objekt
     * wird dupliziert, die Zuordnungen werden auf das Duplikat umgestellt und das alte Objekt
     * wird invalidiert.
     * @param ho Ein Hierarchieobjekt
     * @param ko Das zu ändernde Objekt
     * @param neuePid Die neue Pid
     * @return Das erzeugte neue Objekt
     * @throws ConfigurationChangeException 
     */
    private ConfigurationObject behandleSystemObjektAendeung(HierarchieObjekt ho,
    		ConfigurationObject ko, String neuePid)
    		throws ConfigurationChangeException{
    	
    	// Replaces ko by a duplicate under neuePid, relinks the duplicate where ko was linked, and
    	// invalidates ko. Callers store the returned object at ko's index in ho. If an exception
    	// is thrown, ko stays valid and linked.
    	ConfigurationObject result = null;
    	
    	result = dupliziereObjekt(ko, neuePid);
    	
    	Object vater = tlsHierarchie.getUebergeordnetesObjekt(ho);
    	if(vater instanceof HierarchieObjekt){
    		HierarchieObjekt vaterHO = (HierarchieObjekt)vater;
  			IHierarchieObjektTyp hot = ho.getHierarchieObjektTyp();
  			ConfigurationObject objekt = null;
  			NonMutableSet set = null;
        if (TkaTlsActivator.getDefault().getDatenSpeicher().getDeTypenManager().hasHOT(hot)) {
          objekt = (ConfigurationObject) vaterHO.getSystemObjekt(0);
  				set  = objekt.getNonMutableSet("De");
  			}else if(hot.equals(HOT_TLS.EAK)) {
  				objekt = (ConfigurationObject)vaterHO.getSystemObjekt(0);
  				set  = objekt.getNonMutableSet("Eak");
  			}else if(hot.equals(HOT_TLS.SM)) {
    			// For an SM whose steuerModul PID changed, the APKP at index 1 must point at the
    			// new object. If its reference group cannot be changed in place, the APKP is
    			// replaced recursively, and that places the new APKP in the Inselbus AP's set. On
    			// failure the duplicate is invalidated and the exception is rethrown.
    			if(result.isOfType("typ.steuerModul")){
    				if(!ko.getPid().equals(result.getPid())){
    					// Steuermodul - APKP muss verlinkt werden
    					ConfigDataModel dataModel = tlsHierarchie.getDataModel();
    					AttributeGroup atg = dataModel.getAttributeGroup(
    							"atg.anschlussPunktKommunikationsPartner");
    					ObjectLookup lookup = LookupFactory.createLookupForModifiableVersion(dataModel);
    					SystemObject apkp  = ho.getSystemObjekt(1);
    					Data data = ((ConfigSystemObject)apkp).getConfigurationData(atg, lookup);
    					Data neu = DataFactory.createModifiableCopy(data, lookup);
    	    		neu.getReferenceValue("KommunikationsPartner").setSystemObject(result);
    	    		try{
    	    			if(!HierarchieObjekt.isAttributgruppeAenderbar(apkp, atg)){
    	    				apkp = behandleSystemObjektAendeung(
    	    						ho, (ConfigurationObject)apkp, apkp.getPid());
    	    				ho.setSystemObjekt(1, apkp);
    	    			}
    	    			apkp.setConfigurationData(atg, neu);
    	    		}catch(ConfigurationChangeException | RuntimeException ex){
    	  				result.invalidate();
    	  				throw ex;
    	  			}
    				}
    			}else if(result.isOfType("typ.anschlussPunktKommunikationsPartner")) {
    				objekt = (ConfigurationObject)vaterHO.getSystemObjekt(0);
    				set  = objekt.getNonMutableSet("AnschlussPunkteKommunikationsPartner");
    			}
    		}else if(hot.equals(HOT_TLS.Inselbus)) {
    			objekt = (ConfigurationObject)vaterHO.getSystemObjekt(0);
    			set  = objekt.getNonMutableSet("AnschlussPunkteGerät");
    		}else if(hot.equals(HOT_TLS.KRI) || hot.equals(HOT_TLS.UZ) || hot.equals(HOT_TLS.VRZ)){
    			// The same rule applies to a KRI, UZ or VRZ main object. Only when ho hangs below
    			// a hierarchy object, and so has an APKP at index 2, and the PID changed, is that
    			// APKP repointed.
    			if(result.isOfType("typ.kri") ||
    					result.isOfType("typ.uz") ||
    					result.isOfType("typ.vrz")){
    				if((tlsHierarchie.getUebergeordnetesObjekt(ho) instanceof HierarchieObjekt) &&
    						(!ko.getPid().equals(result.getPid()))){
    					// APKP muss auf das neue Objekt verweisen
    					ConfigDataModel dataModel = tlsHierarchie.getDataModel();
    					AttributeGroup atg = dataModel.getAttributeGroup(
    							"atg.anschlussPunktKommunikationsPartner");
    					ObjectLookup lookup = LookupFactory.createLookupForModifiableVersion(dataModel);
    					SystemObject apkp  = ho.getSystemObjekt(2);
    					Data data = ((ConfigSystemObject)apkp).getConfigurationData(atg, lookup);
    					Data neu = DataFactory.createModifiableCopy(data, lookup);
    	    		neu.getReferenceValue("KommunikationsPartner").setSystemObject(result);
    	    		try{
    	    			if(!HierarchieObjekt.isAttributgruppeAenderbar(apkp, atg)){
    	    				apkp = behandleSystemObjektAendeung(
    	    						ho, (ConfigurationObject)apkp, apkp.getPid());
    	    				ho.setSystemObjekt(2, apkp);
    	    			}
    	    			apkp.setConfigurationData(atg, neu);
    	    		}catch(ConfigurationChangeException | RuntimeException ex){
    	  				result.invalidate();
    	  				throw ex;
    	  			}
    				}
    			}else if(result.isOfType("typ.anschlussPunkt")) {
    				objekt = (ConfigurationObject)vaterHO.getSystemObjekt(0);
    				set  = objekt.getNonMutableSet(
    						"AnschlussPunkteGerät");
    			}else if(result.isOfType("typ.anschlussPunktKommunikationsPartner")) {
    				objekt = (ConfigurationObject)ho.getSystemObjekt(1);
    				set  = objekt.getNonMutableSet("AnschlussPunkteKommunikationsPartner");
    			}
    		}
  			
  			// The duplicate joins the owning set before ko is removed. If the add fails, the
  			// duplicate and its sets are invalidated and the exception propagates with ko still
  			// linked.
  			if(set !=  null) {
  				try {
	  				set.add(result);
	  			}catch(ConfigurationChangeException | RuntimeException ex){
	  				for(ObjectSet menge :result.getObjectSets()){
	  					menge.invalidate();
	  				}
	  				result.invalidate();
	  				throw ex;
	  			}
	  			set.remove(ko);
  			}
    	}
    	// ko is invalidated on every successful path, including an unchanged PID, in which case
    	// the duplicate carries the same PID.
    	ko.invalidate();
    	
    	return result;
    }

  	/** 
  	 * {@inheritDoc}
  	 */
  	public MultiStatus uebernehmeDaten(final HierarchieObjekt ho, final HODaten daten){
  		final MultiStatus status = new MultiStatus(
          "de.aldenor.buv.plugin.tkatls",
          0,
          "Übernehme bearbeitete Daten für Hierarchieobjekt " + ho, null);
    	// Works on a copy of the list because replacements write back into ho through
    	// setSystemObjekt. Objects are handled from last to first, with index tracking the
    	// position in ho. Example for a VRZ [vrz, ap, apkp]: the apkp is handled first, so when a
    	// new vrz PID later repoints the APKP, ho.getSystemObjekt(2) already returns the current
    	// APKP.
    	final List<SystemObject> objektListe =
    		new ArrayList<SystemObject>(ho.getSystemObjekte());
    	
    	final IHierarchieObjektTyp hot = ho.getHierarchieObjektTyp();
    	int index = objektListe.size();
    	for(ListIterator<SystemObject> it= objektListe.listIterator(index);it.hasPrevious();){
    		--index;
    		SystemObject soOriginal = it.previous();
    		SystemObject so = soOriginal;
    		// Skips an entry that an earlier replacement has already swapped out of ho.
    		if(ho.getSystemObjekte().contains(so)){
    			final SystemObjektDaten soDaten = daten.getSystemObjektDaten(so);
    			// A changed PID is carried out by duplicating under the new PID and invalidating
    			// the old object. An error here ends the whole transfer.
    			if(!so.getPid().equals(soDaten.getPid())){
    				boolean apkpWarnung = false;
    				try{
    					so = behandleSystemObjektAendeung(ho, (ConfigurationObject)so, soDaten.getPid());
    					ho.setSystemObjekt(index, so);
    					status.add(new Status(
    							IStatus.OK,
    							"de.aldenor.buv.plugin.tkatls",
    							"Neues Objekt mit PID " + so.getPid() + " vom Typ " +
    							so.getType().getPid() + " erzeugt"));
    				}catch(ConfigurationChangeException ex){
    					status.add(new Status(
    							IStatus.ERROR,
    							"de.aldenor.buv.plugin.tkatls",
    							"Fehler beim behandeln der PID-Änderung auf " + soDaten.getPid() +
    							" für Objekt " + so.getPid(),
    							ex));
    					return status;
    				}
    			}
    			
    			// The name is written only when it differs from the edited name or is null.
    			if((so.getName() == null) || (!so.getName().equals(soDaten.getName()))){
  					try{
  						so.setName(soDaten.getName());
  						status.add(new Status(
  								IStatus.OK,
  								"de.aldenor.buv.plugin.tkatls",
  								"Name \"" + soDaten.getName() + "\" übernommen"));
  					}
  					catch (ConfigurationChangeException ex) {
  						status.add(new Status(
        					IStatus.ERROR,
        					"de.aldenor.buv.plugin.tkatls",
        					"Name \"" + soDaten.getName() + "\" konnte nicht übernommen werden",
        					ex));
  					}
  				}
    			
    			// Only the attribute groups declared in ho's type for this system object type are
    			// transferred. A group unknown to the data model is logged and skipped.
    			List<String> atgList = ho.getHierarchieObjektTyp().getTypInfo(so.getType().getPid()).getAtgs();
    			for(String atgPid:atgList){
    				final AttributeGroup atg = tlsHierarchie.getDataModel().getAttributeGroup(atgPid);
    				if(atg == null){
    					LOGGER.warning("Bearbeitung Objekt " + so.getPid() +
    							": Keine Attributgruppe im Datenmodell gefunden für " +
    							atgPid);
    					continue;
    				}
    				ConfigDataModel dataModel = tlsHierarchie.getDataModel();
    				ObjectLookup lookup = LookupFactory.createLookupForModifiableVersion(dataModel);
    				final Data ist = ((ConfigSystemObject)so).getConfigurationData(atg, lookup);
    				final Data soll = soDaten.getAtgDaten(atgPid);
    				if(soll != null) {
    					// Data are written when the object has none yet or the editor marks the
    					// group as changed. If the group cannot be changed on the existing object,
    					// the object is first replaced under the same PID and the data go to the
    					// new object. A failed replacement skips only this group.
    					if((ist == null) || soDaten.isDatenGeaendert(atgPid)) {
    						if(!HierarchieObjekt.isAttributgruppeAenderbar(so, atg)){
    							try{
    								so = behandleSystemObjektAendeung(
    										ho, (ConfigurationObject)so, so.getPid());
    								ho.setSystemObjekt(index, so);
    								status.add(new Status(
    										IStatus.OK,
    										"de.aldenor.buv.plugin.tkatls",
    										"ATG-Verwendung " + AttributeGroupUsage.Usage.OptionalConfigurationData +
    										" bedingt Erzeugung neues Objekt mit PID " + so.getPid() +
    										" vom Typ " + so.getType().getPid()));
    							}catch(ConfigurationChangeException ex){
    								status.add(new Status(
    										IStatus.ERROR,
    										"de.aldenor.buv.plugin.tkatls",
    										"Bei der durch ATG-Verwendung " +
    										AttributeGroupUsage.Usage.OptionalConfigurationData +
    										" bedingten Erzeugung neues Objekts mit PID " + so.getPid() +
    										" vom Typ " + so.getType().getPid() +
    										" ist ein Fehler aufgetreten",
    										ex));
    								continue;
    							}
    						}
    						try{
        					so.setConfigurationData(atg, soll);
        					status.add(new Status(
        							IStatus.OK,
        							"de.aldenor.buv.plugin.tkatls",
        							"Konfigurierende Daten der ATG " + atgPid + " übernommen"));
        				}catch(ConfigurationChangeException ex){
        					status.add(new Status(
        							IStatus.ERROR,
        							"de.aldenor.buv.plugin.tkatls",
        							"Fehler beim Übernehmen konfigurierender Daten der ATG " + atgPid,
        							ex));
        					continue;
        				}
    						// For an EAK, a changed OSI2Adresse moves the DE under the EAK-254
    						// sibling from the old address to the new one. Example: changing 5 to
    						// 7 deletes the DE with DEKanal 5 and creates one with DEKanal 7.
    						if(HOT_TLS.EAK.equals(hot) &&
    								"atg.eak".equals(atg.getPid())){
    							behandleErzeugenDEAnEAK254(ho, soll, ist, status);
    						}
    					}
    				}else if(ist != null){
    					if(!HierarchieObjekt.isAttributgruppeAenderbar(so, atg)){
  							try{
  								so = behandleSystemObjektAendeung(
  										ho, (ConfigurationObject)so, so.getPid());
  								ho.setSystemObjekt(index, so);
  								status.add(new Status(
  										IStatus.OK,
  										"de.aldenor.buv.plugin.tkatls",
  										"ATG-Verwendung " +
  										AttributeGroupUsage.Usage.OptionalConfigurationData +
  										" bedingt Erzeugung neues Objekt mit PID " + so.getPid() +
  										" vom Typ " + so.getType().getPid()));
  							}catch(ConfigurationChangeException ex){
  								status.add(new Status(
  										IStatus.ERROR,
  										"de.aldenor.buv.plugin.tkatls",
  										"Bei der durch ATG-Verwendung " +
	  									AttributeGroupUsage.Usage.OptionalConfigurationData +
	  									" bedingten Erzeugung neues Objekts mit PID " + so.getPid() +
	  									" vom Typ " + so.getType().getPid() +
	  									" ist ein Fehler aufgetreten",
	  									ex));
  								continue;
  							}
    					}
    					try{
    						so.setConfigurationData(atg, null);
    						status.add(new Status(
    								IStatus.OK,
    								"de.aldenor.buv.plugin.tkatls",
    								"Konfigurierende Daten der ATG " + atgPid +" gelöscht"));
    					}catch(ConfigurationChangeException ex){
    						status.add(new Status(
    								IStatus.ERROR,
    								"de.aldenor.buv.plugin.tkatls",
    								"Fehler beim Löschen konfigurierender Daten der ATG " +
    								atgPid,
    								ex));
    					}
    				}
    			}
    		}
  		}
  		return status;
  	}
  	
  	/**
  	 * Löscht am EAK der FG 254 das DE, dessen DE-Kanal der OSI2-Adresse des übergebenen EAK entspricht
  	 * @param vater Das Steuermodul, unter dem der EAK der FG 254 gesucht wird
  	 * @param ho Der EAK, dessen OSI2-Adresse maßgeblich ist
  	 * @param status Wird ggf. um eine Fehlerstatusmeldung erweitert
  	 * @return true, wenn ein DE am EAK der FG 254 gelöscht wurde
  	 */
  	private boolean behandleLoeschenDEAnEAK254(final HierarchieObjekt vater,
  			final HierarchieObjekt ho, final MultiStatus status){
  		// Reads ho's OSI2Adresse and finds the first other EAK under vater with OSI2Adresse 254.
  		// It then deletes the first DE child of that EAK whose DEKanal equals the address. For
  		// address 0 the loop stops at the matching DE without deleting it. Nothing happens when ho
  		// has no atg.eak data or no EAK-254 sibling exists.
  		Assert.isLegal(
  				HOT_TLS.SM.equals(vater.getHierarchieObjektTyp()));
  		Assert.isLegal(
  				HOT_TLS.EAK.equals(ho.getHierarchieObjektTyp()));
  		Assert.isNotNull(status);
  		boolean result = false;
  		
  		ConfigDataModel dataModel = getHierarchie().getDataModel();
			ObjectLookup lookup = LookupFactory.createLookupForModifiableVersion(dataModel);
			AttributeGroup atgEak = dataModel.getAttributeGroup("atg.eak");
			Data dataEak = ((ConfigSystemObject)ho.getSystemObjekt(0)).getConfigurationData(atgEak, lookup);
			if(dataEak != null){
  			HierarchieObjekt hoEak254 = null;
    		for(HierarchieObjekt kind: tlsHierarchie.getUntergeordneteObjekte(vater)){
    			if(!HOT_TLS.EAK.equals(kind.getHierarchieObjektTyp())) {
    				continue;
    			}
    			
    			if(kind != ho) {
      			SystemObject eak = kind.getSystemObjekt(0);
      			Data data = ((ConfigSystemObject)eak).getConfigurationData(atgEak, lookup);
      			if (data == null) {
      				continue;
      			}
      			int osi2Adr = data.getUnscaledValue(
      					"OSI2Adresse").intValue();
      			if(osi2Adr == 254){
      				hoEak254 = kind;
      				break;
      			}
      		}
    		}
    		
  			if(hoEak254 != null){
    			// Das DE mit dem DE-Kanal der OSI2-Adresse des EAK wird gelöscht
  				AttributeGroup atgDe = dataModel.getAttributeGroup("atg.de");
  				int osi2Adr = dataEak.getUnscaledValue("OSI2Adresse").intValue();
  				for(HierarchieObjekt kind: tlsHierarchie.getUntergeordneteObjekte(hoEak254)){
						if(kind.getHierarchieObjektTyp() instanceof DeUnterTyp){
							SystemObject de = kind.getSystemObjekt(0);
							Data data = ((ConfigSystemObject)de).getConfigurationData(atgDe, lookup);
							if(data != null){
								int deKanal = data.getUnscaledValue("DEKanal").intValue();
								if(deKanal == osi2Adr){
	  							if(osi2Adr != 0){
	  								// Deleting through the public loescheHO also runs that DE's
	  								// own follow-ups.
	  								status.add(loescheHO(kind));
	  								result = true;
	  							}
	  							break;
	  						}
	  					}
	  				}
  				}
  			}
  		}

  		return result;
  	}
  	
  	/**
  	 * Erzeugt bei geänderter OSI2-Adresse eines EAK das zugehörige DE am EAK der FG 254
  	 * und löscht ggf. das DE zur alten OSI2-Adresse.
  	 * @param ho Ein HierarchieObjekt des Typs EAK
  	 * @param soll Die neuen Daten
  	 * @param ist Die alten Daten
   	 * @param status Wird um die Meldungen dieser Methode erweitert
  	 * @return true, wenn sich unterhalb des EAK der FG 254 ein DE geändert hat
  	 * (gelöscht oder neu angelegt)
  	 */
  	private boolean behandleErzeugenDEAnEAK254(final HierarchieObjekt ho,
  			final Data soll, final Data ist, final MultiStatus status){
  		
  		boolean result = false;
  		
  		Assert.isLegal(HOT_TLS.EAK.equals(ho.getHierarchieObjektTyp()));
  		Assert.isNotNull(soll);
  		Assert.isNotNull(status);
  		
  		// With ist null the old address is -1, which differs from any address read from soll, so
  		// the change branch always runs. No DE is deleted then, because deletion also requires
  		// ist.
  		final int osi2AdrNeu = soll.getUnscaledValue(
  				"OSI2Adresse").intValue();
  		int osi2AdrAlt = -1;
  		if(ist != null){
  			osi2AdrAlt = ist.getUnscaledValue(
    				"OSI2Adresse").intValue();
  		}
  		if(osi2AdrNeu != osi2AdrAlt){
    		HierarchieObjekt hoEak254 = getEak254(ho);
    		if(hoEak254 != null){

    			boolean vorhanden = false;
    			
    			ConfigDataModel dataModel = getHierarchie().getDataModel();
    	  	AttributeGroup atg = dataModel.getAttributeGroup("atg.de");
    	  	ObjectLookup lookup = LookupFactory.createLookupForModifiableVersion(dataModel);
    			// The child list is copied because loescheHO removes entries from the live list
    			// during this loop.
    			List<HierarchieObjekt> listeDe = new LinkedList<HierarchieObjekt>(
    					tlsHierarchie.getUntergeordneteObjekte(hoEak254));
        	for(HierarchieObjekt kind: listeDe){
        		if(kind.getHierarchieObjektTyp() instanceof DeUnterTyp){
        			SystemObject de = kind.getSystemObjekt(0);
        			Data data = ((ConfigSystemObject)de).getConfigurationData(atg, lookup);
        			if(data == null){
          			continue;
          		}
  						int deKanal = data.getUnscaledValue("DEKanal").intValue();
  						if((deKanal == osi2AdrAlt)){
  							// DE zur alten OSI2-Adresse existierte vorher
  							if(ist != null){
  								if(osi2AdrAlt != 0){
		    					status.add(loescheHO(kind));
		    					result |= true;
  								}
  							}
  						}
  						if(deKanal == osi2AdrNeu){
  							vorhanden = true;
  						}
  					}
  				}
  				// Address 0 gets no DE. Any deletion already done above still stands.
  				if(osi2AdrNeu == 0){
  					// Bei OSI2-Adresse 0 wird kein neues DE angelegt
  					status.add(new Status(
  							IStatus.OK,
  							"de.aldenor.buv.plugin.tkatls",
  							"Für EAK mit OSI2-Adresse 0 wird kein DE der FG 254 angelegt"));
  					return result;
  				}
  				
  				if(!status.matches(IStatus.ERROR | IStatus.CANCEL)){
    				final IHierarchieObjektTyp deTyp =
    					TkaTlsActivator.getDefault().getDatenSpeicher().getDeTypenManager().getDeUnterTyp("typ.deSys");
    				if (deTyp != null) {
  						// An existing DE for the new address is reported rather than created a
  						// second time.
  						if(vorhanden){
  							status.add(new Status(
  									IStatus.OK,
  									"de.aldenor.buv.plugin.tkatls",
  									"Hierarchieobjekt vom Typ " + deTyp +
  									" ist bereits mit DE-Kanal " + osi2AdrNeu +
  									" (OSI2Adresse) vorhanden"));
  						}else{
  						  final ConfigurationArea kb =
  						    ho.getSystemObjekt(0).getConfigurationArea();
  						  status.add(erzeugeDeAnEak254(hoEak254, kb, deTyp, osi2AdrNeu));
  						}
  						
  					}else{
  						status.add(new Status(
	  						IStatus.ERROR,
	  						"de.aldenor.buv.plugin.tkatls",
	  						"DE-Untertyp typ.deSys wurde nicht gefunden - DE der FG 254 kann nicht angelegt werden"));
  						return result;
  					}
    				// result becomes true whenever the new address was handled, even when the DE
    				// already existed.
    				result |= true;
  				}
  			}
  		}
  		return result;
  	}
  	
  	/**
  	 * Erzeugt das neue DE für die FG 254 am EAK FG 254
  	 * @param hoEak254 EAK FG 254, an dem das DE hinzugefügt werden soll
  	 * @param kb Der Konfigurationsbereich, dem das neue Hierarchieobjekt
  	 * zugewiesen werden soll
  	 * @param deTyp Der Hierarchieobjekttyp des neuen Hierarchieobjekts
  	 * @param osi2Adr Die OSI2-Adresse
  	 * @return Ein Status mit Informationen über den Erfolg bzw. mögliche Fehler
  	 */
  	private IStatus erzeugeDeAnEak254(final HierarchieObjekt hoEak254,
  			final ConfigurationArea kb, final IHierarchieObjektTyp deTyp, final int osi2Adr){
  	  // Creates the DE with PID checking on and automatic handling off, for the reason given in
  	  // erzeugeDeAutomatisch.
  	  return erzeugeDeAutomatisch(hoEak254, kb, deTyp, osi2Adr, true, false);
  	}
  	
  	/**
  	 * Liefert den EAK 254 aus dem übergeordneten Steuermodul. Ggf. muss dieser jedoch
  	 * nicht existieren - dann liefert die Methode null zurück.
  	 * @param ho Ein Hierarchieobjekt des Typs EAK
  	 * @return Ein Hierarchieobjekt des Typs EAK mit OSI2Adresse 254 oder, wenn ein
  	 * solcher nicht existiert null.
  	 */
  	private HierarchieObjekt getEak254(final HierarchieObjekt ho){
  		
  		// Returns the first other EAK under the same SM with OSI2Adresse 254, or null. ho itself
  		// is excluded, so an EAK that is itself at 254 finds only another sibling at 254.
  		Assert.isLegal(HOT_TLS.EAK.equals(ho.getHierarchieObjektTyp()));
  		
  		Object vater = tlsHierarchie.getUebergeordnetesObjekt(ho);
  		Assert.isTrue(vater instanceof HierarchieObjekt);
  		Assert.isTrue(HOT_TLS.SM.equals(((HierarchieObjekt)vater).getHierarchieObjektTyp()));
  		
      ConfigDataModel dataModel = getHierarchie().getDataModel();
      AttributeGroup atg = dataModel.getAttributeGroup("atg.eak");
      ObjectLookup lookup = LookupFactory.createLookupForModifiableVersion(dataModel);

      for(HierarchieObjekt kind: tlsHierarchie.getUntergeordneteObjekte(vater)){
  			if((HOT_TLS.EAK.equals(kind.getHierarchieObjektTyp())) && (kind != ho)){
      		SystemObject eak = kind.getSystemObjekt(0);
      		Data data = ((ConfigSystemObject)eak).getConfigurationData(atg, lookup);
      		if (data == null) {
      			continue;
      		}
      		
      		int osi2Adr = data.getUnscaledValue("OSI2Adresse").intValue();
      		if(osi2Adr == 254){
      			return kind;
      		}
      	}
      }
      return null;
  	}
  	
    /**
    	 * {@inheritDoc}
    	 */
    	public boolean kopierenNichtErlaubt(final HierarchieObjekt ho){
    		// Copying is refused for a DE with DEKanal 255 and for an EAK with OSI2Adresse 254,
    		// the objects that the automatic handling creates. If the attribute group or its data
    		// is missing, the copy is allowed.
    		IHierarchieObjektTyp hot = ho.getHierarchieObjektTyp();
    		if(hot instanceof DeUnterTyp){
    			ConfigDataModel dataModel = tlsHierarchie.getDataModel();
    			AttributeGroup atg = dataModel.getAttributeGroup("atg.de");
    			if(atg != null){
    				ObjectLookup lookup = LookupFactory.createLookupForModifiableVersion(dataModel);
    				SystemObject de = ho.getSystemObjekt(0);
    				Data data = ((ConfigConfigurationObject)de).getConfigurationData(atg, lookup);
    				if(data != null){
    					int deKanal = data.getUnscaledValue("DEKanal").intValue();
    					if(deKanal == 255){
    						return true;
    					}
    				}
    			}
  		}else if(HOT_TLS.EAK.equals(hot)){
  			ConfigDataModel dataModel = tlsHierarchie.getDataModel();
  			AttributeGroup atg = dataModel.getAttributeGroup("atg.eak");
        if (atg != null) {
  				ObjectLookup lookup = LookupFactory.createLookupForModifiableVersion(dataModel);
  				SystemObject eak = ho.getSystemObjekt(0);
          Data data = ((ConfigConfigurationObject) eak).getConfigurationData(atg, lookup);
          if (data != null) {
  					int osi2Adresse = data.getUnscaledValue("OSI2Adresse").intValue();
            if (osi2Adresse == 254) {
              return true;
            }
          }
        }
  		}
  		return false;
  	}
}
