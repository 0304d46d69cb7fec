/*
 * Models a text box of the editor with name, location, size, type, visibility, decorators, angle,
 * zoom and placement settings, colours, border, fill, pattern, text, alignment and font. Each
 * property is a named slot of the inherited storage, read by casting wert and written by
 * setzeWert. The bounds are the one composite property: getBounds builds a new rectangle from the
 * stored location and size, and setBounds splits a rectangle back into those two slots. Location
 * and size are therefore the only place the box's geometry is kept, and changing either one
 * changes the bounds.
 */
package de.aldenor.buv.plugin.doeditor.model.impl;

import com.bitctrl.lib.eclipse.emf.eclipse.model.EColor;
import com.bitctrl.lib.eclipse.emf.eclipse.model.EFont;
import com.bitctrl.lib.eclipse.emf.eclipse.model.ELineAttributes;
import com.bitctrl.lib.eclipse.emf.eclipse.model.HorizontalAlignment;
import com.bitctrl.lib.eclipse.emf.eclipse.model.VerticalAlignment;
import de.aldenor.buv.plugin.doeditor.model.Decorator;
import de.aldenor.buv.plugin.doeditor.model.DoeditorPackage;
import de.aldenor.buv.plugin.doeditor.model.EditorDoTyp;
import de.aldenor.buv.plugin.doeditor.model.Positionierung;
import de.aldenor.buv.plugin.doeditor.model.TextForm;
import de.aldenor.buv.plugin.doeditor.model.ZoomVerhalten;
import de.aldenor.sys.funclib.bitctrl.modell.bitctrlallgemein.objekte.PortableBitMap;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.emf.common.util.EList;

/**
 * Implementierung von {@link TextForm}; die Werte haelt {@link DoeditorObjektImpl}.
 */
public class TextFormImpl extends DoeditorObjektImpl implements TextForm {
	protected TextFormImpl() {
		// Hands DoeditorObjektImpl the model constant for this class; the constructor is
		// protected, so instances come from the model package.
		super(DoeditorPackage.Literals.TEXT_FORM);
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
		// An unset "visible" slot makes this unboxing cast throw a NullPointerException.
		return (Boolean) wert("visible");
	}

	@Override
	public void setVisible(final boolean value) {
		setzeWert("visible", value);
	}

	@SuppressWarnings("unchecked")
	@Override
	public EList<Decorator> getDecorators() {
		// Only the EList type is checked at run time because of erasure, and an element of another
		// type fails when it is read as a Decorator. Decorators are changed by editing this list,
		// as there is no setter.
		return (EList<Decorator>) wert("decorators");
	}

	@Override
	public double getAngle() {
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
		// Returns null unless both location and size are stored, and otherwise a new rectangle
		// built from them. For example, location (10,20) with size 100 by 30 gives a rectangle at
		// x 10, y 20 with width 100 and height 30. Each call creates a new Rectangle, so changing
		// the result leaves the stored location and size unchanged.
		return getLocation() == null || getSize() == null ? null : new Rectangle(getLocation(), getSize());
	}

	@Override
	public void setBounds(final Rectangle value) {
		// A null rectangle clears location and size alike, after which getBounds returns null.
		setLocation(value == null ? null : value.getLocation());
		// Location is written before size, in two separate setzeWert calls, so between them the
		// object holds the new location with the old size.
		setSize(value == null ? null : value.getSize());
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
	public Dimension getSize() {
		// The size slot is read directly here and is also one of the two inputs to getBounds.
		return (Dimension) wert("size");
	}

	@Override
	public void setSize(final Dimension value) {
		setzeWert("size", value);
	}

	@Override
	public PortableBitMap getBackgroundPattern() {
		return (PortableBitMap) wert("backgroundPattern");
	}

	@Override
	public void setBackgroundPattern(final PortableBitMap value) {
		setzeWert("backgroundPattern", value);
	}

	@Override
	public boolean isFilled() {
		// Unboxes a Boolean, so an empty "filled" slot throws a NullPointerException.
		return (Boolean) wert("filled");
	}

	@Override
	public void setFilled(final boolean value) {
		setzeWert("filled", value);
	}

	@Override
	public EColor getBackgroundColor() {
		return (EColor) wert("backgroundColor");
	}

	@Override
	public void setBackgroundColor(final EColor value) {
		setzeWert("backgroundColor", value);
	}

	@Override
	public EColor getBorderColor() {
		return (EColor) wert("borderColor");
	}

	@Override
	public void setBorderColor(final EColor value) {
		setzeWert("borderColor", value);
	}

	@Override
	public int getBorderWidth() {
		// The Integer cast unboxes, so an unset "borderWidth" throws a NullPointerException. A
		// value stored as another numeric type, such as a Long, fails with a ClassCastException.
		return (Integer) wert("borderWidth");
	}

	@Override
	public void setBorderWidth(final int value) {
		setzeWert("borderWidth", value);
	}

	@Override
	public String getText() {
		return (String) wert("text");
	}

	@Override
	public void setText(final String value) {
		setzeWert("text", value);
	}

	@Override
	public HorizontalAlignment getHorizontalAlignment() {
		// Returns the stored alignment, and a null slot yields null.
		return (HorizontalAlignment) wert("horizontalAlignment");
	}

	@Override
	public void setHorizontalAlignment(final HorizontalAlignment value) {
		setzeWert("horizontalAlignment", value);
	}

	@Override
	public VerticalAlignment getVerticalAlignment() {
		return (VerticalAlignment) wert("verticalAlignment");
	}

	@Override
	public void setVerticalAlignment(final VerticalAlignment value) {
		setzeWert("verticalAlignment", value);
	}

	@Override
	public EFont getFont() {
		// Reads the "font" slot, so a stored value that is not an EFont makes this cast fail.
		return (EFont) wert("font");
	}

	@Override
	public void setFont(final EFont value) {
		setzeWert("font", value);
	}
}
