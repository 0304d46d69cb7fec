/*
 * A display-model variant that differs from its siblings only by returning ANZEIGE_MODEL_TYP_D as
 * its EClass; all state and notification logic is inherited from the abstract base.
 */
package de.aldenor.buv.plugin.anlagendarstellung.impl;

import de.aldenor.buv.plugin.anlagendarstellung.AnlagendarstellungPackage;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeModelTypD;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '
 * <em><b>Anzeige Model Typ D</b></em>'.
 */
public class AnzeigeModelTypDImpl extends
		AnzeigeModelTypAbstractImpl implements AnzeigeModelTypD {
	protected AnzeigeModelTypDImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return AnlagendarstellungPackage.Literals.ANZEIGE_MODEL_TYP_D;
	}

} //AnzeigeModelTypDImpl
