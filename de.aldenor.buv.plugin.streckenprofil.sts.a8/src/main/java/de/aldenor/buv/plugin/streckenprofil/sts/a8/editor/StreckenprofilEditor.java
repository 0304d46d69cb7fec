/*
 * Multi-page form editor for a road profile. `init` takes the model from a
 * `StreckenprofilEditorInput`. `addPages` wraps that model in a `Modell` bound to the display
 * realm and adds the configuration page, the graphic-properties page and the chart page, in that
 * order. Saving runs `StreckenprofilSaveAction`; only if it succeeds are the pages saved and the
 * editor's own dirty flag cleared. Once a simulation is set, the editor listens for its control
 * state and for deletion of its system object, and reports both to the configuration page. Legend
 * adapters, the print job and the title are taken from the chart page.
 */
package de.aldenor.buv.plugin.streckenprofil.sts.a8.editor;

import com.bitctrl.lib.eclipse.editors.ExtendableFormEditor;

import de.aldenor.buv.plugin.streckenprofil.sts.a8.Modell;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.actions.StreckenprofilSaveAction;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.daten.StreckenProfilKonfigurationData;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.editor.pages.StreckenprofilEditorGrafischeEigenschaften;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.editor.pages.StreckenprofilEditorKonfiguration;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.editor.pages.StreckenprofilEditorStreckenProfil2;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.editor.simulation.SimulationBeendenUndVernichtenJob;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.StreckenprofilEditorModel;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.adapter.WegeCalculatorJob;
import de.aldenor.buv.rw.basislib.legende.ILegendenAbschnitt;
import de.aldenor.buv.rw.basislib.seiteneinstellungen.druck.vorschau.IDruckvorschau;
import de.aldenor.buv.rw.basislib.legende.ILegende;
import de.aldenor.dav.daf.main.config.DynamicObject;
import de.aldenor.dav.daf.main.config.InvalidationListener;
import de.aldenor.sys.funclib.bitctrl.modell.DatensatzUpdateEvent;
import de.aldenor.sys.funclib.bitctrl.modell.DatensatzUpdateListener;
import de.aldenor.sys.funclib.bitctrl.modell.tmtmcglobal.attribute.AttTmcRichtung;
import de.aldenor.sys.funclib.bitctrl.modell.tmvewsimulationglobal.attribute.AttSimulationsZustand;
import de.aldenor.sys.funclib.bitctrl.modell.tmvewsimulationglobal.objekte.OfflineSimulation;
import de.aldenor.sys.funclib.bitctrl.modell.tmvewsimulationglobal.onlinedaten.OdSimulationsSteuerungOffline;

import net.sf.paperclips.PagePrint;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.databinding.swt.DisplayRealm;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.forms.editor.FormPage;
import org.eclipse.ui.forms.editor.IFormPage;

/**
 * EDitor für die Streckenprofile
 */
public class StreckenprofilEditor extends ExtendableFormEditor implements
		DatensatzUpdateListener, InvalidationListener, IDruckvorschau {

	/** EditorID */
	public static final String EDITOR_ID = StreckenprofilEditor.class.getName();

	/** Das Modell zum Anzeigen */
	private StreckenprofilEditorModel streckenprofil;

	/** Die Konfigurationsseite */
	private StreckenprofilEditorKonfiguration konfiguration;

	/** Die aktuelle Simulation */
	private OfflineSimulation aktuelleSimulation;

	/**
	 * Chart page, kept so that `getAdapter`, `getDruckAuftrag` and `getTitel` can delegate to it;
	 * it stays null until `addPages` has reached it.
	 */
	private StreckenprofilEditorStreckenProfil2 streckenprofilFormPage2;

	/**
	 * Editor's own dirty flag, ORed with the base state in `isDirty`; `init` sets it when the
	 * input has no settings kind, and a successful save clears it.
	 */
	private boolean dirty;

	/**
	 * Only changed through `setSimulationAktiv`; `pageChange` reads it to decide whether the chart
	 * registers for model data itself.
	 */
	private boolean simulationAktiv;

	@Override
	public void doSave(final IProgressMonitor monitor) {
		// The action persists the model; a failed save leaves the pages unsaved and the editor
		// dirty.
		final StreckenprofilSaveAction streckenprofilSaveAction = new StreckenprofilSaveAction(
				streckenprofil);
		streckenprofilSaveAction.run();
		if (streckenprofilSaveAction.isErfolgreichGespeichert()) {
			for (final Object p : pages) {
				if (p instanceof FormPage) {
					((FormPage) p).doSave(monitor);
				}
			}

			// Refreshes the title because saving may have changed the route name.
			setPartName("Streckenprofil " + streckenprofil.getStreckenZug().getName());
			dirty = false;
			firePropertyChange(IEditorPart.PROP_DIRTY);
		}

	}

	@Override
	public void init(
			final IEditorSite site,
			final IEditorInput input) throws PartInitException {
		super.init(site, input);
		// Any other input type leaves `streckenprofil` null, so `addPages` builds a `Modell`
		// without a given model.
		if (input instanceof StreckenprofilEditorInput) {
			streckenprofil = ((StreckenprofilEditorInput) input).getModel();

			if ((streckenprofil != null) && (streckenprofil.getStreckenZug() != null)) {
				setPartName("Streckenprofil " + streckenprofil.getStreckenZug().getName());
			}

			// An input without a settings kind makes the editor count as unsaved from the start.
			if (((StreckenprofilEditorInput) input).getEinstellungsArt() == null) {
				dirty = true;
				firePropertyChange(IEditorPart.PROP_DIRTY);
			}

		}
	}

	@Override
	public void doSaveAs() {
		final StreckenprofilSaveAction streckenprofilSaveAction = new StreckenprofilSaveAction(
				streckenprofil);
		streckenprofilSaveAction.run();
		if (streckenprofilSaveAction.isErfolgreichGespeichert()) {
			for (final Object p : pages) {
				if (p instanceof FormPage) {
					((FormPage) p).doSaveAs();
				}
			}
			dirty = false;
			firePropertyChange(IEditorPart.PROP_DIRTY);
			setPartName("Streckenprofil " + streckenprofil.getStreckenZug().getName());

		}
	}

	@Override
	public boolean isDirty() {
		// Dirty if either the base editor or the editor's own flag reports changes.
		boolean result = super.isDirty();
		if (!result) {
			result = dirty; // Wird bei unsaved ob vom Editor gesetzt
		}
		return result;
	}

	@Override
	public boolean isSaveAsAllowed() {
		return true;
	}

	@Override
	protected void addPages() {
		try {

			// Default `Modell`, replaced below when the input supplied a model.
			Modell modell = new Modell(DisplayRealm.getRealm(this.getSite().getShell().getDisplay()));

			if (streckenprofil != null) {
				modell = new Modell(DisplayRealm.getRealm(this.getSite().getShell().getDisplay()),
						streckenprofil);
			}

			// From here on, `streckenprofil` is the `Modell`'s EMF model, so saving works on the
			// same object the pages edit.
			streckenprofil = modell.getEMFModell();


			// A calculator is only created when missing; a model obtained from
			// `StreckenprofilEditorInput.getModel` already carries one.
			if(streckenprofil.getWegeCalculator()==null)
			{
				streckenprofil.setWegeCalculator(new WegeCalculatorJob(streckenprofil));
			}

			konfiguration = new StreckenprofilEditorKonfiguration(this, modell);
			// The order of the `addPage` calls fixes the page indices: configuration 0, graphic
			// properties 1, chart 2; `pageChange` relies on index 2.
			this.addPage(konfiguration);

			this.addPage(new StreckenprofilEditorGrafischeEigenschaften(this,
					modell));


			AttTmcRichtung richtung = null;

			if(modell.getErsteStrecke() != null)
			{
				richtung = modell.getErsteStrecke().getRichtung();
			}

			// The direction label defaults to SW and becomes NO only when the first route's
			// direction prints as "negativ"; without a first route it stays SW.
			StreckenProfilKonfigurationData.BezeichnungFahrtRichtung bezeichnungFahrtRichtung = StreckenProfilKonfigurationData.BezeichnungFahrtRichtung.SW;
			if ((richtung != null) && (richtung.toString().equals("negativ"))) {
				bezeichnungFahrtRichtung = StreckenProfilKonfigurationData.BezeichnungFahrtRichtung.NO;
			}
			streckenprofilFormPage2 = new StreckenprofilEditorStreckenProfil2(this,
					bezeichnungFahrtRichtung, modell);

			this.addPage(streckenprofilFormPage2);


		} catch (final PartInitException e1) {
			// On failure the remaining pages are skipped, yet `super.addPages` below still runs.
			e1.printStackTrace();
		}

		super.addPages();

	}

	/**
	 * @return Gibt die aktuelle Simulation zurück.
	 */
	public final OfflineSimulation getAktuelleSimulation() {
		return aktuelleSimulation;
	}

	/**
	 * Setzt die Aktuelle Simulation.
	 *
	 * @param aktuelleSimulation
	 *            Die Aktuelle Simulation
	 */
	public final void setAktuelleSimulation(final OfflineSimulation aktuelleSimulation) {
		this.aktuelleSimulation = aktuelleSimulation;
		simulationUeberwachen();
	}

	/**
	 * Registers for the state aspect and for invalidation of the simulation's system object; with
	 * a null simulation nothing is registered.
	 */
	private void simulationUeberwachen() {
		if (aktuelleSimulation != null) {
			aktuelleSimulation.getOdSimulationsSteuerungOffline().addUpdateListener(
					OdSimulationsSteuerungOffline.Aspekte.Zustand, this);
			((DynamicObject) aktuelleSimulation.getSystemObject()).addListenerForInvalidation(this);
		}
	}

	public void datensatzAktualisiert(final DatensatzUpdateEvent event) {
		// Only simulation control data is handled; its state is shown on the configuration page.
		if (event.getDatum() instanceof OdSimulationsSteuerungOffline.Daten) {
			final OdSimulationsSteuerungOffline.Daten datum = (OdSimulationsSteuerungOffline.Daten) event.getDatum();
			konfiguration.setSimulationsZustand(datum.getSimulationsZustand());

			if (AttSimulationsZustand.ZUSTAND_2_START.equals(datum.getSimulationsZustand())
					|| AttSimulationsZustand.ZUSTAND_5_PAUSE.equals(datum.getSimulationsZustand())) {
				// TODO: Verbinden
			} else if (AttSimulationsZustand.ZUSTAND_6_EINZELSCHRITT.equals(datum
							.getSimulationsZustand())) {
				// TODO: Verbinden
			}
		}
	}

	public void invalidObject(final DynamicObject object) {
		// Reacts only to the current simulation's object: it removes both registrations, drops the
		// simulation and shows the deleted state.
		if ((aktuelleSimulation != null) && aktuelleSimulation.getSystemObject().equals(object)) {
			// Simulation wurde gelöscht
			aktuelleSimulation.getOdSimulationsSteuerungOffline().removeUpdateListener(
					OdSimulationsSteuerungOffline.Aspekte.Zustand, this);
			object.removeListenerForInvalidation(this);
			aktuelleSimulation = null;
			konfiguration
					.setSimulationsZustand(AttSimulationsZustand.ZUSTAND_4_GELOESCHT);
		}
	}

	@Override
	public void dispose() {
		// A simulation still set when the editor closes is handed to a user job, scheduled before
		// the base disposal.
		if (aktuelleSimulation != null) {
			SimulationBeendenUndVernichtenJob job = new SimulationBeendenUndVernichtenJob(aktuelleSimulation);
			job.setUser(true);
			job.schedule();
		}

		super.dispose();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Object getAdapter(final Class adapter) {
		// Legend and legend-section requests are answered by the chart page; all other types go to
		// the base editor.
		if (ILegende.class.equals(adapter)) {
			return streckenprofilFormPage2.getAdapter(adapter);
		}
		else if(ILegendenAbschnitt.class.equals(adapter)){
			return streckenprofilFormPage2.getAdapter(adapter);
		}
		return super.getAdapter(adapter);
	}

	/**
	 *
	 * {@inheritDoc}
	 */
	public PagePrint getDruckAuftrag() {
		PagePrint result = null;
		// A print job exists only while the chart page is the active one; otherwise null is
		// returned.
		if(streckenprofilFormPage2 != null && streckenprofilFormPage2.isActive()){
			result = streckenprofilFormPage2.getDruckAuftrag();
		}
		return result;
	}

	/**
	 *
	 * {@inheritDoc}
	 */
	public String getTitel() {
		String result = null;
		// Same rule as for the print job: the title comes only from the active chart page,
		// otherwise null.
		if(streckenprofilFormPage2 != null && streckenprofilFormPage2.isActive()){
			result = streckenprofilFormPage2.getTitel();
		}
		return result;
	}

	/**
	 * @return Gibt den Wert des Attributs simulationAktiv zurück.
	 */
	public boolean isSimulationAktiv() {
		return simulationAktiv;
	}

	/**
	 * @param simulationAktiv Setzt den Wert des Attributs simulationAktiv auf
	 * simulationAktiv.
	 */
	public void setSimulationAktiv(boolean simulationAktiv) {
		this.simulationAktiv = simulationAktiv;
	}

	@Override
	protected void pageChange(final int newPageIndex) {
		super.pageChange(newPageIndex);

		// Der Simulationsanhang ist immer auf dem Index 2
		if (newPageIndex == 2) {
			// The `instanceof` check keeps extra pages added by `super.addPages` from being cast
			// wrongly.
			final IFormPage page = getActivePageInstance();
			if (page instanceof StreckenprofilEditorStreckenProfil2) {
				final StreckenprofilEditorStreckenProfil2 simulationsPage = (StreckenprofilEditorStreckenProfil2) page;
				// Vor aktualisierung die Widgets fuellen lassen, da initialisierung verzögert beim aktivieren
				simulationsPage.getChartComposite().initChart();
				// Wenn keine simulation laeuft, anmelden fuer Modelldaten, da im Editor sonst nie Modelldaten angemeldet werden
				if(!isSimulationAktiv()){
					// Without a running simulation the chart registers for model data itself.
					simulationsPage.getChartComposite().anmeldung();
				}
			}
		}
	}

}
