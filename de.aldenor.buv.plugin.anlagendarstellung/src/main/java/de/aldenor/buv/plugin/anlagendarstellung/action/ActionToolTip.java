/*
 * When run, finds the Querschnitt edit part under the mouse pointer in the active part's graphical
 * viewer. It then writes a text naming that model's system object and the system objects of its
 * components into the model's display-update feature. run refreshes the stored part from the
 * window kept by init, and getViewer adapts that part to a GraphicalViewer. getCommandStack takes
 * the stack of that viewer's edit domain, so the viewer must be found before the command can run.
 * Without a viewer, a matching edit part or a system object, run changes nothing.
 */
package de.aldenor.buv.plugin.anlagendarstellung.action;

import com.bitctrl.lib.eclipse.emf.gef.commands.SetCommand;

import de.aldenor.buv.plugin.anlagendarstellung.AnlagendarstellungPackage;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeModelTypAbstract;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeQuerschnittModelTypAbstract;
import de.aldenor.buv.plugin.anlagendarstellung.dobj.editparts.AnzeigeQuerschnittTyp1EditPart;
import de.aldenor.buv.plugin.anlagendarstellung.dobj.editparts.AnzeigeQuerschnittTyp2EditPart;
import de.aldenor.dav.daf.main.config.SystemObject;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.util.EList;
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

public class ActionToolTip implements IWorkbenchWindowActionDelegate {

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
		// Each run that finds an open page re-reads the active part, so the action works on the
		// part active now; without a window or page the part stored earlier is used.
		if ((_window != null) && (_window.getActivePage() != null)) {
			_workbenchPart = _window.getActivePage().getActivePart();
		}
		final GraphicalViewer _viewer = getViewer();
		if (_viewer != null) {

			final Point pt = Display.getCurrent().getCursorLocation();
			// findObjectAt needs control coordinates, so the display-relative cursor position is
			// converted first; for a control whose origin lies at display (200,100), a cursor at
			// (500,300) becomes (300,200).
			final Point pt2 =_viewer.getControl().toControl(pt);

			final org.eclipse.draw2d.geometry.Point _point =
			new org.eclipse.draw2d.geometry.Point(pt2);

			final Object obj = _viewer.findObjectAt(_point);

			AnzeigeQuerschnittModelTypAbstract aq = null ;

			// Only the two Querschnitt edit part types are handled; any other object found at the
			// point leaves aq null, so nothing is written.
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
					// The text has one line for the Querschnitt object and then one per component
					// in list order, so an object Q with components A and B yields Q, A and B on
					// three lines.
					final EList<AnzeigeModelTypAbstract> komponenten = aq.getKomponenten();

					for (final AnzeigeModelTypAbstract anzeige : komponenten) {

						so = anzeige.getSystemObject();
						s += "\n" + so;
					}


					// The text goes in through a SetCommand executed on the viewer's command stack
					// rather than by setting the feature directly, so the change is recorded on
					// that stack.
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
