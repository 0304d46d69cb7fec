/*
 * EMF model object that adds one int feature, staerke, to FahrStreifenModelAbstractImpl. Its
 * setter notifies listeners with old and new value. The reflective methods handle only the staerke
 * ID and pass every other ID to the superclass.
 */
package de.aldenor.buv.plugin.anlagendarstellung.impl;

import de.aldenor.buv.plugin.anlagendarstellung.AnlagendarstellungPackage;
import de.aldenor.buv.plugin.anlagendarstellung.AnschlussStelleModel;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * Modell-Implementierung von {@link AnschlussStelleModel}.
 */
public class AnschlussStelleModelImpl extends FahrStreifenModelAbstractImpl implements AnschlussStelleModel {

	protected static final int STAERKE_EDEFAULT = 0;

	/**
	 * Default 0: eIsSet treats 0 as unset, so setting 0 explicitly cannot be told apart from never
	 * setting it.
	 */
	protected int staerke = STAERKE_EDEFAULT;

	protected AnschlussStelleModelImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return AnlagendarstellungPackage.Literals.ANSCHLUSS_STELLE_MODEL;
	}

	public int getStaerke() {
		return staerke;
	}

	public void setStaerke(final int newStaerke) {
		final int oldStaerke = staerke;
		staerke = newStaerke;
		if (eNotificationRequired()) {
			// The notification fires even when the new value equals the old one.
			eNotify(new ENotificationImpl(this, Notification.SET, AnlagendarstellungPackage.ANSCHLUSS_STELLE_MODEL__STAERKE, oldStaerke, staerke));
		}
	}

	@Override
	public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
		switch (featureID) {
			case AnlagendarstellungPackage.ANSCHLUSS_STELLE_MODEL__STAERKE:
				return getStaerke();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(final int featureID, final Object newValue) {
		switch (featureID) {
			case AnlagendarstellungPackage.ANSCHLUSS_STELLE_MODEL__STAERKE:
				// Unboxing cast: a null or non-Integer value throws instead of being stored.
				setStaerke((Integer) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(final int featureID) {
		switch (featureID) {
			case AnlagendarstellungPackage.ANSCHLUSS_STELLE_MODEL__STAERKE:
				setStaerke(STAERKE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(final int featureID) {
		switch (featureID) {
			case AnlagendarstellungPackage.ANSCHLUSS_STELLE_MODEL__STAERKE:
				return staerke != STAERKE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}
}
