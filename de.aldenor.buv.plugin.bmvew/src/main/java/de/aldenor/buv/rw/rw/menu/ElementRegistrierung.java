package de.aldenor.buv.rw.rw.menu;

import de.aldenor.buv.rw.rw.Activator;
import de.aldenor.buv.rw.rw.menu.deskriptoren.DeskriptorAktion;
import de.aldenor.buv.rw.rw.menu.deskriptoren.DeskriptorElement;
import de.aldenor.buv.rw.rw.menu.deskriptoren.PluginAktion;
import de.aldenor.sys.funclib.debug.Debug;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map.Entry;
import java.util.TreeMap;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.ICoolBarManager;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * Singleton registry with three separate maps keyed by action ID: plain actions, global (retarget)
 * actions and menu elements. Each map is guarded by locking on itself. An ID must be unique within
 * one map, but the same ID may appear in different maps. TreeMap keeps keys in ascending string
 * order, so every listing comes out sorted by ID.
 */
public class ElementRegistrierung {
	private Debug _debug = Debug.getLogger();

	private static ElementRegistrierung _instanz = null;

	private IMenuManager _menuManager = null;

	private ICoolBarManager _symbolLeisteManager = null;

	
	/**
	 * Speichert registieriete Aktionen ab.
	 * Dient als Repository fuer beliebige Aktionen fuer alle Plugins
	 */
	private TreeMap<String, DeskriptorAktion> _hmAktionen = new TreeMap<String, DeskriptorAktion>();
	
	/**
	 * Speichert die registrierten globale Aktionen ab.
	 * Dient zum zentralen Repository der Aktionen
	 */
	private TreeMap<String, DeskriptorAktion> _hmAktionenGlobal = new TreeMap<String, DeskriptorAktion>();

	/**
	 * Speichert registrierte Elemente ab.
	 * Dient als Repository für beliebige Eventelemente die in die Menüleiste aufgenommen werden können.
	 */
	private TreeMap<String, DeskriptorElement> _hmElemente = new TreeMap<String, DeskriptorElement>();

	
	
	/**
	 * Private Konstruktion da Singleton Patter!
	 */
	private ElementRegistrierung() {
	
	}
	
	/**
	 * Liefert die Instanz dieser Klasse. 
	 * Bei der ersten Anfrage wird die Instanz erzeugt.
	 * 
	 * @return Liefert die Instanz dieser Klasse
	 */
	public static ElementRegistrierung getInstanz() {
		// Created lazily; the second null check under the class lock keeps two threads that both
		// saw null from creating two instances.
		if(_instanz == null) {
			synchronized (ElementRegistrierung.class) {
				if(_instanz == null) {
					_instanz = new ElementRegistrierung();
				}
			}
		}
		return _instanz;
	}
	

	
	/**
	 * Setzt den MenuManager, der damit den Registrier Methoden zur Verfügung steht.
	 * Aus der Registrier Methode oder anderen Klassen wird damit auf den MenuManager zugegriffen
	 * 
	 * @param mm
	 * 				Der MenuManager
	 */
	public void setMenuManager(IMenuManager mm) { 
		_menuManager = mm;
		_debug.fine(getClass().getName() + " => MenuManager wurde gesetzt!");
	}
	
	
	/**
	 * Liefert den MenuManager auf dem aktuellem WorkbenchWindow
	 * 
	 * @return Liefert den MenuManager 
	 */
	public IMenuManager getMenuManager() { 
		IMenuManager re = null;
		
		re = _menuManager;
		
		return re;
	}

	
	/**
	 * Setzt den ICoolBarManager der Status Leiste.
	 * 
	 * @param cb
	 * 				Der ICoolBarManager
	 */
	public void setStatusLeisteManager(ICoolBarManager cb) {
		_symbolLeisteManager = cb;
	}
	
	
	/**
	 * Liefert den ICoolBarManager der Status Leiste auf dem aktuellem WorkbenchWindow
	 * 
	 * @return Liefert den ICoolBarManager 
	 */
	public ICoolBarManager getCoolBarManager() {
		return _symbolLeisteManager;
	}
	
	
	/**
	 * Registriert eine Beliebige AktionElement in der Liste
	 * Registriert mit der ActionID
	 * 
	 * @param deskriptorElement
	 * 				Das registrierende AkionElement
	 */
	public void registriereDeskriptorElement(DeskriptorElement deskriptorElement)
	throws IllegalArgumentException {
		// The first registration of an ID wins; a duplicate throws IllegalArgumentException
		// instead of overwriting. A null ID makes the TreeMap throw NullPointerException.
		synchronized (_hmElemente) {
			//Ueberpruefen ob bereits registriert ueber actionID
			if(_hmElemente.containsKey(deskriptorElement.getAktionID()))
			{
				throw new IllegalArgumentException("Das DescriptorElement mit der ActionID "
						+ deskriptorElement.getAktionID()
						+ " wurde schon einmal registriert. Eine erneute Registrierung ist nicht möglich.");
			} else {
				_hmElemente.put(deskriptorElement.getAktionID(), deskriptorElement);
			}
		}
	}
	
	
	/**
	 * Registriere eine Aktion in der HashMap der Aktionen
	 * 
	 * @param descriptorAction
	 * 						Zu registrierende Aktion
	 * 
	 * @throws IllegalArgumentException
	 */
	public void registriereDeskriptorAktion(DeskriptorAktion descriptorAction) 
	throws IllegalArgumentException {	
	
			// Same duplicate rule as for elements; only a successful registration is logged.
			synchronized (_hmAktionen) {
				//Ueberpruefen ob bereits registriert ueber actionID
				if(_hmAktionen.containsKey(descriptorAction.getAktionID()))
				{
					throw new IllegalArgumentException("Die DescriptorAction mit der ActionID "
							+ descriptorAction.getAktionID()
							+ " wurde schon einmal registriert. Eine erneute Registrierung ist nicht möglich.");
				} else {
					_hmAktionen.put(descriptorAction.getAktionID(), descriptorAction);
					_debug.fine(getClass().getName() + "::registriereDeskriptorAktion "
							+ "\n\t=> Registrierung ok -> "
							+ descriptorAction.getAktionID());
				}			
		}
	}
	
	
	/**
	 * Registriere die globale Version einer Aktion
	 * in der entsprechenden HashMap von globalen Aktionen
	 * 
	 * @param descriptorActionGlobal
	 * 						Zu registrierende Aktion
	 * 
	 * @throws IllegalArgumentException
	 */
	public void registriereDeskriptorAktionGlobal(DeskriptorAktion descriptorActionGlobal) 
	throws IllegalArgumentException {	
	
		//Nur Anmelden wenn die Flag fuer globaler Aktion gesetzt ist
		if(descriptorActionGlobal.istGlobaleAktion()) {
			// Only descriptors flagged as global reach this map. A duplicate ID is printed to
			// standard output before the exception is thrown.
			synchronized (_hmAktionenGlobal) {
				//Ueberpruefen ob bereits registriert ueber actionID
				if(_hmAktionenGlobal.containsKey(descriptorActionGlobal.getAktionID()))
				{
					String meldung = "Die globale DescriptorAction mit der ActionID "
						+ descriptorActionGlobal.getAktionID()
						+ " wurde schon einmal registriert. Eine erneute Registrierung ist nicht möglich.";
					
					System.out.println("=> "+meldung);
					throw new IllegalArgumentException(meldung);
				} else {
					_hmAktionenGlobal.put(descriptorActionGlobal.getAktionID(), descriptorActionGlobal);
					
				}
			}
		} else {
			// A descriptor not flagged as global never enters the global map.
			throw new IllegalArgumentException("Sie haben versucht, eine nicht globale Aktion in der HashMap der globalen Aktionen einzufügen." +
					" Im DescriptorAction muss das Flag für globale Aktion gesetzt sein.");
		}
	}
	
	
	
	/**
	 * Fordert ein registriertes Element anhand der ActionID an oder liefert null zurueck wenn nicht vorhanden.
	 * 
	 * @param actionID
	 * 					Aktions ID unter der sich das Element registriert hat
	 * 
	 * @return Das DeskriptorElement dass gesucht wird.
	 */
	public DeskriptorElement getDeskriptorElement(String actionID) {
		DeskriptorElement rueckElement = null;
		
		synchronized (_hmElemente) {
			// The lookup runs under the map's lock, so a concurrent registration cannot interleave
			// with it. Null means the ID is not registered; a null actionID throws
			// NullPointerException from the TreeMap.
			if (_hmElemente.containsKey(actionID)) {
				rueckElement = _hmElemente.get(actionID);
			}	
		}
		
		return rueckElement;
	}
	
	
	/**
	 * Fordert eine registrierte Aktion anhand der ActionID an oder liefert null zurueck wenn nicht vorhanden.
	 * 
	 * @param actionID
	 * 					Aktions ID unter der sich die Action registriert hat
	 * 
	 * @return Die DeskriptorAktion die gesucht wird.
	 */
	public DeskriptorAktion getDeskriptorAktion(String actionID) {
		DeskriptorAktion rueckAktion = null;
		synchronized (_hmAktionen) {
			if (_hmAktionen.containsKey(actionID)) {
				rueckAktion = _hmAktionen.get(actionID);
			}	
		}
		return rueckAktion;
	}
	
	/**
	 * Fordert eine registrierte globale Aktion anhand der ActionID an oder liefert null zurueck wenn nicht vorhanden.
	 * 
	 * @param actionID
	 * 					Aktions ID unter der sich die globale Action registriert hat
	 * 
	 * @return Die globale DeskriptorAktion oder null, wenn Aktion nicht vorhanden ist
	 */
	public DeskriptorAktion getDeskriptorAktionGlobal(String actionID) {
		DeskriptorAktion rueckAktion = null;
		synchronized (_hmAktionenGlobal) {
			if (_hmAktionenGlobal.containsKey(actionID)) {
				rueckAktion = _hmAktionenGlobal.get(actionID);
			}	
		}
		return rueckAktion;
	}
	
	
	/**
	 * Liefert eine Liste aller registrierten Elementdeskriptoren
	 * des Plugins mit der uebergebenen PluginID.
	 * 
	 * @param pluginID
	 * 					ID des Plugins fuer die man die Descriptoren gespeichert hat
	 * 
	 * @return Liste der DeskriptorElemente des Plugins
	 */
	public List<DeskriptorElement> getPluginElementDeskriptoren(String pluginID) {
		List<DeskriptorElement> elemente = new LinkedList<DeskriptorElement>(); //Zu bestückende Liste die zurückgeliefert wird!
		
		// Returns a new list, so callers may change it without touching the registry. Order is
		// ascending action ID; an unknown plugin yields an empty list. Every stored descriptor
		// needs a non-null plugin ID, or the filter throws NullPointerException.
		synchronized (_hmElemente) {
			Iterator<Entry<String, DeskriptorElement>> it = _hmElemente.entrySet().iterator();
			while(it.hasNext()) {
				Entry<String, DeskriptorElement> entry = it.next();
				
				if(entry.getValue().getPluginID().equals(pluginID)) {
					elemente.add(entry.getValue());
				}
			}
			return elemente;
		}
	}
	
	
	/**
	 * Liefert eine Liste aller registrierten (nicht globalen) Aktionsdeskriptoren
	 * des Plugins mit der uebergebenen PluginID.
	 * 
	 * @param pluginID
	 * 					ID des Plugins fuer die man die Descriptoren gespeichert hat
	 * 
	 * @return Liste der DeskriptorAktionen des Plugins
	 */
	public List<DeskriptorAktion> getPluginAktionDeskriptoren(String pluginID) {
		List<DeskriptorAktion> actions = new LinkedList<DeskriptorAktion>(); //Zu bestückende Liste die zurückgeliefert wird!
		
		synchronized (_hmAktionen) {
			Iterator<Entry<String, DeskriptorAktion>> it = _hmAktionen.entrySet().iterator();
			while(it.hasNext()) {
				Entry<String, DeskriptorAktion> entry = it.next();
				
				if(entry.getValue().getPluginID().equals(pluginID)) {
					actions.add(entry.getValue());
				}
			}
			return actions;
		}
	}
	
	
	/**
	 * Erzeugt eine Kombinierte Liste mit Aktionen und Elementen aus Plugin. 
	 * Dabei werden Elemente und Aktionen des Plugins in einer gemeinsamen TreeMap
	 * unter ihrer ID abgelegt. Die daraus erzeugte Liste ist damit aufsteigend nach ID sortiert.
	 * 
	 * @param pluginID
	 * 					PlugInID
	 * 
	 * @return Liste mit Elementen und Aktionen für das PluginID
	 * 
	 */
	public List<Object> getPluginDeskriptorenKombiniert(String pluginID) {
		_debug.fine("\n==================================Plugin: "
				+ pluginID
				+ "==================================");
		
		//IDs auf Inhalte mappen
		TreeMap<String, Object> tm = new TreeMap<String, Object>();
		
		// Sizes are read outside the locks and serve only the log output.
		_debug.fine(getClass().getName() + " -> Anzahl Elemente Insgesamt: "
								+ _hmElemente.size());
		_debug.fine(getClass().getName() + " -> Anzahl Actions Insgesamt: "
								+ _hmAktionen.size());
		
		synchronized (_hmElemente) {
			Iterator<Entry<String, DeskriptorElement>> it = _hmElemente.entrySet().iterator();
			while(it.hasNext()) {
				Entry<String, DeskriptorElement> entry = it.next();
				
				if(entry.getValue().getPluginID().equals(pluginID)) {
					tm.put(entry.getKey(), entry.getValue());
				}
			}
		}
						
		// Elements and actions of the plugin are merged into one TreeMap keyed by ID. If an
		// element and an action share an ID, the action is put second and replaces the element.
		// Example: element "a.b" and action "a.b" give a list holding only the action. Global
		// actions are not included.
		synchronized (_hmAktionen) {
			Iterator<Entry<String, DeskriptorAktion>> itActions = _hmAktionen.entrySet().iterator();
			while(itActions.hasNext()) {
				Entry<String, DeskriptorAktion> entry = itActions.next();
				
				if(entry.getValue().getPluginID().equals(pluginID)) {
					tm.put(entry.getKey(), entry.getValue());
				}
			}
		}
		

		// Iterating the TreeMap yields ascending string order, not numeric order. Example: IDs
		// "x.2", "x.10", "x.1" come out as "x.1", "x.10", "x.2".
		List<Object> rueckListe = new LinkedList<Object>();
		Iterator<Entry<String, Object>> itListenBildung = tm.entrySet().iterator();
		while(itListenBildung.hasNext()) {
			Entry<String, Object> entry = itListenBildung.next();
			rueckListe.add(entry.getValue());
		}
	
		_debug.fine(getClass().getName()
				+ " -> Anzahl Kombiniert für Plugin (" + pluginID + "): "
				+ tm.size());
		_debug.fine("====================================================================================\n");
		return rueckListe;
	}
	
	
	/**
	 * Liefert eine Liste aller registrierten globalen Aktionsdeskriptoren
	 * des Plugins mit der uebergebenen PluginID.
	 * 
	 * @param pluginID
	 * 					ID des Plugins
	 * 
	 * @return Liste der globalen DeskriptorAktionen des Plugins
	 */
	public List<DeskriptorAktion> getPluginAktionDeskriptorenGlobal(String pluginID) {
		//Zu bestückende Liste die zurückgeliefert wird!
		List<DeskriptorAktion> globaleActions = new LinkedList<DeskriptorAktion>();
		
		synchronized (_hmAktionenGlobal) {
			Iterator<Entry<String, DeskriptorAktion>> it = _hmAktionenGlobal.entrySet().iterator();
			while(it.hasNext()) {
				Entry<String, DeskriptorAktion> entry = it.next();
				
				if(entry.getValue().getPluginID().equals(pluginID)) {
					globaleActions.add(entry.getValue());
				}
			}
			return globaleActions;
		}
	}

	
	/**
	 * Liefert eine Liste aller PlugIN IDs zurueck die in der Registierung enthalten sind.
	 * Ermittelt aus allen Aktions und Elemente Repositories alle PlugIDs.
	 * 
	 * @return Liste mit Strings der PluginsIDs
	 */
	public List<String> getPluginIDs() {
		// The TreeMap acts as a sorted set: each plugin ID appears once, in ascending order, even
		// if it has entries in all three maps. Each map is locked on its own, so the result is not
		// a single snapshot across the three.
		TreeMap<String, String> tm = new TreeMap<String, String>();
		
		synchronized (_hmAktionen) {
			Iterator<Entry<String, DeskriptorAktion>> itActions = _hmAktionen.entrySet().iterator();
			while(itActions.hasNext()) {
				Entry<String, DeskriptorAktion> entry = itActions.next();
				
				if(!tm.containsKey(entry.getValue().getPluginID())) {
					tm.put(entry.getValue().getPluginID(), entry.getValue().getPluginID());
				}
			}
		}
		
		synchronized (_hmAktionenGlobal) {
			Iterator<Entry<String, DeskriptorAktion>> itActionsGlobal = _hmAktionenGlobal.entrySet().iterator();
			while(itActionsGlobal.hasNext()) {
				Entry<String, DeskriptorAktion> entry = itActionsGlobal.next();
				
				if(!tm.containsKey(entry.getValue().getPluginID())) {
					tm.put(entry.getValue().getPluginID(), entry.getValue().getPluginID());
				}
			}
		}
		
		
		synchronized (_hmElemente) {
			Iterator<Entry<String, DeskriptorElement>> itElemente = _hmElemente.entrySet().iterator();
			while(itElemente.hasNext()) {
				Entry<String, DeskriptorElement> entry = itElemente.next();
				
				if(!tm.containsKey(entry.getValue().getPluginID())) {
					tm.put(entry.getValue().getPluginID(), entry.getValue().getPluginID());
				}
			}
		}
		

		List<String> returnList = new LinkedList<String>();
		Iterator<Entry<String, String>> itTm = tm.entrySet().iterator();
		while(itTm.hasNext()) {
			returnList.add(itTm.next().getKey());
		}
		
		return returnList;
	}
	

	/**
	 * Legt Action Sets als DeskriptorAktionen an und
	 * Registriert diese für zentrales Nachschlagen im Repository.
	 * durch die PluginID können sie später für die Mainmenü Leiste
	 * oder die ToolBar korrespondieren
	 * 
	 * Liest 'Alle' auf der Plattform erfassten Aktionen von Plugins ein
	 * d.h. es liegt die Annahme zu Grunde dass ein Aufruf dieser Methode immer auf
	 * die Gesammt Menge aller eingelesenen Actions geht.
	 * 
	 */
	private void leseActionSetsOld() {
		// Builds PluginAktion objects directly from the extension attributes. Unlike
		// leseActionSets, a duplicate ID is not caught here, so the IllegalArgumentException ends
		// the whole scan.
		IExtensionRegistry reg = Platform.getExtensionRegistry();
		
		IConfigurationElement[] aConfigurationElementsFor = reg.getConfigurationElementsFor("org.eclipse.ui.actionSets");
		for (IConfigurationElement confEle : aConfigurationElementsFor) {
			String contributor = confEle.getContributor().getName();
			IConfigurationElement[] iceAction = confEle.getChildren("action");
			for (IConfigurationElement ceAction : iceAction) {
				String attID = ceAction.getAttribute("id");
				String attLabel = ceAction.getAttribute("label");
				String attIcon = ceAction.getAttribute("icon");
				String attTooltip = ceAction.getAttribute("tooltip");
				
				boolean global = false;
				String attRetarget = ceAction.getAttribute("retarget");
				if((attRetarget!=null)&&(attRetarget.length()>0)) {
					if(attRetarget.toLowerCase().equals("true")) {
						global = true;
					}
				}
				
				ceAction.getAttribute("class");
				String attStyle = ceAction.getAttribute("style");
				// A missing or unrecognised style falls back to a push button.
				int style = IAction.AS_PUSH_BUTTON;
				if (attStyle!=null) {
					if(attStyle.equals("radio")) {
						style = IAction.AS_RADIO_BUTTON;
					} else if(attStyle.equals("toogle")) {
						style = IAction.AS_CHECK_BOX;
					} else if(attStyle.equals("pulldown")) {
						style = IAction.AS_DROP_DOWN_MENU;
					}
				}
				
				//Action zum DeskriptorObject hinzufügen -> Kapselung
				PluginAktion action = new PluginAktion(ceAction, attID, style) {

				};
				
				action.setText(attLabel);
				action.setToolTipText(attTooltip);

				
				//Icons setzen
				if((attIcon != null)&&(attIcon.length()>0)) {
					// Icon erzeugen
					ImageDescriptor imageDescriptor = Activator.getImageDescriptor(contributor, attIcon);
					if (imageDescriptor != null) {
						action.setImageDescriptor(imageDescriptor);
					}
				}

				DeskriptorAktion deskriptorAktion = new DeskriptorAktion(contributor, action, global);

			
				//Action in Liste einfuegen
				if(global) {
					registriereDeskriptorAktionGlobal(deskriptorAktion);
				} else {
					registriereDeskriptorAktion(deskriptorAktion);
				}
			}
		}
	}
	
	
	/**
	 * Liest 'Alle' auf der Plattform erfassten Aktionen von Plugins ein
	 * d.h. es liegt die Annahme zu Grunde dass ein Aufruf dieser Methode immer auf
	 * die Gesammt Menge aller eingelesenen Actions geht.
	 * 
	 */
	public void leseActionSets() {
		// Duplicate IDs are swallowed below, so the first descriptor registered for an ID is kept.
		// A repeated call only rebuilds actions and leaves the registry unchanged.
		IExtensionRegistry reg = Platform.getExtensionRegistry();
		
		IConfigurationElement[] aConfigurationElementsFor = reg.getConfigurationElementsFor("org.eclipse.ui.actionSets");
		// Eclipse returns null here when no window is active or when called off the UI thread;
		// that value is handed to every PluginAktion created below.
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		
		for (IConfigurationElement confEle : aConfigurationElementsFor) {
			String contributor = confEle.getContributor().getName();
			IConfigurationElement[] iceAction = confEle.getChildren("action");
			for (IConfigurationElement ceAction : iceAction) {
				
				boolean global = false;
				// Case-insensitive check: "TRUE" or "True" marks the action as global; any other
				// value, or a missing attribute, leaves it plain.
				String attRetarget = ceAction.getAttribute("retarget");
				if((attRetarget!=null)&&(attRetarget.length()>0)) {
					if(attRetarget.toLowerCase().equals("true")) {
						global = true;
					}
				}
				
				PluginAktion action = createActionDescriptor(ceAction , window );
				
				

				DeskriptorAktion deskriptorAktion = new DeskriptorAktion(contributor, action, global);

			
				//Action in Liste einfuegen
				if(global) {
					try {
						registriereDeskriptorAktionGlobal(deskriptorAktion);
					} catch (IllegalArgumentException e) {
						//Bereits registriert, wird ignoriert
					}
				} else {
					try {
						registriereDeskriptorAktion(deskriptorAktion);
					} catch (IllegalArgumentException e) {
						//Bereits registriert, wird ignoriert
					}
				}
			}
		}
	}

	
	/**
	 * Erzeugt ein neues PluginAktion-Objekt
	 */
	protected PluginAktion createActionDescriptor(
			IConfigurationElement element, IWorkbenchWindow window) {
		PluginAktion desc = null;
		
		// The "style" attribute takes precedence; "pulldown" is read only when "style" is absent.
		// Example: style="push" with pulldown="true" gives a plain workbench descriptor.
		boolean pullDownStyle = false;
		String style = element.getAttribute("style");
		if (style != null)
			pullDownStyle = style.equals("pulldown"); 
		else {
			String pulldown = element.getAttribute("pulldown");
			pullDownStyle = pulldown != null && pulldown.equals("true");
		}
		if( pullDownStyle ) {
			desc = new PluginAktion(element, true, window);
		} else {
			desc = new PluginAktion(element, false, window);
		}		
		
		return desc;
	}

}
