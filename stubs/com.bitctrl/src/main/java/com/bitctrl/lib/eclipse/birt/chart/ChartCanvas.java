/* Stand-in for the BitCtrl Eclipse library com.bitctrl.lib.eclipse (stubs/): outside code that no registry serves. */
package com.bitctrl.lib.eclipse.birt.chart;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

import org.eclipse.birt.chart.api.ChartEngine;
import org.eclipse.birt.chart.device.IDeviceRenderer;
import org.eclipse.birt.chart.exception.ChartException;
import org.eclipse.birt.chart.factory.GeneratedChartState;
import org.eclipse.birt.chart.factory.Generator;
import org.eclipse.birt.chart.factory.RunTimeContext;
import org.eclipse.birt.chart.model.Chart;
import org.eclipse.birt.chart.model.attribute.Bounds;
import org.eclipse.birt.chart.model.attribute.impl.BoundsImpl;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.PaletteData;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;

/**
 * Draws a BIRT chart model on SWT. The chart is laid out by BIRT's generator and rendered by the
 * device of {@link #getRendererDeviceId()}: the Swing device (default) renders into an image that is
 * drawn, any other device (an SWT one) draws directly on the paint GC. Without chart the null
 * message is shown.
 */
public class ChartCanvas extends Canvas {
	public static final String SWING_DEVICE = "dv.SWING";
	/** BIRT's extension point of chart devices (declared by the stand-in org.eclipse.birt.chart.device.swt). */
	public static final String DEVICE_RENDERERS = "org.eclipse.birt.chart.engine.devicerenderers";

	protected Chart chart;
	private String nullMessage;
	private IDeviceRenderer renderer;
	private GeneratedChartState state;
	private Point stateSize;
	private Image image;

	public ChartCanvas(final Composite parent, final int style) {
		super(parent, style | SWT.DOUBLE_BUFFERED);
		addPaintListener(e -> paint(e.gc));
		addDisposeListener(e -> disposeImage());
	}

	/** The id of the BIRT device that renders the chart. */
	protected String getRendererDeviceId() {
		return SWING_DEVICE;
	}

	/**
	 * The renderer of the device; made on first use: from a plug-in's extension of BIRT's device
	 * renderer point ("name" the id, "device" the class), else from BIRT's own devices.
	 */
	public IDeviceRenderer getRender() {
		if (renderer == null) {
			final String id = getRendererDeviceId();
			final IExtensionRegistry registry = RegistryFactory.getRegistry();
			try {
				for (final IConfigurationElement e : registry == null ? new IConfigurationElement[0] : registry.getConfigurationElementsFor(DEVICE_RENDERERS)) {
					if (id.equals(e.getAttribute("name"))) {
						renderer = (IDeviceRenderer) e.createExecutableExtension("device");
						break;
					}
				}
				if (renderer == null) {
					renderer = ChartEngine.instance().getRenderer(id);
				}
			} catch (final ChartException | CoreException e) {
				throw new IllegalStateException("BIRT-Gerät " + id + " fehlt", e);
			}
			if (renderer == null) {
				throw new IllegalStateException("BIRT-Gerät " + id + " fehlt");
			}
		}
		return renderer;
	}

	public Chart getChart() {
		return chart;
	}

	public void setChart(final Chart chart) {
		this.chart = chart;
		regenerateChart();
	}

	/** The text shown while no chart is set (null: nothing). */
	public void setNullMessage(final String nullMessage) {
		this.nullMessage = nullMessage;
		redraw();
	}

	/** Lays the chart out anew (after changes of the model) and redraws it. */
	public void regenerateChart() {
		state = null;
		repaintChart();
	}

	/** Renders the laid out chart again and redraws it. */
	public void repaintChart() {
		disposeImage();
		if (!isDisposed()) {
			redraw();
		}
	}

	private void disposeImage() {
		if (image != null) {
			image.dispose();
			image = null;
		}
	}

	private void paint(final GC gc) {
		if (chart == null) {
			if (nullMessage != null) {
				final Point size = getSize();
				final Point text = gc.textExtent(nullMessage);
				gc.drawText(nullMessage, (size.x - text.x) / 2, (size.y - text.y) / 2, true);
			}
			return;
		}
		final Point size = getSize();
		if (size.x <= 0 || size.y <= 0) {
			return;
		}
		try {
			final IDeviceRenderer r = getRender();
			if (state == null || !size.equals(stateSize)) {
				state = build(r, chart, size.x, size.y);
				stateSize = size;
				disposeImage();
			}
			if (SWING_DEVICE.equals(getRendererDeviceId())) {
				if (image == null) {
					image = new Image(getDisplay(), render(r, state, size.x, size.y));
				}
				gc.drawImage(image, 0, 0);
			} else {
				r.setProperty(IDeviceRenderer.GRAPHICS_CONTEXT, gc);
				Generator.instance().render(r, state);
			}
		} catch (final ChartException e) {
			gc.drawText(e.getLocalizedMessage(), 5, 5, true);
		}
	}

	private static GeneratedChartState build(final IDeviceRenderer r, final Chart chart, final int width, final int height) throws ChartException {
		final Bounds bounds = BoundsImpl.create(0, 0, width, height);
		bounds.scale(72d / r.getDisplayServer().getDpiResolution());
		final RunTimeContext context = new RunTimeContext();
		context.setULocale(com.ibm.icu.util.ULocale.getDefault());
		return Generator.instance().build(r.getDisplayServer(), chart, bounds, context);
	}

	private static ImageData render(final IDeviceRenderer r, final GeneratedChartState state, final int width, final int height) throws ChartException {
		final BufferedImage img = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		final Graphics2D g2d = img.createGraphics();
		try {
			g2d.setColor(java.awt.Color.WHITE);
			g2d.fillRect(0, 0, width, height);
			g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			r.setProperty(IDeviceRenderer.GRAPHICS_CONTEXT, g2d);
			Generator.instance().render(r, state);
		} finally {
			g2d.dispose();
		}
		final ImageData data = new ImageData(width, height, 24, new PaletteData(0xFF0000, 0xFF00, 0xFF));
		final int[] row = new int[width];
		for (int y = 0; y < height; y++) {
			img.getRGB(0, y, width, 1, row, 0, width);
			data.setPixels(0, y, width, row, 0);
		}
		return data;
	}

	/** The chart drawn in an image of the given size by the Swing device (independent of the canvas). */
	public static ImageData createImageData(final Chart chart, final int width, final int height) throws ChartException {
		final IDeviceRenderer r = ChartEngine.instance().getRenderer(SWING_DEVICE);
		try {
			return render(r, build(r, chart, width, height), width, height);
		} finally {
			r.dispose();
		}
	}
}
