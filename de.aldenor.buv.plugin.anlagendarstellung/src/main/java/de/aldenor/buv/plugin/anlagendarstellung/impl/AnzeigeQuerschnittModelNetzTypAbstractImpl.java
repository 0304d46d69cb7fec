package de.aldenor.buv.plugin.anlagendarstellung.impl;

import com.bitctrl.lib.eclipse.emf.eclipse.model.Named;
import com.bitctrl.lib.eclipse.emf.gef.model.Located;

import de.aldenor.buv.plugin.anlagendarstellung.AnlagendarstellungPackage;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeModelTypAbstract;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeQuerschnittModelNetzTypAbstract;
import de.aldenor.buv.plugin.dobj.model.DoKomponente;
import de.aldenor.buv.plugin.dobj.model.DoModel;
import de.aldenor.buv.plugin.dobj.model.DoTyp;
import de.aldenor.buv.plugin.dobj.model.impl.DoKomponenteImpl;
import de.aldenor.dav.daf.main.config.SystemObject;

import java.util.Collection;

import org.eclipse.draw2d.geometry.Point;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Netz Typ Abstract</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link de.aldenor.buv.plugin.anlagendarstellung.impl.AnzeigeQuerschnittModelNetzTypAbstractImpl#getName
 * <em>Name</em>}</li>
 * <li>{@link de.aldenor.buv.plugin.anlagendarstellung.impl.AnzeigeQuerschnittModelNetzTypAbstractImpl#getLocation
 * <em>Location</em>}</li>
 * <li>{@link de.aldenor.buv.plugin.anlagendarstellung.impl.AnzeigeQuerschnittModelNetzTypAbstractImpl#getDoTyp
 * <em>Do Typ</em>}</li>
 * <li>{@link de.aldenor.buv.plugin.anlagendarstellung.impl.AnzeigeQuerschnittModelNetzTypAbstractImpl#getSystemObject
 * <em>System Object</em>}</li>
 * <li>{@link de.aldenor.buv.plugin.anlagendarstellung.impl.AnzeigeQuerschnittModelNetzTypAbstractImpl#getRelativZu
 * <em>Relativ Zu</em>}</li>
 * <li>{@link de.aldenor.buv.plugin.anlagendarstellung.impl.AnzeigeQuerschnittModelNetzTypAbstractImpl#getAbsoluteLocation
 * <em>Absolute Location</em>}</li>
 * <li>{@link de.aldenor.buv.plugin.anlagendarstellung.impl.AnzeigeQuerschnittModelNetzTypAbstractImpl#getBezeichnung
 * <em>Bezeichnung</em>}</li>
 * <li>{@link de.aldenor.buv.plugin.anlagendarstellung.impl.AnzeigeQuerschnittModelNetzTypAbstractImpl#getKontext
 * <em>Kontext</em>}</li>
 * <li>{@link de.aldenor.buv.plugin.anlagendarstellung.impl.AnzeigeQuerschnittModelNetzTypAbstractImpl#getFahrtrichtung
 * <em>Fahrtrichtung</em>}</li>
 * <li>{@link de.aldenor.buv.plugin.anlagendarstellung.impl.AnzeigeQuerschnittModelNetzTypAbstractImpl#getDataUpdate
 * <em>Data Update</em>}</li>
 * <li>{@link de.aldenor.buv.plugin.anlagendarstellung.impl.AnzeigeQuerschnittModelNetzTypAbstractImpl#getDarstellungUpdate
 * <em>Darstellung Update</em>}</li>
 * <li>{@link de.aldenor.buv.plugin.anlagendarstellung.impl.AnzeigeQuerschnittModelNetzTypAbstractImpl#getKomponenten <em>Komponenten</em>}</li>
 * </ul>
 * </p>
 * 
 * @generated
 */
public abstract class AnzeigeQuerschnittModelNetzTypAbstractImpl extends DoKomponenteImpl
		implements AnzeigeQuerschnittModelNetzTypAbstract {
	/**
	 * The default value of the '{@link #getName() <em>Name</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getName()
	 * @generated
	 * @ordered
	 */
	protected static final String NAME_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getName()
	 * @generated
	 * @ordered
	 */
	protected String name = NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getLocation() <em>Location</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getLocation()
	 * @generated
	 * @ordered
	 */
	protected static final Point LOCATION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getLocation() <em>Location</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getLocation()
	 * @generated
	 * @ordered
	 */
	protected Point location = LOCATION_EDEFAULT;

	/**
	 * The cached value of the '{@link #getDoTyp() <em>Do Typ</em>}' reference.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getDoTyp()
	 * @generated
	 * @ordered
	 */
	protected DoTyp doTyp;

	/**
	 * The default value of the '{@link #getSystemObject() <em>System
	 * Object</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getSystemObject()
	 * @generated
	 * @ordered
	 */
	protected static final SystemObject SYSTEM_OBJECT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSystemObject() <em>System Object</em>}
	 * ' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getSystemObject()
	 * @generated
	 * @ordered
	 */
	protected SystemObject systemObject = SYSTEM_OBJECT_EDEFAULT;

	/**
	 * The cached value of the '{@link #getRelativZu() <em>Relativ Zu</em>}' reference.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getRelativZu()
	 * @generated
	 * @ordered
	 */
	protected DoModel relativZu;

	/**
	 * The default value of the '{@link #getAbsoluteLocation() <em>Absolute Location</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getAbsoluteLocation()
	 * @generated
	 * @ordered
	 */
	protected static final Point ABSOLUTE_LOCATION_EDEFAULT = null;

	/**
	 * The default value of the '{@link #getBezeichnung() <em>Bezeichnung</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getBezeichnung()
	 * @generated
	 * @ordered
	 */
	protected static final String BEZEICHNUNG_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getBezeichnung() <em>Bezeichnung</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getBezeichnung()
	 * @generated
	 * @ordered
	 */
	protected String bezeichnung = BEZEICHNUNG_EDEFAULT;

	/**
	 * The default value of the '{@link #getKontext() <em>Kontext</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getKontext()
	 * @generated
	 * @ordered
	 */
	protected static final int KONTEXT_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getKontext() <em>Kontext</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getKontext()
	 * @generated
	 * @ordered
	 */
	protected int kontext = KONTEXT_EDEFAULT;

	/**
	 * The default value of the '{@link #getFahrtrichtung() <em>Fahrtrichtung</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getFahrtrichtung()
	 * @generated
	 * @ordered
	 */
	protected static final int FAHRTRICHTUNG_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getFahrtrichtung() <em>Fahrtrichtung</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getFahrtrichtung()
	 * @generated
	 * @ordered
	 */
	protected int fahrtrichtung = FAHRTRICHTUNG_EDEFAULT;

	/**
	 * The default value of the '{@link #getDataUpdate() <em>Data Update</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getDataUpdate()
	 * @generated
	 * @ordered
	 */
	protected static final Object DATA_UPDATE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDataUpdate() <em>Data Update</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getDataUpdate()
	 * @generated
	 * @ordered
	 */
	protected Object dataUpdate = DATA_UPDATE_EDEFAULT;

	/**
	 * The default value of the '{@link #getDarstellungUpdate() <em>Darstellung Update</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getDarstellungUpdate()
	 * @generated
	 * @ordered
	 */
	protected static final Object DARSTELLUNG_UPDATE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDarstellungUpdate() <em>Darstellung Update</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getDarstellungUpdate()
	 * @generated
	 * @ordered
	 */
	protected Object darstellungUpdate = DARSTELLUNG_UPDATE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getKomponenten() <em>Komponenten</em>}' containment reference list.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getKomponenten()
	 * @generated
	 * @ordered
	 */
	protected EList<AnzeigeModelTypAbstract> komponenten;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected AnzeigeQuerschnittModelNetzTypAbstractImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return AnlagendarstellungPackage.Literals.ANZEIGE_QUERSCHNITT_MODEL_NETZ_TYP_ABSTRACT;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public EList<AnzeigeModelTypAbstract> getKomponenten() {
		if (komponenten == null) {
			komponenten = new EObjectContainmentEList<AnzeigeModelTypAbstract>(DoKomponente.class, this, 1);
		}
		return komponenten;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public String getName() {
		return name;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldName, name));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public Point getLocation() {
		return location;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setLocation(Point newLocation) {
		Point oldLocation = location;
		location = newLocation;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldLocation, location));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public DoTyp getDoTyp() {
		if (doTyp != null && doTyp.eIsProxy()) {
			InternalEObject oldDoTyp = (InternalEObject)doTyp;
			doTyp = (DoTyp)eResolveProxy(oldDoTyp);
			if (doTyp != oldDoTyp) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 4, oldDoTyp, doTyp));
			}
		}
		return doTyp;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public DoTyp basicGetDoTyp() {
		return doTyp;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setDoTyp(DoTyp newDoTyp) {
		DoTyp oldDoTyp = doTyp;
		doTyp = newDoTyp;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldDoTyp, doTyp));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public SystemObject getSystemObject() {
		return systemObject;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setSystemObject(SystemObject newSystemObject) {
		SystemObject oldSystemObject = systemObject;
		systemObject = newSystemObject;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldSystemObject, systemObject));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public DoModel getRelativZu() {
		if (relativZu != null && relativZu.eIsProxy()) {
			InternalEObject oldRelativZu = (InternalEObject)relativZu;
			relativZu = (DoModel)eResolveProxy(oldRelativZu);
			if (relativZu != oldRelativZu) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 6, oldRelativZu, relativZu));
			}
		}
		return relativZu;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public DoModel basicGetRelativZu() {
		return relativZu;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public void setRelativZu(DoModel newRelativZu) {
		DoModel oldRelativZu = relativZu;
		relativZu = newRelativZu;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldRelativZu, relativZu));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated NOT
	 */
	public Point getAbsoluteLocation() {
		throw new UnsupportedOperationException();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public String getBezeichnung() {
		return bezeichnung;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public void setBezeichnung(String newBezeichnung) {
		String oldBezeichnung = bezeichnung;
		bezeichnung = newBezeichnung;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldBezeichnung, bezeichnung));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public int getKontext() {
		return kontext;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public void setKontext(int newKontext) {
		int oldKontext = kontext;
		kontext = newKontext;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldKontext, kontext));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public int getFahrtrichtung() {
		return fahrtrichtung;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public void setFahrtrichtung(int newFahrtrichtung) {
		int oldFahrtrichtung = fahrtrichtung;
		fahrtrichtung = newFahrtrichtung;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldFahrtrichtung, fahrtrichtung));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public Object getDataUpdate() {
		return dataUpdate;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public void setDataUpdate(Object newDataUpdate) {
		Object oldDataUpdate = dataUpdate;
		dataUpdate = newDataUpdate;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldDataUpdate, dataUpdate));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public Object getDarstellungUpdate() {
		return darstellungUpdate;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public void setDarstellungUpdate(Object newDarstellungUpdate) {
		Object oldDarstellungUpdate = darstellungUpdate;
		darstellungUpdate = newDarstellungUpdate;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 12, oldDarstellungUpdate, darstellungUpdate));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 1:
			return ((InternalEList<?>)getKomponenten()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 1:
			return getKomponenten();
		case 2:
			return getName();
		case 3:
			return getLocation();
		case 4:
			if (resolve)
				return getDoTyp();
			return basicGetDoTyp();
		case 5:
			return getSystemObject();
		case 6:
			if (resolve)
				return getRelativZu();
			return basicGetRelativZu();
		case 7:
			return getAbsoluteLocation();
		case 8:
			return getBezeichnung();
		case 9:
			return getKontext();
		case 10:
			return getFahrtrichtung();
		case 11:
			return getDataUpdate();
		case 12:
			return getDarstellungUpdate();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 1:
			getKomponenten().clear();
			getKomponenten().addAll((Collection<? extends AnzeigeModelTypAbstract>)newValue);
			return;
		case 2:
			setName((String)newValue);
			return;
		case 3:
			setLocation((Point)newValue);
			return;
		case 4:
			setDoTyp((DoTyp)newValue);
			return;
		case 5:
			setSystemObject((SystemObject)newValue);
			return;
		case 6:
			setRelativZu((DoModel)newValue);
			return;
		case 8:
			setBezeichnung((String)newValue);
			return;
		case 9:
			setKontext(((Integer)newValue).intValue());
			return;
		case 10:
			setFahrtrichtung(((Integer)newValue).intValue());
			return;
		case 11:
			setDataUpdate(newValue);
			return;
		case 12:
			setDarstellungUpdate(newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 1:
			getKomponenten().clear();
			return;
		case 2:
			setName(NAME_EDEFAULT);
			return;
		case 3:
			setLocation(LOCATION_EDEFAULT);
			return;
		case 4:
			setDoTyp((DoTyp)null);
			return;
		case 5:
			setSystemObject(SYSTEM_OBJECT_EDEFAULT);
			return;
		case 6:
			setRelativZu((DoModel)null);
			return;
		case 8:
			setBezeichnung(BEZEICHNUNG_EDEFAULT);
			return;
		case 9:
			setKontext(KONTEXT_EDEFAULT);
			return;
		case 10:
			setFahrtrichtung(FAHRTRICHTUNG_EDEFAULT);
			return;
		case 11:
			setDataUpdate(DATA_UPDATE_EDEFAULT);
			return;
		case 12:
			setDarstellungUpdate(DARSTELLUNG_UPDATE_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 1:
			return komponenten != null && !komponenten.isEmpty();
		case 2:
			return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
		case 3:
			return LOCATION_EDEFAULT == null ? location != null : !LOCATION_EDEFAULT.equals(location);
		case 4:
			return doTyp != null;
		case 5:
			return SYSTEM_OBJECT_EDEFAULT == null ? systemObject != null : !SYSTEM_OBJECT_EDEFAULT.equals(systemObject);
		case 6:
			return relativZu != null;
		case 7:
			return ABSOLUTE_LOCATION_EDEFAULT == null ? getAbsoluteLocation() != null : !ABSOLUTE_LOCATION_EDEFAULT.equals(getAbsoluteLocation());
		case 8:
			return BEZEICHNUNG_EDEFAULT == null ? bezeichnung != null : !BEZEICHNUNG_EDEFAULT.equals(bezeichnung);
		case 9:
			return kontext != KONTEXT_EDEFAULT;
		case 10:
			return fahrtrichtung != FAHRTRICHTUNG_EDEFAULT;
		case 11:
			return DATA_UPDATE_EDEFAULT == null ? dataUpdate != null : !DATA_UPDATE_EDEFAULT.equals(dataUpdate);
		case 12:
			return DARSTELLUNG_UPDATE_EDEFAULT == null ? darstellungUpdate != null : !DARSTELLUNG_UPDATE_EDEFAULT.equals(darstellungUpdate);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		if (baseClass == Named.class) {
			switch (derivedFeatureID) {
			case 2:
				return 0;
			default:
				return -1;
			}
		}
		if (baseClass == Located.class) {
			switch (derivedFeatureID) {
			case 3:
				return 0;
			default:
				return -1;
			}
		}
		if (baseClass == DoModel.class) {
			switch (derivedFeatureID) {
			case 4: return 3;
			case 5: return 4;
			case 6: return 5;
			case 7: return 6;
			default: return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		if (baseClass == Named.class) {
			switch (baseFeatureID) {
			case 0:
				return 2;
			default:
				return -1;
			}
		}
		if (baseClass == Located.class) {
			switch (baseFeatureID) {
			case 0:
				return 3;
			default:
				return -1;
			}
		}
		if (baseClass == DoModel.class) {
			switch (baseFeatureID) {
			case 3: return 4;
			case 4: return 5;
			case 5: return 6;
			case 6: return 7;
			default: return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(", location: ");
		result.append(location);
		result.append(", systemObject: ");
		result.append(systemObject);
		result.append(", Bezeichnung: ");
		result.append(bezeichnung);
		result.append(", Kontext: ");
		result.append(kontext);
		result.append(", Fahrtrichtung: ");
		result.append(fahrtrichtung);
		result.append(", DataUpdate: ");
		result.append(dataUpdate);
		result.append(", DarstellungUpdate: ");
		result.append(darstellungUpdate);
		result.append(')');
		return result.toString();
	}

} // AnzeigeQuerschnittModelNetzTypAbstractImpl
