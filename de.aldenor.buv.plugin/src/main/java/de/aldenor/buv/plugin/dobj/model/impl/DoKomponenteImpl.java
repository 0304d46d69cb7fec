/*
 * Holds a single long component id as an EMF object of the DoKomponente class, with feature 0 as
 * its only own feature. The typed getter and setter keep the field, and the reflective eGet, eSet,
 * eUnset and eIsSet route feature 0 to them and pass any other ID to EObjectImpl.
 */
package de.aldenor.buv.plugin.dobj.model.impl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

import de.aldenor.buv.plugin.dobj.model.DoKomponente;
import de.aldenor.buv.plugin.dobj.model.DobjPackage;

/**
 * Implementierung von {@link DoKomponente}.
 */
public class DoKomponenteImpl extends EObjectImpl implements DoKomponente {
	/**
	 * Default of the id: eUnset resets to it and eIsSet compares with it, so an id explicitly set
	 * to 0 reports as not set.
	 */
	protected static final long KOMPONENTEN_ID_EDEFAULT = 0L;

	protected long komponentenId = KOMPONENTEN_ID_EDEFAULT;

	protected DoKomponenteImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DobjPackage.Literals.DO_KOMPONENTE;
	}

	@Override
	public long getKomponentenId() {
		return komponentenId;
	}

	@Override
	public void setKomponentenId(final long newKomponentenId) {
		final long old = komponentenId;
		komponentenId = newKomponentenId;
		// The SET notification for feature 0 carries old and new value and is sent even when both
		// are equal.
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 0, old, komponentenId));
		}
	}

	@Override
	public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
		return featureID == 0 ? getKomponentenId() : super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(final int featureID, final Object newValue) {
		if (featureID == 0) {
			setKomponentenId((Long) newValue);
		} else {
			super.eSet(featureID, newValue);
		}
	}

	@Override
	public void eUnset(final int featureID) {
		if (featureID == 0) {
			setKomponentenId(KOMPONENTEN_ID_EDEFAULT);
		} else {
			super.eUnset(featureID);
		}
	}

	@Override
	public boolean eIsSet(final int featureID) {
		return featureID == 0 ? komponentenId != KOMPONENTEN_ID_EDEFAULT : super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		return eIsProxy() ? super.toString() : super.toString() + " (komponentenId: " + komponentenId + ")";
	}
}
