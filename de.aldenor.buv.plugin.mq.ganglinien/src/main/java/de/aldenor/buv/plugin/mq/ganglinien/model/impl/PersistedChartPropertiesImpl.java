package de.aldenor.buv.plugin.mq.ganglinien.model.impl;

import de.aldenor.buv.plugin.mq.ganglinien.model.ChartProperties;
import de.aldenor.buv.plugin.mq.ganglinien.model.ModelPackage;
import de.aldenor.buv.plugin.mq.ganglinien.model.PersistedChartProperties;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object
 * '<em><b>Persisted Chart Properties</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>
 * {@link de.aldenor.buv.plugin.mq.ganglinien.model.impl.PersistedChartPropertiesImpl#getChartProperties
 * <em>Chart Properties</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class PersistedChartPropertiesImpl extends EObjectImpl implements PersistedChartProperties {
	/**
	 * The cached value of the '{@link #getChartProperties() <em>Chart Properties</em>}' containment
	 * reference list. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getChartProperties()
	 * @generated
	 * @ordered
	 */
	protected EList<ChartProperties> chartProperties;

	protected PersistedChartPropertiesImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ModelPackage.Literals.PERSISTED_CHART_PROPERTIES;
	}

	public EList<ChartProperties> getChartProperties() {
		if (chartProperties == null) {
			chartProperties =
					new EObjectContainmentWithInverseEList<>(ChartProperties.class, this,
							ModelPackage.PERSISTED_CHART_PROPERTIES__CHART_PROPERTIES,
							ModelPackage.CHART_PROPERTIES__PERSISTED_CONTAINER);
		}
		return chartProperties;
	}

	@Override
	public NotificationChain eInverseAdd(final InternalEObject otherEnd, final int featureID,
			final NotificationChain msgs) {
		switch (featureID) {
			case ModelPackage.PERSISTED_CHART_PROPERTIES__CHART_PROPERTIES:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getChartProperties())
						.basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(final InternalEObject otherEnd, final int featureID,
			final NotificationChain msgs) {
		switch (featureID) {
			case ModelPackage.PERSISTED_CHART_PROPERTIES__CHART_PROPERTIES:
				return ((InternalEList<?>)getChartProperties()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
		switch (featureID) {
			case ModelPackage.PERSISTED_CHART_PROPERTIES__CHART_PROPERTIES:
				return getChartProperties();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(final int featureID, final Object newValue) {
		switch (featureID) {
			case ModelPackage.PERSISTED_CHART_PROPERTIES__CHART_PROPERTIES:
				getChartProperties().clear();
				getChartProperties().addAll((Collection<? extends ChartProperties>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(final int featureID) {
		switch (featureID) {
			case ModelPackage.PERSISTED_CHART_PROPERTIES__CHART_PROPERTIES:
				getChartProperties().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(final int featureID) {
		switch (featureID) {
			case ModelPackage.PERSISTED_CHART_PROPERTIES__CHART_PROPERTIES:
				return chartProperties != null && !chartProperties.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //PersistedChartPropertiesImpl
