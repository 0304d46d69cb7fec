package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.verdopplung;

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
 * Erzeugt ein Infofenster für die Durchführung der Parameterverdopplung
 */
public class OpenViewParameterVerdopplung {

	/** Dem Fenster zugeordnete ID */
	private static final String _viewID = "de.aldenor.sba.plugin.parameter.steuerungskern.view.ViewParameterVerdopplung";

	/**
	 * Erzeugt ein Infofenster für die Durchführung der Parameterverdopplung
	 * 
	 * @return Das View Ausgabefenster für die Durchführung der Parameterverdopplung
	 */
	public static ViewParameterVerdopplung openView() {
		// A null secondary ID opens the view without a secondary ID.
		return openView(null);
	}

	/**
	 * Methode erzeugt ein Infofenster für die Durchführung der Parameterverdopplung
	 * 
	 * @param secId
	 *            ID
	 * @return Das View Ausgabefenster für die Durchführung der Parameterverdopplung
	 */
	public static ViewParameterVerdopplung openView(String secId) {

		ViewParameterVerdopplung re = null;

			IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
			IWorkbenchPage page = window.getActivePage();
			try {

				// VIEW_CREATE creates the view without activating it; activation happens below
				// only when the type matches.
				page.showView(_viewID, secId, IWorkbenchPage.VIEW_CREATE);
				IViewReference ref = page.findViewReference(_viewID, secId);

				IViewPart view = ref.getView(true);
				if (view instanceof ViewParameterVerdopplung) {
					re = (ViewParameterVerdopplung) view;
					// view aktivieren    
					window.getActivePage().activate(re);
				}
				// view detachen
				// Detaches the part into its own window through the model service,
				// which is then sized through the shell.
				page.getWorkbenchWindow().getService(EModelService.class).detach(ref.getPart(false).getSite().getService(MPart.class), 100, 100, 700, 700);
				IWorkbenchPart wbPart = ref.getPart(false);
				Shell shell = wbPart.getSite().getShell();

				shell.setSize(700, 700);
			} catch (PartInitException e) {
				String errMsg = "Die ViewAusgabefenster (ID: " + _viewID + ", SecId: " + secId + ") konnte nicht geöffnet werden!.";
			}
		
		// Stays null when the view could not be opened or is of another type.
		return re;
	}
}
