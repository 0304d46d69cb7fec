/*
 * Opens a detached view for the object behind a selected table element. On run, the delegate takes
 * the active part of its window, adapts it to a GEF GraphicalViewer and reads the first selected
 * edit part. If that edit part is one of the two table edit parts, the pid of the model's
 * SystemObject becomes the secondary id of a TabelleMqView. That view is shown, detached into its
 * own window and moved next to the mouse pointer. Any other selection, an empty one, or a model
 * without a SystemObject leaves the workbench unchanged.
 */
package de.aldenor.buv.plugin.anlagendarstellung.action;

import de.aldenor.buv.plugin.anlagendarstellung.TabelleMqModel;
import de.aldenor.buv.plugin.anlagendarstellung.dobj.editparts.TabelleMqA14EditPart;
import de.aldenor.buv.plugin.anlagendarstellung.dobj.editparts.TabelleMqB27EditPart;
import de.aldenor.buv.plugin.anlagendarstellung.views.TabelleMqView;
import de.aldenor.dav.daf.main.config.SystemObject;

import org.eclipse.gef.GraphicalViewer;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.e4.ui.model.application.ui.basic.MPart;
import org.eclipse.e4.ui.workbench.modeling.EModelService;

public class ActionWanderBaustelleRightKlick implements IWorkbenchWindowActionDelegate {

	/**
	 * Part whose viewer is read. run refreshes it, so a value from setWorkbenchPart only lasts
	 * until the next run that finds an active page.
	 */
	private IWorkbenchPart _workbenchPart;

	private IWorkbenchWindow _window;

	public void dispose() {
	}

	/**
	 * The window is kept here; run uses the part that is active when the action fires.
	 */
	public void init(IWorkbenchWindow window) {

		// Das Fenster merken, der aktive Part wird beim Ausfuehren ermittelt
		_window = window;
	}

	public void run(IAction action) {
		if ((_window != null) && (_window.getActivePage() != null)) {
			// Without a window or page the previous part is kept; if none was ever set, getViewer
			// returns null and run does nothing.
			_workbenchPart = _window.getActivePage().getActivePart();
		}

		GraphicalViewer viewer = getViewer();
		if (viewer != null) {

			ISelection selection = viewer.getSelection();
			StructuredSelection ss = (StructuredSelection) selection;
			// An empty selection yields null, which matches neither instanceof test, so doModel
			// stays null and nothing is opened.
			Object obj = ss.getFirstElement();

			TabelleMqModel doModel = null;

			if (obj instanceof TabelleMqA14EditPart) {
				TabelleMqA14EditPart domep = (TabelleMqA14EditPart) obj;
				doModel = (TabelleMqModel) domep.getModel();
			} else if (obj instanceof TabelleMqB27EditPart) {
				TabelleMqB27EditPart domep = (TabelleMqB27EditPart) obj;
				doModel = (TabelleMqModel) domep.getModel();
			}

			if (doModel != null) {
				SystemObject so = doModel.getSystemObject();
				if (so != null) {

					IWorkbenchWindow dw = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
					IWorkbenchPage page = dw.getActivePage();

					try {
						// Using the pid as secondary id gives one view per object; showing the
						// same pid again brings up that view rather than a second one.
						starteViewWithSecondaryId(page, so.getPid());

						// The reference is looked up with the same pid right after showView, so it
						// points at the view just shown or activated.
						IViewReference ref = page.findViewReference(TabelleMqView.ID, so.getPid());

						// View als eigenes Fenster abkoppeln
						page.getWorkbenchWindow().getService(EModelService.class).detach(ref.getPart(false).getSite().getService(MPart.class), 100, 100, 600, 700);

						IWorkbenchPart viewPart = ref.getPart(false);
						Shell shell = viewPart.getSite().getShell();

						// Aktuelle Mausposition bestimmen
						Display display = PlatformUI.getWorkbench().getDisplay();
						Point p = display.getCursorLocation();

						// The window's top-left corner is set 10 pixels above and left of the
						// pointer, e.g. pointer (400, 300) puts it at (390, 290).
						shell.setLocation(p.x - 10, p.y - 10);

						/**
						 * Größe anpassen
						 */
						shell.setSize(520, 315);

					} catch (PartInitException e) {
						e.printStackTrace();
					}

				}
			}
		}
	}

	public void selectionChanged(IAction action, ISelection selection) {
	}

	protected IWorkbenchPart getWorkbenchPart() {
		return _workbenchPart;
	}

	protected GraphicalViewer getViewer() {

		// The part may itself return null from getAdapter, which run treats the same as having no
		// part.
		return (getWorkbenchPart() == null) ? null : getWorkbenchPart().getAdapter(GraphicalViewer.class);
	}

	protected void setWorkbenchPart(IWorkbenchPart workbenchPart) {
		_workbenchPart = workbenchPart;
	}

	private void starteViewWithSecondaryId(IWorkbenchPage page, String secondaryId) throws PartInitException {

		page.showView(TabelleMqView.ID, secondaryId, IWorkbenchPage.VIEW_ACTIVATE);
	}
}
