/*
 * Workbench action that opens the flow parameter view for one fixed object pid in a separate
 * window. run uses the pid as the secondary view id, looks the view up by that id pair, and
 * detaches and sizes it only while the page has a perspective.
 */
package de.aldenor.buv.plugin.parameter.tsf.action;

import org.eclipse.e4.ui.model.application.ui.basic.MPart;
import org.eclipse.e4.ui.workbench.modeling.EModelService;
import org.eclipse.ui.IPerspectiveDescriptor;

import de.aldenor.buv.plugin.parameter.tsf.ablauf.TsfAblaufViewParameter;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

public class ActionAblaufTsfFrM implements IWorkbenchWindowActionDelegate {

	private int _numViewInstances = 0;

	public void run(IAction action) {
		IWorkbenchWindow dw = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		IWorkbenchPage page = dw.getActivePage();
		try {
			String uePid = "bw.uz.A8.sba_stgt.tsf.abschnitt2.O";
			
			// Passing the pid as the secondary id keeps one view instance per pid; VIEW_CREATE
			// creates the view without giving it focus.
			page.showView(TsfAblaufViewParameter.ID, uePid, IWorkbenchPage.VIEW_CREATE);
			IViewReference ref = page.findViewReference(TsfAblaufViewParameter.ID, uePid);
			IPerspectiveDescriptor ap = page.getPerspective();
			if (ap == null) {
				System.out.println("Perspective ist null!");
			} else {
				if (ref != null) {
					// The detached window starts at 100,100 with 600 by 700; its shell is then set
					// to the same size.
					page.getWorkbenchWindow().getService(EModelService.class).detach(ref.getPart(false).getSite().getService(MPart.class), 100, 100, 600, 700);
					IWorkbenchPart wbPart = ref.getPart(false);
					Shell shell = wbPart.getSite().getShell();
					shell.setSize(600, 700);
					// Passing true restores the view if it has not been created yet.
					ref.getView(true);
				}
			}			
		} catch (PartInitException e) {
			e.printStackTrace();
		}
	}

	public void selectionChanged(IAction action, ISelection selection) {}
	
	public void dispose() {}
	
	public void init(IWorkbenchWindow window) {}
}
