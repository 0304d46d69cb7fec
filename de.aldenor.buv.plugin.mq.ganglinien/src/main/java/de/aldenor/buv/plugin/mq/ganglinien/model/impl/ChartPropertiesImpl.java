/*
 * Implements a chart-properties model object on EMF's EObjectImpl. It holds a name, three lists
 * created on first access (auto axes, manual axes and lines), a unique list of auto axis types,
 * and two plain maps from axis type and series type to their properties. The object sits in at
 * most one of two containers, the MQ charts object or a persisted-properties object, so setting
 * either one first detaches it from whichever holds it. Bidirectional links stay consistent
 * through a fixed sequence: a setter asks the other end to add this object, while eInverseAdd and
 * eInverseRemove update only this side when the other end starts the change. The reflective eGet,
 * eSet, eUnset and eIsSet dispatch on ModelPackage feature IDs to the typed accessors, so both
 * access paths see the same values.
 */
package de.aldenor.buv.plugin.mq.ganglinien.model.impl;

import de.aldenor.buv.plugin.mq.ganglinien.model.AxisProperties;
import de.aldenor.buv.plugin.mq.ganglinien.model.AxisType;
import de.aldenor.buv.plugin.mq.ganglinien.model.ChartProperties;
import de.aldenor.buv.plugin.mq.ganglinien.model.LineProperties;
import de.aldenor.buv.plugin.mq.ganglinien.model.MQGanglinienCharts;
import de.aldenor.buv.plugin.mq.ganglinien.model.ModelPackage;
import de.aldenor.buv.plugin.mq.ganglinien.model.PersistedChartProperties;
import de.aldenor.buv.plugin.mq.ganglinien.model.SeriesType;

import java.util.Collection;
import java.util.Map;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Chart Properties</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link de.aldenor.buv.plugin.mq.ganglinien.model.impl.ChartPropertiesImpl#getMQContainer
 * <em>MQ Container</em>}</li>
 * <li>{@link de.aldenor.buv.plugin.mq.ganglinien.model.impl.ChartPropertiesImpl#getName <em>Name</em>}
 * </li>
 * <li>{@link de.aldenor.buv.plugin.mq.ganglinien.model.impl.ChartPropertiesImpl#getAutoAxesTypes
 * <em>Auto Axes Types</em>}</li>
 * <li>{@link de.aldenor.buv.plugin.mq.ganglinien.model.impl.ChartPropertiesImpl#getAxisMap
 * <em>Axis Map</em>}</li>
 * <li>{@link de.aldenor.buv.plugin.mq.ganglinien.model.impl.ChartPropertiesImpl#getLineMap
 * <em>Line Map</em>}</li>
 * <li>{@link de.aldenor.buv.plugin.mq.ganglinien.model.impl.ChartPropertiesImpl#getAutoAxes
 * <em>Auto Axes</em>}</li>
 * <li>{@link de.aldenor.buv.plugin.mq.ganglinien.model.impl.ChartPropertiesImpl#getManualAxes
 * <em>Manual Axes</em>}</li>
 * <li>{@link de.aldenor.buv.plugin.mq.ganglinien.model.impl.ChartPropertiesImpl#getPersistedContainer
 * <em>Persisted Container</em>}</li>
 * <li>{@link de.aldenor.buv.plugin.mq.ganglinien.model.impl.ChartPropertiesImpl#getLines
 * <em>Lines</em>}</li>
 * </ul>
 *
 */
public class ChartPropertiesImpl extends EObjectImpl implements ChartProperties {
	/**
	 * The default value of the '{@link #getName() <em>Name</em>}' attribute.
	 * 
	 * @see #getName()
	 */
	protected static final String NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
	 * 
	 * @see #getName()
	 */
	protected String name = NAME_EDEFAULT;

	/**
	 * The cached value of the '{@link #getAutoAxes() <em>Auto Axes</em>}' containment reference
	 * list.
	 * 
	 * @see #getAutoAxes()
	 */
	protected EList<AxisProperties> autoAxes;

	/**
	 * The cached value of the '{@link #getManualAxes() <em>Manual Axes</em>}' containment reference
	 * list.
	 * 
	 * @see #getManualAxes()
	 */
	protected EList<AxisProperties> manualAxes;

	/**
	 * The cached value of the '{@link #getAutoAxesTypes() <em>Auto Axes Types</em>}' attribute
	 * list.
	 * 
	 * @see #getAutoAxesTypes()
	 */
	protected EList<AxisType> autoAxesTypes;

	/**
	 * The cached value of the '{@link #getAxisMap() <em>Axis Map</em>}' attribute.
	 * 
	 * @see #getAxisMap()
	 */
	protected Map<AxisType, AxisProperties> axisMap;

	/**
	 * The cached value of the '{@link #getLines() <em>Lines</em>}' containment reference list.
	 * 
	 * @see #getLines()
	 */
	protected EList<LineProperties> lines;

	/**
	 * The cached value of the '{@link #getLineMap() <em>Line Map</em>}' attribute.
	 * 
	 * @see #getLineMap()
	 */
	protected Map<SeriesType, LineProperties> lineMap;

	/**
	 * Protected, so only this package and subclasses can call it. Every list and map field starts
	 * null here; lists are created on their first getter call, while maps stay null until a setter
	 * stores one.
	 */
	protected ChartPropertiesImpl() {
		super();
	}

	/**
	 * Binds this instance to the CHART_PROPERTIES class of ModelPackage, whose feature IDs the
	 * reflective methods below switch on.
	 */
	@Override
	protected EClass eStaticClass() {
		return ModelPackage.Literals.CHART_PROPERTIES;
	}

	/**
	 * The containing object is returned only when it holds this object through the MQ container
	 * feature. If a persisted container holds it instead, the result is null even though
	 * eInternalContainer is not.
	 */
	public MQGanglinienCharts getMQContainer() {
		if (eContainerFeatureID() != ModelPackage.CHART_PROPERTIES__MQ_CONTAINER) return null;
		return (MQGanglinienCharts) eInternalContainer();
	}

	/**
	 * Only records the new container and feature ID and queues any notification into msgs. It does
	 * nothing on the container's side, so the caller must already have done the matching inverse
	 * add or remove.
	 */
	public NotificationChain basicSetMQContainer(final MQGanglinienCharts newMQContainer,
			NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject) newMQContainer, ModelPackage.CHART_PROPERTIES__MQ_CONTAINER, msgs);
		return msgs;
	}

	/**
	 * Keeps both ends in sync in a fixed order: detach from the old container, have the new
	 * container add this object on its side, record the new container here, then dispatch every
	 * queued notification together.
	 */
	public void setMQContainer(final MQGanglinienCharts newMQContainer) {
		// Work is needed when the container object differs, or when it is the same object held
		// through another feature. Setting the current MQ container again, or null while
		// uncontained, only fires a touch notification.
		if (newMQContainer != eInternalContainer()
				|| (eContainerFeatureID() != ModelPackage.CHART_PROPERTIES__MQ_CONTAINER && newMQContainer != null)) {
			// Rejects placing this object inside one of its own descendants, which would form a
			// containment cycle.
			if (EcoreUtil.isAncestor(this, newMQContainer))
				throw new IllegalArgumentException("Recursive containment not allowed for " //$NON-NLS-1$
						+ toString());
			// Notifications from the removal, the inverse add and the container change all collect
			// in this one chain, so listeners hear of them only after the whole move is done.
			NotificationChain msgs = null;
			// Detaching goes through eBasicRemoveFromContainerFeature below, so the old container
			// drops this object whichever of the two kinds it is.
			if (eInternalContainer() != null) {
				msgs = eBasicRemoveFromContainer(msgs);
			}
			if (newMQContainer != null) {
				// 3: opposite feature on the MQ charts container
				msgs = ((InternalEObject) newMQContainer).eInverseAdd(this, ModelPackage.MQ_GANGLINIEN_CHARTS__CHART_PROPERTIES, MQGanglinienCharts.class,
						msgs);
			}
			// This side's container field is switched only after both the old and the new
			// container have been told.
			msgs = basicSetMQContainer(newMQContainer, msgs);
			// The chain stays null when no listener on either end wanted a notification.
			if (msgs != null) {
				msgs.dispatch();
			}
		} else if (eNotificationRequired()) {
			// Old and new value are the same object, so listeners learn the feature was set
			// without any change.
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.CHART_PROPERTIES__MQ_CONTAINER, newMQContainer, newMQContainer));
		}
	}

	public PersistedChartProperties getPersistedContainer() {
		if (eContainerFeatureID() != ModelPackage.CHART_PROPERTIES__PERSISTED_CONTAINER) return null;
		return (PersistedChartProperties) eInternalContainer();
	}

	/**
	 * Counterpart of basicSetMQContainer for the persisted container; it too leaves the
	 * container's own list to the caller.
	 */
	public NotificationChain basicSetPersistedContainer(
			final PersistedChartProperties newPersistedContainer, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject) newPersistedContainer, ModelPackage.CHART_PROPERTIES__PERSISTED_CONTAINER, msgs);
		return msgs;
	}

	/**
	 * Mirrors setMQContainer. Because an object has one container, moving it into a persisted
	 * container removes it from an MQ container, after which getMQContainer returns null.
	 */
	public void setPersistedContainer(final PersistedChartProperties newPersistedContainer) {
		if (newPersistedContainer != eInternalContainer()
				|| (eContainerFeatureID() != ModelPackage.CHART_PROPERTIES__PERSISTED_CONTAINER && newPersistedContainer != null)) {
			if (EcoreUtil.isAncestor(this, newPersistedContainer))
				throw new IllegalArgumentException("Recursive containment not allowed for " //$NON-NLS-1$
						+ toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null) {
				msgs = eBasicRemoveFromContainer(msgs);
			}
			if (newPersistedContainer != null) {
				// 0: opposite feature on the persisted container
				msgs = ((InternalEObject) newPersistedContainer).eInverseAdd(this, ModelPackage.PERSISTED_CHART_PROPERTIES__CHART_PROPERTIES,
						PersistedChartProperties.class, msgs);
			}
			msgs = basicSetPersistedContainer(newPersistedContainer, msgs);
			if (msgs != null) {
				msgs.dispatch();
			}
		} else if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.CHART_PROPERTIES__PERSISTED_CONTAINER, newPersistedContainer,
					newPersistedContainer));
		}
	}

	public String getName() {
		return name;
	}

	/**
	 * A notification is sent even when the old and new name are equal. Null is allowed and is also
	 * the default.
	 */
	public void setName(final String newName) {
		final String oldName = name;
		name = newName;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.CHART_PROPERTIES__NAME, oldName, name));
		}
	}

	/**
	 * Lines are contained, and LINE_PROPERTIES__CHART_PROPERTIES is given as the inverse feature.
	 * Adding a line here therefore also sets the line's link back to this object, and removing it
	 * clears that link.
	 */
	public EList<LineProperties> getLines() {
		if (lines == null) {
			lines = new EObjectContainmentWithInverseEList<LineProperties>(LineProperties.class, this,
					ModelPackage.CHART_PROPERTIES__LINES, ModelPackage.LINE_PROPERTIES__CHART_PROPERTIES);
		}
		return lines;
	}

	/**
	 * The map object is stored and returned as is. Changing entries inside it sends no
	 * notification; only replacing the whole map through setAxisMap does.
	 */
	public Map<AxisType, AxisProperties> getAxisMap() {
		return axisMap;
	}

	public void setAxisMap(final Map<AxisType, AxisProperties> newAxisMap) {
		final Map<AxisType, AxisProperties> oldAxisMap = axisMap;
		axisMap = newAxisMap;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.CHART_PROPERTIES__AXIS_MAP, oldAxisMap, axisMap));
		}
	}

	/**
	 * Contained like the manual axes, but created without an inverse feature ID, so adding here
	 * updates no opposite reference on the axis.
	 */
	public EList<AxisProperties> getAutoAxes() {
		if (autoAxes == null) {
			autoAxes = new EObjectContainmentEList<AxisProperties>(AxisProperties.class, this, ModelPackage.CHART_PROPERTIES__AUTO_AXES);
		}
		return autoAxes;
	}

	/**
	 * Uses AXIS_PROPERTIES__CHART_PROPERTIES as the inverse, so a manual axis and this object
	 * reference each other.
	 */
	public EList<AxisProperties> getManualAxes() {
		if (manualAxes == null) {
			manualAxes = new EObjectContainmentWithInverseEList<AxisProperties>(AxisProperties.class,
					this, ModelPackage.CHART_PROPERTIES__MANUAL_AXES, ModelPackage.AXIS_PROPERTIES__CHART_PROPERTIES);
		}
		return manualAxes;
	}

	/**
	 * Unique data-type list: an AxisType already present is not added a second time, so each type
	 * appears at most once.
	 */
	public EList<AxisType> getAutoAxesTypes() {
		if (autoAxesTypes == null) {
			autoAxesTypes = new EDataTypeUniqueEList<AxisType>(AxisType.class, this, ModelPackage.CHART_PROPERTIES__AUTO_AXES_TYPES);
		}
		return autoAxesTypes;
	}

	public Map<SeriesType, LineProperties> getLineMap() {
		return lineMap;
	}

	public void setLineMap(final Map<SeriesType, LineProperties> newLineMap) {
		final Map<SeriesType, LineProperties> oldLineMap = lineMap;
		lineMap = newLineMap;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.CHART_PROPERTIES__LINE_MAP, oldLineMap, lineMap));
		}
	}

	/**
	 * Called by the other end of a bidirectional link when it adds this object. It updates only
	 * this side and returns the chain for the caller to dispatch.
	 */
	@Override
	public NotificationChain eInverseAdd(final InternalEObject otherEnd, final int featureID,
			NotificationChain msgs) {
		switch (featureID) {
		// An object can have only one container, so any current container is left before the new
		// one is recorded.
		case ModelPackage.CHART_PROPERTIES__MQ_CONTAINER: // MQ container
			if (eInternalContainer() != null) {
				msgs = eBasicRemoveFromContainer(msgs);
			}
			return basicSetMQContainer((MQGanglinienCharts) otherEnd, msgs);
		case ModelPackage.CHART_PROPERTIES__PERSISTED_CONTAINER: // persisted container
			if (eInternalContainer() != null) {
				msgs = eBasicRemoveFromContainer(msgs);
			}
			return basicSetPersistedContainer((PersistedChartProperties) otherEnd, msgs);
		case ModelPackage.CHART_PROPERTIES__MANUAL_AXES: // manual axes
			// The double cast is needed because Java will not cast EList<AxisProperties> straight
			// to InternalEList<InternalEObject>. basicAdd inserts without starting another inverse
			// call back to the axis.
			return ((InternalEList<InternalEObject>) (InternalEList<?>) getManualAxes()).basicAdd(
					otherEnd, msgs);
		case ModelPackage.CHART_PROPERTIES__LINES: // lines
			return ((InternalEList<InternalEObject>) (InternalEList<?>) getLines()).basicAdd(otherEnd,
					msgs);
		}
		// Feature IDs not handled above go to EObjectImpl.
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	/**
	 * Removes only this side of a link. Containers are cleared by setting null, and list members
	 * are dropped by basicRemove, which makes no further inverse call.
	 */
	@Override
	public NotificationChain eInverseRemove(final InternalEObject otherEnd, final int featureID,
			NotificationChain msgs) {
		switch (featureID) {
		case ModelPackage.CHART_PROPERTIES__MQ_CONTAINER:
			return basicSetMQContainer(null, msgs);
		case ModelPackage.CHART_PROPERTIES__PERSISTED_CONTAINER:
			return basicSetPersistedContainer(null, msgs);
		case ModelPackage.CHART_PROPERTIES__AUTO_AXES:
			return ((InternalEList<?>) getAutoAxes()).basicRemove(otherEnd, msgs);
		case ModelPackage.CHART_PROPERTIES__MANUAL_AXES:
			return ((InternalEList<?>) getManualAxes()).basicRemove(otherEnd, msgs);
		case ModelPackage.CHART_PROPERTIES__LINES:
			return ((InternalEList<?>) getLines()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * Runs when this object leaves its container. It tells the container to drop this object,
	 * using that container's own chart-properties feature ID, which differs between the two
	 * container kinds.
	 */
	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
		case ModelPackage.CHART_PROPERTIES__MQ_CONTAINER:
			return eInternalContainer().eInverseRemove(this, ModelPackage.MQ_GANGLINIEN_CHARTS__CHART_PROPERTIES, MQGanglinienCharts.class, msgs);
		case ModelPackage.CHART_PROPERTIES__PERSISTED_CONTAINER:
			return eInternalContainer().eInverseRemove(this, ModelPackage.PERSISTED_CHART_PROPERTIES__CHART_PROPERTIES, PersistedChartProperties.class,
					msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	/**
	 * Reflective read by feature ID. None of these cases uses the resolve or coreType flags.
	 */
	@Override
	public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
		switch (featureID) {
		case ModelPackage.CHART_PROPERTIES__MQ_CONTAINER:
			return getMQContainer();
		case ModelPackage.CHART_PROPERTIES__PERSISTED_CONTAINER:
			return getPersistedContainer();
		case ModelPackage.CHART_PROPERTIES__NAME:
			return getName();
		case ModelPackage.CHART_PROPERTIES__AUTO_AXES:
			return getAutoAxes();
		case ModelPackage.CHART_PROPERTIES__MANUAL_AXES:
			return getManualAxes();
		case ModelPackage.CHART_PROPERTIES__AUTO_AXES_TYPES:
			return getAutoAxesTypes();
		case ModelPackage.CHART_PROPERTIES__AXIS_MAP:
			return getAxisMap();
		case ModelPackage.CHART_PROPERTIES__LINES:
			return getLines();
		case ModelPackage.CHART_PROPERTIES__LINE_MAP:
			return getLineMap();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Reflective write. Each list feature is replaced by clearing it and adding every element of
	 * the given collection, so the value must be a Collection of the right element type.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(final int featureID, final Object newValue) {
		switch (featureID) {
		case ModelPackage.CHART_PROPERTIES__MQ_CONTAINER:
			setMQContainer((MQGanglinienCharts) newValue);
			return;
		case ModelPackage.CHART_PROPERTIES__PERSISTED_CONTAINER:
			setPersistedContainer((PersistedChartProperties) newValue);
			return;
		case ModelPackage.CHART_PROPERTIES__NAME:
			setName((String) newValue);
			return;
		case ModelPackage.CHART_PROPERTIES__AUTO_AXES:
			// Clearing the containment list detaches every current axis before the new ones are
			// added.
			getAutoAxes().clear();
			getAutoAxes().addAll((Collection<? extends AxisProperties>) newValue);
			return;
		case ModelPackage.CHART_PROPERTIES__MANUAL_AXES:
			getManualAxes().clear();
			getManualAxes().addAll((Collection<? extends AxisProperties>) newValue);
			return;
		// Example: passing [A, A, B] leaves [A, B], because the list is unique.
		case ModelPackage.CHART_PROPERTIES__AUTO_AXES_TYPES:
			getAutoAxesTypes().clear();
			getAutoAxesTypes().addAll((Collection<? extends AxisType>) newValue);
			return;
		case ModelPackage.CHART_PROPERTIES__AXIS_MAP:
			setAxisMap((Map<AxisType, AxisProperties>) newValue);
			return;
		case ModelPackage.CHART_PROPERTIES__LINES:
			getLines().clear();
			getLines().addAll((Collection<? extends LineProperties>) newValue);
			return;
		case ModelPackage.CHART_PROPERTIES__LINE_MAP:
			setLineMap((Map<SeriesType, LineProperties>) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Restores defaults: containers and maps become null, the name returns to NAME_EDEFAULT, and
	 * lists are emptied but stay allocated.
	 */
	@Override
	public void eUnset(final int featureID) {
		switch (featureID) {
		case ModelPackage.CHART_PROPERTIES__MQ_CONTAINER:
			setMQContainer((MQGanglinienCharts) null);
			return;
		case ModelPackage.CHART_PROPERTIES__PERSISTED_CONTAINER:
			setPersistedContainer((PersistedChartProperties) null);
			return;
		case ModelPackage.CHART_PROPERTIES__NAME:
			setName(NAME_EDEFAULT);
			return;
		case ModelPackage.CHART_PROPERTIES__AUTO_AXES:
			getAutoAxes().clear();
			return;
		case ModelPackage.CHART_PROPERTIES__MANUAL_AXES:
			getManualAxes().clear();
			return;
		case ModelPackage.CHART_PROPERTIES__AUTO_AXES_TYPES:
			getAutoAxesTypes().clear();
			return;
		case ModelPackage.CHART_PROPERTIES__AXIS_MAP:
			setAxisMap((Map<AxisType, AxisProperties>) null);
			return;
		case ModelPackage.CHART_PROPERTIES__LINES:
			getLines().clear();
			return;
		case ModelPackage.CHART_PROPERTIES__LINE_MAP:
			setLineMap((Map<SeriesType, LineProperties>) null);
			return;
		}
		super.eUnset(featureID);
	}

	/**
	 * A list counts as set only when it exists and has elements, so an empty list reads as unset.
	 * A map counts as set whenever it is non-null, even if it is empty.
	 */
	@Override
	public boolean eIsSet(final int featureID) {
		switch (featureID) {
		case ModelPackage.CHART_PROPERTIES__MQ_CONTAINER:
			return getMQContainer() != null;
		case ModelPackage.CHART_PROPERTIES__PERSISTED_CONTAINER:
			return getPersistedContainer() != null;
		case ModelPackage.CHART_PROPERTIES__NAME:
			// With a null default this reduces to name != null; the equals branch applies only for
			// a non-null default.
			return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
		case ModelPackage.CHART_PROPERTIES__AUTO_AXES:
			return autoAxes != null && !autoAxes.isEmpty();
		case ModelPackage.CHART_PROPERTIES__MANUAL_AXES:
			return manualAxes != null && !manualAxes.isEmpty();
		case ModelPackage.CHART_PROPERTIES__AUTO_AXES_TYPES:
			return autoAxesTypes != null && !autoAxesTypes.isEmpty();
		case ModelPackage.CHART_PROPERTIES__AXIS_MAP:
			return axisMap != null;
		case ModelPackage.CHART_PROPERTIES__LINES:
			return lines != null && !lines.isEmpty();
		case ModelPackage.CHART_PROPERTIES__LINE_MAP:
			return lineMap != null;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Appends only the attribute values; contained axes and lines are left out.
	 */
	@Override
	public String toString() {
		// For a proxy only the superclass text is returned.
		if (eIsProxy()) return super.toString();

		final StringBuilder result = new StringBuilder(super.toString());
		result.append(" (name: "); //$NON-NLS-1$
		result.append(name);
		result.append(", autoAxesTypes: "); //$NON-NLS-1$
		result.append(autoAxesTypes);
		result.append(", axisMap: "); //$NON-NLS-1$
		result.append(axisMap);
		result.append(", lineMap: "); //$NON-NLS-1$
		result.append(lineMap);
		result.append(')');
		return result.toString();
	}

}
