/*
 * Opens an UmfeldDatenTabelleView for the sensor edit part selected in the active graphical
 * viewer, detaches it into its own window and places that window at the mouse pointer. run takes
 * the first selected element and accepts three UfdSensor edit part types. It uses the pid of the
 * model's system object as the view's secondary id. Each object therefore gets its own view
 * instance, and a later run for the same pid shows that instance again.
 */
package de.aldenor.buv.plugin.anlagendarstellung.action;

import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeModelTypAbstract;
import de.aldenor.buv.plugin.anlagendarstellung.dobj.editparts.UfdSensorFBZEditPart;
import de.aldenor.buv.plugin.anlagendarstellung.dobj.editparts.UfdSensorHKEditPart;
import de.aldenor.buv.plugin.anlagendarstellung.dobj.editparts.UfdSensorSWEditPart;
import de.aldenor.buv.plugin.anlagendarstellung.views.UmfeldDatenTabelleView;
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

public class ActionUmfeldDatenDoppelKlick implements IWorkbenchWindowActionDelegate {


	/** Referenz auf die aktive View */
	private IWorkbenchPart _workbenchPart;
	/** Fenster, dessen aktive View beim Ausfuehren verwendet wird */
	private IWorkbenchWindow _window;

	@Override
	public void dispose() {
		// nix

	}

	@Override
	public void init(final IWorkbenchWindow window) {

		_window = window;
	}

	@Override
	/** Öffnet die Umfelddatentabelle für den ausgewählten Sensor als eigenes Fenster an der Mausposition. */
	public void run(final IAction action) {
		// The active part is re-read on each run that finds an open page; otherwise the part
		// stored earlier is used.
		if ((_window != null) && (_window.getActivePage() != null)) {
			_workbenchPart = _window.getActivePage().getActivePart();
		}

		final GraphicalViewer viewer = getViewer();
		if (viewer != null) {

			final ISelection selection = viewer.getSelection();
			// The selection is cast to StructuredSelection and only its first element is used;
			// with an empty selection that element is null and no view opens.
			final StructuredSelection ss =(StructuredSelection) selection;

			final Object obj = ss.getFirstElement();
			AnzeigeModelTypAbstract doModel = null;

			if(obj instanceof UfdSensorFBZEditPart){

				final UfdSensorFBZEditPart domep = (UfdSensorFBZEditPart)obj;
				doModel = (AnzeigeModelTypAbstract) domep.getModel();
			}

			else if(obj instanceof UfdSensorHKEditPart){

				final UfdSensorHKEditPart domep = (UfdSensorHKEditPart)obj;
				doModel = (AnzeigeModelTypAbstract) domep.getModel();
			}

			else if(obj instanceof UfdSensorSWEditPart){

				final UfdSensorSWEditPart domep = (UfdSensorSWEditPart)obj;
				doModel = (AnzeigeModelTypAbstract) domep.getModel();
			}


			// Any other selected object leaves doModel null, and a model without a system object
			// likewise ends run here.
			final SystemObject so = doModel != null ? doModel.getSystemObject() : null;
			if(so != null){
				// The page comes from the workbench's active window, not from the window stored by
				// init.
				final IWorkbenchWindow dw = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
				IWorkbenchPage page;

				page = dw.getActivePage();

				try {
					// VIEW_CREATE creates the view without activating it; the same id and pid pair
					// is then used to look up its reference.
					page.showView(UmfeldDatenTabelleView.ID, so.getPid(),
							IWorkbenchPage.VIEW_CREATE);

					final IViewReference ref = page.findViewReference(UmfeldDatenTabelleView.ID, so.getPid());

					// detach moves the view's MPart into a separate window with origin (100,100)
					// and size 600 by 700; the location and size set below replace these bounds.
					page.getWorkbenchWindow().getService(EModelService.class).detach(ref.getPart(false).getSite().getService(MPart.class), 100, 100, 600, 700);

					final IWorkbenchPart viewPart = ref.getPart(false);
					final Shell shell = viewPart.getSite().getShell();

					final Display display = PlatformUI.getWorkbench().getDisplay();

					// The window's top-left corner goes 10 pixels up and left of the cursor, so a
					// cursor at (800,400) puts it at (790,390).
					final Point p = display.getCursorLocation();

					// Fenster an der Mausposition platzieren
					shell.setLocation(p.x-10, p.y-10);
					// Set after detach, so the final window is 350 by 250 whatever bounds detach
					// used.
					shell.setSize(350, 250);
				} catch (final PartInitException e) {
					// Only showView throws this here, so when the view cannot be created the
					// exception is printed and the window is neither detached nor moved.
					e.printStackTrace();
				}
			}
		}
	}

	@Override
	public void selectionChanged(final IAction action, final ISelection selection) {
		// nix
	}

	protected IWorkbenchPart getWorkbenchPart() {
		return _workbenchPart;
	}

	protected GraphicalViewer getViewer() {
		// Returns null while no part has been stored in run or through setWorkbenchPart.
		return (getWorkbenchPart() == null) ? null : getWorkbenchPart().getAdapter(GraphicalViewer.class);
	}

	protected void setWorkbenchPart(final IWorkbenchPart workbenchPart) {
		_workbenchPart = workbenchPart;
	}
}
