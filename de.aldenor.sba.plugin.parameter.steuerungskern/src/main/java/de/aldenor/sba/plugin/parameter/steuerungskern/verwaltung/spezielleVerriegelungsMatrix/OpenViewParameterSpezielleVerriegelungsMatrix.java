/*
 * Opens the workbench view of the special interlock matrix parameters under an optional secondary
 * id, detaches it into its own window and sizes that window to 700 by 700 pixels. Both openView
 * variants share one path, and the one without an argument passes a null secondary id. The caller
 * gets the view instance when the part has the expected type.
 */
package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.spezielleVerriegelungsMatrix;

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
 * In dieser Klasse wird die View für die Parameter der speziellen
 * Verriegelungsmatrix aufgerufen.
 * 
 */
public class OpenViewParameterSpezielleVerriegelungsMatrix
{

	private static final String _viewID = "de.aldenor.sba.plugin.parameter.steuerungskern.view.ViewParameterSpezielleVerriegelungsMatrix";

	public static ViewParameterSpezielleVerriegelungsMatrix openView()
	{
		return openView(null);
	}

	public static ViewParameterSpezielleVerriegelungsMatrix openView(
			String secId)
	{
		// Stays null when the part has another type or when creating the view fails with
		// PartInitException.
		ViewParameterSpezielleVerriegelungsMatrix result = null;
		IWorkbenchWindow window = PlatformUI.getWorkbench()
				.getActiveWorkbenchWindow();
		IWorkbenchPage page = window.getActivePage();
		try
		{
			// Mit der ViewID und SecId wird Ausgabeveriegelungsfenster
			// erstellt
			page.showView(_viewID, secId, IWorkbenchPage.VIEW_CREATE);

			// VIEW_CREATE creates the view without bringing it to the front, so the reference is
			// looked up again with the same id pair and the part is instantiated through
			// getView(true). Activation follows only when the part has the expected type.
			IViewReference ref = page.findViewReference(_viewID, secId);
			IViewPart view = ref.getView(true);

			if (view instanceof ViewParameterSpezielleVerriegelungsMatrix)
			{
				result = (ViewParameterSpezielleVerriegelungsMatrix) view;
				window.getActivePage().activate(result);
			}
			//Dieses Fenster (view) wird vom Hauptfenster abgetrennt. 
			page.getWorkbenchWindow().getService(EModelService.class).detach(ref.getPart(false).getSite().getService(MPart.class), 100, 100, 700, 700);
			//Hier wird die Shell in der Groesse angepasst
			IWorkbenchPart wbPart = ref.getPart(false);
			Shell shell = wbPart.getSite().getShell();
			shell.setSize(700,700);
		}
		catch (PartInitException e)
		{
			String error = "Die ViewAusgabefenster (ID: " + _viewID
					+ ", SecId: " + secId + ") konnte nicht geöffnet werden!.";
		}
		return result;
	}

}
