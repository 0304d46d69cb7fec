/*
 * Opens the parameter summary view in the active workbench page, detaches it from the perspective
 * into a window at 100,100 sized 700 by 700, and returns the view. A handle comes back only when
 * the created part is a ViewParameterZusammenfassen; if showView fails with PartInitException,
 * null is returned.
 */
package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.zusammenfassen;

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

public class OpenViewParameterZusammenfassen {

    /**
     * Used for both showView and findViewReference, so it must match the ID the view is declared
     * under.
     */
    private static final String _viewID = "de.aldenor.sba.plugin.parameter.steuerungskern.view.ViewParameterZusammenfassen";
    
    public static ViewParameterZusammenfassen openView() {
        // A null secondary ID opens the single unnamed instance of the view.
        return openView(null);
    }
    
    /**
     * Öffnet die View, löst sie aus der Perspektive heraus und setzt die
     * Größe ihres Fensters
     * 
     * @param secId die sekundäre ID der View
     * @return Handle zur View
     */
    public static ViewParameterZusammenfassen openView(String secId) {
        ViewParameterZusammenfassen result = null;
        final IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
        final IWorkbenchPage page = window.getActivePage();
        try {
            // VIEW_CREATE creates the view without activating it; activation happens below only
            // for the expected type.
            page.showView(_viewID, secId, IWorkbenchPage.VIEW_CREATE);

            IViewReference ref = page.findViewReference(_viewID, secId);
            IViewPart view = ref.getView(true);

            if (view instanceof ViewParameterZusammenfassen) {
                result = (ViewParameterZusammenfassen)view;
                window.getActivePage().activate(result);
            }

            // Detaching goes through the model service of the window.
            page.getWorkbenchWindow().getService(EModelService.class).detach(ref.getPart(false).getSite().getService(MPart.class), 100, 100, 700, 700);

            // The part's site shell is set to the same 700 by 700 used for the detach bounds.
            IWorkbenchPart wbPart = ref.getPart(false);
            Shell shell = wbPart.getSite().getShell();

            shell.setSize(700, 700);
        }
        catch(PartInitException e) {
            new String("Die ViewAusgabefenster (ID: " + _viewID + ", SecId: " + secId
                    + ") konnte nicht ge\u00f6ffnet werden!.");
        }

        return result;
    }

}
