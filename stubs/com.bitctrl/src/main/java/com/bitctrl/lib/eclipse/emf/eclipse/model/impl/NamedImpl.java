/* Stand-in for the BitCtrl Eclipse library com.bitctrl.lib.eclipse (stubs/): outside code that no registry serves. */
package com.bitctrl.lib.eclipse.emf.eclipse.model.impl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

import com.bitctrl.lib.eclipse.emf.eclipse.model.EclipsePackage;
import com.bitctrl.lib.eclipse.emf.eclipse.model.Named;

/** Base of model classes with a name (feature 0). */
public abstract class NamedImpl extends EObjectImpl implements Named {
	protected static final String NAME_EDEFAULT = null;
	protected String name = NAME_EDEFAULT;

	@Override
	protected EClass eStaticClass() {
		return EclipsePackage.Literals.NAMED;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(final String newName) {
		final String old = name;
		name = newName;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, EclipsePackage.NAMED__NAME, old, name));
		}
	}

	@Override
	public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
		return featureID == EclipsePackage.NAMED__NAME ? getName() : super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(final int featureID, final Object newValue) {
		if (featureID == EclipsePackage.NAMED__NAME) {
			setName((String) newValue);
		} else {
			super.eSet(featureID, newValue);
		}
	}

	@Override
	public void eUnset(final int featureID) {
		if (featureID == EclipsePackage.NAMED__NAME) {
			setName(NAME_EDEFAULT);
		} else {
			super.eUnset(featureID);
		}
	}

	@Override
	public boolean eIsSet(final int featureID) {
		return featureID == EclipsePackage.NAMED__NAME ? name != null : super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		return eIsProxy() ? super.toString() : super.toString() + " (name: " + name + ")";
	}
}
