/*
 * Registers, during workbench early startup, a menu action that opens the Engstelle management
 * view. The anonymous Action shows that view by its ID in the active page of the active window. It
 * gets a label and an ID and is wrapped in a DeskriptorAktion for the ElementRegistrierung
 * singleton.
 */
package de.aldenor.buv.plugin.engstvw;

import de.aldenor.buv.rw.rw.menu.ElementRegistrierung;
import de.aldenor.buv.rw.rw.menu.deskriptoren.DeskriptorAktion;
import de.aldenor.sys.funclib.debug.Debug;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.ui.IStartup;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

public class Starter implements IStartup {

	private Debug _debug = Debug.getLogger();

	public void earlyStartup() {

		IAction verwaltungsSichtAnzeigenAction = new Action() {

			@Override
			public void run() {
				IWorkbenchWindow dw = PlatformUI.getWorkbench()
						.getActiveWorkbenchWindow();
				IWorkbenchPage page = dw.getActivePage();
				try {
					page
							.showView("de.aldenor.buv.plugin.engstvw.VerwaltungsSicht"); //$NON-NLS-1$

				} catch (PartInitException e) {
					// A view that fails to open is only printed and not rethrown.
					e.printStackTrace();
				}
			};
		};

		verwaltungsSichtAnzeigenAction.setText("Engstellenverwaltung");
		verwaltungsSichtAnzeigenAction
				.setId("de.aldenor.buv.plugin.engstvw.verwaltungsSicht");

		DeskriptorAktion deskriptorAktion = new DeskriptorAktion(
				"de.aldenor.buv.plugin.engstvw",
				verwaltungsSichtAnzeigenAction, false);

		// An IllegalArgumentException from registration is caught and ignored, so it never escapes
		// earlyStartup.
		try {
			ElementRegistrierung.getInstanz().registriereDeskriptorAktion(
					deskriptorAktion);
		} catch (java.lang.IllegalArgumentException e) {

		}

	}
}
