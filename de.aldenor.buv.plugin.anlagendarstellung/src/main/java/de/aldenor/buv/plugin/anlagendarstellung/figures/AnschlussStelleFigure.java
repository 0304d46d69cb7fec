/*
 * Draw2d polygon figure whose outline is one of four angled shapes chosen by AnschlussStelleTyp.
 * createPointList turns a type, a size and a strength into a closed point list offset by a start
 * position, keeps it in _pl and hands it to setPoints; the other variant does the same for a
 * ready-made PointList. The inner border class paints the outline from that same _pl, so shape and
 * border share one point list.
 */
package de.aldenor.buv.plugin.anlagendarstellung.figures;

import de.aldenor.buv.plugin.anlagendarstellung.model.AnschlussStelleTyp;

import org.eclipse.draw2d.AbstractBorder;
import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Insets;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.PointList;
import org.eclipse.swt.graphics.Color;

public class AnschlussStelleFigure extends ColoredPolygon {

	/**
	 * Last built outline in absolute coordinates, read by the border's paint; null after a type
	 * with no shape.
	 */
	private PointList _pl;
	
	public PointList getPointList() {
		return _pl;
	}

	public void setPointList(PointList _pl) {
		this._pl = _pl;
	}

	/**
	 * The shape starts as ZUFAHRT_LINKS at pos with the given size and strength; any other type
	 * needs a later createPointList call.
	 */
	public AnschlussStelleFigure(String text, Point pos, Dimension size,int strength) {

		super(ColorConstants.gray);
		
		setOpaque(false);
		
		// The outline is drawn by the inner border in gray with a width of one pixel.
		setBorder(new AnschlussStelleFigureBorder(ColorConstants.gray));
		
		/* Hintergrundfigur aufbauen */
		createPointList(AnschlussStelleTyp.ZUFAHRT_LINKS, pos.x, pos.y, size.width, size.height, strength);
		
	}
	
	
	public void createPointList(AnschlussStelleTyp typ, Point pos, Dimension size, int stärke){
		createPointList(typ, pos.x, pos.y, size.width, size.height, stärke);
	}
	
	/*
	 * Die Punkte sind relativ zur Startposition (startx, starty) angegeben;
	 * strentgh ist die Breite des Mittelsegmentes.
	 */
	public void createPointList(AnschlussStelleTyp typ, int startx, int starty, int width, int height, int strentgh){
		int[] pts =null;
		if(typ != null){
			if(typ.equals(AnschlussStelleTyp.ZUFAHRT_LINKS)){
				// Example with width 40, height 20, strentgh 5 and start (10,10): the offsets give
				// (50,10), (50,30), (10,30), (10,25), (45,25), (45,15), (50,10), a band along the
				// right and bottom edges whose last point returns to the first.
				pts = new int[]{width,0, width,height,
		                               0,height,
		                               0,height-strentgh,
		                               width-strentgh, height-strentgh,
		                               width-strentgh,strentgh,
		                               width,0};
			}
			
			else if(typ.equals(AnschlussStelleTyp.ZUFAHRT_RECHTS)){
				pts = new int[]{0,0,
                                strentgh,strentgh,
                                strentgh,height-strentgh,
                                width,height-strentgh,
                                width,height,
                                0,height,
                                0,0
				               };   
			}
			else if(typ.equals(AnschlussStelleTyp.ABFAHRT_LINKS)){
				pts = new int[]{0,0, width,0,width,height,
					width-strentgh,height-strentgh,width-strentgh,strentgh,
					0,strentgh,
					0,0
		            };
			}
			
			else if(typ.equals(AnschlussStelleTyp.ABFAHRT_RECHTS)){
				pts = new int[]{0,height,
                                strentgh,height-strentgh,
                                strentgh,strentgh,
                                width,strentgh,
                                width,0,
                                0,0
                                };   
			}
			
			else if(typ.equals(AnschlussStelleTyp.UNDEFINIERT)){
				
			}
		}
					
		// UNDEFINIERT, null and any other type leave pts null, so _pl becomes null, setPoints is
		// skipped and the figure keeps its previous points while the border draws nothing.
		_pl = null;
		
		if(pts!=null){
			_pl = new PointList(pts.length);
			// Values are read as x,y pairs and each pair is shifted by the start position.
			for (int i = 0; i < pts.length -1; i += 2) {
				int ptx = pts[i];
				int pty = pts[i+1];
				_pl.addPoint(startx + ptx, starty + pty);
			}
		}
		
		if(_pl!=null)
			setPoints(_pl);
	}
	
	public void createPointList(final PointList pointList, Point startPos) {
		// A null list keeps the previous _pl, which is then passed to setPoints again unchanged.
		if(pointList!=null){
			_pl = new PointList(pointList.size());
			for (int i = 0; i < pointList.size(); i++) {
				int ptx = pointList.getPoint(i).x;
				int pty = pointList.getPoint(i).y;
				_pl.addPoint(startPos.x + ptx, startPos.y + pty);
			}
		}
		
		if(_pl!=null)
			setPoints(_pl);

	}
	


	/**
	 * Non-static inner class, so paint always reads the enclosing figure's current _pl.
	 */
	public class AnschlussStelleFigureBorder extends AbstractBorder {
		private Color color;
		private int width;
		
		public Color getColor() {
			return color;
		}


		public void setColor(Color color) {
			this.color = color;
		}


		public int getWidth() {
			return width;
		}


		public void setWidth(int width) {
			this.width = width;
		}

		
		
		public AnschlussStelleFigureBorder(Color c, int w){
			color = c;
			width = w;
		}
		
		public AnschlussStelleFigureBorder(Color c){
			color = c;
			width = 1;
		}
		
		@Override
		public Insets getInsets(IFigure figure) {
			// Zero insets: the outline is drawn on the polygon itself and takes no space from the
			// figure's client area.
			return new Insets(0,0, 0, 0);
		}

		
		@Override
		public void paint(IFigure figure, Graphics graphics, Insets insets) {
			graphics.setForegroundColor(color);
			graphics.setLineWidth(width);
			if(_pl!=null)
			graphics.drawPolygon(_pl);
		}

		
	}
}
