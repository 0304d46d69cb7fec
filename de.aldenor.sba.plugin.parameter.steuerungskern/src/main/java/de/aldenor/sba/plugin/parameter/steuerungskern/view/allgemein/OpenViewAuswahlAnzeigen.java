/*
 * Shows the ViewAuswahlAnzeigen view for the given secId and brings it to the front when it has
 * the expected type. It then floats the view as a separate window. The caller gets the view back,
 * or null when the part is of another type or opening fails with PartInitException.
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

public class OpenViewAuswahlAnzeigen {
	
	private static final String _viewID = ViewAuswahlAnzeigen.ID;

	public static ViewAuswahlAnzeigen openView(String secId) {

		ViewAuswahlAnzeigen re = null;

		IWorkbenchWindow window = PlatformUI.getWorkbench()
				.getActiveWorkbenchWindow();
		IWorkbenchPage page = window.getActivePage();
		IViewReference ref;
		try {
			page.showView(_viewID, secId, IWorkbenchPage.VIEW_CREATE);
			// The reference is looked up with the same id pair that showView used, so views with
			// different secondary ids stay apart.
			ref = page.findViewReference(_viewID, secId);
			IViewPart view = ref.getView(true);

			if (view instanceof ViewAuswahlAnzeigen) {
				re = (ViewAuswahlAnzeigen) view;
				window.getActivePage().activate(re);
			}


			// Hole das übergeordnete Shell-Objekt der View und verkleiner dessen Fenster

			page.getWorkbenchWindow().getService(EModelService.class).detach(ref.getPart(false).getSite().getService(MPart.class), 100, 100, 700, 700);
			IWorkbenchPart wbPart=ref.getPart(false);

			IWorkbenchSite site = wbPart.getSite();
			Shell s = site.getShell();
			// After detach set the window to 700 by 700 at position 100,100, the shell is resized
			// to 450 by 700, so only the width shrinks.
			s.setSize(450, 700);


		} catch (PartInitException e) {
			String msg = "Die ViewAusgabefenster (ID: " + _viewID
					+ ", SecId: " + secId
					+ ") konnte nicht geöffnet werden!.";
		}

		return re;

	}
}
