/*
 * EMF model object that holds the display settings of one chart axis: the axis type, value range,
 * position, guide lines and step count. Each setter stores its value and, when adapters are
 * listening, sends a SET notification carrying the old and new values. The reflective eGet, eSet,
 * eUnset and eIsSet methods map StreckenprofilPackage feature IDs onto these accessors. Unsetting
 * a feature restores its declared default. A feature counts as set exactly when its current value
 * differs from that default.
 */
package de.aldenor.buv.plugin.streckenprofil.model.impl;

import de.aldenor.buv.plugin.streckenprofil.model.AchsenBeschreibung;
import de.aldenor.buv.plugin.streckenprofil.model.StreckenprofilPackage;

import org.eclipse.birt.chart.model.attribute.AxisType;
import org.eclipse.birt.chart.model.attribute.Position;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

public class AchsenBeschreibungImpl extends EObjectImpl implements AchsenBeschreibung {
	/**
	 * Also used in place of null when setAchsenTyp receives null.
	 */
	protected static final AxisType ACHSEN_TYP_EDEFAULT = AxisType.LINEAR_LITERAL;
	protected AxisType achsenTyp = ACHSEN_TYP_EDEFAULT;
	protected static final double MINIMUM_EDEFAULT = 0.0;
	protected double minimum = MINIMUM_EDEFAULT;
	/**
	 * Together with the minimum, the default range is 0.0 to 100.0. Minimum and maximum are stored
	 * independently, and neither setter compares them.
	 */
	protected static final double MAXIMUM_EDEFAULT = 100.0;
	protected double maximum = MAXIMUM_EDEFAULT;
	protected static final boolean AUTOMATISCHER_WERTE_BEREICH_EDEFAULT = true;
	protected boolean automatischerWerteBereich = AUTOMATISCHER_WERTE_BEREICH_EDEFAULT;
	/**
	 * Also used in place of null when setAchsenposition receives null.
	 */
	protected static final Position ACHSENPOSITION_EDEFAULT = Position.LEFT_LITERAL;
	protected Position achsenposition = ACHSENPOSITION_EDEFAULT;
	protected static final boolean HILFSLINIEN_EDEFAULT = false;
	protected boolean hilfslinien = HILFSLINIEN_EDEFAULT;
	/**
	 * Any int is accepted, including negative values.
	 */
	protected static final int SCHRITTE_EDEFAULT = 0;
	protected int schritte = SCHRITTE_EDEFAULT;
	protected AchsenBeschreibungImpl() {
		super();
	}
	/**
	 * Returns the classifier that the reflective methods and the feature IDs refer to.
	 */
	protected EClass eStaticClass() {
		return StreckenprofilPackage.Literals.ACHSEN_BESCHREIBUNG;
	}
	public AxisType getAchsenTyp() {
		return achsenTyp;
	}
	/**
	 * The notification reports the stored value, not the argument. For example, if the type is
	 * LINEAR_LITERAL and the argument is null, the event carries LINEAR_LITERAL as both old and
	 * new value. A notification is sent even when the value does not change.
	 */
	public void setAchsenTyp(AxisType newAchsenTyp) {
		AxisType oldAchsenTyp = achsenTyp;
		achsenTyp = newAchsenTyp == null ? ACHSEN_TYP_EDEFAULT : newAchsenTyp;
		// The notification object is built only when something is listening.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, StreckenprofilPackage.ACHSEN_BESCHREIBUNG__ACHSEN_TYP, oldAchsenTyp, achsenTyp));
	}
	public double getMinimum() {
		return minimum;
	}
	/**
	 * Example: changing the minimum from 0.0 to 5.0 sends SET with old value 0.0 and new value
	 * 5.0.
	 */
	public void setMinimum(double newMinimum) {
		double oldMinimum = minimum;
		minimum = newMinimum;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, StreckenprofilPackage.ACHSEN_BESCHREIBUNG__MINIMUM, oldMinimum, minimum));
	}
	public double getMaximum() {
		return maximum;
	}
	public void setMaximum(double newMaximum) {
		double oldMaximum = maximum;
		maximum = newMaximum;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, StreckenprofilPackage.ACHSEN_BESCHREIBUNG__MAXIMUM, oldMaximum, maximum));
	}
	public boolean isAutomatischerWerteBereich() {
		return automatischerWerteBereich;
	}
	public void setAutomatischerWerteBereich(boolean newAutomatischerWerteBereich) {
		boolean oldAutomatischerWerteBereich = automatischerWerteBereich;
		automatischerWerteBereich = newAutomatischerWerteBereich;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, StreckenprofilPackage.ACHSEN_BESCHREIBUNG__AUTOMATISCHER_WERTE_BEREICH, oldAutomatischerWerteBereich, automatischerWerteBereich));
	}
	public Position getAchsenposition() {
		return achsenposition;
	}
	public void setAchsenposition(Position newAchsenposition) {
		Position oldAchsenposition = achsenposition;
		achsenposition = newAchsenposition == null ? ACHSENPOSITION_EDEFAULT : newAchsenposition;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, StreckenprofilPackage.ACHSEN_BESCHREIBUNG__ACHSENPOSITION, oldAchsenposition, achsenposition));
	}
	public boolean isHilfslinien() {
		return hilfslinien;
	}
	public void setHilfslinien(boolean newHilfslinien) {
		boolean oldHilfslinien = hilfslinien;
		hilfslinien = newHilfslinien;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, StreckenprofilPackage.ACHSEN_BESCHREIBUNG__HILFSLINIEN, oldHilfslinien, hilfslinien));
	}
	public int getSchritte() {
		return schritte;
	}
	public void setSchritte(int newSchritte) {
		int oldSchritte = schritte;
		schritte = newSchritte;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, StreckenprofilPackage.ACHSEN_BESCHREIBUNG__SCHRITTE, oldSchritte, schritte));
	}
	/**
	 * Primitive values are boxed on return. Feature IDs not listed here are handled by the
	 * superclass.
	 */
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case StreckenprofilPackage.ACHSEN_BESCHREIBUNG__ACHSEN_TYP:
				return getAchsenTyp();
			case StreckenprofilPackage.ACHSEN_BESCHREIBUNG__MINIMUM:
				return getMinimum();
			case StreckenprofilPackage.ACHSEN_BESCHREIBUNG__MAXIMUM:
				return getMaximum();
			case StreckenprofilPackage.ACHSEN_BESCHREIBUNG__AUTOMATISCHER_WERTE_BEREICH:
				return isAutomatischerWerteBereich();
			case StreckenprofilPackage.ACHSEN_BESCHREIBUNG__ACHSENPOSITION:
				return getAchsenposition();
			case StreckenprofilPackage.ACHSEN_BESCHREIBUNG__HILFSLINIEN:
				return isHilfslinien();
			case StreckenprofilPackage.ACHSEN_BESCHREIBUNG__SCHRITTE:
				return getSchritte();
		}
		return super.eGet(featureID, resolve, coreType);
	}
	/**
	 * The casts unbox numeric and boolean values, so passing null for those features throws
	 * NullPointerException. For the two enum features, null becomes the default through their
	 * setters.
	 */
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case StreckenprofilPackage.ACHSEN_BESCHREIBUNG__ACHSEN_TYP:
				setAchsenTyp((AxisType)newValue);
				return;
			case StreckenprofilPackage.ACHSEN_BESCHREIBUNG__MINIMUM:
				setMinimum((Double)newValue);
				return;
			case StreckenprofilPackage.ACHSEN_BESCHREIBUNG__MAXIMUM:
				setMaximum((Double)newValue);
				return;
			case StreckenprofilPackage.ACHSEN_BESCHREIBUNG__AUTOMATISCHER_WERTE_BEREICH:
				setAutomatischerWerteBereich((Boolean)newValue);
				return;
			case StreckenprofilPackage.ACHSEN_BESCHREIBUNG__ACHSENPOSITION:
				setAchsenposition((Position)newValue);
				return;
			case StreckenprofilPackage.ACHSEN_BESCHREIBUNG__HILFSLINIEN:
				setHilfslinien((Boolean)newValue);
				return;
			case StreckenprofilPackage.ACHSEN_BESCHREIBUNG__SCHRITTE:
				setSchritte((Integer)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}
	/**
	 * Resets each feature through its setter, so listeners also receive a SET notification for the
	 * reset.
	 */
	public void eUnset(int featureID) {
		switch (featureID) {
			case StreckenprofilPackage.ACHSEN_BESCHREIBUNG__ACHSEN_TYP:
				setAchsenTyp(ACHSEN_TYP_EDEFAULT);
				return;
			case StreckenprofilPackage.ACHSEN_BESCHREIBUNG__MINIMUM:
				setMinimum(MINIMUM_EDEFAULT);
				return;
			case StreckenprofilPackage.ACHSEN_BESCHREIBUNG__MAXIMUM:
				setMaximum(MAXIMUM_EDEFAULT);
				return;
			case StreckenprofilPackage.ACHSEN_BESCHREIBUNG__AUTOMATISCHER_WERTE_BEREICH:
				setAutomatischerWerteBereich(AUTOMATISCHER_WERTE_BEREICH_EDEFAULT);
				return;
			case StreckenprofilPackage.ACHSEN_BESCHREIBUNG__ACHSENPOSITION:
				setAchsenposition(ACHSENPOSITION_EDEFAULT);
				return;
			case StreckenprofilPackage.ACHSEN_BESCHREIBUNG__HILFSLINIEN:
				setHilfslinien(HILFSLINIEN_EDEFAULT);
				return;
			case StreckenprofilPackage.ACHSEN_BESCHREIBUNG__SCHRITTE:
				setSchritte(SCHRITTE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}
	/**
	 * Works only by comparison with the defaults. For example, setMinimum(0.0) or setMinimum(-0.0)
	 * both leave the minimum reported as unset, while NaN is reported as set because NaN != 0.0.
	 * The enum features compare literals by identity.
	 */
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case StreckenprofilPackage.ACHSEN_BESCHREIBUNG__ACHSEN_TYP:
				return achsenTyp != ACHSEN_TYP_EDEFAULT;
			case StreckenprofilPackage.ACHSEN_BESCHREIBUNG__MINIMUM:
				return minimum != MINIMUM_EDEFAULT;
			case StreckenprofilPackage.ACHSEN_BESCHREIBUNG__MAXIMUM:
				return maximum != MAXIMUM_EDEFAULT;
			case StreckenprofilPackage.ACHSEN_BESCHREIBUNG__AUTOMATISCHER_WERTE_BEREICH:
				return automatischerWerteBereich != AUTOMATISCHER_WERTE_BEREICH_EDEFAULT;
			case StreckenprofilPackage.ACHSEN_BESCHREIBUNG__ACHSENPOSITION:
				return achsenposition != ACHSENPOSITION_EDEFAULT;
			case StreckenprofilPackage.ACHSEN_BESCHREIBUNG__HILFSLINIEN:
				return hilfslinien != HILFSLINIEN_EDEFAULT;
			case StreckenprofilPackage.ACHSEN_BESCHREIBUNG__SCHRITTE:
				return schritte != SCHRITTE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}
	public String toString() {
		// For a proxy, only the base description is returned, without the attribute values.
		if (eIsProxy()) return super.toString();
		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (achsenTyp: ");
		result.append(achsenTyp);
		result.append(", Minimum: ");
		result.append(minimum);
		result.append(", Maximum: ");
		result.append(maximum);
		result.append(", AutomatischerWerteBereich: ");
		result.append(automatischerWerteBereich);
		result.append(", achsenposition: ");
		result.append(achsenposition);
		result.append(", hilfslinien: ");
		result.append(hilfslinien);
		result.append(", schritte: ");
		result.append(schritte);
		result.append(')');
		return result.toString();
	}
} // AchsenBeschreibungImpl
