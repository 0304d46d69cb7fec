/* Stand-in for the BitCtrl Eclipse library com.bitctrl.lib.eclipse (stubs/): outside code that no registry serves. */
package com.bitctrl.lib.eclipse.birt.chart.print;

import org.eclipse.birt.chart.exception.ChartException;
import org.eclipse.birt.chart.model.Chart;
import org.eclipse.birt.chart.model.attribute.Bounds;
import org.eclipse.swt.graphics.Device;
import org.eclipse.swt.graphics.GC;

import com.bitctrl.lib.eclipse.birt.chart.ChartCanvas;

import net.sf.paperclips.ImagePrint;
import net.sf.paperclips.Print;
import net.sf.paperclips.PrintIterator;

/**
 * Prints a BIRT chart: it is drawn in the size of its block bounds (points; 800 x 600 if it has
 * none) and printed at that size on the device.
 */
public class BirtChartPrint implements Print {
	private final Chart chart;

	public BirtChartPrint(final Chart chart) {
		this.chart = chart;
	}

	@Override
	public PrintIterator iterator(final Device device, final GC gc) {
		final Bounds b = chart.getBlock() == null ? null : chart.getBlock().getBounds();
		final boolean sized = b != null && b.getWidth() > 0 && b.getHeight() > 0;
		try {
			return new ImagePrint(ChartCanvas.createImageData(chart, sized ? (int) b.getWidth() : 800, sized ? (int) b.getHeight() : 600)).iterator(device, gc);
		} catch (final ChartException e) {
			throw new IllegalStateException("Diagramm nicht druckbar: " + e.getLocalizedMessage(), e);
		}
	}
}
