/*
 * Opens the view with a fixed ID, optionally as a separate instance identified by a secondary ID,
 * brings it to the front and detaches it into its own 700 by 700 window. The view is returned if
 * it has the expected type, otherwise null.
 */
package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.ausfallGleichesZeichen;

import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.e4.ui.model.application.ui.basic.MPart;
import org.eclipse.e4.ui.workbench.modeling.EModelService;

/**
 * Ueber diese Klasse wird die View aufgerufen und geoeffnet.
 * 
 * 
 */
public class OpenViewParameterAusfallGleichesZeichen {

	private static final String _viewID = "de.aldenor.sba.plugin.parameter.steuerungskern.view.ViewParameterAusfallGleichesZeichen";

	public OpenViewParameterAusfallGleichesZeichen() {
        // keine Funktion benoetigt
	}

	/**
	 * Oeffnet den View ohne sekundaere ID.
	 * 
	 * @return View-Objekt
	 */
	public static ViewParameterAusfallGleichesZeichen openView() {
		// A null secondary ID addresses the view's single default instance.
		return openView(null);
	}

	/**
	 * Versucht ein View zu oeffnen.
	 * 
	 * @param secId
	 *            ID, zur Identifikation einer bestimmten View-Instanz wichtig.
	 * @return View oder null
	 */
	public static ViewParameterAusfallGleichesZeichen openView(final String secId) {
		ViewParameterAusfallGleichesZeichen re = null;

		IWorkbenchWindow window = PlatformUI.getWorkbench()
				.getActiveWorkbenchWindow();

		IWorkbenchPage page = window.getActivePage();
		try {
			// VIEW_CREATE creates the view without necessarily activating it; activation follows
			// explicitly below, and only for the expected type.
			page.showView(_viewID, secId, IWorkbenchPage.VIEW_CREATE);
			IViewReference ref = page.findViewReference(_viewID, secId);
			IViewPart view = ref.getView(true);
			if (view instanceof ViewParameterAusfallGleichesZeichen) {
				re = (ViewParameterAusfallGleichesZeichen) view;
				window.getActivePage().activate(re);
			}

			// EModelService.detach moves the part out of the workbench layout into its own window
			// at position 100,100 with width and height 700; the shell is then set to the same
			// size. If showView throws PartInitException, re stays null and null is returned.
			page.getWorkbenchWindow().getService(EModelService.class).detach(ref.getPart(false).getSite().getService(MPart.class), 100, 100, 700, 700);

			IWorkbenchPart wbPart = ref.getPart(false);
			Shell shell = wbPart.getSite().getShell();
			shell.setSize(700, 700);
		} catch (PartInitException e) {
			String msg = "Die ViewAusgabefenster (ID: "
					+ _viewID + ", SecId: " + secId
					+ ") konnte nicht geöffnet werden!.";
		}
		return re;
	}
}
