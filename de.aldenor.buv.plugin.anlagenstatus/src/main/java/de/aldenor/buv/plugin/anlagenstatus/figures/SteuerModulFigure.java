package de.aldenor.buv.plugin.anlagenstatus.figures;

import de.aldenor.sys.funclib.bitctrl.modell.tmkextlsglobal.objekte.Geraet;

import org.eclipse.jface.resource.ResourceManager;

/**
 * Die Figur eines Steuermoduls: unter dem Datenbereich stehen die Figuren seiner EAK.
 */
public class SteuerModulFigure extends AnlagenGeraetFigure {

	/**
	 * @param geraet das Steuermodul
	 * @param resourceManager der Verwalter der Farben
	 */
	public SteuerModulFigure(final Geraet geraet, final ResourceManager resourceManager) {
		super(geraet, resourceManager);
	}

	/**
	 * Ordnet die Figur nach einer Änderung des Inhalts neu an.
	 */
	public void updateFigure() {
		// This only relayouts and repaints. New labels need updateFigureContent.
		revalidate();
		repaint();
	}

	/**
	 * Übernimmt einen neuen Zoom als Maßstab.
	 *
	 * @param zoom der Zoom
	 */
	public void handleZoomChanged(final double zoom) {
		// The zoom becomes the scale via setScale, which revalidates.
		setScale(zoom);
	}
}
