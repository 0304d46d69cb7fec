/*
 * Shows a control module as a SteuerModulFigure whose child parts are stacked vertically below its
 * data panel. The model children are read once from the shared plant model, tagged with the DO
 * type configured under EakEditPart.PART_ID, and cached in modellKinder. A SET notification for
 * feature 7 drops that cache, refreshes the GEF children and rebuilds childParts from getChildren.
 * Each childAdded and each such rebuild calls erzeugeFigureInhalt, which updates the figure
 * content, lays out the children, refreshes the figure at zoom 1.0 and then refreshes the visuals.
 */
package de.aldenor.buv.plugin.anlagenstatus.parts;

import de.aldenor.buv.plugin.anlagenstatus.figures.AnlagenGeraetFigure;
import de.aldenor.buv.plugin.anlagenstatus.figures.GeraetStatusFigure;
import de.aldenor.buv.plugin.anlagenstatus.figures.StatusFigure;
import de.aldenor.buv.plugin.anlagenstatus.figures.SteuerModulFigure;
import de.aldenor.buv.plugin.anlagenstatus.internal.PluginAnlagenStatus;
import de.aldenor.buv.plugin.anlagenstatus.modell.AnlagenStatusKnoten;
import de.aldenor.buv.plugin.anlagenstatus.modell.AnlagenStatusModell;
import de.aldenor.buv.plugin.anlagenstatus.tooltips.AnlagenStatusToolTipFigure;
import de.aldenor.buv.plugin.dobj.model.BitCtrlDoModel;
import de.aldenor.buv.plugin.dobj.model.ConfiguratedDoTyp;
import de.aldenor.buv.plugin.dobj.util.DoTypenUtil;
import de.aldenor.buv.rw.basislib.legende.ILegendeBaustein;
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
 * Diese Klasse ist ein EditPart für ein Steuermodul. Sie ist Lauscher auf Änderungen, die das
 * Z-Modell betreffen, die sich in der GUI wiederspiegeln sollen. Darüber hinaus leitet sie
 * Statusänderungen im E-Modell an die Figur weiter (Darstellung des Status)
 */
public class SteuerModulEditPart extends AnlagenStatusEditPart implements EditPartListener, ILegendeBaustein{

	/**
	 * Child edit parts in top-to-bottom layout order.
	 */
	private final List<AnlagenStatusEditPart> childParts = new ArrayList<AnlagenStatusEditPart>();
	/**
	 * Cache for getModelChildren: null means not yet read, and an empty list means read with no
	 * children.
	 */
	private List<BitCtrlDoModel<SystemObjekt>> modellKinder;

	@Override
  protected IFigure createFigure() {
		IFigure figure = new SteuerModulFigure((Geraet)((BitCtrlDoModel<?>)getModel()).getSystemObjekt());
		// The tooltip is set at creation and again on every content rebuild.
		figure.setToolTip(AnlagenStatusToolTipFigure.getTooltipFigure(this));
		addEditPartListener(this);
		
		return figure;
	}

	/**
	 * Erzeugt den Inhalt der Figur
	 */
	@Override
  protected void erzeugeFigureInhalt() {
		((AnlagenGeraetFigure)getFigure()).updateFigureContent((Geraet)((BitCtrlDoModel<?>)getModel()).getSystemObjekt());
		// The children are laid out after the content update because the layout starts from the
		// data panel's current size.
		positioniereKinder();
		final SteuerModulFigure geraetFigure = (SteuerModulFigure)getFigure();
		geraetFigure.updateFigure();
		// Refreshes the figure with a zoom factor of 1.0 after each rebuild.
		geraetFigure.handleZoomChanged(1.0);		
		getFigure().setToolTip(AnlagenStatusToolTipFigure.getTooltipFigure(this));
	}

	/**
	 * Stacks children at x = 0 below the data panel; each child's y is the running height, and the
	 * width grows to the widest child. Example: a panel of 100x40 with children of 80x30 and
	 * 120x20 gives y = 40 and 70 and an inner size of 120x90. With insets of 2 on every side the
	 * figure becomes 124x94, and the panel is widened to 124.
	 */
	private void positioniereKinder() {
    Panel dataPanel = ((AnlagenGeraetFigure)getFigure()).getDataPanel();
    Dimension figureSize = dataPanel.getSize();
    
		final Insets insets = this.getFigure().getInsets();
		
		for (AnlagenStatusEditPart part : this.childParts) {
			Dimension childSize = part.getFigure().getSize();
			Point childLocation = new Point(0, figureSize.height);
			figureSize.height += childSize.height;
			figureSize.width = Math.max(figureSize.width, childSize.width);
			this.getFigure().add(part.getFigure());
			
			Rectangle bounds = new Rectangle(childLocation.x, childLocation.y, childSize.width, childSize.height);
			this.getFigure().getLayoutManager().setConstraint(part.getFigure(),	bounds);
			// Besides the layout constraint, the child's bounds are set directly to the same
			// rectangle.
			part.getFigure().setBounds(bounds);
			// update links
			((BitCtrlDoModel<?>)part.getModel()).setLocation(childLocation);
		}

		figureSize.width += insets.left + insets.right;
		figureSize.height += insets.bottom + insets.top;
		this.getFigure().setSize(figureSize);
		// The panel keeps its own height but takes the full figure width, and its constraint pins
		// it to the origin.
		Dimension size = dataPanel.getSize();
		size.width = figureSize.width;
		dataPanel.setSize(size);
		this.getFigure().getLayoutManager().setConstraint(dataPanel, new Rectangle(0,0,size.width,size.height));
		
		((AnlagenGeraetFigure)getFigure()).setDimension(figureSize);
	}


	public void childAdded(EditPart child, int index) {
		// A child that is already listed is not added twice, but the content is still rebuilt and
		// the visuals refreshed.
		if(!childParts.contains(child))
			this.childParts.add((AnlagenStatusEditPart)child);
		this.erzeugeFigureInhalt();
		this.refreshVisuals();
	}

	@Override
	public void notifyChanged(Notification notification) {
		super.notifyChanged(notification);
		Object notifier = notification.getNotifier();
		int type = notification.getEventType();
		if (notifier instanceof BitCtrlDoModel<?>) {
			int featureID = notification.getFeatureID(BitCtrlDoModel.class);
			switch (type) {
				case Notification.ADD:
          break;
				case Notification.SET:
					switch (featureID) {
						case 7:
							// Dropping the cache makes the next getModelChildren read the model
							// again. childParts is cleared and, after refreshChildren, rebuilt
							// from all child parts, including the retained ones.
							this.modellKinder.clear();
							this.modellKinder = null;
							// Cleared before refreshChildren so that childAdded calls during the
							// refresh start from an empty list.
							this.childParts.clear();
							this.refreshChildren();
							this.childParts.clear();
							for (Object child : getChildren()) {
								this.childParts.add((AnlagenStatusEditPart)child);
							}
							this.erzeugeFigureInhalt();
							// Refreshes the visuals after the content has been rebuilt with the
							// complete child list.
							this.refreshVisuals();
							break;
					}
          break;
				default:
          break;
			}
		}
	}

	/**
	 * These EditPartListener callbacks need no action; only childAdded is used.
	 */
	public void partActivated(EditPart editpart) {
	}

	public void partDeactivated(EditPart editpart) {

	}

	public void removingChild(EditPart child, int index) {
	}

	public void selectedStateChanged(EditPart editpart) {

	}

	@Override
  protected List<?> getModelChildren() {
		// The cached list is returned as is, so GEF sees the same list object until a feature 7
		// change drops it.
		if(modellKinder != null)
			return modellKinder;
		AnlagenStatusModell anlagenModell = PluginAnlagenStatus.getDefault().getAnlagenModell();
		AnlagenStatusKnoten knoten = anlagenModell.getKnoten(((BitCtrlDoModel<?>)getModel()).getSystemObjekt());
		// The cache is created before the empty check, so a node without children is stored as an
		// empty list and not looked up again.
		modellKinder = new ArrayList<>();
		if(knoten == null || knoten.getKinder().size() == 0){
			return modellKinder;
		}
		
		// Every child is tagged with the DO type configured under EakEditPart.PART_ID; if none is
		// configured, the assertion throws.
		ConfiguratedDoTyp doTyp = DoTypenUtil.getConfiguratedDoTyp(EakEditPart.PART_ID);
		Assert.isNotNull(doTyp, "Der DO-Typ '" + EakEditPart.PART_ID + "' konnte nicht gefunden werden!");
		
		for(AnlagenStatusKnoten k : knoten.getKinder()){
			k.setDoTyp(doTyp);
			modellKinder.add(k);
		}
		
		return modellKinder;
	}

	/**
	 * Erzeugt eine Status-Figur
	 * 
	 * @return die Figur
	 */
	@Override
  protected StatusFigure erzeugeStatusFigure() {
		return new GeraetStatusFigure(this);
	}
}
