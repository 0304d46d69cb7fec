/*
 * Builds a text listing the objects under the StreckenStationModel at the mouse pointer and stores
 * it in the model's STRECKEN_STATION_MODEL__DARSTELLUNG_UPDATE feature through the viewer's
 * command stack. run takes the active part from the window stored by init and finds the edit part
 * under the cursor. It then walks the object's "Eak" set and each Eak's "De" set. Each level gets
 * its own lines, indented two spaces deeper than the level above.
 */
package de.aldenor.buv.plugin.anlagendarstellung.action;

import com.bitctrl.lib.eclipse.emf.gef.commands.SetCommand;

import de.aldenor.buv.plugin.anlagendarstellung.AnlagendarstellungPackage;
import de.aldenor.buv.plugin.anlagendarstellung.StreckenStationModel;
import de.aldenor.buv.plugin.anlagendarstellung.dobj.editparts.StreckenStationEditPart;
import de.aldenor.buv.plugin.anlagendarstellung.figures.StreckenstationFigure;
import de.aldenor.dav.daf.main.config.ConfigurationObject;
import de.aldenor.dav.daf.main.config.NonMutableSet;
import de.aldenor.dav.daf.main.config.SystemObject;

import java.util.List;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.commands.CommandStack;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;

public class ActionStreckenStationToolTip
implements IWorkbenchWindowActionDelegate {

	private IWorkbenchPart _workbenchPart;

	private IWorkbenchWindow _window;

	@Override
	public void dispose() {
	}

	@Override
	public void init(final IWorkbenchWindow window) {
		_window = window;
	}

	@Override
	public void run(final IAction action) {
		if ((_window != null) && (_window.getActivePage() != null)) {
			_workbenchPart = _window.getActivePage().getActivePart();
		}
		GraphicalViewer viewer = getViewer();
		if (viewer != null) {
			// Display.getCurrent() is non-null only on the UI thread, so run must be called there.
			// The cursor position is in display coordinates and is converted to the viewer
			// control's coordinates for the hit test.
			Point pt = Display.getCurrent().getCursorLocation();
			Point pt2 = viewer.getControl().toControl(pt);
			org.eclipse.draw2d.geometry.Point point = new org.eclipse.draw2d.geometry.Point(pt2);
			// findObjectAt returns the edit part under the point, so the station under the pointer
			// is used rather than the selection.
			Object obj = viewer.findObjectAt(point);
			StreckenStationModel doModel = null;	
			if (obj instanceof StreckenStationEditPart)
			{
				StreckenStationEditPart domep = (StreckenStationEditPart)obj;
				StreckenstationFigure figure = (StreckenstationFigure)domep.getFigure();
				doModel = (StreckenStationModel)domep.getModel();

				SystemObject so = doModel.getSystemObject();
				if (so != null)
				{
					// A station with one Eak holding two De objects gives four lines: the Sm line,
					// the Eak line indented two spaces, and both De lines indented four.
					String s = "Sm: " + so.toString();
					// The cast requires the system object to be a ConfigurationObject. A null set,
					// for the station or for an Eak, just adds no lines at that level.
					ConfigurationObject co = (ConfigurationObject)so;
					NonMutableSet set = co.getNonMutableSet("Eak");
					if (set != null)
					{
						List<SystemObject> eaks = set.getElements();
						for (SystemObject so2 : eaks)
						{
							ConfigurationObject co2 = (ConfigurationObject)so2;
							s += "\n  Eak: " + so2;
							NonMutableSet set2 = co2.getNonMutableSet("De");
							if (set2 != null)
							{
								List<SystemObject> eaks2 = set2.getElements();
								for (SystemObject so3 : eaks2)
								{
									s += "\n    De: " + so3;
								}
							}
						}
					}
					// The text goes into the model feature by a SetCommand executed on the
					// viewer's command stack, so the change passes through the edit domain like
					// any other command.
					final EStructuralFeature feature = AnlagendarstellungPackage.Literals.STRECKEN_STATION_MODEL__DARSTELLUNG_UPDATE;
					final SetCommand cmd = new SetCommand(doModel, feature, s);
					getCommandStack().execute(cmd);	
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

	protected CommandStack getCommandStack() {
		// getViewer() is dereferenced without a check, so call this only after a viewer is known
		// to exist, as run does. Assert.isNotNull throws if the edit domain has no command stack.
		CommandStack stack = getViewer().getEditDomain().getCommandStack();
		Assert.isNotNull(stack, "Command Stack nicht verf\u00fcgbar."); //$NON-NLS-1$
		return stack;
	}

}
