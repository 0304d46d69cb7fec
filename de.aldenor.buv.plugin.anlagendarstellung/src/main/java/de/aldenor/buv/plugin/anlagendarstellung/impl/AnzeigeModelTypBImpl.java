/*
 * A display-model variant whose single override returns ANZEIGE_MODEL_TYP_B as the EClass; all
 * attribute storage, notifications and reflective access are inherited unchanged from the abstract
 * base.
 */
package de.aldenor.buv.plugin.anlagendarstellung.impl;

import de.aldenor.buv.plugin.anlagendarstellung.AnlagendarstellungPackage;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeModelTypB;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '
 * <em><b>Anzeige Model Typ B</b></em>'.
 */
public class AnzeigeModelTypBImpl extends
		AnzeigeModelTypAbstractImpl implements AnzeigeModelTypB {
	protected AnzeigeModelTypBImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return AnlagendarstellungPackage.Literals.ANZEIGE_MODEL_TYP_B;
	}

} //AnzeigeModelTypBImpl
