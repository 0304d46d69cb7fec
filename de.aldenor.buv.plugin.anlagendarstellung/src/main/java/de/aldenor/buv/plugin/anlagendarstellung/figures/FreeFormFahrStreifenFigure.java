package de.aldenor.buv.plugin.anlagendarstellung.figures;

import org.eclipse.draw2d.AbstractBorder;
import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Insets;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.PointList;
import org.eclipse.swt.graphics.Color;

/**
 * Freiform-Spuren werden als gefülltes Polygon mit gleichfarbigem Rand dargestellt
 */
public class FreeFormFahrStreifenFigure extends ColoredPolygon
{
	/**
	 * Points relative to the drawing field; _pos is added only to copies that are drawn.
	 */
	private PointList _pl;
	private Point _pos;

	public PointList getPointList()
	{
		return _pl;
	}

	public void setPointList(PointList pl)
	{
		_pl = pl;
	}

	/**
	 * @param name
	 * @param pos ist der Versatz des Zeichenfeldes bezogen auf die linke obere Ecke
	 * @param pl
	 */
	public FreeFormFahrStreifenFigure(final String name, final Point pos, final PointList pl)
	{
		super(ColorConstants.gray);
		_pos = pos;
		setOpaque(false);
        FreeFormFahrStreifenFigureBorder border = new FreeFormFahrStreifenFigureBorder(ColorConstants.gray);
        setBorder(border);
        
		createPointList(pl, pos);
	}

	/**
	 * A null list keeps the previous points. Only the copy handed to setPoints is shifted by pos,
	 * so _pl stays unshifted and the figure can be rebuilt from it.
	 */
	public void createPointList(PointList pointList, Point pos)
	{
		if (pointList != null)
		{
	        // Copied point by point so later changes to the caller's list do not reach this
	        // figure.
	        _pl = new PointList(pointList.size());
			for (int i = 0; i < pointList.size(); i++)
			{
				_pl.addPoint(pointList.getPoint(i));
			}
		}

		if (_pl != null)
		{
			PointList pl = new PointList();
			pl.addAll(_pl);
			pl.translate(pos);
			
			setPoints(pl); // nicht das Orginal verschieben! (ist für den neuen Figuraufbau wichtig)
		}
	}

    /**
     * Draws the outline from the same unshifted points plus _pos, so it lines up with the filled
     * polygon.
     */
    public class FreeFormFahrStreifenFigureBorder  extends AbstractBorder {
        private Color color;
        private int width;

        /**
         * Gets color.
         *
         * @return Value of color.
         */
        public Color getColor()
        {
            return color;
        }

        /**
         * Sets new color.
         *
         * @param color New value of color.
         */
        public void setColor(Color color)
        {
            this.color = color;
        }

        /**
         * Gets width.
         *
         * @return Value of width.
         */
        public int getWidth()
        {
            return width;
        }

        /**
         * Sets new width.
         *
         * @param width New value of width.
         */
        public void setWidth(int width)
        {
            this.width = width;
        }

        public FreeFormFahrStreifenFigureBorder(Color c, int w)
        {
            color = c;
            width = w;
        }

        public FreeFormFahrStreifenFigureBorder(Color c)
        {
            this(c, 1);
        }

        @Override
        public Insets getInsets(final IFigure figure)
        {
            // No insets, so the border takes no room from the client area.
            return new Insets(0, 0, 0, 0);
        }

        @Override
        public void paint(final IFigure figure, final Graphics graphics, final Insets insets) {
            graphics.setForegroundColor(color);
            graphics.setLineWidth(width);
            PointList copy = _pl.getCopy();
            copy.translate(_pos);
            graphics.drawPolygon(copy);
        }
    }
    
    /**
     * Fill and outline get the same color. The new border always has width 1 and replaces the old
     * one.
     */
    public void setColor(Color color)
    {
    	setFillColor(color);
    	setBorder(new FreeFormFahrStreifenFigureBorder(color));
    }
}
