/*
 * Pauses a running offline simulation as an Eclipse background job. run registers as sender on the
 * control aspect Vorgabe and branches on the reported Zustand. In PAUSE it sends PAUSE once more;
 * in START it sends PAUSE every 500 ms until the reported state is no longer START; in any other
 * state it sends nothing. Cancellation during the wait ends the job with CANCEL_STATUS, and
 * registration, send and interrupt failures are logged as warnings.
 */
package de.aldenor.buv.plugin.streckenprofil.sts.a8.editor.simulation;

import de.aldenor.buv.plugin.streckenprofil.sts.a8.Activator;
import de.aldenor.sys.funclib.bitctrl.modell.AnmeldeException;
import de.aldenor.sys.funclib.bitctrl.modell.Aspekt;
import de.aldenor.sys.funclib.bitctrl.modell.DatensendeException;
import de.aldenor.sys.funclib.bitctrl.modell.tmvewsimulationglobal.attribute.AttSimulationsZustand;
import de.aldenor.sys.funclib.bitctrl.modell.tmvewsimulationglobal.objekte.OfflineSimulation;
import de.aldenor.sys.funclib.bitctrl.modell.tmvewsimulationglobal.onlinedaten.OdSimulationsSteuerungOffline;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;

public class SimulationsPausierenJob extends Job {
	private final OfflineSimulation simulation;

	/**
	 * Standardkonstruktor
	 * 
	 * @param simulation
	 */
	public SimulationsPausierenJob(final OfflineSimulation simulation) {
		super("Simulation  '" + simulation.getName() + "' " + " pausieren");
		Assert.isNotNull(simulation, "Ungültige Simulationsobjekt übergeben.");
		this.simulation = simulation;
	}

	/**
	 * Returns CANCEL_STATUS when the monitor is cancelled while waiting; otherwise it returns the
	 * initial OK status, also after a logged failure.
	 */
	@Override
	protected IStatus run(IProgressMonitor monitor) {
		monitor.beginTask("Pausiere Streckenprofil-Offline-Simulation...", IProgressMonitor.UNKNOWN);
		IStatus status = Status.OK_STATUS;
		try {
			Aspekt asp = OdSimulationsSteuerungOffline.Aspekte.Vorgabe;
			OdSimulationsSteuerungOffline simSteuerung = simulation.getOdSimulationsSteuerungOffline();
			simSteuerung.anmeldenSender(asp);
			OdSimulationsSteuerungOffline.Daten datum = simSteuerung.createDatum();
			int i = 0;
			if(AttSimulationsZustand.ZUSTAND_5_PAUSE.equals(simSteuerung.getDatum(OdSimulationsSteuerungOffline.Aspekte.Zustand).getSimulationsZustand())) {
				datum.setSimulationsZustand(AttSimulationsZustand.ZUSTAND_5_PAUSE);
				simSteuerung.sendeDatum(asp, datum);
			}
			else if(AttSimulationsZustand.ZUSTAND_2_START.equals(simSteuerung.getDatum(OdSimulationsSteuerungOffline.Aspekte.Zustand).getSimulationsZustand())) {
				// The state is re-read before each send, so the loop also ends when the simulation
				// moves from START to any state other than PAUSE; for example, a state change
				// after the second send means about 1 s of waiting and two PAUSE commands.
				while(AttSimulationsZustand.ZUSTAND_2_START.equals(simSteuerung.getDatum(OdSimulationsSteuerungOffline.Aspekte.Zustand).getSimulationsZustand())) {
					if(monitor.isCanceled()) {
						return Status.CANCEL_STATUS;
					}
					Thread.sleep(500);
					i++;
					datum.setSimulationsZustand(AttSimulationsZustand.ZUSTAND_5_PAUSE);
					simSteuerung.sendeDatum(asp, datum);
				}
			}
			// Reached after all three branches, so the sender is unregistered unless a cancel
			// return or an exception left the try block earlier.
			simSteuerung.abmeldenSender(asp);
			status = Status.OK_STATUS;
		}
		catch(AnmeldeException e1) {
			Activator.getDefault().getLogger().warning("Anmeldung als Sender zum pausieren einer Simulation fehlgeschlagen.", e1);
		}
		catch(DatensendeException e) {
			Activator.getDefault().getLogger().warning("Versenden des Kommandos zum pausieren einer Simulation fehlgeschlagen.", e);
		}
		catch(InterruptedException e) {
			Activator.getDefault().getLogger().warning("Warten auf Rückmeldung der Simulationsverwaltung unterbrochen.", e);
		}
		monitor.done();
		return status;
	}
}
