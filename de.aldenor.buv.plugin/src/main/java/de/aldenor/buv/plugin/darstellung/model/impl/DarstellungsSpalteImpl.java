/*
 * Lets a display column list display objects by reference without owning them. The list is created
 * lazily on first access as a resolving, non-containment list, so adding an object here leaves it
 * in whatever container holds it. The reflective methods route the list's feature ID to that list
 * and pass every other ID to the named base class.
 */
package de.aldenor.buv.plugin.darstellung.model.impl;

import java.util.Collection;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

import com.bitctrl.lib.eclipse.emf.eclipse.model.impl.NamedImpl;

import de.aldenor.buv.plugin.darstellung.model.DarstellungPackage;
import de.aldenor.buv.plugin.darstellung.model.DarstellungsSpalte;
import de.aldenor.buv.plugin.dobj.model.DoModel;

/**
 * Implementierung von {@link DarstellungsSpalte}; die Darstellungsobjekte liegen in den Ebenen und werden nur referenziert.
 */
public class DarstellungsSpalteImpl extends NamedImpl implements DarstellungsSpalte {
	/**
	 * Null until getDoObjekte is first called.
	 */
	protected EList<DoModel> doObjekte;

	protected DarstellungsSpalteImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DarstellungPackage.Literals.DARSTELLUNGS_SPALTE;
	}

	@Override
	public EList<DoModel> getDoObjekte() {
		if (doObjekte == null) {
			doObjekte = new EObjectResolvingEList<DoModel>(DoModel.class, this, DarstellungPackage.DARSTELLUNGS_SPALTE__DO_OBJEKTE);
		}
		return doObjekte;
	}


	@Override
	public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
		return featureID == DarstellungPackage.DARSTELLUNGS_SPALTE__DO_OBJEKTE ? getDoObjekte() : super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(final int featureID, final Object newValue) {
		if (featureID == DarstellungPackage.DARSTELLUNGS_SPALTE__DO_OBJEKTE) {
			// Replacement is a clear followed by addAll, so the new contents keep the order of the
			// given collection.
			getDoObjekte().clear();
			getDoObjekte().addAll((Collection<? extends DoModel>) newValue);
		} else {
			super.eSet(featureID, newValue);
		}
	}

	@Override
	public void eUnset(final int featureID) {
		if (featureID == DarstellungPackage.DARSTELLUNGS_SPALTE__DO_OBJEKTE) {
			getDoObjekte().clear();
		} else {
			super.eUnset(featureID);
		}
	}

	@Override
	public boolean eIsSet(final int featureID) {
		// The field is read directly, so a query does not create the list. Null and empty both
		// count as unset.
		return featureID == DarstellungPackage.DARSTELLUNGS_SPALTE__DO_OBJEKTE ? doObjekte != null && !doObjekte.isEmpty()
				: super.eIsSet(featureID);
	}
}
