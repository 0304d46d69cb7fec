package de.aldenor.buv.plugin.mq.ganglinien.model.impl;

import de.aldenor.buv.plugin.mq.ganglinien.model.AxisType;
import de.aldenor.buv.plugin.mq.ganglinien.model.ChartProperties;
import de.aldenor.buv.plugin.mq.ganglinien.model.LineProperties;
import de.aldenor.buv.plugin.mq.ganglinien.model.ModelPackage;
import de.aldenor.buv.plugin.mq.ganglinien.model.SeriesType;

import org.eclipse.birt.chart.model.attribute.LineStyle;
import org.eclipse.birt.chart.model.attribute.MarkerType;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.swt.graphics.RGB;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Line Properties</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link de.aldenor.buv.plugin.mq.ganglinien.model.impl.LinePropertiesImpl#getAxisType <em>Axis Type</em>}</li>
 *   <li>{@link de.aldenor.buv.plugin.mq.ganglinien.model.impl.LinePropertiesImpl#getSeriesType <em>Series Type</em>}</li>
 *   <li>{@link de.aldenor.buv.plugin.mq.ganglinien.model.impl.LinePropertiesImpl#isVisible <em>Visible</em>}</li>
 *   <li>{@link de.aldenor.buv.plugin.mq.ganglinien.model.impl.LinePropertiesImpl#getRgb <em>Rgb</em>}</li>
 *   <li>{@link de.aldenor.buv.plugin.mq.ganglinien.model.impl.LinePropertiesImpl#getMarkerType <em>Marker Type</em>}</li>
 *   <li>{@link de.aldenor.buv.plugin.mq.ganglinien.model.impl.LinePropertiesImpl#getLineStyle <em>Line Style</em>}</li>
 *   <li>{@link de.aldenor.buv.plugin.mq.ganglinien.model.impl.LinePropertiesImpl#getThickness <em>Thickness</em>}</li>
 *   <li>{@link de.aldenor.buv.plugin.mq.ganglinien.model.impl.LinePropertiesImpl#getMin <em>Min</em>}</li>
 *   <li>{@link de.aldenor.buv.plugin.mq.ganglinien.model.impl.LinePropertiesImpl#getMax <em>Max</em>}</li>
 *   <li>{@link de.aldenor.buv.plugin.mq.ganglinien.model.impl.LinePropertiesImpl#getChartProperties <em>Chart Properties</em>}</li>
 * </ul>
 *
 * @generated
 */
public class LinePropertiesImpl extends EObjectImpl implements LineProperties {
	/**
	 * The default value of the '{@link #getAxisType() <em>Axis Type</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getAxisType()
	 * @generated
	 * @ordered
	 */
	protected static final AxisType AXIS_TYPE_EDEFAULT = AxisType.UNDEF;

	/**
	 * The cached value of the '{@link #getAxisType() <em>Axis Type</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getAxisType()
	 * @generated
	 * @ordered
	 */
	protected AxisType axisType = AXIS_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getSeriesType() <em>Series Type</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getSeriesType()
	 * @generated
	 * @ordered
	 */
	protected static final SeriesType SERIES_TYPE_EDEFAULT = SeriesType.UNDEF;

	/**
	 * The cached value of the '{@link #getSeriesType() <em>Series Type</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getSeriesType()
	 * @generated
	 * @ordered
	 */
	protected SeriesType seriesType = SERIES_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #isVisible() <em>Visible</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #isVisible()
	 * @generated
	 * @ordered
	 */
	protected static final boolean VISIBLE_EDEFAULT = true;

	/**
	 * The cached value of the '{@link #isVisible() <em>Visible</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #isVisible()
	 * @generated
	 * @ordered
	 */
	protected boolean visible = VISIBLE_EDEFAULT;

	/**
	 * The default value of the '{@link #getRgb() <em>Rgb</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getRgb()
	 * @generated
	 * @ordered
	 */
	protected static final RGB RGB_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getRgb() <em>Rgb</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getRgb()
	 * @generated
	 * @ordered
	 */
	protected RGB rgb = RGB_EDEFAULT;

	/**
	 * The default value of the '{@link #getMarkerType() <em>Marker Type</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getMarkerType()
	 * @generated
	 * @ordered
	 */
	protected static final MarkerType MARKER_TYPE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getMarkerType() <em>Marker Type</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getMarkerType()
	 * @generated
	 * @ordered
	 */
	protected MarkerType markerType = MARKER_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getLineStyle() <em>Line Style</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getLineStyle()
	 * @generated
	 * @ordered
	 */
	protected static final LineStyle LINE_STYLE_EDEFAULT = LineStyle.SOLID_LITERAL;

	/**
	 * The cached value of the '{@link #getLineStyle() <em>Line Style</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getLineStyle()
	 * @generated
	 * @ordered
	 */
	protected LineStyle lineStyle = LINE_STYLE_EDEFAULT;

	/**
	 * The default value of the '{@link #getThickness() <em>Thickness</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getThickness()
	 * @generated
	 * @ordered
	 */
	protected static final int THICKNESS_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getThickness() <em>Thickness</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getThickness()
	 * @generated
	 * @ordered
	 */
	protected int thickness = THICKNESS_EDEFAULT;

	/**
	 * The default value of the '{@link #getMin() <em>Min</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getMin()
	 * @generated
	 * @ordered
	 */
	protected static final double MIN_EDEFAULT = 0.0;

	/**
	 * The cached value of the '{@link #getMin() <em>Min</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getMin()
	 * @generated
	 * @ordered
	 */
	protected double min = MIN_EDEFAULT;

	/**
	 * The default value of the '{@link #getMax() <em>Max</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getMax()
	 * @generated
	 * @ordered
	 */
	protected static final double MAX_EDEFAULT = 0.0;

	/**
	 * The cached value of the '{@link #getMax() <em>Max</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getMax()
	 * @generated
	 * @ordered
	 */
	protected double max = MAX_EDEFAULT;

	protected LinePropertiesImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ModelPackage.Literals.LINE_PROPERTIES;
	}

	@Override
	public AxisType getAxisType() {
		return axisType;
	}

	@Override
	public void setAxisType(final AxisType newAxisType) {
		final AxisType oldAxisType = axisType;
		axisType = newAxisType == null ? AXIS_TYPE_EDEFAULT : newAxisType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.LINE_PROPERTIES__AXIS_TYPE, oldAxisType, axisType));
	}

	@Override
	public SeriesType getSeriesType() {
		return seriesType;
	}

	@Override
	public void setSeriesType(final SeriesType newSeriesType) {
		final SeriesType oldSeriesType = seriesType;
		seriesType = newSeriesType == null ? SERIES_TYPE_EDEFAULT : newSeriesType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.LINE_PROPERTIES__SERIES_TYPE, oldSeriesType, seriesType));
	}

	@Override
	public boolean isVisible() {
		return visible;
	}

	@Override
	public void setVisible(final boolean newVisible) {
		final boolean oldVisible = visible;
		visible = newVisible;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.LINE_PROPERTIES__VISIBLE, oldVisible, visible));
	}

	@Override
	public RGB getRgb() {
		return rgb;
	}

	@Override
	public void setRgb(final RGB newRgb) {
		final RGB oldRgb = rgb;
		rgb = newRgb;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.LINE_PROPERTIES__RGB, oldRgb, rgb));
	}

	@Override
	public MarkerType getMarkerType() {
		return markerType;
	}

	@Override
	public void setMarkerType(final MarkerType newMarkerType) {
		final MarkerType oldMarkerType = markerType;
		markerType = newMarkerType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.LINE_PROPERTIES__MARKER_TYPE, oldMarkerType, markerType));
	}

	@Override
	public LineStyle getLineStyle() {
		return lineStyle;
	}

	@Override
	public void setLineStyle(final LineStyle newLineStyle) {
		final LineStyle oldLineStyle = lineStyle;
		lineStyle = newLineStyle == null ? LINE_STYLE_EDEFAULT : newLineStyle;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.LINE_PROPERTIES__LINE_STYLE, oldLineStyle, lineStyle));
	}

	@Override
	public int getThickness() {
		return thickness;
	}

	@Override
	public void setThickness(final int newThickness) {
		final int oldThickness = thickness;
		thickness = newThickness;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.LINE_PROPERTIES__THICKNESS, oldThickness, thickness));
	}

	@Override
	public double getMin() {
		return min;
	}

	@Override
	public void setMin(final double newMin) {
		final double oldMin = min;
		min = newMin;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.LINE_PROPERTIES__MIN, oldMin, min));
	}

	@Override
	public double getMax() {
		return max;
	}

	@Override
	public void setMax(final double newMax) {
		final double oldMax = max;
		max = newMax;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.LINE_PROPERTIES__MAX, oldMax, max));
	}

	@Override
	public void updateMinMax(final double value) {
		setMin(Math.min(getMin(), value));
		setMax(Math.max(getMax(), value));
	}

	@Override
	public NotificationChain eInverseAdd(final InternalEObject otherEnd, final int featureID, NotificationChain msgs) {
		switch (featureID) {
		case ModelPackage.LINE_PROPERTIES__CHART_PROPERTIES:
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			return basicSetChartProperties((ChartProperties) otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(final InternalEObject otherEnd, final int featureID, final NotificationChain msgs) {
		switch (featureID) {
		case ModelPackage.LINE_PROPERTIES__CHART_PROPERTIES:
			return basicSetChartProperties(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(final NotificationChain msgs) {
		switch (eContainerFeatureID()) {
		case ModelPackage.LINE_PROPERTIES__CHART_PROPERTIES:
			// 7 is the containing feature in ChartProperties
			return eInternalContainer().eInverseRemove(this, ModelPackage.CHART_PROPERTIES__LINES, ChartProperties.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public ChartProperties getChartProperties() {
		if (eContainerFeatureID() != ModelPackage.LINE_PROPERTIES__CHART_PROPERTIES)
			return null;
		return (ChartProperties) eInternalContainer();
	}

	public NotificationChain basicSetChartProperties(final ChartProperties newChartProperties, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject) newChartProperties, ModelPackage.LINE_PROPERTIES__CHART_PROPERTIES, msgs);
		return msgs;
	}

	@Override
	public void setChartProperties(final ChartProperties newChartProperties) {
		if (newChartProperties != eInternalContainer()
				|| eContainerFeatureID() != ModelPackage.LINE_PROPERTIES__CHART_PROPERTIES && newChartProperties != null) {
			if (EcoreUtil.isAncestor(this, newChartProperties))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString()); //$NON-NLS-1$
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newChartProperties != null)
				msgs = ((InternalEObject) newChartProperties).eInverseAdd(this, ModelPackage.CHART_PROPERTIES__LINES, ChartProperties.class,
						msgs);
			msgs = basicSetChartProperties(newChartProperties, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.LINE_PROPERTIES__CHART_PROPERTIES, newChartProperties, newChartProperties));
	}

	@Override
	public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
		switch (featureID) {
		case ModelPackage.LINE_PROPERTIES__CHART_PROPERTIES:
			return getChartProperties();
		case ModelPackage.LINE_PROPERTIES__AXIS_TYPE:
			return getAxisType();
		case ModelPackage.LINE_PROPERTIES__SERIES_TYPE:
			return getSeriesType();
		case ModelPackage.LINE_PROPERTIES__VISIBLE:
			return isVisible();
		case ModelPackage.LINE_PROPERTIES__RGB:
			return getRgb();
		case ModelPackage.LINE_PROPERTIES__MARKER_TYPE:
			return getMarkerType();
		case ModelPackage.LINE_PROPERTIES__LINE_STYLE:
			return getLineStyle();
		case ModelPackage.LINE_PROPERTIES__THICKNESS:
			return getThickness();
		case ModelPackage.LINE_PROPERTIES__MIN:
			return getMin();
		case ModelPackage.LINE_PROPERTIES__MAX:
			return getMax();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(final int featureID, final Object newValue) {
		switch (featureID) {
		case ModelPackage.LINE_PROPERTIES__CHART_PROPERTIES:
			setChartProperties((ChartProperties) newValue);
			return;
		case ModelPackage.LINE_PROPERTIES__AXIS_TYPE:
			setAxisType((AxisType) newValue);
			return;
		case ModelPackage.LINE_PROPERTIES__SERIES_TYPE:
			setSeriesType((SeriesType) newValue);
			return;
		case ModelPackage.LINE_PROPERTIES__VISIBLE:
			setVisible((Boolean) newValue);
			return;
		case ModelPackage.LINE_PROPERTIES__RGB:
			setRgb((RGB) newValue);
			return;
		case ModelPackage.LINE_PROPERTIES__MARKER_TYPE:
			setMarkerType((MarkerType) newValue);
			return;
		case ModelPackage.LINE_PROPERTIES__LINE_STYLE:
			setLineStyle((LineStyle) newValue);
			return;
		case ModelPackage.LINE_PROPERTIES__THICKNESS:
			setThickness((Integer) newValue);
			return;
		case ModelPackage.LINE_PROPERTIES__MIN:
			setMin((Double) newValue);
			return;
		case ModelPackage.LINE_PROPERTIES__MAX:
			setMax((Double) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(final int featureID) {
		switch (featureID) {
		case ModelPackage.LINE_PROPERTIES__CHART_PROPERTIES:
			setChartProperties((ChartProperties) null);
			return;
		case ModelPackage.LINE_PROPERTIES__AXIS_TYPE:
			setAxisType(AXIS_TYPE_EDEFAULT);
			return;
		case ModelPackage.LINE_PROPERTIES__SERIES_TYPE:
			setSeriesType(SERIES_TYPE_EDEFAULT);
			return;
		case ModelPackage.LINE_PROPERTIES__VISIBLE:
			setVisible(VISIBLE_EDEFAULT);
			return;
		case ModelPackage.LINE_PROPERTIES__RGB:
			setRgb(RGB_EDEFAULT);
			return;
		case ModelPackage.LINE_PROPERTIES__MARKER_TYPE:
			setMarkerType(MARKER_TYPE_EDEFAULT);
			return;
		case ModelPackage.LINE_PROPERTIES__LINE_STYLE:
			setLineStyle(LINE_STYLE_EDEFAULT);
			return;
		case ModelPackage.LINE_PROPERTIES__THICKNESS:
			setThickness(THICKNESS_EDEFAULT);
			return;
		case ModelPackage.LINE_PROPERTIES__MIN:
			setMin(MIN_EDEFAULT);
			return;
		case ModelPackage.LINE_PROPERTIES__MAX:
			setMax(MAX_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(final int featureID) {
		switch (featureID) {
		case ModelPackage.LINE_PROPERTIES__CHART_PROPERTIES:
			return getChartProperties() != null;
		case ModelPackage.LINE_PROPERTIES__AXIS_TYPE:
			return axisType != AXIS_TYPE_EDEFAULT;
		case ModelPackage.LINE_PROPERTIES__SERIES_TYPE:
			return seriesType != SERIES_TYPE_EDEFAULT;
		case ModelPackage.LINE_PROPERTIES__VISIBLE:
			return visible != VISIBLE_EDEFAULT;
		case ModelPackage.LINE_PROPERTIES__RGB:
			return RGB_EDEFAULT == null ? rgb != null : !RGB_EDEFAULT.equals(rgb);
		case ModelPackage.LINE_PROPERTIES__MARKER_TYPE:
			return MARKER_TYPE_EDEFAULT == null ? markerType != null : !MARKER_TYPE_EDEFAULT.equals(markerType);
		case ModelPackage.LINE_PROPERTIES__LINE_STYLE:
			return lineStyle != LINE_STYLE_EDEFAULT;
		case ModelPackage.LINE_PROPERTIES__THICKNESS:
			return thickness != THICKNESS_EDEFAULT;
		case ModelPackage.LINE_PROPERTIES__MIN:
			return min != MIN_EDEFAULT;
		case ModelPackage.LINE_PROPERTIES__MAX:
			return max != MAX_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		final StringBuilder result = new StringBuilder(super.toString());
		result.append(" (axisType: ");
		result.append(axisType);
		result.append(", seriesType: ");
		result.append(seriesType);
		result.append(", visible: ");
		result.append(visible);
		result.append(", rgb: ");
		result.append(rgb);
		result.append(", markerType: ");
		result.append(markerType);
		result.append(", lineStyle: ");
		result.append(lineStyle);
		result.append(", thickness: ");
		result.append(thickness);
		result.append(", min: ");
		result.append(min);
		result.append(", max: ");
		result.append(max);
		result.append(')');
		return result.toString();
	}

} // LinePropertiesImpl
