/*
 * Opens the view with the fixed ID in the active workbench page, optionally under a secondary ID,
 * and returns it when it is a ViewParameterEntfernungsAngaben. The view is created, activated if
 * the type matches, then detached into its own window at 100,100 and sized 700x700. If showView
 * fails with PartInitException, null is returned.
 */
package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.entfernungsangaben;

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
 * 
 * Erzeugt und öffnet die {@link ViewParameterEntfernungsAngaben} als eigenes Fenster
 * 
 */
public class OpenViewParameterEntfernungsAngaben {
	private static final String _viewID = "de.aldenor.sba.plugin.parameter.steuerungskern.view.ViewParameterEntfernungsangaben";

	public static ViewParameterEntfernungsAngaben openView() {
		// A null secondary ID addresses the view instance that has no secondary ID.
		return openView(null);
	}
	public static ViewParameterEntfernungsAngaben openView(String secId) {
		
		ViewParameterEntfernungsAngaben re = null;
		
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		final IWorkbenchPage page = window.getActivePage();	
		
		try {
			// VIEW_CREATE creates the part without bringing it to front, so activation is done
			// explicitly below.
			page.showView(_viewID, secId, IWorkbenchPage.VIEW_CREATE);
			
			final IViewReference ref = page.findViewReference(_viewID, secId);
			final IViewPart view = ref.getView(true);
			if( view instanceof ViewParameterEntfernungsAngaben) {
				re = (ViewParameterEntfernungsAngaben) view;
				window.getActivePage().activate(re);
			}			
			
			// Detaching needs the e4 MPart behind the part; the window is placed at 100,100 with
			// size 700x700.
			page.getWorkbenchWindow().getService(EModelService.class).detach(ref.getPart(false).getSite().getService(MPart.class), 100, 100, 700, 700);
			IWorkbenchPart wbPart = ref.getPart(false);
			Shell shell = wbPart.getSite().getShell();			
			shell.setSize(700, 700);	
			
		} catch (PartInitException e) {
			final String message = "Die ViewAusgabefenster (ID: " + _viewID + ", SecId: " + secId + ") konnte nicht geöffnet werden!.";
		}
		
		return re;
	}
}
