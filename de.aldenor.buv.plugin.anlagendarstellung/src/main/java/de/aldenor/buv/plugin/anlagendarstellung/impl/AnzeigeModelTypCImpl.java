/*
 * A display-model variant that adds no state; overriding eStaticClass to return
 * ANZEIGE_MODEL_TYP_C is its only difference from the inherited attribute handling and
 * notifications.
 */
package de.aldenor.buv.plugin.anlagendarstellung.impl;

import de.aldenor.buv.plugin.anlagendarstellung.AnlagendarstellungPackage;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeModelTypC;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '
 * <em><b>Anzeige Model Typ C</b></em>'.
 */
public class AnzeigeModelTypCImpl extends
		AnzeigeModelTypAbstractImpl implements AnzeigeModelTypC {
	protected AnzeigeModelTypCImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return AnlagendarstellungPackage.Literals.ANZEIGE_MODEL_TYP_C;
	}

} //AnzeigeModelTypCImpl
