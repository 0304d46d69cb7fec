/*
 * Adds one boolean attribute, Zoom Verhalten Fix with default true, to MessQuerschnittDoTypImpl.
 * It is reachable reflectively as feature ID 20 and as ID 0 of ZoomVerhaltenFixDecorator. Unlike
 * the colour and numeric attributes, it keeps no set flag: it counts as set when it differs from
 * the default, and unsetting writes the default back through the setter.
 */
package de.aldenor.buv.plugin.netz.model.impl;

import de.aldenor.buv.plugin.dobj.decorator.model.ZoomVerhaltenFixDecorator;
import de.aldenor.buv.plugin.netz.model.MessQuerschnittNBAHanDoTyp;
import de.aldenor.buv.plugin.netz.model.NetzPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object
 * '<em><b>Mess Querschnitt NBA Han Do Typ</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link de.aldenor.buv.plugin.netz.model.impl.MessQuerschnittNBAHanDoTypImpl#isZoomVerhaltenFix
 * <em>Zoom Verhalten Fix</em>}</li>
 * </ul>
 * </p>
 */
public class MessQuerschnittNBAHanDoTypImpl extends MessQuerschnittDoTypImpl implements
	MessQuerschnittNBAHanDoTyp {
	/**
	 * The default value of the '{@link #isZoomVerhaltenFix() <em>Zoom Verhalten Fix</em>}' attribute.
	 * @see #isZoomVerhaltenFix()
	 */
	protected static final boolean ZOOM_VERHALTEN_FIX_EDEFAULT = true;

	/**
	 * The cached value of the '{@link #isZoomVerhaltenFix() <em>Zoom Verhalten Fix</em>}' attribute.
	 * @see #isZoomVerhaltenFix()
	 */
	protected boolean zoomVerhaltenFix = ZOOM_VERHALTEN_FIX_EDEFAULT;

	protected MessQuerschnittNBAHanDoTypImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return NetzPackage.Literals.MESS_QUERSCHNITT_NBA_HAN_DO_TYP;
	}

	@Override
	public boolean isZoomVerhaltenFix() {
		return zoomVerhaltenFix;
	}

	@Override
	public void setZoomVerhaltenFix(final boolean newZoomVerhaltenFix) {
		final boolean oldZoomVerhaltenFix = zoomVerhaltenFix;
		// The notification carries no set-state argument because none is tracked; setting the
		// current value again still sends a SET event when listeners exist.
		zoomVerhaltenFix = newZoomVerhaltenFix;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET,
				20, oldZoomVerhaltenFix,
				zoomVerhaltenFix));
		}
	}

	@Override
	public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
		switch (featureID) {
			case 20:
				return isZoomVerhaltenFix();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(final int featureID, final Object newValue) {
		switch (featureID) {
			case 20:
				// A null newValue fails when it is unboxed to boolean.
				setZoomVerhaltenFix((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(final int featureID) {
		switch (featureID) {
			case 20:
				// Resets through the setter, so listeners see a SET event to true, not an UNSET
				// event.
				setZoomVerhaltenFix(ZOOM_VERHALTEN_FIX_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(final int featureID) {
		switch (featureID) {
			case 20:
				// The set state comes from the value alone: false counts as set, and true counts
				// as unset whether it was assigned explicitly or not.
				return zoomVerhaltenFix != ZOOM_VERHALTEN_FIX_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public int eBaseStructuralFeatureID(final int derivedFeatureID, final Class<?> baseClass) {
		// ID 20 maps to the decorator's 0, and any other ID to -1; classes other than
		// ZoomVerhaltenFixDecorator go to the superclass.
		if (baseClass == ZoomVerhaltenFixDecorator.class) {
			switch (derivedFeatureID) {
				case 20:
					return 0;
				default:
					return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	@Override
	public int eDerivedStructuralFeatureID(final int baseFeatureID, final Class<?> baseClass) {
		if (baseClass == ZoomVerhaltenFixDecorator.class) {
			switch (baseFeatureID) {
				case 0:
					return 20;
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
		result.append(" (ZoomVerhaltenFix: ");
		// Always prints true or false, since this attribute has no unset marker.
		result.append(zoomVerhaltenFix);
		result.append(')');
		return result.toString();
	}

} // MessQuerschnittNBAHanDoTypImpl
