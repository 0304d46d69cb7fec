package de.aldenor.buv.dobj.tmcSymbole;

import com.bitctrl.lib.eclipse.draw2d.FixedSizeFigure;

import de.aldenor.buv.plugin.dobj.kollision.KollisionsManager;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.ImageFigure;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.jface.resource.FontDescriptor;
import org.eclipse.jface.resource.ResourceManager;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;

/**
 * Figure, in der das TMC-Symbol einer TMC-Meldung dargestellt wird
 */
class TmcMeldungSymbolMitLaengeFigure extends TmcMeldungSymbolFigure {

	private FixedSizeFigure symbol; 
	
	private static final FontDescriptor STAULAENGE_FONT = FontDescriptor
			.createFrom("Arial", 8, SWT.NORMAL); //$NON-NLS-1$

	private static final String STAULAENGE_UNBEKANNT = "----";

	private final Font staulaengeFont;

	/** Beschriftungs-Label für den Stauländge */
	private final Label staulaenge;

	/** Dimension für das Symbol mit Stauländge */
	private final Dimension dimMitLaenge;

	/** Dimension für das Symbol ohne Stauländge */
	private final Dimension dimOhneLaenge;

	/**
	 * Standardkonstruktor
	 * 
	 * @param kollisionsManager
	 *            die aktuelle Instanz des {@link KollisionsManager}
	 * @param resourceManager
	 *            der ResourceManager, der für die Freigabe der Ressource zuständig ist
	 * @param image
	 *            ein Image
	 */
	public TmcMeldungSymbolMitLaengeFigure(
			KollisionsManager kollisionsManager,
			ResourceManager resourceManager,
			final Image image) {
		super(kollisionsManager, image);

		// The resource manager owns this font and frees it.
		staulaengeFont = resourceManager.createFont(STAULAENGE_FONT);
		staulaenge = new Label(STAULAENGE_UNBEKANNT);
		staulaenge.setOpaque(true);
		staulaenge.setBackgroundColor(ColorConstants.tooltipBackground);
		staulaenge.setForegroundColor(ColorConstants.tooltipForeground);
		staulaenge.setFont(staulaengeFont);


		symbol = getSymbol();
		Dimension symbolSize = symbol.getDimension();
		
		// Stauländge Label
		int fontHeight = staulaengeFont.getFontData()[0].getHeight();
		Dimension staulaengeSize = new Dimension(symbolSize.width,
				fontHeight + 4);
		// The label sits directly below the symbol image.
		staulaenge.setLocation(new Point(0,
				symbolSize.height));
		staulaenge.setSize(staulaengeSize);

		dimMitLaenge = new Dimension(symbolSize.width, symbolSize.height
				+ staulaengeSize.height);
		// Both dimensions are fixed from the constructor image. Later images do not change them.
		dimOhneLaenge = new Dimension(symbolSize.width, symbolSize.height);

		symbol.add(staulaenge);
		// The figure starts with the label showing "----".
		symbol.setDimension(dimMitLaenge);
		
		updateFigure();
	}

	/**
	 * Setzt den anzuzeigenden Stauländge
	 * 
	 * @param staulaengeInKm
	 *            Länge des Staus (0 = unbekannt)
	 */
	private void setStaulaenge(final long staulaengeInKm) {
		// Zero or a negative length shows "----".
		if (staulaengeInKm > 0) {
			staulaenge.setText(staulaengeInKm + " km"); //$NON-NLS-1$
		} else {
			staulaenge.setText(STAULAENGE_UNBEKANNT);
		}
	}
	
	protected void setImage(final Image image, final Long laenge) {
		Dimension imageSize = new Dimension(image);
		symbol = getSymbol();
		// All children are removed, so the image and the label are rebuilt on every call.
		symbol.removeAll();
		ImageFigure imageFigure = new ImageFigure(image);
		imageFigure.setSize(imageSize);
		symbol.add(imageFigure);
		// A length of zero or less leaves out the label and keeps the previous dimension. Only
		// null switches to the size without a length.
		if (laenge != null) {
			if (laenge > 0) {
				setStaulaenge(laenge);
				symbol.add(staulaenge);
				symbol.setDimension(dimMitLaenge);
			}
		} else {
			symbol.setDimension(dimOhneLaenge);
		}
		add(symbol);
		updateBounds();
		updateFigure();
	}

	
}
