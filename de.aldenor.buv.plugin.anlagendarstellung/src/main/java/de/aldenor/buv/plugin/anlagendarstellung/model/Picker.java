/*
 * Model object for one picker in the display, holding a lane type, a picker type, an integer
 * position and size, a view id, and lists of the links that start or end at it. PickerLinkElement
 * adds itself to these lists in its constructor.
 */
package de.aldenor.buv.plugin.anlagendarstellung.model;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.draw2d.geometry.Rectangle;

public class Picker extends PropertyAwareObject {
	private Rectangle _bounds = null;

	/**
	 * Raw list of the PickerLinkElement objects whose source is this picker, filled only through
	 * addSourceConnections.
	 */
	private List _sourceConnections = new ArrayList();;

	private List _targetConnections = new ArrayList();;

	private FahrstreifenTyp _fsTyp;
	
	private PickerTyp _pickerTyp;
	
	private int _x = 0; // X-Position

	private int _y = 0; // Y-Position

	private int _width = 0; // Breite

	private int _height = 0;// Hoehe

	private String _viewId;

	public Picker() {
		super();
	}

	/**
	 * The parameter heigt is stored as the height; width and height have no setters, so they keep
	 * these values.
	 */
	public Picker(final FahrstreifenTyp fsTyp, final PickerTyp pTyp, final int x,
			final int y, final int width, final int heigt, final String viewId) {
		super();
		this._fsTyp = fsTyp;
		this._pickerTyp=pTyp;
		this._x = x;
		this._y = y;
		this._width = width;
		this._height = heigt;
		this._viewId = viewId;
	}

	public Rectangle getConstraint() {
		return (Rectangle) getProperty("constraint");
	}

	/**
	 * Only the rectangle's y is copied into the y field, so getY follows vertical moves while getX
	 * keeps its constructor value; a null constraint is still stored but leaves y unchanged.
	 */
	public void setConstraint(final Rectangle constraint) {
		if (constraint != null) {
			this._y = constraint.y;
		}
		setProperty("constraint", constraint);
	}

	public void setBounds(final Rectangle bounds) {
		_bounds = bounds;
	}

	public void addTargetConnections(final PickerLinkElement table) {
		_targetConnections.add(table);
	}

	public void addSourceConnections(final PickerLinkElement table) {
		_sourceConnections.add(table);
	}

	public void removeSourceConnections(final PickerLinkElement table) {
		_sourceConnections.remove(table);
	}

	public void removeTargetConnections(final PickerLinkElement table) {
		_targetConnections.remove(table);
	}

	public void modifyBounds(final Rectangle bounds) {
		final Rectangle oldBounds = _bounds;

		if (!bounds.equals(oldBounds)) {
			_bounds = bounds;
		}
	}

	public List getTargetConnections() {
		return _targetConnections;
	}

	public List getSourceConnections() {
		return _sourceConnections;
	}

	public Rectangle getBounds() {
		return _bounds;
	}

	public int getX() {
		return _x;
	}

	public int getY() {
		return _y;
	}

	public FahrstreifenTyp getFsTyp() {
		return _fsTyp;
	}

	public void setFsTyp(final FahrstreifenTyp fsTyp) {
		this._fsTyp = fsTyp;
	}

	public void setY(final int y) {
		this._y = y;
	}

	public PickerTyp getPickerTyp() {
		return _pickerTyp;
	}

	public void setPickerTyp(PickerTyp pickerTyp) {
		this._pickerTyp = pickerTyp;
	}

	public int getWidth() {
		return _width;
	}

	
	public int getHeight() {
		return _height;
	}

	public String getViewId() {
		return _viewId;
	}
	
	

	
}
