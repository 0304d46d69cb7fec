/*
 * Stops and then deletes an offline simulation as an Eclipse background job, and afterwards
 * removes its simulation route from the route set. The constructor reads the route reference from
 * the simulation's configuration data and registers the job as invalidation listener on the
 * simulation's system object. run drives the simulation through the control aspect Vorgabe, first
 * to STOP and then to GELOESCHT, polling the reported Zustand every 500 ms, and then sends a
 * deletion request to the autonomous organisation unit. When the simulation object is invalidated,
 * invalidObject takes the stored route out of the set and unregisters the listener.
 */
package de.aldenor.buv.plugin.streckenprofil.sts.a8.editor.simulation;

import de.aldenor.buv.plugin.streckenprofil.sts.a8.Activator;
import de.aldenor.dav.daf.main.config.DynamicObject;
import de.aldenor.dav.daf.main.config.InvalidationListener;
import de.aldenor.dav.daf.main.config.MutableSet;
import de.aldenor.sys.funclib.bitctrl.modell.AnmeldeException;
import de.aldenor.sys.funclib.bitctrl.modell.Aspekt;
import de.aldenor.sys.funclib.bitctrl.modell.DatensendeException;
import de.aldenor.sys.funclib.bitctrl.modell.att.Zeitstempel;
import de.aldenor.sys.funclib.bitctrl.modell.systemmodellaoe.objekte.AutarkeOrganisationsEinheit;
import de.aldenor.sys.funclib.bitctrl.modell.tmvewsimulationglobal.attribute.AtlLoescheSimulationAnfrage;
import de.aldenor.sys.funclib.bitctrl.modell.tmvewsimulationglobal.attribute.AttSimulationsZustand;
import de.aldenor.sys.funclib.bitctrl.modell.tmvewsimulationglobal.konfigurationsdaten.KdSimulationsEigenschaften;
import de.aldenor.sys.funclib.bitctrl.modell.tmvewsimulationglobal.objekte.OfflineSimulation;
import de.aldenor.sys.funclib.bitctrl.modell.tmvewsimulationglobal.objekte.SimulationsStrecke;
import de.aldenor.sys.funclib.bitctrl.modell.tmvewsimulationglobal.onlinedaten.OdSimulationVerwaltungAnfrage;
import de.aldenor.sys.funclib.bitctrl.modell.tmvewsimulationglobal.onlinedaten.OdSimulationsSteuerungOffline;
import de.aldenor.sys.funclib.bitctrl.modell.util.KappichModellUtil;
import de.aldenor.sys.funclib.dynobj.DynObjektException;
import de.aldenor.sys.funclib.dynobj.DynamischeObjekte;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;

public class SimulationBeendenUndVernichtenJob extends Job implements InvalidationListener {
	private final OfflineSimulation simulation;
	/**
	 * Captured at construction, so invalidObject works with the value read while the simulation
	 * was still valid.
	 */
	private final SimulationsStrecke strecke;
	/**
	 * Sender sign for the deletion request, fixed once per job instance from its creation time in
	 * milliseconds.
	 */
	private final String simuZeichen = "StreckenprofilOfflineSimulation_" + System.currentTimeMillis();

	/**
	 * Standardkonstruktor
	 * 
	 * @param simulation
	 */
	public SimulationBeendenUndVernichtenJob(final OfflineSimulation simulation) {
		super("Simulation  '" + simulation.getName() + "' " + " beenden");
		// The scheduling rule makes the Jobs framework hold this job back while another job with a
		// conflicting rule is running.
		setRule(new SingleJobOfTypeSchedulingRule());
		Assert.isNotNull(simulation, "Ungültige Simulationsobjekt übergeben.");
		this.simulation = simulation;
		// May be null; invalidObject then skips the route removal.
		strecke = simulation.getKdSimulationsEigenschaften().getDatum(KdSimulationsEigenschaften.Aspekte.Eigenschaften).getSimulationsStreckenReferenz();
		((DynamicObject) simulation.getSystemObject()).addListenerForInvalidation(this);
	}

	/**
	 * Returns OK after the deletion request is sent, CANCEL_STATUS when the monitor is cancelled
	 * during polling or the thread is interrupted, and an ERROR status when sender registration or
	 * sending fails.
	 */
	@Override
	protected IStatus run(IProgressMonitor monitor) {
		monitor.beginTask("Beende Streckenprofil-Offline-Simulation...", IProgressMonitor.UNKNOWN);
		IStatus status = Status.OK_STATUS;
		try {
			Aspekt asp = OdSimulationsSteuerungOffline.Aspekte.Vorgabe;
			OdSimulationsSteuerungOffline simSteuerung = simulation.getOdSimulationsSteuerungOffline();
			simSteuerung.anmeldenSender(asp);
			OdSimulationsSteuerungOffline.Daten datum = simSteuerung.createDatum();
			int i = 0;
			// The state is re-read on each check, so a simulation already reporting STOP or
			// GELOESCHT skips this loop entirely; otherwise STOP is re-sent every 500 ms, and the
			// first command goes out only after the first wait.
			while(!AttSimulationsZustand.ZUSTAND_3_STOP.equals(simSteuerung.getDatum(OdSimulationsSteuerungOffline.Aspekte.Zustand).getSimulationsZustand()) && !AttSimulationsZustand.ZUSTAND_4_GELOESCHT.equals(simSteuerung.getDatum(OdSimulationsSteuerungOffline.Aspekte.Zustand).getSimulationsZustand())) {
				if(monitor.isCanceled()) {
					return Status.CANCEL_STATUS;
				}
				Thread.sleep(500);
				i++;
				datum.setSimulationsZustand(AttSimulationsZustand.ZUSTAND_3_STOP);
				simSteuerung.sendeDatum(asp, datum);
			}
			// Second phase: GELOESCHT is sent every 500 ms until the reported state shows it; for
			// example, a simulation that reports STOP after one send needs at least one more 500
			// ms cycle here before the deletion request follows.
			while(!AttSimulationsZustand.ZUSTAND_4_GELOESCHT.equals(simSteuerung.getDatum(OdSimulationsSteuerungOffline.Aspekte.Zustand).getSimulationsZustand())) {
				if(monitor.isCanceled()) {
					return Status.CANCEL_STATUS;
				}
				Thread.sleep(500);
				i++;
				datum.setSimulationsZustand(AttSimulationsZustand.ZUSTAND_4_GELOESCHT);
				simSteuerung.sendeDatum(asp, datum);
			}
			// The control sender is unregistered before the deletion request is sent to the
			// organisation unit.
			simSteuerung.abmeldenSender(asp);
			AutarkeOrganisationsEinheit sv = KappichModellUtil.getAOE(Activator.getDefault().getObjektFactory());
			OdSimulationVerwaltungAnfrage anfrage = sv.getOdSimulationVerwaltungAnfrage();
			anfrage.anmeldenSender(OdSimulationVerwaltungAnfrage.Aspekte.Anfrage);
			OdSimulationVerwaltungAnfrage.Daten datum2 = anfrage.createDatum();
			AtlLoescheSimulationAnfrage loeschAnfrage = new AtlLoescheSimulationAnfrage();
			loeschAnfrage.setReferenzZuLoeschendeSimulation(simulation);
			// The request carries a single entry that refers to this simulation.
			datum2.getLoescheSimulationAnfrage().add(loeschAnfrage);
			// Sender id is the application object, the sign is simuZeichen and the timestamp is
			// taken when the request is built.
			datum2.setAbsenderId(KappichModellUtil.getApplikation(Activator.getDefault().getObjektFactory()));
			datum2.setAbsenderZeichen(simuZeichen);
			datum2.dSetZeitstempel(new Zeitstempel());
			anfrage.sendeDatum(OdSimulationVerwaltungAnfrage.Aspekte.Anfrage, datum2);
			anfrage.abmeldenSender(OdSimulationVerwaltungAnfrage.Aspekte.Anfrage);
			status = Status.OK_STATUS;
		}
		catch(AnmeldeException e1) {
			e1.printStackTrace();
			status = new Status(IStatus.ERROR, Activator.getDefault().getBundle().getSymbolicName(), "Anmeldung als Sender fehlgeschlagen.", e1);
		}
		catch(DatensendeException e) {
			e.printStackTrace();
			status = new Status(IStatus.ERROR, Activator.getDefault().getBundle().getSymbolicName(), "Senden der Daten fehlgeschlagen.", e);
		}
		catch(InterruptedException e) {
			e.printStackTrace();
			// Restores the interrupt flag cleared by catching InterruptedException, so code
			// further up the thread still sees the interruption.
			Thread.currentThread().interrupt();
			status = Status.CANCEL_STATUS;
		}

		// Reached after the try block and each catch, but not after an early cancel return.
		monitor.done();
		return status;
	}

	/**
	 * Entfernt nach dem Ungültigwerden der Simulation deren Simulationsstrecke
	 * aus der Menge der Simulationsstrecken.
	 */
	public void invalidObject(final DynamicObject dynamicObject) {
		// Only the simulation's own object is handled, and the listener is removed first so this
		// job is not notified for it again.
		if(simulation.getSystemObject().equals(dynamicObject)) {
			dynamicObject.removeListenerForInvalidation(this);
			if(strecke != null) {
				try {
					DynamischeObjekte dynObjektVerwaltung = DynamischeObjekte.getInstanz(Activator.getDefault().getObjektFactory().getDav());
					DynamicObject dynobjekt = (DynamicObject)strecke.getSystemObject();
					MutableSet mengeSimulationsStrecken = Activator.getDefault().getObjektFactory().getDav().getLocalConfigurationAuthority().getMutableSet("SimulationsStrecken");
					MutableSet mengeSimulationen = Activator.getDefault().getObjektFactory().getDav().getLocalConfigurationAuthority().getMutableSet("Simulationen");
					dynObjektVerwaltung.bereinigeMenge(mengeSimulationsStrecken);
					dynObjektVerwaltung.bereinigeMenge(mengeSimulationen);
					// A false result is logged only as a warning, and nothing else is done about
					// it.
					boolean result = dynObjektVerwaltung.entferneObjektAusMenge(dynobjekt, mengeSimulationsStrecken, true);
					if(!result) {
						Logger.getLogger(this.getClass().getName()).log(Level.WARNING, "Zeichenketten.PLUGIN_SIM_FEHLER_DYNOBJ_LOESCHEN");
					}
				}
				catch(DynObjektException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
