/*
 * Concrete Picker class that adds no fields or behaviour to DoModelMitVerbLinieImpl and only
 * reports PICKER as its EClass for reflective lookups.
 */
package de.aldenor.buv.plugin.anlagendarstellung.impl;

import de.aldenor.buv.plugin.anlagendarstellung.AnlagendarstellungPackage;
import de.aldenor.buv.plugin.anlagendarstellung.Picker;

import org.eclipse.emf.ecore.EClass;

/**
 * Modell-Implementierung von {@link Picker}.
 */
public class PickerImpl extends DoModelMitVerbLinieImpl implements Picker {

	protected PickerImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return AnlagendarstellungPackage.Literals.PICKER;
	}
}
