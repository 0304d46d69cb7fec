/*
 * Binds the inherited display-model features of AnzeigeModelTypAbstractImpl to the EClass
 * ANZEIGE_MODEL_TYP_W; nothing else is added or overridden.
 */
package de.aldenor.buv.plugin.anlagendarstellung.impl;

import de.aldenor.buv.plugin.anlagendarstellung.AnlagendarstellungPackage;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeModelTypW;

import org.eclipse.emf.ecore.EClass;

/**
 * Modell-Implementierung von {@link AnzeigeModelTypW}.
 */
public class AnzeigeModelTypWImpl extends AnzeigeModelTypAbstractImpl implements AnzeigeModelTypW {

	protected AnzeigeModelTypWImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return AnlagendarstellungPackage.Literals.ANZEIGE_MODEL_TYP_W;
	}
}
