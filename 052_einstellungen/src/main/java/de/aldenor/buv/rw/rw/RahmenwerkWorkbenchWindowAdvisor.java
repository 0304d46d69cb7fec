package de.aldenor.buv.rw.rw;

import de.aldenor.buv.rw.basislib.statusleiste.generator.StatusLeisteGenerator;

import org.eclipse.swt.graphics.Point;
import org.eclipse.ui.application.ActionBarAdvisor;
import org.eclipse.ui.application.IActionBarConfigurer;
import org.eclipse.ui.application.IWorkbenchWindowConfigurer;
import org.eclipse.ui.application.WorkbenchWindowAdvisor;

/**
 * Fenster-Berater des Rahmenwerks: Fenster mit Menüleiste, Symbolleiste und Statuszeile.
 */
public class RahmenwerkWorkbenchWindowAdvisor extends WorkbenchWindowAdvisor {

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
	 * wird aus ihren angemeldeten Elementen erzeugt.
	 */
	@Override
	public void postWindowOpen() {
		_leisten.baueLeisten();
		StatusLeisteGenerator.getInstanz().generiereStatusLeiste();
	}
}
