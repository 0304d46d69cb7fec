/*
 * Opens the instance selection view in the active workbench page, gives it focus, moves it into
 * its own window sized 500 by 300 and returns it, or null if it cannot be opened or has another
 * type.
 */
package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.steuerungskern;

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

public class OpenViewAuswahlInstanzen {

	private static final String _viewID = ViewAuswahlInstanzen.ID;

    public static ViewAuswahlInstanzen openView()
    {
    	// The return value is not used; the call is made before the view is opened.
    	DaVKommunikationSBA.getInstanz();
		ViewAuswahlInstanzen re = null;

		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		IWorkbenchPage page = window.getActivePage();
		// A null secondary id addresses the single primary instance of the view.
		String secId = null;
		try
		{
			// VIEW_CREATE creates the view without necessarily bringing it to the front, which is
			// why it is activated explicitly below.
			page.showView(_viewID, secId, IWorkbenchPage.VIEW_CREATE);			
			IViewReference reffP = page.findViewReference(_viewID, secId);
			IViewPart viewP = reffP.getView(true);
			if(viewP instanceof ViewAuswahlInstanzen)
			{
				re = (ViewAuswahlInstanzen)viewP;
				// Oeffnet Eingabefenster mit Fokus
				window.getActivePage().activate(re);
			}
			// Detaching places the part in a separate window at 100,100 with 700 by 700; the shell
			// is then resized to 500 by 300, so the final size comes from setSize.
			page.getWorkbenchWindow().getService(EModelService.class).detach(reffP.getPart(false).getSite().getService(MPart.class), 100, 100, 700, 700);
			final IWorkbenchPart wbPart = reffP.getPart(false);
			final Shell shell = wbPart.getSite().getShell();
			shell.setSize(500, 300);
		}
		catch (PartInitException e)
		{
			String text = "Die ViewAusgabefenster " +
			"(ID: " + _viewID + ", SecId: " + secId + ")" +
			" konnte nicht geöffnet werden!.";
		}
		
		// Stays null when a PartInitException was caught or the part is not a
		// ViewAuswahlInstanzen.
		return re;
	}

}
