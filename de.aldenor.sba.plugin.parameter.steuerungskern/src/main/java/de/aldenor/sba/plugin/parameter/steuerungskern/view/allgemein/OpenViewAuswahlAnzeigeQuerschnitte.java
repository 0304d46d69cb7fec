/*
 * Opens the ViewAuswahlAnzeigeQuerschnitte view under secId in the active workbench page,
 * activates it, and detaches it into a window of its own. The typed view is returned, or null if
 * the part has another type or showView throws PartInitException.
 */
package de.aldenor.sba.plugin.parameter.steuerungskern.view.allgemein;

import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchSite;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.e4.ui.model.application.ui.basic.MPart;
import org.eclipse.e4.ui.workbench.modeling.EModelService;

public class OpenViewAuswahlAnzeigeQuerschnitte {
	
	private static final String _viewID = ViewAuswahlAnzeigeQuerschnitte.ID;

	public static ViewAuswahlAnzeigeQuerschnitte openView(String secId) {

		ViewAuswahlAnzeigeQuerschnitte re = null;

		IWorkbenchWindow window = PlatformUI.getWorkbench()
				.getActiveWorkbenchWindow();
		IWorkbenchPage page = window.getActivePage();
		IViewReference ref;
		try {
			// Creates the part if needed, so that findViewReference with the same id and secId on
			// the next line can locate it.
			page.showView(_viewID, secId, IWorkbenchPage.VIEW_CREATE);
			ref = page.findViewReference(_viewID, secId);
			IViewPart view = ref.getView(true);

			if (view instanceof ViewAuswahlAnzeigeQuerschnitte) {
				re = (ViewAuswahlAnzeigeQuerschnitte) view;
				window.getActivePage().activate(re);
			}


			// Hole das übergeordnete Shell-Objekt der View und verkleiner dessen Fenster

			page.getWorkbenchWindow().getService(EModelService.class).detach(ref.getPart(false).getSite().getService(MPart.class), 100, 100, 700, 700);
			IWorkbenchPart wbPart=ref.getPart(false);

			IWorkbenchSite site = wbPart.getSite();
			Shell s = site.getShell();
			// The detach call placed the window at 100,100 with a size of 700 by 700. This narrows
			// the shell from the part's site to 450 wide and keeps the height of 700.
			s.setSize(450, 700);


		} catch (PartInitException e) {
			String msg = "Die ViewAusgabefenster (ID: " + _viewID
					+ ", SecId: " + secId
					+ ") konnte nicht geöffnet werden!.";
		}

		return re;

	}
}
