package de.aldenor.buv.plugin.anlagendarstellung.dobj.editparts;

import de.aldenor.buv.plugin.anlagendarstellung.AnlagendarstellungPackage;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeModelTypAbstract;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeQuerschnittModelTypAbstract;
import de.aldenor.buv.plugin.anlagendarstellung.figures.AnzeigeQuerschnittFigure;
import de.aldenor.buv.plugin.anlagendarstellung.figures.AnzeigeQuerschnittLinksFigure;
import de.aldenor.buv.plugin.anlagendarstellung.figures.AnzeigeQuerschnittRechtsFigure;
import de.aldenor.buv.plugin.anlagendarstellung.model.AnzeigeQuerschnittTyp;
import de.aldenor.buv.plugin.darstellung.model.Darstellung;
import de.aldenor.buv.plugin.dobj.internal.DarstellungExtensionPoint;
import de.aldenor.buv.plugin.dobj.model.ConfiguratedDoTyp;
import de.aldenor.buv.plugin.dobj.model.DoTyp;
import de.aldenor.dav.daf.main.ResultData;

import java.util.List;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.LineBorder;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.gef.GraphicalEditPart;

/**
 * EditPart f&uuml;r einen Anzeigequerschnitt, der aus mehreren einzelnen Anzeigen
 * (Typ A, B, C und Blinker) zusammengesetzt wird.
 */
public class AnzeigeQuerschnittA81Typ3EditPart extends DoMitVerbLinieEditPart {

	/**
	 * Linke Anzeige (alle Anzeigen werden hier angelegt).
	 */
	protected AnzeigeQuerschnittLinksFigure _contentPane = null;

	/**
	 * Breite des links liegenden ContentPane.
	 */
	private static final int WIDTH_CONTENT_PANE = 
			191 ;

	/**
	 * Breite der gesamten EditPart-Figure (linke Figure = ContentPane + rechte Figure).
	 */
	private static final int WIDTH = 
			WIDTH_CONTENT_PANE + 30;

	/**
	 * H&ouml;he des ContentPanes bzw. der gesamten Figure.
	 */
	private static final int HEIGHT_CONTENT_PANE = 
			90;

	/**
	 * Anzahl der wiederholten Anzeigegruppen.
	 */
	private static final int ANZAHL = 2;

	/**
	 * Pfad zum Bild bei normaler Darstellung.
	 */
	private static final String IMG_PATH_NORMAL = null;

	/**
	 * Pfad zum Bild bei gedrehter Darstellung.
	 */
	private static final String IMG_PATH_GEDREHT = null;

	/**
	 * Soll der Programmzustand angezeigt werden (analog zur RSAE dann am linken Rand)
	 * oder in das Bild integriert?
	 */
	private static final boolean SHOW_PROGRAMMZUSTAND = false;

	/**
	 * Soll die Helligkeit angezeigt werden (analog zur RSAE dann am linken Rand) oder in
	 * das Bild integriert?
	 */
	private static final boolean SHOW_HELLIGKEIT = false;

	/**
	 * {@inheritDoc}
	 */
	@Override
	public IFigure getContentPane() {
		return _contentPane;
	}

	/**
	 * Liefert die Modelle der Child-Elemente.
	 *
	 * @return Liste mit Childs.
	 */
	@Override
	@SuppressWarnings("unchecked")
	protected List getModelChildren() {

		// Children are created only once: a non-empty Komponenten list is returned as it stands,
		// so the layout below runs only for a model without components.
		if(getCastedModel().getKomponenten() != null && getCastedModel().getKomponenten().size() > 0) {
			return getCastedModel().getKomponenten();
		}

		// Erhalte den Typ des Anzeige-Editparts ...
		ConfiguratedDoTyp doTyp1 = DarstellungExtensionPoint.getDoTyp("AnzeigeTypAEditPart");
		// Erhalte den Typ des Anzeige-Editparts ...
		ConfiguratedDoTyp doTyp2 = DarstellungExtensionPoint.getDoTyp("AnzeigeTypBEditPart");
		// Erhalte den Typ des Anzeige-Editparts ...
		ConfiguratedDoTyp doTyp3 = DarstellungExtensionPoint.getDoTyp("AnzeigeTypCEditPart");
		// Erhalte den Typ des AnzeigeBlinker-Editparts ...
		ConfiguratedDoTyp doTyp4 = DarstellungExtensionPoint.getDoTyp("AnzeigeTypBlinkerEditPart");

		// The viewer must carry the Darstellung under this key; a missing property fails at
		// getDoTypen().
		Darstellung darstellung = (Darstellung)getViewer().getProperty(Darstellung.class.toString());

		EList<DoTyp> doTypen = darstellung.getDoTypen();

		boolean vorhanden1 = false;
		boolean vorhanden2 = false;
		boolean vorhanden3 = false;
		boolean vorhanden4 = false;

		// Where the Darstellung already holds a type with the same id, that instance replaces the
		// one from the extension point and is used to create the models.
		for(DoTyp typ : doTypen) {
			if(typ instanceof ConfiguratedDoTyp) {
				ConfiguratedDoTyp co = (ConfiguratedDoTyp)typ;
				if(co.getId().equals(doTyp1.getId())) {
					vorhanden1 = true;
					doTyp1 = co;
				}
				if(co.getId().equals(doTyp2.getId())) {
					vorhanden2 = true;
					doTyp2 = co;
				}
				if(co.getId().equals(doTyp3.getId())) {
					vorhanden3 = true;
					doTyp3 = co;
				}
				if(co.getId().equals(doTyp4.getId())) {
					vorhanden4 = true;
					doTyp4 = co;
				}
			}
		}


		int x = 1; // Ganz links.

		int yA = 52;

		int yB = 34;
		int yC = 68;

		int yBlinker = 15;

		// Worked example: A at x=1, then x=35 with Blinker at 47, B and C at 35, then x=77. The
		// second group has A at 77 and B and C at 111. The final A lands at x=153.
		for(int i = 0; i < ANZAHL; i++) {

			AnzeigeModelTypAbstract a1 = (AnzeigeModelTypAbstract)doTyp1.createModel();
			a1.setLocation(new Point(x, yA));
			// The components go into the model's own list, so later calls return them through the
			// check above. The order A, Blinker, B, C (twice), then a final A gives nine entries.
			// notifyChanged() addresses them by exactly this index order.
			getCastedModel().getKomponenten().add(a1);

			x = x + 33 + 1;

			AnzeigeModelTypAbstract bl1 = (AnzeigeModelTypAbstract)doTyp4.createModel();
			bl1.setLocation(new Point(x + 12, yBlinker)); // + 12 nur für Blinker
			getCastedModel().getKomponenten().add(bl1);

			AnzeigeModelTypAbstract b1 = (AnzeigeModelTypAbstract)doTyp2.createModel();
			b1.setLocation(new Point(x, yB));
			getCastedModel().getKomponenten().add(b1);

			AnzeigeModelTypAbstract c1 = (AnzeigeModelTypAbstract)doTyp3.createModel();
			c1.setLocation(new Point(x, yC));
			getCastedModel().getKomponenten().add(c1);

			x = x + 41 + 1;

		}

		// Ganz rechts.
		AnzeigeModelTypAbstract a2 = (AnzeigeModelTypAbstract)doTyp1.createModel();
		a2.setLocation(new Point(x, yA));
		getCastedModel().getKomponenten().add(a2);

		// Missing types are added only after the loop, because adding to doTypen inside the
		// for-each over it would break the iteration. The Darstellung then lists every type its
		// children were created from.
		if(!vorhanden1) {
			doTypen.add(doTyp1);
		}
		if(!vorhanden2) {
			doTypen.add(doTyp2);
		}
		if(!vorhanden3) {
			doTypen.add(doTyp3);
		}
		if(!vorhanden4) {
			doTypen.add(doTyp4);
		}

		return getCastedModel().getKomponenten();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected AnzeigeQuerschnittFigure createFigure() {

		AnzeigeQuerschnittRechtsFigure rechts = null;
		AnzeigeQuerschnittFigure result = null;

		// The content pane is created here. Until createFigure() has run, getContentPane() returns
		// null.
		_contentPane = new AnzeigeQuerschnittLinksFigure(AnzeigeQuerschnittTyp.WVZ_A8_Typ1, 0);

		_contentPane.setSize(WIDTH_CONTENT_PANE, HEIGHT_CONTENT_PANE);

		rechts = new AnzeigeQuerschnittRechtsFigure(getCastedModel().getKontext());
		rechts.setSize(35, 73);

		// Programm- und Helligkeitsanzeige werden ausgeblendet.
		if(rechts.getLabelProgramm() != null) {
			rechts.getLabelProgramm().setVisible(false);
		}

		if(rechts.getLabelHelligkeit() != null) {
			rechts.getLabelHelligkeit().setVisible(false);
		}

		result = new AnzeigeQuerschnittFigure(_contentPane, rechts);
		// 191 + 30 = 221 by 90 pixels, covering the left content pane and the right figure.
		result.setSize(WIDTH, HEIGHT_CONTENT_PANE);
		result.switchLinksRechts(getCastedModel().getFahrtrichtung());

		// Eventuelle Bezeichnung übertragen ...
		String text = getCastedModel().getBezeichnung();
		if(text != null) {
			result.setExtraText(text);
		}

		// Nun muss der ToolTipp gesetzt werden ...
		addToolTipListener(result);

		int fahrtrichtung = getCastedModel().getFahrtrichtung();

		// Only Fahrtrichtung 0 places the text in direction here, while notifyChanged() treats
		// every value except 1 that way.
		if(fahrtrichtung == 0) {
			positioniereText(true);
		}
		else {
			positioniereText(false);
		}

		if(getCastedModel().getKontext() == 2) {
			if(_contentPane != null && _contentPane.getLabelZeit() != null) {
				_contentPane.getLabelZeit().setVisible(false);
			}
		}

		// Rahmen des ContentPanes orange faerben:
		LineBorder lineBorder = new LineBorder(ColorConstants.orange, 2);
		_contentPane.setBorderChangeable(false);
		_contentPane.setBorder(lineBorder);

		return result;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void notifyChanged(Notification notification) {

		super.notifyChanged(notification);

		// Aktualisierungen ...

		if(AnlagendarstellungPackage.Literals.ANZEIGE_QUERSCHNITT_MODEL_TYP_ABSTRACT__BEZEICHNUNG.equals(notification.getFeature())) {
			// Wenn es einen Text gibt (muss nicht so sein ...), dann aktualisieren.
			((AnzeigeQuerschnittFigure)getFigure()).setExtraText(notification.getNewStringValue());
			getFigure().repaint();
		}
		else if(AnlagendarstellungPackage.Literals.ANZEIGE_QUERSCHNITT_MODEL_TYP_ABSTRACT__KONTEXT.equals(notification.getFeature())) {
			// Eine Änderung des Kontexts erfordert keine Aktualisierung.
		}
		else if(AnlagendarstellungPackage.Literals.ANZEIGE_QUERSCHNITT_MODEL_TYP_ABSTRACT__FAHRTRICHTUNG.equals(notification.getFeature())) {

			int fr = notification.getNewIntValue();

			AnzeigeQuerschnittFigure figure = (AnzeigeQuerschnittFigure)getFigure();

			figure.switchLinksRechts(fr);

			// Die Anzeigen liegen in der Reihenfolge vor, in der sie in getModelChildren() angelegt wurden.
			EList<AnzeigeModelTypAbstract> anzeigen = getCastedModel().getKomponenten();

			// Any Fahrtrichtung other than 1 uses the normal left-to-right layout, the same
			// positions as in getModelChildren().
			if(getCastedModel().getFahrtrichtung() != 1) {
				int x = 1;
				int yA = 52;

				int yB = 34;
				int yC = 68;

				int yBlinker = 15;

				int idx = 0;
				// At least nine components in creation order are required here; fewer throw an
				// IndexOutOfBoundsException.
				for(int i = 0; i < ANZAHL; i++) {

					anzeigen.get(idx).setLocation(new Point(x, yA));
					x = x + 33 + 1;
					idx++;

					anzeigen.get(idx).setLocation(new Point(x + 12, yBlinker)); // + 12 nur für Blinker

					idx++;

					anzeigen.get(idx).setLocation(new Point(x, yB));
					idx++;

					anzeigen.get(idx).setLocation(new Point(x, yC));
					x = x + 41 + 1;

					idx++;

				}

				anzeigen.get(idx).setLocation(new Point(x, yA));
				idx++;

				positioniereText(true);
			}
			else {
				// The mirror image of the normal layout: A at 153 and 77, B and C at 111 and 35,
				// the final A at 1. The y values are flipped, for example B 34→19 and Blinker
				// 15→53.
				int x = 153; // Ganz rechts.
				int yA = 1;
				int yB = 19;
				int yC = 1;
				int yBlinker = 53;

				int idx = 0;
				for(int i = 0; i < ANZAHL; i++) {

					anzeigen.get(idx).setLocation(new Point(x, yA));

					x = x - 41 - 1;
					idx++;

					anzeigen.get(idx).setLocation(new Point(x + 12, yBlinker)); // + 12 nur für Blinker
					idx++;

					anzeigen.get(idx).setLocation(new Point(x, yB));
					idx++;

					anzeigen.get(idx).setLocation(new Point(x, yC));
					x = x - 33 - 1;
					idx++;
				}

				// Ganz links.
				anzeigen.get(idx).setLocation(new Point(x, yA));
				idx++;

				positioniereText(false);
			}

		}
		else if(AnlagendarstellungPackage.Literals.ANZEIGE_QUERSCHNITT_MODEL_TYP_ABSTRACT__DATA_UPDATE.equals(notification.getFeature())) {
			// For this feature the new value must be a ResultData, and for DARSTELLUNG_UPDATE a
			// String; other values fail the cast.
			ResultData result = (ResultData)notification.getNewValue();
			dataUpdateAnzeigeQuerschnittModelTypAbstract(result, getCastedModel());
		}
		else if(AnlagendarstellungPackage.Literals.ANZEIGE_QUERSCHNITT_MODEL_TYP_ABSTRACT__DARSTELLUNG_UPDATE.equals(notification.getFeature())) {
			String s = (String)notification.getNewValue();
			getFigure().setToolTip(new Label(s));
		}

	}

	/**
	 * Positioniert den Text einer Anzeige.
	 *
	 * @param inRichtung
	 *            Ausrichtung des Textes abhängig von der Fahrtrichtung.
	 */
	private void positioniereText(boolean inRichtung) {
		EditPartHelper.positioniereText(inRichtung, 
				true, 
				_contentPane, 
				WIDTH_CONTENT_PANE, 
				HEIGHT_CONTENT_PANE,
				IMG_PATH_NORMAL, 
				IMG_PATH_GEDREHT);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void refreshVisuals() {
		// Positionieren

		Point pos = getModel().getLocation();

		// Größe der Figure ...
		Dimension dim = getFigure().getSize();

		Rectangle constraint = new Rectangle(pos, dim);

		// Kontrukt aus IBM GEF zur Positionierung in einem Layout.
		if(constraint != null) {
			((GraphicalEditPart)getParent()).setLayoutConstraint(this, getFigure(), constraint);
		}
		else {
			((GraphicalEditPart)getParent()).setLayoutConstraint(this,
			                                                     getFigure(),
			                                                     new Rectangle(pos.x, pos.y,
			                                                                   -1, -1));
		}
	}

	/**
	 * Erhalte das gecastetete Model.
	 */
	private AnzeigeQuerschnittModelTypAbstract getCastedModel() {
		// Returns null for any other model type, and every caller dereferences the result without
		// a check, so the model must be an AnzeigeQuerschnittModelTypAbstract.
		AnzeigeQuerschnittModelTypAbstract model = null;
		if(getModel() instanceof AnzeigeQuerschnittModelTypAbstract) {
			model = (AnzeigeQuerschnittModelTypAbstract)getModel();
		}
		return model;
	}
}
