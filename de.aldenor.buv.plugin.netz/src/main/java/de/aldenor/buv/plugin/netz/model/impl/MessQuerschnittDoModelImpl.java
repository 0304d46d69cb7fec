/*
 * Holds two numeric attributes, Skalierungsfaktor (double, default 1.0) and Drehwinkel (float,
 * default 0.0), for a BitCtrlDoModelImpl bound to a MessQuerschnittAllgemein system object. Each
 * attribute has a cached value and a flag that records an explicit set, and the two change
 * together in the typed setters and unsetters, which notify listeners afterwards. Reflective
 * access uses feature IDs 10 and 11 here; another class can number its features differently. The
 * decorator mapping methods expose each attribute as feature 0 of SkalierungDecorator or
 * DrehungDecorator.
 */
package de.aldenor.buv.plugin.netz.model.impl;

import de.aldenor.buv.plugin.dobj.decorator.model.DrehungDecorator;
import de.aldenor.buv.plugin.dobj.decorator.model.SkalierungDecorator;
import de.aldenor.buv.plugin.dobj.model.impl.BitCtrlDoModelImpl;
import de.aldenor.buv.plugin.netz.model.MessQuerschnittDoModel;
import de.aldenor.buv.plugin.netz.model.NetzPackage;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.MessQuerschnittAllgemein;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object
 * '<em><b>Mess Querschnitt Do Model</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link de.aldenor.buv.plugin.netz.model.impl.MessQuerschnittDoModelImpl#getSkalierungsfaktor
 * <em>Skalierungsfaktor</em>}</li>
 * <li>{@link de.aldenor.buv.plugin.netz.model.impl.MessQuerschnittDoModelImpl#getDrehwinkel
 * <em>Drehwinkel</em>}</li>
 * </ul>
 * </p>
 */
public class MessQuerschnittDoModelImpl extends BitCtrlDoModelImpl<MessQuerschnittAllgemein> implements
	MessQuerschnittDoModel {
	/**
	 * The default value of the '{@link #getSkalierungsfaktor() <em>Skalierungsfaktor</em>}' attribute.
	 * @see #getSkalierungsfaktor()
	 */
	protected static final double SKALIERUNGSFAKTOR_EDEFAULT = 1.0;

	/**
	 * The cached value of the '{@link #getSkalierungsfaktor() <em>Skalierungsfaktor</em>}' attribute.
	 * @see #getSkalierungsfaktor()
	 */
	protected double skalierungsfaktor = SKALIERUNGSFAKTOR_EDEFAULT;

	/**
	 * This is true if the Skalierungsfaktor attribute has been set.
	 */
	protected boolean skalierungsfaktorESet;

	/**
	 * The default value of the '{@link #getDrehwinkel() <em>Drehwinkel</em>}' attribute.
	 * @see #getDrehwinkel()
	 */
	protected static final float DREHWINKEL_EDEFAULT = 0.0F;

	/**
	 * The cached value of the '{@link #getDrehwinkel() <em>Drehwinkel</em>}' attribute.
	 * @see #getDrehwinkel()
	 */
	protected float drehwinkel = DREHWINKEL_EDEFAULT;

	/**
	 * This is true if the Drehwinkel attribute has been set.
	 */
	protected boolean drehwinkelESet;

	/**
	 * Only subclasses and classes in this package can construct instances; both attributes start
	 * at their defaults and count as unset.
	 */
	protected MessQuerschnittDoModelImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return NetzPackage.Literals.MESS_QUERSCHNITT_DO_MODEL;
	}

	@Override
	public void setSystemObjekt(final MessQuerschnittAllgemein newSystemObjekt) {
		// Only narrows the parameter type to MessQuerschnittAllgemein; the value goes unchanged to
		// BitCtrlDoModelImpl.
		super.setSystemObjekt(newSystemObjekt);
	}

	@Override
	public double getSkalierungsfaktor() {
		return skalierungsfaktor;
	}

	@Override
	public void setSkalierungsfaktor(final double newSkalierungsfaktor) {
		// Nothing checks the range: zero, negative and NaN values are stored as given and mark the
		// attribute as set.
		final double oldSkalierungsfaktor = skalierungsfaktor;
		skalierungsfaktor = newSkalierungsfaktor;
		final boolean oldSkalierungsfaktorESet = skalierungsfaktorESet;
		skalierungsfaktorESet = true;
		// Listeners receive the old and new doubles. The final argument is true only when this
		// call moved the attribute from unset to set.
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET,
				10, oldSkalierungsfaktor, skalierungsfaktor,
				!oldSkalierungsfaktorESet));
		}
	}

	@Override
	public void unsetSkalierungsfaktor() {
		final double oldSkalierungsfaktor = skalierungsfaktor;
		final boolean oldSkalierungsfaktorESet = skalierungsfaktorESet;
		// After this call getSkalierungsfaktor returns 1.0 and isSetSkalierungsfaktor returns
		// false. Only the flag tells this state apart from an explicit set to 1.0.
		skalierungsfaktor = SKALIERUNGSFAKTOR_EDEFAULT;
		skalierungsfaktorESet = false;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.UNSET,
				10, oldSkalierungsfaktor,
				SKALIERUNGSFAKTOR_EDEFAULT, oldSkalierungsfaktorESet));
		}
	}

	@Override
	public boolean isSetSkalierungsfaktor() {
		return skalierungsfaktorESet;
	}

	@Override
	public float getDrehwinkel() {
		return drehwinkel;
	}

	@Override
	public void setDrehwinkel(final float newDrehwinkel) {
		final float oldDrehwinkel = drehwinkel;
		// The angle is stored without normalisation; for example, 370.0F stays 370.0F.
		drehwinkel = newDrehwinkel;
		final boolean oldDrehwinkelESet = drehwinkelESet;
		drehwinkelESet = true;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET,
				11, oldDrehwinkel, drehwinkel,
				!oldDrehwinkelESet));
		}
	}

	@Override
	public void unsetDrehwinkel() {
		final float oldDrehwinkel = drehwinkel;
		final boolean oldDrehwinkelESet = drehwinkelESet;
		// Restores 0.0F and clears the flag, then reports through the last argument whether the
		// attribute had been set.
		drehwinkel = DREHWINKEL_EDEFAULT;
		drehwinkelESet = false;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.UNSET,
				11, oldDrehwinkel, DREHWINKEL_EDEFAULT,
				oldDrehwinkelESet));
		}
	}

	@Override
	public boolean isSetDrehwinkel() {
		return drehwinkelESet;
	}

	@Override
	public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
		// Feature 10 is returned boxed as a Double and feature 11 as a Float.
		switch (featureID) {
			case 10:
				return getSkalierungsfaktor();
			case 11:
				return getDrehwinkel();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(final int featureID, final Object newValue) {
		switch (featureID) {
			case 10:
				// The types must match exactly: feature 10 needs a Double and feature 11 a Float.
				// An Integer fails the cast, and null fails when it is unboxed.
				setSkalierungsfaktor((Double)newValue);
				return;
			case 11:
				setDrehwinkel((Float)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(final int featureID) {
		// Routes to the typed unsetters, so a reflective unset also restores the defaults and
		// sends UNSET notifications.
		switch (featureID) {
			case 10:
				unsetSkalierungsfaktor();
				return;
			case 11:
				unsetDrehwinkel();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(final int featureID) {
		switch (featureID) {
			case 10:
				return isSetSkalierungsfaktor();
			case 11:
				return isSetDrehwinkel();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public int eBaseStructuralFeatureID(final int derivedFeatureID, final Class<?> baseClass) {
		// For SkalierungDecorator, 10 maps to 0 and 11 to -1; for DrehungDecorator, 11 maps to 0.
		// Other classes are handled by the superclass.
		if (baseClass == SkalierungDecorator.class) {
			switch (derivedFeatureID) {
				case 10:
					return 0;
				default:
					return -1;
			}
		}
		if (baseClass == DrehungDecorator.class) {
			switch (derivedFeatureID) {
				case 11:
					return 0;
				default:
					return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	@Override
	public int eDerivedStructuralFeatureID(final int baseFeatureID, final Class<?> baseClass) {
		// Reverses the mapping above: base ID 0 gives 10 for SkalierungDecorator and 11 for
		// DrehungDecorator, and any other base ID gives -1.
		if (baseClass == SkalierungDecorator.class) {
			switch (baseFeatureID) {
				case 0:
					return 10;
				default:
					return -1;
			}
		}
		if (baseClass == DrehungDecorator.class) {
			switch (baseFeatureID) {
				case 0:
					return 11;
				default:
					return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	@Override
	public String toString() {
		// A proxy prints only the superclass form, without the attribute values.
		if (eIsProxy()) {
			return super.toString();
		}

		final StringBuilder result = new StringBuilder(super.toString());
		result.append(" (skalierungsfaktor: ");
		// An unset attribute prints as <unset> even though its field holds 1.0 or 0.0.
		if (skalierungsfaktorESet) {
			result.append(skalierungsfaktor);
		}
		else {
			result.append("<unset>");
		}
		result.append(", drehwinkel: ");
		if (drehwinkelESet) {
			result.append(drehwinkel);
		}
		else {
			result.append("<unset>");
		}
		result.append(')');
		return result.toString();
	}

} // MessQuerschnittDoModelImpl
