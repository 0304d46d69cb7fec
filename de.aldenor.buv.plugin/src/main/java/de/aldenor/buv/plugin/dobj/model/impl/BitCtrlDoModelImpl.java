/*
 * EMF implementation of a display object for a BitCtrl system object. The typed systemObjekt is
 * feature 9, and setting it to a non-null object also sets the inherited DaV SystemObject from it.
 * The reflective eGet, eSet, eUnset and eIsSet handle feature 9 here and pass every other id to
 * DoModelImpl.
 */
package de.aldenor.buv.plugin.dobj.model.impl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

import de.aldenor.buv.plugin.dobj.model.BitCtrlDoModel;
import de.aldenor.buv.plugin.dobj.model.DobjPackage;
import de.aldenor.sys.funclib.bitctrl.modell.SystemObjekt;

/**
 * Implementierung von {@link BitCtrlDoModel}: das Systemobjekt (Merkmal 9) bestimmt auch das DaV-Objekt.
 *
 * @param <T> der Typ des Systemobjekts
 */
public class BitCtrlDoModelImpl<T extends SystemObjekt> extends DoModelImpl implements BitCtrlDoModel<T> {
	protected T systemObjekt;

	protected BitCtrlDoModelImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DobjPackage.Literals.BIT_CTRL_DO_MODEL;
	}

	@Override
	public T getSystemObjekt() {
		return systemObjekt;
	}

	@Override
	public void setSystemObjekt(final T newSystemObjekt) {
		final T old = systemObjekt;
		systemObjekt = newSystemObjekt;
		if (eNotificationRequired()) {
			// Feature 9 comes right after DoModel's nine features. This notification goes out
			// before setSystemObject runs.
			eNotify(new ENotificationImpl(this, Notification.SET, 9, old, systemObjekt));
		}
		if (newSystemObjekt != null) {
			setSystemObject(newSystemObjekt.getSystemObject());
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
		return featureID == 9 ? getSystemObjekt() : super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(final int featureID, final Object newValue) {
		if (featureID == 9) {
			setSystemObjekt((T) newValue);
		} else {
			super.eSet(featureID, newValue);
		}
	}

	@Override
	public void eUnset(final int featureID) {
		if (featureID == 9) {
			setSystemObjekt(null);
		} else {
			super.eUnset(featureID);
		}
	}

	@Override
	public boolean eIsSet(final int featureID) {
		// Set means non-null; eUnset stores null through the setter.
		return featureID == 9 ? systemObjekt != null : super.eIsSet(featureID);
	}
}
