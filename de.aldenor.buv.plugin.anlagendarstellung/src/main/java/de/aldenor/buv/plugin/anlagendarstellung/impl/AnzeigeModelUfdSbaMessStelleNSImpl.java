/*
 * Adds nothing to AnzeigeModelTypAbstractImpl except the EClass
 * ANZEIGE_MODEL_UFD_SBA_MESS_STELLE_NS, which EMF uses to tell instances of this display model
 * from the others.
 */
package de.aldenor.buv.plugin.anlagendarstellung.impl;

import de.aldenor.buv.plugin.anlagendarstellung.AnlagendarstellungPackage;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeModelUfdSbaMessStelleNS;

import org.eclipse.emf.ecore.EClass;

/**
 * Modell-Implementierung von {@link AnzeigeModelUfdSbaMessStelleNS}.
 */
public class AnzeigeModelUfdSbaMessStelleNSImpl extends AnzeigeModelTypAbstractImpl implements AnzeigeModelUfdSbaMessStelleNS {

	protected AnzeigeModelUfdSbaMessStelleNSImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return AnlagendarstellungPackage.Literals.ANZEIGE_MODEL_UFD_SBA_MESS_STELLE_NS;
	}
}
