package de.aldenor.buv.plugin.streckenprofil.sts.a8;

import org.eclipse.birt.chart.device.swt.SwtRendererImpl;
import org.eclipse.birt.chart.event.LineRenderEvent;
import org.eclipse.birt.chart.exception.ChartException;
import org.eclipse.birt.chart.model.attribute.Location;

/**
 * Renderer that records which drawn horizontal line is taken as the x-axis, for placing the name
 * labels.
 */
public class StreckenprofilDeviceRenderer extends SwtRendererImpl {
	private static final int MINIMALE_LAENGE_XACHSE = 100;
	private Location xAchseStart;
	private Location xAchseEnde;
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void drawLine(final LineRenderEvent lre) throws ChartException {
		super.drawLine(lre);
		
		// Only horizontal lines count. The first one is taken. A later line replaces it only if it
		// is at least MINIMALE_LAENGE_XACHSE long and not higher on screen, so the lowest long
		// line wins.
		if(lre.getStart().getY() == lre.getEnd().getY()) {
			if(xAchseStart != null && xAchseEnde != null) {
				double neueLaenge = lre.getEnd().getX() - lre.getStart().getX();
				if(neueLaenge >= MINIMALE_LAENGE_XACHSE && xAchseStart.getY() <= lre.getStart().getY()) {
					xAchseStart = lre.getStart();
					xAchseEnde = lre.getEnd();
				} 
			} else {
				xAchseStart = lre.getStart();
				xAchseEnde = lre.getEnd();
			}
		}
	}
	
	
	/**
	 * Setzt das Ende der XAchse um eine Neuzeichnung zu ermöglichen.
	 */
	public void resetXAchse() {
		// Without this reset, a later render could only replace the axis under the drawLine
		// conditions.
		xAchseEnde = null;
		xAchseStart = null;
	}
	
	
	/**
	 * Gibt den unteren Beginn der X-Achse zurück.
	 *
	 * @return Eine Location Object mit den Koordinaten.
	 */
	public Location getxAchseStart() {
		return xAchseStart;
	}
	
	/**
	 * Gibt das untere Ende der X-Achse zurück.
	 *
	 * @return Eine Location Object mit den Koordinaten.
	 */
	public Location getxAchseEnde() {
		return xAchseEnde;
	}
}
