/*
 * Draws a two-line caption at a given position: a bold first line with the designation above a
 * normal second line with the kilometre text. A ToolbarLayout stacks the two lines, and the
 * designation is repeated as the tooltip. The constructor sizes the figure once from the two
 * labels' preferred sizes. The setters only store values and do not move, resize or re-add
 * anything.
 */
package de.aldenor.buv.plugin.anlagendarstellung.figures;

import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.PositionConstants;
import org.eclipse.draw2d.ToolbarLayout;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;

/**
 * Beschriftung für einen Messquerschnitt
 */
public class BezeichnungMQFigure extends Label
{
	private int _x;
	private int _y;
	private Label _l1;
	private Label _l2;
	/**
	 * These fonts are static, so every caption shares one bold and one normal 8-point Arial font.
	 */
	private static Font fFett = new Font(null, "Arial", 8, SWT.BOLD);
	private static Font fNorm = new Font(null, "Arial", 8, SWT.NORMAL);
	
	public BezeichnungMQFigure(final int x, final int y, final String bezeichnung, String kilometer)
	{
		_x = x;
		_y = y;
		setOpaque(true);
		// The no-argument ToolbarLayout is vertical, so the bold line sits above the kilometre
		// line.
		setLayoutManager(new ToolbarLayout());
		setToolTip(new org.eclipse.draw2d.Label(bezeichnung));
		_l1 = new Label();
		_l2 = new Label();
		
		_l1.setLabelAlignment(PositionConstants.LEFT);
		_l2.setLabelAlignment(PositionConstants.LEFT);
		
		_l1.setFont(fFett);
		_l1.setText(bezeichnung);
		_l2.setFont(fNorm);
		_l2.setText(kilometer);
		add(_l1);
		add(_l2);
		
		// Fonts and texts must be set before these sizes are read. Width is the wider label and
		// height the sum, so labels of 60x13 and 40x12 give a 60x25 caption.
		int w1 = _l1.getPreferredSize().width;
		int w2 = _l2.getPreferredSize().width;
		int h1 = _l1.getPreferredSize().height;
		int h2 = _l2.getPreferredSize().height;
		int w = 0;
		if (w1>=w2) w = w1;
		else w = w2;
		int h = h1 + h2;
		
		setBounds(new Rectangle(x, y, w, h));
	}

	public int getX()
	{
		return _x;
	}

	public void setX(int x)
	{
		_x = x;
	}

	public int getY()
	{
		return _y;
	}

	public void setY(int y)
	{
		_y = y;
	}

	/**
	 * @return the _l1
	 */
	public Label getLabelBezeichnung()
	{
		return _l1;
	}

	/**
	 * @param l1 the _l1 to set
	 */
	public void setLabelBezeichnung(Label l1)
	{
		_l1 = l1;
	}

	/**
	 * @return the _l2
	 */
	public Label getLabelKilometer()
	{
		return _l2;
	}

	/**
	 * @param l2 the _l2 to set
	 */
	public void setLabelKilometer(Label l2)
	{
		_l2  = l2;
	}
}
