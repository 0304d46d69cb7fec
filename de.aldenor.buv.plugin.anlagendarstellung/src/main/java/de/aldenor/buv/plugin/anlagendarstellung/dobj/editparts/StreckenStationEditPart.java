/*
 * Draws a route station as a StreckenstationFigure around a label with the system object's name,
 * inside a 2-pixel orange border, sized to its preferred size. notifyChanged first passes each
 * model notification to the superclass. When the changed feature has the same name as the
 * display-update feature and the new value is a String, it replaces the tooltip with that text.
 * refreshVisuals places the figure at the model location without changing its size.
 */
package de.aldenor.buv.plugin.anlagendarstellung.dobj.editparts;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.LineBorder;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.jface.resource.JFaceResources;

import de.aldenor.buv.plugin.anlagendarstellung.AnlagendarstellungPackage;
import de.aldenor.buv.plugin.anlagendarstellung.figures.StreckenstationFigure;
import de.aldenor.dav.daf.main.config.SystemObject;

/**
 * Edit-Part einer Streckenstation: ihr Name in einem orange umrandeten Kasten; die Tooltip-Aktion
 * schreibt ihren Text als Darstellungsaktualisierung ins Modell.
 */
public class StreckenStationEditPart extends DoMitVerbLinieEditPart {

	@Override
	protected StreckenstationFigure createFigure() {
		final SystemObject so = getModel().getSystemObject();
		// A model without a system object gets an empty label rather than failing on the name
		// lookup.
		final StreckenstationFigure figure = new StreckenstationFigure(new Label(so == null ? "" : so.getName()));
		figure.setBorder(new LineBorder(ColorConstants.orange, 2));
		figure.setFont(JFaceResources.getDefaultFont());
		// Font and border are set first so that the preferred size, and thus the fixed size,
		// includes them.
		figure.setSize(figure.getPreferredSize());
		addToolTipListener(figure);
		return figure;
	}

	@Override
	public void notifyChanged(final Notification notification) {
		super.notifyChanged(notification);
		// Features are matched by name, not identity. A null feature is skipped before the cast,
		// and non-String values such as null leave the tooltip unchanged.
		if (notification.getFeature() != null
				&& AnlagendarstellungPackage.Literals.ANZEIGE_MODEL_TYP_ABSTRACT__DARSTELLUNG_UPDATE.getName().equals(
						((org.eclipse.emf.ecore.EStructuralFeature) notification.getFeature()).getName())
				&& notification.getNewValue() instanceof String) {
			getFigure().setToolTip(new Label((String) notification.getNewValue()));
		}
	}

	@Override
	protected void refreshVisuals() {
		((GraphicalEditPart) getParent()).setLayoutConstraint(this, getFigure(), new Rectangle(getModel().getLocation(),
				getFigure().getSize()));
	}
}
