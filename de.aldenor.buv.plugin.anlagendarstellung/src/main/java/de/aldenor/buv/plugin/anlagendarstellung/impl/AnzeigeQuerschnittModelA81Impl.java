/*
 * Concrete cross-section display model that adds nothing to AnzeigeQuerschnittModelTypAbstractImpl
 * and serves as the shared superclass of the three A81 Typ variants.
 */
package de.aldenor.buv.plugin.anlagendarstellung.impl;

import de.aldenor.buv.plugin.anlagendarstellung.AnlagendarstellungPackage;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeQuerschnittModelA81;

import org.eclipse.emf.ecore.EClass;

/**
 * Modell-Implementierung von {@link AnzeigeQuerschnittModelA81}.
 */
public class AnzeigeQuerschnittModelA81Impl extends AnzeigeQuerschnittModelTypAbstractImpl implements AnzeigeQuerschnittModelA81 {

	protected AnzeigeQuerschnittModelA81Impl() {
		super();
	}

	/**
	 * Each Typ subclass overrides this again, so only plain A81 instances report this EClass.
	 */
	@Override
	protected EClass eStaticClass() {
		return AnlagendarstellungPackage.Literals.ANZEIGE_QUERSCHNITT_MODEL_A81;
	}
}
