/*
 * Builds the tree of elements that the navigator view shows. It uses the connection from
 * DaVVerbindung and that connection's data model. The constructor fetches the preference store and
 * either creates fixed sample nodes or builds one branch per category in a set order. A category
 * appears only when its integer preference is nonzero, and an object appears only when the boolean
 * preference for its configuration area is true. Many leaf nodes are subscribed as data receivers.
 * Set-change and invalidation listeners keep the event, event-type, calendar and cause-unit
 * branches current through folder fields that outlive the build.
 */
package de.aldenor.sba.plugin.navigator.navigatorView;

import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.DataDescription;
import de.aldenor.dav.daf.main.ReceiveOptions;
import de.aldenor.dav.daf.main.ReceiverRole;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.ConfigurationArea;
import de.aldenor.dav.daf.main.config.ConfigurationObject;
import de.aldenor.dav.daf.main.config.DataModel;
import de.aldenor.dav.daf.main.config.DynamicObject;
import de.aldenor.dav.daf.main.config.InvalidationListener;
import de.aldenor.dav.daf.main.config.MutableSet;
import de.aldenor.dav.daf.main.config.MutableSetChangeListener;
import de.aldenor.dav.daf.main.config.NonMutableSet;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.dav.daf.main.config.SystemObjectType;
import de.aldenor.sba.plugin.navigator.Activator;
import de.aldenor.sba.plugin.navigator.navigatorModell.INavigatorElement;
import de.aldenor.sba.plugin.navigator.navigatorModell.NavigatorElement;
import de.aldenor.sba.plugin.navigator.navigatorModell.NavigatorElementUmfeldDaten;
import de.aldenor.sba.plugin.navigator.navigatorModell.NavigatorElementUrsachenEinheit;
import de.aldenor.sba.plugin.navigator.navigatoreinstellungen.Navigatorkategorien;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.preference.IPreferenceStore;

/**
 * Holds the root and the state that the builders and the later listeners share. The tree is built
 * entirely inside the constructor, so getNavigatorRoot returns it ready-made, or partly built if
 * the progress monitor was cancelled during the build.
 */
public class NavigatorDaten {
	
	protected static final boolean      m_debug                 		= false;
	
	// Flag für die Generierung von Testdaten
	private static final boolean      	m_generiereTest = false;
	
	// Zuordnung der DE-Typen zu ihren Kategorien in der Navigator-Ansicht
	public static final HashMap<String, NavigatorElement.KATEGORIE> DEKATEGORIE = new HashMap<String, NavigatorElement.KATEGORIE>();	
	static {
		// Keys are type pids. bestimmeDeKategorie tries a DE's own type and then its first super
		// types until a key matches, so an unlisted subtype takes the category of its nearest
		// listed ancestor.
		DEKATEGORIE.put("typ.de", NavigatorElement.KATEGORIE.Datenendgeraet);
		DEKATEGORIE.put("typ.de128", NavigatorElement.KATEGORIE.DatenendgeraetDe128);
		DEKATEGORIE.put("typ.deAxl", NavigatorElement.KATEGORIE.DatenendgeraetDeAxl);
		DEKATEGORIE.put("typ.deLve", NavigatorElement.KATEGORIE.DatenendgeraetDeLve);
		DEKATEGORIE.put("typ.deSys", NavigatorElement.KATEGORIE.DatenendgeraetDeSys);
		DEKATEGORIE.put("typ.deUfd", NavigatorElement.KATEGORIE.DatenendgeraetDeUfd);
		DEKATEGORIE.put("typ.deVlt", NavigatorElement.KATEGORIE.DatenendgeraetDeVlt);
		DEKATEGORIE.put("typ.deWww", NavigatorElement.KATEGORIE.DatenendgeraetDeWww);
		DEKATEGORIE.put("typ.deWzg", NavigatorElement.KATEGORIE.DatenendgeraetDeWzg);
	}
	
	// Wurzelelement des Navigators
	private 		INavigatorElement   m_root                 		= new NavigatorElement(null,null,null,null);
	
	// Verbindung zum AfD
	private 		ClientDavInterface 	m_connection;
	
	// Datenmodell für den AfD
	private       DataModel           m_dataModel;
	
	// Ereignisse
	private 		INavigatorElement	m_ereignisse;
	
	// Ereignistypen
	private 		INavigatorElement	m_ereignistypen;

	// Systemkalender
	private 		INavigatorElement	m_systemKalender;

	// Ursacheneinheiten
	private 		INavigatorElement	m_ursachenEinheiten;
	
	// Fortschrittsanzeiger
	private IProgressMonitor   		m_progressMonitor;
	
	// Konfigurationen des Editors verwalten
    private    IPreferenceStore    		m_preferenceStore;
    
    // Liste der Ursachentyen
    private    HashMap<String, INavigatorElement>				m_listeUrsachenEinheitTypen;
	
	/**
	 * Standardkonstruktor
	 * @param monitor
	 */
	public NavigatorDaten(IProgressMonitor monitor){
		// Den Fortschrittsanzeiger speichern
		m_progressMonitor = monitor;

		// Die Konfigurationen besorgen
        m_preferenceStore = Activator.getDefault().getPreferenceStore();
        
    	// The map must exist before generiereBaumStruktur runs, because the cause-unit branch
    	// clears and refills it once per installation.
    	m_listeUrsachenEinheitTypen = new HashMap<String, INavigatorElement>();

		// Reads the integer setting of the first category; generiereTestDaten and
		// bestimmeMenuKommunikationExtern each read it again on their own.
		String elemTitel = Navigatorkategorien.NAVIGATORKATEGORIE[0];
        int kategorie = m_preferenceStore.getInt("de.aldenor.sba.plugin.navigator:" + elemTitel);
        
        // m_generiereTest is a static final constant, so the choice between sample nodes and real
        // data is fixed when the class is compiled.
        if(m_generiereTest) { 
        	generiereTestDaten();
        }
        
        else {
        	// Builds the real tree below m_root, which already exists from its field initializer.
        	generiereBaumStruktur();
        }
	}	
	/**
	 * Erzeugt Testdaten für den Navigator.
	 */
	private void generiereTestDaten(){
		// den Root für die Wetterstationen anlegen
		String elemTitel = Navigatorkategorien.NAVIGATORKATEGORIE[0];
        // A category is built only when its stored integer is nonzero; Eclipse preference stores
        // return 0 for an unset integer key, so categories never configured stay hidden.
        int kategorie = m_preferenceStore.getInt("de.aldenor.sba.plugin.navigator:" + elemTitel);
        if (kategorie != 0) {
        	// Nodes are not added to their parents explicitly here: each is created with its
        	// parent as first argument, and references are kept only where children follow.
        	INavigatorElement navElement0 = new NavigatorElement(m_root, elemTitel, NavigatorElement.KATEGORIE.Wetterstation, null);
        	// Three configuration-area nodes with two sub-nodes each, where the j 0 node is marked
        	// Stoerung and the j 1 node IO, giving six status-bearing leaves.
        	for (int i = 0; i < 3; i++){
        		INavigatorElement navKind = new NavigatorElement(navElement0, "Konfigurationsbereich Darstellung WWW AQs " + i, NavigatorElement.KATEGORIE.KonfigBereich, null);
        		for (int j = 0; j < 2; j++){
        			INavigatorElement navKindKind = new NavigatorElement(navKind, "Unterzentralen " + j, NavigatorElement.KATEGORIE.Unterzentrale, null);
        			if (j == 0){
        				navKindKind.setStatus(INavigatorElement.STATUS.Stoerung);
        			}
        			if (j == 1){
        				navKindKind.setStatus(INavigatorElement.STATUS.IO);
        			}
        		}
        	}
        }
        
        elemTitel = Navigatorkategorien.NAVIGATORKATEGORIE[1];
        kategorie = m_preferenceStore.getInt("de.aldenor.sba.plugin.navigator:" + elemTitel);
        if (kategorie != 0) {
        	INavigatorElement navElement1 = new NavigatorElement(m_root, elemTitel, NavigatorElement.KATEGORIE.Anzeigequerschnitte, null);
        	// Counts down, so nodes are created in the order 4, 3, 2, 1, 0. Each pass adds a
        	// cross-section node and a display node, so this branch gets ten children. Only
        	// cross-section 2 is marked IO, and every display is marked Stoerung.
        	for (int i = 4; i >= 0; i--){
        		INavigatorElement navKind = new NavigatorElement(navElement1, "Anzeigequerschnitt " + i, NavigatorElement.KATEGORIE.Anzeigequerschnitt, null);
        		if (i == 2){
        			navKind.setStatus(INavigatorElement.STATUS.IO);
        		}
        		navKind = new NavigatorElement(navElement1, "Anzeige " + i, NavigatorElement.KATEGORIE.Anzeige, null);
        		navKind.setStatus(INavigatorElement.STATUS.Stoerung);
        	}    		
        }

        // Index 4 (flat view) comes before index 3 (grouped view) here, the reverse of the order
        // used for real data in bestimmeMenuMessquerschnitte.
        elemTitel = Navigatorkategorien.NAVIGATORKATEGORIE[4];
        kategorie = m_preferenceStore.getInt("de.aldenor.sba.plugin.navigator:" + elemTitel);
        if (kategorie != 0) {
        	INavigatorElement navElement2 = new NavigatorElement(m_root, elemTitel, NavigatorElement.KATEGORIE.Messquerschnitte, null);
        	// Only lane 0 gets IO; the other four keep the status NavigatorElement starts with.
        	for (int i = 0; i < 5; i++){
        		INavigatorElement navKind = new NavigatorElement(navElement2, "Fahrspur " + i, NavigatorElement.KATEGORIE.Fahrspur, null);
        		if (i == 0){
        			navKind.setStatus(INavigatorElement.STATUS.IO);
        		}
        	}    		
        }
        elemTitel = Navigatorkategorien.NAVIGATORKATEGORIE[3];
        kategorie = m_preferenceStore.getInt("de.aldenor.sba.plugin.navigator:" + elemTitel);
        if (kategorie != 0) {
        	// The grouped sample holds five lanes and three cross-sections directly under the
        	// folder, all marked IO, with no configuration-area level in between.
        	INavigatorElement navElement3 = new NavigatorElement(m_root, elemTitel, NavigatorElement.KATEGORIE.Messquerschnitte, null);
        	for (int i = 0; i < 5; i++){
        		INavigatorElement navKind = new NavigatorElement(navElement3, "Fahrspur " + i, NavigatorElement.KATEGORIE.Fahrspur, null);
        		navKind.setStatus(INavigatorElement.STATUS.IO);
        	} 
        	for (int i = 0; i < 3; i++){
        		INavigatorElement navKind = new NavigatorElement(navElement3, "Messquerschnitt " + i, NavigatorElement.KATEGORIE.Messquerschnitt, null);
        		navKind.setStatus(INavigatorElement.STATUS.IO);
        	}    		
        }
        // Index 5 is the event category; of its five sample events only event 1 is marked
        // Stoerung.
        elemTitel = Navigatorkategorien.NAVIGATORKATEGORIE[5];
        kategorie = m_preferenceStore.getInt("de.aldenor.sba.plugin.navigator:" + elemTitel);
        if (kategorie != 0) {
        	INavigatorElement navElement4 = new NavigatorElement(m_root, elemTitel, NavigatorElement.KATEGORIE.Ordner, null);
        	for (int i = 0; i < 5; i++){
        		INavigatorElement navKind = new NavigatorElement(navElement4, "Ereignis " + i, NavigatorElement.KATEGORIE.Ereignis, null);
        		if (i == 1){
        			navKind.setStatus(INavigatorElement.STATUS.Stoerung);
        		}
        	}    		
        }
	}
	/**
	 * Generiere die Baumstruktur des Navigators. Der AfD wird angefragt und für jedes Menuelement
	 * werden alle Konfigurationsobjekte zugeordnet.
	 */
	private void generiereBaumStruktur() {
		// Verbindung zum AfD besorgen
        m_connection = DaVVerbindung.getInstanz().getDaVVerbindung();
        // Without a connection no data model is read, and the root ends up with one child only: a
        // text node saying there is no connection.
        if (m_connection != null) {
        	// Das Datenmodell auslesen
        	m_dataModel = m_connection.getDataModel();
                       
	        // Die einzelnen Untermenues generieren
            bestimmeMenuKommunikationExtern(m_dataModel, m_root);
	        // Each of the eight sections reports two units and then checks for cancellation.
	        // Returning keeps the sections built so far, and the later sections are never created,
	        // so the tree stays partial.
	        m_progressMonitor.worked(2);
	        if(m_progressMonitor.isCanceled()) {
	        	return;
	        }
	        // Branch order here fixes the order of the root's children: UZ, AQ, MQ, events, event
	        // types, calendar, cause units, UDMS.
	        bestimmeMenuAnzeigequerschnitte(m_dataModel, m_root);
	        m_progressMonitor.worked(2);
	        if(m_progressMonitor.isCanceled()) {
	        	return;
	        }
	        bestimmeMenuMessquerschnitte(m_dataModel,m_root);
	        m_progressMonitor.worked(2);
	        if(m_progressMonitor.isCanceled()) {
	        	return;
	        }
	        // Events, event types and calendar take the connection rather than the model, because
	        // they reach the configuration authority's mutable sets through
	        // connection.getDataModel().
	        bestimmeMenuEreignisse(m_connection,m_root);
	        m_progressMonitor.worked(2);
	        if(m_progressMonitor.isCanceled()) {
	        	return;
	        }
	        bestimmeMenuEreignistypen(m_connection, m_root);
	        m_progressMonitor.worked(2);
	        if(m_progressMonitor.isCanceled()) {
	        	return;
	        }
	        bestimmeMenuSystemkalender(m_connection, m_root);
	        m_progressMonitor.worked(2);
	        if(m_progressMonitor.isCanceled()) {
	        	return;
	        }
	        // Cause units need m_dataModel and m_connection inside
	        // erstelleSswSbaUrsachenEinheitObjekt, both set above before any branch runs.
	        bestimmeMenuSswSbaUrsacheneinheiten(m_connection,m_root);
	        m_progressMonitor.worked(2);
	        if(m_progressMonitor.isCanceled()) {
	        	return;
	        }
	        // This is the last section; its cancellation check ends the method the same way
	        // falling through would.
	        bestimmeMenuUmfeldDatenMessstellen(m_dataModel, m_root);
	        m_progressMonitor.worked(2);
	        if(m_progressMonitor.isCanceled()) {
	        	return;
	        }
        }
        else {
            // Es konnte keine Verbindung hergestellt werden!
        	new NavigatorElement(m_root, "Keine Verbindung zum Datenverteiler", null, null);
        }
	}
	/**
	 * Creates the calendar folder for category 7 and fills it from the configuration authority's
	 * mutable set. It then keeps the folder in step with that set through a change listener.
	 */
	private void bestimmeMenuSystemkalender(ClientDavInterface connection, INavigatorElement root) {
		// Menüinformationen auslesen
		final String		elemTitel			= Navigatorkategorien.NAVIGATORKATEGORIE[7];
        int kategorie = m_preferenceStore.getInt("de.aldenor.sba.plugin.navigator:" + elemTitel);
        // With category 7 at 0, m_systemKalender stays unset and no listener is registered, so
        // later set changes are not shown.
        if (kategorie == 0) {
        	return;
        }
        // Counts only entries hidden by their configuration area; invalid entries are skipped
        // without being counted.
        int	anzVerborgen = 0;
        // The field is assigned as well, because the set listener and each invalidation listener
        // find the folder through m_systemKalender after this method has returned.
        INavigatorElement elem = m_systemKalender = new NavigatorElement(root, elemTitel, NavigatorElement.KATEGORIE.Ordner, null);
		// Die SystemKalenderEintraege auslesen
		final MutableSet setsk = connection.getDataModel().getConfigurationAuthority().getMutableSet("SystemKalenderEinträge");
		List<SystemObject> objekte = setsk.getElements();
		if (objekte.size() != 0) {
			for (SystemObject systemObject : objekte) {
				// Invalid entries are dropped before the area check, so they neither create a node
				// nor add to the hidden count.
				if(!systemObject.isValid()) {
					continue;
				}
				INavigatorElement navObjekt = erstelleSystemKalenderObjekt(elem, systemObject);
				if (navObjekt == null) {
					anzVerborgen++;
				}
			}
			// The title is rebuilt from a fixed text, not from elemTitel. For example, 10 valid
			// entries with 3 in hidden areas give "Systemkalendereinträge (3 Einträge verborgen)".
			if(anzVerborgen > 0) {
				m_systemKalender.setName("Systemkalendereinträge" + " (" + anzVerborgen + " Einträge verborgen)");
			}
		}
		// Registered even when the set was empty, so entries added later still show up. The
		// "Systemkalender" tag selects the calendar creator inside removeAddElements.
		setsk.addChangeListener(new MutableSetChangeListener() {
			public void update(MutableSet set, SystemObject[] addedObjects, SystemObject[] removedObjects) {
				removeAddElements("Systemkalender", m_systemKalender, addedObjects, removedObjects);
			}
		});
	}
	/**
	 * Returns null when the entry's configuration area is switched off. Otherwise it creates a
	 * Kalender node under root that carries the entry, plus an invalidation listener that removes
	 * that node from m_systemKalender. removeAddElements calls it with a null root and attaches
	 * the result itself.
	 */
	public INavigatorElement erstelleSystemKalenderObjekt(INavigatorElement root,SystemObject systemObject) {
		final ConfigurationArea area = systemObject.getConfigurationArea();
		// The key joins the plugin prefix with the area's pid-or-name-or-id, the same key the AQ,
		// MQ, UDMS, event and cause-unit filters use.
		if (!m_preferenceStore.getBoolean("de.aldenor.sba.plugin.navigator:" + area.getPidOrNameOrId())) {
			return null;
		}
		INavigatorElement element = new NavigatorElement(root, systemObject.getNameOrPidOrId(), NavigatorElement.KATEGORIE.Kalender,
				getLinkedList(systemObject));
		// The cast requires every calendar entry to be a DynamicObject; any other object type
		// would throw ClassCastException here.
		DynamicObject dobjekt = (DynamicObject) systemObject;
		dobjekt.addListenerForInvalidation(new InvalidationListener() {
			public void invalidObject(DynamicObject dynamicObject) {
				System.out.println("Invalid: " + dynamicObject.getPidOrNameOrId());
				// Only objects of type typ.systemKalenderEintrag are handled. Only direct children
				// of m_systemKalender are searched, and only the first child holding the object is
				// removed.
				if (dynamicObject != null && dynamicObject.isOfType("typ.systemKalenderEintrag")) {
					Object[] children = m_systemKalender.getChildren();
					for (int i = 0; i < children.length; i++) {
						INavigatorElement child = (INavigatorElement) children[i];
						if (child.hasObjekt(dynamicObject)) {
							INavigatorElement parent = (INavigatorElement) child.getParent();
							parent.remove(child);
							break;
						}
					}
				}
			}
		});
		return element;
	}
	/**
	 * @param connection
	 * @param root
	 */
	private void bestimmeMenuSswSbaUrsacheneinheiten(ClientDavInterface connection,
			INavigatorElement root) {
		// Builds the cause-unit branch. Each installation in a visible area gets a folder, with
		// one folder per unit type below it and the units inside those.
		DataModel dataModel = connection.getDataModel();
		// Menüinformationen auslesen
		final String		elemTitel			= Navigatorkategorien.NAVIGATORKATEGORIE[8];
        int kategorie = m_preferenceStore.getInt("de.aldenor.sba.plugin.navigator:" + elemTitel);
        // Category 8 at 0 leaves m_ursachenEinheiten null and builds nothing else.
        if (kategorie == 0) {
        	return;
        }
        final SystemObjectType sot = dataModel.getType("typ.sswSbaStreckenBeeinflussungsAnlage");
		// When the model lacks the installation type, the method returns before the category
		// folder is created.
		if(sot == null) {
			// Typ ist im Datenmodell nicht vorhanden
			return;
		}
		final List<SystemObject> objekte = sot.getElements();
		List<SystemObject> objekteGefiltert = new Vector<SystemObject>();
		// Installations are filtered by their configuration-area preference before anything is
		// built, so hidden installations cost no nodes at all.
		for (SystemObject objekt : objekte) {
			final ConfigurationArea area = objekt.getConfigurationArea();
            if (m_preferenceStore.getBoolean("de.aldenor.sba.plugin.navigator:" + area.getPidOrNameOrId())) {
            	objekteGefiltert.add(objekt);
            }
		}
		// The category folder appears only when at least one installation passes the filter;
		// otherwise m_ursachenEinheiten stays null.
		if(objekteGefiltert.size() > 0) {
			m_ursachenEinheiten = new NavigatorElement(root, elemTitel, NavigatorElement.KATEGORIE.Ordner, null);
			for (SystemObject systemObject : objekteGefiltert) {
				INavigatorElement elem = new NavigatorElement(m_ursachenEinheiten, systemObject.getNameOrPidOrId(), NavigatorElement.KATEGORIE.Ordner, null);
				// Clearing the type cache for each installation keeps type folders local to it.
				// Without this, units of a second installation would land in the type folders of
				// the first one.
				m_listeUrsachenEinheitTypen.clear();
				// A missing UrsachenEinheiten set leaves the installation folder empty rather than
				// failing.
				MutableSet setertyp = ((ConfigurationObject) systemObject).getMutableSet("UrsachenEinheiten");
				if(setertyp != null) {
					List<SystemObject> ursacheneinheiten = setertyp.getElements();
					if (ursacheneinheiten.size() != 0) {
						for (SystemObject ursacheneinheit : ursacheneinheiten) {
							// Invalid units and units of type typ.sswSbaUeSonderprogramm are
							// skipped before any type folder is made.
							if(!ursacheneinheit.isValid() || ursacheneinheit.getType().getPid().equals("typ.sswSbaUeSonderprogramm")) {
								continue;
							}
							// The type folder is fetched or created before the area check inside
							// erstelleSswSbaUrsachenEinheitObjekt. As a result, a type whose units
							// all sit in hidden areas still gets a folder, which stays empty.
							INavigatorElement elem1 = holeBzwErstelleNavigatorElementUrsachenEinheitTyp(elem,ursacheneinheit);
							INavigatorElement navObjekt = erstelleSswSbaUrsachenEinheitObjekt(elem1, ursacheneinheit);
							if (navObjekt == null) {
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Type folders are cached by the type's pid for the current installation, so each type folder
	 * is created once under that installation and holds all of its units of that type.
	 */
	private INavigatorElement holeBzwErstelleNavigatorElementUrsachenEinheitTyp(INavigatorElement elem, SystemObject ursacheneinheit) {
		// The cache key is the type's pid-or-name-or-id, while the folder title is its
		// name-or-pid-or-id, so two types that share a name still get separate folders.
		INavigatorElement elem1 = m_listeUrsachenEinheitTypen.get(ursacheneinheit.getType().getPidOrNameOrId());
		if(elem1 == null) {
			elem1 = new NavigatorElement(elem, ursacheneinheit.getType().getNameOrPidOrId(), NavigatorElement.KATEGORIE.Ordner, null);
			m_listeUrsachenEinheitTypen.put(ursacheneinheit.getType().getPidOrNameOrId(), elem1);
		}
		return elem1;
	}
	/**
	 * @param connection
	 * @param root
	 */
	private void bestimmeMenuEreignistypen(ClientDavInterface connection,
			INavigatorElement root) {
		// Menüinformationen auslesen
		final String		elemTitel			= Navigatorkategorien.NAVIGATORKATEGORIE[6];
        // Category 6 at 0 skips the folder and the listener, leaving m_ereignistypen unset.
        int kategorie = m_preferenceStore.getInt("de.aldenor.sba.plugin.navigator:" + elemTitel);
        if (kategorie == 0) {
        	return;
        }
        int	anzVerborgen = 0;
        // Kept in m_ereignistypen so the set listener and invalidation listeners can reach the
        // folder later.
        INavigatorElement elem = m_ereignistypen = new NavigatorElement(root, elemTitel, NavigatorElement.KATEGORIE.Ordner, null);
		// Die Ereignistypen anlegen
		final MutableSet setertyp = connection.getDataModel().getConfigurationAuthority().getMutableSet("EreignisTypen");
		List<SystemObject> objekte = setertyp.getElements();
		if (objekte.size() != 0) {
			// Unlike the calendar, no validity check runs here, so every element of the set goes
			// through the area filter.
			for (SystemObject systemObject : objekte) {
				// Prüfen, ob das Objekt dargestellt werden soll 
				INavigatorElement navObjekt = erstelleEreignistypObjekt(elem, systemObject);
				if (navObjekt == null) {
					anzVerborgen++;
				}
			}
			if(anzVerborgen > 0) {
				// The count in the title reflects only this first build; removeAddElements does
				// not change the folder name.
				m_ereignistypen.setName("Ereignistypen" + " (" + anzVerborgen + " Einträge verborgen)");
			}
		}
		// The "Ereignistypen" tag must match the string checked in removeAddElements, or added
		// event types are silently ignored.
		setertyp.addChangeListener(new MutableSetChangeListener() {
			public void update(MutableSet set, SystemObject[] addedObjects, SystemObject[] removedObjects) {
				removeAddElements("Ereignistypen", m_ereignistypen,addedObjects,removedObjects);
			}			
		});
	}
	/**
	 * @param root
	 * @param systemObject
	 * @return
	 */
	private INavigatorElement erstelleEreignistypObjekt(INavigatorElement root, SystemObject systemObject) {
		// Same pattern as erstelleSystemKalenderObjekt: null for a hidden area, otherwise an
		// Ereignistyp node that removes itself from m_ereignistypen on invalidation. It makes no
		// data subscription.
		final ConfigurationArea area = systemObject.getConfigurationArea();
		if (!m_preferenceStore.getBoolean("de.aldenor.sba.plugin.navigator:" + area.getPidOrNameOrId())) {
			return null;
		}
		INavigatorElement element = new NavigatorElement(root, systemObject.getNameOrPidOrId(), NavigatorElement.KATEGORIE.Ereignistyp,
				getLinkedList(systemObject));
		// The cast requires event types to be DynamicObjects; a configuration object would throw
		// ClassCastException.
		DynamicObject dobjekt = (DynamicObject) systemObject;
		dobjekt.addListenerForInvalidation(new InvalidationListener() {
			public void invalidObject(DynamicObject dynamicObject) {
				// Only objects of type typ.EreignisTyp trigger removal, and only among direct
				// children of m_ereignistypen.
				if (dynamicObject != null && dynamicObject.isOfType("typ.EreignisTyp")) {
					Object[] children = m_ereignistypen.getChildren();
					for (int i = 0; i < children.length; i++) {
						INavigatorElement child = (INavigatorElement) children[i];
						if (child.hasObjekt(dynamicObject)) {
							INavigatorElement parent = (INavigatorElement) child.getParent();
							parent.remove(child);
							break;
						}
					}
				}
			}
		});
		return element;
	}
	/**
	 * Bestimme das Menu für die Ereignisse
	 * @param connection
	 * @param root
	 */
	private void bestimmeMenuEreignisse(ClientDavInterface connection, INavigatorElement root) {
		// Menüinformationen auslesen
		final String		elemTitel			= Navigatorkategorien.NAVIGATORKATEGORIE[5];
        // Category 5 at 0 leaves m_ereignisse unset and registers no listener.
        int kategorie = m_preferenceStore.getInt("de.aldenor.sba.plugin.navigator:" + elemTitel);
        if (kategorie == 0) {
        	return;
        }
        int	anzVerborgen = 0;
        // Kept in m_ereignisse for the listeners created below and in erstelleEreignisObjekt.
        INavigatorElement elem = m_ereignisse = new NavigatorElement(root, elemTitel, NavigatorElement.KATEGORIE.Ordner, null);
		// Alle Ereignisse anlegen
		final MutableSet seter = connection.getDataModel().getConfigurationAuthority().getMutableSet("Ereignisse");
		List<SystemObject> objekte = seter.getElements();
		if (objekte.size() != 0) {
			for (SystemObject systemObject : objekte) {
				// Prüfen, ob das Objekt dargestellt werden soll 
				INavigatorElement navObjekt = erstelleEreignisObjekt(elem, systemObject);
				if (navObjekt == null) {
					anzVerborgen++;
				}
			}
			if(anzVerborgen > 0) {
				// For example, 4 events in hidden areas rename the folder to "Ereignisse (4
				// Einträge verborgen)".
				m_ereignisse.setName("Ereignisse" + " (" + anzVerborgen + " Einträge verborgen)");
			}
		}
		// The listener stays registered for the life of the set and routes every change report
		// through removeAddElements with the "Ereignisse" tag.
		seter.addChangeListener(new MutableSetChangeListener() {
			public void update(MutableSet set, SystemObject[] addedObjects, SystemObject[] removedObjects) {
				removeAddElements("Ereignisse", m_ereignisse,addedObjects,removedObjects);
			}			
		});
	}
	/**
	 * @param root 
	 * @param systemObject
	 * @return
	 */
	private INavigatorElement erstelleEreignisObjekt(INavigatorElement root,SystemObject systemObject) {
		// Returns null for a hidden area. Otherwise it creates an Ereignis node, adds an
		// invalidation listener that removes it from m_ereignisse, and subscribes the node itself
		// as receiver for the event's state.
		final ConfigurationArea area = systemObject.getConfigurationArea();
		if (!m_preferenceStore.getBoolean("de.aldenor.sba.plugin.navigator:" + area.getPidOrNameOrId())) {
			return null;
		}
		// Uses m_dataModel, which generiereBaumStruktur sets before any branch runs; during a
		// listener call it is still the model read at build time.
		final AttributeGroup atg = m_dataModel.getAttributeGroup("atg.ereignis");
		final Aspect asp = m_dataModel.getAspect("asp.zustand");
		final DataDescription dd = new DataDescription(atg, asp);
		INavigatorElement element = new NavigatorElement(root, systemObject.getNameOrPidOrId(), NavigatorElement.KATEGORIE.Ereignis,
				getLinkedList(systemObject));
		DynamicObject dobjekt = (DynamicObject) systemObject;
		dobjekt.addListenerForInvalidation(new InvalidationListener() {
			public void invalidObject(DynamicObject dynamicObject) {
				// Only objects of type typ.Ereignis are removed, and the search covers only the
				// direct children of m_ereignisse.
				if (dynamicObject != null && dynamicObject.isOfType("typ.Ereignis")) {
					Object[] children = m_ereignisse.getChildren();
					for (int i = 0; i < children.length; i++) {
						INavigatorElement child = (INavigatorElement) children[i];
						if (child.hasObjekt(dynamicObject)) {
							INavigatorElement parent = (INavigatorElement) child.getParent();
							parent.remove(child);
							break;
						}
					}
				}
			}
		});
		// The node is passed as the receiver, so data sets for atg.ereignis with asp.zustand are
		// delivered straight to this tree element, with normal receive options.
		m_connection.subscribeReceiver(element, systemObject, dd, ReceiveOptions.normal(), ReceiverRole.receiver());
		return element;
	}
	/**
	 * Applies one change report of a mutable set to a folder. Removals run first and drop the
	 * first direct child holding each removed object. Each added object is then built by the
	 * creator chosen by art, with a null parent, and appended through root.add. A creator
	 * returning null for a hidden area adds nothing, and an art value other than the three tags
	 * adds nothing either.
	 */
	private void removeAddElements(String art, INavigatorElement root, SystemObject[] addedObjects, SystemObject[] removedObjects) {
		// Entfernen aus dem Baum
		for (int i = 0; i < removedObjects.length; i++) {
			SystemObject systemObject = removedObjects[i];
			// Null entries in either array are skipped without touching the tree.
			if(systemObject != null) {
				Object[] children = root.getChildren();
				for (int ii = 0; ii < children.length; ii++) {
					INavigatorElement child = (INavigatorElement) children[ii];
					if(child.hasObjekt(systemObject)) {
						INavigatorElement parent = (INavigatorElement) child.getParent();
						if (child != null) {
							parent.remove(child);
						}
						// Stops at the first match, so if two children held the same object only
						// one of them is removed per report.
						break;
					}
				}
			}
		}
		// Hinzufügen
		for (int i = 0; i < addedObjects.length; i++) {
			SystemObject systemObject = addedObjects[i];
			if(systemObject != null) {
				INavigatorElement child = null;
				// The art string decides which creator runs, and with it which invalidation
				// listener and subscription the new node gets.
				if(art.equals("Systemkalender")) {
					child = erstelleSystemKalenderObjekt(null, systemObject);				
				}
				else if(art.equals("Ereignistypen")) {
					child = erstelleEreignistypObjekt(null, systemObject);				
				}
				else if(art.equals("Ereignisse")) {
					child = erstelleEreignisObjekt(null, systemObject);				
				}
				if(child != null) {
					root.add(child);
				}
			}
		}	
	}
	/**
	 * Bestimme das Menu für die Anzeigequerschnitte
	 * @param dataModel
	 * @param root
	 */
	private void bestimmeMenuAnzeigequerschnitte(DataModel dataModel, INavigatorElement root) {
		// Liste aller AQs BezugsBereiche auslesen
		final SystemObjectType sot = dataModel.getType("typ.anzeigeQuerschnitt");
		final List<SystemObject> objekte = sot.getElements();
		// With no AQ objects, neither folder is created, whatever the preferences say.
		if (objekte.size() != 0) {
			// soll der Root Konfigurationsbereiche haben?
			String elemTitel = Navigatorkategorien.NAVIGATORKATEGORIE[1];
	        int kategorie = m_preferenceStore.getInt("de.aldenor.sba.plugin.navigator:" + elemTitel);
	        if (kategorie != 0) {
				// Die Konfigurationsbereiche und übergeordnete Komponenten besorgen
				final INavigatorElement elem = new NavigatorElement(root, elemTitel, NavigatorElement.KATEGORIE.Anzeigequerschnitte, null);
				// The grouped view filters by area once, while the flat view below filters each
				// AQ; both use the same area preference key.
				bestimmeKonfigurationsBereicheFuerAnzeigequerschnitte(dataModel, elem, objekte);
			}
			elemTitel = Navigatorkategorien.NAVIGATORKATEGORIE[2];
	        kategorie = m_preferenceStore.getInt("de.aldenor.sba.plugin.navigator:" + elemTitel);
	        if (kategorie != 0) {
				// Ohne Konfigurationsbereiche nur die Anzeigequerschnitte besorgen
				final INavigatorElement elem = new NavigatorElement(root, elemTitel, NavigatorElement.KATEGORIE.Anzeigequerschnitte, null);
				// When both views are on, each AQ and display is subscribed twice, once through
				// each node.
				bestimmeAnzeigequerschnitte(dataModel, elem, objekte);
	        }
		}		
	}
	/**
	 * Bestimme alle Konfigurationsbereiche aus den gegeben Anzeigequerschnitten.
	 * Für jeden Konfigurationsbereich wird im Baum der Knoten KonfigBereich angelegt. Anschließend werden
	 * alle zu dem Konfigurationsbereich zugeordneten AQ in der Liste gesucht und diese in den Baum
	 * eingetragen.
	 * 
	 * @param dataModel - das Datenmodell
	 * @param root - der SBaNavigator-Root-Knoten
	 * @param objekte - die Liste aller AQ-Objekte
	 */
	private void bestimmeKonfigurationsBereicheFuerAnzeigequerschnitte(DataModel dataModel, 
			INavigatorElement root, List<SystemObject> objekte) {
		// Erst die Konfigurationsbereiche aus den AQs rausziehen
		List<ConfigurationArea> konfBereiche = new Vector<ConfigurationArea>();
		// Collects distinct visible areas in first-seen order using ConfigurationArea equality. A
		// hidden area is never added, so its preference is read again for each of its objects.
		for (SystemObject objekt : objekte) {
			ConfigurationArea area = objekt.getConfigurationArea();
			if (!konfBereiche.contains(area)) {
				// Prüfen, ob der Konfigurationsbereich dargestellt werden soll
                if (m_preferenceStore.getBoolean("de.aldenor.sba.plugin.navigator:" + area.getPidOrNameOrId())) {
                	konfBereiche.add(area);
                }
			}
		}
		// Each area scans the whole object list again, so the work is areas times objects. For
		// example, 3 areas and 200 AQs give 600 area comparisons.
		for (ConfigurationArea ca : konfBereiche) {
			INavigatorElement elem1 = new NavigatorElement(root, "Konfigurationsbereich " + ca.getNameOrPidOrId(),
					NavigatorElement.KATEGORIE.KonfigBereich, null);
			for (Iterator iterator = objekte.iterator(); iterator.hasNext();) {
				// Die Verbindungsdaten für den AQs
				final AttributeGroup atgAQ = m_dataModel.getAttributeGroup("atg.anzeigeQuerschnittEigenschaftIst");
				final Aspect aspAQ = m_dataModel.getAspect("asp.aqZustand");
				final DataDescription ddAQ = new DataDescription(atgAQ, aspAQ);
				SystemObject objekt = (SystemObject) iterator.next();
				ConfigurationArea area = objekt.getConfigurationArea();
				// Only AQs of the current area are placed, so an AQ appears under exactly one area
				// node.
				if (ca.equals(area)) {
					// Der AQ liegt im aktuellen Konfigurationsbereich
					INavigatorElement elem2 = new NavigatorElement(elem1, "Anzeigequerschnitt " + objekt.getNameOrPidOrId(),
							NavigatorElement.KATEGORIE.Anzeigequerschnitt, getLinkedList(objekt));
					// diesen als Empfänger
					m_connection.subscribeReceiver(elem2, objekt, ddAQ, ReceiveOptions.normal(), ReceiverRole.receiver());

					// Zuerst alle Anzeigen besorgen
					final AttributeGroup atg = m_dataModel.getAttributeGroup("atg.anzeigeEigenschaftIst");
					// Displays use atg.anzeigeEigenschaftIst but the same asp.aqZustand aspect as
					// their cross-section.
					final Aspect asp = m_dataModel.getAspect("asp.aqZustand");
					final DataDescription dd = new DataDescription(atg, asp);
					ConfigurationObject cobjekt = (ConfigurationObject) objekt;
					// A missing Anzeigen set leaves the empty list created next, so the AQ node
					// simply has no display children.
					NonMutableSet anzeige = cobjekt.getNonMutableSet("Anzeigen");
					List<SystemObject> anz = new LinkedList<SystemObject>();
					if (anzeige != null) {
						anz = anzeige.getElements();
					}
					// Each display node is subscribed as receiver for its own object, separately
					// from the AQ subscription.
					for (SystemObject systemObject : anz) {
						INavigatorElement elem3 = new NavigatorElement(elem2, "Anzeige " + systemObject.getNameOrPidOrId(),
								NavigatorElement.KATEGORIE.Anzeige, getLinkedList(systemObject));
						// diesen als Empfänger
						m_connection.subscribeReceiver(elem3, systemObject, dd, ReceiveOptions.normal(), ReceiverRole.receiver());
					}				
				}
			}
			// Reports one unit per area; cancelling ends the method, leaving the remaining areas
			// without nodes.
			m_progressMonitor.worked(1);
			if(m_progressMonitor.isCanceled()) {
				return;
			}
		}
	}
	/**
	 * Arbeite die Anzeigequerschnitte ab. Für jeden AQ der Liste wird ein Eintrag im
	 * Navigatorbaum angelegt und anschließend die Anzeigen-Objekte als Kinder eingehängt.
	 * 
	 * @param dataModel Das Datenmodell
	 * @param root Der Root Knoten im Navigatorbaum
	 * @param objekte Die Liste der AQ-Objekte
	 */
	private void bestimmeAnzeigequerschnitte(DataModel dataModel, INavigatorElement root, List<SystemObject> objekte) {
		// Here visibility is checked per AQ rather than per area, and there are no area nodes in
		// between.
		for (Iterator iterator = objekte.iterator(); iterator.hasNext();) {
			// Die Verbindungsdaten für den AQs
			final AttributeGroup atgAQ = m_dataModel.getAttributeGroup("atg.anzeigeQuerschnittEigenschaftIst");
			final Aspect aspAQ = m_dataModel.getAspect("asp.aqZustand");
			final DataDescription ddAQ = new DataDescription(atgAQ, aspAQ);
			SystemObject objekt = (SystemObject) iterator.next();
			ConfigurationArea area = objekt.getConfigurationArea();
            // A hidden area skips the AQ before any node or subscription exists for it.
            if (!m_preferenceStore.getBoolean("de.aldenor.sba.plugin.navigator:" + area.getPidOrNameOrId())) {
				continue;	// Diesen AQ nicht mit darstellen
            }
			INavigatorElement elem = new NavigatorElement(root, "Anzeigequerschnitt " + objekt.getNameOrPidOrId(),
					NavigatorElement.KATEGORIE.Anzeigequerschnitt, getLinkedList(objekt));
			// diesen als Empfänger
			m_connection.subscribeReceiver(elem, objekt, ddAQ, ReceiveOptions.normal(), ReceiverRole.receiver());

			// Zuerst alle Anzeigen besorgen
			final AttributeGroup atg = m_dataModel.getAttributeGroup("atg.anzeigeEigenschaftIst");
			final Aspect asp = m_dataModel.getAspect("asp.aqZustand");
			final DataDescription dd = new DataDescription(atg, asp);
			ConfigurationObject cobjekt = (ConfigurationObject) objekt;
			// Works like the grouped view: a missing Anzeigen set yields an AQ node without
			// children.
			NonMutableSet anzeige = cobjekt.getNonMutableSet("Anzeigen");
			List<SystemObject> anz = new LinkedList<SystemObject>();
			if (anzeige != null) {
				anz = anzeige.getElements();
			}
			for (SystemObject systemObject : anz) {
				INavigatorElement elem3 = new NavigatorElement(elem, "Anzeige " + systemObject.getNameOrPidOrId(),
						NavigatorElement.KATEGORIE.Anzeige, getLinkedList(systemObject));
				// diesen als Empfänger
				m_connection.subscribeReceiver(elem3, systemObject, dd, ReceiveOptions.normal(), ReceiverRole.receiver());
			}				
		}
		// One progress unit for the whole flat list, reported after every AQ has been handled.
		m_progressMonitor.worked(1);
		if(m_progressMonitor.isCanceled()) {
			return;
		}
	}
	/**
	 * Methode zur Bestimmung des Untermenüs Messquerschnitten
	 * @param dataModel	Das Datenmodell
	 * @param root		Wurzel
	 */
	private void bestimmeMenuMessquerschnitte(DataModel dataModel, INavigatorElement root) {
		// Liste aller MQ BezugsBereiche auslesen
		final SystemObjectType sot = dataModel.getType("typ.messQuerschnittAllgemein");
		// Same two-view layout as the AQ branch, with category 3 grouped by area and category 4
		// flat.
		final List<SystemObject> objekte = sot.getElements();
		// With no MQ objects, neither folder is created.
		if (objekte.size() != 0) {
			// soll der Root Konfigurationsbereiche haben?
			String elemTitel = Navigatorkategorien.NAVIGATORKATEGORIE[3];
	        int kategorie = m_preferenceStore.getInt("de.aldenor.sba.plugin.navigator:" + elemTitel);
	        if (kategorie != 0) {
				// Die Konfigurationsbereiche und übergeordnete Komponenten besorgen
				final INavigatorElement elem = new NavigatorElement(root, elemTitel, NavigatorElement.KATEGORIE.Messquerschnitte, null);
				bestimmeKonfigurationsBereicheFuerMessquerschnitte(dataModel, elem, objekte);
			}
			elemTitel = Navigatorkategorien.NAVIGATORKATEGORIE[4];
	        kategorie = m_preferenceStore.getInt("de.aldenor.sba.plugin.navigator:" + elemTitel);
	        if (kategorie != 0) {
				// Ohne Konfigurationsbereiche nur die Messquerschnitte besorgen
				final INavigatorElement elem = new NavigatorElement(root, elemTitel, NavigatorElement.KATEGORIE.Messquerschnitte, null);
				bestimmeMessquerschnitte(dataModel, elem, objekte);
	        }
		}		
	}
	/**
	 * Bestimme alle Konfigurationsbereiche aus den gegeben Messquerschnitten.
	 * Für jeden Konfigurationsbereich wird im Baum der Knoten KonfigBereich angelegt. Anschließend werden
	 * alle zu dem Konfigurationsbereich zugeordneten MQ in der Liste gesucht und diese in den Baum
	 * eingetragen.
	 * 
	 * @param dataModel 
	 * @param root - der SBaNavigator-Root-Knoten
	 * @param objekte - die Liste aller MQ-Objekte
	 */
	private void bestimmeKonfigurationsBereicheFuerMessquerschnitte(DataModel dataModel, INavigatorElement root, List<SystemObject> objekte) {
		// Erst die Konfigurationsbereiche aus den MQs rausziehen
		List<ConfigurationArea> konfBereiche = new Vector<ConfigurationArea>();
		// Distinct visible areas in first-seen order; hidden areas are checked again for each of
		// their MQs.
		for (SystemObject objekt : objekte) {
			ConfigurationArea area = objekt.getConfigurationArea();
			if (!konfBereiche.contains(area)) {
				// Prüfen, ob der Konfigurationsbereich dargestellt werden soll
                if (m_preferenceStore.getBoolean("de.aldenor.sba.plugin.navigator:" + area.getPidOrNameOrId())) {
                	konfBereiche.add(area);
                }
			}
		}
		for (ConfigurationArea ca : konfBereiche) {
			INavigatorElement elem1 = new NavigatorElement(root, "Konfigurationsbereich " + ca.getNameOrPidOrId(),
					NavigatorElement.KATEGORIE.KonfigBereich, null);
			// Lane nodes carry their object but get no data subscription, unlike AQ and display
			// nodes.
			for (Iterator iterator = objekte.iterator(); iterator.hasNext();) {
				SystemObject objekt = (SystemObject) iterator.next();
				ConfigurationArea area = objekt.getConfigurationArea();
				if (ca.equals(area)) {
					// Der MQ liegt im aktuellen Konfigurationsbereich
					INavigatorElement elem2 = new NavigatorElement(elem1, "Messquerschnitt " + objekt.getNameOrPidOrId(),
							NavigatorElement.KATEGORIE.Messquerschnitt, getLinkedList(objekt));
					ConfigurationObject cobjekt = (ConfigurationObject) objekt;
					NonMutableSet fahrstreifen = null;
					// Any exception while reading the FahrStreifen set is swallowed and treated
					// like a missing set, so the MQ node is kept without lanes.
					try {
						fahrstreifen = cobjekt.getNonMutableSet("FahrStreifen");
					}catch(Exception e) {
						
					}
					List<SystemObject> fahr = new LinkedList<SystemObject>();
					if(fahrstreifen != null) {
						fahr = fahrstreifen.getElements();
					}
					for (SystemObject systemObject : fahr) {
						new NavigatorElement(elem2, "Fahrstreifen " + systemObject.getNameOrPidOrId(),
								NavigatorElement.KATEGORIE.Fahrspur, getLinkedList(systemObject));						
					}
				}
			}
			// One progress unit per area, with the same early return on cancellation as the AQ
			// branch.
			m_progressMonitor.worked(1);
			if(m_progressMonitor.isCanceled()) {
				return;
			}
		}
	}
	/**
	 * Arbeite die Messquerschnitte ab. Für jeden MQ der Liste wird ein Eintrag im
	 * Navigatorbaum angelegt und anschließend die Fahrstreifen angehängt
	 * @param dataModel Das Datenmodell
	 * @param root Der Root Knoten im Navigatorbaum
	 * @param objekte Die Liste der MQ-Objekte
	 */
	private void bestimmeMessquerschnitte(DataModel dataModel, INavigatorElement root, List<SystemObject> objekte) {
		for (Iterator iterator = objekte.iterator(); iterator.hasNext();) {
			SystemObject objekt = (SystemObject) iterator.next();
			ConfigurationArea area = objekt.getConfigurationArea();
            // A hidden area skips the MQ and its lanes completely.
            if (!m_preferenceStore.getBoolean("de.aldenor.sba.plugin.navigator:" + area.getPidOrNameOrId())) {
				continue;	// Diesen MQ nicht mit darstellen
            }
			INavigatorElement elem = new NavigatorElement(root, "Messquerschnitt " + objekt.getNameOrPidOrId(),
					NavigatorElement.KATEGORIE.Messquerschnitt, getLinkedList(objekt));
			ConfigurationObject cobjekt = (ConfigurationObject) objekt;
			NonMutableSet fahrstreifen = null;
			try {
				// The same swallowing of exceptions as the grouped view; the lane list then stays
				// empty.
				fahrstreifen = cobjekt.getNonMutableSet("FahrStreifen");
			}catch(Exception e) {
				
			}
			List<SystemObject> fahr = new LinkedList<SystemObject>();
			if(fahrstreifen != null) {
				fahr = fahrstreifen.getElements();
			}
			for (SystemObject systemObject : fahr) {
				new NavigatorElement(elem, "Fahrstreifen " + systemObject.getNameOrPidOrId(),
						NavigatorElement.KATEGORIE.Fahrspur, getLinkedList(systemObject));						
			}
		}		
	}

	/**
	 * Methode zur Bestimmung des Untermenüs KommunikationExtern
	 * @param dataModel	Das Datenmodell
	 * @param root		Wurzel
	 */
	private void bestimmeMenuKommunikationExtern(DataModel dataModel, INavigatorElement root) {
		// Liste aller UZ BezugsBereiche auslesen
		final String		elemTitel			= Navigatorkategorien.NAVIGATORKATEGORIE[0];
        // Category 0 governs the UZ branch; when it is 0 the model is not even asked for the type.
        int kategorie = m_preferenceStore.getInt("de.aldenor.sba.plugin.navigator:" + elemTitel);
        if (kategorie == 0) {
        	return;
        }
        
		final SystemObjectType sot = dataModel.getType("typ.uz");
		final List<SystemObject> objekte = sot.getElements();
		// The top node of this branch uses KATEGORIE.Wetterstation and is created only when UZ
		// objects exist.
		if (objekte.size() != 0) {
			// Root erstellen
			final INavigatorElement elem = new NavigatorElement(root, elemTitel, NavigatorElement.KATEGORIE.Wetterstation, null);
			bestimmeKonfigurationsBereicheFuerUzen(dataModel, elem, objekte);
		}		
	}
	/**
	 * Bestimme alle Konfigurationsbereiche aus den gegeben Uz. 
	 * Für jeden Konfigurationsbereich wird im Baum der Knoten KonfigBereich angelegt. Anschließend werden
	 * alle zu dem Konfigurationsbereich zugeordneten Uz in der Liste gesucht und diese in den Baum
	 * eingetragen.
	 * 
	 * @param dataModel 
	 * @param root - der SBaNavigator-Root-Knoten
	 * @param objekte - die Liste aller UZ-Objekte
	 */
	private void bestimmeKonfigurationsBereicheFuerUzen(DataModel dataModel, INavigatorElement root, List<SystemObject> objekte) {
		// Erst die Konfigurationsbereiche aus den UZ rausziehen
		List<ConfigurationArea> konfBereiche = new Vector<ConfigurationArea>();
		// Collects distinct visible areas, but unlike the other branches the preference key is
		// built from getPid() rather than getPidOrNameOrId().
		for (SystemObject objekt : objekte) {
			ConfigurationArea area = objekt.getConfigurationArea();
			if (!konfBereiche.contains(area)) {
				// Prüfen, ob der Konfigurationsbereich dargestellt werden soll
                if (m_preferenceStore.getBoolean("de.aldenor.sba.plugin.navigator:" + area.getPid())) {
                	konfBereiche.add(area);
                }
			}
		}
		// Each area node receives only UZs of that area, and every UZ node is then expanded
		// through bestimmeUzPartner.
		for (ConfigurationArea ca : konfBereiche) {
			INavigatorElement elem1 = new NavigatorElement(root, "Konfigurationsbereich " + ca.getNameOrPidOrId(),
					NavigatorElement.KATEGORIE.KonfigBereich, null);
			for (Iterator iterator = objekte.iterator(); iterator.hasNext();) {
				SystemObject objekt = (SystemObject) iterator.next();
				ConfigurationArea area = objekt.getConfigurationArea();
				if (ca.equals(area)) {
					// Die UZ liegt im aktuellen Konfigurationsbereich
					INavigatorElement elem2 = new NavigatorElement(elem1, "Unterzentrale " + objekt.getNameOrPidOrId(),
							NavigatorElement.KATEGORIE.Unterzentrale, getLinkedList(objekt));
					// Descends from the UZ into its connection points; this can recurse several
					// levels through intermediate partners.
					bestimmeUzPartner(dataModel, elem2, objekt);
				}
			}
			m_progressMonitor.worked(1);
			if(m_progressMonitor.isCanceled()) {
				return;
			}
		}
	}
	/**
	 * Bestimme den UzFunktionsModulPartner. Dieser kann entweder selbst ein Uz oder ein KRI-Partner sein.
	 * @param dataModel
	 * @param root
	 * @param objekt
	 */
	private void bestimmeUzPartner(DataModel dataModel, INavigatorElement root, SystemObject objekt) {
		// Walks every device connection point of the object. A steuerModul partner yields an
		// Inselbus node named by the point's PortNummer and continues with bestimmeSm. Any other
		// partner yields a KommRechnerIF node named by its atg.gerät Bezeichnung, and the walk
		// recurses from that partner.
		ConfigurationObject cobjekt = (ConfigurationObject) objekt;
		// Menge an AnschlussPunkten
		NonMutableSet set = cobjekt.getNonMutableSet("AnschlussPunkteGerät");
		List<SystemObject> listeAP = set.getElements();
		for (SystemObject systemObject : listeAP) {
			ConfigurationObject csystemObjekt = (ConfigurationObject) systemObject;
			NonMutableSet set1 = csystemObjekt.getNonMutableSet("AnschlussPunkteKommunikationsPartner");
			List<SystemObject> listeAPKP = set1.getElements();
			// Only the first communication partner of each connection point is used; a point with
			// an empty set is skipped.
			if (listeAPKP.isEmpty()) {
				continue;
			}
			SystemObject systemObjectKP = listeAPKP.get(0);
			// Kommunikationspartner besorgen
			Data data = systemObjectKP.getConfigurationData(dataModel.getAttributeGroup("atg.anschlussPunktKommunikationsPartner"));
			SystemObject partner = data.getReferenceValue("KommunikationsPartner").getSystemObject();
			if(partner.getType().getPid().equals("typ.steuerModul")) {
				Data dataAP = systemObject.getConfigurationData(dataModel.getAttributeGroup("atg.anschlussPunkt"));
				// The Inselbus node carries the connection point object, not the partner, and uses
				// the scaled PortNummer text as its title.
				INavigatorElement elem = new NavigatorElement(root, "Inselbus " + dataAP.getScaledValue("PortNummer").getValueText(),
						NavigatorElement.KATEGORIE.Inselbus, getLinkedList(systemObject));
				bestimmeSm(dataModel,elem,systemObject);				
			}else {
				Data dataKRI = partner.getConfigurationData(dataModel.getAttributeGroup("atg.gerät"));
				INavigatorElement elem = new NavigatorElement(root, dataKRI.getTextValue("Bezeichnung").getValueText(),
						NavigatorElement.KATEGORIE.KommRechnerIF, getLinkedList(systemObject));
				// Recursion follows the chain of partners; a branch ends where a steuerModul is
				// reached or a point has no partners.
				bestimmeUzPartner(dataModel,elem,partner);
			}
		}
	}
	/**
	 * Bestimmt den SM, der am Inselbus angeschlossen ist
	 * @param dataModel
	 * @param root
	 * @param systemObject 
	 */
	private void bestimmeSm(DataModel dataModel, INavigatorElement root, SystemObject systemObject) {
		// Unlike bestimmeUzPartner, this takes every partner of the Inselbus point and gives each
		// one a SteuerModul node that carries the partner object.
		ConfigurationObject csystemObjekt = (ConfigurationObject) systemObject;
		NonMutableSet set1 = csystemObjekt.getNonMutableSet("AnschlussPunkteKommunikationsPartner");
		List<SystemObject> listeAPKP = set1.getElements();
		for (SystemObject systemObjectKP : listeAPKP) {
			// Kommunikationspartner besorgen
			Data data = systemObjectKP.getConfigurationData(dataModel.getAttributeGroup("atg.anschlussPunktKommunikationsPartner"));
			SystemObject partner = data.getReferenceValue("KommunikationsPartner").getSystemObject();
			// Daten auslesen
			Data dataSM = partner.getConfigurationData(dataModel.getAttributeGroup("atg.gerät"));
			INavigatorElement elem = new NavigatorElement(root, "SteuerModul " + dataSM.getTextValue("Bezeichnung").getValueText(),
					NavigatorElement.KATEGORIE.Streckenstation, getLinkedList(partner));
			// Continues with the Eak set of the partner, the next level down the device chain.
			bestimmeEak(dataModel,elem,partner);				
		}		
	}
	/**
	 * Bestimme die EakModule und anschließend DEs
	 * @param dataModel
	 * @param root
	 * @param partner 
	 */
	private void bestimmeEak(DataModel dataModel, INavigatorElement root, SystemObject partner) {
		// Each Eak object gets an EinAusKonz node titled by its atg.eak Bezeichnung, followed by
		// its DEs.
		ConfigurationObject csystemObjekt = (ConfigurationObject) partner;
		NonMutableSet set1 = csystemObjekt.getNonMutableSet("Eak");
		// Diese besorgen und in den Baum eintragen
		List<SystemObject> listeEAK = set1.getElements();
		for (SystemObject systemObjectEAK : listeEAK) {
			// Daten auslesen
			Data data = systemObjectEAK.getConfigurationData(dataModel.getAttributeGroup("atg.eak"));
			INavigatorElement elem = new NavigatorElement(root, data.getTextValue("Bezeichnung").getValueText(),
					NavigatorElement.KATEGORIE.EinAusKonz, getLinkedList(systemObjectEAK));
			bestimmeDe(dataModel,elem,systemObjectEAK);				
		}
	}
	/**
	 * @param dataModel
	 * @param root
	 * @param partner 
	 */
	private void bestimmeDe(DataModel dataModel, INavigatorElement root, SystemObject partner) {
		
		// Verbindungsinformationen für den Datenempfang
		final AttributeGroup atg = m_dataModel.getAttributeGroup("atg.tlsGloDeFehler");
		final Aspect asp = m_dataModel.getAspect("asp.tlsAntwort");
		final DataDescription dd = new DataDescription(atg, asp);
		
		ConfigurationObject csystemObjekt = (ConfigurationObject) partner;
		NonMutableSet set1 = csystemObjekt.getNonMutableSet("De");
		// Diese besorgen und in den Baum eintragen
		List<SystemObject> listeDE = set1.getElements();
		for (SystemObject systemObjectDE : listeDE) {
			// Daten auslesen
			Data data = systemObjectDE.getConfigurationData(dataModel.getAttributeGroup("atg.de"));
			// DEs whose unscaled DEKanal equals 255 get neither a node nor a subscription.
			if(data.getUnscaledValue("DEKanal").intValue() == 255) {
				// Dieses Objekt nicht mit aufnehmen
				continue;
			}
			// The node category comes from the DE's type hierarchy through DEKATEGORIE, so
			// different DE kinds end up with different categories.
			NavigatorElement.KATEGORIE deKategorie = bestimmeDeKategorie(systemObjectDE.getType());
			INavigatorElement elem = new NavigatorElement(root, "DE " + systemObjectDE.getNameOrPidOrId(),
					deKategorie, getLinkedList(systemObjectDE));
			// Each remaining DE node is subscribed for atg.tlsGloDeFehler with asp.tlsAntwort and
			// normal options.
			m_connection.subscribeReceiver(elem, systemObjectDE, dd, ReceiveOptions.normal(), ReceiverRole.receiver());
		}
	}
	/**
	 * Looks up the type's pid in DEKATEGORIE. On a miss it recurses into the first super type
	 * until a pid matches, and falls back to Datenendgeraet. For example, an unlisted type whose
	 * first super type is typ.deLve yields DatenendgeraetDeLve.
	 */
	private NavigatorElement.KATEGORIE bestimmeDeKategorie(SystemObjectType type) {
		NavigatorElement.KATEGORIE kat = DEKATEGORIE.get(type.getPid());
		if(kat == null && !type.getPid().equals("type.de")) {
			kat = bestimmeDeKategorie(type.getSuperTypes().get(0));
		}
		// The fallback is reached when the recursion stops without a match, so the result is never
		// null.
		if(kat == null) {
			kat = NavigatorElement.KATEGORIE.Datenendgeraet;
		}
		return kat;
	}
	
	/**
	 * Konvertiere die Objektliste in eine LinkedList
	 * @param objekte
	 * @return
	 */
	private LinkedList<SystemObject> getLinkedList(List<SystemObject> objekte){
		// Copies the elements into a new list in iteration order; an empty input gives an empty
		// list, the same as the final return.
		LinkedList<SystemObject> lstobj = new LinkedList<SystemObject>();
		if(objekte.size() !=0) {
			for (Iterator iterator = objekte.iterator(); iterator.hasNext();) {
				SystemObject systemObject = (SystemObject) iterator.next();
				lstobj.add(systemObject);
			}
			return lstobj;
		}
		return lstobj;
		
	}
	/**
	 * Konvertiere das Objekt in eine LinkedList
	 * @param objekt
	 * @return
	 */
	private LinkedList<SystemObject> getLinkedList(SystemObject objekt){
		// Wraps one object as the single-element list that a node carries; a null object gives an
		// empty list.
		LinkedList<SystemObject> lstobj = new LinkedList<SystemObject>();
		if(objekt != null) {
			lstobj.add(objekt);
		}
		return lstobj;
	}
	/**
	 * Gib die Wurzelknoten des Navigators zurück
	 * @return
	 */
	public INavigatorElement getNavigatorRoot() {
		// Returns the same root built in the constructor; the builders give no signal of whether
		// the build finished or was cancelled.
		return m_root;
	}
	/**
	 * Returns null for a hidden area, otherwise creates a NavigatorElementUrsachenEinheit. The
	 * invalidation listener and the subscription are set up only when the model has both
	 * atg.sswSbaEinzelsituationVorstufe and asp.zustand; otherwise the node is created without
	 * either.
	 */
	private INavigatorElement erstelleSswSbaUrsachenEinheitObjekt(INavigatorElement root, SystemObject systemObject) {
		final ConfigurationArea area = systemObject.getConfigurationArea();
		if (!m_preferenceStore.getBoolean("de.aldenor.sba.plugin.navigator:" + area.getPidOrNameOrId())) {
			return null;
		}
		INavigatorElement element = new NavigatorElementUrsachenEinheit(root, systemObject.getNameOrPidOrId(), NavigatorElement.KATEGORIE.UrsachenEinheit,
				getLinkedList(systemObject));
		final AttributeGroup atg = m_dataModel.getAttributeGroup("atg.sswSbaEinzelsituationVorstufe");
		final Aspect asp = m_dataModel.getAspect("asp.zustand");
		if(atg != null && asp != null) {
			final DataDescription dd = new DataDescription(atg, asp);
			DynamicObject dobjekt = (DynamicObject) systemObject;
			dobjekt.addListenerForInvalidation(new InvalidationListener() {
				public void invalidObject(DynamicObject dynamicObject) {
					if (dynamicObject != null) {
						// Removal searches the whole branch below m_ursachenEinheiten, because
						// units sit two levels deep, under installation and type folders.
						navigatorElementAusBaumEntfernen(m_ursachenEinheiten, dynamicObject);
					}
				}
			});
			// Subscribes with ReceiveOptions.delta(), unlike the normal options used for events,
			// AQs, displays and DEs.
			m_connection.subscribeReceiver(element, systemObject, dd, ReceiveOptions.delta(), ReceiverRole.receiver());
		}
		return element;
	}
	/**
	 * Depth-first search in which a node with children is only descended into, never matched
	 * itself. The first leaf holding the object is removed from its parent, and true ends the
	 * search at every level. Example: an empty folder A is checked as a leaf and fails, then
	 * folder B is descended, its unit u matches and is removed, and true returns.
	 */
	private boolean navigatorElementAusBaumEntfernen(INavigatorElement iNavigatorElement, DynamicObject dynamicObject) {
		Object[] children = iNavigatorElement.getChildren();
		for (int i = 0; i < children.length; i++) {
			INavigatorElement child = (INavigatorElement) children[i];
			if(child.hasChildren()) {
				boolean geloescht = navigatorElementAusBaumEntfernen(child,dynamicObject);
				if(geloescht) {
					return true;
				}
			}else {
				if (child.hasObjekt(dynamicObject)) {
					INavigatorElement parent = (INavigatorElement) child.getParent();
					parent.remove(child);
					return true;
				}				
			}
		}
		return false;
	}
	/**
	 * @param dataModel
	 * @param root
	 */
	private void bestimmeMenuUmfeldDatenMessstellen(DataModel dataModel, INavigatorElement root) {
		// Liste aller UDMS auslesen
		final SystemObjectType sot = dataModel.getType("typ.umfeldDatenMessStelle");
		// Unlike the AQ, MQ and UZ branches, a model without typ.umfeldDatenMessStelle is
		// tolerated and simply adds no folder.
		if (sot != null) {
			final List<SystemObject> objekte = sot.getElements();
			if (objekte.size() != 0) {
				// soll der Root Konfigurationsbereiche haben?
				String elemTitel = Navigatorkategorien.NAVIGATORKATEGORIE[9];
				// Category 9 switches the UDMS branch; there is no flat variant as there is for
				// AQs and MQs.
				int kategorie = m_preferenceStore.getInt("de.aldenor.sba.plugin.navigator:" + elemTitel);
				if (kategorie != 0) {
					// Die Konfigurationsbereiche und übergeordnete Komponenten besorgen
					final INavigatorElement elem = new NavigatorElement(root, elemTitel, NavigatorElement.KATEGORIE.Ordner, null);
					bestimmeKonfigurationsBereicheFuerUmfeldDatenMessstellen(dataModel, elem, objekte);
				}
			}
		}
	}
	/**
	 * Bestimme alle Konfigurationsbereiche aus den gegebenen Umfelddatenstellen.
	 * Für jeden Konfigurationsbereich wird im Baum der Knoten KonfigBereich angelegt. Anschließend werden
	 * alle zu dem Konfigurationsbereich zugeordneten UDMS in der Liste gesucht und diese in den Baum
	 * eingetragen.
	 * 
	 * @param dataModel - das Datenmodell
	 * @param root - der SBaNavigator-Root-Knoten
	 * @param objekte - die Liste aller UDMS-Objekte
	 */
	private void bestimmeKonfigurationsBereicheFuerUmfeldDatenMessstellen(DataModel dataModel, 
			INavigatorElement root, List<SystemObject> objekte) {
		
		// Erst die Konfigurationsbereiche aus den UDMS rausziehen
		List<ConfigurationArea> konfBereiche = new Vector<ConfigurationArea>();
		for (SystemObject objekt : objekte) {
			ConfigurationArea area = objekt.getConfigurationArea();
			if (!konfBereiche.contains(area)) {
				// Prüfen, ob der Konfigurationsbereich dargestellt werden soll
                if (m_preferenceStore.getBoolean("de.aldenor.sba.plugin.navigator:" + area.getPidOrNameOrId())) {
                	konfBereiche.add(area);
                }
			}
		}
		for (ConfigurationArea ca : konfBereiche) {
			// Area nodes here use KATEGORIE.Ordner rather than KonfigBereich, unlike the AQ, MQ
			// and UZ branches.
			INavigatorElement elem1 = new NavigatorElement(root, "Konfigurationsbereich " + ca.getNameOrPidOrId(),
					NavigatorElement.KATEGORIE.Ordner, null);
			for (Iterator iterator = objekte.iterator(); iterator.hasNext();) {
				SystemObject objekt = (SystemObject) iterator.next();
				ConfigurationArea area = objekt.getConfigurationArea();
				if (ca.equals(area)) {
					// Die UDMS liegt im aktuellen Konfigurationsbereich
					INavigatorElement elem2 = new NavigatorElementUmfeldDaten(elem1, "UmfeldDatenMessstelle " + objekt.getNameOrPidOrId(),
							NavigatorElement.KATEGORIE.UmfeldDatenMessStelle, getLinkedList(objekt));
					// Bestimme jetzt die einzelnen UDS
					ConfigurationObject cobjekt = (ConfigurationObject) objekt;
					// A missing UmfeldDatenSensoren set leaves the station node without sensor
					// children.
					NonMutableSet umfelddatensensoren = cobjekt.getNonMutableSet("UmfeldDatenSensoren");
					if(umfelddatensensoren != null) {
						List<SystemObject> ufds = umfelddatensensoren.getElements();
						for (SystemObject systemObject : ufds) {
							// Default for sensor types not matched below. Matching is on the exact
							// type pid, so a subtype of a listed sensor type falls back to
							// UmfeldDatenSensor, unlike the super-type walk used for DEs.
							NavigatorElement.KATEGORIE kat = NavigatorElement.KATEGORIE.UmfeldDatenSensor;
							if(systemObject.getType().getPid().equals("typ.ufdsHelligkeit")) {
								kat = NavigatorElement.KATEGORIE.UmfeldDatenSensorHelligkeit;								
							}else
							if(systemObject.getType().getPid().equals("typ.ufdsFahrBahnOberFlächenTemperatur")) {
								kat = NavigatorElement.KATEGORIE.UmfeldDatenSensorFahrBahnOberflaechenTemperatur;								
							}else
							if(systemObject.getType().getPid().equals("typ.ufdsFahrBahnOberFlächenZustand")) {
								kat = NavigatorElement.KATEGORIE.UmfeldDatenSensorFahrBahnOberflaechenZustand;								
							}else
							if(systemObject.getType().getPid().equals("typ.ufdsGefrierTemperatur")) {
								kat = NavigatorElement.KATEGORIE.UmfeldDatenSensorGefrierTemperatur;								
							}else
							if(systemObject.getType().getPid().equals("typ.ufdsLuftTemperatur")) {
								kat = NavigatorElement.KATEGORIE.UmfeldDatenSensorLuftTemperatur;								
							}else
							if(systemObject.getType().getPid().equals("typ.ufdsNiederschlagsArt")) {
								kat = NavigatorElement.KATEGORIE.UmfeldDatenSensorNiederschlagsart;								
							}else
							if(systemObject.getType().getPid().equals("typ.ufdsNiederschlagsIntensität")) {
								kat = NavigatorElement.KATEGORIE.UmfeldDatenSensorNiederschlagsintensitaet;								
							}else
							if(systemObject.getType().getPid().equals("typ.ufdsRelativeLuftFeuchte")) {
								kat = NavigatorElement.KATEGORIE.UmfeldDatenSensorRelativeLuftFeuchte;								
							}else
							if(systemObject.getType().getPid().equals("typ.ufdsRestSalz")) {
								kat = NavigatorElement.KATEGORIE.UmfeldDatenSensorRestSalz;								
							}else
							if(systemObject.getType().getPid().equals("typ.ufdsSichtWeite")) {
								kat = NavigatorElement.KATEGORIE.UmfeldDatenSensorSichtWeite;								
							}else
							if(systemObject.getType().getPid().equals("typ.ufdsTaupunktTemperatur")) {
								kat = NavigatorElement.KATEGORIE.UmfeldDatenSensorTaupunktTemperatur;								
							}else
							if(systemObject.getType().getPid().equals("typ.ufdsTemperaturInTiefe1")) {
								kat = NavigatorElement.KATEGORIE.UmfeldDatenSensorTemperaturInTiefe1;								
							}else
							if(systemObject.getType().getPid().equals("typ.ufdsTemperaturInTiefe3")) {
								kat = NavigatorElement.KATEGORIE.UmfeldDatenSensorTemperaturInTiefe3;								
							}else
							if(systemObject.getType().getPid().equals("typ.ufdsWasserFilmDicke")) {
								kat = NavigatorElement.KATEGORIE.UmfeldDatenSensorWasserFilmDicke;								
							}
							// Sensor nodes use NavigatorElementUmfeldDaten like their station
							// node, and this method subscribes neither stations nor sensors.
							new NavigatorElementUmfeldDaten(elem2, "UmfelddatenSensor " + systemObject.getNameOrPidOrId(),
									kat, getLinkedList(systemObject));
						}
					}
				}
			}
			// One progress unit per area, with an early return that leaves later areas without
			// nodes when cancelled.
			m_progressMonitor.worked(1);
			if(m_progressMonitor.isCanceled()) {
				return;
			}
		}
	}
}
