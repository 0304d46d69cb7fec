/*
 * A display model with no fields of its own: every feature comes from AnzeigeModelTypAbstractImpl,
 * and only the EClass ANZEIGE_MODEL_TYP_W1 distinguishes it.
 */
package de.aldenor.buv.plugin.anlagendarstellung.impl;

import de.aldenor.buv.plugin.anlagendarstellung.AnlagendarstellungPackage;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeModelTypW1;

import org.eclipse.emf.ecore.EClass;

/**
 * Modell-Implementierung von {@link AnzeigeModelTypW1}.
 */
public class AnzeigeModelTypW1Impl extends AnzeigeModelTypAbstractImpl implements AnzeigeModelTypW1 {

	protected AnzeigeModelTypW1Impl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return AnlagendarstellungPackage.Literals.ANZEIGE_MODEL_TYP_W1;
	}
}
