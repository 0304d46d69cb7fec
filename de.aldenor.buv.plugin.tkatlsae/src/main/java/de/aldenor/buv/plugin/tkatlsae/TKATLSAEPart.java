/*
 * Connects the TLSAE configuration assistant to the workbench: it supplies an action that opens
 * the shared TKA basis view under the secondary id "TLSAE", and it receives the configuration data
 * model and file path through setzeKonfigDatenModell. Both that method and starteView set each HOT
 * type's attribute-group optional flags from preferences and store model and path in the
 * activator's shared DatenSpeicher. They also create a hierarchy manager if none exists and
 * instantiate rule and check classes named in the preference store through ladeKlassenInstanz. A
 * static listener on that store swaps in new rule or check instances when their class-name
 * preferences change, but only once a hierarchy manager exists. The activator must already be
 * started when this class loads, since the static block calls its shared instance.
 */
package de.aldenor.buv.plugin.tkatlsae;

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

import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

/**
 * Wird als Programminkrement zum Starten der View benutzt
 */
public class TKATLSAEPart implements IKonfigAssDatenModell, IDatenModellUpdateListener
{

	/**
	 * Built once per instance at construction; holeAktion hands out this same object, and
	 * setzeKonfigDatenModell runs it to open the view.
	 */
	private final IAction action = erzeugeAktion();

	static {
		// Auf Änderungen der eingestellten Klassen für Bildungsregeln und Prüfungen reagieren
		TkaTlsAeActivator.getDefault().getPreferenceStore().addPropertyChangeListener((PropertyChangeEvent event) -> {

			// Without a hierarchy manager there is no hierarchy to give a new instance, so the
			// change is ignored here; later loads in setzeKonfigDatenModell or starteView read the
			// then-current preference value anyway.
			if (TkaTlsAeActivator.getDefault().getDatenSpeicher().getHierarchieManager() == null) {
				// Es ist noch keine Hierarchie Vorhanden

				return;
			}

			if (event.getProperty().equals("klasseBildungsregeln")) {
				String defKlassenName = TkaTlsAeActivator.getDefault().getPreferenceStore().getDefaultString("klasseBildungsregeln");
				IBildungsRegeln bildungsRegelnAlt = TkaTlsAeActivator.getDefault().getDatenSpeicher().getBildungsRegeln();
				// Passing the current instance means a failed load keeps it: ladeKlassenInstanz
				// returns null and the store is left unchanged. The default class is only tried
				// when no instance exists yet.
				IBildungsRegeln bildungsRegelnNeu =
						(IBildungsRegeln) ladeKlassenInstanz(event.getNewValue().toString(), IBildungsRegeln.class, "Bildungsregeln", bildungsRegelnAlt, defKlassenName);
				if (bildungsRegelnNeu != null) {
					// Neue Bildungsregeln wurden erzeugt, also Hierarchie informieren

					IHierarchie hierarchie = TkaTlsAeActivator.getDefault().getDatenSpeicher().getHierarchieManager().getHierarchie();
					// The hierarchy is bound before the instance is stored, so code reading the
					// store receives rules already tied to the current hierarchy.
					bildungsRegelnNeu.setHierarchie(hierarchie);
					TkaTlsAeActivator.getDefault().getDatenSpeicher().setBildungsRegeln(bildungsRegelnNeu);
				}
			}

			// A separate if rather than else-if, but an event carries one property name, so at
			// most one of the two branches runs per event.
			if (event.getProperty().equals("klassePruefungen")) {
				String defKlassenName = TkaTlsAeActivator.getDefault().getPreferenceStore().getDefaultString("klassePruefungen");
				IPruefungen pruefungenAlt = TkaTlsAeActivator.getDefault().getDatenSpeicher().getPruefungen();
				IPruefungen pruefungenNeu = (IPruefungen) ladeKlassenInstanz(event.getNewValue().toString(), IPruefungen.class, "Prüfungen", pruefungenAlt, defKlassenName);
				if (pruefungenNeu != null) {
					// Neue Prüfungen wurden erzeugt, also Hierarchie informieren

					IHierarchie hierarchie = TkaTlsAeActivator.getDefault().getDatenSpeicher().getHierarchieManager().getHierarchie();
					pruefungenNeu.setHierarchie(hierarchie);
					TkaTlsAeActivator.getDefault().getDatenSpeicher().setPruefungen(pruefungenNeu);
				}
			}
		});
	}

	public TKATLSAEPart()
	{
		// Each new instance registers with the shared update listener, which then calls
		// datenModellUpdate on it.
		DatenModellUpdateListener.getInstanz().addDatenModellUpdateListener(this);
	}

	private IAction erzeugeAktion()
	{

		IAction aktion = new Action()
		{

			@Override
			public void run()
			{
				// Opens the view in the page of the active workbench window; a PartInitException
				// from opening is only printed, so the action fails without a dialog.
				IWorkbenchWindow dw = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
				IWorkbenchPage page = dw.getActivePage();
				try {
					starteView(page);
				}
				catch (PartInitException e) {
					e.printStackTrace();
				}
			}
		};

		aktion.setText("TKA-TLSAE");
		// Same string as holePluginId and the activator's PLUGIN_ID.
		aktion.setId("de.aldenor.buv.plugin.tkatlsae");

		return aktion;
	}

	public String holeName()
	{
		return "TKA-TLSAE";
	}

	public String holePluginId()
	{
		return "de.aldenor.buv.plugin.tkatlsae";
	}

	public String holeBeschreibung()
	{
		return "Teilkonfigurationsassistent für das Teilmodell TLSAE";
	}

	public void setzeKonfigDatenModell(final ConfigDataModel dataModel, final String pfad)
	{
		// Vorgaben für die Filtereinträge erzeugen
		IPreferenceStore preferences = TkaTlsAeActivator.getDefault().getPreferenceStore();

		// For every HOT type, each attribute group that is not mandatory takes its optional flag
		// from a boolean preference keyed "type,atg", e.g. type T and group A read key "T,A". An
		// unset key reads false, and mandatory groups are left untouched.
		for (final HOT_TLSAE hot : HOT_TLSAE.values()) {
			// Overwritten for every group; only the current group's value is ever tested.
			boolean istAtgMandatory = true;

			for (String typ : hot.getTypen()) {
				// Typ gehört zum HOT-Typ

				final TypInfo ti = hot.getTypInfo(typ);
				for (String atg : ti.getAtgs()) {
					// Attributgruppe gehört zum Typ

					final AtgInfo ai = ti.getAtgInfo(atg);

					istAtgMandatory = ai.isMandatory();

					if (!istAtgMandatory) {
						final boolean optional = preferences.getBoolean(typ + "," + atg);
						ai.setOptional(optional);
					}
				}
			}
		}

		// A non-null model is stored and the rule objects are prepared; a null model clears the
		// stored model and the open view.
		if (dataModel != null) {
			// Hier erhält der Speicher die gesetzten Daten

			TkaTlsAeActivator.getDefault().getDatenSpeicher().setConfigDataModel(dataModel);
			TkaTlsAeActivator.getDefault().getDatenSpeicher().setzeDateiPfad(pfad);

			// Created lazily and then reused for every later model; starteView uses the same
			// check, so whichever runs first creates it.
			if (TkaTlsAeActivator.getDefault().getDatenSpeicher().getHierarchieManager() == null) {
				TkaTlsAeActivator.getDefault().getDatenSpeicher().setHierarchieManager(new HierachieManagerTLSAE());
			}

			// Rules and checks are only loaded when none are stored, so a new model keeps earlier
			// instances; replacements arrive only through the static preference listener.
			if (TkaTlsAeActivator.getDefault().getDatenSpeicher().getBildungsRegeln() == null) {
				// Erzeuge Standard-Bildungsregeln

				String klassenName = TkaTlsAeActivator.getDefault().getPreferenceStore().getString("klasseBildungsregeln");
				String defKlassenName = TkaTlsAeActivator.getDefault().getPreferenceStore().getDefaultString("klasseBildungsregeln");
				// Null as the previous instance lets ladeKlassenInstanz fall back to the default
				// class name when the configured class cannot be loaded.
				IBildungsRegeln bildungsRegeln = (IBildungsRegeln) ladeKlassenInstanz(klassenName, IBildungsRegeln.class, "Bildungsregeln", null, defKlassenName);
				if (bildungsRegeln != null) {
					TkaTlsAeActivator.getDefault().getDatenSpeicher().setBildungsRegeln(bildungsRegeln);
				}
			}

			if (TkaTlsAeActivator.getDefault().getDatenSpeicher().getPruefungen() == null) {
				// Erzeuge Standard-Prüfungen

				String klassenName = TkaTlsAeActivator.getDefault().getPreferenceStore().getString("klassePruefungen");
				String defKlassenName = TkaTlsAeActivator.getDefault().getPreferenceStore().getDefaultString("klassePruefungen");
				IPruefungen pruefungen = (IPruefungen) ladeKlassenInstanz(klassenName, IPruefungen.class, "Prüfungen", null, defKlassenName);
				if (pruefungen != null) {
					TkaTlsAeActivator.getDefault().getDatenSpeicher().setPruefungen(pruefungen);
				}
			}

			// An open view is updated directly; otherwise the view is opened only if a basis view
			// with secondary id "TLSAE" already exists in the page.
			TKABasisView view = TkaTlsAeActivator.getDefault().getDatenSpeicher().holeTKABasisView();
			if (view != null) {
				view.setModelInfo(TkaTlsAeActivator.getDefault().getDatenSpeicher());
				TKABasisComposite tkaComposite = TkaTlsAeActivator.getDefault().getDatenSpeicher().holeTKABasisView().getTkaComposite();
				// The composite may already be disposed after its view was closed, so it is only
				// updated while alive.
				if (tkaComposite != null && !tkaComposite.isDisposed()) {
					tkaComposite.setConfigDataModel(dataModel, pfad);
				}
			}
			else {
				// Es ist keine Basis-View gesetzt, deswegen ggf. starten
				IWorkbenchWindow dw = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
				IWorkbenchPage page = dw.getActivePage();
				IViewReference ref = page.findViewReference("de.aldenor.buv.plugin.tkabasis.tkaBasisView", "TLSAE");
				if (ref != null) {
					// View für TKABasis ist offen, also öffne die View auch für diesen Typ (TKA-TLSAE)
					if (action != null) {
						// Runs starteView, which registers the view in the store and passes it the
						// model and path just stored.
						action.run();
					}
				}
			}
		}
		else {
			// The path is still stored even though the model is cleared, while the composite
			// receives an empty path.
			TkaTlsAeActivator.getDefault().getDatenSpeicher().setConfigDataModel(null);
			TkaTlsAeActivator.getDefault().getDatenSpeicher().setzeDateiPfad(pfad);
			TKABasisView view = TkaTlsAeActivator.getDefault().getDatenSpeicher().holeTKABasisView();
			if (view != null) {
				view.setModelInfo(TkaTlsAeActivator.getDefault().getDatenSpeicher());
				TKABasisComposite tkaComposite = TkaTlsAeActivator.getDefault().getDatenSpeicher().holeTKABasisView().getTkaComposite();
				if (tkaComposite != null && !tkaComposite.isDisposed()) {
					tkaComposite.setConfigDataModel(null, "");
				}
			}
		}
	}

	public void ladeKonfigDatenModell(final String pfad)
	{
	}

	/**
	 * Lade Klassen-Instanz ein. Dies kann die voreingestellte oder - über die Properties - auch jede andere Klasse sein.
	 *
	 * @param klassenName Zu instanziierende Klasse/Klassenname
	 * @param typ         Anderer Typ, den die Klasseninstanz erfüllen muss (Klasse, Interface)
	 * @param text        Beschreibungstext
	 * @param instanz     Bisherige Instanz
	 * @param defKlassenName Voreingestellter Klassenname
	 * @return neue Instanz oder null
	 */
	private static Object ladeKlassenInstanz(final String klassenName, final Class<?> typ, final String text, final Object instanz, String defKlassenName)
	{
		// The result stays null unless a class is loaded, instantiated and matches the required
		// type.
		Object result = null;
		Class<?> klasse = null;
		// Every outcome is added as a child status of this one report, which is passed to
		// MeldungenSpeicher at the end, successful loads included.
		MultiStatus status = new MultiStatus(TkaTlsAeActivator.PLUGIN_ID, IStatus.OK, "Laden der Klassen-Instanz für " + text + " vom Typ \"" + klassenName + "\"", null);

		try {
			klasse = Class.forName(klassenName);
		}
		catch (Throwable e) {
			status.add(new Status(IStatus.WARNING, TkaTlsAeActivator.PLUGIN_ID, "Für \"" + klassenName + "\" konnte keine Klasse geladen werden", e));
			// Load failure cases: no previous instance and a name differing from the default leads
			// to trying the default; a previous instance leads to keeping it (null is returned, so
			// callers leave the store unchanged); no previous instance and a name equal to the
			// default leads to an error. E.g. name "X" fails with default "D" and none stored, so
			// "D" is loaded.
			if (instanz == null && !klassenName.equals(defKlassenName)) {
				// Parameter hat nun einen anderen Wert, aber der Klassenname ist falsch gesetzt
				// Benutze Standard-Wert (aus den Default-Preferences)
				try {
					klasse = Class.forName(defKlassenName);
					status.add(new Status(IStatus.INFO, TkaTlsAeActivator.PLUGIN_ID, "Als Klassen-Instanz für " + text + " wird \"" + defKlassenName + "\" benutzt", null));
				}
				catch (Throwable ex) {
					status.add(new Status(IStatus.ERROR, TkaTlsAeActivator.PLUGIN_ID, "Es ist keine Klassen-Instanz für " + text + " geladen", ex));
				}
			}
			else if (instanz != null) {
				// Benutze die bisherige Instanz, ist ja besser als nichts
				status.add(new Status(IStatus.INFO, TkaTlsAeActivator.PLUGIN_ID, "Als Klassen-Instanz für " + text + " wird weiterhin \"" + instanz.getClass() + "\" benutzt", null));
			}
			else {
				status.add(new Status(IStatus.ERROR, TkaTlsAeActivator.PLUGIN_ID, "Es ist keine Klassen-Instanz für " + text + " geladen", e));
			}
		}

		if (klasse != null) {
			try {
				// Needs an accessible no-argument constructor; otherwise an error is recorded and
				// the result stays null.
				result = klasse.newInstance();
			}
			catch (Exception e) {
				status.add(new Status(IStatus.ERROR, TkaTlsAeActivator.PLUGIN_ID, "Die Klasse \"" + klassenName + "\" kann nicht instanziiert werden", e));
			}

			// The type check runs after instantiation, so the constructor of a rejected class has
			// already executed; rejection returns null, so callers keep whatever is stored.
			if (result != null && !typ.isAssignableFrom(klasse)) {
				status.add(new Status(IStatus.ERROR, TkaTlsAeActivator.PLUGIN_ID,
						"Die Klasse \"" + klassenName + "\" ist keine Unterklasse von/erfüllt nicht die Schnittstelle \"" + typ.getName() + "\""));
				// Unpassende Instanz nicht zurückgeben
				result = null;
			}
		}

		// Melden
		MeldungenSpeicher.getInstanz().hinzufuegenMultimeldung(status, System.currentTimeMillis(), false);

		// Null covers every failure, including the case where the previous instance is kept.
		return result;
	}

	/**
	 *
	 * @see IKonfigAssDatenModell#holeAktion()
	 */
	public IAction holeAktion()
	{
		return action;
	}

	/**
	 * Repeats the optional-flag setup of setzeKonfigDatenModell, so the flags follow the
	 * preferences also when the view is opened through the action alone.
	 */
	private void starteView(IWorkbenchPage page) throws PartInitException
	{
		// Vorgaben für die Filtereinträge erzeugen
		IPreferenceStore preferences = TkaTlsAeActivator.getDefault().getPreferenceStore();

		for (final HOT_TLSAE hot : HOT_TLSAE.values()) {
			boolean istAtgMandatory = true;

			for (String typ : hot.getTypen()) {
				// Typ gehört zum HOT-Typ

				final TypInfo ti = hot.getTypInfo(typ);
				for (String atg : ti.getAtgs()) {
					// Attributgruppe gehört zum Typ

					final AtgInfo ai = ti.getAtgInfo(atg);

					istAtgMandatory = ai.isMandatory();

					if (!istAtgMandatory) {
						final boolean optional = preferences.getBoolean(typ + "," + atg);
						ai.setOptional(optional);
					}
				}
			}
		}

		// Öffne View für TKABasis
		final String id = "de.aldenor.buv.plugin.tkabasis.tkaBasisView";

		// Rufe die TKABasisView auf
		TKABasisView view = (TKABasisView) page.showView(id, "TLSAE", IWorkbenchPage.VIEW_CREATE);
		// Setze den ID für die Hilfe
		view.setHelp("TLSAE", "de.aldenor.buv.plugin.tkatlsae.tkatlsae");

		// Erhalte aktuelle Modellinformationen vom DatenSpeicher
		TkaTlsAeActivator.getDefault().getDatenSpeicher().setTkaBasisView(view);
		// Read after the view is registered; both may still be null if no model has been set yet,
		// and the composite receives them unchanged.
		final ConfigDataModel dataModel = TkaTlsAeActivator.getDefault().getDatenSpeicher().holeConfigDataModel();
		final String pfad = TkaTlsAeActivator.getDefault().getDatenSpeicher().holeDateiPfad();

		if (TkaTlsAeActivator.getDefault().getDatenSpeicher().getHierarchieManager() == null) {
			TkaTlsAeActivator.getDefault().getDatenSpeicher().setHierarchieManager(new HierachieManagerTLSAE());
		}

		// Same lazy loading as in setzeKonfigDatenModell, so opening the view without a model
		// still provides rules and checks.
		if (TkaTlsAeActivator.getDefault().getDatenSpeicher().getBildungsRegeln() == null) {
			String klassenName = TkaTlsAeActivator.getDefault().getPreferenceStore().getString("klasseBildungsregeln");
			String defKlassenName = TkaTlsAeActivator.getDefault().getPreferenceStore().getDefaultString("klasseBildungsregeln");
			IBildungsRegeln bildungsRegeln = (IBildungsRegeln) ladeKlassenInstanz(klassenName, IBildungsRegeln.class, "Bildungsregeln", null, defKlassenName);
			if (bildungsRegeln != null) {
				TkaTlsAeActivator.getDefault().getDatenSpeicher().setBildungsRegeln(bildungsRegeln);
			}
		}

		if (TkaTlsAeActivator.getDefault().getDatenSpeicher().getPruefungen() == null) {
			// Erzeuge Standard-Prüfungen
			String klassenName = TkaTlsAeActivator.getDefault().getPreferenceStore().getString("klassePruefungen");
			String defKlassenName = TkaTlsAeActivator.getDefault().getPreferenceStore().getDefaultString("klassePruefungen");
			IPruefungen pruefungen = (IPruefungen) ladeKlassenInstanz(klassenName, IPruefungen.class, "Prüfungen", null, defKlassenName);
			if (pruefungen != null) {
				TkaTlsAeActivator.getDefault().getDatenSpeicher().setPruefungen(pruefungen);
			}
		}

		// Setze Modellinformationen in der TKABasisView
		view.setModelInfo(TkaTlsAeActivator.getDefault().getDatenSpeicher());
		// The view comes from showView, so the composite is handed the stored model without the
		// disposed check used in setzeKonfigDatenModell.
		final TKABasisComposite tkaComposite = view.getTkaComposite();
		tkaComposite.setConfigDataModel(dataModel, pfad);
	}

	/**
	 * Update events delivered through the registration in the constructor trigger no action in
	 * this class.
	 */
	@Override
	public void datenModellUpdate(final DatenModellUpdateEvent e)
	{
	}
}
