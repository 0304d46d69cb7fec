/*
 * EMF object for the Named wrapper with a name, a contained object and a last-change time. The
 * generic eGet, eSet and eIsSet dispatch on the feature ids of StoragePackage to the typed
 * accessors, and unknown ids go to the superclass. Only the object reference takes part in EMF's
 * inverse bookkeeping.
 */
package de.aldenor.buv.rw.bitctrl.eclipse.modell.emf.storage.impl;

import de.aldenor.buv.rw.bitctrl.eclipse.modell.emf.storage.Named;
import de.aldenor.buv.rw.bitctrl.eclipse.modell.emf.storage.StoragePackage;

import java.util.Date;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * Hülle eines als EMF-Objekt abgelegten Modells: Name, enthaltenes Objekt, letzte Änderung.
 */
public class NamedImpl extends MinimalEObjectImpl.Container implements Named {

	private String name;

	private EObject object;

	private Date lastModification;

	@Override
	protected EClass eStaticClass() {
		// Links this implementation to the Named class of the storage package.
		return StoragePackage.eINSTANCE.getNamed();
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(String value) {
		name = value;
	}

	@Override
	public EObject getObject() {
		return object;
	}

	@Override
	public void setObject(EObject value) {
		if (value != object) {
			NotificationChain msgs = null;
			if (object != null) {
				// Setting the same object again does nothing; otherwise the old object is told to
				// drop this wrapper and the new one to take it, and the collected notifications
				// are sent only after the field is set.
				msgs = ((InternalEObject) object).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - StoragePackage.NAMED__OBJECT, null, msgs);
			}
			if (value != null) {
				msgs = ((InternalEObject) value).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - StoragePackage.NAMED__OBJECT, null, msgs);
			}
			object = value;
			if (msgs != null) {
				msgs.dispatch();
			}
		}
	}

	@Override
	public Date getLastModification() {
		return lastModification;
	}

	@Override
	public void setLastModification(Date value) {
		lastModification = value;
	}

	/**
	 * Called by EMF for the object feature; clears the field without adding a notification.
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		if (featureID == StoragePackage.NAMED__OBJECT) {
			object = null;
			return msgs;
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case StoragePackage.NAMED__NAME:
			return getName();
		case StoragePackage.NAMED__OBJECT:
			return getObject();
		case StoragePackage.NAMED__LAST_MODIFICATION:
			return getLastModification();
		default:
			return super.eGet(featureID, resolve, coreType);
		}
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case StoragePackage.NAMED__NAME:
			setName((String) newValue);
			return;
		case StoragePackage.NAMED__OBJECT:
			setObject((EObject) newValue);
			return;
		case StoragePackage.NAMED__LAST_MODIFICATION:
			setLastModification((Date) newValue);
			return;
		default:
			super.eSet(featureID, newValue);
		}
	}

	@Override
	public boolean eIsSet(int featureID) {
		// A feature counts as set when its value is not null.
		switch (featureID) {
		case StoragePackage.NAMED__NAME:
			return name != null;
		case StoragePackage.NAMED__OBJECT:
			return object != null;
		case StoragePackage.NAMED__LAST_MODIFICATION:
			return lastModification != null;
		default:
			return super.eIsSet(featureID);
		}
	}
}
