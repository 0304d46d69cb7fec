/*
 * When run, finds the Querschnitt edit part under the mouse pointer in the active part's graphical
 * viewer. It writes that model's system object, followed by every element of that object's type,
 * into the model's display-update feature. run refreshes the stored part from the window kept by
 * init, and getViewer adapts it to a GraphicalViewer. getCommandStack takes the stack of that
 * viewer's edit domain for the write.
 */
package de.aldenor.buv.plugin.anlagendarstellung.action;

import com.bitctrl.lib.eclipse.emf.gef.commands.SetCommand;

import de.aldenor.buv.plugin.anlagendarstellung.AnlagendarstellungPackage;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeQuerschnittModelTypAbstract;
import de.aldenor.buv.plugin.anlagendarstellung.dobj.editparts.AnzeigeQuerschnittTyp1EditPart;
import de.aldenor.buv.plugin.anlagendarstellung.dobj.editparts.AnzeigeQuerschnittTyp2EditPart;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.dav.daf.main.config.SystemObjectType;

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

/**
 * Zeigt in der Darstellung des Querschnitts unter dem Mauszeiger alle
 * Systemobjekte vom Typ des Querschnitts an.
 */
public class ActionToolTip2 implements IWorkbenchWindowActionDelegate {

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
	public void run(final IAction action) {
		// The active part is re-read on each run that finds an open page; otherwise the part
		// stored before stays in use.
		if ((_window != null) && (_window.getActivePage() != null)) {
			_workbenchPart = _window.getActivePage().getActivePart();
		}
		final GraphicalViewer _viewer = getViewer();
		if (_viewer != null) {

			final Point pt = Display.getCurrent().getCursorLocation();
			// findObjectAt needs control coordinates, so the display-relative cursor position is
			// converted first; a control at display (200,100) turns a cursor at (500,300) into
			// (300,200).
			final Point pt2 =_viewer.getControl().toControl(pt);

			final org.eclipse.draw2d.geometry.Point _point =
			new org.eclipse.draw2d.geometry.Point(pt2);

			final Object obj = _viewer.findObjectAt(_point);

			AnzeigeQuerschnittModelTypAbstract aq = null ;

			// Any other object at the point, like a Querschnitt model without a system object,
			// ends run without a change.
			if (obj instanceof AnzeigeQuerschnittTyp1EditPart) {

				final AnzeigeQuerschnittTyp1EditPart domep = (AnzeigeQuerschnittTyp1EditPart) obj;
				aq = (AnzeigeQuerschnittModelTypAbstract) domep.getModel();
			}
			else if (obj instanceof AnzeigeQuerschnittTyp2EditPart) {

				final AnzeigeQuerschnittTyp2EditPart domep = (AnzeigeQuerschnittTyp2EditPart) obj;
				aq = (AnzeigeQuerschnittModelTypAbstract) domep.getModel();
			}

			if (aq != null) {
				SystemObject so = aq.getSystemObject();

				if (so != null) {

					String s = so.toString();
					final SystemObjectType type = so.getType();

					// The lines follow the type's element list: an object Q whose type lists E1
					// and E2 gives Q, E1 and E2 on three lines, so the text grows with the number
					// of objects of that type.
					final List<SystemObject> elements = type.getElements();
					for (final SystemObject so2 : elements) {

						s += "\n" + so2;
					}


					// The write goes through a SetCommand on the viewer's command stack, so it is
					// recorded there like other edits in that viewer.
					final EStructuralFeature feature = AnlagendarstellungPackage.Literals.ANZEIGE_QUERSCHNITT_MODEL_TYP_ABSTRACT__DARSTELLUNG_UPDATE;
					final SetCommand cmd = new SetCommand(aq, feature, s);
					getCommandStack().execute(cmd);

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
		final IWorkbenchPart wb = getWorkbenchPart();
		if (wb != null) {
			return wb.getAdapter(GraphicalViewer.class);
		}
		return null;
	}

	protected void setWorkbenchPart(final IWorkbenchPart workbenchPart) {
		_workbenchPart = workbenchPart;
	}

	/**
	 * Called from run only after a viewer was found; a missing stack fails the Assert.
	 */
	protected CommandStack getCommandStack() {
		final CommandStack stack = getViewer().getEditDomain().getCommandStack();
		Assert.isNotNull(stack, "Command Stack nicht verfügbar."); //$NON-NLS-1$
		return stack;
	}
}
