/*
 * Inherits all state and reflective behaviour from AnzeigeModelTypAbstractImpl and differs only in
 * returning ANZEIGE_MODEL_TYP_A from eStaticClass, the EClass its instances report.
 */
package de.aldenor.buv.plugin.anlagendarstellung.impl;

import de.aldenor.buv.plugin.anlagendarstellung.AnlagendarstellungPackage;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeModelTypA;

import org.eclipse.emf.ecore.EClass;

/**
 * Modell-Implementierung von {@link AnzeigeModelTypA}.
 */
public class AnzeigeModelTypAImpl extends AnzeigeModelTypAbstractImpl implements AnzeigeModelTypA {

	protected AnzeigeModelTypAImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return AnlagendarstellungPackage.Literals.ANZEIGE_MODEL_TYP_A;
	}
}
