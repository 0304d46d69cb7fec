/*
 * Paints a black triangle pointing down inside 25x20 bounds. Its top side spans the full width and
 * its tip sits at the bottom centre. One target anchor and one source anchor are registered in the
 * base class's maps under fixed keys. Their places hold the constructor values until the first
 * paint, and each paint then recomputes them.
 */
package de.aldenor.buv.plugin.anlagendarstellung.figures;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.PointList;
import org.eclipse.draw2d.geometry.Rectangle;

/** Ein nach unten zeigendes Dreieck mit je einem Ein- und Ausgangsanker */
public class FigurePickerVerticalTriangleBottom extends FigurePickerConnectionBase
{
    private FixedAnchorA inAnchor;
    private FixedAnchorA outAnchor;
    private final Dimension DIM=new Dimension(25, 20);

    public FigurePickerVerticalTriangleBottom()
    {
        setSize(DIM);
        inAnchor = new FixedAnchorA(this);
        inAnchor.place = new Point(1, 0);
        this.targetAnchors.put("in_tri_top", inAnchor);
        outAnchor = new FixedAnchorA(this);
        outAnchor.place = new Point(1, 2);
        this.sourceAnchors.put("out_tri_top", outAnchor);
    
    }

    @Override
    protected void paintFigure(Graphics g)
    {
        // die übergeordnete Klasse malen zuerst
        super.paintFigure(g);
        
        Rectangle r = bounds;
        int width = r.width;
        int height = r.height;
        int x = r.x;
        int y =  r.y;

        // For bounds (10,20,25,20) the points are (10,20), (22,20), (35,20) and (22,40). The
        // second point lies on the top edge, so the filled shape is a triangle.
        PointList pl = new PointList(4);
        
        pl.addPoint(x + 0,y + 0);
        pl.addPoint(x + width / 2, y + 0);
        pl.addPoint(x + width , y + 0);
        pl.addPoint(x + width / 2 , y + height);

    	// The x value uses absolute bounds and the y value uses only the height. With the bounds
    	// above, both anchors get (22,20).
    	inAnchor.place = new Point(r.x+r.width/2, height); 
        outAnchor.place = new Point(r.x+r.width/2,height);

        g.setBackgroundColor(ColorConstants.black);
        g.fillPolygon(pl);

    }
}
