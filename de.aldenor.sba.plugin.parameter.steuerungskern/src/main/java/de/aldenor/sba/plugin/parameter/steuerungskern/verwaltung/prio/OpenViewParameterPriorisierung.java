/*
 * Opens the view registered under _viewID in the active workbench page, moves it into its own
 * window and returns it as a ViewParameterPriorisierung. The view is created, its reference is
 * looked up by the same view id and secondary id, and it is activated only when the part really
 * has that type. The part is then detached through EModelService to a window at 100,100 of 700 by
 * 700 pixels, and its shell is sized to 700 by 700 again. null is returned when the part has
 * another type or when opening fails with PartInitException.
 */
package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.prio;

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

public class OpenViewParameterPriorisierung {
	/** ID der View */
	private static final String _viewID = "de.aldenor.sba.plugin.parameter.steuerungskern.view.ViewParameterPriorisierung";

	/**
	 * Erzeugt eine ViewParameterPriorisierung ohne Sekundär-ID
	 * 
	 * @return ein Instanz zum Zugriff auf die View <code>ViewParameterPriorisierung</code>
	 */
	public static ViewParameterPriorisierung openView() {
		return openView(null);
	}

	/**
	 * Erzeugt eine beliebige ViewParameterPriorisierung
	 * 
	 * @param secId
	 *            eine beliebige wie <code>0,1,2,....</code> oder <code>a,b,.....</code><br>
	 *            muss eindeutig sein.
	 * @return ein Instanz zum Zugriff auf die View <code>ViewParameterPriorisierung</code>
	 */
	public static ViewParameterPriorisierung openView(final String secId) {
		ViewParameterPriorisierung re = null;

		final IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();

		final IWorkbenchPage page = window.getActivePage();
		try {
			// VIEW_CREATE creates the view without bringing it to the front; activation follows
			// below, only for the expected type.
			page.showView(_viewID, secId, IWorkbenchPage.VIEW_CREATE);
			final IViewReference ref = page.findViewReference(_viewID, secId);
			// Passing true restores the part if it has not been instantiated yet.
			final IViewPart view = ref.getView(true);
			if (view instanceof ViewParameterPriorisierung) {
				re = (ViewParameterPriorisierung) view;
				window.getActivePage().activate(re);
			}

			page.getWorkbenchWindow().getService(EModelService.class).detach(ref.getPart(false).getSite().getService(MPart.class), 100, 100, 700, 700);
			final IWorkbenchPart wbPart = ref.getPart(false);
			final Shell shell = wbPart.getSite().getShell();
			shell.setSize(700, 700);
		} catch (final PartInitException e) {
			new StringBuilder("Die ViewAusgabefenster (ID: ").append(_viewID).append(", SecId: ").append(secId).append(") konnte nicht geöffnet werden!.").toString();
		}

		return re;
	}
}
