/*
 * Draws one display as an image whose content comes from online data, and is the base of the other
 * display types, which only pass another element type and figure size. createFigure stores the
 * element type's selectable contents in the model and builds the figure; getDatenIdentifikation
 * names the data the base class subscribes to in activate. Each DataUpdate reaching notifyChanged
 * becomes a content type shown by inhaltUpdateAnzeigeModelTypAbstract, and the raw ResultData is
 * copied into the parent model's DataUpdate so the cross-section can show time and status.
 */
package de.aldenor.buv.plugin.anlagendarstellung.dobj.editparts;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.swt.graphics.Image;

import de.aldenor.buv.plugin.anlagendarstellung.AnlagendarstellungPackage;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeModelTypAbstract;
import de.aldenor.buv.plugin.anlagendarstellung.dav.ImageFactory;
import de.aldenor.buv.plugin.anlagendarstellung.figures.AnzeigeElementFigure;
import de.aldenor.buv.plugin.anlagendarstellung.figures.fonts.VisuAnzeigeFonts;
import de.aldenor.buv.plugin.anlagendarstellung.figures.fonts.VisuAnzeigeKapsel;
import de.aldenor.buv.plugin.anlagendarstellung.model.AnzeigeElementTyp;
import de.aldenor.buv.plugin.anlagendarstellung.model.AnzeigeInhaltTyp;
import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.config.DataModel;
import de.aldenor.dav.daf.main.config.SystemObject;

/**
 * Edit-Part einer Anzeige vom Typ A (Wechselverkehrszeichen-Geber A) und Basis der anderen
 * Anzeigetypen: zeigt den Inhalt der Anzeige als Bild, im Ist-Zustand aus
 * atg.anzeigeEigenschaftIst, im Soll-Zustand aus atg.anzeigeEigenschaftSoll, und reicht die Daten
 * an den Anzeigequerschnitt weiter.
 */
public class AnzeigeTypAEditPart extends DoMitVerbLinieEditPart {

	/**
	 * Selects both the image paths and the list of selectable contents for this display.
	 */
	private final AnzeigeElementTyp _elementTyp;

	/**
	 * Size of the figure and also of the bitmap drawn for free text, for example 220 by 24 for
	 * type D.
	 */
	private final Dimension _groesse;

	/**
	 * Type A uses element type WZG_A at 33 by 33.
	 */
	public AnzeigeTypAEditPart() {
		this(AnzeigeElementTyp.WZG_A, new Dimension(33, 33));
	}

	protected AnzeigeTypAEditPart(final AnzeigeElementTyp elementTyp, final Dimension groesse) {
		_elementTyp = elementTyp;
		_groesse = groesse;
	}

	@Override
	protected AnzeigeElementFigure createFigure() {
		// Without a connection the model's selectable contents stay unset, but the figure is still
		// built.
		final ClientDavInterface dav = DaVVerbindung.getInstanz().getDaVVerbindung();
		if (dav != null) {
			setzteInhalteModell(getCastedModel(), dav.getDataModel());
		}
		final SystemObject so = getCastedModel().getSystemObject();
		// The last flag is false only for direction 1, the same test used when building the image
		// path.
		final AnzeigeElementFigure aef = new AnzeigeElementFigure(so == null ? "" : so.getPid(), _elementTyp,
				AnzeigeInhaltTyp.UNDEFINIERT, true, getCastedModel().getFahrtrichtung() != 1);
		aef.setOpaque(true);
		aef.setSize(_groesse.width, _groesse.height);
		addToolTipListener(aef);
		return aef;
	}

	@Override
	protected String[] getDatenIdentifikation() {
		// Context 1 subscribes to the target values; every other context, including 0 and 2 to 5,
		// subscribes to the actual state.
		if (getCastedModel().getKontext() == 1) {
			return new String[] { "atg.anzeigeEigenschaftSoll", "asp.aqVorgabe" };
		}
		return new String[] { "atg.anzeigeEigenschaftIst", "asp.aqZustand" };
	}

	@Override
	public void notifyChanged(final Notification notification) {
		super.notifyChanged(notification);
		if (AnlagendarstellungPackage.Literals.ANZEIGE_MODEL_TYP_ABSTRACT__DATA_UPDATE.equals(notification.getFeature())
				&& notification.getNewValue() instanceof ResultData) {
			final ResultData result = (ResultData) notification.getNewValue();
			final String atg = result.getDataDescription().getAttributeGroup().getPid();
			// The prefix matches both the Ist and the Soll attribute groups, so either
			// subscription is handled here.
			if (atg.startsWith("atg.anzeigeEigenschaft")) {
				AnzeigeInhaltTyp inhalt = AnzeigeInhaltTyp.UNDEFINIERT;
				// No data gives UNDEFINIERT; data without a referenced object or with a pid
				// unknown to setTyp gives BELIEBIG; otherwise the matching type.
				if (result.hasData()) {
					final SystemObject inhaltObjekt = result.getData().getItem("Eigenschaft").getItem("AnzeigeInhalt")
							.asReferenceValue().getSystemObject();
					final AnzeigeInhaltTyp typ = (inhaltObjekt == null) ? null : AnzeigeInhaltTyp.setTyp(inhaltObjekt
							.getPid());
					inhalt = (typ == null) ? AnzeigeInhaltTyp.BELIEBIG : typ;
				}
				inhaltUpdateAnzeigeModelTypAbstract(_elementTyp, inhalt);
				// setzeModellAttribut skips parent models without a DataUpdate attribute, so only
				// a parent that has one receives the data.
				if (getParent() != null) {
					setzeModellAttribut(getParent().getModel(), "DataUpdate", result);
				}
			}
		}
		else if (AnlagendarstellungPackage.Literals.ANZEIGE_MODEL_TYP_ABSTRACT__DATA_UPDATE.equals(notification.getFeature())
				&& notification.getNewValue() instanceof AnzeigeInhaltTyp) {
			// A content type set directly as DataUpdate is shown without any online data.
			inhaltUpdateAnzeigeModelTypAbstract(_elementTyp, (AnzeigeInhaltTyp) notification.getNewValue());
		}
		else if (AnlagendarstellungPackage.Literals.ANZEIGE_MODEL_TYP_ABSTRACT__DATA_UPDATE.equals(notification.getFeature())
				&& notification.getNewValue() instanceof VisuAnzeigeKapsel) {
			// ein freier Text: die Zeichen im Zeichensatz der Kapsel als Bild der Anzeige
			final VisuAnzeigeKapsel kapsel = (VisuAnzeigeKapsel) notification.getNewValue();
			// Free text marks the content as FREITEXT_BI and the image as dynamic, and renders the
			// characters into a bitmap of this display's size.
			final AnzeigeElementFigure figure = (AnzeigeElementFigure) getFigure();
			figure.setInhalt(AnzeigeInhaltTyp.FREITEXT_BI);
			figure.setImageDynamisch(true);
			figure.setImage(VisuAnzeigeFonts.getInstanz().erstelleBitmapSWT(kapsel.getPidsZeichen(),
					kapsel.getAusrichtung(), kapsel.getSchriftart(), _groesse.width, _groesse.height, kapsel.getAbstand()));
			figure.repaint();
		}
		else if (AnlagendarstellungPackage.Literals.ANZEIGE_MODEL_TYP_ABSTRACT__DARSTELLUNG_UPDATE.equals(notification
				.getFeature()) && notification.getNewValue() instanceof String) {
			// The tooltip joins the given text with the figure's current content.
			getFigure().setToolTip(new Label(notification.getNewValue() + ": "
					+ ((AnzeigeElementFigure) getFigure()).getInhalt()));
		}
	}

	/**
	 * Zeigt den Inhalt in der Figur der Anzeige.
	 */
	protected void inhaltUpdateAnzeigeModelTypAbstract(final AnzeigeElementTyp typ, final AnzeigeInhaltTyp inhalt) {
		final AnzeigeElementFigure figure = (AnzeigeElementFigure) getFigure();
		figure.setInhalt(inhalt);
		final String pfad = AnzeigeElementFigure.createImagePath(typ, inhalt, getCastedModel().getFahrtrichtung() != 1);
		// A null path or a missing or disposed image leaves the previous image in place, while
		// content and tooltip are still updated; images come from the ImageFactory cache, which
		// owns them.
		final Image bild = (pfad == null) ? null : ImageFactory.getImage(pfad);
		if (bild != null && !bild.isDisposed()) {
			figure.setImage(bild);
		}
		figure.setToolTip(new Label(inhalt.getType()));
		figure.repaint();
	}

	/**
	 * Setzt die waehlbaren Inhalte der Anzeige in das Modell (die Inhalte ihres Elementtyps).
	 */
	protected void setzteInhalteModell(final AnzeigeModelTypAbstract model, final DataModel dataModel) {
		final List<String> inhalte = new ArrayList<String>();
		// Inhalte1 receives the type strings in the order createAnzeigeInhalte yields them.
		for (final AnzeigeInhaltTyp inhalt : AnzeigeElementFigure.createAnzeigeInhalte(_elementTyp)) {
			inhalte.add(inhalt.getType());
		}
		model.setInhalte1(new BasicEList<String>(inhalte));
	}

	@Override
	protected void refreshVisuals() {
		final Point pos = getCastedModel().getLocation();
		// Without a location or a graphical parent no layout constraint is set.
		if (pos != null && getParent() instanceof GraphicalEditPart) {
			((GraphicalEditPart) getParent()).setLayoutConstraint(this, getFigure(), new Rectangle(pos, getFigure()
					.getSize()));
		}
	}

	/**
	 * @return das Modell als Anzeige
	 */
	protected AnzeigeModelTypAbstract getCastedModel() {
		return (AnzeigeModelTypAbstract) getModel();
	}
}
