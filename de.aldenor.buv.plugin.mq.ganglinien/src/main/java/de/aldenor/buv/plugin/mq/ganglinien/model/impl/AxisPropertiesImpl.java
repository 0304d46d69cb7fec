/*
 * Holds the settings of one Y axis of a chart as an EMF object: its kind, value range, step width,
 * whether steps are shown and which side it sits on. Each setter stores the value and, through
 * melde, sends a SET notification when any adapter is attached. The axis can be contained in a
 * ChartProperties object through that object's manual axes list. setChartProperties, eInverseAdd,
 * eInverseRemove and eBasicRemoveFromContainerFeature keep both ends of that containment in step.
 * The reflective eGet, eSet, eUnset and eIsSet route feature IDs from ModelPackage to the typed
 * accessors.
 */
package de.aldenor.buv.plugin.mq.ganglinien.model.impl;

import de.aldenor.buv.plugin.mq.ganglinien.model.AxisProperties;
import de.aldenor.buv.plugin.mq.ganglinien.model.AxisType;
import de.aldenor.buv.plugin.mq.ganglinien.model.ChartProperties;
import de.aldenor.buv.plugin.mq.ganglinien.model.ModelPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Eigenschaften einer Y-Achse: Wertebereich, Schrittweite, Gitterlinien und Seite.
 */
public class AxisPropertiesImpl extends EObjectImpl implements AxisProperties {

	/**
	 * Default axis kind, also stored by setAxisType in place of null and used by eIsSet to decide
	 * whether axisType counts as set.
	 */
	protected static final AxisType AXIS_TYPE_EDEFAULT = AxisType.UNDEF;

	protected AxisType axisType = AXIS_TYPE_EDEFAULT;

	/**
	 * Lower end of the range; starts at 0.0, which is also the value eUnset restores and eIsSet
	 * treats as unset.
	 */
	protected double min;

	protected double max;

	/**
	 * Steps are shown unless switched off, so eIsSet reports showSteps as set only while it is
	 * false.
	 */
	protected static final boolean SHOW_STEPS_EDEFAULT = true;

	protected boolean showSteps = SHOW_STEPS_EDEFAULT;

	protected double step;

	protected boolean leftSide;

	protected AxisPropertiesImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ModelPackage.Literals.AXIS_PROPERTIES;
	}

	/**
	 * Builds a SET notification only when some adapter listens, so an unobserved object creates
	 * none. When listeners exist it fires on every setter call, even if the new value equals the
	 * old one.
	 */
	private void melde(final int feature, final Object alt, final Object neu) {
		if(eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, feature, alt, neu));
		}
	}

	@Override
	public AxisType getAxisType() {
		return axisType;
	}

	@Override
	public void setAxisType(final AxisType newAxisType) {
		final AxisType old = axisType;
		// A null axis kind is stored as UNDEF, so getAxisType never returns null; the notification
		// carries the stored value, not the argument.
		axisType = newAxisType == null ? AXIS_TYPE_EDEFAULT : newAxisType;
		melde(ModelPackage.AXIS_PROPERTIES__AXIS_TYPE, old, axisType);
	}

	@Override
	public double getMin() {
		return min;
	}

	@Override
	public void setMin(final double newMin) {
		final double old = min;
		min = newMin;
		melde(ModelPackage.AXIS_PROPERTIES__MIN, old, min);
	}

	@Override
	public double getMax() {
		return max;
	}

	@Override
	public void setMax(final double newMax) {
		final double old = max;
		max = newMax;
		melde(ModelPackage.AXIS_PROPERTIES__MAX, old, max);
	}

	@Override
	public boolean isShowSteps() {
		return showSteps;
	}

	@Override
	public void setShowSteps(final boolean newShowSteps) {
		final boolean old = showSteps;
		showSteps = newShowSteps;
		melde(ModelPackage.AXIS_PROPERTIES__SHOW_STEPS, old, showSteps);
	}

	@Override
	public double getStep() {
		return step;
	}

	@Override
	public void setStep(final double newStep) {
		final double old = step;
		step = newStep;
		melde(ModelPackage.AXIS_PROPERTIES__STEP, old, step);
	}

	@Override
	public boolean isLeftSide() {
		return leftSide;
	}

	@Override
	public void setLeftSide(final boolean newLeftSide) {
		final boolean old = leftSide;
		leftSide = newLeftSide;
		melde(ModelPackage.AXIS_PROPERTIES__LEFT_SIDE, old, leftSide);
	}

	/**
	 * Widens the range so it includes value and never narrows it. Because min and max start at
	 * 0.0, the range also includes zero unless both were set first. From min 0, max 0, calling
	 * with 50 gives min 0, max 50; calling then with -5 gives min -5, max 50. Each call sends up
	 * to two notifications, one per bound.
	 */
	@Override
	public void updateMinMax(final double value) {
		setMin(Math.min(getMin(), value));
		setMax(Math.max(getMax(), value));
	}

	@Override
	public ChartProperties getChartProperties() {
		// The container counts as a ChartProperties only while this axis sits in its manual axes
		// list; any other container yields null.
		if(eContainerFeatureID() != ModelPackage.AXIS_PROPERTIES__CHART_PROPERTIES) {
			return null;
		}
		return (ChartProperties)eInternalContainer();
	}

	@Override
	public void setChartProperties(final ChartProperties newChartProperties) {
		// Real work is needed when the container changes, or when the same object is set through a
		// different feature; otherwise only a touch notification is sent.
		if(newChartProperties != eInternalContainer()
		        || eContainerFeatureID() != ModelPackage.AXIS_PROPERTIES__CHART_PROPERTIES && newChartProperties != null) {
			// Refuses to place the axis inside an object it already contains, since that would
			// turn the containment tree into a cycle.
			if(EcoreUtil.isAncestor(this, newChartProperties)) {
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			}
			// Collects the notifications of the steps below into one chain and dispatches them
			// together once both ends agree. First the old container drops the axis, then the new
			// one adds it to its manual axes, then the container pointer is set.
			NotificationChain msgs = null;
			if(eInternalContainer() != null) {
				msgs = eBasicRemoveFromContainer(msgs);
			}
			if(newChartProperties != null) {
				msgs = ((InternalEObject)newChartProperties).eInverseAdd(this, ModelPackage.CHART_PROPERTIES__MANUAL_AXES, ChartProperties.class, msgs);
			}
			msgs = eBasicSetContainer((InternalEObject)newChartProperties, ModelPackage.AXIS_PROPERTIES__CHART_PROPERTIES, msgs);
			if(msgs != null) {
				msgs.dispatch();
			}
		}
		else {
			// The container is unchanged, so old and new value are identical and listeners only
			// learn that the feature was touched.
			melde(ModelPackage.AXIS_PROPERTIES__CHART_PROPERTIES, newChartProperties, newChartProperties);
		}
	}

	@Override
	public NotificationChain eInverseAdd(final InternalEObject otherEnd, final int featureID, NotificationChain msgs) {
		// Called from the ChartProperties side when the axis is added to its manual axes. It
		// detaches from any previous container before recording the new one, so the axis is never
		// held by two containers.
		if(featureID == ModelPackage.AXIS_PROPERTIES__CHART_PROPERTIES) {
			if(eInternalContainer() != null) {
				msgs = eBasicRemoveFromContainer(msgs);
			}
			return eBasicSetContainer(otherEnd, ModelPackage.AXIS_PROPERTIES__CHART_PROPERTIES, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(final InternalEObject otherEnd, final int featureID, final NotificationChain msgs) {
		if(featureID == ModelPackage.AXIS_PROPERTIES__CHART_PROPERTIES) {
			// Only clears the container pointer, because the other end is already removing the
			// axis from its own list.
			return eBasicSetContainer(null, ModelPackage.AXIS_PROPERTIES__CHART_PROPERTIES, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(final NotificationChain msgs) {
		// Asks the current ChartProperties to drop this axis from its manual axes list when the
		// axis leaves that container.
		if(eContainerFeatureID() == ModelPackage.AXIS_PROPERTIES__CHART_PROPERTIES) {
			return eInternalContainer().eInverseRemove(this, ModelPackage.CHART_PROPERTIES__MANUAL_AXES, ChartProperties.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
		switch(featureID) {
			case ModelPackage.AXIS_PROPERTIES__CHART_PROPERTIES: return getChartProperties();
			case ModelPackage.AXIS_PROPERTIES__AXIS_TYPE: return getAxisType();
			case ModelPackage.AXIS_PROPERTIES__MIN: return getMin();
			case ModelPackage.AXIS_PROPERTIES__MAX: return getMax();
			case ModelPackage.AXIS_PROPERTIES__SHOW_STEPS: return isShowSteps();
			case ModelPackage.AXIS_PROPERTIES__STEP: return getStep();
			case ModelPackage.AXIS_PROPERTIES__LEFT_SIDE: return isLeftSide();
			default: return super.eGet(featureID, resolve, coreType);
		}
	}

	@Override
	public void eSet(final int featureID, final Object newValue) {
		// Numeric and boolean features unbox the argument, so passing null for them throws a
		// NullPointerException; a null axis kind becomes UNDEF.
		switch(featureID) {
			case ModelPackage.AXIS_PROPERTIES__CHART_PROPERTIES: setChartProperties((ChartProperties)newValue); return;
			case ModelPackage.AXIS_PROPERTIES__AXIS_TYPE: setAxisType((AxisType)newValue); return;
			case ModelPackage.AXIS_PROPERTIES__MIN: setMin((Double)newValue); return;
			case ModelPackage.AXIS_PROPERTIES__MAX: setMax((Double)newValue); return;
			case ModelPackage.AXIS_PROPERTIES__SHOW_STEPS: setShowSteps((Boolean)newValue); return;
			case ModelPackage.AXIS_PROPERTIES__STEP: setStep((Double)newValue); return;
			case ModelPackage.AXIS_PROPERTIES__LEFT_SIDE: setLeftSide((Boolean)newValue); return;
			default: super.eSet(featureID, newValue);
		}
	}

	@Override
	public void eUnset(final int featureID) {
		// Restores each feature to the value eIsSet treats as unset, so eIsSet returns false right
		// after eUnset.
		switch(featureID) {
			case ModelPackage.AXIS_PROPERTIES__CHART_PROPERTIES: setChartProperties(null); return;
			case ModelPackage.AXIS_PROPERTIES__AXIS_TYPE: setAxisType(AXIS_TYPE_EDEFAULT); return;
			case ModelPackage.AXIS_PROPERTIES__MIN: setMin(0.0); return;
			case ModelPackage.AXIS_PROPERTIES__MAX: setMax(0.0); return;
			case ModelPackage.AXIS_PROPERTIES__SHOW_STEPS: setShowSteps(SHOW_STEPS_EDEFAULT); return;
			case ModelPackage.AXIS_PROPERTIES__STEP: setStep(0.0); return;
			case ModelPackage.AXIS_PROPERTIES__LEFT_SIDE: setLeftSide(false); return;
			default: super.eUnset(featureID);
		}
	}

	@Override
	public boolean eIsSet(final int featureID) {
		switch(featureID) {
			case ModelPackage.AXIS_PROPERTIES__CHART_PROPERTIES: return getChartProperties() != null;
			case ModelPackage.AXIS_PROPERTIES__AXIS_TYPE: return axisType != AXIS_TYPE_EDEFAULT;
			case ModelPackage.AXIS_PROPERTIES__MIN: return min != 0.0;
			case ModelPackage.AXIS_PROPERTIES__MAX: return max != 0.0;
			case ModelPackage.AXIS_PROPERTIES__SHOW_STEPS: return showSteps != SHOW_STEPS_EDEFAULT;
			case ModelPackage.AXIS_PROPERTIES__STEP: return step != 0.0;
			case ModelPackage.AXIS_PROPERTIES__LEFT_SIDE: return leftSide;
			default: return super.eIsSet(featureID);
		}
	}

	@Override
	public String toString() {
		// A proxy prints only the base description, without the attribute values.
		if(eIsProxy()) {
			return super.toString();
		}
		return super.toString() + " (axisType: " + axisType + ", min: " + min + ", max: " + max + ", showSteps: " + showSteps + ", step: " + step
		       + ", leftSide: " + leftSide + ")";
	}
}
