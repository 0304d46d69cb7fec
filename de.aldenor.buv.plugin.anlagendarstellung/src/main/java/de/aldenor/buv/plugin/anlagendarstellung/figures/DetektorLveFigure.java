/*
 * Draws a grey detector shape inside an XYLayout. The first constructor places a RoundedRectangle
 * child at the given coordinates and size, with round or square corners. The second builds a
 * black-bordered opaque figure holding a small grey ColoredPolygon, then takes its bounds from the
 * figure's current location and size. In both, the child gets a (0,0,-1,-1) constraint, so it sits
 * at the figure's top left at its preferred size.
 */
package de.aldenor.buv.plugin.anlagendarstellung.figures;

import de.aldenor.buv.plugin.anlagendarstellung.DetektorModelTypAbstract;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.LineBorder;
import org.eclipse.draw2d.RoundedRectangle;
import org.eclipse.draw2d.XYLayout;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.PointList;
import org.eclipse.draw2d.geometry.Rectangle;

public class DetektorLveFigure extends Figure
{
	String _name;
	int _x;
	int _y;
	int _width;
	int _height;
	private double scale = 1.0;
	private boolean _selected = false;
	/**
	 * Only the first constructor adds this rectangle as a child.
	 */
	RoundedRectangle _rf = new RoundedRectangle();

	public DetektorLveFigure(String name, int x, int y, int width, int height, boolean gerundet)
	{
		_name = name;
		_x = x;
		_y = y;
		_width = width;
		_height = height;
		setOpaque(false);
		setLayoutManager(new XYLayout());
		setBounds(new Rectangle(x, y, width, height));
		setLocation(new Point(x, y));
		_rf.setBounds(new Rectangle(x, y, width, height));
		_rf.setSize(width, height);
		if (gerundet)
		{
			// A 90x90 corner arc rounds the corners when gerundet is true, and 0x0 keeps them
			// square.
			_rf.setCornerDimensions(new Dimension(90, 90));
		}
		else
		{
			_rf.setCornerDimensions(new Dimension(0, 0));
		}
		_rf.setBackgroundColor(ColorConstants.gray);
		add(_rf);
		setConstraint(_rf, new Rectangle(0, 0, -1, -1));

	}

	public DetektorLveFigure(String name, DetektorModelTypAbstract model)
	{
		_name = name;
		setLayoutManager(new XYLayout());
		setOpaque(true);
		setBackgroundColor(ColorConstants.gray);
		setBorder(new LineBorder(ColorConstants.black, 1));

		ColoredPolygon rf = new ColoredPolygon(ColorConstants.gray);
		rf.setOpaque(true);
		// These four points form a 10 wide by 5 high rectangle outline.
		PointList pl = new PointList(5);
		pl.addPoint(0, 0);
		pl.addPoint(10, 0);
		pl.addPoint(10, 5);
		pl.addPoint(0, 5);
		rf.setPoints(pl);
		add(rf);
		setConstraint(rf, new Rectangle(0, 0, -1, -1));

		updateFigure();
	}

	public RoundedRectangle getRf()
	{
		return _rf;
	}

	public void setRf(RoundedRectangle rf)
	{
		_rf = rf;
	}

	public String getName()
	{
		return _name;
	}

	public void setName(String name)
	{
		_name = name;
	}

	public boolean isSelected()
	{
		return _selected;
	}

	private void updateFigure()
	{
		// Called at the end of the second constructor, this writes back the location and size the
		// figure already has.
		setBounds(new Rectangle(getLocation(), getSize()));
	}

}
