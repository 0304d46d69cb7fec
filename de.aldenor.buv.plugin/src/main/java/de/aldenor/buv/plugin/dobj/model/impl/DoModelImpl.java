package de.aldenor.buv.plugin.dobj.model.impl;

import com.bitctrl.lib.eclipse.emf.eclipse.model.impl.NamedImpl;
import com.bitctrl.lib.eclipse.emf.gef.model.Located;

import de.aldenor.buv.plugin.dobj.model.DoKomponente;
import de.aldenor.buv.plugin.dobj.model.DoModel;
import de.aldenor.buv.plugin.dobj.model.DoTyp;
import de.aldenor.buv.plugin.dobj.model.DobjPackage;
import de.aldenor.buv.plugin.dobj.model.Verbindungslinie;
import de.aldenor.buv.plugin.dobj.model.util.DobjAdapterFactory;
import de.aldenor.dav.daf.main.config.SystemObject;

import java.util.Collection;

import org.eclipse.draw2d.geometry.Point;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectWithInverseResolvingEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Do Model</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link de.aldenor.buv.plugin.dobj.model.impl.DoModelImpl#getLocation <em>
 * Location</em>}</li>
 * <li>{@link de.aldenor.buv.plugin.dobj.model.impl.DoModelImpl#getKomponentenId
 * <em>Komponenten Id</em>}</li>
 * <li>{@link de.aldenor.buv.plugin.dobj.model.impl.DoModelImpl#getDoTyp <em>Do
 * Typ</em>}</li>
 * <li>{@link de.aldenor.buv.plugin.dobj.model.impl.DoModelImpl#getSystemObject
 * <em>System Object</em>}</li>
 * <li>{@link de.aldenor.buv.plugin.dobj.model.impl.DoModelImpl#getRelativZu
 * <em>Relativ Zu</em>}</li>
 * <li>
 * {@link de.aldenor.buv.plugin.dobj.model.impl.DoModelImpl#getAbsoluteLocation
 * <em>Absolute Location</em>}</li>
 * <li>
 * {@link de.aldenor.buv.plugin.dobj.model.impl.DoModelImpl#getAusgehendeVerbindungen
 * <em>Ausgehende Verbindungen</em>}</li>
 * <li>
 * {@link de.aldenor.buv.plugin.dobj.model.impl.DoModelImpl#getEingehendeVerbindungen
 * <em>Eingehende Verbindungen</em>}</li>
 * </ul>
 *
 * @generated
 */
public class DoModelImpl extends NamedImpl implements DoModel {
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
	 * The default value of the '{@link #getKomponentenId() <em>Komponenten
	 * Id</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #getKomponentenId()
	 * @generated
	 * @ordered
	 */
	protected static final long KOMPONENTEN_ID_EDEFAULT = 0L;

	/**
	 * The cached value of the '{@link #getKomponentenId() <em>Komponenten
	 * Id</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #getKomponentenId()
	 * @generated
	 * @ordered
	 */
	protected long komponentenId = KOMPONENTEN_ID_EDEFAULT;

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
	 * The cached value of the '{@link #getSystemObject() <em>System
	 * Object</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #getSystemObject()
	 * @generated
	 * @ordered
	 */
	protected SystemObject systemObject = SYSTEM_OBJECT_EDEFAULT;

	/**
	 * The cached value of the '{@link #getRelativZu() <em>Relativ Zu</em>}'
	 * reference. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #getRelativZu()
	 * @generated
	 * @ordered
	 */
	protected DoModel relativZu;

	/**
	 * The default value of the '{@link #getAbsoluteLocation() <em>Absolute
	 * Location</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 *
	 * @see #getAbsoluteLocation()
	 * @generated
	 * @ordered
	 */
	protected static final Point ABSOLUTE_LOCATION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getAusgehendeVerbindungen() <em>
	 * Ausgehende Verbindungen</em>}' reference list. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @see #getAusgehendeVerbindungen()
	 * @generated
	 * @ordered
	 */
	protected EList<Verbindungslinie> ausgehendeVerbindungen;

	/**
	 * The cached value of the '{@link #getEingehendeVerbindungen() <em>
	 * Eingehende Verbindungen</em>}' reference list. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @see #getEingehendeVerbindungen()
	 * @generated
	 * @ordered
	 */
	protected EList<Verbindungslinie> eingehendeVerbindungen;

	protected DoModelImpl() {
		super();
		new DobjAdapterFactory().adapt(this, DoModel.class);
	}

	@Override
	protected EClass eStaticClass() {
		return DobjPackage.Literals.DO_MODEL;
	}

	public DoTyp getDoTyp() {
		if (this.doTyp != null && this.doTyp.eIsProxy()) {
			final InternalEObject oldDoTyp = (InternalEObject) this.doTyp;
			this.doTyp = (DoTyp) eResolveProxy(oldDoTyp);
			if (this.doTyp != oldDoTyp && eNotificationRequired()) {
				eNotify(new ENotificationImpl(this, Notification.RESOLVE, 3, oldDoTyp,
						this.doTyp));
			}
		}
		return this.doTyp;
	}

	public DoTyp basicGetDoTyp() {
		return this.doTyp;
	}

	public void setDoTyp(final DoTyp newDoTyp) {
		final DoTyp oldDoTyp = this.doTyp;
		this.doTyp = newDoTyp;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldDoTyp, this.doTyp));
		}
	}

	public Point getLocation() {
		return this.location;
	}

	public void setLocation(final Point newLocation) {
		final Point oldLocation = this.location;
		this.location = newLocation;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldLocation,
					this.location));
		}
	}

	public long getKomponentenId() {
		return this.komponentenId;
	}

	public void setKomponentenId(final long newKomponentenId) {
		final long oldKomponentenId = this.komponentenId;
		this.komponentenId = newKomponentenId;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 2,
					oldKomponentenId, this.komponentenId));
		}
	}

	public SystemObject getSystemObject() {
		return this.systemObject;
	}

	public void setSystemObject(final SystemObject newSystemObject) {
		final SystemObject oldSystemObject = this.systemObject;
		this.systemObject = newSystemObject;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldSystemObject,
					this.systemObject));
		}
	}

	public DoModel getRelativZu() {
		if (this.relativZu != null && this.relativZu.eIsProxy()) {
			final InternalEObject oldRelativZu = (InternalEObject) this.relativZu;
			this.relativZu = (DoModel) eResolveProxy(oldRelativZu);
			if (this.relativZu != oldRelativZu && eNotificationRequired()) {
				eNotify(new ENotificationImpl(this, Notification.RESOLVE, 5,
						oldRelativZu, this.relativZu));
			}
		}
		return this.relativZu;
	}

	public DoModel basicGetRelativZu() {
		return this.relativZu;
	}

	public void setRelativZu(final DoModel newRelativZu) {
		final DoModel oldRelativZu = this.relativZu;
		this.relativZu = newRelativZu;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldRelativZu,
					this.relativZu));
		}
	}

	/**
	 * <!-- begin-custom-doc --> Ermittlung der absoluten Position: Es wird nicht
	 * zwischen Teilobjekt und mögliches Do-Objekt
	 * unterschieden. 
	 * <!-- end-custom-doc -->
	 *
	 * @generated NOT
	 */
	public Point getAbsoluteLocation() {
		final Point p = getLocation();
		if (p == null) {
			return null;
		}

		final DoModel relativModel = getRelativZu();
		if (relativModel == null) {
			return p;
		}
		final Point relativLocation = relativModel.getAbsoluteLocation();
		if (relativLocation == null) {
			return p;
		}
		return relativLocation.getCopy().translate(p);
	}

	public EList<Verbindungslinie> getAusgehendeVerbindungen() {
		if (this.ausgehendeVerbindungen == null) {
			// inverse reference: feature 0 of Verbindungslinie
			this.ausgehendeVerbindungen = new EObjectWithInverseResolvingEList<Verbindungslinie>(Verbindungslinie.class,
					this, 7, 0);
		}
		return this.ausgehendeVerbindungen;
	}

	public EList<Verbindungslinie> getEingehendeVerbindungen() {
		if (this.eingehendeVerbindungen == null) {
			// inverse reference: feature 1 of Verbindungslinie
			this.eingehendeVerbindungen = new EObjectWithInverseResolvingEList<Verbindungslinie>(
					Verbindungslinie.class, this, 8, 1);
		}
		return this.eingehendeVerbindungen;
	}

	@Override
	public NotificationChain eInverseAdd(final InternalEObject otherEnd, final int featureID,
			NotificationChain msgs) {
		switch (featureID) {
		case 7:
			return ((InternalEList<InternalEObject>) (InternalEList<?>) getAusgehendeVerbindungen())
					.basicAdd(otherEnd, msgs);
		case 8:
			return ((InternalEList<InternalEObject>) (InternalEList<?>) getEingehendeVerbindungen())
					.basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(final InternalEObject otherEnd, final int featureID,
			NotificationChain msgs) {
		switch (featureID) {
		case 7:
			return ((InternalEList<?>) getAusgehendeVerbindungen()).basicRemove(otherEnd, msgs);
		case 8:
			return ((InternalEList<?>) getEingehendeVerbindungen()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
		// feature IDs: 1 location, 2 komponentenId, 3 doTyp, 4 systemObject,
		// 5 relativZu, 6 absoluteLocation, 7 ausgehende, 8 eingehende Verbindungen
		switch (featureID) {
		case 1:
			return getLocation();
		case 2:
			return Long.valueOf(getKomponentenId());
		case 3:
			if (resolve) {
				return getDoTyp();
			}
			return basicGetDoTyp();
		case 4:
			return getSystemObject();
		case 5:
			if (resolve) {
				return getRelativZu();
			}
			return basicGetRelativZu();
		case 6:
			return getAbsoluteLocation();
		case 7:
			return getAusgehendeVerbindungen();
		case 8:
			return getEingehendeVerbindungen();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(final int featureID, final Object newValue) {
		switch (featureID) {
		case 1:
			setLocation((Point) newValue);
			return;
		case 2:
			setKomponentenId(((Long) newValue).longValue());
			return;
		case 3:
			setDoTyp((DoTyp) newValue);
			return;
		case 4:
			setSystemObject((SystemObject) newValue);
			return;
		case 5:
			setRelativZu((DoModel) newValue);
			return;
		case 7:
			getAusgehendeVerbindungen().clear();
			getAusgehendeVerbindungen().addAll((Collection<? extends Verbindungslinie>) newValue);
			return;
		case 8:
			getEingehendeVerbindungen().clear();
			getEingehendeVerbindungen().addAll((Collection<? extends Verbindungslinie>) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(final int featureID) {
		switch (featureID) {
		case 1:
			setLocation(LOCATION_EDEFAULT);
			return;
		case 2:
			setKomponentenId(KOMPONENTEN_ID_EDEFAULT);
			return;
		case 3:
			setDoTyp((DoTyp) null);
			return;
		case 4:
			setSystemObject(SYSTEM_OBJECT_EDEFAULT);
			return;
		case 5:
			setRelativZu((DoModel) null);
			return;
		case 7:
			getAusgehendeVerbindungen().clear();
			return;
		case 8:
			getEingehendeVerbindungen().clear();
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(final int featureID) {
		switch (featureID) {
		case 1:
			return LOCATION_EDEFAULT == null ? this.location != null : !LOCATION_EDEFAULT.equals(this.location);
		case 2:
			return this.komponentenId != KOMPONENTEN_ID_EDEFAULT;
		case 3:
			return this.doTyp != null;
		case 4:
			return SYSTEM_OBJECT_EDEFAULT == null ? this.systemObject != null
					: !SYSTEM_OBJECT_EDEFAULT.equals(this.systemObject);
		case 5:
			return this.relativZu != null;
		case 6:
			return ABSOLUTE_LOCATION_EDEFAULT == null ? getAbsoluteLocation() != null
					: !ABSOLUTE_LOCATION_EDEFAULT.equals(getAbsoluteLocation());
		case 7:
			return this.ausgehendeVerbindungen != null && !this.ausgehendeVerbindungen.isEmpty();
		case 8:
			return this.eingehendeVerbindungen != null && !this.eingehendeVerbindungen.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public int eBaseStructuralFeatureID(final int derivedFeatureID, final Class<?> baseClass) {
		if (baseClass == Located.class) {
			switch (derivedFeatureID) {
			case 1:
				return 0;
			default:
				return -1;
			}
		}
		if (baseClass == DoKomponente.class) {
			switch (derivedFeatureID) {
			case 2:
				return 0;
			default:
				return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	@Override
	public int eDerivedStructuralFeatureID(final int baseFeatureID, final Class<?> baseClass) {
		if (baseClass == Located.class) {
			switch (baseFeatureID) {
			case 0:
				return 1;
			default:
				return -1;
			}
		}
		if (baseClass == DoKomponente.class) {
			switch (baseFeatureID) {
			case 0:
				return 2;
			default:
				return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	@Override
	public String toString() {
		if (eIsProxy()) {
			return super.toString();
		}

		final StringBuilder result = new StringBuilder(super.toString());
		result.append(" (location: ");
		result.append(this.location);
		result.append(", komponentenId: ");
		result.append(this.komponentenId);
		result.append(", systemObject: ");
		result.append(this.systemObject);
		result.append(')');
		return result.toString();
	}

} // DoModelImpl
