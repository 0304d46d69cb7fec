/* Stand-in for the BitCtrl Eclipse library com.bitctrl.lib.eclipse (stubs/): outside code that no registry serves. */
package com.bitctrl.lib.eclipse.emf.eclipse.model.impl;

import org.eclipse.emf.common.util.BasicEMap;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;

import com.bitctrl.lib.eclipse.emf.eclipse.model.EclipsePackage;

/** An entry of a map from model object to model object (features key and value). */
public class TupelImpl extends DynamicEObjectImpl implements BasicEMap.Entry<EObject, EObject> {
	protected int hash = -1;

	public TupelImpl() {
		super(EclipsePackage.Literals.TUPEL);
	}

	@Override
	public EObject getKey() {
		return (EObject) eGet(eClass().getEStructuralFeatures().get(0));
	}

	@Override
	public void setKey(final EObject key) {
		eSet(eClass().getEStructuralFeatures().get(0), key);
	}

	@Override
	public EObject getValue() {
		return (EObject) eGet(eClass().getEStructuralFeatures().get(1));
	}

	@Override
	public EObject setValue(final EObject value) {
		final EObject old = getValue();
		eSet(eClass().getEStructuralFeatures().get(1), value);
		return old;
	}

	@Override
	public int getHash() {
		if (hash == -1) {
			final Object key = getKey();
			hash = key == null ? 0 : key.hashCode();
		}
		return hash;
	}

	@Override
	public void setHash(final int hash) {
		this.hash = hash;
	}
}
