/*
 * A transparent draw2d container that lays out its children in one horizontal row, beginning with
 * the figure passed in, which it also keeps for getLinks.
 */
package de.aldenor.buv.plugin.anlagendarstellung.figures;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.LineBorder;
import org.eclipse.draw2d.ToolbarLayout;
import org.eclipse.swt.graphics.Image;

public class StreckenstationFigure extends Figure{
	private IFigure _links;
	
	public StreckenstationFigure(IFigure figure){		
		_links = figure;
		setOpaque(false);
		ToolbarLayout tl = new ToolbarLayout();		
		tl.setVertical(false);
		setLayoutManager(tl);	
		this.add(figure);
		
	}

	/**
	 * Selected gives a 1-pixel black border and unselected a 2-pixel orange one; a LineBorder must
	 * have been set from outside, because the constructor sets no border.
	 */
	public void setSelected(boolean isSelected) {
		LineBorder lineBorder = (LineBorder)getBorder();
		
		if( isSelected ){
			lineBorder.setWidth(1);
			lineBorder.setColor(ColorConstants.black);
		}
		else{
			lineBorder.setWidth(2);
			lineBorder.setColor(ColorConstants.orange);			
		}
	}

	public void setIcon(Image image){	
	
		
	}
	
	public IFigure getLinks() {
		return _links;
	}

	/**
	 * Only replaces the reference; the child added in the constructor stays.
	 */
	public void setLinks(IFigure links) {
		_links = links;
	}
	
	@Override
	public void repaint() {
		super.repaint();
	}

}
