package org.eclipse.birt.chart.device.swt;

import static org.junit.Assert.assertTrue;

import org.eclipse.birt.chart.device.IDeviceRenderer;
import org.eclipse.birt.chart.factory.GeneratedChartState;
import org.eclipse.birt.chart.factory.Generator;
import org.eclipse.birt.chart.factory.RunTimeContext;
import org.eclipse.birt.chart.model.ChartWithAxes;
import org.eclipse.birt.chart.model.attribute.Bounds;
import org.eclipse.birt.chart.model.attribute.impl.BoundsImpl;
import org.eclipse.birt.chart.model.component.Axis;
import org.eclipse.birt.chart.model.component.Series;
import org.eclipse.birt.chart.model.component.impl.SeriesImpl;
import org.eclipse.birt.chart.model.data.SeriesDefinition;
import org.eclipse.birt.chart.model.data.impl.NumberDataSetImpl;
import org.eclipse.birt.chart.model.data.impl.SeriesDefinitionImpl;
import org.eclipse.birt.chart.model.impl.ChartWithAxesImpl;
import org.eclipse.birt.chart.model.type.impl.LineSeriesImpl;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Display;
import org.junit.Test;

/** A line chart is laid out and drawn on the GC of an SWT image, as ChartCanvas does it for an SWT device. */
public class SwtRendererImplTest {

	@Test
	public void zeichnetLinienDiagramm() throws Exception {
		final ChartWithAxes chart = ChartWithAxesImpl.create();
		chart.getTitle().getLabel().getCaption().setValue("Ganglinie");
		final Axis x = chart.getPrimaryBaseAxes()[0];
		final Axis y = chart.getPrimaryOrthogonalAxis(x);
		final Series xs = SeriesImpl.create();
		xs.setDataSet(NumberDataSetImpl.create(new double[] { 0, 1, 2, 3 }));
		final SeriesDefinition xd = SeriesDefinitionImpl.create();
		xd.getSeries().add(xs);
		x.getSeriesDefinitions().add(xd);
		final Series line = LineSeriesImpl.create();
		line.setDataSet(NumberDataSetImpl.create(new double[] { 800, 1200, 950, 400 }));
		final SeriesDefinition yd = SeriesDefinitionImpl.create();
		yd.getSeries().add(line);
		y.getSeriesDefinitions().add(yd);

		final Display display = Display.getDefault();
		final Image image = new Image(display, 400, 300);
		final GC gc = new GC(image);
		final SwtRendererImpl renderer = new SwtRendererImpl();
		try {
			gc.setBackground(display.getSystemColor(org.eclipse.swt.SWT.COLOR_WHITE));
			gc.fillRectangle(0, 0, 400, 300);
			final RunTimeContext context = new RunTimeContext();
			final Bounds bounds = BoundsImpl.create(0, 0, 400, 300);
			bounds.scale(72d / renderer.getDisplayServer().getDpiResolution());
			final GeneratedChartState state = Generator.instance().build(renderer.getDisplayServer(), chart, bounds, context);
			renderer.setProperty(IDeviceRenderer.GRAPHICS_CONTEXT, gc);
			Generator.instance().render(renderer, state);
		} finally {
			gc.dispose();
			renderer.dispose();
		}
		final ImageData data = image.getImageData();
		image.dispose();
		int farbig = 0, dunkel = 0;
		for (int i = 0; i < 400 * 300; i++) {
			final RGB c = data.palette.getRGB(data.getPixel(i % 400, i / 400));
			if (Math.max(c.red, Math.max(c.green, c.blue)) - Math.min(c.red, Math.min(c.green, c.blue)) > 60) {
				farbig++;
			} else if (c.red < 100 && c.green < 100 && c.blue < 100) {
				dunkel++;
			}
		}
		assertTrue("Linie und Punkte der Reihe fehlen: " + farbig, farbig > 300);
		assertTrue("Achsen und Beschriftung fehlen: " + dunkel, dunkel > 100);
	}
}
