package de.aldenor.buv.plugin.anlagendarstellung.impl;

import de.aldenor.buv.plugin.anlagendarstellung.AnlagendarstellungPackage;
import de.aldenor.buv.plugin.anlagendarstellung.PickerVertical;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.swt.graphics.RGB;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Picker Vertical</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link PickerVerticalImpl#getHoehe <em>Hoehe</em>}</li>
 *   <li>{@link PickerVerticalImpl#getBreite <em>Breite</em>}</li>
 *   <li>{@link PickerVerticalImpl#getDistanz <em>Distanz</em>}</li>
 *   <li>{@link PickerVerticalImpl#getYPosPickerTop <em>YPos Picker Top</em>}</li>
 *   <li>{@link PickerVerticalImpl#getKilometrierungZuordnung <em>Kilometrierung Zuordnung</em>}</li>
 *   <li>{@link PickerVerticalImpl#getVonKm <em>Von Km</em>}</li>
 *   <li>{@link PickerVerticalImpl#getBisKm <em>Bis Km</em>}</li>
 *   <li>{@link PickerVerticalImpl#isSichtbar <em>Sichtbar</em>}</li>
 *   <li>{@link PickerVerticalImpl#getFarbe <em>Farbe</em>}</li>
 *   <li>{@link PickerVerticalImpl#getDarstellungUpdate <em>Darstellung Update</em>}</li>
 *   <li>{@link PickerVerticalImpl#isVersetzt <em>Versetzt</em>}</li>
 *   <li>{@link PickerVerticalImpl#isVerschoben <em>Verschoben</em>}</li>
 *   <li>{@link PickerVerticalImpl#isVerschiebbar <em>Verschiebbar</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class PickerVerticalImpl extends DoModelMitVerbLinieImpl implements PickerVertical {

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
	 * The default value of the '{@link #getVonKm() <em>Von Km</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getVonKm()
	 * @generated
	 * @ordered
	 */
	protected static final double VON_KM_EDEFAULT = 0.0;

	/**
	 * The cached value of the '{@link #getVonKm() <em>Von Km</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getVonKm()
	 * @generated
	 * @ordered
	 */
	protected double vonKm = VON_KM_EDEFAULT;

	/**
	 * The default value of the '{@link #getBisKm() <em>Bis Km</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getBisKm()
	 * @generated
	 * @ordered
	 */
	protected static final double BIS_KM_EDEFAULT = 0.0;

	/**
	 * The cached value of the '{@link #getBisKm() <em>Bis Km</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getBisKm()
	 * @generated
	 * @ordered
	 */
	protected double bisKm = BIS_KM_EDEFAULT;

	/**
	 * The default value of the '{@link #isSichtbar() <em>Sichtbar</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isSichtbar()
	 * @generated
	 * @ordered
	 */
	protected static final boolean SICHTBAR_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isSichtbar() <em>Sichtbar</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isSichtbar()
	 * @generated
	 * @ordered
	 */
	protected boolean sichtbar = SICHTBAR_EDEFAULT;

	/**
	 * The default value of the '{@link #getFarbe() <em>Farbe</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFarbe()
	 * @generated
	 * @ordered
	 */
	protected static final RGB FARBE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getFarbe() <em>Farbe</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFarbe()
	 * @generated
	 * @ordered
	 */
	protected RGB farbe = FARBE_EDEFAULT;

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
	 * The default value of the '{@link #isVersetzt() <em>Versetzt</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isVersetzt()
	 * @generated
	 * @ordered
	 */
	protected static final boolean VERSETZT_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isVersetzt() <em>Versetzt</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isVersetzt()
	 * @generated
	 * @ordered
	 */
	protected boolean versetzt = VERSETZT_EDEFAULT;

	/**
	 * The default value of the '{@link #isVerschoben() <em>Verschoben</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isVerschoben()
	 * @generated
	 * @ordered
	 */
	protected static final boolean VERSCHOBEN_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isVerschoben() <em>Verschoben</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isVerschoben()
	 * @generated
	 * @ordered
	 */
	protected boolean verschoben = VERSCHOBEN_EDEFAULT;

	/**
	 * The default value of the '{@link #isVerschiebbar() <em>Verschiebbar</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isVerschiebbar()
	 * @generated
	 * @ordered
	 */
	protected static final boolean VERSCHIEBBAR_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isVerschiebbar() <em>Verschiebbar</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isVerschiebbar()
	 * @generated
	 * @ordered
	 */
	protected boolean verschiebbar = VERSCHIEBBAR_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected PickerVerticalImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return AnlagendarstellungPackage.Literals.PICKER_VERTICAL;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public int getHoehe() {
		return hoehe;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setHoehe(int newHoehe) {
		int oldHoehe = hoehe;
		hoehe = newHoehe;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldHoehe, hoehe));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public int getBreite() {
		return breite;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setBreite(int newBreite) {
		int oldBreite = breite;
		breite = newBreite;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 12, oldBreite, breite));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public int getDistanz() {
		return distanz;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setDistanz(int newDistanz) {
		int oldDistanz = distanz;
		distanz = newDistanz;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 13, oldDistanz, distanz));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public int getYPosPickerTop() {
		return yPosPickerTop;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setYPosPickerTop(int newYPosPickerTop) {
		int oldYPosPickerTop = yPosPickerTop;
		yPosPickerTop = newYPosPickerTop;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 14,
					oldYPosPickerTop, yPosPickerTop));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getKilometrierungZuordnung() {
		return kilometrierungZuordnung;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setKilometrierungZuordnung(String newKilometrierungZuordnung) {
		String oldKilometrierungZuordnung = kilometrierungZuordnung;
		kilometrierungZuordnung = newKilometrierungZuordnung;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, AnlagendarstellungPackage.PICKER_VERTICAL__KILOMETRIERUNG_ZUORDNUNG,
					oldKilometrierungZuordnung, kilometrierungZuordnung));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public double getVonKm() {
		return vonKm;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setVonKm(double newVonKm) {
		double oldVonKm = vonKm;
		vonKm = newVonKm;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 16, oldVonKm, vonKm));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public double getBisKm() {
		return bisKm;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setBisKm(double newBisKm) {
		double oldBisKm = bisKm;
		bisKm = newBisKm;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 17, oldBisKm, bisKm));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean isSichtbar() {
		return sichtbar;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setSichtbar(boolean newSichtbar) {
		boolean oldSichtbar = sichtbar;
		sichtbar = newSichtbar;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 18, oldSichtbar, sichtbar));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public RGB getFarbe() {
		return farbe;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setFarbe(RGB newFarbe) {
		RGB oldFarbe = farbe;
		farbe = newFarbe;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 19, oldFarbe, farbe));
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
			eNotify(new ENotificationImpl(this, Notification.SET, AnlagendarstellungPackage.PICKER_VERTICAL__DARSTELLUNG_UPDATE,
					oldDarstellungUpdate, darstellungUpdate));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean isVersetzt() {
		return versetzt;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setVersetzt(boolean newVersetzt) {
		boolean oldVersetzt = versetzt;
		versetzt = newVersetzt;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 21, oldVersetzt, versetzt));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean isVerschoben() {
		return verschoben;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setVerschoben(boolean newVerschoben) {
		boolean oldVerschoben = verschoben;
		verschoben = newVerschoben;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 22, oldVerschoben,
					verschoben));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean isVerschiebbar() {
		return verschiebbar;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setVerschiebbar(boolean newVerschiebbar) {
		boolean oldVerschiebbar = verschiebbar;
		verschiebbar = newVerschiebbar;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 23, oldVerschiebbar,
					verschiebbar));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 11:
				return getHoehe();
			case 12:
				return getBreite();
			case 13:
				return getDistanz();
			case 14:
				return getYPosPickerTop();
			case AnlagendarstellungPackage.PICKER_VERTICAL__KILOMETRIERUNG_ZUORDNUNG:
				return getKilometrierungZuordnung();
			case 16:
				return getVonKm();
			case 17:
				return getBisKm();
			case 18:
				return isSichtbar();
			case 19:
				return getFarbe();
			case AnlagendarstellungPackage.PICKER_VERTICAL__DARSTELLUNG_UPDATE:
				return getDarstellungUpdate();
			case 21:
				return isVersetzt();
			case 22:
				return isVerschoben();
			case 23:
				return isVerschiebbar();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 11:
				setHoehe((Integer) newValue);
				return;
			case 12:
				setBreite((Integer) newValue);
				return;
			case 13:
				setDistanz((Integer) newValue);
				return;
			case 14:
				setYPosPickerTop((Integer) newValue);
				return;
			case AnlagendarstellungPackage.PICKER_VERTICAL__KILOMETRIERUNG_ZUORDNUNG:
				setKilometrierungZuordnung((String) newValue);
				return;
			case 16:
				setVonKm((Double) newValue);
				return;
			case 17:
				setBisKm((Double) newValue);
				return;
			case 18:
				setSichtbar((Boolean) newValue);
				return;
			case 19:
				setFarbe((RGB) newValue);
				return;
			case AnlagendarstellungPackage.PICKER_VERTICAL__DARSTELLUNG_UPDATE:
				setDarstellungUpdate(newValue);
				return;
			case 21:
				setVersetzt((Boolean) newValue);
				return;
			case 22:
				setVerschoben((Boolean) newValue);
				return;
			case 23:
				setVerschiebbar((Boolean) newValue);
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
			case 11:
				setHoehe(HOEHE_EDEFAULT);
				return;
			case 12:
				setBreite(BREITE_EDEFAULT);
				return;
			case 13:
				setDistanz(DISTANZ_EDEFAULT);
				return;
			case 14:
				setYPosPickerTop(YPOS_PICKER_TOP_EDEFAULT);
				return;
			case AnlagendarstellungPackage.PICKER_VERTICAL__KILOMETRIERUNG_ZUORDNUNG:
				setKilometrierungZuordnung(KILOMETRIERUNG_ZUORDNUNG_EDEFAULT);
				return;
			case 16:
				setVonKm(VON_KM_EDEFAULT);
				return;
			case 17:
				setBisKm(BIS_KM_EDEFAULT);
				return;
			case 18:
				setSichtbar(SICHTBAR_EDEFAULT);
				return;
			case 19:
				setFarbe(FARBE_EDEFAULT);
				return;
			case AnlagendarstellungPackage.PICKER_VERTICAL__DARSTELLUNG_UPDATE:
				setDarstellungUpdate(DARSTELLUNG_UPDATE_EDEFAULT);
				return;
			case 21:
				setVersetzt(VERSETZT_EDEFAULT);
				return;
			case 22:
				setVerschoben(VERSCHOBEN_EDEFAULT);
				return;
			case 23:
				setVerschiebbar(VERSCHIEBBAR_EDEFAULT);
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
			case 11:
				return hoehe != HOEHE_EDEFAULT;
			case 12:
				return breite != BREITE_EDEFAULT;
			case 13:
				return distanz != DISTANZ_EDEFAULT;
			case 14:
				return yPosPickerTop != YPOS_PICKER_TOP_EDEFAULT;
			case AnlagendarstellungPackage.PICKER_VERTICAL__KILOMETRIERUNG_ZUORDNUNG:
				return KILOMETRIERUNG_ZUORDNUNG_EDEFAULT == null ? kilometrierungZuordnung != null
						: !KILOMETRIERUNG_ZUORDNUNG_EDEFAULT.equals(kilometrierungZuordnung);
			case 16:
				return vonKm != VON_KM_EDEFAULT;
			case 17:
				return bisKm != BIS_KM_EDEFAULT;
			case 18:
				return sichtbar != SICHTBAR_EDEFAULT;
			case 19:
				return FARBE_EDEFAULT == null ? farbe != null : !FARBE_EDEFAULT.equals(farbe);
			case AnlagendarstellungPackage.PICKER_VERTICAL__DARSTELLUNG_UPDATE:
				return DARSTELLUNG_UPDATE_EDEFAULT == null ? darstellungUpdate != null : !DARSTELLUNG_UPDATE_EDEFAULT.equals(darstellungUpdate);
			case 21:
				return versetzt != VERSETZT_EDEFAULT;
			case 22:
				return verschoben != VERSCHOBEN_EDEFAULT;
			case 23:
				return verschiebbar != VERSCHIEBBAR_EDEFAULT;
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
		result.append(", VonKm: ");
		result.append(vonKm);
		result.append(", BisKm: ");
		result.append(bisKm);
		result.append(", Sichtbar: ");
		result.append(sichtbar);
		result.append(", Farbe: ");
		result.append(farbe);
		result.append(", DarstellungUpdate: ");
		result.append(darstellungUpdate);
		result.append(", Versetzt: ");
		result.append(versetzt);
		result.append(", Verschoben: ");
		result.append(verschoben);
		result.append(", Verschiebbar: ");
		result.append(verschiebbar);
		result.append(')');
		return result.toString();
	}

} // PickerVerticalImpl
