/*
 * Variant of the A81 cross-section model that inherits everything from
 * AnzeigeQuerschnittModelA81Impl and differs only in the EClass it reports.
 */
package de.aldenor.buv.plugin.anlagendarstellung.impl;

import de.aldenor.buv.plugin.anlagendarstellung.AnlagendarstellungPackage;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeQuerschnittModelA81Typ2;

import org.eclipse.emf.ecore.EClass;

/**
 * Modell-Implementierung von {@link AnzeigeQuerschnittModelA81Typ2}.
 */
public class AnzeigeQuerschnittModelA81Typ2Impl extends AnzeigeQuerschnittModelA81Impl implements AnzeigeQuerschnittModelA81Typ2 {

	protected AnzeigeQuerschnittModelA81Typ2Impl() {
		super();
	}

	/**
	 * Overrides the parent's EClass; Java instanceof checks against the A81 types still succeed
	 * through inheritance.
	 */
	@Override
	protected EClass eStaticClass() {
		return AnlagendarstellungPackage.Literals.ANZEIGE_QUERSCHNITT_MODEL_A81_TYP2;
	}
}
