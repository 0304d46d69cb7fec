package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.verschieben;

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
 * Diese Klasse öffnet die View zum Verschieben der Parameter
 */
public class OpenViewParameterVerschieben {
	/** ID der zu öffnenden View */
	private static final String _viewID = "de.aldenor.sba.plugin.parameter.steuerungskern.view.ViewParameterVerschieben";

	/**
	 * Öffnet die View zum Verschieben der Parameter
	 * 
	 * @return die View
	 */
	public static ViewParameterVerschieben openView() {
		return openView(null);
	}

	/**
	 * Öffnet die View zum Verschieben der Parameter als abgelöstes Fenster
	 * 
	 * @return die View
	 */
	public static ViewParameterVerschieben openView(final String secId) {
		ViewParameterVerschieben ergebnis = null;

		final IWorkbenchWindow window = PlatformUI.getWorkbench()
				.getActiveWorkbenchWindow();
		final IWorkbenchPage page = window.getActivePage();
		try {
			page
					.showView(_viewID, secId,
							IWorkbenchPage.VIEW_CREATE);

			final IViewReference ref = page.findViewReference(_viewID, secId);
			final IViewPart view = ref.getView(true);
			if (view instanceof ViewParameterVerschieben) {
				ergebnis = (ViewParameterVerschieben) view;
				window.getActivePage().activate(ergebnis);
			}
			
			page.getWorkbenchWindow().getService(EModelService.class).detach(ref.getPart(false).getSite().getService(MPart.class), 100, 100, 700, 700);
			
			// Größe der abgelösten Shell setzen
			final IWorkbenchPart wbPart = ref.getPart(false);
			Shell shell = wbPart.getSite().getShell();
			// Fixed size for the detached window, 1050 by 700 pixels.
			shell.setSize(1050, 700);
			
		} catch (PartInitException e) {
			// The message is built but not passed on; on failure the method returns null.
			String msg = "Die ViewAusgabefenster (ID: " + _viewID
					+ ", SecId: " + secId + ") konnte nicht geöffnet werden!.";
		}
		return ergebnis;
	}
}
