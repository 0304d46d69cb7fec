/*
 * Shows one plant-status node as a draw2d figure: a header label with the node's child parts
 * placed side by side to its right. It also renders the node and its children as nested HTML
 * tables. createFigure registers the part as its own EditPartListener, so each childAdded from GEF
 * appends the child to childParts and rebuilds the figure content. A SET notification for feature
 * 7 rebuilds childParts from getChildren and then rebuilds the content. updateBorder colours the
 * AnlagenFigure that erzeugeFigureInhalt creates, so the content must be built before the border
 * is updated.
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
import de.aldenor.buv.plugin.anlagenstatus.tooltips.AnlagenStatusToolTipFigure;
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
 * Diese Klasse repräsentiert ein EakFigure. Sie ist Lauscher auf
 * Änderungen, die das Z-Modell betreffen, die sich in der GUI wiederspiegeln sollen. Darüber hinaus
 * leitet sie Statusänderungen im E-Modell an die Figur weiter (Darstellung des Status)
 */
public class EakEditPart extends AnlagenStatusEditPart implements EditPartListener {

	/** Die ID des EditParts */
	public static final String PART_ID = EakEditPart.class.getName();

	/**
	 * Child edit parts in left-to-right layout order. childAdded fills it one part at a time while
	 * GEF is still adding children, so it can differ from getChildren during a refresh.
	 */
	private final List<AnlagenStatusEditPart> childParts = new ArrayList<AnlagenStatusEditPart>();

	/**
	 * Header box, created anew by each erzeugeFigureInhalt and given its border by updateBorder.
	 * It stays null until the content has been built once.
	 */
	private AnlagenFigure eakFigure;

	@Override
  protected IFigure createFigure() {
		// Registering here lets the part hear its own childAdded events, which drive childParts
		// and the re-layout.
		addEditPartListener(this);
		
		return new EakFigure();
	}

	@Override
  protected List<?> getModelChildren() {
		// Children come from the shared plant model, looked up by this part's system object, not
		// from the model object itself.
		AnlagenStatusModell anlagenModell = PluginAnlagenStatus.getDefault().getAnlagenModell();
		AnlagenStatusKnoten knoten = anlagenModell.getKnoten(((BitCtrlDoModel<?>)getModel()).getSystemObjekt());
		if(knoten == null || knoten.getKinder().size() == 0){
			// An unknown node or a node without children yields no child parts.
			return Collections.EMPTY_LIST;
		}
		
		// Every child is tagged with the DO type configured under DeEditPart.PART_ID; if none is
		// configured, the assertion throws instead of returning.
		ConfiguratedDoTyp doTyp = DoTypenUtil.getConfiguratedDoTyp(DeEditPart.PART_ID);
		Assert.isNotNull(doTyp, "Der DO-Typ '" + DeEditPart.PART_ID + "' konnte nicht gefunden werden!");
		
		List<BitCtrlDoModel<SystemObjekt>> kliste = new ArrayList<>();
		// setDoTyp changes the shared node objects in place, and each call of getModelChildren
		// tags them again.
		for(AnlagenStatusKnoten k : knoten.getKinder()){
			k.setDoTyp(doTyp);
			kliste.add(k);
		}
		
		return kliste;
	}

	@Override
  public void childAdded(EditPart child, int index) {
		// The cast requires every child part to be an AnlagenStatusEditPart. The whole figure is
		// rebuilt once per added child, so n children cause n rebuilds.
		childParts.add((AnlagenStatusEditPart)child);
		this.erzeugeFigureInhalt();
	}

	/**
	 * Lines children up right of the header; each child's x is the running width, which starts at
	 * the header width. Example: a header 80 wide with children 50 and 60 wide gives x = 80 and
	 * 130 and a total width of 190. Heights are not added, so the figure keeps the header's
	 * height.
	 */
	private void positioniereKinder() {
		Dimension figureSize = this.getFigure().getSize();
		for (AnlagenStatusEditPart part : this.childParts) {
			Point childLocation = new Point(figureSize.width, 0);
			Dimension childSize = part.getFigure().getSize();
			figureSize.width += part.getFigure().getSize().width;
			this.getFigure().setSize(figureSize);
			this.getFigure().add(part.getFigure());
			// The constraint uses the child's current size, so a child must already be sized when
			// it is laid out; its location is also written to its model.
			this.getFigure().getLayoutManager().setConstraint(part.getFigure(),
			    new Rectangle(childLocation.x, childLocation.y, childSize.width, childSize.height));
			// update links
			((BitCtrlDoModel<?>)part.getModel()).setLocation(childLocation);
		}
	}



	@Override
  public void notifyChanged(Notification notification) {
		// super handles the generic changes first. Here only a SET of feature 7 on a
		// BitCtrlDoModel notifier triggers a rebuild; ADD and all other event types are ignored.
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
							// Cleared before refreshChildren so that childAdded calls made during
							// the refresh start from an empty list.
							this.childParts.clear();
							this.refreshChildren();
							// Reused parts get no childAdded call, so the list is rebuilt from all
							// current children.
							this.childParts.clear();
							for (Object o : getChildren()) {
								this.childParts.add((AnlagenStatusEditPart)o);
							}
							// Rebuilds the figure once with the complete child list.
							this.erzeugeFigureInhalt();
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

	/**
	 * Erzeugt den Inhalt der Figur
	 */
	@Override
  protected void erzeugeFigureInhalt() {
		((Figure)getFigure()).removeAll();
		
		// removeAll above also detaches the child figures; positioniereKinder adds them back
		// further down.
		eakFigure = new AnlagenFigure();
		
		// Background colour comes from the plugin settings, where it is stored as a long.
		eakFigure.setBackgroundColor(ColorUtilities.longToColor(PluginEinstellungen.getInstance().getEinstellungen().getKnotenBackGroundColor()));
		
		Label mLabel = new Label();
		mLabel.setLabelAlignment(PositionConstants.CENTER);
		mLabel.setLabelAlignment(PositionConstants.MIDDLE);
		// Uses the display's system font, reached through the active workbench window.
		Font font = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getWorkbench().getDisplay().getSystemFont();
		mLabel.setFont(font);
		// Without a system object the label shows plain text. With one, the object is cast to Eak
		// and the OSI2 address from its configuration data is shown in brackets.
		if(((BitCtrlDoModel<?>)getModel()).getSystemObjekt() != null ){
			KdEak.Daten datum = ((Eak)((BitCtrlDoModel<?>)getModel()).getSystemObjekt()).getKdEak().getDatum();
			mLabel.setText("EAK(" + datum.getOSI2Adresse().toString() + ")");
		} else {
			mLabel.setText("EAK");
		}
		
		// Centres the label in its cell and lets it take any spare horizontal space.
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.CENTER;
		gridData.verticalAlignment = GridData.CENTER;
		gridData.grabExcessHorizontalSpace = true;
		
		eakFigure.addToFigure(mLabel, gridData);
		
		this.getFigure().setToolTip(AnlagenStatusToolTipFigure.getTooltipFigure(this));

		// The header's preferred size becomes the starting size of the whole figure;
		// positioniereKinder then widens it.
		Dimension cSize = eakFigure.getPreferredSize();
		
		this.getFigure().add(eakFigure);
		this.getFigure().getLayoutManager().setConstraint(eakFigure, new Rectangle(0, 0, cSize.width, cSize.height));
		this.getFigure().setSize(cSize);
		
		this.positioniereKinder();
		
		final EakFigure geraetFigure = (EakFigure)getFigure();
		geraetFigure.setDimension(null);
		((EakFigure)this.getFigure()).updateFigure();
	}

	@Override
  protected void updateBorder() {
		// The border colour follows the node status, but a part that is not online always shows
		// UNBEKANNT. The border width comes from getRahmenBreite. This reads eakFigure, so
		// erzeugeFigureInhalt must have run first.
		AnlagenStatusKnotenStatus anzeigeStatus = getKnotenStatus();

		if(!isPartOnline()){
			anzeigeStatus = AnlagenStatusKnotenStatus.UNBEKANNT;
		}
		
		eakFigure.setBorder(new LineBorder(ColorUtilities.longToColor(PluginEinstellungen.getInstance()
				.getEinstellungen().getKnotenStatusBorderColor(anzeigeStatus)),
				PluginEinstellungen.getInstance().getEinstellungen().getRahmenBreite()));
  }

	/**
	 * Erzeugt den HTML-Text für das Figure (incl. Beschreibung)
	 * 
	 * @param col
	 *          Spalte
	 * @param cols
	 *          Spalten insegesamt
	 * @param first
	 *          <code>true</code> : ist die Spalte die erste
	 *          oder die letzte bzw. falls es nur eine gibt
	 * @return
	 *         der HTML-Text
	 */
	@Override
  public String getHtmlText(final int col, final int cols, final boolean first) {
		// Builds a bordered table holding the basis info, an optional Bezeichnung row and the
		// status row. That table and each child's HTML then become cells of one row, so the
		// children appear to the right, as on screen.
		StringBuffer sb = new StringBuffer();

		final SystemObjekt systemobjekt = ((BitCtrlDoModel<?>)getModel()).getSystemObjekt();
			
		sb.append("<table border=\"5\" bordercolor=\"" + this.getHtmlBorderColor() + "\" rules=\"none\" >\n");
		sb.append(HtmlTools.erzeugeHtmlTabelleZeile(null, HtmlTools.erzeugeHtmlTabelleSpalte(null, getHtmlBasisInfo())));
		sb.append("<tr><td><table border=\"0\" rules=\"none\" >\n");
		String bez = ((KdEak.Daten)((Eak)systemobjekt).getKdEak().getDatum()).getBezeichnung();
		// The Bezeichnung row is left out when the text is null or empty.
		if(bez != null && bez.length() != 0)
			sb.append(HtmlTools.erzeugeHtmlTabelleZeile(null, HtmlTools.erzeugeHtmlTabelleSpalte(null, "Bezeichnung:") + HtmlTools.erzeugeHtmlTabelleSpalte(null, bez)));
		// TODO: Anmerkung, soweit verfügbar
		// TODO: Bitfehler(meldungen), soweit verfügbar
		sb.append(HtmlTools.erzeugeHtmlTabelleZeile(null, HtmlTools.erzeugeHtmlTabelleSpalte(null, "Status:") + HtmlTools.erzeugeHtmlTabelleSpalte(null, getKnotenStatus().getName())));
		sb.append("</table></td></tr>\n");
		sb.append("</table>\n");
		
		final StringBuffer sba = new StringBuffer();
		sba.append(HtmlTools.erzeugeHtmlTabelleSpalte(null, sb.toString()));
		
		// Uses getChildren rather than childParts; col, cols and first are only passed on to the
		// children.
		for(Object o : getChildren()) {
			final AnlagenStatusEditPart ep = (AnlagenStatusEditPart)o;
			sba.append(HtmlTools.erzeugeHtmlTabelleSpalte(null, ep.getHtmlText(col, cols, first)));
		}
		
		return HtmlTools.erzeugeHtmlElement("table", "border=\"0\" cellpadding=\"0\" rules=\"none\"", 
				HtmlTools.erzeugeHtmlTabelleZeile(null, sba.toString()));
	}

	/**
	 * Does nothing here; size and placement are set in erzeugeFigureInhalt.
	 */
	@Override
  void setPositionUndGroesse() {
	}

	@Override
  protected StatusFigure erzeugeStatusFigure() {
		return new GeraetStatusFigure(this);
	}

	/**
	 * This part has no connections at either end.
	 */
	@Override
  protected List<AnlagenStatusConnection> getModelSourceConnections() {
		return Collections.emptyList();
	}

	@Override
  protected List<AnlagenStatusConnection> getModelTargetConnections() {
		return Collections.emptyList();
	}
}
