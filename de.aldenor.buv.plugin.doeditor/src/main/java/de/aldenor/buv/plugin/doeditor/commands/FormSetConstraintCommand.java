package de.aldenor.buv.plugin.doeditor.commands;

import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.requests.ChangeBoundsRequest;

import com.bitctrl.lib.eclipse.emf.gef.model.Sized;

import de.aldenor.buv.plugin.doeditor.model.VisibleForm;
import de.aldenor.buv.plugin.doeditor.model.ZoomVerhalten;
import de.aldenor.buv.plugin.doeditor.model.ZoomableForm;

/**
 * Verschiebt eine Form oder aendert ihre Groesse. Eine Form, die ihre Groesse beim Zoomen (ganz oder in einer
 * Richtung) beibehaelt, wird mit dem Zoom skaliert gezeichnet; ihre neue Groesse wird deshalb in diesen Richtungen
 * mit dem Zoom in Modellgroessen umgerechnet.
 */
public class FormSetConstraintCommand extends Command {
	private final VisibleForm form;
	private final Rectangle bounds;
	private final double zoom;
	private Point alteLage;
	private Dimension alteGroesse;

	public FormSetConstraintCommand(final VisibleForm form, final ChangeBoundsRequest request, final Rectangle bounds,
			final double zoom) {
		super("Form verschieben");
		this.form = form;
		this.bounds = bounds;
		this.zoom = zoom;
	}

	@Override
	public void execute() {
		alteLage = form.getLocation();
		// A form without a size stores null here, and undo then restores only its location.
		alteGroesse = form instanceof Sized ? ((Sized) form).getSize() : null;
		form.setLocation(bounds.getLocation());
		// An empty rectangle, as from a pure move, leaves the size unchanged.
		if (form instanceof Sized && bounds.width > 0 && bounds.height > 0) {
			final ZoomVerhalten verhalten = form instanceof ZoomableForm ? ((ZoomableForm) form).getZoomVerhalten() : null;
			int breite = bounds.width;
			int hoehe = bounds.height;
			// The dragged size is multiplied by the zoom in the directions the form keeps at every
			// zoom: both for FIX, width only for VERTIKAL, height only for HORIZONTAL. With zoom
			// 2, FIX and a 30 by 10 drag, the stored size is 60 by 20.
			if (verhalten == ZoomVerhalten.FIX || verhalten == ZoomVerhalten.VERTIKAL) {
				breite = (int) Math.round(breite * zoom);
			}
			if (verhalten == ZoomVerhalten.FIX || verhalten == ZoomVerhalten.HORIZONTAL) {
				hoehe = (int) Math.round(hoehe * zoom);
			}
			((Sized) form).setSize(new Dimension(breite, hoehe));
		}
	}

	@Override
	public void undo() {
		form.setLocation(alteLage);
		if (form instanceof Sized) {
			((Sized) form).setSize(alteGroesse);
		}
	}
}
