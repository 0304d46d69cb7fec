/*
 * Opens the dependency view through the Eclipse workbench, optionally as a secondary instance with
 * its own ID, and returns it. The one-argument method shows the view, looks up its reference and
 * activates it when it has the expected type. It then detaches the part into a separate window and
 * resizes the shell of the part's site. The no-argument overload passes a null secondary ID.
 */
package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.abhaengigkeiten;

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
 * Klasse zum Öffnen der ViewParameterAbhaengigkeiten
 * 
 * 
 */
public class OpenViewParameterAbhaengigkeiten
{

	/**
	 * ID der ViewParameterAbhaengigkeiten
	 */
	private static final String _viewID 				= "de.aldenor.sba.plugin.parameter.steuerungskern.view.ViewParameterAbhaengigkeiten";
	
	/**
	 * Öffnet den View ParameterAbhaengigkeiten
	 * 
	 * @return Feld mit dem anzuzeigenden View-Element
	 */
	public static ViewParameterAbhaengigkeiten openView()
	{
		return openView(null);
	}

	/**
	 * Öffnet den View ParameterAbhaengigkeiten als abgelöstes Fenster
	 * 
	 * @param secId
	 *            die sekundäre ID des Views
	 * @return Feld mit dem anzuzeigenden View-Element
	 */
	public static ViewParameterAbhaengigkeiten openView(String secId)
	{
		ViewParameterAbhaengigkeiten re = null;
		
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		IWorkbenchPage page = window.getActivePage();

		try
		{
			// VIEW_CREATE creates the view without giving it focus; activation happens below only
			// when the type check passes.
			page.showView(_viewID, secId, IWorkbenchPage.VIEW_CREATE);

			final IViewReference ref = page.findViewReference(_viewID, secId);
			final IViewPart view = ref.getView(true);
			
			if (view instanceof ViewParameterAbhaengigkeiten)
			{
				re = (ViewParameterAbhaengigkeiten)view;
				window.getActivePage().activate(re);
			}
			
			// Detaching places the part at x 100, y 100 with 700 by 700, and the shell size set
			// below changes this to 800 by 700.
			page.getWorkbenchWindow().getService(EModelService.class).detach(ref.getPart(false).getSite().getService(MPart.class), 100, 100, 700, 700);

			IWorkbenchPart wbPart = ref.getPart(false);
			Shell shell = wbPart.getSite().getShell();

			shell.setSize(800, 700);

		}
		catch (PartInitException e)
		{
			String out = "";
			out += "Die ViewAusgabefenster (ID: " + _viewID + ", SecId: " + secId + ") konnte nicht ge\u00f6ffnet werden!.";
		}	
		// Null when opening fails or the view has another type.
		return re;
	}

}
