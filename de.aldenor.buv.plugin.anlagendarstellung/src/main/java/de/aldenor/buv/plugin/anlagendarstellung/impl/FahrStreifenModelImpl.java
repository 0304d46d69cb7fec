/*
 * Concrete class for the FahrStreifenModel type that adds no features of its own. It only names
 * its EClass, so all state and reflective feature access come from FahrStreifenModelAbstractImpl.
 */
package de.aldenor.buv.plugin.anlagendarstellung.impl;

import de.aldenor.buv.plugin.anlagendarstellung.AnlagendarstellungPackage;
import de.aldenor.buv.plugin.anlagendarstellung.FahrStreifenModel;

import org.eclipse.emf.ecore.EClass;

/**
 * Modell-Implementierung von {@link FahrStreifenModel}.
 */
public class FahrStreifenModelImpl extends FahrStreifenModelAbstractImpl implements FahrStreifenModel {

	protected FahrStreifenModelImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return AnlagendarstellungPackage.Literals.FAHR_STREIFEN_MODEL;
	}
}
