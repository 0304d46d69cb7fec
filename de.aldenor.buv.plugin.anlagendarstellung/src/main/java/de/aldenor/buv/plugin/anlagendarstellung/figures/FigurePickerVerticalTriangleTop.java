/*
 * Paints a black triangle pointing up inside 25x20 bounds, with the apex at top centre and the
 * base along the bottom edge. One target anchor and one source anchor are registered in the base
 * class's maps. Each paint recomputes the anchor places, so they keep the constructor values until
 * the first paint.
 */
package de.aldenor.buv.plugin.anlagendarstellung.figures;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.PointList;
import org.eclipse.draw2d.geometry.Rectangle;

public class FigurePickerVerticalTriangleTop extends FigurePickerConnectionBase
{
    private FixedAnchorA inAnchor;
    private FixedAnchorA outAnchor;
    private final Dimension DIM=new Dimension(25, 20);

    public FigurePickerVerticalTriangleTop()
    {
    	setSize(DIM);
        inAnchor = new FixedAnchorA(this);
        inAnchor.place = new Point(1, 0);
    targetAnchors.put("in_tri_top", inAnchor);
        outAnchor = new FixedAnchorA(this);
        outAnchor.place = new Point(1, 2);
    sourceAnchors.put("out_tri_top", outAnchor);
    
    }

    @Override
    protected void paintFigure(Graphics g)
    {
        // die übergeordnete Klasse malen zuerst
        super.paintFigure(g);
        
        Rectangle r = bounds;
        int x = r.x;
        int y =  r.y;

        int width = r.width;
        int height = r.height;

        PointList pl = new PointList(4);  
        
        // For bounds (10,20,25,20) the apex is (22,20), followed by (35,40) and (22,40).
        pl.addPoint(x + width / 2,y + 0);
        pl.addPoint(x + width , y + height);
        pl.addPoint(x + width / 2 , y + height);

        inAnchor.place = new Point(r.x+r.width/2, height); 
        outAnchor.place = new Point(r.x+r.width/2,height);
        
        // The polygon follows the order of the points, not of the statements. This last corner,
        // (10,40) in the example, closes the base.
        pl.addPoint(x + 0 , y + height);

        g.setBackgroundColor(ColorConstants.black);
        g.fillPolygon(pl);

    }
}
