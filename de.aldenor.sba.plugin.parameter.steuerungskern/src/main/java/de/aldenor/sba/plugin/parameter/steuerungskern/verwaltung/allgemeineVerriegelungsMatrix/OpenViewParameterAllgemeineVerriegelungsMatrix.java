/*
 * Opens the view for the general interlock matrix in the active workbench page, moves it into a
 * floating 700 by 700 window and returns the view object. The no-argument variant opens the
 * instance without a secondary ID.
 */
package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.allgemeineVerriegelungsMatrix;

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
 * Öffnet die View Allgemeine Verriegelungsmatrix
 */
public class OpenViewParameterAllgemeineVerriegelungsMatrix {

	/**
	 * ViewID
	 */
	private static final String _viewID = "de.aldenor.sba.plugin.parameter.steuerungskern.view.ViewParameterAllgemeineVerriegelungsMatrix";

	/**
	 * Öffnet die View
	 * 
	 * @return View
	 */
	public static ViewParameterAllgemeineVerriegelungsMatrix openView() {
		return openView(null);
	}

	/**
	 * Öffnet die View
	 * 
	 * @param secId
	 *            SecondaryID
	 * @return View
	 */
	public static ViewParameterAllgemeineVerriegelungsMatrix openView(String secId) {
		ViewParameterAllgemeineVerriegelungsMatrix re = null;
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		IWorkbenchPage page = window.getActivePage();
		try {

			// VIEW_CREATE creates the view if needed without forcing it to the front; activation
			// follows only once the part has the expected type.
			page.showView(_viewID, secId, IWorkbenchPage.VIEW_CREATE);
			IViewReference ref = page.findViewReference(_viewID, secId);
			IViewPart view = ref.getView(true);
			if (view instanceof ViewParameterAllgemeineVerriegelungsMatrix) {
				re = (ViewParameterAllgemeineVerriegelungsMatrix) view;
				window.getActivePage().activate(re);
			}
			// Detaching runs whatever the view type, placing the part at 100,100 with size 700 by
			// 700, and the shell is then sized to match.
			page.getWorkbenchWindow().getService(EModelService.class).detach(ref.getPart(false).getSite().getService(MPart.class), 100, 100, 700, 700);
			IWorkbenchPart wbPart = ref.getPart(false);
			Shell shell = wbPart.getSite().getShell();
			shell.setSize(700, 700);
		}
		catch (PartInitException e) {

			String meldung = "Die ViewAusgabefenster (" + "ID: " + _viewID + ", SecId: " + secId + ") konnte nicht geöffnet werden!.";
		}

		// Null when the view is of another type or could not be created.
		return re;
	}

}
