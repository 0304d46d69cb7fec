/*
 * Opens the parameter view identified by _viewID, optionally as a secondary instance, gives it
 * focus, moves it into its own 700 by 700 window and returns it.
 */
package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.steuerungskern;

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

public class OpenViewParameterSteuerungsKern {

	private static final String _viewID = "de.aldenor.sba.plugin.parameter.steuerungskern.view.ViewParameterSteuerungskern";

    /**
     * Opens the primary instance, the one without a secondary id.
     */
    public static ViewParameterSteuerungskern openView()
    {
        return openView(null);
    }

    /**
     * Each distinct secId yields a separate instance of the same view, and null means the primary
     * one. Returns null when a PartInitException is caught or the part is not a
     * ViewParameterSteuerungskern.
     */
    public static ViewParameterSteuerungskern openView(final String secId)
    {
		ViewParameterSteuerungskern re = null;
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		IWorkbenchPage page = window.getActivePage();
		try
		{
			// VIEW_CREATE creates the view without necessarily bringing it to the front, so it is
			// activated explicitly below.
			page.showView(_viewID, secId, IWorkbenchPage.VIEW_CREATE);			
			IViewReference reffP = page.findViewReference(_viewID, secId);
			IViewPart viewP = reffP.getView(true);
			if(viewP instanceof ViewParameterSteuerungskern) 
			{
				re = (ViewParameterSteuerungskern)viewP;
				// Oeffnet Eingabefenster mit Fokus
				window.getActivePage().activate(re);
			}
			// The detached window is placed at 100,100 with size 700 by 700, and setSize below
			// applies that same size to the shell that now hosts the part.
			page.getWorkbenchWindow().getService(EModelService.class).detach(reffP.getPart(false).getSite().getService(MPart.class), 100, 100, 700, 700);
			final IWorkbenchPart wbPart = reffP.getPart(false);
			final Shell shell = wbPart.getSite().getShell();
			shell.setSize(700, 700);
		}
		catch (PartInitException e)
		{
			String text = "Die ViewAusgabefenster " +
			"(ID: " + _viewID + ", SecId: " + secId + ")" +
			" konnte nicht geöffnet werden!.";
		}
		
		return re;
	}
}
