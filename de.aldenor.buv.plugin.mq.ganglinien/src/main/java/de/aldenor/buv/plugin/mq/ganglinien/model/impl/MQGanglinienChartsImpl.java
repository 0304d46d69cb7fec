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
					0, oldMessquerschnitt,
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
					1, oldPrognoseTag, prognoseTag));
		}
	}

	public EList<Ereignis> getEreignisse() {
		if (ereignisse == null) {
			ereignisse = new EObjectContainmentWithInverseEList<>(Ereignis.class, this,
					2,
					0);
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
					3, oldChartProperties,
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
						0, ChartProperties.class, msgs);
			}
			if (newChartProperties != null) {
				msgs = ((InternalEObject)newChartProperties).eInverseAdd(this,
						0, ChartProperties.class, msgs);
			}
			msgs = basicSetChartProperties(newChartProperties, msgs);
			if (msgs != null) {
				msgs.dispatch();
			}
		} else if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET,
					3, newChartProperties,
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
					4,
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
					5, oldShowDataTable,
					showDataTable));
		}
	}

	@Override
	public NotificationChain eInverseAdd(final InternalEObject otherEnd, final int featureID,
			NotificationChain msgs) {
		switch (featureID) {
			case 2:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getEreignisse())
						.basicAdd(otherEnd, msgs);
			case 3:
				if (chartProperties != null) {
					msgs = ((InternalEObject)chartProperties).eInverseRemove(this,
							EOPPOSITE_FEATURE_BASE - 3,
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
			case 2:
				return ((InternalEList<?>)getEreignisse()).basicRemove(otherEnd, msgs);
			case 3:
				return basicSetChartProperties(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
		switch (featureID) {
			case 0:
				return getMessquerschnitt();
			case 1:
				return getPrognoseTag();
			case 2:
				return getEreignisse();
			case 3:
				return getChartProperties();
			case 4:
				return isUpdateChartOnServerChange();
			case 5:
				return isShowDataTable();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(final int featureID, final Object newValue) {
		switch (featureID) {
			case 0:
				setMessquerschnitt((String)newValue);
				return;
			case 1:
				setPrognoseTag((Date)newValue);
				return;
			case 2:
				getEreignisse().clear();
				getEreignisse().addAll((Collection<? extends Ereignis>)newValue);
				return;
			case 3:
				setChartProperties((ChartProperties)newValue);
				return;
			case 4:
				setUpdateChartOnServerChange((Boolean)newValue);
				return;
			case 5:
				setShowDataTable((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(final int featureID) {
		switch (featureID) {
			case 0:
				setMessquerschnitt(MESSQUERSCHNITT_EDEFAULT);
				return;
			case 1:
				setPrognoseTag(PROGNOSE_TAG_EDEFAULT);
				return;
			case 2:
				getEreignisse().clear();
				return;
			case 3:
				setChartProperties((ChartProperties)null);
				return;
			case 4:
				setUpdateChartOnServerChange(UPDATE_CHART_ON_SERVER_CHANGE_EDEFAULT);
				return;
			case 5:
				setShowDataTable(SHOW_DATA_TABLE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(final int featureID) {
		switch (featureID) {
			case 0:
				return MESSQUERSCHNITT_EDEFAULT == null ? messquerschnitt != null
						: !MESSQUERSCHNITT_EDEFAULT.equals(messquerschnitt);
			case 1:
				return PROGNOSE_TAG_EDEFAULT == null ? prognoseTag != null
						: !PROGNOSE_TAG_EDEFAULT.equals(prognoseTag);
			case 2:
				return ereignisse != null && !ereignisse.isEmpty();
			case 3:
				return chartProperties != null;
			case 4:
				return updateChartOnServerChange != UPDATE_CHART_ON_SERVER_CHANGE_EDEFAULT;
			case 5:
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
