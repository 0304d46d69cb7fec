/*
 * Connects the AQ partial configuration assistant to the configuration assistant host by supplying
 * its name, plugin id, description and an action that opens the shared basis view under the
 * secondary id "AQ". When a configuration data model is set, it marks non-mandatory attribute
 * groups optional from preferences, stores the model and path in the activator's DatenSpeicher,
 * and creates the hierarchy manager once. It then loads formation-rule and check implementations
 * from class names in the preferences and refreshes or opens the view. A static preference
 * listener swaps those implementations while running. All of this state lives in the single
 * DatenSpeicher of TkaAqActivator, so getDefault() must return the started plugin before this
 * class is initialized.
 */
package de.aldenor.buv.plugin.tkaaq;

import de.aldenor.buv.plugin.konfigass.IKonfigAssDatenModell;
import de.aldenor.buv.plugin.konfigass.MeldungenSpeicher;
import de.aldenor.buv.plugin.konfigass.datenModellUpdateListener.DatenModellUpdateEvent;
import de.aldenor.buv.plugin.konfigass.datenModellUpdateListener.DatenModellUpdateListener;
import de.aldenor.buv.plugin.konfigass.datenModellUpdateListener.IDatenModellUpdateListener;
import de.aldenor.buv.plugin.tkabasis.TKABasisComposite;
import de.aldenor.buv.plugin.tkabasis.TKABasisView;
import de.aldenor.buv.plugin.tkabasis.hierarchie.AtgInfo;
import de.aldenor.buv.plugin.tkabasis.hierarchie.IHierarchie;
import de.aldenor.buv.plugin.tkabasis.hierarchie.TypInfo;
import de.aldenor.buv.plugin.tkabasis.pruefungen.IPruefungen;
import de.aldenor.buv.plugin.tkabasis.regeln.IBildungsRegeln;
import de.aldenor.puk.config.configFile.datamodel.ConfigDataModel;
import de.aldenor.sys.funclib.debug.Debug;

import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

/******************************************************************************
    Der Teilkonfigurationsassistenz TKA-AQ für die Konfigurationsassistenz.
******************************************************************************/

public class TKAAQPart implements IKonfigAssDatenModell, IDatenModellUpdateListener  {
    /**
     * Debug-Logger der Konfigurationsassistenz für die Ausgabe von
     * Debug-Meldungen der Konfigurationsassistenz
     */
    private static final Debug LOGGER = Debug.getLogger();
    /**
     * Die Aktion zum Starten des Konfigurationsassistenten
     */
    private final IAction action;
    
    /**
     * Ein statischer Listener für Änderungen in den Properties des Plugins.
     * (Wird nur einmal beim Laden der Klasse initialisiert
     * und aktiviert.)
     */
    static {
        // Registered once per class load on the plugin's preference store. Each event is compared
        // against the two class-name keys, so changes to any other preference pass through without
        // effect.
        TkaAqActivator.getDefault().getPreferenceStore().addPropertyChangeListener((event) -> {
            // Without a hierarchy manager, neither setzeKonfigDatenModell nor starteView has run
            // yet. Both load the implementations lazily from the current preferences, so the
            // change can be ignored here.
            if (TkaAqActivator.getDefault().getDatenSpeicher().getHierarchieManager() == null) return;
            String key;
            String defKlassenName;
            key = "klasseBildungsregeln";
            if (event.getProperty().equals(key)) {
                // The default name is passed along, but ladeKlassenInstanz only falls back to it
                // when no instance exists. Because the current instance is passed, a new name that
                // fails to load keeps the old rules.
                defKlassenName = TkaAqActivator.getDefault().getPreferenceStore().getDefaultString(key);
                IBildungsRegeln bildungsRegelnAlt = TkaAqActivator.getDefault().getDatenSpeicher().getBildungsRegeln();
                // Null here means the new class could not be loaded or instantiated, does not
                // implement IBildungsRegeln, or the old instance is to be kept; in every such case
                // the stored rules stay unchanged.
                IBildungsRegeln bildungsRegelnNeu = (IBildungsRegeln) ladeKlassenInstanz(
                        event.getNewValue().toString(), IBildungsRegeln.class, "Bildungsregeln",
                        bildungsRegelnAlt, defKlassenName);
                if (bildungsRegelnNeu != null) {
                    // Hierarchie setzen
                    IHierarchie hierarchie = TkaAqActivator.getDefault().getDatenSpeicher().getHierarchieManager()
                            .getHierarchie();
                    // A freshly created instance has no hierarchy yet. It takes the one from the
                    // existing hierarchy manager before it replaces the old instance in the data
                    // store.
                    bildungsRegelnNeu.setHierarchie(hierarchie);
                    // Bildungsregeln aktualisieren
                    TkaAqActivator.getDefault().getDatenSpeicher().setBildungsRegeln(bildungsRegelnNeu);
                }
            }
            // The same steps as for the formation rules, now for the check implementation; the
            // shared locals key and defKlassenName are simply reassigned.
            key = "klassePruefungen";
            if (event.getProperty().equals(key)) {
                defKlassenName = TkaAqActivator.getDefault().getPreferenceStore().getDefaultString(key);
                IPruefungen pruefungenAlt = TkaAqActivator.getDefault().getDatenSpeicher().getPruefungen();
                // If pruefungenAlt is non-null and the new class is missing, the old check
                // implementation stays active and an info message records that.
                IPruefungen pruefungenNeu = (IPruefungen) ladeKlassenInstanz(
                        event.getNewValue().toString(),	IPruefungen.class, "Prüfungen",
                        pruefungenAlt, defKlassenName);
                if (pruefungenNeu != null) {
                    // Hierarchie setzen
                    IHierarchie hierarchie = TkaAqActivator.getDefault().getDatenSpeicher().getHierarchieManager()
                            .getHierarchie();
                    pruefungenNeu.setHierarchie(hierarchie);
                    // Prüfungen akutalisieren
                    TkaAqActivator.getDefault().getDatenSpeicher().setPruefungen(pruefungenNeu);
                }
            }
        });
    }
    
    /**
     * Standardkonstruktor
     */
    public TKAAQPart(){
    	// The action is built before the listener registration and is kept for the lifetime of
    	// this part; holeAktion always returns this same instance.
    	action = erzeugeAktion();  
    	// Registers this part with the global update listener singleton; since datenModellUpdate
    	// is empty, received events currently change nothing.
    	DatenModellUpdateListener.getInstanz().addDatenModellUpdateListener(this);
    }
    
    /**
     * Erzeugt die Aktion zum Starten des TKA-AQ
     * @return Die erzeugte Aktion
     */
    private IAction erzeugeAktion(){
    	// Aktion zum Starten des TKA-AQ
    	IAction aktion = new Action(){

			// Opens the basis view on the active page of the active workbench window; a
			// PartInitException from starteView is only logged and not passed on to the caller.
			@Override
			public void run() {
	            IWorkbenchWindow dw = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
	            IWorkbenchPage page = dw.getActivePage();
	            try {
	                starteView(page);
	            } catch (PartInitException e) {
	            	LOGGER.error(e.getLocalizedMessage(), e);
	            }
			}
    	};
    	aktion.setText("TKA-AQ");
    	// The id equals PLUGIN_ID, so the host can tell this action apart from those of other
    	// partial assistants.
    	aktion.setId("de.aldenor.buv.plugin.tkaaq");
    	return aktion;
    }

	@Override
	public String holeName() {
		return "TKA-AQ";
	}

	@Override
	public String holePluginId() {
		return TkaAqActivator.PLUGIN_ID;
	}

	@Override
	public String holeBeschreibung() {
		return "Teilkonfigurationsassistent für das Teilmodell AQ";
	}

	@Override
	public void setzeKonfigDatenModell(ConfigDataModel dataModel,
			String pfad) {
        // Optionale Attributgruppen gemäß den Einstellungen übernehmen.
		IPreferenceStore preferences = TkaAqActivator.getDefault().getPreferenceStore();
		// Walks every HOT_AQ value, each of its types and each of their attribute groups.
		// Mandatory groups are left untouched, and the others take their optional flag from a
		// boolean preference.
		HOT_AQ[] hotAqs = HOT_AQ.values();
		for (HOT_AQ hotMQ : hotAqs) {
            // This initial value is overwritten for every attribute group before it is read, so it
            // never decides anything.
            boolean istAtgMandatory = true;
            List<String> typen = hotMQ.getTypen();
            for (String typ : typen){
                TypInfo ti = hotMQ.getTypInfo(typ);
                List<String> atgs = ti.getAtgs();
                for (String atg : atgs){
                    AtgInfo ai = ti.getAtgInfo(atg);
                    istAtgMandatory = ai.isMandatory();
                    if (!istAtgMandatory){
                    	// The key joins type and attribute group with a comma, e.g. type "t1" and
                    	// group "g1" give "t1,g1". An unset boolean preference in an Eclipse
                    	// preference store reads as false.
                    	boolean optional = preferences.getBoolean(typ + "," + atg);
                    	ai.setOptional(optional);
                    }
                }
            }			
		}
        // Konfigurationsdatenmodell wird im Prüfungsdatenspeicher registriert:
    	if (dataModel != null) {
            // Model and path must be in the data store first, because starteView (reached through
            // action.run) reads them back from there.
            TkaAqActivator.getDefault().getDatenSpeicher().setConfigDataModel(dataModel);
            TkaAqActivator.getDefault().getDatenSpeicher().setzeDateiPfad(pfad);
            // The hierarchy manager is created only once and then reused; its presence also
            // enables the static preference listener.
            if (TkaAqActivator.getDefault().getDatenSpeicher().getHierarchieManager() == null) {
                TkaAqActivator.getDefault().getDatenSpeicher().setHierarchieManager(new HierachieManagerAQ());
            }

            String klassenName;
            String defKlassenName;

            // Loaded only when none exists yet, so an instance survives later model changes;
            // replacing it is left to the preference listener.
            if (TkaAqActivator.getDefault().getDatenSpeicher().getBildungsRegeln() == null) {
                klassenName = TkaAqActivator.getDefault().getPreferenceStore().getString("klasseBildungsregeln");
                defKlassenName = TkaAqActivator.getDefault().getPreferenceStore()
                        .getDefaultString("klasseBildungsregeln");
                // Passing null as the existing instance allows the fallback to the default class
                // when the configured name cannot be loaded.
                IBildungsRegeln bildungsRegeln = (IBildungsRegeln) ladeKlassenInstanz(klassenName,
                        IBildungsRegeln.class, "Bildungsregeln", null, defKlassenName);
                // If loading failed, the store stays empty and the next model change or view start
                // tries again.
                if (bildungsRegeln != null) {
                    TkaAqActivator.getDefault().getDatenSpeicher().setBildungsRegeln(bildungsRegeln);
                }
            }
            if (TkaAqActivator.getDefault().getDatenSpeicher().getPruefungen() == null) {
            	klassenName = TkaAqActivator.getDefault().getPreferenceStore().getString("klassePruefungen");
                defKlassenName = TkaAqActivator.getDefault().getPreferenceStore().getDefaultString("klassePruefungen");
                IPruefungen pruefungen = (IPruefungen) ladeKlassenInstanz(klassenName, IPruefungen.class,
                        "Prüfungen", null, defKlassenName);
                if (pruefungen != null) {
                    TkaAqActivator.getDefault().getDatenSpeicher().setPruefungen(pruefungen);
                }
            }

            // A registered view is refreshed in place; otherwise the view is opened through the
            // action.
            TKABasisView view = TkaAqActivator.getDefault().getDatenSpeicher().holeTKABasisView();
            if (view != null) {
                // Daten im View und Composite aktualisieren:
                view.setModelInfo(TkaAqActivator.getDefault().getDatenSpeicher());
                TKABasisComposite tkaComposite = TkaAqActivator.getDefault().getDatenSpeicher()
                        .holeTKABasisView().getTkaComposite();
                // The composite can already be disposed after the view was closed; updating it
                // then is skipped.
                if ((tkaComposite != null) && (tkaComposite.isDisposed() == false)) {
                    tkaComposite.setConfigDataModel(dataModel, pfad);
                }
            } else {
                // View starten
                IWorkbenchWindow dw = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
                IWorkbenchPage page = dw.getActivePage();
                // The action runs only if the page already holds a reference to the basis view
                // with secondary id "AQ" that the data store does not know yet.
                IViewReference ref = page.findViewReference("de.aldenor.buv.plugin.tkabasis.tkaBasisView", "AQ");
                if ((ref != null) && (action != null)) {
                    action.run();
                }
            }
        } else {
            // With no model, the stored model is cleared but the given path is still saved, and
            // the hierarchy and implementations are kept.
            TkaAqActivator.getDefault().getDatenSpeicher().setConfigDataModel(null);
            TkaAqActivator.getDefault().getDatenSpeicher().setzeDateiPfad(pfad);
            // View
            TKABasisView view = TkaAqActivator.getDefault().getDatenSpeicher().holeTKABasisView();
            if (view != null) {
                // Daten im View und Composite aktualisieren:
                view.setModelInfo(TkaAqActivator.getDefault().getDatenSpeicher());
                TKABasisComposite tkaComposite = TkaAqActivator.getDefault().getDatenSpeicher()
                        .holeTKABasisView().getTkaComposite();
                if ((tkaComposite != null) && (tkaComposite.isDisposed() == false)) {
                    // The composite gets null and an empty path instead of the stored path.
                    tkaComposite.setConfigDataModel(null, "");
                }
            }
        }
	}

	@Override
	public void ladeKonfigDatenModell(String pfad) {
	}
	
    /**
     * Lädt eine Klasse anhand ihres Namens und erzeugt eine Instanz davon
     * @param klassenName der Name der Klasse
     * @param typ Eine Schnittstelle, die zumindest von der geladenen Klasse 
     * implementiert werden muss
     * @param text für Debug-Log-Ausgabe
     * @param instanz evtl. bereits vorhandene Instanz der Klasse (kann u.U.
     * weiter verwendet werden, wenn nur der Klassenname geändert wurde und
     * die Klasse nicht gefunden werden kann, oder die Instanz von den 
     * Default-Daten abweicht).
     * @param defKlassenName der Name der Defaultklasse, die geladen wird, wenn
     * keine Instanz vorhanden ist und der Parameter klassenName ungleich defKlassenName ist.
     * @return die Instanz der geladenen Klasse bzw. null wenn keine Instanz erzeugt wurde
     */
    private static Object ladeKlassenInstanz(String klassenName, Class<?> typ, String text,
            Object instanz, String defKlassenName) {

    	Object result = null;
    	Class<?> klasse = null;
        // Meldung
        MultiStatus status = new MultiStatus(TkaAqActivator.PLUGIN_ID, IStatus.OK,
                "Laden der Klassen-Instanz für " + text + " vom Typ \"" + klassenName + "\"", null);
        // The status is registered with the message store before loading starts. Each failed step
        // is merged into it, and at the end it is added as one multi-message with the current
        // time.
        MeldungenSpeicher.getInstanz().setStatus(status);
        // Klasse laden
        try {
            // Throwable is caught so that linkage and initializer errors while loading the class
            // are also turned into a warning instead of escaping.
            klasse = Class.forName(klassenName);
        } catch (Throwable e) {
            status.merge(new Status(IStatus.WARNING, TkaAqActivator.PLUGIN_ID,
                    "Für \"" + klassenName + "\" konnte keine Klasse geladen werden", e));
            // Falls back only if no instance exists and the names differ. For example, a missing
            // configured class "a.B" with default "a.C" and no instance loads "a.C". If both names
            // are equal, a retry would fail the same way.
            if ((instanz == null) && (!klassenName.equals(defKlassenName))){
            	try {
            		klasse = Class.forName(defKlassenName);
            		status.merge(new Status(IStatus.INFO, TkaAqActivator.PLUGIN_ID,
            				"Als Klassen-Instanz für " + text + " wird \"" + defKlassenName + "\" benutzt", null));
            	} catch (Throwable ex) {
            		status.merge(new Status(IStatus.ERROR, TkaAqActivator.PLUGIN_ID,
            				"Es ist keine Klassen-Instanz für " + text + " geladen", ex));
            	}
            } else {
            	// Keeping the existing instance means klasse stays null and result stays null, so
            	// the caller does not replace anything.
            	if (instanz != null) {
            		status.merge(new Status(IStatus.INFO, TkaAqActivator.PLUGIN_ID,
                    "Als Klassen-Instanz für " + text + " wird weiterhin \"" + instanz.getClass() + "\" benutzt", null));
            	} else {
            		status.merge(new Status(IStatus.ERROR, TkaAqActivator.PLUGIN_ID,
            				"Es ist keine Klassen-Instanz für " + text + " geladen", e));
            	}
            }
        } 
        if (klasse != null) {
            // Instanz
            try {
                // Requires an accessible constructor without arguments; any exception during
                // creation is recorded as an error and result stays null.
                result = klasse.newInstance();
            } catch (Exception e) {
                status.merge(new Status(IStatus.ERROR, TkaAqActivator.PLUGIN_ID,
                        "Die Klasse \"" + klassenName + "\" kann nicht instanziiert werden", e));
            }
 
            if (result != null) {
                // The type check runs after instantiation. A class that loads and constructs but
                // does not implement typ, for example an IPruefungen class given for
                // IBildungsRegeln, is discarded and null is returned.
                if (!typ.isAssignableFrom(klasse)) {
                    status.merge(new Status(IStatus.ERROR, TkaAqActivator.PLUGIN_ID, "Die Klasse \""
                            + klassenName + "\" ist keine Unterklasse von/erfüllt nicht die Schnittstelle \""
                            + typ.getName() + "\""));
                    result = null;
                }
            }
        }
        // Multimeldung
        MeldungenSpeicher.getInstanz().hinzufuegenMultimeldung(status, System.currentTimeMillis(), false);
        // Null when no class could be loaded, instantiation failed, the class does not match the
        // expected type, or an existing instance is to be kept.
        return result;
    }

	@Override
	public IAction holeAktion() {
		// Returns the single action created in the constructor.
		return action;
	}
	
    /**
     * Startet das View zur Anzeige der Prüfdaten.
     * @param page die aktuelle Workbench-Page des Views
     * @throws PartInitException sollte das View nicht korrekt initialisiert werden
     * konnen.
     */
    private void starteView(IWorkbenchPage page)
    throws PartInitException {
		// Applies the same optional flags as setzeKonfigDatenModell, so a view opened through the
		// action also reflects the current preferences.
		IPreferenceStore preferences = TkaAqActivator.getDefault().getPreferenceStore();
		HOT_AQ[] hotMqs = HOT_AQ.values();
		for (HOT_AQ hotMQ : hotMqs) {
            boolean istAtgMandatory = true;
            List<String> typen = hotMQ.getTypen();
            for (String typ : typen){
                TypInfo ti = hotMQ.getTypInfo(typ);
                List<String> atgs = ti.getAtgs();
                for (String atg : atgs){
                    AtgInfo ai = ti.getAtgInfo(atg);
                    istAtgMandatory = ai.isMandatory();
                    if (!istAtgMandatory){
                    	boolean optional = preferences.getBoolean(typ + "," + atg);
                    	ai.setOptional(optional);
                    }
                }
            }			
		}
        String id = "de.aldenor.buv.plugin.tkabasis.tkaBasisView";
        // VIEW_CREATE creates the view without activating it, and the secondary id "AQ" separates
        // this assistant's instance of the shared basis view. Storing it in the data store lets
        // setzeKonfigDatenModell update it later instead of reopening it.
        TKABasisView view = (TKABasisView)page.showView(id, "AQ", IWorkbenchPage.VIEW_CREATE);
        // The help context id is the plugin id followed by ".tkaaq".
        view.setHelp("AQ", TkaAqActivator.PLUGIN_ID + ".tkaaq");
        TkaAqActivator.getDefault().getDatenSpeicher().setTkaBasisView(view);
        // Daten an das View übergeben
        ConfigDataModel dataModel = TkaAqActivator.getDefault().getDatenSpeicher().holeConfigDataModel();
        String pfad = TkaAqActivator.getDefault().getDatenSpeicher().holeDateiPfad();
        
        String klassenName;
        String defKlassenName;

        // Same lazy initialization as in setzeKonfigDatenModell, so the view also works when it is
        // opened before any model exists.
        if (TkaAqActivator.getDefault().getDatenSpeicher().getHierarchieManager() == null) {
            TkaAqActivator.getDefault().getDatenSpeicher().setHierarchieManager(new HierachieManagerAQ());
        }
        if (TkaAqActivator.getDefault().getDatenSpeicher().getBildungsRegeln() == null) {
            klassenName = TkaAqActivator.getDefault().getPreferenceStore().getString("klasseBildungsregeln");
            defKlassenName = TkaAqActivator.getDefault().getPreferenceStore()
                    .getDefaultString("klasseBildungsregeln");
            IBildungsRegeln bildungsRegeln = (IBildungsRegeln) ladeKlassenInstanz(klassenName, IBildungsRegeln.class,
                    "Bildungsregeln", null, defKlassenName);
            if (bildungsRegeln != null) {
                TkaAqActivator.getDefault().getDatenSpeicher().setBildungsRegeln(bildungsRegeln);
            }
        }
        if (TkaAqActivator.getDefault().getDatenSpeicher().getPruefungen() == null) {
            klassenName = TkaAqActivator.getDefault().getPreferenceStore().getString("klassePruefungen");
            defKlassenName = TkaAqActivator.getDefault().getPreferenceStore()
                    .getDefaultString("klassePruefungen");
            IPruefungen pruefungen = (IPruefungen) ladeKlassenInstanz(klassenName, IPruefungen.class,
                    "Prüfungen", null, defKlassenName);
            if (pruefungen != null) {
                TkaAqActivator.getDefault().getDatenSpeicher().setPruefungen(pruefungen);
            }
        }

        // Daten im View und Composite aktualisieren:
        view.setModelInfo(TkaAqActivator.getDefault().getDatenSpeicher());
        // The composite receives the model only after setModelInfo has passed the data store to
        // the view.
        TKABasisComposite tkaComposite = view.getTkaComposite();
        tkaComposite.setConfigDataModel(dataModel, pfad);
    }

	/**
	 * Required by IDatenModellUpdateListener; events from the registration in the constructor are
	 * received here and ignored.
	 */
	@Override
	public void datenModellUpdate(DatenModellUpdateEvent e) {
		
	}
}
