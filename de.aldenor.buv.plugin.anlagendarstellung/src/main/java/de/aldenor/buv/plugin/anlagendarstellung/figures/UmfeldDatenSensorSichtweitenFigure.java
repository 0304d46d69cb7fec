package de.aldenor.buv.plugin.anlagendarstellung.figures;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.LineBorder;
import org.eclipse.draw2d.geometry.PointList;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.swt.graphics.Color;

/**
 * Anzeige eines Sichtweitensensors als gefülltes Polygon.
 * 
 * 
 */
public class UmfeldDatenSensorSichtweitenFigure extends Figure {

	/**
	 * Sized for 12 points, matching the 12 (x, y) pairs stored in _pts.
	 */
	private PointList _plist = new PointList(12 * 2);

	private String _pid = null; // System Id des Sensors

	private int _pts[];

	private ColoredPolygon _poly;

	/**
	 * Standardkonstruktor.<br>
	 * Erzeugt ein gefülltes Polygon. Zum Einfärben sollte
	 * <code>setFarbe(Color)</code> verwendet werden.
	 * 
	 * @param pid
	 *            ID des Sensors
	 * @param posx
	 *            X Position
	 * @param posy
	 *            Y Position
	 */
	public UmfeldDatenSensorSichtweitenFigure(String pid, int posx, int posy) {

		_pid = pid;

		setOpaque(true);

		// The figure sits 12 pixels below posy. A width of 31 and a height of 19 cover the
		// polygon's x range from 0 to 30 and y range from 0 to 18.
		setBounds(new Rectangle(posx, posy + 12, 31, 19));

		int[] pointsArray = new int[12 * 2];

		// Eckpunkte des Polygons als (x, y)-Paare; nicht gesetzte Werte sind 0
		pointsArray[2 * 1] = 12;

		pointsArray[2 * 2] = 6;
		pointsArray[2 * 2 + 1] = 6;

		pointsArray[2 * 3] = 24;
		pointsArray[2 * 3 + 1] = 6;

		pointsArray[2 * 4] = 18;

		pointsArray[2 * 5] = 30;

		pointsArray[2 * 6] = 30;
		pointsArray[2 * 6 + 1] = 9;

		pointsArray[2 * 7] = 21;
		pointsArray[2 * 7 + 1] = 12;

		pointsArray[2 * 8] = 21;
		pointsArray[2 * 8 + 1] = 18;

		pointsArray[2 * 9] = 9;
		pointsArray[2 * 9 + 1] = 18;

		pointsArray[2 * 10] = 9;
		pointsArray[2 * 10 + 1] = 12;

		pointsArray[2 * 11 + 1] = 9;

		_pts = pointsArray;

		Rectangle r = bounds;

		// Walks the array in pairs: i = 0, 2, ..., 22 gives 12 points. Each point is shifted by
		// the bounds origin, e.g. posx 100 and posy 50 turn (6, 6) into (106, 68).
		for (int i = 0; i < _pts.length - 1; i = i + 2) {
			int x = _pts[i];
			int y = _pts[i + 1];

			_plist.addPoint(r.x + x, r.y + y);
		}

		// The outline is black, and the fill can be changed later through setFarbe.
		_poly = new ColoredPolygon(ColorConstants.gray);
		_poly.setOpaque(true);

		_poly.setForegroundColor(ColorConstants.black);
		_poly.setPoints(_plist);

		add(_poly);

		this.setConstraint(_poly, new Rectangle(posx, posy + 12, 31, 19));
	}

	public UmfeldDatenSensorSichtweitenFigure(String pid) {

		_pid = pid;

		setOpaque(true);

		setBorder(new LineBorder(ColorConstants.black, 1));

		Rectangle r = bounds;
		setBounds(new Rectangle(0, 0, -1, -1));

		// Same 12 corner points as the positioned constructor, but offset by the origin held in r.
		int[] pointsArray = new int[12 * 2];

		// Eckpunkte des Polygons als (x, y)-Paare; nicht gesetzte Werte sind 0
		pointsArray[2 * 1] = 12;

		pointsArray[2 * 2] = 6;
		pointsArray[2 * 2 + 1] = 6;

		pointsArray[2 * 3] = 24;
		pointsArray[2 * 3 + 1] = 6;

		pointsArray[2 * 4] = 18;

		pointsArray[2 * 5] = 30;

		pointsArray[2 * 6] = 30;
		pointsArray[2 * 6 + 1] = 9;

		pointsArray[2 * 7] = 21;
		pointsArray[2 * 7 + 1] = 12;

		pointsArray[2 * 8] = 21;
		pointsArray[2 * 8 + 1] = 18;

		pointsArray[2 * 9] = 9;
		pointsArray[2 * 9 + 1] = 18;

		pointsArray[2 * 10] = 9;
		pointsArray[2 * 10 + 1] = 12;

		pointsArray[2 * 11 + 1] = 9;

		_pts = pointsArray;

		for (int i = 0; i < _pts.length - 1; i = i + 2) {
			int x = _pts[i];
			int y = _pts[i + 1];

			_plist.addPoint(r.x + x, r.y + y);
		}

		_poly = new ColoredPolygon(ColorConstants.gray);
		_poly.setOpaque(true);
		_poly.setForegroundColor(ColorConstants.black);
		_poly.setPoints(_plist);

		add(_poly);

		updateFigure();
	}

	/*********************************** Getter und Setter **************************************************/

	/**
	 * @return the _pid
	 */
	public String getPid() {
		return _pid;
	}

	/**
	 * @param pid
	 *            the _pid to set
	 */
	public void setPid(String pid) {
		_pid = pid;
	}

	/**
	 * Setzt die Füllfarbe des Polygons.
	 * 
	 * @param color
	 *            Füllfarbe des Polygons
	 */
	public void setFarbe(Color color) {
		// _poly is created in both constructors, so this can be called on any constructed figure.
		_poly.setFillColor(color);
	}

	/**
	 * Liest die Füllfarbe des Polygons; der Wert wird nicht zurückgegeben.
	 * 
	 * @param color
	 *            wird nicht verwendet
	 */
	public void getFarbe(Color color) {
		_poly.getFillColor();
	}

	// Setzt die Grenzen erneut auf die aktuelle Position und Größe
	private void updateFigure() {
		setBounds(new Rectangle(getLocation(), getSize()));
	}
}
