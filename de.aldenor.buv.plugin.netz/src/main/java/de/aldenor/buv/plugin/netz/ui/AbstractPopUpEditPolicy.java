/*
 * GEF edit policy that, while active, listens for mouse motion on the host figure and shows a
 * popup for the host's system object on hover. Subclasses supply that object and build the dialog.
 * The policy owns at most one open popup in the popup field, and closes it on exit, before each
 * new hover and on deactivation.
 */
package de.aldenor.buv.plugin.netz.ui;

import de.aldenor.buv.plugin.dobj.model.DoModel;
import de.aldenor.sys.funclib.bitctrl.modell.SystemObjekt;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.MouseEvent;
import org.eclipse.draw2d.MouseMotionListener;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.editpolicies.GraphicalEditPolicy;
import org.eclipse.jface.dialogs.PopupDialog;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

/**
 * Zeigt die Kurzinfo zum Systemobjekt eines Darstellungsobjekts, solange die Maus über seiner Figur steht.
 * 
 * @param <T>
 *            die Art des Systemobjekts
 */
public abstract class AbstractPopUpEditPolicy<T extends SystemObjekt> extends GraphicalEditPolicy implements MouseMotionListener {

	private PopupDialog popup;

	/**
	 * @param shell
	 *            die Shell
	 * @param systemObjekt
	 *            das Systemobjekt
	 * @return die Kurzinfo
	 */
	protected abstract PopupDialog getPopupDialog(Shell shell, T systemObjekt);

	/**
	 * @return das Systemobjekt des Darstellungsobjekts
	 */
	protected abstract T getSystemObjekt();

	/**
	 * @return das Darstellungsobjekt oder <code>null</code>
	 */
	protected DoModel getDoModel() {
		return getHost().getModel() instanceof DoModel ? (DoModel) getHost().getModel() : null;
	}

	private IFigure getFigur() {
		return ((GraphicalEditPart) getHost()).getFigure();
	}

	@Override
	public void activate() {
		super.activate();
		getFigur().addMouseMotionListener(this);
	}

	@Override
	public void deactivate() {
		getFigur().removeMouseMotionListener(this);
		// The popup is closed after the listener is removed, so no hover can reopen one while the
		// policy is going away.
		schliesse();
		super.deactivate();
	}

	private void schliesse() {
		if (popup != null) {
			popup.close();
			popup = null;
		}
	}

	public void mouseHover(final MouseEvent me) {
		schliesse();
		final Control control = getHost().getViewer().getControl();
		final T objekt = getSystemObjekt();
		if (objekt != null && control != null) {
			popup = getPopupDialog(control.getShell(), objekt);
			popup.open();
			// The popup is placed 10 pixels right of and below the pointer, converted from
			// viewer-control to display coordinates. For example, a hover at (100, 50) puts the
			// shell corner at control point (110, 60).
			final Point ort = control.toDisplay(me.x + 10, me.y + 10);
			popup.getShell().setLocation(ort);
		}
	}

	public void mouseExited(final MouseEvent me) {
		schliesse();
	}

	public void mouseEntered(final MouseEvent me) {
	}

	public void mouseMoved(final MouseEvent me) {
	}

	public void mouseDragged(final MouseEvent me) {
	}
}
