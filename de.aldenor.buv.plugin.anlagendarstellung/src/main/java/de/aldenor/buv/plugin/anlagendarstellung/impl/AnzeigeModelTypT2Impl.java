/*
 * A display-model variant that adds no state and reports ANZEIGE_MODEL_TYP_T2 as its EClass,
 * leaving attribute storage and reflective access entirely to the abstract base.
 */
package de.aldenor.buv.plugin.anlagendarstellung.impl;

import de.aldenor.buv.plugin.anlagendarstellung.AnlagendarstellungPackage;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeModelTypT2;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '
 * <em><b>Anzeige Model Typ T2</b></em>'.
 */
public class AnzeigeModelTypT2Impl extends
		AnzeigeModelTypAbstractImpl implements AnzeigeModelTypT2 {
	protected AnzeigeModelTypT2Impl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return AnlagendarstellungPackage.Literals.ANZEIGE_MODEL_TYP_T2;
	}

} //AnzeigeModelTypT2Impl
