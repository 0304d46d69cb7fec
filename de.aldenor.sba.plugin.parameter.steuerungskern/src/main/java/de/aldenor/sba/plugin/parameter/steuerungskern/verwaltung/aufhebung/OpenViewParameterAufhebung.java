package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.aufhebung;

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
 * Opens the rule view in its own detached window of fixed size.
 */
public class OpenViewParameterAufhebung {

	private static final String _viewID = "de.aldenor.sba.plugin.parameter.steuerungskern.view.ViewParameterAufhebung";

	/**
	 * Öffnet die View ohne SecondID.
	 * 
	 * @return geöffnete View oder null
	 */
	public static ViewParameterAufhebung openView() {
		return OpenViewParameterAufhebung.openView(null);
	}

	/**
	 * Öffnet die View mit der übergebenen SecondID auf der aktiven Seite, löst sie
	 * aus der Perspektive heraus und setzt die Fenstergröße.
	 * 
	 * @param secId
	 *            wird für die View als SecondID gesetzt und so mit den Instanzen
	 *            verknüpft.
	 * @return geöffnete View oder null, falls sie nicht geöffnet werden konnte
	 */
	public static ViewParameterAufhebung openView(final String secId) {
		ViewParameterAufhebung re = null;

		// Aktives Fenster der Workbench
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		// Aktive Seite des Fensters
		IWorkbenchPage page = window.getActivePage();

		try {

			// View öffnen
			page.showView(_viewID, secId, IWorkbenchPage.VIEW_CREATE);
			IViewReference ref = page.findViewReference(_viewID, secId);

			IViewPart view = ref.getView(true);

			if (view instanceof ViewParameterAufhebung) {
				re = (ViewParameterAufhebung) view;
				window.getActivePage().activate(re);
			}

			// Detach
			page.getWorkbenchWindow().getService(EModelService.class).detach(ref.getPart(false).getSite().getService(MPart.class), 100, 100, 700, 700);

			// get Shell
			IWorkbenchPart wbPart = ref.getPart(false);
			Shell shell = wbPart.getSite().getShell();
			// Size in pixels of the detached window.
			shell.setSize(800, 700);

		} catch (PartInitException e) {
			// The message is built, but no error is reported; on failure null is returned.
			String msg = "Die ViewAusgabefenster (ID: " + _viewID + ", SecId: " + secId + ") konnte nicht geöffnet werden!.";

		}

		return re;
	}

}
