/*
 * Registers, during workbench early startup, a menu action that brings up the message management
 * view. earlyStartup builds a JFace Action whose run opens the view by its ID in the active page
 * of the active window. It then gives the action a label and an ID, wraps it in a DeskriptorAktion
 * and hands that to the ElementRegistrierung singleton.
 */
package de.aldenor.buv.plugin.bmvew;

import de.aldenor.buv.rw.rw.menu.ElementRegistrierung;
import de.aldenor.buv.rw.rw.menu.deskriptoren.DeskriptorAktion;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.ui.IStartup;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

/**
 * 
 * Klasse zum starten des Plugins
 *
 */
public class Starter implements IStartup {

	/**
	 * Damit das Hauptfenster geöffnet wird
	 */
	public void earlyStartup() {
		IAction verwaltungsSichtAnzeigenAction = new Action() {

			@Override
			public void run() {
				IWorkbenchWindow dw = PlatformUI.getWorkbench()
						.getActiveWorkbenchWindow();
				IWorkbenchPage page = dw.getActivePage();
				try {
					page
							.showView("de.aldenor.buv.plugin.bmvew.MeldungsanzeigeSicht");

				} catch (PartInitException e) {
					// A view that fails to initialise is only printed as a stack trace, and run
					// returns normally.
					e.printStackTrace();
				}
			};
		};

		verwaltungsSichtAnzeigenAction.setText("Betriebsmeldungsverwaltung");
		verwaltungsSichtAnzeigenAction
				.setId("de.aldenor.buv.plugin.bmvew.verwaltungsSicht");

		DeskriptorAktion deskriptorAktion = new DeskriptorAktion(
				"de.aldenor.buv.plugin.bmvew",
				verwaltungsSichtAnzeigenAction, false);
		ElementRegistrierung.getInstanz().registriereDeskriptorAktion(
				deskriptorAktion);
	}
}
