package de.aldenor.buv.rw.rw;

import de.aldenor.buv.rw.basislib.statusleiste.generator.StatusLeisteGenerator;

import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.application.ActionBarAdvisor;
import org.eclipse.ui.application.IActionBarConfigurer;
import org.eclipse.ui.application.IWorkbenchWindowConfigurer;
import org.eclipse.ui.application.WorkbenchWindowAdvisor;

/**
 * Fenster-Berater des Rahmenwerks: Fenster mit Menüleiste, Symbolleiste und Statuszeile.
 */
public class RahmenwerkWorkbenchWindowAdvisor extends WorkbenchWindowAdvisor {

	/**
	 * The workbench calls createActionBarAdvisor before postWindowOpen. This field is null until
	 * then.
	 */
	private RahmenwerkActionBarAdvisor _leisten;

	public RahmenwerkWorkbenchWindowAdvisor(IWorkbenchWindowConfigurer configurer) {
		super(configurer);
	}

	@Override
	public ActionBarAdvisor createActionBarAdvisor(IActionBarConfigurer configurer) {
		_leisten = new RahmenwerkActionBarAdvisor(configurer);
		return _leisten;
	}

	@Override
	public void preWindowOpen() {
		IWorkbenchWindowConfigurer configurer = getWindowConfigurer();
		configurer.setInitialSize(new Point(1024, 768));
		configurer.setShowMenuBar(true);
		configurer.setShowCoolBar(true);
		configurer.setShowStatusLine(true);
		configurer.setTitle("Rahmenwerk");
	}

	/**
	 * Erst jetzt ist das Fenster aktiv: die Aktionen der Plug-ins werden gelesen und die Leisten gebaut, die Statusleiste
	 * wird aus ihren angemeldeten Elementen erzeugt. Aktionen, die Plug-ins beim frühen Start (org.eclipse.ui.startup)
	 * anmelden, kommen danach: ist der frühe Start (Jobfamilie "earlyStartup" der Workbench) fertig, werden die Leisten
	 * neu gebaut.
	 */
	@Override
	public void postWindowOpen() {
		_leisten.baueLeisten();
		StatusLeisteGenerator.getInstanz().generiereStatusLeiste();
		// Taken here on the UI thread because the job below runs on a worker thread.
		final Display display = getWindowConfigurer().getWindow().getShell().getDisplay();
		Job warten = Job.create("Leisten nach dem frühen Start", monitor -> {
			try {
				// Blocks until every job of the family has finished. On interruption the job ends
				// without rebuilding the bars.
				Job.getJobManager().join("earlyStartup", monitor);
			}
			catch(InterruptedException e) {
				return;
			}
			// The window may have closed while the job waited, and asyncExec on a disposed display
			// fails. The rebuild goes back to the UI thread.
			if(!display.isDisposed()) {
				display.asyncExec(_leisten::baueLeisten);
			}
		});
		// A system job stays out of the progress display.
		warten.setSystem(true);
		warten.schedule();
	}
}
