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
	private final Graphics graphics;

	public DoGraphics(final Graphics graphics) {
		this.graphics = graphics;
		graphics.pushState();
	}

	/** Stellt den Zustand der umhuellten Graphics wieder her. */
	@Override
	public void dispose() {
		graphics.popState();
	}

	@Override
	public void clipRect(final Rectangle a0) {
		graphics.clipRect(a0);
	}

	@Override
	public void drawArc(final int a0, final int a1, final int a2, final int a3, final int a4, final int a5) {
		graphics.drawArc(a0, a1, a2, a3, a4, a5);
	}

	@Override
	public void drawFocus(final int a0, final int a1, final int a2, final int a3) {
		graphics.drawFocus(a0, a1, a2, a3);
	}

	@Override
	public void drawImage(final Image a0, final int a1, final int a2) {
		graphics.drawImage(a0, a1, a2);
	}

	@Override
	public void drawImage(final Image a0, final int a1, final int a2, final int a3, final int a4, final int a5, final int a6, final int a7, final int a8) {
		graphics.drawImage(a0, a1, a2, a3, a4, a5, a6, a7, a8);
	}

	@Override
	public void drawLine(final int a0, final int a1, final int a2, final int a3) {
		graphics.drawLine(a0, a1, a2, a3);
	}

	@Override
	public void drawOval(final int a0, final int a1, final int a2, final int a3) {
		graphics.drawOval(a0, a1, a2, a3);
	}

	@Override
	public void drawPath(final Path a0) {
		graphics.drawPath(a0);
	}

	@Override
	public void drawPoint(final int a0, final int a1) {
		graphics.drawPoint(a0, a1);
	}

	@Override
	public void drawPolygon(final int[] a0) {
		graphics.drawPolygon(a0);
	}

	@Override
	public void drawPolygon(final PointList a0) {
		graphics.drawPolygon(a0);
	}

	@Override
	public void drawPolyline(final int[] a0) {
		graphics.drawPolyline(a0);
	}

	@Override
	public void drawPolyline(final PointList a0) {
		graphics.drawPolyline(a0);
	}

	@Override
	public void drawRectangle(final int a0, final int a1, final int a2, final int a3) {
		graphics.drawRectangle(a0, a1, a2, a3);
	}

	@Override
	public void drawRoundRectangle(final Rectangle a0, final int a1, final int a2) {
		graphics.drawRoundRectangle(a0, a1, a2);
	}

	@Override
	public void drawString(final String a0, final int a1, final int a2) {
		graphics.drawString(a0, a1, a2);
	}

	@Override
	public void drawText(final String a0, final int a1, final int a2) {
		graphics.drawText(a0, a1, a2);
	}

	@Override
	public void drawText(final String a0, final int a1, final int a2, final int a3) {
		graphics.drawText(a0, a1, a2, a3);
	}

	@Override
	public void drawTextLayout(final TextLayout a0, final int a1, final int a2, final int a3, final int a4, final Color a5, final Color a6) {
		graphics.drawTextLayout(a0, a1, a2, a3, a4, a5, a6);
	}

	@Override
	public void fillArc(final int a0, final int a1, final int a2, final int a3, final int a4, final int a5) {
		graphics.fillArc(a0, a1, a2, a3, a4, a5);
	}

	@Override
	public void fillGradient(final int a0, final int a1, final int a2, final int a3, final boolean a4) {
		graphics.fillGradient(a0, a1, a2, a3, a4);
	}

	@Override
	public void fillOval(final int a0, final int a1, final int a2, final int a3) {
		graphics.fillOval(a0, a1, a2, a3);
	}

	@Override
	public void fillPath(final Path a0) {
		graphics.fillPath(a0);
	}

	@Override
	public void fillPolygon(final int[] a0) {
		graphics.fillPolygon(a0);
	}

	@Override
	public void fillPolygon(final PointList a0) {
		graphics.fillPolygon(a0);
	}

	@Override
	public void fillRectangle(final int a0, final int a1, final int a2, final int a3) {
		graphics.fillRectangle(a0, a1, a2, a3);
	}

	@Override
	public void fillRoundRectangle(final Rectangle a0, final int a1, final int a2) {
		graphics.fillRoundRectangle(a0, a1, a2);
	}

	@Override
	public void fillString(final String a0, final int a1, final int a2) {
		graphics.fillString(a0, a1, a2);
	}

	@Override
	public void fillText(final String a0, final int a1, final int a2) {
		graphics.fillText(a0, a1, a2);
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
	public Rectangle getClip(final Rectangle a0) {
		return graphics.getClip(a0);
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
		graphics.popState();
	}

	@Override
	public void pushState() {
		graphics.pushState();
	}

	@Override
	public void restoreState() {
		graphics.restoreState();
	}

	@Override
	public void rotate(final float a0) {
		graphics.rotate(a0);
	}

	@Override
	public void scale(final double a0) {
		graphics.scale(a0);
	}

	@Override
	public void scale(final float a0, final float a1) {
		graphics.scale(a0, a1);
	}

	@Override
	public void setAlpha(final int a0) {
		graphics.setAlpha(a0);
	}

	@Override
	public void setAntialias(final int a0) {
		graphics.setAntialias(a0);
	}

	@Override
	public void setBackgroundColor(final Color a0) {
		graphics.setBackgroundColor(a0);
	}

	@Override
	public void setBackgroundPattern(final Pattern a0) {
		graphics.setBackgroundPattern(a0);
	}

	@Override
	public void setClip(final Path a0) {
		graphics.setClip(a0);
	}

	@Override
	public void setClip(final Rectangle a0) {
		graphics.setClip(a0);
	}

	@Override
	public void setFillRule(final int a0) {
		graphics.setFillRule(a0);
	}

	@Override
	public void setFont(final Font a0) {
		graphics.setFont(a0);
	}

	@Override
	public void setForegroundColor(final Color a0) {
		graphics.setForegroundColor(a0);
	}

	@Override
	public void setForegroundPattern(final Pattern a0) {
		graphics.setForegroundPattern(a0);
	}

	@Override
	public void setInterpolation(final int a0) {
		graphics.setInterpolation(a0);
	}

	@Override
	public void setLineCap(final int a0) {
		graphics.setLineCap(a0);
	}

	@Override
	public void setLineDash(final int[] a0) {
		graphics.setLineDash(a0);
	}

	@Override
	public void setLineJoin(final int a0) {
		graphics.setLineJoin(a0);
	}

	@Override
	public void setLineStyle(final int a0) {
		graphics.setLineStyle(a0);
	}

	@Override
	public void setLineWidth(final int a0) {
		graphics.setLineWidth(a0);
	}

	@Override
	public void setTextAntialias(final int a0) {
		graphics.setTextAntialias(a0);
	}

	@Override
	public void shear(final float a0, final float a1) {
		graphics.shear(a0, a1);
	}

	@Override
	public void setXORMode(final boolean a0) {
		graphics.setXORMode(a0);
	}

	@Override
	public void translate(final int a0, final int a1) {
		graphics.translate(a0, a1);
	}

	@Override
	public void translate(final float a0, final float a1) {
		graphics.translate(a0, a1);
	}
}
