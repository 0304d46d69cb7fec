/*
 * Opens the view for choosing Treppenfunktionen as a floating window and returns it. It first
 * obtains the DaV communication instance, then creates the view and activates it if it has the
 * expected type. It then detaches the view's part and resizes its shell. If creating the view
 * fails, null is returned.
 */
package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.entfernungsangaben;

import de.aldenor.sba.plugin.parameter.steuerungskern.dav.DaVKommunikationSBA;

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
 * Baut beim Oeffnen der Ansicht die Verbindung zum DAV auf: {@link DaVKommunikationSBA}
 */
public class OpenViewAuswahlTreppenFunktionen {

	private static final String _viewID = ViewAuswahlTreppenFunktion.ID;

	
	/**
	 * Oeffnet die Ansicht zur Auswahl der Treppenfunktionen als losgeloestes Fenster
	 */
	public static ViewAuswahlTreppenFunktion openView() {

		// Called only to obtain the instance; the result is not kept.
		DaVKommunikationSBA.getInstanz();

		ViewAuswahlTreppenFunktion re = null;
		final IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		final IWorkbenchPage page = window.getActivePage();
		String secId = null;

		try {
			page.showView(_viewID, secId, IWorkbenchPage.VIEW_CREATE);
			final IViewReference ref = page.findViewReference(_viewID, secId);
			final IViewPart view = ref.getView(true);
			if (view instanceof ViewAuswahlTreppenFunktion) {
				re = (ViewAuswahlTreppenFunktion) view;
				window.getActivePage().activate(re);
			}

			// Detaches the part into its own window at 100,100 with a size of 700 by 700 pixels.
			page.getWorkbenchWindow().getService(EModelService.class).detach(ref.getPart(false).getSite().getService(MPart.class), 100, 100, 700, 700);

			/**
			 * Mit detachPart koennen Ansichten aus andern Perspektiven losgeloest werden.
			 */
			IWorkbenchPart wbPart = ref.getPart(false);
			Shell shell = wbPart.getSite().getShell();
			// The final window size is 500 by 300 pixels, replacing the size given to detach.
			shell.setSize(500, 300);

		} catch (final PartInitException e) {
			final String message = "Die ViewAusgabefenster (ID: " + _viewID + ", SecId: " + secId
					+ ") konnte nicht geöffnet werden!.";
		}
		return re;
	}

}
