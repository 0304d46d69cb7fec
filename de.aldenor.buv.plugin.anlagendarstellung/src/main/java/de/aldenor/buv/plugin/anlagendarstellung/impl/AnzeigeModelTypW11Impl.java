/*
 * Overrides only eStaticClass, returning ANZEIGE_MODEL_TYP_W11, so instances share every feature
 * of AnzeigeModelTypAbstractImpl but report their own EClass to EMF.
 */
package de.aldenor.buv.plugin.anlagendarstellung.impl;

import de.aldenor.buv.plugin.anlagendarstellung.AnlagendarstellungPackage;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeModelTypW11;

import org.eclipse.emf.ecore.EClass;

/**
 * Modell-Implementierung von {@link AnzeigeModelTypW11}.
 */
public class AnzeigeModelTypW11Impl extends AnzeigeModelTypAbstractImpl implements AnzeigeModelTypW11 {

	protected AnzeigeModelTypW11Impl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return AnlagendarstellungPackage.Literals.ANZEIGE_MODEL_TYP_W11;
	}
}
