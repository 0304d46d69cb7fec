package de.aldenor.buv.plugin.anlagendarstellung.figures;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.Polyline;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.PointList;
import org.eclipse.swt.graphics.Color;

/**
 * Diese Klasse ist so beschaffen, daß mouse Events erkannt werden. (Das Verschieben von Figuren
 * ist nicht möglich)
 */
public class ColoredPolygon extends Polyline
{
	private Color _color = ColorConstants.gray;

	public ColoredPolygon()
	{

	}

	public ColoredPolygon(Color color)
	{
		_color = color;
	}

	/**
	 * A hit counts only inside the filled polygon (or a child), not anywhere in the bounding box.
	 */
	@Override
	public boolean containsPoint(int x, int y)
	{
		return getBounds().contains(x, y) && (shapeContainsPoint(x, y) || childrenContainsPoint(x, y));
	}

	protected boolean shapeContainsPoint(int x, int y)
	{
		final PointList punkte = getPoints();
		final java.awt.Polygon polygon = new java.awt.Polygon();
		for (int i = 0; i < punkte.size(); i++) {
			polygon.addPoint(punkte.getPoint(i).x, punkte.getPoint(i).y);
		}
		return polygon.contains(x, y);
	}

	/** Ob ein Kind den Punkt enthaelt. */
	protected boolean childrenContainsPoint(int x, int y)
	{
		for (final Object kind : getChildren()) {
			if (((IFigure) kind).containsPoint(x, y)) {
				return true;
			}
		}
		return false;
	}
	
	@Override
	protected void fillShape(Graphics g)
	{
		g.setForegroundColor(_color);
		g.setBackgroundColor(_color);
		g.fillPolygon(getPoints());
	}

	/**
	 * The fill is painted after the outline with the fill color, so the fill color wins inside the
	 * polygon.
	 */
	@Override
	protected void outlineShape(Graphics g)
	{
		g.drawPolygon(getPoints());
		fillShape(g);
	}

	public void setBackgroundColor(Color bg)
	{
		super.setBackgroundColor(bg);
	}


	/**
	 * @param color the fillColor to set
	 */
	public void setFillColor(Color color)
	{
		// Repaints so the new fill shows at once.
		_color = color;
		repaint();
	}
	
	/**
	 * @return die aktuelle Farbe der Polyline 
	 */
	public Color getFillColor()
	{
		return _color;
	}
	

}
