/*
 * A display-model variant that reports ANZEIGE_MODEL_TYP_D2 as its EClass and otherwise relies
 * entirely on the abstract base for attributes, notifications and reflective access.
 */
package de.aldenor.buv.plugin.anlagendarstellung.impl;

import de.aldenor.buv.plugin.anlagendarstellung.AnlagendarstellungPackage;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeModelTypD2;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '
 * <em><b>Anzeige Model Typ D2</b></em>'.
 */
public class AnzeigeModelTypD2Impl extends
		AnzeigeModelTypAbstractImpl implements AnzeigeModelTypD2 {
	protected AnzeigeModelTypD2Impl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return AnlagendarstellungPackage.Literals.ANZEIGE_MODEL_TYP_D2;
	}

}
