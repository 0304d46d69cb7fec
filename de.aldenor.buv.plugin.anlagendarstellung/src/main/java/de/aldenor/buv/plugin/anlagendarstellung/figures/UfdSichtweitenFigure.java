/*
 * A gray polygon figure of fixed shape, built from a table of 13 offset points placed relative to
 * a position. Its border outlines the same point list in the color returned by getFillColor. The
 * border's zero insets keep the outline from taking space from the client area.
 */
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
 * UfdsichtweitenAnzeigeElement besteht aus einem Polygon
 * Die Farbe ist hart kodiert und wird in erstellung intiert
 * Die Farben oder die Form veraendert sich sich nicht
 * 
 * 
 */
public class UfdSichtweitenFigure extends ColoredPolygon {

	private PointList _pl;

	
	public UfdSichtweitenFigure(String name, Point pos) {

		super(ColorConstants.gray);
		setOpaque(false);
		setBorder(new UfdSichtweitenFigureBorder(super.getFillColor()));
		createPointList(pos);

	}


	public void createPointList(Point pos) {
		// Shifts the shape 12 pixels down: for pos (100, 50) the first point becomes (100, 62) and
		// the second becomes (112, 62).
		createPointList(pos.x, pos.y+12);        
		
	}
	
	public void createPointList(int x, int y) {
        // The values are x, y offset pairs; the last pair repeats the first, so the outline ends
        // where it started.
        final int[] pts = { 0, 0, 12, 0, 6, 6, 24, 6, 18, 0, 30, 0,
        					30, 9, 21, 12, 21, 18, 9, 18, 9, 12,
        					0, 9, 0, 0 };

        _pl = null;
        
        if(pts!=null){
        	_pl = new PointList(pts.length);   

	        // Stepping by 2 reads each pair once, and the bound length - 1 keeps i + 1 inside the
	        // array.
	        for (int i = 0; i < pts.length - 1; i += 2) {
	            int ptx = pts[i];
	            int pty = pts[i + 1];
	            _pl.addPoint(x + ptx, y + pty);
	        }         
        }

        if(_pl!=null){
        	this.setPoints(_pl);    
        }
    }
	
	/**
	 * Ufd Sichtweite Border
	 */
	public class UfdSichtweitenFigureBorder extends AbstractBorder {
        private Color color;

        public UfdSichtweitenFigureBorder(Color c ){ 
        	this.color = c;
        }

        @Override
        public Insets getInsets(IFigure figure) {          
            return new Insets(0);
        }

        @Override
        public void paint(IFigure figure, Graphics graphics, Insets insets) {
            graphics.setForegroundColor(color);
            // Reads the outer figure's _pl, so it draws the point list that createPointList built
            // most recently.
            graphics.drawPolygon(_pl);
        }
    }
}
