/*
 * Concrete cross-section display model for the A2 1sp3 variant. It holds no fields and relies on
 * AnzeigeQuerschnittModelTypAbstractImpl for all state and notifications.
 */
package de.aldenor.buv.plugin.anlagendarstellung.impl;

import de.aldenor.buv.plugin.anlagendarstellung.AnlagendarstellungPackage;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeQuerschnittModelTypA2_1sp3;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '
 * <em><b>Anzeige Querschnitt Model Typ A2 1sp3</b></em>'.
 */
public class AnzeigeQuerschnittModelTypA2_1sp3Impl extends
		AnzeigeQuerschnittModelTypAbstractImpl implements
		AnzeigeQuerschnittModelTypA2_1sp3 {
	protected AnzeigeQuerschnittModelTypA2_1sp3Impl() {
		super();
	}

	/**
	 * Returns the variant's own metaclass, which reflective code and model persistence use to
	 * identify the object's type.
	 */
	@Override
	protected EClass eStaticClass() {
		return AnlagendarstellungPackage.Literals.ANZEIGE_QUERSCHNITT_MODEL_TYP_A2_1SP3;
	}

} // AnzeigeQuerschnittModelTypA2_1sp3Impl
