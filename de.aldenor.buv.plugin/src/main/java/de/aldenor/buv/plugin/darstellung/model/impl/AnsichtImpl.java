/*
 * Holds an Ansicht's single contained Darstellung and keeps both ends of that containment
 * consistent with EMF notifications. setDarstellung detaches the old value, attaches the new one,
 * stores it through basicSetDarstellung and dispatches all notifications as one chain.
 * eInverseRemove is the callback through which this field is cleared when the Darstellung is moved
 * into another container. The reflective eGet, eSet, eUnset and eIsSet route the Darstellung's
 * feature ID to these methods and pass every other ID to the named base class.
 */
package de.aldenor.buv.plugin.darstellung.model.impl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

import com.bitctrl.lib.eclipse.emf.eclipse.model.impl.NamedImpl;

import de.aldenor.buv.plugin.darstellung.model.Ansicht;
import de.aldenor.buv.plugin.darstellung.model.Darstellung;
import de.aldenor.buv.plugin.darstellung.model.DarstellungPackage;

/**
 * Implementierung von {@link Ansicht}; die Darstellung ist enthalten.
 */
public class AnsichtImpl extends NamedImpl implements Ansicht {
	/**
	 * Null until set; eIsSet reports the feature as set exactly when this is non-null, and eUnset
	 * goes back to null through setDarstellung.
	 */
	protected Darstellung darstellung;

	protected AnsichtImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DarstellungPackage.Literals.ANSICHT;
	}

	@Override
	public Darstellung getDarstellung() {
		return darstellung;
	}

	/**
	 * Stores the value without touching the other end. The SET notification is appended to msgs,
	 * or becomes the chain when msgs is null, and the caller dispatches it.
	 */
	public NotificationChain basicSetDarstellung(final Darstellung neu, NotificationChain msgs) {
		final Darstellung alt = darstellung;
		darstellung = neu;
		if (eNotificationRequired()) {
			final ENotificationImpl n = new ENotificationImpl(this, Notification.SET,
					DarstellungPackage.ANSICHT__DARSTELLUNG, alt, neu);
			if (msgs == null) {
				msgs = n;
			} else {
				msgs.add(n);
			}
		}
		return msgs;
	}

	@Override
	public void setDarstellung(final Darstellung neu) {
		// Same instance: nothing is relinked, and only a touch notification with equal old and new
		// value is sent.
		if (neu != darstellung) {
			NotificationChain msgs = null;
			if (darstellung != null) {
				// The old value is detached, the new one attached, and then the field is stored.
				// All three notifications are collected in one chain, so listeners see them only
				// after the state is complete.
				msgs = ((InternalEObject) darstellung).eInverseRemove(this,
						EOPPOSITE_FEATURE_BASE - DarstellungPackage.ANSICHT__DARSTELLUNG, null, msgs);
			}
			if (neu != null) {
				msgs = ((InternalEObject) neu).eInverseAdd(this,
						EOPPOSITE_FEATURE_BASE - DarstellungPackage.ANSICHT__DARSTELLUNG, null, msgs);
			}
			msgs = basicSetDarstellung(neu, msgs);
			if (msgs != null) {
				msgs.dispatch();
			}
		} else if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, DarstellungPackage.ANSICHT__DARSTELLUNG, neu, neu));
		}
	}

	@Override
	public NotificationChain eInverseRemove(final InternalEObject otherEnd, final int featureID,
			final NotificationChain msgs) {
		if (featureID == DarstellungPackage.ANSICHT__DARSTELLUNG) {
			// Called when the contained Darstellung is taken by another container. Only the field
			// is cleared, because the other side has already done its part.
			return basicSetDarstellung(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
		return featureID == DarstellungPackage.ANSICHT__DARSTELLUNG ? getDarstellung()
				: super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(final int featureID, final Object newValue) {
		if (featureID == DarstellungPackage.ANSICHT__DARSTELLUNG) {
			setDarstellung((Darstellung) newValue);
		} else {
			super.eSet(featureID, newValue);
		}
	}

	@Override
	public void eUnset(final int featureID) {
		if (featureID == DarstellungPackage.ANSICHT__DARSTELLUNG) {
			setDarstellung(null);
		} else {
			super.eUnset(featureID);
		}
	}

	@Override
	public boolean eIsSet(final int featureID) {
		return featureID == DarstellungPackage.ANSICHT__DARSTELLUNG ? darstellung != null : super.eIsSet(featureID);
	}
}
