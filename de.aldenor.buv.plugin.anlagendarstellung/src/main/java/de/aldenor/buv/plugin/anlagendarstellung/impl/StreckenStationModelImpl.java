package de.aldenor.buv.plugin.anlagendarstellung.impl;

import de.aldenor.buv.plugin.anlagendarstellung.AnlagendarstellungPackage;
import de.aldenor.buv.plugin.anlagendarstellung.StreckenStationModel;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Streckenstation Model</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link StreckenStationModelImpl#getBezeichnung <em>Bezeichnung</em>}</li>
 *   <li>{@link StreckenStationModelImpl#getKilometrierung <em>Kilometrierung</em>}</li>
 *   <li>{@link StreckenStationModelImpl#getKontext <em>Kontext</em>}</li>
 *   <li>{@link StreckenStationModelImpl#getChildren <em>Children</em>}</li>
 *   <li>{@link StreckenStationModelImpl#getDataUpdate <em>Data Update</em>}</li>
 *   <li>{@link StreckenStationModelImpl#getDarstellungUpdate <em>Darstellung Update</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class StreckenStationModelImpl extends DoModelMitVerbLinieImpl implements StreckenStationModel {
	/**
	 * The default value of the '{@link #getBezeichnung() <em>Bezeichnung</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getBezeichnung()
	 * @generated
	 * @ordered
	 */
	protected static final String BEZEICHNUNG_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getBezeichnung() <em>Bezeichnung</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getBezeichnung()
	 * @generated
	 * @ordered
	 */
	protected String bezeichnung = BEZEICHNUNG_EDEFAULT;

	/**
	 * The default value of the '{@link #getKilometrierung() <em>Kilometrierung</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getKilometrierung()
	 * @generated
	 * @ordered
	 */
	protected static final String KILOMETRIERUNG_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getKilometrierung() <em>Kilometrierung</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getKilometrierung()
	 * @generated
	 * @ordered
	 */
	protected String kilometrierung = KILOMETRIERUNG_EDEFAULT;

	/**
	 * The default value of the '{@link #getKontext() <em>Kontext</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getKontext()
	 * @generated
	 * @ordered
	 */
	protected static final int KONTEXT_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getKontext() <em>Kontext</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getKontext()
	 * @generated
	 * @ordered
	 */
	protected int kontext = KONTEXT_EDEFAULT;

	/**
	 * The cached value of the '{@link #getChildren() <em>Children</em>}' list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getChildren()
	 * @generated
	 * @ordered
	 */
	protected EList<?> children;

	/**
	 * The default value of the '{@link #getDataUpdate() <em>Data Update</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDataUpdate()
	 * @generated
	 * @ordered
	 */
	protected static final Object DATA_UPDATE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDataUpdate() <em>Data Update</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDataUpdate()
	 * @generated
	 * @ordered
	 */
	protected Object dataUpdate = DATA_UPDATE_EDEFAULT;

	/**
	 * The default value of the '{@link #getDarstellungUpdate() <em>Darstellung Update</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDarstellungUpdate()
	 * @generated
	 * @ordered
	 */
	protected static final Object DARSTELLUNG_UPDATE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDarstellungUpdate() <em>Darstellung Update</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDarstellungUpdate()
	 * @generated
	 * @ordered
	 */
	protected Object darstellungUpdate = DARSTELLUNG_UPDATE_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected StreckenStationModelImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return AnlagendarstellungPackage.Literals.STRECKEN_STATION_MODEL;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getBezeichnung() {
		return bezeichnung;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setBezeichnung(String newBezeichnung) {
		String oldBezeichnung = bezeichnung;
		bezeichnung = newBezeichnung;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, AnlagendarstellungPackage.STRECKEN_STATION_MODEL__BEZEICHNUNG,
					oldBezeichnung, bezeichnung));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getKilometrierung() {
		return kilometrierung;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setKilometrierung(String newKilometrierung) {
		String oldKilometrierung = kilometrierung;
		kilometrierung = newKilometrierung;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 12,
					oldKilometrierung, kilometrierung));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public int getKontext() {
		return kontext;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setKontext(int newKontext) {
		int oldKontext = kontext;
		kontext = newKontext;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, AnlagendarstellungPackage.STRECKEN_STATION_MODEL__KONTEXT, oldKontext,
					kontext));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EList<?> getChildren() {
		return children;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setChildren(EList<?> newChildren) {
		EList<?> oldChildren = children;
		children = newChildren;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 14, oldChildren,
					children));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object getDataUpdate() {
		return dataUpdate;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setDataUpdate(Object newDataUpdate) {
		Object oldDataUpdate = dataUpdate;
		dataUpdate = newDataUpdate;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 15, oldDataUpdate,
					dataUpdate));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object getDarstellungUpdate() {
		return darstellungUpdate;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setDarstellungUpdate(Object newDarstellungUpdate) {
		Object oldDarstellungUpdate = darstellungUpdate;
		darstellungUpdate = newDarstellungUpdate;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, AnlagendarstellungPackage.STRECKEN_STATION_MODEL__DARSTELLUNG_UPDATE,
					oldDarstellungUpdate, darstellungUpdate));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case AnlagendarstellungPackage.STRECKEN_STATION_MODEL__BEZEICHNUNG:
				return getBezeichnung();
			case 12:
				return getKilometrierung();
			case AnlagendarstellungPackage.STRECKEN_STATION_MODEL__KONTEXT:
				return getKontext();
			case 14:
				return getChildren();
			case 15:
				return getDataUpdate();
			case AnlagendarstellungPackage.STRECKEN_STATION_MODEL__DARSTELLUNG_UPDATE:
				return getDarstellungUpdate();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case AnlagendarstellungPackage.STRECKEN_STATION_MODEL__BEZEICHNUNG:
				setBezeichnung((String) newValue);
				return;
			case 12:
				setKilometrierung((String) newValue);
				return;
			case AnlagendarstellungPackage.STRECKEN_STATION_MODEL__KONTEXT:
				setKontext((Integer) newValue);
				return;
			case 14:
				setChildren((EList<?>) newValue);
				return;
			case 15:
				setDataUpdate(newValue);
				return;
			case AnlagendarstellungPackage.STRECKEN_STATION_MODEL__DARSTELLUNG_UPDATE:
				setDarstellungUpdate(newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case AnlagendarstellungPackage.STRECKEN_STATION_MODEL__BEZEICHNUNG:
				setBezeichnung(BEZEICHNUNG_EDEFAULT);
				return;
			case 12:
				setKilometrierung(KILOMETRIERUNG_EDEFAULT);
				return;
			case AnlagendarstellungPackage.STRECKEN_STATION_MODEL__KONTEXT:
				setKontext(KONTEXT_EDEFAULT);
				return;
			case 14:
				setChildren((EList<?>) null);
				return;
			case 15:
				setDataUpdate(DATA_UPDATE_EDEFAULT);
				return;
			case AnlagendarstellungPackage.STRECKEN_STATION_MODEL__DARSTELLUNG_UPDATE:
				setDarstellungUpdate(DARSTELLUNG_UPDATE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case AnlagendarstellungPackage.STRECKEN_STATION_MODEL__BEZEICHNUNG:
				return BEZEICHNUNG_EDEFAULT == null ? bezeichnung != null : !BEZEICHNUNG_EDEFAULT.equals(bezeichnung);
			case 12:
				return KILOMETRIERUNG_EDEFAULT == null ? kilometrierung != null : !KILOMETRIERUNG_EDEFAULT.equals(kilometrierung);
			case AnlagendarstellungPackage.STRECKEN_STATION_MODEL__KONTEXT:
				return kontext != KONTEXT_EDEFAULT;
			case 14:
				return children != null;
			case 15:
				return DATA_UPDATE_EDEFAULT == null ? dataUpdate != null : !DATA_UPDATE_EDEFAULT.equals(dataUpdate);
			case AnlagendarstellungPackage.STRECKEN_STATION_MODEL__DARSTELLUNG_UPDATE:
				return DARSTELLUNG_UPDATE_EDEFAULT == null ? darstellungUpdate != null
						: !DARSTELLUNG_UPDATE_EDEFAULT.equals(darstellungUpdate);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (Bezeichnung: ");
		result.append(bezeichnung);
		result.append(", Kilometrierung: ");
		result.append(kilometrierung);
		result.append(", Kontext: ");
		result.append(kontext);
		result.append(", Children: ");
		result.append(children);
		result.append(", DataUpdate: ");
		result.append(dataUpdate);
		result.append(", DarstellungUpdate: ");
		result.append(darstellungUpdate);
		result.append(')');
		return result.toString();
	}

} // StreckenStationModelImpl
