/*
 * Adds no features to AnzeigeModelTypAbstractImpl; it only names ANZEIGE_MODEL_A81_LSA as its
 * EClass, so EMF reflection tells its instances apart from sibling display models.
 */
package de.aldenor.buv.plugin.anlagendarstellung.impl;

import de.aldenor.buv.plugin.anlagendarstellung.AnlagendarstellungPackage;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeModelA81Lsa;

import org.eclipse.emf.ecore.EClass;

/**
 * Modell-Implementierung von {@link AnzeigeModelA81Lsa}.
 */
public class AnzeigeModelA81LsaImpl extends AnzeigeModelTypAbstractImpl implements AnzeigeModelA81Lsa {

	protected AnzeigeModelA81LsaImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return AnlagendarstellungPackage.Literals.ANZEIGE_MODEL_A81_LSA;
	}
}
