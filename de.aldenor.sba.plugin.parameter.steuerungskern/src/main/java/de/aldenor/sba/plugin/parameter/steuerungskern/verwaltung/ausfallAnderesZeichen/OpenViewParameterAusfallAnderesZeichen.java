/*
 * Opens the view with the fixed ID, optionally under a given secondary ID. It then brings the view
 * to the front, detaches it into its own window and resizes that window. The view instance is
 * returned, or null if the part is not of the expected class or showView fails.
 */
package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.ausfallAnderesZeichen;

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

public class OpenViewParameterAusfallAnderesZeichen {

	private static final String _viewID  = "de.aldenor.sba.plugin.parameter.steuerungskern.view.ViewParameterAusfallAnderesZeichen";

	public static ViewParameterAusfallAnderesZeichen openView() {
		return openView(null);
	}

	public static ViewParameterAusfallAnderesZeichen openView(String secId) {
		ViewParameterAusfallAnderesZeichen re = null;

		IWorkbenchWindow window = PlatformUI.getWorkbench()
				.getActiveWorkbenchWindow();
		IWorkbenchPage page = window.getActivePage();
		try {
			// VIEW_CREATE creates the view without activating it; activation happens below, only
			// once the part is confirmed to be the expected class.
			page.showView(_viewID, secId, IWorkbenchPage.VIEW_CREATE);
			final IViewReference ref = page.findViewReference(_viewID, secId);
			IViewPart view = ref.getView(true);
			if (view instanceof ViewParameterAusfallAnderesZeichen) {
				re = (ViewParameterAusfallAnderesZeichen) view;
				window.getActivePage().activate(re);
			}

			// Detaches the part into a floating window placed at 100,100 with a size of 700x700.
			// The shell is then resized to 1200x700, which overrides that width.
			page.getWorkbenchWindow().getService(EModelService.class).detach(ref.getPart(false).getSite().getService(MPart.class), 100, 100, 700, 700);

			IWorkbenchPart wbPart = ref.getPart(false);
			Shell shell = wbPart.getSite().getShell();

			shell.setSize(1200, 700);

		} catch (PartInitException e) {
			String out = "Die ViewAusgabefenster (ID: " + _viewID
					+ ", SecId: " + secId + ") konnte nicht geöffnet werden!.";
		}
		return re;
	}

}
