package de.aldenor.sba.plugin.parameter.steuerungskern.view.allgemein;

import de.aldenor.sba.plugin.parameter.steuerungskern.dav.DaVKommunikationSBA;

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

/**
 * Öffnet die <code>ViewAuswahlParameter</code>.
 *
 */
public class OpenViewAuswahlParameter {

	private static final String _viewID = ViewAuswahlParameter.ID;

	/**
	 * Die methode versucht bei Bedarf die View zu erzeugen und zu öffnen. 
	 *
	 * @param secId Die sekundäre ID der View.
	 * @param auswahl Die Auswahl, mit der die View personalisiert wird.
	 * @return Referenz die geöffnete View oder <code>null</code>.
	 */
	public static ViewAuswahlParameter openView(String secId, int auswahl) {
		
		// This fetches the shared communication instance, which may create it on first use. The
		// local variable itself is not read afterwards.
		DaVKommunikationSBA dav = DaVKommunikationSBA.getInstanz();

		ViewAuswahlParameter re = null;

		IWorkbenchWindow window = PlatformUI.getWorkbench()
				.getActiveWorkbenchWindow();
		IWorkbenchPage page = window.getActivePage();
		IViewReference ref;
		try {
			// If a view with this ID and secId already exists, showView reuses it, so
			// personalisiereView is applied again to that existing instance.
			page.showView(_viewID, secId, IWorkbenchPage.VIEW_CREATE);
			ref = page.findViewReference(_viewID, secId);
			IViewPart view = ref.getView(true);

			if (view instanceof ViewAuswahlParameter) {
				((ViewAuswahlParameter) view).personalisiereView(auswahl);
				re = (ViewAuswahlParameter) view;
				window.getActivePage().activate(re);
			}

			// Hole das übergeordnete Shell-Objekt der View und verkleiner dessen Fenster

			page.getWorkbenchWindow().getService(EModelService.class).detach(ref.getPart(false).getSite().getService(MPart.class), 100, 100, 700, 700);
			IWorkbenchPart wbPart=ref.getPart(false);
			
			IWorkbenchSite site = wbPart.getSite();
			Shell s = site.getShell();
			// This window is smaller than the other selection windows, at 335 by 200 pixels.
			s.setSize(335, 200);
			
			
		} catch (PartInitException e) {
			String msg = "Die ViewAusgabefenster (ID: " + _viewID
					+ ", SecId: " + secId
					+ ") konnte nicht geöffnet werden!.";
		}
		
		// Returns null when the view could not be created or is not a ViewAuswahlParameter.
		return re;

	}
}
