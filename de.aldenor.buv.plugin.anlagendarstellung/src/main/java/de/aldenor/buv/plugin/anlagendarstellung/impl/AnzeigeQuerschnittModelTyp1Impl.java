/*
 * Concrete cross-section display model with no state of its own, inheriting all fields and
 * behaviour from AnzeigeQuerschnittModelTypAbstractImpl.
 */
package de.aldenor.buv.plugin.anlagendarstellung.impl;

import de.aldenor.buv.plugin.anlagendarstellung.AnlagendarstellungPackage;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeQuerschnittModelTyp1;

import org.eclipse.emf.ecore.EClass;

/**
 * Modell-Implementierung von {@link AnzeigeQuerschnittModelTyp1}.
 */
public class AnzeigeQuerschnittModelTyp1Impl extends AnzeigeQuerschnittModelTypAbstractImpl implements AnzeigeQuerschnittModelTyp1 {

	protected AnzeigeQuerschnittModelTyp1Impl() {
		super();
	}

	/**
	 * Reports this type's own EClass, which EMF reflection and serialization use to identify
	 * instances.
	 */
	@Override
	protected EClass eStaticClass() {
		return AnlagendarstellungPackage.Literals.ANZEIGE_QUERSCHNITT_MODEL_TYP1;
	}
}
