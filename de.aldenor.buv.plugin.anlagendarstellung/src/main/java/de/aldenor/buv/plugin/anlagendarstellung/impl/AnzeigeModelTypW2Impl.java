/*
 * Reports ANZEIGE_MODEL_TYP_W2 as its EClass and otherwise behaves exactly like
 * AnzeigeModelTypAbstractImpl; the protected constructor limits creation to this package and
 * subclasses.
 */
package de.aldenor.buv.plugin.anlagendarstellung.impl;

import de.aldenor.buv.plugin.anlagendarstellung.AnlagendarstellungPackage;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeModelTypW2;

import org.eclipse.emf.ecore.EClass;

/**
 * Modell-Implementierung von {@link AnzeigeModelTypW2}.
 */
public class AnzeigeModelTypW2Impl extends AnzeigeModelTypAbstractImpl implements AnzeigeModelTypW2 {

	protected AnzeigeModelTypW2Impl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return AnlagendarstellungPackage.Literals.ANZEIGE_MODEL_TYP_W2;
	}
}
