/*
 * Keeps one shared registry of simulation objects read over the data distributor connection and
 * passes their control-state changes to listeners on the SWT UI thread. anmelden loads all
 * existing valid simulations, listens for newly created ones and subscribes each to its state
 * attribute group. After that, update and objectCreated change the shared list, and each change
 * ends in benachrichtige. The simulation list is a CopyOnWriteArrayList, so an iteration in the UI
 * thread is not disturbed by entries added from receiver callbacks.
 */
package de.aldenor.buv.plugin.sim;

import de.aldenor.buv.plugin.sim.SimulationssteuerungDaten.SimulationsZustand;
import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.ClientReceiverInterface;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.DataDescription;
import de.aldenor.dav.daf.main.ReceiveOptions;
import de.aldenor.dav.daf.main.ReceiverRole;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.DataModel;
import de.aldenor.dav.daf.main.config.DynamicObject;
import de.aldenor.dav.daf.main.config.DynamicObjectType;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.dav.daf.main.config.SystemObjectType;
import de.aldenor.sys.funclib.debug.Debug;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.eclipse.swt.widgets.Display;

/**
 * Zentrales Kommunikationsmodul der Simulationsverwaltung (Singleton): hält die Simulationen
 * (Objekte vom Typ typ.simulation) mit ihrem Zustand und benachrichtigt die Zuhörer im
 * SWT-Thread.
 */
public class DaVKommunikation implements ClientReceiverInterface, DynamicObjectType.DynamicObjectCreatedListener {

	private Debug _debug = Debug.getLogger();

	/** Verbindung zum Datenverteiler. */
	private ClientDavInterface _connection = null;

	/** Referenz auf die Instanz des Singleton. */
	private static DaVKommunikation _instanz = null;

	/** Zuhörer. */
	private final LinkedList<ISimulationListener> _simulationListener = new LinkedList<ISimulationListener>();

	/** Alle bekannten Simulationen. */
	private final List<Simulation> _simulationen = new CopyOnWriteArrayList<Simulation>();

	/** Wurde schon angemeldet? */
	private boolean _angemeldet = false;

	/**
	 * Liefert die Instanz des Singleton und erzeugt sie bei Bedarf.
	 * 
	 * @return Instanz des Singleton
	 */
	public static DaVKommunikation getInstanz() {
		// Created on the first call; every later call returns the same instance.
		if (_instanz == null) {
			_instanz = new DaVKommunikation();
		}
		return _instanz;
	}

	private DaVKommunikation() {
		// A null connection is only logged; anmelden then returns without doing anything.
		_connection = DaVVerbindung.getInstanz().getDaVVerbindung();
		if (_connection == null) {
			_debug.error("Plugin Simulation : Connection ist null!");
		}
	}

	public ClientDavInterface holeDaVVerbindung() {
		return _connection;
	}

	public void hinzufuegenSimulationListener(final ISimulationListener listener) {
		// contains uses equals, so registering a listener that is already present has no effect.
		if (!_simulationListener.contains(listener)) {
			_simulationListener.add(listener);
			// Wie ein neuer Empfänger den aktuellen Datensatz erhält ein neuer Zuhörer den aktuellen Stand
			if (_angemeldet) {
				// benachrichtige notifies every registered listener, so existing listeners receive
				// the current state again as well.
				benachrichtige();
			}
		}
	}

	public void entferneSimulationListener(final ISimulationListener listener) {
		_simulationListener.remove(listener);
	}

	/**
	 * @return alle bekannten Simulationen
	 */
	public List<Simulation> getSimulationen() {
		// Returns the live list itself, so changes made by a caller change the registry.
		return _simulationen;
	}

	/**
	 * Meldet sich einmalig auf alle Simulationen und ihren Zustand an.
	 */
	public void anmelden() {
		if (_connection == null || _angemeldet) {
			return;
		}
		// The flag is set before any work is done, so any later call returns at the guard above.
		_angemeldet = true;
		SystemObjectType typ = _connection.getDataModel().getType("typ.simulation");
		// The creation listener is registered before the existing elements are read.
		if (typ instanceof DynamicObjectType) {
			((DynamicObjectType) typ).addObjectCreationListener(this);
		}
		// Only valid objects are taken; invalid ones are skipped without notice.
		for (SystemObject so : typ.getElements()) {
			if (so.isValid()) {
				hinzufuegen(so);
			}
		}
		// One notification after all existing simulations are added, not one per simulation.
		benachrichtige();
	}

	public void objectCreated(final DynamicObject createdObject) {
		// A newly created object is added without the isValid check that anmelden applies.
		hinzufuegen(createdObject);
		benachrichtige();
	}

	/**
	 * Nimmt eine Simulation auf und meldet sich auf ihren Zustand an.
	 */
	private void hinzufuegen(final SystemObject so) {
		DataModel dataModel = _connection.getDataModel();
		Simulation simulation = new Simulation(so.getName());
		simulation.setPid(so.getPid());
		// This single check decides both the simulation type and which control attribute group is
		// subscribed below.
		boolean offline = so.isOfType("typ.offlineSimulation");
		simulation.setGewaehlteSimulationsArt(offline ? Simulation.SimulationsArt.Offline : Simulation.SimulationsArt.Online);
		AttributeGroup atgEigenschaften = dataModel.getAttributeGroup("atg.simulationsEigenschaften");
		// If the attribute group or its configuration data is missing, route and variant stay
		// unset.
		Data eigenschaften = atgEigenschaften == null ? null : so.getConfigurationData(atgEigenschaften);
		if (eigenschaften != null) {
			simulation.setSimulationsStrecke(eigenschaften.getItem("SimulationsStreckenReferenz").asReferenceValue().getSystemObject());
			simulation.setVariante(eigenschaften.getItem("SimulationsVariante").asTextValue().getText());
		}
		_simulationen.add(simulation);
		// For example, an offline simulation subscribes to atg.simulationsSteuerungOffline with
		// aspect asp.zustand; any other simulation uses the online group.
		AttributeGroup atg = dataModel.getAttributeGroup(offline ? "atg.simulationsSteuerungOffline" : "atg.simulationsSteuerungOnline");
		if (atg != null) {
			_connection.subscribeReceiver(this, so, new DataDescription(atg, dataModel.getAspect("asp.zustand")),
					ReceiveOptions.normal(), ReceiverRole.receiver());
		}
	}

	public void update(final ResultData[] results) {
		for (ResultData result : results) {
			// Results without data are skipped, but the notification at the end is still sent.
			if (result.getData() == null) {
				continue;
			}
			// vonText may yield null for an unknown text, and the check below then leaves the
			// simulation unchanged.
			SimulationsZustand zustand = SimulationsZustand.vonText(result.getData().getItem("SimulationsZustand").asTextValue().getText());
			for (Simulation s : _simulationen) {
				// Matching is by pid, so every entry with that pid is updated.
				if (s.getPid().equals(result.getObject().getPid()) && zustand != null) {
					s.getSimulationssteuerungDaten().setAktuellerZustand(zustand);
				}
			}
		}
		// Sent once per batch, even if no state changed.
		benachrichtige();
	}

	/**
	 * Benachrichtigt alle Zuhörer im SWT-Thread.
	 */
	private void benachrichtige() {
		// asyncExec queues the work and returns; the listener list is copied only when the work
		// runs.
		Display.getDefault().asyncExec(new Runnable() {
			public void run() {
				SimulationEreignis ereignis = new SimulationEreignis(DaVKommunikation.this, _simulationen);
				for (ISimulationListener listener : new ArrayList<ISimulationListener>(_simulationListener)) {
					listener.simulationEingang(ereignis);
				}
			}
		});
	}
}
