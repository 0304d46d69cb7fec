package com.bitctrl.lib.eclipse.birt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.eclipse.birt.chart.model.ChartWithAxes;
import org.eclipse.birt.chart.model.component.Axis;
import org.eclipse.birt.chart.model.component.Series;
import org.eclipse.birt.chart.model.component.impl.SeriesImpl;
import org.eclipse.birt.chart.model.data.SeriesDefinition;
import org.eclipse.birt.chart.model.data.impl.NumberDataSetImpl;
import org.eclipse.birt.chart.model.data.impl.SeriesDefinitionImpl;
import org.eclipse.birt.chart.model.impl.ChartWithAxesImpl;
import org.eclipse.birt.chart.model.type.impl.LineSeriesImpl;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.RGB;
import org.junit.Test;

import com.bitctrl.lib.eclipse.birt.chart.ChartCanvas;

/** A line chart model is laid out and drawn into an image, as the canvas and the copy action do it. */
public class ChartCanvasTest {

	@Test
	public void drawsLineChart() throws Exception {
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

		final ImageData img = ChartCanvas.createImageData(chart, 400, 300);
		assertEquals(400, img.width);
		int farbig = 0;
		for (int i = 0; i < 400 * 300; i++) {
			final RGB c = img.palette.getRGB(img.getPixel(i % 400, i / 400));
			if (!c.equals(new RGB(255, 255, 255))) {
				farbig++;
			}
		}
		assertNotEquals(0, farbig);
	}
}
