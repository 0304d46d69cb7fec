/*
 * Concrete A14 cross-section display model that adds no state of its own. It takes every feature
 * and all reflective access from AnzeigeQuerschnittModelTypAbstractImpl.
 */
package de.aldenor.buv.plugin.anlagendarstellung.impl;

import de.aldenor.buv.plugin.anlagendarstellung.AnlagendarstellungPackage;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeQuerschnittModelTypA14;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '
 * <em><b>Anzeige Querschnitt Model Typ A14</b></em>'.
 */
public class AnzeigeQuerschnittModelTypA14Impl extends
		AnzeigeQuerschnittModelTypAbstractImpl implements
		AnzeigeQuerschnittModelTypA14 {
	protected AnzeigeQuerschnittModelTypA14Impl() {
		super();
	}

	/**
	 * EMF's eClass() falls back to this literal, so this is what marks instances as the A14 type.
	 */
	@Override
	protected EClass eStaticClass() {
		return AnlagendarstellungPackage.Literals.ANZEIGE_QUERSCHNITT_MODEL_TYP_A14;
	}

} // AnzeigeQuerschnittModelTypA14Impl
