/* Stand-in for BIRT's SWT chart device org.eclipse.birt.chart.device.swt (stubs/): outside code that no registry serves. */
package org.eclipse.birt.chart.device.swt;

import org.eclipse.birt.chart.device.DeviceAdapter;
import org.eclipse.birt.chart.device.IDeviceRenderer;
import org.eclipse.birt.chart.device.IDisplayServer;
import org.eclipse.birt.chart.device.swing.SwingDisplayServer;
import org.eclipse.birt.chart.event.ArcRenderEvent;
import org.eclipse.birt.chart.event.AreaRenderEvent;
import org.eclipse.birt.chart.event.ClipRenderEvent;
import org.eclipse.birt.chart.event.LineRenderEvent;
import org.eclipse.birt.chart.event.OvalRenderEvent;
import org.eclipse.birt.chart.event.PolygonRenderEvent;
import org.eclipse.birt.chart.event.PrimitiveRenderEvent;
import org.eclipse.birt.chart.event.RectangleRenderEvent;
import org.eclipse.birt.chart.event.TextRenderEvent;
import org.eclipse.birt.chart.exception.ChartException;
import org.eclipse.birt.chart.model.attribute.Bounds;
import org.eclipse.birt.chart.model.attribute.ColorDefinition;
import org.eclipse.birt.chart.model.attribute.Fill;
import org.eclipse.birt.chart.model.attribute.FontDefinition;
import org.eclipse.birt.chart.model.attribute.Gradient;
import org.eclipse.birt.chart.model.attribute.HorizontalAlignment;
import org.eclipse.birt.chart.model.attribute.Insets;
import org.eclipse.birt.chart.model.attribute.LineAttributes;
import org.eclipse.birt.chart.model.attribute.LineStyle;
import org.eclipse.birt.chart.model.attribute.Location;
import org.eclipse.birt.chart.model.attribute.TextAlignment;
import org.eclipse.birt.chart.model.attribute.VerticalAlignment;
import org.eclipse.birt.chart.model.component.Label;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Path;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.graphics.Transform;

/**
 * Draws BIRT's primitive render events on the SWT {@link GC} given as
 * {@link IDeviceRenderer#GRAPHICS_CONTEXT}. Text is measured for the layout by BIRT's Swing display
 * server and drawn with SWT fonts; fills are plain colours (a gradient by its start colour).
 */
public class SwtRendererImpl extends DeviceAdapter {
	/**
	 * BIRT's own SWT device pairs its renderer with an SWT display server; this stub measures with
	 * the Swing one instead.
	 */
	private final IDisplayServer displayServer = new SwingDisplayServer();
	private GC gc;
	private Rectangle startClip;

	@Override
	public void setProperty(final String key, final Object value) {
		if (GRAPHICS_CONTEXT.equals(key)) {
			gc = (GC) value;
		}
	}

	@Override
	public Object getGraphicsContext() {
		return gc;
	}

	@Override
	public IDisplayServer getDisplayServer() {
		return displayServer;
	}

	@Override
	public void before() throws ChartException {
		if (gc == null) {
			throw new ChartException("org.eclipse.birt.chart.device.swt", ChartException.RENDERING, "Kein SWT-GC gesetzt"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		startClip = gc.getClipping();
		gc.setAntialias(SWT.ON);
	}

	@Override
	public void after() throws ChartException {
		gc.setClipping(startClip);
	}

	@Override
	public void dispose() {
		displayServer.dispose();
	}

	@Override
	protected String convertFont(final String fontFamily) {
		return fontFamily;
	}

	@Override
	public void setClip(final ClipRenderEvent cre) {
		final Location[] lo = cre.getVertices();
		if (lo == null) {
			gc.setClipping(startClip);
			return;
		}
		final Path p = polygonPath(lo);
		try {
			gc.setClipping(p);
		} finally {
			p.dispose();
		}
	}

	@Override
	public void drawLine(final LineRenderEvent lre) throws ChartException {
		if (setLine(lre.getLineAttributes())) {
			gc.drawLine(px(lre.getStart().getX()), px(lre.getStart().getY()), px(lre.getEnd().getX()), px(lre.getEnd().getY()));
		}
	}

	@Override
	public void drawRectangle(final RectangleRenderEvent rre) throws ChartException {
		if (setLine(rre.getOutline())) {
			gc.drawRectangle(rect(rre.getBounds()));
		}
	}

	@Override
	public void fillRectangle(final RectangleRenderEvent rre) throws ChartException {
		if (setFill(rre.getBackground())) {
			gc.fillRectangle(rect(rre.getBounds()));
		}
	}

	@Override
	public void drawPolygon(final PolygonRenderEvent pre) throws ChartException {
		if (setLine(pre.getOutline())) {
			gc.drawPolygon(points(pre.getPoints()));
		}
	}

	@Override
	public void fillPolygon(final PolygonRenderEvent pre) throws ChartException {
		if (setFill(pre.getBackground())) {
			gc.fillPolygon(points(pre.getPoints()));
		}
	}

	@Override
	public void drawOval(final OvalRenderEvent ore) throws ChartException {
		if (setLine(ore.getOutline())) {
			final Rectangle r = rect(ore.getBounds());
			gc.drawOval(r.x, r.y, r.width, r.height);
		}
	}

	@Override
	public void fillOval(final OvalRenderEvent ore) throws ChartException {
		if (setFill(ore.getBackground())) {
			final Rectangle r = rect(ore.getBounds());
			gc.fillOval(r.x, r.y, r.width, r.height);
		}
	}

	@Override
	public void drawArc(final ArcRenderEvent are) throws ChartException {
		if (setLine(are.getOutline())) {
			draw(arcPath(are));
		}
	}

	@Override
	public void fillArc(final ArcRenderEvent are) throws ChartException {
		if (setFill(are.getBackground())) {
			fill(arcPath(are));
		}
	}

	@Override
	public void drawArea(final AreaRenderEvent are) throws ChartException {
		if (setLine(are.getOutline())) {
			draw(areaPath(are));
		}
	}

	@Override
	public void fillArea(final AreaRenderEvent are) throws ChartException {
		if (setFill(are.getBackground())) {
			fill(areaPath(are));
		}
	}

	/**
	 * Draws a label: at a location (beside, above or below it as the text position says) or aligned
	 * in a block, turned by the font's rotation around the middle of the text.
	 */
	@Override
	public void drawText(final TextRenderEvent tre) throws ChartException {
		final Label la = tre.getLabel();
		// Shadow events return here without drawing anything, whereas BIRT's SWT renderer draws a
		// shadow for the text.
		if (la == null || !la.isVisible() || tre.getAction() == TextRenderEvent.RENDER_SHADOW_AT_LOCATION
				|| la.getCaption().getValue() == null) {
			return;
		}
		final String text = la.getCaption().getValue();
		final FontDefinition fd = la.getCaption().getFont();
		final String name = fd == null || fd.getName() == null || fd.getName().isEmpty() ? gc.getDevice().getSystemFont().getFontData()[0].getName() : fd.getName();
		final int style = (fd != null && fd.isBold() ? SWT.BOLD : 0) | (fd != null && fd.isItalic() ? SWT.ITALIC : 0);
		final Font font = new Font(gc.getDevice(), name, fd == null || fd.getSize() <= 0 ? 10 : Math.round(fd.getSize()), style);
		final Transform t = new Transform(gc.getDevice());
		try {
			gc.setFont(font);
			final Point ext = gc.textExtent(text, SWT.DRAW_DELIMITER);
			final double scale = displayServer.getDpiResolution() / 72d;
			final Insets in = la.getInsets();
			final double l = in == null ? 0 : in.getLeft() * scale, tp = in == null ? 0 : in.getTop() * scale;
			final double w = ext.x + l + (in == null ? 0 : in.getRight() * scale);
			final double h = ext.y + tp + (in == null ? 0 : in.getBottom() * scale);
			final double rad = Math.toRadians(fd == null ? 0 : fd.getRotation());
			final double bw = Math.abs(w * Math.cos(rad)) + Math.abs(h * Math.sin(rad));
			final double bh = Math.abs(w * Math.sin(rad)) + Math.abs(h * Math.cos(rad));
			double cx, cy;
			if (tre.getAction() == TextRenderEvent.RENDER_TEXT_IN_BLOCK) {
				final Bounds b = tre.getBlockBounds();
				final TextAlignment ta = tre.getBlockAlignment();
				final HorizontalAlignment ha = ta == null ? HorizontalAlignment.CENTER_LITERAL : ta.getHorizontalAlignment();
				final VerticalAlignment va = ta == null ? VerticalAlignment.CENTER_LITERAL : ta.getVerticalAlignment();
				cx = ha == HorizontalAlignment.LEFT_LITERAL ? b.getLeft() + bw / 2 : ha == HorizontalAlignment.RIGHT_LITERAL ? b.getLeft() + b.getWidth() - bw / 2 : b.getLeft() + b.getWidth() / 2;
				cy = va == VerticalAlignment.TOP_LITERAL ? b.getTop() + bh / 2 : va == VerticalAlignment.BOTTOM_LITERAL ? b.getTop() + b.getHeight() - bh / 2 : b.getTop() + b.getHeight() / 2;
			} else {
				final Location lo = tre.getLocation();
				cx = lo.getX();
				cy = lo.getY();
				switch (tre.getTextPosition()) {
				case TextRenderEvent.LEFT: cx -= bw / 2; break;
				case TextRenderEvent.RIGHT: cx += bw / 2; break;
				case TextRenderEvent.ABOVE: cy -= bh / 2; break;
				case TextRenderEvent.BELOW: cy += bh / 2; break;
				default: break;
				}
			}
			t.translate((float) cx, (float) cy);
			t.rotate((float) -Math.toDegrees(rad));
			gc.setTransform(t);
			if (setColor(la.getCaption().getColor(), false)) {
				gc.drawText(text, px(-w / 2 + l), px(-h / 2 + tp), SWT.DRAW_DELIMITER | SWT.DRAW_TRANSPARENT);
			}
		} finally {
			gc.setTransform(null);
			t.dispose();
			font.dispose();
			gc.setAlpha(255);
		}
	}

	/** Sets colour, width and style of a visible outline; false if there is nothing to draw. */
	private boolean setLine(final LineAttributes lia) {
		if (lia == null || !lia.isVisible() || !setColor(lia.getColor(), false)) {
			return false;
		}
		gc.setLineWidth(Math.max(1, lia.getThickness()));
		final LineStyle ls = lia.getStyle();
		gc.setLineStyle(ls == LineStyle.DASHED_LITERAL ? SWT.LINE_DASH : ls == LineStyle.DOTTED_LITERAL ? SWT.LINE_DOT : ls == LineStyle.DASH_DOTTED_LITERAL ? SWT.LINE_DASHDOT : SWT.LINE_SOLID);
		return true;
	}

	/** Sets the background for a colour fill (a gradient by its start colour); false for no fill. */
	private boolean setFill(final Fill fill) {
		// BIRT's SWT renderer paints a gradient as a colour blend; this stub fills it with its
		// start colour only, and any fill that is neither a gradient nor a plain colour draws
		// nothing.
		if (fill instanceof Gradient) {
			return setColor(((Gradient) fill).getStartColor(), true);
		}
		return fill instanceof ColorDefinition && setColor((ColorDefinition) fill, true);
	}

	/** Sets fore- or background and alpha from a BIRT colour (null: black); false if fully transparent. */
	private boolean setColor(final ColorDefinition cd, final boolean background) {
		final int alpha = cd == null || !cd.isSetTransparency() ? 255 : cd.getTransparency();
		if (alpha == 0) {
			return false;
		}
		final Color c = cd == null ? new Color(0, 0, 0) : new Color(cd.getRed(), cd.getGreen(), cd.getBlue());
		if (background) {
			gc.setBackground(c);
		} else {
			gc.setForeground(c);
		}
		gc.setAlpha(alpha);
		return true;
	}

	private Path arcPath(final ArcRenderEvent are) {
		final Bounds b = are.getEllipseBounds();
		final Path p = new Path(gc.getDevice());
		if (are.getStyle() == ArcRenderEvent.SECTOR) {
			p.moveTo((float) (b.getLeft() + b.getWidth() / 2), (float) (b.getTop() + b.getHeight() / 2));
		}
		addArc(p, are);
		if (are.getStyle() != ArcRenderEvent.OPEN) {
			p.close();
		}
		return p;
	}

	/** The outline of an area: its lines and arcs joined in order and closed. */
	private Path areaPath(final AreaRenderEvent are) {
		final Path p = new Path(gc.getDevice());
		boolean first = true;
		for (int i = 0; i < are.getElementCount(); i++) {
			final PrimitiveRenderEvent e = are.getElement(i);
			if (e instanceof LineRenderEvent) {
				final LineRenderEvent l = (LineRenderEvent) e;
				if (first) {
					p.moveTo((float) l.getStart().getX(), (float) l.getStart().getY());
				} else {
					p.lineTo((float) l.getStart().getX(), (float) l.getStart().getY());
				}
				p.lineTo((float) l.getEnd().getX(), (float) l.getEnd().getY());
				first = false;
			} else if (e instanceof ArcRenderEvent) {
				addArc(p, (ArcRenderEvent) e);
				first = false;
			}
		}
		p.close();
		return p;
	}

	private static void addArc(final Path p, final ArcRenderEvent are) {
		final Bounds b = are.getEllipseBounds();
		p.addArc((float) b.getLeft(), (float) b.getTop(), (float) b.getWidth(), (float) b.getHeight(), (float) are.getStartAngle(), (float) are.getAngleExtent());
	}

	private Path polygonPath(final Location[] lo) {
		final Path p = new Path(gc.getDevice());
		p.moveTo((float) lo[0].getX(), (float) lo[0].getY());
		for (int i = 1; i < lo.length; i++) {
			p.lineTo((float) lo[i].getX(), (float) lo[i].getY());
		}
		p.close();
		return p;
	}

	private void draw(final Path p) {
		try {
			gc.drawPath(p);
		} finally {
			p.dispose();
		}
	}

	private void fill(final Path p) {
		try {
			gc.fillPath(p);
		} finally {
			p.dispose();
		}
	}

	private static int[] points(final Location[] lo) {
		final int[] pts = new int[lo.length * 2];
		for (int i = 0; i < lo.length; i++) {
			pts[2 * i] = px(lo[i].getX());
			pts[2 * i + 1] = px(lo[i].getY());
		}
		return pts;
	}

	private static Rectangle rect(final Bounds b) {
		return new Rectangle(px(b.getLeft()), px(b.getTop()), px(b.getWidth()), px(b.getHeight()));
	}

	private static int px(final double d) {
		return (int) Math.round(d);
	}
}
