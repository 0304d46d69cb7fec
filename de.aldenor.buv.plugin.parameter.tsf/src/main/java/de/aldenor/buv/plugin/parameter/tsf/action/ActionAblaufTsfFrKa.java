/*
 * Workbench action that opens the flow parameter view for one fixed object pid and shows it in its
 * own window. run passes the pid as the secondary view id, finds the view again by the same id
 * pair, detaches it from the workbench window and sets that window's size.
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

public class ActionAblaufTsfFrKa implements IWorkbenchWindowActionDelegate {

	private int _numViewInstances = 0;

	public void run(IAction action) {
		IWorkbenchWindow dw = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		IWorkbenchPage page = dw.getActivePage();
		try {
			String uePid = "bw.uz.A8.sba_stgt.tsf.abschnitt1.W";
			
			// The pid is the secondary id, so each pid gets its own view instance; VIEW_CREATE
			// creates the view without activating it.
			page.showView(TsfAblaufViewParameter.ID, uePid, IWorkbenchPage.VIEW_CREATE);
			IViewReference ref = page.findViewReference(TsfAblaufViewParameter.ID, uePid);
			IPerspectiveDescriptor ap = page.getPerspective();
			// Without a perspective nothing is detached, and the view stays where showView placed
			// it.
			if (ap == null) {
				System.out.println("Perspective ist null!");
			} else {
				if (ref != null) {
					// Detaching moves the view's model part into a separate window at 100,100
					// sized 600 by 700.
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
