/*
 * Holds the drawing settings of one chart series as an EMF model object: series type, line style
 * and thickness, line and fill colour, marker type, the axis it is plotted against, its values
 * keyed by Long, and a defaults line. Attribute setters store the new value and send a SET
 * notification only when listeners are attached. The axis reference is the other end of the
 * referenced lines list in AxisProperties. setAxis, eInverseAdd and eInverseRemove keep both ends
 * in step, and getAxis replaces a proxy axis with the loaded object when it is read. The
 * reflective eGet, eSet, eUnset and eIsSet map ModelPackage feature IDs onto the typed accessors.
 */
package de.aldenor.buv.plugin.pua.ganglinien.model.impl;

import de.aldenor.buv.plugin.pua.ganglinien.model.AxisProperties;
import de.aldenor.buv.plugin.pua.ganglinien.model.LineProperties;
import de.aldenor.buv.plugin.pua.ganglinien.model.LineThickness;
import de.aldenor.buv.plugin.pua.ganglinien.model.ModelPackage;
import de.aldenor.buv.plugin.pua.ganglinien.model.SeriesType;

import java.util.NavigableMap;

import org.eclipse.birt.chart.model.attribute.LineStyle;
import org.eclipse.birt.chart.model.attribute.MarkerType;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.swt.graphics.RGB;

/**
 * An implementation of the model object '<em><b>Line Properties</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link de.aldenor.buv.plugin.pua.ganglinien.model.impl.LinePropertiesImpl#getSeriesType <em>Series Type</em>}</li>
 *   <li>{@link de.aldenor.buv.plugin.pua.ganglinien.model.impl.LinePropertiesImpl#getLineStyle <em>Line Style</em>}</li>
 *   <li>{@link de.aldenor.buv.plugin.pua.ganglinien.model.impl.LinePropertiesImpl#getLineThickness <em>Line Thickness</em>}</li>
 *   <li>{@link de.aldenor.buv.plugin.pua.ganglinien.model.impl.LinePropertiesImpl#getLineRGB <em>Line RGB</em>}</li>
 *   <li>{@link de.aldenor.buv.plugin.pua.ganglinien.model.impl.LinePropertiesImpl#getMarkerType <em>Marker Type</em>}</li>
 *   <li>{@link de.aldenor.buv.plugin.pua.ganglinien.model.impl.LinePropertiesImpl#getFillRGB <em>Fill RGB</em>}</li>
 *   <li>{@link de.aldenor.buv.plugin.pua.ganglinien.model.impl.LinePropertiesImpl#getAxis <em>Axis</em>}</li>
 *   <li>{@link de.aldenor.buv.plugin.pua.ganglinien.model.impl.LinePropertiesImpl#getValues <em>Values</em>}</li>
 *   <li>{@link de.aldenor.buv.plugin.pua.ganglinien.model.impl.LinePropertiesImpl#getDefaults <em>Defaults</em>}</li>
 * </ul>
 */
public class LinePropertiesImpl extends EObjectImpl implements LineProperties {
	/**
	 * The default value of the '{@link #getSeriesType() <em>Series Type</em>}' attribute.
	 * @see #getSeriesType()
	 */
	protected static final SeriesType SERIES_TYPE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSeriesType() <em>Series Type</em>}' attribute.
	 * @see #getSeriesType()
	 */
	protected SeriesType seriesType = SERIES_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getLineStyle() <em>Line Style</em>}' attribute.
	 * @see #getLineStyle()
	 */
	protected static final LineStyle LINE_STYLE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getLineStyle() <em>Line Style</em>}' attribute.
	 * @see #getLineStyle()
	 */
	protected LineStyle lineStyle = LINE_STYLE_EDEFAULT;

	/**
	 * The default value of the '{@link #getLineThickness() <em>Line Thickness</em>}' attribute.
	 * @see #getLineThickness()
	 */
	protected static final LineThickness LINE_THICKNESS_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getLineThickness() <em>Line Thickness</em>}' attribute.
	 * @see #getLineThickness()
	 */
	protected LineThickness lineThickness = LINE_THICKNESS_EDEFAULT;

	/**
	 * The default value of the '{@link #getLineRGB() <em>Line RGB</em>}' attribute.
	 * @see #getLineRGB()
	 */
	protected static final RGB LINE_RGB_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getLineRGB() <em>Line RGB</em>}' attribute.
	 * @see #getLineRGB()
	 */
	protected RGB lineRGB = LINE_RGB_EDEFAULT;

	/**
	 * The default value of the '{@link #getMarkerType() <em>Marker Type</em>}' attribute.
	 * @see #getMarkerType()
	 */
	protected static final MarkerType MARKER_TYPE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getMarkerType() <em>Marker Type</em>}' attribute.
	 * @see #getMarkerType()
	 */
	protected MarkerType markerType = MARKER_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getFillRGB() <em>Fill RGB</em>}' attribute.
	 * @see #getFillRGB()
	 */
	protected static final RGB FILL_RGB_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getFillRGB() <em>Fill RGB</em>}' attribute.
	 * @see #getFillRGB()
	 */
	protected RGB fillRGB = FILL_RGB_EDEFAULT;

	/**
	 * The cached value of the '{@link #getAxis() <em>Axis</em>}' reference.
	 * @see #getAxis()
	 */
	protected AxisProperties axis;

	/**
	 * The cached value of the '{@link #getValues() <em>Values</em>}' attribute.
	 * @see #getValues()
	 */
	protected NavigableMap<Long, Double> values;

	/**
	 * The cached value of the '{@link #getDefaults() <em>Defaults</em>}' reference.
	 * @see #getDefaults()
	 */
	protected LineProperties defaults;

	/**
	 * Every attribute and reference starts null, so eIsSet reports all features unset right after
	 * construction.
	 */
	protected LinePropertiesImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Reflective access and the feature IDs in the switches below are resolved against this
		// EClass from ModelPackage.
		return ModelPackage.Literals.LINE_PROPERTIES;
	}

	@Override
	public SeriesType getSeriesType() {
		return seriesType;
	}

	@Override
	public void setSeriesType(SeriesType newSeriesType) {
		// The old value is captured first so the notification can carry both values. There is no
		// equality check, so setting the same value again still notifies listeners.
		SeriesType oldSeriesType = seriesType;
		seriesType = newSeriesType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.LINE_PROPERTIES__SERIES_TYPE, oldSeriesType, seriesType));
	}

	@Override
	public LineStyle getLineStyle() {
		return lineStyle;
	}

	@Override
	public void setLineStyle(LineStyle newLineStyle) {
		LineStyle oldLineStyle = lineStyle;
		lineStyle = newLineStyle;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.LINE_PROPERTIES__LINE_STYLE, oldLineStyle, lineStyle));
	}

	@Override
	public LineThickness getLineThickness() {
		return lineThickness;
	}

	@Override
	public void setLineThickness(LineThickness newLineThickness) {
		LineThickness oldLineThickness = lineThickness;
		lineThickness = newLineThickness;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.LINE_PROPERTIES__LINE_THICKNESS, oldLineThickness, lineThickness));
	}

	@Override
	public RGB getLineRGB() {
		return lineRGB;
	}

	@Override
	public void setLineRGB(RGB newLineRGB) {
		// The RGB instance is stored as given, not copied. If a caller later changes its fields,
		// this line's colour changes without any notification.
		RGB oldLineRGB = lineRGB;
		lineRGB = newLineRGB;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.LINE_PROPERTIES__LINE_RGB, oldLineRGB, lineRGB));
	}

	@Override
	public MarkerType getMarkerType() {
		return markerType;
	}

	@Override
	public void setMarkerType(MarkerType newMarkerType) {
		MarkerType oldMarkerType = markerType;
		markerType = newMarkerType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.LINE_PROPERTIES__MARKER_TYPE, oldMarkerType, markerType));
	}

	@Override
	public RGB getFillRGB() {
		return fillRGB;
	}

	@Override
	public void setFillRGB(RGB newFillRGB) {
		RGB oldFillRGB = fillRGB;
		fillRGB = newFillRGB;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.LINE_PROPERTIES__FILL_RGB, oldFillRGB, fillRGB));
	}

	@Override
	public AxisProperties getAxis() {
		// A proxy axis is resolved on read and the result is cached in the field. A RESOLVE
		// notification is sent only when resolution produced a different object. An unresolvable
		// proxy comes back unchanged and is kept.
		if (axis != null && axis.eIsProxy()) {
			InternalEObject oldAxis = (InternalEObject)axis;
			axis = (AxisProperties)eResolveProxy(oldAxis);
			if (axis != oldAxis) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, ModelPackage.LINE_PROPERTIES__AXIS, oldAxis, axis));
			}
		}
		return axis;
	}

	/**
	 * Returns the field without resolving a proxy. eGet uses it when resolve is false, so the
	 * axis's resource is not loaded.
	 */
	public AxisProperties basicGetAxis() {
		return axis;
	}

	/**
	 * Changes only this end. Its notification is appended to msgs, or starts a new chain, and is
	 * not dispatched here, so setAxis and the inverse methods can batch it with the other end's
	 * notifications.
	 */
	public NotificationChain basicSetAxis(AxisProperties newAxis, NotificationChain msgs) {
		AxisProperties oldAxis = axis;
		axis = newAxis;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ModelPackage.LINE_PROPERTIES__AXIS, oldAxis, newAxis);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setAxis(AxisProperties newAxis) {
		// Compares by identity. For example, moving a line from axis A to axis B first removes it
		// from A's referenced lines, then adds it to B's, then writes the field. The notifications
		// from all three steps are dispatched together. AxisProperties.class makes the feature ID
		// count relative to that class.
		if (newAxis != axis) {
			NotificationChain msgs = null;
			if (axis != null)
				msgs = ((InternalEObject)axis).eInverseRemove(this, ModelPackage.AXIS_PROPERTIES__REFERENCED_LINES, AxisProperties.class, msgs);
			if (newAxis != null)
				msgs = ((InternalEObject)newAxis).eInverseAdd(this, ModelPackage.AXIS_PROPERTIES__REFERENCED_LINES, AxisProperties.class, msgs);
			msgs = basicSetAxis(newAxis, msgs);
			// msgs stays null when neither end needed to notify anyone.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.LINE_PROPERTIES__AXIS, newAxis, newAxis));
	}

	@Override
	public NavigableMap<Long, Double> getValues() {
		// Returns the stored map itself, so edits made through it change this line's data without
		// a notification.
		return values;
	}

	@Override
	public void setValues(NavigableMap<Long, Double> newValues) {
		NavigableMap<Long, Double> oldValues = values;
		// The map is kept by reference, and only replacing it with another map notifies listeners.
		values = newValues;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.LINE_PROPERTIES__VALUES, oldValues, values));
	}

	@Override
	public LineProperties getDefaults() {
		return defaults;
	}

	/**
	 * Changes only this end and leaves dispatching to the caller, appending to msgs or starting a
	 * new chain.
	 */
	public NotificationChain basicSetDefaults(LineProperties newDefaults, NotificationChain msgs) {
		LineProperties oldDefaults = defaults;
		defaults = newDefaults;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ModelPackage.LINE_PROPERTIES__DEFAULTS, oldDefaults, newDefaults);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setDefaults(LineProperties newDefaults) {
		// Same order as setAxis: detach the old defaults object, attach the new one, write the
		// field, then dispatch once. The other end is addressed with an ID derived from
		// EOPPOSITE_FEATURE_BASE and a null base class.
		if (newDefaults != defaults) {
			NotificationChain msgs = null;
			// no explicit opposite: the other end is addressed via the opposite feature base
			if (defaults != null)
				msgs = ((InternalEObject)defaults).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ModelPackage.LINE_PROPERTIES__DEFAULTS, null, msgs);
			if (newDefaults != null)
				msgs = ((InternalEObject)newDefaults).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ModelPackage.LINE_PROPERTIES__DEFAULTS, null, msgs);
			msgs = basicSetDefaults(newDefaults, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.LINE_PROPERTIES__DEFAULTS, newDefaults, newDefaults));
	}

	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// Reached when an axis adds this line to its referenced lines. A line belongs to at most
		// one axis, so it first leaves the previous axis's list and then points at the new one.
		// For example, if the line is on axis A and B.getReferencedLines().add(line) runs, the
		// line is removed from A and its axis becomes B.
		switch (featureID) {
			case ModelPackage.LINE_PROPERTIES__AXIS:
				if (axis != null)
					msgs = ((InternalEObject)axis).eInverseRemove(this, ModelPackage.AXIS_PROPERTIES__REFERENCED_LINES, AxisProperties.class, msgs);
				return basicSetAxis((AxisProperties)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// Clears the reference without calling back, because the other end is already removing
		// this line on its own side.
		switch (featureID) {
			case ModelPackage.LINE_PROPERTIES__AXIS:
				return basicSetAxis(null, msgs);
			case ModelPackage.LINE_PROPERTIES__DEFAULTS:
				return basicSetDefaults(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ModelPackage.LINE_PROPERTIES__SERIES_TYPE:
				return getSeriesType();
			case ModelPackage.LINE_PROPERTIES__LINE_STYLE:
				return getLineStyle();
			case ModelPackage.LINE_PROPERTIES__LINE_THICKNESS:
				return getLineThickness();
			case ModelPackage.LINE_PROPERTIES__LINE_RGB:
				return getLineRGB();
			case ModelPackage.LINE_PROPERTIES__MARKER_TYPE:
				return getMarkerType();
			case ModelPackage.LINE_PROPERTIES__FILL_RGB:
				return getFillRGB();
			case ModelPackage.LINE_PROPERTIES__AXIS:
				// When resolve is false the raw field is returned, which may be an unresolved
				// proxy.
				if (resolve) return getAxis();
				return basicGetAxis();
			case ModelPackage.LINE_PROPERTIES__VALUES:
				return getValues();
			case ModelPackage.LINE_PROPERTIES__DEFAULTS:
				return getDefaults();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ModelPackage.LINE_PROPERTIES__SERIES_TYPE:
				setSeriesType((SeriesType)newValue);
				return;
			case ModelPackage.LINE_PROPERTIES__LINE_STYLE:
				setLineStyle((LineStyle)newValue);
				return;
			case ModelPackage.LINE_PROPERTIES__LINE_THICKNESS:
				setLineThickness((LineThickness)newValue);
				return;
			case ModelPackage.LINE_PROPERTIES__LINE_RGB:
				setLineRGB((RGB)newValue);
				return;
			case ModelPackage.LINE_PROPERTIES__MARKER_TYPE:
				setMarkerType((MarkerType)newValue);
				return;
			case ModelPackage.LINE_PROPERTIES__FILL_RGB:
				setFillRGB((RGB)newValue);
				return;
			case ModelPackage.LINE_PROPERTIES__AXIS:
				setAxis((AxisProperties)newValue);
				return;
			case ModelPackage.LINE_PROPERTIES__VALUES:
				// Generic types are not checked at run time, so a map with wrong key or value
				// types is accepted here and fails only when its entries are read.
				setValues((NavigableMap<Long, Double>)newValue);
				return;
			case ModelPackage.LINE_PROPERTIES__DEFAULTS:
				setDefaults((LineProperties)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ModelPackage.LINE_PROPERTIES__SERIES_TYPE:
				setSeriesType(SERIES_TYPE_EDEFAULT);
				return;
			case ModelPackage.LINE_PROPERTIES__LINE_STYLE:
				setLineStyle(LINE_STYLE_EDEFAULT);
				return;
			case ModelPackage.LINE_PROPERTIES__LINE_THICKNESS:
				setLineThickness(LINE_THICKNESS_EDEFAULT);
				return;
			case ModelPackage.LINE_PROPERTIES__LINE_RGB:
				setLineRGB(LINE_RGB_EDEFAULT);
				return;
			case ModelPackage.LINE_PROPERTIES__MARKER_TYPE:
				setMarkerType(MARKER_TYPE_EDEFAULT);
				return;
			case ModelPackage.LINE_PROPERTIES__FILL_RGB:
				setFillRGB(FILL_RGB_EDEFAULT);
				return;
			case ModelPackage.LINE_PROPERTIES__AXIS:
				// Setting null also removes this line from its current axis's referenced lines.
				setAxis((AxisProperties)null);
				return;
			case ModelPackage.LINE_PROPERTIES__VALUES:
				// Unsetting leaves values null, not an empty map, so callers of getValues must
				// handle null.
				setValues((NavigableMap<Long, Double>)null);
				return;
			case ModelPackage.LINE_PROPERTIES__DEFAULTS:
				setDefaults((LineProperties)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ModelPackage.LINE_PROPERTIES__SERIES_TYPE:
				// Every default constant is null, so each attribute case reduces to a non-null
				// check.
				return SERIES_TYPE_EDEFAULT == null ? seriesType != null : !SERIES_TYPE_EDEFAULT.equals(seriesType);
			case ModelPackage.LINE_PROPERTIES__LINE_STYLE:
				return LINE_STYLE_EDEFAULT == null ? lineStyle != null : !LINE_STYLE_EDEFAULT.equals(lineStyle);
			case ModelPackage.LINE_PROPERTIES__LINE_THICKNESS:
				return LINE_THICKNESS_EDEFAULT == null ? lineThickness != null : !LINE_THICKNESS_EDEFAULT.equals(lineThickness);
			case ModelPackage.LINE_PROPERTIES__LINE_RGB:
				return LINE_RGB_EDEFAULT == null ? lineRGB != null : !LINE_RGB_EDEFAULT.equals(lineRGB);
			case ModelPackage.LINE_PROPERTIES__MARKER_TYPE:
				return MARKER_TYPE_EDEFAULT == null ? markerType != null : !MARKER_TYPE_EDEFAULT.equals(markerType);
			case ModelPackage.LINE_PROPERTIES__FILL_RGB:
				return FILL_RGB_EDEFAULT == null ? fillRGB != null : !FILL_RGB_EDEFAULT.equals(fillRGB);
			case ModelPackage.LINE_PROPERTIES__AXIS:
				return axis != null;
			case ModelPackage.LINE_PROPERTIES__VALUES:
				// An empty map still counts as set, because only null counts as unset.
				return values != null;
			case ModelPackage.LINE_PROPERTIES__DEFAULTS:
				return defaults != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the inherited description, because its fields hold nothing loaded.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (seriesType: ");
		result.append(seriesType);
		result.append(", lineStyle: ");
		result.append(lineStyle);
		result.append(", lineThickness: ");
		result.append(lineThickness);
		result.append(", lineRGB: ");
		result.append(lineRGB);
		result.append(", markerType: ");
		result.append(markerType);
		result.append(", fillRGB: ");
		result.append(fillRGB);
		// The whole values map is appended through its own toString, one entry per value, so long
		// series give long output. The axis and defaults are left out.
		result.append(", values: ");
		result.append(values);
		result.append(')');
		return result.toString();
	}

} //LinePropertiesImpl
