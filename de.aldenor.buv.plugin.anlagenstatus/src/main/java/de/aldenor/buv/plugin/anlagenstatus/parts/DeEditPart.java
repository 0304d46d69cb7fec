/*
 * Displays a DE system object as a DeFigure and renders its TLS fault data as an HTML table for
 * export. The part registers itself as its own EditPartListener when its figure is created, so
 * childAdded runs whenever GEF adds a child part and rebuilds the figure content. A SET
 * notification of feature ID 9 from a BitCtrlDoModel triggers refreshChildren, which in turn feeds
 * those childAdded calls. The part has no source or target connections.
 */
package de.aldenor.buv.plugin.anlagenstatus.parts;

import de.aldenor.buv.plugin.anlagenstatus.export.HtmlTools;
import de.aldenor.buv.plugin.anlagenstatus.figures.DeFigure;
import de.aldenor.buv.plugin.anlagenstatus.figures.DeStatusFigure;
import de.aldenor.buv.plugin.anlagenstatus.figures.StatusFigure;
import de.aldenor.buv.plugin.anlagenstatus.modell.AnlagenStatusConnection;
import de.aldenor.buv.plugin.dobj.model.BitCtrlDoModel;
import de.aldenor.sys.funclib.bitctrl.modell.OnlineDatum;
import de.aldenor.sys.funclib.bitctrl.modell.SystemObjekt;
import de.aldenor.sys.funclib.bitctrl.modell.tmkextlsglobal.objekte.De;
import de.aldenor.sys.funclib.bitctrl.modell.tmkextlsglobal.onlinedaten.OdTlsGloDeFehler;

import java.util.Collections;
import java.util.List;

import org.eclipse.draw2d.IFigure;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartListener;

public class DeEditPart extends AnlagenStatusEditPart implements EditPartListener {

	public static final String PART_ID = DeEditPart.class.getName();

	@Override
	protected IFigure createFigure() {
		// The model must be a BitCtrlDoModel whose system object is a De, otherwise the cast
		// throws a ClassCastException.
		IFigure newFigure = new DeFigure((De)((BitCtrlDoModel)getModel()).getSystemObjekt(), getResourceManager());
		// Listener setup is tied to figure creation, so the listener methods below are only called
		// after this point.
		addEditPartListener(this);
		return newFigure;
	}

	public String getHtmlText(int col, int cols, boolean first) {
		StringBuilder sb = new StringBuilder(150);

		SystemObjekt systemobjekt = ((BitCtrlDoModel)getModel()).getSystemObjekt();

		De de = (De)systemobjekt;

		// Reads the datum of the TlsAntwort aspect; the code treats a null datum as unknown
		// status.
		OdTlsGloDeFehler.Daten deDaten = de.getOdTlsGloDeFehler().getDatum(OdTlsGloDeFehler.Aspekte.TlsAntwort);

		// Basis-Infos
		sb.append("<table class=\"liste\" border=\"5\" bordercolor=\"" +((getHtmlBorderColor()))+ "\" rules=\"none\" >\n");
		sb.append(HtmlTools.erzeugeHtmlTabelleZeile(null, HtmlTools.erzeugeHtmlTabelleSpalte(null, getHtmlBasisInfo())));

		// Zusatzinfos
		sb.append("<tr><td><table border=\"0\" rules=\"none\" >\n");
		String statustext = ""; //$NON-NLS-1$

		// Status cell: null data gives 'unbekannt', a datum whose status is not DATEN shows that
		// status name, and valid DATEN leaves the cell empty because the detail rows below then
		// carry the information.
		if(deDaten == null){
			statustext = "unbekannt"; //$NON-NLS-1$
		}
		else{
			statustext = deDaten.dGetDatenStatus()!= OnlineDatum.Status.DATEN
			? deDaten.dGetDatenStatus().toString()
					: "";
		}
		sb.append(HtmlTools.erzeugeHtmlTabelleZeile(null, HtmlTools.erzeugeHtmlTabelleSpalte(null, "Status:") +
				HtmlTools.erzeugeHtmlTabelleSpalte(null, statustext)));

		// The four detail rows appear only for valid data; for example, a datum with any status
		// other than DATEN yields just the base info and the Status row.
		if(deDaten != null && deDaten.dGetDatenStatus() == OnlineDatum.Status.DATEN)
		{
			sb.append(HtmlTools.erzeugeHtmlTabelleZeile(null, HtmlTools.erzeugeHtmlTabelleSpalte(null, "TLS-DE-Fehler:") +
					HtmlTools.erzeugeHtmlTabelleSpalte(null, deDaten.getDEFehlerStatus().toString())));
			sb.append(HtmlTools.erzeugeHtmlTabelleZeile(null, HtmlTools.erzeugeHtmlTabelleSpalte(null, "TLS-Kanalstatus:") +
					HtmlTools.erzeugeHtmlTabelleSpalte(null, deDaten.getDEKanalStatus().toString())));
			sb.append(HtmlTools.erzeugeHtmlTabelleZeile(null, HtmlTools.erzeugeHtmlTabelleSpalte(null, "TLS-Projektierungstatus:") +
					HtmlTools.erzeugeHtmlTabelleSpalte(null, deDaten.getDEProjektierungsStatus().toString())));
			sb.append(HtmlTools.erzeugeHtmlTabelleZeile(null, HtmlTools.erzeugeHtmlTabelleSpalte(null, "Hersteller:") +
					HtmlTools.erzeugeHtmlTabelleSpalte(null, deDaten.getHersteller().toString())));
		}
		sb.append("</table></td></tr>\n"); //$NON-NLS-1$

		sb.append("</table>"); //$NON-NLS-1$

		return sb.toString();
	}

	@Override
	public void childAdded(EditPart editpart, int i) {
		// The figure content is rebuilt for every added child, but visuals are refreshed only
		// while the part is in view.
		erzeugeFigureInhalt();
		if(isInView()){
			refreshVisuals();
		}
	}

	@Override
	void setPositionUndGroesse() {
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

	@Override
	public void notifyChanged(Notification notification) {
		super.notifyChanged(notification);

		Object notifier = notification.getNotifier();
		int type = notification.getEventType();


		if(notifier instanceof BitCtrlDoModel){
			int featureID = notification.getFeatureID(BitCtrlDoModel.class);
			// Only a SET of feature ID 9 on the model refreshes the children; other notifications
			// get only the superclass handling above.
			if(type == Notification.SET && featureID == 9){
				refreshChildren();
			}
		}
	}

	@Override
	protected StatusFigure erzeugeStatusFigure() {
		return new DeStatusFigure(this);
	}

	@Override
	protected List<AnlagenStatusConnection> getModelSourceConnections() {
		return Collections.emptyList();
	}

	@Override
	protected List<AnlagenStatusConnection> getModelTargetConnections() {
		return Collections.emptyList();
	}

}
