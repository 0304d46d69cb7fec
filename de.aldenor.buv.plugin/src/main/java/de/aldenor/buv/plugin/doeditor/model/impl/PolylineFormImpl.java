/*
 * Models an open point shape of the editor with name, location, type, visibility, decorators,
 * angle, zoom and placement settings, foreground colour and line attributes. Each stored property
 * is a named slot of the inherited storage, read by casting wert and written by setzeWert. The
 * bounds are derived from the point list on every call, and setBounds ignores its argument, so the
 * points alone decide where the line lies. There are no fill or background properties here.
 */
package de.aldenor.buv.plugin.doeditor.model.impl;

import com.bitctrl.lib.eclipse.emf.eclipse.model.EColor;
import com.bitctrl.lib.eclipse.emf.eclipse.model.ELineAttributes;
import de.aldenor.buv.plugin.doeditor.model.Decorator;
import de.aldenor.buv.plugin.doeditor.model.DoeditorPackage;
import de.aldenor.buv.plugin.doeditor.model.EditorDoTyp;
import de.aldenor.buv.plugin.doeditor.model.PolylineForm;
import de.aldenor.buv.plugin.doeditor.model.Positionierung;
import de.aldenor.buv.plugin.doeditor.model.ZoomVerhalten;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.PointList;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.emf.common.util.EList;

/**
 * Implementierung von {@link PolylineForm}; die Werte haelt {@link DoeditorObjektImpl}.
 */
public class PolylineFormImpl extends DoeditorObjektImpl implements PolylineForm {
	protected PolylineFormImpl() {
		super(DoeditorPackage.Literals.POLYLINE_FORM);
	}

	@Override
	public String getName() {
		return (String) wert("name");
	}

	@Override
	public void setName(final String value) {
		setzeWert("name", value);
	}

	@Override
	public Point getLocation() {
		return (Point) wert("location");
	}

	@Override
	public void setLocation(final Point value) {
		setzeWert("location", value);
	}

	@Override
	public EditorDoTyp getEditorDoTyp() {
		return (EditorDoTyp) wert("editorDoTyp");
	}

	@Override
	public void setEditorDoTyp(final EditorDoTyp value) {
		setzeWert("editorDoTyp", value);
	}

	@Override
	public boolean isVisible() {
		// Unboxing means a missing "visible" value throws a NullPointerException.
		return (Boolean) wert("visible");
	}

	@Override
	public void setVisible(final boolean value) {
		setzeWert("visible", value);
	}

	@SuppressWarnings("unchecked")
	@Override
	public EList<Decorator> getDecorators() {
		// Only the EList type is checked at run time, so an element that is not a Decorator fails
		// when it is read. The returned list is the stored one, and no setter exists for it.
		return (EList<Decorator>) wert("decorators");
	}

	@Override
	public double getAngle() {
		// The angle is a primitive double, so the Double cast unboxes and fails on an empty slot.
		return (Double) wert("angle");
	}

	@Override
	public void setAngle(final double value) {
		setzeWert("angle", value);
	}

	@Override
	public ZoomVerhalten getZoomVerhalten() {
		return (ZoomVerhalten) wert("zoomVerhalten");
	}

	@Override
	public void setZoomVerhalten(final ZoomVerhalten value) {
		setzeWert("zoomVerhalten", value);
	}

	@Override
	public Positionierung getPositionierung() {
		return (Positionierung) wert("positionierung");
	}

	@Override
	public void setPositionierung(final Positionierung value) {
		setzeWert("positionierung", value);
	}

	@Override
	public Rectangle getBounds() {
		// Computes the rectangle enclosing every stored point with PointList.getBounds, and
		// returns null when no list is stored. Points with x from 0 to 10 and y from 5 to 20, for
		// example, yield a rectangle whose top left corner is (0,5).
		return getPoints() == null ? null : getPoints().getBounds();
	}

	/**
	 * Nothing is stored, and a following getBounds still reflects the points rather than the
	 * passed rectangle.
	 */
	@Override
	public void setBounds(final Rectangle value) {
		// die Begrenzung folgt aus den Punkten
	}

	@Override
	public EColor getForegroundColor() {
		return (EColor) wert("foregroundColor");
	}

	@Override
	public void setForegroundColor(final EColor value) {
		setzeWert("foregroundColor", value);
	}

	@Override
	public ELineAttributes getLineAttributes() {
		return (ELineAttributes) wert("lineAttributes");
	}

	@Override
	public void setLineAttributes(final ELineAttributes value) {
		setzeWert("lineAttributes", value);
	}

	@Override
	public PointList getPoints() {
		return (PointList) wert("points");
	}

	@Override
	public void setPoints(final PointList value) {
		// Setting new points is the way to change this shape's bounds.
		setzeWert("points", value);
	}
}
