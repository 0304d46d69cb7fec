/*
 * Holds the display settings of one chart axis as an EMF model object: title, side, integer bounds
 * min and max, step, grid visibility, the lines plotted on it, and a defaults axis. Each attribute
 * setter stores the value and then sends a SET notification carrying the old and new value, but
 * only if listeners are attached. The referenced lines list and each line's axis reference are the
 * two ends of one link, kept in step through eInverseAdd and eInverseRemove. The reflective eGet,
 * eSet, eUnset and eIsSet dispatch on ModelPackage feature IDs to the typed accessors.
 */
package de.aldenor.buv.plugin.pua.ganglinien.model.impl;

import de.aldenor.buv.plugin.pua.ganglinien.model.AxisProperties;
import de.aldenor.buv.plugin.pua.ganglinien.model.AxisSide;
import de.aldenor.buv.plugin.pua.ganglinien.model.LineProperties;
import de.aldenor.buv.plugin.pua.ganglinien.model.ModelPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectWithInverseResolvingEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Axis Properties</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link de.aldenor.buv.plugin.pua.ganglinien.model.impl.AxisPropertiesImpl#getTitle <em>Title</em>}</li>
 *   <li>{@link de.aldenor.buv.plugin.pua.ganglinien.model.impl.AxisPropertiesImpl#getAxisSide <em>Axis Side</em>}</li>
 *   <li>{@link de.aldenor.buv.plugin.pua.ganglinien.model.impl.AxisPropertiesImpl#getMin <em>Min</em>}</li>
 *   <li>{@link de.aldenor.buv.plugin.pua.ganglinien.model.impl.AxisPropertiesImpl#getMax <em>Max</em>}</li>
 *   <li>{@link de.aldenor.buv.plugin.pua.ganglinien.model.impl.AxisPropertiesImpl#getVisibleGrid <em>Visible Grid</em>}</li>
 *   <li>{@link de.aldenor.buv.plugin.pua.ganglinien.model.impl.AxisPropertiesImpl#getStep <em>Step</em>}</li>
 *   <li>{@link de.aldenor.buv.plugin.pua.ganglinien.model.impl.AxisPropertiesImpl#getReferencedLines <em>Referenced Lines</em>}</li>
 *   <li>{@link de.aldenor.buv.plugin.pua.ganglinien.model.impl.AxisPropertiesImpl#getDefaults <em>Defaults</em>}</li>
 * </ul>
 */
public class AxisPropertiesImpl extends EObjectImpl implements AxisProperties {
	/**
	 * The default value of the '{@link #getAxisSide() <em>Axis Side</em>}' attribute.
	 * @see #getAxisSide()
	 */
	protected static final AxisSide AXIS_SIDE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getAxisSide() <em>Axis Side</em>}' attribute.
	 * @see #getAxisSide()
	 */
	protected AxisSide axisSide = AXIS_SIDE_EDEFAULT;

	/**
	 * The default value of the '{@link #getTitle() <em>Title</em>}' attribute.
	 * @see #getTitle()
	 */
	protected static final String TITLE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getTitle() <em>Title</em>}' attribute.
	 * @see #getTitle()
	 */
	protected String title = TITLE_EDEFAULT;

	/**
	 * The default value of the '{@link #getMin() <em>Min</em>}' attribute.
	 * @see #getMin()
	 */
	protected static final Integer MIN_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getMin() <em>Min</em>}' attribute.
	 * @see #getMin()
	 */
	protected Integer min = MIN_EDEFAULT;

	/**
	 * The default value of the '{@link #getMax() <em>Max</em>}' attribute.
	 * @see #getMax()
	 */
	protected static final Integer MAX_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getMax() <em>Max</em>}' attribute.
	 * @see #getMax()
	 */
	protected Integer max = MAX_EDEFAULT;

	/**
	 * The default value of the '{@link #getVisibleGrid() <em>Visible Grid</em>}' attribute.
	 * @see #getVisibleGrid()
	 */
	protected static final Boolean VISIBLE_GRID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getVisibleGrid() <em>Visible Grid</em>}' attribute.
	 * @see #getVisibleGrid()
	 */
	protected Boolean visibleGrid = VISIBLE_GRID_EDEFAULT;

	/**
	 * The default value of the '{@link #getStep() <em>Step</em>}' attribute.
	 * @see #getStep()
	 */
	protected static final Integer STEP_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getStep() <em>Step</em>}' attribute.
	 * @see #getStep()
	 */
	protected Integer step = STEP_EDEFAULT;

	/**
	 * The cached value of the '{@link #getReferencedLines() <em>Referenced Lines</em>}' reference list.
	 * @see #getReferencedLines()
	 */
	protected EList<LineProperties> referencedLines;

	/**
	 * The cached value of the '{@link #getDefaults() <em>Defaults</em>}' reference.
	 * @see #getDefaults()
	 */
	protected AxisProperties defaults;

	/**
	 * Every attribute starts at its null default and the list is not yet created, so eIsSet
	 * reports all features unset right after construction.
	 */
	protected AxisPropertiesImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Reflective access and the feature IDs used in the switches below are resolved against
		// this EClass from ModelPackage.
		return ModelPackage.Literals.AXIS_PROPERTIES;
	}

	@Override
	public String getTitle() {
		return title;
	}

	@Override
	public void setTitle(String newTitle) {
		// The old value is captured before the write so the notification can report both. The
		// notification object is only built when eNotificationRequired is true. There is no
		// equality check, so setting the same title again still notifies.
		String oldTitle = title;
		title = newTitle;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.AXIS_PROPERTIES__TITLE, oldTitle, title));
	}

	@Override
	public AxisSide getAxisSide() {
		return axisSide;
	}

	@Override
	public void setAxisSide(AxisSide newAxisSide) {
		AxisSide oldAxisSide = axisSide;
		axisSide = newAxisSide;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.AXIS_PROPERTIES__AXIS_SIDE, oldAxisSide, axisSide));
	}

	@Override
	public Integer getMin() {
		return min;
	}

	@Override
	public void setMin(Integer newMin) {
		// Null is accepted and returns the attribute to the state that eIsSet reports as unset.
		Integer oldMin = min;
		min = newMin;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.AXIS_PROPERTIES__MIN, oldMin, min));
	}

	@Override
	public Integer getMax() {
		return max;
	}

	@Override
	public void setMax(Integer newMax) {
		Integer oldMax = max;
		max = newMax;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.AXIS_PROPERTIES__MAX, oldMax, max));
	}

	@Override
	public Boolean getVisibleGrid() {
		return visibleGrid;
	}

	@Override
	public void setVisibleGrid(Boolean newVisibleGrid) {
		Boolean oldVisibleGrid = visibleGrid;
		visibleGrid = newVisibleGrid;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.AXIS_PROPERTIES__VISIBLE_GRID, oldVisibleGrid, visibleGrid));
	}

	@Override
	public Integer getStep() {
		return step;
	}

	@Override
	public void setStep(Integer newStep) {
		Integer oldStep = step;
		step = newStep;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.AXIS_PROPERTIES__STEP, oldStep, step));
	}

	@Override
	public EList<LineProperties> getReferencedLines() {
		// The list is created lazily on first access. It is built with LINE_PROPERTIES__AXIS as
		// its inverse feature, so adding or removing a line here also sets or clears that line's
		// axis reference.
		if (referencedLines == null) {
			referencedLines = new EObjectWithInverseResolvingEList<LineProperties>(LineProperties.class, this, ModelPackage.AXIS_PROPERTIES__REFERENCED_LINES, ModelPackage.LINE_PROPERTIES__AXIS);
		}
		return referencedLines;
	}

	@Override
	public AxisProperties getDefaults() {
		return defaults;
	}

	/**
	 * Changes only this end and does not dispatch. Its notification is appended to msgs, or starts
	 * a new chain when msgs is null, so a caller that also updates the other end can send all
	 * notifications together.
	 */
	public NotificationChain basicSetDefaults(AxisProperties newDefaults, NotificationChain msgs) {
		AxisProperties oldDefaults = defaults;
		defaults = newDefaults;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ModelPackage.AXIS_PROPERTIES__DEFAULTS, oldDefaults, newDefaults);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setDefaults(AxisProperties newDefaults) {
		// Compares by identity. For a different target, the old defaults object is detached first
		// and the new one attached; then the field is written and the combined chain is dispatched
		// once. Setting the same object again sends only a SET notification whose old and new
		// values are equal.
		if (newDefaults != defaults) {
			NotificationChain msgs = null;
			// no explicit opposite: the other end is addressed via the opposite feature base
			if (defaults != null)
				msgs = ((InternalEObject)defaults).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ModelPackage.AXIS_PROPERTIES__DEFAULTS, null, msgs);
			if (newDefaults != null)
				msgs = ((InternalEObject)newDefaults).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ModelPackage.AXIS_PROPERTIES__DEFAULTS, null, msgs);
			msgs = basicSetDefaults(newDefaults, msgs);
			// msgs is still null here when no listener needed a notification on either end.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.AXIS_PROPERTIES__DEFAULTS, newDefaults, newDefaults));
	}

	@Override
	public void updateMinMax(final int value) {
		// Widens the bounds so they include value. For example, with min 5 and max 10, value 12
		// gives min 5 and max 12, while value 3 gives min 3 and max 10. getMin and getMax are
		// unboxed here, so both bounds need a value before the first call. Each setter notifies
		// separately.
		setMin(Math.min(getMin(), value));
		setMax(Math.max(getMax(), value));
	}

	@Override
	@SuppressWarnings("unchecked")
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// Reached when a LineProperties sets its axis to this object. basicAdd inserts the line
		// without calling back into the line, which keeps the two ends from updating each other
		// endlessly. Other IDs fall through to the inherited handling.
		switch (featureID) {
			case ModelPackage.AXIS_PROPERTIES__REFERENCED_LINES:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getReferencedLines()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// Reverse of eInverseAdd: drops a line that moved to another axis, or clears defaults.
		// Neither branch calls back into the other object.
		switch (featureID) {
			case ModelPackage.AXIS_PROPERTIES__REFERENCED_LINES:
				return ((InternalEList<?>)getReferencedLines()).basicRemove(otherEnd, msgs);
			case ModelPackage.AXIS_PROPERTIES__DEFAULTS:
				return basicSetDefaults(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// resolve and coreType are not consulted for any of this class's own features. The
		// referenced lines list resolves proxies itself when its elements are read.
		switch (featureID) {
			case ModelPackage.AXIS_PROPERTIES__AXIS_SIDE:
				return getAxisSide();
			case ModelPackage.AXIS_PROPERTIES__TITLE:
				return getTitle();
			case ModelPackage.AXIS_PROPERTIES__MIN:
				return getMin();
			case ModelPackage.AXIS_PROPERTIES__MAX:
				return getMax();
			case ModelPackage.AXIS_PROPERTIES__VISIBLE_GRID:
				return getVisibleGrid();
			case ModelPackage.AXIS_PROPERTIES__STEP:
				return getStep();
			case ModelPackage.AXIS_PROPERTIES__REFERENCED_LINES:
				return getReferencedLines();
			case ModelPackage.AXIS_PROPERTIES__DEFAULTS:
				return getDefaults();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		// Each cast throws ClassCastException if the value has the wrong type for the feature.
		switch (featureID) {
			case ModelPackage.AXIS_PROPERTIES__AXIS_SIDE:
				setAxisSide((AxisSide)newValue);
				return;
			case ModelPackage.AXIS_PROPERTIES__TITLE:
				setTitle((String)newValue);
				return;
			case ModelPackage.AXIS_PROPERTIES__MIN:
				setMin((Integer)newValue);
				return;
			case ModelPackage.AXIS_PROPERTIES__MAX:
				setMax((Integer)newValue);
				return;
			case ModelPackage.AXIS_PROPERTIES__VISIBLE_GRID:
				setVisibleGrid((Boolean)newValue);
				return;
			case ModelPackage.AXIS_PROPERTIES__STEP:
				setStep((Integer)newValue);
				return;
			case ModelPackage.AXIS_PROPERTIES__REFERENCED_LINES:
				// Replaces the whole list. Clearing detaches every current line through the
				// inverse, then each added line has its axis set to this object.
				getReferencedLines().clear();
				getReferencedLines().addAll((Collection<? extends LineProperties>)newValue);
				return;
			case ModelPackage.AXIS_PROPERTIES__DEFAULTS:
				setDefaults((AxisProperties)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		// Each attribute is restored to its null default through the normal setter, so listeners
		// are notified as for an ordinary set.
		switch (featureID) {
			case ModelPackage.AXIS_PROPERTIES__AXIS_SIDE:
				setAxisSide(AXIS_SIDE_EDEFAULT);
				return;
			case ModelPackage.AXIS_PROPERTIES__TITLE:
				setTitle(TITLE_EDEFAULT);
				return;
			case ModelPackage.AXIS_PROPERTIES__MIN:
				setMin(MIN_EDEFAULT);
				return;
			case ModelPackage.AXIS_PROPERTIES__MAX:
				setMax(MAX_EDEFAULT);
				return;
			case ModelPackage.AXIS_PROPERTIES__VISIBLE_GRID:
				setVisibleGrid(VISIBLE_GRID_EDEFAULT);
				return;
			case ModelPackage.AXIS_PROPERTIES__STEP:
				setStep(STEP_EDEFAULT);
				return;
			case ModelPackage.AXIS_PROPERTIES__REFERENCED_LINES:
				getReferencedLines().clear();
				return;
			case ModelPackage.AXIS_PROPERTIES__DEFAULTS:
				setDefaults((AxisProperties)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		// Every default constant is null, so each attribute case reduces to a non-null check. The
		// list is read from the field rather than the getter, so asking does not create it, and an
		// empty list counts as unset.
		switch (featureID) {
			case ModelPackage.AXIS_PROPERTIES__AXIS_SIDE:
				return AXIS_SIDE_EDEFAULT == null ? axisSide != null : !AXIS_SIDE_EDEFAULT.equals(axisSide);
			case ModelPackage.AXIS_PROPERTIES__TITLE:
				return TITLE_EDEFAULT == null ? title != null : !TITLE_EDEFAULT.equals(title);
			case ModelPackage.AXIS_PROPERTIES__MIN:
				return MIN_EDEFAULT == null ? min != null : !MIN_EDEFAULT.equals(min);
			case ModelPackage.AXIS_PROPERTIES__MAX:
				return MAX_EDEFAULT == null ? max != null : !MAX_EDEFAULT.equals(max);
			case ModelPackage.AXIS_PROPERTIES__VISIBLE_GRID:
				return VISIBLE_GRID_EDEFAULT == null ? visibleGrid != null : !VISIBLE_GRID_EDEFAULT.equals(visibleGrid);
			case ModelPackage.AXIS_PROPERTIES__STEP:
				return STEP_EDEFAULT == null ? step != null : !STEP_EDEFAULT.equals(step);
			case ModelPackage.AXIS_PROPERTIES__REFERENCED_LINES:
				return referencedLines != null && !referencedLines.isEmpty();
			case ModelPackage.AXIS_PROPERTIES__DEFAULTS:
				return defaults != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the inherited description, because its attribute fields hold nothing
		// loaded.
		if (eIsProxy()) return super.toString();

		// Only attributes are listed. Referenced lines and defaults are left out, so printing does
		// not walk into other objects.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (axisSide: ");
		result.append(axisSide);
		result.append(", title: ");
		result.append(title);
		result.append(", min: ");
		result.append(min);
		result.append(", max: ");
		result.append(max);
		result.append(", visibleGrid: ");
		result.append(visibleGrid);
		result.append(", step: ");
		result.append(step);
		result.append(')');
		return result.toString();
	}

} //AxisPropertiesImpl
