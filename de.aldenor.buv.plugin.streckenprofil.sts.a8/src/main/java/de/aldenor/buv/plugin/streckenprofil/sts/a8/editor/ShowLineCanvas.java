package de.aldenor.buv.plugin.streckenprofil.sts.a8.editor;

import com.bitctrl.lib.eclipse.resources.WidgetColorRegistry;

import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.LinienEigenschaften;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;

/**
 * Einobjekt um auf einem {@link Canvas} eine {@link LinienEigenschaften} unter
 * Berücksichtigung von Bildschirmauflösung etc. zu visualisieren.
 *
 */
public final class ShowLineCanvas extends Canvas {

	/**
	 * Standardkonstruktors.
	 *
	 * @param parent
	 *            der Container.
	 * @param line
	 *            die darzustellende Linie.
	 */
	public ShowLineCanvas(final Composite parent, final LinienEigenschaften line) {
		super(parent, SWT.BORDER);
		addPaintListener(new PaintListener() {
			@Override
			public void paintControl(final PaintEvent e) {
				Rectangle bounds = getClientArea();
				paint(e.gc, bounds, line, WidgetColorRegistry.getInstance(parent));
			}
		});
	}

	/**
	 * Gibt die Linienvorlage auf einem beliebigen {@link GC} aus.
	 *
	 * @param gc
	 *            der gc.
	 * @param bounds
	 *            die Ausdehnung
	 * @param line
	 *            die zu verwendende Linieneigenschaft
	 * @param widgetColorRegistry
	 *            die Farbverwaltung
	 */
	public static void paint(final GC gc, final Rectangle bounds, final LinienEigenschaften line,
			final WidgetColorRegistry widgetColorRegistry) {
		int ls = SWT.LINE_SOLID;
		// With a null line, style, width and colors are left as the GC already has them, so only
		// the background and the diagonal are drawn.
		if (line != null) {

			switch (line.getLineStyle().getValue()) {
			// Line style codes 1 to 3 map to dash, dot and dash-dot. Any other value, including 0,
			// keeps the solid line set above.
			case 1:
				ls = SWT.LINE_DASH;
				break;

			case 2:
				ls = SWT.LINE_DOT;
				break;

			case 3:
				ls = SWT.LINE_DASHDOT;
				break;
			default:
				break;
			}
			final int dpiX = gc.getDevice().getDPI().x;
			gc.setAntialias(SWT.ON);
			gc.setLineStyle(ls);
			// Converts the thickness from points (1/72 inch) to device pixels and adds 1 so the
			// line is never thinner than one pixel. Example at 96 dpi: thickness 2 gives 2*96/72 =
			// 2, plus 1 = 3 px. Thickness 0 gives 1 px. The integer division truncates.
			gc.setLineWidth(line.getLineThickness().getValue() * dpiX / 72 + 1);

			gc.setBackground(widgetColorRegistry.getColor(new RGB(192, 192, 192)));
			gc.setForeground(widgetColorRegistry.getColor(line.getRgb()));
		}
		gc.fillRectangle(bounds.x, bounds.y, bounds.width, bounds.height);
		// Draws a rising diagonal from two thirds down on the left edge to one third down on the
		// right edge. Using width - 1 keeps the end point inside the client area.
		gc.drawLine(bounds.x, bounds.y + bounds.height * 2 / 3, bounds.x + bounds.width - 1,
				bounds.y + bounds.height / 3);
	}
}
