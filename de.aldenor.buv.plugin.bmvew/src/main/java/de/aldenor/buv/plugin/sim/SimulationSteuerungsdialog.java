/*
 * Opens a window with Start, Pause and Stop buttons for one simulation. Each click sends that
 * button's state as a default data set to the simulation's object. The shell has no modal flag,
 * yet oeffne still runs an event loop and returns only after Schließen or the close control
 * disposes it. The class only reads the simulation and never changes it.
 */
package de.aldenor.buv.plugin.sim;

import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.SenderRole;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.DataModel;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

/**
 * Nicht modaler Dialog zur Steuerung einer laufenden Simulation (Start, Pause, Stop).
 */
public class SimulationSteuerungsdialog extends Dialog {

	private Shell shell = null;

	/** Die gesteuerte Simulation. */
	private Simulation _simulation = null;

	/**
	 * Konstruktor.
	 * 
	 * @param parent Elternfenster
	 */
	public SimulationSteuerungsdialog(final Shell parent) {
		super(parent);
	}

	/**
	 * @return das Fenster des Dialogs
	 */
	public Shell getShell() {
		return shell;
	}

	/**
	 * Öffnet den Dialog und blockiert, bis er geschlossen wird.
	 * 
	 * @param simulation die zu steuernde Simulation
	 * @return die Simulation
	 */
	public Simulation oeffne(final Simulation simulation) {
		_simulation = simulation;
		shell = new Shell(getParent(), SWT.TITLE | SWT.CLOSE | SWT.MIN);
		shell.setText("Simulationssteuerung: " + simulation.getName());
		// Four equal columns: the label spans all four, and the three state buttons plus Schließen
		// fill one row.
		shell.setLayout(new GridLayout(4, true));
		Label label = new Label(shell, SWT.NONE);
		label.setText("Simulation " + simulation.getName() + " (" + simulation.getGewaehlteSimulationsArt() + ")");
		label.setLayoutData(new org.eclipse.swt.layout.GridData(SWT.FILL, SWT.CENTER, true, false, 4, 1));
		// erzeugeButton adds to the shell field, so it must run after the shell has been created.
		erzeugeButton("Start");
		erzeugeButton("Pause");
		erzeugeButton("Stop");
		Button buttonSchliessen = new Button(shell, SWT.NONE);
		buttonSchliessen.setText("Schließen");
		buttonSchliessen.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				shell.dispose();
			}
		});
		shell.pack();
		shell.open();
		final Display display = getParent().getDisplay();
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch()) {
				display.sleep();
			}
		}
		return _simulation;
	}

	private void erzeugeButton(final String zustand) {
		Button button = new Button(shell, SWT.NONE);
		// The button label also serves as the state sent on click.
		button.setText(zustand);
		button.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				sendeZustand(zustand);
			}
		});
	}

	/**
	 * Sendet den gewünschten Zustand als Vorgabe an die Simulation.
	 * 
	 * @param zustand Text des Zustands (die Zustände des Datenmodells sind klein geschrieben)
	 */
	private void sendeZustand(final String zustand) {
		ClientDavInterface dav = DaVKommunikation.getInstanz().holeDaVVerbindung();
		DataModel dataModel = dav.getDataModel();
		// Any simulation type other than Offline, including null, selects the online attribute
		// group.
		boolean offline = Simulation.SimulationsArt.Offline.equals(_simulation.getGewaehlteSimulationsArt());
		AttributeGroup atg = dataModel.getAttributeGroup(offline ? "atg.simulationsSteuerungOffline" : "atg.simulationsSteuerungOnline");
		Data data = dav.createData(atg);
		// Lower-cases the label, so for example "Pause" becomes "pause".
		data.getItem("SimulationsZustand").asTextValue().setText(zustand.toLowerCase());
		if (offline) {
			// Set only for offline simulations, to "1" on every state change.
			data.getItem("Simulationsgeschwindigkeit").asTextValue().setText("1");
		}
		// The boolean result is ignored. On failure Sender only logs the error, so the dialog
		// shows nothing to the user.
		new Sender(dav).sende(dataModel.getObject(_simulation.getPid()), atg, dataModel.getAspect("asp.vorgabe"), data,
				SenderRole.sender());
	}
}
