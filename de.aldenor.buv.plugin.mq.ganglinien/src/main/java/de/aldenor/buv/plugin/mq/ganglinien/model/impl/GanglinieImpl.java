package de.aldenor.buv.plugin.mq.ganglinien.model.impl;

import de.aldenor.buv.plugin.mq.ganglinien.model.Ereignis;
import de.aldenor.buv.plugin.mq.ganglinien.model.Ganglinie;
import de.aldenor.buv.plugin.mq.ganglinien.model.ModelPackage;
import de.aldenor.iav.gllib.gllib.domain.MqGanglinie;

import org.eclipse.birt.chart.model.Chart;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Ganglinie</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link de.aldenor.buv.plugin.mq.ganglinien.model.impl.GanglinieImpl#getEreignis <em>Ereignis</em>}</li>
 *   <li>{@link de.aldenor.buv.plugin.mq.ganglinien.model.impl.GanglinieImpl#getGanglinie <em>Ganglinie</em>}</li>
 *   <li>{@link de.aldenor.buv.plugin.mq.ganglinien.model.impl.GanglinieImpl#getChart <em>Chart</em>}</li>
 * </ul>
 *
 * @generated
 */
public class GanglinieImpl extends EObjectImpl implements Ganglinie {
	/**
	 * The cached value of the '{@link #getEreignis() <em>Ereignis</em>}' reference.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getEreignis()
	 * @generated
	 * @ordered
	 */
	protected Ereignis ereignis;

	/**
	 * The default value of the '{@link #getGanglinie() <em>Ganglinie</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getGanglinie()
	 * @generated
	 * @ordered
	 */
	protected static final MqGanglinie GANGLINIE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getGanglinie() <em>Ganglinie</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getGanglinie()
	 * @generated
	 * @ordered
	 */
	protected MqGanglinie ganglinie = GANGLINIE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getChart() <em>Chart</em>}' containment reference.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getChart()
	 * @generated
	 * @ordered
	 */
	protected Chart chart;

	protected GanglinieImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ModelPackage.Literals.GANGLINIE;
	}

	@Override
	public Ereignis getEreignis() {
		if (ereignis != null && ereignis.eIsProxy()) {
			final InternalEObject oldEreignis = (InternalEObject) ereignis;
			ereignis = (Ereignis) eResolveProxy(oldEreignis);
			if (ereignis != oldEreignis) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, ModelPackage.GANGLINIE__EREIGNIS, oldEreignis, ereignis));
			}
		}
		return ereignis;
	}

	public Ereignis basicGetEreignis() {
		return ereignis;
	}

	public NotificationChain basicSetEreignis(final Ereignis newEreignis, NotificationChain msgs) {
		final Ereignis oldEreignis = ereignis;
		ereignis = newEreignis;
		if (eNotificationRequired()) {
			final ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ModelPackage.GANGLINIE__EREIGNIS, oldEreignis,
					newEreignis);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setEreignis(final Ereignis newEreignis) {
		if (newEreignis != ereignis) {
			NotificationChain msgs = null;
			// 1 is the feature of the opposite end in Ereignis
			if (ereignis != null)
				msgs = ((InternalEObject) ereignis).eInverseRemove(this, ModelPackage.EREIGNIS__GANGLINIEN, Ereignis.class, msgs);
			if (newEreignis != null)
				msgs = ((InternalEObject) newEreignis).eInverseAdd(this, ModelPackage.EREIGNIS__GANGLINIEN, Ereignis.class, msgs);
			msgs = basicSetEreignis(newEreignis, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.GANGLINIE__EREIGNIS, newEreignis, newEreignis));
	}

	@Override
	public MqGanglinie getGanglinie() {
		return ganglinie;
	}

	@Override
	public void setGanglinie(final MqGanglinie newGanglinie) {
		final MqGanglinie oldGanglinie = ganglinie;
		ganglinie = newGanglinie;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.GANGLINIE__GANGLINIE, oldGanglinie, ganglinie));
	}

	@Override
	public Chart getChart() {
		return chart;
	}

	public NotificationChain basicSetChart(final Chart newChart, NotificationChain msgs) {
		final Chart oldChart = chart;
		chart = newChart;
		if (eNotificationRequired()) {
			final ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ModelPackage.GANGLINIE__CHART, oldChart, newChart);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setChart(final Chart newChart) {
		if (newChart != chart) {
			NotificationChain msgs = null;
			if (chart != null)
				msgs = ((InternalEObject) chart).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ModelPackage.GANGLINIE__CHART, null, msgs);
			if (newChart != null)
				msgs = ((InternalEObject) newChart).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ModelPackage.GANGLINIE__CHART, null, msgs);
			msgs = basicSetChart(newChart, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.GANGLINIE__CHART, newChart, newChart));
	}

	@Override
	public NotificationChain eInverseAdd(final InternalEObject otherEnd, final int featureID, NotificationChain msgs) {
		switch (featureID) {
		case ModelPackage.GANGLINIE__EREIGNIS:
			if (ereignis != null)
				msgs = ((InternalEObject) ereignis).eInverseRemove(this, ModelPackage.EREIGNIS__GANGLINIEN, Ereignis.class, msgs);
			return basicSetEreignis((Ereignis) otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(final InternalEObject otherEnd, final int featureID, final NotificationChain msgs) {
		switch (featureID) {
		case ModelPackage.GANGLINIE__EREIGNIS:
			return basicSetEreignis(null, msgs);
		case ModelPackage.GANGLINIE__CHART:
			return basicSetChart(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
		switch (featureID) {
		case ModelPackage.GANGLINIE__EREIGNIS:
			if (resolve)
				return getEreignis();
			return basicGetEreignis();
		case ModelPackage.GANGLINIE__GANGLINIE:
			return getGanglinie();
		case ModelPackage.GANGLINIE__CHART:
			return getChart();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(final int featureID, final Object newValue) {
		switch (featureID) {
		case ModelPackage.GANGLINIE__EREIGNIS:
			setEreignis((Ereignis) newValue);
			return;
		case ModelPackage.GANGLINIE__GANGLINIE:
			setGanglinie((MqGanglinie) newValue);
			return;
		case ModelPackage.GANGLINIE__CHART:
			setChart((Chart) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(final int featureID) {
		switch (featureID) {
		case ModelPackage.GANGLINIE__EREIGNIS:
			setEreignis((Ereignis) null);
			return;
		case ModelPackage.GANGLINIE__GANGLINIE:
			setGanglinie(GANGLINIE_EDEFAULT);
			return;
		case ModelPackage.GANGLINIE__CHART:
			setChart((Chart) null);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(final int featureID) {
		switch (featureID) {
		case ModelPackage.GANGLINIE__EREIGNIS:
			return ereignis != null;
		case ModelPackage.GANGLINIE__GANGLINIE:
			return GANGLINIE_EDEFAULT == null ? ganglinie != null : !GANGLINIE_EDEFAULT.equals(ganglinie);
		case ModelPackage.GANGLINIE__CHART:
			return chart != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		final StringBuilder result = new StringBuilder(super.toString());
		result.append(" (ganglinie: ");
		result.append(ganglinie);
		result.append(')');
		return result.toString();
	}

} // GanglinieImpl
