/*
 * Opens the workbench view for the absolutely necessary switching rule and floats it in a separate
 * window. The parameterless openView passes a null secondary id to the second one, which creates
 * the view, looks it up by the same id pair, activates it when it has the expected type and
 * detaches it through the e4 model service.
 */
package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.absolutNotwendigeSchaltung;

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

public class OpenViewParameterAbsolutNotwendigeSchaltung {
    private static final String _viewID =
		"de.aldenor.sba.plugin.parameter.steuerungskern.view.ViewParameterAbsolutNotwendigeSchaltung";

	public OpenViewParameterAbsolutNotwendigeSchaltung() {
    }

    
	/**
	 * Opens the view without a secondary id, so only one instance exists.
	 */
	public static ViewParameterAbsolutNotwendigeSchaltung openView(){
		return openView(null);
	}
	
	/**
	 * Creates the view, detaches it into its own shell and sizes that shell to 700 by 700 pixels;
	 * returns null if the part is not of this view type.
	 */
	public static ViewParameterAbsolutNotwendigeSchaltung openView(final String secId) {
        final IWorkbenchWindow window = PlatformUI.getWorkbench()
                .getActiveWorkbenchWindow();
		// The same page is used to create, find and detach the part.
		IWorkbenchPage page = window.getActivePage();
		IViewReference ref = null;
		ViewParameterAbsolutNotwendigeSchaltung re=null;

		try {
			// VIEW_CREATE creates the part without bringing it to the front; activation follows
			// only after its type is checked.
			page.showView(OpenViewParameterAbsolutNotwendigeSchaltung._viewID,
					secId, IWorkbenchPage.VIEW_CREATE);
			ref = page.findViewReference(OpenViewParameterAbsolutNotwendigeSchaltung._viewID, secId);
			IViewPart view = ref.getView(true);
			if (view instanceof ViewParameterAbsolutNotwendigeSchaltung){
				re = (ViewParameterAbsolutNotwendigeSchaltung) view;
				window.getActivePage().activate(re);
			}
			
			// Detaching moves the part into a new window placed at 100,100; the shell is then
			// sized again through the part's site.
			page.getWorkbenchWindow().getService(EModelService.class).detach(ref.getPart(false).getSite().getService(MPart.class), 100, 100, 700, 700);
			IWorkbenchPart wbPart = ref.getPart(false);
			Shell shell = wbPart.getSite().getShell();
			
			shell.setSize(700, 700);
		} catch (PartInitException e) {
			String text = "Die ViewAusgabefenster (ID: " + _viewID + ", SecId: "
					+ secId + ") konnte nicht ge\u00f6ffnet werden!.";
		}
		
		// On PartInitException, or when the part has another type, the result stays null.
		return re;
	}
}
