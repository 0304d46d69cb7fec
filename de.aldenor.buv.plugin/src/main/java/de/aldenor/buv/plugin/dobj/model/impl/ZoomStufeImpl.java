/*
 * Holds a zoom level range as two ints, vonLevel and bisLevel, which are features 0 and 1. The
 * setters notify listeners with a SET notification, and the reflective methods map the two IDs to
 * them and leave every other ID to EObjectImpl. 0 serves as the default for both: eUnset writes 0
 * and eIsSet is true only for a value other than 0.
 */
package de.aldenor.buv.plugin.dobj.model.impl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

import de.aldenor.buv.plugin.dobj.model.DobjPackage;
import de.aldenor.buv.plugin.dobj.model.ZoomStufe;

/**
 * Implementierung von {@link ZoomStufe}.
 */
public class ZoomStufeImpl extends EObjectImpl implements ZoomStufe {
	protected int vonLevel;
	protected int bisLevel;

	protected ZoomStufeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DobjPackage.Literals.ZOOM_STUFE;
	}

	@Override
	public int getVonLevel() {
		return vonLevel;
	}

	@Override
	public void setVonLevel(final int newVonLevel) {
		final int old = vonLevel;
		vonLevel = newVonLevel;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 0, old, vonLevel));
		}
	}

	@Override
	public int getBisLevel() {
		return bisLevel;
	}

	@Override
	public void setBisLevel(final int newBisLevel) {
		final int old = bisLevel;
		bisLevel = newBisLevel;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 1, old, bisLevel));
		}
	}

	@Override
	public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
		switch (featureID) {
		case 0:
			return getVonLevel();
		case 1:
			return getBisLevel();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(final int featureID, final Object newValue) {
		switch (featureID) {
		case 0:
			// newValue must be an Integer; it is unboxed for the setter.
			setVonLevel((Integer) newValue);
			return;
		case 1:
			setBisLevel((Integer) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(final int featureID) {
		if (featureID == 0 || featureID == 1) {
			// The 0 is boxed to an Integer and unboxed again by eSet, so unsetting gives the same
			// state as a freshly created object.
			eSet(featureID, 0);
		} else {
			super.eUnset(featureID);
		}
	}

	@Override
	public boolean eIsSet(final int featureID) {
		switch (featureID) {
		case 0:
			return vonLevel != 0;
		case 1:
			return bisLevel != 0;
		}
		return super.eIsSet(featureID);
	}
}
