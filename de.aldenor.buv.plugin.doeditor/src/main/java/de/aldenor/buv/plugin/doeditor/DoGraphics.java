/*
 * Wraps a draw2d Graphics so that a figure can change colors, clip, line settings and transforms
 * freely, and so that all of those changes can be undone at once. The constructor pushes the
 * wrapped object's state, each overridden call goes unchanged to that same object, and dispose
 * pops the state again. Every change made between construction and dispose therefore lands on the
 * wrapped Graphics and is thrown away by that single pop. Construction and dispose must be paired,
 * and the caller's own pushState and popState calls must balance in between. Base-class methods
 * that are not overridden here run the base class's own code and do not reach the wrapped object.
 */
package de.aldenor.buv.plugin.doeditor;

import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.PointList;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontMetrics;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Path;
import org.eclipse.swt.graphics.Pattern;
import org.eclipse.swt.graphics.TextLayout;

/**
 * Eine Huelle um die Graphics einer Figur: sie sichert beim Anlegen deren Zustand, reicht alle Zeichenaufrufe
 * (auch Verschieben, Drehen und Skalieren) weiter und stellt mit {@link #dispose()} den alten Zustand wieder her.
 */
public class DoGraphics extends Graphics {
	/**
	 * The Graphics that does all the drawing. The wrapper keeps no drawing state of its own, so
	 * the getters always report the wrapped object's current values, including changes made by
	 * other holders of it.
	 */
	private final Graphics graphics;

	public DoGraphics(final Graphics graphics) {
		this.graphics = graphics;
		// Saves the current state before any change can be made through the wrapper; dispose
		// restores this state.
		graphics.pushState();
	}

	/** Stellt den Zustand der umhuellten Graphics wieder her. */
	@Override
	public void dispose() {
		// Pops exactly one state. This is the state pushed in the constructor only if every
		// pushState made through this wrapper has already been popped. A second dispose would pop
		// a state that this wrapper never pushed.
		graphics.popState();
	}

	@Override
	public void clipRect(final Rectangle rect) {
		// Narrows the current clip by intersecting it with the rectangle. The narrowed clip stays
		// on the wrapped object until dispose pops the state.
		graphics.clipRect(rect);
	}

	@Override
	public void drawArc(final int x, final int y, final int width, final int height, final int offset, final int length) {
		graphics.drawArc(x, y, width, height, offset, length);
	}

	@Override
	public void drawFocus(final int x, final int y, final int width, final int height) {
		graphics.drawFocus(x, y, width, height);
	}

	@Override
	public void drawImage(final Image image, final int x, final int y) {
		graphics.drawImage(image, x, y);
	}

	@Override
	public void drawImage(final Image image, final int srcX, final int srcY, final int srcWidth, final int srcHeight, final int destX, final int destY, final int destWidth, final int destHeight) {
		graphics.drawImage(image, srcX, srcY, srcWidth, srcHeight, destX, destY, destWidth, destHeight);
	}

	@Override
	public void drawLine(final int x1, final int y1, final int x2, final int y2) {
		graphics.drawLine(x1, y1, x2, y2);
	}

	@Override
	public void drawOval(final int x, final int y, final int width, final int height) {
		graphics.drawOval(x, y, width, height);
	}

	@Override
	public void drawPath(final Path path) {
		graphics.drawPath(path);
	}

	@Override
	public void drawPoint(final int x, final int y) {
		graphics.drawPoint(x, y);
	}

	@Override
	public void drawPolygon(final int[] points) {
		graphics.drawPolygon(points);
	}

	@Override
	public void drawPolygon(final PointList points) {
		graphics.drawPolygon(points);
	}

	@Override
	public void drawPolyline(final int[] points) {
		graphics.drawPolyline(points);
	}

	@Override
	public void drawPolyline(final PointList points) {
		graphics.drawPolyline(points);
	}

	@Override
	public void drawRectangle(final int x, final int y, final int width, final int height) {
		graphics.drawRectangle(x, y, width, height);
	}

	@Override
	public void drawRoundRectangle(final Rectangle rect, final int arcWidth, final int arcHeight) {
		graphics.drawRoundRectangle(rect, arcWidth, arcHeight);
	}

	@Override
	public void drawString(final String text, final int x, final int y) {
		graphics.drawString(text, x, y);
	}

	@Override
	public void drawText(final String text, final int x, final int y) {
		graphics.drawText(text, x, y);
	}

	@Override
	public void drawText(final String text, final int x, final int y, final int style) {
		graphics.drawText(text, x, y, style);
	}

	@Override
	public void drawTextLayout(final TextLayout layout, final int x, final int y, final int selectionStart, final int selectionEnd, final Color selectionForeground, final Color selectionBackground) {
		graphics.drawTextLayout(layout, x, y, selectionStart, selectionEnd, selectionForeground, selectionBackground);
	}

	@Override
	public void fillArc(final int x, final int y, final int width, final int height, final int offset, final int length) {
		graphics.fillArc(x, y, width, height, offset, length);
	}

	@Override
	public void fillGradient(final int x, final int y, final int width, final int height, final boolean vertical) {
		graphics.fillGradient(x, y, width, height, vertical);
	}

	@Override
	public void fillOval(final int x, final int y, final int width, final int height) {
		graphics.fillOval(x, y, width, height);
	}

	@Override
	public void fillPath(final Path path) {
		graphics.fillPath(path);
	}

	@Override
	public void fillPolygon(final int[] points) {
		graphics.fillPolygon(points);
	}

	@Override
	public void fillPolygon(final PointList points) {
		graphics.fillPolygon(points);
	}

	@Override
	public void fillRectangle(final int x, final int y, final int width, final int height) {
		graphics.fillRectangle(x, y, width, height);
	}

	@Override
	public void fillRoundRectangle(final Rectangle rect, final int arcWidth, final int arcHeight) {
		graphics.fillRoundRectangle(rect, arcWidth, arcHeight);
	}

	@Override
	public void fillString(final String text, final int x, final int y) {
		graphics.fillString(text, x, y);
	}

	@Override
	public void fillText(final String text, final int x, final int y) {
		graphics.fillText(text, x, y);
	}

	@Override
	public double getAbsoluteScale() {
		return graphics.getAbsoluteScale();
	}

	@Override
	public int getAlpha() {
		return graphics.getAlpha();
	}

	@Override
	public int getAntialias() {
		return graphics.getAntialias();
	}

	@Override
	public Color getBackgroundColor() {
		return graphics.getBackgroundColor();
	}

	@Override
	public Rectangle getClip(final Rectangle rect) {
		// Hands the caller's rectangle to the wrapped object and returns whatever that object
		// returns.
		return graphics.getClip(rect);
	}

	@Override
	public int getFillRule() {
		return graphics.getFillRule();
	}

	@Override
	public Font getFont() {
		return graphics.getFont();
	}

	@Override
	public FontMetrics getFontMetrics() {
		return graphics.getFontMetrics();
	}

	@Override
	public Color getForegroundColor() {
		return graphics.getForegroundColor();
	}

	@Override
	public int getInterpolation() {
		return graphics.getInterpolation();
	}

	@Override
	public int getLineCap() {
		return graphics.getLineCap();
	}

	@Override
	public int getLineJoin() {
		return graphics.getLineJoin();
	}

	@Override
	public int getLineStyle() {
		return graphics.getLineStyle();
	}

	@Override
	public int getLineWidth() {
		return graphics.getLineWidth();
	}

	@Override
	public int getTextAntialias() {
		return graphics.getTextAntialias();
	}

	@Override
	public boolean getXORMode() {
		return graphics.getXORMode();
	}

	@Override
	public void popState() {
		// Pops from the same stack that the constructor pushed onto. An extra call here would
		// remove the wrapper's saved state, and dispose would then pop one level too far.
		graphics.popState();
	}

	@Override
	public void pushState() {
		// Pushes onto the wrapped object's stack, on top of the constructor's entry. Each such
		// push needs its own popState before dispose.
		graphics.pushState();
	}

	@Override
	public void restoreState() {
		// Returns to the most recently pushed state without popping it. Right after construction,
		// that is the state the constructor saved.
		graphics.restoreState();
	}

	@Override
	public void rotate(final float degrees) {
		// Rotation, like the scaling, shearing and translation below, adds up on the wrapped
		// object's transform. It is undone only by a popState or restoreState, including the one
		// in dispose.
		graphics.rotate(degrees);
	}

	@Override
	public void scale(final double factor) {
		graphics.scale(factor);
	}

	@Override
	public void scale(final float horizontal, final float vertical) {
		graphics.scale(horizontal, vertical);
	}

	@Override
	public void setAlpha(final int alpha) {
		graphics.setAlpha(alpha);
	}

	@Override
	public void setAntialias(final int value) {
		graphics.setAntialias(value);
	}

	@Override
	public void setBackgroundColor(final Color color) {
		graphics.setBackgroundColor(color);
	}

	@Override
	public void setBackgroundPattern(final Pattern pattern) {
		graphics.setBackgroundPattern(pattern);
	}

	@Override
	public void setClip(final Path path) {
		graphics.setClip(path);
	}

	@Override
	public void setClip(final Rectangle rect) {
		graphics.setClip(rect);
	}

	@Override
	public void setFillRule(final int rule) {
		graphics.setFillRule(rule);
	}

	@Override
	public void setFont(final Font font) {
		// The font stays set for every later text call until it is changed again or the state is
		// popped.
		graphics.setFont(font);
	}

	@Override
	public void setForegroundColor(final Color color) {
		graphics.setForegroundColor(color);
	}

	@Override
	public void setForegroundPattern(final Pattern pattern) {
		graphics.setForegroundPattern(pattern);
	}

	@Override
	public void setInterpolation(final int interpolation) {
		graphics.setInterpolation(interpolation);
	}

	@Override
	public void setLineCap(final int cap) {
		graphics.setLineCap(cap);
	}

	@Override
	public void setLineDash(final int[] dash) {
		graphics.setLineDash(dash);
	}

	@Override
	public void setLineJoin(final int join) {
		graphics.setLineJoin(join);
	}

	@Override
	public void setLineStyle(final int style) {
		graphics.setLineStyle(style);
	}

	@Override
	public void setLineWidth(final int width) {
		graphics.setLineWidth(width);
	}

	@Override
	public void setTextAntialias(final int value) {
		graphics.setTextAntialias(value);
	}

	@Override
	public void shear(final float horizontal, final float vertical) {
		graphics.shear(horizontal, vertical);
	}

	@Override
	public void setXORMode(final boolean xor) {
		// XOR mode stays on for every later drawing call until it is switched off or the state is
		// popped.
		graphics.setXORMode(xor);
	}

	@Override
	public void translate(final int dx, final int dy) {
		// Moves the origin relative to the current one, so two calls of translate(5, 5) shift it
		// by 10 in each direction. Dispose puts the origin back.
		graphics.translate(dx, dy);
	}

	@Override
	public void translate(final float dx, final float dy) {
		graphics.translate(dx, dy);
	}
}
