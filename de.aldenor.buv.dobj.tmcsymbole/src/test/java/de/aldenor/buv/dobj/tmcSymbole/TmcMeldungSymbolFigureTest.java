/*
 * Checks two things about the TMC symbol figures. The first is how the figure with a length sizes
 * its symbol with a length value and without one. The second is where two symbols end up when they
 * share a manager and the same hotspot. Expected sizes and points follow from the shared 16×16
 * image.
 */
package de.aldenor.buv.dobj.tmcSymbole;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import de.aldenor.buv.plugin.dobj.kollision.KollisionsManager;

import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.resource.LocalResourceManager;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Die Figuren der TMC-Symbole: das Symbol mit Staulänge und die Platzierung am Hotspot ohne Überdeckung.
 */
public class TmcMeldungSymbolFigureTest {
	private static Image bild;
	private static LocalResourceManager resourceManager;

	@BeforeClass
	public static void erzeugeBild() {
		// Every expected size and coordinate below is derived from this 16×16 image.
		bild = new Image(Display.getDefault(), 16, 16);
		resourceManager = new LocalResourceManager(JFaceResources.getResources(Display.getDefault()));
	}

	@AfterClass
	public static void gibFrei() {
		// Freed once after all tests, because each figure only refers to the shared image.
		resourceManager.dispose();
		bild.dispose();
	}

	@Test
	public void symbolZeigtDieStaulaengeDarunter() {
		final TmcMeldungSymbolMitLaengeFigure figur = new TmcMeldungSymbolMitLaengeFigure(new KollisionsManager(),
				resourceManager, bild);
		figur.setImage(bild, 5L);
		// Index 1 is the label that follows the image figure at index 0.
		final Label laenge = (Label) figur.getSymbol().getChildren().get(1);
		assertEquals("5 km", laenge.getText());
		assertTrue(figur.getSymbol().getDimension().height > 16);

		// A null length must take the label away again and shrink the symbol back to the bare
		// image.
		figur.setImage(bild, null);
		assertEquals(1, figur.getSymbol().getChildren().size());
		assertEquals(new Dimension(16, 16), figur.getSymbol().getDimension());
	}

	@Test
	public void zweitesSymbolAmSelbenOrtRuecktDarunter() {
		final KollisionsManager manager = new KollisionsManager();
		final TmcMeldungSymbolFigure erste = new TmcMeldungSymbolFigure(manager, bild);
		final TmcMeldungSymbolFigure zweite = new TmcMeldungSymbolFigure(manager, bild);
		erste.setHotspot(new Point(100, 50));
		zweite.setHotspot(new Point(100, 50));
		// The first symbol is centred on its hotspot: 100 − 16/2 = 92 and 50 − 16/2 = 42.
		assertEquals(new Point(92, 42), erste.getBounds().getLocation());
		// The same spot is already taken, so the second symbol keeps x = 92 and drops by one
		// symbol height: 42 + 16 = 58.
		assertEquals(new Point(92, 58), zweite.getBounds().getLocation());
	}
}
