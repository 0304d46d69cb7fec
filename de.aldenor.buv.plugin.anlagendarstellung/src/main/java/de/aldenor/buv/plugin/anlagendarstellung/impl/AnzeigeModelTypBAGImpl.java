/*
 * A display-model variant with no extra state; its only override returns ANZEIGE_MODEL_TYP_BAG as
 * the EClass, so every attribute, setter and notification comes from the abstract base.
 */
package de.aldenor.buv.plugin.anlagendarstellung.impl;

import de.aldenor.buv.plugin.anlagendarstellung.AnlagendarstellungPackage;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeModelTypBAG;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '
 * <em><b>Anzeige Model Typ BAG</b></em>'.
 */
public class AnzeigeModelTypBAGImpl extends
		AnzeigeModelTypAbstractImpl implements AnzeigeModelTypBAG {
	protected AnzeigeModelTypBAGImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return AnlagendarstellungPackage.Literals.ANZEIGE_MODEL_TYP_BAG;
	}

} //AnzeigeModelTypBAGImpl
