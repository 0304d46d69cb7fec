/*
 * A display-model variant that only reports ANZEIGE_MODEL_TYP_C2 as its EClass; storage, change
 * notifications and reflective get, set and unset all come from the abstract base.
 */
package de.aldenor.buv.plugin.anlagendarstellung.impl;

import de.aldenor.buv.plugin.anlagendarstellung.AnlagendarstellungPackage;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeModelTypC2;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '
 * <em><b>Anzeige Model Typ C2</b></em>'.
 */
public class AnzeigeModelTypC2Impl extends
		AnzeigeModelTypAbstractImpl implements AnzeigeModelTypC2 {
	protected AnzeigeModelTypC2Impl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return AnlagendarstellungPackage.Literals.ANZEIGE_MODEL_TYP_C2;
	}

} //AnzeigeModelTypC2Impl
