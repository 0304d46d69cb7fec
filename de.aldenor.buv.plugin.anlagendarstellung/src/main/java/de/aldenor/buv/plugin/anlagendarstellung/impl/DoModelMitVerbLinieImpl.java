/*
 * Display object that can aim one connecting line at another object of the same kind and also hold
 * a list of such objects. The single target resolves proxies lazily on read and notifies listeners
 * on change, while the targetOf list is created on first access. The two references are stored
 * independently: setting target here adds nothing to the other object's targetOf list. The
 * reflective eGet, eSet, eUnset and eIsSet route this class's two feature IDs to these accessors
 * and pass every other ID to DoModelImpl.
 */
package de.aldenor.buv.plugin.anlagendarstellung.impl;

import de.aldenor.buv.plugin.anlagendarstellung.AnlagendarstellungPackage;
import de.aldenor.buv.plugin.anlagendarstellung.DoModelMitVerbLinie;
import de.aldenor.buv.plugin.dobj.model.impl.DoModelImpl;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * Darstellungsobjekt mit Verbindungslinie: das Ziel der Linie (target) und die Objekte, deren
 * Linie auf dieses Objekt zeigt (targetOf).
 */
public class DoModelMitVerbLinieImpl extends DoModelImpl implements DoModelMitVerbLinie {

	/** Objekte, die dieses Objekt als Ziel haben */
	protected EList<DoModelMitVerbLinie> targetOf;

	/** Ziel der Verbindungslinie */
	protected DoModelMitVerbLinie target;

	protected DoModelMitVerbLinieImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return AnlagendarstellungPackage.Literals.DO_MODEL_MIT_VERB_LINIE;
	}

	/**
	 * Creates the list on the first call, so callers always get a non-null list; it holds plain
	 * references, not containment, and resolves proxies when elements are read.
	 */
	public EList<DoModelMitVerbLinie> getTargetOf() {
		if (targetOf == null) {
			targetOf = new EObjectResolvingEList<DoModelMitVerbLinie>(DoModelMitVerbLinie.class, this,
					AnlagendarstellungPackage.DO_MODEL_MIT_VERB_LINIE__TARGET_OF);
		}
		return targetOf;
	}

	public DoModelMitVerbLinie getTarget() {
		if (target != null && target.eIsProxy()) {
			final InternalEObject oldTarget = (InternalEObject) target;
			target = (DoModelMitVerbLinie) eResolveProxy(oldTarget);
			// A RESOLVE notification goes out only when resolution actually replaced the proxy and
			// listeners are attached.
			if (target != oldTarget && eNotificationRequired()) {
				eNotify(new ENotificationImpl(this, Notification.RESOLVE,
						AnlagendarstellungPackage.DO_MODEL_MIT_VERB_LINIE__TARGET, oldTarget, target));
			}
		}
		return target;
	}

	/**
	 * Returns the stored reference as is, possibly an unresolved proxy; eGet uses it when resolve
	 * is false.
	 */
	public DoModelMitVerbLinie basicGetTarget() {
		return target;
	}

	/**
	 * Sends a SET notification with old and new target even when both are the same object.
	 */
	public void setTarget(final DoModelMitVerbLinie newTarget) {
		final DoModelMitVerbLinie oldTarget = target;
		target = newTarget;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, AnlagendarstellungPackage.DO_MODEL_MIT_VERB_LINIE__TARGET,
					oldTarget, target));
		}
	}

	@Override
	public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
		switch (featureID) {
			case AnlagendarstellungPackage.DO_MODEL_MIT_VERB_LINIE__TARGET_OF:
				return getTargetOf();
			case AnlagendarstellungPackage.DO_MODEL_MIT_VERB_LINIE__TARGET:
				return resolve ? getTarget() : basicGetTarget();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(final int featureID, final Object newValue) {
		switch (featureID) {
			case AnlagendarstellungPackage.DO_MODEL_MIT_VERB_LINIE__TARGET_OF:
				// Clearing first makes this a full replacement: the list afterwards holds the
				// given elements, not the old entries plus these.
				getTargetOf().clear();
				getTargetOf().addAll((Collection<? extends DoModelMitVerbLinie>) newValue);
				return;
			case AnlagendarstellungPackage.DO_MODEL_MIT_VERB_LINIE__TARGET:
				setTarget((DoModelMitVerbLinie) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(final int featureID) {
		switch (featureID) {
			case AnlagendarstellungPackage.DO_MODEL_MIT_VERB_LINIE__TARGET_OF:
				getTargetOf().clear();
				return;
			case AnlagendarstellungPackage.DO_MODEL_MIT_VERB_LINIE__TARGET:
				setTarget(null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(final int featureID) {
		switch (featureID) {
			case AnlagendarstellungPackage.DO_MODEL_MIT_VERB_LINIE__TARGET_OF:
				// Reads the field directly so asking whether the list is set never creates it; an
				// empty list counts as unset.
				return targetOf != null && !targetOf.isEmpty();
			case AnlagendarstellungPackage.DO_MODEL_MIT_VERB_LINIE__TARGET:
				return target != null;
		}
		return super.eIsSet(featureID);
	}
}
