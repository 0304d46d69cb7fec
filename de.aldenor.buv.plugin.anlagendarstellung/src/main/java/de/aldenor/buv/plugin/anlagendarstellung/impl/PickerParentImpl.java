package de.aldenor.buv.plugin.anlagendarstellung.impl;

import de.aldenor.buv.plugin.anlagendarstellung.AnlagendarstellungPackage;
import de.aldenor.buv.plugin.anlagendarstellung.PickerParent;
import de.aldenor.buv.plugin.anlagendarstellung.PickerVertical;
import de.aldenor.buv.plugin.dobj.model.DoKomponente;
import de.aldenor.buv.plugin.dobj.model.DoKompositum;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;
import org.eclipse.swt.graphics.RGB;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Picker Parent</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link de.aldenor.buv.plugin.anlagendarstellung.impl.PickerParentImpl#getKomponenten <em>Komponenten</em>}</li>
 *   <li>{@link de.aldenor.buv.plugin.anlagendarstellung.impl.PickerParentImpl#getHoehe <em>Hoehe</em>}</li>
 *   <li>{@link de.aldenor.buv.plugin.anlagendarstellung.impl.PickerParentImpl#getBreite <em>Breite</em>}</li>
 *   <li>{@link de.aldenor.buv.plugin.anlagendarstellung.impl.PickerParentImpl#getDistanz <em>Distanz</em>}</li>
 *   <li>{@link de.aldenor.buv.plugin.anlagendarstellung.impl.PickerParentImpl#getYPosPickerTop <em>YPos Picker Top</em>}</li>
 *   <li>{@link de.aldenor.buv.plugin.anlagendarstellung.impl.PickerParentImpl#getKilometrierungZuordnung <em>Kilometrierung Zuordnung</em>}</li>
 *   <li>{@link de.aldenor.buv.plugin.anlagendarstellung.impl.PickerParentImpl#isTicksAnzeigen <em>Ticks Anzeigen</em>}</li>
 *   <li>{@link de.aldenor.buv.plugin.anlagendarstellung.impl.PickerParentImpl#getFahrtrichtung <em>Fahrtrichtung</em>}</li>
 *   <li>{@link de.aldenor.buv.plugin.anlagendarstellung.impl.PickerParentImpl#getObjektTyp <em>Objekt Typ</em>}</li>
 *   <li>{@link de.aldenor.buv.plugin.anlagendarstellung.impl.PickerParentImpl#getFarbeVordergrund <em>Farbe Vordergrund</em>}</li>
 *   <li>{@link de.aldenor.buv.plugin.anlagendarstellung.impl.PickerParentImpl#getFarbeHintergrund <em>Farbe Hintergrund</em>}</li>
 *   <li>{@link de.aldenor.buv.plugin.anlagendarstellung.impl.PickerParentImpl#getTransparenz <em>Transparenz</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class PickerParentImpl extends DoModelMitVerbLinieImpl implements PickerParent {
	/**
	 * The cached value of the '{@link #getKomponenten() <em>Komponenten</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getKomponenten()
	 * @generated
	 * @ordered
	 */
	protected EList<PickerVertical> komponenten;

	/**
	 * The default value of the '{@link #getHoehe() <em>Hoehe</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getHoehe()
	 * @generated
	 * @ordered
	 */
	protected static final int HOEHE_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getHoehe() <em>Hoehe</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getHoehe()
	 * @generated
	 * @ordered
	 */
	protected int hoehe = HOEHE_EDEFAULT;

	/**
	 * The default value of the '{@link #getBreite() <em>Breite</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getBreite()
	 * @generated
	 * @ordered
	 */
	protected static final int BREITE_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getBreite() <em>Breite</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getBreite()
	 * @generated
	 * @ordered
	 */
	protected int breite = BREITE_EDEFAULT;

	/**
	 * The default value of the '{@link #getDistanz() <em>Distanz</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDistanz()
	 * @generated
	 * @ordered
	 */
	protected static final int DISTANZ_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getDistanz() <em>Distanz</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDistanz()
	 * @generated
	 * @ordered
	 */
	protected int distanz = DISTANZ_EDEFAULT;

	/**
	 * The default value of the '{@link #getYPosPickerTop() <em>YPos Picker Top</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getYPosPickerTop()
	 * @generated
	 * @ordered
	 */
	protected static final int YPOS_PICKER_TOP_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getYPosPickerTop() <em>YPos Picker Top</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getYPosPickerTop()
	 * @generated
	 * @ordered
	 */
	protected int yPosPickerTop = YPOS_PICKER_TOP_EDEFAULT;

	/**
	 * The default value of the '{@link #getKilometrierungZuordnung() <em>Kilometrierung Zuordnung</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getKilometrierungZuordnung()
	 * @generated
	 * @ordered
	 */
	protected static final String KILOMETRIERUNG_ZUORDNUNG_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getKilometrierungZuordnung() <em>Kilometrierung Zuordnung</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getKilometrierungZuordnung()
	 * @generated
	 * @ordered
	 */
	protected String kilometrierungZuordnung = KILOMETRIERUNG_ZUORDNUNG_EDEFAULT;

	/**
	 * The default value of the '{@link #isTicksAnzeigen() <em>Ticks Anzeigen</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isTicksAnzeigen()
	 * @generated
	 * @ordered
	 */
	protected static final boolean TICKS_ANZEIGEN_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isTicksAnzeigen() <em>Ticks Anzeigen</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isTicksAnzeigen()
	 * @generated
	 * @ordered
	 */
	protected boolean ticksAnzeigen = TICKS_ANZEIGEN_EDEFAULT;

	/**
	 * The default value of the '{@link #getFahrtrichtung() <em>Fahrtrichtung</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFahrtrichtung()
	 * @generated
	 * @ordered
	 */
	protected static final int FAHRTRICHTUNG_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getFahrtrichtung() <em>Fahrtrichtung</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFahrtrichtung()
	 * @generated
	 * @ordered
	 */
	protected int fahrtrichtung = FAHRTRICHTUNG_EDEFAULT;

	/**
	 * The default value of the '{@link #getObjektTyp() <em>Objekt Typ</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getObjektTyp()
	 * @generated
	 * @ordered
	 */
	protected static final String OBJEKT_TYP_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getObjektTyp() <em>Objekt Typ</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getObjektTyp()
	 * @generated
	 * @ordered
	 */
	protected String objektTyp = OBJEKT_TYP_EDEFAULT;

	/**
	 * The default value of the '{@link #getFarbeVordergrund() <em>Farbe Vordergrund</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFarbeVordergrund()
	 * @generated
	 * @ordered
	 */
	protected static final RGB FARBE_VORDERGRUND_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getFarbeVordergrund() <em>Farbe Vordergrund</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFarbeVordergrund()
	 * @generated
	 * @ordered
	 */
	protected RGB farbeVordergrund = FARBE_VORDERGRUND_EDEFAULT;

	/**
	 * The default value of the '{@link #getFarbeHintergrund() <em>Farbe Hintergrund</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFarbeHintergrund()
	 * @generated
	 * @ordered
	 */
	protected static final RGB FARBE_HINTERGRUND_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getFarbeHintergrund() <em>Farbe Hintergrund</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFarbeHintergrund()
	 * @generated
	 * @ordered
	 */
	protected RGB farbeHintergrund = FARBE_HINTERGRUND_EDEFAULT;

	/**
	 * The default value of the '{@link #getTransparenz() <em>Transparenz</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTransparenz()
	 * @generated
	 * @ordered
	 */
	protected static final int TRANSPARENZ_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getTransparenz() <em>Transparenz</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTransparenz()
	 * @generated
	 * @ordered
	 */
	protected int transparenz = TRANSPARENZ_EDEFAULT;

	protected PickerParentImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return AnlagendarstellungPackage.Literals.PICKER_PARENT;
	}

	public EList<PickerVertical> getKomponenten() {
		if (komponenten == null) {
			komponenten = new EObjectContainmentEList<PickerVertical>(DoKomponente.class, this, 11);
		}
		return komponenten;
	}

	public int getHoehe() {
		return hoehe;
	}

	public void setHoehe(int newHoehe) {
		int oldHoehe = hoehe;
		hoehe = newHoehe;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 12, oldHoehe, hoehe));
	}

	public int getBreite() {
		return breite;
	}

	public void setBreite(int newBreite) {
		int oldBreite = breite;
		breite = newBreite;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 13, oldBreite, breite));
	}

	public int getDistanz() {
		return distanz;
	}

	public void setDistanz(int newDistanz) {
		int oldDistanz = distanz;
		distanz = newDistanz;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 14, oldDistanz, distanz));
	}

	public int getYPosPickerTop() {
		return yPosPickerTop;
	}

	public void setYPosPickerTop(int newYPosPickerTop) {
		int oldYPosPickerTop = yPosPickerTop;
		yPosPickerTop = newYPosPickerTop;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 15, oldYPosPickerTop, yPosPickerTop));
	}

	public String getKilometrierungZuordnung() {
		return kilometrierungZuordnung;
	}

	public void setKilometrierungZuordnung(String newKilometrierungZuordnung) {
		String oldKilometrierungZuordnung = kilometrierungZuordnung;
		kilometrierungZuordnung = newKilometrierungZuordnung;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, AnlagendarstellungPackage.PICKER_PARENT__KILOMETRIERUNG_ZUORDNUNG, oldKilometrierungZuordnung, kilometrierungZuordnung));
	}

	public boolean isTicksAnzeigen() {
		return ticksAnzeigen;
	}

	public void setTicksAnzeigen(boolean newTicksAnzeigen) {
		boolean oldTicksAnzeigen = ticksAnzeigen;
		ticksAnzeigen = newTicksAnzeigen;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 17, oldTicksAnzeigen, ticksAnzeigen));
	}

	public int getFahrtrichtung() {
		return fahrtrichtung;
	}

	public void setFahrtrichtung(int newFahrtrichtung) {
		int oldFahrtrichtung = fahrtrichtung;
		fahrtrichtung = newFahrtrichtung;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 18, oldFahrtrichtung, fahrtrichtung));
	}

	public String getObjektTyp() {
		return objektTyp;
	}

	public void setObjektTyp(String newObjektTyp) {
		String oldObjektTyp = objektTyp;
		objektTyp = newObjektTyp;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 19, oldObjektTyp, objektTyp));
	}

	public RGB getFarbeVordergrund() {
		return farbeVordergrund;
	}

	public void setFarbeVordergrund(RGB newFarbeVordergrund) {
		RGB oldFarbeVordergrund = farbeVordergrund;
		farbeVordergrund = newFarbeVordergrund;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 20, oldFarbeVordergrund, farbeVordergrund));
	}

	public RGB getFarbeHintergrund() {
		return farbeHintergrund;
	}

	public void setFarbeHintergrund(RGB newFarbeHintergrund) {
		RGB oldFarbeHintergrund = farbeHintergrund;
		farbeHintergrund = newFarbeHintergrund;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 21, oldFarbeHintergrund, farbeHintergrund));
	}

	public int getTransparenz() {
		return transparenz;
	}

	public void setTransparenz(int newTransparenz) {
		int oldTransparenz = transparenz;
		transparenz = newTransparenz;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 22, oldTransparenz, transparenz));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 11:
				return ((InternalEList<?>)getKomponenten()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 11:
				return getKomponenten();
			case 12:
				return getHoehe();
			case 13:
				return getBreite();
			case 14:
				return getDistanz();
			case 15:
				return getYPosPickerTop();
			case AnlagendarstellungPackage.PICKER_PARENT__KILOMETRIERUNG_ZUORDNUNG:
				return getKilometrierungZuordnung();
			case 17:
				return isTicksAnzeigen();
			case 18:
				return getFahrtrichtung();
			case 19:
				return getObjektTyp();
			case 20:
				return getFarbeVordergrund();
			case 21:
				return getFarbeHintergrund();
			case 22:
				return getTransparenz();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 11:
				getKomponenten().clear();
				getKomponenten().addAll((Collection<? extends PickerVertical>)newValue);
				return;
			case 12:
				setHoehe((Integer)newValue);
				return;
			case 13:
				setBreite((Integer)newValue);
				return;
			case 14:
				setDistanz((Integer)newValue);
				return;
			case 15:
				setYPosPickerTop((Integer)newValue);
				return;
			case AnlagendarstellungPackage.PICKER_PARENT__KILOMETRIERUNG_ZUORDNUNG:
				setKilometrierungZuordnung((String)newValue);
				return;
			case 17:
				setTicksAnzeigen((Boolean)newValue);
				return;
			case 18:
				setFahrtrichtung((Integer)newValue);
				return;
			case 19:
				setObjektTyp((String)newValue);
				return;
			case 20:
				setFarbeVordergrund((RGB)newValue);
				return;
			case 21:
				setFarbeHintergrund((RGB)newValue);
				return;
			case 22:
				setTransparenz((Integer)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 11:
				getKomponenten().clear();
				return;
			case 12:
				setHoehe(HOEHE_EDEFAULT);
				return;
			case 13:
				setBreite(BREITE_EDEFAULT);
				return;
			case 14:
				setDistanz(DISTANZ_EDEFAULT);
				return;
			case 15:
				setYPosPickerTop(YPOS_PICKER_TOP_EDEFAULT);
				return;
			case AnlagendarstellungPackage.PICKER_PARENT__KILOMETRIERUNG_ZUORDNUNG:
				setKilometrierungZuordnung(KILOMETRIERUNG_ZUORDNUNG_EDEFAULT);
				return;
			case 17:
				setTicksAnzeigen(TICKS_ANZEIGEN_EDEFAULT);
				return;
			case 18:
				setFahrtrichtung(FAHRTRICHTUNG_EDEFAULT);
				return;
			case 19:
				setObjektTyp(OBJEKT_TYP_EDEFAULT);
				return;
			case 20:
				setFarbeVordergrund(FARBE_VORDERGRUND_EDEFAULT);
				return;
			case 21:
				setFarbeHintergrund(FARBE_HINTERGRUND_EDEFAULT);
				return;
			case 22:
				setTransparenz(TRANSPARENZ_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 11:
				return komponenten != null && !komponenten.isEmpty();
			case 12:
				return hoehe != HOEHE_EDEFAULT;
			case 13:
				return breite != BREITE_EDEFAULT;
			case 14:
				return distanz != DISTANZ_EDEFAULT;
			case 15:
				return yPosPickerTop != YPOS_PICKER_TOP_EDEFAULT;
			case AnlagendarstellungPackage.PICKER_PARENT__KILOMETRIERUNG_ZUORDNUNG:
				return KILOMETRIERUNG_ZUORDNUNG_EDEFAULT == null ? kilometrierungZuordnung != null : !KILOMETRIERUNG_ZUORDNUNG_EDEFAULT.equals(kilometrierungZuordnung);
			case 17:
				return ticksAnzeigen != TICKS_ANZEIGEN_EDEFAULT;
			case 18:
				return fahrtrichtung != FAHRTRICHTUNG_EDEFAULT;
			case 19:
				return OBJEKT_TYP_EDEFAULT == null ? objektTyp != null : !OBJEKT_TYP_EDEFAULT.equals(objektTyp);
			case 20:
				return FARBE_VORDERGRUND_EDEFAULT == null ? farbeVordergrund != null : !FARBE_VORDERGRUND_EDEFAULT.equals(farbeVordergrund);
			case 21:
				return FARBE_HINTERGRUND_EDEFAULT == null ? farbeHintergrund != null : !FARBE_HINTERGRUND_EDEFAULT.equals(farbeHintergrund);
			case 22:
				return transparenz != TRANSPARENZ_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		if (baseClass == DoKompositum.class) {
			switch (derivedFeatureID) {
				case 11: return 1;
				default: return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		if (baseClass == DoKompositum.class) {
			switch (baseFeatureID) {
				case 1: return 11;
				default: return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (Hoehe: ");
		result.append(hoehe);
		result.append(", Breite: ");
		result.append(breite);
		result.append(", Distanz: ");
		result.append(distanz);
		result.append(", YPosPickerTop: ");
		result.append(yPosPickerTop);
		result.append(", KilometrierungZuordnung: ");
		result.append(kilometrierungZuordnung);
		result.append(", TicksAnzeigen: ");
		result.append(ticksAnzeigen);
		result.append(", Fahrtrichtung: ");
		result.append(fahrtrichtung);
		result.append(", ObjektTyp: ");
		result.append(objektTyp);
		result.append(", FarbeVordergrund: ");
		result.append(farbeVordergrund);
		result.append(", FarbeHintergrund: ");
		result.append(farbeHintergrund);
		result.append(", Transparenz: ");
		result.append(transparenz);
		result.append(')');
		return result.toString();
	}

} //PickerParentImpl
