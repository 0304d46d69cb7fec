/*
 * Adds a column layout to a Darstellung: a lazily created list of contained columns and a border
 * flag. Each reflective method switches over the two feature IDs of this class and passes any
 * other ID to DarstellungImpl for the inherited Darstellung features. setSpaltenBorder sends a SET
 * notification whenever listeners are attached.
 */
package de.aldenor.buv.plugin.darstellung.model.impl;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

import de.aldenor.buv.plugin.darstellung.model.DarstellungPackage;
import de.aldenor.buv.plugin.darstellung.model.DarstellungsSpalte;
import de.aldenor.buv.plugin.darstellung.model.StilisierteDarstellung;

/**
 * Implementierung von {@link StilisierteDarstellung}: die Spalten (enthalten) und ob sie umrandet werden.
 */
public class StilisierteDarstellungImpl extends DarstellungImpl implements StilisierteDarstellung {
	/**
	 * Default of the border flag. eIsSet compares against it and eUnset resets to it, so it must
	 * match the "false" default declared in the package.
	 */
	protected static final boolean SPALTEN_BORDER_EDEFAULT = false;

	protected EList<DarstellungsSpalte> spalten;
	/**
	 * Starts at the default, so a new instance reads as unset for this feature.
	 */
	protected boolean spaltenBorder = SPALTEN_BORDER_EDEFAULT;

	protected StilisierteDarstellungImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DarstellungPackage.Literals.STILISIERTE_DARSTELLUNG;
	}

	/**
	 * Containment list: a column added here is removed from any earlier container and is then
	 * owned by this object.
	 */
	@Override
	public EList<DarstellungsSpalte> getSpalten() {
		if (spalten == null) {
			spalten = new EObjectContainmentEList<DarstellungsSpalte>(DarstellungsSpalte.class, this,
					DarstellungPackage.STILISIERTE_DARSTELLUNG__SPALTEN);
		}
		return spalten;
	}

	@Override
	public boolean isSpaltenBorder() {
		return spaltenBorder;
	}

	@Override
	public void setSpaltenBorder(final boolean newSpaltenBorder) {
		final boolean old = spaltenBorder;
		spaltenBorder = newSpaltenBorder;
		// The notification is sent even when the value did not change; old and new are then equal.
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, DarstellungPackage.STILISIERTE_DARSTELLUNG__SPALTEN_BORDER,
					old, spaltenBorder));
		}
	}

	@Override
	public NotificationChain eInverseRemove(final InternalEObject otherEnd, final int featureID,
			final NotificationChain msgs) {
		if (featureID == DarstellungPackage.STILISIERTE_DARSTELLUNG__SPALTEN) {
			// Called when another container takes a column away; only the list entry is dropped.
			return ((InternalEList<?>) getSpalten()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
		switch (featureID) {
		case DarstellungPackage.STILISIERTE_DARSTELLUNG__SPALTEN:
			return getSpalten();
		case DarstellungPackage.STILISIERTE_DARSTELLUNG__SPALTEN_BORDER:
			// Returned boxed, because the reflective API returns an Object.
			return isSpaltenBorder();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(final int featureID, final Object newValue) {
		switch (featureID) {
		case DarstellungPackage.STILISIERTE_DARSTELLUNG__SPALTEN:
			getSpalten().clear();
			getSpalten().addAll((Collection<? extends DarstellungsSpalte>) newValue);
			return;
		case DarstellungPackage.STILISIERTE_DARSTELLUNG__SPALTEN_BORDER:
			// Unboxes the value and goes through the setter, so listeners are notified as on a
			// direct call.
			setSpaltenBorder((Boolean) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(final int featureID) {
		switch (featureID) {
		case DarstellungPackage.STILISIERTE_DARSTELLUNG__SPALTEN:
			getSpalten().clear();
			return;
		case DarstellungPackage.STILISIERTE_DARSTELLUNG__SPALTEN_BORDER:
			// Unset writes the default through the setter, so listeners also see the reset.
			setSpaltenBorder(SPALTEN_BORDER_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(final int featureID) {
		switch (featureID) {
		case DarstellungPackage.STILISIERTE_DARSTELLUNG__SPALTEN:
			return spalten != null && !spalten.isEmpty();
		case DarstellungPackage.STILISIERTE_DARSTELLUNG__SPALTEN_BORDER:
			// The flag counts as set only when it is true; explicitly setting it to false reads as
			// unset.
			return spaltenBorder != SPALTEN_BORDER_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}
}
