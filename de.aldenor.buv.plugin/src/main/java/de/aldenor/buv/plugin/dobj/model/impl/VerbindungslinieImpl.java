/*
 * Models a connection line between two display object models, a source and a target, kept
 * consistent in both directions with the models' outgoing (feature 7) and incoming (feature 8)
 * connections. Setting an end through setQuelle, setZiel or eSet goes through setze, which
 * detaches the line from the old model, attaches it to the new one and then stores the field via
 * basicSet. When a model changes its own list instead, EMF calls eInverseAdd or eInverseRemove
 * here, which update only this side. The notifications of one change are gathered in a
 * NotificationChain and dispatched together.
 */
package de.aldenor.buv.plugin.dobj.model.impl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

import de.aldenor.buv.plugin.dobj.model.DoModel;
import de.aldenor.buv.plugin.dobj.model.DobjPackage;
import de.aldenor.buv.plugin.dobj.model.Verbindungslinie;

/**
 * Implementierung von {@link Verbindungslinie}; Quelle und Ziel sind die Gegenseiten der ausgehenden (7) und
 * eingehenden (8) Verbindungen des {@link DoModel}.
 */
public class VerbindungslinieImpl extends EObjectImpl implements Verbindungslinie {
	protected DoModel quelle;
	protected DoModel ziel;

	protected VerbindungslinieImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DobjPackage.Literals.VERBINDUNGSLINIE;
	}

	@Override
	public DoModel getQuelle() {
		return quelle;
	}

	@Override
	public void setQuelle(final DoModel newQuelle) {
		setze(0, 7, newQuelle);
	}

	@Override
	public DoModel getZiel() {
		return ziel;
	}

	@Override
	public void setZiel(final DoModel newZiel) {
		setze(1, 8, newZiel);
	}

	/**
	 * featureID 0 is the source and 1 the target; gegenseite is the matching feature ID of
	 * DoModel. Example: setZiel(m) while ziel is k removes the line from feature 8 of k, adds it
	 * to feature 8 of m, then sets ziel to m. Passing the current instance returns at once without
	 * any notification.
	 */
	private void setze(final int featureID, final int gegenseite, final DoModel neu) {
		final DoModel alt = featureID == 0 ? quelle : ziel;
		if (neu == alt) {
			return;
		}
		NotificationChain msgs = null;
		if (alt != null) {
			msgs = ((InternalEObject) alt).eInverseRemove(this, gegenseite, DoModel.class, msgs);
		}
		if (neu != null) {
			msgs = ((InternalEObject) neu).eInverseAdd(this, gegenseite, DoModel.class, msgs);
		}
		// basicSet appends its own SET notification after the inverse updates, so a single
		// dispatch delivers every change of this step.
		msgs = basicSet(featureID, neu, msgs);
		if (msgs != null) {
			msgs.dispatch();
		}
	}

	private NotificationChain basicSet(final int featureID, final DoModel neu, NotificationChain msgs) {
		final DoModel alt = featureID == 0 ? quelle : ziel;
		if (featureID == 0) {
			quelle = neu;
		} else {
			ziel = neu;
		}
		if (eNotificationRequired()) {
			final ENotificationImpl n = new ENotificationImpl(this, Notification.SET, featureID, alt, neu);
			if (msgs == null) {
				msgs = n;
			} else {
				msgs.add(n);
			}
		}
		return msgs;
	}

	@Override
	public NotificationChain eInverseAdd(final InternalEObject otherEnd, final int featureID, NotificationChain msgs) {
		if (featureID == 0 || featureID == 1) {
			final DoModel alt = featureID == 0 ? quelle : ziel;
			if (alt != null) {
				// A line belongs to one source and one target at a time, so the old model is asked
				// to drop the line from its list before the new one is stored.
				msgs = ((InternalEObject) alt).eInverseRemove(this, featureID == 0 ? 7 : 8, DoModel.class, msgs);
			}
			return basicSet(featureID, (DoModel) otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(final InternalEObject otherEnd, final int featureID,
			final NotificationChain msgs) {
		if (featureID == 0 || featureID == 1) {
			return basicSet(featureID, null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
		switch (featureID) {
		case 0:
			return getQuelle();
		case 1:
			return getZiel();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(final int featureID, final Object newValue) {
		switch (featureID) {
		case 0:
			setQuelle((DoModel) newValue);
			return;
		case 1:
			setZiel((DoModel) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(final int featureID) {
		if (featureID == 0 || featureID == 1) {
			eSet(featureID, null);
		} else {
			super.eUnset(featureID);
		}
	}

	@Override
	public boolean eIsSet(final int featureID) {
		switch (featureID) {
		case 0:
			return quelle != null;
		case 1:
			return ziel != null;
		}
		return super.eIsSet(featureID);
	}
}
