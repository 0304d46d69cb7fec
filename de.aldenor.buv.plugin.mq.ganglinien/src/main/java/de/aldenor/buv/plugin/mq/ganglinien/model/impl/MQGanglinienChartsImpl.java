package de.aldenor.buv.plugin.mq.ganglinien.model.impl;

import de.aldenor.buv.plugin.mq.ganglinien.model.ChartProperties;
import de.aldenor.buv.plugin.mq.ganglinien.model.Ereignis;
import de.aldenor.buv.plugin.mq.ganglinien.model.MQGanglinienCharts;
import de.aldenor.buv.plugin.mq.ganglinien.model.ModelPackage;

import java.util.Collection;
import java.util.Date;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>MQ Ganglinien Charts</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>
 * {@link de.aldenor.buv.plugin.mq.ganglinien.model.impl.MQGanglinienChartsImpl#getMessquerschnitt
 * <em>Messquerschnitt</em>}</li>
 * <li>
 * {@link de.aldenor.buv.plugin.mq.ganglinien.model.impl.MQGanglinienChartsImpl#getPrognoseTag <em>
 * Prognose Tag</em>}</li>
 * <li>
 * {@link de.aldenor.buv.plugin.mq.ganglinien.model.impl.MQGanglinienChartsImpl#getEreignisse <em>
 * Ereignisse</em>}</li>
 * <li>
 * {@link de.aldenor.buv.plugin.mq.ganglinien.model.impl.MQGanglinienChartsImpl#getChartProperties
 * <em>Chart Properties</em>}</li>
 * <li>
 * {@link de.aldenor.buv.plugin.mq.ganglinien.model.impl.MQGanglinienChartsImpl#isUpdateChartOnServerChange
 * <em>Update Chart On Server Change</em>}</li>
 * <li>
 * {@link de.aldenor.buv.plugin.mq.ganglinien.model.impl.MQGanglinienChartsImpl#isShowDataTable <em>
 * Show Data Table</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class MQGanglinienChartsImpl extends EObjectImpl implements MQGanglinienCharts {
	/**
	 * The default value of the '{@link #getMessquerschnitt() <em>Messquerschnitt</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getMessquerschnitt()
	 * @generated
	 * @ordered
	 */
	protected static final String MESSQUERSCHNITT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getMessquerschnitt() <em>Messquerschnitt</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getMessquerschnitt()
	 * @generated
	 * @ordered
	 */
	protected String messquerschnitt = MESSQUERSCHNITT_EDEFAULT;

	/**
	 * The default value of the '{@link #getPrognoseTag() <em>Prognose Tag</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @see #getPrognoseTag()
	 * @generated
	 * @ordered
	 */
	protected static final Date PROGNOSE_TAG_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getPrognoseTag() <em>Prognose Tag</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @see #getPrognoseTag()
	 * @generated
	 * @ordered
	 */
	protected Date prognoseTag = PROGNOSE_TAG_EDEFAULT;

	/**
	 * The cached value of the '{@link #getEreignisse() <em>Ereignisse</em>}' containment reference
	 * list. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getEreignisse()
	 * @generated
	 * @ordered
	 */
	protected EList<Ereignis> ereignisse;

	/**
	 * The cached value of the '{@link #getChartProperties() <em>Chart Properties</em>}' containment
	 * reference. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getChartProperties()
	 * @generated
	 * @ordered
	 */
	protected ChartProperties chartProperties;

	/**
	 * The default value of the '{@link #isUpdateChartOnServerChange()
	 * <em>Update Chart On Server Change</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @see #isUpdateChartOnServerChange()
	 * @generated
	 * @ordered
	 */
	protected static final boolean UPDATE_CHART_ON_SERVER_CHANGE_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isUpdateChartOnServerChange()
	 * <em>Update Chart On Server Change</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @see #isUpdateChartOnServerChange()
	 * @generated
	 * @ordered
	 */
	protected boolean updateChartOnServerChange = UPDATE_CHART_ON_SERVER_CHANGE_EDEFAULT;

	/**
	 * The default value of the '{@link #isShowDataTable() <em>Show Data Table</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @see #isShowDataTable()
	 * @generated
	 * @ordered
	 */
	protected static final boolean SHOW_DATA_TABLE_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isShowDataTable() <em>Show Data Table</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @see #isShowDataTable()
	 * @generated
	 * @ordered
	 */
	protected boolean showDataTable = SHOW_DATA_TABLE_EDEFAULT;

	protected MQGanglinienChartsImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ModelPackage.Literals.MQ_GANGLINIEN_CHARTS;
	}

	public String getMessquerschnitt() {
		return messquerschnitt;
	}

	public void setMessquerschnitt(final String newMessquerschnitt) {
		final String oldMessquerschnitt = messquerschnitt;
		messquerschnitt = newMessquerschnitt;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET,
					ModelPackage.MQ_GANGLINIEN_CHARTS__MESSQUERSCHNITT, oldMessquerschnitt,
					messquerschnitt));
		}
	}

	public Date getPrognoseTag() {
		return prognoseTag;
	}

	public void setPrognoseTag(final Date newPrognoseTag) {
		final Date oldPrognoseTag = prognoseTag;
		prognoseTag = newPrognoseTag;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET,
					ModelPackage.MQ_GANGLINIEN_CHARTS__PROGNOSE_TAG, oldPrognoseTag, prognoseTag));
		}
	}

	public EList<Ereignis> getEreignisse() {
		if (ereignisse == null) {
			ereignisse = new EObjectContainmentWithInverseEList<>(Ereignis.class, this,
					ModelPackage.MQ_GANGLINIEN_CHARTS__EREIGNISSE,
					ModelPackage.EREIGNIS__CHART_PROPERTIES);
		}
		return ereignisse;
	}

	public ChartProperties getChartProperties() {
		return chartProperties;
	}

	public NotificationChain basicSetChartProperties(final ChartProperties newChartProperties,
			NotificationChain msgs) {
		final ChartProperties oldChartProperties = chartProperties;
		chartProperties = newChartProperties;
		if (eNotificationRequired()) {
			final ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
					ModelPackage.MQ_GANGLINIEN_CHARTS__CHART_PROPERTIES, oldChartProperties,
					newChartProperties);
			if (msgs == null) {
				msgs = notification;
			} else {
				msgs.add(notification);
			}
		}
		return msgs;
	}

	public void setChartProperties(final ChartProperties newChartProperties) {
		if (newChartProperties != chartProperties) {
			NotificationChain msgs = null;
			if (chartProperties != null) {
				msgs = ((InternalEObject)chartProperties).eInverseRemove(this,
						ModelPackage.CHART_PROPERTIES__MQ_CONTAINER, ChartProperties.class, msgs);
			}
			if (newChartProperties != null) {
				msgs = ((InternalEObject)newChartProperties).eInverseAdd(this,
						ModelPackage.CHART_PROPERTIES__MQ_CONTAINER, ChartProperties.class, msgs);
			}
			msgs = basicSetChartProperties(newChartProperties, msgs);
			if (msgs != null) {
				msgs.dispatch();
			}
		} else if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET,
					ModelPackage.MQ_GANGLINIEN_CHARTS__CHART_PROPERTIES, newChartProperties,
					newChartProperties));
		}
	}

	public boolean isUpdateChartOnServerChange() {
		return updateChartOnServerChange;
	}

	public void setUpdateChartOnServerChange(final boolean newUpdateChartOnServerChange) {
		final boolean oldUpdateChartOnServerChange = updateChartOnServerChange;
		updateChartOnServerChange = newUpdateChartOnServerChange;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET,
					ModelPackage.MQ_GANGLINIEN_CHARTS__UPDATE_CHART_ON_SERVER_CHANGE,
					oldUpdateChartOnServerChange, updateChartOnServerChange));
		}
	}

	public boolean isShowDataTable() {
		return showDataTable;
	}

	public void setShowDataTable(final boolean newShowDataTable) {
		final boolean oldShowDataTable = showDataTable;
		showDataTable = newShowDataTable;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET,
					ModelPackage.MQ_GANGLINIEN_CHARTS__SHOW_DATA_TABLE, oldShowDataTable,
					showDataTable));
		}
	}

	@Override
	public NotificationChain eInverseAdd(final InternalEObject otherEnd, final int featureID,
			NotificationChain msgs) {
		switch (featureID) {
			case ModelPackage.MQ_GANGLINIEN_CHARTS__EREIGNISSE:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getEreignisse())
						.basicAdd(otherEnd, msgs);
			case ModelPackage.MQ_GANGLINIEN_CHARTS__CHART_PROPERTIES:
				if (chartProperties != null) {
					msgs = ((InternalEObject)chartProperties).eInverseRemove(this,
							EOPPOSITE_FEATURE_BASE - ModelPackage.MQ_GANGLINIEN_CHARTS__CHART_PROPERTIES,
							null, msgs);
				}
				return basicSetChartProperties((ChartProperties)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(final InternalEObject otherEnd, final int featureID,
			final NotificationChain msgs) {
		switch (featureID) {
			case ModelPackage.MQ_GANGLINIEN_CHARTS__EREIGNISSE:
				return ((InternalEList<?>)getEreignisse()).basicRemove(otherEnd, msgs);
			case ModelPackage.MQ_GANGLINIEN_CHARTS__CHART_PROPERTIES:
				return basicSetChartProperties(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
		switch (featureID) {
			case ModelPackage.MQ_GANGLINIEN_CHARTS__MESSQUERSCHNITT:
				return getMessquerschnitt();
			case ModelPackage.MQ_GANGLINIEN_CHARTS__PROGNOSE_TAG:
				return getPrognoseTag();
			case ModelPackage.MQ_GANGLINIEN_CHARTS__EREIGNISSE:
				return getEreignisse();
			case ModelPackage.MQ_GANGLINIEN_CHARTS__CHART_PROPERTIES:
				return getChartProperties();
			case ModelPackage.MQ_GANGLINIEN_CHARTS__UPDATE_CHART_ON_SERVER_CHANGE:
				return isUpdateChartOnServerChange();
			case ModelPackage.MQ_GANGLINIEN_CHARTS__SHOW_DATA_TABLE:
				return isShowDataTable();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(final int featureID, final Object newValue) {
		switch (featureID) {
			case ModelPackage.MQ_GANGLINIEN_CHARTS__MESSQUERSCHNITT:
				setMessquerschnitt((String)newValue);
				return;
			case ModelPackage.MQ_GANGLINIEN_CHARTS__PROGNOSE_TAG:
				setPrognoseTag((Date)newValue);
				return;
			case ModelPackage.MQ_GANGLINIEN_CHARTS__EREIGNISSE:
				getEreignisse().clear();
				getEreignisse().addAll((Collection<? extends Ereignis>)newValue);
				return;
			case ModelPackage.MQ_GANGLINIEN_CHARTS__CHART_PROPERTIES:
				setChartProperties((ChartProperties)newValue);
				return;
			case ModelPackage.MQ_GANGLINIEN_CHARTS__UPDATE_CHART_ON_SERVER_CHANGE:
				setUpdateChartOnServerChange((Boolean)newValue);
				return;
			case ModelPackage.MQ_GANGLINIEN_CHARTS__SHOW_DATA_TABLE:
				setShowDataTable((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(final int featureID) {
		switch (featureID) {
			case ModelPackage.MQ_GANGLINIEN_CHARTS__MESSQUERSCHNITT:
				setMessquerschnitt(MESSQUERSCHNITT_EDEFAULT);
				return;
			case ModelPackage.MQ_GANGLINIEN_CHARTS__PROGNOSE_TAG:
				setPrognoseTag(PROGNOSE_TAG_EDEFAULT);
				return;
			case ModelPackage.MQ_GANGLINIEN_CHARTS__EREIGNISSE:
				getEreignisse().clear();
				return;
			case ModelPackage.MQ_GANGLINIEN_CHARTS__CHART_PROPERTIES:
				setChartProperties((ChartProperties)null);
				return;
			case ModelPackage.MQ_GANGLINIEN_CHARTS__UPDATE_CHART_ON_SERVER_CHANGE:
				setUpdateChartOnServerChange(UPDATE_CHART_ON_SERVER_CHANGE_EDEFAULT);
				return;
			case ModelPackage.MQ_GANGLINIEN_CHARTS__SHOW_DATA_TABLE:
				setShowDataTable(SHOW_DATA_TABLE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(final int featureID) {
		switch (featureID) {
			case ModelPackage.MQ_GANGLINIEN_CHARTS__MESSQUERSCHNITT:
				return MESSQUERSCHNITT_EDEFAULT == null ? messquerschnitt != null
						: !MESSQUERSCHNITT_EDEFAULT.equals(messquerschnitt);
			case ModelPackage.MQ_GANGLINIEN_CHARTS__PROGNOSE_TAG:
				return PROGNOSE_TAG_EDEFAULT == null ? prognoseTag != null
						: !PROGNOSE_TAG_EDEFAULT.equals(prognoseTag);
			case ModelPackage.MQ_GANGLINIEN_CHARTS__EREIGNISSE:
				return ereignisse != null && !ereignisse.isEmpty();
			case ModelPackage.MQ_GANGLINIEN_CHARTS__CHART_PROPERTIES:
				return chartProperties != null;
			case ModelPackage.MQ_GANGLINIEN_CHARTS__UPDATE_CHART_ON_SERVER_CHANGE:
				return updateChartOnServerChange != UPDATE_CHART_ON_SERVER_CHANGE_EDEFAULT;
			case ModelPackage.MQ_GANGLINIEN_CHARTS__SHOW_DATA_TABLE:
				return showDataTable != SHOW_DATA_TABLE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) {
			return super.toString();
		}

		final StringBuilder result = new StringBuilder(super.toString());
		result.append(" (messquerschnitt: "); //$NON-NLS-1$
		result.append(messquerschnitt);
		result.append(", prognoseTag: "); //$NON-NLS-1$
		result.append(prognoseTag);
		result.append(", updateChartOnServerChange: "); //$NON-NLS-1$
		result.append(updateChartOnServerChange);
		result.append(", showDataTable: "); //$NON-NLS-1$
		result.append(showDataTable);
		result.append(')');
		return result.toString();
	}

}
