/*
 * A display-model variant with no fields of its own; it returns ANZEIGE_MODEL_TYP_D3 from
 * eStaticClass and inherits every attribute, setter and reflective method unchanged.
 */
package de.aldenor.buv.plugin.anlagendarstellung.impl;

import de.aldenor.buv.plugin.anlagendarstellung.AnlagendarstellungPackage;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeModelTypD3;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '
 * <em><b>Anzeige Model Typ D3</b></em>'.
 */
public class AnzeigeModelTypD3Impl extends
		AnzeigeModelTypAbstractImpl implements AnzeigeModelTypD3 {
	protected AnzeigeModelTypD3Impl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return AnlagendarstellungPackage.Literals.ANZEIGE_MODEL_TYP_D3;
	}

} //AnzeigeModelTypD3Impl
