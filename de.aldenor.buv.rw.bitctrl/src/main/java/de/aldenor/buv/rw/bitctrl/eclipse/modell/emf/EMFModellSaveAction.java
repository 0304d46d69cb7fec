/*
 * Connects the generic save action to EMF storage: each save uses a fresh EMFModellEinstellungen
 * for the type given at construction, so subclasses only supply the object to store.
 */
package de.aldenor.buv.rw.bitctrl.eclipse.modell.emf;

import de.aldenor.buv.rw.bitctrl.eclipse.modell.ModellEinstellungen;
import de.aldenor.buv.rw.bitctrl.eclipse.modell.ModellSaveAction;
import de.aldenor.buv.rw.bitctrl.eclipse.modell.emf.storage.Named;

import org.eclipse.emf.ecore.EObject;

/**
 * Legt ein EMF-Modell unter einem Namen ab.
 */
public abstract class EMFModellSaveAction<T extends EObject> extends ModellSaveAction<Named, T> {

	private final Class<T> type;

	protected EMFModellSaveAction(final Class<T> type) {
		this.type = type;
	}

	@Override
	protected ModellEinstellungen<Named, T> createModelEinstellungen() {
		return new EMFModellEinstellungen<>(type);
	}
}
