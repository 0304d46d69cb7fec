package de.aldenor.buv.plugin.anlagendarstellung.dobj.editparts;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.ImageFigure;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.swt.graphics.Image;

import de.aldenor.buv.plugin.anlagendarstellung.dav.ImageFactory;
import de.aldenor.buv.plugin.anlagendarstellung.figures.AnzeigeQuerschnittLinksFigure;

/**
 * Hilfsfunktionen der Edit-Parts der Anzeigequerschnitte.
 */
public final class EditPartHelper {

	/**
	 * Only static helpers; no instances.
	 */
	private EditPartHelper() {
	}

	/**
	 * Positioniert den Text (Zeitpunkt) im linken Teil eines Anzeigequerschnitts nach der
	 * Fahrtrichtung und legt, wenn ein Bild angegeben ist, das Hintergrundbild der Richtung unter
	 * die Anzeigen.
	 *
	 * @param inRichtung Text rechts (in Fahrtrichtung) oder links
	 * @param oben Text oben oder unten
	 * @param contentPane linker Teil des Querschnitts
	 * @param breite Breite des linken Teils
	 * @param hoehe Hoehe des linken Teils
	 * @param imgPathNormal Bild bei normaler Darstellung oder <code>null</code>
	 * @param imgPathGedreht Bild bei gedrehter Darstellung oder <code>null</code>
	 */
	public static void positioniereText(final boolean inRichtung, final boolean oben,
			final AnzeigeQuerschnittLinksFigure contentPane, final int breite, final int hoehe,
			final String imgPathNormal, final String imgPathGedreht) {
		if (contentPane == null) {
			return;
		}
		final IFigure text = contentPane.getLabelZeit();
		// The text box is 30x10 with a 2-pixel margin. For example, breite 100 and hoehe 50 with
		// text at the bottom give x 68 and y 38.
		final int x = inRichtung ? breite - 32 : 2;
		final int y = oben ? 2 : hoehe - 12;
		contentPane.setConstraint(text, new Rectangle(x, y, 30, 10));

		final String pfad = inRichtung ? imgPathNormal : imgPathGedreht;
		// The children are copied first because removing from them while iterating would break the
		// loop. All ImageFigures are removed so background images do not pile up.
		for (final Object kind : contentPane.getChildren().toArray()) {
			if (kind instanceof ImageFigure) {
				contentPane.remove((IFigure) kind);
			}
		}
		// A null path or an image that cannot be loaded leaves the part without a background.
		final Image bild = (pfad == null) ? null : ImageFactory.getImage(pfad);
		if (bild != null) {
			// Index 0 makes the image the first child, so it is painted under the displays.
			contentPane.add(new ImageFigure(bild), new Rectangle(0, 0, breite, hoehe), 0);
		}
		contentPane.revalidate();
	}
}
