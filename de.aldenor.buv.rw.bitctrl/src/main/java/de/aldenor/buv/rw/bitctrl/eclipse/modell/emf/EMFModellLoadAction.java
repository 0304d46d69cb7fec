/*
 * Connects the generic load action to EMF storage: each run gets a fresh EMFModellEinstellungen
 * for the type given at construction, so subclasses only implement doLoad.
 */
package de.aldenor.buv.rw.bitctrl.eclipse.modell.emf;

import de.aldenor.buv.rw.bitctrl.eclipse.modell.ModellEinstellungen;
import de.aldenor.buv.rw.bitctrl.eclipse.modell.ModellLoadAction;
import de.aldenor.buv.rw.bitctrl.eclipse.modell.emf.storage.Named;

import org.eclipse.emf.ecore.EObject;

/**
 * Lädt ein als EMF-Modell abgelegtes Objekt.
 */
public abstract class EMFModellLoadAction<T extends EObject> extends ModellLoadAction<Named, T> {

	private final Class<T> type;

	protected EMFModellLoadAction(final Class<T> type) {
		this.type = type;
	}

	@Override
	protected ModellEinstellungen<Named, T> createModelEinstellungen() {
		return new EMFModellEinstellungen<>(type);
	}
}
