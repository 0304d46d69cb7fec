/*
 * Opens the monotony parameter view through the workbench, detaches it into its own window and
 * sizes that window to 700 by 700 pixels. Both overloads return the view instance when it is a
 * ViewParameterMonotonie and null otherwise.
 */
package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.monotonie;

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
 * Öffnet die View zur Bearbeitung der Monotonieparameter als eigenes Fenster.
 */
public class OpenViewParameterMonotonie {
	
	private static final String _viewID = "de.aldenor.sba.plugin.parameter.steuerungskern.view.ViewParameterMonotonie";

	public static ViewParameterMonotonie openView() {
		return OpenViewParameterMonotonie.openView(null);
	}

	/**
	 * secId is the secondary id, so different values give separate instances of the view; null
	 * opens the primary instance.
	 */
	public static ViewParameterMonotonie openView(final String secId) {
		ViewParameterMonotonie re = null;
		final IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		final IWorkbenchPage page = window.getActivePage();

		try {

			// VIEW_CREATE creates the view without bringing it to front; activation follows below
			// only if the part has the expected type.
			page.showView(_viewID, secId, IWorkbenchPage.VIEW_CREATE);
			final IViewReference ref = page.findViewReference(_viewID, secId);

			final IViewPart view = ref.getView(true);
			if (view instanceof ViewParameterMonotonie) {
				re = (ViewParameterMonotonie) view;
	    		window.getActivePage().activate(re);
			}
		    
			// Detaches the part's model element into a separate window at position 100,100 with
			// size 700 by 700; the shell size is then set again to the same 700 by 700.
			page.getWorkbenchWindow().getService(EModelService.class).detach(ref.getPart(false).getSite().getService(MPart.class), 100, 100, 700, 700);
			final IWorkbenchPart wbPart = ref.getPart(false);
			final Shell shell = wbPart.getSite().getShell();
			shell.setSize(700, 700);
		} catch (final PartInitException e) {
			@SuppressWarnings("unused")
			final String s = "Die ViewAusgabefenster (ID: " + _viewID
					+ ", SecId: " + secId + ") konnte nicht geöffnet werden!.";
		}

		return re;
	}
}
