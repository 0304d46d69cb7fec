/*
 * Resumes a paused offline simulation as an Eclipse background job. run registers as sender on the
 * control aspect Vorgabe and checks the reported Zustand once. Only if that state is PAUSE does it
 * send START together with the configured speed; in any other state nothing is sent. The speed
 * defaults to 1.0 and is read when run executes, so setSimulationsGeschwindigkeit has to be called
 * before the job runs to take effect.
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

public class SimulationFortsetzenJob extends Job {
	private final OfflineSimulation simulation;
	/**
	 * Speed factor sent with the START command; 1.0 unless changed through the setter.
	 */
	private double simulationsGeschwindigkeit = 1.0;

	/**
	 * Standardkonstruktor
	 * 
	 * @param simulation
	 */
	public SimulationFortsetzenJob(final OfflineSimulation simulation) {
		super("Simulation  '" + simulation.getName() + "' " + " fortsetzen");
		Assert.isNotNull(simulation, "Ungültige Simulationsobjekt übergeben.");
		this.simulation = simulation;
	}

	/**
	 * There is no polling here: a single state check and at most one send, so the job returns
	 * without waiting for the simulation to confirm the new state.
	 */
	@Override
	protected IStatus run(IProgressMonitor monitor) {
		monitor.beginTask("Fortsetzen Streckenprofil-Offline-Simulation...", IProgressMonitor.UNKNOWN);
		IStatus status = Status.OK_STATUS;
		try {
			Aspekt asp = OdSimulationsSteuerungOffline.Aspekte.Vorgabe;
			OdSimulationsSteuerungOffline simSteuerung = simulation.getOdSimulationsSteuerungOffline();
			simSteuerung.anmeldenSender(asp);
			OdSimulationsSteuerungOffline.Daten datum = simSteuerung.createDatum();
			if(AttSimulationsZustand.ZUSTAND_5_PAUSE.equals(simSteuerung.getDatum(OdSimulationsSteuerungOffline.Aspekte.Zustand).getSimulationsZustand())) {
				datum.setSimulationsZustand(AttSimulationsZustand.ZUSTAND_2_START);
				datum.setSimulationsgeschwindigkeit(simulationsGeschwindigkeit);
				simSteuerung.sendeDatum(asp, datum);
			}
			simSteuerung.abmeldenSender(asp);
			status = Status.OK_STATUS;
		}
		catch(AnmeldeException e1) {
			// Registration and send failures are logged as warnings through the plug-in logger,
			// and the method then returns the initial OK status.
			Activator.getDefault().getLogger().warning("Anmeldung als Sender zum fortsetzen einer Simulation fehlgeschlagen.", e1);
		}
		catch(DatensendeException e) {
			Activator.getDefault().getLogger().warning("Versenden des Kommandos zum fortsetzen einer Simulation fehlgeschlagen.", e);
		}
		monitor.done();
		return status;
	}

	/**
	 * @return Returns the simulationsGeschwindigkeit.
	 */
	public final double getSimulationsGeschwindigkeit() {
		return simulationsGeschwindigkeit;
	}

	/**
	 * @param simulationsGeschwindigkeit
	 *            The simulationsGeschwindigkeit to set.
	 */
	public final void setSimulationsGeschwindigkeit(double simulationsGeschwindigkeit) {
		this.simulationsGeschwindigkeit = simulationsGeschwindigkeit;
	}
}
