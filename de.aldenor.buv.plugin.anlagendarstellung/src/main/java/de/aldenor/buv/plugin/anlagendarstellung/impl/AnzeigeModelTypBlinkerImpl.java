/*
 * A display-model variant that declares no fields and only returns ANZEIGE_MODEL_TYP_BLINKER from
 * eStaticClass, so its Blinken and Blinktakt values are the inherited ones with the same defaults.
 */
package de.aldenor.buv.plugin.anlagendarstellung.impl;

import de.aldenor.buv.plugin.anlagendarstellung.AnlagendarstellungPackage;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeModelTypBlinker;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '
 * <em><b>Anzeige Model Typ Blinker</b></em>'.
 */
public class AnzeigeModelTypBlinkerImpl extends
		AnzeigeModelTypAbstractImpl implements AnzeigeModelTypBlinker {
	protected AnzeigeModelTypBlinkerImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return AnlagendarstellungPackage.Literals.ANZEIGE_MODEL_TYP_BLINKER;
	}

} //AnzeigeModelTypBlinkerImpl
