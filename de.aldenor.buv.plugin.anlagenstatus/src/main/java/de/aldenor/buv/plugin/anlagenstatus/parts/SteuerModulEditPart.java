/*
 * Shows a control module as a device figure with its EAK child parts stacked below the data panel.
 * Child models come from the plugin's AnlagenStatusModell and are cached in modellKinder until a
 * SET of feature ID 9 drops the cache. childAdded and notifyChanged keep childParts in step with
 * GEF's children, and every change rebuilds the figure through erzeugeFigureInhalt.
 */
package de.aldenor.buv.plugin.anlagenstatus.parts;

import de.aldenor.buv.plugin.anlagenstatus.figures.AnlagenGeraetFigure;
import de.aldenor.buv.plugin.anlagenstatus.figures.GeraetStatusFigure;
import de.aldenor.buv.plugin.anlagenstatus.figures.StatusFigure;
import de.aldenor.buv.plugin.anlagenstatus.figures.SteuerModulFigure;
import de.aldenor.buv.plugin.anlagenstatus.internal.PluginAnlagenStatus;
import de.aldenor.buv.plugin.anlagenstatus.modell.AnlagenStatusKnoten;
import de.aldenor.buv.plugin.anlagenstatus.modell.AnlagenStatusModell;
import de.aldenor.buv.plugin.dobj.model.BitCtrlDoModel;
import de.aldenor.buv.plugin.dobj.model.ConfiguratedDoTyp;
import de.aldenor.buv.plugin.dobj.util.DoTypenUtil;
import de.aldenor.sys.funclib.bitctrl.modell.SystemObjekt;
import de.aldenor.sys.funclib.bitctrl.modell.tmkextlsglobal.objekte.Geraet;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.Assert;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Panel;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Insets;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartListener;

/**
 * EditPart eines Steuermoduls; die zugehörigen EAK werden untereinander
 * unterhalb des Datenbereichs angeordnet.
 */
public class SteuerModulEditPart extends AnlagenStatusEditPart implements EditPartListener
{
	/**
	 * Child parts in stacking order, from top to bottom; childAdded keeps duplicates out.
	 */
	private final List<AnlagenStatusEditPart> childParts = new ArrayList<AnlagenStatusEditPart>();

	/**
	 * Cached model children; null means getModelChildren rebuilds the list from the status model.
	 */
	private List<BitCtrlDoModel<SystemObjekt>> modellKinder;

	@Override
	protected IFigure createFigure() {
		IFigure newFigure = new SteuerModulFigure((Geraet)((BitCtrlDoModel)getModel()).getSystemObjekt(), getResourceManager());
		addEditPartListener(this);
		return newFigure;
	}

	/**
	 * Erzeugt den Inhalt der <code>Figure</code>.
	 */
	@Override
	protected void erzeugeFigureInhalt() {
		((AnlagenGeraetFigure)getFigure()).updateFigureContent((Geraet)((BitCtrlDoModel) getModel()).getSystemObjekt());

		// Children are positioned after the device content is refreshed, since the first child's y
		// offset is the data panel's height.
		positioniereKinder();

		((SteuerModulFigure)getFigure()).updateFigure();

		((SteuerModulFigure)getFigure()).handleZoomChanged(1.0);
	}

	private void positioniereKinder() {
		Panel dataPanel = ((AnlagenGeraetFigure)getFigure()).getDataPanel();
		final Dimension figureSize = dataPanel.getSize();

		Insets insets = getFigure().getInsets();

		// Each child starts at the running height and the width tracks the widest part. With a
		// data panel of 120x40, insets of 2 on every side and children of 100x30 and 150x20, the
		// children land at y=40 and y=70, the figure becomes 154x94 and the data panel is widened
		// to 150.
		for (AnlagenStatusEditPart part : childParts) {
			Dimension childSize = part.getFigure().getSize();
			Point childLocation = new Point(0, figureSize.height);
			figureSize.height += childSize.height;
			figureSize.width = Math.max(figureSize.width, childSize.width);

			getFigure().add(part.getFigure());

			Rectangle bounds = new Rectangle(childLocation.x, childLocation.y,
                    childSize.width, childSize.height);
            getFigure().getLayoutManager()
                    .setConstraint(part.getFigure(), bounds);
			// Bounds are set directly as well as through the layout constraint, and the location
			// is written back to the child's model.
			part.getFigure().setBounds(bounds);
			((BitCtrlDoModel) part.getModel()).setLocation(childLocation);
		}

		// The insets are added once after the loop; the data panel width below leaves them out.
		figureSize.width += insets.left + insets.right;
		figureSize.height += insets.bottom + insets.top;
		getFigure().setSize(figureSize);

		Dimension size = dataPanel.getSize();
		size.width = figureSize.width - insets.left - insets.right;
		dataPanel.setSize(size);
		getFigure().getLayoutManager().setConstraint(dataPanel, new Rectangle(0, 0, size.width, size.height));

		((AnlagenGeraetFigure)getFigure()).setDimension(figureSize);
	}

	@Override
	public void childAdded(EditPart editpart, int i) {
		// The contains check stops a part from being listed twice; visuals are refreshed whether
		// or not the part is in view.
		if(!childParts.contains(editpart)){
			childParts.add((AnlagenStatusEditPart)editpart);
		}
		erzeugeFigureInhalt();
		refreshVisuals();
	}

	@Override
	public void notifyChanged(Notification notification) {
		super.notifyChanged(notification);

		Object notifier = notification.getNotifier();
		int type = notification.getEventType();


		if(notifier instanceof BitCtrlDoModel){
			int featureID = notification.getFeatureID(BitCtrlDoModel.class);
			if(type == Notification.SET && featureID == 9){
				// Dropping the cache makes refreshChildren read the child nodes from the status
				// model again. childParts is cleared before that call because it fires childAdded,
				// and rebuilt from getChildren afterwards so it matches GEF's children in order.
				modellKinder.clear();
				modellKinder = null;
				childParts.clear();
				refreshChildren();
				childParts.clear();
				for (Object child : getChildren()) {
					childParts.add((AnlagenStatusEditPart) child);
				}
				erzeugeFigureInhalt();
				refreshVisuals();
			}
		}
	}

	@Override
	public void partActivated(EditPart editpart) {
		// Nothing to do
	}

	@Override
	public void partDeactivated(EditPart editpart) {
		// Nothing to do
	}

	@Override
	public void removingChild(EditPart editpart, int i) {
		// Nothing to do
	}

	@Override
	public void selectedStateChanged(EditPart editpart) {
		// Nothing to do
	}

	@Override
	protected List<?> getModelChildren() {
		if(modellKinder != null){
			return modellKinder;
		}

		AnlagenStatusModell anlagenModell = PluginAnlagenStatus.getDefault().getAnlagenModell();
		AnlagenStatusKnoten knoten = anlagenModell.getKnoten(((BitCtrlDoModel)getModel()).getSystemObjekt());

		// The list is created before the empty check, so an empty result is cached too; the same
		// instance is returned until notifyChanged drops it.
		modellKinder = new ArrayList<BitCtrlDoModel<SystemObjekt>>();

		if(knoten == null || knoten.getKinder().size() == 0){
			return modellKinder;
		}

		// Each child node is tagged with the DO type configured under EakEditPart's id; the
		// assertion fails if that type is missing.
		ConfiguratedDoTyp doTyp = DoTypenUtil.getConfiguratedDoTyp(EakEditPart.PART_ID);
		Assert.isNotNull(doTyp, "Der DO-Typ '" + EakEditPart.PART_ID + "' konnte nicht gefunden werden!"); //$NON-NLS-1$ //$NON-NLS-2$

		for (AnlagenStatusKnoten k : knoten.getKinder()) {
			k.setDoTyp(doTyp);
			modellKinder.add(k);
		}
		return modellKinder;
	}

	@Override
	protected StatusFigure erzeugeStatusFigure() {
		return new GeraetStatusFigure(this);
	}
}
