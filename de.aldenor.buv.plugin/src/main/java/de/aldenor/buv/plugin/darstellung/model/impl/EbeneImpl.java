/*
 * Keeps the display objects of a layer as contained children and finds the layer's Darstellung
 * through its container. The containment list is created lazily, and adding an object to it moves
 * the object out of any earlier container. eInverseRemove is how another container takes an object
 * back out. The reflective methods map the list's feature ID to it and leave all other IDs to the
 * named base class.
 */
package de.aldenor.buv.plugin.darstellung.model.impl;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

import com.bitctrl.lib.eclipse.emf.eclipse.model.impl.NamedImpl;

import de.aldenor.buv.plugin.darstellung.model.Darstellung;
import de.aldenor.buv.plugin.darstellung.model.DarstellungPackage;
import de.aldenor.buv.plugin.darstellung.model.Ebene;
import de.aldenor.buv.plugin.dobj.model.DoModel;

/**
 * Implementierung von {@link Ebene}; die Darstellungsobjekte sind enthalten.
 */
public class EbeneImpl extends NamedImpl implements Ebene {
	protected EList<DoModel> doObjekte;

	protected EbeneImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DarstellungPackage.Literals.EBENE;
	}

	@Override
	public EList<DoModel> getDoObjekte() {
		if (doObjekte == null) {
			doObjekte = new EObjectContainmentEList<DoModel>(DoModel.class, this, DarstellungPackage.EBENE__DO_OBJEKTE);
		}
		return doObjekte;
	}

	@Override
	public Darstellung getDarstellung() {
		// Not stored in a field: the layer's container is returned if it is a Darstellung, and
		// null otherwise, including for a layer that has no container.
		return eContainer() instanceof Darstellung ? (Darstellung) eContainer() : null;
	}

	@Override
	public NotificationChain eInverseRemove(final InternalEObject otherEnd, final int featureID,
			final NotificationChain msgs) {
		if (featureID == DarstellungPackage.EBENE__DO_OBJEKTE) {
			// Removes the object from the list without another inverse call, because the other
			// side started the move.
			return ((InternalEList<?>) getDoObjekte()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
		return featureID == DarstellungPackage.EBENE__DO_OBJEKTE ? getDoObjekte() : super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(final int featureID, final Object newValue) {
		if (featureID == DarstellungPackage.EBENE__DO_OBJEKTE) {
			// Clearing first releases the current children from this container before the new
			// collection is added.
			getDoObjekte().clear();
			getDoObjekte().addAll((Collection<? extends DoModel>) newValue);
		} else {
			super.eSet(featureID, newValue);
		}
	}

	@Override
	public void eUnset(final int featureID) {
		if (featureID == DarstellungPackage.EBENE__DO_OBJEKTE) {
			getDoObjekte().clear();
		} else {
			super.eUnset(featureID);
		}
	}

	@Override
	public boolean eIsSet(final int featureID) {
		// The field is read directly, so no list is created just to answer, and an empty list
		// reads as unset.
		return featureID == DarstellungPackage.EBENE__DO_OBJEKTE ? doObjekte != null && !doObjekte.isEmpty()
				: super.eIsSet(featureID);
	}
}
