/*
 * Opens a detached Fg6View for the StreckenStationModel selected in the active part's graphical
 * viewer. run takes the active part from the window stored by init and reads the first selected
 * element. When that element is a StreckenStationEditPart whose model has a system object, the
 * view is shown with the object's PID as secondary ID. The view's part is then detached into its
 * own window, moved just above and left of the mouse pointer, and resized.
 */
package de.aldenor.buv.plugin.anlagendarstellung.action;

import de.aldenor.buv.plugin.anlagendarstellung.StreckenStationModel;
import de.aldenor.buv.plugin.anlagendarstellung.dobj.editparts.StreckenStationEditPart;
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

public class ActionStreckenStationDoppelKlick
implements IWorkbenchWindowActionDelegate {

	private IWorkbenchPart _workbenchPart;

	private IWorkbenchWindow _window;

	@Override
	public void dispose() {
	}

	@Override
	public void init(final IWorkbenchWindow window) {
		// The window is kept; run looks the viewer up on the part active when the action fires.
		_window = window;
	}

	@Override
	public void run(final IAction action) {
		if ((_window != null) && (_window.getActivePage() != null)) {
			_workbenchPart = _window.getActivePage().getActivePart();
		}
		GraphicalViewer viewer = getViewer();
		if (viewer != null) {
			ISelection selection = viewer.getSelection();
			// The cast assumes the selection is a StructuredSelection. An empty selection gives a
			// null first element, which fails the instanceof test below, so nothing happens.
			StructuredSelection ss = (StructuredSelection)selection;
			Object obj = ss.getFirstElement();
			StreckenStationModel doModel = null;
			if (obj instanceof StreckenStationEditPart)
			{
				StreckenStationEditPart domep = (StreckenStationEditPart)obj;
				doModel = (StreckenStationModel)domep.getModel();
				
				SystemObject so = doModel.getSystemObject();
				if (so != null)
				{
					// The page used to open the view comes from PlatformUI's active window, not
					// from the window stored by init.
					IWorkbenchWindow dw = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
					IWorkbenchPage page = dw.getActivePage();
					try
					{
						starteViewWithSecondaryId(page, so.getPid());
						// The reference is looked up with the same view ID and PID used to show
						// it. getPart(false) returns the part already created by showView without
						// restoring it.
						IViewReference ref = page.findViewReference("de.aldenor.buv.plugin.anlagendarstellung.views.Fg6View", so.getPid());
						// EModelService.detach moves the view's MPart into a separate window with
						// bounds x 100, y 100, width 600, height 700. The shell calls below then
						// override that position and size.
						page.getWorkbenchWindow().getService(EModelService.class).detach(ref.getPart(false).getSite().getService(MPart.class), 100, 100, 600, 700);
						IWorkbenchPart viewPart = ref.getPart(false);
						final Shell shell = viewPart.getSite().getShell();
						final Display display = PlatformUI.getWorkbench().getDisplay();
						Point p = display.getCursorLocation();
						// Offsetting by 10 pixels puts the window's top-left corner just up and
						// left of the pointer, so a pointer at (400, 300) gives (390, 290).
						shell.setLocation(p.x-10, p.y-10);
						shell.setSize(500, 250);
					} catch (PartInitException e)
					{
						// If showView fails, the detach and positioning steps are skipped and the
						// exception is only printed.
						e.printStackTrace();
					}
				}
			}
		}
	}

	@Override
	public void selectionChanged(final IAction action, final ISelection selection) {
		// nix zu tun
	}

	protected IWorkbenchPart getWorkbenchPart() {
		return _workbenchPart;
	}

	protected GraphicalViewer getViewer() {
		return (getWorkbenchPart() == null) ? null : getWorkbenchPart().getAdapter(GraphicalViewer.class);
	}

	protected void setWorkbenchPart(final IWorkbenchPart workbenchPart) {
		_workbenchPart = workbenchPart;
	}

	/**
	 * Startet ein View mit einen Seccondary-ID
	 *
	 * @param page IWorkbenchPage Startseite des Workbenches
	 * @param secondaryId Secondary-ID des Views
	 * @throws PartInitException
	 */
	private void starteViewWithSecondaryId(final IWorkbenchPage page, final String secondaryId) throws PartInitException {
		// die PID dient als Secondary-ID, damit je Objekt ein eigenes View geoeffnet wird
		page.showView("de.aldenor.buv.plugin.anlagendarstellung.views.Fg6View", secondaryId, IWorkbenchPage.VIEW_ACTIVATE);
	}

}
