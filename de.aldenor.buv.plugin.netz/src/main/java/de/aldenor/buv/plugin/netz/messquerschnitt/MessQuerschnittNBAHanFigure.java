package de.aldenor.buv.plugin.netz.messquerschnitt;

import de.aldenor.buv.plugin.dobj.DoFigure;
import de.aldenor.buv.plugin.dobj.decorator.Datenstatus;
import de.aldenor.buv.plugin.dobj.decorator.DatenstatusFigure;
import de.aldenor.buv.plugin.dobj.decorator.DrehungFigure;
import de.aldenor.buv.plugin.dobj.decorator.LinienabstandFigure;
import de.aldenor.buv.plugin.dobj.decorator.ZoomVerhaltenFixFigure;
import de.aldenor.buv.plugin.dobj.decorator.model.Zoomverhalten;
import de.aldenor.buv.plugin.dobj.vektor.LinAlgUtil;

import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;

import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.Polygon;
import org.eclipse.draw2d.ScalableFigure;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.PointList;
import org.eclipse.draw2d.geometry.PrecisionPoint;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.swt.graphics.Color;

/**
 * Die Figur für NBA-HAN-Messquerschnittobjekte.
 */
final class MessQuerschnittNBAHanFigure extends Polygon implements
		DoFigure, ScalableFigure, LinienabstandFigure, DatenstatusFigure,
		DrehungFigure, ZoomVerhaltenFixFigure {

	/**
	 * Abstand der Figur zur Messquerschnittlinie, bezogen auf 100% Zoomstufe.
	 */
	private static final int ABSTAND = 10;

	/**
	 * Farbe, wenn keine Quelle existiert.
	 */
	private Color keineQuelleFarbe;

	/**
	 * Farbe, wenn keine Daten existieren.
	 */
	private Color keineDatenFarbe;

	/**
	 * Farbe, wenn Nutzdaten existieren.
	 */
	private Color nutzdatenFarbe;

	/**
	 * Momentane Zoomstufe.
	 */
	private double zoom = 1.0;

	/**
	 * Zoomstufe, ab der das Objekt sichtbar ist.
	 */
	private double vonZoom = 0.;

	/**
	 * Zoomstufe, bis zu der das Objekt sichtbar ist.
	 */
	private double bisZoom = Double.MAX_VALUE;

	/**
	 * Skalierung.
	 */
	private double scale = 1.0;

	/**
	 * Hotspot der Pfeilspitze.
	 */
	private Point hotspot;

	/**
	 * Streckenabschnitt, an den die Figur angeheftet ist.
	 */
	private PointList streckenabschnitt;

	/**
	 * Linienabstand.
	 */
	private int linienabstand;

	private float drehwinkel;

	private boolean zoomVerhaltenFix = true;

	/**
	 * Inneres Polygon, welches die Umrandung des Pfeils darstellt.
	 */
	private final Polygon innerPolygon = new Polygon();

	/**
	 * Datenstatus.
	 */
	private Datenstatus datenstatus = Datenstatus.KeineQuelle;

	/**
	 * Minimales / maximales Linienabstand.
	 */
	private int linienabstandMinimum, linienabstandMaximum;

	/**
	 * Zoomverhalten des Linienabstandes.
	 */
	private Zoomverhalten linienabstandZoomverhalten;

	/**
	 * Minimale und maximale Zoomstufe bei dynamischem Zoomverhalten.
	 */
	private double linienabstandMinimaleZoomstufe, linienabstandMaximaleZoomstufe;

	/**
	 * Standardkonstruktor.
	 */
	MessQuerschnittNBAHanFigure() {
		// The outline is drawn by the two filled polygons in fillShape rather than by the Polygon
		// outline.
		setFill(true);
		setOutline(false);

		innerPolygon.setFill(true);
		innerPolygon.setOutline(false);
		// Builds an initial geometry with no hotspot, which places the arrow at the fallback
		// point.
		updateFigure();
	}

	public Point getHotspot() {
		return hotspot;
	}

	@Override
	public void setHotspot(Point hotspot) {
		// A null argument is always stored, even if the hotspot is already null, and it triggers a
		// recomputation.
		if (this.hotspot != null && this.hotspot.equals(hotspot)) {
			return;
		}
		this.hotspot = hotspot;
		updateFigure();
	}

	@Override
	protected void fillShape(Graphics g) {
		// The outline polygon is filled in the foreground colour and then the inner polygon in the
		// background colour, so a ring of foreground colour stays visible as the border. The
		// background is restored before the second fill and must stay in that order.
		final Color fg = g.getForegroundColor();
		final Color bg = g.getBackgroundColor();

		g.setBackgroundColor(fg);
		g.fillPolygon(getPoints());
		g.setBackgroundColor(bg);
		g.fillPolygon(innerPolygon.getPoints());
	}

	/**
	 * Setzt den Streckenabschnitt.
	 * 
	 * @param streckenabschnitt
	 *            Anfangs- und Endpunkt des Streckenabschnitts oder
	 *            <code>null</code>.
	 */
	void setStreckenabschnitt(Point[] streckenabschnitt) {
		if (streckenabschnitt != null) {
			this.streckenabschnitt = new PointList();
			// Only the first two array entries are used; the array must have at least two
			// elements.
			this.streckenabschnitt.addPoint(streckenabschnitt[0]);
			this.streckenabschnitt.addPoint(streckenabschnitt[1]);
		} else {
			this.streckenabschnitt = null;
		}
		updateFigure();
	}

	public int getLinienabstand() {
		return linienabstand;
	}

	public void setLinienabstand(int linienabstand) {
		if (this.linienabstand == linienabstand) {
			return;
		}

		this.linienabstand = linienabstand;
		updateFigure();
	}

	public Datenstatus getDatenstatus() {
		return datenstatus;
	}

	@Override
	public void setDatenstatus(Datenstatus datenstatus) {
		if (this.datenstatus == datenstatus) {
			return;
		}

		this.datenstatus = datenstatus;
		refreshDatenstatus();
	}

	/**
	 * Aktualsiert die Farbe entsprechend Status.
	 * 
	 */
	private void refreshDatenstatus() {
		// A null status throws a NullPointerException here, before the default branch is reached.
		switch (datenstatus) {
		case KeineQuelle:
			setBackgroundColor(keineQuelleFarbe);
			break;
		case KeineDaten:
			setBackgroundColor(keineDatenFarbe);
			break;
		case Nutzdaten:
			setBackgroundColor(nutzdatenFarbe);
			break;
		default:
			throw new IllegalArgumentException("Unbekannter Datenstatus: "
					+ datenstatus);
		}
	}

	/**
	 * Setzt die Skalierung des Pfeils.
	 * 
	 * @param scale
	 *            Skalierung.
	 */
	public void setScale(double scale) {
		if (this.scale == scale) {
			return;
		}
		this.scale = scale;
		updateFigure();
	}

	/**
	 * Gibt die Skalierung zurück.
	 * 
	 * @return Skalierung.
	 */
	public double getScale() {
		return scale;
	}

	/**
	 * Setzt den Sichtbarkeitsbereich.
	 * 
	 * @param vonZoom
	 *            Zoomstufe ab der die Figur sichtbar ist.
	 * @param bisZoom
	 *            Zoomstufe bis zu der die Figur sichtbar ist.
	 */
	public void setSichtbareZoomStufe(double vonZoom, double bisZoom) {
		if (this.vonZoom == vonZoom && this.bisZoom == bisZoom) {
			return;
		}

		this.vonZoom = vonZoom;
		this.bisZoom = bisZoom;
		updateFigure();
	}

	/**
	 * Übernimmt eine neue Zoomstufe und berechnet die Figur neu.
	 * 
	 * @param newZoom
	 *            Neue Zoomstufe.
	 */
	public void handleZoomChanged(double newZoom) {
		if (zoom == newZoom) {
			return;
		}

		zoom = newZoom;
		updateFigure();
	}

	/**
	 * Berechnet die Polygonpunkte.
	 * 
	 * @param polygon
	 *            Das Polygon, welchem die neuen Punkte hinzugefügt werden.
	 * @param x
	 *            Linke obere Eckpunkt x-Koordinate.
	 * @param y
	 *            Linke obere Eckpunkt y-Koordinate.
	 * @param w
	 *            Breite.
	 * @param h
	 *            Höhe.
	 * @param winkel
	 *            Drehwinkel.
	 */
	private void computeAndAddPolygonPoints(Polygon polygon, int x, int y,
			int w, int h, double winkel) {

		final Rectangle rect = new Rectangle(x, y, w, h);
		final PointList polygonPunkte = new PointList();
		// The corners are added clockwise, starting at the top right, so that the outer and inner
		// polygon have the same point order.
		polygonPunkte.addPoint(rect.getTopRight());
		polygonPunkte.addPoint(rect.getBottomRight());
		polygonPunkte.addPoint(rect.getBottomLeft());
		polygonPunkte.addPoint(rect.getTopLeft());

		Point2D[] altePunkte = new Point2D[polygonPunkte.size()];
		for (int i = 0; i < polygonPunkte.size(); i++) {
			final Point p = polygonPunkte.getPoint(i);
			altePunkte[i] = new Point2D.Float(p.x, p.y);
		}

		final AffineTransform transform = new AffineTransform();
		// The rectangle is rotated about its own centre, so the angle changes the orientation but
		// not the position of the arrow.
		transform.rotate(Math.toRadians(winkel), rect.getCenter().x,
				rect.getCenter().y);
		Point2D[] neuePunkte = new Point2D[polygonPunkte.size()];
		transform.transform(altePunkte, 0, neuePunkte, 0, polygonPunkte.size());

		for (int i = 0; i < polygonPunkte.size(); i++) {
			final Point2D p = neuePunkte[i];
			polygon.addPoint(new PrecisionPoint(p.getX(), p.getY()));
		}
	}

	/**
	 * Läßt die Figur die Geometrie neu berechnen.
	 * 
	 */
	private void updateFigure() {
		// Visibility is inclusive at both zoom limits. The geometry is still recomputed while the
		// figure is hidden.
		setVisible(vonZoom <= zoom && zoom <= bisZoom);

		// All points are cleared before the new ones are added. Without this, each update would
		// append four more corners to the outline.
		removeAllPoints();

		double combinedScale;
		// With fixed zoom behaviour the arrow keeps its screen size: dividing by zoom/scale
		// shrinks model sizes as zoom grows. Otherwise only the scale applies and the arrow grows
		// with the zoom. At zoom 4 and scale 2 the combined scale is 2, so the 5x10 box becomes
		// 2x5 after the integer scaling of Dimension.
		if (zoomVerhaltenFix) {
			combinedScale = zoom / scale;
		} else {
			combinedScale = 1. / scale;
		}
		// The outline width is kept at about one screen pixel (at least 1, Draw2d 3.2 knows only whole widths).
		setLineWidth(Math.max(1, Math.round((float) (1. / zoom))));

		// Berechnung des Mittelpunktes für den Pfeil
		Point a;
		double winkel;
		if (isAnLinieAusrichten()) {
			// basiert auf RSVNetz
			a = LinAlgUtil.getPunktNebenPunktListeAnfang(streckenabschnitt,
					calculateLinienabstand() / combinedScale);
			if (a != null) {
				// The offset is given in screen pixels at 100% zoom and is divided by the same
				// combined scale as the line spacing. With fixed zoom behaviour, zoom 2 and scale
				// 1, it shifts by (-5, -2.5) model units, so it stays 10 by 5 pixels on screen.
				a.translate(new PrecisionPoint(-ABSTAND / combinedScale, -5
						/ combinedScale));
			} else {
				if (hotspot != null) {
					a = hotspot;
				} else {
					// Fallback position when there is neither a usable line position nor a
					// hotspot.
					a = new Point(0, 5);
				}
			}

			// Only reached when a Streckenabschnitt is set, so both points exist. The angle runs
			// from the second point toward the first, in degrees; for points (10,0) and (0,0) it
			// is 0, and with the points swapped it is 180.
			final double dX = streckenabschnitt.getPoint(0).x
					- streckenabschnitt.getPoint(1).x;
			final double dY = streckenabschnitt.getPoint(0).y
					- streckenabschnitt.getPoint(1).y;
			winkel = Math.toDegrees(Math.atan2(dY, dX));
		} else {
			// basiert auf RSVNicht-Netz
			if (hotspot != null) {
				a = hotspot;
			} else {
				a = new Point(0, 5);
			}
			winkel = 90.;
		}

		// Bestimmung der resultierenden Polygonpunkte
		innerPolygon.removeAllPoints();
		// Base size of the arrow box in pixels at 100% zoom. The inner polygon is inset by 1 on
		// each side, so once scaling makes the width 2 or less, the inner box has zero or negative
		// size.
		final Dimension dim = new Dimension(5, 10);
		dim.scale(1.0 / combinedScale);
		computeAndAddPolygonPoints(this, a.x, a.y, dim.width, dim.height, winkel
				+ drehwinkel);
		computeAndAddPolygonPoints(innerPolygon, a.x + 1, a.y + 1, dim.width
				- 2, dim.height - 2, winkel + drehwinkel);
	}

	/**
	 * Gibt <code>true</code> zurück, wenn an das RSVNetz ausgerichtet werden
	 * soll.
	 * 
	 * @return <code>true</code>, wenn ein Streckenabschnitt gesetzt ist
	 */
	private boolean isAnLinieAusrichten() {
		if (streckenabschnitt != null) {
			return true;
		}

		return false;
	}

	public Color getKeineQuelleFarbe() {
		return keineQuelleFarbe;
	}

	@Override
	public void setKeineQuelleFarbe(Color keineQuelleFarbe) {
		// The colour is applied at once when the current status uses it; a null colour is passed
		// on unchanged.
		this.keineQuelleFarbe = keineQuelleFarbe;
		refreshDatenstatus();
	}

	public Color getKeineDatenFarbe() {
		return keineDatenFarbe;
	}

	@Override
	public void setKeineDatenFarbe(Color keineDatenFarbe) {
		this.keineDatenFarbe = keineDatenFarbe;
		refreshDatenstatus();
	}

	public Color getNutzdatenFarbe() {
		return nutzdatenFarbe;
	}

	@Override
	public void setNutzdatenFarbe(Color nutzdatenFarbe) {
		this.nutzdatenFarbe = nutzdatenFarbe;
		refreshDatenstatus();
	}

	public float getDrehwinkel() {
		return drehwinkel;
	}

	public void setDrehwinkel(float drehwinkel) {
		if (this.drehwinkel == drehwinkel) {
			return;
		}
		this.drehwinkel = drehwinkel;
		updateFigure();
	}

	public boolean isZoomVerhaltenFix() {
		return zoomVerhaltenFix;
	}

	public void setZoomVerhaltenFix(boolean zoomVerhaltenFix) {
		if (this.zoomVerhaltenFix == zoomVerhaltenFix) {
			return;
		}
		this.zoomVerhaltenFix = zoomVerhaltenFix;
		updateFigure();
	}

	public double getLinienabstandMaximaleZoomstufe() {
		return linienabstandMaximaleZoomstufe;
	}

	public void setLinienabstandMaximaleZoomstufe(double maximaleZoomstufe) {
		if (linienabstandMaximaleZoomstufe == maximaleZoomstufe) {
			return;
		}

		linienabstandMaximaleZoomstufe = maximaleZoomstufe;
		updateFigure();
	}

	public double getLinienabstandMinimaleZoomstufe() {
		return linienabstandMinimaleZoomstufe;
	}

	public void setLinienabstandMinimaleZoomstufe(double minimaleZoomstufe) {
		if (linienabstandMinimaleZoomstufe == minimaleZoomstufe) {
			return;
		}

		linienabstandMinimaleZoomstufe = minimaleZoomstufe;
		updateFigure();
	}

	public Zoomverhalten getLinienabstandZoomverhalten() {
		return linienabstandZoomverhalten;
	}

	public void setLinienabstandZoomverhalten(Zoomverhalten zoomverhalten) {
		if (linienabstandZoomverhalten == zoomverhalten) {
			return;
		}

		linienabstandZoomverhalten = zoomverhalten;
		updateFigure();
	}

	public int getLinienabstandMaximum() {
		return linienabstandMaximum;
	}

	public void setLinienabstandMaximum(int maximaleLinienabstand) {
		// The int values are compared through Double.compare; this gives the same result as ==.
		if (Double.compare(linienabstandMaximum, maximaleLinienabstand) == 0) {
			return;
		}

		linienabstandMaximum = maximaleLinienabstand;
		updateFigure();
	}

	public int getLinienabstandMinimum() {
		return linienabstandMinimum;
	}

	public void setLinienabstandMinimum(int minimaleLinienabstand) {
		if (Double.compare(linienabstandMinimum, minimaleLinienabstand) == 0) {
			return;
		}

		linienabstandMinimum = minimaleLinienabstand;
		updateFigure();
	}

	/**
	 * Berechnet den Linienabstand.
	 * 
	 * @return Der Linienabstand.
	 */
	private int calculateLinienabstand() {
		// Under dynamic zoom behaviour the spacing is interpolated linearly between the minimum
		// and the maximum over the zoom range and clamped outside it. With min 2, max 10 and zooms
		// 1 to 5, m = 2 and n = 0, so zoom 3 gives 6. If both zoom limits are equal and the zoom
		// lies on them, the division yields infinity or NaN.
		if (Zoomverhalten.DYNAMISCHES_ZOOMVERHALTEN
				.equals(linienabstandZoomverhalten)) {
			if (zoom > linienabstandMaximaleZoomstufe) {
				return linienabstandMaximum;
			}
			if (zoom < linienabstandMinimaleZoomstufe) {
				return linienabstandMinimum;
			}
			final double m = (linienabstandMaximum - linienabstandMinimum)
					/ (linienabstandMaximaleZoomstufe - linienabstandMinimaleZoomstufe);
			final double n = linienabstandMaximum - m
					* linienabstandMaximaleZoomstufe;
			// The value is rounded to the nearest whole pixel and passed through float first.
			return Math.round((float) (m * zoom + n));
		} else {
			// Fixes Zoomverhalten
			return linienabstand;
		}
	}

}
