/*
 * Opens the parameter view with a fixed ID in the active workbench page, optionally with a
 * secondary ID so that several instances can exist. After creating the view, it detaches the view
 * into its own 700×700 window at position 100,100. It returns the view, or null when the part is
 * not of the expected class or when opening fails with PartInitException.
 */
package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.notwendigeSchaltung;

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

public class OpenViewParameterNotwendigeSchaltung {

	/**
	 * Used together with secId for showView and findViewReference, so each distinct secId
	 * addresses a separate view instance.
	 */
	private static final String _viewID = "de.aldenor.sba.plugin.parameter.steuerungskern.view.ViewParameterNotwendigeSchaltung"; 

	/**
	 * Ouvre la view "ViewParameterNotwendigeSchaltung"
	 */
	public static ViewParameterNotwendigeSchaltung openView() {
		return openView(null);
	}

	/**
	 * Ouvre le view "ViewParameterNotwendigeSchaltung" avec un Id secondaire
	 * 
	 * @param secId
	 */
	public static ViewParameterNotwendigeSchaltung openView(String secId) {
		ViewParameterNotwendigeSchaltung re = null;
		IWorkbenchWindow window = PlatformUI.getWorkbench()
				.getActiveWorkbenchWindow();
		IWorkbenchPage page = window.getActivePage();

		try {
			// VIEW_CREATE creates the view without activating it; activation happens below only
			// when the part has the expected type.
			page.showView(_viewID, secId, IWorkbenchPage.VIEW_CREATE);
			IViewReference ref = page.findViewReference(_viewID, secId);
			IViewPart view = ref.getView(true);
			if (view instanceof ViewParameterNotwendigeSchaltung) {
				re = (ViewParameterNotwendigeSchaltung) view;
				window.getActivePage().activate(re);
			}
			// Moves the part's e4 model element into a separate window through the model service,
			// then sizes that window's shell to 700×700.
			page.getWorkbenchWindow().getService(EModelService.class).detach(ref.getPart(false).getSite().getService(MPart.class), 100, 100, 700, 700);
			IWorkbenchPart wbPart = ref.getPart(false);
			Shell shell = wbPart.getSite().getShell();
			shell.setSize(700, 700);
		} catch (PartInitException e) {
			String msg = "Die ViewAusgabefenster (ID: " + _viewID + ", SecId: "
					+ secId + ") konnte nicht geöffnet werden!.";
		}
		return re;
	}	
}
