package de.aldenor.buv.plugin.mq.ganglinien.parts;

import de.aldenor.buv.plugin.mq.ganglinien.model.observables.LinePropertiesOO;

import org.eclipse.birt.chart.model.attribute.LineStyle;
import org.eclipse.jface.resource.ColorDescriptor;
import org.eclipse.jface.resource.ResourceManager;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.graphics.Rectangle;

/**
 * Zeichnet das Muster einer Linie (Farbe, Stärke, Strichart) waagerecht in die Mitte eines Rechtecks.
 */
public final class ShowLineCanvas {

	private ShowLineCanvas() {
	}

	/**
	 * @param gc Grafikkontext
	 * @param flaeche Rechteck, in das gezeichnet wird
	 * @param line die Linie
	 * @param resourceManager verwaltet die Farbe
	 */
	public static void paint(final GC gc, final Rectangle flaeche, final LinePropertiesOO line, final ResourceManager resourceManager) {
		// A line without a color is drawn black.
		final RGB rgb = line.getRgbValue() != null ? line.getRgbValue() : new RGB(0, 0, 0);
		gc.setForeground(resourceManager.createColor(ColorDescriptor.createFrom(rgb)));
		// A thickness below 1 is drawn 1 pixel wide, so the sample stays visible.
		gc.setLineWidth(Math.max(1, line.getThicknessValue()));
		final LineStyle stil = line.getLineStyleValue();
		// Any other style, including null, is drawn solid.
		gc.setLineStyle(stil == LineStyle.DASHED_LITERAL ? SWT.LINE_DASH
		        : stil == LineStyle.DOTTED_LITERAL ? SWT.LINE_DOT : stil == LineStyle.DASH_DOTTED_LITERAL ? SWT.LINE_DASHDOT : SWT.LINE_SOLID);
		final int y = flaeche.y + flaeche.height / 2;
		// The line is inset 2 pixels on each side. For example, x=10, width=50, y=0, height=20
		// draws from 12 to 58 at y=10.
		gc.drawLine(flaeche.x + 2, y, flaeche.x + flaeche.width - 2, y);
		// The style is reset because the GC is shared with later drawing.
		gc.setLineStyle(SWT.LINE_SOLID);
	}
}
