/*
 * Concrete display model whose only own behaviour is returning ANZEIGE_MODEL_UFD_MESS_STELLE_NS
 * from eStaticClass; all features and reflective access are inherited from
 * AnzeigeModelTypAbstractImpl.
 */
package de.aldenor.buv.plugin.anlagendarstellung.impl;

import de.aldenor.buv.plugin.anlagendarstellung.AnlagendarstellungPackage;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeModelUfdMessStelleNS;

import org.eclipse.emf.ecore.EClass;

/**
 * Modell-Implementierung von {@link AnzeigeModelUfdMessStelleNS}.
 */
public class AnzeigeModelUfdMessStelleNSImpl extends AnzeigeModelTypAbstractImpl implements AnzeigeModelUfdMessStelleNS {

	protected AnzeigeModelUfdMessStelleNSImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return AnlagendarstellungPackage.Literals.ANZEIGE_MODEL_UFD_MESS_STELLE_NS;
	}
}
