/*
 * Gives each workbench window the framework's window advisor and opens the first window with the
 * framework perspective. Once startup has finished, it switches the framework into workspace mode.
 */
package de.aldenor.buv.rw.rw;

import de.aldenor.buv.rw.rw.dav.ArbeitsbereichAktivStatus;
import de.aldenor.buv.rw.rw.dav.DaVVerbindung;

import org.eclipse.ui.application.IWorkbenchWindowConfigurer;
import org.eclipse.ui.application.WorkbenchAdvisor;
import org.eclipse.ui.application.WorkbenchWindowAdvisor;

/**
 * Workbench-Berater des Rahmenwerks.
 */
public class RahmenwerkWorkbenchAdvisor extends WorkbenchAdvisor {

	@Override
	public WorkbenchWindowAdvisor createWorkbenchWindowAdvisor(IWorkbenchWindowConfigurer configurer) {
		return new RahmenwerkWorkbenchWindowAdvisor(configurer);
	}

	@Override
	public String getInitialWindowPerspectiveId() {
		return RahmenwerkPerspektive.ID;
	}

	/**
	 * Ab jetzt läuft das Rahmenwerk im Arbeitsbereichmodus.
	 */
	@Override
	public void postStartup() {
		// This is set only after the workbench has started, never earlier.
		ArbeitsbereichAktivStatus.getInstanz().setArbeitsbereichAktiv(true);
		DaVVerbindung.getInstanz();
	}
}
