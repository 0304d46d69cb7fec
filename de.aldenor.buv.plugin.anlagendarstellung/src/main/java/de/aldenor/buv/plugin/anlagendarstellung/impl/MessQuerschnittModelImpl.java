/*
 * Concrete class for the MessQuerschnittModel type with no features of its own. It inherits all
 * state and reflective access from FahrStreifenModelAbstractImpl and differs only in the EClass it
 * reports.
 */
package de.aldenor.buv.plugin.anlagendarstellung.impl;

import de.aldenor.buv.plugin.anlagendarstellung.AnlagendarstellungPackage;
import de.aldenor.buv.plugin.anlagendarstellung.MessQuerschnittModel;

import org.eclipse.emf.ecore.EClass;

/**
 * Modell-Implementierung von {@link MessQuerschnittModel}.
 */
public class MessQuerschnittModelImpl extends FahrStreifenModelAbstractImpl implements MessQuerschnittModel {

	protected MessQuerschnittModelImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return AnlagendarstellungPackage.Literals.MESS_QUERSCHNITT_MODEL;
	}
}
