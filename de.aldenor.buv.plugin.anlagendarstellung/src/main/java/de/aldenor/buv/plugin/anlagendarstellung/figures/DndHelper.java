package de.aldenor.buv.plugin.anlagendarstellung.figures;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.MouseEvent;
import org.eclipse.draw2d.MouseListener;
import org.eclipse.draw2d.MouseMotionListener;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;

/**
 * Moves a figure by mouse drag and reports each new bounds to listeners as PROP_VERSCHOBEN.
 */
public class DndHelper implements MouseMotionListener, MouseListener
{
	
	public static enum ECollisionLocation {
		top, bottom 
	}
	
	// Helps to move an object on a plane

	private Point start;
	private boolean _moveOnlyAlongYAxis = false;
	private boolean _allowMoveOutOfParentsYBounds = false;
	private IFigure _figureOwn = null;
	private IFigure _otherFigure = null;
	private ECollisionLocation _collisionWithOtherFigure = null;
	public PropertyChangeSupport _pcs= new PropertyChangeSupport(this);
	public static final String PROP_VERSCHOBEN = "VERSCHOBEN";
	
	/**
	 * With a null figure no listeners are registered, so the helper never reacts.
	 */
	public DndHelper(IFigure figure)
	{
		if (figure != null)
		{
			this._figureOwn = figure;
			figure.addMouseMotionListener(this);
			figure.addMouseListener(this);
		}
	}


	private void fireEventBoundsChange(Rectangle boundsNew)
	{
		// The old value is always null, so listeners are notified even when the bounds did not
		// change.
		_pcs.firePropertyChange(PROP_VERSCHOBEN, null, boundsNew);		
	}


	public void mouseDragged(MouseEvent e)
	{
		Point p = e.getLocation();
		// start moves on every event, so each step only adds the distance since the previous
		// event. mousePressed must have set it first.
		Dimension d = p.getDifference(start);
		start = p;
		Figure f = (Figure) e.getSource();
		Rectangle translated = null;
		if (isMoveOnlyAlongYAxis())
		{
			translated = f.getBounds().getTranslated(0, d.height);			
		}
		else
		{
			translated = f.getBounds().getTranslated(d.width, d.height);			
		}
		
		boolean doit=true;
		Rectangle alt = null;
		
		if (!isAllowMoveOutOfParentsYBounds())
		{	// Hält die Bewegung innerhalb der Y-Grenzen der PArent-Figure
			IFigure parent = f.getParent();
			if (parent != null)
			{
				Rectangle boundsParent = parent.getBounds();
				// Clamps to the parent. A parent with y 0 and height 100 and a figure of height 20
				// give an allowed y from 0 to 80.
				if (translated.y < boundsParent.y)
				{
					alt = new Rectangle(translated);
					alt.y = boundsParent.y;
				}
				if (doit)
				{
					int maxY = boundsParent.y + boundsParent.height - f.getBounds().height;
					if (translated.y > maxY)
					{
						alt = new Rectangle(translated);
						alt.y = maxY;
					} 
				}
			}
		}

		
		// Soll geprüft werden, ob es Kollisionen mit anderen Figuren geben könnte?
		if (doit)
		{
			IFigure otherFigure = getOtherFigure();
			ECollisionLocation collisionWithOtherFigure = getCollisionWithOtherFigure();
			if (otherFigure != null && collisionWithOtherFigure != null)
			{
				if (collisionWithOtherFigure == ECollisionLocation.top)
				{
					// Checks the middle of the top edge. Inside the other figure, the move is
					// dropped, including any clamp. Above it, the figure snaps just below: other y
					// 10 and height 30 give y 41.
					Point top = translated.getTop();
					if (otherFigure.getBounds().contains( top ))
					{
						doit = false;
						alt = null;
					}
					else if (otherFigure.getBounds().getBottom().y >= top.y)
					{
						// Die zu verschiebende Figure wird anschließend unter der hier zurückgegebenen 
						// "otherFigure" liegen
						doit = false;
						// The snap keeps the figure's x from before this step and ignores the
						// horizontal delta.
						alt = new Rectangle(f.getBounds());
						alt.y = otherFigure.getBounds().bottom() + 1;
					}
				}
				else if (collisionWithOtherFigure == ECollisionLocation.bottom)
				{
					Point bottom = translated.getBottom();
					if (otherFigure.getBounds().contains( bottom ))
					{
						doit = false;
						alt = null;
					}
					else if (otherFigure.getBounds().getTop().y <= bottom.y)
					{
						// Die zu verschiebende Figure wird anschließend über der hier zurückgegebenen 
						// "otherFigure" liegen
						doit = false;
						alt = new Rectangle(f.getBounds());
						// Other top 100 and own height 20 give y 79, one pixel above.
						alt.y = otherFigure.getBounds().getTop().y - 1 - f.getBounds().height;
					}

				}
			}
		}
		
		Rectangle boundsAktuell = f.getBounds();
		if (doit)
		{
			f.setBounds(translated);
			fireEventBoundsChange(f.getBounds());
		}
		// Applied after the translated bounds, so a clamped or snapped position wins. Listeners
		// may then get two events for one step.
		if (alt != null)
		{
			f.setBounds(alt);
			fireEventBoundsChange(f.getBounds());
		}
	}

	public void mouseReleased(MouseEvent e) {
	}

	public void mouseClicked(MouseEvent e) 
	{
	}

	public void mouseDoubleClicked(MouseEvent e) {

	}

	public void mousePressed(MouseEvent e)
	{
		start = e.getLocation();	// Position Mouse zu Beginn des Ziehens
		// Consumed so no other listener handles the press that starts the drag.
		e.consume();
	}

	public void mouseEntered(MouseEvent me) {
	}

	public void mouseExited(MouseEvent me) {
	}

	public void mouseHover(MouseEvent me) {

	}

	public void mouseMoved(MouseEvent me) {

	}


	/**
	 * @return the moveOnlyAlongYAxis
	 */
	public boolean isMoveOnlyAlongYAxis()
	{
		return _moveOnlyAlongYAxis;
	}


	/**
	 * @param moveOnlyAlongYAxis the moveOnlyAlongYAxis to set
	 */
	public void setMoveOnlyAlongYAxis(boolean moveOnlyAlongYAxis)
	{
		_moveOnlyAlongYAxis = moveOnlyAlongYAxis;
	}


	/**
	 * Entscheidet ob ein Verschieben in einem nicht erlaubten Y-Bereich, der
	 * vom Parent zur absoluten Figure führt, gestattet werden soll
	 * @return the allowMoveOutOfParentsYBounds
	 */
	public boolean isAllowMoveOutOfParentsYBounds()
	{
		return _allowMoveOutOfParentsYBounds;
	}


	/**
	 * @param allowMoveOutOfParentsYBounds the allowMoveOutOfParentsYBounds to set
	 */
	public void setAllowMoveOutOfParentsYBounds(boolean allowMoveOutOfParentsYBounds)
	{
		_allowMoveOutOfParentsYBounds = allowMoveOutOfParentsYBounds;
	}

	
	/**
	 * Wird gesetzt, wenn geprüft werden soll, ob eventuell mit einer anderen Figure zukünftig
	 * eine Kollision auftreten kann
	 * @param otherFigure die Figure, mit der eine Kollision geprüft wird
	 * @param collisionLocation die Seite, an der eine Kollision geprüft wird
	 */
	public void setOtherFigure(IFigure otherFigure, ECollisionLocation collisionLocation)
	{
		this._otherFigure = otherFigure;
		this._collisionWithOtherFigure = collisionLocation;
	}


	/**
	 * @return the _otherFigure
	 */
	public IFigure getOtherFigure()
	{
		return _otherFigure;
	}


	/**
	 * @return the _collisionWithOtherFigure
	 */
	public ECollisionLocation getCollisionWithOtherFigure()
	{
		return _collisionWithOtherFigure;
	}

	public void addListener(PropertyChangeListener listener)
	{
		_pcs.addPropertyChangeListener(listener);
	}
	
	public void removeListener(PropertyChangeListener listener)
	{
		System.out.println("  REMOVED DndHelper.removeListener()");
		_pcs.removePropertyChangeListener(listener);		
	}
}
