/*
 * Opens the rule editing view, optionally under a secondary id, and detaches it into its own
 * window at position 100,100 with size 700 by 700. Returns the view instance, or null when the
 * view could not be created or is of another class.
 */
package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.trichterung;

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

public class OpenViewParameterTrichterung {

	private static final String _viewID = "de.aldenor.sba.plugin.parameter.steuerungskern.view.ViewParameterTrichterung";

	public static ViewParameterTrichterung openView() {
		// A null secondary id opens the view without a secondary id.
		return openView(null);
	}

	public static ViewParameterTrichterung openView(String secId) {
		ViewParameterTrichterung re = null;

		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		IWorkbenchPage page = window.getActivePage();

		try {
			// VIEW_CREATE creates the view without bringing it to the front; the activate call
			// below does that once the instance type has been checked.
			page.showView(_viewID, secId, IWorkbenchPage.VIEW_CREATE);

			IViewReference ref = page.findViewReference(_viewID, secId);
			IViewPart view = ref.getView(true);

			if (view instanceof ViewParameterTrichterung) {
				re = (ViewParameterTrichterung) view;
				window.getActivePage().activate(re);
			}

			// Detaching moves the part into a separate window; the shell of that window is then
			// sized again to 700 by 700.
			page.getWorkbenchWindow().getService(EModelService.class).detach(ref.getPart(false).getSite().getService(MPart.class), 100, 100, 700, 700);

			IWorkbenchPart wbPart = ref.getPart(false);
			Shell shell = wbPart.getSite().getShell();
			shell.setSize(700, 700);
		} catch (PartInitException e) {
			String s = "Die ViewAusgabefenster (ID: " + _viewID + ", SecId: " + secId + ") konnte nicht geöffnet werden!.";
		}

		return re;
	}
}
