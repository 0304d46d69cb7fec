/*
 * Connects the network sub-model assistant to the shared base view. It holds the configuration
 * data model and file path in the activator's DatenSpeicher, lazily supplies a hierarchy manager
 * plus formation-rule and check implementations named in the preferences, and binds them to the
 * base view. setzeKonfigDatenModell handles model changes, while the action opens the view through
 * starteView, and both run the same lazy initialisation because either may come first.
 * Implementations are created by reflection in ladeKlassenInstanz, and a static preference
 * listener swaps them when the configured class name changes. All state lives in the activator
 * singleton, which must therefore be started before this class is loaded.
 */
package de.aldenor.buv.plugin.tkanetz;

import de.aldenor.buv.plugin.konfigass.IKonfigAssDatenModell;
import de.aldenor.buv.plugin.konfigass.MeldungenSpeicher;
import de.aldenor.buv.plugin.konfigass.datenModellUpdateListener.DatenModellUpdateEvent;
import de.aldenor.buv.plugin.konfigass.datenModellUpdateListener.DatenModellUpdateListener;
import de.aldenor.buv.plugin.konfigass.datenModellUpdateListener.IDatenModellUpdateListener;
import de.aldenor.buv.plugin.tkabasis.TKABasisComposite;
import de.aldenor.buv.plugin.tkabasis.TKABasisView;
import de.aldenor.buv.plugin.tkabasis.datenbereich.DatenSpeicher;
import de.aldenor.buv.plugin.tkabasis.hierarchie.IHierarchie;
import de.aldenor.buv.plugin.tkabasis.pruefungen.IPruefungen;
import de.aldenor.buv.plugin.tkabasis.regeln.IBildungsRegeln;
import de.aldenor.puk.config.configFile.datamodel.ConfigDataModel;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

/**
 * Part des Eclipse-Plugins fuer den Teilkonfigurationsassistenten des Teilmodells Netz
 */
public class TKANetzPart implements IKonfigAssDatenModell, IDatenModellUpdateListener {

	static {
		// Runs once, at class load, so TkaNetzActivator.getDefault() must already be non-null at
		// that point; the listener then stays registered on the preference store.
		TkaNetzActivator.getDefault().getPreferenceStore().addPropertyChangeListener(event -> {
			// Without a hierarchy manager, neither setzeKonfigDatenModell nor starteView has
			// initialised the store yet, and both will read the current preferences themselves, so
			// the change is ignored here.
			if(TkaNetzActivator.getDefault().getDatenSpeicher().getHierarchieManager() == null){
				return;
			}

			if (event.getProperty().equals("klasseBildungsregeln")) {
				String defKlassenName = TkaNetzActivator.getDefault().getPreferenceStore().getDefaultString("klasseBildungsregeln");
				IBildungsRegeln bildungsRegelnAlt = TkaNetzActivator.getDefault().getDatenSpeicher().getBildungsRegeln();
				// Passing the old instance suppresses the fallback to the default class: if the
				// new name cannot be loaded, null is returned and the old instance stays in place.
				IBildungsRegeln bildungsRegelnNeu = (IBildungsRegeln) ladeKlassenInstanz(event.getNewValue().toString(), IBildungsRegeln.class, "Bildungsregeln", bildungsRegelnAlt, defKlassenName);

				// Only a successfully loaded instance replaces the current one, and it receives
				// the hierarchy before it is put into the store.
				if (bildungsRegelnNeu != null) {
					final IHierarchie hierarchie = TkaNetzActivator.getDefault().getDatenSpeicher().getHierarchieManager().getHierarchie();
					bildungsRegelnNeu.setHierarchie(hierarchie);
					TkaNetzActivator.getDefault().getDatenSpeicher().setBildungsRegeln(bildungsRegelnNeu);
				}
			}

			if (event.getProperty().equals("klassePruefungen")) {
				String defKlassenName = TkaNetzActivator.getDefault().getPreferenceStore().getDefaultString("klassePruefungen");

				IPruefungen pruefungenAlt = TkaNetzActivator.getDefault().getDatenSpeicher().getPruefungen();
				// Same steps as for the formation rules: the old checks are kept when the new
				// class fails.
				IPruefungen pruefungenNeu = (IPruefungen) ladeKlassenInstanz(event.getNewValue().toString(), IPruefungen.class, "Prüfungen", pruefungenAlt, defKlassenName);

				if (pruefungenNeu != null) {
					final IHierarchie hierarchie = TkaNetzActivator.getDefault().getDatenSpeicher().getHierarchieManager().getHierarchie();
					pruefungenNeu.setHierarchie(hierarchie);
					TkaNetzActivator.getDefault().getDatenSpeicher().setPruefungen(pruefungenNeu);
				}
			}
		});
	}

	/**
	 * Created once in the constructor and returned by holeAktion; setzeKonfigDatenModell also runs
	 * it to bind an existing view.
	 */
	private final IAction action;

	/**
	 * Standardkonstruktor
	 */
	public TKANetzPart() {
		super();
		// The action must exist before the part is registered as a listener, since
		// setzeKonfigDatenModell may run it.
		action = erzeugeAktion();

		// ... und registriere den DatenModellUpdateListener
		DatenModellUpdateListener.getInstanz().addDatenModellUpdateListener(this);
	}

	private IAction erzeugeAktion() {
		IAction aktion = new Action() {
			@Override
			public void run() {
				// getActiveWorkbenchWindow returns null outside the UI thread, so the action has
				// to run there.
				final IWorkbenchWindow dw = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
				final IWorkbenchPage page = dw.getActivePage();
				try {
					starteView(page);
				}
				catch (PartInitException e) {
					// If the view cannot be opened, the exception is only printed to the error
					// stream and the action returns normally.
					e.printStackTrace();
				}
			}
		};
		aktion.setText("TKA-Netz");
		aktion.setId("de.aldenor.buv.plugin.tkanetz");
		return aktion;
	}

	/**
	 * {@inheritDoc}
	 */
	public String holeName() {
		return "TKA-Netz";
	}

	/**
	 * {@inheritDoc}
	 */
	public String holePluginId() {
		return "de.aldenor.buv.plugin.tkanetz";
	}

	/**
	 * {@inheritDoc}
	 */
	public String holeBeschreibung() {
		return "Teilkonfigurationsassistent für das Teilmodell Netz";
	}

	/**
	 * {@inheritDoc}
	 */
	public void setzeKonfigDatenModell(ConfigDataModel dataModel, String pfad) {
		// A null model means the configuration was closed; the else branch clears the model in the
		// store and the view but keeps the hierarchy manager, rules and checks.
		if (dataModel != null) {
			final TkaNetzActivator tkaNetzActivator = TkaNetzActivator.getDefault();
			final DatenSpeicher datenSpeicher = tkaNetzActivator.getDatenSpeicher();

			/**
			 * Datenmodell mitteilen
			 */
			datenSpeicher.setConfigDataModel(dataModel);

			/**
			 * Dateipfad setzen
			 */
			datenSpeicher.setzeDateiPfad(pfad);

			// Lazy creation shared with starteView: whichever runs first builds the manager, and
			// the other finds it and skips.
			if (tkaNetzActivator.getDatenSpeicher().getHierarchieManager() == null) {
				tkaNetzActivator.getDatenSpeicher().setHierarchieManager(new HierachieManagerNetz());
			}

			if (tkaNetzActivator.getDatenSpeicher().getBildungsRegeln() == null) {
				String klassenName = tkaNetzActivator.getPreferenceStore().getString("klasseBildungsregeln");
				String defKlassenName = tkaNetzActivator.getPreferenceStore().getDefaultString("klasseBildungsregeln");
				// With null as the old instance, an unloadable configured name falls back to the
				// default class name from the preferences.
				IBildungsRegeln bildungsRegeln = (IBildungsRegeln) ladeKlassenInstanz(klassenName, IBildungsRegeln.class, "Bildungsregeln", null, defKlassenName);
				if (bildungsRegeln != null) tkaNetzActivator.getDatenSpeicher().setBildungsRegeln(bildungsRegeln);
			}

			if (tkaNetzActivator.getDatenSpeicher().getPruefungen() == null) {
				String klassenName = tkaNetzActivator.getPreferenceStore().getString("klassePruefungen");
				String defKlassenName = tkaNetzActivator.getPreferenceStore().getDefaultString("klassePruefungen");
				IPruefungen pruefungen = (IPruefungen) ladeKlassenInstanz(klassenName, IPruefungen.class, "Prüfungen", null, defKlassenName);
				if (pruefungen != null) tkaNetzActivator.getDatenSpeicher().setPruefungen(pruefungen);
			}

			TKABasisView view = tkaNetzActivator.getDatenSpeicher().holeTKABasisView();

			// A view known to the store is updated in place; a disposed composite is skipped so
			// that no disposed widget is touched.
			if (view != null) {
				view.setModelInfo(tkaNetzActivator.getDatenSpeicher());
				final TKABasisComposite tkaComposite = tkaNetzActivator.getDatenSpeicher().holeTKABasisView().getTkaComposite();
				if (tkaComposite != null && !tkaComposite.isDisposed()) {
					tkaComposite.setConfigDataModel(dataModel, pfad);
				}
			}
			else {
				final IWorkbenchWindow dw = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
				final IWorkbenchPage page = dw.getActivePage();

				// The view exists on the page but the store holds no reference to it; running the
				// action lets starteView register it and push the model.
				IViewReference ref = page.findViewReference("de.aldenor.buv.plugin.tkabasis.tkaBasisView", "Netz");
				if (ref != null) {
					if (action != null) {
						action.run();
					}
				}
			}
		}
		else {
			final TkaNetzActivator tkaNetzActivator = TkaNetzActivator.getDefault();
			final DatenSpeicher datenSpeicher = tkaNetzActivator.getDatenSpeicher();

			datenSpeicher.setConfigDataModel(null);
			// The path is stored as given, while the composite below receives an empty path.
			datenSpeicher.setzeDateiPfad(pfad);

			TKABasisView view = tkaNetzActivator.getDatenSpeicher().holeTKABasisView();

			if (view != null) {
				view.setModelInfo(tkaNetzActivator.getDatenSpeicher());
				final TKABasisComposite tkaComposite = tkaNetzActivator.getDatenSpeicher().holeTKABasisView().getTkaComposite();
				if (tkaComposite != null && !tkaComposite.isDisposed()) {
					tkaComposite.setConfigDataModel(null, "");
				}
			}
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public void ladeKonfigDatenModell(String pfad) {
	}

	/**
	 * Returns null when no class could be loaded or instantiated, or when it does not match typ. Every outcome is collected in
	 * one MultiStatus.
	 */
	private static Object ladeKlassenInstanz(String klassenName, Class<?> typ, String text, Object instanz, String defKlassenName) {
		// Trace for a missing configured class: forName fails and a WARNING is added. With no old
		// instance and a different default name, the default class is loaded and an INFO entry
		// added. Otherwise the old instance is reported as kept, or an ERROR is added if there is
		// none; klasse stays null in both cases, so null is returned.
		Object result = null;
		Class<?> klasse = null;

		MultiStatus status = new MultiStatus(TkaNetzActivator.PLUGIN_ID, 0, "Laden der Klassen-Instanz für " + text + " vom Typ \"" + klassenName + "\"", null);

		try {
			klasse = Class.forName(klassenName);
		}
		catch (Throwable e) {
			status.add(new Status(IStatus.WARNING, TkaNetzActivator.PLUGIN_ID, "Für \"" + klassenName + "\" konnte keine Klasse geladen werden", e));
			// When the configured name equals the default, there is nothing else to try, and the
			// ERROR branch follows.
			if (instanz == null && !klassenName.equals(defKlassenName)) {
				try {
					klasse = Class.forName(defKlassenName);
					status.add(new Status(IStatus.INFO, TkaNetzActivator.PLUGIN_ID, "Als Klassen-Instanz für " + text + " wird \"" + defKlassenName + "\" benutzt", null));
				}
				catch (Throwable ex) {
					status.add(new Status(IStatus.ERROR, TkaNetzActivator.PLUGIN_ID, "Es ist keine Klassen-Instanz für " + text + " geladen", ex));
				}
			}
			else if (instanz != null) {
				status.add(new Status(IStatus.INFO, TkaNetzActivator.PLUGIN_ID, "Als Klassen-Instanz für " + text + " wird weiterhin \"" + instanz.getClass() + "\" benutzt", null));
			}
			else {
				status.add(new Status(IStatus.ERROR, TkaNetzActivator.PLUGIN_ID, "Es ist keine Klassen-Instanz für " + text + " geladen", e));
			}
		}

		// Instantiation needs an accessible no-argument constructor; a failure is recorded and
		// result stays null.
		if (klasse != null) {
			try {
				result = klasse.newInstance();
			}
			catch (Exception e) {
				status.add(new Status(IStatus.ERROR, TkaNetzActivator.PLUGIN_ID, "Die Klasse \"" + klassenName + "\" kann nicht instanziiert werden", e));
			}

			if (result != null) {
				// The type is checked only after instantiating, so the constructor of a
				// non-matching class still runs before null is returned.
				if (!typ.isAssignableFrom(klasse)) {
					status.add(new Status(IStatus.ERROR, TkaNetzActivator.PLUGIN_ID, "Die Klasse \"" + klassenName + "\" ist keine Unterklasse von/erfüllt nicht die Schnittstelle \"" + typ.getName() + "\""));
					result = null;
				}
			}
		}
		// The collected status is reported even when every step succeeded, with the current time
		// as its timestamp.
		MeldungenSpeicher.getInstanz().hinzufuegenMultimeldung(status, System.currentTimeMillis(), false);

		return result;
	}

	/*
	 * @see de.aldenor.buv.plugin.konfigass.IKonfigAssDatenModell#holeAktion()
	 */
	public IAction holeAktion() {
		return action;
	}

	/**
	 * Oeffnet die TKA-Basis-View fuer das Teilmodell Netz und uebergibt ihr das aktuelle Datenmodell.
	 * 
	 * @param page
	 *            Die WorkbechPage, auf die der Part gesetzt werden soll
	 * @throws PartInitException
	 *             Wenn Part nicht geoeffnet werden kann.
	 */
	private void starteView(IWorkbenchPage page) throws PartInitException {
		String id = "de.aldenor.buv.plugin.tkabasis.tkaBasisView";
		String secundID = "Netz";
		String contextId = "de.aldenor.buv.plugin.tkanetz.tkanetz";

		// VIEW_CREATE creates the view if needed without activating it; the secondary ID "Netz"
		// keeps this sub-model's instance of the base view apart from others.
		TKABasisView view = (TKABasisView) page.showView(id, secundID, IWorkbenchPage.VIEW_CREATE);
		view.setHelp(secundID, contextId);

		final TkaNetzActivator tkaNetzActivator = TkaNetzActivator.getDefault();
		// Storing the view makes later setzeKonfigDatenModell calls update it directly instead of
		// running the action again.
		tkaNetzActivator.getDatenSpeicher().setTkaBasisView(view);

		ConfigDataModel dataModel = tkaNetzActivator.getDatenSpeicher().holeConfigDataModel();
		String pfad = tkaNetzActivator.getDatenSpeicher().holeDateiPfad();

		// Repeats the lazy initialisation of setzeKonfigDatenModell because the view may be opened
		// before any model has been set.
		if (tkaNetzActivator.getDatenSpeicher().getHierarchieManager() == null) {
			tkaNetzActivator.getDatenSpeicher().setHierarchieManager(new HierachieManagerNetz());
		}

		if (tkaNetzActivator.getDatenSpeicher().getBildungsRegeln() == null) {
			String klassenName = tkaNetzActivator.getPreferenceStore().getString("klasseBildungsregeln");
			String defKlassenName = tkaNetzActivator.getPreferenceStore().getDefaultString("klasseBildungsregeln");
			IBildungsRegeln bildungsRegeln = (IBildungsRegeln) ladeKlassenInstanz(klassenName, IBildungsRegeln.class, "Bildungsregeln", null, defKlassenName);
			if (bildungsRegeln != null) tkaNetzActivator.getDatenSpeicher().setBildungsRegeln(bildungsRegeln);
		}

		if (tkaNetzActivator.getDatenSpeicher().getPruefungen() == null) {
			String klassenName = tkaNetzActivator.getPreferenceStore().getString("klassePruefungen");
			String defKlassenName = tkaNetzActivator.getPreferenceStore().getDefaultString("klassePruefungen");
			IPruefungen pruefungen = (IPruefungen) ladeKlassenInstanz(klassenName, IPruefungen.class, "Prüfungen", null, defKlassenName);
			if (pruefungen != null) tkaNetzActivator.getDatenSpeicher().setPruefungen(pruefungen);
		}

		view.setModelInfo(tkaNetzActivator.getDatenSpeicher());
		final TKABasisComposite tkaComposite = view.getTkaComposite();
		// Model and path come from the store and are null when no model has been set yet.
		tkaComposite.setConfigDataModel(dataModel, pfad);
	}

	/**
	 * Registered in the constructor, but the part does not react to data model update events.
	 */
	public void datenModellUpdate(DatenModellUpdateEvent e) {}
}
