package de.aldenor.buv.rw.rw;

import de.aldenor.buv.rw.basislib.login.LoginDialog;
import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.buv.rw.rw.dienste.RahmenwerkImpl;
import de.aldenor.buv.rw.rw.kommandozeilenparameter.Kommandozeilenparameter;

import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.PlatformUI;

/**
 * Die Anwendung des Rahmenwerks: liest die Kommandozeile, meldet den Benutzer über den {@link LoginDialog} am DaV an
 * (bei einer abgewiesenen Anmeldung wird der Dialog erneut gezeigt; der Offline-Modus startet ohne Verbindung) und
 * öffnet danach die Workbench; vorher meldet es das Rahmenwerk und was die Plug-ins von ihm bekommen als Dienste an
 * ({@link RahmenwerkImpl#anmelden}).
 */
public class RahmenwerkApplication implements IApplication {

	public Object start(IApplicationContext context) throws Exception {
		// Called before the display and login dialog so the command-line parameters are read
		// first. The returned instance is not needed here.
		Kommandozeilenparameter.getInstanz();
		Display display = PlatformUI.createDisplay();
		try {
			Shell shell = new Shell(display);
			DaVVerbindung verbindung = DaVVerbindung.getInstanz();
			boolean online = new LoginDialog(shell).anzeigen();
			// The && short-circuits, so the connection is only built after the user connection
			// data was fetched. Leaving the loop with online false means offline mode without a
			// connection.
			while(online && !(verbindung.holeBenutzerDaVVerbindung() && verbindung.baueVerbindungMitDaVAuf())) {
				online = new LoginDialog(shell).anzeigen();
			}
			// The shell only parents the login dialogs. It is disposed before the workbench opens
			// its own windows.
			shell.dispose();
			RahmenwerkImpl.anmelden(Activator.getDefault().getBundle().getBundleContext(), verbindung);
			context.applicationRunning();
			int rueckgabe = PlatformUI.createAndRunWorkbench(display, new RahmenwerkWorkbenchAdvisor());
			// A workbench restart becomes an application restart. Every other return code ends
			// normally.
			return rueckgabe == PlatformUI.RETURN_RESTART ? IApplication.EXIT_RESTART : IApplication.EXIT_OK;
		}
		finally {
			// Also runs when the login or the workbench throws, so the display never outlives
			// start().
			display.dispose();
		}
	}

	public void stop() {
		// stop() can come while the login is still open or after the workbench has ended. Then
		// there is no workbench to close.
		if(!PlatformUI.isWorkbenchRunning()) {
			return;
		}
		final IWorkbench workbench = PlatformUI.getWorkbench();
		final Display display = workbench.getDisplay();
		// close() must run on the UI thread. The display may be disposed by the time the runnable
		// executes.
		display.syncExec(() -> {
			if(!display.isDisposed()) {
				workbench.close();
			}
		});
	}
}
