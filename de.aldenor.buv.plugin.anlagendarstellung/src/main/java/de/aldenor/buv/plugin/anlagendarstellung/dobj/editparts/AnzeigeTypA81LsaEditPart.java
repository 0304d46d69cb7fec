/*
 * Shows an LSA A81 traffic signal as a single display element. createFigure first writes the
 * allowed content values into the model, then builds an element figure that starts dark, has an
 * orange 2-pixel border and is oriented by the driving direction. notifyChanged accepts a content
 * value directly, or a ResultData for this object's own system object. From the ResultData it
 * reads the status text and turns it into a content type.
 */
package de.aldenor.buv.plugin.anlagendarstellung.dobj.editparts;

import de.aldenor.buv.plugin.anlagendarstellung.AnlagendarstellungPackage;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeModelTypAbstract;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeQuerschnittModelTypAbstract;
import de.aldenor.buv.plugin.anlagendarstellung.figures.AnzeigeElementFigure;
import de.aldenor.buv.plugin.anlagendarstellung.model.AnzeigeElementTyp;
import de.aldenor.buv.plugin.anlagendarstellung.model.AnzeigeInhaltTyp;
import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.DataDescription;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.DataModel;
import de.aldenor.dav.daf.main.config.SystemObject;

import java.util.ArrayList;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.LineBorder;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;

/**
 * Editpart für das Objekt vom Typ LSA A81
 *
 */
public class AnzeigeTypA81LsaEditPart extends AnzeigeTypAEditPart {

	/**
	 * Width and height used for the element figure.
	 */
	private final Dimension DIM = new Dimension(18, 33);

	/** Ob der DE-Fehlerstatus für den Rahmen ausgewertet wird. */
	private static final boolean USE_DE_FEHLER_STATUS_FOR_BORDER = false;

	/** Border der Anzeige. */
	private LineBorder _border;

	/**
	 * Erzeugt das Figure des Objektes.
	 *
	 * @return das Figure
	 */
	@Override
	protected AnzeigeElementFigure createFigure() {
		// Gets the data model from the shared connection instance; setzteInhalteModell here does
		// not use it.
		ClientDavInterface dav = DaVVerbindung.getInstanz().getDaVVerbindung();
		DataModel dataModel = dav.getDataModel();

		AnzeigeModelTypAbstract model = getCastedModel();
		setzteInhalteModell(model, dataModel);

		// isFrNord is true for any direction other than 1.
		boolean isFrNord = (getCastedModel().getFahrtrichtung() == 1 ? false : true);
		AnzeigeElementFigure aef = new AnzeigeElementFigure("Anzeige LSA", AnzeigeElementTyp.LSA_A81, AnzeigeInhaltTyp.DUNKEL, true, isFrNord);
		aef.setOpaque(true);
		aef.setSize(DIM.width, DIM.height);
		_border = new LineBorder(ColorConstants.orange, 2);
		aef.setBorder(_border);
		addToolTipListener(aef);

		return aef;
	}

	/**
	 * Diese Funktion wird vom Model aufgerufen und stellt den Zusammenhang zwischen Model
	 * und View sicher, falls notwendig.
	 *
	 * @param notification
	 *            Informationen über die Änderungen.
	 *
	 */
	@Override
	public void notifyChanged(final Notification notification) {
		// The superclass handles the notification first; this class then adds LSA-specific content
		// handling.
		super.notifyChanged(notification);
		if (AnlagendarstellungPackage.Literals.ANZEIGE_MODEL_TYP_ABSTRACT__DATA_UPDATE.equals(notification.getFeature())) {
			Object newValue = notification.getNewValue();
			Object oldValue = notification.getOldValue();
			// A content type in the notification is applied directly, with no data lookup.
			if(newValue instanceof AnzeigeInhaltTyp) {
				AnzeigeInhaltTyp inhalt = (AnzeigeInhaltTyp)newValue;
				inhaltUpdateAnzeigeModelTypAbstract(AnzeigeElementTyp.LSA_A81, inhalt);
			} else if (newValue instanceof ResultData) {
				ResultData result = (ResultData)newValue;
				if (getParent() != null) {
					Object parentModel = getParent().getModel();
					if (parentModel instanceof AnzeigeQuerschnittModelTypAbstract) {
						AnzeigeQuerschnittModelTypAbstract aq = (AnzeigeQuerschnittModelTypAbstract)parentModel;
						aq.getKontext();
					}
				}

				// Results apply only when they belong to this model's own system object and carry
				// the attribute group atg.tlsZltLsaSperranlage with the aspect asp.tlsZustand.
				if (result != null) {
					SystemObject so = result.getObject();
					if (getModel() != null && getModel().getSystemObject() != null) {
						if (getModel().getSystemObject().equals(so)) {
							DataDescription dd = result.getDataDescription();
							AttributeGroup atg = dd.getAttributeGroup();
							Aspect asp = dd.getAspect();
							if (atg != null && asp != null) {
								if (atg.getPid().equals("atg.tlsZltLsaSperranlage")
								    && asp.getPid().equals("asp.tlsZustand")) {
									if (result.hasData() && result.getData() != null) {
										AnzeigeInhaltTyp anzInhTyp = null ;
										Data data = result.getData();
										// The status text is compared without regard to case: "LSA
										// dunkel" maps to DUNKEL_BI, "rot" to LSA_A81_ROT and
										// "gelb" to LSA_A81_GELB. Any other text, for example
										// "grün", maps to LSA_A81_UNBEKANNT.
										String status = data.getItem("Status").asTextValue().getText();
										if (status.equalsIgnoreCase("LSA dunkel")){
											anzInhTyp = AnzeigeInhaltTyp.DUNKEL_BI;
										} else if (status.equalsIgnoreCase("rot")){
											anzInhTyp = AnzeigeInhaltTyp.LSA_A81_ROT;
										} else if (status.equalsIgnoreCase("gelb")){
											anzInhTyp = AnzeigeInhaltTyp.LSA_A81_GELB;
										} else {
											anzInhTyp = AnzeigeInhaltTyp.LSA_A81_UNBEKANNT;
										}
										inhaltUpdateAnzeigeModelTypAbstract(AnzeigeElementTyp.LSA_A81, anzInhTyp);
									} else {
										// A result without data shows the unknown state.
										inhaltUpdateAnzeigeModelTypAbstract(AnzeigeElementTyp.LSA_A81, AnzeigeInhaltTyp.LSA_A81_UNBEKANNT);
									}
								}

								if(!USE_DE_FEHLER_STATUS_FOR_BORDER && atg.getPid().equals("atg.tlsGloDeFehler")) {
									// der DE-Fehlerstatus wird hier nicht ausgewertet
								}
							}
						}
					}
				}
			}
		}
	}

	@Override
	protected void setzteInhalteModell(final AnzeigeModelTypAbstract model, final DataModel dataModel) {

		ArrayList<String> list = new ArrayList<>();
		list.add("rot");
		list.add("gelb");
		list.add("Dunkel");
		list.add("unbekannt");
		EList<String> elist = new BasicEList<String>(list);
		getCastedModel().setInhalte1(elist);
		getCastedModel().setInhalte2(elist);

	}

}
