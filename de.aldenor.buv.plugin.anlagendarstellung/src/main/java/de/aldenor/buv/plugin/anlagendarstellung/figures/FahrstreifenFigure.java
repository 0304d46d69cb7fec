/*
 * Draws a grey lane rectangle with a 1-pixel grey border and no opaque background. One constructor
 * copies position and size from the model into bounds, location and size. The other leaves
 * placement to the caller. Because useLocalCoordinates returns true, children are positioned
 * relative to this figure's top-left corner.
 */
package de.aldenor.buv.plugin.anlagendarstellung.figures;

import de.aldenor.buv.plugin.anlagendarstellung.FahrStreifenModel;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.LineBorder;
import org.eclipse.draw2d.RectangleFigure;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;

public class FahrstreifenFigure extends RectangleFigure
{
	
	public FahrstreifenFigure(String name, FahrStreifenModel model)
	{
		setOpaque(false);
		setBackgroundColor(ColorConstants.gray);
		setBorder(new LineBorder(ColorConstants.gray, 1));
		Point pos = model.getLocation();
		Dimension size = model.getSize();
		setBounds(new Rectangle(pos.x, pos.y, size.width, size.height));
		setLocation(new Point(pos.x, pos.y));
		setSize(size);
	}

	public FahrstreifenFigure(String name)
	{
		setOpaque(false);
		setBackgroundColor(ColorConstants.gray);
		setBorder(new LineBorder(ColorConstants.gray, 1));
	}

    @Override
    protected boolean useLocalCoordinates()
    {
        return true;
    }

}
