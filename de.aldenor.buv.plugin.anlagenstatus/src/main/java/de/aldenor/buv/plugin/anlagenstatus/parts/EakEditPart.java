/*
 * Shows an EAK node as a labelled box with its DE child parts placed to its right, and produces a
 * matching HTML fragment. getModelChildren derives the children from the plugin's
 * AnlagenStatusModell node. childAdded and notifyChanged keep the childParts list in step with
 * GEF's children, and erzeugeFigureInhalt rebuilds the whole figure from that list. updateBorder
 * works on the eakFigure created by erzeugeFigureInhalt, so the figure content must be built
 * before the border is updated.
 */
package de.aldenor.buv.plugin.anlagenstatus.parts;

import de.aldenor.buv.plugin.anlagenstatus.einstellungen.ColorUtilities;
import de.aldenor.buv.plugin.anlagenstatus.einstellungen.PluginEinstellungen;
import de.aldenor.buv.plugin.anlagenstatus.export.HtmlTools;
import de.aldenor.buv.plugin.anlagenstatus.figures.AnlagenFigure;
import de.aldenor.buv.plugin.anlagenstatus.figures.EakFigure;
import de.aldenor.buv.plugin.anlagenstatus.figures.GeraetStatusFigure;
import de.aldenor.buv.plugin.anlagenstatus.figures.StatusFigure;
import de.aldenor.buv.plugin.anlagenstatus.internal.AnlagenStatusKnotenStatus;
import de.aldenor.buv.plugin.anlagenstatus.internal.PluginAnlagenStatus;
import de.aldenor.buv.plugin.anlagenstatus.modell.AnlagenStatusConnection;
import de.aldenor.buv.plugin.anlagenstatus.modell.AnlagenStatusKnoten;
import de.aldenor.buv.plugin.anlagenstatus.modell.AnlagenStatusModell;
import de.aldenor.buv.plugin.dobj.model.BitCtrlDoModel;
import de.aldenor.buv.plugin.dobj.model.ConfiguratedDoTyp;
import de.aldenor.buv.plugin.dobj.util.DoTypenUtil;
import de.aldenor.sys.funclib.bitctrl.modell.SystemObjekt;
import de.aldenor.sys.funclib.bitctrl.modell.tmkextlsglobal.konfigurationsdaten.KdEak;
import de.aldenor.sys.funclib.bitctrl.modell.tmkextlsglobal.objekte.Eak;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.runtime.Assert;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.GridData;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.LineBorder;
import org.eclipse.draw2d.PositionConstants;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartListener;
import org.eclipse.swt.graphics.Font;
import org.eclipse.ui.PlatformUI;

/**
 * EditPart einer EAK; die zugehörigen DE werden rechts daneben angeordnet.
 */
public class EakEditPart extends AnlagenStatusEditPart implements EditPartListener {

	public static final String PART_ID = EakEditPart.class.getName();

	/**
	 * Child parts in layout order; positioniereKinder places them left to right in this order.
	 */
	private final List<AnlagenStatusEditPart> childParts = new ArrayList<AnlagenStatusEditPart>();

	/**
	 * Inner box holding the label; it is replaced on every erzeugeFigureInhalt call, and
	 * updateBorder sets its border.
	 */
	private AnlagenFigure eakFigure;

	@Override
	protected IFigure createFigure() {
		// Listening on itself lets childAdded react to the child parts that GEF adds during
		// refreshChildren.
		addEditPartListener(this);
		return new EakFigure();
	}

	@SuppressWarnings("unchecked")
	@Override
	protected List<?> getModelChildren() {

		AnlagenStatusModell anlagenModell = PluginAnlagenStatus.getDefault().getAnlagenModell();
		AnlagenStatusKnoten knoten = anlagenModell.getKnoten(((BitCtrlDoModel) getModel()).getSystemObjekt());

		// A missing node or a node without children yields an empty list, so no DE parts are
		// created and the configured DO type is never looked up.
		if (knoten == null || knoten.getKinder().size() == 0){
			return Collections.EMPTY_LIST;
		}

		// Every child node is tagged with the DO type configured under DeEditPart's id; the
		// assertion fails fast if that type is not configured.
		ConfiguratedDoTyp doTyp = DoTypenUtil.getConfiguratedDoTyp(DeEditPart.PART_ID);
		Assert.isNotNull(doTyp, "Der DO-Typ '" + DeEditPart.PART_ID + "' konnte nicht gefunden werden!"); //$NON-NLS-1$ //$NON-NLS-2$

		List<BitCtrlDoModel<SystemObjekt>> kliste = new ArrayList<BitCtrlDoModel<SystemObjekt>>();
		for (AnlagenStatusKnoten k : knoten.getKinder()) {
			k.setDoTyp(doTyp);
			kliste.add(k);
		}
		return kliste;
	}

	@Override
	public void childAdded(EditPart child, int index) {
		// Each added child is appended and the full figure is rebuilt, so n children mean n
		// rebuilds during an initial refresh.
		childParts.add((AnlagenStatusEditPart) child);
		erzeugeFigureInhalt();
	}

	private void positioniereKinder() {
		// Children start at the current width, which erzeugeFigureInhalt has just set to the label
		// box's preferred size; the height is not changed here.
		final Dimension figureSize = getFigure().getSize();

		for (AnlagenStatusEditPart part : childParts) {
			// Each child goes at the running right edge and widens the figure. With a label box 80
			// wide and children 50 and 60 wide, they land at x=80 and x=130 and the figure ends up
			// 190 wide. Each child's new location is also written back to its model.
			Point childLocation = new Point(figureSize.width, 0);
			Dimension childSize = part.getFigure().getSize();
			figureSize.width += part.getFigure().getSize().width;

			getFigure().setSize(figureSize);
			getFigure().add(part.getFigure());
			getFigure().getLayoutManager().setConstraint(part.getFigure(),
					new Rectangle(childLocation.x, childLocation.y, childSize.width,
							childSize.height));
			((BitCtrlDoModel) part.getModel()).setLocation(childLocation);
		}
	}

	@Override
	public void notifyChanged(Notification notification) {
		super.notifyChanged(notification);

		Object notifier = notification.getNotifier();
		int type = notification.getEventType();

		if (notifier instanceof BitCtrlDoModel) {
			int featureID = notification.getFeatureID(BitCtrlDoModel.class);
			if (type == Notification.SET && featureID == 9) {
				// childParts is cleared before refreshChildren because that call fires childAdded
				// for new parts. It is cleared again afterwards and rebuilt from getChildren in
				// order, so it also holds parts kept from before, which childAdded never reported.
				childParts.clear();
				refreshChildren();
				childParts.clear();
				for (Object o : getChildren()) {
					childParts.add((AnlagenStatusEditPart) o);
				}
				erzeugeFigureInhalt();
			}
		}
	}

	@Override
	public void partActivated(EditPart editpart) {
	}

	@Override
	public void partDeactivated(EditPart editpart) {
	}

	@Override
	public void removingChild(EditPart editpart, int i) {
	}

	@Override
	public void selectedStateChanged(EditPart editpart) {
	}

	/**
	 * Erzeugt den Inhalt der <code>Figure</code>.
	 */
	@Override
	protected void erzeugeFigureInhalt() {
		((Figure) getFigure()).removeAll();

		// The removeAll above also detaches the child figures; positioniereKinder adds them back
		// after the new label box is placed at the origin.
		eakFigure = new AnlagenFigure(getResourceManager());
		eakFigure.setBackgroundColor(getResourceManager().createColor(ColorUtilities.longToRgb(
				PluginEinstellungen.getInstance().getEinstellungen()
				.getKnotenBackGroundColor())));

		Label mLabel = new Label();
		mLabel.setLabelAlignment(PositionConstants.CENTER);
		mLabel.setLabelAlignment(PositionConstants.MIDDLE);

		Font font = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getWorkbench().getDisplay().getSystemFont();
		mLabel.setFont(font);

		// Without a system object the label reads just 'EAK'; otherwise the OSI2 address from the
		// EAK configuration data is appended in parentheses.
		if(((BitCtrlDoModel) getModel()).getSystemObjekt() == null){
			mLabel.setText("EAK");
		}
		else
		{
			KdEak.Daten datum = ((Eak)((BitCtrlDoModel) getModel()).getSystemObjekt()).getKdEak().getDatum();
			mLabel.setText("EAK(" + datum.getOSI2Adresse().toString() + ")");
		}

		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.CENTER;
		gridData.verticalAlignment = GridData.CENTER;
		gridData.grabExcessHorizontalSpace = true;
		eakFigure.addToFigure(mLabel, gridData);

		Dimension cSize = eakFigure.getPreferredSize();

		getFigure().add(eakFigure);
		getFigure().getLayoutManager().setConstraint(eakFigure, new Rectangle(0, 0, cSize.width, cSize.height));
		getFigure().setSize(cSize);
		positioniereKinder();

		((EakFigure) getFigure()).setDimension(null);

		((EakFigure) getFigure()).updateFigure();

	}

	@Override
	protected void updateBorder() {
		AnlagenStatusKnotenStatus anzeigeStatus = getKnotenStatus();
		// An offline part shows the UNBEKANNT border colour whatever its node status; colour and
		// line width come from the plugin settings.
		if (!isPartOnline()) {
			anzeigeStatus = AnlagenStatusKnotenStatus.UNBEKANNT;
		}

		eakFigure.setBorder(new LineBorder(getResourceManager().createColor(
				ColorUtilities.longToRgb(PluginEinstellungen.getInstance().getEinstellungen().getKnotenStatusBorderColor(anzeigeStatus))),
				PluginEinstellungen.getInstance().getEinstellungen().getRahmenBreite()));
	}

	@Override
	public String getHtmlText(int col, int cols, boolean first) {
		StringBuilder sb = new StringBuilder(150);

		SystemObjekt systemobjekt = ((BitCtrlDoModel)getModel()).getSystemObjekt();

		// Basis-Infos
		sb.append("<table border=\"5\" bordercolor=\"" +((getHtmlBorderColor()))+ "\" rules=\"none\" >\n");
		sb.append(HtmlTools.erzeugeHtmlTabelleZeile(null, HtmlTools.erzeugeHtmlTabelleSpalte(null,
				systemobjekt == null ? "EAK" : getHtmlBasisInfo())));

		// Zusatzinfos
		sb.append("<tr><td><table border=\"0\" rules=\"none\" >\n");
		String bez = systemobjekt == null ? null : ((Eak)systemobjekt).getKdEak().getDatum().getBezeichnung();
		// The Bezeichnung row is added only for a non-null, non-empty name.
		if(bez!=null && bez.length() > 0)
		{
			sb.append(HtmlTools.erzeugeHtmlTabelleZeile(null, HtmlTools.erzeugeHtmlTabelleSpalte(null, "Bezeichnung:") +
					HtmlTools.erzeugeHtmlTabelleSpalte(null, bez)));
		}
		sb.append(HtmlTools.erzeugeHtmlTabelleZeile(null, HtmlTools.erzeugeHtmlTabelleSpalte(null, "Status:") +
				HtmlTools.erzeugeHtmlTabelleSpalte(null, getKnotenStatus().getName())));

		sb.append("</table></td></tr>\n"); //$NON-NLS-1$
		sb.append("</table>\n"); //$NON-NLS-1$

		// The EAK table becomes the first cell of a one-row outer table, and each child's HTML
		// follows as a further cell, so the DEs appear to its right as in the figure; col, cols
		// and first are passed to the children unchanged.
		StringBuilder sba = new StringBuilder();
		sba.append(HtmlTools.erzeugeHtmlTabelleSpalte(null, sb.toString()));

		for (Object o : getChildren()){
			AnlagenStatusEditPart ep = (AnlagenStatusEditPart) o;
			sba.append(HtmlTools.erzeugeHtmlTabelleSpalte(null, ep.getHtmlText(col, cols, first)));
		}

		return HtmlTools.erzeugeHtmlElement("table", "border=\"0\" cellpadding=\"0\" rules=\"none\"", //$NON-NLS-1$ //$NON-NLS-2$
				HtmlTools.erzeugeHtmlTabelleZeile(null, sba.toString()));
	}


	@Override
	protected StatusFigure erzeugeStatusFigure() {
		return new GeraetStatusFigure(this);
	}

	@Override
	protected List<AnlagenStatusConnection> getModelSourceConnections() {
		return Collections.emptyList();
	}

	@Override
	protected List<AnlagenStatusConnection> getModelTargetConnections() {
		return Collections.emptyList();
	}

	@Override
	void setPositionUndGroesse() {
	}

}
