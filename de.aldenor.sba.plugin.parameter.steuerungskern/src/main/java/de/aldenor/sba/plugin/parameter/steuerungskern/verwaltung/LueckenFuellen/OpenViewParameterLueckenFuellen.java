/*
 * Opens the gap-filling parameter view in the active workbench page, brings it forward and
 * detaches it into its own floating window of fixed size. The no-argument variant passes a null
 * secondary ID, so it addresses the view instance without a secondary ID.
 */
package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.LueckenFuellen;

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
 * Methode, um View zum L&uuml;cken f&uuml;llen zu &ouml;ffenen
 * 
 *
 */
public class OpenViewParameterLueckenFuellen {

    /** ID der View. */
    private static final String _viewID = "de.aldenor.sba.plugin.parameter.steuerungskern.view.ViewParameterLueckenFuellen";

    /**
     * Inititialisierungsmethode zum &Ouml;ffnen der View.
     * 
     * @return die View
     */
    public static ViewParameterLueckenFuellen openView() {
        return openView(null);
    }

    /**
     * Inititialisierungsmethode zum &Ouml;ffnen der View.
     * 
     * @param secId die Sekund&auml;re Id
     * @return die View
     */
    public static ViewParameterLueckenFuellen openView(String secId) {

        ViewParameterLueckenFuellen gefundeneView = null;
        IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
        IWorkbenchPage page = window.getActivePage();

        try {
            // VIEW_CREATE creates the view without bringing it forward; the part is activated
            // separately below, and only when it has the expected class.
            page.showView(_viewID, secId, IWorkbenchPage.VIEW_CREATE);
            IViewReference ref = page.findViewReference(_viewID, secId);
            IViewPart view = ref.getView(true);
            if (view instanceof ViewParameterLueckenFuellen) {
                gefundeneView = (ViewParameterLueckenFuellen) view;
                window.getActivePage().activate(gefundeneView);
            }

            // The e4 model service moves the part into a detached window at 100,100 sized 700x700;
            // the shell is then resized to 1200x700, so the final width is 1200.
            page.getWorkbenchWindow().getService(EModelService.class).detach(ref.getPart(false).getSite().getService(MPart.class), 100, 100, 700, 700);
            IWorkbenchPart wbPart = ref.getPart(false);
            Shell shell = wbPart.getSite().getShell();
            shell.setSize(1200, 700);
        }
        catch (PartInitException e) {
            final String message = "Die ViewAusgabefenster (ID: " + _viewID + ", SecId: " + secId + ") konnte nicht ge\u00f6ffnet werden!.";
        }
        // Null is returned when the part is not a ViewParameterLueckenFuellen or when a
        // PartInitException interrupted the opening.
        return gefundeneView;
    }

}
